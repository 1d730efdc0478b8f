/*
 * Holds a Thrift-serializable record made of a nested brand struct, an int type, lists of goods
 * categories and goods, an excluded goods list and a list of excluded integers. It also provides
 * the accessors, copying, equality, ordering and encoding that the TBase contract asks for.
 * Encoding and decoding go through read and write, which pick one of two nested schemes from the
 * static schemes map. The standard scheme tags each field with its descriptor. The tuple scheme
 * sends a presence bit set followed by bare values in a fixed order. Reference fields count as set
 * when non-null, while the primitive type keeps a separate bit in __isset_bit_vector, and Java
 * serialization reuses the same Thrift encoding through writeObject and readObject.
 */
package com.sankuai.rms.commission.scheme.thrift.model;

import com.sankuai.rms.commission.common.thrift.model.BrandInfoTO;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class GoodsOriginalPriceRuleTO implements Serializable, Cloneable, TBase<GoodsOriginalPriceRuleTO, GoodsOriginalPriceRuleTO._Fields> {
    /**
     * Passed to the standard writer at the start of every struct; the standard reader here never
     * refers to it, because it matches fields by id rather than by name.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GoodsOriginalPriceRuleTO");

    /**
     * The short in each descriptor is the field id, and it must stay equal to the matching _Fields
     * constant and the case label in the standard reader. The byte must equal the value that case
     * compares against, 12 for brand, before it stores anything.
     */
    private static final TField BRAND_FIELD_DESC = new TField("brand", (byte) 12, (short)1);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short)2);
    /**
     * All four list fields share code 15, and the standard reader stores ids 3 to 6 only when the
     * incoming header carries exactly that code.
     */
    private static final TField GOODS_CATEGORIES_FIELD_DESC = new TField("goodsCategories", (byte) 15, (short)3);
    private static final TField GOODS_FIELD_DESC = new TField("goods", (byte) 15, (short)4);
    private static final TField EXCLUDE_GOODS_FIELD_DESC = new TField("excludeGoods", (byte) 15, (short)5);
    private static final TField EXCLUDE_BUSINESSES_FIELD_DESC = new TField("excludeBusinesses", (byte) 15, (short)6);

    /**
     * Filled once in the static block below and read on every read and write call; with only these
     * two keys, a lookup with any other key returns null and the chained getScheme() call throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new GoodsOriginalPriceRuleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GoodsOriginalPriceRuleTOTupleSchemeFactory());
    }

    /**
     * The fields are public, so they can be assigned directly; for brand and the lists that is
     * harmless because null already means unset.
     */
    public BrandInfoTO brand;
    /**
     * An int cannot be null, so whether type is set lives in bit __TYPE_ISSET_ID; assigning this
     * field directly leaves that bit as it was, unlike setType.
     */
    public int type;
    public List<GoodsCategoryCommTO> goodsCategories;
    public List<GoodsCommTO> goods;
    public List<GoodsCommTO> excludeGoods;
    /**
     * Holds boxed values; a null element would throw NullPointerException when either scheme's
     * write loop unboxes it to int.
     */
    public List<Integer> excludeBusinesses;
    

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a field id with a name; the ids must match the field descriptors,
         * and the names become the keys of byName and appear again in metaDataMap.
         */
        BRAND((short)1, "brand"),
        TYPE((short)2, "type"),
        GOODS_CATEGORIES((short)3, "goodsCategories"),
        GOODS((short)4, "goods"),
        EXCLUDE_GOODS((short)5, "excludeGoods"),
        EXCLUDE_BUSINESSES((short)6, "excludeBusinesses");

        /**
         * Built once from getFieldName of every constant, so lookups need the exact,
         * case-sensitive field name, for example "excludeGoods" and not "EXCLUDE_GOODS".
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
            // Ids outside 1 to 6 fall to default and return null, for example 7 or 0; fieldForId
            // forwards here unchanged.
            switch(fieldId) {
                case 1: // BRAND
                    return BRAND;
                case 2: // TYPE
                    return TYPE;
                case 3: // GOODS_CATEGORIES
                    return GOODS_CATEGORIES;
                case 4: // GOODS
                    return GOODS;
                case 5: // EXCLUDE_GOODS
                    return EXCLUDE_GOODS;
                case 6: // EXCLUDE_BUSINESSES
                    return EXCLUDE_BUSINESSES;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 9 becomes an
            // IllegalArgumentException with the message "Field 9 doesn't exist!" instead of a
            // null.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // A name not in byName, or a null name, returns null, because HashMap accepts a null
            // key and finds nothing under it.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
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

    // isset id assignments
    private static final int __TYPE_ISSET_ID = 0;
    /**
     * Only bit 0 is used, for type; readObject replaces this BitSet because deserialization skips
     * this initializer.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, so iterating metaDataMap visits
        // fields by ascending id.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Each entry mirrors the declared Java type of the field, with nested StructMetaData
        // naming the element class, and uses the same codes as the field descriptors above.
        tmpMap.put(_Fields.BRAND, new FieldMetaData("brand", (byte) 3, 
            new StructMetaData((byte) 12, BrandInfoTO.class)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, 
            new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.GOODS_CATEGORIES, new FieldMetaData("goodsCategories", (byte) 3, 
            new ListMetaData((byte) 15, 
                new StructMetaData((byte) 12, GoodsCategoryCommTO.class))));
        tmpMap.put(_Fields.GOODS, new FieldMetaData("goods", (byte) 3, 
            new ListMetaData((byte) 15, 
                new StructMetaData((byte) 12, GoodsCommTO.class))));
        tmpMap.put(_Fields.EXCLUDE_GOODS, new FieldMetaData("excludeGoods", (byte) 3, 
            new ListMetaData((byte) 15, 
                new StructMetaData((byte) 12, GoodsCommTO.class))));
        tmpMap.put(_Fields.EXCLUDE_BUSINESSES, new FieldMetaData("excludeBusinesses", (byte) 3, 
            new ListMetaData((byte) 15, 
                new FieldValueMetaData((byte) 8))));
        // Wrapped unmodifiable before it is published and registered with FieldMetaData under this
        // class, so neither this class nor its callers can change the map later.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GoodsOriginalPriceRuleTO.class, metaDataMap);
    }

    /**
     * Leaves every reference null and type at 0 with its bit clear, so isSet returns false for all
     * six fields.
     */
    public GoodsOriginalPriceRuleTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public GoodsOriginalPriceRuleTO(GoodsOriginalPriceRuleTO other) {
        // Clearing and then OR-ing leaves this object with exactly the other object's presence
        // bits. Type is copied unconditionally, so an unset type still carries its value into the
        // copy.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetBrand()) {
            // A null brand is left null here, which keeps the copy unset for that field just like
            // the source.
            this.brand = new BrandInfoTO(other.brand);
        }
        this.type = other.type;
        if (other.isSetGoodsCategories()) {
            // Each list is rebuilt as a fresh ArrayList of elements made by their copy
            // constructors, in the same order, so adding to or removing from the copy's lists
            // never touches the source lists.
            List<GoodsCategoryCommTO> __this__goodsCategories = new ArrayList<GoodsCategoryCommTO>();
            for (GoodsCategoryCommTO other_element : other.goodsCategories) {
                __this__goodsCategories.add(new GoodsCategoryCommTO(other_element));
            }
            this.goodsCategories = __this__goodsCategories;
        }
        if (other.isSetGoods()) {
            List<GoodsCommTO> __this__goods = new ArrayList<GoodsCommTO>();
            for (GoodsCommTO other_element : other.goods) {
                __this__goods.add(new GoodsCommTO(other_element));
            }
            this.goods = __this__goods;
        }
        if (other.isSetExcludeGoods()) {
            List<GoodsCommTO> __this__excludeGoods = new ArrayList<GoodsCommTO>();
            for (GoodsCommTO other_element : other.excludeGoods) {
                __this__excludeGoods.add(new GoodsCommTO(other_element));
            }
            this.excludeGoods = __this__excludeGoods;
        }
        if (other.isSetExcludeBusinesses()) {
            List<Integer> __this__excludeBusinesses = new ArrayList<Integer>();
            // Integer is immutable, so reusing the same element objects is enough here.
            for (Integer other_element : other.excludeBusinesses) {
                __this__excludeBusinesses.add(other_element);
            }
            this.excludeBusinesses = __this__excludeBusinesses;
        }
    }

    /**
     * Marks type as set whatever value is given, even 0, but stores the reference arguments as
     * they are. A null argument therefore leaves that field unset, and a list passed in stays
     * shared with the caller, so the caller's later changes show up here.
     */
    public GoodsOriginalPriceRuleTO(
            BrandInfoTO brand,
            int type,
            List<GoodsCategoryCommTO> goodsCategories,
            List<GoodsCommTO> goods,
            List<GoodsCommTO> excludeGoods,
            List<Integer> excludeBusinesses) {
        this();
        this.brand = brand;
        this.type = type;
        setTypeIsSet(true);
        this.goodsCategories = goodsCategories;
        this.goods = goods;
        this.excludeGoods = excludeGoods;
        this.excludeBusinesses = excludeBusinesses;
    }

    @Override
    public GoodsOriginalPriceRuleTO deepCopy() {
        // Returns an object built by the copy constructor, so it holds no list of this object's
        // own.
        return new GoodsOriginalPriceRuleTO(this);
    }

    @Override
    public void clear() {
        // Resets type to 0 and clears its bit as well as nulling every reference, so a cleared
        // object equals, and compares as 0 to, a newly constructed one.
        this.brand = null;
        setTypeIsSet(false);
        this.type = 0;
        this.goodsCategories = null;
        this.goods = null;
        this.excludeGoods = null;
        this.excludeBusinesses = null;
    }

    public BrandInfoTO getBrand() {
        return this.brand;
    }

    /**
     * Returns this so setters can be chained; passing null has the same effect as unsetBrand.
     */
    public GoodsOriginalPriceRuleTO setBrand(BrandInfoTO brand) {
        this.brand = brand;
        return this;
    }

    public void unsetBrand() {
        this.brand = null;
    }

    /** Returns true if field brand is set (has been assigned a value) and false otherwise */
    public boolean isSetBrand() {
        return this.brand != null;
    }

    /**
     * For reference fields, being set just means non-null, so passing true changes nothing and
     * passing false drops the value; the readers call this with true only for symmetry with type.
     */
    public void setBrandIsSet(boolean __value) {
        if (!__value) {
            this.brand = null;
        }
    }

    public int getType() {
        return this.type;
    }

    /**
     * Marks the bit even when the value is 0, which is how an explicit 0 is told apart from a type
     * that was never assigned.
     */
    public GoodsOriginalPriceRuleTO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    /**
     * Only clears the bit; the stored number stays, so after setType(5) and unsetType() getType
     * still returns 5 and equals still compares that 5.
     */
    public void unsetType() {
        __isset_bit_vector.clear(__TYPE_ISSET_ID);
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean __value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, __value);
    }

    /**
     * Returns 0 both for a null list and for an empty one, so only isSetGoodsCategories tells the
     * two apart.
     */
    public int getGoodsCategoriesSize() {
        return (this.goodsCategories == null) ? 0 : this.goodsCategories.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * unset, so callers must check before looping.
     */
    public Iterator<GoodsCategoryCommTO> getGoodsCategoriesIterator() {
        return (this.goodsCategories == null) ? null : this.goodsCategories.iterator();
    }

    /**
     * Creates an ArrayList on first use, which turns an unset field into a set one; otherwise it
     * adds in place to whatever list is stored, including a list a caller passed to the setter.
     */
    public void addToGoodsCategories(GoodsCategoryCommTO elem) {
        if (this.goodsCategories == null) {
            this.goodsCategories = new ArrayList<GoodsCategoryCommTO>();
        }
        this.goodsCategories.add(elem);
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this object.
     */
    public List<GoodsCategoryCommTO> getGoodsCategories() {
        return this.goodsCategories;
    }

    public GoodsOriginalPriceRuleTO setGoodsCategories(List<GoodsCategoryCommTO> goodsCategories) {
        this.goodsCategories = goodsCategories;
        return this;
    }

    public void unsetGoodsCategories() {
        this.goodsCategories = null;
    }

    /** Returns true if field goodsCategories is set (has been assigned a value) and false otherwise */
    public boolean isSetGoodsCategories() {
        return this.goodsCategories != null;
    }

    /**
     * As with setBrandIsSet, true is a no-op and false nulls the list.
     */
    public void setGoodsCategoriesIsSet(boolean __value) {
        if (!__value) {
            this.goodsCategories = null;
        }
    }

    public int getGoodsSize() {
        return (this.goods == null) ? 0 : this.goods.size();
    }

    public Iterator<GoodsCommTO> getGoodsIterator() {
        return (this.goods == null) ? null : this.goods.iterator();
    }

    /**
     * Same lazy creation as addToGoodsCategories; the first call makes isSetGoods return true.
     */
    public void addToGoods(GoodsCommTO elem) {
        if (this.goods == null) {
            this.goods = new ArrayList<GoodsCommTO>();
        }
        this.goods.add(elem);
    }

    public List<GoodsCommTO> getGoods() {
        return this.goods;
    }

    public GoodsOriginalPriceRuleTO setGoods(List<GoodsCommTO> goods) {
        this.goods = goods;
        return this;
    }

    public void unsetGoods() {
        this.goods = null;
    }

    /** Returns true if field goods is set (has been assigned a value) and false otherwise */
    public boolean isSetGoods() {
        return this.goods != null;
    }

    public void setGoodsIsSet(boolean __value) {
        if (!__value) {
            this.goods = null;
        }
    }

    public int getExcludeGoodsSize() {
        return (this.excludeGoods == null) ? 0 : this.excludeGoods.size();
    }

    public Iterator<GoodsCommTO> getExcludeGoodsIterator() {
        return (this.excludeGoods == null) ? null : this.excludeGoods.iterator();
    }

    /**
     * A list supplied through setExcludeGoods is changed in place here, so the caller that passed
     * it sees the new element too.
     */
    public void addToExcludeGoods(GoodsCommTO elem) {
        if (this.excludeGoods == null) {
            this.excludeGoods = new ArrayList<GoodsCommTO>();
        }
        this.excludeGoods.add(elem);
    }

    public List<GoodsCommTO> getExcludeGoods() {
        return this.excludeGoods;
    }

    public GoodsOriginalPriceRuleTO setExcludeGoods(List<GoodsCommTO> excludeGoods) {
        this.excludeGoods = excludeGoods;
        return this;
    }

    public void unsetExcludeGoods() {
        this.excludeGoods = null;
    }

    /** Returns true if field excludeGoods is set (has been assigned a value) and false otherwise */
    public boolean isSetExcludeGoods() {
        return this.excludeGoods != null;
    }

    public void setExcludeGoodsIsSet(boolean __value) {
        if (!__value) {
            this.excludeGoods = null;
        }
    }

    public int getExcludeBusinessesSize() {
        return (this.excludeBusinesses == null) ? 0 : this.excludeBusinesses.size();
    }

    public Iterator<Integer> getExcludeBusinessesIterator() {
        return (this.excludeBusinesses == null) ? null : this.excludeBusinesses.iterator();
    }

    /**
     * The int is boxed on add, and the list is created on the first call if it is null.
     */
    public void addToExcludeBusinesses(int elem) {
        if (this.excludeBusinesses == null) {
            this.excludeBusinesses = new ArrayList<Integer>();
        }
        this.excludeBusinesses.add(elem);
    }

    public List<Integer> getExcludeBusinesses() {
        return this.excludeBusinesses;
    }

    public GoodsOriginalPriceRuleTO setExcludeBusinesses(List<Integer> excludeBusinesses) {
        this.excludeBusinesses = excludeBusinesses;
        return this;
    }

    public void unsetExcludeBusinesses() {
        this.excludeBusinesses = null;
    }

    /** Returns true if field excludeBusinesses is set (has been assigned a value) and false otherwise */
    public boolean isSetExcludeBusinesses() {
        return this.excludeBusinesses != null;
    }

    public void setExcludeBusinessesIsSet(boolean __value) {
        if (!__value) {
            this.excludeBusinesses = null;
        }
    }

    /**
     * A null value unsets the field. Otherwise the value is cast to the field's type, and a wrong
     * type throws ClassCastException at the cast; for lists the generic cast is unchecked, so
     * wrong element types only fail later when elements are used. A null field makes the switch
     * throw NullPointerException.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case BRAND:
            if (value == null) {
                unsetBrand();
            } else {
                setBrand((BrandInfoTO)value);
            }
            break;

        case TYPE:
            if (value == null) {
                unsetType();
            } else {
                // The value must be an Integer; it is unboxed and passed to setType, which also
                // marks the type bit.
                setType((Integer)value);
            }
            break;

        case GOODS_CATEGORIES:
            if (value == null) {
                unsetGoodsCategories();
            } else {
                setGoodsCategories((List<GoodsCategoryCommTO>)value);
            }
            break;

        case GOODS:
            if (value == null) {
                unsetGoods();
            } else {
                setGoods((List<GoodsCommTO>)value);
            }
            break;

        case EXCLUDE_GOODS:
            if (value == null) {
                unsetExcludeGoods();
            } else {
                setExcludeGoods((List<GoodsCommTO>)value);
            }
            break;

        case EXCLUDE_BUSINESSES:
            if (value == null) {
                unsetExcludeBusinesses();
            } else {
                setExcludeBusinesses((List<Integer>)value);
            }
            break;

        }
    }

    /**
     * For TYPE this returns a boxed Integer even when the type bit is clear, so a 0 here does not
     * mean the field was set; use isSet for that.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case BRAND:
            return getBrand();

        case TYPE:
            return getType();

        case GOODS_CATEGORIES:
            return getGoodsCategories();

        case GOODS:
            return getGoods();

        case EXCLUDE_GOODS:
            return getExcludeGoods();

        case EXCLUDE_BUSINESSES:
            return getExcludeBusinesses();

        }
        // Reached only if a _Fields constant has no case above; a null field throws
        // NullPointerException at the switch before getting here.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Rejects a null field with IllegalArgumentException, whereas getFieldValue and
        // setFieldValue would throw NullPointerException for the same input.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case BRAND:
            return isSetBrand();
        case TYPE:
            return isSetType();
        case GOODS_CATEGORIES:
            return isSetGoodsCategories();
        case GOODS:
            return isSetGoods();
        case EXCLUDE_GOODS:
            return isSetExcludeGoods();
        case EXCLUDE_BUSINESSES:
            return isSetExcludeBusinesses();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Any instance of this class, including a subclass, is compared field by field through the
        // typed overload; other types are never equal.
        if (that instanceof GoodsOriginalPriceRuleTO)
            return this.equals((GoodsOriginalPriceRuleTO)that);
        return false;
    }

    public boolean equals(GoodsOriginalPriceRuleTO that) {
        if (that == null)
            return false;

        // For each reference field, both absent counts as a match and exactly one absent returns
        // false; only when both are present are the values themselves compared.
        boolean this_present_brand = true && this.isSetBrand();
        boolean that_present_brand = true && that.isSetBrand();
        if (this_present_brand || that_present_brand) {
            if (!(this_present_brand && that_present_brand))
                return false;
            if (!this.brand.equals(that.brand))
                return false;
        }

        // Type is treated as always present, so only the two numbers are compared and the isset
        // bits are ignored. An object with an unset type of 0 equals one after setType(0), even
        // though compareTo orders them apart.
        boolean this_present_type = true;
        boolean that_present_type = true;
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (this.type != that.type)
                return false;
        }

        boolean this_present_goodsCategories = true && this.isSetGoodsCategories();
        boolean that_present_goodsCategories = true && that.isSetGoodsCategories();
        if (this_present_goodsCategories || that_present_goodsCategories) {
            if (!(this_present_goodsCategories && that_present_goodsCategories))
                return false;
            // List.equals needs the same size and pairwise equal elements in the same order, so
            // [a, b] and [b, a] are not equal.
            if (!this.goodsCategories.equals(that.goodsCategories))
                return false;
        }

        boolean this_present_goods = true && this.isSetGoods();
        boolean that_present_goods = true && that.isSetGoods();
        if (this_present_goods || that_present_goods) {
            if (!(this_present_goods && that_present_goods))
                return false;
            if (!this.goods.equals(that.goods))
                return false;
        }

        boolean this_present_excludeGoods = true && this.isSetExcludeGoods();
        boolean that_present_excludeGoods = true && that.isSetExcludeGoods();
        if (this_present_excludeGoods || that_present_excludeGoods) {
            if (!(this_present_excludeGoods && that_present_excludeGoods))
                return false;
            if (!this.excludeGoods.equals(that.excludeGoods))
                return false;
        }

        boolean this_present_excludeBusinesses = true && this.isSetExcludeBusinesses();
        boolean that_present_excludeBusinesses = true && that.isSetExcludeBusinesses();
        if (this_present_excludeBusinesses || that_present_excludeBusinesses) {
            if (!(this_present_excludeBusinesses && that_present_excludeBusinesses))
                return false;
            if (!this.excludeBusinesses.equals(that.excludeBusinesses))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, which stays consistent with equals, since equal objects always
        // share a hash code whatever their field values.
        return 0;
    }

    /**
     * Walks the fields in id order and returns at the first difference. For each field, presence
     * is compared first, and Boolean false sorts before true, so an unset field orders before a
     * set one. If this has no brand and other has one, the result is -1 at once. A null other
     * throws NullPointerException at other.getClass().
     */
    @Override
    public int compareTo(GoodsOriginalPriceRuleTO other) {
        // The parameter is already of this class, so this branch only matters for subclasses,
        // which are then ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GoodsOriginalPriceRuleTO typedOther = (GoodsOriginalPriceRuleTO)other;

        lastComparison = Boolean.valueOf(isSetBrand()).compareTo(typedOther.isSetBrand());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrand()) {
            // Reached only when both sides have the field, because a presence mismatch has already
            // returned above.
            lastComparison = TBaseHelper.compareTo(this.brand, typedOther.brand);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Uses the type bit, unlike equals, so two objects holding the same number can still
        // differ here when only one has the bit set.
        lastComparison = Boolean.valueOf(isSetType()).compareTo(typedOther.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGoodsCategories()).compareTo(typedOther.isSetGoodsCategories());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsCategories()) {
            lastComparison = TBaseHelper.compareTo(this.goodsCategories, typedOther.goodsCategories);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGoods()).compareTo(typedOther.isSetGoods());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoods()) {
            lastComparison = TBaseHelper.compareTo(this.goods, typedOther.goods);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExcludeGoods()).compareTo(typedOther.isSetExcludeGoods());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExcludeGoods()) {
            lastComparison = TBaseHelper.compareTo(this.excludeGoods, typedOther.excludeGoods);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExcludeBusinesses()).compareTo(typedOther.isSetExcludeBusinesses());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExcludeBusinesses()) {
            lastComparison = TBaseHelper.compareTo(this.excludeBusinesses, typedOther.excludeBusinesses);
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
        // Decodes into this object in place with the scheme chosen from schemes; fields the input
        // does not carry keep whatever values they already had.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Encodes with the scheme chosen the same way as in read, so both sides of a connection
        // must use the same kind of scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every field in id order; type is always printed, even when its bit is clear, and
        // nested values use their own toString.
        StringBuilder sb = new StringBuilder("GoodsOriginalPriceRuleTO(");

        sb.append("brand:");
        if (this.brand == null) {
            sb.append("null");
        } else {
            sb.append(this.brand);
        }
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("goodsCategories:");
        if (this.goodsCategories == null) {
            sb.append("null");
        } else {
            sb.append(this.goodsCategories);
        }
        sb.append(", ");
        sb.append("goods:");
        if (this.goods == null) {
            sb.append("null");
        } else {
            sb.append(this.goods);
        }
        sb.append(", ");
        sb.append("excludeGoods:");
        if (this.excludeGoods == null) {
            sb.append("null");
        } else {
            sb.append(this.excludeGoods);
        }
        sb.append(", ");
        sb.append("excludeBusinesses:");
        if (this.excludeBusinesses == null) {
            sb.append("null");
        } else {
            sb.append(this.excludeBusinesses);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so both schemes call it without ever rejecting a struct with missing fields.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization stores the compact Thrift encoding instead of the raw fields; a
            // TException is wrapped in IOException, the checked exception this hook may throw.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
            
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // java serialization doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            // Without the fresh BitSet set just above, the field would be null here and the first
            // setTypeIsSet call during decoding would throw NullPointerException.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
            
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands out a new scheme each time; the scheme keeps no state between calls.
     */
    private static class GoodsOriginalPriceRuleTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public GoodsOriginalPriceRuleTOStandardScheme getScheme() {
            return new GoodsOriginalPriceRuleTOStandardScheme();
        }
    }

    /**
     * Uses tagged fields, so fields may arrive in any order, and ids this class does not know are
     * not stored.
     */
    private static class GoodsOriginalPriceRuleTOStandardScheme extends StandardScheme<GoodsOriginalPriceRuleTO> {

        @Override
        public void read(TProtocol iprot, GoodsOriginalPriceRuleTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Each pass takes one field header from iprot.readFieldBegin(); a header whose type is 0 ends the
            // loop, otherwise id is switched against the field ids 1 to 6.
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) { 
                    break;
                }
                // A repeated id overwrites the earlier value. Ids that never arrive leave the
                // current values, because nothing here calls clear first, so decoding into a
                // reused object can keep old fields.
                switch (schemeField.id) {
                    case 1: // BRAND
                        // A known id whose code is not the one its descriptor uses goes to
                        // TProtocolUtil.skip instead of being stored, and the field keeps its
                        // previous value.
                        if (schemeField.type == 12) {
                            // Each arrival builds a new BrandInfoTO and replaces any earlier brand
                            // rather than merging into it.
                            struct.brand = new BrandInfoTO();
                            struct.brand.read(iprot);
                            struct.setBrandIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TYPE
                        if (schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // GOODS_CATEGORIES
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // Capacity comes from list.size, and exactly list.size elements are then
                                // decoded; a negative count would make the ArrayList constructor
                                // throw IllegalArgumentException.
                                struct.goodsCategories = new ArrayList<GoodsCategoryCommTO>(list.size);
                                for (int i = 0; i < list.size; i++)
                                {
                                    GoodsCategoryCommTO elem;
                                    elem = new GoodsCategoryCommTO();
                                    elem.read(iprot);
                                    struct.goodsCategories.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsCategoriesIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // GOODS
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                struct.goods = new ArrayList<GoodsCommTO>(list.size);
                                for (int i = 0; i < list.size; i++)
                                {
                                    GoodsCommTO elem;
                                    elem = new GoodsCommTO();
                                    elem.read(iprot);
                                    struct.goods.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // EXCLUDE_GOODS
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                struct.excludeGoods = new ArrayList<GoodsCommTO>(list.size);
                                for (int i = 0; i < list.size; i++)
                                {
                                    GoodsCommTO elem;
                                    elem = new GoodsCommTO();
                                    elem.read(iprot);
                                    struct.excludeGoods.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setExcludeGoodsIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // EXCLUDE_BUSINESSES
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // Each decoded int is boxed as it is added, keeping the wire
                                // order.
                                struct.excludeBusinesses = new ArrayList<Integer>(list.size);
                                for (int i = 0; i < list.size; i++)
                                {
                                    int elem;
                                    elem = iprot.readI32();
                                    struct.excludeBusinesses.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setExcludeBusinessesIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Any id other than 1 to 6 is passed to TProtocolUtil.skip and nothing in the
                    // struct changes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the loop ends, so it sees the fully decoded struct, though it currently
            // checks nothing.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, GoodsOriginalPriceRuleTO struct) throws TException {
            // Brand and the lists are written only when non-null, but type is written every time,
            // set or not. A new object written and read back therefore arrives with type 0 and
            // isSetType true.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.brand != null) {
                oprot.writeFieldBegin(BRAND_FIELD_DESC);
                struct.brand.write(oprot);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            if (struct.goodsCategories != null) {
                oprot.writeFieldBegin(GOODS_CATEGORIES_FIELD_DESC);
                {
                    // The header carries code 12 and the size taken before the loop, so the list
                    // must not change while it is being written.
                    oprot.writeListBegin(new TList((byte) 12, struct.goodsCategories.size()));
                    for (GoodsCategoryCommTO elem : struct.goodsCategories)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.goods != null) {
                oprot.writeFieldBegin(GOODS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.goods.size()));
                    for (GoodsCommTO elem : struct.goods)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.excludeGoods != null) {
                oprot.writeFieldBegin(EXCLUDE_GOODS_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.excludeGoods.size()));
                    for (GoodsCommTO elem : struct.excludeGoods)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.excludeBusinesses != null) {
                oprot.writeFieldBegin(EXCLUDE_BUSINESSES_FIELD_DESC);
                {
                    // Elements are unboxed to int one by one under code 8, so a null element
                    // throws NullPointerException partway through the write.
                    oprot.writeListBegin(new TList((byte) 8, struct.excludeBusinesses.size()));
                    for (int elem : struct.excludeBusinesses)
                    {
                        oprot.writeI32(elem);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Same pattern as the standard factory: a new, stateless tuple scheme for each call.
     */
    private static class GoodsOriginalPriceRuleTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public GoodsOriginalPriceRuleTOTupleScheme getScheme() {
            return new GoodsOriginalPriceRuleTOTupleScheme();
        }
    }

    /**
     * Sends no field headers, so writer and reader must agree on field order and on there being
     * exactly six fields; a change on one side only breaks decoding.
     */
    private static class GoodsOriginalPriceRuleTOTupleScheme extends TupleScheme<GoodsOriginalPriceRuleTO> {

        @Override
        public void write(TProtocol prot, GoodsOriginalPriceRuleTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i + 1. If only type and goods are set, bits 1 and
            // 3 are on, and only the type value and the goods list follow.
            BitSet optionals = new BitSet();
            if (struct.isSetBrand()) {
                optionals.set(0);
            }
            if (struct.isSetType()) {
                optionals.set(1);
            }
            if (struct.isSetGoodsCategories()) {
                optionals.set(2);
            }
            if (struct.isSetGoods()) {
                optionals.set(3);
            }
            if (struct.isSetExcludeGoods()) {
                optionals.set(4);
            }
            if (struct.isSetExcludeBusinesses()) {
                optionals.set(5);
            }
            // The 6 here must equal the 6 the reader passes to iprot.readBitSet, and both must grow
            // together if a field is added.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetBrand()) {
                struct.brand.write(oprot);
            }
            // Unlike the standard writer, type is sent only when its bit is set, so an unset type
            // stays unset on the reader side.
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetGoodsCategories()) {
                {
                    // Only the element count goes out, with no element code; the reader supplies
                    // the code itself.
                    oprot.writeI32(struct.goodsCategories.size());
                    for (GoodsCategoryCommTO elem : struct.goodsCategories)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetGoods()) {
                {
                    oprot.writeI32(struct.goods.size());
                    for (GoodsCommTO elem : struct.goods)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetExcludeGoods()) {
                {
                    oprot.writeI32(struct.excludeGoods.size());
                    for (GoodsCommTO elem : struct.excludeGoods)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetExcludeBusinesses()) {
                {
                    oprot.writeI32(struct.excludeBusinesses.size());
                    for (int elem : struct.excludeBusinesses)
                    {
                        oprot.writeI32(elem);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, GoodsOriginalPriceRuleTO struct) throws TException {
            // The cast throws ClassCastException if the protocol is not a TTupleProtocol, as does
            // the one in write.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Only fields whose bit is on are decoded, in the same order the writer used; the
            // others keep their current values.
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.brand = new BrandInfoTO();
                struct.brand.read(iprot);
                struct.setBrandIsSet(true);
            }
            if (incoming.get(1)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    // The list descriptor is rebuilt from the fixed code 12 and the count that
                    // follows, mirroring the size-only write; a negative count would make the
                    // ArrayList constructor throw IllegalArgumentException.
                    TList list = new TList((byte) 12,  iprot.readI32());
                    struct.goodsCategories = new ArrayList<GoodsCategoryCommTO>(list.size);
                    for (int i = 0; i < list.size; i++)
                    {
                        GoodsCategoryCommTO elem;
                        elem = new GoodsCategoryCommTO();
                        elem.read(iprot);
                        struct.goodsCategories.add(elem);
                    }
                }
                struct.setGoodsCategoriesIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    TList list = new TList((byte) 12,  iprot.readI32());
                    struct.goods = new ArrayList<GoodsCommTO>(list.size);
                    for (int i = 0; i < list.size; i++)
                    {
                        GoodsCommTO elem;
                        elem = new GoodsCommTO();
                        elem.read(iprot);
                        struct.goods.add(elem);
                    }
                }
                struct.setGoodsIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    TList list = new TList((byte) 12,  iprot.readI32());
                    struct.excludeGoods = new ArrayList<GoodsCommTO>(list.size);
                    for (int i = 0; i < list.size; i++)
                    {
                        GoodsCommTO elem;
                        elem = new GoodsCommTO();
                        elem.read(iprot);
                        struct.excludeGoods.add(elem);
                    }
                }
                struct.setExcludeGoodsIsSet(true);
            }
            if (incoming.get(5)) {
                {
                    // Uses code 8 to match the standard writer's header for this list, and each
                    // int is boxed on add.
                    TList list = new TList((byte) 8,  iprot.readI32());
                    struct.excludeBusinesses = new ArrayList<Integer>(list.size);
                    for (int i = 0; i < list.size; i++)
                    {
                        int elem;
                        elem = iprot.readI32();
                        struct.excludeBusinesses.add(elem);
                    }
                }
                struct.setExcludeBusinessesIsSet(true);
            }
        }
    }
}
