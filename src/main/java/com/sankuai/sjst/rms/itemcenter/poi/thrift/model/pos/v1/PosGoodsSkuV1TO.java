/*
 * Holds one Thrift struct with thirteen numbered fields: seven int or long scalars, one string, a
 * list of strings and four lists of nested structs. The seven scalars record whether they are
 * present in a shared BitSet, while the string and the lists count as present whenever they are
 * non-null. read and write pass the object to one of two registered schemes. The standard scheme
 * tags every field with its id, and the tuple scheme puts a 13-bit presence mask in front of the
 * values. Java serialization uses the same Thrift encoding, and equals, compareTo, the copy
 * constructor and the generic accessors all visit the fields in ascending id order.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.spu.PoiPropertyTO;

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
import org.apache.thrift.TFieldRequirementType;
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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Acts as a TBase keyed by its own _Fields enum, so Thrift helpers and callers can handle it
 * generically through field ids, metadata and the two schemes. It is also Serializable, through
 * the private writeObject and readObject hooks near the end.
 */
public class PosGoodsSkuV1TO implements Serializable, Cloneable, TBase<PosGoodsSkuV1TO, PosGoodsSkuV1TO._Fields>{
    /**
     * Only the standard scheme's write passes this struct descriptor to the protocol, before the
     * first field. The tuple scheme never uses it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosGoodsSkuV1TO");

    /**
     * Each descriptor pairs a field name and wire type with the numeric id that the standard
     * scheme writes ahead of the value. These ids must agree with the _Fields constants and with
     * the case labels in the standard read, or written fields will be read back into the wrong
     * member or dropped.
     */
    private static final TField ID_FIELD_DESC = new TField("id", TType.I64, (short)(1));
    private static final TField SPEC_ID_FIELD_DESC = new TField("specId", TType.I64, (short)(2));
    private static final TField SPEC_FIELD_DESC = new TField("spec", TType.STRING, (short)(3));
    private static final TField PRICE_FIELD_DESC = new TField("price", TType.I32, (short)(4));
    private static final TField MEMBER_PRICE_FIELD_DESC = new TField("memberPrice", TType.I32, (short)(5));
    private static final TField DEFAULT_SKU_FIELD_DESC = new TField("defaultSku", TType.I32, (short)(6));
    private static final TField BOX_ID_FIELD_DESC = new TField("boxId", TType.I64, (short)(7));
    private static final TField RELATION_BOX_COUNT_FIELD_DESC = new TField("relationBoxCount", TType.I32, (short)(8));
    /**
     * For list fields the descriptor only says LIST. The element type, STRING here and STRUCT for
     * the other four lists, is given separately in the TList built when writing.
     */
    private static final TField BARCODE_LIST_FIELD_DESC = new TField("barcodeList", TType.LIST, (short)(9));
    private static final TField GOODS_PRICE_LIST_FIELD_DESC = new TField("goodsPriceList", TType.LIST, (short)(10));
    private static final TField WM_GOODS_REL_LIST_FIELD_DESC = new TField("wmGoodsRelList", TType.LIST, (short)(11));
    private static final TField SKU_PROPERTIES_FIELD_DESC = new TField("skuProperties", TType.LIST, (short)(12));
    private static final TField SKU_BOXES_FIELD_DESC = new TField("skuBoxes", TType.LIST, (short)(13));

    /**
     * Maps a scheme class to the factory that builds the matching reader and writer. read and
     * write look the protocol's scheme up here on every call, so only StandardScheme and
     * TupleScheme, registered just below, are ever dispatched.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PosGoodsSkuV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosGoodsSkuV1TOTupleSchemeFactory());
    }

    /**
     * The fields are public, so code can assign them directly, but a direct assignment to a scalar
     * does not touch the isset bits. For example, struct.id = 5 with no call to setIdIsSet leaves
     * isSetId false, so the tuple scheme omits id while the standard scheme still writes it.
     */
    public long id;
    public long specId;
    /**
     * spec has no isset bit: it counts as present exactly when it is non-null, so assigning null
     * is the same as unsetting it.
     */
    public String spec;
    public int price;
    public int memberPrice;
    public int defaultSku;
    public long boxId;
    public int relationBoxCount;
    /**
     * Each list is present when non-null; an empty list still counts as set and is written with a
     * count of zero. The object holds whatever list reference it was given, so changes the caller
     * makes to that list show up here.
     */
    public List<String> barcodeList;
    public List<PosGoodsPriceV1TO> goodsPriceList;
    public List<PosWmGoodsRelV1TO> wmGoodsRelList;
    public List<PoiPropertyTO> skuProperties;
    public List<PosGoodsV1BoxTO> skuBoxes;

/** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant pairs a Thrift id with the wire name used in the metadata. The ids run from 1
     * to 13 with no gaps, and the tuple scheme relies on that by using bit id minus 1 for each
     * field.
     */
    ID((short)(1), "id"),
    SPEC_ID((short)(2), "specId"),
    SPEC((short)(3), "spec"),
    PRICE((short)(4), "price"),
    MEMBER_PRICE((short)(5), "memberPrice"),
    DEFAULT_SKU((short)(6), "defaultSku"),
    BOX_ID((short)(7), "boxId"),
    RELATION_BOX_COUNT((short)(8), "relationBoxCount"),
    BARCODE_LIST((short)(9), "barcodeList"),
    GOODS_PRICE_LIST((short)(10), "goodsPriceList"),
    WM_GOODS_REL_LIST((short)(11), "wmGoodsRelList"),
    SKU_PROPERTIES((short)(12), "skuProperties"),
    SKU_BOXES((short)(13), "skuBoxes");
    /**
     * Filled once when the enum class loads, by walking every constant, so findByName answers in
     * constant time from the same names the constants were declared with.
     */
    private static final Map<String,_Fields> byName = new HashMap<String,_Fields>();
    static {
        for(_Fields field : EnumSet.allOf(_Fields.class)){
                byName.put(field.getFieldName(),field);
        }
    }
    /**
     * Maps a numeric id to its constant by an explicit switch and returns null for anything
     * outside 1 to 13. For example, 0 or 14 gives null, which lets callers treat an unknown id as
     * optional rather than as an error.
     */
    public static _Fields findByThriftId(int fieldId){
        switch(fieldId){
        case 1:
            return ID;
        case 2:
            return SPEC_ID;
        case 3:
            return SPEC;
        case 4:
            return PRICE;
        case 5:
            return MEMBER_PRICE;
        case 6:
            return DEFAULT_SKU;
        case 7:
            return BOX_ID;
        case 8:
            return RELATION_BOX_COUNT;
        case 9:
            return BARCODE_LIST;
        case 10:
            return GOODS_PRICE_LIST;
        case 11:
            return WM_GOODS_REL_LIST;
        case 12:
            return SKU_PROPERTIES;
        case 13:
            return SKU_BOXES;
        default:
            return null;
        }
    }
    /**
     * Wraps findByThriftId for callers that need a field to exist: an unknown id such as 14
     * becomes an IllegalArgumentException naming the id, instead of a null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId){
        _Fields _Fields = findByThriftId(fieldId);
        if(_Fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        return _Fields;
    }
    /**
     * Looks up by the exact, case-sensitive wire name, so "specId" matches but "specid" or
     * "SPEC_ID" returns null.
     */
    public static _Fields findByName(String name){
        return byName.get(name);
    }
    private final short _thriftId;
    private final String _fieldName;
    _Fields(short thriftId, String fieldName){
        _thriftId = thriftId;
        _fieldName = fieldName;
    }
    public short getThriftFieldId(){
        return _thriftId;
    }
    public String getFieldName(){
        return _fieldName;
    }
}

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Each scalar field owns one bit index in __isset_bit_vector, 0 to 6 in field-id order. spec
     * and the lists have no index because their presence is their non-null value.
     */
    private static final int __SPECID_ISSET_ID = 1;
    private static final int __PRICE_ISSET_ID = 2;
    private static final int __MEMBERPRICE_ISSET_ID = 3;
    private static final int __DEFAULTSKU_ISSET_ID = 4;
    private static final int __BOXID_ISSET_ID = 5;
    private static final int __RELATIONBOXCOUNT_ISSET_ID = 6;
    /**
     * Shared by every scalar's isSet, setIsSet and unset methods and copied wholesale by the copy
     * constructor. The initial size of 7 matches the seven scalar indexes above, but BitSet grows
     * on demand.
     */
    private BitSet __isset_bit_vector = new BitSet(7);
    /**
     * Describes each field's name, requirement and value type, including element types for the
     * lists, and is exposed for generic Thrift tooling rather than used by this class's own
     * encoding.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // An EnumMap keeps the entries in _Fields declaration order, which is also field-id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.SPEC_ID, new FieldMetaData("specId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.SPEC, new FieldMetaData("spec", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.MEMBER_PRICE, new FieldMetaData("memberPrice", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.DEFAULT_SKU, new FieldMetaData("defaultSku", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.BOX_ID, new FieldMetaData("boxId", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.RELATION_BOX_COUNT, new FieldMetaData("relationBoxCount", TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.BARCODE_LIST, new FieldMetaData("barcodeList", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.STRING))));
        tmpMap.put(_Fields.GOODS_PRICE_LIST, new FieldMetaData("goodsPriceList", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, PosGoodsPriceV1TO.class))));
        tmpMap.put(_Fields.WM_GOODS_REL_LIST, new FieldMetaData("wmGoodsRelList", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, PosWmGoodsRelV1TO.class))));
        tmpMap.put(_Fields.SKU_PROPERTIES, new FieldMetaData("skuProperties", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, PoiPropertyTO.class))));
        tmpMap.put(_Fields.SKU_BOXES, new FieldMetaData("skuBoxes", TFieldRequirementType.DEFAULT,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, PosGoodsV1BoxTO.class))));
        // Wrapped as unmodifiable before publishing, so a put on metaDataMap throws
        // UnsupportedOperationException and the shared description cannot drift.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this class's field metadata with FieldMetaData in a global registry, so
        // lookups by class find it once the class has loaded.
        FieldMetaData.addStructMetaDataMap(PosGoodsSkuV1TO.class, metaDataMap);
    }

    /**
     * Leaves every scalar at 0, every reference at null and every isset bit clear, so no field
     * counts as set until it is assigned.
     */
    public PosGoodsSkuV1TO() {
    }

    /**
     * Sets all thirteen fields in one call and marks all seven scalars as set, even when their
     * value is 0. spec and the lists count as set only if the arguments are non-null.
     */
    public PosGoodsSkuV1TO(
      long id,
      long specId,
      String spec,
      int price,
      int memberPrice,
      int defaultSku,
      long boxId,
      int relationBoxCount,
      List<String> barcodeList,
      List<PosGoodsPriceV1TO> goodsPriceList,
      List<PosWmGoodsRelV1TO> wmGoodsRelList,
      List<PoiPropertyTO> skuProperties,
      List<PosGoodsV1BoxTO> skuBoxes)
    {
        // Runs the no-argument constructor first, so the object starts from the same all-unset
        // state before each field is assigned.
        this();
        this.id = id;
        setIdIsSet(true);
        this.specId = specId;
        setSpecIdIsSet(true);
        this.spec = spec;
        this.price = price;
        setPriceIsSet(true);
        this.memberPrice = memberPrice;
        setMemberPriceIsSet(true);
        this.defaultSku = defaultSku;
        setDefaultSkuIsSet(true);
        this.boxId = boxId;
        setBoxIdIsSet(true);
        this.relationBoxCount = relationBoxCount;
        setRelationBoxCountIsSet(true);
        // The five lists are stored by reference, not copied, so later changes to the caller's
        // lists are visible through this struct and are included when it is written.
        this.barcodeList = barcodeList;
        this.goodsPriceList = goodsPriceList;
        this.wmGoodsRelList = wmGoodsRelList;
        this.skuProperties = skuProperties;
        this.skuBoxes = skuBoxes;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PosGoodsSkuV1TO(PosGoodsSkuV1TO other) {
        // Clearing and then OR-ing copies other's exact presence pattern for the seven scalars.
        // For example, if other has only id and price set, bits 0 and 2 are on here too, even
        // though all seven values are copied.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        this.specId = other.specId;
        // spec is copied only when non-null, so a null spec stays null here and remains unset. A
        // String is immutable, so sharing the same reference is enough.
        if (other.isSetSpec()) {
            this.spec = other.spec;
        }
        this.price = other.price;
        this.memberPrice = other.memberPrice;
        this.defaultSku = other.defaultSku;
        this.boxId = other.boxId;
        this.relationBoxCount = other.relationBoxCount;
        // Builds a fresh ArrayList of the same strings, so adding to or removing from either
        // object's barcodeList afterwards does not affect the other.
        if (other.isSetBarcodeList()) {
            List<String> __this__barcodeList = new ArrayList<String>();
            for (String other_element : other.barcodeList) {
                __this__barcodeList.add(other_element);
            }
            this.barcodeList = __this__barcodeList;
        }
        if (other.isSetGoodsPriceList()) {
            List<PosGoodsPriceV1TO> __this__goodsPriceList = new ArrayList<PosGoodsPriceV1TO>();
            for (PosGoodsPriceV1TO other_element : other.goodsPriceList) {
                // Each nested element is copied through its own copy constructor rather than
                // shared, and the same pattern repeats for the other three struct lists below.
                __this__goodsPriceList.add(new PosGoodsPriceV1TO(other_element));
            }
            this.goodsPriceList = __this__goodsPriceList;
        }
        if (other.isSetWmGoodsRelList()) {
            List<PosWmGoodsRelV1TO> __this__wmGoodsRelList = new ArrayList<PosWmGoodsRelV1TO>();
            for (PosWmGoodsRelV1TO other_element : other.wmGoodsRelList) {
                __this__wmGoodsRelList.add(new PosWmGoodsRelV1TO(other_element));
            }
            this.wmGoodsRelList = __this__wmGoodsRelList;
        }
        if (other.isSetSkuProperties()) {
            List<PoiPropertyTO> __this__skuProperties = new ArrayList<PoiPropertyTO>();
            for (PoiPropertyTO other_element : other.skuProperties) {
                __this__skuProperties.add(new PoiPropertyTO(other_element));
            }
            this.skuProperties = __this__skuProperties;
        }
        if (other.isSetSkuBoxes()) {
            List<PosGoodsV1BoxTO> __this__skuBoxes = new ArrayList<PosGoodsV1BoxTO>();
            for (PosGoodsV1BoxTO other_element : other.skuBoxes) {
                __this__skuBoxes.add(new PosGoodsV1BoxTO(other_element));
            }
            this.skuBoxes = __this__skuBoxes;
        }
    }

    /**
     * Returns a new instance through the copy constructor; no state is shared with this one except
     * the immutable strings.
     */
    public PosGoodsSkuV1TO deepCopy() {
        return new PosGoodsSkuV1TO(this);
    }

    /**
     * Puts the object back into the state the no-argument constructor produces: each scalar loses
     * its isset bit and drops to 0, and spec and all lists become null.
     */
    @Override
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        setSpecIdIsSet(false);
        this.specId = 0;
        this.spec = null;
        setPriceIsSet(false);
        this.price = 0;
        setMemberPriceIsSet(false);
        this.memberPrice = 0;
        setDefaultSkuIsSet(false);
        this.defaultSku = 0;
        setBoxIdIsSet(false);
        this.boxId = 0;
        setRelationBoxCountIsSet(false);
        this.relationBoxCount = 0;
        this.barcodeList = null;
        this.goodsPriceList = null;
        this.wmGoodsRelList = null;
        this.skuProperties = null;
        this.skuBoxes = null;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Assigns the value and marks it present, then returns this so setters can be chained, as in
     * new PosGoodsSkuV1TO().setId(1).setPrice(100).
     */
    public PosGoodsSkuV1TO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the isset bit and keeps the stored value. After setId(7) followed by unsetId(),
     * getId still returns 7, equals still compares 7, and the standard scheme still writes 7.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    /**
     * Lets callers flip presence without changing the value. The readers call this with true right
     * after each assignment so that isSetId reflects what arrived.
     */
    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public long getSpecId() {
        return this.specId;
    }

    public PosGoodsSkuV1TO setSpecId(long specId) {
        this.specId = specId;
        setSpecIdIsSet(true);
        return this;
    }

    public void unsetSpecId() {
        __isset_bit_vector.clear(__SPECID_ISSET_ID);
    }

    /** Returns true if field specId is set (has been assigned a value) and false otherwise */
    public boolean isSetSpecId() {
        return __isset_bit_vector.get(__SPECID_ISSET_ID);
    }

    public void setSpecIdIsSet(boolean value) {
        __isset_bit_vector.set(__SPECID_ISSET_ID, value);
    }

    public String getSpec() {
        return this.spec;
    }

    /**
     * Passing null here is the same as unsetSpec, because presence of spec is defined by the
     * reference being non-null.
     */
    public PosGoodsSkuV1TO setSpec(String spec) {
        this.spec = spec;
        return this;
    }

    public void unsetSpec() {
        this.spec = null;
    }

    /** Returns true if field spec is set (has been assigned a value) and false otherwise */
    public boolean isSetSpec() {
        return this.spec != null;
    }

    /**
     * Only false has an effect, nulling spec. Passing true cannot make spec present on its own; a
     * non-null value has to be assigned.
     */
    public void setSpecIsSet(boolean value) {
        if (!value) {
            this.spec = null;
        }
    }

    public int getPrice() {
        return this.price;
    }

    public PosGoodsSkuV1TO setPrice(int price) {
        this.price = price;
        setPriceIsSet(true);
        return this;
    }

    public void unsetPrice() {
        __isset_bit_vector.clear(__PRICE_ISSET_ID);
    }

    /** Returns true if field price is set (has been assigned a value) and false otherwise */
    public boolean isSetPrice() {
        return __isset_bit_vector.get(__PRICE_ISSET_ID);
    }

    public void setPriceIsSet(boolean value) {
        __isset_bit_vector.set(__PRICE_ISSET_ID, value);
    }

    public int getMemberPrice() {
        return this.memberPrice;
    }

    public PosGoodsSkuV1TO setMemberPrice(int memberPrice) {
        this.memberPrice = memberPrice;
        setMemberPriceIsSet(true);
        return this;
    }

    public void unsetMemberPrice() {
        __isset_bit_vector.clear(__MEMBERPRICE_ISSET_ID);
    }

    /** Returns true if field memberPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetMemberPrice() {
        return __isset_bit_vector.get(__MEMBERPRICE_ISSET_ID);
    }

    public void setMemberPriceIsSet(boolean value) {
        __isset_bit_vector.set(__MEMBERPRICE_ISSET_ID, value);
    }

    public int getDefaultSku() {
        return this.defaultSku;
    }

    public PosGoodsSkuV1TO setDefaultSku(int defaultSku) {
        this.defaultSku = defaultSku;
        setDefaultSkuIsSet(true);
        return this;
    }

    public void unsetDefaultSku() {
        __isset_bit_vector.clear(__DEFAULTSKU_ISSET_ID);
    }

    /** Returns true if field defaultSku is set (has been assigned a value) and false otherwise */
    public boolean isSetDefaultSku() {
        return __isset_bit_vector.get(__DEFAULTSKU_ISSET_ID);
    }

    public void setDefaultSkuIsSet(boolean value) {
        __isset_bit_vector.set(__DEFAULTSKU_ISSET_ID, value);
    }

    public long getBoxId() {
        return this.boxId;
    }

    public PosGoodsSkuV1TO setBoxId(long boxId) {
        this.boxId = boxId;
        setBoxIdIsSet(true);
        return this;
    }

    public void unsetBoxId() {
        __isset_bit_vector.clear(__BOXID_ISSET_ID);
    }

    /** Returns true if field boxId is set (has been assigned a value) and false otherwise */
    public boolean isSetBoxId() {
        return __isset_bit_vector.get(__BOXID_ISSET_ID);
    }

    public void setBoxIdIsSet(boolean value) {
        __isset_bit_vector.set(__BOXID_ISSET_ID, value);
    }

    public int getRelationBoxCount() {
        return this.relationBoxCount;
    }

    public PosGoodsSkuV1TO setRelationBoxCount(int relationBoxCount) {
        this.relationBoxCount = relationBoxCount;
        setRelationBoxCountIsSet(true);
        return this;
    }

    public void unsetRelationBoxCount() {
        __isset_bit_vector.clear(__RELATIONBOXCOUNT_ISSET_ID);
    }

    /** Returns true if field relationBoxCount is set (has been assigned a value) and false otherwise */
    public boolean isSetRelationBoxCount() {
        return __isset_bit_vector.get(__RELATIONBOXCOUNT_ISSET_ID);
    }

    public void setRelationBoxCountIsSet(boolean value) {
        __isset_bit_vector.set(__RELATIONBOXCOUNT_ISSET_ID, value);
    }

    /**
     * Treats an absent list as empty, so callers get 0 instead of a NullPointerException.
     */
    public int getBarcodeListSize() {
        return (this.barcodeList == null) ? 0 : this.barcodeList.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * absent, so callers must check before iterating.
     */
    public Iterator<String> getBarcodeListIterator() {
        return (this.barcodeList == null) ? null : this.barcodeList.iterator();
    }

    /**
     * Creates the ArrayList on the first add, so the field goes from unset to set as a side effect
     * of adding an element.
     */
    public void addToBarcodeList(String elem) {
        if (this.barcodeList == null) {
            this.barcodeList = new ArrayList<String>();
        }
        this.barcodeList.add(elem);
    }

    public List<String> getBarcodeList() {
        return this.barcodeList;
    }

    /**
     * Stores the given reference without copying it. Passing null unsets the field, and passing an
     * empty list marks it set with zero elements.
     */
    public PosGoodsSkuV1TO setBarcodeList(List<String> barcodeList) {
        this.barcodeList = barcodeList;
        return this;
    }

    public void unsetBarcodeList() {
        this.barcodeList = null;
    }

    /** Returns true if field barcodeList is set (has been assigned a value) and false otherwise */
    public boolean isSetBarcodeList() {
        return this.barcodeList != null;
    }

    /**
     * As with spec, only false does anything here, by nulling the list. Making it present requires
     * assigning a list.
     */
    public void setBarcodeListIsSet(boolean value) {
        if (!value) {
            this.barcodeList = null;
        }
    }

    public int getGoodsPriceListSize() {
        return (this.goodsPriceList == null) ? 0 : this.goodsPriceList.size();
    }

    public Iterator<PosGoodsPriceV1TO> getGoodsPriceListIterator() {
        return (this.goodsPriceList == null) ? null : this.goodsPriceList.iterator();
    }

    /**
     * Same lazy creation as addToBarcodeList. The element is stored as given, so later changes to
     * elem are reflected in this list.
     */
    public void addToGoodsPriceList(PosGoodsPriceV1TO elem) {
        if (this.goodsPriceList == null) {
            this.goodsPriceList = new ArrayList<PosGoodsPriceV1TO>();
        }
        this.goodsPriceList.add(elem);
    }

    public List<PosGoodsPriceV1TO> getGoodsPriceList() {
        return this.goodsPriceList;
    }

    public PosGoodsSkuV1TO setGoodsPriceList(List<PosGoodsPriceV1TO> goodsPriceList) {
        this.goodsPriceList = goodsPriceList;
        return this;
    }

    public void unsetGoodsPriceList() {
        this.goodsPriceList = null;
    }

    /** Returns true if field goodsPriceList is set (has been assigned a value) and false otherwise */
    public boolean isSetGoodsPriceList() {
        return this.goodsPriceList != null;
    }

    public void setGoodsPriceListIsSet(boolean value) {
        if (!value) {
            this.goodsPriceList = null;
        }
    }

    public int getWmGoodsRelListSize() {
        return (this.wmGoodsRelList == null) ? 0 : this.wmGoodsRelList.size();
    }

    public Iterator<PosWmGoodsRelV1TO> getWmGoodsRelListIterator() {
        return (this.wmGoodsRelList == null) ? null : this.wmGoodsRelList.iterator();
    }

    public void addToWmGoodsRelList(PosWmGoodsRelV1TO elem) {
        if (this.wmGoodsRelList == null) {
            this.wmGoodsRelList = new ArrayList<PosWmGoodsRelV1TO>();
        }
        this.wmGoodsRelList.add(elem);
    }

    public List<PosWmGoodsRelV1TO> getWmGoodsRelList() {
        return this.wmGoodsRelList;
    }

    public PosGoodsSkuV1TO setWmGoodsRelList(List<PosWmGoodsRelV1TO> wmGoodsRelList) {
        this.wmGoodsRelList = wmGoodsRelList;
        return this;
    }

    public void unsetWmGoodsRelList() {
        this.wmGoodsRelList = null;
    }

    /** Returns true if field wmGoodsRelList is set (has been assigned a value) and false otherwise */
    public boolean isSetWmGoodsRelList() {
        return this.wmGoodsRelList != null;
    }

    public void setWmGoodsRelListIsSet(boolean value) {
        if (!value) {
            this.wmGoodsRelList = null;
        }
    }

    public int getSkuPropertiesSize() {
        return (this.skuProperties == null) ? 0 : this.skuProperties.size();
    }

    public Iterator<PoiPropertyTO> getSkuPropertiesIterator() {
        return (this.skuProperties == null) ? null : this.skuProperties.iterator();
    }

    public void addToSkuProperties(PoiPropertyTO elem) {
        if (this.skuProperties == null) {
            this.skuProperties = new ArrayList<PoiPropertyTO>();
        }
        this.skuProperties.add(elem);
    }

    public List<PoiPropertyTO> getSkuProperties() {
        return this.skuProperties;
    }

    public PosGoodsSkuV1TO setSkuProperties(List<PoiPropertyTO> skuProperties) {
        this.skuProperties = skuProperties;
        return this;
    }

    public void unsetSkuProperties() {
        this.skuProperties = null;
    }

    /** Returns true if field skuProperties is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuProperties() {
        return this.skuProperties != null;
    }

    public void setSkuPropertiesIsSet(boolean value) {
        if (!value) {
            this.skuProperties = null;
        }
    }

    public int getSkuBoxesSize() {
        return (this.skuBoxes == null) ? 0 : this.skuBoxes.size();
    }

    public Iterator<PosGoodsV1BoxTO> getSkuBoxesIterator() {
        return (this.skuBoxes == null) ? null : this.skuBoxes.iterator();
    }

    public void addToSkuBoxes(PosGoodsV1BoxTO elem) {
        if (this.skuBoxes == null) {
            this.skuBoxes = new ArrayList<PosGoodsV1BoxTO>();
        }
        this.skuBoxes.add(elem);
    }

    public List<PosGoodsV1BoxTO> getSkuBoxes() {
        return this.skuBoxes;
    }

    public PosGoodsSkuV1TO setSkuBoxes(List<PosGoodsV1BoxTO> skuBoxes) {
        this.skuBoxes = skuBoxes;
        return this;
    }

    public void unsetSkuBoxes() {
        this.skuBoxes = null;
    }

    /** Returns true if field skuBoxes is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuBoxes() {
        return this.skuBoxes != null;
    }

    public void setSkuBoxesIsSet(boolean value) {
        if (!value) {
            this.skuBoxes = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field, and anything else is cast to
     * the field's boxed or list type and passed to the typed setter, so the isset bits stay
     * consistent.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case ID:
            if (value == null) {
                unsetId();
            } else {
                // The cast needs a Long exactly. Passing an Integer such as 5 for ID throws
                // ClassCastException, because a cast to Long does not widen Integer.
                setId((Long)value);
            }
            break;

        case SPEC_ID:
            if (value == null) {
                unsetSpecId();
            } else {
                setSpecId((Long)value);
            }
            break;

        case SPEC:
            if (value == null) {
                unsetSpec();
            } else {
                setSpec((String)value);
            }
            break;

        case PRICE:
            if (value == null) {
                unsetPrice();
            } else {
                // Integer is required for the four int fields; a Long value here throws
                // ClassCastException.
                setPrice((Integer)value);
            }
            break;

        case MEMBER_PRICE:
            if (value == null) {
                unsetMemberPrice();
            } else {
                setMemberPrice((Integer)value);
            }
            break;

        case DEFAULT_SKU:
            if (value == null) {
                unsetDefaultSku();
            } else {
                setDefaultSku((Integer)value);
            }
            break;

        case BOX_ID:
            if (value == null) {
                unsetBoxId();
            } else {
                setBoxId((Long)value);
            }
            break;

        case RELATION_BOX_COUNT:
            if (value == null) {
                unsetRelationBoxCount();
            } else {
                setRelationBoxCount((Integer)value);
            }
            break;

        case BARCODE_LIST:
            if (value == null) {
                unsetBarcodeList();
            } else {
                // The list casts are unchecked, so a list with the wrong element type is accepted
                // here and fails only when an element is later used as the declared type, for
                // example during write.
                setBarcodeList((List<String>)value);
            }
            break;

        case GOODS_PRICE_LIST:
            if (value == null) {
                unsetGoodsPriceList();
            } else {
                setGoodsPriceList((List<PosGoodsPriceV1TO>)value);
            }
            break;

        case WM_GOODS_REL_LIST:
            if (value == null) {
                unsetWmGoodsRelList();
            } else {
                setWmGoodsRelList((List<PosWmGoodsRelV1TO>)value);
            }
            break;

        case SKU_PROPERTIES:
            if (value == null) {
                unsetSkuProperties();
            } else {
                setSkuProperties((List<PoiPropertyTO>)value);
            }
            break;

        case SKU_BOXES:
            if (value == null) {
                unsetSkuBoxes();
            } else {
                setSkuBoxes((List<PosGoodsV1BoxTO>)value);
            }
            break;

        }
    }

    /**
     * Boxes each scalar's current value whether or not its isset bit is on. For example, after
     * unsetPrice the PRICE entry still returns the old price, so callers that care about presence
     * must use isSet.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ID:
            return Long.valueOf(getId());

        case SPEC_ID:
            return Long.valueOf(getSpecId());

        case SPEC:
            return getSpec();

        case PRICE:
            return Integer.valueOf(getPrice());

        case MEMBER_PRICE:
            return Integer.valueOf(getMemberPrice());

        case DEFAULT_SKU:
            return Integer.valueOf(getDefaultSku());

        case BOX_ID:
            return Long.valueOf(getBoxId());

        case RELATION_BOX_COUNT:
            return Integer.valueOf(getRelationBoxCount());

        case BARCODE_LIST:
            return getBarcodeList();

        case GOODS_PRICE_LIST:
            return getGoodsPriceList();

        case WM_GOODS_REL_LIST:
            return getWmGoodsRelList();

        case SKU_PROPERTIES:
            return getSkuProperties();

        case SKU_BOXES:
            return getSkuBoxes();

        }
        // Reached only if the switch matches no case. A null field never gets here, because
        // switching on a null enum throws NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with IllegalArgumentException, whereas getFieldValue and
        // setFieldValue would fail with NullPointerException at their switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case ID:
            return isSetId();
        case SPEC_ID:
            return isSetSpecId();
        case SPEC:
            return isSetSpec();
        case PRICE:
            return isSetPrice();
        case MEMBER_PRICE:
            return isSetMemberPrice();
        case DEFAULT_SKU:
            return isSetDefaultSku();
        case BOX_ID:
            return isSetBoxId();
        case RELATION_BOX_COUNT:
            return isSetRelationBoxCount();
        case BARCODE_LIST:
            return isSetBarcodeList();
        case GOODS_PRICE_LIST:
            return isSetGoodsPriceList();
        case WM_GOODS_REL_LIST:
            return isSetWmGoodsRelList();
        case SKU_PROPERTIES:
            return isSetSkuProperties();
        case SKU_BOXES:
            return isSetSkuBoxes();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object and delegates only when it is a PosGoodsSkuV1TO, so comparing with null
     * or another type returns false rather than throwing.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PosGoodsSkuV1TO)
            return this.equals((PosGoodsSkuV1TO)that);
        return false;
    }

    /**
     * Compares field by field in id order and returns false at the first difference. The seven
     * scalars compare by value regardless of their isset bits, while spec and the lists compare
     * presence first and then content.
     */
    public boolean equals(PosGoodsSkuV1TO that) {
        if (that == null)
            return false;

        // Both flags are constant true for scalar fields, so the presence branch always falls
        // through to the value check. For example, an instance with id unset and id 0 equals one
        // with id set to 0.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (this.id != that.id)
                return false;
        }

        boolean this_present_specId = true;
        boolean that_present_specId = true;
        if (this_present_specId || that_present_specId) {
            if (!(this_present_specId && that_present_specId))
                return false;
            if (this.specId != that.specId)
                return false;
        }

        // For spec, both null counts as equal, exactly one null returns false, and two non-null
        // strings compare with String.equals.
        boolean this_present_spec = true && this.isSetSpec();
        boolean that_present_spec = true && that.isSetSpec();
        if (this_present_spec || that_present_spec) {
            if (!(this_present_spec && that_present_spec))
                return false;
            if (!this.spec.equals(that.spec))
                return false;
        }

        boolean this_present_price = true;
        boolean that_present_price = true;
        if (this_present_price || that_present_price) {
            if (!(this_present_price && that_present_price))
                return false;
            if (this.price != that.price)
                return false;
        }

        boolean this_present_memberPrice = true;
        boolean that_present_memberPrice = true;
        if (this_present_memberPrice || that_present_memberPrice) {
            if (!(this_present_memberPrice && that_present_memberPrice))
                return false;
            if (this.memberPrice != that.memberPrice)
                return false;
        }

        boolean this_present_defaultSku = true;
        boolean that_present_defaultSku = true;
        if (this_present_defaultSku || that_present_defaultSku) {
            if (!(this_present_defaultSku && that_present_defaultSku))
                return false;
            if (this.defaultSku != that.defaultSku)
                return false;
        }

        boolean this_present_boxId = true;
        boolean that_present_boxId = true;
        if (this_present_boxId || that_present_boxId) {
            if (!(this_present_boxId && that_present_boxId))
                return false;
            if (this.boxId != that.boxId)
                return false;
        }

        boolean this_present_relationBoxCount = true;
        boolean that_present_relationBoxCount = true;
        if (this_present_relationBoxCount || that_present_relationBoxCount) {
            if (!(this_present_relationBoxCount && that_present_relationBoxCount))
                return false;
            if (this.relationBoxCount != that.relationBoxCount)
                return false;
        }

        boolean this_present_barcodeList = true && this.isSetBarcodeList();
        boolean that_present_barcodeList = true && that.isSetBarcodeList();
        if (this_present_barcodeList || that_present_barcodeList) {
            if (!(this_present_barcodeList && that_present_barcodeList))
                return false;
            // List.equals compares size and then each element pair in order with the elements'
            // equals, so two lists with the same items in a different order are not equal.
            if (!this.barcodeList.equals(that.barcodeList))
                return false;
        }

        boolean this_present_goodsPriceList = true && this.isSetGoodsPriceList();
        boolean that_present_goodsPriceList = true && that.isSetGoodsPriceList();
        if (this_present_goodsPriceList || that_present_goodsPriceList) {
            if (!(this_present_goodsPriceList && that_present_goodsPriceList))
                return false;
            if (!this.goodsPriceList.equals(that.goodsPriceList))
                return false;
        }

        boolean this_present_wmGoodsRelList = true && this.isSetWmGoodsRelList();
        boolean that_present_wmGoodsRelList = true && that.isSetWmGoodsRelList();
        if (this_present_wmGoodsRelList || that_present_wmGoodsRelList) {
            if (!(this_present_wmGoodsRelList && that_present_wmGoodsRelList))
                return false;
            if (!this.wmGoodsRelList.equals(that.wmGoodsRelList))
                return false;
        }

        boolean this_present_skuProperties = true && this.isSetSkuProperties();
        boolean that_present_skuProperties = true && that.isSetSkuProperties();
        if (this_present_skuProperties || that_present_skuProperties) {
            if (!(this_present_skuProperties && that_present_skuProperties))
                return false;
            if (!this.skuProperties.equals(that.skuProperties))
                return false;
        }

        boolean this_present_skuBoxes = true && this.isSetSkuBoxes();
        boolean that_present_skuBoxes = true && that.isSetSkuBoxes();
        if (this_present_skuBoxes || that_present_skuBoxes) {
            if (!(this_present_skuBoxes && that_present_skuBoxes))
                return false;
            if (!this.skuBoxes.equals(that.skuBoxes))
                return false;
        }

        return true;
    }

    /**
     * Returns the constant 0 for every instance, which keeps equal objects on equal hash codes as
     * equals requires, and puts all instances in the same hash bucket.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by each field in id order and returns at the first nonzero step. For each field it
     * compares presence first and then, only if this side is present, the values through
     * TBaseHelper.compareTo.
     */
    @Override
    public int compareTo(PosGoodsSkuV1TO other) {
        // Compares class names first, so an instance of a different runtime class, such as a
        // subclass, is ordered by name before any field is looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an unset field sorts first. For example, if
        // this has id set and other does not, Boolean.TRUE.compareTo(false) gives 1 and this sorts
        // after other.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        // Reached only when both sides have the field set, because the line above has already
        // returned whenever presence differs, so the value comparison never sees a one-sided
        // field.
        if (isSetId()) {        lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpecId()).compareTo(other.isSetSpecId());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetSpecId()) {        lastComparison = TBaseHelper.compareTo(this.specId, other.specId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpec()).compareTo(other.isSetSpec());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetSpec()) {        lastComparison = TBaseHelper.compareTo(this.spec, other.spec);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrice()).compareTo(other.isSetPrice());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetPrice()) {        lastComparison = TBaseHelper.compareTo(this.price, other.price);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMemberPrice()).compareTo(other.isSetMemberPrice());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetMemberPrice()) {        lastComparison = TBaseHelper.compareTo(this.memberPrice, other.memberPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDefaultSku()).compareTo(other.isSetDefaultSku());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetDefaultSku()) {        lastComparison = TBaseHelper.compareTo(this.defaultSku, other.defaultSku);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBoxId()).compareTo(other.isSetBoxId());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetBoxId()) {        lastComparison = TBaseHelper.compareTo(this.boxId, other.boxId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRelationBoxCount()).compareTo(other.isSetRelationBoxCount());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetRelationBoxCount()) {        lastComparison = TBaseHelper.compareTo(this.relationBoxCount, other.relationBoxCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Lists follow the same pattern as the scalars, with presence meaning non-null. Two null
        // lists are treated as equal and the comparison moves on to the next field.
        lastComparison = Boolean.valueOf(isSetBarcodeList()).compareTo(other.isSetBarcodeList());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetBarcodeList()) {        lastComparison = TBaseHelper.compareTo(this.barcodeList, other.barcodeList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGoodsPriceList()).compareTo(other.isSetGoodsPriceList());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetGoodsPriceList()) {        lastComparison = TBaseHelper.compareTo(this.goodsPriceList, other.goodsPriceList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetWmGoodsRelList()).compareTo(other.isSetWmGoodsRelList());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetWmGoodsRelList()) {        lastComparison = TBaseHelper.compareTo(this.wmGoodsRelList, other.wmGoodsRelList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuProperties()).compareTo(other.isSetSkuProperties());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetSkuProperties()) {        lastComparison = TBaseHelper.compareTo(this.skuProperties, other.skuProperties);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuBoxes()).compareTo(other.isSetSkuBoxes());
                if (lastComparison != 0) {
                        return lastComparison;
                }
        if (isSetSkuBoxes()) {        lastComparison = TBaseHelper.compareTo(this.skuBoxes, other.skuBoxes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for unknown ids, as findByThriftId does, instead of throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the reader by the scheme class the protocol reports, so the same object decodes from
     * either a field-tagged stream or a tuple stream without the caller choosing.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Dispatches the same way as read, so a protocol used for writing must also be used, with its
     * matching scheme, when reading the data back.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field in id order, including scalars whose isset bit is clear, and writes the
     * literal "null" for an absent spec or list. Nested elements are shown through the lists' own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosGoodsSkuV1TO(");

        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("specId:");
        sb.append(this.specId);
        sb.append(", ");
        sb.append("spec:");
        if (this.spec == null) {
            sb.append("null");
        } else {
            sb.append(this.spec);
        }
        sb.append(", ");
        sb.append("price:");
        sb.append(this.price);
        sb.append(", ");
        sb.append("memberPrice:");
        sb.append(this.memberPrice);
        sb.append(", ");
        sb.append("defaultSku:");
        sb.append(this.defaultSku);
        sb.append(", ");
        sb.append("boxId:");
        sb.append(this.boxId);
        sb.append(", ");
        sb.append("relationBoxCount:");
        sb.append(this.relationBoxCount);
        sb.append(", ");
        sb.append("barcodeList:");
        if (this.barcodeList == null) {
            sb.append("null");
        } else {
            sb.append(this.barcodeList);
        }
        sb.append(", ");
        sb.append("goodsPriceList:");
        if (this.goodsPriceList == null) {
            sb.append("null");
        } else {
            sb.append(this.goodsPriceList);
        }
        sb.append(", ");
        sb.append("wmGoodsRelList:");
        if (this.wmGoodsRelList == null) {
            sb.append("null");
        } else {
            sb.append(this.wmGoodsRelList);
        }
        sb.append(", ");
        sb.append("skuProperties:");
        if (this.skuProperties == null) {
            sb.append("null");
        } else {
            sb.append(this.skuProperties);
        }
        sb.append(", ");
        sb.append("skuBoxes:");
        if (this.skuBoxes == null) {
            sb.append("null");
        } else {
            sb.append(this.skuBoxes);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so no field is required: both schemes call it, and it never rejects an object
     * when writing or reading.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift encoding over TCompactProtocol. A
     * TException is rethrown wrapped in an IOException, because writeObject may only throw
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads the same TCompactProtocol encoding that writeObject produced, with the same wrapping
     * of TException into IOException, so the two hooks must stay symmetric.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers, so the isset bits are recreated here.
            __isset_bit_vector = new BitSet(1);
            // The fields are filled in place on this object, and only fields present in the stream
            // are assigned. The rest keep the default values Java gives to fields during
            // deserialization.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme instance on each getScheme call, and the schemes map above keys this
     * factory under StandardScheme.
     */
    private static class PosGoodsSkuV1TOStandardSchemeFactory implements SchemeFactory {
        public PosGoodsSkuV1TOStandardScheme getScheme() {
            return new PosGoodsSkuV1TOStandardScheme();
        }
    }

    /**
     * Encodes each field with its id and wire type so a reader can match fields by id, which lets
     * a reader skip ids it does not know.
     */
    private static class PosGoodsSkuV1TOStandardScheme extends StandardScheme<PosGoodsSkuV1TO> {

        /**
         * Loops over incoming fields until the STOP marker, assigning each recognized field whose
         * wire type matches and routing everything else to TProtocolUtil.skip. Fields that never
         * arrive keep their prior value and presence.
         */
        public void read(TProtocol iprot, PosGoodsSkuV1TO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // The loop ends only on TType.STOP, so a stream without it keeps the loop reading
                // fields until the protocol throws.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Selects the target by numeric id, not by name, so the case labels must match the
                // ids in the field descriptors at the top of the class.
                switch (schemeField.id) {
                    case 1: // ID
                        // A matching id with the wrong wire type is not assigned. For example, id
                        // 1 arriving as I32 goes to TProtocolUtil.skip, and id stays unset.
                        if (schemeField.type == TType.I64) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SPEC_ID
                        if (schemeField.type == TType.I64) {
                            struct.specId = iprot.readI64();
                            struct.setSpecIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SPEC
                        if (schemeField.type == TType.STRING) {
                            // spec is assigned directly, and the setSpecIsSet(true) that follows
                            // has no effect, because presence of spec depends only on the string
                            // being non-null.
                            struct.spec = iprot.readString();
                            struct.setSpecIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // PRICE
                        if (schemeField.type == TType.I32) {
                            struct.price = iprot.readI32();
                            struct.setPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // MEMBER_PRICE
                        if (schemeField.type == TType.I32) {
                            struct.memberPrice = iprot.readI32();
                            struct.setMemberPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // DEFAULT_SKU
                        if (schemeField.type == TType.I32) {
                            struct.defaultSku = iprot.readI32();
                            struct.setDefaultSkuIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // BOX_ID
                        if (schemeField.type == TType.I64) {
                            struct.boxId = iprot.readI64();
                            struct.setBoxIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // RELATION_BOX_COUNT
                        if (schemeField.type == TType.I32) {
                            struct.relationBoxCount = iprot.readI32();
                            struct.setRelationBoxCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // BARCODE_LIST
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list0 = iprot.readListBegin();
                                // The same _list0.size both presizes the ArrayList and bounds the
                                // loop. With a value of 3, three strings are read and appended in
                                // stream order, and a negative value would make the ArrayList
                                // constructor throw IllegalArgumentException.
                                struct.barcodeList = new ArrayList<String>(_list0.size);
                                String _elem1;
                                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                                {
                                    _elem1 = iprot.readString();
                                    struct.barcodeList.add(_elem1);
                                }
                                iprot.readListEnd();
                            }
                            struct.setBarcodeListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // GOODS_PRICE_LIST
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list3 = iprot.readListBegin();
                                struct.goodsPriceList = new ArrayList<PosGoodsPriceV1TO>(_list3.size);
                                PosGoodsPriceV1TO _elem4;
                                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                                {
                                    // Each element starts as a fresh object and fills itself
                                    // through its own read, so nested structs decode recursively
                                    // through the same protocol.
                                    _elem4 = new PosGoodsPriceV1TO();
                                    _elem4.read(iprot);
                                    struct.goodsPriceList.add(_elem4);
                                }
                                iprot.readListEnd();
                            }
                            struct.setGoodsPriceListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // WM_GOODS_REL_LIST
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list6 = iprot.readListBegin();
                                struct.wmGoodsRelList = new ArrayList<PosWmGoodsRelV1TO>(_list6.size);
                                PosWmGoodsRelV1TO _elem7;
                                for (int _i8 = 0; _i8 < _list6.size; ++_i8)
                                {
                                    _elem7 = new PosWmGoodsRelV1TO();
                                    _elem7.read(iprot);
                                    struct.wmGoodsRelList.add(_elem7);
                                }
                                iprot.readListEnd();
                            }
                            struct.setWmGoodsRelListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // SKU_PROPERTIES
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list9 = iprot.readListBegin();
                                struct.skuProperties = new ArrayList<PoiPropertyTO>(_list9.size);
                                PoiPropertyTO _elem10;
                                for (int _i11 = 0; _i11 < _list9.size; ++_i11)
                                {
                                    _elem10 = new PoiPropertyTO();
                                    _elem10.read(iprot);
                                    struct.skuProperties.add(_elem10);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSkuPropertiesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // SKU_BOXES
                        if (schemeField.type == TType.LIST) {
                            {
                                TList _list12 = iprot.readListBegin();
                                struct.skuBoxes = new ArrayList<PosGoodsV1BoxTO>(_list12.size);
                                PosGoodsV1BoxTO _elem13;
                                for (int _i14 = 0; _i14 < _list12.size; ++_i14)
                                {
                                    _elem13 = new PosGoodsV1BoxTO();
                                    _elem13.read(iprot);
                                    struct.skuBoxes.add(_elem13);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSkuBoxesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 13 are routed to TProtocolUtil.skip with their wire type, and
                    // the loop carries on, so data carrying extra fields still decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct has been consumed, so any rejection would come only
            // after every field had been assigned.
            struct.validate();
        }

        /**
         * Writes the fields in ascending id order. The seven scalars are always written, even when
         * unset, while spec and the lists are written only when non-null.
         */
        public void write(TProtocol oprot, PosGoodsSkuV1TO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Ignores isSetId, so an id cleared with unsetId is still sent with its old value. Of
            // the scalars, only the tuple scheme respects presence.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SPEC_ID_FIELD_DESC);
            oprot.writeI64(struct.specId);
            oprot.writeFieldEnd();
            // A null spec is left out entirely instead of being written empty, so a reader sees no
            // field 3 and leaves its own spec unset.
            if (struct.spec != null) {
                oprot.writeFieldBegin(SPEC_FIELD_DESC);
                oprot.writeString(struct.spec);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(PRICE_FIELD_DESC);
            oprot.writeI32(struct.price);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MEMBER_PRICE_FIELD_DESC);
            oprot.writeI32(struct.memberPrice);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DEFAULT_SKU_FIELD_DESC);
            oprot.writeI32(struct.defaultSku);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BOX_ID_FIELD_DESC);
            oprot.writeI64(struct.boxId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RELATION_BOX_COUNT_FIELD_DESC);
            oprot.writeI32(struct.relationBoxCount);
            oprot.writeFieldEnd();
            if (struct.barcodeList != null) {
                oprot.writeFieldBegin(BARCODE_LIST_FIELD_DESC);
                {
                    // The TList carries the element type STRING and the current size. The size is
                    // taken before iterating, so the list must not change while it is being
                    // written.
                    oprot.writeListBegin(new TList(TType.STRING, struct.barcodeList.size()));
                    for (String _iter15 : struct.barcodeList)
                    {
                        oprot.writeString(_iter15);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.goodsPriceList != null) {
                oprot.writeFieldBegin(GOODS_PRICE_LIST_FIELD_DESC);
                {
                    // The element type is STRUCT for the nested lists, and each element writes
                    // itself in turn.
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsPriceList.size()));
                    for (PosGoodsPriceV1TO _iter16 : struct.goodsPriceList)
                    {
                        _iter16.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.wmGoodsRelList != null) {
                oprot.writeFieldBegin(WM_GOODS_REL_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.wmGoodsRelList.size()));
                    for (PosWmGoodsRelV1TO _iter17 : struct.wmGoodsRelList)
                    {
                        _iter17.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.skuProperties != null) {
                oprot.writeFieldBegin(SKU_PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.skuProperties.size()));
                    for (PoiPropertyTO _iter18 : struct.skuProperties)
                    {
                        _iter18.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.skuBoxes != null) {
                oprot.writeFieldBegin(SKU_BOXES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList(TType.STRUCT, struct.skuBoxes.size()));
                    for (PosGoodsV1BoxTO _iter19 : struct.skuBoxes)
                    {
                        _iter19.write(oprot);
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
     * The schemes map keys this factory under TupleScheme, and like the standard factory it
     * returns a new scheme on every getScheme call.
     */
    private static class PosGoodsSkuV1TOTupleSchemeFactory implements SchemeFactory {
        public PosGoodsSkuV1TOTupleScheme getScheme() {
            return new PosGoodsSkuV1TOTupleScheme();
        }
    }

    /**
     * Writes a 13-bit presence mask followed by only the present values, with no field ids or
     * types. Reader and writer therefore have to agree exactly on field order and on the mask
     * layout.
     */
    private static class PosGoodsSkuV1TOTupleScheme extends TupleScheme<PosGoodsSkuV1TO> {

        @Override
        public void write(TProtocol prot, PosGoodsSkuV1TO struct) throws TException {
            // The cast requires a TTupleProtocol; any other protocol routed here throws
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i records whether field id i+1 is present. For example, with only id and spec
            // set, bits 0 and 2 are on and only those two values follow the mask.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetSpecId()) {
                optionals.set(1);
            }
            if (struct.isSetSpec()) {
                optionals.set(2);
            }
            if (struct.isSetPrice()) {
                optionals.set(3);
            }
            if (struct.isSetMemberPrice()) {
                optionals.set(4);
            }
            if (struct.isSetDefaultSku()) {
                optionals.set(5);
            }
            if (struct.isSetBoxId()) {
                optionals.set(6);
            }
            if (struct.isSetRelationBoxCount()) {
                optionals.set(7);
            }
            if (struct.isSetBarcodeList()) {
                optionals.set(8);
            }
            if (struct.isSetGoodsPriceList()) {
                optionals.set(9);
            }
            if (struct.isSetWmGoodsRelList()) {
                optionals.set(10);
            }
            if (struct.isSetSkuProperties()) {
                optionals.set(11);
            }
            if (struct.isSetSkuBoxes()) {
                optionals.set(12);
            }
            // The width 13 must equal the one the reader passes, because the mask has no
            // self-describing length.
            oprot.writeBitSet(optionals, 13);
            // Values follow in the same order as the mask bits, and each is written only if its
            // bit was set, so the reader can consume them in the same sequence.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetSpecId()) {
                oprot.writeI64(struct.specId);
            }
            if (struct.isSetSpec()) {
                oprot.writeString(struct.spec);
            }
            if (struct.isSetPrice()) {
                oprot.writeI32(struct.price);
            }
            if (struct.isSetMemberPrice()) {
                oprot.writeI32(struct.memberPrice);
            }
            if (struct.isSetDefaultSku()) {
                oprot.writeI32(struct.defaultSku);
            }
            if (struct.isSetBoxId()) {
                oprot.writeI64(struct.boxId);
            }
            if (struct.isSetRelationBoxCount()) {
                oprot.writeI32(struct.relationBoxCount);
            }
            if (struct.isSetBarcodeList()) {
                {
                    // The element count is written before the elements, with no element-type
                    // header; the reader supplies the type itself when it rebuilds the TList.
                    oprot.writeI32(struct.barcodeList.size());
                    for (String _iter20 : struct.barcodeList)
                    {
                        oprot.writeString(_iter20);
                    }
                }
            }
            if (struct.isSetGoodsPriceList()) {
                {
                    oprot.writeI32(struct.goodsPriceList.size());
                    for (PosGoodsPriceV1TO _iter21 : struct.goodsPriceList)
                    {
                        _iter21.write(oprot);
                    }
                }
            }
            if (struct.isSetWmGoodsRelList()) {
                {
                    oprot.writeI32(struct.wmGoodsRelList.size());
                    for (PosWmGoodsRelV1TO _iter22 : struct.wmGoodsRelList)
                    {
                        _iter22.write(oprot);
                    }
                }
            }
            if (struct.isSetSkuProperties()) {
                {
                    oprot.writeI32(struct.skuProperties.size());
                    for (PoiPropertyTO _iter23 : struct.skuProperties)
                    {
                        _iter23.write(oprot);
                    }
                }
            }
            if (struct.isSetSkuBoxes()) {
                {
                    oprot.writeI32(struct.skuBoxes.size());
                    for (PosGoodsV1BoxTO _iter24 : struct.skuBoxes)
                    {
                        _iter24.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, PosGoodsSkuV1TO struct) throws TException {
            // Like write, this requires a TTupleProtocol and throws ClassCastException for any
            // other protocol.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Asks for exactly 13 bits to mirror the writer. Bit i corresponds to field id i+1 and
            // decides whether that field's value is read.
            BitSet incoming = iprot.readBitSet(13);
            // Fields are read in the same order the writer wrote them. A field whose bit is clear
            // is not read and keeps its current value and presence.
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.specId = iprot.readI64();
                struct.setSpecIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.spec = iprot.readString();
                struct.setSpecIsSet(true);
            }
            if (incoming.get(3)) {
                struct.price = iprot.readI32();
                struct.setPriceIsSet(true);
            }
            if (incoming.get(4)) {
                struct.memberPrice = iprot.readI32();
                struct.setMemberPriceIsSet(true);
            }
            if (incoming.get(5)) {
                struct.defaultSku = iprot.readI32();
                struct.setDefaultSkuIsSet(true);
            }
            if (incoming.get(6)) {
                struct.boxId = iprot.readI64();
                struct.setBoxIdIsSet(true);
            }
            if (incoming.get(7)) {
                struct.relationBoxCount = iprot.readI32();
                struct.setRelationBoxCountIsSet(true);
            }
            if (incoming.get(8)) {
                {
                    // The TList is built locally from the element type this code already knows and
                    // from the count that precedes the elements. That count sizes the ArrayList
                    // and bounds the loop, as in the standard read.
                    TList _list25 = new TList(TType.STRING, iprot.readI32());
                    struct.barcodeList = new ArrayList<String>(_list25.size);
                    String _elem26;
                    for (int _i27 = 0; _i27 < _list25.size; ++_i27)
                    {
                        _elem26 = iprot.readString();
                        struct.barcodeList.add(_elem26);
                    }
                }
                struct.setBarcodeListIsSet(true);
            }
            if (incoming.get(9)) {
                {
                    TList _list28 = new TList(TType.STRUCT, iprot.readI32());
                    struct.goodsPriceList = new ArrayList<PosGoodsPriceV1TO>(_list28.size);
                    PosGoodsPriceV1TO _elem29;
                    for (int _i30 = 0; _i30 < _list28.size; ++_i30)
                    {
                        // A fresh element reads itself from the same tuple protocol, so nested
                        // structs must also have been written with the tuple scheme.
                        _elem29 = new PosGoodsPriceV1TO();
                        _elem29.read(iprot);
                        struct.goodsPriceList.add(_elem29);
                    }
                }
                struct.setGoodsPriceListIsSet(true);
            }
            if (incoming.get(10)) {
                {
                    TList _list31 = new TList(TType.STRUCT, iprot.readI32());
                    struct.wmGoodsRelList = new ArrayList<PosWmGoodsRelV1TO>(_list31.size);
                    PosWmGoodsRelV1TO _elem32;
                    for (int _i33 = 0; _i33 < _list31.size; ++_i33)
                    {
                        _elem32 = new PosWmGoodsRelV1TO();
                        _elem32.read(iprot);
                        struct.wmGoodsRelList.add(_elem32);
                    }
                }
                struct.setWmGoodsRelListIsSet(true);
            }
            if (incoming.get(11)) {
                {
                    TList _list34 = new TList(TType.STRUCT, iprot.readI32());
                    struct.skuProperties = new ArrayList<PoiPropertyTO>(_list34.size);
                    PoiPropertyTO _elem35;
                    for (int _i36 = 0; _i36 < _list34.size; ++_i36)
                    {
                        _elem35 = new PoiPropertyTO();
                        _elem35.read(iprot);
                        struct.skuProperties.add(_elem35);
                    }
                }
                struct.setSkuPropertiesIsSet(true);
            }
            if (incoming.get(12)) {
                {
                    TList _list37 = new TList(TType.STRUCT, iprot.readI32());
                    struct.skuBoxes = new ArrayList<PosGoodsV1BoxTO>(_list37.size);
                    PosGoodsV1BoxTO _elem38;
                    for (int _i39 = 0; _i39 < _list37.size; ++_i39)
                    {
                        _elem38 = new PosGoodsV1BoxTO();
                        _elem38.read(iprot);
                        struct.skuBoxes.add(_elem38);
                    }
                }
                // Marking the list as set after reading it has no effect, because struct.skuBoxes
                // is already non-null. The call mirrors the scalars, where the isset bit does
                // matter.
                struct.setSkuBoxesIsSet(true);
            }
        }
    }

}
