/*
 * Carries one coupon redemption request as a Thrift struct with an order id string, an integer
 * order version and a list of CouponPayTO entries, and reads and writes it over Thrift protocols.
 * The read and write methods look up a scheme by the protocol's scheme class: the standard scheme
 * uses tagged fields ended by a stop marker, and the tuple scheme writes a presence bit mask
 * followed by the present values in a fixed order. Presence of orderId and the list is tracked by
 * null. Presence of the primitive orderVersion is tracked by bit 0 of a per-instance BitSet, and
 * the setters, the unset methods, clear and both schemes all update it. Java serialization goes
 * through writeObject and readObject, which use the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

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
 * 团购券核销-请求参数
 */
@TypeDoc(
    name = "CouponPayReq",
    description = "团购券核销-请求参数",
    category = TypeCategory.STRUCT
)
public class CouponPayReq implements Serializable, Cloneable, TBase<CouponPayReq, CouponPayReq._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CouponPayReq");

    /**
     * Thrift type codes 11, 8 and 15 mean string, i32 and list. Ids 1 to 3 identify the fields on
     * the wire and must match the _Fields ids and the case labels in the standard read.
     */
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short)1);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte) 8, (short)2);
    private static final TField COUPON_PAY_TOS_FIELD_DESC = new TField("couponPayTOs", (byte) 15, (short)3);

    /**
     * Maps a scheme class to its factory. read and write pick the entry by the protocol's
     * getScheme(), and only the standard and tuple scheme classes are registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new CouponPayReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CouponPayReqTupleSchemeFactory());
    }

    /**
     * 订单id
     */
    @FieldDoc(
            name = "orderId", description = "订单id",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String orderId;
    /**
     * 订单版本
     */
    @FieldDoc(
            name = "orderVersion", description = "订单版本",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int orderVersion;
    /**
     * 团购券核销信息
     */
    @FieldDoc(
            name = "couponPayTOs", description = "团购券核销信息",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public List<CouponPayTO> couponPayTOs;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a wire id with the field name used by findByName.
         */
        ORDER_ID((short)1, "orderId"),
        ORDER_VERSION((short)2, "orderVersion"),
        COUPON_PAY_TOS((short)3, "couponPayTOs");

        /**
         * Filled once in the static block below from every constant, so findByName is a single
         * hash lookup.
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
            // Unknown ids give null instead of an exception; for example id 4 returns null, and
            // fieldForId passes that null on to its caller.
            switch(fieldId) {
                case 1: // ORDER_ID
                    return ORDER_ID;
                case 2: // ORDER_VERSION
                    return ORDER_VERSION;
                case 3: // COUPON_PAY_TOS
                    return COUPON_PAY_TOS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // For example id 7 raises IllegalArgumentException with the message "Field 7 doesn't
            // exist!".
            if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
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
    private static final int __ORDERVERSION_ISSET_ID = 0;
    /**
     * Only bit 0 (orderVersion) is used, because an int cannot be null; orderId and the list use
     * null to mean unset.
     */
    private BitSet __isset_bit_vector = new BitSet(1);

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Built in an EnumMap, wrapped read-only, then registered with FieldMetaData under this
        // class so the metadata can be looked up by class. Requirement code 3 is Thrift's default
        // requiredness.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 3, 
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte) 3, 
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.COUPON_PAY_TOS, new FieldMetaData("couponPayTOs", (byte) 3, 
                new ListMetaData((byte) 15, 
                    new StructMetaData((byte) 12, CouponPayTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(CouponPayReq.class, metaDataMap);
    }

    public CouponPayReq() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public CouponPayReq(CouponPayReq other) {
        // Clearing and then OR-ing leaves this object's bits exactly equal to the other's.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderId()) {
            // The String reference is shared, which is harmless because strings are immutable.
            this.orderId = other.orderId;
        }
        // The value is copied even when unset; the copied bit above decides whether it counts as
        // set.
        this.orderVersion = other.orderVersion;
        if (other.isSetCouponPayTOs()) {
            // Builds a new list and copies each element with CouponPayTO's copy constructor, so
            // later changes to either object's list do not reach the other.
            List<CouponPayTO> __this__couponPayTOs = new ArrayList<CouponPayTO>();
            for (CouponPayTO other_element : other.couponPayTOs) {
                __this__couponPayTOs.add(new CouponPayTO(other_element));
            }
            this.couponPayTOs = __this__couponPayTOs;
        }
    }

    /**
     * Marks orderVersion as set even when it is 0. The list is stored by reference, not copied.
     */
    public CouponPayReq(
            String orderId,
            int orderVersion,
            List<CouponPayTO> couponPayTOs) {
        this();
        this.orderId = orderId;
        this.orderVersion = orderVersion;
        setOrderVersionIsSet(true);
        this.couponPayTOs = couponPayTOs;
    }

    public CouponPayReq deepCopy() {
        return new CouponPayReq(this);
    }

    @Override
    public void clear() {
        // The bit is cleared and the value zeroed, so a cleared object reports orderVersion as
        // unset with value 0.
        this.orderId = null;
        setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.couponPayTOs = null;
    }

    /**
     * 订单id
     */
    public String getOrderId() {
        return this.orderId;
    }

    /**
     * 订单id
     */
    public CouponPayReq setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    /** Returns true if field orderId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    /**
     * Passing true does nothing, since presence here is just non-null; only false clears the
     * field. The read paths call it with true after assigning.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }
    }

    /**
     * 订单版本
     */
    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * 订单版本
     */
    public CouponPayReq setOrderVersion(int orderVersion) {
        // Sets the presence bit, which a direct write to the public field would not do.
        this.orderVersion = orderVersion;
        setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the bit: getOrderVersion still returns the old value, and the standard scheme
     * still writes it.
     */
    public void unsetOrderVersion() {
        __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
    }

    /** Returns true if field orderVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderVersion() {
        return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
    }

    public void setOrderVersionIsSet(boolean value) {
        __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
    }

    public int getCouponPayTOsSize() {
        // Returns 0 for both a null list and an empty one, so the size alone cannot tell unset
        // from empty.
        return (this.couponPayTOs == null) ? 0 : this.couponPayTOs.size();
    }

    public Iterator<CouponPayTO> getCouponPayTOsIterator() {
        // Returns null when the list is unset, so callers must check before iterating.
        return (this.couponPayTOs == null) ? null : this.couponPayTOs.iterator();
    }

    public void addToCouponPayTOs(CouponPayTO elem) {
        // Creates the list on first add, after which isSetCouponPayTOs returns true.
        if (this.couponPayTOs == null) {
            this.couponPayTOs = new ArrayList<CouponPayTO>();
        }
        this.couponPayTOs.add(elem);
    }

    /**
     * 团购券核销信息
     */
    public List<CouponPayTO> getCouponPayTOs() {
        return this.couponPayTOs;
    }

    /**
     * 团购券核销信息
     */
    public CouponPayReq setCouponPayTOs(List<CouponPayTO> couponPayTOs) {
        // Keeps the caller's list by reference; later changes made through that reference show up
        // here.
        this.couponPayTOs = couponPayTOs;
        return this;
    }

    public void unsetCouponPayTOs() {
        this.couponPayTOs = null;
    }

    /** Returns true if field couponPayTOs is set (has been assigned a value) and false otherwise */
    public boolean isSetCouponPayTOs() {
        return this.couponPayTOs != null;
    }

    public void setCouponPayTOsIsSet(boolean value) {
        if (!value) {
            this.couponPayTOs = null;
        }
    }

    /**
     * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
     * throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
        case ORDER_ID:
            if (value == null) {
                unsetOrderId();
            } else {
                setOrderId((String)value);
            }
            break;

        case ORDER_VERSION:
            if (value == null) {
                unsetOrderVersion();
            } else {
                // For example Integer 5 unboxes to orderVersion 5 and sets its presence bit.
                setOrderVersion((Integer)value);
            }
            break;

        case COUPON_PAY_TOS:
            if (value == null) {
                unsetCouponPayTOs();
            } else {
                // Unchecked cast: the list's element types are not checked here.
                setCouponPayTOs((List<CouponPayTO>)value);
            }
            break;

        }
    }

    /**
     * orderVersion is boxed and returned even when its bit is clear. A null field makes the switch
     * throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
        case ORDER_ID:
            return getOrderId();

        case ORDER_VERSION:
            return Integer.valueOf(getOrderVersion());

        case COUPON_PAY_TOS:
            return getCouponPayTOs();

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case ORDER_ID:
            return isSetOrderId();
        case ORDER_VERSION:
            return isSetOrderVersion();
        case COUPON_PAY_TOS:
            return isSetCouponPayTOs();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        // Non-CouponPayReq arguments, including subclasses of other types, compare unequal.
        if (that instanceof CouponPayReq)
            return this.equals((CouponPayReq)that);
        return false;
    }

    public boolean equals(CouponPayReq that) {
        if (that == null)
            return false;

        // If exactly one side has orderId the objects differ; if both lack it, this check passes.
        boolean this_present_orderId = true && this.isSetOrderId();
        boolean that_present_orderId = true && that.isSetOrderId();
        if (this_present_orderId || that_present_orderId) {
            if (!(this_present_orderId && that_present_orderId))
                return false;
            if (!this.orderId.equals(that.orderId))
                return false;
        }

        // Compares raw values without looking at the presence bit, so two objects with unset
        // versions of 0 pass this check.
        if (this.orderVersion != that.orderVersion)
            return false;

        boolean this_present_couponPayTOs = true && this.isSetCouponPayTOs();
        boolean that_present_couponPayTOs = true && that.isSetCouponPayTOs();
        if (this_present_couponPayTOs || that_present_couponPayTOs) {
            if (!(this_present_couponPayTOs && that_present_couponPayTOs))
                return false;
            // Uses List.equals, which compares elements pairwise in order with CouponPayTO.equals.
            if (!this.couponPayTOs.equals(that.couponPayTOs))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    public int compareTo(CouponPayReq other) {
        // Objects of different runtime classes are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        CouponPayReq typedOther = (CouponPayReq)other;

        // Boolean ordering puts false before true, so an object without orderId sorts before one
        // with it; for example unset versus "A" gives a negative result.
        lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(typedOther.isSetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.orderId, typedOther.orderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(typedOther.isSetOrderVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderVersion()) {
            // Reached only when both sides have the bit set, because the previous check returned
            // on any difference.
            lastComparison = TBaseHelper.compareTo(this.orderVersion, typedOther.orderVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCouponPayTOs()).compareTo(typedOther.isSetCouponPayTOs());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCouponPayTOs()) {
            // Lists are compared with Thrift's helper, and only when both sides have a list.
            lastComparison = TBaseHelper.compareTo(this.couponPayTOs, typedOther.couponPayTOs);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Returns null for ids other than 1 to 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol's getScheme() picks the standard or tuple scheme from the map; a scheme
        // class not in the map gives a null lookup.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // orderVersion is printed even when its bit is clear, so an unset version appears as 0.
        StringBuilder sb = new StringBuilder("CouponPayReq(");

        sb.append("orderId:");
        if (this.orderId == null) {
            sb.append("null");
        } else {
            sb.append(this.orderId);
        }
        sb.append(", ");
        sb.append("orderVersion:");
        sb.append(this.orderVersion);
        sb.append(", ");
        sb.append("couponPayTOs:");
        if (this.couponPayTOs == null) {
            sb.append("null");
        } else {
            sb.append(this.couponPayTOs);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * No checks are made, so both standard read and write accept any combination of missing
     * fields.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // The object is written to the Java stream in Thrift compact form, and any TException
            // is wrapped in IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            // Reads the compact form that writeObject produced.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class CouponPayReqStandardSchemeFactory implements SchemeFactory {
        public CouponPayReqStandardScheme getScheme() {
            return new CouponPayReqStandardScheme();
        }
    }

    private static class CouponPayReqStandardScheme extends StandardScheme<CouponPayReq> {

        /**
         * Reads field headers until a stop marker arrives. Each known id is read only if its type
         * code matches, and unknown ids are skipped, so fields this class does not know are
         * tolerated.
         */
        public void read(TProtocol iprot, CouponPayReq struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ORDER_ID
                        // A type mismatch is skipped rather than failing; for example id 1
                        // arriving as an i32 leaves orderId as it was.
                        if (schemeField.type == 11) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ORDER_VERSION
                        if (schemeField.type == 8) {
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // COUPON_PAY_TOS
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // The list is pre-sized from the count in the header, and each
                                // element reads itself from the same protocol in order.
                                struct.couponPayTOs = new ArrayList<CouponPayTO>(list.size);
                                for (int i = 0; i < list.size; ++i)
                                {
                                    CouponPayTO elem;
                                    elem = new CouponPayTO();
                                    elem.read(iprot);
                                    struct.couponPayTOs.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect, since the list is already non-null.
                            struct.setCouponPayTOsIsSet(true);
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
            // Runs after the whole struct has been consumed, so the stream is positioned past it
            // even if validation were to fail.
            struct.validate();
        }

        public void write(TProtocol oprot, CouponPayReq struct) throws TException {
            // orderId and the list are written only when non-null, but orderVersion is always
            // written, even when its bit is clear.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.orderId != null) {
                oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            if (struct.couponPayTOs != null) {
                oprot.writeFieldBegin(COUPON_PAY_TOS_FIELD_DESC);
                {
                    // The list header records element type 12 (struct) and the count, and then
                    // each element writes itself.
                    oprot.writeListBegin(new TList((byte) 12, struct.couponPayTOs.size()));
                    for (CouponPayTO iter : struct.couponPayTOs)
                    {
                        iter.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class CouponPayReqTupleSchemeFactory implements SchemeFactory {
        public CouponPayReqTupleScheme getScheme() {
            return new CouponPayReqTupleScheme();
        }
    }

    private static class CouponPayReqTupleScheme extends TupleScheme<CouponPayReq> {

        @Override
        public void write(TProtocol prot, CouponPayReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0, 1 and 2 mark orderId, orderVersion and the list. For example, with orderId
            // and the list set and the version unset, the mask has bits 0 and 2, followed by the
            // string and then the count and elements.
            BitSet optionals = new BitSet();
            if (struct.isSetOrderId()) {
                optionals.set(0);
            }
            if (struct.isSetOrderVersion()) {
                optionals.set(1);
            }
            if (struct.isSetCouponPayTOs()) {
                optionals.set(2);
            }
            // Exactly three bits are written, and the reader reads the same three.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }
            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }
            if (struct.isSetCouponPayTOs()) {
                {
                    // Only the count is written, with no element type, because the reader already
                    // assumes struct elements.
                    oprot.writeI32(struct.couponPayTOs.size());
                    for (CouponPayTO iter : struct.couponPayTOs)
                    {
                        iter.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, CouponPayReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // There are no field ids in this encoding, so the read order must match the write
            // order exactly and both sides must agree on the field layout.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.orderId = iprot.readString();
                struct.setOrderIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    // The TList is built locally only to hold the count read from the stream.
                    TList list = new TList((byte) 12, iprot.readI32());
                    struct.couponPayTOs = new ArrayList<CouponPayTO>(list.size);
                    for (int i = 0; i < list.size; ++i)
                    {
                        CouponPayTO elem;
                        elem = new CouponPayTO();
                        elem.read(iprot);
                        struct.couponPayTOs.add(elem);
                    }
                }
                // Has no effect, since the list was just assigned.
                struct.setCouponPayTOsIsSet(true);
            }
        }
    }

}
