/*
 * Lists the supported paper sizes, each with a numeric id and a Paper. Roll sizes use their width
 * as the id; sizes with a height use ids 101 to 106.
 */
package com.sankuai.erp.core.bean;

/**
 * 打印机的纸宽的枚举
 */
public enum PaperWidth {
    WIDTH_58MM(58, new Paper(58)),
    WIDTH_80MM(80, new Paper(80)),
    WIDTH_76MM(76, new Paper(76)),
    /**
     * The id differs from the width here: id 101 stands for a Paper of 40 by 30.
     */
    WIDTH_40MM(101, new Paper(40, 30)),
    WIDTH_50MM(102, new Paper(50, 30)),
    WIDTH_50_40MM(103, new Paper(50, 40)),
    TSPL_WIDTH_80MM(104, new Paper(80, 50)),
    TSPL_WIDTH_60MM_40MM(105, new Paper(60, 40)),
    TSPL_WIDTH_40MM_60MM(106, new Paper(40, 60)),;
    PaperWidth(int value, Paper paper) {
        this.value = value;
        this.paper = paper;
    }

    public int getValue() {
        return value;
    }

    public Paper getPaper() {
        return paper;
    }

    public static PaperWidth fromValue(int value, JobType jobType) {
        for (PaperWidth width : PaperWidth.values()) {
            if (width.getValue() == value) {
                return width;
            }
        }
        // An unknown id falls back by job type: ESC_XML gets the 58 roll, and every other type,
        // including null, gets the 40 by 30 size.
        return jobType == JobType.ESC_XML ? WIDTH_58MM : WIDTH_40MM;
    }

    private int value;
    private Paper paper;
}
