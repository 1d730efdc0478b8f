/*
 * Base for the dish popups that chooses the popup's animation, position, background and width from
 * FlavorChecker.isPadFlavor(). Pad builds show a centred dialog sized by the dp_500 dimension.
 * Other builds slide up from the bottom edge over a dimmed backdrop. The class adds no state;
 * subclasses supply the content and inherit these two decisions. Each method first lets PatchProxy
 * divert the call through patchRedirect.
 */
package com.sankuai.erp.waiter.ng.dish.menu.view;

import android.os.Bundle;
import android.view.Gravity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.base.service.utils.UiUtils;
import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.erp.waiter.app.PopupWindowFragment;
import com.sankuai.erp.waiter.ng.flavor.FlavorChecker;

/**
 * ====================================================
 * 类名称：BaseMenuPopupWindowFragment
 * <p>
 * 组件名：PopupWindow
 * <p>
 * 说 明：菜品相关弹窗基类
 * <p>
 * ====================================================
 */
public abstract class BaseMenuPopupWindowFragment extends PopupWindowFragment {
    /**
     * Shared by every method here; BaseOpsPopupWindowFragment declares its own opsPatchRedirect,
     * so the two classes are redirected separately.
     */
    public static ChangeQuickRedirect patchRedirect;

    public BaseMenuPopupWindowFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "0afe562ded47c3f46d73a15177768551", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "0afe562ded47c3f46d73a15177768551", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only forwards to super.onCreate; when PatchProxy diverts the call, super.onCreate is not
        // reached from here.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, patchRedirect, false, "80b5abc91f66372e88f4cc95bebc2ea1", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, patchRedirect, false, "80b5abc91f66372e88f4cc95bebc2ea1", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void applyWindowStyle() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7991df0c1290372ee4624d0ff798010c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7991df0c1290372ee4624d0ff798010c", new Class[0], Void.TYPE);
        } else if (FlavorChecker.isPadFlavor()) {
            setAnimationStyle(android.R.style.Animation_Dialog)
                    .setGravity(Gravity.CENTER)
                    .setBackgroundColor(getResources().getColor(R.color.nw_WindowBackgroundColor));
        } else {
            //底部弹出
            setAnimationStyle(android.R.style.Animation_InputMethod)
                    .setGravity(Gravity.BOTTOM)
                    .setBackgroundColor(getResources().getColor(R.color.nw_new_WindowBackgroundColor)).setDimAmount(.8f);
        }
    }

    @Override
    public int getPopupWidth() {
        // accessDispatch returns an Object, so the diverted width is cast back to Integer and
        // unboxed.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4d544217c5fa8a68cfca330167551c67", 4611686018427387904L, new Class[0], Integer.TYPE)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4d544217c5fa8a68cfca330167551c67", new Class[0], Integer.TYPE);
        } else if (FlavorChecker.isPadFlavor()) {
            return UiUtils.getDimenPixelOffset(R.dimen.dp_500);
        }
        return super.getPopupWidth();
    }
}
