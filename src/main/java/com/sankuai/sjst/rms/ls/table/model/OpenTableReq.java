/*
 * Holds a request to open a table as a Thrift struct with three required fields (poiId, tableId,
 * customerCount) and three optional ones (accountId, areaId, orderId). It moves through Thrift
 * protocols and through Java serialization. The five primitive fields record whether they are set
 * in one shared BitSet, while orderId counts as set whenever it is non-null; setters, equals,
 * compareTo, toString and both wire schemes read or change that state. read and write pick a
 * scheme from a static map keyed by the protocol's scheme class. The standard scheme writes tagged
 * fields and checks the required ones after reading; the tuple scheme writes the required values
 * in fixed order, then a three-bit mask and the present optional values.
 */
package com.sankuai.sjst.rms.ls.table.model;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The public fields can be assigned directly, but that leaves the isset bits untouched; only the
 * setters, the constructors and the schemes' reads also mark a primitive field as set.
 */
@TypeDoc(name = "OpenTableReq" ,description = "开台请求体" ,category = TypeCategory.STRUCT)
public class OpenTableReq implements Serializable, Cloneable, TBase<OpenTableReq, OpenTableReq._Fields> {

    /**
     * Leaves every number at 0, no isset bit on and orderId null; write does not check the
     * required bits, so such a struct still serializes its three required values as 0.
     */
    public OpenTableReq() {
    }

    /**
     * @param poiId       门店id
     * @param tableId     要开台的目标桌台id
     * @param customerCount 开台人数
     * opt param        accountId     开台人id。开台时候传，其他情况不用传
     * opt param        areaId        桌台所在的区域id
     * opt param        orderId       开台的订单Id。pos端上不用传，开台生成订单后，订单模块填充好后调桌台
     */
    public OpenTableReq(
            int poiId,
            long tableId,
            int customerCount) {
        this();
        // Each value is paired with its isset call so the three required fields count as set,
        // while the optional ones start unset.
        this.poiId = poiId;
        setPoiIdIsSet(true);
        this.tableId = tableId;
        setTableIdIsSet(true);
        this.customerCount = customerCount;
        setCustomerCountIsSet(true);
    }

    public OpenTableReq(OpenTableReq other) {
        // Clearing and then ORing gives this copy exactly the other struct's isset bits in its own
        // BitSet, instead of sharing the other's instance.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.poiId = other.poiId;
        this.tableId = other.tableId;
        this.customerCount = other.customerCount;
        // Optional primitives are copied even when unset; the bits copied above decide whether
        // they count.
        this.accountId = other.accountId;
        this.areaId = other.areaId;
        // Strings are immutable, so sharing the reference is enough; a null orderId simply stays
        // null here.
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }
    }

    @Override
    public OpenTableReq deepCopy() {
        // Goes through the copy constructor, so the copy has its own BitSet and changing either
        // struct's isset state leaves the other alone.
        return new OpenTableReq(this);
    }

    @Override
    public void clear() {
        // Each primitive is unset and zeroed, and orderId becomes null, which is its unset state,
        // so afterwards isSet returns false for all six fields.
        setPoiIdIsSet(false);
        this.poiId = 0;
        setTableIdIsSet(false);
        this.tableId = 0;
        setCustomerCountIsSet(false);
        this.customerCount = 0;
        setAccountIdIsSet(false);
        this.accountId = 0;
        setAreaIdIsSet(false);
        this.areaId = 0;
        this.orderId = null;
    }

    /**
     * 门店id
     */
    public int getPoiId() {
        return this.poiId;
    }

    /**
     * 门店id
     */
    public OpenTableReq setPoiId(int poiId) {
        // Marks the bit too, so even a 0 stored here counts as set; the other primitive setters
        // follow the same pattern and all return this for chaining.
        this.poiId = poiId;
        setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        // Clears only the bit: the stored number stays, so getPoiId still returns the old value
        // after this call.
        __isset_bit_vector.clear(__POIID_ISSET_ID);
    }

    /**
     * Returns true if field poiId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPoiId() {
        return __isset_bit_vector.get(__POIID_ISSET_ID);
    }

    /**
     * Setting the bit to true without assigning a value makes the current stored number count as
     * sent.
     */
    public void setPoiIdIsSet(boolean value) {
        __isset_bit_vector.set(__POIID_ISSET_ID, value);
    }

    /**
     * 要开台的目标桌台id
     */
    public long getTableId() {
        return this.tableId;
    }

    /**
     * 要开台的目标桌台id
     */
    public OpenTableReq setTableId(long tableId) {
        this.tableId = tableId;
        setTableIdIsSet(true);
        return this;
    }

    public void unsetTableId() {
        __isset_bit_vector.clear(__TABLEID_ISSET_ID);
    }

    /**
     * Returns true if field tableId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTableId() {
        return __isset_bit_vector.get(__TABLEID_ISSET_ID);
    }

    public void setTableIdIsSet(boolean value) {
        __isset_bit_vector.set(__TABLEID_ISSET_ID, value);
    }

    /**
     * 开台人数
     */
    public int getCustomerCount() {
        return this.customerCount;
    }

    /**
     * 开台人数
     */
    public OpenTableReq setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
        setCustomerCountIsSet(true);
        return this;
    }

    public void unsetCustomerCount() {
        __isset_bit_vector.clear(__CUSTOMERCOUNT_ISSET_ID);
    }

    /**
     * Returns true if field customerCount is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCustomerCount() {
        return __isset_bit_vector.get(__CUSTOMERCOUNT_ISSET_ID);
    }

    public void setCustomerCountIsSet(boolean value) {
        __isset_bit_vector.set(__CUSTOMERCOUNT_ISSET_ID, value);
    }

    /**
     * 开台人id。开台时候传，其他情况不用传
     */
    public int getAccountId() {
        return this.accountId;
    }

    /**
     * 开台人id。开台时候传，其他情况不用传
     */
    public OpenTableReq setAccountId(int accountId) {
        this.accountId = accountId;
        setAccountIdIsSet(true);
        return this;
    }

    public void unsetAccountId() {
        __isset_bit_vector.clear(__ACCOUNTID_ISSET_ID);
    }

    /**
     * Returns true if field accountId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAccountId() {
        return __isset_bit_vector.get(__ACCOUNTID_ISSET_ID);
    }

    public void setAccountIdIsSet(boolean value) {
        __isset_bit_vector.set(__ACCOUNTID_ISSET_ID, value);
    }

    /**
     * 桌台所在的区域id
     */
    public int getAreaId() {
        return this.areaId;
    }

    /**
     * 桌台所在的区域id
     */
    public OpenTableReq setAreaId(int areaId) {
        this.areaId = areaId;
        setAreaIdIsSet(true);
        return this;
    }

    public void unsetAreaId() {
        __isset_bit_vector.clear(__AREAID_ISSET_ID);
    }

    /**
     * Returns true if field areaId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAreaId() {
        return __isset_bit_vector.get(__AREAID_ISSET_ID);
    }

    public void setAreaIdIsSet(boolean value) {
        __isset_bit_vector.set(__AREAID_ISSET_ID, value);
    }

    /**
     * 开台的订单Id。pos端上不用传，开台生成订单后，订单模块填充好后调桌台
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * 开台的订单Id。pos端上不用传，开台生成订单后，订单模块填充好后调桌台
     */
    public OpenTableReq setOrderId(String orderId) {
        // No bit is kept for orderId: its set state is its non-nullness, so passing null here
        // unsets it.
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    /**
     * Returns true if field orderId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public void setOrderIdIsSet(boolean value) {
        // true has no effect, since this field only becomes set by holding a non-null value; false
        // nulls it.
        if (!value) {
            this.orderId = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field; otherwise value must be the boxed type of that field or
        // the cast throws ClassCastException. For example setFieldValue(TABLE_ID, 5) passes an
        // Integer and fails, while 5L works. A null field throws NullPointerException at the
        // switch.
        switch (field) {
            case POI_ID:
                if (value == null) {
                    unsetPoiId();
                } else {
                    setPoiId((Integer)value);
                }
                break;

            case TABLE_ID:
                if (value == null) {
                    unsetTableId();
                } else {
                    setTableId((Long)value);
                }
                break;

            case CUSTOMER_COUNT:
                if (value == null) {
                    unsetCustomerCount();
                } else {
                    setCustomerCount((Integer)value);
                }
                break;

            case ACCOUNT_ID:
                if (value == null) {
                    unsetAccountId();
                } else {
                    setAccountId((Integer)value);
                }
                break;

            case AREA_ID:
                if (value == null) {
                    unsetAreaId();
                } else {
                    setAreaId((Integer)value);
                }
                break;

            case ORDER_ID:
                if (value == null) {
                    unsetOrderId();
                } else {
                    setOrderId((String)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Primitives are boxed whether or not they are set, so an unset accountId comes back as
        // its stored number, such as 0, not null; only ORDER_ID can return null.
        switch (field) {
            case POI_ID:
                return Integer.valueOf(getPoiId());

            case TABLE_ID:
                return Long.valueOf(getTableId());

            case CUSTOMER_COUNT:
                return Integer.valueOf(getCustomerCount());

            case ACCOUNT_ID:
                return Integer.valueOf(getAccountId());

            case AREA_ID:
                return Integer.valueOf(getAreaId());

            case ORDER_ID:
                return getOrderId();

        }
        // Reached only for a field outside the six constants; a null field fails at the switch
        // before this.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(_Fields field) {
        // Unlike the other field-based methods, a null field is rejected here with
        // IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case POI_ID:
                return isSetPoiId();
            case TABLE_ID:
                return isSetTableId();
            case CUSTOMER_COUNT:
                return isSetCustomerCount();
            case ACCOUNT_ID:
                return isSetAccountId();
            case AREA_ID:
                return isSetAreaId();
            case ORDER_ID:
                return isSetOrderId();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any object that is not an OpenTableReq, including null, is unequal; matches go to the
        // typed overload below.
        if (that == null)
            return false;
        if (that instanceof OpenTableReq)
            return this.equals((OpenTableReq)that);
        return false;
    }

    public boolean equals(OpenTableReq that) {
        if (that == null)
            return false;

        // The three required fields are compared by value alone, without their isset bits, so a
        // struct whose poiId was never set equals one whose poiId was set to 0.
        if (this.poiId != that.poiId)
            return false;

        if (this.tableId != that.tableId)
            return false;

        if (this.customerCount != that.customerCount)
            return false;

        // Optional fields must agree on presence and, when both are present, on value; an unset
        // accountId holding 7 equals an unset one holding 0, because stored values of unset fields
        // are ignored.
        boolean this_present_accountId = this.isSetAccountId();
        boolean that_present_accountId = that.isSetAccountId();
        if (this_present_accountId || that_present_accountId) {
            if (!(this_present_accountId && that_present_accountId))
                return false;
            if (this.accountId != that.accountId)
                return false;
        }

        boolean this_present_areaId = this.isSetAreaId();
        boolean that_present_areaId = that.isSetAreaId();
        if (this_present_areaId || that_present_areaId) {
            if (!(this_present_areaId && that_present_areaId))
                return false;
            if (this.areaId != that.areaId)
                return false;
        }

        boolean this_present_orderId = this.isSetOrderId();
        boolean that_present_orderId = that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId))
                return false;
            // Both sides are present here, so both strings are non-null and equals can be called
            // directly.
            if (!this.orderId.equals(that.orderId))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant 0 keeps equal structs with equal hashes whatever fields they hold, since
        // equals looks at fields that a field-based hash would also have to skip when unset.
        return 0;
    }

    @Override
    public int compareTo(OpenTableReq other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison;

        // For each field in id order an unset field sorts before a set one (Boolean false before
        // true), and values are compared only when both are set. For example, a with no accountId
        // against b with accountId 3 gives a negative result at that step, whatever the later
        // fields hold. Unlike equals, required fields are also compared on their isset bits here.
        lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiId()) {
            lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTableId()).compareTo(other.isSetTableId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTableId()) {
            lastComparison = TBaseHelper.compareTo(this.tableId, other.tableId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCustomerCount()).compareTo(other.isSetCustomerCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCustomerCount()) {
            lastComparison = TBaseHelper.compareTo(this.customerCount, other.customerCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAccountId()).compareTo(other.isSetAccountId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAccountId()) {
            lastComparison = TBaseHelper.compareTo(this.accountId, other.accountId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAreaId()).compareTo(other.isSetAreaId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAreaId()) {
            lastComparison = TBaseHelper.compareTo(this.areaId, other.areaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an id outside 1 to 6 rather than throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Builds a fresh scheme object for each call; a protocol reporting a scheme class other
        // than the two registered below makes get return null and the call throw
        // NullPointerException.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Required fields are always printed, even when unset, and optional ones only when set.
        // For example new OpenTableReq(1, 2L, 3).setAreaId(4) prints OpenTableReq(poiId:1,
        // tableId:2, customerCount:3, areaId:4).
        StringBuilder sb = new StringBuilder("OpenTableReq(");

        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");
        sb.append("tableId:");
        sb.append(this.tableId);
        sb.append(", ");
        sb.append("customerCount:");
        sb.append(this.customerCount);
        if (isSetAccountId()) {
            sb.append(", ");
            sb.append("accountId:");
            sb.append(this.accountId);
        }
        if (isSetAreaId()) {
            sb.append(", ");
            sb.append("areaId:");
            sb.append(this.areaId);
        }
        if (isSetOrderId()) {
            sb.append(", ");
            sb.append("orderId:");
            if (this.orderId == null) {
                sb.append("null");
            } else {
                sb.append(this.orderId);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization stores the compact-protocol encoding instead of the default field layout;
     * TException is wrapped in IOException to fit the serialization signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // java serialization does not run field initializers here, so the bit vector is recreated
            __isset_bit_vector = new BitSet(1);
            // The compact protocol uses the standard scheme, so the required-field checks apply
            // and a stream missing poiId, tableId or customerCount fails as an IOException.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }


    // -- 定义本地所引
    private static final int __POIID_ISSET_ID = 0;
    private static final int __TABLEID_ISSET_ID = 1;
    private static final int __CUSTOMERCOUNT_ISSET_ID = 2;
    private static final int __ACCOUNTID_ISSET_ID = 3;
    private static final int __AREAID_ISSET_ID = 4;
    /**
     * Presence state for the five primitive fields, indexed by the constants above; orderId has no
     * bit, and a BitSet grows as needed for higher indices.
     */
    private BitSet __isset_bit_vector = new BitSet(5);

    /**
     * Passed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OpenTableReq");

    /**
     * The byte is the type code the standard read compares against before reading (8 goes with
     * readI32, 10 with readI64, 11 with readString), and the short is the field id its switch
     * matches on. Changing either breaks compatibility with data already encoded.
     */
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte) 8, (short)1);
    private static final TField TABLE_ID_FIELD_DESC = new TField("tableId", (byte) 10, (short)2);
    private static final TField CUSTOMER_COUNT_FIELD_DESC = new TField("customerCount", (byte) 8, (short)3);
    private static final TField ACCOUNT_ID_FIELD_DESC = new TField("accountId", (byte) 8, (short)4);
    private static final TField AREA_ID_FIELD_DESC = new TField("areaId", (byte) 8, (short)5);
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short)6);



    // ~ 构建thriftScheme
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Only these two scheme classes can be dispatched by read and write; the map is filled
        // during class initialization, before any instance method can run.
        schemes.put(StandardScheme.class, new OpenTableReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OpenTableReqTupleSchemeFactory());
    }


    /**
     * Ties each field id and name to a constant; the ids must match the field descriptors and the
     * cases in both schemes.
     */
    public enum _Fields implements TFieldIdEnum {

        POI_ID((short)1, "poiId"),
        TABLE_ID((short)2, "tableId"),
        CUSTOMER_COUNT((short)3, "customerCount"),
        ACCOUNT_ID((short)4, "accountId"),
        AREA_ID((short)5, "areaId"),
        ORDER_ID((short)6, "orderId");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // Filled once when the enum is initialized, keyed by the exact camel-case field name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null for any other id, for example 7, so callers must handle an unknown field.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // POI_ID
                    return POI_ID;
                case 2: // TABLE_ID
                    return TABLE_ID;
                case 3: // CUSTOMER_COUNT
                    return CUSTOMER_COUNT;
                case 4: // ACCOUNT_ID
                    return ACCOUNT_ID;
                case 5: // AREA_ID
                    return AREA_ID;
                case 6: // ORDER_ID
                    return ORDER_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id such as 7 raises IllegalArgumentException with "Field 7
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Lookup is exact and case-sensitive: "poiId" finds POI_ID, while "poi_id" or "POIID"
         * return null.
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

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    // ~ generated meta data map for fields in the struct
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // The second argument is the requirement code: 1 for the three fields the standard read
        // insists on and 2 for the three optional ones; the inner byte is the same type code used
        // in the field descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TABLE_ID, new FieldMetaData("tableId", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ACCOUNT_ID, new FieldMetaData("accountId", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.AREA_ID, new FieldMetaData("areaId", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable before being published through the public field, so callers
        // cannot alter the metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's class-based metadata lookup can find
        // these fields.
        FieldMetaData.addStructMetaDataMap(OpenTableReq.class, metaDataMap);
    }

    /**
     * Returns a new scheme object for each call; the scheme keeps no state of its own between
     * calls.
     */
    private static class OpenTableReqStandardSchemeFactory implements SchemeFactory {
        @Override
        public OpenTableReqStandardScheme getScheme() {
            return new OpenTableReqStandardScheme();
        }
    }

    /**
     * Encodes every field with its id and type code, so a reader can skip fields it does not know.
     */
    private static class OpenTableReqStandardScheme extends StandardScheme<OpenTableReq> {

        @Override
        public void read(TProtocol iprot, OpenTableReq struct) throws TException {
            TField schemeField;
            // Fields may come in any order and may repeat; a later occurrence overwrites the
            // earlier value and sets its bit again.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // The loop ends when the descriptor's type is 0.
                if (schemeField.type == 0) {
                    break;
                }
                // A field is stored only when its id is known and its type equals the value its own
                // field descriptor uses. Anything else is passed to TProtocolUtil.skip and is not
                // assigned.
                switch (schemeField.id)
                {
                    case 1: // POI_ID
                        if (schemeField.type == 8) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // TABLE_ID
                        if (schemeField.type == 10) {
                            struct.tableId = iprot.readI64();
                            struct.setTableIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CUSTOMER_COUNT
                        if (schemeField.type == 8) {
                            struct.customerCount = iprot.readI32();
                            struct.setCustomerCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ACCOUNT_ID
                        if (schemeField.type == 8) {
                            struct.accountId = iprot.readI32();
                            struct.setAccountIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // AREA_ID
                        if (schemeField.type == 8) {
                            struct.areaId = iprot.readI32();
                            struct.setAreaIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // ORDER_ID
                        if (schemeField.type == 11) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Checked only after the whole struct is consumed, so required fields may appear
            // anywhere in the stream; a missing one raises TProtocolException after the fields
            // that were read have already been stored.
            if (!struct.isSetPoiId()) {
                throw new TProtocolException("Required field 'poiId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetTableId()) {
                throw new TProtocolException("Required field 'tableId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetCustomerCount()) {
                throw new TProtocolException("Required field 'customerCount' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, OpenTableReq struct) throws TException {
            // Required fields are written unconditionally with whatever value they hold, even when
            // their bits are clear; optional primitives are written only when their bit is set.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(POI_ID_FIELD_DESC);
            oprot.writeI32(struct.poiId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TABLE_ID_FIELD_DESC);
            oprot.writeI64(struct.tableId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CUSTOMER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.customerCount);
            oprot.writeFieldEnd();
            if (struct.isSetAccountId()) {
                oprot.writeFieldBegin(ACCOUNT_ID_FIELD_DESC);
                oprot.writeI32(struct.accountId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetAreaId()) {
                oprot.writeFieldBegin(AREA_ID_FIELD_DESC);
                oprot.writeI32(struct.areaId);
                oprot.writeFieldEnd();
            }
            // orderId is written only when non-null, which is the same condition isSetOrderId
            // tests.
            if (struct.orderId != null) {
                if (struct.isSetOrderId()) {
                    oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
                    oprot.writeString(struct.orderId);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reading loop, whose type-0 check treats it as the
            // end of the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class OpenTableReqTupleSchemeFactory implements SchemeFactory {
        @Override
        public OpenTableReqTupleScheme getScheme() {
            return new OpenTableReqTupleScheme();
        }
    }

    /**
     * No field ids or type codes go on the wire, so both sides must keep this exact order: poiId,
     * tableId, customerCount, a three-bit presence mask, then the present optional values in mask
     * order.
     */
    private static class OpenTableReqTupleScheme extends TupleScheme<OpenTableReq> {

        @Override
        public void write(TProtocol prot, OpenTableReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.poiId);
            oprot.writeI64(struct.tableId);
            oprot.writeI32(struct.customerCount);
            // Bit 0 is accountId, 1 is areaId and 2 is orderId. For example, with only areaId and
            // orderId set, bits 1 and 2 are on and two values follow: the area int, then the order
            // string.
            BitSet optionals = new BitSet();
            if (struct.isSetAccountId()) {
                optionals.set(0);
            }
            if (struct.isSetAreaId()) {
                optionals.set(1);
            }
            if (struct.isSetOrderId()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetAccountId()) {
                oprot.writeI32(struct.accountId);
            }
            if (struct.isSetAreaId()) {
                oprot.writeI32(struct.areaId);
            }
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }
        }

        @Override
        public void read(TProtocol prot, OpenTableReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The required fields are marked set without any check, since this form always carries
            // them first.
            struct.poiId = iprot.readI32();
            struct.setPoiIdIsSet(true);
            struct.tableId = iprot.readI64();
            struct.setTableIdIsSet(true);
            struct.customerCount = iprot.readI32();
            struct.setCustomerCountIsSet(true);
            // Reads the mask with the same width, 3, and takes the optional values in the same bit
            // order as write; any mismatch would misalign every later read.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.accountId = iprot.readI32();
                struct.setAccountIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.areaId = iprot.readI32();
                struct.setAreaIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
            }
        }

    }

    private _Fields optionals[] = {_Fields.ACCOUNT_ID,_Fields.AREA_ID,_Fields.ORDER_ID};
    /**
     * Required: the standard read throws TProtocolException when it is absent from the stream.
     */
    @FieldDoc(
            name = "poiId",
            description = "门店id",
            example = "11212",
            requiredness = Requiredness.REQUIRED
    )
    public int poiId; // required
    @FieldDoc(
            name = "tableId",
            description = "要开台的目标桌台id",
            example = "11123",
            requiredness = Requiredness.REQUIRED
    )
    public long tableId; // required
    @FieldDoc(
            name = "customerCount",
            description = "开台人数",
            example = "3",
            requiredness = Requiredness.REQUIRED
    )
    public int customerCount; // required
    /**
     * Optional: it counts only while its isset bit is on, and the stored int may still hold an old
     * value after unsetAccountId.
     */
    @FieldDoc(
            name = "accountId",
            description = "开台人id。开台时候传，其他情况不用传",
            example = "3091",
            requiredness = Requiredness.OPTIONAL
    )
    public int accountId; // optional
    @FieldDoc(
            name = "areaId",
            description = "桌台所在的区域id",
            example = "8701",
            requiredness = Requiredness.OPTIONAL
    )
    public int areaId; // optional
    /**
     * Optional, with null meaning unset; no isset bit is kept for it.
     */
    @FieldDoc(
            name = "orderId",
            description = "开台的订单Id。pos端上不用传，开台生成订单后，订单模块填充好后调桌台",
            example = "8701",
            requiredness = Requiredness.OPTIONAL
    )
    public String orderId; // optional
}
