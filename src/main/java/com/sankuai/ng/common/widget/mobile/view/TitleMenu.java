/*
 * 移动端标题栏右侧菜单的菜单项定义：Item 为一项菜单的文字，点击后交给页面的 onMenuItemClicked。
 */
package com.sankuai.ng.common.widget.mobile.view;

public class TitleMenu {

    /**
     * Holds only the display text, fixed at construction; the item itself stores no click action.
     */
    public static class Item {
        private final String text;

        public Item(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
