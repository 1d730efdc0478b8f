/*
 * Connects item clicks from OdcedOrderListAdapter to OdcedFragment by calling its package-private
 * openOrderDetail with the clicked item. It keeps the fragment it was built with, so each fragment
 * needs its own instance.
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.ng.waiter.ordertaking.adapter.OdcedOrderListAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

/**
 * <p>
 * 订单列表item点击监听器转发
 * <p>
 *
 */
class OdcedItemClickListener implements OdcedOrderListAdapter.OdcItemClickListener {

    private final OdcedFragment fragment;

    public OdcedItemClickListener(OdcedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OdcOrderItem odcOrderItem) {
        fragment.openOrderDetail(odcOrderItem);
    }

}
