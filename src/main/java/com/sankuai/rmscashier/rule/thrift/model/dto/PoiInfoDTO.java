/*
 * Holds a point-of-interest record (a long id and five strings) and moves it to and from Thrift
 * protocols and Java serialization. read and write look up a handler in the schemes map by the
 * protocol's scheme class. The standard handler streams tagged fields ended by a stop marker. The
 * tuple handler writes a presence mask followed by only the present values. Presence works two
 * ways: poiId uses bit 0 of __isset_bit_vector, while each string counts as set exactly when it is
 * non-null. The static initializer fills the schemes map, the metadata map and the field
 * descriptors that every read and write depends on.
 */
package com.sankuai.rmscashier.rule.thrift.model.dto;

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

/**
 * Instances are mutable and unsynchronized. The public fields can be assigned directly, but
 * assigning poiId that way leaves its presence bit alone, so use setPoiId whenever presence
 * matters to compareTo, isSet or the tuple scheme.
 */
public class PoiInfoDTO implements Serializable, Cloneable, TBase<PoiInfoDTO, PoiInfoDTO._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC;
    /**
     * Assigned in the static block. The ids 1 to 6 here must stay in step with the _Fields ids and
     * the case labels in the standard read, or fields written with them are skipped when read
     * back.
     */
    private static final TField POI_ID_FIELD_DESC;
    private static final TField POI_NAME_FIELD_DESC;
    private static final TField POI_NO_FIELD_DESC;
    private static final TField ORGANIZATION_CODE_FIELD_DESC;
    private static final TField BRAND_FIELD_DESC;
    private static final TField PARENT_ORG_NAME_FIELD_DESC;
    /**
     * The key is the scheme class a protocol reports from getScheme. A protocol reporting any
     * other class gets null here, and read or write then fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Unmodifiable per-field metadata, also registered with FieldMetaData under this class in the
     * static block.
     */
    public static final Map<PoiInfoDTO._Fields, FieldMetaData> metaDataMap;
    /**
     * Bit index for poiId's presence. The accessors use the literal 0 instead of this constant, so
     * the two must agree.
     */
    private static final int __POIID_ISSET_ID = 0;
    /**
     * Presence flag for the primitive field only, since a long cannot be null. It must be
     * allocated before any poiId presence accessor runs, which is why every constructor and
     * readObject create it.
     */
    private BitSet __isset_bit_vector;
    /**
     * Reads as 0 when unset. The standard write sends it whatever its bit says.
     */
    public long poiId;
    public String poiName;
    public String poiNo;
    public String organizationCode;
    public String brand;
    public String parentOrgName;

    /**
     * Starts with every field absent: bit 0 clear and all strings null.
     */
    public PoiInfoDTO() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Marks poiId present even when 0 is passed, so a 0 supplied here differs from an id that was
     * never set.
     */
    public PoiInfoDTO(long poiId, String poiName, String poiNo, String organizationCode, String brand, String parentOrgName) {
        this();
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        this.poiName = poiName;
        this.poiNo = poiNo;
        this.organizationCode = organizationCode;
        this.brand = brand;
        this.parentOrgName = parentOrgName;
    }

    /**
     * Clearing and then OR-ing copies other's presence bits exactly. Strings are immutable, so
     * sharing their references keeps the two objects independent. The isSet guards only skip
     * nulls, which leaves the matching fields null here as well.
     */
    public PoiInfoDTO(PoiInfoDTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.poiId = other.poiId;
        if (other.isSetPoiName()) {
            this.poiName = other.poiName;
        }

        if (other.isSetPoiNo()) {
            this.poiNo = other.poiNo;
        }

        if (other.isSetOrganizationCode()) {
            this.organizationCode = other.organizationCode;
        }

        if (other.isSetBrand()) {
            this.brand = other.brand;
        }

        if (other.isSetParentOrgName()) {
            this.parentOrgName = other.parentOrgName;
        }

    }

    /**
     * Returns a separate instance via the copy constructor, so later setters on either object
     * leave the other unchanged.
     */
    public PoiInfoDTO deepCopy() {
        return new PoiInfoDTO(this);
    }

    /**
     * Returns the object to the no-arg constructor's state, so poiId reads as absent again rather
     * than as a present zero.
     */
    public void clear() {
        this.setPoiIdIsSet(false);
        this.poiId = 0L;
        this.poiName = null;
        this.poiNo = null;
        this.organizationCode = null;
        this.brand = null;
        this.parentOrgName = null;
    }

    public long getPoiId() {
        return this.poiId;
    }

    /**
     * Returns this so setters can be chained. Marks the id present even when the value is 0.
     */
    public PoiInfoDTO setPoiId(long poiId) {
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The stored value stays, so getPoiId still returns the old id.
     */
    public void unsetPoiId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPoiId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Both read schemes call this right after assigning poiId directly.
     */
    public void setPoiIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getPoiName() {
        return this.poiName;
    }

    /**
     * Passing null here has the same effect as unsetPoiName.
     */
    public PoiInfoDTO setPoiName(String poiName) {
        this.poiName = poiName;
        return this;
    }

    public void unsetPoiName() {
        this.poiName = null;
    }

    /**
     * An empty string still counts as set; only null means absent.
     */
    public boolean isSetPoiName() {
        return this.poiName != null;
    }

    /**
     * For strings, presence is the non-null value itself. Passing true therefore does nothing, and
     * only false has an effect, by nulling the field. The read schemes call it with true after
     * they have already stored the value.
     */
    public void setPoiNameIsSet(boolean value) {
        if (!value) {
            this.poiName = null;
        }

    }

    public String getPoiNo() {
        return this.poiNo;
    }

    public PoiInfoDTO setPoiNo(String poiNo) {
        this.poiNo = poiNo;
        return this;
    }

    public void unsetPoiNo() {
        this.poiNo = null;
    }

    public boolean isSetPoiNo() {
        return this.poiNo != null;
    }

    public void setPoiNoIsSet(boolean value) {
        if (!value) {
            this.poiNo = null;
        }

    }

    public String getOrganizationCode() {
        return this.organizationCode;
    }

    public PoiInfoDTO setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
        return this;
    }

    public void unsetOrganizationCode() {
        this.organizationCode = null;
    }

    public boolean isSetOrganizationCode() {
        return this.organizationCode != null;
    }

    public void setOrganizationCodeIsSet(boolean value) {
        if (!value) {
            this.organizationCode = null;
        }

    }

    public String getBrand() {
        return this.brand;
    }

    public PoiInfoDTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public void unsetBrand() {
        this.brand = null;
    }

    public boolean isSetBrand() {
        return this.brand != null;
    }

    public void setBrandIsSet(boolean value) {
        if (!value) {
            this.brand = null;
        }

    }

    public String getParentOrgName() {
        return this.parentOrgName;
    }

    public PoiInfoDTO setParentOrgName(String parentOrgName) {
        this.parentOrgName = parentOrgName;
        return this;
    }

    public void unsetParentOrgName() {
        this.parentOrgName = null;
    }

    public boolean isSetParentOrgName() {
        return this.parentOrgName != null;
    }

    public void setParentOrgNameIsSet(boolean value) {
        if (!value) {
            this.parentOrgName = null;
        }

    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast.
     * A poiId value must be a Long, since an Integer throws ClassCastException. A null field
     * throws NullPointerException from the switch.
     */
    public void setFieldValue(PoiInfoDTO._Fields field, Object value) {
        switch(field) {
            case POI_ID:
                if (value == null) {
                    this.unsetPoiId();
                } else {
                    // Unboxes the Long and goes through setPoiId, so bit 0 is set as well.
                    this.setPoiId((Long)value);
                }
                break;
            case POI_NAME:
                if (value == null) {
                    this.unsetPoiName();
                } else {
                    this.setPoiName((String)value);
                }
                break;
            case POI_NO:
                if (value == null) {
                    this.unsetPoiNo();
                } else {
                    this.setPoiNo((String)value);
                }
                break;
            case ORGANIZATION_CODE:
                if (value == null) {
                    this.unsetOrganizationCode();
                } else {
                    this.setOrganizationCode((String)value);
                }
                break;
            case BRAND:
                if (value == null) {
                    this.unsetBrand();
                } else {
                    this.setBrand((String)value);
                }
                break;
            case PARENT_ORG_NAME:
                if (value == null) {
                    this.unsetParentOrgName();
                } else {
                    this.setParentOrgName((String)value);
                }
        }

    }

    /**
     * Returns poiId boxed as a Long even when it is unset, so callers need isSet to tell 0 from
     * absent. A null field throws NullPointerException from the switch.
     */
    public Object getFieldValue(PoiInfoDTO._Fields field) {
        switch(field) {
            case POI_ID:
                return this.getPoiId();
            case POI_NAME:
                return this.getPoiName();
            case POI_NO:
                return this.getPoiNo();
            case ORGANIZATION_CODE:
                return this.getOrganizationCode();
            case BRAND:
                return this.getBrand();
            case PARENT_ORG_NAME:
                return this.getParentOrgName();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Checks bit 0 for POI_ID and non-null for the strings. A null field is rejected up front with
     * IllegalArgumentException.
     */
    public boolean isSet(PoiInfoDTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case POI_ID:
                    return this.isSetPoiId();
                case POI_NAME:
                    return this.isSetPoiName();
                case POI_NO:
                    return this.isSetPoiNo();
                case ORGANIZATION_CODE:
                    return this.isSetOrganizationCode();
                case BRAND:
                    return this.isSetBrand();
                case PARENT_ORG_NAME:
                    return this.isSetParentOrgName();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Treats null or any other type as unequal before delegating to the typed overload.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof PoiInfoDTO ? this.equals((PoiInfoDTO)that) : false);
    }

    /**
     * Compares poiId by value without looking at its presence bit, so an unset id and a present 0
     * are equal here. Each string is equal when both are absent, or both present with equal
     * contents; if exactly one is present, the objects are unequal.
     */
    public boolean equals(PoiInfoDTO that) {
        if (that == null) {
            return false;
        } else {
            if (this.poiId != that.poiId) {
                return false;
            }

            boolean this_present_poiName = this.isSetPoiName();
            boolean that_present_poiName = that.isSetPoiName();
            // Example: this.poiName is null and that.poiName is "A". Only that_present is true, so
            // the inner test returns false.
            if (this_present_poiName || that_present_poiName) {
                if (!this_present_poiName || !that_present_poiName) {
                    return false;
                }

                if (!this.poiName.equals(that.poiName)) {
                    return false;
                }
            }

            boolean this_present_poiNo = this.isSetPoiNo();
            boolean that_present_poiNo = that.isSetPoiNo();
            if (this_present_poiNo || that_present_poiNo) {
                if (!this_present_poiNo || !that_present_poiNo) {
                    return false;
                }

                if (!this.poiNo.equals(that.poiNo)) {
                    return false;
                }
            }

            boolean this_present_organizationCode = this.isSetOrganizationCode();
            boolean that_present_organizationCode = that.isSetOrganizationCode();
            if (this_present_organizationCode || that_present_organizationCode) {
                if (!this_present_organizationCode || !that_present_organizationCode) {
                    return false;
                }

                if (!this.organizationCode.equals(that.organizationCode)) {
                    return false;
                }
            }

            boolean this_present_brand = this.isSetBrand();
            boolean that_present_brand = that.isSetBrand();
            if (this_present_brand || that_present_brand) {
                if (!this_present_brand || !that_present_brand) {
                    return false;
                }

                if (!this.brand.equals(that.brand)) {
                    return false;
                }
            }

            boolean this_present_parentOrgName = this.isSetParentOrgName();
            boolean that_present_parentOrgName = that.isSetParentOrgName();
            if (this_present_parentOrgName || that_present_parentOrgName) {
                if (!this_present_parentOrgName || !that_present_parentOrgName) {
                    return false;
                }

                if (!this.parentOrgName.equals(that.parentOrgName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Every instance returns the same constant. Equal objects therefore always share a hash code,
     * and hash-based collections put all instances in one bucket.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Differing classes are ordered by class name. Otherwise fields are compared in id order: an
     * absent value sorts before a present one, values are compared only when both are present, and
     * the first difference decides. A null other throws NullPointerException.
     */
    public int compareTo(PoiInfoDTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Example: this has poiId set and other does not. Boolean true compared with false
            // gives 1, so this sorts after other without checking any later field.
            lastComparison = Boolean.valueOf(this.isSetPoiId()).compareTo(other.isSetPoiId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPoiId()) {
                    // The longs compare numerically; for example, 5 against 9 gives a negative
                    // result.
                    lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                // Same pattern as poiId, with presence compared before content, e.g. a null
                // poiName sorts before any non-null one.
                lastComparison = Boolean.valueOf(this.isSetPoiName()).compareTo(other.isSetPoiName());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetPoiName()) {
                        lastComparison = TBaseHelper.compareTo(this.poiName, other.poiName);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetPoiNo()).compareTo(other.isSetPoiNo());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetPoiNo()) {
                            lastComparison = TBaseHelper.compareTo(this.poiNo, other.poiNo);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetOrganizationCode()).compareTo(other.isSetOrganizationCode());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetOrganizationCode()) {
                                lastComparison = TBaseHelper.compareTo(this.organizationCode, other.organizationCode);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetBrand()).compareTo(other.isSetBrand());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetBrand()) {
                                    lastComparison = TBaseHelper.compareTo(this.brand, other.brand);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetParentOrgName()).compareTo(other.isSetParentOrgName());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetParentOrgName()) {
                                        lastComparison = TBaseHelper.compareTo(this.parentOrgName, other.parentOrgName);
                                        if (lastComparison != 0) {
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
        }
    }

    /**
     * Maps a wire id to its constant, returning null for any id outside 1 to 6.
     */
    public PoiInfoDTO._Fields fieldForId(int fieldId) {
        return PoiInfoDTO._Fields.findByThriftId(fieldId);
    }

    /**
     * The protocol's scheme class decides between the tagged and tuple formats. Reading only
     * assigns fields that arrive, so anything absent from the input keeps the value this instance
     * already held.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * The protocol passed in fixes the output format. A reader must use a protocol of the same
     * scheme, because the two formats are not interchangeable.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field, including poiId while unset (shown as 0). Null strings print as null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PoiInfoDTO(");
        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");

        sb.append("poiName:");
        if (this.poiName == null) {
            sb.append("null");
        } else {
            sb.append(this.poiName);
        }

        sb.append(", ");

        sb.append("poiNo:");
        if (this.poiNo == null) {
            sb.append("null");
        } else {
            sb.append(this.poiNo);
        }

        sb.append(", ");

        sb.append("organizationCode:");
        if (this.organizationCode == null) {
            sb.append("null");
        } else {
            sb.append(this.organizationCode);
        }

        sb.append(", ");

        sb.append("brand:");
        if (this.brand == null) {
            sb.append("null");
        } else {
            sb.append(this.brand);
        }

        sb.append(", ");

        sb.append("parentOrgName:");
        if (this.parentOrgName == null) {
            sb.append("null");
        } else {
            sb.append(this.parentOrgName);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing and never throws. The standard scheme calls it before writing and after
     * reading the stop marker; the tuple scheme does not call it.
     */
    public void validate() throws TException {
    }

    /**
     * Sends Java serialization through Thrift's compact protocol on the object stream. A
     * TException is wrapped in IOException, the only checked exception this hook may throw besides
     * unchecked ones.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's constructors, so the bitset would otherwise
     * be null when read sets bit 0. The compact protocol reports the standard scheme, which
     * mirrors writeObject.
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
        // Registers the two handlers that read and write look up. schemes was already initialized
        // at its declaration, which comes earlier in textual order.
        schemes.put(StandardScheme.class, new PoiInfoDTO.PoiInfoDTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PoiInfoDTO.PoiInfoDTOTupleSchemeFactory());
        // Each entry records the field name, a requirement code and a value type code. The value
        // type codes match the field descriptors assigned below.
        Map<PoiInfoDTO._Fields, FieldMetaData> tmpMap = new EnumMap(PoiInfoDTO._Fields.class);
        tmpMap.put(PoiInfoDTO._Fields.POI_ID, new FieldMetaData("poiId", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(PoiInfoDTO._Fields.POI_NAME, new FieldMetaData("poiName", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PoiInfoDTO._Fields.POI_NO, new FieldMetaData("poiNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PoiInfoDTO._Fields.ORGANIZATION_CODE, new FieldMetaData("organizationCode", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PoiInfoDTO._Fields.BRAND, new FieldMetaData("brand", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PoiInfoDTO._Fields.PARENT_ORG_NAME, new FieldMetaData("parentOrgName", (byte)3, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering the map lets Thrift utilities find this class's field metadata by class.
        FieldMetaData.addStructMetaDataMap(PoiInfoDTO.class, metaDataMap);
        STRUCT_DESC = new TStruct("PoiInfoDTO");
        // These ids are what the standard write puts on the wire and what its read switch matches.
        POI_ID_FIELD_DESC = new TField("poiId", (byte)10, (short)1);
        POI_NAME_FIELD_DESC = new TField("poiName", (byte)11, (short)2);
        POI_NO_FIELD_DESC = new TField("poiNo", (byte)11, (short)3);
        ORGANIZATION_CODE_FIELD_DESC = new TField("organizationCode", (byte)11, (short)4);
        BRAND_FIELD_DESC = new TField("brand", (byte)11, (short)5);
        PARENT_ORG_NAME_FIELD_DESC = new TField("parentOrgName", (byte)11, (short)6);
    }

    /**
     * Tuple form sends no field ids or types, only a six-bit presence mask followed by the present
     * values in fixed id order. Writer and reader must therefore agree on exactly this field list
     * and order.
     */
    private static class PoiInfoDTOTupleScheme extends TupleScheme<PoiInfoDTO> {
        private PoiInfoDTOTupleScheme() {
        }

        public void write(TProtocol prot, PoiInfoDTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks the field with id i+1 as present; for example, poiId and brand both set
            // gives bits 0 and 4.
            BitSet optionals = new BitSet();
            if (struct.isSetPoiId()) {
                optionals.set(0);
            }

            if (struct.isSetPoiName()) {
                optionals.set(1);
            }

            if (struct.isSetPoiNo()) {
                optionals.set(2);
            }

            if (struct.isSetOrganizationCode()) {
                optionals.set(3);
            }

            if (struct.isSetBrand()) {
                optionals.set(4);
            }

            if (struct.isSetParentOrgName()) {
                optionals.set(5);
            }

            // The mask is written before any value so the reader knows which values follow. With
            // every field absent, only the mask is written.
            oprot.writeBitSet(optionals, 6);
            // Values follow in the bit order; for example, bits 0 and 1 set produce an i64
            // followed by one string.
            if (struct.isSetPoiId()) {
                oprot.writeI64(struct.poiId);
            }

            if (struct.isSetPoiName()) {
                oprot.writeString(struct.poiName);
            }

            if (struct.isSetPoiNo()) {
                oprot.writeString(struct.poiNo);
            }

            if (struct.isSetOrganizationCode()) {
                oprot.writeString(struct.organizationCode);
            }

            if (struct.isSetBrand()) {
                oprot.writeString(struct.brand);
            }

            if (struct.isSetParentOrgName()) {
                oprot.writeString(struct.parentOrgName);
            }

        }

        /**
         * Mirrors write exactly: reads the six-bit mask, then reads one value for each set bit in
         * ascending order. Fields whose bit is clear are left as they were, not reset.
         */
        public void read(TProtocol prot, PoiInfoDTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.poiId = iprot.readI64();
                struct.setPoiIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.poiName = iprot.readString();
                struct.setPoiNameIsSet(true);
            }

            if (incoming.get(2)) {
                struct.poiNo = iprot.readString();
                struct.setPoiNoIsSet(true);
            }

            if (incoming.get(3)) {
                struct.organizationCode = iprot.readString();
                struct.setOrganizationCodeIsSet(true);
            }

            if (incoming.get(4)) {
                struct.brand = iprot.readString();
                struct.setBrandIsSet(true);
            }

            if (incoming.get(5)) {
                struct.parentOrgName = iprot.readString();
                struct.setParentOrgNameIsSet(true);
            }

        }
    }

    /**
     * Each call returns a new scheme; the scheme itself holds no state.
     */
    private static class PoiInfoDTOTupleSchemeFactory implements SchemeFactory {
        private PoiInfoDTOTupleSchemeFactory() {
        }

        public PoiInfoDTO.PoiInfoDTOTupleScheme getScheme() {
            return new PoiInfoDTO.PoiInfoDTOTupleScheme();
        }
    }

    /**
     * Tagged form: each field goes out with its id and type, ended by a stop marker, so a reader
     * can skip fields it does not know.
     */
    private static class PoiInfoDTOStandardScheme extends StandardScheme<PoiInfoDTO> {
        private PoiInfoDTOStandardScheme() {
        }

        /**
         * Loops until the stop marker, whose type code is 0. A field is stored only when both its
         * id and its type match. An unknown id, or a known id with another type, is skipped
         * through TProtocolUtil, so input carrying extra or retyped fields still parses.
         */
        public void read(TProtocol iprot, PoiInfoDTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // Matches the type code given to poiId in POI_ID_FIELD_DESC. The long is
                        // stored and bit 0 set.
                        if (schemeField.type == 10) {
                            struct.poiId = iprot.readI64();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // Matches the type code used by all five string descriptors.
                        if (schemeField.type == 11) {
                            struct.poiName = iprot.readString();
                            struct.setPoiNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.poiNo = iprot.readString();
                            struct.setPoiNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.organizationCode = iprot.readString();
                            struct.setOrganizationCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.brand = iprot.readString();
                            struct.setBrandIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.parentOrgName = iprot.readString();
                            struct.setParentOrgNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Every field, stored or skipped, is closed before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Always writes poiId, even with its bit clear, so a reader gets a present 0 where the
         * sender had none. Strings are written only when non-null. Fields go out in id order,
         * ended by the stop marker the read loop waits for.
         */
        public void write(TProtocol oprot, PoiInfoDTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PoiInfoDTO.STRUCT_DESC);
            oprot.writeFieldBegin(PoiInfoDTO.POI_ID_FIELD_DESC);
            oprot.writeI64(struct.poiId);
            oprot.writeFieldEnd();
            if (struct.poiName != null) {
                oprot.writeFieldBegin(PoiInfoDTO.POI_NAME_FIELD_DESC);
                oprot.writeString(struct.poiName);
                oprot.writeFieldEnd();
            }

            if (struct.poiNo != null) {
                oprot.writeFieldBegin(PoiInfoDTO.POI_NO_FIELD_DESC);
                oprot.writeString(struct.poiNo);
                oprot.writeFieldEnd();
            }

            if (struct.organizationCode != null) {
                oprot.writeFieldBegin(PoiInfoDTO.ORGANIZATION_CODE_FIELD_DESC);
                oprot.writeString(struct.organizationCode);
                oprot.writeFieldEnd();
            }

            if (struct.brand != null) {
                oprot.writeFieldBegin(PoiInfoDTO.BRAND_FIELD_DESC);
                oprot.writeString(struct.brand);
                oprot.writeFieldEnd();
            }

            if (struct.parentOrgName != null) {
                oprot.writeFieldBegin(PoiInfoDTO.PARENT_ORG_NAME_FIELD_DESC);
                oprot.writeString(struct.parentOrgName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PoiInfoDTOStandardSchemeFactory implements SchemeFactory {
        private PoiInfoDTOStandardSchemeFactory() {
        }

        public PoiInfoDTO.PoiInfoDTOStandardScheme getScheme() {
            return new PoiInfoDTO.PoiInfoDTOStandardScheme();
        }
    }

    /**
     * Ties each wire id to its field name. The ids must match the descriptors and the tuple
     * scheme's bit order, where bit = id minus 1.
     */
    public static enum _Fields implements TFieldIdEnum {
        POI_ID((short)1, "poiId"),
        POI_NAME((short)2, "poiName"),
        POI_NO((short)3, "poiNo"),
        ORGANIZATION_CODE((short)4, "organizationCode"),
        BRAND((short)5, "brand"),
        PARENT_ORG_NAME((short)6, "parentOrgName");

        /**
         * Filled once by the static block below, keyed by each constant's field name.
         */
        private static final Map<String, PoiInfoDTO._Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        public static PoiInfoDTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return POI_ID;
                case 2:
                    return POI_NAME;
                case 3:
                    return POI_NO;
                case 4:
                    return ORGANIZATION_CODE;
                case 5:
                    return BRAND;
                case 6:
                    return PARENT_ORG_NAME;
                default:
                    return null;
            }
        }

        /**
         * Same as findByThriftId, but an unknown id such as 7 throws IllegalArgumentException
         * instead of returning null.
         */
        public static PoiInfoDTO._Fields findByThriftIdOrThrow(int fieldId) {
            PoiInfoDTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup on the wire name such as poiName, not the constant name;
         * unknown names give null.
         */
        public static PoiInfoDTO._Fields findByName(String name) {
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
            // The enum constants are built before this block runs, so every field name is ready to
            // index.
            Iterator<PoiInfoDTO._Fields> fieldsIterator = EnumSet.allOf(PoiInfoDTO._Fields.class).iterator();

            while(fieldsIterator.hasNext()) {
                PoiInfoDTO._Fields field = fieldsIterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
