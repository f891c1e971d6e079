/*
 * Recycler provider for H5 game rows and the base of the hot, list and rank variants. bindGame
 * fills a row with GameCardBinder and tags both the start button and the whole row with game id,
 * bundle id and name, with this provider as click listener. When showFishing is on and the row's
 * game matches the fishing game read from H5GameService at construction, the start button and
 * progress give way to a label and a game-hall button. Clicks are throttled through
 * SingleClickAspect. A row click opens the H5 detail page, and either start button calls
 * onTagChanged and then opens the game.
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
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

//加载游戏的提供者
public class H5GameViewHolder extends BaseRecyclerAdapter implements View.OnClickListener
{

    /**
     * Subclasses override this to add fields and call super first.
     */
    protected void bindGame(@NonNull CommonViewHolder2 holder, @NonNull GameInfo gameInfo)
    {
        GameCardBinder.bindGameInfo(activity, holder, gameInfo);
        holder.setTag(R.id.rb_startgame, R.id.tag_game_id, gameInfo.getGameId());
        holder.setTag(R.id.rb_startgame, R.id.tag_package_name, gameInfo.getGameBundleId());
        holder.setTag(R.id.rb_startgame, R.id.tag_game_name, gameInfo.getGameName());
        holder.setOnClickListener(R.id.rb_startgame, this);
        // The row carries the same three tags as the button, so onClick reads them the same way
        // whichever view was clicked.
        holder.itemView.setTag(R.id.tag_game_id, gameInfo.getGameId());
        holder.itemView.setTag(R.id.tag_package_name, gameInfo.getGameBundleId());
        holder.itemView.setTag(R.id.tag_game_name, gameInfo.getGameName());
        // The row's id is set here so onClick can tell a row click from a button click.
        holder.itemView.setId(R.id.cl_download_list_item);
        holder.itemView.setOnClickListener(this);
        // Games match by id, and a null fishingGame keeps every row in the normal state.
        if(fishingGame != null && gameInfo.getGameId() == fishingGame.getGameId() && showFishing)
        {
            holder.setVisible(R.id.tv_h5game_progress, false);
            holder.setVisible(R.id.mg_label, true);
            holder.setVisible(R.id.rb_startgame, false);
            // The game-hall button gets the same tags and is handled like rb_startgame in onClick.
            holder.setTag(R.id.rb_startgame_game_hall, R.id.tag_game_id, gameInfo.getGameId());
            holder.setTag(R.id.rb_startgame_game_hall, R.id.tag_package_name, gameInfo.getGameBundleId());
            holder.setTag(R.id.rb_startgame_game_hall, R.id.tag_game_name, gameInfo.getGameName());
            holder.setOnClickListener(R.id.rb_startgame_game_hall, this);
            holder.setVisible(R.id.rb_startgame_game_hall, true);
        } else
        {
            // Both branches set all four visibilities, because a recycled row can move between the
            // fishing and normal states.
            holder.setVisible(R.id.tv_h5game_progress, true);
            holder.setVisible(R.id.rb_startgame, true);
            holder.setVisible(R.id.mg_label, false);
            holder.setVisible(R.id.rb_startgame_game_hall, false);
        }
    }

    protected void onBindViewHolder(@NonNull CommonViewHolder2 holder, @NonNull Object data)
    {
        bindGame(holder, (GameInfo)data);
    }

    /**
     * The shorter constructors leave showFishing false; this one also passes a null sourceName to
     * the detail page.
     */
    public H5GameViewHolder(Activity activity)
    {
        this(activity, null, false);
    }

    public H5GameViewHolder(Activity activity, String sourceName)
    {
        this(activity, sourceName, false);
    }

    public H5GameViewHolder(Activity activity, String sourceName, boolean showFishing)
    {
        this.activity = activity;
        this.sourceName = sourceName;
        // Read once per provider, so later changes to the fishing game are not seen by existing
        // rows.
        fishingGame = ManagerRegistry.findManager(H5GameService.class).getMgCatFishingGameInfo();
        this.showFishing = showFishing;
    }

    @NonNull
    protected CommonViewHolder2 onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent)
    {
        return new CommonViewHolder2(layoutInflater.inflate(R.layout.m_h5_hot_game_item, parent, false));
    }

    public void onClick(View v)
    {
        Factory.makeJP(onClick_View_usesType, this, this, v);
        // ignore clicks that follow the previous one within the configured interval
        SingleClickAspect aspect = SingleClickAspect.getInstance();
        long currentTime = System.currentTimeMillis();
        // Uses the aspect's single last-click time, so a click on any view within the interval is
        // dropped. For example, with a 500 ms interval, a click 400 ms after the last one is
        // ignored.
        if(currentTime - SingleClickAspect.getLastClickTime(aspect) > SingleClickAspect.getClickInterval(aspect))
        {
            // The time is stored before the id switch, so even a click that matches no case
            // restarts the interval.
            SingleClickAspect.setLastClickTime(aspect, currentTime);
            int gameId = ((Integer)v.getTag(R.id.tag_game_id)).intValue();
            String packageName = (String)v.getTag(R.id.tag_package_name);
            String gameName = (String)v.getTag(R.id.tag_game_name);
            switch(v.getId())
            {
            case R.id.cl_download_list_item:
                NavigationUtil.getInstance().toH5Detail(activity, gameId, sourceName);
                break;
            case R.id.rb_startgame:
            case R.id.rb_startgame_game_hall:
                // The hook runs before the game is opened.
                onTagChanged(gameName);
                ManagerRegistry.findManager(H5GameService.class).openGame(activity, gameId, packageName);
                break;
            default:
                break;
            }
        }
    }

    /**
     * Empty hook for subclasses; it receives the name of the game about to be opened.
     */
    public void onTagChanged(String gameName)
    {
    }

    /**
     * Static join-point part built once in the static block and passed to Factory.makeJP on each
     * click.
     */
    private static final JoinPoint.StaticPart onClick_View_usesType;
    private Activity activity;
    private boolean showFishing;
    private GameInfo fishingGame;
    private String sourceName;

    static
    {
        Factory factory = new Factory("GameH5Provider.java", H5GameViewHolder.class);
        onClick_View_usesType = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.fenrelor.syb.client.h5g.adapter.GameH5Provider", "android.view.View", "v", "", "void"), 85);
    }
}
