/*
 * Defines a Thrift struct of eight optional fields: five longs, two ints, one string and a list of
 * longs. It reads and writes them through either a standard or a tuple scheme, and `read` and
 * `write` pick the scheme from the `schemes` map. Presence is tracked in two ways. The six
 * primitive fields each have a bit in `__isset_bit_vector`. The string and the list count as
 * present when they are non-null. Setters, `equals`, `compareTo`, `toString` and both schemes all
 * consult this presence state, so a field with a value but no presence bit behaves as absent
 * everywhere.
 */
package com.sankuai.sjst.rms.voucher.model;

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

public class GoodsVoucherRuleTO implements Serializable, Cloneable, TBase<GoodsVoucherRuleTO, GoodsVoucherRuleTO._Fields> {

    /**
     * The set of fields this struct contains, along with convenience
     * methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs the Thrift field id with the name used in `byName`. The ids 1 to 8
         * must stay equal to the ids in the matching `TField` descriptors and to the case numbers
         * in the standard scheme's read switch.
         */
        ITEM_ID((short) 1, "itemId"),
        COMBO_ID((short) 2, "comboId"),
        PRICE((short) 3, "price"),
        EXTRA((short) 4, "extra"),
        ITEM_TYPE((short) 5, "itemType"),
        SIDE_ID((short) 6, "sideId"),
        SIDE_APPLY_ITEM_SCOPE((short) 7, "sideApplyItemScope"),
        SIDE_APPLY_ITEM_IDS((short) 8, "sideApplyItemIds");

        /**
         * Filled once in the static block below and never changed afterwards. Lookups by an
         * unknown name therefore return null instead of throwing.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // Keys are the field names, not the constant names, so `findByName("itemId")` finds
            // ITEM_ID but `findByName("ITEM_ID")` returns null.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Maps a numeric id to its constant. Any id outside 1 to 8 falls through to null, so
         * callers decoding data from a newer schema must handle null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    // ITEM_ID
                    return ITEM_ID;
                case 2:
                    // COMBO_ID
                    return COMBO_ID;
                case 3:
                    // PRICE
                    return PRICE;
                case 4:
                    // EXTRA
                    return EXTRA;
                case 5:
                    // ITEM_TYPE
                    return ITEM_TYPE;
                case 6:
                    // SIDE_ID
                    return SIDE_ID;
                case 7:
                    // SIDE_APPLY_ITEM_SCOPE
                    return SIDE_APPLY_ITEM_SCOPE;
                case 8:
                    // SIDE_APPLY_ITEM_IDS
                    return SIDE_APPLY_ITEM_IDS;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as `findByThriftId`, but turns the null for an unknown id into an
         * `IllegalArgumentException` that names the id. For example, id 9 gives "Field 9 doesn't
         * exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Returns null for a name that is not one of the eight field names, including a null name,
         * since `HashMap` accepts null keys.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
    private static final int __ITEMID_ISSET_ID = 0;
    /**
     * The bit indices 0 to 5 cover only the six primitive fields. `extra` and `sideApplyItemIds`
     * have no bit, because a null reference marks them unset.
     */
    private static final int __COMBOID_ISSET_ID = 1;
    private static final int __PRICE_ISSET_ID = 2;
    private static final int __ITEMTYPE_ISSET_ID = 3;
    private static final int __SIDEID_ISSET_ID = 4;
    private static final int __SIDEAPPLYITEMSCOPE_ISSET_ID = 5;
    /**
     * Built in the static block below as an unmodifiable view, so callers can read the per-field
     * metadata but not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Struct and field descriptors are written before each value by the standard scheme. Their
     * names and ids must match `_Fields`, and each type byte must match the type byte in
     * `metaDataMap`.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GoodsVoucherRuleTO");
    private static final TField ITEM_ID_FIELD_DESC = new TField("itemId", (byte) 10, (short) 1);
    private static final TField COMBO_ID_FIELD_DESC = new TField("comboId", (byte) 10, (short) 2);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte) 10, (short) 3);
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 11, (short) 4);
    private static final TField ITEM_TYPE_FIELD_DESC = new TField("itemType", (byte) 8, (short) 5);
    private static final TField SIDE_ID_FIELD_DESC = new TField("sideId", (byte) 10, (short) 6);
    private static final TField SIDE_APPLY_ITEM_SCOPE_FIELD_DESC = new TField("sideApplyItemScope", (byte) 8, (short) 7);
    private static final TField SIDE_APPLY_ITEM_IDS_FIELD_DESC = new TField("sideApplyItemIds", (byte) 15, (short) 8);
    /**
     * Keyed by scheme class. `read` and `write` look up the factory here, so any scheme class not
     * registered below has no entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    static {
        // A new scheme object is created on each lookup through these factories, so the schemes
        // keep no state between calls.
        schemes.put(StandardScheme.class, new GoodsVoucherRuleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GoodsVoucherRuleTOTupleSchemeFactory());
    }

    static {
        // `EnumMap` keeps the entries in `_Fields` declaration order. Every field is registered
        // with the same requirement byte.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ITEM_ID, new FieldMetaData("itemId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.COMBO_ID, new FieldMetaData("comboId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.EXTRA, new FieldMetaData("extra", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ITEM_TYPE, new FieldMetaData("itemType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SIDE_ID, new FieldMetaData("sideId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SIDE_APPLY_ITEM_SCOPE, new FieldMetaData("sideApplyItemScope", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        // The list entry nests a value descriptor for its elements, whose type byte equals the one
        // given for the long fields.
        tmpMap.put(_Fields.SIDE_APPLY_ITEM_IDS, new FieldMetaData("sideApplyItemIds", (byte) 2,
                new ListMetaData((byte) 15,
                        new FieldValueMetaData((byte) 10))));
        // Registering the unmodifiable map lets Thrift's `FieldMetaData` find this struct's field
        // metadata by class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GoodsVoucherRuleTO.class, metaDataMap);
    }

    /**
     * The fields are public. Writing one directly bypasses its setter, so a primitive assigned
     * this way stays unset until its `...IsSet(true)` method is also called.
     */
    public long itemId;
    public long comboId;
    public long price;
    public String extra;
    public int itemType;
    public long sideId;
    public int sideApplyItemScope;
    public List<Long> sideApplyItemIds;
    /**
     * Six bits, one per primitive field, at the indices given by the `__..._ISSET_ID` constants.
     * All bits start clear, so a new struct has no field set.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields optionals[] = {_Fields.ITEM_ID, _Fields.COMBO_ID, _Fields.PRICE, _Fields.EXTRA, _Fields.ITEM_TYPE, _Fields.SIDE_ID, _Fields.SIDE_APPLY_ITEM_SCOPE, _Fields.SIDE_APPLY_ITEM_IDS};

    /**
     * Leaves every primitive at 0 with its bit clear and both references null, which is the
     * all-unset state.
     */
    public GoodsVoucherRuleTO() {
    }

    /**
     * Copies presence first and then values. Primitives are copied even when unset, so the copy
     * also carries any stale values.
     */
    public GoodsVoucherRuleTO(GoodsVoucherRuleTO other) {
        // Clearing before OR-ing makes the copy's bits equal the source's exactly, rather than a
        // union with whatever bits were already present.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.itemId = other.itemId;
        this.comboId = other.comboId;
        this.price = other.price;
        // The string is shared rather than rebuilt; that is harmless because strings are
        // immutable.
        if (other.isSetExtra()) {
            this.extra = other.extra;
        }
        this.itemType = other.itemType;
        this.sideId = other.sideId;
        this.sideApplyItemScope = other.sideApplyItemScope;
        // Builds a new `ArrayList` so that later changes to either object's list do not show in
        // the other. The `Long` elements themselves are shared.
        if (other.isSetSideApplyItemIds()) {
            List<Long> __this__sideApplyItemIds = new ArrayList<>();
            for (Long other_element : other.sideApplyItemIds) {
                __this__sideApplyItemIds.add(other_element);
            }
            this.sideApplyItemIds = __this__sideApplyItemIds;
        }
    }

    @Override
    public GoodsVoucherRuleTO deepCopy() {
        // Delegates to the copy constructor, so the copy owns its own list but shares the string.
        return new GoodsVoucherRuleTO(this);
    }

    @Override
    public void clear() {
        // Each bit is cleared and the value zeroed, so a later unchecked read of the field sees 0.
        // Nulling `extra` and the list is enough to unset them.
        setItemIdIsSet(false);
        this.itemId = 0;
        setComboIdIsSet(false);
        this.comboId = 0;
        setPriceIsSet(false);
        this.price = 0;
        this.extra = null;
        setItemTypeIsSet(false);
        this.itemType = 0;
        setSideIdIsSet(false);
        this.sideId = 0;
        setSideApplyItemScopeIsSet(false);
        this.sideApplyItemScope = 0;
        this.sideApplyItemIds = null;
    }

    public long getItemId() {
        return this.itemId;
    }

    /**
     * Returns this so calls can be chained, for example `new
     * GoodsVoucherRuleTO().setItemId(5).setPrice(9)`. The presence bit is set on every call,
     * including when the value is 0.
     */
    public GoodsVoucherRuleTO setItemId(long itemId) {
        this.itemId = itemId;
        setItemIdIsSet(true);
        return this;
    }

    /**
     * Only clears the bit. `itemId` keeps its old value, which `getItemId` still returns, but
     * `equals`, `compareTo`, `toString` and both writers then ignore it.
     */
    public void unsetItemId() {
        __isset_bit_vector.clear(__ITEMID_ISSET_ID);
    }

    /**
     * Returns true if field itemId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetItemId() {
        return __isset_bit_vector.get(__ITEMID_ISSET_ID);
    }

    /**
     * Changes presence without touching the value. Passing true on a fresh struct marks itemId
     * present with value 0.
     */
    public void setItemIdIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMID_ISSET_ID, value);
    }

    public long getComboId() {
        return this.comboId;
    }

    public GoodsVoucherRuleTO setComboId(long comboId) {
        this.comboId = comboId;
        setComboIdIsSet(true);
        return this;
    }

    public void unsetComboId() {
        __isset_bit_vector.clear(__COMBOID_ISSET_ID);
    }

    /**
     * Returns true if field comboId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetComboId() {
        return __isset_bit_vector.get(__COMBOID_ISSET_ID);
    }

    public void setComboIdIsSet(boolean value) {
        __isset_bit_vector.set(__COMBOID_ISSET_ID, value);
    }

    public long getPrice() {
        return this.price;
    }

    public GoodsVoucherRuleTO setPrice(long price) {
        this.price = price;
        setPriceIsSet(true);
        return this;
    }

    public void unsetPrice() {
        __isset_bit_vector.clear(__PRICE_ISSET_ID);
    }

    /**
     * Returns true if field price is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPrice() {
        return __isset_bit_vector.get(__PRICE_ISSET_ID);
    }

    public void setPriceIsSet(boolean value) {
        __isset_bit_vector.set(__PRICE_ISSET_ID, value);
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * Passing null here unsets the field, since presence of `extra` is defined by non-null.
     */
    public GoodsVoucherRuleTO setExtra(String extra) {
        this.extra = extra;
        return this;
    }

    /**
     * Unlike the primitive unsetters, this also discards the value, because null is the only
     * absent marker for `extra`.
     */
    public void unsetExtra() {
        this.extra = null;
    }

    /**
     * Returns true if field extra is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExtra() {
        return this.extra != null;
    }

    /**
     * Passing true does nothing: `extra` can only become present by assigning a non-null string.
     */
    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }
    }

    public int getItemType() {
        return this.itemType;
    }

    public GoodsVoucherRuleTO setItemType(int itemType) {
        this.itemType = itemType;
        setItemTypeIsSet(true);
        return this;
    }

    public void unsetItemType() {
        __isset_bit_vector.clear(__ITEMTYPE_ISSET_ID);
    }

    /**
     * Returns true if field itemType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetItemType() {
        return __isset_bit_vector.get(__ITEMTYPE_ISSET_ID);
    }

    public void setItemTypeIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMTYPE_ISSET_ID, value);
    }

    public long getSideId() {
        return this.sideId;
    }

    public GoodsVoucherRuleTO setSideId(long sideId) {
        this.sideId = sideId;
        setSideIdIsSet(true);
        return this;
    }

    public void unsetSideId() {
        __isset_bit_vector.clear(__SIDEID_ISSET_ID);
    }

    /**
     * Returns true if field sideId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSideId() {
        return __isset_bit_vector.get(__SIDEID_ISSET_ID);
    }

    public void setSideIdIsSet(boolean value) {
        __isset_bit_vector.set(__SIDEID_ISSET_ID, value);
    }

    public int getSideApplyItemScope() {
        return this.sideApplyItemScope;
    }

    public GoodsVoucherRuleTO setSideApplyItemScope(int sideApplyItemScope) {
        this.sideApplyItemScope = sideApplyItemScope;
        setSideApplyItemScopeIsSet(true);
        return this;
    }

    public void unsetSideApplyItemScope() {
        __isset_bit_vector.clear(__SIDEAPPLYITEMSCOPE_ISSET_ID);
    }

    /**
     * Returns true if field sideApplyItemScope is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSideApplyItemScope() {
        return __isset_bit_vector.get(__SIDEAPPLYITEMSCOPE_ISSET_ID);
    }

    public void setSideApplyItemScopeIsSet(boolean value) {
        __isset_bit_vector.set(__SIDEAPPLYITEMSCOPE_ISSET_ID, value);
    }

    /**
     * Treats an unset list as empty, so this returns 0 both for null and for an empty list.
     * `isSetSideApplyItemIds` tells the two cases apart.
     */
    public int getSideApplyItemIdsSize() {
        return (this.sideApplyItemIds == null) ? 0 : this.sideApplyItemIds.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before iterating.
     */
    public Iterator<Long> getSideApplyItemIdsIterator() {
        return (this.sideApplyItemIds == null) ? null : this.sideApplyItemIds.iterator();
    }

    /**
     * Creates the list on first use, so adding one element to an unset field makes it present with
     * size 1.
     */
    public void addToSideApplyItemIds(long element) {
        if (this.sideApplyItemIds == null) {
            this.sideApplyItemIds = new ArrayList<>();
        }
        this.sideApplyItemIds.add(element);
    }

    public List<Long> getSideApplyItemIds() {
        return this.sideApplyItemIds;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show here.
     * Passing null unsets the field.
     */
    public GoodsVoucherRuleTO setSideApplyItemIds(List<Long> sideApplyItemIds) {
        this.sideApplyItemIds = sideApplyItemIds;
        return this;
    }

    public void unsetSideApplyItemIds() {
        this.sideApplyItemIds = null;
    }

    /**
     * Returns true if field sideApplyItemIds is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSideApplyItemIds() {
        return this.sideApplyItemIds != null;
    }

    /**
     * As with `extra`, true is ignored and only false has an effect, which is to drop the list.
     */
    public void setSideApplyItemIdsIsSet(boolean value) {
        if (!value) {
            this.sideApplyItemIds = null;
        }
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for ids outside 1 to 8, through `_Fields.findByThriftId`.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field. Any other value must be the boxed type the cast expects,
        // or a `ClassCastException` is thrown. For example, an `Integer` passed for ITEM_ID fails,
        // because the cast is to `Long`.
        switch (field) {
            case ITEM_ID:
                if (value == null) {
                    unsetItemId();
                } else {
                    setItemId((Long) value);
                }
                break;

            case COMBO_ID:
                if (value == null) {
                    unsetComboId();
                } else {
                    setComboId((Long) value);
                }
                break;

            case PRICE:
                if (value == null) {
                    unsetPrice();
                } else {
                    setPrice((Long) value);
                }
                break;

            case EXTRA:
                if (value == null) {
                    unsetExtra();
                } else {
                    setExtra((String) value);
                }
                break;

            case ITEM_TYPE:
                if (value == null) {
                    unsetItemType();
                } else {
                    setItemType((Integer) value);
                }
                break;

            case SIDE_ID:
                if (value == null) {
                    unsetSideId();
                } else {
                    setSideId((Long) value);
                }
                break;

            case SIDE_APPLY_ITEM_SCOPE:
                if (value == null) {
                    unsetSideApplyItemScope();
                } else {
                    setSideApplyItemScope((Integer) value);
                }
                break;

            case SIDE_APPLY_ITEM_IDS:
                if (value == null) {
                    unsetSideApplyItemIds();
                } else {
                    // The cast is unchecked, so a list holding non-`Long` elements is accepted
                    // here and fails only when an element is later used as a `Long`.
                    setSideApplyItemIds((List<Long>) value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Primitives are returned boxed, even when unset; in that case the result is the stored
        // value, which is 0 after `clear`. Use `isSet` to tell absence from a real 0.
        switch (field) {
            case ITEM_ID:
                return Long.valueOf(getItemId());

            case COMBO_ID:
                return Long.valueOf(getComboId());

            case PRICE:
                return Long.valueOf(getPrice());

            case EXTRA:
                return getExtra();

            case ITEM_TYPE:
                return Integer.valueOf(getItemType());

            case SIDE_ID:
                return Long.valueOf(getSideId());

            case SIDE_APPLY_ITEM_SCOPE:
                return Integer.valueOf(getSideApplyItemScope());

            case SIDE_APPLY_ITEM_IDS:
                return getSideApplyItemIds();

        }
        // Reached only if the switch matches no constant, which cannot happen for the eight
        // constants listed.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with `IllegalArgumentException`, rather than failing
        // inside the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ITEM_ID:
                return isSetItemId();
            case COMBO_ID:
                return isSetComboId();
            case PRICE:
                return isSetPrice();
            case EXTRA:
                return isSetExtra();
            case ITEM_TYPE:
                return isSetItemType();
            case SIDE_ID:
                return isSetSideId();
            case SIDE_APPLY_ITEM_SCOPE:
                return isSetSideApplyItemScope();
            case SIDE_APPLY_ITEM_IDS:
                return isSetSideApplyItemIds();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Only another `GoodsVoucherRuleTO` can be equal; any other type, or null, returns false.
        if (that == null)
            return false;
        if (that instanceof GoodsVoucherRuleTO)
            return this.equals((GoodsVoucherRuleTO) that);
        return false;
    }

    /**
     * Compares field by field in id order. A field counts only when set on at least one side. If
     * it is set on just one side, the objects differ; if set on both, the values must match.
     * Values of fields unset on both sides are ignored, so two structs with `itemId` unset but
     * different stored `itemId` values are equal.
     */
    public boolean equals(GoodsVoucherRuleTO that) {
        if (that == null)
            return false;

        // The leading true does not change the result; each flag is just the field's presence.
        boolean this_present_itemId = true && this.isSetItemId();
        boolean that_present_itemId = true && that.isSetItemId();
        if (this_present_itemId || that_present_itemId) {
            if (!(this_present_itemId && that_present_itemId))
                return false;
            if (this.itemId != that.itemId)
                return false;
        }

        boolean this_present_comboId = true && this.isSetComboId();
        boolean that_present_comboId = true && that.isSetComboId();
        if (this_present_comboId || that_present_comboId) {
            if (!(this_present_comboId && that_present_comboId))
                return false;
            if (this.comboId != that.comboId)
                return false;
        }

        boolean this_present_price = true && this.isSetPrice();
        boolean that_present_price = true && that.isSetPrice();
        if (this_present_price || that_present_price) {
            if (!(this_present_price && that_present_price))
                return false;
            if (this.price != that.price)
                return false;
        }

        boolean this_present_extra = true && this.isSetExtra();
        boolean that_present_extra = true && that.isSetExtra();
        if (this_present_extra || that_present_extra) {
            if (!(this_present_extra && that_present_extra))
                return false;
            // Safe from null, because reaching here means both sides have `extra` set, which means
            // both strings are non-null.
            if (!this.extra.equals(that.extra))
                return false;
        }

        boolean this_present_itemType = true && this.isSetItemType();
        boolean that_present_itemType = true && that.isSetItemType();
        if (this_present_itemType || that_present_itemType) {
            if (!(this_present_itemType && that_present_itemType))
                return false;
            if (this.itemType != that.itemType)
                return false;
        }

        boolean this_present_sideId = true && this.isSetSideId();
        boolean that_present_sideId = true && that.isSetSideId();
        if (this_present_sideId || that_present_sideId) {
            if (!(this_present_sideId && that_present_sideId))
                return false;
            if (this.sideId != that.sideId)
                return false;
        }

        boolean this_present_sideApplyItemScope = true && this.isSetSideApplyItemScope();
        boolean that_present_sideApplyItemScope = true && that.isSetSideApplyItemScope();
        if (this_present_sideApplyItemScope || that_present_sideApplyItemScope) {
            if (!(this_present_sideApplyItemScope && that_present_sideApplyItemScope))
                return false;
            if (this.sideApplyItemScope != that.sideApplyItemScope)
                return false;
        }

        boolean this_present_sideApplyItemIds = true && this.isSetSideApplyItemIds();
        boolean that_present_sideApplyItemIds = true && that.isSetSideApplyItemIds();
        if (this_present_sideApplyItemIds || that_present_sideApplyItemIds) {
            if (!(this_present_sideApplyItemIds && that_present_sideApplyItemIds))
                return false;
            // `List.equals` compares element by element in order, so [1, 2] and [2, 1] are not
            // equal.
            if (!this.sideApplyItemIds.equals(that.sideApplyItemIds))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(GoodsVoucherRuleTO other) {
        // Objects of a different runtime class are ordered by class name. A null `other` throws
        // `NullPointerException` at `getClass`.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        GoodsVoucherRuleTO typedOther = (GoodsVoucherRuleTO) other;

        // Presence is compared before the value, and an unset field sorts first. For example, if
        // this has `itemId` set and `other` does not, `Boolean.valueOf(true).compareTo(false)`
        // gives 1, so this sorts after `other`.
        lastComparison = Boolean.valueOf(isSetItemId()).compareTo(typedOther.isSetItemId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The value is compared only when both sides are set, because an unequal presence already
        // returned above.
        if (isSetItemId()) {
            lastComparison = TBaseHelper.compareTo(this.itemId, typedOther.itemId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComboId()).compareTo(typedOther.isSetComboId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComboId()) {
            lastComparison = TBaseHelper.compareTo(this.comboId, typedOther.comboId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrice()).compareTo(typedOther.isSetPrice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrice()) {
            lastComparison = TBaseHelper.compareTo(this.price, typedOther.price);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtra()).compareTo(typedOther.isSetExtra());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtra()) {
            lastComparison = TBaseHelper.compareTo(this.extra, typedOther.extra);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemType()).compareTo(typedOther.isSetItemType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemType()) {
            lastComparison = TBaseHelper.compareTo(this.itemType, typedOther.itemType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSideId()).compareTo(typedOther.isSetSideId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideId()) {
            lastComparison = TBaseHelper.compareTo(this.sideId, typedOther.sideId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSideApplyItemScope()).compareTo(typedOther.isSetSideApplyItemScope());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideApplyItemScope()) {
            lastComparison = TBaseHelper.compareTo(this.sideApplyItemScope, typedOther.sideApplyItemScope);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // The field order here is the same id order as in `equals`, so the first differing field,
        // by id, decides the result.
        lastComparison = Boolean.valueOf(isSetSideApplyItemIds()).compareTo(typedOther.isSetSideApplyItemIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideApplyItemIds()) {
            lastComparison = TBaseHelper.compareTo(this.sideApplyItemIds, typedOther.sideApplyItemIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Returns 0 only when every field has the same presence and, where set, compares equal.
        // This matches `equals`, except that the list and the string are compared by
        // `TBaseHelper.compareTo` rather than by `equals`.
        return 0;
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen by looking up the class key that `iprot.getScheme()` returns. A key missing
        // from `schemes` makes `get` return null, and the call then throws `NullPointerException`.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as `read`, so writing and reading with the same protocol use the
        // matching scheme pair.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints only set fields, joined by ", ". For example, with `itemId` 5 and `price` 9 set,
        // the result is "GoodsVoucherRuleTO(itemId:5, price:9)", and a struct with nothing set
        // gives "GoodsVoucherRuleTO()".
        StringBuilder sb = new StringBuilder("GoodsVoucherRuleTO(");
        boolean first = true;

        // `first` stays true until some field has been printed, so no separator comes before the
        // first printed field, whichever field that is.
        if (isSetItemId()) {
            sb.append("itemId:");
            sb.append(this.itemId);
            first = false;
        }
        if (isSetComboId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("comboId:");
            sb.append(this.comboId);
            first = false;
        }
        if (isSetPrice()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("price:");
            sb.append(this.price);
            first = false;
        }
        if (isSetExtra()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }
            first = false;
        }
        if (isSetItemType()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("itemType:");
            sb.append(this.itemType);
            first = false;
        }
        if (isSetSideId()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sideId:");
            sb.append(this.sideId);
            first = false;
        }
        if (isSetSideApplyItemScope()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sideApplyItemScope:");
            sb.append(this.sideApplyItemScope);
            first = false;
        }
        if (isSetSideApplyItemIds()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("sideApplyItemIds:");
            if (this.sideApplyItemIds == null) {
                sb.append("null");
            } else {
                sb.append(this.sideApplyItemIds);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so both schemes accept a struct with any subset of fields set, including
     * none.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization is routed through Thrift's compact protocol instead of default field
     * serialization. A `TException` is wrapped in an `IOException` because `writeObject` may throw
     * only I/O errors.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run the default constructor, so the isset bits are recreated here.
            __isset_bit_vector = new BitSet(1);
            // Reading into this freshly reset bit set means only the fields present in the stream
            // end up marked set.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // Wraps the Thrift failure so that it surfaces through the `readObject` contract as an
            // `IOException`.
            throw new java.io.IOException(te);
        }
    }

    /**
     * Returns a new standard scheme on every call, matching the entry registered under
     * `StandardScheme` in `schemes`.
     */
    private static class GoodsVoucherRuleTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public GoodsVoucherRuleTOStandardScheme getScheme() {
            return new GoodsVoucherRuleTOStandardScheme();
        }
    }

    /**
     * Reads and writes fields tagged with their descriptors, so fields can arrive in any order and
     * unknown ones can be skipped.
     */
    private static class GoodsVoucherRuleTOStandardScheme extends StandardScheme<GoodsVoucherRuleTO> {

        @Override
        public void read(TProtocol iprot, GoodsVoucherRuleTO struct) throws TException {
            // Each pass reads one field header into `schemeField`. The loop ends when that
            // header's `type` is 0; until then the header's `id` picks the field, using the same ids
            // as `_Fields`.
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // ITEM_ID
                        if (schemeField.type == 10) {
                            // The value is stored and then marked set, so a field that appears
                            // twice in the stream keeps the later value.
                            struct.itemId = iprot.readI64();
                            struct.setItemIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        // COMBO_ID
                        if (schemeField.type == 10) {
                            struct.comboId = iprot.readI64();
                            struct.setComboIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        // PRICE
                        if (schemeField.type == 10) {
                            struct.price = iprot.readI64();
                            struct.setPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        // EXTRA
                        if (schemeField.type == 11) {
                            struct.extra = iprot.readString();
                            struct.setExtraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        // ITEM_TYPE
                        if (schemeField.type == 8) {
                            struct.itemType = iprot.readI32();
                            struct.setItemTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        // SIDE_ID
                        if (schemeField.type == 10) {
                            struct.sideId = iprot.readI64();
                            struct.setSideIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        // SIDE_APPLY_ITEM_SCOPE
                        if (schemeField.type == 8) {
                            struct.sideApplyItemScope = iprot.readI32();
                            struct.setSideApplyItemScopeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        // SIDE_APPLY_ITEM_IDS
                        if (schemeField.type == 15) {
                            {
                                // `list.size` is used both as the starting capacity and as the loop
                                // bound. A negative value makes the `ArrayList` constructor throw
                                // `IllegalArgumentException` before any element is read.
                                TList list = iprot.readListBegin();
                                // Replaces any existing list rather than appending to it, so a
                                // repeated list field keeps only the last one read.
                                struct.sideApplyItemIds = new ArrayList<>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    long element;
                                    element = iprot.readI64();
                                    struct.sideApplyItemIds.add(element);
                                }
                                // Runs only after every element has been read, so the list close
                                // lines up with the list open above.
                                iprot.readListEnd();
                            }
                            struct.setSideApplyItemIdsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 8 are skipped rather than rejected, so data carrying extra
                    // fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes every field, whether it was read or skipped, before the next header is
                // read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after the struct end, so it sees the fully read struct. It adds no checks,
            // since `validate` is empty.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, GoodsVoucherRuleTO struct) throws TException {
            // Checked before anything is written, so a failing check would leave no partial struct
            // in the output.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Only set fields are written, each as a descriptor, then the value, then a field
            // close. Unset primitives are left out of the output even if they hold a nonzero
            // value.
            if (struct.isSetItemId()) {
                oprot.writeFieldBegin(ITEM_ID_FIELD_DESC);
                oprot.writeI64(struct.itemId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetComboId()) {
                oprot.writeFieldBegin(COMBO_ID_FIELD_DESC);
                oprot.writeI64(struct.comboId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPrice()) {
                oprot.writeFieldBegin(PRICE_FIELD_DESC);
                oprot.writeI64(struct.price);
                oprot.writeFieldEnd();
            }
            // The outer null test and the inner `isSetExtra` test are the same condition, so
            // `extra` is written exactly when it is non-null.
            if (struct.extra != null) {
                if (struct.isSetExtra()) {
                    oprot.writeFieldBegin(EXTRA_FIELD_DESC);
                    oprot.writeString(struct.extra);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetItemType()) {
                oprot.writeFieldBegin(ITEM_TYPE_FIELD_DESC);
                oprot.writeI32(struct.itemType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetSideId()) {
                oprot.writeFieldBegin(SIDE_ID_FIELD_DESC);
                oprot.writeI64(struct.sideId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetSideApplyItemScope()) {
                oprot.writeFieldBegin(SIDE_APPLY_ITEM_SCOPE_FIELD_DESC);
                oprot.writeI32(struct.sideApplyItemScope);
                oprot.writeFieldEnd();
            }
            if (struct.sideApplyItemIds != null) {
                if (struct.isSetSideApplyItemIds()) {
                    oprot.writeFieldBegin(SIDE_APPLY_ITEM_IDS_FIELD_DESC);
                    {
                        // Writes the list header with the element type and count before the
                        // elements, so a reader knows how many longs follow. An empty list still
                        // writes a header with count 0.
                        oprot.writeListBegin(new TList((byte) 10, struct.sideApplyItemIds.size()));
                        for (long id : struct.sideApplyItemIds) {
                            oprot.writeI64(id);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Both closing calls come after the last field; the reader's loop above depends on
            // what they emit to know the struct has ended.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new tuple scheme on every call, matching the entry registered under `TupleScheme`
     * in `schemes`.
     */
    private static class GoodsVoucherRuleTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public GoodsVoucherRuleTOTupleScheme getScheme() {
            return new GoodsVoucherRuleTOTupleScheme();
        }
    }

    /**
     * Writes no per-field descriptors. A bit set of present fields comes first, and then the
     * present values in id order. The reader must consume fields in exactly the same order as the
     * writer produces them.
     */
    private static class GoodsVoucherRuleTOTupleScheme extends TupleScheme<GoodsVoucherRuleTO> {

        @Override
        public void write(TProtocol prot, GoodsVoucherRuleTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i + 1. For example, with only `itemId` and
            // `extra` set, bits 0 and 3 are on.
            BitSet optionals = new BitSet();
            if (struct.isSetItemId()) {
                optionals.set(0);
            }
            if (struct.isSetComboId()) {
                optionals.set(1);
            }
            if (struct.isSetPrice()) {
                optionals.set(2);
            }
            if (struct.isSetExtra()) {
                optionals.set(3);
            }
            if (struct.isSetItemType()) {
                optionals.set(4);
            }
            if (struct.isSetSideId()) {
                optionals.set(5);
            }
            if (struct.isSetSideApplyItemScope()) {
                optionals.set(6);
            }
            if (struct.isSetSideApplyItemIds()) {
                optionals.set(7);
            }
            // Always writes eight presence bits, one per field, even when the higher bits are
            // clear.
            oprot.writeBitSet(optionals, 8);
            // Values follow in the same order as the bits. Changing this order without changing
            // `read` below would make the reader assign values to the wrong fields.
            if (struct.isSetItemId()) {
                oprot.writeI64(struct.itemId);
            }
            if (struct.isSetComboId()) {
                oprot.writeI64(struct.comboId);
            }
            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }
            if (struct.isSetExtra()) {
                oprot.writeString(struct.extra);
            }
            if (struct.isSetItemType()) {
                oprot.writeI32(struct.itemType);
            }
            if (struct.isSetSideId()) {
                oprot.writeI64(struct.sideId);
            }
            if (struct.isSetSideApplyItemScope()) {
                oprot.writeI32(struct.sideApplyItemScope);
            }
            if (struct.isSetSideApplyItemIds()) {
                {
                    // Only the element count and the elements are written, with no element type;
                    // `read` assumes longs.
                    oprot.writeI32(struct.sideApplyItemIds.size());
                    for (long id : struct.sideApplyItemIds) {
                        oprot.writeI64(id);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, GoodsVoucherRuleTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads exactly the eight bits the writer wrote. Fields whose bits are clear keep
            // whatever state the struct already had.
            BitSet incoming = iprot.readBitSet(8);
            // Each bit is checked in the same order the writer emitted values, so each value lands
            // in the field it came from.
            if (incoming.get(0)) {
                struct.itemId = iprot.readI64();
                struct.setItemIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.comboId = iprot.readI64();
                struct.setComboIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }
            if (incoming.get(3)) {
                struct.extra = iprot.readString();
                struct.setExtraIsSet(true);
            }
            if (incoming.get(4)) {
                struct.itemType = iprot.readI32();
                struct.setItemTypeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.sideId = iprot.readI64();
                struct.setSideIdIsSet(true);
            }
            if (incoming.get(6)) {
                struct.sideApplyItemScope = iprot.readI32();
                struct.setSideApplyItemScopeIsSet(true);
            }
            if (incoming.get(7)) {
                {
                    // The count comes from the stream, and the element type is fixed in the
                    // `TList` built here. A negative count makes the `ArrayList` constructor below
                    // throw `IllegalArgumentException`.
                    TList list = new TList((byte) 10, iprot.readI32());
                    struct.sideApplyItemIds = new ArrayList<>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        long element;
                        element = iprot.readI64();
                        struct.sideApplyItemIds.add(element);
                    }
                }
                // The list assigned above already marks the field set, so this call has no further
                // effect.
                struct.setSideApplyItemIdsIsSet(true);
            }
        }

    }

}
