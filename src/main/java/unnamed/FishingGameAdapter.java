/*
 * Binds game rows in a recycler list and routes taps on them. Each bind writes the game id and
 * bundle id as keyed tags on the clickable views, and onClick reads those tags back to choose an
 * action. The row whose id matches the fishing game, looked up once at construction, swaps its
 * normal content and download button for a highlight layout with its own button.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.util.NavigationUtil;

public class FishingGameAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Activity activity;
    private GameInfo fishingGame;
    private boolean highlightEnabled;
    private String source;

    public FishingGameAdapter(Activity activity, String source) {
        this.activity = activity;
        this.source = source;
        highlightEnabled = true;
        // Fetched once here, so a later change in the service is not seen; if null, no row is
        // highlighted.
        fishingGame = ManagerRegistry.findManager(H5GameService.class).getMgCatFishingGameInfo();
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.list_item_game, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GameItemInfo itemdata = (GameItemInfo) data;
        if (itemdata.getGameInfo() != null) {
            GameInfo gameinfo = itemdata.getGameInfo();
            GameCardBinder.bindGameInfo(this.activity, holder, gameinfo);

            //安装
            holder.setTag(R.id.list_item_download_button, R.id.tag_game_id, gameinfo.getGameId());
            holder.setTag(R.id.list_item_download_button, R.id.tag_game_bundle_id, gameinfo.getGameBundleId());
            // Also stores the game id as the view's plain, unkeyed tag, next to the keyed tags
            // above.
            holder.setTag(R.id.list_item_download_button, gameinfo.getGameId());
            holder.setOnClickListener(R.id.list_item_download_button, this);
            //游戏详情
            holder.setTag(R.id.main_layout, R.id.tag_game_id, gameinfo.getGameId());
            holder.setTag(R.id.main_layout, R.id.tag_game_bundle_id, gameinfo.getGameBundleId());
            holder.setOnClickListener(R.id.main_layout, this);

            // Ids are compared with ==, so getGameId must return a primitive or the match can fail
            // for equal boxed values.
            if (this.fishingGame != null && gameinfo.getGameId() == this.fishingGame.getGameId() && this.highlightEnabled) {
                holder.setVisible(R.id.list_item_game_content, false);
                holder.setVisible(R.id.layout_highlight, true);
                holder.setVisible(R.id.list_item_download_button, false);
                //安装
                holder.setTag(R.id.tv_gethongbao, R.id.tag_game_id, gameinfo.getGameId());
                holder.setTag(R.id.tv_gethongbao, R.id.tag_game_bundle_id, gameinfo.getGameBundleId());
                holder.setOnClickListener(R.id.tv_gethongbao, this);
                holder.setVisible(R.id.tv_gethongbao, true);
            } else {
                holder.setVisible(R.id.list_item_game_content, true);
                holder.setVisible(R.id.list_item_download_button, true);
                holder.setVisible(R.id.layout_highlight, false);
                holder.setVisible(R.id.tv_gethongbao, false);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The unboxing throws if a clicked view was never tagged, so every view given this
        // listener must get both tags in onBindViewHolder.
        int gameid = (Integer) view.getTag(R.id.tag_game_id);
        String bundleId = (String) view.getTag(R.id.tag_game_bundle_id);
        // The download button and the highlight button both open the game; a tap on the row body
        // opens its H5 detail page instead.
        switch (view.getId()) {
            case R.id.list_item_download_button:
                ManagerRegistry.findManager(H5GameService.class).openGame(this.activity, gameid, bundleId);
                break;
            case R.id.main_layout:
                NavigationUtil.getInstance().toH5Detail(this.activity, gameid, null);
                break;
            case R.id.tv_gethongbao:
                ManagerRegistry.findManager(H5GameService.class).openGame(this.activity, gameid, bundleId);
                break;
        }
    }
}
