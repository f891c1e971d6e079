package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 分享入口：分享页面（游戏、专题、红包）和分享在售商品。
 */
public final class ConfirmDialogFactory {

    private ConfirmDialogFactory() {
    }

    /**
     * Share panel for a page without a picture.
     */
    public static ShareDialog create(String title, String text, String url) {
        return ShareDialog.newInstance(title, text, url, null);
    }

    public static ShareDialog create(String title, String text, String url, String imageUrl) {
        return ShareDialog.newInstance(title, text, url, imageUrl);
    }

    /**
     * A one-key share of a text and a link; the caller may pick a platform before showing it.
     */
    public static OnekeyShare createOnekeyShare(String text, String titleUrl, String url) {
        OnekeyShare share = new OnekeyShare();
        share.setText(text);
        share.setTitleUrl(titleUrl);
        share.setUrl(url);
        share.setCallback(new SharePlatformCallback());
        return share;
    }

    /**
     * Opens the share panel for an inventory on sale.
     */
    public static void showShareDialog(Activity activity, int inventoryId, String gameName, int price,
            int gameId, String iconUrl, String serverName, long createTime) {
        createProductShare(gameName, price, iconUrl, serverName, createTime).show(activity);
    }

    /**
     * Shares an inventory on sale straight to one platform.
     */
    public static void share(Activity activity, String platform, int inventoryId, String gameName, int price,
            int gameId, String iconUrl, String serverName, long createTime) {
        OnekeyShare share = createProductShare(gameName, price, iconUrl, serverName, createTime);
        share.setPlatform(platform);
        share.show(activity);
    }

    /**
     * Title is the game; the text names the server, the price (held in fen) and the day the
     * account was made.
     */
    private static OnekeyShare createProductShare(String gameName, int price, String iconUrl,
            String serverName, long createTime) {
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(serverName)) {
            text.append("区服：").append(serverName).append('\n');
        }
        text.append("价格：￥").append(StringUtil.formatPrice(price));
        if (createTime > 0) {
            text.append('\n').append("创建时间：").append(DateUtil.formatDate(createTime));
        }
        OnekeyShare share = new OnekeyShare();
        share.setTitle(gameName);
        share.setText(text.toString());
        share.setImageUrl(iconUrl);
        share.setCallback(new SharePlatformCallback());
        return share;
    }
}
