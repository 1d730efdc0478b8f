/*
 * 通用工具在 Android 上的适配。启动时（BaseConfigInit）交给 UtilsInitializer；树中暂无读取它的代码，故没有成员。
 */
package com.sankuai.ng.common.utils;

public class AndroidUtilsAdapter {
}
