/*
 * Lists two order-screen layout modes, each with an int code and a display label, and parses
 * either form leniently.
 */
package com.sankuai.ng.business.setting.base.net.bean;

import com.sankuai.ng.commonutils.StringUtils;

public enum OrderInterfaceMode {
    UNIVERSE(1, "通用风格"),
    METHOD_SIDE_ALWAYS_ON(2, "做法加料常驻风格");

    private int type;
    private String description;

    /**
     * Only code 2 maps to METHOD_SIDE_ALWAYS_ON; code 1 and any unknown code, such as 0 or 5, fall
     * back to UNIVERSE.
     */
    public static OrderInterfaceMode parse(int type) {
        OrderInterfaceMode mode;
        switch (type) {
            case 2:
                mode = METHOD_SIDE_ALWAYS_ON;
                break;
            case 1:
                default:
                    mode = UNIVERSE;
                    break;
        }
        return mode;
    }

    public static OrderInterfaceMode parse(String description) {
        // Matches only the exact label of METHOD_SIDE_ALWAYS_ON; null or any other text, even
        // UNIVERSE's own label, yields UNIVERSE.
        return StringUtils.isEqual((CharSequence) description, (CharSequence) METHOD_SIDE_ALWAYS_ON.getDescription()) ? METHOD_SIDE_ALWAYS_ON : UNIVERSE;
    }

    OrderInterfaceMode(int type, String description) {
        this.type = type;
        this.description = description;
    }

    public int getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }
}
