/*
 * Models an order-level custom discount whose affected goods are one list of goods detail beans,
 * used as both the condition goods and the discount goods. The getters return that list itself and
 * the setters store the passed list without copying, so callers share it with this object.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.custom.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.custom.CustomType;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CampaignUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.util.List;

@Getter
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class OrderCustomDetail extends AbstractCustomDetail {

    private Integer discountRate; // 订单配置折扣率
    private List<GoodsDetailBean> mainGoodsList; // 被优惠菜品

    @Override
    public List<String> getConditionGoodsNoList() {
        // The goods numbers are derived from mainGoodsList through GoodsUtil on each call, so they
        // follow later changes to that list.
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return GoodsUtil.getGoodsNo(mainGoodsList);
    }

    @Override
    public OrderCustomDetail clone() throws CloneNotSupportedException {
        OrderCustomDetail customOrderDetail = (OrderCustomDetail) super.clone();
        // super.clone copies only the reference, so the clone's list is replaced with the one
        // CloneUtils returns for mainGoodsList.
        customOrderDetail.setMainGoodsList(CloneUtils.cloneGoodsDetailBeanList(mainGoodsList));
        return customOrderDetail;
    }

    @Override
    public String getDisplayName() {
        if (CustomType.ORDER_FREE.getValue() == this.getCustomType()) {
            return CustomType.ORDER_FREE.getTitle();
        }

        if (CustomType.ORDER_CUSTOM.getValue() == this.getCustomType()) {
            return "订单自定义" + CampaignUtils.getDiscountRateDisplayString(discountRate) + "折";
        }

        // Custom types other than ORDER_FREE and ORDER_CUSTOM get an empty name.
        return "";
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return mainGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        // Both setters write the same field, so whichever runs last sets the goods for condition
        // and discount alike.
        this.mainGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.mainGoodsList = goodsDetailList;
    }
}
