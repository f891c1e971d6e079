/*
 * Static table from server error-code names to their integer values, filled once when the class is
 * first loaded.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class ErrorCodes {
    /**
     * The map is public and mutable, so any code can add or overwrite entries after the static
     * block has run.
     */
    public static final Map<String, Integer> errorCodeMap = new HashMap<>();

    static {
        //通用码
        errorCodeMap.put("SUCCESS", 0);
        //礼券相关
        errorCodeMap.put("ILLEGA_COUPON_GRANT", -2001);
        //兑换相关
        errorCodeMap.put("SOLD_OUT_ERROR", -2101);
    }
}
