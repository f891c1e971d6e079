/*
 * Result callback for a claim started from a coupon row: on code 0 it marks the row's coupon as
 * gained and notifies a full data change, so the rebind shows the button as claimed and without a
 * listener.
 */
package unnamed;

final class CouponGainCallbackImpl extends RequestCallback2 {
    final CouponViewHolder holder;

    CouponGainCallbackImpl(CouponViewHolder holder, Object requestBody) {
        super(requestBody);
        this.holder = holder;
    }

    @Override
    public final void onResult(int resultCode, String msg, Object... params) {
        if (resultCode == 0) {
            holder.info.setGained(true);
            holder.owner.getAdapter().notifyDataSetChanged();
        }
    }
}
