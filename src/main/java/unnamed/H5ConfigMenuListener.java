/*
 * Handles the H5 debug screen's menu. Item 5 switches the web type between 1 and 2, saves it under
 * "app_config" and in WebConfig.webType, and then updates the toolbar title.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.H5AccessTestFragment;

public final class H5ConfigMenuListener implements OnMenuItemClickListener {
    final H5AccessTestFragment fragment;

    public H5ConfigMenuListener(H5AccessTestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onMenuItemClick(int position, MenuItem item, View view) {
        switch (item.menuId) {
            case 5:
                int i;

                // i is 1 when the web type is currently disabled. That case stores 2, and the
                // enabled case stores 1, so each click flips the setting.
                if (!ConfigPrefs.isWebTypeEnabled()) {
                    i = 1;
                } else {
                    i = 0;
                }
                if (i != 0) {
                    ResourceUtil.getPrefs("app_config").put("config_web_type", 2);
                    WebConfig.webType = 2;
                } else {
                    ResourceUtil.getPrefs("app_config").put("config_web_type", 1);
                    WebConfig.webType = 1;
                }
                // The title is recomputed after the write, so it reflects the new setting.
                this.fragment.getToolbar().setTitle(ConfigPrefs.isWebTypeEnabled() ? "h5接入调试(当前web:X5)" : "h5接入调试(当前web:原生)");
                return;
            // Any other menu id is ignored.
            default:
                return;
        }
    }
}
