/*
 * Toggles between two web type settings from the H5 access test menu. Selecting menu item 5 flips
 * the value, writes it to the app_config preferences and to WebConfig.webType, and then retitles
 * the toolbar with the engine now in use. Other menu items do nothing.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.h5g.H5AccessTestFragment;

public final class H5AccessMenuClickListener implements OnMenuItemClickListener {
    final H5AccessTestFragment fragment;

    public H5AccessMenuClickListener(H5AccessTestFragment fragment) {
        this.fragment= fragment;
    }

    @Override
    public void onMenuItemClick(int position, MenuItem menuItem, View view) {
        // The new value is the opposite of the current one. If the web type is currently enabled,
        // it becomes 1; otherwise it becomes 2.
        boolean isWebTypeEnabled= false;
        switch (menuItem.menuId) {
            case 5:
                isWebTypeEnabled= true;
                if (ConfigPrefs.isWebTypeEnabled()) {
                    isWebTypeEnabled= false;
                }
                if (isWebTypeEnabled) {
                    // The value is written to both preferences and the static field, so it lasts
                    // past a restart and also applies right away.
                    ResourceUtil.getPrefs("app_config").putInt("config_web_type", 2);
                    WebConfig.webType = 2;
                } else {
                    ResourceUtil.getPrefs("app_config").putInt("config_web_type", 1);
                    WebConfig.webType = 1;
                }
                // The title reads ConfigPrefs again after the write, so it shows X5 or native
                // according to the stored result.
                this.fragment.getToolbar().setTitle("h5接入调试(当前web:" + (ConfigPrefs.isWebTypeEnabled() ? "X5" : "原生") + ")");
                break;
            default:
                break;
        }
    }
}
