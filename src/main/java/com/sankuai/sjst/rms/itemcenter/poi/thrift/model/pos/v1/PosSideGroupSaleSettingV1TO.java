/*
 * Holds a six-field settings record, a 64-bit group id and five 32-bit ints, and converts it to
 * and from Thrift wire form. Each primitive field is paired with a bit in a shared BitSet that
 * records whether it has been assigned. The setters, the full constructor and both readers turn
 * that bit on, while the unset methods and clear turn it off. read and write look up a scheme by
 * the protocol's scheme class: the standard scheme writes every field with id and type tags, and
 * the tuple scheme writes a 6-bit presence mask followed by only the present values. Java
 * serialization goes through the same write/read using the compact protocol.
 */
package com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Implements TBase so generic Thrift code can read, write, compare, copy and inspect the record
 * field by field through the _Fields enum.
 */
public class PosSideGroupSaleSettingV1TO implements Serializable, Cloneable, TBase<PosSideGroupSaleSettingV1TO, PosSideGroupSaleSettingV1TO._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme never writes
     * it.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("PosSideGroupSaleSettingV1TO");

    // field types: 10 = i64, 8 = i32
    private static final org.apache.thrift.protocol.TField GROUP_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("groupId", (byte) 10, (short)1);
    /**
     * Each descriptor carries the field name, wire type and Thrift id. Ids 1 to 6 must match the
     * case labels in the standard reader and in _Fields.findByThriftId, or a reader would skip the
     * field as unknown.
     */
    private static final org.apache.thrift.protocol.TField SIDE_REQUIRED_FIELD_DESC = new org.apache.thrift.protocol.TField("sideRequired", (byte) 8, (short)2);
    private static final org.apache.thrift.protocol.TField REQUIRED_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("requiredCount", (byte) 8, (short)3);
    private static final org.apache.thrift.protocol.TField UPPER_LIMIT_FIELD_DESC = new org.apache.thrift.protocol.TField("upperLimit", (byte) 8, (short)4);
    private static final org.apache.thrift.protocol.TField UPPER_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("upperCount", (byte) 8, (short)5);
    private static final org.apache.thrift.protocol.TField REPEAT_CHOICE_FIELD_DESC = new org.apache.thrift.protocol.TField("repeatChoice", (byte) 8, (short)6);
    /**
     * Registry that read and write consult by iprot.getScheme()/oprot.getScheme(). Only the
     * StandardScheme and TupleScheme classes are registered, in the static block below, so a
     * protocol reporting any other scheme class has no entry here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * These public fields can be assigned directly, but a direct assignment leaves the matching
     * isset bit unchanged. The tuple writer and compareTo only see a value whose bit is set.
     */
    public long groupId;
    public int sideRequired;
    public int requiredCount;
    public int upperLimit;
    public int upperCount;
    public int repeatChoice;

    /**
     * Bit positions in __isset_bit_vector, one per field in declaration order. The tuple scheme's
     * presence mask uses the same positions 0 to 5.
     */
    private static final int __GROUPID_ISSET_ID = 0;
    private static final int __SIDEREQUIRED_ISSET_ID = 1;
    static {
        schemes.put(StandardScheme.class, new PosSideGroupSaleSettingV1TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosSideGroupSaleSettingV1TOTupleSchemeFactory());
    }

    /**
     * Per-field metadata, filled once by the static block below and registered with FieldMetaData
     * so generic Thrift tooling can look it up by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __REQUIREDCOUNT_ISSET_ID = 2;
    private static final int __UPPERLIMIT_ISSET_ID = 3;
    private static final int __UPPERCOUNT_ISSET_ID = 4;
    private static final int __REPEATCHOICE_ISSET_ID = 5;
    /**
     * One bit per field, all clear at first. A default-constructed object therefore reports every
     * field unset even though each value is 0.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    static {
        // requirement 3 = default; value types 10 = i64, 8 = i32
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.GROUP_ID, new FieldMetaData("groupId", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SIDE_REQUIRED, new FieldMetaData("sideRequired", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.REQUIRED_COUNT, new FieldMetaData("requiredCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.UPPER_LIMIT, new FieldMetaData("upperLimit", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.UPPER_COUNT, new FieldMetaData("upperCount", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.REPEAT_CHOICE, new FieldMetaData("repeatChoice", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        // Wrapped read-only so callers cannot change the shared map after it is registered.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PosSideGroupSaleSettingV1TO.class, metaDataMap);
    }

    /**
     * Leaves every field at 0 with its isset bit clear.
     */
    public PosSideGroupSaleSettingV1TO() {
    }

    /**
     * Assigns all six values and marks every one set, so the tuple writer will emit all of them.
     */
    public PosSideGroupSaleSettingV1TO(
            long groupId,
            int sideRequired,
            int requiredCount,
            int upperLimit,
            int upperCount,
            int repeatChoice)
    {
        this();
        this.groupId = groupId;
        setGroupIdIsSet(true);
        this.sideRequired = sideRequired;
        setSideRequiredIsSet(true);
        this.requiredCount = requiredCount;
        setRequiredCountIsSet(true);
        this.upperLimit = upperLimit;
        setUpperLimitIsSet(true);
        this.upperCount = upperCount;
        setUpperCountIsSet(true);
        this.repeatChoice = repeatChoice;
        setRepeatChoiceIsSet(true);
    }

    /**
     * Copy constructor: it clears this object's bits, then ORs in other's bits, so this object
     * ends up with exactly the same set/unset pattern. It then copies the six primitives. Nothing
     * is shared afterward, because the values are primitives and the bit vector is this object's
     * own.
     */
    public PosSideGroupSaleSettingV1TO(PosSideGroupSaleSettingV1TO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.groupId = other.groupId;
        this.sideRequired = other.sideRequired;
        this.requiredCount = other.requiredCount;
        this.upperLimit = other.upperLimit;
        this.upperCount = other.upperCount;
        this.repeatChoice = other.repeatChoice;
    }

    /**
     * Delegates to the copy constructor. Because every field is a primitive, the copy is fully
     * independent of the original.
     */
    public PosSideGroupSaleSettingV1TO deepCopy() {
        return new PosSideGroupSaleSettingV1TO(this);
    }

    /**
     * Returns the object to its default-constructed state, with every bit cleared and every value
     * zeroed. The unset methods differ: they clear the bit but keep the old value.
     */
    @Override
    public void clear() {
        setGroupIdIsSet(false);
        this.groupId = 0;
        setSideRequiredIsSet(false);
        this.sideRequired = 0;
        setRequiredCountIsSet(false);
        this.requiredCount = 0;
        setUpperLimitIsSet(false);
        this.upperLimit = 0;
        setUpperCountIsSet(false);
        this.upperCount = 0;
        setRepeatChoiceIsSet(false);
        this.repeatChoice = 0;
    }

    public long getGroupId() {
        return this.groupId;
    }

    /**
     * Stores the value, marks it set and returns this so setters can be chained. For example, new
     * PosSideGroupSaleSettingV1TO().setGroupId(5L).setUpperLimit(3) leaves only bits 0 and 3 on.
     */
    public PosSideGroupSaleSettingV1TO setGroupId(long groupId) {
        this.groupId = groupId;
        setGroupIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. groupId keeps its current value, and getGroupId, equals,
     * toString and the standard writer still use that value.
     */
    public void unsetGroupId() {
        __isset_bit_vector.clear(__GROUPID_ISSET_ID);
    }

    /** Returns true if field groupId is set (has been assigned a value) and false otherwise */
    public boolean isSetGroupId() {
        return __isset_bit_vector.get(__GROUPID_ISSET_ID);
    }

    /**
     * Used by the setters and readers to set the bit directly; passing false has the same effect
     * as unsetGroupId.
     */
    public void setGroupIdIsSet(boolean value) {
        __isset_bit_vector.set(__GROUPID_ISSET_ID, value);
    }

    public int getSideRequired() {
        return this.sideRequired;
    }

    public PosSideGroupSaleSettingV1TO setSideRequired(int sideRequired) {
        this.sideRequired = sideRequired;
        setSideRequiredIsSet(true);
        return this;
    }

    /**
     * As with unsetGroupId, the stored value stays in place; only bit 1 is cleared.
     */
    public void unsetSideRequired() {
        __isset_bit_vector.clear(__SIDEREQUIRED_ISSET_ID);
    }

    public boolean isSetSideRequired() {
        return __isset_bit_vector.get(__SIDEREQUIRED_ISSET_ID);
    }

    public void setSideRequiredIsSet(boolean value) {
        __isset_bit_vector.set(__SIDEREQUIRED_ISSET_ID, value);
    }

    public int getRequiredCount() {
        return this.requiredCount;
    }

    public PosSideGroupSaleSettingV1TO setRequiredCount(int requiredCount) {
        this.requiredCount = requiredCount;
        setRequiredCountIsSet(true);
        return this;
    }

    public void unsetRequiredCount() {
        __isset_bit_vector.clear(__REQUIREDCOUNT_ISSET_ID);
    }

    public boolean isSetRequiredCount() {
        return __isset_bit_vector.get(__REQUIREDCOUNT_ISSET_ID);
    }

    public void setRequiredCountIsSet(boolean value) {
        __isset_bit_vector.set(__REQUIREDCOUNT_ISSET_ID, value);
    }

    public int getUpperLimit() {
        return this.upperLimit;
    }

    public PosSideGroupSaleSettingV1TO setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
        setUpperLimitIsSet(true);
        return this;
    }

    public void unsetUpperLimit() {
        __isset_bit_vector.clear(__UPPERLIMIT_ISSET_ID);
    }

    public boolean isSetUpperLimit() {
        return __isset_bit_vector.get(__UPPERLIMIT_ISSET_ID);
    }

    public void setUpperLimitIsSet(boolean value) {
        __isset_bit_vector.set(__UPPERLIMIT_ISSET_ID, value);
    }

    public int getUpperCount() {
        return this.upperCount;
    }

    public PosSideGroupSaleSettingV1TO setUpperCount(int upperCount) {
        this.upperCount = upperCount;
        setUpperCountIsSet(true);
        return this;
    }

    public void unsetUpperCount() {
        __isset_bit_vector.clear(__UPPERCOUNT_ISSET_ID);
    }

    public boolean isSetUpperCount() {
        return __isset_bit_vector.get(__UPPERCOUNT_ISSET_ID);
    }

    public void setUpperCountIsSet(boolean value) {
        __isset_bit_vector.set(__UPPERCOUNT_ISSET_ID, value);
    }

    public int getRepeatChoice() {
        return this.repeatChoice;
    }

    /**
     * Like the other setters, it marks its bit (5) set, so the tuple writer will include
     * repeatChoice.
     */
    public PosSideGroupSaleSettingV1TO setRepeatChoice(int repeatChoice) {
        this.repeatChoice = repeatChoice;
        setRepeatChoiceIsSet(true);
        return this;
    }

    public void unsetRepeatChoice() {
        __isset_bit_vector.clear(__REPEATCHOICE_ISSET_ID);
    }

    public boolean isSetRepeatChoice() {
        return __isset_bit_vector.get(__REPEATCHOICE_ISSET_ID);
    }

    public void setRepeatChoiceIsSet(boolean value) {
        __isset_bit_vector.set(__REPEATCHOICE_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field and leaves its value as is.
     * Any other value is cast to the boxed type and stored through the typed setter, so a GROUP_ID
     * value must be a Long and the others Integers, or the cast throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case GROUP_ID:
                if (value == null) {
                    unsetGroupId();
                } else {
                    setGroupId((Long)value);
                }
                break;

            case SIDE_REQUIRED:
                if (value == null) {
                    unsetSideRequired();
                } else {
                    setSideRequired((Integer)value);
                }
                break;

            case REQUIRED_COUNT:
                if (value == null) {
                    unsetRequiredCount();
                } else {
                    setRequiredCount((Integer)value);
                }
                break;

            case UPPER_LIMIT:
                if (value == null) {
                    unsetUpperLimit();
                } else {
                    setUpperLimit((Integer)value);
                }
                break;

            case UPPER_COUNT:
                if (value == null) {
                    unsetUpperCount();
                } else {
                    setUpperCount((Integer)value);
                }
                break;

            case REPEAT_CHOICE:
                if (value == null) {
                    unsetRepeatChoice();
                } else {
                    setRepeatChoice((Integer)value);
                }
                break;

        }
    }

    /**
     * Boxes the current value without checking the isset bit, so an unset field comes back as 0
     * rather than null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case GROUP_ID:
                return Long.valueOf(getGroupId());

            case SIDE_REQUIRED:
                return Integer.valueOf(getSideRequired());

            case REQUIRED_COUNT:
                return Integer.valueOf(getRequiredCount());

            case UPPER_LIMIT:
                return Integer.valueOf(getUpperLimit());

            case UPPER_COUNT:
                return Integer.valueOf(getUpperCount());

            case REPEAT_CHOICE:
                return Integer.valueOf(getRepeatChoice());

        }
        // Reached only for a constant with no case above; all six constants have cases.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // A null field is rejected up front with IllegalArgumentException, instead of the
        // NullPointerException that a switch on null would raise.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case GROUP_ID:
                return isSetGroupId();
            case SIDE_REQUIRED:
                return isSetSideRequired();
            case REQUIRED_COUNT:
                return isSetRequiredCount();
            case UPPER_LIMIT:
                return isSetUpperLimit();
            case UPPER_COUNT:
                return isSetUpperCount();
            case REPEAT_CHOICE:
                return isSetRepeatChoice();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Type check, then delegation to the typed overload. Any object that is not an instance of
        // this class is unequal, and so is null.
        if (that == null)
            return false;
        if (that instanceof PosSideGroupSaleSettingV1TO)
            return this.equals((PosSideGroupSaleSettingV1TO)that);
        return false;
    }

    /**
     * Compares the six raw values in id order and stops at the first difference. The presence
     * flags are all hard-wired to true, so isset bits play no part. For example, a fresh object
     * and one after setGroupId(0) are equal.
     */
    public boolean equals(PosSideGroupSaleSettingV1TO that) {
        if (that == null)
            return false;

        boolean this_present_groupId = true;
        boolean that_present_groupId = true;
        if (this_present_groupId || that_present_groupId) {
            if (!(this_present_groupId && that_present_groupId))
                return false;
            if (this.groupId != that.groupId)
                return false;
        }

        boolean this_present_sideRequired = true;
        boolean that_present_sideRequired = true;
        if (this_present_sideRequired || that_present_sideRequired) {
            if (!(this_present_sideRequired && that_present_sideRequired))
                return false;
            if (this.sideRequired != that.sideRequired)
                return false;
        }

        boolean this_present_requiredCount = true;
        boolean that_present_requiredCount = true;
        if (this_present_requiredCount || that_present_requiredCount) {
            if (!(this_present_requiredCount && that_present_requiredCount))
                return false;
            if (this.requiredCount != that.requiredCount)
                return false;
        }

        boolean this_present_upperLimit = true;
        boolean that_present_upperLimit = true;
        if (this_present_upperLimit || that_present_upperLimit) {
            if (!(this_present_upperLimit && that_present_upperLimit))
                return false;
            if (this.upperLimit != that.upperLimit)
                return false;
        }

        boolean this_present_upperCount = true;
        boolean that_present_upperCount = true;
        if (this_present_upperCount || that_present_upperCount) {
            if (!(this_present_upperCount && that_present_upperCount))
                return false;
            if (this.upperCount != that.upperCount)
                return false;
        }

        boolean this_present_repeatChoice = true;
        boolean that_present_repeatChoice = true;
        if (this_present_repeatChoice || that_present_repeatChoice) {
            if (!(this_present_repeatChoice && that_present_repeatChoice))
                return false;
            if (this.repeatChoice != that.repeatChoice)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, which keeps it consistent with equals
        // whatever the field values are.
        return 0;
    }

    @Override
    public int compareTo(PosSideGroupSaleSettingV1TO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so the object lacking the field comes first.
        lastComparison = Boolean.valueOf(isSetGroupId()).compareTo(other.isSetGroupId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only this side's bit is checked, because the previous step already returned if the two
        // bits differed.
        if (isSetGroupId()) {
            lastComparison = TBaseHelper.compareTo(this.groupId, other.groupId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSideRequired()).compareTo(other.isSetSideRequired());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSideRequired()) {
            lastComparison = TBaseHelper.compareTo(this.sideRequired, other.sideRequired);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRequiredCount()).compareTo(other.isSetRequiredCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRequiredCount()) {
            lastComparison = TBaseHelper.compareTo(this.requiredCount, other.requiredCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUpperLimit()).compareTo(other.isSetUpperLimit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpperLimit()) {
            lastComparison = TBaseHelper.compareTo(this.upperLimit, other.upperLimit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUpperCount()).compareTo(other.isSetUpperCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpperCount()) {
            lastComparison = TBaseHelper.compareTo(this.upperCount, other.upperCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRepeatChoice()).compareTo(other.isSetRepeatChoice());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRepeatChoice()) {
            lastComparison = TBaseHelper.compareTo(this.repeatChoice, other.repeatChoice);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    /**
     * Maps a wire id to its enum constant; ids outside 1 to 6 yield null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme that matches the protocol and lets it fill this object. Fields absent from
     * the input keep their current values and bits.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Dispatches to the standard or tuple writer according to the protocol's reported scheme.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints every raw value regardless of the isset bits, so unset fields appear as 0.
        StringBuilder sb = new StringBuilder("PosSideGroupSaleSettingV1TO(");

        sb.append("groupId:");
        sb.append(this.groupId);
        sb.append(", ");
        sb.append("sideRequired:");
        sb.append(this.sideRequired);
        sb.append(", ");
        sb.append("requiredCount:");
        sb.append(this.requiredCount);
        sb.append(", ");
        sb.append("upperLimit:");
        sb.append(this.upperLimit);
        sb.append(", ");
        sb.append("upperCount:");
        sb.append(this.upperCount);
        sb.append(", ");
        sb.append("repeatChoice:");
        sb.append(this.repeatChoice);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The standard scheme calls this before writing and after reading. It has no checks, so every
     * combination of set and unset fields passes.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook. It writes the struct in compact protocol into the object stream;
     * TCompactProtocol reports StandardScheme, so the tagged writer is used. Any TException is
     * wrapped in IOException to match the hook's declared exception.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Deserialization does not run field initializers, so the bit vector is created here before
     * read sets bits in it. BitSet grows as needed, so an initial size of 1 still holds all six
     * bits.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Links each field's Thrift id to its name. The generic accessors above and the lookups below
     * use it.
     */
    public enum _Fields implements TFieldIdEnum {
        GROUP_ID((short)1, "groupId"),
        SIDE_REQUIRED((short)2, "sideRequired"),
        REQUIRED_COUNT((short)3, "requiredCount"),
        UPPER_LIMIT((short)4, "upperLimit"),
        UPPER_COUNT((short)5, "upperCount"),
        REPEAT_CHOICE((short)6, "repeatChoice");

        /**
         * Filled once from every constant so findByName is a single map lookup; an unknown name
         * returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Switches on the wire id; for example, 4 gives UPPER_LIMIT. Any other id, including 0 or
         * a negative, gives null rather than throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return GROUP_ID;
                case 2:
                    return SIDE_REQUIRED;
                case 3:
                    return REQUIRED_COUNT;
                case 4:
                    return UPPER_LIMIT;
                case 5:
                    return UPPER_COUNT;
                case 6:
                    return REPEAT_CHOICE;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but it throws on a miss: id 7 raises IllegalArgumentException with the
         * message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    /**
     * Returns a new scheme instance on each call; the static block registers it under
     * StandardScheme.
     */
    private static class PosSideGroupSaleSettingV1TOStandardSchemeFactory implements SchemeFactory {
        public PosSideGroupSaleSettingV1TOStandardScheme getScheme() {
            return new PosSideGroupSaleSettingV1TOStandardScheme();
        }
    }

    private static class PosSideGroupSaleSettingV1TOStandardScheme extends StandardScheme<PosSideGroupSaleSettingV1TO> {

        /**
         * Reads tagged fields in any order until the stop marker. Each known id is accepted only
         * with its expected wire type (10 for groupId, 8 for the rest). A wrong type or an unknown
         * id is skipped, so input carrying extra fields can still be read. A field sent twice ends
         * with the later value.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, PosSideGroupSaleSettingV1TO struct) throws TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // GROUP_ID
                        if (schemeField.type == 10) {
                            struct.groupId = iprot.readI64();
                            struct.setGroupIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SIDE_REQUIRED
                        if (schemeField.type == 8) {
                            struct.sideRequired = iprot.readI32();
                            struct.setSideRequiredIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // REQUIRED_COUNT
                        if (schemeField.type == 8) {
                            struct.requiredCount = iprot.readI32();
                            struct.setRequiredCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // UPPER_LIMIT
                        if (schemeField.type == 8) {
                            struct.upperLimit = iprot.readI32();
                            struct.setUpperLimitIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // UPPER_COUNT
                        if (schemeField.type == 8) {
                            struct.upperCount = iprot.readI32();
                            struct.setUpperCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // REPEAT_CHOICE
                        if (schemeField.type == 8) {
                            struct.repeatChoice = iprot.readI32();
                            struct.setRepeatChoiceIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // readFieldEnd pairs with every readFieldBegin, including after a skip, so the
                // protocol stays aligned for the next field header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs once, after the loop has consumed every field.
            struct.validate();
        }

        /**
         * Writes all six fields with their descriptors regardless of the isset bits. An unset
         * field goes out as its current value and is marked set when a standard reader reads it
         * back.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, PosSideGroupSaleSettingV1TO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(GROUP_ID_FIELD_DESC);
            oprot.writeI64(struct.groupId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SIDE_REQUIRED_FIELD_DESC);
            oprot.writeI32(struct.sideRequired);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REQUIRED_COUNT_FIELD_DESC);
            oprot.writeI32(struct.requiredCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(UPPER_LIMIT_FIELD_DESC);
            oprot.writeI32(struct.upperLimit);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(UPPER_COUNT_FIELD_DESC);
            oprot.writeI32(struct.upperCount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(REPEAT_CHOICE_FIELD_DESC);
            oprot.writeI32(struct.repeatChoice);
            oprot.writeFieldEnd();
            // The stop field is what ends the reader's loop; without it, the reader would go on
            // reading whatever follows in the stream.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PosSideGroupSaleSettingV1TOTupleSchemeFactory implements SchemeFactory {
        public PosSideGroupSaleSettingV1TOTupleScheme getScheme() {
            return new PosSideGroupSaleSettingV1TOTupleScheme();
        }
    }

    /**
     * Compact form that relies on both sides knowing the field order. It writes a 6-bit presence
     * mask, then only the present values, with no ids or type tags.
     */
    private static class PosSideGroupSaleSettingV1TOTupleScheme extends TupleScheme<PosSideGroupSaleSettingV1TO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PosSideGroupSaleSettingV1TO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i of the mask mirrors the isset bit of field i. For example, with only groupId
            // and upperLimit set, the mask has bits 0 and 3, and the values that follow are one
            // i64 then one i32.
            BitSet optionals = new BitSet();
            if (struct.isSetGroupId()) {
                optionals.set(0);
            }
            if (struct.isSetSideRequired()) {
                optionals.set(1);
            }
            if (struct.isSetRequiredCount()) {
                optionals.set(2);
            }
            if (struct.isSetUpperLimit()) {
                optionals.set(3);
            }
            if (struct.isSetUpperCount()) {
                optionals.set(4);
            }
            if (struct.isSetRepeatChoice()) {
                optionals.set(5);
            }
            // The width 6 must match readBitSet(6) on the read side, or the two sides would
            // disagree on which values follow.
            oprot.writeBitSet(optionals, 6);
            // Values go out in the same field order as the mask bits. The reader depends on this
            // order, since nothing else marks where each value starts.
            if (struct.isSetGroupId()) {
                oprot.writeI64(struct.groupId);
            }
            if (struct.isSetSideRequired()) {
                oprot.writeI32(struct.sideRequired);
            }
            if (struct.isSetRequiredCount()) {
                oprot.writeI32(struct.requiredCount);
            }
            if (struct.isSetUpperLimit()) {
                oprot.writeI32(struct.upperLimit);
            }
            if (struct.isSetUpperCount()) {
                oprot.writeI32(struct.upperCount);
            }
            if (struct.isSetRepeatChoice()) {
                oprot.writeI32(struct.repeatChoice);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PosSideGroupSaleSettingV1TO struct) throws TException {
            // Reads the mask, then each present value in mask order, setting its bit as it goes.
            // Fields whose mask bit is clear are left untouched, not zeroed, so reading into a
            // reused object keeps its earlier values for those fields.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.groupId = iprot.readI64();
                struct.setGroupIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.sideRequired = iprot.readI32();
                struct.setSideRequiredIsSet(true);
            }
            if (incoming.get(2)) {
                struct.requiredCount = iprot.readI32();
                struct.setRequiredCountIsSet(true);
            }
            if (incoming.get(3)) {
                struct.upperLimit = iprot.readI32();
                struct.setUpperLimitIsSet(true);
            }
            if (incoming.get(4)) {
                struct.upperCount = iprot.readI32();
                struct.setUpperCountIsSet(true);
            }
            if (incoming.get(5)) {
                struct.repeatChoice = iprot.readI32();
                struct.setRepeatChoiceIsSet(true);
            }
        }
    }

}
