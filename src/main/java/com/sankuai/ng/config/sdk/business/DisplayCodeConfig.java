/*
 * 菜品编码展示设置：开启时菜单上展示菜品编码。
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Public mutable flag, false until assigned, and read and written directly.
 */
public class DisplayCodeConfig {

    public boolean enabled;
}
