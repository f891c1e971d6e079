/*
 * Reads the channel string from a zip file; any exception is printed and null is returned instead
 * of thrown.
 */
package unnamed;

import java.io.File;

public final class ChannelFileReader {
    public static String readChannelSafely(File file) {
        String channelZip = null;

        try {
            channelZip = ZipChannelReader.readChannelFromZip(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channelZip;
    }
}
