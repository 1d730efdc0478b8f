/*
 * Holds one record of 32 optional values (counters, timestamps, amounts, flags, two strings,
 * nested records and lists of records) and moves it through Apache Thrift. Presence is tracked two
 * ways: each of the 18 int, long and boolean fields has a bit in __isset_bit_vector, while each
 * string, struct and list field counts as present when it is non-null. The accessors, equals,
 * compareTo, toString and both wire schemes all go through that presence test, so an unset field
 * is never written, compared or printed. read and write choose an encoding from the protocol's
 * reported scheme class. The standard scheme tags each value with its field id and type, while the
 * tuple scheme writes a 32-bit presence mask and then the present values in a fixed order. Java
 * serialization is routed through the compact protocol and so uses the tagged encoding.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * Implementing TBase lets Thrift code drive the class generically through fieldForId,
 * getFieldValue, setFieldValue, isSet, read and write, all keyed by the _Fields enum. Serializable
 * is served by the private writeObject and readObject below, which replace default Java field
 * serialization with the Thrift compact encoding. deepCopy is the copy method that builds new
 * lists and nested records; no method here synchronizes, so callers that share an instance across
 * threads must arrange their own locking.
 */
@TypeDoc(
    name = "RotaInfoTo",
    description = "交班信息",
    category = TypeCategory.STRUCT
)
public class RotaInfoTo implements Serializable, Cloneable, TBase<RotaInfoTo, RotaInfoTo._Fields> {
    /**
     * The struct header passed to writeStructBegin by the standard writer. The reader calls
     * readStructBegin but discards what it returns, so this name is never checked against incoming
     * data.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaInfoTo");

    /**
     * Each descriptor holds the field's name, its Thrift type code and its field id, and the
     * standard writer emits the type and id before each value. Type codes used in this class are
     * the Thrift TType values 2 bool, 8 i32, 10 i64, 11 string, 12 struct and 15 list. The same
     * ids are hard-coded again in _Fields, in findByThriftId and in the standard reader's case
     * labels, so a change here has to be made in all four places at once.
     */
    private static final TField ROTA_NO_FIELD_DESC = new TField("rotaNo", (byte) 8, (short)1);
    private static final TField ROTA_ESTABLISH_TIME_FIELD_DESC = new TField("rotaEstablishTime", (byte) 10, (short)2);
    private static final TField ROTA_TIME_FIELD_DESC = new TField("rotaTime", (byte) 10, (short)3);
    private static final TField DATA_START_TIME_FIELD_DESC = new TField("dataStartTime", (byte) 10, (short)4);
    private static final TField DATA_END_TIME_FIELD_DESC = new TField("dataEndTime", (byte) 10, (short)5);
    /**
     * Type 11 is the Thrift string type; writeString and readString carry operatorName as text.
     */
    private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", (byte) 11, (short)6);
    private static final TField TOTAL_MONEY_FIELD_DESC = new TField("totalMoney", (byte) 10, (short)7);
    private static final TField PRE_IMPREST_MONEY_FIELD_DESC = new TField("preImprestMoney", (byte) 10, (short)8);
    private static final TField HAND_IN_MONEY_FIELD_DESC = new TField("handInMoney", (byte) 10, (short)9);
    /**
     * A list descriptor carries only type 15; the element type 12 (struct) and the element count
     * go in the separate TList header that the standard writer emits inside the field.
     */
    private static final TField PAY_DETAIL_LIST_FIELD_DESC = new TField("payDetailList", (byte) 15, (short)10);
    private static final TField OTHER_PAY_FIELD_DESC = new TField("otherPay", (byte) 12, (short)11);
    private static final TField OTHER_PAY_DETAIL_FIELD_DESC = new TField("otherPayDetail", (byte) 15, (short)12);
    private static final TField PAY_TOTAL_FIELD_DESC = new TField("payTotal", (byte) 12, (short)13);
    private static final TField CHECKOUT_ORDER_COUNT_FIELD_DESC = new TField("checkoutOrderCount", (byte) 8, (short)14);
    private static final TField ROTA_GROUP_COUPON_TO_FIELD_DESC = new TField("rotaGroupCouponTo", (byte) 15, (short)15);
    private static final TField ROTA_ONACCOUNT_TO_FIELD_DESC = new TField("rotaOnaccountTo", (byte) 12, (short)16);
    private static final TField STRIKE_INFO_TO_FIELD_DESC = new TField("strikeInfoTo", (byte) 12, (short)17);
    private static final TField IMPREST_MONEY_DETAIL_FIELD_DESC = new TField("imprestMoneyDetail", (byte) 10, (short)18);
    /**
     * NETWORK, SHOW_IMPREST_MONEY, EDIT_IMPREST_MONEY and EDIT_PAYMENT_INFO are the four bool
     * fields, all with type code 2.
     */
    private static final TField NETWORK_FIELD_DESC = new TField("network", (byte) 2, (short)19);
    private static final TField ROTA_GOODS_CATE_INFO_FIELD_DESC = new TField("rotaGoodsCateInfo", (byte) 15, (short)20);
    private static final TField ROTA_GOODS_SELL_INFO_FIELD_DESC = new TField("rotaGoodsSellInfo", (byte) 15, (short)21);
    /**
     * Ids jump from 21 to 23 here, so no field uses id 22. Tuple bit indices do not jump, which
     * puts rotaId at bit 21 in the tuple mask although its field id is 23.
     */
    private static final TField ROTA_ID_FIELD_DESC = new TField("rotaId", (byte) 11, (short)23);
    private static final TField SHOW_IMPREST_MONEY_FIELD_DESC = new TField("showImprestMoney", (byte) 2, (short)24);
    private static final TField EDIT_IMPREST_MONEY_FIELD_DESC = new TField("editImprestMoney", (byte) 2, (short)25);
    private static final TField EDIT_PAYMENT_INFO_FIELD_DESC = new TField("editPaymentInfo", (byte) 2, (short)26);
    private static final TField ROTA_ONACCOUNT_REFUND_FIELD_DESC = new TField("rotaOnaccountRefund", (byte) 12, (short)27);
    private static final TField ROTA_VIP_RETURN_CARDS_TO_FIELD_DESC = new TField("rotaVipReturnCardsTO", (byte) 12, (short)28);
    private static final TField DATA_BEGIN_TIME_FIELD_DESC = new TField("dataBeginTime", (byte) 10, (short)29);
    private static final TField ROTA_VOUCHERS_TO_FIELD_DESC = new TField("rotaVouchersTO", (byte) 15, (short)30);
    private static final TField IMPREST_MONEY_FIELD_DESC = new TField("imprestMoney", (byte) 10, (short)31);
    private static final TField CASH_FIELD_DESC = new TField("cash", (byte) 10, (short)32);
    /**
     * ROTA_TYPE has the highest id, 33; ids 1 to 33 without 22 give the 32 fields.
     */
    private static final TField ROTA_TYPE_FIELD_DESC = new TField("rotaType", (byte) 8, (short)33);

    /**
     * Maps the scheme class a protocol reports from getScheme to a factory for the matching
     * encoder. It is filled once in the static block during class initialization and only read
     * afterwards, so every later lookup sees both entries.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        // Protocols that keep the default getScheme, such as the binary and compact protocols,
        // report StandardScheme and are routed to the tagged encoding.
        schemes.put(StandardScheme.class, new RotaInfoToStandardSchemeFactory());
        // TTupleProtocol reports TupleScheme and selects the positional encoding; the reading side
        // has to use the same protocol type as the writing side, since the two encodings share no
        // layout.
        schemes.put(TupleScheme.class, new RotaInfoToTupleSchemeFactory());
    }

    // isset id assignments
    private static final int __ROTANO_ISSET_ID = 0;
    /**
     * Each primitive field owns one position in __isset_bit_vector, numbered 0 to 17 in
     * declaration order; string, struct and list fields get no position because null already marks
     * them absent. These positions are private to the object and differ from the tuple-scheme bit
     * indices: rotaType sits at position 17 here but at bit 31 in the tuple mask.
     */
    private static final int __ROTAESTABLISHTIME_ISSET_ID = 1;
    private static final int __ROTATIME_ISSET_ID = 2;
    private static final int __DATASTARTTIME_ISSET_ID = 3;
    private static final int __DATAENDTIME_ISSET_ID = 4;
    private static final int __TOTALMONEY_ISSET_ID = 5;
    private static final int __PREIMPRESTMONEY_ISSET_ID = 6;
    private static final int __HANDINMONEY_ISSET_ID = 7;
    /**
     * checkoutOrderCount is position 8 because the reference fields declared between handInMoney
     * and it take no position.
     */
    private static final int __CHECKOUTORDERCOUNT_ISSET_ID = 8;
    private static final int __IMPRESTMONEYDETAIL_ISSET_ID = 9;
    private static final int __NETWORK_ISSET_ID = 10;
    private static final int __SHOWIMPRESTMONEY_ISSET_ID = 11;
    private static final int __EDITIMPRESTMONEY_ISSET_ID = 12;
    private static final int __EDITPAYMENTINFO_ISSET_ID = 13;
    private static final int __DATABEGINTIME_ISSET_ID = 14;
    private static final int __IMPRESTMONEY_ISSET_ID = 15;
    private static final int __CASH_ISSET_ID = 16;
    private static final int __ROTATYPE_ISSET_ID = 17;
    /**
     * Presence flags for the 18 primitive fields. A value alone cannot show absence, since 0 or
     * false is a legal value, so setters set the bit, unsetters clear it, and writers, equals and
     * compareTo test the bit instead of the value. The constructor argument 18 is only a starting
     * capacity; BitSet grows when higher bits are set.
     */
    private BitSet __isset_bit_vector = new BitSet(18);
    private _Fields optionals[] = {_Fields.ROTA_NO,_Fields.ROTA_ESTABLISH_TIME,_Fields.ROTA_TIME,_Fields.DATA_START_TIME,_Fields.DATA_END_TIME,_Fields.OPERATOR_NAME,_Fields.TOTAL_MONEY,_Fields.PRE_IMPREST_MONEY,_Fields.HAND_IN_MONEY,_Fields.PAY_DETAIL_LIST,_Fields.OTHER_PAY,_Fields.OTHER_PAY_DETAIL,_Fields.PAY_TOTAL,_Fields.CHECKOUT_ORDER_COUNT,_Fields.ROTA_GROUP_COUPON_TO,_Fields.ROTA_ONACCOUNT_TO,_Fields.STRIKE_INFO_TO,_Fields.IMPREST_MONEY_DETAIL,_Fields.NETWORK,_Fields.ROTA_GOODS_CATE_INFO,_Fields.ROTA_GOODS_SELL_INFO,_Fields.ROTA_ID,_Fields.SHOW_IMPREST_MONEY,_Fields.EDIT_IMPREST_MONEY,_Fields.EDIT_PAYMENT_INFO,_Fields.ROTA_ONACCOUNT_REFUND,_Fields.ROTA_VIP_RETURN_CARDS_TO,_Fields.DATA_BEGIN_TIME,_Fields.ROTA_VOUCHERS_TO,_Fields.IMPREST_MONEY,_Fields.CASH,_Fields.ROTA_TYPE};

    /**
     * rotaNo and the other int, long and boolean fields start at 0 or false with their bit clear,
     * so a new instance reports them unset even though the getters return 0. The fields are
     * public, so assigning rotaNo directly changes the value without setting its bit, and that
     * value is then left out by both write schemes; setRotaNo keeps value and bit together.
     */
    @FieldDoc(
        name = "rotaNo",
        example = "",
        description = "班次号",
        requiredness = Requiredness.OPTIONAL)
    public int rotaNo;
    @FieldDoc(
        name = "rotaEstablishTime",
        example = "",
        description = "开班时间",
        requiredness = Requiredness.OPTIONAL)
    public long rotaEstablishTime;
    @FieldDoc(
        name = "rotaTime",
        example = "",
        description = "交班时间",
        requiredness = Requiredness.OPTIONAL)
    public long rotaTime;
    @FieldDoc(
        name = "dataStartTime",
        example = "",
        description = "统计起始时间",
        requiredness = Requiredness.OPTIONAL)
    public long dataStartTime;
    @FieldDoc(
        name = "dataEndTime",
        example = "",
        description = "统计结束时间",
        requiredness = Requiredness.OPTIONAL)
    public long dataEndTime;
    /**
     * operatorName has no presence bit: null means unset and any non-null string means set and is
     * written.
     */
    @FieldDoc(
        name = "operatorName",
        example = "",
        description = "交班人",
        requiredness = Requiredness.OPTIONAL)
    public String operatorName;
    /**
     * totalMoney, preImprestMoney, handInMoney, imprestMoneyDetail, imprestMoney and cash are
     * plain signed longs, each with its own presence bit. Nothing in this class derives one from
     * another or checks a sign or range, so any relation between them has to be kept by the code
     * that fills them.
     */
    @FieldDoc(
        name = "totalMoney",
        description = "本班次实收",
        requiredness = Requiredness.OPTIONAL)
    public long totalMoney;
    @FieldDoc(
        name = "preImprestMoney",
        example = "50000",
        description = "给下一个班次预留的备用金",
        requiredness = Requiredness.OPTIONAL)
    public long preImprestMoney;
    @FieldDoc(
        name = "handInMoney",
        example = "209000",
        description = "上交现金",
        requiredness = Requiredness.OPTIONAL)
    public long handInMoney;
    /**
     * payDetailList is one of the six list fields. null means unset, while an empty list is set
     * and is written with a count of 0. The setter stores the caller's list itself, so later
     * changes the caller makes to that list show up here and in whatever write emits next.
     */
    @FieldDoc(
        name = "payDetailList",
        example = "",
        description = "实收统计",
        requiredness = Requiredness.OPTIONAL)
    public List<PayDetailTo> payDetailList;
    /**
     * otherPay and the other struct-valued fields are nested Thrift records. This class reads and
     * writes them only by calling their own read and write, and copies them only in its copy
     * constructor.
     */
    @FieldDoc(
        name = "otherPay",
        description = "自定义支付汇总",
        requiredness = Requiredness.OPTIONAL)
    public PayDetailTo otherPay;
    @FieldDoc(
        name = "otherPayDetail",
        description = "自定义支付详情",
        requiredness = Requiredness.OPTIONAL)
    public List<PayDetailTo> otherPayDetail;
    @FieldDoc(
        name = "payTotal",
        description = "实收统计小计",
        requiredness = Requiredness.OPTIONAL)
    public PayDetailTo payTotal;
    /**
     * checkoutOrderCount is a Thrift i32, so it travels through writeI32 and readI32 and cannot
     * hold a count above Integer.MAX_VALUE.
     */
    @FieldDoc(
        name = "checkoutOrderCount",
        example = "24",
        description = "已结账订单数",
        requiredness = Requiredness.OPTIONAL)
    public int checkoutOrderCount;
    @FieldDoc(
        name = "rotaGroupCouponTo",
        example = "",
        description = "团购券统计",
        requiredness = Requiredness.OPTIONAL)
    public List<RotaAllCouponTO> rotaGroupCouponTo;
    @FieldDoc(
        name = "rotaOnaccountTo",
        example = "",
        description = "挂账统计",
        requiredness = Requiredness.OPTIONAL)
    public RotaOnaccountTo rotaOnaccountTo;
    @FieldDoc(
        name = "strikeInfoTo",
        example = "",
        description = "反结异常",
        requiredness = Requiredness.OPTIONAL)
    public StrikeInfoTo strikeInfoTo;
    /**
     * The field is a signed long, so a negative value such as the FieldDoc example passes through
     * both schemes unchanged.
     */
    @FieldDoc(
        name = "imprestMoneyDetail",
        example = "-20000",
        description = "备用金异常",
        requiredness = Requiredness.OPTIONAL)
    public long imprestMoneyDetail;
    /**
     * network is a boolean with its own presence bit, so "set to false" and "unset" are different
     * states: the first is written as a false bool, the second is not written at all.
     */
    @FieldDoc(
        name = "network",
        example = "1",
        description = "网络状态：1正常 2断网",
        requiredness = Requiredness.OPTIONAL)
    public boolean network;
    @FieldDoc(
        name = "rotaGoodsCateInfo",
        description = "菜品分类信息",
        requiredness = Requiredness.OPTIONAL)
    public List<RotaGoodsTo> rotaGoodsCateInfo;
    @FieldDoc(
        name = "rotaGoodsSellInfo",
        description = "菜品销售信息",
        requiredness = Requiredness.OPTIONAL)
    public List<RotaGoodsTo> rotaGoodsSellInfo;
    /**
     * rotaId travels under field id 23; as with operatorName, non-null means present, so
     * setRotaId(null) unsets it.
     */
    @FieldDoc(
        name = "rotaId",
        description = "班次id",
        requiredness = Requiredness.OPTIONAL)
    public String rotaId;
    /**
     * showImprestMoney, editImprestMoney and editPaymentInfo each have their own presence bit
     * (positions 11, 12 and 13), so a receiver can tell a flag that was not sent from one sent as
     * false.
     */
    @FieldDoc(
        name = "showImprestMoney",
        description = "备用金是否显示",
        requiredness = Requiredness.OPTIONAL)
    public boolean showImprestMoney;
    @FieldDoc(
        name = "editImprestMoney",
        description = "备用金是否可编辑",
        requiredness = Requiredness.OPTIONAL)
    public boolean editImprestMoney;
    @FieldDoc(
        name = "editPaymentInfo",
        description = "现金实收是否可编辑",
        requiredness = Requiredness.OPTIONAL)
    public boolean editPaymentInfo;
    @FieldDoc(
        name = "rotaOnaccountRefund",
        description = "挂账还款统计",
        requiredness = Requiredness.OPTIONAL)
    public RotaOnaccountRefundTO rotaOnaccountRefund;
    @FieldDoc(
        name = "rotaVipReturnCardsTO",
        description = "会员退卡统计",
        requiredness = Requiredness.OPTIONAL)
    public RotaVipReturnCardsTO rotaVipReturnCardsTO;
    /**
     * dataBeginTime and dataStartTime are separate fields on the wire (id 29 and id 4); nothing in
     * this class copies one into the other, so a reader sees only what the sender set on each.
     */
    @FieldDoc(
        name = "dataBeginTime",
        example = "",
        description = "交班数据统计起始时间，有别于dataStartTime，start是如果大于0L，说明是超过7天未交班",
        requiredness = Requiredness.OPTIONAL)
    public long dataBeginTime;
    /**
     * rotaVouchersTO holds the same element type as rotaGroupCouponTo but travels under its own id
     * 30 and its own tuple bit 28, so reading never mixes the two lists.
     */
    public List<RotaAllCouponTO> rotaVouchersTO;
    @FieldDoc(
        name = "imprestMoney",
        example = "",
        description = "本班次开班时的备用金",
        requiredness = Requiredness.OPTIONAL)
    public long imprestMoney;
    @FieldDoc(
        name = "cash",
        example = "",
        description = "本班次的现金收款",
        requiredness = Requiredness.OPTIONAL)
    public long cash;
    /**
     * rotaType is an unchecked int: validate has no body, so any value, including ones outside
     * those named in the FieldDoc, is written and read unchanged.
     */
    @FieldDoc(
        name = "rotaType",
        example = "",
        description = "本班次的模式 1：明交班 2：盲交班",
        requiredness = Requiredness.OPTIONAL)
    public int rotaType;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a wire field id with the field name that findByName uses. Ordinals
         * follow declaration order, and that is also the order in which the EnumMap behind
         * metaDataMap iterates.
         */
        ROTA_NO((short)1, "rotaNo"),
        ROTA_ESTABLISH_TIME((short)2, "rotaEstablishTime"),
        ROTA_TIME((short)3, "rotaTime"),
        DATA_START_TIME((short)4, "dataStartTime"),
        DATA_END_TIME((short)5, "dataEndTime"),
        OPERATOR_NAME((short)6, "operatorName"),
        TOTAL_MONEY((short)7, "totalMoney"),
        PRE_IMPREST_MONEY((short)8, "preImprestMoney"),
        HAND_IN_MONEY((short)9, "handInMoney"),
        PAY_DETAIL_LIST((short)10, "payDetailList"),
        OTHER_PAY((short)11, "otherPay"),
        OTHER_PAY_DETAIL((short)12, "otherPayDetail"),
        PAY_TOTAL((short)13, "payTotal"),
        CHECKOUT_ORDER_COUNT((short)14, "checkoutOrderCount"),
        ROTA_GROUP_COUPON_TO((short)15, "rotaGroupCouponTo"),
        ROTA_ONACCOUNT_TO((short)16, "rotaOnaccountTo"),
        STRIKE_INFO_TO((short)17, "strikeInfoTo"),
        IMPREST_MONEY_DETAIL((short)18, "imprestMoneyDetail"),
        NETWORK((short)19, "network"),
        ROTA_GOODS_CATE_INFO((short)20, "rotaGoodsCateInfo"),
        ROTA_GOODS_SELL_INFO((short)21, "rotaGoodsSellInfo"),
        /**
         * ROTA_ID is the 22nd constant but carries id 23, so from here on ordinal plus one no
         * longer equals the field id; getThriftFieldId is the only correct source of the id.
         */
        ROTA_ID((short)23, "rotaId"),
        SHOW_IMPREST_MONEY((short)24, "showImprestMoney"),
        EDIT_IMPREST_MONEY((short)25, "editImprestMoney"),
        EDIT_PAYMENT_INFO((short)26, "editPaymentInfo"),
        ROTA_ONACCOUNT_REFUND((short)27, "rotaOnaccountRefund"),
        ROTA_VIP_RETURN_CARDS_TO((short)28, "rotaVipReturnCardsTO"),
        DATA_BEGIN_TIME((short)29, "dataBeginTime"),
        ROTA_VOUCHERS_TO((short)30, "rotaVouchersTO"),
        IMPREST_MONEY((short)31, "imprestMoney"),
        CASH((short)32, "cash"),
        ROTA_TYPE((short)33, "rotaType");

        /**
         * Name index filled once when the enum class initializes. Lookups are exact and
         * case-sensitive, so findByName("rotaid") returns null while findByName("rotaId") returns
         * ROTA_ID.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        static {
            // EnumSet.allOf visits every constant, so a constant added to the enum becomes
            // findable by name without touching this loop.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids to constants with the same numbers as the TField descriptors. For
            // example findByThriftId(23) returns ROTA_ID, while findByThriftId(22) falls through
            // to default.
            switch(fieldId) {
                case 1:
                    return ROTA_NO;
                case 2:
                    return ROTA_ESTABLISH_TIME;
                case 3:
                    return ROTA_TIME;
                case 4:
                    return DATA_START_TIME;
                case 5:
                    return DATA_END_TIME;
                case 6:
                    return OPERATOR_NAME;
                case 7:
                    return TOTAL_MONEY;
                case 8:
                    return PRE_IMPREST_MONEY;
                case 9:
                    return HAND_IN_MONEY;
                case 10:
                    return PAY_DETAIL_LIST;
                case 11:
                    return OTHER_PAY;
                case 12:
                    return OTHER_PAY_DETAIL;
                case 13:
                    return PAY_TOTAL;
                case 14:
                    return CHECKOUT_ORDER_COUNT;
                case 15:
                    return ROTA_GROUP_COUPON_TO;
                case 16:
                    return ROTA_ONACCOUNT_TO;
                case 17:
                    return STRIKE_INFO_TO;
                case 18:
                    return IMPREST_MONEY_DETAIL;
                case 19:
                    return NETWORK;
                case 20:
                    return ROTA_GOODS_CATE_INFO;
                case 21:
                    return ROTA_GOODS_SELL_INFO;
                case 23:
                    return ROTA_ID;
                case 24:
                    return SHOW_IMPREST_MONEY;
                case 25:
                    return EDIT_IMPREST_MONEY;
                case 26:
                    return EDIT_PAYMENT_INFO;
                case 27:
                    return ROTA_ONACCOUNT_REFUND;
                case 28:
                    return ROTA_VIP_RETURN_CARDS_TO;
                case 29:
                    return DATA_BEGIN_TIME;
                case 30:
                    return ROTA_VOUCHERS_TO;
                case 31:
                    return IMPREST_MONEY;
                case 32:
                    return CASH;
                case 33:
                    return ROTA_TYPE;
                // null is how callers learn that an id is unknown; fieldForId passes it on
                // unchanged.
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an IllegalArgumentException whose message
            // carries the id, for example "Field 22 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Both values are final and set once in the constructor, so each constant's id and name
         * stay fixed after enum initialization.
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Public, read-only per-field metadata keyed by _Fields. It is also registered with
     * FieldMetaData under RotaInfoTo.class so that code holding only the class can look it up.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields ordinal order, so iterating metaDataMap visits fields
        // in declaration order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // The byte 2 argument is OPTIONAL in Thrift's TFieldRequirementType, matching the FieldDoc
        // requiredness; the inner FieldValueMetaData repeats the type code of the matching TField
        // descriptor, 8 (i32) here.
        tmpMap.put(_Fields.ROTA_NO, new FieldMetaData("rotaNo", (byte) 2,
            new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ROTA_ESTABLISH_TIME, new FieldMetaData("rotaEstablishTime", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ROTA_TIME, new FieldMetaData("rotaTime", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DATA_START_TIME, new FieldMetaData("dataStartTime", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DATA_END_TIME, new FieldMetaData("dataEndTime", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", (byte) 2,
            new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TOTAL_MONEY, new FieldMetaData("totalMoney", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PRE_IMPREST_MONEY, new FieldMetaData("preImprestMoney", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.HAND_IN_MONEY, new FieldMetaData("handInMoney", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        // List fields record nested metadata, ListMetaData of type 15 wrapping StructMetaData of
        // type 12 with the element class, which keeps the element type that Java erases from
        // List<PayDetailTo> available at run time.
        tmpMap.put(_Fields.PAY_DETAIL_LIST, new FieldMetaData("payDetailList", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, PayDetailTo.class))));
        tmpMap.put(_Fields.OTHER_PAY, new FieldMetaData("otherPay", (byte) 2,
            new StructMetaData((byte) 12, PayDetailTo.class)));
        tmpMap.put(_Fields.OTHER_PAY_DETAIL, new FieldMetaData("otherPayDetail", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, PayDetailTo.class))));
        tmpMap.put(_Fields.PAY_TOTAL, new FieldMetaData("payTotal", (byte) 2,
            new StructMetaData((byte) 12, PayDetailTo.class)));
        tmpMap.put(_Fields.CHECKOUT_ORDER_COUNT, new FieldMetaData("checkoutOrderCount", (byte) 2,
            new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ROTA_GROUP_COUPON_TO, new FieldMetaData("rotaGroupCouponTo", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, RotaAllCouponTO.class))));
        tmpMap.put(_Fields.ROTA_ONACCOUNT_TO, new FieldMetaData("rotaOnaccountTo", (byte) 2,
            new StructMetaData((byte) 12, RotaOnaccountTo.class)));
        tmpMap.put(_Fields.STRIKE_INFO_TO, new FieldMetaData("strikeInfoTo", (byte) 2,
            new StructMetaData((byte) 12, StrikeInfoTo.class)));
        tmpMap.put(_Fields.IMPREST_MONEY_DETAIL, new FieldMetaData("imprestMoneyDetail", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NETWORK, new FieldMetaData("network", (byte) 2,
            new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.ROTA_GOODS_CATE_INFO, new FieldMetaData("rotaGoodsCateInfo", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, RotaGoodsTo.class))));
        tmpMap.put(_Fields.ROTA_GOODS_SELL_INFO, new FieldMetaData("rotaGoodsSellInfo", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, RotaGoodsTo.class))));
        tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", (byte) 2,
            new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SHOW_IMPREST_MONEY, new FieldMetaData("showImprestMoney", (byte) 2,
            new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.EDIT_IMPREST_MONEY, new FieldMetaData("editImprestMoney", (byte) 2,
            new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.EDIT_PAYMENT_INFO, new FieldMetaData("editPaymentInfo", (byte) 2,
            new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.ROTA_ONACCOUNT_REFUND, new FieldMetaData("rotaOnaccountRefund", (byte) 2,
            new StructMetaData((byte) 12, RotaOnaccountRefundTO.class)));
        tmpMap.put(_Fields.ROTA_VIP_RETURN_CARDS_TO, new FieldMetaData("rotaVipReturnCardsTO", (byte) 2,
            new StructMetaData((byte) 12, RotaVipReturnCardsTO.class)));
        tmpMap.put(_Fields.DATA_BEGIN_TIME, new FieldMetaData("dataBeginTime", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ROTA_VOUCHERS_TO, new FieldMetaData("rotaVouchersTO", (byte) 2,
            new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, RotaAllCouponTO.class))));
        tmpMap.put(_Fields.IMPREST_MONEY, new FieldMetaData("imprestMoney", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CASH, new FieldMetaData("cash", (byte) 2,
            new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ROTA_TYPE, new FieldMetaData("rotaType", (byte) 2,
            new FieldValueMetaData((byte) 8)));
        // The unmodifiable wrapper makes put or remove through metaDataMap throw
        // UnsupportedOperationException; the underlying EnumMap is referenced only inside this
        // static block.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration runs during class initialization of RotaInfoTo, so a lookup by this class
        // finds the entry once the class has been initialized.
        FieldMetaData.addStructMetaDataMap(RotaInfoTo.class, metaDataMap);
    }

    /**
     * Leaves every field unset: the bit vector starts empty and every reference field starts null.
     */
    public RotaInfoTo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaInfoTo(RotaInfoTo other) {
        // Clearing and then or-ing makes this object's bits an exact copy of other's, so each
        // primitive field is set here exactly when it is set in other. A null other fails here
        // with NullPointerException.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not their bit is set, so an unset field carries
        // over other's leftover value, still hidden behind the cleared bit.
        this.rotaNo = other.rotaNo;
        this.rotaEstablishTime = other.rotaEstablishTime;
        this.rotaTime = other.rotaTime;
        this.dataStartTime = other.dataStartTime;
        this.dataEndTime = other.dataEndTime;
        // A string reference is shared rather than copied; Java strings cannot be changed, and a
        // null operatorName stays null and therefore unset.
        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }
        this.totalMoney = other.totalMoney;
        this.preImprestMoney = other.preImprestMoney;
        this.handInMoney = other.handInMoney;
        // Each present list is rebuilt as a new ArrayList whose elements come from PayDetailTo's
        // copy constructor, so adding to or removing from either list later does not affect the
        // other. The new list is an ArrayList whatever List type other held.
        if (other.isSetPayDetailList()) {
            List<PayDetailTo> __this__payDetailList = new ArrayList<>();
            for (PayDetailTo other_element : other.payDetailList) {
                __this__payDetailList.add(new PayDetailTo(other_element));
            }
            this.payDetailList = __this__payDetailList;
        }
        // Nested records are rebuilt through their own copy constructors, so this object and other
        // hold different PayDetailTo instances.
        if (other.isSetOtherPay()) {
            this.otherPay = new PayDetailTo(other.otherPay);
        }
        if (other.isSetOtherPayDetail()) {
            List<PayDetailTo> __this__otherPayDetail = new ArrayList<>();
            for (PayDetailTo other_element : other.otherPayDetail) {
                __this__otherPayDetail.add(new PayDetailTo(other_element));
            }
            this.otherPayDetail = __this__otherPayDetail;
        }
        if (other.isSetPayTotal()) {
            this.payTotal = new PayDetailTo(other.payTotal);
        }
        this.checkoutOrderCount = other.checkoutOrderCount;
        // Coupon lists follow the same rebuild; an empty but present list in other gives an empty
        // present list here, keeping presence identical.
        if (other.isSetRotaGroupCouponTo()) {
            List<RotaAllCouponTO> __this__rotaGroupCouponTo = new ArrayList<>();
            for (RotaAllCouponTO other_element : other.rotaGroupCouponTo) {
                __this__rotaGroupCouponTo.add(new RotaAllCouponTO(other_element));
            }
            this.rotaGroupCouponTo = __this__rotaGroupCouponTo;
        }
        if (other.isSetRotaOnaccountTo()) {
            this.rotaOnaccountTo = new RotaOnaccountTo(other.rotaOnaccountTo);
        }
        if (other.isSetStrikeInfoTo()) {
            this.strikeInfoTo = new StrikeInfoTo(other.strikeInfoTo);
        }
        this.imprestMoneyDetail = other.imprestMoneyDetail;
        this.network = other.network;
        if (other.isSetRotaGoodsCateInfo()) {
            List<RotaGoodsTo> __this__rotaGoodsCateInfo = new ArrayList<>();
            for (RotaGoodsTo other_element : other.rotaGoodsCateInfo) {
                __this__rotaGoodsCateInfo.add(new RotaGoodsTo(other_element));
            }
            this.rotaGoodsCateInfo = __this__rotaGoodsCateInfo;
        }
        if (other.isSetRotaGoodsSellInfo()) {
            List<RotaGoodsTo> __this__rotaGoodsSellInfo = new ArrayList<>();
            for (RotaGoodsTo other_element : other.rotaGoodsSellInfo) {
                __this__rotaGoodsSellInfo.add(new RotaGoodsTo(other_element));
            }
            this.rotaGoodsSellInfo = __this__rotaGoodsSellInfo;
        }
        if (other.isSetRotaId()) {
            this.rotaId = other.rotaId;
        }
        this.showImprestMoney = other.showImprestMoney;
        this.editImprestMoney = other.editImprestMoney;
        this.editPaymentInfo = other.editPaymentInfo;
        if (other.isSetRotaOnaccountRefund()) {
            this.rotaOnaccountRefund = new RotaOnaccountRefundTO(other.rotaOnaccountRefund);
        }
        if (other.isSetRotaVipReturnCardsTO()) {
            this.rotaVipReturnCardsTO = new RotaVipReturnCardsTO(other.rotaVipReturnCardsTO);
        }
        this.dataBeginTime = other.dataBeginTime;
        // rotaVouchersTO gets its own new list, separate from the one built for rotaGroupCouponTo
        // although both hold RotaAllCouponTO elements.
        if (other.isSetRotaVouchersTO()) {
            List<RotaAllCouponTO> __this__rotaVouchersTO = new ArrayList<>();
            for (RotaAllCouponTO other_element : other.rotaVouchersTO) {
                __this__rotaVouchersTO.add(new RotaAllCouponTO(other_element));
            }
            this.rotaVouchersTO = __this__rotaVouchersTO;
        }
        // These last primitive copies need no presence test, because their bits already came
        // across in the or at the top of the constructor.
        this.imprestMoney = other.imprestMoney;
        this.cash = other.cash;
        this.rotaType = other.rotaType;
    }

    /**
     * Returns a new instance built by the copy constructor. The result equals this under equals,
     * and changing the copy's lists does not change this object's lists.
     */
    public RotaInfoTo deepCopy() {
        return new RotaInfoTo(this);
    }

    /**
     * Returns the object to the state of a new instance: every bit cleared, primitives zeroed,
     * references nulled. Reading into an instance after clear gives the same result as reading
     * into a new one, because both read methods only overwrite fields that arrive in the stream.
     */
    @Override
    public void clear() {
        // Clearing the bit alone would make rotaNo unset; zeroing the value as well stops
        // getRotaNo from returning a stale number afterwards.
        setRotaNoIsSet(false);
        this.rotaNo = 0;
        setRotaEstablishTimeIsSet(false);
        this.rotaEstablishTime = 0;
        setRotaTimeIsSet(false);
        this.rotaTime = 0;
        setDataStartTimeIsSet(false);
        this.dataStartTime = 0;
        setDataEndTimeIsSet(false);
        this.dataEndTime = 0;
        // Reference fields have no bit; setting them to null is what marks them unset.
        this.operatorName = null;
        setTotalMoneyIsSet(false);
        this.totalMoney = 0;
        setPreImprestMoneyIsSet(false);
        this.preImprestMoney = 0;
        setHandInMoneyIsSet(false);
        this.handInMoney = 0;
        this.payDetailList = null;
        this.otherPay = null;
        this.otherPayDetail = null;
        this.payTotal = null;
        setCheckoutOrderCountIsSet(false);
        this.checkoutOrderCount = 0;
        this.rotaGroupCouponTo = null;
        this.rotaOnaccountTo = null;
        this.strikeInfoTo = null;
        setImprestMoneyDetailIsSet(false);
        this.imprestMoneyDetail = 0;
        setNetworkIsSet(false);
        this.network = false;
        this.rotaGoodsCateInfo = null;
        this.rotaGoodsSellInfo = null;
        this.rotaId = null;
        setShowImprestMoneyIsSet(false);
        this.showImprestMoney = false;
        setEditImprestMoneyIsSet(false);
        this.editImprestMoney = false;
        setEditPaymentInfoIsSet(false);
        this.editPaymentInfo = false;
        this.rotaOnaccountRefund = null;
        this.rotaVipReturnCardsTO = null;
        setDataBeginTimeIsSet(false);
        this.dataBeginTime = 0;
        this.rotaVouchersTO = null;
        setImprestMoneyIsSet(false);
        this.imprestMoney = 0;
        setCashIsSet(false);
        this.cash = 0;
        setRotaTypeIsSet(false);
        this.rotaType = 0;
    }

    /**
     * Returns the stored value regardless of presence; check isSetRotaNo first when 0 must be told
     * apart from "not sent".
     */
    public int getRotaNo() {
        return this.rotaNo;
    }

    /**
     * Sets value and bit together and returns this so calls can chain; new
     * RotaInfoTo().setRotaNo(3).setRotaType(1) leaves both fields set.
     */
    public RotaInfoTo setRotaNo(int rotaNo) {
        this.rotaNo = rotaNo;
        setRotaNoIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and leaves the number in rotaNo. After setRotaNo(5) and then
     * unsetRotaNo(), getRotaNo() still returns 5 while isSetRotaNo() is false and neither scheme
     * writes the field.
     */
    public void unsetRotaNo() {
        __isset_bit_vector.clear(__ROTANO_ISSET_ID);
    }

    /** Returns true if field rotaNo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaNo() {
        return __isset_bit_vector.get(__ROTANO_ISSET_ID);
    }

    /**
     * Changes presence without touching the value. Calling setRotaNoIsSet(true) on a new object
     * marks the default 0 as a real value that both schemes will then write.
     */
    public void setRotaNoIsSet(boolean value) {
        __isset_bit_vector.set(__ROTANO_ISSET_ID, value);
    }

    /**
     * rotaEstablishTime and the other long fields repeat the rotaNo pattern: the getter ignores
     * presence, the setter sets the bit, and the unsetter clears only the bit.
     */
    public long getRotaEstablishTime() {
        return this.rotaEstablishTime;
    }

    public RotaInfoTo setRotaEstablishTime(long rotaEstablishTime) {
        this.rotaEstablishTime = rotaEstablishTime;
        setRotaEstablishTimeIsSet(true);
        return this;
    }

    public void unsetRotaEstablishTime() {
        __isset_bit_vector.clear(__ROTAESTABLISHTIME_ISSET_ID);
    }

    /** Returns true if field rotaEstablishTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaEstablishTime() {
        return __isset_bit_vector.get(__ROTAESTABLISHTIME_ISSET_ID);
    }

    public void setRotaEstablishTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTAESTABLISHTIME_ISSET_ID, value);
    }

    public long getRotaTime() {
        return this.rotaTime;
    }

    public RotaInfoTo setRotaTime(long rotaTime) {
        this.rotaTime = rotaTime;
        setRotaTimeIsSet(true);
        return this;
    }

    public void unsetRotaTime() {
        __isset_bit_vector.clear(__ROTATIME_ISSET_ID);
    }

    /** Returns true if field rotaTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaTime() {
        return __isset_bit_vector.get(__ROTATIME_ISSET_ID);
    }

    public void setRotaTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTATIME_ISSET_ID, value);
    }

    public long getDataStartTime() {
        return this.dataStartTime;
    }

    public RotaInfoTo setDataStartTime(long dataStartTime) {
        this.dataStartTime = dataStartTime;
        setDataStartTimeIsSet(true);
        return this;
    }

    public void unsetDataStartTime() {
        __isset_bit_vector.clear(__DATASTARTTIME_ISSET_ID);
    }

    /** Returns true if field dataStartTime is set (has been assigned a value) and false otherwise */
    public boolean isSetDataStartTime() {
        return __isset_bit_vector.get(__DATASTARTTIME_ISSET_ID);
    }

    public void setDataStartTimeIsSet(boolean value) {
        __isset_bit_vector.set(__DATASTARTTIME_ISSET_ID, value);
    }

    public long getDataEndTime() {
        return this.dataEndTime;
    }

    public RotaInfoTo setDataEndTime(long dataEndTime) {
        this.dataEndTime = dataEndTime;
        setDataEndTimeIsSet(true);
        return this;
    }

    public void unsetDataEndTime() {
        __isset_bit_vector.clear(__DATAENDTIME_ISSET_ID);
    }

    /** Returns true if field dataEndTime is set (has been assigned a value) and false otherwise */
    public boolean isSetDataEndTime() {
        return __isset_bit_vector.get(__DATAENDTIME_ISSET_ID);
    }

    public void setDataEndTimeIsSet(boolean value) {
        __isset_bit_vector.set(__DATAENDTIME_ISSET_ID, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    /**
     * Stores the reference as given; passing null makes the field unset, since presence for a
     * string is the null test in isSetOperatorName.
     */
    public RotaInfoTo setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    /**
     * Unlike the primitive unsetters, this one drops the value, because null is the only absence
     * marker a string has.
     */
    public void unsetOperatorName() {
        this.operatorName = null;
    }

    /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    /**
     * Only false has an effect; true cannot mark a string present without a value, so presence
     * changes only by assigning a non-null string.
     */
    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }
    }

    /**
     * totalMoney uses its own bit, position 5; the value-versus-bit rules are those described for
     * rotaNo.
     */
    public long getTotalMoney() {
        return this.totalMoney;
    }

    public RotaInfoTo setTotalMoney(long totalMoney) {
        this.totalMoney = totalMoney;
        setTotalMoneyIsSet(true);
        return this;
    }

    public void unsetTotalMoney() {
        __isset_bit_vector.clear(__TOTALMONEY_ISSET_ID);
    }

    /** Returns true if field totalMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetTotalMoney() {
        return __isset_bit_vector.get(__TOTALMONEY_ISSET_ID);
    }

    public void setTotalMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__TOTALMONEY_ISSET_ID, value);
    }

    public long getPreImprestMoney() {
        return this.preImprestMoney;
    }

    public RotaInfoTo setPreImprestMoney(long preImprestMoney) {
        this.preImprestMoney = preImprestMoney;
        setPreImprestMoneyIsSet(true);
        return this;
    }

    public void unsetPreImprestMoney() {
        __isset_bit_vector.clear(__PREIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field preImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPreImprestMoney() {
        return __isset_bit_vector.get(__PREIMPRESTMONEY_ISSET_ID);
    }

    public void setPreImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PREIMPRESTMONEY_ISSET_ID, value);
    }

    public long getHandInMoney() {
        return this.handInMoney;
    }

    public RotaInfoTo setHandInMoney(long handInMoney) {
        this.handInMoney = handInMoney;
        setHandInMoneyIsSet(true);
        return this;
    }

    public void unsetHandInMoney() {
        __isset_bit_vector.clear(__HANDINMONEY_ISSET_ID);
    }

    /** Returns true if field handInMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetHandInMoney() {
        return __isset_bit_vector.get(__HANDINMONEY_ISSET_ID);
    }

    public void setHandInMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__HANDINMONEY_ISSET_ID, value);
    }

    /**
     * Returns 0 both for an unset list and for a present empty list; isSetPayDetailList tells
     * these two apart.
     */
    public int getPayDetailListSize() {
        return (this.payDetailList == null) ? 0 : this.payDetailList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so a caller has to test
     * the result before looping.
     */
    public Iterator<PayDetailTo> getPayDetailListIterator() {
        return (this.payDetailList == null) ? null : this.payDetailList.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field set; the element is appended as
     * given, with no null test and no copy.
     */
    public void addToPayDetailList(PayDetailTo elem) {
        if (this.payDetailList == null) {
            this.payDetailList = new ArrayList<>();
        }
        this.payDetailList.add(elem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this object and what
     * write emits next.
     */
    public List<PayDetailTo> getPayDetailList() {
        return this.payDetailList;
    }

    /**
     * Stores the caller's list reference directly; passing null unsets the field.
     */
    public RotaInfoTo setPayDetailList(List<PayDetailTo> payDetailList) {
        this.payDetailList = payDetailList;
        return this;
    }

    public void unsetPayDetailList() {
        this.payDetailList = null;
    }

    /** Returns true if field payDetailList is set (has been assigned a value) and false otherwise */
    public boolean isSetPayDetailList() {
        return this.payDetailList != null;
    }

    /**
     * As with the string fields, only false has an effect, and it discards the list.
     */
    public void setPayDetailListIsSet(boolean value) {
        if (!value) {
            this.payDetailList = null;
        }
    }

    /**
     * Returns the nested record itself, so changes to it are visible through this object.
     */
    public PayDetailTo getOtherPay() {
        return this.otherPay;
    }

    public RotaInfoTo setOtherPay(PayDetailTo otherPay) {
        this.otherPay = otherPay;
        return this;
    }

    public void unsetOtherPay() {
        this.otherPay = null;
    }

    /** Returns true if field otherPay is set (has been assigned a value) and false otherwise */
    public boolean isSetOtherPay() {
        return this.otherPay != null;
    }

    public void setOtherPayIsSet(boolean value) {
        if (!value) {
            this.otherPay = null;
        }
    }

    public int getOtherPayDetailSize() {
        return (this.otherPayDetail == null) ? 0 : this.otherPayDetail.size();
    }

    public Iterator<PayDetailTo> getOtherPayDetailIterator() {
        return (this.otherPayDetail == null) ? null : this.otherPayDetail.iterator();
    }

    public void addToOtherPayDetail(PayDetailTo elem) {
        if (this.otherPayDetail == null) {
            this.otherPayDetail = new ArrayList<>();
        }
        this.otherPayDetail.add(elem);
    }

    public List<PayDetailTo> getOtherPayDetail() {
        return this.otherPayDetail;
    }

    public RotaInfoTo setOtherPayDetail(List<PayDetailTo> otherPayDetail) {
        this.otherPayDetail = otherPayDetail;
        return this;
    }

    public void unsetOtherPayDetail() {
        this.otherPayDetail = null;
    }

    /** Returns true if field otherPayDetail is set (has been assigned a value) and false otherwise */
    public boolean isSetOtherPayDetail() {
        return this.otherPayDetail != null;
    }

    public void setOtherPayDetailIsSet(boolean value) {
        if (!value) {
            this.otherPayDetail = null;
        }
    }

    public PayDetailTo getPayTotal() {
        return this.payTotal;
    }

    public RotaInfoTo setPayTotal(PayDetailTo payTotal) {
        this.payTotal = payTotal;
        return this;
    }

    public void unsetPayTotal() {
        this.payTotal = null;
    }

    /** Returns true if field payTotal is set (has been assigned a value) and false otherwise */
    public boolean isSetPayTotal() {
        return this.payTotal != null;
    }

    public void setPayTotalIsSet(boolean value) {
        if (!value) {
            this.payTotal = null;
        }
    }

    public int getCheckoutOrderCount() {
        return this.checkoutOrderCount;
    }

    public RotaInfoTo setCheckoutOrderCount(int checkoutOrderCount) {
        this.checkoutOrderCount = checkoutOrderCount;
        setCheckoutOrderCountIsSet(true);
        return this;
    }

    public void unsetCheckoutOrderCount() {
        __isset_bit_vector.clear(__CHECKOUTORDERCOUNT_ISSET_ID);
    }

    /** Returns true if field checkoutOrderCount is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckoutOrderCount() {
        return __isset_bit_vector.get(__CHECKOUTORDERCOUNT_ISSET_ID);
    }

    public void setCheckoutOrderCountIsSet(boolean value) {
        __isset_bit_vector.set(__CHECKOUTORDERCOUNT_ISSET_ID, value);
    }

    /**
     * Counts rotaGroupCouponTo; 0 covers both absent and empty, as with the other list size
     * helpers.
     */
    public int getRotaGroupCouponToSize() {
        return (this.rotaGroupCouponTo == null) ? 0 : this.rotaGroupCouponTo.size();
    }

    public Iterator<RotaAllCouponTO> getRotaGroupCouponToIterator() {
        return (this.rotaGroupCouponTo == null) ? null : this.rotaGroupCouponTo.iterator();
    }

    public void addToRotaGroupCouponTo(RotaAllCouponTO elem) {
        if (this.rotaGroupCouponTo == null) {
            this.rotaGroupCouponTo = new ArrayList<>();
        }
        this.rotaGroupCouponTo.add(elem);
    }

    public List<RotaAllCouponTO> getRotaGroupCouponTo() {
        return this.rotaGroupCouponTo;
    }

    public RotaInfoTo setRotaGroupCouponTo(List<RotaAllCouponTO> rotaGroupCouponTo) {
        this.rotaGroupCouponTo = rotaGroupCouponTo;
        return this;
    }

    public void unsetRotaGroupCouponTo() {
        this.rotaGroupCouponTo = null;
    }

    /** Returns true if field rotaGroupCouponTo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaGroupCouponTo() {
        return this.rotaGroupCouponTo != null;
    }

    public void setRotaGroupCouponToIsSet(boolean value) {
        if (!value) {
            this.rotaGroupCouponTo = null;
        }
    }

    /**
     * Returns the stored nested record or null when unset; there is no bit to consult for it.
     */
    public RotaOnaccountTo getRotaOnaccountTo() {
        return this.rotaOnaccountTo;
    }

    public RotaInfoTo setRotaOnaccountTo(RotaOnaccountTo rotaOnaccountTo) {
        this.rotaOnaccountTo = rotaOnaccountTo;
        return this;
    }

    public void unsetRotaOnaccountTo() {
        this.rotaOnaccountTo = null;
    }

    /** Returns true if field rotaOnaccountTo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaOnaccountTo() {
        return this.rotaOnaccountTo != null;
    }

    public void setRotaOnaccountToIsSet(boolean value) {
        if (!value) {
            this.rotaOnaccountTo = null;
        }
    }

    public StrikeInfoTo getStrikeInfoTo() {
        return this.strikeInfoTo;
    }

    public RotaInfoTo setStrikeInfoTo(StrikeInfoTo strikeInfoTo) {
        this.strikeInfoTo = strikeInfoTo;
        return this;
    }

    public void unsetStrikeInfoTo() {
        this.strikeInfoTo = null;
    }

    /** Returns true if field strikeInfoTo is set (has been assigned a value) and false otherwise */
    public boolean isSetStrikeInfoTo() {
        return this.strikeInfoTo != null;
    }

    public void setStrikeInfoToIsSet(boolean value) {
        if (!value) {
            this.strikeInfoTo = null;
        }
    }

    /**
     * imprestMoneyDetail is position 9 in the bit vector; its getter, like every primitive getter
     * here, ignores presence.
     */
    public long getImprestMoneyDetail() {
        return this.imprestMoneyDetail;
    }

    public RotaInfoTo setImprestMoneyDetail(long imprestMoneyDetail) {
        this.imprestMoneyDetail = imprestMoneyDetail;
        setImprestMoneyDetailIsSet(true);
        return this;
    }

    public void unsetImprestMoneyDetail() {
        __isset_bit_vector.clear(__IMPRESTMONEYDETAIL_ISSET_ID);
    }

    /** Returns true if field imprestMoneyDetail is set (has been assigned a value) and false otherwise */
    public boolean isSetImprestMoneyDetail() {
        return __isset_bit_vector.get(__IMPRESTMONEYDETAIL_ISSET_ID);
    }

    public void setImprestMoneyDetailIsSet(boolean value) {
        __isset_bit_vector.set(__IMPRESTMONEYDETAIL_ISSET_ID, value);
    }

    /**
     * Boolean getters are named isX. isNetwork returns false both when unset and when set to
     * false, so isSetNetwork is the only way to tell these apart.
     */
    public boolean isNetwork() {
        return this.network;
    }

    public RotaInfoTo setNetwork(boolean network) {
        this.network = network;
        setNetworkIsSet(true);
        return this;
    }

    public void unsetNetwork() {
        __isset_bit_vector.clear(__NETWORK_ISSET_ID);
    }

    /** Returns true if field network is set (has been assigned a value) and false otherwise */
    public boolean isSetNetwork() {
        return __isset_bit_vector.get(__NETWORK_ISSET_ID);
    }

    /**
     * setNetworkIsSet(true) without setNetwork marks the default false as a real value, which both
     * schemes then write.
     */
    public void setNetworkIsSet(boolean value) {
        __isset_bit_vector.set(__NETWORK_ISSET_ID, value);
    }

    public int getRotaGoodsCateInfoSize() {
        return (this.rotaGoodsCateInfo == null) ? 0 : this.rotaGoodsCateInfo.size();
    }

    public Iterator<RotaGoodsTo> getRotaGoodsCateInfoIterator() {
        return (this.rotaGoodsCateInfo == null) ? null : this.rotaGoodsCateInfo.iterator();
    }

    public void addToRotaGoodsCateInfo(RotaGoodsTo elem) {
        if (this.rotaGoodsCateInfo == null) {
            this.rotaGoodsCateInfo = new ArrayList<>();
        }
        this.rotaGoodsCateInfo.add(elem);
    }

    public List<RotaGoodsTo> getRotaGoodsCateInfo() {
        return this.rotaGoodsCateInfo;
    }

    public RotaInfoTo setRotaGoodsCateInfo(List<RotaGoodsTo> rotaGoodsCateInfo) {
        this.rotaGoodsCateInfo = rotaGoodsCateInfo;
        return this;
    }

    public void unsetRotaGoodsCateInfo() {
        this.rotaGoodsCateInfo = null;
    }

    /** Returns true if field rotaGoodsCateInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaGoodsCateInfo() {
        return this.rotaGoodsCateInfo != null;
    }

    public void setRotaGoodsCateInfoIsSet(boolean value) {
        if (!value) {
            this.rotaGoodsCateInfo = null;
        }
    }

    public int getRotaGoodsSellInfoSize() {
        return (this.rotaGoodsSellInfo == null) ? 0 : this.rotaGoodsSellInfo.size();
    }

    public Iterator<RotaGoodsTo> getRotaGoodsSellInfoIterator() {
        return (this.rotaGoodsSellInfo == null) ? null : this.rotaGoodsSellInfo.iterator();
    }

    public void addToRotaGoodsSellInfo(RotaGoodsTo elem) {
        if (this.rotaGoodsSellInfo == null) {
            this.rotaGoodsSellInfo = new ArrayList<>();
        }
        this.rotaGoodsSellInfo.add(elem);
    }

    public List<RotaGoodsTo> getRotaGoodsSellInfo() {
        return this.rotaGoodsSellInfo;
    }

    public RotaInfoTo setRotaGoodsSellInfo(List<RotaGoodsTo> rotaGoodsSellInfo) {
        this.rotaGoodsSellInfo = rotaGoodsSellInfo;
        return this;
    }

    public void unsetRotaGoodsSellInfo() {
        this.rotaGoodsSellInfo = null;
    }

    /** Returns true if field rotaGoodsSellInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaGoodsSellInfo() {
        return this.rotaGoodsSellInfo != null;
    }

    public void setRotaGoodsSellInfoIsSet(boolean value) {
        if (!value) {
            this.rotaGoodsSellInfo = null;
        }
    }

    public String getRotaId() {
        return this.rotaId;
    }

    public RotaInfoTo setRotaId(String rotaId) {
        this.rotaId = rotaId;
        return this;
    }

    public void unsetRotaId() {
        this.rotaId = null;
    }

    /** Returns true if field rotaId is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaId() {
        return this.rotaId != null;
    }

    public void setRotaIdIsSet(boolean value) {
        if (!value) {
            this.rotaId = null;
        }
    }

    /**
     * Returns false when unset; isSetShowImprestMoney separates "sent as false" from "not sent".
     */
    public boolean isShowImprestMoney() {
        return this.showImprestMoney;
    }

    public RotaInfoTo setShowImprestMoney(boolean showImprestMoney) {
        this.showImprestMoney = showImprestMoney;
        setShowImprestMoneyIsSet(true);
        return this;
    }

    public void unsetShowImprestMoney() {
        __isset_bit_vector.clear(__SHOWIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field showImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetShowImprestMoney() {
        return __isset_bit_vector.get(__SHOWIMPRESTMONEY_ISSET_ID);
    }

    public void setShowImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__SHOWIMPRESTMONEY_ISSET_ID, value);
    }

    public boolean isEditImprestMoney() {
        return this.editImprestMoney;
    }

    public RotaInfoTo setEditImprestMoney(boolean editImprestMoney) {
        this.editImprestMoney = editImprestMoney;
        setEditImprestMoneyIsSet(true);
        return this;
    }

    public void unsetEditImprestMoney() {
        __isset_bit_vector.clear(__EDITIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field editImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetEditImprestMoney() {
        return __isset_bit_vector.get(__EDITIMPRESTMONEY_ISSET_ID);
    }

    public void setEditImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__EDITIMPRESTMONEY_ISSET_ID, value);
    }

    public boolean isEditPaymentInfo() {
        return this.editPaymentInfo;
    }

    public RotaInfoTo setEditPaymentInfo(boolean editPaymentInfo) {
        this.editPaymentInfo = editPaymentInfo;
        setEditPaymentInfoIsSet(true);
        return this;
    }

    public void unsetEditPaymentInfo() {
        __isset_bit_vector.clear(__EDITPAYMENTINFO_ISSET_ID);
    }

    /** Returns true if field editPaymentInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetEditPaymentInfo() {
        return __isset_bit_vector.get(__EDITPAYMENTINFO_ISSET_ID);
    }

    public void setEditPaymentInfoIsSet(boolean value) {
        __isset_bit_vector.set(__EDITPAYMENTINFO_ISSET_ID, value);
    }

    public RotaOnaccountRefundTO getRotaOnaccountRefund() {
        return this.rotaOnaccountRefund;
    }

    public RotaInfoTo setRotaOnaccountRefund(RotaOnaccountRefundTO rotaOnaccountRefund) {
        this.rotaOnaccountRefund = rotaOnaccountRefund;
        return this;
    }

    public void unsetRotaOnaccountRefund() {
        this.rotaOnaccountRefund = null;
    }

    /** Returns true if field rotaOnaccountRefund is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaOnaccountRefund() {
        return this.rotaOnaccountRefund != null;
    }

    public void setRotaOnaccountRefundIsSet(boolean value) {
        if (!value) {
            this.rotaOnaccountRefund = null;
        }
    }

    public RotaVipReturnCardsTO getRotaVipReturnCardsTO() {
        return this.rotaVipReturnCardsTO;
    }

    public RotaInfoTo setRotaVipReturnCardsTO(RotaVipReturnCardsTO rotaVipReturnCardsTO) {
        this.rotaVipReturnCardsTO = rotaVipReturnCardsTO;
        return this;
    }

    public void unsetRotaVipReturnCardsTO() {
        this.rotaVipReturnCardsTO = null;
    }

    /** Returns true if field rotaVipReturnCardsTO is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaVipReturnCardsTO() {
        return this.rotaVipReturnCardsTO != null;
    }

    public void setRotaVipReturnCardsTOIsSet(boolean value) {
        if (!value) {
            this.rotaVipReturnCardsTO = null;
        }
    }

    public long getDataBeginTime() {
        return this.dataBeginTime;
    }

    public RotaInfoTo setDataBeginTime(long dataBeginTime) {
        this.dataBeginTime = dataBeginTime;
        setDataBeginTimeIsSet(true);
        return this;
    }

    public void unsetDataBeginTime() {
        __isset_bit_vector.clear(__DATABEGINTIME_ISSET_ID);
    }

    /** Returns true if field dataBeginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetDataBeginTime() {
        return __isset_bit_vector.get(__DATABEGINTIME_ISSET_ID);
    }

    public void setDataBeginTimeIsSet(boolean value) {
        __isset_bit_vector.set(__DATABEGINTIME_ISSET_ID, value);
    }

    /**
     * Size of rotaVouchersTO, 0 when absent or empty.
     */
    public int getRotaVouchersTOSize() {
        return (this.rotaVouchersTO == null) ? 0 : this.rotaVouchersTO.size();
    }

    public Iterator<RotaAllCouponTO> getRotaVouchersTOIterator() {
        return (this.rotaVouchersTO == null) ? null : this.rotaVouchersTO.iterator();
    }

    public void addToRotaVouchersTO(RotaAllCouponTO elem) {
        if (this.rotaVouchersTO == null) {
            this.rotaVouchersTO = new ArrayList<>();
        }
        this.rotaVouchersTO.add(elem);
    }

    public List<RotaAllCouponTO> getRotaVouchersTO() {
        return this.rotaVouchersTO;
    }

    public RotaInfoTo setRotaVouchersTO(List<RotaAllCouponTO> rotaVouchersTO) {
        this.rotaVouchersTO = rotaVouchersTO;
        return this;
    }

    public void unsetRotaVouchersTO() {
        this.rotaVouchersTO = null;
    }

    /** Returns true if field rotaVouchersTO is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaVouchersTO() {
        return this.rotaVouchersTO != null;
    }

    public void setRotaVouchersTOIsSet(boolean value) {
        if (!value) {
            this.rotaVouchersTO = null;
        }
    }

    /**
     * imprestMoney is position 15; the setter stores any signed long and sets that bit.
     */
    public long getImprestMoney() {
        return this.imprestMoney;
    }

    public RotaInfoTo setImprestMoney(long imprestMoney) {
        this.imprestMoney = imprestMoney;
        setImprestMoneyIsSet(true);
        return this;
    }

    public void unsetImprestMoney() {
        __isset_bit_vector.clear(__IMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field imprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetImprestMoney() {
        return __isset_bit_vector.get(__IMPRESTMONEY_ISSET_ID);
    }

    public void setImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__IMPRESTMONEY_ISSET_ID, value);
    }

    public long getCash() {
        return this.cash;
    }

    public RotaInfoTo setCash(long cash) {
        this.cash = cash;
        setCashIsSet(true);
        return this;
    }

    public void unsetCash() {
        __isset_bit_vector.clear(__CASH_ISSET_ID);
    }

    /** Returns true if field cash is set (has been assigned a value) and false otherwise */
    public boolean isSetCash() {
        return __isset_bit_vector.get(__CASH_ISSET_ID);
    }

    public void setCashIsSet(boolean value) {
        __isset_bit_vector.set(__CASH_ISSET_ID, value);
    }

    /**
     * rotaType uses position 17, the last of the 18 presence bits.
     */
    public int getRotaType() {
        return this.rotaType;
    }

    public RotaInfoTo setRotaType(int rotaType) {
        this.rotaType = rotaType;
        setRotaTypeIsSet(true);
        return this;
    }

    public void unsetRotaType() {
        __isset_bit_vector.clear(__ROTATYPE_ISSET_ID);
    }

    /** Returns true if field rotaType is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaType() {
        return __isset_bit_vector.get(__ROTATYPE_ISSET_ID);
    }

    public void setRotaTypeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTATYPE_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value goes to the field's unset method; anything
     * else is cast to the field's declared or boxed type and passed to the typed setter, which
     * also sets presence. A wrong runtime type fails with ClassCastException; passing Long 5L for
     * ROTA_NO fails on the Integer cast instead of converting.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ROTA_NO:
                if (value == null) {
                    unsetRotaNo();
                } else {
                    // The Integer is unboxed to int for setRotaNo, which sets the presence bit as
                    // well.
                    setRotaNo((Integer)value);
                }
                break;
            case ROTA_ESTABLISH_TIME:
                if (value == null) {
                    unsetRotaEstablishTime();
                } else {
                    setRotaEstablishTime((Long)value);
                }
                break;
            case ROTA_TIME:
                if (value == null) {
                    unsetRotaTime();
                } else {
                    setRotaTime((Long)value);
                }
                break;
            case DATA_START_TIME:
                if (value == null) {
                    unsetDataStartTime();
                } else {
                    setDataStartTime((Long)value);
                }
                break;
            case DATA_END_TIME:
                if (value == null) {
                    unsetDataEndTime();
                } else {
                    setDataEndTime((Long)value);
                }
                break;
            case OPERATOR_NAME:
                if (value == null) {
                    unsetOperatorName();
                } else {
                    setOperatorName((String) value);
                }
                break;
            case TOTAL_MONEY:
                if (value == null) {
                    unsetTotalMoney();
                } else {
                    setTotalMoney((Long)value);
                }
                break;
            case PRE_IMPREST_MONEY:
                if (value == null) {
                    unsetPreImprestMoney();
                } else {
                    setPreImprestMoney((Long)value);
                }
                break;
            case HAND_IN_MONEY:
                if (value == null) {
                    unsetHandInMoney();
                } else {
                    setHandInMoney((Long)value);
                }
                break;
            case PAY_DETAIL_LIST:
                if (value == null) {
                    unsetPayDetailList();
                } else {
                    // Unchecked cast: only the List type is checked at run time, so a list holding
                    // other element types is accepted here and fails later, at the point an
                    // element is used as a PayDetailTo.
                    setPayDetailList((List<PayDetailTo>)value);
                }
                break;
            case OTHER_PAY:
                if (value == null) {
                    unsetOtherPay();
                } else {
                    setOtherPay((PayDetailTo)value);
                }
                break;
            case OTHER_PAY_DETAIL:
                if (value == null) {
                    unsetOtherPayDetail();
                } else {
                    setOtherPayDetail((List<PayDetailTo>)value);
                }
                break;
            case PAY_TOTAL:
                if (value == null) {
                    unsetPayTotal();
                } else {
                    setPayTotal((PayDetailTo)value);
                }
                break;
            case CHECKOUT_ORDER_COUNT:
                // For primitives, null here clears the bit through unsetCheckoutOrderCount and
                // leaves the old number in place.
                if (value == null) {
                    unsetCheckoutOrderCount();
                } else {
                    setCheckoutOrderCount((Integer)value);
                }
                break;
            case ROTA_GROUP_COUPON_TO:
                if (value == null) {
                    unsetRotaGroupCouponTo();
                } else {
                    setRotaGroupCouponTo((List<RotaAllCouponTO>)value);
                }
                break;
            case ROTA_ONACCOUNT_TO:
                if (value == null) {
                    unsetRotaOnaccountTo();
                } else {
                    setRotaOnaccountTo((RotaOnaccountTo)value);
                }
                break;
            case STRIKE_INFO_TO:
                if (value == null) {
                    unsetStrikeInfoTo();
                } else {
                    setStrikeInfoTo((StrikeInfoTo)value);
                }
                break;
            case IMPREST_MONEY_DETAIL:
                if (value == null) {
                    unsetImprestMoneyDetail();
                } else {
                    setImprestMoneyDetail((Long)value);
                }
                break;
            case NETWORK:
                if (value == null) {
                    unsetNetwork();
                } else {
                    // The value must be a java.lang.Boolean; a String such as "true" fails the
                    // cast.
                    setNetwork((Boolean)value);
                }
                break;
            case ROTA_GOODS_CATE_INFO:
                if (value == null) {
                    unsetRotaGoodsCateInfo();
                } else {
                    setRotaGoodsCateInfo((List<RotaGoodsTo>)value);
                }
                break;
            case ROTA_GOODS_SELL_INFO:
                if (value == null) {
                    unsetRotaGoodsSellInfo();
                } else {
                    setRotaGoodsSellInfo((List<RotaGoodsTo>)value);
                }
                break;
            case ROTA_ID:
                if (value == null) {
                    unsetRotaId();
                } else {
                    setRotaId((String)value);
                }
                break;
            case SHOW_IMPREST_MONEY:
                if (value == null) {
                    unsetShowImprestMoney();
                } else {
                    setShowImprestMoney((Boolean)value);
                }
                break;
            case EDIT_IMPREST_MONEY:
                if (value == null) {
                    unsetEditImprestMoney();
                } else {
                    setEditImprestMoney((Boolean)value);
                }
                break;
            case EDIT_PAYMENT_INFO:
                if (value == null) {
                    unsetEditPaymentInfo();
                } else {
                    setEditPaymentInfo((Boolean)value);
                }
                break;
            case ROTA_ONACCOUNT_REFUND:
                if (value == null) {
                    unsetRotaOnaccountRefund();
                } else {
                    setRotaOnaccountRefund((RotaOnaccountRefundTO)value);
                }
                break;
            case ROTA_VIP_RETURN_CARDS_TO:
                if (value == null) {
                    unsetRotaVipReturnCardsTO();
                } else {
                    setRotaVipReturnCardsTO((RotaVipReturnCardsTO)value);
                }
                break;
            case DATA_BEGIN_TIME:
                if (value == null) {
                    unsetDataBeginTime();
                } else {
                    setDataBeginTime((Long)value);
                }
                break;
            // Same path as the other list fields; the stored list becomes rotaVouchersTO directly,
            // without copying.
            case ROTA_VOUCHERS_TO:
                if (value == null) {
                    unsetRotaVouchersTO();
                } else {
                    setRotaVouchersTO((List<RotaAllCouponTO>)value);
                }
                break;
            case IMPREST_MONEY:
                if (value == null) {
                    unsetImprestMoney();
                } else {
                    setImprestMoney((Long)value);
                }
                break;
            case CASH:
                if (value == null) {
                    unsetCash();
                } else {
                    setCash((Long)value);
                }
                break;
            case ROTA_TYPE:
                if (value == null) {
                    unsetRotaType();
                } else {
                    setRotaType((Integer)value);
                }
                break;
        }
    }

    /**
     * Returns primitives boxed (Integer, Long, Boolean) and references as stored, and does so even
     * for unset fields, so a 0 or false here does not show that the field was set; pair it with
     * isSet.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ROTA_NO:
                return getRotaNo();
            case ROTA_ESTABLISH_TIME:
                return getRotaEstablishTime();
            case ROTA_TIME:
                return getRotaTime();
            case DATA_START_TIME:
                return getDataStartTime();
            case DATA_END_TIME:
                return getDataEndTime();
            case OPERATOR_NAME:
                return getOperatorName();
            case TOTAL_MONEY:
                return getTotalMoney();
            case PRE_IMPREST_MONEY:
                return getPreImprestMoney();
            case HAND_IN_MONEY:
                return getHandInMoney();
            case PAY_DETAIL_LIST:
                return getPayDetailList();
            case OTHER_PAY:
                return getOtherPay();
            case OTHER_PAY_DETAIL:
                return getOtherPayDetail();
            case PAY_TOTAL:
                return getPayTotal();
            case CHECKOUT_ORDER_COUNT:
                return getCheckoutOrderCount();
            case ROTA_GROUP_COUPON_TO:
                return getRotaGroupCouponTo();
            case ROTA_ONACCOUNT_TO:
                return getRotaOnaccountTo();
            case STRIKE_INFO_TO:
                return getStrikeInfoTo();
            case IMPREST_MONEY_DETAIL:
                return getImprestMoneyDetail();
            // isNetwork's boolean is autoboxed to Boolean on return.
            case NETWORK:
                return isNetwork();
            case ROTA_GOODS_CATE_INFO:
                return getRotaGoodsCateInfo();
            case ROTA_GOODS_SELL_INFO:
                return getRotaGoodsSellInfo();
            case ROTA_ID:
                return getRotaId();
            case SHOW_IMPREST_MONEY:
                return isShowImprestMoney();
            case EDIT_IMPREST_MONEY:
                return isEditImprestMoney();
            case EDIT_PAYMENT_INFO:
                return isEditPaymentInfo();
            case ROTA_ONACCOUNT_REFUND:
                return getRotaOnaccountRefund();
            case ROTA_VIP_RETURN_CARDS_TO:
                return getRotaVipReturnCardsTO();
            case DATA_BEGIN_TIME:
                return getDataBeginTime();
            case ROTA_VOUCHERS_TO:
                return getRotaVouchersTO();
            case IMPREST_MONEY:
                return getImprestMoney();
            case CASH:
                return getCash();
            case ROTA_TYPE:
                return getRotaType();
        }
        // Every constant returns inside the switch, so this throw is reached only by a _Fields
        // constant without a case above. A null field does not get here, because switching on a
        // null enum throws NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null with IllegalArgumentException before the switch would throw
        // NullPointerException on it.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            // Each case delegates to the typed presence test, so the answer for primitives comes
            // from the bit vector and for references from a null test.
            case ROTA_NO:
                return isSetRotaNo();
            case ROTA_ESTABLISH_TIME:
                return isSetRotaEstablishTime();
            case ROTA_TIME:
                return isSetRotaTime();
            case DATA_START_TIME:
                return isSetDataStartTime();
            case DATA_END_TIME:
                return isSetDataEndTime();
            case OPERATOR_NAME:
                return isSetOperatorName();
            case TOTAL_MONEY:
                return isSetTotalMoney();
            case PRE_IMPREST_MONEY:
                return isSetPreImprestMoney();
            case HAND_IN_MONEY:
                return isSetHandInMoney();
            case PAY_DETAIL_LIST:
                return isSetPayDetailList();
            case OTHER_PAY:
                return isSetOtherPay();
            case OTHER_PAY_DETAIL:
                return isSetOtherPayDetail();
            case PAY_TOTAL:
                return isSetPayTotal();
            case CHECKOUT_ORDER_COUNT:
                return isSetCheckoutOrderCount();
            case ROTA_GROUP_COUPON_TO:
                return isSetRotaGroupCouponTo();
            case ROTA_ONACCOUNT_TO:
                return isSetRotaOnaccountTo();
            case STRIKE_INFO_TO:
                return isSetStrikeInfoTo();
            case IMPREST_MONEY_DETAIL:
                return isSetImprestMoneyDetail();
            case NETWORK:
                return isSetNetwork();
            case ROTA_GOODS_CATE_INFO:
                return isSetRotaGoodsCateInfo();
            case ROTA_GOODS_SELL_INFO:
                return isSetRotaGoodsSellInfo();
            case ROTA_ID:
                return isSetRotaId();
            case SHOW_IMPREST_MONEY:
                return isSetShowImprestMoney();
            case EDIT_IMPREST_MONEY:
                return isSetEditImprestMoney();
            case EDIT_PAYMENT_INFO:
                return isSetEditPaymentInfo();
            case ROTA_ONACCOUNT_REFUND:
                return isSetRotaOnaccountRefund();
            case ROTA_VIP_RETURN_CARDS_TO:
                return isSetRotaVipReturnCardsTO();
            case DATA_BEGIN_TIME:
                return isSetDataBeginTime();
            case ROTA_VOUCHERS_TO:
                return isSetRotaVouchersTO();
            case IMPREST_MONEY:
                return isSetImprestMoney();
            case CASH:
                return isSetCash();
            case ROTA_TYPE:
                return isSetRotaType();
        }
        // Same fall-through guard as in getFieldValue.
        throw new IllegalStateException();
    }

    /**
     * Accepts RotaInfoTo instances, including subclasses through instanceof, and hands them to the
     * typed overload; null and any other type are unequal.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RotaInfoTo) {
            return this.equals((RotaInfoTo)that);
        }
        return false;
    }

    /**
     * Two objects are equal when, field by field, each is either unset on both sides or set on
     * both sides with equal values. A set field against an unset one is unequal even when the
     * stored values match, as with rotaNo 0 set against rotaNo 0 unset. Values behind a cleared
     * bit never take part.
     */
    public boolean equals(RotaInfoTo that) {
        if (that == null) {
            return false;
        }

        // The leading "true &&" does not change the result; the presence flag alone decides
        // whether values are compared.
        boolean thisPresentRotaNo = true && this.isSetRotaNo();
        boolean thatPresentRotaNo = true && that.isSetRotaNo();
        // Entered when at least one side has the field; the next test returns false unless both
        // sides do.
        if (thisPresentRotaNo || thatPresentRotaNo) {
            if (!(thisPresentRotaNo && thatPresentRotaNo))
            { return false; }
            if (this.rotaNo != that.rotaNo)
            { return false; }
        }

        boolean thisPresentRotaEstablishTime = true && this.isSetRotaEstablishTime();
        boolean thatPresentRotaEstablishTime = true && that.isSetRotaEstablishTime();
        if (thisPresentRotaEstablishTime || thatPresentRotaEstablishTime) {
            if (!(thisPresentRotaEstablishTime && thatPresentRotaEstablishTime))
            { return false; }
            if (this.rotaEstablishTime != that.rotaEstablishTime)
            { return false; }
        }

        boolean thisPresentRotaTime = true && this.isSetRotaTime();
        boolean thatPresentRotaTime = true && that.isSetRotaTime();
        if (thisPresentRotaTime || thatPresentRotaTime) {
            if (!(thisPresentRotaTime && thatPresentRotaTime))
            { return false; }
            if (this.rotaTime != that.rotaTime)
            { return false; }
        }

        boolean thisPresentDataStartTime = true && this.isSetDataStartTime();
        boolean thatPresentDataStartTime = true && that.isSetDataStartTime();
        if (thisPresentDataStartTime || thatPresentDataStartTime) {
            if (!(thisPresentDataStartTime && thatPresentDataStartTime))
            { return false; }
            if (this.dataStartTime != that.dataStartTime)
            { return false; }
        }

        boolean thisPresentDataEndTime = true && this.isSetDataEndTime();
        boolean thatPresentDataEndTime = true && that.isSetDataEndTime();
        if (thisPresentDataEndTime || thatPresentDataEndTime) {
            if (!(thisPresentDataEndTime && thatPresentDataEndTime))
            { return false; }
            if (this.dataEndTime != that.dataEndTime)
            { return false; }
        }

        boolean thisPresentOperatorName = true && this.isSetOperatorName();
        boolean thatPresentOperatorName = true && that.isSetOperatorName();
        if (thisPresentOperatorName || thatPresentOperatorName) {
            if (!(thisPresentOperatorName && thatPresentOperatorName))
            { return false; }
            // Both presence flags are true at this point, which for strings means both references
            // are non-null, so this equals call cannot throw NullPointerException.
            if (!this.operatorName.equals(that.operatorName))
            { return false; }
        }

        boolean thisPresentTotalMoney = true && this.isSetTotalMoney();
        boolean thatPresentTotalMoney = true && that.isSetTotalMoney();
        if (thisPresentTotalMoney || thatPresentTotalMoney) {
            if (!(thisPresentTotalMoney && thatPresentTotalMoney))
            { return false; }
            if (this.totalMoney != that.totalMoney)
            { return false; }
        }

        boolean thisPresentPreImprestMoney = true && this.isSetPreImprestMoney();
        boolean thatPresentPreImprestMoney = true && that.isSetPreImprestMoney();
        if (thisPresentPreImprestMoney || thatPresentPreImprestMoney) {
            if (!(thisPresentPreImprestMoney && thatPresentPreImprestMoney))
            { return false; }
            if (this.preImprestMoney != that.preImprestMoney)
            { return false; }
        }

        boolean thisPresentHandInMoney = true && this.isSetHandInMoney();
        boolean thatPresentHandInMoney = true && that.isSetHandInMoney();
        if (thisPresentHandInMoney || thatPresentHandInMoney) {
            if (!(thisPresentHandInMoney && thatPresentHandInMoney))
            { return false; }
            if (this.handInMoney != that.handInMoney)
            { return false; }
        }

        boolean thisPresentPayDetailList = true && this.isSetPayDetailList();
        boolean thatPresentPayDetailList = true && that.isSetPayDetailList();
        if (thisPresentPayDetailList || thatPresentPayDetailList) {
            if (!(thisPresentPayDetailList && thatPresentPayDetailList))
            { return false; }
            // List.equals compares size and then elements pairwise in order, so the same records
            // in a different order make the objects unequal; each pair is compared with
            // PayDetailTo.equals.
            if (!this.payDetailList.equals(that.payDetailList))
            { return false; }
        }

        boolean thisPresentOtherPay = true && this.isSetOtherPay();
        boolean thatPresentOtherPay = true && that.isSetOtherPay();
        if (thisPresentOtherPay || thatPresentOtherPay) {
            if (!(thisPresentOtherPay && thatPresentOtherPay))
            { return false; }
            if (!this.otherPay.equals(that.otherPay))
            { return false; }
        }

        boolean thisPresentOtherPayDetail = true && this.isSetOtherPayDetail();
        boolean thatPresentOtherPayDetail = true && that.isSetOtherPayDetail();
        if (thisPresentOtherPayDetail || thatPresentOtherPayDetail) {
            if (!(thisPresentOtherPayDetail && thatPresentOtherPayDetail))
            { return false; }
            if (!this.otherPayDetail.equals(that.otherPayDetail))
            { return false; }
        }

        boolean thisPresentPayTotal = true && this.isSetPayTotal();
        boolean thatPresentPayTotal = true && that.isSetPayTotal();
        if (thisPresentPayTotal || thatPresentPayTotal) {
            if (!(thisPresentPayTotal && thatPresentPayTotal))
            { return false; }
            if (!this.payTotal.equals(that.payTotal))
            { return false; }
        }

        // checkoutOrderCount values are compared as ints only once both bits are set.
        boolean thisPresentCheckoutOrderCount = true && this.isSetCheckoutOrderCount();
        boolean thatPresentCheckoutOrderCount = true && that.isSetCheckoutOrderCount();
        if (thisPresentCheckoutOrderCount || thatPresentCheckoutOrderCount) {
            if (!(thisPresentCheckoutOrderCount && thatPresentCheckoutOrderCount))
            { return false; }
            if (this.checkoutOrderCount != that.checkoutOrderCount)
            { return false; }
        }

        boolean thisPresentRotaGroupCouponTo = true && this.isSetRotaGroupCouponTo();
        boolean thatPresentRotaGroupCouponTo = true && that.isSetRotaGroupCouponTo();
        if (thisPresentRotaGroupCouponTo || thatPresentRotaGroupCouponTo) {
            if (!(thisPresentRotaGroupCouponTo && thatPresentRotaGroupCouponTo))
            { return false; }
            if (!this.rotaGroupCouponTo.equals(that.rotaGroupCouponTo))
            { return false; }
        }

        boolean thisPresentRotaOnaccountTo = true && this.isSetRotaOnaccountTo();
        boolean thatPresentRotaOnaccountTo = true && that.isSetRotaOnaccountTo();
        if (thisPresentRotaOnaccountTo || thatPresentRotaOnaccountTo) {
            if (!(thisPresentRotaOnaccountTo && thatPresentRotaOnaccountTo))
            { return false; }
            if (!this.rotaOnaccountTo.equals(that.rotaOnaccountTo))
            { return false; }
        }

        boolean thisPresentStrikeInfoTo = true && this.isSetStrikeInfoTo();
        boolean thatPresentStrikeInfoTo = true && that.isSetStrikeInfoTo();
        if (thisPresentStrikeInfoTo || thatPresentStrikeInfoTo) {
            if (!(thisPresentStrikeInfoTo && thatPresentStrikeInfoTo))
            { return false; }
            if (!this.strikeInfoTo.equals(that.strikeInfoTo))
            { return false; }
        }

        boolean thisPresentImprestMoneyDetail = true && this.isSetImprestMoneyDetail();
        boolean thatPresentImprestMoneyDetail = true && that.isSetImprestMoneyDetail();
        if (thisPresentImprestMoneyDetail || thatPresentImprestMoneyDetail) {
            if (!(thisPresentImprestMoneyDetail && thatPresentImprestMoneyDetail))
            { return false; }
            if (this.imprestMoneyDetail != that.imprestMoneyDetail)
            { return false; }
        }

        boolean thisPresentNetwork = true && this.isSetNetwork();
        boolean thatPresentNetwork = true && that.isSetNetwork();
        if (thisPresentNetwork || thatPresentNetwork) {
            if (!(thisPresentNetwork && thatPresentNetwork))
            { return false; }
            // Booleans are compared by value only after both bits are set; an unset false and a
            // set false were already separated by the presence test above.
            if (this.network != that.network)
            { return false; }
        }

        boolean thisPresentRotaGoodsCateInfo = true && this.isSetRotaGoodsCateInfo();
        boolean thatPresentRotaGoodsCateInfo = true && that.isSetRotaGoodsCateInfo();
        if (thisPresentRotaGoodsCateInfo || thatPresentRotaGoodsCateInfo) {
            if (!(thisPresentRotaGoodsCateInfo && thatPresentRotaGoodsCateInfo))
            { return false; }
            if (!this.rotaGoodsCateInfo.equals(that.rotaGoodsCateInfo))
            { return false; }
        }

        boolean thisPresentRotaGoodsSellInfo = true && this.isSetRotaGoodsSellInfo();
        boolean thatPresentRotaGoodsSellInfo = true && that.isSetRotaGoodsSellInfo();
        if (thisPresentRotaGoodsSellInfo || thatPresentRotaGoodsSellInfo) {
            if (!(thisPresentRotaGoodsSellInfo && thatPresentRotaGoodsSellInfo))
            { return false; }
            if (!this.rotaGoodsSellInfo.equals(that.rotaGoodsSellInfo))
            { return false; }
        }

        boolean thisPresentRotaId = true && this.isSetRotaId();
        boolean thatPresentRotaId = true && that.isSetRotaId();
        if (thisPresentRotaId || thatPresentRotaId) {
            if (!(thisPresentRotaId && thatPresentRotaId))
            { return false; }
            // rotaId compares by String.equals, so case and every character matter.
            if (!this.rotaId.equals(that.rotaId))
            { return false; }
        }

        boolean thisPresentShowImprestMoney = true && this.isSetShowImprestMoney();
        boolean thatPresentShowImprestMoney = true && that.isSetShowImprestMoney();
        if (thisPresentShowImprestMoney || thatPresentShowImprestMoney) {
            if (!(thisPresentShowImprestMoney && thatPresentShowImprestMoney))
            { return false; }
            if (this.showImprestMoney != that.showImprestMoney)
            { return false; }
        }

        boolean thisPresentEditImprestMoney = true && this.isSetEditImprestMoney();
        boolean thatPresentEditImprestMoney = true && that.isSetEditImprestMoney();
        if (thisPresentEditImprestMoney || thatPresentEditImprestMoney) {
            if (!(thisPresentEditImprestMoney && thatPresentEditImprestMoney))
            { return false; }
            if (this.editImprestMoney != that.editImprestMoney)
            { return false; }
        }

        boolean thisPresentEditPaymentInfo = true && this.isSetEditPaymentInfo();
        boolean thatPresentEditPaymentInfo = true && that.isSetEditPaymentInfo();
        if (thisPresentEditPaymentInfo || thatPresentEditPaymentInfo) {
            if (!(thisPresentEditPaymentInfo && thatPresentEditPaymentInfo))
            { return false; }
            if (this.editPaymentInfo != that.editPaymentInfo)
            { return false; }
        }

        boolean thisPresentRotaOnaccountRefund = true && this.isSetRotaOnaccountRefund();
        boolean thatPresentRotaOnaccountRefund = true && that.isSetRotaOnaccountRefund();
        if (thisPresentRotaOnaccountRefund || thatPresentRotaOnaccountRefund) {
            if (!(thisPresentRotaOnaccountRefund && thatPresentRotaOnaccountRefund))
            { return false; }
            if (!this.rotaOnaccountRefund.equals(that.rotaOnaccountRefund))
            { return false; }
        }

        boolean thisPresentRotaVipReturnCardsTO = true && this.isSetRotaVipReturnCardsTO();
        boolean thatPresentRotaVipReturnCardsTO = true && that.isSetRotaVipReturnCardsTO();
        if (thisPresentRotaVipReturnCardsTO || thatPresentRotaVipReturnCardsTO) {
            if (!(thisPresentRotaVipReturnCardsTO && thatPresentRotaVipReturnCardsTO))
            { return false; }
            if (!this.rotaVipReturnCardsTO.equals(that.rotaVipReturnCardsTO))
            { return false; }
        }

        boolean thisPresentDataBeginTime = true && this.isSetDataBeginTime();
        boolean thatPresentDataBeginTime = true && that.isSetDataBeginTime();
        if (thisPresentDataBeginTime || thatPresentDataBeginTime) {
            if (!(thisPresentDataBeginTime && thatPresentDataBeginTime))
            { return false; }
            if (this.dataBeginTime != that.dataBeginTime)
            { return false; }
        }

        // rotaVouchersTO is compared on its own, never against rotaGroupCouponTo, even when one
        // list holds what the other does on another instance.
        boolean thisPresentRotaVouchersTO = true && this.isSetRotaVouchersTO();
        boolean thatPresentRotaVouchersTO = true && that.isSetRotaVouchersTO();
        if (thisPresentRotaVouchersTO || thatPresentRotaVouchersTO) {
            if (!(thisPresentRotaVouchersTO && thatPresentRotaVouchersTO))
            { return false; }
            if (!this.rotaVouchersTO.equals(that.rotaVouchersTO))
            { return false; }
        }

        boolean thisPresentImprestMoney = true && this.isSetImprestMoney();
        boolean thatPresentImprestMoney = true && that.isSetImprestMoney();
        if (thisPresentImprestMoney || thatPresentImprestMoney) {
            if (!(thisPresentImprestMoney && thatPresentImprestMoney))
            { return false; }
            if (this.imprestMoney != that.imprestMoney)
            { return false; }
        }

        boolean thisPresentCash = true && this.isSetCash();
        boolean thatPresentCash = true && that.isSetCash();
        if (thisPresentCash || thatPresentCash) {
            if (!(thisPresentCash && thatPresentCash))
            { return false; }
            if (this.cash != that.cash)
            { return false; }
        }

        boolean thisPresentRotaType = true && this.isSetRotaType();
        boolean thatPresentRotaType = true && that.isSetRotaType();
        if (thisPresentRotaType || thatPresentRotaType) {
            if (!(thisPresentRotaType && thatPresentRotaType))
            { return false; }
            if (this.rotaType != that.rotaType)
            { return false; }
        }

        // Reached only when all 32 field tests passed; two new instances are equal because no
        // field is set on either.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when classes differ, then field by field in field-id order. For each
     * field an unset value sorts before a set one, and two set values are compared with
     * TBaseHelper.compareTo; the first difference decides. If this has rotaNo unset and other has
     * rotaNo 1, the result is negative before any later field is examined. A null other throws
     * NullPointerException at getClass.
     */
    public int compareTo(RotaInfoTo other) {
        // Different runtime classes, such as a subclass, are ordered by their fully qualified
        // names, and unequal names never compare as 0.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // Boolean.compareTo ranks false below true, so this is negative when only other has the
        // field, positive when only this has it, and 0 when presence matches.
        lastComparison = Boolean.valueOf(isSetRotaNo()).compareTo(other.isSetRotaNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both are set; a difference in presence has already
        // returned above.
        if (isSetRotaNo()) {
            lastComparison = TBaseHelper.compareTo(this.rotaNo, other.rotaNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaEstablishTime()).compareTo(other.isSetRotaEstablishTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaEstablishTime()) {
            lastComparison = TBaseHelper.compareTo(this.rotaEstablishTime, other.rotaEstablishTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaTime()).compareTo(other.isSetRotaTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaTime()) {
            lastComparison = TBaseHelper.compareTo(this.rotaTime, other.rotaTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDataStartTime()).compareTo(other.isSetDataStartTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataStartTime()) {
            lastComparison = TBaseHelper.compareTo(this.dataStartTime, other.dataStartTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDataEndTime()).compareTo(other.isSetDataEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataEndTime()) {
            lastComparison = TBaseHelper.compareTo(this.dataEndTime, other.dataEndTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorName()) {
            // For strings TBaseHelper.compareTo defers to String.compareTo, which is lexicographic
            // by UTF-16 code units.
            lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTotalMoney()).compareTo(other.isSetTotalMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalMoney()) {
            lastComparison = TBaseHelper.compareTo(this.totalMoney, other.totalMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreImprestMoney()).compareTo(other.isSetPreImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.preImprestMoney, other.preImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHandInMoney()).compareTo(other.isSetHandInMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHandInMoney()) {
            lastComparison = TBaseHelper.compareTo(this.handInMoney, other.handInMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayDetailList()).compareTo(other.isSetPayDetailList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayDetailList()) {
            // For lists TBaseHelper.compareTo compares sizes first and then elements in order, so
            // a shorter list sorts first regardless of its contents.
            lastComparison = TBaseHelper.compareTo(this.payDetailList, other.payDetailList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOtherPay()).compareTo(other.isSetOtherPay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOtherPay()) {
            lastComparison = TBaseHelper.compareTo(this.otherPay, other.otherPay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOtherPayDetail()).compareTo(other.isSetOtherPayDetail());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOtherPayDetail()) {
            lastComparison = TBaseHelper.compareTo(this.otherPayDetail, other.otherPayDetail);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayTotal()).compareTo(other.isSetPayTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayTotal()) {
            lastComparison = TBaseHelper.compareTo(this.payTotal, other.payTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckoutOrderCount()).compareTo(other.isSetCheckoutOrderCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckoutOrderCount()) {
            lastComparison = TBaseHelper.compareTo(this.checkoutOrderCount, other.checkoutOrderCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaGroupCouponTo()).compareTo(other.isSetRotaGroupCouponTo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaGroupCouponTo()) {
            lastComparison = TBaseHelper.compareTo(this.rotaGroupCouponTo, other.rotaGroupCouponTo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaOnaccountTo()).compareTo(other.isSetRotaOnaccountTo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaOnaccountTo()) {
            lastComparison = TBaseHelper.compareTo(this.rotaOnaccountTo, other.rotaOnaccountTo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStrikeInfoTo()).compareTo(other.isSetStrikeInfoTo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStrikeInfoTo()) {
            lastComparison = TBaseHelper.compareTo(this.strikeInfoTo, other.strikeInfoTo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImprestMoneyDetail()).compareTo(other.isSetImprestMoneyDetail());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImprestMoneyDetail()) {
            lastComparison = TBaseHelper.compareTo(this.imprestMoneyDetail, other.imprestMoneyDetail);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNetwork()).compareTo(other.isSetNetwork());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNetwork()) {
            // The boolean comparison ranks false before true.
            lastComparison = TBaseHelper.compareTo(this.network, other.network);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaGoodsCateInfo()).compareTo(other.isSetRotaGoodsCateInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaGoodsCateInfo()) {
            lastComparison = TBaseHelper.compareTo(this.rotaGoodsCateInfo, other.rotaGoodsCateInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaGoodsSellInfo()).compareTo(other.isSetRotaGoodsSellInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaGoodsSellInfo()) {
            lastComparison = TBaseHelper.compareTo(this.rotaGoodsSellInfo, other.rotaGoodsSellInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaId()) {
            lastComparison = TBaseHelper.compareTo(this.rotaId, other.rotaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShowImprestMoney()).compareTo(other.isSetShowImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShowImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.showImprestMoney, other.showImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEditImprestMoney()).compareTo(other.isSetEditImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEditImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.editImprestMoney, other.editImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEditPaymentInfo()).compareTo(other.isSetEditPaymentInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEditPaymentInfo()) {
            lastComparison = TBaseHelper.compareTo(this.editPaymentInfo, other.editPaymentInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaOnaccountRefund()).compareTo(other.isSetRotaOnaccountRefund());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaOnaccountRefund()) {
            lastComparison = TBaseHelper.compareTo(this.rotaOnaccountRefund, other.rotaOnaccountRefund);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaVipReturnCardsTO()).compareTo(other.isSetRotaVipReturnCardsTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaVipReturnCardsTO()) {
            lastComparison = TBaseHelper.compareTo(this.rotaVipReturnCardsTO, other.rotaVipReturnCardsTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDataBeginTime()).compareTo(other.isSetDataBeginTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDataBeginTime()) {
            lastComparison = TBaseHelper.compareTo(this.dataBeginTime, other.dataBeginTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaVouchersTO()).compareTo(other.isSetRotaVouchersTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaVouchersTO()) {
            lastComparison = TBaseHelper.compareTo(this.rotaVouchersTO, other.rotaVouchersTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetImprestMoney()).compareTo(other.isSetImprestMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.imprestMoney, other.imprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCash()).compareTo(other.isSetCash());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCash()) {
            lastComparison = TBaseHelper.compareTo(this.cash, other.cash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaType()).compareTo(other.isSetRotaType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaType()) {
            // rotaType is the last field compared; if it ties, the objects compare as 0.
            lastComparison = TBaseHelper.compareTo(this.rotaType, other.rotaType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // 0 means every field has the same presence on both sides and equal values where set, the
        // same condition equals tests.
        return 0;
    }

    /**
     * Delegates to the enum lookup; unknown ids, including 22, give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Whatever key iprot.getScheme() yields must be one of the two scheme classes put into schemes in
        // the static block. Any other key gets null from the map and a NullPointerException here.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme choice as read, so an object written through a TTupleProtocol has to be
     * read back through one too.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints only set fields, in field-id order, separated by ", ". An object with only rotaNo 7
     * and rotaType 2 set prints RotaInfoTo(rotaNo:7, rotaType:2), and a new instance prints
     * RotaInfoTo().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaInfoTo(");
        boolean first = true;

        // first records whether a separator is needed; it turns false after the first printed
        // field, whichever that is.
        if (isSetRotaNo()) {
            sb.append("rotaNo:");
            sb.append(this.rotaNo);
            first = false;
        }
        if (isSetRotaEstablishTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaEstablishTime:");
            sb.append(this.rotaEstablishTime);
            first = false;
        }
        if (isSetRotaTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaTime:");
            sb.append(this.rotaTime);
            first = false;
        }
        if (isSetDataStartTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("dataStartTime:");
            sb.append(this.dataStartTime);
            first = false;
        }
        if (isSetDataEndTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("dataEndTime:");
            sb.append(this.dataEndTime);
            first = false;
        }
        if (isSetOperatorName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("operatorName:");
            // Strings are appended as they are, with no quotes or escaping, so a name containing
            // ", " cannot be told apart from a field separator in the output.
            if (this.operatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorName);
            }
            first = false;
        }
        if (isSetTotalMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("totalMoney:");
            sb.append(this.totalMoney);
            first = false;
        }
        if (isSetPreImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("preImprestMoney:");
            sb.append(this.preImprestMoney);
            first = false;
        }
        if (isSetHandInMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("handInMoney:");
            sb.append(this.handInMoney);
            first = false;
        }
        if (isSetPayDetailList()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("payDetailList:");
            if (this.payDetailList == null) {
                sb.append("null");
            } else {
                // Lists and nested records print through their own toString, so output grows with
                // the size of each list.
                sb.append(this.payDetailList);
            }
            first = false;
        }
        if (isSetOtherPay()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("otherPay:");
            if (this.otherPay == null) {
                sb.append("null");
            } else {
                sb.append(this.otherPay);
            }
            first = false;
        }
        if (isSetOtherPayDetail()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("otherPayDetail:");
            if (this.otherPayDetail == null) {
                sb.append("null");
            } else {
                sb.append(this.otherPayDetail);
            }
            first = false;
        }
        if (isSetPayTotal()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("payTotal:");
            if (this.payTotal == null) {
                sb.append("null");
            } else {
                sb.append(this.payTotal);
            }
            first = false;
        }
        if (isSetCheckoutOrderCount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("checkoutOrderCount:");
            sb.append(this.checkoutOrderCount);
            first = false;
        }
        if (isSetRotaGroupCouponTo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaGroupCouponTo:");
            if (this.rotaGroupCouponTo == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaGroupCouponTo);
            }
            first = false;
        }
        if (isSetRotaOnaccountTo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaOnaccountTo:");
            if (this.rotaOnaccountTo == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaOnaccountTo);
            }
            first = false;
        }
        if (isSetStrikeInfoTo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("strikeInfoTo:");
            if (this.strikeInfoTo == null) {
                sb.append("null");
            } else {
                sb.append(this.strikeInfoTo);
            }
            first = false;
        }
        if (isSetImprestMoneyDetail()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imprestMoneyDetail:");
            sb.append(this.imprestMoneyDetail);
            first = false;
        }
        if (isSetNetwork()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("network:");
            sb.append(this.network);
            first = false;
        }
        if (isSetRotaGoodsCateInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaGoodsCateInfo:");
            if (this.rotaGoodsCateInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaGoodsCateInfo);
            }
            first = false;
        }
        if (isSetRotaGoodsSellInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaGoodsSellInfo:");
            if (this.rotaGoodsSellInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaGoodsSellInfo);
            }
            first = false;
        }
        if (isSetRotaId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaId:");
            if (this.rotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaId);
            }
            first = false;
        }
        if (isSetShowImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("showImprestMoney:");
            sb.append(this.showImprestMoney);
            first = false;
        }
        if (isSetEditImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("editImprestMoney:");
            sb.append(this.editImprestMoney);
            first = false;
        }
        if (isSetEditPaymentInfo()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("editPaymentInfo:");
            sb.append(this.editPaymentInfo);
            first = false;
        }
        if (isSetRotaOnaccountRefund()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaOnaccountRefund:");
            if (this.rotaOnaccountRefund == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaOnaccountRefund);
            }
            first = false;
        }
        if (isSetRotaVipReturnCardsTO()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaVipReturnCardsTO:");
            if (this.rotaVipReturnCardsTO == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaVipReturnCardsTO);
            }
            first = false;
        }
        // dataBeginTime prints as a raw long; no date formatting is applied.
        if (isSetDataBeginTime()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("dataBeginTime:");
            sb.append(this.dataBeginTime);
            first = false;
        }
        if (isSetRotaVouchersTO()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaVouchersTO:");
            if (this.rotaVouchersTO == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaVouchersTO);
            }
            first = false;
        }
        if (isSetImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("imprestMoney:");
            sb.append(this.imprestMoney);
            first = false;
        }
        if (isSetCash()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("cash:");
            sb.append(this.cash);
            first = false;
        }
        if (isSetRotaType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("rotaType:");
            sb.append(this.rotaType);
            first = false;
        }
        // The closing parenthesis is appended whether or not any field was printed.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no body, so read and write accept any mix of present and absent fields and any values;
     * every field here is optional.
     */
    public void validate() throws TException {
    }

    /**
     * Writes through a TCompactProtocol over the object stream; TCompactProtocol reports
     * StandardScheme, so the tagged encoding is used. A TException is wrapped in an IOException so
     * callers of ObjectOutputStream see the exception type they expect.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirrors writeObject: a compact protocol over the input stream reads the tagged encoding
     * back, and a TException comes out as an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // This readObject skips default field restoration, and Java deserialization does not
            // run this class's field initializers, so __isset_bit_vector would be null here; a new
            // BitSet has to exist before read starts setting bits. The argument 1 is only a
            // starting capacity that grows as bits up to 17 are set.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme on each call; the scheme keeps no state of its own, so the struct
     * passed in is the only state it touches.
     */
    private static class RotaInfoToStandardSchemeFactory implements SchemeFactory {
        public RotaInfoToStandardScheme getScheme() {
            return new RotaInfoToStandardScheme();
        }
    }

    /**
     * Tagged encoding: each present field is written with its type code and id, and the reader
     * dispatches on the id, so fields may arrive in any order and ids without a case are skipped.
     */
    private static class RotaInfoToStandardScheme extends StandardScheme<RotaInfoTo> {

        /**
         * Reads fields into struct until the stop marker. struct is not reset first, so a field
         * missing from the stream keeps whatever value and presence struct already had; calling
         * clear beforehand avoids mixing old and new data. A repeated id simply overwrites the
         * earlier value.
         */
        public void read(TProtocol iprot, RotaInfoTo struct) throws TException {
            TField schemeField;
            // The returned struct header is discarded; the struct name is not checked.
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // A zero in schemeField.type ends the loop; it is the only exit other than an
                // exception.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ROTA_NO
                        // The value is taken only when schemeField.type equals the code in
                        // ROTA_NO_FIELD_DESC. A mismatch goes to TProtocolUtil.skip like an unknown
                        // id, and rotaNo and its bit then stay as they were.
                        if (schemeField.type == 8) {
                            // The bit is set only after readI32 returns, so a read that throws
                            // leaves rotaNo's presence as it was.
                            struct.rotaNo = iprot.readI32();
                            struct.setRotaNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ROTA_ESTABLISH_TIME
                        if (schemeField.type == 10) {
                            // Field 2 expects type 10 (i64); each primitive case below follows the
                            // same test-read-mark pattern with its own type code.
                            struct.rotaEstablishTime = iprot.readI64();
                            struct.setRotaEstablishTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ROTA_TIME
                        if (schemeField.type == 10) {
                            struct.rotaTime = iprot.readI64();
                            struct.setRotaTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // DATA_START_TIME
                        if (schemeField.type == 10) {
                            struct.dataStartTime = iprot.readI64();
                            struct.setDataStartTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // DATA_END_TIME
                        if (schemeField.type == 10) {
                            struct.dataEndTime = iprot.readI64();
                            struct.setDataEndTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // OPERATOR_NAME
                        if (schemeField.type == 11) {
                            // The non-null string assigned here is what makes operatorName
                            // present; the IsSet call that follows has no effect for true.
                            struct.operatorName = iprot.readString();
                            struct.setOperatorNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // TOTAL_MONEY
                        if (schemeField.type == 10) {
                            struct.totalMoney = iprot.readI64();
                            struct.setTotalMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // PRE_IMPREST_MONEY
                        if (schemeField.type == 10) {
                            struct.preImprestMoney = iprot.readI64();
                            struct.setPreImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // HAND_IN_MONEY
                        if (schemeField.type == 10) {
                            struct.handInMoney = iprot.readI64();
                            struct.setHandInMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // PAY_DETAIL_LIST
                        if (schemeField.type == 15) {
                            {
                                TList _list32 = iprot.readListBegin();
                                // The list is sized and looped by the same _list32.size. Each element
                                // is a fresh PayDetailTo reading itself from the same protocol, so
                                // elements are consumed in sequence. A count of 0 leaves an empty
                                // but present list, which is distinct from an absent one.
                                struct.payDetailList = new ArrayList<>(_list32.size);
                                PayDetailTo _elem33;
                                for (int _i34 = 0; _i34 < _list32.size; ++_i34) {
                                    _elem33 = new PayDetailTo();
                                    _elem33.read(iprot);
                                    struct.payDetailList.add(_elem33);
                                }
                                iprot.readListEnd();
                            }
                            // Reached after the whole list is read; the field is already non-null,
                            // so this call changes nothing.
                            struct.setPayDetailListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // OTHER_PAY
                        if (schemeField.type == 12) {
                            // A new PayDetailTo fills itself from the same protocol and consumes
                            // the nested struct up to and including its own stop marker before
                            // this loop continues.
                            struct.otherPay = new PayDetailTo();
                            struct.otherPay.read(iprot);
                            struct.setOtherPayIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // OTHER_PAY_DETAIL
                        if (schemeField.type == 15) {
                            {
                                TList _list35 = iprot.readListBegin();
                                // Same list read as for payDetailList, into a new list for
                                // otherPayDetail.
                                struct.otherPayDetail = new ArrayList<>(_list35.size);
                                PayDetailTo _elem36;
                                for (int _i37 = 0; _i37 < _list35.size; ++_i37) {
                                    _elem36 = new PayDetailTo();
                                    _elem36.read(iprot);
                                    struct.otherPayDetail.add(_elem36);
                                }
                                iprot.readListEnd();
                            }
                            struct.setOtherPayDetailIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // PAY_TOTAL
                        if (schemeField.type == 12) {
                            struct.payTotal = new PayDetailTo();
                            struct.payTotal.read(iprot);
                            struct.setPayTotalIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // CHECKOUT_ORDER_COUNT
                        if (schemeField.type == 8) {
                            struct.checkoutOrderCount = iprot.readI32();
                            struct.setCheckoutOrderCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // ROTA_GROUP_COUPON_TO
                        if (schemeField.type == 15) {
                            {
                                TList _list38 = iprot.readListBegin();
                                // Elements are appended in the order they arrive, so list order on
                                // the wire is kept in memory.
                                struct.rotaGroupCouponTo = new ArrayList<>(_list38.size);
                                RotaAllCouponTO _elem39;
                                for (int _i40 = 0; _i40 < _list38.size; ++_i40) {
                                    _elem39 = new RotaAllCouponTO();
                                    _elem39.read(iprot);
                                    struct.rotaGroupCouponTo.add(_elem39);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRotaGroupCouponToIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // ROTA_ONACCOUNT_TO
                        if (schemeField.type == 12) {
                            struct.rotaOnaccountTo = new RotaOnaccountTo();
                            struct.rotaOnaccountTo.read(iprot);
                            struct.setRotaOnaccountToIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // STRIKE_INFO_TO
                        if (schemeField.type == 12) {
                            struct.strikeInfoTo = new StrikeInfoTo();
                            struct.strikeInfoTo.read(iprot);
                            struct.setStrikeInfoToIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // IMPREST_MONEY_DETAIL
                        if (schemeField.type == 10) {
                            struct.imprestMoneyDetail = iprot.readI64();
                            struct.setImprestMoneyDetailIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // NETWORK
                        if (schemeField.type == 2) {
                            // With TCompactProtocol the bool value is packed into the field
                            // header; readBool returns it either way, so this call is still needed
                            // to consume the field.
                            struct.network = iprot.readBool();
                            struct.setNetworkIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // ROTA_GOODS_CATE_INFO
                        if (schemeField.type == 15) {
                            {
                                TList _list41 = iprot.readListBegin();
                                struct.rotaGoodsCateInfo = new ArrayList<>(_list41.size);
                                RotaGoodsTo _elem42;
                                for (int _i43 = 0; _i43 < _list41.size; ++_i43) {
                                    _elem42 = new RotaGoodsTo();
                                    _elem42.read(iprot);
                                    struct.rotaGoodsCateInfo.add(_elem42);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRotaGoodsCateInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // ROTA_GOODS_SELL_INFO
                        if (schemeField.type == 15) {
                            {
                                TList _list44 = iprot.readListBegin();
                                struct.rotaGoodsSellInfo = new ArrayList<>(_list44.size);
                                RotaGoodsTo _elem45;
                                for (int _i46 = 0; _i46 < _list44.size; ++_i46) {
                                    _elem45 = new RotaGoodsTo();
                                    _elem45.read(iprot);
                                    struct.rotaGoodsSellInfo.add(_elem45);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRotaGoodsSellInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // rotaId is read under id 23, not 22, matching ROTA_ID_FIELD_DESC.
                    case 23: // ROTA_ID
                        if (schemeField.type == 11) {
                            struct.rotaId = iprot.readString();
                            struct.setRotaIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24: // SHOW_IMPREST_MONEY
                        if (schemeField.type == 2) {
                            struct.showImprestMoney = iprot.readBool();
                            struct.setShowImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 25: // EDIT_IMPREST_MONEY
                        if (schemeField.type == 2) {
                            struct.editImprestMoney = iprot.readBool();
                            struct.setEditImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 26: // EDIT_PAYMENT_INFO
                        if (schemeField.type == 2) {
                            struct.editPaymentInfo = iprot.readBool();
                            struct.setEditPaymentInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 27: // ROTA_ONACCOUNT_REFUND
                        if (schemeField.type == 12) {
                            struct.rotaOnaccountRefund = new RotaOnaccountRefundTO();
                            struct.rotaOnaccountRefund.read(iprot);
                            struct.setRotaOnaccountRefundIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 28: // ROTA_VIP_RETURN_CARDS_TO
                        if (schemeField.type == 12) {
                            struct.rotaVipReturnCardsTO = new RotaVipReturnCardsTO();
                            struct.rotaVipReturnCardsTO.read(iprot);
                            struct.setRotaVipReturnCardsTOIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 29: // DATA_BEGIN_TIME
                        if (schemeField.type == 10) {
                            struct.dataBeginTime = iprot.readI64();
                            struct.setDataBeginTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 30: // ROTA_VOUCHERS_TO
                        if (schemeField.type == 15) {
                            {
                                TList _list47 = iprot.readListBegin();
                                // rotaVouchersTO always receives a freshly built list of its own.
                                struct.rotaVouchersTO = new ArrayList<>(_list47.size);
                                RotaAllCouponTO _elem48;
                                for (int _i49 = 0; _i49 < _list47.size; ++_i49) {
                                    _elem48 = new RotaAllCouponTO();
                                    _elem48.read(iprot);
                                    struct.rotaVouchersTO.add(_elem48);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRotaVouchersTOIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 31: // IMPREST_MONEY
                        if (schemeField.type == 10) {
                            struct.imprestMoney = iprot.readI64();
                            struct.setImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 32: // CASH
                        if (schemeField.type == 10) {
                            struct.cash = iprot.readI64();
                            struct.setCashIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // rotaType expects type 8 (i32), the same code as rotaNo and
                    // checkoutOrderCount.
                    case 33: // ROTA_TYPE
                        if (schemeField.type == 8) {
                            struct.rotaType = iprot.readI32();
                            struct.setRotaTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids without a case, including 22, are passed to TProtocolUtil.skip with
                        // schemeField.type. This is the same call used for a type mismatch in each
                        // case above.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd runs after every field, skipped ones included, so each
                // readFieldBegin is paired.
                iprot.readFieldEnd();
            }
            // Pairs with readStructBegin, which matters when this struct is itself nested inside
            // another record's read.
            iprot.readStructEnd();
            // Runs after all fields are in place; with an empty validate it never rejects.
            struct.validate();
        }

        /**
         * Writes only present fields, in field-id order, each as header, value and field end, then
         * the stop marker that ends the reader's loop.
         */
        public void write(TProtocol oprot, RotaInfoTo struct) throws TException {
            // validate runs before any byte is written, so a future check there could reject a
            // struct without leaving a partial one in the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetRotaNo()) {
                oprot.writeFieldBegin(ROTA_NO_FIELD_DESC);
                oprot.writeI32(struct.rotaNo);
                oprot.writeFieldEnd();
            }
            if (struct.isSetRotaEstablishTime()) {
                oprot.writeFieldBegin(ROTA_ESTABLISH_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaEstablishTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetRotaTime()) {
                oprot.writeFieldBegin(ROTA_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDataStartTime()) {
                oprot.writeFieldBegin(DATA_START_TIME_FIELD_DESC);
                oprot.writeI64(struct.dataStartTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDataEndTime()) {
                oprot.writeFieldBegin(DATA_END_TIME_FIELD_DESC);
                oprot.writeI64(struct.dataEndTime);
                oprot.writeFieldEnd();
            }
            // A null operatorName writes nothing; a non-null one is written, so the field survives
            // a round trip exactly when it was non-null.
            if (struct.operatorName != null) {
                if (struct.isSetOperatorName()) {
                    oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.operatorName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetTotalMoney()) {
                oprot.writeFieldBegin(TOTAL_MONEY_FIELD_DESC);
                oprot.writeI64(struct.totalMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPreImprestMoney()) {
                oprot.writeFieldBegin(PRE_IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.preImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetHandInMoney()) {
                oprot.writeFieldBegin(HAND_IN_MONEY_FIELD_DESC);
                oprot.writeI64(struct.handInMoney);
                oprot.writeFieldEnd();
            }
            if (struct.payDetailList != null) {
                if (struct.isSetPayDetailList()) {
                    oprot.writeFieldBegin(PAY_DETAIL_LIST_FIELD_DESC);
                    {
                        // The list header records element type 12 (struct) and the current size;
                        // size() is read here and the loop then writes every element, so the list
                        // must not change size between the two steps or the count will not match
                        // the elements.
                        oprot.writeListBegin(new TList((byte) 12, struct.payDetailList.size()));
                        for (PayDetailTo _iter50 : struct.payDetailList) {
                            _iter50.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // A nested record writes itself, including its own stop marker, inside this field.
            if (struct.otherPay != null) {
                if (struct.isSetOtherPay()) {
                    oprot.writeFieldBegin(OTHER_PAY_FIELD_DESC);
                    struct.otherPay.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.otherPayDetail != null) {
                if (struct.isSetOtherPayDetail()) {
                    oprot.writeFieldBegin(OTHER_PAY_DETAIL_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.otherPayDetail.size()));
                        for (PayDetailTo _iter51 : struct.otherPayDetail) {
                            _iter51.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.payTotal != null) {
                if (struct.isSetPayTotal()) {
                    oprot.writeFieldBegin(PAY_TOTAL_FIELD_DESC);
                    struct.payTotal.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // A primitive needs only its bit; a set field holding 0 is still written.
            if (struct.isSetCheckoutOrderCount()) {
                oprot.writeFieldBegin(CHECKOUT_ORDER_COUNT_FIELD_DESC);
                oprot.writeI32(struct.checkoutOrderCount);
                oprot.writeFieldEnd();
            }
            if (struct.rotaGroupCouponTo != null) {
                if (struct.isSetRotaGroupCouponTo()) {
                    oprot.writeFieldBegin(ROTA_GROUP_COUPON_TO_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.rotaGroupCouponTo.size()));
                        for (RotaAllCouponTO _iter52 : struct.rotaGroupCouponTo) {
                            _iter52.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rotaOnaccountTo != null) {
                if (struct.isSetRotaOnaccountTo()) {
                    oprot.writeFieldBegin(ROTA_ONACCOUNT_TO_FIELD_DESC);
                    struct.rotaOnaccountTo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.strikeInfoTo != null) {
                if (struct.isSetStrikeInfoTo()) {
                    oprot.writeFieldBegin(STRIKE_INFO_TO_FIELD_DESC);
                    struct.strikeInfoTo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetImprestMoneyDetail()) {
                oprot.writeFieldBegin(IMPREST_MONEY_DETAIL_FIELD_DESC);
                oprot.writeI64(struct.imprestMoneyDetail);
                oprot.writeFieldEnd();
            }
            // With the bit set and network false, a false bool is written; with the bit clear
            // nothing is written and the peer sees the field as absent.
            if (struct.isSetNetwork()) {
                oprot.writeFieldBegin(NETWORK_FIELD_DESC);
                oprot.writeBool(struct.network);
                oprot.writeFieldEnd();
            }
            if (struct.rotaGoodsCateInfo != null) {
                if (struct.isSetRotaGoodsCateInfo()) {
                    oprot.writeFieldBegin(ROTA_GOODS_CATE_INFO_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.rotaGoodsCateInfo.size()));
                        for (RotaGoodsTo _iter53 : struct.rotaGoodsCateInfo) {
                            _iter53.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rotaGoodsSellInfo != null) {
                if (struct.isSetRotaGoodsSellInfo()) {
                    oprot.writeFieldBegin(ROTA_GOODS_SELL_INFO_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.rotaGoodsSellInfo.size()));
                        for (RotaGoodsTo _iter54 : struct.rotaGoodsSellInfo) {
                            _iter54.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rotaId != null) {
                if (struct.isSetRotaId()) {
                    oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
                    oprot.writeString(struct.rotaId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetShowImprestMoney()) {
                oprot.writeFieldBegin(SHOW_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.showImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetEditImprestMoney()) {
                oprot.writeFieldBegin(EDIT_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.editImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetEditPaymentInfo()) {
                oprot.writeFieldBegin(EDIT_PAYMENT_INFO_FIELD_DESC);
                oprot.writeBool(struct.editPaymentInfo);
                oprot.writeFieldEnd();
            }
            if (struct.rotaOnaccountRefund != null) {
                if (struct.isSetRotaOnaccountRefund()) {
                    oprot.writeFieldBegin(ROTA_ONACCOUNT_REFUND_FIELD_DESC);
                    struct.rotaOnaccountRefund.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rotaVipReturnCardsTO != null) {
                if (struct.isSetRotaVipReturnCardsTO()) {
                    oprot.writeFieldBegin(ROTA_VIP_RETURN_CARDS_TO_FIELD_DESC);
                    struct.rotaVipReturnCardsTO.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetDataBeginTime()) {
                // dataBeginTime is written under id 29 even when its value is 0, as long as its
                // bit is set.
                oprot.writeFieldBegin(DATA_BEGIN_TIME_FIELD_DESC);
                oprot.writeI64(struct.dataBeginTime);
                oprot.writeFieldEnd();
            }
            if (struct.rotaVouchersTO != null) {
                if (struct.isSetRotaVouchersTO()) {
                    oprot.writeFieldBegin(ROTA_VOUCHERS_TO_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 12, struct.rotaVouchersTO.size()));
                        for (RotaAllCouponTO _iter55 : struct.rotaVouchersTO) {
                            _iter55.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetImprestMoney()) {
                oprot.writeFieldBegin(IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.imprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCash()) {
                oprot.writeFieldBegin(CASH_FIELD_DESC);
                oprot.writeI64(struct.cash);
                oprot.writeFieldEnd();
            }
            // rotaType, id 33, is the last field before the stop marker.
            if (struct.isSetRotaType()) {
                oprot.writeFieldBegin(ROTA_TYPE_FIELD_DESC);
                oprot.writeI32(struct.rotaType);
                oprot.writeFieldEnd();
            }
            // Emits the type-0 marker the reader's loop stops on; without it the reader would run
            // on into whatever bytes follow.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Like the standard factory, returns a new scheme that holds no state.
     */
    private static class RotaInfoToTupleSchemeFactory implements SchemeFactory {
        public RotaInfoToTupleScheme getScheme() {
            return new RotaInfoToTupleScheme();
        }
    }

    /**
     * Positional encoding: no field ids or type codes are written. A 32-bit presence mask comes
     * first and the present values follow in a fixed field order, so writer and reader must agree
     * exactly on that order and on each value's type. Unrecognised fields cannot be skipped, and a
     * peer using a different field order or mask width misreads every value after the first
     * difference.
     */
    private static class RotaInfoToTupleScheme extends TupleScheme<RotaInfoTo> {

        @Override
        public void write(TProtocol prot, RotaInfoTo struct) throws TException {
            // The cast requires a TTupleProtocol; a protocol of another type throws
            // ClassCastException here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i is set when the i-th field in declaration order is present. Bits run 0 to 31
            // and part from field ids after id 21: bit 21 is rotaId, id 23.
            BitSet optionals = new BitSet();
            // Presence here uses the same isSet tests as elsewhere, so primitives contribute their
            // isset bit and references contribute a non-null test.
            if (struct.isSetRotaNo()) {
                optionals.set(0);
            }
            if (struct.isSetRotaEstablishTime()) {
                optionals.set(1);
            }
            if (struct.isSetRotaTime()) {
                optionals.set(2);
            }
            if (struct.isSetDataStartTime()) {
                optionals.set(3);
            }
            if (struct.isSetDataEndTime()) {
                optionals.set(4);
            }
            // Bit 5 is operatorName, present when non-null.
            if (struct.isSetOperatorName()) {
                optionals.set(5);
            }
            if (struct.isSetTotalMoney()) {
                optionals.set(6);
            }
            if (struct.isSetPreImprestMoney()) {
                optionals.set(7);
            }
            if (struct.isSetHandInMoney()) {
                optionals.set(8);
            }
            if (struct.isSetPayDetailList()) {
                optionals.set(9);
            }
            if (struct.isSetOtherPay()) {
                optionals.set(10);
            }
            if (struct.isSetOtherPayDetail()) {
                optionals.set(11);
            }
            if (struct.isSetPayTotal()) {
                optionals.set(12);
            }
            if (struct.isSetCheckoutOrderCount()) {
                optionals.set(13);
            }
            if (struct.isSetRotaGroupCouponTo()) {
                optionals.set(14);
            }
            if (struct.isSetRotaOnaccountTo()) {
                optionals.set(15);
            }
            if (struct.isSetStrikeInfoTo()) {
                optionals.set(16);
            }
            if (struct.isSetImprestMoneyDetail()) {
                optionals.set(17);
            }
            if (struct.isSetNetwork()) {
                optionals.set(18);
            }
            if (struct.isSetRotaGoodsCateInfo()) {
                optionals.set(19);
            }
            if (struct.isSetRotaGoodsSellInfo()) {
                optionals.set(20);
            }
            if (struct.isSetRotaId()) {
                // rotaId, field id 23, takes bit 21 because bits count fields rather than ids; for
                // the same reason showImprestMoney, id 24, takes bit 22.
                optionals.set(21);
            }
            if (struct.isSetShowImprestMoney()) {
                optionals.set(22);
            }
            if (struct.isSetEditImprestMoney()) {
                optionals.set(23);
            }
            if (struct.isSetEditPaymentInfo()) {
                optionals.set(24);
            }
            if (struct.isSetRotaOnaccountRefund()) {
                optionals.set(25);
            }
            if (struct.isSetRotaVipReturnCardsTO()) {
                optionals.set(26);
            }
            if (struct.isSetDataBeginTime()) {
                optionals.set(27);
            }
            if (struct.isSetRotaVouchersTO()) {
                optionals.set(28);
            }
            if (struct.isSetImprestMoney()) {
                optionals.set(29);
            }
            if (struct.isSetCash()) {
                optionals.set(30);
            }
            if (struct.isSetRotaType()) {
                // rotaType, field id 33, is bit 31, the highest position the 32-bit mask holds.
                optionals.set(31);
            }
            // The width 32 must equal the number of optional fields and match the 32 passed to
            // iprot.readBitSet in read. A new field needs bit 32 and both widths raised to 33 on both ends
            // at once, or every later value is read into the wrong field.
            oprot.writeBitSet(optionals, 32);
            // Values follow in the same order as the bits, each written only when its presence
            // test passes; the tests are repeated rather than read back from the mask, so both
            // passes have to test the same conditions in the same order.
            if (struct.isSetRotaNo()) {
                oprot.writeI32(struct.rotaNo);
            }
            if (struct.isSetRotaEstablishTime()) {
                oprot.writeI64(struct.rotaEstablishTime);
            }
            if (struct.isSetRotaTime()) {
                oprot.writeI64(struct.rotaTime);
            }
            if (struct.isSetDataStartTime()) {
                oprot.writeI64(struct.dataStartTime);
            }
            if (struct.isSetDataEndTime()) {
                oprot.writeI64(struct.dataEndTime);
            }
            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }
            if (struct.isSetTotalMoney()) {
                oprot.writeI64(struct.totalMoney);
            }
            if (struct.isSetPreImprestMoney()) {
                oprot.writeI64(struct.preImprestMoney);
            }
            if (struct.isSetHandInMoney()) {
                oprot.writeI64(struct.handInMoney);
            }
            if (struct.isSetPayDetailList()) {
                {
                    // A list is written as a bare i32 count followed by its elements, with no
                    // element-type header; the reader supplies type 12 itself.
                    oprot.writeI32(struct.payDetailList.size());
                    for (PayDetailTo _iter56 : struct.payDetailList) {
                        _iter56.write(oprot);
                    }
                }
            }
            if (struct.isSetOtherPay()) {
                // The nested record writes itself through this same TTupleProtocol.
                struct.otherPay.write(oprot);
            }
            if (struct.isSetOtherPayDetail()) {
                {
                    oprot.writeI32(struct.otherPayDetail.size());
                    for (PayDetailTo _iter57 : struct.otherPayDetail) {
                        _iter57.write(oprot);
                    }
                }
            }
            if (struct.isSetPayTotal()) {
                struct.payTotal.write(oprot);
            }
            if (struct.isSetCheckoutOrderCount()) {
                oprot.writeI32(struct.checkoutOrderCount);
            }
            if (struct.isSetRotaGroupCouponTo()) {
                {
                    oprot.writeI32(struct.rotaGroupCouponTo.size());
                    for (RotaAllCouponTO _iter58 : struct.rotaGroupCouponTo) {
                        _iter58.write(oprot);
                    }
                }
            }
            if (struct.isSetRotaOnaccountTo()) {
                struct.rotaOnaccountTo.write(oprot);
            }
            if (struct.isSetStrikeInfoTo()) {
                struct.strikeInfoTo.write(oprot);
            }
            if (struct.isSetImprestMoneyDetail()) {
                oprot.writeI64(struct.imprestMoneyDetail);
            }
            // A present bool costs one value here; an absent one costs only its clear mask bit.
            if (struct.isSetNetwork()) {
                oprot.writeBool(struct.network);
            }
            if (struct.isSetRotaGoodsCateInfo()) {
                {
                    oprot.writeI32(struct.rotaGoodsCateInfo.size());
                    for (RotaGoodsTo _iter59 : struct.rotaGoodsCateInfo) {
                        _iter59.write(oprot);
                    }
                }
            }
            if (struct.isSetRotaGoodsSellInfo()) {
                {
                    oprot.writeI32(struct.rotaGoodsSellInfo.size());
                    for (RotaGoodsTo _iter60 : struct.rotaGoodsSellInfo) {
                        _iter60.write(oprot);
                    }
                }
            }
            if (struct.isSetRotaId()) {
                oprot.writeString(struct.rotaId);
            }
            if (struct.isSetShowImprestMoney()) {
                oprot.writeBool(struct.showImprestMoney);
            }
            if (struct.isSetEditImprestMoney()) {
                oprot.writeBool(struct.editImprestMoney);
            }
            if (struct.isSetEditPaymentInfo()) {
                oprot.writeBool(struct.editPaymentInfo);
            }
            if (struct.isSetRotaOnaccountRefund()) {
                struct.rotaOnaccountRefund.write(oprot);
            }
            if (struct.isSetRotaVipReturnCardsTO()) {
                struct.rotaVipReturnCardsTO.write(oprot);
            }
            if (struct.isSetDataBeginTime()) {
                oprot.writeI64(struct.dataBeginTime);
            }
            if (struct.isSetRotaVouchersTO()) {
                {
                    oprot.writeI32(struct.rotaVouchersTO.size());
                    for (RotaAllCouponTO _iter61 : struct.rotaVouchersTO) {
                        _iter61.write(oprot);
                    }
                }
            }
            // imprestMoney, bit 29, is written as a long only when present.
            if (struct.isSetImprestMoney()) {
                oprot.writeI64(struct.imprestMoney);
            }
            if (struct.isSetCash()) {
                oprot.writeI64(struct.cash);
            }
            if (struct.isSetRotaType()) {
                oprot.writeI32(struct.rotaType);
            }
        }

        @Override
        public void read(TProtocol prot, RotaInfoTo struct) throws TException {
            // Mirrors the cast in write; a protocol of another type throws ClassCastException.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the mask with the width write used; each bit then decides whether the next
            // value in the stream belongs to that field. A mask with only bits 0 and 31 set is
            // followed by exactly two i32 values, rotaNo first and rotaType second.
            BitSet incoming = iprot.readBitSet(32);
            // Like the standard reader, this does not reset struct, so fields whose bits are clear
            // keep their earlier values and presence.
            if (incoming.get(0)) {
                struct.rotaNo = iprot.readI32();
                struct.setRotaNoIsSet(true);
            }
            if (incoming.get(1)) {
                struct.rotaEstablishTime = iprot.readI64();
                struct.setRotaEstablishTimeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.rotaTime = iprot.readI64();
                struct.setRotaTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.dataStartTime = iprot.readI64();
                struct.setDataStartTimeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.dataEndTime = iprot.readI64();
                struct.setDataEndTimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.operatorName = iprot.readString();
                struct.setOperatorNameIsSet(true);
            }
            if (incoming.get(6)) {
                struct.totalMoney = iprot.readI64();
                struct.setTotalMoneyIsSet(true);
            }
            if (incoming.get(7)) {
                struct.preImprestMoney = iprot.readI64();
                struct.setPreImprestMoneyIsSet(true);
            }
            if (incoming.get(8)) {
                struct.handInMoney = iprot.readI64();
                struct.setHandInMoneyIsSet(true);
            }
            if (incoming.get(9)) {
                {
                    // The count is read as a bare i32 and wrapped in a TList only to carry its
                    // size. A negative count makes the ArrayList constructor throw
                    // IllegalArgumentException, and a large one reserves that capacity before any
                    // element is read.
                    TList _list62 = new TList((byte) 12, iprot.readI32());
                    struct.payDetailList = new ArrayList<>(_list62.size);
                    PayDetailTo _elem63;
                    for (int _i64 = 0; _i64 < _list62.size; ++_i64) {
                        _elem63 = new PayDetailTo();
                        _elem63.read(iprot);
                        struct.payDetailList.add(_elem63);
                    }
                }
                struct.setPayDetailListIsSet(true);
            }
            if (incoming.get(10)) {
                // The nested record reads itself from the same stream and has to consume exactly
                // what its write produced for the next field to line up.
                struct.otherPay = new PayDetailTo();
                struct.otherPay.read(iprot);
                struct.setOtherPayIsSet(true);
            }
            if (incoming.get(11)) {
                {
                    TList _list65 = new TList((byte) 12, iprot.readI32());
                    struct.otherPayDetail = new ArrayList<>(_list65.size);
                    PayDetailTo _elem66;
                    for (int _i67 = 0; _i67 < _list65.size; ++_i67) {
                        _elem66 = new PayDetailTo();
                        _elem66.read(iprot);
                        struct.otherPayDetail.add(_elem66);
                    }
                }
                struct.setOtherPayDetailIsSet(true);
            }
            if (incoming.get(12)) {
                struct.payTotal = new PayDetailTo();
                struct.payTotal.read(iprot);
                struct.setPayTotalIsSet(true);
            }
            if (incoming.get(13)) {
                struct.checkoutOrderCount = iprot.readI32();
                struct.setCheckoutOrderCountIsSet(true);
            }
            if (incoming.get(14)) {
                {
                    TList _list68 = new TList((byte) 12, iprot.readI32());
                    struct.rotaGroupCouponTo = new ArrayList<>(_list68.size);
                    RotaAllCouponTO _elem69;
                    for (int _i70 = 0; _i70 < _list68.size; ++_i70) {
                        _elem69 = new RotaAllCouponTO();
                        _elem69.read(iprot);
                        struct.rotaGroupCouponTo.add(_elem69);
                    }
                }
                struct.setRotaGroupCouponToIsSet(true);
            }
            if (incoming.get(15)) {
                struct.rotaOnaccountTo = new RotaOnaccountTo();
                struct.rotaOnaccountTo.read(iprot);
                struct.setRotaOnaccountToIsSet(true);
            }
            if (incoming.get(16)) {
                struct.strikeInfoTo = new StrikeInfoTo();
                struct.strikeInfoTo.read(iprot);
                struct.setStrikeInfoToIsSet(true);
            }
            if (incoming.get(17)) {
                struct.imprestMoneyDetail = iprot.readI64();
                struct.setImprestMoneyDetailIsSet(true);
            }
            if (incoming.get(18)) {
                struct.network = iprot.readBool();
                struct.setNetworkIsSet(true);
            }
            if (incoming.get(19)) {
                {
                    TList _list71 = new TList((byte) 12, iprot.readI32());
                    struct.rotaGoodsCateInfo = new ArrayList<>(_list71.size);
                    RotaGoodsTo _elem72;
                    for (int _i73 = 0; _i73 < _list71.size; ++_i73) {
                        _elem72 = new RotaGoodsTo();
                        _elem72.read(iprot);
                        struct.rotaGoodsCateInfo.add(_elem72);
                    }
                }
                struct.setRotaGoodsCateInfoIsSet(true);
            }
            if (incoming.get(20)) {
                {
                    TList _list74 = new TList((byte) 12, iprot.readI32());
                    struct.rotaGoodsSellInfo = new ArrayList<>(_list74.size);
                    RotaGoodsTo _elem75;
                    for (int _i76 = 0; _i76 < _list74.size; ++_i76) {
                        _elem75 = new RotaGoodsTo();
                        _elem75.read(iprot);
                        struct.rotaGoodsSellInfo.add(_elem75);
                    }
                }
                struct.setRotaGoodsSellInfoIsSet(true);
            }
            if (incoming.get(21)) {
                struct.rotaId = iprot.readString();
                struct.setRotaIdIsSet(true);
            }
            // Bit 22 is showImprestMoney, field id 24; the gap of two between bit and id holds
            // from rotaId onward.
            if (incoming.get(22)) {
                struct.showImprestMoney = iprot.readBool();
                struct.setShowImprestMoneyIsSet(true);
            }
            if (incoming.get(23)) {
                struct.editImprestMoney = iprot.readBool();
                struct.setEditImprestMoneyIsSet(true);
            }
            if (incoming.get(24)) {
                struct.editPaymentInfo = iprot.readBool();
                struct.setEditPaymentInfoIsSet(true);
            }
            if (incoming.get(25)) {
                struct.rotaOnaccountRefund = new RotaOnaccountRefundTO();
                struct.rotaOnaccountRefund.read(iprot);
                struct.setRotaOnaccountRefundIsSet(true);
            }
            if (incoming.get(26)) {
                struct.rotaVipReturnCardsTO = new RotaVipReturnCardsTO();
                struct.rotaVipReturnCardsTO.read(iprot);
                struct.setRotaVipReturnCardsTOIsSet(true);
            }
            if (incoming.get(27)) {
                struct.dataBeginTime = iprot.readI64();
                struct.setDataBeginTimeIsSet(true);
            }
            if (incoming.get(28)) {
                {
                    // rotaVouchersTO, bit 28, is read as its own list of RotaAllCouponTO.
                    TList _list77 = new TList((byte) 12, iprot.readI32());
                    struct.rotaVouchersTO = new ArrayList<>(_list77.size);
                    RotaAllCouponTO _elem78;
                    for (int _i79 = 0; _i79 < _list77.size; ++_i79) {
                        _elem78 = new RotaAllCouponTO();
                        _elem78.read(iprot);
                        struct.rotaVouchersTO.add(_elem78);
                    }
                }
                struct.setRotaVouchersTOIsSet(true);
            }
            if (incoming.get(29)) {
                struct.imprestMoney = iprot.readI64();
                struct.setImprestMoneyIsSet(true);
            }
            if (incoming.get(30)) {
                struct.cash = iprot.readI64();
                struct.setCashIsSet(true);
            }
            // Bit 31 is the last; whatever follows rotaType in the stream belongs to the caller's
            // next read.
            if (incoming.get(31)) {
                struct.rotaType = iprot.readI32();
                struct.setRotaTypeIsSet(true);
            }
        }
    }

}
