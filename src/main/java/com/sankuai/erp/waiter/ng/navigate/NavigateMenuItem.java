/*
 * Plain data holder for one home-screen menu entry: an identifying key, an icon resource id, a
 * display name and a message-dot flag that NavigateMainMenuList reads when binding rows.
 */
package com.sankuai.erp.waiter.ng.navigate;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 主页功能菜单item
 *
 */

public class NavigateMenuItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String key;
    private int iconResId;
    private String name;
    /**
     * This is the only mutable field; the other fields are fixed at construction.
     */
    private boolean messageDot;// 消息提醒

    public NavigateMenuItem(String key, int iconResId, String name, boolean messageDot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, in the patch argument array.
        if (PatchProxy.isSupport(new Object[]{key, new Integer(iconResId), name, new Byte(messageDot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc0e2449544c16dd0b1c411c37fcd3b7", 4611686018427387904L, new Class[]{String.class, int.class, String.class, boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{key, new Integer(iconResId), name, new Byte(messageDot ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "bc0e2449544c16dd0b1c411c37fcd3b7", new Class[]{String.class, int.class, String.class, boolean.class}, Void.TYPE);
            return;
        }

        this.key = key;
        this.iconResId = iconResId;
        this.name = name;
        this.messageDot = messageDot;
    }

    public String getKey() {
        return key;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getName() {
        return name;
    }

    public boolean hasMessageDot() {
        return messageDot;
    }

    /**
     * Changing the flag does not refresh the list; the dot changes only when the row is bound
     * again.
     */
    public void setMessageDot(boolean messageDot) {
        this.messageDot = messageDot;
    }

}
