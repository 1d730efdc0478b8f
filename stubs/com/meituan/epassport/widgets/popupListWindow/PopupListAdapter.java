/*
 * 替身（stand-in）：旧版登录中心 SDK 下拉列表的数据项（只留显示的文字，码和值这里不用）与把文字列表转成数据项的 transform
 */
package com.meituan.epassport.widgets.popupListWindow;

import java.util.ArrayList;
import java.util.List;

public class PopupListAdapter {

    /**
     * 每段文字一项（没有码和值）；第二个参数这里不用
     */
    public static List<ItemModel> transform(List<String> texts, boolean withCode) {
        List<ItemModel> items = new ArrayList<>();
        if (texts != null) {
            for (String text : texts) {
                items.add(new ItemModel<>(text, null, null));
            }
        }
        return items;
    }

    public static class ItemModel<T> {
        private final String text;

        public ItemModel(String text, String code, T value) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
