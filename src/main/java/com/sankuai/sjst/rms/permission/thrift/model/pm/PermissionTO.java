/*
 * Carries one permission record, made of a name, an integer code, a business string, an integer
 * bizOperator and a list of BizPermissionInfoTO entries, as an Apache Thrift struct that can be
 * read from and written to a protocol. read and write choose a scheme object from the static
 * schemes map. The standard scheme writes tagged fields one at a time, while the tuple scheme
 * writes a five-bit presence mask followed only by the values that are present. Reference fields
 * count as set when they are non-null, while the two int fields keep a flag in __isset_bit_vector
 * that their setters turn on. Java serialization goes through the same Thrift write and read path
 * using TCompactProtocol.
 */
package com.sankuai.sjst.rms.permission.thrift.model.pm;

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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PermissionTO implements Serializable, Cloneable, TBase<PermissionTO, PermissionTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PermissionTO");
    /**
     * Each descriptor pairs a field name with a type byte and the field id; the standard writer
     * emits these before each value, and its reader matches incoming ids 1 to 5 and type bytes
     * against the same numbers.
     */
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 1);
    private static final TField CODE_FIELD_DESC = new TField("code", (byte) 8, (short) 2);
    private static final TField BUSINESS_FIELD_DESC = new TField("business", (byte) 11, (short) 3);
    private static final TField BIZ_OPERATOR_FIELD_DESC = new TField("bizOperator", (byte) 8, (short) 4);
    private static final TField BIZ_PERMISSION_INFO_LIST_FIELD_DESC = new TField("bizPermissionInfoList", (byte) 15, (short) 5);
    // Serialization schemes keyed by the scheme type the protocol asks for
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Filled once in the static block and wrapped as unmodifiable, so callers can read the
     * per-field metadata but not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * These are the bit indexes in __isset_bit_vector, but the accessors below use the literals 0
     * and 1 directly, so changing these constants alone would not move the bits.
     */
    private static final int __CODE_ISSET_ID = 0;
    private static final int __BIZOPERATOR_ISSET_ID = 1;
    /**
     * Only code and bizOperator need flags, because an int has no null to mark absence; the other
     * three fields use null for unset.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public String name;
    /**
     * Holds 0 both when never set and after clear, so isSetCode, not the value, tells whether a 0
     * was actually assigned.
     */
    public int code;
    public String business;
    public int bizOperator;
    public List<BizPermissionInfoTO> bizPermissionInfoList;

    public PermissionTO() {
    }

    /**
     * Marks both int fields as set even when 0 is passed, while null reference arguments leave
     * those fields unset; the list is stored as given, not copied.
     */
    public PermissionTO(String name, int code, String business, int bizOperator, List<BizPermissionInfoTO> bizPermissionInfoList) {
        this();
        this.name = name;
        this.code = code;
        this.setCodeIsSet(true);
        this.business = business;
        this.bizOperator = bizOperator;
        this.setBizOperatorIsSet(true);
        this.bizPermissionInfoList = bizPermissionInfoList;
    }

    /**
     * Copies the presence flags first, then the values; strings are shared, but the list is
     * rebuilt with one new BizPermissionInfoTO per element, so edits to the copy's entries do not
     * reach other. Int fields are copied even when their flag is off.
     */
    public PermissionTO(PermissionTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetName()) {
            this.name = other.name;
        }

        this.code = other.code;
        if (other.isSetBusiness()) {
            this.business = other.business;
        }

        this.bizOperator = other.bizOperator;
        if (other.isSetBizPermissionInfoList()) {
            // Rebuilt element by element, so the new list keeps the source's order and size.
            List<BizPermissionInfoTO> __this__bizPermissionInfoList = new ArrayList();
            Iterator otherIterator = other.bizPermissionInfoList.iterator();

            while(otherIterator.hasNext()) {
                BizPermissionInfoTO other_element = (BizPermissionInfoTO)otherIterator.next();
                __this__bizPermissionInfoList.add(new BizPermissionInfoTO(other_element));
            }

            this.bizPermissionInfoList = __this__bizPermissionInfoList;
        }

    }

    @Override
    public PermissionTO deepCopy() {
        return new PermissionTO(this);
    }

    /**
     * Returns every field to the state the no-arg constructor leaves: null references, zeros and
     * both flags off.
     */
    @Override
    public void clear() {
        this.name = null;
        this.setCodeIsSet(false);
        this.code = 0;
        this.business = null;
        this.setBizOperatorIsSet(false);
        this.bizOperator = 0;
        this.bizPermissionInfoList = null;
    }

    public String getName() {
        return this.name;
    }

    public PermissionTO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /**
     * Presence of name is just non-null, so setName(null) and unsetName have the same effect.
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true does nothing, since a string is marked set only by storing a non-null value;
     * the readers still call it after assigning.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }

    }

    public int getCode() {
        return this.code;
    }

    /**
     * Any value, 0 included, turns on bit 0; for example setCode(0) on a fresh object makes
     * isSetCode true while getCode still returns 0.
     */
    public PermissionTO setCode(int code) {
        this.code = code;
        this.setCodeIsSet(true);
        return this;
    }

    /**
     * Only the flag is cleared; the stored number stays, so getCode still returns the old value
     * and equals still compares it.
     */
    public void unsetCode() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCode() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getBusiness() {
        return this.business;
    }

    public PermissionTO setBusiness(String business) {
        this.business = business;
        return this;
    }

    public void unsetBusiness() {
        this.business = null;
    }

    public boolean isSetBusiness() {
        return this.business != null;
    }

    public void setBusinessIsSet(boolean value) {
        if (!value) {
            this.business = null;
        }

    }

    public int getBizOperator() {
        return this.bizOperator;
    }

    public PermissionTO setBizOperator(int bizOperator) {
        this.bizOperator = bizOperator;
        this.setBizOperatorIsSet(true);
        return this;
    }

    public void unsetBizOperator() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetBizOperator() {
        return this.__isset_bit_vector.get(1);
    }

    public void setBizOperatorIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Treats a missing list as empty, giving 0 after clear, whereas the iterator getter below
     * returns null in that case, so its callers must check for null.
     */
    public int getBizPermissionInfoListSize() {
        return this.bizPermissionInfoList == null ? 0 : this.bizPermissionInfoList.size();
    }

    public Iterator<BizPermissionInfoTO> getBizPermissionInfoListIterator() {
        return this.bizPermissionInfoList == null ? null : this.bizPermissionInfoList.iterator();
    }

    /**
     * Creates the list on first add, which also makes isSetBizPermissionInfoList true from then
     * on.
     */
    public void addToBizPermissionInfoList(BizPermissionInfoTO elem) {
        if (this.bizPermissionInfoList == null) {
            this.bizPermissionInfoList = new ArrayList();
        }

        this.bizPermissionInfoList.add(elem);
    }

    public List<BizPermissionInfoTO> getBizPermissionInfoList() {
        return this.bizPermissionInfoList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object
     * and through anything it writes.
     */
    public PermissionTO setBizPermissionInfoList(List<BizPermissionInfoTO> bizPermissionInfoList) {
        this.bizPermissionInfoList = bizPermissionInfoList;
        return this;
    }

    public void unsetBizPermissionInfoList() {
        this.bizPermissionInfoList = null;
    }

    public boolean isSetBizPermissionInfoList() {
        return this.bizPermissionInfoList != null;
    }

    public void setBizPermissionInfoListIsSet(boolean value) {
        if (!value) {
            this.bizPermissionInfoList = null;
        }

    }

    /**
     * Maps a generic field key to the typed setter; null means unset for every field, and a
     * non-null value must have the field's Java type or the cast throws ClassCastException. For
     * CODE and BIZ_OPERATOR the Integer is unboxed and the setter turns the presence flag on.
     */
    @Override
    public void setFieldValue(_Fields f, Object value) {
        switch(f) {
            case NAME:
                if (value == null) {
                    this.unsetName();
                } else {
                    this.setName((String)value);
                }
                break;
            case CODE:
                if (value == null) {
                    this.unsetCode();
                } else {
                    this.setCode((Integer)value);
                }
                break;
            case BUSINESS:
                if (value == null) {
                    this.unsetBusiness();
                } else {
                    this.setBusiness((String)value);
                }
                break;
            case BIZ_OPERATOR:
                if (value == null) {
                    this.unsetBizOperator();
                } else {
                    this.setBizOperator((Integer)value);
                }
                break;
            case BIZ_PERMISSION_INFO_LIST:
                if (value == null) {
                    this.unsetBizPermissionInfoList();
                } else {
                    // The raw List cast does not check element types; entries are cast to
                    // BizPermissionInfoTO only when iterated later, for example during write.
                    this.setBizPermissionInfoList((List)value);
                }
        }

    }

    /**
     * Int fields come back boxed whatever their flag says, so a never-set code reads as 0, not
     * null.
     */
    @Override
    public Object getFieldValue(_Fields f) {
        switch(f) {
            case NAME:
                return this.getName();
            case CODE:
                return this.getCode();
            case BUSINESS:
                return this.getBusiness();
            case BIZ_OPERATOR:
                return this.getBizOperator();
            case BIZ_PERMISSION_INFO_LIST:
                return this.getBizPermissionInfoList();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null key is rejected before the switch; otherwise each case defers to the matching isSet
     * method.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case NAME:
                    return this.isSetName();
                case CODE:
                    return this.isSetCode();
                case BUSINESS:
                    return this.isSetBusiness();
                case BIZ_OPERATOR:
                    return this.isSetBizOperator();
                case BIZ_PERMISSION_INFO_LIST:
                    return this.isSetBizPermissionInfoList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any argument that is not a PermissionTO, null included, is unequal; otherwise the typed
     * overload below decides.
     */
    @Override
    public boolean equals(Object that) {
        if (that != null && that instanceof PermissionTO) {
            return this.equals((PermissionTO)that);
        } else {
            return false;
        }
    }

    /**
     * Reference fields must be both null, or both non-null and equal. Int fields are compared by
     * value alone, ignoring their flags, so a fresh object and one after setCode(0) compare equal;
     * compareTo below checks the flags first instead.
     */
    public boolean equals(PermissionTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_name = this.isSetName();
            boolean that_present_name = that.isSetName();
            if (this_present_name || that_present_name) {
                if (!this_present_name || !that_present_name) {
                    return false;
                }

                if (!this.name.equals(that.name)) {
                    return false;
                }
            }

            // Primitive fields are always compared, whether set or not
            boolean this_present_code = true;
            boolean that_present_code = true;
            if (this_present_code || that_present_code) {
                if (!this_present_code || !that_present_code) {
                    return false;
                }

                if (this.code != that.code) {
                    return false;
                }
            }

            boolean this_present_business = this.isSetBusiness();
            boolean that_present_business = that.isSetBusiness();
            if (this_present_business || that_present_business) {
                if (!this_present_business || !that_present_business) {
                    return false;
                }

                if (!this.business.equals(that.business)) {
                    return false;
                }
            }

            boolean this_present_bizOperator = true;
            boolean that_present_bizOperator = true;
            if (this_present_bizOperator || that_present_bizOperator) {
                if (!this_present_bizOperator || !that_present_bizOperator) {
                    return false;
                }

                if (this.bizOperator != that.bizOperator) {
                    return false;
                }
            }

            boolean this_present_bizPermissionInfoList = this.isSetBizPermissionInfoList();
            boolean that_present_bizPermissionInfoList = that.isSetBizPermissionInfoList();
            if (this_present_bizPermissionInfoList || that_present_bizPermissionInfoList) {
                if (!this_present_bizPermissionInfoList || !that_present_bizPermissionInfoList) {
                    return false;
                }

                // List equality uses List.equals, which compares size, order and each element's
                // equals.
                if (!this.bizPermissionInfoList.equals(that.bizPermissionInfoList)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every instance, so the hash never disagrees with equals
     * whatever the field values are.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders objects field by field in id order. For each field an unset value sorts before a set
     * one, because Boolean false compares below true, and values are compared only when both are
     * set. The first difference decides: two objects with equal names but codes 3 and 7 give a
     * negative result at the code step. Objects of different runtime classes are ordered by class
     * name.
     */
    @Override
    public int compareTo(PermissionTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetName()).compareTo(other.isSetName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetName()) {
                    lastComparison = TBaseHelper.compareTo(this.name, other.name);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }
                lastComparison = Boolean.valueOf(this.isSetCode()).compareTo(other.isSetCode());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCode()) {
                        lastComparison = TBaseHelper.compareTo(this.code, other.code);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }
                    lastComparison = Boolean.valueOf(this.isSetBusiness()).compareTo(other.isSetBusiness());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetBusiness()) {
                            lastComparison = TBaseHelper.compareTo(this.business, other.business);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }
                        lastComparison = Boolean.valueOf(this.isSetBizOperator()).compareTo(other.isSetBizOperator());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetBizOperator()) {
                                lastComparison = TBaseHelper.compareTo(this.bizOperator, other.bizOperator);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }
                            lastComparison = Boolean.valueOf(this.isSetBizPermissionInfoList()).compareTo(other.isSetBizPermissionInfoList());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetBizPermissionInfoList()) {
                                    // Reached only when both lists are non-null, since the
                                    // presence comparison above already returned otherwise.
                                    lastComparison = TBaseHelper.compareTo(this.bizPermissionInfoList, other.bizPermissionInfoList);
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
     * Returns null for ids outside 1 to 5 rather than throwing.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return PermissionTO._Fields.findByThriftId(fieldId);
    }

    /**
     * The factory is found by the value iprot.getScheme() returns; only StandardScheme.class and
     * TupleScheme.class are registered in the static block, and a new scheme object is made on
     * every call, so no scheme state carries between reads.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read with oprot.getScheme(); a writer and its reader must resolve to the
     * same scheme, because the standard and tuple encodings differ.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints every field in id order, including int fields that are unset; the list prints through
     * its own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PermissionTO(");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }

        sb.append(", ");

        sb.append("code:");
        sb.append(this.code);
        sb.append(", ");

        sb.append("business:");
        if (this.business == null) {
            sb.append("null");
        } else {
            sb.append(this.business);
        }

        sb.append(", ");

        sb.append("bizOperator:");
        sb.append(this.bizOperator);
        sb.append(", ");

        sb.append("bizPermissionInfoList:");
        if (this.bizPermissionInfoList == null) {
            sb.append("null");
        } else {
            sb.append(this.bizPermissionInfoList);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, so no field is required; the standard read and write both call it, so a
     * check added here would run on both paths.
     */
    public void validate() throws TException {
    }

    /**
     * Sends Java serialization through Thrift with TCompactProtocol over the object stream,
     * wrapping any TException in IOException as the signature requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run this class's field initializers, so the flag set
            // must be created here before read sets bits; BitSet grows as needed, so a size of 1
            // still holds both flags.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class; read and write look up these exact keys.
        schemes.put(StandardScheme.class, new PermissionTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PermissionTOTupleSchemeFactory());
        // The EnumMap keeps entries in _Fields declaration order, which is id order 1 to 5.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(PermissionTO._Fields.NAME, new FieldMetaData("name", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PermissionTO._Fields.CODE, new FieldMetaData("code", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PermissionTO._Fields.BUSINESS, new FieldMetaData("business", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PermissionTO._Fields.BIZ_OPERATOR, new FieldMetaData("bizOperator", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PermissionTO._Fields.BIZ_PERMISSION_INFO_LIST, new FieldMetaData("bizPermissionInfoList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, BizPermissionInfoTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata globally under PermissionTO.class, so code that holds only the
        // class can look it up.
        FieldMetaData.addStructMetaDataMap(PermissionTO.class, metaDataMap);
    }

    /**
     * Compact encoding with no field headers: a presence bitset, then values in a fixed field
     * order. Writer and reader must agree on that order and on the bit count of 5, so adding a
     * field means changing both sides together.
     */
    private static class PermissionTOTupleScheme extends TupleScheme<PermissionTO> {
        private PermissionTOTupleScheme() {
        }

        @Override
        public void write(TProtocol prot, PermissionTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field i+1 as present in the tuple encoding
            BitSet optionals = new BitSet();
            if (struct.isSetName()) {
                optionals.set(0);
            }

            if (struct.isSetCode()) {
                optionals.set(1);
            }

            if (struct.isSetBusiness()) {
                optionals.set(2);
            }

            if (struct.isSetBizOperator()) {
                optionals.set(3);
            }

            if (struct.isSetBizPermissionInfoList()) {
                optionals.set(4);
            }

            // For example, with only name and the list set, bits 0 and 4 are written, then the
            // name string, then the list size and each element.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }

            if (struct.isSetCode()) {
                oprot.writeI32(struct.code);
            }

            if (struct.isSetBusiness()) {
                oprot.writeString(struct.business);
            }

            if (struct.isSetBizOperator()) {
                oprot.writeI32(struct.bizOperator);
            }

            if (struct.isSetBizPermissionInfoList()) {
                // The list goes out as a bare count followed by each element's own write, with no
                // element type byte, so the reader must know the element type in advance.
                oprot.writeI32(struct.bizPermissionInfoList.size());
                Iterator iterator = struct.bizPermissionInfoList.iterator();

                while(iterator.hasNext()) {
                    BizPermissionInfoTO element = (BizPermissionInfoTO)iterator.next();
                    element.write(oprot);
                }
            }

        }

        @Override
        public void read(TProtocol prot, PermissionTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the same five bits the writer sent; each set bit triggers exactly one read in
            // the writer's order, so any mismatch in order shifts every later value.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.code = iprot.readI32();
                struct.setCodeIsSet(true);
            }

            if (incoming.get(2)) {
                struct.business = iprot.readString();
                struct.setBusinessIsSet(true);
            }

            if (incoming.get(3)) {
                struct.bizOperator = iprot.readI32();
                struct.setBizOperatorIsSet(true);
            }

            if (incoming.get(4)) {
                // The element type byte comes from the schema here rather than from the stream,
                // since the tuple writer sends none.
                TList list = new TList((byte)12, iprot.readI32());
                struct.bizPermissionInfoList = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    BizPermissionInfoTO element = new BizPermissionInfoTO();
                    element.read(iprot);
                    struct.bizPermissionInfoList.add(element);
                }

                // Passing true has no effect; presence already follows from the non-null list
                // assigned above.
                struct.setBizPermissionInfoListIsSet(true);
            }

        }
    }

    private static class PermissionTOTupleSchemeFactory implements SchemeFactory {
        private PermissionTOTupleSchemeFactory() {
        }

        /**
         * A new scheme object is returned per call; the scheme has no fields of its own.
         */
        @Override
        public PermissionTOTupleScheme getScheme() {
            return new PermissionTOTupleScheme();
        }
    }

    /**
     * Self-describing encoding: every written field carries its descriptor, and the reader
     * dispatches on each incoming id and type, skipping anything it does not recognize, so data
     * carrying extra or retyped fields still loads.
     */
    private static class PermissionTOStandardScheme extends StandardScheme<PermissionTO> {
        private PermissionTOStandardScheme() {
        }

        @Override
        public void read(TProtocol iprot, PermissionTO struct) throws TException {
            iprot.readStructBegin();

            // Handles one field per pass until the stop check below returns; each pass ends with
            // the iprot.readFieldEnd() call at the bottom.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A stop field ends the struct
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Ids 1 to 5 match the descriptors at the top of the class; a known id with a type
                // byte other than the one declared for it is skipped rather than misread, leaving
                // that field as it was.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.code = iprot.readI32();
                            struct.setCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.business = iprot.readString();
                            struct.setBusinessIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.bizOperator = iprot.readI32();
                            struct.setBizOperatorIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // The new list replaces any earlier value, so if field 5 appears
                            // twice, only its last occurrence is kept.
                            struct.bizPermissionInfoList = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                BizPermissionInfoTO element = new BizPermissionInfoTO();
                                element.read(iprot);
                                struct.bizPermissionInfoList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setBizPermissionInfoListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped with TProtocolUtil.skip using the incoming type,
                        // so fields this reader does not know do not break it.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, PermissionTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PermissionTO.STRUCT_DESC);
            // Null reference fields are left out entirely, which the reader sees as absent. The
            // int fields below are written on every call, even when their flags are off, so a
            // standard reader always marks code and bizOperator as set.
            if (struct.name != null) {
                oprot.writeFieldBegin(PermissionTO.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(PermissionTO.CODE_FIELD_DESC);
            oprot.writeI32(struct.code);
            oprot.writeFieldEnd();
            if (struct.business != null) {
                oprot.writeFieldBegin(PermissionTO.BUSINESS_FIELD_DESC);
                oprot.writeString(struct.business);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(PermissionTO.BIZ_OPERATOR_FIELD_DESC);
            oprot.writeI32(struct.bizOperator);
            oprot.writeFieldEnd();
            if (struct.bizPermissionInfoList != null) {
                oprot.writeFieldBegin(PermissionTO.BIZ_PERMISSION_INFO_LIST_FIELD_DESC);
                // The list header carries element type 12 and the element count, then each element
                // writes itself.
                oprot.writeListBegin(new TList((byte)12, struct.bizPermissionInfoList.size()));
                Iterator iterator = struct.bizPermissionInfoList.iterator();

                while(iterator.hasNext()) {
                    BizPermissionInfoTO element = (BizPermissionInfoTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PermissionTOStandardSchemeFactory implements SchemeFactory {
        private PermissionTOStandardSchemeFactory() {
        }

        @Override
        public PermissionTOStandardScheme getScheme() {
            return new PermissionTOStandardScheme();
        }
    }

    /**
     * Links each field's Thrift id to its name; findByThriftId switches on the literal ids, while
     * findByName uses the byName map built in the static block below.
     */
    public static enum _Fields implements TFieldIdEnum {
        NAME((short)1, "name"),
        CODE((short)2, "code"),
        BUSINESS((short)3, "business"),
        BIZ_OPERATOR((short)4, "bizOperator"),
        BIZ_PERMISSION_INFO_LIST((short)5, "bizPermissionInfoList");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids such as 0 or 6; findByThriftIdOrThrow below turns that null
         * into an IllegalArgumentException.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return NAME;
                case 2:
                    return CODE;
                case 3:
                    return BUSINESS;
                case 4:
                    return BIZ_OPERATOR;
                case 5:
                    return BIZ_PERMISSION_INFO_LIST;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Lookup uses the exact Thrift field name, such as bizOperator, not the enum constant name
         * BIZ_OPERATOR; unknown names give null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            // Runs after all constants exist, so every field name is in byName before any call to
            // findByName can be made.
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
