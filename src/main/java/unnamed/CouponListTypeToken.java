package unnamed;

import com.fenrelor.syb.model.CouponActInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Its getType() gives List<CouponActInfo>, the type the game coupon list is cached with under
 * "gDCoup".
 */
public final class CouponListTypeToken extends TypeToken<List<CouponActInfo>> {
    final Object owner;

    public CouponListTypeToken(Object owner) {
        this.owner = owner;
    }
}
