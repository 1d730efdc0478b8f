/*
 * Holds the per-dish details a receipt renderer reads: flags for plain dish, set meal, set shell
 * and set child, print-colour switches, tags, refunded boxes and feedings, the parent in fater and
 * the items as they were before merging. Nested value types describe practices, feedings, boxes
 * and categories, and Additions groups priced extras with their totals. The Raw subclasses turn a
 * stored value into a short printed label through mature(), or return null when no label applies.
 * Fields are filled through Lombok setters, and the class is abstract, so rendering goes through a
 * concrete subclass.
 */
package com.sankuai.sjst.rms.ls.print.template.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.print.receipt.annotation.Output;
import com.sankuai.sjst.print.receipt.annotation.Type;
import com.sankuai.sjst.rms.ls.print.common.collection.EqualList;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * 供小票渲染用的菜品细节
 */
public abstract class ItemInner implements Serializable {

    private static final long serialVersionUID = 5166227577400217485L;

    /**
     * The four kind flags are separate Boolean fields that stay null until set, and nothing here
     * keeps them consistent with each other.
     */
    @FieldDoc(description = "是否是普通菜，如果是则为true")
    @Getter
    @Setter
    private Boolean single;

    @FieldDoc(description = "是否是套餐或子菜，如果是则为true")
    @Getter
    @Setter
    private Boolean comb;

    @FieldDoc(description = "是不是套餐壳，如果是则为true")
    @Getter
    @Setter
    private Boolean combParent;

    @FieldDoc(description = "是不是套餐的子菜，如果是则为true")
    @Getter
    @Setter
    private Boolean combSub;

    @FieldDoc(description = "不用填，打印内部处理属性，业务设置中配置是否在客单、预结单、结账单、制作整单打印菜品序号")
    @Getter
    @Setter
    private String no;

    /**
     * The colour switches are strings rather than booleans, and each starts as "false" so a
     * renderer sees a value even when nothing sets it.
     */
    @FieldDoc(description = "不用填，打印内部处理属性，加料和备注是否用红色字体打印")
    @Getter
    @Setter
    private String feedingAndCommentsColor = "false";

    @FieldDoc(description = "不用填，打印内部处理属性，做法用红色字体打印")
    @Getter
    @Setter
    private String practiceColor = "false";

    @FieldDoc(description = "不用填，打印内部处理属性，菜品或者退菜是否用红色字体打印")
    @Getter
    @Setter
    private String color = "false";

    @FieldDoc(description = "优惠标识")
    @Getter
    @Setter
    private List<String> discountTags;

    /**
     * The Present holds a Boolean whose mature() yields the gift label when true and null when
     * false.
     */
    @FieldDoc(description = "赠菜标识")
    @Getter
    @Setter
    private Present present;

    @FieldDoc(description = "不用填，已退餐盒")
    @Getter
    @Setter
    private Additions<Box> boxesRefund;

    @FieldDoc(description = "不用填，已退加料")
    @Getter
    @Setter
    private Additions<Feeding> feedingsRefund;

    /**
     * fater and receiptType are protected rather than private, so subclasses can read and write
     * them directly as well as through the Lombok accessors.
     */
    @FieldDoc(description = "不用填，套餐父商品")
    @Getter
    @Setter
    protected Item fater;

    @FieldDoc(description = "不用填，合并相同菜时，基于菜品合并前的原始信息")
    @Getter
    @Setter
    private List<Item> mergeItems;

    @FieldDoc(description = "不用填, 比较用")
    @Getter
    @Setter
    protected ReceiptEnum receiptType;

    /**
     * Practice has only the three-argument constructor, and the Lombok equals and hashCode compare
     * name, count and priceUnit together.
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @TypeDoc(description = "做法")
    public static class Practice implements Serializable {

        @FieldDoc(description = "名称")
        private String name;

        @Output(Type.number)
        @FieldDoc(description = "数量")
        private BigDecimal count;

        @FieldDoc(description = "单价")
        @Output(Type.money)
        private Long priceUnit;

        public Practice(final String name,
                        final BigDecimal count,
                        final Long priceUnit) {
            this.name = name;
            this.count = count;
            this.priceUnit = priceUnit;
        }

        /**
         * Concatenating with an empty string prints a null name as "null" instead of throwing.
         */
        @Override
        public String toString() {
            return name + "";
        }
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @TypeDoc(description = "加料")
    public static class Feeding implements Serializable {

        @FieldDoc(description = "名称")
        private String name;

        @FieldDoc(description = "数量")
        private Integer count;

        @FieldDoc(description = "状态")
        private Status status;

        @FieldDoc(description = "单价")
        @Output(Type.money)
        private Long priceUnit;

        /**
         * This constructor leaves priceUnit null, while the Lombok all-args constructor sets all
         * four fields.
         */
        public Feeding(final String name,
                       final Integer count,
                       final Status status) {
            this.name = name;
            this.count = count;
            this.status = status;
        }

        /**
         * Prints the name and count joined by an x, so name "Rice" with count 2 gives "Ricex2",
         * and a null count prints as "null".
         */
        @Override
        public String toString() {
            return name + "x" + count;
        }
    }

    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @TypeDoc(description = "餐盒")
    public static class Box implements Serializable {

        public static final String BOX_PREV = "-餐盒:";
        @FieldDoc(description = "名称")
        private String name;
        @FieldDoc(description = "数量")
        private Integer count;
        @FieldDoc(description = "状态")
        private Status status;
        @FieldDoc(description = "单价")
        @Output(Type.money)
        private Long priceUnit;

        /**
         * Like Feeding, this constructor leaves priceUnit null, and the all-args constructor
         * covers the priced case.
         */
        public Box(final String name,
                   final Integer count,
                   final Status status) {
            this.name = name;
            this.count = count;
            this.status = status;
        }

        @Override
        public String toString() {
            return name + "x" + count;
        }
    }

    /**
     * 加料、做法等附加信息列表
     */
    @Setter
    @Getter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @TypeDoc(description = "加料、做法等附加信息列表")
    public static class Additions<T> implements Serializable {

        @FieldDoc(description = "附加信息列表")
        private EqualList<T> list;

        @FieldDoc(description = "总价")
        @Output(Type.money)
        private Long priceTotal;

        @FieldDoc(description = "优惠价")
        @Output(Type.money)
        private Long priceRevised;
    }

    @Getter
    @Setter
    @EqualsAndHashCode
    @NoArgsConstructor
    @AllArgsConstructor
    @ToString
    @TypeDoc(description = "菜品分类")
    public static class Category implements Serializable {

        @FieldDoc(description = "分类Id，分单用")
        private long id;

        @FieldDoc(description = "分类名称，备用")
        private String name;

        @FieldDoc(description = "菜品分类顺序，排序用")
        private int sort;

        /**
         * Categories nest through this field, and Lombok equality walks the whole chain of
         * next-level categories.
         */
        @FieldDoc(description = "下一级分类")
        Category category;

        @Output(Type.money)
        @FieldDoc(description = "按分类统计原价总价")
        private Long priceTotal;

        /**
         * This constructor leaves priceTotal null, so the per-category total has to be set
         * separately after construction.
         */
        public Category(final long id, final String name, final int sort, final Category category) {
            this.id = id;
            this.name = name;
            this.sort = sort;
            this.category = category;
        }
    }

    @TypeDoc(description = "外卖口袋名称")
    public static class PocketName extends Raw<Integer> {

        public PocketName(final Integer pocketNo) {
            super(pocketNo);
        }

        /**
         * 口袋序号印作"N号口袋"
         */
        @Override
        public String mature() {
            return value + "号口袋";
        }
    }

    @TypeDoc(description = "是否打包")
    public static class Wrap extends Raw<Boolean> {

        public static final String ITEM_PACK = "打包";

        public Wrap(final Boolean itemStatus) {
            super(itemStatus);
        }

        /**
         * value is unboxed here, so a null Wrap value throws NullPointerException. True prints the
         * pack label and false gives null.
         */
        @Override
        public String mature() {
            return value ? ITEM_PACK : null;
        }
    }

    @TypeDoc(description = "赠菜标识")
    public static class Present extends Raw<Boolean> {

        public static final String ITEM_PRESENT = "赠";

        public Present(final Boolean itemStatus) {
            super(itemStatus);
        }

        @Override
        public String mature() {
            return value ? ITEM_PRESENT : null;
        }
    }

    @TypeDoc(description = "菜品状态 GoodsStatusEnum")
    public static class Status extends Raw<Integer> {

        public static final String ITEM_STATUS_REFUND = "退";

        public Status(final Integer itemStatus) {
            super(itemStatus);
        }

        @Override
        public String mature() {
            return isRefund() ? ITEM_STATUS_REFUND : null;
        }

        /**
         * The unboxed code is compared: 3 and 5 count as refunded and any other code does not,
         * while a null code throws. mature() relies on this to choose the refund label.
         */
        public boolean isRefund () {
            return value == 3 || value == 5;
        }
    }

    @TypeDoc(description = "稍后上菜")
    public static class Serving extends Raw<Boolean> {

        public static final String ITEM_SERVING_HOLD = "等";

        public Serving(final Boolean itemServing) {
            super(itemServing);
        }

        /**
         * The test is inverted: false means the dish is held and prints the hold label, while true
         * prints nothing. A null value throws on unboxing.
         */
        @Override
        public String mature() {
            return !value ? ITEM_SERVING_HOLD : null;
        }
    }

    @TypeDoc(description = "赠菜标识，目前只用于宴会")
    public static class SignFree extends Raw<Boolean> {

        public static final String ITEM_SIGN_FREE = "赠";

        public SignFree(final Boolean signFree) {
            super(signFree);
        }

        /**
         * Same shape as Present, but with its own constant, so the two labels can be changed
         * independently.
         */
        @Override
        public String mature() {
            return value ? ITEM_SIGN_FREE : null;
        }
    }
}
