/*
 * Abstract base for receipt print templates, carrying the item list, order source, order ids and
 * print-control state such as combine mode, paging, receipt type, manual title and comment colour.
 * Lombok @Data generates the accessors, equals and hashCode for these fields, and the nested types
 * turn flags and modes into printable labels.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.sankuai.sjst.rms.ls.print.common.PrintOrderSourceEnum;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.ls.print.template.bo.Raw;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@Data
public abstract class AbstractTemplate extends BaseTemplate implements Template {

    private static final long serialVersionUID = -8562683585426127589L;
    @FieldDoc(description = "商品列表, 需要统一处理")

    private List<Item> items;
    @FieldDoc(description = "订单来源")
    private PrintOrderSourceEnum orderSource;
    @FieldDoc(description = "订单业务来源")
    private Integer orderBusinessSource;
    @FieldDoc(description = "不用填，打印方式")
    protected Combine combine;
    @FieldDoc(description = "不用填，总页数")
    protected Integer pageTotal;
    @FieldDoc(description = "不用填，页码")
    protected Integer page;
    @FieldDoc(description = "不用填，票据类型")
    protected ReceiptEnum receiptType;
    @FieldDoc(description = "不用填，打印小票时自动生成划菜条形码")
    private String lineBarcode;
    @FieldDoc(description = "出餐二维码")
    private String pickUpQrcode;
    @FieldDoc(description = "手动打印title")
    protected Manual manual;
    @FieldDoc(description = "不用填，打印内部处理属性，整单备注是否用红色字体打印")
    private String commentsColor = "false";
    @FieldDoc(description = "数量合计")
    private Integer dishCountTotal;

    @FieldDoc(description = "收银订单号")
    private String posOrderId;

    @FieldDoc(description = "订单流水号")
    private String seqNo;

    /**
     * Wraps a Boolean manual-print flag and gives it a title text plus an optional colour.
     */
    public static class Manual extends Raw<Boolean> {
        public static final String MANUAL_TITLE = "手动补打";
        @Setter
        @Getter
        private String color;

        public Manual(Boolean manual) {
            super(manual);
        }

        @Override
        public String mature() {
            // A true flag yields the fixed manual title, and false yields null, so only manual
            // prints get a title.
            return value ? MANUAL_TITLE : null;
        }
    }

    public enum Combine {
        /**
         * 分单
         */
        SPLIT("分单"),
        /**
         * 合单
         */
        MERGE("合单"),
        /**
         * 整单
         */
        MERGE_ALIAS("整单");
        private String name;

        Combine(String name) {
            this.name = name;
        }

        /**
         * Returns the label instead of the constant name, so printing MERGE gives "合单" rather than
         * "MERGE".
         */
        @Override
        public String toString() {
            return name;
        }

    }


    public enum Tip {
        /**
         * 底部提示
         */
        FOOT_TIP("");
        private String name;

        Tip(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }

}
