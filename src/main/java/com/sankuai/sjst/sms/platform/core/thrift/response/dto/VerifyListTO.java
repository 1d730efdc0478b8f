/*
 * Wraps a list of VerifyDetailTO structs for Thrift transport and Java serialization. It keeps no
 * presence bits: the list counts as set exactly when the reference is non-null. read and write
 * choose the standard or tuple codec by the protocol's scheme class. Both codecs loop over the
 * list and call each element's own read or write on the same protocol, so the elements are encoded
 * in the same style as the outer struct. The standard codec omits a null list, while the tuple
 * codec flags it in a one-bit bitmap.
 */
package com.sankuai.sjst.sms.platform.core.thrift.response.dto;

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

public class VerifyListTO implements Serializable, Cloneable, TBase<VerifyListTO, VerifyListTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("VerifyListTO");
    /**
     * Type code 15 is Thrift's list; the standard reader accepts field 1 only with this code, and
     * the writer's list header uses element type 12, the struct code.
     */
    private static final TField VERIFY_LIST_FIELD_DESC = new TField("verifyList", (byte) 15, (short) 1);
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Null means unset; the codecs, equals and compareTo rely on this instead of a flag.
     */
    public List<VerifyDetailTO> verifyList;

    /**
     * Stores the caller's list reference, so later changes to that list show through this object.
     */
    public VerifyListTO(List<VerifyDetailTO> verifyList) {
        this();
        this.verifyList = verifyList;
    }

    /**
     * Builds a new ArrayList and copies each element with VerifyDetailTO's copy constructor, so
     * neither the list nor its structs are shared; an unset source leaves this list null.
     */
    public VerifyListTO(VerifyListTO other) {
        if (other.isSetVerifyList()) {
            List<VerifyDetailTO> __this__verifyList = new ArrayList<>();

            for (VerifyDetailTO other_element : other.verifyList) {
                __this__verifyList.add(new VerifyDetailTO(other_element));
            }

            this.verifyList = __this__verifyList;
        }

    }

    public VerifyListTO deepCopy() {
        return new VerifyListTO(this);
    }

    /**
     * Drops the list reference, returning to the unset state.
     */
    public void clear() {
        this.verifyList = null;
    }

    /**
     * Gives 0 for both an unset list and an empty one; only isSetVerifyList tells them apart.
     */
    public int getVerifyListSize() {
        return this.verifyList == null ? 0 : this.verifyList.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is unset.
     */
    public Iterator<VerifyDetailTO> getVerifyListIterator() {
        return this.verifyList == null ? null : this.verifyList.iterator();
    }

    /**
     * Creates an ArrayList on first use, so adding to an unset struct marks it set; a list
     * supplied through the constructor or setter is used as is and must support add.
     */
    public void addToVerifyList(VerifyDetailTO elem) {
        if (this.verifyList == null) {
            this.verifyList = new ArrayList();
        }

        this.verifyList.add(elem);
    }

    public List<VerifyDetailTO> getVerifyList() {
        return this.verifyList;
    }

    public VerifyListTO setVerifyList(List<VerifyDetailTO> verifyList) {
        this.verifyList = verifyList;
        return this;
    }

    public void unsetVerifyList() {
        this.verifyList = null;
    }

    public boolean isSetVerifyList() {
        return this.verifyList != null;
    }

    /**
     * Only false has an effect; true cannot create a list, so the readers call it after the list
     * is already assigned.
     */
    public void setVerifyListIsSet(boolean value) {
        if (!value) {
            this.verifyList = null;
        }

    }

    /**
     * Null unsets; otherwise the value is cast to List with no element check. The case then falls
     * into an empty default, which does nothing.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case VERIFY_LIST:
                if (value == null) {
                    this.unsetVerifyList();
                } else {
                    this.setVerifyList((List) value);
                }
            default:
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case VERIFY_LIST:
                return this.getVerifyList();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case VERIFY_LIST:
                    return this.isSetVerifyList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that != null && that instanceof VerifyListTO ? this.equals((VerifyListTO) that) : false;
    }

    /**
     * Two unset lists are equal; an unset and a set list, even an empty one, are not. Two set
     * lists compare by List.equals, which applies VerifyDetailTO.equals to each pair of elements
     * in order.
     */
    public boolean equals(VerifyListTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_verifyList = this.isSetVerifyList();
            boolean that_present_verifyList = that.isSetVerifyList();
            if (this_present_verifyList || that_present_verifyList) {
                if (!this_present_verifyList || !that_present_verifyList) {
                    return false;
                }

                if (!this.verifyList.equals(that.verifyList)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Fixed at 0 for every instance, which keeps it consistent with equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * After the class-name check, an unset list sorts before a set one; when both are set,
     * TBaseHelper orders the lists and its nonzero result is returned.
     */
    public int compareTo(VerifyListTO other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetVerifyList()).compareTo(Boolean.valueOf(other.isSetVerifyList()));
            if ( lastComparison == 0) {
                if (this.isSetVerifyList()) {
                    lastComparison = TBaseHelper.compareTo(this.verifyList, other.verifyList);
                    if ( lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = 0;
            }
        }

        return lastComparison;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Each element is read through this same protocol, so a tuple protocol also reads the elements
     * with their tuple codec.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints null for an unset list and otherwise the list itself, e.g.
     * VerifyListTO(verifyList:[VerifyDetailTO(type:1, onOff:0)]) for a one-element ArrayList.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("VerifyListTO(");
        sb.append("verifyList:");
        if (this.verifyList == null) {
            sb.append("null");
        } else {
            sb.append(this.verifyList);
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization uses the compact protocol and thus the standard codec, so an unset list
     * is omitted and reads back as null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Nothing needs re-creating before the read, since the only state is the list reference, which
     * the reader assigns when field 1 arrives.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    public VerifyListTO() {
    }

    static {
        // Field 1 is described as a list (15) of structs (12) of VerifyDetailTO with the default
        // requirement 3; the description is added to the shared registry for this class.
        schemes.put(StandardScheme.class, new VerifyListTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new VerifyListTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.VERIFY_LIST, new FieldMetaData("verifyList", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, VerifyDetailTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(VerifyListTO.class, metaDataMap);
    }

    public enum _Fields implements TFieldIdEnum {
        VERIFY_LIST((short) 1, "verifyList");

        private final short _thriftId;
        private final String _fieldName;
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields _Fields : EnumSet.allOf(_Fields.class)) {
                byName.put(_Fields.getFieldName(), _Fields);
            }
        }

        /**
         * Any id other than 1 gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields fields;
            switch (fieldId) {
                case 1:
                    fields = VERIFY_LIST;
                    break;
                default:
                    fields = null;
            }

            return fields;
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        _Fields(short thriftId, String fieldName) {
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
    }

    private static class VerifyListTOTupleSchemeFactory implements SchemeFactory {
        private VerifyListTOTupleSchemeFactory() {
        }

        public VerifyListTOTupleScheme getScheme() {
            return new VerifyListTOTupleScheme();
        }
    }


    /**
     * Writes a one-bit bitmap, then, when the list is set, an i32 count and each element in order,
     * with no field or element type tags.
     */
    private static class VerifyListTOTupleScheme extends TupleScheme<VerifyListTO> {
        private VerifyListTOTupleScheme() {
        }

        /**
         * Example: a two-element list writes bitmap {0}, count 2, then each element's tuple
         * encoding; an empty list still writes bit 0 and count 0, so it reads back as empty rather
         * than null.
         */
        public void write(TProtocol prot, VerifyListTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetVerifyList()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if (struct.isSetVerifyList()) {
                oprot.writeI32(struct.verifyList.size());
                Iterator<VerifyDetailTO> iterator = struct.verifyList.iterator();

                while (iterator.hasNext()) {
                    VerifyDetailTO element = iterator.next();
                    element.write(oprot);
                }
            }

        }

        public void read(TProtocol prot, VerifyListTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // The TList only carries the count read from the wire, with element type fixed at
                // 12; the count also sets the ArrayList's initial capacity before any element is
                // read.
                TList list = new TList((byte) 12, iprot.readI32());
                struct.verifyList = new ArrayList(list.size);

                for (int i = 0; i < list.size; ++i) {
                    VerifyDetailTO element = new VerifyDetailTO();
                    element.read(iprot);
                    struct.verifyList.add(element);
                }

                // Has no effect, because the assignment above already made the list non-null.
                struct.setVerifyListIsSet(true);
            }

        }
    }

    private static class VerifyListTOStandardSchemeFactory implements SchemeFactory {
        private VerifyListTOStandardSchemeFactory() {
        }

        public VerifyListTOStandardScheme getScheme() {
            return new VerifyListTOStandardScheme();
        }
    }

    private static class VerifyListTOStandardScheme extends StandardScheme<VerifyListTO> {
        private VerifyListTOStandardScheme() {
        }

        /**
         * Loops until the stop marker. Field 1 with list type builds a fresh list sized from the
         * list header, reads each element as a nested struct, and replaces any earlier list; other
         * ids, or field 1 with another type, are skipped.
         */
        public void read(TProtocol prot, VerifyListTO struct) throws TException {
            TProtocol iprot = prot;
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            struct.verifyList = new ArrayList(list.size);

                            for (int i = 0; i < list.size; ++i) {
                                VerifyDetailTO element = new VerifyDetailTO();
                                element.read(iprot);
                                struct.verifyList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setVerifyListIsSet(true);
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
         * Leaves field 1 out entirely when the list is null, so the reader keeps it null; an empty
         * list is still written with a zero-length header and reads back empty.
         */
        public void write(TProtocol prot, VerifyListTO struct) throws TException {
            struct.validate();
            prot.writeStructBegin(VerifyListTO.STRUCT_DESC);
            if (struct.verifyList != null) {
                prot.writeFieldBegin(VerifyListTO.VERIFY_LIST_FIELD_DESC);
                prot.writeListBegin(new TList((byte) 12, struct.verifyList.size()));
                Iterator<VerifyDetailTO> iterator = struct.verifyList.iterator();

                while (iterator.hasNext()) {
                    VerifyDetailTO element = iterator.next();
                    element.write(prot);
                }

                prot.writeListEnd();
                prot.writeFieldEnd();
            }

            prot.writeFieldStop();
            prot.writeStructEnd();
        }
    }
}
