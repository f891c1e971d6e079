package com.fenrelor.syb.app;

import com.facebook.imagepipeline.memory.NativeMemoryChunk;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: Fresco keeps fetched bytes in native memory (libimagepipeline), which does not load on the JVM.
 * Here each chunk is a Java array at a made-up address; addresses inside a chunk (address plus offset) find it.
 */
@Implements(value = NativeMemoryChunk.class, isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {

    private static final TreeMap<Long, byte[]> CHUNKS = new TreeMap<>();
    private static long next = 1 << 20;

    @Implementation
    protected static void __staticInitializer__() {
        // nothing native to load
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long address = next;
        next += size + 8;
        CHUNKS.put(address, new byte[size]);
        return address;
    }

    @Implementation
    protected static synchronized void nativeFree(long address) {
        CHUNKS.remove(address);
    }

    @Implementation
    protected static synchronized void nativeCopyToByteArray(long from, byte[] to, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = CHUNKS.floorEntry(from);
        System.arraycopy(chunk.getValue(), (int) (from - chunk.getKey()), to, offset, count);
    }

    @Implementation
    protected static synchronized void nativeCopyFromByteArray(long to, byte[] from, int offset, int count) {
        Map.Entry<Long, byte[]> chunk = CHUNKS.floorEntry(to);
        System.arraycopy(from, offset, chunk.getValue(), (int) (to - chunk.getKey()), count);
    }

    @Implementation
    protected static synchronized void nativeMemcpy(long to, long from, int count) {
        Map.Entry<Long, byte[]> source = CHUNKS.floorEntry(from);
        nativeCopyFromByteArray(to, source.getValue(), (int) (from - source.getKey()), count);
    }

    @Implementation
    protected static synchronized byte nativeReadByte(long from) {
        Map.Entry<Long, byte[]> chunk = CHUNKS.floorEntry(from);
        return chunk.getValue()[(int) (from - chunk.getKey())];
    }
}
