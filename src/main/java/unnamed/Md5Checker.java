package unnamed;

import java.io.File;

/**
 * MD5 checks of downloaded files (game APKs, the app upgrade, the hot-fix patch) against the md5
 * the server sent, and the MD5 of a text. The digests come from CryptoUtil.
 */
public final class Md5Checker {

    private Md5Checker() {
    }

    /**
     * True when the file's MD5 equals md5, letter case ignored. A missing file, an unreadable
     * file or an empty md5 gives false.
     */
    public static boolean verify(String md5, File file) {
        if (StringUtil.isEmpty(md5) || file == null || !file.isFile()) {
            return false;
        }
        String fileMd5 = CryptoUtil.md5File(file);
        return fileMd5 != null && fileMd5.equalsIgnoreCase(md5.trim());
    }

    public static boolean checkMd5(String md5, File file) {
        return verify(md5, file);
    }

    public static boolean check(String md5, File file) {
        return verify(md5, file);
    }

    /**
     * Lower-case hex MD5 of the text's bytes; null for a null text.
     */
    public static String md5(String text) {
        return CryptoUtil.md5(text);
    }
}
