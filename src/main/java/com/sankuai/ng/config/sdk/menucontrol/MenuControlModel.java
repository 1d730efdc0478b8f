/*
 * 一次同步的菜单控菜配置（端上的读取方尚未读取其中的项，成员随调用方加入）。
 */
package com.sankuai.ng.config.sdk.menucontrol;

/**
 * Class with no fields or methods. Its instances carry no data.
 */
public class MenuControlModel {
}
