/*
 * Reads a UTF-8 channel string appended to the end of a file. Reading back from the end, the file
 * must hold the ZipMagic bytes, then a 2-byte little-endian length, then that many channel bytes.
 * The file is closed on both success and failure, and errors propagate to the caller.
 */
package unnamed;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ZipChannelReader {

    public static String readChannelFromZip(File file) throws Exception {
        RandomAccessFile randomAccessFile = null;
        String channel;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            // A file shorter than the trailer makes seek or readFully throw, and that error
            // propagates after close.
            long length = randomAccessFile.length();
            byte[] magicBytes = new byte[ZipMagic.zipMagic.length];
            long magicOffset = length - ZipMagic.zipMagic.length;
            randomAccessFile.seek(magicOffset);
            randomAccessFile.readFully(magicBytes);
            if (!hasZipMagic(magicBytes)) {
                throw new Exception("zip v1 magic not found");
            }
            // 渠道信息长度（小端 short）位于魔数之前
            long sizeOffset = magicOffset - 2L;
            randomAccessFile.seek(sizeOffset);
            byte[] sizeBytes = new byte[2];
            randomAccessFile.readFully(sizeBytes);
            // The length is a signed short, so values above 32767 read as negative and are
            // rejected below.
            short size = ByteBuffer.wrap(sizeBytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
            if (size <= 0) {
                throw new Exception("zip channel info not found");
            }
            // Example: magicOffset 996 gives sizeOffset 994, and a size of 30 reads bytes 964 to
            // 993.
            randomAccessFile.seek(sizeOffset - size);
            byte[] channelBytes = new byte[size];
            randomAccessFile.readFully(channelBytes);
            channel = new String(channelBytes, "UTF-8");
        } catch (Throwable e) {
            if (randomAccessFile != null) {
                randomAccessFile.close();
            }
            throw e;
        }
        randomAccessFile.close();
        return channel;
    }

    private static boolean hasZipMagic(byte[] bytes) {
        boolean matches = false;
        // A length mismatch or any differing byte gives false.
        if (bytes.length == ZipMagic.zipMagic.length) {
            for (int i = 0; i < ZipMagic.zipMagic.length; i++) {
                if (bytes[i] != ZipMagic.zipMagic[i]) {
                    return matches;
                }
            }
            matches = true;
        }
        return matches;
    }
}
