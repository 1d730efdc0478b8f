/*
 * Thrift struct with one optional field, itemIds, the list of item ids whose sale plans are
 * cancelled in a batch. The field counts as present only while itemIds is non-null, and unset,
 * clear and setItemIdsIsSet(false) all null it. read and write look up a scheme in the schemes
 * map. StandardScheme writes a tagged field header, while TupleScheme writes a one-bit presence
 * mask followed by the bare count and values, so data written by one scheme must be read by the
 * same scheme. Java serialization goes through the same Thrift code using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.goods.to;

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
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TTupleProtocol;

/**
 * 批量取消某些菜品的售卖计划
 *
 */
public class BatchCancelSalePlanReq implements TBase<BatchCancelSalePlanReq, BatchCancelSalePlanReq._Fields>, Serializable, Cloneable {

    /**
     * Struct name that the standard scheme's writeStructBegin puts on the wire.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("BatchCancelSalePlanReq");

    /**
     * Header for itemIds with field id 1 and type code 15, the same list code that metaDataMap
     * gives; the standard reader checks incoming fields against these two values.
     */
    private static final org.apache.thrift.protocol.TField ITEM_IDS_FIELD_DESC = new org.apache.thrift.protocol.TField("itemIds", (byte)15, (short)1);

    /**
     * Maps each scheme class to its factory for read and write, and only the two classes
     * registered below are ever present.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new BatchCancelSalePlanReqStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new BatchCancelSalePlanReqTupleSchemeFactory());
    }

    /**
     * 商品ID
     */
    public List<Long> itemIds;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * 商品ID
         */
        ITEM_IDS((short)1, "itemIds");

        /**
         * Filled once in the static block below from every constant, so findByName finds "itemIds"
         * and returns null for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            Iterator fieldIterator = EnumSet.allOf(_Fields.class).iterator();

            while(fieldIterator.hasNext()) {
                _Fields field = (_Fields)fieldIterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        /**
         * Unknown ids give null rather than an exception; findByThriftIdOrThrow is the variant
         * that throws.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ITEM_IDS;
                default:
                    return null;
            }
        }

        /**
         * Example: id 2 throws IllegalArgumentException with the message "Field 2 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * These hold the wire id and name passed to each constant, here 1 and "itemIds".
         */
        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }
    /**
     * Read-only per-field metadata that the static block also registers with FieldMetaData under
     * this struct's class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Describes itemIds as a list (15) of elements coded 10, the same element code that
        // write() uses for its list header.
        tmpMap.put(_Fields.ITEM_IDS, new FieldMetaData("itemIds", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)10))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BatchCancelSalePlanReq.class, metaDataMap);
    }

    public BatchCancelSalePlanReq() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this struct.
     */
    public BatchCancelSalePlanReq(List<Long> itemIds) {
        this();
        this.itemIds = itemIds;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public BatchCancelSalePlanReq(BatchCancelSalePlanReq other) {
        // Copies into a new ArrayList so the two structs don't share a list, while the immutable
        // Long elements are shared as is; an unset source leaves the copy unset.
        if (other.isSetItemIds()) {
            List<Long> copiedItemIds = new ArrayList<Long>();
            Iterator itemIdIterator = other.itemIds.iterator();

            while(itemIdIterator.hasNext()) {
                Long otherElement = (Long)itemIdIterator.next();
                copiedItemIds.add(otherElement);
            }

            this.itemIds = copiedItemIds;
        }

    }

    public BatchCancelSalePlanReq deepCopy() {
        return new BatchCancelSalePlanReq(this);
    }

    /**
     * Returns the struct to the unset state (null), not to an empty list.
     */
    public void clear() {
        this.itemIds = null;
    }

    /**
     * Unset and empty both give 0, so size alone can't tell them apart; use isSetItemIds for that.
     */
    public int getItemIdsSize() {
        return this.itemIds == null ? 0 : this.itemIds.size();
    }

    /**
     * Returns null, not an empty iterator, when the field is unset, so callers must check before
     * iterating.
     */
    public Iterator<Long> getItemIdsIterator() {
        return this.itemIds == null ? null : this.itemIds.iterator();
    }

    /**
     * Creates the list on first use, so adding to an unset struct makes it set; the long is boxed
     * when added.
     */
    public void addToItemIds(long elem) {
        if (this.itemIds == null) {
            this.itemIds = new ArrayList();
        }

        this.itemIds.add(elem);
    }

    /**
     * Returns the live list rather than a copy, and may return null.
     */
    public List<Long> getItemIds() {
        return this.itemIds;
    }

    /**
     * Stores the reference without copying and returns this for chaining; passing null unsets the
     * field.
     */
    public BatchCancelSalePlanReq setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
        return this;
    }

    public void unsetItemIds() {
        this.itemIds = null;
    }

    public boolean isSetItemIds() {
        return this.itemIds != null;
    }

    /**
     * Only false has an effect, because presence is just itemIds being non-null; true leaves the
     * field as it is.
     */
    public void setItemIdsIsSet(boolean value) {
        if (!value) {
            this.itemIds = null;
        }

    }

    /**
     * A null value unsets the field; any other value is cast to List without checking its element
     * type.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ITEM_IDS:
                if (value == null) {
                    this.unsetItemIds();
                } else {
                    this.setItemIds((List)value);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the list itself, or null when unset; the default branch throws IllegalStateException
     * for any constant this switch does not handle.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ITEM_IDS:
                return this.getItemIds();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException rather than returning false.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ITEM_IDS:
                    return this.isSetItemIds();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any object that is not a BatchCancelSalePlanReq, null included, is unequal.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof BatchCancelSalePlanReq ? this.equals((BatchCancelSalePlanReq)that) : false);
    }

    /**
     * Two unset structs are equal, and one set with one unset are not. Two set lists are compared
     * with List.equals, so order counts: [1, 2] and [2, 1] differ.
     */
    public boolean equals(BatchCancelSalePlanReq that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_itemIds = this.isSetItemIds();
            boolean that_present_itemIds = that.isSetItemIds();
            if (!this_present_itemIds && !that_present_itemIds) {
                return true;
            } else if (this_present_itemIds && that_present_itemIds) {
                return this.itemIds.equals(that.itemIds);
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * itemIds holds.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then by presence, then by TBaseHelper's list comparison; unset
     * sorts before set because false is less than true. Example: an unset struct compared with one
     * holding [5] gives a negative result.
     */
    public int compareTo(BatchCancelSalePlanReq other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetItemIds()).compareTo(other.isSetItemIds());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetItemIds()) {
                    lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.itemIds, other.itemIds);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                return 0;
            }
        }
    }

    /**
     * Delegates to _Fields.findByThriftId, so an unknown id gives null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up schemes with the key from the protocol's getScheme(). If the key is not one of the two
     * registered classes, get returns null and the chained getScheme() call throws
     * NullPointerException; write follows the same path.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Example: itemIds [3, 4] prints BatchCancelSalePlanReq(itemIds:[3, 4]), and an unset field
     * prints itemIds:null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BatchCancelSalePlanReq(");
        sb.append("itemIds:");
        if (this.itemIds == null) {
            sb.append("null");
        } else {
            sb.append(this.itemIds);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so an unset itemIds passes and is simply left out when written.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization writes the struct through Thrift's compact protocol over the object
     * stream, and any TException is rethrown wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject that rebuilds the fields from compact-protocol data, so the two
     * methods must stay paired.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private static class BatchCancelSalePlanReqStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private BatchCancelSalePlanReqStandardSchemeFactory() {
        }

        public BatchCancelSalePlanReqStandardScheme getScheme() {
            return new BatchCancelSalePlanReqStandardScheme();
        }
    }

    /**
     * Tagged form in which each field goes on the wire with its id and type.
     */
    private static class BatchCancelSalePlanReqStandardScheme extends org.apache.thrift.scheme.StandardScheme<BatchCancelSalePlanReq> {
        private BatchCancelSalePlanReqStandardScheme() {
        }

        /**
         * Reads one field header after another until a header's type is 0, then calls readStructEnd() and
         * validate(). If itemIds never arrives, the struct keeps whatever list it already held.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, BatchCancelSalePlanReq struct) throws org.apache.thrift.TException {
            iprot.readStructBegin();

            while(true) {
                org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Only id 1 is known here. Any other id, or id 1 with a type other than 15, is
                // passed over with TProtocolUtil.skip instead of failing the read.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            org.apache.thrift.protocol.TList itemIdList = iprot.readListBegin();
                            // Presized with size, the same count that the loop below reads.
                            struct.itemIds = new ArrayList(itemIdList.size);

                            for(int index = 0; index < itemIdList.size; ++index) {
                                long element = iprot.readI64();
                                struct.itemIds.add(element);
                            }

                            iprot.readListEnd();
                            // Has no effect here, because itemIds was just assigned a non-null
                            // list.
                            struct.setItemIdsIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, BatchCancelSalePlanReq struct) throws org.apache.thrift.TException {
            struct.validate();
            oprot.writeStructBegin(BatchCancelSalePlanReq.STRUCT_DESC);
            // An unset itemIds writes no field at all, only the struct framing.
            if (struct.itemIds != null) {
                oprot.writeFieldBegin(BatchCancelSalePlanReq.ITEM_IDS_FIELD_DESC);
                // The element code 10 matches the metadata, and the size is taken before
                // iterating, so the list must not change during the write.
                oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte)10, struct.itemIds.size()));
                Iterator itemIdIterator = struct.itemIds.iterator();

                while(itemIdIterator.hasNext()) {
                    Long itemId = (Long)itemIdIterator.next();
                    // A null element in the list would throw NullPointerException when it is
                    // unboxed here.
                    oprot.writeI64(itemId);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class BatchCancelSalePlanReqTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        private BatchCancelSalePlanReqTupleSchemeFactory() {
        }

        public BatchCancelSalePlanReqTupleScheme getScheme() {
            return new BatchCancelSalePlanReqTupleScheme();
        }
    }

    /**
     * Compact form with no field headers, only a presence bit and the data, so the writer and the
     * reader must agree on the field layout.
     */
    private static class BatchCancelSalePlanReqTupleScheme extends org.apache.thrift.scheme.TupleScheme<BatchCancelSalePlanReq> {
        private BatchCancelSalePlanReqTupleScheme() {
        }

        public void write(org.apache.thrift.protocol.TProtocol prot, BatchCancelSalePlanReq struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 records whether itemIds is set, and the 1 passed to writeBitSet is the number
            // of bits written.
            BitSet optionals = new BitSet();
            if (struct.isSetItemIds()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetItemIds()) {
                // The size goes out as an i32 ahead of the i64 values, and the reader uses it as
                // its element count.
                oprot.writeI32(struct.itemIds.size());
                Iterator itemIdIterator = struct.itemIds.iterator();

                while(itemIdIterator.hasNext()) {
                    Long itemId = (Long)itemIdIterator.next();
                    oprot.writeI64(itemId);
                }
            }

        }

        public void read(org.apache.thrift.protocol.TProtocol prot, BatchCancelSalePlanReq struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads in the same order as write: the one-bit mask first, then, when bit 0 is set,
            // the count and that many i64 values.
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // Element type 10 is fixed here rather than read, because the tuple form never
                // writes it.
                org.apache.thrift.protocol.TList itemIdList = new org.apache.thrift.protocol.TList((byte)10, iprot.readI32());
                struct.itemIds = new ArrayList(itemIdList.size);

                for(int index = 0; index < itemIdList.size; ++index) {
                    long element = iprot.readI64();
                    struct.itemIds.add(element);
                }

                // No effect, since itemIds is already non-null. When bit 0 is clear, itemIds is
                // left untouched, so reading into a reused struct keeps its old list.
                struct.setItemIdsIsSet(true);
            }

        }
    }
}
