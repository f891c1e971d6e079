/*
 * Rebuilds the home feed in the shared items list from a FirstReqGameList, then reports completion
 * on the main thread. run clears items and appends, in order, a banner block, the action-bar
 * block, the recommended list and one entry per game item, each only when its source data exists.
 * The caller keeps the same list reference and reads the result from it once the callback fires.
 * The callback must be non-null, because HomeDataBuilderCallbackTask calls it without a check.
 */
package unnamed;

import com.fenrelor.syb.model.BannerCardInfo;
import com.fenrelor.syb.model.BannerInfoList;
import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameItemInfo;
import com.fenrelor.syb.model.HomeActBarInfo;
import com.fenrelor.syb.model.HomeGameVideoInfo;
import com.fenrelor.syb.model.HomeImageInfo;
import com.fenrelor.syb.model.HomeRoleTradeInfo;
import com.fenrelor.syb.model.HomeThemeInfo;
import com.fenrelor.syb.model.NewGameAttentionInfo;
import com.fenrelor.syb.model.RankGameInfo;
import com.fenrelor.syb.model.RecommendGameInfoList;

import java.util.ArrayList;
import java.util.List;

final class HomeDataBuilder implements Runnable {
    final DownloadGameManager gameManager;
    final List items;
    final FirstReqGameList firstGameList;
    final HomeActBarInfo actBarInfo;
    final RequestCallback2 callback;

    HomeDataBuilder(DownloadGameManager gameManager2, List aList,
            FirstReqGameList fistList, HomeActBarInfo info, RequestCallback2 _callback) {
        super();

        gameManager = gameManager2;
        items = aList;
        firstGameList = fistList;
        actBarInfo = info;
        callback = _callback;
    }

    @Override
    public final void run() {
        // Cleared even when firstGameList is null, so a missing response yields an empty feed
        // while the callback still fires.
        items.clear();
        if (firstGameList != null) {
            if (firstGameList.getBannerList() != null) {
                BannerInfoList bannerInfoList = new BannerInfoList();
                bannerInfoList.setBannerInfoList(firstGameList.getBannerList());
                items.add(bannerInfoList);
            }

            // The action-bar block is added when either the bar list or the activity list exists;
            // each list that is present is copied into actBarInfo first.
            if (!(firstGameList.getBarList() == null && firstGameList.getHomeActInfoList() == null)) {
                if (!(firstGameList.getBarList() == null || actBarInfo == null)) {
                    actBarInfo.setHomeBarInfoList(firstGameList.getBarList());
                }

                if (!(firstGameList.getHomeActInfoList() == null || actBarInfo == null)) {
                    actBarInfo.setHomeActInfoList(firstGameList.getHomeActInfoList());
                }

                items.add(actBarInfo);
            }

            if (firstGameList.getRecommendGameInfoList() != null) {
                RecommendGameInfoList recommendGameInfoList = new RecommendGameInfoList();
                recommendGameInfoList.setRecommendGameInfoList(firstGameList.getRecommendGameInfoList());
                items.add(recommendGameInfoList);
            }

            // Game items are handled in two passes. The first queues every GAME_TYPE item in
            // order. The second walks all items and fills each GAME_TYPE position from that queue,
            // so a game can land at a different position than the one it came in.
            if (firstGameList.getGameItemList() != null
                    && firstGameList.getGameItemList().size() > 0) {

                List gameItemInfoList = new ArrayList();
                List beforeList = new ArrayList();
                for (GameItemInfo sampleGameItemInfo : firstGameList.getGameItemList()) {
                    if (sampleGameItemInfo != null
                            && sampleGameItemInfo.getType() == GameItemInfo.GAME_TYPE) {
                        gameItemInfoList.add(sampleGameItemInfo);
                    }
                }

                for (GameItemInfo sampleGameItemInfo1 : firstGameList.getGameItemList()) {
                    if (sampleGameItemInfo1 != null) {
                        if (sampleGameItemInfo1.getType() == GameItemInfo.GAME_TYPE) {
                            GameItemInfo it = null;
                            // Pops the next queued game. An installed game is moved to beforeList
                            // and the next one popped instead, stopping at a game that is not
                            // installed or when the queue runs empty; in that last case the final
                            // popped game is kept even if installed. Example: positions holding A
                            // (installed), B and C give the queue [A, B, C]. Position one sets A
                            // aside and takes B, position two takes C, and position three finds
                            // the queue empty and takes A from beforeList, so the feed shows B, C,
                            // A.
                            if (gameItemInfoList.size() > 0) {
                                it = (GameItemInfo) gameItemInfoList
                                        .remove(0);

                                // Installed games are set aside and only used when nothing else is left
                                if (it.getGameInfo() != null) {
                                    do {
                                        if (!ApkInstaller
                                                .isInstalled(it.getGameInfo()
                                                        .getGameBundleId())
                                                || gameItemInfoList
                                                        .size()
                                                        <= 0) {
                                            break;
                                        }

                                        beforeList
                                                .add(it);
                                        it = (GameItemInfo) gameItemInfoList
                                                .remove(0);
                                    } while (it
                                            .getGameInfo() != null);
                                }
                            }

                            // Reached once the queue is exhausted. The queue started with exactly
                            // one entry per GAME_TYPE position, so set-aside games fill the
                            // trailing positions and every game item is placed once.
                            if (it == null && beforeList.size() > 0) {
                                it = (GameItemInfo) beforeList
                                        .remove(0);
                            }

                            if (it != null) {
                                items.add(it
                                        .getGameInfo());
                            }
                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.AD_TYPE) {
                            items.add(new BannerCardInfo(
                                    sampleGameItemInfo1.getImageUrl(),
                                    sampleGameItemInfo1.getJumpUrl()));
                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.VIDEO_TYPE) {
                            // Video cards are skipped when the item has no game info.
                            if (sampleGameItemInfo1.getGameInfo() != null) {
                                HomeGameVideoInfo vInfo = new HomeGameVideoInfo(
                                        null);
                                vInfo.setGameItemInfo(sampleGameItemInfo1);
                                items.add(vInfo);
                            }

                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.TRADE_TYPE) {
                            // Trade cards appear only with at least four inventory entries; with
                            // fewer, the item is dropped.
                            if (!ListUtil.isEmpty(sampleGameItemInfo1.getInventlist())
                                    && sampleGameItemInfo1.getInventlist().size() >= 4) {
                                HomeRoleTradeInfo info = new HomeRoleTradeInfo(
                                        null);
                                info.setGameItemInfo(sampleGameItemInfo1);
                                items.add(info);
                            }

                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.RANK_TYPE) {
                            // Rank, reservation, theme and image items are wrapped without
                            // conditions, and any other type is dropped.
                            RankGameInfo rInfo = new RankGameInfo(null);
                            rInfo.setGameItemInfo(sampleGameItemInfo1);
                            items.add(rInfo);
                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.RESERVATION_TYPE) {
                            NewGameAttentionInfo nInfo = new NewGameAttentionInfo(
                                    null);
                            nInfo.setGameItemInfo(sampleGameItemInfo1);
                            items.add(nInfo);
                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.THEME_TYPE) {
                            HomeThemeInfo tInfo = new HomeThemeInfo(null);
                            tInfo.setGameItemInfo(sampleGameItemInfo1);
                            items.add(tInfo);
                        } else if (sampleGameItemInfo1.getType() == GameItemInfo.IMAGE_TYPE) {
                            HomeImageInfo imageInfo = new HomeImageInfo(null);
                            imageInfo.setGameItemInfo(sampleGameItemInfo1);
                            items.add(imageInfo);
                        }
                    }
                }

            }
        }

        // Posted rather than called, so the callback runs on the main thread whichever thread
        // executed run.
        UiUtils.runOnMainThread(new HomeDataBuilderCallbackTask(this));
    }
}
