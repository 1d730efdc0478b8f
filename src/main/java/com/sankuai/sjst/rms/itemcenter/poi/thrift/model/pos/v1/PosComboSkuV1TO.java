/*
 * Holds one sku entry of a combo as a Thrift struct and converts it to and from any Thrift
 * protocol. It has twelve primitive fields, a name string and two lists of nested structs. A
 * primitive field counts as assigned only when its bit in __isset_bit_vector is on, while the
 * string and the lists count as assigned whenever they are non-null. read and write pick a scheme
 * from the protocol: the standard scheme tags every field with its id and type code, and the tuple
 * scheme writes a 15-bit presence mask followed by only the present values in a fixed order.
 * Copying, equality, ordering and Java serialization all rely on these same flags and schemes.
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

/**
 * Every read and write path goes through the static schemes map and the two nested scheme classes,
 * so any field added here must also be added to both schemes, to _Fields, to metaDataMap and to
 * the copy, equals and compareTo code.
 */
public class PosComboSkuV1TO implements Serializable, Cloneable, TBase<PosComboSkuV1TO, PosComboSkuV1TO._Fields>
{
    /**
     * Each descriptor pairs a wire name with a type code and a field id. The standard reader's
     * switch uses the same ids, and it accepts a value only when the incoming type code equals the
     * one given here. Changing an id or a type code breaks exchange with peers that still use the
     * old pair.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosComboSkuV1TO");
    private static final TField SKU_ID_FIELD_DESC = new TField("skuId", (byte) 10, (short) 1);
    private static final TField MIN_AMOUNT_FIELD_DESC = new TField("minAmount", (byte) 8, (short) 2);
    private static final TField MAX_AMOUNT_FIELD_DESC = new TField("maxAmount", (byte) 8, (short) 3);
    private static final TField REQUIRED_SKU_FIELD_DESC = new TField("requiredSku", (byte) 2, (short) 4);
    private static final TField DEFAULT_SKU_FIELD_DESC = new TField("defaultSku", (byte) 2, (short) 5);
    private static final TField PRICE_CHANGE_FIELD_DESC = new TField("priceChange", (byte) 10, (short) 6);
    private static final TField INIT_AMOUNT_FIELD_DESC = new TField("initAmount", (byte) 4, (short) 7);
    private static final TField INCREASE_AMOUNT_FIELD_DESC = new TField("increaseAmount", (byte) 4, (short) 8);
    private static final TField SKU_COMBO_PRICE_FIELD_DESC = new TField("skuComboPrice", (byte) 10, (short) 9);
    private static final TField SPU_ID_FIELD_DESC = new TField("spuId", (byte) 10, (short) 10);
    private static final TField SPU_NAME_FIELD_DESC = new TField("spuName", (byte) 11, (short) 11);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte) 10, (short) 12);
    private static final TField SKU_COMBO_COST_PRICE_FIELD_DESC = new TField("skuComboCostPrice", (byte) 10, (short) 13);
    private static final TField MULTIMEDIAS_FIELD_DESC = new TField("multimedias", (byte) 15, (short) 14);
    private static final TField SKU_PROPERTIES_FIELD_DESC = new TField("skuProperties", (byte) 15, (short) 15);

    /**
     * Lookup table used by read and write, keyed by the scheme class the protocol reports. Only
     * the two classes registered in the static block below can be found, so a protocol that
     * reports any other scheme class gets null from this map.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    static
    {
        schemes.put(StandardScheme.class, new PosComboSkuV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosComboSkuV1TOTupleSchemeFactory());
    }

    /**
     * The primitive fields are public and can be assigned directly, but a direct assignment does
     * not touch the matching isset bit. For example, writing obj.skuId = 7 leaves isSetSkuId
     * false, so the tuple writer skips the value until setSkuId or setSkuIdIsSet(true) is called.
     */
    public long skuId;
    /**
     * 最少点几份
     */
    public int minAmount;
    /**
     * 最多点几份
     */
    public int maxAmount;
    /**
     * 是否必须包含
     */
    public boolean requiredSku;
    /**
     * 是否默认搭配
     */
    public boolean defaultSku;
    public long priceChange;
    /**
     * 初始数量
     */
    public double initAmount;
    /**
     * 增量
     */
    public double increaseAmount;
    /**
     * 套餐价
     */
    public long skuComboPrice;
    public long spuId;
    /**
     * Has no isset bit: the name counts as set exactly when it is non-null, and the standard
     * writer leaves it out entirely when it is null.
     */
    public String spuName;
    /**
     * 单品价格
     */
    public long price;
    /**
     * sku成本
     */
    public long skuComboCostPrice;
    /**
     * 多媒体
     */
    public List<PosMultimediaTO> multimedias ;
    /**
     * 规格项
     */
    public List<PoiPropertyTO> skuProperties ;

    // isset id assignments
    private static final int __SKUID_ISSET_ID = 0;
    private static final int __MINAMOUNT_ISSET_ID = 1;
    private static final int __MAXAMOUNT_ISSET_ID = 2;
    private static final int __REQUIREDSKU_ISSET_ID = 3;
    private static final int __DEFAULTSKU_ISSET_ID = 4;
    private static final int __PRICECHANGE_ISSET_ID = 5;
    private static final int __INITAMOUNT_ISSET_ID = 6;
    private static final int __INCREASEAMOUNT_ISSET_ID = 7;
    private static final int __SKUCOMBOPRICE_ISSET_ID = 8;
    private static final int __SPUID_ISSET_ID = 9;
    private static final int __PRICE_ISSET_ID = 10;
    private static final int __SKUCOMBOCOSTPRICE_ISSET_ID = 11;
    /**
     * Holds one bit for each of the twelve primitive fields, indexed by the ids above. The tuple
     * scheme uses its own bit positions, which differ from these ids: price is isset id 10 but
     * tuple bit 11, because spuName takes tuple bit 10 and has no isset id at all.
     */
    private BitSet __isset_bit_vector = new BitSet(12);

    /**
     * Leaves every isset bit clear and the string and lists null, so every field reads as unset
     * while the primitives hold Java defaults of 0, 0.0 or false.
     */
    public PosComboSkuV1TO() {}

    /**
     * Marks all twelve primitive fields as set, even when an argument is 0 or false, so both
     * writers will send them. spuName and the two lists are stored as the very references passed
     * in, without copying; passing null for any of them leaves that field unset.
     */
    public PosComboSkuV1TO(
                           long skuId,
                           int minAmount,
                           int maxAmount,
                           boolean requiredSku,
                           boolean defaultSku,
                           long priceChange,
                           double initAmount,
                           double increaseAmount,
                           long skuComboPrice,
                           long spuId,
                           String spuName,
                           long price,
                           long skuComboCostPrice,
                           List<PosMultimediaTO> multimedias, List<PoiPropertyTO> skuProperties) {
        this();
        this.skuId = skuId;
        setSkuIdIsSet(true);
        this.minAmount = minAmount;
        setMinAmountIsSet(true);
        this.maxAmount = maxAmount;
        setMaxAmountIsSet(true);
        this.requiredSku = requiredSku;
        setRequiredSkuIsSet(true);
        this.defaultSku = defaultSku;
        setDefaultSkuIsSet(true);
        this.priceChange = priceChange;
        setPriceChangeIsSet(true);
        this.initAmount = initAmount;
        setInitAmountIsSet(true);
        this.increaseAmount = increaseAmount;
        setIncreaseAmountIsSet(true);
        this.skuComboPrice = skuComboPrice;
        setSkuComboPriceIsSet(true);
        this.spuId = spuId;
        setSpuIdIsSet(true);
        this.spuName = spuName;
        this.price = price;
        setPriceIsSet(true);
        this.skuComboCostPrice = skuComboCostPrice;
        setSkuComboCostPriceIsSet(true);
        this.multimedias = multimedias;
        this.skuProperties = skuProperties;
    }

    
    /**
     * Produces a copy whose lists can be changed without affecting other. The flags and all
     * primitive values are copied as they are. The String reference is shared, which is harmless
     * because strings are immutable. Each list is rebuilt from element copies, and a list that is
     * null in other stays null here.
     */
    public PosComboSkuV1TO(PosComboSkuV1TO other) {
        // Clearing and then OR-ing leaves this bitset bit-for-bit equal to other's, so a field
        // that is unset in other remains unset in the copy even though its raw value is copied.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.skuId = other.skuId;
        this.minAmount = other.minAmount;
        this.maxAmount = other.maxAmount;
        this.requiredSku = other.requiredSku;
        this.defaultSku = other.defaultSku;
        this.priceChange = other.priceChange;
        this.initAmount = other.initAmount;
        this.increaseAmount = other.increaseAmount;
        this.skuComboPrice = other.skuComboPrice;
        this.spuId = other.spuId;
        if (other.isSetSpuName()) {
            this.spuName = other.spuName;
        }
        this.price = other.price;
        this.skuComboCostPrice = other.skuComboCostPrice;
        if (other.isSetMultimedias()) {
            // A fresh ArrayList means that adding or removing entries on either object's list
            // leaves the other untouched; each element also goes through its own copy constructor,
            // so the nested structs are not shared either.
            List<PosMultimediaTO> __this__multimedias = new ArrayList<>();
            for (PosMultimediaTO other_element : other.multimedias) {
                __this__multimedias.add(new PosMultimediaTO(other_element));
            }
            this.multimedias = __this__multimedias;
        }
        if (other.isSetSkuProperties()) {
            List<PoiPropertyTO> __this__skuProperties = new ArrayList<>();
            for (PoiPropertyTO other_element : other.skuProperties) {
                __this__skuProperties.add(new PoiPropertyTO(other_element));
            }
            this.skuProperties = __this__skuProperties;
        }
    }

    /**
     * Delegates to the copy constructor, so the result has the same flags as this object and its
     * own lists with copied elements.
     */
    public PosComboSkuV1TO deepCopy() {
        return new PosComboSkuV1TO(this);
    }

    /**
     * Returns the object to the state produced by the no-arg constructor: every isset bit cleared,
     * primitives at 0, 0.0 or false, and the string and both lists null.
     */
    @Override
    public void clear() {
        setSkuIdIsSet(false);
        this.skuId = 0;
        setMinAmountIsSet(false);
        this.minAmount = 0;
        setMaxAmountIsSet(false);
        this.maxAmount = 0;
        setRequiredSkuIsSet(false);
        this.requiredSku = false;
        setDefaultSkuIsSet(false);
        this.defaultSku = false;
        setPriceChangeIsSet(false);
        this.priceChange = 0;
        setInitAmountIsSet(false);
        this.initAmount = 0.0;
        setIncreaseAmountIsSet(false);
        this.increaseAmount = 0.0;
        setSkuComboPriceIsSet(false);
        this.skuComboPrice = 0;
        setSpuIdIsSet(false);
        this.spuId = 0;
        this.spuName = null;
        setPriceIsSet(false);
        this.price = 0;
        setSkuComboCostPriceIsSet(false);
        this.skuComboCostPrice = 0;
        this.multimedias = null;
        this.skuProperties = null;
    }

    public long getSkuId() {
        return this.skuId;
    }

    /**
     * Sets the value and its flag together and returns this, so calls can be chained, for example
     * new PosComboSkuV1TO().setSkuId(1).setMinAmount(2).
     */
    public PosComboSkuV1TO setSkuId(long skuId) {
        this.skuId = skuId;
        setSkuIdIsSet(true);
        return this;
    }

    /**
     * Clears only the flag and keeps the value. After setSkuId(5) then unsetSkuId(), getSkuId()
     * still returns 5 and isSetSkuId() is false; the tuple writer then omits the field, while the
     * standard writer still sends 5.
     */
    public void unsetSkuId() {
        __isset_bit_vector.clear(__SKUID_ISSET_ID);
    }

    /** Returns true if field skuId is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuId() {
        return __isset_bit_vector.get(__SKUID_ISSET_ID);
    }

    /**
     * Changes only the flag. The readers assign the field directly and then call this with true,
     * because the direct assignment does not set the flag by itself.
     */
    public void setSkuIdIsSet(boolean value) {
        __isset_bit_vector.set(__SKUID_ISSET_ID, value);
    }

    /**
     * 最少点几份
     */
    public int getMinAmount() {
        return this.minAmount;
    }

    /**
     * 最少点几份
     */
    public PosComboSkuV1TO setMinAmount(int minAmount) {
        // Stores the value without any range check, so negative counts or a value above maxAmount
        // are accepted here and sent unchanged.
        this.minAmount = minAmount;
        setMinAmountIsSet(true);
        return this;
    }

    public void unsetMinAmount() {
        __isset_bit_vector.clear(__MINAMOUNT_ISSET_ID);
    }

    /** Returns true if field minAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetMinAmount() {
        return __isset_bit_vector.get(__MINAMOUNT_ISSET_ID);
    }

    public void setMinAmountIsSet(boolean value) {
        __isset_bit_vector.set(__MINAMOUNT_ISSET_ID, value);
    }

    /**
     * 最多点几份
     */
    public int getMaxAmount() {
        return this.maxAmount;
    }

    /**
     * 最多点几份
     */
    public PosComboSkuV1TO setMaxAmount(int maxAmount) {
        this.maxAmount = maxAmount;
        setMaxAmountIsSet(true);
        return this;
    }

    public void unsetMaxAmount() {
        __isset_bit_vector.clear(__MAXAMOUNT_ISSET_ID);
    }

    /** Returns true if field maxAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetMaxAmount() {
        return __isset_bit_vector.get(__MAXAMOUNT_ISSET_ID);
    }

    public void setMaxAmountIsSet(boolean value) {
        __isset_bit_vector.set(__MAXAMOUNT_ISSET_ID, value);
    }

    /**
     * 是否必须包含
     */
    public boolean isRequiredSku() {
        return this.requiredSku;
    }

    /**
     * 是否必须包含
     */
    public PosComboSkuV1TO setRequiredSku(boolean requiredSku) {
        this.requiredSku = requiredSku;
        setRequiredSkuIsSet(true);
        return this;
    }

    public void unsetRequiredSku() {
        __isset_bit_vector.clear(__REQUIREDSKU_ISSET_ID);
    }

    /** Returns true if field requiredSku is set (has been assigned a value) and false otherwise */
    public boolean isSetRequiredSku() {
        return __isset_bit_vector.get(__REQUIREDSKU_ISSET_ID);
    }

    public void setRequiredSkuIsSet(boolean value) {
        __isset_bit_vector.set(__REQUIREDSKU_ISSET_ID, value);
    }

    /**
     * 是否默认搭配
     */
    public boolean isDefaultSku() {
        return this.defaultSku;
    }

    /**
     * 是否默认搭配
     */
    public PosComboSkuV1TO setDefaultSku(boolean defaultSku) {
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

    public long getPriceChange() {
        return this.priceChange;
    }

    public PosComboSkuV1TO setPriceChange(long priceChange) {
        this.priceChange = priceChange;
        setPriceChangeIsSet(true);
        return this;
    }

    public void unsetPriceChange() {
        __isset_bit_vector.clear(__PRICECHANGE_ISSET_ID);
    }

    /** Returns true if field priceChange is set (has been assigned a value) and false otherwise */
    public boolean isSetPriceChange() {
        return __isset_bit_vector.get(__PRICECHANGE_ISSET_ID);
    }

    public void setPriceChangeIsSet(boolean value) {
        __isset_bit_vector.set(__PRICECHANGE_ISSET_ID, value);
    }

    /**
     * 初始数量
     */
    public double getInitAmount() {
        return this.initAmount;
    }

    /**
     * 初始数量
     */
    public PosComboSkuV1TO setInitAmount(double initAmount) {
        // initAmount and increaseAmount are doubles, so equals compares them with != and compareTo
        // passes them on to TBaseHelper.compareTo just like the integer fields.
        this.initAmount = initAmount;
        setInitAmountIsSet(true);
        return this;
    }

    public void unsetInitAmount() {
        __isset_bit_vector.clear(__INITAMOUNT_ISSET_ID);
    }

    /** Returns true if field initAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetInitAmount() {
        return __isset_bit_vector.get(__INITAMOUNT_ISSET_ID);
    }

    public void setInitAmountIsSet(boolean value) {
        __isset_bit_vector.set(__INITAMOUNT_ISSET_ID, value);
    }

    /**
     * 增量
     */
    public double getIncreaseAmount() {
        return this.increaseAmount;
    }

    /**
     * 增量
     */
    public PosComboSkuV1TO setIncreaseAmount(double increaseAmount) {
        this.increaseAmount = increaseAmount;
        setIncreaseAmountIsSet(true);
        return this;
    }

    public void unsetIncreaseAmount() {
        __isset_bit_vector.clear(__INCREASEAMOUNT_ISSET_ID);
    }

    /** Returns true if field increaseAmount is set (has been assigned a value) and false otherwise */
    public boolean isSetIncreaseAmount() {
        return __isset_bit_vector.get(__INCREASEAMOUNT_ISSET_ID);
    }

    public void setIncreaseAmountIsSet(boolean value) {
        __isset_bit_vector.set(__INCREASEAMOUNT_ISSET_ID, value);
    }

    /**
     * 套餐价
     */
    public long getSkuComboPrice() {
        return this.skuComboPrice;
    }

    /**
     * 套餐价
     */
    public PosComboSkuV1TO setSkuComboPrice(long skuComboPrice) {
        this.skuComboPrice = skuComboPrice;
        setSkuComboPriceIsSet(true);
        return this;
    }

    public void unsetSkuComboPrice() {
        __isset_bit_vector.clear(__SKUCOMBOPRICE_ISSET_ID);
    }

    /** Returns true if field skuComboPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuComboPrice() {
        return __isset_bit_vector.get(__SKUCOMBOPRICE_ISSET_ID);
    }

    public void setSkuComboPriceIsSet(boolean value) {
        __isset_bit_vector.set(__SKUCOMBOPRICE_ISSET_ID, value);
    }

    public long getSpuId() {
        return this.spuId;
    }

    public PosComboSkuV1TO setSpuId(long spuId) {
        this.spuId = spuId;
        setSpuIdIsSet(true);
        return this;
    }

    public void unsetSpuId() {
        __isset_bit_vector.clear(__SPUID_ISSET_ID);
    }

    /** Returns true if field spuId is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuId() {
        return __isset_bit_vector.get(__SPUID_ISSET_ID);
    }

    public void setSpuIdIsSet(boolean value) {
        __isset_bit_vector.set(__SPUID_ISSET_ID, value);
    }

    public String getSpuName() {
        return this.spuName;
    }

    /**
     * Passing null here has the same effect as unsetSpuName, since the name's presence is defined
     * only by being non-null.
     */
    public PosComboSkuV1TO setSpuName(String spuName) {
        this.spuName = spuName;
        return this;
    }

    public void unsetSpuName() {
        this.spuName = null;
    }

    /** Returns true if field spuName is set (has been assigned a value) and false otherwise */
    public boolean isSetSpuName() {
        return this.spuName != null;
    }

    /**
     * Only the false case does anything, by nulling the name. Calling it with true, as both
     * readers do after assigning the string, leaves the object unchanged.
     */
    public void setSpuNameIsSet(boolean value) {
        if (!value) {
            this.spuName = null;
        }
    }

    /**
     * 单品价格
     */
    public long getPrice() {
        return this.price;
    }

    /**
     * 单品价格
     */
    public PosComboSkuV1TO setPrice(long price) {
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

    /**
     * sku成本
     */
    public long getSkuComboCostPrice() {
        return this.skuComboCostPrice;
    }

    /**
     * sku成本
     */
    public PosComboSkuV1TO setSkuComboCostPrice(long skuComboCostPrice) {
        this.skuComboCostPrice = skuComboCostPrice;
        setSkuComboCostPriceIsSet(true);
        return this;
    }

    public void unsetSkuComboCostPrice() {
        __isset_bit_vector.clear(__SKUCOMBOCOSTPRICE_ISSET_ID);
    }

    /** Returns true if field skuComboCostPrice is set (has been assigned a value) and false otherwise */
    public boolean isSetSkuComboCostPrice() {
        return __isset_bit_vector.get(__SKUCOMBOCOSTPRICE_ISSET_ID);
    }

    public void setSkuComboCostPriceIsSet(boolean value) {
        __isset_bit_vector.set(__SKUCOMBOCOSTPRICE_ISSET_ID, value);
    }

    /**
     * Returns 0 for both a null list and an empty list, so the two cases cannot be told apart this
     * way; use isSetMultimedias to distinguish them.
     */
    public int getMultimediasSize() {
        return (this.multimedias == null) ? 0 : this.multimedias.size();
    }

    /**
     * Unlike getMultimediasSize, this returns null rather than an empty iterator when the list is
     * null, so callers must check for null before iterating.
     */
    public Iterator<PosMultimediaTO> getMultimediasIterator() {
        return (this.multimedias == null) ? null : this.multimedias.iterator();
    }

    /**
     * Creates an ArrayList on the first add, which also makes the field count as set. If a list
     * was stored earlier through setMultimedias or the constructor, the element is added to that
     * same caller-owned list.
     */
    public void addToMultimedias(PosMultimediaTO elem) {
        if (this.multimedias == null) {
            this.multimedias = new ArrayList<>();
        }
        this.multimedias.add(elem);
    }

    /**
     * 多媒体
     */
    public List<PosMultimediaTO> getMultimedias() {
        return this.multimedias;
    }

    /**
     * 多媒体
     */
    public PosComboSkuV1TO setMultimedias(List<PosMultimediaTO> multimedias) {
        // Stores the caller's list reference as is, so later changes the caller makes to that list
        // show up in this object and in anything written from it.
        this.multimedias = multimedias;
        return this;
    }

    public void unsetMultimedias() {
        this.multimedias = null;
    }

    /** Returns true if field multimedias is set (has been assigned a value) and false otherwise */
    public boolean isSetMultimedias() {
        return this.multimedias != null;
    }

    public void setMultimediasIsSet(boolean value) {
        if (!value) {
            this.multimedias = null;
        }
    }

    /**
     * Like the multimedia helpers, this returns 0 for both a null and an empty list.
     */
    public int getSkuPropertiesSize() {
        return (this.skuProperties == null) ? 0 : this.skuProperties.size();
    }

    /**
     * Returns null, not an empty iterator, when skuProperties is null.
     */
    public Iterator<PoiPropertyTO> getSkuPropertiesIterator() {
        return (this.skuProperties == null) ? null : this.skuProperties.iterator();
    }

    /**
     * Creates the list lazily on the first add; otherwise the element goes into whichever list was
     * stored earlier, including one the caller still holds.
     */
    public void addToSkuProperties(PoiPropertyTO elem) {
        if (this.skuProperties == null) {
            this.skuProperties = new ArrayList<>();
        }
        this.skuProperties.add(elem);
    }

    /**
     * 规格项
     */
    public List<PoiPropertyTO> getSkuProperties() {
        return this.skuProperties;
    }

    /**
     * 规格项
     */
    public PosComboSkuV1TO setSkuProperties(List<PoiPropertyTO> skuProperties) {
        // Stores the reference without copying, and null simply unsets the field.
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

    /**
     * Generic setter keyed by _Fields. A null value unsets the field. Any other value is cast to
     * the boxed type of that field and then unboxed, so the box type must match exactly: passing
     * Integer 5 for SKU_ID throws ClassCastException because the cast is to Long.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SKU_ID:
                if (value == null) {
                    unsetSkuId();
                } else {
                    setSkuId((Long)value);
                }
                break;

            case MIN_AMOUNT:
                if (value == null) {
                    unsetMinAmount();
                } else {
                    setMinAmount((Integer)value);
                }
                break;

            case MAX_AMOUNT:
                if (value == null) {
                    unsetMaxAmount();
                } else {
                    setMaxAmount((Integer)value);
                }
                break;

            case REQUIRED_SKU:
                if (value == null) {
                    unsetRequiredSku();
                } else {
                    setRequiredSku((Boolean)value);
                }
                break;

            case DEFAULT_SKU:
                if (value == null) {
                    unsetDefaultSku();
                } else {
                    setDefaultSku((Boolean)value);
                }
                break;

            case PRICE_CHANGE:
                if (value == null) {
                    unsetPriceChange();
                } else {
                    setPriceChange((Long)value);
                }
                break;

            case INIT_AMOUNT:
                if (value == null) {
                    unsetInitAmount();
                } else {
                    setInitAmount((Double)value);
                }
                break;

            case INCREASE_AMOUNT:
                if (value == null) {
                    unsetIncreaseAmount();
                } else {
                    setIncreaseAmount((Double)value);
                }
                break;

            case SKU_COMBO_PRICE:
                if (value == null) {
                    unsetSkuComboPrice();
                } else {
                    setSkuComboPrice((Long)value);
                }
                break;

            case SPU_ID:
                if (value == null) {
                    unsetSpuId();
                } else {
                    setSpuId((Long)value);
                }
                break;

            case SPU_NAME:
                if (value == null) {
                    unsetSpuName();
                } else {
                    setSpuName((String)value);
                }
                break;

            case PRICE:
                if (value == null) {
                    unsetPrice();
                } else {
                    setPrice((Long)value);
                }
                break;

            case SKU_COMBO_COST_PRICE:
                if (value == null) {
                    unsetSkuComboCostPrice();
                } else {
                    setSkuComboCostPrice((Long)value);
                }
                break;

            case MULTIMEDIAS:
                if (value == null) {
                    unsetMultimedias();
                } else {
                    // The cast is unchecked because of generic erasure, so a list holding other
                    // element types is accepted here and only fails later, when an element is used
                    // as a PosMultimediaTO, for example during write.
                    setMultimedias((List<PosMultimediaTO>)value);
                }
                break;

            case SKU_PROPERTIES:
                if (value == null) {
                    unsetSkuProperties();
                } else {
                    setSkuProperties((List<PoiPropertyTO>)value);
                }
                break;

        }
    }

    /**
     * Returns the boxed current value whether or not the field is set, so an unset primitive comes
     * back as 0, 0.0 or false. A null argument makes the switch throw NullPointerException before
     * any case is reached.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SKU_ID:
                return getSkuId();

            case MIN_AMOUNT:
                return getMinAmount();

            case MAX_AMOUNT:
                return getMaxAmount();

            case REQUIRED_SKU:
                return isRequiredSku();

            case DEFAULT_SKU:
                return isDefaultSku();

            case PRICE_CHANGE:
                return getPriceChange();

            case INIT_AMOUNT:
                return getInitAmount();

            case INCREASE_AMOUNT:
                return getIncreaseAmount();

            case SKU_COMBO_PRICE:
                return getSkuComboPrice();

            case SPU_ID:
                return getSpuId();

            case SPU_NAME:
                return getSpuName();

            case PRICE:
                return getPrice();

            case SKU_COMBO_COST_PRICE:
                return getSkuComboCostPrice();

            case MULTIMEDIAS:
                return getMultimedias();

            case SKU_PROPERTIES:
                return getSkuProperties();

        }
        // Reached only when the switch matches no case, which the fifteen cases above prevent for
        // every current constant.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with IllegalArgumentException, whereas getFieldValue fails with
        // NullPointerException on the same input.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SKU_ID:
                return isSetSkuId();
            case MIN_AMOUNT:
                return isSetMinAmount();
            case MAX_AMOUNT:
                return isSetMaxAmount();
            case REQUIRED_SKU:
                return isSetRequiredSku();
            case DEFAULT_SKU:
                return isSetDefaultSku();
            case PRICE_CHANGE:
                return isSetPriceChange();
            case INIT_AMOUNT:
                return isSetInitAmount();
            case INCREASE_AMOUNT:
                return isSetIncreaseAmount();
            case SKU_COMBO_PRICE:
                return isSetSkuComboPrice();
            case SPU_ID:
                return isSetSpuId();
            case SPU_NAME:
                return isSetSpuName();
            case PRICE:
                return isSetPrice();
            case SKU_COMBO_COST_PRICE:
                return isSetSkuComboCostPrice();
            case MULTIMEDIAS:
                return isSetMultimedias();
            case SKU_PROPERTIES:
                return isSetSkuProperties();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof PosComboSkuV1TO)
            return this.equals((PosComboSkuV1TO)that);
        return false;
    }

    /**
     * Compares primitives by their raw values and ignores their isset bits. An object whose skuId
     * is 0 but unset therefore equals one whose skuId is 0 and set. For the string and the two
     * lists, both sides must be null or both non-null; non-null lists are compared element by
     * element through List.equals.
     */
    public boolean equals(PosComboSkuV1TO that) {
        if (that == null)
            return false;

        if (this.skuId != that.skuId)
            return false;

        if (this.minAmount != that.minAmount)
            return false;

        if (this.maxAmount != that.maxAmount)
            return false;

        if (this.requiredSku != that.requiredSku)
            return false;

        if (this.defaultSku != that.defaultSku)
            return false;

        if (this.priceChange != that.priceChange)
            return false;

        if (this.initAmount != that.initAmount)
            return false;

        if (this.increaseAmount != that.increaseAmount)
            return false;

        if (this.skuComboPrice != that.skuComboPrice)
            return false;

        if (this.spuId != that.spuId)
            return false;

        // A null name on one side and a non-null name on the other makes the objects unequal, but
        // two null names count as equal.
        boolean this_present_spuName = this.isSetSpuName();
        boolean that_present_spuName = that.isSetSpuName();
        if (this_present_spuName || that_present_spuName) {
            if (!(this_present_spuName && that_present_spuName))
                return false;
            if (!this.spuName.equals(that.spuName))
                return false;
        }

        if (this.price != that.price)
            return false;

        if (this.skuComboCostPrice != that.skuComboCostPrice)
            return false;

        boolean this_present_multimedias = this.isSetMultimedias();
        boolean that_present_multimedias = that.isSetMultimedias();
        if (this_present_multimedias || that_present_multimedias) {
            if (!(this_present_multimedias && that_present_multimedias))
                return false;
            if (!this.multimedias.equals(that.multimedias))
                return false;
        }

        boolean this_present_skuProperties = this.isSetSkuProperties();
        boolean that_present_skuProperties = that.isSetSkuProperties();
        if (this_present_skuProperties || that_present_skuProperties) {
            if (!(this_present_skuProperties && that_present_skuProperties))
                return false;
            if (!this.skuProperties.equals(that.skuProperties))
                return false;
        }

        return true;
    }

    /**
     * Returns the same value for every instance, which keeps it consistent with equals no matter
     * which fields differ.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the classes differ, then field by field in id order. For
     * each field the isset flags are compared first and the values only when both are set; the
     * first nonzero result decides. A null other throws NullPointerException at getClass().
     */
    @Override
    public int compareTo(PosComboSkuV1TO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // Boolean ordering puts false before true, so an unset field sorts first. If this object
        // has skuId unset and other has it set, false compared with true gives -1 and this object
        // comes first, whatever the later fields hold.
        lastComparison = Boolean.valueOf(isSetSkuId()).compareTo(other.isSetSkuId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Both flags are known to be equal at this point, so testing only this side's flag is
        // enough to know whether both values are present.
        if (isSetSkuId()) {
            lastComparison = TBaseHelper.compareTo(this.skuId, other.skuId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMinAmount()).compareTo(other.isSetMinAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMinAmount()) {
            lastComparison = TBaseHelper.compareTo(this.minAmount, other.minAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMaxAmount()).compareTo(other.isSetMaxAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMaxAmount()) {
            lastComparison = TBaseHelper.compareTo(this.maxAmount, other.maxAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequiredSku()).compareTo(other.isSetRequiredSku());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequiredSku()) {
            lastComparison = TBaseHelper.compareTo(this.requiredSku, other.requiredSku);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDefaultSku()).compareTo(other.isSetDefaultSku());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDefaultSku()) {
            lastComparison = TBaseHelper.compareTo(this.defaultSku, other.defaultSku);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPriceChange()).compareTo(other.isSetPriceChange());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPriceChange()) {
            lastComparison = TBaseHelper.compareTo(this.priceChange, other.priceChange);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInitAmount()).compareTo(other.isSetInitAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInitAmount()) {
            lastComparison = TBaseHelper.compareTo(this.initAmount, other.initAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncreaseAmount()).compareTo(other.isSetIncreaseAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncreaseAmount()) {
            lastComparison = TBaseHelper.compareTo(this.increaseAmount, other.increaseAmount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuComboPrice()).compareTo(other.isSetSkuComboPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkuComboPrice()) {
            lastComparison = TBaseHelper.compareTo(this.skuComboPrice, other.skuComboPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpuId()).compareTo(other.isSetSpuId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuId()) {
            lastComparison = TBaseHelper.compareTo(this.spuId, other.spuId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpuName()).compareTo(other.isSetSpuName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpuName()) {
            lastComparison = TBaseHelper.compareTo(this.spuName, other.spuName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrice()).compareTo(other.isSetPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrice()) {
            lastComparison = TBaseHelper.compareTo(this.price, other.price);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuComboCostPrice()).compareTo(other.isSetSkuComboCostPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkuComboCostPrice()) {
            lastComparison = TBaseHelper.compareTo(this.skuComboCostPrice, other.skuComboCostPrice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMultimedias()).compareTo(other.isSetMultimedias());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMultimedias()) {
            lastComparison = TBaseHelper.compareTo(this.multimedias, other.multimedias);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuProperties()).compareTo(other.isSetSkuProperties());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkuProperties()) {
            lastComparison = TBaseHelper.compareTo(this.skuProperties, other.skuProperties);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for any id outside 1 to 15, via findByThriftId.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the scheme by iprot.getScheme() and fills this object in place. The object is not cleared
     * first, so any field missing from the input keeps whatever value and flag it already had.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Picks the scheme the same way read does, so standard and tuple protocols each get the
     * matching writer.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every value regardless of its flag, so an unset primitive appears as 0 or false. The
     * string and the lists print "null" when absent, and the list contents use each element's own
     * toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosComboSkuV1TO(");

        sb.append("skuId:");
        sb.append(this.skuId);
        sb.append(", ");
        sb.append("minAmount:");
        sb.append(this.minAmount);
        sb.append(", ");
        sb.append("maxAmount:");
        sb.append(this.maxAmount);
        sb.append(", ");
        sb.append("requiredSku:");
        sb.append(this.requiredSku);
        sb.append(", ");
        sb.append("defaultSku:");
        sb.append(this.defaultSku);
        sb.append(", ");
        sb.append("priceChange:");
        sb.append(this.priceChange);
        sb.append(", ");
        sb.append("initAmount:");
        sb.append(this.initAmount);
        sb.append(", ");
        sb.append("increaseAmount:");
        sb.append(this.increaseAmount);
        sb.append(", ");
        sb.append("skuComboPrice:");
        sb.append(this.skuComboPrice);
        sb.append(", ");
        sb.append("spuId:");
        sb.append(this.spuId);
        sb.append(", ");
        sb.append("spuName:");
        if (this.spuName == null) {
            sb.append("null");
        } else {
            sb.append(this.spuName);
        }
        sb.append(", ");
        sb.append("price:");
        sb.append(this.price);
        sb.append(", ");
        sb.append("skuComboCostPrice:");
        sb.append(this.skuComboCostPrice);
        sb.append(", ");
        sb.append("multimedias:");
        if (this.multimedias == null) {
            sb.append("null");
        } else {
            sb.append(this.multimedias);
        }
        sb.append(", ");
        sb.append("skuProperties:");
        if (this.skuProperties == null) {
            sb.append("null");
        } else {
            sb.append(this.skuProperties);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so every combination of set and unset fields passes; both schemes still call
     * it, before writing and after reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization is routed through the compact Thrift protocol over the object stream. A
     * TException is wrapped in an IOException because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The bitset must be recreated here because readObject runs without the field initializer. The
     * size of 1 is only a starting hint: a java.util.BitSet grows as needed, so bits 0 to 11 can
     * still be set during the read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // field initializers do not run during deserialization
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme object on every call; the scheme holds no state between calls.
     */
    private static class PosComboSkuV1TOStandardSchemeFactory implements SchemeFactory {
        public PosComboSkuV1TOStandardScheme getScheme() {
            return new PosComboSkuV1TOStandardScheme();
        }
    }

    /**
     * Tagged format: every field on the wire carries its id and type code, so a reader can skip
     * unknown fields and fields may arrive in any order.
     */
    private static class PosComboSkuV1TOStandardScheme extends StandardScheme<PosComboSkuV1TO> {

        /**
         * Reads fields one at a time until schemeField.type is 0, dispatching on schemeField.id, whose
         * cases are the ids in the descriptors. A field is stored only when its type code matches
         * the descriptor's code; otherwise the code is passed to TProtocolUtil.skip and the field and
         * its flag stay as they were. A repeated id simply overwrites the earlier value.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, PosComboSkuV1TO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // 0 is not used as a type code by any descriptor above, so it serves only to end
                // the loop.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // SKU_ID
                        // 10 is the code given in SKU_ID_FIELD_DESC, so a peer sending field 1
                        // with any other type code has the value ignored instead of stored.
                        if (schemeField.type == 10) {
                            struct.skuId = iprot.readI64();
                            struct.setSkuIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // MIN_AMOUNT
                        if (schemeField.type == 8) {
                            struct.minAmount = iprot.readI32();
                            struct.setMinAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // MAX_AMOUNT
                        if (schemeField.type == 8) {
                            struct.maxAmount = iprot.readI32();
                            struct.setMaxAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // REQUIRED_SKU
                        if (schemeField.type == 2) {
                            struct.requiredSku = iprot.readBool();
                            struct.setRequiredSkuIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // DEFAULT_SKU
                        if (schemeField.type == 2) {
                            struct.defaultSku = iprot.readBool();
                            struct.setDefaultSkuIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PRICE_CHANGE
                        if (schemeField.type == 10) {
                            struct.priceChange = iprot.readI64();
                            struct.setPriceChangeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // INIT_AMOUNT
                        if (schemeField.type == 4) {
                            struct.initAmount = iprot.readDouble();
                            struct.setInitAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // INCREASE_AMOUNT
                        if (schemeField.type == 4) {
                            struct.increaseAmount = iprot.readDouble();
                            struct.setIncreaseAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // SKU_COMBO_PRICE
                        if (schemeField.type == 10) {
                            struct.skuComboPrice = iprot.readI64();
                            struct.setSkuComboPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // SPU_ID
                        if (schemeField.type == 10) {
                            struct.spuId = iprot.readI64();
                            struct.setSpuIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // SPU_NAME
                        // The name counts as set simply because the assigned string is non-null;
                        // the call to setSpuNameIsSet(true) that follows changes nothing.
                        if (schemeField.type == 11) {
                            struct.spuName = iprot.readString();
                            struct.setSpuNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // PRICE
                        if (schemeField.type == 10) {
                            struct.price = iprot.readI64();
                            struct.setPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // SKU_COMBO_COST_PRICE
                        if (schemeField.type == 10) {
                            struct.skuComboCostPrice = iprot.readI64();
                            struct.setSkuComboCostPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // MULTIMEDIAS
                        if (schemeField.type == 15) {
                            {
                                // A new list sized to the incoming count replaces any list already
                                // present. Each element is a fresh PosMultimediaTO filled by its
                                // own read, and iprot.readListEnd() runs only after all elements have been
                                // read.
                                TList list = iprot.readListBegin();
                                struct.multimedias = new ArrayList<>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PosMultimediaTO element;
                                    element = new PosMultimediaTO();
                                    element.read(iprot);
                                    struct.multimedias.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMultimediasIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // SKU_PROPERTIES
                        if (schemeField.type == 15) {
                            {
                                // Same pattern as the multimedia list: any earlier list is
                                // replaced, never merged with the incoming elements.
                                TList list = iprot.readListBegin();
                                struct.skuProperties = new ArrayList<>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PoiPropertyTO element;
                                    element = new PoiPropertyTO();
                                    element.read(iprot);
                                    struct.skuProperties.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setSkuPropertiesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 15 reach this branch, so fields added by a newer peer are
                    // passed to TProtocolUtil.skip rather than rejected.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct has been read, so it sees the final merged state,
            // including fields kept from before the read.
            struct.validate();
        }

        /**
         * Writes in id order. All twelve primitive fields are written every time, whatever their
         * flags, so after unsetPrice() the old price is still sent and a standard reader will mark
         * it as set. Only spuName and the two lists are skipped, and only when they are null.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, PosComboSkuV1TO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(SKU_ID_FIELD_DESC);
            oprot.writeI64(struct.skuId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MIN_AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.minAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(MAX_AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.maxAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REQUIRED_SKU_FIELD_DESC);
            oprot.writeBool(struct.requiredSku);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DEFAULT_SKU_FIELD_DESC);
            oprot.writeBool(struct.defaultSku);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRICE_CHANGE_FIELD_DESC);
            oprot.writeI64(struct.priceChange);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INIT_AMOUNT_FIELD_DESC);
            oprot.writeDouble(struct.initAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INCREASE_AMOUNT_FIELD_DESC);
            oprot.writeDouble(struct.increaseAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SKU_COMBO_PRICE_FIELD_DESC);
            oprot.writeI64(struct.skuComboPrice);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SPU_ID_FIELD_DESC);
            oprot.writeI64(struct.spuId);
            oprot.writeFieldEnd();
            // This null check is what decides whether a reader sees spuName at all, because an
            // absent field keeps the reader's previous value.
            if (struct.spuName != null) {
                oprot.writeFieldBegin(SPU_NAME_FIELD_DESC);
                oprot.writeString(struct.spuName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(PRICE_FIELD_DESC);
            oprot.writeI64(struct.price);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SKU_COMBO_COST_PRICE_FIELD_DESC);
            oprot.writeI64(struct.skuComboCostPrice);
            oprot.writeFieldEnd();
            if (struct.multimedias != null) {
                oprot.writeFieldBegin(MULTIMEDIAS_FIELD_DESC);
                {
                    // The element code 12 matches the StructMetaData declared for this list in
                    // metaDataMap; the size is taken once, and each element then writes itself.
                    oprot.writeListBegin(new TList((byte) 12, struct.multimedias.size()));
                    for (PosMultimediaTO item : struct.multimedias)
                    {
                        item.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.skuProperties != null) {
                oprot.writeFieldBegin(SKU_PROPERTIES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.skuProperties.size()));
                    for (PoiPropertyTO item : struct.skuProperties)
                    {
                        item.write(oprot);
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
     * Creates a new tuple scheme on every call, like the standard factory.
     */
    private static class PosComboSkuV1TOTupleSchemeFactory implements SchemeFactory {
        public PosComboSkuV1TOTupleScheme getScheme() {
            return new PosComboSkuV1TOTupleScheme();
        }
    }

    /**
     * Compact format with no field ids or type codes on the wire. Writer and reader must agree
     * exactly on the bit positions and on the order of values, so changing either order breaks
     * exchange with existing peers.
     */
    private static class PosComboSkuV1TOTupleScheme extends TupleScheme<PosComboSkuV1TO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PosComboSkuV1TO struct) throws TException {
            // The cast throws ClassCastException if the protocol is not a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. If only skuId and multimedias are set, the bits are
            // {0, 13}, and the output is the mask, then skuId, then the list count and its
            // elements.
            BitSet optionals = new BitSet();
            if (struct.isSetSkuId()) {
                optionals.set(0);
            }
            if (struct.isSetMinAmount()) {
                optionals.set(1);
            }
            if (struct.isSetMaxAmount()) {
                optionals.set(2);
            }
            if (struct.isSetRequiredSku()) {
                optionals.set(3);
            }
            if (struct.isSetDefaultSku()) {
                optionals.set(4);
            }
            if (struct.isSetPriceChange()) {
                optionals.set(5);
            }
            if (struct.isSetInitAmount()) {
                optionals.set(6);
            }
            if (struct.isSetIncreaseAmount()) {
                optionals.set(7);
            }
            if (struct.isSetSkuComboPrice()) {
                optionals.set(8);
            }
            if (struct.isSetSpuId()) {
                optionals.set(9);
            }
            // Unlike the standard writer, the tuple writer honours the primitive flags, so an
            // unset primitive is not sent even if it holds a nonzero value.
            if (struct.isSetSpuName()) {
                optionals.set(10);
            }
            if (struct.isSetPrice()) {
                optionals.set(11);
            }
            if (struct.isSetSkuComboCostPrice()) {
                optionals.set(12);
            }
            if (struct.isSetMultimedias()) {
                optionals.set(13);
            }
            if (struct.isSetSkuProperties()) {
                optionals.set(14);
            }
            // Writes exactly 15 bits, one for each field, and the reader reads the same count.
            oprot.writeBitSet(optionals, 15);
            // Values follow in the same order as the bits, and the reader consumes them in that
            // order, guided only by the mask.
            if (struct.isSetSkuId()) {
                oprot.writeI64(struct.skuId);
            }
            if (struct.isSetMinAmount()) {
                oprot.writeI32(struct.minAmount);
            }
            if (struct.isSetMaxAmount()) {
                oprot.writeI32(struct.maxAmount);
            }
            if (struct.isSetRequiredSku()) {
                oprot.writeBool(struct.requiredSku);
            }
            if (struct.isSetDefaultSku()) {
                oprot.writeBool(struct.defaultSku);
            }
            if (struct.isSetPriceChange()) {
                oprot.writeI64(struct.priceChange);
            }
            if (struct.isSetInitAmount()) {
                oprot.writeDouble(struct.initAmount);
            }
            if (struct.isSetIncreaseAmount()) {
                oprot.writeDouble(struct.increaseAmount);
            }
            if (struct.isSetSkuComboPrice()) {
                oprot.writeI64(struct.skuComboPrice);
            }
            if (struct.isSetSpuId()) {
                oprot.writeI64(struct.spuId);
            }
            if (struct.isSetSpuName()) {
                oprot.writeString(struct.spuName);
            }
            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }
            if (struct.isSetSkuComboCostPrice()) {
                oprot.writeI64(struct.skuComboCostPrice);
            }
            if (struct.isSetMultimedias()) {
                {
                    // A list goes out as an int count followed by the elements, with no
                    // element-type header, which is why the reader builds its TList locally.
                    oprot.writeI32(struct.multimedias.size());
                    for (PosMultimediaTO item : struct.multimedias)
                    {
                        item.write(oprot);
                    }
                }
            }
            if (struct.isSetSkuProperties()) {
                {
                    oprot.writeI32(struct.skuProperties.size());
                    for (PoiPropertyTO item : struct.skuProperties)
                    {
                        item.write(oprot);
                    }
                }
            }
        }

        /**
         * Reads the 15-bit mask, then one value for each set bit in field order. Fields whose bit
         * is clear are left untouched, so a reused object keeps its earlier values and flags for
         * them.
         */
        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PosComboSkuV1TO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The count must match the writer's 15, or every value after the mask is read out of
            // alignment.
            BitSet incoming = iprot.readBitSet(15);
            if (incoming.get(0)) {
                struct.skuId = iprot.readI64();
                struct.setSkuIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.minAmount = iprot.readI32();
                struct.setMinAmountIsSet(true);
            }
            if (incoming.get(2)) {
                struct.maxAmount = iprot.readI32();
                struct.setMaxAmountIsSet(true);
            }
            if (incoming.get(3)) {
                struct.requiredSku = iprot.readBool();
                struct.setRequiredSkuIsSet(true);
            }
            if (incoming.get(4)) {
                struct.defaultSku = iprot.readBool();
                struct.setDefaultSkuIsSet(true);
            }
            if (incoming.get(5)) {
                struct.priceChange = iprot.readI64();
                struct.setPriceChangeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.initAmount = iprot.readDouble();
                struct.setInitAmountIsSet(true);
            }
            if (incoming.get(7)) {
                struct.increaseAmount = iprot.readDouble();
                struct.setIncreaseAmountIsSet(true);
            }
            if (incoming.get(8)) {
                struct.skuComboPrice = iprot.readI64();
                struct.setSkuComboPriceIsSet(true);
            }
            if (incoming.get(9)) {
                struct.spuId = iprot.readI64();
                struct.setSpuIdIsSet(true);
            }
            if (incoming.get(10)) {
                struct.spuName = iprot.readString();
                struct.setSpuNameIsSet(true);
            }
            if (incoming.get(11)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }
            if (incoming.get(12)) {
                struct.skuComboCostPrice = iprot.readI64();
                struct.setSkuComboCostPriceIsSet(true);
            }
            if (incoming.get(13)) {
                {
                    // The count comes from iprot.readI32(), the same call used for the int fields,
                    // matching the writer's oprot.writeI32 of the list size. Element code 12 is fixed
                    // here because the wire does not carry it.
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.multimedias = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PosMultimediaTO element;
                        element = new PosMultimediaTO();
                        element.read(iprot);
                        struct.multimedias.add(element);
                    }
                }
                struct.setMultimediasIsSet(true);
            }
            if (incoming.get(14)) {
                {
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.skuProperties = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PoiPropertyTO element;
                        element = new PoiPropertyTO();
                        element.read(iprot);
                        struct.skuProperties.add(element);
                    }
                }
                struct.setSkuPropertiesIsSet(true);
            }
        }
    }

    /**
     * Links each field's Thrift id and wire name to a constant used by the generic accessors,
     * metaDataMap and isSet.
     */
    public enum _Fields implements TFieldIdEnum {
        SKU_ID((short)1, "skuId"),
        /**
         * 最少点几份
         */
        MIN_AMOUNT((short)2, "minAmount"),
        /**
         * 最多点几份
         */
        MAX_AMOUNT((short)3, "maxAmount"),
        /**
         * 是否必须包含
         */
        REQUIRED_SKU((short)4, "requiredSku"),
        /**
         * 是否默认搭配
         */
        DEFAULT_SKU((short)5, "defaultSku"),
        PRICE_CHANGE((short)6, "priceChange"),
        /**
         * 初始数量
         */
        INIT_AMOUNT((short)7, "initAmount"),
        /**
         * 增量
         */
        INCREASE_AMOUNT((short)8, "increaseAmount"),
        /**
         * 套餐价
         */
        SKU_COMBO_PRICE((short)9, "skuComboPrice"),
        SPU_ID((short)10, "spuId"),
        SPU_NAME((short)11, "spuName"),
        /**
         * 单品价格
         */
        PRICE((short)12, "price"),
        /**
         * sku成本
         */
        SKU_COMBO_COST_PRICE((short)13, "skuComboCostPrice"),
        /**
         * 多媒体
         */
        MULTIMEDIAS((short)14, "multimedias"),
        /**
         * 规格项
         */
        SKU_PROPERTIES((short)15, "skuProperties");

        /**
         * Filled once when the enum class initializes, keyed by the exact wire names given in the
         * constants.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static
        {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps ids 1 to 15 to their constants and returns null for anything else, for example
            // 0 or 16.
            switch (fieldId) {
                case 1: // SKU_ID
                    return SKU_ID;
                case 2: // MIN_AMOUNT
                    return MIN_AMOUNT;
                case 3: // MAX_AMOUNT
                    return MAX_AMOUNT;
                case 4: // REQUIRED_SKU
                    return REQUIRED_SKU;
                case 5: // DEFAULT_SKU
                    return DEFAULT_SKU;
                case 6: // PRICE_CHANGE
                    return PRICE_CHANGE;
                case 7: // INIT_AMOUNT
                    return INIT_AMOUNT;
                case 8: // INCREASE_AMOUNT
                    return INCREASE_AMOUNT;
                case 9: // SKU_COMBO_PRICE
                    return SKU_COMBO_PRICE;
                case 10: // SPU_ID
                    return SPU_ID;
                case 11: // SPU_NAME
                    return SPU_NAME;
                case 12: // PRICE
                    return PRICE;
                case 13: // SKU_COMBO_COST_PRICE
                    return SKU_COMBO_COST_PRICE;
                case 14: // MULTIMEDIAS
                    return MULTIMEDIAS;
                case 15: // SKU_PROPERTIES
                    return SKU_PROPERTIES;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an IllegalArgumentException that names the
            // id, e.g. "Field 16 doesn't exist!".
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
            // The lookup is exact and case-sensitive: "skuId" finds SKU_ID, while "SKU_ID" or
            // "skuid" returns null.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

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
     * Read-only per-field type description, keyed by _Fields. The list fields also record their
     * element struct class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static
    {
        // An EnumMap keeps the entries in declaration order, which matches field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.SKU_ID, new FieldMetaData("skuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MIN_AMOUNT, new FieldMetaData("minAmount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MAX_AMOUNT, new FieldMetaData("maxAmount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.REQUIRED_SKU, new FieldMetaData("requiredSku", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.DEFAULT_SKU, new FieldMetaData("defaultSku", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.PRICE_CHANGE, new FieldMetaData("priceChange", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.INIT_AMOUNT, new FieldMetaData("initAmount", (byte) 3,
                new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.INCREASE_AMOUNT, new FieldMetaData("increaseAmount", (byte) 3,
                new FieldValueMetaData((byte) 4)));
        tmpMap.put(_Fields.SKU_COMBO_PRICE, new FieldMetaData("skuComboPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SPU_ID, new FieldMetaData("spuId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SPU_NAME, new FieldMetaData("spuName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SKU_COMBO_COST_PRICE, new FieldMetaData("skuComboCostPrice", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MULTIMEDIAS, new FieldMetaData("multimedias", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosMultimediaTO.class))));
        tmpMap.put(_Fields.SKU_PROPERTIES, new FieldMetaData("skuProperties", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PoiPropertyTO.class))));
        // Wrapped as unmodifiable so callers cannot change the shared metadata after class
        // initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class with FieldMetaData, so its metadata can be looked up
        // by class.
        FieldMetaData.addStructMetaDataMap(PosComboSkuV1TO.class, metaDataMap);
    }

}
