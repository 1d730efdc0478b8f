/*
 * Discount helpers for the cart's menus. They use the discount module and check services found
 * through ServiceLocator to choose which order-level discount action to offer, and to run the
 * goods custom-discount check before opening the custom-discount flow. They also pass a
 * custom-discount parameter to the module's remove call and format goods for logging. The two
 * supplier classes call back into formatCheckResult and CheckResult.isConfirm so that SafeCall can
 * evaluate them with fallbacks.
 */
package com.sankuai.ng.business.shoppingcart.mobile.utils;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.discount.common.bean.CheckResult;
import com.sankuai.ng.business.discount.common.bean.CustomDiscountParam;
import com.sankuai.ng.business.discount.common.bean.DiscountInfoEntity;
import com.sankuai.ng.business.discount.common.bean.DiscountShowFrom;
import com.sankuai.ng.business.discount.common.bean.OrderDiscountInfoCollection;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountCheckService;
import com.sankuai.ng.business.discount.common.interfaces.IDiscountModuleService;
import com.sankuai.ng.business.shoppingcart.mobile.option.MoreActions;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.commonutils.SafeCall;
import com.sankuai.ng.commonutils.ToastUtils;
import com.sankuai.ng.consants.enums.campain.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.util.GoodsConverter;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;

import java.util.List;

/**
 * 描述:优惠工具类2
 *
 */

public class DiscountUtils2 {

    private DiscountUtils2() {
    }

    /**
     * 获取整单优惠对应的菜单按钮
     *
     * @param order 整单数据
     * @return 菜单选项
     */
    public static MoreActionItem getOrderDiscountAction(Order order) {
        // Returns null when the module service is missing, and in that case the check service is
        // not consulted either. Cancel actions for existing custom discounts take priority over
        // offering a new discount.
        MoreActionItem item = null;
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        if (service == null) {
            return item;
        }
        //取消整单减免、取消整单自定义优惠
        OrderDiscountInfoCollection orderDiscountInfoCollection = service.getOrderDiscountInfo(order);
        // The first CUSTOM-mode entry whose sub-type is order reduce or order custom decides the
        // cancel action; entries with other modes or sub-types are skipped.
        if (orderDiscountInfoCollection != null && !CollectionUtils2.isEmpty(orderDiscountInfoCollection.getCustomDiscounts())) {
            for (DiscountInfoEntity entity : orderDiscountInfoCollection.getCustomDiscounts()) {
                //自定义优惠
                if (entity.getDiscountMode() == DiscountMode.CUSTOM) {
                    if (entity.getSubDiscountType() == CustomType.ORDER_REDUCE.getValue()) {
                        //取消整单减免
                        return MoreActions.GoodsActions.cancelReduce;
                    } else if (entity.getSubDiscountType() == CustomType.ORDER_CUSTOM.getValue()) {
                        //取消整单自定义优惠
                        return MoreActions.GoodsActions.cancelDiscount;
                    }
                }
            }
        }
        //整单减免、整单优惠检测
        IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
        // If no cancel action was found, offer the combined discount-or-exempt entry when either
        // the order-custom check or the order-reduce check confirms; otherwise the method falls
        // through to null.
        if (checkService != null) {
            CheckResult discountCheckResult;
            CheckResult reduceCheckResult;
            discountCheckResult = checkService.checkOrderCustomType(order, CustomType.ORDER_CUSTOM, null);
            reduceCheckResult = checkService.checkOrderCustomType(order, CustomType.ORDER_REDUCE, null);
            if ((discountCheckResult != null && discountCheckResult.isConfirm()) || (reduceCheckResult != null && reduceCheckResult.isConfirm())) {
                return MoreActions.OrderActions.discountOrExempt;
            }

        }

        return item;
    }

    /**
     * 校验商品自定义优惠
     *
     * @param order      当前点单
     * @param goodsList  检测的商品/购物车列表
     * @param discountFrom 自定义优惠入口
     */
    public static void checkGoodsCustomDiscount(Order order, List<IGoods> goodsList, DiscountShowFrom discountFrom) {
        // The check runs only when the service exists and goods are given; an empty or null list
        // goes straight to the order-level flow.
        IDiscountCheckService checkService = ServiceLocator.getService(IDiscountCheckService.class);
        if (checkService != null) {
            if (!CollectionUtils2.isEmpty(goodsList)) {
                List<String> goodsNames = Stream.of(goodsList).map(IGoods::getName).toList();
                // Goods are checked by name. SafeCall is given a null default message and a
                // default confirm of true, so the early return happens only when a result is not
                // confirmed and also carries a non-empty message; an unconfirmed result with empty
                // text still proceeds.
                CheckResult checkResult = checkService.checkOrderCustomType(order, CustomType.GOODS_CUSTOM, goodsNames);
                String msg = SafeCall.getOrDefault(new CheckResultMessageSupplier(checkResult), null);
                boolean confirm = SafeCall.getOrDefault(new CheckResultConfirmSupplier(checkResult), true);
                if (!confirm && !TextUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                    return;
                }
            }
        }
        IDiscountModuleService discountModuleService = ServiceLocator.getService(IDiscountModuleService.class);
        if (discountModuleService == null) {
            Logger2.e("优惠模块不存在");
            return;
        }
        // Empty or null goods select ORDER_CUSTOM, otherwise GOODS_CUSTOM; the converted goods,
        // entry point and order travel in the built parameter.
        discountModuleService.applyCustomDiscount(new CustomDiscountParam.Builder()
                .setCustomType(CollectionUtils2.isEmpty(goodsList) ? CustomType.ORDER_CUSTOM : CustomType.GOODS_CUSTOM)
                .setFrom(discountFrom)
                .setGoods(GoodsConverter.convert(goodsList))
                .setOrder(order)
                .build());
    }


    /**
     * Turns the result's data into text by string concatenation; result must be non-null. It is
     * reached through CheckResultMessageSupplier inside SafeCall.
     */
    static String formatCheckResult(CheckResult result) {
        return result.getData() + "";
    }

    /**
     * 自定义优惠/批量减免
     *
     * @param order        点单
     * @param customType   自定义优惠类型
     * @param goodsList    商品列表
     * @param discountFrom 优惠入口
     */
    public static void applyCustomDiscount(Order order, CustomType customType, List<IGoods> goodsList, DiscountShowFrom discountFrom) {
        // Logs and returns without doing anything when the module is absent.
        IDiscountModuleService service = ServiceLocator.getService(IDiscountModuleService.class);
        if (service == null) {
            Logger2.e("优惠模块不存在");
            return;
        }
        // The parameter is marked non-batch and built with the given type, order, entry point and
        // converted goods, then passed to removeCustomDiscount.
        CustomDiscountParam.Builder builder = new CustomDiscountParam.Builder();
        builder.setBatchGoods(false)
                .setCustomType(customType)
                .setOrder(order)
                .setFrom(discountFrom)
                .setGoods(GoodsConverter.convert(goodsList));
        service.removeCustomDiscount(builder.build());
    }

    /**
     * 构造打印的菜品列表
     */
    public static String buildGoodsListText(List<OrderGoods> goodsList) {
        // A null or empty list gives an empty string with no header.
        if (CollectionUtils3.isEmpty(goodsList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        builder.append("菜品列表:");
        // Writes one line per non-null item: name, number, "x", then weight for weighed goods or
        // count otherwise, then status; e.g. name Rice, number 3, count 2, status 1 gives "Rice
        // 3x2 status=1".
        for (OrderGoods it : goodsList) {
            if (it != null) {
                builder.append(it.name).append(" ").append(it.getNo()).append("x")
                        .append(it.isWeight ? it.weight : it.count)
                        .append(" status=").append(it.status)
                        .append("\n");
            }
        }
        return builder.toString();
    }
}
