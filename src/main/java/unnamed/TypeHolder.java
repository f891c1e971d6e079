package unnamed;

/**
 * Captures the generic type T of a subclass, e.g. {@code class GameListType extends TypeHolder<List<GameInfo>>},
 * for Gson through getType().
 */
public class TypeHolder<T> extends com.google.gson.reflect.TypeToken<T> {
}
