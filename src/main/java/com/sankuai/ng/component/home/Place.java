/*
 * 首页入口所在的区域，按区域取首页入口（没有调用方用到具体的区域）
 */
package com.sankuai.ng.component.home;

/**
 * Declares no constants, so a Place variable can only hold null.
 */
public enum Place {
}
