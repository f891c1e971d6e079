/*
 * Static file helpers that read a file or an asset into text, append text to a file, test for a
 * regular file, delete files or whole trees, and derive a temporary APK path. I/O failures are
 * logged or swallowed and reported through null or false returns rather than thrown. Deletion
 * renames each entry to a timestamp name inside its own folder before deleting it.
 */
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class FileUtils2 {
    /**
     * Returns null when the path is not a regular file or reading fails. Otherwise it returns the
     * lines, decoded with the given charset name and joined with "\r\n".
     */
    public static StringBuilder readFile(String filePath, String charsetName) {
        StringBuilder stringBuilder = null;
        File file = new File(filePath);
        StringBuilder contentBuilder = new StringBuilder("");
        if (file.isFile()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), charsetName));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    // A separator is added only once some text is present, so leading empty lines
                    // vanish: a file holding an empty line and then "abc" gives "abc".
                    if (!contentBuilder.toString().equals("")) {
                        contentBuilder.append("\r\n");
                    }
                    contentBuilder.append(line);
                }
                bufferedReader.close();
                stringBuilder = contentBuilder;
            } catch (IOException e) {
                Logger.error("FileUtils", e);
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        Logger.error("FileUtils", e);
                    }
                }
            }
        }
        return stringBuilder;
    }

    /**
     * Appends content, creating parent directories first. It returns false for blank content or a
     * failed write.
     */
    public static boolean writeFile(String filePath, String content) {
        if (StringUtil.isBlank(content)) {
            return false;
        }
        BufferedWriter bufferedWriter = null;
        try {
            String substring;
            if (StringUtil.isBlank(filePath)) {
                substring = filePath;
            } else {
                // The parent folder is the text before the last separator, so "a/b/c.txt" gives
                // "a/b". A bare "c.txt" gives "", and no folders are made.
                int lastIndexOf = filePath.lastIndexOf(File.separator);
                substring = lastIndexOf == -1 ? "" : filePath.substring(0, lastIndexOf);
            }
            if (!StringUtil.isBlank(substring)) {
                File file = new File(substring);
                if (!file.exists() || !file.isDirectory()) {
                    file.mkdirs();
                }
            }
            // The file is opened in append mode, so repeated calls add to the end of the file
            // rather than replacing it.
            bufferedWriter = new BufferedWriter(new FileWriter(filePath, true));
            bufferedWriter.write(content);
            bufferedWriter.flush();
            bufferedWriter.close();
        } catch (IOException e) {
            // write errors are logged and the result is false
            Logger.error("FileUtils", e);
            return false;
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    Logger.error("FileUtils", e);
                }
            }
        }
        return true;
    }

    public static boolean isRegularFile(String path) {
        boolean isFile = false;
        try {
            // A null or empty path gives false, and so does any exception thrown by the checks.
            if (!StringUtil.isEmpty(path)) {
                File file = new File(path);
                if (file.exists() && file.isFile()) {
                    isFile = true;
                }
            }
        } catch (Exception e) {
        }
        return isFile;
    }

    public static boolean deleteFile(String path) {
        // An empty path counts as success without touching the disk.
        return StringUtil.isEmpty(path) ? true : deleteRecursively(new File(path));
    }

    /**
     * Deletes children before their folder. The children's results are ignored, so the return
     * value reflects only the top entry. A missing entry returns true.
     */
    private static boolean deleteRecursively(File file) {
        boolean deleteByRename = true;
        if (file.exists()) {
            if (file.isFile()) {
                deleteByRename = deleteByRename(file);
            } else if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                if (listFiles == null || listFiles.length == 0) {
                    deleteByRename = deleteByRename(file);
                } else {
                    int length = listFiles.length;
                    int i = 0;
                    while (i < length) {
                        deleteRecursively(listFiles[i]);
                        i++;
                    }
                    deleteByRename = deleteByRename(file);
                }
            }
        }
        return deleteByRename;
    }

    /**
     * The new name is the parent path, a separator and the current milliseconds. The rename result
     * is not checked; the method returns whether the renamed path was deleted.
     */
    private static boolean deleteByRename(File file) {
        if (file == null) {
            return false;
        }
        File renamedFile = new File(file.getParent() + File.separator + System.currentTimeMillis());
        file.renameTo(renamedFile);
        return renamedFile.delete();
    }

    /**
     * Replaces the last four characters with "_temp.apk", so "/sdcard/game.apk" gives
     * "/sdcard/game_temp.apk". A path shorter than four characters throws.
     */
    public static String getTempApkPath(String path) {
        return new StringBuilder(path.substring(0, path.length() - 4)).append("_temp").append(".apk").toString();
    }

    /**
     * Returns the asset's text with no line breaks between lines, or null if opening or reading
     * fails. Lines are decoded with the platform default charset.
     */
    public static String readAssetText(Context context, String fileName) {
        String text = null;
        InputStream open = null;
        try {
            open = context.getAssets().open(fileName);
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(open));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            do {
                line = bufferedReader.readLine();
                // lines that start with // are skipped
                if (line != null && !line.matches("^\\s*\\/\\/.*")) {
                    stringBuilder.append(line);
                }
            } while (line != null);
            bufferedReader.close();
            open.close();
            text = stringBuilder.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException e) {
                }
            }
        }
        return text;
    }
}
