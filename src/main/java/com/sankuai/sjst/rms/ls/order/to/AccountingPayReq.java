/*
 * Thrift struct for a bookkeeping-type payment request, made of an order id, the order version and
 * a list of OrderPay entries. Fields are read and written through chaining setters or through
 * setFieldValue and getFieldValue keyed by _Fields. read and write choose a scheme from the static
 * schemes map by the protocol's scheme class. The standard scheme writes tagged fields ending in a
 * stop marker; the tuple scheme writes a presence bitmask and then only the present values.
 * orderId and orderPays count as set when non-null, while the primitive orderVersion keeps its
 * flag in __isset_bit_vector.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.OrderPay;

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

@TypeDoc(
        name = "AccountingPayReq",
        description = "记账类支付请求信息",
        category = TypeCategory.STRUCT
)
public class AccountingPayReq implements Serializable, Cloneable, TBase<AccountingPayReq, AccountingPayReq._Fields> {
    /**
     * Wire descriptors: ids 1 to 3 must match _Fields and both read switches, and the type bytes
     * are Thrift's STRING (11), I32 (8) and LIST (15).
     */
    private static final TStruct STRUCT_DESC = new TStruct("AccountingPayReq");
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short) 1);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte) 8, (short) 2);
    private static final TField ORDER_PAYS_FIELD_DESC = new TField("orderPays", (byte) 15, (short) 3);
    /**
     * Filled in the static block with one factory for each scheme class. read and write look up
     * the protocol's getScheme() here, and a class that was never registered yields null and a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    @FieldDoc(
            name = "orderId",
            description = "订单id",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public String orderId;
    @FieldDoc(
            name = "orderVersion",
            description = "订单版本",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int orderVersion;
    @FieldDoc(
            name = "orderPays",
            description = "记账类支付信息",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public List<OrderPay> orderPays;
    /**
     * orderVersion is the only primitive field, so it alone needs a presence bit, at index 0.
     */
    private static final int __ORDERVERSION_ISSET_ID = 0;
    private BitSet __isset_bit_vector;
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every field unset: both references null and the version bit clear.
     */
    public AccountingPayReq() {
        this.__isset_bit_vector = new BitSet(1);
    }

    /**
     * Marks orderVersion as set even when it is 0. A null orderId or orderPays passed here still
     * counts as unset.
     */
    public AccountingPayReq(String orderId, int orderVersion, List<OrderPay> orderPays) {
        this();
        this.orderId = orderId;
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        this.orderPays = orderPays;
    }

    /**
     * The copy takes over the presence bits and the orderId string, and copies each OrderPay
     * through its copy constructor, so changes to the copy's payment entries do not reach the
     * source. orderVersion is copied even when its bit is clear.
     */
    public AccountingPayReq(AccountingPayReq other) {
        this.__isset_bit_vector = new BitSet(1);
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        this.orderVersion = other.orderVersion;
        if (other.isSetOrderPays()) {
            List<OrderPay> __this__orderPays = new ArrayList();
            Iterator iterator = other.orderPays.iterator();

            while (iterator.hasNext()) {
                OrderPay other_element = (OrderPay) iterator.next();
                __this__orderPays.add(new OrderPay(other_element));
            }

            this.orderPays = __this__orderPays;
        }

    }

    public AccountingPayReq deepCopy() {
        return new AccountingPayReq(this);
    }

    /**
     * Returns the struct to the state of the default constructor: references null, version bit
     * cleared and value zeroed.
     */
    public void clear() {
        this.orderId = null;
        this.setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.orderPays = null;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public AccountingPayReq setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    /**
     * Passing true does nothing, because presence here is just non-null. Readers assign orderId
     * before they call this.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }

    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    public AccountingPayReq setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. getOrderVersion keeps returning the old value, and the standard scheme
     * still writes it.
     */
    public void unsetOrderVersion() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetOrderVersion() {
        return this.__isset_bit_vector.get(0);
    }

    public void setOrderVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getOrderPaysSize() {
        return this.orderPays == null ? 0 : this.orderPays.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before iterating.
     */
    public Iterator<OrderPay> getOrderPaysIterator() {
        return this.orderPays == null ? null : this.orderPays.iterator();
    }

    /**
     * Creates the list on first use, which makes orderPays count as set from then on.
     */
    public void addToOrderPays(OrderPay elem) {
        if (this.orderPays == null) {
            this.orderPays = new ArrayList();
        }

        this.orderPays.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it change this struct.
     */
    public List<OrderPay> getOrderPays() {
        return this.orderPays;
    }

    public AccountingPayReq setOrderPays(List<OrderPay> orderPays) {
        this.orderPays = orderPays;
        return this;
    }

    public void unsetOrderPays() {
        this.orderPays = null;
    }

    public boolean isSetOrderPays() {
        return this.orderPays != null;
    }

    public void setOrderPaysIsSet(boolean value) {
        if (!value) {
            this.orderPays = null;
        }

    }

    /**
     * A null value unsets the field. Any other value is cast to the field's type, so a wrong type
     * throws ClassCastException; an ORDER_VERSION value must be an Integer, which is then unboxed.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ORDER_ID:
                if (value == null) {
                    this.unsetOrderId();
                } else {
                    this.setOrderId((String) value);
                }
                break;
            case ORDER_VERSION:
                if (value == null) {
                    this.unsetOrderVersion();
                } else {
                    this.setOrderVersion((Integer) value);
                }
                break;
            case ORDER_PAYS:
                if (value == null) {
                    this.unsetOrderPays();
                } else {
                    this.setOrderPays((List) value);
                }
        }

    }

    /**
     * orderVersion is boxed and returned even when its bit is clear. A null field throws
     * NullPointerException from the enum switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ORDER_ID:
                return this.getOrderId();
            case ORDER_VERSION:
                return this.getOrderVersion();
            case ORDER_PAYS:
                return this.getOrderPays();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ORDER_ID:
                    return this.isSetOrderId();
                case ORDER_VERSION:
                    return this.isSetOrderVersion();
                case ORDER_PAYS:
                    return this.isSetOrderPays();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null ? false : (that instanceof AccountingPayReq ? this.equals((AccountingPayReq) that) : false);
    }

    /**
     * A field that is set on one side only makes the two unequal; a field unset on both sides is
     * skipped. orderPays is compared with List.equals, so the order of entries counts.
     */
    public boolean equals(AccountingPayReq that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            if (this_present_orderId || that_present_orderId) {
                if (!this_present_orderId || !that_present_orderId) {
                    return false;
                }

                if (!this.orderId.equals(that.orderId)) {
                    return false;
                }
            }

            // Both presence flags are fixed at true, so versions are always compared by value. A
            // request whose version bit is clear but whose value is 5 therefore equals one with
            // version 5 set.
            boolean this_present_orderVersion = true;
            boolean that_present_orderVersion = true;
            if (this_present_orderVersion || that_present_orderVersion) {
                if (!this_present_orderVersion || !that_present_orderVersion) {
                    return false;
                }

                if (this.orderVersion != that.orderVersion) {
                    return false;
                }
            }

            boolean this_present_orderPays = this.isSetOrderPays();
            boolean that_present_orderPays = that.isSetOrderPays();
            if (this_present_orderPays || that_present_orderPays) {
                if (!this_present_orderPays || !that_present_orderPays) {
                    return false;
                }

                if (!this.orderPays.equals(that.orderPays)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Compares fields in id order, first by presence and then by value. Unset sorts before set
     * because Boolean false is less than true. For example, a request without orderId is less than
     * one with orderId, whatever follows. Instances of different classes order by class name.
     */
    public int compareTo(AccountingPayReq other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetOrderId()) {
                    lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetOrderVersion()).compareTo(other.isSetOrderVersion());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOrderVersion()) {
                        lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetOrderPays()).compareTo(other.isSetOrderPays());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetOrderPays()) {
                            lastComparison = TBaseHelper.compareTo(this.orderPays, other.orderPays);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        return 0;
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 3.
     */
    public AccountingPayReq._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme chosen from the protocol's class does the work; both methods need the static
     * block to have run.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AccountingPayReq(");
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
        sb.append("orderPays:");
        if (this.orderPays == null) {
            sb.append("null");
        } else {
            sb.append(this.orderPays);
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct as TCompactProtocol bytes, and TException is wrapped in
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's constructors, so the bit vector would be null
     * here. It has to be created before read sets the version bit.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both schemes and builds the read-only field metadata. Requirement type 3 is
        // Thrift's default requiredness, and the list entry declares elements of STRUCT type (12)
        // of class OrderPay.
        schemes.put(StandardScheme.class, new AccountingPayReq.AccountingPayReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AccountingPayReq.AccountingPayReqTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(AccountingPayReq._Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(AccountingPayReq._Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(AccountingPayReq._Fields.ORDER_PAYS, new FieldMetaData("orderPays", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, OrderPay.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes this metadata in Thrift's global struct registry under AccountingPayReq.class.
        FieldMetaData.addStructMetaDataMap(AccountingPayReq.class, metaDataMap);
    }

    /**
     * Names each field with its wire id and its name. Both lookups depend on these pairs staying
     * in step with the descriptors above.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_ID((short) 1, "orderId"),
        ORDER_VERSION((short) 2, "orderVersion"),
        ORDER_PAYS((short) 3, "orderPays");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ORDER_ID;
                case 2:
                    return ORDER_VERSION;
                case 3:
                    return ORDER_PAYS;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException naming the id instead of
         * returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Keys are the wire names such as "orderId", and an unknown name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            // byName is filled once, when the enum class initializes, after all constants exist.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while (iterator.hasNext()) {
                _Fields field = (_Fields) iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Returns a new, stateless tuple scheme on each call.
     */
    private static class AccountingPayReqTupleSchemeFactory implements SchemeFactory {
        public AccountingPayReq.AccountingPayReqTupleScheme getScheme() {
            return new AccountingPayReq.AccountingPayReqTupleScheme();
        }
    }

    /**
     * Compact form with no field headers. Writer and reader must agree on the bit order 0 =
     * orderId, 1 = orderVersion, 2 = orderPays, and on the value order.
     */
    private static class AccountingPayReqTupleScheme extends TupleScheme<AccountingPayReq> {
        public void write(TProtocol prot, AccountingPayReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Example: orderId and orderPays set with the version bit clear gives bits 0 and 2.
            // That is followed by the string, the list size and the entries, and no version is
            // written.
            BitSet optionals = new BitSet();
            if (struct.isSetOrderId()) {
                optionals.set(0);
            }

            if (struct.isSetOrderVersion()) {
                optionals.set(1);
            }

            if (struct.isSetOrderPays()) {
                optionals.set(2);
            }

            // Writes exactly 3 bits, one for each field, which read must consume with
            // readBitSet(3).
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }

            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }

            // The list goes out as a bare I32 count followed by each OrderPay; the element type is
            // not written and is implied by the reader.
            if (struct.isSetOrderPays()) {
                oprot.writeI32(struct.orderPays.size());
                Iterator iterator = struct.orderPays.iterator();

                while (iterator.hasNext()) {
                    OrderPay pay = (OrderPay) iterator.next();
                    pay.write(oprot);
                }
            }

        }

        public void read(TProtocol prot, AccountingPayReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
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
                // The TList is built locally with element type STRUCT and the count read from the
                // stream, and the ArrayList is presized to that count.
                TList list = new TList((byte) 12, iprot.readI32());
                struct.orderPays = new ArrayList(list.size);

                for (int i = 0; i < list.size; ++i) {
                    OrderPay element = new OrderPay();
                    element.read(iprot);
                    struct.orderPays.add(element);
                }

                // orderPays is already non-null here, so this call changes nothing.
                struct.setOrderPaysIsSet(true);
            }

        }
    }

    private static class AccountingPayReqStandardSchemeFactory implements SchemeFactory {
        public AccountingPayReq.AccountingPayReqStandardScheme getScheme() {
            return new AccountingPayReq.AccountingPayReqStandardScheme();
        }
    }

    /**
     * Tagged form: each field carries its id and type, which lets readers skip what they do not
     * know.
     */
    private static class AccountingPayReqStandardScheme extends StandardScheme<AccountingPayReq> {
        public void read(TProtocol iprot, AccountingPayReq struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker. It ends the struct, after which validate runs.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // A known id with an unexpected type, and any unknown id, is skipped instead of
                // failing, so data from a writer with more fields can still be read.
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 15) {
                            // The list header gives the count, the entries are read in order, and
                            // readListEnd closes the list.
                            TList list = iprot.readListBegin();
                            struct.orderPays = new ArrayList(list.size);

                            for (int i = 0; i < list.size; ++i) {
                                OrderPay element = new OrderPay();
                                element.read(iprot);
                                struct.orderPays.add(element);
                            }

                            iprot.readListEnd();
                            struct.setOrderPaysIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * orderId and orderPays are written only when non-null, but orderVersion is always
         * written. After unsetOrderVersion, the old value is still sent, and a reader marks it as
         * set.
         */
        public void write(TProtocol oprot, AccountingPayReq struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(AccountingPayReq.STRUCT_DESC);
            if (struct.orderId != null) {
                oprot.writeFieldBegin(AccountingPayReq.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(AccountingPayReq.ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            if (struct.orderPays != null) {
                oprot.writeFieldBegin(AccountingPayReq.ORDER_PAYS_FIELD_DESC);
                // The list header records STRUCT as the element type and the current size, and
                // each OrderPay writes itself after it.
                oprot.writeListBegin(new TList((byte) 12, struct.orderPays.size()));
                Iterator iterator = struct.orderPays.iterator();

                while (iterator.hasNext()) {
                    OrderPay pay = (OrderPay) iterator.next();
                    pay.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // The stop field is what ends the reader's field loop. Without it the standard reader
            // would keep consuming bytes that belong to whatever follows.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
