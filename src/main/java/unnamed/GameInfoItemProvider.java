/*
 * Recycler provider that lists GameInfo entries by name. Each row inflates m_h5_scheme_list_item,
 * shows the game name and stores the GameInfo as the name view's tag, with this provider as its
 * click listener. A click on the name reads that tag back and opens the H5 game through
 * NavigationUtil, passing the id, bundle id and download url plus two empty strings.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.NavigationUtil;

public final class GameInfoItemProvider extends BaseRecyclerAdapter implements View.OnClickListener
{
    private Activity activity;
    public GameInfoItemProvider(Activity activity)
    {
        this.activity = activity;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.m_h5_scheme_list_item, parent, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GameInfo gameInfo = (GameInfo) data;
        holder.setText(R.id.game_name,gameInfo.getGameName());
        // onClick casts this tag back to GameInfo, so the name view must carry a GameInfo here.
        holder.setTag(R.id.game_name,gameInfo);
        holder.setOnClickListener(R.id.game_name,this);
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()){
            case R.id.game_name:{
                GameInfo gameInfo = (GameInfo) view.getTag();
                NavigationUtil.getInstance().toH5Game(activity,gameInfo.getGameId(),gameInfo.getGameBundleId(),gameInfo.getGameDownloadUrl(),"","");
                break;
            }
            // Only the name view registers this listener, so other ids fall through.
            default:
                break;
        }
    }
}
