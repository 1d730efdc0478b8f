/*
 * Holds four values, an int orderVersion, a boolean hasDiscountConflict, a DiscountRecombination
 * and an Order, as an Apache Thrift struct with field ids 1 to 4, and moves them to and from a
 * TProtocol. read and write look up the protocol's scheme class in the static schemes map. They
 * then hand the struct to either a field-tagged standard scheme or a compact tuple scheme that
 * starts with a presence mask. The two primitives record presence in __isset_bit_vector, while the
 * two struct fields count as present when non-null. Java serialization goes through the same write
 * and read, using TCompactProtocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.Order;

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

/**
 * Implements TBase so that generic Thrift code can read, write, copy, compare and inspect fields
 * through the _Fields enum. Serializable is backed by the private writeObject and readObject below
 * rather than by default field serialization.
 */
@TypeDoc(
        name = "OfflineVoucherPayResp",
        description = "抵用券核销请求",
        category = TypeCategory.STRUCT
)
public class OfflineVoucherPayResp implements Serializable, Cloneable, TBase<OfflineVoucherPayResp, OfflineVoucherPayResp._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OfflineVoucherPayResp");

    /**
     * Each TField pairs a name with a type byte and the field id, and the standard scheme writes
     * these as field headers. Its read switch checks the same id and type pairs, so changing one
     * here without changing that switch and _Fields breaks round trips.
     */
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte)8, (short)1);
    private static final TField HAS_DISCOUNT_CONFLICT_FIELD_DESC = new TField("hasDiscountConflict", (byte)2, (short)2);
    private static final TField DISCOUNT_RECOMBINATION_FIELD_DESC = new TField("discountRecombination", (byte)12, (short)3);
    private static final TField ORDER_FIELD_DESC = new TField("order", (byte)12, (short)4);

    /**
     * Maps the scheme class reported by TProtocol.getScheme to the factory serving it. A scheme
     * class not registered here gives null from get, and read or write then fails with
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Each factory's getScheme builds a new scheme object per call, so no scheme instance is
        // shared between reads or writes.
        schemes.put(StandardScheme.class, new OfflineVoucherPayRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OfflineVoucherPayRespTupleSchemeFactory());
    }

    /**
     * Filled once in the static block further down, wrapped as unmodifiable, and registered with
     * FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * A primitive, so it is never null; whether it was given is kept in bit 0 of
     * __isset_bit_vector, and the default 0 can only be told apart from an explicit 0 through
     * isSetOrderVersion.
     */
    @FieldDoc(
            name = "orderVersion",
            description = "订单版本",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public int orderVersion;
    /**
     * Presence is kept in bit 1 of __isset_bit_vector; the value is false until set or read.
     */
    @FieldDoc(
            name = "hasDiscountConflict",
            description = "有优惠冲突",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public boolean hasDiscountConflict;
    /**
     * Has no presence bit of its own: it counts as set exactly when non-null.
     */
    @FieldDoc(
            name = "discountRecombination",
            description = "对订单已有优惠的重组",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public DiscountRecombination discountRecombination;
    /**
     * Presence is the non-null test, as for discountRecombination; the copy constructor duplicates
     * it with new Order(other.order) instead of sharing it.
     */
    @FieldDoc(
            name = "order",
            description = "优惠冲突后的订单信息",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public Order order;

    /**
     * Index 0 tracks orderVersion and index 1 tracks hasDiscountConflict. equals ignores these
     * bits and compares raw values, while compareTo and the tuple scheme consult them.
     */
    private java.util.BitSet __isset_bit_vector = new java.util.BitSet(2);

    /**
     * Named indices into __isset_bit_vector; the accessors below use the literals 0 and 1
     * directly, so these must stay equal to them.
     */
    private static final int __ORDERVERSION_ISSET_ID = 0;
    private static final int __HASDISCOUNTCONFLICT_ISSET_ID = 1;

    /**
     * Leaves every field unset: both presence bits clear, orderVersion 0, hasDiscountConflict
     * false and both struct fields null.
     */
    public OfflineVoucherPayResp() {

    }

    /**
     * Copies the presence bits with clear then or, so the copy reports the same set fields as
     * other. Primitives are copied by value, and each struct field is rebuilt through its own copy
     * constructor only when non-null. A null other throws NullPointerException at the first
     * dereference.
     */
    public OfflineVoucherPayResp(OfflineVoucherPayResp other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.orderVersion = other.orderVersion;
        this.hasDiscountConflict = other.hasDiscountConflict;
        if (other.isSetDiscountRecombination()) {
            this.discountRecombination = new DiscountRecombination(other.discountRecombination);
        }
        if (other.isSetOrder()) {
            this.order = new Order(other.order);
        }

    }

    /**
     * Marks both primitives present even when the values passed are defaults, so new
     * OfflineVoucherPayResp(0, false, null, null) reports isSetOrderVersion as true. The struct
     * arguments are stored as given, and a null leaves that field unset.
     */
    public OfflineVoucherPayResp(int orderVersion, boolean hasDiscountConflict, DiscountRecombination discountRecombination, Order order) {
        this();
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        this.hasDiscountConflict = hasDiscountConflict;
        this.setHasDiscountConflictIsSet(true);
        this.discountRecombination = discountRecombination;
        this.order = order;

    }

    /**
     * Same result as the copy constructor: independent presence bits and primitives, plus fresh
     * copies of any non-null struct fields.
     */
    public OfflineVoucherPayResp deepCopy() {
        return new OfflineVoucherPayResp(this);
    }

    /**
     * Returns the object to the default-constructor state, resetting both presence bits along with
     * the values.
     */
    public void clear() {
        this.setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.setHasDiscountConflictIsSet(false);
        this.hasDiscountConflict = false;
        this.discountRecombination = null;
        this.order = null;

    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * Any value, including 0, marks the field present, and returning this lets setters be chained.
     */
    public OfflineVoucherPayResp setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; orderVersion keeps its value, so getOrderVersion and equals
     * still see it and the standard scheme still writes it.
     */
    public void unsetOrderVersion() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetOrderVersion() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Changes presence without touching the value; both read schemes call it with true right after
     * storing a decoded int.
     */
    public void setOrderVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public boolean isHasDiscountConflict() {
        return this.hasDiscountConflict;
    }

    public OfflineVoucherPayResp setHasDiscountConflict(boolean hasDiscountConflict) {
        this.hasDiscountConflict = hasDiscountConflict;
        this.setHasDiscountConflictIsSet(true);
        return this;
    }

    /**
     * As with unsetOrderVersion, only bit 1 is cleared and the stored boolean stays as it was.
     */
    public void unsetHasDiscountConflict() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetHasDiscountConflict() {
        return this.__isset_bit_vector.get(1);
    }

    public void setHasDiscountConflictIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public DiscountRecombination getDiscountRecombination() {
        return this.discountRecombination;
    }

    /**
     * Passing null here has the same effect as unsetDiscountRecombination, because presence is the
     * non-null test in isSetDiscountRecombination.
     */
    public OfflineVoucherPayResp setDiscountRecombination(DiscountRecombination discountRecombination) {
        this.discountRecombination = discountRecombination;
        return this;
    }

    public void unsetDiscountRecombination() {
        this.discountRecombination = null;
    }

    public boolean isSetDiscountRecombination() {
        return this.discountRecombination != null;
    }

    /**
     * Only false has an effect, nulling the field; true cannot make a null field present, which is
     * why the read schemes call it only after assigning a new object.
     */
    public void setDiscountRecombinationIsSet(boolean value) {
        if (!value) {
            this.discountRecombination = null;
        }

    }

    public Order getOrder() {
        return this.order;
    }

    public OfflineVoucherPayResp setOrder(Order order) {
        this.order = order;
        return this;
    }

    public void unsetOrder() {
        this.order = null;
    }

    public boolean isSetOrder() {
        return this.order != null;
    }

    /**
     * Same rule as setDiscountRecombinationIsSet: true is a no-op and false nulls the field.
     */
    public void setOrderIsSet(boolean value) {
        if (!value) {
            this.order = null;
        }

    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field; otherwise the value is cast
     * to the field's type, so a wrong type throws ClassCastException. An Integer or Boolean is
     * unboxed into the typed setter, which also marks the primitive present.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ORDER_VERSION:
                if (value == null) {
                    this.unsetOrderVersion();
                } else {
                    this.setOrderVersion((Integer)value);
                }
                break;
            case HAS_DISCOUNT_CONFLICT:
                if (value == null) {
                    this.unsetHasDiscountConflict();
                } else {
                    this.setHasDiscountConflict((Boolean)value);
                }
                break;
            case DISCOUNT_RECOMBINATION:
                if (value == null) {
                    this.unsetDiscountRecombination();
                } else {
                    this.setDiscountRecombination((DiscountRecombination)value);
                }
                break;
            case ORDER:
                if (value == null) {
                    this.unsetOrder();
                } else {
                    this.setOrder((Order)value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Primitives come back boxed even when unset, so callers need isSet to tell an explicit 0 or
     * false from the default. A null field makes the enum switch throw NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ORDER_VERSION:
                return this.getOrderVersion();
            case HAS_DISCOUNT_CONFLICT:
                return this.isHasDiscountConflict();
            case DISCOUNT_RECOMBINATION:
                return this.getDiscountRecombination();
            case ORDER:
                return this.getOrder();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected with IllegalArgumentException before the
     * switch is reached.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_VERSION:
                    return this.isSetOrderVersion();
                case HAS_DISCOUNT_CONFLICT:
                    return this.isSetHasDiscountConflict();
                case DISCOUNT_RECOMBINATION:
                    return this.isSetDiscountRecombination();
                case ORDER:
                    return this.isSetOrder();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Only OfflineVoucherPayResp instances can be equal; any other type, and null, give false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof OfflineVoucherPayResp ? this.equals((OfflineVoucherPayResp)that) : false;
        }
    }

    /**
     * orderVersion and hasDiscountConflict are compared by value without their presence bits, so
     * an unset 0 equals a set 0. Each struct field must be null on both sides, or non-null on both
     * and equal by its own equals.
     */
    public boolean equals(OfflineVoucherPayResp that) {
        if (that == null) {
            return false;
        } else {
            if (this.orderVersion != that.orderVersion) {
                return false;
            }

            if (this.hasDiscountConflict != that.hasDiscountConflict) {
                return false;
            }

            boolean this_present_discountRecombination = this.isSetDiscountRecombination();
            boolean that_present_discountRecombination = that.isSetDiscountRecombination();
            if (this_present_discountRecombination || that_present_discountRecombination) {
                if (!this_present_discountRecombination || !that_present_discountRecombination) {
                    return false;
                }

                if (!this.discountRecombination.equals(that.discountRecombination)) {
                    return false;
                }
            }

            boolean this_present_Order = this.isSetOrder();
            boolean that_present_Order = that.isSetOrder();
            if (this_present_Order || that_present_Order) {
                if (!this_present_Order || !that_present_Order) {
                    return false;
                }

                if (!this.order.equals(that.order)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 0;
        return hashCode;
    }

    /**
     * Orders by class name when classes differ, otherwise field by field in id order. For each
     * field an unset one sorts before a set one, because Boolean false precedes true. Values are
     * compared only when both are set, and the first nonzero result is returned. Example: this
     * with orderVersion set to 3 against other with it unset gives 1, whatever the later fields
     * hold.
     */
    public int compareTo(OfflineVoucherPayResp other) {
        // A null other throws NullPointerException here.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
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

                lastComparison = Boolean.valueOf(this.isSetHasDiscountConflict()).compareTo(other.isSetHasDiscountConflict());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetHasDiscountConflict()) {
                        lastComparison = TBaseHelper.compareTo(this.hasDiscountConflict, other.hasDiscountConflict);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetDiscountRecombination()).compareTo(other.isSetDiscountRecombination());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetDiscountRecombination()) {
                            lastComparison = TBaseHelper.compareTo(this.discountRecombination, other.discountRecombination);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetOrder()).compareTo(other.isSetOrder());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetOrder()) {
                                lastComparison = TBaseHelper.compareTo(this.order, other.order);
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

    /**
     * Returns null, rather than throwing, for any id outside 1 to 4.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The chosen scheme fills this object in place, so any field absent from the input keeps the
     * value it had before read.
     */
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * With the standard scheme both primitives are always emitted; with the tuple scheme they are
     * emitted only when their presence bits are set.
     */
    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Prints raw primitive values whether set or not, prints null for absent struct fields, and
     * renders nested structs through their own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("OfflineVoucherPayResp(");
        sb.append("orderVersion:");
        sb.append(this.orderVersion);
        sb.append(", ");

        sb.append("hasDiscountConflict:");
        sb.append(this.hasDiscountConflict);
        sb.append(", ");

        sb.append("discountRecombination:");
        if (this.discountRecombination == null) {
            sb.append("null");
        } else {
            sb.append(this.discountRecombination);
        }
        sb.append(", ");

        sb.append("order:");
        if (this.order == null) {
            sb.append("null");
        } else {
            sb.append(this.order);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so neither scheme rejects a struct with fields missing; both standard-scheme read and
     * write call it.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with the Thrift compact encoding of this object, and
     * wraps any TException in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field initializers do not run when an object is deserialized, so the presence BitSet is
     * created here before read fills it. BitSet grows on demand, so an initial size of 1 still
     * holds both bits.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new java.util.BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }


    static {
        // EnumMap keyed by _Fields keeps entries in id order. Each entry records the field name, a
        // requirement byte and the value type, and the two struct entries also name the classes
        // used for nested values.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.HAS_DISCOUNT_CONFLICT, new FieldMetaData("hasDiscountConflict", (byte)3, new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.DISCOUNT_RECOMBINATION, new FieldMetaData("discountRecombination", (byte)3, new StructMetaData((byte)12, DiscountRecombination.class)));
        tmpMap.put(_Fields.ORDER, new FieldMetaData("order", (byte)3, new StructMetaData((byte)12, Order.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map with FieldMetaData so that Thrift metadata lookups by class find these
        // field descriptions.
        FieldMetaData.addStructMetaDataMap(OfflineVoucherPayResp.class, metaDataMap);
    }

    /**
     * Compact encoding: a presence mask, then only the set values in id order, with no field
     * headers and no stop marker. Reader and writer must therefore share exactly this field list.
     */
    private static class OfflineVoucherPayRespTupleScheme extends TupleScheme<OfflineVoucherPayResp> {
        private OfflineVoucherPayRespTupleScheme() {
        }

        /**
         * Example: with only orderVersion 7 and order present, the mask has bits 0 and 3 set,
         * followed by the i32 7 and then the Order written through the same oprot.
         */
        public void write(TProtocol prot, OfflineVoucherPayResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetOrderVersion()) {
                optionals.set(0);
            }

            if (struct.isSetHasDiscountConflict()) {
                optionals.set(1);
            }

            if (struct.isSetDiscountRecombination()) {
                optionals.set(2);
            }

            if (struct.isSetOrder()) {
                optionals.set(3);
            }

            // Presence bits 0 to 3 stand for ids 1 to 4 and are passed with width 4. Read asks
            // iprot.readBitSet for the same width, so both sides must agree on width and bit order, or
            // every later value is misaligned.
            oprot.writeBitSet(optionals, 4);
            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }

            if (struct.isSetHasDiscountConflict()) {
                oprot.writeBool(struct.hasDiscountConflict);
            }

            if (struct.isSetDiscountRecombination()) {
                struct.discountRecombination.write(oprot);
            }

            if (struct.isSetOrder()) {
                struct.order.write(oprot);
            }

        }

        /**
         * Mirrors write: it reads the mask, then decodes only the flagged values in the same
         * order. Fields whose bits are clear are left untouched rather than reset. Nested structs
         * are created fresh before reading, and the setXIsSet(true) calls after them change
         * nothing, since a non-null field already counts as present.
         */
        public void read(TProtocol prot, OfflineVoucherPayResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(4);
            if (incoming.get(0)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }

            if (incoming.get(1)) {
                struct.hasDiscountConflict = iprot.readBool();
                struct.setHasDiscountConflictIsSet(true);
            }

            if (incoming.get(2)) {
                struct.discountRecombination = new DiscountRecombination();
                struct.discountRecombination.read(iprot);
                struct.setDiscountRecombinationIsSet(true);
            }

            if (incoming.get(3)) {
                struct.order = new Order();
                struct.order.read(iprot);
                struct.setOrderIsSet(true);
            }

        }
    }

    /**
     * Hands out a new tuple scheme per call; registered in schemes under TupleScheme.class.
     */
    private static class OfflineVoucherPayRespTupleSchemeFactory implements SchemeFactory {
        private OfflineVoucherPayRespTupleSchemeFactory() {
        }

        public OfflineVoucherPayRespTupleScheme getScheme() {
            return new OfflineVoucherPayRespTupleScheme();
        }
    }

    /**
     * Field-tagged encoding: each value carries its id and type, so fields may arrive in any
     * order, unknown ids are skipped and missing ones are tolerated.
     */
    private static class OfflineVoucherPayRespStandardScheme extends StandardScheme<OfflineVoucherPayResp> {
        private OfflineVoucherPayRespStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker. Each recognized id with the matching type
         * overwrites its field and marks it present, and a repeated id is read again, so its last
         * occurrence wins.
         */
        public void read(TProtocol iprot, OfflineVoucherPayResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // The loop ends only when schemeField.type is 0. Every other field is dispatched by
                // its id below.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // The expected schemeField.type values 8, 2 and 12 are the same type bytes declared in the
                // FIELD_DESC constants for ids 1 to 4.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.orderVersion = iprot.readI32();
                            struct.setOrderVersionIsSet(true);
                        } else {
                            // A known id arriving with another type value goes to TProtocolUtil.skip and
                            // is not stored, so the field keeps its prior value.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 2) {
                            struct.hasDiscountConflict = iprot.readBool();
                            struct.setHasDiscountConflictIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 12) {
                            struct.discountRecombination = new DiscountRecombination();
                            struct.discountRecombination.read(iprot);
                            struct.setDiscountRecombinationIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 12) {
                            struct.order = new Order();
                            struct.order.read(iprot);
                            struct.setOrderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 4 are skipped whole, so input carrying extra fields can
                        // still be read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Every field, stored or skipped, is closed with readFieldEnd before the next
                // header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes orderVersion and hasDiscountConflict even when their presence bits are clear, so
         * a standard-scheme reader always marks them present. Struct fields are written only when
         * non-null. Fields go out in id order, and writeFieldStop closes the struct.
         */
        public void write(TProtocol oprot, OfflineVoucherPayResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OfflineVoucherPayResp.STRUCT_DESC);
            oprot.writeFieldBegin(OfflineVoucherPayResp.ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.orderVersion);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(OfflineVoucherPayResp.HAS_DISCOUNT_CONFLICT_FIELD_DESC);
            oprot.writeBool(struct.hasDiscountConflict);
            oprot.writeFieldEnd();
            if (struct.discountRecombination != null) {
                oprot.writeFieldBegin(OfflineVoucherPayResp.DISCOUNT_RECOMBINATION_FIELD_DESC);
                struct.discountRecombination.write(oprot);
                oprot.writeFieldEnd();
            }

            if (struct.order != null) {
                oprot.writeFieldBegin(OfflineVoucherPayResp.ORDER_FIELD_DESC);
                struct.order.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new standard scheme per call; registered in schemes under StandardScheme.class.
     */
    private static class OfflineVoucherPayRespStandardSchemeFactory implements SchemeFactory {
        private OfflineVoucherPayRespStandardSchemeFactory() {
        }

        public OfflineVoucherPayRespStandardScheme getScheme() {
            return new OfflineVoucherPayRespStandardScheme();
        }
    }

    /**
     * Links each Thrift field id with its name for generic access; metaDataMap, isSet,
     * getFieldValue and setFieldValue all key on these constants.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_VERSION((short)1, "orderVersion"),
        HAS_DISCOUNT_CONFLICT((short)2, "hasDiscountConflict"),
        DISCOUNT_RECOMBINATION((short)3, "discountRecombination"),
        ORDER((short)4, "order");

        /**
         * Filled by the static block at the end of the enum from each constant's field name;
         * findByName returns null for any other name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * The ids are written out here as well as in the constants above, so a new constant needs
         * a matching case.
         */
        public static OfflineVoucherPayResp._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_VERSION;
                case 2:
                    return HAS_DISCOUNT_CONFLICT;
                case 3:
                    return DISCOUNT_RECOMBINATION;
                case 4:
                    return ORDER;
                default:
                    return null;
            }
        }

        /**
         * Example: findByThriftIdOrThrow(5) gets null from findByThriftId and throws
         * IllegalArgumentException with the message "Field 5 doesn't exist!".
         */
        public static OfflineVoucherPayResp._Fields findByThriftIdOrThrow(int fieldId) {
            OfflineVoucherPayResp._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static OfflineVoucherPayResp._Fields findByName(String name) {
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
            // Runs after all constants are built, so every getFieldName is available; the four
            // names are distinct, so no entry overwrites another.
            for (OfflineVoucherPayResp._Fields field : EnumSet.allOf(OfflineVoucherPayResp._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
