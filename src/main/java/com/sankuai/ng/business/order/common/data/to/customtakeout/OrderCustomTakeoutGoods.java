/*
 * Presents a takeout order line item as an IGoods by extending Goods and forwarding most fields to
 * the wrapped OrderWaiMaiGoods. Along the way it turns the record's integer flags into booleans
 * and enum values and back. The constructor wraps the record's new attributes once, and that list
 * backs the cook methods and the attribute price. Side goods, boxes and combo children are held
 * only in this object and are filled by their setters. transferAttrs2Children should run after
 * those lists are set, because it pushes this item's UUID, combo flag and discount title down into
 * each child and then recurses. Many interface members return fixed constants or have empty
 * setters.
 */
package com.sankuai.ng.business.order.common.data.to.customtakeout;

import com.annimon.stream.p;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoods;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttr;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttrValue;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.consants.enums.campain.DiscountType;
import com.sankuai.ng.deal.data.sdk.bean.goods.Goods;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsModifyState;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.sjst.rms.ls.goods.content.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 功能：外卖商品
 * <p>
 */
public class OrderCustomTakeoutGoods extends Goods {

   /**
    * This is the backing record. Nearly every getter reads it live and most setters write into it,
    * so changes are visible to anyone else holding the same record.
    */
   private OrderWaiMaiGoods mGoodsInfo;

   private String discountTitle;

   private DiscountType discountType;

   /**
    * Holds the wrappers over the record's new attributes. getCookMethods and getAttrPrice read
    * this list, so replacing it through setAttrs changes both, while getAttrActualPrice keeps
    * reading the record.
    */
   private List<IGoodsAttr> mAttrs;

   /**
    * These child lists exist only here, not in the record. They stay null until their setters run,
    * and transferAttrs2Children walks all three of them.
    */
   private List<IGoods> mSideGoods;

   private List<IGoods> mBoxes;

   private List<IGoods>  mComboGoodsList;

   public OrderCustomTakeoutGoods(OrderWaiMaiGoods goods) {
       this.mGoodsInfo = goods;
       // An empty or missing attribute list leaves mAttrs null, so getAttrs can return null until
       // setAttrs is called.
       if (!CollectionUtils2.isEmpty(goods.getNewAttrs())) {
           mAttrs = new ArrayList<>();
           for (OrderWaiMaiGoodsAttr attr : goods.getNewAttrs()) {
               CustomTakeoutGoodsAttr customTakeoutGoodsAttr = new CustomTakeoutGoodsAttr(attr);
               mAttrs.add(customTakeoutGoodsAttr);
           }
       }
   }

    @Override
    public void setWeight(boolean isWeight) {
       // Weighed items are stored as type 2 and others as 1. This is the same field that setType
       // and getType use, so this call overrides any type set earlier.
       mGoodsInfo.setType(isWeight ? 2 : 1);
    }

    @Override
    public String getUUID() {
       return mGoodsInfo.getItemNo();
    }

    @Override
    public void setTemp(boolean isTemp) {
       // The temp flag is stored as 1 for true and 2 for false.
       mGoodsInfo.setTemp(isTemp ? 1 : 2);
    }

    @Override
    public void setCreator(int creator) {
       mGoodsInfo.setCreator(creator);
    }

    @Override
    public long getSpuId() {
       return mGoodsInfo.getSpuId();
    }

    @Override
    public void setCount(int count) {
        // The int is turned into decimal text and parsed back as a Double, so 3 is stored as 3.0.
        mGoodsInfo.setCount(Double.valueOf(String.valueOf(count)));
    }

    @Override
    public double getWeight() {
        return mGoodsInfo.getWeight();
    }

    @Override
    public void setModifyTime(long modifyTime) {
       mGoodsInfo.setModifyTime(modifyTime);
    }

    @Override
    public int getCount() {
       // A null count reads as 0, and a fractional count is truncated by intValue; for example,
       // 2.5 gives 2.
       return mGoodsInfo.getCount() == null ? 0 : mGoodsInfo.getCount().intValue();
    }

    @Override
    public String getName() {
       return mGoodsInfo.getName();
    }

    @Override
    public void setBatchNo(String batchNo) {
        mGoodsInfo.setBatchNo(batchNo);
    }

    @Override
    public String getBatchNo() {
        return null;
    }

    @Override
    public String getUnit() {
       return mGoodsInfo.getUnit();
    }

    @Override
    public long getPrice() {
       return mGoodsInfo.getPrice();
    }

    @Override
    public long getDefaultPrice() {
       // The default price is the record's total price, the same value getTotalPrice returns.
       return mGoodsInfo.getTotalPrice();
    }

    @Override
    public long getActualPrice() {
       return mGoodsInfo.getActualPrice();
    }

    @Override
    public List<Long> getSelectAttrIds() {
       // No selected attribute ids are tracked, so an immutable empty list comes back on every
       // call.
       return Collections.emptyList();
    }

    @Override
    public void setPerformanceStatus(GoodsPerformanceStatusEnum goodsPerformanceStatusEnum) {
       mGoodsInfo.setPerformanceStatus(goodsPerformanceStatusEnum.getType());
    }

    @Override
    public boolean isComboIncludeSideGoodsPrice() {
       // Only a stored 1 counts as true; 2 or any other code reads as false.
       return mGoodsInfo.getIsComboContainSidePrice() == 1;
    }

    @Override
    public void setWeight(double weight) {
        mGoodsInfo.setWeight(weight);
    }

    @Override
    public void setUnit(String unit) {

    }

    @Override
    public void setActualPrice(long actualPrice) {
       mGoodsInfo.setActualPrice(actualPrice);
    }

    @Override
    public void setSpuName(String spuName) {
        mGoodsInfo.setSpuName(spuName);
    }

    @Override
    public String getSpuName() {
        return mGoodsInfo.getSpuName();
    }

    @Override
    public void setType(GoodsTypeEnum type) {
       // The enum is stored as its integer code, in the same field that setWeight(boolean) writes.
       mGoodsInfo.setType(type.getType());
    }

    @Override
    public void setCreatedTime(long createdTime) {
       mGoodsInfo.setCreatedTime(createdTime);
    }

    @Override
    public long getCreatedTime() {
       return mGoodsInfo.getCreatedTime();
    }

    @Override
    public void setSpecs(String specs) {
       mGoodsInfo.setSpecs(specs);
    }

    @Override
    public long getModifyTime() {
       return mGoodsInfo.getModifyTime();
    }

    @Override
    public boolean isRetreat() {
       return mGoodsInfo.isRetreat();
    }

    @Override
    public GoodsTypeEnum getType() {
       // The stored integer code, written by setType or setWeight, is mapped back through
       // GoodsTypeEnum.getByType.
       return GoodsTypeEnum.getByType(mGoodsInfo.getType());
    }

    @Override
    public String getPrinterId() {
        return "";
    }

    @Override
    public void setPrinterId(String printerId) {

    }

    @Override
    public GoodsStatusEnum getStatus() {
        return GoodsStatusEnum.getByType(mGoodsInfo.getStatus());
    }

    @Override
    public void setStatus(GoodsStatusEnum goodsStatusEnum) {
        mGoodsInfo.setStatus(goodsStatusEnum.getType());
    }

    @Override
    public long getUnitId() {
        return 0;
    }

    @Override
    public List<IGoods> getSideGoodsList() {
        return this.mSideGoods;
    }

    @Override
    public void setSideGoodsList(List<IGoods> sideGoodsList) {
        // The list is stored as given, and transferAttrs2Children later walks this same list.
        this.mSideGoods = sideGoodsList;
    }

    @Override
    public List<IGoods> getSideGoodsPlacedList() {
        return Collections.emptyList();
    }

    @Override
    public long getSkuId() {
       return mGoodsInfo.getSkuId();
    }

    @Override
    public void setSkuId(long skuId) {
       mGoodsInfo.setSkuId(skuId);
    }

    @Override
    public long getTotalPrice() {
       return mGoodsInfo.getTotalPrice();
    }

    @Override
    public void setTotalPrice(long totalPrice) {
       mGoodsInfo.setTotalPrice(totalPrice);
    }

    @Override
    public long getCateId() {
       return mGoodsInfo.getCateId();
    }

    @Override
    public void setCateId(long cateId) {
       mGoodsInfo.setCateId(cateId);
    }

    @Override
    public void setSpuId(long spuId) {
       mGoodsInfo.setSpuId(spuId);
    }

    @Override
    public long getGroupId() {
       return mGoodsInfo.getGroupId();
    }

    @Override
    public void setGroupId(long groupId) {
       // The long is narrowed to int, which keeps only its low 32 bits; for example, 4294967301 is
       // stored as 5.
       mGoodsInfo.setGroupId((int)groupId);
    }

    @Override
    public void setGoodsGroupTypeEnum(GoodsGroupTypeEnum goodsGroupTypeEnum) {

    }

    @Override
    public GoodsGroupTypeEnum getGoodsGroupTypeEnum() {
        return GoodsGroupTypeEnum.UN_KNOWN;
    }

    @Override
    public long getApportionPrice() {
       return mGoodsInfo.getApportionPrice();
    }

    @Override
    public void setMandatoryGroupId(long mandatoryGroupId) {

    }

    @Override
    public long getMandatoryGroupId() {
        return 0;
    }

    @Override
    public boolean isInMandatoryGroup() {
        return false;
    }

    @Override
    public List<IGoodsAttrValue> getCookMethods() {
        List<IGoodsAttrValue> list;
        // The raw Collection cast lets the typed list reach CollectionUtils2.isEmpty. With no
        // attributes, an immutable empty list is returned, so callers cannot add to it.
        if (CollectionUtils2.isEmpty((Collection) mAttrs)) {
            list = Collections.emptyList();
        } else {
            list = new ArrayList<>();
            // The result is filled by the second lambda, which appends a visited attribute's
            // values to list in attribute order. The first lambda tests whether an attribute's
            // value list is empty.
            p.b(mAttrs)
                    .a(attr -> CollectionUtils2.isEmpty((Collection) attr.getValues()))
                    .b(attr -> list.addAll(attr.getValues()));
        }
        return list;
    }

    @Override
    public int getCreator() {
        return 0;
    }

    @Override
    public int getModifier() {
       return mGoodsInfo.getModifier();
    }

    @Override
    public void setModifier(int modifier) {
       mGoodsInfo.setModifier(modifier);
    }

    @Override
    public String getSpecs() {
       return mGoodsInfo.getSpecs();
    }

    @Override
    public long getAttrPrice() {
        // Sums the unit prices of all attribute values from getAttrs. For example, two values
        // priced 200 and 300 plus one attribute with no values give 500, and a null list gives 0.
        long price = 0;
        if (!CollectionUtils2.isEmpty((Collection) getAttrs())){
            for(IGoodsAttr attr : getAttrs()){
                // attributes without values carry no price
                if (CollectionUtils2.isEmpty((Collection) attr.getValues())) {
                    continue;
                }
                for(IGoodsAttrValue value : attr.getValues()){
                    price += value.getPrice();
                }
            }
        }
        return price;
    }

    @Override
    public void setAttrPrice(long attrPrice) {

    }

    @Override
    public long getAttrActualPrice() {
        // Unlike getAttrPrice, this sums the actual amounts straight from the record's new
        // attributes, so a list installed through setAttrs has no effect here. An item with no
        // attributes yields 0.
        long price = 0;
        if (!CollectionUtils2.isEmpty(mGoodsInfo.getNewAttrs())) {
            for (OrderWaiMaiGoodsAttr attr : mGoodsInfo.getNewAttrs()) {
                if (!CollectionUtils2.isEmpty(attr.values)) {
                    for (OrderWaiMaiGoodsAttrValue value : attr.values) {
                        price += value.getActual();
                    }
                }
            }
        }
        return price;
    }

    @Override
    public void setUUID(String uuid) {

    }

    @Override
    public void setAttrActualPrice(long attrActualPrice) {

    }

    @Override
    public GoodsPerformanceStatusEnum getPerformanceStatus() {
       return null;
    }

    @Override
    public boolean isServing() {
        return false;
    }

    @Override
    public void setServing(boolean isServing) {

    }

    @Override
    public String getComment() {
       return mGoodsInfo.getComment();
    }

    @Override
    public void setComment(String comment) {
        mGoodsInfo.setComment(comment);
    }

    @Override
    public boolean isLaterFood() {
        return false;
    }

    @Override
    public void setName(String name) {
        mGoodsInfo.setName(name);
    }

    @Override
    public boolean isWeight() {
       return mGoodsInfo.isWeight();
    }

    @Override
    public String getSubOrderId() {
        return null;
    }

    @Override
    public void setSubOrderId(String subOrderId) {

    }

    @Override
    public void setIsMandatory(boolean isMandatory) {

    }

    @Override
    public void setParentUUID(String parentUuid) {

    }

    @Override
    public boolean isPrintKitchen() {
        return false;
    }

    @Override
    public boolean isMandatory() {
        return false;
    }

    @Override
    public boolean isDistributed() {
        return false;
    }

    @Override
    public boolean isDistributeEnable() {
        return false;
    }

    @Override
    public long getOriginalTotalPrice() {
       return mGoodsInfo.getOriginalTotalPrice();
    }

    @Override
    public void setOriginalTotalPrice(long originalTotalPrice) {
       mGoodsInfo.setOriginalTotalPrice(originalTotalPrice);
    }

    @Override
    public List<String> getUnionsUUidList() {
        return null;
    }

    @Override
    public boolean isPack() {
       // The pack flag is stored as 1 or 2, and only 1 reads as packed.
       return mGoodsInfo.getPack() == 1;
    }

    @Override
    public void setPack(boolean isPack) {
       mGoodsInfo.setPack(isPack ? 1 : 2);
    }

    @Override
    public void setBoxes(List<IGoods> boxes) {
        this.mBoxes = boxes;
    }

    @Override
    public List<IGoods> getBoxes() {
        return this.mBoxes;
    }

    @Override
    public Map<String, Object> getGoodsExtra() {
        return null;
    }

    @Override
    public void setGoodsExtra(Map<String, Object> goodsExtra) {

    }

    @Override
    public int getOrderOperatorType() {
        return 0;
    }

    @Override
    public void setPrintKitchen(boolean isPrintKitchen) {

    }

    @Override
    public long getOrderOperator() {
        return 0;
    }

    @Override
    public void setOrderOperator(long orderOperator) {

    }

    @Override
    public void setOrderOperatorName(String operatorName) {

    }

    @Override
    public String getOrderOperatorName() {
        return "";
    }

    @Override
    public long getOrderTime() {
        // The order time is the record's creation time, and setOrderTime does not change it.
        return mGoodsInfo.getCreatedTime();
    }

    @Override
    public void setOrderTime(long orderTime) {

    }

    @Override
    public void setUnitId(long unitId) {

    }

    @Override
    public boolean isCombo() {
       return mGoodsInfo.getIsCombo() == 1;
    }

    @Override
    public boolean isTemp() {
        return false;
    }

    @Override
    public boolean isInnerDish() {
       // An item is inner when its parent item number differs from its own item number. For
       // example, item B with parent A is inner, while item A with parent A is not.
       return !StringUtils2.isEqual(getParentUUID(), getUUID());
    }

    @Override
    public boolean isFixedWeightDish() {
       // A fixed-weight dish is one that is both inner and weighed.
       return isInnerDish() && isWeight();
    }

    @Override
    public void setOrderOperatorType(int type) {

    }

    @Override
    public boolean isWeightNeedConfirm() {
        return false;
    }

    @Override
    public void setWeightConfirmed(boolean isWeightConfirmed) {

    }

    @Override
    public void setTempPrinterConfigIds(String tempPrinterConfigIds) {

    }

    @Override
    public String getTempPrinterConfigIds() {
        return null;
    }

    @Override
    public boolean isPlaceOrderState() {
       // This is true only when the stored status code maps to GoodsStatusEnum.ORDER.
       return getStatus() == GoodsStatusEnum.ORDER;
    }

    @Override
    public void setReason(String reason) {
        mGoodsInfo.setReason(reason);
    }

    @Override
    public String getReason() {
       return mGoodsInfo.getReason();
    }

    @Override
    public boolean isStruck() {
        return false;
    }

    @Override
    public int getSpuCount() {
       return mGoodsInfo.getSpuCount();
    }

    @Override
    public boolean isDiscount() {
       // This is true once setDiscountTitle has kept a non-empty title.
       return !StringUtils2.isEmpty(discountTitle);
    }

    @Override
    public String getUnionUuid() {
        return null;
    }

    @Override
    public void setUnionUuid(String unionUuid) {

    }

    @Override
    public String getParentUUID() {
       return mGoodsInfo.getParentItemNo();
    }

    @Override
    public void setCombo(boolean isCombo) {
       // The combo flag is stored as 1 or 2, matching the code that isCombo tests for 1.
       mGoodsInfo.setIsCombo(isCombo ? 1 : 2);
    }

    @Override
    public List<Long> getDeductionStaffId() {
        return null;
    }

    @Override
    public void setDeductionStaffId(List<Long> list) {

    }

    @Override
    public void setDeductionStaffList(List<OrderStaff> deductionStaffList) {

    }

    @Override
    public List<OrderStaff> getDeductionStaff() {
        return null;
    }

    @Override
    public void setComboGoodsList(List<IGoods> list) {
        this.mComboGoodsList = list;
    }

    @Override
    public void setGoodsModifyState(GoodsModifyState goodsModifyState) {

    }

    @Override
    public GoodsModifyState getGoodsModifyState() {
        return null;
    }

    @Override
    public List<IGoods> getComboGoodsList() {
       return mComboGoodsList;
    }

    @Override
    public boolean isMerged() {
        return false;
    }

    @Override
    public void setIsMerged(boolean isMerged) {

    }

    @Override
    public int getMealStandardRank() {
        return 0;
    }

    @Override
    public void setMealStandardRank(int rank) {

    }

    @Override
    public boolean isMealStandard() {
        return false;
    }

    @Override
    public void setMealStandard(boolean isMealStandard) {

    }

    @Override
    public boolean isBeenSplit() {
        return false;
    }

    @Override
    public String getDiscountNo() {
        return null;
    }

    @Override
    public void setDiscountNo(String discountNo) {

    }

    @Override
    public String getDiscountTitle() {
        return discountTitle;
    }

    @Override
    public void setDiscountTitle(String discountTitle) {
        // Null or empty titles are ignored, so once a title is kept it cannot be cleared here, and
        // isDiscount stays true.
        if (!StringUtils2.isEmpty(discountTitle)) {
            this.discountTitle = discountTitle;
        }
    }

    @Override
    public String getSplitSourceId() {
        return null;
    }

    @Override
    public void setSplitSourceId(String splitSourceId) {

    }

    @Override
    public void setComboIncludeSideGoodsPrice(boolean includeSideGoodsPrice) {

    }

    @Override
    public boolean isComboIncludeMethodChangePrice() {
       // Only a stored 1 means the combo price includes cooking-method surcharges, and
       // setComboIncludeMethodChangePrice writes that 1 or 2.
       return mGoodsInfo.getIsComboContainMethodPrice() == 1;
    }

    @Override
    public IGoods getEnclosingGoods() {
        return null;
    }

    @Override
    public void setEnclosingGoods(IGoods goods) {

    }

    @Override
    public void setComboIncludeMethodChangePrice(boolean includeMethodChangePrice) {
       mGoodsInfo.setIsComboContainMethodPrice(includeMethodChangePrice ? 1 : 2);
    }

    @Override
    public boolean isTimePriceGoods() {
        return false;
    }

    @Override
    public void setTimePriceGoods(boolean isTimePriceGoods) {

    }

    @Override
    public void setPrice(long price) {
       mGoodsInfo.setPrice(price);
    }

    @Override
    public void setAttrs(List<IGoodsAttr> list) {
        this.mAttrs = list;
    }

    @Override
    public void transferAttrs2Child(IGoods child) {
        // Copies this item's UUID, combo flag and discount settings onto one child, then lets the
        // child do the same for its own children. One call from the root therefore covers a whole
        // combo tree. The meal-standard values and discount number passed here are this class's
        // constants: false, 0 and null.
        child.setParentUUID(this.getUUID());
        // If the child is also an OrderCustomTakeoutGoods, its setParentUUID, setEnclosingGoods,
        // setMealStandard, setMealStandardRank and setDiscountNo have empty bodies. Only the combo
        // flag and a non-empty discount title reach such a child.
        child.setEnclosingGoods(this);
        child.setCombo(isCombo());
        child.setMealStandard(isMealStandard());
        child.setMealStandardRank(getMealStandardRank());
        child.setDiscountNo(getDiscountNo());
        child.setDiscountTitle(getDiscountTitle());
        // The recursion stops at children whose own combo, side and box lists are all null or
        // empty.
        child.transferAttrs2Children();
    }

    @Override
    public List<IGoodsAttr> getAttrs() {
       return mAttrs;
    }

    @Override
    public void setCampaignId(long campaignId) {

    }

    @Override
    public int getCountInt() {
       // Inner weighed dishes count as one piece; for example, an inner weighed item with a stored
       // count of 3 returns 1. Every other item returns getCount.
       return isWeight() && isFixedWeightDish() ? 1 : getCount();
    }

    @Override
    public boolean isNotBanquet() {
        return false;
    }

    @Override
    public void setNotBanquet(boolean isNotBanquet) {

    }

    @Override
    public long getMemberPrice() {
        return mGoodsInfo.getMemberPrice();
    }

    @Override
    public void setMemberPrice(long memberPrice) {
        // The member price is written straight into the record, and getMemberPrice reads it back
        // from there.
        mGoodsInfo.setMemberPrice(memberPrice);
    }


    @Override
    public IGoods deepCopy() {
        return null;
    }

    @Override
    public int compareTo(@NotNull IGoods o) {
        // Every pair compares as equal, so any sort using this ordering treats all items alike.
        return 0;
    }

    @Override
    public Goods clone() throws CloneNotSupportedException {
        // This always throws, so no clone of this item can be made through this method.
        throw new CloneNotSupportedException();
    }

    @Override
    public void setComboAddPrice(long comboAddPrice) {
       mGoodsInfo.setComboAddPrice(comboAddPrice);
    }

    @Override
    public long getComboAddPrice() {
       return mGoodsInfo.getComboAddPrice();
    }

    @Override
    public void transferAttrs2Children() {
        // Combo children are handled first, then side goods, then boxes. Each list is skipped when
        // null or empty, so calling this before the list setters changes no child.
        if (!CollectionUtils2.isEmpty(mComboGoodsList)) {
            for (IGoods goods : mComboGoodsList) {
                transferAttrs2Child(goods);
            }
        }
        if (!CollectionUtils2.isEmpty(mSideGoods)) {
            for (IGoods goods : mSideGoods) {
               transferAttrs2Child(goods);
            }
        }
        if (!CollectionUtils2.isEmpty(mBoxes)) {
            for (IGoods goods : mBoxes) {
                transferAttrs2Child(goods);
            }
        }
    }
}
