package renrador.com.etcpark.utils.onekeyshare;

import android.content.Context;
import android.content.Intent;

/**
 * A share of a title, a text and a link. show() offers it to the apps that share text, through
 * the system's share sheet; the sheet carries text only, so the image and the title's link (which
 * the callers set to the same link) go no further than these fields.
 */
public class OnekeyShare {

    private String title;
    private String text;
    private String imageUrl;
    private String titleUrl;
    private String url;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void show(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, text + "\n" + url);
        context.startActivity(Intent.createChooser(send, title));
    }
}
