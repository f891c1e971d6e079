package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.fenrelor.syb.R;

/**
 * 按当前皮肤取资源：皮肤 "xxx" 下，资源 name 的皮肤版本是同类型的 name_xxx；
 * 没有皮肤版本时用原资源。
 */
public final class SkinResolver {
    private static final SkinResolver INSTANCE = new SkinResolver();

    private SkinResolver() {
    }

    public static SkinResolver getInstance() {
        return INSTANCE;
    }

    /**
     * Color of page titles under the current skin.
     */
    public static int getTitleColor() {
        return resolveColor(SkinEngine.getInstance().application, R.color.colorMainText);
    }

    public static int resolveColor(Context context, int resId) {
        return context.getResources().getColor(skinnedId(context, resId));
    }

    static Drawable resolveDrawable(Context context, int resId) {
        return context.getResources().getDrawable(skinnedId(context, resId));
    }

    /**
     * The id of the current skin's version of the resource, or resId when the skin has none.
     */
    static int skinnedId(Context context, int resId) {
        SkinEngine engine = SkinEngine.getInstance();
        String skin = engine == null ? "" : engine.getSkinName();
        if (skin.isEmpty()) {
            return resId;
        }
        Resources res = context.getResources();
        int skinned = res.getIdentifier(res.getResourceEntryName(resId) + "_" + skin,
                res.getResourceTypeName(resId), context.getPackageName());
        return skinned != 0 ? skinned : resId;
    }
}
