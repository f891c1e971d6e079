/*
 * Item class resolver for the installed games fragment that ignores the data and always returns
 * H5GameInfoProvider for every item it is asked about.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;

public final class InstalledItemTypeResolver implements ItemClassResolver {
    final InstalledGameFragment fragment;
    
    public InstalledItemTypeResolver(final InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    @NonNull
    public final Class resolveClass(@NonNull final Object data) {
        return H5GameInfoProvider.class;
    }
}
