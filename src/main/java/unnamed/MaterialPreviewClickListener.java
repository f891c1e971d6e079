/*
 * Opens the full-size image dialog over the adapter's original-picture URLs, starting at the
 * clicked material's position.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.TradeGameInfo.Material;

final class MaterialPreviewClickListener implements View.OnClickListener {
    final MaterialAdapter owner;
    final Material material;

    MaterialPreviewClickListener(MaterialAdapter materialAdapter, Material clickedMaterial) {
        this.owner = materialAdapter;
        this.material = clickedMaterial;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.owner.oriPicUrls != null && this.owner.oriPicUrls.size() > 0) {
            int startIndex = 0;
            // The search compares material ids without exiting early, so a repeated id resolves to
            // its last match, and no match leaves the dialog starting at index 0.
            for (int i = 0; i < this.owner.materials.size(); i++) {
                if (this.owner.materials.get(i).getMaterialID() == this.material.getMaterialID()) {
                    startIndex = i;
                }
            }
            DialogFactory.createBigImageDialog(this.owner.oriPicUrls, startIndex).show(((FragmentActivity) this.owner.context).getSupportFragmentManager(), null);
        }
    }
}
