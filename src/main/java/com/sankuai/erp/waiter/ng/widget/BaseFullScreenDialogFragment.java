/*
 * Base for dialog fragments that span the screen on phones and appear as a fixed-width centred box
 * on pads. FlavorChecker.isPadFlavor picks both the width reported through getDialogWidth and the
 * window gravity set in onViewCreated. Subclasses supply only getDialogTag, which showDialog
 * passes to show.
 */
package com.sankuai.erp.waiter.ng.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.base.WaiterBaseDialogFragment;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;

public abstract class BaseFullScreenDialogFragment extends WaiterBaseDialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public BaseFullScreenDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "551a6cfda8fa5a598f56acd1291f94ea", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "551a6cfda8fa5a598f56acd1291f94ea", new Class[0], Void.TYPE);
        }
    }

    @Override
    public int getDialogWidth() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0bd955eac30f68f4887ffe6e382a1f1", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0bd955eac30f68f4887ffe6e382a1f1", new Class[0], Integer.TYPE);
        }
        // On the pad flavor, the width is the pixel offset of R.dimen.dp_400; otherwise, it is the
        // full display width, for example 1080 px on a 1080-pixel-wide screen.
        return FlavorChecker.isPadFlavor() ? UiUtils.getDimenPixelOffset(R.dimen.dp_400) : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "67ea5c21112a31944ce46ff296dc1ad5", 4611686018427387904L, new Class[]{View.class, Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "67ea5c21112a31944ce46ff296dc1ad5", new Class[]{View.class, Bundle.class}, Void.TYPE);
            return;
        }
        // The superclass runs first so that its setup is in place before the window gravity is
        // changed.
        super.onViewCreated(view, savedInstanceState);
        try {
            // getDialog returns null when the fragment is not shown as a dialog, and the window
            // may also be missing, so gravity is set only when both exist.
            if (getDialog() != null && getDialog().getWindow() != null) {
                if (FlavorChecker.isPadFlavor()) {
                    getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
                } else {
                    getDialog().getWindow().getAttributes().gravity = Gravity.BOTTOM;
                }
            }
        } catch (Exception e) {
            // Any failure is logged, and the window keeps whatever gravity it already had.
            LoganLogger.logException(e);
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        if (PatchProxy.isSupport(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "f15afc80862464280844d91211a1acdc", 4611686018427387904L, new Class[]{FragmentManager.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{fragmentManager}, this, changeQuickRedirect, false, "f15afc80862464280844d91211a1acdc", new Class[]{FragmentManager.class}, Void.TYPE);
        } else {
            // show commits a transaction that adds this fragment under the subclass's tag; it does
            // not check whether another fragment already uses that tag.
            show(fragmentManager, getDialogTag());
        }
    }


    /**
     * The tag under which the fragment is registered in the FragmentManager, so it can later be
     * found by tag.
     */
    public abstract String getDialogTag();
}
