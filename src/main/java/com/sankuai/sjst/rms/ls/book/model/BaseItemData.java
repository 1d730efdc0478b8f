/*
 * Holds a count, a numeric system code, an optional name and an optional list of PaySeqDetail
 * entries, and moves them to and from Thrift protocols. Because the two required ints are
 * primitives and cannot be null, their presence is tracked in a BitSet, while each optional field
 * counts as present exactly when it is non-null. read and write pick a scheme by the protocol's
 * scheme class: the standard scheme writes tagged fields and rejects input that lacks either
 * required int, while the tuple scheme writes both ints, then a two-bit presence mask, then only
 * the optional values that are present. Java serialization reuses the same write and read code
 * over a compact protocol.
 */
package com.sankuai.sjst.rms.ls.book.model;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class BaseItemData implements org.apache.thrift.TBase<BaseItemData, BaseItemData._Fields>,
        java.io.Serializable, Cloneable {

    // Struct name passed to writeStructBegin by the standard scheme's write.
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "BaseItemData");

    // Each descriptor pairs a field name, a wire type byte and a field id; the id must match the
    // case labels in the standard scheme's read and in _Fields.findByThriftId, or a written field
    // would be skipped when read back.
    private static final org.apache.thrift.protocol.TField TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "total", (byte) 8, (short) 1);

    private static final org.apache.thrift.protocol.TField BUSINESS_SYSTEM_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "businessSystem", (byte) 8, (short) 2);

    private static final org.apache.thrift.protocol.TField BUSINESS_SYS_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "businessSysName", (byte) 11, (short) 3);

    private static final org.apache.thrift.protocol.TField PAY_DETAILS_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "payDetails", (byte) 15, (short) 4);

    // read and write call schemes.get(protocol.getScheme()), so only protocols whose scheme class
    // is one of the two registered here can be used; for any other the lookup returns null and the
    // call fails with a NullPointerException.
    private static final Map<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends org.apache.thrift.scheme.IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new BaseItemDataStandardSchemeFactory());
        schemes.put(TupleScheme.class, new BaseItemDataTupleSchemeFactory());
    }

    // Required; presence lives in bit 0 of __isset_bit_vector rather than in the value, so 0 can
    // be a real, present total.
    public int total; // required

    // Required; presence lives in bit 1 of __isset_bit_vector.
    public int businessSystem; // required

    // Optional; null means absent, and every presence check on this field is a null test.
    public String businessSysName; // optional

    // Optional; null means absent, while an empty list is present and is written out with a size
    // of 0.
    public List<PaySeqDetail> payDetails; // optional

    /**
     * The set of fields this struct contains, along with convenience methods
     * for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each id here must equal the id in the matching *_FIELD_DESC so that lookups and the wire
         * format agree.
         */
        TOTAL((short) 1, "total"),
        BUSINESS_SYSTEM((short) 2, "businessSystem"),
        BUSINESS_SYS_NAME((short) 3, "businessSysName"),
        PAY_DETAILS((short) 4, "payDetails");

        /**
         * Filled once from every constant in the static block below; findByName returns null for
         * any name not in it.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not
         * found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Example: findByThriftId(3) returns BUSINESS_SYS_NAME, while findByThriftId(5) falls
            // to the default and returns null, which fieldForId passes on unchanged.
            switch (fieldId) {
            case 1: // TOTAL
                return TOTAL;
            case 2: // BUSINESS_SYSTEM
                return BUSINESS_SYSTEM;
            case 3: // BUSINESS_SYS_NAME
                return BUSINESS_SYS_NAME;
            case 4: // PAY_DETAILS
                return PAY_DETAILS;
            default:
                return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but turns the null result for an unknown id into an
            // exception.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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

        /**
         * Every constant carries its wire id and its name, which is the key used by byName.
         */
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
    private static final int __TOTAL_ISSET_ID = 0;

    private static final int __BUSINESSSYSTEM_ISSET_ID = 1;

    // Bit 0 marks total as set and bit 1 marks businessSystem; the copy constructor duplicates
    // these bits, and clear and the unset methods clear them.
    private BitSet __isset_bit_vector = new BitSet(2);

    private _Fields optionals[] = { _Fields.BUSINESS_SYS_NAME, _Fields.PAY_DETAILS };

    // Unmodifiable after the static block; maps each field to its requirement level and value
    // type.
    public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;

    static {
        // An EnumMap iterates in constant order, so the metadata appears in field-id order.
        Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(
                _Fields.class);
        tmpMap.put(
                _Fields.TOTAL,
                new org.apache.thrift.meta_data.FieldMetaData("total",
                        org.apache.thrift.TFieldRequirementType.REQUIRED,
                        new org.apache.thrift.meta_data.FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(
                _Fields.BUSINESS_SYSTEM,
                new org.apache.thrift.meta_data.FieldMetaData("businessSystem",
                        org.apache.thrift.TFieldRequirementType.REQUIRED,
                        new org.apache.thrift.meta_data.FieldValueMetaData(
                                org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(
                _Fields.BUSINESS_SYS_NAME,
                new org.apache.thrift.meta_data.FieldMetaData("businessSysName",
                        org.apache.thrift.TFieldRequirementType.OPTIONAL,
                        new org.apache.thrift.meta_data.FieldValueMetaData(
                                org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(
                _Fields.PAY_DETAILS,
                new org.apache.thrift.meta_data.FieldMetaData("payDetails",
                        org.apache.thrift.TFieldRequirementType.OPTIONAL,
                        new org.apache.thrift.meta_data.ListMetaData(
                                org.apache.thrift.protocol.TType.LIST,
                                new org.apache.thrift.meta_data.StructMetaData(
                                        org.apache.thrift.protocol.TType.STRUCT,
                                        PaySeqDetail.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class so Thrift's FieldMetaData can look it up by class.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(
                BaseItemData.class, metaDataMap);
    }

    // Leaves both presence bits clear, so isSetTotal and isSetBusinessSystem return false until a
    // value is assigned.
    public BaseItemData() {
    }

    // Setting both bits here lets an instance built this way report its required fields as
    // present.
    public BaseItemData(int total, int businessSystem) {
        this();
        this.total = total;
        setTotalIsSet(true);
        this.businessSystem = businessSystem;
        setBusinessSystemIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public BaseItemData(BaseItemData other) {
        // Clearing first and then OR-ing makes this object's presence bits an exact copy of the
        // other's.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.total = other.total;
        this.businessSystem = other.businessSystem;
        if (other.isSetBusinessSysName()) {
            // The String reference is shared, which is sound because Java strings are immutable.
            this.businessSysName = other.businessSysName;
        }
        if (other.isSetPayDetails()) {
            // Each element goes through PaySeqDetail's copy constructor into a new list, so later
            // changes to the copy's list or its elements do not reach the original.
            List<PaySeqDetail> __this__payDetails = new ArrayList<PaySeqDetail>();
            for (PaySeqDetail other_element : other.payDetails) {
                __this__payDetails.add(new PaySeqDetail(other_element));
            }
            this.payDetails = __this__payDetails;
        }
    }

    public BaseItemData deepCopy() {
        return new BaseItemData(this);
    }

    // Returns the object to its no-argument-constructor state: both bits cleared, both ints 0 and
    // both optional fields null.
    public void clear() {
        setTotalIsSet(false);
        this.total = 0;
        setBusinessSystemIsSet(false);
        this.businessSystem = 0;
        this.businessSysName = null;
        this.payDetails = null;
    }

    public int getTotal() {
        return this.total;
    }

    // Returns this for chaining, for example new BaseItemData().setTotal(3).setBusinessSystem(1).
    public BaseItemData setTotal(int total) {
        this.total = total;
        setTotalIsSet(true);
        return this;
    }

    // Clears only the presence bit and leaves the value alone, so getTotal still returns the old
    // number and equals still compares it.
    public void unsetTotal() {
        __isset_bit_vector.clear(__TOTAL_ISSET_ID);
    }

    /**
     * Returns true if field total is set (has been assigned a value) and false
     * otherwise
     */
    public boolean isSetTotal() {
        return __isset_bit_vector.get(__TOTAL_ISSET_ID);
    }

    // Passing false does not reset total to 0; it only changes the flag.
    public void setTotalIsSet(boolean value) {
        __isset_bit_vector.set(__TOTAL_ISSET_ID, value);
    }

    public int getBusinessSystem() {
        return this.businessSystem;
    }

    public BaseItemData setBusinessSystem(int businessSystem) {
        this.businessSystem = businessSystem;
        setBusinessSystemIsSet(true);
        return this;
    }

    // Like unsetTotal, this leaves businessSystem holding its last value.
    public void unsetBusinessSystem() {
        __isset_bit_vector.clear(__BUSINESSSYSTEM_ISSET_ID);
    }

    /**
     * Returns true if field businessSystem is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetBusinessSystem() {
        return __isset_bit_vector.get(__BUSINESSSYSTEM_ISSET_ID);
    }

    public void setBusinessSystemIsSet(boolean value) {
        __isset_bit_vector.set(__BUSINESSSYSTEM_ISSET_ID, value);
    }

    public String getBusinessSysName() {
        return this.businessSysName;
    }

    // Storing null here makes the field absent, since presence is a null test.
    public BaseItemData setBusinessSysName(String businessSysName) {
        this.businessSysName = businessSysName;
        return this;
    }

    public void unsetBusinessSysName() {
        this.businessSysName = null;
    }

    /**
     * Returns true if field businessSysName is set (has been assigned a value)
     * and false otherwise
     */
    public boolean isSetBusinessSysName() {
        return this.businessSysName != null;
    }

    // Passing true does nothing, because presence follows from a non-null value; assign one with
    // setBusinessSysName instead.
    public void setBusinessSysNameIsSet(boolean value) {
        if (!value) {
            this.businessSysName = null;
        }
    }

    // Returns 0 both when the list is absent and when it is empty; use isSetPayDetails to tell the
    // two apart.
    public int getPayDetailsSize() {
        return (this.payDetails == null) ? 0 : this.payDetails.size();
    }

    // Returns null rather than an empty iterator when the list is absent, so callers must check
    // before iterating.
    public java.util.Iterator<PaySeqDetail> getPayDetailsIterator() {
        return (this.payDetails == null) ? null : this.payDetails.iterator();
    }

    // Creates the list on first use, so the first add also makes the field present.
    public void addToPayDetails(PaySeqDetail elem) {
        if (this.payDetails == null) {
            this.payDetails = new ArrayList<PaySeqDetail>();
        }
        this.payDetails.add(elem);
    }

    public List<PaySeqDetail> getPayDetails() {
        return this.payDetails;
    }

    // Stores the caller's list itself without copying it, so later changes made through that list
    // show up in this object.
    public BaseItemData setPayDetails(List<PaySeqDetail> payDetails) {
        this.payDetails = payDetails;
        return this;
    }

    public void unsetPayDetails() {
        this.payDetails = null;
    }

    /**
     * Returns true if field payDetails is set (has been assigned a value) and
     * false otherwise
     */
    public boolean isSetPayDetails() {
        return this.payDetails != null;
    }

    // As with the name field, true has no effect and false drops the list.
    public void setPayDetailsIsSet(boolean value) {
        if (!value) {
            this.payDetails = null;
        }
    }

    // A null value unsets the field; otherwise the value is cast to the field's type, so an
    // Integer is unboxed for the two ints and a value of the wrong type raises ClassCastException.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case TOTAL:
            if (value == null) {
                unsetTotal();
            } else {
                setTotal((Integer) value);
            }
            break;

        case BUSINESS_SYSTEM:
            if (value == null) {
                unsetBusinessSystem();
            } else {
                setBusinessSystem((Integer) value);
            }
            break;

        case BUSINESS_SYS_NAME:
            if (value == null) {
                unsetBusinessSysName();
            } else {
                setBusinessSysName((String) value);
            }
            break;

        case PAY_DETAILS:
            if (value == null) {
                unsetPayDetails();
            } else {
                setPayDetails((List<PaySeqDetail>) value);
            }
            break;

        }
    }

    // The ints are boxed and returned even when their presence bit is clear, so an unset total
    // comes back as its stored value, 0 after clear; absent optional fields come back as null.
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case TOTAL:
            return Integer.valueOf(getTotal());

        case BUSINESS_SYSTEM:
            return Integer.valueOf(getBusinessSystem());

        case BUSINESS_SYS_NAME:
            return getBusinessSysName();

        case PAY_DETAILS:
            return getPayDetails();

        }
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned
     * a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // A null field is rejected before the switch so the caller gets an
        // IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case TOTAL:
            return isSetTotal();
        case BUSINESS_SYSTEM:
            return isSetBusinessSystem();
        case BUSINESS_SYS_NAME:
            return isSetBusinessSysName();
        case PAY_DETAILS:
            return isSetPayDetails();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Any BaseItemData goes to the typed overload; every other type compares unequal.
        if (that instanceof BaseItemData)
            return this.equals((BaseItemData) that);
        return false;
    }

    public boolean equals(BaseItemData that) {
        if (that == null)
            return false;

        // The ints are compared by value alone, ignoring presence bits, so an unset total of 0
        // equals a set total of 0.
        if (this.total != that.total)
            return false;

        if (this.businessSystem != that.businessSystem)
            return false;

        // Two absent names count as equal, one present and one absent as unequal, and two present
        // names are compared with String.equals.
        boolean this_present_businessSysName = true && this.isSetBusinessSysName();
        boolean that_present_businessSysName = true && that.isSetBusinessSysName();
        if (this_present_businessSysName || that_present_businessSysName) {
            if (!(this_present_businessSysName && that_present_businessSysName))
                return false;
            if (!this.businessSysName.equals(that.businessSysName))
                return false;
        }

        boolean this_present_payDetails = true && this.isSetPayDetails();
        boolean that_present_payDetails = true && that.isSetPayDetails();
        if (this_present_payDetails || that_present_payDetails) {
            if (!(this_present_payDetails && that_present_payDetails))
                return false;
            // List.equals compares sizes and then elements pairwise with PaySeqDetail.equals, so
            // order matters.
            if (!this.payDetails.equals(that.payDetails))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, so any two objects that are equal also share
        // a hash code.
        return 0;
    }

    // Walks the fields in id order; for each one an unset field sorts before a set one, and two
    // set fields are compared by value, with the first difference deciding. Example: totals 5 and
    // 7, both set, give a negative result before businessSystem is looked at.
    public int compareTo(BaseItemData other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        BaseItemData typedOther = (BaseItemData) other;

        // Boolean false compares below true, so if this side's total is unset and the other's is
        // set the result is -1.
        lastComparison = Boolean.valueOf(isSetTotal()).compareTo(
                typedOther.isSetTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.total,
                    typedOther.total);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBusinessSystem()).compareTo(
                typedOther.isSetBusinessSystem());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, because an unequal flag has already
        // returned above.
        if (isSetBusinessSystem()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.businessSystem,
                    typedOther.businessSystem);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBusinessSysName()).compareTo(
                typedOther.isSetBusinessSysName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessSysName()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.businessSysName,
                    typedOther.businessSysName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayDetails()).compareTo(
                typedOther.isSetPayDetails());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Lists reach this point only when both are non-null and are handed to
        // TBaseHelper.compareTo.
        if (isSetPayDetails()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payDetails,
                    typedOther.payDetails);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Returns null for an unknown id instead of throwing.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Each call asks the registered factory for a new scheme object, so no parsing state is kept
    // between calls.
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("BaseItemData(");
        boolean first = true;

        sb.append("total:");
        sb.append(this.total);
        first = false;
        if (!first)
            sb.append(", ");
        sb.append("businessSystem:");
        sb.append(this.businessSystem);
        first = false;
        if (isSetBusinessSysName()) {
            if (!first)
                sb.append(", ");
            sb.append("businessSysName:");
            if (this.businessSysName == null) {
                sb.append("null");
            } else {
                sb.append(this.businessSysName);
            }
            first = false;
        }
        if (isSetPayDetails()) {
            if (!first)
                sb.append(", ");
            sb.append("payDetails:");
            if (this.payDetails == null) {
                sb.append("null");
            } else {
                sb.append(this.payDetails);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws org.apache.thrift.TException {
    }

    // Java serialization stores this object as Thrift compact-protocol bytes instead of its Java
    // fields, and a TException is wrapped in an IOException.
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's field initializers, and the default field
            // reading is not used, so the BitSet must be created here before read sets any bits; a
            // BitSet grows as bits are set, so the size given is only a starting capacity.
            __isset_bit_vector = new BitSet(1);
            read(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    // Returns a new standard scheme on every call.
    private static class BaseItemDataStandardSchemeFactory implements SchemeFactory {
        public BaseItemDataStandardScheme getScheme() {
            return new BaseItemDataStandardScheme();
        }
    }

    private static class BaseItemDataStandardScheme extends StandardScheme<BaseItemData> {

        /**
         * Reads tagged fields until a STOP marker; fields with unknown ids, or with a type that
         * does not match the expected one, are skipped instead of failing the read.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, BaseItemData struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1: // TOTAL
                    if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                        // Setting the bit right after reading is what lets the required-field
                        // checks below pass.
                        struct.total = iprot.readI32();
                        struct.setTotalIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // BUSINESS_SYSTEM
                    if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                        struct.businessSystem = iprot.readI32();
                        struct.setBusinessSystemIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // BUSINESS_SYS_NAME
                    if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                        struct.businessSysName = iprot.readString();
                        struct.setBusinessSysNameIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // PAY_DETAILS
                    if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                        {
                            // The list header supplies the element count, which is used to size
                            // the ArrayList up front.
                            TList list = iprot.readListBegin();
                            struct.payDetails = new ArrayList<PaySeqDetail>(list.size);
                            for (int i = 0; i < list.size; ++i) {
                                PaySeqDetail elem;
                                elem = new PaySeqDetail();
                                // Each element reads its own fields from the same protocol, so the
                                // stream position advances past it.
                                elem.read(iprot);
                                struct.payDetails.add(elem);
                            }
                            iprot.readListEnd();
                        }
                        // This call only clears on false, so presence here rests on the list
                        // having just been assigned.
                        struct.setPayDetailsIsSet(true);
                    } else {
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // check for required fields of primitive type, which can't be
            // checked in the validate method
            if (!struct.isSetTotal()) {
                // Example: a stream holding only field 2 and then STOP leaves bit 0 clear and ends
                // here.
                throw new org.apache.thrift.protocol.TProtocolException(
                        "Required field 'total' was not found in serialized data! Struct: "
                                + toString());
            }

            if (!struct.isSetBusinessSystem()) {
                throw new org.apache.thrift.protocol.TProtocolException(
                        "Required field 'businessSystem' was not found in serialized data! Struct: "
                                + toString());
            }
            // validate has an empty body in this class, so it adds no further checks.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, BaseItemData struct)
                throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Both required ints are always written, even when their presence bits are clear, so
            // an unset total goes out as whatever value it holds.
            oprot.writeFieldBegin(TOTAL_FIELD_DESC);
            oprot.writeI32(struct.total);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BUSINESS_SYSTEM_FIELD_DESC);
            oprot.writeI32(struct.businessSystem);
            oprot.writeFieldEnd();
            // Optional fields that are null are left out entirely, so the reader keeps them null.
            if (struct.businessSysName != null) {
                if (struct.isSetBusinessSysName()) {
                    oprot.writeFieldBegin(BUSINESS_SYS_NAME_FIELD_DESC);
                    oprot.writeString(struct.businessSysName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.payDetails != null) {
                if (struct.isSetPayDetails()) {
                    oprot.writeFieldBegin(PAY_DETAILS_FIELD_DESC);
                    {
                        // The header gives the element type and count that the standard read uses
                        // to size its list.
                        oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT,
                                struct.payDetails.size()));
                        for (PaySeqDetail elem : struct.payDetails) {
                            elem.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The STOP field ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Returns a new tuple scheme on every call.
    private static class BaseItemDataTupleSchemeFactory implements SchemeFactory {
        public BaseItemDataTupleScheme getScheme() {
            return new BaseItemDataTupleScheme();
        }
    }

    private static class BaseItemDataTupleScheme extends TupleScheme<BaseItemData> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, BaseItemData struct)
                throws org.apache.thrift.TException {
            // The tuple scheme needs TTupleProtocol's bit-set methods; any other protocol type
            // fails this cast with a ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Tuple data carries no field ids, so the order written here must match read exactly:
            // total, businessSystem, the mask, the name, then the list.
            oprot.writeI32(struct.total);
            oprot.writeI32(struct.businessSystem);
            // Bit 0 marks the name and bit 1 the list; for example, a name with a null list sets
            // only bit 0, and the mask is written in 2 bits.
            BitSet optionals = new BitSet();
            if (struct.isSetBusinessSysName()) {
                optionals.set(0);
            }
            if (struct.isSetPayDetails()) {
                optionals.set(1);
            }
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetBusinessSysName()) {
                oprot.writeString(struct.businessSysName);
            }
            if (struct.isSetPayDetails()) {
                {
                    // Only the element count precedes the elements, with no element-type header,
                    // unlike the standard scheme.
                    oprot.writeI32(struct.payDetails.size());
                    for (PaySeqDetail elem : struct.payDetails) {
                        elem.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, BaseItemData struct)
                throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Both ints are read unconditionally and marked set, because the writer always sends
            // them.
            struct.total = iprot.readI32();
            struct.setTotalIsSet(true);
            struct.businessSystem = iprot.readI32();
            struct.setBusinessSystemIsSet(true);
            // Bit positions must match the writer's: 0 for the name, 1 for the list.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.businessSysName = iprot.readString();
                struct.setBusinessSysNameIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    // A TList is built locally from the count just read, so the loop can use its
                    // size field.
                    TList list = new TList(org.apache.thrift.protocol.TType.STRUCT,
                            iprot.readI32());
                    struct.payDetails = new ArrayList<PaySeqDetail>(list.size);
                    for (int i = 0; i < list.size; ++i) {
                        PaySeqDetail elem;
                        elem = new PaySeqDetail();
                        elem.read(iprot);
                        struct.payDetails.add(elem);
                    }
                }
                struct.setPayDetailsIsSet(true);
            }
        }
    }

}
