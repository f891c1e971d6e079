/*
 * Static getters and setters over two preference stores reached through ResourceUtil.getPrefs. The
 * common info store holds an intro version code and a download hint flag. The app config store
 * holds a web type value and two coupon timestamps.
 */
package unnamed;

public final class ConfigPrefs
{
  public static boolean isFirstTimeIntroduce()
  {
    return ResourceUtil.getPrefs("CommonInfoPref").getInt("firstTimeIntroduceVersionCode", 0) == 0;
  }

  public static boolean isHuaweiNoHintEnabled()
  {
    // A missing key reads as 1, so the hint flag counts as on until it is set to off.
    return ResourceUtil.getPrefs("CommonInfoPref").getInt("huawei_market_download_no_hint", 1) == 1;
  }

  public static void setHuaweiNoHintEnabled(boolean isHuaweiNoHint)
  {
    if (isHuaweiNoHint)
      ResourceUtil.getPrefs("CommonInfoPref").put("huawei_market_download_no_hint", 1);
    else
      ResourceUtil.getPrefs("CommonInfoPref").put("huawei_market_download_no_hint", 0);
  }

  public static boolean isWebTypeEnabled()
  {
    // A missing key reads as -1, so only a stored 1 turns this off.
    return ResourceUtil.getPrefs("app_config").getInt("config_web_type", -1) != 1;
  }

  public static boolean setUserCouponTime1(long value) {
    return ResourceUtil.getPrefs("app_config").put("user_coupon_time_1", value);
  }

  public static boolean setUserCouponTime2(long value)
  {
    return ResourceUtil.getPrefs("app_config").put("user_coupon_time_2", value);
  }

  public static long getUserCouponTime1()
  {
    return ResourceUtil.getPrefs("app_config").getLong("user_coupon_time_1");
  }

  public static long getUserCouponTime2()
  {
    return ResourceUtil.getPrefs("app_config").getLong("user_coupon_time_2");
  }
}
