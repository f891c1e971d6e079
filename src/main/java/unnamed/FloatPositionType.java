package unnamed;

import android.util.Pair;

import com.fenrelor.syb.client.h5g.FloatView;
import com.google.gson.reflect.TypeToken;

/**
 * Type token of an Integer pair (the float view position), holding its FloatView.
 */
public final class FloatPositionType extends TypeToken<Pair<Integer, Integer>> {
    final FloatView floatView;

    public FloatPositionType(FloatView floatView) {
        this.floatView= floatView;
    }
}
