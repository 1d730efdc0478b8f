/*
 * Carries one limit activity together with its list of limit rules as a Thrift struct, and moves
 * it to and from Thrift protocols and Java serialization. Both fields are required: validate
 * rejects a null in either, and it runs after every standard-scheme read and before every
 * standard-scheme write. Reading and writing pick a scheme from the static schemes map. The
 * standard scheme walks tagged fields and skips any it does not match, while the tuple scheme
 * writes the two fields back to back with no tags. A field counts as present when its reference is
 * non-null, so unsetting or clearing a field means assigning null.
 */
package com.sankuai.sjst.rms.promotioncenter.thrift.biz.model.limit;

import com.sankuai.sjst.rms.promotioncenter.thrift.biz.model.activities.LimitActivityTO;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class LimitTO implements Serializable, Cloneable, TBase<LimitTO, LimitTO._Fields> {
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "LimitTO");
    /**
     * The byte 12 matches the StructMetaData type declared for activity in metaDataMap, and id 1
     * is the one _Fields.ACTIVITY carries.
     */
    private static final org.apache.thrift.protocol.TField ACTIVITY_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "activity", (byte) 12, (short) 1);
    /**
     * The byte 15 matches the ListMetaData type declared for limitRuleList, and id 2 matches
     * _Fields.LIMIT_RULE_LIST.
     */
    private static final org.apache.thrift.protocol.TField LIMIT_RULE_LIST_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "limitRuleList", (byte) 15, (short) 2);

    /**
     * read and write look up their scheme here by the key the protocol returns; only these two
     * keys are registered, so any other key gives null and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new LimitTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new LimitTOTupleSchemeFactory());
    }

    /**
     * Both fields are public and can be assigned directly, bypassing the setters; a null in either
     * is exactly what makes that field unset.
     */
    public LimitActivityTO activity;
    public List<LimitRuleTO> limitRuleList;

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The requirement byte 1 is Thrift's required marker, which matches validate throwing when
        // either field is missing.
        tmpMap.put(_Fields.ACTIVITY, new FieldMetaData("activity", (byte) 1,
                new StructMetaData((byte) 12, LimitActivityTO.class)));
        tmpMap.put(_Fields.LIMIT_RULE_LIST, new FieldMetaData("limitRuleList", (byte) 1,
                new ListMetaData((byte) 15, new StructMetaData((byte) 12, LimitRuleTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(LimitTO.class, metaDataMap);
    }

    public LimitTO() {
    }

    /**
     * Stores the given references as they are, with no copy and no null check; a null argument
     * leaves that field unset, so validate fails later.
     */
    public LimitTO(LimitActivityTO activity, List<LimitRuleTO> limitRuleList) {
        this();
        this.activity = activity;
        this.limitRuleList = limitRuleList;
    }

    /**
     * Throws NullPointerException if other is null, and fields unset in other stay null here. The
     * rule list is rebuilt as a new ArrayList, with each element passed through the LimitRuleTO
     * copy constructor, so adding to or removing from this list never changes other's list.
     */
    public LimitTO(LimitTO other) {
        if (other.isSetActivity()) {
            this.activity = new LimitActivityTO(other.activity);
        }
        if (other.isSetLimitRuleList()) {
            List<LimitRuleTO> __this__limitRuleList = new ArrayList<LimitRuleTO>();
            for (LimitRuleTO other_element : other.limitRuleList) {
                __this__limitRuleList.add(new LimitRuleTO(other_element));
            }
            this.limitRuleList = __this__limitRuleList;
        }
    }

    public LimitTO deepCopy() {
        return new LimitTO(this);
    }

    /**
     * Leaves both required fields null, so validate and either write scheme refuse or fail until
     * both are set again.
     */
    public void clear() {
        this.activity = null;
        this.limitRuleList = null;
    }

    public LimitActivityTO getActivity() {
        return this.activity;
    }

    public LimitTO setActivity(LimitActivityTO activity) {
        this.activity = activity;
        return this;
    }

    public void unsetActivity() {
        this.activity = null;
    }

    public boolean isSetActivity() {
        return this.activity != null;
    }

    /**
     * Passing true does nothing, because presence is the non-null reference itself; only false
     * clears the field.
     */
    public void setActivityIsSet(boolean __value) {
        if (!__value) {
            this.activity = null;
        }
    }

    /**
     * Returns 0 for an unset list, so callers cannot tell an unset list from an empty one by size
     * alone.
     */
    public int getLimitRuleListSize() {
        return (this.limitRuleList == null) ? 0 : this.limitRuleList.size();
    }

    /**
     * Unlike the size accessor, returns null rather than an empty iterator when the list is unset,
     * so callers must check before looping.
     */
    public Iterator<LimitRuleTO> getLimitRuleListIterator() {
        return (this.limitRuleList == null) ? null : this.limitRuleList.iterator();
    }

    /**
     * Creates the list on the first add, which also makes the field count as set; duplicates and
     * nulls are appended as given.
     */
    public void addToLimitRuleList(LimitRuleTO elem) {
        if (this.limitRuleList == null) {
            this.limitRuleList = new ArrayList<LimitRuleTO>();
        }
        this.limitRuleList.add(elem);
    }

    public List<LimitRuleTO> getLimitRuleList() {
        return this.limitRuleList;
    }

    public LimitTO setLimitRuleList(List<LimitRuleTO> limitRuleList) {
        this.limitRuleList = limitRuleList;
        return this;
    }

    public void unsetLimitRuleList() {
        this.limitRuleList = null;
    }

    public boolean isSetLimitRuleList() {
        return this.limitRuleList != null;
    }

    public void setLimitRuleListIsSet(boolean __value) {
        if (!__value) {
            this.limitRuleList = null;
        }
    }

    /**
     * A null value unsets the field rather than going through the setter; the list case is an
     * unchecked cast, so a wrong element type only surfaces when elements are later used, and a
     * null field throws NullPointerException at the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ACTIVITY:
                if (value == null) {
                    unsetActivity();
                } else {
                    setActivity((LimitActivityTO) value);
                }
                break;

            case LIMIT_RULE_LIST:
                if (value == null) {
                    unsetLimitRuleList();
                } else {
                    setLimitRuleList((List<LimitRuleTO>) value);
                }
                break;

        }
    }

    /**
     * A null field throws NullPointerException at the switch; an enum constant not handled here
     * would fall through to the IllegalStateException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ACTIVITY:
                return getActivity();

            case LIMIT_RULE_LIST:
                return getLimitRuleList();

        }
        throw new IllegalStateException();
    }

    /**
     * Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException
     * before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ACTIVITY:
                return isSetActivity();
            case LIMIT_RULE_LIST:
                return isSetLimitRuleList();
        }
        throw new IllegalStateException();
    }

    /**
     * Only another LimitTO can be equal; null or any other type gives false.
     */
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof LimitTO) {
            return this.equals((LimitTO) that);
        }
        return false;
    }

    /**
     * A field absent on both sides counts as matching, one absent and one present makes the
     * objects unequal, and fields present on both sides are compared with their own equals. Rule
     * lists use List.equals, so order matters: [a, b] and [b, a] differ.
     */
    public boolean equals(LimitTO that) {
        if (that == null) {
            return false;
        }

        boolean this_present_activity = true && this.isSetActivity();
        boolean that_present_activity = true && that.isSetActivity();
        if (this_present_activity || that_present_activity) {
            if (!(this_present_activity && that_present_activity))
                return false;
            if (!this.activity.equals(that.activity))
                return false;
        }

        boolean this_present_limitRuleList = true && this.isSetLimitRuleList();
        boolean that_present_limitRuleList = true && that.isSetLimitRuleList();
        if (this_present_limitRuleList || that_present_limitRuleList) {
            if (!(this_present_limitRuleList && that_present_limitRuleList))
                return false;
            if (!this.limitRuleList.equals(that.limitRuleList))
                return false;
        }

        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then field by field in id order, returning the
     * first nonzero step. For each field an unset value sorts before a set one because Boolean
     * false compares below true, so an instance without activity ranks below one with it whatever
     * the rule lists hold. A null other throws NullPointerException at getClass.
     */
    public int compareTo(LimitTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetActivity()).compareTo(other.isSetActivity());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActivity()) {
            lastComparison = TBaseHelper.compareTo(this.activity, other.activity);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLimitRuleList()).compareTo(other.isSetLimitRuleList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLimitRuleList()) {
            lastComparison = TBaseHelper.compareTo(this.limitRuleList, other.limitRuleList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fills this instance in place using whichever scheme the protocol's key selects in schemes.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LimitTO(");

        sb.append("activity:");
        if (this.activity == null) {
            sb.append("null");
        } else {
            sb.append(this.activity);
        }
        sb.append(", ");
        sb.append("limitRuleList:");
        if (this.limitRuleList == null) {
            sb.append("null");
        } else {
            sb.append(this.limitRuleList);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks activity before limitRuleList, so when both are missing the message names only
     * activity; the message embeds toString, which prints the other field's contents.
     */
    public void validate() throws TException {
        if (this.activity == null) {
            throw new TProtocolException("Required field 'activity' was not present! Struct: " + toString());
        }
        if (this.limitRuleList == null) {
            throw new TProtocolException("Required field 'limitRuleList' was not present! Struct: " + toString());
        }
    }

    /**
     * Java serialization is routed through Thrift write over a TCompactProtocol wrapped around the
     * object stream, so the stream holds the Thrift encoding rather than default field
     * serialization; TException is wrapped so callers only see IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Mirrors writeObject and depends on the bytes having been written by it through the same
     * TCompactProtocol.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            read(new org.apache.thrift.protocol.TCompactProtocol(
                    new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Maps each field to its numeric id and name for the generic setFieldValue, getFieldValue and
     * isSet accessors and for fieldForId.
     */
    public enum _Fields implements TFieldIdEnum {
        ACTIVITY((short) 1, "activity"),
        LIMIT_RULE_LIST((short) 2, "limitRuleList");

        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids return null rather than throwing; findByThriftIdOrThrow is the variant that
         * treats an unknown id as an error.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ACTIVITY;
                case 2:
                    return LIMIT_RULE_LIST;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Lookup is exact and case-sensitive on the names activity and limitRuleList, and any
         * other string gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    private static class LimitTOStandardSchemeFactory implements SchemeFactory {
        public LimitTOStandardScheme getScheme() {
            return new LimitTOStandardScheme();
        }
    }

    private static class LimitTOStandardScheme extends StandardScheme<LimitTO> {
        /**
         * Consumes fields until the end marker, so fields may arrive in any order and a repeated
         * field overwrites the earlier value. A value whose case or type byte does not match is
         * handed to TProtocolUtil.skip instead of being stored. validate runs only after the whole
         * struct is consumed, so a stream missing either field throws TProtocolException at the
         * end.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, LimitTO struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        // The type byte must equal the 12 declared in ACTIVITY_FIELD_DESC; a value
                        // with any other type is not coerced into activity.
                        if (schemeField.type == 12) {
                            struct.activity = new LimitActivityTO();
                            struct.activity.read(iprot);
                            struct.setActivityIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 15) {
                            {
                                org.apache.thrift.protocol.TList list = iprot.readListBegin();
                                // The ArrayList is pre-sized with list.size, the same value that
                                // bounds the loop; a value of 0 gives an empty but set list, which
                                // still passes validate.
                                struct.limitRuleList = new ArrayList<LimitRuleTO>(list.size);
                                LimitRuleTO element;
                                for (int index = 0; index < list.size; ++index) {
                                    element = new LimitRuleTO();
                                    element.read(iprot);
                                    struct.limitRuleList.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setLimitRuleListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, LimitTO struct) throws TException {
            // validate runs first so an incomplete struct throws before anything reaches oprot,
            // which means the null checks below always pass here.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.activity != null) {
                oprot.writeFieldBegin(ACTIVITY_FIELD_DESC);
                struct.activity.write(oprot);
                oprot.writeFieldEnd();
            }
            if (struct.limitRuleList != null) {
                oprot.writeFieldBegin(LIMIT_RULE_LIST_FIELD_DESC);
                {
                    // Element type 12 matches the StructMetaData for LimitRuleTO, and the size
                    // written is the count of the list iterated right after it.
                    oprot.writeListBegin(new org.apache.thrift.protocol.TList((byte) 12,
                            struct.limitRuleList.size()));
                    for (LimitRuleTO rule : struct.limitRuleList) {
                        rule.write(oprot);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class LimitTOTupleSchemeFactory implements SchemeFactory {
        public LimitTOTupleScheme getScheme() {
            return new LimitTOTupleScheme();
        }
    }

    private static class LimitTOTupleScheme extends TupleScheme<LimitTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, LimitTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            struct.activity.write(oprot);
            oprot.writeI32(struct.limitRuleList.size());
            for (LimitRuleTO rule : struct.limitRuleList) {
                rule.write(oprot);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, LimitTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.activity = new LimitActivityTO();
            struct.activity.read(iprot);
            struct.setActivityIsSet(true);
            {
                org.apache.thrift.protocol.TList list = new org.apache.thrift.protocol.TList(
                        (byte) 12, iprot.readI32());
                struct.limitRuleList = new ArrayList<LimitRuleTO>(list.size);
                LimitRuleTO element;
                for (int index = 0; index < list.size; ++index) {
                    element = new LimitRuleTO();
                    element.read(iprot);
                    struct.limitRuleList.add(element);
                }
            }
            struct.setLimitRuleListIsSet(true);
        }

    }

}
