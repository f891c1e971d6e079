/*
 * Rank-list variant of H5GameViewHolder. It inflates m_h5_hot_game_item_rank and passes a fixed
 * source name to the detail page. After the base binding it writes the game's rank into
 * tv_game_rank.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;

//排行榜加载
public class RankGameViewHolder extends H5GameViewHolder{

    /**
     * Final here, so the rank text is always set right after the base binding.
     */
    protected final void bindGame(@NonNull CommonViewHolder2 holder, @NonNull GameInfo game){
        super.bindGame(holder, game);
        // The rank is converted to a string before being set.
        holder.setText(R.id.tv_game_rank,game.getRank()+"");
    }
    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data){
        GameInfo gameInfo = (GameInfo)data;
        bindGame(holder,gameInfo);
    }
    public RankGameViewHolder(Activity activity)
    {
        super(activity,"排行榜");
    }

    @NonNull
    @Override
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.m_h5_hot_game_item_rank, parent, false));
    }
}
