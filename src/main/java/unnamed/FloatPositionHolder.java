/*
 * Gson TypeToken subclass that captures the generic type Pair<Integer, Integer>, so an integer
 * pair can be deserialized; it also keeps a FloatView reference.
 */
package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;
import com.google.gson.reflect.TypeToken;

public final class FloatPositionHolder extends TypeToken<Pair<Integer, Integer>> {
    final FloatView floatView;

    public FloatPositionHolder(FloatView floatView) {
        this.floatView = floatView;
    }
}
