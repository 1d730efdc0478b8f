/*
 * Carries the result of an order-invoice query as a Thrift struct with one required field, a list
 * of OrderInvoiceInfo records, and converts it to and from Thrift protocols. Presence is tracked
 * by nullness alone: a null list means unset, and every accessor, equals, compareTo and validate
 * read it that way. read and write pick a codec by the protocol's scheme class from a static
 * registry, standard field-tagged or compact tuple, and Java serialization goes through the same
 * write and read over TCompactProtocol. The static block fills the registry and the field metadata
 * before any instance is used.
 */
package com.sankuai.sjst.rms.ls.invoice.resp;

import com.sankuai.sjst.rms.ls.invoice.model.OrderInvoiceInfo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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

public class QueryOrderInvoiceResultResp implements Serializable, Cloneable, TBase<QueryOrderInvoiceResultResp, QueryOrderInvoiceResultResp._Fields> {
    /*
    订单发票查询返回信息
    */
    public List<OrderInvoiceInfo> OrderInvoiceResults;
    private static final TStruct STRUCT_DESC = new TStruct("QueryOrderInvoiceResultResp");
    /**
     * Wire descriptor for field id 1 with type 15, Thrift's list type; the standard scheme writes
     * it before the list header.
     */
    private static final TField ORDER_INVOICE_RESULTS_FIELD_DESC = new TField("OrderInvoiceResults", (byte)15, (short)1);
    /**
     * Keyed by scheme class; only StandardScheme and TupleScheme get entries, in the static block.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public QueryOrderInvoiceResultResp() {
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this object.
     */
    public QueryOrderInvoiceResultResp(List<OrderInvoiceInfo> OrderInvoiceResults) {
        this();
        this.OrderInvoiceResults = OrderInvoiceResults;
    }

    /**
     * Deep copy: each element is rebuilt through OrderInvoiceInfo's copy constructor, so the two
     * objects share no elements; an unset source leaves this list null.
     */
    public QueryOrderInvoiceResultResp(QueryOrderInvoiceResultResp other) {
        if (other.isSetOrderInvoiceResults()) {
            List<OrderInvoiceInfo> copiedResults = new ArrayList();
            Iterator iterator = other.OrderInvoiceResults.iterator();

            while(iterator.hasNext()) {
                OrderInvoiceInfo other_element = (OrderInvoiceInfo)iterator.next();
                copiedResults.add(new OrderInvoiceInfo(other_element));
            }

            this.OrderInvoiceResults = copiedResults;
        }

    }

    public QueryOrderInvoiceResultResp deepCopy() {
        return new QueryOrderInvoiceResultResp(this);
    }

    public void clear() {
        this.OrderInvoiceResults = null;
    }

    /**
     * Returns 0 both when the list is unset and when it is empty, so the size alone cannot tell
     * the two apart.
     */
    public int getOrderInvoiceResultsSize() {
        return this.OrderInvoiceResults == null ? 0 : this.OrderInvoiceResults.size();
    }

    /**
     * Unlike the size getter, yields null rather than an empty iterator when the list is unset.
     */
    public Iterator<OrderInvoiceInfo> getOrderInvoiceResultsIterator() {
        return this.OrderInvoiceResults == null ? null : this.OrderInvoiceResults.iterator();
    }

    /**
     * Creates the list lazily on first add, which also marks the field as set.
     */
    public void addToOrderInvoiceResults(OrderInvoiceInfo elem) {
        if (this.OrderInvoiceResults == null) {
            this.OrderInvoiceResults = new ArrayList();
        }

        this.OrderInvoiceResults.add(elem);
    }

    /**
     * Returns the live list, not a copy; changes through it alter this struct.
     */
    public List<OrderInvoiceInfo> getOrderInvoiceResults() {
        return this.OrderInvoiceResults;
    }

    public QueryOrderInvoiceResultResp setOrderInvoiceResults(List<OrderInvoiceInfo> OrderInvoiceResults) {
        this.OrderInvoiceResults = OrderInvoiceResults;
        return this;
    }

    public void unsetOrderInvoiceResults() {
        this.OrderInvoiceResults = null;
    }

    public boolean isSetOrderInvoiceResults() {
        return this.OrderInvoiceResults != null;
    }

    /**
     * Passing true does nothing, since presence is only the list being non-null; the schemes call
     * it with true after they have already assigned the list.
     */
    public void setOrderInvoiceResultsIsSet(boolean value) {
        if (!value) {
            this.OrderInvoiceResults = null;
        }

    }

    /**
     * A null value unsets the field; any other value is cast to List without checking element
     * types.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case ORDER_INVOICE_RESULTS:
                if (value == null) {
                    this.unsetOrderInvoiceResults();
                } else {
                    this.setOrderInvoiceResults((List)value);
                }
                break;
            default:
                return;
        }

    }

    /**
     * Hands back the same live list as the getter; an unknown field constant throws
     * IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case ORDER_INVOICE_RESULTS:
                return this.getOrderInvoiceResults();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case ORDER_INVOICE_RESULTS:
                    return this.isSetOrderInvoiceResults();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null ? false : (that instanceof QueryOrderInvoiceResultResp ? this.equals((QueryOrderInvoiceResultResp)that) : false);
    }

    /**
     * Two unset lists are equal; one set and one unset are not; otherwise List.equals compares the
     * elements pairwise in order using OrderInvoiceInfo.equals.
     */
    public boolean equals(QueryOrderInvoiceResultResp that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_OrderInvoiceResults = this.isSetOrderInvoiceResults();
            boolean that_present_OrderInvoiceResults = that.isSetOrderInvoiceResults();
            if (!this_present_OrderInvoiceResults && !that_present_OrderInvoiceResults) {
                return true;
            } else {
                return !this_present_OrderInvoiceResults || !that_present_OrderInvoiceResults ? false : this.OrderInvoiceResults.equals(that.OrderInvoiceResults);
            }
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then by presence: Boolean false sorts before true, so an
     * instance with no list comes before one with a list, even an empty one. When both are set the
     * lists are compared by TBaseHelper.
     */
    public int compareTo(QueryOrderInvoiceResultResp other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetOrderInvoiceResults()).compareTo(other.isSetOrderInvoiceResults());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetOrderInvoiceResults()) {
                    lastComparison = TBaseHelper.compareTo(this.OrderInvoiceResults, other.OrderInvoiceResults);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns null for any id but 1, rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme class reported by the protocol selects the codec from the registry.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("QueryOrderInvoiceResultResp(");
        sb.append("OrderInvoiceResults:");
        if (this.OrderInvoiceResults == null) {
            sb.append("null");
        } else {
            sb.append(this.OrderInvoiceResults);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Only nullness is checked; an empty list passes. The standard scheme calls this after reading
     * and before writing.
     */
    public void validate() throws TException {
        if (this.OrderInvoiceResults == null) {
            throw new TProtocolException("Required field 'OrderInvoiceResults' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of default field
     * serialization, wrapping any TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject: the object's state is rebuilt by reading the compact encoding from
     * the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(StandardScheme.class, new QueryOrderInvoiceResultRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new QueryOrderInvoiceResultRespTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement type 1 is Thrift's "required"; the value is described as a list (15) of
        // structs (12) of OrderInvoiceInfo.
        tmpMap.put(QueryOrderInvoiceResultResp._Fields.ORDER_INVOICE_RESULTS, new FieldMetaData("OrderInvoiceResults", (byte)1, new ListMetaData((byte)15, new StructMetaData((byte)12, OrderInvoiceInfo.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally under this class so Thrift utilities can look it up by
        // class.
        FieldMetaData.addStructMetaDataMap(QueryOrderInvoiceResultResp.class, metaDataMap);
    }

    private static class QueryOrderInvoiceResultRespTupleSchemeFactory implements SchemeFactory {
        private QueryOrderInvoiceResultRespTupleSchemeFactory() {
        }

        public QueryOrderInvoiceResultRespTupleScheme getScheme() {
            return new QueryOrderInvoiceResultRespTupleScheme();
        }
    }

    private static class QueryOrderInvoiceResultRespStandardSchemeFactory implements SchemeFactory {
        private QueryOrderInvoiceResultRespStandardSchemeFactory() {
        }

        public QueryOrderInvoiceResultRespStandardScheme getScheme() {
            return new QueryOrderInvoiceResultRespStandardScheme();
        }
    }

    /**
     * Maps Thrift field ids and names to the single field of the struct.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_INVOICE_RESULTS((short)1, "OrderInvoiceResults");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids give null so callers can skip fields they do not know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return ORDER_INVOICE_RESULTS;
                default:
                    return null;
            }
        }

        /**
         * For example, id 1 returns ORDER_INVOICE_RESULTS while id 2 throws "Field 2 doesn't
         * exist!".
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
         * Looks up by the wire name "OrderInvoiceResults"; any other string returns null.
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
            // Fills the name index once when the enum is initialized, after its constants exist.
            Iterator iterator = EnumSet.allOf(QueryOrderInvoiceResultResp._Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class QueryOrderInvoiceResultRespStandardScheme extends StandardScheme<QueryOrderInvoiceResultResp> {
        private QueryOrderInvoiceResultRespStandardScheme() {
        }

        /**
         * Reads fields until a STOP marker (type 0), then calls validate, so a message with no
         * field 1 fails here after the whole struct is consumed.
         */
        public void read(TProtocol iprot, QueryOrderInvoiceResultResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                while(true) {
                    TField schemeField;
                    if ((schemeField = iprot.readFieldBegin()).type == 0) {
                        iprot.readStructEnd();
                        struct.validate();
                        return;
                    }

                    switch(schemeField.id) {
                        case 1:
                            // Field 1 is decoded only when it arrives as a list; with any other
                            // type it is skipped so the stream stays aligned on the next field.
                            if (schemeField.type == 15) {
                                TList list = iprot.readListBegin();
                                // The list is sized from the header count and then filled by
                                // reading one OrderInvoiceInfo struct per entry.
                                struct.OrderInvoiceResults = new ArrayList(list.size);

                                for(int i = 0; i < list.size; ++i) {
                                    OrderInvoiceInfo elem = new OrderInvoiceInfo();
                                    elem.read(iprot);
                                    struct.OrderInvoiceResults.add(elem);
                                }

                                iprot.readListEnd();
                                struct.setOrderInvoiceResultsIsSet(true);
                            } else {
                                TProtocolUtil.skip(iprot, schemeField.type);
                            }
                            break;
                        // Unknown field ids are skipped whole, so extra fields from a peer do not
                        // break decoding.
                        default:
                            TProtocolUtil.skip(iprot, schemeField.type);
                    }

                    iprot.readFieldEnd();
                }
            }
        }

        public void write(TProtocol oprot, QueryOrderInvoiceResultResp struct) throws TException {
            // Validating first makes a null list throw before any bytes are written.
            struct.validate();
            oprot.writeStructBegin(QueryOrderInvoiceResultResp.STRUCT_DESC);
            if (struct.OrderInvoiceResults != null) {
                oprot.writeFieldBegin(QueryOrderInvoiceResultResp.ORDER_INVOICE_RESULTS_FIELD_DESC);
                // Element type 12 marks the entries as structs; the count comes from the current
                // list size.
                oprot.writeListBegin(new TList((byte)12, struct.OrderInvoiceResults.size()));
                Iterator iterator = struct.OrderInvoiceResults.iterator();

                while(iterator.hasNext()) {
                    OrderInvoiceInfo info = (OrderInvoiceInfo)iterator.next();
                    info.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // The stop marker ends the struct so the reader's loop can exit.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class QueryOrderInvoiceResultRespTupleScheme extends TupleScheme<QueryOrderInvoiceResultResp> {
        private QueryOrderInvoiceResultRespTupleScheme() {
        }

        /**
         * Tuple encoding carries no field headers and no presence bits: only an i32 count followed
         * by each element, which relies on the field being required.
         */
        public void write(TProtocol prot, QueryOrderInvoiceResultResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // The count is read from the list directly, so the list must be set before this is
            // called.
            oprot.writeI32(struct.OrderInvoiceResults.size());
            Iterator iterator = struct.OrderInvoiceResults.iterator();

            while(iterator.hasNext()) {
                OrderInvoiceInfo info = (OrderInvoiceInfo)iterator.next();
                info.write(oprot);
            }

        }

        /**
         * Rebuilds the list from the count written by the tuple writer, e.g. a count of 2 reads
         * exactly two OrderInvoiceInfo structs, and 0 leaves an empty but set list.
         */
        public void read(TProtocol prot, QueryOrderInvoiceResultResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            TList list = new TList((byte)12, iprot.readI32());
            struct.OrderInvoiceResults = new ArrayList(list.size);

            for(int i = 0; i < list.size; ++i) {
                OrderInvoiceInfo elem = new OrderInvoiceInfo();
                elem.read(iprot);
                struct.OrderInvoiceResults.add(elem);
            }

            // No validate call follows, but the list has just been assigned, so it is never null
            // after a tuple read.
            struct.setOrderInvoiceResultsIsSet(true);
        }
    }
}
