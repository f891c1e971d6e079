package unnamed;

/**
 * Captures the generic type T of a subclass, e.g. {@code class GameListType extends TypeToken<List<GameInfo>>},
 * for Gson through getType().
 */
public class TypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
