/*
 * Carries one i32 setting, canSwitch, as a Thrift struct field with id 1, and tracks in a one-bit
 * BitSet whether that int has been assigned. The setter and the int constructor raise the bit,
 * unsetCanSwitch and clear lower it, and the copy constructor takes both the bit and the value.
 * Reading and writing dispatch through the static schemes map to either a standard scheme or a
 * tuple scheme. Java serialization reuses the same path over a compact protocol. The standard
 * scheme always emits canSwitch, while the tuple scheme sends a presence bit and includes the
 * value only when that bit is set.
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

/**
 * Instances are mutable, and canSwitch is public, so a direct assignment leaves the isset bit
 * untouched. The caller must then call setCanSwitchIsSet(true), or the tuple scheme and compareTo
 * will treat the field as absent.
 */
public class DisplayPrintBillSwitchSettingTO implements Serializable, Cloneable, TBase<DisplayPrintBillSwitchSettingTO, DisplayPrintBillSwitchSettingTO._Fields> {

    /**
     * Slot of canSwitch in __isset_bit_vector, shared by the accessors, compareTo and both
     * schemes.
     */
    private static final int __CANSWITCH_ISSET_ID = 0;

    private static final TStruct STRUCT_DESC = new TStruct("DisplayPrintBillSwitchSettingTO");
    // field type 8 is i32
    private static final TField CAN_SWITCH_FIELD_DESC = new TField("canSwitch", (byte) 8, (short) 1);

    /**
     * Maps each scheme class to a factory whose getScheme returns a new scheme on every call, so
     * concurrent reads and writes share no scheme objects.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
    }

    public int canSwitch;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        CAN_SWITCH((short) 1, "canSwitch");

        /**
         * Populated by the static block below after the constants exist, so
         * findByName("canSwitch") gives CAN_SWITCH and any other name gives null.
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
            // Only id 1 maps to a constant, and fieldForId relies on this, so an id such as 5
            // returns null rather than failing.
            switch (fieldId) {
                case 1:
                    return CAN_SWITCH;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an error; fieldId 5, for example, throws
            // IllegalArgumentException with the message "Field 5 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (null == fields) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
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

    /**
     * Metadata
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Entries are kept in enum order, and the map is wrapped as unmodifiable before being
        // registered with FieldMetaData under this class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement 3 is default, value type 8 is i32
        tmpMap.put(_Fields.CAN_SWITCH, new FieldMetaData("canSwitch", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DisplayPrintBillSwitchSettingTO.class, metaDataMap);
    }

    /**
     * A primitive int can't be null, so this bit alone records whether canSwitch was assigned. A
     * new object starts with the bit clear and canSwitch at 0.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public DisplayPrintBillSwitchSettingTO() {
        super();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DisplayPrintBillSwitchSettingTO(DisplayPrintBillSwitchSettingTO other) {
        // Clearing and then OR-ing reproduces the source flags exactly, so copying an unset
        // instance gives an unset copy holding the same int.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.canSwitch = other.canSwitch;
    }

    /**
     * Marks canSwitch as set, so new DisplayPrintBillSwitchSettingTO(0) reports isSetCanSwitch
     * true, while the no-arg constructor leaves it false with the same value 0.
     */
    public DisplayPrintBillSwitchSettingTO(int canSwitch) {
        this();
        this.canSwitch = canSwitch;
        setCanSwitchIsSet(true);
    }

    public DisplayPrintBillSwitchSettingTO deepCopy() {
        return new DisplayPrintBillSwitchSettingTO(this);
    }

    @Override
    public void clear() {
        // Clears the flag and zeroes the value, matching a freshly built default instance.
        setCanSwitchIsSet(false);
        this.canSwitch = 0;
    }

    public int getCanSwitch() {
        return this.canSwitch;
    }

    /**
     * Returns this to allow chaining, and raises the flag for every value, 0 included.
     */
    public DisplayPrintBillSwitchSettingTO setCanSwitch(int canSwitch) {
        this.canSwitch = canSwitch;
        setCanSwitchIsSet(true);
        return this;
    }

    /**
     * Lowers only the flag. The old int remains visible to getCanSwitch, equals, toString and the
     * standard scheme.
     */
    public void unsetCanSwitch() {
        __isset_bit_vector.clear(__CANSWITCH_ISSET_ID);
    }

    /** Returns true if field canSwitch is set (has been assigned a value) and false otherwise */
    public boolean isSetCanSwitch() {
        return __isset_bit_vector.get(__CANSWITCH_ISSET_ID);
    }

    public void setCanSwitchIsSet(boolean value) {
        __isset_bit_vector.set(__CANSWITCH_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case CAN_SWITCH:
                // A null value unsets the field. Any other value is cast to Integer, so a value of
                // another type throws ClassCastException.
                if (value == null) {
                    unsetCanSwitch();
                } else {
                    setCanSwitch((Integer)value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case CAN_SWITCH:
                // Returns the boxed stored int regardless of the flag, for example 0 after clear.
                return Integer.valueOf(getCanSwitch());

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front, since switching on a null enum would throw
        // NullPointerException.
        if (null == field) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case CAN_SWITCH:
                return isSetCanSwitch();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (null == that) {
            return false;
        }
        if (that instanceof DisplayPrintBillSwitchSettingTO) {
            return this.equals((DisplayPrintBillSwitchSettingTO)that);
        }
        return false;
    }

    public boolean equals(DisplayPrintBillSwitchSettingTO that) {
        if (null == that) {
            return false;
        }

        // Both presence flags are constant true because the field is primitive, so two instances
        // are equal exactly when their ints match, whatever their isset bits.
        boolean this_present_canSwitch = true;
        boolean that_present_canSwitch = true;
        if (this_present_canSwitch || that_present_canSwitch) {
            if (!(this_present_canSwitch && that_present_canSwitch)) {
                return false;
            }
            if (this.getCanSwitch() != that.getCanSwitch()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(DisplayPrintBillSwitchSettingTO other) {
        // Different runtime classes are ordered by their class names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        DisplayPrintBillSwitchSettingTO typedOther = (DisplayPrintBillSwitchSettingTO) other;

        // The set state is compared first: unset against set gives -1, so unset sorts first. Only
        // when both are set are the ints compared; 1 against 0 gives a positive result. Two unset
        // instances compare as 0, whatever they hold.
        lastComparison = Boolean.valueOf(isSetCanSwitch()).compareTo(typedOther.isSetCanSwitch());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCanSwitch()) {
            lastComparison = TBaseHelper.compareTo(this.getCanSwitch(), typedOther.getCanSwitch());
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The value returned by getScheme() on the protocol selects the standard or the tuple scheme from
        // schemes.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Appends canSwitch without checking its flag, so an unset field prints its stored value.
        StringBuilder sb = new StringBuilder("DisplayPrintBillSwitchSettingTO(");

        sb.append("canSwitch:");
        sb.append(this.canSwitch);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has nothing to check, so the validate calls made before each write and after each standard
     * read never fail.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization bypasses default field serialization and writes the struct through the
     * compact protocol, converting any TException into an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fails with IOException wrapping the TException if the compact stream cannot be decoded.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java
            // serialization is wacky, and doesn't call the default
            // constructor.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        public DisplayPrintBillSwitchSettingTOStandardScheme getScheme() {
            return new DisplayPrintBillSwitchSettingTOStandardScheme();
        }
    }

    private static class DisplayPrintBillSwitchSettingTOStandardScheme extends StandardScheme<DisplayPrintBillSwitchSettingTO> {

        /**
         * Loops over entries until the end marker. canSwitch is taken only when id is 1 and type is 8;
         * everything else is handed to TProtocolUtil.skip, so extra or mistyped entries are
         * ignored. If the input has no canSwitch entry, the object's current value and flag are
         * kept.
         */
        public void read(TProtocol iprot, DisplayPrintBillSwitchSettingTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // CAN_SWITCH
                        if (schemeField.type == 8) {
                            struct.canSwitch = iprot.readI32();
                            struct.setCanSwitchIsSet(true);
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
         * Emits canSwitch even when its flag is clear. An unset or cleared object is sent as its
         * stored int, 0 after clear, and the standard reader then marks the field set.
         */
        public void write(TProtocol oprot, DisplayPrintBillSwitchSettingTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(CAN_SWITCH_FIELD_DESC);
            oprot.writeI32(struct.canSwitch);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public DisplayPrintBillSwitchSettingTOTupleScheme getScheme() {
            return new DisplayPrintBillSwitchSettingTOTupleScheme();
        }
    }

    /**
     * Sends a one-bit presence set and then, only when the bit is set, the int. Field ids are not
     * written, so both ends must use this exact order.
     */
    private static class DisplayPrintBillSwitchSettingTOTupleScheme extends TupleScheme<DisplayPrintBillSwitchSettingTO> {

        @Override
        public void read(TProtocol prot, DisplayPrintBillSwitchSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // For example, an instance with canSwitch set to 1 is written as bit 0 followed by 1,
            // and this reads 1 and raises the flag. If bit 0 is clear, no value follows, and
            // canSwitch and its flag stay as they were.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.canSwitch = iprot.readI32();
                struct.setCanSwitchIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, DisplayPrintBillSwitchSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCanSwitch()) {
                optionals.set(0);
            }
            // The width 1 written here must equal the readBitSet(1) width on the read side for the
            // stream positions to line up.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetCanSwitch()) {
                oprot.writeI32(struct.canSwitch);
            }
        }
    }

}
