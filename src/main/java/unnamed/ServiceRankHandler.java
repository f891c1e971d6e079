/*
 * Per-tab behaviour for a server ranking list: a tab key, plus what to do when a recommended entry
 * or a list row is clicked.
 */
package unnamed;

import android.content.Context;

public abstract class ServiceRankHandler {

    public abstract String getTabKey();

    public abstract void onRecommendClick(Context context, int gameId, String gameBundleId);

    public abstract void onItemClick(Context context, int gameId, String gameBundleId);
}
