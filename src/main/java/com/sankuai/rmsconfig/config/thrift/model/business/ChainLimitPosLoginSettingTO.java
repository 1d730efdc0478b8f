/*
 * Carries a single int, chainLimitPosLoginSwitch, plus a one-bit flag telling whether it was
 * assigned, and reads and writes it through Thrift protocols. Assigning through the setter, the
 * int constructor or either read path turns the flag on, while clear and
 * unsetChainLimitPosLoginSwitch turn it off. read and write dispatch to a scheme chosen from the
 * static schemes map, which the static block at the end of the class fills. The standard scheme
 * emits the value unconditionally, the tuple scheme only when flagged. Java serialization
 * delegates to the same read and write over TCompactProtocol.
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
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ChainLimitPosLoginSettingTO implements Serializable, Cloneable, TBase<ChainLimitPosLoginSettingTO, ChainLimitPosLoginSettingTO._Fields> {
    private static final int __CHAINLIMITPOSLOGINSWITCH_ISSET_ID = 0;
    /**
     * Bit 0 is the assigned flag. Because the int field defaults to 0, a clear bit is the only way
     * to tell "never set" from "set to 0".
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private static final TStruct STRUCT_DESC = new TStruct("ChainLimitPosLoginSettingTO");
    private static final TField CHAIN_LIMIT_POS_LOGIN_SWITCH_FIELD_DESC = new TField("chainLimitPosLoginSwitch", (byte) 8, (short) 1);
    /**
     * The field is public, so code that writes it directly bypasses the flag. The standard scheme
     * still sends the new number, but the tuple scheme omits it while the bit is clear.
     */
    public int chainLimitPosLoginSwitch;

    public ChainLimitPosLoginSettingTO() {
    }

    /**
     * Takes over the other object's flag bits as well as its value, so deepCopy of an unset object
     * is also unset.
     */
    public ChainLimitPosLoginSettingTO(ChainLimitPosLoginSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.chainLimitPosLoginSwitch = other.chainLimitPosLoginSwitch;
    }

    /**
     * Marks the field assigned, so new ChainLimitPosLoginSettingTO(0) is set, while the no-arg
     * constructor leaves the same 0 unset.
     */
    public ChainLimitPosLoginSettingTO(int chainLimitPosLoginSwitch) {
        this();
        this.chainLimitPosLoginSwitch = chainLimitPosLoginSwitch;
        setChainLimitPosLoginSwitchIsSet(true);
    }

    public ChainLimitPosLoginSettingTO deepCopy() {
        return new ChainLimitPosLoginSettingTO(this);
    }

    /**
     * Both steps are needed. Dropping only the flag would leave the old number visible through the
     * getter, equals and the standard scheme.
     */
    public void clear() {
        setChainLimitPosLoginSwitchIsSet(false);
        this.chainLimitPosLoginSwitch = 0;
    }

    public int getChainLimitPosLoginSwitch() {
        return this.chainLimitPosLoginSwitch;
    }

    public ChainLimitPosLoginSettingTO setChainLimitPosLoginSwitch(int chainLimitPosLoginSwitch) {
        this.chainLimitPosLoginSwitch = chainLimitPosLoginSwitch;
        setChainLimitPosLoginSwitchIsSet(true);
        return this;
    }

    /**
     * Only the flag changes; the stored number survives and is still what
     * getChainLimitPosLoginSwitch returns.
     */
    public void unsetChainLimitPosLoginSwitch() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetChainLimitPosLoginSwitch() {
        return this.__isset_bit_vector.get(0);
    }

    public void setChainLimitPosLoginSwitchIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field but keeps the number. Any other value is cast to Integer, so a
     * non-Integer value throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CHAIN_LIMIT_POS_LOGIN_SWITCH:
                if (value == null) {
                    unsetChainLimitPosLoginSwitch();
                } else {
                    setChainLimitPosLoginSwitch((Integer) value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The int is autoboxed and comes back even when the flag is off. A null field throws
     * NullPointerException from the enum switch and never reaches the default branch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CHAIN_LIMIT_POS_LOGIN_SWITCH:
                return getChainLimitPosLoginSwitch();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case CHAIN_LIMIT_POS_LOGIN_SWITCH:
                return isSetChainLimitPosLoginSwitch();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean equals(Object that) {
        if ((that == null) || (!(that instanceof ChainLimitPosLoginSettingTO))) {
            return false;
        }
        return equals((ChainLimitPosLoginSettingTO) that);
    }

    /**
     * Looks only at the numbers, not the flags, so an object cleared to 0 equals one explicitly
     * set to 0, although compareTo still ranks them apart.
     */
    public boolean equals(ChainLimitPosLoginSettingTO that) {
        if ((that == null) || (that.chainLimitPosLoginSwitch != this.chainLimitPosLoginSwitch)) {
            return false;
        }
        return true;
    }

    /**
     * Returns the same constant for every instance, which cannot contradict equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Class names decide when the classes differ. Otherwise the flag decides first (unset ranks
     * below set), and the numbers are compared only when both are set. For example, two unset
     * objects holding 3 and 7 compare as 0, and a null other throws NullPointerException at
     * getClass.
     */
    public int compareTo(ChainLimitPosLoginSettingTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetChainLimitPosLoginSwitch()).compareTo(Boolean.valueOf(other.isSetChainLimitPosLoginSwitch()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChainLimitPosLoginSwitch()) {
            lastComparison = TBaseHelper.compareTo(this.chainLimitPosLoginSwitch, other.chainLimitPosLoginSwitch);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory under the key from iprot.getScheme(). A key missing from schemes makes get
     * return null and the chained call throw NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChainLimitPosLoginSettingTO(");
        sb.append("chainLimitPosLoginSwitch:");
        sb.append(this.chainLimitPosLoginSwitch);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Writes the compact-protocol encoding into the object stream in place of default field
     * serialization. A TException becomes the cause of an IOException.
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
            // Field initializers do not run when an object is deserialized, and no
            // defaultReadObject call restores the bit set. It is therefore recreated here, before
            // read sets bit 0.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class ChainLimitPosLoginSettingTOStandardSchemeFactory implements SchemeFactory {
        private ChainLimitPosLoginSettingTOStandardSchemeFactory() {
        }

        public ChainLimitPosLoginSettingTOStandardScheme getScheme() {
            return new ChainLimitPosLoginSettingTOStandardScheme();
        }
    }

    private static class ChainLimitPosLoginSettingTOStandardScheme extends StandardScheme<ChainLimitPosLoginSettingTO> {
        public void read(TProtocol iprot, ChainLimitPosLoginSettingTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Headers are consumed until one has type equal to 0. The value is stored only for id
                // of 1 with type of 8, matching CHAIN_LIMIT_POS_LOGIN_SWITCH_FIELD_DESC; every other
                // header is passed to TProtocolUtil.skip.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.chainLimitPosLoginSwitch = iprot.readI32();
                            struct.setChainLimitPosLoginSwitchIsSet(true);
                            break;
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

            // validate does nothing, so a stream without the field is accepted and leaves the
            // previous value and flag in place.
            struct.validate();
        }

        public void write(TProtocol oprot, ChainLimitPosLoginSettingTO struct) throws TException {
            // The value goes out without a flag check, so a reader of this encoding marks the
            // field set even if the writer had it unset.
            struct.validate();

            oprot.writeStructBegin(ChainLimitPosLoginSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(ChainLimitPosLoginSettingTO.CHAIN_LIMIT_POS_LOGIN_SWITCH_FIELD_DESC);
            oprot.writeI32(struct.chainLimitPosLoginSwitch);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ChainLimitPosLoginSettingTOTupleSchemeFactory implements SchemeFactory {
        private ChainLimitPosLoginSettingTOTupleSchemeFactory() {
        }

        public ChainLimitPosLoginSettingTOTupleScheme getScheme() {
            return new ChainLimitPosLoginSettingTOTupleScheme();
        }
    }

    private static class ChainLimitPosLoginSettingTOTupleScheme extends TupleScheme<ChainLimitPosLoginSettingTO> {
        /**
         * Writes one flag bit, then the int only if that bit is set. The 1 given here must match
         * the 1 that read passes to iprot.readBitSet.
         */
        public void write(TProtocol prot, ChainLimitPosLoginSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetChainLimitPosLoginSwitch()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetChainLimitPosLoginSwitch()) {
                oprot.writeI32(struct.chainLimitPosLoginSwitch);
            }
        }

        public void read(TProtocol prot, ChainLimitPosLoginSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bit 0 of the incoming set decides whether an int follows. When it is clear, nothing
            // is read and the struct keeps its current value and flag.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.chainLimitPosLoginSwitch = iprot.readI32();
                struct.setChainLimitPosLoginSwitchIsSet(true);
            }
        }
    }

    public static enum _Fields implements TFieldIdEnum {
        CHAIN_LIMIT_POS_LOGIN_SWITCH((short) 1, "chainLimitPosLoginSwitch");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return CHAIN_LIMIT_POS_LOGIN_SWITCH;
            }
            return null;
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException naming the id, for
         * example "Field 2 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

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
            for (_Fields field : EnumSet.allOf(_Fields.class))
                byName.put(field.getFieldName(), field);
        }
    }

    /**
     * Declared after the nested classes but before the static block below. Static initializers run
     * in textual order, so this map exists when the block fills it.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers the standard and tuple factories that read and write look up. It then
        // publishes the single field's metadata, unmodifiable, to FieldMetaData under this class.
        schemes.put(StandardScheme.class, new ChainLimitPosLoginSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ChainLimitPosLoginSettingTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.CHAIN_LIMIT_POS_LOGIN_SWITCH, new FieldMetaData("chainLimitPosLoginSwitch", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ChainLimitPosLoginSettingTO.class, metaDataMap);
    }
}
