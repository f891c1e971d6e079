/*
 * Lazily builds and caches one Gson instance with the lenient adapters for String, Double, Long
 * and Integer. Later calls return the same object.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private static Gson gson = null;

    public static Gson getGson() {
        if (gson == null) {
            // The primitive types are registered separately because Gson matches adapters by exact
            // type. Without that, int and double fields would skip the lenient adapters.
            GsonBuilder builder = new GsonBuilder().registerTypeAdapter(String.class, new StringAdapter()).registerTypeAdapter(Double.class, new DoubleAdapter())
                    .registerTypeAdapter(Double.TYPE, new DoubleAdapter()).registerTypeAdapter(Long.class, new LongAdapter()).registerTypeAdapter(Long.TYPE, new LongAdapter())
                    .registerTypeAdapter(Integer.class, new IntegerAdapter()).registerTypeAdapter(Integer.TYPE, new IntegerAdapter());
            gson = builder.create();
        }
        return gson;
    }
}
