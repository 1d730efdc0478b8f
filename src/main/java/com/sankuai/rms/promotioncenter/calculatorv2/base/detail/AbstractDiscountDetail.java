/*
 * Base class for one applied discount record: it holds the record's number, rank, mode, total
 * amount, per-goods breakdown and effective time windows, while subclasses supply the condition
 * and discount goods lists. getDiscountId and exportPromotionGroupKey branch on the concrete
 * subclass, and exportShareRelationCheckItem and getRelationGoodsNoList combine the two goods
 * lists for grouping and share-relation checks. Equality and hashing rest only on discountNo and
 * the runtime class. clone deep-copies the per-goods details, so a copy can be recalculated
 * without changing the original.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.detail;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.sankuai.rms.promotioncenter.calculatorv2.activities.AbstractActivity;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.ShareRelationCheckItem;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.CalculatorConfig;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.DiscountMode;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GlobalDiscountType;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.detail.AbstractCampaignDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.coupon.detail.CouponDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.member.detail.MemberPriceDiscountDetail;
import com.sankuai.rms.promotioncenter.calculatorv2.util.UUIDUtils;
import com.sankuai.rms.promotioncenter.calculatorv3.bo.CouponActivity;
import com.sankuai.rms.promotioncenter.calculatorv3.key.bo.PromotionGroupKey;
import com.sankuai.rms.promotioncenter.calculatorv3.key.exporter.IPromotionGroupKeyExporter;
import com.sankuai.rms.promotioncenter.calculatorv3.key.exporter.IShareRelationExporter;
import com.sankuai.rms.promotioncenter.calculatorv3.result.calc.CommonDiscountDetail;
import com.sankuai.sjst.rms.promotioncenter.util.CollectionUtils;
import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Description: 营销活动抽象
 */
@Getter
@Setter
public abstract class AbstractDiscountDetail implements IPromotionGroupKeyExporter, IShareRelationExporter, Cloneable {
    /**
     * 优惠单号
     */
    private String discountNo;

    /**
     * 优惠顺序
     */
    @Getter
    private Integer rank;

    /**
     * 优惠名称
     */
    private String discountName;
    /**
     * 优惠类型
     */
    private int discountMode;
    /**
     * 总优惠金额
     */
    private long discountAmount;
    /**
     * 商品优惠信息
     */
    private List<GoodsDiscountDetail> goodsDiscountAmount = new ArrayList<>();

    /**
     * 是否需要校验生效时间
     */
    private boolean needCheckTime = true;
    /**
     * 是否做过属性优惠
     */
    private boolean attrPriceDiscounted;
    /**
     * 申请时间
     */
    private long applyTime = 0L;
    /**
     * 优惠实际生效时间，["19:00-22:00"]
     */
    private List<String> actualEffectiveTime = Lists.newArrayList(new String[]{"00:00-23:59"});

    /**
     * The no-arg constructor assigns a fresh random number, so each new record is distinct under
     * equals. The other constructor keeps the number it is given, so a rebuilt record compares
     * equal to an existing record of the same class.
     */
    public AbstractDiscountDetail(){
        this.discountNo = UUIDUtils.randomUUID();
    }

    public AbstractDiscountDetail(String discountNo){
        this.discountNo = discountNo;
    }

    /**
     * @return 当前优惠促销的ID
     */
    public String getDiscountId() {
        // The order of the instanceof checks picks where the id comes from: the campaign id, the
        // coupon template id, the constant "1" for member-price details, or, for
        // CommonDiscountDetail, either the coupon template id or the activity id. Any other
        // subclass gets null.
        if (this instanceof AbstractCampaignDetail) {
            return String.valueOf(((AbstractCampaignDetail)this).getCampaignId());
        } else if (this instanceof CouponDetail) {
            return String.valueOf(((CouponDetail) this).getCouponInfo().getTemplateId());
        } else if (this instanceof MemberPriceDiscountDetail) {
            return "1";
        } else if (this instanceof CommonDiscountDetail) {
            CommonDiscountDetail commonDiscountDetail = (CommonDiscountDetail) this;
            AbstractActivity activity = commonDiscountDetail.getPromotion().getActivity();
            // A coupon activity is identified by its template id, the same source CouponDetail
            // uses above, rather than by the activity's own id.
            if (activity instanceof CouponActivity){
                return String.valueOf(((CouponActivity) activity).getTemplateId());
            } else {
                return String.valueOf(commonDiscountDetail.getPromotion().getActivity().getId());
            }
        }
        return null;
    }

    /**
     * @return  优惠展示名称
     */
    public abstract String getDisplayName();

    /**
     * @return 返回优惠所有的商品集合
     */
    public List<String> getAllDiscountGoodsNoList() {
        // Both this method and getDiscountAffectGoodsNoList default to the discount goods list. A
        // subclass whose full or affected goods set differs from that list overrides them.
        return getDiscountGoodsNoList();
    }

    /**
     * 返回优惠作用到的商品的集合
     *
     * @return 商品集合
     */
    public List<String> getDiscountAffectGoodsNoList() {
        return getDiscountGoodsNoList();
    }

    /**
     * 返回当前优惠关联的所有商品（条件商品和优惠商品）
     */
    public Set<String> getRelationGoodsNoList() {
        // The HashSet merges both lists, so a goods number that is both a condition and a discount
        // goods appears once, and a null or empty list is skipped. For example, condition [A, B]
        // and discount [B, C] give {A, B, C}.
        Set<String> goodsDetailList = new HashSet<>();
        if (CollectionUtils.isNotEmpty(getConditionGoodsNoList())) {
            goodsDetailList.addAll(getConditionGoodsNoList());
        }
        if (CollectionUtils.isNotEmpty(getDiscountGoodsNoList())) {
            goodsDetailList.addAll(getDiscountGoodsNoList());
        }
        return goodsDetailList;
    }

    /**
     * 是否新版优惠
     *
     * @return boolean
     */
    public boolean isNewVersionDetail(){
        return false;
    }

    public abstract int getSubDiscountTypeOfMode();

    /**
     * 获取全局优惠类型
     *
     * @return 全局优惠类型
     */
    public GlobalDiscountType getGlobalDiscountType() {
        // The stored int mode is converted with DiscountMode.valueOf and paired with the
        // subclass's sub-type to look up the global type. exportPromotionGroupKey relies on this
        // lookup for details that are not CommonDiscountDetail.
        return GlobalDiscountType.getByModeAndSubType(DiscountMode.valueOf(discountMode), getSubDiscountTypeOfMode());
    }

    /**
     * 获得条件商品集合
     *
     * @return 集合
     */
    public abstract List<String> getConditionGoodsNoList();

    /**
     * 获取优惠商品集合
     *
     * @return 集合
     */
    public abstract List<String> getDiscountGoodsNoList();

    /**
     * 设置条件商品详情
     */
    public abstract void setConditionGoodsDetailList(List<GoodsDetailBean> goodsDetailList);

    /**
     * 设置优惠商品详情
     */
    public abstract void setDiscountGoodsDetailList(List<GoodsDetailBean> goodsDetailList);

    /**
     * 获取优惠商品的规格属性详情
     */
    public abstract List<GoodsDetailBean>  getDiscountGoodsDetailList();

    /**
     * 获取条件商品的规格属性详情
     */
    public abstract List<GoodsDetailBean>  getConditionGoodsDetailList();

    /**
     * 获取优惠带的加菜列表
     * @return  加菜列表
     */
    public List<AdditionalFeeDetailBean> getDiscountAdditionalFeeList() {
        return null;
    }

    /**
     * 设置优惠赠送的加菜列表
     */
    public void setDiscountAdditionalFeeList(List<AdditionalFeeDetailBean> additionalFeeDetailBeanList) {
    }

    /**
     * 克隆优惠
     * @return AbstractDiscountDetail
     * @throws CloneNotSupportedException
     */
    @Override
    public AbstractDiscountDetail clone() throws CloneNotSupportedException {
        // super.clone copies fields shallowly, so both lists would still be shared with the
        // original; the steps below replace each of them. A null or empty list becomes a fresh
        // empty ArrayList, so a clone never has a null goodsDiscountAmount or actualEffectiveTime,
        // and an empty time list does not fall back to the full-day default.
        AbstractDiscountDetail clone = (AbstractDiscountDetail) super.clone();
        if (CollectionUtils.isNotEmpty(goodsDiscountAmount)) {
            List<GoodsDiscountDetail> goodsDiscountDetails = new ArrayList<>(goodsDiscountAmount.size());
            for (GoodsDiscountDetail discountDetail : goodsDiscountAmount) {
                // Each per-goods detail is cloned as well, so amounts changed on the copy leave
                // the original's entries untouched.
                goodsDiscountDetails.add(discountDetail.clone());
            }
            clone.setGoodsDiscountAmount(goodsDiscountDetails);
        } else {
            clone.setGoodsDiscountAmount(new ArrayList<GoodsDiscountDetail>());
        }
        if (CollectionUtils.isNotEmpty(actualEffectiveTime)) {
            clone.setActualEffectiveTime(Lists.newArrayList(actualEffectiveTime));
        } else {
            clone.setActualEffectiveTime(new ArrayList<String>());
        }
        return clone;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requiring the same runtime class means that two details of different subclasses are
        // unequal even when their discountNo values match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AbstractDiscountDetail that = (AbstractDiscountDetail) o;
        return Objects.equals(discountNo, that.discountNo);
    }

    @Override
    public int hashCode() {
        // The hash uses only discountNo, consistent with equals. Changing discountNo through its
        // setter while the record sits in a HashSet or is used as a map key leaves it filed under
        // the old hash.
        return Objects.hash(discountNo);
    }

    @Override
    public String toString() {
        // Only the base-class fields are printed, so subclass state shows up only if a subclass
        // overrides toString.
        return "AbstractDiscountDetail(" +
                "discountNo=" + this.getDiscountNo() +
                ", rank=" + this.getRank() +
                ", discountName=" + this.getDiscountName() +
                ", discountMode=" + this.getDiscountMode() +
                ", discountAmount=" + this.getDiscountAmount() +
                ", goodsDiscountAmount=" + this.getGoodsDiscountAmount() +
                ", needCheckTime=" + this.isNeedCheckTime() +
                ", attrPriceDiscounted=" + this.isAttrPriceDiscounted() +
                ", applyTime=" + this.getApplyTime() +
                ", actualEffectiveTime=" + this.getActualEffectiveTime() +
                ")";
    }

    @Override
    public PromotionGroupKey exportPromotionGroupKey(DiscountMode discountMode) {
        PromotionGroupKey promotionGroupKey = null;
        // For a CommonDiscountDetail, dynamic-condition support comes from its promotion's
        // preferential settings. Other details look it up in CalculatorConfig by their global
        // discount type. In both branches, the key's type and sub-type come from the stored
        // discountMode field and getSubDiscountTypeOfMode.
        if (this instanceof CommonDiscountDetail) {
            CommonDiscountDetail commonDiscountDetail = (CommonDiscountDetail) this;
            promotionGroupKey = PromotionGroupKey.builder().promotionType(DiscountMode.valueOf(this.discountMode))
                    .promotionSubType(getSubDiscountTypeOfMode())
                    .supportDynamicCondition(commonDiscountDetail.getPromotion().getPreferential().isSupportDynamicConditionGoodsList())
                    .build();
        } else {
            promotionGroupKey = PromotionGroupKey.builder().promotionType(DiscountMode.valueOf(this.discountMode))
                    .promotionSubType(getSubDiscountTypeOfMode())
                    .supportDynamicCondition(CalculatorConfig.INSTANCE.conditionGoodsIsDynamic(getGlobalDiscountType()))
                    .build();
        }
        return promotionGroupKey;
    }

    @Override
    public ShareRelationCheckItem exportShareRelationCheckItem() {
        Set<String> relationGoodsNoList = Sets.newHashSet();
        relationGoodsNoList.addAll(getConditionGoodsNoList());
        relationGoodsNoList.addAll(getDiscountGoodsNoList());
        // The item keeps the condition goods and the discount goods as two separate sets, unlike
        // getRelationGoodsNoList, which merges them into one.
        return ShareRelationCheckItem.builder()
                // 优惠的唯一标识
                .sharedRelationEntity(exportSharedRelationEntity())
                // 优惠的所有参与条件商品
                .conditionGoodsNoSet(Sets.newHashSet(getConditionGoodsNoList()))
                // 优惠的所有作用商品
                .discountGoodsNoSet(Sets.newHashSet(getDiscountGoodsNoList()))
                .build();
    }
}
