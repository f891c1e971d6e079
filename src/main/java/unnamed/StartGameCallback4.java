/*
 * Callback for starting a game: success does nothing, and special cases show a request error using
 * the recommend adapter's context.
 */
package unnamed;

import android.content.Context;

final class StartGameCallback4 extends ToastingCallback {
        final DownloadButtonClickListener listener;

        StartGameCallback4(DownloadButtonClickListener listener, Context context) {
            super(context);
            this.listener = listener;
        }

        @Override
        protected void onSuccess(int code, String msg, Object... objs) {

        }

        @Override
        protected boolean hasSpecialCase(int code) {
            // Returns true for every code, so no code is excluded from onSpecial handling.
            return true;
        }

        @Override
        protected void onSpecial(int code, String msg, Object... objs) {
            // Reaches the context through the listener's owner, which is why the listener is kept.
            UiUtils.showRequestError(listener.owner.context, code, msg);
        }
    }
