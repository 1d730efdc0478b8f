/*
 * Holds one integer setting, switchStatus, together with a one-bit presence flag in
 * __isset_bit_vector, and converts it to and from Thrift protocols. Setting the value by setter or
 * by constructor raises the flag, and unsetSwitchStatus or clear lower it. Deserializing raises it
 * only for a value that is actually received. read and write fetch a scheme factory from the
 * static schemes map under the key protocol.getScheme() returns and delegate to it: the standard scheme
 * reads and writes tagged fields, the tuple scheme a presence mask followed by values. Java
 * serialization is routed through those same methods using a TCompactProtocol over the object
 * stream.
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
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@SuppressWarnings({"rawtypes", "unchecked"})
public class MainPosCloseRotaEstablishTO
        implements org.apache.thrift.TBase<MainPosCloseRotaEstablishTO, MainPosCloseRotaEstablishTO._Fields>,
        Serializable,
        Cloneable {
    // Position of switchStatus's flag in __isset_bit_vector; the methods below hard-code 0 rather
    // than read this constant, so both have to match.
    private static final int __SWITCHSTATUS_ISSET_ID = 0;
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC =
            new org.apache.thrift.protocol.TStruct("MainPosCloseRotaEstablishTO");
    // Sent by the standard write ahead of the value; the standard read matches incoming fields
    // against the same pair, id 1 in field.id and byte 8 in field.type.
    private static final org.apache.thrift.protocol.TField SWITCH_STATUS_FIELD_DESC =
            new org.apache.thrift.protocol.TField("switchStatus", (byte) 8, (short) 1);
    // Scheme class to factory; the static block stores exactly two entries once, and both read and
    // write consult it on every call.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
            new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers the two factories first, then builds the metadata for switchStatus, wraps it
        // as unmodifiable and hands it to FieldMetaData keyed by this class for lookup by class.
        schemes.put(StandardScheme.class, new MainPosCloseRotaEstablishTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MainPosCloseRotaEstablishTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.SWITCH_STATUS,
                new FieldMetaData("switchStatus", (byte) 3, new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MainPosCloseRotaEstablishTO.class, metaDataMap);
    }

    // A public primitive, 0 until assigned; code that writes it directly leaves the flag
    // untouched, whereas setSwitchStatus raises it.
    public int switchStatus;
    // Bit 0 tracks whether switchStatus counts as set; the bit and the int move separately, so a
    // cleared bit can sit beside a nonzero int.
    private BitSet __isset_bit_vector = new BitSet(1);

    public MainPosCloseRotaEstablishTO() {
    }

    // Clear followed by OR reproduces other's bits exactly, so an unset source stays unset in the
    // copy while the int is copied either way.
    public MainPosCloseRotaEstablishTO(MainPosCloseRotaEstablishTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        switchStatus = other.switchStatus;
    }

    // Stores and flags the value after this(), so even a switchStatus of 0 is marked as set.
    public MainPosCloseRotaEstablishTO(int switchStatus) {
        this();
        this.switchStatus = switchStatus;
        setSwitchStatusIsSet(true);
    }

    public MainPosCloseRotaEstablishTO deepCopy() {
        return new MainPosCloseRotaEstablishTO(this);
    }

    // Drops the flag and resets the int to 0, the same state as a newly built
    // MainPosCloseRotaEstablishTO.
    public void clear() {
        setSwitchStatusIsSet(false);
        switchStatus = 0;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public MainPosCloseRotaEstablishTO setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
        setSwitchStatusIsSet(true);
        return this;
    }

    // Clears only the flag; getSwitchStatus keeps returning the previous int and the standard
    // write keeps sending it.
    public void unsetSwitchStatus() {
        __isset_bit_vector.clear(0);
    }

    public boolean isSetSwitchStatus() {
        return __isset_bit_vector.get(0);
    }

    public void setSwitchStatusIsSet(boolean value) {
        __isset_bit_vector.set(0, value);
    }

    // Passing null unsets the field; a non-null value has to be an Integer or the cast throws
    // ClassCastException, and switching on a null field throws NullPointerException.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SWITCH_STATUS:
                if (value == null) {
                    unsetSwitchStatus();
                } else {
                    setSwitchStatus(((Integer) value).intValue());
                }
                break;
        }
    }

    // Returns the boxed int regardless of the flag, so an unset field reports its last value, 0 if
    // never assigned.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SWITCH_STATUS:
                return Integer.valueOf(getSwitchStatus());
        }
        throw new IllegalStateException();
    }

    // Guards against a null field with IllegalArgumentException before the switch, which
    // getFieldValue does not.
    public boolean isSet(_Fields field) {
        if (field == null)
            throw new IllegalArgumentException();
        switch (field) {
            case SWITCH_STATUS:
                return isSetSwitchStatus();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object obj) {
        boolean sameType = (obj != null) && ((obj instanceof MainPosCloseRotaEstablishTO));
        if (sameType) return equals((MainPosCloseRotaEstablishTO) obj);
        return false;
    }

    // Looks only at switchStatus and ignores the flags, so an unset 0 and a set 0 are equal.
    public boolean equals(MainPosCloseRotaEstablishTO other) {
        if (other == null) return false;
        boolean sameSwitchStatus = switchStatus == other.switchStatus;
        if (!sameSwitchStatus) return false;
        return true;
    }

    // Returning one constant satisfies the hashCode contract with equals, as equal objects always
    // get the same hash.
    public int hashCode() {
        return 0;
    }

    // A different runtime class orders by class name. For the same class the flags are compared
    // first, false ranking below true, so this set against other unset yields 1. Only when both
    // sides are set does TBaseHelper.compareTo receive the two ints, and its result is returned if
    // nonzero. When both are unset the result is 0 even if the ints differ.
    public int compareTo(MainPosCloseRotaEstablishTO other) {
        int j;
        if (!getClass().equals(other.getClass())) {
            j = getClass().getName().compareTo(other.getClass().getName());
        } else {
            int i;
            j = Boolean.valueOf(isSetSwitchStatus()).compareTo(
                    Boolean.valueOf(other.isSetSwitchStatus()));
            if (j != 0) return j;
            if (isSetSwitchStatus()) {
                i = TBaseHelper.compareTo(switchStatus, other.switchStatus);
                if (i != 0) return i;
            }
        }
        return j;
    }

    // Yields null for every id except 1 instead of throwing.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Picks the factory stored under protocol.getScheme()'s key; each call gets its own new scheme object
    // from getScheme.
    public void read(TProtocol protocol)
            throws TException {
        schemes.get(protocol.getScheme()).getScheme().read(protocol, this);
    }

    public void write(TProtocol protocol)
            throws TException {
        schemes.get(protocol.getScheme()).getScheme().write(protocol, this);
    }

    // Always prints switchStatus, set or not, so the string cannot distinguish an unset field from
    // 0.
    public String toString() {
        StringBuilder builder = new StringBuilder("MainPosCloseRotaEstablishTO(");
        builder.append("switchStatus:");
        builder.append(switchStatus);
        builder.append(")");
        return builder.toString();
    }

    // Has no checks, so the validate calls in both standard scheme paths never throw.
    public void validate()
            throws TException {
    }

    // Routes Java serialization through this class's write on a compact protocol, rethrowing any
    // TException inside an IOException.
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
            return;
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Java deserialization does not run this class's field initializers, so the BitSet is created
    // here before read raises bits in it; otherwise setting the flag would meet a null field.
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
            return;
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    // Maps switchStatus to wire id 1 and its name; the static block runs after the constants are
    // built, so byName already holds every constant when findByName is first used.
    public static enum _Fields
            implements TFieldIdEnum {
        SWITCH_STATUS((short) 1, "switchStatus");

        private static final Map<String, _Fields> byName;
        private final String _fieldName;
        private final short _thriftId;

        static {
            byName = new HashMap();
            EnumSet allFields = EnumSet.allOf(_Fields.class);
            Iterator iterator = allFields.iterator();
            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * An unknown id such as 3 returns null; findByThriftIdOrThrow converts that null into an
         * exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return SWITCH_STATUS;
            }
            return null;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * For id 9 the thrown IllegalArgumentException reads "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null)
                throw new IllegalArgumentException(
                        new StringBuilder().append("Field ").append(fieldId).append(" doesn't exist!").toString());
            return field;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    private static class MainPosCloseRotaEstablishTOStandardScheme extends StandardScheme<MainPosCloseRotaEstablishTO> {
        /**
         * Calls protocol.readStructBegin(), then pulls a TField from protocol.readFieldBegin() on each pass and stops at the
         * first whose type is 0, after which it calls protocol.readStructEnd() and validate.
         */
        public void read(TProtocol protocol, MainPosCloseRotaEstablishTO struct)
                throws TException {
            protocol.readStructBegin();
            while (true) {
                TField field = protocol.readFieldBegin();
                if (field.type == 0) break;
                // Only id 1 arriving with byte 8 updates switchStatus and its flag; a mismatched
                // byte or an unknown id goes to TProtocolUtil.skip with field.type, leaving switchStatus
                // and its flag as they were.
                switch (field.id) {
                    case 1:
                        if (field.type == 8) {
                            struct.switchStatus = protocol.readI32();
                            struct.setSwitchStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(protocol, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(protocol, field.type);
                }
                // protocol.readFieldEnd() is called after every field, whether it was stored or passed on.
                protocol.readFieldEnd();
            }
            protocol.readStructEnd();
            struct.validate();
        }

        /**
         * Emits switchStatus unconditionally, so an unset field is still sent as its current int.
         */
        public void write(TProtocol protocol, MainPosCloseRotaEstablishTO struct)
                throws TException {
            struct.validate();
            protocol.writeStructBegin(MainPosCloseRotaEstablishTO.STRUCT_DESC);
            protocol.writeFieldBegin(MainPosCloseRotaEstablishTO.SWITCH_STATUS_FIELD_DESC);
            protocol.writeI32(struct.switchStatus);
            protocol.writeFieldEnd();
            protocol.writeFieldStop();
            protocol.writeStructEnd();
        }
    }

    // Returns a fresh standard scheme each time, so scheme objects are never shared between calls.
    private static class MainPosCloseRotaEstablishTOStandardSchemeFactory
            implements SchemeFactory {
        public MainPosCloseRotaEstablishTO.MainPosCloseRotaEstablishTOStandardScheme getScheme() {
            return new MainPosCloseRotaEstablishTO.MainPosCloseRotaEstablishTOStandardScheme();
        }
    }

    private static class MainPosCloseRotaEstablishTOTupleScheme extends TupleScheme<MainPosCloseRotaEstablishTO> {
        /**
         * Writes a one-bit mask whose bit 0 is set only when switchStatus is flagged, then the int
         * only in that case; an unset field sends nothing but the mask.
         */
        public void write(TProtocol protocol, MainPosCloseRotaEstablishTO struct)
                throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = new BitSet();
            if (struct.isSetSwitchStatus())
                bitSet.set(0);
            tupleProtocol.writeBitSet(bitSet, 1);
            if (struct.isSetSwitchStatus())
                tupleProtocol.writeI32(struct.switchStatus);
        }

        /**
         * Reads the one-bit mask and reads the int only if bit 0 is set; with bit 0 clear,
         * switchStatus and its flag stay as before, which on a fresh object means 0 and unset.
         */
        public void read(TProtocol protocol, MainPosCloseRotaEstablishTO struct)
                throws TException {
            TTupleProtocol tupleProtocol = (TTupleProtocol) protocol;
            BitSet bitSet = tupleProtocol.readBitSet(1);
            if (bitSet.get(0)) {
                struct.switchStatus = tupleProtocol.readI32();
                struct.setSwitchStatusIsSet(true);
            }
        }
    }

    // Returns a new tuple scheme on every call, matching the standard factory.
    private static class MainPosCloseRotaEstablishTOTupleSchemeFactory
            implements SchemeFactory {
        public MainPosCloseRotaEstablishTO.MainPosCloseRotaEstablishTOTupleScheme getScheme() {
            return new MainPosCloseRotaEstablishTO.MainPosCloseRotaEstablishTOTupleScheme();
        }
    }
}
