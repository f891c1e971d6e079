package unnamed;

import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class H5gCallbackImpl implements H5gCallback {
    final H5gActivity activity;

    public H5gCallbackImpl(H5gActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        this.activity.finish();
    }

    @Override
    public void onOpenPkg() {
        // Opens the package screen for the web config's game, in the current requested orientation.
        NavigationUtil.getInstance().toH5Pkg(this.activity, this.activity.getWebConfig().gameId, this.activity.getRequestedOrientation());
    }
}
