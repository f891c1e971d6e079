/*
 * Decides whether an installed package counts as a large third-party app. It must match none of
 * the listed prefixes, its APK must be at least 50 MiB, and its name must not start with
 * ResourceUtil.getPackagePrefix().
 */
package unnamed;

import android.content.pm.PackageInfo;

import java.io.File;

public final class LargeAppFilter {
    private static final String[] SYSTEM_PACKAGE_PREFIXES = new String[]{"com.google", "com.samsung", "com.miui", "com.android", "com.htc", "com.lenovo", "com.sec", "com.huawei", "com.oppo", "com.qihoo360.mobilesafe", "com.sina.weibo", "cn.com.fetion", "com.eg.android.AlipayGphone", "com.taobao", "com.youdao.note", "com.famulei.famulei", "com.tencent.qq", "com.baidu.BaiduMap", "com.smartisanos.home", "com.sdu.didi.psnger", "com.antfortune.wealth"};

    public static boolean isLargeThirdPartyApp(PackageInfo packageInfo) {
        boolean excluded = false;
        String packageName = packageInfo.packageName;
        // Matching is a plain startsWith, so a listed prefix also excludes any longer name that
        // merely begins with it.
        for (String prefix : SYSTEM_PACKAGE_PREFIXES) {
            if (packageName.startsWith(prefix)) {
                excluded = true;
                break;
            }
        }
        // at least 50 MB and not one of the listed packages
        if (!(excluded || new File(packageInfo.applicationInfo.sourceDir).length() / 1048576 < 50)) {
            return !packageInfo.packageName.startsWith(ResourceUtil.getPackagePrefix());
        } else {
            return false;
        }
    }
}
