/*
 * Holds one record of eleven values (an id, a name, several int counts and settings, a short, a
 * long price and a list of PosComboSkuV1TO entries) and moves it through Apache Thrift protocols
 * and Java serialization. The nine primitive fields record whether they were assigned in a shared
 * bit vector, while name and comboSkuList count as assigned whenever they are non-null; setters,
 * unsetters, the copy constructor, clear and both read paths keep those bits in step. read and
 * write pick a nested scheme from the static schemes map. The standard scheme tags each value with
 * its field id and skips ids it does not know. The tuple scheme writes an 11-bit presence mask,
 * then only the present values in field-id order. Java serialization is routed through the compact
 * protocol, and _Fields together with metaDataMap lets callers address fields generically by id or
 * by name.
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
 * Field values live in public members, so code that assigns them directly leaves the presence bits
 * untouched; use the setters whenever isSet, compareTo or the tuple scheme must see the change.
 */
public class PosComboGroupV1TO implements Serializable, Cloneable, TBase<PosComboGroupV1TO, PosComboGroupV1TO._Fields> {
    /**
     * Struct name handed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PosComboGroupV1TO");
    /**
     * Each descriptor pairs a field name and a type code with a field id. Ids 1 to 11 must agree
     * with _Fields, with the read switch cases and with the type checks there, or values will be
     * skipped or misread.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte) 8, (short) 3);
    private static final TField COMBO_SKU_LIST_FIELD_DESC = new TField("comboSkuList", (byte) 15, (short) 4);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 6, (short) 5);
    private static final TField CAN_CHECK_BOX_FIELD_DESC = new TField("canCheckBox", (byte) 8, (short) 6);
    private static final TField SKU_AMOUNT_FIELD_DESC = new TField("skuAmount", (byte) 8, (short) 7);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte) 10, (short) 8);
    private static final TField OPTION_TYPE_FIELD_DESC = new TField("optionType", (byte) 8, (short) 9);
    private static final TField LOWER_COUNT_FIELD_DESC = new TField("lowerCount", (byte) 8, (short) 10);
    private static final TField UPPER_COUNT_FIELD_DESC = new TField("upperCount", (byte) 8, (short) 11);
    /**
     * Keyed by scheme class; read and write look a factory up here, and only the StandardScheme
     * and TupleScheme keys ever get entries.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Read-only map from each _Fields constant to its name, requirement code and value type, built
     * once in the static block.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector for the nine primitive fields. name and comboSkuList
     * have no bit because null marks them absent. Positions must stay unique, since two fields
     * sharing a bit would set and clear each other's presence.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __AMOUNT_ISSET_ID = 1;
    private static final int __TYPE_ISSET_ID = 2;
    private static final int __CANCHECKBOX_ISSET_ID = 3;
    private static final int __SKUAMOUNT_ISSET_ID = 4;
    private static final int __PRICE_ISSET_ID = 5;
    private static final int __OPTIONTYPE_ISSET_ID = 6;
    private static final int __LOWERCOUNT_ISSET_ID = 7;
    private static final int __UPPERCOUNT_ISSET_ID = 8;

    static {
        // The static initializer runs on first use of the class, so both factories are registered
        // before any read or write can look them up.
        schemes.put(StandardScheme.class, new PosComboGroupV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosComboGroupV1TOTupleSchemeFactory());
        // An EnumMap keeps entries in _Fields declaration order, which is field-id order; it is
        // wrapped unmodifiable below so callers cannot alter the shared metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Every field carries the same requirement code 3, and validate checks none of them.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.AMOUNT, new FieldMetaData("amount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        // The list field records both its container code and its element type, PosComboSkuV1TO, as
        // struct metadata.
        tmpMap.put(_Fields.COMBO_SKU_LIST, new FieldMetaData("comboSkuList", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosComboSkuV1TO.class))));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3,
                new FieldValueMetaData((byte) 6)));
        tmpMap.put(_Fields.CAN_CHECK_BOX, new FieldMetaData("canCheckBox", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SKU_AMOUNT, new FieldMetaData("skuAmount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.OPTION_TYPE, new FieldMetaData("optionType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.LOWER_COUNT, new FieldMetaData("lowerCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.UPPER_COUNT, new FieldMetaData("upperCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata in FieldMetaData's class-keyed registry, so library code can find
        // it by PosComboGroupV1TO.class.
        FieldMetaData.addStructMetaDataMap(PosComboGroupV1TO.class, metaDataMap);
    }

    /**
     * Presence of the primitive fields is tracked in __isset_bit_vector, not by value, so 0 may be
     * a value that was set or merely the unset default.
     */
    public long id;
    /**
     * Absent when null; there is no separate presence bit for it.
     */
    public String name;
    public int amount;
    /**
     * Absent when null. setComboSkuList and the full constructor store the caller's list itself,
     * so later changes through either reference are shared.
     */
    public List<PosComboSkuV1TO> comboSkuList;
    public short type;
    public int canCheckBox;
    public int skuAmount;
    public long price;
    public int optionType;
    public int lowerCount;
    public int upperCount;
    /**
     * One bit per primitive field at the __*_ISSET_ID positions. It starts all clear, so a new
     * instance reports every primitive as unset.
     */
    private BitSet __isset_bit_vector = new BitSet(9);

    /**
     * Leaves every primitive at 0 and unset, and leaves name and comboSkuList null.
     */
    public PosComboGroupV1TO() {
    }

    /**
     * Builds a copy of other. Primitives and presence bits are copied directly, name is shared
     * because String is immutable, and comboSkuList is rebuilt into a new ArrayList.
     */
    public PosComboGroupV1TO(
            PosComboGroupV1TO other) {
        // Clearing before or-ing makes this vector an exact copy of other's bits rather than a
        // union with bits already set.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        if (other.isSetName()) {
            this.name = other.name;
        }
        this.amount = other.amount;
        // Each element goes through PosComboSkuV1TO's own copying constructor, so this struct
        // never shares the list object with other; an absent list stays null.
        if (other.isSetComboSkuList()) {
            List<PosComboSkuV1TO> __this__comboSkuList = new ArrayList<PosComboSkuV1TO>();
            for (PosComboSkuV1TO other_element : other.comboSkuList) {
                __this__comboSkuList.add(new PosComboSkuV1TO(other_element));
            }
            this.comboSkuList = __this__comboSkuList;
        }
        // Primitive values are copied whether or not they are set; the bits copied above decide
        // whether they count as present.
        this.type = other.type;
        this.canCheckBox = other.canCheckBox;
        this.skuAmount = other.skuAmount;
        this.price = other.price;
        this.optionType = other.optionType;
        this.lowerCount = other.lowerCount;
        this.upperCount = other.upperCount;
    }

    /**
     * Marks all nine primitives as set whatever values are passed, so even zeros count as present.
     * name and comboSkuList count as present only if they are non-null.
     */
    public PosComboGroupV1TO(
            long id,
            String name,
            int amount,
            List<PosComboSkuV1TO> comboSkuList,
            short type,
            int canCheckBox,
            int skuAmount,
            long price,
            int optionType,
            int lowerCount,
            int upperCount) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.name = name;
        this.amount = amount;
        setAmountIsSet(true);
        // The list is stored as given, not copied, so the caller and this struct share it.
        this.comboSkuList = comboSkuList;
        this.type = type;
        setTypeIsSet(true);
        this.canCheckBox = canCheckBox;
        setCanCheckBoxIsSet(true);
        this.skuAmount = skuAmount;
        setSkuAmountIsSet(true);
        this.price = price;
        setPriceIsSet(true);
        this.optionType = optionType;
        setOptionTypeIsSet(true);
        this.lowerCount = lowerCount;
        setLowerCountIsSet(true);
        this.upperCount = upperCount;
        setUpperCountIsSet(true);
    }

    /**
     * Same result as the copy constructor; the copy never shares its list object with this
     * instance.
     */
    public PosComboGroupV1TO deepCopy() {
        return new PosComboGroupV1TO(this);
    }

    @Override
    public void clear() {
        setIdIsSet(false);
        this.id = 0;
        this.name = null;
        setAmountIsSet(false);
        this.amount = 0;
        this.comboSkuList = null;
        setTypeIsSet(false);
        this.type = 0;
        setCanCheckBoxIsSet(false);
        this.canCheckBox = 0;
        setSkuAmountIsSet(false);
        this.skuAmount = 0;
        setPriceIsSet(false);
        this.price = 0;
        setOptionTypeIsSet(false);
        this.optionType = 0;
        setLowerCountIsSet(false);
        this.lowerCount = 0;
        setUpperCountIsSet(false);
        this.upperCount = 0;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Assigns id and marks it present, then returns this so calls can chain, e.g. new
     * PosComboGroupV1TO().setId(7).setAmount(2).
     */
    public PosComboGroupV1TO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. id keeps its value, so getId, equals, toString and the
     * standard scheme's write still see it. The other primitive unset methods behave the same way.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Passing null here has the same effect as unsetName, because presence is the null test.
     */
    public PosComboGroupV1TO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /**
     * Returns true if field name is set (has been assigned a value) and false otherwise
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true does nothing: name becomes present only when a non-null value is assigned.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public int getAmount() {
        return this.amount;
    }

    public PosComboGroupV1TO setAmount(int amount) {
        this.amount = amount;
        setAmountIsSet(true);
        return this;
    }

    public void unsetAmount() {
        __isset_bit_vector.clear(__AMOUNT_ISSET_ID);
    }

    /**
     * Returns true if field amount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAmount() {
        return __isset_bit_vector.get(__AMOUNT_ISSET_ID);
    }

    public void setAmountIsSet(boolean value) {
        __isset_bit_vector.set(__AMOUNT_ISSET_ID, value);
    }

    /**
     * Returns 0 for an absent list, so size alone cannot tell an absent list from an empty one.
     */
    public int getComboSkuListSize() {
        return (this.comboSkuList == null) ? 0 : this.comboSkuList.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * absent, so callers must check for null.
     */
    public Iterator<PosComboSkuV1TO> getComboSkuListIterator() {
        return (this.comboSkuList == null) ? null : this.comboSkuList.iterator();
    }

    /**
     * Creates the list on first use, which also makes comboSkuList present; that list is a new
     * ArrayList held only by this struct.
     */
    public void addToComboSkuList(PosComboSkuV1TO elem) {
        if (this.comboSkuList == null) {
            this.comboSkuList = new ArrayList<PosComboSkuV1TO>();
        }
        this.comboSkuList.add(elem);
    }

    public List<PosComboSkuV1TO> getComboSkuList() {
        return this.comboSkuList;
    }

    /**
     * Stores the given list itself; null makes the field absent.
     */
    public PosComboGroupV1TO setComboSkuList(List<PosComboSkuV1TO> comboSkuList) {
        this.comboSkuList = comboSkuList;
        return this;
    }

    public void unsetComboSkuList() {
        this.comboSkuList = null;
    }

    /**
     * Returns true if field comboSkuList is set (has been assigned a value) and false otherwise
     */
    public boolean isSetComboSkuList() {
        return this.comboSkuList != null;
    }

    /**
     * Passing true does nothing; for a field tracked by null, only clearing has an effect.
     */
    public void setComboSkuListIsSet(boolean value) {
        if (!value) {
            this.comboSkuList = null;
        }
    }

    public short getType() {
        return this.type;
    }

    public PosComboGroupV1TO setType(short type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        __isset_bit_vector.clear(__TYPE_ISSET_ID);
    }

    /**
     * Returns true if field type is set (has been assigned a value) and false otherwise
     */
    public boolean isSetType() {
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, value);
    }

    public int getCanCheckBox() {
        return this.canCheckBox;
    }

    public PosComboGroupV1TO setCanCheckBox(int canCheckBox) {
        this.canCheckBox = canCheckBox;
        setCanCheckBoxIsSet(true);
        return this;
    }

    public void unsetCanCheckBox() {
        __isset_bit_vector.clear(__CANCHECKBOX_ISSET_ID);
    }

    /**
     * Returns true if field canCheckBox is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCanCheckBox() {
        return __isset_bit_vector.get(__CANCHECKBOX_ISSET_ID);
    }

    public void setCanCheckBoxIsSet(boolean value) {
        __isset_bit_vector.set(__CANCHECKBOX_ISSET_ID, value);
    }

    public int getSkuAmount() {
        return this.skuAmount;
    }

    public PosComboGroupV1TO setSkuAmount(int skuAmount) {
        this.skuAmount = skuAmount;
        setSkuAmountIsSet(true);
        return this;
    }

    public void unsetSkuAmount() {
        __isset_bit_vector.clear(__SKUAMOUNT_ISSET_ID);
    }

    /**
     * Returns true if field skuAmount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSkuAmount() {
        return __isset_bit_vector.get(__SKUAMOUNT_ISSET_ID);
    }

    public void setSkuAmountIsSet(boolean value) {
        __isset_bit_vector.set(__SKUAMOUNT_ISSET_ID, value);
    }

    public long getPrice() {
        return this.price;
    }

    public PosComboGroupV1TO setPrice(long price) {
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

    public int getOptionType() {
        return this.optionType;
    }

    public PosComboGroupV1TO setOptionType(int optionType) {
        this.optionType = optionType;
        setOptionTypeIsSet(true);
        return this;
    }

    public void unsetOptionType() {
        __isset_bit_vector.clear(__OPTIONTYPE_ISSET_ID);
    }

    /**
     * Returns true if field optionType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOptionType() {
        return __isset_bit_vector.get(__OPTIONTYPE_ISSET_ID);
    }

    public void setOptionTypeIsSet(boolean value) {
        __isset_bit_vector.set(__OPTIONTYPE_ISSET_ID, value);
    }

    public int getLowerCount() {
        return this.lowerCount;
    }

    public PosComboGroupV1TO setLowerCount(int lowerCount) {
        this.lowerCount = lowerCount;
        setLowerCountIsSet(true);
        return this;
    }

    public void unsetLowerCount() {
        __isset_bit_vector.clear(__LOWERCOUNT_ISSET_ID);
    }

    /**
     * Returns true if field lowerCount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLowerCount() {
        return __isset_bit_vector.get(__LOWERCOUNT_ISSET_ID);
    }

    public void setLowerCountIsSet(boolean value) {
        __isset_bit_vector.set(__LOWERCOUNT_ISSET_ID, value);
    }

    public int getUpperCount() {
        return this.upperCount;
    }

    public PosComboGroupV1TO setUpperCount(int upperCount) {
        this.upperCount = upperCount;
        setUpperCountIsSet(true);
        return this;
    }

    public void unsetUpperCount() {
        __isset_bit_vector.clear(__UPPERCOUNT_ISSET_ID);
    }

    /**
     * Returns true if field upperCount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUpperCount() {
        return __isset_bit_vector.get(__UPPERCOUNT_ISSET_ID);
    }

    public void setUpperCountIsSet(boolean value) {
        __isset_bit_vector.set(__UPPERCOUNT_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by field constant. A null value unsets the field. Any other value is
     * cast to the field's boxed type and passed to the typed setter, which also sets the presence
     * bit. A value in the wrong box, such as an Integer for ID, throws ClassCastException, and a
     * null field throws NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    setId((Long) value);
                }
                break;

            case NAME:
                if (value == null) {
                    unsetName();
                } else {
                    setName((String) value);
                }
                break;

            case AMOUNT:
                if (value == null) {
                    unsetAmount();
                } else {
                    setAmount((Integer) value);
                }
                break;

            case COMBO_SKU_LIST:
                if (value == null) {
                    unsetComboSkuList();
                } else {
                    // The cast is unchecked: a List holding other element types is stored as is
                    // and fails only when an element is used as a PosComboSkuV1TO.
                    setComboSkuList((List<PosComboSkuV1TO>) value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((Short) value);
                }
                break;

            case CAN_CHECK_BOX:
                if (value == null) {
                    unsetCanCheckBox();
                } else {
                    setCanCheckBox((Integer) value);
                }
                break;

            case SKU_AMOUNT:
                if (value == null) {
                    unsetSkuAmount();
                } else {
                    setSkuAmount((Integer) value);
                }
                break;

            case PRICE:
                if (value == null) {
                    unsetPrice();
                } else {
                    setPrice((Long) value);
                }
                break;

            case OPTION_TYPE:
                if (value == null) {
                    unsetOptionType();
                } else {
                    setOptionType((Integer) value);
                }
                break;

            case LOWER_COUNT:
                if (value == null) {
                    unsetLowerCount();
                } else {
                    setLowerCount((Integer) value);
                }
                break;

            case UPPER_COUNT:
                if (value == null) {
                    unsetUpperCount();
                } else {
                    setUpperCount((Integer) value);
                }
                break;

        }
    }

    /**
     * Primitives come back boxed whether or not they are set, so an unset amount returns Integer
     * 0, while name and comboSkuList return null when absent. Use isSet to tell the cases apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return Long.valueOf(getId());

            case NAME:
                return getName();

            case AMOUNT:
                return Integer.valueOf(getAmount());

            case COMBO_SKU_LIST:
                return getComboSkuList();

            case TYPE:
                return Short.valueOf(getType());

            case CAN_CHECK_BOX:
                return Integer.valueOf(getCanCheckBox());

            case SKU_AMOUNT:
                return Integer.valueOf(getSkuAmount());

            case PRICE:
                return Long.valueOf(getPrice());

            case OPTION_TYPE:
                return Integer.valueOf(getOptionType());

            case LOWER_COUNT:
                return Integer.valueOf(getLowerCount());

            case UPPER_COUNT:
                return Integer.valueOf(getUpperCount());

        }
        // Reached only by a _Fields constant with no case above, since every listed constant
        // returns.
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case NAME:
                return isSetName();
            case AMOUNT:
                return isSetAmount();
            case COMBO_SKU_LIST:
                return isSetComboSkuList();
            case TYPE:
                return isSetType();
            case CAN_CHECK_BOX:
                return isSetCanCheckBox();
            case SKU_AMOUNT:
                return isSetSkuAmount();
            case PRICE:
                return isSetPrice();
            case OPTION_TYPE:
                return isSetOptionType();
            case LOWER_COUNT:
                return isSetLowerCount();
            case UPPER_COUNT:
                return isSetUpperCount();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof PosComboGroupV1TO) {
            return this.equals((PosComboGroupV1TO) that);
        }
        return false;
    }

    /**
     * Compares field by field and returns false at the first difference. The nine primitives are
     * compared by value alone, ignoring presence bits, so an unset id of 5 equals a set id of 5.
     * name and comboSkuList must be both absent, or both present and equal.
     */
    public boolean equals(PosComboGroupV1TO that) {
        if (that == null) {
            return false;
        }

        // Both flags are constant true, so this block reduces to comparing the two id values.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id)) {
                return false;
            }
            if (this.id != that.id) {
                return false;
            }
        }

        // Presence is the null test here. When both names are null they count as equal and
        // String.equals is never called on null.
        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name)) {
                return false;
            }
            if (!this.name.equals(that.name)) {
                return false;
            }
        }

        boolean this_present_amount = true;
        boolean that_present_amount = true;
        if (this_present_amount || that_present_amount) {
            if (!(this_present_amount && that_present_amount)) {
                return false;
            }
            if (this.amount != that.amount) {
                return false;
            }
        }

        boolean this_present_comboSkuList = true && this.isSetComboSkuList();
        boolean that_present_comboSkuList = true && that.isSetComboSkuList();
        if (this_present_comboSkuList || that_present_comboSkuList) {
            if (!(this_present_comboSkuList && that_present_comboSkuList)) {
                return false;
            }
            // List.equals requires the same size and pairwise-equal elements in the same order,
            // with each pair judged by PosComboSkuV1TO's equals.
            if (!this.comboSkuList.equals(that.comboSkuList)) {
                return false;
            }
        }

        boolean this_present_type = true;
        boolean that_present_type = true;
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type)) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
        }

        boolean this_present_canCheckBox = true;
        boolean that_present_canCheckBox = true;
        if (this_present_canCheckBox || that_present_canCheckBox) {
            if (!(this_present_canCheckBox && that_present_canCheckBox)) {
                return false;
            }
            if (this.canCheckBox != that.canCheckBox) {
                return false;
            }
        }

        boolean this_present_skuAmount = true;
        boolean that_present_skuAmount = true;
        if (this_present_skuAmount || that_present_skuAmount) {
            if (!(this_present_skuAmount && that_present_skuAmount)) {
                return false;
            }
            if (this.skuAmount != that.skuAmount) {
                return false;
            }
        }

        boolean this_present_price = true;
        boolean that_present_price = true;
        if (this_present_price || that_present_price) {
            if (!(this_present_price && that_present_price)) {
                return false;
            }
            if (this.price != that.price) {
                return false;
            }
        }

        boolean this_present_optionType = true;
        boolean that_present_optionType = true;
        if (this_present_optionType || that_present_optionType) {
            if (!(this_present_optionType && that_present_optionType)) {
                return false;
            }
            if (this.optionType != that.optionType) {
                return false;
            }
        }

        boolean this_present_lowerCount = true;
        boolean that_present_lowerCount = true;
        if (this_present_lowerCount || that_present_lowerCount) {
            if (!(this_present_lowerCount && that_present_lowerCount)) {
                return false;
            }
            if (this.lowerCount != that.lowerCount) {
                return false;
            }
        }

        boolean this_present_upperCount = true;
        boolean that_present_upperCount = true;
        if (this_present_upperCount || that_present_upperCount) {
            if (!(this_present_upperCount && that_present_upperCount)) {
                return false;
            }
            if (this.upperCount != that.upperCount) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by field id, and within each field by presence first and then by value when both
     * sides are present; the first non-zero result wins. An absent field sorts before a present
     * one because Boolean false compares below true, so if this lacks name and other has it, the
     * result is -1. Unlike equals, this consults the primitives' presence bits.
     */
    public int compareTo(PosComboGroupV1TO other) {
        // An object of a different runtime class, such as a subclass, is ordered by class name
        // instead; a null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when this side is present. Both sides agree on presence at this
        // point, because unequal presence has already returned.
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAmount()).compareTo(other.isSetAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAmount()) {
            lastComparison = TBaseHelper.compareTo(this.amount, other.amount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComboSkuList()).compareTo(other.isSetComboSkuList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComboSkuList()) {
            // List ordering is delegated to TBaseHelper, which relies on the element type's own
            // comparison.
            lastComparison = TBaseHelper.compareTo(this.comboSkuList, other.comboSkuList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCanCheckBox()).compareTo(other.isSetCanCheckBox());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCanCheckBox()) {
            lastComparison = TBaseHelper.compareTo(this.canCheckBox, other.canCheckBox);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSkuAmount()).compareTo(other.isSetSkuAmount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSkuAmount()) {
            lastComparison = TBaseHelper.compareTo(this.skuAmount, other.skuAmount);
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
        lastComparison = Boolean.valueOf(isSetOptionType()).compareTo(other.isSetOptionType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOptionType()) {
            lastComparison = TBaseHelper.compareTo(this.optionType, other.optionType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLowerCount()).compareTo(other.isSetLowerCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLowerCount()) {
            lastComparison = TBaseHelper.compareTo(this.lowerCount, other.lowerCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUpperCount()).compareTo(other.isSetUpperCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpperCount()) {
            lastComparison = TBaseHelper.compareTo(this.upperCount, other.upperCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Maps a wire id to its constant and returns null for ids outside 1 to 11.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory keyed by what iprot.getScheme() returns and creates a fresh scheme for this call;
     * the scheme fills this instance in place. A key with no entry makes get return null, and the
     * call then throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, then serializes this instance with the chosen scheme.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PosComboGroupV1TO(");
        boolean first = true;

        sb.append("id:");
        sb.append(this.id);
        first = false;
        // first is always false by this point, so a separator goes before every field after id.
        if (!first) {
            sb.append(", ");
        }
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("amount:");
        sb.append(this.amount);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("comboSkuList:");
        if (this.comboSkuList == null) {
            sb.append("null");
        } else {
            sb.append(this.comboSkuList);
        }
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("type:");
        sb.append(this.type);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("canCheckBox:");
        sb.append(this.canCheckBox);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("skuAmount:");
        sb.append(this.skuAmount);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("price:");
        sb.append(this.price);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("optionType:");
        sb.append(this.optionType);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("lowerCount:");
        sb.append(this.lowerCount);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("upperCount:");
        sb.append(this.upperCount);
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no body, so neither scheme ever rejects a struct for missing or out-of-range values,
     * even though both call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct's compact-protocol encoding through this hook instead
     * of the default field dump. A TException is wrapped so that it surfaces as the IOException
     * the hook is allowed to throw.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject: the compact-protocol encoding is read back into this instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers, so without this assignment the vector
            // would be null and the first presence-bit call would fail. The capacity passed is
            // only a starting size; BitSet grows as bits are set.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Ids and names must match the TField descriptors and the read switch. Declaration order
         * also fixes the EnumMap order in metaDataMap.
         */
        ID((short) 1, "id"),
        NAME((short) 2, "name"),
        AMOUNT((short) 3, "amount"),
        COMBO_SKU_LIST((short) 4, "comboSkuList"),
        TYPE((short) 5, "type"),
        CAN_CHECK_BOX((short) 6, "canCheckBox"),
        SKU_AMOUNT((short) 7, "skuAmount"),
        PRICE((short) 8, "price"),
        OPTION_TYPE((short) 9, "optionType"),
        LOWER_COUNT((short) 10, "lowerCount"),
        UPPER_COUNT((short) 11, "upperCount");

        /**
         * Filled once when the enum initializes; two constants with the same name would leave only
         * the later one reachable.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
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
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // A switch on literal ids, so a new field needs a case here as well as a new constant.
            switch (fieldId) {
                case 1: // ID
                    return ID;
                case 2: // NAME
                    return NAME;
                case 3: // AMOUNT
                    return AMOUNT;
                case 4: // COMBO_SKU_LIST
                    return COMBO_SKU_LIST;
                case 5: // TYPE
                    return TYPE;
                case 6: // CAN_CHECK_BOX
                    return CAN_CHECK_BOX;
                case 7: // SKU_AMOUNT
                    return SKU_AMOUNT;
                case 8: // PRICE
                    return PRICE;
                case 9: // OPTION_TYPE
                    return OPTION_TYPE;
                case 10: // LOWER_COUNT
                    return LOWER_COUNT;
                case 11: // UPPER_COUNT
                    return UPPER_COUNT;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For callers that treat an unknown id as an error; for example, 12 throws
            // IllegalArgumentException with the message Field 12 doesn't exist!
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
            // Exact, case-sensitive lookup on wire names such as comboSkuList. A null or unknown
            // name returns null.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Returns a new scheme on each call; the scheme class has no fields, so nothing is shared
     * between reads and writes.
     */
    private static class PosComboGroupV1TOStandardSchemeFactory implements SchemeFactory {
        public PosComboGroupV1TOStandardScheme getScheme() {
            return new PosComboGroupV1TOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each value is preceded by its id and type code, so a reader can skip
     * ids it does not know and accept fields in any order.
     */
    private static class PosComboGroupV1TOStandardScheme extends StandardScheme<PosComboGroupV1TO> {

        /**
         * Reads into the given instance without clearing it first, so a field missing from the
         * input keeps its earlier value and presence.
         */
        public void read(TProtocol iprot, PosComboGroupV1TO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Each pass handles one field header; the loop ends only on a header whose type is 0.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // Cases are keyed on the header's id and matched against the ids in the TField
                // descriptors.
                switch (schemeField.id) {
                    case 1: // ID
                        // The value is read only when the header's type equals the code in
                        // ID_FIELD_DESC. Any other code is skipped whole, so a field whose wire
                        // type differs cannot throw the read position out of step.
                        if (schemeField.type == 10) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // NAME
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // AMOUNT
                        if (schemeField.type == 8) {
                            struct.amount = iprot.readI32();
                            struct.setAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // COMBO_SKU_LIST
                        if (schemeField.type == 15) {
                            {
                                // The list is rebuilt from scratch, replacing any list already in
                                // the struct. Each element reads itself from the same protocol, so
                                // the elements must follow one another directly.
                                TList _list144 = iprot.readListBegin();
                                // The header's size is both the initial capacity and the loop count;
                                // a negative value makes the ArrayList constructor throw
                                // IllegalArgumentException.
                                struct.comboSkuList = new ArrayList<PosComboSkuV1TO>(_list144.size);
                                for (int _i146 = 0; _i146 < _list144.size; ++_i146) {
                                    PosComboSkuV1TO _elem145;
                                    _elem145 = new PosComboSkuV1TO();
                                    _elem145.read(iprot);
                                    struct.comboSkuList.add(_elem145);
                                }
                                iprot.readListEnd();
                            }
                            // Passing true has no effect; the list counts as present because it is
                            // now non-null.
                            struct.setComboSkuListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TYPE
                        if (schemeField.type == 6) {
                            struct.type = iprot.readI16();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // CAN_CHECK_BOX
                        if (schemeField.type == 8) {
                            struct.canCheckBox = iprot.readI32();
                            struct.setCanCheckBoxIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // SKU_AMOUNT
                        if (schemeField.type == 8) {
                            struct.skuAmount = iprot.readI32();
                            struct.setSkuAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // PRICE
                        if (schemeField.type == 10) {
                            struct.price = iprot.readI64();
                            struct.setPriceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // OPTION_TYPE
                        if (schemeField.type == 8) {
                            struct.optionType = iprot.readI32();
                            struct.setOptionTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // LOWER_COUNT
                        if (schemeField.type == 8) {
                            struct.lowerCount = iprot.readI32();
                            struct.setLowerCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // UPPER_COUNT
                        if (schemeField.type == 8) {
                            struct.upperCount = iprot.readI32();
                            struct.setUpperCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids are skipped, so data written with extra fields can still be
                    // read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs once all fields are in; since validate is empty, it never rejects input.
            struct.validate();
        }

        /**
         * Writes fields in id order. Primitives go out unconditionally, even when unset, so a
         * reader marks them present: writing a fresh instance and reading it back gives isSetId()
         * true with id 0.
         */
        public void write(TProtocol oprot, PosComboGroupV1TO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            // The null test is the presence test for name, so an absent name is left off the wire
            // and a reader keeps whatever name it already had.
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.amount);
            oprot.writeFieldEnd();
            // The list header names element code 12, the same code metaDataMap gives the element
            // struct, and each element then writes itself.
            if (struct.comboSkuList != null) {
                oprot.writeFieldBegin(COMBO_SKU_LIST_FIELD_DESC);
                {
                    // The count comes from size() before iteration, so the list must not change
                    // while it is written, or the count and the elements sent would disagree.
                    oprot.writeListBegin(new TList((byte) 12, struct.comboSkuList.size()));
                    for (PosComboSkuV1TO _iter147 : struct.comboSkuList) {
                        _iter147.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI16(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CAN_CHECK_BOX_FIELD_DESC);
            oprot.writeI32(struct.canCheckBox);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SKU_AMOUNT_FIELD_DESC);
            oprot.writeI32(struct.skuAmount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRICE_FIELD_DESC);
            oprot.writeI64(struct.price);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(OPTION_TYPE_FIELD_DESC);
            oprot.writeI32(struct.optionType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(LOWER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.lowerCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(UPPER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.upperCount);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Supplies a new tuple scheme per call; read and write reach it only when the protocol's key
     * maps to TupleScheme.class.
     */
    private static class PosComboGroupV1TOTupleSchemeFactory implements SchemeFactory {
        public PosComboGroupV1TOTupleScheme getScheme() {
            return new PosComboGroupV1TOTupleScheme();
        }
    }

    /**
     * Positional encoding: no field ids or type codes are written, so writer and reader must agree
     * exactly on field order and on the 11-bit presence layout.
     */
    private static class PosComboGroupV1TOTupleScheme extends TupleScheme<PosComboGroupV1TO> {

        @Override
        public void write(TProtocol prot, PosComboGroupV1TO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i+1. Unlike the standard scheme, primitives are
            // written only when their presence bit is set.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetAmount()) {
                optionals.set(2);
            }
            if (struct.isSetComboSkuList()) {
                optionals.set(3);
            }
            if (struct.isSetType()) {
                optionals.set(4);
            }
            if (struct.isSetCanCheckBox()) {
                optionals.set(5);
            }
            if (struct.isSetSkuAmount()) {
                optionals.set(6);
            }
            if (struct.isSetPrice()) {
                optionals.set(7);
            }
            if (struct.isSetOptionType()) {
                optionals.set(8);
            }
            if (struct.isSetLowerCount()) {
                optionals.set(9);
            }
            if (struct.isSetUpperCount()) {
                optionals.set(10);
            }
            // Sends 11 bits, one per field. With only id and name set, for example, bits 0 and 1
            // go out, then id with writeI64 and name with writeString, and nothing more.
            oprot.writeBitSet(optionals, 11);
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetAmount()) {
                oprot.writeI32(struct.amount);
            }
            if (struct.isSetComboSkuList()) {
                {
                    // Only the element count is written, with no element type, because the reader
                    // always builds PosComboSkuV1TO elements.
                    oprot.writeI32(struct.comboSkuList.size());
                    for (PosComboSkuV1TO _iter148 : struct.comboSkuList) {
                        _iter148.write(oprot);
                    }
                }
            }
            if (struct.isSetType()) {
                oprot.writeI16(struct.type);
            }
            if (struct.isSetCanCheckBox()) {
                oprot.writeI32(struct.canCheckBox);
            }
            if (struct.isSetSkuAmount()) {
                oprot.writeI32(struct.skuAmount);
            }
            if (struct.isSetPrice()) {
                oprot.writeI64(struct.price);
            }
            if (struct.isSetOptionType()) {
                oprot.writeI32(struct.optionType);
            }
            if (struct.isSetLowerCount()) {
                oprot.writeI32(struct.lowerCount);
            }
            if (struct.isSetUpperCount()) {
                oprot.writeI32(struct.upperCount);
            }
        }

        @Override
        public void read(TProtocol prot, PosComboGroupV1TO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must request the same 11 bits the writer sent, or every later value would be read
            // out of alignment.
            BitSet incoming = iprot.readBitSet(11);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.amount = iprot.readI32();
                struct.setAmountIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    // Builds the TList locally with element code 12 and the count the writer sent
                    // with writeI32, since this encoding carries no list header.
                    TList _list149 = new TList((byte) 12, iprot.readI32());
                    struct.comboSkuList = new ArrayList<PosComboSkuV1TO>(_list149.size);
                    for (int _i150 = 0; _i150 < _list149.size; ++_i150) {
                        PosComboSkuV1TO _elem151;
                        _elem151 = new PosComboSkuV1TO();
                        _elem151.read(iprot);
                        struct.comboSkuList.add(_elem151);
                    }
                }
                struct.setComboSkuListIsSet(true);
            }
            if (incoming.get(4)) {
                struct.type = iprot.readI16();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.canCheckBox = iprot.readI32();
                struct.setCanCheckBoxIsSet(true);
            }
            if (incoming.get(6)) {
                struct.skuAmount = iprot.readI32();
                struct.setSkuAmountIsSet(true);
            }
            if (incoming.get(7)) {
                struct.price = iprot.readI64();
                struct.setPriceIsSet(true);
            }
            if (incoming.get(8)) {
                struct.optionType = iprot.readI32();
                struct.setOptionTypeIsSet(true);
            }
            if (incoming.get(9)) {
                struct.lowerCount = iprot.readI32();
                struct.setLowerCountIsSet(true);
            }
            if (incoming.get(10)) {
                struct.upperCount = iprot.readI32();
                struct.setUpperCountIsSet(true);
            }
        }
    }

}
