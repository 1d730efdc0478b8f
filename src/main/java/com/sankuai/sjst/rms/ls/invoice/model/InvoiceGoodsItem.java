/*
 * Holds one record of twelve optional values (six Strings, two ints, one double and three longs)
 * and moves it to and from Thrift protocols. A String field counts as present when it is non-null,
 * while each numeric field's presence is a bit in __isset_bit_vector. Accessors, equals,
 * compareTo, toString and both wire schemes all go by those presence checks rather than by the raw
 * values. read and write pick a scheme from the static schemes map: the standard scheme handles
 * fields one at a time by their numbers 1 to 12, while the tuple scheme writes a 12-bit presence
 * mask and then the present values in a fixed order. Java serialization is routed through the same
 * write and read on a TCompactProtocol, so every path shares one set of field rules.
 */
package com.sankuai.sjst.rms.ls.invoice.model;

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

/**
 * Implementing TBase lets generic Thrift code read, write, compare and inspect instances through
 * the _Fields enum. Copies come from deepCopy and the copy constructor, which copy values field by
 * field and track presence.
 */
public class InvoiceGoodsItem implements Serializable, Cloneable, TBase<InvoiceGoodsItem, InvoiceGoodsItem._Fields> {
    /**
     * Passed to oprot.writeStructBegin at the start of the standard scheme's write, before any field is emitted.
     */
    private static final TStruct STRUCT_DESC = new TStruct("InvoiceGoodsItem");

    /**
     * Each descriptor pairs a field name with a byte and a short. The short equals that field's
     * number in _Fields. The byte is the same constant the standard read compares schemeField.type
     * against before it stores that field. The standard write emits the descriptor just before the
     * value, so a descriptor must stay in step with both the read switch and the enum.
     */
    private static final TField GOODS_NAME_FIELD_DESC = new TField("goodsName", (byte)11, (short)1);
    private static final TField ITEM_NAME_FIELD_DESC = new TField("itemName", (byte)11, (short)2);
    private static final TField GOODS_CODE_FIELD_DESC = new TField("goodsCode", (byte)11, (short)3);
    private static final TField INVOICE_LINE_TYPE_FIELD_DESC = new TField("invoiceLineType", (byte)8, (short)4);
    private static final TField COUNT_FIELD_DESC = new TField("count", (byte)4, (short)5);
    private static final TField UNIT_FIELD_DESC = new TField("unit", (byte)11, (short)6);
    private static final TField UNIT_PRICE_FIELD_DESC = new TField("unitPrice", (byte)10, (short)7);
    private static final TField FEE_FIELD_DESC = new TField("fee", (byte)10, (short)8);
    private static final TField RATE_FIELD_DESC = new TField("rate", (byte)11, (short)9);
    private static final TField SKU_FIELD_DESC = new TField("sku", (byte)11, (short)10);
    private static final TField RATE_AMOUNT_FIELD_DESC = new TField("rateAmount", (byte)10, (short)11);
    private static final TField TAX_FREE_FIELD_DESC = new TField("taxFree", (byte)8, (short)12);

    /**
     * Keyed by scheme class and filled once in the static block. read and write only look entries
     * up, so it is never changed after class initialization.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * The String fields are public, and their presence is simply being non-null. Assigning a field
     * directly therefore has the same effect as calling its setter.
     */
    public String goodsName;
    public String itemName;
    public String goodsCode;
    /**
     * The numeric fields are public too, but their presence lives in __isset_bit_vector. Assigning
     * one directly, for example fee = 300, leaves isSetFee false, so both write schemes omit it
     * and equals ignores it.
     */
    public int invoiceLineType;
    public double count;
    public String unit;
    public long unitPrice;
    public long fee;
    public String rate;
    public String sku;
    public long rateAmount;
    public int taxFree;
    /**
     * These give the bit positions 0 to 5 for the six numeric fields. The accessors below use the
     * literal indexes 0 to 5, so these constants and those literals must change together.
     */
    private static final int __INVOICELINETYPE_ISSET_ID = 0;
    private static final int __COUNT_ISSET_ID = 1;
    private static final int __UNITPRICE_ISSET_ID = 2;
    private static final int __FEE_ISSET_ID = 3;
    private static final int __RATEAMOUNT_ISSET_ID = 4;
    private static final int __TAXFREE_ISSET_ID = 5;
    /**
     * Only the six numeric fields have a bit here; the String fields need none because null
     * already means absent. The bit vector is replaced in readObject, because custom
     * deserialization skips the field initializer.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields[] optionals = new _Fields[]{InvoiceGoodsItem._Fields.GOODS_NAME, InvoiceGoodsItem._Fields.ITEM_NAME, InvoiceGoodsItem._Fields.GOODS_CODE, InvoiceGoodsItem._Fields.INVOICE_LINE_TYPE, InvoiceGoodsItem._Fields.COUNT, InvoiceGoodsItem._Fields.UNIT, InvoiceGoodsItem._Fields.UNIT_PRICE, InvoiceGoodsItem._Fields.FEE, InvoiceGoodsItem._Fields.RATE, InvoiceGoodsItem._Fields.SKU, InvoiceGoodsItem._Fields.RATE_AMOUNT, InvoiceGoodsItem._Fields.TAX_FREE};
    /**
     * Public, read-only metadata for every field, keyed by _Fields in declaration order.
     */
    public static final Map<InvoiceGoodsItem._Fields, FieldMetaData> metaDataMap;

    static {
        // Exactly two scheme classes are registered. read and write look up any other key and get
        // null back.
        schemes.put(StandardScheme.class, new InvoiceGoodsItem.InvoiceGoodsItemStandardSchemeFactory());
        schemes.put(TupleScheme.class, new InvoiceGoodsItem.InvoiceGoodsItemTupleSchemeFactory());
        // An EnumMap keeps entries in _Fields order, so iteration follows field numbers 1 to 12.
        Map<InvoiceGoodsItem._Fields, FieldMetaData> tmpMap = new EnumMap(InvoiceGoodsItem._Fields.class);
        tmpMap.put(InvoiceGoodsItem._Fields.GOODS_NAME, new FieldMetaData("goodsName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.ITEM_NAME, new FieldMetaData("itemName", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.GOODS_CODE, new FieldMetaData("goodsCode", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.INVOICE_LINE_TYPE, new FieldMetaData("invoiceLineType", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(InvoiceGoodsItem._Fields.COUNT, new FieldMetaData("count", (byte)2, new FieldValueMetaData((byte)4)));
        tmpMap.put(InvoiceGoodsItem._Fields.UNIT, new FieldMetaData("unit", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.UNIT_PRICE, new FieldMetaData("unitPrice", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(InvoiceGoodsItem._Fields.FEE, new FieldMetaData("fee", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(InvoiceGoodsItem._Fields.RATE, new FieldMetaData("rate", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.SKU, new FieldMetaData("sku", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(InvoiceGoodsItem._Fields.RATE_AMOUNT, new FieldMetaData("rateAmount", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(InvoiceGoodsItem._Fields.TAX_FREE, new FieldMetaData("taxFree", (byte)2, new FieldValueMetaData((byte)8)));
        // Wrapping the map as unmodifiable stops callers from changing the shared metadata through
        // the public field.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering with FieldMetaData lets generic Thrift code look up this metadata by class
        // without holding a reference to this type.
        FieldMetaData.addStructMetaDataMap(InvoiceGoodsItem.class, metaDataMap);
    }

    /**
     * Leaves every String null and every presence bit clear, so a new instance reports no field as
     * set.
     */
    public InvoiceGoodsItem() {
    }

    /**
     * Field-by-field copy of other. Clearing the bit vector and then or-ing in other's bits
     * reproduces its numeric presence exactly. String references are shared, which is enough
     * because Strings are immutable. Passing null throws NullPointerException when the constructor
     * reads other's bit vector.
     */
    public InvoiceGoodsItem(InvoiceGoodsItem other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetGoodsName()) {
            this.goodsName = other.goodsName;
        }

        if (other.isSetItemName()) {
            this.itemName = other.itemName;
        }

        if (other.isSetGoodsCode()) {
            this.goodsCode = other.goodsCode;
        }

        // Numeric values are copied whether set or not. This has no visible effect on an unset
        // field, because the copied bit still says it is absent.
        this.invoiceLineType = other.invoiceLineType;
        this.count = other.count;
        if (other.isSetUnit()) {
            this.unit = other.unit;
        }

        this.unitPrice = other.unitPrice;
        this.fee = other.fee;
        if (other.isSetRate()) {
            this.rate = other.rate;
        }

        if (other.isSetSku()) {
            this.sku = other.sku;
        }

        this.rateAmount = other.rateAmount;
        this.taxFree = other.taxFree;
    }

    /**
     * Delegates to the copy constructor, so the copy's presence state equals this one's, and later
     * setters on either object do not affect the other.
     */
    public InvoiceGoodsItem deepCopy() {
        return new InvoiceGoodsItem(this);
    }

    /**
     * Returns the instance to the state of a new object. Strings go to null, and each numeric
     * field has its bit cleared and its value reset to zero. Afterwards even the getters of unset
     * numeric fields return 0 rather than stale values.
     */
    public void clear() {
        this.goodsName = null;
        this.itemName = null;
        this.goodsCode = null;
        this.setInvoiceLineTypeIsSet(false);
        this.invoiceLineType = 0;
        this.setCountIsSet(false);
        this.count = 0.0D;
        this.unit = null;
        this.setUnitPriceIsSet(false);
        this.unitPrice = 0L;
        this.setFeeIsSet(false);
        this.fee = 0L;
        this.rate = null;
        this.sku = null;
        this.setRateAmountIsSet(false);
        this.rateAmount = 0L;
        this.setTaxFreeIsSet(false);
        this.taxFree = 0;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    /**
     * Returns this so calls can be chained. Passing null has the same effect as unsetGoodsName.
     */
    public InvoiceGoodsItem setGoodsName(String goodsName) {
        this.goodsName = goodsName;
        return this;
    }

    public void unsetGoodsName() {
        this.goodsName = null;
    }

    /**
     * Presence and value are the same check here: any non-null string, even an empty one, counts
     * as set.
     */
    public boolean isSetGoodsName() {
        return this.goodsName != null;
    }

    /**
     * Only false has an effect, by nulling the field. true does nothing, because a String becomes
     * present only by being given a value. The same pattern holds for every String field's
     * ...IsSet method below.
     */
    public void setGoodsNameIsSet(boolean value) {
        if (!value) {
            this.goodsName = null;
        }

    }

    public String getItemName() {
        return this.itemName;
    }

    public InvoiceGoodsItem setItemName(String itemName) {
        this.itemName = itemName;
        return this;
    }

    public void unsetItemName() {
        this.itemName = null;
    }

    public boolean isSetItemName() {
        return this.itemName != null;
    }

    public void setItemNameIsSet(boolean value) {
        if (!value) {
            this.itemName = null;
        }

    }

    public String getGoodsCode() {
        return this.goodsCode;
    }

    public InvoiceGoodsItem setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public void unsetGoodsCode() {
        this.goodsCode = null;
    }

    public boolean isSetGoodsCode() {
        return this.goodsCode != null;
    }

    public void setGoodsCodeIsSet(boolean value) {
        if (!value) {
            this.goodsCode = null;
        }

    }

    public int getInvoiceLineType() {
        return this.invoiceLineType;
    }

    /**
     * Stores the value and raises bit 0. Zero is a legitimate set value: after
     * setInvoiceLineType(0), isSetInvoiceLineType is true and both write schemes send the 0.
     */
    public InvoiceGoodsItem setInvoiceLineType(int invoiceLineType) {
        this.invoiceLineType = invoiceLineType;
        this.setInvoiceLineTypeIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0 and leaves the stored int in place, so getInvoiceLineType still returns
     * the old number after an unset.
     */
    public void unsetInvoiceLineType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetInvoiceLineType() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets the schemes mark presence after assigning the public field directly, as both read paths
     * do.
     */
    public void setInvoiceLineTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public double getCount() {
        return this.count;
    }

    /**
     * Stores the double and raises bit 1. equals later compares this value with !=, so a NaN count
     * never matches, while 0.0 and -0.0 are treated as equal.
     */
    public InvoiceGoodsItem setCount(double count) {
        this.count = count;
        this.setCountIsSet(true);
        return this;
    }

    public void unsetCount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * Setting null here is how unit becomes absent; there is no separate bit for it.
     */
    public InvoiceGoodsItem setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public void unsetUnit() {
        this.unit = null;
    }

    public boolean isSetUnit() {
        return this.unit != null;
    }

    public void setUnitIsSet(boolean value) {
        if (!value) {
            this.unit = null;
        }

    }

    public long getUnitPrice() {
        return this.unitPrice;
    }

    /**
     * Stores the value and raises bit 2 of __isset_bit_vector.
     */
    public InvoiceGoodsItem setUnitPrice(long unitPrice) {
        this.unitPrice = unitPrice;
        this.setUnitPriceIsSet(true);
        return this;
    }

    public void unsetUnitPrice() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetUnitPrice() {
        return this.__isset_bit_vector.get(2);
    }

    public void setUnitPriceIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getFee() {
        return this.fee;
    }

    /**
     * Stores the value and raises bit 3. For example, setFee(500) followed by unsetFee() leaves
     * isSetFee false while getFee still returns 500, because the unset call only clears the bit.
     */
    public InvoiceGoodsItem setFee(long fee) {
        this.fee = fee;
        this.setFeeIsSet(true);
        return this;
    }

    public void unsetFee() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetFee() {
        return this.__isset_bit_vector.get(3);
    }

    public void setFeeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public String getRate() {
        return this.rate;
    }

    /**
     * Stored as a String, so the code applies no numeric format or range check to it.
     */
    public InvoiceGoodsItem setRate(String rate) {
        this.rate = rate;
        return this;
    }

    public void unsetRate() {
        this.rate = null;
    }

    public boolean isSetRate() {
        return this.rate != null;
    }

    public void setRateIsSet(boolean value) {
        if (!value) {
            this.rate = null;
        }

    }

    public String getSku() {
        return this.sku;
    }

    public InvoiceGoodsItem setSku(String sku) {
        this.sku = sku;
        return this;
    }

    public void unsetSku() {
        this.sku = null;
    }

    public boolean isSetSku() {
        return this.sku != null;
    }

    public void setSkuIsSet(boolean value) {
        if (!value) {
            this.sku = null;
        }

    }

    public long getRateAmount() {
        return this.rateAmount;
    }

    /**
     * Stores the value and raises bit 4. Like the other long fields, it is written only when that
     * bit is set.
     */
    public InvoiceGoodsItem setRateAmount(long rateAmount) {
        this.rateAmount = rateAmount;
        this.setRateAmountIsSet(true);
        return this;
    }

    public void unsetRateAmount() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetRateAmount() {
        return this.__isset_bit_vector.get(4);
    }

    public void setRateAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public int getTaxFree() {
        return this.taxFree;
    }

    /**
     * Stores the value and raises bit 5, the highest bit the vector holds.
     */
    public InvoiceGoodsItem setTaxFree(int taxFree) {
        this.taxFree = taxFree;
        this.setTaxFreeIsSet(true);
        return this;
    }

    public void unsetTaxFree() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetTaxFree() {
        return this.__isset_bit_vector.get(5);
    }

    public void setTaxFreeIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field, and anything else is cast to
     * the field's boxed type before the typed setter runs. The cast must match exactly: passing
     * Integer 5 for FEE throws ClassCastException, because FEE expects a Long. A null field throws
     * NullPointerException from the switch itself.
     */
    public void setFieldValue(InvoiceGoodsItem._Fields field, Object value) {
        switch(field) {
            case GOODS_NAME:
                if (value == null) {
                    this.unsetGoodsName();
                } else {
                    this.setGoodsName((String)value);
                }
                break;
            case ITEM_NAME:
                if (value == null) {
                    this.unsetItemName();
                } else {
                    this.setItemName((String)value);
                }
                break;
            case GOODS_CODE:
                if (value == null) {
                    this.unsetGoodsCode();
                } else {
                    this.setGoodsCode((String)value);
                }
                break;
            case INVOICE_LINE_TYPE:
                if (value == null) {
                    this.unsetInvoiceLineType();
                } else {
                    // Unboxing the Integer into setInvoiceLineType also raises the presence bit,
                    // so the generic path and the typed path leave the object in the same state.
                    this.setInvoiceLineType((Integer)value);
                }
                break;
            case COUNT:
                if (value == null) {
                    this.unsetCount();
                } else {
                    this.setCount((Double)value);
                }
                break;
            case UNIT:
                if (value == null) {
                    this.unsetUnit();
                } else {
                    this.setUnit((String)value);
                }
                break;
            case UNIT_PRICE:
                if (value == null) {
                    this.unsetUnitPrice();
                } else {
                    this.setUnitPrice((Long)value);
                }
                break;
            case FEE:
                if (value == null) {
                    this.unsetFee();
                } else {
                    this.setFee((Long)value);
                }
                break;
            case RATE:
                if (value == null) {
                    this.unsetRate();
                } else {
                    this.setRate((String)value);
                }
                break;
            case SKU:
                if (value == null) {
                    this.unsetSku();
                } else {
                    this.setSku((String)value);
                }
                break;
            case RATE_AMOUNT:
                if (value == null) {
                    this.unsetRateAmount();
                } else {
                    this.setRateAmount((Long)value);
                }
                break;
            case TAX_FREE:
                if (value == null) {
                    this.unsetTaxFree();
                } else {
                    this.setTaxFree((Integer)value);
                }
        }

    }

    /**
     * Returns the stored value boxed (Integer, Double or Long for numeric fields), whether or not
     * the field is set. An unset numeric field still yields its last value or zero, so callers
     * that need presence must ask isSet first.
     */
    public Object getFieldValue(InvoiceGoodsItem._Fields field) {
        switch(field) {
            case GOODS_NAME:
                return this.getGoodsName();
            case ITEM_NAME:
                return this.getItemName();
            case GOODS_CODE:
                return this.getGoodsCode();
            case INVOICE_LINE_TYPE:
                return this.getInvoiceLineType();
            case COUNT:
                return this.getCount();
            case UNIT:
                return this.getUnit();
            case UNIT_PRICE:
                return this.getUnitPrice();
            case FEE:
                return this.getFee();
            case RATE:
                return this.getRate();
            case SKU:
                return this.getSku();
            case RATE_AMOUNT:
                return this.getRateAmount();
            case TAX_FREE:
                return this.getTaxFree();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Routes each _Fields constant to the matching isSet method. null is rejected explicitly with
     * IllegalArgumentException instead of falling into the switch.
     */
    public boolean isSet(InvoiceGoodsItem._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case GOODS_NAME:
                    return this.isSetGoodsName();
                case ITEM_NAME:
                    return this.isSetItemName();
                case GOODS_CODE:
                    return this.isSetGoodsCode();
                case INVOICE_LINE_TYPE:
                    return this.isSetInvoiceLineType();
                case COUNT:
                    return this.isSetCount();
                case UNIT:
                    return this.isSetUnit();
                case UNIT_PRICE:
                    return this.isSetUnitPrice();
                case FEE:
                    return this.isSetFee();
                case RATE:
                    return this.isSetRate();
                case SKU:
                    return this.isSetSku();
                case RATE_AMOUNT:
                    return this.isSetRateAmount();
                case TAX_FREE:
                    return this.isSetTaxFree();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is null or not an InvoiceGoodsItem is unequal; other objects go to the typed
     * overload.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof InvoiceGoodsItem ? this.equals((InvoiceGoodsItem)that) : false);
    }

    /**
     * Walks the fields in declaration order. For each one, being set on only one side gives false;
     * being set on both sides compares the values; being unset on both sides skips it. Values of
     * unset fields are never consulted. So two items that differ only in the stored fee, with fee
     * unset on both, are equal.
     */
    public boolean equals(InvoiceGoodsItem that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_goodsName = this.isSetGoodsName();
            boolean that_present_goodsName = that.isSetGoodsName();
            if (this_present_goodsName || that_present_goodsName) {
                if (!this_present_goodsName || !that_present_goodsName) {
                    return false;
                }

                // goodsName cannot be null here, since both presence checks just passed, so
                // calling equals on it cannot throw.
                if (!this.goodsName.equals(that.goodsName)) {
                    return false;
                }
            }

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

            boolean this_present_goodsCode = this.isSetGoodsCode();
            boolean that_present_goodsCode = that.isSetGoodsCode();
            if (this_present_goodsCode || that_present_goodsCode) {
                if (!this_present_goodsCode || !that_present_goodsCode) {
                    return false;
                }

                if (!this.goodsCode.equals(that.goodsCode)) {
                    return false;
                }
            }

            boolean this_present_invoiceLineType = this.isSetInvoiceLineType();
            boolean that_present_invoiceLineType = that.isSetInvoiceLineType();
            if (this_present_invoiceLineType || that_present_invoiceLineType) {
                if (!this_present_invoiceLineType || !that_present_invoiceLineType) {
                    return false;
                }

                if (this.invoiceLineType != that.invoiceLineType) {
                    return false;
                }
            }

            boolean this_present_count = this.isSetCount();
            boolean that_present_count = that.isSetCount();
            if (this_present_count || that_present_count) {
                if (!this_present_count || !that_present_count) {
                    return false;
                }

                // Uses primitive !=, so a NaN count on both sides returns false, while 0.0 against
                // -0.0 counts as equal.
                if (this.count != that.count) {
                    return false;
                }
            }

            boolean this_present_unit = this.isSetUnit();
            boolean that_present_unit = that.isSetUnit();
            if (this_present_unit || that_present_unit) {
                if (!this_present_unit || !that_present_unit) {
                    return false;
                }

                if (!this.unit.equals(that.unit)) {
                    return false;
                }
            }

            boolean this_present_unitPrice = this.isSetUnitPrice();
            boolean that_present_unitPrice = that.isSetUnitPrice();
            if (this_present_unitPrice || that_present_unitPrice) {
                if (!this_present_unitPrice || !that_present_unitPrice) {
                    return false;
                }

                if (this.unitPrice != that.unitPrice) {
                    return false;
                }
            }

            boolean this_present_fee = this.isSetFee();
            boolean that_present_fee = that.isSetFee();
            if (this_present_fee || that_present_fee) {
                if (!this_present_fee || !that_present_fee) {
                    return false;
                }

                if (this.fee != that.fee) {
                    return false;
                }
            }

            boolean this_present_rate = this.isSetRate();
            boolean that_present_rate = that.isSetRate();
            if (this_present_rate || that_present_rate) {
                if (!this_present_rate || !that_present_rate) {
                    return false;
                }

                if (!this.rate.equals(that.rate)) {
                    return false;
                }
            }

            boolean this_present_sku = this.isSetSku();
            boolean that_present_sku = that.isSetSku();
            if (this_present_sku || that_present_sku) {
                if (!this_present_sku || !that_present_sku) {
                    return false;
                }

                if (!this.sku.equals(that.sku)) {
                    return false;
                }
            }

            boolean this_present_rateAmount = this.isSetRateAmount();
            boolean that_present_rateAmount = that.isSetRateAmount();
            if (this_present_rateAmount || that_present_rateAmount) {
                if (!this_present_rateAmount || !that_present_rateAmount) {
                    return false;
                }

                if (this.rateAmount != that.rateAmount) {
                    return false;
                }
            }

            boolean this_present_taxFree = this.isSetTaxFree();
            boolean that_present_taxFree = that.isSetTaxFree();
            if (this_present_taxFree || that_present_taxFree) {
                // Same rule as the earlier fields, written with the branches the other way round:
                // a mismatch in presence returns false, and matching presence compares values.
                if (this_present_taxFree && that_present_taxFree) {
                    if (this.taxFree != that.taxFree) {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Gives 0 for every instance. This stays consistent with equals no matter which fields are
     * set, because equal objects always share the one value.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the classes differ, then field by field in declaration
     * order. For each field, presence is compared first and then the values are passed to
     * TBaseHelper.compareTo when both are set. The first non-zero result decides the order. A null
     * argument throws NullPointerException from other.getClass().
     */
    public int compareTo(InvoiceGoodsItem other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an item without goodsName sorts ahead of
            // one that has it: Boolean.FALSE.compareTo(true) gives -1.
            lastComparison = Boolean.valueOf(this.isSetGoodsName()).compareTo(other.isSetGoodsName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Only this side is checked, which is enough: the presence comparison just
                // returned 0, so other has the same presence.
                if (this.isSetGoodsName()) {
                    lastComparison = TBaseHelper.compareTo(this.goodsName, other.goodsName);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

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

                    lastComparison = Boolean.valueOf(this.isSetGoodsCode()).compareTo(other.isSetGoodsCode());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetGoodsCode()) {
                            lastComparison = TBaseHelper.compareTo(this.goodsCode, other.goodsCode);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetInvoiceLineType()).compareTo(other.isSetInvoiceLineType());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetInvoiceLineType()) {
                                lastComparison = TBaseHelper.compareTo(this.invoiceLineType, other.invoiceLineType);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetCount()).compareTo(other.isSetCount());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetCount()) {
                                    lastComparison = TBaseHelper.compareTo(this.count, other.count);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetUnit()).compareTo(other.isSetUnit());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetUnit()) {
                                        lastComparison = TBaseHelper.compareTo(this.unit, other.unit);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetUnitPrice()).compareTo(other.isSetUnitPrice());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetUnitPrice()) {
                                            lastComparison = TBaseHelper.compareTo(this.unitPrice, other.unitPrice);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetFee()).compareTo(other.isSetFee());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetFee()) {
                                                lastComparison = TBaseHelper.compareTo(this.fee, other.fee);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetRate()).compareTo(other.isSetRate());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetRate()) {
                                                    lastComparison = TBaseHelper.compareTo(this.rate, other.rate);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetSku()).compareTo(other.isSetSku());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetSku()) {
                                                        lastComparison = TBaseHelper.compareTo(this.sku, other.sku);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    lastComparison = Boolean.valueOf(this.isSetRateAmount()).compareTo(other.isSetRateAmount());
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    } else {
                                                        if (this.isSetRateAmount()) {
                                                            lastComparison = TBaseHelper.compareTo(this.rateAmount, other.rateAmount);
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            }
                                                        }

                                                        lastComparison = Boolean.valueOf(this.isSetTaxFree()).compareTo(other.isSetTaxFree());
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        } else {
                                                            if (this.isSetTaxFree()) {
                                                                lastComparison = TBaseHelper.compareTo(this.taxFree, other.taxFree);
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                }
                                                            }

                                                            // Reached only when every field has matching
                                                            // presence and every set value compares equal. That
                                                            // result agrees with equals, apart from any
                                                            // difference in how TBaseHelper.compareTo treats values that
                                                            // != treats differently.
                                                            return 0;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a number outside 1 to 12 instead of throwing.
     */
    public InvoiceGoodsItem._Fields fieldForId(int fieldId) {
        return InvoiceGoodsItem._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes using the key from iprot.getScheme() and reads into this object.
     * Only the two registered scheme classes have entries, so any other key makes schemes.get
     * return null and the getScheme call throw NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read, with the result written from this object to oprot.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, in declaration order, separated by ", ". For example, an item
     * with goodsName "Tea" and fee 300 and nothing else prints as InvoiceGoodsItem(goodsName:Tea,
     * fee:300). An item with nothing set prints as InvoiceGoodsItem().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("InvoiceGoodsItem(");
        // first tracks whether anything has been appended yet, so a separator goes before every
        // field except the first one printed.
        boolean first = true;
        if (this.isSetGoodsName()) {
            sb.append("goodsName:");
            if (this.goodsName == null) {
                sb.append("null");
            } else {
                sb.append(this.goodsName);
            }

            first = false;
        }

        if (this.isSetItemName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("itemName:");
            if (this.itemName == null) {
                sb.append("null");
            } else {
                sb.append(this.itemName);
            }

            first = false;
        }

        if (this.isSetGoodsCode()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("goodsCode:");
            if (this.goodsCode == null) {
                sb.append("null");
            } else {
                sb.append(this.goodsCode);
            }

            first = false;
        }

        if (this.isSetInvoiceLineType()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("invoiceLineType:");
            sb.append(this.invoiceLineType);
            first = false;
        }

        if (this.isSetCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("count:");
            sb.append(this.count);
            first = false;
        }

        if (this.isSetUnit()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unit:");
            if (this.unit == null) {
                sb.append("null");
            } else {
                sb.append(this.unit);
            }

            first = false;
        }

        if (this.isSetUnitPrice()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unitPrice:");
            sb.append(this.unitPrice);
            first = false;
        }

        if (this.isSetFee()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("fee:");
            sb.append(this.fee);
            first = false;
        }

        if (this.isSetRate()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("rate:");
            if (this.rate == null) {
                sb.append("null");
            } else {
                sb.append(this.rate);
            }

            first = false;
        }

        if (this.isSetSku()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("sku:");
            if (this.sku == null) {
                sb.append("null");
            } else {
                sb.append(this.sku);
            }

            first = false;
        }

        if (this.isSetRateAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("rateAmount:");
            sb.append(this.rateAmount);
            first = false;
        }

        if (this.isSetTaxFree()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("taxFree:");
            sb.append(this.taxFree);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the object's state by running write on a TCompactProtocol over the
     * object stream instead of the default field layout. A TException is wrapped in an
     * IOException, because writeObject may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * The mirror of writeObject: the Thrift read restores the fields from the stream, and a
     * TException is wrapped as an IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers, so the bit vector must be created before
            // read sets any presence bit. BitSet grows on demand, so the initial size of 1 does
            // not limit bits 0 to 5.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Compact form of the same data. A presence mask comes first, then only the present values,
     * with no per-field framing in this code. Writer and reader must agree on field count and
     * order, so adding or reordering fields means changing both methods together.
     */
    private static class InvoiceGoodsItemTupleScheme extends TupleScheme<InvoiceGoodsItem> {
        private InvoiceGoodsItemTupleScheme() {
        }

        public void write(TProtocol prot, InvoiceGoodsItem struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Mask bits 0 to 11 follow _Fields declaration order across all twelve fields, not the
            // 0 to 5 numbering of __isset_bit_vector. For example, an item with only goodsName and
            // fee set produces bits 0 and 7.
            BitSet optionals = new BitSet();
            if (struct.isSetGoodsName()) {
                optionals.set(0);
            }

            if (struct.isSetItemName()) {
                optionals.set(1);
            }

            if (struct.isSetGoodsCode()) {
                optionals.set(2);
            }

            if (struct.isSetInvoiceLineType()) {
                optionals.set(3);
            }

            if (struct.isSetCount()) {
                optionals.set(4);
            }

            if (struct.isSetUnit()) {
                optionals.set(5);
            }

            if (struct.isSetUnitPrice()) {
                optionals.set(6);
            }

            if (struct.isSetFee()) {
                optionals.set(7);
            }

            if (struct.isSetRate()) {
                optionals.set(8);
            }

            if (struct.isSetSku()) {
                optionals.set(9);
            }

            if (struct.isSetRateAmount()) {
                optionals.set(10);
            }

            if (struct.isSetTaxFree()) {
                optionals.set(11);
            }

            // The mask goes out first, with a fixed width of 12, so the reader knows which values
            // follow before it reads any of them.
            oprot.writeBitSet(optionals, 12);
            // Values follow in the same order as the mask bits. Each present field contributes one
            // value and absent fields contribute nothing.
            if (struct.isSetGoodsName()) {
                oprot.writeString(struct.goodsName);
            }

            if (struct.isSetItemName()) {
                oprot.writeString(struct.itemName);
            }

            if (struct.isSetGoodsCode()) {
                oprot.writeString(struct.goodsCode);
            }

            if (struct.isSetInvoiceLineType()) {
                oprot.writeI32(struct.invoiceLineType);
            }

            if (struct.isSetCount()) {
                oprot.writeDouble(struct.count);
            }

            if (struct.isSetUnit()) {
                oprot.writeString(struct.unit);
            }

            if (struct.isSetUnitPrice()) {
                oprot.writeI64(struct.unitPrice);
            }

            if (struct.isSetFee()) {
                oprot.writeI64(struct.fee);
            }

            if (struct.isSetRate()) {
                oprot.writeString(struct.rate);
            }

            if (struct.isSetSku()) {
                oprot.writeString(struct.sku);
            }

            if (struct.isSetRateAmount()) {
                oprot.writeI64(struct.rateAmount);
            }

            if (struct.isSetTaxFree()) {
                oprot.writeI32(struct.taxFree);
            }

        }

        /**
         * Reads the 12-bit mask, then one value for each set bit, in the order write produced
         * them. Fields whose bit is clear are not touched, so reading into a reused object keeps
         * its earlier values for those fields.
         */
        public void read(TProtocol prot, InvoiceGoodsItem struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(12);
            if (incoming.get(0)) {
                struct.goodsName = iprot.readString();
                // This call does nothing for a String field; the assignment above already makes it
                // present, unless the value read was null.
                struct.setGoodsNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.itemName = iprot.readString();
                struct.setItemNameIsSet(true);
            }

            if (incoming.get(2)) {
                struct.goodsCode = iprot.readString();
                struct.setGoodsCodeIsSet(true);
            }

            if (incoming.get(3)) {
                // Numeric fields need the explicit flag, because assigning the public field alone
                // leaves its bit clear.
                struct.invoiceLineType = iprot.readI32();
                struct.setInvoiceLineTypeIsSet(true);
            }

            if (incoming.get(4)) {
                struct.count = iprot.readDouble();
                struct.setCountIsSet(true);
            }

            if (incoming.get(5)) {
                struct.unit = iprot.readString();
                struct.setUnitIsSet(true);
            }

            if (incoming.get(6)) {
                struct.unitPrice = iprot.readI64();
                struct.setUnitPriceIsSet(true);
            }

            if (incoming.get(7)) {
                struct.fee = iprot.readI64();
                struct.setFeeIsSet(true);
            }

            if (incoming.get(8)) {
                struct.rate = iprot.readString();
                struct.setRateIsSet(true);
            }

            if (incoming.get(9)) {
                struct.sku = iprot.readString();
                struct.setSkuIsSet(true);
            }

            if (incoming.get(10)) {
                struct.rateAmount = iprot.readI64();
                struct.setRateAmountIsSet(true);
            }

            if (incoming.get(11)) {
                struct.taxFree = iprot.readI32();
                struct.setTaxFreeIsSet(true);
            }

        }
    }

    /**
     * Returns a new scheme on every call. The scheme holds no state, so instances can be discarded
     * freely.
     */
    private static class InvoiceGoodsItemTupleSchemeFactory implements SchemeFactory {
        private InvoiceGoodsItemTupleSchemeFactory() {
        }

        public InvoiceGoodsItem.InvoiceGoodsItemTupleScheme getScheme() {
            return new InvoiceGoodsItem.InvoiceGoodsItemTupleScheme();
        }
    }

    /**
     * Field-by-field form: write emits a descriptor per present field, and read dispatches on what
     * it meets. Unknown or mismatched entries on the read side go to TProtocolUtil.skip instead of
     * stopping the read.
     */
    private static class InvoiceGoodsItemStandardScheme extends StandardScheme<InvoiceGoodsItem> {
        private InvoiceGoodsItemStandardScheme() {
        }

        /**
         * Reads into the given struct without clearing it first. Fields absent from the input keep
         * whatever the struct already held, presence included.
         */
        public void read(TProtocol iprot, InvoiceGoodsItem struct) throws TException {
            // iprot.readStructBegin() runs once before the loop and is paired with iprot.readStructEnd() at the exit point
            // below.
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A zero in schemeField.type is the only way out of the loop. It calls iprot.readStructEnd() and
                // then validate before returning.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // The case labels 1 to 12 equal the numbers in _Fields and the field descriptors,
                // so each case stores exactly one field.
                switch(schemeField.id) {
                    case 1:
                        // Stores goodsName only when schemeField.type equals the byte in
                        // GOODS_NAME_FIELD_DESC. On any other byte goodsName stays as it was, and
                        // TProtocolUtil.skip is called with iprot and that byte.
                        if (schemeField.type == 11) {
                            struct.goodsName = iprot.readString();
                            struct.setGoodsNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.itemName = iprot.readString();
                            struct.setItemNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.goodsCode = iprot.readString();
                            struct.setGoodsCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        // The accepted byte differs per field and must match that field's
                        // descriptor; for invoiceLineType it is the one in
                        // INVOICE_LINE_TYPE_FIELD_DESC.
                        if (schemeField.type == 8) {
                            struct.invoiceLineType = iprot.readI32();
                            struct.setInvoiceLineTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 4) {
                            struct.count = iprot.readDouble();
                            struct.setCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.unit = iprot.readString();
                            struct.setUnitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 10) {
                            struct.unitPrice = iprot.readI64();
                            struct.setUnitPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 10) {
                            struct.fee = iprot.readI64();
                            struct.setFeeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == 11) {
                            struct.rate = iprot.readString();
                            struct.setRateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        if (schemeField.type == 11) {
                            struct.sku = iprot.readString();
                            struct.setSkuIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11:
                        if (schemeField.type == 10) {
                            struct.rateAmount = iprot.readI64();
                            struct.setRateAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12:
                        if (schemeField.type == 8) {
                            struct.taxFree = iprot.readI32();
                            struct.setTaxFreeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Numbers outside 1 to 12 reach this branch. No field of the struct changes,
                    // and the loop continues.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every entry, whether it was stored or handed to TProtocolUtil.skip,
                // before the next iprot.readFieldBegin() call.
                iprot.readFieldEnd();
            }
        }

        /**
         * Emits STRUCT_DESC, then a descriptor, value and oprot.writeFieldEnd() call for each present field in
         * declaration order, and finally oprot.writeFieldStop() and oprot.writeStructEnd(). Unset fields are left out
         * entirely, not written as defaults.
         */
        public void write(TProtocol oprot, InvoiceGoodsItem struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(InvoiceGoodsItem.STRUCT_DESC);
            // For Strings the non-null test and isSetGoodsName are the same condition, so a null
            // goodsName is always skipped.
            if (struct.goodsName != null && struct.isSetGoodsName()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.GOODS_NAME_FIELD_DESC);
                oprot.writeString(struct.goodsName);
                oprot.writeFieldEnd();
            }

            if (struct.itemName != null && struct.isSetItemName()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.ITEM_NAME_FIELD_DESC);
                oprot.writeString(struct.itemName);
                oprot.writeFieldEnd();
            }

            if (struct.goodsCode != null && struct.isSetGoodsCode()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.GOODS_CODE_FIELD_DESC);
                oprot.writeString(struct.goodsCode);
                oprot.writeFieldEnd();
            }

            // Numeric fields go out only when their bit is set. A stored value with a clear bit,
            // for example after unsetInvoiceLineType, is not sent.
            if (struct.isSetInvoiceLineType()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.INVOICE_LINE_TYPE_FIELD_DESC);
                oprot.writeI32(struct.invoiceLineType);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCount()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.COUNT_FIELD_DESC);
                oprot.writeDouble(struct.count);
                oprot.writeFieldEnd();
            }

            if (struct.unit != null && struct.isSetUnit()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.UNIT_FIELD_DESC);
                oprot.writeString(struct.unit);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUnitPrice()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.UNIT_PRICE_FIELD_DESC);
                oprot.writeI64(struct.unitPrice);
                oprot.writeFieldEnd();
            }

            if (struct.isSetFee()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.FEE_FIELD_DESC);
                oprot.writeI64(struct.fee);
                oprot.writeFieldEnd();
            }

            if (struct.rate != null && struct.isSetRate()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.RATE_FIELD_DESC);
                oprot.writeString(struct.rate);
                oprot.writeFieldEnd();
            }

            if (struct.sku != null && struct.isSetSku()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.SKU_FIELD_DESC);
                oprot.writeString(struct.sku);
                oprot.writeFieldEnd();
            }

            if (struct.isSetRateAmount()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.RATE_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.rateAmount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetTaxFree()) {
                oprot.writeFieldBegin(InvoiceGoodsItem.TAX_FREE_FIELD_DESC);
                oprot.writeI32(struct.taxFree);
                oprot.writeFieldEnd();
            }

            // oprot.writeFieldStop() comes after the last field and before oprot.writeStructEnd(). Putting field writes
            // after these calls would place them outside the struct begun with STRUCT_DESC.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class InvoiceGoodsItemStandardSchemeFactory implements SchemeFactory {
        private InvoiceGoodsItemStandardSchemeFactory() {
        }

        /**
         * Like the tuple factory, returns a new stateless scheme each time.
         */
        public InvoiceGoodsItem.InvoiceGoodsItemStandardScheme getScheme() {
            return new InvoiceGoodsItem.InvoiceGoodsItemStandardScheme();
        }
    }

    /**
     * One constant per field, each with the number used by the descriptors and the read switch,
     * and the name used in metaDataMap and findByName. Declaration order sets the order for
     * equals, compareTo, toString, metaDataMap and the tuple mask bits.
     */
    public static enum _Fields implements TFieldIdEnum {
        GOODS_NAME((short)1, "goodsName"),
        ITEM_NAME((short)2, "itemName"),
        GOODS_CODE((short)3, "goodsCode"),
        INVOICE_LINE_TYPE((short)4, "invoiceLineType"),
        COUNT((short)5, "count"),
        UNIT((short)6, "unit"),
        UNIT_PRICE((short)7, "unitPrice"),
        FEE((short)8, "fee"),
        RATE((short)9, "rate"),
        SKU((short)10, "sku"),
        RATE_AMOUNT((short)11, "rateAmount"),
        TAX_FREE((short)12, "taxFree");

        /**
         * Filled by the static block once all constants exist. The constructor does not touch it,
         * so the order of enum initialization causes no problem.
         */
        private static final Map<String, InvoiceGoodsItem._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps numbers 1 to 12 through a switch; any other number, including 0 or a negative one,
         * returns null.
         */
        public static InvoiceGoodsItem._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return GOODS_NAME;
                case 2:
                    return ITEM_NAME;
                case 3:
                    return GOODS_CODE;
                case 4:
                    return INVOICE_LINE_TYPE;
                case 5:
                    return COUNT;
                case 6:
                    return UNIT;
                case 7:
                    return UNIT_PRICE;
                case 8:
                    return FEE;
                case 9:
                    return RATE;
                case 10:
                    return SKU;
                case 11:
                    return RATE_AMOUNT;
                case 12:
                    return TAX_FREE;
                default:
                    return null;
            }
        }

        /**
         * Strict form of findByThriftId. For example, 13 throws IllegalArgumentException with the
         * message "Field 13 doesn't exist!".
         */
        public static InvoiceGoodsItem._Fields findByThriftIdOrThrow(int fieldId) {
            InvoiceGoodsItem._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup: "goodsName" finds GOODS_NAME, while "goods_name" or
         * "GoodsName" returns null.
         */
        public static InvoiceGoodsItem._Fields findByName(String name) {
            return (InvoiceGoodsItem._Fields)byName.get(name);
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
            // Indexes every constant by its field name. Names are all distinct, so no entry
            // overwrites another.
            for (InvoiceGoodsItem._Fields field : EnumSet.allOf(InvoiceGoodsItem._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
