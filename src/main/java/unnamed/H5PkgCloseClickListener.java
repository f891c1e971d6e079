/*
 * Closes the H5 package activity when the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.H5PkgActivity;

public final class H5PkgCloseClickListener implements View.OnClickListener {
    final H5PkgActivity activity;

    public H5PkgCloseClickListener(H5PkgActivity activity) {
        this.activity= activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
