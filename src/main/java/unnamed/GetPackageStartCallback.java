package unnamed;

import android.content.Context;

final class GetPackageStartCallback extends ToastingCallback {
    final GetPackageStartListener listener;

    GetPackageStartCallback(GetPackageStartListener getPackageStartListener, Context context) {
        super(context);
        this.listener = getPackageStartListener;
    }

    @Override
    protected final void onSuccess(int i, String str, Object... objArr) {
    }

    @Override
    protected final boolean hasSpecialCase(int i) {
        return true;
    }

    @Override
    protected final void onSpecial(int i, String str, Object... objArr) {
        this.listener.dialog.getContext();
        UiUtils.showToast(str);
    }
}
