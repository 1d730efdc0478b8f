/*
 * Holds one deposit statistics entry (a name, a count and an amount) and converts it to and from
 * Thrift wire formats. The two numeric fields record whether they were assigned in a two-bit
 * BitSet, while the name counts as set whenever it is non-null. read and write pick a
 * serialization scheme by the protocol's scheme class. The standard scheme writes tagged fields
 * ended by a STOP marker, and the tuple scheme writes a three-bit presence mask followed by only
 * the present values. Java serialization goes through the same Thrift path using the compact
 * protocol, and equals, compareTo and toString all consult the presence flags as well as the
 * values.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 订金统计子项相关
 */
@TypeDoc(name = "DepositItemTO", description = "订金统计子项相关", category = TypeCategory.STRUCT)
public class DepositItemTO implements Serializable, Cloneable,
        TBase<DepositItemTO, DepositItemTO._Fields> {

    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("DepositItemTO");

    // type 11 = STRING
    private static final TField ITEM_NAME_FIELD_DESC = new TField("itemName", (byte)11, (short)1);

    // type 8 = I32
    private static final TField ITEM_COUNT_FIELD_DESC = new TField("itemCount", (byte)8, (short)2);

    // type 10 = I64
    private static final TField ITEM_AMOUNT_FIELD_DESC = new TField("itemAmount", (byte)10, (short)3);

    /**
     * Maps a scheme class to the factory that builds the matching reader/writer; read and write
     * look it up with the protocol's getScheme() result.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    static {
        schemes.put(StandardScheme.class, new DepositItemTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DepositItemTOTupleSchemeFactory());
    }

    /**
     * Bit index inside __isset_bit_vector. itemName needs no bit because a null reference already
     * means unset.
     */
    private static final int __ITEMAMOUNT_ISSET_ID = 1;

    private static final int __ITEMCOUNT_ISSET_ID = 0;

    /**
     * Per-field metadata keyed by _Fields, wrapped unmodifiable so callers cannot alter it after
     * class initialization.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ITEM_NAME, new FieldMetaData("itemName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ITEM_COUNT, new FieldMetaData("itemCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.ITEM_AMOUNT, new FieldMetaData("itemAmount", (byte)2, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class with FieldMetaData, so generic Thrift code can look
        // up the field descriptions from the class alone.
        FieldMetaData.addStructMetaDataMap(DepositItemTO.class, metaDataMap);
    }

    /**
     * Presence flags for the primitive fields: bit 0 for itemCount, bit 1 for itemAmount. A
     * primitive cannot be null, so without these a stored 0 and a never-assigned field would look
     * the same.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    private DepositItemTO._Fields[] optionals = {_Fields.ITEM_NAME, _Fields.ITEM_COUNT, _Fields.ITEM_AMOUNT};

    @FieldDoc(name = "itemName", description = "订金类型名称", example = "", requiredness = Requiredness.OPTIONAL)
    public String itemName;

    @FieldDoc(name = "itemCount", description = "订金笔数", example = "", requiredness = Requiredness.OPTIONAL)
    public int itemCount;

    /**
     * Per its FieldDoc the amount is in fen, so 12.50 is stored as 1250.
     */
    @FieldDoc(name = "itemAmount", description = "订金金额，单位分", example = "", requiredness = Requiredness.OPTIONAL)
    public long itemAmount;

    public DepositItemTO() {}


    /**
     * Performs a deep copy on <i>other</i>.
     */
    public DepositItemTO(DepositItemTO other) {
        // Clearing first and then OR-ing makes this vector an exact copy of the other's rather
        // than a union with any bits already present.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetItemName()) {
            this.itemName = other.itemName;
        }
        this.itemCount = other.itemCount;
        this.itemAmount = other.itemAmount;
    }

    @Override
    public DepositItemTO deepCopy() {
        return new DepositItemTO(this);
    }

    @Override
    public void clear() {
        this.itemName = null;
        setItemCountIsSet(false);
        this.itemCount = 0;
        setItemAmountIsSet(false);
        this.itemAmount = 0;
    }

    public String getItemName() {
        return this.itemName;
    }

    /**
     * Passing null here also unsets the name, since presence is just a non-null check.
     */
    public DepositItemTO setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public void unsetItemName() {
        this.itemName = null;
    }

    /** Returns true if field itemName is set (has been assigned a value) and false otherwise */
    public boolean isSetItemName() {
        return this.itemName != null;
    }

    /**
     * Only false has an effect; true cannot mark the name set by itself, because presence comes
     * solely from a non-null value.
     */
    public void setItemNameIsSet(boolean value) {
        if (!value) {
            this.itemName = null;
        }
    }

    public int getItemCount() {
        return this.itemCount;
    }

    /**
     * Marks the field set even for 0. After setItemCount(0), isSetItemCount() is true, whereas
     * after clear() it is false, though both hold 0.
     */
    public DepositItemTO setItemCount(int itemCount) {
        this.itemCount = itemCount;
        setItemCountIsSet(true);
        return this;
    }

    /**
     * Clears only the flag and leaves the value in place. After setItemCount(5) and then
     * unsetItemCount(), getItemCount() still returns 5, but equals, compareTo, toString and both
     * writers treat the field as absent.
     */
    public void unsetItemCount() {
        __isset_bit_vector.clear(__ITEMCOUNT_ISSET_ID);
    }

    /** Returns true if field itemCount is set (has been assigned a value) and false otherwise */
    public boolean isSetItemCount() {
        return __isset_bit_vector.get(__ITEMCOUNT_ISSET_ID);
    }

    public void setItemCountIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMCOUNT_ISSET_ID, value);
    }

    public long getItemAmount() {
        return this.itemAmount;
    }

    public DepositItemTO setItemAmount(long itemAmount) {
        this.itemAmount = itemAmount;
        setItemAmountIsSet(true);
        return this;
    }

    public void unsetItemAmount() {
        __isset_bit_vector.clear(__ITEMAMOUNT_ISSET_ID);
    }

    /** Returns true if field itemAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetItemAmount() {
        return __isset_bit_vector.get(__ITEMAMOUNT_ISSET_ID);
    }

    public void setItemAmountIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMAMOUNT_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ITEM_NAME:
                if (value == null) {
                    unsetItemName();
                } else {
                    setItemName((String)value);
                }
                break;

            case ITEM_COUNT:
                if (value == null) {
                    unsetItemCount();
                } else {
                    setItemCount((Integer)value);
                }
                break;

            case ITEM_AMOUNT:
                if (value == null) {
                    unsetItemAmount();
                } else {
                    setItemAmount((Long)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ITEM_NAME:
                return getItemName();

            case ITEM_COUNT:
                return getItemCount();

            case ITEM_AMOUNT:
                return getItemAmount();

        }
        throw new IllegalStateException();
    }

    // 判断指定字段是否被赋值
    @Override
    public boolean isSet(_Fields field) {
        // Rejects null up front so the caller gets IllegalArgumentException instead of the
        // NullPointerException the switch would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ITEM_NAME:
                return isSetItemName();
            case ITEM_COUNT:
                return isSetItemCount();
            case ITEM_AMOUNT:
                return isSetItemAmount();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof DepositItemTO) {
            return this.equals((DepositItemTO)obj);
        }
        return false;
    }

    /**
     * Each field matches when both sides leave it unset, or both set it to equal values. A fresh
     * instance and one after setItemCount(0) both hold 0 for the count, yet they are unequal
     * because only one has the flag on.
     */
    public boolean equals(DepositItemTO that) {
        if (that == null) {
            return false;
        }

        boolean this_present_itemName = true && this.isSetItemName();
        boolean that_present_itemName = true && that.isSetItemName();
        if (this_present_itemName || that_present_itemName) {
            if (!(this_present_itemName && that_present_itemName)) {
                return false;
            }
            if (!this.itemName.equals(that.itemName)) {
                return false;
            }
        }

        boolean this_present_itemCount = true && this.isSetItemCount();
        boolean that_present_itemCount = true && that.isSetItemCount();
        if (this_present_itemCount || that_present_itemCount) {
            if (!(this_present_itemCount && that_present_itemCount)) {
                return false;
            }
            if (this.itemCount != that.itemCount) {
                return false;
            }
        }

        boolean this_present_itemAmount = true && this.isSetItemAmount();
        boolean that_present_itemAmount = true && that.isSetItemAmount();
        if (this_present_itemAmount || that_present_itemAmount) {
            if (!(this_present_itemAmount && that_present_itemAmount)) {
                return false;
            }
            if (this.itemAmount != that.itemAmount) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * fields are set.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Compares this with other
     */
    @Override
    public int compareTo(DepositItemTO other) {
        int lastComparison = 0;

        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        lastComparison = Boolean.valueOf(isSetItemName()).compareTo(other.isSetItemName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemName()) {
            lastComparison = TBaseHelper.compareTo(this.itemName, other.itemName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemCount()).compareTo(other.isSetItemCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemCount()) {
            lastComparison = TBaseHelper.compareTo(this.itemCount, other.itemCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemAmount()).compareTo(other.isSetItemAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemAmount()) {
            lastComparison = TBaseHelper.compareTo(this.itemAmount, other.itemAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public DepositItemTO._Fields fieldForId(int fieldId) {
        // Returns null for an id outside 1 to 3 instead of throwing.
        return DepositItemTO._Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is looked up by the key iprot.getScheme() returns. Only StandardScheme and
        // TupleScheme are registered, so any other key gives null and the call fails with
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Dispatches through the same scheme map as read, so the same protocol type must be used
        // on both ends.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DepositItemTO(");
        boolean first = true;

        if (isSetItemName()) {
            sb.append("itemName:");
            if (this.itemName == null) {
                sb.append("null");
            } else {
                sb.append(this.itemName);
            }
            first = false;
        }
        if (isSetItemCount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("itemCount:");
            sb.append(this.itemCount);
            first = false;
        }
        if (isSetItemAmount()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("itemAmount:");
            sb.append(this.itemAmount);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, since every field may be absent. The standard scheme calls it before
     * writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift compact encoding instead of default field
     * serialization. A TException is wrapped so the method keeps the IOException signature.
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
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the
            // default constructor.
            __isset_bit_vector = new BitSet(1);
            // TCompactProtocol reports StandardScheme, so this read takes the tagged-field path
            // and matches the bytes writeObject produced.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating
     * them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The Thrift ids here match the TField descriptors, and their order (name, count, amount)
         * matches tuple bit positions 0, 1 and 2.
         */
        ITEM_NAME((short)1, "itemName"),
        ITEM_COUNT((short)2, "itemCount"),
        ITEM_AMOUNT((short)3, "itemAmount");

        /**
         * Filled once, in the static block below, from every constant's field name.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;

        private final String _fieldName;

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a wire id to its constant, with ids taken from the field descriptors above.
            switch (fieldId) {
                case 1: // ITEM_NAME
                    return ITEM_NAME;
                case 2: // ITEM_COUNT
                    return ITEM_COUNT;
                case 3: // ITEM_AMOUNT
                    return ITEM_AMOUNT;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 7 throws
            // IllegalArgumentException with "Field 7 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // The match is exact and case-sensitive, so "ItemName" gives null.
            return byName.get(name);
        }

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
    }

    /**
     * Builds a new scheme object on every getScheme call.
     */
    private static class DepositItemTOStandardSchemeFactory implements SchemeFactory {

        @Override
        public DepositItemTOStandardScheme getScheme() {
            return new DepositItemTOStandardScheme();
        }
    }

    private static class DepositItemTOStandardScheme extends StandardScheme<DepositItemTO> {

        /**
         * Reads field headers until a STOP type appears. A known id with a matching type is stored
         * and flagged, while an unknown id or a type mismatch is skipped, so the rest of the
         * stream still parses. The struct is not cleared first, so any field missing from the
         * input keeps whatever value and flag it already had.
         */
        @Override
        public void read(TProtocol iprot, DepositItemTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 = STOP
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ITEM_NAME
                        if (schemeField.type == 11) {
                            struct.itemName = iprot.readString();
                            struct.setItemNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ITEM_COUNT
                        if (schemeField.type == 8) {
                            struct.itemCount = iprot.readI32();
                            struct.setItemCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ITEM_AMOUNT
                        if (schemeField.type == 10) {
                            struct.itemAmount = iprot.readI64();
                            struct.setItemAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every field header, whether stored or skipped, is closed before the next one is
                // read.
                iprot.readFieldEnd();
            }

            iprot.readStructEnd();

            // Runs after the whole struct is consumed, so the stream position is already past this
            // struct whatever validate decides.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, DepositItemTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // The name is written only when non-null, and an unset number is omitted entirely
            // rather than written as 0.
            if (struct.itemName != null) {
                if (struct.isSetItemName()) {
                    oprot.writeFieldBegin(ITEM_NAME_FIELD_DESC);
                    oprot.writeString(struct.itemName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetItemCount()) {
                oprot.writeFieldBegin(ITEM_COUNT_FIELD_DESC);
                oprot.writeI32(struct.itemCount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetItemAmount()) {
                oprot.writeFieldBegin(ITEM_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.itemAmount);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the field list; the standard reader's loop relies on it to
            // terminate.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class DepositItemTOTupleSchemeFactory implements SchemeFactory {

        @Override
        public DepositItemTOTupleScheme getScheme() {
            return new DepositItemTOTupleScheme();
        }
    }

    /**
     * Writes no field ids or types, only a presence mask and raw values by position, so both sides
     * must agree on the field order and the struct layout.
     */
    private static class DepositItemTOTupleScheme extends TupleScheme<DepositItemTO> {

        @Override
        public void write(TProtocol prot, DepositItemTO struct) throws TException {
            // The cast holds because this scheme is only chosen when the protocol reports
            // TupleScheme, which TTupleProtocol does.
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetItemName()) {
                optionals.set(0);
            }
            if (struct.isSetItemCount()) {
                optionals.set(1);
            }
            if (struct.isSetItemAmount()) {
                optionals.set(2);
            }
            // Three bits, one per field. With only the name and the amount set, bits 0 and 2 are
            // on and bit 1 is off.
            oprot.writeBitSet(optionals, 3);
            // Values follow in id order, and only for bits set above; the reader consumes them in
            // the same order.
            if (struct.isSetItemName()) {
                oprot.writeString(struct.itemName);
            }
            if (struct.isSetItemCount()) {
                oprot.writeI32(struct.itemCount);
            }
            if (struct.isSetItemAmount()) {
                oprot.writeI64(struct.itemAmount);
            }
        }

        @Override
        public void read(TProtocol prot, DepositItemTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Fields whose bit is off are left untouched in the struct, including any value or
            // flag it already held.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.itemName = iprot.readString();
                struct.setItemNameIsSet(true);
            }
            if (incoming.get(1)) {
                struct.itemCount = iprot.readI32();
                struct.setItemCountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.itemAmount = iprot.readI64();
                struct.setItemAmountIsSet(true);
            }
        }
    }

}
