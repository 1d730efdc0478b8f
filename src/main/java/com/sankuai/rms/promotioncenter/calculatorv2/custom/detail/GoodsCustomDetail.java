/*
 * Models a goods-level custom discount as one main goods number plus optional side goods numbers.
 * The condition side and the discount side use the same combined list. The getters rebuild that
 * list, or beans wrapping it, on each call. The detail-list setters split a bean list back into
 * main and side numbers, so a get followed by a set keeps the same order.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.detail;

import com.google.common.collect.Lists;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CampaignUtils;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.ArrayList;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class GoodsCustomDetail extends AbstractCustomDetail {

    private String goodsNo;
    private Integer discountRate; // 商品配置折扣率
    private List<String> sideGoodsNoList; // 加菜商品


    @Override
    public List<String> getConditionGoodsNoList() {
        return getPreferenceGoodsNoList();
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return getPreferenceGoodsNoList();
    }

    /**
     * The main goods comes first, then the side goods in their order. For example, goodsNo "A"
     * with sides ["B","C"] gives ["A","B","C"], and a null or empty side list gives just ["A"].
     */
    private List<String> getPreferenceGoodsNoList() {
        List<String> goodsList = Lists.newArrayList(goodsNo);
        if (CollectionUtils.isNotEmpty(sideGoodsNoList)) {
            goodsList.addAll(sideGoodsNoList);
        }

        return goodsList;
    }

    @Override
    public GoodsCustomDetail clone() throws CloneNotSupportedException {
        GoodsCustomDetail customDetail = (GoodsCustomDetail) super.clone();
        // super.clone leaves both objects sharing one side list. A null or empty list becomes a
        // new empty list and any other list is copied, so edits to the clone's list stay out of
        // this one.
        if (CollectionUtils.isEmpty(sideGoodsNoList)) {
            customDetail.setSideGoodsNoList(new ArrayList<>());
        } else {
            customDetail.setSideGoodsNoList(Lists.newArrayList(sideGoodsNoList));
        }

        return customDetail;
    }

    @Override
    public String getDisplayName() {
        if (CustomType.GOODS_PRESENT.getValue() == this.getCustomType()) {
            return CustomType.GOODS_PRESENT.getTitle();
        }

        if (CustomType.GOODS_CUSTOM.getValue() == this.getCustomType()) {
            return "菜品自定义" + CampaignUtils.getDiscountRateDisplayString(discountRate) + "折";
        }

        // Any custom type other than the two above gets an empty name.
        return "";
    }

    /**
     * 商品自定义优惠按整份商品参与，明细只记商品号
     */
    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        List<GoodsDetailBean> goodsDetailList = new ArrayList<>();
        for (String preferenceGoodsNo : getPreferenceGoodsNoList()) {
            // The beans are built fresh on every call, so changes made to them are not kept unless
            // passed back through a setter.
            goodsDetailList.add(new GoodsDetailBean(preferenceGoodsNo, 0));
        }
        return goodsDetailList;
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return getConditionGoodsDetailList();
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Condition and discount share one store, so setting either one updates both.
        setDiscountGoodsDetailList(goodsDetailList);
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // A null or empty list is ignored and leaves goodsNo and sideGoodsNoList unchanged.
        if (CollectionUtils.isEmpty(goodsDetailList)) {
            return;
        }
        // The first bean becomes the main goods and the rest, in order, become the side goods.
        // Beans A, B, C give goodsNo A and sides [B, C], and a single bean gives an empty side
        // list.
        this.goodsNo = goodsDetailList.get(0).getGoodsNo();
        List<String> sideGoodsNos = new ArrayList<>();
        for (int i = 1; i < goodsDetailList.size(); i++) {
            sideGoodsNos.add(goodsDetailList.get(i).getGoodsNo());
        }
        this.sideGoodsNoList = sideGoodsNos;
    }
}
