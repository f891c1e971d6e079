package unnamed;

import com.facebook.common.internal.Supplier;

/**
 * supplies a cache directory (a java.io.File) to Fresco's disk cache
 */
public interface DirectorySupplier extends Supplier<Object> {
}
