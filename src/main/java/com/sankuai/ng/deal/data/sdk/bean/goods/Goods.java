/*
 * Models one ordered dish as a node in a tree: combo items, side goods and packing boxes hang off
 * a parent Goods, and each child learns its parent through transferAttrs2Child. The list setters
 * and the setters for the combo flag, pack flag and discount number all re-run that propagation.
 * This keeps the parent's UUID, sub-order id, combo and meal-standard flags, serving state and
 * discount number flowing down the tree, while setUUID, setSubOrderId, setServing and setCount
 * walk the children directly. clone produces a new line with a fresh UUID and a cleared discount,
 * while deepCopy keeps the line's identity; both rebuild the child lists so the copy and the
 * source never share them. Several flags live in the extra map rather than in fields.
 */
package com.sankuai.ng.deal.data.sdk.bean.goods;

import com.annimon.stream.Stream;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.consants.enums.GoodsManualDiscountEnum;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttr;
import com.sankuai.ng.deal.data.sdk.bean.order.IGoodsAttrValue;
import com.sankuai.ng.deal.data.sdk.bean.order.OrderStaff;
import com.sankuai.ng.deal.data.sdk.util.UuidUtils;
import com.sankuai.sjst.rms.ls.order.common.GoodsGroupTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsAttrTypeEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsPerformanceStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsStatusEnum;
import com.sankuai.sjst.rms.ls.order.common.GoodsTypeEnum;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class Goods implements IGoods, Cloneable {

    /**
     * Backing store for loosely typed flags; the keys used in this class are weightConfirmed,
     * tempPrinterConfigIds and orgNo. Callers only ever receive a copy through getGoodsExtra, and
     * clone and deepCopy give each copy its own map.
     */
    private Map<String, Object> extra = new HashMap<>();

    /**
     * UUID of the parent line; transferAttrs2Child sets it to the parent's UUID, and clone sets it
     * to the line's own UUID, the pairing that isInnerDish compares against.
     */
    private String parentNo;

    private String reason;
    /**
     * 是否为组合菜
     */
    private boolean isCombo;
    /**
     * 商品类型
     */
    private GoodsTypeEnum type;
    /**
     * 属性价格
     */
    private long attrActualPrice;
    /**
     * 单价(允许修改)
     */
    private long price;
    /**
     * 下单时间
     */
    private long createdTime;
    /**
     * 折后均价
     */
    private long apportionPrice;
    /**
     * 菜品属性
     */
    private List<IGoodsAttr> attrs;
    /**
     * 是否在专区(先出)
     */
    private boolean isServing;
    /**
     * 打印机id
     */
    private String printerId;
    /**
     * 商品状态
     */
    private GoodsStatusEnum status;
    /**
     * 标准菜名(spu)包含附加名
     */
    private String spuName;
    /**
     * 折后小计
     */
    private long actualPrice;
    /**
     * 原价小计
     */
    private long totalPrice;
    /**
     * 会员价
     */
    private long memberPrice;
    /**
     * 创建人id
     */
    private int creator;
    /**
     * 标准菜唯一标识
     */
    private long spuId;
    /**
     * 商品分组id
     */
    private long groupId;
    /**
     * 修改者
     */
    private int modifier;
    /**
     * 规格（选填） 如500g
     */
    private String specs;
    /**
     * 修改时间
     */
    private long modifyTime;
    /**
     * 规格菜唯一标识
     */
    private long skuId;
    /**
     * 最新加菜..批次编号
     */
    private String batchNo;
    /**
     * 商品份数
     */
    private int count;
    /**
     * 称重
     */
    private double weight;
    /**
     * 单位
     */
    private String unit;
    /**
     * 属性价格原始值
     */
    private long attrPrice;
    /**
     * 是否临时菜
     */
    private boolean isTemp;
    /**
     * 用于展示和订单查询 包含特殊规格如规格、临时菜等
     */
    private String name;
    /**
     * 是否称重菜品
     */
    private boolean isWeight;
    /**
     * 商品编号
     */
    private String no;
    /**
     * 服务端订单状态
     */
    private GoodsPerformanceStatusEnum performanceStatus;
    /**
     * 备注
     */
    private String comment;
    /**
     * 菜品所属品类
     */
    private long cateId;
    /**
     * 配菜、加料、退订信息
     */
    private List<IGoods> sideGoodsList;

    /**
     * Defaults to true, so a line prints to the kitchen unless setPrintKitchen turns it off.
     */
    private boolean isPrintKitchen = true;


    /**
     * When true, manualTotalDiscountAble skips the side goods of combo items in its fallback
     * checks.
     */
    private boolean comboIncludeSideGoodsPrice;

    /**
     * 套餐（组合菜）子菜
     */
    private List<IGoods> comboGoodsList;

    /**
     * 是否计时菜价
     */
    private boolean isTimePriceGoods;

    private boolean comboIncludeMethodChangePrice;

    private long defaultPrice;

    /**
     * 商品是否必选
     */
    private boolean isMandatory;

    /**
     * 所属必选组id
     */
    private long mManadatoryGroupId;
    /**
     * Direct parent in the tree, written by transferAttrs2Child; getSpuCount climbs these links
     * until it finds null. Not serialized (JSON of a goods with sides or boxes would loop through it).
     */
    private transient IGoods mEnclosingGoods;


    private String mUnionUuid;

    private boolean isMerged = false;

    /**
     * 所属的主单id
     */
    private String subOrderId;

    /**
     * 打折编号
     */
    private String discountNo;
    /**
     * 打折标题
     */
    private String discountTitle;

    /**
     * 菜品分组类型
     */
    private GoodsGroupTypeEnum goodsGroupTypeEnum;

    /**
     * 搭配加价
     */
    private long comboAddPrice;

    /**
     * 手动折扣属性
     */
    private GoodsManualDiscountEnum manualDiscountAble = GoodsManualDiscountEnum.ALLOW_MANUAL_DISCOUNT;

    @Override
    public boolean isMerged() {
        return isMerged;
    }

    @Override
    public void setIsMerged(boolean merged) {
        isMerged = merged;
    }


    public String getParentNo() {
        return parentNo;
    }

    public void setParentNo(String parentNo) {
        this.parentNo = parentNo;
    }

    @Override
    public String getReason() {
        return reason;
    }

    @Override
    public void setReason(String reason) {
        this.reason = reason;
    }

    @Override
    public boolean isCombo() {
        return isCombo;
    }

    /**
     * Re-running transferAttrs2Children makes every child already attached adopt the new combo
     * flag; children attached later receive it when their list setter runs.
     */
    @Override
    public void setCombo(boolean isCombo) {
        this.isCombo = isCombo;
        transferAttrs2Children();
    }

    /**
     * Both CANCEL and ORDERCANCEL count as retreated here, whereas getSideGoodsPlacedList and
     * manualTotalDiscountAble filter only on CANCEL.
     */
    @Override
    public boolean isRetreat() {
        return status == GoodsStatusEnum.CANCEL || status == GoodsStatusEnum.ORDERCANCEL;
    }

    @Override
    public boolean isStage() {
        return status == GoodsStatusEnum.TEMP;
    }

    @Override
    public GoodsTypeEnum getType() {
        return type;
    }

    @Override
    public void setType(GoodsTypeEnum type) {
        this.type = type;
    }

    @Override
    public long getAttrActualPrice() {
        return attrActualPrice;
    }

    @Override
    public void setAttrActualPrice(long attrActualPrice) {
        this.attrActualPrice = attrActualPrice;
    }

    @Override
    public GoodsGroupTypeEnum getGoodsGroupTypeEnum() {
        return goodsGroupTypeEnum;
    }

    @Override
    public void setGoodsGroupTypeEnum(GoodsGroupTypeEnum goodsGroupTypeEnum) {
        this.goodsGroupTypeEnum = goodsGroupTypeEnum;
    }

    @Override
    public long getPrice() {
        return price;
    }

    @Override
    public void setPrice(long price) {
        this.price = price;
    }

    @Override
    public long getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(long defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    /**
     * True either by the explicit flag or by belonging to a mandatory group, meaning a group id
     * above zero, so clearing the flag alone does not make a grouped line optional.
     */
    @Override
    public boolean isMandatory() {
        return isMandatory || isInMandatoryGroup();
    }

    @Override
    public void setIsMandatory(boolean isMandatory) {
        this.isMandatory = isMandatory;
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    @Override
    public void setCreatedTime(long createTime) {
        this.createdTime = createTime;
    }

    @Override
    public long getApportionPrice() {
        return apportionPrice;
    }

    @Override
    public void setMandatoryGroupId(long groupId) {
        this.mManadatoryGroupId = groupId;
    }

    @Override
    public long getMandatoryGroupId() {
        return mManadatoryGroupId;
    }

    @Override
    public boolean isInMandatoryGroup() {
        return mManadatoryGroupId > 0;
    }

    public void setApportionPrice(long apportionPrice) {
        this.apportionPrice = apportionPrice;
    }

    @Override
    public List<IGoodsAttr> getAttrs() {
        return attrs;
    }

    @Override
    public void setAttrs(List<IGoodsAttr> attrs) {
        this.attrs = attrs;
    }

    /**
     * Flattens the values of every COOK-typed attribute into a new list; other attribute types and
     * attributes whose values fail the CollectionUtils2.isEmpty check are skipped. On the early return
     * the result is the immutable Collections.emptyList, otherwise a fresh ArrayList.
     */
    @Override
    public List<IGoodsAttrValue> getCookMethods() {
        if (CollectionUtils2.isEmpty(attrs)) {
            return Collections.emptyList();
        }
        List<IGoodsAttrValue> cookMethods = new ArrayList<>();
        for (IGoodsAttr attr : attrs) {
            if (attr.getType() != GoodsAttrTypeEnum.COOK || CollectionUtils2.isEmpty(attr.getValues())) {
                continue;
            }
            cookMethods.addAll(attr.getValues());
        }
        return cookMethods;
    }

    @Override
    public String getSubOrderId() {
        return subOrderId;
    }

    /**
     * Delegates the tree walk to GoodsUtils.everyChildOf with this line as the root; setUUID and
     * setSubOrderId use it to reach descendants.
     */
    @Override
    public Stream<IGoods> everyChild() {
        return GoodsUtils.everyChildOf(Goods.this);
    }

    /**
     * Besides this walk, transferAttrs2Child pushes the sub-order id again whenever a child list
     * is attached, so children attached later also pick it up.
     */
    @Override
    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
        // 修改订单号需要同时修改 树 下所有订单号
        // 遍历
        everyChild().forEach(goods -> goods.setSubOrderId(subOrderId));
    }

    /**
     * Same selection as getCookMethods but yields value ids: one COOK attribute holding values
     * with ids 11 and 12 contributes [11, 12], and non-COOK attributes contribute nothing.
     */
    @Override
    public List<Long> getSelectAttrIds() {
        if (CollectionUtils2.isEmpty(attrs)) {
            return Collections.emptyList();
        }
        List<Long> result = new ArrayList<>();
        for (IGoodsAttr attr : attrs) {
            if (attr.getType() != GoodsAttrTypeEnum.COOK || CollectionUtils2.isEmpty(attr.getValues())) {
                continue;
            }
            for (IGoodsAttrValue value : attr.getValues()) {
                result.add(value.getId());
            }
        }
        return result;
    }


    @Override
    public boolean isServing() {
        return isServing;
    }

    /**
     * Unlike transferAttrs2Child, which hands down only false, this setter pushes both true and
     * false to the side goods and boxes passed to GoodsUtils.everyChildOf; the combo list is not
     * passed.
     */
    @Override
    public void setServing(boolean serving) {
        isServing = serving;
        GoodsUtils.everyChildOf(sideGoodsList, boxes).forEach(goods -> goods.setServing(serving));
    }

    @Override
    public String getPrinterId() {
        return printerId;
    }

    @Override
    public void setPrinterId(String printerId) {
        this.printerId = printerId;
    }

    @Override
    public GoodsStatusEnum getStatus() {
        return status;
    }

    @Override
    public void setStatus(GoodsStatusEnum status) {
        this.status = status;
    }

    @Override
    public String getParentUUID() {
        return getParentNo();
    }

    @Override
    public void setParentUUID(String parentUUID) {
        setParentNo(parentUUID);
    }

    /**
     * Stores the caller's list object itself and sorts it in place by compareTo, so the caller
     * sees the new order. Afterwards all three child lists are re-propagated, not just this one;
     * null is stored as null, which clone uses to detach shared lists.
     */
    @Override
    public void setSideGoodsList(List<IGoods> list) {
        sideGoodsList = list;
        if (!CollectionUtils2.isEmpty(sideGoodsList)) {
            Collections.sort(sideGoodsList);
            transferAttrs2Children();
        }
    }

    @Override
    public List<IGoods> getSideGoodsList() {
        return sideGoodsList;
    }

    /**
     * Builds a fresh list holding side goods whose status is not CANCEL; items in ORDERCANCEL
     * remain in the result.
     */
    @Override
    public List<IGoods> getSideGoodsPlacedList() {
        List<IGoods> sideGoods = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(this.sideGoodsList)) {
            for (IGoods item : this.sideGoodsList) {
                if (GoodsStatusEnum.CANCEL != item.getStatus()) {
                    sideGoods.add(item);
                }
            }
        }
        return sideGoods;
    }

    /**
     * Same storage, in-place sorting and propagation rules as setSideGoodsList, applied to combo
     * items.
     */
    @Override
    public void setComboGoodsList(List<IGoods> list) {
        comboGoodsList = list;
        if (!CollectionUtils2.isEmpty(comboGoodsList)) {
            Collections.sort(comboGoodsList);
            transferAttrs2Children();
        }
    }

    @Override
    public List<IGoods> getComboGoodsList() {
        return comboGoodsList;
    }

    @Override
    public String getSpuName() {
        return spuName;
    }

    @Override
    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    @Override
    public long getActualPrice() {
        return actualPrice;
    }

    @Override
    public void setActualPrice(long actualPrice) {
        this.actualPrice = actualPrice;
    }

    @Override
    public long getTotalPrice() {
        return totalPrice;
    }

    @Override
    public void setTotalPrice(long totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Climbs the enclosing links to the topmost line and returns its count. A side dish inside a
     * combo item, where the combo was ordered twice, reports 2 whatever its own count is.
     */
    @Override
    public int getSpuCount() {
        IGoods goods = this;
        while (goods.getEnclosingGoods() != null) {
            goods = goods.getEnclosingGoods();
        }
        return goods.getCount();
    }

    @Override
    public int getCreator() {
        return creator;
    }

    @Override
    public void setCreator(int creator) {
        this.creator = creator;
    }

    @Override
    public long getSpuId() {
        return spuId;
    }

    @Override
    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    private String groupName;

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int getModifier() {
        return modifier;
    }

    @Override
    public void setModifier(int modifier) {
        this.modifier = modifier;
    }

    @Override
    public String getSpecs() {
        return specs;
    }

    @Override
    public void setSpecs(String specs) {
        this.specs = specs;
    }

    @Override
    public long getModifyTime() {
        return modifyTime;
    }

    @Override
    public void setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
    }

    @Override
    public long getSkuId() {
        return skuId;
    }

    @Override
    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    @Override
    public String getBatchNo() {
        return batchNo;
    }

    @Override
    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * oldCount is captured before the assignment because the scaling lambda below needs the
     * previous value to compute each child's ratio.
     */
    @Override
    public void setCount(int count) {
        int oldCount = this.count;
        this.count = count;
        // 如果combo， 且不是内部套菜，直接return
        if (isCombo && !isInnerDish()) {
            return;
        }
        // Multiplies before dividing: a box with count 4 under a parent going from 2 to 3 becomes
        // 4 * 3 / 2 = 6. With no previous count there is no ratio, so children are left as they are.
        if (oldCount == 0) {
            return;
        }
        GoodsUtils.everyChildOf(sideGoodsList, boxes).forEach(it -> it.setCount((int) ((long) it.getCount() * count / oldCount)));
    }

    @Override
    public double getWeight() {
        return weight;
    }

    @Override
    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public String getUnit() {
        return unit;
    }

    @Override
    public long getUnitId() {
        return unitId;
    }

    private long unitId;


    @Override
    public void setUnitId(long unitId) {
        this.unitId = unitId;
    }

    @Override
    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public long getAttrPrice() {
        return attrPrice;
    }

    @Override
    public void setAttrPrice(long attrPrice) {
        this.attrPrice = attrPrice;
    }

    @Override
    public boolean isTemp() {
        return isTemp;
    }

    @Override
    public void setTemp(boolean temp) {
        isTemp = temp;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean isWeight() {
        return isWeight;
    }

    @Override
    public void setWeight(boolean weight) {
        isWeight = weight;
    }

    @Override
    public String getUUID() {
        return no;
    }

    /**
     * Children get the new value as their parentUUID through everyChild; setNo writes the same
     * field without that step.
     */
    @Override
    public void setUUID(String no) {
        this.no = no;
        everyChild().forEach(it -> it.setParentUUID(no));
    }

    @Override
    public GoodsPerformanceStatusEnum getPerformanceStatus() {
        return performanceStatus;
    }

    @Override
    public void setPerformanceStatus(GoodsPerformanceStatusEnum performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    @Override
    public String getComment() {
        return comment;
    }

    @Override
    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Purely the inverse of isServing, so it flips with setServing and with the false value that
     * transferAttrs2Child pushes down.
     */
    @Override
    public boolean isLaterFood() {
        return !isServing;
    }

    @Override
    public long getCateId() {
        return cateId;
    }

    @Override
    public void setCateId(long cateId) {
        this.cateId = cateId;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    @Override
    public long getMemberPrice() {
        return memberPrice;
    }

    @Override
    public void setMemberPrice(long memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * A weighed dish returns 1 unless it is a fixed-weight dish. A standalone weighed dish with
     * count 3 gives 1, while the same dish inside a parent (inner and weighed) gives 3.
     */
    @Override
    public int getCountInt() {
        if (!isWeight() || isFixedWeightDish()) {
            return count;
        }
        return 1;
    }

    @Override
    public String getUnionUuid() {
        return mUnionUuid;
    }

    @Override
    public void setUnionUuid(String uuid) {
        mUnionUuid = uuid;
    }


    /**
     * Combines isInnerDish and isWeight; getCountInt relies on it to keep the real count for
     * weighed items inside a parent.
     */
    @Override
    public boolean isFixedWeightDish() {
        return isInnerDish() && isWeight();
    }

    @Override
    public boolean isPlaceOrderState() {
        return getStatus() == GoodsStatusEnum.ORDER;
    }

    /**
     * Struck means performance status SERVED, independent of the order status held in status.
     */
    @Override
    public boolean isStruck() {
        return GoodsPerformanceStatusEnum.SERVED == getPerformanceStatus();
    }

    /**
     * Compares parentNo with the line's own UUID through StringUtils2.equals and negates that result;
     * clone sets both to the same value for the copied line.
     */
    @Override
    public boolean isInnerDish() {
        return !(StringUtils2.equals(getParentNo(), getUUID()));
    }

    @Override
    public boolean isDiscount() {
        return GoodsUtils.isDiscount(this);
    }

    @Override
    public String getDiscountNo() {
        return discountNo;
    }

    /**
     * The re-propagation hands the new number, null included, to every child. This is how clone
     * clears discounts across the whole copied tree.
     */
    @Override
    public void setDiscountNo(String discountNo) {
        this.discountNo = discountNo;
        //打折和专区需要广播
        transferAttrs2Children();
    }

    @Override
    public String getDiscountTitle() {
        return discountTitle;
    }

    @Override
    public void setDiscountTitle(String discountTitle) {
        this.discountTitle = discountTitle;
    }


    @Override
    public String toString() {
        return "Goods{" +
                "parentNo='" + parentNo + '\'' +
                ", reason='" + reason + '\'' +
                ", isCombo=" + isCombo +
                ", type=" + type +
                ", attrActualPrice=" + attrActualPrice +
                ", price=" + price +
                ", createdTime=" + createdTime +
                ", apportionPrice=" + apportionPrice +
                ", attrs=" + attrs +
                ", isServing=" + isServing +
                ", printerId='" + printerId + '\'' +
                ", status=" + status +
                ", spuName='" + spuName + '\'' +
                ", actualPrice=" + actualPrice +
                ", totalPrice=" + totalPrice +
                ", memberPrice=" + memberPrice +
                ", creator=" + creator +
                ", spuId=" + spuId +
                ", groupId=" + groupId +
                ", modifier=" + modifier +
                ", specs='" + specs + '\'' +
                ", modifyTime=" + modifyTime +
                ", skuId=" + skuId +
                ", batchNo=" + batchNo +
                ", count=" + count +
                ", weight=" + weight +
                ", unit='" + unit + '\'' +
                ", attrPrice=" + attrPrice +
                ", isTemp=" + isTemp +
                ", name='" + name + '\'' +
                ", isWeight=" + isWeight +
                ", no='" + no + '\'' +
                ", performanceStatus=" + performanceStatus +
                ", comment='" + comment + '\'' +
                ", cateId=" + cateId +
                ", sideGoodsList=" + sideGoodsList +
                ", isPrintKitchen=" + isPrintKitchen +
                ", comboGoodsList=" + comboGoodsList +
                '}';
    }

    @Override
    public boolean isComboIncludeSideGoodsPrice() {
        return comboIncludeSideGoodsPrice;
    }

    @Override
    public void setComboIncludeSideGoodsPrice(boolean comboIncludeSideGoodsPrice) {
        this.comboIncludeSideGoodsPrice = comboIncludeSideGoodsPrice;
    }

    @Override
    public boolean isComboIncludeMethodChangePrice() {
        return comboIncludeMethodChangePrice;
    }

    @Override
    public IGoods getEnclosingGoods() {
        return mEnclosingGoods;
    }

    @Override
    public void setEnclosingGoods(IGoods goods) {
        mEnclosingGoods = goods;
    }

    @Override
    public void setComboIncludeMethodChangePrice(boolean comboIncludeMethodChangePrice) {
        this.comboIncludeMethodChangePrice = comboIncludeMethodChangePrice;
    }

    /**
     * Returns null for non-temporary lines, and also when cloning fails, after logging the
     * failure. The result is a plain super.clone: it keeps the UUID and shares the child lists,
     * attributes and extra map with this line, unlike clone.
     */
    public Goods cloneTempGoods() {
        if (!isTemp()) {
            return null;
        }
        Goods goods = null;
        try {
            goods = (Goods) super.clone();
        } catch (Exception e) {
            Logger2.e("goods", "clone failed", e);
        }
        return goods;
    }

    @Override
    public long getComboAddPrice() {
        return comboAddPrice;
    }

    @Override
    public void setComboAddPrice(long comboAddPrice) {
        this.comboAddPrice = comboAddPrice;
    }

    @Override
    public boolean isTimePriceGoods() {
        return isTimePriceGoods;
    }

    @Override
    public void setTimePriceGoods(boolean timePriceGoods) {
        isTimePriceGoods = timePriceGoods;
    }

    /**
     * Ordering comes from GoodsUtils.compare; setSideGoodsList, setComboGoodsList and setBoxes use
     * it when sorting.
     */
    @Override
    public int compareTo(IGoods goods) {
        return GoodsUtils.compare(Goods.this, goods);
    }

    /**
     * 1.抽取属性
     * 2.抽取套菜
     * 3.抽取配菜
     * 4.清空折扣No和折扣名字，折扣成分单
     * 5.生成新的UUID
     * 6.设置新的parentUUID
     *
     * @return 复制product
     * @throws CloneNotSupportedException
     */
    @Override
    public Goods clone() throws CloneNotSupportedException {
        // super.clone copies field references, so at this point the copy still shares the child
        // lists, attrs and extra with this line.
        Goods goods = (Goods) super.clone();
        //采用替换列表，因为浅拷贝
        goods.setComboGoodsList(null);
        // After these three calls the copy no longer references this line's lists, so setUUID
        // below walks no shared children. setBoxes(null) stores an immutable empty list, not null.
        goods.setSideGoodsList(null);
        goods.setBoxes(null);
        //把UUID变更
        String newUUID = UuidUtils.generateUuid();
        // The new UUID is set before the cloned lists are attached, so the list setters hand this
        // UUID down to the copied children as their parentUUID.
        goods.setUUID(newUUID);
        // 套餐内单品parentNo指向套餐，套餐本身parentNo指向自己
        // 其他的单品parentNo均指向自己
        goods.setParentUUID(newUUID);

        // GoodsUtils.cloneGoodsList copies each list; attaching the copies through the setters
        // sorts them and makes the clone their enclosing goods.
        goods.setComboGoodsList(cloneComboList());
        goods.setSideGoodsList(cloneSideList());
        goods.setBoxes(cloneBoxes());
        //折扣重新计算，因此需要清空
        goods.setDiscountNo(null);
        //折扣标题
        goods.setDiscountTitle(null);
        //浅拷贝
        //需要复制，避免深层克隆
        goods.attrs = cloneAttrs();

        // 拷贝额外字段
        goods.extra = new HashMap<>(extra);

        // 原始单号更新
        goods.setSplitSourceId(no);
        // extra already has its own map at this point, so the orgNo entry written by
        // setSplitSourceId marks only the clone, whose isBeenSplit now reports true.
        return goods;
    }

    /**
     * 克隆属性
     *
     * @return 新属性数组
     * @throws CloneNotSupportedException
     */
    private List<IGoodsAttr> cloneAttrs() throws CloneNotSupportedException {
        // Clones each attribute and wraps the clones in a CopyOnWriteArrayList. When the check
        // fails it returns the immutable Collections.emptyList, so a copy without attributes
        // cannot have attributes added in place.
        if (!CollectionUtils2.isEmpty(Goods.this.attrs)) {
            List<IGoodsAttr> attrs = new ArrayList<>();
            for (IGoodsAttr attr : Goods.this.attrs) {
                attrs.add(attr.clone());
            }
            return new CopyOnWriteArrayList<>(attrs);
        }
        return Collections.emptyList();
    }

    /**
     * 克隆配菜
     *
     * @return 新的配菜数组
     * @throws CloneNotSupportedException
     */
    private List<IGoods> cloneSideList() throws CloneNotSupportedException {
        // copy side
        return GoodsUtils.cloneGoodsList(sideGoodsList);
    }

    /**
     * 克隆套菜
     *
     * @return 新的套菜数组
     * @throws CloneNotSupportedException
     */
    private List<IGoods> cloneComboList() throws CloneNotSupportedException {
        // copy combo
        return GoodsUtils.cloneGoodsList(comboGoodsList);
    }

    /**
     * Reads the boxes field directly, which stays null until setBoxes runs, whereas getBoxes would
     * turn null into an empty list.
     */
    private List<IGoods> cloneBoxes() throws CloneNotSupportedException {
        // copy boxes
        return GoodsUtils.cloneGoodsList(boxes);
    }


    /**
     * 防止父引用造成的嵌套
     *
     * @return IGood
     */
    public static IGoods deepCopy(IGoods goods) {
        // Null-safe entry point that dispatches to the instance deepCopy of whichever IGoods
        // implementation is passed.
        if (goods == null) {
            return null;
        }
        return goods.deepCopy();
    }

    /**
     * 防止父引用造成的嵌套
     *
     * @return IGood
     */
    public static List<IGoods> deepCopy(List<IGoods> goods) {
        // Returns a LinkedList whatever the input type, in the same order, with null elements kept
        // as null; a null list stays null.
        if (goods == null) {
            return null;
        }
        List<IGoods> rst = new LinkedList<>();
        for (IGoods childGoods : goods) {
            rst.add(deepCopy(childGoods));
        }
        return rst;
    }

    /**
     * Packing boxes attached to this line; setBoxes keeps its own sorted copy and getBoxes exposes
     * it read-only.
     */
    private List<IGoods> boxes;


    /**
     * A single line forms a union of itself; the Arrays.asList result is fixed-size, so callers
     * cannot add to it.
     */
    @Override
    public List<IGoods> getUnions() {
        return Arrays.asList(this);
    }

    private long originalTotalPrice;

    @Override
    public long getOriginalTotalPrice() {
        return originalTotalPrice;
    }


    @Override
    public void setOriginalTotalPrice(long totalPrice) {
        originalTotalPrice = totalPrice;
    }

    /**
     * Unlike getUnions, returns a mutable ArrayList holding only this line's UUID.
     */
    @Override
    public List<String> getUnionsUUidList() {
        List<String> list = new ArrayList<>();
        list.add(getUUID());
        return list;
    }

    /**
     * Returns a copy, so edits to the returned map never reach this line; changes must go through
     * setGoodsExtra or the dedicated setters.
     */
    @Override
    public Map<String, Object> getGoodsExtra() {
        return new HashMap<>(extra);
    }

    /**
     * Replaces the contents rather than the map object. Passing null clears everything, including
     * weight confirmation, temporary printer ids and the split source.
     */
    @Override
    public void setGoodsExtra(Map<String, Object> extra) {
        this.extra.clear();
        if (extra != null) {
            this.extra.putAll(extra);
        }
    }

    /**
     * 操作人类型
     */
    private int orderOperatorType;
    /**
     * 操作人编号
     */
    private long orderOperator;
    /**
     * 操作人名称
     */
    private String orderOperatorName;
    /**
     * 点菜操作时间
     */
    private long orderTime;

    @Override
    public int getOrderOperatorType() {
        return orderOperatorType;
    }

    @Override
    public long getOrderOperator() {
        return orderOperator;
    }

    @Override
    public void setOrderOperator(long operator) {
        orderOperator = operator;
    }

    @Override
    public void setOrderOperatorName(String operatorName) {
        orderOperatorName = operatorName;
    }

    @Override
    public String getOrderOperatorName() {
        return orderOperatorName;
    }

    @Override
    public long getOrderTime() {
        return orderTime;
    }

    @Override
    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    @Override
    public void setOrderOperatorType(int type) {
        orderOperatorType = type;
    }

    /**
     * 是否需要弹窗确认重量
     * 是称重菜并且没有被确认过
     *
     * @return 是否需要确认
     */
    @Override
    public boolean isWeightNeedConfirm() {
        if (!isWeight) {
            return false;
        }
        // The stored value must equal the Integer 1 that setWeightConfirmed writes; any other
        // value, such as a Long 1 supplied through setGoodsExtra, still counts as unconfirmed.
        if (!Objects.equals(extra.get("weightConfirmed"), 1)) {
            return true;
        }
        return false;
    }

    /**
     * Confirmation is a presence marker: true stores 1, and false removes the key rather than
     * storing 0.
     */
    @Override
    public void setWeightConfirmed(boolean confirmed) {
        if (confirmed) {
            extra.put("weightConfirmed", 1);
        } else {
            extra.remove("weightConfirmed");
        }
    }

    @Override
    public void setTempPrinterConfigIds(String printerIds) {
        extra.put("tempPrinterConfigIds", printerIds);
    }

    /**
     * An absent key yields null, but a key present with a null value yields the text null because
     * of String.valueOf.
     */
    @Override
    public String getTempPrinterConfigIds() {
        if (!extra.containsKey("tempPrinterConfigIds")) {
            return null;
        }
        return String.valueOf(extra.get("tempPrinterConfigIds"));
    }

    // 属性指定的打包项
    private boolean isPack;

    @Override
    public boolean isPack() {
        return isPack;
    }

    /**
     * Setting the flag re-runs child propagation, refreshing every value that transferAttrs2Child
     * hands down.
     */
    @Override
    public void setPack(boolean pack) {
        isPack = pack;
        transferAttrs2Children();
    }

    /**
     * Unlike the side and combo setters, keeps a private ArrayList copy, so the caller's list is
     * neither sorted nor later modified. Input that fails the check becomes the immutable empty
     * list with no propagation; otherwise only the boxes are re-propagated.
     */
    @Override
    public void setBoxes(List<IGoods> boxes) {
        if (CollectionUtils2.isEmpty(boxes)) {
            this.boxes = Collections.emptyList();
            return;
        }
        this.boxes = new ArrayList<>(boxes);
        if (!CollectionUtils2.isEmpty(this.boxes)) {
            Collections.sort(this.boxes);
            transferAttrs2Children(this.boxes);
        }
    }

    @Override
    public List<IGoods> getBoxes() {
        // Never null: a null field reads as an empty list, otherwise the caller gets a read-only
        // view over the stored list.
        return boxes == null ? Collections.emptyList() : Collections.unmodifiableList(boxes);
    }


    /**
     * 传递打包属性和绑定属性到下级信息
     */
    @Override
    public void transferAttrs2Children() {
        // Visits combo items, then side goods, then boxes; each child then passes the same values
        // down to its own children.
        transferAttrs2Children(comboGoodsList);
        transferAttrs2Children(sideGoodsList);
        transferAttrs2Children(boxes);
    }


    /**
     * Shared by the three-list version above and by setBoxes, which re-propagates only its own
     * list.
     */
    private void transferAttrs2Children(List<IGoods> childrenList) {
        if (!CollectionUtils2.isEmpty(childrenList)) {
            for (IGoods it : childrenList) {
                transferAttrs2Child(it);
            }
        }
    }

    /**
     * 开单员id数据
     */
    private List<Long> deductionStaffIds;
    /**
     * 开单员数据
     */
    private List<OrderStaff> deductionStaffs;

    /**
     * 开单员
     */
    @Override
    @NonNull
    public List<Long> getDeductionStaffId() {
        // Ids are derived lazily from deductionStaffs on first read, so the result is not null
        // once this has run. The stored list is returned itself, not a copy.
        if (deductionStaffIds == null) {
            updateStaffIdList();
        }
        return deductionStaffIds;
    }

    /**
     * Builds OrderStaff entries that carry only the id, so staff details set earlier through
     * setDeductionStaffList are replaced. A null argument yields an empty id list.
     */
    @Override
    public void setDeductionStaffId(List<Long> deductionStaffId) {
        deductionStaffs = null;
        if (!CollectionUtils2.isEmpty(deductionStaffId)) {
            deductionStaffs = new ArrayList<>();
            for (Long id : deductionStaffId) {
                OrderStaff staff = new OrderStaff();
                staff.setStaffId(id);
                deductionStaffs.add(staff);
            }
        }
        deductionStaffIds = deductionStaffId == null ? Collections.emptyList() : new ArrayList<>(deductionStaffId);
    }

    /**
     * Stores the given list object and rebuilds the ids from it immediately, so later edits to
     * that list do not show up in getDeductionStaffId.
     */
    @Override
    public void setDeductionStaffList(List<OrderStaff> orderStaffs) {
        deductionStaffs = orderStaffs;
        updateStaffIdList();
    }

    @Override
    public List<OrderStaff> getDeductionStaff() {
        return deductionStaffs;
    }

    private GoodsModifyState modifyState = GoodsModifyState.NONE;

    @Override
    public void setGoodsModifyState(GoodsModifyState state) {
        modifyState = state;
    }

    @Override
    public GoodsModifyState getGoodsModifyState() {
        return modifyState;
    }

    /**
     * Starts from the immutable empty list and replaces it with a fresh ArrayList only when staff
     * entries exist. With two staff whose ids are 5 and 9, the ids become [5, 9].
     */
    private void updateStaffIdList() {
        deductionStaffIds = Collections.emptyList();
        if (!CollectionUtils2.isEmpty(deductionStaffs)) {
            deductionStaffIds = new ArrayList<>();
            for (OrderStaff it : deductionStaffs) {
                deductionStaffIds.add(it.getStaffId());
            }
        }
    }

    private int mealStandardRank;

    @Override
    public int getMealStandardRank() {
        return mealStandardRank;
    }

    @Override
    public void setMealStandardRank(int rank) {
        mealStandardRank = rank;
    }

    private boolean isMealStandard;

    @Override
    public boolean isMealStandard() {
        return isMealStandard;
    }

    @Override
    public void setMealStandard(boolean mealStandard) {
        this.isMealStandard = mealStandard;
    }

    /**
     * Split status lives only in extra under orgNo; clone fills it with the source line's number.
     */
    @Override
    public boolean isBeenSplit() {
        return !StringUtils2.isEmpty(getSplitSourceId());
    }

    @Override
    public String getSplitSourceId() {
        if (!extra.containsKey("orgNo")) {
            return null;
        }
        return String.valueOf(extra.get("orgNo"));
    }

    /**
     * Values caught by the StringUtils2.isEmpty check remove the key, so isBeenSplit turns false; any
     * other value is stored as the source number.
     */
    @Override
    public void setSplitSourceId(String sourceNo) {
        if (!StringUtils2.isEmpty(sourceNo)) {
            extra.put("orgNo", sourceNo);
        } else {
            extra.remove("orgNo");
        }
    }

    private boolean isNotBanquet;

    @Override
    public boolean isNotBanquet() {
        return isNotBanquet;
    }

    /**
     * Unlike clone, keeps the UUID, parentNo, discount number and split source, so the copy stands
     * for the same line. Children are copied recursively and re-attached with the copy as their
     * enclosing goods, so the copied tree holds no links back to the source. Returns null if
     * cloning is refused.
     */
    @Override
    public IGoods deepCopy() {
        try {
            Goods goods = (Goods) super.clone();
            //采用替换列表，因为浅拷贝
            goods.setComboGoodsList(null);
            goods.setSideGoodsList(null);
            goods.setBoxes(null);

            // The getters read from this line, not from the copy whose lists were just cleared.
            // getBoxes supplies a read-only or empty list, which the static deepCopy turns into a
            // new LinkedList.
            goods.setComboGoodsList(deepCopy(getComboGoodsList()));
            goods.setSideGoodsList(deepCopy(getSideGoodsList()));
            goods.setBoxes(deepCopy(getBoxes()));

            //浅拷贝
            //需要复制，避免深层克隆
            goods.attrs = cloneAttrs();

            // 拷贝额外字段

            goods.extra = new HashMap<>(extra);
            return goods;
        } catch (CloneNotSupportedException ignore) {
            return null;
        }
    }

    @Override
    public void setNotBanquet(boolean not) {
        isNotBanquet = not;
    }

    @Override
    public void setCampaignId(long id) {

    }

    /**
     * Hands down the parent UUID, back-link, sub-order id, combo and meal-standard flags, serving
     * state and discount number, then recurses so grandchildren receive the child's values. For
     * Goods children, setCombo and setDiscountNo also re-propagate on their own.
     */
    public void transferAttrs2Child(IGoods it) {
        it.setParentUUID(getUUID());
        it.setEnclosingGoods(this);
        it.setSubOrderId(subOrderId);
        it.setCombo(isCombo);
        it.setMealStandard(isMealStandard());
        // A serving parent leaves each child's serving flag as it was, while a non-serving parent
        // forces every child to non-serving.
        if (!isServing) {
            // 只单方向传
            it.setServing(isServing);
        }
        it.setDiscountNo(getDiscountNo());
        it.transferAttrs2Children();
    }

    /**
     * True when this line's own setting is ALLOW_MANUAL_DISCOUNT. Otherwise it asks, in order:
     * side goods not in CANCEL, then boxes, then boxes of combo items, then side goods of combo
     * items not in CANCEL. Each stage runs only while rst is still false and applies this same
     * method to its candidates; combo items' own settings are never consulted, only their boxes
     * and side goods.
     */
    @Override
    public boolean manualTotalDiscountAble() {
        boolean rst = (manualDiscountAble == GoodsManualDiscountEnum.ALLOW_MANUAL_DISCOUNT);
        // 配菜
        if (!rst && !CollectionUtils2.isEmpty(getSideGoodsList())) {
            rst |= Stream.ofNullable(getSideGoodsList()).filter(e -> e.getStatus() != GoodsStatusEnum.CANCEL).anyMatch(x -> {
                return x.manualTotalDiscountAble();
            });
        }

        // 打包盒
        if (!rst) {
            rst |= Stream.ofNullable(getBoxes()).filter(e -> true).anyMatch(x -> {
                return x.manualTotalDiscountAble();
            });
        }

        // 套餐规则
        if (!rst && !CollectionUtils2.isEmpty(getComboGoodsList())) {
            // combo include boxes
            rst |= Stream.ofNullable(getComboGoodsList()).flatMap(e -> Stream.ofNullable(e.getBoxes())).filter(e -> true).anyMatch(x -> {
                return x.manualTotalDiscountAble();
            });

            // When the combo price already includes its side goods, their discount settings are
            // left out of this decision.
            if (!rst && !comboIncludeSideGoodsPrice) {
                // combo side goods
                rst |= Stream.ofNullable(getComboGoodsList()).flatMap(e -> Stream.ofNullable(e.getSideGoodsList())).filter(e -> e.getStatus() != GoodsStatusEnum.CANCEL).anyMatch(x -> {
                    return x.manualTotalDiscountAble();
                });
            }
        }
        return rst;
    }

    @Override
    public void setManualDiscountAble(GoodsManualDiscountEnum discountAble) {
        manualDiscountAble = discountAble;
    }

    /**
     * Despite the is prefix, returns the stored enum, which defaults to ALLOW_MANUAL_DISCOUNT.
     */
    @Override
    public GoodsManualDiscountEnum isManualDiscountAble() {
        return manualDiscountAble;
    }

    @Override
    public boolean isPrintKitchen() {
        return isPrintKitchen;
    }

    @Override
    public void setPrintKitchen(boolean printKitchen) {
        isPrintKitchen = printKitchen;
    }

    private boolean orderBox;

    @Override
    public boolean isOrderBox() {
        return orderBox;
    }

    @Override
    public void setOrderBox(boolean orderBox) {
        this.orderBox = orderBox;
    }

    private String mKdsStrikeInfo;

    @Override
    public String getKdsStrikeInfo() {
        return mKdsStrikeInfo;
    }

    @Override
    public void setKdsStrikeInfo(String kdsStrikeInfo) {
        mKdsStrikeInfo = kdsStrikeInfo;
    }

    @Override
    public double getOriginCountOrWeight() {
        return originCountOrWeight;
    }

    @Override
    public void setOriginCountOrWeight(double origin) {
        originCountOrWeight = origin;
    }

    private double originCountOrWeight;

    /**
     * Constant false for this type, whatever the line's state.
     */
    @Override
    public boolean isDistributeEnable() {
        return false;
    }

    /**
     * Constant true for this type, whatever the line's state.
     */
    @Override
    public boolean isDistributed() {
        return true;
    }
}
