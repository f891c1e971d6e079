package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * the js modules of one bridge, keyed by module name
 */
public final class JsModuleMap {

    public final Map<String, JsModule> modules = new HashMap<>();
}
