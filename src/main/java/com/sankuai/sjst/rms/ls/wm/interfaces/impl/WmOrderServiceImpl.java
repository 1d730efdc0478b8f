/*
 * Supplies KDS with takeout orders accepted in the last 24 hours by asking the cloud through
 * WmRemote.
 */
package com.sankuai.sjst.rms.ls.wm.interfaces.impl;

import com.sankuai.sjst.rms.kds.facade.order.dto.OrderDTO;
import com.sankuai.sjst.rms.ls.wm.interfaces.IWmOrderSerivce;
import com.sankuai.sjst.rms.ls.wm.remote.WmRemote;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 给 KDS 的外卖单：最近接单的外卖单（云端按接单时间段查询）
 */
@Singleton
public class WmOrderServiceImpl implements IWmOrderSerivce {

    /**
     * KDS 补单看最近 24 小时内接单的外卖单
     */
    private static final long RECENT_PERIOD = 24 * 60 * 60 * 1000L;

    @Inject
    WmRemote wmRemote;

    @Inject
    public WmOrderServiceImpl() {
    }

    @Override
    public List<OrderDTO> queryRecentKdsOrders(long shopId) {
        // The window passed is 24 × 60 × 60 × 1000 = 86,400,000 ms.
        return wmRemote.recentKdsOrders(RECENT_PERIOD);
    }
}
