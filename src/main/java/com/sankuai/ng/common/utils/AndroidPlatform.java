/*
 * 运行平台：Android。启动时（PlatformInit）交给 PlatformHelper；树中暂无读取平台的代码，故没有成员。
 */
package com.sankuai.ng.common.utils;

/**
 * Has no fields or methods, so every instance is interchangeable.
 */
public class AndroidPlatform {
}
