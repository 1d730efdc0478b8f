/*
 * Holds one menu record as a Thrift struct and moves it to and from Thrift protocols. The record
 * has a long id, a name, one sale time, lists of sale times, goods SPUs, goods combos and
 * categories, and an int type. Incoming data passes through read(), which looks up a scheme
 * factory in the static schemes map; outgoing data passes through write() the same way. Java
 * serialization reuses the same path over a compact protocol. The two primitive fields record
 * whether they are set in a shared BitSet, while every object field counts as set when it is
 * non-null. Equality, ordering, deep copy and the reflective setters all walk the eight fields in
 * field-number order.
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
 * Field numbers 1 to 8 identify each member on the wire. A field's name, type and number must
 * agree across the descriptors, _Fields, metaDataMap and both scheme classes below, because each
 * of them lists the fields independently and nothing cross-checks them.
 */
public class PosMenusV1TO implements Serializable, Cloneable, TBase<PosMenusV1TO, PosMenusV1TO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PosMenusV1TO");

    /**
     * Each descriptor pairs a field name with a type code and its field number. The standard
     * writer emits these ahead of each value, and the standard reader compares incoming codes
     * against the same numbers, for example 10 for id, 8 for type and 15 for every list field.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 2);
    private static final TField MENU_SALE_TIME_FIELD_DESC = new TField("menuSaleTime", (byte) 12, (short) 3);
    private static final TField MENU_SALE_TIME_LIST_FIELD_DESC = new TField("menuSaleTimeList", (byte) 15, (short) 4);
    private static final TField MENU_GOODS_SPU_LIST_FIELD_DESC = new TField("menuGoodsSpuList", (byte) 15, (short) 5);
    private static final TField MENU_GOODS_COMBO_LIST_FIELD_DESC = new TField("menuGoodsComboList", (byte) 15, (short) 6);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 7);
    private static final TField MENU_CATEGORY_LIST_FIELD_DESC = new TField("menuCategoryList", (byte) 15, (short) 8);

    /**
     * Maps a scheme class to the factory that builds the matching reader/writer. It is filled once
     * in the static block and only read afterwards by read() and write(), which make a fresh
     * scheme object on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PosMenusV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosMenusV1TOTupleSchemeFactory());
    }

    /**
     * Because id is primitive, "unset" cannot be expressed by null; it is tracked by bit
     * __ID_ISSET_ID instead. A new object has id 0 with isSetId() false, while setId(0) gives the
     * same value with isSetId() true.
     */
    public long id;
    /**
     * The object fields from here on have no isset bit: each is set when non-null, and unsetting
     * one means assigning null.
     */
    public String name;
    public PosSaleTimeV1TO menuSaleTime;
    public List<PosSaleTimeV1TO> menuSaleTimeList;
    public List<PosMenuGoodsSpuV1TO> menuGoodsSpuList;
    public List<PosMenuGoodsComboV1TO> menuGoodsComboList;
    /**
     * Like id, type is primitive and tracked by bit __TYPE_ISSET_ID, so the value 0 alone does not
     * tell you whether it was ever assigned.
     */
    public int type;
    public List<PosMenuCategoryV1TO> menuCategoryList;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        NAME((short)2, "name"),
        MENU_SALE_TIME((short)3, "menuSaleTime"),
        MENU_SALE_TIME_LIST((short)4, "menuSaleTimeList"),
        MENU_GOODS_SPU_LIST((short)5, "menuGoodsSpuList"),
        MENU_GOODS_COMBO_LIST((short)6, "menuGoodsComboList"),
        TYPE((short)7, "type"),
        MENU_CATEGORY_LIST((short)8, "menuCategoryList");

        /**
         * Name-to-constant index built once when the enum class initializes, so findByName is a
         * single map lookup; an unknown or null name yields null.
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
            // Maps a wire field number to its constant. Any number outside 1 to 8, such as 9 or 0,
            // returns null rather than throwing, and fieldForId passes that null straight back to
            // its caller.
            switch(fieldId) {
                case 1: // ID
                    return ID;
                case 2: // NAME
                    return NAME;
                case 3: // MENU_SALE_TIME
                    return MENU_SALE_TIME;
                case 4: // MENU_SALE_TIME_LIST
                    return MENU_SALE_TIME_LIST;
                case 5: // MENU_GOODS_SPU_LIST
                    return MENU_GOODS_SPU_LIST;
                case 6: // MENU_GOODS_COMBO_LIST
                    return MENU_GOODS_COMBO_LIST;
                case 7: // TYPE
                    return TYPE;
                case 8: // MENU_CATEGORY_LIST
                    return MENU_CATEGORY_LIST;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown number such as 42 becomes an
            // IllegalArgumentException reading "Field 42 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit positions within __isset_bit_vector: id owns bit 0 and type owns bit 1. A new primitive
     * field would need its own unused index here.
     */
    private static final int __TYPE_ISSET_ID = 1;
    /**
     * Shared by all isset accessors for the primitive fields. The copy constructor copies it
     * wholesale, and clear() and unsetId()/unsetType() clear single bits.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // The EnumMap keeps entries in _Fields declaration order. Each entry records the field's
        // name and value shape, with list entries nesting the element struct class. The finished
        // map is wrapped unmodifiable, so callers cannot alter it.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MENU_SALE_TIME, new FieldMetaData("menuSaleTime", (byte) 3,
                new StructMetaData((byte) 12, PosSaleTimeV1TO.class)));
        tmpMap.put(_Fields.MENU_SALE_TIME_LIST, new FieldMetaData("menuSaleTimeList", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosSaleTimeV1TO.class))));
        tmpMap.put(_Fields.MENU_GOODS_SPU_LIST, new FieldMetaData("menuGoodsSpuList", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosMenuGoodsSpuV1TO.class))));
        tmpMap.put(_Fields.MENU_GOODS_COMBO_LIST, new FieldMetaData("menuGoodsComboList", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosMenuGoodsComboV1TO.class))));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MENU_CATEGORY_LIST, new FieldMetaData("menuCategoryList", (byte) 3,
                new ListMetaData((byte) 15,
                        new StructMetaData((byte) 12, PosMenuCategoryV1TO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this class's field metadata with FieldMetaData under PosMenusV1TO.class,
        // during class initialization.
        FieldMetaData.addStructMetaDataMap(PosMenusV1TO.class, metaDataMap);
    }

    public PosMenusV1TO() {
    }

    /**
     * Assigns every field in one step and marks id and type as set even when 0 is passed. The
     * object fields count as set only if the argument given is non-null. The lists are stored by
     * reference, not copied.
     */
    public PosMenusV1TO(
            long id,
            String name,
            PosSaleTimeV1TO menuSaleTime,
            List<PosSaleTimeV1TO> menuSaleTimeList,
            List<PosMenuGoodsSpuV1TO> menuGoodsSpuList,
            List<PosMenuGoodsComboV1TO> menuGoodsComboList,
            int type,
            List<PosMenuCategoryV1TO> menuCategoryList) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.name = name;
        this.menuSaleTime = menuSaleTime;
        this.menuSaleTimeList = menuSaleTimeList;
        this.menuGoodsSpuList = menuGoodsSpuList;
        this.menuGoodsComboList = menuGoodsComboList;
        this.type = type;
        setTypeIsSet(true);
        this.menuCategoryList = menuCategoryList;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PosMenusV1TO(PosMenusV1TO other) {
        // Copying the whole bit vector first carries over the set/unset state of id and type.
        // Their raw values are then copied unconditionally below.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        // The String is shared rather than duplicated; Java strings are immutable, so sharing it
        // cannot leak changes between the two objects.
        if (other.isSetName()) {
            this.name = other.name;
        }
        if (other.isSetMenuSaleTime()) {
            // The nested sale time goes through its own copy constructor, so the copy does not
            // hold the same PosSaleTimeV1TO instance as other.
            this.menuSaleTime = new PosSaleTimeV1TO(other.menuSaleTime);
        }
        if (other.isSetMenuSaleTimeList()) {
            // Each list is rebuilt as a new ArrayList of element copies. Adding to or removing
            // from one object's list afterwards does not affect the other. An unset (null) list
            // stays null in the copy.
            List<PosSaleTimeV1TO> __this__menuSaleTimeList = new ArrayList<PosSaleTimeV1TO>();
            for (PosSaleTimeV1TO other_element : other.menuSaleTimeList) {
                __this__menuSaleTimeList.add(new PosSaleTimeV1TO(other_element));
            }
            this.menuSaleTimeList = __this__menuSaleTimeList;
        }
        if (other.isSetMenuGoodsSpuList()) {
            List<PosMenuGoodsSpuV1TO> __this__menuGoodsSpuList = new ArrayList<PosMenuGoodsSpuV1TO>();
            for (PosMenuGoodsSpuV1TO other_element : other.menuGoodsSpuList) {
                __this__menuGoodsSpuList.add(new PosMenuGoodsSpuV1TO(other_element));
            }
            this.menuGoodsSpuList = __this__menuGoodsSpuList;
        }
        if (other.isSetMenuGoodsComboList()) {
            List<PosMenuGoodsComboV1TO> __this__menuGoodsComboList = new ArrayList<PosMenuGoodsComboV1TO>();
            for (PosMenuGoodsComboV1TO other_element : other.menuGoodsComboList) {
                __this__menuGoodsComboList.add(new PosMenuGoodsComboV1TO(other_element));
            }
            this.menuGoodsComboList = __this__menuGoodsComboList;
        }
        this.type = other.type;
        if (other.isSetMenuCategoryList()) {
            List<PosMenuCategoryV1TO> __this__menuCategoryList = new ArrayList<PosMenuCategoryV1TO>();
            for (PosMenuCategoryV1TO other_element : other.menuCategoryList) {
                __this__menuCategoryList.add(new PosMenuCategoryV1TO(other_element));
            }
            this.menuCategoryList = __this__menuCategoryList;
        }
    }

    /**
     * Returns a new object built by the copy constructor, so its lists and nested structs are new
     * instances.
     */
    public PosMenusV1TO deepCopy() {
        return new PosMenusV1TO(this);
    }

    @Override
    public void clear() {
        // Resets every field: both isset bits are cleared, the primitives go back to 0 and all
        // object fields to null. The object then looks exactly like one made by the no-argument
        // constructor.
        setIdIsSet(false);
        this.id = 0;
        this.name = null;
        this.menuSaleTime = null;
        this.menuSaleTimeList = null;
        this.menuGoodsSpuList = null;
        this.menuGoodsComboList = null;
        setTypeIsSet(false);
        this.type = 0;
        this.menuCategoryList = null;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Stores the value and sets bit 0 in one step. It returns this, so calls can be chained, as in
     * new PosMenusV1TO().setId(5).setType(1).
     */
    public PosMenusV1TO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Only clears the isset bit; the stored id value is left as it was, and getId() still returns
     * it.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public String getName() {
        return this.name;
    }

    public PosMenusV1TO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true has no effect because "set" for this field just means non-null; only false
     * changes state, by nulling the name. The other object fields follow the same rule.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    public PosSaleTimeV1TO getMenuSaleTime() {
        return this.menuSaleTime;
    }

    public PosMenusV1TO setMenuSaleTime(PosSaleTimeV1TO menuSaleTime) {
        this.menuSaleTime = menuSaleTime;
        return this;
    }

    public void unsetMenuSaleTime() {
        this.menuSaleTime = null;
    }

    /** Returns true if field menuSaleTime is set (has been assigned a value) and false otherwise */
    public boolean isSetMenuSaleTime() {
        return this.menuSaleTime != null;
    }

    public void setMenuSaleTimeIsSet(boolean value) {
        if (!value) {
            this.menuSaleTime = null;
        }
    }

    public int getMenuSaleTimeListSize() {
        // Reports 0 for a null list, so callers can loop on the size without a null check.
        return (this.menuSaleTimeList == null) ? 0 : this.menuSaleTimeList.size();
    }

    public Iterator<PosSaleTimeV1TO> getMenuSaleTimeListIterator() {
        // Unlike the size method, this returns null, not an empty iterator, when the list is
        // unset. Callers must check for null before iterating.
        return (this.menuSaleTimeList == null) ? null : this.menuSaleTimeList.iterator();
    }

    /**
     * Creates the ArrayList on first use, so the first add also makes isSetMenuSaleTimeList()
     * true. The element is added as given, including null.
     */
    public void addToMenuSaleTimeList(PosSaleTimeV1TO elem) {
        if (this.menuSaleTimeList == null) {
            this.menuSaleTimeList = new ArrayList<PosSaleTimeV1TO>();
        }
        this.menuSaleTimeList.add(elem);
    }

    public List<PosSaleTimeV1TO> getMenuSaleTimeList() {
        return this.menuSaleTimeList;
    }

    /**
     * Keeps the caller's list object itself; later changes the caller makes to that list show up
     * in this struct. Passing null unsets the field.
     */
    public PosMenusV1TO setMenuSaleTimeList(List<PosSaleTimeV1TO> menuSaleTimeList) {
        this.menuSaleTimeList = menuSaleTimeList;
        return this;
    }

    public void unsetMenuSaleTimeList() {
        this.menuSaleTimeList = null;
    }

    /** Returns true if field menuSaleTimeList is set (has been assigned a value) and false otherwise */
    public boolean isSetMenuSaleTimeList() {
        return this.menuSaleTimeList != null;
    }

    public void setMenuSaleTimeListIsSet(boolean value) {
        if (!value) {
            this.menuSaleTimeList = null;
        }
    }

    public int getMenuGoodsSpuListSize() {
        return (this.menuGoodsSpuList == null) ? 0 : this.menuGoodsSpuList.size();
    }

    public Iterator<PosMenuGoodsSpuV1TO> getMenuGoodsSpuListIterator() {
        return (this.menuGoodsSpuList == null) ? null : this.menuGoodsSpuList.iterator();
    }

    public void addToMenuGoodsSpuList(PosMenuGoodsSpuV1TO elem) {
        if (this.menuGoodsSpuList == null) {
            this.menuGoodsSpuList = new ArrayList<PosMenuGoodsSpuV1TO>();
        }
        this.menuGoodsSpuList.add(elem);
    }

    public List<PosMenuGoodsSpuV1TO> getMenuGoodsSpuList() {
        return this.menuGoodsSpuList;
    }

    public PosMenusV1TO setMenuGoodsSpuList(List<PosMenuGoodsSpuV1TO> menuGoodsSpuList) {
        this.menuGoodsSpuList = menuGoodsSpuList;
        return this;
    }

    public void unsetMenuGoodsSpuList() {
        this.menuGoodsSpuList = null;
    }

    /** Returns true if field menuGoodsSpuList is set (has been assigned a value) and false otherwise */
    public boolean isSetMenuGoodsSpuList() {
        return this.menuGoodsSpuList != null;
    }

    public void setMenuGoodsSpuListIsSet(boolean value) {
        if (!value) {
            this.menuGoodsSpuList = null;
        }
    }

    public int getMenuGoodsComboListSize() {
        return (this.menuGoodsComboList == null) ? 0 : this.menuGoodsComboList.size();
    }

    public Iterator<PosMenuGoodsComboV1TO> getMenuGoodsComboListIterator() {
        return (this.menuGoodsComboList == null) ? null : this.menuGoodsComboList.iterator();
    }

    public void addToMenuGoodsComboList(PosMenuGoodsComboV1TO elem) {
        if (this.menuGoodsComboList == null) {
            this.menuGoodsComboList = new ArrayList<PosMenuGoodsComboV1TO>();
        }
        this.menuGoodsComboList.add(elem);
    }

    public List<PosMenuGoodsComboV1TO> getMenuGoodsComboList() {
        return this.menuGoodsComboList;
    }

    public PosMenusV1TO setMenuGoodsComboList(List<PosMenuGoodsComboV1TO> menuGoodsComboList) {
        this.menuGoodsComboList = menuGoodsComboList;
        return this;
    }

    public void unsetMenuGoodsComboList() {
        this.menuGoodsComboList = null;
    }

    /** Returns true if field menuGoodsComboList is set (has been assigned a value) and false otherwise */
    public boolean isSetMenuGoodsComboList() {
        return this.menuGoodsComboList != null;
    }

    public void setMenuGoodsComboListIsSet(boolean value) {
        if (!value) {
            this.menuGoodsComboList = null;
        }
    }

    public int getType() {
        return this.type;
    }

    public PosMenusV1TO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        __isset_bit_vector.clear(__TYPE_ISSET_ID);
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, value);
    }

    public int getMenuCategoryListSize() {
        return (this.menuCategoryList == null) ? 0 : this.menuCategoryList.size();
    }

    public Iterator<PosMenuCategoryV1TO> getMenuCategoryListIterator() {
        return (this.menuCategoryList == null) ? null : this.menuCategoryList.iterator();
    }

    public void addToMenuCategoryList(PosMenuCategoryV1TO elem) {
        if (this.menuCategoryList == null) {
            this.menuCategoryList = new ArrayList<PosMenuCategoryV1TO>();
        }
        this.menuCategoryList.add(elem);
    }

    public List<PosMenuCategoryV1TO> getMenuCategoryList() {
        return this.menuCategoryList;
    }

    public PosMenusV1TO setMenuCategoryList(List<PosMenuCategoryV1TO> menuCategoryList) {
        this.menuCategoryList = menuCategoryList;
        return this;
    }

    public void unsetMenuCategoryList() {
        this.menuCategoryList = null;
    }

    /** Returns true if field menuCategoryList is set (has been assigned a value) and false otherwise */
    public boolean isSetMenuCategoryList() {
        return this.menuCategoryList != null;
    }

    public void setMenuCategoryListIsSet(boolean value) {
        if (!value) {
            this.menuCategoryList = null;
        }
    }

    /**
     * Generic setter keyed by field constant. A null value unsets the field; any other value is
     * cast to the field's type, so a wrong type, such as an Integer for ID, fails with
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    // The cast to Long unboxes into setId, which also marks id as set. The TYPE
                    // branch does the same with Integer.
                    setId((Long)value);
                }
                break;

            case NAME:
                if (value == null) {
                    unsetName();
                } else {
                    setName((String)value);
                }
                break;

            case MENU_SALE_TIME:
                if (value == null) {
                    unsetMenuSaleTime();
                } else {
                    setMenuSaleTime((PosSaleTimeV1TO)value);
                }
                break;

            case MENU_SALE_TIME_LIST:
                if (value == null) {
                    unsetMenuSaleTimeList();
                } else {
                    setMenuSaleTimeList((List<PosSaleTimeV1TO>)value);
                }
                break;

            case MENU_GOODS_SPU_LIST:
                if (value == null) {
                    unsetMenuGoodsSpuList();
                } else {
                    setMenuGoodsSpuList((List<PosMenuGoodsSpuV1TO>)value);
                }
                break;

            case MENU_GOODS_COMBO_LIST:
                if (value == null) {
                    unsetMenuGoodsComboList();
                } else {
                    setMenuGoodsComboList((List<PosMenuGoodsComboV1TO>)value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((Integer)value);
                }
                break;

            case MENU_CATEGORY_LIST:
                if (value == null) {
                    unsetMenuCategoryList();
                } else {
                    setMenuCategoryList((List<PosMenuCategoryV1TO>)value);
                }
                break;

        }
    }

    /**
     * Returns id and type boxed, whatever their isset state, so an unset id comes back as 0L, not
     * null. Object fields come back as stored, null when unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return Long.valueOf(getId());

            case NAME:
                return getName();

            case MENU_SALE_TIME:
                return getMenuSaleTime();

            case MENU_SALE_TIME_LIST:
                return getMenuSaleTimeList();

            case MENU_GOODS_SPU_LIST:
                return getMenuGoodsSpuList();

            case MENU_GOODS_COMBO_LIST:
                return getMenuGoodsComboList();

            case TYPE:
                return Integer.valueOf(getType());

            case MENU_CATEGORY_LIST:
                return getMenuCategoryList();

        }
        // Reached only if a constant has no case above. A null field argument never gets here,
        // because switching on a null enum throws NullPointerException first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException
        // before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case NAME:
                return isSetName();
            case MENU_SALE_TIME:
                return isSetMenuSaleTime();
            case MENU_SALE_TIME_LIST:
                return isSetMenuSaleTimeList();
            case MENU_GOODS_SPU_LIST:
                return isSetMenuGoodsSpuList();
            case MENU_GOODS_COMBO_LIST:
                return isSetMenuGoodsComboList();
            case TYPE:
                return isSetType();
            case MENU_CATEGORY_LIST:
                return isSetMenuCategoryList();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any object that is not a PosMenusV1TO, including null, compares unequal. Otherwise the
        // typed overload below does the field-by-field work.
        if (that == null)
            return false;
        if (that instanceof PosMenusV1TO)
            return this.equals((PosMenusV1TO)that);
        return false;
    }

    public boolean equals(PosMenusV1TO that) {
        if (that == null)
            return false;

        // id and type are always treated as present here, so only their values are compared, not
        // their isset bits. An unset id of 0 equals an explicitly set id of 0.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (this.id != that.id)
                return false;
        }

        // For object fields, two absent values match. One absent and one present returns false.
        // Two present values are compared with equals.
        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name))
                return false;
            if (!this.name.equals(that.name))
                return false;
        }

        boolean this_present_menuSaleTime = true && this.isSetMenuSaleTime();
        boolean that_present_menuSaleTime = true && that.isSetMenuSaleTime();
        if (this_present_menuSaleTime || that_present_menuSaleTime) {
            if (!(this_present_menuSaleTime && that_present_menuSaleTime))
                return false;
            if (!this.menuSaleTime.equals(that.menuSaleTime))
                return false;
        }

        boolean this_present_menuSaleTimeList = true && this.isSetMenuSaleTimeList();
        boolean that_present_menuSaleTimeList = true && that.isSetMenuSaleTimeList();
        if (this_present_menuSaleTimeList || that_present_menuSaleTimeList) {
            if (!(this_present_menuSaleTimeList && that_present_menuSaleTimeList))
                return false;
            // Delegates to List.equals, which matches elements pairwise in order. [a, b] and [b,
            // a] are therefore unequal.
            if (!this.menuSaleTimeList.equals(that.menuSaleTimeList))
                return false;
        }

        boolean this_present_menuGoodsSpuList = true && this.isSetMenuGoodsSpuList();
        boolean that_present_menuGoodsSpuList = true && that.isSetMenuGoodsSpuList();
        if (this_present_menuGoodsSpuList || that_present_menuGoodsSpuList) {
            if (!(this_present_menuGoodsSpuList && that_present_menuGoodsSpuList))
                return false;
            if (!this.menuGoodsSpuList.equals(that.menuGoodsSpuList))
                return false;
        }

        boolean this_present_menuGoodsComboList = true && this.isSetMenuGoodsComboList();
        boolean that_present_menuGoodsComboList = true && that.isSetMenuGoodsComboList();
        if (this_present_menuGoodsComboList || that_present_menuGoodsComboList) {
            if (!(this_present_menuGoodsComboList && that_present_menuGoodsComboList))
                return false;
            if (!this.menuGoodsComboList.equals(that.menuGoodsComboList))
                return false;
        }

        // As with id, type is compared purely by value; whether setType was ever called makes no
        // difference to equality.
        boolean this_present_type = true;
        boolean that_present_type = true;
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (this.type != that.type)
                return false;
        }

        boolean this_present_menuCategoryList = true && this.isSetMenuCategoryList();
        boolean that_present_menuCategoryList = true && that.isSetMenuCategoryList();
        if (this_present_menuCategoryList || that_present_menuCategoryList) {
            if (!(this_present_menuCategoryList && that_present_menuCategoryList))
                return false;
            if (!this.menuCategoryList.equals(that.menuCategoryList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(PosMenusV1TO other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        PosMenusV1TO typedOther = (PosMenusV1TO)other;

        // Each field is first ordered by presence: Boolean false sorts before true, so an object
        // with id unset comes before one with id set. The first field that differs decides the
        // result.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(typedOther.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetId()) {
            // Values are compared only when both sides have the field set. The first nonzero
            // result from TBaseHelper.compareTo ends the comparison; later fields are not examined.
            lastComparison = TBaseHelper.compareTo(this.id, typedOther.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(typedOther.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            lastComparison = TBaseHelper.compareTo(this.name, typedOther.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMenuSaleTime()).compareTo(typedOther.isSetMenuSaleTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuSaleTime()) {
            lastComparison = TBaseHelper.compareTo(this.menuSaleTime, typedOther.menuSaleTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMenuSaleTimeList()).compareTo(typedOther.isSetMenuSaleTimeList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuSaleTimeList()) {
            lastComparison = TBaseHelper.compareTo(this.menuSaleTimeList, typedOther.menuSaleTimeList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMenuGoodsSpuList()).compareTo(typedOther.isSetMenuGoodsSpuList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuGoodsSpuList()) {
            lastComparison = TBaseHelper.compareTo(this.menuGoodsSpuList, typedOther.menuGoodsSpuList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMenuGoodsComboList()).compareTo(typedOther.isSetMenuGoodsComboList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuGoodsComboList()) {
            lastComparison = TBaseHelper.compareTo(this.menuGoodsComboList, typedOther.menuGoodsComboList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(typedOther.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // Unlike equals, ordering takes type's isset bit into account. Two objects with type
            // 0, one set and one unset, are equal but compare as nonzero.
            lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMenuCategoryList()).compareTo(typedOther.isSetMenuCategoryList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMenuCategoryList()) {
            lastComparison = TBaseHelper.compareTo(this.menuCategoryList, typedOther.menuCategoryList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Thin wrapper over _Fields.findByThriftId, returning null for unknown numbers.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The key returned by iprot.getScheme() picks one of the two factories registered in the static
        // block. A key outside that map would leave get returning null and end in
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // id and type are printed whatever their isset state. Null object fields print as the word
        // null, and lists print through their own toString, for example "id:3, name:null, ...".
        StringBuilder sb = new StringBuilder("PosMenusV1TO(");

        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("menuSaleTime:");
        if (this.menuSaleTime == null) {
            sb.append("null");
        } else {
            sb.append(this.menuSaleTime);
        }
        sb.append(", ");
        sb.append("menuSaleTimeList:");
        if (this.menuSaleTimeList == null) {
            sb.append("null");
        } else {
            sb.append(this.menuSaleTimeList);
        }
        sb.append(", ");
        sb.append("menuGoodsSpuList:");
        if (this.menuGoodsSpuList == null) {
            sb.append("null");
        } else {
            sb.append(this.menuGoodsSpuList);
        }
        sb.append(", ");
        sb.append("menuGoodsComboList:");
        if (this.menuGoodsComboList == null) {
            sb.append("null");
        } else {
            sb.append(this.menuGoodsComboList);
        }
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("menuCategoryList:");
        if (this.menuCategoryList == null) {
            sb.append("null");
        } else {
            sb.append(this.menuCategoryList);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so no field is required; both read paths and the standard writer still
     * call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization goes through this struct's Thrift write with a compact protocol over the
     * object stream. Any TException surfaces as an IOException wrapping it.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirrors writeObject, so the stream must contain data written by writeObject. A TException
     * raised while reading is rethrown wrapped in IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // field initializers do not run on deserialization
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Hands out a new standard scheme per call. The scheme holds no state of its own, so each read
     * or write starts clean.
     */
    private static class PosMenusV1TOStandardSchemeFactory implements SchemeFactory {
        public PosMenusV1TOStandardScheme getScheme() {
            return new PosMenusV1TOStandardScheme();
        }
    }

    private static class PosMenusV1TOStandardScheme extends StandardScheme<PosMenusV1TO> {

        /**
         * Fills the given struct in place without clearing it first. A field absent from the input
         * keeps whatever value the struct already had, so callers wanting a clean result should
         * read into a new or cleared object.
         */
        public void read(TProtocol iprot, PosMenusV1TO struct) throws TException {
            TField schemeField;
            // The call to iprot.readStructBegin before the loop and iprot.readStructEnd after it bracket the whole field
            // loop, and iprot.readFieldEnd follows each field. Keep this order when adding cases.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // The loop ends when the field's type is 0; every other field is dispatched on its
                // number.
                if (schemeField.type == 0) {
                    break;
                }
                // Fields may arrive in any order, because each one is dispatched by its number id,
                // not by position.
                switch (schemeField.id) {
                    case 1: // ID
                        // The accepted code matches ID_FIELD_DESC. On a mismatch the code is
                        // passed to TProtocolUtil.skip instead, and id and its isset bit keep their
                        // prior state.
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
                    case 3: // MENU_SALE_TIME
                        if (schemeField.type == 12) {
                            // A fresh nested struct reads itself from the same protocol, consuming
                            // its own data before control returns to this loop.
                            struct.menuSaleTime = new PosSaleTimeV1TO();
                            struct.menuSaleTime.read(iprot);
                            struct.setMenuSaleTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // MENU_SALE_TIME_LIST
                        if (schemeField.type == 15) {
                            {
                                // list.size bounds the element loop and presizes the ArrayList. A
                                // count of 0 yields an empty but non-null list, which still counts
                                // as set.
                                TList list = iprot.readListBegin();
                                struct.menuSaleTimeList = new ArrayList<PosSaleTimeV1TO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PosSaleTimeV1TO elem;
                                    elem = new PosSaleTimeV1TO();
                                    elem.read(iprot);
                                    struct.menuSaleTimeList.add(elem);
                                }
                                // iprot.readListEnd follows the last element, after the loop has read
                                // exactly list.size elements.
                                iprot.readListEnd();
                            }
                            struct.setMenuSaleTimeListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // MENU_GOODS_SPU_LIST
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                struct.menuGoodsSpuList = new ArrayList<PosMenuGoodsSpuV1TO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PosMenuGoodsSpuV1TO elem;
                                    elem = new PosMenuGoodsSpuV1TO();
                                    elem.read(iprot);
                                    struct.menuGoodsSpuList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMenuGoodsSpuListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // MENU_GOODS_COMBO_LIST
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                struct.menuGoodsComboList = new ArrayList<PosMenuGoodsComboV1TO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PosMenuGoodsComboV1TO elem;
                                    elem = new PosMenuGoodsComboV1TO();
                                    elem.read(iprot);
                                    struct.menuGoodsComboList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMenuGoodsComboListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // TYPE
                        if (schemeField.type == 8) {
                            // The accepted code is the same 8 used in TYPE_FIELD_DESC. Storing the
                            // value and then setting bit 1 keeps getType and isSetType in step.
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // MENU_CATEGORY_LIST
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                struct.menuCategoryList = new ArrayList<PosMenuCategoryV1TO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PosMenuCategoryV1TO elem;
                                    elem = new PosMenuCategoryV1TO();
                                    elem.read(iprot);
                                    struct.menuCategoryList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setMenuCategoryListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Numbers outside 1 to 8 are handed to TProtocolUtil.skip and not stored, so
                        // input that carries extra fields can still be read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after the whole struct is consumed; since validate is empty, any combination of
            // present fields is accepted.
            struct.validate();
        }

        /**
         * Writes id and type first-class, then only the non-null object fields, in field-number
         * order, each preceded by its descriptor.
         */
        public void write(TProtocol oprot, PosMenusV1TO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // id is written whatever isSetId() says, so an unset id goes out as 0 and reads back
            // as set.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            // A null field is left out entirely. A reader that starts from a new object then
            // leaves it null, so null round-trips.
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            if (struct.menuSaleTime != null) {
                oprot.writeFieldBegin(MENU_SALE_TIME_FIELD_DESC);
                struct.menuSaleTime.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.menuSaleTimeList != null) {
                oprot.writeFieldBegin(MENU_SALE_TIME_LIST_FIELD_DESC);
                {
                    // The element code 12 is the same code that metaDataMap gives to each nested
                    // struct. The count comes from size() at this moment, so the list must not
                    // change while it is being written.
                    oprot.writeListBegin(new TList((byte) 12, struct.menuSaleTimeList.size()));
                    for (PosSaleTimeV1TO elem : struct.menuSaleTimeList)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.menuGoodsSpuList != null) {
                oprot.writeFieldBegin(MENU_GOODS_SPU_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.menuGoodsSpuList.size()));
                    for (PosMenuGoodsSpuV1TO elem : struct.menuGoodsSpuList)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            if (struct.menuGoodsComboList != null) {
                oprot.writeFieldBegin(MENU_GOODS_COMBO_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.menuGoodsComboList.size()));
                    for (PosMenuGoodsComboV1TO elem : struct.menuGoodsComboList)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Like id, type is always written, so a reader of this scheme always sees it as set,
            // even if the sender never assigned it.
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            if (struct.menuCategoryList != null) {
                oprot.writeFieldBegin(MENU_CATEGORY_LIST_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte) 12, struct.menuCategoryList.size()));
                    for (PosMenuCategoryV1TO elem : struct.menuCategoryList)
                    {
                        elem.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // oprot.writeFieldStop follows the last field, and oprot.writeStructEnd closes the struct opened by
            // oprot.writeStructBegin(STRUCT_DESC).
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PosMenusV1TOTupleSchemeFactory implements SchemeFactory {
        public PosMenusV1TOTupleScheme getScheme() {
            return new PosMenusV1TOTupleScheme();
        }
    }

    /**
     * Writes no field numbers or type codes. Both sides rely on the field order and the leading
     * presence bits, so reader and writer must list the fields identically.
     */
    private static class PosMenusV1TOTupleScheme extends TupleScheme<PosMenusV1TO> {

        @Override
        public void write(TProtocol prot, PosMenusV1TO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field i+1 as present. For example, with id, name and type set, bits 0, 1
            // and 6 are on and the other five are off.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetName()) {
                optionals.set(1);
            }
            if (struct.isSetMenuSaleTime()) {
                optionals.set(2);
            }
            if (struct.isSetMenuSaleTimeList()) {
                optionals.set(3);
            }
            if (struct.isSetMenuGoodsSpuList()) {
                optionals.set(4);
            }
            if (struct.isSetMenuGoodsComboList()) {
                optionals.set(5);
            }
            if (struct.isSetType()) {
                optionals.set(6);
            }
            if (struct.isSetMenuCategoryList()) {
                optionals.set(7);
            }
            // The width 8 must equal the reader's iprot.readBitSet(8) argument; a mismatch shifts every
            // value that follows.
            oprot.writeBitSet(optionals, 8);
            // Values follow in the same order as the bits. Unlike the standard writer, an unset id
            // or type is omitted here rather than sent as 0.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetMenuSaleTime()) {
                struct.menuSaleTime.write(oprot);
            }
            if (struct.isSetMenuSaleTimeList()) {
                {
                    // A list is written as its element count followed by the elements, with no
                    // element type code; an empty list writes only the count 0.
                    oprot.writeI32(struct.menuSaleTimeList.size());
                    for (PosSaleTimeV1TO elem : struct.menuSaleTimeList)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetMenuGoodsSpuList()) {
                {
                    oprot.writeI32(struct.menuGoodsSpuList.size());
                    for (PosMenuGoodsSpuV1TO elem : struct.menuGoodsSpuList)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetMenuGoodsComboList()) {
                {
                    oprot.writeI32(struct.menuGoodsComboList.size());
                    for (PosMenuGoodsComboV1TO elem : struct.menuGoodsComboList)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetMenuCategoryList()) {
                {
                    oprot.writeI32(struct.menuCategoryList.size());
                    for (PosMenuCategoryV1TO elem : struct.menuCategoryList)
                    {
                        elem.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, PosMenusV1TO struct) throws TException {
            // Fills the struct only for fields whose bit is on, leaving all others untouched, so
            // reading into a reused object can keep stale values.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the eight presence bits that the writer emitted with oprot.writeBitSet(optionals, 8).
            BitSet incoming = iprot.readBitSet(8);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.menuSaleTime = new PosSaleTimeV1TO();
                struct.menuSaleTime.read(iprot);
                struct.setMenuSaleTimeIsSet(true);
            }
            if (incoming.get(3)) {
                {
                    // The list header is built locally with element code 12 and the count from
                    // iprot.readI32(), because the tuple format carries only the count.
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.menuSaleTimeList = new ArrayList<PosSaleTimeV1TO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PosSaleTimeV1TO elem;
                        elem = new PosSaleTimeV1TO();
                        elem.read(iprot);
                        struct.menuSaleTimeList.add(elem);
                    }
                }
                struct.setMenuSaleTimeListIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.menuGoodsSpuList = new ArrayList<PosMenuGoodsSpuV1TO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PosMenuGoodsSpuV1TO elem;
                        elem = new PosMenuGoodsSpuV1TO();
                        elem.read(iprot);
                        struct.menuGoodsSpuList.add(elem);
                    }
                }
                struct.setMenuGoodsSpuListIsSet(true);
            }
            if (incoming.get(5)) {
                {
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.menuGoodsComboList = new ArrayList<PosMenuGoodsComboV1TO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PosMenuGoodsComboV1TO elem;
                        elem = new PosMenuGoodsComboV1TO();
                        elem.read(iprot);
                        struct.menuGoodsComboList.add(elem);
                    }
                }
                struct.setMenuGoodsComboListIsSet(true);
            }
            if (incoming.get(6)) {
                // type is read only when bit 6 is on. Otherwise it keeps its prior value, and its
                // isset bit keeps its prior state.
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(7)) {
                {
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.menuCategoryList = new ArrayList<PosMenuCategoryV1TO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PosMenuCategoryV1TO elem;
                        elem = new PosMenuCategoryV1TO();
                        elem.read(iprot);
                        struct.menuCategoryList.add(elem);
                    }
                }
                // Marks the list as set, and a zero count still leaves an empty non-null list.
                struct.setMenuCategoryListIsSet(true);
            }
        }
    }

}
