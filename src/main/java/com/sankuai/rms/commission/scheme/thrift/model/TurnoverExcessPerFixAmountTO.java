/*
 * Holds two long values, threshold and amount, as a Thrift struct, each paired with a bit in
 * __isset_bit_vector that records whether it was assigned. Values come in through the
 * constructors, the chaining setters or the generic setFieldValue keyed by _Fields. read and write
 * pick a scheme factory from the static schemes map and let the standard or tuple scheme move both
 * values through the protocol. Java serialization is routed through the same write and read over a
 * TCompactProtocol. The static block must fill schemes and metaDataMap before any instance is read
 * or written.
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

public class TurnoverExcessPerFixAmountTO implements TBase<TurnoverExcessPerFixAmountTO, TurnoverExcessPerFixAmountTO._Fields>, Serializable, Cloneable {
    private static final TStruct STRUCT_DESC = new TStruct("TurnoverExcessPerFixAmountTO");
    /**
     * The field ids 1 and 2 here must match the _Fields ids and the case labels in the standard
     * scheme's read switch. The type byte must match the one that read checks, or incoming values
     * are never assigned.
     */
    private static final TField THRESHOLD_FIELD_DESC = new TField("threshold", (byte)10, (short)1);
    private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte)10, (short)2);
    /**
     * Filled once in the static block. read and write index it with the result of the protocol's
     * getScheme() call, so a result with no entry here gives null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * The accessors use the literal 0 rather than this constant, so both must change together.
     */
    private static final int __THRESHOLD_ISSET_ID = 0;
    public long threshold;
    /**
     * Bit 1 is used as a literal by the amount accessors, the tuple scheme and this constant
     * alike.
     */
    private static final int __AMOUNT_ISSET_ID = 1;
    public long amount;
    // Tracks which primitive fields have been assigned.
    private BitSet __isset_bit_vector = new BitSet(2);

    public TurnoverExcessPerFixAmountTO() {

    }

    /**
     * Marks both values as assigned, so isSet reports true even for zero: new
     * TurnoverExcessPerFixAmountTO(0L, 500L) gives isSetThreshold() == true.
     */
    public TurnoverExcessPerFixAmountTO(
            long threshold,
            long amount
    ) {
        this();

        this.threshold = threshold;
        setThresholdIsSet(true);
        this.amount = amount;
        setAmountIsSet(true);
    }

    /**
     * Clearing and then OR-ing other's bits leaves this object's set/unset state exactly equal to
     * other's. The values are primitives, so nothing is shared between the two objects afterwards.
     */
    public TurnoverExcessPerFixAmountTO(TurnoverExcessPerFixAmountTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.threshold = other.threshold;
        this.amount = other.amount;
    }

    public TurnoverExcessPerFixAmountTO deepCopy() {
        return new TurnoverExcessPerFixAmountTO(this);
    }

    /**
     * Returns the struct to the no-arg state: both flags are false and both values are zero.
     */
    @Override
    public void clear() {
        this.setThresholdIsSet(false);
        this.threshold = 0L;
        this.setAmountIsSet(false);
        this.amount = 0L;
    }

    public long getThreshold() {
        return this.threshold;
    }

    /**
     * Returns this so calls chain, e.g. new
     * TurnoverExcessPerFixAmountTO().setThreshold(1000L).setAmount(50L).
     */
    public TurnoverExcessPerFixAmountTO setThreshold(long threshold) {
        this.threshold = threshold;
        this.setThresholdIsSet(true);
        return this;
    }

    /**
     * Clears only the flag. threshold keeps its number, so getThreshold, equals, toString and the
     * standard write still see it.
     */
    public void unsetThreshold() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetThreshold() {
        return this.__isset_bit_vector.get(0);
    }

    public void setThresholdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getAmount() {
        return this.amount;
    }

    public TurnoverExcessPerFixAmountTO setAmount(long amount) {
        this.amount = amount;
        this.setAmountIsSet(true);
        return this;
    }

    public void unsetAmount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetAmount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field. A non-null value must be a Long, so passing an Integer 5
     * throws ClassCastException. A null field throws NullPointerException from the enum switch.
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
            case AMOUNT:
                if (value == null) {
                    this.unsetAmount();
                } else {
                    this.setAmount((Long)value);
                }
        }

    }

    /**
     * Returns the value boxed as a Long. The trailing throw is reached only by a constant that has
     * no case here.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case THRESHOLD:
                return this.getThreshold();
            case AMOUNT:
                return this.getAmount();
        }
        throw new IllegalStateException();
    }
    /**
     * Rejects a null field up front, unlike setFieldValue and getFieldValue.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case THRESHOLD:
                    return this.isSetThreshold();
                case AMOUNT:
                    return this.isSetAmount();
            }
            throw new IllegalStateException();
        }
    }
    public boolean equals(Object that) {
        return that != null && that instanceof TurnoverExcessPerFixAmountTO ? this.equals((TurnoverExcessPerFixAmountTO)that) : false;
    }

    /**
     * Compares raw values only and ignores the isset flags. An unset threshold holding 0 therefore
     * equals a set threshold of 0.
     */
    public boolean equals(TurnoverExcessPerFixAmountTO that) {
        if (that == null) {
            return false;
        } else {
            if (this.threshold != that.threshold) {
                return false;
            }

            if (this.amount != that.amount) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Different classes order by class name. Otherwise the fields are checked in id order: an
     * unset field sorts before a set one, because Boolean false compares below true, and values
     * are compared only when both sides are set. Example: this with threshold unset against other
     * with it set returns -1 before amount is looked at. A null other throws NullPointerException.
     */
    public int compareTo(TurnoverExcessPerFixAmountTO other) {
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

                lastComparison = Boolean.valueOf(this.isSetAmount()).compareTo(other.isSetAmount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetAmount()) {
                        lastComparison = TBaseHelper.compareTo(this.amount, other.amount);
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
     * Returns null for any id other than 1 or 2.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Both read and write resolve their scheme through the schemes map on every call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("TurnoverExcessPerFixAmountTO(");
        sb.append("threshold:");
        sb.append(this.threshold);
        sb.append(", ");

        sb.append("amount:");
        sb.append(this.amount);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks. The standard scheme calls it after reading and before writing; the tuple
     * scheme does not call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization may only throw IOException here, so a TException is wrapped in one.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field initializers do not run when an object is deserialized, so __isset_bit_vector would be
     * null and every set...IsSet call in read would fail. A BitSet grows as bits are set, so the
     * initial size 1 still holds bit 1.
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
        // Runs once at class initialization, before any instance can call read or write.
        schemes.put(StandardScheme.class, new TurnoverExcessPerFixAmountTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TurnoverExcessPerFixAmountTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(TurnoverExcessPerFixAmountTO._Fields.THRESHOLD, new FieldMetaData("threshold", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(TurnoverExcessPerFixAmountTO._Fields.AMOUNT, new FieldMetaData("amount", (byte)3, new FieldValueMetaData((byte)10)));
        // The public metaDataMap is wrapped so that callers cannot change it. It is also
        // registered under this class with FieldMetaData.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TurnoverExcessPerFixAmountTO.class, metaDataMap);
    }

    /**
     * Builds a 2-bit presence set in which bit 0 is set only if threshold is set and bit 1 only if
     * amount is set. The set and its width go to the protocol first, then only the set values, in
     * id order. read consumes them in that same order. Example: with only amount set, optionals is
     * {1} and one long follows; the reader sees bit 1, fills amount and leaves threshold
     * untouched.
     */
    private static class TurnoverExcessPerFixAmountTOTupleScheme extends TupleScheme<TurnoverExcessPerFixAmountTO> {
        private TurnoverExcessPerFixAmountTOTupleScheme() {
        }

        public void write(TProtocol prot, TurnoverExcessPerFixAmountTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetThreshold()) {
                optionals.set(0);
            }

            if (struct.isSetAmount()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetThreshold()) {
                oprot.writeI64(struct.threshold);
            }

            if (struct.isSetAmount()) {
                oprot.writeI64(struct.amount);
            }

        }

        /**
         * Only fields whose bit arrived are assigned and flagged. Absent fields keep their earlier
         * value and flag, so reading into a reused struct does not reset them.
         */
        public void read(TProtocol prot, TurnoverExcessPerFixAmountTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.threshold = iprot.readI64();
                struct.setThresholdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.amount = iprot.readI64();
                struct.setAmountIsSet(true);
            }

        }
    }

    /**
     * Returns a new scheme on every call, and read and write request one each time.
     */
    private static class TurnoverExcessPerFixAmountTOTupleSchemeFactory implements SchemeFactory {
        private TurnoverExcessPerFixAmountTOTupleSchemeFactory() {
        }

        public TurnoverExcessPerFixAmountTOTupleScheme getScheme() {
            return new TurnoverExcessPerFixAmountTOTupleScheme();
        }
    }

    private static class TurnoverExcessPerFixAmountTOStandardScheme extends StandardScheme<TurnoverExcessPerFixAmountTO> {
        private TurnoverExcessPerFixAmountTOStandardScheme() {
        }

        /**
         * Each iteration obtains a TField. A type of 0 ends the loop and runs validate. For id equal
         * to 1 or 2, the value is assigned and flagged only when type is 10. Any other type, or any
         * other id, is passed to TProtocolUtil.skip and the struct is not changed, so unknown ids are
         * not errors. Fields missing from the input keep their prior value and flag.
         */
        public void read(TProtocol iprot, TurnoverExcessPerFixAmountTO struct) throws TException {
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
                        if (schemeField.type == 10) {
                            struct.amount = iprot.readI64();
                            struct.setAmountIsSet(true);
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
         * Passes both values to the protocol whatever their isset flags are, so an unset field is
         * still sent with its current number (0 after clear).
         */
        public void write(TProtocol oprot, TurnoverExcessPerFixAmountTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TurnoverExcessPerFixAmountTO.STRUCT_DESC);
            oprot.writeFieldBegin(TurnoverExcessPerFixAmountTO.THRESHOLD_FIELD_DESC);
            oprot.writeI64(struct.threshold);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TurnoverExcessPerFixAmountTO.AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.amount);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class TurnoverExcessPerFixAmountTOStandardSchemeFactory implements SchemeFactory {
        private TurnoverExcessPerFixAmountTOStandardSchemeFactory() {
        }

        public TurnoverExcessPerFixAmountTOStandardScheme getScheme() {
            return new TurnoverExcessPerFixAmountTOStandardScheme();
        }
    }

    /**
     * Maps Thrift field ids and names to constants. The ids must agree with the TField descriptors
     * above.
     */
    public static enum _Fields implements TFieldIdEnum {
        THRESHOLD((short)1, "threshold"),
        AMOUNT((short)2, "amount");

        /**
         * Filled in the enum's static block after every constant exists. The keys are the field
         * names exactly as declared.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids yield null rather than an exception; use findByThriftIdOrThrow when absence
         * must fail.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return THRESHOLD;
                case 2:
                    return AMOUNT;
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
         * The lookup is case-sensitive, so "Threshold" returns null.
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
