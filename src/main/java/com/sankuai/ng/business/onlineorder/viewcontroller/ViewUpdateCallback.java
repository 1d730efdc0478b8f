/*
 * Receives the items, title and subtitle gathered by ViewUpdateBuilder.update in a single call.
 */
package com.sankuai.ng.business.onlineorder.viewcontroller;

import com.sankuai.ng.business.onlineorder.vo.OrderItemVO2;

import java.util.List;

/**
 * ViewUpdateBuilder对应的callback
 */
public interface ViewUpdateCallback {

    void onUpdate(List<OrderItemVO2> items, String title, String subTitle);
}
