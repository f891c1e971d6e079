package unnamed;

import android.text.TextUtils;

/**
 * Reads the Alipay result text, "resultStatus={9000};result={...};memo={...}", into its status
 * and memo. A missing part stays null.
 */
final class PayResult {
    String resultStatus;
    String memo;

    PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                this.resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("memo")) {
                this.memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * "memo={text}" with key "memo" gives "text".
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        int start = part.indexOf(prefix);
        int end = part.lastIndexOf("}");
        if (start < 0 || end < start + prefix.length()) {
            return null;
        }
        return part.substring(start + prefix.length(), end);
    }
}
