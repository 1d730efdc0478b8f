/*
 * Holds one print-configuration entry, an integer filterTable flag, an integer areaId and a list
 * of long table ids, as a Thrift struct that can be copied, compared and serialized. Two primitive
 * fields record whether they were assigned in a shared BitSet, while tableIds counts as assigned
 * only when it is non-null. read and write pick a standard or tuple scheme from the static schemes
 * map, and both schemes require all three fields. Java serialization goes through writeObject and
 * readObject, which reuse the same Thrift encoding over the object stream.
 */
package com.sankuai.sjst.rms.print.thrift.model.config;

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
 * Implements TBase, so generic Thrift code can reach every field through _Fields, metaDataMap,
 * setFieldValue and getFieldValue as well as through the typed accessors.
 */
public class PrintTableAreaTO implements Serializable, Cloneable, TBase<PrintTableAreaTO, PrintTableAreaTO._Fields>{
    private static final TStruct STRUCT_DESC = new TStruct("PrintTableAreaTO");
    /**
     * Ids 1 to 3 in these descriptors must match the _Fields constants and the case labels in the
     * standard scheme's read, or written fields would be read back into the wrong slot or skipped.
     */
    private static final TField FILTER_TABLE_FIELD_DESC = new TField("filterTable", (byte)8, (short)1);
    private static final TField AREA_ID_FIELD_DESC = new TField("areaId", (byte)8, (short)2);
    private static final TField TABLE_IDS_FIELD_DESC = new TField("tableIds", (byte)15, (short)3);

    /**
     * Filled once in the static block below with exactly two entries, keyed by
     * StandardScheme.class and TupleScheme.class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * The two ints cannot hold null, so __isset_bit_vector tracks whether each was assigned; a
     * value of 0 alone does not mean unset.
     */
    public int filterTable; // required
    public int areaId; // required
    /**
     * Has no isset bit: null means unset, and any non-null list, even an empty one, counts as set.
     */
    public List<Long> tableIds; // required
    /**
     * Bit positions inside __isset_bit_vector, 0 for filterTable and 1 for areaId, so the BitSet
     * needs two bits.
     */
    private static final int __FILTERTABLE_ISSET_ID = 0;
    private static final int __AREAID_ISSET_ID = 1;
    private BitSet __isset_bit_vector = new BitSet(2);

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        FILTER_TABLE((short)1, "filterTable"),
        AREA_ID((short)2, "areaId"),
        TABLE_IDS((short)3, "tableIds");

        /**
         * Built by the static block from every constant, so findByName returns null for any name
         * other than the three listed field names.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
        private final short _thriftId;
        private final String _fieldName;
        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }
        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }
        @Override
        public String getFieldName() {
            return _fieldName;
        }

        /**
         * Returns null for unknown ids; fieldForId passes that null straight through, while
         * findByThriftIdOrThrow turns it into an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // FILTER_TABLE
                    return FILTER_TABLE;
                case 2: // AREA_ID
                    return AREA_ID;
                case 3: // TABLE_IDS
                    return TABLE_IDS;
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
    }

    /**
     * Marks all three fields as required and records tableIds as a list of i64;
     * addStructMetaDataMap registers it so Thrift metadata lookups by class can find it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        schemes.put(StandardScheme.class, new PrintTableAreaTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrintTableAreaTOTupleSchemeFactory());
        // requirement type 1 = required; value types 8 = i32, 10 = i64, 15 = list
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.FILTER_TABLE, new FieldMetaData("filterTable", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.AREA_ID, new FieldMetaData("areaId", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TABLE_IDS, new FieldMetaData("tableIds", (byte) 1,
                new ListMetaData((byte) 15,
                        new FieldValueMetaData((byte) 10))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PrintTableAreaTO.class, metaDataMap);
    }

    public PrintTableAreaTO() {
    }

    /**
     * Marks both ints as set but keeps the caller's list by reference, so later changes to that
     * list show through this object; a null list leaves tableIds unset.
     */
    public PrintTableAreaTO(
            int filterTable,
            int areaId,
            List<Long> tableIds)
    {
        this();
        this.filterTable = filterTable;
        setFilterTableIsSet(true);
        this.areaId = areaId;
        setAreaIdIsSet(true);
        this.tableIds = tableIds;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PrintTableAreaTO(PrintTableAreaTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.filterTable = other.filterTable;
        this.areaId = other.areaId;
        if (other.isSetTableIds()) {
            List<Long> copiedTableIds = new ArrayList<Long>();
            for (Long otherElement : other.tableIds) {
                copiedTableIds.add(otherElement);
            }
            this.tableIds = copiedTableIds;
        }
    }

    @Override
    public PrintTableAreaTO deepCopy() {
        return new PrintTableAreaTO(this);
    }

    @Override
    public void clear() {
        setFilterTableIsSet(false);
        this.filterTable = 0;
        setAreaIdIsSet(false);
        this.areaId = 0;
        this.tableIds = null;
    }

    public int getFilterTable() {
        return this.filterTable;
    }

    /**
     * Returns this so setters can be chained, for example new
     * PrintTableAreaTO().setFilterTable(1).setAreaId(5).
     */
    public PrintTableAreaTO setFilterTable(int filterTable) {
        this.filterTable = filterTable;
        setFilterTableIsSet(true);
        return this;
    }

    /**
     * Clears only the isset bit; the old int stays in the field and still shows up in
     * getFilterTable, equals and toString.
     */
    public void unsetFilterTable() {
        __isset_bit_vector.clear(__FILTERTABLE_ISSET_ID);
    }

    /** Returns true if field filterTable is set (has been assigned a value) and false otherwise */
    public boolean isSetFilterTable() {
        return __isset_bit_vector.get(__FILTERTABLE_ISSET_ID);
    }

    public void setFilterTableIsSet(boolean value) {
        __isset_bit_vector.set(__FILTERTABLE_ISSET_ID, value);
    }

    public int getAreaId() {
        return this.areaId;
    }

    public PrintTableAreaTO setAreaId(int areaId) {
        this.areaId = areaId;
        setAreaIdIsSet(true);
        return this;
    }

    public void unsetAreaId() {
        __isset_bit_vector.clear(__AREAID_ISSET_ID);
    }

    /** Returns true if field areaId is set (has been assigned a value) and false otherwise */
    public boolean isSetAreaId() {
        return __isset_bit_vector.get(__AREAID_ISSET_ID);
    }

    public void setAreaIdIsSet(boolean value) {
        __isset_bit_vector.set(__AREAID_ISSET_ID, value);
    }

    /**
     * Treats a null list as size 0, so callers cannot tell unset from empty here; isSetTableIds
     * makes that distinction.
     */
    public int getTableIdsSize() {
        return (this.tableIds == null) ? 0 : this.tableIds.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<Long> getTableIdsIterator() {
        return (this.tableIds == null) ? null : this.tableIds.iterator();
    }

    /**
     * Creates the list on first use, so adding one element to an unset field makes it set.
     */
    public void addToTableIds(long elem) {
        if (this.tableIds == null) {
            this.tableIds = new ArrayList<Long>();
        }
        this.tableIds.add(elem);
    }

    public List<Long> getTableIds() {
        return this.tableIds;
    }

    public PrintTableAreaTO setTableIds(List<Long> tableIds) {
        this.tableIds = tableIds;
        return this;
    }

    public void unsetTableIds() {
        this.tableIds = null;
    }

    /** Returns true if field tableIds is set (has been assigned a value) and false otherwise */
    public boolean isSetTableIds() {
        return this.tableIds != null;
    }

    /**
     * Only false has an effect, nulling the list; true cannot mark it set without a list, which is
     * why the read paths assign the list before calling this.
     */
    public void setTableIdsIsSet(boolean value) {
        if (!value) {
            this.tableIds = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case FILTER_TABLE:
                if (value == null) {
                    unsetFilterTable();
                } else {
                    setFilterTable((Integer)value);
                }
                break;

            case AREA_ID:
                if (value == null) {
                    unsetAreaId();
                } else {
                    setAreaId((Integer)value);
                }
                break;

            case TABLE_IDS:
                if (value == null) {
                    unsetTableIds();
                } else {
                    setTableIds((List<Long>)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case FILTER_TABLE:
                return Integer.valueOf(getFilterTable());

            case AREA_ID:
                return Integer.valueOf(getAreaId());

            case TABLE_IDS:
                return getTableIds();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case FILTER_TABLE:
                return isSetFilterTable();
            case AREA_ID:
                return isSetAreaId();
            case TABLE_IDS:
                return isSetTableIds();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PrintTableAreaTO)
            return this.equals((PrintTableAreaTO)that);
        return false;
    }

    /**
     * The ints are compared by value, ignoring isset bits, so an unset areaId of 0 equals a set
     * areaId of 0; the lists must be both null or both non-null and equal element by element.
     */
    public boolean equals(PrintTableAreaTO that) {
        if (that == null)
            return false;

        if (this.filterTable != that.filterTable)
            return false;

        if (this.areaId != that.areaId)
            return false;

        boolean this_present_tableIds = this.isSetTableIds();
        boolean that_present_tableIds = that.isSetTableIds();
        if (this_present_tableIds || that_present_tableIds) {
            if (!(this_present_tableIds && that_present_tableIds))
                return false;
            if (!this.tableIds.equals(that.tableIds))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(PrintTableAreaTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetFilterTable()).compareTo(other.isSetFilterTable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFilterTable()) {
            lastComparison = TBaseHelper.compareTo(this.filterTable, other.filterTable);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAreaId()).compareTo(other.isSetAreaId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreaId()) {
            lastComparison = TBaseHelper.compareTo(this.areaId, other.areaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTableIds()).compareTo(other.isSetTableIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTableIds()) {
            lastComparison = TBaseHelper.compareTo(this.tableIds, other.tableIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrintTableAreaTO(");

        sb.append("filterTable:");
        sb.append(this.filterTable);
        sb.append(", ");
        sb.append("areaId:");
        sb.append(this.areaId);
        sb.append(", ");
        sb.append("tableIds:");
        if (this.tableIds == null) {
            sb.append("null");
        } else {
            sb.append(this.tableIds);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Only tableIds can be checked here, because an unset int is indistinguishable from 0 by
     * value; the standard read checks the two int bits itself.
     */
    public void validate() throws TException {
        // check for required fields
        if (tableIds == null) {
            throw new TProtocolException("Required field 'tableIds' was not present! Struct: " + toString());
        }
    }

    /**
     * Sends Java serialization through the compact Thrift encoding, wrapping any TException in
     * IOException as the serialization contract requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the bit vector must be
     * created here before read sets bits; BitSet grows as bits are set, so an initial size of 1
     * still holds both bits.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme object on every call, so no parsing state is shared between reads.
     */
    private static class PrintTableAreaTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public PrintTableAreaTOStandardScheme getScheme() {
            return new PrintTableAreaTOStandardScheme();
        }
    }

    private static class PrintTableAreaTOStandardScheme extends StandardScheme<PrintTableAreaTO> {

        @Override
        public void read(TProtocol iprot, PrintTableAreaTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { // STOP
                    break;
                }
                switch (schemeField.id) {
                    case 1: // FILTER_TABLE
                        if (schemeField.type == 8) { // I32
                            struct.filterTable = iprot.readI32();
                            struct.setFilterTableIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // AREA_ID
                        if (schemeField.type == 8) { // I32
                            struct.areaId = iprot.readI32();
                            struct.setAreaIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TABLE_IDS
                        if (schemeField.type == 15) { // LIST
                            {
                                TList list = iprot.readListBegin();
                                // Pre-sizes the list to the element count carried in the list
                                // header before reading each element.
                                struct.tableIds = new ArrayList<Long>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    long elem;
                                    elem = iprot.readI64();
                                    struct.tableIds.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            // tableIds is already non-null at this point, so this call changes
                            // nothing; the list assignment itself is what marks the field set.
                            struct.setTableIdsIsSet(true);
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

            // check for required fields of primitive type, which can't be checked in the validate method
            if (!struct.isSetFilterTable()) {
                throw new TProtocolException("Required field 'filterTable' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetAreaId()) {
                throw new TProtocolException("Required field 'areaId' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, PrintTableAreaTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(FILTER_TABLE_FIELD_DESC);
            oprot.writeI32(struct.filterTable);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(AREA_ID_FIELD_DESC);
            oprot.writeI32(struct.areaId);
            oprot.writeFieldEnd();
            if (struct.tableIds != null) {
                oprot.writeFieldBegin(TABLE_IDS_FIELD_DESC);
                {
                    // Type code 10 marks each element as i64, and the size goes into the header so
                    // a reader can pre-size its list.
                    oprot.writeListBegin(new TList((byte) 10, struct.tableIds.size())); // list of I64
                    for (long tableId : struct.tableIds)
                    {
                        oprot.writeI64(tableId);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PrintTableAreaTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public PrintTableAreaTOTupleScheme getScheme() {
            return new PrintTableAreaTOTupleScheme();
        }
    }

    private static class PrintTableAreaTOTupleScheme extends TupleScheme<PrintTableAreaTO> {

        @Override
        public void write(TProtocol prot, PrintTableAreaTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.filterTable);
            oprot.writeI32(struct.areaId);
            {
                oprot.writeI32(struct.tableIds.size());
                for (long tableId : struct.tableIds)
                {
                    oprot.writeI64(tableId);
                }
            }
        }

        @Override
        public void read(TProtocol prot, PrintTableAreaTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.filterTable = iprot.readI32();
            struct.setFilterTableIsSet(true);
            struct.areaId = iprot.readI32();
            struct.setAreaIdIsSet(true);
            {
                TList list = new TList((byte) 10, iprot.readI32()); // list of I64
                struct.tableIds = new ArrayList<Long>(list.size);
                for (int i = 0; i < list.size; ++i)
                {
                    long elem;
                    elem = iprot.readI64();
                    struct.tableIds.add(elem);
                }
            }
            struct.setTableIdsIsSet(true);
        }
    }

}
