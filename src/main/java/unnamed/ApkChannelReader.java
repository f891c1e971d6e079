/*
 * Reads the channel string from the end of the given APK through ZipChannelReader; any failure
 * prints its stack trace and yields null.
 */
package unnamed;

import java.io.File;

public final class ApkChannelReader {
    public static String readChannel(File file) {
        String channel;
        try {
            channel = ZipChannelReader.readChannelFromZip(file);
        } catch (Exception e) {
            e.printStackTrace();
            channel = null;
        }
        return channel;
    }
}
