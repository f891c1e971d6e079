/*
 * Click callback that receives an int state along with the view that was clicked.
 */
package unnamed;

import android.view.View;

public interface OnDownloadClickListener {

    void onClick(int state, View rootView);
}
