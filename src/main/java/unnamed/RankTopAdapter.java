/*
 * Binds the header of a rank list: a banner chosen by the rank type, the top three games from a
 * GameInfoList, and a blurred cover image. The last cover bitmap bound is kept so it can be
 * recycled when the adapter is detached from the window.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameInfoList;
import com.fenrelor.syb.widget.rank.RankTopLinearLayout;

import java.util.List;

/**
 * 排行榜头部适配器
 */
public final class RankTopAdapter extends BaseRecyclerAdapter {
	/**
	 * Last cover seen in onBindViewHolder, null if that bind had none; recycled in
	 * onDetachedFromWindow.
	 */
	private Bitmap cachedCover;
	private Context context;
	
	/**
	 * Selects the banner: 1, 2 and 3 map to the three banner drawables, and any other value leaves
	 * iv_top as inflated.
	 */
	private int type;

	public RankTopAdapter(final Context context, final int type) {
		this.context = context;
		this.type = type;
	}

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 holder, @NonNull final Object data)
    {
        GameInfoList gameInfoList = (GameInfoList) data;
        ImageView iv_top = holder.getView(R.id.iv_top);
        switch (type) {
            case 1:
            	iv_top.setImageResource(R.drawable.rank_top_banner_1);
                break;
            case 2:
            	iv_top.setImageResource(R.drawable.rank_top_banner_2);
                break;
            case 3:
            	iv_top.setImageResource(R.drawable.rank_top_banner_3);
                break;
        }
        RankTopLinearLayout ll_top1 = holder.getView(R.id.ll_top1);
        RankTopLinearLayout ll_top2 = holder.getView(R.id.ll_top2);
        RankTopLinearLayout ll_top3 = holder.getView(R.id.ll_top3);

        // Slots without a game get null, so a list of two games fills top1 and top2 and clears
        // top3; a null list leaves all three untouched.
        List<GameInfo> items = gameInfoList.getGameInfoList();
        if(items != null) {
        	ll_top1.setData(0, items.size() > 0 ? items.get(0) : null);
        	ll_top2.setData(1, items.size() >= 2 ? items.get(1) : null);
        	ll_top3.setData(2, items.size() >= 3 ? items.get(2) : null);
        }

        Bitmap cover = gameInfoList.getCoverBitmap();
        try {
        	cachedCover = cover;
        	if(cachedCover != null) {
        		// The blur uses radius 8 and scale 2 with a black overlay at alpha 0x4C (76 of
        		// 255, about 30 percent).
        		BlurBuilder.with(context).radius(8).scale(2).overlay(Color.argb(0x4C, 0, 0, 0)).fromBitmap(cover).into((ImageView) holder.getView(R.id.iv_cover));
        	}else {
        		// Without a cover, the first-place game's iv_icon2 view is blurred instead.
        		BlurBuilder.with(context).radius(8).scale(2).overlay(Color.argb(0x4C, 0, 0, 0)).fromView(ll_top1.findViewById(R.id.iv_icon2)).into((ImageView) holder.getView(
		                R.id.iv_cover));
        	}
        	
        }catch(Exception e) {
        	// Blur errors are printed and swallowed, so the banner and top-three slots stay bound
        	// without a cover.
        	e.printStackTrace();
        }
    }

    @Override
    @NonNull
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup root) {
        return new CommonViewHolder2(inflater.inflate(R.layout.rank_list_top, root, false));
    }

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if(cachedCover != null) {
			cachedCover.recycle();
		}
	}
}
