/*
 * Resolves every item in the download games list to GameDownloadInfoProvider, whatever the item
 * object is.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.DownLoadGameFragment;
import com.fenrelor.syb.model.GameDownloadInfoProvider;

public final class DownloadGameProviderFactory implements ItemClassResolver {
    final DownLoadGameFragment fragment;

    public DownloadGameProviderFactory(DownLoadGameFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    @NonNull
    public final Class resolveClass(@NonNull Object object) {
        // The object passed in is not inspected.
        return GameDownloadInfoProvider.class;
    }
}
