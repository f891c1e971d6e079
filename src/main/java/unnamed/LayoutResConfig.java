/*
 * Holds the header, footer and item layout resource ids, copied from a LayoutResConfigBuilder when
 * its build method runs.
 */
package unnamed;

import android.support.annotation.LayoutRes;

public final class LayoutResConfig {
    @LayoutRes
    int headerResId;

    @LayoutRes
    int footerResId;

    @LayoutRes
    int itemResId;

    LayoutResConfig(LayoutResConfigBuilder builder) {
        this.headerResId = builder.headerResId;
        this.footerResId = builder.footerResId;
        this.itemResId = builder.itemResId;
    }
}
