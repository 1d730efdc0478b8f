/*
 * Holds seven optional values as a Thrift struct: two 64-bit times, two strings and three 32-bit
 * counts. The struct can be read from and written to Thrift protocols and Java serialization
 * streams. Presence of the five numeric fields is tracked in a bit set indexed by the isset ids,
 * while each string counts as present when it is non-null. Setters, unsetters, equals, compareTo,
 * toString and both serialization schemes consult that presence rather than the raw values. read
 * and write look up the protocol's scheme class in a static map and delegate to either the
 * field-tagged standard scheme or the positional tuple scheme.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 交班概览
 */
@TypeDoc(name = "RotaOverviewTo", description = "交班概览信息", category = TypeCategory.STRUCT)
public class RotaOverviewTo implements org.apache.thrift.TBase<RotaOverviewTo, RotaOverviewTo._Fields>, java.io.Serializable, Cloneable {
    /**
     * Struct name passed to writeStructBegin by the standard scheme; the tuple scheme writes no
     * struct header.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("RotaOverviewTo");

    /**
     * Each descriptor pairs a wire name, a Thrift type and a field id. The ids 1 to 7 must match
     * the case labels in the standard scheme's read switch and the _Fields constants, or incoming
     * fields would be skipped.
     */
    private static final org.apache.thrift.protocol.TField ROTA_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaTime", org.apache.thrift.protocol.TType.I64, (short)1);
    private static final org.apache.thrift.protocol.TField OPERATOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("operatorName", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField CHECKOUT_ORDER_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("checkoutOrderCount", org.apache.thrift.protocol.TType.I32, (short)3);
    private static final org.apache.thrift.protocol.TField ROTA_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaId", org.apache.thrift.protocol.TType.STRING, (short)4);
    private static final org.apache.thrift.protocol.TField ROTA_ESTABLISH_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaEstablishTime", org.apache.thrift.protocol.TType.I64, (short)5);
    private static final org.apache.thrift.protocol.TField ROTA_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("rotaType", org.apache.thrift.protocol.TType.I32, (short)6);
    private static final org.apache.thrift.protocol.TField UNFINISHED_ROTA_FIELD_DESC = new org.apache.thrift.protocol.TField("unfinishedRota", org.apache.thrift.protocol.TType.I32, (short)7);

    /**
     * Keyed by the scheme class a protocol reports through getScheme(). read and write fetch the
     * factory from here, so a protocol whose scheme is neither registered class would get null and
     * fail with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        // Both entries are needed for read and write to work with both standard-style protocols
        // and TTupleProtocol.
        schemes.put(StandardScheme.class, new RotaOverviewToStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaOverviewToTupleSchemeFactory());
    }

    /**
     * Primitive fields cannot be null, so their presence lives in __isset_bit_vector. Reading this
     * field while unset returns whatever number was stored last, which is 0 for a new object.
     */
    @FieldDoc(
            name = "rotaTime", description = "交班时间", requiredness = Requiredness.OPTIONAL)
    public long rotaTime; // optional
    /**
     * String fields have no isset bit: non-null means set. Assigning null directly to this public
     * field therefore unsets it.
     */
    @FieldDoc(
            name = "operatorName", description = "交班人", requiredness = Requiredness.OPTIONAL)
    public String operatorName; // optional
    @FieldDoc(
            name = "checkoutOrderCount", description = "已结账订单数", example = "24", requiredness = Requiredness.OPTIONAL)
    public int checkoutOrderCount; // optional
    @FieldDoc(
            name = "rotaId", description = "班次id", example = "", requiredness = Requiredness.OPTIONAL)
    public String rotaId; // optional
    @FieldDoc(
            name = "rotaEstablishTime", description = "开班时间", example = "", requiredness = Requiredness.OPTIONAL)
    public long rotaEstablishTime; // optional
    @FieldDoc(
            name = "rotaType", description = "班次模式 1：明交班 2：盲交班", example = "", requiredness = Requiredness.OPTIONAL)
    public int rotaType; // optional
    @FieldDoc(
            name = "unfinishedRota", description = "未交班次数", example = "", requiredness = Requiredness.OPTIONAL)
    public int unfinishedRota; // optional


    /**
     * Maps each field to its Thrift id and wire name. Generic Thrift code passes these constants
     * to setFieldValue, getFieldValue, isSet and metaDataMap.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        ROTA_TIME((short)1, "rotaTime"),
        OPERATOR_NAME((short)2, "operatorName"),
        CHECKOUT_ORDER_COUNT((short)3, "checkoutOrderCount"),
        ROTA_ID((short)4, "rotaId"),
        ROTA_ESTABLISH_TIME((short)5, "rotaEstablishTime"),
        ROTA_TYPE((short)6, "rotaType"),
        UNFINISHED_ROTA((short)7, "unfinishedRota");

        /**
         * Filled once from every constant in the static block below, so findByName answers with a
         * single lookup. A name not among the seven returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Ids outside 1 to 7, including 0 and negatives, fall to default and yield null,
            // letting the caller treat the field as unknown.
            switch(fieldId) {
                case 1: // ROTA_TIME
                    return ROTA_TIME;
                case 2: // OPERATOR_NAME
                    return OPERATOR_NAME;
                case 3: // CHECKOUT_ORDER_COUNT
                    return CHECKOUT_ORDER_COUNT;
                case 4: // ROTA_ID
                    return ROTA_ID;
                case 5: // ROTA_ESTABLISH_TIME
                    return ROTA_ESTABLISH_TIME;
                case 6: // ROTA_TYPE
                    return ROTA_TYPE;
                case 7: // UNFINISHED_ROTA
                    return UNFINISHED_ROTA;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: findByThriftIdOrThrow(8) finds nothing and throws with the message "Field 8
            // doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // A null name returns null rather than throwing, since HashMap accepts a null key.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * This is the id written into each field header by the standard scheme and matched by its
         * read switch.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ROTATIME_ISSET_ID = 0;
    private static final int __CHECKOUTORDERCOUNT_ISSET_ID = 1;
    private static final int __ROTAESTABLISHTIME_ISSET_ID = 2;
    private static final int __ROTATYPE_ISSET_ID = 3;
    private static final int __UNFINISHEDROTA_ISSET_ID = 4;
    /**
     * Holds five bits, one per numeric field at the indexes defined above. A bit is 1 after the
     * matching setter or a read, and 0 after unset, clear or construction. The two strings need no
     * bit because null marks them absent.
     */
    private BitSet __isset_bit_vector = new BitSet(5);
    /**
     * Lists all seven fields as optional, matching the OPTIONAL requirement recorded in
     * metaDataMap.
     */
    private _Fields optionals[] = {RotaOverviewTo._Fields.ROTA_TIME,RotaOverviewTo._Fields.OPERATOR_NAME,RotaOverviewTo._Fields.CHECKOUT_ORDER_COUNT,RotaOverviewTo._Fields.ROTA_ID,RotaOverviewTo._Fields.ROTA_ESTABLISH_TIME,RotaOverviewTo._Fields.ROTA_TYPE,RotaOverviewTo._Fields.UNFINISHED_ROTA};
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap keeps entries in _Fields declaration order. The map is wrapped unmodifiable
        // before it is published, so callers cannot alter the metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ROTA_TIME, new FieldMetaData("rotaTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.CHECKOUT_ORDER_COUNT, new FieldMetaData("checkoutOrderCount", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.ROTA_ESTABLISH_TIME, new FieldMetaData("rotaEstablishTime", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.ROTA_TYPE, new FieldMetaData("rotaType", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.UNFINISHED_ROTA, new FieldMetaData("unfinishedRota", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata under this class in Thrift's shared struct registry when the
        // class loads, so generic code can discover the field types by class.
        org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(RotaOverviewTo.class, metaDataMap);
    }

    /**
     * Starts with every field unset: all bits clear, strings null and numbers 0.
     */
    public RotaOverviewTo() {
    }


    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaOverviewTo(RotaOverviewTo other) {
        // Clearing and then OR-ing copies the other object's presence bits exactly. An unset
        // numeric field stays unset in the copy even though its stored number is copied too.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.rotaTime = other.rotaTime;
        // Strings are assigned by reference only when non-null. Java strings are immutable, so
        // sharing them keeps the copy independent.
        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }
        this.checkoutOrderCount = other.checkoutOrderCount;
        if (other.isSetRotaId()) {
            this.rotaId = other.rotaId;
        }
        this.rotaEstablishTime = other.rotaEstablishTime;
        this.rotaType = other.rotaType;
        this.unfinishedRota = other.unfinishedRota;
    }

    /**
     * Builds through the copy constructor, so later changes to the returned object do not affect
     * this one.
     */
    public RotaOverviewTo deepCopy() {
        return new RotaOverviewTo(this);
    }

    @Override
    public void clear() {
        // Each numeric field loses both its bit and its value, and the strings become null. A
        // cleared object therefore matches a newly constructed one under equals and compareTo.
        setRotaTimeIsSet(false);
        this.rotaTime = 0;
        this.operatorName = null;
        setCheckoutOrderCountIsSet(false);
        this.checkoutOrderCount = 0;
        this.rotaId = null;
        setRotaEstablishTimeIsSet(false);
        this.rotaEstablishTime = 0;
        setRotaTypeIsSet(false);
        this.rotaType = 0;
        setUnfinishedRotaIsSet(false);
        this.unfinishedRota = 0;
    }

    public long getRotaTime() {
        return this.rotaTime;
    }

    /**
     * Sets the value and the presence bit together and returns this, so calls can be chained.
     * Example: new RotaOverviewTo().setRotaTime(t).setRotaType(2).
     */
    public RotaOverviewTo setRotaTime(long rotaTime) {
        this.rotaTime = rotaTime;
        setRotaTimeIsSet(true);
        return this;
    }

    /**
     * Only the bit is cleared. The stored number stays and getRotaTime still returns it, but
     * equals, compareTo, toString and both writers treat the field as absent.
     */
    public void unsetRotaTime() {
        __isset_bit_vector.clear(__ROTATIME_ISSET_ID);
    }

    /** Returns true if field rotaTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaTime() {
        return __isset_bit_vector.get(__ROTATIME_ISSET_ID);
    }

    /**
     * Flips the bit without touching the value. For example, setRotaTimeIsSet(true) on a fresh
     * object marks the stored 0 as a real value.
     */
    public void setRotaTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTATIME_ISSET_ID, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    /**
     * A null argument leaves the field unset, since presence is judged by nullness. The method
     * returns this for chaining.
     */
    public RotaOverviewTo setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    /**
     * Setting null is the only way to unset a string field; there is no separate flag to clear.
     */
    public void unsetOperatorName() {
        this.operatorName = null;
    }

    /** Returns true if field operatorName is set (has been assigned a value) and false otherwise */
    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    /**
     * Passing true has no effect, because a string becomes set only when a non-null value is
     * assigned. Passing false discards the value.
     */
    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }
    }

    public int getCheckoutOrderCount() {
        return this.checkoutOrderCount;
    }

    /**
     * Stores any int, including negatives. A value of 0 still counts as present, because the bit
     * marks presence, not the number.
     */
    public RotaOverviewTo setCheckoutOrderCount(int checkoutOrderCount) {
        this.checkoutOrderCount = checkoutOrderCount;
        setCheckoutOrderCountIsSet(true);
        return this;
    }

    public void unsetCheckoutOrderCount() {
        __isset_bit_vector.clear(__CHECKOUTORDERCOUNT_ISSET_ID);
    }

    /** Returns true if field checkoutOrderCount is set (has been assigned a value) and false otherwise */
    public boolean isSetCheckoutOrderCount() {
        return __isset_bit_vector.get(__CHECKOUTORDERCOUNT_ISSET_ID);
    }

    public void setCheckoutOrderCountIsSet(boolean value) {
        __isset_bit_vector.set(__CHECKOUTORDERCOUNT_ISSET_ID, value);
    }

    public String getRotaId() {
        return this.rotaId;
    }

    /**
     * Like setOperatorName, a null argument leaves this field unset instead of storing an empty
     * marker.
     */
    public RotaOverviewTo setRotaId(String rotaId) {
        this.rotaId = rotaId;
        return this;
    }

    public void unsetRotaId() {
        this.rotaId = null;
    }

    /** Returns true if field rotaId is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaId() {
        return this.rotaId != null;
    }

    /**
     * false discards the id. true cannot create a value, so it does nothing.
     */
    public void setRotaIdIsSet(boolean value) {
        if (!value) {
            this.rotaId = null;
        }
    }

    public long getRotaEstablishTime() {
        return this.rotaEstablishTime;
    }

    public RotaOverviewTo setRotaEstablishTime(long rotaEstablishTime) {
        this.rotaEstablishTime = rotaEstablishTime;
        setRotaEstablishTimeIsSet(true);
        return this;
    }

    /**
     * Clearing the bit hides this field from equals, compareTo, toString and both writers, while
     * getRotaEstablishTime still returns the old number.
     */
    public void unsetRotaEstablishTime() {
        __isset_bit_vector.clear(__ROTAESTABLISHTIME_ISSET_ID);
    }

    /** Returns true if field rotaEstablishTime is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaEstablishTime() {
        return __isset_bit_vector.get(__ROTAESTABLISHTIME_ISSET_ID);
    }

    public void setRotaEstablishTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTAESTABLISHTIME_ISSET_ID, value);
    }

    public int getRotaType() {
        return this.rotaType;
    }

    /**
     * Any int is stored as given; nothing here checks it against the values listed in the field
     * documentation.
     */
    public RotaOverviewTo setRotaType(int rotaType) {
        this.rotaType = rotaType;
        setRotaTypeIsSet(true);
        return this;
    }

    public void unsetRotaType() {
        __isset_bit_vector.clear(__ROTATYPE_ISSET_ID);
    }

    /** Returns true if field rotaType is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaType() {
        return __isset_bit_vector.get(__ROTATYPE_ISSET_ID);
    }

    public void setRotaTypeIsSet(boolean value) {
        __isset_bit_vector.set(__ROTATYPE_ISSET_ID, value);
    }

    public int getUnfinishedRota() {
        return this.unfinishedRota;
    }

    /**
     * Chainable like the other setters. The presence bit is set even when the value is 0.
     */
    public RotaOverviewTo setUnfinishedRota(int unfinishedRota) {
        this.unfinishedRota = unfinishedRota;
        setUnfinishedRotaIsSet(true);
        return this;
    }

    public void unsetUnfinishedRota() {
        __isset_bit_vector.clear(__UNFINISHEDROTA_ISSET_ID);
    }

    /** Returns true if field unfinishedRota is set (has been assigned a value) and false otherwise */
    public boolean isSetUnfinishedRota() {
        return __isset_bit_vector.get(__UNFINISHEDROTA_ISSET_ID);
    }

    public void setUnfinishedRotaIsSet(boolean value) {
        __isset_bit_vector.set(__UNFINISHEDROTA_ISSET_ID, value);
    }

    /**
     * Boxed types must match exactly: the two times take Long and the three counts take Integer,
     * so passing an Integer for ROTA_TIME throws ClassCastException. A null value unsets the field
     * rather than storing 0. A null field makes the enum switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ROTA_TIME:
                if (value == null) {
                    unsetRotaTime();
                } else {
                    setRotaTime((Long)value);
                }
                break;

            case OPERATOR_NAME:
                if (value == null) {
                    unsetOperatorName();
                } else {
                    setOperatorName((String)value);
                }
                break;

            case CHECKOUT_ORDER_COUNT:
                if (value == null) {
                    unsetCheckoutOrderCount();
                } else {
                    setCheckoutOrderCount((Integer)value);
                }
                break;

            case ROTA_ID:
                if (value == null) {
                    unsetRotaId();
                } else {
                    setRotaId((String)value);
                }
                break;

            case ROTA_ESTABLISH_TIME:
                if (value == null) {
                    unsetRotaEstablishTime();
                } else {
                    setRotaEstablishTime((Long)value);
                }
                break;

            case ROTA_TYPE:
                if (value == null) {
                    unsetRotaType();
                } else {
                    setRotaType((Integer)value);
                }
                break;

            case UNFINISHED_ROTA:
                if (value == null) {
                    unsetUnfinishedRota();
                } else {
                    setUnfinishedRota((Integer)value);
                }
                break;

        }
    }

    /**
     * Numbers come back boxed whether or not their bit is set, so an unset count reads as its
     * stored value (0 on a fresh object). Use isSet to tell absence apart. Strings return null
     * when unset, and a null field throws NullPointerException at the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ROTA_TIME:
                return Long.valueOf(getRotaTime());

            case OPERATOR_NAME:
                return getOperatorName();

            case CHECKOUT_ORDER_COUNT:
                return Integer.valueOf(getCheckoutOrderCount());

            case ROTA_ID:
                return getRotaId();

            case ROTA_ESTABLISH_TIME:
                return Long.valueOf(getRotaEstablishTime());

            case ROTA_TYPE:
                return Integer.valueOf(getRotaType());

            case UNFINISHED_ROTA:
                return Integer.valueOf(getUnfinishedRota());

        }
        // Reached only when the switch matches no case. All seven constants return above.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Null is rejected with IllegalArgumentException before the switch, unlike setFieldValue
        // and getFieldValue.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ROTA_TIME:
                return isSetRotaTime();
            case OPERATOR_NAME:
                return isSetOperatorName();
            case CHECKOUT_ORDER_COUNT:
                return isSetCheckoutOrderCount();
            case ROTA_ID:
                return isSetRotaId();
            case ROTA_ESTABLISH_TIME:
                return isSetRotaEstablishTime();
            case ROTA_TYPE:
                return isSetRotaType();
            case UNFINISHED_ROTA:
                return isSetUnfinishedRota();
        }
        // Unreachable for the seven listed constants, since each returns above.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to the typed overload for RotaOverviewTo instances, including subclasses. Any
        // other type is unequal.
        if (that == null)
            return false;
        if (that instanceof RotaOverviewTo)
            return this.equals((RotaOverviewTo)that);
        return false;
    }

    /**
     * Each field is checked for presence first. If it is set on one side only, the objects differ;
     * if set on both, the values must match; if unset on both, the stored values are ignored.
     * Example: a fresh object equals one that had setRotaTime(5) and then unsetRotaTime().
     */
    public boolean equals(RotaOverviewTo that) {
        if (that == null)
            return false;

        boolean this_present_rotaTime = true && this.isSetRotaTime();
        boolean that_present_rotaTime = true && that.isSetRotaTime();
        if (this_present_rotaTime || that_present_rotaTime) {
            if (!(this_present_rotaTime && that_present_rotaTime))
                return false;
            if (this.rotaTime != that.rotaTime)
                return false;
        }

        boolean this_present_operatorName = true && this.isSetOperatorName();
        boolean that_present_operatorName = true && that.isSetOperatorName();
        if (this_present_operatorName || that_present_operatorName) {
            if (!(this_present_operatorName && that_present_operatorName))
                return false;
            // Presence implies both strings are non-null here, so calling equals on
            // this.operatorName cannot throw.
            if (!this.operatorName.equals(that.operatorName))
                return false;
        }

        boolean this_present_checkoutOrderCount = true && this.isSetCheckoutOrderCount();
        boolean that_present_checkoutOrderCount = true && that.isSetCheckoutOrderCount();
        if (this_present_checkoutOrderCount || that_present_checkoutOrderCount) {
            if (!(this_present_checkoutOrderCount && that_present_checkoutOrderCount))
                return false;
            if (this.checkoutOrderCount != that.checkoutOrderCount)
                return false;
        }

        boolean this_present_rotaId = true && this.isSetRotaId();
        boolean that_present_rotaId = true && that.isSetRotaId();
        if (this_present_rotaId || that_present_rotaId) {
            if (!(this_present_rotaId && that_present_rotaId))
                return false;
            if (!this.rotaId.equals(that.rotaId))
                return false;
        }

        boolean this_present_rotaEstablishTime = true && this.isSetRotaEstablishTime();
        boolean that_present_rotaEstablishTime = true && that.isSetRotaEstablishTime();
        if (this_present_rotaEstablishTime || that_present_rotaEstablishTime) {
            if (!(this_present_rotaEstablishTime && that_present_rotaEstablishTime))
                return false;
            if (this.rotaEstablishTime != that.rotaEstablishTime)
                return false;
        }

        boolean this_present_rotaType = true && this.isSetRotaType();
        boolean that_present_rotaType = true && that.isSetRotaType();
        if (this_present_rotaType || that_present_rotaType) {
            if (!(this_present_rotaType && that_present_rotaType))
                return false;
            if (this.rotaType != that.rotaType)
                return false;
        }

        boolean this_present_unfinishedRota = true && this.isSetUnfinishedRota();
        boolean that_present_unfinishedRota = true && that.isSetUnfinishedRota();
        if (this_present_unfinishedRota || that_present_unfinishedRota) {
            if (!(this_present_unfinishedRota && that_present_unfinishedRota))
                return false;
            if (this.unfinishedRota != that.unfinishedRota)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(RotaOverviewTo other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // examined.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Fields are compared in id order, presence before value, and the first difference decides
        // the result.
        int lastComparison = 0;

        // Boolean.compareTo puts false before true, so an object lacking a field sorts before one
        // that has it. Example: this without rotaTime against other with rotaTime 10 gives a
        // negative result, whatever the later fields hold.
        lastComparison = Boolean.valueOf(isSetRotaTime()).compareTo(other.isSetRotaTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaTime()) {
            // The longs are ordered numerically, so a rotaTime of 3 sorts before 10.
            lastComparison = TBaseHelper.compareTo(this.rotaTime, other.rotaTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorName()) {
            // Reached only when both strings are set, because a presence mismatch already returned
            // above.
            lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCheckoutOrderCount()).compareTo(other.isSetCheckoutOrderCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCheckoutOrderCount()) {
            lastComparison = TBaseHelper.compareTo(this.checkoutOrderCount, other.checkoutOrderCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(other.isSetRotaId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaId()) {
            lastComparison = TBaseHelper.compareTo(this.rotaId, other.rotaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaEstablishTime()).compareTo(other.isSetRotaEstablishTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaEstablishTime()) {
            lastComparison = TBaseHelper.compareTo(this.rotaEstablishTime, other.rotaEstablishTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaType()).compareTo(other.isSetRotaType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaType()) {
            lastComparison = TBaseHelper.compareTo(this.rotaType, other.rotaType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUnfinishedRota()).compareTo(other.isSetUnfinishedRota());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUnfinishedRota()) {
            lastComparison = TBaseHelper.compareTo(this.unfinishedRota, other.unfinishedRota);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field has the same presence and, where set, the same value.
        return 0;
    }

    /**
     * Performs the same lookup as _Fields.findByThriftId, exposed through the TBase interface.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme matching the protocol and fills this object from it. Neither scheme clears
     * first, so fields absent from the input keep their current values and bits. Read into a fresh
     * or cleared object to avoid mixing data.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Writes through the scheme matching the protocol; only set fields reach the output.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only set fields appear, joined by ", " in id order. Example: with rotaTime 5 and
        // rotaType 2 set, the result is RotaOverviewTo(rotaTime:5, rotaType:2). With nothing set,
        // it is RotaOverviewTo().
        StringBuilder sb = new StringBuilder("RotaOverviewTo(");
        boolean first = true;

        if (isSetRotaTime()) {
            sb.append("rotaTime:");
            sb.append(this.rotaTime);
            first = false;
        }
        if (isSetOperatorName()) {
            if (!first) sb.append(", ");
            sb.append("operatorName:");
            if (this.operatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorName);
            }
            first = false;
        }
        if (isSetCheckoutOrderCount()) {
            if (!first) sb.append(", ");
            sb.append("checkoutOrderCount:");
            sb.append(this.checkoutOrderCount);
            first = false;
        }
        if (isSetRotaId()) {
            if (!first) sb.append(", ");
            sb.append("rotaId:");
            if (this.rotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaId);
            }
            first = false;
        }
        if (isSetRotaEstablishTime()) {
            if (!first) sb.append(", ");
            sb.append("rotaEstablishTime:");
            sb.append(this.rotaEstablishTime);
            first = false;
        }
        if (isSetRotaType()) {
            if (!first) sb.append(", ");
            sb.append("rotaType:");
            sb.append(this.rotaType);
            first = false;
        }
        if (isSetUnfinishedRota()) {
            if (!first) sb.append(", ");
            sb.append("unfinishedRota:");
            sb.append(this.unfinishedRota);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing: every field is optional, so any mix of set and unset fields passes, both
     * before writing and after reading.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization is routed through Thrift's compact protocol over the object stream, so
     * the serialized bytes are the Thrift encoding of the set fields. TException is wrapped in
     * IOException as the serialization hooks require.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Mirrors writeObject by decoding compact-protocol bytes into this instance. Field
     * initializers do not run during deserialization, which is why the bit set is rebuilt before
     * reading.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // deserialization skips field initializers, so the isset bits are recreated here
            __isset_bit_vector = new BitSet(1);
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Hands out a new scheme object on every call. The scheme classes have no fields, so nothing
     * carries over between calls.
     */
    private static class RotaOverviewToStandardSchemeFactory implements SchemeFactory {
        public RotaOverviewToStandardScheme getScheme() {
            return new RotaOverviewToStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type and the struct
     * ends with a stop marker. Readers can therefore skip ids they don't know, and fields may
     * arrive in any order.
     */
    private static class RotaOverviewToStandardScheme extends StandardScheme<RotaOverviewTo> {

        public void read(org.apache.thrift.protocol.TProtocol iprot, RotaOverviewTo struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Reads one field header per pass until the STOP marker; each header carries the
                // id and wire type.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // A known id with an unexpected wire type is skipped rather than misread, leaving
                // that field unchanged. Unknown ids are skipped too, so input carrying extra
                // fields still loads.
                switch (schemeField.id) {
                    case 1: // ROTA_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.rotaTime = iprot.readI64();
                            struct.setRotaTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // OPERATOR_NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.operatorName = iprot.readString();
                            // This call does nothing; the non-null string just read already marks
                            // the field as set.
                            struct.setOperatorNameIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CHECKOUT_ORDER_COUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.checkoutOrderCount = iprot.readI32();
                            struct.setCheckoutOrderCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ROTA_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.rotaId = iprot.readString();
                            struct.setRotaIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // ROTA_ESTABLISH_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.rotaEstablishTime = iprot.readI64();
                            struct.setRotaEstablishTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // ROTA_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.rotaType = iprot.readI32();
                            struct.setRotaTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // UNFINISHED_ROTA
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.unfinishedRota = iprot.readI32();
                            struct.setUnfinishedRotaIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct, including its stop marker, has been consumed.
            struct.validate();
        }

        public void write(org.apache.thrift.protocol.TProtocol oprot, RotaOverviewTo struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Numeric fields are written only when their bit is set, so an unset field with a
            // nonzero stored number is left out.
            if (struct.isSetRotaTime()) {
                oprot.writeFieldBegin(ROTA_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaTime);
                oprot.writeFieldEnd();
            }
            // Strings are written only when non-null; the inner check tests the same condition.
            if (struct.operatorName != null) {
                if (struct.isSetOperatorName()) {
                    oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.operatorName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCheckoutOrderCount()) {
                oprot.writeFieldBegin(CHECKOUT_ORDER_COUNT_FIELD_DESC);
                oprot.writeI32(struct.checkoutOrderCount);
                oprot.writeFieldEnd();
            }
            if (struct.rotaId != null) {
                if (struct.isSetRotaId()) {
                    oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
                    oprot.writeString(struct.rotaId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetRotaEstablishTime()) {
                oprot.writeFieldBegin(ROTA_ESTABLISH_TIME_FIELD_DESC);
                oprot.writeI64(struct.rotaEstablishTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetRotaType()) {
                oprot.writeFieldBegin(ROTA_TYPE_FIELD_DESC);
                oprot.writeI32(struct.rotaType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetUnfinishedRota()) {
                oprot.writeFieldBegin(UNFINISHED_ROTA_FIELD_DESC);
                oprot.writeI32(struct.unfinishedRota);
                oprot.writeFieldEnd();
            }
            // The stop marker ends the struct; the read loop above depends on it to exit.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaOverviewToTupleSchemeFactory implements SchemeFactory {
        public RotaOverviewToTupleScheme getScheme() {
            return new RotaOverviewToTupleScheme();
        }
    }

    /**
     * Positional encoding for TTupleProtocol: a presence mask followed by bare values with no ids
     * or types. Writer and reader must agree on field order and count, and the casts fail with
     * ClassCastException for any other protocol.
     */
    private static class RotaOverviewToTupleScheme extends TupleScheme<RotaOverviewTo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RotaOverviewTo struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present, from bit 0 for rotaTime to bit 6 for
            // unfinishedRota.
            BitSet optionals = new BitSet();
            if (struct.isSetRotaTime()) {
                optionals.set(0);
            }
            if (struct.isSetOperatorName()) {
                optionals.set(1);
            }
            if (struct.isSetCheckoutOrderCount()) {
                optionals.set(2);
            }
            if (struct.isSetRotaId()) {
                optionals.set(3);
            }
            if (struct.isSetRotaEstablishTime()) {
                optionals.set(4);
            }
            if (struct.isSetRotaType()) {
                optionals.set(5);
            }
            if (struct.isSetUnfinishedRota()) {
                optionals.set(6);
            }
            // Always writes exactly seven mask bits. Example: with only rotaTime and
            // unfinishedRota set, the mask has bits 0 and 6, followed by one i64 and then one i32.
            oprot.writeBitSet(optionals, 7);
            // Values follow in the same order as the mask bits. Reordering these writes without
            // changing read would shift every later value.
            if (struct.isSetRotaTime()) {
                oprot.writeI64(struct.rotaTime);
            }
            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }
            if (struct.isSetCheckoutOrderCount()) {
                oprot.writeI32(struct.checkoutOrderCount);
            }
            if (struct.isSetRotaId()) {
                oprot.writeString(struct.rotaId);
            }
            if (struct.isSetRotaEstablishTime()) {
                oprot.writeI64(struct.rotaEstablishTime);
            }
            if (struct.isSetRotaType()) {
                oprot.writeI32(struct.rotaType);
            }
            if (struct.isSetUnfinishedRota()) {
                oprot.writeI32(struct.unfinishedRota);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RotaOverviewTo struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the same seven bits the writer produced, then each flagged value in order.
            // Fields whose bit is clear keep their current contents.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.rotaTime = iprot.readI64();
                struct.setRotaTimeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.operatorName = iprot.readString();
                // Like the standard scheme, this does nothing; the string just read already marks
                // the field as set.
                struct.setOperatorNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.checkoutOrderCount = iprot.readI32();
                struct.setCheckoutOrderCountIsSet(true);
            }
            if (incoming.get(3)) {
                struct.rotaId = iprot.readString();
                struct.setRotaIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.rotaEstablishTime = iprot.readI64();
                struct.setRotaEstablishTimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.rotaType = iprot.readI32();
                // The tuple read never calls validate, unlike the standard scheme's read.
                struct.setRotaTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.unfinishedRota = iprot.readI32();
                struct.setUnfinishedRotaIsSet(true);
            }
        }
    }

}
