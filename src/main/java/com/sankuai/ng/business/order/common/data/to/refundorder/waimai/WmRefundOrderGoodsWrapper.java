/*
 * Presents one line item of a delivery-platform refund order as a point-of-sale Goods, so code
 * written against IGoods can read it. Most scalar properties read and write straight through to
 * the wrapped WmRefundOrderGoods. The attribute list, the combo, side and box child lists and the
 * discount title are kept on the wrapper itself. Properties with no source field are no-op setters
 * with fixed-value getters. Once the child lists are set, transferAttrs2Children pushes parent
 * identity, combo flag and discount data down the combo, side and box tree, recursing into each
 * child.
 */
package com.sankuai.ng.business.order.common.data.to.refundorder.waimai;

import com.annimon.stream.Stream;
import com.sankuai.ng.business.order.common.data.to.customtakeout.CustomTakeoutGoodsAttr;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttr;
import com.sankuai.ng.business.order.common.data.to.waimai.OrderWaiMaiGoodsAttrValue;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.commonutils.CollectionUtils2;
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
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Reads and writes the wrapped refund-order item, so several wrappers around one
 * WmRefundOrderGoods share its state.
 */
public class WmRefundOrderGoodsWrapper extends Goods {

    /**
     * Null until setComboGoodsList is called; transferAttrs2Children skips it while null or empty.
     */
    private List<IGoods> mComboGoodsList;
    private List<IGoods> mSideGoods;
    private List<IGoodsAttr> mAttrs;
    /**
     * Packaging-box children. They get the same parent data as combo and side goods during
     * transferAttrs2Children.
     */
    private List<IGoods> mBoxes;
    /**
     * Set only through setDiscountTitle, which ignores empty input; isDiscount is true exactly
     * when this holds a non-empty title.
     */
    private String discountTitle;
    /**
     * The backing item; it is dereferenced without a null check, so the constructor must receive a
     * non-null value.
     */
    private WmRefundOrderGoods mGoodsInfo;

    /**
     * Each raw attribute from getNewAttrs is wrapped in a CustomTakeoutGoodsAttr, giving mAttrs
     * the IGoodsAttr shape. When the source list is empty, mAttrs stays null rather than an empty
     * list. setAttrs can later replace it, but getAttrActualPrice keeps reading the raw list
     * either way.
     */
    public WmRefundOrderGoodsWrapper(WmRefundOrderGoods orderGoods){
        this.mGoodsInfo = orderGoods;
        List<OrderWaiMaiGoodsAttr> oldAttrs = this.mGoodsInfo.getNewAttrs();
        if (!CollectionUtils2.isEmpty(oldAttrs)){
            this.mAttrs = new ArrayList<>();
            for (OrderWaiMaiGoodsAttr old: oldAttrs){
                CustomTakeoutGoodsAttr attr = new CustomTakeoutGoodsAttr(old);
                this.mAttrs.add(attr);
            }
        }
    }

    /**
     * Setters with empty bodies, here and below, discard their argument; their paired getters
     * return fixed values such as 0, false, "" or null.
     */
    @Override
    public void setWeight(boolean weight) {

    }

    @Override
    public boolean isWeight() {
        // Weighed items are recognised by a positive weight alone; zero or negative weight means a
        // count-based item.
        return mGoodsInfo.getWeight()>0;
    }

    @Override
    public void setWeight(double weight) {
        mGoodsInfo.setWeight(weight);
    }

    @Override
    public double getWeight() {
        return mGoodsInfo.getWeight();
    }

    @Override
    public void setUnitId(long unitId) {

    }

    @Override
    public long getUnitId() {
        return 0;
    }

    @Override
    public void setUUID(String uuid) {

    }

    @Override
    public String getUUID() {
        //这里用itemNo代替
        return mGoodsInfo.getItemNo();
    }

    @Override
    public void setTemp(boolean temp) {
        // The flag is stored as an int: 1 for true, 2 for false. isTemp does not read it and
        // always returns false.
        mGoodsInfo.setTemp(temp?1:2);
    }

    @Override
    public void setName(String name) {
        mGoodsInfo.setSpuName(name);
    }

    @Override
    public String getName() {
        return mGoodsInfo.getSpuName();
    }

    @Override
    public void setCreator(int creator) {

    }

    @Override
    public int getCreator() {
        return 0;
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
    public void setSpuId(long spuId) {
        mGoodsInfo.setSpuId(spuId);
    }

    @Override
    public long getSpuId() {
        return mGoodsInfo.getSpuId();
    }

    @Override
    public void setModifyTime(long modifyTime) {
        mGoodsInfo.setModifyTime(modifyTime);
    }

    @Override
    public int getModifier() {
        return 0;
    }

    @Override
    public long getModifyTime() {
        return mGoodsInfo.getModifyTime();
    }

    @Override
    public void setSkuId(long skuId) {
        mGoodsInfo.setSkuId(skuId);
    }

    @Override
    public long getSkuId() {
        return mGoodsInfo.getSkuId();
    }

    @Override
    public void setCount(int count) {
        mGoodsInfo.setCount(count);
    }

    @Override
    public int getCount() {
        return mGoodsInfo.getCount();
    }

    @Override
    public void setBatchNo(String batchNo) {

    }

    @Override
    public String getBatchNo() {
        return null;
    }

    @Override
    public void setPrintKitchen(boolean printKitchen) {

    }

    @Override
    public boolean isPrintKitchen() {
        return false;
    }

    @Override
    public void setUnit(String unit) {

    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public void setActualPrice(long actualPrice) {

    }

    @Override
    public long getActualPrice() {
        return 0;
    }

    @Override
    public void setTotalPrice(long totalPrice) {
        // The total price and the original total price both come from the same source field,
        // getOriginalTotalPrice.
        mGoodsInfo.setOriginalTotalPrice(totalPrice);
    }

    @Override
    public long getTotalPrice() {
        return mGoodsInfo.getOriginalTotalPrice();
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
        mGoodsInfo.setItemType(type.getType());
    }

    @Override
    public GoodsTypeEnum getType() {
        // The stored int item type is converted back to the enum through GoodsTypeEnum.getByType.
        return GoodsTypeEnum.getByType(mGoodsInfo.getItemType());
    }

    @Override
    public void setAttrActualPrice(long attrActualPrice) {

    }

    @Override
    public long getAttrActualPrice() {
        // Sums the actual price of every value of every raw attribute on the wrapped item, not of
        // mAttrs. Attributes with no values add nothing. Example: one attribute with values of
        // actual 100 and 50, and another with one value of 30, give 180.
        long attrActualPrice = 0L;
        if (!CollectionUtils2.isEmpty(mGoodsInfo.getNewAttrs())) {
            for (OrderWaiMaiGoodsAttr orderGoodsAttr : mGoodsInfo.getNewAttrs()) {
                if (!CollectionUtils2.isEmpty(orderGoodsAttr.values)) {
                    for (OrderWaiMaiGoodsAttrValue orderGoodsAttrValue : orderGoodsAttr.values) {
                        attrActualPrice += orderGoodsAttrValue.getActual();
                    }
                }
            }
        }
        return attrActualPrice;
    }

    @Override
    public void setGoodsGroupTypeEnum(GoodsGroupTypeEnum goodsGroupTypeEnum) {

    }

    @Override
    public GoodsGroupTypeEnum getGoodsGroupTypeEnum() {
        return GoodsGroupTypeEnum.UN_KNOWN;
    }

    @Override
    public void setPrice(long price) {
        mGoodsInfo.setPrice(price);
    }

    @Override
    public long getPrice() {
        return mGoodsInfo.getPrice();
    }

    @Override
    public long getDefaultPrice() {
        return 0;
    }

    @Override
    public long getApportionPrice() {
        return 0;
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
    public void setAttrs(List<IGoodsAttr> attrs) {
        this.mAttrs = attrs;
    }

    @Override
    public List<IGoodsAttr> getAttrs() {
        return mAttrs;
    }

    @Override
    public List<IGoodsAttrValue> getCookMethods() {
        // Returns a fresh ArrayList, or an empty list when there are no attributes, and never
        // null.
        List<IGoodsAttrValue> result = null;
        List<IGoodsAttr> attrs = mAttrs;
        if (CollectionUtils2.isEmpty(attrs)){
            result = Collections.emptyList();
            return result;
        }
        result = new ArrayList<>();
        // result is reassigned above, so it is not effectively final; a lambda may only capture an
        // effectively final local, hence this copy.
        List<IGoodsAttrValue> finalResult = result;
        Stream.b(attrs)
                .a(s->CollectionUtils2.isEmpty(s.getValues()))
                .b(s->finalResult.addAll(s.getValues()));
        return result;
    }

    @Override
    public List<Long> getSelectAttrIds() {
        return Collections.emptyList();
    }

    @Override
    public void setPerformanceStatus(GoodsPerformanceStatusEnum performanceStatus) {

    }

    @Override
    public GoodsPerformanceStatusEnum getPerformanceStatus() {
        return null;
    }

    @Override
    public void setComment(String comment) {
        mGoodsInfo.setComment(comment);
    }

    @Override
    public String getComment() {
        return mGoodsInfo.getComment();
    }

    @Override
    public boolean isLaterFood() {
        return false;
    }

    @Override
    public void setSpecs(String specs) {
        mGoodsInfo.setSpecs(specs);
    }

    @Override
    public String getSpecs() {
        return mGoodsInfo.getSpecs();
    }

    /**
     * Stored as 1 for true and 2 for false; isCombo treats only 1 as true, so any other stored
     * value reads as not a combo.
     */
    @Override
    public void setCombo(boolean combo) {
        mGoodsInfo.setIsCombo(combo?1:2);
    }

    @Override
    public boolean isRetreat() {
        return false;
    }

    @Override
    public void setPrinterId(String printerId) {

    }

    @Override
    public GoodsStatusEnum getStatus() {
        // The status is fixed, so isPlaceOrderState always returns true and setStatus has no
        // effect.
        return GoodsStatusEnum.ORDER;
    }

    @Override
    public void setStatus(GoodsStatusEnum status) {

    }

    @Override
    public String getParentUUID() {
        // Taken from the parent item number, which matches how getUUID uses the item number, so
        // isInnerDish can compare the two.
        return mGoodsInfo.getParentItemNo();
    }

    @Override
    public List<IGoods> getSideGoodsList() {
        return mSideGoods;
    }

    @Override
    public void setSideGoodsList(List<IGoods> sideGoodsList) {
        this.mSideGoods = sideGoodsList;
    }

    @Override
    public List<IGoods> getSideGoodsPlacedList() {
        return Collections.emptyList();
    }

    @Override
    public List<IGoods> getComboGoodsList() {
        return mComboGoodsList;
    }

    @Override
    public long getCateId() {
        return mGoodsInfo.getCateId();
    }

    @Override
    public void setGroupId(long groupId) {

    }

    @Override
    public long getGroupId() {
        return 0;
    }

    @Override
    public void setAttrPrice(long attrPrice) {

    }

    @Override
    public boolean isTemp() {
        return false;
    }

    @Override
    public void setModifier(int modifier) {

    }

    @Override
    public boolean isServing() {
        return false;
    }

    @Override
    public void setServing(boolean serving) {

    }

    @Override
    public String getPrinterId() {
        return "";
    }

    @Override
    public String getReason() {
        return "";
    }

    @Override
    public void setReason(String reason) {

    }

    @Override
    public boolean isCombo() {
        return mGoodsInfo.getIsCombo()==1;
    }

    @Override
    public boolean isInnerDish() {
        // A top-level item has a parent item number equal to its own item number. Example: parent
        // "A" with item "A" gives false. A child with parent "A" and item "B" gives true.
        return !StringUtils2.equals(getParentUUID(),getUUID());
    }

    @Override
    public boolean isFixedWeightDish() {
        // True only for weighed items nested under a parent, such as a weighed dish inside a
        // combo.
        return isInnerDish() && isWeight();
    }

    @Override
    public boolean isPlaceOrderState() {
        return getStatus()==GoodsStatusEnum.ORDER;
    }

    @Override
    public boolean isStruck() {
        return false;
    }

    @Override
    public boolean isDiscount() {
        // Returns false until setDiscountTitle receives a non-empty title.
        return !StringUtils2.isEmpty(discountTitle);
    }

    @Override
    public String getDiscountNo() {
        return null;
    }

    @Override
    public String getDiscountTitle() {
        return discountTitle;
    }

    @Override
    public void setDiscountTitle(String discountTitle) {
        // Empty or null titles are ignored, so a title cannot be cleared once set. This also keeps
        // transferAttrs2Child from wiping a child's title when this item has none.
        if (!StringUtils2.isEmpty(discountTitle)){
            this.discountTitle = discountTitle;
        }
    }

    @Override
    public boolean isComboIncludeSideGoodsPrice() {
        // Each combo pricing flag is true only when the stored value is exactly 1.
        return mGoodsInfo.getIsComboContainSidePrice()==1;
    }

    @Override
    public void setComboIncludeSideGoodsPrice(boolean comboIncludeSideGoodsPrice) {

    }

    @Override
    public boolean isComboIncludeMethodChangePrice() {
        return mGoodsInfo.getIsComboContainMethodPrice()==1;
    }

    @Override
    public IGoods getEnclosingGoods() {
        return null;
    }

    @Override
    public void setEnclosingGoods(IGoods enclosingGoods) {

    }

    @Override
    public void setComboIncludeMethodChangePrice(boolean comboIncludeMethodChangePrice) {
        // Written as 1 for true and 2 for false, matching the ==1 read in
        // isComboIncludeMethodChangePrice.
        mGoodsInfo.setIsComboContainMethodPrice(comboIncludeMethodChangePrice?1:2);
    }

    @Override
    public boolean isTimePriceGoods() {
        return false;
    }

    @Override
    public void setTimePriceGoods(boolean timePriceGoods) {

    }

    @Override
    public String getSubOrderId() {
        return null;
    }

    @Override
    public void setCampaignId(long campaignId) {

    }

    @Override
    public void setDiscountNo(String discountNo) {

    }

    /**
     * Copies this item's identity and flags onto one child, then asks the child to repeat the step
     * for its own children, so the whole subtree gets updated. The child's own setter
     * implementations decide what is kept. When the child is another WmRefundOrderGoodsWrapper,
     * the parent UUID, enclosing goods and meal-standard setters are no-ops, and a null discount
     * title is ignored.
     */
    @Override
    public void transferAttrs2Child(final IGoods child) {

        child.setParentUUID(getUUID());
        child.setEnclosingGoods(this);
        child.setCombo(isCombo());
        child.setMealStandard(isMealStandard());
        child.setMealStandardRank(getMealStandardRank());
        child.setDiscountNo(getDiscountNo());
        child.setDiscountTitle(getDiscountTitle());
        child.transferAttrs2Children();
    }

    @Override
    public void setCateId(long cateId) {
        mGoodsInfo.setCateId(cateId);
    }

    @Override
    public long getMemberPrice() {
        return 0;
    }

    @Override
    public void setMemberPrice(long memberPrice) {

    }

    @Override
    public int getCountInt() {
        // A weighed dish nested under a parent counts as one unit whatever its count. Example: an
        // inner item with weight 0.5 and count 3 gives 1. A top-level weighed item with count 3
        // gives 3.
        return isWeight() && isFixedWeightDish() ? 1 : getCount();
    }

    @Override
    public String getUnionUuid() {
        return null;
    }

    @Override
    public void setUnionUuid(String unionUuid) {

    }

    @Override
    public void setComboGoodsList(List<IGoods> comboGoodsList) {
        this.mComboGoodsList = comboGoodsList;
    }

    @Override
    public int getSpuCount() {
        return mGoodsInfo.getSpuCount();
    }

    @Override
    public long getAttrPrice() {
        // Sums the price of every value of the IGoodsAttr list in mAttrs, so it follows setAttrs.
        // Each attribute's value list is iterated directly and must be non-null. Example: two
        // values priced 200 and 100 give 300.
        long price = 0L;
        if (!CollectionUtils2.isEmpty(getAttrs())) {
            for (IGoodsAttr attr : getAttrs()) {
                for (IGoodsAttrValue value : attr.getValues()) {
                    price += value.getPrice();
                }
            }
        }
        return price;
    }

    @Override
    public void setSubOrderId(String subOrderId) {

    }

    @Override
    public void setParentUUID(String parentUUID) {

    }

    @Override
    public void setIsMandatory(boolean isMandatory) {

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
    public void setOriginalTotalPrice(long originalTotalPrice) {
        // This setter stores into the original-total-price field of the wrapped item, which
        // getOriginalTotalPrice reads.
        mGoodsInfo.setOriginalTotalPrice(originalTotalPrice);
    }

    @Override
    public long getOriginalTotalPrice() {
        return mGoodsInfo.getOriginalTotalPrice();
    }

    @Override
    public List<String> getUnionsUUidList() {
        return null;
    }

    @Override
    public boolean isPack() {
        // Packing is stored as 1 for true and 2 for false; only 1 reads as packed.
        return mGoodsInfo.getPack()==1;
    }

    @Override
    public void setPack(boolean pack) {
        mGoodsInfo.setPack(pack?1:2);
    }

    @Override
    public void setBoxes(List<IGoods> boxes) {
        this.mBoxes = boxes;
    }

    @Override
    public List<IGoods> getBoxes() {
        return mBoxes;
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
    public long getOrderOperator() {
        return 0;
    }

    @Override
    public void setOrderOperator(long orderOperator) {

    }

    @Override
    public void setOrderOperatorName(String orderOperatorName) {

    }

    @Override
    public String getOrderOperatorName() {
        return "";
    }

    @Override
    public long getOrderTime() {
        // There is no separate order-time field, so the item's creation time is reported as its
        // order time.
        return mGoodsInfo.getCreatedTime();
    }

    @Override
    public void setOrderTime(long orderTime) {

    }

    @Override
    public void setOrderOperatorType(int orderOperatorType) {

    }

    @Override
    public boolean isWeightNeedConfirm() {
        return false;
    }

    @Override
    public void setWeightConfirmed(boolean confirmed) {

    }

    @Override
    public void setTempPrinterConfigIds(String tempPrinterConfigIds) {

    }

    @Override
    public String getTempPrinterConfigIds() {
        return null;
    }

    @Override
    public Goods clone() throws CloneNotSupportedException {
        // Cloning always fails, and deepCopy below returns null, so callers cannot duplicate this
        // wrapper through either path.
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
        //一个套餐有多套组内商品
        if (!CollectionUtils2.isEmpty(mComboGoodsList)) {
            // Visits combo goods, then side goods, then boxes. Null or empty lists are skipped.
            // Each child recurses through its own transferAttrs2Children, so the child lists must
            // be set before this is called for the data to reach them.
            for (IGoods comboGoods : mComboGoodsList) {
                transferAttrs2Child(comboGoods);
            }
        }
        if (!CollectionUtils2.isEmpty(mSideGoods)) {
            for (IGoods goods : mSideGoods) {
                transferAttrs2Child(goods);
            }
        }
        if (!CollectionUtils2.isEmpty(mBoxes)){
            for (IGoods goods: mBoxes){
                transferAttrs2Child(goods);
            }
        }
    }

    @Override
    public List<Long> getDeductionStaffId() {
        return null;
    }

    @Override
    public void setDeductionStaffId(List<Long> deductionStaffId) {

    }

    @Override
    public void setDeductionStaffList(List<OrderStaff> deductionStaff) {

    }

    @Override
    public List<OrderStaff> getDeductionStaff() {
        return null;
    }

    @Override
    public void setGoodsModifyState(GoodsModifyState goodsModifyState) {

    }

    @Override
    public GoodsModifyState getGoodsModifyState() {
        return null;
    }

    @Override
    public boolean isMerged() {
        return false;
    }

    @Override
    public void setIsMerged(boolean merged) {

    }

    @Override
    public int getMealStandardRank() {
        return 0;
    }

    @Override
    public void setMealStandardRank(int mealStandardRank) {

    }

    @Override
    public boolean isMealStandard() {
        return false;
    }

    @Override
    public void setMealStandard(boolean mealStandard) {

    }

    @Override
    public boolean isBeenSplit() {
        return false;
    }

    @Override
    public String getSplitSourceId() {
        return null;
    }

    @Override
    public void setSplitSourceId(String splitSourceId) {

    }

    @Override
    public void setNotBanquet(boolean banquet) {

    }

    @Override
    public boolean isNotBanquet() {
        return false;
    }

    @Override
    public IGoods deepCopy() {
        return null;
    }

    @Override
    public int compareTo(@NotNull IGoods o) {
        // Every pair compares as equal. A stable sort such as Collections.sort leaves these items
        // in their existing order.
        return 0;
    }
}
