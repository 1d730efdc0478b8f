/*
 * Stand-in for the POS UI kit's title-menu tracker, which reports the menu's clicks to the
 * statistics SDK under a page id and cid. The tree has neither; this stand-in records nothing.
 */
package com.sankuai.ng.common.posui.widgets;

public final class MenuTracker {

    private MenuTracker() {
    }

    public static void track(CommonTitleMenu menu, String pageId, String cid) {
    }
}
