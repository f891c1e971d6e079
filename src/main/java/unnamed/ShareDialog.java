/*
 * Collects a title, text, link and image through newInstance and hands them to a one-key share
 * panel on show.
 */
package unnamed;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * shares a page (title, text, link and image) through the one-key share panel
 */
public final class ShareDialog {

    private String title;
    private String text;
    private String url;
    private String imageUrl;

    public static ShareDialog newInstance(String title, String text, String url, String imageUrl) {
        ShareDialog dialog = new ShareDialog();
        dialog.title = title;
        dialog.text = text;
        dialog.url = url;
        dialog.imageUrl = imageUrl;
        return dialog;
    }

    public final void show(Context context) {
        OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        // The same link is used as the title's target and as the shared page; the callback passes
        // the outcome on as a share event.
        share.setTitleUrl(url);
        share.setText(text);
        share.setImageUrl(imageUrl);
        share.setUrl(url);
        share.setCallback(new SharePlatformCallback());
        share.show(context);
    }
}
