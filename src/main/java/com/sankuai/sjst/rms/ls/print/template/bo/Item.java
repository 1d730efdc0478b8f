/*
 * Holds one dish line for receipt templates, with fields annotated for documentation and output
 * formatting, nested additions, set-meal children and a two-level category. The category getters
 * read the second level when one is set and fall back to the top level, returning 0 or null when
 * no category is set. equals decides whether two lines count as the same item. It starts from
 * identity, spec, quantity and additions, then adds pocket, price or serving fields depending on
 * the receipt type held by the item the comparison is called on.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.common.collection.EqualList;
import com.sankuai.sjst.rms.print.enums.PrintTypeEnum;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
@TypeDoc(description = "商品信息")
public class Item extends ItemInner{
    @FieldDoc(description = "名字")
    private String name;
    @FieldDoc(description = "数量单位")
    private String unit;
    @Output(Type.number)
    @FieldDoc(description = "数量")
    private BigDecimal count;
    @Output(Type.money)
    @FieldDoc(description = "单价")
    private Long priceUnit;
    @Output(Type.money)
    @FieldDoc(description = "总价")
    private Long priceTotal;
    @Output(Type.money)
    @FieldDoc(description = "优惠价")
    private Long priceRevised;
    @FieldDoc(description = "规格，商品为多规格时添加")
    private String spec;
    @FieldDoc(description = "菜品条形码")
    private String itemCode;
    @FieldDoc(description = "是否称重菜")
    private boolean weight;
    @FieldDoc(description = "商品spuId")
    private Long spuId;
    @FieldDoc(description = "商品skuId")
    private Long skuId;
    @FieldDoc(description = "餐盒名前的说明式文本")
    private String boxPrefixText;
    @FieldDoc(description = "餐盒")
    private Additions<Box> boxes;
    @FieldDoc(description = "加料")
    private Additions<Feeding> feedings;
    @FieldDoc(description = "做法")
    private Additions<String> practices;
    @FieldDoc(description = "备注")
    private EqualList<String> comments;
    @FieldDoc(description = "状态")
    private Status status;
    @FieldDoc(description = "是否打包，可以不传")
    private Wrap wrap;
    @FieldDoc(description = "是否立即上菜，可以不传")
    private Serving serving;
    @FieldDoc(description = "退菜原因")
    private String refundReason;
    /**
     * createTime takes no part in equals, so two otherwise equal lines added to the cart at
     * different times compare equal.
     */
    @FieldDoc(description = "加入购物车时间，排序用")
    private long createTime;
    @FieldDoc(description = "一级分类名称")
    private String topLvCateName;
    @FieldDoc(description = "菜品多级分类")
    private Category category;
    @FieldDoc(description = "外卖，口袋号")
    private String pocketId;
    @FieldDoc(description = "联台，菜品所属的桌台")
    private long tableId;
    @FieldDoc(description = "联台，菜品所属的子单号")
    private String orderNo;
    @FieldDoc(description = "套餐子商品")
    private EqualList<Item> subItems;
    @FieldDoc(description = "不打印制作单")
    private boolean notPrintOrderKitchenReceipt;
    @FieldDoc(description = "优惠标识")
    private SignFree signFree;
    @FieldDoc(description = "临时菜 标识")
    private boolean temp;
    @FieldDoc(description = "临时菜 打印配置id")
    private List<Long> tempPrinterConfigIds;
    @FieldDoc(description = "临时菜 打印机id")
    private long tempPrinterId;

    /**
     * Example: a category with id 10 holding a sub-category with id 25 gives 25; with no
     * sub-category it gives 10; with no category at all it gives 0.
     */
    public long getCategoryId(){
        return category == null ? 0 : category.getCategory() == null ? category.getId() : category.getCategory().getId();
    }

    /**
     * Always reads the outer category and ignores any sub-category, so it differs from
     * getCategoryId only when a second level is set.
     */
    public long getTopLvCategoryId(){
        return category == null ? 0 : category.getId();
    }

    /**
     * Uses the same fallback as getCategoryId but for names; a missing category yields null rather
     * than an empty string.
     */
    public String getCategoryName(){
        return category == null ? null : category.getCategory() == null ? category.getName() : category.getCategory().getName();
    }

    public String getTopCategoryName(){
        return category == null ? null : category.getName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item item = (Item) o;
        // These fields are compared for every receipt type; additions, comments, category and
        // sub-items rely on their own equals, and Objects.equals treats two nulls as equal.
        boolean eq = isWeight() == item.isWeight()
                && isTemp() == item.isTemp()
                && getTempPrinterId() == item.getTempPrinterId()
                && Objects.equals(getSpuId(), item.getSpuId())
                && Objects.equals(getSkuId(), item.getSkuId())
                && Objects.equals(getName(), item.getName())
                && Objects.equals(getSpec(), item.getSpec())
                && Objects.equals(getCount(), item.getCount())
                && Objects.equals(getUnit(), item.getUnit())
                && Objects.equals(getStatus(), item.getStatus())
                && Objects.equals(getFeedings(), item.getFeedings())
                && Objects.equals(getPractices(), item.getPractices())
                && Objects.equals(getBoxes(), item.getBoxes())
                && Objects.equals(getComments(), item.getComments())
                && Objects.equals(getCategory(), item.getCategory())
                && Objects.equals(getSubItems(), item.getSubItems());
        // 外卖撤单、催单小票不比较口袋号
        if(this.receiptType != ReceiptEnum.TAKEOUT_REMOVE
                && this.receiptType != ReceiptEnum.TAKEOUT_URGE){
            // For every other receipt type the pocket id is part of the comparison.
            eq = eq && Objects.equals(getPocketId(), item.getPocketId());
        }
        // 菜品的金额
        if(this.receiptType.getPrintType() == PrintTypeEnum.CASHIER){
            // Prices, refund reason and the free-sign mark count toward identity only on
            // cashier-type receipts, so other receipts treat lines that differ only in price as
            // equal.
            eq = eq && Objects.equals(getPriceUnit(), item.getPriceUnit())
                    && Objects.equals(getPriceTotal(), item.getPriceTotal())
                    && Objects.equals(getPriceRevised(), item.getPriceRevised())
                    && Objects.equals(getRefundReason(), item.getRefundReason())
                    && Objects.equals(getSignFree(), item.getSignFree());
        }

        // Serving and wrap matter only for add-order and kitchen receipts; every branch here reads
        // this object's receiptType, not the argument's.
        if (this.receiptType == ReceiptEnum.ORDER_ADD|| this.receiptType == ReceiptEnum.ORDER_KITCHEN)
        {
            eq = eq && Objects.equals(getServing(), item.getServing())
                    && Objects.equals(getWrap(), item.getWrap());
        }
        return eq;
    }
}
