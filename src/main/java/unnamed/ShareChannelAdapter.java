/*
 * Binds one ShareInfo to a row of four share buttons and handles their taps itself. Each bind
 * stores the item in a field, so every tap shares whichever ShareInfo was bound last. onClick maps
 * the tapped button's id to a ShareSDK platform name and hands that name, with the item's listing
 * details, to ConfirmDialogFactory.share.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.ShareInfo;

public final class ShareChannelAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    /**
     * Cast to Activity on every share, so the adapter needs an Activity context; any other Context
     * makes onClick throw ClassCastException.
     */
    private Context context;
    /**
     * Null until the first bind, and onClick does nothing while it is null.
     */
    private ShareInfo shareInfo;

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 viewHolder, @NonNull Object data) {
        this.shareInfo = (ShareInfo) data;
        // The four buttons share this adapter as their listener, and onClick tells them apart by
        // view id.
        viewHolder.setOnClickListener(R.id.share_wechat, this);
        viewHolder.setOnClickListener(R.id.share_wechat_moment, this);
        viewHolder.setOnClickListener(R.id.share_qq, this);
        viewHolder.setOnClickListener(R.id.share_qq_zone, this);
    }

    public ShareChannelAdapter(Context context2) {
        this.context = context2;
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.item_share, parent, false));
    }

    @Override
    public final void onClick(View v) {
        String platform;
        if (this.shareInfo != null) {
            switch (v.getId()) {
                case R.id.share_wechat:
                    platform = Wechat.NAME;
                    break;
                case R.id.share_wechat_moment:
                    platform = WechatMoments.NAME;
                    break;
                case R.id.share_qq:
                    platform = QQ.NAME;
                    break;
                case R.id.share_qq_zone:
                    platform = QZone.NAME;
                    break;
                // An unmatched view id passes a null platform on to share.
                default:
                    platform = null;
                    break;
            }
            // Arguments are positional: platform, inventory id, game name, price, game id, icon
            // URL, server name and child account creation time.
            ConfirmDialogFactory.share((android.app.Activity) this.context, platform, this.shareInfo.getInventoryId(), this.shareInfo.getGameName(), this.shareInfo.getPrice(), this.shareInfo.getGameId(), this.shareInfo.getIconUrl(), this.shareInfo.getServerName(), this.shareInfo.getChildAccountCreateTime());
        }
    }
}
