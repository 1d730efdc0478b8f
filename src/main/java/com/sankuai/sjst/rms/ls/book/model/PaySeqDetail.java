/*
 * Holds eleven optional values (int and long codes, times and amounts, and several strings) and
 * converts them to and from Thrift protocols. String fields count as present when non-null. The
 * six int and long fields record presence in one shared BitSet, which the setters, unsetters,
 * copying, equality, ordering, printing and both wire formats all consult. Reading and writing
 * look up a scheme by the protocol's scheme class: the standard scheme writes tagged fields with
 * type codes, and the tuple scheme writes an 11-bit presence mask followed by the present values
 * in field-id order. Java serialization is routed through the compact protocol, so both ends need
 * the same field layout.
 */
package com.sankuai.sjst.rms.ls.book.model;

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
 * TBase supplies the read, write, field-lookup and compareTo contract that Thrift protocols use.
 * Serializable is backed by the private writeObject and readObject near the end, which reuse the
 * Thrift encoding instead of default Java field serialization.
 */
public class PaySeqDetail implements Serializable, Cloneable, TBase<PaySeqDetail, PaySeqDetail._Fields> {
    /**
     * Passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PaySeqDetail");

    /**
     * Each descriptor carries the field name, the Thrift type code (TType defines 11 as STRING, 8
     * as I32 and 10 as I64) and the field id. The standard scheme writes these ids and type codes
     * on the wire, so changing either makes data written before the change unreadable as the same
     * field.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte)11, (short)1);
    private static final TField PAY_METHOD_FIELD_DESC = new TField("payMethod", (byte)8, (short)2);
    private static final TField PAY_METHOD_NAME_FIELD_DESC = new TField("payMethodName", (byte)11, (short)3);
    private static final TField INCOME_TYPE_FIELD_DESC = new TField("incomeType", (byte)8, (short)4);
    private static final TField INCOME_NAME_FIELD_DESC = new TField("incomeName", (byte)11, (short)5);
    private static final TField PAY_TIME_FIELD_DESC = new TField("payTime", (byte)10, (short)6);
    private static final TField PAY_MONEY_FIELD_DESC = new TField("payMoney", (byte)10, (short)7);
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte)11, (short)8);
    private static final TField PAY_CATEGORY_FIELD_DESC = new TField("payCategory", (byte)11, (short)9);
    private static final TField CHECKOUT_TIME_FIELD_DESC = new TField("checkoutTime", (byte)10, (short)10);
    private static final TField PAY_CHECKOUT_TIME_FIELD_DESC = new TField("payCheckoutTime", (byte)10, (short)11);

    /**
     * Maps the scheme class a protocol reports to a factory. read and write look up the entry by
     * getScheme(), so only protocols that report StandardScheme or TupleScheme are handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PaySeqDetailStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PaySeqDetailTupleSchemeFactory());
    }

    /**
     * The fields are public and can be assigned directly. For the String fields that also makes
     * the field present, since presence means non-null. A direct write to an int or long field
     * leaves its bit unchanged, so equals, compareTo, toString and both writers ignore the value
     * until the matching set...IsSet(true) call.
     */
    public String id; // optional
    public int payMethod; // optional
    public String payMethodName; // optional
    public int incomeType; // optional
    public String incomeName; // optional
    public long payTime; // optional
    public long payMoney; // optional
    public String extra; // optional
    public String payCategory; // optional
    public long checkoutTime; // optional
    public long payCheckoutTime; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs the wire id with the field name. findByThriftId and findByName
         * depend on these pairs, and the tuple scheme's bit index for a field is its id minus one.
         */
        ID((short)1, "id"),
        PAY_METHOD((short)2, "payMethod"),
        PAY_METHOD_NAME((short)3, "payMethodName"),
        INCOME_TYPE((short)4, "incomeType"),
        INCOME_NAME((short)5, "incomeName"),
        PAY_TIME((short)6, "payTime"),
        PAY_MONEY((short)7, "payMoney"),
        EXTRA((short)8, "extra"),
        PAY_CATEGORY((short)9, "payCategory"),
        CHECKOUT_TIME((short)10, "checkoutTime"),
        PAY_CHECKOUT_TIME((short)11, "payCheckoutTime");

        /**
         * Filled once in the static block from every constant, so findByName is an exact,
         * case-sensitive lookup that returns null for any other string.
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
            // Ids 1 to 11 map to constants. Any other value, including 0 or a negative number,
            // returns null, and fieldForId passes that null on to its caller.
            switch(fieldId) {
                case 1: // ID
                    return ID;
                case 2: // PAY_METHOD
                    return PAY_METHOD;
                case 3: // PAY_METHOD_NAME
                    return PAY_METHOD_NAME;
                case 4: // INCOME_TYPE
                    return INCOME_TYPE;
                case 5: // INCOME_NAME
                    return INCOME_NAME;
                case 6: // PAY_TIME
                    return PAY_TIME;
                case 7: // PAY_MONEY
                    return PAY_MONEY;
                case 8: // EXTRA
                    return EXTRA;
                case 9: // PAY_CATEGORY
                    return PAY_CATEGORY;
                case 10: // CHECKOUT_TIME
                    return CHECKOUT_TIME;
                case 11: // PAY_CHECKOUT_TIME
                    return PAY_CHECKOUT_TIME;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: an argument of 12 throws IllegalArgumentException with the message "Field
            // 12 doesn't exist!", while 7 returns PAY_MONEY.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for null or unknown names, as HashMap.get does for absent keys.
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
    private static final int __PAYMETHOD_ISSET_ID = 0;
    private static final int __INCOMETYPE_ISSET_ID = 1;
    private static final int __PAYTIME_ISSET_ID = 2;
    private static final int __PAYMONEY_ISSET_ID = 3;
    private static final int __CHECKOUTTIME_ISSET_ID = 4;
    private static final int __PAYCHECKOUTTIME_ISSET_ID = 5;
    /**
     * One bit for each int or long field, indexed by the constants above. String fields need no
     * bit because null stands for absent. Every bit starts clear.
     */
    private BitSet __isset_bit_vector = new BitSet(6);

    private _Fields[] optionals = {_Fields.ID, _Fields.PAY_METHOD, _Fields.PAY_METHOD_NAME, _Fields.INCOME_TYPE, _Fields.INCOME_NAME, _Fields.PAY_TIME, _Fields.PAY_MONEY, _Fields.EXTRA, _Fields.PAY_CATEGORY, _Fields.CHECKOUT_TIME, _Fields.PAY_CHECKOUT_TIME};
    /**
     * Public but unmodifiable, so a put on it throws UnsupportedOperationException.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in declaration order. Every field is registered with requirement
        // byte 2, which Thrift's TFieldRequirementType defines as OPTIONAL, and with a value type
        // that matches its field descriptor.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte)2, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PAY_METHOD, new FieldMetaData("payMethod", (byte)2, 
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.PAY_METHOD_NAME, new FieldMetaData("payMethodName", (byte)2, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.INCOME_TYPE, new FieldMetaData("incomeType", (byte)2, 
                new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.INCOME_NAME, new FieldMetaData("incomeName", (byte)2, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PAY_TIME, new FieldMetaData("payTime", (byte)2, 
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.PAY_MONEY, new FieldMetaData("payMoney", (byte)2, 
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte)2, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PAY_CATEGORY, new FieldMetaData("payCategory", (byte)2, 
                new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.CHECKOUT_TIME, new FieldMetaData("checkoutTime", (byte)2, 
                new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.PAY_CHECKOUT_TIME, new FieldMetaData("payCheckoutTime", (byte)2, 
                new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in FieldMetaData's global table under this class, so
        // FieldMetaData.getStructMetaDataMap can return it once this class has been initialized.
        FieldMetaData.addStructMetaDataMap(PaySeqDetail.class, metaDataMap);
    }

    /**
     * A new instance has every field absent: strings null, numbers 0 and all bits clear, so
     * writing it emits an empty struct.
     */
    public PaySeqDetail() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PaySeqDetail(PaySeqDetail other) {
        // The bits are cleared and then ORed in, not assigned, so this instance keeps its own
        // BitSet and later changes to other's bits do not affect it.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Strings are shared by reference, which is enough for a deep copy because String is
        // immutable. Absent strings are skipped, leaving this field null.
        if (other.isSetId()) {
            this.id = other.id;
        }
        // Int and long values are copied whether or not their bit is set, so an unset field keeps
        // the same stored number in the copy.
        this.payMethod = other.payMethod;
        if (other.isSetPayMethodName()) {
            this.payMethodName = other.payMethodName;
        }
        this.incomeType = other.incomeType;
        if (other.isSetIncomeName()) {
            this.incomeName = other.incomeName;
        }
        this.payTime = other.payTime;
        this.payMoney = other.payMoney;
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
        if (other.isSetPayCategory()) {
            this.payCategory = other.payCategory;
        }
        this.checkoutTime = other.checkoutTime;
        this.payCheckoutTime = other.payCheckoutTime;
    }

    /**
     * Built through the copy constructor, so the result equals this instance and does not share
     * its presence bits.
     */
    public PaySeqDetail deepCopy() {
        return new PaySeqDetail(this);
    }

    @Override
    public void clear() {
        // Each number has its bit cleared and its value zeroed, and each string is nulled.
        // Afterwards every isSet method returns false and the writers emit no fields.
        this.id = null;
        setPayMethodIsSet(false);
        this.payMethod = 0;
        this.payMethodName = null;
        setIncomeTypeIsSet(false);
        this.incomeType = 0;
        this.incomeName = null;
        setPayTimeIsSet(false);
        this.payTime = 0;
        setPayMoneyIsSet(false);
        this.payMoney = 0;
        this.extra = null;
        this.payCategory = null;
        setCheckoutTimeIsSet(false);
        this.checkoutTime = 0;
        setPayCheckoutTimeIsSet(false);
        this.payCheckoutTime = 0;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Passing null leaves the field absent, the same as unsetId, because presence for a String is
     * only non-null. Returns this so calls can be chained.
     */
    public PaySeqDetail setId(String id) {
        this.id = id;
        return this;
    }

    public void unsetId() {
        this.id = null;
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * Only false has an effect, which is to null the field. True does nothing, because a String is
     * already present once non-null; that is why the readers can call this with true after
     * assigning the value.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    /**
     * Returns the stored value even when the field is unset, so callers must check isSetPayMethod
     * to tell a real 0 from an absent value.
     */
    public int getPayMethod() {
        return this.payMethod;
    }

    /**
     * Stores the value, sets its bit and returns this, e.g. new
     * PaySeqDetail().setPayMethod(3).setPayMoney(100) leaves exactly two fields present.
     */
    public PaySeqDetail setPayMethod(int payMethod) {
        this.payMethod = payMethod;
        setPayMethodIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. The stored number stays and getPayMethod still returns it, but equals,
     * compareTo, toString and both writers treat the field as absent.
     */
    public void unsetPayMethod() {
        __isset_bit_vector.clear(__PAYMETHOD_ISSET_ID);
    }

    /** Returns true if field payMethod is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMethod() {
        return __isset_bit_vector.get(__PAYMETHOD_ISSET_ID);
    }

    public void setPayMethodIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMETHOD_ISSET_ID, value);
    }

    public String getPayMethodName() {
        return this.payMethodName;
    }

    public PaySeqDetail setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
        return this;
    }

    public void unsetPayMethodName() {
        this.payMethodName = null;
    }

    /** Returns true if field payMethodName is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMethodName() {
        return this.payMethodName != null;
    }

    public void setPayMethodNameIsSet(boolean value) {
        if (!value) {
            this.payMethodName = null;
        }
    }

    public int getIncomeType() {
        return this.incomeType;
    }

    /**
     * Setting any value, 0 included, marks the field present, so a 0 set here is written and
     * compared, unlike the 0 of a fresh instance.
     */
    public PaySeqDetail setIncomeType(int incomeType) {
        this.incomeType = incomeType;
        setIncomeTypeIsSet(true);
        return this;
    }

    public void unsetIncomeType() {
        __isset_bit_vector.clear(__INCOMETYPE_ISSET_ID);
    }

    /** Returns true if field incomeType is set (has been assigned a value) and false otherwise */
    public boolean isSetIncomeType() {
        return __isset_bit_vector.get(__INCOMETYPE_ISSET_ID);
    }

    public void setIncomeTypeIsSet(boolean value) {
        __isset_bit_vector.set(__INCOMETYPE_ISSET_ID, value);
    }

    public String getIncomeName() {
        return this.incomeName;
    }

    public PaySeqDetail setIncomeName(String incomeName) {
        this.incomeName = incomeName;
        return this;
    }

    public void unsetIncomeName() {
        this.incomeName = null;
    }

    /** Returns true if field incomeName is set (has been assigned a value) and false otherwise */
    public boolean isSetIncomeName() {
        return this.incomeName != null;
    }

    public void setIncomeNameIsSet(boolean value) {
        if (!value) {
            this.incomeName = null;
        }
    }

    public long getPayTime() {
        return this.payTime;
    }

    public PaySeqDetail setPayTime(long payTime) {
        this.payTime = payTime;
        setPayTimeIsSet(true);
        return this;
    }

    public void unsetPayTime() {
        __isset_bit_vector.clear(__PAYTIME_ISSET_ID);
    }

    /** Returns true if field payTime is set (has been assigned a value) and false otherwise */
    public boolean isSetPayTime() {
        return __isset_bit_vector.get(__PAYTIME_ISSET_ID);
    }

    public void setPayTimeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYTIME_ISSET_ID, value);
    }

    public long getPayMoney() {
        return this.payMoney;
    }

    public PaySeqDetail setPayMoney(long payMoney) {
        this.payMoney = payMoney;
        setPayMoneyIsSet(true);
        return this;
    }

    /**
     * After this call, a struct whose payMoney was 100 still returns 100 from getPayMoney, but
     * writing it omits the field.
     */
    public void unsetPayMoney() {
        __isset_bit_vector.clear(__PAYMONEY_ISSET_ID);
    }

    /** Returns true if field payMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMoney() {
        return __isset_bit_vector.get(__PAYMONEY_ISSET_ID);
    }

    public void setPayMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMONEY_ISSET_ID, value);
    }

    public String getExtra() {
        return this.extra;
    }

    public PaySeqDetail setExtra(String extra) {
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

    public String getPayCategory() {
        return this.payCategory;
    }

    public PaySeqDetail setPayCategory(String payCategory) {
        this.payCategory = payCategory;
        return this;
    }

    public void unsetPayCategory() {
        this.payCategory = null;
    }

    /** Returns true if field payCategory is set (has been assigned a value) and false otherwise */
    public boolean isSetPayCategory() {
        return this.payCategory != null;
    }

    public void setPayCategoryIsSet(boolean value) {
        if (!value) {
            this.payCategory = null;
        }
    }

    public long getCheckoutTime() {
        return this.checkoutTime;
    }

    public PaySeqDetail setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
        setCheckoutTimeIsSet(true);
        return this;
    }

    public void unsetCheckoutTime() {
        __isset_bit_vector.clear(__CHECKOUTTIME_ISSET_ID);
    }

    /** Returns true if field checkoutTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckoutTime() {
        return __isset_bit_vector.get(__CHECKOUTTIME_ISSET_ID);
    }

    public void setCheckoutTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CHECKOUTTIME_ISSET_ID, value);
    }

    public long getPayCheckoutTime() {
        return this.payCheckoutTime;
    }

    public PaySeqDetail setPayCheckoutTime(long payCheckoutTime) {
        this.payCheckoutTime = payCheckoutTime;
        setPayCheckoutTimeIsSet(true);
        return this;
    }

    public void unsetPayCheckoutTime() {
        __isset_bit_vector.clear(__PAYCHECKOUTTIME_ISSET_ID);
    }

    /** Returns true if field payCheckoutTime is set (has been assigned a value) and false otherwise */
    public boolean isSetPayCheckoutTime() {
        return __isset_bit_vector.get(__PAYCHECKOUTTIME_ISSET_ID);
    }

    public void setPayCheckoutTimeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYCHECKOUTTIME_ISSET_ID, value);
    }

    /**
     * Routes a boxed value to the typed setter, and null unsets the field. Each cast needs the
     * boxed type that matches the field, so passing an Integer for PAY_TIME throws
     * ClassCastException. A null field throws NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    setId((String)value);
                }
                break;

            case PAY_METHOD:
                if (value == null) {
                    unsetPayMethod();
                } else {
                    setPayMethod((Integer)value);
                }
                break;

            case PAY_METHOD_NAME:
                if (value == null) {
                    unsetPayMethodName();
                } else {
                    setPayMethodName((String)value);
                }
                break;

            case INCOME_TYPE:
                if (value == null) {
                    unsetIncomeType();
                } else {
                    setIncomeType((Integer)value);
                }
                break;

            case INCOME_NAME:
                if (value == null) {
                    unsetIncomeName();
                } else {
                    setIncomeName((String)value);
                }
                break;

            case PAY_TIME:
                if (value == null) {
                    unsetPayTime();
                } else {
                    // The Long is unboxed into the long setter, which also sets the field's bit.
                    setPayTime((Long)value);
                }
                break;

            case PAY_MONEY:
                if (value == null) {
                    unsetPayMoney();
                } else {
                    setPayMoney((Long)value);
                }
                break;

            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((String)value);
                }
                break;

            case PAY_CATEGORY:
                if (value == null) {
                    unsetPayCategory();
                } else {
                    setPayCategory((String)value);
                }
                break;

            case CHECKOUT_TIME:
                if (value == null) {
                    unsetCheckoutTime();
                } else {
                    setCheckoutTime((Long)value);
                }
                break;

            case PAY_CHECKOUT_TIME:
                if (value == null) {
                    unsetPayCheckoutTime();
                } else {
                    setPayCheckoutTime((Long)value);
                }
                break;

        }
    }

    /**
     * Numbers come back boxed as Integer or Long whatever their bit says, while an absent String
     * comes back null. Every constant has a case, so the trailing exception is not reached for a
     * non-null field.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return getId();

            case PAY_METHOD:
                return getPayMethod();

            case PAY_METHOD_NAME:
                return getPayMethodName();

            case INCOME_TYPE:
                return getIncomeType();

            case INCOME_NAME:
                return getIncomeName();

            case PAY_TIME:
                return getPayTime();

            case PAY_MONEY:
                return getPayMoney();

            case EXTRA:
                return getExtra();

            case PAY_CATEGORY:
                return getPayCategory();

            case CHECKOUT_TIME:
                return getCheckoutTime();

            case PAY_CHECKOUT_TIME:
                return getPayCheckoutTime();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Null is rejected with IllegalArgumentException before the switch, which would otherwise
        // throw NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case PAY_METHOD:
                return isSetPayMethod();
            case PAY_METHOD_NAME:
                return isSetPayMethodName();
            case INCOME_TYPE:
                return isSetIncomeType();
            case INCOME_NAME:
                return isSetIncomeName();
            case PAY_TIME:
                return isSetPayTime();
            case PAY_MONEY:
                return isSetPayMoney();
            case EXTRA:
                return isSetExtra();
            case PAY_CATEGORY:
                return isSetPayCategory();
            case CHECKOUT_TIME:
                return isSetCheckoutTime();
            case PAY_CHECKOUT_TIME:
                return isSetPayCheckoutTime();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a PaySeqDetail, including null, is unequal. Otherwise the typed
        // overload below decides.
        if (that == null)
            return false;
        if (that instanceof PaySeqDetail)
            return this.equals((PaySeqDetail)that);
        return false;
    }

    public boolean equals(PaySeqDetail that) {
        if (that == null)
            return false;

        // Every field follows one rule. If it is present on only one side, the structs differ; if
        // it is present on both, the values must match; if it is absent on both, the field is
        // ignored.
        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            // Both being present means both ids are non-null, so String.equals can be called on
            // this.id.
            if (!this.id.equals(that.id))
                return false;
        }

        // For numbers, presence is the bit and not the value. Two structs with payMethod unset are
        // equal here even if one stores 5 and the other 0.
        boolean this_present_payMethod = true && this.isSetPayMethod();
        boolean that_present_payMethod = true && that.isSetPayMethod();
        if (this_present_payMethod || that_present_payMethod) {
            if (!(this_present_payMethod && that_present_payMethod))
                return false;
            if (this.payMethod != that.payMethod)
                return false;
        }

        boolean this_present_payMethodName = true && this.isSetPayMethodName();
        boolean that_present_payMethodName = true && that.isSetPayMethodName();
        if (this_present_payMethodName || that_present_payMethodName) {
            if (!(this_present_payMethodName && that_present_payMethodName))
                return false;
            if (!this.payMethodName.equals(that.payMethodName))
                return false;
        }

        boolean this_present_incomeType = true && this.isSetIncomeType();
        boolean that_present_incomeType = true && that.isSetIncomeType();
        if (this_present_incomeType || that_present_incomeType) {
            if (!(this_present_incomeType && that_present_incomeType))
                return false;
            if (this.incomeType != that.incomeType)
                return false;
        }

        boolean this_present_incomeName = true && this.isSetIncomeName();
        boolean that_present_incomeName = true && that.isSetIncomeName();
        if (this_present_incomeName || that_present_incomeName) {
            if (!(this_present_incomeName && that_present_incomeName))
                return false;
            if (!this.incomeName.equals(that.incomeName))
                return false;
        }

        boolean this_present_payTime = true && this.isSetPayTime();
        boolean that_present_payTime = true && that.isSetPayTime();
        if (this_present_payTime || that_present_payTime) {
            if (!(this_present_payTime && that_present_payTime))
                return false;
            if (this.payTime != that.payTime)
                return false;
        }

        boolean this_present_payMoney = true && this.isSetPayMoney();
        boolean that_present_payMoney = true && that.isSetPayMoney();
        if (this_present_payMoney || that_present_payMoney) {
            if (!(this_present_payMoney && that_present_payMoney))
                return false;
            if (this.payMoney != that.payMoney)
                return false;
        }

        boolean this_present_extra = true && this.isSetExtra();
        boolean that_present_extra = true && that.isSetExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
                return false;
            if (!this.extra.equals(that.extra))
                return false;
        }

        boolean this_present_payCategory = true && this.isSetPayCategory();
        boolean that_present_payCategory = true && that.isSetPayCategory();
        if (this_present_payCategory || that_present_payCategory) {
            if (!(this_present_payCategory && that_present_payCategory))
                return false;
            if (!this.payCategory.equals(that.payCategory))
                return false;
        }

        boolean this_present_checkoutTime = true && this.isSetCheckoutTime();
        boolean that_present_checkoutTime = true && that.isSetCheckoutTime();
        if (this_present_checkoutTime || that_present_checkoutTime) {
            if (!(this_present_checkoutTime && that_present_checkoutTime))
                return false;
            if (this.checkoutTime != that.checkoutTime)
                return false;
        }

        boolean this_present_payCheckoutTime = true && this.isSetPayCheckoutTime();
        boolean that_present_payCheckoutTime = true && that.isSetPayCheckoutTime();
        if (this_present_payCheckoutTime || that_present_payCheckoutTime) {
            if (!(this_present_payCheckoutTime && that_present_payCheckoutTime))
                return false;
            if (this.payCheckoutTime != that.payCheckoutTime)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(PaySeqDetail other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // before any field is compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in id order. Boolean ordering puts false before true, so a struct
        // missing a field sorts before one that has it: if this has an id and other does not, the
        // result is 1. Values are compared only when both sides have the field.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            // Present values are compared in their natural order, numerically for ints and longs
            // and by String.compareTo for strings.
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // An unset numeric field is passed over even when the stored values differ, matching
        // equals.
        lastComparison = Boolean.valueOf(isSetPayMethod()).compareTo(other.isSetPayMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMethod()) {
            lastComparison = TBaseHelper.compareTo(this.payMethod, other.payMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayMethodName()).compareTo(other.isSetPayMethodName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMethodName()) {
            lastComparison = TBaseHelper.compareTo(this.payMethodName, other.payMethodName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncomeType()).compareTo(other.isSetIncomeType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncomeType()) {
            lastComparison = TBaseHelper.compareTo(this.incomeType, other.incomeType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncomeName()).compareTo(other.isSetIncomeName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncomeName()) {
            lastComparison = TBaseHelper.compareTo(this.incomeName, other.incomeName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayTime()).compareTo(other.isSetPayTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayTime()) {
            lastComparison = TBaseHelper.compareTo(this.payTime, other.payTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayMoney()).compareTo(other.isSetPayMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMoney()) {
            lastComparison = TBaseHelper.compareTo(this.payMoney, other.payMoney);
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
        lastComparison = Boolean.valueOf(isSetPayCategory()).compareTo(other.isSetPayCategory());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayCategory()) {
            lastComparison = TBaseHelper.compareTo(this.payCategory, other.payCategory);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckoutTime()).compareTo(other.isSetCheckoutTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckoutTime()) {
            lastComparison = TBaseHelper.compareTo(this.checkoutTime, other.checkoutTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayCheckoutTime()).compareTo(other.isSetPayCheckoutTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayCheckoutTime()) {
            lastComparison = TBaseHelper.compareTo(this.payCheckoutTime, other.payCheckoutTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field has the same presence on both sides and, where present, the same
        // value, so compareTo agrees with equals.
        return 0;
    }

    /**
     * Returns null for ids outside 1 to 11, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen by the key iprot.getScheme() returns. A key not registered in schemes makes
        // the lookup null, and this call then throws NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so the format follows the protocol passed in. TTupleProtocol
     * selects the tuple scheme, while protocols that keep TProtocol's default StandardScheme, such
     * as TCompactProtocol, select the standard scheme.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields, in id order, separated by ", ". Example: with id "a" and
        // payMoney 100 set, the result is PaySeqDetail(id:a, payMoney:100), and an empty struct
        // prints PaySeqDetail().
        StringBuilder sb = new StringBuilder("PaySeqDetail(");
        // Tracks whether a separator is needed. It stays true until a field is printed, so no
        // leading comma appears even when id is absent.
        boolean first = true;

        if (isSetId()) {
            sb.append("id:");
            if (this.id == null) {
                sb.append("null");
            } else {
                sb.append(this.id);
            }
            first = false;
        }
        if (isSetPayMethod()) {
            if (!first) sb.append(", ");
            sb.append("payMethod:");
            sb.append(this.payMethod);
            first = false;
        }
        if (isSetPayMethodName()) {
            if (!first) sb.append(", ");
            sb.append("payMethodName:");
            if (this.payMethodName == null) {
                sb.append("null");
            } else {
                sb.append(this.payMethodName);
            }
            first = false;
        }
        if (isSetIncomeType()) {
            if (!first) sb.append(", ");
            sb.append("incomeType:");
            sb.append(this.incomeType);
            first = false;
        }
        if (isSetIncomeName()) {
            if (!first) sb.append(", ");
            sb.append("incomeName:");
            if (this.incomeName == null) {
                sb.append("null");
            } else {
                sb.append(this.incomeName);
            }
            first = false;
        }
        if (isSetPayTime()) {
            if (!first) sb.append(", ");
            sb.append("payTime:");
            sb.append(this.payTime);
            first = false;
        }
        if (isSetPayMoney()) {
            if (!first) sb.append(", ");
            sb.append("payMoney:");
            sb.append(this.payMoney);
            first = false;
        }
        if (isSetExtra()) {
            if (!first) sb.append(", ");
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
            first = false;
        }
        if (isSetPayCategory()) {
            if (!first) sb.append(", ");
            sb.append("payCategory:");
            if (this.payCategory == null) {
                sb.append("null");
            } else {
                sb.append(this.payCategory);
            }
            first = false;
        }
        if (isSetCheckoutTime()) {
            if (!first) sb.append(", ");
            sb.append("checkoutTime:");
            sb.append(this.checkoutTime);
            first = false;
        }
        if (isSetPayCheckoutTime()) {
            if (!first) sb.append(", ");
            sb.append("payCheckoutTime:");
            sb.append(this.payCheckoutTime);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check. Both schemes still call this, after
     * reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct in Thrift's compact encoding directly onto the object
     * stream instead of the default field-by-field form. A TException is rethrown wrapped in an
     * IOException.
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
            // Java deserialization skips field initializers, so the bit vector is recreated here.
            __isset_bit_vector = new BitSet(1);
            // The compact protocol reports StandardScheme, so these bytes are read as tagged
            // fields, matching what writeObject wrote.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each getScheme call returns a new scheme instance.
     */
    private static class PaySeqDetailStandardSchemeFactory implements SchemeFactory {
        public PaySeqDetailStandardScheme getScheme() {
            return new PaySeqDetailStandardScheme();
        }
    }

    private static class PaySeqDetailStandardScheme extends StandardScheme<PaySeqDetail> {

        /**
         * Fields are read in whatever order they arrive until the STOP marker, type 0. A field
         * repeated in the input keeps its last value, and the struct is not cleared first, so
         * fields absent from the input keep their earlier values.
         */
        public void read(TProtocol iprot, PaySeqDetail struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                // readFieldBegin returns the next field's id and type code. The type is checked
                // before the id because the STOP marker carries no useful id.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        // A known id that arrives with a type code other than the one in its field
                        // descriptor is not stored. It goes to TProtocolUtil.skip like an unknown id,
                        // and the struct keeps its previous value for that field.
                        if (schemeField.type == 11) {
                            struct.id = iprot.readString();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PAY_METHOD
                        if (schemeField.type == 8) {
                            // Storing the value also sets the bit, so the field is present
                            // afterwards even when the value read is 0.
                            struct.payMethod = iprot.readI32();
                            struct.setPayMethodIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PAY_METHOD_NAME
                        if (schemeField.type == 11) {
                            struct.payMethodName = iprot.readString();
                            struct.setPayMethodNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // INCOME_TYPE
                        if (schemeField.type == 8) {
                            struct.incomeType = iprot.readI32();
                            struct.setIncomeTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // INCOME_NAME
                        if (schemeField.type == 11) {
                            struct.incomeName = iprot.readString();
                            struct.setIncomeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PAY_TIME
                        if (schemeField.type == 10) {
                            struct.payTime = iprot.readI64();
                            struct.setPayTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // PAY_MONEY
                        if (schemeField.type == 10) {
                            struct.payMoney = iprot.readI64();
                            struct.setPayMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // EXTRA
                        if (schemeField.type == 11) {
                            struct.extra = iprot.readString();
                            struct.setExtraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PAY_CATEGORY
                        if (schemeField.type == 11) {
                            struct.payCategory = iprot.readString();
                            struct.setPayCategoryIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // CHECKOUT_TIME
                        if (schemeField.type == 10) {
                            struct.checkoutTime = iprot.readI64();
                            struct.setCheckoutTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // PAY_CHECKOUT_TIME
                        if (schemeField.type == 10) {
                            struct.payCheckoutTime = iprot.readI64();
                            struct.setPayCheckoutTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 11 are passed to TProtocolUtil.skip instead of raising an
                    // error here.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field, read or skipped, is closed before the next readFieldBegin.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after readStructEnd, so any check would fail only after the whole struct has
            // been consumed from the protocol.
            struct.validate();
        }

        public void write(TProtocol oprot, PaySeqDetail struct) throws TException {
            // Validation runs before anything is written, so a struct that fails writes no bytes.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // For strings both tests amount to non-null, so a null string writes nothing.
            if (struct.id != null) {
                if (struct.isSetId()) {
                    oprot.writeFieldBegin(ID_FIELD_DESC);
                    oprot.writeString(struct.id);
                    oprot.writeFieldEnd();
                }
            }
            // A number is written only when its bit is set. A value assigned directly to the
            // public field without setting the bit is dropped.
            if (struct.isSetPayMethod()) {
                oprot.writeFieldBegin(PAY_METHOD_FIELD_DESC);
                oprot.writeI32(struct.payMethod);
                oprot.writeFieldEnd();
            }
            if (struct.payMethodName != null) {
                if (struct.isSetPayMethodName()) {
                    oprot.writeFieldBegin(PAY_METHOD_NAME_FIELD_DESC);
                    oprot.writeString(struct.payMethodName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetIncomeType()) {
                oprot.writeFieldBegin(INCOME_TYPE_FIELD_DESC);
                oprot.writeI32(struct.incomeType);
                oprot.writeFieldEnd();
            }
            if (struct.incomeName != null) {
                if (struct.isSetIncomeName()) {
                    oprot.writeFieldBegin(INCOME_NAME_FIELD_DESC);
                    oprot.writeString(struct.incomeName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetPayTime()) {
                oprot.writeFieldBegin(PAY_TIME_FIELD_DESC);
                oprot.writeI64(struct.payTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPayMoney()) {
                oprot.writeFieldBegin(PAY_MONEY_FIELD_DESC);
                oprot.writeI64(struct.payMoney);
                oprot.writeFieldEnd();
            }
            if (struct.extra != null) {
                if (struct.isSetExtra()) {
                    oprot.writeFieldBegin(EXTRA_FIELD_DESC);
                    oprot.writeString(struct.extra);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.payCategory != null) {
                if (struct.isSetPayCategory()) {
                    oprot.writeFieldBegin(PAY_CATEGORY_FIELD_DESC);
                    oprot.writeString(struct.payCategory);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCheckoutTime()) {
                oprot.writeFieldBegin(CHECKOUT_TIME_FIELD_DESC);
                oprot.writeI64(struct.checkoutTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPayCheckoutTime()) {
                oprot.writeFieldBegin(PAY_CHECKOUT_TIME_FIELD_DESC);
                oprot.writeI64(struct.payCheckoutTime);
                oprot.writeFieldEnd();
            }
            // Writes the type-0 marker the reader's loop stops on. Without it the reader would
            // treat the bytes that follow as more fields of this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PaySeqDetailTupleSchemeFactory implements SchemeFactory {
        public PaySeqDetailTupleScheme getScheme() {
            return new PaySeqDetailTupleScheme();
        }
    }

    private static class PaySeqDetailTupleScheme extends TupleScheme<PaySeqDetail> {

        @Override
        public void write(TProtocol prot, PaySeqDetail struct) throws TException {
            // The cast requires a TTupleProtocol. The scheme map routes here only when the
            // protocol reports TupleScheme, which TTupleProtocol does.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. Example: with only id and payMoney present, bits 0
            // and 6 are set; the mask is written, then the id string and the payMoney long follow,
            // and nothing else.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetPayMethod()) {
                optionals.set(1);
            }
            if (struct.isSetPayMethodName()) {
                optionals.set(2);
            }
            if (struct.isSetIncomeType()) {
                optionals.set(3);
            }
            if (struct.isSetIncomeName()) {
                optionals.set(4);
            }
            if (struct.isSetPayTime()) {
                optionals.set(5);
            }
            if (struct.isSetPayMoney()) {
                optionals.set(6);
            }
            if (struct.isSetExtra()) {
                optionals.set(7);
            }
            if (struct.isSetPayCategory()) {
                optionals.set(8);
            }
            if (struct.isSetCheckoutTime()) {
                optionals.set(9);
            }
            if (struct.isSetPayCheckoutTime()) {
                optionals.set(10);
            }
            // The mask has a fixed width of 11 bits, matching readBitSet(11) in read, so both must
            // change together if the field count changes.
            oprot.writeBitSet(optionals, 11);
            // Values follow in bit order with no ids or type codes, so reader and writer must
            // agree exactly on field order and types.
            if (struct.isSetId()) {
                oprot.writeString(struct.id);
            }
            if (struct.isSetPayMethod()) {
                oprot.writeI32(struct.payMethod);
            }
            if (struct.isSetPayMethodName()) {
                oprot.writeString(struct.payMethodName);
            }
            if (struct.isSetIncomeType()) {
                oprot.writeI32(struct.incomeType);
            }
            if (struct.isSetIncomeName()) {
                oprot.writeString(struct.incomeName);
            }
            if (struct.isSetPayTime()) {
                oprot.writeI64(struct.payTime);
            }
            if (struct.isSetPayMoney()) {
                oprot.writeI64(struct.payMoney);
            }
            if (struct.isSetExtra()) {
                oprot.writeString(struct.extra);
            }
            if (struct.isSetPayCategory()) {
                oprot.writeString(struct.payCategory);
            }
            if (struct.isSetCheckoutTime()) {
                oprot.writeI64(struct.checkoutTime);
            }
            if (struct.isSetPayCheckoutTime()) {
                oprot.writeI64(struct.payCheckoutTime);
            }
        }

        @Override
        public void read(TProtocol prot, PaySeqDetail struct) throws TException {
            // No type codes are checked here. Mismatched layouts produce wrong values or read
            // errors instead of skipped fields.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 11-bit mask written by write, then reads each present value in the same
            // order the writer used.
            BitSet incoming = iprot.readBitSet(11);
            // As in the standard reader, fields whose bit is clear keep whatever value the struct
            // held before.
            if (incoming.get(0)) {
                struct.id = iprot.readString();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.payMethod = iprot.readI32();
                struct.setPayMethodIsSet(true);
            }
            if (incoming.get(2)) {
                struct.payMethodName = iprot.readString();
                struct.setPayMethodNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.incomeType = iprot.readI32();
                struct.setIncomeTypeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.incomeName = iprot.readString();
                struct.setIncomeNameIsSet(true);
            }
            if (incoming.get(5)) {
                struct.payTime = iprot.readI64();
                struct.setPayTimeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.payMoney = iprot.readI64();
                struct.setPayMoneyIsSet(true);
            }
            if (incoming.get(7)) {
                struct.extra = iprot.readString();
                struct.setExtraIsSet(true);
            }
            if (incoming.get(8)) {
                struct.payCategory = iprot.readString();
                struct.setPayCategoryIsSet(true);
            }
            if (incoming.get(9)) {
                struct.checkoutTime = iprot.readI64();
                struct.setCheckoutTimeIsSet(true);
            }
            if (incoming.get(10)) {
                struct.payCheckoutTime = iprot.readI64();
                struct.setPayCheckoutTimeIsSet(true);
            }
        }
    }

}
