/*
 * Declares the game operations the app calls: download lifecycle, install and launch, message
 * lists, search, gift packages, tasks and home-feed requests. Most methods return nothing and hand
 * their results to a RequestCallback2. The callbacks in this package treat an onResult code of 0
 * as success and carry the payload in params. A few members are synchronous reads:
 * getDownloadInfo, getDownloadInfoMap, getSearchGameNameList, getCacheGameInfo, getCacheFileName
 * and isGameInstalled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.fenrelor.syb.model.FirstReqGameList;
import com.fenrelor.syb.model.GameDownloadInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameNameSelectList;
import com.fenrelor.syb.model.HomeActBarInfo;

import java.util.List;
import java.util.Map;

public interface GameDataService extends BaseService {
  void sendGdtAccessTokenRequest(String accessToken, Map<String, String> params);

  void sendFstImeiRequest(String imei);

  /**
   * Synchronous lookup by numeric game id; DeviceGameInfoCache.getDownloadInfo has the same shape
   * and returns null for an unknown id.
   */
  GameDownloadInfo getDownloadInfo(int gameId);

  void downloadGame(int gameId, boolean autoStart, RequestCallback2 callback);

  void startGame(int gameId, String source, RequestCallback2 callback);

  void pauseDownloadGame(int gameId);

  void cancelDownloadGame(int gameId);

  void installGame(int gameId, RequestCallback2 callback);

  void unInstallGame(int gameId, RequestCallback2 callback);

  void registPushDeviceToken(String deviceToken, String platform, RequestCallback2 callback);

  void requestInformMsgList(int page, RequestCallback2 callback);

  void requestBookingMsgList(int page, RequestCallback2 callback);

  void requestActMsgList(int page, RequestCallback2 callback);

  void requestGameInformation(int gameId);

  void requestNewGameList(int page, RequestCallback2 callback);

  void requestRecommendGameList(RequestCallback2 callback);

  void requestGameRecommend(int gameId);

  void requestGameRank(int gameId);

  /**
   * Unlike the other per-game requests, this one takes the game id as a String.
   */
  void requestGameServiceList(String gameId);

  void requestFirstGameList(RequestCallback2 callback);

  void requestUpComingHomeInfo(RequestCallback2 callback);

  void requestGameWelfare(int gameId);

  void requestGameDetail(int gameId, String source);

  void requestGameDetailNoCache(int gameId, String source);

  void requestGameTaskDetail(int taskId, boolean refresh);

  void requestGameTaskState(int taskId, int state);

  void requestCompensationGameList(RequestCallback2 callback);

  void requestCompensationGame(int gameId, RequestCallback2 callback);

  void requestGiftPackageInfo(String packageId, RequestCallback2 callback);

  void couponGuideToGame(Context context, int gameId, String couponId);

  void requestReceiveGiftPackage(Activity activity, String packageId, RequestCallback2 callback);

  void requestGameDetailInfo(int gameId, RequestCallback2 callback);

  /**
   * Overload of the form above, adding the same kind of source string that requestGameDetail and
   * startGame take.
   */
  void requestGameDetailInfo(int gameId, String source, RequestCallback2 callback);

  void requestGameDetailOtherInfo(int gameId, RequestCallback2 callback);

  void deleteGameDetailInfo();

  void requestSearchGameNameList();

  GameNameSelectList getSearchGameNameList();

  void requestSearchGameByGameName(String gameName, RequestCallback2 callback);

  void requestSearchGameLabel(RequestCallback2 callback);

  void requestSearchMoreGames(String keyword, RequestCallback2 callback);

  void requestSearchPromoteGame(int type, RequestCallback2 callback);

  void setUserGameRelation(String userId, String gameId, String relation, RequestCallback2 callback);

  void requestLocalDownloadingGame(List<Integer> gameIds, RequestCallback2 callback);

  void requestAllDownloadedGame(RequestCallback2 callback);

  void requestFirstLaunchGameCollection(RequestCallback2 callback);

  /**
   * Keyed by Integer game id, the same key type as DeviceGameInfoCache's stored download map.
   */
  Map<Integer, GameDownloadInfo> getDownloadInfoMap();

  /**
   * Takes the inputs HomeDataBuilder receives, plus a RecyclerBuilder. HomeDataBuilder clears and
   * refills such a list, then reports completion with onResult(0, "", "") posted to the main
   * thread.
   */
  void calcHomeData(List items, RecyclerBuilder builder, HomeActBarInfo actBarInfo, FirstReqGameList firstGameList, RequestCallback2 callback);

  void updateDownloadGame(GameDownloadInfo downloadInfo);

  String getCacheFileName(String url, int gameId);

  boolean isGameInstalled(String bundleId);

  void uploadTaskImage(final String imagePath, int taskId, String content, int type, List<String> images);

  void updateAdState(int adId, RequestCallback2 callback);

  void addGameInfo(GameInfo gameInfo);

  GameInfo getCacheGameInfo(int gameId);

  void requestUnReadMsgCount(int type, RequestCallback2 callback);

  void requestGameList(int page, RequestCallback2 callback);

  void requestSplashInfo(RequestCallback2 callback);
}
