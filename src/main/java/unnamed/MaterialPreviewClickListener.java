package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.fenrelor.syb.model.TradeGameInfo.Material;

final class MaterialPreviewClickListener implements View.OnClickListener {
    final MaterialAdapter owner;
    final Material material;

    MaterialPreviewClickListener(MaterialAdapter materialAdapter, Material material2) {
        this.owner = materialAdapter;
        this.material = material2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.owner.oriPicUrls != null && this.owner.oriPicUrls.size() > 0) {
            int i = 0;
            // Finds the clicked material's index by id. The last match wins, and no match opens at
            // index 0.
            for (int i2 = 0; i2 < this.owner.materials.size(); i2++) {
                if (this.owner.materials.get(i2).getMaterialID() == this.material.getMaterialID()) {
                    i = i2;
                }
            }
            // The context must be a FragmentActivity, or this cast throws.
            DialogFactory.createBigImageDialog(this.owner.oriPicUrls, i).show(((FragmentActivity) this.owner.context).getSupportFragmentManager(), null);
        }
    }
}
