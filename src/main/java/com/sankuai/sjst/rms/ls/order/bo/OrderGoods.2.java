package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@TypeDoc(
        a = "OrderGoods",
        b = "订单商品, 明细参考：https://wiki.example/page/131811872",
        c = TypeCategory.STRUCT
)
public class OrderGoods implements Serializable, Cloneable, TBase<OrderGoods, OrderGoods._Fields> {

    /**
     * Thrift looks up the factory by the protocol's scheme class when reading or writing. Both the
     * standard and the tuple scheme must be registered, or that encoding cannot be used.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new OrderGoodsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderGoodsTupleSchemeFactory());
    }

    /**
     * Assigned once, in the static block further down, after the schemes map is filled, because
     * static initialisers run in source order.
     */
    public static final Map<OrderGoods._Fields, FieldMetaData> metaDataMap;

    private static class OrderGoodsStandardSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsStandardScheme getScheme() {
            return new OrderGoodsStandardScheme();
        }
    }

    private static class OrderGoodsTupleSchemeFactory implements SchemeFactory {
        @Override
        public OrderGoodsTupleScheme getScheme() {
            return new OrderGoodsTupleScheme();
        }
    }

    /**
     * One bit per primitive field (39 of them, type through unitId) records whether it was set,
     * since a primitive has no null. String and list fields use null for "unset" instead. Adding a
     * primitive field means giving it the next bit index here.
     */
    private BitSet __isset_bit_vector = new BitSet(39);

    @FieldDoc(
            a = "type", d = "商品类型：1-普通菜、2-加料、4-套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int type;

    @FieldDoc(
            a = "skuId", d = "商品SKU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long skuId;

    @FieldDoc(
            a = "name", d = "商品名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String name;

    /**
     * Only this field is declared REQUIRED in its FieldDoc. Every other field except
     * commissionStaffs and unitId is optional on input but always present on output.
     */
    @FieldDoc(
            a = "no", d = "商品UUID",
            k = Requiredness.REQUIRED
    )
    public String no;

    @FieldDoc(
            a = "spuId", d = "SPU ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long spuId;

    @FieldDoc(
            a = "spuName", d = "SPU名称",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String spuName;

    @FieldDoc(
            a = "isCombo", d = "是否套餐",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isCombo;

    @FieldDoc(
            a = "spuCount", d = "套餐份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int spuCount;

    @FieldDoc(
            a = "groupId", d = "可选套餐分组ID",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int groupId;

    @FieldDoc(
            a = "status", d = "商品状态：1-暂存，2-下单，3-退货，5-退单退货",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int status;

    @FieldDoc(
            a = "isWeight", d = "是否称重菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isWeight;

    @FieldDoc(
            a = "isServing", d = "是否立即上菜 true-立即上菜 false-稍后上菜",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean isServing;

    @FieldDoc(
            a = "specs", d = "规格",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String specs;

    @FieldDoc(
            a = "unit", d = "单位",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String unit;

    @FieldDoc(
            a = "count", d = "份数",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int count;

    @FieldDoc(
            a = "weight", d = "称重菜重量",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public double weight;

    @FieldDoc(
            a = "price", d = "单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long price;

    @FieldDoc(
            a = "actualPrice", d = "实际单价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long actualPrice;

    @FieldDoc(
            a = "totalPrice", d = "实际总价",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long totalPrice;

    @FieldDoc(
            a = "comment", d = "备注",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String comment;

    @FieldDoc(
            a = "reason", d = "原因",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String reason;

    @FieldDoc(
            a = "comboAddPrice", d = "套餐加价金额",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long comboAddPrice;

    @FieldDoc(
            a = "pack", d = "是否打包：1-是、2-否",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int pack;

    @FieldDoc(
            a = "orderTime", d = "菜品下单时间",
            k = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public long orderTime;

    /**
     * Filled only on order queries, per its own note. Callers must expect it to be null otherwise.
     */
    @FieldDoc(
            a = "commissionStaffs", d = "菜品提成信息，订单查询时有（为了对端上展示更友好）",
            k = Requiredness.OPTIONAL
    )
    public List<OrderStaff> commissionStaffs;

    @FieldDoc(
            a = "unitId", d = "单位id",
            k = Requiredness.OPTIONAL
    )
    public long unitId;

    /**
     * Starts with every set-flag clear and every reference field null, so nothing counts as set
     * until assigned or read.
     */
    public OrderGoods() {}

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public OrderGoods(OrderGoods other) {
        // The set-flags are copied before any value, so the copy reports exactly the same fields
        // as set. Primitives are then copied without checks, because an unset one only holds its
        // default.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        this.skuId = other.skuId;
        // Reference fields are copied only when set, so null stays null. Strings are immutable, so
        // sharing the same instance between both objects is harmless.
        if (other.isSetName()) {
            this.name = other.name;
        }
        if (other.isSetNo()) {
            this.no = other.no;
        }
        this.spuId = other.spuId;
        if (other.isSetSpuName()) {
            this.spuName = other.spuName;
        }
        this.isCombo = other.isCombo;
        this.spuCount = other.spuCount;
        this.groupId = other.groupId;
        this.status = other.status;
        this.isWeight = other.isWeight;
        this.isServing = other.isServing;
        if (other.isSetSpecs()) {
            this.specs = other.specs;
        }
        if (other.isSetUnit()) {
            this.unit = other.unit;
        }
        this.count = other.count;
        this.weight = other.weight;
        this.price = other.price;
        this.actualPrice = other.actualPrice;
        this.totalPrice = other.totalPrice;
        if (other.isSetComment()) {
            this.comment = other.comment;
        }
        // attrs is rebuilt element by element through the copy constructor, so changing the copy's
        // list or its items leaves the source untouched.
        if (other.isSetAttrs()) {
            List<OrderGoodsAttr> __this__attrs = new ArrayList<OrderGoodsAttr>();
            for (OrderGoodsAttr other_element : other.attrs) {
                __this__attrs.add(new OrderGoodsAttr(other_element));
            }
            this.attrs = __this__attrs;
        }
        if (other.isSetReason()) {
            this.reason = other.reason;
        }
        this.isTemp = other.isTemp;
        if (other.isSetParentNo()) {
            this.parentNo = other.parentNo;
        }
        this.performanceStatus = other.performanceStatus;
        this.attrPrice = other.attrPrice;
        this.attrActualPrice = other.attrActualPrice;
        this.apportionPrice = other.apportionPrice;
        if (other.isSetBatchNo()) {
            this.batchNo = other.batchNo;
        }
        if (other.isSetPrinterId()) {
            this.printerId = other.printerId;
        }
        this.creator = other.creator;
        this.createdTime = other.createdTime;
        this.modifier = other.modifier;
        this.modifyTime = other.modifyTime;
        this.discountCount = other.discountCount;
        this.groupType = other.groupType;
        this.cateId = other.cateId;
        this.isComboContainMethodPrice = other.isComboContainMethodPrice;
        this.isComboContainSidePrice = other.isComboContainSidePrice;
        this.orderOperator = other.orderOperator;
        this.orderOperatorType = other.orderOperatorType;
        this.source = other.source;
        if (other.isSetSubOrderId()) {
            this.subOrderId = other.subOrderId;
        }
        this.mandatoryDish = other.mandatoryDish;
        if (other.isSetUnionGroup()) {
            this.unionGroup = other.unionGroup;
        }
        this.memberPrice = other.memberPrice;
        this.originalTotalPrice = other.originalTotalPrice;
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
        this.priceModified = other.priceModified;
        this.comboAddPrice = other.comboAddPrice;
        this.pack = other.pack;
        this.orderTime = other.orderTime;
        // commissionStaffs gets the same element-wise copy as attrs, so the two objects never
        // share a list.
        if (other.isSetCommissionStaffs()) {
            List<OrderStaff> __this__commissionStaffs = new ArrayList<OrderStaff>();
            for (OrderStaff other_element : other.commissionStaffs) {
                __this__commissionStaffs.add(new OrderStaff(other_element));
            }
            this.commissionStaffs = __this__commissionStaffs;
        }
        this.unitId = other.unitId;
    }

    static {
        // An EnumMap keeps entries in _Fields declaration order, so iterating the metadata follows
        // the field order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The second argument is the Thrift requirement code: 1 is required, 2 optional, 3
        // default. The inner byte is the Thrift value type: 8 is i32, 10 is i64, 11 is string, 2
        // is bool, 4 is double.
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SKU_ID, new FieldMetaData("skuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // no is marked required, matching its FieldDoc, so validation rejects an object whose no
        // is null.
        tmpMap.put(_Fields.NO, new FieldMetaData("no", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SPU_ID, new FieldMetaData("spuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SPU_NAME, new FieldMetaData("spuName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_COMBO, new FieldMetaData("isCombo", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SPU_COUNT, new FieldMetaData("spuCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GROUP_ID, new FieldMetaData("groupId", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.IS_WEIGHT, new FieldMetaData("isWeight", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.IS_SERVING, new FieldMetaData("isServing", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SPECS, new FieldMetaData("specs", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.UNIT, new FieldMetaData("unit", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COUNT, new FieldMetaData("count", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        // weight is the only double in the struct. Every price field is an i64 and carries no
        // fraction.
        tmpMap.put(_Fields.WEIGHT, new FieldMetaData("weight", (byte) 3,
                new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ACTUAL_PRICE, new FieldMetaData("actualPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.TOTAL_PRICE, new FieldMetaData("totalPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.COMMENT, new FieldMetaData("comment", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        // attrs is a list of OrderGoodsAttr structs, so its metadata nests a struct type inside
        // the list type.
        tmpMap.put(_Fields.ATTRS, new FieldMetaData("attrs", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, OrderGoodsAttr.class))));
        tmpMap.put(_Fields.REASON, new FieldMetaData("reason", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.IS_TEMP, new FieldMetaData("isTemp", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        // parentNo is also marked required, the second such field after no. A null parentNo fails
        // validation like a null no.
        tmpMap.put(_Fields.PARENT_NO, new FieldMetaData("parentNo", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PERFORMANCE_STATUS, new FieldMetaData("performanceStatus", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ATTR_PRICE, new FieldMetaData("attrPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ATTR_ACTUAL_PRICE, new FieldMetaData("attrActualPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.APPORTION_PRICE, new FieldMetaData("apportionPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.BATCH_NO, new FieldMetaData("batchNo", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRINTER_ID, new FieldMetaData("printerId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DISCOUNT_COUNT, new FieldMetaData("discountCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GROUP_TYPE, new FieldMetaData("groupType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CATE_ID, new FieldMetaData("cateId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.IS_COMBO_CONTAIN_METHOD_PRICE, new FieldMetaData("isComboContainMethodPrice", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.IS_COMBO_CONTAIN_SIDE_PRICE, new FieldMetaData("isComboContainSidePrice", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.ORDER_OPERATOR, new FieldMetaData("orderOperator", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORDER_OPERATOR_TYPE, new FieldMetaData("orderOperatorType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SUB_ORDER_ID, new FieldMetaData("subOrderId", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MANDATORY_DISH, new FieldMetaData("mandatoryDish", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.UNION_GROUP, new FieldMetaData("unionGroup", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MEMBER_PRICE, new FieldMetaData("memberPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORIGINAL_TOTAL_PRICE, new FieldMetaData("originalTotalPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRICE_MODIFIED, new FieldMetaData("priceModified", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.COMBO_ADD_PRICE, new FieldMetaData("comboAddPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PACK, new FieldMetaData("pack", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ORDER_TIME, new FieldMetaData("orderTime", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        // commissionStaffs and unitId are the only optional fields. An optional field is written
        // only when set, while default fields are written whenever they hold a value.
        tmpMap.put(_Fields.COMMISSION_STAFFS, new FieldMetaData("commissionStaffs", (byte) 2,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, OrderStaff.class))));
        // unitId is an optional i64. Its presence is tracked by its own set-flag bit rather than
        // by its value, so 0 and "absent" stay distinct.
        tmpMap.put(_Fields.UNIT_ID, new FieldMetaData("unitId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        // Wrapped read-only before publishing, so callers cannot change the field descriptions at
        // run time.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this map globally under OrderGoods.class, so code holding only the class can
        // find the field metadata.
        FieldMetaData.addStructMetaDataMap(OrderGoods.class, metaDataMap);
    }

}
