/*
 * Carries a pair of values, an int type and a long goodsId, as a Thrift struct that can travel
 * through Thrift protocols and through Java serialization. A BitSet records which of the two
 * fields has been assigned. The all-args constructor, the setters and both read schemes turn a bit
 * on, while clear and the unset methods turn it off. read and write choose one of two nested
 * schemes from the static schemes map. The standard scheme writes both fields with their
 * descriptors, and the tuple scheme writes a two-bit presence header and then only the assigned
 * values. writeObject and readObject send Java serialization down the same read and write path
 * over a TCompactProtocol, and the nested _Fields enum maps ids 1 and 2 and the field names to
 * constants for the generic accessors.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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

public class GoodsSimpleTO implements Serializable, Cloneable, TBase<GoodsSimpleTO, GoodsSimpleTO._Fields> {

    /**
     * Descriptors emitted by the standard scheme: the struct name, then each field's name, code
     * and id. Ids 1 and 2 must stay in step with the case labels in the standard read and with
     * _Fields.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GoodsSimpleTO");
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)1);
    private static final TField GOODS_ID_FIELD_DESC = new TField("goodsId", (byte)10, (short)2);
    /**
     * Keyed by scheme class; read and write look up the factory under the key the protocol returns
     * from getScheme(). Only the two classes put here in the static block are served, so any other key
     * yields null and a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Filled once in the static block and wrapped unmodifiable, so callers can read the per-field
     * metadata but not change it.
     */
    public static final Map<GoodsSimpleTO._Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector. The accessor methods use the literals 0 and 1 directly,
     * so these constants and those literals must agree.
     */
    private static final int __TYPE_ISSET_ID = 0;
    private static final int __GOODSID_ISSET_ID = 1;
    /**
     * Presence flags for the primitive fields, which can't be null: bit 0 is for type and bit 1 is
     * for goodsId. A field holding 0 can be told apart from one never assigned only through these
     * bits.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public int type;
    public long goodsId;

    static {
        // Runs once at class load. It registers both scheme factories, then builds the metadata
        // map and passes it to FieldMetaData.addStructMetaDataMap, so the library can find this
        // struct's metadata by class.
        schemes.put(StandardScheme.class, new GoodsSimpleTO.GoodsSimpleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GoodsSimpleTO.GoodsSimpleTOTupleSchemeFactory());
        Map tmpMap = new EnumMap(GoodsSimpleTO._Fields.class);
        tmpMap.put(com.sankuai.rmsconfig.config.thrift.model.business.GoodsSimpleTO._Fields.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(com.sankuai.rmsconfig.config.thrift.model.business.GoodsSimpleTO._Fields.GOODS_ID, new FieldMetaData("goodsId", (byte)3, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GoodsSimpleTO.class, metaDataMap);
    }

    public GoodsSimpleTO() {
    }

    /**
     * Assigns both values and marks both present, so the tuple scheme will write both and
     * compareTo will compare both.
     */
    public GoodsSimpleTO(int type, long goodsId) {
        this();
        this.type = type;
        this.setTypeIsSet(true);
        this.goodsId = goodsId;
        this.setGoodsIdIsSet(true);
    }

    /**
     * Copies the presence bits with clear then or into this object's own BitSet, so later set or
     * unset calls on the copy leave the source's flags alone.
     */
    public GoodsSimpleTO(GoodsSimpleTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.type = other.type;
        this.goodsId = other.goodsId;
    }

    public GoodsSimpleTO deepCopy() {
        return new GoodsSimpleTO(this);
    }

    /**
     * Returns the object to its freshly built state, with both flags off and both values at 0,
     * which is also what getType and getGoodsId then report.
     */
    public void clear() {
        this.setTypeIsSet(false);
        this.type = 0;
        this.setGoodsIdIsSet(false);
        this.goodsId = 0L;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Returns this so calls can be chained, and always marks the field present, even when the
     * value is 0.
     */
    public GoodsSimpleTO setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Drops only the flag; the stored value stays, so getType still returns the old number after
     * unsetType.
     */
    public void unsetType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(0);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getGoodsId() {
        return this.goodsId;
    }

    public GoodsSimpleTO setGoodsId(long goodsId) {
        this.goodsId = goodsId;
        this.setGoodsIdIsSet(true);
        return this;
    }

    public void unsetGoodsId() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetGoodsId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setGoodsIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Generic setter keyed by _Fields: null unsets the field, and any other value is unboxed. TYPE
     * needs an Integer and GOODS_ID needs a Long; any other type throws ClassCastException. A null
     * field throws NullPointerException from the switch.
     */
    public void setFieldValue(GoodsSimpleTO._Fields field, Object value) {
        switch(field) {
            case TYPE:
                if(value == null) {
                    this.unsetType();
                } else {
                    this.setType(((Integer)value).intValue());
                }
                break;
            case GOODS_ID:
                if(value == null) {
                    this.unsetGoodsId();
                } else {
                    this.setGoodsId(((Long)value).longValue());
                }
        }

    }

    /**
     * Boxes the current value whether or not the field is set, so an unset field reports 0. The
     * default branch can't be reached with the two current constants.
     */
    public Object getFieldValue(GoodsSimpleTO._Fields field) {
        Object o;
        switch(field) {
            case TYPE:
                o = Integer.valueOf(this.getType());
                break;
            case GOODS_ID:
                o = Long.valueOf(this.getGoodsId());
                break;
            default:
                throw new IllegalStateException();
        }

        return o;
    }

    /**
     * Unlike setFieldValue, this method rejects a null field with an explicit
     * IllegalArgumentException.
     */
    public boolean isSet(GoodsSimpleTO._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            boolean result;
            switch(field) {
                case TYPE:
                    result = this.isSetType();
                    break;
                case GOODS_ID:
                    result = this.isSetGoodsId();
                    break;
                default:
                    throw new IllegalStateException();
            }

            return result;
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof GoodsSimpleTO?this.equals((GoodsSimpleTO)that):false;
    }

    /**
     * Compares raw values only and never consults the presence bits. An object whose type was
     * never set therefore equals one with type set to 0, provided goodsId matches.
     */
    public boolean equals(GoodsSimpleTO that) {
        return that == null?false:(this.type != that.type?false:this.goodsId == that.goodsId);
    }

    public int hashCode() {
        return 0;
    }

    /**
     * When the classes differ, orders by class name. Otherwise it goes field by field in id order:
     * the presence flag decides first, and the value is compared through TBaseHelper.compareTo only when
     * both sides have it. A null other throws NullPointerException at getClass.
     */
    public int compareTo(GoodsSimpleTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an object lacking type sorts first. If
            // this is unset and other is set, FALSE.compareTo(TRUE) gives -1.
            lastComparison = Boolean.valueOf(this.isSetType()).compareTo(Boolean.valueOf(other.isSetType()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                // Both sides agree on the flag at this point, so checking this side is enough.
                // When both lack type, their values are ignored and the comparison moves on to
                // goodsId.
                if(this.isSetType()) {
                    lastComparison = TBaseHelper.compareTo(this.type, other.type);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetGoodsId()).compareTo(Boolean.valueOf(other.isSetGoodsId()));
                if(lastComparison != 0) {
                    return lastComparison;
                } else {
                    if(this.isSetGoodsId()) {
                        lastComparison = TBaseHelper.compareTo(this.goodsId, other.goodsId);
                        if(lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Returns null for any id other than 1 and 2.
     */
    public GoodsSimpleTO._Fields fieldForId(int fieldId) {
        return GoodsSimpleTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme chosen by the protocol. The standard scheme reads tagged fields
     * until a field whose type is 0; the tuple scheme reads a presence header and then the flagged
     * values.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read. The standard scheme writes both fields even when unset, and
     * the tuple scheme writes only the flagged ones.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints raw values without consulting the presence flags, so unset fields show as 0.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GoodsSimpleTO(");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("goodsId:");
        sb.append(this.goodsId);
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization hook. Instead of the default field-by-field form, it writes the object as
     * Thrift compact bytes straight onto the stream and rethrows a TException wrapped in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Counterpart of writeObject, so it must read with the same compact protocol.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization doesn't run this class's field initializers, and no
            // defaultReadObject call restores the field. The BitSet must therefore exist before
            // read sets bits in it; BitSet grows past the size hint as needed.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private static class GoodsSimpleTOTupleSchemeFactory implements SchemeFactory {
        private GoodsSimpleTOTupleSchemeFactory() {
        }

        public GoodsSimpleTO.GoodsSimpleTOTupleScheme getScheme() {
            return new GoodsSimpleTO.GoodsSimpleTOTupleScheme();
        }
    }

    /**
     * Positional encoding with no field descriptors, so writer and reader must agree on the bit
     * order and on the order of the values after the header.
     */
    private static class GoodsSimpleTOTupleScheme extends TupleScheme {
        private GoodsSimpleTOTupleScheme() {
        }

        public void write(TProtocol prot, TBase struct) throws TException {
            GoodsSimpleTO struct1 = (GoodsSimpleTO)struct;
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Example: with only goodsId set, only bit 1 is on, the header carries that pattern,
            // and just the long follows it.
            BitSet optionals = new BitSet();
            if(struct1.isSetType()) {
                optionals.set(0);
            }

            if(struct1.isSetGoodsId()) {
                optionals.set(1);
            }

            // The width 2 given to oprot.writeBitSet here must match the 2 passed to iprot.readBitSet in read.
            oprot.writeBitSet(optionals, 2);
            if(struct1.isSetType()) {
                oprot.writeI32(struct1.type);
            }

            if(struct1.isSetGoodsId()) {
                oprot.writeI64(struct1.goodsId);
            }

        }

        /**
         * Fields absent from the header are left untouched and keep whatever value and flag the
         * target already had.
         */
        public void read(TProtocol prot, TBase struct) throws TException {
            GoodsSimpleTO struct1 = (GoodsSimpleTO)struct;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if(incoming.get(0)) {
                struct1.type = iprot.readI32();
                struct1.setTypeIsSet(true);
            }

            if(incoming.get(1)) {
                struct1.goodsId = iprot.readI64();
                struct1.setGoodsIdIsSet(true);
            }

        }
    }

    private static class GoodsSimpleTOStandardSchemeFactory implements SchemeFactory {
        private GoodsSimpleTOStandardSchemeFactory() {
        }

        public GoodsSimpleTO.GoodsSimpleTOStandardScheme getScheme() {
            return new GoodsSimpleTO.GoodsSimpleTOStandardScheme();
        }
    }

    private static class GoodsSimpleTOStandardScheme extends StandardScheme {
        private GoodsSimpleTOStandardScheme() {
        }

        /**
         * Loops over incoming fields and matches schemeField.id against ids 1 and 2. A value is
         * stored only when schemeField.type equals the code from the matching descriptor: 8 for type
         * and 10 for goodsId.
         */
        public void read(TProtocol iprot, TBase struct) throws TException {
            GoodsSimpleTO struct1 = (GoodsSimpleTO)struct;
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A schemeField.type of 0 ends the loop: readStructEnd is called, then validate, and the method returns.
                // Fields never seen keep their prior values and flags.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct1.validate();
                    return;
                }

                // Unknown ids, and known ids that arrive with a different code, are passed to
                // TProtocolUtil.skip instead of being stored, so their flags stay off.
                switch(schemeField.id) {
                    case 1:
                        if(schemeField.type == 8) {
                            struct1.type = iprot.readI32();
                            struct1.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if(schemeField.type == 10) {
                            struct1.goodsId = iprot.readI64();
                            struct1.setGoodsIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // m is called after every field, whether or not it was stored, before the next
                // call to l.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs before anything is written. Both fields are written unconditionally, so an
         * unset field goes out with whatever value it currently holds.
         */
        public void write(TProtocol oprot, TBase struct) throws TException {
            GoodsSimpleTO struct1 = (GoodsSimpleTO)struct;
            struct1.validate();
            oprot.writeStructBegin(GoodsSimpleTO.STRUCT_DESC);
            oprot.writeFieldBegin(GoodsSimpleTO.TYPE_FIELD_DESC);
            oprot.writeI32(struct1.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(GoodsSimpleTO.GOODS_ID_FIELD_DESC);
            oprot.writeI64(struct1.goodsId);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps the struct's fields to their ids and names. The ids here, the case labels in
     * findByThriftId and the descriptors above must all agree.
     */
    public static enum _Fields implements TFieldIdEnum {
        TYPE((short)1, "type"),
        GOODS_ID((short)2, "goodsId");

        private static final Map<String, GoodsSimpleTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null rather than throwing for unknown ids, and fieldForId passes that null on.
         */
        public static GoodsSimpleTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return TYPE;
                case 2:
                    return GOODS_ID;
                default:
                    return null;
            }
        }

        /**
         * Example: findByThriftIdOrThrow(3) throws IllegalArgumentException with the message Field
         * 3 doesn't exist!
         */
        public static GoodsSimpleTO._Fields findByThriftIdOrThrow(int fieldId) {
            GoodsSimpleTO._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact-match HashMap lookup on the field names, so an unknown or differently cased name
         * returns null.
         */
        public static GoodsSimpleTO._Fields findByName(String name) {
            return byName.get(name);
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
            // Fills byName once when the enum loads. Enum constants are created before this static
            // block runs, so every constant gets registered.
            Iterator iterator = EnumSet.allOf(GoodsSimpleTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                GoodsSimpleTO._Fields field = (GoodsSimpleTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
