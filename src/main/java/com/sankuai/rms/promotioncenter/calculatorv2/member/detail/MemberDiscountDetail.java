/*
 * Member discount detail that keeps one goods list for both the condition goods and the discounted
 * goods. Every condition or discount getter reads discountGoodsList, and both setters overwrite
 * it, so setting one side also changes the other. equals and hashCode extend the parent's with
 * discountValue and that list, and clone deep-copies the list through CloneUtils.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.member.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.util.CloneUtils;
import com.sankuai.rms.promotioncenter.calculatorv2.util.GoodsUtil;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.List;
import java.util.Objects;

/**
 * @description: 会员折扣优惠明细
 */
@Getter
@Setter
@ToString(callSuper = true)
@NoArgsConstructor
@AllArgsConstructor
public class MemberDiscountDetail extends AbstractMemberDetail {
    /**
     * 优惠值
     */
    private int discountValue;

    /**
     * 当前优惠作用的商品列表
     */
    private List<GoodsDetailBean> discountGoodsList;

    /**
     * Keeps equals symmetric with subclasses: another object only compares equal if its own
     * canEqual also accepts this class.
     */
    @Override
    protected boolean canEqual(Object other) {
        return other instanceof MemberDiscountDetail;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MemberDiscountDetail)) {
            return false;
        }
        MemberDiscountDetail other = (MemberDiscountDetail) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        if (getDiscountValue() != other.getDiscountValue()) {
            return false;
        }
        return Objects.equals(getDiscountGoodsList(), other.getDiscountGoodsList());
    }

    /**
     * Uses the same fields as equals, combined with the multiplier 59, so equal objects hash
     * alike; a null list adds 0.
     */
    @Override
    public int hashCode() {
        int result = (super.hashCode() + 59) * 59 + getDiscountValue();
        List<GoodsDetailBean> goodsList = getDiscountGoodsList();
        return result * 59 + (goodsList == null ? 0 : goodsList.hashCode());
    }

    @Override
    public List<String> getConditionGoodsNoList() {
        return GoodsUtil.getGoodsNo(discountGoodsList);
    }

    @Override
    public List<String> getDiscountGoodsNoList() {
        return GoodsUtil.getGoodsNo(discountGoodsList);
    }

    /**
     * super.clone copies only the list reference, so the list is replaced by a list of cloned
     * beans; changing goods on the copy then leaves this detail untouched. A null list stays null.
     */
    @Override
    public MemberDiscountDetail clone() throws CloneNotSupportedException {
        MemberDiscountDetail memberDiscountDetail = (MemberDiscountDetail) super.clone();
        memberDiscountDetail.setDiscountGoodsList(CloneUtils.cloneGoodsDetailBeanList(discountGoodsList));
        return memberDiscountDetail;
    }

    @Override
    public List<GoodsDetailBean> getConditionGoodsDetailList() {
        return discountGoodsList;
    }

    @Override
    public List<GoodsDetailBean> getDiscountGoodsDetailList() {
        return discountGoodsList;
    }

    @Override
    public void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.discountGoodsList = goodsDetailList;
    }

    @Override
    public void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList) {
        this.discountGoodsList = goodsDetailList;
    }
}
