/*
 * Holds the configuration of one payment method as a Thrift struct with 40 numbered fields, and
 * encodes and decodes it in two wire forms. The int and long fields record whether they are
 * present in a 25-bit BitSet. String and nested-struct fields count as present when they are
 * non-null. Constructors, setters, clear and both read paths keep these presence markers in step
 * with the values. read and write look up an encoder by the protocol's scheme class: the standard
 * form sends tagged fields ending in a STOP marker, and the tuple form sends a 40-bit presence
 * mask followed by the present values. Java serialization reuses this path through a compact
 * protocol wrapped around the object streams.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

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
import org.apache.thrift.meta_data.StructMetaData;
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

public class PosPaymentTO implements Serializable, Cloneable, TBase<PosPaymentTO, PosPaymentTO._Fields> {

    /**
     * Each constant is a bit position in __isset_bit_vector for one of the 25 int and long fields.
     * String and struct fields get no position because they signal presence by being non-null. The
     * accessor methods repeat these numbers as literals: unsetCanInvoice clears bit 1 and
     * setDcHelperManualRecordIsSet writes bit 24. Changing a position therefore means changing the
     * constant and the matching accessors together.
     */
    private static final int __CANBUYGIFTCARD_ISSET_ID = 20;
    private static final int __CANCHANGE_ISSET_ID = 22;
    private static final int __CANDEPOSIT_ISSET_ID = 4;
    private static final int __CANGIVENBALANCEREALRECEIVE_ISSET_ID = 10;
    private static final int __CANINVOICE_ISSET_ID = 1;
    private static final int __CANMANUALRECORD_ISSET_ID = 23;
    private static final int __CANPOINTSDEDUCTIONREALRECEIVE_ISSET_ID = 11;
    private static final int __CANREALRECEIVE_ISSET_ID = 2;
    private static final int __CANRECEIVEDEPOSIT_ISSET_ID = 17;
    private static final int __CANREPAYMENT_ISSET_ID = 3;
    private static final int __CANRISEPOINTS_ISSET_ID = 5;
    private static final int __COUPONREALRECEIVETYPE_ISSET_ID = 12;
    private static final int __CUSTOM_ISSET_ID = 7;
    private static final int __DCHELPERDISPLAY_ISSET_ID = 8;
    private static final int __DCHELPERMANUALRECORD_ISSET_ID = 24;
    private static final int __DCHELPERMEMBERRIGHTS_ISSET_ID = 21;
    private static final int __DELETED_ISSET_ID = 15;
    private static final int __EXCHANGERATE_ISSET_ID = 18;
    private static final int __FOREIGNCURRENCYFLAG_ISSET_ID = 19;
    private static final int __NO_ISSET_ID = 0;
    private static final int __ONLINEPAY_ISSET_ID = 6;
    private static final int __PAYMENTFORM_ISSET_ID = 16;
    private static final int __POSDISPLAY_ISSET_ID = 14;
    private static final int __STATUS_ISSET_ID = 9;
    private static final int __TYPECODE_ISSET_ID = 13;
    /**
     * Only the standard writer passes this name to writeStructBegin. The tuple writer sends no
     * struct header at all.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosPaymentTO");
    /**
     * Each descriptor pairs a field's wire name with its Thrift type code and its id. Type 8 is a
     * 32-bit integer, 11 a string, 12 a nested struct and 10 a 64-bit integer. The standard writer
     * emits these ids and types. Its reader switches on the same ids and skips any field whose
     * incoming type code differs from the one declared here.
     */
    private static final TField NO_FIELD_DESC = new TField("no", (byte)8, (short)1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)2);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte)11, (short)3);
    private static final TField CAN_INVOICE_FIELD_DESC = new TField("canInvoice", (byte)8, (short)4);
    private static final TField CAN_REAL_RECEIVE_FIELD_DESC = new TField("canRealReceive", (byte)8, (short)5);
    private static final TField CAN_REPAYMENT_FIELD_DESC = new TField("canRepayment", (byte)8, (short)6);
    private static final TField CAN_DEPOSIT_FIELD_DESC = new TField("canDeposit", (byte)8, (short)7);
    private static final TField CAN_RISE_POINTS_FIELD_DESC = new TField("canRisePoints", (byte)8, (short)8);
    private static final TField ONLINE_PAY_FIELD_DESC = new TField("onlinePay", (byte)8, (short)9);
    private static final TField CUSTOM_FIELD_DESC = new TField("custom", (byte)8, (short)10);
    private static final TField DC_HELPER_DISPLAY_FIELD_DESC = new TField("dcHelperDisplay", (byte)8, (short)11);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte)8, (short)12);
    private static final TField CAN_GIVEN_BALANCE_REAL_RECEIVE_FIELD_DESC = new TField("canGivenBalanceRealReceive", (byte)8, (short)13);
    private static final TField CAN_POINTS_DEDUCTION_REAL_RECEIVE_FIELD_DESC = new TField("canPointsDeductionRealReceive", (byte)8, (short)14);
    private static final TField COUPON_REAL_RECEIVE_TYPE_FIELD_DESC = new TField("couponRealReceiveType", (byte)8, (short)15);
    private static final TField TYPE_CODE_FIELD_DESC = new TField("typeCode", (byte)8, (short)16);
    private static final TField POS_DISPLAY_FIELD_DESC = new TField("posDisplay", (byte)8, (short)17);
    private static final TField DELETED_FIELD_DESC = new TField("deleted", (byte)8, (short)18);
    private static final TField PAYMENT_FORM_FIELD_DESC = new TField("paymentForm", (byte)8, (short)19);
    /**
     * Ids 20 and 33 both hold a voucher, but as different classes. Id 20 decodes into this
     * package's VoucherTO, and id 33 decodes into the VoucherTO of the voucher model package.
     */
    private static final TField VOUCHER_FIELD_DESC = new TField("voucher", (byte)12, (short)20);
    private static final TField GOODS_COUPON_FIELD_DESC = new TField("goodsCoupon", (byte)12, (short)21);
    private static final TField CAN_RECEIVE_DEPOSIT_FIELD_DESC = new TField("canReceiveDeposit", (byte)8, (short)22);
    private static final TField FIRST_LEVEL_CODE_FIELD_DESC = new TField("firstLevelCode", (byte)11, (short)23);
    private static final TField FIRST_LEVEL_NAME_FIELD_DESC = new TField("firstLevelName", (byte)11, (short)24);
    private static final TField SECOND_LEVEL_CODE_FIELD_DESC = new TField("secondLevelCode", (byte)11, (short)25);
    private static final TField SECOND_LEVEL_NAME_FIELD_DESC = new TField("secondLevelName", (byte)11, (short)26);
    private static final TField MONETARY_UNIT_FIELD_DESC = new TField("monetaryUnit", (byte)11, (short)27);
    private static final TField MONETARY_CODE_FIELD_DESC = new TField("monetaryCode", (byte)11, (short)28);
    private static final TField MONETARY_SYMBOL_FIELD_DESC = new TField("monetarySymbol", (byte)11, (short)29);
    /**
     * Field 30 is the only 64-bit field. Both schemes read and write it with the I64 calls, and
     * setFieldValue needs a Long for it.
     */
    private static final TField EXCHANGE_RATE_FIELD_DESC = new TField("exchangeRate", (byte)10, (short)30);
    private static final TField FOREIGN_CURRENCY_FLAG_FIELD_DESC = new TField("foreignCurrencyFlag", (byte)8, (short)31);
    private static final TField CAN_BUY_GIFT_CARD_FIELD_DESC = new TField("canBuyGiftCard", (byte)8, (short)32);
    private static final TField VOUCHER_TO_FIELD_DESC = new TField("voucherTO", (byte)12, (short)33);
    private static final TField SYSTEM_ATTR_TO_FIELD_DESC = new TField("systemAttrTO", (byte)12, (short)34);
    private static final TField DC_HELPER_MEMBER_RIGHTS_FIELD_DESC = new TField("dcHelperMemberRights", (byte)8, (short)35);
    private static final TField PAYMENT_ICON_TO_FIELD_DESC = new TField("paymentIconTO", (byte)12, (short)36);
    private static final TField OWN_PAYMENT_ATTR_TO_FIELD_DESC = new TField("ownPaymentAttrTO", (byte)12, (short)37);
    private static final TField CAN_CHANGE_FIELD_DESC = new TField("canChange", (byte)8, (short)38);
    private static final TField CAN_MANUAL_RECORD_FIELD_DESC = new TField("canManualRecord", (byte)8, (short)39);
    private static final TField DC_HELPER_MANUAL_RECORD_FIELD_DESC = new TField("dcHelperManualRecord", (byte)8, (short)40);
    /**
     * Maps a protocol's scheme class to the factory that builds the matching encoder. The static
     * initializer fills it once with the standard and tuple factories, and it is only read after
     * that. read and write look up tprotocol.getScheme() here, so a protocol has to report one of
     * those two scheme classes.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Holds the name, requirement type and value type of each field, keyed by _Fields. The static
     * initializer makes it unmodifiable and also registers it with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Presence bits for the 25 primitive fields, indexed by the __*_ISSET_ID constants. Without
     * this vector, a primitive holding 0 could not be told apart from one never assigned, so
     * isSetXxx, compareTo and the tuple writer check the bit and not the value. readObject
     * recreates the vector because Java deserialization of this class runs none of its
     * constructors.
     */
    private BitSet __isset_bit_vector;
    /**
     * The fields are public. Assigning a primitive directly, such as obj.no = 5, leaves its
     * presence bit as it was; only the setXxx methods, the full constructor and the read paths set
     * the bit. After such a direct assignment the tuple writer would leave no out, while the
     * standard writer would still send 5.
     */
    public int no;
    /**
     * String fields have no bit. A null value means the field is absent, so assigning null
     * directly has the same effect as unsetName.
     */
    public String name;
    public String type;
    public int canInvoice;
    public int canRealReceive;
    public int canRepayment;
    public int canDeposit;
    public int canRisePoints;
    public int onlinePay;
    public int custom;
    public int dcHelperDisplay;
    public int status;
    public int canGivenBalanceRealReceive;
    public int canPointsDeductionRealReceive;
    public int couponRealReceiveType;
    public int typeCode;
    public int posDisplay;
    public int deleted;
    public int paymentForm;
    /**
     * A nested struct is present exactly when it is non-null. The copy constructor builds a new
     * instance from the source's value instead of sharing the reference.
     */
    public VoucherTO voucher;
    public GoodsCouponTO goodsCoupon;
    public int canReceiveDeposit;
    public String firstLevelCode;
    public String firstLevelName;
    public String secondLevelCode;
    public String secondLevelName;
    public String monetaryUnit;
    public String monetaryCode;
    public String monetarySymbol;
    /**
     * Held as a long and sent as Thrift type 10, the only 64-bit value in this struct. Its
     * presence is bit 18.
     */
    public long exchangeRate;
    public int foreignCurrencyFlag;
    public int canBuyGiftCard;
    /**
     * Written with its full name because the simple name VoucherTO already refers to this
     * package's class, used for field voucher. The two are separate types and nothing here
     * converts one into the other.
     */
    public com.sankuai.sjst.rms.voucher.model.VoucherTO voucherTO;
    public SystemAttrTO systemAttrTO;
    public int dcHelperMemberRights;
    public PaymentIconTO paymentIconTO;
    public OwnPaymentAttrTO ownPaymentAttrTO;
    public int canChange;
    public int canManualRecord;
    public int dcHelperManualRecord;

    /**
     * Starts with every presence bit clear, every int and long at 0 and every reference null, so
     * isSet reports false for all 40 fields. The BitSet is sized for 25 bits, one per primitive
     * field; bit indices 0 through 24 are all in use.
     */
    public PosPaymentTO() {
        __isset_bit_vector = new BitSet(25);
    }

    /**
     * Copy constructor. Presence bits are copied exactly. Primitive values are copied whether or
     * not their bit is set. Strings are shared, which is enough because String is immutable.
     * Nested structs are rebuilt through their own copy constructors. A null source throws
     * NullPointerException when its BitSet is read.
     */
    public PosPaymentTO(PosPaymentTO posPaymentTO) {
        __isset_bit_vector = new BitSet(25);
        __isset_bit_vector.clear();
        // ORing into an empty set copies the source's bits. For example, source bits {0, 1, 24}
        // give the copy bits {0, 1, 24}, so an unset canRealReceive stays unset in the copy even
        // though its stored value is copied below.
        __isset_bit_vector.or(posPaymentTO.__isset_bit_vector);
        no = posPaymentTO.no;
        // The isSet check skips null sources, so an absent name stays null in the copy.
        if (posPaymentTO.isSetName())
            name = posPaymentTO.name;
        if (posPaymentTO.isSetType())
            type = posPaymentTO.type;
        canInvoice = posPaymentTO.canInvoice;
        canRealReceive = posPaymentTO.canRealReceive;
        canRepayment = posPaymentTO.canRepayment;
        canDeposit = posPaymentTO.canDeposit;
        canRisePoints = posPaymentTO.canRisePoints;
        onlinePay = posPaymentTO.onlinePay;
        custom = posPaymentTO.custom;
        dcHelperDisplay = posPaymentTO.dcHelperDisplay;
        status = posPaymentTO.status;
        canGivenBalanceRealReceive = posPaymentTO.canGivenBalanceRealReceive;
        canPointsDeductionRealReceive = posPaymentTO.canPointsDeductionRealReceive;
        couponRealReceiveType = posPaymentTO.couponRealReceiveType;
        typeCode = posPaymentTO.typeCode;
        posDisplay = posPaymentTO.posDisplay;
        deleted = posPaymentTO.deleted;
        paymentForm = posPaymentTO.paymentForm;
        // Only non-null nested structs are rebuilt, so the VoucherTO copy constructor is never
        // given null.
        if (posPaymentTO.isSetVoucher())
            voucher = new VoucherTO(posPaymentTO.voucher);
        if (posPaymentTO.isSetGoodsCoupon())
            goodsCoupon = new GoodsCouponTO(posPaymentTO.goodsCoupon);
        canReceiveDeposit = posPaymentTO.canReceiveDeposit;
        if (posPaymentTO.isSetFirstLevelCode())
            firstLevelCode = posPaymentTO.firstLevelCode;
        if (posPaymentTO.isSetFirstLevelName())
            firstLevelName = posPaymentTO.firstLevelName;
        if (posPaymentTO.isSetSecondLevelCode())
            secondLevelCode = posPaymentTO.secondLevelCode;
        if (posPaymentTO.isSetSecondLevelName())
            secondLevelName = posPaymentTO.secondLevelName;
        if (posPaymentTO.isSetMonetaryUnit())
            monetaryUnit = posPaymentTO.monetaryUnit;
        if (posPaymentTO.isSetMonetaryCode())
            monetaryCode = posPaymentTO.monetaryCode;
        if (posPaymentTO.isSetMonetarySymbol())
            monetarySymbol = posPaymentTO.monetarySymbol;
        exchangeRate = posPaymentTO.exchangeRate;
        foreignCurrencyFlag = posPaymentTO.foreignCurrencyFlag;
        canBuyGiftCard = posPaymentTO.canBuyGiftCard;
        // Calls the copy constructor of the voucher model package's VoucherTO, matching the
        // declared type of field 33.
        if (posPaymentTO.isSetVoucherTO())
            voucherTO = new com.sankuai.sjst.rms.voucher.model.VoucherTO(posPaymentTO.voucherTO);
        if (posPaymentTO.isSetSystemAttrTO())
            systemAttrTO = new SystemAttrTO(posPaymentTO.systemAttrTO);
        dcHelperMemberRights = posPaymentTO.dcHelperMemberRights;
        if (posPaymentTO.isSetPaymentIconTO())
            paymentIconTO = new PaymentIconTO(posPaymentTO.paymentIconTO);
        if (posPaymentTO.isSetOwnPaymentAttrTO())
            ownPaymentAttrTO = new OwnPaymentAttrTO(posPaymentTO.ownPaymentAttrTO);
        canChange = posPaymentTO.canChange;
        canManualRecord = posPaymentTO.canManualRecord;
        dcHelperManualRecord = posPaymentTO.dcHelperManualRecord;
    }

    /**
     * All-fields constructor. Every int and long argument is stored and marked set, even when it
     * is 0, so an object built here reports all 25 primitive fields as present. String and struct
     * arguments are stored as given, with no copy, and a null argument leaves that field absent.
     */
    public PosPaymentTO(int no, String name, String type, int canInvoice, int canRealReceive, int canRepayment,
            int canDeposit, int canRisePoints, int onlinePay, int custom, int dcHelperDisplay, int status,
            int canGivenBalanceRealReceive, int canPointsDeductionRealReceive, int couponRealReceiveType, int typeCode,
            int posDisplay, int deleted, int paymentForm, VoucherTO voucher, GoodsCouponTO goodsCoupon,
            int canReceiveDeposit, String firstLevelCode, String firstLevelName, String secondLevelCode,
            String secondLevelName, String monetaryUnit, String monetaryCode, String monetarySymbol, long exchangeRate,
            int foreignCurrencyFlag, int canBuyGiftCard, com.sankuai.sjst.rms.voucher.model.VoucherTO voucherTO,
            SystemAttrTO systemAttrTO, int dcHelperMemberRights, PaymentIconTO paymentIconTO,
            OwnPaymentAttrTO ownPaymentAttrTO, int canChange, int canManualRecord, int dcHelperManualRecord) {
        // this() must run first so the BitSet exists before the setXxxIsSet calls below write into
        // it. Without it, setNoIsSet would throw NullPointerException.
        this();
        this.no = no;
        setNoIsSet(true);
        this.name = name;
        this.type = type;
        this.canInvoice = canInvoice;
        setCanInvoiceIsSet(true);
        this.canRealReceive = canRealReceive;
        setCanRealReceiveIsSet(true);
        this.canRepayment = canRepayment;
        setCanRepaymentIsSet(true);
        this.canDeposit = canDeposit;
        setCanDepositIsSet(true);
        this.canRisePoints = canRisePoints;
        setCanRisePointsIsSet(true);
        this.onlinePay = onlinePay;
        setOnlinePayIsSet(true);
        this.custom = custom;
        setCustomIsSet(true);
        this.dcHelperDisplay = dcHelperDisplay;
        setDcHelperDisplayIsSet(true);
        this.status = status;
        setStatusIsSet(true);
        this.canGivenBalanceRealReceive = canGivenBalanceRealReceive;
        setCanGivenBalanceRealReceiveIsSet(true);
        this.canPointsDeductionRealReceive = canPointsDeductionRealReceive;
        setCanPointsDeductionRealReceiveIsSet(true);
        this.couponRealReceiveType = couponRealReceiveType;
        setCouponRealReceiveTypeIsSet(true);
        this.typeCode = typeCode;
        setTypeCodeIsSet(true);
        this.posDisplay = posDisplay;
        setPosDisplayIsSet(true);
        this.deleted = deleted;
        setDeletedIsSet(true);
        this.paymentForm = paymentForm;
        setPaymentFormIsSet(true);
        this.voucher = voucher;
        this.goodsCoupon = goodsCoupon;
        this.canReceiveDeposit = canReceiveDeposit;
        setCanReceiveDepositIsSet(true);
        this.firstLevelCode = firstLevelCode;
        this.firstLevelName = firstLevelName;
        this.secondLevelCode = secondLevelCode;
        this.secondLevelName = secondLevelName;
        this.monetaryUnit = monetaryUnit;
        this.monetaryCode = monetaryCode;
        this.monetarySymbol = monetarySymbol;
        this.exchangeRate = exchangeRate;
        setExchangeRateIsSet(true);
        this.foreignCurrencyFlag = foreignCurrencyFlag;
        setForeignCurrencyFlagIsSet(true);
        this.canBuyGiftCard = canBuyGiftCard;
        setCanBuyGiftCardIsSet(true);
        this.voucherTO = voucherTO;
        this.systemAttrTO = systemAttrTO;
        this.dcHelperMemberRights = dcHelperMemberRights;
        setDcHelperMemberRightsIsSet(true);
        this.paymentIconTO = paymentIconTO;
        this.ownPaymentAttrTO = ownPaymentAttrTO;
        this.canChange = canChange;
        setCanChangeIsSet(true);
        this.canManualRecord = canManualRecord;
        setCanManualRecordIsSet(true);
        this.dcHelperManualRecord = dcHelperManualRecord;
        setDcHelperManualRecordIsSet(true);
    }

    /**
     * Returns a new instance built by the copy constructor. Presence bits and primitives match
     * this object, strings are shared, and each present nested struct is newly constructed from
     * this object's one.
     */
    public PosPaymentTO deepCopy() {
        return new PosPaymentTO(this);
    }

    /**
     * Puts the object back into the state the no-argument constructor leaves: every presence bit
     * cleared, every number zeroed and every reference nulled. The existing BitSet is reused; only
     * its bits change.
     */
    public void clear() {
        setNoIsSet(false);
        // The value is zeroed as well as the bit being cleared because equals compares primitives
        // by value alone. Without zeroing, two cleared objects could still be unequal.
        no = 0;
        name = null;
        type = null;
        setCanInvoiceIsSet(false);
        canInvoice = 0;
        setCanRealReceiveIsSet(false);
        canRealReceive = 0;
        setCanRepaymentIsSet(false);
        canRepayment = 0;
        setCanDepositIsSet(false);
        canDeposit = 0;
        setCanRisePointsIsSet(false);
        canRisePoints = 0;
        setOnlinePayIsSet(false);
        onlinePay = 0;
        setCustomIsSet(false);
        custom = 0;
        setDcHelperDisplayIsSet(false);
        dcHelperDisplay = 0;
        setStatusIsSet(false);
        status = 0;
        setCanGivenBalanceRealReceiveIsSet(false);
        canGivenBalanceRealReceive = 0;
        setCanPointsDeductionRealReceiveIsSet(false);
        canPointsDeductionRealReceive = 0;
        setCouponRealReceiveTypeIsSet(false);
        couponRealReceiveType = 0;
        setTypeCodeIsSet(false);
        typeCode = 0;
        setPosDisplayIsSet(false);
        posDisplay = 0;
        setDeletedIsSet(false);
        deleted = 0;
        setPaymentFormIsSet(false);
        paymentForm = 0;
        voucher = null;
        goodsCoupon = null;
        setCanReceiveDepositIsSet(false);
        canReceiveDeposit = 0;
        firstLevelCode = null;
        firstLevelName = null;
        secondLevelCode = null;
        secondLevelName = null;
        monetaryUnit = null;
        monetaryCode = null;
        monetarySymbol = null;
        setExchangeRateIsSet(false);
        exchangeRate = 0L;
        setForeignCurrencyFlagIsSet(false);
        foreignCurrencyFlag = 0;
        setCanBuyGiftCardIsSet(false);
        canBuyGiftCard = 0;
        voucherTO = null;
        systemAttrTO = null;
        setDcHelperMemberRightsIsSet(false);
        dcHelperMemberRights = 0;
        paymentIconTO = null;
        ownPaymentAttrTO = null;
        setCanChangeIsSet(false);
        canChange = 0;
        setCanManualRecordIsSet(false);
        canManualRecord = 0;
        setDcHelperManualRecordIsSet(false);
        dcHelperManualRecord = 0;
    }

    /**
     * Returns the stored value even when the field is unset. That value is 0 on a new or cleared
     * object, or the last value after unsetNo, so callers that must tell 0 apart from absent
     * should check isSetNo first.
     */
    public int getNo() {
        return no;
    }

    /**
     * Stores the value, sets presence bit 0 and returns this so calls can be chained, for example
     * new PosPaymentTO().setNo(3).setCanInvoice(1).
     */
    public PosPaymentTO setNo(int no) {
        this.no = no;
        setNoIsSet(true);
        return this;
    }

    /**
     * Clears bit 0 but leaves the value in no. getNo still returns it, equals still compares it,
     * and the standard writer still sends it. Only isSetNo, compareTo and the tuple writer treat
     * the field as absent.
     */
    public void unsetNo() {
        __isset_bit_vector.clear(0);
    }

    /**
     * Reads bit 0. The tuple writer uses this result to decide whether mask position 0 and the
     * value of field 1 are sent.
     */
    public boolean isSetNo() {
        return __isset_bit_vector.get(0);
    }

    /**
     * Writes bit 0 to the given value without touching no. Both read paths call it with true right
     * after storing the decoded integer.
     */
    public void setNoIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    public String getName() {
        return name;
    }

    /**
     * Stores the reference with no presence bookkeeping, because a string field is present exactly
     * when it is non-null. Passing null therefore unsets the field.
     */
    public PosPaymentTO setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * Setting the field to null is the only way a string field records that it is absent.
     */
    public void unsetName() {
        name = null;
    }

    /**
     * Presence of a string is a plain null check, so an empty string counts as present and is
     * written to the wire.
     */
    public boolean isSetName() {
        return name != null;
    }

    /**
     * Only false has an effect: it nulls name. True does nothing, because a string's presence
     * follows from its value. The read paths still call it with true after assigning a decoded
     * string, which is harmless.
     */
    public void setNameIsSet(boolean value) {
        if (!value)
            name = null;
    }

    public String getType() {
        return type;
    }

    /**
     * Same presence rule as name: a non-null type means field 3 is present, null means it is
     * absent, and no bit is kept.
     */
    public PosPaymentTO setType(String type) {
        this.type = type;
        return this;
    }

    public void unsetType() {
        type = null;
    }

    /**
     * Distinct from typeCode, which is an int with presence bit 13. This string field has no bit
     * and is tested against null.
     */
    public boolean isSetType() {
        return type != null;
    }

    /**
     * true leaves type as it is; only false clears it.
     */
    public void setTypeIsSet(boolean value) {
        if (!value)
            type = null;
    }

    /**
     * Returns the stored int whether or not bit 1 is set.
     */
    public int getCanInvoice() {
        return canInvoice;
    }

    /**
     * Stores the value and sets bit 1, the __CANINVOICE_ISSET_ID position, before returning this
     * for chaining.
     */
    public PosPaymentTO setCanInvoice(int canInvoice) {
        this.canInvoice = canInvoice;
        setCanInvoiceIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only. canInvoice keeps its last value, which getCanInvoice still returns and
     * equals still compares.
     */
    public void unsetCanInvoice() {
        __isset_bit_vector.clear(1);
    }

    /**
     * Reads bit 1. In the tuple mask the same field sits at position 3, not 1, because the mask
     * counts all 40 fields while this BitSet counts only the primitives.
     */
    public boolean isSetCanInvoice() {
        return __isset_bit_vector.get(1);
    }

    /**
     * Writes bit 1 directly. The read paths call it with true after decoding wire id 4.
     */
    public void setCanInvoiceIsSet(boolean value) {
        __isset_bit_vector.set(1, value);
    }

    public int getCanRealReceive() {
        return canRealReceive;
    }

    /**
     * Sets the value and then bit 2. The bit is what makes the tuple writer include this field at
     * mask position 4.
     */
    public PosPaymentTO setCanRealReceive(int canRealReceive) {
        this.canRealReceive = canRealReceive;
        setCanRealReceiveIsSet(true);
        return this;
    }

    /**
     * Clearing bit 2 drops the field from the tuple encoding. The standard encoding still writes
     * id 5 with whatever value canRealReceive holds.
     */
    public void unsetCanRealReceive() {
        __isset_bit_vector.clear(2);
    }

    public boolean isSetCanRealReceive() {
        return __isset_bit_vector.get(2);
    }

    /**
     * Writes bit 2 without changing canRealReceive, so passing true makes its current value count
     * as present.
     */
    public void setCanRealReceiveIsSet(boolean value) {
        __isset_bit_vector.set(2, value);
    }

    public int getCanRepayment() {
        return canRepayment;
    }

    /**
     * Stores the value, marks bit 3 set and returns this same object.
     */
    public PosPaymentTO setCanRepayment(int canRepayment) {
        this.canRepayment = canRepayment;
        setCanRepaymentIsSet(true);
        return this;
    }

    /**
     * Clears bit 3. compareTo then ranks this object before one whose canRepayment is set, since
     * false sorts before true.
     */
    public void unsetCanRepayment() {
        __isset_bit_vector.clear(3);
    }

    /**
     * Reads bit 3, the __CANREPAYMENT_ISSET_ID position, which is tied to wire id 6.
     */
    public boolean isSetCanRepayment() {
        return __isset_bit_vector.get(3);
    }

    public void setCanRepaymentIsSet(boolean value) {
        __isset_bit_vector.set(3, value);
    }

    public int getCanDeposit() {
        return canDeposit;
    }

    /**
     * Marks bit 4 after storing the value. Bit 4 is __CANDEPOSIT_ISSET_ID; in the tuple mask the
     * field sits at position 6.
     */
    public PosPaymentTO setCanDeposit(int canDeposit) {
        this.canDeposit = canDeposit;
        setCanDepositIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 without zeroing canDeposit.
     */
    public void unsetCanDeposit() {
        __isset_bit_vector.clear(4);
    }

    public boolean isSetCanDeposit() {
        return __isset_bit_vector.get(4);
    }

    /**
     * Writes bit 4 directly, so callers can mark the field set or unset without changing
     * canDeposit.
     */
    public void setCanDepositIsSet(boolean value) {
        __isset_bit_vector.set(4, value);
    }

    public int getCanRisePoints() {
        return canRisePoints;
    }

    /**
     * Value and bit 5 change together here, so after this call isSetCanRisePoints is true even
     * when the argument is 0.
     */
    public PosPaymentTO setCanRisePoints(int canRisePoints) {
        this.canRisePoints = canRisePoints;
        setCanRisePointsIsSet(true);
        return this;
    }

    /**
     * Leaves canRisePoints holding its value. A later setCanRisePointsIsSet(true) makes that old
     * value present again.
     */
    public void unsetCanRisePoints() {
        __isset_bit_vector.clear(5);
    }

    public boolean isSetCanRisePoints() {
        return __isset_bit_vector.get(5);
    }

    public void setCanRisePointsIsSet(boolean value) {
        __isset_bit_vector.set(5, value);
    }

    public int getOnlinePay() {
        return onlinePay;
    }

    /**
     * Setter for wire id 9. It sets bit 6, so a 0 passed here is still reported and sent as
     * present.
     */
    public PosPaymentTO setOnlinePay(int onlinePay) {
        this.onlinePay = onlinePay;
        setOnlinePayIsSet(true);
        return this;
    }

    public void unsetOnlinePay() {
        __isset_bit_vector.clear(6);
    }

    /**
     * True only when bit 6 is set, whatever onlinePay currently holds.
     */
    public boolean isSetOnlinePay() {
        return __isset_bit_vector.get(6);
    }

    public void setOnlinePayIsSet(boolean value) {
        __isset_bit_vector.set(6, value);
    }

    public int getCustom() {
        return custom;
    }

    /**
     * Stores custom and sets bit 7. setFieldValue routes CUSTOM here after unboxing an Integer.
     */
    public PosPaymentTO setCustom(int custom) {
        this.custom = custom;
        setCustomIsSet(true);
        return this;
    }

    /**
     * Clears bit 7 but does not zero custom. Call clear, or setCustom(0) followed by this method,
     * if the value must also reset.
     */
    public void unsetCustom() {
        __isset_bit_vector.clear(7);
    }

    public boolean isSetCustom() {
        return __isset_bit_vector.get(7);
    }

    public void setCustomIsSet(boolean value) {
        __isset_bit_vector.set(7, value);
    }

    public int getDcHelperDisplay() {
        return dcHelperDisplay;
    }

    /**
     * Sets the value and bit 8, the presence slot for wire field 11.
     */
    public PosPaymentTO setDcHelperDisplay(int dcHelperDisplay) {
        this.dcHelperDisplay = dcHelperDisplay;
        setDcHelperDisplayIsSet(true);
        return this;
    }

    /**
     * Clears bit 8; dcHelperDisplay keeps its number.
     */
    public void unsetDcHelperDisplay() {
        __isset_bit_vector.clear(8);
    }

    public boolean isSetDcHelperDisplay() {
        return __isset_bit_vector.get(8);
    }

    /**
     * Writes bit 8 directly. Both readers call it with true after decoding field 11.
     */
    public void setDcHelperDisplayIsSet(boolean value) {
        __isset_bit_vector.set(8, value);
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores status and sets bit 9. The tuple writer then sends it at mask position 11, as the
     * twelfth possible value slot.
     */
    public PosPaymentTO setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears bit 9 and leaves status as it is, so getStatus still returns the old number.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(9);
    }

    public boolean isSetStatus() {
        return __isset_bit_vector.get(9);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(9, value);
    }

    public int getCanGivenBalanceRealReceive() {
        return canGivenBalanceRealReceive;
    }

    /**
     * Stores the value and sets bit 10. This field has wire id 13 and tuple mask position 12.
     */
    public PosPaymentTO setCanGivenBalanceRealReceive(int canGivenBalanceRealReceive) {
        this.canGivenBalanceRealReceive = canGivenBalanceRealReceive;
        setCanGivenBalanceRealReceiveIsSet(true);
        return this;
    }

    /**
     * Clears bit 10 only. The standard writer still sends field 13 with the stored value.
     */
    public void unsetCanGivenBalanceRealReceive() {
        __isset_bit_vector.clear(10);
    }

    public boolean isSetCanGivenBalanceRealReceive() {
        return __isset_bit_vector.get(10);
    }

    public void setCanGivenBalanceRealReceiveIsSet(boolean value) {
        __isset_bit_vector.set(10, value);
    }

    public int getCanPointsDeductionRealReceive() {
        return canPointsDeductionRealReceive;
    }

    /**
     * Stores the value and sets bit 11. The field has wire id 14 and tuple position 13.
     */
    public PosPaymentTO setCanPointsDeductionRealReceive(int canPointsDeductionRealReceive) {
        this.canPointsDeductionRealReceive = canPointsDeductionRealReceive;
        setCanPointsDeductionRealReceiveIsSet(true);
        return this;
    }

    /**
     * Clears bit 11 without resetting the stored int.
     */
    public void unsetCanPointsDeductionRealReceive() {
        __isset_bit_vector.clear(11);
    }

    public boolean isSetCanPointsDeductionRealReceive() {
        return __isset_bit_vector.get(11);
    }

    public void setCanPointsDeductionRealReceiveIsSet(boolean value) {
        __isset_bit_vector.set(11, value);
    }

    public int getCouponRealReceiveType() {
        return couponRealReceiveType;
    }

    /**
     * Stores the value and sets bit 12 for wire id 15. setFieldValue reaches this through
     * COUPON_REAL_RECEIVE_TYPE with an Integer argument.
     */
    public PosPaymentTO setCouponRealReceiveType(int couponRealReceiveType) {
        this.couponRealReceiveType = couponRealReceiveType;
        setCouponRealReceiveTypeIsSet(true);
        return this;
    }

    /**
     * Clears bit 12; getCouponRealReceiveType keeps returning the old value.
     */
    public void unsetCouponRealReceiveType() {
        __isset_bit_vector.clear(12);
    }

    public boolean isSetCouponRealReceiveType() {
        return __isset_bit_vector.get(12);
    }

    public void setCouponRealReceiveTypeIsSet(boolean value) {
        __isset_bit_vector.set(12, value);
    }

    public int getTypeCode() {
        return typeCode;
    }

    /**
     * Stores the int code and sets bit 13. This is wire id 16, separate from the string field
     * type, which has id 3.
     */
    public PosPaymentTO setTypeCode(int typeCode) {
        this.typeCode = typeCode;
        setTypeCodeIsSet(true);
        return this;
    }

    /**
     * Clears bit 13 only.
     */
    public void unsetTypeCode() {
        __isset_bit_vector.clear(13);
    }

    public boolean isSetTypeCode() {
        return __isset_bit_vector.get(13);
    }

    public void setTypeCodeIsSet(boolean value) {
        __isset_bit_vector.set(13, value);
    }

    public int getPosDisplay() {
        return posDisplay;
    }

    /**
     * Stores the value and sets bit 14 for wire id 17, tuple position 16.
     */
    public PosPaymentTO setPosDisplay(int posDisplay) {
        this.posDisplay = posDisplay;
        setPosDisplayIsSet(true);
        return this;
    }

    /**
     * Clears bit 14; posDisplay keeps its number and is still compared by equals.
     */
    public void unsetPosDisplay() {
        __isset_bit_vector.clear(14);
    }

    public boolean isSetPosDisplay() {
        return __isset_bit_vector.get(14);
    }

    public void setPosDisplayIsSet(boolean value) {
        __isset_bit_vector.set(14, value);
    }

    public int getDeleted() {
        return deleted;
    }

    /**
     * Stores the value and sets bit 15 for wire id 18. This is a plain int like the other flags
     * here, and nothing in this class acts on its value.
     */
    public PosPaymentTO setDeleted(int deleted) {
        this.deleted = deleted;
        setDeletedIsSet(true);
        return this;
    }

    /**
     * Clears bit 15 without zeroing deleted.
     */
    public void unsetDeleted() {
        __isset_bit_vector.clear(15);
    }

    public boolean isSetDeleted() {
        return __isset_bit_vector.get(15);
    }

    public void setDeletedIsSet(boolean value) {
        __isset_bit_vector.set(15, value);
    }

    public int getPaymentForm() {
        return paymentForm;
    }

    /**
     * Stores the value and sets bit 16 for wire id 19, tuple position 18.
     */
    public PosPaymentTO setPaymentForm(int paymentForm) {
        this.paymentForm = paymentForm;
        setPaymentFormIsSet(true);
        return this;
    }

    /**
     * Clears bit 16 only.
     */
    public void unsetPaymentForm() {
        __isset_bit_vector.clear(16);
    }

    public boolean isSetPaymentForm() {
        return __isset_bit_vector.get(16);
    }

    public void setPaymentFormIsSet(boolean value) {
        __isset_bit_vector.set(16, value);
    }

    /**
     * Returns the stored reference itself, so changes made through it show up in this object.
     */
    public VoucherTO getVoucher() {
        return voucher;
    }

    /**
     * Stores the reference as given, so the caller and this object share the same VoucherTO.
     * Passing null unsets field 20.
     */
    public PosPaymentTO setVoucher(VoucherTO voucher) {
        this.voucher = voucher;
        return this;
    }

    public void unsetVoucher() {
        voucher = null;
    }

    public boolean isSetVoucher() {
        return voucher != null;
    }

    /**
     * Only false has an effect: it nulls voucher. The read paths call it with true after assigning
     * a freshly read struct, and that call does nothing.
     */
    public void setVoucherIsSet(boolean value) {
        if (!value)
            voucher = null;
    }

    public GoodsCouponTO getGoodsCoupon() {
        return goodsCoupon;
    }

    /**
     * Stores the reference without copying. A null argument makes field 21 absent from both
     * encodings.
     */
    public PosPaymentTO setGoodsCoupon(GoodsCouponTO goodsCoupon) {
        this.goodsCoupon = goodsCoupon;
        return this;
    }

    public void unsetGoodsCoupon() {
        goodsCoupon = null;
    }

    public boolean isSetGoodsCoupon() {
        return goodsCoupon != null;
    }

    /**
     * true changes nothing; false nulls goodsCoupon.
     */
    public void setGoodsCouponIsSet(boolean value) {
        if (!value)
            goodsCoupon = null;
    }

    public int getCanReceiveDeposit() {
        return canReceiveDeposit;
    }

    /**
     * Stores the value and sets bit 17. The wire id is 22 and the tuple position 21, so the three
     * numberings all differ for this field.
     */
    public PosPaymentTO setCanReceiveDeposit(int canReceiveDeposit) {
        this.canReceiveDeposit = canReceiveDeposit;
        setCanReceiveDepositIsSet(true);
        return this;
    }

    /**
     * Clears bit 17 without zeroing canReceiveDeposit.
     */
    public void unsetCanReceiveDeposit() {
        __isset_bit_vector.clear(17);
    }

    public boolean isSetCanReceiveDeposit() {
        return __isset_bit_vector.get(17);
    }

    public void setCanReceiveDepositIsSet(boolean value) {
        __isset_bit_vector.set(17, value);
    }

    public String getFirstLevelCode() {
        return firstLevelCode;
    }

    /**
     * Presence for wire id 23 is the reference being non-null. The tuple mask uses position 22 for
     * it.
     */
    public PosPaymentTO setFirstLevelCode(String firstLevelCode) {
        this.firstLevelCode = firstLevelCode;
        return this;
    }

    public void unsetFirstLevelCode() {
        firstLevelCode = null;
    }

    public boolean isSetFirstLevelCode() {
        return firstLevelCode != null;
    }

    /**
     * Only false has an effect: it nulls firstLevelCode.
     */
    public void setFirstLevelCodeIsSet(boolean value) {
        if (!value)
            firstLevelCode = null;
    }

    public String getFirstLevelName() {
        return firstLevelName;
    }

    /**
     * Stores the string for wire id 24. Null makes both writers omit the field.
     */
    public PosPaymentTO setFirstLevelName(String firstLevelName) {
        this.firstLevelName = firstLevelName;
        return this;
    }

    public void unsetFirstLevelName() {
        firstLevelName = null;
    }

    public boolean isSetFirstLevelName() {
        return firstLevelName != null;
    }

    /**
     * Passing false nulls firstLevelName; true is ignored.
     */
    public void setFirstLevelNameIsSet(boolean value) {
        if (!value)
            firstLevelName = null;
    }

    public String getSecondLevelCode() {
        return secondLevelCode;
    }

    /**
     * Stores the string for wire id 25, tuple position 24.
     */
    public PosPaymentTO setSecondLevelCode(String secondLevelCode) {
        this.secondLevelCode = secondLevelCode;
        return this;
    }

    public void unsetSecondLevelCode() {
        secondLevelCode = null;
    }

    public boolean isSetSecondLevelCode() {
        return secondLevelCode != null;
    }

    /**
     * Only false clears secondLevelCode.
     */
    public void setSecondLevelCodeIsSet(boolean value) {
        if (!value)
            secondLevelCode = null;
    }

    public String getSecondLevelName() {
        return secondLevelName;
    }

    /**
     * Stores the string for wire id 26. An empty string still counts as present.
     */
    public PosPaymentTO setSecondLevelName(String secondLevelName) {
        this.secondLevelName = secondLevelName;
        return this;
    }

    public void unsetSecondLevelName() {
        secondLevelName = null;
    }

    public boolean isSetSecondLevelName() {
        return secondLevelName != null;
    }

    /**
     * Passing false nulls secondLevelName; true does nothing.
     */
    public void setSecondLevelNameIsSet(boolean value) {
        if (!value)
            secondLevelName = null;
    }

    public String getMonetaryUnit() {
        return monetaryUnit;
    }

    /**
     * Stores the string for wire id 27, tuple position 26.
     */
    public PosPaymentTO setMonetaryUnit(String monetaryUnit) {
        this.monetaryUnit = monetaryUnit;
        return this;
    }

    public void unsetMonetaryUnit() {
        monetaryUnit = null;
    }

    public boolean isSetMonetaryUnit() {
        return monetaryUnit != null;
    }

    /**
     * Only false clears monetaryUnit.
     */
    public void setMonetaryUnitIsSet(boolean value) {
        if (!value)
            monetaryUnit = null;
    }

    public String getMonetaryCode() {
        return monetaryCode;
    }

    /**
     * Stores the string for wire id 28, with presence tested against null.
     */
    public PosPaymentTO setMonetaryCode(String monetaryCode) {
        this.monetaryCode = monetaryCode;
        return this;
    }

    public void unsetMonetaryCode() {
        monetaryCode = null;
    }

    public boolean isSetMonetaryCode() {
        return monetaryCode != null;
    }

    /**
     * Passing false nulls monetaryCode.
     */
    public void setMonetaryCodeIsSet(boolean value) {
        if (!value)
            monetaryCode = null;
    }

    public String getMonetarySymbol() {
        return monetarySymbol;
    }

    /**
     * Stores the string for wire id 29, the last string field in id order.
     */
    public PosPaymentTO setMonetarySymbol(String monetarySymbol) {
        this.monetarySymbol = monetarySymbol;
        return this;
    }

    public void unsetMonetarySymbol() {
        monetarySymbol = null;
    }

    public boolean isSetMonetarySymbol() {
        return monetarySymbol != null;
    }

    /**
     * Only false clears monetarySymbol.
     */
    public void setMonetarySymbolIsSet(boolean value) {
        if (!value)
            monetarySymbol = null;
    }

    /**
     * Returns the long even when bit 18 is clear.
     */
    public long getExchangeRate() {
        return exchangeRate;
    }

    /**
     * Stores the long and sets bit 18. Through setFieldValue the argument must arrive as a Long.
     */
    public PosPaymentTO setExchangeRate(long exchangeRate) {
        this.exchangeRate = exchangeRate;
        setExchangeRateIsSet(true);
        return this;
    }

    /**
     * Clears bit 18 without resetting exchangeRate. The standard writer still sends field 30 with
     * the stored value.
     */
    public void unsetExchangeRate() {
        __isset_bit_vector.clear(18);
    }

    public boolean isSetExchangeRate() {
        return __isset_bit_vector.get(18);
    }

    /**
     * Writes bit 18. The readers call it with true after readI64 has filled exchangeRate.
     */
    public void setExchangeRateIsSet(boolean value) {
        __isset_bit_vector.set(18, value);
    }

    public int getForeignCurrencyFlag() {
        return foreignCurrencyFlag;
    }

    /**
     * Stores the value and sets bit 19 for wire id 31, tuple position 30.
     */
    public PosPaymentTO setForeignCurrencyFlag(int foreignCurrencyFlag) {
        this.foreignCurrencyFlag = foreignCurrencyFlag;
        setForeignCurrencyFlagIsSet(true);
        return this;
    }

    /**
     * Clears bit 19 only.
     */
    public void unsetForeignCurrencyFlag() {
        __isset_bit_vector.clear(19);
    }

    public boolean isSetForeignCurrencyFlag() {
        return __isset_bit_vector.get(19);
    }

    public void setForeignCurrencyFlagIsSet(boolean value) {
        __isset_bit_vector.set(19, value);
    }

    public int getCanBuyGiftCard() {
        return canBuyGiftCard;
    }

    /**
     * Stores the value and sets bit 20 for wire id 32, tuple position 31.
     */
    public PosPaymentTO setCanBuyGiftCard(int canBuyGiftCard) {
        this.canBuyGiftCard = canBuyGiftCard;
        setCanBuyGiftCardIsSet(true);
        return this;
    }

    /**
     * Clears bit 20; canBuyGiftCard keeps its value.
     */
    public void unsetCanBuyGiftCard() {
        __isset_bit_vector.clear(20);
    }

    public boolean isSetCanBuyGiftCard() {
        return __isset_bit_vector.get(20);
    }

    public void setCanBuyGiftCardIsSet(boolean value) {
        __isset_bit_vector.set(20, value);
    }

    /**
     * Returns the voucher model package's VoucherTO, not the one held in voucher.
     */
    public com.sankuai.sjst.rms.voucher.model.VoucherTO getVoucherTO() {
        return voucherTO;
    }

    /**
     * Stores the reference without copying. Null makes field 33 absent.
     */
    public PosPaymentTO setVoucherTO(com.sankuai.sjst.rms.voucher.model.VoucherTO voucherTO) {
        this.voucherTO = voucherTO;
        return this;
    }

    public void unsetVoucherTO() {
        voucherTO = null;
    }

    public boolean isSetVoucherTO() {
        return voucherTO != null;
    }

    /**
     * Only false has an effect: it nulls voucherTO.
     */
    public void setVoucherTOIsSet(boolean value) {
        if (!value)
            voucherTO = null;
    }

    public SystemAttrTO getSystemAttrTO() {
        return systemAttrTO;
    }

    /**
     * Stores the reference for wire id 34. Presence follows from being non-null.
     */
    public PosPaymentTO setSystemAttrTO(SystemAttrTO systemAttrTO) {
        this.systemAttrTO = systemAttrTO;
        return this;
    }

    public void unsetSystemAttrTO() {
        systemAttrTO = null;
    }

    public boolean isSetSystemAttrTO() {
        return systemAttrTO != null;
    }

    /**
     * Passing false nulls systemAttrTO; true is a no-op.
     */
    public void setSystemAttrTOIsSet(boolean value) {
        if (!value)
            systemAttrTO = null;
    }

    public int getDcHelperMemberRights() {
        return dcHelperMemberRights;
    }

    /**
     * Stores the value and sets bit 21 for wire id 35, tuple position 34.
     */
    public PosPaymentTO setDcHelperMemberRights(int dcHelperMemberRights) {
        this.dcHelperMemberRights = dcHelperMemberRights;
        setDcHelperMemberRightsIsSet(true);
        return this;
    }

    /**
     * Clears bit 21 without touching the stored int.
     */
    public void unsetDcHelperMemberRights() {
        __isset_bit_vector.clear(21);
    }

    public boolean isSetDcHelperMemberRights() {
        return __isset_bit_vector.get(21);
    }

    public void setDcHelperMemberRightsIsSet(boolean value) {
        __isset_bit_vector.set(21, value);
    }

    public PaymentIconTO getPaymentIconTO() {
        return paymentIconTO;
    }

    /**
     * Stores the reference for wire id 36 as given.
     */
    public PosPaymentTO setPaymentIconTO(PaymentIconTO paymentIconTO) {
        this.paymentIconTO = paymentIconTO;
        return this;
    }

    public void unsetPaymentIconTO() {
        paymentIconTO = null;
    }

    public boolean isSetPaymentIconTO() {
        return paymentIconTO != null;
    }

    /**
     * Only false clears paymentIconTO.
     */
    public void setPaymentIconTOIsSet(boolean value) {
        if (!value)
            paymentIconTO = null;
    }

    public OwnPaymentAttrTO getOwnPaymentAttrTO() {
        return ownPaymentAttrTO;
    }

    /**
     * Stores the reference for wire id 37, the last struct field.
     */
    public PosPaymentTO setOwnPaymentAttrTO(OwnPaymentAttrTO ownPaymentAttrTO) {
        this.ownPaymentAttrTO = ownPaymentAttrTO;
        return this;
    }

    public void unsetOwnPaymentAttrTO() {
        ownPaymentAttrTO = null;
    }

    public boolean isSetOwnPaymentAttrTO() {
        return ownPaymentAttrTO != null;
    }

    /**
     * Passing false nulls ownPaymentAttrTO.
     */
    public void setOwnPaymentAttrTOIsSet(boolean value) {
        if (!value)
            ownPaymentAttrTO = null;
    }

    public int getCanChange() {
        return canChange;
    }

    /**
     * Stores the value and sets bit 22 for wire id 38, tuple position 37.
     */
    public PosPaymentTO setCanChange(int canChange) {
        this.canChange = canChange;
        setCanChangeIsSet(true);
        return this;
    }

    /**
     * Clears bit 22 only.
     */
    public void unsetCanChange() {
        __isset_bit_vector.clear(22);
    }

    public boolean isSetCanChange() {
        return __isset_bit_vector.get(22);
    }

    public void setCanChangeIsSet(boolean value) {
        __isset_bit_vector.set(22, value);
    }

    public int getCanManualRecord() {
        return canManualRecord;
    }

    /**
     * Stores the value and sets bit 23 for wire id 39.
     */
    public PosPaymentTO setCanManualRecord(int canManualRecord) {
        this.canManualRecord = canManualRecord;
        setCanManualRecordIsSet(true);
        return this;
    }

    /**
     * Clears bit 23; canManualRecord keeps its value.
     */
    public void unsetCanManualRecord() {
        __isset_bit_vector.clear(23);
    }

    public boolean isSetCanManualRecord() {
        return __isset_bit_vector.get(23);
    }

    public void setCanManualRecordIsSet(boolean value) {
        __isset_bit_vector.set(23, value);
    }

    public int getDcHelperManualRecord() {
        return dcHelperManualRecord;
    }

    /**
     * Stores the value and sets bit 24, the highest presence bit, which the 25-bit initial size of
     * the BitSet just covers.
     */
    public PosPaymentTO setDcHelperManualRecord(int dcHelperManualRecord) {
        this.dcHelperManualRecord = dcHelperManualRecord;
        setDcHelperManualRecordIsSet(true);
        return this;
    }

    /**
     * Clears bit 24 without zeroing dcHelperManualRecord.
     */
    public void unsetDcHelperManualRecord() {
        __isset_bit_vector.clear(24);
    }

    public boolean isSetDcHelperManualRecord() {
        return __isset_bit_vector.get(24);
    }

    /**
     * Writes bit 24. The readers call it with true after decoding wire id 40.
     */
    public void setDcHelperManualRecordIsSet(boolean value) {
        __isset_bit_vector.set(24, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field through its unsetXxx method.
     * Any other value is cast to the field's boxed type and passed to the typed setter, which also
     * marks the field present. A value of the wrong type throws ClassCastException, for example an
     * Integer 5 given for EXCHANGE_RATE. A null field argument throws NullPointerException when
     * the switch evaluates it.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case NO:
                // For primitive fields, null clears the presence bit but leaves the stored number
                // in place.
                if (value == null)
                    unsetNo();
                else
                    setNo(((Integer)value).intValue());
                break;

            case NAME:
                if (value == null)
                    unsetName();
                else
                    setName((String)value);
                break;

            case TYPE:
                if (value == null)
                    unsetType();
                else
                    setType((String)value);
                break;

            case CAN_INVOICE:
                if (value == null)
                    unsetCanInvoice();
                else
                    setCanInvoice(((Integer)value).intValue());
                break;

            case CAN_REAL_RECEIVE:
                if (value == null)
                    unsetCanRealReceive();
                else
                    setCanRealReceive(((Integer)value).intValue());
                break;

            case CAN_REPAYMENT:
                if (value == null)
                    unsetCanRepayment();
                else
                    setCanRepayment(((Integer)value).intValue());
                break;

            case CAN_DEPOSIT:
                if (value == null)
                    unsetCanDeposit();
                else
                    setCanDeposit(((Integer)value).intValue());
                break;

            case CAN_RISE_POINTS:
                if (value == null)
                    unsetCanRisePoints();
                else
                    setCanRisePoints(((Integer)value).intValue());
                break;

            case ONLINE_PAY:
                if (value == null)
                    unsetOnlinePay();
                else
                    setOnlinePay(((Integer)value).intValue());
                break;

            case CUSTOM:
                if (value == null)
                    unsetCustom();
                else
                    setCustom(((Integer)value).intValue());
                break;

            case DC_HELPER_DISPLAY:
                if (value == null)
                    unsetDcHelperDisplay();
                else
                    setDcHelperDisplay(((Integer)value).intValue());
                break;

            case STATUS:
                if (value == null)
                    unsetStatus();
                else
                    setStatus(((Integer)value).intValue());
                break;

            case CAN_GIVEN_BALANCE_REAL_RECEIVE:
                if (value == null)
                    unsetCanGivenBalanceRealReceive();
                else
                    setCanGivenBalanceRealReceive(((Integer)value).intValue());
                break;

            case CAN_POINTS_DEDUCTION_REAL_RECEIVE:
                if (value == null)
                    unsetCanPointsDeductionRealReceive();
                else
                    setCanPointsDeductionRealReceive(((Integer)value).intValue());
                break;

            case COUPON_REAL_RECEIVE_TYPE:
                if (value == null)
                    unsetCouponRealReceiveType();
                else
                    setCouponRealReceiveType(((Integer)value).intValue());
                break;

            case TYPE_CODE:
                if (value == null)
                    unsetTypeCode();
                else
                    setTypeCode(((Integer)value).intValue());
                break;

            case POS_DISPLAY:
                if (value == null)
                    unsetPosDisplay();
                else
                    setPosDisplay(((Integer)value).intValue());
                break;

            case DELETED:
                if (value == null)
                    unsetDeleted();
                else
                    setDeleted(((Integer)value).intValue());
                break;

            case PAYMENT_FORM:
                if (value == null)
                    unsetPaymentForm();
                else
                    setPaymentForm(((Integer)value).intValue());
                break;

            case VOUCHER:
                // Struct values are stored as given, with no copy.
                if (value == null)
                    unsetVoucher();
                else
                    setVoucher((VoucherTO)value);
                break;

            case GOODS_COUPON:
                if (value == null)
                    unsetGoodsCoupon();
                else
                    setGoodsCoupon((GoodsCouponTO)value);
                break;

            case CAN_RECEIVE_DEPOSIT:
                if (value == null)
                    unsetCanReceiveDeposit();
                else
                    setCanReceiveDeposit(((Integer)value).intValue());
                break;

            case FIRST_LEVEL_CODE:
                if (value == null)
                    unsetFirstLevelCode();
                else
                    setFirstLevelCode((String)value);
                break;

            case FIRST_LEVEL_NAME:
                if (value == null)
                    unsetFirstLevelName();
                else
                    setFirstLevelName((String)value);
                break;

            case SECOND_LEVEL_CODE:
                if (value == null)
                    unsetSecondLevelCode();
                else
                    setSecondLevelCode((String)value);
                break;

            case SECOND_LEVEL_NAME:
                if (value == null)
                    unsetSecondLevelName();
                else
                    setSecondLevelName((String)value);
                break;

            case MONETARY_UNIT:
                if (value == null)
                    unsetMonetaryUnit();
                else
                    setMonetaryUnit((String)value);
                break;

            case MONETARY_CODE:
                if (value == null)
                    unsetMonetaryCode();
                else
                    setMonetaryCode((String)value);
                break;

            case MONETARY_SYMBOL:
                if (value == null)
                    unsetMonetarySymbol();
                else
                    setMonetarySymbol((String)value);
                break;

            case EXCHANGE_RATE:
                // Needs a Long: Integer.valueOf(7) fails the cast here even though its numeric
                // value would fit.
                if (value == null)
                    unsetExchangeRate();
                else
                    setExchangeRate(((Long)value).longValue());
                break;

            case FOREIGN_CURRENCY_FLAG:
                if (value == null)
                    unsetForeignCurrencyFlag();
                else
                    setForeignCurrencyFlag(((Integer)value).intValue());
                break;

            case CAN_BUY_GIFT_CARD:
                if (value == null)
                    unsetCanBuyGiftCard();
                else
                    setCanBuyGiftCard(((Integer)value).intValue());
                break;

            case VOUCHER_TO:
                if (value == null)
                    unsetVoucherTO();
                else
                    setVoucherTO((com.sankuai.sjst.rms.voucher.model.VoucherTO)value);
                break;

            case SYSTEM_ATTR_TO:
                if (value == null)
                    unsetSystemAttrTO();
                else
                    setSystemAttrTO((SystemAttrTO)value);
                break;

            case DC_HELPER_MEMBER_RIGHTS:
                if (value == null)
                    unsetDcHelperMemberRights();
                else
                    setDcHelperMemberRights(((Integer)value).intValue());
                break;

            case PAYMENT_ICON_TO:
                if (value == null)
                    unsetPaymentIconTO();
                else
                    setPaymentIconTO((PaymentIconTO)value);
                break;

            case OWN_PAYMENT_ATTR_TO:
                if (value == null)
                    unsetOwnPaymentAttrTO();
                else
                    setOwnPaymentAttrTO((OwnPaymentAttrTO)value);
                break;

            case CAN_CHANGE:
                if (value == null)
                    unsetCanChange();
                else
                    setCanChange(((Integer)value).intValue());
                break;

            case CAN_MANUAL_RECORD:
                if (value == null)
                    unsetCanManualRecord();
                else
                    setCanManualRecord(((Integer)value).intValue());
                break;

            case DC_HELPER_MANUAL_RECORD:
                if (value == null)
                    unsetDcHelperManualRecord();
                else
                    setDcHelperManualRecord(((Integer)value).intValue());
                break;
        }
    }

    /**
     * Generic getter. It boxes int fields as Integer and exchangeRate as Long, and returns strings
     * and structs as stored. It does not check presence, so an unset int field yields an Integer
     * holding 0, or its last value after unset, and never null. Use isSet to tell those cases
     * apart.
     */
    public Object getFieldValue(_Fields field) {
        Object value;
        switch(field) {
            case NO:
                value = Integer.valueOf(getNo());
                break;

            case NAME:
                value = getName();
                break;

            case TYPE:
                value = getType();
                break;

            case CAN_INVOICE:
                value = Integer.valueOf(getCanInvoice());
                break;

            case CAN_REAL_RECEIVE:
                value = Integer.valueOf(getCanRealReceive());
                break;

            case CAN_REPAYMENT:
                value = Integer.valueOf(getCanRepayment());
                break;

            case CAN_DEPOSIT:
                value = Integer.valueOf(getCanDeposit());
                break;

            case CAN_RISE_POINTS:
                value = Integer.valueOf(getCanRisePoints());
                break;

            case ONLINE_PAY:
                value = Integer.valueOf(getOnlinePay());
                break;

            case CUSTOM:
                value = Integer.valueOf(getCustom());
                break;

            case DC_HELPER_DISPLAY:
                value = Integer.valueOf(getDcHelperDisplay());
                break;

            case STATUS:
                value = Integer.valueOf(getStatus());
                break;

            case CAN_GIVEN_BALANCE_REAL_RECEIVE:
                value = Integer.valueOf(getCanGivenBalanceRealReceive());
                break;

            case CAN_POINTS_DEDUCTION_REAL_RECEIVE:
                value = Integer.valueOf(getCanPointsDeductionRealReceive());
                break;

            case COUPON_REAL_RECEIVE_TYPE:
                value = Integer.valueOf(getCouponRealReceiveType());
                break;

            case TYPE_CODE:
                value = Integer.valueOf(getTypeCode());
                break;

            case POS_DISPLAY:
                value = Integer.valueOf(getPosDisplay());
                break;

            case DELETED:
                value = Integer.valueOf(getDeleted());
                break;

            case PAYMENT_FORM:
                value = Integer.valueOf(getPaymentForm());
                break;

            case VOUCHER:
                value = getVoucher();
                break;

            case GOODS_COUPON:
                value = getGoodsCoupon();
                break;

            case CAN_RECEIVE_DEPOSIT:
                value = Integer.valueOf(getCanReceiveDeposit());
                break;

            case FIRST_LEVEL_CODE:
                value = getFirstLevelCode();
                break;

            case FIRST_LEVEL_NAME:
                value = getFirstLevelName();
                break;

            case SECOND_LEVEL_CODE:
                value = getSecondLevelCode();
                break;

            case SECOND_LEVEL_NAME:
                value = getSecondLevelName();
                break;

            case MONETARY_UNIT:
                value = getMonetaryUnit();
                break;

            case MONETARY_CODE:
                value = getMonetaryCode();
                break;

            case MONETARY_SYMBOL:
                value = getMonetarySymbol();
                break;

            case EXCHANGE_RATE:
                value = Long.valueOf(getExchangeRate());
                break;

            case FOREIGN_CURRENCY_FLAG:
                value = Integer.valueOf(getForeignCurrencyFlag());
                break;

            case CAN_BUY_GIFT_CARD:
                value = Integer.valueOf(getCanBuyGiftCard());
                break;

            case VOUCHER_TO:
                value = getVoucherTO();
                break;

            case SYSTEM_ATTR_TO:
                value = getSystemAttrTO();
                break;

            case DC_HELPER_MEMBER_RIGHTS:
                value = Integer.valueOf(getDcHelperMemberRights());
                break;

            case PAYMENT_ICON_TO:
                value = getPaymentIconTO();
                break;

            case OWN_PAYMENT_ATTR_TO:
                value = getOwnPaymentAttrTO();
                break;

            case CAN_CHANGE:
                value = Integer.valueOf(getCanChange());
                break;

            case CAN_MANUAL_RECORD:
                value = Integer.valueOf(getCanManualRecord());
                break;

            case DC_HELPER_MANUAL_RECORD:
                value = Integer.valueOf(getDcHelperManualRecord());
                break;

            // No non-null constant reaches this branch, since each of the 40 constants has a case
            // above. A null field throws NullPointerException at the switch instead.
            default:
                throw new IllegalStateException();
        }
        return value;
    }

    /**
     * Forwards to the matching isSetXxx, so the answer comes from a presence bit for numeric
     * fields and from a null check for string and struct fields. Unlike the other two generic
     * methods, it rejects a null field up front with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null)
            throw new IllegalArgumentException();
        boolean result;
        switch(field) {
            case NO:
                result = isSetNo();
                break;

            case NAME:
                result = isSetName();
                break;

            case TYPE:
                result = isSetType();
                break;

            case CAN_INVOICE:
                result = isSetCanInvoice();
                break;

            case CAN_REAL_RECEIVE:
                result = isSetCanRealReceive();
                break;

            case CAN_REPAYMENT:
                result = isSetCanRepayment();
                break;

            case CAN_DEPOSIT:
                result = isSetCanDeposit();
                break;

            case CAN_RISE_POINTS:
                result = isSetCanRisePoints();
                break;

            case ONLINE_PAY:
                result = isSetOnlinePay();
                break;

            case CUSTOM:
                result = isSetCustom();
                break;

            case DC_HELPER_DISPLAY:
                result = isSetDcHelperDisplay();
                break;

            case STATUS:
                result = isSetStatus();
                break;

            case CAN_GIVEN_BALANCE_REAL_RECEIVE:
                result = isSetCanGivenBalanceRealReceive();
                break;

            case CAN_POINTS_DEDUCTION_REAL_RECEIVE:
                result = isSetCanPointsDeductionRealReceive();
                break;

            case COUPON_REAL_RECEIVE_TYPE:
                result = isSetCouponRealReceiveType();
                break;

            case TYPE_CODE:
                result = isSetTypeCode();
                break;

            case POS_DISPLAY:
                result = isSetPosDisplay();
                break;

            case DELETED:
                result = isSetDeleted();
                break;

            case PAYMENT_FORM:
                result = isSetPaymentForm();
                break;

            case VOUCHER:
                result = isSetVoucher();
                break;

            case GOODS_COUPON:
                result = isSetGoodsCoupon();
                break;

            case CAN_RECEIVE_DEPOSIT:
                result = isSetCanReceiveDeposit();
                break;

            case FIRST_LEVEL_CODE:
                result = isSetFirstLevelCode();
                break;

            case FIRST_LEVEL_NAME:
                result = isSetFirstLevelName();
                break;

            case SECOND_LEVEL_CODE:
                result = isSetSecondLevelCode();
                break;

            case SECOND_LEVEL_NAME:
                result = isSetSecondLevelName();
                break;

            case MONETARY_UNIT:
                result = isSetMonetaryUnit();
                break;

            case MONETARY_CODE:
                result = isSetMonetaryCode();
                break;

            case MONETARY_SYMBOL:
                result = isSetMonetarySymbol();
                break;

            case EXCHANGE_RATE:
                result = isSetExchangeRate();
                break;

            case FOREIGN_CURRENCY_FLAG:
                result = isSetForeignCurrencyFlag();
                break;

            case CAN_BUY_GIFT_CARD:
                result = isSetCanBuyGiftCard();
                break;

            case VOUCHER_TO:
                result = isSetVoucherTO();
                break;

            case SYSTEM_ATTR_TO:
                result = isSetSystemAttrTO();
                break;

            case DC_HELPER_MEMBER_RIGHTS:
                result = isSetDcHelperMemberRights();
                break;

            case PAYMENT_ICON_TO:
                result = isSetPaymentIconTO();
                break;

            case OWN_PAYMENT_ATTR_TO:
                result = isSetOwnPaymentAttrTO();
                break;

            case CAN_CHANGE:
                result = isSetCanChange();
                break;

            case CAN_MANUAL_RECORD:
                result = isSetCanManualRecord();
                break;

            case DC_HELPER_MANUAL_RECORD:
                result = isSetDcHelperManualRecord();
                break;

            default:
                throw new IllegalStateException();
        }
        return result;
    }

    /**
     * Forwards to the typed overload only for PosPaymentTO instances; null and any other type
     * compare unequal.
     */
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PosPaymentTO)
            return equals((PosPaymentTO)that);
        else
            return false;
    }

    /**
     * Compares field by field in wire-id order and returns false at the first difference. Int and
     * long fields are compared by value alone, and presence bits play no part. So an object whose
     * no is unset and holds 0 equals one on which setNo(0) was called. String and struct fields
     * must be both null, or both non-null and equal by their own equals.
     */
    public boolean equals(PosPaymentTO posPaymentTO) {
        if (posPaymentTO == null)
            return false;
        if (no != posPaymentTO.no)
            return false;
        // Both absent counts as a match and exactly one present as a mismatch. When both are
        // present, name.equals runs, and name cannot be null there.
        boolean thisPresent = isSetName();
        boolean thatPresent = posPaymentTO.isSetName();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!name.equals(posPaymentTO.name))
                return false;
        }
        thisPresent = isSetType();
        thatPresent = posPaymentTO.isSetType();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!type.equals(posPaymentTO.type))
                return false;
        }
        if (canInvoice != posPaymentTO.canInvoice)
            return false;
        if (canRealReceive != posPaymentTO.canRealReceive)
            return false;
        if (canRepayment != posPaymentTO.canRepayment)
            return false;
        if (canDeposit != posPaymentTO.canDeposit)
            return false;
        if (canRisePoints != posPaymentTO.canRisePoints)
            return false;
        if (onlinePay != posPaymentTO.onlinePay)
            return false;
        if (custom != posPaymentTO.custom)
            return false;
        if (dcHelperDisplay != posPaymentTO.dcHelperDisplay)
            return false;
        if (status != posPaymentTO.status)
            return false;
        if (canGivenBalanceRealReceive != posPaymentTO.canGivenBalanceRealReceive)
            return false;
        if (canPointsDeductionRealReceive != posPaymentTO.canPointsDeductionRealReceive)
            return false;
        if (couponRealReceiveType != posPaymentTO.couponRealReceiveType)
            return false;
        if (typeCode != posPaymentTO.typeCode)
            return false;
        if (posDisplay != posPaymentTO.posDisplay)
            return false;
        if (deleted != posPaymentTO.deleted)
            return false;
        if (paymentForm != posPaymentTO.paymentForm)
            return false;
        thisPresent = isSetVoucher();
        thatPresent = posPaymentTO.isSetVoucher();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            // Nested comparison relies on VoucherTO's own equals.
            if (!voucher.equals(posPaymentTO.voucher))
                return false;
        }
        thisPresent = isSetGoodsCoupon();
        thatPresent = posPaymentTO.isSetGoodsCoupon();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!goodsCoupon.equals(posPaymentTO.goodsCoupon))
                return false;
        }
        if (canReceiveDeposit != posPaymentTO.canReceiveDeposit)
            return false;
        thisPresent = isSetFirstLevelCode();
        thatPresent = posPaymentTO.isSetFirstLevelCode();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!firstLevelCode.equals(posPaymentTO.firstLevelCode))
                return false;
        }
        thisPresent = isSetFirstLevelName();
        thatPresent = posPaymentTO.isSetFirstLevelName();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!firstLevelName.equals(posPaymentTO.firstLevelName))
                return false;
        }
        thisPresent = isSetSecondLevelCode();
        thatPresent = posPaymentTO.isSetSecondLevelCode();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!secondLevelCode.equals(posPaymentTO.secondLevelCode))
                return false;
        }
        thisPresent = isSetSecondLevelName();
        thatPresent = posPaymentTO.isSetSecondLevelName();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!secondLevelName.equals(posPaymentTO.secondLevelName))
                return false;
        }
        thisPresent = isSetMonetaryUnit();
        thatPresent = posPaymentTO.isSetMonetaryUnit();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!monetaryUnit.equals(posPaymentTO.monetaryUnit))
                return false;
        }
        thisPresent = isSetMonetaryCode();
        thatPresent = posPaymentTO.isSetMonetaryCode();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!monetaryCode.equals(posPaymentTO.monetaryCode))
                return false;
        }
        thisPresent = isSetMonetarySymbol();
        thatPresent = posPaymentTO.isSetMonetarySymbol();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!monetarySymbol.equals(posPaymentTO.monetarySymbol))
                return false;
        }
        // The long is compared with != directly; its presence bit is not consulted.
        if (exchangeRate != posPaymentTO.exchangeRate)
            return false;
        if (foreignCurrencyFlag != posPaymentTO.foreignCurrencyFlag)
            return false;
        if (canBuyGiftCard != posPaymentTO.canBuyGiftCard)
            return false;
        thisPresent = isSetVoucherTO();
        thatPresent = posPaymentTO.isSetVoucherTO();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!voucherTO.equals(posPaymentTO.voucherTO))
                return false;
        }
        thisPresent = isSetSystemAttrTO();
        thatPresent = posPaymentTO.isSetSystemAttrTO();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!systemAttrTO.equals(posPaymentTO.systemAttrTO))
                return false;
        }
        if (dcHelperMemberRights != posPaymentTO.dcHelperMemberRights)
            return false;
        thisPresent = isSetPaymentIconTO();
        thatPresent = posPaymentTO.isSetPaymentIconTO();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!paymentIconTO.equals(posPaymentTO.paymentIconTO))
                return false;
        }
        thisPresent = isSetOwnPaymentAttrTO();
        thatPresent = posPaymentTO.isSetOwnPaymentAttrTO();
        if (thisPresent || thatPresent) {
            if (!thisPresent || !thatPresent)
                return false;
            if (!ownPaymentAttrTO.equals(posPaymentTO.ownPaymentAttrTO))
                return false;
        }
        if (canChange != posPaymentTO.canChange)
            return false;
        if (canManualRecord != posPaymentTO.canManualRecord)
            return false;
        // Last check. Reaching the else branch means all 40 fields matched.
        if (dcHelperManualRecord != posPaymentTO.dcHelperManualRecord)
            return false;
        else
            return true;
    }

    /**
     * Returns the same constant for every instance, which keeps hashing consistent with equals
     * whatever the field values are.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders two instances. If their runtime classes differ, it compares class names. Otherwise it
     * goes field by field in wire-id order and stops at the first nonzero result. For each field,
     * presence is compared first; only when both are present are the values compared. For example,
     * if both have no set to 4 and only the other has a name, the result is negative at the name
     * step. A null argument throws NullPointerException at getClass.
     */
    public int compareTo(PosPaymentTO posPaymentTO) {
        if (!getClass().equals(posPaymentTO.getClass()))
            return getClass().getName().compareTo(posPaymentTO.getClass().getName());
        int result = 0;
        // Boolean false sorts before true, so unset ranks before set. Because presence counts here
        // but not in equals, the two can disagree: no unset at 0 against no set to 0 gives -1
        // here, while equals reports true.
        result = Boolean.valueOf(isSetNo()).compareTo(Boolean.valueOf(posPaymentTO.isSetNo()));
        if (result != 0)
            return result;
        // Values are compared only when both objects have the field; if just one had it, the step
        // above has already returned.
        if (isSetNo()) {
            result = TBaseHelper.compareTo(no, posPaymentTO.no);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(posPaymentTO.isSetName()));
        if (result != 0)
            return result;
        if (isSetName()) {
            result = TBaseHelper.compareTo(name, posPaymentTO.name);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(posPaymentTO.isSetType()));
        if (result != 0)
            return result;
        if (isSetType()) {
            result = TBaseHelper.compareTo(type, posPaymentTO.type);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanInvoice()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanInvoice()));
        if (result != 0)
            return result;
        if (isSetCanInvoice()) {
            result = TBaseHelper.compareTo(canInvoice, posPaymentTO.canInvoice);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanRealReceive()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanRealReceive()));
        if (result != 0)
            return result;
        if (isSetCanRealReceive()) {
            result = TBaseHelper.compareTo(canRealReceive, posPaymentTO.canRealReceive);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanRepayment()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanRepayment()));
        if (result != 0)
            return result;
        if (isSetCanRepayment()) {
            result = TBaseHelper.compareTo(canRepayment, posPaymentTO.canRepayment);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanDeposit()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanDeposit()));
        if (result != 0)
            return result;
        if (isSetCanDeposit()) {
            result = TBaseHelper.compareTo(canDeposit, posPaymentTO.canDeposit);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanRisePoints()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanRisePoints()));
        if (result != 0)
            return result;
        if (isSetCanRisePoints()) {
            result = TBaseHelper.compareTo(canRisePoints, posPaymentTO.canRisePoints);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetOnlinePay()).compareTo(Boolean.valueOf(posPaymentTO.isSetOnlinePay()));
        if (result != 0)
            return result;
        if (isSetOnlinePay()) {
            result = TBaseHelper.compareTo(onlinePay, posPaymentTO.onlinePay);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCustom()).compareTo(Boolean.valueOf(posPaymentTO.isSetCustom()));
        if (result != 0)
            return result;
        if (isSetCustom()) {
            result = TBaseHelper.compareTo(custom, posPaymentTO.custom);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetDcHelperDisplay()).compareTo(Boolean.valueOf(posPaymentTO.isSetDcHelperDisplay()));
        if (result != 0)
            return result;
        if (isSetDcHelperDisplay()) {
            result = TBaseHelper.compareTo(dcHelperDisplay, posPaymentTO.dcHelperDisplay);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetStatus()).compareTo(Boolean.valueOf(posPaymentTO.isSetStatus()));
        if (result != 0)
            return result;
        if (isSetStatus()) {
            result = TBaseHelper.compareTo(status, posPaymentTO.status);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanGivenBalanceRealReceive()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanGivenBalanceRealReceive()));
        if (result != 0)
            return result;
        if (isSetCanGivenBalanceRealReceive()) {
            result = TBaseHelper.compareTo(canGivenBalanceRealReceive, posPaymentTO.canGivenBalanceRealReceive);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanPointsDeductionRealReceive()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanPointsDeductionRealReceive()));
        if (result != 0)
            return result;
        if (isSetCanPointsDeductionRealReceive()) {
            result = TBaseHelper.compareTo(canPointsDeductionRealReceive, posPaymentTO.canPointsDeductionRealReceive);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCouponRealReceiveType()).compareTo(Boolean.valueOf(posPaymentTO.isSetCouponRealReceiveType()));
        if (result != 0)
            return result;
        if (isSetCouponRealReceiveType()) {
            result = TBaseHelper.compareTo(couponRealReceiveType, posPaymentTO.couponRealReceiveType);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetTypeCode()).compareTo(Boolean.valueOf(posPaymentTO.isSetTypeCode()));
        if (result != 0)
            return result;
        if (isSetTypeCode()) {
            result = TBaseHelper.compareTo(typeCode, posPaymentTO.typeCode);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetPosDisplay()).compareTo(Boolean.valueOf(posPaymentTO.isSetPosDisplay()));
        if (result != 0)
            return result;
        if (isSetPosDisplay()) {
            result = TBaseHelper.compareTo(posDisplay, posPaymentTO.posDisplay);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetDeleted()).compareTo(Boolean.valueOf(posPaymentTO.isSetDeleted()));
        if (result != 0)
            return result;
        if (isSetDeleted()) {
            result = TBaseHelper.compareTo(deleted, posPaymentTO.deleted);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetPaymentForm()).compareTo(Boolean.valueOf(posPaymentTO.isSetPaymentForm()));
        if (result != 0)
            return result;
        if (isSetPaymentForm()) {
            result = TBaseHelper.compareTo(paymentForm, posPaymentTO.paymentForm);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetVoucher()).compareTo(Boolean.valueOf(posPaymentTO.isSetVoucher()));
        if (result != 0)
            return result;
        if (isSetVoucher()) {
            // Nested structs are compared through TBaseHelper.compareTo, so the order of two
            // vouchers comes from VoucherTO's own comparison.
            result = TBaseHelper.compareTo(voucher, posPaymentTO.voucher);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetGoodsCoupon()).compareTo(Boolean.valueOf(posPaymentTO.isSetGoodsCoupon()));
        if (result != 0)
            return result;
        if (isSetGoodsCoupon()) {
            result = TBaseHelper.compareTo(goodsCoupon, posPaymentTO.goodsCoupon);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanReceiveDeposit()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanReceiveDeposit()));
        if (result != 0)
            return result;
        if (isSetCanReceiveDeposit()) {
            result = TBaseHelper.compareTo(canReceiveDeposit, posPaymentTO.canReceiveDeposit);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetFirstLevelCode()).compareTo(Boolean.valueOf(posPaymentTO.isSetFirstLevelCode()));
        if (result != 0)
            return result;
        if (isSetFirstLevelCode()) {
            result = TBaseHelper.compareTo(firstLevelCode, posPaymentTO.firstLevelCode);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetFirstLevelName()).compareTo(Boolean.valueOf(posPaymentTO.isSetFirstLevelName()));
        if (result != 0)
            return result;
        if (isSetFirstLevelName()) {
            result = TBaseHelper.compareTo(firstLevelName, posPaymentTO.firstLevelName);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetSecondLevelCode()).compareTo(Boolean.valueOf(posPaymentTO.isSetSecondLevelCode()));
        if (result != 0)
            return result;
        if (isSetSecondLevelCode()) {
            result = TBaseHelper.compareTo(secondLevelCode, posPaymentTO.secondLevelCode);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetSecondLevelName()).compareTo(Boolean.valueOf(posPaymentTO.isSetSecondLevelName()));
        if (result != 0)
            return result;
        if (isSetSecondLevelName()) {
            result = TBaseHelper.compareTo(secondLevelName, posPaymentTO.secondLevelName);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetMonetaryUnit()).compareTo(Boolean.valueOf(posPaymentTO.isSetMonetaryUnit()));
        if (result != 0)
            return result;
        if (isSetMonetaryUnit()) {
            result = TBaseHelper.compareTo(monetaryUnit, posPaymentTO.monetaryUnit);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetMonetaryCode()).compareTo(Boolean.valueOf(posPaymentTO.isSetMonetaryCode()));
        if (result != 0)
            return result;
        if (isSetMonetaryCode()) {
            result = TBaseHelper.compareTo(monetaryCode, posPaymentTO.monetaryCode);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetMonetarySymbol()).compareTo(Boolean.valueOf(posPaymentTO.isSetMonetarySymbol()));
        if (result != 0)
            return result;
        if (isSetMonetarySymbol()) {
            result = TBaseHelper.compareTo(monetarySymbol, posPaymentTO.monetarySymbol);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetExchangeRate()).compareTo(Boolean.valueOf(posPaymentTO.isSetExchangeRate()));
        if (result != 0)
            return result;
        if (isSetExchangeRate()) {
            // Two longs are ordered numerically; for example, 100 against 250 gives a negative
            // result.
            result = TBaseHelper.compareTo(exchangeRate, posPaymentTO.exchangeRate);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetForeignCurrencyFlag()).compareTo(Boolean.valueOf(posPaymentTO.isSetForeignCurrencyFlag()));
        if (result != 0)
            return result;
        if (isSetForeignCurrencyFlag()) {
            result = TBaseHelper.compareTo(foreignCurrencyFlag, posPaymentTO.foreignCurrencyFlag);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanBuyGiftCard()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanBuyGiftCard()));
        if (result != 0)
            return result;
        if (isSetCanBuyGiftCard()) {
            result = TBaseHelper.compareTo(canBuyGiftCard, posPaymentTO.canBuyGiftCard);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetVoucherTO()).compareTo(Boolean.valueOf(posPaymentTO.isSetVoucherTO()));
        if (result != 0)
            return result;
        if (isSetVoucherTO()) {
            result = TBaseHelper.compareTo(voucherTO, posPaymentTO.voucherTO);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetSystemAttrTO()).compareTo(Boolean.valueOf(posPaymentTO.isSetSystemAttrTO()));
        if (result != 0)
            return result;
        if (isSetSystemAttrTO()) {
            result = TBaseHelper.compareTo(systemAttrTO, posPaymentTO.systemAttrTO);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetDcHelperMemberRights()).compareTo(Boolean.valueOf(posPaymentTO.isSetDcHelperMemberRights()));
        if (result != 0)
            return result;
        if (isSetDcHelperMemberRights()) {
            result = TBaseHelper.compareTo(dcHelperMemberRights, posPaymentTO.dcHelperMemberRights);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetPaymentIconTO()).compareTo(Boolean.valueOf(posPaymentTO.isSetPaymentIconTO()));
        if (result != 0)
            return result;
        if (isSetPaymentIconTO()) {
            result = TBaseHelper.compareTo(paymentIconTO, posPaymentTO.paymentIconTO);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetOwnPaymentAttrTO()).compareTo(Boolean.valueOf(posPaymentTO.isSetOwnPaymentAttrTO()));
        if (result != 0)
            return result;
        if (isSetOwnPaymentAttrTO()) {
            result = TBaseHelper.compareTo(ownPaymentAttrTO, posPaymentTO.ownPaymentAttrTO);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanChange()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanChange()));
        if (result != 0)
            return result;
        if (isSetCanChange()) {
            result = TBaseHelper.compareTo(canChange, posPaymentTO.canChange);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetCanManualRecord()).compareTo(Boolean.valueOf(posPaymentTO.isSetCanManualRecord()));
        if (result != 0)
            return result;
        if (isSetCanManualRecord()) {
            result = TBaseHelper.compareTo(canManualRecord, posPaymentTO.canManualRecord);
            if (result != 0)
                return result;
        }
        result = Boolean.valueOf(isSetDcHelperManualRecord()).compareTo(Boolean.valueOf(posPaymentTO.isSetDcHelperManualRecord()));
        if (result != 0)
            return result;
        if (isSetDcHelperManualRecord()) {
            result = TBaseHelper.compareTo(dcHelperManualRecord, posPaymentTO.dcHelperManualRecord);
            if (result != 0)
                return result;
        }
        // 0 means every field had the same presence and, where present, the same value.
        return 0;
    }

    /**
     * Maps a numeric wire id to its _Fields constant and returns null for any id outside 1 to 40.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Gets the encoder for the protocol's scheme from schemes and decodes into this object. Fields
     * missing from the input keep whatever values and presence bits the object already had, since
     * the readers assign only what they decode. Call clear first when reusing an instance.
     */
    public void read(TProtocol tprotocol) throws TException {
        schemes.get(tprotocol.getScheme()).getScheme().read(tprotocol, this);
    }

    /**
     * Encodes this object with the scheme that matches the protocol. A TTupleProtocol gets the
     * presence-mask form; other protocols get tagged fields.
     */
    public void write(TProtocol tprotocol) throws TException {
        schemes.get(tprotocol.getScheme()).getScheme().write(tprotocol, this);
    }

    /**
     * Builds a one-line dump of all 40 fields in wire-id order, such as PosPaymentTO(no:3,
     * name:null, ...). Primitives are printed even when unset, and nested structs are printed with
     * their own toString.
     */
    public String toString() {
        StringBuilder stringbuilder = new StringBuilder("PosPaymentTO(");
        stringbuilder.append("no:");
        stringbuilder.append(no);
        stringbuilder.append(", ");
        stringbuilder.append("name:");
        // An absent string is printed as the word null.
        if (name == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(name);
        }
        stringbuilder.append(", ");
        stringbuilder.append("type:");
        if (type == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(type);
        }
        stringbuilder.append(", ");
        stringbuilder.append("canInvoice:");
        stringbuilder.append(canInvoice);
        stringbuilder.append(", ");
        stringbuilder.append("canRealReceive:");
        stringbuilder.append(canRealReceive);
        stringbuilder.append(", ");
        stringbuilder.append("canRepayment:");
        stringbuilder.append(canRepayment);
        stringbuilder.append(", ");
        stringbuilder.append("canDeposit:");
        stringbuilder.append(canDeposit);
        stringbuilder.append(", ");
        stringbuilder.append("canRisePoints:");
        stringbuilder.append(canRisePoints);
        stringbuilder.append(", ");
        stringbuilder.append("onlinePay:");
        stringbuilder.append(onlinePay);
        stringbuilder.append(", ");
        stringbuilder.append("custom:");
        stringbuilder.append(custom);
        stringbuilder.append(", ");
        stringbuilder.append("dcHelperDisplay:");
        stringbuilder.append(dcHelperDisplay);
        stringbuilder.append(", ");
        stringbuilder.append("status:");
        stringbuilder.append(status);
        stringbuilder.append(", ");
        stringbuilder.append("canGivenBalanceRealReceive:");
        stringbuilder.append(canGivenBalanceRealReceive);
        stringbuilder.append(", ");
        stringbuilder.append("canPointsDeductionRealReceive:");
        stringbuilder.append(canPointsDeductionRealReceive);
        stringbuilder.append(", ");
        stringbuilder.append("couponRealReceiveType:");
        stringbuilder.append(couponRealReceiveType);
        stringbuilder.append(", ");
        stringbuilder.append("typeCode:");
        stringbuilder.append(typeCode);
        stringbuilder.append(", ");
        stringbuilder.append("posDisplay:");
        stringbuilder.append(posDisplay);
        stringbuilder.append(", ");
        stringbuilder.append("deleted:");
        stringbuilder.append(deleted);
        stringbuilder.append(", ");
        stringbuilder.append("paymentForm:");
        stringbuilder.append(paymentForm);
        stringbuilder.append(", ");
        stringbuilder.append("voucher:");
        if (voucher == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(voucher);
        }
        stringbuilder.append(", ");
        stringbuilder.append("goodsCoupon:");
        if (goodsCoupon == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(goodsCoupon);
        }
        stringbuilder.append(", ");
        stringbuilder.append("canReceiveDeposit:");
        stringbuilder.append(canReceiveDeposit);
        stringbuilder.append(", ");
        stringbuilder.append("firstLevelCode:");
        if (firstLevelCode == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(firstLevelCode);
        }
        stringbuilder.append(", ");
        stringbuilder.append("firstLevelName:");
        if (firstLevelName == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(firstLevelName);
        }
        stringbuilder.append(", ");
        stringbuilder.append("secondLevelCode:");
        if (secondLevelCode == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(secondLevelCode);
        }
        stringbuilder.append(", ");
        stringbuilder.append("secondLevelName:");
        if (secondLevelName == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(secondLevelName);
        }
        stringbuilder.append(", ");
        stringbuilder.append("monetaryUnit:");
        if (monetaryUnit == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(monetaryUnit);
        }
        stringbuilder.append(", ");
        stringbuilder.append("monetaryCode:");
        if (monetaryCode == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(monetaryCode);
        }
        stringbuilder.append(", ");
        stringbuilder.append("monetarySymbol:");
        if (monetarySymbol == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(monetarySymbol);
        }
        stringbuilder.append(", ");
        stringbuilder.append("exchangeRate:");
        stringbuilder.append(exchangeRate);
        stringbuilder.append(", ");
        stringbuilder.append("foreignCurrencyFlag:");
        stringbuilder.append(foreignCurrencyFlag);
        stringbuilder.append(", ");
        stringbuilder.append("canBuyGiftCard:");
        stringbuilder.append(canBuyGiftCard);
        stringbuilder.append(", ");
        stringbuilder.append("voucherTO:");
        if (voucherTO == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(voucherTO);
        }
        stringbuilder.append(", ");
        stringbuilder.append("systemAttrTO:");
        if (systemAttrTO == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(systemAttrTO);
        }
        stringbuilder.append(", ");
        stringbuilder.append("dcHelperMemberRights:");
        stringbuilder.append(dcHelperMemberRights);
        stringbuilder.append(", ");
        stringbuilder.append("paymentIconTO:");
        if (paymentIconTO == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(paymentIconTO);
        }
        stringbuilder.append(", ");
        stringbuilder.append("ownPaymentAttrTO:");
        if (ownPaymentAttrTO == null) {
            stringbuilder.append("null");
        } else {
            stringbuilder.append(ownPaymentAttrTO);
        }
        stringbuilder.append(", ");
        stringbuilder.append("canChange:");
        stringbuilder.append(canChange);
        stringbuilder.append(", ");
        stringbuilder.append("canManualRecord:");
        stringbuilder.append(canManualRecord);
        stringbuilder.append(", ");
        stringbuilder.append("dcHelperManualRecord:");
        stringbuilder.append(dcHelperManualRecord);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }

    /**
     * Runs before every standard write and after every standard read. It checks nothing, so no
     * field is required, and an object with every field absent both encodes and decodes.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook. Instead of the default field-by-field form, it writes the struct in
     * Thrift compact protocol onto the object stream. The compact protocol uses the standard
     * scheme, so every primitive field is sent whatever its presence. A TException is wrapped in
     * an IOException so it surfaces through the serialization API.
     */
    private void writeObject(ObjectOutputStream objectoutputstream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectoutputstream)));
        }
        catch(TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Counterpart of writeObject. Deserialization runs no constructor of this class and default
     * field reading is never invoked, so the BitSet would otherwise be null when the read path
     * calls setXxxIsSet.
     */
    private void readObject(ObjectInputStream objectinputstream) throws IOException, ClassNotFoundException {
        try {
            // A BitSet sized for 1 bit grows automatically when higher bits such as 24 are set.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(objectinputstream)));
        }
        catch(TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Runs once when the class loads. It registers the two scheme factories that read and write
     * depend on, then builds metaDataMap. Every entry uses requirement type 3, Thrift's default
     * requirement, so no field is marked required or optional. The map is made unmodifiable and
     * registered with FieldMetaData so generic Thrift code can find it by class.
     */
    static 
    {
        schemes.put(StandardScheme.class, new PosPaymentTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosPaymentTOTupleSchemeFactory());
        // EnumMap keeps its entries in _Fields declaration order, which is also wire-id order.
        Map<_Fields, FieldMetaData> map = new EnumMap<>(_Fields.class);
        map.put(_Fields.NO, new FieldMetaData("no", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.NAME, new FieldMetaData("name", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.CAN_INVOICE, new FieldMetaData("canInvoice", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_REAL_RECEIVE, new FieldMetaData("canRealReceive", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_REPAYMENT, new FieldMetaData("canRepayment", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_DEPOSIT, new FieldMetaData("canDeposit", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_RISE_POINTS, new FieldMetaData("canRisePoints", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.ONLINE_PAY, new FieldMetaData("onlinePay", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CUSTOM, new FieldMetaData("custom", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.DC_HELPER_DISPLAY, new FieldMetaData("dcHelperDisplay", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.STATUS, new FieldMetaData("status", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_GIVEN_BALANCE_REAL_RECEIVE, new FieldMetaData("canGivenBalanceRealReceive", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_POINTS_DEDUCTION_REAL_RECEIVE, new FieldMetaData("canPointsDeductionRealReceive", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.COUPON_REAL_RECEIVE_TYPE, new FieldMetaData("couponRealReceiveType", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.TYPE_CODE, new FieldMetaData("typeCode", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.POS_DISPLAY, new FieldMetaData("posDisplay", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.DELETED, new FieldMetaData("deleted", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.PAYMENT_FORM, new FieldMetaData("paymentForm", (byte)3, new FieldValueMetaData((byte)8)));
        // StructMetaData records the nested class, which is what tells the two VoucherTO fields,
        // ids 20 and 33, apart in the metadata.
        map.put(_Fields.VOUCHER, new FieldMetaData("voucher", (byte)3, new StructMetaData((byte)12, VoucherTO.class)));
        map.put(_Fields.GOODS_COUPON, new FieldMetaData("goodsCoupon", (byte)3, new StructMetaData((byte)12, GoodsCouponTO.class)));
        map.put(_Fields.CAN_RECEIVE_DEPOSIT, new FieldMetaData("canReceiveDeposit", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.FIRST_LEVEL_CODE, new FieldMetaData("firstLevelCode", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.FIRST_LEVEL_NAME, new FieldMetaData("firstLevelName", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.SECOND_LEVEL_CODE, new FieldMetaData("secondLevelCode", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.SECOND_LEVEL_NAME, new FieldMetaData("secondLevelName", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.MONETARY_UNIT, new FieldMetaData("monetaryUnit", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.MONETARY_CODE, new FieldMetaData("monetaryCode", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.MONETARY_SYMBOL, new FieldMetaData("monetarySymbol", (byte)3, new FieldValueMetaData((byte)11)));
        map.put(_Fields.EXCHANGE_RATE, new FieldMetaData("exchangeRate", (byte)3, new FieldValueMetaData((byte)10)));
        map.put(_Fields.FOREIGN_CURRENCY_FLAG, new FieldMetaData("foreignCurrencyFlag", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_BUY_GIFT_CARD, new FieldMetaData("canBuyGiftCard", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.VOUCHER_TO, new FieldMetaData("voucherTO", (byte)3, new StructMetaData((byte)12, com.sankuai.sjst.rms.voucher.model.VoucherTO.class)));
        map.put(_Fields.SYSTEM_ATTR_TO, new FieldMetaData("systemAttrTO", (byte)3, new StructMetaData((byte)12, SystemAttrTO.class)));
        map.put(_Fields.DC_HELPER_MEMBER_RIGHTS, new FieldMetaData("dcHelperMemberRights", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.PAYMENT_ICON_TO, new FieldMetaData("paymentIconTO", (byte)3, new StructMetaData((byte)12, PaymentIconTO.class)));
        map.put(_Fields.OWN_PAYMENT_ATTR_TO, new FieldMetaData("ownPaymentAttrTO", (byte)3, new StructMetaData((byte)12, OwnPaymentAttrTO.class)));
        map.put(_Fields.CAN_CHANGE, new FieldMetaData("canChange", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.CAN_MANUAL_RECORD, new FieldMetaData("canManualRecord", (byte)3, new FieldValueMetaData((byte)8)));
        map.put(_Fields.DC_HELPER_MANUAL_RECORD, new FieldMetaData("dcHelperManualRecord", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(map);
        FieldMetaData.addStructMetaDataMap(PosPaymentTO.class, metaDataMap);
    }

    /**
     * Gives out a new standard encoder on every getScheme call. The encoder keeps no state between
     * calls.
     */
    private static class PosPaymentTOStandardSchemeFactory
        implements SchemeFactory
    {

        @Override
        public IScheme getScheme()
        {
            return newScheme();
        }

        /**
         * Typed variant that returns the concrete scheme class.
         */
        public PosPaymentTOStandardScheme newScheme()
        {
            return new PosPaymentTOStandardScheme();
        }

    }


    /**
     * Tagged encoding: each field is sent with its id and type code, and the struct ends with a
     * STOP field. Readers can therefore accept fields in any order and skip ids they do not know.
     */
    private static class PosPaymentTOStandardScheme extends StandardScheme
    {

        /**
         * Bridges the untyped IScheme call to the typed overload. The cast throws
         * ClassCastException for any other TBase.
         */
        @Override
        public void read(TProtocol tprotocol, TBase base)
            throws TException
        {
            read(tprotocol, (PosPaymentTO)base);
        }

        @Override
        public void write(TProtocol tprotocol, TBase base)
            throws TException
        {
            write(tprotocol, (PosPaymentTO)base);
        }

        /**
         * Reads field headers until STOP. A known id is accepted only if its wire type matches the
         * declared one; otherwise its value is skipped with TProtocolUtil.skip and the field keeps
         * its previous state. Unknown ids are skipped too. Every header is closed with
         * readFieldEnd, and validate runs once the struct is finished.
         */
        public void read(TProtocol tprotocol, PosPaymentTO pospaymentto)
            throws TException
        {
            tprotocol.readStructBegin();
            do
            {
                TField tfield = tprotocol.readFieldBegin();
                // a STOP field ends the struct
                if(tfield.type == 0)
                    break;
                switch(tfield.id)
                {
                // Field 1 must arrive as an i32 (type 8). If a sender uses another type, such as a
                // string, its value is skipped and no stays unchanged.
                case 1:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    // The value is stored first and the presence bit second, so an exception
                    // inside readI32 leaves the bit untouched.
                    pospaymentto.no = tprotocol.readI32();
                    pospaymentto.setNoIsSet(true);
                    break;

                case 2:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    // setNameIsSet(true) after the assignment has no effect; the non-null string
                    // itself marks the field present.
                    pospaymentto.name = tprotocol.readString();
                    pospaymentto.setNameIsSet(true);
                    break;

                case 3:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.type = tprotocol.readString();
                    pospaymentto.setTypeIsSet(true);
                    break;

                case 4:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canInvoice = tprotocol.readI32();
                    pospaymentto.setCanInvoiceIsSet(true);
                    break;

                case 5:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canRealReceive = tprotocol.readI32();
                    pospaymentto.setCanRealReceiveIsSet(true);
                    break;

                case 6:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canRepayment = tprotocol.readI32();
                    pospaymentto.setCanRepaymentIsSet(true);
                    break;

                case 7:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canDeposit = tprotocol.readI32();
                    pospaymentto.setCanDepositIsSet(true);
                    break;

                case 8:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canRisePoints = tprotocol.readI32();
                    pospaymentto.setCanRisePointsIsSet(true);
                    break;

                case 9:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.onlinePay = tprotocol.readI32();
                    pospaymentto.setOnlinePayIsSet(true);
                    break;

                case 10:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.custom = tprotocol.readI32();
                    pospaymentto.setCustomIsSet(true);
                    break;

                case 11:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.dcHelperDisplay = tprotocol.readI32();
                    pospaymentto.setDcHelperDisplayIsSet(true);
                    break;

                case 12:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.status = tprotocol.readI32();
                    pospaymentto.setStatusIsSet(true);
                    break;

                case 13:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canGivenBalanceRealReceive = tprotocol.readI32();
                    pospaymentto.setCanGivenBalanceRealReceiveIsSet(true);
                    break;

                case 14:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canPointsDeductionRealReceive = tprotocol.readI32();
                    pospaymentto.setCanPointsDeductionRealReceiveIsSet(true);
                    break;

                case 15:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.couponRealReceiveType = tprotocol.readI32();
                    pospaymentto.setCouponRealReceiveTypeIsSet(true);
                    break;

                case 16:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.typeCode = tprotocol.readI32();
                    pospaymentto.setTypeCodeIsSet(true);
                    break;

                case 17:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.posDisplay = tprotocol.readI32();
                    pospaymentto.setPosDisplayIsSet(true);
                    break;

                case 18:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.deleted = tprotocol.readI32();
                    pospaymentto.setDeletedIsSet(true);
                    break;

                case 19:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.paymentForm = tprotocol.readI32();
                    pospaymentto.setPaymentFormIsSet(true);
                    break;

                case 20:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    // A new VoucherTO receives the protocol and must read exactly its own struct
                    // before readFieldEnd below continues the outer loop.
                    pospaymentto.voucher = new VoucherTO();
                    pospaymentto.voucher.read(tprotocol);
                    pospaymentto.setVoucherIsSet(true);
                    break;

                case 21:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.goodsCoupon = new GoodsCouponTO();
                    pospaymentto.goodsCoupon.read(tprotocol);
                    pospaymentto.setGoodsCouponIsSet(true);
                    break;

                case 22:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canReceiveDeposit = tprotocol.readI32();
                    pospaymentto.setCanReceiveDepositIsSet(true);
                    break;

                case 23:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.firstLevelCode = tprotocol.readString();
                    pospaymentto.setFirstLevelCodeIsSet(true);
                    break;

                case 24:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.firstLevelName = tprotocol.readString();
                    pospaymentto.setFirstLevelNameIsSet(true);
                    break;

                case 25:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.secondLevelCode = tprotocol.readString();
                    pospaymentto.setSecondLevelCodeIsSet(true);
                    break;

                case 26:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.secondLevelName = tprotocol.readString();
                    pospaymentto.setSecondLevelNameIsSet(true);
                    break;

                case 27:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.monetaryUnit = tprotocol.readString();
                    pospaymentto.setMonetaryUnitIsSet(true);
                    break;

                case 28:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.monetaryCode = tprotocol.readString();
                    pospaymentto.setMonetaryCodeIsSet(true);
                    break;

                case 29:
                    if(tfield.type != 11)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.monetarySymbol = tprotocol.readString();
                    pospaymentto.setMonetarySymbolIsSet(true);
                    break;

                case 30:
                    if(tfield.type != 10)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    // Field 30 is the only one read with readI64. A sender that writes it as i32
                    // (type 8) is skipped, because the check above requires type 10.
                    pospaymentto.exchangeRate = tprotocol.readI64();
                    pospaymentto.setExchangeRateIsSet(true);
                    break;

                case 31:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.foreignCurrencyFlag = tprotocol.readI32();
                    pospaymentto.setForeignCurrencyFlagIsSet(true);
                    break;

                case 32:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canBuyGiftCard = tprotocol.readI32();
                    pospaymentto.setCanBuyGiftCardIsSet(true);
                    break;

                case 33:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    // Field 33 decodes into the voucher model package's VoucherTO, unlike field
                    // 20.
                    pospaymentto.voucherTO = new com.sankuai.sjst.rms.voucher.model.VoucherTO();
                    pospaymentto.voucherTO.read(tprotocol);
                    pospaymentto.setVoucherTOIsSet(true);
                    break;

                case 34:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.systemAttrTO = new SystemAttrTO();
                    pospaymentto.systemAttrTO.read(tprotocol);
                    pospaymentto.setSystemAttrTOIsSet(true);
                    break;

                case 35:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.dcHelperMemberRights = tprotocol.readI32();
                    pospaymentto.setDcHelperMemberRightsIsSet(true);
                    break;

                case 36:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.paymentIconTO = new PaymentIconTO();
                    pospaymentto.paymentIconTO.read(tprotocol);
                    pospaymentto.setPaymentIconTOIsSet(true);
                    break;

                case 37:
                    if(tfield.type != 12)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.ownPaymentAttrTO = new OwnPaymentAttrTO();
                    pospaymentto.ownPaymentAttrTO.read(tprotocol);
                    pospaymentto.setOwnPaymentAttrTOIsSet(true);
                    break;

                case 38:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canChange = tprotocol.readI32();
                    pospaymentto.setCanChangeIsSet(true);
                    break;

                case 39:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.canManualRecord = tprotocol.readI32();
                    pospaymentto.setCanManualRecordIsSet(true);
                    break;

                case 40:
                    if(tfield.type != 8)
                    {
                        TProtocolUtil.skip(tprotocol, tfield.type);
                        break;
                    }
                    pospaymentto.dcHelperManualRecord = tprotocol.readI32();
                    pospaymentto.setDcHelperManualRecordIsSet(true);
                    break;

                // An unknown id, for example 41, is skipped whole along with any nested content of
                // its type.
                default:
                    TProtocolUtil.skip(tprotocol, tfield.type);
                    break;
                }
                // Runs for every field, whether matched or skipped, so each readFieldBegin has its
                // matching readFieldEnd.
                tprotocol.readFieldEnd();
            } while(true);
            tprotocol.readStructEnd();
            // validate runs only after the whole struct has been read.
            pospaymentto.validate();
        }

        /**
         * Writes fields in ascending id order. Primitive fields are written unconditionally, even
         * when their presence bit is clear, so an unset canInvoice goes out with its current
         * value. Strings and structs are written only when non-null. The STOP field tells the
         * reader where the struct ends.
         */
        public void write(TProtocol tprotocol, PosPaymentTO pospaymentto)
            throws TException
        {
            pospaymentto.validate();
            tprotocol.writeStructBegin(PosPaymentTO.STRUCT_DESC);
            tprotocol.writeFieldBegin(PosPaymentTO.NO_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.no);
            tprotocol.writeFieldEnd();
            // Absent strings are left out entirely instead of being sent empty, so a reader keeps
            // its own value for field 2.
            if(pospaymentto.name != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.NAME_FIELD_DESC);
                tprotocol.writeString(pospaymentto.name);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.type != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.TYPE_FIELD_DESC);
                tprotocol.writeString(pospaymentto.type);
                tprotocol.writeFieldEnd();
            }
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_INVOICE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canInvoice);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_REAL_RECEIVE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canRealReceive);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_REPAYMENT_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canRepayment);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_DEPOSIT_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canDeposit);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_RISE_POINTS_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canRisePoints);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.ONLINE_PAY_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.onlinePay);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CUSTOM_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.custom);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.DC_HELPER_DISPLAY_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.dcHelperDisplay);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.STATUS_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.status);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_GIVEN_BALANCE_REAL_RECEIVE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canGivenBalanceRealReceive);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_POINTS_DEDUCTION_REAL_RECEIVE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canPointsDeductionRealReceive);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.COUPON_REAL_RECEIVE_TYPE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.couponRealReceiveType);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.TYPE_CODE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.typeCode);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.POS_DISPLAY_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.posDisplay);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.DELETED_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.deleted);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.PAYMENT_FORM_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.paymentForm);
            tprotocol.writeFieldEnd();
            if(pospaymentto.voucher != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.VOUCHER_FIELD_DESC);
                // The nested struct encodes itself between this field header and its
                // writeFieldEnd.
                pospaymentto.voucher.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.goodsCoupon != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.GOODS_COUPON_FIELD_DESC);
                pospaymentto.goodsCoupon.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_RECEIVE_DEPOSIT_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canReceiveDeposit);
            tprotocol.writeFieldEnd();
            if(pospaymentto.firstLevelCode != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.FIRST_LEVEL_CODE_FIELD_DESC);
                tprotocol.writeString(pospaymentto.firstLevelCode);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.firstLevelName != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.FIRST_LEVEL_NAME_FIELD_DESC);
                tprotocol.writeString(pospaymentto.firstLevelName);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.secondLevelCode != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.SECOND_LEVEL_CODE_FIELD_DESC);
                tprotocol.writeString(pospaymentto.secondLevelCode);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.secondLevelName != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.SECOND_LEVEL_NAME_FIELD_DESC);
                tprotocol.writeString(pospaymentto.secondLevelName);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.monetaryUnit != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.MONETARY_UNIT_FIELD_DESC);
                tprotocol.writeString(pospaymentto.monetaryUnit);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.monetaryCode != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.MONETARY_CODE_FIELD_DESC);
                tprotocol.writeString(pospaymentto.monetaryCode);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.monetarySymbol != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.MONETARY_SYMBOL_FIELD_DESC);
                tprotocol.writeString(pospaymentto.monetarySymbol);
                tprotocol.writeFieldEnd();
            }
            // Written with writeI64, matching type 10 in EXCHANGE_RATE_FIELD_DESC; a mismatch
            // would make the reader skip the value.
            tprotocol.writeFieldBegin(PosPaymentTO.EXCHANGE_RATE_FIELD_DESC);
            tprotocol.writeI64(pospaymentto.exchangeRate);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.FOREIGN_CURRENCY_FLAG_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.foreignCurrencyFlag);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_BUY_GIFT_CARD_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canBuyGiftCard);
            tprotocol.writeFieldEnd();
            if(pospaymentto.voucherTO != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.VOUCHER_TO_FIELD_DESC);
                pospaymentto.voucherTO.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.systemAttrTO != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.SYSTEM_ATTR_TO_FIELD_DESC);
                pospaymentto.systemAttrTO.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            tprotocol.writeFieldBegin(PosPaymentTO.DC_HELPER_MEMBER_RIGHTS_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.dcHelperMemberRights);
            tprotocol.writeFieldEnd();
            if(pospaymentto.paymentIconTO != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.PAYMENT_ICON_TO_FIELD_DESC);
                pospaymentto.paymentIconTO.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            if(pospaymentto.ownPaymentAttrTO != null)
            {
                tprotocol.writeFieldBegin(PosPaymentTO.OWN_PAYMENT_ATTR_TO_FIELD_DESC);
                pospaymentto.ownPaymentAttrTO.write(tprotocol);
                tprotocol.writeFieldEnd();
            }
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_CHANGE_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canChange);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.CAN_MANUAL_RECORD_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.canManualRecord);
            tprotocol.writeFieldEnd();
            tprotocol.writeFieldBegin(PosPaymentTO.DC_HELPER_MANUAL_RECORD_FIELD_DESC);
            tprotocol.writeI32(pospaymentto.dcHelperManualRecord);
            tprotocol.writeFieldEnd();
            // The STOP marker is what ends the reader's loop. Without it, the reader would take
            // the following bytes as another field header.
            tprotocol.writeFieldStop();
            tprotocol.writeStructEnd();
        }

    }


    /**
     * Gives out a new tuple encoder on every getScheme call. The encoder holds no state of its
     * own.
     */
    private static class PosPaymentTOTupleSchemeFactory
        implements SchemeFactory
    {

        @Override
        public IScheme getScheme()
        {
            return newScheme();
        }

        /**
         * Typed variant that returns the concrete tuple scheme.
         */
        public PosPaymentTOTupleScheme newScheme()
        {
            return new PosPaymentTOTupleScheme();
        }

    }


    /**
     * Positional encoding used with TTupleProtocol: a 40-bit presence mask, followed only by the
     * present values in id order, with no field headers and no STOP. Writer and reader must
     * therefore share this exact field list and order, because nothing can be skipped or
     * reordered.
     */
    private static class PosPaymentTOTupleScheme extends TupleScheme
    {

        /**
         * Casts to the typed overload. Any TBase other than PosPaymentTO throws
         * ClassCastException.
         */
        @Override
        public void read(TProtocol tprotocol, TBase base)
            throws TException
        {
            read(tprotocol, (PosPaymentTO)base);
        }

        @Override
        public void write(TProtocol tprotocol, TBase base)
            throws TException
        {
            write(tprotocol, (PosPaymentTO)base);
        }

        /**
         * Casts the protocol to TTupleProtocol, reads the 40-bit mask, then reads the value of
         * each field whose bit is set, in order. Mask position is the wire id minus one: bit 29
         * means exchangeRate, id 30, follows as an i64. A protocol that is not a TTupleProtocol
         * throws ClassCastException. Unlike the standard reader, this reader does not call
         * validate.
         */
        public void read(TProtocol tprotocol, PosPaymentTO pospaymentto)
            throws TException
        {
            TTupleProtocol ttupleprotocol = (TTupleProtocol)tprotocol;
            // The width must equal the 40 bits the writer sends, so both sides agree on how much
            // mask comes before the values.
            BitSet bitset = ttupleprotocol.readBitSet(40);
            if(bitset.get(0))
            {
                // Mask bit 0 and presence bit 0 happen to coincide for no; from canInvoice on, the
                // two numberings differ.
                pospaymentto.no = ttupleprotocol.readI32();
                pospaymentto.setNoIsSet(true);
            }
            if(bitset.get(1))
            {
                pospaymentto.name = ttupleprotocol.readString();
                pospaymentto.setNameIsSet(true);
            }
            if(bitset.get(2))
            {
                pospaymentto.type = ttupleprotocol.readString();
                pospaymentto.setTypeIsSet(true);
            }
            if(bitset.get(3))
            {
                // Mask bit 3 maps to canInvoice, whose presence bit is 1.
                pospaymentto.canInvoice = ttupleprotocol.readI32();
                pospaymentto.setCanInvoiceIsSet(true);
            }
            if(bitset.get(4))
            {
                pospaymentto.canRealReceive = ttupleprotocol.readI32();
                pospaymentto.setCanRealReceiveIsSet(true);
            }
            if(bitset.get(5))
            {
                pospaymentto.canRepayment = ttupleprotocol.readI32();
                pospaymentto.setCanRepaymentIsSet(true);
            }
            if(bitset.get(6))
            {
                pospaymentto.canDeposit = ttupleprotocol.readI32();
                pospaymentto.setCanDepositIsSet(true);
            }
            if(bitset.get(7))
            {
                pospaymentto.canRisePoints = ttupleprotocol.readI32();
                pospaymentto.setCanRisePointsIsSet(true);
            }
            if(bitset.get(8))
            {
                pospaymentto.onlinePay = ttupleprotocol.readI32();
                pospaymentto.setOnlinePayIsSet(true);
            }
            if(bitset.get(9))
            {
                pospaymentto.custom = ttupleprotocol.readI32();
                pospaymentto.setCustomIsSet(true);
            }
            if(bitset.get(10))
            {
                pospaymentto.dcHelperDisplay = ttupleprotocol.readI32();
                pospaymentto.setDcHelperDisplayIsSet(true);
            }
            if(bitset.get(11))
            {
                pospaymentto.status = ttupleprotocol.readI32();
                pospaymentto.setStatusIsSet(true);
            }
            if(bitset.get(12))
            {
                pospaymentto.canGivenBalanceRealReceive = ttupleprotocol.readI32();
                pospaymentto.setCanGivenBalanceRealReceiveIsSet(true);
            }
            if(bitset.get(13))
            {
                pospaymentto.canPointsDeductionRealReceive = ttupleprotocol.readI32();
                pospaymentto.setCanPointsDeductionRealReceiveIsSet(true);
            }
            if(bitset.get(14))
            {
                pospaymentto.couponRealReceiveType = ttupleprotocol.readI32();
                pospaymentto.setCouponRealReceiveTypeIsSet(true);
            }
            if(bitset.get(15))
            {
                pospaymentto.typeCode = ttupleprotocol.readI32();
                pospaymentto.setTypeCodeIsSet(true);
            }
            if(bitset.get(16))
            {
                pospaymentto.posDisplay = ttupleprotocol.readI32();
                pospaymentto.setPosDisplayIsSet(true);
            }
            if(bitset.get(17))
            {
                pospaymentto.deleted = ttupleprotocol.readI32();
                pospaymentto.setDeletedIsSet(true);
            }
            if(bitset.get(18))
            {
                pospaymentto.paymentForm = ttupleprotocol.readI32();
                pospaymentto.setPaymentFormIsSet(true);
            }
            if(bitset.get(19))
            {
                // The nested struct is read from the same tuple protocol, in line with this
                // struct's values.
                pospaymentto.voucher = new VoucherTO();
                pospaymentto.voucher.read(ttupleprotocol);
                pospaymentto.setVoucherIsSet(true);
            }
            if(bitset.get(20))
            {
                pospaymentto.goodsCoupon = new GoodsCouponTO();
                pospaymentto.goodsCoupon.read(ttupleprotocol);
                pospaymentto.setGoodsCouponIsSet(true);
            }
            if(bitset.get(21))
            {
                pospaymentto.canReceiveDeposit = ttupleprotocol.readI32();
                pospaymentto.setCanReceiveDepositIsSet(true);
            }
            if(bitset.get(22))
            {
                pospaymentto.firstLevelCode = ttupleprotocol.readString();
                pospaymentto.setFirstLevelCodeIsSet(true);
            }
            if(bitset.get(23))
            {
                pospaymentto.firstLevelName = ttupleprotocol.readString();
                pospaymentto.setFirstLevelNameIsSet(true);
            }
            if(bitset.get(24))
            {
                pospaymentto.secondLevelCode = ttupleprotocol.readString();
                pospaymentto.setSecondLevelCodeIsSet(true);
            }
            if(bitset.get(25))
            {
                pospaymentto.secondLevelName = ttupleprotocol.readString();
                pospaymentto.setSecondLevelNameIsSet(true);
            }
            if(bitset.get(26))
            {
                pospaymentto.monetaryUnit = ttupleprotocol.readString();
                pospaymentto.setMonetaryUnitIsSet(true);
            }
            if(bitset.get(27))
            {
                pospaymentto.monetaryCode = ttupleprotocol.readString();
                pospaymentto.setMonetaryCodeIsSet(true);
            }
            if(bitset.get(28))
            {
                pospaymentto.monetarySymbol = ttupleprotocol.readString();
                pospaymentto.setMonetarySymbolIsSet(true);
            }
            if(bitset.get(29))
            {
                // Mask bit 29 maps to exchangeRate, presence bit 18, read as a 64-bit value.
                pospaymentto.exchangeRate = ttupleprotocol.readI64();
                pospaymentto.setExchangeRateIsSet(true);
            }
            if(bitset.get(30))
            {
                pospaymentto.foreignCurrencyFlag = ttupleprotocol.readI32();
                pospaymentto.setForeignCurrencyFlagIsSet(true);
            }
            if(bitset.get(31))
            {
                pospaymentto.canBuyGiftCard = ttupleprotocol.readI32();
                pospaymentto.setCanBuyGiftCardIsSet(true);
            }
            if(bitset.get(32))
            {
                pospaymentto.voucherTO = new com.sankuai.sjst.rms.voucher.model.VoucherTO();
                pospaymentto.voucherTO.read(ttupleprotocol);
                pospaymentto.setVoucherTOIsSet(true);
            }
            if(bitset.get(33))
            {
                pospaymentto.systemAttrTO = new SystemAttrTO();
                pospaymentto.systemAttrTO.read(ttupleprotocol);
                pospaymentto.setSystemAttrTOIsSet(true);
            }
            if(bitset.get(34))
            {
                pospaymentto.dcHelperMemberRights = ttupleprotocol.readI32();
                pospaymentto.setDcHelperMemberRightsIsSet(true);
            }
            if(bitset.get(35))
            {
                pospaymentto.paymentIconTO = new PaymentIconTO();
                pospaymentto.paymentIconTO.read(ttupleprotocol);
                pospaymentto.setPaymentIconTOIsSet(true);
            }
            if(bitset.get(36))
            {
                pospaymentto.ownPaymentAttrTO = new OwnPaymentAttrTO();
                pospaymentto.ownPaymentAttrTO.read(ttupleprotocol);
                pospaymentto.setOwnPaymentAttrTOIsSet(true);
            }
            if(bitset.get(37))
            {
                pospaymentto.canChange = ttupleprotocol.readI32();
                pospaymentto.setCanChangeIsSet(true);
            }
            if(bitset.get(38))
            {
                pospaymentto.canManualRecord = ttupleprotocol.readI32();
                pospaymentto.setCanManualRecordIsSet(true);
            }
            if(bitset.get(39))
            {
                // Mask bit 39, the last one, maps to dcHelperManualRecord, presence bit 24.
                pospaymentto.dcHelperManualRecord = ttupleprotocol.readI32();
                pospaymentto.setDcHelperManualRecordIsSet(true);
            }
        }

        /**
         * Builds the mask from the isSetXxx results, writes it, and then writes the present values
         * in the order the reader expects. Example: with only no = 7 and exchangeRate = 500 set,
         * the mask has bits 0 and 29, and the body is the i32 7 followed by the i64 500.
         */
        public void write(TProtocol tprotocol, PosPaymentTO pospaymentto)
            throws TException
        {
            TTupleProtocol ttupleprotocol = (TTupleProtocol)tprotocol;
            // This mask covers all 40 fields, so positions differ from __isset_bit_vector:
            // canInvoice is bit 1 there but bit 3 here.
            BitSet bitset = new BitSet();
            if(pospaymentto.isSetNo())
                bitset.set(0);
            if(pospaymentto.isSetName())
                bitset.set(1);
            if(pospaymentto.isSetType())
                bitset.set(2);
            if(pospaymentto.isSetCanInvoice())
                bitset.set(3);
            if(pospaymentto.isSetCanRealReceive())
                bitset.set(4);
            if(pospaymentto.isSetCanRepayment())
                bitset.set(5);
            if(pospaymentto.isSetCanDeposit())
                bitset.set(6);
            if(pospaymentto.isSetCanRisePoints())
                bitset.set(7);
            if(pospaymentto.isSetOnlinePay())
                bitset.set(8);
            if(pospaymentto.isSetCustom())
                bitset.set(9);
            if(pospaymentto.isSetDcHelperDisplay())
                bitset.set(10);
            if(pospaymentto.isSetStatus())
                bitset.set(11);
            if(pospaymentto.isSetCanGivenBalanceRealReceive())
                bitset.set(12);
            if(pospaymentto.isSetCanPointsDeductionRealReceive())
                bitset.set(13);
            if(pospaymentto.isSetCouponRealReceiveType())
                bitset.set(14);
            if(pospaymentto.isSetTypeCode())
                bitset.set(15);
            if(pospaymentto.isSetPosDisplay())
                bitset.set(16);
            if(pospaymentto.isSetDeleted())
                bitset.set(17);
            if(pospaymentto.isSetPaymentForm())
                bitset.set(18);
            if(pospaymentto.isSetVoucher())
                bitset.set(19);
            if(pospaymentto.isSetGoodsCoupon())
                bitset.set(20);
            if(pospaymentto.isSetCanReceiveDeposit())
                bitset.set(21);
            if(pospaymentto.isSetFirstLevelCode())
                bitset.set(22);
            if(pospaymentto.isSetFirstLevelName())
                bitset.set(23);
            if(pospaymentto.isSetSecondLevelCode())
                bitset.set(24);
            if(pospaymentto.isSetSecondLevelName())
                bitset.set(25);
            if(pospaymentto.isSetMonetaryUnit())
                bitset.set(26);
            if(pospaymentto.isSetMonetaryCode())
                bitset.set(27);
            if(pospaymentto.isSetMonetarySymbol())
                bitset.set(28);
            if(pospaymentto.isSetExchangeRate())
                bitset.set(29);
            if(pospaymentto.isSetForeignCurrencyFlag())
                bitset.set(30);
            if(pospaymentto.isSetCanBuyGiftCard())
                bitset.set(31);
            if(pospaymentto.isSetVoucherTO())
                bitset.set(32);
            if(pospaymentto.isSetSystemAttrTO())
                bitset.set(33);
            if(pospaymentto.isSetDcHelperMemberRights())
                bitset.set(34);
            if(pospaymentto.isSetPaymentIconTO())
                bitset.set(35);
            if(pospaymentto.isSetOwnPaymentAttrTO())
                bitset.set(36);
            if(pospaymentto.isSetCanChange())
                bitset.set(37);
            if(pospaymentto.isSetCanManualRecord())
                bitset.set(38);
            if(pospaymentto.isSetDcHelperManualRecord())
                bitset.set(39);
            // The mask goes out before any value, and the reader depends on that order.
            ttupleprotocol.writeBitSet(bitset, 40);
            // Presence is checked again for each field so the values line up exactly with the mask
            // bits just written.
            if(pospaymentto.isSetNo())
                ttupleprotocol.writeI32(pospaymentto.no);
            if(pospaymentto.isSetName())
                ttupleprotocol.writeString(pospaymentto.name);
            if(pospaymentto.isSetType())
                ttupleprotocol.writeString(pospaymentto.type);
            if(pospaymentto.isSetCanInvoice())
                ttupleprotocol.writeI32(pospaymentto.canInvoice);
            if(pospaymentto.isSetCanRealReceive())
                ttupleprotocol.writeI32(pospaymentto.canRealReceive);
            if(pospaymentto.isSetCanRepayment())
                ttupleprotocol.writeI32(pospaymentto.canRepayment);
            if(pospaymentto.isSetCanDeposit())
                ttupleprotocol.writeI32(pospaymentto.canDeposit);
            if(pospaymentto.isSetCanRisePoints())
                ttupleprotocol.writeI32(pospaymentto.canRisePoints);
            if(pospaymentto.isSetOnlinePay())
                ttupleprotocol.writeI32(pospaymentto.onlinePay);
            if(pospaymentto.isSetCustom())
                ttupleprotocol.writeI32(pospaymentto.custom);
            if(pospaymentto.isSetDcHelperDisplay())
                ttupleprotocol.writeI32(pospaymentto.dcHelperDisplay);
            if(pospaymentto.isSetStatus())
                ttupleprotocol.writeI32(pospaymentto.status);
            if(pospaymentto.isSetCanGivenBalanceRealReceive())
                ttupleprotocol.writeI32(pospaymentto.canGivenBalanceRealReceive);
            if(pospaymentto.isSetCanPointsDeductionRealReceive())
                ttupleprotocol.writeI32(pospaymentto.canPointsDeductionRealReceive);
            if(pospaymentto.isSetCouponRealReceiveType())
                ttupleprotocol.writeI32(pospaymentto.couponRealReceiveType);
            if(pospaymentto.isSetTypeCode())
                ttupleprotocol.writeI32(pospaymentto.typeCode);
            if(pospaymentto.isSetPosDisplay())
                ttupleprotocol.writeI32(pospaymentto.posDisplay);
            if(pospaymentto.isSetDeleted())
                ttupleprotocol.writeI32(pospaymentto.deleted);
            if(pospaymentto.isSetPaymentForm())
                ttupleprotocol.writeI32(pospaymentto.paymentForm);
            // The nested struct writes itself into the same tuple protocol, in line with this
            // struct's values.
            if(pospaymentto.isSetVoucher())
                pospaymentto.voucher.write(ttupleprotocol);
            if(pospaymentto.isSetGoodsCoupon())
                pospaymentto.goodsCoupon.write(ttupleprotocol);
            if(pospaymentto.isSetCanReceiveDeposit())
                ttupleprotocol.writeI32(pospaymentto.canReceiveDeposit);
            if(pospaymentto.isSetFirstLevelCode())
                ttupleprotocol.writeString(pospaymentto.firstLevelCode);
            if(pospaymentto.isSetFirstLevelName())
                ttupleprotocol.writeString(pospaymentto.firstLevelName);
            if(pospaymentto.isSetSecondLevelCode())
                ttupleprotocol.writeString(pospaymentto.secondLevelCode);
            if(pospaymentto.isSetSecondLevelName())
                ttupleprotocol.writeString(pospaymentto.secondLevelName);
            if(pospaymentto.isSetMonetaryUnit())
                ttupleprotocol.writeString(pospaymentto.monetaryUnit);
            if(pospaymentto.isSetMonetaryCode())
                ttupleprotocol.writeString(pospaymentto.monetaryCode);
            if(pospaymentto.isSetMonetarySymbol())
                ttupleprotocol.writeString(pospaymentto.monetarySymbol);
            if(pospaymentto.isSetExchangeRate())
                ttupleprotocol.writeI64(pospaymentto.exchangeRate);
            if(pospaymentto.isSetForeignCurrencyFlag())
                ttupleprotocol.writeI32(pospaymentto.foreignCurrencyFlag);
            if(pospaymentto.isSetCanBuyGiftCard())
                ttupleprotocol.writeI32(pospaymentto.canBuyGiftCard);
            if(pospaymentto.isSetVoucherTO())
                pospaymentto.voucherTO.write(ttupleprotocol);
            if(pospaymentto.isSetSystemAttrTO())
                pospaymentto.systemAttrTO.write(ttupleprotocol);
            if(pospaymentto.isSetDcHelperMemberRights())
                ttupleprotocol.writeI32(pospaymentto.dcHelperMemberRights);
            if(pospaymentto.isSetPaymentIconTO())
                pospaymentto.paymentIconTO.write(ttupleprotocol);
            if(pospaymentto.isSetOwnPaymentAttrTO())
                pospaymentto.ownPaymentAttrTO.write(ttupleprotocol);
            if(pospaymentto.isSetCanChange())
                ttupleprotocol.writeI32(pospaymentto.canChange);
            if(pospaymentto.isSetCanManualRecord())
                ttupleprotocol.writeI32(pospaymentto.canManualRecord);
            if(pospaymentto.isSetDcHelperManualRecord())
                ttupleprotocol.writeI32(pospaymentto.dcHelperManualRecord);
        }

    }


    /**
     * Lists the 40 fields with their wire ids and names, and implements TFieldIdEnum so generic
     * Thrift code can resolve a field by id or by name. Constants are declared in id order, which
     * the EnumMap behind metaDataMap follows.
     */
    public static enum _Fields
        implements TFieldIdEnum
    {

        /**
         * These ids must match the FIELD_DESC constants and the case labels in the standard reader
         * and findByThriftId.
         */
        NO((short)1, "no"),
        NAME((short)2, "name"),
        TYPE((short)3, "type"),
        CAN_INVOICE((short)4, "canInvoice"),
        CAN_REAL_RECEIVE((short)5, "canRealReceive"),
        CAN_REPAYMENT((short)6, "canRepayment"),
        CAN_DEPOSIT((short)7, "canDeposit"),
        CAN_RISE_POINTS((short)8, "canRisePoints"),
        ONLINE_PAY((short)9, "onlinePay"),
        CUSTOM((short)10, "custom"),
        DC_HELPER_DISPLAY((short)11, "dcHelperDisplay"),
        STATUS((short)12, "status"),
        CAN_GIVEN_BALANCE_REAL_RECEIVE((short)13, "canGivenBalanceRealReceive"),
        CAN_POINTS_DEDUCTION_REAL_RECEIVE((short)14, "canPointsDeductionRealReceive"),
        COUPON_REAL_RECEIVE_TYPE((short)15, "couponRealReceiveType"),
        TYPE_CODE((short)16, "typeCode"),
        POS_DISPLAY((short)17, "posDisplay"),
        DELETED((short)18, "deleted"),
        PAYMENT_FORM((short)19, "paymentForm"),
        VOUCHER((short)20, "voucher"),
        GOODS_COUPON((short)21, "goodsCoupon"),
        CAN_RECEIVE_DEPOSIT((short)22, "canReceiveDeposit"),
        FIRST_LEVEL_CODE((short)23, "firstLevelCode"),
        FIRST_LEVEL_NAME((short)24, "firstLevelName"),
        SECOND_LEVEL_CODE((short)25, "secondLevelCode"),
        SECOND_LEVEL_NAME((short)26, "secondLevelName"),
        MONETARY_UNIT((short)27, "monetaryUnit"),
        MONETARY_CODE((short)28, "monetaryCode"),
        MONETARY_SYMBOL((short)29, "monetarySymbol"),
        EXCHANGE_RATE((short)30, "exchangeRate"),
        FOREIGN_CURRENCY_FLAG((short)31, "foreignCurrencyFlag"),
        CAN_BUY_GIFT_CARD((short)32, "canBuyGiftCard"),
        VOUCHER_TO((short)33, "voucherTO"),
        SYSTEM_ATTR_TO((short)34, "systemAttrTO"),
        DC_HELPER_MEMBER_RIGHTS((short)35, "dcHelperMemberRights"),
        PAYMENT_ICON_TO((short)36, "paymentIconTO"),
        OWN_PAYMENT_ATTR_TO((short)37, "ownPaymentAttrTO"),
        CAN_CHANGE((short)38, "canChange"),
        CAN_MANUAL_RECORD((short)39, "canManualRecord"),
        DC_HELPER_MANUAL_RECORD((short)40, "dcHelperManualRecord");

        /**
         * Switch-based lookup from wire id to constant. Any id outside 1 to 40 falls through and
         * returns null.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch(fieldId)
            {
            case 1:
                return NO;

            case 2:
                return NAME;

            case 3:
                return TYPE;

            case 4:
                return CAN_INVOICE;

            case 5:
                return CAN_REAL_RECEIVE;

            case 6:
                return CAN_REPAYMENT;

            case 7:
                return CAN_DEPOSIT;

            case 8:
                return CAN_RISE_POINTS;

            case 9:
                return ONLINE_PAY;

            case 10:
                return CUSTOM;

            case 11:
                return DC_HELPER_DISPLAY;

            case 12:
                return STATUS;

            case 13:
                return CAN_GIVEN_BALANCE_REAL_RECEIVE;

            case 14:
                return CAN_POINTS_DEDUCTION_REAL_RECEIVE;

            case 15:
                return COUPON_REAL_RECEIVE_TYPE;

            case 16:
                return TYPE_CODE;

            case 17:
                return POS_DISPLAY;

            case 18:
                return DELETED;

            case 19:
                return PAYMENT_FORM;

            case 20:
                return VOUCHER;

            case 21:
                return GOODS_COUPON;

            case 22:
                return CAN_RECEIVE_DEPOSIT;

            case 23:
                return FIRST_LEVEL_CODE;

            case 24:
                return FIRST_LEVEL_NAME;

            case 25:
                return SECOND_LEVEL_CODE;

            case 26:
                return SECOND_LEVEL_NAME;

            case 27:
                return MONETARY_UNIT;

            case 28:
                return MONETARY_CODE;

            case 29:
                return MONETARY_SYMBOL;

            case 30:
                return EXCHANGE_RATE;

            case 31:
                return FOREIGN_CURRENCY_FLAG;

            case 32:
                return CAN_BUY_GIFT_CARD;

            case 33:
                return VOUCHER_TO;

            case 34:
                return SYSTEM_ATTR_TO;

            case 35:
                return DC_HELPER_MEMBER_RIGHTS;

            case 36:
                return PAYMENT_ICON_TO;

            case 37:
                return OWN_PAYMENT_ATTR_TO;

            case 38:
                return CAN_CHANGE;

            case 39:
                return CAN_MANUAL_RECORD;

            case 40:
                return DC_HELPER_MANUAL_RECORD;
            }
            // null marks an unknown id; findByThriftIdOrThrow turns it into an exception.
            return null;
        }

        /**
         * Throwing variant of the id lookup: id 41 gives IllegalArgumentException with the message
         * Field 41 doesn't exist!
         */
        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields field = findByThriftId(fieldId);
            if(field == null)
            {
                throw new IllegalArgumentException((new StringBuilder()).append("Field ").append(fieldId).append(" doesn't exist!").toString());
            } else
            {
                return field;
            }
        }

        /**
         * Looks up by the camel-case wire name, such as canInvoice, not by the constant name
         * CAN_INVOICE. An unknown name or null returns null.
         */
        public static _Fields findByName(String name)
        {
            return byName.get(name);
        }

        /**
         * Returns the id used in field headers and in findByThriftId.
         */
        public short getThriftFieldId()
        {
            return _thriftId;
        }

        public String getFieldName()
        {
            return _fieldName;
        }

        private final short _thriftId;
        private final String _fieldName;
        /**
         * Filled once in the static block below. Enum constants are built before this field is
         * initialised, so the constructor must not use it.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        /**
         * Runs after all constants exist, so EnumSet.allOf yields all 40. Every name is distinct,
         * so no entry overwrites another.
         */
        static 
        {
            for(_Fields field : EnumSet.allOf(_Fields.class))
            {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Enum constructor; it only records the id and the name.
         */
        private _Fields(short thriftId, String fieldName)
        {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
    }

}
