/*
 * Wraps a list of AreaTables records as a Thrift struct with one required list field (id 1). The
 * list can then travel over Thrift protocols or through Java serialization. read and write pick a
 * scheme from the static schemes map using the protocol's scheme class. The field-tagged standard
 * scheme validates before writing and after reading, so a null list is rejected with
 * TProtocolException. The count-prefixed tuple scheme skips validation. Both schemes delegate each
 * element to AreaTables' own read or write.
 */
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
 * @Description 封装的AreaTO集合列表对象
 */
@TypeDoc(description = "AreaTOList", summary = "封装的AreaTO集合对象", category = TypeCategory.STRUCT)
@SuppressWarnings("all")
public class AreaTOList implements Serializable, Cloneable, TBase<AreaTOList, AreaTOList._Fields> {

    /**
     * Used only by the standard scheme's write. The field has wire type 15 (Thrift list) and id 1,
     * and that id must agree with _Fields.AREA_TOS and the read switch.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AreaTOList");
    private static final TField AREA_TOS_FIELD_DESC = new TField("AreaTOs", (byte) 15, (short) 1);
    /**
     * AreaTO集合
     */
    @FieldDoc(
            description = "AreaTOs", remark = "AreaTO集合列表",
            requiredness = Requiredness.REQUIRED
    )
    public List<AreaTO> AreaTOs;
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Sole field constant. Its id 1 and name "AreaTOs" must match AREA_TOS_FIELD_DESC,
         * findByThriftId and the metadata entry.
         */
        AREA_TOS((short)1, "AreaTOs");

        /**
         * Filled once from every constant in the static block below. findByName is an exact,
         * case-sensitive match on "AreaTOs" and returns null otherwise.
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
            // Only id 1 resolves. Any other id, for example 2, returns null so the caller can skip
            // that field.
            switch(fieldId) {
                case 1: // AREA_TOS
                    return AREA_TOS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: an id of 7 throws IllegalArgumentException("Field 7 doesn't exist!").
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

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Declares the field required (1) and typed as a list (15) of structs (12) of AreaTO. The
        // map is then registered with FieldMetaData under this class so reflective Thrift tooling
        // can find it.
        tmpMap.put(_Fields.AREA_TOS, new FieldMetaData("AreaTOs", (byte) 1,
                new ListMetaData((byte) 15,
                new StructMetaData((byte) 12, AreaTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AreaTOList.class, metaDataMap);
    }

    /**
     * Leaves AreaTOs null, so validate fails until a list is assigned.
     */
    public AreaTOList() {
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later changes to that list show
     * through this struct.
     */
    public AreaTOList(
            List<AreaTO> AreaTOs) {
        this();
        this.AreaTOs = AreaTOs;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AreaTOList(AreaTOList other) {
        // Builds a fresh ArrayList and copies every element with the AreaTO copy constructor, so
        // neither list nor elements are shared. A null source list leaves this one null.
        if (other.isSetAreaTOs()) {
            List<AreaTO> copiedAreaTOs = new ArrayList<AreaTO>();
            for (AreaTO other_element : other.AreaTOs) {
                copiedAreaTOs.add(new AreaTO(other_element));
            }
            this.AreaTOs = copiedAreaTOs;
        }
    }

    public AreaTOList deepCopy() {
        return new AreaTOList(this);
    }

    @Override
    public void clear() {
        // Returns the struct to the unset state. validate and the standard write reject it after
        // this.
        this.AreaTOs = null;
    }

    /**
     * An unset list reports size 0, the same as an empty one.
     */
    public int getAreaTOsSize() {
        return (this.AreaTOs == null) ? 0 : this.AreaTOs.size();
    }

    /**
     * Returns null, not an empty iterator, when unset. Callers must check before iterating.
     */
    public Iterator<AreaTO> getAreaTOsIterator() {
        return (this.AreaTOs == null) ? null : this.AreaTOs.iterator();
    }

    /**
     * Creates the backing ArrayList on the first add, which also makes the field count as set.
     */
    public void addToAreaTOs(AreaTO elem) {
        if (this.AreaTOs == null) {
            this.AreaTOs = new ArrayList<AreaTO>();
        }
        this.AreaTOs.add(elem);
    }

    /**
     * Returns the live list. Changes made through it affect this struct.
     */
    public List<AreaTO> getAreaTOs() {
        return this.AreaTOs;
    }

    /**
     * Returns this for chaining. Passing null is equivalent to unsetAreaTOs.
     */
    public AreaTOList setAreaTOs(List<AreaTO> AreaTOs) {
        this.AreaTOs = AreaTOs;
        return this;
    }

    public void unsetAreaTOs() {
        this.AreaTOs = null;
    }

    /**
     * Returns true if field AreaTOs is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAreaTOs() {
        return this.AreaTOs != null;
    }

    /**
     * Set means non-null, so true is a no-op and false discards the list.
     */
    public void setAreaTOsIsSet(boolean value) {
        if (!value) {
            this.AreaTOs = null;
        }
    }

    /**
     * Reflective setter. Null unsets the field. A non-List value throws ClassCastException. A List
     * of other element types is accepted, and fails only when an element is used as AreaTO.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case AREA_TOS:
                if (value == null) {
                    unsetAreaTOs();
                } else {
                    setAreaTOs((List<AreaTO>)value);
                }
                break;

        }
    }

    /**
     * A null field throws NullPointerException from the switch. The trailing IllegalStateException
     * is unreachable while AREA_TOS is the only constant.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case AREA_TOS:
                return getAreaTOs();

        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Null is rejected explicitly here, unlike getFieldValue, where the switch itself fails.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case AREA_TOS:
                return isSetAreaTOs();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof AreaTOList)
            return this.equals((AreaTOList)that);
        return false;
    }

    public boolean equals(AreaTOList that) {
        if (that == null)
            return false;

        // Equal when both lists are unset, or when both are set and List.equals matches them
        // element by element in order. One set and one unset is unequal, even if the set list is
        // empty.
        boolean this_present_AreaTOs = true && this.isSetAreaTOs();
        boolean that_present_AreaTOs = true && that.isSetAreaTOs();
        if (this_present_AreaTOs || that_present_AreaTOs) {
            if (!(this_present_AreaTOs && that_present_AreaTOs))
                return false;
            if (!this.AreaTOs.equals(that.AreaTOs))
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
     * Orders by class name when classes differ, then unset before set, then by TBaseHelper's list
     * comparison. Example: this unset and other holding an empty list gives
     * Boolean.valueOf(false).compareTo(true) = -1.
     */
    public int compareTo(AreaTOList other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetAreaTOs()).compareTo(other.isSetAreaTOs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreaTOs()) {
            lastComparison = TBaseHelper.compareTo(this.AreaTOs, other.AreaTOs);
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
     * The scheme is chosen by the protocol's getScheme() class. Only StandardScheme and
     * TupleScheme are registered, and any other class makes get return null, failing with
     * NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Output looks like "AreaTOList(AreaTOs:[...])", with elements rendered by
        // AreaTO.toString, or "AreaTOList(AreaTOs:null)" when unset.
        StringBuilder sb = new StringBuilder("AreaTOList(");

        sb.append("AreaTOs:");
        if (this.AreaTOs == null) {
            sb.append("null");
        } else {
            sb.append(this.AreaTOs);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The only check is that the list is non-null. An empty list passes, and the elements are not
     * inspected here.
     */
    public void validate() throws TException {
        // check for required fields
        if (AreaTOs == null) {
            throw new TProtocolException("Required field 'AreaTOs' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization goes through Thrift's compact protocol, which uses the standard scheme,
     * so validate runs. A null list surfaces as an IOException wrapping the TException.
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
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Each call returns a new scheme. The schemes hold no state.
     */
    private static class AreaTOListStandardSchemeFactory implements SchemeFactory {
        public AreaTOListStandardScheme getScheme() {
            return new AreaTOListStandardScheme();
        }
    }

    private static class AreaTOListStandardScheme extends StandardScheme<AreaTOList> {

        /**
         * Reads field headers until type 0. Field 1 is kept only when its wire type is list (15),
         * and everything else is skipped. A repeated field 1 replaces the earlier list. validate
         * at the end rejects input that lacked field 1.
         */
        public void read(TProtocol iprot, AreaTOList struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // AREATO WRAPPER LIST
                        if (schemeField.type == 15) {
                            {
                                TList tList = iprot.readListBegin();
                                // Presizes to the declared count and reads exactly that many
                                // AreaTO structs, in stream order.
                                struct.AreaTOs = new ArrayList<AreaTO>(tList.size);
                                for (int index = 0; index < tList.size; ++index) {
                                    AreaTO element;
                                    element = new AreaTO();
                                    element.read(iprot);
                                    struct.AreaTOs.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect with true, since assigning the list already made it
                            // set.
                            struct.setAreaTOsIsSet(true);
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

        public void write(TProtocol oprot, AreaTOList struct) throws TException {
            // Validation comes first, so a null list fails before any bytes are written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.AreaTOs != null) {
                oprot.writeFieldBegin(AREA_TOS_FIELD_DESC);
                {
                    // Element type 12 marks structs. The count is taken from size() now, so the
                    // list must not change during the write.
                    oprot.writeListBegin(new TList((byte) 12, struct.AreaTOs.size()));
                    for (AreaTO element : struct.AreaTOs) {
                        element.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The type-0 marker that the standard reader's loop stops on.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class AreaTOListTupleSchemeFactory implements SchemeFactory {
        public AreaTOListTupleScheme getScheme() {
            return new AreaTOListTupleScheme();
        }
    }

    /**
     * Tuple layout is a 32-bit count followed by each AreaTO, with no field headers or stop
     * marker. Both sides must use this exact layout.
     */
    private static class AreaTOListTupleScheme extends TupleScheme<AreaTOList> {

        @Override
        public void write(TProtocol prot, AreaTOList struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            {
                // No validate runs here and size() is called directly, so the list must be
                // non-null before a tuple write.
                oprot.writeI32(struct.AreaTOs.size());
                for (AreaTO element : struct.AreaTOs) {
                    element.write(oprot);
                }
            }
        }

        @Override
        public void read(TProtocol prot, AreaTOList struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            {
                // The TList only carries the count read from the stream. A count of 0 yields an
                // empty list that still counts as set.
                TList tList = new TList((byte) 12, iprot.readI32());
                struct.AreaTOs = new ArrayList<AreaTO>(tList.size);
                for (int index = 0; index < tList.size; ++index) {
                    AreaTO element;
                    element = new AreaTO();
                    element.read(iprot);
                    struct.AreaTOs.add(element);
                }
            }
            struct.setAreaTOsIsSet(true);
        }
    }

    /**
     * Maps each protocol's scheme class to its factory. read and write consult it on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new AreaTOListStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AreaTOListTupleSchemeFactory());
    }

}
