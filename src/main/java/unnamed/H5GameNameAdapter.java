/*
 * Lists H5 game names that launch the game when tapped. Binding sets the name text and stores the
 * whole GameInfo as the view's unkeyed tag; onClick reads that tag back and passes the game's id,
 * bundle id and download URL to navigation.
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

public final class H5GameNameAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    private Activity activity;

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new CommonViewHolder2(inflater.inflate(R.layout.h5_forbid_play, parent, false));
    }

    public H5GameNameAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected final void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data) {
        GameInfo gameinfo = (GameInfo) data;
        holder.setText(R.id.tv_game_name, gameinfo.getGameName());
        // Stored without a key, so it is read back with the plain getTag in onClick.
        holder.setTag(R.id.tv_game_name, gameinfo);
        holder.setOnClickListener(R.id.tv_game_name, this);
    }

    @Override
    public final void onClick(View v) {
        // Only taps on the name view act; any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.tv_game_name:
                GameInfo gameInfo = (GameInfo) v.getTag();
                // The last two arguments are passed as empty strings.
                NavigationUtil.getInstance().toH5Game(activity, gameInfo.getGameId(), gameInfo.getGameBundleId(), gameInfo.getGameDownloadUrl(), "", "");
                return;
            default:
        }
    }
}
