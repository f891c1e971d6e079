/*
 * Finishing the guide clears the show-guide flag in the "last_user_login" preferences, opens the
 * blank activity and then closes this one.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.guidepage.HomePageGuidePageActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class GuidePageFinishClickListener implements View.OnClickListener {
    final HomePageGuidePageActivity activity;

    public GuidePageFinishClickListener(HomePageGuidePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SharedPrefsWrapper prefs = ResourceUtil.getPrefs("last_user_login");
        // In direct mode the change is committed at once. Otherwise it is only chained onto the
        // wrapper's pending editor and is not committed here.
        if (prefs.useDirect) {
            prefs.prefs.edit().putBoolean("should_show_team_voice_home_page_guide_page", false).commit();
        } else {
            prefs.editor = prefs.editor.putBoolean("should_show_team_voice_home_page_guide_page", false);
        }
        // Navigation starts before finish, so the guide does not close without a next screen.
        NavigationUtil.getInstance().toBlankActivity(activity);
        this.activity.finish();
    }
}
