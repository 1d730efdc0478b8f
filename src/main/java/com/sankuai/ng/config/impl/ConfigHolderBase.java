/*
 * 配置缓存（各模块的 Manager/Cache）的公共基类。
 */
package com.sankuai.ng.config.impl;

/**
 * Declares no members, so subclasses inherit only the shared type.
 */
public abstract class ConfigHolderBase {
}
