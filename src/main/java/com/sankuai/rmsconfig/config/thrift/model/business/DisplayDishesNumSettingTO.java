/*
 * Carries one i32 setting, display, as a Thrift struct field with id 1, and records whether it was
 * assigned in a one-bit BitSet kept apart from the int itself. The setter and the int constructor
 * raise that bit, unsetDisplay and clear lower it, and the copy constructor duplicates both the
 * bit and the value. Encoding goes through read and write, which pick a standard or tuple scheme
 * from the static schemes map. Java serialization reuses the same read and write over a compact
 * protocol. The standard scheme always emits the field, while the tuple scheme emits a presence
 * bit and sends the value only when it is set.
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
 * Instances are mutable, and the public display field can be assigned directly without touching
 * the isset bit. Code that does so must also call setDisplayIsSet(true), or the tuple scheme and
 * compareTo will treat the value as absent.
 */
public class DisplayDishesNumSettingTO implements Serializable, Cloneable, TBase<DisplayDishesNumSettingTO, DisplayDishesNumSettingTO._Fields> {

    /**
     * Bit index of display inside __isset_bit_vector; the setters, the isSet checks and both
     * schemes all use this same slot.
     */
    private static final int __DISPLAY_ISSET_ID = 0;

    private static final TStruct STRUCT_DESC = new TStruct("DisplayDishesNumSettingTO");
    // field type 8 is i32
    private static final TField DISPLAY_FIELD_DESC = new TField("display", (byte) 8, (short) 1);

    /**
     * Keyed by scheme class. Each getScheme call on these factories builds a new scheme object, so
     * no scheme state is shared between read or write calls.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
    }

    public int display;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        DISPLAY((short) 1, "display");

        /**
         * Filled by the static block below once all constants exist, so findByName("display")
         * returns DISPLAY and any other name returns null.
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
            // Only id 1 is known, and fieldForId delegates here, so an unknown id such as 2 yields
            // null rather than an error.
            switch (fieldId) {
                case 1:
                    return DISPLAY;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId, so fieldId 2, for example, raises IllegalArgumentException
            // with the message "Field 2 doesn't exist!".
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
        // The EnumMap keeps entries in enum order, and the map is made unmodifiable before it is
        // registered, so the shared FieldMetaData registry can't be altered through it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // requirement 3 is default, value type 8 is i32
        tmpMap.put(_Fields.DISPLAY, new FieldMetaData("display", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DisplayDishesNumSettingTO.class, metaDataMap);
    }

    /**
     * Holds the assigned flag for display, since a primitive int cannot be null; a fresh object
     * starts with the bit clear and display at 0.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public DisplayDishesNumSettingTO() {
        super();
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DisplayDishesNumSettingTO(DisplayDishesNumSettingTO other) {
        // Clearing and then OR-ing copies the flags exactly, so an unset source yields an unset
        // copy, even though its display value is copied too.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.display = other.display;
    }

    /**
     * Unlike the no-arg constructor, this marks display as set. So new
     * DisplayDishesNumSettingTO(0) and a default instance differ in isSetDisplay, though both hold
     * 0.
     */
    public DisplayDishesNumSettingTO(int display) {
        this();
        this.display = display;
        setDisplayIsSet(true);
    }

    public DisplayDishesNumSettingTO deepCopy() {
        return new DisplayDishesNumSettingTO(this);
    }

    @Override
    public void clear() {
        // Lowers the flag and zeroes the value, returning the object to the state the no-arg
        // constructor gives.
        setDisplayIsSet(false);
        this.display = 0;
    }

    public int getDisplay() {
        return this.display;
    }

    /**
     * Returns this so calls can be chained; the flag is raised for any value, including 0.
     */
    public DisplayDishesNumSettingTO setDisplay(int display) {
        this.display = display;
        setDisplayIsSet(true);
        return this;
    }

    /**
     * Only the flag is lowered. display keeps its last value, which getDisplay, equals, toString
     * and the standard scheme still see.
     */
    public void unsetDisplay() {
        __isset_bit_vector.clear(__DISPLAY_ISSET_ID);
    }

    /** Returns true if field display is set (has been assigned a value) and false otherwise */
    public boolean isSetDisplay() {
        return __isset_bit_vector.get(__DISPLAY_ISSET_ID);
    }

    public void setDisplayIsSet(boolean value) {
        __isset_bit_vector.set(__DISPLAY_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DISPLAY:
                // A null value means unset. Any non-null value must be an Integer, because the
                // cast otherwise throws ClassCastException.
                if (value == null) {
                    unsetDisplay();
                } else {
                    setDisplay((Integer)value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DISPLAY:
                // Boxes the stored int whether or not the flag is set, so an unset field reads
                // back as its last value, or 0 after clear.
                return Integer.valueOf(getDisplay());

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null argument is rejected here, before the switch, which would otherwise throw
        // NullPointerException on a null enum.
        if (null == field) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case DISPLAY:
                return isSetDisplay();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (null == that) {
            return false;
        }
        if (that instanceof DisplayDishesNumSettingTO) {
            return this.equals((DisplayDishesNumSettingTO)that);
        }
        return false;
    }

    public boolean equals(DisplayDishesNumSettingTO that) {
        if (null == that) {
            return false;
        }

        // Both presence flags are fixed to true because a primitive always holds a value, so
        // equality reduces to comparing the two ints; the isset bits are not consulted.
        boolean this_present_display = true;
        boolean that_present_display = true;
        if (this_present_display || that_present_display) {
            if (!(this_present_display && that_present_display)) {
                return false;
            }
            if (this.getDisplay() != that.getDisplay()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(DisplayDishesNumSettingTO other) {
        // Objects of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        DisplayDishesNumSettingTO typedOther = (DisplayDishesNumSettingTO) other;

        // An unset field sorts before a set one, because false compared with true gives -1. When
        // both are set, 3 against 7 gives a negative result; when both are unset, the stored
        // values are ignored and the result is 0.
        lastComparison = Boolean.valueOf(isSetDisplay()).compareTo(typedOther.isSetDisplay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDisplay()) {
            lastComparison = TBaseHelper.compareTo(this.getDisplay(), typedOther.getDisplay());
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
        // The value returned by the protocol's getScheme() is the key into schemes, which chooses the
        // standard or the tuple scheme for this call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints display even when its flag is clear, since the flag is not checked here.
        StringBuilder sb = new StringBuilder("DisplayDishesNumSettingTO(");

        sb.append("display:");
        sb.append(this.display);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so the validate calls in both schemes never make a read or write fail.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct through the compact protocol instead of default field
     * serialization, and rethrows any TException wrapped in an IOException.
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
        public DisplayDishesNumSettingTOStandardScheme getScheme() {
            return new DisplayDishesNumSettingTOStandardScheme();
        }
    }

    private static class DisplayDishesNumSettingTOStandardScheme extends StandardScheme<DisplayDishesNumSettingTO> {

        /**
         * Reads entries until the end marker and keeps display only when id is 1 and type is 8. Every
         * other entry goes to TProtocolUtil.skip, so unknown or mistyped entries are dropped
         * without failing. If the input has no display entry, the object's existing value and flag
         * stay unchanged.
         */
        public void read(TProtocol iprot, DisplayDishesNumSettingTO struct) throws TException {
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
                    case 1: // DISPLAY
                        if (schemeField.type == 8) {
                            struct.display = iprot.readI32();
                            struct.setDisplayIsSet(true);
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
         * Writes display unconditionally, even when its flag is clear. A cleared object therefore
         * goes out as 0, and the standard reader marks the field set.
         */
        public void write(TProtocol oprot, DisplayDishesNumSettingTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(DISPLAY_FIELD_DESC);
            oprot.writeI32(struct.display);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public DisplayDishesNumSettingTOTupleScheme getScheme() {
            return new DisplayDishesNumSettingTOTupleScheme();
        }
    }

    /**
     * A positional encoding: a one-bit presence set, followed by the value only when present. No
     * field ids are sent, so writer and reader must agree on this layout.
     */
    private static class DisplayDishesNumSettingTOTupleScheme extends TupleScheme<DisplayDishesNumSettingTO> {

        @Override
        public void read(TProtocol prot, DisplayDishesNumSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // For example, a writer with display set to 5 sends bit 0 and then 5, and this reads 5
            // and raises the flag. If bit 0 is clear, nothing more is read and display keeps its
            // current value.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                struct.display = iprot.readI32();
                struct.setDisplayIsSet(true);
            }
        }

        @Override
        public void write(TProtocol prot, DisplayDishesNumSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetDisplay()) {
                optionals.set(0);
            }
            // The width of 1 must match readBitSet(1) on the reading side, or the stream would
            // fall out of step.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetDisplay()) {
                oprot.writeI32(struct.display);
            }
        }
    }

}
