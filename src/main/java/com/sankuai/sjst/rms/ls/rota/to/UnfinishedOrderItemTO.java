/*
 * Holds one unfinished-order statistic entry (a name, an order count and an amount) as a Thrift
 * struct whose three fields are all optional, and moves it to and from Thrift protocols and Java
 * serialization. The name counts as present whenever it is non-null. Presence of the two numeric
 * fields lives in a two-bit BitSet that the setters, equals, compareTo, toString and both schemes
 * all consult. read and write look up a scheme factory by the protocol's scheme class: the
 * standard scheme writes tagged fields and skips unknown or mistyped ones on read, while the tuple
 * scheme writes a three-bit presence mask followed by only the present values. Java serialization
 * goes through the compact protocol via the private writeObject and readObject hooks.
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

@TypeDoc(
    name = "UnfinishedOrderItemTO",
    description = "未完结订单统计子项",
    category = TypeCategory.STRUCT
)
public class UnfinishedOrderItemTO implements Serializable,
    Cloneable,
    TBase<UnfinishedOrderItemTO, UnfinishedOrderItemTO._Fields>{

    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme when it opens the
     * struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UnfinishedOrderItemTO");

    /**
     * The type bytes 11, 8 and 10 are Thrift's STRING, I32 and I64 codes, and the shorts are the
     * field ids; the standard scheme's read switch checks the same id and type pairs, so changing
     * one side without the other makes the reader skip the field.
     */
    private static final TField ITEM_NAME_FIELD_DESC = new TField("itemName", (byte)11, (short)1);
    private static final TField ITEM_COUNT_FIELD_DESC = new TField("itemCount", (byte)8, (short)2);
    private static final TField ITEM_AMOUNT_FIELD_DESC = new TField("itemAmount", (byte)10, (short)3);

    /**
     * Keyed by the scheme class a protocol reports from getScheme(); read and write fetch their
     * factory here, so a protocol reporting any other scheme class gets null and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Assigned once in the static block at the end of the class, as an unmodifiable EnumMap view.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Both scheme kinds must be registered, because tuple protocols report TupleScheme while
        // the other Thrift protocols report StandardScheme.
        schemes.put(StandardScheme.class, new UnfinishedOrderItemTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UnfinishedOrderItemTOTupleSchemeFactory());
    }


    /**
     * Bit positions in the presence vector; the accessors below use the literals 0 and 1 directly,
     * so these values must stay equal to them.
     */
    private static final int __ITEMCOUNT_ISSET_ID = 0;
    private static final int __ITEMAMOUNT_ISSET_ID = 1;

    /**
     * Holds bits only for itemCount and itemAmount; a primitive cannot be null, so it needs a
     * separate flag, whereas itemName presence is just its non-null value.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    private _Fields[] optionals = new _Fields[]{_Fields.ITEM_NAME, _Fields.ITEM_COUNT,  _Fields.ITEM_AMOUNT};

    @FieldDoc(
        name = "itemName",
        description = "未完结订单统计项目名称",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public String itemName;

    /**
     * Public, so assigning the field directly leaves the presence bit unchanged; unless
     * setItemCount or setItemCountIsSet(true) is called, the value is neither serialized nor
     * compared.
     */
    @FieldDoc(
        name = "itemCount",
        description = "未完结订单数",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public int itemCount;

    @FieldDoc(
        name = "itemAmount",
        description = "未完结订单金额，单位分",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public long itemAmount;

    public UnfinishedOrderItemTO() {
    }

    /**
     * The presence bits are copied first so count and amount keep their set state; the numeric
     * values are copied even when unset, and the name reference is shared, which is sound because
     * String is immutable.
     */
    public UnfinishedOrderItemTO(UnfinishedOrderItemTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetItemName()) {
            this.itemName = other.itemName;
        }
        this.itemCount = other.itemCount;
        this.itemAmount = other.itemAmount;
    }

    @Override
    public UnfinishedOrderItemTO deepCopy() {
        // No field holds a mutable object, so the copy constructor already yields a fully
        // independent copy.
        return new UnfinishedOrderItemTO(this);
    }

    @Override
    public void clear() {
        this.itemName = null;
        this.setItemCountIsSet(false);
        this.itemCount = 0;
        this.setItemAmountIsSet(false);
        this.itemAmount = 0L;
    }

    public String getItemName() {
        return this.itemName;
    }

    public UnfinishedOrderItemTO setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public void unsetItemName() {
        this.itemName = null;
    }

    public boolean isSetItemName() {
        return this.itemName != null;
    }

    /**
     * Passing true has no effect, because the name only counts as set once a non-null string is
     * assigned; both readers assign the string before calling this.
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
     * Also sets bit 0, so even a count of 0 set here is written to the wire and takes part in
     * equals.
     */
    public UnfinishedOrderItemTO setItemCount(int itemCount) {
        this.itemCount = itemCount;
        this.setItemCountIsSet(true);
        return this;
    }

    /**
     * Only clears the bit; the old number stays in itemCount, is still returned by getItemCount,
     * and is ignored by equals, compareTo, toString and both writers.
     */
    public void unsetItemCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetItemCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setItemCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getItemAmount() {
        return this.itemAmount;
    }

    /**
     * Sets bit 1 alongside the value, for the same reason as setItemCount.
     */
    public UnfinishedOrderItemTO setItemAmount(long itemAmount) {
        this.itemAmount = itemAmount;
        this.setItemAmountIsSet(true);
        return this;
    }

    public void unsetItemAmount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetItemAmount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setItemAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ITEM_NAME:
                if (value == null) {
                    this.unsetItemName();
                } else {
                    this.setItemName((String)value);
                }
                break;
            case ITEM_COUNT:
                if (value == null) {
                    this.unsetItemCount();
                } else {
                    this.setItemCount((Integer)value);
                }
                break;
            case ITEM_AMOUNT:
                if (value == null) {
                    this.unsetItemAmount();
                } else {
                    this.setItemAmount((Long)value);
                }
                break;
            default:
                return;
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ITEM_NAME:
                return this.getItemName();
            case ITEM_COUNT:
                return this.getItemCount();
            case ITEM_AMOUNT:
                return this.getItemAmount();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ITEM_NAME:
                    return this.isSetItemName();
                case ITEM_COUNT:
                    return this.isSetItemCount();
                case ITEM_AMOUNT:
                    return this.isSetItemAmount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        if (that != null && that instanceof UnfinishedOrderItemTO) {
            return this.equals((UnfinishedOrderItemTO)that);
        } else {
            return false;
        }
    }

    /**
     * A field is compared only when at least one side has it set: set on one side only means
     * unequal, while unset on both is skipped whatever the stored value. For example, two objects
     * with count unset but holding 5 and 0 are equal when name and amount match.
     */
    public boolean equals(UnfinishedOrderItemTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_itemName = this.isSetItemName();
            boolean that_present_itemName = that.isSetItemName();
            if (this_present_itemName || that_present_itemName) {
                if (!this_present_itemName || !that_present_itemName) {
                    return false;
                }

                if (!this.itemName.equals(that.itemName)) {
                    return false;
                }
            }

            boolean this_present_itemCount = this.isSetItemCount();
            boolean that_present_itemCount = that.isSetItemCount();
            if (this_present_itemCount || that_present_itemCount) {
                if (!this_present_itemCount || !that_present_itemCount) {
                    return false;
                }

                if (this.itemCount != that.itemCount) {
                    return false;
                }
            }

            boolean this_present_itemAmount = this.isSetItemAmount();
            boolean that_present_itemAmount = that.isSetItemAmount();
            if (this_present_itemAmount || that_present_itemAmount) {
                if (!this_present_itemAmount || !that_present_itemAmount) {
                    return false;
                }

                if (this.itemAmount != that.itemAmount) {
                    return false;
                }
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(UnfinishedOrderItemTO other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            lastComparison = Boolean.valueOf(this.isSetItemName()).compareTo(other.isSetItemName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetItemName()) {
                    lastComparison = TBaseHelper.compareTo(this.itemName, other.itemName);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetItemCount()).compareTo(other.isSetItemCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetItemCount()) {
                        lastComparison = TBaseHelper.compareTo(this.itemCount, other.itemCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetItemAmount()).compareTo(other.isSetItemAmount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetItemAmount()) {
                            lastComparison = TBaseHelper.compareTo(this.itemAmount, other.itemAmount);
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

    @Override
    public _Fields fieldForId(int fieldId) {
        // Unknown ids give null rather than an exception.
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to whichever scheme the protocol selects; each call gets a fresh scheme object
     * from the factory, and the schemes keep no state of their own.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // first records whether a separator is needed before the next entry; unset fields are left
        // out, so an object with nothing set prints as UnfinishedOrderItemTO().
        StringBuilder sb = new StringBuilder("UnfinishedOrderItemTO(");
        boolean first = true;
        if (this.isSetItemName()) {
            sb.append("itemName:");
            if (this.itemName == null) {
                sb.append("null");
            } else {
                sb.append(this.itemName);
            }

            first = false;
        }

        if (this.isSetItemCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("itemCount:");
            sb.append(this.itemCount);
            first = false;
        }

        if (this.isSetItemAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("itemAmount:");
            sb.append(this.itemAmount);
        }


        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check; the standard scheme still calls this
     * after reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook: writes the struct as Thrift compact bytes straight into the object
     * stream, and wraps TException in IOException because that is all this method may throw.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the presence vector is
     * null until it is created here; it must exist before read calls setItemCountIsSet, and BitSet
     * grows as bits are set.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Maps wire field ids and field names to constants for the generic TBase accessors; byName is
     * filled once when the enum class loads.
     */
    public static enum _Fields implements TFieldIdEnum {
        ITEM_NAME((short)1, "itemName"),
        ITEM_COUNT((short)2, "itemCount"),
        ITEM_AMOUNT((short)3, "itemAmount");


        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null so callers can skip them; findByThriftIdOrThrow is the strict
         * variant.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ITEM_NAME;
                case 2:
                    return ITEM_COUNT;
                case 3:
                    return ITEM_AMOUNT;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive match against the Thrift field names such as "itemCount"; unknown
         * names give null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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

    }

    /**
     * Compact positional encoding: no field ids or types are written, so the writer and reader
     * must agree exactly on field order and mask width.
     */
    private static class UnfinishedOrderItemTOTupleScheme extends TupleScheme<UnfinishedOrderItemTO> {

        @Override
        public void write(TProtocol prot, UnfinishedOrderItemTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field id i+1 as present. E.g. name null, count set and amount unset set
            // only bit 1, so the output is the three-bit mask followed by a single I32.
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

            // Width 3 must match readBitSet(3) in read, and the values below must follow the bit
            // order, since nothing else tells the reader which value is which.
            oprot.writeBitSet(optionals, 3);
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
        public void read(TProtocol prot, UnfinishedOrderItemTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Values are read in the same order the writer emitted them, each only when its bit is
            // set; absent fields keep whatever the struct already held.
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

    private static class UnfinishedOrderItemTOStandardScheme extends StandardScheme<UnfinishedOrderItemTO> {

        @Override
        public void read(TProtocol iprot, UnfinishedOrderItemTO struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                // Type 0 is Thrift's STOP marker, which ends the struct.
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // A known id arriving with an unexpected type is skipped rather than read, keeping
                // the stream aligned; unknown ids are skipped the same way, so data carrying extra
                // fields still parses.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.itemName = iprot.readString();
                            struct.setItemNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.itemCount = iprot.readI32();
                            struct.setItemCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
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

                // Each field, whether read or skipped, must be closed before the next
                // readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, UnfinishedOrderItemTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(UnfinishedOrderItemTO.STRUCT_DESC);
            // Unset fields are left out entirely, which is how absence is conveyed in this scheme;
            // the reader then leaves them unset.
            if (struct.itemName != null && struct.isSetItemName()) {
                oprot.writeFieldBegin(UnfinishedOrderItemTO.ITEM_NAME_FIELD_DESC);
                oprot.writeString(struct.itemName);
                oprot.writeFieldEnd();
            }

            if (struct.isSetItemCount()) {
                oprot.writeFieldBegin(UnfinishedOrderItemTO.ITEM_COUNT_FIELD_DESC);
                oprot.writeI32(struct.itemCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetItemAmount()) {
                oprot.writeFieldBegin(UnfinishedOrderItemTO.ITEM_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.itemAmount);
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the reader's loop; without it read would keep consuming
            // the following bytes as fields.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new stateless scheme on each call from read or write.
     */
    private static class UnfinishedOrderItemTOStandardSchemeFactory implements SchemeFactory {

        @Override
        public UnfinishedOrderItemTOStandardScheme getScheme() {
            return new UnfinishedOrderItemTOStandardScheme();
        }
    }

    private static class UnfinishedOrderItemTOTupleSchemeFactory implements SchemeFactory {

        @Override
        public UnfinishedOrderItemTOTupleScheme getScheme() {
            return new UnfinishedOrderItemTOTupleScheme();
        }
    }


    static {
        // Byte 2 is Thrift's OPTIONAL requirement code, matching the FieldDoc annotations, and the
        // value types repeat the wire codes used in the field descriptors above.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.ITEM_NAME, new FieldMetaData("itemName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ITEM_COUNT, new FieldMetaData("itemCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.ITEM_AMOUNT, new FieldMetaData("itemAmount", (byte)2, new FieldValueMetaData((byte)10)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class so Thrift's metadata lookup by struct class
        // can find it.
        FieldMetaData.addStructMetaDataMap(UnfinishedOrderItemTO.class, metaDataMap);
    }
}
