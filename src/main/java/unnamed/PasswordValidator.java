package unnamed;

public final class PasswordValidator {
    public static boolean isValid(String paramString) {
        return (!StringUtil.isBlank(paramString)) && (paramString.length() >= 6) && (paramString.length() <= 16);
    }
}
