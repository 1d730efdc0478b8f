/*
 * Carries four long values (a business begin time, end time, begin zero and end zero) as an Apache
 * Thrift struct and converts them to and from Thrift protocols and Java serialization. Each value
 * has a presence bit in a shared BitSet; setters turn the bit on, while unset and clear turn it
 * off. read and write hand off to one of two nested schemes, chosen by the protocol's scheme
 * class: the standard scheme uses field headers with ids 1 to 4, and the tuple scheme uses a
 * presence mask followed by only the values that are set. Java serialization routes through the
 * same write and read by way of a compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The four value fields are public, so code that writes them directly bypasses the presence bits;
 * only the setters, the constructors and the schemes keep the bits in step with the values.
 */
public class BusinessTimePeriodTO implements Serializable, Cloneable, TBase<BusinessTimePeriodTO, BusinessTimePeriodTO._Fields> {
    /**
     * Bit positions in __isset_bit_vector: begin time 0, end time 1, begin zero 2, end zero 3. The
     * accessors below use the literal indexes rather than these constants, so any renumbering has
     * to change both.
     */
    private static final int __BUSINESSBEGINTIME_ISSET_ID = 0;
    private static final int __BUSINESSBEGINZERO_ISSET_ID = 2;
    private static final int __BUSINESSENDTIME_ISSET_ID = 1;
    private static final int __BUSINESSENDZERO_ISSET_ID = 3;
    /**
     * Descriptors used only by the standard scheme; each pairs a field name with type code 10,
     * Thrift's i64, and with the field id that readStandard switches on.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BusinessTimePeriodTO");
    private static final TField BUSINESS_BEGIN_TIME_FIELD_DESC = new TField("businessBeginTime", (byte) 10, (short) 1);
    private static final TField BUSINESS_END_TIME_FIELD_DESC = new TField("businessEndTime", (byte) 10, (short) 2);
    private static final TField BUSINESS_BEGIN_ZERO_FIELD_DESC = new TField("businessBeginZero", (byte) 10, (short) 3);
    private static final TField BUSINESS_END_ZERO_FIELD_DESC = new TField("businessEndZero", (byte) 10, (short) 4);
    /**
     * Keyed by scheme class and filled once in the static block; read and write look up the
     * factory here on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Per-field metadata for Thrift's reflection helpers, built in the static block, wrapped
     * unmodifiable and registered globally for this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * One presence bit per field. Because a long cannot be null, these bits are the only way to
     * tell "never set" from "set to 0".
     */
    private BitSet __isset_bit_vector = new BitSet(4);
    /**
     * The field starts at 0 with its presence bit off.
     */
    public long businessBeginTime;
    public long businessEndTime;
    public long businessBeginZero;
    public long businessEndZero;

    public BusinessTimePeriodTO() {
    }

    /**
     * Each value is assigned and then marked present, so an instance built here reports all four
     * fields as set even when a value is 0.
     */
    public BusinessTimePeriodTO(long businessBeginTime, long businessEndTime, long businessBeginZero, long businessEndZero) {
        this();
        this.businessBeginTime = businessBeginTime;
        this.setBusinessBeginTimeIsSet(true);
        this.businessEndTime = businessEndTime;
        this.setBusinessEndTimeIsSet(true);
        this.businessBeginZero = businessBeginZero;
        this.setBusinessBeginZeroIsSet(true);
        this.businessEndZero = businessEndZero;
        this.setBusinessEndZeroIsSet(true);
    }

    /**
     * The copy gets a BitSet of its own: it clears its own set and ORs in the other's bits, never
     * sharing the other's instance. The fields are primitives, so no mutable state is shared with
     * other afterwards.
     */
    public BusinessTimePeriodTO(BusinessTimePeriodTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.businessBeginTime = other.businessBeginTime;
        this.businessEndTime = other.businessEndTime;
        this.businessBeginZero = other.businessBeginZero;
        this.businessEndZero = other.businessEndZero;
    }

    @Override
    public BusinessTimePeriodTO deepCopy() {
        // The copy constructor already copies every field and bit, so this copy is fully
        // independent of the original.
        return new BusinessTimePeriodTO(this);
    }

    @Override
    public void clear() {
        // Every presence bit goes off and every value is reset to 0, which leaves the object equal
        // to a newly constructed one.
        this.setBusinessBeginTimeIsSet(false);
        this.businessBeginTime = 0L;
        this.setBusinessEndTimeIsSet(false);
        this.businessEndTime = 0L;
        this.setBusinessBeginZeroIsSet(false);
        this.businessBeginZero = 0L;
        this.setBusinessEndZeroIsSet(false);
        this.businessEndZero = 0L;
    }

    public long getBusinessBeginTime() {
        return this.businessBeginTime;
    }

    /**
     * Returns this so that calls can chain, for example new
     * BusinessTimePeriodTO().setBusinessBeginTime(1L).setBusinessEndTime(2L).
     */
    public BusinessTimePeriodTO setBusinessBeginTime(long businessBeginTime) {
        this.businessBeginTime = businessBeginTime;
        this.setBusinessBeginTimeIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the stored value stays as it was and still shows in
     * getters, equals and toString.
     */
    public void unsetBusinessBeginTime() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetBusinessBeginTime() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Turns bit 0 on or off without touching businessBeginTime itself.
     */
    public void setBusinessBeginTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getBusinessEndTime() {
        return this.businessEndTime;
    }

    public BusinessTimePeriodTO setBusinessEndTime(long businessEndTime) {
        this.businessEndTime = businessEndTime;
        this.setBusinessEndTimeIsSet(true);
        return this;
    }

    public void unsetBusinessEndTime() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetBusinessEndTime() {
        return this.__isset_bit_vector.get(1);
    }

    public void setBusinessEndTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }


    public long getBusinessBeginZero() {
        return this.businessBeginZero;
    }

    public BusinessTimePeriodTO setBusinessBeginZero(long businessBeginZero) {
        this.businessBeginZero = businessBeginZero;
        this.setBusinessBeginZeroIsSet(true);
        return this;
    }

    public void unsetBusinessBeginZero() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetBusinessBeginZero() {
        return this.__isset_bit_vector.get(2);
    }

    public void setBusinessBeginZeroIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getBusinessEndZero() {
        return this.businessEndZero;
    }

    public BusinessTimePeriodTO setBusinessEndZero(long businessEndZero) {
        this.businessEndZero = businessEndZero;
        this.setBusinessEndZeroIsSet(true);
        return this;
    }

    public void unsetBusinessEndZero() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetBusinessEndZero() {
        return this.__isset_bit_vector.get(3);
    }

    public void setBusinessEndZeroIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field, and any other value is cast to Long, so passing a
        // non-Long such as an Integer throws ClassCastException. A null field throws
        // NullPointerException from the switch, and the missing default means any other constant
        // is ignored without effect.
        switch(field) {
            case BUSINESS_BEGIN_TIME:
                if (value == null) {
                    this.unsetBusinessBeginTime();
                } else {
                    this.setBusinessBeginTime((Long)value);
                }
                break;
            case BUSINESS_END_TIME:
                if (value == null) {
                    this.unsetBusinessEndTime();
                } else {
                    this.setBusinessEndTime((Long)value);
                }
                break;
            case BUSINESS_BEGIN_ZERO:
                if (value == null) {
                    this.unsetBusinessBeginZero();
                } else {
                    this.setBusinessBeginZero((Long)value);
                }
                break;
            case BUSINESS_END_ZERO:
                if (value == null) {
                    this.unsetBusinessEndZero();
                } else {
                    this.setBusinessEndZero((Long)value);
                }
        }

    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Returns the raw value boxed as a Long even when the field is unset, so an unset field
        // reads as 0 and not as null.
        switch(field) {
            case BUSINESS_BEGIN_TIME:
                return this.getBusinessBeginTime();
            case BUSINESS_END_TIME:
                return this.getBusinessEndTime();
            case BUSINESS_BEGIN_ZERO:
                return this.getBusinessBeginZero();
            case BUSINESS_END_ZERO:
                return this.getBusinessEndZero();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected here with IllegalArgumentException before the switch can run.
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case BUSINESS_BEGIN_TIME:
                    return this.isSetBusinessBeginTime();
                case BUSINESS_END_TIME:
                    return this.isSetBusinessEndTime();
                case BUSINESS_BEGIN_ZERO:
                    return this.isSetBusinessBeginZero();
                case BUSINESS_END_ZERO:
                    return this.isSetBusinessEndZero();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // Non-null objects of this type are passed to the typed overload; anything else, null
        // included, gives false.
        return that != null && that instanceof BusinessTimePeriodTO?this.equals((BusinessTimePeriodTO)that):false;
    }

    public boolean equals(BusinessTimePeriodTO that) {
        // Only the four values are compared, not the presence bits. An instance with begin time
        // unset and 0 therefore equals one where begin time is set to 0.
        return that == null?false:this.businessBeginTime == that.businessBeginTime && this.businessEndTime == that.businessEndTime && this.businessBeginZero == that.businessBeginZero && this.businessEndZero == that.businessEndZero;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0. This matches equals, because equal objects share a hash, but
        // all instances fall into one hash bucket.
        return 0;
    }

    @Override
    public int compareTo(BusinessTimePeriodTO other) {
        // other must not be null, since getClass() is called on it. Objects of different runtime
        // classes are ordered by class name alone.
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Fields are compared in id order, 1 to 4. For each field the presence bit decides
            // first, and Boolean ordering puts unset before set. For example, if this has begin
            // time unset and other has it set, the result is negative before any value is looked
            // at.
            lastComparison = Boolean.valueOf(this.isSetBusinessBeginTime()).compareTo(Boolean.valueOf(other.isSetBusinessBeginTime()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetBusinessBeginTime()) {
                    // This runs only when both presence bits are equal and set. An unset pair is
                    // skipped, so the stale values behind unset fields never affect the order.
                    lastComparison = TBaseHelper.compareTo(this.businessBeginTime, other.businessBeginTime);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetBusinessEndTime()).compareTo(Boolean.valueOf(other.isSetBusinessEndTime()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetBusinessEndTime()) {
                        lastComparison = TBaseHelper.compareTo(this.businessEndTime, other.businessEndTime);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetBusinessBeginZero()).compareTo(Boolean.valueOf(other.isSetBusinessBeginZero()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetBusinessBeginZero()) {
                            lastComparison = TBaseHelper.compareTo(this.businessBeginZero, other.businessBeginZero);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBusinessEndZero()).compareTo(Boolean.valueOf(other.isSetBusinessEndZero()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetBusinessEndZero()) {
                                lastComparison = TBaseHelper.compareTo(this.businessEndZero, other.businessEndZero);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            // All four presence bits and all set values match, so the two objects
                            // order as equal.
                            return 0;
                        }
                    }
                }
            }
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an id outside 1 to 4.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is chosen from the schemes map by the key that iprot.getScheme() returns. A protocol
     * whose key is neither registered class gets null from the map, and the call then throws
     * NullPointerException.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read, so both directions always use the same scheme for the same kind of
     * protocol.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints all four values whether or not they are set, so an unset field shows as 0.
        StringBuilder sb = new StringBuilder("BusinessTimePeriodTO(");
        sb.append("businessBeginTime:");
        sb.append(this.businessBeginTime);
        sb.append(", ");

        sb.append("businessEndTime:");
        sb.append(this.businessEndTime);
        sb.append(", ");

        sb.append("businessBeginZero:");
        sb.append(this.businessBeginZero);
        sb.append(", ");

        sb.append("businessEndZero:");
        sb.append(this.businessEndZero);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Called after readStandard and before writeStandard, but it checks nothing, so a struct with
     * fields missing passes.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization does not use default field writing here. The Thrift write runs over a
     * compact protocol on the object stream, and any TException is wrapped as an IOException.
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
            // null without this line. BitSet grows on demand, so a starting size of 1 still holds
            // bits 0 to 3.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both scheme factories are registered before metaDataMap is built, so the map is ready
        // before any read or write can run.
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new BusinessTimePeriodTO.BusinessTimePeriodTOStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new BusinessTimePeriodTO.BusinessTimePeriodTOTupleSchemeFactory());
        // The EnumMap keeps the entries in _Fields order. Each entry records the field name,
        // requirement type 3 and the i64 value type, matching the field descriptors.
        Map tmpMap = new EnumMap(BusinessTimePeriodTO._Fields.class);
        tmpMap.put(BusinessTimePeriodTO._Fields.BUSINESS_BEGIN_TIME, new FieldMetaData("businessBeginTime", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(BusinessTimePeriodTO._Fields.BUSINESS_END_TIME, new FieldMetaData("businessEndTime", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(BusinessTimePeriodTO._Fields.BUSINESS_BEGIN_ZERO, new FieldMetaData("businessBeginZero", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(BusinessTimePeriodTO._Fields.BUSINESS_END_ZERO, new FieldMetaData("businessEndZero", (byte)3, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so that Thrift's generic metadata lookups can
        // find it.
        FieldMetaData.addStructMetaDataMap(BusinessTimePeriodTO.class, metaDataMap);
    }

    /**
     * Sends a compact form: a presence mask, then the values of only the set fields, in id order.
     * There are no field headers, so writer and reader must agree on the field list and on the bit
     * order.
     */
    private static class BusinessTimePeriodTOTupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private BusinessTimePeriodTOTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            BusinessTimePeriodTO struct1 = (BusinessTimePeriodTO)struct;
            this.writeTuple(prot, struct1);
        }

        public void writeTuple(TProtocol prot, BusinessTimePeriodTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // The bit numbers match the presence bits. For example, with only begin time and end
            // zero set, the mask has bits 0 and 3 on, and exactly two values follow: begin time,
            // then end zero.
            BitSet optionals = new BitSet();
            if(struct.isSetBusinessBeginTime()) {
                optionals.set(0);
            }

            if(struct.isSetBusinessEndTime()) {
                optionals.set(1);
            }

            if(struct.isSetBusinessBeginZero()) {
                optionals.set(2);
            }

            if(struct.isSetBusinessEndZero()) {
                optionals.set(3);
            }

            // The mask is written with width 4 before any value, and readTuple asks iprot.readBitSet for
            // the same width of 4 before reading values, so adding a field means changing both
            // widths.
            oprot.writeBitSet(optionals, 4);
            // Unset fields write nothing at all, so the reader relies on the mask alone to know
            // how many values follow.
            if(struct.isSetBusinessBeginTime()) {
                oprot.writeI64(struct.businessBeginTime);
            }

            if(struct.isSetBusinessEndTime()) {
                oprot.writeI64(struct.businessEndTime);
            }

            if(struct.isSetBusinessBeginZero()) {
                oprot.writeI64(struct.businessBeginZero);
            }

            if(struct.isSetBusinessEndZero()) {
                oprot.writeI64(struct.businessEndZero);
            }

        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            BusinessTimePeriodTO struct1 = (BusinessTimePeriodTO)struct;
            this.readTuple(prot, struct1);
        }

        public void readTuple(TProtocol prot, BusinessTimePeriodTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Fields whose bit is off are left untouched, which keeps their current value and
            // presence bit. Reading into a reused object can therefore keep old values for those
            // fields.
            BitSet incoming = iprot.readBitSet(4);
            // The checks follow the same order, 0 to 3, as the writes in writeTuple, because the
            // values come in without any ids.
            if(incoming.get(0)) {
                struct.businessBeginTime = iprot.readI64();
                struct.setBusinessBeginTimeIsSet(true);
            }

            if(incoming.get(1)) {
                struct.businessEndTime = iprot.readI64();
                struct.setBusinessEndTimeIsSet(true);
            }

            if(incoming.get(2)) {
                struct.businessBeginZero = iprot.readI64();
                struct.setBusinessBeginZeroIsSet(true);
            }

            if(incoming.get(3)) {
                struct.businessEndZero = iprot.readI64();
                struct.setBusinessEndZeroIsSet(true);
            }

        }
    }

    private static class BusinessTimePeriodTOTupleSchemeFactory implements SchemeFactory {
        private BusinessTimePeriodTOTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public BusinessTimePeriodTOTupleScheme newScheme() {
            return new BusinessTimePeriodTOTupleScheme();
        }
    }

    /**
     * Writes each field behind a header that carries its id and type code, and on reading uses the
     * id to pick the field, so fields can arrive in any order and unknown ids can be passed over.
     */
    private static class BusinessTimePeriodTOStandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private BusinessTimePeriodTOStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            BusinessTimePeriodTO struct1 = (BusinessTimePeriodTO)struct;
            this.readStandard(iprot, struct1);
        }

        public void readStandard(TProtocol iprot, BusinessTimePeriodTO struct) throws TException {
            // Reads until schemeField.type is 0, which ends the loop. Each pass handles one field
            // header and then calls iprot.readFieldEnd().
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // At this point the loop calls iprot.readStructEnd(), then validate, and returns. Only fields
                // that actually came in get their presence bit set.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // schemeField.id is matched against the ids 1 to 4 from the field descriptors. An
                // unknown id goes to the default branch.
                switch(schemeField.id) {
                    case 1:
                        // The value is taken only when the incoming code is 10, the code its
                        // descriptor carries. Any other code is handed to TProtocolUtil.skip with
                        // that code instead of being stored, and the field keeps its prior state.
                        if (schemeField.type == 10) {
                            struct.businessBeginTime = iprot.readI64();
                            struct.setBusinessBeginTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10) {
                            struct.businessEndTime = iprot.readI64();
                            struct.setBusinessEndTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.businessBeginZero = iprot.readI64();
                            struct.setBusinessBeginZeroIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 10) {
                            struct.businessEndZero = iprot.readI64();
                            struct.setBusinessEndZeroIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids this struct does not know are passed to TProtocolUtil.skip with their
                        // code and are not stored, so data that has extra fields can still be
                        // read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every handled or unhandled field, pairing each header read by
                // iprot.readFieldBegin().
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            BusinessTimePeriodTO struct1 = (BusinessTimePeriodTO)struct;
            this.writeStandard(oprot, struct1);
        }

        public void writeStandard(TProtocol oprot, BusinessTimePeriodTO struct) throws TException {
            // Unlike writeTuple, this writes all four fields without checking presence bits. An
            // unset field goes out as its current value, and readStandard then marks it as set on
            // the other side.
            struct.validate();
            oprot.writeStructBegin(BusinessTimePeriodTO.STRUCT_DESC);
            // Each field is written in id order as three calls: descriptor, value, then oprot.writeFieldEnd().
            // readStandard closes each field it reads with iprot.readFieldEnd().
            oprot.writeFieldBegin(BusinessTimePeriodTO.BUSINESS_BEGIN_TIME_FIELD_DESC);
            oprot.writeI64(struct.businessBeginTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BusinessTimePeriodTO.BUSINESS_END_TIME_FIELD_DESC);
            oprot.writeI64(struct.businessEndTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BusinessTimePeriodTO.BUSINESS_BEGIN_ZERO_FIELD_DESC);
            oprot.writeI64(struct.businessBeginZero);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BusinessTimePeriodTO.BUSINESS_END_ZERO_FIELD_DESC);
            oprot.writeI64(struct.businessEndZero);
            oprot.writeFieldEnd();
            // These two closing calls follow the last field. readStandard stops its loop at the
            // field header whose schemeField.type is 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each getScheme call builds a new scheme instance. The scheme classes have no fields, so each
     * new instance holds no state of its own.
     */
    private static class BusinessTimePeriodTOStandardSchemeFactory implements SchemeFactory {
        private BusinessTimePeriodTOStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public BusinessTimePeriodTOStandardScheme newScheme() {
            return new BusinessTimePeriodTOStandardScheme();
        }
    }

    /**
     * Maps each Thrift field id and name to a constant. The ids 1 to 4 have to match the field
     * descriptors and the cases in readStandard.
     */
    public enum _Fields implements TFieldIdEnum {
        BUSINESS_BEGIN_TIME((short)1, "businessBeginTime"),
        BUSINESS_END_TIME((short)2, "businessEndTime"),
        BUSINESS_BEGIN_ZERO((short)3, "businessBeginZero"),
        BUSINESS_END_ZERO((short)4, "businessEndZero");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids give null, not an exception, which lets callers such as fieldForId test for
         * a field that is not there.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return BUSINESS_BEGIN_TIME;
                case 2:
                    return BUSINESS_END_TIME;
                case 3:
                    return BUSINESS_BEGIN_ZERO;
                case 4:
                    return BUSINESS_END_ZERO;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an id outside 1 to 4 throws IllegalArgumentException
         * with the id in the message.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up the exact field name, such as "businessEndZero", case-sensitive. Any other
         * string, null included, gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // byName is declared above this block, so it is already created when the loop runs.
            // Enum constants are built before any static block, so all four are present to add.
            for (BusinessTimePeriodTO._Fields field : EnumSet.allOf(BusinessTimePeriodTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
