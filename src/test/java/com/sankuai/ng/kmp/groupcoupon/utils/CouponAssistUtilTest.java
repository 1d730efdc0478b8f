/*
 * Checks two helpers of CouponAssistUtil: the prompt text built for a coupon that came back with
 * zero usable uses, and the rule that decides whether a revoke result counts as valid. The first
 * test reads the prompt back from the GroupCouponInfo carried inside a CouponVerifyException, then
 * changes the rule restriction on that same object. The second test compares two revoke records
 * that differ in a single argument.
 */
package com.sankuai.ng.kmp.groupcoupon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sankuai.ng.kmp.groupcoupon.bean.CouponPayNum;
import com.sankuai.ng.kmp.groupcoupon.bean.GroupCouponInfo;
import com.sankuai.ng.kmp.groupcoupon.bean.cancelcoupon.CouponPayRevoke;
import com.sankuai.ng.kmp.groupcoupon.exception.CouponVerifyException;

import java.util.Arrays;

import org.junit.Test;

/**
 * 验券得到可用张数为 0 时，结账页用异常带回的券信息提示：【团购名】+ 黑/白名单规则 + 关联菜品；
 * 撤销结果里由平台（MS_PLAT）发起的撤销不算本端撤销成功。
 */
public class CouponAssistUtilTest {

    @Test
    public void zeroUsableCouponShowsWhitelistRuleAndDishes() {
        // Sets only the deal title, the rule restriction and the goods list, which are the fields
        // the asserted text is built from.
        GroupCouponInfo info = new GroupCouponInfo();
        info.couponInfo = new GroupCouponInfo.CouponInfo();
        info.couponInfo.dealTitle = "双人套餐";
        info.dealInfo = new GroupCouponInfo.DealInfo();
        info.dealInfo.ruleRestriction = 2;
        info.couponPayNum = new CouponPayNum();
        info.couponPayNum.goodsList = Arrays.asList("宫保鸡丁", "米饭");
        // The exception carries the info object, and the prompt below reads it back through
        // getGroupCouponInfo.
        CouponVerifyException e = new CouponVerifyException(CouponVerifyException.COUPON_USE_NUM_0,
                CouponVerifyException.TITLE_COUPON_NO_COUNT, "", info);

        // The prompt is the rule description, a newline, then the goods names joined by a
        // full-width semicolon, so two names give 宫保鸡丁；米饭.
        String content = CouponAssistUtil.INSTANCE.getRuleDescription(e.getGroupCouponInfo()) + "\n"
                + CouponAssistUtil.INSTANCE.joinGoodsNames(e.getGroupCouponInfo().getCouponPayNum().getGoodsList());

        assertEquals("【双人套餐】仅适用于以下菜品\n宫保鸡丁；米饭", content);
        // Changing only the restriction from 2 to 1 switches the wording from 仅适用于 to 不适用于 on the
        // same title.
        info.dealInfo.ruleRestriction = 1;
        assertEquals("【双人套餐】不适用于以下菜品", CouponAssistUtil.INSTANCE.getRuleDescription(info));
    }

    @Test
    public void revokeByPlatformIsNotValid() {
        // The two records are identical except for one argument, POS against MS_PLAT, and only the
        // MS_PLAT one is rejected.
        CouponPayRevoke local = new CouponPayRevoke("c1", null, 2000L, 1, 3, true, 1700000000000L, "POS", null, null, "p1");
        CouponPayRevoke platform = new CouponPayRevoke("c1", null, 2000L, 1, 3, true, 1700000000000L, "MS_PLAT", null, null, "p1");
        assertTrue(CouponAssistUtil.INSTANCE.isRevokeValid(local));
        assertFalse(CouponAssistUtil.INSTANCE.isRevokeValid(platform));
        // isRevokeInvalid is false for the same local record that isRevokeValid accepts.
        assertFalse(CouponAssistUtil.INSTANCE.isRevokeInvalid(local));
    }
}
