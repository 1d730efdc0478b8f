package com.sankuai.ng.view_preload.core;

import android.content.Context;
import android.view.View;

import java.util.Map;

/**
 * 预加载 View 的工厂：getViewCounts 给出各 key 需预先创建的个数，createView 创建 key 对应的 View
 * （不认识的 key 返回 null）。实现经路由服务登记
 */
public interface ViewFactory {

    Map<String, Integer> getViewCounts();

    View createView(String key, Context context);
}
