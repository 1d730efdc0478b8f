/*
 * Holds a long threshold and a double ratio as a Thrift struct, with __isset_bit_vector recording
 * which of the two has been assigned. Values enter through the constructors, the chaining setters
 * or setFieldValue. read and write choose a scheme factory from the static schemes map, and the
 * standard or tuple scheme moves the fields through the protocol. Java serialization reuses write
 * and read over a TCompactProtocol. The static block registers both factories and metaDataMap
 * before any instance is used.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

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

public class TurnoverExcessRatioTO implements TBase<TurnoverExcessRatioTO, TurnoverExcessRatioTO._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("TurnoverExcessRatioTO");
    /**
     * Ids 1 and 2 must match _Fields and the standard read switch. The type byte given for ratio
     * differs from threshold's and must match the value read checks in case 2.
     */
    private static final TField THRESHOLD_FIELD_DESC = new TField("threshold", (byte)10, (short)1);
    private static final TField RATIO_FIELD_DESC = new TField("ratio", (byte)4, (short)2);
    /**
     * Populated only in the static block. A protocol whose getScheme() result has no entry here makes read
     * and write fail with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Threshold accessors use the literal 0 instead of this constant, so the two must be kept in
     * step.
     */
    private static final int __THRESHOLD_ISSET_ID = 0;
    public long threshold;
    /**
     * Bit 1 is also written as a literal in the ratio accessors and in the tuple scheme.
     */
    private static final int __RATIO_ISSET_ID = 1;
    public double ratio;
    // Tracks which primitive fields have been assigned.
    private BitSet __isset_bit_vector = new BitSet(2);

    public TurnoverExcessRatioTO() {

    }

    /**
     * Flags both fields as assigned, so a ratio of 0.0 still counts as set.
     */
    public TurnoverExcessRatioTO(
            long threshold,
            double ratio
    ) {
        this();

        this.threshold = threshold;
        setThresholdIsSet(true);
        this.ratio = ratio;
        setRatioIsSet(true);
    }

    /**
     * Clearing and OR-ing copies other's set/unset state exactly. The long and the double are
     * copied by value, so the copy shares nothing with other.
     */
    public TurnoverExcessRatioTO(TurnoverExcessRatioTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.threshold = other.threshold;
        this.ratio = other.ratio;
    }

    public TurnoverExcessRatioTO deepCopy() {
        return new TurnoverExcessRatioTO(this);
    }

    /**
     * After this, both flags read false, threshold is 0L and ratio is 0.0.
     */
    public void clear() {
        this.setThresholdIsSet(false);
        this.threshold = 0L;
        this.setRatioIsSet(false);
        this.ratio = 0.0;
    }

    public long getThreshold() {
        return this.threshold;
    }

    public TurnoverExcessRatioTO setThreshold(long threshold) {
        this.threshold = threshold;
        this.setThresholdIsSet(true);
        return this;
    }

    public void unsetThreshold() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetThreshold() {
        return this.__isset_bit_vector.get(0);
    }

    public void setThresholdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public double getRatio() {
        return this.ratio;
    }

    /**
     * Returns this for chaining, e.g. new
     * TurnoverExcessRatioTO().setThreshold(2000L).setRatio(0.05).
     */
    public TurnoverExcessRatioTO setRatio(double ratio) {
        this.ratio = ratio;
        this.setRatioIsSet(true);
        return this;
    }

    /**
     * Clears only the flag. ratio keeps its number for getRatio, equals, toString and the standard
     * write.
     */
    public void unsetRatio() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetRatio() {
        return this.__isset_bit_vector.get(1);
    }

    public void setRatioIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Null unsets the field. ratio needs a Double, so a Float or Integer throws
     * ClassCastException. threshold needs a Long. A null field throws NullPointerException from
     * the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case THRESHOLD:
                if (value == null) {
                    this.unsetThreshold();
                } else {
                    this.setThreshold((Long)value);
                }
                break;
            case RATIO:
                if (value == null) {
                    this.unsetRatio();
                } else {
                    this.setRatio((Double)value);
                }
        }

    }

    /**
     * ratio comes back boxed as a Double and threshold as a Long. The throw is reached only by a
     * constant without a case.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case THRESHOLD:
                return this.getThreshold();
            case RATIO:
                return this.getRatio();
        }
        throw new IllegalStateException();
    }
    /**
     * A null field is rejected here with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case THRESHOLD:
                    return this.isSetThreshold();
                case RATIO:
                    return this.isSetRatio();
            }
            throw new IllegalStateException();
        }
    }
    public boolean equals(Object that) {
        return that != null && that instanceof TurnoverExcessRatioTO ? this.equals((TurnoverExcessRatioTO)that) : false;
    }

    /**
     * Ignores the isset flags and compares values with !=. For doubles, a NaN ratio never equals
     * anything, not even the same object, while 0.0 and -0.0 are equal.
     */
    public boolean equals(TurnoverExcessRatioTO that) {
        if (that == null) {
            return false;
        } else {
            if (this.threshold != that.threshold) {
                return false;
            }

            if (this.ratio != that.ratio) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Class names decide when the classes differ. Otherwise threshold then ratio are compared: an
     * unset field orders before a set one, and values are compared only when both are set.
     * Example: equal set thresholds and ratio set only on this give 1. A null other throws
     * NullPointerException.
     */
    public int compareTo(TurnoverExcessRatioTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetThreshold()).compareTo(other.isSetThreshold());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetThreshold()) {
                    lastComparison = TBaseHelper.compareTo(this.threshold, other.threshold);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetRatio()).compareTo(other.isSetRatio());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetRatio()) {
                        lastComparison = TBaseHelper.compareTo(this.ratio, other.ratio);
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
     * Ids other than 1 and 2 give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is looked up in schemes on each call, for reading and writing alike.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TurnoverExcessRatioTO(");
        sb.append("threshold:");
        sb.append(this.threshold);
        sb.append(", ");

        sb.append("ratio:");
        sb.append(this.ratio);
        sb.append(")");
        return sb.toString();
    }

    /**
     * No checks run. Only the standard scheme calls it, on read completion and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * A TException is wrapped because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization skips field initializers, so the BitSet must be created before read sets any
     * flag. It grows to hold bit 1 when needed.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Executes once at class load, so the factories exist before any read or write.
        schemes.put(StandardScheme.class, new TurnoverExcessRatioTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TurnoverExcessRatioTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(TurnoverExcessRatioTO._Fields.THRESHOLD, new FieldMetaData("threshold", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(TurnoverExcessRatioTO._Fields.RATIO, new FieldMetaData("ratio", (byte)3, new FieldValueMetaData((byte)4)));
        // The unmodifiable wrapper keeps the public map read-only. FieldMetaData also stores it
        // keyed by this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TurnoverExcessRatioTO.class, metaDataMap);
    }

    /**
     * The tuple format is a 2-bit presence set followed only by the values that are set, threshold
     * before ratio. write and read must keep the same bit numbers and order. Example: with only
     * threshold set, optionals is {0} and one long follows; ratio stays untouched on read.
     */
    private static class TurnoverExcessRatioTOTupleScheme extends TupleScheme<TurnoverExcessRatioTO> {
        private TurnoverExcessRatioTOTupleScheme() {
        }

        public void write(TProtocol prot, TurnoverExcessRatioTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetThreshold()) {
                optionals.set(0);
            }

            if (struct.isSetRatio()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetThreshold()) {
                oprot.writeI64(struct.threshold);
            }

            if (struct.isSetRatio()) {
                oprot.writeDouble(struct.ratio);
            }

        }

        /**
         * ratio is read with a different protocol call than threshold. Fields whose bit is missing
         * keep their earlier value and flag.
         */
        public void read(TProtocol prot, TurnoverExcessRatioTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.threshold = iprot.readI64();
                struct.setThresholdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.ratio = iprot.readDouble();
                struct.setRatioIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call creates a new scheme instance.
     */
    private static class TurnoverExcessRatioTOTupleSchemeFactory implements SchemeFactory {
        private TurnoverExcessRatioTOTupleSchemeFactory() {
        }

        public TurnoverExcessRatioTOTupleScheme getScheme() {
            return new TurnoverExcessRatioTOTupleScheme();
        }
    }

    private static class TurnoverExcessRatioTOStandardScheme extends StandardScheme<TurnoverExcessRatioTO> {
        private TurnoverExcessRatioTOStandardScheme() {
        }

        /**
         * The loop stops when type is 0, then calls validate. For id equal to 1, the value is taken
         * only when type is 10; for id equal to 2, only when type is 4. Every other combination is passed
         * to TProtocolUtil.skip without touching the struct, so an unexpected id or type leaves that
         * field unset.
         */
        public void read(TProtocol iprot, TurnoverExcessRatioTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.threshold = iprot.readI64();
                            struct.setThresholdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 4) {
                            struct.ratio = iprot.readDouble();
                            struct.setRatioIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Both values are handed to the protocol unconditionally, so an unset ratio is still sent
         * with whatever it holds.
         */
        public void write(TProtocol oprot, TurnoverExcessRatioTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TurnoverExcessRatioTO.STRUCT_DESC);
            oprot.writeFieldBegin(TurnoverExcessRatioTO.THRESHOLD_FIELD_DESC);
            oprot.writeI64(struct.threshold);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TurnoverExcessRatioTO.RATIO_FIELD_DESC);
            oprot.writeDouble(struct.ratio);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class TurnoverExcessRatioTOStandardSchemeFactory implements SchemeFactory {
        private TurnoverExcessRatioTOStandardSchemeFactory() {
        }

        public TurnoverExcessRatioTOStandardScheme getScheme() {
            return new TurnoverExcessRatioTOStandardScheme();
        }
    }

    /**
     * The ids here must stay equal to those in the TField descriptors and the read switch.
     */
    public static enum _Fields implements TFieldIdEnum {
        THRESHOLD((short)1, "threshold"),
        RATIO((short)2, "ratio");

        /**
         * Populated by the enum's static block. The keys are the exact, case-sensitive field
         * names.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids return null; findByThriftIdOrThrow turns that into an
         * IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return THRESHOLD;
                case 2:
                    return RATIO;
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
         * Returns null for a name that is not exactly "threshold" or "ratio".
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
