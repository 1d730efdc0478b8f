/*
 * Groups ten public static final String constants for cart text under a final class that cannot be
 * instantiated. Because they are compile-time constants, callers compile the values into their own
 * classes, so changing one means recompiling those callers.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.model;

/**
 * 文案常量类
 */
public final class CartTextConstants {
    
    // 私有构造函数，防止实例化
    private CartTextConstants() {
    }

    public static final String placeholderText1 = "";
    
    public static final String placeholderText2 = "";
    
    public static final String placeholderText3 = "";

    public static final String placeholderText4 = "";

    public static final String placeholderText5 = "";

    public static final String placeholderText6 = "";

    public static final String placeholderText7 = "";

    public static final String placeholderText8 = "";

    public static final String placeholderText9 = "";

    public static final String placeholderText10 = "";

}
