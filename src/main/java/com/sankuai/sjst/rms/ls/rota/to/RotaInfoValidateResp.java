/*
 * Holds five optional values, three booleans and two ints, as an Apache Thrift struct that can be
 * copied, compared, printed and serialized. Each value has a public field plus a bit in a shared
 * BitSet recording whether it was explicitly set. Setters, equals, compareTo, toString and both
 * wire schemes consult those bits rather than the raw values. Serialization goes through read and
 * write, which pick a scheme object from a static map keyed by the protocol's scheme class. The
 * standard scheme writes tagged fields; the tuple scheme writes a presence bitmap followed by bare
 * values. Java serialization is routed through the compact Thrift protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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
import java.util.Iterator;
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
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Every field is optional, so an instance is meaningful only together with its isset bits: a false
 * or 0 in a public field may mean either "set to that value" or "never set".
 */
@TypeDoc(name = "RotaInfoValidateResp", description = "开始交班校验结果", category = TypeCategory.STRUCT)
public class RotaInfoValidateResp implements Serializable, Cloneable, TBase<RotaInfoValidateResp, RotaInfoValidateResp._Fields> {
    /**
     * Public fields can be assigned directly, but doing so does not touch the isset bit, so a
     * value written this way is ignored by equals, compareTo, toString and serialization until the
     * matching setXxxIsSet(true) is called.
     */
    @FieldDoc(
            name = "strikeOrders",
            description = "是否有发起反结未结账的订单",
            example = "",
            requiredness = Requiredness.OPTIONAL
    )
    public boolean strikeOrders;
    @FieldDoc(
            name = "unCheckoutOrders",
            description = "未结账订单",
            example = "",
            requiredness = Requiredness.OPTIONAL
    )
    public int unCheckoutOrders;
    @FieldDoc(
            name = "overtime",
            description = "开班时长是否大于7天",
            example = "",
            requiredness = Requiredness.OPTIONAL
    )
    public boolean overtime;
    @FieldDoc(
            name = "network",
            description = "网络是否正常",
            example = "",
            requiredness = Requiredness.OPTIONAL
    )
    public boolean network;
    @FieldDoc(
            name = "unSyncOrderNum",
            description = "未上传订单个数",
            example = "",
            requiredness = Requiredness.OPTIONAL
    )
    public int unSyncOrderNum;

    /**
     * Bit positions inside __isset_bit_vector, one per field; the accessor methods below use the
     * same positions 0 to 4 as literals, so these must stay in step with them.
     */
    private static final int __NETWORK_ISSET_ID = 3;
    private static final int __OVERTIME_ISSET_ID = 2;
    private static final int __STRIKEORDERS_ISSET_ID = 0;
    private static final int __UNCHECKOUTORDERS_ISSET_ID = 1;
    private static final int __UNSYNCORDERNUM_ISSET_ID = 4;
    /**
     * Shared presence record for all five primitive fields; bit i is true once field i has been
     * set through a setter, setFieldValue or a read.
     */
    private BitSet __isset_bit_vector = new BitSet(5);
    private static final TStruct STRUCT_DESC = new TStruct("RotaInfoValidateResp");
    /**
     * Wire descriptors used by the standard scheme: the byte is the Thrift type code (2 is BOOL, 8
     * is I32) and the short is the field id, which must match the ids in _Fields and in the read
     * switch.
     */
    private static final TField STRIKE_ORDERS_FIELD_DESC = new TField("strikeOrders", (byte) 2, (short) 1);
    private static final TField UN_CHECKOUT_ORDERS_FIELD_DESC = new TField("unCheckoutOrders", (byte) 8, (short) 2);
    private static final TField OVERTIME_FIELD_DESC = new TField("overtime", (byte) 2, (short) 3);
    private static final TField NETWORK_FIELD_DESC = new TField("network", (byte) 2, (short) 4);
    private static final TField UN_SYNC_ORDER_NUM_FIELD_DESC = new TField("unSyncOrderNum", (byte) 8, (short) 5);
    /**
     * Maps a protocol's scheme class to the factory producing this struct's reader/writer; filled
     * once in the static block, and read and write look up their scheme here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Per-field metadata, made unmodifiable in the static block and also registered with Thrift's
     * global struct metadata registry.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private _Fields[] optionals;

    /**
     * A new instance has every isset bit clear, so it serializes as an empty struct.
     */
    public RotaInfoValidateResp() {
        this.optionals = new _Fields[]{RotaInfoValidateResp._Fields.STRIKE_ORDERS, RotaInfoValidateResp._Fields.UN_CHECKOUT_ORDERS, RotaInfoValidateResp._Fields.OVERTIME, RotaInfoValidateResp._Fields.NETWORK, RotaInfoValidateResp._Fields.UN_SYNC_ORDER_NUM};
    }

    /**
     * Copies both values and presence bits; because every field is a primitive and the BitSet is
     * this object's own, the copy shares no mutable state with other.
     */
    public RotaInfoValidateResp(RotaInfoValidateResp other) {
        this.optionals = new _Fields[]{RotaInfoValidateResp._Fields.STRIKE_ORDERS, RotaInfoValidateResp._Fields.UN_CHECKOUT_ORDERS, RotaInfoValidateResp._Fields.OVERTIME, RotaInfoValidateResp._Fields.NETWORK, RotaInfoValidateResp._Fields.UN_SYNC_ORDER_NUM};
        // Clearing before or-ing makes this BitSet an exact copy of other's bits rather than a
        // union with anything already present.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.strikeOrders = other.strikeOrders;
        this.unCheckoutOrders = other.unCheckoutOrders;
        this.overtime = other.overtime;
        this.network = other.network;
        this.unSyncOrderNum = other.unSyncOrderNum;
    }

    /**
     * Same as the copy constructor; the result equals this object under equals.
     */
    public RotaInfoValidateResp deepCopy() {
        return new RotaInfoValidateResp(this);
    }

    /**
     * Resets every field to Java's default and clears its bit, returning the object to the state
     * of a freshly constructed one.
     */
    public void clear() {
        this.setStrikeOrdersIsSet(false);
        this.strikeOrders = false;
        this.setUnCheckoutOrdersIsSet(false);
        this.unCheckoutOrders = 0;
        this.setOvertimeIsSet(false);
        this.overtime = false;
        this.setNetworkIsSet(false);
        this.network = false;
        this.setUnSyncOrderNumIsSet(false);
        this.unSyncOrderNum = 0;
    }

    public boolean isStrikeOrders() {
        return this.strikeOrders;
    }

    /**
     * Stores the value and marks it present, returning this so calls can be chained, e.g. new
     * RotaInfoValidateResp().setStrikeOrders(true).setUnCheckoutOrders(2).
     */
    public RotaInfoValidateResp setStrikeOrders(boolean strikeOrders) {
        this.strikeOrders = strikeOrders;
        this.setStrikeOrdersIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the stored boolean is left as it was, so isStrikeOrders
     * may still return true after this call.
     */
    public void unsetStrikeOrders() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetStrikeOrders() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets code that writes the public field directly mark it present or absent without changing
     * the value.
     */
    public void setStrikeOrdersIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getUnCheckoutOrders() {
        return this.unCheckoutOrders;
    }

    /**
     * Same pattern as setStrikeOrders: the int is stored and bit 1 is set, so even 0 counts as
     * present afterwards.
     */
    public RotaInfoValidateResp setUnCheckoutOrders(int unCheckoutOrders) {
        this.unCheckoutOrders = unCheckoutOrders;
        this.setUnCheckoutOrdersIsSet(true);
        return this;
    }

    /**
     * Leaves the int in place; getUnCheckoutOrders keeps returning the old number while the field
     * is treated as absent everywhere else.
     */
    public void unsetUnCheckoutOrders() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetUnCheckoutOrders() {
        return this.__isset_bit_vector.get(1);
    }

    public void setUnCheckoutOrdersIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public boolean isOvertime() {
        return this.overtime;
    }

    public RotaInfoValidateResp setOvertime(boolean overtime) {
        this.overtime = overtime;
        this.setOvertimeIsSet(true);
        return this;
    }

    public void unsetOvertime() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetOvertime() {
        return this.__isset_bit_vector.get(2);
    }

    public void setOvertimeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public boolean isNetwork() {
        return this.network;
    }

    public RotaInfoValidateResp setNetwork(boolean network) {
        this.network = network;
        this.setNetworkIsSet(true);
        return this;
    }

    public void unsetNetwork() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetNetwork() {
        return this.__isset_bit_vector.get(3);
    }

    public void setNetworkIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public int getUnSyncOrderNum() {
        return this.unSyncOrderNum;
    }

    public RotaInfoValidateResp setUnSyncOrderNum(int unSyncOrderNum) {
        this.unSyncOrderNum = unSyncOrderNum;
        this.setUnSyncOrderNumIsSet(true);
        return this;
    }

    public void unsetUnSyncOrderNum() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetUnSyncOrderNum() {
        return this.__isset_bit_vector.get(4);
    }

    public void setUnSyncOrderNumIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    /**
     * Generic setter keyed by field enum: a null value unsets the field, anything else is cast to
     * Boolean or Integer, so passing the wrong boxed type raises ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case STRIKE_ORDERS:
                if (value == null) {
                    unsetStrikeOrders();
                } else {
                    this.setStrikeOrders((Boolean)value);
                }
                break;
            case UN_CHECKOUT_ORDERS:
                if (value == null) {
                    unsetUnCheckoutOrders();
                } else {
                    this.setUnCheckoutOrders((Integer)value);
                }
                break;
            case OVERTIME:
                if (value == null) {
                    unsetOvertime();
                } else {
                    this.setOvertime((Boolean)value);
                }
                break;
            case NETWORK:
                if (value == null) {
                    unsetNetwork();
                } else {
                    this.setNetwork((Boolean)value);
                }
                break;
            case UN_SYNC_ORDER_NUM:
                if (value == null) {
                    unsetUnSyncOrderNum();
                } else {
                    this.setUnSyncOrderNum((Integer)value);
                }
        }

    }

    /**
     * Returns the current value boxed, whether or not the field is set; an unset field yields its
     * default false or 0, so callers needing presence should ask isSet.
     */
    public Object getFieldValue(_Fields field) {
        Object result;
        switch (field) {
            case STRIKE_ORDERS:
                result = this.isStrikeOrders();
                return result;
            case UN_CHECKOUT_ORDERS:
                result = this.getUnCheckoutOrders();
                return result;
            case OVERTIME:
                result = this.isOvertime();
                return result;
            case NETWORK:
                result = this.isNetwork();
                return result;
            case UN_SYNC_ORDER_NUM:
                result = this.getUnSyncOrderNum();
                return result;
            default:
                // Unreachable for the five current constants; it is hit only if _Fields gains a
                // constant without a matching case here.
                throw new IllegalStateException();
        }
    }

    /**
     * Reports presence for one field by delegating to the per-field isSetXxx method; a null field
     * is rejected before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }
        boolean result;
        switch (field) {
            case STRIKE_ORDERS:
                result = this.isSetStrikeOrders();
                return result;
            case UN_CHECKOUT_ORDERS:
                result = this.isSetUnCheckoutOrders();
                return result;
            case OVERTIME:
                result = this.isSetOvertime();
                return result;
            case NETWORK:
                result = this.isSetNetwork();
                return result;
            case UN_SYNC_ORDER_NUM:
                result = this.isSetUnSyncOrderNum();
                return result;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Accepts any object; null and objects of other classes are unequal, everything else goes to
     * the typed overload.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof RotaInfoValidateResp ? this.equals((RotaInfoValidateResp)that) : false);
    }

    /**
     * Compares field by field in id order and returns at the first mismatch; a field counts only
     * if at least one side has it set.
     */
    public boolean equals(RotaInfoValidateResp that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_strikeOrders = this.isSetStrikeOrders();
            boolean that_present_strikeOrders = that.isSetStrikeOrders();
            // The field differs when exactly one side has it set, or both do with different
            // values. Example: a fresh object and one with setStrikeOrders(false) are unequal,
            // though both fields hold false.
            if ((this_present_strikeOrders || that_present_strikeOrders) && (!this_present_strikeOrders || !that_present_strikeOrders || this.strikeOrders != that.strikeOrders)) {
                return false;
            } else {
                boolean this_present_unCheckoutOrders = this.isSetUnCheckoutOrders();
                boolean that_present_unCheckoutOrders = that.isSetUnCheckoutOrders();
                if ((this_present_unCheckoutOrders || that_present_unCheckoutOrders) && (!this_present_unCheckoutOrders || !that_present_unCheckoutOrders || this.unCheckoutOrders != that.unCheckoutOrders)) {
                    return false;
                } else {
                    boolean this_present_overtime = this.isSetOvertime();
                    boolean that_present_overtime = that.isSetOvertime();
                    if ((this_present_overtime || that_present_overtime) && (!this_present_overtime || !that_present_overtime || this.overtime != that.overtime)) {
                        return false;
                    } else {
                        boolean this_present_network = this.isSetNetwork();
                        boolean that_present_network = that.isSetNetwork();
                        if ((this_present_network || that_present_network) && (!this_present_network || !that_present_network || this.network != that.network)) {
                            return false;
                        } else {
                            boolean this_present_unSyncOrderNum = this.isSetUnSyncOrderNum();
                            boolean that_present_unSyncOrderNum = that.isSetUnSyncOrderNum();
                            // When neither side has unSyncOrderNum set, the stored ints are not
                            // compared at all, so two instances with different unset values are
                            // still equal.
                            if (this_present_unSyncOrderNum || that_present_unSyncOrderNum) {
                                if (!this_present_unSyncOrderNum || !that_present_unSyncOrderNum) {
                                    return false;
                                }

                                if (this.unSyncOrderNum != that.unSyncOrderNum) {
                                    return false;
                                }
                            }

                            return true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Every instance returns the same hash, which keeps hashCode consistent with equals regardless
     * of which fields are set.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then for each field in id order compares presence and, if both
     * present, the value; the first non-zero result wins.
     */
    public int compareTo(RotaInfoValidateResp other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean false sorts before true, so an instance lacking strikeOrders orders before
            // one that has it, whatever the values.
            lastComparison = Boolean.valueOf(this.isSetStrikeOrders()).compareTo(other.isSetStrikeOrders());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetStrikeOrders()) {
                    // Values are compared only after presence matched, so checking this side's bit
                    // is enough to know both are set.
                    lastComparison = TBaseHelper.compareTo(this.strikeOrders, other.strikeOrders);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetUnCheckoutOrders()).compareTo(other.isSetUnCheckoutOrders());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetUnCheckoutOrders()) {
                        lastComparison = TBaseHelper.compareTo(this.unCheckoutOrders, other.unCheckoutOrders);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetOvertime()).compareTo(other.isSetOvertime());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetOvertime()) {
                            lastComparison = TBaseHelper.compareTo(this.overtime, other.overtime);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetNetwork()).compareTo(other.isSetNetwork());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetNetwork()) {
                                lastComparison = TBaseHelper.compareTo(this.network, other.network);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetUnSyncOrderNum()).compareTo(other.isSetUnSyncOrderNum());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetUnSyncOrderNum()) {
                                    lastComparison = TBaseHelper.compareTo(this.unSyncOrderNum, other.unSyncOrderNum);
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
        }
    }

    /**
     * Maps a numeric Thrift field id to its enum constant, returning null for ids this struct does
     * not know.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the standard or tuple scheme according to the protocol's getScheme() and lets it fill
     * this object; the static block must have populated schemes, which class initialization
     * guarantees before any instance exists.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Mirror of read: the scheme chosen by the protocol decides whether tagged fields or a tuple
     * bitmap are written.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only the fields that are set, in id order, separated by ", ". Example: after
     * setOvertime(true).setUnSyncOrderNum(3) the result is RotaInfoValidateResp(overtime:true,
     * unSyncOrderNum:3); an empty object prints RotaInfoValidateResp().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaInfoValidateResp(");
        boolean first = true;
        if (this.isSetStrikeOrders()) {
            sb.append("strikeOrders:");
            sb.append(this.strikeOrders);
            first = false;
        }

        if (this.isSetUnCheckoutOrders()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unCheckoutOrders:");
            sb.append(this.unCheckoutOrders);
            first = false;
        }

        if (this.isSetOvertime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("overtime:");
            sb.append(this.overtime);
            first = false;
        }

        if (this.isSetNetwork()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("network:");
            sb.append(this.network);
            first = false;
        }

        if (this.isSetUnSyncOrderNum()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unSyncOrderNum:");
            sb.append(this.unSyncOrderNum);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No checks are made, so every combination of set and unset fields passes when read or
     * written.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct in Thrift's compact protocol instead of default field
     * serialization; Thrift errors are wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads back what writeObject wrote, using the compact protocol and wrapping Thrift errors in
     * IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run this class's field initializers, so the BitSet would be
            // null here; it must exist before read calls the setXxxIsSet methods.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Runs once at class initialization, registering both scheme factories and building the
        // metadata map before any read or write can happen.
        schemes.put(StandardScheme.class, new RotaInfoValidateRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaInfoValidateRespTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // In each FieldMetaData the second argument is the requirement type, 2 meaning optional in
        // Thrift, and the inner FieldValueMetaData carries the value's type code (2 BOOL, 8 I32).
        tmpMap.put(RotaInfoValidateResp._Fields.STRIKE_ORDERS, new FieldMetaData("strikeOrders", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(RotaInfoValidateResp._Fields.UN_CHECKOUT_ORDERS, new FieldMetaData("unCheckoutOrders", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(RotaInfoValidateResp._Fields.OVERTIME, new FieldMetaData("overtime", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(RotaInfoValidateResp._Fields.NETWORK, new FieldMetaData("network", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(RotaInfoValidateResp._Fields.UN_SYNC_ORDER_NUM, new FieldMetaData("unSyncOrderNum", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes this struct's metadata in Thrift's shared registry so generic code can find it
        // by class.
        FieldMetaData.addStructMetaDataMap(RotaInfoValidateResp.class, metaDataMap);
    }

    /**
     * Compact positional encoding: no field ids or type codes are written, so reader and writer
     * must agree exactly on the field list and its order.
     */
    private static class RotaInfoValidateRespTupleScheme extends TupleScheme<RotaInfoValidateResp> {
        private RotaInfoValidateRespTupleScheme() {
        }

        public void write(TProtocol prot, RotaInfoValidateResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i is set when field i is present, using the same positions as
            // __isset_bit_vector.
            BitSet optionals = new BitSet();
            if (struct.isSetStrikeOrders()) {
                optionals.set(0);
            }

            if (struct.isSetUnCheckoutOrders()) {
                optionals.set(1);
            }

            if (struct.isSetOvertime()) {
                optionals.set(2);
            }

            if (struct.isSetNetwork()) {
                optionals.set(3);
            }

            if (struct.isSetUnSyncOrderNum()) {
                optionals.set(4);
            }

            // Writes the presence bitmap as exactly 5 bits, then only the present values in id
            // order. Example: with only network and unSyncOrderNum set, bits 3 and 4 go out,
            // followed by one bool and one i32.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetStrikeOrders()) {
                oprot.writeBool(struct.strikeOrders);
            }

            if (struct.isSetUnCheckoutOrders()) {
                oprot.writeI32(struct.unCheckoutOrders);
            }

            if (struct.isSetOvertime()) {
                oprot.writeBool(struct.overtime);
            }

            if (struct.isSetNetwork()) {
                oprot.writeBool(struct.network);
            }

            if (struct.isSetUnSyncOrderNum()) {
                oprot.writeI32(struct.unSyncOrderNum);
            }

        }

        /**
         * Reverses write: reads the 5-bit bitmap, then each value whose bit is on, in the same
         * order, marking it set as it goes.
         */
        public void read(TProtocol prot, RotaInfoValidateResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // The width must be 5 to match write; a different width would misalign every value
            // read after the bitmap.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.strikeOrders = iprot.readBool();
                struct.setStrikeOrdersIsSet(true);
            }

            if (incoming.get(1)) {
                struct.unCheckoutOrders = iprot.readI32();
                struct.setUnCheckoutOrdersIsSet(true);
            }

            if (incoming.get(2)) {
                struct.overtime = iprot.readBool();
                struct.setOvertimeIsSet(true);
            }

            if (incoming.get(3)) {
                struct.network = iprot.readBool();
                struct.setNetworkIsSet(true);
            }

            if (incoming.get(4)) {
                struct.unSyncOrderNum = iprot.readI32();
                struct.setUnSyncOrderNumIsSet(true);
            }

        }
    }

    private static class RotaInfoValidateRespTupleSchemeFactory implements SchemeFactory {
        private RotaInfoValidateRespTupleSchemeFactory() {
        }

        public RotaInfoValidateRespTupleScheme getScheme() {
            return new RotaInfoValidateRespTupleScheme();
        }
    }

    /**
     * Tagged-field encoding: each present field is written with its id and type, and unknown or
     * mistyped fields are skipped on read, so peers with different field sets can still exchange
     * data.
     */
    private static class RotaInfoValidateRespStandardScheme extends StandardScheme<RotaInfoValidateResp> {
        private RotaInfoValidateRespStandardScheme() {
        }

        public void read(TProtocol iprot, RotaInfoValidateResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 is Thrift's STOP marker ending the struct; validate runs only after
                // the whole struct is consumed.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatches on the field id; a known id whose type code differs from the expected
                // BOOL (2) or I32 (8) is skipped instead of being read as the wrong type.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 2) {
                            struct.strikeOrders = iprot.readBool();
                            struct.setStrikeOrdersIsSet(true);
                        } else {
                            // Skipping consumes the value's bytes so the next readFieldBegin
                            // starts at the following field; the isset bit stays as it was.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.unCheckoutOrders = iprot.readI32();
                            struct.setUnCheckoutOrdersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 2) {
                            struct.overtime = iprot.readBool();
                            struct.setOvertimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 2) {
                            struct.network = iprot.readBool();
                            struct.setNetworkIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.unSyncOrderNum = iprot.readI32();
                            struct.setUnSyncOrderNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 5 are consumed and ignored, leaving this object
                        // unchanged.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only fields whose isset bit is on, each framed by field begin/end with its
         * descriptor, in id order.
         */
        public void write(TProtocol oprot, RotaInfoValidateResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RotaInfoValidateResp.STRUCT_DESC);
            if (struct.isSetStrikeOrders()) {
                oprot.writeFieldBegin(RotaInfoValidateResp.STRIKE_ORDERS_FIELD_DESC);
                oprot.writeBool(struct.strikeOrders);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUnCheckoutOrders()) {
                oprot.writeFieldBegin(RotaInfoValidateResp.UN_CHECKOUT_ORDERS_FIELD_DESC);
                oprot.writeI32(struct.unCheckoutOrders);
                oprot.writeFieldEnd();
            }

            if (struct.isSetOvertime()) {
                oprot.writeFieldBegin(RotaInfoValidateResp.OVERTIME_FIELD_DESC);
                oprot.writeBool(struct.overtime);
                oprot.writeFieldEnd();
            }

            if (struct.isSetNetwork()) {
                oprot.writeFieldBegin(RotaInfoValidateResp.NETWORK_FIELD_DESC);
                oprot.writeBool(struct.network);
                oprot.writeFieldEnd();
            }

            if (struct.isSetUnSyncOrderNum()) {
                oprot.writeFieldBegin(RotaInfoValidateResp.UN_SYNC_ORDER_NUM_FIELD_DESC);
                oprot.writeI32(struct.unSyncOrderNum);
                oprot.writeFieldEnd();
            }

            // The STOP marker is what tells the standard read loop to finish.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class RotaInfoValidateRespStandardSchemeFactory implements SchemeFactory {
        private RotaInfoValidateRespStandardSchemeFactory() {
        }

        public RotaInfoValidateRespStandardScheme getScheme() {
            return new RotaInfoValidateRespStandardScheme();
        }
    }

    /**
     * Enum of this struct's fields pairing each Thrift id with its wire name; fieldForId,
     * setFieldValue, getFieldValue, isSet and metaDataMap are all keyed by it.
     */
    public static enum _Fields implements TFieldIdEnum {
        STRIKE_ORDERS((short) 1, "strikeOrders"),
        UN_CHECKOUT_ORDERS((short) 2, "unCheckoutOrders"),
        OVERTIME((short) 3, "overtime"),
        NETWORK((short) 4, "network"),
        UN_SYNC_ORDER_NUM((short) 5, "unSyncOrderNum");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Fixed switch over ids 1 to 5; any other id, including 0 or negatives, returns null
         * rather than throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return STRIKE_ORDERS;
                case 2:
                    return UN_CHECKOUT_ORDERS;
                case 3:
                    return OVERTIME;
                case 4:
                    return NETWORK;
                case 5:
                    return UN_SYNC_ORDER_NUM;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException whose message contains
         * that id.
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
         * Looks up by wire name such as "overtime"; returns null for unknown names, and names are
         * case-sensitive since a HashMap lookup is used.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Fills byName from every constant at enum initialization, so findByName works as soon
            // as _Fields is loaded.
            Iterator<_Fields> iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

}
