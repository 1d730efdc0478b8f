/*
 * Carries one required string `no` and an optional list of long staff ids as a Thrift struct, with
 * bean-style accessors, equality, ordering and two wire encodings. `read` and `write` look up a
 * scheme by the protocol's scheme class: the standard scheme writes tagged fields that readers can
 * skip, and the tuple scheme writes the fields by position with a bitset marking the optional
 * list. Both schemes call `validate`, so a missing `no` fails on every write and at the end of
 * every read. Field presence is tracked only by nullness, and Java serialization is routed through
 * the Thrift compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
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
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(
        name = "GoodsCommissionModifyTO.GoodsCommissionModifyTO",
        description = "菜品修改提成人信息",
        category = TypeCategory.STRUCT
)
public class GoodsCommissionModifyTO implements Serializable,
        Cloneable, TBase<GoodsCommissionModifyTO, GoodsCommissionModifyTO._Fields> {

    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GoodsCommissionModifyTO");

    /**
     * Thrift type code 11 is STRING and 15 is LIST. Ids 1 and 2 must match _Fields, the metadata
     * map and the case labels in the standard reader, or the field is skipped when read.
     */
    private static final TField NO_FIELD_DESC = new TField("no", (byte) 11, (short)1);
    private static final TField COMMISSION_STAFF_IDS_FIELD_DESC = new TField("commissionStaffIds", (byte) 15, (short)2);

    /**
     * Keyed by scheme class so read and write can select a scheme from protocol.getScheme(). Only
     * the standard and tuple kinds are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Filled once at class load, before any read or write can run.
        schemes.put(StandardScheme.class, new GoodsCommissionModifyTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GoodsCommissionModifyTOTupleSchemeFactory());
    }

    /**
     * Required: validate rejects a null value before any write and after any read.
     */
    @FieldDoc(
            name = "no",
            description = "菜品uuid",
            example = "1cc029f8ce644bfda0c1635335885200",
            requiredness = Requiredness.REQUIRED
    )
    public String no;
    /**
     * Optional: null means absent, while an empty list counts as present and is written with a
     * size of 0.
     */
    @FieldDoc(
            name = "commissionStaffIds",
            description = "提成人id",
            example = "[111,222]",
            requiredness = Requiredness.OPTIONAL
    )
    public List<Long> commissionStaffIds;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        NO((short)1, "no"),
        COMMISSION_STAFF_IDS((short)2, "commissionStaffIds");

        /**
         * Built once in the static block below, so findByName is a single map lookup; an unknown
         * name gives null.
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
            // Backs fieldForId. The standard reader switches on the raw ids itself instead of
            // calling this.
            switch(fieldId) {
                case 1:
                    return NO;
                case 2:
                    return COMMISSION_STAFF_IDS;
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

    private _Fields[] optionals = {_Fields.COMMISSION_STAFF_IDS};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement byte 1 marks no as required and 2 marks the list as optional; element type
        // 10 is I64.
        tmpMap.put(_Fields.NO, new FieldMetaData("no", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COMMISSION_STAFF_IDS, new FieldMetaData("commissionStaffIds", (byte) 2,
                new ListMetaData((byte) 15,
                        new FieldValueMetaData((byte) 10))));
        // Frozen and registered globally so generic Thrift code can look up this class's field
        // metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GoodsCommissionModifyTO.class, metaDataMap);
    }

    public GoodsCommissionModifyTO() {
    }

    /**
     * Sets only the required field; the list stays null, so it is absent.
     */
    public GoodsCommissionModifyTO(
        String no)
    {
        this();
        this.no = no;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public GoodsCommissionModifyTO(GoodsCommissionModifyTO other) {
        // Sharing the String reference is enough because strings are immutable. The list is
        // rebuilt element by element, so later adds to either copy leave the other unchanged.
        if (other.isSetNo()) {
            this.no = other.no;
        }
        if (other.isSetCommissionStaffIds()) {
            List<Long> __this__commissionStaffIds = new ArrayList<Long>();
            for (Long other_element : other.commissionStaffIds) {
                __this__commissionStaffIds.add(other_element);
            }
            this.commissionStaffIds = __this__commissionStaffIds;
        }
    }

    @Override
    public GoodsCommissionModifyTO deepCopy() {
        return new GoodsCommissionModifyTO(this);
    }

    @Override
    public void clear() {
        // After clear, validate fails until no is set again.
        this.no = null;
        this.commissionStaffIds = null;
    }

    public String getNo() {
        return this.no;
    }

    public GoodsCommissionModifyTO setNo(String no) {
        this.no = no;
        return this;
    }

    public void unsetNo() {
        this.no = null;
    }

    /** Returns true if field no is set (has been assigned a value) and false otherwise */
    public boolean isSetNo() {
        return this.no != null;
    }

    /**
     * Passing true does nothing, because presence comes only from a non-null value. The readers
     * call this with true after assigning, which is a no-op.
     */
    public void setNoIsSet(boolean value) {
        if (!value) {
            this.no = null;
        }
    }

    public int getCommissionStaffIdsSize() {
        // Reports 0 both for an absent list and for an empty one, so use isSetCommissionStaffIds
        // to tell them apart.
        return (this.commissionStaffIds == null) ? 0 : this.commissionStaffIds.size();
    }

    public java.util.Iterator<Long> getCommissionStaffIdsIterator() {
        // Gives null rather than an empty iterator when the list is absent.
        return (this.commissionStaffIds == null) ? null : this.commissionStaffIds.iterator();
    }

    /**
     * Creates the list on the first add, which makes the field present; elem is boxed to Long.
     */
    public void addToCommissionStaffIds(long elem) {
        if (this.commissionStaffIds == null) {
            this.commissionStaffIds = new ArrayList<Long>();
        }
        this.commissionStaffIds.add(elem);
    }

    /**
     * Returns the live list, so changes made through it alter this struct.
     */
    public List<Long> getCommissionStaffIds() {
        return this.commissionStaffIds;
    }

    public GoodsCommissionModifyTO setCommissionStaffIds(List<Long> commissionStaffIds) {
        this.commissionStaffIds = commissionStaffIds;
        return this;
    }

    public void unsetCommissionStaffIds() {
        this.commissionStaffIds = null;
    }

    /** Returns true if field commissionStaffIds is set (has been assigned a value) and false otherwise */
    public boolean isSetCommissionStaffIds() {
        return this.commissionStaffIds != null;
    }

    public void setCommissionStaffIdsIsSet(boolean value) {
        if (!value) {
            this.commissionStaffIds = null;
        }
    }

    /**
     * A null value unsets the field. The String cast is checked at once, but the List cast checks
     * only the outer type, so wrong element types surface later when elements are read.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case NO:
                if (value == null) {
                    unsetNo();
                } else {
                    setNo((String)value);
                }
                break;

            case COMMISSION_STAFF_IDS:
                if (value == null) {
                    unsetCommissionStaffIds();
                } else {
                    setCommissionStaffIds((List<Long>)value);
                }
                break;

        }
    }

    /**
     * Absent fields come back as null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case NO:
                return getNo();

            case COMMISSION_STAFF_IDS:
                return getCommissionStaffIds();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly, since switching on a null enum would otherwise throw a
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case NO:
                return isSetNo();
            case COMMISSION_STAFF_IDS:
                return isSetCommissionStaffIds();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof GoodsCommissionModifyTO)
            return this.equals((GoodsCommissionModifyTO)that);
        return false;
    }

    /**
     * For each field, both absent counts as equal, one present counts as unequal, and both present
     * compares values. List comparison is order-sensitive: [111,222] does not equal [222,111].
     */
    public boolean equals(GoodsCommissionModifyTO that) {
        if (that == null)
            return false;

        boolean this_present_no = true && this.isSetNo();
        boolean that_present_no = true && that.isSetNo();
        if (this_present_no || that_present_no) {
            if (!(this_present_no && that_present_no))
                return false;
            if (!this.no.equals(that.no))
                return false;
        }

        boolean this_present_commissionStaffIds = true && this.isSetCommissionStaffIds();
        boolean that_present_commissionStaffIds = true && that.isSetCommissionStaffIds();
        if (this_present_commissionStaffIds || that_present_commissionStaffIds) {
            if (!(this_present_commissionStaffIds && that_present_commissionStaffIds))
                return false;
            if (!this.commissionStaffIds.equals(that.commissionStaffIds))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(GoodsCommissionModifyTO other) {
        // Different classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Absence sorts first because Boolean false precedes true. A struct without no therefore
        // precedes one with no, whatever the values are. Values are compared only when both are
        // set.
        lastComparison = Boolean.valueOf(isSetNo()).compareTo(other.isSetNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNo()) {
            lastComparison = TBaseHelper.compareTo(this.no, other.no);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The list is compared only when no ties, so no is the primary sort key.
        lastComparison = Boolean.valueOf(isSetCommissionStaffIds()).compareTo(other.isSetCommissionStaffIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCommissionStaffIds()) {
            lastComparison = TBaseHelper.compareTo(this.commissionStaffIds, other.commissionStaffIds);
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
        // For example, a TTupleProtocol reports TupleScheme.class and gets the positional reader,
        // while other protocols get the tagged reader.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // no is always printed, even when null, while the list appears only when present. The
        // first flag is set to false after no, so the separator is always emitted before the list.
        StringBuilder sb = new StringBuilder("GoodsCommissionModifyTO(");
        boolean first = true;

        sb.append("no:");
        if (this.no == null) {
            sb.append("null");
        } else {
            sb.append(this.no);
        }
        first = false;
        if (isSetCommissionStaffIds()) {
            if (!first) sb.append(", ");
            sb.append("commissionStaffIds:");
            if (this.commissionStaffIds == null) {
                sb.append("null");
            } else {
                sb.append(this.commissionStaffIds);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only no; an absent list is valid.
     */
    public void validate() throws TException {
        if (no == null) {
            throw new TProtocolException("Required field 'no' was not present! Struct: " + toString());
        }
    }

    /**
     * Replaces default Java serialization with Thrift compact bytes and wraps TException in
     * IOException. Since write validates first, serializing a struct whose no is null fails.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Rebuilds the fields from the compact bytes produced by writeObject; a stream lacking no
     * fails through validate in the reader.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class GoodsCommissionModifyTOStandardSchemeFactory implements SchemeFactory {
        public GoodsCommissionModifyTOStandardScheme getScheme() {
            return new GoodsCommissionModifyTOStandardScheme();
        }
    }

    private static class GoodsCommissionModifyTOStandardScheme extends StandardScheme<GoodsCommissionModifyTO> {

        public void read(TProtocol iprot, GoodsCommissionModifyTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Reads field headers until the stop marker, in any order the sender used.
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // Unknown ids and ids with an unexpected type are skipped, so extra or retyped
                // fields from another schema do not break parsing.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.no = iprot.readString();
                            struct.setNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // Preallocates using the size declared in the list header.
                                struct.commissionStaffIds = new ArrayList<Long>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    long elem;
                                    elem = iprot.readI64();
                                    struct.commissionStaffIds.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setCommissionStaffIdsIsSet(true);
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
            // Runs after the whole struct is consumed, so a message without field 1 throws
            // TProtocolException but leaves the stream positioned past the struct.
            struct.validate();
        }

        public void write(TProtocol oprot, GoodsCommissionModifyTO struct) throws TException {
            // Validating first means nothing is written for a struct without no.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Always true once validate has passed, so field 1 is always written.
            if (struct.no != null) {
                oprot.writeFieldBegin(NO_FIELD_DESC);
                oprot.writeString(struct.no);
                oprot.writeFieldEnd();
            }
            // The list is written only when present, which keeps absent and empty distinct on the
            // wire.
            if (struct.commissionStaffIds != null) {
                if (struct.isSetCommissionStaffIds()) {
                    oprot.writeFieldBegin(COMMISSION_STAFF_IDS_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList((byte) 10, struct.commissionStaffIds.size()));
                        for (long staffId : struct.commissionStaffIds)
                        {
                            oprot.writeI64(staffId);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Writes the stop marker that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class GoodsCommissionModifyTOTupleSchemeFactory implements SchemeFactory {
        public GoodsCommissionModifyTOTupleScheme getScheme() {
            return new GoodsCommissionModifyTOTupleScheme();
        }
    }

    private static class GoodsCommissionModifyTOTupleScheme extends TupleScheme<GoodsCommissionModifyTO> {

        @Override
        public void write(TProtocol prot, GoodsCommissionModifyTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple encoding writes no with no field header, so writer and reader must agree
            // on field order; reordering these calls breaks compatibility.
            oprot.writeString(struct.no);
            // One bit per optional field, with bit 0 standing for commissionStaffIds.
            BitSet optionals = new BitSet();
            if (struct.isSetCommissionStaffIds()) {
                optionals.set(0);
            }
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetCommissionStaffIds()) {
                {
                    // The list is written as an i32 count followed by i64 values, with no
                    // element-type byte, unlike the standard scheme.
                    oprot.writeI32(struct.commissionStaffIds.size());
                    for (long staffId : struct.commissionStaffIds)
                    {
                        oprot.writeI64(staffId);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, GoodsCommissionModifyTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Read unconditionally because the tuple writer always writes no first.
            struct.no = iprot.readString();
            struct.setNoIsSet(true);
            // Must request the same bit count (1) that the writer used, or the following bytes are
            // misread.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                {
                    // The element type 10 is supplied here because the tuple encoding does not
                    // carry it; only the count comes from the stream.
                    TList list = new TList((byte) 10, iprot.readI32());
                    struct.commissionStaffIds = new ArrayList<Long>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        long elem;
                        elem = iprot.readI64();
                        struct.commissionStaffIds.add(elem);
                    }
                }
                struct.setCommissionStaffIdsIsSet(true);
            }
        }
    }

}
