/*
 * Item class resolver for the installed games list that maps every data item, whatever its
 * content, to GameInstallInfoProvider, so all items resolved through it share one provider.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInstallInfoProvider;

public final class InstalledInfoTypeResolver implements ItemClassResolver {
    final InstalledGameFragment fragment;
    
    public InstalledInfoTypeResolver(final InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    @NonNull
    public final Class resolveClass(@NonNull final Object data) {
        return GameInstallInfoProvider.class;
    }
}
