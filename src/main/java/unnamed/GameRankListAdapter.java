/*
 * Binds home-screen rank cards, each holding a nested list of games for one rank type. Every bind
 * builds a fresh GameRankItemAdapter and attaches it to the card's game list. It then sets the
 * card title and the nested adapter's rankTitle from the rank type, and wires the container click
 * to GameRankMoreClickListener. Finally it fills the nested adapter's list with at most seven
 * games and notifies it. The nested adapter and the listeners read activity and rankIcons through
 * their owner reference.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenrelor.syb.R;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.RankGameInfo;

import java.util.ArrayList;
import java.util.List;

public final class GameRankListAdapter extends BaseRecyclerAdapter {
    Activity activity;
    private RankGameInfo rankInfo;
    /**
     * One rank-number image for each position 0 to 6. GameRankItemAdapter indexes it by row
     * position, which is why the bound list is capped at seven.
     */
    int[] rankIcons;

    public GameRankListAdapter(final Activity activity) {
        this.rankIcons = new int[] {R.drawable.rank_list_icon_1, R.drawable.rank_list_icon_2, R.drawable.rank_list_icon_3, R.drawable.rank_list_icon_4, R.drawable.rank_list_icon_5, R.drawable.rank_list_icon_6, R.drawable.rank_list_icon_7};
        this.activity = activity;
    }

    @NonNull
    @Override
    protected final CommonViewHolder2 onCreateViewHolder(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup viewGroup) {
        return new GameListViewHolder(this, inflater.inflate(R.layout.item_game_rank_list, viewGroup, false));
    }

    @Override
    protected final void onBindViewHolder(@NonNull final CommonViewHolder2 commonViewHolder, @NonNull final Object o) {
        final GameListViewHolder gameListViewHolder = (GameListViewHolder) commonViewHolder;
        final RankGameInfo rankGameInfo = (RankGameInfo) o;
        // Rebuilds on every bind, since the same item may be bound to a new or recycled holder.
        // A null or empty item still replaces rankInfo.
        {
            this.rankInfo = rankGameInfo;
            // When there is no game info or the rank list is empty, the holder's views are left
            // untouched.
            if (rankGameInfo != null && rankGameInfo.getGameItemInfo() != null && !ListUtil.isEmpty(rankGameInfo.getGameItemInfo().getGameRankList())) {
                final int rankType = rankGameInfo.getGameItemInfo().getRankType();
                final List<GameInfo> list = new ArrayList<GameInfo>();
                // The list is attached while still empty and filled afterwards. It is the same
                // object the nested adapter reads, so the later addAll plus notifyDataSetChanged
                // is what makes the games appear.
                GameRankItemAdapter gameRankItemAdapter = new GameRankItemAdapter(this, (byte)0);
                gameRankItemAdapter.games = list;
                gameListViewHolder.gameList.setAdapter(gameRankItemAdapter);
                // Only types 1 to 3 set a title. For any other type, rankTitle stays null and the
                // title view keeps its previous text.
                switch (rankType) {
                    case 1: {
                        gameRankItemAdapter.rankTitle = "新游榜";
                        gameListViewHolder.titleView.setText("新游榜");
                        break;
                    }
                    case 2: {
                        gameRankItemAdapter.rankTitle = "人气榜";
                        gameListViewHolder.titleView.setText("人气榜");
                        break;
                    }
                    case 3: {
                        gameRankItemAdapter.rankTitle = "折扣榜";
                        gameListViewHolder.titleView.setText("折扣榜");
                        break;
                    }
                }
                // The container click carries the raw rank type; GameRankMoreClickListener turns
                // it into a navigation index.
                gameListViewHolder.container.setOnClickListener(new GameRankMoreClickListener(this, rankType));
                final List<GameInfo> gameRankList = rankGameInfo.getGameItemInfo().getGameRankList();
                list.clear();
                // At most the first 7 games are shown, one per rank icon
                list.addAll(gameRankList.size() >= 7 ? gameRankList.subList(0, 7) : gameRankList);
                gameRankItemAdapter.notifyDataSetChanged();
            }
        }
    }
}
