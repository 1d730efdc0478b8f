/*
 * Connects item clicks from OdcOrderListAdapter to ToOdcFragment.openOrderDetail, which ignores a
 * null item or a detached fragment. It holds the fragment it was built with, so each fragment uses
 * its own instance.
 */
package com.sankuai.ng.waiter.ordertaking;

import com.sankuai.ng.waiter.ordertaking.adapter.OdcOrderListAdapter;
import com.sankuai.erp.waiter.ng.odc.bean.OdcOrderItem;

/**
 * <p>
 * 订单列表item点击监听器转发 toOdc
 * <p>
 *
 */
class ToOdcItemClickListener implements OdcOrderListAdapter.OdcItemClickListener {

    private final ToOdcFragment fragment;

    public ToOdcItemClickListener(ToOdcFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(OdcOrderItem odcOrderItem) {
        fragment.openOrderDetail(odcOrderItem);
    }

}
