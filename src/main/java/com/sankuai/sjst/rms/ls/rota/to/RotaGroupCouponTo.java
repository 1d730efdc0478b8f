/*
 * Holds two optional integer counters, couponCheckCount and couponCancelCount, as a Thrift struct
 * that can be copied, compared, printed and serialized. Each counter has a bit in
 * __isset_bit_vector that the setters raise and the unset methods clear. equals, compareTo,
 * toString and both wire schemes look at that bit rather than at the int, so a field holding 0
 * with its bit clear counts as absent. read and write pick a scheme from the static schemes map by
 * the protocol's scheme class: the standard scheme writes tagged fields, and the tuple scheme
 * writes a two-bit presence mask followed by the present values. Java serialization goes through
 * the same write and read using a compact protocol.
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
 * @filename:RotaGroupCouponTo
 * @description: 团购券统计模型
 */
@TypeDoc(
    name = "RotaGroupCouponTo",
    description = "\u56e2\u8d2d\u5238\u7edf\u8ba1",
    category = TypeCategory.STRUCT
)
public class RotaGroupCouponTo implements Serializable, Cloneable, TBase<RotaGroupCouponTo, RotaGroupCouponTo._Fields> {
    /**
     * Struct header the standard scheme writes before any field; the reader ignores what
     * readStructBegin returns, so only the writing side uses this.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaGroupCouponTo");

    /**
     * Descriptor for field id 1 with type code 8. The standard reader accepts id 1 only when the
     * incoming type is this same 8, so changing the id or type here must be matched there and in
     * _Fields.
     */
    private static final TField COUPON_CHECK_COUNT_FIELD_DESC = new TField("couponCheckCount", (byte)8, (short)1);

    /**
     * Field id 2 descriptor, paired the same way with case 2 in the standard reader and with
     * COUPON_CANCEL_COUNT in _Fields.
     */
    private static final TField COUPON_CANCEL_COUNT_FIELD_DESC = new TField("couponCancelCount", (byte)8, (short)2);

    /**
     * Filled once in the static block with one factory per scheme class; read and write look up
     * the protocol's getScheme() here, and get returns null for a class not registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Public and assigned directly by both readers; the int alone cannot tell 0 from absent, so
     * check isSetCouponCheckCount before trusting it.
     */
    @FieldDoc(
            name = "couponCheckCount",
            description = "\u9a8c\u5238\u6570\u91cf",
            requiredness = Requiredness.OPTIONAL
    )
    public int couponCheckCount;

    /**
     * Same rule as couponCheckCount: only meaningful when isSetCouponCancelCount is true.
     */
    @FieldDoc(
            name = "couponCancelCount",
            description = "\u64a4\u9500\u6570\u91cf",
            requiredness = Requiredness.OPTIONAL
    )
    public int couponCancelCount;

    /**
     * Bit positions in __isset_bit_vector; the accessors below use the literals 0 and 1, which
     * must stay equal to these.
     */
    private static final int __COUPONCHECKCOUNT_ISSET_ID = 0;
    private static final int __COUPONCANCELCOUNT_ISSET_ID = 1;
    /**
     * A fresh object has both bits clear, so a default-constructed instance writes no fields and
     * prints as RotaGroupCouponTo().
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    private RotaGroupCouponTo._Fields[] optionals = { RotaGroupCouponTo._Fields.COUPON_CHECK_COUNT, RotaGroupCouponTo._Fields.COUPON_CANCEL_COUNT};
    /**
     * Per-field metadata, built in the static block and read-only afterwards.
     */
    public static final Map<RotaGroupCouponTo._Fields, FieldMetaData> metaDataMap;

    public RotaGroupCouponTo() {
    }

    /**
     * Clears this object's own BitSet and ORs the other's bits in, so the two objects never share
     * a presence vector and changing one copy's flags leaves the other alone.
     */
    public RotaGroupCouponTo(RotaGroupCouponTo other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.couponCheckCount = other.couponCheckCount;
        this.couponCancelCount = other.couponCancelCount;
    }

    /**
     * Both fields are primitives, so the copy constructor already gives a fully independent copy.
     */
    public RotaGroupCouponTo deepCopy() {
        return new RotaGroupCouponTo(this);
    }

    /**
     * Returns the object to its freshly constructed state: both bits clear and both values 0.
     */
    public void clear() {
        this.setCouponCheckCountIsSet(false);
        this.couponCheckCount = 0;
        this.setCouponCancelCountIsSet(false);
        this.couponCancelCount = 0;
    }

    public int getCouponCheckCount() {
        return this.couponCheckCount;
    }

    /**
     * Sets the value and its presence bit together and returns this for chaining, e.g. new
     * RotaGroupCouponTo().setCouponCheckCount(3).setCouponCancelCount(1).
     */
    public RotaGroupCouponTo setCouponCheckCount(int couponCheckCount) {
        this.couponCheckCount = couponCheckCount;
        this.setCouponCheckCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the int keeps its old value but equals, toString and the
     * writers then ignore it.
     */
    public void unsetCouponCheckCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCouponCheckCount() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Raw flag control, used by the readers right after they assign the public field directly.
     */
    public void setCouponCheckCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getCouponCancelCount() {
        return this.couponCancelCount;
    }

    /**
     * Like setCouponCheckCount: value and bit 1 are set together, and this is returned.
     */
    public RotaGroupCouponTo setCouponCancelCount(int couponCancelCount) {
        this.couponCancelCount = couponCancelCount;
        this.setCouponCancelCountIsSet(true);
        return this;
    }

    /**
     * The old int value stays in place but is treated as absent from now on.
     */
    public void unsetCouponCancelCount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCouponCancelCount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCouponCancelCountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Generic setter keyed by _Fields: null means unset, and any other value must be an Integer,
     * or the cast throws ClassCastException. A null field makes the enum switch throw
     * NullPointerException.
     */
    public void setFieldValue(RotaGroupCouponTo._Fields field, Object value) {
        switch(field) {
            case COUPON_CHECK_COUNT:
                if (value == null) {
                    this.unsetCouponCheckCount();
                } else {
                    this.setCouponCheckCount((Integer)value);
                }
                break;
            case COUPON_CANCEL_COUNT:
                if (value == null) {
                    this.unsetCouponCancelCount();
                } else {
                    this.setCouponCancelCount((Integer)value);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the boxed int whether or not the field is set, so an unset field reads as its
     * current value, 0 after construction or clear.
     */
    public Object getFieldValue(RotaGroupCouponTo._Fields field) {
        switch(field) {
            case COUPON_CHECK_COUNT:
                return this.getCouponCheckCount();
            case COUPON_CANCEL_COUNT:
                return this.getCouponCancelCount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, rejects a null field with IllegalArgumentException before switching.
     */
    public boolean isSet(RotaGroupCouponTo._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case COUPON_CHECK_COUNT:
                    return this.isSetCouponCheckCount();
                case COUPON_CANCEL_COUNT:
                    return this.isSetCouponCancelCount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is not a RotaGroupCouponTo, including null, is never equal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof RotaGroupCouponTo ? this.equals((RotaGroupCouponTo)that) : false;
    }

    /**
     * Per field: if neither side has it set, the values are not compared; if only one side has it
     * set, the objects differ; if both do, the ints must match. E.g. check count unset on both
     * with values 5 and 7 is equal, while a set 0 against an unset 0 is not.
     */
    public boolean equals(RotaGroupCouponTo that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_couponCheckCount = this.isSetCouponCheckCount();
            boolean that_present_couponCheckCount = that.isSetCouponCheckCount();
            if (this_present_couponCheckCount || that_present_couponCheckCount) {
                if (!this_present_couponCheckCount || !that_present_couponCheckCount) {
                    return false;
                }

                if (this.couponCheckCount != that.couponCheckCount) {
                    return false;
                }
            }

            boolean this_present_couponCancelCount = this.isSetCouponCancelCount();
            boolean that_present_couponCancelCount = that.isSetCouponCancelCount();
            if (this_present_couponCancelCount || that_present_couponCancelCount) {
                if (!this_present_couponCancelCount || !that_present_couponCancelCount) {
                    return false;
                }

                if (this.couponCancelCount != that.couponCancelCount) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Every instance gets the same hash, which equal objects therefore always share.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the runtime classes differ, otherwise field by field in id order:
     * an unset field sorts before a set one, two set fields compare by value, and the first
     * difference decides. E.g. check unset sorts before check 1, and (check 2, cancel 9) sorts
     * before (check 3, cancel 0).
     */
    public int compareTo(RotaGroupCouponTo other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetCouponCheckCount()).compareTo(other.isSetCouponCheckCount());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetCouponCheckCount()) {
                    lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couponCheckCount, other.couponCheckCount);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetCouponCancelCount()).compareTo(other.isSetCouponCancelCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCouponCancelCount()) {
                        lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.couponCancelCount, other.couponCancelCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Returns null for any id other than 1 and 2.
     */
    public RotaGroupCouponTo._Fields fieldForId(int fieldId) {
        return RotaGroupCouponTo._Fields.findByThriftId(fieldId);
    }

    /**
     * The reader sets only fields present in the input and leaves the others as they were on this
     * object.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Writes through whichever scheme is registered for the output protocol's scheme class.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, comma-separated in id order; e.g. with only cancel count 4 set it
     * prints RotaGroupCouponTo(couponCancelCount:4).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaGroupCouponTo(");
        boolean first = true;
        if (this.isSetCouponCheckCount()) {
            sb.append("couponCheckCount:");
            sb.append(this.couponCheckCount);
            first = false;
        }

        if (this.isSetCouponCancelCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("couponCancelCount:");
            sb.append(this.couponCancelCount);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks because both fields are optional; the standard scheme calls it before writing
     * and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores this object in the compact encoding; TException is wrapped in
     * IOException because writeObject may only throw that.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Deserialization skips field initializers, so the presence BitSet is created here before read
     * fills it; a BitSet grows as bits are set.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Both schemes are registered during class initialization, which finishes before any read
        // or write can run.
        schemes.put(StandardScheme.class, new RotaGroupCouponTo.RotaGroupCouponToStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaGroupCouponTo.RotaGroupCouponToTupleSchemeFactory());
        // EnumMap keyed by _Fields, wrapped unmodifiable and registered with FieldMetaData so
        // generic code can look up this struct's fields by class.
        Map<RotaGroupCouponTo._Fields, FieldMetaData> tmpMap = new EnumMap(RotaGroupCouponTo._Fields.class);
        tmpMap.put(RotaGroupCouponTo._Fields.COUPON_CHECK_COUNT, new FieldMetaData("couponCheckCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(RotaGroupCouponTo._Fields.COUPON_CANCEL_COUNT, new FieldMetaData("couponCancelCount", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaGroupCouponTo.class, metaDataMap);
    }

    /**
     * Hands out a new tuple scheme object on each getScheme call.
     */
    private static class RotaGroupCouponToTupleSchemeFactory implements SchemeFactory {
        private RotaGroupCouponToTupleSchemeFactory() {
        }

        public RotaGroupCouponTo.RotaGroupCouponToTupleScheme getScheme() {
            return new RotaGroupCouponTo.RotaGroupCouponToTupleScheme();
        }
    }

    /**
     * Positional encoding with no field ids or types on the wire: writer and reader must agree on
     * bit order and field order, so adding or reordering fields changes how existing data is read.
     */
    private static class RotaGroupCouponToTupleScheme extends TupleScheme<RotaGroupCouponTo> {
        private RotaGroupCouponToTupleScheme() {
        }

        public void write(TProtocol prot, RotaGroupCouponTo struct) throws TException {
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            // Bit 0 marks check count and bit 1 marks cancel count; with only cancel count set the
            // mask is binary 10 and a single int follows.
            BitSet optionals = new BitSet();
            if (struct.isSetCouponCheckCount()) {
                optionals.set(0);
            }

            if (struct.isSetCouponCancelCount()) {
                optionals.set(1);
            }

            // Width 2 matches readBitSet(2) on the reading side.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetCouponCheckCount()) {
                oprot.writeI32(struct.couponCheckCount);
            }

            if (struct.isSetCouponCancelCount()) {
                oprot.writeI32(struct.couponCancelCount);
            }

        }

        /**
         * Reads the mask first, then the ints in the order the writer emitted them; fields absent
         * from the mask are left untouched.
         */
        public void read(TProtocol prot, RotaGroupCouponTo struct) throws TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.couponCheckCount = iprot.readI32();
                struct.setCouponCheckCountIsSet(true);
            }

            if (incoming.get(1)) {
                struct.couponCancelCount = iprot.readI32();
                struct.setCouponCancelCountIsSet(true);
            }

        }
    }

    private static class RotaGroupCouponToStandardSchemeFactory implements SchemeFactory {
        private RotaGroupCouponToStandardSchemeFactory() {
        }

        public RotaGroupCouponTo.RotaGroupCouponToStandardScheme getScheme() {
            return new RotaGroupCouponTo.RotaGroupCouponToStandardScheme();
        }
    }

    private static class RotaGroupCouponToStandardScheme extends StandardScheme<RotaGroupCouponTo> {
        private RotaGroupCouponToStandardScheme() {
        }

        /**
         * Loops over tagged fields until the stop marker of type 0, then validates. A known id
         * with the wrong type, and any unknown id, is skipped, so data from a struct with extra
         * fields still reads.
         */
        public void read(TProtocol iprot, RotaGroupCouponTo struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.couponCheckCount = iprot.readI32();
                            struct.setCouponCheckCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.couponCancelCount = iprot.readI32();
                            struct.setCouponCancelCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes every field, skipped ones included, before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only set fields, in id order, then the stop field that ends the reader's loop.
         */
        public void write(TProtocol oprot, RotaGroupCouponTo struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RotaGroupCouponTo.STRUCT_DESC);
            if (struct.isSetCouponCheckCount()) {
                oprot.writeFieldBegin(RotaGroupCouponTo.COUPON_CHECK_COUNT_FIELD_DESC);
                oprot.writeI32(struct.couponCheckCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCouponCancelCount()) {
                oprot.writeFieldBegin(RotaGroupCouponTo.COUPON_CANCEL_COUNT_FIELD_DESC);
                oprot.writeI32(struct.couponCancelCount);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps field ids and names to constants; the ids here must match the TField descriptors and
     * the cases in the standard reader.
     */
    public static enum _Fields implements TFieldIdEnum {
        COUPON_CHECK_COUNT((short)1, "couponCheckCount"),
        COUPON_CANCEL_COUNT((short)2, "couponCancelCount");

        /**
         * Filled by the static block below with each constant's field name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * An unknown id gives null; findByThriftIdOrThrow turns that into an
         * IllegalArgumentException naming the id.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return COUPON_CHECK_COUNT;
                case 2:
                    return COUPON_CANCEL_COUNT;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive HashMap lookup that returns null for unknown names.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs after all constants exist, so every field name ends up in byName.
            for (RotaGroupCouponTo._Fields field : EnumSet.allOf(RotaGroupCouponTo._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
