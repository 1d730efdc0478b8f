/*
 * Holds a paged or totalled result of order detail records as a Thrift struct with two optional
 * fields, a list of RotaOrderDetailTO and an int count, and moves it across the wire with either
 * the field-tagged standard scheme or the compact tuple scheme. The list counts as present
 * whenever it is non-null, while count presence is tracked by bit 0 of a BitSet, so setters, unset
 * methods, equality, ordering and both serializers all consult those two markers rather than the
 * raw values. read and write pick the scheme from the protocol's getScheme() through a static map
 * filled in the class initializer, and Java serialization is routed through the Thrift compact
 * protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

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

@TypeDoc(
    name = "RotaOrderDetailListTO",
    description = "交班返回的订单明细，方便支持交班的定制化订单明细查询需求",
    category = TypeCategory.STRUCT
)
public class RotaOrderDetailListTO implements Serializable, Cloneable, TBase<RotaOrderDetailListTO, RotaOrderDetailListTO._Fields> {
    /**
     * Thrift descriptors used by the standard scheme; type code 15 is a list and 8 is an i32, with
     * field ids 1 and 2 matching _Fields.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaOrderDetailListTO");
    private static final TField ORDER_DETAILS_FIELD_DESC = new TField("orderDetails", (byte)15, (short)1);
    private static final TField COUNT_FIELD_DESC = new TField("count", (byte)8, (short)2);
    /**
     * Keyed by the scheme class a protocol reports; read and write look up here, so both entries
     * must be registered in the static block before any serialization.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<RotaOrderDetailListTO._Fields, FieldMetaData> metaDataMap;
    private static final int __COUNT_ISSET_ID = 0;
    /**
     * Only bit 0 is used, recording whether count was set; the list has no bit because its
     * presence is its non-nullness.
     */
    private BitSet __isset_bit_vector;
    private RotaOrderDetailListTO._Fields[] optionals;
    @FieldDoc(
        name = "orderDetails",
        description = "交班返回的订单明细列表",
        requiredness = Requiredness.OPTIONAL
    )
    public List<RotaOrderDetailTO> orderDetails;
    @FieldDoc(
        name = "count",
        description = "总数量",
        example = "",
        requiredness = Requiredness.OPTIONAL
    )
    public int count;

    public RotaOrderDetailListTO() {
        this.__isset_bit_vector = new BitSet(1);
        this.optionals = new RotaOrderDetailListTO._Fields[]{RotaOrderDetailListTO._Fields.ORDER_DETAILS, RotaOrderDetailListTO._Fields.COUNT};
    }

    /**
     * Deep copy: the presence bits are copied first, then each list element is cloned through
     * RotaOrderDetailTO's copy constructor into a new ArrayList, so later edits to either object's
     * list or elements do not affect the other.
     */
    public RotaOrderDetailListTO(RotaOrderDetailListTO other) {
        this.__isset_bit_vector = new BitSet(1);
        this.optionals = new RotaOrderDetailListTO._Fields[]{RotaOrderDetailListTO._Fields.ORDER_DETAILS, RotaOrderDetailListTO._Fields.COUNT};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderDetails()) {
            List<RotaOrderDetailTO> __this__orderDetails = new ArrayList();
            Iterator iterator = other.orderDetails.iterator();

            while(iterator.hasNext()) {
                RotaOrderDetailTO other_element = (RotaOrderDetailTO)iterator.next();
                __this__orderDetails.add(new RotaOrderDetailTO(other_element));
            }

            this.orderDetails = __this__orderDetails;
        }

        // Copied even when unset, so a stale value travels with a cleared presence bit.
        this.count = other.count;
    }

    @Override
    public RotaOrderDetailListTO deepCopy() {
        return new RotaOrderDetailListTO(this);
    }

    /**
     * Resets both fields to the unset state; count is also zeroed so a later getCount returns 0
     * rather than the old value.
     */
    @Override
    public void clear() {
        this.orderDetails = null;
        this.setCountIsSet(false);
        this.count = 0;
    }

    public int getOrderDetailsSize() {
        return this.orderDetails == null ? 0 : this.orderDetails.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is absent, so callers must check before
     * iterating.
     */
    public Iterator<RotaOrderDetailTO> getOrderDetailsIterator() {
        return this.orderDetails == null ? null : this.orderDetails.iterator();
    }

    /**
     * Creates the list on first use, which also marks the field as set.
     */
    public void addToOrderDetails(RotaOrderDetailTO elem) {
        if (this.orderDetails == null) {
            this.orderDetails = new ArrayList();
        }

        this.orderDetails.add(elem);
    }

    public List<RotaOrderDetailTO> getOrderDetails() {
        return this.orderDetails;
    }

    /**
     * Stores the caller's list reference as is; passing null unsets the field.
     */
    public RotaOrderDetailListTO setOrderDetails(List<RotaOrderDetailTO> orderDetails) {
        this.orderDetails = orderDetails;
        return this;
    }

    public void unsetOrderDetails() {
        this.orderDetails = null;
    }

    public boolean isSetOrderDetails() {
        return this.orderDetails != null;
    }

    /**
     * Passing true does nothing, because presence follows from a non-null list; only false has an
     * effect, discarding the list.
     */
    public void setOrderDetailsIsSet(boolean value) {
        if (!value) {
            this.orderDetails = null;
        }
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Setting the value and raising the presence bit together is what lets serializers emit count;
     * assigning the public field directly leaves it unset and it would be skipped on write.
     */
    public RotaOrderDetailListTO setCount(int count) {
        this.count = count;
        this.setCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the int keeps its old value, so getCount can still return it.
     */
    public void unsetCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Generic setter used by reflective Thrift callers: null unsets the field, otherwise the value
     * is cast, so a wrong type fails with ClassCastException and COUNT expects an Integer that is
     * unboxed.
     */
    @Override
    public void setFieldValue(RotaOrderDetailListTO._Fields field, Object value) {
        switch(field) {
            case ORDER_DETAILS:
                if (value == null) {
                    this.unsetOrderDetails();
                } else {
                    this.setOrderDetails((List)value);
                }
                break;
            case COUNT:
                if (value == null) {
                    this.unsetCount();
                } else {
                    this.setCount((Integer)value);
                }
        }

    }

    /**
     * For COUNT this boxes the current int whether or not it is set, so an unset count reads back
     * as 0 or a stale value.
     */
    @Override
    public Object getFieldValue(RotaOrderDetailListTO._Fields field) {
        switch(field) {
            case ORDER_DETAILS:
                return this.getOrderDetails();
            case COUNT:
                return this.getCount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected explicitly here, unlike the two methods above where switching on
     * null throws NullPointerException.
     */
    @Override
    public boolean isSet(RotaOrderDetailListTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_DETAILS:
                    return this.isSetOrderDetails();
                case COUNT:
                    return this.isSetCount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof RotaOrderDetailListTO ? this.equals((RotaOrderDetailListTO)that) : false);
    }

    /**
     * Fields are compared only when present on both sides; both absent counts as equal. For
     * example two objects with count unset but holding 3 and 5 compare equal, while one with count
     * set to 0 and one unset do not.
     */
    public boolean equals(RotaOrderDetailListTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_orderDetails = this.isSetOrderDetails();
            boolean that_present_orderDetails = that.isSetOrderDetails();
            if (!this_present_orderDetails && !that_present_orderDetails || this_present_orderDetails && that_present_orderDetails && this.orderDetails.equals(that.orderDetails)) {
                boolean this_present_count = this.isSetCount();
                boolean that_present_count = that.isSetCount();
                return (!this_present_count && !that_present_count || this_present_count && that_present_count && this.count == that.count) == true;
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by presence first, then value, field by field in id order; since false sorts before
     * true, an object lacking orderDetails sorts before one that has it, regardless of count.
     */
    @Override
    public int compareTo(RotaOrderDetailListTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetOrderDetails()).compareTo(other.isSetOrderDetails());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetOrderDetails()) {
                    // Compares the two lists element by element through TBaseHelper, which relies
                    // on RotaOrderDetailTO being comparable.
                    lastComparison = TBaseHelper.compareTo(this.orderDetails, other.orderDetails);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetCount()).compareTo(other.isSetCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCount()) {
                        lastComparison = TBaseHelper.compareTo(this.count, other.count);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    @Override
    public RotaOrderDetailListTO._Fields fieldForId(int fieldId) {
        return RotaOrderDetailListTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses StandardScheme or TupleScheme from the protocol and creates a fresh scheme object
     * for each call.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Unset fields are left out, and the comma is written only when a field precedes count, e.g.
     * only count 7 set gives RotaOrderDetailListTO(count:7).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaOrderDetailListTO(");
        boolean first = true;
        if (this.isSetOrderDetails()) {
            sb.append("orderDetails:");
            if (this.orderDetails == null) {
                sb.append("null");
            } else {
                sb.append(this.orderDetails);
            }

            first = false;
        }

        if (this.isSetCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("count:");
            sb.append(this.count);
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of default field
     * serialization, so only what write emits survives a round trip.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(oos)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run the constructor, so the BitSet must be created before read,
     * which calls setCountIsSet on it.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(ois)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both scheme factories are registered so read and write can serve standard and tuple
        // protocols.
        schemes.put(StandardScheme.class, new RotaOrderDetailListTO.RotaOrderDetailListTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaOrderDetailListTO.RotaOrderDetailListTOTupleSchemeFactory());
        Map<RotaOrderDetailListTO._Fields, FieldMetaData> tmpMap = new EnumMap(RotaOrderDetailListTO._Fields.class);
        // Requirement code 2 marks both fields optional; the list metadata records struct elements
        // (type 12) of RotaOrderDetailTO, and the map is published globally for reflective
        // lookups.
        tmpMap.put(RotaOrderDetailListTO._Fields.ORDER_DETAILS, new FieldMetaData("orderDetails", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, RotaOrderDetailTO.class))));
        tmpMap.put(RotaOrderDetailListTO._Fields.COUNT, new FieldMetaData("count", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaOrderDetailListTO.class, metaDataMap);
    }

    /**
     * Maps between Thrift field ids, field names and enum constants; ids 1 and 2 must stay in step
     * with the field descriptors and both schemes.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_DETAILS((short)1, "orderDetails"),
        COUNT((short)2, "count");

        private static final Map<String, RotaOrderDetailListTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids yield null rather than throwing, which lets callers skip fields they do not
         * know.
         */
        public static RotaOrderDetailListTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_DETAILS;
                case 2:
                    return COUNT;
                default:
                    return null;
            }
        }

        public static RotaOrderDetailListTO._Fields findByThriftIdOrThrow(int fieldId) {
            RotaOrderDetailListTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Backed by byName, which the enum's static block fills from every constant's field name;
         * an unknown name returns null.
         */
        public static RotaOrderDetailListTO._Fields findByName(String name) {
            return (RotaOrderDetailListTO._Fields)byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            RotaOrderDetailListTO._Fields[] allFields = EnumSet.allOf(RotaOrderDetailListTO._Fields.class).toArray(new RotaOrderDetailListTO._Fields[0]);
            int length = allFields.length;

            for(int index = 0; index < length; ++index) {
                RotaOrderDetailListTO._Fields field = allFields[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class RotaOrderDetailListTOTupleSchemeFactory implements SchemeFactory {
        private RotaOrderDetailListTOTupleSchemeFactory() {
        }

        @Override
        public RotaOrderDetailListTO.RotaOrderDetailListTOTupleScheme getScheme() {
            return new RotaOrderDetailListTO.RotaOrderDetailListTOTupleScheme();
        }
    }

    /**
     * Compact encoding with no per-field headers: a two-bit presence mask followed by the present
     * values in id order, so reader and writer must agree exactly on field order and bit
     * positions.
     */
    private static class RotaOrderDetailListTOTupleScheme extends TupleScheme<RotaOrderDetailListTO> {
        private RotaOrderDetailListTOTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, RotaOrderDetailListTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetOrderDetails()) {
                optionals.set(0);
            }

            if (struct.isSetCount()) {
                optionals.set(1);
            }

            // Bit 0 stands for orderDetails and bit 1 for count; with only count 7 set the mask is
            // {1} followed by the single i32 7.
            oprot.writeBitSet(optionals, 2);
            if (struct.isSetOrderDetails()) {
                // The list is written as a bare size then the elements, with no element type byte,
                // since the reader assumes structs.
                oprot.writeI32(struct.orderDetails.size());
                Iterator iterator = struct.orderDetails.iterator();

                while(iterator.hasNext()) {
                    RotaOrderDetailTO element = (RotaOrderDetailTO)iterator.next();
                    element.write(oprot);
                }
            }

            if (struct.isSetCount()) {
                oprot.writeI32(struct.count);
            }

        }

        @Override
        public void read(TProtocol prot, RotaOrderDetailListTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same two-bit mask the writer sent, then only the fields whose bits are on,
            // in the same order.
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                // The element type 12 is supplied locally because the tuple encoding carries only
                // the size.
                TList list = new TList((byte)12, iprot.readI32());
                struct.orderDetails = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    RotaOrderDetailTO element = new RotaOrderDetailTO();
                    element.read(iprot);
                    struct.orderDetails.add(element);
                }

                // A no-op for true, kept alongside the list assignment that already marks the
                // field present.
                struct.setOrderDetailsIsSet(true);
            }

            if (incoming.get(1)) {
                struct.count = iprot.readI32();
                struct.setCountIsSet(true);
            }

        }
    }

    private static class RotaOrderDetailListTOStandardSchemeFactory implements SchemeFactory {
        private RotaOrderDetailListTOStandardSchemeFactory() {
        }

        @Override
        public RotaOrderDetailListTO.RotaOrderDetailListTOStandardScheme getScheme() {
            return new RotaOrderDetailListTO.RotaOrderDetailListTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type, so a reader can
     * skip ids it does not recognise and fields can arrive in any order.
     */
    private static class RotaOrderDetailListTOStandardScheme extends StandardScheme<RotaOrderDetailListTO> {
        private RotaOrderDetailListTOStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, RotaOrderDetailListTO struct) throws TException {
            iprot.readStructBegin();

            // Loops until the STOP marker, type 0, then finishes the struct and validates it.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A matching id with an unexpected wire type is skipped rather than
                        // rejected, leaving the field unset.
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any list already on the struct rather than appending to it.
                            struct.orderDetails = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                RotaOrderDetailTO element = new RotaOrderDetailTO();
                                element.read(iprot);
                                struct.orderDetails.add(element);
                            }

                            iprot.readListEnd();
                            struct.setOrderDetailsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.count = iprot.readI32();
                            struct.setCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids other than 1 and 2 are skipped whole, so data written with extra fields
                    // still parses.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, RotaOrderDetailListTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RotaOrderDetailListTO.STRUCT_DESC);
            // The list is written only when non-null, and count only when its bit is set; an
            // absent field produces no bytes at all.
            if (struct.orderDetails != null && struct.isSetOrderDetails()) {
                oprot.writeFieldBegin(RotaOrderDetailListTO.ORDER_DETAILS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.orderDetails.size()));
                Iterator iterator = struct.orderDetails.iterator();

                while(iterator.hasNext()) {
                    RotaOrderDetailTO element = (RotaOrderDetailTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.isSetCount()) {
                oprot.writeFieldBegin(RotaOrderDetailListTO.COUNT_FIELD_DESC);
                oprot.writeI32(struct.count);
                oprot.writeFieldEnd();
            }

            // The STOP marker must follow the last field, because the reader's loop ends only when
            // it sees type 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
