/*
 * Holds the current login's AuthInfo and last account, parsing auth JSON and writing both to the
 * "CommonInfoPref" preferences and the in-memory cache under fixed keys. setAuthInfo and
 * setPayPassword both end in persist, so changes made through them are saved in both places.
 */
package unnamed;

import com.fenrelor.syb.model.AuthInfo;

import java.util.Date;

final class AuthSession {

    final UserAuthManager manager;

    public AuthInfo authInfo;

    private String tag;

    String lastAccount;


    public AuthSession(UserAuthManager paramAccountManager, String paramString) {
        this.manager = paramAccountManager;
        this.tag = paramString;
    }


    public final void setAuthInfo(String paramString) {
        // Null or empty input leaves the current authInfo untouched.
        if (!StringUtil.isEmpty(paramString)) {
            this.authInfo = ((AuthInfo) JsonParser.getInstance().fromJson(paramString, new AuthInfoTypeReference(this).getType()));
            Logger.info(this.manager.tag, "saveAuthInfo success, processId=%d", new Object[]{Integer.valueOf(android.os.Process.myPid())});
            // When the server gives no absolute expiry, it is derived from expiresIn seconds:
            // expiresIn 7200 sets expireTime two hours after now.
            if (this.authInfo.expireTime == null) {
                this.authInfo.expireTime = new Date(new Date().getTime() + this.authInfo.getExpiresIn() * 1000L);
            }
            persist();
        }
    }

    final void persist() {
        // persist does nothing until an AuthInfo has been parsed.
        if (this.authInfo != null) {
            String token = JsonParser.getInstance().toJson(this.authInfo);
            Logger.debug(this.manager.tag, "saveAuthInfo");
            ResourceUtil.getPrefs("CommonInfoPref").putString("last_login_info_cache", token);
            CacheUtil.put("last_login_info_cache", this.authInfo);
        }
    }

    public final void setLastLoginAccount(String paramString) {
        this.lastAccount = paramString;
        ResourceUtil.getPrefs("CommonInfoPref").putString("last_login_account_cache", paramString);
        CacheUtil.put("last_login_account_cache", paramString);
    }

    public final void setPayPassword(boolean hasPayPassword) {
        if (this.authInfo != null) {
            this.authInfo.setHasPayPassword(hasPayPassword);
            persist();
        }
    }

}
