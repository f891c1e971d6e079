/*
 * Opens the delete-game list screen from the installed games fragment's activity when the delete
 * control of an installed-game item is clicked.
 */
package unnamed;

import com.fenrelor.syb.client.myself.mygame.InstalledGameFragment;
import com.fenrelor.syb.model.GameInstallInfoProvider;
import com.fenrelor.syb.util.NavigationUtil;

public final class DeleteGameClickListener implements GameInstallInfoProvider.OnDeleteClickListener {
    final InstalledGameFragment fragment;
    
    public DeleteGameClickListener(final InstalledGameFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onDeleteClick() {
        NavigationUtil.getInstance().toDeleteGameList(fragment.getActivity());
    }
}
