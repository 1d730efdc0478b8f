/*
 * Runs the pre-payment campaign check against a fast-food order placed in the shared
 * DealDataContext and records which listener callbacks fire. The order goes into that singleton
 * before run() and is cleared after each test, so it cannot leak into other tests. A single
 * onCampaignResult(true), with no cancel or error, is the expected outcome.
 */
package com.sankuai.ng.checkout.Interactor;

import static org.junit.Assert.assertEquals;

import com.sankuai.ng.business.discount.common.bean.CheckCampaignTimeoutParam;
import com.sankuai.ng.common.network.exception.ApiException;
import com.sankuai.ng.deal.data.sdk.DealDataContext;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.sjst.rms.ls.order.common.OrderBusinessTypeEnum;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 支付前的优惠失效检查：快餐单（或调用方要求跳过）不查，直接放行支付。
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPayCampaignInteractorTest {

    @After
    public void clearOrder() {
        DealDataContext.getInstance().updateOrder(null);
    }

    @Test
    public void aSnackOrderPassesWithoutTheCampaignCheck() {
        DealDataContext.getInstance().updateOrder(new Order(OrderBusinessTypeEnum.FAST_FOOD));
        // Each callback appends a label, so the final list shows both which callbacks ran and how
        // often.
        final List<String> results = new ArrayList<>();
        new CheckPayCampaignInteractor(new CheckCampaignTimeoutParam.Builder(), false,
                new CheckPayCampaignInteractor.CheckPayCampaignListener() {
                    @Override
                    public void onCampaignCancelled() {
                        results.add("cancelled");
                    }

                    @Override
                    public void onCampaignError(ApiException e) {
                        results.add("error");
                    }

                    @Override
                    public void onCampaignResult(boolean needCheckAgain) {
                        results.add("result " + needCheckAgain);
                    }
                }).run();
        // The list is read right after run() with no waiting, so the result must be delivered
        // before run() returns.
        assertEquals("[result true]", results.toString());
    }
}
