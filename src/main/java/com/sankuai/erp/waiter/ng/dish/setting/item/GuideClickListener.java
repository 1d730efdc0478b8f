/*
 * Provides a single shared click listener, built once in the static initializer, that opens the
 * table-filter usage guide by calling TableFilterSettingItem.showFilterGuide with the clicked
 * view.
 */
package com.sankuai.erp.waiter.ng.dish.setting.item;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

// 用于查看过滤桌位使用说明
public final class GuideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Shared instance; TableFilterSettingItem.inflateInto attaches it to the guide icon.
     */
    public static final View.OnClickListener guideClickListener;

    static {
        if (PatchProxy.isSupport(new Object[0], null, quickRedirect, true, "034e716c5a7d62ffe57367c28a7e3924", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, quickRedirect, true, "034e716c5a7d62ffe57367c28a7e3924", new Class[0], Void.TYPE);
            guideClickListener = null;
        } else {
            guideClickListener = new GuideClickListener();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "ee4904564eeef7860e0ef13caf2a5b19", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "ee4904564eeef7860e0ef13caf2a5b19", new Class[]{View.class}, Void.TYPE);
            return;
        }

        // showFilterGuide finds the current top activity itself to show the guide.
        TableFilterSettingItem.showFilterGuide(v);
    }
}
