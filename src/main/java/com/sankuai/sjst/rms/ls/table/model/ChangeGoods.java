/*
 * Holds a record of a goods name plus two long amounts, price and newPrice, and converts it to and
 * from Thrift protocols. Presence is tracked per field: the name counts as set when it is
 * non-null, and the two longs count as set through bits in __isset_bit_vector, so a stored zero
 * can still be "unset". Reading and writing pick a scheme from the static schemes map, either the
 * field-by-field standard scheme or the compact tuple scheme. Java serialization reuses the same
 * write and read path through a compact protocol, and equals and compareTo look only at fields
 * that are set.
 */
package com.sankuai.sjst.rms.ls.table.model;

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

public class ChangeGoods implements Serializable, Cloneable, TBase<ChangeGoods, ChangeGoods._Fields> {
    /**
     * Each descriptor's id (1, 2, 3) must match the _Fields constants and the case labels in the
     * standard scheme's read switch, or values land in the wrong field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ChangeGoods");
    private static final TField GOODS_NAME_FIELD_DESC = new TField("goodsName", (byte)11, (short)1);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte)10, (short)2);
    private static final TField NEW_PRICE_FIELD_DESC = new TField("newPrice", (byte)10, (short)3);
    /**
     * Keyed by scheme class and filled once in the static block below; read and write look up
     * their factory here on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Wrapped as unmodifiable and registered with FieldMetaData in the static block, so it cannot
     * be changed after class initialization.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions for presence of the two longs; the accessors below use the literal 0 and 1, so
     * both places must be kept in step.
     */
    private static final int __PRICE_ISSET_ID = 0;
    private static final int __NEWPRICE_ISSET_ID = 1;
    /**
     * Needed because primitive longs cannot be null; goodsName has no bit and its presence is its
     * non-null value.
     */
    private BitSet __isset_bit_vector;
    private _Fields[] optionals;
    public String goodsName;
    public long price;
    public long newPrice;

    /**
     * A fresh instance has no field set, even though price and newPrice already hold 0.
     */
    public ChangeGoods() {
        this.__isset_bit_vector = new BitSet(2);
        this.optionals = new _Fields[]{ChangeGoods._Fields.GOODS_NAME, ChangeGoods._Fields.PRICE, ChangeGoods._Fields.NEW_PRICE};
    }

    /**
     * Presence bits are copied by clearing and then OR-ing in the other's bits; sharing the String
     * reference is enough because Java strings are immutable.
     */
    public ChangeGoods(ChangeGoods other) {
        this.__isset_bit_vector = new BitSet(2);
        this.optionals = new _Fields[]{ChangeGoods._Fields.GOODS_NAME, ChangeGoods._Fields.PRICE, ChangeGoods._Fields.NEW_PRICE};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetGoodsName()) {
            this.goodsName = other.goodsName;
        }

        this.price = other.price;
        this.newPrice = other.newPrice;
    }

    public ChangeGoods deepCopy() {
        return new ChangeGoods(this);
    }

    /**
     * Resets both values and presence, so a cleared instance equals a newly constructed one.
     */
    public void clear() {
        this.goodsName = null;
        this.setPriceIsSet(false);
        this.price = 0L;
        this.setNewPriceIsSet(false);
        this.newPrice = 0L;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Passing null here leaves the name unset, since presence is simply goodsName != null.
     */
    public ChangeGoods setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public void unsetGoodsName() {
        this.goodsName = null;
    }

    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    /**
     * Only false has an effect; with true, presence still depends on whether goodsName was
     * assigned a non-null value beforehand.
     */
    public void setGoodsNameIsSet(boolean value) {
        if (!value) {
            this.goodsName = null;
        }

    }

    public long getPrice() {
        return this.price;
    }

    /**
     * Returns this so setters can be chained, and marks bit 0 so the value is written out and
     * compared.
     */
    public ChangeGoods setPrice(long price) {
        this.price = price;
        this.setPriceIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the stored value stays, so after setPrice(5) and then
     * unsetPrice, getPrice still returns 5 while isSetPrice is false.
     */
    public void unsetPrice() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPrice() {
        return this.__isset_bit_vector.get(0);
    }

    public void setPriceIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getNewPrice() {
        return this.newPrice;
    }

    public ChangeGoods setNewPrice(long newPrice) {
        this.newPrice = newPrice;
        this.setNewPriceIsSet(true);
        return this;
    }

    public void unsetNewPrice() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetNewPrice() {
        return this.__isset_bit_vector.get(1);
    }

    public void setNewPriceIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field; a non-null value must be a String or Long for the matching
     * field, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case GOODS_NAME:
                if (value == null) {
                    this.unsetGoodsName();
                } else {
                    this.setGoodsName((String)value);
                }
                break;
            case PRICE:
                if (value == null) {
                    this.unsetPrice();
                } else {
                    this.setPrice((Long)value);
                }
                break;
            case NEW_PRICE:
                if (value == null) {
                    this.unsetNewPrice();
                } else {
                    this.setNewPrice((Long)value);
                }
        }

    }

    /**
     * Returns the stored value whether or not the field is set, so an unset price comes back as a
     * boxed 0 on a new instance.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case GOODS_NAME:
                return this.getGoodsName();
            case PRICE:
                return this.getPrice();
            case NEW_PRICE:
                return this.getNewPrice();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected up front with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case GOODS_NAME:
                    return this.isSetGoodsName();
                case PRICE:
                    return this.isSetPrice();
                case NEW_PRICE:
                    return this.isSetNewPrice();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof ChangeGoods ? this.equals((ChangeGoods)that) : false;
    }

    /**
     * For each field, absent on both sides counts as equal, present on one side only is unequal,
     * and only when both are present are values compared. Stored values of unset longs are
     * ignored: price unset with value 5 equals price unset with value 0.
     */
    public boolean equals(ChangeGoods that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_goodsName = this.isSetGoodsName();
            boolean that_present_goodsName = that.isSetGoodsName();
            if (this_present_goodsName || that_present_goodsName) {
                if (!this_present_goodsName || !that_present_goodsName) {
                    return false;
                }

                if (!this.goodsName.equals(that.goodsName)) {
                    return false;
                }
            }

            boolean this_present_price = this.isSetPrice();
            boolean that_present_price = that.isSetPrice();
            if (this_present_price || that_present_price) {
                if (!this_present_price || !that_present_price) {
                    return false;
                }

                if (this.price != that.price) {
                    return false;
                }
            }

            boolean this_present_newPrice = this.isSetNewPrice();
            boolean that_present_newPrice = that.isSetNewPrice();
            if (this_present_newPrice || that_present_newPrice) {
                if (!this_present_newPrice || !that_present_newPrice) {
                    return false;
                }

                if (this.newPrice != that.newPrice) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Every instance hashes to 0, which keeps hashCode consistent with equals whatever fields are
     * set.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Instances of different classes are ordered by class name. Otherwise fields are compared in
     * id order, unset before set, and values are compared only when both sides have the field; the
     * first non-zero result wins. A null other throws NullPointerException at getClass.
     */
    public int compareTo(ChangeGoods other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false first: if this has a name and other does not,
            // TRUE.compareTo(false) gives 1 and this sorts after other.
            lastComparison = Boolean.valueOf(this.isSetGoodsName()).compareTo(other.isSetGoodsName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetGoodsName()) {
                    lastComparison = TBaseHelper.compareTo(this.goodsName, other.goodsName);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetPrice()).compareTo(other.isSetPrice());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetPrice()) {
                        lastComparison = TBaseHelper.compareTo(this.price, other.price);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetNewPrice()).compareTo(other.isSetNewPrice());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetNewPrice()) {
                            lastComparison = TBaseHelper.compareTo(this.newPrice, other.newPrice);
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

    /**
     * Returns null for an id other than 1, 2 or 3.
     */
    public _Fields fieldForId(int fieldId) {
        return ChangeGoods._Fields.findByThriftId(fieldId);
    }

    /**
     * The factory is chosen by the key the protocol supplies and a new scheme is created per call;
     * a protocol whose key is not in schemes would cause a NullPointerException here.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so a struct written with one scheme must be read back with the
     * same one.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Only set fields are printed, and first controls the comma separator; with only price set to
     * 7 the result is "ChangeGoods(price:7)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("ChangeGoods(");
        boolean first = true;
        if (this.isSetGoodsName()) {
            sb.append("goodsName:");
            // isSetGoodsName has already required a non-null name, so this branch always appends
            // the name itself.
            if (this.goodsName == null) {
                sb.append("null");
            } else {
                sb.append(this.goodsName);
            }

            first = false;
        }

        if (this.isSetPrice()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("price:");
            sb.append(this.price);
            first = false;
        }

        if (this.isSetNewPrice()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("newPrice:");
            sb.append(this.newPrice);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so every combination of set and unset fields passes; both schemes
     * still call this before writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift compact encoding instead of the default field layout,
     * and a TException is rethrown wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run this class's constructors, so the bit vector must be created
     * here before read sets presence bits.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both factories are registered under the scheme class that read and write use as the
        // lookup key.
        schemes.put(StandardScheme.class, new ChangeGoods.ChangeGoodsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ChangeGoods.ChangeGoodsTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // Each entry repeats the field name and type code used in the matching field descriptor
        // above.
        tmpMap.put(ChangeGoods._Fields.GOODS_NAME, new FieldMetaData("goodsName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(ChangeGoods._Fields.PRICE, new FieldMetaData("price", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(ChangeGoods._Fields.NEW_PRICE, new FieldMetaData("newPrice", (byte)2, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under ChangeGoods.class so generic Thrift code can find this struct's
        // field metadata by class.
        FieldMetaData.addStructMetaDataMap(ChangeGoods.class, metaDataMap);
    }

    /**
     * Links each field's Thrift id and name, used by fieldForId and by generic code that works
     * through TFieldIdEnum.
     */
    public static enum _Fields implements TFieldIdEnum {
        GOODS_NAME((short)1, "goodsName"),
        PRICE((short)2, "price"),
        NEW_PRICE((short)3, "newPrice");

        /**
         * Filled in the static block below, which runs after all constants exist; lookups are
         * exact and case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null instead of throwing for an unknown id, so callers can pass over fields they
         * do not recognise.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return GOODS_NAME;
                case 2:
                    return PRICE;
                case 3:
                    return NEW_PRICE;
                default:
                    return null;
            }
        }

        /**
         * Throws IllegalArgumentException with the id in the message, for example "Field 9 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null when no constant has this name.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Each getScheme call returns a new tuple scheme.
     */
    private static class ChangeGoodsTupleSchemeFactory implements SchemeFactory {
        private ChangeGoodsTupleSchemeFactory() {
        }

        public ChangeGoods.ChangeGoodsTupleScheme getScheme() {
            return new ChangeGoods.ChangeGoodsTupleScheme();
        }
    }

    private static class ChangeGoodsTupleScheme extends TupleScheme<ChangeGoods> {
        private ChangeGoodsTupleScheme() {
        }

        /**
         * Writes a presence bitset first (position 0 name, 1 price, 2 newPrice), then only the set
         * values in that order. With only newPrice set, the bitset has position 2 and a single
         * long follows.
         */
        public void write(TProtocol prot, ChangeGoods struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetGoodsName()) {
                optionals.set(0);
            }

            if (struct.isSetPrice()) {
                optionals.set(1);
            }

            if (struct.isSetNewPrice()) {
                optionals.set(2);
            }

            // The width 3 covers positions 0 to 2 and is the same width the read side passes, so
            // both sides must agree on the field count and order.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetGoodsName()) {
                oprot.writeString(struct.goodsName);
            }

            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }

            if (struct.isSetNewPrice()) {
                oprot.writeI64(struct.newPrice);
            }

        }

        /**
         * Mirrors write: the presence bits decide which values follow and in what order, so the
         * layout must match the writer exactly. Fields whose bit is clear keep their current value
         * and presence.
         */
        public void read(TProtocol prot, ChangeGoods struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.goodsName = iprot.readString();
                struct.setGoodsNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }

            if (incoming.get(2)) {
                struct.newPrice = iprot.readI64();
                struct.setNewPriceIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call returns a new standard scheme.
     */
    private static class ChangeGoodsStandardSchemeFactory implements SchemeFactory {
        private ChangeGoodsStandardSchemeFactory() {
        }

        public ChangeGoods.ChangeGoodsStandardScheme getScheme() {
            return new ChangeGoods.ChangeGoodsStandardScheme();
        }
    }

    private static class ChangeGoodsStandardScheme extends StandardScheme<ChangeGoods> {
        private ChangeGoodsStandardScheme() {
        }

        /**
         * Reads field headers until one whose type is 0, then validates and returns. Otherwise the id
         * picks the field, and a value is stored only when type equals the type code from that
         * field's descriptor; any other header, including an unknown id, is passed to
         * TProtocolUtil and leaves the struct unchanged.
         */
        public void read(TProtocol iprot, ChangeGoods struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // This exit is the only way out of the loop; a stream that never reaches such a
                // header ends only through an exception from the protocol.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        // Storing the value and then setting presence keeps isSet in line with
                        // what came off the wire.
                        if (schemeField.type == 11) {
                            struct.goodsName = iprot.readString();
                            struct.setGoodsNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10) {
                            struct.price = iprot.readI64();
                            struct.setPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.newPrice = iprot.readI64();
                            struct.setNewPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, whether it was stored or passed on.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, then writes only set fields in id order between the struct begin and
         * end calls; omitted fields stay unset on the reading side.
         */
        public void write(TProtocol oprot, ChangeGoods struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(ChangeGoods.STRUCT_DESC);
            // Both conditions test the same thing, since isSetGoodsName is itself goodsName !=
            // null.
            if (struct.goodsName != null && struct.isSetGoodsName()) {
                oprot.writeFieldBegin(ChangeGoods.GOODS_NAME_FIELD_DESC);
                oprot.writeString(struct.goodsName);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPrice()) {
                oprot.writeFieldBegin(ChangeGoods.PRICE_FIELD_DESC);
                oprot.writeI64(struct.price);
                oprot.writeFieldEnd();
            }

            if (struct.isSetNewPrice()) {
                oprot.writeFieldBegin(ChangeGoods.NEW_PRICE_FIELD_DESC);
                oprot.writeI64(struct.newPrice);
                oprot.writeFieldEnd();
            }

            // The two closing calls run even when no field is set, so an empty struct is still
            // written as a complete struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
