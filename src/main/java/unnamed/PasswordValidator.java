/*
 * Accepts passwords that are not blank and are 6 to 16 characters long, inclusive.
 */
package unnamed;

public final class PasswordValidator {
    public static boolean isValid(String password) {
        return (!StringUtil.isBlank(password)) && (password.length() >= 6) && (password.length() <= 16);
    }
}
