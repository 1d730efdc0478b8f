package com.sankuai.ng.checkout.mobile.pay.group.mvp.contract;

import com.sankuai.ng.checkout.mobile.contract.OrderContract;
import com.sankuai.ng.kmp.groupcoupon.bean.AdviceBean;

import java.util.List;

/**
 * 团购活动契约类
 */
public interface GroupCouponContract {

    /**
     * 团购活动View层
     */
    interface CouponView extends OrderContract.OrderView<CouponPresenter> {

        /**
         * 更新优惠券列表
         *
         * @param data   券数据列表
         * @param inited 活动是否应该初始化 true 初始化 false 不需要
         */
        void updateCouponList(List<AdviceBean> data, boolean inited);

    }

    interface CouponPresenter extends OrderContract.OrderPresenter<CouponView> {

        /**
         * 拉取优惠券列表
         */
        void loadCoupons();
    }
}
