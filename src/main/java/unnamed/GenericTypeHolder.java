package unnamed;

/**
 * Captures the generic type T of a subclass, e.g. {@code class GameListType extends GenericTypeHolder<List<GameInfo>>},
 * for Gson through getType().
 */
public class GenericTypeHolder<T> extends com.google.gson.reflect.TypeToken<T> {
}
