/*
 * Collects the three layout ids; build copies their current values, and any id left unset stays 0.
 */
package unnamed;

import android.support.annotation.LayoutRes;

public final class LayoutResConfigBuilder {
    @LayoutRes
    int headerResId;

    @LayoutRes
    int footerResId;

    @LayoutRes
    public int itemResId;

    public final LayoutResConfig build() {
        return new LayoutResConfig(this);
    }
}
