/*
 * Gson type token for List<GameInfo>; being a subclass, it keeps the generic element type at
 * runtime for deserializing that list.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInfo;

import com.google.gson.reflect.TypeToken;
import java.util.List;

public final class InstalledGameListType extends TypeToken<List<GameInfo>> {
    final InstalledGameFragment fragment;
    
    public InstalledGameListType(final InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
}
