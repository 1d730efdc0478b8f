/*
 * Pad host screen for order confirmation, reached through the router path /order/confirm with
 * DinnerUriInterceptor applied. It sets its layout, and initView places a new OrderConfirmFragment
 * into view_center; that fragment creates its own presenter and drives the whole UI.
 */
package com.sankuai.ng.business.shoppingcart.pad.confirm;

import com.sankuai.erp.rms.waiter.pad.R;
import com.sankuai.ng.business.common.mobile.BaseMobileMvpActivity;
import com.sankuai.ng.business.common.router.intercps.DinnerUriInterceptor;
import com.sankuai.ng.business.shoppingcart.mobile.cart.pad.OrderConfirmContract;
import com.sankuai.waimai.router.annotation.RouterPage;

/**
 * 平板端确认下单界面
 */
@RouterPage(path = "/order/confirm", interceptors = DinnerUriInterceptor.class)
public class OrderConfirmActivity extends BaseMobileMvpActivity<OrderConfirmContract.OrderConfirmPresenter> {

    @Override
    public int getLayoutId() {
        return R.layout.shopping_pad_order_confirm_activity;
    }

    @Override
    public void initView() {
        OrderConfirmFragment f = OrderConfirmFragment.newInstance();
        // commitNow runs the replace synchronously, so the fragment is attached before initView
        // returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.view_center, f).commitNow();
    }

    @Override
    public OrderConfirmContract.OrderConfirmPresenter createPresenter() {
        return null;
    }

}
