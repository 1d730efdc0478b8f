/*
 * Holds one goods line of an order as a plain data object, with ids, quantities, prices, combo and
 * parent links, audit fields and raw attribute text, each behind a getter and setter. Only three
 * members compute anything. isRetreat derives a flag from the status code, isWeight derives one
 * from the type code, and getFormattedAtrr turns the JSON text in attrs into one display string.
 * The object holds no shared state and needs no call order, except that status, type and attrs
 * must be filled in before those derived getters are read.
 */
package com.sankuai.ng.business.order.common.data.to.waimai;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.StringUtils2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wrapper-typed fields stay null until set. The primitive ones (present, discount, promotion,
 * retreat, pack, comboAddPrice, newTotalPrice) default to false or 0, so "not given" can only be
 * told apart for the wrapper fields.
 */
@Keep
public class OrderWaiMaiGoods {

    /**
     * 菜品编号
     */
    private String itemNo;

    private Integer poiId;

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public Integer getPoiId() {
        return poiId;
    }

    public void setPoiId(Integer poiId) {
        this.poiId = poiId;
    }

    private Integer tenantId;

    /**
     * 菜品状态
     */
    private Integer status;

    /**
     * Nullable and kept apart from count; isWeight decides weighing from type, not from whether
     * this value is present.
     */
    private Double weight;

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }

    /**
     * Nullable Long, unlike the primitive combo totals further down, so callers must check for
     * null before unboxing it.
     */
    public Long getOriginalTotalPrice() {
        return originalTotalPrice;
    }

    public void setOriginalTotalPrice(Long originalTotalPrice) {
        this.originalTotalPrice = originalTotalPrice;
    }

    public boolean isDiscount() {
        return discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    public void setRetreat(boolean retreat) {
        this.retreat = retreat;
    }

    public String getPresentReason() {
        return presentReason;
    }

    public void setPresentReason(String presentReason) {
        this.presentReason = presentReason;
    }

    public String getDiscountReason() {
        return discountReason;
    }

    public void setDiscountReason(String discountReason) {
        this.discountReason = discountReason;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Returns the stored list reference itself. newAttrs is also a public field, so it can be
     * replaced directly as well as through setNewAttrs.
     */
    public List<OrderWaiMaiGoodsAttr> getNewAttrs() {
        return newAttrs;
    }

    public void setNewAttrs(List<OrderWaiMaiGoodsAttr> newAttrs) {
        this.newAttrs = newAttrs;
    }

    private boolean present;

    private Long originalTotalPrice;

    /**
     * discount, present and promotion are independent booleans. Setting one does not clear the
     * others or their matching reason or name strings, so callers keep those pairs consistent.
     */
    private boolean discount;

    private String presentReason;

    private String discountReason;

    private String promotionName;

    private boolean promotion;

    private boolean retreat;

    /**
     * 子本地id
     */
    private String subLocalId;

    /**
     * 联合组id
     */
    private String unionGroup;

    /**
     * 会员价格
     */
    private Long memberPrice;

    /**
     * 套餐是否包含做法价
     */
    private Integer isComboContainMethodPrice;

    /**
     * 套餐是否包含配菜价
     */
    private Integer isComboContainSidePrice;

    /**
     * 套餐加价（包含配菜、做法）
     */
    private long comboAddPrice;

    /**
     * 套餐加价后总金额
     */
    private long newTotalPrice;

    /**
     * 套餐加价后总金额
     */
    public long getNewTotalPrice() {
        // Reads 0 when never set, because the field is a primitive long, so an unset total cannot
        // be told apart from an explicit zero.
        return newTotalPrice;
    }

    public void setNewTotalPrice(long newTotalPrice) {
        this.newTotalPrice = newTotalPrice;
    }

    /**
     * 套餐加价
     */
    public long getComboAddPrice() {
        return comboAddPrice;
    }

    /**
     * Nothing links comboAddPrice to newTotalPrice here; the caller sets both, and neither setter
     * recomputes the other.
     */
    public void setComboAddPrice(long comboAddPrice) {
        this.comboAddPrice = comboAddPrice;
    }

    /**
     * 是否退品
     */
    public boolean isRetreat() {
        // Derived from status alone: true for status 3 or 4 and false for any other value. status
        // is unboxed for the comparison, so it must be non-null before this is called.
        return (status == 3) || (status == 4);
    }

    /**
     * 是否称重
     */
    public boolean isWeight() {
        // Unboxes type and compares it with 2, the weighed-goods code named on the type field.
        // type must be set first, and any other value, such as 1, gives false.
        return type == 2;
    }

    /**
     * 格式化规格属性内容
     */
    public String getFormattedAtrr() {
        // Starts as null and stays null when attrs is empty, when parsing fails, or when every
        // element yields an empty value.
        String attrStr = null;
        if (!StringUtils2.isEmpty(attrs)) {
            try {
                // attrs must hold JSON array text. Other text makes the constructor throw
                // JSONException, which is caught below, so the method returns null.
                JSONArray attrArray = new JSONArray(attrs);

                StringBuilder result = new StringBuilder();
                // Walks the elements in array order, so the output keeps the order the attributes
                // were stored in.
                for (int i = 0; i < attrArray.length(); i++) {
                    JSONObject obj = attrArray.optJSONObject(i);
                    // getJSONArray throws JSONException when an element has no values array. That
                    // abandons the whole result, including parts already appended, and the method
                    // returns null.
                    JSONArray valueArray = obj.getJSONArray("values");
                    // Only the first entry of each values array counts. An empty values array adds
                    // an empty string, and a missing value key adds optString's empty default.
                    String step = valueArray.length() > 0 ? valueArray.optJSONObject(0).optString("value") : "";
                    // Parts are joined with no separator. For example, attrs
                    // [{"values":[{"value":"L"}]},{"values":[{"value":"hot"},{"value":"x"}]}]
                    // gives "Lhot", and the "x" is ignored.
                    result.append(step);
                }

                // When every part was empty, the result stays null rather than becoming an empty
                // string.
                if (!StringUtils2.isEmpty(result)) {
                    attrStr = result.toString();
                }
            } catch (JSONException e) {
                // 解析失败时返回 null
            }
        }
        return attrStr;
    }

    /**
     * spu名称
     */
    private String name;

    /**
     * 序号
     */
    private Integer serialNo;
    /**
     * 菜品SKU编号
     */
    private String skuNo;
    /**
     * Numeric SKU id kept beside the string skuNo. The two have separate setters and are never
     * cross-checked.
     */
    private Long skuId;
    /**
     * SPU编号
     */
    private Long spuId;
    /**
     * 菜品SPU名称
     */
    private String spuName;
    /**
     * 是否是套餐
     */
    private Integer isCombo;
    /**
     * spu数量
     */
    private Integer spuCount;
    /**
     * 分组编号
     */
    private Integer groupId;
    /**
     * 商品类型，2：称重商品
     */
    private Integer type;
    /**
     * 2人/份
     */
    private Integer serving;
    /**
     * 规格：大份
     */
    private String specs;
    /**
     * 单位：杯
     */
    private String unit;
    /**
     * 购买数量
     */
    private Double count;
    /**
     * 单价
     */
    private Long price;
    /**
     * 原优惠价
     */
    private Long actualPrice;
    /**
     * 明细总价
     */
    private Long totalPrice;
    /**
     * 分摊价格
     */
    private Long apportionPrice;
    /**
     * 用户留言
     */
    private String comment;
    /**
     * 规格属性
     */
    private String attrs;
    /**
     * 商品退菜原因
     */
    private String reason;
    /**
     * 临时菜标识
     */
    private Integer temp;
    /**
     * 父分组编号
     */
    private Integer parentNo;
    /**
     * 父类型
     */
    private Integer parentType;
    /**
     * String link to a parent line, stored alongside the Integer parentNo and parentType; nothing
     * in this class resolves or validates it.
     */
    private String parentItemNo;
    /**
     * 类目编号
     */
    private Long cateId;
    /**
     * 创建时间
     */
    private Long createdTime;
    /**
     * 创建者用户id
     */
    private Integer creator;
    /**
     * 修改时间
     */
    private Long modifyTime;
    /**
     * 修改人用户id
     */
    private Integer modifier;
    /**
     * 绩效状态
     */
    private Integer performanceStatus;
    /**
     * 批次号
     */
    private String batchNo;
    /**
     * 订单编号
     */
    private Long orderId;

    /**
     * 包装费
     */
    private int pack;

    /**
     * 新的规格属性
     */
    public List<OrderWaiMaiGoodsAttr> newAttrs;


    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }


    public String getUnionGroup() {
        return unionGroup;
    }

    public void setUnionGroup(String unionGroup) {
        this.unionGroup = unionGroup;
    }

    public String getSubLocalId() {
        return subLocalId;
    }

    public void setSubLocalId(String subLocalId) {
        this.subLocalId = subLocalId;
    }

    public Long getSkuId() {
        return skuId;
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    /**
     * Primitive int, so an order line that never had the packing value set reads 0.
     */
    public int getPack() {
        return pack;
    }

    public void setPack(int pack) {
        this.pack = pack;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(Integer serialNo) {
        this.serialNo = serialNo;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public Long getSpuId() {
        return spuId;
    }

    public void setSpuId(Long spuId) {
        this.spuId = spuId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public Integer getIsCombo() {
        return isCombo;
    }

    public void setIsCombo(Integer isCombo) {
        this.isCombo = isCombo;
    }

    public Integer getSpuCount() {
        return spuCount;
    }

    public void setSpuCount(Integer spuCount) {
        this.spuCount = spuCount;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getServing() {
        return serving;
    }

    public void setServing(Integer serving) {
        this.serving = serving;
    }

    public String getSpecs() {
        return specs;
    }

    public void setSpecs(String specs) {
        this.specs = specs;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Nullable Double, so a fractional quantity is allowed and callers unboxing it must handle
     * null.
     */
    public Double getCount() {
        return count;
    }

    public void setCount(Double count) {
        this.count = count;
    }

    public Long getPrice() {
        return price;
    }

    public void setPrice(Long price) {
        this.price = price;
    }

    public Long getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(Long actualPrice) {
        this.actualPrice = actualPrice;
    }

    public Long getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Long totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Long getApportionPrice() {
        return apportionPrice;
    }

    public void setApportionPrice(Long apportionPrice) {
        this.apportionPrice = apportionPrice;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the raw JSON text that getFormattedAtrr parses. Nothing is cached, so a new value
     * set here changes the next formatted result.
     */
    public String getAttrs() {
        return attrs;
    }

    public void setAttrs(String attrs) {
        this.attrs = attrs;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getTemp() {
        return temp;
    }

    public void setTemp(Integer temp) {
        this.temp = temp;
    }

    public Integer getParentNo() {
        return parentNo;
    }

    public void setParentNo(Integer parentNo) {
        this.parentNo = parentNo;
    }

    public Integer getParentType() {
        return parentType;
    }

    public void setParentType(Integer parentType) {
        this.parentType = parentType;
    }

    public String getParentItemNo() {
        return parentItemNo;
    }

    public void setParentItemNo(String parentItemNo) {
        this.parentItemNo = parentItemNo;
    }

    public Long getCateId() {
        return cateId;
    }

    public void setCateId(Long cateId) {
        this.cateId = cateId;
    }

    public Long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Long createdTime) {
        this.createdTime = createdTime;
    }

    public Integer getCreator() {
        return creator;
    }

    public void setCreator(Integer creator) {
        this.creator = creator;
    }

    public Long getModifyTime() {
        return modifyTime;
    }

    public void setModifyTime(Long modifyTime) {
        this.modifyTime = modifyTime;
    }

    public Integer getModifier() {
        return modifier;
    }

    public void setModifier(Integer modifier) {
        this.modifier = modifier;
    }

    public Integer getPerformanceStatus() {
        return performanceStatus;
    }

    public void setPerformanceStatus(Integer performanceStatus) {
        this.performanceStatus = performanceStatus;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    public Long getMemberPrice() {
        return memberPrice;
    }

    public void setMemberPrice(Long memberPrice) {
        this.memberPrice = memberPrice;
    }

    /**
     * Integer flag returned as stored. It may be null, and no value of it is interpreted anywhere
     * in this class.
     */
    public Integer getIsComboContainMethodPrice() {
        return isComboContainMethodPrice;
    }

    public void setIsComboContainMethodPrice(Integer isComboContainMethodPrice) {
        this.isComboContainMethodPrice = isComboContainMethodPrice;
    }

    public Integer getIsComboContainSidePrice() {
        return isComboContainSidePrice;
    }

    public void setIsComboContainSidePrice(Integer isComboContainSidePrice) {
        this.isComboContainSidePrice = isComboContainSidePrice;
    }
}
