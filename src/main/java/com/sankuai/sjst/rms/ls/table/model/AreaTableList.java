package com.sankuai.sjst.rms.ls.table.model;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * @Description 封装的AreaTables列表对象
 */
@TypeDoc(description = "AreaTableList", summary = "封装的AreaTables集合列表对象", category = TypeCategory.STRUCT)
@SuppressWarnings("all")
public class AreaTableList implements Serializable, Cloneable, TBase<AreaTableList, AreaTableList._Fields> {

    /**
     * AreaTables 集合列表
     */
    @FieldDoc(
            description = "areaTables", remark = "AreaTables集合列表集合",
            requiredness = Requiredness.REQUIRED
    )
    public List<AreaTables> areaTables;


    /**
     * Used only by the standard scheme's write. The field has wire type 15 (Thrift list) and id 1,
     * and that id must agree with _Fields.AREA_TABLES and the read switch.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AreaTableList");
    private static final TField AREA_TABLES_FIELD_DESC = new TField("areaTables", (byte) 15, (short)1);


    /**
     * Leaves areaTables null, so validate fails until a list is assigned.
     */
    public AreaTableList() {
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later changes to that list are
     * visible through this struct.
     */
    public AreaTableList(
            List<AreaTables> areaTables) {
        this();
        this.areaTables = areaTables;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AreaTableList(AreaTableList other) {
        // Builds a fresh ArrayList and copies every element with the AreaTables copy constructor,
        // so neither the list nor its elements are shared with other. A null source list leaves
        // this one null as well.
        if (other.isSetAreaTables()) {
            List<AreaTables> copiedAreaTables = new ArrayList<AreaTables>();
            for (AreaTables other_element : other.areaTables) {
                copiedAreaTables.add(new AreaTables(other_element));
            }
            this.areaTables = copiedAreaTables;
        }
    }

    public AreaTableList deepCopy() {
        return new AreaTableList(this);
    }

    @Override
    public void clear() {
        // Returns the struct to the unset state. The standard write and validate reject it after
        // this.
        this.areaTables = null;
    }

    /**
     * An unset list reports size 0, the same as an empty one.
     */
    public int getAreaTablesSize() {
        return (this.areaTables == null) ? 0 : this.areaTables.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset. Callers must check before
     * iterating.
     */
    public Iterator<AreaTables> getAreaTablesIterator() {
        return (this.areaTables == null) ? null : this.areaTables.iterator();
    }

    /**
     * Creates the backing ArrayList on the first add, which also makes the field count as set.
     */
    public void addToAreaTables(AreaTables elem) {
        if (this.areaTables == null) {
            this.areaTables = new ArrayList<AreaTables>();
        }
        this.areaTables.add(elem);
    }

    /**
     * Returns the live list. Changes made through it affect this struct directly.
     */
    public List<AreaTables> getAreaTables() {
        return this.areaTables;
    }

    /**
     * Returns this so calls can be chained. Passing null has the same effect as unsetAreaTables.
     */
    public AreaTableList setAreaTables(List<AreaTables> areaTables) {
        this.areaTables = areaTables;
        return this;
    }

    public void unsetAreaTables() {
        this.areaTables = null;
    }

    /** Returns true if field areaTables is set (has been assigned a value) and false otherwise */
    public boolean isSetAreaTables() {
        return this.areaTables != null;
    }

    /**
     * Set means non-null, so true is a no-op and false discards the list.
     */
    public void setAreaTablesIsSet(boolean value) {
        if (!value) {
            this.areaTables = null;
        }
    }

    /**
     * Reflective setter. Null unsets the field. A value that is not a List throws
     * ClassCastException. A List holding other element types is accepted, and fails only when an
     * element is used as AreaTables.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case AREA_TABLES:
                if (value == null) {
                    unsetAreaTables();
                } else {
                    setAreaTables((List<AreaTables>)value);
                }
                break;

        }
    }

    /**
     * Returns the list or null. A null field argument throws NullPointerException from the switch.
     * The trailing IllegalStateException is unreachable while AREA_TABLES is the only constant.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case AREA_TABLES:
                return getAreaTables();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Null is rejected up front with IllegalArgumentException, rather than failing inside the
        // switch as in getFieldValue.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case AREA_TABLES:
                return isSetAreaTables();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Only AreaTableList instances, including subclasses, reach the typed comparison. Anything
        // else is unequal.
        if (that instanceof AreaTableList)
            return this.equals((AreaTableList)that);
        return false;
    }

    public boolean equals(AreaTableList that) {
        if (that == null)
            return false;

        // Equal when both lists are unset, or when both are set and List.equals matches them
        // element by element in order. A set empty list and an unset list are unequal.
        boolean this_present_areaTables = true && this.isSetAreaTables();
        boolean that_present_areaTables = true && that.isSetAreaTables();
        if (this_present_areaTables || that_present_areaTables) {
            if (!(this_present_areaTables && that_present_areaTables))
                return false;
            if (!this.areaTables.equals(that.areaTables))
                return false;
        }

        return true;
    }

    /**
     * Every instance hashes to 0, which keeps hashCode consistent with equals.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when classes differ, then unset before set, then by TBaseHelper's
     * element-wise list comparison. Example: this unset and other holding an empty list gives
     * Boolean.valueOf(false).compareTo(true) = -1.
     */
    public int compareTo(AreaTableList other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetAreaTables()).compareTo(other.isSetAreaTables());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreaTables()) {
            lastComparison = TBaseHelper.compareTo(this.areaTables, other.areaTables);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * If the protocol's scheme class is not a key in schemes, get returns null and the call fails
     * with NullPointerException. Only StandardScheme and TupleScheme are registered.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Output looks like "AreaTableList(areaTables:[...])", with each element rendered by
     * AreaTables.toString, or "AreaTableList(areaTables:null)" when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AreaTableList(");

        sb.append("areaTables:");
        if (this.areaTables == null) {
            sb.append("null");
        } else {
            sb.append(this.areaTables);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only that the list is non-null. Empty lists pass, and the elements are not inspected
     * here.
     */
    public void validate() throws TException {
        // check for required fields
        if (areaTables == null) {
            throw new TProtocolException("Required field 'areaTables' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization writes the struct as Thrift compact bytes. TCompactProtocol uses the
     * standard scheme, so validate runs and a null list becomes an IOException wrapping the
     * TException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Fills the fields by reading compact Thrift bytes from the object stream. A missing list
     * again surfaces as an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Sole field constant. Its id 1 and name "areaTables" must match AREA_TABLES_FIELD_DESC,
         * findByThriftId and the metadata entry.
         */
        AREA_TABLES((short)1, "areaTables");

        /**
         * Filled once from every constant in the static block below. findByName is an exact,
         * case-sensitive match on "areaTables" and returns null for any other name.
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
            // Only id 1 resolves. Any other id, for example 2, returns null, so the caller can
            // skip that field.
            switch(fieldId) {
                case 1: // AREA_TABLES
                    return AREA_TABLES;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: an id of 3 throws IllegalArgumentException("Field 3 doesn't exist!").
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
     * Read-only after the static block, because the EnumMap is wrapped with
     * Collections.unmodifiableMap.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Declares the field required (1) and typed as a list (15) of structs (12) of AreaTables.
        // The map is then registered with FieldMetaData under this class so reflective Thrift
        // tooling can find it.
        tmpMap.put(_Fields.AREA_TABLES, new FieldMetaData("areaTables", (byte) 1,
                new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, AreaTables.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AreaTableList.class, metaDataMap);
    }

    /**
     * Each call returns a new scheme. The schemes keep no state between calls.
     */
    private static class AreaTableListStandardSchemeFactory implements SchemeFactory {
        public AreaTableListStandardScheme getScheme() {
            return new AreaTableListStandardScheme();
        }
    }

    private static class AreaTableListStandardScheme extends StandardScheme<AreaTableList> {

        /**
         * Reads field headers until one of type 0 appears. Field 1 is kept only when its wire type
         * is list (15), and mistyped or unknown fields are skipped. Any field 1 that arrives later
         * replaces the list read earlier. validate at the end rejects input that never supplied
         * field 1.
         */
        public void read(TProtocol iprot, AreaTableList struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id)
                {
                    case 1: // AREA_TABLES
                        if (schemeField.type == 15) {
                            {
                                TList tList = iprot.readListBegin();
                                // Presizes the list to the declared count and reads exactly that
                                // many AreaTables structs, in stream order.
                                struct.areaTables = new ArrayList<AreaTables>(tList.size);
                                for (int index = 0; index < tList.size; ++index)
                                {
                                    AreaTables element;
                                    element = new AreaTables();
                                    element.read(iprot);
                                    struct.areaTables.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect with true, since assigning the list above already made
                            // the field set.
                            struct.setAreaTablesIsSet(true);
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

        public void write(TProtocol oprot, AreaTableList struct) throws TException {
            // Validation comes first so that a null list fails before any bytes reach the
            // protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.areaTables != null) {
                oprot.writeFieldBegin(AREA_TABLES_FIELD_DESC);
                {
                    // Element type 12 marks struct elements. The count comes from size() at this
                    // moment, so the list must not change while it is being written.
                    oprot.writeListBegin(new TList((byte) 12, struct.areaTables.size()));
                    for (AreaTables element : struct.areaTables)
                    {
                        element.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Writes the type-0 marker that the standard reader's loop stops on.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class AreaTableListTupleSchemeFactory implements SchemeFactory {
        public AreaTableListTupleScheme getScheme() {
            return new AreaTableListTupleScheme();
        }
    }

    /**
     * Tuple layout is a 32-bit element count followed by each AreaTables, with no field headers or
     * stop marker. Both sides must therefore use exactly this layout.
     */
    private static class AreaTableListTupleScheme extends TupleScheme<AreaTableList> {

        @Override
        public void write(TProtocol prot, AreaTableList struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            {
                // No validate runs here and size() is called directly, so the list must be
                // non-null before a tuple write.
                oprot.writeI32(struct.areaTables.size());
                for (AreaTables element : struct.areaTables)
                {
                    element.write(oprot);
                }
            }
        }

        @Override
        public void read(TProtocol prot, AreaTableList struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            {
                // The TList only carries the count read from the stream. A count of 0 yields an
                // empty list that still counts as set.
                TList tList = new TList((byte) 12, iprot.readI32());
                struct.areaTables = new ArrayList<AreaTables>(tList.size);
                for (int index = 0; index < tList.size; ++index)
                {
                    AreaTables element;
                    element = new AreaTables();
                    element.read(iprot);
                    struct.areaTables.add(element);
                }
            }
            struct.setAreaTablesIsSet(true);
        }
    }

    /**
     * Maps a protocol's scheme class to its factory. read and write look up this map on every
     * call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new AreaTableListStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AreaTableListTupleSchemeFactory());
    }

}
