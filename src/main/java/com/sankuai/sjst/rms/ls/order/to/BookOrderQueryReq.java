/*
 * Holds the filter and paging values of an order query as a Thrift struct with ten fields, and
 * converts it to and from the wire in two encodings: a field-tagged standard scheme and a
 * positional tuple scheme. read and write pick the encoding by the protocol's scheme class.
 * Presence of each primitive field lives in one shared BitSet, while the list and string fields
 * count as present when non-null; setters, the copy constructor, equals, compareTo, toString and
 * both schemes all read that state. Java serialization goes through the same Thrift read and write
 * over a compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 预订单请求
 */
@TypeDoc(name = "BookOrderQueryReq", description = "预订单筛选请求", category = TypeCategory.STRUCT)
public class BookOrderQueryReq implements org.apache.thrift.TBase<BookOrderQueryReq, BookOrderQueryReq._Fields>, java.io.Serializable, Cloneable {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("BookOrderQueryReq");

    /**
     * Each descriptor pairs a wire name with a Thrift type code (8 is i32, 10 is i64, 11 is
     * string, 15 is list) and the field id. The standard scheme writes these as field headers, so
     * the ids must match the _Fields constants and the cases in the read switch.
     */
    private static final org.apache.thrift.protocol.TField BUSINESS_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessType", (byte) 8, (short) 1);
    private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("type", (byte) 15, (short) 2);
    private static final org.apache.thrift.protocol.TField BOOK_STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField("bookStatus", (byte) 8, (short) 3);
    private static final org.apache.thrift.protocol.TField PAGE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("pageNo", (byte) 8, (short) 5);
    private static final org.apache.thrift.protocol.TField PAGE_SIZE_FIELD_DESC = new org.apache.thrift.protocol.TField("pageSize", (byte) 8, (short) 6);
    private static final org.apache.thrift.protocol.TField BEGIN_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("beginTime", (byte) 10, (short) 7);
    private static final org.apache.thrift.protocol.TField END_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("endTime", (byte) 10, (short) 8);
    private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField("source", (byte) 8, (short) 10);
    private static final org.apache.thrift.protocol.TField LAST_ORDER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("lastOrderId", (byte) 11, (short) 12);
    private static final org.apache.thrift.protocol.TField LAST_SORT_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("lastSortTime", (byte) 10, (short) 13);

    /**
     * Maps a scheme class to the factory that builds its codec. read and write index it with the
     * protocol's getScheme(), so only the standard and tuple schemes registered below can be
     * served; any other scheme class gets null back and the call fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new BookOrderQueryReqStandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new BookOrderQueryReqTupleSchemeFactory());
    }

    /**
     * Primitive fields cannot be null, so whether businessType, bookStatus, pageNo, pageSize,
     * beginTime, endTime, source and lastSortTime were assigned is kept as one bit each in
     * __isset_bit_vector; a value of 0 alone does not mean unset.
     */
    @FieldDoc(name = "businessType", description = "业务类型", requiredness = Requiredness.OPTIONAL)
    public int businessType; // optional
    /**
     * Unlike the primitive fields, presence of this list is just non-null, so assigning null
     * unsets it and an empty list still counts as set.
     */
    @FieldDoc(name = "type", description = "订单类型", requiredness = Requiredness.OPTIONAL)
    public List<Integer> type; // optional
    /**
     * Marked optional-in-required-out: the standard scheme writes this field on every call, set or
     * not, so an unset bookStatus goes out as its stored value, 0 after clear.
     */
    @FieldDoc(name = "bookStatus", description = "预定状态", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int bookStatus;
    @FieldDoc(name = "pageNo", description = "页号", requiredness = Requiredness.OPTIONAL)
    public int pageNo; // optional
    @FieldDoc(name = "pageSize", description = "页大小", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public int pageSize;
    @FieldDoc(name = "beginTime", description = "开始时间，取预约时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long beginTime;
    @FieldDoc(name = "endTime", description = "结束时间，取预约时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long endTime;
    @FieldDoc(name = "source", description = "订单来源", requiredness = Requiredness.OPTIONAL)
    public int source; // optional
    /**
     * Presence is non-null, with no bit of its own; the standard scheme writes it only when
     * non-null, whereas the other required-out fields are written unconditionally.
     */
    @FieldDoc(name = "lastOrderId", description = "页面最后的一个订单id", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public String lastOrderId;
    @FieldDoc(name = "lastSortTime", description = "页面最后一个订单对应排序用到的时间", requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT)
    public long lastSortTime;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Ids 4, 9 and 11 are not used by any constant, so findByThriftId returns null for them
         * and both read paths skip such fields from the wire.
         */
        BUSINESS_TYPE((short) 1, "businessType"),
        TYPE((short) 2, "type"),
        BOOK_STATUS((short) 3, "bookStatus"),
        PAGE_NO((short) 5, "pageNo"),
        PAGE_SIZE((short) 6, "pageSize"),
        BEGIN_TIME((short) 7, "beginTime"),
        END_TIME((short) 8, "endTime"),
        SOURCE((short) 10, "source"),
        LAST_ORDER_ID((short) 12, "lastOrderId"),
        LAST_SORT_TIME((short) 13, "lastSortTime");

        /**
         * Filled once in the static block below from every constant, keyed by wire name, so
         * findByName does an exact, case-sensitive lookup and returns null for unknown names.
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
            // Maps a numeric wire id to its constant; the switch keeps this lookup independent of
            // byName and returns null for any id outside the ten listed, including the unused 4, 9
            // and 11.
            switch (fieldId) {
                case 1: // BUSINESS_TYPE
                    return BUSINESS_TYPE;
                case 2: // TYPE
                    return TYPE;
                case 3: // BOOK_STATUS
                    return BOOK_STATUS;
                case 5: // PAGE_NO
                    return PAGE_NO;
                case 6: // PAGE_SIZE
                    return PAGE_SIZE;
                case 7: // BEGIN_TIME
                    return BEGIN_TIME;
                case 8: // END_TIME
                    return END_TIME;
                case 10: // SOURCE
                    return SOURCE;
                case 12: // LAST_ORDER_ID
                    return LAST_ORDER_ID;
                case 13: // LAST_SORT_TIME
                    return LAST_SORT_TIME;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but an unknown id such as 4 raises
            // IllegalArgumentException instead of returning null.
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
    private static final int __BUSINESSTYPE_ISSET_ID = 0;
    private static final int __BOOKSTATUS_ISSET_ID = 1;
    private static final int __PAGENO_ISSET_ID = 2;
    private static final int __PAGESIZE_ISSET_ID = 3;
    private static final int __BEGINTIME_ISSET_ID = 4;
    private static final int __ENDTIME_ISSET_ID = 5;
    private static final int __SOURCE_ISSET_ID = 6;
    private static final int __LASTSORTTIME_ISSET_ID = 7;
    /**
     * Bits 0 to 7 belong to the eight primitive fields via the __..._ISSET_ID constants; type and
     * lastOrderId have no bit because their presence is null versus non-null. Initial size 8 is
     * only capacity, since BitSet grows on demand.
     */
    private BitSet __isset_bit_vector = new BitSet(8);
    private _Fields optionals[] = {_Fields.BUSINESS_TYPE,_Fields.TYPE,_Fields.PAGE_NO,_Fields.SOURCE};
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
    static {
        // Requirement codes here follow Thrift's TFieldRequirementType, where 2 is OPTIONAL and 3
        // is DEFAULT; the value metadata repeats the wire types of the field descriptors. The
        // EnumMap keeps entries in _Fields order before being wrapped read-only.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.BUSINESS_TYPE, new org.apache.thrift.meta_data.FieldMetaData("businessType", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TYPE, new org.apache.thrift.meta_data.FieldMetaData("type", (byte) 2,
                new org.apache.thrift.meta_data.ListMetaData((byte) 15,
                        new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8))));
        tmpMap.put(_Fields.BOOK_STATUS, new org.apache.thrift.meta_data.FieldMetaData("bookStatus", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAGE_NO, new org.apache.thrift.meta_data.FieldMetaData("pageNo", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAGE_SIZE, new org.apache.thrift.meta_data.FieldMetaData("pageSize", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BEGIN_TIME, new org.apache.thrift.meta_data.FieldMetaData("beginTime", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.END_TIME, new org.apache.thrift.meta_data.FieldMetaData("endTime", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SOURCE, new org.apache.thrift.meta_data.FieldMetaData("source", (byte) 2,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.LAST_ORDER_ID, new org.apache.thrift.meta_data.FieldMetaData("lastOrderId", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.LAST_SORT_TIME, new org.apache.thrift.meta_data.FieldMetaData("lastSortTime", (byte) 3,
                new org.apache.thrift.meta_data.FieldValueMetaData((byte) 10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so generic Thrift code can look up field metadata
        // from the class alone.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(BookOrderQueryReq.class, metaDataMap);
    }

    /**
     * Leaves every field at 0 or null and every presence bit clear, so isSet returns false for all
     * ten fields.
     */
    public BookOrderQueryReq() {
    }

    /**
     * Takes exactly the six fields not marked optional and sets the presence bit of each primitive
     * among them; lastOrderId needs no bit and counts as set only if the argument is non-null.
     * businessType, type, pageNo and source stay unset.
     */
    public BookOrderQueryReq(
            int bookStatus,
            int pageSize,
            long beginTime,
            long endTime,
            String lastOrderId,
            long lastSortTime)
    {
        this();
        this.bookStatus = bookStatus;
        setBookStatusIsSet(true);
        this.pageSize = pageSize;
        setPageSizeIsSet(true);
        this.beginTime = beginTime;
        setBeginTimeIsSet(true);
        this.endTime = endTime;
        setEndTimeIsSet(true);
        this.lastOrderId = lastOrderId;
        this.lastSortTime = lastSortTime;
        setLastSortTimeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public BookOrderQueryReq(BookOrderQueryReq other) {
        // Copying the bit vector first carries over the set or unset state of all eight primitives
        // in one step, so the plain value copies below need no per-field checks. A null other
        // fails here with a NullPointerException.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.businessType = other.businessType;
        // The list is rebuilt element by element so later adds or removes on either object do not
        // affect the other; Integer elements are immutable, so sharing them is harmless. An unset
        // list stays null in the copy.
        if (other.isSetType()) {
            List<Integer> typeCopy = new ArrayList<Integer>();
            for (Integer other_element : other.type) {
                typeCopy.add(other_element);
            }
            this.type = typeCopy;
        }
        this.bookStatus = other.bookStatus;
        this.pageNo = other.pageNo;
        this.pageSize = other.pageSize;
        this.beginTime = other.beginTime;
        this.endTime = other.endTime;
        this.source = other.source;
        // Strings are immutable, so sharing the reference gives the same result as a copy.
        if (other.isSetLastOrderId()) {
            this.lastOrderId = other.lastOrderId;
        }
        this.lastSortTime = other.lastSortTime;
    }

    /**
     * Delegates to the copy constructor, so the result has its own type list and the same presence
     * state.
     */
    public BookOrderQueryReq deepCopy() {
        return new BookOrderQueryReq(this);
    }

    /**
     * Returns the object to the no-arg constructor state: every primitive back to 0 with its bit
     * cleared, and both reference fields null, which also unsets them.
     */
    @Override
    public void clear() {
        setBusinessTypeIsSet(false);
        this.businessType = 0;
        this.type = null;
        setBookStatusIsSet(false);
        this.bookStatus = 0;
        setPageNoIsSet(false);
        this.pageNo = 0;
        setPageSizeIsSet(false);
        this.pageSize = 0;
        setBeginTimeIsSet(false);
        this.beginTime = 0;
        setEndTimeIsSet(false);
        this.endTime = 0;
        setSourceIsSet(false);
        this.source = 0;
        this.lastOrderId = null;
        setLastSortTimeIsSet(false);
        this.lastSortTime = 0;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    /**
     * Returns this so calls can be chained, for example new
     * BookOrderQueryReq().setBusinessType(2).setPageNo(1); each primitive setter also sets its
     * presence bit.
     */
    public BookOrderQueryReq setBusinessType(int businessType) {
        this.businessType = businessType;
        setBusinessTypeIsSet(true);
        return this;
    }

    /**
     * Only clears the presence bit; the stored value stays in businessType, and getBusinessType
     * keeps returning it.
     */
    public void unsetBusinessType() {
        __isset_bit_vector.clear(__BUSINESSTYPE_ISSET_ID);
    }

    /** Returns true if field businessType is set (has been assigned a value) and false otherwise */
    public boolean isSetBusinessType() {
        return __isset_bit_vector.get(__BUSINESSTYPE_ISSET_ID);
    }

    /**
     * Lets readers and the constructors flip the bit without touching the value; passing false has
     * the same effect as unsetBusinessType.
     */
    public void setBusinessTypeIsSet(boolean value) {
        __isset_bit_vector.set(__BUSINESSTYPE_ISSET_ID, value);
    }

    /**
     * Treats an unset list as size 0, so callers need not check for null first.
     */
    public int getTypeSize() {
        return (this.type == null) ? 0 : this.type.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset, so callers must check before
     * iterating.
     */
    public java.util.Iterator<Integer> getTypeIterator() {
        return (this.type == null) ? null : this.type.iterator();
    }

    /**
     * Creates the list lazily on first add, so one call turns an unset field into a set list with
     * one element; for example addToType(3) on a fresh object gives [3] and isSetType true.
     */
    public void addToType(int elem) {
        if (this.type == null) {
            this.type = new ArrayList<Integer>();
        }
        this.type.add(elem);
    }

    public List<Integer> getType() {
        return this.type;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object; passing null unsets the field.
     */
    public BookOrderQueryReq setType(List<Integer> type) {
        this.type = type;
        return this;
    }

    public void unsetType() {
        this.type = null;
    }

    /** Returns true if field type is set (has been assigned a value) and false otherwise */
    public boolean isSetType() {
        return this.type != null;
    }

    /**
     * Passing true does nothing, since presence follows the reference; only false has an effect,
     * by dropping the list.
     */
    public void setTypeIsSet(boolean value) {
        if (!value) {
            this.type = null;
        }
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public BookOrderQueryReq setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
        setBookStatusIsSet(true);
        return this;
    }

    /**
     * As with the other primitives, the value remains after unsetting; equals and the standard
     * writer still use bookStatus because they do not consult this bit.
     */
    public void unsetBookStatus() {
        __isset_bit_vector.clear(__BOOKSTATUS_ISSET_ID);
    }

    /** Returns true if field bookStatus is set (has been assigned a value) and false otherwise */
    public boolean isSetBookStatus() {
        return __isset_bit_vector.get(__BOOKSTATUS_ISSET_ID);
    }

    public void setBookStatusIsSet(boolean value) {
        __isset_bit_vector.set(__BOOKSTATUS_ISSET_ID, value);
    }

    public int getPageNo() {
        return this.pageNo;
    }

    public BookOrderQueryReq setPageNo(int pageNo) {
        this.pageNo = pageNo;
        setPageNoIsSet(true);
        return this;
    }

    public void unsetPageNo() {
        __isset_bit_vector.clear(__PAGENO_ISSET_ID);
    }

    /** Returns true if field pageNo is set (has been assigned a value) and false otherwise */
    public boolean isSetPageNo() {
        return __isset_bit_vector.get(__PAGENO_ISSET_ID);
    }

    public void setPageNoIsSet(boolean value) {
        __isset_bit_vector.set(__PAGENO_ISSET_ID, value);
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public BookOrderQueryReq setPageSize(int pageSize) {
        this.pageSize = pageSize;
        setPageSizeIsSet(true);
        return this;
    }

    /**
     * Clearing this bit changes what isSetPageSize, compareTo and the tuple writer see, but the
     * standard writer still sends pageSize.
     */
    public void unsetPageSize() {
        __isset_bit_vector.clear(__PAGESIZE_ISSET_ID);
    }

    /** Returns true if field pageSize is set (has been assigned a value) and false otherwise */
    public boolean isSetPageSize() {
        return __isset_bit_vector.get(__PAGESIZE_ISSET_ID);
    }

    public void setPageSizeIsSet(boolean value) {
        __isset_bit_vector.set(__PAGESIZE_ISSET_ID, value);
    }

    public long getBeginTime() {
        return this.beginTime;
    }

    public BookOrderQueryReq setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        setBeginTimeIsSet(true);
        return this;
    }

    public void unsetBeginTime() {
        __isset_bit_vector.clear(__BEGINTIME_ISSET_ID);
    }

    /** Returns true if field beginTime is set (has been assigned a value) and false otherwise */
    public boolean isSetBeginTime() {
        return __isset_bit_vector.get(__BEGINTIME_ISSET_ID);
    }

    public void setBeginTimeIsSet(boolean value) {
        __isset_bit_vector.set(__BEGINTIME_ISSET_ID, value);
    }

    public long getEndTime() {
        return this.endTime;
    }

    public BookOrderQueryReq setEndTime(long endTime) {
        this.endTime = endTime;
        setEndTimeIsSet(true);
        return this;
    }

    public void unsetEndTime() {
        __isset_bit_vector.clear(__ENDTIME_ISSET_ID);
    }

    /** Returns true if field endTime is set (has been assigned a value) and false otherwise */
    public boolean isSetEndTime() {
        return __isset_bit_vector.get(__ENDTIME_ISSET_ID);
    }

    public void setEndTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ENDTIME_ISSET_ID, value);
    }

    public int getSource() {
        return this.source;
    }

    public BookOrderQueryReq setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        __isset_bit_vector.clear(__SOURCE_ISSET_ID);
    }

    /** Returns true if field source is set (has been assigned a value) and false otherwise */
    public boolean isSetSource() {
        return __isset_bit_vector.get(__SOURCE_ISSET_ID);
    }

    public void setSourceIsSet(boolean value) {
        __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
    }

    public String getLastOrderId() {
        return this.lastOrderId;
    }

    /**
     * Presence follows the reference, so no separate bit is set; setLastOrderId(null) is the same
     * as unsetLastOrderId.
     */
    public BookOrderQueryReq setLastOrderId(String lastOrderId) {
        this.lastOrderId = lastOrderId;
        return this;
    }

    public void unsetLastOrderId() {
        this.lastOrderId = null;
    }

    /** Returns true if field lastOrderId is set (has been assigned a value) and false otherwise */
    public boolean isSetLastOrderId() {
        return this.lastOrderId != null;
    }

    /**
     * Only false has an effect; the reader calls this with true after assigning the string, which
     * is a no-op because a non-null value already counts as set.
     */
    public void setLastOrderIdIsSet(boolean value) {
        if (!value) {
            this.lastOrderId = null;
        }
    }

    public long getLastSortTime() {
        return this.lastSortTime;
    }

    public BookOrderQueryReq setLastSortTime(long lastSortTime) {
        this.lastSortTime = lastSortTime;
        setLastSortTimeIsSet(true);
        return this;
    }

    public void unsetLastSortTime() {
        __isset_bit_vector.clear(__LASTSORTTIME_ISSET_ID);
    }

    /** Returns true if field lastSortTime is set (has been assigned a value) and false otherwise */
    public boolean isSetLastSortTime() {
        return __isset_bit_vector.get(__LASTSORTTIME_ISSET_ID);
    }

    public void setLastSortTimeIsSet(boolean value) {
        __isset_bit_vector.set(__LASTSORTTIME_ISSET_ID, value);
    }

    /**
     * Generic setter used by reflective Thrift code: value must be the boxed type the field holds
     * (Integer, Long, String or List), else the cast throws ClassCastException. A null value
     * unsets the field, which for primitives clears only the bit and keeps the old number.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case BUSINESS_TYPE:
                if (value == null) {
                    unsetBusinessType();
                } else {
                    setBusinessType((Integer)value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((List<Integer>)value);
                }
                break;

            case BOOK_STATUS:
                if (value == null) {
                    unsetBookStatus();
                } else {
                    setBookStatus((Integer)value);
                }
                break;

            case PAGE_NO:
                if (value == null) {
                    unsetPageNo();
                } else {
                    setPageNo((Integer)value);
                }
                break;

            case PAGE_SIZE:
                if (value == null) {
                    unsetPageSize();
                } else {
                    setPageSize((Integer)value);
                }
                break;

            case BEGIN_TIME:
                if (value == null) {
                    unsetBeginTime();
                } else {
                    setBeginTime((Long)value);
                }
                break;

            case END_TIME:
                if (value == null) {
                    unsetEndTime();
                } else {
                    setEndTime((Long)value);
                }
                break;

            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((Integer)value);
                }
                break;

            case LAST_ORDER_ID:
                if (value == null) {
                    unsetLastOrderId();
                } else {
                    setLastOrderId((String)value);
                }
                break;

            case LAST_SORT_TIME:
                if (value == null) {
                    unsetLastSortTime();
                } else {
                    setLastSortTime((Long)value);
                }
                break;

        }
    }

    /**
     * Returns the stored value boxed even when the field is unset, so an unset pageNo after clear
     * yields Integer 0, not null; use isSet to tell the cases apart. A null field throws
     * NullPointerException at the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case BUSINESS_TYPE:
                return Integer.valueOf(getBusinessType());

            case TYPE:
                return getType();

            case BOOK_STATUS:
                return Integer.valueOf(getBookStatus());

            case PAGE_NO:
                return Integer.valueOf(getPageNo());

            case PAGE_SIZE:
                return Integer.valueOf(getPageSize());

            case BEGIN_TIME:
                return Long.valueOf(getBeginTime());

            case END_TIME:
                return Long.valueOf(getEndTime());

            case SOURCE:
                return Integer.valueOf(getSource());

            case LAST_ORDER_ID:
                return getLastOrderId();

            case LAST_SORT_TIME:
                return Long.valueOf(getLastSortTime());

        }
        // Reached only if the switch matched no constant, which cannot happen while it covers all
        // ten; adding a field without a case here would surface as this exception.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected explicitly here, before the switch could fail with a
        // NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case BUSINESS_TYPE:
                return isSetBusinessType();
            case TYPE:
                return isSetType();
            case BOOK_STATUS:
                return isSetBookStatus();
            case PAGE_NO:
                return isSetPageNo();
            case PAGE_SIZE:
                return isSetPageSize();
            case BEGIN_TIME:
                return isSetBeginTime();
            case END_TIME:
                return isSetEndTime();
            case SOURCE:
                return isSetSource();
            case LAST_ORDER_ID:
                return isSetLastOrderId();
            case LAST_SORT_TIME:
                return isSetLastSortTime();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object; anything not a BookOrderQueryReq, including null, is simply unequal, and
     * a match is handed to the typed overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof BookOrderQueryReq)
            return this.equals((BookOrderQueryReq)that);
        return false;
    }

    /**
     * Compares field by field and stops at the first difference. For optional fields and the two
     * reference fields, a field set on one side only makes the objects unequal, and values are
     * compared only when both are set.
     */
    public boolean equals(BookOrderQueryReq that) {
        if (that == null)
            return false;

        boolean this_present_businessType = true && this.isSetBusinessType();
        boolean that_present_businessType = true && that.isSetBusinessType();
        if (this_present_businessType || that_present_businessType) {
            if (!(this_present_businessType && that_present_businessType))
                return false;
            if (this.businessType != that.businessType)
                return false;
        }

        boolean this_present_type = true && this.isSetType();
        boolean that_present_type = true && that.isSetType();
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type))
                return false;
            if (!this.type.equals(that.type))
                return false;
        }

        // Both flags are constant true for required-out fields, so bookStatus is compared by value
        // whatever its presence bit says; an unset bookStatus of 0 equals a set bookStatus of 0.
        boolean this_present_bookStatus = true;
        boolean that_present_bookStatus = true;
        if (this_present_bookStatus || that_present_bookStatus) {
            if (!(this_present_bookStatus && that_present_bookStatus))
                return false;
            if (this.bookStatus != that.bookStatus)
                return false;
        }

        // pageNo is optional, so presence matters: one side with pageNo set to 0 and the other
        // unset compare unequal even though both hold 0.
        boolean this_present_pageNo = true && this.isSetPageNo();
        boolean that_present_pageNo = true && that.isSetPageNo();
        if (this_present_pageNo || that_present_pageNo) {
            if (!(this_present_pageNo && that_present_pageNo))
                return false;
            if (this.pageNo != that.pageNo)
                return false;
        }

        boolean this_present_pageSize = true;
        boolean that_present_pageSize = true;
        if (this_present_pageSize || that_present_pageSize) {
            if (!(this_present_pageSize && that_present_pageSize))
                return false;
            if (this.pageSize != that.pageSize)
                return false;
        }

        boolean this_present_beginTime = true;
        boolean that_present_beginTime = true;
        if (this_present_beginTime || that_present_beginTime) {
            if (!(this_present_beginTime && that_present_beginTime))
                return false;
            if (this.beginTime != that.beginTime)
                return false;
        }

        boolean this_present_endTime = true;
        boolean that_present_endTime = true;
        if (this_present_endTime || that_present_endTime) {
            if (!(this_present_endTime && that_present_endTime))
                return false;
            if (this.endTime != that.endTime)
                return false;
        }

        boolean this_present_source = true && this.isSetSource();
        boolean that_present_source = true && that.isSetSource();
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source))
                return false;
            if (this.source != that.source)
                return false;
        }

        // Presence is non-null, so the equals call on this.lastOrderId runs only when both strings
        // exist and cannot hit a null.
        boolean this_present_lastOrderId = true && this.isSetLastOrderId();
        boolean that_present_lastOrderId = true && that.isSetLastOrderId();
        if (this_present_lastOrderId || that_present_lastOrderId) {
            if (!(this_present_lastOrderId && that_present_lastOrderId))
                return false;
            if (!this.lastOrderId.equals(that.lastOrderId))
                return false;
        }

        // lastSortTime, like the other required-out fields, is compared by value alone, ignoring
        // its bit.
        boolean this_present_lastSortTime = true;
        boolean that_present_lastSortTime = true;
        if (this_present_lastSortTime || that_present_lastSortTime) {
            if (!(this_present_lastSortTime && that_present_lastSortTime))
                return false;
            if (this.lastSortTime != that.lastSortTime)
                return false;
        }

        return true;
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals whatever
     * fields are set.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first when classes differ, then field by field in id order, returning
     * the first non-zero result. A null other throws NullPointerException at getClass.
     */
    @Override
    public int compareTo(BookOrderQueryReq other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value: Boolean false orders before true, so an object
        // without businessType sorts before one that has it, and values are compared only when
        // both are set.
        lastComparison = Boolean.valueOf(isSetBusinessType()).compareTo(other.isSetBusinessType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.businessType, other.businessType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            // The list comparison is delegated to TBaseHelper, which handles lists of Comparable
            // elements.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBookStatus()).compareTo(other.isSetBookStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Here the presence bit of bookStatus decides: two objects that both leave it unset tie on
        // this field whatever values they store, which is the opposite of how equals treats the
        // required-out fields.
        if (isSetBookStatus()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bookStatus, other.bookStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPageNo()).compareTo(other.isSetPageNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPageNo()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageNo, other.pageNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPageSize()).compareTo(other.isSetPageSize());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPageSize()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pageSize, other.pageSize);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBeginTime()).compareTo(other.isSetBeginTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBeginTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.beginTime, other.beginTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(other.isSetEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEndTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.endTime, other.endTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLastOrderId()).compareTo(other.isSetLastOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastOrderId()) {
            // Reached only when both strings are non-null, given the presence check just before.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastOrderId, other.lastOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLastSortTime()).compareTo(other.isSetLastSortTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLastSortTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.lastSortTime, other.lastSortTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, exposed through the TBase interface; unknown ids give
     * null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the codec for the protocol's scheme class and fills this object in place; fields
     * absent from the input keep their earlier values and bits, so call clear first when reusing
     * an instance.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Chooses the encoding the same way as read, so a tuple protocol gets the positional form and
     * other protocols reporting StandardScheme get the tagged form.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Optional fields appear only when set, while the six others are always printed; a fresh
     * object gives BookOrderQueryReq(bookStatus:0, pageSize:0, beginTime:0, endTime:0,
     * lastOrderId:null, lastSortTime:0).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BookOrderQueryReq(");
        boolean first = true;

        if (isSetBusinessType()) {
            sb.append("businessType:");
            sb.append(this.businessType);
            first = false;
        }
        if (isSetType()) {
            if (!first) sb.append(", ");
            sb.append("type:");
            if (this.type == null) {
                sb.append("null");
            } else {
                sb.append(this.type);
            }
            first = false;
        }
        // first is still true only if neither businessType nor type was printed, which keeps a
        // leading comma out of the output.
        if (!first) sb.append(", ");
        sb.append("bookStatus:");
        sb.append(this.bookStatus);
        first = false;
        if (isSetPageNo()) {
            if (!first) sb.append(", ");
            sb.append("pageNo:");
            sb.append(this.pageNo);
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("pageSize:");
        sb.append(this.pageSize);
        first = false;
        if (!first) sb.append(", ");
        sb.append("beginTime:");
        sb.append(this.beginTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("endTime:");
        sb.append(this.endTime);
        first = false;
        if (isSetSource()) {
            if (!first) sb.append(", ");
            sb.append("source:");
            sb.append(this.source);
            first = false;
        }
        if (!first) sb.append(", ");
        sb.append("lastOrderId:");
        if (this.lastOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.lastOrderId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("lastSortTime:");
        sb.append(this.lastSortTime);
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so neither scheme rejects a struct that lacks the required-out fields;
     * both still call it to keep the hook in place.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization writes the Thrift encoding over a compact protocol; that protocol reports
     * the standard scheme, so the tagged form is used. Thrift errors are wrapped in IOException as
     * the stream contract requires.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers of this class, so the bit vector would be
            // null without this line; the size of 1 is only initial capacity, because BitSet grows
            // as read sets bits up to 7.
            __isset_bit_vector = new BitSet(1);
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Builds a fresh standard codec on each call, so read and write share no codec state between
     * calls.
     */
    private static class BookOrderQueryReqStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public BookOrderQueryReqStandardScheme getScheme() {
            return new BookOrderQueryReqStandardScheme();
        }
    }

    /**
     * Field-tagged codec: every field carries its id and type on the wire, so readers can skip ids
     * they do not know and fields may arrive in any order.
     */
    private static class BookOrderQueryReqStandardScheme extends org.apache.thrift.scheme.StandardScheme<BookOrderQueryReq> {

        /**
         * Reads field headers until the stop marker, storing known fields with their presence
         * bits; an id that is unknown, or known but sent with an unexpected type code, is skipped,
         * leaving the current value in place.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, BookOrderQueryReq struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // a field type of 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // BUSINESS_TYPE
                        // Type 8 is i32; a businessType sent as another type, say i64, is skipped
                        // rather than read, so the field keeps its old value and bit.
                        if (schemeField.type == 8) {
                            struct.businessType = iprot.readI32();
                            struct.setBusinessTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TYPE
                        if (schemeField.type == 15) {
                            {
                                // The list header supplies the element count, used to presize the
                                // list; a negative count makes the ArrayList constructor throw
                                // IllegalArgumentException. The new list replaces any earlier one
                                // rather than appending.
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                struct.type = new ArrayList<Integer>(list.size);
                                for (int i = 0; i < list.size; ++i) {
                                    int element;
                                    element = iprot.readI32();
                                    struct.type.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // BOOK_STATUS
                        if (schemeField.type == 8) {
                            struct.bookStatus = iprot.readI32();
                            struct.setBookStatusIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PAGE_NO
                        if (schemeField.type == 8) {
                            struct.pageNo = iprot.readI32();
                            struct.setPageNoIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PAGE_SIZE
                        if (schemeField.type == 8) {
                            struct.pageSize = iprot.readI32();
                            struct.setPageSizeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // BEGIN_TIME
                        if (schemeField.type == 10) {
                            struct.beginTime = iprot.readI64();
                            struct.setBeginTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // END_TIME
                        if (schemeField.type == 10) {
                            struct.endTime = iprot.readI64();
                            struct.setEndTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // SOURCE
                        if (schemeField.type == 8) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // LAST_ORDER_ID
                        if (schemeField.type == 11) {
                            // Type 11 is string; after the assignment the string is non-null, so
                            // the following setLastOrderIdIsSet(true) changes nothing.
                            struct.lastOrderId = iprot.readString();
                            struct.setLastOrderIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // LAST_SORT_TIME
                        if (schemeField.type == 10) {
                            struct.lastSortTime = iprot.readI64();
                            struct.setLastSortTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown ids such as 4, 9 or 11 are skipped by type, which lets newer senders
                    // add fields that this reader ignores.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the stop marker so the check, empty here, sees the whole struct.
            struct.validate();
        }

        /**
         * Writes fields in id order: the optional businessType, type, pageNo and source only when
         * set, lastOrderId only when non-null, and bookStatus, pageSize, beginTime, endTime and
         * lastSortTime always, even if their bits are clear.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, BookOrderQueryReq struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetBusinessType()) {
                oprot.writeFieldBegin(BUSINESS_TYPE_FIELD_DESC);
                oprot.writeI32(struct.businessType);
                oprot.writeFieldEnd();
            }
            if (struct.type != null) {
                if (struct.isSetType()) {
                    oprot.writeFieldBegin(TYPE_FIELD_DESC);
                    {
                        // The list header declares element type 8 and the current size; each
                        // element is unboxed to int, so the list must not contain null, else a
                        // NullPointerException stops the write partway.
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 8, struct.type.size()));
                        for (int element : struct.type) {
                            oprot.writeI32(element);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Written with no presence check, so an unset bookStatus is sent as its stored value
            // and a reader will mark it set.
            oprot.writeFieldBegin(BOOK_STATUS_FIELD_DESC);
            oprot.writeI32(struct.bookStatus);
            oprot.writeFieldEnd();
            if (struct.isSetPageNo()) {
                oprot.writeFieldBegin(PAGE_NO_FIELD_DESC);
                oprot.writeI32(struct.pageNo);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(PAGE_SIZE_FIELD_DESC);
            oprot.writeI32(struct.pageSize);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BEGIN_TIME_FIELD_DESC);
            oprot.writeI64(struct.beginTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(END_TIME_FIELD_DESC);
            oprot.writeI64(struct.endTime);
            oprot.writeFieldEnd();
            if (struct.isSetSource()) {
                oprot.writeFieldBegin(SOURCE_FIELD_DESC);
                oprot.writeI32(struct.source);
                oprot.writeFieldEnd();
            }
            // A null lastOrderId is left out entirely rather than sent as an empty string.
            if (struct.lastOrderId != null) {
                oprot.writeFieldBegin(LAST_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.lastOrderId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(LAST_SORT_TIME_FIELD_DESC);
            oprot.writeI64(struct.lastSortTime);
            oprot.writeFieldEnd();
            // The stop marker is what ends the reader's loop; without it the reader would keep
            // reading into whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Builds a fresh tuple codec on each call, like the standard factory.
     */
    private static class BookOrderQueryReqTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
        public BookOrderQueryReqTupleScheme getScheme() {
            return new BookOrderQueryReqTupleScheme();
        }
    }

    /**
     * Positional codec: a leading bit mask says which fields follow, then values come in fixed id
     * order with no field headers, so reader and writer must agree exactly on the field list and
     * order.
     */
    private static class BookOrderQueryReqTupleScheme extends org.apache.thrift.scheme.TupleScheme<BookOrderQueryReq> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, BookOrderQueryReq struct) throws org.apache.thrift.TException {
            // The cast means this codec works only with TTupleProtocol; read and write route here
            // only when the protocol's scheme is TupleScheme.
            org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Bit n marks the n-th field in id order, from businessType at 0 to lastSortTime at 9;
            // for example, with only businessType and pageSize set, bits 0 and 4 are on and
            // exactly two values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetBusinessType()) {
                optionals.set(0);
            }
            if (struct.isSetType()) {
                optionals.set(1);
            }
            if (struct.isSetBookStatus()) {
                optionals.set(2);
            }
            if (struct.isSetPageNo()) {
                optionals.set(3);
            }
            if (struct.isSetPageSize()) {
                optionals.set(4);
            }
            if (struct.isSetBeginTime()) {
                optionals.set(5);
            }
            if (struct.isSetEndTime()) {
                optionals.set(6);
            }
            if (struct.isSetSource()) {
                optionals.set(7);
            }
            if (struct.isSetLastOrderId()) {
                optionals.set(8);
            }
            if (struct.isSetLastSortTime()) {
                optionals.set(9);
            }
            // Writes exactly 10 bits, one per field; unlike the standard scheme, required-out
            // fields are sent here only when their bits are set.
            oprot.writeBitSet(optionals, 10);
            if (struct.isSetBusinessType()) {
                oprot.writeI32(struct.businessType);
            }
            // The list is written as a bare i32 count followed by the elements, with no element
            // type, so the reader assumes i32 elements; null elements throw NullPointerException
            // at intValue.
            if (struct.isSetType()) {
                {
                    oprot.writeI32(struct.type.size());
                    for (Integer element : struct.type) {
                        oprot.writeI32(element.intValue());
                    }
                }
            }
            if (struct.isSetBookStatus()) {
                oprot.writeI32(struct.bookStatus);
            }
            if (struct.isSetPageNo()) {
                oprot.writeI32(struct.pageNo);
            }
            if (struct.isSetPageSize()) {
                oprot.writeI32(struct.pageSize);
            }
            if (struct.isSetBeginTime()) {
                oprot.writeI64(struct.beginTime);
            }
            if (struct.isSetEndTime()) {
                oprot.writeI64(struct.endTime);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetLastOrderId()) {
                oprot.writeString(struct.lastOrderId);
            }
            if (struct.isSetLastSortTime()) {
                oprot.writeI64(struct.lastSortTime);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, BookOrderQueryReq struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
            // Must read the same 10 bits the writer sent; each set bit then consumes one value in
            // id order, and clear bits leave the matching field as it was.
            BitSet incoming = iprot.readBitSet(10);
            if (incoming.get(0)) {
                struct.businessType = iprot.readI32();
                struct.setBusinessTypeIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    // Rebuilds the list header locally with element type 8, since the tuple form
                    // carries only the count; a negative count makes the ArrayList constructor
                    // throw IllegalArgumentException.
                    org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList((byte) 8, iprot.readI32());
                    struct.type = new ArrayList<Integer>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        int element;
                        element = iprot.readI32();
                        struct.type.add(element);
                    }
                }
                struct.setTypeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.bookStatus = iprot.readI32();
                struct.setBookStatusIsSet(true);
            }
            if (incoming.get(3)) {
                struct.pageNo = iprot.readI32();
                struct.setPageNoIsSet(true);
            }
            if (incoming.get(4)) {
                struct.pageSize = iprot.readI32();
                struct.setPageSizeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.beginTime = iprot.readI64();
                struct.setBeginTimeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.endTime = iprot.readI64();
                struct.setEndTimeIsSet(true);
            }
            if (incoming.get(7)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            // A set bit means a string follows; after reading it the field is non-null, which is
            // what marks it present.
            if (incoming.get(8)) {
                struct.lastOrderId = iprot.readString();
                struct.setLastOrderIdIsSet(true);
            }
            if (incoming.get(9)) {
                struct.lastSortTime = iprot.readI64();
                struct.setLastSortTimeIsSet(true);
            }
        }
    }

}
