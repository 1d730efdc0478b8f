/*
 * Detail for a manual percentage discount on one service-fee item, identified by goodsNo. The
 * condition-goods and discount-goods views are both derived from that single number. The getters
 * build a fresh one-item list (quantity 1 where a bean is built), and the setters keep only the
 * first entry's goods number. As a result, condition goods and discount goods always name the same
 * item.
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

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@AllArgsConstructor
@NoArgsConstructor
public class ServiceFeeCustomDetail extends AbstractCustomDetail {
    /**
     * 服务费商品编号
     */
    private String goodsNo;

    /**
     * 折扣率
     */
    private Integer discountRate;

    @Override
    public List<String> getConditionGoodsNoList() {
        // A null goodsNo yields a one-element list holding null.
        return Lists.newArrayList(this.goodsNo);
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return getDiscountGoodsDetailList();
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> conditionGoodsDetailList) {
        setDiscountGoodsDetailList(conditionGoodsDetailList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return Lists.newArrayList(this.goodsNo);
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        // A new list is built on each call, so changing the returned list does not change the
        // detail.
        return Lists.newArrayList(new GoodsDetailBean(this.goodsNo, 1));
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> discountGoodsDetailList) {
        // Null or empty input leaves goodsNo as it was, and extra entries and quantities are
        // ignored.
        if (CollectionUtils.isEmpty(discountGoodsDetailList)) {
            return;
        }
        this.goodsNo = discountGoodsDetailList.get(0).getGoodsNo();
    }

    @Override
    public ServiceFeeCustomDetail clone() throws CloneNotSupportedException {
        // The only fields added here are a String and an Integer, both immutable, so the parent's
        // clone is enough.
        return (ServiceFeeCustomDetail) super.clone();
    }

    @Override
    public String getDisplayName() {
        // Any other custom type gets an empty display name, and the rate formatting is left to
        // CampaignUtils.
        if (CustomType.SERVICE_FEE_CUSTOM.getValue() == getCustomType()) {
            return "服务费手动" + CampaignUtils.getDiscountRateDisplayString(this.discountRate) + "折";
        } else {
            return "";
        }
    }
}
