/*
 * Handles the check-upgrade reply: it parses the data field into UpgradeInfo, decides showNotify,
 * stores the new info on the manager, persists it and stamps today as the last check date, then
 * passes the decision as a boolean to the caller's callback.
 */
package unnamed;

import com.fenrelor.syb.model.UpgradeInfo;

import org.json.JSONException;
import org.json.JSONObject;

final class CheckUpgradeCallback extends RequestCallback2 {

    CheckUpgradeCallback(UpgradeManager manager, Object owner, RequestCallback2 callback) {
        super(owner);
        this.manager = manager;
        this.callback = callback;
    }

    final UpgradeManager manager;
    final RequestCallback2 callback;

    @Override
    public void onResult(int code, final String msg, Object... args) {
        Logger.debug(manager.tag, "request = %s, code = %d", "/app/check_upgrade", code);
        // Stays false for any non-zero code, so a failed request never asks for a notification.
        boolean showNotify = false;
        try {
            if (code == 0) {

                String jsonData = (String) args[0];

                JSONObject jsonObject = new JSONObject(jsonData);
                String strData = jsonObject.getString("data");

                UpgradeInfo upgradeInfo = JsonParser.getGson().fromJson(strData, new CheckUpgradeTypeToken(this).getType());

                // 除以下三种情况外不通知提示更新： 1.新旧版本号不同 2.版本强制更新 3.包括（1、2）情况的一天首次请求。
                if(manager.upgradeInfo == null) {//本地缓存的升级信息为空,直接更新
                    showNotify = true;
                } else if (!upgradeInfo.getVersion().equals(manager.upgradeInfo.getVersion())) {//不相等,直接更新
                    showNotify = true;
                } else if(manager.needCheckUpgradeInfo() || upgradeInfo.getForce()) {
                    /*
                        详解：本次与旧版本相等,判断是否为每天最早一次请求,或者强制更新。
                        是的话,直接更新
                     */
                    //若旧版本保存在兰本地,则把本次数据的此变量同旧版
                    if(manager.upgradeInfo.getLoaclSavePath() != null) {
                        // Keeps the previously downloaded package path when the version is
                        // unchanged, because this new object replaces the cached one below.
                        upgradeInfo.setLoaclSavePath(manager.upgradeInfo.getLoaclSavePath());
                    }
                    showNotify = true;
                } else {//其他情况
                    //若旧版本保存在兰本地,则把本次数据的此变量同旧版
                    if(manager.upgradeInfo.getLoaclSavePath() != null) {
                        upgradeInfo.setLoaclSavePath(manager.upgradeInfo.getLoaclSavePath());
                    }
                    showNotify = false;
                }

                manager.upgradeInfo = upgradeInfo;
                manager.saveUpgradeInfo();
                // Must run after needCheckUpgradeInfo was read above; once today is stored, later
                // checks the same day give false unless the version changes or force is set.
                manager.saveLastCheckDateCache();
            }

            if (callback != null) {
                callback.onResult(code, msg, showNotify);
            }
        } catch (JSONException e) {
            Logger.error(manager.tag, "e = ", e);
            if (callback != null) {
                // On bad JSON the caller gets the shared parse-failure code -20001 and false.
                callback.onResult(-20001, "", false);
            }
        }


    }
}
