package com.renrador.park.common;

import android.os.Bundle;
import android.view.View;

import com.renrador.park.lib.core.presenter.BasePresenter;

/**
 * 绑定了Presenter层的fragment
 */

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView, so initView and initData see a null presenter on first
        // creation. A new presenter is made for every view.
        presenter = createPresenter();
    }
}
