/*
 * Carries two lists of ServiceTO records, serviceTOs and popUpServiceTOs, as a Thrift struct. It
 * can be read and written with the standard field-tagged encoding, with the compact tuple
 * encoding, or through Java serialization. A field counts as set exactly when its list reference
 * is non-null, and presence checks, equals, compareTo and both encoders all rest on that rule.
 * read and write look up a scheme factory in the static schemes map by the protocol's scheme class
 * and hand the struct to a fresh scheme object. The _Fields enum and metaDataMap give generic
 * access by Thrift id or name, and publish the field types to the Thrift metadata registry when
 * the class loads.
 */
package com.sankuai.sjst.rms.ls.market.to;

import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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

@TypeDoc(name = "QueryExpireServiceListTO", description = "服务过期的list", category = TypeCategory.STRUCT)
public class QueryExpireServiceListTO implements Serializable, Cloneable, TBase<QueryExpireServiceListTO, QueryExpireServiceListTO._Fields> {
    /**
     * Struct name written by writeStructBegin in the standard scheme; the tuple scheme writes no
     * struct header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("QueryExpireServiceListTO");

    // 15 = list type
    private static final TField SERVICE_TOS_FIELD_DESC = new TField("serviceTOs", (byte) 15, (short) 1);
    /**
     * Field ids 1 and 2, not the Java field names, identify the lists on the wire, so changing an
     * id breaks decoding of data encoded under the old id.
     */
    private static final TField POP_UP_SERVICE_TOS_FIELD_DESC = new TField("popUpServiceTOs", (byte) 15, (short) 2);

    /**
     * Shared by all instances and filled once in the static block below; read and write only look
     * entries up and never modify it.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Each factory returns a new scheme object per getScheme call, so no scheme state is
        // shared between reads or writes.
        schemes.put(StandardScheme.class, new QueryExpireServiceListToStandardSchemeFactory());
        schemes.put(TupleScheme.class, new QueryExpireServiceListToTupleSchemeFactory());
    }

    /**
     * Public and directly assignable; a null reference means unset, while an empty list counts as
     * set and is written as a list with zero elements.
     */
    public List<ServiceTO> serviceTOs;
    /**
     * Follows the same null-means-unset rule as serviceTOs.
     */
    public List<ServiceTO> popUpServiceTOs;

    @Override
    public _Fields fieldForId(final int fieldId) {
        // Returns null for any id other than 1 or 2.
        return _Fields.findByThriftId(fieldId);
    }

    public QueryExpireServiceListTO() {
    }

    public QueryExpireServiceListTO(
            List<ServiceTO> serviceTOs,
            List<ServiceTO> popUpServiceTOs) {
        // Stores the given list references as they are, without copying, so later changes to the
        // caller's lists show through this object; a null argument leaves that field unset.
        this();
        this.serviceTOs = serviceTOs;
        this.popUpServiceTOs = popUpServiceTOs;
    }

    public QueryExpireServiceListTO(QueryExpireServiceListTO other) {
        // Builds new ArrayLists and passes each element to the ServiceTO copy constructor, so the
        // copy never shares a list object with other; fields unset in other stay null here. A null
        // other throws NullPointerException at this first isSet call.
        if (other.isSetServiceTOs()) {
            List<ServiceTO> __this__serviceTOs = new ArrayList<ServiceTO>();
            for (ServiceTO other_element : other.serviceTOs) {
                __this__serviceTOs.add(new ServiceTO(other_element));
            }
            this.serviceTOs = __this__serviceTOs;
        }
        if (other.isSetPopUpServiceTOs()) {
            List<ServiceTO> __this__popUpServiceTOs = new ArrayList<ServiceTO>();
            for (ServiceTO other_element : other.popUpServiceTOs) {
                __this__popUpServiceTOs.add(new ServiceTO(other_element));
            }
            this.popUpServiceTOs = __this__popUpServiceTOs;
        }
    }

    @Override
    public QueryExpireServiceListTO deepCopy() {
        // Delegates to the copy constructor, so the result gets new lists whose elements are
        // copied one by one.
        return new QueryExpireServiceListTO(this);
    }

    @Override
    public void clear() {
        // Resets both fields to null, the unset state, rather than emptying the lists, so a list a
        // caller still holds is left untouched.
        this.serviceTOs = null;
        this.popUpServiceTOs = null;
    }

    public int getServiceTOsSize() {
        // Treats unset as size zero, so this cannot tell an unset field from an empty list;
        // isSetServiceTOs can.
        return (this.serviceTOs == null) ? 0 : this.serviceTOs.size();
    }

    public Iterator<ServiceTO> getServiceTOsIterator() {
        // Returns null rather than an empty iterator when unset, so callers must check before
        // looping.
        return (this.serviceTOs == null) ? null : this.serviceTOs.iterator();
    }

    public void addToServiceTOs(ServiceTO elem) {
        // Creates the list lazily on the first add, which also marks the field set; a list
        // supplied through the setter or constructor is added to directly.
        if (this.serviceTOs == null) {
            this.serviceTOs = new ArrayList<ServiceTO>();
        }
        this.serviceTOs.add(elem);
    }

    public List<ServiceTO> getServiceTOs() {
        // Returns the live list, not a copy; changes made through it alter this struct and what it
        // writes next.
        return this.serviceTOs;
    }

    /**
     * Returns this so setter calls can be chained; passing null has the same effect as
     * unsetServiceTOs.
     */
    public QueryExpireServiceListTO setServiceTOs(List<ServiceTO> serviceTOs) {
        this.serviceTOs = serviceTOs;
        return this;
    }

    public void unsetServiceTOs() {
        this.serviceTOs = null;
    }

    /** Returns true if field serviceTOs is set (has been assigned a value) and false otherwise */
    public boolean isSetServiceTOs() {
        return this.serviceTOs != null;
    }

    public void setServiceTOsIsSet(boolean value) {
        // Only false has an effect, clearing the list; true cannot mark a field set without a
        // list, so the readers call it after assigning the list, where it changes nothing.
        if (!value) {
            this.serviceTOs = null;
        }
    }

    public int getPopUpServiceTOsSize() {
        // Same null-as-zero rule as getServiceTOsSize.
        return (this.popUpServiceTOs == null) ? 0 : this.popUpServiceTOs.size();
    }

    public Iterator<ServiceTO> getPopUpServiceTOsIterator() {
        // Null when unset, as with getServiceTOsIterator.
        return (this.popUpServiceTOs == null) ? null : this.popUpServiceTOs.iterator();
    }

    public void addToPopUpServiceTOs(ServiceTO elem) {
        // Lazy creation as in addToServiceTOs.
        if (this.popUpServiceTOs == null) {
            this.popUpServiceTOs = new ArrayList<ServiceTO>();
        }
        this.popUpServiceTOs.add(elem);
    }

    public List<ServiceTO> getPopUpServiceTOs() {
        return this.popUpServiceTOs;
    }

    public QueryExpireServiceListTO setPopUpServiceTOs(List<ServiceTO> popUpServiceTOs) {
        this.popUpServiceTOs = popUpServiceTOs;
        return this;
    }

    public void unsetPopUpServiceTOs() {
        this.popUpServiceTOs = null;
    }

    /** Returns true if field popUpServiceTOs is set (has been assigned a value) and false otherwise */
    public boolean isSetPopUpServiceTOs() {
        return this.popUpServiceTOs != null;
    }

    public void setPopUpServiceTOsIsSet(boolean value) {
        // As with setServiceTOsIsSet, only false changes state.
        if (!value) {
            this.popUpServiceTOs = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // Generic setter keyed by _Fields. A null value unsets the field, and anything else is
        // cast to List without checking element types, so a list of another element type fails
        // only later, when its elements are used as ServiceTO. A value that is not a List throws
        // ClassCastException.
        switch (field) {
            case SERVICE_TOS:
                if (value == null) {
                    unsetServiceTOs();
                } else {
                    setServiceTOs((List<ServiceTO>)value);
                }
                break;

            case POP_UP_SERVICE_TOS:
                if (value == null) {
                    unsetPopUpServiceTOs();
                } else {
                    setPopUpServiceTOs((List<ServiceTO>)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // A null field makes this switch throw NullPointerException; the IllegalStateException
        // below is reached only if a constant is added to _Fields without a case here.
        switch (field) {
            case SERVICE_TOS:
                return getServiceTOs();

            case POP_UP_SERVICE_TOS:
                return getPopUpServiceTOs();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, this rejects null with IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SERVICE_TOS:
                return isSetServiceTOs();
            case POP_UP_SERVICE_TOS:
                return isSetPopUpServiceTOs();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Objects of other types are never equal; instanceof also admits subclasses, which are
        // then compared by these two fields.
        if (that instanceof QueryExpireServiceListTO)
            return this.equals((QueryExpireServiceListTO)that);
        return false;
    }

    public boolean equals(QueryExpireServiceListTO that) {
        if (that == null)
            return false;

        // The true && prefix does not change the value. Two structs match on a field when both
        // lists are unset, or when both are set and List.equals holds, comparing elements in order
        // with ServiceTO.equals. One set and one unset is unequal, so an empty list and an unset
        // field differ.
        boolean this_present_serviceTOs = true && this.isSetServiceTOs();
        boolean that_present_serviceTOs = true && that.isSetServiceTOs();
        if (this_present_serviceTOs || that_present_serviceTOs) {
            if (!(this_present_serviceTOs && that_present_serviceTOs))
                return false;
            if (!this.serviceTOs.equals(that.serviceTOs))
                return false;
        }

        // Same presence-then-content test for the second list.
        boolean this_present_popUpServiceTOs = true && this.isSetPopUpServiceTOs();
        boolean that_present_popUpServiceTOs = true && that.isSetPopUpServiceTOs();
        if (this_present_popUpServiceTOs || that_present_popUpServiceTOs) {
            if (!(this_present_popUpServiceTOs && that_present_popUpServiceTOs))
                return false;
            if (!this.popUpServiceTOs.equals(that.popUpServiceTOs))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(QueryExpireServiceListTO other) {
        // Instances of different classes are ordered by class name; a null other throws
        // NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a struct with serviceTOs unset sorts before
        // one that has it set; for example, unset against set gives -1 here and the comparison
        // stops.
        lastComparison = Boolean.valueOf(isSetServiceTOs()).compareTo(other.isSetServiceTOs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetServiceTOs()) {
            // Reached only when both are set, since a presence mismatch returned above; the list
            // comparison is delegated to TBaseHelper.
            lastComparison = TBaseHelper.compareTo(this.serviceTOs, other.serviceTOs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The second list is compared only when the first ties in both presence and content.
        lastComparison = Boolean.valueOf(isSetPopUpServiceTOs()).compareTo(other.isSetPopUpServiceTOs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPopUpServiceTOs()) {
            lastComparison = TBaseHelper.compareTo(this.popUpServiceTOs, other.popUpServiceTOs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The schemes map holds only StandardScheme and TupleScheme keys, so a key from getScheme() that
        // matches neither makes get return null, and this call then throws NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Picks the encoder the same way read does; TCompactProtocol, as used by writeObject,
        // reports StandardScheme, so Java serialization uses the field-tagged format.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Unset fields print as null; set lists print through List.toString and so through
        // ServiceTO.toString.
        StringBuilder sb = new StringBuilder("QueryExpireServiceListTO(");

        sb.append("serviceTOs:");
        if (this.serviceTOs == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceTOs);
        }
        sb.append(", ");
        sb.append("popUpServiceTOs:");
        if (this.popUpServiceTOs == null) {
            sb.append("null");
        } else {
            sb.append(this.popUpServiceTOs);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so no field is required and a struct with both lists unset reads and
     * writes without error; both standard scheme methods call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook that encodes the state with the Thrift compact protocol over the
     * stream instead of default field serialization; TException is wrapped in IOException because
     * this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back what writeObject wrote with the same protocol; the two hooks must use matching
     * protocols or the bytes cannot be decoded.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Registered under StandardScheme in schemes; builds a new encoder for each read or write.
     */
    private static class QueryExpireServiceListToStandardSchemeFactory implements SchemeFactory {
        @Override
        public QueryExpireServiceListToStandardScheme getScheme() {
            return new QueryExpireServiceListToStandardScheme();
        }
    }

    private static class QueryExpireServiceListToStandardScheme extends StandardScheme<QueryExpireServiceListTO> {

        @Override
        public void read(TProtocol iprot, QueryExpireServiceListTO struct) throws TException {
            // Loops over tagged fields until the stop marker, so fields may arrive in any order,
            // and fields that are absent keep whatever value struct already had.
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // 0 = stop marker
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // SERVICE_TOS
                        // Accepts field 1 only with the list type; a field 1 of any other type is
                        // skipped rather than failing, which leaves serviceTOs unchanged.
                        if (schemeField.type == 15) {
                            {
                                TList _list0 = iprot.readListBegin();
                                // Presizes the list with the count from the list header and
                                // replaces any previous list; each element is decoded by
                                // ServiceTO's own read on the same protocol.
                                struct.serviceTOs = new ArrayList<ServiceTO>(_list0.size);
                                ServiceTO _elem1;
                                for (int _i2 = 0; _i2 < _list0.size; ++_i2) {
                                    _elem1 = new ServiceTO();
                                    _elem1.read(iprot);
                                    struct.serviceTOs.add(_elem1);
                                }
                                iprot.readListEnd();
                            }
                            struct.setServiceTOsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // POP_UP_SERVICE_TOS
                        // Same handling as field 1, applied to popUpServiceTOs.
                        if (schemeField.type == 15) {
                            {
                                TList _list0 = iprot.readListBegin();
                                struct.popUpServiceTOs = new ArrayList<ServiceTO>(_list0.size);
                                ServiceTO _elem1;
                                for (int _i2 = 0; _i2 < _list0.size; ++_i2) {
                                    _elem1 = new ServiceTO();
                                    _elem1.read(iprot);
                                    struct.popUpServiceTOs.add(_elem1);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPopUpServiceTOsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown field ids are skipped, so a sender whose struct has more fields can
                    // still be decoded.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Validation runs only after all fields have been read.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, QueryExpireServiceListTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(QueryExpireServiceListTO.STRUCT_DESC);
            // Unset fields are left out entirely, so a reader sees them as absent; an empty set
            // list is still written, as a list header with size zero.
            if (struct.serviceTOs != null) {
                oprot.writeFieldBegin(QueryExpireServiceListTO.SERVICE_TOS_FIELD_DESC);
                {
                    // Element type 12 is the Thrift struct type; the count comes from the list's
                    // current size, so the list must not change while it is being written.
                    oprot.writeListBegin(new TList((byte) 12, struct.serviceTOs.size()));
                    for (ServiceTO _iter1 : struct.serviceTOs) {
                        _iter1.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.popUpServiceTOs != null) {
                oprot.writeFieldBegin(QueryExpireServiceListTO.POP_UP_SERVICE_TOS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.popUpServiceTOs.size()));
                    for (ServiceTO _iter1 : struct.popUpServiceTOs) {
                        _iter1.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker ends the field loop in the reader above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Registered under TupleScheme; used when the protocol is a TTupleProtocol.
     */
    private static class QueryExpireServiceListToTupleSchemeFactory implements SchemeFactory {
        @Override
        public QueryExpireServiceListToTupleScheme getScheme() {
            return new QueryExpireServiceListToTupleScheme();
        }
    }

    private static class QueryExpireServiceListToTupleScheme extends TupleScheme<QueryExpireServiceListTO> {

        @Override
        public void write(TProtocol prot, QueryExpireServiceListTO struct) throws TException {
            // The cast requires a TTupleProtocol; the tuple format carries no field ids or type
            // tags, so reader and writer must agree on the field set and order.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit 0 records serviceTOs and bit 1 records popUpServiceTOs, written as two bits. For
            // example, with only popUpServiceTOs set, only bit 1 is true, followed by a single i32
            // count and that list's elements.
            BitSet optionals = new BitSet();
            if (struct.isSetServiceTOs()) {
                optionals.set(0);
            }
            if (struct.isSetPopUpServiceTOs()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetServiceTOs()) {
                {
                    // Only the element count precedes the elements; no list header or element type
                    // is written.
                    oprot.writeI32(struct.serviceTOs.size());
                    for (ServiceTO _iter3 : struct.serviceTOs) {
                        _iter3.write(oprot);
                    }
                }
            }
            if (struct.isSetPopUpServiceTOs()) {
                {
                    oprot.writeI32(struct.popUpServiceTOs.size());
                    for (ServiceTO _iter4 : struct.popUpServiceTOs) {
                        _iter4.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, QueryExpireServiceListTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The presence bits must be read first and with the same width of two the writer used;
            // each set bit is followed by a count and that many ServiceTO values.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                {
                    // The TList is built locally from the count only to carry the size; a field
                    // whose bit is clear is left untouched on struct.
                    TList _list5 = new TList((byte) 12, iprot.readI32());
                    struct.serviceTOs = new ArrayList<ServiceTO>(_list5.size);
                    ServiceTO _elem6;
                    for (int _i7 = 0; _i7 < _list5.size; ++_i7) {
                        _elem6 = new ServiceTO();
                        _elem6.read(iprot);
                        struct.serviceTOs.add(_elem6);
                    }
                }
                struct.setServiceTOsIsSet(true);
            }
            // Read after serviceTOs, matching the writer's order.
            if (incoming.get(1)) {
                {
                    TList _list8 = new TList((byte) 12, iprot.readI32());
                    struct.popUpServiceTOs = new ArrayList<ServiceTO>(_list8.size);
                    ServiceTO _elem9;
                    for (int _i10 = 0; _i10 < _list8.size; ++_i10) {
                        _elem9 = new ServiceTO();
                        _elem9.read(iprot);
                        struct.popUpServiceTOs.add(_elem9);
                    }
                }
                struct.setPopUpServiceTOsIsSet(true);
            }
        }
    }

    /**
     * Maps each field to its Thrift id and name for the generic accessors and the metadata map.
     */
    public enum _Fields implements TFieldIdEnum {
        SERVICE_TOS((short)1, "serviceTOs"),
        POP_UP_SERVICE_TOS((short)2, "popUpServiceTOs");

        /**
         * Filled once, when the enum initializes, from every constant's field name.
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
            switch(fieldId) {
                case 1: // SERVICE_TOS
                    return SERVICE_TOS;
                case 2: // POP_UP_SERVICE_TOS
                    return POP_UP_SERVICE_TOS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId and turns its null for an unknown id into an
            // IllegalArgumentException naming that id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // The lookup is exact and case-sensitive; an unknown or null name returns null.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Read-only map of each field's metadata, filled in the static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement type 3 is Thrift's default requirement, neither required nor optional; the
        // value is described as a list of ServiceTO structs.
        tmpMap.put(_Fields.SERVICE_TOS, new FieldMetaData("serviceTOs", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, ServiceTO.class))));
        tmpMap.put(_Fields.POP_UP_SERVICE_TOS, new FieldMetaData("popUpServiceTOs", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, ServiceTO.class))));
        // Wrapped as unmodifiable so callers cannot alter it, then registered under this class so
        // Thrift utilities can look up the field metadata by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(QueryExpireServiceListTO.class, metaDataMap);
    }

}
