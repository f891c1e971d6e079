package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;

/**
 * Holds its FloatView. The type argument fixes the payload as an Integer pair.
 */
public final class FloatViewPositionListener extends TypeHolder<Pair<Integer, Integer>> {
    final FloatView floatView;

    public FloatViewPositionListener(FloatView floatView) {
        this.floatView= floatView;
    }
}
