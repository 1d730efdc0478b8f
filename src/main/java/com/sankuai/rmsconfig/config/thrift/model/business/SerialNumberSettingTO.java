/*
 * Holds a serial number setting as a Thrift struct with an int type and three optional strings:
 * startNo, endNo and typeName. Presence of type is kept in a one-bit BitSet, because an int cannot
 * be null. Each string counts as present exactly when it is non-null. read and write look up a
 * scheme factory in schemes, so the same object can use either a field-tagged standard encoding or
 * a compact tuple encoding. Java serialization goes through TCompactProtocol. Equality, ordering,
 * copying and clearing all follow these presence rules, and _Fields links numeric ids and names to
 * enum constants for generic access by field.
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

public class SerialNumberSettingTO implements Serializable, Cloneable, TBase<SerialNumberSettingTO, SerialNumberSettingTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("SerialNumberSettingTO");
    /**
     * The ids 1 to 4 in these descriptors must match the _Fields constants and the case labels in
     * the standard scheme's read switch; changing one without the others makes fields land in the
     * wrong member or be passed over.
     */
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)1);
    private static final TField START_NO_FIELD_DESC = new TField("startNo", (byte)11, (short)2);
    private static final TField END_NO_FIELD_DESC = new TField("endNo", (byte)11, (short)3);
    private static final TField TYPE_NAME_FIELD_DESC = new TField("typeName", (byte)11, (short)4);
    /**
     * Filled once in the static block with exactly two factories. read and write use the key the
     * protocol hands back to find one here, so a key with no entry gives null and the following
     * getScheme call throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<SerialNumberSettingTO._Fields, FieldMetaData> metaDataMap;
    private static final int __TYPE_ISSET_ID = 0;
    /**
     * Bit 0 records whether type has been assigned. Every constructor and readObject create this
     * BitSet before anything else touches it, because all isset calls for type dereference it.
     */
    private BitSet __isset_bit_vector;
    public int type;
    public String startNo;
    public String endNo;
    public String typeName;

    /**
     * Starts with every field absent: type is 0 with its bit clear, and the strings are null.
     */
    public SerialNumberSettingTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Marks type as set even when the value passed is 0. Passing null for any string leaves that
     * field absent.
     */
    public SerialNumberSettingTO(int type, String startNo, String endNo, String typeName) {
        this();
        this.type = type;
        this.setTypeIsSet(true);
        this.startNo = startNo;
        this.endNo = endNo;
        this.typeName = typeName;
    }

    /**
     * The presence bits are ORed into a fresh BitSet, so the copy never shares its bit vector with
     * other. The strings are shared references, which is harmless because String is immutable.
     */
    public SerialNumberSettingTO(SerialNumberSettingTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        if (other.isSetStartNo()) {
            this.startNo = other.startNo;
        }

        if (other.isSetEndNo()) {
            this.endNo = other.endNo;
        }

        if (other.isSetTypeName()) {
            this.typeName = other.typeName;
        }

    }

    @Override
    public SerialNumberSettingTO deepCopy() {
        return new SerialNumberSettingTO(this);
    }

    /**
     * Returns the object to the same state the no-argument constructor produces, so it can be
     * reused for another read.
     */
    @Override
    public void clear() {
        this.setTypeIsSet(false);
        this.type = 0;
        this.startNo = null;
        this.endNo = null;
        this.typeName = null;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns this so calls can be chained, and marks type present even for 0.
     */
    public SerialNumberSettingTO setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit and keeps the old number. getType, toString and equals still
     * see the previous value afterwards.
     */
    public void unsetType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(0);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getStartNo() {
        return this.startNo;
    }

    public SerialNumberSettingTO setStartNo(String startNo) {
        this.startNo = startNo;
        return this;
    }

    public void unsetStartNo() {
        this.startNo = null;
    }

    public boolean isSetStartNo() {
        return this.startNo != null;
    }

    /**
     * Passing true does nothing here. A string field becomes present only by assigning it a
     * non-null value, which is why the read paths assign first and call this afterwards.
     */
    public void setStartNoIsSet(boolean value) {
        if (!value) {
            this.startNo = null;
        }

    }

    public String getEndNo() {
        return this.endNo;
    }

    public SerialNumberSettingTO setEndNo(String endNo) {
        this.endNo = endNo;
        return this;
    }

    public void unsetEndNo() {
        this.endNo = null;
    }

    public boolean isSetEndNo() {
        return this.endNo != null;
    }

    public void setEndNoIsSet(boolean value) {
        if (!value) {
            this.endNo = null;
        }

    }

    public String getTypeName() {
        return this.typeName;
    }

    public SerialNumberSettingTO setTypeName(String typeName) {
        this.typeName = typeName;
        return this;
    }

    public void unsetTypeName() {
        this.typeName = null;
    }

    public boolean isSetTypeName() {
        return this.typeName != null;
    }

    public void setTypeNameIsSet(boolean value) {
        if (!value) {
            this.typeName = null;
        }

    }

    /**
     * A null value unsets the field. For TYPE, any non-null value must be an Integer, or the cast
     * throws ClassCastException. For the string fields it must be a String.
     */
    @Override
    public void setFieldValue(SerialNumberSettingTO._Fields field, Object value) {
        switch(field) {
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType(((Integer)value).intValue());
                }
                break;
            case START_NO:
                if (value == null) {
                    this.unsetStartNo();
                } else {
                    this.setStartNo((String)value);
                }
                break;
            case END_NO:
                if (value == null) {
                    this.unsetEndNo();
                } else {
                    this.setEndNo((String)value);
                }
                break;
            case TYPE_NAME:
                if (value == null) {
                    this.unsetTypeName();
                } else {
                    this.setTypeName((String)value);
                }
        }

    }

    /**
     * TYPE is boxed and returned even when unset, so the caller gets 0 or a stale value rather
     * than null. A null field makes the enum switch throw NullPointerException before default is
     * reached.
     */
    @Override
    public Object getFieldValue(SerialNumberSettingTO._Fields field) {
        switch(field) {
            case TYPE:
                return Integer.valueOf(this.getType());
            case START_NO:
                return this.getStartNo();
            case END_NO:
                return this.getEndNo();
            case TYPE_NAME:
                return this.getTypeName();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
     */
    @Override
    public boolean isSet(SerialNumberSettingTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case TYPE:
                    return this.isSetType();
                case START_NO:
                    return this.isSetStartNo();
                case END_NO:
                    return this.isSetEndNo();
                case TYPE_NAME:
                    return this.isSetTypeName();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof SerialNumberSettingTO?this.equals((SerialNumberSettingTO)that):false;
    }

    /**
     * type is compared by value alone, whatever its presence bit says. For each string, both
     * absent counts as equal and exactly one absent counts as unequal; otherwise String.equals
     * decides. For example, startNo null against "" is unequal.
     */
    public boolean equals(SerialNumberSettingTO that) {
        if (that == null) {
            return false;
        } else {
            if(this.type != that.type) {
                return false;
            }

            boolean this_present_startNo = this.isSetStartNo();
            boolean that_present_startNo = that.isSetStartNo();
            if(this_present_startNo || that_present_startNo) {
                if(!this_present_startNo || !that_present_startNo) {
                    return false;
                }

                if(!this.startNo.equals(that.startNo)) {
                    return false;
                }
            }

            boolean this_present_endNo = this.isSetEndNo();
            boolean that_present_endNo = that.isSetEndNo();
            if(this_present_endNo || that_present_endNo) {
                if(!this_present_endNo || !that_present_endNo) {
                    return false;
                }

                if(!this.endNo.equals(that.endNo)) {
                    return false;
                }
            }

            boolean this_present_typeName = this.isSetTypeName();
            boolean that_present_typeName = that.isSetTypeName();
            if(this_present_typeName || that_present_typeName) {
                if(!this_present_typeName || !that_present_typeName) {
                    return false;
                }

                if(!this.typeName.equals(that.typeName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals because
     * equal objects always share a hash.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Objects of different classes order by class name. Otherwise the fields are compared in id
     * order: type, startNo, endNo, typeName. For each field, presence is compared first, and since
     * Boolean false sorts before true, an absent field ranks below a present one. For example,
     * this.type unset and other.type set gives -1 at once. Only when both are present does
     * TBaseHelper.compareTo compare the values. Unlike equals, the presence bit of type matters here. A
     * null other fails at getClass.
     */
    @Override
    public int compareTo(SerialNumberSettingTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetType()) {
                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetStartNo()).compareTo(Boolean.valueOf(other.isSetStartNo()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetStartNo()) {
                        lastComparison = TBaseHelper.compareTo(this.startNo, other.startNo);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetEndNo()).compareTo(Boolean.valueOf(other.isSetEndNo()));
                    if(lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if(this.isSetEndNo()) {
                            lastComparison = TBaseHelper.compareTo(this.endNo, other.endNo);
                            if(lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetTypeName()).compareTo(Boolean.valueOf(other.isSetTypeName()));
                        if(lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if(this.isSetTypeName()) {
                                lastComparison = TBaseHelper.compareTo(this.typeName, other.typeName);
                                if(lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            return 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ids outside 1 to 4 give null rather than an exception.
     */
    @Override
    public SerialNumberSettingTO._Fields fieldForId(int fieldId) {
        return SerialNumberSettingTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for the protocol, so decoding logic lives only in the
     * nested scheme classes.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * type is always printed, even when unset. Absent strings print as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SerialNumberSettingTO(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");

        sb.append("startNo:");
        if(this.startNo == null) {
            sb.append("null");
        } else {
            sb.append(this.startNo);
        }

        sb.append(", ");

        sb.append("endNo:");
        if(this.endNo == null) {
            sb.append("null");
        } else {
            sb.append(this.endNo);
        }

        sb.append(", ");

        sb.append("typeName:");
        if(this.typeName == null) {
            sb.append("null");
        } else {
            sb.append(this.typeName);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks. The standard scheme calls it after reading and before writing, so any
     * required-field rules would go here.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding into the object stream instead of the
     * default field-by-field form.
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
            // Deserialization builds the object without running a constructor and never restores
            // this field, so it must be created before read calls setTypeIsSet.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers the two scheme factories, then builds an unmodifiable metadata map and
        // registers it with FieldMetaData under this class, so generic Thrift code can look fields
        // up by class.
        schemes.put(StandardScheme.class, new SerialNumberSettingTO.SerialNumberSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new SerialNumberSettingTO.SerialNumberSettingTOTupleSchemeFactory());
        Map<SerialNumberSettingTO._Fields, FieldMetaData> tmpMap = new EnumMap(SerialNumberSettingTO._Fields.class);
        tmpMap.put(SerialNumberSettingTO._Fields.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(SerialNumberSettingTO._Fields.START_NO, new FieldMetaData("startNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(SerialNumberSettingTO._Fields.END_NO, new FieldMetaData("endNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(SerialNumberSettingTO._Fields.TYPE_NAME, new FieldMetaData("typeName", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SerialNumberSettingTO.class, metaDataMap);
    }

    /**
     * A positional encoding: a presence mask followed by only the present values, in id order. It
     * carries no field ids, so writer and reader must agree on the field list and order. The casts
     * to TTupleProtocol fail with ClassCastException for any other protocol.
     */
    private static class SerialNumberSettingTOTupleScheme extends TupleScheme {
        private SerialNumberSettingTOTupleScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (SerialNumberSettingTO)base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (SerialNumberSettingTO)base);
        }

        public void write(TProtocol prot, SerialNumberSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Example: with type set and startNo "A001", and endNo and typeName null, bits 0 and 1
            // are set and only type and startNo follow the mask.
            BitSet optionals = new BitSet();
            if(struct.isSetType()) {
                optionals.set(0);
            }

            if(struct.isSetStartNo()) {
                optionals.set(1);
            }

            if(struct.isSetEndNo()) {
                optionals.set(2);
            }

            if(struct.isSetTypeName()) {
                optionals.set(3);
            }

            // The width 4 must equal the field count and match the width the reader asks for;
            // adding a field means changing both.
            oprot.writeBitSet(optionals, 4);
            if(struct.isSetType()) {
                oprot.writeI32(struct.type);
            }

            if(struct.isSetStartNo()) {
                oprot.writeString(struct.startNo);
            }

            if(struct.isSetEndNo()) {
                oprot.writeString(struct.endNo);
            }

            if(struct.isSetTypeName()) {
                oprot.writeString(struct.typeName);
            }

        }

        public void read(TProtocol prot, SerialNumberSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads into the existing struct without clearing it first, so a field whose bit is
            // off keeps whatever value it already held.
            BitSet incoming = iprot.readBitSet(4);
            if(incoming.get(0)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }

            if(incoming.get(1)) {
                struct.startNo = iprot.readString();
                struct.setStartNoIsSet(true);
            }

            if(incoming.get(2)) {
                struct.endNo = iprot.readString();
                struct.setEndNoIsSet(true);
            }

            if(incoming.get(3)) {
                struct.typeName = iprot.readString();
                struct.setTypeNameIsSet(true);
            }

        }
    }

    private static class SerialNumberSettingTOTupleSchemeFactory implements SchemeFactory {
        private SerialNumberSettingTOTupleSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public SerialNumberSettingTOTupleScheme createScheme() {
            return new SerialNumberSettingTO.SerialNumberSettingTOTupleScheme();
        }
    }

    /**
     * Writes a header before each field and reads fields in any order by id, so a reader can meet
     * fields it does not know.
     */
    private static class SerialNumberSettingTOStandardScheme extends StandardScheme {
        private SerialNumberSettingTOStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, TBase base) throws TException {
            read(iprot, (SerialNumberSettingTO)base);
        }

        @Override
        public void write(TProtocol oprot, TBase base) throws TException {
            write(oprot, (SerialNumberSettingTO)base);
        }

        /**
         * The loop ends when schemeField.type is 0; validate then runs on the filled struct. The case
         * labels 1 to 4 match the descriptor ids. When the id matches but the schemeField.type check does not, or
         * the id is unknown, the struct stays unchanged and the field is handed to
         * TProtocolUtil.skip.
         */
        public void read(TProtocol iprot, SerialNumberSettingTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 11) {
                            struct.startNo = iprot.readString();
                            struct.setStartNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if(schemeField.type == 11) {
                            struct.endNo = iprot.readString();
                            struct.setEndNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if(schemeField.type == 11) {
                            struct.typeName = iprot.readString();
                            struct.setTypeNameIsSet(true);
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
         * type is written on every call, even when its presence bit is clear, while each string is
         * written only when non-null. Example: a new object with only startNo "A001" writes type 0
         * and startNo here, but only startNo under the tuple scheme. A standard reader then sees
         * type present with value 0.
         */
        public void write(TProtocol oprot, SerialNumberSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SerialNumberSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(SerialNumberSettingTO.TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            if(struct.startNo != null) {
                oprot.writeFieldBegin(SerialNumberSettingTO.START_NO_FIELD_DESC);
                oprot.writeString(struct.startNo);
                oprot.writeFieldEnd();
            }

            if(struct.endNo != null) {
                oprot.writeFieldBegin(SerialNumberSettingTO.END_NO_FIELD_DESC);
                oprot.writeString(struct.endNo);
                oprot.writeFieldEnd();
            }

            if(struct.typeName != null) {
                oprot.writeFieldBegin(SerialNumberSettingTO.TYPE_NAME_FIELD_DESC);
                oprot.writeString(struct.typeName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class SerialNumberSettingTOStandardSchemeFactory implements SchemeFactory {
        private SerialNumberSettingTOStandardSchemeFactory() {
        }

        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public SerialNumberSettingTOStandardScheme createScheme() {
            return new SerialNumberSettingTO.SerialNumberSettingTOStandardScheme();
        }
    }

    /**
     * Each constant pairs a Thrift field id with its name. byName is filled in this enum's static
     * block when the class initializes.
     */
    public static enum _Fields implements TFieldIdEnum {
        TYPE((short)1, "type"),
        START_NO((short)2, "startNo"),
        END_NO((short)3, "endNo"),
        TYPE_NAME((short)4, "typeName");

        private static final Map<String, SerialNumberSettingTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Any id outside 1 to 4 returns null; findByThriftIdOrThrow turns that into an
         * IllegalArgumentException naming the id.
         */
        public static SerialNumberSettingTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return TYPE;
                case 2:
                    return START_NO;
                case 3:
                    return END_NO;
                case 4:
                    return TYPE_NAME;
                default:
                    return null;
            }
        }

        public static SerialNumberSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
            SerialNumberSettingTO._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for an unknown or null name, since lookup is a plain HashMap get.
         */
        public static SerialNumberSettingTO._Fields findByName(String name) {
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
            // Keys are the names from getFieldName, so two constants with the same name would
            // leave only the later one reachable.
            for (SerialNumberSettingTO._Fields field : EnumSet.allOf(SerialNumberSettingTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
