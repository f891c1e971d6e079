package unnamed;

/**
 * Captures the generic type T of a subclass, e.g. {@code class GameListType extends JsonTypeToken<List<GameInfo>>},
 * for Gson through getType().
 */
public class JsonTypeToken<T> extends com.google.gson.reflect.TypeToken<T> {
}
