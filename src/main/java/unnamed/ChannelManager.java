/*
 * Resolves the app's distribution channel and keeps it in static state. A channel id is first read
 * from a properties file under PathManager's channel path. If that is empty, the JSON channel
 * block at the end of the installed APK is parsed, and its channelId is saved back to that file
 * for later launches. Both init and refreshChannelCache then parse the APK block again into
 * currentChannelInfo and load cachedChannelInfo from CacheUtil. Until init runs, channelId and
 * both infos are null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.fenrelor.syb.model.ChannelInfo;
import com.fenrelor.syb.model.GameInfo;

import java.io.File;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelManager {
    /**
     * Last ChannelInfo persisted by cacheChannelInfo and reloaded from CacheUtil by init and
     * refreshChannelCache.
     */
    public static ChannelInfo cachedChannelInfo;
    /**
     * Null when the APK block cannot be read, since ApkChannelReader then returns null and Gson
     * maps a null string to null.
     */
    public static ChannelInfo currentChannelInfo;
    /**
     * A persisted id takes priority; the APK block fills it only when the properties file has
     * none.
     */
    private static String channelId;

    public static void init(Context context) {
        Log.i("ChannelReaderUtil", "init");
        ScreenAdapter.getPathManager();
        String channelPath = PathManager.getChannelPath();
        ScreenAdapter.getPathManager();
        channelId = PropertyStore.getProperty(new StringBuilder().append(channelPath).append("/").append(PathManager.getChannelFileName()).toString(), "channel");
        if (StringUtil.isEmpty(channelId)) {
            Log.i("ChannelReaderUtil", "getChannelByV1");
            // A missing APK block gives null here, so channelId stays empty and nothing is saved.
            ChannelInfo channelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(getChannelByV1(context), new ChannelInfoInitType().getType());
            if (channelInfo != null) {
                channelId = channelInfo.channelId;
            }
            if (!StringUtil.isEmpty(channelId)) {
                Log.i("ChannelReaderUtil", "save channel");
                Properties properties = new Properties();
                properties.put("channel", channelId);
                ScreenAdapter.getPathManager();
                channelPath = PathManager.getChannelPath();
                ScreenAdapter.getPathManager();
                // Saves the id so later launches take it from the properties file instead of the
                // APK.
                PropertyStore.saveProperties(channelPath, PathManager.getChannelFileName(), properties);
            }
        }
        // currentChannelInfo always comes from the APK block, even when channelId came from the
        // properties file, so the two can differ.
        String channelJson = getChannelByV1(context);
        currentChannelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(channelJson, new ChannelInfoLoadType().getType());
        // Reads the JSON string that cacheChannelInfo saved under the same key.
        cachedChannelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(CacheUtil.get("last_channel_info_cache@ChannelReaderUtil", String.class), new LastChannelInfoType().getType());
        Log.i("ChannelReaderUtil", "channel : " + channelId);
    }

    public static String getChannel() {
        Log.i("ChannelReaderUtil", "getChannel, channel = " + channelId);
        return channelId;
    }

    public static void refreshChannelCache(Context context) {
        Log.i("ChannelReaderUtil", "refresgChannelCache");
        // Clearing first means a failure later in this method leaves the fields null rather than
        // holding earlier values.
        channelId = null;
        currentChannelInfo = null;
        cachedChannelInfo = null;
        ScreenAdapter.getPathManager();
        String channelPath = PathManager.getChannelPath();
        ScreenAdapter.getPathManager();
        channelId = PropertyStore.getProperty(new StringBuilder().append(channelPath).append("/").append(PathManager.getChannelFileName()).toString(), "channel");
        if (StringUtil.isEmpty(channelId)) {
            Log.i("ChannelReaderUtil", "getChannelByV1");
            ChannelInfo channelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(getChannelByV1(context), new ChannelInfoRefreshType().getType());
            if (channelInfo != null) {
                channelId = channelInfo.channelId;
            }
            if (!StringUtil.isEmpty(channelId)) {
                Log.i("ChannelReaderUtil", "save channel");
                Properties properties = new Properties();
                properties.put("channel", channelId);
                ScreenAdapter.getPathManager();
                channelPath = PathManager.getChannelPath();
                ScreenAdapter.getPathManager();
                PropertyStore.saveProperties(channelPath, PathManager.getChannelFileName(), properties);
            }
        }
        String channelJson = getChannelByV1(context);
        currentChannelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(channelJson, new ChannelInfoLoadType().getType());
        cachedChannelInfo = (ChannelInfo) GsonFactory.getGson().fromJson(CacheUtil.get("last_channel_info_cache@ChannelReaderUtil", String.class), new LastChannelInfoType().getType());
        Log.i("ChannelReaderUtil", "refresgChannelCache channel : " + channelId);
    }

    public static String getChannelByV1(Context context) {
        String apkPath = getApkPath(context);
        // Returns the raw JSON string from the APK block, or null when ApkChannelReader fails.
        String readChannel = ApkChannelReader.readChannel(new File(apkPath));
        Log.i("ChannelReaderUtil", "getChannelByV1 , channel = " + readChannel);
        return readChannel;
    }

    /**
     * Returns "official" when the block is empty or its JSON cannot be parsed, since resultChannelId is only
     * replaced after a successful getString.
     */
    public static String getChannelIdByV1(Context context) {
        String resultChannelId = "official";
        try {
            String apkPath = getApkPath(context);
            String readChannel = ApkChannelReader.readChannel(new File(apkPath));
            if (StringUtil.isEmpty(readChannel)) {
                return resultChannelId;
            }
            // A block without "channel_id" also throws JSONException, which is caught below, so
            // the default stays.
            resultChannelId = new JSONObject(readChannel).getString("channel_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.i("ChannelReaderUtil", "getChannelIdByV1 , channelId = " + resultChannelId);
        return resultChannelId;
    }

    public static int getGameId() {
        // Gives 0 before init or when no APK block was parsed.
        return currentChannelInfo == null ? 0 : currentChannelInfo.gameId;
    }

    public static void cacheChannelInfo(GameInfo gameInfo) {
        // Snapshots the current info, so the next init or refresh loads it back as
        // cachedChannelInfo.
        cachedChannelInfo = currentChannelInfo;
        CacheUtil.put("last_channel_info_cache@ChannelReaderUtil", GsonFactory.getGson().toJson(cachedChannelInfo));
        // A null gameInfo leaves any earlier stored game JSON unchanged.
        if (gameInfo != null) {
            CacheUtil.put("last_game_info_cache@ChannelReaderUtil", GsonFactory.getGson().toJson(gameInfo));
        }
    }

    private static String getApkPath(Context context) {
        String apkPath = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo == null) {
                // Returns null when there is no ApplicationInfo; a thrown error also leaves null.
                return apkPath;
            }
            apkPath = applicationInfo.sourceDir;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Log.i("ChannelReaderUtil", "getApkPath , apkPath = " + apkPath);
        return apkPath;
    }
}
