package unnamed;

/**
 * Captures the generic type T of a subclass, e.g. {@code class GameListType extends bao<List<GameInfo>>},
 * for Gson through getType().
 */
public class bao<T> extends com.google.gson.reflect.TypeToken<T> {
}
