/*
 * Holds an optional list of goods sale plan records and converts it to and from Thrift protocols.
 * The only data field is the list, and it counts as present exactly when the reference is
 * non-null, so the isSet, unset, equals, compareTo and toString logic all rest on that null check.
 * Reading and writing look up a scheme factory by the protocol's scheme class, choosing either the
 * standard field-tagged layout or the compact tuple layout built on a presence bitset. Java
 * serialization is routed through the Thrift compact protocol, and each nested GoodsSalePlanTO
 * does its own reading, writing and copying.
 */
package com.sankuai.sjst.rms.ls.goods.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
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
        summary = "所有商品销售计划明细response"
)
public class GoodsSalePlanDetailsResp implements Serializable, Cloneable, TBase<GoodsSalePlanDetailsResp, GoodsSalePlanDetailsResp._Fields> {
    /**
     * Struct and field descriptors used by the standard scheme; the field has type 15 (TType.LIST)
     * and id 1, which must match _Fields and the reader's switch.
     */
    private static final TStruct STRUCT_DESC = new TStruct("GoodsSalePlanDetailsResp");
    private static final TField GOODS_SALE_PLAN_DETAILS_LIST_FIELD_DESC = new TField("goodsSalePlanDetailsList", (byte)15, (short)1);
    /**
     * Scheme factories keyed by IScheme class, filled in the static block; read and write look
     * their entries up here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    private GoodsSalePlanDetailsResp._Fields[] optionals;
    @FieldDoc(
            description = "商品销售计划明细集合",
            example = {}
    )
    public List<GoodsSalePlanTO> goodsSalePlanDetailsList;
    /**
     * Read-only per-field metadata, also registered globally with FieldMetaData so Thrift tooling
     * can inspect this struct.
     */
    public static final Map<GoodsSalePlanDetailsResp._Fields, FieldMetaData> metaDataMap;

    public GoodsSalePlanDetailsResp() {
        this.optionals = new GoodsSalePlanDetailsResp._Fields[]{GoodsSalePlanDetailsResp._Fields.GOODS_SALE_PLAN_DETAILS_LIST};
    }

    /**
     * Builds a new ArrayList and copies each element through the GoodsSalePlanTO copy constructor,
     * so the copy shares no element objects with the source; an unset source leaves this list
     * null.
     */
    public GoodsSalePlanDetailsResp(GoodsSalePlanDetailsResp other) {
        this.optionals = new GoodsSalePlanDetailsResp._Fields[]{GoodsSalePlanDetailsResp._Fields.GOODS_SALE_PLAN_DETAILS_LIST};
        if (other.isSetGoodsSalePlanDetailsList()) {
            List<GoodsSalePlanTO> __this__goodsSalePlanDetailsList = new ArrayList();
            Iterator<GoodsSalePlanTO> other_element_iterator = other.goodsSalePlanDetailsList.iterator();

            while(other_element_iterator.hasNext()) {
                GoodsSalePlanTO other_element = (GoodsSalePlanTO)other_element_iterator.next();
                __this__goodsSalePlanDetailsList.add(new GoodsSalePlanTO(other_element));
            }

            this.goodsSalePlanDetailsList = __this__goodsSalePlanDetailsList;
        }

    }

    public GoodsSalePlanDetailsResp deepCopy() {
        return new GoodsSalePlanDetailsResp(this);
    }

    /**
     * Returns the object to the unset state by dropping the list reference.
     */
    public void clear() {
        this.goodsSalePlanDetailsList = null;
    }

    /**
     * Returns 0 when the list is unset, so callers need no null check; a set but empty list also
     * gives 0.
     */
    public int getGoodsSalePlanDetailsListSize() {
        return this.goodsSalePlanDetailsList == null ? 0 : this.goodsSalePlanDetailsList.size();
    }

    /**
     * Unlike the size getter, this returns null rather than an empty iterator when the list is
     * unset.
     */
    public Iterator<GoodsSalePlanTO> getGoodsSalePlanDetailsListIterator() {
        return this.goodsSalePlanDetailsList == null ? null : this.goodsSalePlanDetailsList.iterator();
    }

    /**
     * Creates the list on the first add, which also marks the field as set.
     */
    public void addToGoodsSalePlanDetailsList(GoodsSalePlanTO elem) {
        if (this.goodsSalePlanDetailsList == null) {
            this.goodsSalePlanDetailsList = new ArrayList();
        }

        this.goodsSalePlanDetailsList.add(elem);
    }

    public List<GoodsSalePlanTO> getGoodsSalePlanDetailsList() {
        return this.goodsSalePlanDetailsList;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show through
     * here; passing null unsets the field. Returns this for chaining.
     */
    public GoodsSalePlanDetailsResp setGoodsSalePlanDetailsList(List<GoodsSalePlanTO> goodsSalePlanDetailsList) {
        this.goodsSalePlanDetailsList = goodsSalePlanDetailsList;
        return this;
    }

    public void unsetGoodsSalePlanDetailsList() {
        this.goodsSalePlanDetailsList = null;
    }

    public boolean isSetGoodsSalePlanDetailsList() {
        return this.goodsSalePlanDetailsList != null;
    }

    /**
     * Presence is the non-null reference, so true has no effect and only false does anything, by
     * clearing the list; the scheme readers call this with true after they assign the list.
     */
    public void setGoodsSalePlanDetailsListIsSet(boolean value) {
        if (!value) {
            this.goodsSalePlanDetailsList = null;
        }

    }

    /**
     * Generic setter for reflective Thrift code: null unsets the field, and any other value is
     * cast to List without checking its element types. Unknown fields fall through and are
     * ignored.
     */
    public void setFieldValue(GoodsSalePlanDetailsResp._Fields field, Object value) {
        switch(field) {
            case GOODS_SALE_PLAN_DETAILS_LIST:
                if (value == null) {
                    this.unsetGoodsSalePlanDetailsList();
                } else {
                    this.setGoodsSalePlanDetailsList((List)value);
                }
                return;
            default:
        }
    }

    /**
     * Generic getter; any field other than the single list field throws IllegalStateException.
     */
    public Object getFieldValue(GoodsSalePlanDetailsResp._Fields field) {
        switch(field) {
            case GOODS_SALE_PLAN_DETAILS_LIST:
                return this.getGoodsSalePlanDetailsList();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch.
     */
    public boolean isSet(GoodsSalePlanDetailsResp._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case GOODS_SALE_PLAN_DETAILS_LIST:
                    return this.isSetGoodsSalePlanDetailsList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Delegates to the typed equals only when the argument is an instance of this class; anything
     * else compares unequal.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof GoodsSalePlanDetailsResp ? this.equals((GoodsSalePlanDetailsResp)that) : false;
        }
    }

    /**
     * Two instances are equal when both lists are unset, or when both are set and List.equals
     * holds, which compares sizes and then elements in order. A set empty list differs from an
     * unset one.
     */
    public boolean equals(GoodsSalePlanDetailsResp that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_goodsSalePlanDetailsList = this.isSetGoodsSalePlanDetailsList();
            boolean that_present_goodsSalePlanDetailsList = that.isSetGoodsSalePlanDetailsList();
            if (this_present_goodsSalePlanDetailsList || that_present_goodsSalePlanDetailsList) {
                if (!this_present_goodsSalePlanDetailsList || !that_present_goodsSalePlanDetailsList) {
                    return false;
                }

                if (!this.goodsSalePlanDetailsList.equals(that.goodsSalePlanDetailsList)) {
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
     * Orders first by class name when the types differ, then puts unset before set (Boolean false
     * compared with true gives -1), then uses TBaseHelper's list comparison when both lists are
     * set.
     */
    public int compareTo(GoodsSalePlanDetailsResp other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetGoodsSalePlanDetailsList()).compareTo(other.isSetGoodsSalePlanDetailsList());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetGoodsSalePlanDetailsList()) {
                    lastComparison = TBaseHelper.compareTo(this.goodsSalePlanDetailsList, other.goodsSalePlanDetailsList);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Returns null for any id other than 1.
     */
    public GoodsSalePlanDetailsResp._Fields fieldForId(int fieldId) {
        return GoodsSalePlanDetailsResp._Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory matching the protocol's scheme class; only StandardScheme and TupleScheme
     * are registered, so the protocol must report one of those.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Prints only set fields, so an unset list yields "GoodsSalePlanDetailsResp()" and a set list
     * is rendered with List.toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("GoodsSalePlanDetailsResp(");
        if (this.isSetGoodsSalePlanDetailsList()) {
            sb.append("goodsSalePlanDetailsList:");
            if (this.goodsSalePlanDetailsList == null) {
                sb.append("null");
            } else {
                sb.append(this.goodsSalePlanDetailsList);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, yet both standard scheme paths still call it, before writing and after
     * reading.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding to the object stream and wraps any
     * TException in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject by reading the compact encoding back into this instance.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(StandardScheme.class, new GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespTupleSchemeFactory());
        // The metadata marks the field as optional (requirement byte 2) and as a list (type 15) of
        // structs (type 12) of GoodsSalePlanTO.
        Map<GoodsSalePlanDetailsResp._Fields, FieldMetaData> tmpMap = new EnumMap(GoodsSalePlanDetailsResp._Fields.class);
        tmpMap.put(GoodsSalePlanDetailsResp._Fields.GOODS_SALE_PLAN_DETAILS_LIST, new FieldMetaData("goodsSalePlanDetailsList", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, GoodsSalePlanTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(GoodsSalePlanDetailsResp.class, metaDataMap);
    }

    /**
     * Maps the struct's single field to its Thrift id and name for the generic accessors and
     * fieldForId.
     */
    public static enum _Fields implements TFieldIdEnum {
        GOODS_SALE_PLAN_DETAILS_LIST((short)1, "goodsSalePlanDetailsList");

        private static final Map<String, GoodsSalePlanDetailsResp._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static GoodsSalePlanDetailsResp._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return GOODS_SALE_PLAN_DETAILS_LIST;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException naming
         * that id instead of returning null.
         */
        public static GoodsSalePlanDetailsResp._Fields findByThriftIdOrThrow(int fieldId) {
            GoodsSalePlanDetailsResp._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for a name that matches no field.
         */
        public static GoodsSalePlanDetailsResp._Fields findByName(String name) {
            return (GoodsSalePlanDetailsResp._Fields)byName.get(name);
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
            // Builds the name lookup once at class initialization from every constant; nothing
            // else writes to the map.
            GoodsSalePlanDetailsResp._Fields[] values = (GoodsSalePlanDetailsResp._Fields[])EnumSet.allOf(GoodsSalePlanDetailsResp._Fields.class).toArray(new GoodsSalePlanDetailsResp._Fields[0]);
            int length = values.length;

            for(int index = 0; index < length; ++index) {
                GoodsSalePlanDetailsResp._Fields field = values[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Compact layout without field headers: a one-bit presence set, then, only when bit 0 is set,
     * an i32 count followed by each element. Reader and writer must agree on the bitset width of 1
     * and on the element order.
     */
    private static class GoodsSalePlanDetailsRespTupleScheme extends TupleScheme<GoodsSalePlanDetailsResp> {
        private GoodsSalePlanDetailsRespTupleScheme() {
        }

        /**
         * For a set list of 3 elements this writes the bitset {0}, the count 3 and then three
         * element structs; for an unset list only the empty bitset is written.
         */
        public void write(TProtocol prot, GoodsSalePlanDetailsResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetGoodsSalePlanDetailsList()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetGoodsSalePlanDetailsList()) {
                oprot.writeI32(struct.goodsSalePlanDetailsList.size());
                Iterator iterator = struct.goodsSalePlanDetailsList.iterator();

                while(iterator.hasNext()) {
                    GoodsSalePlanTO element = (GoodsSalePlanTO)iterator.next();
                    element.write(oprot);
                }
            }

        }

        /**
         * Reads the count directly, because the tuple form has no list header, then presizes the
         * ArrayList with it and reads that many elements.
         */
        public void read(TProtocol prot, GoodsSalePlanDetailsResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // The element type byte 12 only labels the TList here; the size is the count just
                // read from the stream.
                TList list = new TList((byte)12, iprot.readI32());
                struct.goodsSalePlanDetailsList = new ArrayList(list.size);

                for(int index = 0; index < list.size; ++index) {
                    GoodsSalePlanTO element = new GoodsSalePlanTO();
                    element.read(iprot);
                    struct.goodsSalePlanDetailsList.add(element);
                }

                struct.setGoodsSalePlanDetailsListIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call returns a fresh tuple scheme instance.
     */
    private static class GoodsSalePlanDetailsRespTupleSchemeFactory implements SchemeFactory {
        private GoodsSalePlanDetailsRespTupleSchemeFactory() {
        }

        public GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespTupleScheme getScheme() {
            return new GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespTupleScheme();
        }
    }

    private static class GoodsSalePlanDetailsRespStandardScheme extends StandardScheme<GoodsSalePlanDetailsResp> {
        private GoodsSalePlanDetailsRespStandardScheme() {
        }

        /**
         * Reads fields until the STOP marker (type 0). Field 1 is accepted only when it is a list,
         * and a mismatched type or an unknown id is skipped, so data from peers that send other
         * fields still parses.
         */
        public void read(TProtocol iprot, GoodsSalePlanDetailsResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // A new list replaces any earlier one, so if field 1 repeats, the last
                            // occurrence wins.
                            struct.goodsSalePlanDetailsList = new ArrayList(list.size);

                            for(int index = 0; index < list.size; ++index) {
                                GoodsSalePlanTO element = new GoodsSalePlanTO();
                                element.read(iprot);
                                struct.goodsSalePlanDetailsList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setGoodsSalePlanDetailsListIsSet(true);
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
         * Writes the field only when the list is non-null, then always ends with a STOP marker so
         * the reader's loop can terminate.
         */
        public void write(TProtocol oprot, GoodsSalePlanDetailsResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(GoodsSalePlanDetailsResp.STRUCT_DESC);
            if (struct.goodsSalePlanDetailsList != null && struct.isSetGoodsSalePlanDetailsList()) {
                oprot.writeFieldBegin(GoodsSalePlanDetailsResp.GOODS_SALE_PLAN_DETAILS_LIST_FIELD_DESC);
                // Elements are declared as type 12 (struct), which matches the reader's use of
                // GoodsSalePlanTO.read on each one.
                oprot.writeListBegin(new TList((byte)12, struct.goodsSalePlanDetailsList.size()));
                Iterator iterator = struct.goodsSalePlanDetailsList.iterator();

                while(iterator.hasNext()) {
                    GoodsSalePlanTO element = (GoodsSalePlanTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each getScheme call returns a fresh standard scheme instance.
     */
    private static class GoodsSalePlanDetailsRespStandardSchemeFactory implements SchemeFactory {
        private GoodsSalePlanDetailsRespStandardSchemeFactory() {
        }

        public GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespStandardScheme getScheme() {
            return new GoodsSalePlanDetailsResp.GoodsSalePlanDetailsRespStandardScheme();
        }
    }
}
