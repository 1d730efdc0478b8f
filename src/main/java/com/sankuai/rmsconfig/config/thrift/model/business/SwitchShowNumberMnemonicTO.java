/*
 * Carries one Thrift i32, showSwitch, alongside a presence bit, and converts it to and from Thrift
 * protocols and Java serialization. read and write delegate to whichever scheme the static schemes
 * map yields for the protocol's key. The standard scheme reads tagged fields until a stop marker
 * and always writes the value. The tuple scheme sends a one-bit presence mask and the value only
 * when that bit is on. Java serialization reuses the same path through a compact protocol, and
 * _Fields ties id 1 and the name "showSwitch" to the generic accessors and metadata.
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

public class SwitchShowNumberMnemonicTO implements Serializable, Cloneable, TBase<SwitchShowNumberMnemonicTO, SwitchShowNumberMnemonicTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("SwitchShowNumberMnemonicTO");
    /**
     * Name showSwitch, type code 8 (Thrift's i32), id 1; emitted by the standard scheme before the
     * value.
     */
    private static final TField SHOW_SWITCH_FIELD_DESC = new TField("showSwitch", (byte)8, (short)1);
    /**
     * Holds exactly the two factories added in the static block; a protocol key other than
     * StandardScheme.class or TupleScheme.class finds no entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<SwitchShowNumberMnemonicTO._Fields, FieldMetaData> metaDataMap;
    private static final int __SHOWSWITCH_ISSET_ID = 0;
    /**
     * Bit 0 tells whether showSwitch was assigned, since the int value 0 is also what an untouched
     * field holds.
     */
    private BitSet __isset_bit_vector;
    public int showSwitch;

    public SwitchShowNumberMnemonicTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Sets the presence bit even for a value of 0; the no-argument constructor leaves it clear.
     */
    public SwitchShowNumberMnemonicTO(int showSwitch) {
        this();
        this.showSwitch = showSwitch;
        this.setShowSwitchIsSet(true);
    }

    /**
     * Builds a new cleared BitSet and ORs the other's bits into it, so later changes to either
     * object's flags do not affect the other; copying a set instance holding 2 yields a set
     * instance holding 2.
     */
    public SwitchShowNumberMnemonicTO(SwitchShowNumberMnemonicTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.showSwitch = other.showSwitch;
    }

    public SwitchShowNumberMnemonicTO deepCopy() {
        return new SwitchShowNumberMnemonicTO(this);
    }

    /**
     * Leaves the object as a fresh no-argument instance would be: bit cleared, value 0.
     */
    public void clear() {
        this.setShowSwitchIsSet(false);
        this.showSwitch = 0;
    }

    public int getShowSwitch() {
        return this.showSwitch;
    }

    /**
     * Chainable, because it returns this; assigning any value, including 0, marks the field
     * present.
     */
    public SwitchShowNumberMnemonicTO setShowSwitch(int showSwitch) {
        this.showSwitch = showSwitch;
        this.setShowSwitchIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; showSwitch keeps its value, which getShowSwitch still returns and
     * the standard scheme still writes.
     */
    public void unsetShowSwitch() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetShowSwitch() {
        return this.__isset_bit_vector.get(0);
    }

    public void setShowSwitchIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * null unsets the field. Anything else is cast to Integer and unboxed, so a Long or String
     * throws ClassCastException.
     */
    public void setFieldValue(SwitchShowNumberMnemonicTO._Fields field, Object value) {
        switch(field) {
            case SHOW_SWITCH:
                if (value == null) {
                    this.unsetShowSwitch();
                } else {
                    this.setShowSwitch((Integer)value);
                }
            default:
        }
    }

    /**
     * Returns the value boxed as an Integer regardless of the presence bit.
     */
    public Object getFieldValue(SwitchShowNumberMnemonicTO._Fields field) {
        switch(field) {
            case SHOW_SWITCH:
                return this.getShowSwitch();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before switching on it.
     */
    public boolean isSet(SwitchShowNumberMnemonicTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case SHOW_SWITCH:
                    return this.isSetShowSwitch();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null?false:(that instanceof SwitchShowNumberMnemonicTO?this.equals((SwitchShowNumberMnemonicTO)that):false);
    }

    /**
     * Only the int values decide equality; presence flags are ignored, so a cleared instance and
     * one explicitly set to 0 are equal.
     */
    public boolean equals(SwitchShowNumberMnemonicTO that) {
        if (that == null) {
            return false;
        } else {
            if(this.showSwitch != that.showSwitch) {
                return false;
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Presence is compared first, with false before true, so an unset instance against a set one
     * returns -1 at once; when both are set the values decide, and when both are unset the result
     * is 0. Objects of different runtime classes compare by class name.
     */
    public int compareTo(SwitchShowNumberMnemonicTO other) {
        if(this.getClass().equals(other.getClass())) {
            int lastComparison;
            lastComparison = Boolean.valueOf(this.isSetShowSwitch()).compareTo(Boolean.valueOf(other.isSetShowSwitch()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetShowSwitch()) {
                    lastComparison = TBaseHelper.compareTo(this.showSwitch, other.showSwitch);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        } else {
            return this.getClass().getName().compareTo(other.getClass().getName());
        }
    }

    /**
     * Any id other than 1 gives null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The key comes from iprot.getScheme(); the scheme built by the matching factory reads directly into
     * this object.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SwitchShowNumberMnemonicTO(");
        sb.append("showSwitch:");
        sb.append(this.showSwitch);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Writes through a compact protocol wrapped around the object stream instead of default field
     * serialization; a TException surfaces as an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization skips this class's constructors, so the BitSet must be created here
     * before read can set bit 0 on it.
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
        schemes.put(StandardScheme.class, new SwitchShowNumberMnemonicStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SwitchShowNumberMnemonicTupleSchemeFactory());
        Map tmpMap = new EnumMap(SwitchShowNumberMnemonicTO._Fields.class);
        // Registers showSwitch with requirement type 3 (Thrift's default requirement) and value
        // type 8. The map is wrapped unmodifiable and published globally for this class so generic
        // Thrift code can find it.
        tmpMap.put(SwitchShowNumberMnemonicTO._Fields.SHOW_SWITCH, new FieldMetaData("showSwitch", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SwitchShowNumberMnemonicTO.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        SHOW_SWITCH((short)1, "showSwitch");

        private static final Map<String, SwitchShowNumberMnemonicTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static SwitchShowNumberMnemonicTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return SHOW_SWITCH;
                default:
                    return null;
            }
        }

        /**
         * Converts the null from findByThriftId into an IllegalArgumentException; for id 3 the
         * message is "Field 3 doesn't exist!".
         */
        public static SwitchShowNumberMnemonicTO._Fields findByThriftIdOrThrow(int fieldId) {
            SwitchShowNumberMnemonicTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Case-sensitive lookup in byName; any name other than "showSwitch" returns null.
         */
        public static SwitchShowNumberMnemonicTO._Fields findByName(String name) {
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
            // Populates byName after the constants are constructed, which is why the lookup map
            // can be filled from getFieldName here.
            Iterator iterator = EnumSet.allOf(SwitchShowNumberMnemonicTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                SwitchShowNumberMnemonicTO._Fields field = (SwitchShowNumberMnemonicTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class SwitchShowNumberMnemonicTupleSchemeFactory implements SchemeFactory {
        private SwitchShowNumberMnemonicTupleSchemeFactory() {
        }

        public SwitchShowNumberMnemonicTO.SwitchShowNumberMnemonicTupleScheme getScheme() {
            return new SwitchShowNumberMnemonicTO.SwitchShowNumberMnemonicTupleScheme();
        }
    }

    private static class SwitchShowNumberMnemonicTupleScheme extends TupleScheme<SwitchShowNumberMnemonicTO> {
        private SwitchShowNumberMnemonicTupleScheme() {
        }

        /**
         * Sends a one-bit mask, then the value only when the field is present. Set to 1, it sends
         * bit 0 on followed by 1; unset, it sends only the mask with bit 0 off.
         */
        public void write(TProtocol prot, SwitchShowNumberMnemonicTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetShowSwitch()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetShowSwitch()) {
                oprot.writeI32(struct.showSwitch);
            }

        }

        /**
         * Reads the one-bit mask the writer sent and consumes a value only when bit 0 is on; with
         * the bit off, the struct's existing value and flag are left as they were.
         */
        public void read(TProtocol prot, SwitchShowNumberMnemonicTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                struct.showSwitch = iprot.readI32();
                struct.setShowSwitchIsSet(true);
            }

        }
    }

    private static class SwitchShowNumberMnemonicStandardSchemeFactory implements SchemeFactory {
        private SwitchShowNumberMnemonicStandardSchemeFactory() {
        }

        public SwitchShowNumberMnemonicTO.SwitchShowNumberMnemonicStandardScheme getScheme() {
            return new SwitchShowNumberMnemonicTO.SwitchShowNumberMnemonicStandardScheme();
        }
    }

    private static class SwitchShowNumberMnemonicStandardScheme extends StandardScheme<SwitchShowNumberMnemonicTO> {
        private SwitchShowNumberMnemonicStandardScheme() {
        }

        /**
         * Loops over fields until one arrives with type byte 0, Thrift's stop marker, then runs
         * validate and returns.
         */
        public void read(TProtocol iprot, SwitchShowNumberMnemonicTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Only id 1 with type 8 is stored. The same id with another type, or any other id,
                // is skipped, so fields this class does not know are consumed without error.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 8) {
                            struct.showSwitch = iprot.readI32();
                            struct.setShowSwitchIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after each field, whether it was stored or skipped, before the next one
                // is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes showSwitch unconditionally, even when its bit is clear, so an unset field is sent
         * as its stored value (0 after clear), and a reader then marks it present.
         */
        public void write(TProtocol oprot, SwitchShowNumberMnemonicTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SwitchShowNumberMnemonicTO.STRUCT_DESC);
            oprot.writeFieldBegin(SwitchShowNumberMnemonicTO.SHOW_SWITCH_FIELD_DESC);
            oprot.writeI32(struct.showSwitch);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
