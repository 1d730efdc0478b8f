/*
 * 菜品分类的口径：基础分类（菜品档案里的分类）、展示分类（点餐菜单上展示的分类）。
 */
package com.sankuai.ng.business.goods.common.constant;

/**
 * No codes are attached; the two constants differ only by identity.
 */
public enum CategoryStyle {
    /** 基础分类 */
    BASIC,
    /** 展示分类 */
    DISPLAY
}
