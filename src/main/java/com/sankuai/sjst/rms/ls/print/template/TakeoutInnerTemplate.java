/*
 * Print-template fields for takeout orders: pockets, each pairing a pocket name with its list of
 * items, plus converters that turn raw delivery fields into printable Chinese labels. Each
 * converter passes its value up to Raw in the constructor, and mature() returns either a label or
 * null.
 */
package com.sankuai.sjst.rms.ls.print.template;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.print.template.bo.Item;
import com.sankuai.sjst.rms.ls.print.template.bo.ItemInner;
import com.sankuai.sjst.rms.ls.print.template.bo.Raw;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
public abstract class TakeoutInnerTemplate extends AbstractTemplate{

    @FieldDoc(description = "不用填，外卖口袋")
    protected List<Pocket> pockets;

    /**
     * The generated all-args constructor takes the name first and then the items, following the
     * field order.
     */
    @Data
    @AllArgsConstructor
    @TypeDoc(description = "外卖口袋")
    public static class Pocket implements Serializable {

        @FieldDoc(description = "不用填，外卖口袋名称")
        private ItemInner.PocketName name;

        @FieldDoc(description = "不用填，外卖口袋菜品")
        private List<Item> items;
    }

    public static class DeliveryType extends Raw<Integer> {

        public static final String TAKE_SELF = "到店自取";

        public DeliveryType(Integer deliveryType) {
            super(deliveryType);
        }

        /**
         * Only type 1 (pickup at the store) has a label; every other type returns null.
         */
        @Override
        public String mature() {
            return value == 1 ? TAKE_SELF : null;
        }
    }

    public static class DeliveryTime extends Raw<Long>{

        public static final String NOW = "立即送达";

        public DeliveryTime(Long deliveryTime) {
            super(deliveryTime);
        }

        /**
         * Zero means deliver now; any other value is read as epoch milliseconds, formatted in the
         * JVM default time zone, and followed by the delivery suffix. A new formatter is built on
         * each call, so no SimpleDateFormat instance is shared between threads.
         */
        @Override
        public String mature() {
            //Long -> Date -> String "yyyy-MM-dd HH:mm"
            return value == 0L ? NOW: new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(value))+"送达";
        }
    }
}
