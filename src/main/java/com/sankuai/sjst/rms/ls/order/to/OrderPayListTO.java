/*
 * Holds one optional list of OrderPay records and converts it to and from Thrift wire data, and
 * also to Java serialization through the compact protocol. The read and write methods look up a
 * scheme factory in the static schemes map using the protocol's scheme class. The standard scheme
 * uses tagged fields and the tuple scheme uses a positional layout, and both hand each element to
 * OrderPay's own read or write. The only state is orderPayList, where null means unset; that
 * drives isSet, equals, compareTo and whether the field goes on the wire.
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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 在线支付列表
 */
@TypeDoc(
        name = "OrderPayListTO",
        description = "在线支付列表",
        category = TypeCategory.STRUCT
)
public class OrderPayListTO implements Serializable, Cloneable, TBase<OrderPayListTO, OrderPayListTO._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("OrderPayListTO");

    /**
     * Type 15 is the Thrift list type, and id 1 is the wire tag that the standard reader matches
     * in its switch on schemeField.id.
     */
    private static final TField ORDER_PAY_LIST_FIELD_DESC = new TField("orderPayList", (byte)15, (short)1);
    /**
     * Scheme-class-to-factory table used by read and write; the static block fills it with the
     * standard and tuple entries.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();

    /**
     * Per-field metadata keyed by _Fields; the static block wraps it as unmodifiable and registers
     * it globally.
     */
    public static final Map<OrderPayListTO._Fields, FieldMetaData> metaDataMap;

    /**
     * Null means the field is unset; an empty list counts as set and is still written.
     */
    @FieldDoc(
            name = "orderPayList",
            description = "支付列表",
            requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
    )
    public List<OrderPay> orderPayList;

    public OrderPayListTO() {
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show up here.
     */
    public OrderPayListTO(List<OrderPay> orderPayList) {
        this();
        this.orderPayList = orderPayList;
    }

    /**
     * Builds a new ArrayList and fills it with copies made by OrderPay's copy constructor; if the
     * source list is null, this list stays null.
     */
    public OrderPayListTO(OrderPayListTO other) {
        if(other.isSetOrderPayList()) {
            List<OrderPay> copiedOrderPayList = new ArrayList();
            Iterator iterator = other.orderPayList.iterator();

            while(iterator.hasNext()) {
                OrderPay otherElement = (OrderPay)iterator.next();
                copiedOrderPayList.add(new OrderPay(otherElement));
            }

            this.orderPayList = copiedOrderPayList;
        }

    }

    public OrderPayListTO deepCopy() {
        return new OrderPayListTO(this);
    }

    /**
     * Returns the struct to its unset state.
     */
    public void clear() {
        this.orderPayList = null;
    }

    /**
     * An unset list counts as size 0, so callers need no null check; for example, a three-element
     * list gives 3.
     */
    public int getOrderPayListSize() {
        return this.orderPayList == null?0:this.orderPayList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check.
     */
    public Iterator<OrderPay> getOrderPayListIterator() {
        return this.orderPayList == null?null:this.orderPayList.iterator();
    }

    /**
     * Creates the list on the first add, so adding to an unset struct also marks the field as set.
     */
    public void addToOrderPayList(OrderPay elem) {
        if(this.orderPayList == null) {
            this.orderPayList = new ArrayList();
        }

        this.orderPayList.add(elem);
    }

    public List<OrderPay> getOrderPayList() {
        return this.orderPayList;
    }

    /**
     * Returns this for chaining; passing null unsets the field.
     */
    public OrderPayListTO setOrderPayList(List<OrderPay> orderPayList) {
        this.orderPayList = orderPayList;
        return this;
    }

    public void unsetOrderPayList() {
        this.orderPayList = null;
    }

    public boolean isSetOrderPayList() {
        return this.orderPayList != null;
    }

    /**
     * Being set just means the list is non-null, so true does nothing and only false clears the
     * list; the readers call this with true after they have already assigned the list.
     */
    public void setOrderPayListIsSet(boolean value) {
        if(!value) {
            this.orderPayList = null;
        }

    }

    /**
     * A null value unsets the field; the cast to List is unchecked, and a wrong element type only
     * fails later on use.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ORDER_PAY_LIST:
                if(value == null) {
                    this.unsetOrderPayList();
                } else {
                    this.setOrderPayList((List)value);
                }
                return;
            default:
        }
    }

    /**
     * Throws IllegalStateException for any field other than ORDER_PAY_LIST.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ORDER_PAY_LIST:
                return this.getOrderPayList();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_PAY_LIST:
                    return this.isSetOrderPayList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Null and non-instances are unequal; everything else goes to the typed overload.
     */
    public boolean equals(Object that) {
        return that == null?false:(that instanceof OrderPayListTO?this.equals((OrderPayListTO)that):false);
    }

    /**
     * Two unset lists are equal, and one set with one unset are unequal, so an empty list never
     * equals a null one. When both are set, List.equals compares the lists in order, element by
     * element.
     */
    public boolean equals(OrderPayListTO that) {
        if(that == null) {
            return false;
        } else {
            boolean thisPresentOrderPayList = this.isSetOrderPayList();
            boolean thatPresentOrderPayList = that.isSetOrderPayList();
            if(!thisPresentOrderPayList && !thatPresentOrderPayList) {
                return true;
            } else if(thisPresentOrderPayList && thatPresentOrderPayList) {
                return this.orderPayList.equals(that.orderPayList);
            } else {
                return false;
            }
        }
    }

    /**
     * Every instance hashes to 0, which stays consistent with equals for any pair.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Sorts by class name first, then puts unset before set, then compares the lists with
     * TBaseHelper.
     */
    public int compareTo(OrderPayListTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            // Boolean false sorts before true; for example, this unset and other set gives a
            // negative result.
            int lastComparison = Boolean.valueOf(this.isSetOrderPayList()).compareTo(Boolean.valueOf(other.isSetOrderPayList()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetOrderPayList()) {
                    lastComparison = TBaseHelper.compareTo(this.orderPayList, other.orderPayList);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns null for an unknown id.
     */
    public _Fields fieldForId(int fieldId) {
        return OrderPayListTO._Fields.findByThriftId(fieldId);
    }

    /**
     * TTupleProtocol reports TupleScheme as its scheme, and other protocols report StandardScheme,
     * which picks the matching factory here.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("OrderPayListTO(");
        sb.append("orderPayList:");
        if(this.orderPayList == null) {
            sb.append("null");
        } else {
            sb.append(this.orderPayList);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so writing never rejects an unset list.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization goes through TCompactProtocol, which uses the standard scheme, so the
     * stream holds tagged Thrift fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's constructor; read assigns orderPayList only
     * if the field is present in the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both schemes must be registered before any read or write, or the lookup in read and
        // write finds no factory.
        schemes.put(StandardScheme.class, new OrderPayListTO.OrderPayListTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new OrderPayListTO.OrderPayListTOTupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Requiredness 3 is Thrift's default requiredness; the list holds struct elements (type
        // 12) of class OrderPay.
        tmpMap.put(_Fields.ORDER_PAY_LIST, new FieldMetaData("orderPayList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, OrderPay.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class so other code can look it up by Class.
        FieldMetaData.addStructMetaDataMap(OrderPayListTO.class, metaDataMap);
    }

    /**
     * Maps each field to its wire id and name; there is one constant.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_PAY_LIST((short)1, "orderPayList");

        /**
         * Filled by the enum's static block after the constants exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps id 1 to ORDER_PAY_LIST and any other id to null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_PAY_LIST;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id raises IllegalArgumentException naming that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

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
            // Indexes every constant by its field name for findByName.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Positional encoding: a presence bitset replaces field headers, so the writer and the reader
     * must agree on the field order.
     */
    private static class OrderPayListTOTupleScheme extends TupleScheme<OrderPayListTO> {
        private OrderPayListTOTupleScheme() {
        }

        public void write(TProtocol prot, OrderPayListTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 records whether orderPayList is present.
            BitSet optionals = new BitSet();
            if(struct.isSetOrderPayList()) {
                optionals.set(0);
            }

            // Writes a one-bit bitset, then the element count as I32, then each element; no
            // element type is written.
            oprot.writeBitSet(optionals, 1);
            if(struct.isSetOrderPayList()) {
                oprot.writeI32(struct.orderPayList.size());
                Iterator iterator = struct.orderPayList.iterator();

                while(iterator.hasNext()) {
                    OrderPay element = (OrderPay)iterator.next();
                    element.write(oprot);
                }
            }

        }

        /**
         * Reads in the same order as write: first the bitset, then the count and elements only
         * when bit 0 is set.
         */
        public void read(TProtocol prot, OrderPayListTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                // The element type 12 is fixed here because the tuple format does not carry it;
                // only the size comes from the stream.
                TList list = new TList((byte)12, iprot.readI32());
                struct.orderPayList = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    OrderPay element = new OrderPay();
                    element.read(iprot);
                    struct.orderPayList.add(element);
                }

                struct.setOrderPayListIsSet(true);
            }

        }
    }

    private static class OrderPayListTOTupleSchemeFactory implements SchemeFactory {
        private OrderPayListTOTupleSchemeFactory() {
        }

        public OrderPayListTO.OrderPayListTOTupleScheme getScheme() {
            return new OrderPayListTO.OrderPayListTOTupleScheme();
        }
    }

    /**
     * Tagged encoding: each field has a header, so a reader can skip fields it does not know.
     */
    private static class OrderPayListTOStandardScheme extends StandardScheme<OrderPayListTO> {
        private OrderPayListTOStandardScheme() {
        }

        public void read(TProtocol iprot, OrderPayListTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the STOP marker that ends the struct; validate runs only after the
                // full struct has been read.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // If id 1 arrives with a type other than list, it is skipped rather than
                        // treated as an error.
                        if(schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            struct.orderPayList = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                OrderPay element = new OrderPay();
                                element.read(iprot);
                                struct.orderPayList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setOrderPayListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Unknown field ids are skipped, which lets data carrying extra fields still
                    // be read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, OrderPayListTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(OrderPayListTO.STRUCT_DESC);
            // A null list leaves the field out entirely, while an empty list writes a header with
            // size 0.
            if(struct.orderPayList != null) {
                oprot.writeFieldBegin(OrderPayListTO.ORDER_PAY_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.orderPayList.size()));
                Iterator iterator = struct.orderPayList.iterator();

                while(iterator.hasNext()) {
                    OrderPay element = (OrderPay)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // The stop marker is what ends the read loop on the other side.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class OrderPayListTOStandardSchemeFactory implements SchemeFactory {
        private OrderPayListTOStandardSchemeFactory() {
        }

        public OrderPayListTO.OrderPayListTOStandardScheme getScheme() {
            return new OrderPayListTO.OrderPayListTOStandardScheme();
        }
    }
}
