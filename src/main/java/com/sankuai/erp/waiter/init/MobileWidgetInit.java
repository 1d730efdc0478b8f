/*
 * Startup step that calls MobileWidget.init with whether the build is the standard flavor. When
 * PatchProxy reports a patch for init, only the dispatch runs and MobileWidget is not initialized
 * here.
 */
package com.sankuai.erp.waiter.init;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.common.flavor.FlavorChecker;
import com.sankuai.ng.common.init.BaseInit;
import com.sankuai.ng.common.widget.mobile.base.MobileWidget;

public class MobileWidgetInit extends BaseInit {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MobileWidgetInit";

    @Override
    public void init() {
        Object[] value = {};
        if(PatchProxy.isSupport(value, this, changeQuickRedirect, false, "3cba6cbdff6091ad3e7ae23bbb9680b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(value, this, changeQuickRedirect, false, "3cba6cbdff6091ad3e7ae23bbb9680b9");
            return;
        }
        // FlavorChecker is asked each time init runs, and its answer is passed on as a plain
        // boolean.
        MobileWidget.init(FlavorChecker.isStandardFlavor());
    }

    @Override
    public String getName() {
        return TAG;
    }
}
