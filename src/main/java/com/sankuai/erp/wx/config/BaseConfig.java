package com.sankuai.erp.wx.config;

import android.content.Context;

/**
 * 点菜宝SDK的宿主配置，经 ServiceLoader 加载，提供 Context
 */
public interface BaseConfig {
    Context getContext();
}
