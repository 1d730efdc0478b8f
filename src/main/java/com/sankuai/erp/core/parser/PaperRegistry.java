/*
 * Fixed set of Paper instances, plus a lookup from PaperWidth values to them that the static
 * initializer fills once. paperForWidth returns the matching paper or falls back to the 58mm
 * paper, so it never returns null.
 */
package com.sankuai.erp.core.parser;

import com.sankuai.erp.core.bean.Paper;
import com.sankuai.erp.core.bean.PaperWidth;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaperRegistry {

    /**
     * Keyed by PaperWidth.getValue(); if two constants shared a value, the later put would replace
     * the earlier one.
     */
    private static final Map<Integer, Paper> paperByWidth = new ConcurrentHashMap<>();

    public static final Paper paper58mm = new Paper(58);

    public static final Paper paper80mm = new Paper(80);

    /**
     * Papers built with two arguments carry a height as well as a width.
     */
    public static final Paper paper40x30mm = new Paper(40, 30);

    public static final Paper paper50x30mm = new Paper(50, 30);

    public static final Paper paper50x40mm = new Paper(50, 40);
    public static final Paper paper60x40mm = new Paper(60, 40);

    public static final Paper paper80x40mm = new Paper(80, 40);

    static {
        paperByWidth.put(PaperWidth.WIDTH_58MM.getValue(), paper58mm);
        paperByWidth.put(PaperWidth.WIDTH_80MM.getValue(), paper80mm);
        paperByWidth.put(PaperWidth.WIDTH_40MM.getValue(), paper40x30mm);
        paperByWidth.put(PaperWidth.WIDTH_50MM.getValue(), paper50x30mm);
        paperByWidth.put(PaperWidth.WIDTH_50_40MM.getValue(), paper50x40mm);
        paperByWidth.put(PaperWidth.TSPL_WIDTH_60MM_40MM.getValue(), paper60x40mm);
        paperByWidth.put(PaperWidth.TSPL_WIDTH_80MM.getValue(), paper80x40mm);
    }

    public static Paper paperForWidth(int width) {
        Paper p = paperByWidth.get(width);
        // An unknown width, such as one never put in the map, silently gets the 58mm paper.
        return p == null ? paper58mm : p;
    }
}
