/*
 * Opens the album for the images still missing below three already picked: with one URL stored it
 * asks for two, with three it asks for zero.
 */
package unnamed;

import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;

public final class GameTaskUploadFragmentPickerListener implements ImagePickCallback {
    final GameTaskUploadFragment fragment;

    public GameTaskUploadFragmentPickerListener(GameTaskUploadFragment gameTaskUploadFragment) {
        this.fragment = gameTaskUploadFragment;
    }

    @Override
    public final void onPickImages() {
        this.fragment.openAlbum(3 - this.fragment.imageStepProvider.imageUrls.size());
    }
}
