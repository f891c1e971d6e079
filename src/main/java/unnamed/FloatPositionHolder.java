package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Holds an Integer pair for the given float view and adds no behaviour.
 */
public final class FloatPositionHolder extends GenericTypeHolder<Pair<Integer, Integer>> {
    final FloatView floatView;

    public FloatPositionHolder(FloatView floatView) {
        this.floatView = floatView;
    }
}
