/*
 * Holds a Thrift struct that pairs an int moduleType with a list of integer service ids, and
 * converts it to and from Thrift protocols and Java serialization. read and write look up a scheme
 * in the static schemes map using the key getScheme() returns. The standard scheme walks tagged fields and
 * skips unknown ones. The tuple scheme writes a two-bit presence mask and then only the values
 * that are present. Presence of moduleType lives in bit 0 of __isset_bit_vector, while presence of
 * serviceIdList is simply whether the reference is non-null, and Java serialization reuses the
 * same read and write paths over a compact protocol.
 */
package com.sankuai.rmsmarket.thrift.response.dto;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ModuleMapServiceTO implements Serializable, Cloneable, TBase<ModuleMapServiceTO, ModuleMapServiceTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("ModuleMapServiceTO");
    private static final TField MODULE_TYPE_FIELD_DESC = new TField("moduleType", (byte) 8, (short) 1);
    private static final TField SERVICE_ID_LIST_FIELD_DESC = new TField("serviceIdList", (byte) 15, (short) 2);
    /**
     * Filled once in the static block with one factory per scheme class. read and write look a
     * factory up here, so a protocol whose key is neither StandardScheme.class nor
     * TupleScheme.class gets null and fails with NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __MODULETYPE_ISSET_ID = 0;
    /**
     * Bit 0 records whether moduleType was assigned, because an int has no null to mark it as
     * absent.
     */
    private BitSet __isset_bit_vector;
    public int moduleType;
    /**
     * Counts as absent when null; there is no separate flag, so assigning null unsets it.
     */
    public List<Integer> serviceIdList;

    public enum _Fields implements TFieldIdEnum {
        MODULE_TYPE((short) 1, "moduleType"),
        SERVICE_ID_LIST((short) 2, "serviceIdList");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps wire field ids to constants; an unknown id gives null, so the caller decides
         * whether to skip or fail.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return MODULE_TYPE;
                case 2:
                    return SERVICE_ID_LIST;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        public static _Fields findByName(String name) {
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
            // Built after all constants exist, so findByName resolves exactly "moduleType" and
            // "serviceIdList" and returns null for any other name.
            byName = new HashMap();
            Iterator it = EnumSet.allOf(_Fields.class).iterator();
            while (it.hasNext()) {
                _Fields fields = (_Fields) it.next();
                byName.put(fields.getFieldName(), fields);
            }
        }
    }

    private static class ModuleMapServiceTOTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            writeTupleFields(prot, (ModuleMapServiceTO) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            readTupleFields(prot, (ModuleMapServiceTO) struct);
        }

        /**
         * Example: with moduleType 5 set and list [4, 7], this writes a mask with bits 0 and 1,
         * then 5, then the count 2, then 4 and 7. With the list null, only bit 0 is set and
         * nothing follows 5.
         */
        public void writeTupleFields(TProtocol prot, ModuleMapServiceTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetModuleType()) {
                optionals.set(0);
            }
            if (struct.isSetServiceIdList()) {
                optionals.set(1);
            }
            // The mask width 2 must match readBitSet(2) in readTupleFields, because the tuple form
            // carries no field ids and both sides rely on the same field order.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetModuleType()) {
                oprot.writeI32(struct.moduleType);
            }
            if (struct.isSetServiceIdList()) {
                oprot.writeI32(struct.serviceIdList.size());
                for (Integer serviceId : struct.serviceIdList) {
                    oprot.writeI32(serviceId.intValue());
                }
            }
        }

        /**
         * Reads values in exactly the order writeTupleFields wrote them; a field whose mask bit is
         * clear keeps its current value.
         */
        public void readTupleFields(TProtocol prot, ModuleMapServiceTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.moduleType = iprot.readI32();
                struct.setModuleTypeIsSet(true);
            }
            if (incoming.get(1)) {
                // Only the element count comes from the stream; the element code 8 is fixed here,
                // because the tuple form never writes it.
                TList listHeader = new TList((byte) 8, iprot.readI32());
                // The count serves as both the initial capacity and the loop bound, so a negative
                // count makes the ArrayList constructor throw IllegalArgumentException.
                struct.serviceIdList = new ArrayList(listHeader.size);
                for (int index = 0; index < listHeader.size; index++) {
                    struct.serviceIdList.add(Integer.valueOf(iprot.readI32()));
                }
                // Has no effect for true, since the list's presence comes from the non-null
                // reference assigned above.
                struct.setServiceIdListIsSet(true);
            }
        }
    }

    private static class ModuleMapServiceTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public ModuleMapServiceTOTupleScheme newScheme() {
            return new ModuleMapServiceTOTupleScheme();
        }
    }

    private static class ModuleMapServiceTOStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            readStruct(iprot, (ModuleMapServiceTO) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            writeStruct(oprot, (ModuleMapServiceTO) struct);
        }

        public void readStruct(TProtocol iprot, ModuleMapServiceTO struct) throws TException {
            iprot.readStructBegin();
            // Loops until a field whose type is 0 ends the struct. Each field is dispatched on its id
            // value, and any unknown or mismatched field is skipped, so input carrying extra
            // fields still reads.
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == (byte) 0) {
                    break;
                }
                TList listHeader;
                int index;
                switch (schemeField.id) {
                    case (short) 1:
                        // A moduleType that arrives with a code other than 8 is skipped, which
                        // leaves the previous value and its flag untouched.
                        if (schemeField.type != (byte) 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        struct.moduleType = iprot.readI32();
                        struct.setModuleTypeIsSet(true);
                        break;
                    case (short) 2:
                        // A serviceIdList that arrives with a code other than 15 is skipped the
                        // same way, so the existing list, or its absence, is kept.
                        if (schemeField.type != (byte) 15) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        }
                        listHeader = iprot.readListBegin();
                        struct.serviceIdList = new ArrayList(listHeader.size);
                        index = 0;
                        while (index < listHeader.size) {
                            struct.serviceIdList.add(Integer.valueOf(iprot.readI32()));
                            index++;
                        }
                        iprot.readListEnd();
                        struct.setServiceIdListIsSet(true);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate performs no checks, so a struct missing either field is accepted here.
            struct.validate();
        }

        public void writeStruct(TProtocol oprot, ModuleMapServiceTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ModuleMapServiceTO.STRUCT_DESC);
            // moduleType is written every time, even when its flag is clear, in which case the
            // current value (0 after clear()) is sent. serviceIdList is written only when
            // non-null.
            oprot.writeFieldBegin(ModuleMapServiceTO.MODULE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.moduleType);
            oprot.writeFieldEnd();
            if (struct.serviceIdList != null) {
                oprot.writeFieldBegin(ModuleMapServiceTO.SERVICE_ID_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 8, struct.serviceIdList.size()));
                for (Integer serviceId : struct.serviceIdList) {
                    oprot.writeI32(serviceId.intValue());
                }
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ModuleMapServiceTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public ModuleMapServiceTOStandardScheme newScheme() {
            return new ModuleMapServiceTOStandardScheme();
        }
    }

    static {
        schemes.put(StandardScheme.class, new ModuleMapServiceTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ModuleMapServiceTOTupleSchemeFactory());
        // Registers the metadata of both fields with FieldMetaData under this class, so generic
        // Thrift code can find them. The map is wrapped read-only before it is published.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.MODULE_TYPE, new FieldMetaData("moduleType", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SERVICE_ID_LIST, new FieldMetaData("serviceIdList", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ModuleMapServiceTO.class, metaDataMap);
    }

    public ModuleMapServiceTO() {
        // One bit is enough because moduleType is the only field tracked by a flag.
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through this object.
     */
    public ModuleMapServiceTO(int moduleType, List<Integer> serviceIdList) {
        this();
        this.moduleType = moduleType;
        setModuleTypeIsSet(true);
        this.serviceIdList = serviceIdList;
    }

    /**
     * Copies the presence bits and moduleType, and builds a new list holding the same Integer
     * elements. Integer is immutable, so the two objects share no mutable state.
     */
    public ModuleMapServiceTO(ModuleMapServiceTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.moduleType = other.moduleType;
        if (other.isSetServiceIdList()) {
            List<Integer> copiedServiceIdList = new ArrayList();
            for (Integer otherElement : other.serviceIdList) {
                copiedServiceIdList.add(otherElement);
            }
            this.serviceIdList = copiedServiceIdList;
        }
    }

    @Override
    public ModuleMapServiceTO deepCopy() {
        return new ModuleMapServiceTO(this);
    }

    @Override
    public void clear() {
        // Returns the object to the state the no-arg constructor produces: flag cleared,
        // moduleType 0, list null.
        setModuleTypeIsSet(false);
        this.moduleType = 0;
        this.serviceIdList = null;
    }

    public int getModuleType() {
        return this.moduleType;
    }

    public ModuleMapServiceTO setModuleType(int moduleType) {
        this.moduleType = moduleType;
        setModuleTypeIsSet(true);
        return this;
    }

    public void unsetModuleType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetModuleType() {
        return this.__isset_bit_vector.get(0);
    }

    public void setModuleTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getServiceIdListSize() {
        return this.serviceIdList == null ? 0 : this.serviceIdList.size();
    }

    public Iterator<Integer> getServiceIdListIterator() {
        // Returns null rather than an empty iterator when the list is absent, unlike
        // getServiceIdListSize, which reports 0.
        return this.serviceIdList == null ? null : this.serviceIdList.iterator();
    }

    /**
     * Creates the list on first use, which also makes the field count as set.
     */
    public void addToServiceIdList(int elem) {
        if (this.serviceIdList == null) {
            this.serviceIdList = new ArrayList();
        }
        this.serviceIdList.add(Integer.valueOf(elem));
    }

    public List<Integer> getServiceIdList() {
        return this.serviceIdList;
    }

    public ModuleMapServiceTO setServiceIdList(List<Integer> serviceIdList) {
        this.serviceIdList = serviceIdList;
        return this;
    }

    public void unsetServiceIdList() {
        this.serviceIdList = null;
    }

    public boolean isSetServiceIdList() {
        return this.serviceIdList != null;
    }

    /**
     * Only false has an effect, by dropping the list. true cannot create a list, so callers must
     * assign one first.
     */
    public void setServiceIdListIsSet(boolean value) {
        if (!value) {
            this.serviceIdList = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case MODULE_TYPE:
                if (value == null) {
                    unsetModuleType();
                    return;
                } else {
                    setModuleType(((Integer) value).intValue());
                    return;
                }
            case SERVICE_ID_LIST:
                if (value == null) {
                    unsetServiceIdList();
                    return;
                } else {
                    setServiceIdList((List) value);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case MODULE_TYPE:
                // Returns the boxed value even when moduleType is unset, so callers must use isSet
                // to tell a real 0 from an absent field.
                return Integer.valueOf(getModuleType());
            case SERVICE_ID_LIST:
                return getServiceIdList();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case MODULE_TYPE:
                return isSetModuleType();
            case SERVICE_ID_LIST:
                return isSetServiceIdList();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof ModuleMapServiceTO)) {
            return false;
        }
        return equals((ModuleMapServiceTO) that);
    }

    /**
     * moduleType is compared by value alone, ignoring its presence flag. The lists match when both
     * are null, or when both are non-null and List.equals holds.
     */
    public boolean equals(ModuleMapServiceTO that) {
        if (that == null || this.moduleType != that.moduleType) {
            return false;
        }
        boolean thisPresentServiceIdList = isSetServiceIdList();
        boolean thatPresentServiceIdList = that.isSetServiceIdList();
        if ((!thisPresentServiceIdList && !thatPresentServiceIdList) || (thisPresentServiceIdList && thatPresentServiceIdList && this.serviceIdList.equals(that.serviceIdList))) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(ModuleMapServiceTO other) {
        int lastComparison;
        if (!getClass().equals(other.getClass())) {
            lastComparison = getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(isSetModuleType()).compareTo(Boolean.valueOf(other.isSetModuleType()));
            if (lastComparison == 0) {
                if (isSetModuleType()) {
                    lastComparison = TBaseHelper.compareTo(this.moduleType, other.moduleType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(isSetServiceIdList()).compareTo(Boolean.valueOf(other.isSetServiceIdList()));
                if (lastComparison == 0) {
                    if (isSetServiceIdList()) {
                        lastComparison = TBaseHelper.compareTo(this.serviceIdList, other.serviceIdList);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = 0;
                }
            }
        }
        return lastComparison;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Delegates to the scheme registered under the key getScheme() returns, and that scheme fills this
        // object in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints moduleType whether or not its flag is set, so an unset field shows as 0.
        StringBuilder sb = new StringBuilder("ModuleMapServiceTO(");
        sb.append("moduleType:");
        sb.append(this.moduleType);
        sb.append(", ");
        sb.append("serviceIdList:");
        if (this.serviceIdList == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceIdList);
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of the default field
     * serialization. A TException is wrapped in IOException to fit the method's signature.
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
            // Deserialization does not run this class's constructors, so without this line the
            // presence bitset would be null when read sets the moduleType flag.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }
}
