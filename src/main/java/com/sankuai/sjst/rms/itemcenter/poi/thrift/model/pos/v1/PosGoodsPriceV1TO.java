/*
 * A Thrift data object for a goods price: a category code, a price, a list of category codes and a
 * price type. It can be written and read in two encodings. The standard scheme writes tagged
 * fields. The tuple scheme writes a 4-bit presence mask and then only the fields that are present.
 * The three primitive fields track "set" in a shared BitSet, while the list counts as set whenever
 * it is non-null. Java serialization passes through the compact protocol, so the object can also
 * travel inside ordinary object streams.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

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

/**
 * Implements TBase, so generic Thrift code can reach every field through _Fields, using
 * setFieldValue, getFieldValue and isSet, besides the typed accessors.
 */
public class PosGoodsPriceV1TO implements Serializable, Cloneable, TBase<PosGoodsPriceV1TO, PosGoodsPriceV1TO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PosGoodsPriceV1TO");

    private static final TField PRICE_CATEGORY_CODE_FIELD_DESC = new TField("priceCategoryCode", (byte)8, (short)1);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte)10, (short)2);
    private static final TField PRICE_CATEGORY_CODES_FIELD_DESC = new TField("priceCategoryCodes", (byte)15, (short)3);
    private static final TField PRICE_TYPE_FIELD_DESC = new TField("priceType", (byte)8, (short)4);

    /**
     * Maps a scheme class to its factory; read and write fetch the factory here on every call, and
     * the static block fills it once.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public int priceCategoryCode;
    public long price;
    public List<Integer> priceCategoryCodes;
    public int priceType;
    /**
     * Bit positions in __isset_bit_vector; the accessors below use the literals 0, 1 and 2
     * directly, so these positions must stay in step with them.
     */
    private static final int __PRICECATEGORYCODE_ISSET_ID = 0;
    private static final int __PRICE_ISSET_ID = 1;
    private static final int __PRICETYPE_ISSET_ID = 2;
    /**
     * Holds one presence bit per primitive field, because an int or long can't be null; a value of
     * 0 with its bit clear means "never assigned", not "assigned zero".
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public PosGoodsPriceV1TO() {
    }

    /**
     * Deep copy: takes the presence bits and primitives as they are and rebuilds the list as a new
     * ArrayList, so later adds or removes on either object don't reach the other; the Integer
     * elements themselves are shared.
     */
    public PosGoodsPriceV1TO(PosGoodsPriceV1TO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.priceCategoryCode = other.priceCategoryCode;
        this.price = other.price;
        if (other.isSetPriceCategoryCodes()) {
            List<Integer> __this__priceCategoryCodes = new ArrayList();
            Iterator iterator = other.priceCategoryCodes.iterator();

            while(iterator.hasNext()) {
                Integer other_element = (Integer)iterator.next();
                __this__priceCategoryCodes.add(other_element);
            }

            this.priceCategoryCodes = __this__priceCategoryCodes;
        }

        this.priceType = other.priceType;
    }

    /**
     * Marks all three primitives as set; the list is kept by reference, not copied, and passing
     * null leaves it unset.
     */
    public PosGoodsPriceV1TO(int priceCategoryCode, long price, List<Integer> priceCategoryCodes, int priceType) {
        this();
        this.priceCategoryCode = priceCategoryCode;
        this.setPriceCategoryCodeIsSet(true);
        this.price = price;
        this.setPriceIsSet(true);
        this.priceCategoryCodes = priceCategoryCodes;
        this.priceType = priceType;
        this.setPriceTypeIsSet(true);
    }

    public PosGoodsPriceV1TO deepCopy() {
        return new PosGoodsPriceV1TO(this);
    }

    /**
     * Returns the object to its freshly built state: zero values, all bits clear and no list.
     */
    public void clear() {
        this.setPriceCategoryCodeIsSet(false);
        this.priceCategoryCode = 0;
        this.setPriceIsSet(false);
        this.price = 0L;
        this.priceCategoryCodes = null;
        this.setPriceTypeIsSet(false);
        this.priceType = 0;
    }

    public int getPriceCategoryCode() {
        return this.priceCategoryCode;
    }

    public PosGoodsPriceV1TO setPriceCategoryCode(int priceCategoryCode) {
        this.priceCategoryCode = priceCategoryCode;
        this.setPriceCategoryCodeIsSet(true);
        return this;
    }

    public void unsetPriceCategoryCode() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPriceCategoryCode() {
        return this.__isset_bit_vector.get(0);
    }

    public void setPriceCategoryCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getPrice() {
        return this.price;
    }

    public PosGoodsPriceV1TO setPrice(long price) {
        this.price = price;
        this.setPriceIsSet(true);
        return this;
    }

    public void unsetPrice() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetPrice() {
        return this.__isset_bit_vector.get(1);
    }

    public void setPriceIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Both helpers treat a null list as empty for size, but the iterator helper then returns null
     * instead of an empty iterator, so callers must check for it.
     */
    public int getPriceCategoryCodesSize() {
        return this.priceCategoryCodes == null ? 0 : this.priceCategoryCodes.size();
    }

    public Iterator<Integer> getPriceCategoryCodesIterator() {
        return this.priceCategoryCodes == null ? null : this.priceCategoryCodes.iterator();
    }

    /**
     * Creates the list on first use, so one call turns an unset list into a set list of one
     * element.
     */
    public void addToPriceCategoryCodes(int elem) {
        if (this.priceCategoryCodes == null) {
            this.priceCategoryCodes = new ArrayList();
        }

        this.priceCategoryCodes.add(elem);
    }

    public List<Integer> getPriceCategoryCodes() {
        return this.priceCategoryCodes;
    }

    /**
     * Stores the caller's list by reference; passing null is the same as unsetPriceCategoryCodes.
     */
    public PosGoodsPriceV1TO setPriceCategoryCodes(List<Integer> priceCategoryCodes) {
        this.priceCategoryCodes = priceCategoryCodes;
        return this;
    }

    public void unsetPriceCategoryCodes() {
        this.priceCategoryCodes = null;
    }

    /**
     * For the list, presence is just non-null, with no BitSet bit behind it.
     */
    public boolean isSetPriceCategoryCodes() {
        return this.priceCategoryCodes != null;
    }

    /**
     * Only false has an effect, dropping the list; true can't invent a list, so the readers set
     * the list first and call this afterwards.
     */
    public void setPriceCategoryCodesIsSet(boolean value) {
        if (!value) {
            this.priceCategoryCodes = null;
        }

    }

    public int getPriceType() {
        return this.priceType;
    }

    public PosGoodsPriceV1TO setPriceType(int priceType) {
        this.priceType = priceType;
        this.setPriceTypeIsSet(true);
        return this;
    }

    public void unsetPriceType() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetPriceType() {
        return this.__isset_bit_vector.get(2);
    }

    public void setPriceTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * A null value unsets the field; any other value is cast to the field's boxed type, so a wrong
     * type throws ClassCastException and a Long for an int field fails the same way.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case PRICE_CATEGORY_CODE:
                if (value == null) {
                    this.unsetPriceCategoryCode();
                } else {
                    this.setPriceCategoryCode((Integer)value);
                }
                break;
            case PRICE:
                if (value == null) {
                    this.unsetPrice();
                } else {
                    this.setPrice((Long)value);
                }
                break;
            case PRICE_CATEGORY_CODES:
                if (value == null) {
                    this.unsetPriceCategoryCodes();
                } else {
                    this.setPriceCategoryCodes((List)value);
                }
                break;
            case PRICE_TYPE:
                if (value == null) {
                    this.unsetPriceType();
                } else {
                    this.setPriceType((Integer)value);
                }
        }

    }

    /**
     * Primitives come back boxed even when unset, as their stored value (0 after clear), so pair
     * this with isSet to tell a real zero from an absent one.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case PRICE_CATEGORY_CODE:
                return this.getPriceCategoryCode();
            case PRICE:
                return this.getPrice();
            case PRICE_CATEGORY_CODES:
                return this.getPriceCategoryCodes();
            case PRICE_TYPE:
                return this.getPriceType();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected up front with IllegalArgumentException, before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case PRICE_CATEGORY_CODE:
                    return this.isSetPriceCategoryCode();
                case PRICE:
                    return this.isSetPrice();
                case PRICE_CATEGORY_CODES:
                    return this.isSetPriceCategoryCodes();
                case PRICE_TYPE:
                    return this.isSetPriceType();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof PosGoodsPriceV1TO ? this.equals((PosGoodsPriceV1TO)that) : false;
    }

    /**
     * Compares the three primitives by value and ignores their presence bits, so an unset field
     * equals a field set to 0; only the list looks at presence, and a null list never equals an
     * empty one.
     */
    public boolean equals(PosGoodsPriceV1TO that) {
        if (that == null) {
            return false;
        } else {
            // The present flags are fixed true, so the "one side missing" branch can't fire for
            // primitives; only the value check decides.
            boolean this_present_priceCategoryCode = true;
            boolean that_present_priceCategoryCode = true;
            if (this_present_priceCategoryCode || that_present_priceCategoryCode) {
                if (!this_present_priceCategoryCode || !that_present_priceCategoryCode) {
                    return false;
                }

                if (this.priceCategoryCode != that.priceCategoryCode) {
                    return false;
                }
            }

            boolean this_present_price = true;
            boolean that_present_price = true;
            if (this_present_price || that_present_price) {
                if (!this_present_price || !that_present_price) {
                    return false;
                }

                if (this.price != that.price) {
                    return false;
                }
            }

            // For the list, presence is real: if exactly one side has a list the objects differ,
            // and if both do the lists are compared element by element in order.
            boolean this_present_priceCategoryCodes = this.isSetPriceCategoryCodes();
            boolean that_present_priceCategoryCodes = that.isSetPriceCategoryCodes();
            if (this_present_priceCategoryCodes || that_present_priceCategoryCodes) {
                if (!this_present_priceCategoryCodes || !that_present_priceCategoryCodes) {
                    return false;
                }

                if (!this.priceCategoryCodes.equals(that.priceCategoryCodes)) {
                    return false;
                }
            }

            boolean this_present_priceType = true;
            boolean that_present_priceType = true;
            if (this_present_priceType || that_present_priceType) {
                if (!this_present_priceType || !that_present_priceType) {
                    return false;
                }

                if (this.priceType != that.priceType) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders field by field in id order. For each field it compares presence first and then, if
     * both sides have it, the value, and the first difference wins. Unlike equals it honours
     * presence bits. An object of another class is ordered by class name instead.
     */
    public int compareTo(PosGoodsPriceV1TO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean comparison puts unset before set: if this has the category code unset and
            // other has it set, false vs true gives a negative result before any value is
            // examined.
            lastComparison = Boolean.valueOf(this.isSetPriceCategoryCode()).compareTo(other.isSetPriceCategoryCode());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPriceCategoryCode()) {
                    lastComparison = TBaseHelper.compareTo(this.priceCategoryCode, other.priceCategoryCode);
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

                    lastComparison = Boolean.valueOf(this.isSetPriceCategoryCodes()).compareTo(other.isSetPriceCategoryCodes());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetPriceCategoryCodes()) {
                            // TBaseHelper compares the lists element by element and then by
                            // length, so [3] sorts before [3, 5].
                            lastComparison = TBaseHelper.compareTo(this.priceCategoryCodes, other.priceCategoryCodes);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetPriceType()).compareTo(other.isSetPriceType());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetPriceType()) {
                                lastComparison = TBaseHelper.compareTo(this.priceType, other.priceType);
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
    }

    /**
     * Returns null for an id outside 1 to 4 rather than throwing; findByThriftIdOrThrow is the
     * strict form.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Both read and write pick the scheme factory from the map by iprot.getScheme() or oprot.getScheme(); a new
     * scheme instance is made for every call.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints primitives whether or not they are set, so an unset field shows as 0; only the list
     * distinguishes null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PosGoodsPriceV1TO(");
        sb.append("priceCategoryCode:");
        sb.append(this.priceCategoryCode);
        sb.append(", ");
        sb.append("price:");
        sb.append(this.price);
        sb.append(", ");
        sb.append("priceCategoryCodes:");
        if (this.priceCategoryCodes == null) {
            sb.append("null");
        } else {
            sb.append(this.priceCategoryCodes);
        }

        sb.append(", ");
        sb.append("priceType:");
        sb.append(this.priceType);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no required-field checks, so the call before writing and after reading always passes.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding into the object stream and wraps any
     * TException in IOException, because the serialization hooks may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization doesn't run this class's field initializers, so the presence BitSet would be
     * null; it is rebuilt before reading, and BitSet grows past its initial size when bits 1 and 2
     * are set.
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
        // Registers both encodings before metaDataMap is built; read and write depend on these
        // entries being present.
        schemes.put(StandardScheme.class, new PosGoodsPriceV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosGoodsPriceV1TOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Metadata uses Thrift type codes matching the descriptors above: 8 for i32, 10 for i64,
        // and 15 for a list of i32 elements; the requirement byte 3 is the same for every field.
        tmpMap.put(PosGoodsPriceV1TO._Fields.PRICE_CATEGORY_CODE, new FieldMetaData("priceCategoryCode", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PosGoodsPriceV1TO._Fields.PRICE, new FieldMetaData("price", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(PosGoodsPriceV1TO._Fields.PRICE_CATEGORY_CODES, new FieldMetaData("priceCategoryCodes", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)8))));
        tmpMap.put(PosGoodsPriceV1TO._Fields.PRICE_TYPE, new FieldMetaData("priceType", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the read-only metadata map in FieldMetaData's global registry, keyed by this
        // class.
        FieldMetaData.addStructMetaDataMap(PosGoodsPriceV1TO.class, metaDataMap);
    }

    private static class PosGoodsPriceV1TOTupleSchemeFactory implements SchemeFactory {
        private PosGoodsPriceV1TOTupleSchemeFactory() {
        }

        public PosGoodsPriceV1TO.PosGoodsPriceV1TOTupleScheme getScheme() {
            return new PosGoodsPriceV1TO.PosGoodsPriceV1TOTupleScheme();
        }
    }

    /**
     * Compact positional encoding. It writes a 4-bit presence mask and then only the present
     * fields, in id order, with no field headers. Reader and writer must agree on that bit order
     * exactly.
     */
    private static class PosGoodsPriceV1TOTupleScheme extends TupleScheme<PosGoodsPriceV1TO> {
        private PosGoodsPriceV1TOTupleScheme() {
        }

        public void write(TProtocol prot, PosGoodsPriceV1TO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Example: price set to 1200, the list [3, 5], and the other two fields unset. That
            // sets bits 1 and 2, and the body becomes i64 1200, i32 2, i32 3, i32 5.
            BitSet optionals = new BitSet();
            if (struct.isSetPriceCategoryCode()) {
                optionals.set(0);
            }

            if (struct.isSetPrice()) {
                optionals.set(1);
            }

            if (struct.isSetPriceCategoryCodes()) {
                optionals.set(2);
            }

            if (struct.isSetPriceType()) {
                optionals.set(3);
            }

            // The width of 4 matches the 4 set by the reader; adding a field means widening both.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetPriceCategoryCode()) {
                oprot.writeI32(struct.priceCategoryCode);
            }

            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }

            // A list is written as its size followed by each element, with no element type, since
            // the reader already knows it is i32.
            if (struct.isSetPriceCategoryCodes()) {
                oprot.writeI32(struct.priceCategoryCodes.size());
                Iterator iterator = struct.priceCategoryCodes.iterator();

                while(iterator.hasNext()) {
                    Integer element = (Integer)iterator.next();
                    oprot.writeI32(element);
                }
            }

            if (struct.isSetPriceType()) {
                oprot.writeI32(struct.priceType);
            }

        }

        /**
         * Fills only the fields flagged in the incoming mask; fields not flagged keep whatever
         * this instance already held, so reads are normally done into a fresh or cleared object.
         */
        public void read(TProtocol prot, PosGoodsPriceV1TO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.priceCategoryCode = iprot.readI32();
                struct.setPriceCategoryCodeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }

            if (incoming.get(2)) {
                TList list = new TList((byte)8, iprot.readI32());
                // The list is presized to the count just read and filled with that many elements;
                // it replaces any earlier list rather than appending to it.
                struct.priceCategoryCodes = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    int elem = iprot.readI32();
                    struct.priceCategoryCodes.add(elem);
                }

                // The list is assigned before this call because the true form of this setter does
                // nothing by itself.
                struct.setPriceCategoryCodesIsSet(true);
            }

            if (incoming.get(3)) {
                struct.priceType = iprot.readI32();
                struct.setPriceTypeIsSet(true);
            }

        }
    }

    private static class PosGoodsPriceV1TOStandardSchemeFactory implements SchemeFactory {
        private PosGoodsPriceV1TOStandardSchemeFactory() {
        }

        public PosGoodsPriceV1TO.PosGoodsPriceV1TOStandardScheme getScheme() {
            return new PosGoodsPriceV1TO.PosGoodsPriceV1TOStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its own header, so fields may come in any order and
     * unknown ones can be skipped.
     */
    private static class PosGoodsPriceV1TOStandardScheme extends StandardScheme<PosGoodsPriceV1TO> {
        private PosGoodsPriceV1TOStandardScheme() {
        }

        /**
         * Loops over field headers until a header whose type byte is 0 ends the struct, then runs
         * validate.
         */
        public void read(TProtocol iprot, PosGoodsPriceV1TO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                TList list;
                // The switch runs on the header's id, and each case accepts the value only when
                // the header's type byte matches the descriptor: 8, 10, 15 and 8 for ids 1 to 4.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.priceCategoryCode = iprot.readI32();
                            struct.setPriceCategoryCodeIsSet(true);
                        } else {
                            // On a type mismatch the value is skipped, so the field keeps its
                            // prior value and presence bit instead of failing the whole read.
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
                        if (schemeField.type == 15) {
                            list = iprot.readListBegin();
                            // The new list replaces any existing one, presized to the declared
                            // count.
                            struct.priceCategoryCodes = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                int elem = iprot.readI32();
                                struct.priceCategoryCodes.add(elem);
                            }

                            iprot.readListEnd();
                            struct.setPriceCategoryCodesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.priceType = iprot.readI32();
                            struct.setPriceTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown field ids are skipped, so data with extra fields still reads
                        // into this object.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order. The three primitives are always written, even when unset, so
         * a standard-scheme round trip comes back with all their presence bits set; for example, a
         * fresh object reads back with zeros marked as set.
         */
        public void write(TProtocol oprot, PosGoodsPriceV1TO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PosGoodsPriceV1TO.STRUCT_DESC);
            oprot.writeFieldBegin(PosGoodsPriceV1TO.PRICE_CATEGORY_CODE_FIELD_DESC);
            oprot.writeI32(struct.priceCategoryCode);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosGoodsPriceV1TO.PRICE_FIELD_DESC);
            oprot.writeI64(struct.price);
            oprot.writeFieldEnd();
            // Only the list can be left out; a null list writes no header, and the reader then
            // leaves its list null.
            if (struct.priceCategoryCodes != null) {
                oprot.writeFieldBegin(PosGoodsPriceV1TO.PRICE_CATEGORY_CODES_FIELD_DESC);
                // The list header records type 8 (i32) and the element count, and one i32 follows
                // per element.
                oprot.writeListBegin(new TList((byte)8, struct.priceCategoryCodes.size()));
                Iterator iterator = struct.priceCategoryCodes.iterator();

                while(iterator.hasNext()) {
                    Integer element = (Integer)iterator.next();
                    oprot.writeI32(element);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(PosGoodsPriceV1TO.PRICE_TYPE_FIELD_DESC);
            oprot.writeI32(struct.priceType);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Links each field's Thrift id to its name; findByThriftId and findByName are the two ways to
     * look one up.
     */
    public static enum _Fields implements TFieldIdEnum {
        PRICE_CATEGORY_CODE((short)1, "priceCategoryCode"),
        PRICE((short)2, "price"),
        PRICE_CATEGORY_CODES((short)3, "priceCategoryCodes"),
        PRICE_TYPE((short)4, "priceType");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Ids outside 1 to 4 give null, which fieldForId passes on to its caller.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return PRICE_CATEGORY_CODE;
                case 2:
                    return PRICE;
                case 3:
                    return PRICE_CATEGORY_CODES;
                case 4:
                    return PRICE_TYPE;
                default:
                    return null;
            }
        }

        /**
         * Gives the same lookup as findByThriftId, but turns a missing id into
         * IllegalArgumentException that names the id.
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
         * The lookup is exact and case-sensitive on the Thrift field name, and an unknown name
         * returns null.
         */
        public static _Fields findByName(String name) {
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
            // Fills byName once, when the enum class loads, from every constant's field name, so
            // findByName works from its first call.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
