/*
 * Holds one rule's full record for Thrift transport by bundling three nested structs: base rule
 * data, linked device data and linked POI data, each present exactly when its field is non-null.
 * Callers fill it through the constructors or chained setters, and Thrift serializes it with read
 * and write. Those two methods pick a StandardScheme or TupleScheme from the static schemes map
 * according to the protocol in use. The field ids 1 to 3 tie together the field descriptors, the
 * _Fields enum, the metadata map and both schemes, so all of them must change together.
 */
package com.sankuai.rmscashier.rule.thrift.model.dto;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * 规则所有信息
 *
 */
public class RuleCompleteDTO implements Serializable, Cloneable, TBase<RuleCompleteDTO, RuleCompleteDTO._Fields> {
    /**
     * Struct descriptor that StandardScheme.write passes to writeStructBegin at the start of every
     * encoded struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RuleCompleteDTO");

    /**
     * Each descriptor pairs a field name with its wire type and id; the ids here must match the
     * case labels in StandardScheme.read, or a field written by one side is skipped as unknown by
     * the other.
     */
    private static final TField BASE_DTO_FIELD_DESC = new TField("baseDTO", TType.STRUCT, (short)1);
    private static final TField DEVICE_INFO_DTO_FIELD_DESC = new TField("deviceInfoDTO", TType.STRUCT, (short)2);
    private static final TField POI_INFO_DTO_FIELD_DESC = new TField("poiInfoDTO", TType.STRUCT, (short)3);

    /**
     * Keyed by the scheme class a protocol reports from getScheme(); read and write look the
     * strategy up here, and only the standard and tuple schemes are registered.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes;
    static {
        schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * 规则基础信息
     */
    public RuleBaseDTO baseDTO;
    /**
     * 规则关联的设备信息
     */
    public DeviceInfoDTO deviceInfoDTO;
    /**
     * 规则关联的POI信息
     */
    public PoiInfoDTO poiInfoDTO;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 规则基础信息
         */
        BASE_DTO((short)1, "baseDTO"),
        /**
         * 规则关联的设备信息
         */
        DEVICE_INFO_DTO((short)2, "deviceInfoDTO"),
        /**
         * 规则关联的POI信息
         */
        POI_INFO_DTO((short)3, "poiInfoDTO");

        /**
         * Filled once in the static block below from every enum constant, so findByName needs no
         * loop.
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
            // Maps a wire id to its constant, e.g. 2 gives DEVICE_INFO_DTO, while an id such as 4
            // gives null, which fieldForId passes straight back to the caller.
            switch(fieldId) {
                case 1: // BASE_DTO
                    return BASE_DTO;
                case 2: // DEVICE_INFO_DTO
                    return DEVICE_INFO_DTO;
                case 3: // POI_INFO_DTO
                    return POI_INFO_DTO;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null from findByThriftId into an exception that names the missing id.
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the field name: "poiInfoDTO" finds POI_INFO_DTO, but
            // the constant name "POI_INFO_DTO" returns null.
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in id order; DEFAULT requirement marks each field as neither
        // required nor optional, which is why validate has nothing to enforce.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BASE_DTO, new FieldMetaData("baseDTO", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, RuleBaseDTO.class)));
        tmpMap.put(_Fields.DEVICE_INFO_DTO, new FieldMetaData("deviceInfoDTO", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, DeviceInfoDTO.class)));
        tmpMap.put(_Fields.POI_INFO_DTO, new FieldMetaData("poiInfoDTO", TFieldRequirementType.DEFAULT,
                new StructMetaData(TType.STRUCT, PoiInfoDTO.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this metadata globally under the class, so code that only holds the class
        // object can look up the field layout.
        FieldMetaData.addStructMetaDataMap(RuleCompleteDTO.class, metaDataMap);
    }

    /**
     * All three fields start null, meaning unset.
     */
    public RuleCompleteDTO() {
    }

    public RuleCompleteDTO(
            RuleBaseDTO baseDTO,
            DeviceInfoDTO deviceInfoDTO,
            PoiInfoDTO poiInfoDTO) {
        // References are stored as given, not copied; passing null for any argument leaves that
        // field unset.
        this();
        this.baseDTO = baseDTO;
        this.deviceInfoDTO = deviceInfoDTO;
        this.poiInfoDTO = poiInfoDTO;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RuleCompleteDTO(RuleCompleteDTO other) {
        // Unset fields in other stay null here; each set field is rebuilt through its own type's
        // copy constructor, so this never shares the nested top-level objects with other.
        if (other.isSetBaseDTO()) {
            this.baseDTO = new RuleBaseDTO(other.baseDTO);
        }
        if (other.isSetDeviceInfoDTO()) {
            this.deviceInfoDTO = new DeviceInfoDTO(other.deviceInfoDTO);
        }
        if (other.isSetPoiInfoDTO()) {
            this.poiInfoDTO = new PoiInfoDTO(other.poiInfoDTO);
        }
    }

    public RuleCompleteDTO deepCopy() {
        return new RuleCompleteDTO(this);
    }

    @Override
    public void clear() {
        // Returns every field to unset; with no default values declared, null is the only reset
        // state.
        this.baseDTO = null;
        this.deviceInfoDTO = null;
        this.poiInfoDTO = null;
    }

    /**
     * 规则基础信息
     */
    public RuleBaseDTO getBaseDTO() {
        return this.baseDTO;
    }

    /**
     * 规则基础信息
     */
    public RuleCompleteDTO setBaseDTO(RuleBaseDTO baseDTO) {
        // Returns this so setters can be chained; passing null is the same as unsetBaseDTO.
        this.baseDTO = baseDTO;
        return this;
    }

    public void unsetBaseDTO() {
        this.baseDTO = null;
    }

    /** Returns true if field baseDTO is set (has been assigned a value) and false otherwise */
    public boolean isSetBaseDTO() {
        return this.baseDTO != null;
    }

    /**
     * Presence is defined as the field being non-null, so true changes nothing and only false
     * clears the value.
     */
    public void setBaseDTOIsSet(boolean value) {
        if (!value) {
            this.baseDTO = null;
        }
    }

    /**
     * 规则关联的设备信息
     */
    public DeviceInfoDTO getDeviceInfoDTO() {
        return this.deviceInfoDTO;
    }

    /**
     * 规则关联的设备信息
     */
    public RuleCompleteDTO setDeviceInfoDTO(DeviceInfoDTO deviceInfoDTO) {
        this.deviceInfoDTO = deviceInfoDTO;
        return this;
    }

    public void unsetDeviceInfoDTO() {
        this.deviceInfoDTO = null;
    }

    /** Returns true if field deviceInfoDTO is set (has been assigned a value) and false otherwise */
    public boolean isSetDeviceInfoDTO() {
        return this.deviceInfoDTO != null;
    }

    /**
     * Same rule as setBaseDTOIsSet: only false has an effect.
     */
    public void setDeviceInfoDTOIsSet(boolean value) {
        if (!value) {
            this.deviceInfoDTO = null;
        }
    }

    /**
     * 规则关联的POI信息
     */
    public PoiInfoDTO getPoiInfoDTO() {
        return this.poiInfoDTO;
    }

    /**
     * 规则关联的POI信息
     */
    public RuleCompleteDTO setPoiInfoDTO(PoiInfoDTO poiInfoDTO) {
        this.poiInfoDTO = poiInfoDTO;
        return this;
    }

    public void unsetPoiInfoDTO() {
        this.poiInfoDTO = null;
    }

    /** Returns true if field poiInfoDTO is set (has been assigned a value) and false otherwise */
    public boolean isSetPoiInfoDTO() {
        return this.poiInfoDTO != null;
    }

    /**
     * Same rule as setBaseDTOIsSet: only false has an effect.
     */
    public void setPoiInfoDTOIsSet(boolean value) {
        if (!value) {
            this.poiInfoDTO = null;
        }
    }

    /**
     * A null value unsets the field; any other value is cast to the field's type, so an object of
     * the wrong class throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case BASE_DTO:
                if (value == null) {
                    unsetBaseDTO();
                } else {
                    setBaseDTO((RuleBaseDTO)value);
                }
                break;

            case DEVICE_INFO_DTO:
                if (value == null) {
                    unsetDeviceInfoDTO();
                } else {
                    setDeviceInfoDTO((DeviceInfoDTO)value);
                }
                break;

            case POI_INFO_DTO:
                if (value == null) {
                    unsetPoiInfoDTO();
                } else {
                    setPoiInfoDTO((PoiInfoDTO)value);
                }
                break;

        }
    }

    /**
     * Returns null for an unset field; a null field argument makes the switch throw
     * NullPointerException before any case is tried.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case BASE_DTO:
                return getBaseDTO();

            case DEVICE_INFO_DTO:
                return getDeviceInfoDTO();

            case POI_INFO_DTO:
                return getPoiInfoDTO();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null up front with IllegalArgumentException instead of letting the switch fail
        // on it.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case BASE_DTO:
                return isSetBaseDTO();
            case DEVICE_INFO_DTO:
                return isSetDeviceInfoDTO();
            case POI_INFO_DTO:
                return isSetPoiInfoDTO();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any object that is not a RuleCompleteDTO, null included, is unequal; matching objects go
        // on to the field-by-field comparison.
        if (that == null)
            return false;
        if (that instanceof RuleCompleteDTO)
            return this.equals((RuleCompleteDTO)that);
        return false;
    }

    public boolean equals(RuleCompleteDTO that) {
        if (that == null)
            return false;

        // For each field, both unset counts as equal, one set and one unset is unequal, and both
        // set defers to the nested type's equals. For example, two objects with only baseDTO set
        // and equal base values are equal, whatever the other two fields would have held.
        boolean this_present_baseDTO = true && this.isSetBaseDTO();
        boolean that_present_baseDTO = true && that.isSetBaseDTO();
        if (this_present_baseDTO || that_present_baseDTO) {
            if (!(this_present_baseDTO && that_present_baseDTO))
                return false;
            if (!this.baseDTO.equals(that.baseDTO))
                return false;
        }

        boolean this_present_deviceInfoDTO = true && this.isSetDeviceInfoDTO();
        boolean that_present_deviceInfoDTO = true && that.isSetDeviceInfoDTO();
        if (this_present_deviceInfoDTO || that_present_deviceInfoDTO) {
            if (!(this_present_deviceInfoDTO && that_present_deviceInfoDTO))
                return false;
            if (!this.deviceInfoDTO.equals(that.deviceInfoDTO))
                return false;
        }

        boolean this_present_poiInfoDTO = true && this.isSetPoiInfoDTO();
        boolean that_present_poiInfoDTO = true && that.isSetPoiInfoDTO();
        if (this_present_poiInfoDTO || that_present_poiInfoDTO) {
            if (!(this_present_poiInfoDTO && that_present_poiInfoDTO))
                return false;
            if (!this.poiInfoDTO.equals(that.poiInfoDTO))
                return false;
        }

        return true;
    }

    /**
     * Every instance hashes to 0, which keeps hashing consistent with equals no matter which
     * fields are set.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(RuleCompleteDTO other) {
        // Different runtime classes are ordered by class name. A null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;
        // Boolean ordering puts false before true, so an object without baseDTO sorts before one
        // with it. Later fields are compared only when every earlier field ties.
        lastComparison = Boolean.valueOf(isSetBaseDTO()).compareTo(other.isSetBaseDTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBaseDTO()) {
            // Both sides are set at this point, so the nested structs' own ordering decides.
            lastComparison = TBaseHelper.compareTo(this.baseDTO, other.baseDTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceInfoDTO()).compareTo(other.isSetDeviceInfoDTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceInfoDTO()) {
            lastComparison = TBaseHelper.compareTo(this.deviceInfoDTO, other.deviceInfoDTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Same presence-then-value ordering as above, applied to the last field.
        lastComparison = Boolean.valueOf(isSetPoiInfoDTO()).compareTo(other.isSetPoiInfoDTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiInfoDTO()) {
            lastComparison = TBaseHelper.compareTo(this.poiInfoDTO, other.poiInfoDTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for ids outside 1 to 3 rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // The protocol decides the encoding; a protocol whose scheme class is not in schemes finds
        // no factory here.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints each field by name, writing null for unset ones and otherwise the nested struct's
        // own toString.
        StringBuilder sb = new StringBuilder("RuleCompleteDTO(");

        sb.append("baseDTO:");
        if (this.baseDTO == null) {
            sb.append("null");
        } else {
            sb.append(this.baseDTO);
        }
        sb.append(", ");
        sb.append("deviceInfoDTO:");
        if (this.deviceInfoDTO == null) {
            sb.append("null");
        } else {
            sb.append(this.deviceInfoDTO);
        }
        sb.append(", ");
        sb.append("poiInfoDTO:");
        if (this.poiInfoDTO == null) {
            sb.append("null");
        } else {
            sb.append(this.poiInfoDTO);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so nothing is checked, yet both schemes still call this after reading
     * and before writing.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Java serialization is routed through Thrift's compact protocol over the object
            // stream, so the Java form matches the Thrift encoding rather than default field
            // serialization.
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            // Wraps the Thrift failure so it fits the IOException contract of Java serialization.
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Must mirror writeObject's protocol choice, or the bytes read back will not decode.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Hands out a new scheme instance on each call.
     */
    private static class StandardSchemeFactory implements SchemeFactory {
        public StandardScheme getScheme() {
            return new StandardScheme();
        }
    }

    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<RuleCompleteDTO> {

        /**
         * Reads field headers until a STOP marker, filling only the fields that appear, so absent
         * fields stay null.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, RuleCompleteDTO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // BASE_DTO
                        // A known id with an unexpected wire type is skipped rather than decoded,
                        // which keeps the stream aligned for the next field.
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.baseDTO = new RuleBaseDTO();
                            struct.baseDTO.read(iprot);
                            struct.setBaseDTOIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // DEVICE_INFO_DTO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.deviceInfoDTO = new DeviceInfoDTO();
                            struct.deviceInfoDTO.read(iprot);
                            struct.setDeviceInfoDTOIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // POI_INFO_DTO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.poiInfoDTO = new PoiInfoDTO();
                            struct.poiInfoDTO.read(iprot);
                            struct.setPoiInfoDTOIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, so a peer that sends extra fields can
                        // still be read.
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed, so any check applies to the finished
            // object.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, RuleCompleteDTO struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Unset fields are omitted from the output entirely; the reader then leaves them null.
            if (struct.baseDTO != null) {
                oprot.writeFieldBegin(BASE_DTO_FIELD_DESC);
                struct.baseDTO.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.deviceInfoDTO != null) {
                oprot.writeFieldBegin(DEVICE_INFO_DTO_FIELD_DESC);
                struct.deviceInfoDTO.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.poiInfoDTO != null) {
                oprot.writeFieldBegin(POI_INFO_DTO_FIELD_DESC);
                struct.poiInfoDTO.write(oprot);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the other side; without it the reader
            // would keep consuming the next bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        public TupleScheme getScheme() {
            return new TupleScheme();
        }
    }

    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<RuleCompleteDTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RuleCompleteDTO struct) throws org.apache.thrift.TException {
            // Only works with a tuple protocol; any other protocol type fails this cast with
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i records whether the i-th field is present. For example, with baseDTO and
            // poiInfoDTO set but not deviceInfoDTO, bits 0 and 2 are set.
            BitSet optionals = new BitSet();
            if (struct.isSetBaseDTO()) {
                optionals.set(0);
            }
            if (struct.isSetDeviceInfoDTO()) {
                optionals.set(1);
            }
            if (struct.isSetPoiInfoDTO()) {
                optionals.set(2);
            }
            // The width 3 must equal the width read back in TupleScheme.read, since tuple encoding
            // carries no field ids.
            oprot.writeBitSet(optionals, 3);
            // Values follow the bitset in fixed field order with no headers, so this order must
            // match the read side exactly.
            if (struct.isSetBaseDTO()) {
                struct.baseDTO.write(oprot);
            }
            if (struct.isSetDeviceInfoDTO()) {
                struct.deviceInfoDTO.write(oprot);
            }
            if (struct.isSetPoiInfoDTO()) {
                struct.poiInfoDTO.write(oprot);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RuleCompleteDTO struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same 3-bit presence set; a cleared bit leaves that field unset and
            // consumes no bytes for it.
            BitSet incoming = iprot.readBitSet(3);
            // Fields are read in the same fixed order they were written in; if the two orders
            // differed, one struct's bytes would be decoded as another.
            if (incoming.get(0)) {
                struct.baseDTO = new RuleBaseDTO();
                struct.baseDTO.read(iprot);
                struct.setBaseDTOIsSet(true);
            }
            if (incoming.get(1)) {
                struct.deviceInfoDTO = new DeviceInfoDTO();
                struct.deviceInfoDTO.read(iprot);
                struct.setDeviceInfoDTOIsSet(true);
            }
            if (incoming.get(2)) {
                struct.poiInfoDTO = new PoiInfoDTO();
                struct.poiInfoDTO.read(iprot);
                struct.setPoiInfoDTOIsSet(true);
            }
        }
    }

}
