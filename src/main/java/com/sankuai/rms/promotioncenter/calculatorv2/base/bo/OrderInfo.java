/*
 * Holds an order's goods, discount details, service fee, calculate strategy and area ids as the
 * working state of a price calculation. getRootNo2GoodsInfoListMap groups the items inside combos
 * by their root number. addDiscountDetail appends details and creates the list on first use. clone
 * gives a copy whose goods and discount lists can be changed without affecting the original.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.bo;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculateStrategy;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AbstractDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单信息
 *
 */
@EqualsAndHashCode
@Setter
@ToString
public class OrderInfo implements Cloneable {

    /**
     * 订单号
     */
    @Getter
    private String orderNo;

    /**
     * 订单原价
     */
    @Getter
    private Long totalPrice;

    /**
     * 订单实际支付金额，支付金额 = 订单原价 - 优惠总金额 <= 订单原价
     */
    @Getter
    private Long actualTotalPrice;

    /**
     * 购物车中的商品列表
     */
    @Getter
    private List<GoodsInfo> goodsInfoList;

    /**
     * 折扣明细
     */
    @Getter
    private List<AbstractDiscountDetail> discountDetails;

    /**
     * 服务费金额
     */
    @Getter
    private Long serviceFee = 0L;

    /**
     * 算价策略（四舍五入、满减门槛、侧黑名单、代金券）
     */
    @Getter
    private CalculateStrategy calculateStrategy = CalculateStrategy.getDefaultCalculateStrategy();

    /**
     * 订单所在区域（桌台区域）id
     */
    @Getter
    private List<Long> areaIdList;

    /**
     * 以套餐主商品号为 key 的套餐内商品（单品、配菜）
     */
    public Map<String, List<GoodsInfo>> getRootNo2GoodsInfoListMap() {
        // A new map is built on each call, so callers may change it freely without touching
        // goodsInfoList.
        Map<String, List<GoodsInfo>> rootNo2GoodsInfoListMap = new HashMap<>();
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            return rootNo2GoodsInfoListMap;
        }
        for (GoodsInfo goodsInfo : goodsInfoList) {
            // Non-combo goods and combo roots are skipped, so a root that has no children in the
            // list gets no entry.
            if (!goodsInfo.isCombo() || goodsInfo.isComboTotal()) {
                continue;
            }
            // Items that GoodsUtil resolves to the same root number share one list, kept in
            // goodsInfoList order.
            String rootNo = GoodsUtil.getRootGoodsNo(goodsInfo);
            List<GoodsInfo> children = rootNo2GoodsInfoListMap.get(rootNo);
            if (children == null) {
                children = new ArrayList<>();
                rootNo2GoodsInfoListMap.put(rootNo, children);
            }
            children.add(goodsInfo);
        }
        return rootNo2GoodsInfoListMap;
    }

    /**
     * 新增优惠明细
     *
     * @param discountDetail 优惠明细
     */
    public void addDiscountDetail(AbstractDiscountDetail discountDetail) {
        // A null or empty list is replaced with a new mutable list, so later calls can add to it.
        if (CollectionUtils.isEmpty(discountDetails)) {
            discountDetails = Lists.newArrayList(discountDetail);
        } else {
            discountDetails.add(discountDetail);
        }
    }

    @Override
    public OrderInfo clone() throws CloneNotSupportedException {
        // The shallow copy keeps calculateStrategy and areaIdList shared with the original. Only
        // the two lists below are rebuilt.
        OrderInfo result = (OrderInfo) super.clone();

        // 商品列表（list只能采用逐个new的方式复制）
        if (CollectionUtils.isEmpty(goodsInfoList)) {
            result.setGoodsInfoList(new ArrayList<>());
        } else {
            List<GoodsInfo> goodsInfoListClone = new ArrayList<>(goodsInfoList.size());
            for (GoodsInfo goodsInfo : goodsInfoList) {
                // Each item is cloned on its own, so a cloned child's parentGoods is a fresh copy
                // and not the root clone in this list.
                goodsInfoListClone.add(goodsInfo.clone());
            }
            result.setGoodsInfoList(goodsInfoListClone);
        }

        // 优惠明细
        if (CollectionUtils.isEmpty(discountDetails)) {
            result.setDiscountDetails(new ArrayList<>());
        } else {
            List<AbstractDiscountDetail> discountDetailClone = new ArrayList<>(discountDetails.size());
            for (AbstractDiscountDetail discountDetail : discountDetails) {
                discountDetailClone.add(discountDetail.clone());
            }
            result.setDiscountDetails(discountDetailClone);
        }

        return result;
    }
}
