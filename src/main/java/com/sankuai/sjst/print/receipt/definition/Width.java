/*
 * Describes each supported paper width: its paper width number, the AttrEnum attribute name
 * holding per-width values, and a character count per line. It also records whether the size is
 * TSPL and, for TSPL sizes only, a millimetre width and height. The three lookups scan values() in
 * declaration order and return the first match or null. values(boolean) and getCharCountMap filter
 * the sizes by the tspl flag.
 */
package com.sankuai.sjst.print.receipt.definition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 纸宽
 *
 */
public enum Width {
    /**
     * Non-TSPL sizes pass null millimetre sizes, so getMmWidth and getMmHeight return null for
     * them, and unboxing that result to int would throw.
     */
    width58(58, AttrEnum.WIDTH_58.getName(), 32, false, null, null),
    width76(76, AttrEnum.WIDTH_76.getName(), 42, false, null, null),
    width80(80, AttrEnum.WIDTH_80.getName(), 48, false, null, null),

    /**
     * Character counts repeat among TSPL sizes (24 for 101, 104 and 105; 30 for 102 and 103),
     * which decides what fromCharCount returns.
     */
    width101(101, AttrEnum.WIDTH_101.getName(), 24, true, 40, 30),
    width102(102, AttrEnum.WIDTH_102.getName(), 30, true, 50, 30),
    width103(103, AttrEnum.WIDTH_103.getName(), 30, true, 50, 40),
    width104(104, AttrEnum.WIDTH_104.getName(), 24, true, 40, 50),
    width105(105, AttrEnum.WIDTH_105.getName(), 24, true, 40, 60),
    width106(106, AttrEnum.WIDTH_106.getName(), 18, true, 30, 50);

    private final int paperWidth;
    private final String attrName;
    /**
     * 字符数
     */
    private final int charCount;
    private final boolean tspl;

    private final Integer mmWidth;

    private final Integer mmHeight;

    Width(int paperWidth, String attrName, int charCount, boolean tspl, Integer mmWidth, Integer mmHeight){
        this.paperWidth = paperWidth;
        this.attrName = attrName;
        this.charCount = charCount;
        this.tspl = tspl;
        this.mmWidth = mmWidth;
        this.mmHeight = mmHeight;
    }

    public String getAttrName(){
        return attrName;
    }

    public int getPaperWidth(){
        return paperWidth;
    }

    public int getCharCount(){
        return charCount;
    }

    public boolean isTspl() {
        return tspl;
    }

    public Integer getMmWidth() {
        return mmWidth;
    }

    public Integer getMmHeight() {
        return mmHeight;
    }

    public static Width fromAttrName(String attrName){
        for (Width width : values()){
            if (width.getAttrName().equals(attrName)){
                return width;
            }
        }
        return null;
    }

    public static Width fromPaperWidth(int paperWidth){
        for (Width width : values()){
            if (width.getPaperWidth() == paperWidth){
                return width;
            }
        }
        return null;
    }

    /**
     * Returns the first declared match, so fromCharCount(24) gives width101 and fromCharCount(30)
     * gives width102; an unlisted count such as 40 gives null.
     */
    public static Width fromCharCount(int charCount){
        for (Width width : values()){
            if (width.getCharCount() == charCount){
                return width;
            }
        }
        return null;
    }

    public static List<Width> values(boolean tspl) {
        List<Width> list = new ArrayList<>();
        for (Width width : Width.values()) {
            if (width.isTspl() == tspl) {
                list.add(width);
            }
        }
        return list;
    }

    /**
     * Keys are attribute names, so with tspl false the map is width58 to 32, width76 to 42 and
     * width80 to 48; being a HashMap, it keeps no order.
     */
    public static Map<String, Integer> getCharCountMap(boolean tspl) {
        Map<String, Integer> map = new HashMap<>();
        for (Width width : Width.values(tspl)) {
            map.put(width.getAttrName(), width.getCharCount());
        }
        return map;
    }
}
