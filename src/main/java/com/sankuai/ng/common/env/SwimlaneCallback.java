/*
 * Single-method hook through which a swimlane fetch hands back its EnvConfig list.
 */
package com.sankuai.ng.common.env;

import com.sankuai.ng.common.env.bean.EnvConfig;

import java.util.List;

/**
 * 泳道列表的异步回调，失败时回调空列表
 */
public interface SwimlaneCallback {

    void onResult(List<EnvConfig> swimlanes);
}
