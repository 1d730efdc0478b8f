/*
 * Carries one coupon summary row (a name, a count and a total amount) as a Thrift struct that can
 * be copied, compared, printed and serialized. The two primitive fields record presence in a
 * two-bit BitSet, while the name counts as present whenever it is non-null; equals, compareTo,
 * toString and both wire schemes decide what to include through these presence checks. read and
 * write look up a scheme factory by the protocol's scheme class in a static map filled at class
 * load. The standard scheme writes tagged fields ended by a stop marker, and the tuple scheme
 * writes a three-bit presence mask followed by the present values only. Java serialization goes
 * through the compact protocol on top of these schemes.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 挂账统计
 */
@TypeDoc(
        description = "CouponItemTO",
        summary = "挂账统计",
        category = TypeCategory.STRUCT
)
public class CouponItemTO implements Serializable, Cloneable, TBase<CouponItemTO, CouponItemTO._Fields> {
    /**
     * Struct name the standard scheme passes to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CouponItemTO");
    /**
     * Each descriptor holds the field name, its wire type code and its field id; ids 1 to 3 must
     * agree with _Fields and with the case labels in the standard reader, and the type codes must
     * agree with the type checks there.
     */
    private static final TField COUPON_NAME_FIELD_DESC = new TField("couponName", (byte) 11, (short) 1);
    private static final TField COUPON_COUNT_FIELD_DESC = new TField("couponCount", (byte) 8, (short) 2);
    private static final TField TOTAL_AMOUNT_FIELD_DESC = new TField("totalAmount", (byte) 10, (short) 3);
    /**
     * Keyed by the class a protocol reports from getScheme(); a protocol whose scheme class is not
     * registered here makes get return null, and read or write then fail with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Assigned once in the static block, wrapped as unmodifiable, and registered globally with
     * FieldMetaData.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector; the isSet accessors below use the literals 0 and 1
     * directly, so these constants and those literals must stay in step.
     */
    private static final int __COUPONCOUNT_ISSET_ID = 0;
    private static final int __TOTALAMOUNT_ISSET_ID = 1;
    /**
     * Presence for the primitive fields, needed because a count or amount of 0 cannot otherwise be
     * told apart from one never set.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private _Fields[] optionals = new _Fields[]{_Fields.COUPON_NAME, _Fields.COUPON_COUNT, _Fields.TOTAL_AMOUNT};
    @FieldDoc(
            description = "couponName",
            remark = "券名称",
            values = "示例10元代金券",
            requiredness = Requiredness.OPTIONAL
    )
    public String couponName;
    /**
     * Presence is tracked by bit 0, not by the value.
     */
    @FieldDoc(
            description = "couponCount",
            remark = "券数量",
            values = "5",
            requiredness = Requiredness.OPTIONAL
    )
    public int couponCount;
    /**
     * Presence is tracked by bit 1, not by the value.
     */
    @FieldDoc(
            description = "totalAmount",
            remark = "总金额",
            values = "40000",
            requiredness = Requiredness.OPTIONAL
    )
    public long totalAmount;

    /**
     * Leaves every field absent: the name is null and both presence bits are clear.
     */
    public CouponItemTO() {}

    /**
     * Copies the presence bits first so the copy reports the same fields as set; the primitive
     * values are copied even when unset, and the name shares the same immutable String reference.
     */
    public CouponItemTO(CouponItemTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetCouponName()) {
            this.couponName = other.couponName;
        }

        this.couponCount = other.couponCount;
        this.totalAmount = other.totalAmount;
    }

    /**
     * The struct holds only a String and primitives, so the copy constructor shares nothing
     * mutable with this instance.
     */
    public CouponItemTO deepCopy() {
        return new CouponItemTO(this);
    }

    /**
     * Resets values as well as presence, so a cleared instance equals a newly constructed one and
     * prints as "CouponItemTO()".
     */
    public void clear() {
        this.couponName = null;
        this.setCouponCountIsSet(false);
        this.couponCount = 0;
        this.setTotalAmountIsSet(false);
        this.totalAmount = 0L;
    }

    public String getCouponName() {
        return this.couponName;
    }

    /**
     * Returns this for chaining; passing null leaves the name absent.
     */
    public CouponItemTO setCouponName(String couponName) {
        this.couponName = couponName;
        return this;
    }

    public void unsetCouponName() {
        this.couponName = null;
    }

    public boolean isSetCouponName() {
        return this.couponName != null;
    }

    /**
     * Passing true does nothing, because presence follows from a non-null value; readers must
     * assign the string before calling this.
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
     * Also sets bit 0; assigning the public field directly does not, and then both schemes would
     * leave the value out.
     */
    public CouponItemTO setCouponCount(int couponCount) {
        this.couponCount = couponCount;
        this.setCouponCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old value stays and getCouponCount still returns it.
     */
    public void unsetCouponCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCouponCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCouponCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getTotalAmount() {
        return this.totalAmount;
    }

    /**
     * Sets bit 1 as well, for the same reason as setCouponCount.
     */
    public CouponItemTO setTotalAmount(long totalAmount) {
        this.totalAmount = totalAmount;
        this.setTotalAmountIsSet(true);
        return this;
    }

    /**
     * Like unsetCouponCount, the stored amount is kept and only bit 1 is cleared.
     */
    public void unsetTotalAmount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetTotalAmount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTotalAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field; any other value is cast to String, Integer or Long, so a
     * wrongly boxed value throws ClassCastException, and a null field throws NullPointerException
     * from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case COUPON_NAME:
                if (value == null) {
                    this.unsetCouponName();
                } else {
                    this.setCouponName((String) value);
                }
                break;
            case COUPON_COUNT:
                if (value == null) {
                    this.unsetCouponCount();
                } else {
                    this.setCouponCount((Integer) value);
                }
                break;
            case TOTAL_AMOUNT:
                if (value == null) {
                    this.unsetTotalAmount();
                } else {
                    this.setTotalAmount((Long) value);
                }
        }

    }

    /**
     * Returns the boxed value whether or not it is set, for example 0 for a count never assigned;
     * callers that need presence must ask isSet.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case COUPON_NAME:
                return this.getCouponName();
            case COUPON_COUNT:
                return this.getCouponCount();
            case TOTAL_AMOUNT:
                return this.getTotalAmount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence checks; a null field is rejected with
     * IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case COUPON_NAME:
                    return this.isSetCouponName();
                case COUPON_COUNT:
                    return this.isSetCouponCount();
                case TOTAL_AMOUNT:
                    return this.isSetTotalAmount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is null or not a CouponItemTO is unequal; otherwise the typed overload
     * decides.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof CouponItemTO ? this.equals((CouponItemTO) that) : false;
    }

    /**
     * For each field, both absent counts as equal, only one present makes them unequal, and both
     * present compares values. Example: count 0 left unset on one side and setCouponCount(0) on
     * the other gives false even though both hold 0.
     */
    public boolean equals(CouponItemTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_couponName = this.isSetCouponName();
            boolean that_present_couponName = that.isSetCouponName();
            if (!(!this_present_couponName && !that_present_couponName || this_present_couponName && that_present_couponName && this.couponName.equals(that.couponName))) {
                return false;
            } else {
                boolean this_present_couponCount = this.isSetCouponCount();
                boolean that_present_couponCount = that.isSetCouponCount();
                if (!(!this_present_couponCount && !that_present_couponCount || this_present_couponCount && that_present_couponCount && this.couponCount == that.couponCount)) {
                    return false;
                } else {
                    boolean this_present_totalAmount = this.isSetTotalAmount();
                    boolean that_present_totalAmount = that.isSetTotalAmount();
                    if (!this_present_totalAmount && !that_present_totalAmount) {
                        return true;
                    } else if (this_present_totalAmount && that_present_totalAmount) {
                        return this.totalAmount == that.totalAmount;
                    } else {
                        return false;
                    }
                }
            }
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Compares the class name first, then each field in id order: presence first, where unset
     * sorts before set because false orders before true, then the value only when both are set.
     * Example: name absent versus name "A" returns negative without looking at the counts. A null
     * argument throws NullPointerException at getClass.
     */
    public int compareTo(CouponItemTO other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            lastComparison = Boolean.valueOf(this.isSetCouponName()).compareTo(other.isSetCouponName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetCouponName()) {
                    lastComparison = TBaseHelper.compareTo(this.couponName, other.couponName);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetCouponCount()).compareTo(other.isSetCouponCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCouponCount()) {
                        lastComparison = TBaseHelper.compareTo(this.couponCount, other.couponCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetTotalAmount()).compareTo(other.isSetTotalAmount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTotalAmount()) {
                            lastComparison = TBaseHelper.compareTo(this.totalAmount, other.totalAmount);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Returns null for any id other than 1 to 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme class reported by the protocol selects the standard or tuple reader registered in
     * the static block.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields, separated by ", ". Example: name null, count 5 and amount 40000
     * set: the name is skipped, first is still true so couponCount gets no separator, then first
     * is false so totalAmount gets one, giving "CouponItemTO(couponCount:5, totalAmount:40000)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("CouponItemTO(");
        boolean first = true;
        if (this.isSetCouponName()) {
            sb.append("couponName:");
            if (this.couponName == null) {
                sb.append("null");
            } else {
                sb.append(this.couponName);
            }

            first = false;
        }

        if (this.isSetCouponCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("couponCount:");
            sb.append(this.couponCount);
            first = false;
        }

        if (this.isSetTotalAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("totalAmount:");
            sb.append(this.totalAmount);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, so every mix of present and absent fields is accepted; both standard reads
     * and writes still call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the compact-protocol encoding in the object stream; Thrift errors
     * are rethrown as IOException so they fit the serialization contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's field initializers, so the BitSet would be
            // null here; it must be created before read sets bits, and BitSet grows beyond its
            // initial size as needed.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both schemes under the classes that protocols report, so read and write can
        // find them.
        schemes.put(StandardScheme.class, new CouponItemTO.CouponItemTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CouponItemTO.CouponItemTOTupleSchemeFactory());
        // EnumMap keeps the entries in _Fields declaration order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Each entry marks the field optional, matching the FieldDoc annotations, and records the
        // same type code as its TField descriptor.
        tmpMap.put(_Fields.COUPON_NAME, new FieldMetaData("couponName", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COUPON_COUNT, new FieldMetaData("couponCount", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TOTAL_AMOUNT, new FieldMetaData("totalAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Makes the metadata reachable by class through FieldMetaData's global registry.
        FieldMetaData.addStructMetaDataMap(CouponItemTO.class, metaDataMap);
    }

    /**
     * Writes no field ids or types, so both ends must agree on the same three fields in the same
     * order.
     */
    private static class CouponItemTOTupleScheme extends TupleScheme<CouponItemTO> {
        private CouponItemTOTupleScheme() {
        }

        public void write(TProtocol prot, CouponItemTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. Example: name absent with count and amount present
            // sets bits 1 and 2.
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

            // Always writes exactly three bits, then the present values in the same order as the
            // mask.
            oprot.writeBitSet(optionals, 3);
            // isSetCouponName implies a non-null name, so writeString never receives null here.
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

        /**
         * Reads the mask, then values in write order; fields whose bit is clear are left
         * untouched, so reading into a used instance keeps their earlier values and presence.
         */
        public void read(TProtocol prot, CouponItemTO struct) throws TException {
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

    /**
     * Returns a new tuple scheme on each call.
     */
    private static class CouponItemTOTupleSchemeFactory implements SchemeFactory {
        private CouponItemTOTupleSchemeFactory() {
        }

        public CouponItemTO.CouponItemTOTupleScheme getScheme() {
            return new CouponItemTO.CouponItemTOTupleScheme();
        }
    }

    /**
     * Self-describing format: each field carries its id and type, so the reader can skip what it
     * does not expect.
     */
    private static class CouponItemTOStandardScheme extends StandardScheme<CouponItemTO> {
        private CouponItemTOStandardScheme() {
        }

        public void read(TProtocol iprot, CouponItemTO struct) throws TException {
            iprot.readStructBegin();

            // Loops field by field until the stop marker; fields may arrive in any order.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that writeFieldStop emits; validate runs only after
                // the whole struct is read.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // A known id with an unexpected type is skipped and leaves the field as it was;
                // unknown ids are skipped too, so input with extra fields still reads.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.couponName = iprot.readString();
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
        }

        /**
         * Validates first, writes only present fields each with its descriptor, and ends with the
         * stop marker the reader loops for.
         */
        public void write(TProtocol oprot, CouponItemTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(CouponItemTO.STRUCT_DESC);
            if (struct.couponName != null && struct.isSetCouponName()) {
                oprot.writeFieldBegin(CouponItemTO.COUPON_NAME_FIELD_DESC);
                oprot.writeString(struct.couponName);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCouponCount()) {
                oprot.writeFieldBegin(CouponItemTO.COUPON_COUNT_FIELD_DESC);
                oprot.writeI32(struct.couponCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetTotalAmount()) {
                oprot.writeFieldBegin(CouponItemTO.TOTAL_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.totalAmount);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new standard scheme on each call.
     */
    private static class CouponItemTOStandardSchemeFactory implements SchemeFactory {
        private CouponItemTOStandardSchemeFactory() {
        }

        public CouponItemTO.CouponItemTOStandardScheme getScheme() {
            return new CouponItemTO.CouponItemTOStandardScheme();
        }
    }

    /**
     * Links each wire id to its field name for the id and name lookups used by generic Thrift
     * code.
     */
    public static enum _Fields implements TFieldIdEnum {
        COUPON_NAME((short) 1, "couponName"),
        COUPON_COUNT((short) 2, "couponCount"),
        TOTAL_AMOUNT((short) 3, "totalAmount");

        /**
         * Filled once by the static block at the end of the enum.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids instead of throwing, which lets callers decide how to
         * handle them.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return COUPON_NAME;
                case 2:
                    return COUPON_COUNT;
                case 3:
                    return TOTAL_AMOUNT;
                default:
                    return null;
            }
        }

        /**
         * For callers that treat an unknown id as an error; the message carries the id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for a name that matches no field; the match is exact and case-sensitive.
         */
        public static _Fields findByName(String name) {
            return (_Fields) byName.get(name);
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
            // Runs after all constants exist, registering each under its wire field name.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();

            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
