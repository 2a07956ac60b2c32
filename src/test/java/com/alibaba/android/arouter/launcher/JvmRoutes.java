package com.alibaba.android.arouter.launcher;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;

/**
 * On the JVM ARouter.init cannot scan dex files for the generated route tables, so its own
 * interceptor service and the app's routes are registered here by hand, then its after-init step
 * runs again to pick up the interceptor service.
 */
public final class JvmRoutes {
    private JvmRoutes() {
    }

    public static void register(IRouteGroup... groups) {
        ARouter.getInstance().addRouteGroup(new ARouter$$Group$$arouter());
        for (IRouteGroup group : groups) {
            ARouter.getInstance().addRouteGroup(group);
        }
        _ARouter.afterInit();
    }
}
