/*
 * Holds one refund record as a Thrift struct of 36 fields, 11 of them String and 25 long or int,
 * and moves it to and from Thrift protocols. A String field counts as present when it is non-null,
 * while each primitive field has its own bit in __isset_bit_vector that its setter raises and its
 * unset method clears. read and write look up a scheme factory in the schemes map. The standard
 * scheme writes tagged fields and always emits every primitive. The tuple scheme writes a 36-bit
 * presence mask and then only the present values, in id order. The FIELD_DESC constants, the
 * _Fields enum, metaDataMap and both schemes all repeat the same id, name and type for each field,
 * so a renumbered or added field must be changed in every one of them. Java serialization goes
 * through the same write and read methods over a compact protocol stream.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 退单
 */
@TypeDoc(
        category = TypeCategory.STRUCT,
        description = "退单基础信息",
        name = "RefundOrderBase.RefundOrderBase"
)
public class RefundOrderBase implements Serializable, Cloneable, TBase<RefundOrderBase, RefundOrderBase._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme's write; the tuple
     * scheme never uses it, since it writes no struct or field headers.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RefundOrderBase");

    /**
     * Each descriptor pairs a field name with a type byte and the thrift id. In the standard
     * scheme the type byte must match the byte that read's switch expects for that id, which is 11
     * for every String field, 10 for every long and 8 for every int. If they disagree, the reader
     * skips the value and the field is silently lost.
     */
    private static final TField ORIGINAL_ORDER_ID_FIELD_DESC = new TField("originalOrderId", (byte)11, (short)1);
    private static final TField ORIGINAL_ORDER_NO_FIELD_DESC = new TField("originalOrderNo", (byte)11, (short)2);
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)3);
    private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte)11, (short)4);
    /**
     * Ids 5 to 9 are the first five long fields; their type byte 10 is the one read checks in
     * cases 5 to 9 before calling readI64().
     */
    private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte)10, (short)5);
    private static final TField REFUNDED_AMOUNT_FIELD_DESC = new TField("refundedAmount", (byte)10, (short)6);
    private static final TField ORIGINAL_AMOUNT_FIELD_DESC = new TField("originalAmount", (byte)10, (short)7);
    private static final TField INCOME_FIELD_DESC = new TField("income", (byte)10, (short)8);
    private static final TField EXPENSE_FIELD_DESC = new TField("expense", (byte)10, (short)9);
    /**
     * status is the first int field; type byte 8 is the one read checks in case 10 before calling
     * readI32().
     */
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)10);
    private static final TField REASON_FIELD_DESC = new TField("reason", (byte)11, (short)11);
    private static final TField VIP_CARD_NO_FIELD_DESC = new TField("vipCardNo", (byte)11, (short)12);
    private static final TField VIP_MOBILE_FIELD_DESC = new TField("vipMobile", (byte)11, (short)13);
    /**
     * vipCardId is a long between two String ids (13 and 15), so its descriptor carries 10 while
     * its neighbours carry 11.
     */
    private static final TField VIP_CARD_ID_FIELD_DESC = new TField("vipCardId", (byte)10, (short)14);
    private static final TField PICK_UP_NO_FIELD_DESC = new TField("pickUpNo", (byte)11, (short)15);
    private static final TField BUSINESS_DATE_FIELD_DESC = new TField("businessDate", (byte)10, (short)16);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte)8, (short)17);
    private static final TField POS_VERSION_FIELD_DESC = new TField("posVersion", (byte)8, (short)18);
    private static final TField LS_VERSION_FIELD_DESC = new TField("lsVersion", (byte)8, (short)19);
    private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", (byte)10, (short)20);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)8, (short)21);
    private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte)8, (short)22);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte)10, (short)23);
    private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte)8, (short)24);
    private static final TField MODIFY_TIME_FIELD_DESC = new TField("modifyTime", (byte)10, (short)25);
    /**
     * extra is the last String field before the run of long, String and int ids 27 to 36.
     */
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)11, (short)26);
    private static final TField GOODS_TOTAL_PRICE_FIELD_DESC = new TField("goodsTotalPrice", (byte)10, (short)27);
    private static final TField ORIGINAL_BUSINESS_DATE_FIELD_DESC = new TField("originalBusinessDate", (byte)10, (short)28);
    private static final TField COMMENT_FIELD_DESC = new TField("comment", (byte)11, (short)29);
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte)8, (short)30);
    private static final TField CUSTOMER_COUNT_FIELD_DESC = new TField("customerCount", (byte)8, (short)31);
    private static final TField BUSINESS_TYPE_FIELD_DESC = new TField("businessType", (byte)8, (short)32);
    private static final TField CASHIER_NAME_FIELD_DESC = new TField("cashierName", (byte)11, (short)33);
    private static final TField STAFF_NO_FIELD_DESC = new TField("staffNo", (byte)8, (short)34);
    private static final TField REFUND_TYPE_FIELD_DESC = new TField("refundType", (byte)8, (short)35);
    /**
     * Id 36 is the highest id; the tuple scheme's mask width of 36 depends on it being the last
     * one.
     */
    private static final TField REFUND_STEP_FIELD_DESC = new TField("refundStep", (byte)8, (short)36);

    /**
     * Maps a scheme class to its factory. It is filled once in the static block below with
     * StandardScheme and TupleScheme and is never modified afterwards in this class. read and
     * write consult it on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * Thrift id 1, tuple mask bit 0. As a String it has no isset bit: null means absent, the
     * standard writer leaves it out when null, and any non-null value counts as set.
     */
    @FieldDoc(
            description = "原订单orderId",
            name = "originalOrderId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String originalOrderId;
    /**
     * Thrift id 2, tuple mask bit 1. equals compares it with String.equals, and compareTo uses
     * TBaseHelper.compareTo, but both do so only after both sides are known to be non-null.
     */
    @FieldDoc(
            description = "原订单orderNo",
            name = "originalOrderNo",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String originalOrderNo;
    /**
     * Thrift id 3, tuple mask bit 2. Like the other String fields, calling setOrderIdIsSet(true)
     * changes nothing here; only assigning a value marks it present.
     */
    @FieldDoc(
            description = "退单orderId",
            name = "orderId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String orderId;
    /**
     * Thrift id 4, tuple mask bit 3. It is the last of the four leading String ids, and ids 5 to 9
     * that follow are all long.
     */
    @FieldDoc(
            description = "退单orderNo",
            name = "orderNo",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String orderNo;
    /**
     * Thrift id 5, isset bit 0, the first of the 25 primitive fields. It holds 0 until assigned.
     * The standard writer always emits it, so a 0 read back from that format is marked present
     * even if the sender never set it.
     */
    @FieldDoc(
            description = "退款总金额（应退金额）",
            name = "amount",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long amount;
    /**
     * Thrift id 6, isset bit 1, tuple mask bit 5. It is read with readI64() and written with writeI64 in
     * both schemes.
     */
    @FieldDoc(
            description = "实退金额",
            name = "refundedAmount",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long refundedAmount;
    /**
     * Thrift id 7, isset bit 2. Like every primitive here, the copy constructor copies its value
     * whatever its bit says.
     */
    @FieldDoc(
            description = "退款原价",
            name = "originalAmount",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long originalAmount;
    /**
     * Thrift id 8, isset bit 3. equals compares it by value alone, so an unset income of 0 equals
     * a set income of 0.
     */
    @FieldDoc(
            description = "收入金额",
            name = "income",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long income;
    /**
     * Thrift id 9, isset bit 4, the last of the five consecutive long fields.
     */
    @FieldDoc(
            description = "优惠金额",
            name = "expense",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long expense;
    /**
     * Thrift id 10, isset bit 5, the first int field. It is read with readI32() and written with
     * writeI32, and no range is checked anywhere in this class.
     */
    @FieldDoc(
            description = "退单状态",
            name = "status",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int status;
    /**
     * Thrift id 11, tuple mask bit 10. A String, so absence is a null reference.
     */
    @FieldDoc(
            description = "退单原因",
            name = "reason",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String reason;
    /**
     * Thrift id 12, tuple mask bit 11. A String, null when absent.
     */
    @FieldDoc(
            description = "会员卡号",
            name = "vipCardNo",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String vipCardNo;
    /**
     * Thrift id 13, tuple mask bit 12. A String, so its presence is just a non-null reference,
     * unlike the long field that follows.
     */
    @FieldDoc(
            description = "会员名称",
            name = "vipMobile",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String vipMobile;
    /**
     * Thrift id 14 but isset bit 6, because isset bits count only the primitive fields. The tuple
     * mask bit is 13, so the three numberings differ for this field.
     */
    @FieldDoc(
            description = "会员名称",
            name = "vipCardId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long vipCardId;
    /**
     * Thrift id 15, tuple mask bit 14. A String.
     */
    @FieldDoc(
            description = "流水号",
            name = "pickUpNo",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String pickUpNo;
    /**
     * Thrift id 16, isset bit 7. It is stored as a plain long; this class does no date handling on
     * it.
     */
    @FieldDoc(
            description = "营业日期",
            name = "businessDate",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long businessDate;
    /**
     * Thrift id 17, isset bit 8. This class never changes the value on its own; it only stores
     * what setOrderVersion, the constructors or a reader assign.
     */
    @FieldDoc(
            description = "退单版本号（自增）",
            name = "orderVersion",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int orderVersion;
    /**
     * Thrift id 18, isset bit 9. An int.
     */
    @FieldDoc(
            description = "pos版本",
            name = "posVersion",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int posVersion;
    /**
     * Thrift id 19, isset bit 10. An int.
     */
    @FieldDoc(
            description = "ls版本",
            name = "lsVersion",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int lsVersion;
    /**
     * Thrift id 20, isset bit 11. A long, unlike the int version fields just before it.
     */
    @FieldDoc(
            description = "退单发起设备Id",
            name = "deviceId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long deviceId;
    /**
     * Thrift id 21, isset bit 12. An int with no check on its value.
     */
    @FieldDoc(
            description = "退单来源",
            name = "source",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int source;
    /**
     * Thrift id 22, isset bit 13. It holds an int value, not a name.
     */
    @FieldDoc(
            description = "退单创建人（发起人）",
            name = "creator",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int creator;
    /**
     * Thrift id 23, isset bit 14. A long; this class does no unit conversion on it.
     */
    @FieldDoc(
            description = "退单创建时间",
            name = "createdTime",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long createdTime;
    /**
     * Thrift id 24, isset bit 15. An int.
     */
    @FieldDoc(
            description = "最后修改人",
            name = "modifier",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int modifier;
    /**
     * Thrift id 25, isset bit 16. Nothing here updates it when other setters run; callers must set
     * it themselves.
     */
    @FieldDoc(
            description = "退单更新时间",
            name = "modifyTime",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long modifyTime;
    /**
     * Thrift id 26, tuple mask bit 25. A String that this class passes through without any
     * parsing.
     */
    @FieldDoc(
            description = "扩展字段",
            name = "extra",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String extra;
    /**
     * Thrift id 27 but isset bit 17. The isset numbering skips id 26 because extra is a String.
     */
    @FieldDoc(
            description = "菜品总价格",
            name = "goodsTotalPrice",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long goodsTotalPrice;
    /**
     * Thrift id 28, isset bit 18. A long.
     */
    @FieldDoc(
            description = "原单营业日",
            name = "originalBusinessDate",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public long originalBusinessDate;
    /**
     * Thrift id 29, tuple mask bit 28. A String.
     */
    @FieldDoc(
            description = "整单备注",
            name = "comment",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String comment;
    /**
     * Thrift id 30, isset bit 19. An int.
     */
    @FieldDoc(
            description = "门店ID",
            name = "poiId",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int poiId;
    /**
     * Thrift id 31, isset bit 20. An int; nothing checks it, so zero or negative values are stored
     * as given.
     */
    @FieldDoc(
            description = "就餐人数",
            name = "customerCount",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int customerCount;
    /**
     * Thrift id 32, isset bit 21. An int.
     */
    @FieldDoc(
            description = "业务类型",
            name = "businessType",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int businessType;
    /**
     * Thrift id 33, tuple mask bit 32. The last String field.
     */
    @FieldDoc(
            description = "收银员",
            name = "cashierName",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public String cashierName;
    /**
     * Thrift id 34, isset bit 22. An int.
     */
    @FieldDoc(
            description = "员工号",
            name = "staffNo",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int staffNo;
    /**
     * Thrift id 35, isset bit 23. Any int is stored; no code here limits it to particular values.
     */
    @FieldDoc(
            description = "退单类型:1整单退 2部分退",
            name = "refundType",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int refundType;
    /**
     * Thrift id 36, isset bit 24 and tuple mask bit 35, the highest index in each numbering. A new
     * field would need id 37, isset bit 25 and tuple bit 36, and the mask width of 36 in both
     * tuple methods would have to grow with it.
     */
    @FieldDoc(
            description = "退单次数",
            name = "refundStep",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
            )
    public int refundStep;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a thrift id with the name used by findByName. The ids run from 1 to
         * 36 without gaps and in the same order as the fields are declared. The tuple scheme's
         * mask positions 0 to 35 follow the same order, each one less than the id.
         */
        ORIGINAL_ORDER_ID((short)1, "originalOrderId"),
        ORIGINAL_ORDER_NO((short)2, "originalOrderNo"),
        ORDER_ID((short)3, "orderId"),
        ORDER_NO((short)4, "orderNo"),
        AMOUNT((short)5, "amount"),
        REFUNDED_AMOUNT((short)6, "refundedAmount"),
        ORIGINAL_AMOUNT((short)7, "originalAmount"),
        INCOME((short)8, "income"),
        EXPENSE((short)9, "expense"),
        STATUS((short)10, "status"),
        REASON((short)11, "reason"),
        VIP_CARD_NO((short)12, "vipCardNo"),
        VIP_MOBILE((short)13, "vipMobile"),
        VIP_CARD_ID((short)14, "vipCardId"),
        PICK_UP_NO((short)15, "pickUpNo"),
        BUSINESS_DATE((short)16, "businessDate"),
        ORDER_VERSION((short)17, "orderVersion"),
        POS_VERSION((short)18, "posVersion"),
        LS_VERSION((short)19, "lsVersion"),
        DEVICE_ID((short)20, "deviceId"),
        SOURCE((short)21, "source"),
        CREATOR((short)22, "creator"),
        CREATED_TIME((short)23, "createdTime"),
        MODIFIER((short)24, "modifier"),
        MODIFY_TIME((short)25, "modifyTime"),
        EXTRA((short)26, "extra"),
        GOODS_TOTAL_PRICE((short)27, "goodsTotalPrice"),
        ORIGINAL_BUSINESS_DATE((short)28, "originalBusinessDate"),
        COMMENT((short)29, "comment"),
        POI_ID((short)30, "poiId"),
        CUSTOMER_COUNT((short)31, "customerCount"),
        BUSINESS_TYPE((short)32, "businessType"),
        CASHIER_NAME((short)33, "cashierName"),
        STAFF_NO((short)34, "staffNo"),
        REFUND_TYPE((short)35, "refundType"),
        REFUND_STEP((short)36, "refundStep");

        /**
         * Lookup from field name to constant, filled once when the enum class initialises. Lookups
         * are case sensitive: "amount" gives AMOUNT, but "Amount" gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            // Iterates every constant, so each of the 36 names gets an entry. Two constants with
            // the same name would leave only the later one in the map.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire id to its constant with a switch. Ids outside 1 to 36, such as 0 or 37,
         * return null, and callers like fieldForId pass that null on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // ORIGINAL_ORDER_ID
                    return ORIGINAL_ORDER_ID;
                case 2: // ORIGINAL_ORDER_NO
                    return ORIGINAL_ORDER_NO;
                case 3: // ORDER_ID
                    return ORDER_ID;
                case 4: // ORDER_NO
                    return ORDER_NO;
                case 5: // AMOUNT
                    return AMOUNT;
                case 6: // REFUNDED_AMOUNT
                    return REFUNDED_AMOUNT;
                case 7: // ORIGINAL_AMOUNT
                    return ORIGINAL_AMOUNT;
                case 8: // INCOME
                    return INCOME;
                case 9: // EXPENSE
                    return EXPENSE;
                case 10: // STATUS
                    return STATUS;
                case 11: // REASON
                    return REASON;
                case 12: // VIP_CARD_NO
                    return VIP_CARD_NO;
                case 13: // VIP_MOBILE
                    return VIP_MOBILE;
                case 14: // VIP_CARD_ID
                    return VIP_CARD_ID;
                case 15: // PICK_UP_NO
                    return PICK_UP_NO;
                case 16: // BUSINESS_DATE
                    return BUSINESS_DATE;
                case 17: // ORDER_VERSION
                    return ORDER_VERSION;
                case 18: // POS_VERSION
                    return POS_VERSION;
                case 19: // LS_VERSION
                    return LS_VERSION;
                case 20: // DEVICE_ID
                    return DEVICE_ID;
                case 21: // SOURCE
                    return SOURCE;
                case 22: // CREATOR
                    return CREATOR;
                case 23: // CREATED_TIME
                    return CREATED_TIME;
                case 24: // MODIFIER
                    return MODIFIER;
                case 25: // MODIFY_TIME
                    return MODIFY_TIME;
                case 26: // EXTRA
                    return EXTRA;
                case 27: // GOODS_TOTAL_PRICE
                    return GOODS_TOTAL_PRICE;
                case 28: // ORIGINAL_BUSINESS_DATE
                    return ORIGINAL_BUSINESS_DATE;
                case 29: // COMMENT
                    return COMMENT;
                case 30: // POI_ID
                    return POI_ID;
                case 31: // CUSTOMER_COUNT
                    return CUSTOMER_COUNT;
                case 32: // BUSINESS_TYPE
                    return BUSINESS_TYPE;
                case 33: // CASHIER_NAME
                    return CASHIER_NAME;
                case 34: // STAFF_NO
                    return STAFF_NO;
                case 35: // REFUND_TYPE
                    return REFUND_TYPE;
                case 36: // REFUND_STEP
                    return REFUND_STEP;
                default:
                    // An unknown id gives null rather than an exception, so the caller decides
                    // what to do with it; findByThriftIdOrThrow is the variant that throws.
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but a missing id becomes an IllegalArgumentException. For
         * id 40 the message reads "Field 40 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Returns null for any name not in byName. A null name also returns null, because no entry
         * is ever stored under a null key.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Returns the same short id that the matching FIELD_DESC constant carries, e.g. 36 for
         * REFUND_STEP.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __AMOUNT_ISSET_ID = 0;
    /**
     * Bit positions run densely from 0 to 24 over the 25 primitive fields only, in declaration
     * order. The String fields get no bit because null already marks them absent.
     */
    private static final int __REFUNDEDAMOUNT_ISSET_ID = 1;
    private static final int __ORIGINALAMOUNT_ISSET_ID = 2;
    private static final int __INCOME_ISSET_ID = 3;
    private static final int __EXPENSE_ISSET_ID = 4;
    private static final int __STATUS_ISSET_ID = 5;
    private static final int __VIPCARDID_ISSET_ID = 6;
    private static final int __BUSINESSDATE_ISSET_ID = 7;
    private static final int __ORDERVERSION_ISSET_ID = 8;
    private static final int __POSVERSION_ISSET_ID = 9;
    private static final int __LSVERSION_ISSET_ID = 10;
    private static final int __DEVICEID_ISSET_ID = 11;
    private static final int __SOURCE_ISSET_ID = 12;
    private static final int __CREATOR_ISSET_ID = 13;
    private static final int __CREATEDTIME_ISSET_ID = 14;
    private static final int __MODIFIER_ISSET_ID = 15;
    private static final int __MODIFYTIME_ISSET_ID = 16;
    private static final int __GOODSTOTALPRICE_ISSET_ID = 17;
    private static final int __ORIGINALBUSINESSDATE_ISSET_ID = 18;
    private static final int __POIID_ISSET_ID = 19;
    private static final int __CUSTOMERCOUNT_ISSET_ID = 20;
    private static final int __BUSINESSTYPE_ISSET_ID = 21;
    private static final int __STAFFNO_ISSET_ID = 22;
    private static final int __REFUNDTYPE_ISSET_ID = 23;
    private static final int __REFUNDSTEP_ISSET_ID = 24;
    /**
     * One bit per primitive field, indexed by the __*_ISSET_ID constants. Setters, unset methods,
     * the copy constructor, compareTo and the tuple writer all read or change it, while equals,
     * toString and the standard writer ignore it. The initial size 25 covers bits 0 to 24.
     */
    private BitSet __isset_bit_vector = new BitSet(25);
    /**
     * Public field metadata keyed by _Fields and built in the static block below. Because it is
     * wrapped in unmodifiableMap, a put on it throws UnsupportedOperationException.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Both factories are registered during class initialisation, before any instance can call
        // read or write. A protocol whose key is not one of these two classes gets null from the
        // map.
        schemes.put(StandardScheme.class, new RefundOrderBaseStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RefundOrderBaseTupleSchemeFactory());
        // An EnumMap keeps its entries in _Fields order, so iterating metaDataMap visits ids 1 to
        // 36 in sequence.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Every entry carries the same requiredness byte 3 and a value type byte equal to the
        // field's FIELD_DESC type: 11 for String, 10 for long and 8 for int.
        tmpMap.put(_Fields.ORIGINAL_ORDER_ID, new FieldMetaData("originalOrderId", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ORIGINAL_ORDER_NO, new FieldMetaData("originalOrderNo", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.AMOUNT, new FieldMetaData("amount", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.REFUNDED_AMOUNT, new FieldMetaData("refundedAmount", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.ORIGINAL_AMOUNT, new FieldMetaData("originalAmount", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.EXPENSE, new FieldMetaData("expense", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.REASON, new FieldMetaData("reason", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.VIP_CARD_NO, new FieldMetaData("vipCardNo", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.VIP_MOBILE, new FieldMetaData("vipMobile", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.VIP_CARD_ID, new FieldMetaData("vipCardId", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.PICK_UP_NO, new FieldMetaData("pickUpNo", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.BUSINESS_DATE, new FieldMetaData("businessDate", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.POS_VERSION, new FieldMetaData("posVersion", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.LS_VERSION, new FieldMetaData("lsVersion", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.DEVICE_ID, new FieldMetaData("deviceId", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CREATOR, new FieldMetaData("creator", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.MODIFY_TIME, new FieldMetaData("modifyTime", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.GOODS_TOTAL_PRICE, new FieldMetaData("goodsTotalPrice", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.ORIGINAL_BUSINESS_DATE, new FieldMetaData("originalBusinessDate", (byte)3,
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.COMMENT, new FieldMetaData("comment", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.BUSINESS_TYPE, new FieldMetaData("businessType", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CASHIER_NAME, new FieldMetaData("cashierName", (byte)3,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.STAFF_NO, new FieldMetaData("staffNo", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.REFUND_TYPE, new FieldMetaData("refundType", (byte)3,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.REFUND_STEP, new FieldMetaData("refundStep", (byte)3,
                new FieldValueMetaData((byte)8)));
        // Only the read-only view is published, so the EnumMap held in tmpMap cannot be reached or
        // changed after this point.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so metadata lookups by class can find it. This runs
        // once, when the class is initialised.
        FieldMetaData.addStructMetaDataMap(RefundOrderBase.class, metaDataMap);
    }

    /**
     * Leaves Strings null, primitives 0 and every isset bit clear. isSet therefore reports every
     * field absent, and the tuple writer sends only an empty 36-bit mask.
     */
    public RefundOrderBase() {
    }

    /**
     * Assigns all 36 fields and marks all 25 primitive fields set, even when the value passed is
     * 0. String arguments are stored as given, so a null argument leaves that field absent.
     */
    public RefundOrderBase(
            String originalOrderId,
            String originalOrderNo,
            String orderId,
            String orderNo,
            long amount,
            long refundedAmount,
            long originalAmount,
            long income,
            long expense,
            int status,
            String reason,
            String vipCardNo,
            String vipMobile,
            long vipCardId,
            String pickUpNo,
            long businessDate,
            int orderVersion,
            int posVersion,
            int lsVersion,
            long deviceId,
            int source,
            int creator,
            long createdTime,
            int modifier,
            long modifyTime,
            String extra,
            long goodsTotalPrice,
            long originalBusinessDate,
            String comment,
            int poiId,
            int customerCount,
            int businessType,
            String cashierName,
            int staffNo,
            int refundType,
            int refundStep)
    {
        // Runs the empty default constructor; the bit vector itself comes from the field
        // initialiser, which has already run by this point.
        this();
        this.originalOrderId = originalOrderId;
        this.originalOrderNo = originalOrderNo;
        this.orderId = orderId;
        this.orderNo = orderNo;
        this.amount = amount;
        // Each primitive assignment is paired with its isset call. Dropping one would make the
        // tuple writer skip that field and compareTo treat it as absent, although equals and the
        // standard writer would still see its value.
        setAmountIsSet(true);
        this.refundedAmount = refundedAmount;
        setRefundedAmountIsSet(true);
        this.originalAmount = originalAmount;
        setOriginalAmountIsSet(true);
        this.income = income;
        setIncomeIsSet(true);
        this.expense = expense;
        setExpenseIsSet(true);
        this.status = status;
        setStatusIsSet(true);
        // String arguments get no isset call because assigning a non-null value is what marks them
        // present.
        this.reason = reason;
        this.vipCardNo = vipCardNo;
        this.vipMobile = vipMobile;
        this.vipCardId = vipCardId;
        setVipCardIdIsSet(true);
        this.pickUpNo = pickUpNo;
        this.businessDate = businessDate;
        setBusinessDateIsSet(true);
        this.orderVersion = orderVersion;
        setOrderVersionIsSet(true);
        this.posVersion = posVersion;
        setPosVersionIsSet(true);
        this.lsVersion = lsVersion;
        setLsVersionIsSet(true);
        this.deviceId = deviceId;
        setDeviceIdIsSet(true);
        this.source = source;
        setSourceIsSet(true);
        this.creator = creator;
        setCreatorIsSet(true);
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        this.modifier = modifier;
        setModifierIsSet(true);
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        this.extra = extra;
        this.goodsTotalPrice = goodsTotalPrice;
        setGoodsTotalPriceIsSet(true);
        this.originalBusinessDate = originalBusinessDate;
        setOriginalBusinessDateIsSet(true);
        this.comment = comment;
        this.poiId = poiId;
        setPoiIdIsSet(true);
        this.customerCount = customerCount;
        setCustomerCountIsSet(true);
        this.businessType = businessType;
        setBusinessTypeIsSet(true);
        this.cashierName = cashierName;
        this.staffNo = staffNo;
        setStaffNoIsSet(true);
        this.refundType = refundType;
        setRefundTypeIsSet(true);
        this.refundStep = refundStep;
        // When the constructor returns, all 25 bits are set; only the String fields can still be
        // absent.
        setRefundStepIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RefundOrderBase(RefundOrderBase other) {
        // clear followed by or copies the other object's bits exactly, so the copy has the same
        // set and unset primitives even where the values are 0.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // A null String is simply not copied, so this field keeps its default null. String is
        // immutable in Java, so sharing the reference gives an independent copy.
        if (other.isSetOriginalOrderId()) {
            this.originalOrderId = other.originalOrderId;
        }
        if (other.isSetOriginalOrderNo()) {
            this.originalOrderNo = other.originalOrderNo;
        }
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }
        if (other.isSetOrderNo()) {
            this.orderNo = other.orderNo;
        }
        // Primitives are copied whatever their bit says. A field that was unset keeps its last
        // value in the copy: after unsetAmount on an object holding 50, the copy holds 50 with bit
        // 0 clear.
        this.amount = other.amount;
        this.refundedAmount = other.refundedAmount;
        this.originalAmount = other.originalAmount;
        this.income = other.income;
        this.expense = other.expense;
        this.status = other.status;
        if (other.isSetReason()) {
            this.reason = other.reason;
        }
        if (other.isSetVipCardNo()) {
            this.vipCardNo = other.vipCardNo;
        }
        if (other.isSetVipMobile()) {
            this.vipMobile = other.vipMobile;
        }
        this.vipCardId = other.vipCardId;
        if (other.isSetPickUpNo()) {
            this.pickUpNo = other.pickUpNo;
        }
        this.businessDate = other.businessDate;
        this.orderVersion = other.orderVersion;
        this.posVersion = other.posVersion;
        this.lsVersion = other.lsVersion;
        this.deviceId = other.deviceId;
        this.source = other.source;
        this.creator = other.creator;
        this.createdTime = other.createdTime;
        this.modifier = other.modifier;
        this.modifyTime = other.modifyTime;
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
        this.goodsTotalPrice = other.goodsTotalPrice;
        this.originalBusinessDate = other.originalBusinessDate;
        if (other.isSetComment()) {
            this.comment = other.comment;
        }
        this.poiId = other.poiId;
        this.customerCount = other.customerCount;
        this.businessType = other.businessType;
        if (other.isSetCashierName()) {
            this.cashierName = other.cashierName;
        }
        this.staffNo = other.staffNo;
        this.refundType = other.refundType;
        this.refundStep = other.refundStep;
    }

    /**
     * Returns a new object built by the copy constructor, so later changes to either object do not
     * affect the other.
     */
    public RefundOrderBase deepCopy() {
        return new RefundOrderBase(this);
    }

    @Override
    public void clear() {
        // Returns the object to the default-constructed state: Strings null, primitives 0 and all
        // 25 bits clear. Unlike the unset methods, it also zeroes the primitive values.
        this.originalOrderId = null;
        this.originalOrderNo = null;
        this.orderId = null;
        this.orderNo = null;
        // Each bit is cleared before its value is zeroed. Both steps are needed for compareTo and
        // the tuple writer, which read the bit, and for equals and toString, which read the value.
        setAmountIsSet(false);
        this.amount = 0L;
        setRefundedAmountIsSet(false);
        this.refundedAmount = 0L;
        setOriginalAmountIsSet(false);
        this.originalAmount = 0L;
        setIncomeIsSet(false);
        this.income = 0L;
        setExpenseIsSet(false);
        this.expense = 0L;
        setStatusIsSet(false);
        this.status = 0;
        this.reason = null;
        this.vipCardNo = null;
        this.vipMobile = null;
        setVipCardIdIsSet(false);
        this.vipCardId = 0L;
        this.pickUpNo = null;
        setBusinessDateIsSet(false);
        this.businessDate = 0L;
        setOrderVersionIsSet(false);
        this.orderVersion = 0;
        setPosVersionIsSet(false);
        this.posVersion = 0;
        setLsVersionIsSet(false);
        this.lsVersion = 0;
        setDeviceIdIsSet(false);
        this.deviceId = 0L;
        setSourceIsSet(false);
        this.source = 0;
        setCreatorIsSet(false);
        this.creator = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0L;
        setModifierIsSet(false);
        this.modifier = 0;
        setModifyTimeIsSet(false);
        this.modifyTime = 0L;
        this.extra = null;
        setGoodsTotalPriceIsSet(false);
        this.goodsTotalPrice = 0L;
        setOriginalBusinessDateIsSet(false);
        this.originalBusinessDate = 0L;
        this.comment = null;
        setPoiIdIsSet(false);
        this.poiId = 0;
        setCustomerCountIsSet(false);
        this.customerCount = 0;
        setBusinessTypeIsSet(false);
        this.businessType = 0;
        this.cashierName = null;
        setStaffNoIsSet(false);
        this.staffNo = 0;
        setRefundTypeIsSet(false);
        this.refundType = 0;
        setRefundStepIsSet(false);
        // After this last step, the state matches new RefundOrderBase() field for field, including
        // the bit vector.
        this.refundStep = 0;
    }

    public String getOriginalOrderId() {
        return this.originalOrderId;
    }

    /**
     * Stores the reference as given and returns this so setters can be chained. Passing null has
     * the same effect as unsetOriginalOrderId, because presence is only a non-null check.
     */
    public RefundOrderBase setOriginalOrderId(String originalOrderId) {
        this.originalOrderId = originalOrderId;
        return this;
    }

    /**
     * Same effect as setOriginalOrderId(null) or setOriginalOrderIdIsSet(false); all three simply
     * null the reference.
     */
    public void unsetOriginalOrderId() {
        this.originalOrderId = null;
    }

    /** Returns true if field originalOrderId is set (has been assigned a value) and false otherwise */
    public boolean isSetOriginalOrderId() {
        return this.originalOrderId != null;
    }

    /**
     * Only false has an effect, nulling the field. true does nothing because a String counts as
     * set only once it holds a value, which the readers assign before calling this.
     */
    public void setOriginalOrderIdIsSet(boolean value) {
        if (!value) {
            this.originalOrderId = null;
        }
    }

    public String getOriginalOrderNo() {
        return this.originalOrderNo;
    }

    /**
     * Chaining example: new RefundOrderBase().setOriginalOrderId(a).setOriginalOrderNo(b) leaves
     * two Strings set and all 25 primitive bits clear.
     */
    public RefundOrderBase setOriginalOrderNo(String originalOrderNo) {
        this.originalOrderNo = originalOrderNo;
        return this;
    }

    public void unsetOriginalOrderNo() {
        this.originalOrderNo = null;
    }

    /** Returns true if field originalOrderNo is set (has been assigned a value) and false otherwise */
    public boolean isSetOriginalOrderNo() {
        return this.originalOrderNo != null;
    }

    public void setOriginalOrderNoIsSet(boolean value) {
        if (!value) {
            this.originalOrderNo = null;
        }
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * No validation or copying is done; the given reference, null included, is what equals,
     * compareTo and both writers later see.
     */
    public RefundOrderBase setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    /**
     * Mirrors setOriginalOrderIdIsSet: false nulls orderId and true is ignored.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    /**
     * Assigns orderNo as given; passing null makes isSetOrderNo false and removes id 4 from both
     * writers' output.
     */
    public RefundOrderBase setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void unsetOrderNo() {
        this.orderNo = null;
    }

    /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderNo() {
        return this.orderNo != null;
    }

    public void setOrderNoIsSet(boolean value) {
        if (!value) {
            this.orderNo = null;
        }
    }

    /**
     * Returns the stored value even when isSetAmount is false, so 0 can mean either unset or set
     * to 0.
     */
    public long getAmount() {
        return this.amount;
    }

    /**
     * Assigns the value and raises bit 0 together, so a value set to 0 through here still counts
     * as present. Writing the public field directly skips the bit.
     */
    public RefundOrderBase setAmount(long amount) {
        this.amount = amount;
        setAmountIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. The value stays, so getAmount still returns it and the standard writer
     * still sends it, while isSetAmount, compareTo and the tuple writer treat the field as absent.
     */
    public void unsetAmount() {
        __isset_bit_vector.clear(__AMOUNT_ISSET_ID);
    }

    /** Returns true if field amount is set (has been assigned a value) and false otherwise */
    public boolean isSetAmount() {
        return __isset_bit_vector.get(__AMOUNT_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 without touching the value; both readers call it with true right after
     * assigning amount.
     */
    public void setAmountIsSet(boolean value) {
        __isset_bit_vector.set(__AMOUNT_ISSET_ID, value);
    }

    public long getRefundedAmount() {
        return this.refundedAmount;
    }

    /**
     * Raises bit 1. Example: after setRefundedAmount(0), isSetRefundedAmount is true although
     * getRefundedAmount still returns 0.
     */
    public RefundOrderBase setRefundedAmount(long refundedAmount) {
        this.refundedAmount = refundedAmount;
        setRefundedAmountIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only; a later setRefundedAmount raises it again.
     */
    public void unsetRefundedAmount() {
        __isset_bit_vector.clear(__REFUNDEDAMOUNT_ISSET_ID);
    }

    /** Returns true if field refundedAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetRefundedAmount() {
        return __isset_bit_vector.get(__REFUNDEDAMOUNT_ISSET_ID);
    }

    public void setRefundedAmountIsSet(boolean value) {
        __isset_bit_vector.set(__REFUNDEDAMOUNT_ISSET_ID, value);
    }

    public long getOriginalAmount() {
        return this.originalAmount;
    }

    /**
     * Raises bit 2 after storing the value. A chained call such as
     * setOriginalAmount(100).setIncome(80) raises bits 2 and 3.
     */
    public RefundOrderBase setOriginalAmount(long originalAmount) {
        this.originalAmount = originalAmount;
        setOriginalAmountIsSet(true);
        return this;
    }

    /**
     * Leaves originalAmount at its current value; only the tuple writer, isSet and compareTo see
     * the change.
     */
    public void unsetOriginalAmount() {
        __isset_bit_vector.clear(__ORIGINALAMOUNT_ISSET_ID);
    }

    /** Returns true if field originalAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetOriginalAmount() {
        return __isset_bit_vector.get(__ORIGINALAMOUNT_ISSET_ID);
    }

    public void setOriginalAmountIsSet(boolean value) {
        __isset_bit_vector.set(__ORIGINALAMOUNT_ISSET_ID, value);
    }

    public long getIncome() {
        return this.income;
    }

    /**
     * Raises bit 3, the income bit.
     */
    public RefundOrderBase setIncome(long income) {
        this.income = income;
        setIncomeIsSet(true);
        return this;
    }

    public void unsetIncome() {
        __isset_bit_vector.clear(__INCOME_ISSET_ID);
    }

    /** Returns true if field income is set (has been assigned a value) and false otherwise */
    public boolean isSetIncome() {
        return __isset_bit_vector.get(__INCOME_ISSET_ID);
    }

    public void setIncomeIsSet(boolean value) {
        __isset_bit_vector.set(__INCOME_ISSET_ID, value);
    }

    public long getExpense() {
        return this.expense;
    }

    /**
     * Raises bit 4, the expense bit, the last of the long fields numbered 5 to 9.
     */
    public RefundOrderBase setExpense(long expense) {
        this.expense = expense;
        setExpenseIsSet(true);
        return this;
    }

    /**
     * Clears bit 4; the tuple writer then leaves mask bit 8 off and writes no i64 for expense.
     */
    public void unsetExpense() {
        __isset_bit_vector.clear(__EXPENSE_ISSET_ID);
    }

    /** Returns true if field expense is set (has been assigned a value) and false otherwise */
    public boolean isSetExpense() {
        return __isset_bit_vector.get(__EXPENSE_ISSET_ID);
    }

    public void setExpenseIsSet(boolean value) {
        __isset_bit_vector.set(__EXPENSE_ISSET_ID, value);
    }

    public int getStatus() {
        return this.status;
    }

    /**
     * Raises bit 5. setFieldValue reaches this method through an Integer cast, so a Long passed
     * for STATUS fails there, before this method is called.
     */
    public RefundOrderBase setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * status keeps its int value. A standard write after this still sends it, and the reader on
     * the other side marks it set again.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    /** Returns true if field status is set (has been assigned a value) and false otherwise */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(__STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(__STATUS_ISSET_ID, value);
    }

    public String getReason() {
        return this.reason;
    }

    /**
     * Stores the reference; reason travels under id 11 only when it is non-null.
     */
    public RefundOrderBase setReason(String reason) {
        this.reason = reason;
        return this;
    }

    /**
     * Nulls reason; after this, equals treats it as absent and compareTo sorts this object before
     * one that has a reason, other fields being equal.
     */
    public void unsetReason() {
        this.reason = null;
    }

    /** Returns true if field reason is set (has been assigned a value) and false otherwise */
    public boolean isSetReason() {
        return this.reason != null;
    }

    public void setReasonIsSet(boolean value) {
        if (!value) {
            this.reason = null;
        }
    }

    public String getVipCardNo() {
        return this.vipCardNo;
    }

    /**
     * Stores vipCardNo as given; a null value keeps tuple mask bit 11 off.
     */
    public RefundOrderBase setVipCardNo(String vipCardNo) {
        this.vipCardNo = vipCardNo;
        return this;
    }

    public void unsetVipCardNo() {
        this.vipCardNo = null;
    }

    /** Returns true if field vipCardNo is set (has been assigned a value) and false otherwise */
    public boolean isSetVipCardNo() {
        return this.vipCardNo != null;
    }

    public void setVipCardNoIsSet(boolean value) {
        if (!value) {
            this.vipCardNo = null;
        }
    }

    public String getVipMobile() {
        return this.vipMobile;
    }

    /**
     * Stores vipMobile as given; a null value keeps tuple mask bit 12 off.
     */
    public RefundOrderBase setVipMobile(String vipMobile) {
        this.vipMobile = vipMobile;
        return this;
    }

    public void unsetVipMobile() {
        this.vipMobile = null;
    }

    /** Returns true if field vipMobile is set (has been assigned a value) and false otherwise */
    public boolean isSetVipMobile() {
        return this.vipMobile != null;
    }

    public void setVipMobileIsSet(boolean value) {
        if (!value) {
            this.vipMobile = null;
        }
    }

    public long getVipCardId() {
        return this.vipCardId;
    }

    /**
     * Raises bit 6 even though the thrift id is 14; the __VIPCARDID_ISSET_ID constant is the only
     * link between the two numbers.
     */
    public RefundOrderBase setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
        setVipCardIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 6 while vipCardId keeps its value.
     */
    public void unsetVipCardId() {
        __isset_bit_vector.clear(__VIPCARDID_ISSET_ID);
    }

    /** Returns true if field vipCardId is set (has been assigned a value) and false otherwise */
    public boolean isSetVipCardId() {
        return __isset_bit_vector.get(__VIPCARDID_ISSET_ID);
    }

    public void setVipCardIdIsSet(boolean value) {
        __isset_bit_vector.set(__VIPCARDID_ISSET_ID, value);
    }

    public String getPickUpNo() {
        return this.pickUpNo;
    }

    /**
     * Stores pickUpNo as given, with no trimming or format check.
     */
    public RefundOrderBase setPickUpNo(String pickUpNo) {
        this.pickUpNo = pickUpNo;
        return this;
    }

    public void unsetPickUpNo() {
        this.pickUpNo = null;
    }

    /** Returns true if field pickUpNo is set (has been assigned a value) and false otherwise */
    public boolean isSetPickUpNo() {
        return this.pickUpNo != null;
    }

    public void setPickUpNoIsSet(boolean value) {
        if (!value) {
            this.pickUpNo = null;
        }
    }

    public long getBusinessDate() {
        return this.businessDate;
    }

    /**
     * Raises bit 7 alongside the value.
     */
    public RefundOrderBase setBusinessDate(long businessDate) {
        this.businessDate = businessDate;
        setBusinessDateIsSet(true);
        return this;
    }

    /**
     * Clears bit 7; businessDate itself is not reset to 0.
     */
    public void unsetBusinessDate() {
        __isset_bit_vector.clear(__BUSINESSDATE_ISSET_ID);
    }

    /** Returns true if field businessDate is set (has been assigned a value) and false otherwise */
    public boolean isSetBusinessDate() {
        return __isset_bit_vector.get(__BUSINESSDATE_ISSET_ID);
    }

    public void setBusinessDateIsSet(boolean value) {
        __isset_bit_vector.set(__BUSINESSDATE_ISSET_ID, value);
    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * Raises bit 8. The value is stored exactly as passed, so callers that want a higher version
     * must compute it themselves.
     */
    public RefundOrderBase setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        setOrderVersionIsSet(true);
        return this;
    }

    public void unsetOrderVersion() {
        __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
    }

    /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderVersion() {
        return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
    }

    public void setOrderVersionIsSet(boolean value) {
        __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
    }

    public int getPosVersion() {
        return this.posVersion;
    }

    /**
     * Raises bit 9.
     */
    public RefundOrderBase setPosVersion(int posVersion) {
        this.posVersion = posVersion;
        setPosVersionIsSet(true);
        return this;
    }

    public void unsetPosVersion() {
        __isset_bit_vector.clear(__POSVERSION_ISSET_ID);
    }

    /** Returns true if field posVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetPosVersion() {
        return __isset_bit_vector.get(__POSVERSION_ISSET_ID);
    }

    public void setPosVersionIsSet(boolean value) {
        __isset_bit_vector.set(__POSVERSION_ISSET_ID, value);
    }

    public int getLsVersion() {
        return this.lsVersion;
    }

    /**
     * Raises bit 10.
     */
    public RefundOrderBase setLsVersion(int lsVersion) {
        this.lsVersion = lsVersion;
        setLsVersionIsSet(true);
        return this;
    }

    public void unsetLsVersion() {
        __isset_bit_vector.clear(__LSVERSION_ISSET_ID);
    }

    /** Returns true if field lsVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetLsVersion() {
        return __isset_bit_vector.get(__LSVERSION_ISSET_ID);
    }

    public void setLsVersionIsSet(boolean value) {
        __isset_bit_vector.set(__LSVERSION_ISSET_ID, value);
    }

    public long getDeviceId() {
        return this.deviceId;
    }

    /**
     * Raises bit 11, the deviceId bit.
     */
    public RefundOrderBase setDeviceId(long deviceId) {
        this.deviceId = deviceId;
        setDeviceIdIsSet(true);
        return this;
    }

    public void unsetDeviceId() {
        __isset_bit_vector.clear(__DEVICEID_ISSET_ID);
    }

    /** Returns true if field deviceId is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceId() {
        return __isset_bit_vector.get(__DEVICEID_ISSET_ID);
    }

    public void setDeviceIdIsSet(boolean value) {
        __isset_bit_vector.set(__DEVICEID_ISSET_ID, value);
    }

    public int getSource() {
        return this.source;
    }

    /**
     * Raises bit 12.
     */
    public RefundOrderBase setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        __isset_bit_vector.clear(__SOURCE_ISSET_ID);
    }

    /** Returns true if field source is set (has been assigned a value) and false otherwise */
    public boolean isSetSource() {
        return __isset_bit_vector.get(__SOURCE_ISSET_ID);
    }

    public void setSourceIsSet(boolean value) {
        __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
    }

    public int getCreator() {
        return this.creator;
    }

    /**
     * Raises bit 13.
     */
    public RefundOrderBase setCreator(int creator) {
        this.creator = creator;
        setCreatorIsSet(true);
        return this;
    }

    public void unsetCreator() {
        __isset_bit_vector.clear(__CREATOR_ISSET_ID);
    }

    /** Returns true if field creator is set (has been assigned a value) and false otherwise */
    public boolean isSetCreator() {
        return __isset_bit_vector.get(__CREATOR_ISSET_ID);
    }

    public void setCreatorIsSet(boolean value) {
        __isset_bit_vector.set(__CREATOR_ISSET_ID, value);
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Raises bit 14, the createdTime bit.
     */
    public RefundOrderBase setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
    }

    /** Returns true if field createdTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCreatedTime() {
        return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
    }

    public int getModifier() {
        return this.modifier;
    }

    /**
     * Raises bit 15.
     */
    public RefundOrderBase setModifier(int modifier) {
        this.modifier = modifier;
        setModifierIsSet(true);
        return this;
    }

    public void unsetModifier() {
        __isset_bit_vector.clear(__MODIFIER_ISSET_ID);
    }

    /** Returns true if field modifier is set (has been assigned a value) and false otherwise */
    public boolean isSetModifier() {
        return __isset_bit_vector.get(__MODIFIER_ISSET_ID);
    }

    public void setModifierIsSet(boolean value) {
        __isset_bit_vector.set(__MODIFIER_ISSET_ID, value);
    }

    public long getModifyTime() {
        return this.modifyTime;
    }

    /**
     * Raises bit 16, the modifyTime bit.
     */
    public RefundOrderBase setModifyTime(long modifyTime) {
        this.modifyTime = modifyTime;
        setModifyTimeIsSet(true);
        return this;
    }

    public void unsetModifyTime() {
        __isset_bit_vector.clear(__MODIFYTIME_ISSET_ID);
    }

    /** Returns true if field modifyTime is set (has been assigned a value) and false otherwise */
    public boolean isSetModifyTime() {
        return __isset_bit_vector.get(__MODIFYTIME_ISSET_ID);
    }

    public void setModifyTimeIsSet(boolean value) {
        __isset_bit_vector.set(__MODIFYTIME_ISSET_ID, value);
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * Stores extra as given; the class never inspects its contents.
     */
    public RefundOrderBase setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    /** Returns true if field extra is set (has been assigned a value) and false otherwise */
    public boolean isSetExtra() {
        return this.extra != null;
    }

    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }
    }

    public long getGoodsTotalPrice() {
        return this.goodsTotalPrice;
    }

    /**
     * Raises bit 17. The bit index lags the thrift id of 27 by ten, because ten String ids come
     * before it.
     */
    public RefundOrderBase setGoodsTotalPrice(long goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
        setGoodsTotalPriceIsSet(true);
        return this;
    }

    public void unsetGoodsTotalPrice() {
        __isset_bit_vector.clear(__GOODSTOTALPRICE_ISSET_ID);
    }

    /** Returns true if field goodsTotalPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetGoodsTotalPrice() {
        return __isset_bit_vector.get(__GOODSTOTALPRICE_ISSET_ID);
    }

    public void setGoodsTotalPriceIsSet(boolean value) {
        __isset_bit_vector.set(__GOODSTOTALPRICE_ISSET_ID, value);
    }

    public long getOriginalBusinessDate() {
        return this.originalBusinessDate;
    }

    /**
     * Raises bit 18.
     */
    public RefundOrderBase setOriginalBusinessDate(long originalBusinessDate) {
        this.originalBusinessDate = originalBusinessDate;
        setOriginalBusinessDateIsSet(true);
        return this;
    }

    public void unsetOriginalBusinessDate() {
        __isset_bit_vector.clear(__ORIGINALBUSINESSDATE_ISSET_ID);
    }

    /** Returns true if field originalBusinessDate is set (has been assigned a value) and false otherwise */
    public boolean isSetOriginalBusinessDate() {
        return __isset_bit_vector.get(__ORIGINALBUSINESSDATE_ISSET_ID);
    }

    public void setOriginalBusinessDateIsSet(boolean value) {
        __isset_bit_vector.set(__ORIGINALBUSINESSDATE_ISSET_ID, value);
    }

    public String getComment() {
        return this.comment;
    }

    /**
     * Stores comment as given; a null value leaves id 29 out of the standard writer's output.
     */
    public RefundOrderBase setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public void unsetComment() {
        this.comment = null;
    }

    /** Returns true if field comment is set (has been assigned a value) and false otherwise */
    public boolean isSetComment() {
        return this.comment != null;
    }

    public void setCommentIsSet(boolean value) {
        if (!value) {
            this.comment = null;
        }
    }

    public int getPoiId() {
        return this.poiId;
    }

    /**
     * Raises bit 19, the poiId bit.
     */
    public RefundOrderBase setPoiId(int poiId) {
        this.poiId = poiId;
        setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        __isset_bit_vector.clear(__POIID_ISSET_ID);
    }

    /** Returns true if field poiId is set (has been assigned a value) and false otherwise */
    public boolean isSetPoiId() {
        return __isset_bit_vector.get(__POIID_ISSET_ID);
    }

    public void setPoiIdIsSet(boolean value) {
        __isset_bit_vector.set(__POIID_ISSET_ID, value);
    }

    public int getCustomerCount() {
        return this.customerCount;
    }

    /**
     * Raises bit 20.
     */
    public RefundOrderBase setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
        setCustomerCountIsSet(true);
        return this;
    }

    public void unsetCustomerCount() {
        __isset_bit_vector.clear(__CUSTOMERCOUNT_ISSET_ID);
    }

    /** Returns true if field customerCount is set (has been assigned a value) and false otherwise */
    public boolean isSetCustomerCount() {
        return __isset_bit_vector.get(__CUSTOMERCOUNT_ISSET_ID);
    }

    public void setCustomerCountIsSet(boolean value) {
        __isset_bit_vector.set(__CUSTOMERCOUNT_ISSET_ID, value);
    }

    public int getBusinessType() {
        return this.businessType;
    }

    /**
     * Raises bit 21.
     */
    public RefundOrderBase setBusinessType(int businessType) {
        this.businessType = businessType;
        setBusinessTypeIsSet(true);
        return this;
    }

    public void unsetBusinessType() {
        __isset_bit_vector.clear(__BUSINESSTYPE_ISSET_ID);
    }

    /** Returns true if field businessType is set (has been assigned a value) and false otherwise */
    public boolean isSetBusinessType() {
        return __isset_bit_vector.get(__BUSINESSTYPE_ISSET_ID);
    }

    public void setBusinessTypeIsSet(boolean value) {
        __isset_bit_vector.set(__BUSINESSTYPE_ISSET_ID, value);
    }

    public String getCashierName() {
        return this.cashierName;
    }

    /**
     * Stores cashierName, the last String field, as given.
     */
    public RefundOrderBase setCashierName(String cashierName) {
        this.cashierName = cashierName;
        return this;
    }

    public void unsetCashierName() {
        this.cashierName = null;
    }

    /** Returns true if field cashierName is set (has been assigned a value) and false otherwise */
    public boolean isSetCashierName() {
        return this.cashierName != null;
    }

    public void setCashierNameIsSet(boolean value) {
        if (!value) {
            this.cashierName = null;
        }
    }

    public int getStaffNo() {
        return this.staffNo;
    }

    /**
     * Raises bit 22.
     */
    public RefundOrderBase setStaffNo(int staffNo) {
        this.staffNo = staffNo;
        setStaffNoIsSet(true);
        return this;
    }

    public void unsetStaffNo() {
        __isset_bit_vector.clear(__STAFFNO_ISSET_ID);
    }

    /** Returns true if field staffNo is set (has been assigned a value) and false otherwise */
    public boolean isSetStaffNo() {
        return __isset_bit_vector.get(__STAFFNO_ISSET_ID);
    }

    public void setStaffNoIsSet(boolean value) {
        __isset_bit_vector.set(__STAFFNO_ISSET_ID, value);
    }

    public int getRefundType() {
        return this.refundType;
    }

    /**
     * Raises bit 23; any int is accepted.
     */
    public RefundOrderBase setRefundType(int refundType) {
        this.refundType = refundType;
        setRefundTypeIsSet(true);
        return this;
    }

    public void unsetRefundType() {
        __isset_bit_vector.clear(__REFUNDTYPE_ISSET_ID);
    }

    /** Returns true if field refundType is set (has been assigned a value) and false otherwise */
    public boolean isSetRefundType() {
        return __isset_bit_vector.get(__REFUNDTYPE_ISSET_ID);
    }

    public void setRefundTypeIsSet(boolean value) {
        __isset_bit_vector.set(__REFUNDTYPE_ISSET_ID, value);
    }

    public int getRefundStep() {
        return this.refundStep;
    }

    /**
     * Raises bit 24, the highest isset bit; it is still within the 25 bits the vector is created
     * with.
     */
    public RefundOrderBase setRefundStep(int refundStep) {
        this.refundStep = refundStep;
        setRefundStepIsSet(true);
        return this;
    }

    /**
     * Clears bit 24; the tuple writer then leaves mask bit 35 off.
     */
    public void unsetRefundStep() {
        __isset_bit_vector.clear(__REFUNDSTEP_ISSET_ID);
    }

    /** Returns true if field refundStep is set (has been assigned a value) and false otherwise */
    public boolean isSetRefundStep() {
        return __isset_bit_vector.get(__REFUNDSTEP_ISSET_ID);
    }

    public void setRefundStepIsSet(boolean value) {
        __isset_bit_vector.set(__REFUNDSTEP_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value routes to the unset method; any other value is
     * cast to the field's boxed type and passed to the typed setter, so primitive fields also get
     * their bit raised. The wrong boxed type fails the cast with ClassCastException: Integer 5 for
     * AMOUNT fails because that case casts to Long. A null field makes the switch throw
     * NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ORIGINAL_ORDER_ID:
                if (value == null) {
                    unsetOriginalOrderId();
                } else {
                    setOriginalOrderId((String)value);
                }
                break;

            case ORIGINAL_ORDER_NO:
                if (value == null) {
                    unsetOriginalOrderNo();
                } else {
                    setOriginalOrderNo((String)value);
                }
                break;

            case ORDER_ID:
                if (value == null) {
                    unsetOrderId();
                } else {
                    setOrderId((String)value);
                }
                break;

            case ORDER_NO:
                if (value == null) {
                    unsetOrderNo();
                } else {
                    setOrderNo((String)value);
                }
                break;

            // For a primitive field, null clears only the bit, and the previous amount stays in
            // the field.
            case AMOUNT:
                if (value == null) {
                    unsetAmount();
                } else {
                    // Unboxes the Long into setAmount, which also raises bit 0.
                    setAmount((Long)value);
                }
                break;

            case REFUNDED_AMOUNT:
                if (value == null) {
                    unsetRefundedAmount();
                } else {
                    setRefundedAmount((Long)value);
                }
                break;

            case ORIGINAL_AMOUNT:
                if (value == null) {
                    unsetOriginalAmount();
                } else {
                    setOriginalAmount((Long)value);
                }
                break;

            case INCOME:
                if (value == null) {
                    unsetIncome();
                } else {
                    setIncome((Long)value);
                }
                break;

            case EXPENSE:
                if (value == null) {
                    unsetExpense();
                } else {
                    setExpense((Long)value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    // The int fields cast to Integer, so a Long for STATUS throws
                    // ClassCastException even when its value would fit.
                    setStatus((Integer)value);
                }
                break;

            case REASON:
                if (value == null) {
                    unsetReason();
                } else {
                    setReason((String)value);
                }
                break;

            case VIP_CARD_NO:
                if (value == null) {
                    unsetVipCardNo();
                } else {
                    setVipCardNo((String)value);
                }
                break;

            case VIP_MOBILE:
                if (value == null) {
                    unsetVipMobile();
                } else {
                    setVipMobile((String)value);
                }
                break;

            case VIP_CARD_ID:
                if (value == null) {
                    unsetVipCardId();
                } else {
                    setVipCardId((Long)value);
                }
                break;

            case PICK_UP_NO:
                if (value == null) {
                    unsetPickUpNo();
                } else {
                    setPickUpNo((String)value);
                }
                break;

            case BUSINESS_DATE:
                if (value == null) {
                    unsetBusinessDate();
                } else {
                    setBusinessDate((Long)value);
                }
                break;

            case ORDER_VERSION:
                if (value == null) {
                    unsetOrderVersion();
                } else {
                    setOrderVersion((Integer)value);
                }
                break;

            case POS_VERSION:
                if (value == null) {
                    unsetPosVersion();
                } else {
                    setPosVersion((Integer)value);
                }
                break;

            case LS_VERSION:
                if (value == null) {
                    unsetLsVersion();
                } else {
                    setLsVersion((Integer)value);
                }
                break;

            case DEVICE_ID:
                if (value == null) {
                    unsetDeviceId();
                } else {
                    setDeviceId((Long)value);
                }
                break;

            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((Integer)value);
                }
                break;

            case CREATOR:
                if (value == null) {
                    unsetCreator();
                } else {
                    setCreator((Integer)value);
                }
                break;

            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((Long)value);
                }
                break;

            case MODIFIER:
                if (value == null) {
                    unsetModifier();
                } else {
                    setModifier((Integer)value);
                }
                break;

            case MODIFY_TIME:
                if (value == null) {
                    unsetModifyTime();
                } else {
                    setModifyTime((Long)value);
                }
                break;

            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((String)value);
                }
                break;

            case GOODS_TOTAL_PRICE:
                if (value == null) {
                    unsetGoodsTotalPrice();
                } else {
                    setGoodsTotalPrice((Long)value);
                }
                break;

            case ORIGINAL_BUSINESS_DATE:
                if (value == null) {
                    unsetOriginalBusinessDate();
                } else {
                    setOriginalBusinessDate((Long)value);
                }
                break;

            case COMMENT:
                if (value == null) {
                    unsetComment();
                } else {
                    setComment((String)value);
                }
                break;

            case POI_ID:
                if (value == null) {
                    unsetPoiId();
                } else {
                    setPoiId((Integer)value);
                }
                break;

            case CUSTOMER_COUNT:
                if (value == null) {
                    unsetCustomerCount();
                } else {
                    setCustomerCount((Integer)value);
                }
                break;

            case BUSINESS_TYPE:
                if (value == null) {
                    unsetBusinessType();
                } else {
                    setBusinessType((Integer)value);
                }
                break;

            case CASHIER_NAME:
                if (value == null) {
                    unsetCashierName();
                } else {
                    setCashierName((String)value);
                }
                break;

            case STAFF_NO:
                if (value == null) {
                    unsetStaffNo();
                } else {
                    setStaffNo((Integer)value);
                }
                break;

            case REFUND_TYPE:
                if (value == null) {
                    unsetRefundType();
                } else {
                    setRefundType((Integer)value);
                }
                break;

            case REFUND_STEP:
                if (value == null) {
                    unsetRefundStep();
                } else {
                    setRefundStep((Integer)value);
                }
                // There is no default branch, but every constant has a case, so no field falls
                // through without being handled.
                break;

        }
    }

    /**
     * Returns String fields as stored, possibly null, and primitive fields boxed as Long or
     * Integer even when their bit is clear: an unset amount comes back as its last value or 0L.
     * Use isSet to tell absence from zero. A null field throws NullPointerException from the
     * switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ORIGINAL_ORDER_ID:
                return getOriginalOrderId();

            case ORIGINAL_ORDER_NO:
                return getOriginalOrderNo();

            case ORDER_ID:
                return getOrderId();

            case ORDER_NO:
                return getOrderNo();

            case AMOUNT:
                return getAmount();

            case REFUNDED_AMOUNT:
                return getRefundedAmount();

            case ORIGINAL_AMOUNT:
                return getOriginalAmount();

            case INCOME:
                return getIncome();

            case EXPENSE:
                return getExpense();

            case STATUS:
                return getStatus();

            case REASON:
                return getReason();

            case VIP_CARD_NO:
                return getVipCardNo();

            case VIP_MOBILE:
                return getVipMobile();

            case VIP_CARD_ID:
                return getVipCardId();

            case PICK_UP_NO:
                return getPickUpNo();

            case BUSINESS_DATE:
                return getBusinessDate();

            case ORDER_VERSION:
                return getOrderVersion();

            case POS_VERSION:
                return getPosVersion();

            case LS_VERSION:
                return getLsVersion();

            case DEVICE_ID:
                return getDeviceId();

            case SOURCE:
                return getSource();

            case CREATOR:
                return getCreator();

            case CREATED_TIME:
                return getCreatedTime();

            case MODIFIER:
                return getModifier();

            case MODIFY_TIME:
                return getModifyTime();

            case EXTRA:
                return getExtra();

            case GOODS_TOTAL_PRICE:
                return getGoodsTotalPrice();

            case ORIGINAL_BUSINESS_DATE:
                return getOriginalBusinessDate();

            case COMMENT:
                return getComment();

            case POI_ID:
                return getPoiId();

            case CUSTOMER_COUNT:
                return getCustomerCount();

            case BUSINESS_TYPE:
                return getBusinessType();

            case CASHIER_NAME:
                return getCashierName();

            case STAFF_NO:
                return getStaffNo();

            case REFUND_TYPE:
                return getRefundType();

            case REFUND_STEP:
                return getRefundStep();

        }
        // Reached only if the switch matched no case, which cannot happen with all 36 constants
        // covered.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // An explicit check makes a null field an IllegalArgumentException here, while
        // setFieldValue and getFieldValue fail with NullPointerException instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ORIGINAL_ORDER_ID:
                return isSetOriginalOrderId();
            case ORIGINAL_ORDER_NO:
                return isSetOriginalOrderNo();
            case ORDER_ID:
                return isSetOrderId();
            case ORDER_NO:
                return isSetOrderNo();
            // Primitive fields answer from the bit vector, String fields from their null check, so
            // the result follows the same rule as the typed isSet methods.
            case AMOUNT:
                return isSetAmount();
            case REFUNDED_AMOUNT:
                return isSetRefundedAmount();
            case ORIGINAL_AMOUNT:
                return isSetOriginalAmount();
            case INCOME:
                return isSetIncome();
            case EXPENSE:
                return isSetExpense();
            case STATUS:
                return isSetStatus();
            case REASON:
                return isSetReason();
            case VIP_CARD_NO:
                return isSetVipCardNo();
            case VIP_MOBILE:
                return isSetVipMobile();
            case VIP_CARD_ID:
                return isSetVipCardId();
            case PICK_UP_NO:
                return isSetPickUpNo();
            case BUSINESS_DATE:
                return isSetBusinessDate();
            case ORDER_VERSION:
                return isSetOrderVersion();
            case POS_VERSION:
                return isSetPosVersion();
            case LS_VERSION:
                return isSetLsVersion();
            case DEVICE_ID:
                return isSetDeviceId();
            case SOURCE:
                return isSetSource();
            case CREATOR:
                return isSetCreator();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFIER:
                return isSetModifier();
            case MODIFY_TIME:
                return isSetModifyTime();
            case EXTRA:
                return isSetExtra();
            case GOODS_TOTAL_PRICE:
                return isSetGoodsTotalPrice();
            case ORIGINAL_BUSINESS_DATE:
                return isSetOriginalBusinessDate();
            case COMMENT:
                return isSetComment();
            case POI_ID:
                return isSetPoiId();
            case CUSTOMER_COUNT:
                return isSetCustomerCount();
            case BUSINESS_TYPE:
                return isSetBusinessType();
            case CASHIER_NAME:
                return isSetCashierName();
            case STAFF_NO:
                return isSetStaffNo();
            case REFUND_TYPE:
                return isSetRefundType();
            case REFUND_STEP:
                return isSetRefundStep();
        }
        // As in getFieldValue, this is unreachable for the 36 defined constants.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // null is never equal to this object.
        if (that == null)
            return false;
        // instanceof accepts RefundOrderBase and any subclass and hands it to the typed overload;
        // every other object compares unequal.
        if (that instanceof RefundOrderBase)
            return this.equals((RefundOrderBase)that);
        return false;
    }

    /**
     * Walks the fields in id order and stops at the first difference. A String field matches when
     * both sides are null, or both are non-null and equal. Primitive fields have their presence
     * flags fixed to true, so they are compared by value only and the isset bits are ignored: an
     * object with amount unset and one with amount set to 0 compare equal here.
     */
    public boolean equals(RefundOrderBase that) {
        if (that == null)
            return false;

        // The true && form keeps every block the same shape; for Strings, presence is the null
        // check.
        boolean this_present_originalOrderId = true && this.isSetOriginalOrderId();
        boolean that_present_originalOrderId = true && that.isSetOriginalOrderId();
        if (this_present_originalOrderId || that_present_originalOrderId) {
            // Exactly one side present means the objects differ, e.g. this has originalOrderId "A"
            // and that has null.
            if (!(this_present_originalOrderId && that_present_originalOrderId))
                return false;
            // Reached only when both sides are non-null, so the equals call never runs on a null
            // receiver.
            if (!this.originalOrderId.equals(that.originalOrderId))
                return false;
        }

        boolean this_present_originalOrderNo = true && this.isSetOriginalOrderNo();
        boolean that_present_originalOrderNo = true && that.isSetOriginalOrderNo();
        if (this_present_originalOrderNo || that_present_originalOrderNo) {
            if (!(this_present_originalOrderNo && that_present_originalOrderNo))
                return false;
            if (!this.originalOrderNo.equals(that.originalOrderNo))
                return false;
        }

        boolean this_present_orderId = true && this.isSetOrderId();
        boolean that_present_orderId = true && that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId))
                return false;
            if (!this.orderId.equals(that.orderId))
                return false;
        }

        boolean this_present_orderNo = true && this.isSetOrderNo();
        boolean that_present_orderNo = true && that.isSetOrderNo();
        if (this_present_orderNo || that_present_orderNo) {
            if (!(this_present_orderNo && that_present_orderNo))
                return false;
            if (!this.orderNo.equals(that.orderNo))
                return false;
        }

        // Both flags are always true, so the outer if always runs and the inner presence check
        // never fails; only the value comparison decides.
        boolean this_present_amount = true;
        boolean that_present_amount = true;
        if (this_present_amount || that_present_amount) {
            if (!(this_present_amount && that_present_amount))
                return false;
            // Plain != on longs; there is no tolerance or rounding.
            if (this.amount != that.amount)
                return false;
        }

        boolean this_present_refundedAmount = true;
        boolean that_present_refundedAmount = true;
        if (this_present_refundedAmount || that_present_refundedAmount) {
            if (!(this_present_refundedAmount && that_present_refundedAmount))
                return false;
            if (this.refundedAmount != that.refundedAmount)
                return false;
        }

        boolean this_present_originalAmount = true;
        boolean that_present_originalAmount = true;
        if (this_present_originalAmount || that_present_originalAmount) {
            if (!(this_present_originalAmount && that_present_originalAmount))
                return false;
            if (this.originalAmount != that.originalAmount)
                return false;
        }

        boolean this_present_income = true;
        boolean that_present_income = true;
        if (this_present_income || that_present_income) {
            if (!(this_present_income && that_present_income))
                return false;
            if (this.income != that.income)
                return false;
        }

        boolean this_present_expense = true;
        boolean that_present_expense = true;
        if (this_present_expense || that_present_expense) {
            if (!(this_present_expense && that_present_expense))
                return false;
            if (this.expense != that.expense)
                return false;
        }

        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status))
                return false;
            if (this.status != that.status)
                return false;
        }

        // Same pattern as the first four Strings: a null on one side only returns false before
        // equals is reached.
        boolean this_present_reason = true && this.isSetReason();
        boolean that_present_reason = true && that.isSetReason();
        if (this_present_reason || that_present_reason) {
            if (!(this_present_reason && that_present_reason))
                return false;
            if (!this.reason.equals(that.reason))
                return false;
        }

        boolean this_present_vipCardNo = true && this.isSetVipCardNo();
        boolean that_present_vipCardNo = true && that.isSetVipCardNo();
        if (this_present_vipCardNo || that_present_vipCardNo) {
            if (!(this_present_vipCardNo && that_present_vipCardNo))
                return false;
            if (!this.vipCardNo.equals(that.vipCardNo))
                return false;
        }

        boolean this_present_vipMobile = true && this.isSetVipMobile();
        boolean that_present_vipMobile = true && that.isSetVipMobile();
        if (this_present_vipMobile || that_present_vipMobile) {
            if (!(this_present_vipMobile && that_present_vipMobile))
                return false;
            if (!this.vipMobile.equals(that.vipMobile))
                return false;
        }

        // vipCardId is compared by value even when its bit 6 is clear on one or both sides.
        boolean this_present_vipCardId = true;
        boolean that_present_vipCardId = true;
        if (this_present_vipCardId || that_present_vipCardId) {
            if (!(this_present_vipCardId && that_present_vipCardId))
                return false;
            if (this.vipCardId != that.vipCardId)
                return false;
        }

        boolean this_present_pickUpNo = true && this.isSetPickUpNo();
        boolean that_present_pickUpNo = true && that.isSetPickUpNo();
        if (this_present_pickUpNo || that_present_pickUpNo) {
            if (!(this_present_pickUpNo && that_present_pickUpNo))
                return false;
            if (!this.pickUpNo.equals(that.pickUpNo))
                return false;
        }

        boolean this_present_businessDate = true;
        boolean that_present_businessDate = true;
        if (this_present_businessDate || that_present_businessDate) {
            if (!(this_present_businessDate && that_present_businessDate))
                return false;
            if (this.businessDate != that.businessDate)
                return false;
        }

        boolean this_present_orderVersion = true;
        boolean that_present_orderVersion = true;
        if (this_present_orderVersion || that_present_orderVersion) {
            if (!(this_present_orderVersion && that_present_orderVersion))
                return false;
            if (this.orderVersion != that.orderVersion)
                return false;
        }

        boolean this_present_posVersion = true;
        boolean that_present_posVersion = true;
        if (this_present_posVersion || that_present_posVersion) {
            if (!(this_present_posVersion && that_present_posVersion))
                return false;
            if (this.posVersion != that.posVersion)
                return false;
        }

        boolean this_present_lsVersion = true;
        boolean that_present_lsVersion = true;
        if (this_present_lsVersion || that_present_lsVersion) {
            if (!(this_present_lsVersion && that_present_lsVersion))
                return false;
            if (this.lsVersion != that.lsVersion)
                return false;
        }

        boolean this_present_deviceId = true;
        boolean that_present_deviceId = true;
        if (this_present_deviceId || that_present_deviceId) {
            if (!(this_present_deviceId && that_present_deviceId))
                return false;
            if (this.deviceId != that.deviceId)
                return false;
        }

        boolean this_present_source = true;
        boolean that_present_source = true;
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source))
                return false;
            if (this.source != that.source)
                return false;
        }

        boolean this_present_creator = true;
        boolean that_present_creator = true;
        if (this_present_creator || that_present_creator) {
            if (!(this_present_creator && that_present_creator))
                return false;
            if (this.creator != that.creator)
                return false;
        }

        boolean this_present_createdTime = true;
        boolean that_present_createdTime = true;
        if (this_present_createdTime || that_present_createdTime) {
            if (!(this_present_createdTime && that_present_createdTime))
                return false;
            if (this.createdTime != that.createdTime)
                return false;
        }

        boolean this_present_modifier = true;
        boolean that_present_modifier = true;
        if (this_present_modifier || that_present_modifier) {
            if (!(this_present_modifier && that_present_modifier))
                return false;
            if (this.modifier != that.modifier)
                return false;
        }

        boolean this_present_modifyTime = true;
        boolean that_present_modifyTime = true;
        if (this_present_modifyTime || that_present_modifyTime) {
            if (!(this_present_modifyTime && that_present_modifyTime))
                return false;
            if (this.modifyTime != that.modifyTime)
                return false;
        }

        // extra is compared as a whole string, with no parsing of its contents.
        boolean this_present_extra = true && this.isSetExtra();
        boolean that_present_extra = true && that.isSetExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
                return false;
            if (!this.extra.equals(that.extra))
                return false;
        }

        boolean this_present_goodsTotalPrice = true;
        boolean that_present_goodsTotalPrice = true;
        if (this_present_goodsTotalPrice || that_present_goodsTotalPrice) {
            if (!(this_present_goodsTotalPrice && that_present_goodsTotalPrice))
                return false;
            if (this.goodsTotalPrice != that.goodsTotalPrice)
                return false;
        }

        boolean this_present_originalBusinessDate = true;
        boolean that_present_originalBusinessDate = true;
        if (this_present_originalBusinessDate || that_present_originalBusinessDate) {
            if (!(this_present_originalBusinessDate && that_present_originalBusinessDate))
                return false;
            if (this.originalBusinessDate != that.originalBusinessDate)
                return false;
        }

        boolean this_present_comment = true && this.isSetComment();
        boolean that_present_comment = true && that.isSetComment();
        if (this_present_comment || that_present_comment) {
            if (!(this_present_comment && that_present_comment))
                return false;
            if (!this.comment.equals(that.comment))
                return false;
        }

        boolean this_present_poiId = true;
        boolean that_present_poiId = true;
        if (this_present_poiId || that_present_poiId) {
            if (!(this_present_poiId && that_present_poiId))
                return false;
            if (this.poiId != that.poiId)
                return false;
        }

        boolean this_present_customerCount = true;
        boolean that_present_customerCount = true;
        if (this_present_customerCount || that_present_customerCount) {
            if (!(this_present_customerCount && that_present_customerCount))
                return false;
            if (this.customerCount != that.customerCount)
                return false;
        }

        boolean this_present_businessType = true;
        boolean that_present_businessType = true;
        if (this_present_businessType || that_present_businessType) {
            if (!(this_present_businessType && that_present_businessType))
                return false;
            if (this.businessType != that.businessType)
                return false;
        }

        boolean this_present_cashierName = true && this.isSetCashierName();
        boolean that_present_cashierName = true && that.isSetCashierName();
        if (this_present_cashierName || that_present_cashierName) {
            if (!(this_present_cashierName && that_present_cashierName))
                return false;
            if (!this.cashierName.equals(that.cashierName))
                return false;
        }

        boolean this_present_staffNo = true;
        boolean that_present_staffNo = true;
        if (this_present_staffNo || that_present_staffNo) {
            if (!(this_present_staffNo && that_present_staffNo))
                return false;
            if (this.staffNo != that.staffNo)
                return false;
        }

        boolean this_present_refundType = true;
        boolean that_present_refundType = true;
        if (this_present_refundType || that_present_refundType) {
            if (!(this_present_refundType && that_present_refundType))
                return false;
            if (this.refundType != that.refundType)
                return false;
        }

        boolean this_present_refundStep = true;
        boolean that_present_refundStep = true;
        if (this_present_refundStep || that_present_refundStep) {
            if (!(this_present_refundStep && that_present_refundStep))
                return false;
            if (this.refundStep != that.refundStep)
                return false;
        }

        // Reached only when all 36 fields matched. Objects that differ only in isset bits for
        // primitives also reach here.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order. For each field it first compares presence, where Boolean
     * false sorts before true so an absent field comes first. If both are present it compares the
     * values with TBaseHelper.compareTo, and the first nonzero result is returned. Example: a has
     * orderId "A" and b has none, so presence gives true against false and a.compareTo(b) is
     * positive.
     */
    public int compareTo(RefundOrderBase other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // examined; a null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the result of the latest step; it is returned as soon as it becomes nonzero.
        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetOriginalOrderId()).compareTo(other.isSetOriginalOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only this side's presence is checked, because the step above has already returned when
        // the two sides differ.
        if (isSetOriginalOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.originalOrderId, other.originalOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOriginalOrderNo()).compareTo(other.isSetOriginalOrderNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginalOrderNo()) {
            lastComparison = TBaseHelper.compareTo(this.originalOrderNo, other.originalOrderNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderNo()) {
            lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Primitive presence comes from the bit vector, so an unset amount of 0 and a set amount
        // of 0 order differently here: the unset one sorts first.
        lastComparison = Boolean.valueOf(isSetAmount()).compareTo(other.isSetAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAmount()) {
            // Values are compared numerically: 100 against 250 gives a negative result, and the
            // remaining fields are not examined.
            lastComparison = TBaseHelper.compareTo(this.amount, other.amount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRefundedAmount()).compareTo(other.isSetRefundedAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRefundedAmount()) {
            lastComparison = TBaseHelper.compareTo(this.refundedAmount, other.refundedAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOriginalAmount()).compareTo(other.isSetOriginalAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginalAmount()) {
            lastComparison = TBaseHelper.compareTo(this.originalAmount, other.originalAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncome()).compareTo(other.isSetIncome());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncome()) {
            lastComparison = TBaseHelper.compareTo(this.income, other.income);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpense()).compareTo(other.isSetExpense());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpense()) {
            lastComparison = TBaseHelper.compareTo(this.expense, other.expense);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // String presence is the null check again, so a null reason sorts before any non-null
        // reason.
        lastComparison = Boolean.valueOf(isSetReason()).compareTo(other.isSetReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReason()) {
            // String values are compared through TBaseHelper.compareTo once both sides are known
            // to be non-null.
            lastComparison = TBaseHelper.compareTo(this.reason, other.reason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVipCardNo()).compareTo(other.isSetVipCardNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVipCardNo()) {
            lastComparison = TBaseHelper.compareTo(this.vipCardNo, other.vipCardNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVipMobile()).compareTo(other.isSetVipMobile());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVipMobile()) {
            lastComparison = TBaseHelper.compareTo(this.vipMobile, other.vipMobile);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVipCardId()).compareTo(other.isSetVipCardId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVipCardId()) {
            lastComparison = TBaseHelper.compareTo(this.vipCardId, other.vipCardId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPickUpNo()).compareTo(other.isSetPickUpNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPickUpNo()) {
            lastComparison = TBaseHelper.compareTo(this.pickUpNo, other.pickUpNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBusinessDate()).compareTo(other.isSetBusinessDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessDate()) {
            lastComparison = TBaseHelper.compareTo(this.businessDate, other.businessDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderVersion()) {
            lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPosVersion()).compareTo(other.isSetPosVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPosVersion()) {
            lastComparison = TBaseHelper.compareTo(this.posVersion, other.posVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLsVersion()).compareTo(other.isSetLsVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLsVersion()) {
            lastComparison = TBaseHelper.compareTo(this.lsVersion, other.lsVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceId()).compareTo(other.isSetDeviceId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceId()) {
            lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreator()).compareTo(other.isSetCreator());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreator()) {
            lastComparison = TBaseHelper.compareTo(this.creator, other.creator);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModifier()).compareTo(other.isSetModifier());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifier()) {
            lastComparison = TBaseHelper.compareTo(this.modifier, other.modifier);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModifyTime()).compareTo(other.isSetModifyTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifyTime()) {
            lastComparison = TBaseHelper.compareTo(this.modifyTime, other.modifyTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtra()).compareTo(other.isSetExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtra()) {
            lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGoodsTotalPrice()).compareTo(other.isSetGoodsTotalPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsTotalPrice()) {
            lastComparison = TBaseHelper.compareTo(this.goodsTotalPrice, other.goodsTotalPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOriginalBusinessDate()).compareTo(other.isSetOriginalBusinessDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOriginalBusinessDate()) {
            lastComparison = TBaseHelper.compareTo(this.originalBusinessDate, other.originalBusinessDate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComment()).compareTo(other.isSetComment());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComment()) {
            lastComparison = TBaseHelper.compareTo(this.comment, other.comment);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiId()) {
            lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCustomerCount()).compareTo(other.isSetCustomerCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCustomerCount()) {
            lastComparison = TBaseHelper.compareTo(this.customerCount, other.customerCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBusinessType()).compareTo(other.isSetBusinessType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessType()) {
            lastComparison = TBaseHelper.compareTo(this.businessType, other.businessType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCashierName()).compareTo(other.isSetCashierName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCashierName()) {
            lastComparison = TBaseHelper.compareTo(this.cashierName, other.cashierName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStaffNo()).compareTo(other.isSetStaffNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStaffNo()) {
            lastComparison = TBaseHelper.compareTo(this.staffNo, other.staffNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRefundType()).compareTo(other.isSetRefundType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRefundType()) {
            lastComparison = TBaseHelper.compareTo(this.refundType, other.refundType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // refundStep is the last field compared; only when it also ties does the method return 0.
        lastComparison = Boolean.valueOf(isSetRefundStep()).compareTo(other.isSetRefundStep());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRefundStep()) {
            lastComparison = TBaseHelper.compareTo(this.refundStep, other.refundStep);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // 0 means every field matched in both presence and value.
        return 0;
    }

    /**
     * Delegates to findByThriftId, so an unknown id returns null rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the scheme factory under the key that iprot.getScheme() returns and lets that scheme fill
     * this object. A key with no registered factory makes get return null, and the chained
     * getScheme call then throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read, but on the output side. The chosen scheme decides whether unset
     * primitives are written, because the standard scheme always writes them and the tuple scheme
     * never does.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Builds a one-line dump of all 36 fields in id order. A fresh object starts
        // "RefundOrderBase(originalOrderId:null, originalOrderNo:null," and prints every primitive
        // as 0.
        StringBuilder sb = new StringBuilder("RefundOrderBase(");

        sb.append("originalOrderId:");
        // Null Strings print as the literal null; non-null ones are appended as they are, with no
        // quoting or escaping.
        if (this.originalOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.originalOrderId);
        }
        sb.append(", ");
        sb.append("originalOrderNo:");
        if (this.originalOrderNo == null) {
            sb.append("null");
        } else {
            sb.append(this.originalOrderNo);
        }
        sb.append(", ");
        sb.append("orderId:");
        if (this.orderId == null) {
            sb.append("null");
        } else {
            sb.append(this.orderId);
        }
        sb.append(", ");
        sb.append("orderNo:");
        if (this.orderNo == null) {
            sb.append("null");
        } else {
            sb.append(this.orderNo);
        }
        sb.append(", ");
        sb.append("amount:");
        // Primitives are printed whatever their bit says, so the text cannot show whether a field
        // was set.
        sb.append(this.amount);
        sb.append(", ");
        sb.append("refundedAmount:");
        sb.append(this.refundedAmount);
        sb.append(", ");
        sb.append("originalAmount:");
        sb.append(this.originalAmount);
        sb.append(", ");
        sb.append("income:");
        sb.append(this.income);
        sb.append(", ");
        sb.append("expense:");
        sb.append(this.expense);
        sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        sb.append(", ");
        sb.append("reason:");
        if (this.reason == null) {
            sb.append("null");
        } else {
            sb.append(this.reason);
        }
        sb.append(", ");
        sb.append("vipCardNo:");
        if (this.vipCardNo == null) {
            sb.append("null");
        } else {
            sb.append(this.vipCardNo);
        }
        sb.append(", ");
        sb.append("vipMobile:");
        if (this.vipMobile == null) {
            sb.append("null");
        } else {
            sb.append(this.vipMobile);
        }
        sb.append(", ");
        sb.append("vipCardId:");
        sb.append(this.vipCardId);
        sb.append(", ");
        sb.append("pickUpNo:");
        if (this.pickUpNo == null) {
            sb.append("null");
        } else {
            sb.append(this.pickUpNo);
        }
        sb.append(", ");
        sb.append("businessDate:");
        sb.append(this.businessDate);
        sb.append(", ");
        sb.append("orderVersion:");
        sb.append(this.orderVersion);
        sb.append(", ");
        sb.append("posVersion:");
        sb.append(this.posVersion);
        sb.append(", ");
        sb.append("lsVersion:");
        sb.append(this.lsVersion);
        sb.append(", ");
        sb.append("deviceId:");
        sb.append(this.deviceId);
        sb.append(", ");
        sb.append("source:");
        sb.append(this.source);
        sb.append(", ");
        sb.append("creator:");
        sb.append(this.creator);
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(", ");
        sb.append("modifier:");
        sb.append(this.modifier);
        sb.append(", ");
        sb.append("modifyTime:");
        sb.append(this.modifyTime);
        sb.append(", ");
        sb.append("extra:");
        if (this.extra == null) {
            sb.append("null");
        } else {
            sb.append(this.extra);
        }
        sb.append(", ");
        sb.append("goodsTotalPrice:");
        sb.append(this.goodsTotalPrice);
        sb.append(", ");
        sb.append("originalBusinessDate:");
        sb.append(this.originalBusinessDate);
        sb.append(", ");
        sb.append("comment:");
        if (this.comment == null) {
            sb.append("null");
        } else {
            sb.append(this.comment);
        }
        sb.append(", ");
        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");
        sb.append("customerCount:");
        sb.append(this.customerCount);
        sb.append(", ");
        sb.append("businessType:");
        sb.append(this.businessType);
        sb.append(", ");
        sb.append("cashierName:");
        if (this.cashierName == null) {
            sb.append("null");
        } else {
            sb.append(this.cashierName);
        }
        sb.append(", ");
        sb.append("staffNo:");
        sb.append(this.staffNo);
        sb.append(", ");
        sb.append("refundType:");
        sb.append(this.refundType);
        sb.append(", ");
        sb.append("refundStep:");
        sb.append(this.refundStep);
        // The closing parenthesis follows refundStep without a trailing separator.
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty, so no field is checked before a standard write or after a standard read,
     * even though both of those methods call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook. The object's state goes through write() over a TCompactProtocol
     * wrapped around the stream, so the scheme chosen for that protocol's key decides the byte
     * layout. A TException is wrapped in IOException to fit the serialization signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject: the stream is read back through read() with the same protocol type,
     * so it must have been produced by writeObject.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization skips field initializers, so the isset flags are recreated here.
            __isset_bit_vector = new BitSet(1);
            // read fills fields in place, so any field missing from the stream keeps the value
            // Java deserialization gave it: null for Strings, and 0 with a clear bit for
            // primitives.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme object on every call; read and write ask for one each time they run.
     */
    private static class RefundOrderBaseStandardSchemeFactory implements SchemeFactory {
        public RefundOrderBaseStandardScheme getScheme() {
            return new RefundOrderBaseStandardScheme();
        }
    }

    private static class RefundOrderBaseStandardScheme extends StandardScheme<RefundOrderBase> {

        /**
         * Reads tagged fields until one whose type is 0 ends the loop, dispatching on id. Each case
         * checks the type against the type byte this struct expects for that id; a mismatch is skipped
         * with TProtocolUtil.skip, leaving the field and its bit untouched. Fields are assigned
         * onto the given struct without clearing it first, so a field absent from the input keeps
         * its earlier value.
         */
        public void read(TProtocol iprot, RefundOrderBase struct) throws TException {
            TField schemeField;
            // readStructBegin() runs once before the loop and readStructEnd() once after it, while readFieldEnd() runs after every
            // field, skipped ones included. A new case must keep that order.
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // A type of 0 ends the loop; every other value goes through the switch on id.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ORIGINAL_ORDER_ID
                        // 11 is the type byte this struct uses for its String fields. Any other type
                        // under id 1 means the value is of another type, and it is skipped.
                        if (schemeField.type == 11) {
                            struct.originalOrderId = iprot.readString();
                            // For a String this call has no effect; the value assigned on the line
                            // above is what marks the field present.
                            struct.setOriginalOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ORIGINAL_ORDER_NO
                        if (schemeField.type == 11) {
                            struct.originalOrderNo = iprot.readString();
                            struct.setOriginalOrderNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ORDER_ID
                        if (schemeField.type == 11) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ORDER_NO
                        if (schemeField.type == 11) {
                            struct.orderNo = iprot.readString();
                            struct.setOrderNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // AMOUNT
                        // 10 is the byte paired with every long field. readI64() supplies the long
                        // values and readI32() the int values in this reader.
                        if (schemeField.type == 10) {
                            struct.amount = iprot.readI64();
                            // Raises bit 0 so that a received 0 still counts as present.
                            struct.setAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // REFUNDED_AMOUNT
                        if (schemeField.type == 10) {
                            struct.refundedAmount = iprot.readI64();
                            struct.setRefundedAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // ORIGINAL_AMOUNT
                        if (schemeField.type == 10) {
                            struct.originalAmount = iprot.readI64();
                            struct.setOriginalAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // INCOME
                        if (schemeField.type == 10) {
                            struct.income = iprot.readI64();
                            struct.setIncomeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // EXPENSE
                        if (schemeField.type == 10) {
                            struct.expense = iprot.readI64();
                            struct.setExpenseIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // STATUS
                        // 8 is the byte paired with every int field; a long sent under id 10 would
                        // be skipped, leaving status unchanged.
                        if (schemeField.type == 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // REASON
                        if (schemeField.type == 11) {
                            struct.reason = iprot.readString();
                            struct.setReasonIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // VIP_CARD_NO
                        if (schemeField.type == 11) {
                            struct.vipCardNo = iprot.readString();
                            struct.setVipCardNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // VIP_MOBILE
                        if (schemeField.type == 11) {
                            struct.vipMobile = iprot.readString();
                            struct.setVipMobileIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Id 14 is a long, read with readI64(), unlike the String ids on either side of it.
                    case 14: // VIP_CARD_ID
                        if (schemeField.type == 10) {
                            struct.vipCardId = iprot.readI64();
                            struct.setVipCardIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // PICK_UP_NO
                        if (schemeField.type == 11) {
                            struct.pickUpNo = iprot.readString();
                            struct.setPickUpNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // BUSINESS_DATE
                        if (schemeField.type == 10) {
                            struct.businessDate = iprot.readI64();
                            struct.setBusinessDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // ORDER_VERSION
                        if (schemeField.type == 8) {
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // POS_VERSION
                        if (schemeField.type == 8) {
                            struct.posVersion = iprot.readI32();
                            struct.setPosVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // LS_VERSION
                        if (schemeField.type == 8) {
                            struct.lsVersion = iprot.readI32();
                            struct.setLsVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // DEVICE_ID
                        if (schemeField.type == 10) {
                            struct.deviceId = iprot.readI64();
                            struct.setDeviceIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // SOURCE
                        if (schemeField.type == 8) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // CREATOR
                        if (schemeField.type == 8) {
                            struct.creator = iprot.readI32();
                            struct.setCreatorIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23: // CREATED_TIME
                        if (schemeField.type == 10) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24: // MODIFIER
                        if (schemeField.type == 8) {
                            struct.modifier = iprot.readI32();
                            struct.setModifierIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 25: // MODIFY_TIME
                        if (schemeField.type == 10) {
                            struct.modifyTime = iprot.readI64();
                            struct.setModifyTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 26: // EXTRA
                        if (schemeField.type == 11) {
                            struct.extra = iprot.readString();
                            struct.setExtraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 27: // GOODS_TOTAL_PRICE
                        if (schemeField.type == 10) {
                            struct.goodsTotalPrice = iprot.readI64();
                            struct.setGoodsTotalPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Id 28 raises isset bit 18, not bit 28; each case names its own setter, so
                    // the numbering gap is handled there.
                    case 28: // ORIGINAL_BUSINESS_DATE
                        if (schemeField.type == 10) {
                            struct.originalBusinessDate = iprot.readI64();
                            struct.setOriginalBusinessDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 29: // COMMENT
                        if (schemeField.type == 11) {
                            struct.comment = iprot.readString();
                            struct.setCommentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 30: // POI_ID
                        if (schemeField.type == 8) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 31: // CUSTOMER_COUNT
                        if (schemeField.type == 8) {
                            struct.customerCount = iprot.readI32();
                            struct.setCustomerCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 32: // BUSINESS_TYPE
                        if (schemeField.type == 8) {
                            struct.businessType = iprot.readI32();
                            struct.setBusinessTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 33: // CASHIER_NAME
                        if (schemeField.type == 11) {
                            struct.cashierName = iprot.readString();
                            struct.setCashierNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 34: // STAFF_NO
                        if (schemeField.type == 8) {
                            struct.staffNo = iprot.readI32();
                            struct.setStaffNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 35: // REFUND_TYPE
                        if (schemeField.type == 8) {
                            struct.refundType = iprot.readI32();
                            struct.setRefundTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 36: // REFUND_STEP
                        if (schemeField.type == 8) {
                            struct.refundStep = iprot.readI32();
                            struct.setRefundStepIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not know, such as 37, are skipped, so input carrying
                    // extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct has been consumed, but its empty body means it never
            // rejects input.
            struct.validate();
        }

        /**
         * Writes String fields only when non-null, but always writes all 25 primitive fields
         * whatever their bits. A reader of this output therefore marks every primitive present.
         * Example: a fresh object emits 25 fields, all 0, and none of the 11 Strings.
         */
        public void write(TProtocol oprot, RefundOrderBase struct) throws TException {
            // Called before anything is written, so a check added to validate would stop a write
            // before any bytes went out.
            struct.validate();

            // Fields are then written in id order from 1 to 36, each one framed by writeFieldBegin
            // and writeFieldEnd().
            oprot.writeStructBegin(STRUCT_DESC);
            // A null String writes nothing at all; neither its descriptor nor writeFieldEnd() is emitted for
            // it.
            if (struct.originalOrderId != null) {
                oprot.writeFieldBegin(ORIGINAL_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.originalOrderId);
                oprot.writeFieldEnd();
            }
            if (struct.originalOrderNo != null) {
                oprot.writeFieldBegin(ORIGINAL_ORDER_NO_FIELD_DESC);
                oprot.writeString(struct.originalOrderNo);
                oprot.writeFieldEnd();
            }
            if (struct.orderId != null) {
                oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }
            if (struct.orderNo != null) {
                oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
                oprot.writeString(struct.orderNo);
                oprot.writeFieldEnd();
            }
            // There is no isset check here: amount is written even after unsetAmount, carrying its
            // last value.
            oprot.writeFieldBegin(AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.amount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REFUNDED_AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.refundedAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ORIGINAL_AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.originalAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INCOME_FIELD_DESC);
            oprot.writeI64(struct.income);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(EXPENSE_FIELD_DESC);
            oprot.writeI64(struct.expense);
            oprot.writeFieldEnd();
            // status is written with writeI32 to match its type byte 8 and the reader's readI32().
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
            if (struct.reason != null) {
                oprot.writeFieldBegin(REASON_FIELD_DESC);
                oprot.writeString(struct.reason);
                oprot.writeFieldEnd();
            }
            if (struct.vipCardNo != null) {
                oprot.writeFieldBegin(VIP_CARD_NO_FIELD_DESC);
                oprot.writeString(struct.vipCardNo);
                oprot.writeFieldEnd();
            }
            if (struct.vipMobile != null) {
                oprot.writeFieldBegin(VIP_MOBILE_FIELD_DESC);
                oprot.writeString(struct.vipMobile);
                oprot.writeFieldEnd();
            }
            // vipCardId is written unconditionally between two conditional String blocks.
            oprot.writeFieldBegin(VIP_CARD_ID_FIELD_DESC);
            oprot.writeI64(struct.vipCardId);
            oprot.writeFieldEnd();
            if (struct.pickUpNo != null) {
                oprot.writeFieldBegin(PICK_UP_NO_FIELD_DESC);
                oprot.writeString(struct.pickUpNo);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(BUSINESS_DATE_FIELD_DESC);
            oprot.writeI64(struct.businessDate);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(POS_VERSION_FIELD_DESC);
            oprot.writeI32(struct.posVersion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(LS_VERSION_FIELD_DESC);
            oprot.writeI32(struct.lsVersion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DEVICE_ID_FIELD_DESC);
            oprot.writeI64(struct.deviceId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeI32(struct.source);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CREATOR_FIELD_DESC);
            oprot.writeI32(struct.creator);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
            oprot.writeI64(struct.createdTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MODIFIER_FIELD_DESC);
            oprot.writeI32(struct.modifier);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
            oprot.writeI64(struct.modifyTime);
            oprot.writeFieldEnd();
            if (struct.extra != null) {
                oprot.writeFieldBegin(EXTRA_FIELD_DESC);
                oprot.writeString(struct.extra);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(GOODS_TOTAL_PRICE_FIELD_DESC);
            oprot.writeI64(struct.goodsTotalPrice);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ORIGINAL_BUSINESS_DATE_FIELD_DESC);
            oprot.writeI64(struct.originalBusinessDate);
            oprot.writeFieldEnd();
            if (struct.comment != null) {
                oprot.writeFieldBegin(COMMENT_FIELD_DESC);
                oprot.writeString(struct.comment);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(POI_ID_FIELD_DESC);
            oprot.writeI32(struct.poiId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CUSTOMER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.customerCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
            oprot.writeI32(struct.businessType);
            oprot.writeFieldEnd();
            if (struct.cashierName != null) {
                oprot.writeFieldBegin(CASHIER_NAME_FIELD_DESC);
                oprot.writeString(struct.cashierName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(STAFF_NO_FIELD_DESC);
            oprot.writeI32(struct.staffNo);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REFUND_TYPE_FIELD_DESC);
            oprot.writeI32(struct.refundType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REFUND_STEP_FIELD_DESC);
            oprot.writeI32(struct.refundStep);
            oprot.writeFieldEnd();
            // writeFieldStop() and writeStructEnd() are each called once after the last field, in that order.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new tuple scheme object on every call.
     */
    private static class RefundOrderBaseTupleSchemeFactory implements SchemeFactory {
        public RefundOrderBaseTupleScheme getScheme() {
            return new RefundOrderBaseTupleScheme();
        }
    }

    /**
     * Writes no field tags or type bytes, so the reader depends entirely on the mask and on value
     * order. Both sides must share exactly this field list.
     */
    private static class RefundOrderBaseTupleScheme extends TupleScheme<RefundOrderBase> {

        @Override
        public void write(TProtocol prot, RefundOrderBase struct) throws TException {
            // The cast means this scheme works only with TTupleProtocol; any other protocol class
            // fails here with ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask has one bit per thrift id, at position id minus 1. Bits are set from isSet,
            // so a primitive assigned through its public field without its setter is left out and
            // never sent.
            BitSet optionals = new BitSet();
            if (struct.isSetOriginalOrderId()) {
                optionals.set(0);
            }
            if (struct.isSetOriginalOrderNo()) {
                optionals.set(1);
            }
            if (struct.isSetOrderId()) {
                optionals.set(2);
            }
            if (struct.isSetOrderNo()) {
                optionals.set(3);
            }
            // Mask bit 4 stands for id 5, amount. It is on only when isset bit 0 is set, whatever
            // the value is.
            if (struct.isSetAmount()) {
                optionals.set(4);
            }
            if (struct.isSetRefundedAmount()) {
                optionals.set(5);
            }
            if (struct.isSetOriginalAmount()) {
                optionals.set(6);
            }
            if (struct.isSetIncome()) {
                optionals.set(7);
            }
            if (struct.isSetExpense()) {
                optionals.set(8);
            }
            if (struct.isSetStatus()) {
                optionals.set(9);
            }
            if (struct.isSetReason()) {
                optionals.set(10);
            }
            if (struct.isSetVipCardNo()) {
                optionals.set(11);
            }
            if (struct.isSetVipMobile()) {
                optionals.set(12);
            }
            // Mask bit 13 stands for id 14, vipCardId, whose isset bit is 6; the two indices
            // differ.
            if (struct.isSetVipCardId()) {
                optionals.set(13);
            }
            if (struct.isSetPickUpNo()) {
                optionals.set(14);
            }
            if (struct.isSetBusinessDate()) {
                optionals.set(15);
            }
            if (struct.isSetOrderVersion()) {
                optionals.set(16);
            }
            if (struct.isSetPosVersion()) {
                optionals.set(17);
            }
            if (struct.isSetLsVersion()) {
                optionals.set(18);
            }
            if (struct.isSetDeviceId()) {
                optionals.set(19);
            }
            if (struct.isSetSource()) {
                optionals.set(20);
            }
            if (struct.isSetCreator()) {
                optionals.set(21);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(22);
            }
            if (struct.isSetModifier()) {
                optionals.set(23);
            }
            if (struct.isSetModifyTime()) {
                optionals.set(24);
            }
            if (struct.isSetExtra()) {
                optionals.set(25);
            }
            if (struct.isSetGoodsTotalPrice()) {
                optionals.set(26);
            }
            if (struct.isSetOriginalBusinessDate()) {
                optionals.set(27);
            }
            if (struct.isSetComment()) {
                optionals.set(28);
            }
            if (struct.isSetPoiId()) {
                optionals.set(29);
            }
            if (struct.isSetCustomerCount()) {
                optionals.set(30);
            }
            if (struct.isSetBusinessType()) {
                optionals.set(31);
            }
            if (struct.isSetCashierName()) {
                optionals.set(32);
            }
            if (struct.isSetStaffNo()) {
                optionals.set(33);
            }
            if (struct.isSetRefundType()) {
                optionals.set(34);
            }
            // Mask bit 35 stands for id 36, refundStep, whose isset bit is 24.
            if (struct.isSetRefundStep()) {
                optionals.set(35);
            }
            // The width 36 must equal the reader's readBitSet(36). Example: with only orderId and
            // amount set, bits 2 and 4 are on, and the body holds one string followed by one i64.
            oprot.writeBitSet(optionals, 36);
            // Values follow in exactly the mask order, and the reader consumes them in that order
            // with no tags. Reordering any block here without the same change in read corrupts
            // every field after it.
            if (struct.isSetOriginalOrderId()) {
                oprot.writeString(struct.originalOrderId);
            }
            if (struct.isSetOriginalOrderNo()) {
                oprot.writeString(struct.originalOrderNo);
            }
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }
            if (struct.isSetOrderNo()) {
                oprot.writeString(struct.orderNo);
            }
            // Present primitives are written with the same call in each scheme, writeI64 for longs
            // and writeI32 for ints, so the reader's readI64() and readI32() calls line up with them.
            if (struct.isSetAmount()) {
                oprot.writeI64(struct.amount);
            }
            if (struct.isSetRefundedAmount()) {
                oprot.writeI64(struct.refundedAmount);
            }
            if (struct.isSetOriginalAmount()) {
                oprot.writeI64(struct.originalAmount);
            }
            if (struct.isSetIncome()) {
                oprot.writeI64(struct.income);
            }
            if (struct.isSetExpense()) {
                oprot.writeI64(struct.expense);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetReason()) {
                oprot.writeString(struct.reason);
            }
            if (struct.isSetVipCardNo()) {
                oprot.writeString(struct.vipCardNo);
            }
            if (struct.isSetVipMobile()) {
                oprot.writeString(struct.vipMobile);
            }
            if (struct.isSetVipCardId()) {
                oprot.writeI64(struct.vipCardId);
            }
            if (struct.isSetPickUpNo()) {
                oprot.writeString(struct.pickUpNo);
            }
            if (struct.isSetBusinessDate()) {
                oprot.writeI64(struct.businessDate);
            }
            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }
            if (struct.isSetPosVersion()) {
                oprot.writeI32(struct.posVersion);
            }
            if (struct.isSetLsVersion()) {
                oprot.writeI32(struct.lsVersion);
            }
            if (struct.isSetDeviceId()) {
                oprot.writeI64(struct.deviceId);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetCreator()) {
                oprot.writeI32(struct.creator);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetModifier()) {
                oprot.writeI32(struct.modifier);
            }
            if (struct.isSetModifyTime()) {
                oprot.writeI64(struct.modifyTime);
            }
            if (struct.isSetExtra()) {
                oprot.writeString(struct.extra);
            }
            if (struct.isSetGoodsTotalPrice()) {
                oprot.writeI64(struct.goodsTotalPrice);
            }
            if (struct.isSetOriginalBusinessDate()) {
                oprot.writeI64(struct.originalBusinessDate);
            }
            if (struct.isSetComment()) {
                oprot.writeString(struct.comment);
            }
            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }
            if (struct.isSetCustomerCount()) {
                oprot.writeI32(struct.customerCount);
            }
            if (struct.isSetBusinessType()) {
                oprot.writeI32(struct.businessType);
            }
            if (struct.isSetCashierName()) {
                oprot.writeString(struct.cashierName);
            }
            if (struct.isSetStaffNo()) {
                oprot.writeI32(struct.staffNo);
            }
            if (struct.isSetRefundType()) {
                oprot.writeI32(struct.refundType);
            }
            // refundStep is the last value written; nothing follows it, not even an end marker.
            if (struct.isSetRefundStep()) {
                oprot.writeI32(struct.refundStep);
            }
        }

        @Override
        public void read(TProtocol prot, RefundOrderBase struct) throws TException {
            // Same cast as in write, so both sides must use TTupleProtocol.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same width of 36 that write wrote. A narrower width would leave the
            // later bits, for example refundStep's bit 35, unread and would shift every value that
            // follows.
            BitSet incoming = iprot.readBitSet(36);
            if (incoming.get(0)) {
                // Strings come from readString(), longs from readI64() and ints from readI32(), matching writeString,
                // writeI64 and writeI32 in write.
                struct.originalOrderId = iprot.readString();
                struct.setOriginalOrderIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.originalOrderNo = iprot.readString();
                struct.setOriginalOrderNoIsSet(true);
            }
            if (incoming.get(2)) {
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.orderNo = iprot.readString();
                struct.setOrderNoIsSet(true);
            }
            if (incoming.get(4)) {
                // setAmountIsSet raises bit 0, so an amount sent as 0 reads back as present, just
                // as it was on the sending side.
                struct.amount = iprot.readI64();
                struct.setAmountIsSet(true);
            }
            if (incoming.get(5)) {
                struct.refundedAmount = iprot.readI64();
                struct.setRefundedAmountIsSet(true);
            }
            if (incoming.get(6)) {
                struct.originalAmount = iprot.readI64();
                struct.setOriginalAmountIsSet(true);
            }
            if (incoming.get(7)) {
                struct.income = iprot.readI64();
                struct.setIncomeIsSet(true);
            }
            if (incoming.get(8)) {
                struct.expense = iprot.readI64();
                struct.setExpenseIsSet(true);
            }
            if (incoming.get(9)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(10)) {
                struct.reason = iprot.readString();
                struct.setReasonIsSet(true);
            }
            if (incoming.get(11)) {
                struct.vipCardNo = iprot.readString();
                struct.setVipCardNoIsSet(true);
            }
            if (incoming.get(12)) {
                struct.vipMobile = iprot.readString();
                struct.setVipMobileIsSet(true);
            }
            if (incoming.get(13)) {
                // Mask bit 13 leads to isset bit 6 through setVipCardIdIsSet, not to bit 13.
                struct.vipCardId = iprot.readI64();
                struct.setVipCardIdIsSet(true);
            }
            if (incoming.get(14)) {
                struct.pickUpNo = iprot.readString();
                struct.setPickUpNoIsSet(true);
            }
            if (incoming.get(15)) {
                struct.businessDate = iprot.readI64();
                struct.setBusinessDateIsSet(true);
            }
            if (incoming.get(16)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }
            if (incoming.get(17)) {
                struct.posVersion = iprot.readI32();
                struct.setPosVersionIsSet(true);
            }
            if (incoming.get(18)) {
                struct.lsVersion = iprot.readI32();
                struct.setLsVersionIsSet(true);
            }
            if (incoming.get(19)) {
                struct.deviceId = iprot.readI64();
                struct.setDeviceIdIsSet(true);
            }
            if (incoming.get(20)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            if (incoming.get(21)) {
                struct.creator = iprot.readI32();
                struct.setCreatorIsSet(true);
            }
            if (incoming.get(22)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(23)) {
                struct.modifier = iprot.readI32();
                struct.setModifierIsSet(true);
            }
            if (incoming.get(24)) {
                struct.modifyTime = iprot.readI64();
                struct.setModifyTimeIsSet(true);
            }
            if (incoming.get(25)) {
                struct.extra = iprot.readString();
                struct.setExtraIsSet(true);
            }
            if (incoming.get(26)) {
                struct.goodsTotalPrice = iprot.readI64();
                struct.setGoodsTotalPriceIsSet(true);
            }
            if (incoming.get(27)) {
                struct.originalBusinessDate = iprot.readI64();
                struct.setOriginalBusinessDateIsSet(true);
            }
            if (incoming.get(28)) {
                struct.comment = iprot.readString();
                struct.setCommentIsSet(true);
            }
            if (incoming.get(29)) {
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }
            if (incoming.get(30)) {
                struct.customerCount = iprot.readI32();
                struct.setCustomerCountIsSet(true);
            }
            if (incoming.get(31)) {
                struct.businessType = iprot.readI32();
                struct.setBusinessTypeIsSet(true);
            }
            if (incoming.get(32)) {
                struct.cashierName = iprot.readString();
                struct.setCashierNameIsSet(true);
            }
            if (incoming.get(33)) {
                struct.staffNo = iprot.readI32();
                struct.setStaffNoIsSet(true);
            }
            if (incoming.get(34)) {
                struct.refundType = iprot.readI32();
                struct.setRefundTypeIsSet(true);
            }
            if (incoming.get(35)) {
                // Last value read. Nothing is checked afterwards, and validate is not called in
                // this scheme.
                struct.refundStep = iprot.readI32();
                struct.setRefundStepIsSet(true);
            }
        }
    }

}
