/*
 * 旧版会员优惠券列表（CouponAdapter）的选券规则：只在选券模式下点选，不可用的券选不上，已选的券再点取消（列表随之重画），监听器收到点后的状态。
 */
package com.sankuai.erp.waiter.ng.member.activity.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.sankuai.erp.waiter.ng.member.api.bean.to.CertifyCouponVO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView.Adapter and its observers run under Robolectric, so selection and redraw
 * notifications can be checked without a list on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponAdapterTest {

    /**
     * Only canuse is set. Every other field keeps its default, and the adapter's selection rule
     * reads this field alone here.
     */
    private static CertifyCouponVO coupon(boolean canuse) {
        CertifyCouponVO vo = new CertifyCouponVO();
        vo.canuse = canuse;
        return vo;
    }

    /**
     * Clicks outside select mode do nothing. In select mode, an unusable coupon is ignored and a
     * usable one toggles.
     */
    @Test
    public void clicksSelectOnlyUsableCouponsInSelectMode() {
        CertifyCouponVO usable = coupon(true);
        CertifyCouponVO unusable = coupon(false);
        // A mutable copy is handed to the adapter rather than the fixed-size list from
        // Arrays.asList.
        CouponAdapter adapter = new CouponAdapter(new ArrayList<>(Arrays.asList(usable, unusable)));
        List<String> heard = new ArrayList<>();
        // Each callback records which coupon it was and its new state. The final list therefore
        // also checks how many callbacks fired.
        adapter.setOnSelectChangedListener((c, selected) -> heard.add((c == usable ? "usable " : "unusable ") + selected));
        // Item clicks go through the forwarder exactly as the list would send them. The view
        // argument is null in every call.
        CouponItemClickForwarder click = new CouponItemClickForwarder(adapter);

        // Select mode is off by default, so this click selects nothing and fires no callback.
        click.onItemClick(null, 0, usable);
        assertTrue(adapter.getSelectedCoupons().isEmpty());

        adapter.setSelectMode(true);
        // The unusable coupon fires no callback; heard ends up with only the two usable entries.
        click.onItemClick(null, 1, unusable);
        click.onItemClick(null, 0, usable);
        assertEquals(Arrays.asList(usable), adapter.getSelectedCoupons());
        // A second click on a selected coupon deselects it. The listener then hears false.
        click.onItemClick(null, 0, usable);
        assertTrue(adapter.getSelectedCoupons().isEmpty());
        assertEquals(Arrays.asList("usable true", "usable false"), heard);
    }

    @Test
    public void deselectingACouponRedrawsItsRow() {
        CertifyCouponVO usable = coupon(true);
        CouponAdapter adapter = new CouponAdapter(new ArrayList<>(Arrays.asList(usable)));
        adapter.setSelectMode(true);
        CouponItemClickForwarder click = new CouponItemClickForwarder(adapter);
        // The coupon is selected before the observer is registered, so only the deselect's
        // notification is counted.
        click.onItemClick(null, 0, usable);
        // A one-element array, because the anonymous observer can only capture an effectively
        // final variable.
        int[] redraws = {0};
        // onChanged fires only for whole-list notifications. Item-range notifications go to other
        // callbacks, so a count of 1 means exactly one full redraw.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                redraws[0]++;
            }
        });
        click.onItemClick(null, 0, usable);
        assertEquals(1, redraws[0]);
    }
}
