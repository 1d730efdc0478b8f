/*
 * Resolves a font style code into one of eight combinations of bold, double width and double
 * height. fromFont normalises the input by uppercasing it and sorting its letters before looking
 * it up in a static map keyed by each constant's code, so the order of letters in the caller's
 * string does not matter.
 */
package com.sankuai.erp.core.bean;

import com.sankuai.erp.core.utils.PrinterTextUtils;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public enum FontDeformation {
    DEFAULT("D"),// 字体默认
    EMPHASIZED("B"),// 字体粗体
    DWDH("HW"),// 字体倍宽倍高
    DWDH_EMPHASIZED("BHW"),// 字体倍宽倍高粗体
    DH("H"),// 字体倍高
    DH_EMPHASIZED("BH"),// 字体倍高粗体
    DW("W"),// 字体倍宽
    DW_EMPHASIZED("BW"),// 字体倍宽粗体
    ;
    private static final Map<String, FontDeformation> FONT_MAP;
    private String font;

    static {
        FONT_MAP = new ConcurrentHashMap<>();
        FontDeformation[] values = FontDeformation.values();
        for (FontDeformation type : values) {
            // The lookup only hits if each key is already in sorted uppercase order; every code
            // here is, for example BHW and BW.
            FONT_MAP.put(type.font, type);
        }
    }

    FontDeformation(String font) {
        this.font = font;
    }

    /**
     * 根据font类型,解析出字体的类型
     *
     * @param font 字体显示类型
     * @return 相应的type
     */
    public static FontDeformation fromFont(String font) {
        if (PrinterTextUtils.isEmpty(font)) {
            return DEFAULT;
        } else {
            //noinspection StringToUpperCaseOrToLowerCaseWithoutLocale
            char[] chars = font.toUpperCase().toCharArray();
            // Sorting makes "wb" become "BW" and "hwb" become "BHW", so both reach the same
            // constants as their sorted forms.
            Arrays.sort(chars);
            String fontCode = new String(chars);
            if (FONT_MAP.containsKey(fontCode)) {
                return FONT_MAP.get(fontCode);
            } else {
                // Unknown letters and repeated letters both land here; for example "BB" sorts to
                // "BB", which is not a key, so it gives DEFAULT.
                return DEFAULT;
            }
        }
    }

    public String getFont() {
        return this.font;
    }
}
