package com.sankuai.ng.business.common.monitor;

import com.sankuai.ng.business.common.monitor.bean.base.CommonBusinessInfo;

import java.util.List;

/**
 * 事件信息过滤器。
 * <p>
 * 支持对多个事件信息进行合并、删除等操作。
 */
public interface BusinessInfoFilter {
    /**
     * 过滤事件信息。
     *
     * @param input  事件信息
     * @param output 需要上报的事件信息，只有放入其中的事件会被上报
     */
    void filter(List<CommonBusinessInfo> input, List<CommonBusinessInfo> output);
}
