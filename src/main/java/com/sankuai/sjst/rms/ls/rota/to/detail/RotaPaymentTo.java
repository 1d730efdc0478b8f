/*
 * Holds one row of a payment detail listing as a Thrift struct with eight optional fields, and
 * converts it to and from Thrift protocols and Java serialization. The five numeric fields record
 * presence in a shared bit vector, while the three string fields count as present whenever they
 * are non-null. Setters, unset methods, equals, compareTo, toString and both wire schemes consult
 * that presence rather than the raw values. read and write choose a scheme object by the
 * protocol's scheme class: the standard scheme writes tagged fields and skips ones it does not
 * know, while the tuple scheme writes a presence bitmask followed by bare values in a fixed order.
 * Java serialization is routed through the compact protocol, so it produces Thrift bytes rather
 * than default object serialization.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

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
 * 数据明细列表详情
 */
@TypeDoc(
    name = "RotaPaymentTo",
    description = "数据明细列表详情",
    category = TypeCategory.STRUCT
)
public class RotaPaymentTo implements Serializable, Cloneable, TBase<RotaPaymentTo, RotaPaymentTo._Fields> {
  /**
   * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
   * it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("RotaPaymentTo");

    /**
     * Each descriptor pairs a field name with its Thrift wire type (8 is I32, 10 is I64, 11 is
     * STRING) and its field id. The standard scheme writes these as field headers, and its reader
     * matches incoming ids and types against the same values, so changing an id or a type here
     * breaks compatibility with peers that already use them.
     */
    private static final TField PAYMENT_CODE_FIELD_DESC = new TField("paymentCode", (byte) 8, (short)1);
    private static final TField PAYMENT_NAME_FIELD_DESC = new TField("paymentName", (byte) 11, (short)2);
    private static final TField PAYMENT_TIME_FIELD_DESC = new TField("paymentTime", (byte) 10, (short)3);
    private static final TField PAYMENT_MONEY_FIELD_DESC = new TField("paymentMoney", (byte) 10, (short)4);
    private static final TField COUPON_NUM_FIELD_DESC = new TField("couponNum", (byte) 8, (short)5);
    private static final TField BUSINESS_TYPE_FIELD_DESC = new TField("businessType", (byte) 8, (short)6);
    private static final TField BUSINESS_NAME_FIELD_DESC = new TField("businessName", (byte) 11, (short)7);
    private static final TField DATE_FIELD_DESC = new TField("date", (byte) 11, (short)8);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader and writer.
     * read and write look up by the protocol's getScheme(), so only protocols reporting
     * StandardScheme or TupleScheme find an entry here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new RotaPaymentToStandardSchemeFactory());
      schemes.put(TupleScheme.class, new RotaPaymentToTupleSchemeFactory());
    }

    /**
     * Reading this field directly ignores whether it was set: an unset field reads as 0, so a
     * caller must use isSetPaymentCode to tell an explicit 0 from an absent value.
     */
    @FieldDoc(
        name = "paymentCode",
        description = "收支类型code:1订单 2会员充退 3挂账还款",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public int paymentCode; // optional

    /**
     * Presence is tracked by nullness alone, so assigning null directly, or through the setter,
     * makes the field unset and it is then left out of equals, compareTo, toString and both wire
     * formats.
     */
    @FieldDoc(
        name = "paymentName",
        description = "收支类型名称",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public String paymentName; // optional

    /**
     * Travels as a 64-bit integer on the wire; this class does no conversion of it, and an unset
     * field reads as 0 and is told apart only through isSetPaymentTime.
     */
    @FieldDoc(
        name = "paymentTime",
        description = "支付时间",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public long paymentTime; // optional

    /**
     * Stored as a plain 64-bit integer with no scaling or rounding applied in this class; with the
     * documented example, setPaymentMoney(30000) stores 30000 and marks the field present.
     */
    @FieldDoc(
        name = "paymentMoney",
        description = "支付金额",
        example = "30000",
        requiredness = Requiredness.OPTIONAL
    )
    public long paymentMoney; // optional

    /**
     * Presence lives in bit 3 of the isset vector; writing this public field directly skips
     * setting that bit, so the value is neither serialized nor compared until
     * setCouponNumIsSet(true) or setCouponNum is called.
     */
    @FieldDoc(
        name = "couponNum",
        description = "张数（团购券详情字段）",
        example = "3",
        requiredness = Requiredness.OPTIONAL
    )
    public int couponNum; // optional

    /**
     * Like the other numeric fields, a value assigned straight to this public field stays
     * invisible to serialization, equals and compareTo until bit 4 of the isset vector is set.
     */
    @FieldDoc(
        name = "businessType",
        description = "businessType code（冗余）",
        example = "3",
        requiredness = Requiredness.OPTIONAL
    )
    public int businessType; // optional

    /**
     * Present exactly when non-null; an empty string still counts as present and is written to the
     * wire.
     */
    @FieldDoc(
        name = "businessName",
        description = "businessType name（冗余）",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public String businessName; // optional

    /**
     * Kept as free-form text; nothing in this class parses or checks its format.
     */
    @FieldDoc(
        name = "date",
        description = "日期",
        example = "2019-4-8",
        requiredness = Requiredness.OPTIONAL
    )
    public String date; // optional


    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {

        /**
         * Each constant's short id must match the id in its TField descriptor and the case in
         * findByThriftId, because both schemes and fieldForId dispatch on the numeric id.
         */
        PAYMENT_CODE((short)1, "paymentCode"),

        PAYMENT_NAME((short)2, "paymentName"),

        PAYMENT_TIME((short)3, "paymentTime"),

        PAYMENT_MONEY((short)4, "paymentMoney"),

        COUPON_NUM((short)5, "couponNum"),

        BUSINESS_TYPE((short)6, "businessType"),

        BUSINESS_NAME((short)7, "businessName"),

        DATE((short)8, "date");

        /**
         * Filled once, when the enum class initializes, from each constant's field name, so
         * findByName("paymentMoney") returns PAYMENT_MONEY while a differently cased or unknown
         * name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Unknown ids return null instead of throwing; the standard scheme's reader has its
            // own switch, so this path serves generic callers such as fieldForId.
            switch(fieldId) {
                case 1: // PAYMENT_CODE
                    return PAYMENT_CODE;
                case 2: // PAYMENT_NAME
                    return PAYMENT_NAME;
                case 3: // PAYMENT_TIME
                    return PAYMENT_TIME;
                case 4: // PAYMENT_MONEY
                    return PAYMENT_MONEY;
                case 5: // COUPON_NUM
                    return COUPON_NUM;
                case 6: // BUSINESS_TYPE
                    return BUSINESS_TYPE;
                case 7: // BUSINESS_NAME
                    return BUSINESS_NAME;
                case 8: // DATE
                    return DATE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, id 9 has no constant, so findByThriftId gives null and this method
            // throws IllegalArgumentException with "Field 9 doesn't exist!".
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

    // isset id assignments
    private static final int __PAYMENTCODE_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bit_vector for the five numeric fields; the three strings need
     * no bit because null marks them absent. These positions are internal and differ from the
     * tuple scheme's presence bits, where paymentTime is bit 2 rather than 1 and businessType is
     * bit 5 rather than 4.
     */
    private static final int __PAYMENTTIME_ISSET_ID = 1;
    private static final int __PAYMENTMONEY_ISSET_ID = 2;
    private static final int __COUPONNUM_ISSET_ID = 3;
    private static final int __BUSINESSTYPE_ISSET_ID = 4;
    /**
     * Instance presence state for the numeric fields. It is sized for five bits, though a BitSet
     * grows on demand; the copy constructor copies its bits, and Java deserialization replaces it
     * with a fresh set before reading.
     */
    private BitSet __isset_bit_vector = new BitSet(5);
    private _Fields optionals[] = {_Fields.PAYMENT_CODE,_Fields.PAYMENT_NAME,_Fields.PAYMENT_TIME,_Fields.PAYMENT_MONEY,_Fields.COUPON_NUM,_Fields.BUSINESS_TYPE,_Fields.BUSINESS_NAME,_Fields.DATE};

    /**
     * Per-field metadata keyed by _Fields, exposed read-only and registered globally with
     * FieldMetaData so generic Thrift code can look up this struct's fields by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps entries in _Fields order; the requirement byte 2 marks each field
        // optional and the inner byte repeats the wire type used in the matching TField
        // descriptor.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.PAYMENT_CODE, new FieldMetaData("paymentCode", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAYMENT_NAME, new FieldMetaData("paymentName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PAYMENT_TIME, new FieldMetaData("paymentTime", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PAYMENT_MONEY, new FieldMetaData("paymentMoney", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.COUPON_NUM, new FieldMetaData("couponNum", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BUSINESS_TYPE, new FieldMetaData("businessType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BUSINESS_NAME, new FieldMetaData("businessName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DATE, new FieldMetaData("date", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registration happens once, at class initialization, so the metadata becomes visible to
        // FieldMetaData lookups only after RotaPaymentTo has been loaded.
        FieldMetaData.addStructMetaDataMap(RotaPaymentTo.class, metaDataMap);
    }


    /**
     * Leaves every field unset: the numeric fields are 0 with their bits clear and the strings are
     * null.
     */
    public RotaPaymentTo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaPaymentTo(RotaPaymentTo other) {
        // Clearing and then OR-ing reproduces the source's presence bits exactly, so each numeric
        // field keeps its set or unset state next to the raw value copied below.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Numeric values are copied even when unset, so an unset field carries over whatever
        // hidden value the source held.
        this.paymentCode = other.paymentCode;
        // Strings are shared by reference, which is enough for a deep copy because String is
        // immutable; a null source leaves this field at its default null.
        if (other.isSetPaymentName()) {
            this.paymentName = other.paymentName;
        }
        this.paymentTime = other.paymentTime;
        this.paymentMoney = other.paymentMoney;
        this.couponNum = other.couponNum;
        this.businessType = other.businessType;
        if (other.isSetBusinessName()) {
            this.businessName = other.businessName;
        }
        if (other.isSetDate()) {
            this.date = other.date;
        }
    }

    /**
     * Delegates to the copy constructor, so the copy has independent presence bits but shares the
     * immutable string values.
     */
    public RotaPaymentTo deepCopy() {
        return new RotaPaymentTo(this);
    }

    @Override
    public void clear() {
        // Each numeric field needs both steps: clearing only the bit would keep the old value
        // readable through the getter, and zeroing only the value would keep it serialized as
        // present.
        setPaymentCodeIsSet(false);
        this.paymentCode = 0;
        this.paymentName = null;
        setPaymentTimeIsSet(false);
        this.paymentTime = 0;
        setPaymentMoneyIsSet(false);
        this.paymentMoney = 0;
        setCouponNumIsSet(false);
        this.couponNum = 0;
        setBusinessTypeIsSet(false);
        this.businessType = 0;
        this.businessName = null;
        this.date = null;
    }

    public int getPaymentCode() {
        return this.paymentCode;
    }

    /**
     * Sets the value and the presence bit together and returns this for chaining, for example new
     * RotaPaymentTo().setPaymentCode(1).setPaymentMoney(30000).
     */
    public RotaPaymentTo setPaymentCode(int paymentCode) {
        this.paymentCode = paymentCode;
        setPaymentCodeIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the old value stays readable through getPaymentCode but is
     * no longer serialized, compared or printed.
     */
    public void unsetPaymentCode() {
        __isset_bit_vector.clear(__PAYMENTCODE_ISSET_ID);
    }

    /** Returns true if field paymentCode is set (has been assigned a value) and false otherwise */
    public boolean isSetPaymentCode() {
        return __isset_bit_vector.get(__PAYMENTCODE_ISSET_ID);
    }

    /**
     * Passing true marks the current value, 0 by default, as present without changing it, so that
     * value is then written by both schemes.
     */
    public void setPaymentCodeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMENTCODE_ISSET_ID, value);
    }

    public String getPaymentName() {
        return this.paymentName;
    }

    /**
     * No bit is involved: passing null leaves the field unset, and any non-null string marks it
     * present.
     */
    public RotaPaymentTo setPaymentName(String paymentName) {
        this.paymentName = paymentName;
        return this;
    }

    public void unsetPaymentName() {
        this.paymentName = null;
    }

    /** Returns true if field paymentName is set (has been assigned a value) and false otherwise */
    public boolean isSetPaymentName() {
        return this.paymentName != null;
    }

    /**
     * Only false has an effect, nulling the string; true does nothing, because presence for
     * strings follows from the value itself.
     */
    public void setPaymentNameIsSet(boolean value) {
        if (!value) {
            this.paymentName = null;
        }
    }

    public long getPaymentTime() {
        return this.paymentTime;
    }

    /**
     * Sets the value and its presence bit together, so a time of 0 set here is still written,
     * unlike the 0 a fresh object holds.
     */
    public RotaPaymentTo setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
        setPaymentTimeIsSet(true);
        return this;
    }

    /**
     * Clears the bit but keeps the stored time, which getPaymentTime still returns.
     */
    public void unsetPaymentTime() {
        __isset_bit_vector.clear(__PAYMENTTIME_ISSET_ID);
    }

    /** Returns true if field paymentTime is set (has been assigned a value) and false otherwise */
    public boolean isSetPaymentTime() {
        return __isset_bit_vector.get(__PAYMENTTIME_ISSET_ID);
    }

    public void setPaymentTimeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMENTTIME_ISSET_ID, value);
    }

    public long getPaymentMoney() {
        return this.paymentMoney;
    }

    /**
     * Any long is accepted, including 0 and negative amounts; the field counts as present from
     * then on until unsetPaymentMoney or clear.
     */
    public RotaPaymentTo setPaymentMoney(long paymentMoney) {
        this.paymentMoney = paymentMoney;
        setPaymentMoneyIsSet(true);
        return this;
    }

    public void unsetPaymentMoney() {
        __isset_bit_vector.clear(__PAYMENTMONEY_ISSET_ID);
    }

    /** Returns true if field paymentMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPaymentMoney() {
        return __isset_bit_vector.get(__PAYMENTMONEY_ISSET_ID);
    }

    public void setPaymentMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMENTMONEY_ISSET_ID, value);
    }

    public int getCouponNum() {
        return this.couponNum;
    }

    /**
     * Any int is accepted, including 0 and negative counts; no range check is made here.
     */
    public RotaPaymentTo setCouponNum(int couponNum) {
        this.couponNum = couponNum;
        setCouponNumIsSet(true);
        return this;
    }

    public void unsetCouponNum() {
        __isset_bit_vector.clear(__COUPONNUM_ISSET_ID);
    }

    /** Returns true if field couponNum is set (has been assigned a value) and false otherwise */
    public boolean isSetCouponNum() {
        return __isset_bit_vector.get(__COUPONNUM_ISSET_ID);
    }

    public void setCouponNumIsSet(boolean value) {
        __isset_bit_vector.set(__COUPONNUM_ISSET_ID, value);
    }

    public int getBusinessType() {
        return this.businessType;
    }

    /**
     * Marks businessType present along with the value; setting 0 here differs from never setting
     * it, because only the set case is written and compared.
     */
    public RotaPaymentTo setBusinessType(int businessType) {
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

    public String getBusinessName() {
        return this.businessName;
    }

    /**
     * Passing null unsets the field, the same as unsetBusinessName.
     */
    public RotaPaymentTo setBusinessName(String businessName) {
        this.businessName = businessName;
        return this;
    }

    public void unsetBusinessName() {
        this.businessName = null;
    }

    /** Returns true if field businessName is set (has been assigned a value) and false otherwise */
    public boolean isSetBusinessName() {
        return this.businessName != null;
    }

    public void setBusinessNameIsSet(boolean value) {
        if (!value) {
            this.businessName = null;
        }
    }

    public String getDate() {
        return this.date;
    }

    /**
     * Passing null unsets the field, the same as unsetDate.
     */
    public RotaPaymentTo setDate(String date) {
        this.date = date;
        return this;
    }

    public void unsetDate() {
        this.date = null;
    }

    /** Returns true if field date is set (has been assigned a value) and false otherwise */
    public boolean isSetDate() {
        return this.date != null;
    }

    public void setDateIsSet(boolean value) {
        if (!value) {
            this.date = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: null routes to the field's unset method, and any other
     * value is cast to the field's boxed type and passed to the typed setter. A value of the wrong
     * type, such as a Long for PAYMENT_CODE, fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PAYMENT_CODE:
                if (value == null) {
                    unsetPaymentCode();
                } else {
                    // The Integer is unboxed for setPaymentCode, which also sets the presence bit.
                    setPaymentCode((Integer)value);
                }
                break;

            case PAYMENT_NAME:
                if (value == null) {
                    unsetPaymentName();
                } else {
                    setPaymentName((String)value);
                }
                break;

            case PAYMENT_TIME:
                if (value == null) {
                    unsetPaymentTime();
                } else {
                    setPaymentTime((Long)value);
                }
                break;

            case PAYMENT_MONEY:
                if (value == null) {
                    unsetPaymentMoney();
                } else {
                    setPaymentMoney((Long)value);
                }
                break;

            case COUPON_NUM:
                if (value == null) {
                    unsetCouponNum();
                } else {
                    setCouponNum((Integer)value);
                }
                break;

            case BUSINESS_TYPE:
                if (value == null) {
                    unsetBusinessType();
                } else {
                    setBusinessType((Integer)value);
                }
                break;

            case BUSINESS_NAME:
                if (value == null) {
                    unsetBusinessName();
                } else {
                    setBusinessName((String)value);
                }
                break;

            case DATE:
                if (value == null) {
                    unsetDate();
                } else {
                    setDate((String)value);
                }
                break;

        }
    }

    /**
     * Numeric fields come back boxed even when unset, so an unset paymentCode yields Integer 0
     * rather than null; use isSet to tell the cases apart. Unset strings yield null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PAYMENT_CODE:
                return Integer.valueOf(getPaymentCode());

            case PAYMENT_NAME:
                return getPaymentName();

            case PAYMENT_TIME:
                return Long.valueOf(getPaymentTime());

            case PAYMENT_MONEY:
                return Long.valueOf(getPaymentMoney());

            case COUPON_NUM:
                return Integer.valueOf(getCouponNum());

            case BUSINESS_TYPE:
                return Integer.valueOf(getBusinessType());

            case BUSINESS_NAME:
                return getBusinessName();

            case DATE:
                return getDate();

        }
        // Reached only for a _Fields constant that has no case above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException, before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case PAYMENT_CODE:
                return isSetPaymentCode();
            case PAYMENT_NAME:
                return isSetPaymentName();
            case PAYMENT_TIME:
                return isSetPaymentTime();
            case PAYMENT_MONEY:
                return isSetPaymentMoney();
            case COUPON_NUM:
                return isSetCouponNum();
            case BUSINESS_TYPE:
                return isSetBusinessType();
            case BUSINESS_NAME:
                return isSetBusinessName();
            case DATE:
                return isSetDate();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a RotaPaymentTo, including null, is unequal; otherwise the typed
        // overload does the field-by-field comparison.
        if (that == null)
            return false;
        if (that instanceof RotaPaymentTo)
            return this.equals((RotaPaymentTo)that);
        return false;
    }

    public boolean equals(RotaPaymentTo that) {
        if (that == null)
            return false;

        // For each field, unset on both sides counts as equal whatever the hidden values are, set
        // on only one side makes the objects unequal, and set on both compares the values. For
        // example, two objects that never set paymentCode are equal here even if one stored 5 in
        // the public field without setting its bit.
        boolean this_present_paymentCode = true && this.isSetPaymentCode();
        boolean that_present_paymentCode = true && that.isSetPaymentCode();
        if (this_present_paymentCode || that_present_paymentCode) {
            if (!(this_present_paymentCode && that_present_paymentCode))
                return false;
            if (this.paymentCode != that.paymentCode)
                return false;
        }

        boolean this_present_paymentName = true && this.isSetPaymentName();
        boolean that_present_paymentName = true && that.isSetPaymentName();
        if (this_present_paymentName || that_present_paymentName) {
            if (!(this_present_paymentName && that_present_paymentName))
                return false;
            // Presence means non-null for strings, so equals cannot see a null here; comparison is
            // exact and case-sensitive.
            if (!this.paymentName.equals(that.paymentName))
                return false;
        }

        boolean this_present_paymentTime = true && this.isSetPaymentTime();
        boolean that_present_paymentTime = true && that.isSetPaymentTime();
        if (this_present_paymentTime || that_present_paymentTime) {
            if (!(this_present_paymentTime && that_present_paymentTime))
                return false;
            if (this.paymentTime != that.paymentTime)
                return false;
        }

        boolean this_present_paymentMoney = true && this.isSetPaymentMoney();
        boolean that_present_paymentMoney = true && that.isSetPaymentMoney();
        if (this_present_paymentMoney || that_present_paymentMoney) {
            if (!(this_present_paymentMoney && that_present_paymentMoney))
                return false;
            if (this.paymentMoney != that.paymentMoney)
                return false;
        }

        boolean this_present_couponNum = true && this.isSetCouponNum();
        boolean that_present_couponNum = true && that.isSetCouponNum();
        if (this_present_couponNum || that_present_couponNum) {
            if (!(this_present_couponNum && that_present_couponNum))
                return false;
            if (this.couponNum != that.couponNum)
                return false;
        }

        boolean this_present_businessType = true && this.isSetBusinessType();
        boolean that_present_businessType = true && that.isSetBusinessType();
        if (this_present_businessType || that_present_businessType) {
            if (!(this_present_businessType && that_present_businessType))
                return false;
            if (this.businessType != that.businessType)
                return false;
        }

        boolean this_present_businessName = true && this.isSetBusinessName();
        boolean that_present_businessName = true && that.isSetBusinessName();
        if (this_present_businessName || that_present_businessName) {
            if (!(this_present_businessName && that_present_businessName))
                return false;
            if (!this.businessName.equals(that.businessName))
                return false;
        }

        boolean this_present_date = true && this.isSetDate();
        boolean that_present_date = true && that.isSetDate();
        if (this_present_date || that_present_date) {
            if (!(this_present_date && that_present_date))
                return false;
            if (!this.date.equals(that.date))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the classes differ, then field by field in id order,
     * returning at the first difference. For each field an unset value sorts before a set one, and
     * two set values compare by value.
     */
    public int compareTo(RotaPaymentTo other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true: if this lacks paymentCode and other has it,
        // false.compareTo(true) gives -1 and this sorts first.
        lastComparison = Boolean.valueOf(isSetPaymentCode()).compareTo(other.isSetPaymentCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentCode()) {
            // Reached only when both sides have the field, since the presence check above already
            // returned otherwise; numbers compare numerically and strings lexicographically.
            lastComparison = TBaseHelper.compareTo(this.paymentCode, other.paymentCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaymentName()).compareTo(other.isSetPaymentName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentName()) {
            lastComparison = TBaseHelper.compareTo(this.paymentName, other.paymentName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaymentTime()).compareTo(other.isSetPaymentTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentTime()) {
            lastComparison = TBaseHelper.compareTo(this.paymentTime, other.paymentTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPaymentMoney()).compareTo(other.isSetPaymentMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPaymentMoney()) {
            lastComparison = TBaseHelper.compareTo(this.paymentMoney, other.paymentMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCouponNum()).compareTo(other.isSetCouponNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponNum()) {
            lastComparison = TBaseHelper.compareTo(this.couponNum, other.couponNum);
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
        lastComparison = Boolean.valueOf(isSetBusinessName()).compareTo(other.isSetBusinessName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessName()) {
            lastComparison = TBaseHelper.compareTo(this.businessName, other.businessName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDate()).compareTo(other.isSetDate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDate()) {
            lastComparison = TBaseHelper.compareTo(this.date, other.date);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both presence and value.
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, returning null for ids this struct does not define.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for the protocol's scheme class; a fresh scheme object
     * comes from the factory on each call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so a struct written with one scheme must be read back with a
     * protocol reporting the same scheme.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only set fields, in id order and separated by ", "; for example, with paymentCode
        // 1 and paymentMoney 30000 set, the result is RotaPaymentTo(paymentCode:1,
        // paymentMoney:30000).
        StringBuilder sb = new StringBuilder("RotaPaymentTo(");
        boolean first = true;

        if (isSetPaymentCode()) {
            sb.append("paymentCode:");
            sb.append(this.paymentCode);
            first = false;
        }
        if (isSetPaymentName()) {
            if (!first) sb.append(", ");
            sb.append("paymentName:");
            if (this.paymentName == null) {
                sb.append("null");
            } else {
                sb.append(this.paymentName);
            }
            first = false;
        }
        if (isSetPaymentTime()) {
            if (!first) sb.append(", ");
            sb.append("paymentTime:");
            sb.append(this.paymentTime);
            first = false;
        }
        if (isSetPaymentMoney()) {
            if (!first) sb.append(", ");
            sb.append("paymentMoney:");
            sb.append(this.paymentMoney);
            first = false;
        }
        if (isSetCouponNum()) {
            if (!first) sb.append(", ");
            sb.append("couponNum:");
            sb.append(this.couponNum);
            first = false;
        }
        if (isSetBusinessType()) {
            if (!first) sb.append(", ");
            sb.append("businessType:");
            sb.append(this.businessType);
            first = false;
        }
        if (isSetBusinessName()) {
            if (!first) sb.append(", ");
            sb.append("businessName:");
            if (this.businessName == null) {
                sb.append("null");
            } else {
                sb.append(this.businessName);
            }
            first = false;
        }
        if (isSetDate()) {
            if (!first) sb.append(", ");
            sb.append("date:");
            if (this.date == null) {
                sb.append("null");
            } else {
                sb.append(this.date);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so both schemes accept and produce any combination of set and unset
     * fields.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes this struct as compact-protocol Thrift bytes; a TException is
     * wrapped in IOException because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initializers for this class, so the presence set
            // must be created before read sets bits in it.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands out a new stateless scheme object for each read or write.
     */
    private static class RotaPaymentToStandardSchemeFactory implements SchemeFactory {
        public RotaPaymentToStandardScheme getScheme() {
            return new RotaPaymentToStandardScheme();
        }
    }

    private static class RotaPaymentToStandardScheme extends StandardScheme<RotaPaymentTo> {

        /**
         * Reads tagged fields until the stop marker, in whatever order they arrive. A field
         * missing from the input keeps the value and presence this object already held, so reading
         * into a reused object can leave stale fields set.
         */
        public void read(TProtocol iprot, RotaPaymentTo struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // Dispatch is by numeric field id, so renamed fields still match as long as ids
                // stay the same.
                switch (schemeField.id) {
                    case 1: // PAYMENT_CODE
                        // The value is read only when the wire type matches the expected one; a
                        // field with a known id but a different type is skipped instead of failing
                        // the read.
                        if (schemeField.type == 8) {
                            struct.paymentCode = iprot.readI32();
                            // Reading the public field directly does not touch the presence bit,
                            // so it must be set explicitly or the value would be treated as unset.
                            struct.setPaymentCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PAYMENT_NAME
                        if (schemeField.type == 11) {
                            struct.paymentName = iprot.readString();
                            // For strings this call only clears on false, so presence comes from
                            // the non-null value just read.
                            struct.setPaymentNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PAYMENT_TIME
                        if (schemeField.type == 10) {
                            struct.paymentTime = iprot.readI64();
                            struct.setPaymentTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // PAYMENT_MONEY
                        if (schemeField.type == 10) {
                            struct.paymentMoney = iprot.readI64();
                            struct.setPaymentMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // COUPON_NUM
                        if (schemeField.type == 8) {
                            struct.couponNum = iprot.readI32();
                            struct.setCouponNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // BUSINESS_TYPE
                        if (schemeField.type == 8) {
                            struct.businessType = iprot.readI32();
                            struct.setBusinessTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // BUSINESS_NAME
                        if (schemeField.type == 11) {
                            struct.businessName = iprot.readString();
                            struct.setBusinessNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // DATE
                        if (schemeField.type == 11) {
                            struct.date = iprot.readString();
                            struct.setDateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not define are skipped by type, letting data from a
                    // peer with extra fields still be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed; validate currently checks nothing, so it
            // cannot reject the result.
            struct.validate();
        }

        /**
         * Writes only present fields, each with its id and type header, then a stop marker; absent
         * fields take no space on the wire.
         */
        public void write(TProtocol oprot, RotaPaymentTo struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetPaymentCode()) {
                oprot.writeFieldBegin(PAYMENT_CODE_FIELD_DESC);
                oprot.writeI32(struct.paymentCode);
                oprot.writeFieldEnd();
            }
            // The null check and isSetPaymentName test the same condition, so the field is written
            // exactly when the string is non-null.
            if (struct.paymentName != null) {
                if (struct.isSetPaymentName()) {
                    oprot.writeFieldBegin(PAYMENT_NAME_FIELD_DESC);
                    oprot.writeString(struct.paymentName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetPaymentTime()) {
                oprot.writeFieldBegin(PAYMENT_TIME_FIELD_DESC);
                oprot.writeI64(struct.paymentTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPaymentMoney()) {
                oprot.writeFieldBegin(PAYMENT_MONEY_FIELD_DESC);
                oprot.writeI64(struct.paymentMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCouponNum()) {
                oprot.writeFieldBegin(COUPON_NUM_FIELD_DESC);
                oprot.writeI32(struct.couponNum);
                oprot.writeFieldEnd();
            }
            if (struct.isSetBusinessType()) {
                oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
                oprot.writeI32(struct.businessType);
                oprot.writeFieldEnd();
            }
            if (struct.businessName != null) {
                if (struct.isSetBusinessName()) {
                    oprot.writeFieldBegin(BUSINESS_NAME_FIELD_DESC);
                    oprot.writeString(struct.businessName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.date != null) {
                if (struct.isSetDate()) {
                    oprot.writeFieldBegin(DATE_FIELD_DESC);
                    oprot.writeString(struct.date);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker ends the field list; the reader's loop relies on it to finish.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaPaymentToTupleSchemeFactory implements SchemeFactory {
        public RotaPaymentToTupleScheme getScheme() {
            return new RotaPaymentToTupleScheme();
        }
    }

    /**
     * Compact layout with no field headers: an eight-bit presence mask followed by the present
     * values in id order. Reader and writer must agree on both the bit order and the field count,
     * so adding or reordering a field changes the layout for both sides.
     */
    private static class RotaPaymentToTupleScheme extends TupleScheme<RotaPaymentTo> {

        @Override
        public void write(TProtocol prot, RotaPaymentTo struct) throws TException {
            // The cast requires a TTupleProtocol; schemes returns this scheme only for protocols
            // reporting TupleScheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i+1. For example, with only paymentCode and date
            // set, bits 0 and 7 are on, and the values that follow are one I32 and then one
            // string.
            BitSet optionals = new BitSet();
            if (struct.isSetPaymentCode()) {
                optionals.set(0);
            }
            if (struct.isSetPaymentName()) {
                optionals.set(1);
            }
            if (struct.isSetPaymentTime()) {
                optionals.set(2);
            }
            if (struct.isSetPaymentMoney()) {
                optionals.set(3);
            }
            if (struct.isSetCouponNum()) {
                optionals.set(4);
            }
            if (struct.isSetBusinessType()) {
                optionals.set(5);
            }
            if (struct.isSetBusinessName()) {
                optionals.set(6);
            }
            if (struct.isSetDate()) {
                optionals.set(7);
            }
            // Written with a fixed width of eight bits so the reader knows how much of the mask to
            // consume.
            oprot.writeBitSet(optionals, 8);
            // Values must follow in the same order as the mask bits, because the reader consumes
            // them positionally with no ids to resync on.
            if (struct.isSetPaymentCode()) {
                oprot.writeI32(struct.paymentCode);
            }
            if (struct.isSetPaymentName()) {
                oprot.writeString(struct.paymentName);
            }
            if (struct.isSetPaymentTime()) {
                oprot.writeI64(struct.paymentTime);
            }
            if (struct.isSetPaymentMoney()) {
                oprot.writeI64(struct.paymentMoney);
            }
            if (struct.isSetCouponNum()) {
                oprot.writeI32(struct.couponNum);
            }
            if (struct.isSetBusinessType()) {
                oprot.writeI32(struct.businessType);
            }
            if (struct.isSetBusinessName()) {
                oprot.writeString(struct.businessName);
            }
            if (struct.isSetDate()) {
                oprot.writeString(struct.date);
            }
        }

        @Override
        public void read(TProtocol prot, RotaPaymentTo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same eight-bit mask width that write uses.
            BitSet incoming = iprot.readBitSet(8);
            // Fields whose bit is clear are not touched, so values and presence already in the
            // struct are kept for them.
            if (incoming.get(0)) {
                struct.paymentCode = iprot.readI32();
                struct.setPaymentCodeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.paymentName = iprot.readString();
                struct.setPaymentNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.paymentTime = iprot.readI64();
                struct.setPaymentTimeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.paymentMoney = iprot.readI64();
                struct.setPaymentMoneyIsSet(true);
            }
            if (incoming.get(4)) {
                struct.couponNum = iprot.readI32();
                struct.setCouponNumIsSet(true);
            }
            if (incoming.get(5)) {
                struct.businessType = iprot.readI32();
                struct.setBusinessTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.businessName = iprot.readString();
                struct.setBusinessNameIsSet(true);
            }
            if (incoming.get(7)) {
                struct.date = iprot.readString();
                struct.setDateIsSet(true);
            }
        }
    }

}
