/*
 * Enumerates the text tags drawn beside dish names. Each tag fixes a bit code, an opaque ARGB
 * colour, a label, whether it has a background frame, a placeholder mark, a size ratio and two
 * styling switches. The constructor sets these values once and the getters only read them back, so
 * every use of a tag shares the same constants.
 */
package com.sankuai.ng.business.common.service.tag;

public enum TagInfo {
    /**
     * 包
     */
    PACKAGE(1, 0xFF1C9945, "包", true, "${P}", 0.85f,false,false),
    /**
     * 必
     */
    MUST(1 << 1, 0xFFC33B3D, "必", false, "${M}", 0.85f,false,false),
    /**
     * 秤
     */
    WEIGHT(1 << 2, 0xFF8D8D98, "称", false, "${W}", 0.85f,false,false),
    /**
     * 套
     */
    COMBO(1 << 3, 0xFF8D8D98, "套", false, "${C}", 0.85f,false,false),
    /**
     * 等
     */
    WAIT(1 << 4, 0xFF7D3CBD, "等", true, "${WAIT}", 0.85f,false,false),
    /**
     * 划
     */
    LINE(1 << 5, 0xFF555666, "划", true, "${L}", 0.85f,false,false),
    /**
     * 时价
     */
    CHANGE_PRICE(1 << 6, 0xFF8D8D98, "时", false, "${CP}", 0.85f,false,false),
    /**
     * 退
     */
    REFUND(1 << 7, 0xFF3A74C2, "退", true, "${REFUND}", 0.85f,false,false),
    /**
     * 不打印
     */
    NOT_PRINT_KITCHEN(1 << 8, 0xFF3A74C2, "不打单", true, "${PRINT}", 0.85f,false,false),
    /**
     * 会员
     */
    MEMBER(1 << 9, 0xFF5C4018, "会员", true, "${MEMBER}", 0.85f,false,false),
    /**
     * 可提成
     */
    COMMISSION(1 << 10, 0xFF8D8D98, "可提成", false, "${COMMISSION}", 0.85f,false,false),

    /**
     * dot
     */
    DOT(1 << 11, 0xFFFE8C00, "•", false, "${DOT}", 1f,true,true);

    /**
     * Each code is a distinct single bit from 1 to 1 << 11 (2048), so tags can be OR-ed into one
     * int; for example PACKAGE | WAIT gives 1 | 16 = 17.
     */
    private int code;
    private int color;
    private String tag;
    private boolean hasBg;
    /**
     * Each mark is a distinct ${...} placeholder, so one mark identifies exactly one tag.
     */
    private String mark;
    /**
     * Size relative to the dish name: 0.85 for every tag except DOT, which uses 1.
     */
    private float relativeSize;
    /**
     * Only DOT sets this, and DOT is also the only tag with noStrike set.
     */
    private boolean ignoreSetRelativeSize;
    private boolean noStrike;//标识是否不需要删除线 true 不需要删除线

    /**
     * 初始化标签
     * @param code 标签标识
     * @param color 标签颜色
     * @param tag 标签内容
     * @param hasBg 有边框
     * @param mark tag转化后保存的复制内容
     * @param relativeSize tag 展示时 相对于菜名的大小
     * @param ignoreSetRelativeSize true 忽略对relativeSize重新赋值
     * @param noStrike true 不需要删除线
     */
    TagInfo(int code, int color, String tag, boolean hasBg, String mark, float relativeSize,boolean ignoreSetRelativeSize,boolean noStrike) {
        this.code = code;
        this.color = color;
        this.tag = tag;
        this.hasBg = hasBg;
        this.mark = mark;
        this.relativeSize = relativeSize;
        this.ignoreSetRelativeSize = ignoreSetRelativeSize;
        this.noStrike = noStrike;
    }

    public int getCode() {
        return code;
    }

    public boolean isHasBg() {
        return hasBg;
    }

    public int getColor() {
        return color;
    }

    public String getTag() {
        return tag;
    }

    public String getMark() {
        return mark;
    }

    public float getRelativeSize() {
        return relativeSize;
    }

    public boolean isIgnoreSetRelativeSize() {
        return ignoreSetRelativeSize;
    }

    public boolean isNoStrike() {
        return noStrike;
    }
}
