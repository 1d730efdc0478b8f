/*
 * Holds a Thrift struct with an optional list of PrinterLogTO records and four optional numbers
 * (page, pageTotal, size as 32-bit ints, total as a 64-bit long), and tracks whether each one has
 * been assigned. The list counts as present when it is non-null, while the four primitives keep
 * their presence in a shared BitSet, because a primitive 0 cannot show absence. Reads and writes
 * go through schemes looked up by protocol: the standard scheme writes tagged fields in id order,
 * and the tuple scheme writes a five-bit presence mask followed by bare values. Java serialization
 * goes through the same write/read path using TCompactProtocol, and equals, compareTo and toString
 * all look only at fields that are set.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
    * 查询打印机操作日志列表-response
    */
@TypeDoc(
        category = TypeCategory.STRUCT,
        description = "查询打印机操作日志列表-response",
        name = "PrinterLogQueryListResp"
)
public class PrinterLogQueryListResp implements Serializable, Cloneable, TBase<PrinterLogQueryListResp, PrinterLogQueryListResp._Fields> {
    /**
     * Field descriptors pair each wire name with its TType and numeric id; the ids 1 to 5 must
     * match the cases in _Fields.findByThriftId and the switch in the standard read.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PrinterLogQueryListResp");
    private static final TField LOG_LIST_FIELD_DESC = new TField("logList", TType.LIST, (short)1);
    private static final TField PAGE_FIELD_DESC = new TField("page", TType.I32, (short)2);
    private static final TField PAGE_TOTAL_FIELD_DESC = new TField("pageTotal", TType.I32, (short)3);
    private static final TField SIZE_FIELD_DESC = new TField("size", TType.I32, (short)4);
    private static final TField TOTAL_FIELD_DESC = new TField("total", TType.I64, (short)5);

    /**
     * Only two scheme classes are registered, so read and write can only find a factory for the
     * StandardScheme and TupleScheme keys.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new PrinterLogQueryListRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrinterLogQueryListRespTupleSchemeFactory());
    }

    /**
     * Presence of logList is its non-null state rather than a bit, so assigning null through
     * setLogList or setFieldValue unsets it.
     */
    @FieldDoc(
            description = "打印机操作日志列表",
            name = "logList",
            requiredness = Requiredness.OPTIONAL
    )
    public List<PrinterLogTO> logList; // optional
    /**
     * The primitive fields below default to 0; whether they were actually assigned is kept in
     * __isset_bit_vector, not in the value.
     */
    @FieldDoc(
            description = "页码",
            name = "page",
            requiredness = Requiredness.OPTIONAL,
            example = "1"
    )
    public int page; // optional
    @FieldDoc(
            description = "总页数",
            name = "pageTotal",
            requiredness = Requiredness.OPTIONAL,
            example = "12"
    )
    public int pageTotal; // optional
    @FieldDoc(
            description = "每页个数",
            name = "size",
            requiredness = Requiredness.OPTIONAL,
            example = "12"
    )
    public int size; // optional
    @FieldDoc(
            description = "总数",
            name = "total",
            requiredness = Requiredness.OPTIONAL,
            example = "12"
    )
    public long total; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
/**
 * Each constant pairs the Thrift field id with the wire name; the declaration order here is also
 * the order used by EnumSet.allOf when byName is filled.
 */
LOG_LIST((short)1, "logList"),
        PAGE((short)2, "page"),
        PAGE_TOTAL((short)3, "pageTotal"),
        SIZE((short)4, "size"),
        TOTAL((short)5, "total")
;

        /**
         * Filled once in the static block from every constant, so findByName resolves exactly the
         * five wire names and returns null for anything else, including a different case.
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
// Ids outside 1 to 5 return null, which is how unknown incoming field ids are recognised by
// callers of fieldForId.
switch(fieldId) {
                case 1: // LOG_LIST
return LOG_LIST;
                case 2: // PAGE
return PAGE;
                case 3: // PAGE_TOTAL
return PAGE_TOTAL;
                case 4: // SIZE
return SIZE;
                case 5: // TOTAL
return TOTAL;
                default:
return null;
            }
        }

        /**
                * Find the _Fields constant that matches fieldId, throwing an exception
                * if it is not found.
                */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
// Example: findByThriftIdOrThrow(6) gets null from findByThriftId and throws with the message
// "Field 6 doesn't exist!".
_Fields fields = findByThriftId(fieldId);
if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
                * Find the _Fields constant that matches name, or null if its not found.
                */
        public static _Fields findByName(String name) {
// A null name makes HashMap.get return null, so it behaves like any unknown name.
return byName.get(name);
        }

        /**
         * Immutable per constant; getThriftFieldId and getFieldName just return these values.
         */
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
    private static final int __PAGE_ISSET_ID = 0;
    /**
     * Bit indexes into __isset_bit_vector: page 0, pageTotal 1, size 2, total 3; logList has no
     * bit because null marks it as unset.
     */
    private static final int __PAGETOTAL_ISSET_ID = 1;
    private static final int __SIZE_ISSET_ID = 2;
    private static final int __TOTAL_ISSET_ID = 3;
    /**
     * Shared presence flags for the four primitive fields; every setter sets its bit, every unset
     * clears it, and equals, compareTo, toString and both schemes consult it.
     */
    private BitSet __isset_bit_vector = new BitSet(4);
    private _Fields optionals[] = {_Fields.LOG_LIST,_Fields.PAGE,_Fields.PAGE_TOTAL,_Fields.SIZE,_Fields.TOTAL};
    /**
     * Read-only metadata describing each field as OPTIONAL with its wire type, including that
     * logList is a list of PrinterLogTO structs.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap = Collections.unmodifiableMap(new EnumMap<_Fields, FieldMetaData>(_Fields.class) {{
        put(_Fields.LOG_LIST, new FieldMetaData("logList", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new StructMetaData(TType.STRUCT, PrinterLogTO.class))));
        put(_Fields.PAGE, new FieldMetaData("page", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        put(_Fields.PAGE_TOTAL, new FieldMetaData("pageTotal", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        put(_Fields.SIZE, new FieldMetaData("size", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        put(_Fields.TOTAL, new FieldMetaData("total", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
    }});

    static {
        // Registers this struct's metadata with Thrift's FieldMetaData so that generic code can
        // look it up by class.
        FieldMetaData.addStructMetaDataMap(PrinterLogQueryListResp.class, metaDataMap);
    }

    public PrinterLogQueryListResp() {
    }

    /**
            * Performs a deep copy on <i>other</i>.
            */
    public PrinterLogQueryListResp(PrinterLogQueryListResp other) {
        // The bits are copied before the values, so a field the source has not set stays unset
        // here even though its primitive value is also copied.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // The list is rebuilt element by element through the PrinterLogTO copy constructor, so the
        // copy shares neither the list nor its elements with other; an unset (null) list stays
        // null.
        if (other.isSetLogList()) {
            List<PrinterLogTO> __this__logList = new ArrayList<PrinterLogTO>();
            for (PrinterLogTO other_element : other.logList) {
                __this__logList.add(new PrinterLogTO(other_element));
            }
            this.logList = __this__logList;
        }
        // Primitives are copied unconditionally; for unset fields this carries over whatever value
        // they hold without changing their presence.
        this.page = other.page;
        this.pageTotal = other.pageTotal;
        this.size = other.size;
        this.total = other.total;
    }

    /**
     * Same result as the copy constructor: an independent instance with equal set fields.
     */
    public PrinterLogQueryListResp deepCopy() {
        return new PrinterLogQueryListResp(this);
    }

    @Override
    public void clear() {
        // Each primitive is both marked unset and zeroed, so a cleared instance equals a freshly
        // constructed one.
        this.logList = null;
        setPageIsSet(false);
        this.page = 0;
        setPageTotalIsSet(false);
        this.pageTotal = 0;
        setSizeIsSet(false);
        this.size = 0;
        setTotalIsSet(false);
        this.total = 0;
    }

    public int getLogListSize() {
        // An unset list reports 0, the same as an empty list, so callers needing to tell them
        // apart must use isSetLogList.
        return (this.logList == null) ? 0 : this.logList.size();
    }

    public Iterator<PrinterLogTO> getLogListIterator() {
        // Unlike getLogListSize, this returns null rather than an empty iterator when the list is
        // unset.
        return (this.logList == null) ? null : this.logList.iterator();
    }

    public void addToLogList(PrinterLogTO elem) {
        // The list is created lazily on the first add, which also makes isSetLogList true from
        // then on.
        if (this.logList == null) {
            this.logList = new ArrayList<PrinterLogTO>();
        }
        this.logList.add(elem);
    }

    public List<PrinterLogTO> getLogList() {
        return this.logList;
    }

    /**
     * The given list is stored as is, so later changes the caller makes to it show up here;
     * passing null unsets the field.
     */
    public PrinterLogQueryListResp setLogList(List<PrinterLogTO> logList) {
        this.logList = logList;
        return this;
    }

    public void unsetLogList() {
        this.logList = null;
    }

    /** Returns true if field logList is set (has been assigned a value) and false otherwise */
    public boolean isSetLogList() {
        // An empty but non-null list still counts as set, and both schemes will then write it with
        // zero elements.
        return this.logList != null;
    }

    /**
     * Passing true does nothing because presence comes only from a non-null list; passing false
     * drops the list.
     */
    public void setLogListIsSet(boolean value) {
        if (!value) {
            this.logList = null;
        }
    }

    public int getPage() {
        return this.page;
    }

    /**
     * Every primitive setter follows this pattern: store the value, then mark its bit, and return
     * this so calls can be chained.
     */
    public PrinterLogQueryListResp setPage(int page) {
        this.page = page;
        setPageIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared; the old value stays in page but is ignored by equals, compareTo,
     * toString and both writers.
     */
    public void unsetPage() {
        __isset_bit_vector.clear(__PAGE_ISSET_ID);
    }

    /** Returns true if field page is set (has been assigned a value) and false otherwise */
    public boolean isSetPage() {
        // Reads bit 0; the other isSet methods read bits 1 to 3 the same way.
        return __isset_bit_vector.get(__PAGE_ISSET_ID);
    }

    public void setPageIsSet(boolean value) {
        __isset_bit_vector.set(__PAGE_ISSET_ID, value);
    }

    public int getPageTotal() {
        return this.pageTotal;
    }

    public PrinterLogQueryListResp setPageTotal(int pageTotal) {
        this.pageTotal = pageTotal;
        setPageTotalIsSet(true);
        return this;
    }

    public void unsetPageTotal() {
        __isset_bit_vector.clear(__PAGETOTAL_ISSET_ID);
    }

    /** Returns true if field pageTotal is set (has been assigned a value) and false otherwise */
    public boolean isSetPageTotal() {
        return __isset_bit_vector.get(__PAGETOTAL_ISSET_ID);
    }

    public void setPageTotalIsSet(boolean value) {
        __isset_bit_vector.set(__PAGETOTAL_ISSET_ID, value);
    }

    public int getSize() {
        return this.size;
    }

    public PrinterLogQueryListResp setSize(int size) {
        this.size = size;
        setSizeIsSet(true);
        return this;
    }

    public void unsetSize() {
        __isset_bit_vector.clear(__SIZE_ISSET_ID);
    }

    /** Returns true if field size is set (has been assigned a value) and false otherwise */
    public boolean isSetSize() {
        return __isset_bit_vector.get(__SIZE_ISSET_ID);
    }

    public void setSizeIsSet(boolean value) {
        __isset_bit_vector.set(__SIZE_ISSET_ID, value);
    }

    public long getTotal() {
        return this.total;
    }

    public PrinterLogQueryListResp setTotal(long total) {
        this.total = total;
        setTotalIsSet(true);
        return this;
    }

    public void unsetTotal() {
        __isset_bit_vector.clear(__TOTAL_ISSET_ID);
    }

    /** Returns true if field total is set (has been assigned a value) and false otherwise */
    public boolean isSetTotal() {
        return __isset_bit_vector.get(__TOTAL_ISSET_ID);
    }

    public void setTotalIsSet(boolean value) {
        __isset_bit_vector.set(__TOTAL_ISSET_ID, value);
    }

    /**
     * A null value unsets the field, otherwise the value is cast and passed to the typed setter,
     * so it also marks the field as set.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case LOG_LIST:
if (value == null) {
                    unsetLogList();
                } else {
                    // The cast is unchecked, so a list of the wrong element type is stored without
                    // complaint and only fails when its elements are used.
                    setLogList((List<PrinterLogTO>)value);
                }
                break;

            case PAGE:
if (value == null) {
                    unsetPage();
                } else {
                    // Page, pageTotal and size need an Integer and total needs a Long; any other
                    // boxed type throws ClassCastException, and for total an Integer fails too.
                    setPage((Integer)value);
                }
                break;

            case PAGE_TOTAL:
if (value == null) {
                    unsetPageTotal();
                } else {
                    setPageTotal((Integer)value);
                }
                break;

            case SIZE:
if (value == null) {
                    unsetSize();
                } else {
                    setSize((Integer)value);
                }
                break;

            case TOTAL:
if (value == null) {
                    unsetTotal();
                } else {
                    setTotal((Long)value);
                }
                break;

        }
    }

    /**
     * Primitive values are boxed and returned even when the field is unset, so an unset page comes
     * back as 0; use isSet to tell the two apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case LOG_LIST:
return getLogList();

            case PAGE:
return getPage();

            case PAGE_TOTAL:
return getPageTotal();

            case SIZE:
return getSize();

            case TOTAL:
return getTotal();

        }
        throw new IllegalStateException();
    }

    /**
            * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
    */
    public boolean isSet(_Fields field) {
// A null field is rejected explicitly, because switching on a null enum would otherwise throw
// NullPointerException.
if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case LOG_LIST:
return isSetLogList();
            case PAGE:
return isSetPage();
            case PAGE_TOTAL:
return isSetPageTotal();
            case SIZE:
return isSetSize();
            case TOTAL:
return isSetTotal();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
// Only PrinterLogQueryListResp instances can compare equal; any other type, including null, gives
// false.
if (that == null)
            return false;
        if (that instanceof PrinterLogQueryListResp)
            return this.equals((PrinterLogQueryListResp)that);
        return false;
    }

    public boolean equals(PrinterLogQueryListResp that) {
        if (that == null)
            return false;

        // For each field: if only one side has it set the structs differ, if both do the values
        // must match, and if neither does the field is skipped, so stale values behind unset bits
        // never affect the result.
        boolean this_present_logList = true && this.isSetLogList();
boolean that_present_logList = true && that.isSetLogList();
        if (this_present_logList || that_present_logList) {
            if (!(this_present_logList && that_present_logList))
                return false;
            // List.equals is order-sensitive, so the same records in a different order make the
            // structs unequal.
            if (!this.logList.equals(that.logList))
                return false;
        }

        // Example: a.setPage(1) with b untouched gives this_present_page true and
        // that_present_page false, so equals returns false even though b.page is 0 rather than 1.
        boolean this_present_page = true && this.isSetPage();
        boolean that_present_page = true && that.isSetPage();
        if (this_present_page || that_present_page) {
            if (!(this_present_page && that_present_page))
                return false;
            if (this.page != that.page)
                return false;
        }

        boolean this_present_pageTotal = true && this.isSetPageTotal();
        boolean that_present_pageTotal = true && that.isSetPageTotal();
        if (this_present_pageTotal || that_present_pageTotal) {
            if (!(this_present_pageTotal && that_present_pageTotal))
                return false;
            if (this.pageTotal != that.pageTotal)
                return false;
        }

        boolean this_present_size = true && this.isSetSize();
        boolean that_present_size = true && that.isSetSize();
        if (this_present_size || that_present_size) {
            if (!(this_present_size && that_present_size))
                return false;
            if (this.size != that.size)
                return false;
        }

        boolean this_present_total = true && this.isSetTotal();
        boolean that_present_total = true && that.isSetTotal();
        if (this_present_total || that_present_total) {
            if (!(this_present_total && that_present_total))
                return false;
            if (this.total != that.total)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
// A constant hash stays consistent with equals whatever the field values are.
return 0;
    }

    public int compareTo(PrinterLogQueryListResp other) {
        // Different runtime classes are ordered by class name before any field is examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in id order, with presence first: Boolean false sorts before true,
        // so an instance without logList sorts before one with it, whatever the other fields hold.
        lastComparison = Boolean.valueOf(isSetLogList()).compareTo(other.isSetLogList());
if (lastComparison != 0) {
            return lastComparison;
        }
if (isSetLogList()) {
            // Values are compared only when both sides have the field set, since the presence
            // check above has already returned for any mismatch.
            lastComparison = TBaseHelper.compareTo(this.logList, other.logList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPage()).compareTo(other.isSetPage());
if (lastComparison != 0) {
            return lastComparison;
        }
if (isSetPage()) {
            lastComparison = TBaseHelper.compareTo(this.page, other.page);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPageTotal()).compareTo(other.isSetPageTotal());
if (lastComparison != 0) {
            return lastComparison;
        }
if (isSetPageTotal()) {
            lastComparison = TBaseHelper.compareTo(this.pageTotal, other.pageTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSize()).compareTo(other.isSetSize());
if (lastComparison != 0) {
            return lastComparison;
        }
if (isSetSize()) {
            lastComparison = TBaseHelper.compareTo(this.size, other.size);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTotal()).compareTo(other.isSetTotal());
if (lastComparison != 0) {
            return lastComparison;
        }
if (isSetTotal()) {
            lastComparison = TBaseHelper.compareTo(this.total, other.total);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Delegates to _Fields.findByThriftId, so unknown ids give null rather than an exception.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The scheme is chosen from the schemes map by the key iprot.getScheme() yields; a key other than
        // the two registered scheme classes finds no factory and the call throws
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read, so an instance must be written and read back through
        // protocols that pick the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only set fields are printed and the first flag places the commas; for example, with only
        // page 1 and total 12 set, the result is "PrinterLogQueryListResp(page:1, total:12)".
        StringBuilder sb = new StringBuilder("PrinterLogQueryListResp(");
        boolean first = true;

if (isSetLogList()) {
            sb.append("logList:");
            if (this.logList == null) {
                sb.append("null");
            } else {
                sb.append(this.logList);
            }
            first = false;
        }
if (isSetPage()) {
            if (!first) sb.append(", ");
            sb.append("page:");
            sb.append(this.page);
            first = false;
        }
if (isSetPageTotal()) {
            if (!first) sb.append(", ");
            sb.append("pageTotal:");
            sb.append(this.pageTotal);
            first = false;
        }
if (isSetSize()) {
            if (!first) sb.append(", ");
            sb.append("size:");
            sb.append(this.size);
            first = false;
        }
if (isSetTotal()) {
            if (!first) sb.append(", ");
            sb.append("total:");
            sb.append(this.total);
            first = false;
        }
sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so validation accepts every state; both schemes still call it, before
     * writing and after reading.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization is routed through Thrift's compact protocol over the object
            // stream, and a TException is wrapped in an IOException to fit the writeObject
            // signature.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
// deserialization skips field initializers, so the isset bits are recreated here
            __isset_bit_vector = new BitSet(1);
            // Reading goes through the same scheme path as write, so the stream must hold what
            // writeObject produced; a TException is again rethrown as an IOException.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * A new scheme object is returned on each call.
     */
    private static class PrinterLogQueryListRespStandardSchemeFactory implements SchemeFactory {
        public PrinterLogQueryListRespStandardScheme getScheme() {
            return new PrinterLogQueryListRespStandardScheme();
        }
    }

    private static class PrinterLogQueryListRespStandardScheme extends StandardScheme<PrinterLogQueryListResp> {

        /**
         * Reads fields in whatever order they arrive and dispatches on their id; the instance is
         * not cleared first, so any field absent from the input keeps its earlier value and
         * presence.
         */
        public void read(TProtocol iprot, PrinterLogQueryListResp struct) throws TException {
            TField schemeField;
            // The struct-level calls on iprot bracket the loop: one before the first field header
            // and one after the loop ends.
            iprot.readStructBegin();
while (true)
            {
                // The loop ends on a header that compares equal to TType.STOP; every other header
                // is handled by the switch below and then closed with iprot.readFieldEnd().
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
// A matching id is stored only when its header also carries the expected TType; a mismatch or an
// unknown id is passed to TProtocolUtil.skip along with the header instead, leaving the struct
// unchanged.
switch (schemeField.id) {
                    case 1: // LOG_LIST
if (schemeField.type == TType.LIST) {
                            {
                                // A new ArrayList replaces any previous list, and each element is
                                // a fresh PrinterLogTO that reads itself from the same protocol,
                                // in wire order.
                                TList list = iprot.readListBegin();
                                struct.logList = new ArrayList<PrinterLogTO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    PrinterLogTO elem;
                                    elem = new PrinterLogTO();
                                    elem.read(iprot);
                                    struct.logList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect on presence, because the non-null list just assigned
                            // already marks logList as set.
                            struct.setLogListIsSet(true);
                        } else {
                            // Reached when id 1 does not carry a LIST, so the field's content is
                            // not stored and logList keeps its previous state.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PAGE
if (schemeField.type == TType.I32) {
                            struct.page = iprot.readI32();
                            struct.setPageIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PAGE_TOTAL
if (schemeField.type == TType.I32) {
                            struct.pageTotal = iprot.readI32();
                            struct.setPageTotalIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // SIZE
if (schemeField.type == TType.I32) {
                            struct.size = iprot.readI32();
                            struct.setSizeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TOTAL
if (schemeField.type == TType.I64) {
                            struct.total = iprot.readI64();
                            struct.setTotalIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids from a newer or different schema land here, so extra fields do not
                    // interrupt the read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called after every field, whether it was stored or passed to TProtocolUtil.skip, so
                // the protocol stays aligned for the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
// Runs after all fields are in place; since validate is empty, no combination of present or
// missing fields is rejected.
struct.validate();
        }

        public void write(TProtocol oprot, PrinterLogQueryListResp struct) throws TException {
// Validation comes before any output, so a future required-field check would stop the write before
// anything reaches oprot.
struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
// Only set fields are emitted, each bracketed by a field-begin and field-end call, in id order
// from 1 to 5.
if (struct.logList != null) {
                if (struct.isSetLogList()) {
                    oprot.writeFieldBegin(LOG_LIST_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.STRUCT, struct.logList.size()));
                        for (PrinterLogTO elem : struct.logList)
                        {
                            elem.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
// Presence comes from the bit, not the value, so a page explicitly set to 0 is written while an
// unset page is left out entirely.
if (struct.isSetPage()) {
                oprot.writeFieldBegin(PAGE_FIELD_DESC);
                oprot.writeI32(struct.page);
                oprot.writeFieldEnd();
            }
if (struct.isSetPageTotal()) {
                oprot.writeFieldBegin(PAGE_TOTAL_FIELD_DESC);
                oprot.writeI32(struct.pageTotal);
                oprot.writeFieldEnd();
            }
if (struct.isSetSize()) {
                oprot.writeFieldBegin(SIZE_FIELD_DESC);
                oprot.writeI32(struct.size);
                oprot.writeFieldEnd();
            }
if (struct.isSetTotal()) {
                oprot.writeFieldBegin(TOTAL_FIELD_DESC);
                oprot.writeI64(struct.total);
                oprot.writeFieldEnd();
            }
// The calls here close the struct after the last field.
oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PrinterLogQueryListRespTupleSchemeFactory implements SchemeFactory {
        public PrinterLogQueryListRespTupleScheme getScheme() {
            return new PrinterLogQueryListRespTupleScheme();
        }
    }

    /**
     * Writes no field headers, only a presence mask and then the values in a fixed order, so the
     * reader must use the same field order and count of five.
     */
    private static class PrinterLogQueryListRespTupleScheme extends TupleScheme<PrinterLogQueryListResp> {

        @Override
        public void write(TProtocol prot, PrinterLogQueryListResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions 0 to 4 stand for logList, page, pageTotal, size and total, matching
            // the bits the tuple read checks.
            BitSet optionals = new BitSet();
if (struct.isSetLogList()) {
                optionals.set(0);
            }
            if (struct.isSetPage()) {
                optionals.set(1);
            }
            if (struct.isSetPageTotal()) {
                optionals.set(2);
            }
            if (struct.isSetSize()) {
                optionals.set(3);
            }
            if (struct.isSetTotal()) {
                optionals.set(4);
            }
            // The mask is passed along with the width 5, and the values follow it only for bits
            // that are set.
            oprot.writeBitSet(optionals, 5);
            // The list goes out as its element count followed by each element writing itself, with
            // no list header around them.
            if (struct.isSetLogList()) {
                {
                    oprot.writeI32(struct.logList.size());
                    for (PrinterLogTO elem : struct.logList)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetPage()) {
                oprot.writeI32(struct.page);
            }
            if (struct.isSetPageTotal()) {
                oprot.writeI32(struct.pageTotal);
            }
            if (struct.isSetSize()) {
                oprot.writeI32(struct.size);
            }
            if (struct.isSetTotal()) {
                oprot.writeI64(struct.total);
            }
        }

        @Override
        public void read(TProtocol prot, PrinterLogQueryListResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Takes the five-bit mask that write produced; a bit that is clear leaves the matching
            // field as it was in the instance.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                {
                    // The element count is the value iprot.readI32() yields, wrapped in a TList of
                    // STRUCT so the loop bound matches the count that write sent.
                    TList list = new TList(TType.STRUCT, iprot.readI32());
                    struct.logList = new ArrayList<PrinterLogTO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        PrinterLogTO elem;
                        elem = new PrinterLogTO();
                        elem.read(iprot);
                        struct.logList.add(elem);
                    }
                }
                // Does not change presence, since the non-null list created above already makes
                // logList set.
                struct.setLogListIsSet(true);
            }
            // The remaining fields are read in the same order write used; reading them in any
            // other order would put values into the wrong fields.
            if (incoming.get(1)) {
                struct.page = iprot.readI32();
                struct.setPageIsSet(true);
            }
            if (incoming.get(2)) {
                struct.pageTotal = iprot.readI32();
                struct.setPageTotalIsSet(true);
            }
            if (incoming.get(3)) {
                struct.size = iprot.readI32();
                struct.setSizeIsSet(true);
            }
            if (incoming.get(4)) {
                struct.total = iprot.readI64();
                struct.setTotalIsSet(true);
            }
        }
    }

}
