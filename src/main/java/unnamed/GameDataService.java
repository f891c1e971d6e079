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

/**
 * Game download, install, message and home feed operations. Methods that return void and take no
 * callback do not hand their result back through the call.
 */
public interface GameDataService extends BaseService {
  void sendGdtAccessTokenRequest(String accessToken, Map<String, String> params);

  void sendFstImeiRequest(String imei);

  /**
   * Looks up by numeric game id. requestGameServiceList and setUserGameRelation take the id as a
   * String instead.
   */
  GameDownloadInfo getDownloadInfo(int gameId);

  void downloadGame(int gameId, boolean autoStart, ApiCallback callback);

  void startGame(int gameId, String source, ApiCallback callback);

  void pauseDownloadGame(int gameId);

  void cancelDownloadGame(int gameId);

  void installGame(int gameId, ApiCallback callback);

  void unInstallGame(int gameId, ApiCallback callback);

  void registPushDeviceToken(String deviceToken, String platform, ApiCallback callback);

  void requestInformMsgList(int page, ApiCallback callback);

  void requestBookingMsgList(int page, ApiCallback callback);

  void requestActMsgList(int page, ApiCallback callback);

  void requestGameInformation(int gameId);

  void requestNewGameList(int page, ApiCallback callback);

  void requestRecommendGameList(ApiCallback callback);

  void requestGameRecommend(int gameId);

  void requestGameRank(int gameId);

  void requestGameServiceList(String gameId);

  void requestFirstGameList(ApiCallback callback);

  void requestUpComingHomeInfo(ApiCallback callback);

  void requestGameWelfare(int gameId);

  void requestGameDetail(int gameId, String source);

  void requestGameDetailNoCache(int gameId, String source);

  void requestGameTaskDetail(int taskId, boolean refresh);

  void requestGameTaskState(int taskId, int state);

  void requestCompensationGameList(ApiCallback callback);

  void requestCompensationGame(int gameId, ApiCallback callback);

  void requestGiftPackageInfo(String packageId, ApiCallback callback);

  void couponGuideToGame(Context context, int gameId, String couponId);

  void requestReceiveGiftPackage(Activity activity, String packageId, ApiCallback callback);

  void requestGameDetailInfo(int gameId, ApiCallback callback);

  void requestGameDetailInfo(int gameId, String source, ApiCallback callback);

  void requestSearchGameNameList();

  GameNameSelectList getSearchGameNameList();

  void requestSearchGameByGameName(String gameName, ApiCallback callback);

  void requestSearchGameLabel(ApiCallback callback);

  void requestSearchMoreGames(String keyword, ApiCallback callback);

  void requestSearchPromoteGame(int type, ApiCallback callback);

  void setUserGameRelation(String userId, String gameId, String relation, ApiCallback callback);

  void requestLocalDownloadingGame(List<Integer> gameIds, ApiCallback callback);

  void requestAllDownloadedGame(ApiCallback callback);

  void requestFirstLaunchGameCollection(ApiCallback callback);

  Map<Integer, GameDownloadInfo> getDownloadInfoMap();

  /**
   * Takes the list, action bar info, game list and callback that HomeDataBuilder works on, plus a
   * provider.
   */
  void calcHomeData(List items, HomeDataProvider provider, HomeActBarInfo actBarInfo, FirstReqGameList firstGameList, ApiCallback callback);

  void updateDownloadGame(GameDownloadInfo downloadInfo);

  String getCacheFileName(String url, int gameId);

  boolean isGameInstalled(String bundleId);

  /**
   * final on imagePath here does not bind implementations, which may declare the parameter without
   * it.
   */
  void uploadTaskImage(final String imagePath, int taskId, String content, int type, List<String> images);

  void updateAdState(int adId, ApiCallback callback);

  void addGameInfo(GameInfo gameInfo);

  GameInfo getCacheGameInfo(int gameId);

  void requestUnReadMsgCount(int type, ApiCallback callback);

  void requestGameList(int page, ApiCallback callback);

  void requestSplashInfo(ApiCallback callback);
}
