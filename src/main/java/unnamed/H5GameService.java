/*
 * Service contract for the embedded H5 game feature: game info and entry checks, opening a game,
 * login, ordering and payment, announcements, anti-addiction data, package lists and desktop
 * shortcuts. Methods that report back to the caller take a RequestCallback2. requestAnnouncement,
 * requestAntiAddition, requestH5PkgList and requestMgCatFishingGameId take no callback and return
 * void, so their results do not reach the caller through the call itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.H5AnnouncementInfo;

import java.util.Map;

public interface H5GameService extends BaseService {

  void clear();

  void downloadJsFile(RequestCallback2 callback);

  void getAllH5GameInfo();

  /**
   * 是否显示鱼机入口
   */
  boolean isShowMgCatFishingEntrance();

  /**
   * 获取鱼机游戏信息
   */
  GameInfo getMgCatFishingGameInfo();

  void notifyOrderState(int code, String message);

  /**
   * Unlike the other callback-taking methods, this one also returns a boolean directly.
   */
  boolean lockOrder(RequestCallback2 callback, String orderId);

  void login(int loginType, String userInfo, RequestCallback2 callback);

  void mgOrderPay(Map<String, String> params, RequestCallback2 callback);

  /**
   * 打开游戏
   *
   * @param activity 当前activity
   * @param gameId   游戏ID
   * @param gameName 游戏名称
   */
  void openGame(Activity activity, int gameId, String gameName);

  void order(FragmentActivity activity, int payWayType, String url, JsRequest jsRequest, RequestCallback2 callback);

  void orderPay(Map<String, String> params, RequestCallback2 callback);

  void orderThroughClient(Dialog loadingDialog, int payWayType, String url);

  void updatePaymentActivity(FragmentActivity activity);

  void userCancelPay();

  /**
   * 判断登录态是否有效，并作通知
   *
   * @return true: 表示有效
   *  false: 无效
   *
   */
  boolean checkLoginStatusAndNotify();

  /**
   * 是否需要显示公告推送
   */
  boolean isNeedShowAnnounce(H5AnnouncementInfo info);

  void recordAnnounceShowed(H5AnnouncementInfo info);

  /**
   * 请求公告信息
   *
   * @param gameId 游戏ID
   */
  void requestAnnouncement(int gameId);

  void requestAntiAddition(int gameId);

  void requestH5PkgList(int gameId);

  /**
   * 获取鱼机游戏ID
   */
  void requestMgCatFishingGameId();

  /**
   * 创建桌面图标
   *
   * @param productName 图标名称
   * @param iconUrl     图标url
   * @param url         图标跳转地址
   */
  void toGenDesktopIcon(FragmentActivity activity, String productName, String iconUrl, String url);
}
