/*
 * 一个点菜行的接口：Goods 是它的实现。套餐内菜、加料和餐盒作为子节点挂在父菜下，
 * 价格以分为单位，状态、类型和属性取自下单服务的枚举。
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.annimon.stream.Stream;
import com.sankuai.ng.consants.enums.GoodsManualDiscountEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import java.util.List;
import java.util.Map;

/**
 * Extends Comparable so lines can be sorted with compareTo, but the ordering itself is defined in
 * the implementing classes. clone and deepCopy are two separate copy paths. Only clone declares
 * the checked CloneNotSupportedException.
 */
public interface IGoods extends Comparable<IGoods> {

    boolean isMerged();

    void setIsMerged(boolean merged);

    String getReason();

    void setReason(String reason);

    boolean isCombo();

    void setCombo(boolean isCombo);

    boolean isRetreat();

    boolean isStage();

    GoodsTypeEnum getType();

    void setType(GoodsTypeEnum type);

    long getAttrActualPrice();

    void setAttrActualPrice(long attrActualPrice);

    GoodsGroupTypeEnum getGoodsGroupTypeEnum();

    void setGoodsGroupTypeEnum(GoodsGroupTypeEnum goodsGroupTypeEnum);

    long getPrice();

    void setPrice(long price);

    long getDefaultPrice();

    boolean isMandatory();

    void setIsMandatory(boolean isMandatory);

    long getCreatedTime();

    void setCreatedTime(long createTime);

    long getApportionPrice();

    void setMandatoryGroupId(long groupId);

    long getMandatoryGroupId();

    boolean isInMandatoryGroup();

    List<IGoodsAttr> getAttrs();

    void setAttrs(List<IGoodsAttr> attrs);

    List<IGoodsAttrValue> getCookMethods();

    /**
     * UnionGoods.getUnionBySubOrderId matches this value with TextUtils.equals, so a null here
     * matches a null sub-order id passed in.
     */
    String getSubOrderId();

    /**
     * Returns an annimon Stream, the Java 8 stream backport, so callers use that library's API
     * rather than java.util.stream; Order walks children through GoodsUtils.everyChildOf rather
     * than calling this directly.
     */
    Stream<IGoods> everyChild();

    void setSubOrderId(String subOrderId);

    List<Long> getSelectAttrIds();

    boolean isServing();

    void setServing(boolean serving);

    String getPrinterId();

    void setPrinterId(String printerId);

    GoodsStatusEnum getStatus();

    void setStatus(GoodsStatusEnum status);

    String getParentUUID();

    void setParentUUID(String parentUUID);

    void setSideGoodsList(List<IGoods> list);

    List<IGoods> getSideGoodsList();

    List<IGoods> getSideGoodsPlacedList();

    void setComboGoodsList(List<IGoods> list);

    List<IGoods> getComboGoodsList();

    String getSpuName();

    void setSpuName(String spuName);

    long getActualPrice();

    void setActualPrice(long actualPrice);

    long getTotalPrice();

    void setTotalPrice(long totalPrice);

    int getSpuCount();

    int getCreator();

    void setCreator(int creator);

    long getSpuId();

    void setSpuId(long spuId);

    long getGroupId();

    String getGroupName();

    void setGroupId(long groupId);

    void setGroupName(String groupName);

    int getModifier();

    void setModifier(int modifier);

    String getSpecs();

    void setSpecs(String specs);

    long getModifyTime();

    void setModifyTime(long modifyTime);

    long getSkuId();

    void setSkuId(long skuId);

    String getBatchNo();

    void setBatchNo(String batchNo);

    int getCount();

    void setCount(int count);

    double getWeight();

    /**
     * Overloaded by setWeight(boolean) further down. Any numeric argument binds here, including an
     * int literal, which widens to double. Only a boolean argument reaches the other overload, so
     * read call sites by argument type.
     */
    void setWeight(double weight);

    String getUnit();

    long getUnitId();

    void setUnitId(long unitId);

    void setUnit(String unit);

    long getAttrPrice();

    void setAttrPrice(long attrPrice);

    boolean isTemp();

    void setTemp(boolean temp);

    String getName();

    void setName(String name);

    boolean isWeight();

    void setWeight(boolean weight);

    String getUUID();

    /**
     * Order keeps lines in a map keyed by this value, and UnionGoods.makeTree rewrites it.
     * Changing it on a line already in that map leaves the entry under the old key, so a lookup by
     * the new value won't find it unless the map is rebuilt.
     */
    void setUUID(String no);

    GoodsPerformanceStatusEnum getPerformanceStatus();

    void setPerformanceStatus(GoodsPerformanceStatusEnum performanceStatus);

    String getComment();

    void setComment(String comment);

    boolean isLaterFood();

    long getCateId();

    void setCateId(long cateId);

    long getMemberPrice();

    void setMemberPrice(long memberPrice);

    int getCountInt();

    String getUnionUuid();

    void setUnionUuid(String uuid);

    boolean isFixedWeightDish();

    boolean isPlaceOrderState();

    boolean isStruck();

    boolean isInnerDish();

    boolean isDiscount();

    /**
     * Links the line to an OrderDiscount. Order.getSelectedDiscount compares it with
     * getDisCountNo, and Order.refreshGoodsCampaign uses it as the key into the campaign map; a
     * null value means neither lookup is attempted.
     */
    String getDiscountNo();

    void setDiscountNo(String discountNo);

    String getDiscountTitle();

    /**
     * Order.refreshGoodsCampaign calls this only when the line's discount number is found in its
     * map, so a line whose campaign is missing keeps whatever title it had before.
     */
    void setDiscountTitle(String discountTitle);

    boolean isComboIncludeSideGoodsPrice();

    void setComboIncludeSideGoodsPrice(boolean comboIncludeSideGoodsPrice);

    boolean isComboIncludeMethodChangePrice();

    /**
     * UnionGoods.makeTree copies the union node's value onto each of its rows, so after that call
     * the rows point at the same enclosing line as the node.
     */
    IGoods getEnclosingGoods();

    void setEnclosingGoods(IGoods goods);

    void setComboIncludeMethodChangePrice(boolean comboIncludeMethodChangePrice);

    long getComboAddPrice();

    void setComboAddPrice(long comboAddPrice);

    boolean isTimePriceGoods();

    void setTimePriceGoods(boolean timePriceGoods);

    int compareTo(IGoods goods);

    /**
     * Unlike deepCopy, this declares the checked CloneNotSupportedException, so every caller must
     * catch or rethrow it.
     */
    IGoods clone() throws CloneNotSupportedException;

    /**
     * UnionGoods overrides this to return the rows it collected, falling back to the inherited
     * result while it has none.
     */
    List<IGoods> getUnions();

    long getOriginalTotalPrice();

    void setOriginalTotalPrice(long totalPrice);

    List<String> getUnionsUUidList();

    Map<String, Object> getGoodsExtra();

    void setGoodsExtra(Map<String, Object> extra);

    int getOrderOperatorType();

    long getOrderOperator();

    void setOrderOperator(long operator);

    void setOrderOperatorName(String operatorName);

    String getOrderOperatorName();

    long getOrderTime();

    void setOrderTime(long orderTime);

    void setOrderOperatorType(int type);

    boolean isWeightNeedConfirm();

    void setWeightConfirmed(boolean confirmed);

    void setTempPrinterConfigIds(String printerIds);

    String getTempPrinterConfigIds();

    boolean isPack();

    void setPack(boolean pack);

    void setBoxes(List<IGoods> boxes);

    List<IGoods> getBoxes();

    void transferAttrs2Children();

    List<Long> getDeductionStaffId();

    void setDeductionStaffId(List<Long> deductionStaffId);

    void setDeductionStaffList(List<OrderStaff> orderStaffs);

    List<OrderStaff> getDeductionStaff();

    void setGoodsModifyState(GoodsModifyState state);

    GoodsModifyState getGoodsModifyState();

    int getMealStandardRank();

    void setMealStandardRank(int rank);

    boolean isMealStandard();

    void setMealStandard(boolean mealStandard);

    boolean isBeenSplit();

    String getSplitSourceId();

    void setSplitSourceId(String sourceNo);

    boolean isNotBanquet();

    IGoods deepCopy();

    void setNotBanquet(boolean not);

    void setCampaignId(long id);

    boolean manualTotalDiscountAble();

    void setManualDiscountAble(GoodsManualDiscountEnum discountAble);

    /**
     * Despite the is prefix this returns a GoodsManualDiscountEnum, the same type
     * setManualDiscountAble takes; manualTotalDiscountAble above is the boolean query.
     */
    GoodsManualDiscountEnum isManualDiscountAble();

    boolean isPrintKitchen();

    void setPrintKitchen(boolean printKitchen);

    boolean isOrderBox();

    void setOrderBox(boolean orderBox);

    String getKdsStrikeInfo();

    void setKdsStrikeInfo(String kdsStrikeInfo);

    double getOriginCountOrWeight();

    void setOriginCountOrWeight(double origin);

    boolean isDistributeEnable();

    boolean isDistributed();
}
