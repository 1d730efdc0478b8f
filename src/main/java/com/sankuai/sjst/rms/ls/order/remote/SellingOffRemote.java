/*
 * Translates order dishes into stock items and asks the goods sale plan service to deduct or
 * return their quantities. Both reduce overloads and restore share
 * convertOrderGoodsToSellingGoodsInfo, which drops temporary dishes, uses weight for weighed
 * dishes and multiplies combo children by the combo count. The three differ only in which of order
 * id and meal time they set on the request, and in the error code. An RmsException from the
 * conversion or the service is logged and rethrown with an order-specific code and the same
 * message.
 */
package com.sankuai.sjst.rms.ls.order.remote;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.exception.RmsException;
import com.sankuai.sjst.rms.ls.common.msg.constants.ExceptionCode;
import com.sankuai.sjst.rms.ls.goods.content.OrderGoodsTypeEnum;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfo;
import com.sankuai.sjst.rms.ls.goods.pojo.OrderGoodsInfoReq;
import com.sankuai.sjst.rms.ls.goods.service.IGoodsSalePlanCheckService;
import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

/**
 * 估清
 */
@Slf4j
@Singleton
@Log
public class SellingOffRemote {
    /**
     * Field-injected service that performs the actual deduction and return; it is null until
     * injection runs.
     */
    @Inject
    IGoodsSalePlanCheckService goodsSellingOffService;

    /**
     * constructor
     */
    @Inject
    public SellingOffRemote() {
    }

    /**
     * 扣减库存
     */
    public boolean reduce(List<OrderGoods> orderGoodsList) {
        // The try also covers the conversion, so an RmsException from either step is remapped,
        // while other exceptions pass through unchanged.
        try {
            // 库存估清校验
            List<OrderGoodsInfo> goodsInfoList = convertOrderGoodsToSellingGoodsInfo(orderGoodsList);

            OrderGoodsInfoReq orderGoodsInfoReq = new OrderGoodsInfoReq();
            orderGoodsInfoReq.setOrderGoodsInfoList(goodsInfoList);

            // Returns the service's boolean as is; this request carries goods only, with no order
            // id or meal time.
            return goodsSellingOffService.goodsQuantityReduce(orderGoodsInfoReq);
        } catch (RmsException e) {
            log.info("沽清校验失败：{}", e.getMessage(), e);
            // Only the message survives into the new exception; the cause is logged, not chained.
            throw new RmsException(ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode(), e.getMessage());
        }
    }

    /**
     * 按订单扣减库存
     */
    public boolean reduce(String orderId, Long mealTime, List<OrderGoods> orderGoodsList) {
        // Same flow as the goods-only overload, but the request also identifies the order and meal
        // time.
        try {
            // 库存估清校验
            List<OrderGoodsInfo> goodsInfoList = convertOrderGoodsToSellingGoodsInfo(orderGoodsList);

            OrderGoodsInfoReq orderGoodsInfoReq = new OrderGoodsInfoReq();
            orderGoodsInfoReq.setOrderId(orderId);
            orderGoodsInfoReq.setMealTime(mealTime);
            orderGoodsInfoReq.setOrderGoodsInfoList(goodsInfoList);

            return goodsSellingOffService.goodsQuantityReduce(orderGoodsInfoReq);
        } catch (RmsException e) {
            log.info("沽清扣减失败：{}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.ORDER_SELLING_OFF_REDUCE_ERROR.getCode(), e.getMessage());
        }
    }

    /**
     * 归还菜品
     */
    public boolean restore(String orderId, List<OrderGoods> orderGoodsList) {
        try {
            List<OrderGoodsInfo> goodsInfoList = convertOrderGoodsToSellingGoodsInfo(orderGoodsList);

            OrderGoodsInfoReq orderGoodsInfoReq = new OrderGoodsInfoReq();
            orderGoodsInfoReq.setOrderId(orderId);
            orderGoodsInfoReq.setOrderGoodsInfoList(goodsInfoList);

            // Meal time is not set for a return, and failures map to the restore error code
            // instead of the reduce one.
            return goodsSellingOffService.goodsQuantityRestore(orderGoodsInfoReq);
        } catch (RmsException e) {
            log.info("沽清归还失败：{}", e.getMessage(), e);
            throw new RmsException(ExceptionCode.ORDER_SELLING_OFF_RESTORE_ERROR.getCode(), e.getMessage());
        }
    }

    /**
     * 转换为库存菜品
     */
    private List<OrderGoodsInfo> convertOrderGoodsToSellingGoodsInfo(List<OrderGoods> orderGoodsList) {
        // An empty input gives an empty list, which is still sent to the service.
        List<OrderGoodsInfo> goodsInfoList = Lists.newArrayList();

        // 倒序遍历
        for (int i = orderGoodsList.size()-1; i >= 0; i--) {
            OrderGoods orderGoods = orderGoodsList.get(i);

            // Temporary dishes never reach the stock service.
            if (orderGoods.isTemp) {
                // 临时菜剔除
                continue;
            }

            OrderGoodsInfo goodsInfo = new OrderGoodsInfo();
            goodsInfo.setName(orderGoods.getName());
            goodsInfo.setSkuId(orderGoods.getSkuId());
            goodsInfo.setSpuId(orderGoods.getSpuId());
            goodsInfo.setType(getGoodsType(orderGoods));

            // 计重菜使用重量
            goodsInfo.setCount(orderGoods.isWeight ? orderGoods.getWeight() : orderGoods.getCount());

            // 套餐子项按套餐数量计算扣减总值
            if (orderGoods.isCombo && !ObjectsUtil.safeEquals(orderGoods.getParentNo(), orderGoods.getNo())) {
                goodsInfo.setCount(orderGoods.getSpuCount() * goodsInfo.getCount());
            }
            goodsInfoList.add(goodsInfo);
        }

        return goodsInfoList;
    }

    /**
     * 获取菜品类型
     *
     * @param orderGoods 订单菜品
     * @return OrderGoodsTypeEnum
     */
    private OrderGoodsTypeEnum getGoodsType(OrderGoods orderGoods) {
        // Only the COMBO goods type maps to COMBO_GOODS; every other type is reported as a single
        // dish.
        OrderGoodsTypeEnum goodsType = OrderGoodsTypeEnum.SINGLE_GOODS;

        if (orderGoods.getType() == GoodsTypeEnum.COMBO.getType()) {
            goodsType = OrderGoodsTypeEnum.COMBO_GOODS;
        }

        return goodsType;
    }
}
