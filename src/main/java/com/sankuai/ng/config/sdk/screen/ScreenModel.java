/*
 * 一次同步的副屏配置（端上的读取方尚未读取其中的项，成员随调用方加入）。
 */
package com.sankuai.ng.config.sdk.screen;

/**
 * Class with no fields or methods. Its instances carry no data.
 */
public class ScreenModel {
}
