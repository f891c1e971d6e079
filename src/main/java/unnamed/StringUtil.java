package unnamed;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * String checks and formatting. Money is held in fen (1/100 yuan): formatPrice/formatAmount print
 * it in yuan and parseNumber reads yuan back into fen.
 */
public final class StringUtil {
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    private StringUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * True for a non-empty run of digits 0-9.
     */
    public static boolean isNumeric(String text) {
        if (isEmpty(text)) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean containsChinese(String text) {
        return text != null && CHINESE.matcher(text).find();
    }

    /**
     * 13812345678 -> 138****5678; shorter text is returned unchanged.
     */
    public static String maskPhone(String phone) {
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    public static String format(String pattern, Object... args) {
        return String.format(Locale.getDefault(), pattern, args);
    }

    /**
     * Fen to yuan without trailing zeros: 1250 -> "12.5", 1000 -> "10".
     */
    public static String formatPrice(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    public static String formatAmount(long fen) {
        return formatPrice(fen);
    }

    /**
     * Yuan text ("12", "12.5") to fen; 0 for empty or invalid text.
     */
    public static int parseNumber(String yuan) {
        if (isBlank(yuan)) {
            return 0;
        }
        try {
            return new BigDecimal(yuan.trim()).movePointRight(2).intValue();
        } catch (NumberFormatException e) {
            Logger.warn("StringUtil", "parseNumber invalid number %s", yuan);
            return 0;
        }
    }
}
