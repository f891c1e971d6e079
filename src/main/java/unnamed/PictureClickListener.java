package unnamed;

import com.fenrelor.syb.client.game.detail.GDetailFragment;

import java.util.List;

/**
 * Opens the big image browser of the game detail page at the tapped screenshot.
 */
public final class PictureClickListener implements PictureAdapter.OnPictureClickListener {
    final GDetailFragment fragment;

    public PictureClickListener(GDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPictureClick(int position, List<String> pictures) {
        // Taps after the fragment has left its activity are dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        DialogFactory.createBigImageDialog(pictures, position).show(fragment.getActivity().getSupportFragmentManager(), null);
    }
}
