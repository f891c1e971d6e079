/*
 * Opens the compensation help page in a web view and records a statistics event. The test page is
 * used when the config service reports a debug service, and the other page in all other cases.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.util.NavigationUtil;

public final class CompensationHelpClickListener implements View.OnClickListener {
    final CompensationActivity activity;

    public CompensationHelpClickListener(CompensationActivity compensationActivity) {
        this.activity = compensationActivity;
    }

    @Override
    public final void onClick(View v) {
        NavigationUtil.getInstance().toWebView(activity, ManagerRegistry.findManager(ConfigService.class).isDebugService() ? "https://test.games.example/tt/compensate/index.html" :
                "https://www.games.example/tt/compensate/index.html");
        StatisticsUtil.onEvent("event_compensation_help");
    }
}
