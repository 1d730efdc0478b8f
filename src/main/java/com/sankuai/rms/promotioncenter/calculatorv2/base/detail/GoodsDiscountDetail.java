/*
 * Records how much one discount takes off one goods line, split into a goods part and an attribute
 * part, together with the pre-discount amounts of each and an optional list of attribute-level
 * details. AbstractDiscountDetail holds these records in its per-goods list and deep-copies them
 * through its clone. exportGoodsCalculateItemKey turns each record into a calculation item key
 * built from the goods number and type.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.base.detail;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsCalculateItemKey;
import com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsType;
import com.sankuai.rms.promotioncenter.calculatorv3.contexts.interfaces.IGoodsCalculateItemKeyExport;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:商品优惠信息
 */
@Data
@NoArgsConstructor
public class GoodsDiscountDetail implements IGoodsCalculateItemKeyExport, Cloneable{


    /**
     * 商品编号
     */
    private String goodsNo;

    /**
     * 商品优惠金额，不包含属性优惠部分
     */
    private long goodsDiscountAmount;

    /**
     * 属性优惠金额
     */
    private long attrDiscountAmount;

    /**
     * 商品原价-优惠的商品部分
     */
    private BigDecimal goodsAmountBeforeDiscount = BigDecimal.ZERO;

    /**
     * 属性原价金额-优惠的属性部分
     */
    private BigDecimal attrAmountBeforeDiscount = BigDecimal.ZERO;

    /**
     * 商品类型
     * @see com.sankuai.rms.promotioncenter.calculatorv2.base.constant.GoodsType
     */
    private int type = GoodsType.NORMAL_GOODS.getValue();

    /**
     * 属性优惠列表
     * 注意：在具体的优惠实现中，该属性可能用不到，如果使用到该属性，
     * 请评估在多优惠逻辑下，是不是每个优惠下的属性优惠内部都是不相交的，多个优惠下，属性优惠会相交吗
     */
    private List<AttrDiscountDetail> attrDiscountDetailList = new ArrayList<>();

    /**
     * The short constructor leaves the attribute amount at zero and the attribute list empty, and
     * the type stays at the normal-goods default.
     */
    public GoodsDiscountDetail(String goodsNo, long goodsDiscountAmount) {
        this.goodsNo = goodsNo;
        this.goodsDiscountAmount = goodsDiscountAmount;
    }

    public GoodsDiscountDetail(String goodsNo, long goodsDiscountAmount, long attrDiscountAmount,
                               List<AttrDiscountDetail> attrDiscountDetailList) {
        this.goodsNo = goodsNo;
        this.goodsDiscountAmount = goodsDiscountAmount;
        this.attrDiscountAmount = attrDiscountAmount;
        // The caller's list is stored by reference, so later changes made through either reference
        // are shared, and a null argument leaves the field null.
        this.attrDiscountDetailList = attrDiscountDetailList;
    }

    @Override
    protected GoodsDiscountDetail clone() throws CloneNotSupportedException {
        GoodsDiscountDetail clone = (GoodsDiscountDetail) super.clone();
        // Attribute details are cloned one by one into a new list. When the list is null,
        // the clone keeps the null reference that super.clone copied from the original.
        if (attrDiscountDetailList != null) {
            List<AttrDiscountDetail> goodsDiscountDetails = new ArrayList<>(attrDiscountDetailList.size());
            for (AttrDiscountDetail discountDetail: attrDiscountDetailList) {
                goodsDiscountDetails.add(discountDetail.clone());
            }
            clone.setAttrDiscountDetailList(goodsDiscountDetails);
        }
        return clone;
    }

    @Override
    public GoodsCalculateItemKey exportGoodsCalculateItemKey() {
        // The key is built from goodsNo and type, with 0L always passed as its third value.
        return new GoodsCalculateItemKey(goodsNo, type, 0L);
    }
}
