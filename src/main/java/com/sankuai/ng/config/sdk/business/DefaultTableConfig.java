/*
 * 门店的默认桌台配置
 */
package com.sankuai.ng.config.sdk.business;

/**
 * Adds no members to TableConfig. BusinessConfig3.Builder creates it to hold the lock-table
 * setting.
 */
public class DefaultTableConfig extends TableConfig {
}
