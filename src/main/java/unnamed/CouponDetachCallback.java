package unnamed;

import android.widget.Toast;

import com.fenrelor.syb.client.game.detail.old.GameDetailInfoActivity;

/**
 * Result of claiming one coupon from the legacy detail page. A grant count above 0 marks the row
 * claimed; otherwise the error is shown. The loading dialog is closed in every case.
 */
public class CouponDetachCallback extends RequestCallback2 {
    final GameDetailInfoActivity activity;
    final CouponItemView itemView;

    public CouponDetachCallback(GameDetailInfoActivity activity, Object owner, CouponItemView itemView) {
        super(owner);
        this.activity = activity;
        this.itemView = itemView;
    }

    @Override
    public final void onResult(int code, String msg, Object... results) {
        UiUtils.dismissLoadingDialog();
        int count = results.length > 0 ? (Integer) results[0] : 0;
        if (code == 0 && count > 0) {
            itemView.setGained();
        } else if (StringUtil.isEmpty(msg)) {
            Toast.makeText(activity, "领取失败", Toast.LENGTH_SHORT).show();
        } else {
            UiUtils.showRequestError(activity, code, msg);
        }
    }
}
