/*
 * A card showing one of the top three ranked games. onFinishInflate looks up the child views and
 * hides the card. setData applies the rank artwork, binds the game through GameCardBinder, sets
 * the download button from GameDataService, and then shows the card. Listener objects built with
 * this read the game's fields through the static accessors. On attach, a download-event listener
 * is registered with EventCenter under this layout as source, and on detach it is removed.
 */
package com.fenrelor.syb.widget.rank;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrelor.syb.R;
import com.fenrelor.syb.manager.event.IGameEvent;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.util.base.EventCenter;
import com.fenrelor.syb.widget.DownloadProgressBtn;
import com.fenrelor.syb.widget.peffect.PressableTextView;

import unnamed.GameCardBinder;
import unnamed.GameDataService;
import unnamed.GameDownloadListener5;
import unnamed.ManagerRegistry;
import unnamed.RankTopActionListener;
import unnamed.RankTopClickListener;
import unnamed.RankTopOpenGameListener;
import unnamed.ResourceUtil;
import unnamed.UiUtils;

public class RankTopLinearLayout extends LinearLayout {

    private ImageView rankIcon;
    private ImageView rankBadge;

    private SimpleDraweeView coverImage;
    private TextView nameText;
    private TextView infoText;
    private TextView subText;
    private DownloadProgressBtn downloadBtn;
    private PressableTextView actionText;
    private View divider;

    private boolean isH5; //当前游戏是否html5
    /**
     * gameId and gameBundleId copy the last non-null game given to setData. They stay 0 and null
     * until then.
     */
    private int gameId;
    private String gameBundleId;

    /**
     * Created once per layout and reused across attach and detach cycles.
     */
    private IGameEvent.IGameDownloadEvent downloadEventListener = new GameDownloadListener5(this);

    /**
     * These static getters take the layout as an argument so the listener classes holding a
     * reference to it can read its private state.
     */
    public static boolean isH5Game(RankTopLinearLayout v) {
        return v.isH5;
    }

    public static int getGameId(RankTopLinearLayout v) {
        return v.gameId;
    }

    public static String getGameBundleId(RankTopLinearLayout v) {
        return v.gameBundleId;
    }

    public static DownloadProgressBtn getDownloadBtn(RankTopLinearLayout v) {
        return v.downloadBtn;
    }

    public RankTopLinearLayout(Context context) {
        super(context);
    }

    public RankTopLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RankTopLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be called after onFinishInflate, since it dereferences the child views found there.
     * rank is zero-based, so rank 0 shows the rank_1 artwork.
     */
    public void setData(int rank, GameInfo game) {
        switch (rank) {
            // Rank 0 keeps the cover's existing rounding. Ranks 1 and 2 get a circular cover with
            // an orange border. Any other rank changes no artwork.
            case 0:
                rankIcon.setImageResource(R.drawable.rank_1);
                break;
            case 1:
                rankIcon.setImageResource(R.drawable.rank_2);
                RoundingParams secondRankRounding = new RoundingParams();
                secondRankRounding.setBorder(ResourceUtil.getColor(R.color.syb_orange), UiUtils.densityScale(getContext(), 2f));
                secondRankRounding.setRoundAsCircle(true);
                coverImage.getHierarchy().setRoundingParams(secondRankRounding);
                break;
            case 2:
                rankIcon.setImageResource(R.drawable.rank_3);
                RoundingParams thirdRankRounding = new RoundingParams();
                thirdRankRounding.setBorder(ResourceUtil.getColor(R.color.syb_orange), UiUtils.densityScale(getContext(), 2f));
                thirdRankRounding.setRoundAsCircle(true);
                coverImage.getHierarchy().setRoundingParams(thirdRankRounding);
                break;
        }

        // A null game skips all binding and does not make the card visible.
        if(game != null) {
            gameId = game.getGameId();
            isH5 = game.isH5Game();
            gameBundleId = game.getGameBundleId();

            // One listener object serves both the whole card and the cover image.
            RankTopClickListener clickListener = new RankTopClickListener(this);

            setOnClickListener(clickListener);
            coverImage.setOnClickListener(clickListener);

            GameCardBinder.bindGameDetail(getContext(),game, coverImage, nameText, infoText, null, subText
                    , null, null, null, null, null);

            // Forced visible after binding, whatever visibility the binder left it with.
            infoText.setVisibility(VISIBLE);

            DownloadProgressBtn dlBtn = downloadBtn;
            dlBtn.setOnProgressBtnClickListener(new RankTopActionListener(this, game));

            GameDownloadInfo downloadInfo = ManagerRegistry.findManager(GameDataService.class)
                    .getDownloadInfo(game.getGameId());

            // A stored download record supplies the state and the truncated progress. With no
            // record, the button is set to state 3.
            if (downloadInfo != null) {
                dlBtn.setState(downloadInfo.state);
                dlBtn.setProgress((int) downloadInfo.progress);
            } else {
                dlBtn.setState(3);
            }

            //如果游戏已安装,则状态改为已安装
            if (ManagerRegistry.findManager(GameDataService.class).isGameInstalled(game.getGameBundleId())) {
                // Runs after the download check, so an installed game always ends in state 4,
                // whatever state was set above.
                dlBtn.setState(4);
            }

            // H5 games show the divider and hide the download button; other games do the reverse.
            divider.setVisibility(isH5?VISIBLE: GONE);
            downloadBtn.setVisibility(isH5 ?GONE: VISIBLE);
            if(isH5) {
                downloadBtn.setVisibility(GONE);
                // The action text gets a listener only for H5 games. For other games, any listener
                // set earlier is left in place.
                actionText.setOnClickListener(new RankTopOpenGameListener(this));
            }
            setVisibility(VISIBLE);
        }
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        rankIcon = (ImageView) findViewById(R.id.rank_icon);
        rankBadge = (ImageView) findViewById(R.id.rank_badge);
        // Moves the rank icon last among its parent's children, so it draws over its siblings.
        rankIcon.bringToFront();

        coverImage = (SimpleDraweeView) findViewById(R.id.cover);
        nameText = (TextView) findViewById(R.id.name);
        infoText = (TextView) findViewById(R.id.info);
        subText = (TextView) findViewById(R.id.sub);

        downloadBtn = (DownloadProgressBtn) findViewById(R.id.download_btn);
        actionText = (PressableTextView) findViewById(R.id.action_text);

        divider = findViewById(R.id.divider);

        ((TextView) findViewById(R.id.sub)).setTextColor(ResourceUtil.getColor(R.color.syb_orange));
        // INVISIBLE keeps the card's space in the layout until setData receives a game.
        setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This layout is the source key, so removeSource on detach drops exactly this
        // registration.
        EventCenter.addHandlerWithSource(this, downloadEventListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventCenter.removeSource(this);
    }
}
