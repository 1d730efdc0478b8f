/*
 * 替身（stand-in）：桌台预加载开关。原开关由远端开关服务下发，本项目没有该服务，开关为关，
 * 桌台页每次都从本地服务取桌台。
 */
package com.sankuai.ng.utils;

public final class PreloadSwitch {

    private PreloadSwitch() {
    }

    public static boolean isOn() {
        return false;
    }
}
