/*
 * Builds the app's screen navigations: each public toX method fills an Intent with a target class
 * and extras, then launches it through startActivity or startActivityForResult, the only two
 * launch points. Many methods first call toLoginActivityFirst, which sends a guest to
 * LoginActivity with the caller's method name and arguments. Some also call checkBindPhoneAndGo,
 * which requires a bound phone. Gift-package, H5-game and H5-package launches instead pass a
 * closure and a JoinPoint, built from static descriptors made in the static initializer, to
 * CheckLoginAspect.requireLogin; a static aroundBody method then builds the intent. Web addresses
 * first go to UriRouter.handleUri and fall back to RAWebViewActivity. All methods share one
 * instance, plus the UserService and ConfigService managers looked up through ManagerRegistry.
 */
package com.fenrelor.syb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.fenrelor.syb.client.act.CouponDetailFragment;
import com.fenrelor.syb.client.act.TopUpPkgDetailFragment;
import com.fenrelor.syb.client.cate.CateMoreActivity;
import com.fenrelor.syb.client.cate.page.BTH5Activity;
import com.fenrelor.syb.client.comm.MorePageActivity;
import com.fenrelor.syb.client.comm.NormalActivity;
import com.fenrelor.syb.client.credit.CreditPrizeDetailFragment;
import com.fenrelor.syb.client.credit.MyCreditsFragment;
import com.fenrelor.syb.client.credit.PrizeCreditsListFragment;
import com.fenrelor.syb.client.game.FocusMsgListActivity;
import com.fenrelor.syb.client.game.NewGameDetailActivity;
import com.fenrelor.syb.client.game.NewGameListActivity;
import com.fenrelor.syb.client.game.RecommendGameListActivity;
import com.fenrelor.syb.client.game.SpecialTopicDetailFragment;
import com.fenrelor.syb.client.game.SpecialTopicListFragment;
import com.fenrelor.syb.client.game.VideoPlayActivity;
import com.fenrelor.syb.client.game.detail.BGCouponListFragment;
import com.fenrelor.syb.client.game.detail.GCouponListFragment;
import com.fenrelor.syb.client.game.detail.GameDetailActivity;
import com.fenrelor.syb.client.game.giftPackage.GiftPkgDetailActivity;
import com.fenrelor.syb.client.gameservice.GameServiceFragment;
import com.fenrelor.syb.client.h5g.H5AccessTestFragment;
import com.fenrelor.syb.client.h5g.H5PkgActivity;
import com.fenrelor.syb.client.h5g.H5gActivity;
import com.fenrelor.syb.client.home.BlankActivity;
import com.fenrelor.syb.client.home.HomeActivity;
import com.fenrelor.syb.client.home.IntroActivity;
import com.fenrelor.syb.client.home.SplashActivity;
import com.fenrelor.syb.client.myself.BindUserPhoneActivity;
import com.fenrelor.syb.client.myself.ChangePasswordActivity;
import com.fenrelor.syb.client.myself.ChangeUserPhoneActivity;
import com.fenrelor.syb.client.myself.FeedBackActivity;
import com.fenrelor.syb.client.myself.ForgetPasswordActivity;
import com.fenrelor.syb.client.myself.InvitationActivity;
import com.fenrelor.syb.client.myself.LoginActivity;
import com.fenrelor.syb.client.myself.RegisterActivity;
import com.fenrelor.syb.client.myself.ResetUserPhoneFragment;
import com.fenrelor.syb.client.myself.SetNickNameActivity;
import com.fenrelor.syb.client.myself.SetPaymentPasswordActivity;
import com.fenrelor.syb.client.myself.UserDetailInfoActivity;
import com.fenrelor.syb.client.myself.WalletActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationGameActivity;
import com.fenrelor.syb.client.myself.compensation.CompensationPkgFragment;
import com.fenrelor.syb.client.myself.coupon.CouponListActivity;
import com.fenrelor.syb.client.myself.mygame.DeleteGameListActivity;
import com.fenrelor.syb.client.myself.mygame.MyGameListActivity;
import com.fenrelor.syb.client.rank.GameRankFragment;
import com.fenrelor.syb.client.scorecenter.CreditCenterActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskDetailActivity;
import com.fenrelor.syb.client.scorecenter.GameTaskPictureFragment;
import com.fenrelor.syb.client.scorecenter.GameTaskUploadFragment;
import com.fenrelor.syb.client.search.GameSearchActivity;
import com.fenrelor.syb.client.search.GameSearchMoreActivity;
import com.fenrelor.syb.client.search.GameSearchTopicListActivity;
import com.fenrelor.syb.client.search.GameTypeSearchActivity;
import com.fenrelor.syb.client.trade.MyBoughtInventoriesFragment;
import com.fenrelor.syb.client.trade.MyPlayedGameListFragment;
import com.fenrelor.syb.client.trade.MySoldInventoriesFragment;
import com.fenrelor.syb.client.trade.OrderConfirmActivity;
import com.fenrelor.syb.client.trade.OrderDetailFragment;
import com.fenrelor.syb.client.trade.ProductDetailActivity;
import com.fenrelor.syb.client.trade.SearchInventoryFragment;
import com.fenrelor.syb.client.trade.SingleInventoryListFragment;
import com.fenrelor.syb.client.trade.TradeResultActivity;
import com.fenrelor.syb.client.trade.step.StepAccountBaseInfoFragment;
import com.fenrelor.syb.client.trade.step.StepCompletedFragment;
import com.fenrelor.syb.client.trade.step.StepSelectChildAccountFragment;
import com.fenrelor.syb.client.trade.step.TextEditFragment;
import com.fenrelor.syb.client.trade.step.TradeVerifyFragment;
import com.fenrelor.syb.client.web.RAWebViewActivity;
import com.fenrelor.syb.model.AuthInfo;
import com.fenrelor.syb.model.CateLabelInfo;
import com.fenrelor.syb.model.GameInfo;
import com.fenrelor.syb.model.GameLabel;
import com.fenrelor.syb.model.GameTaskChildAccountInfo;
import com.fenrelor.syb.model.ProductDetailInfo;
import com.fenrelor.syb.model.SpecialTopicInfo;
import com.fenrelor.syb.model.TradeGameInfo;

import java.util.ArrayList;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import unnamed.AroundGiftPkgDetail0;
import unnamed.AroundGiftPkgDetail2;
import unnamed.AroundH5Game4;
import unnamed.AroundH5Pkg6;
import unnamed.CancelClickListener;
import unnamed.CheckLoginAspect;
import unnamed.DialogFactory;
import unnamed.Logger;
import unnamed.ManagerRegistry;
import unnamed.ConfigService;
import unnamed.PlayVideoClickListener;
import unnamed.StatisticsUtil;
import unnamed.StringUtil;
import unnamed.TradeItem;
import unnamed.UiUtils;
import unnamed.UriRouter;
import unnamed.UserService;
import org.aspectj.lang.JoinPoint;

/**
 * Singleton that turns each navigation request into an Intent. Most methods launch through
 * startActivity below, so overriding it covers them.
 */
public class NavigationUtil {
	/**
	 * Intent extra key under which toLogin stores its fullBack flag for LoginActivity. It is an
	 * instance field, so code must reach it through an instance such as getInstance().
	 */
	public final String BACK_TO_LAST_ACTIVITY = "backToLastActivity";
	protected static final String TAG = NavigationUtil.class.getSimpleName();
	/**
	 * Created when the class loads and returned by every getInstance call. The protected
	 * constructor lets subclasses such as PushNavigationUtil create their own instances.
	 */
	protected static NavigationUtil sInstance = new NavigationUtil();

	public static NavigationUtil getInstance() {
		return sInstance;
	}

	protected NavigationUtil() {
	}

	/**
	 * Almost every toX method ends here, either directly or through navigationUtil.startActivity
	 * in the static aroundBody methods. Overriding this one method, as PushNavigationUtil does,
	 * therefore changes how all those intents start.
	 */
	public void startActivity(Context context, Intent intent) {
		context.startActivity(intent);
	}

	/**
	 * Used by toTextEditFragment, toNickNameActivity and toTradeVerifyCode. The int is passed to
	 * Activity.startActivityForResult as its request code, so the answer comes back to that
	 * activity's onActivityResult with the same code.
	 */
	public void startActivityForResult(Activity context, Intent intent,
			int resultCode) {
		context.startActivityForResult(intent, resultCode);
	}

	/**
	 * Returns true when it has already redirected the user and the caller should stop. With no
	 * AuthInfo it opens login with fullBack true; with an empty phone it opens the bind-phone
	 * screen and shows a toast. Returns false only when AuthInfo exists and holds a non-empty
	 * phone.
	 */
	public boolean checkBindPhoneAndGo(Context context) {
		AuthInfo authInfo = ManagerRegistry.findManager(UserService.class)
				.getAuthInfo();
		if (authInfo != null) {
			if(StringUtil.isEmpty(authInfo.getPhone())){
				// toBindUserPhone checks login again through toLoginActivityFirst before it opens
				// the bind screen.
				toBindUserPhone(context);
				UiUtils.showToast("请先绑定手机");
				return true;
			}
		} else {
			toLogin(context, true);
			return true;
		}
		return false;
	}

	public void toBlankActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, BlankActivity.class);
		// NEW_TASK lets this start from a context that is not an activity; CLEAR_TOP finishes any
		// activities above an existing BlankActivity in that task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(context, intent);
	}

	public void toSplashActivity(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, SplashActivity.class);
		startActivity(context, intent);
	}

	public void toHome(Context context) {
		Intent intent = new Intent(context, HomeActivity.class);
		// With SINGLE_TOP and CLEAR_TOP, an existing HomeActivity is brought forward and the
		// activities above it are finished. That instance then receives the intent in onNewIntent
		// instead of being recreated.
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(context, intent);
	}
	
	
	public void toHome(Context context, int selectTab) {
		Intent intent = new Intent(context, HomeActivity.class);
		// The tab index uses the same extra_elect_tab key that toFocusMsgList and
		// toBTAndH5Category use for their own screens.
		intent.putExtra("extra_elect_tab", selectTab);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(context, intent);
	}

	/**
	 * 跳转到播放视频
	 * 
	 * @param context
	 * @param url
	 * @param videoName
	 */
	public void toPlayVideo(final Context context, final String url,
			final String videoName) {
		// On a mobile connection the player does not start here: a dialog is shown, and its
		// positive button gets a PlayVideoClickListener holding this util, the context, url and
		// name. The cast means context must be a FragmentActivity on this branch, or a
		// ClassCastException is thrown.
		if (ManagerRegistry.findManager(ConfigService.class)
				.isMobileConnected()) {
			DialogFactory.createMessageDialog((FragmentActivity) context,
					"你正在使用非WiFi网络继续播放将产生流量")
					.setPositiveButton("继续播放",
							new PlayVideoClickListener(this, context, url,
									videoName))
					.setNegativeButton("取消", new CancelClickListener(this))
					.show();
		} else {
			// Reached when isMobileConnected returns false: the player opens at once with the url
			// and name extras.
			Intent intent = new Intent(context, VideoPlayActivity.class);
			intent.putExtra("extra_video_play_url", url);
			intent.putExtra("extra_video_play_name", videoName);
			startActivity(context, intent);
		}
	}

	public void toGameDetailInfo(Context context, int gameID, GameInfo info,
			String eventName) {
		// Passes a null currentPage, so GameDetailActivity gets a null page-name extra.
		toGameDetailInfo(context, gameID, info, eventName, null);
	}

	/**
	 * 跳转到游戏详情,并记录来自页面和点击事件
	 * 
	 * @param context
	 * @param gameID
	 * @param info
	 * @param eventName
	 * @param currentPage
	 */
	public void toGameDetailInfo(Context context, int gameID, GameInfo info,
			String eventName, String currentPage) {
		// Delegates to toOppoGameDetail with isH5GameGameDetail false. The result is a
		// GameDetailActivity intent carrying gameID plus the page and event names used for
		// tracking.
		toOppoGameDetail(context, gameID, currentPage, eventName, false);

	}

	/**
	 * 跳转到游戏查询
	 * 
	 * @param context
	 */
	public void toGameSearch(Context context) {
		// Sends an empty keyword, so the search screen always finds a search_key_word extra, never
		// a missing one.
		toGameSearch(context, "");
	}

	/**
	 * 跳转到游戏查询
	 * 
	 * @param context
	 */
	public void toGameSearch(Context context, String keyWord) {
		Intent intent = new Intent();
		intent.putExtra("search_key_word", keyWord);
		intent.setClass(context, GameSearchActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 跳转到个人中心
	 * 
	 * @param context
	 */
	public void toUserDetailInfo(Context context) {
		// toLoginActivityFirst returns true only for a non-guest user. For a guest it has already
		// started LoginActivity with targetMethod "toUserDetailInfo", so nothing launches here.
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, UserDetailInfoActivity.class);
			startActivity(context, intent);
		}
	}
	
	public void toChangeUserPhone(Context context){
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, ChangeUserPhoneActivity.class);
			startActivity(context, intent);
		}
	}

	public void toBindUserPhone(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, BindUserPhoneActivity.class);
			startActivity(context, intent);
		}
	}

	/**
	 * No login check; verifyCode goes to ResetUserPhoneFragment, hosted through
	 * NormalActivity.newIntent, as extra_key_vcode.
	 */
	public void toResetUserPhone(Context context, String verifyCode) {
		final Intent intent = NormalActivity.newIntent(context,
				ResetUserPhoneFragment.class);
		intent.putExtra("extra_key_vcode", verifyCode);
		startActivity(context, intent);
	}

	/**
	 * 跳转到修改登录密码
	 * 
	 * @param context
	 */
	public void toChangePassword(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, ChangePasswordActivity.class);
			// These two launches of ChangePasswordActivity differ only in activityType: 0 here, 1
			// in toChangePaymentPassword.
			intent.putExtra("activityType", 0);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到修改支付密码
	 * 
	 * @param context
	 */
	public void toChangePaymentPassword(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, ChangePasswordActivity.class);
			intent.putExtra("activityType", 1);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到忘记登录密码
	 * 
	 * @param context
	 */
	public void toForgetPassword(Context context, boolean logined) {
		// Unlike toForgetPaymentPassword, this has no login gate. The caller's logined flag is
		// passed on next to activityType 0.
		Intent intent = new Intent();
		intent.setClass(context, ForgetPasswordActivity.class);
		intent.putExtra("activityType", 0);
		intent.putExtra("logined", logined);
		startActivity(context, intent);
	}

	/**
	 * 跳转到忘记支付密码
	 * 
	 * @param context
	 */
	public void toForgetPaymentPassword(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, ForgetPasswordActivity.class);
			intent.putExtra("activityType", 1);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到交易结果
	 * 
	 * @param context
	 * @param gameId
	 * @param bundleId
	 */
	public void toTradeResult(Context context, int gameId, String bundleId) {
		// No login check; the game id and bundle id are copied straight into extras.
		Intent intent = new Intent(context, TradeResultActivity.class);
		intent.putExtra("extra_game_bundle_id", bundleId);
		intent.putExtra("extra_game_id", gameId);
		startActivity(context, intent);
	}

	/**
	 * 跳转到设置支付密码
	 * 
	 * @param context
	 */
	public void toSetPaymentPassword(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, SetPaymentPasswordActivity.class);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到意见反馈
	 * 
	 * @param context
	 */
	public void toFeedBack(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, FeedBackActivity.class);
		startActivity(context, intent);
	}
	
	public void toLogin(Context context, boolean fullBack) {
		// A signed-in user gets only a toast and no screen opens. A guest gets LoginActivity with
		// fullBack stored under BACK_TO_LAST_ACTIVITY.
		if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
			UiUtils.showToast("已经登录");
		} else {
			Intent intent = new Intent();
			intent.putExtra(BACK_TO_LAST_ACTIVITY, fullBack);
			intent.setClass(context, LoginActivity.class);
			startActivity(context, intent);
		}
	}
	
	/**
	 * 跳转到登录
	 */
	public void toLogin(Context context) {
		// Defaults fullBack to false, whereas checkBindPhoneAndGo passes true.
		toLogin(context, false);
	}

	/**
	 * 跳转到注册
	 */
	public void toRegister(Context context) {
		// Any non-guest user is refused with a toast and RegisterActivity is not started.
		if (!ManagerRegistry.findManager(UserService.class).isGuest()) {
			UiUtils.showToast("已经登录，如需注册请先注销");
		} else {
			Intent intent = new Intent();
			intent.setClass(context, RegisterActivity.class);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到钱包
	 */
	public void toWallet(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			// The page address comes from WalletActivity.getUrl() and travels in the same url
			// extra key that the web-view path uses.
			intent.putExtra("url", WalletActivity.getUrl());
			intent.setClass(context, WalletActivity.class);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳转到钱包历史
	 */
	public void toWalletHistory(Context context) {
		if (toLoginActivityFirst(context)) {
			// After the login gate, ConfigService.isDebugService picks the debug or the release
			// pay-history address. The current access token is appended as the accessToken query
			// value, and the result goes through toWebView so UriRouter sees it first.
			ConfigService networkMonitor = ManagerRegistry
					.findManager(ConfigService.class);
			AuthInfo authInfo = ManagerRegistry.findManager(UserService.class)
					.getAuthInfo();
			// 正式服请求地址
			String url = "https://channeladmin.release.example/app/pay_history/index.html?type=app&accessToken=";
			if (networkMonitor.isDebugService()) {
				// 测试服请求地址
				url = "https://channeladmin.debug.example/app/pay_history/index.html?type=app&accessToken=";
			}
			// The token sits after '?', so the debug log in the four-argument toWebView, which
			// keeps only the text before '?', leaves it out.
			toWebView(context, url + authInfo.getAccessToken());
		}
	}

	/**
	 * Default entry for a plain URL: a fresh Intent, gameType 0, and UriRouter is consulted.
	 */
	public void toWebView(Context context, String url) {
		toWebView(context, new Intent(), url);
	}
	
	/**
	 * Skips UriRouter entirely and does not trim the url; the intent goes straight to
	 * RAWebViewActivity.
	 */
	public void toWebViewNoCheckInternalLink(Context context, String url) {
		Intent intent = new Intent();
		intent.putExtra("url", url);
		toWebView(context, intent);
	}

	public void toWebView(Context context, int webType, String url) {
		Intent intent = new Intent();
		// Only webType 1 adds the extra. Any other value gives the same intent as
		// toWebView(context, url).
		if(webType == 1){
			intent.putExtra("webType", 1);
		}
		toWebView(context, intent, url);
	}
	
	/**
	 * gameType is passed on to UriRouter.handleUri; the overloads without it pass 0.
	 */
	public void toWebView(Context context, String url, int gameType) {
		toWebView(context, new Intent(), url, gameType);
	}

	/**
	 * 打开内部页
	 * 
	 * @param context
	 * @param url
	 * @param newTask
	 *            打开页面请使用新的task
	 */
	public void toWebView(Context context, String url, boolean newTask) {
		Intent intent = new Intent();
		if (newTask) {
			// setFlags replaces every flag on the fresh intent with NEW_TASK, which lets a context
			// that is not an activity open the page.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		toWebView(context, intent, url);
	}

	/**
	 * 打开内部页
	 * 
	 * @param context
	 * @param url
	 * @param newTask
	 *            打开页面请使用新的task
	 */
	public void toWebView(Context context, String url, boolean newTask, int gameType) {
		Intent intent = new Intent();
		if (newTask) {
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		toWebView(context, intent, url, gameType);
	}

	/**
	 * Fixes gameType to 0 for the callers that have no game type.
	 */
	protected void toWebView(Context context, Intent intent, String url) {
		toWebView(context, intent, url, 0);
	}
	
	
	protected void toWebView(Context context, Intent intent, String url, int gameType) {
		// 只记录地址的查询参数之前的部分，避免令牌进入日志
		int queryStart = url == null ? -1 : url.indexOf('?');
		Logger.debug(TAG, String.format("uri(%s)",
				queryStart < 0 ? url : url.substring(0, queryStart)));
		

		// handleUri gets the context, the url, this util and gameType. A true return means it
		// dealt with the address and no web view opens. Only on false is the trimmed url added to
		// the caller's intent, keeping any flags and webType already set, and RAWebViewActivity
		// started.
		if (!UriRouter.handleUri(context, url, this, gameType)) {
			intent.putExtra("url", url.trim());
			toWebView(context, intent);
		}
	}

	/**
	 * Last step of the web chain: setClass sets the target while keeping the extras and flags the
	 * intent already carries.
	 */
	public void toWebView(Context context, Intent intent) {
		intent.setClass(context, RAWebViewActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 跳去游戏分类查询
	 * 
	 * @param context
	 * @param gameType
	 */
	public void toGameTypeSearch(Context context, GameLabel gameType) {
		// gameType is dereferenced at once, so it must not be null. Its label name and label id
		// become the two extras.
		Intent intent = new Intent();
		intent.setClass(context, GameTypeSearchActivity.class);
		intent.putExtra("game_type", gameType.getLabelName());
		intent.putExtra("game_type_id", gameType.getGamelabelId());
		startActivity(context, intent);
	}

	
	/**
	 * One static descriptor for each closure-based method, filled by initJoinPoints in the static
	 * block below before any instance method can run.
	 */
	private static JoinPoint.StaticPart toGiftPkgDetailJoinPoint;
	private static JoinPoint.StaticPart toGiftPkgDetailJoinPoint2;
	private static JoinPoint.StaticPart toH5GameJoinPoint;
	private static JoinPoint.StaticPart toH5PkgJoinPoint;
	 
	 static {
	 	initJoinPoints();
	 }
	 
	 private static void initJoinPoints() {
	 	// Each makeSJP call builds a "method-execution" part from a method signature: modifier,
	 	// name, declaring class, parameter types and names, and return type. The strings copy the
	 	// parameter lists of toGiftPkgDetail (both overloads), toH5Game and toH5Pkg, so a changed
	 	// parameter list leaves its descriptor describing the old one.
	 	Factory factory = new Factory("NavigationUtil.java", NavigationUtil.class);
	 	toGiftPkgDetailJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toGiftPkgDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:java.lang.String:boolean", "context:packageId:gameBundleId:isH5", "", "void"), 482);
	 	toGiftPkgDetailJoinPoint2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toGiftPkgDetail", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:java.lang.Integer:java.lang.String:boolean:int", "context:packageId:gameBundleId:isH5:orientation", "", "void"), 487);
	 	
	 	toH5GameJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toH5Game", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:java.lang.String:java.lang.String:java.lang.String:java.lang.String", "context:gameId:bundleId:gameUrl:gameName:gameIconUrl", "", "void"), 956);
	 	toH5PkgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "toH5Pkg", "com.fenrelor.syb.util.NavigationUtil", "android.content.Context:int:int", "context:gameId:orientation", "", "void"), 978);

	 }

	/**
	 * 跳转到礼包详情
	 * 
	 * @param context
	 * @param packageID
	 * @param gameBundID
	 */
	public void toGiftPkgDetail(Context context, int packageID,
			String gameBundID, boolean isH5GameGiftPkg) {
		// The primitives are boxed with Conversions because both the join point and the closure
		// hold Object arrays. The closure's array puts this and the arguments first and the join
		// point last, matching toGiftPkgDetail_aroundBody0's parameter order. Whether that body
		// runs is up to requireLogin.
		JoinPoint params = Factory.makeJP(
				toGiftPkgDetailJoinPoint, this, this, new Object[]{context, Conversions.intObject(packageID), gameBundID, Conversions.booleanObject(isH5GameGiftPkg)});

		// 实际跳转由切面通过闭包调用 toGiftPkgDetail_aroundBody0 执行
		CheckLoginAspect aspect = CheckLoginAspect.getInstance();
		
		aspect.requireLogin(new AroundGiftPkgDetail0(new Object[] {this, context, Conversions.intObject(packageID), gameBundID, Conversions.booleanObject(isH5GameGiftPkg), params}).linkInvocation());
		
	}

	
	public static final void toGiftPkgDetail_aroundBody0(NavigationUtil navigationUtil, Context context, int packageID,
			String gameBundID, boolean isH5GameGiftPkg, JoinPoint jp) {
		// Uses -1 as the orientation for the five-argument overload, which goes through
		// requireLogin a second time before toGiftPkgDetail_aroundBody2 builds the intent.
		navigationUtil.toGiftPkgDetail(context, packageID, gameBundID, isH5GameGiftPkg, -1);
	}

	
	public void toGiftPkgDetail(Context context, Integer packageID, String gameBundID, boolean isH5GameGiftPkg, int requestedOrientation) {
		// packageID is already an Integer, so it goes into the arrays unchanged; only the flag and
		// the orientation need boxing.
		JoinPoint params = Factory.makeJP(
				toGiftPkgDetailJoinPoint2, this, this, new Object[]{context, packageID, gameBundID, Conversions.booleanObject(isH5GameGiftPkg), Conversions.intObject(requestedOrientation)});

		CheckLoginAspect aspect = CheckLoginAspect.getInstance();
		
		aspect.requireLogin(new AroundGiftPkgDetail2(new Object[] {this, context, packageID, gameBundID, Conversions.booleanObject(isH5GameGiftPkg), Conversions.intObject(requestedOrientation), params}).linkInvocation());
	}
	
	
	/**
	 * Reached through the AroundGiftPkgDetail2 closure. It calls navigationUtil.startActivity, so
	 * a PushNavigationUtil instance still adds its flag.
	 */
	public static final void toGiftPkgDetail_aroundBody2(NavigationUtil navigationUtil, Context context, Integer packageID,
			String gameBundID, boolean isH5GameGiftPkg, int requestedOrientation, JoinPoint jp) {
		Intent intent = new Intent();
		intent.setClass(context, GiftPkgDetailActivity.class);
		intent.putExtra("package_id", packageID);
		intent.putExtra("extra_game_bundle_id", gameBundID);
		intent.putExtra("extra_is_h5_game_type", isH5GameGiftPkg);
		// -1 means no orientation, so the extra is left out. Every call that comes through the
		// four-argument overload takes this path.
		if (requestedOrientation != -1) {
			intent.putExtra("extra_activity_orientation", requestedOrientation);
		}
		navigationUtil.startActivity(context, intent);
	}

	public void toCouponList(Context context) {
        if(toLoginActivityFirst(context)){
            Intent intent = new Intent();
            intent.setClass(context, CouponListActivity.class);
            startActivity(context, intent);
        }
	}

	/**
	 * Returns true only for a non-guest user; the local isGuest holds the negation of
	 * UserService.isGuest(). For a guest it starts LoginActivity itself and returns false, which
	 * is why callers put their own launch inside if(...). methodParams carries the caller's
	 * arguments, in order, to LoginActivity.
	 */
	protected boolean toLoginActivityFirst(Context context, Object... methodParams) {
		boolean isGuest = !ManagerRegistry.findManager(UserService.class).isGuest();
		if(!isGuest){
			Logger.info(TAG, "toLoginActivityFirst: start search stackTrace");
			// Index 0 of a stack trace is the most recent frame, so the frame just after
			// toLoginActivityFirst is its caller. If toLoginActivityFirst sits at index 3 when
			// toWallet calls it, index 4 is toWallet and that name becomes targetMethod. The loop
			// keeps the highest matching index.
			StackTraceElement[] stackTraces = Thread.currentThread().getStackTrace();
			int invokeIndex = -1;
			for (int i = 0; i < stackTraces.length; i++) {
				String methodName = stackTraces[i].getMethodName();
				if(methodName.equals("toLoginActivityFirst")){
					invokeIndex = i;
				}
			}
			Logger.debug(TAG, "toLoginActivityFirst: search stackTrace end index = %d", invokeIndex);

			if (invokeIndex == -1) {
				// When no frame has the method's name, plain toLogin runs instead, and
				// LoginActivity gets no targetMethod or methodParams.
				toLogin(context);
			}else {
				int targetIndex = invokeIndex + 1;
				String targetMethod = stackTraces[targetIndex].getMethodName();
				Logger.debug(TAG, "toLoginActivityFirst: getMethodName = %s", targetMethod);

				Intent intent = new Intent();
				intent.setClass(context, LoginActivity.class);
				intent.putExtra("targetMethod", targetMethod);
				// Calling a varargs method with no extra arguments passes an empty array, not
				// null, so calls like toLoginActivityFirst(context) still attach the bundle. Only
				// an explicit null argument skips it.
				if(methodParams != null){
					Bundle methodParamsBundle = new Bundle();
					methodParamsBundle.putSerializable("methodParams", methodParams);
					intent.putExtra("methodParams", methodParamsBundle);
				}

				Logger.debug(TAG, "toLoginActivityFirst: startActivity with method = %s", targetMethod);
				startActivity(context, intent);
			}
		}
		// True lets the caller go on with its own launch; false means LoginActivity has already
		// been started.
		return isGuest;
	}

	public void toGameHistory(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, MyGameListActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 跳转到热门推荐
	 */
	public void toRecommendGameList(Context context) {
		Intent intent = new Intent();
		intent.setClass(context, RecommendGameListActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 跳转到新游或者开新服页面
	 */
	public void toNewGameList(final Context context, String range,
			Integer selectedTabIndex) {
		Intent intent = new Intent();
		intent.putExtra("new_game_list_range", range);
		// toNewGameList's shorter overloads fill in range "1,2" and tab 0.
		intent.putExtra("selected_tab", selectedTabIndex);
		intent.setClass(context, NewGameListActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 默认选中第一个标签
	 * 
	 * @param context
	 */
	public void toNewGameList(final Context context, String range) {
		toNewGameList(context, range, 0);
	}

	/**
	 * 默认的参数
	 * 
	 * @param context
	 */
	public void toNewGameList(final Context context) {
		// Uses the same "1,2" range as the overload that takes a tab index.
		toNewGameList(context, "1,2");
	}
	
	/**
	 * 默认的参数
	 * 
	 * @param context
	 * @param selectedTabIndex
	 */
	public void toNewGameList(final Context context, int selectedTabIndex) {
		toNewGameList(context, "1,2", selectedTabIndex);
	}

	/**
	 * 跳转到首页-关注-消息
	 */
	public void toFocusMsgList(Context context) {
		toFocusMsgList(context, 0);
	}

	/**
	 * 跳转到首页-关注-消息
	 */
	public void toFocusMsgList(Context context, Integer selectTab) {
		// selectTab is passed as methodParams, so a guest's LoginActivity gets targetMethod
		// "toFocusMsgList" and the one-element array [selectTab].
		if (toLoginActivityFirst(context, selectTab)) {
			Intent intent = new Intent();
			intent.putExtra("extra_elect_tab", selectTab);
			intent.setClass(context, FocusMsgListActivity.class);
			startActivity(context, intent);
		}
	}

	public void toInviteFriend(final Context context) {
		Intent intent = new Intent();
		intent.setClass(context, InvitationActivity.class);
		startActivity(context, intent);
	}

	public void toScoreCenterActivity(final Context context) {
		Intent intent = new Intent();
		intent.setClass(context, CreditCenterActivity.class);
		startActivity(context, intent);
	}

	/**
	 * 跳到任务详情图片页
	 * 
	 * @param context
	 * @param detailID
	 */
	public void toGameTaskDetailFragment(final Context context, int detailID,
			boolean isMissionid) {
		final Intent intent = NormalActivity.newIntent(context,
				GameTaskPictureFragment.class);
		// NEW_TASK is added so the task-picture page can also open from a context that is not an
		// activity; the same flag appears on the upload and completion pages.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_game_task_detail_id", detailID);
		intent.putExtra("extra_game_task_is_missionid", isMissionid);
		startActivity(context, intent);
	}

	/**
	 * 跳到任务上传页
	 * 
	 * @param context
	 */
	public void toGameTaskUploadFragment(final Context context,
			ArrayList<GameTaskChildAccountInfo> childAccountInfoList,
			String message, int misssionID) {
		final Intent intent = NormalActivity.newIntent(context,
				GameTaskUploadFragment.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// The extras are gathered in a Bundle and merged with putExtras. The child account list is
		// stored as a Serializable ArrayList.
		final Bundle bundle = new Bundle();
		bundle.putString("extra_game_task_message", message);
		bundle.putInt("extra_game_task_misson_id", misssionID);
		bundle.putSerializable("extra_game_task_child_list",
				childAccountInfoList);
		intent.putExtras(bundle);
		startActivity(context, intent);
	}

	/**
	 * 跳到任务列表
	 * 
	 * @param context
	 */
	public void toGameTaskActivity(Context context) {
		if (toLoginActivityFirst(context)) {
			Intent intent = new Intent();
			intent.setClass(context, GameTaskActivity.class);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳到指定任务详情页
	 * 
	 * @param context
	 */
	public void toGameTaskDetailActivity(Context context, int misssionID,
			boolean bool) {
		Intent intent = new Intent();
		intent.putExtra("extra_game_task_detail_id", misssionID);
		intent.putExtra("extra_game_task_detail", bool);
		intent.setClass(context, GameTaskDetailActivity.class);
		startActivity(context, intent);
	}

	public void toNewGameDetail(Context context, Integer gameID, Boolean isFrm) {
		toNewGameDetail(context, gameID, isFrm, "");
	}

	public void toNewGameDetail(Context context, Integer gameID, Boolean isFrm,
			String fromPage) {
		// A login is needed only when isFrm is true. When it is false, !isFrm short-circuits and
		// the page opens for guests too. isFrm is unboxed here, and for a guest gameID, isFrm and
		// fromPage are handed to LoginActivity.
		if (!isFrm || toLoginActivityFirst(context, gameID, isFrm, fromPage)) {
			Intent intent = new Intent();
			intent.putExtra("extra_game_id", gameID);

			intent.putExtra("extra_set_follow_game", isFrm);
			intent.putExtra("extra_from_page_game", fromPage);
			intent.setClass(context, NewGameDetailActivity.class);
			startActivity(context, intent);

			// The statistics event fires only after a launch, with the game id as a string; a null
			// gameID is recorded as "null".
			StatisticsUtil.onEvent("enter_attention_game_detail",
					String.valueOf(gameID));
		}
	}

	/**
	 * 跳到引导页
	 * 
	 * @param context
	 */
	public void toIntro(Context context) {
		// No login check and no extras.
		startActivity(context, new Intent(context, IntroActivity.class));
	}

	/**
	 * 跳到更多页面
	 * 
	 * @param context
	 */
	public void toMorePageActivity(Context context, String title,
			int providerType) {
		Intent intent = new Intent(context, MorePageActivity.class);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_provider_type", providerType);
		startActivity(context, intent);
	}

	/**
	 * 游戏内跳到 详情充值券
	 * 
	 * @param rechargePkgID
	 *            充值活动id
	 * @param gameID
	 */
	public void toDetailTopUpPkg(final Context context, int gameID,
			int rechargePkgID) {
		// Neither the top-up nor the coupon detail page checks login. Both go through
		// NormalActivity.newIntent with their ids as extras.
		final Intent intent = NormalActivity.newIntent(context,
				TopUpPkgDetailFragment.class);
		intent.putExtra("extra_game_id", gameID);
		intent.putExtra("extra_rechargepackage_id", rechargePkgID);
		startActivity(context, intent);
	}

	/**
	 * 游戏内跳到 详情优惠券
	 * 
	 * @param couponID
	 *            优惠券id
	 */
	public void toDetailCoupon(final Context context, int couponID) {
		final Intent intent = NormalActivity.newIntent(context,
				CouponDetailFragment.class);
		intent.putExtra("extra_act_id", couponID);
		startActivity(context, intent);
	}

	/**
	 * 跳去分类下更多
	 * 
	 * @param context
	 * @param title
	 * @param typeID
	 */
	public void toCateMoreActivity(Context context, String title,
			CateLabelInfo[] labels, int typeID) {
		// The label array and the selected label id go to CateMoreActivity together with the
		// title.
		Intent intent = new Intent(context, CateMoreActivity.class);
		intent.putExtra("extra_title", title);
		intent.putExtra("extra_label_id_list", labels);
		intent.putExtra("extra_label_id", typeID);
		startActivity(context, intent);
	}

	/**
	 * 跳去查询推荐页下更多
	 * 
	 * @param context
	 * @param title
	 */
	public void toSearchMoreActivity(Context context, String title) {
		Intent intent = new Intent(context, GameSearchMoreActivity.class);
		intent.putExtra("extra_title", title);
		startActivity(context, intent);
	}

	/**
	 * 跳到商品详情
	 * 
	 * @param context
	 * @param inventoryId
	 */
	public void toProductDetailActivity(final Context context,
			String inventoryId, int gameId) {
		Intent intent = new Intent(context, ProductDetailActivity.class);
		intent.putExtra("extra_inventory_id", inventoryId);
		intent.putExtra("extra_game_id", gameId);
		startActivity(context, intent);
	}

	public void toSoldInventories(Context context, Integer index) {
		// Login is checked here and again inside the three-argument overload, which receives
		// userId 0.
		if (toLoginActivityFirst(context, index)) {
			toSoldInventories(context, index, 0);
		}
	}
	
	public void toSoldInventories(Context context, Integer index, Integer userId) {
		if (toLoginActivityFirst(context,index, userId)) {
			AuthInfo authInfo = ManagerRegistry.findManager(UserService.class)
					.getAuthInfo();
			// If userId equals the signed-in user's own id, 57 against "57" for example, it is
			// replaced by 0 before becoming extra__user_id. So viewing one's own list always sends
			// 0.
			String pId = authInfo.getUserID();
			if(pId.equals(String.valueOf(userId))){
				userId = 0;
			}
			final Intent intent = NormalActivity.newIntent(context,
					MySoldInventoriesFragment.class);
			intent.putExtra("autoselecttab",index);
			intent.putExtra("extra__user_id",userId);
			startActivity(context, intent);
		}
	}
	

	/**
	 * 跳到我购买过的商品列表
	 * 
	 * @param context
	 */
	public void toMyBoughtInventories(final Context context) {
		// A guest is sent to login; a signed-in user gets MyBoughtInventoriesFragment with no
		// extras.
		if (toLoginActivityFirst(context)) {
			startActivity(context, NormalActivity.newIntent(context,
					MyBoughtInventoriesFragment.class));
		}
	}

	public void toSingleInventoryList(final Context context, int gameId) {
		// Defaults the game name to an empty string.
		toSingleInventoryList(context, "", gameId);
	}

	public void toSingleInventoryList(final Context context, String gameName,
			int gameId) {
		final Intent intent = NormalActivity.newIntent(context,
				SingleInventoryListFragment.class);
		intent.putExtra("extra_game_name", gameName);
		intent.putExtra("extra_game_id", gameId);
		startActivity(context, intent);
	}

	/**
	 * 跳到我玩的游戏列表
	 * 
	 * @param context
	 * @param toWhere
	 */
	public void toMyPlayedGameList(final Context context, Integer toWhere) {
		// Login comes first. For toWhere 1 a bound phone is also required, and a true result from
		// checkBindPhoneAndGo means it has already opened login or the bind screen, so the method
		// returns without launching. toWhere is unboxed for the comparison.
		if (toLoginActivityFirst(context, toWhere)) {
			// 没有捆绑手机跳到绑定手机页面
			if (toWhere == 1 && checkBindPhoneAndGo(context)) {
				return;
			}
			final Intent intent = NormalActivity.newIntent(context,
					MyPlayedGameListFragment.class);
			intent.putExtra("toWhere", toWhere);
			startActivity(context, intent);
		}
	}

	/**
	 * 跳去选择子账号界面
	 * 
	 * @param context
	 * @param bundleId
	 */
	public void toSelectChildAccountStep(Context context, String bundleId) {
		final Intent intent = NormalActivity.newIntent(context,
				StepSelectChildAccountFragment.class);
		intent.putExtra("extra_game_bundle_id", bundleId);
		startActivity(context, intent);
	}

	/**
	 * 跳去子账号类型页面
	 * 
	 * @param context
	 * @param childId
	 */
	public void toAccountBaseInfoStep(Context context, int childId) {
		// Puts only the child user id; the overload below adds a TradeItem under
		// extra_inventory_model as well.
		final Intent intent = NormalActivity.newIntent(context,
				StepAccountBaseInfoFragment.class);
		intent.putExtra("extra_child_user_id", childId);
		startActivity(context, intent);
	}

	/**
	 * 跳去子账号类型页面
	 */
	public void toAccountBaseInfoStep(Context context, TradeItem tradeItem,
			int userID) {
		final Intent intent = NormalActivity.newIntent(context,
				StepAccountBaseInfoFragment.class);
		intent.putExtra("extra_inventory_model",
				tradeItem);
		intent.putExtra("extra_child_user_id", userID);
		startActivity(context, intent);
	}

	/**
	 * 跳到交易步骤完成页面
	 * 
	 * @param context
	 * @param tradeGameInfo
	 */
	public void toStepCompletedFragment(Context context,
			TradeGameInfo tradeGameInfo) {
		final Intent intent = NormalActivity.newIntent(context,
				StepCompletedFragment.class);
		// NEW_TASK, as on the other trade-step and task pages, so the page can open from a context
		// that is not an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("extra_trade_game_info", tradeGameInfo);
		startActivity(context, intent);
	}

	public void toCompensationPkg(final Context context,String descp) {
		final Intent intent = NormalActivity.newIntent(context,
				CompensationPkgFragment.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("content", descp);
		startActivity(context, intent);
	}

	public void toOrderConfirm(Context context, ProductDetailInfo productDetailInfo) {
		// Flattens ProductDetailInfo into the ten-argument overload. The cover is the first
		// material's picURL when that list is non-empty, otherwise "". userId stays 0 when
		// getUserStat() is null.
		TradeGameInfo product = productDetailInfo.getProduct();
		String gameName = product.getGameName();
		int inventoryId = product.getInventoryID();
		String title = product.getTitle();
		String desc = product.getDesc();
		int price = product.getPrice();
		String picURL = "";
		if(product.getMateriales() != null && product.getMateriales().size() > 0){
			picURL = product.getMateriales().get(0).getPicURL();
		}
		String bundleId = product.getBundleID();
		int gameID = product.getGameID();
		int userId = 0;
		if(productDetailInfo.getUserStat() != null){
			userId = productDetailInfo.getUserStat().getUserID();
		}
		toOrderConfirm(context, gameID, gameName, inventoryId, title, desc, price, picURL, bundleId, userId);
	}

	/**
	 * 跳去商品订单页面
	 */
	public void toOrderConfirm(Context context, Integer gameId,
			String gameName, Integer inventoryId, String title, String desc,
			Integer price, String PicURL, String bundleId, Integer userId) {
		// All ten values are given to toLoginActivityFirst, so a guest's LoginActivity gets them
		// in order with targetMethod "toOrderConfirm".
		if (toLoginActivityFirst(context, gameId, gameName, inventoryId,
				title, desc, price, PicURL, bundleId, userId)) {
			AuthInfo authInfo = ManagerRegistry.findManager(UserService.class)
					.getAuthInfo();
			// A user cannot buy their own listing. For example, seller userId 42 and getUserID()
			// "42" give a toast and a return. The check is skipped when authInfo or userId is
			// null. If the id does not parse as an int, the exception is swallowed and the order
			// screen opens.
			if (authInfo != null && userId != null) {
				String prospect = authInfo.getUserID();
				try {
					int pId = Integer.parseInt(prospect);
					if (userId == pId) {
						UiUtils.showToast("不能购买自己售出的小号");
						return;
					}
				} catch (NumberFormatException e) {
				}
			}
			// userId is used only for the check above and is not put on this intent.
			Intent parent = new Intent(context, OrderConfirmActivity.class);
			parent.putExtra("extra_game_id", gameId);
			parent.putExtra("extra_game_name", gameName);
			parent.putExtra("extra_inventory_id", inventoryId);
			parent.putExtra("extra_inventory_title", title);
			parent.putExtra("extra_inventory_desc", desc);
			parent.putExtra("extra_inventory_price", price);
			parent.putExtra("extra_inventory_cover_url",
					PicURL);
			parent.putExtra("extra_game_bundle_id", bundleId);
			startActivity(context, parent);
		}
	}

	/**
	 * 跳去文本编辑页
	 * 
	 * @param parent
	 * @param childAccountName
	 * @param content
	 * @param hint
	 * @param maxLength
	 * @param requestCode
	 */
	public void toTextEditFragment(Activity parent, String childAccountName,
			String content, String hint, int maxLength, int requestCode) {
		final Intent intent = NormalActivity.newIntent(parent,
				TextEditFragment.class);
		intent.putExtra("extra_title", childAccountName);
		intent.putExtra("extra_content", content);
		intent.putExtra("extra_hint", hint);
		// A maxLength of 0 leaves extra_max_length out of the intent.
		if (maxLength != 0) {
			intent.putExtra("extra_max_length", maxLength);
		}
		// The edited text comes back to parent's onActivityResult under requestCode.
		startActivityForResult(parent, intent, requestCode);
	}
	/**
	 * 修改昵称
	 */
	public void toNickNameActivity(Activity activity,String title, int requestCode){
		// No login check; the result comes back to activity under requestCode.
		Intent intent = new Intent(activity, SetNickNameActivity.class);
		intent.putExtra("extra_title",title);
		startActivityForResult(activity, intent, requestCode);
	}

	/**
	 * 跳去查询模块
	 * 
	 * @param context
	 */
	public void toInventorySearch(Context context) {
		// Opens the inventory search with no search word; the overload below adds
		// extra_inventory_searchword.
		startActivity(context, NormalActivity.newIntent(context,
				SearchInventoryFragment.class));
	}

	/**
	 * 跳去查询模块
	 * 
	 * @param context
	 * @param searchWord
	 */
	public void toInventorySearch(Context context, String searchWord) {
		final Intent intent = NormalActivity.newIntent(context,
				SearchInventoryFragment.class);
		intent.putExtra("extra_inventory_searchword",
				searchWord);
		startActivity(context, intent);
	}

	/**
	 * 跳转到订单详情
	 * 
	 * @param context
	 */
	public void toOrderDetail(Context context, int orderId) {
		final Intent intent = NormalActivity.newIntent(context,
				OrderDetailFragment.class);
		// The order id is stored under the extra_inventory_id key.
		intent.putExtra("extra_inventory_id", orderId);
		startActivity(context, intent);
	}

	/**
	 * 跳到游戏开服界面
	 * 
	 * @param context
	 */
	public void toNewServer(Context context) {
		startActivity(context,
				NormalActivity.newIntent(context, GameServiceFragment.class));
	}

	public void toSpecialTopicList(Context context) {
		startActivity(context, NormalActivity.newIntent(context,
				SpecialTopicListFragment.class));
	}

	public void toSpecialTopicDetail(Context context, int themeId) {
		// Passes a null fromWhere, so the fromwhere extra is null.
		toSpecialTopicDetail(context, themeId, null);
	}

	public void toSpecialTopicDetail(Context context, int themeId,
			String fromWhere) {
		// 记录专题详情的来源
		final Intent intent = NormalActivity.newIntent(context,
				SpecialTopicDetailFragment.class);
		intent.putExtra("extra_theme_id", themeId);
		intent.putExtra("extra_theme_fromwhere",
				fromWhere);
		startActivity(context, intent);

	}

	public void toSearchTopicList(final Context context,
			ArrayList<SpecialTopicInfo> themeList) {
		final Intent intent = new Intent(context,
				GameSearchTopicListActivity.class);
		// The topic list goes in as a Parcelable ArrayList extra.
		intent.putParcelableArrayListExtra("extra_search_theme_list", themeList);
		startActivity(context, intent);
	}

	public void toDeleteGameList(Context context) {
		// A guest is sent to login; a signed-in user gets DeleteGameListActivity.
		if(toLoginActivityFirst(context)){
			startActivity(context, new Intent(context, DeleteGameListActivity.class));
		}
	}

	public void toTradeVerifyCode(Activity context, int reqCode) {
		// The verify screen opens for a result only when checkBindPhoneAndGo returns false,
		// meaning signed in with a phone. Otherwise it has already redirected.
		if (!checkBindPhoneAndGo(context))
			startActivityForResult(context, NormalActivity.newIntent(context,
					TradeVerifyFragment.class), reqCode);
	}

	public void toH5AccessTest(Context context) {
		startActivity(context,
				NormalActivity.newIntent(context, H5AccessTestFragment.class));
	}

	 
	/**
	 * Runs when the AroundH5Game4 closure proceeds. It builds the H5gActivity intent from the game
	 * URL, ids, name and icon, and starts it through navigationUtil, so a subclass's startActivity
	 * applies.
	 */
	public static final void toH5Game_aroundBody4(NavigationUtil navigationUtil, Context context, int gameId, String bundleId, String gameUrl, String gameName, String gameIconUrl, JoinPoint jp) {
		Intent intent = new Intent(context, H5gActivity.class);
		intent.putExtra("url", gameUrl);
		intent.putExtra("gameId", gameId);
		intent.putExtra("bundleId", bundleId);
		intent.putExtra("extra_game_name", gameName);
		intent.putExtra("extra_game_icon_url", gameIconUrl);
		navigationUtil.startActivity(context, intent);
	}

	public void toH5Game(Context context, int gameId, String bundleId, String gameUrl, String gameName, String gameIconUrl) {
		// Same pattern as toGiftPkgDetail: boxed arguments in a JoinPoint, and a closure with the
		// join point last, handed to requireLogin.
		JoinPoint params = Factory.makeJP(
				toH5GameJoinPoint, this, this, new Object[]{context, Conversions.intObject(gameId), bundleId, gameUrl, gameName, gameIconUrl});
		
		CheckLoginAspect aspect = CheckLoginAspect.getInstance();
		aspect.requireLogin(new AroundH5Game4(new Object[] {this, context, Conversions.intObject(gameId), bundleId, gameUrl, gameName, gameIconUrl, params}).linkInvocation());
		
	}
	
	public void toCompensationActivity(Context context) {
		startActivity(context, new Intent(context, CompensationActivity.class));
	}

	public void toCompensationGameActivity(Context context, int gameId) {
		Intent intent = new Intent(context, CompensationGameActivity.class);
		intent.putExtra("extra_game_id", gameId);
		startActivity(context, intent);
	}

	/**
	 * Runs when the AroundH5Pkg6 closure proceeds. Unlike the gift-package body, it always puts
	 * the orientation extra, -1 included.
	 */
	public static final void toH5Pkg_aroundBody6(NavigationUtil navigationUtil, Context context, int gameId, int orientation, JoinPoint jp) {
		Intent intent = new Intent(context, H5PkgActivity.class);
		intent.putExtra("extra_game_id", gameId);
		intent.putExtra("extra_activity_orientation", orientation);
		navigationUtil.startActivity(context, intent);
	}
	
	public void toH5Pkg(Context context, int gameId, int orientation) {
		// gameId and orientation are boxed for the join point and the closure. Whether
		// toH5Pkg_aroundBody6 runs is decided by requireLogin.
		JoinPoint params = Factory.makeJP(
				toH5PkgJoinPoint, this, this, new Object[]{context, Conversions.intObject(gameId), Conversions.intObject(orientation)});
		
		CheckLoginAspect aspect = CheckLoginAspect.getInstance();
		aspect.requireLogin(new AroundH5Pkg6(new Object[] {this, context, Conversions.intObject(gameId), Conversions.intObject(orientation), params}).linkInvocation());
		
	}
	public void toH5Detail(Context context, int gameID, String eventName) {
		// Same GameDetailActivity path as toGameDetailInfo, but with a null page name and the H5
		// flag set to true.
		toOppoGameDetail(context, gameID, null, eventName, true);
	}

	public void toOppoGameDetail(Context context, int gameID, String currentPage,
			String eventName, boolean isH5GameGameDetail){
		// Both toGameDetailInfo and toH5Detail end here; the H5 flag is the only extra that
		// separates them.
		Intent intent = new Intent(context, GameDetailActivity.class);
		intent.putExtra("extra_game_id", gameID);
		intent.putExtra("extra_track_event_page_name", currentPage);
		intent.putExtra("extra_track_event_name", eventName);
		intent.putExtra("extra_is_h5_game_type", isH5GameGameDetail);
		startActivity(context, intent);
	}

	public void toGCouponList(Context context, int gameId, String gameName) {
		// overridePendingTransition exists only on Activity, so other contexts skip it and start
		// the fragment page normally.
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(0, 0);
		}
		Intent intent = NormalActivity.newIntent(context, GCouponListFragment.class);
		intent.putExtra("extra_game_id", gameId);
		intent.putExtra("extra_game_name", gameName);
		startActivity(context, intent);
	}
	
	public void toBGCouponList(Context context, int gameId, String gameName) {
		if (context instanceof Activity) {
			((Activity) context).overridePendingTransition(0, 0);
		}
		Intent intent = NormalActivity.newIntent(context, BGCouponListFragment.class);
		intent.putExtra("extra_game_id", gameId);
		intent.putExtra("extra_game_name", gameName);
		startActivity(context, intent);
	}

	public void toFAQ(Context context) {
		// isDebugService picks the debug or the release FAQ address, and toWebView gives UriRouter
		// the first chance to handle it.
		ConfigService networkMonitor = ManagerRegistry
				.findManager(ConfigService.class);
		// 正式服请求地址
		String url = "https://tg.release.example/tt/faq/index.html";
		if (networkMonitor.isDebugService()) {
			// 测试服请求地址
			url = "https://tg.debug.example/tt/faq/index.html";
		}
		toWebView(context, url);
	}

	public void toGameRank(Context context, int gameId){
		Intent intent = NormalActivity.newIntent(context, GameRankFragment.class);
		// The gameId travels under the autoselecttab key, the same key toSoldInventories uses for
		// its tab index.
		intent.putExtra("autoselecttab", gameId);
		startActivity(context, intent);
	}

	public void toMyCredits(Context context, int gameId){
		Intent intent = NormalActivity.newIntent(context, MyCreditsFragment.class);
		intent.putExtra("autoselecttab", gameId);
		startActivity(context, intent);
	}

	public void toCreditsPrizeList(Context context){
		startActivity(context, NormalActivity.newIntent(context, PrizeCreditsListFragment.class));
	}

	public void toCreditsPrizeDetail(Context context, int prizeId){
		// Passes a null cover, so extra_cover is null.
		toCreditsPrizeDetail(context, prizeId, null);
	}

	public void toCreditsPrizeDetail(Context context, int prizeId, String coverDetail){
		Intent intent = NormalActivity.newIntent(context, CreditPrizeDetailFragment.class);
		intent.putExtra("extra_prize_id", prizeId);
		intent.putExtra("extra_cover", coverDetail);
		startActivity(context, intent);
	}

	public void toBTAndH5Category(final Context context, final int tab) {
		// The tab index uses the extra_elect_tab key shared with HomeActivity and
		// FocusMsgListActivity.
		final Intent intent = new Intent(context, BTH5Activity.class);
		intent.putExtra("extra_elect_tab", tab);
		startActivity(context, intent);
	}
	

	/**
	 * Navigation started from a push message: the context is not an activity, so every screen
	 * opens in a new task.
	 */
	public static class PushNavigationUtil extends NavigationUtil {
		@Override
		public void startActivity(Context context, Intent intent) {
			// addFlags keeps any flags the caller set and adds NEW_TASK, which Android needs to
			// start an activity from a context that is not one. startActivityForResult is not
			// overridden, so its intents pass through unchanged.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			super.startActivity(context, intent);
		}
	}
}
