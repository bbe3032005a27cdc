/*
 * Connects the two rows in DiscoveryFragment's layout to the fragment. bind finds each required
 * view in the source, stores it in the matching fragment field and attaches a listener that passes
 * the click on to the fragment's onClick. unbind nulls both fields. ButterKnife.bind in the
 * fragment's onCreateView is what calls bind.
 */
package renrador.com.etcpark.main.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class DiscoveryFragment$$ViewBinder<T extends DiscoveryFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView puts this description string into the error it raises when the id is
        // missing from the layout, so a missing row fails at bind time rather than later.
        view = finder.findRequiredView(source, R.id.hotEventsRl, "field 'hotEventsRl' and method 'onClick'");
        target.hotEventsRl = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        // Both rows share one handler, and onClick tells them apart by the id of
                        // the view it receives.
                        target.onClick(p0);

                    }
                });
        view = finder.findRequiredView(source, R.id.shareRl, "field 'shareRl' and method 'onClick'");
        target.shareRl = (RelativeLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);

                    }
                });
    }

    /**
     * Clears only the fields. The click listeners set by bind stay on the views.
     */
    @Override
    public void unbind(T target) {

        target.hotEventsRl = null;

        target.shareRl = null;
    }
}
