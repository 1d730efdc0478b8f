/*
 * 点菜弹窗中做法/加料分组标题旁的规则标签：text1 为"必选/最多选"等说明，text2 为数量范围。
 */
package com.sankuai.ng.business.shoppingcart.vo;

public class AttrLabelVo {
    private final String text1;
    private final String text2;
    private final int type;

    public AttrLabelVo(String text1, String text2) {
        // The two-argument form stores type 0.
        this(text1, text2, 0);
    }

    /**
     * All three values are final, so a label cannot change once built; a different rule needs a
     * new object.
     */
    public AttrLabelVo(String text1, String text2, int type) {
        this.text1 = text1;
        this.text2 = text2;
        this.type = type;
    }

    public String getText1() {
        return text1;
    }

    public String getText2() {
        return text2;
    }
}
