/*
 * Print-template fields for orders, plus small converters that turn raw order codes and flags into
 * the Chinese labels printed on a ticket. Each nested class passes its raw value up to Raw and
 * overrides mature() to map that value to one of its label constants, or to null when it has no
 * label. Lombok @Data generates the accessors, equals, hashCode and toString for the four fields,
 * which the field docs mark as not filled in by callers.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.ls.print.template.bo.Raw;

import java.util.List;

import lombok.Data;

@Data
public abstract class OrderInnerTemplate extends AbstractTemplate{

    /**
     * Protected so subclasses can read the refund item list directly; the other fields are private
     * and reached only through the generated accessors.
     */
    @FieldDoc(description = "不用填，退菜列表")
    protected List<Item> itemRefunds;

    @FieldDoc(description = "")
    private String refundType;

    @FieldDoc(description = "不用填, 系统抹零为正数")
    private String footTip;

    @FieldDoc(description = "不用填，档口名称")
    private String kitchenName;

    public static class OrderType extends Raw<Integer>{

        public static final String ORDER_TYPE_DINE_IN = "堂食";

        public static final String ORDER_TYPE_ALL_TAKE_OUT = "整单外带";

        public static final String ORDER_TYPE_PART_TAKE_OUT = "部分外带";

        public OrderType(Integer orderType) {
            super(orderType);
        }

        /**
         * Code 100 maps to dine-in, 200 to whole-order take-out and 400 to partial take-out; any
         * other code, such as 300, yields null.
         */
        @Override
        public String mature() {
            return value == 100 ? ORDER_TYPE_DINE_IN :
                    value == 200 ? ORDER_TYPE_ALL_TAKE_OUT :
                            value == 400 ? ORDER_TYPE_PART_TAKE_OUT : null;
        }
    }

    public static class AntiCheckout extends Raw<Boolean> {

        public static final String ORDER_STATUS_ANTI = "反结";

        public AntiCheckout(Boolean antiCheckout) {
            super(antiCheckout);
        }

        @Override
        public String mature() {
            return value ? ORDER_STATUS_ANTI : null;
        }
    }

    public static class SerialType extends Raw<Integer>{

        public static final String SERIAL_TYPE_FLOW = "流水号";

        public static final String SERIAL_TYPE_BRAND = "牌号";

        public SerialType(Integer serialType) {
            super(serialType);
        }

        /**
         * Only code 2 (flow number) and code 3 (brand number) get a label, so code 1 returns null.
         */
        @Override
        public String mature() {
            return value == 2 ? SERIAL_TYPE_FLOW:
                    value == 3 ? SERIAL_TYPE_BRAND: null;
        }
    }

    public static class DebtorType extends Raw<Integer> {

        public static final String PERSONAL = "个人";

        public static final String ENTERPRISE = "企业";

        public DebtorType(Integer debtorType) {
            super(debtorType);
        }

        @Override
        public String mature() {
            // Code 1 maps to personal and code 3 to enterprise; code 2 returns null.
            return value == 1 ? PERSONAL : value == 3 ? ENTERPRISE : null;
        }
    }

    public static class AddDish extends Raw<Boolean>{

        public static final String ADD_DISH = "加菜";

        public AddDish(Boolean addDish) {
            super(addDish);
        }

        /**
         * Null and false both return null, so the add-dish label prints only when the flag is
         * true.
         */
        @Override
        public String mature() {
            return value == null ? null : value ? ADD_DISH : null;
        }
    }
}
