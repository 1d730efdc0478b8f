/*
 * Holds one row of payment statistics: a method code, a method name, a count and a money total,
 * each optional, that can be read from and written to Thrift protocols. The three numeric fields
 * record their presence in a shared BitSet, while the name counts as present whenever it is
 * non-null. Equality, ordering, printing and both writers consult these presence checks rather
 * than the raw values. read and write pick a scheme by the protocol's scheme class: the standard
 * scheme emits tagged fields ended by a stop marker, and the tuple scheme emits a four-bit
 * presence mask followed by only the present values. Java serialization is routed through the
 * compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
 * All four fields are optional, so a freshly constructed instance has nothing set and writes out
 * as an empty struct.
 */
@TypeDoc(
        name = "PayDetailTo",
        category = TypeCategory.STRUCT,
        description = "实收统计"
)
public class PayDetailTo implements Serializable, Cloneable, TBase<PayDetailTo, PayDetailTo._Fields> {
    /**
     * Passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PayDetailTo");

    /**
     * Each descriptor pairs a Thrift wire type (8 is i32, 11 is string, 10 is i64) with a field
     * id; these ids must match the _Fields constants and the cases in the standard reader's
     * switch, or a peer will skip the value as unknown.
     */
    private static final TField PAY_METHOD_CODE_FIELD_DESC = new TField("payMethodCode", (byte) 8, (short)1);
    private static final TField PAY_METHOD_NAME_FIELD_DESC = new TField("payMethodName", (byte) 11, (short)2);
    private static final TField PAY_COUNT_FIELD_DESC = new TField("payCount", (byte) 8, (short)3);
    private static final TField PAY_MONEY_FIELD_DESC = new TField("payMoney", (byte) 10, (short)4);

    /**
     * Keyed by the scheme class that a protocol reports from getScheme(); a protocol that reports
     * any other class gets null here, and read or write then fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Each factory builds a new scheme object on every call, so the schemes hold no state
        // between reads or writes.
        schemes.put(StandardScheme.class, new PayDetailToStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PayDetailToTupleSchemeFactory());
    }

    /**
     * Presence is tracked by bit 0 of __isset_bit_vector; assigning this public field directly
     * does not set that bit, so the writers would still leave the value out.
     */
    @FieldDoc(
            name = "payMethodCode",
            description =  "支付方式code",
            requiredness = Requiredness.OPTIONAL
    )
    public int payMethodCode; // optional
    /**
     * There is no presence bit for this field; it counts as set exactly when it is non-null.
     */
    @FieldDoc(
            name = "payMethodName",
            description =  "支付方式名称",
            requiredness = Requiredness.OPTIONAL
    )
    public String payMethodName; // optional
    /**
     * Presence is tracked by bit 1 of __isset_bit_vector.
     */
    @FieldDoc(
            name = "payCount",
            description =  "支付笔数",
            requiredness = Requiredness.OPTIONAL
    )
    public int payCount; // optional
    /**
     * Presence is tracked by bit 2; a long is used because the wire type is i64.
     */
    @FieldDoc(
            name = "payMoney",
            description =  "实收总额",
            requiredness = Requiredness.OPTIONAL
    )
    public long payMoney; // optional

    /**
     * Links each field's numeric Thrift id to its name, so the generic accessors and the metadata
     * map can address fields without reflection.
     */
    public enum _Fields implements TFieldIdEnum {
        PAY_METHOD_CODE((short)1, "payMethodCode"),
        PAY_METHOD_NAME((short)2, "payMethodName"),
        PAY_COUNT((short)3, "payCount"),
        PAY_MONEY((short)4, "payMoney");

        /**
         * Filled once from every constant in the static block below; lookups match the exact,
         * case-sensitive field name.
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
            // For example, id 3 returns PAY_COUNT, while id 5 falls to default and returns null,
            // which fieldForId passes on to its caller unchanged.
            switch(fieldId) {
                case 1: // PAY_METHOD_CODE
                    return PAY_METHOD_CODE;
                case 2: // PAY_METHOD_NAME
                    return PAY_METHOD_NAME;
                case 3: // PAY_COUNT
                    return PAY_COUNT;
                case 4: // PAY_MONEY
                    return PAY_MONEY;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, id 9 throws IllegalArgumentException with the message "Field 9 doesn't
            // exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // A name that no constant uses, null included, yields null, because HashMap.get
            // returns null for a missing key.
            return byName.get(name);
        }

        /**
         * Holds the same id that the matching TField descriptor carries.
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

    // isset id assignments
    private static final int __PAYMETHODCODE_ISSET_ID = 0;
    /**
     * Bit positions inside __isset_bit_vector; payMethodName has no bit because its null check
     * stands in for one.
     */
    private static final int __PAYCOUNT_ISSET_ID = 1;
    private static final int __PAYMONEY_ISSET_ID = 2;
    /**
     * Sized for the three tracked bits; a BitSet grows on demand, so the size is only an initial
     * capacity.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    private _Fields optionals[] = {_Fields.PAY_METHOD_CODE,_Fields.PAY_METHOD_NAME,_Fields.PAY_COUNT,_Fields.PAY_MONEY};
    /**
     * Read-only view of per-field metadata; the static block below also registers it with
     * FieldMetaData so that Thrift utilities can find it by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // The requirement byte 2 marks each field as optional, and each value type repeats the
        // wire type of the matching descriptor.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.PAY_METHOD_CODE, new FieldMetaData("payMethodCode", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAY_METHOD_NAME, new FieldMetaData("payMethodName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PAY_COUNT, new FieldMetaData("payCount", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAY_MONEY, new FieldMetaData("payMoney", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PayDetailTo.class, metaDataMap);
    }

    /**
     * Leaves every bit clear and the name null, so all four fields read as unset.
     */
    public PayDetailTo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PayDetailTo(PayDetailTo other) {
        // Clearing and then OR-ing copies the other object's presence bits exactly; the primitive
        // values are copied whether or not they are set.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.payMethodCode = other.payMethodCode;
        // Strings are immutable, so sharing the reference is enough; if the other name is null,
        // this one stays null.
        if (other.isSetPayMethodName()) {
            this.payMethodName = other.payMethodName;
        }
        this.payCount = other.payCount;
        this.payMoney = other.payMoney;
    }

    /**
     * Copies presence along with values, so the copy equals the source under equals().
     */
    public PayDetailTo deepCopy() {
        return new PayDetailTo(this);
    }

    @Override
    public void clear() {
        // Resets the values as well as the bits, so after clear() the getters return 0 or null.
        setPayMethodCodeIsSet(false);
        this.payMethodCode = 0;
        this.payMethodName = null;
        setPayCountIsSet(false);
        this.payCount = 0;
        setPayMoneyIsSet(false);
        this.payMoney = 0;
    }

    public int getPayMethodCode() {
        return this.payMethodCode;
    }

    /**
     * Setters return this so calls can chain; for example, new
     * PayDetailTo().setPayCount(3).setPayMoney(1500L) sets bits 1 and 2 and leaves the code and
     * name unset.
     */
    public PayDetailTo setPayMethodCode(int payMethodCode) {
        this.payMethodCode = payMethodCode;
        setPayMethodCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; the old value remains in the field, and getPayMethodCode still returns
     * it, but the writers omit it.
     */
    public void unsetPayMethodCode() {
        __isset_bit_vector.clear(__PAYMETHODCODE_ISSET_ID);
    }

    /** Returns true if field PAY_METHOD_CODE is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMethodCode() {
        return __isset_bit_vector.get(__PAYMETHODCODE_ISSET_ID);
    }

    public void setPayMethodCodeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMETHODCODE_ISSET_ID, value);
    }

    public String getPayMethodName() {
        return this.payMethodName;
    }

    /**
     * Passing null here has the same effect as unsetPayMethodName.
     */
    public PayDetailTo setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
        return this;
    }

    public void unsetPayMethodName() {
        this.payMethodName = null;
    }

    /** Returns true if field PAY_METHOD_NAME is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMethodName() {
        return this.payMethodName != null;
    }

    /**
     * Passing true does nothing, since presence comes from the value itself; the readers assign
     * the string before they call this.
     */
    public void setPayMethodNameIsSet(boolean value) {
        if (!value) {
            this.payMethodName = null;
        }
    }

    public int getPayCount() {
        return this.payCount;
    }

    public PayDetailTo setPayCount(int payCount) {
        this.payCount = payCount;
        setPayCountIsSet(true);
        return this;
    }

    public void unsetPayCount() {
        __isset_bit_vector.clear(__PAYCOUNT_ISSET_ID);
    }

    /** Returns true if field PAY_COUNT is set (has been assigned a value) and false otherwise */
    public boolean isSetPayCount() {
        return __isset_bit_vector.get(__PAYCOUNT_ISSET_ID);
    }

    public void setPayCountIsSet(boolean value) {
        __isset_bit_vector.set(__PAYCOUNT_ISSET_ID, value);
    }

    public long getPayMoney() {
        return this.payMoney;
    }

    public PayDetailTo setPayMoney(long payMoney) {
        this.payMoney = payMoney;
        setPayMoneyIsSet(true);
        return this;
    }

    public void unsetPayMoney() {
        __isset_bit_vector.clear(__PAYMONEY_ISSET_ID);
    }

    /** Returns true if field PAY_MONEY is set (has been assigned a value) and false otherwise */
    public boolean isSetPayMoney() {
        return __isset_bit_vector.get(__PAYMONEY_ISSET_ID);
    }

    public void setPayMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PAYMONEY_ISSET_ID, value);
    }

    /**
     * A null value unsets the field; any other value is unboxed with a cast, so passing, for
     * example, an Integer for PAY_MONEY throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PAY_METHOD_CODE:
                if (value == null) {
                    unsetPayMethodCode();
                } else {
                    setPayMethodCode((Integer)value);
                }
                break;

            case PAY_METHOD_NAME:
                if (value == null) {
                    unsetPayMethodName();
                } else {
                    setPayMethodName((String)value);
                }
                break;

            case PAY_COUNT:
                if (value == null) {
                    unsetPayCount();
                } else {
                    setPayCount((Integer)value);
                }
                break;

            case PAY_MONEY:
                if (value == null) {
                    unsetPayMoney();
                } else {
                    setPayMoney((Long)value);
                }
                break;

        }
    }

    /**
     * Boxes the current value whether or not the field is set, so an unset numeric field comes
     * back as its stored value, which is 0 by default.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PAY_METHOD_CODE:
                return Integer.valueOf(getPayMethodCode());

            case PAY_METHOD_NAME:
                return getPayMethodName();

            case PAY_COUNT:
                return Integer.valueOf(getPayCount());

            case PAY_MONEY:
                return Long.valueOf(getPayMoney());

        }
        throw new IllegalStateException();
    }

    /** Returns true if the given field is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with IllegalArgumentException; in getFieldValue and
        // setFieldValue, the switch on a null enum throws NullPointerException instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case PAY_METHOD_CODE:
                return isSetPayMethodCode();
            case PAY_METHOD_NAME:
                return isSetPayMethodName();
            case PAY_COUNT:
                return isSetPayCount();
            case PAY_MONEY:
                return isSetPayMoney();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PayDetailTo)
            return this.equals((PayDetailTo)that);
        return false;
    }

    /**
     * Compares fields in id order: two absent fields match, a field present on only one side makes
     * the objects unequal, and two present fields must hold equal values. For example, an object
     * with payCount set to 0 does not equal one with payCount unset, even though both getters
     * return 0.
     */
    public boolean equals(PayDetailTo that) {
        if (that == null)
            return false;

        boolean this_present_payMethodCode = true && this.isSetPayMethodCode();
        boolean that_present_payMethodCode = true && that.isSetPayMethodCode();
        if (this_present_payMethodCode || that_present_payMethodCode) {
            if (!(this_present_payMethodCode && that_present_payMethodCode))
                return false;
            if (this.payMethodCode != that.payMethodCode)
                return false;
        }

        boolean this_present_payMethodName = true && this.isSetPayMethodName();
        boolean that_present_payMethodName = true && that.isSetPayMethodName();
        if (this_present_payMethodName || that_present_payMethodName) {
            if (!(this_present_payMethodName && that_present_payMethodName))
                return false;
            // Both names are present here, so neither is null and the call cannot throw.
            if (!this.payMethodName.equals(that.payMethodName))
                return false;
        }

        boolean this_present_payCount = true && this.isSetPayCount();
        boolean that_present_payCount = true && that.isSetPayCount();
        if (this_present_payCount || that_present_payCount) {
            if (!(this_present_payCount && that_present_payCount))
                return false;
            if (this.payCount != that.payCount)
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

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(PayDetailTo other) {
        // Objects of different classes are ordered by class name; only PayDetailTo pairs go on to
        // the field-by-field comparison.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        PayDetailTo typedOther = (PayDetailTo)other;

        // Presence is compared before value, and false sorts before true, so an object without
        // payMethodCode orders before one that has it, whatever the value.
        lastComparison = Boolean.valueOf(isSetPayMethodCode()).compareTo(typedOther.isSetPayMethodCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMethodCode()) {
            lastComparison = TBaseHelper.compareTo(this.payMethodCode, typedOther.payMethodCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayMethodName()).compareTo(typedOther.isSetPayMethodName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides have the field, since the presence check above
        // has already returned if they differ.
        if (isSetPayMethodName()) {
            lastComparison = TBaseHelper.compareTo(this.payMethodName, typedOther.payMethodName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayCount()).compareTo(typedOther.isSetPayCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayCount()) {
            lastComparison = TBaseHelper.compareTo(this.payCount, typedOther.payCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayMoney()).compareTo(typedOther.isSetPayMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayMoney()) {
            lastComparison = TBaseHelper.compareTo(this.payMoney, typedOther.payMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for ids outside 1 to 4, as findByThriftId does.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the standard or tuple scheme that matches the protocol; fields absent from the
     * input keep whatever they held before.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only the set fields, separated by commas; for example, count 3 and money 1500
        // print as PayDetailTo(payCount:3, payMoney:1500).
        StringBuilder sb = new StringBuilder("PayDetailTo(");
        boolean first = true;

        if (isSetPayMethodCode()) {
            sb.append("payMethodCode:");
            sb.append(this.payMethodCode);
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
        if (isSetPayCount()) {
            if (!first) sb.append(", ");
            sb.append("payCount:");
            sb.append(this.payCount);
            first = false;
        }
        if (isSetPayMoney()) {
            if (!first) sb.append(", ");
            sb.append("payMoney:");
            sb.append(this.payMoney);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so nothing is checked; the standard scheme still calls this before
     * writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the object in Thrift compact encoding over the object stream, with
     * any TException wrapped in an IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Field initializers do not run during Java deserialization, so the presence BitSet is created
     * here before read() sets bits in it; BitSet grows beyond its initial size as bits are set.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Registered in the schemes map under StandardScheme.
     */
    private static class PayDetailToStandardSchemeFactory implements SchemeFactory {
        public PayDetailToStandardScheme getScheme() {
            return new PayDetailToStandardScheme();
        }
    }

    /**
     * Writes each present field with its id and type, and reads fields in any order until the stop
     * marker, so peers can add or drop fields without breaking each other.
     */
    private static class PayDetailToStandardScheme extends StandardScheme<PayDetailTo> {

        public void read(TProtocol iprot, PayDetailTo struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Each pass reads one field header; the loop ends only at the type-0 marker that
                // writeFieldStop produces.
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // PAY_METHOD_CODE
                        // A known id that arrives with an unexpected wire type is skipped; for
                        // example, id 4 sent as i32 (type 8) is skipped and payMoney stays unset.
                        if (schemeField.type == 8) {
                            struct.payMethodCode = iprot.readI32();
                            struct.setPayMethodCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PAY_METHOD_NAME
                        if (schemeField.type == 11) {
                            struct.payMethodName = iprot.readString();
                            struct.setPayMethodNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PAY_COUNT
                        if (schemeField.type == 8) {
                            struct.payCount = iprot.readI32();
                            struct.setPayCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // PAY_MONEY
                        if (schemeField.type == 10) {
                            struct.payMoney = iprot.readI64();
                            struct.setPayMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped by their wire type, so input that carries extra
                    // fields can still be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every case, skipped or read, must end its field before the next header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        public void write(TProtocol oprot, PayDetailTo struct) throws TException {
            // validate is called on the object before any bytes are written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetPayMethodCode()) {
                oprot.writeFieldBegin(PAY_METHOD_CODE_FIELD_DESC);
                oprot.writeI32(struct.payMethodCode);
                oprot.writeFieldEnd();
            }
            // The name is written only when it is non-null, since a null string has no encoding.
            if (struct.payMethodName != null) {
                if (struct.isSetPayMethodName()) {
                    oprot.writeFieldBegin(PAY_METHOD_NAME_FIELD_DESC);
                    oprot.writeString(struct.payMethodName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetPayCount()) {
                oprot.writeFieldBegin(PAY_COUNT_FIELD_DESC);
                oprot.writeI32(struct.payCount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPayMoney()) {
                oprot.writeFieldBegin(PAY_MONEY_FIELD_DESC);
                oprot.writeI64(struct.payMoney);
                oprot.writeFieldEnd();
            }
            // Emits the type-0 marker that ends the reading loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Registered in the schemes map under TupleScheme.
     */
    private static class PayDetailToTupleSchemeFactory implements SchemeFactory {
        public PayDetailToTupleScheme getScheme() {
            return new PayDetailToTupleScheme();
        }
    }

    /**
     * Sends no field ids or types, only a presence mask and the values, so both sides must use
     * this exact bit order and value order.
     */
    private static class PayDetailToTupleScheme extends TupleScheme<PayDetailTo> {

        @Override
        public void write(TProtocol prot, PayDetailTo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0 to 3 follow the field ids in order; for example, with only name and money
            // set, bits 1 and 3 are written, then the string, then the i64.
            BitSet optionals = new BitSet();
            if (struct.isSetPayMethodCode()) {
                optionals.set(0);
            }
            if (struct.isSetPayMethodName()) {
                optionals.set(1);
            }
            if (struct.isSetPayCount()) {
                optionals.set(2);
            }
            if (struct.isSetPayMoney()) {
                optionals.set(3);
            }
            // Always writes exactly four bits, one per field, regardless of how many are set.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetPayMethodCode()) {
                oprot.writeI32(struct.payMethodCode);
            }
            if (struct.isSetPayMethodName()) {
                oprot.writeString(struct.payMethodName);
            }
            if (struct.isSetPayCount()) {
                oprot.writeI32(struct.payCount);
            }
            if (struct.isSetPayMoney()) {
                oprot.writeI64(struct.payMoney);
            }
        }

        @Override
        public void read(TProtocol prot, PayDetailTo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Values must be consumed in the same order the writer produced them; reading one out
            // of order would misalign everything after it.
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.payMethodCode = iprot.readI32();
                struct.setPayMethodCodeIsSet(true);
            }
            if (incoming.get(1)) {
                // A name sent by the writer was non-null, so after this read isSetPayMethodName
                // holds without needing a bit.
                struct.payMethodName = iprot.readString();
                struct.setPayMethodNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.payCount = iprot.readI32();
                struct.setPayCountIsSet(true);
            }
            if (incoming.get(3)) {
                struct.payMoney = iprot.readI64();
                struct.setPayMoneyIsSet(true);
            }
        }
    }

}
