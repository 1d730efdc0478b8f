/*
 * Holds process-wide state shared by the Windows keyboard dialogs: weak references to each
 * registered dialog, and the last position a dialog was dragged to. The weak references let
 * dialogs be collected without being unregistered. The position starts unset, is set once from the
 * screen height, and is then overwritten by every drag.
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

import com.sankuai.ng.common.log.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeyboardRefManager {
    private List<WeakReference<KeyboardDialog>> dialogRefs = new ArrayList<>();
    private int lastX = 0;
    /**
     * Integer.MAX_VALUE means no y has been set yet; despite its name, the field holds the
     * window's y rather than a bound.
     */
    private int maxY = Integer.MAX_VALUE;

    private KeyboardRefManager() {
    }

    public static KeyboardRefManager getInstance() {
        return KeyboardRefManager.InstanceHolder.INSTANCE;
    }

    public void dismissOthers(KeyboardDialog dialog){
        dismissAllExcept(dialog);
    }

    public void register(KeyboardDialog dialog) {
        if (dialog != null) {
            dialogRefs.add(new WeakReference<KeyboardDialog>(dialog));
        }
    }

    /**
     * 关闭除当前键盘以外的所有键盘
     */
    private void dismissAllExcept(KeyboardDialog dialog) {
        // The walk stops at the first null entry; collected entries are removed and skipped.
        // After a null entry, later dialogs are not checked on that call, and the count is not
        // logged.
        Iterator<WeakReference<KeyboardDialog>> iterator = dialogRefs.iterator();
        while (iterator.hasNext()) {
            WeakReference<KeyboardDialog> ref = iterator.next();
            if (ref == null) {
                return;
            }
            KeyboardDialog keyboard = ref.get();

            if (keyboard == null) {
                iterator.remove();
                continue;
            }
            if (dialog != keyboard && keyboard.isShowing()) {
                try {
                    keyboard.dismiss();
                } catch (Exception ex){
                    LogUtils.logException("KeyboardRefManager", ex);
                }
            }
        }
        LogUtils.info("KeyboardRefManager", "当前键盘实例的数量是:" + dialogRefs.size());
    }



    public int getLastX() {
        return lastX;
    }

    /**
     * Only the first call uses its argument, storing half of it as y; for example, 1080 gives 540.
     * After that, or after setPosition, the stored y is returned and the argument is ignored.
     */
    public int initMaxY(int maxY) {
        if (this.maxY == Integer.MAX_VALUE) {
            this.maxY = maxY / 2;
        }
        return this.maxY;
    }

    public void setPosition(int x, int y) {
        this.lastX = x;
        this.maxY = y;
    }

    /**
     * The holder class delays creating the instance until getInstance is first called, and JVM
     * class initialisation makes that creation happen only once.
     */
    private static class InstanceHolder {
        static final KeyboardRefManager INSTANCE = new KeyboardRefManager();
    }
}
