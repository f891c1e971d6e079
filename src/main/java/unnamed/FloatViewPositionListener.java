package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;
import com.google.gson.reflect.TypeToken;

/**
 * Holds its FloatView. The type argument fixes the payload as an Integer pair.
 */
public final class FloatViewPositionListener extends TypeToken<Pair<Integer, Integer>> {
    final FloatView floatView;

    public FloatViewPositionListener(FloatView floatView) {
        this.floatView= floatView;
    }
}
