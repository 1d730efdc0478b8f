/*
 * Tests a candidate print ConfigTO against one ConfigTO captured at construction by delegating to
 * a static method on DishTempActivity, and returns its boolean unchanged. No activity instance is
 * held, only the config.
 */
package com.sankuai.erp.waiter.ng.dish.menu;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigTO;

public final class ConfigSelectedPredicate implements CollectionUtils2.Matcher2 {

    public static ChangeQuickRedirect patchRedirect;
    private final ConfigTO config;

    public ConfigSelectedPredicate(ConfigTO config) {
        this.config = config;
    }

    @Override
    public boolean compare(Object candidate) {
        // PatchProxy may redirect the test, in which case its boxed Boolean result is unboxed and
        // returned in place of the local comparison.
        if (PatchProxy.isSupport(new Object[]{candidate}, this, patchRedirect, false, "5e94d04c27a4fb8c124b5ead2f6a7207",
                4611686018427387904L, new Class[]{Object.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{candidate}, this, patchRedirect, false,
                    "5e94d04c27a4fb8c124b5ead2f6a7207", new Class[]{Object.class}, boolean.class);
        }
        // Argument order matters to the static method: the stored config goes first and the
        // candidate second.
        return DishTempActivity._lambda$getSelectedIndex$647$DishTempActivity(config, (ConfigTO) candidate);
    }
}
