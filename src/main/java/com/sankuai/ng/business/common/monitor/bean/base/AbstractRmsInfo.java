/*
 * 一条 rms 监控记录的共同形态：toMap 给出上报的字段表，checkAvailable 判断记录能否上报。
 */
package com.sankuai.ng.business.common.monitor.bean.base;

import java.util.Map;

/**
 * Both methods are abstract, so each concrete record must supply its own payload and its own
 * availability rule.
 */
public abstract class AbstractRmsInfo {

    public abstract Map<String, Object> toMap();

    public abstract boolean checkAvailable();
}
