/*
 * Resolves every item in the delete-games list to GameDownloadInfoProvider, so each row uses that
 * provider whatever the item object is.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.model.GameDownloadInfoProvider;

public final class DeleteGameProviderFactory implements ItemClassResolver {
    final DeleteGameListActivity activity;

    public DeleteGameProviderFactory(DeleteGameListActivity activity) {
        this.activity = activity;
    }

    @Override
    @NonNull
    public final Class resolveClass(@NonNull Object object) {
        // The object passed in is not inspected.
        return GameDownloadInfoProvider.class;
    }
}
