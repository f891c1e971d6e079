package unnamed;

import com.fenrelor.syb.model.AuthInfo;

import java.util.Date;

final class AuthSession {

    final AccountManager manager;

    public AuthInfo authInfo;

    private String tag;

    String lastLoginAccount;


    public AuthSession(AccountManager paramAccountManager, String paramString) {
        this.manager = paramAccountManager;
        this.tag = paramString;
    }


    public final void setAuthInfo(String paramString) {
        if (!StringUtils.isEmpty(paramString)) {
            this.authInfo = ((AuthInfo) JsonHelper.getInstance().fromJson(paramString, new AuthInfoTypeReference(this).getType()));
            Logger.info(this.manager.tag, "saveAuthInfo success, processId=%d", new Object[]{Integer.valueOf(android.os.Process.myPid())});
            if (this.authInfo.expireTime != null) {
                this.authInfo.expireTime = new Date(new Date().getTime() + this.authInfo.getExpiresIn() * 1000L);
            }
            persist();
        }
    }

    final void persist() {
        if (this.authInfo != null) {
            String token = JsonHelper.getInstance().toJson(this.authInfo);
            Logger.debug(this.manager.tag, "saveAuthInfo");
            PrefStore.getPrefs("CommonInfoPref").putString("last_login_info_cache", token);
            CacheStore.put("last_login_info_cache", this.authInfo);
        }
    }

    public final void setLastLoginAccount(String paramString) {
        this.lastLoginAccount = paramString;
        PrefStore.getPrefs("CommonInfoPref").putString("last_login_account_cache", paramString);
        CacheStore.put("last_login_account_cache", paramString);
    }

    public final void setPayPassword(boolean hasPayPassword) {
        if (this.authInfo != null) {
            this.authInfo.setHasPayPassword(hasPayPassword);
            persist();
        }
    }

}
