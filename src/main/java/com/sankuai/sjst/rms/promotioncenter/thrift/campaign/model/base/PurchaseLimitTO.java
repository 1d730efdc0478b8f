/*
 * Holds two optional int limits, goodsCountForOrder and goodsCountForSame, as a Thrift struct,
 * each paired with a bit in __isset_bit_vector that records whether it was given. Setters turn the
 * bit on, while unset and clear turn it off. equals, compareTo, toString and both wire schemes
 * consult the bit rather than the int, so an unset 0 and a set 0 differ. read and write look up
 * the protocol's scheme class in the static schemes map and delegate either to the standard scheme
 * (field-tagged, skips unexpected fields) or the tuple scheme (a 2-bit presence mask followed by
 * the present values in id order). Java serialization goes through the same write and read with
 * TCompactProtocol.
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.base;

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

public class PurchaseLimitTO implements Serializable, Cloneable, TBase<PurchaseLimitTO, PurchaseLimitTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PurchaseLimitTO");

    /**
     * The ids here (1, 2) are what the standard scheme writes and what its read switch matches on;
     * type 8 agrees with the writeI32/readI32 calls used for both fields.
     */
    private static final TField GOODS_COUNT_FOR_ORDER_FIELD_DESC = new TField("goodsCountForOrder", (byte)8, (short)1);
    private static final TField GOODS_COUNT_FOR_SAME_FIELD_DESC = new TField("goodsCountForSame", (byte)8, (short)2);

    /**
     * Keyed by the scheme class a protocol reports from getScheme(); for a protocol reporting any
     * other class, get returns null and read or write fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PurchaseLimitTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PurchaseLimitTOTupleSchemeFactory());
    }

    /**
     * Public and assignable directly, but a direct assignment leaves the isset bit untouched, so
     * writers, equals and toString would ignore a value stored without the setter.
     */
    public int goodsCountForOrder;
    public int goodsCountForSame;

    /**
     * Registered globally under this class through FieldMetaData.addStructMetaDataMap so field
     * names and types can be looked up by _Fields key without an instance.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.GOODS_COUNT_FOR_ORDER, new FieldMetaData("goodsCountForOrder", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.GOODS_COUNT_FOR_SAME, new FieldMetaData("goodsCountForSame", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PurchaseLimitTO.class, metaDataMap);
    }

    /**
     * Bit positions in __isset_bit_vector; the accessors below use the literals 0 and 1, so these
     * must stay equal to them.
     */
    private static final int __GOODSCOUNTFORORDER_ISSET_ID = 0;
    private static final int __GOODSCOUNTFORSAME_ISSET_ID = 1;

    /**
     * A fresh instance has both bits clear, so neither field is serialized until its setter or
     * setXxxIsSet(true) runs.
     */
    private BitSet __isset_bit_vector = new BitSet(2);

    private _Fields optionals[] = {_Fields.GOODS_COUNT_FOR_ORDER, _Fields.GOODS_COUNT_FOR_SAME};

    /**
     * Pairs each struct field with its wire id and name; fieldForId, setFieldValue, getFieldValue
     * and isSet all switch on these constants.
     */
    public enum _Fields implements TFieldIdEnum {
        GOODS_COUNT_FOR_ORDER((short)1, "goodsCountForOrder"),
        GOODS_COUNT_FOR_SAME((short)2, "goodsCountForSame");


        /**
         * Filled once in the static block from every constant's field name to serve findByName; an
         * unknown name yields null.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        static {
            for (final _Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;

        private final String _fieldName;

        /**
         * Ids other than 1 and 2 return null rather than throwing; findByThriftIdOrThrow is the
         * variant for callers that treat an unknown id as an error.
         */
        public static _Fields findByThriftId(final int fieldId) {
            switch(fieldId) {
                case 1:
                    return GOODS_COUNT_FOR_ORDER;
                case 2:
                    return GOODS_COUNT_FOR_SAME;
                default:
                    return null;
            }
        }

        /**
         * For example, id 3 throws IllegalArgumentException with the message "Field 3 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(final int fieldId) {
            final _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(final String name) {
            return byName.get(name);
        }

        private _Fields(final short thriftId, final String fieldName) {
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

    public PurchaseLimitTO() {
    }

    /**
     * Clears then or-s the presence bits so the copy reports exactly the fields other reports as
     * set; both values are plain ints, so the copy shares no state with the source.
     */
    public PurchaseLimitTO(final PurchaseLimitTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.goodsCountForOrder = other.goodsCountForOrder;
        this.goodsCountForSame = other.goodsCountForSame;
    }

    public PurchaseLimitTO deepCopy() {
        return new PurchaseLimitTO(this);
    }

    /**
     * Returns the struct to the state of a new instance: both bits off and both ints 0.
     */
    public void clear() {
        this.setGoodsCountForOrderIsSet(false);
        this.goodsCountForOrder = 0;
        this.setGoodsCountForSameIsSet(false);
        this.goodsCountForSame = 0;
    }

    public int getGoodsCountForOrder() {
        return this.goodsCountForOrder;
    }

    /**
     * Returns this so calls chain, e.g. new
     * PurchaseLimitTO().setGoodsCountForOrder(5).setGoodsCountForSame(2) yields a struct with both
     * bits set.
     */
    public PurchaseLimitTO setGoodsCountForOrder(final int goodsCountForOrder) {
        this.goodsCountForOrder = goodsCountForOrder;
        this.setGoodsCountForOrderIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; the int keeps its old value, which the getter still returns
     * even though writers and equals now ignore it.
     */
    public void unsetGoodsCountForOrder() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetGoodsCountForOrder() {
        return this.__isset_bit_vector.get(0);
    }

    public void setGoodsCountForOrderIsSet(final boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getGoodsCountForSame() {
        return this.goodsCountForSame;
    }

    public PurchaseLimitTO setGoodsCountForSame(final int goodsCountForSame) {
        this.goodsCountForSame = goodsCountForSame;
        this.setGoodsCountForSameIsSet(true);
        return this;
    }

    public void unsetGoodsCountForSame() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetGoodsCountForSame() {
        return this.__isset_bit_vector.get(1);
    }

    public void setGoodsCountForSameIsSet(final boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field instead of storing 0; a non-null value must be an Integer or
     * the cast throws ClassCastException.
     */
    public void setFieldValue(final _Fields field, final Object value) {
        switch(field) {
            case GOODS_COUNT_FOR_ORDER:
                if (value == null) {
                    this.unsetGoodsCountForOrder();
                } else {
                    this.setGoodsCountForOrder((Integer)value);
                }
                break;
            case GOODS_COUNT_FOR_SAME:
                if (value == null) {
                    this.unsetGoodsCountForSame();
                } else {
                    this.setGoodsCountForSame((Integer)value);
                }
        }

    }

    /**
     * Returns the boxed int even when the field is unset, so callers that care about presence must
     * check isSet; a null field throws NullPointerException from the switch.
     */
    public Object getFieldValue(final _Fields field) {
        switch(field) {
            case GOODS_COUNT_FOR_ORDER:
                return this.getGoodsCountForOrder();
            case GOODS_COUNT_FOR_SAME:
                return this.getGoodsCountForSame();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected with IllegalArgumentException before the
     * switch is reached.
     */
    public boolean isSet(final _Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case GOODS_COUNT_FOR_ORDER:
                    return this.isSetGoodsCountForOrder();
                case GOODS_COUNT_FOR_SAME:
                    return this.isSetGoodsCountForSame();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(final Object that) {
        if (that == null) {
            return false;
        } else if (that instanceof PurchaseLimitTO) {
            return this.equals((PurchaseLimitTO)that);
        } else {
            return false;
        }
    }

    /**
     * For each field, both sides must agree on presence and, when both are present, on value; two
     * unset fields count as equal whatever ints they hold. E.g. order unset holding 7 versus order
     * unset holding 3 is equal, but order set to 0 versus order unset at 0 is not.
     */
    public boolean equals(final PurchaseLimitTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_goodsCountForOrder = this.isSetGoodsCountForOrder();
            boolean that_present_goodsCountForOrder = that.isSetGoodsCountForOrder();
            if (this_present_goodsCountForOrder || that_present_goodsCountForOrder) {
                if (!this_present_goodsCountForOrder || !that_present_goodsCountForOrder) {
                    return false;
                }

                if (this.goodsCountForOrder != that.goodsCountForOrder) {
                    return false;
                }
            }

            boolean this_present_goodsCountForSame = this.isSetGoodsCountForSame();
            boolean that_present_goodsCountForSame = that.isSetGoodsCountForSame();
            if (this_present_goodsCountForSame || that_present_goodsCountForSame) {
                if (!this_present_goodsCountForSame || !that_present_goodsCountForSame) {
                    return false;
                }

                if (this.goodsCountForSame != that.goodsCountForSame) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every instance, which keeps it consistent with equals, since
     * equal structs always get equal hashes.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Other classes are ordered by class name. Otherwise each field is compared in id order: an
     * unset field sorts before a set one (false before true), and when both are set the ints
     * compare numerically. E.g. order 3 versus order 5 gives a negative result before
     * goodsCountForSame is examined. A null other throws NullPointerException.
     */
    public int compareTo(final PurchaseLimitTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetGoodsCountForOrder()).compareTo(other.isSetGoodsCountForOrder());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                int valueComparison;
                if (this.isSetGoodsCountForOrder()) {
                    valueComparison = TBaseHelper.compareTo(this.goodsCountForOrder, other.goodsCountForOrder);
                    if (valueComparison != 0) {
                        return valueComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetGoodsCountForSame()).compareTo(other.isSetGoodsCountForSame());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetGoodsCountForSame()) {
                        valueComparison = TBaseHelper.compareTo(this.goodsCountForSame, other.goodsCountForSame);
                        if (valueComparison != 0) {
                            return valueComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    public _Fields fieldForId(final int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A TTupleProtocol reports TupleScheme and so reads with the tuple scheme; protocols reporting
     * StandardScheme use the field-tagged reader.
     */
    public void read(final TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(final TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, comma-separated, so a new instance prints as PurchaseLimitTO() and
     * one with only goodsCountForSame 2 prints PurchaseLimitTO(goodsCountForSame:2).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PurchaseLimitTO(");
        boolean first = true;
        if (this.isSetGoodsCountForOrder()) {
            sb.append("goodsCountForOrder:");
            sb.append(this.goodsCountForOrder);
            first = false;
        }

        if (this.isSetGoodsCountForSame()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("goodsCountForSame:");
            sb.append(this.goodsCountForSame);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so any combination of set bits passes; the standard scheme calls it after
     * reading the stop field and before writing anything.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java field serialization with the struct's Thrift compact encoding on the
     * object stream, wrapping TException in IOException.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The bit vector is recreated first because deserialization skips field initializers and no
     * default field data is written, which would leave it null; read then sets a bit for each
     * field present in the stream.
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Each getScheme call returns a fresh scheme object, and read and write call it once per
     * operation.
     */
    private static class PurchaseLimitTOTupleSchemeFactory implements SchemeFactory {
        private PurchaseLimitTOTupleSchemeFactory() {
        }

        public PurchaseLimitTOTupleScheme getScheme() {
            return new PurchaseLimitTOTupleScheme();
        }
    }

    private static class PurchaseLimitTOTupleScheme extends TupleScheme<PurchaseLimitTO> {
        private PurchaseLimitTOTupleScheme() {
        }

        /**
         * Writes the presence mask, then only the present values in id order, with no field ids or
         * stop marker, so the reader must consume them in exactly this order. E.g. with only
         * goodsCountForSame set, the mask has only bit 1 set and is followed by one i32.
         */
        public void write(final TProtocol prot, final PurchaseLimitTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetGoodsCountForOrder()) {
                optionals.set(0);
            }

            if (struct.isSetGoodsCountForSame()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetGoodsCountForOrder()) {
                oprot.writeI32(struct.goodsCountForOrder);
            }

            if (struct.isSetGoodsCountForSame()) {
                oprot.writeI32(struct.goodsCountForSame);
            }

        }

        /**
         * Mirrors write: reads the 2-bit mask, then one i32 for each set bit in the same order,
         * setting the matching presence bits. Fields absent from the mask keep whatever value and
         * bit the struct already had.
         */
        public void read(final TProtocol prot, final PurchaseLimitTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.goodsCountForOrder = iprot.readI32();
                struct.setGoodsCountForOrderIsSet(true);
            }

            if (incoming.get(1)) {
                struct.goodsCountForSame = iprot.readI32();
                struct.setGoodsCountForSameIsSet(true);
            }

        }
    }

    private static class PurchaseLimitTOStandardSchemeFactory implements SchemeFactory {
        private PurchaseLimitTOStandardSchemeFactory() {
        }

        public PurchaseLimitTOStandardScheme getScheme() {
            return new PurchaseLimitTOStandardScheme();
        }
    }

    private static class PurchaseLimitTOStandardScheme extends StandardScheme<PurchaseLimitTO> {
        private PurchaseLimitTOStandardScheme() {
        }

        /**
         * Loops over tagged fields until a field of type 0 marks the stop. A known id with a
         * different type, or an unknown id, is skipped so unexpected input is passed over rather
         * than failing the read. Fields missing from the input leave their bit as it was.
         */
        public void read(final TProtocol iprot, final PurchaseLimitTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.goodsCountForOrder = iprot.readI32();
                            struct.setGoodsCountForOrderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.goodsCountForSame = iprot.readI32();
                            struct.setGoodsCountForSameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Emits only set fields, each framed by its descriptor, then the stop marker that the
         * reader's loop waits for; unset fields are left out rather than written as 0.
         */
        public void write(final TProtocol oprot, final PurchaseLimitTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PurchaseLimitTO.STRUCT_DESC);
            if (struct.isSetGoodsCountForOrder()) {
                oprot.writeFieldBegin(PurchaseLimitTO.GOODS_COUNT_FOR_ORDER_FIELD_DESC);
                oprot.writeI32(struct.goodsCountForOrder);
                oprot.writeFieldEnd();
            }

            if (struct.isSetGoodsCountForSame()) {
                oprot.writeFieldBegin(PurchaseLimitTO.GOODS_COUNT_FOR_SAME_FIELD_DESC);
                oprot.writeI32(struct.goodsCountForSame);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
