/*
 * 键盘输入处理器：把自定义键盘的按键写进输入框——在光标处插入、向前删除、清空、整体设值。
 */
package com.sankuai.ng.common.posui.widgets.keyboard;

public interface InputProcessor {

    /**
     * Takes a String; only setText accepts any CharSequence, such as styled text.
     */
    void insert(String str);

    void deleteBackward();

    void clearText();

    void setText(CharSequence text);
}
