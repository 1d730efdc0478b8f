/*
 * 菜品标签的默认样式：按标签文字选定的底色上画白字的圆角标签（填充的 RoundBackgroundSpan），文字按比例缩放。
 */
package com.sankuai.ng.waiter.ordertaking.view;

public class TagStyleImpl extends RoundBackgroundSpan {

    public TagStyleImpl(int backgroundColor, int textColor, int cornerRadius, float textScale) {
        // Passing true selects the filled style of RoundBackgroundSpan; colors, radius and scale
        // are forwarded unchanged.
        super(backgroundColor, textColor, cornerRadius, textScale, true);
    }
}
