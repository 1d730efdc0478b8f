/*
 * Carries coupon statistics (a name, a count and a total amount) as a Thrift struct whose three
 * fields are all optional and can be read from or written to any Thrift protocol. The two
 * primitive fields track presence in a two-bit BitSet, while the name counts as present whenever
 * it is non-null. Setters, unset calls, equals, compareTo, toString and both wire schemes all go
 * by these presence flags rather than by the raw values. read and write pick the standard or tuple
 * scheme from the static schemes map by the protocol's scheme class, and Java serialization reuses
 * them over the compact protocol.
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
 * 券统计doc信息
 */
public class BookCouponStatsTO implements Serializable, Cloneable, TBase<BookCouponStatsTO, BookCouponStatsTO._Fields> {

    /**
     * Struct name that the standard scheme writes at the start of each serialized value.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BookCouponStatsTO");

    /**
     * Each descriptor pairs a wire name with a type code and a field id. Ids 1 to 3 must match
     * findByThriftId and the cases in the standard scheme's read loop, or the reader skips the
     * field.
     */
    private static final TField COUPON_NAME_FIELD_DESC = new TField("couponName", (byte) 11, (short) 1);
    private static final TField COUPON_COUNT_FIELD_DESC = new TField("couponCount", (byte) 8, (short) 2);
    private static final TField TOTAL_AMOUNT_FIELD_DESC = new TField("totalAmount", (byte) 10, (short) 3);

    /**
     * Maps a scheme class to the factory that builds its reader and writer. read and write look up
     * the entry by the protocol's getScheme(), so a scheme class missing from this map gives null
     * and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new BookCouponStatsTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new BookCouponStatsTOTupleSchemeFactory());
    }

    /**
     * These fields are public, but assigning couponCount or totalAmount directly does not set
     * their presence bit. The value is then neither serialized nor compared until the matching
     * setter or set-is-set call runs.
     */
    public String couponName;
    public int couponCount;
    public long totalAmount;

    /**
     * Bit positions in __isset_bit_vector for the two primitive fields. couponName needs no bit
     * because null already means unset.
     */
    private static final int __COUPONCOUNT_ISSET_ID = 0;
    private static final int __TOTALAMOUNT_ISSET_ID = 1;
    private BitSet __isset_bit_vector = new BitSet(2);

    private _Fields optionals[] = {_Fields.COUPON_NAME, _Fields.COUPON_COUNT, _Fields.TOTAL_AMOUNT};

    /**
     * Ties each field to its Thrift id and name. It is used by the generic getFieldValue,
     * setFieldValue and isSet accessors and by fieldForId.
     */
    public enum _Fields implements TFieldIdEnum {
        COUPON_NAME((short) 1, "couponName"),
        COUPON_COUNT((short) 2, "couponCount"),
        TOTAL_AMOUNT((short) 3, "totalAmount");

        /**
         * Filled once from every constant in the static block below, so findByName returns null
         * for any name other than the three field names.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any id other than 1, 2 or 3.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: return COUPON_NAME;
                case 2: return COUPON_COUNT;
                case 3: return TOTAL_AMOUNT;
                default: return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws instead. For example, id 4 raises
         * IllegalArgumentException with the message "Field 4 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Read-only per-field metadata, built as an EnumMap and registered with FieldMetaData under
     * this class so it can be looked up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement type 2 = optional; value types 11 = string, 8 = i32, 10 = i64
        tmpMap.put(_Fields.COUPON_NAME, new FieldMetaData("couponName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COUPON_COUNT, new FieldMetaData("couponCount", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TOTAL_AMOUNT, new FieldMetaData("totalAmount", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BookCouponStatsTO.class, metaDataMap);
    }

    public BookCouponStatsTO() {
    }

    /**
     * Copies the presence bits first, by clearing and then or-ing, so the copy reports exactly the
     * same set fields. The String reference can be shared because strings are immutable. The
     * primitives are copied even when unset, so hidden values carry over too.
     */
    public BookCouponStatsTO(BookCouponStatsTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetCouponName()) {
            this.couponName = other.couponName;
        }
        this.couponCount = other.couponCount;
        this.totalAmount = other.totalAmount;
    }

    /**
     * Returns a new instance built by the copy constructor, with the same presence bits and
     * values.
     */
    @Override
    public BookCouponStatsTO deepCopy() {
        return new BookCouponStatsTO(this);
    }

    /**
     * Leaves every field unset: the name becomes null, both presence bits are cleared, and the
     * primitive values are zeroed as well.
     */
    @Override
    public void clear() {
        this.couponName = null;
        setCouponCountIsSet(false);
        this.couponCount = 0;
        setTotalAmountIsSet(false);
        this.totalAmount = 0;
    }

    public String getCouponName() {
        return this.couponName;
    }

    /**
     * Passing null leaves the name unset, since presence of the name just means non-null. Returns
     * this so calls can be chained.
     */
    public BookCouponStatsTO setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    /**
     * Unsetting the name and nulling it are the same operation.
     */
    public void unsetCouponName() {
        this.couponName = null;
    }

    public boolean isSetCouponName() {
        return this.couponName != null;
    }

    /**
     * Passing true has no effect; only false does anything, and it clears the name.
     */
    public void setCouponNameIsSet(boolean value) {
        if (!value) {
            this.couponName = null;
        }
    }

    public int getCouponCount() {
        return this.couponCount;
    }

    /**
     * Stores the value and its presence bit together and returns this. For example, new
     * BookCouponStatsTO().setCouponCount(3).setTotalAmount(1500) marks both fields as set.
     */
    public BookCouponStatsTO setCouponCount(int couponCount) {
        this.couponCount = couponCount;
        setCouponCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. getCouponCount still returns the old value, but it is no
     * longer written, compared or printed.
     */
    public void unsetCouponCount() {
        __isset_bit_vector.clear(__COUPONCOUNT_ISSET_ID);
    }

    public boolean isSetCouponCount() {
        return __isset_bit_vector.get(__COUPONCOUNT_ISSET_ID);
    }

    public void setCouponCountIsSet(boolean value) {
        __isset_bit_vector.set(__COUPONCOUNT_ISSET_ID, value);
    }

    public long getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Like setCouponCount, this stores the value and its presence bit together so the amount is
     * serialized.
     */
    public BookCouponStatsTO setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
        setTotalAmountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored amount stays readable through getTotalAmount.
     */
    public void unsetTotalAmount() {
        __isset_bit_vector.clear(__TOTALAMOUNT_ISSET_ID);
    }

    public boolean isSetTotalAmount() {
        return __isset_bit_vector.get(__TOTALAMOUNT_ISSET_ID);
    }

    public void setTotalAmountIsSet(boolean value) {
        __isset_bit_vector.set(__TOTALAMOUNT_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field. Otherwise the value must be
     * a String, Integer or Long matching the field, or the cast throws ClassCastException; the
     * boxed number is then unboxed when passed to the typed setter.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case COUPON_NAME:
                if (value == null) {
                    unsetCouponName();
                } else {
                    setCouponName((String) value);
                }
                break;
            case COUPON_COUNT:
                if (value == null) {
                    unsetCouponCount();
                } else {
                    setCouponCount((Integer) value);
                }
                break;
            case TOTAL_AMOUNT:
                if (value == null) {
                    unsetTotalAmount();
                } else {
                    setTotalAmount((Long) value);
                }
                break;
        }
    }

    /**
     * Returns the primitive fields boxed as Integer or Long even when they are unset. Callers must
     * check isSet first to tell a stored 0 from an absent field.
     */
    public Object getFieldValue(_Fields field) {
        Object value;
        switch (field) {
            case COUPON_NAME:
                value = getCouponName();
                break;
            case COUPON_COUNT:
                value = getCouponCount();
                break;
            case TOTAL_AMOUNT:
                value = getTotalAmount();
                break;
            default:
                throw new IllegalStateException();
        }
        return value;
    }

    /**
     * A null field throws IllegalArgumentException. Otherwise the call delegates to the per-field
     * presence check.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        boolean value;
        switch (field) {
            case COUPON_NAME:
                value = isSetCouponName();
                break;
            case COUPON_COUNT:
                value = isSetCouponCount();
                break;
            case TOTAL_AMOUNT:
                value = isSetTotalAmount();
                break;
            default:
                throw new IllegalStateException();
        }
        return value;
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof BookCouponStatsTO && this.equals((BookCouponStatsTO) that);
    }

    /**
     * Each field is compared on presence first. If only one side has it set, the objects differ.
     * If neither side has it set, the stored values are ignored: two instances with couponCount
     * unset but holding 5 and 7 are still equal.
     */
    public boolean equals(BookCouponStatsTO that) {
        if (that == null) {
            return false;
        }

        boolean this_present_COUPONNAME = true && this.isSetCouponName();
        boolean that_present_COUPONNAME = true && that.isSetCouponName();
        if (this_present_COUPONNAME || that_present_COUPONNAME) {
            if (!(this_present_COUPONNAME && that_present_COUPONNAME) || !this.couponName.equals(that.couponName)) {
                return false;
            }
        }

        boolean this_present_COUPONCOUNT = true && this.isSetCouponCount();
        boolean that_present_COUPONCOUNT = true && that.isSetCouponCount();
        if (this_present_COUPONCOUNT || that_present_COUPONCOUNT) {
            if (!(this_present_COUPONCOUNT && that_present_COUPONCOUNT) || !(this.couponCount == that.couponCount)) {
                return false;
            }
        }

        boolean this_present_TOTALAMOUNT = true && this.isSetTotalAmount();
        boolean that_present_TOTALAMOUNT = true && that.isSetTotalAmount();
        if (this_present_TOTALAMOUNT || that_present_TOTALAMOUNT) {
            if (!(this_present_TOTALAMOUNT && that_present_TOTALAMOUNT) || !(this.totalAmount == that.totalAmount)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise fields are compared in
     * id order: an unset field sorts before a set one (false before true), and values are compared
     * only when both sides are set. The first nonzero result is returned. other must be non-null
     * or getClass throws NullPointerException.
     */
    public int compareTo(BookCouponStatsTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetCouponName()).compareTo(other.isSetCouponName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponName()) {
            lastComparison = TBaseHelper.compareTo(this.couponName, other.couponName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCouponCount()).compareTo(other.isSetCouponCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponCount()) {
            lastComparison = TBaseHelper.compareTo(this.couponCount, other.couponCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTotalAmount()).compareTo(other.isSetTotalAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalAmount()) {
            lastComparison = TBaseHelper.compareTo(this.totalAmount, other.totalAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to _Fields.findByThriftId, so unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The lookup is by the protocol's scheme class. A TTupleProtocol reports TupleScheme and gets
     * the tuple reader; other protocols report StandardScheme.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme lookup as read, so a value written with one protocol must be read back
     * with the matching one.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, separated by commas. For example, with only couponCount 3 and
     * totalAmount 1500 set, it prints BookCouponStatsTO(couponCount:3, totalAmount:1500).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BookCouponStatsTO(");
        boolean first = true;

        if (isSetCouponName()) {
            sb.append("couponName:");
            if (this.couponName == null) {
                sb.append("null");
            } else {
                sb.append(this.couponName);
            }
            first = false;
        }
        if (isSetCouponCount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("couponCount:");
            sb.append(this.couponCount);
            first = false;
        }
        if (isSetTotalAmount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("totalAmount:");
            sb.append(this.totalAmount);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks because every field is optional. The standard scheme still calls it after each
     * read and before each write.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct as compact-protocol bytes into the object stream and
     * wraps any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The presence BitSet is created here because field initializers do not run during
     * deserialization and writeObject stores only Thrift bytes. Without this, read would hit a
     * null BitSet when it sets the first presence bit.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Returns a new standard scheme instance on each call.
     */
    private static class BookCouponStatsTOStandardSchemeFactory implements SchemeFactory {
        public BookCouponStatsTOStandardScheme getScheme() {
            return new BookCouponStatsTOStandardScheme();
        }
    }

    private static class BookCouponStatsTOStandardScheme extends StandardScheme<BookCouponStatsTO> {

        /**
         * Reads fields in whatever order they arrive until the stop marker. A known id with an
         * unexpected wire type, or an unknown id, is skipped rather than failing. Nothing is
         * cleared beforehand, so a field absent from the input keeps its prior value and presence.
         */
        @Override
        public void read(TProtocol iprot, BookCouponStatsTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.couponName = iprot.readString();
                            // The name's presence follows from its non-null value, so this call
                            // has no effect.
                            struct.setCouponNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.couponCount = iprot.readI32();
                            struct.setCouponCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.totalAmount = iprot.readI64();
                            struct.setTotalAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            struct.validate();
        }

        /**
         * Writes only the fields whose presence is set, each tagged with its id and type. A stop
         * marker follows, which ends the reader's loop.
         */
        @Override
        public void write(TProtocol oprot, BookCouponStatsTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.couponName != null) {
                if (struct.isSetCouponName()) {
                    oprot.writeFieldBegin(COUPON_NAME_FIELD_DESC);
                    oprot.writeString(struct.couponName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCouponCount()) {
                oprot.writeFieldBegin(COUPON_COUNT_FIELD_DESC);
                oprot.writeI32(struct.couponCount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetTotalAmount()) {
                oprot.writeFieldBegin(TOTAL_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.totalAmount);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new tuple scheme instance on each call.
     */
    private static class BookCouponStatsTOTupleSchemeFactory implements SchemeFactory {
        public BookCouponStatsTOTupleScheme getScheme() {
            return new BookCouponStatsTOTupleScheme();
        }
    }

    /**
     * The tuple encoding carries no field ids: a three-bit presence mask comes first, then the set
     * values in fixed field order. Writer and reader must therefore agree on this exact layout.
     */
    private static class BookCouponStatsTOTupleScheme extends TupleScheme<BookCouponStatsTO> {

        @Override
        public void write(TProtocol prot, BookCouponStatsTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 is the name, bit 1 the count and bit 2 the amount. For example, with only
            // count and amount set, bits 1 and 2 are on.
            BitSet optionals = new BitSet();
            if (struct.isSetCouponName()) {
                optionals.set(0);
            }
            if (struct.isSetCouponCount()) {
                optionals.set(1);
            }
            if (struct.isSetTotalAmount()) {
                optionals.set(2);
            }
            // Writes the three-bit mask so the reader knows which values follow.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetCouponName()) {
                oprot.writeString(struct.couponName);
            }
            if (struct.isSetCouponCount()) {
                oprot.writeI32(struct.couponCount);
            }
            if (struct.isSetTotalAmount()) {
                oprot.writeI64(struct.totalAmount);
            }
        }

        @Override
        public void read(TProtocol prot, BookCouponStatsTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.couponName = iprot.readString();
                struct.setCouponNameIsSet(true);
            }
            if (incoming.get(1)) {
                struct.couponCount = iprot.readI32();
                struct.setCouponCountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.totalAmount = iprot.readI64();
                struct.setTotalAmountIsSet(true);
            }
        }

    }

}
