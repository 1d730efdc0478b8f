/*
 * Holds one order's id and number, two nested OrderInfoDetail records (checkoutData and
 * reverseData) and a long marginMoney, and moves them through Apache Thrift protocols and Java
 * serialization. The four reference fields count as set when non-null. marginMoney is a primitive,
 * so its presence is tracked by bit 0 of __isset_bit_vector. read and write look up a scheme
 * factory in the static schemes map by the protocol's scheme class. The standard scheme writes
 * tagged fields ended by a stop marker; the tuple scheme writes a five-bit presence mask and then
 * the bare values in id order. equals, compareTo, toString and both schemes all go through the
 * isSet checks, so unset fields are skipped the same way everywhere.
 */
package com.sankuai.sjst.rms.ls.book.model;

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
import org.apache.thrift.meta_data.StructMetaData;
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

public class OrderCommonInfo implements Serializable, Cloneable, TBase<OrderCommonInfo, OrderCommonInfo._Fields> {
    /**
     * Field descriptors give the name, type code and id that the standard scheme writes before
     * each value; ids 1 to 5 must match _Fields and the case labels in the standard read switch.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderCommonInfo");
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)1);
    private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte)11, (short)2);
    private static final TField CHECKOUT_DATA_FIELD_DESC = new TField("checkoutData", (byte)12, (short)3);
    private static final TField REVERSE_DATA_FIELD_DESC = new TField("reverseData", (byte)12, (short)4);
    private static final TField MARGIN_MONEY_FIELD_DESC = new TField("marginMoney", (byte)10, (short)5);
    /**
     * Filled in the static block with one factory for StandardScheme and one for TupleScheme. For
     * a protocol reporting any other scheme class, get returns null and read or write throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public String orderId;
    public String orderNo;
    public OrderInfoDetail checkoutData;
    public OrderInfoDetail reverseData;
    /**
     * A primitive cannot be null, so whether this value counts as present depends on bit 0 of
     * __isset_bit_vector and not on the value; 0 can be a set value.
     */
    public long marginMoney;
    /**
     * Index of marginMoney's presence bit. The accessors below use the literal 0, so that literal
     * and this constant must stay equal.
     */
    private static final int __MARGINMONEY_ISSET_ID = 0;
    /**
     * One bit per primitive field; only marginMoney needs one. The copy constructor copies it, and
     * readObject rebuilds it.
     */
    private BitSet __isset_bit_vector;
    private OrderCommonInfo._Fields[] optionals;
    /**
     * Unmodifiable map from each field to its name, requirement code and value type. It is built
     * once in the static block and registered with FieldMetaData there.
     */
    public static final Map<OrderCommonInfo._Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with every field unset: the four references are null, marginMoney is 0 and its bit is
     * clear.
     */
    public OrderCommonInfo() {
        this.__isset_bit_vector = new BitSet(1);
        this.optionals = new OrderCommonInfo._Fields[]{OrderCommonInfo._Fields.ORDER_ID, OrderCommonInfo._Fields.ORDER_NO, OrderCommonInfo._Fields.CHECKOUT_DATA, OrderCommonInfo._Fields.REVERSE_DATA, OrderCommonInfo._Fields.MARGIN_MONEY};
    }

    /**
     * Copies the presence bits first, so the copy reports the same set fields as other. Strings
     * are assigned directly. Nested records go through OrderInfoDetail's copy constructor and are
     * not shared by reference. A null other throws NullPointerException at the first access.
     */
    public OrderCommonInfo(OrderCommonInfo other) {
        this.__isset_bit_vector = new BitSet(1);
        this.optionals = new OrderCommonInfo._Fields[]{OrderCommonInfo._Fields.ORDER_ID, OrderCommonInfo._Fields.ORDER_NO, OrderCommonInfo._Fields.CHECKOUT_DATA, OrderCommonInfo._Fields.REVERSE_DATA, OrderCommonInfo._Fields.MARGIN_MONEY};
        // clear then or makes this bit set equal to other's. For example, if other has marginMoney
        // set, bit 0 becomes true here.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        if (other.isSetOrderNo()) {
            this.orderNo = other.orderNo;
        }

        if (other.isSetCheckoutData()) {
            this.checkoutData = new OrderInfoDetail(other.checkoutData);
        }

        if (other.isSetReverseData()) {
            this.reverseData = new OrderInfoDetail(other.reverseData);
        }

        // Copied even when other's bit is clear, so a leftover value travels along; its presence
        // follows the bits copied above.
        this.marginMoney = other.marginMoney;
    }

    /**
     * Returns a new instance built by the copy constructor, with nested records copied as
     * described there.
     */
    public OrderCommonInfo deepCopy() {
        return new OrderCommonInfo(this);
    }

    /**
     * Returns the object to the state of the no-argument constructor. Both the marginMoney bit and
     * its value are reset, so a later getMarginMoney returns 0.
     */
    public void clear() {
        this.orderId = null;
        this.orderNo = null;
        this.checkoutData = null;
        this.reverseData = null;
        this.setMarginMoneyIsSet(false);
        this.marginMoney = 0L;
    }

    public String getOrderId() {
        return this.orderId;
    }

    /**
     * Presence is non-null, so passing null unsets the field. Returns this so that calls can be
     * chained.
     */
    public OrderCommonInfo setOrderId(String orderId) {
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
     * Passing true does nothing, because a reference field becomes set only when a non-null value
     * is assigned. The scheme readers call this with true after assigning, which has no further
     * effect.
     */
    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }

    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public OrderCommonInfo setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void unsetOrderNo() {
        this.orderNo = null;
    }

    public boolean isSetOrderNo() {
        return this.orderNo != null;
    }

    /**
     * As with setOrderIdIsSet, only false has an effect: it nulls orderNo.
     */
    public void setOrderNoIsSet(boolean value) {
        if (!value) {
            this.orderNo = null;
        }

    }

    public OrderInfoDetail getCheckoutData() {
        return this.checkoutData;
    }

    public OrderCommonInfo setCheckoutData(OrderInfoDetail checkoutData) {
        this.checkoutData = checkoutData;
        return this;
    }

    public void unsetCheckoutData() {
        this.checkoutData = null;
    }

    public boolean isSetCheckoutData() {
        return this.checkoutData != null;
    }

    /**
     * Only false has an effect: it drops the nested record. true leaves checkoutData as it is.
     */
    public void setCheckoutDataIsSet(boolean value) {
        if (!value) {
            this.checkoutData = null;
        }

    }

    public OrderInfoDetail getReverseData() {
        return this.reverseData;
    }

    public OrderCommonInfo setReverseData(OrderInfoDetail reverseData) {
        this.reverseData = reverseData;
        return this;
    }

    public void unsetReverseData() {
        this.reverseData = null;
    }

    public boolean isSetReverseData() {
        return this.reverseData != null;
    }

    /**
     * Only false has an effect: it nulls reverseData.
     */
    public void setReverseDataIsSet(boolean value) {
        if (!value) {
            this.reverseData = null;
        }

    }

    public long getMarginMoney() {
        return this.marginMoney;
    }

    /**
     * Stores the value and then sets bit 0, so even setMarginMoney(0) makes the field present and
     * it is then written to the wire.
     */
    public OrderCommonInfo setMarginMoney(long marginMoney) {
        this.marginMoney = marginMoney;
        this.setMarginMoneyIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the stored number, so getMarginMoney still returns
     * the old value. equals, compareTo, toString and the schemes then ignore it.
     */
    public void unsetMarginMoney() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetMarginMoney() {
        return this.__isset_bit_vector.get(0);
    }

    public void setMarginMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field. Any other value is cast to the field's type, and a wrong type
     * throws ClassCastException. MARGIN_MONEY needs a Long: setFieldValue(MARGIN_MONEY, 500L)
     * stores 500 and sets bit 0, while an Integer fails the cast. A null field throws
     * NullPointerException from the switch.
     */
    public void setFieldValue(OrderCommonInfo._Fields field, Object value) {
        switch(field) {
            case ORDER_ID:
                if (value == null) {
                    this.unsetOrderId();
                } else {
                    this.setOrderId((String)value);
                }
                break;
            case ORDER_NO:
                if (value == null) {
                    this.unsetOrderNo();
                } else {
                    this.setOrderNo((String)value);
                }
                break;
            case CHECKOUT_DATA:
                if (value == null) {
                    this.unsetCheckoutData();
                } else {
                    this.setCheckoutData((OrderInfoDetail)value);
                }
                break;
            case REVERSE_DATA:
                if (value == null) {
                    this.unsetReverseData();
                } else {
                    this.setReverseData((OrderInfoDetail)value);
                }
                break;
            case MARGIN_MONEY:
                if (value == null) {
                    this.unsetMarginMoney();
                } else {
                    this.setMarginMoney((Long)value);
                }
        }

    }

    /**
     * For MARGIN_MONEY this returns the boxed long even when the field is unset, so the result is
     * 0 or a leftover value. Use isSet to tell these apart.
     */
    public Object getFieldValue(OrderCommonInfo._Fields field) {
        switch(field) {
            case ORDER_ID:
                return this.getOrderId();
            case ORDER_NO:
                return this.getOrderNo();
            case CHECKOUT_DATA:
                return this.getCheckoutData();
            case REVERSE_DATA:
                return this.getReverseData();
            case MARGIN_MONEY:
                return this.getMarginMoney();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(OrderCommonInfo._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_ID:
                    return this.isSetOrderId();
                case ORDER_NO:
                    return this.isSetOrderNo();
                case CHECKOUT_DATA:
                    return this.isSetCheckoutData();
                case REVERSE_DATA:
                    return this.isSetReverseData();
                case MARGIN_MONEY:
                    return this.isSetMarginMoney();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any non-OrderCommonInfo argument, including null, gives false. Otherwise the work goes to
     * the typed overload.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof OrderCommonInfo ? this.equals((OrderCommonInfo)that) : false);
    }

    /**
     * For each field: both unset counts as equal, exactly one set gives false, and both set
     * compares the values. Nested records use OrderInfoDetail.equals. Two objects whose
     * marginMoney bits are both clear are equal even if their stored numbers differ.
     */
    public boolean equals(OrderCommonInfo that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_orderId = this.isSetOrderId();
            boolean that_present_orderId = that.isSetOrderId();
            if (this_present_orderId || that_present_orderId) {
                if (!(this_present_orderId && that_present_orderId) || !this.orderId.equals(that.orderId)) {
                    return false;
                }
            }

            boolean this_present_orderNo = this.isSetOrderNo();
            boolean that_present_orderNo = that.isSetOrderNo();
            if (this_present_orderNo || that_present_orderNo) {
                if (!(this_present_orderNo && that_present_orderNo) || !this.orderNo.equals(that.orderNo)) {
                    return false;
                }
            }

            boolean this_present_checkoutData = this.isSetCheckoutData();
            boolean that_present_checkoutData = that.isSetCheckoutData();
            if (this_present_checkoutData || that_present_checkoutData) {
                if (!(this_present_checkoutData && that_present_checkoutData) || !this.checkoutData.equals(that.checkoutData)) {
                    return false;
                }
            }

            boolean this_present_reverseData = this.isSetReverseData();
            boolean that_present_reverseData = that.isSetReverseData();
            if (this_present_reverseData || that_present_reverseData) {
                if (!(this_present_reverseData && that_present_reverseData) || !this.reverseData.equals(that.reverseData)) {
                    return false;
                }
            }

            boolean this_present_marginMoney = this.isSetMarginMoney();
            boolean that_present_marginMoney = that.isSetMarginMoney();
            if (!this_present_marginMoney && !that_present_marginMoney) {
                return true;
            } else {
                return this_present_marginMoney && that_present_marginMoney ? this.marginMoney == that.marginMoney : false;
            }
        }
    }

    /**
     * Every instance hashes to 0. This keeps hashCode consistent with equals whatever fields are
     * set.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Fields are compared in id order. For each field an unset one sorts before a set one, and
     * values reach TBaseHelper.compareTo only when both sides are set. A null other throws
     * NullPointerException.
     */
    public int compareTo(OrderCommonInfo other) {
        // Objects of different runtime classes, such as a subclass instance, are ordered by class
        // name before any field is compared.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true. If this orderId is unset and other's is
            // set, false.compareTo(true) returns -1 and this sorts first.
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

                lastComparison = Boolean.valueOf(this.isSetOrderNo()).compareTo(other.isSetOrderNo());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOrderNo()) {
                        lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetCheckoutData()).compareTo(other.isSetCheckoutData());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetCheckoutData()) {
                            lastComparison = TBaseHelper.compareTo(this.checkoutData, other.checkoutData);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetReverseData()).compareTo(other.isSetReverseData());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetReverseData()) {
                                lastComparison = TBaseHelper.compareTo(this.reverseData, other.reverseData);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetMarginMoney()).compareTo(other.isSetMarginMoney());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetMarginMoney()) {
                                    // When marginMoney is set on both sides, the longs are
                                    // compared numerically: 100 against 250 gives a negative
                                    // result.
                                    lastComparison = TBaseHelper.compareTo(this.marginMoney, other.marginMoney);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                // Every set field is equal and the presence of each field matches,
                                // so the two objects order as the same.
                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for an id outside 1 to 5, as findByThriftId does.
     */
    public OrderCommonInfo._Fields fieldForId(int fieldId) {
        return OrderCommonInfo._Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is picked by the protocol's reported scheme class: a TTupleProtocol selects the
     * tuple scheme and other protocols the standard one. Fields are not cleared first, so a field
     * absent from the input keeps its earlier value.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme lookup as read, so a reader must use a protocol of the same scheme as
     * the writer.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, separated by commas. For example, orderId "A1" with marginMoney 500
     * gives OrderCommonInfo(orderId:A1, marginMoney:500). An unset marginMoney is left out even if
     * its stored number is nonzero.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OrderCommonInfo(");
        boolean first = true;
        if (this.isSetOrderId()) {
            sb.append("orderId:");
            if (this.orderId == null) {
                sb.append("null");
            } else {
                sb.append(this.orderId);
            }

            // Once a field has been printed, every later set field is preceded by ", ".
            first = false;
        }

        if (this.isSetOrderNo()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("orderNo:");
            if (this.orderNo == null) {
                sb.append("null");
            } else {
                sb.append(this.orderNo);
            }

            first = false;
        }

        if (this.isSetCheckoutData()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("checkoutData:");
            if (this.checkoutData == null) {
                sb.append("null");
            } else {
                sb.append(this.checkoutData);
            }

            first = false;
        }

        if (this.isSetReverseData()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("reverseData:");
            if (this.reverseData == null) {
                sb.append("null");
            } else {
                sb.append(this.reverseData);
            }

            first = false;
        }

        if (this.isSetMarginMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("marginMoney:");
            sb.append(this.marginMoney);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Runs no checks. The standard scheme still calls it after reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the compact-protocol encoding instead of the default field
     * serialization. A TException is wrapped in IOException, because that is the only checked type
     * this hook may throw.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run the constructors, and writeObject stores no default fields, so
     * the bit vector is null on entry. It must be rebuilt before read calls setMarginMoneyIsSet,
     * or that call would throw NullPointerException.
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
        // Both factories must be registered before any read or write, which the class initializer
        // ensures.
        schemes.put(StandardScheme.class, new OrderCommonInfo.OrderCommonInfoStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderCommonInfo.OrderCommonInfoTupleSchemeFactory());
        // The EnumMap is keyed by _Fields in declaration order. Every field gets the same
        // requirement code, and both nested-record entries point at OrderInfoDetail.class.
        Map<OrderCommonInfo._Fields, FieldMetaData> tmpMap = new EnumMap(OrderCommonInfo._Fields.class);
        tmpMap.put(OrderCommonInfo._Fields.ORDER_ID, new FieldMetaData("orderId", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(OrderCommonInfo._Fields.ORDER_NO, new FieldMetaData("orderNo", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(OrderCommonInfo._Fields.CHECKOUT_DATA, new FieldMetaData("checkoutData", (byte)2, new StructMetaData((byte)12, OrderInfoDetail.class)));
        tmpMap.put(OrderCommonInfo._Fields.REVERSE_DATA, new FieldMetaData("reverseData", (byte)2, new StructMetaData((byte)12, OrderInfoDetail.class)));
        tmpMap.put(OrderCommonInfo._Fields.MARGIN_MONEY, new FieldMetaData("marginMoney", (byte)2, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally so that
        // FieldMetaData.getStructMetaDataMap(OrderCommonInfo.class) can return it.
        FieldMetaData.addStructMetaDataMap(OrderCommonInfo.class, metaDataMap);
    }

    /**
     * Each constant pairs a wire id with a field name. The ids must agree with the field
     * descriptors and with both lookup methods.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_ID((short)1, "orderId"),
        ORDER_NO((short)2, "orderNo"),
        CHECKOUT_DATA((short)3, "checkoutData"),
        REVERSE_DATA((short)4, "reverseData"),
        MARGIN_MONEY((short)5, "marginMoney");

        /**
         * Filled by the static block below, which runs after all five constants have been
         * constructed.
         */
        private static final Map<String, OrderCommonInfo._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its constant, or returns null for an unknown id: findByThriftId(3)
         * gives CHECKOUT_DATA and findByThriftId(6) gives null.
         */
        public static OrderCommonInfo._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_ID;
                case 2:
                    return ORDER_NO;
                case 3:
                    return CHECKOUT_DATA;
                case 4:
                    return REVERSE_DATA;
                case 5:
                    return MARGIN_MONEY;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException whose message names the
         * id, for example "Field 6 doesn't exist!".
         */
        public static OrderCommonInfo._Fields findByThriftIdOrThrow(int fieldId) {
            OrderCommonInfo._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup by the field name: "orderNo" gives ORDER_NO, while
         * "ORDER_NO" gives null.
         */
        public static OrderCommonInfo._Fields findByName(String name) {
            return (OrderCommonInfo._Fields)byName.get(name);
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
            for (OrderCommonInfo._Fields field : EnumSet.allOf(OrderCommonInfo._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Each getScheme call returns a new scheme instance. The scheme holds no state.
     */
    private static class OrderCommonInfoTupleSchemeFactory implements SchemeFactory {
        private OrderCommonInfoTupleSchemeFactory() {
        }

        public OrderCommonInfo.OrderCommonInfoTupleScheme getScheme() {
            return new OrderCommonInfo.OrderCommonInfoTupleScheme();
        }
    }

    private static class OrderCommonInfoTupleScheme extends TupleScheme<OrderCommonInfo> {
        private OrderCommonInfoTupleScheme() {
        }

        /**
         * Bit i of the mask stands for field id i+1. Values then follow in the same order, with no
         * field headers or type codes, so the reader must know the layout exactly. For example,
         * with only orderNo and marginMoney set, bits 1 and 4 are written, then the string, then
         * the i64.
         */
        public void write(TProtocol prot, OrderCommonInfo struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetOrderId()) {
                optionals.set(0);
            }

            if (struct.isSetOrderNo()) {
                optionals.set(1);
            }

            if (struct.isSetCheckoutData()) {
                optionals.set(2);
            }

            if (struct.isSetReverseData()) {
                optionals.set(3);
            }

            if (struct.isSetMarginMoney()) {
                optionals.set(4);
            }

            // The width of 5 must match readBitSet(5) in read, or the mask and the values after it
            // would be misaligned.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetOrderId()) {
                oprot.writeString(struct.orderId);
            }

            if (struct.isSetOrderNo()) {
                oprot.writeString(struct.orderNo);
            }

            if (struct.isSetCheckoutData()) {
                // The nested record is written with the same tuple protocol, so it is also encoded
                // with the tuple scheme.
                struct.checkoutData.write(oprot);
            }

            if (struct.isSetReverseData()) {
                struct.reverseData.write(oprot);
            }

            if (struct.isSetMarginMoney()) {
                oprot.writeI64(struct.marginMoney);
            }

        }

        /**
         * Mirrors write. The mask is read first, then one value for each set bit, in id order.
         * Fields whose bit is clear are left untouched, not reset.
         */
        public void read(TProtocol prot, OrderCommonInfo struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.orderId = iprot.readString();
                // The orderId assignment above is what marks the field present; this call with
                // true has no effect.
                struct.setOrderIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.orderNo = iprot.readString();
                struct.setOrderNoIsSet(true);
            }

            if (incoming.get(2)) {
                // A new OrderInfoDetail is allocated before reading, so any record already held
                // here is replaced, not mutated.
                struct.checkoutData = new OrderInfoDetail();
                struct.checkoutData.read(iprot);
                struct.setCheckoutDataIsSet(true);
            }

            if (incoming.get(3)) {
                struct.reverseData = new OrderInfoDetail();
                struct.reverseData.read(iprot);
                struct.setReverseDataIsSet(true);
            }

            if (incoming.get(4)) {
                struct.marginMoney = iprot.readI64();
                // Unlike the reference fields, marginMoney needs this call to set bit 0; without
                // it the value read would count as unset.
                struct.setMarginMoneyIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call returns a new standard scheme instance.
     */
    private static class OrderCommonInfoStandardSchemeFactory implements SchemeFactory {
        private OrderCommonInfoStandardSchemeFactory() {
        }

        public OrderCommonInfo.OrderCommonInfoStandardScheme getScheme() {
            return new OrderCommonInfo.OrderCommonInfoStandardScheme();
        }
    }

    private static class OrderCommonInfoStandardScheme extends StandardScheme<OrderCommonInfo> {
        private OrderCommonInfoStandardScheme() {
        }

        /**
         * Reads field headers one at a time and dispatches on the field id. Fields may arrive in
         * any order, and a repeated id overwrites the earlier value.
         */
        public void read(TProtocol iprot, OrderCommonInfo struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // The loop ends only when schemeField.type is 0. validate then runs on the populated
                // struct.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // An unknown field id, or a known id whose schemeField.type differs from the expected
                // code, is handed to TProtocolUtil.skip. In that case nothing is stored and the field
                // stays as it was.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.orderId = iprot.readString();
                            struct.setOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.orderNo = iprot.readString();
                            struct.setOrderNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 12) {
                            struct.checkoutData = new OrderInfoDetail();
                            struct.checkoutData.read(iprot);
                            struct.setCheckoutDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 12) {
                            struct.reverseData = new OrderInfoDetail();
                            struct.reverseData.read(iprot);
                            struct.setReverseDataIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 10) {
                            struct.marginMoney = iprot.readI64();
                            struct.setMarginMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, including skipped ones, so the protocol stays in step
                // before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Calls validate first, then writes each set field in id order with its descriptor. The
         * null test and the isSet test on the reference fields are the same condition. The stop
         * marker written at the end is what ends the read loop.
         */
        public void write(TProtocol oprot, OrderCommonInfo struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OrderCommonInfo.STRUCT_DESC);
            if (struct.orderId != null && struct.isSetOrderId()) {
                oprot.writeFieldBegin(OrderCommonInfo.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            if (struct.orderNo != null && struct.isSetOrderNo()) {
                oprot.writeFieldBegin(OrderCommonInfo.ORDER_NO_FIELD_DESC);
                oprot.writeString(struct.orderNo);
                oprot.writeFieldEnd();
            }

            if (struct.checkoutData != null && struct.isSetCheckoutData()) {
                oprot.writeFieldBegin(OrderCommonInfo.CHECKOUT_DATA_FIELD_DESC);
                struct.checkoutData.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.reverseData != null && struct.isSetReverseData()) {
                oprot.writeFieldBegin(OrderCommonInfo.REVERSE_DATA_FIELD_DESC);
                struct.reverseData.write(oprot);
                oprot.writeFieldEnd();
            }

            // marginMoney is written whenever bit 0 is set, including when its value is 0.
            if (struct.isSetMarginMoney()) {
                oprot.writeFieldBegin(OrderCommonInfo.MARGIN_MONEY_FIELD_DESC);
                oprot.writeI64(struct.marginMoney);
                oprot.writeFieldEnd();
            }

            // The stop marker must follow the last field; the read loop above ends only when it
            // meets it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
