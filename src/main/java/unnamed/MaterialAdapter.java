/*
 * Shows one image per material and attaches a size-fitting load listener and a preview click
 * listener to each image. setMaterials fills the materials list and the parallel oriPicUrls list,
 * index for index. The preview listener needs both to open the full-size gallery at the tapped
 * item, so taps do nothing until setMaterials has run.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.model.TradeGameInfo.Material;

import java.util.ArrayList;
import java.util.List;

public final class MaterialAdapter extends BaseRecyclerAdapter {
    Context context;
    List<Material> materials;
    List<String> oriPicUrls;

    public MaterialAdapter(Context hostContext) {
        this.context = hostContext;
    }

    public final void setMaterials(List<Material> materialList) {
        this.materials = materialList;
        // Rebuilt on every call, so oriPicUrls.get(i) always belongs to materials.get(i); passing
        // a null list throws in the loop.
        this.oriPicUrls = new ArrayList();
        for (Material material : this.materials) {
            this.oriPicUrls.add(material.getOriPicUrl());
        }
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.holder_material, viewGroup, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 commonViewHolder2, @NonNull Object item) {
        Material material = (Material) item;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) commonViewHolder2.getView(R.id.iv_material);
        simpleDraweeView.setOnClickListener(new MaterialPreviewClickListener(this, material));
        ManagerRegistry.findManager(ImageLoader.class).loadGameIcon(this.context, material.getPicURL(720), simpleDraweeView, new MaterialImageLoadListener(this, simpleDraweeView));
    }
}
