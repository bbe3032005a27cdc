/*
 * Binds and unbinds the four views of a message row for MessageAdapter.ViewHolder. inject looks
 * each id up in the source view and casts it to the holder field's widget type, and reset sets the
 * same fields back to null.
 */
package renrador.com.etcpark.adapter;

import android.view.View;

import butterknife.ButterKnife;

import renrador.com.etcpark.R;

public class MessageAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name if item_message_list lacks one of these ids,
   * so that layout and this method must change together.
   */
  public static void inject(ButterKnife.Finder finder, final renrador.com.etcpark.adapter.MessageAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messagesSendTime, "field 'messagesSendTime'");
    target.messagesSendTime = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.messageLogo, "field 'messageLogo'");
    target.messageLogo = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.messageTitle, "field 'messageTitle'");
    target.messageTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.messageContent, "field 'messageContent'");
    target.messageContent = (android.widget.TextView) view;
  }

  public static void reset(renrador.com.etcpark.adapter.MessageAdapter.ViewHolder target) {
    target.messagesSendTime = null;
    target.messageLogo = null;
    target.messageTitle = null;
    target.messageContent = null;
  }
}
