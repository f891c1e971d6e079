/*
 * Startup application whose Tinker base class loads through the named loader, then delegates to
 * App.
 */
package com.fenrelor.syb.app;

import com.tencent.tinker.loader.app.TinkerApplication;

public class SimpleTinkerInApplication extends TinkerApplication
{
    public SimpleTinkerInApplication()
    {
        // Tinker flags, delegate class name, loader class name and verify flag, in that order.
        super(7, "com.fenrelor.syb.app.App",
                "com.tencent.tinker.loader.TinkerLoader", true);
    }
}
