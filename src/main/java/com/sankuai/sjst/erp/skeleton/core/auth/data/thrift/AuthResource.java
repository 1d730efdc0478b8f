/*
 * Defines a serializable record naming a resource type, a required list of resource ids and an
 * optional integer operation type, and moves it through the Thrift protocols. Callers build it
 * with the chained setters, and the read and write methods hand the protocol to one of two scheme
 * classes, chosen by looking up the schemes map that the static block fills. The standard scheme
 * writes tagged fields one by one and skips absent ones. The tuple scheme writes the ids first,
 * then a presence bitmask, then the optional values. Presence is a null check for the reference
 * fields and a bit in __isset_bit_vector for the primitive opType.
 */
package com.sankuai.sjst.erp.skeleton.core.auth.data.thrift;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 授权标识
 *
 */
public class AuthResource implements Serializable, Cloneable, TBase<AuthResource, AuthResource._Fields> {

    private static final TStruct STRUCT_DESC = new TStruct("AuthResource");
    private static final TField RESOURCE_TYPE_FIELD_DESC = new TField("resourceType", (byte) 11,
            (short) 1);
    private static final TField RESOURCE_IDS_FIELD_DESC = new TField("resourceIds", (byte) 15, (short) 2);
    private static final TField OP_TYPE_FIELD_DESC = new TField("opType", (byte) 8, (short) 3);
    /**
     * Filled once in the static block at the end of the class with one factory under
     * StandardScheme.class and one under TupleScheme.class; read and write only look entries up
     * here and never add to the map.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Assigned in the static block as an unmodifiable EnumMap, so callers can read field metadata
     * but cannot change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __OPTYPE_ISSET_ID = 0;
    /**
     * Bit __OPTYPE_ISSET_ID records whether opType was assigned, because a primitive int cannot
     * hold null; resourceType and resourceIds need no bit since null already means unset.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    /**
     * Lists the two fields the static block registers with 1 rather than 2 in their metadata;
     * resourceIds is left out because validate demands it.
     */
    private _Fields optionals[] = {_Fields.RESOURCE_TYPE, _Fields.OP_TYPE};

    //=====================成员字段定义区 begin=====================
    /**
     * 需要赋权的资源类型
     */
    public String resourceType;
    /**
     * 授权资源id列表
     */
    public List<String> resourceIds;
    /**
     * 授权操作类型
     */
    public int opType;
    //=====================成员字段定义区 end=====================

    public AuthResource() {
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up in this object; opType stays unset.
     */
    public AuthResource(
            List<String> resourceIds) {
        this();
        this.resourceIds = resourceIds;
    }

    /**
     * Copies the presence bits first, so isSetOpType on the copy matches the source. The id list
     * is rebuilt element by element, so adding to or removing from one object's list never affects
     * the other, though both share the same String instances.
     */
    public AuthResource(AuthResource other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetResourceType()) {
            this.resourceType = other.resourceType;
        }
        if (other.isSetResourceIds()) {
            List<String> __this__resourceIds = new ArrayList<>();
            for (String other_element : other.resourceIds) {
                __this__resourceIds.add(other_element);
            }
            this.resourceIds = __this__resourceIds;
        }
        // Copied even when unset, so the copy also keeps whatever stale value the source held
        // after unsetOpType.
        this.opType = other.opType;
    }

    public AuthResource deepCopy() {
        return new AuthResource(this);
    }

    @Override
    public void clear() {
        this.resourceType = null;
        this.resourceIds = null;

        // Clearing the flag alone would leave the old number in place; zeroing opType as well
        // brings the object back to a fresh instance's state.
        setOpTypeIsSet(false);
        this.opType = 0;

    }

    /**
     * 需要赋权的资源类型
     */
    public String getResourceType() {
        return this.resourceType;
    }

    /**
     * 需要赋权的资源类型
     */
    public AuthResource setResourceType(String resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    public void unsetResourceType() {
        this.resourceType = null;
    }

    /**
     * Returns true if field resourceType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetResourceType() {
        return this.resourceType != null;
    }

    /**
     * Passing true has no effect here; presence for this field follows only from resourceType
     * being non-null, so only false changes anything.
     */
    public void setResourceTypeIsSet(boolean value) {
        if (!value) {
            this.resourceType = null;
        }
    }

    public int getResourceIdsSize() {
        // Returns 0 both for an unset list and for an empty one, so callers that need to tell
        // those apart must use isSetResourceIds.
        return (this.resourceIds == null) ? 0 : this.resourceIds.size();
    }

    public Iterator<String> getResourceIdsIterator() {
        // Unlike getResourceIdsSize, this returns null rather than an empty iterator when the list
        // is unset, so callers must check before iterating.
        return (this.resourceIds == null) ? null : this.resourceIds.iterator();
    }

    public void addToResourceIds(String elem) {
        // Creates the list on first use, so adding one element to a fresh instance also makes
        // resourceIds count as set and lets validate pass.
        if (this.resourceIds == null) {
            this.resourceIds = new ArrayList<>();
        }
        this.resourceIds.add(elem);
    }

    /**
     * 授权资源id列表
     */
    public List<String> getResourceIds() {
        return this.resourceIds;
    }

    /**
     * 授权资源id列表
     */
    public AuthResource setResourceIds(List<String> resourceIds) {
        this.resourceIds = resourceIds;
        return this;
    }

    public void unsetResourceIds() {
        this.resourceIds = null;
    }

    /**
     * Returns true if field resourceIds is set (has been assigned a value) and false otherwise
     */
    public boolean isSetResourceIds() {
        return this.resourceIds != null;
    }

    public void setResourceIdsIsSet(boolean value) {
        if (!value) {
            this.resourceIds = null;
        }
    }

    /**
     * 授权操作类型
     */
    public int getOpType() {
        return this.opType;
    }

    /**
     * 授权操作类型
     */
    public AuthResource setOpType(int opType) {
        this.opType = opType;
        setOpTypeIsSet(true);
        return this;
    }

    public void unsetOpType() {
        // Only clears the presence bit; the stored number stays until setOpType or clear, so
        // getOpType can still return an old value after this call.
        __isset_bit_vector.clear(__OPTYPE_ISSET_ID);
    }

    /**
     * Returns true if field opType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOpType() {
        return __isset_bit_vector.get(__OPTYPE_ISSET_ID);
    }

    public void setOpTypeIsSet(boolean value) {
        __isset_bit_vector.set(__OPTYPE_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the chosen field. Any other value is cast to the field's type, so
        // passing something that is not an Integer for OP_TYPE fails with ClassCastException
        // before anything is stored.
        switch (field) {
            case RESOURCE_TYPE:
                if (value == null) {
                    unsetResourceType();
                } else {
                    setResourceType((String) value);
                }
                break;

            case RESOURCE_IDS:
                if (value == null) {
                    unsetResourceIds();
                } else {
                    setResourceIds((List<String>) value);
                }
                break;

            case OP_TYPE:
                if (value == null) {
                    unsetOpType();
                } else {
                    setOpType((Integer) value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        Object retValue;
        switch (field) {
            case RESOURCE_TYPE:
                retValue = getResourceType();
                break;

            case RESOURCE_IDS:
                retValue = getResourceIds();
                break;

            case OP_TYPE:
                // Returns the boxed int even when opType is unset, so callers cannot tell an unset
                // field from a stored 0 without isSet.
                retValue = getOpType();
                break;

            default:
                throw new IllegalStateException();
        }
        return retValue;
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        boolean retValue;
        switch (field) {
            case RESOURCE_TYPE:
                retValue = isSetResourceType();
                break;

            case RESOURCE_IDS:
                retValue = isSetResourceIds();
                break;

            case OP_TYPE:
                retValue = isSetOpType();
                break;

            default:
                throw new IllegalStateException();
        }
        return retValue;
    }

    public boolean equals(Object that) {
        return (that == null) ? false
                : (that instanceof AuthResource) ? this.equals((AuthResource) that) : false;
    }

    /**
     * Fields compare equal when both are absent or both are present with equal values. For
     * example, two objects holding the same ids, one with opType 5 after unsetOpType and one never
     * set, are equal because opType's value is looked at only when both flags are set.
     */
    public boolean equals(AuthResource that) {
        if (that == null) {
            return false;
        }

        boolean this_present_resourceType = true && this.isSetResourceType();
        boolean that_present_resourceType = true && that.isSetResourceType();
        if (this_present_resourceType || that_present_resourceType) {
            if (!(this_present_resourceType && that_present_resourceType)) {
                return false;
            }

            if (!this.resourceType.equals(that.resourceType)) {
                return false;
            }

        }

        boolean this_present_resourceIds = true && this.isSetResourceIds();
        boolean that_present_resourceIds = true && that.isSetResourceIds();
        if (this_present_resourceIds || that_present_resourceIds) {
            if (!(this_present_resourceIds && that_present_resourceIds)) {
                return false;
            }

            if (!this.resourceIds.equals(that.resourceIds)) {
                return false;
            }

        }

        boolean this_present_opType = true && this.isSetOpType();
        boolean that_present_opType = true && that.isSetOpType();
        if (this_present_opType || that_present_opType) {
            if (!(this_present_opType && that_present_opType)) {
                return false;
            }

            if (this.opType != that.opType) {
                return false;
            }

        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    public int compareTo(AuthResource other) {
        int lastComparison;

        // Ordering is field by field in thrift id order, and for each field an unset value sorts
        // before a set one; Boolean false compares below true.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Example: if this has resourceType set and other does not,
        // Boolean.valueOf(true).compareTo(false) gives 1 and this sorts after other without
        // comparing anything else.
        lastComparison = Boolean.valueOf(isSetResourceType()).compareTo(other.isSetResourceType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResourceType()) {
            lastComparison = TBaseHelper.compareTo(this.resourceType, other.resourceType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetResourceIds()).compareTo(other.isSetResourceIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetResourceIds()) {
            lastComparison = TBaseHelper.compareTo(this.resourceIds, other.resourceIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }

        lastComparison = Boolean.valueOf(isSetOpType()).compareTo(other.isSetOpType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOpType()) {
            lastComparison = TBaseHelper.compareTo(this.opType, other.opType);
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
        // Picks the scheme by looking up the key from iprot.getScheme() in schemes, so only protocols
        // whose key matches one of the two registered classes can reach a scheme here.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * resourceType and opType appear only when set, but resourceIds always appears, printed as
     * null when unset. Example: ids [a] with opType 2 gives AuthResource(resourceIds:[a],
     * opType:2).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("AuthResource(");
        boolean first = true;

        if (isSetResourceType()) {
            sb.append("resourceType:");
            if (this.resourceType == null) {
                sb.append("null");
            } else {
                sb.append(this.resourceType);
            }
            first = false;
        }
        if (!first) {
            sb.append(", ");
        }
        sb.append("resourceIds:");
        if (this.resourceIds == null) {
            sb.append("null");
        } else {
            sb.append(this.resourceIds);
        }
        first = false;
        if (isSetOpType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("opType:");
            sb.append(this.opType);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only resourceIds is checked; the standard scheme calls this before writing and after
     * reading, so a struct without ids never leaves or enters through that path without a
     * TProtocolException.
     */
    public void validate() throws TException {
        if (resourceIds == null) {
            throw new TProtocolException(
                    "Required field 'resourceIds' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization is routed through the compact Thrift encoding rather than default field
     * serialization, and TException is wrapped so the method keeps the IOException signature that
     * ObjectOutputStream expects.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initializers here and defaultReadObject is never
            // called, so the bit vector would stay null without this line and the first flag
            // update would fail.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    public enum _Fields implements TFieldIdEnum {
        /**
         * 需要赋权的资源类型
         */
        RESOURCE_TYPE(
                (short) 1, "resourceType"),
        /**
         * 授权资源id列表
         */
        RESOURCE_IDS(
                (short) 2, "resourceIds"),
        /**
         * 授权操作类型
         */
        OP_TYPE(
                (short) 3, "opType");

        /**
         * Built once from every constant's field name when the enum initializes; findByName
         * returns null for any name not found there.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Returns null for any id other than 1, 2 or 3; the OrThrow variant turns that null into
         * an IllegalArgumentException that names the id.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return RESOURCE_TYPE;

                case 2:
                    return RESOURCE_IDS;

                case 3:
                    return OP_TYPE;

                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private static class AuthResourceStandardSchemeFactory implements SchemeFactory {

        public AuthResourceStandardScheme getScheme() {
            return new AuthResourceStandardScheme();
        }
    }

    private static class AuthResourceStandardScheme extends StandardScheme<AuthResource> {

        /**
         * Reads tagged entries until schemeField.type is 0, dispatching on schemeField.id. Each known
         * case also checks schemeField.type against the byte used in that field's descriptor. An
         * unknown id or unexpected value goes to TProtocolUtil.skip and leaves struct unchanged, so
         * input written with extra fields can still be read.
         */
        public void read(TProtocol iprot, AuthResource struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // RESOURCE_TYPE
                        if (schemeField.type == 11) {
                            struct.resourceType = iprot.readString();
                            struct.setResourceTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // RESOURCE_IDS
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // Sized from list.size up front, and any ids already on struct are
                                // replaced, not merged, when a second entry for id 2 turns up.
                                struct.resourceIds = new ArrayList<>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    String element;
                                    element = iprot.readString();
                                    struct.resourceIds.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setResourceIdsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // OP_TYPE
                        if (schemeField.type == 8) {
                            struct.opType = iprot.readI32();
                            struct.setOpTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called after every entry, including ones handed to TProtocolUtil.skip, so each pass
                // of the loop ends the same way before the next schemeField is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after the whole struct is consumed, so input without field 2 is fully read
            // before the missing-ids error is thrown.
            struct.validate();
        }

        public void write(TProtocol oprot, AuthResource struct) throws TException {
            // Validating first means a struct without resourceIds throws before oprot receives
            // anything, so no partial struct is written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.resourceType != null) {
                // Both checks test the same null condition; together they write resourceType only
                // when it holds a value, leaving it out of the output otherwise.
                if (struct.isSetResourceType()) {
                    oprot.writeFieldBegin(RESOURCE_TYPE_FIELD_DESC);
                    oprot.writeString(struct.resourceType);
                    oprot.writeFieldEnd();
                }
            }
            // Always true once validate has passed, so the ids entry is written on every
            // successful call.
            if (struct.resourceIds != null) {
                oprot.writeFieldBegin(RESOURCE_IDS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 11, struct.resourceIds.size()));
                    for (String id : struct.resourceIds) {
                        oprot.writeString(id);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Gated on the presence bit rather than the value, so an opType of 0 that was set
            // explicitly is still written, while an unset one is left out.
            if (struct.isSetOpType()) {
                oprot.writeFieldBegin(OP_TYPE_FIELD_DESC);
                oprot.writeI32(struct.opType);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class AuthResourceTupleSchemeFactory implements SchemeFactory {

        public AuthResourceTupleScheme getScheme() {
            return new AuthResourceTupleScheme();
        }
    }

    /**
     * Writes no field headers, so the reader must follow exactly this order: id count and ids,
     * then a two-bit mask, then resourceType and opType only when their bits are set.
     */
    private static class AuthResourceTupleScheme extends TupleScheme<AuthResource> {

        @Override
        public void write(TProtocol prot, AuthResource struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            {
                // Unlike the standard scheme, this path does not call validate, so resourceIds
                // must already be non-null before a tuple write.
                oprot.writeI32(struct.resourceIds.size());
                for (String id : struct.resourceIds) {
                    oprot.writeString(id);
                }
            }
            // Example: resourceType "x" set and opType unset gives bit 0 only, so the output is
            // the ids, the mask, then "x" with no opType value.
            BitSet optionals = new BitSet();
            if (struct.isSetResourceType()) {
                optionals.set(0);
            }
            if (struct.isSetOpType()) {
                optionals.set(1);
            }
            // The 2 is the bit count the reader passes to iprot.readBitSet, so both sides must change
            // together if an optional field is added.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetResourceType()) {
                oprot.writeString(struct.resourceType);
            }
            if (struct.isSetOpType()) {
                oprot.writeI32(struct.opType);
            }
        }

        @Override
        public void read(TProtocol prot, AuthResource struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            {
                // The element count is read with the same call later used for opType, matching the
                // int the writer emitted with oprot.writeI32(size).
                TList list = new TList((byte) 11, iprot.readI32());
                struct.resourceIds = new ArrayList<>(list.size);
                for (int i = 0; i < list.size; ++i) {
                    String element;
                    element = iprot.readString();
                    struct.resourceIds.add(element);
                }
            }
            struct.setResourceIdsIsSet(true);
            // Bits 0 and 1 must match the order the writer set them in; swapping them would read
            // resourceType bytes as opType or the other way round.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.resourceType = iprot.readString();
                struct.setResourceTypeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.opType = iprot.readI32();
                struct.setOpTypeIsSet(true);
            }
        }
    }

    static {
        // Both factories must be in the map before any read or write; the static block runs at
        // class initialization, so they are in place before any instance can be used.
        schemes.put(StandardScheme.class, new AuthResourceStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AuthResourceTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // resourceType and opType are registered with 2 and resourceIds with 1, matching the split
        // between the optionals array and the one field validate requires.
        tmpMap.put(_Fields.RESOURCE_TYPE, new FieldMetaData("resourceType", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.RESOURCE_IDS,
                new FieldMetaData("resourceIds", (byte) 1,
                        new ListMetaData((byte) 15,
                                new FieldValueMetaData((byte) 11))));
        tmpMap.put(_Fields.OP_TYPE, new FieldMetaData("opType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Also registers the map under AuthResource.class, so code holding only the class can look
        // up this field metadata.
        FieldMetaData.addStructMetaDataMap(AuthResource.class, metaDataMap);
    }
}
