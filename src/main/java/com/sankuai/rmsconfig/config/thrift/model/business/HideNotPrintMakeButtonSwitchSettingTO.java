/*
 * Holds one int setting, hideNotPrintMakeButtonSwitch, as a Thrift struct that can travel through
 * Thrift protocols and through Java serialization. Bit 0 of a BitSet records whether the value was
 * ever assigned, since the int itself can't express absence. The value constructor, the setter and
 * both read schemes turn that bit on, and clear and unset turn it off. read and write choose a
 * scheme from the static schemes map. The standard scheme writes the field with its descriptor and
 * reads tagged fields until a field whose type is 0, while the tuple scheme writes a one-bit presence
 * header and then the value only when it is set. writeObject and readObject send Java
 * serialization through the same path using a TCompactProtocol.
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

public class HideNotPrintMakeButtonSwitchSettingTO implements Serializable, Cloneable, TBase<HideNotPrintMakeButtonSwitchSettingTO, HideNotPrintMakeButtonSwitchSettingTO._Fields> {

    /**
     * The struct name and the single field's name, code and id, written by the standard scheme. Id
     * 1 must match the case label in the standard read and the _Fields constant.
     */
    private static final TStruct STRUCT_DESC = new TStruct("HideNotPrintMakeButtonSwitchSettingTO");
    private static final TField HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH_FIELD_DESC = new TField("hideNotPrintMakeButtonSwitch", (byte)8, (short)1);
    /**
     * Factory lookup table used by read and write under the key the protocol returns from getScheme(). A
     * key other than the two registered classes yields null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<HideNotPrintMakeButtonSwitchSettingTO._Fields, FieldMetaData> metaDataMap;
    /**
     * Position of the presence bit, which the accessors hard-code as literal 0.
     */
    private static final int __HIDENOTPRINTMAKEBUTTONSWITCH_ISSET_ID = 0;
    /**
     * Presence flag for the int field, so a stored 0 can be told apart from a value that was never
     * assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    public int hideNotPrintMakeButtonSwitch;

    static {
        // Executed once when the class loads. It registers both factories, builds an unmodifiable
        // EnumMap of field metadata, and registers that map with FieldMetaData under this class.
        schemes.put(StandardScheme.class, new HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOTupleSchemeFactory());
        Map tmpMap = new EnumMap(HideNotPrintMakeButtonSwitchSettingTO._Fields.class);
        tmpMap.put(HideNotPrintMakeButtonSwitchSettingTO._Fields.HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH, new FieldMetaData("hideNotPrintMakeButtonSwitch", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(HideNotPrintMakeButtonSwitchSettingTO.class, metaDataMap);
    }

    public HideNotPrintMakeButtonSwitchSettingTO() {
    }

    /**
     * Assigns the value and marks it present, so both schemes and compareTo treat it as set.
     */
    public HideNotPrintMakeButtonSwitchSettingTO(int hideNotPrintMakeButtonSwitch) {
        this();
        this.hideNotPrintMakeButtonSwitch = hideNotPrintMakeButtonSwitch;
        this.setHideNotPrintMakeButtonSwitchIsSet(true);
    }

    /**
     * Copies the flag into this object's own BitSet through clear then or, so the copy and the
     * source don't share presence state.
     */
    public HideNotPrintMakeButtonSwitchSettingTO(HideNotPrintMakeButtonSwitchSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.hideNotPrintMakeButtonSwitch = other.hideNotPrintMakeButtonSwitch;
    }

    public HideNotPrintMakeButtonSwitchSettingTO deepCopy() {
        return new HideNotPrintMakeButtonSwitchSettingTO(this);
    }

    /**
     * Turns the flag off and zeroes the value, matching a freshly built object.
     */
    public void clear() {
        this.setHideNotPrintMakeButtonSwitchIsSet(false);
        this.hideNotPrintMakeButtonSwitch = 0;
    }

    public int getHideNotPrintMakeButtonSwitch() {
        return this.hideNotPrintMakeButtonSwitch;
    }

    /**
     * Chainable setter that marks the field present even when the value is 0.
     */
    public HideNotPrintMakeButtonSwitchSettingTO setHideNotPrintMakeButtonSwitch(int hideNotPrintMakeButtonSwitch) {
        this.hideNotPrintMakeButtonSwitch = hideNotPrintMakeButtonSwitch;
        this.setHideNotPrintMakeButtonSwitchIsSet(true);
        return this;
    }

    /**
     * Clears only the flag; the old number stays in the field and the getter still returns it.
     */
    public void unsetHideNotPrintMakeButtonSwitch() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetHideNotPrintMakeButtonSwitch() {
        return this.__isset_bit_vector.get(0);
    }

    public void setHideNotPrintMakeButtonSwitchIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field, and anything else must be an Integer or a ClassCastException
     * is thrown. A null field throws NullPointerException from the switch.
     */
    public void setFieldValue(HideNotPrintMakeButtonSwitchSettingTO._Fields field, Object value) {
        switch(field) {
            case HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH:
                if(value == null) {
                    this.unsetHideNotPrintMakeButtonSwitch();
                } else {
                    this.setHideNotPrintMakeButtonSwitch(((Integer)value).intValue());
                }
        }

    }

    /**
     * Boxes the current value even when unset, so an unset field reads back as 0.
     */
    public Object getFieldValue(HideNotPrintMakeButtonSwitchSettingTO._Fields field) {
        switch(field) {
            case HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH:
                return Integer.valueOf(this.getHideNotPrintMakeButtonSwitch());
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(HideNotPrintMakeButtonSwitchSettingTO._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH:
                    return this.isSetHideNotPrintMakeButtonSwitch();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof HideNotPrintMakeButtonSwitchSettingTO?this.equals((HideNotPrintMakeButtonSwitchSettingTO)that):false;
    }

    /**
     * Compares only the int values and ignores the presence flag, so an unset object and one
     * explicitly set to 0 are equal.
     */
    public boolean equals(HideNotPrintMakeButtonSwitchSettingTO that) {
        return that == null?false:this.hideNotPrintMakeButtonSwitch == that.hideNotPrintMakeButtonSwitch;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Objects of different classes order by class name. Otherwise the presence flag decides first
     * and the value second, compared through TBaseHelper.compareTo only when both have it. A null other
     * throws NullPointerException.
     */
    public int compareTo(HideNotPrintMakeButtonSwitchSettingTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Since false sorts before true, an unset object comes first: unset against set gives
            // -1, and set against unset gives 1.
            lastComparison = Boolean.valueOf(this.isSetHideNotPrintMakeButtonSwitch()).compareTo(Boolean.valueOf(other.isSetHideNotPrintMakeButtonSwitch()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetHideNotPrintMakeButtonSwitch()) {
                    lastComparison = TBaseHelper.compareTo(this.hideNotPrintMakeButtonSwitch, other.hideNotPrintMakeButtonSwitch);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns null for any id except 1.
     */
    public HideNotPrintMakeButtonSwitchSettingTO._Fields fieldForId(int fieldId) {
        return HideNotPrintMakeButtonSwitchSettingTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Dispatches to the scheme that matches the protocol. The standard scheme reads tagged fields,
     * and the tuple scheme reads a one-bit header and then the value if flagged.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * The standard scheme always writes the field, whether set or not; the tuple scheme writes it
     * only when the flag is on.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Shows the raw value, so an unset field appears as 0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("HideNotPrintMakeButtonSwitchSettingTO(");
        sb.append("hideNotPrintMakeButtonSwitch:");
        sb.append(this.hideNotPrintMakeButtonSwitch);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift compact form written straight onto the
     * stream, and wraps a TException in an IOException.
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
            // Deserialization runs neither field initializers nor defaultReadObject here, so the
            // BitSet is created before read sets the flag in it.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Single constant tying field id 1 to the name used in the descriptor and the metadata.
     */
    public static enum _Fields implements TFieldIdEnum {
        HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH((short)1, "hideNotPrintMakeButtonSwitch");

        private static final Map<String, HideNotPrintMakeButtonSwitchSettingTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids return null instead of throwing.
         */
        public static HideNotPrintMakeButtonSwitchSettingTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH;
                default:
                    return null;
            }
        }

        /**
         * Example: findByThriftIdOrThrow(2) throws IllegalArgumentException with the message Field
         * 2 doesn't exist!
         */
        public static HideNotPrintMakeButtonSwitchSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
            HideNotPrintMakeButtonSwitchSettingTO._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Case-sensitive lookup by field name, returning null when nothing matches.
         */
        public static HideNotPrintMakeButtonSwitchSettingTO._Fields findByName(String name) {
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
            // Registers every constant by name once, when the enum class initializes.
            Iterator iterator = EnumSet.allOf(HideNotPrintMakeButtonSwitchSettingTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                HideNotPrintMakeButtonSwitchSettingTO._Fields field = (HideNotPrintMakeButtonSwitchSettingTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class HideNotPrintMakeButtonSwitchSettingTOTupleSchemeFactory implements SchemeFactory {
        private HideNotPrintMakeButtonSwitchSettingTOTupleSchemeFactory() {
        }

        public HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOTupleScheme getScheme() {
            return new HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOTupleScheme();
        }
    }

    /**
     * No descriptors are written, so the reader relies entirely on the bit position and the order
     * of the value after the header.
     */
    private static class HideNotPrintMakeButtonSwitchSettingTOTupleScheme extends TupleScheme {
        private HideNotPrintMakeButtonSwitchSettingTOTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            HideNotPrintMakeButtonSwitchSettingTO struct1 = (HideNotPrintMakeButtonSwitchSettingTO)struct;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 is set only when the field is present. An unset field yields an empty header
            // and no value at all.
            BitSet optionals = new BitSet();
            if(struct1.isSetHideNotPrintMakeButtonSwitch()) {
                optionals.set(0);
            }

            // The width 1 given to oprot.writeBitSet must match the 1 passed to iprot.readBitSet in read.
            oprot.writeBitSet(optionals, 1);
            if(struct1.isSetHideNotPrintMakeButtonSwitch()) {
                oprot.writeI32(struct1.hideNotPrintMakeButtonSwitch);
            }

        }

        /**
         * When bit 0 is off, the target keeps its existing value and flag.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            HideNotPrintMakeButtonSwitchSettingTO struct1 = (HideNotPrintMakeButtonSwitchSettingTO)struct;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                struct1.hideNotPrintMakeButtonSwitch = iprot.readI32();
                struct1.setHideNotPrintMakeButtonSwitchIsSet(true);
            }

        }
    }

    private static class HideNotPrintMakeButtonSwitchSettingTOStandardSchemeFactory implements SchemeFactory {
        private HideNotPrintMakeButtonSwitchSettingTOStandardSchemeFactory() {
        }

        public HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOStandardScheme getScheme() {
            return new HideNotPrintMakeButtonSwitchSettingTO.HideNotPrintMakeButtonSwitchSettingTOStandardScheme();
        }
    }

    private static class HideNotPrintMakeButtonSwitchSettingTOStandardScheme extends StandardScheme {
        private HideNotPrintMakeButtonSwitchSettingTOStandardScheme() {
        }

        /**
         * Reads fields until one arrives whose type is 0. Only id 1 arriving with type equal to 8 is
         * stored and flagged.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            HideNotPrintMakeButtonSwitchSettingTO struct1 = (HideNotPrintMakeButtonSwitchSettingTO)struct;
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Ends the struct with readStructEnd, runs validate and returns. A missing field leaves the
                // flag as it was.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct1.validate();
                    return;
                }

                // Any other id, or id 1 with a different code, goes to TProtocolUtil.skip and is not
                // stored.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 8) {
                            struct1.hideNotPrintMakeButtonSwitch = iprot.readI32();
                            struct1.setHideNotPrintMakeButtonSwitchIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after each field, stored or not, before the next call to readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs first, then the field is written unconditionally with its current value,
         * framed by the struct and field descriptor calls.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            HideNotPrintMakeButtonSwitchSettingTO struct1 = (HideNotPrintMakeButtonSwitchSettingTO)struct;
            struct1.validate();
            oprot.writeStructBegin(HideNotPrintMakeButtonSwitchSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(HideNotPrintMakeButtonSwitchSettingTO.HIDE_NOT_PRINT_MAKE_BUTTON_SWITCH_FIELD_DESC);
            oprot.writeI32(struct1.hideNotPrintMakeButtonSwitch);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
