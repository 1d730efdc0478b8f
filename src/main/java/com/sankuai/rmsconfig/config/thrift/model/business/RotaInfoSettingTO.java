/*
 * Holds eight int-valued settings and moves them across Thrift protocols. Each public int field is
 * paired with a bit in __isset_bit_vector that records whether it was assigned: setters, the full
 * constructor and both readers raise the bit, while the unset methods and clear lower it. The
 * _Fields enum and metaDataMap let generic code reach fields by id or name through setFieldValue,
 * getFieldValue and isSet. read and write pick a scheme from the schemes map: the standard scheme
 * writes every field with a header and reads headers until an end marker, while the tuple scheme
 * writes a presence bitmap and then only the set values. Java serialization is routed through a
 * compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
 * The fields are public, so assigning one directly leaves its isset bit unchanged; code that does
 * so must also call the matching ...IsSet(true), or the tuple scheme will leave the value out and
 * isSet will report false.
 */
public class RotaInfoSettingTO implements Serializable, Cloneable, TBase<RotaInfoSettingTO, RotaInfoSettingTO._Fields> {

    /**
     * Struct descriptor handed to the protocol at the start of every standard-scheme write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaInfoSettingTO");

    // field type 8 is a 32-bit integer
    private static final TField SHIFT_SWITCH_ON_FIELD_DESC = new TField("shiftSwitchOn", (byte) 8, (short) 1);
    /**
     * Each descriptor pairs a wire name with type 8 and an id from 1 to 8. The ids must match
     * _Fields and the case labels in the standard reader, or values would land in the wrong
     * member.
     */
    private static final TField PETTY_CASH_SWITCH_ON_FIELD_DESC = new TField("pettyCashSwitchOn", (byte) 8, (short) 2);
    private static final TField ROTA_CASH_ONLY_FIELD_DESC = new TField("rotaCashOnly", (byte) 8, (short) 3);
    private static final TField HANDOVER_SLIP_FIELD_DESC = new TField("handoverSlip", (byte) 8, (short) 4);
    private static final TField ORDER_BELONGED_FIELD_DESC = new TField("orderBelonged", (byte) 8, (short) 5);
    private static final TField SHIFT_TYPE_FIELD_DESC = new TField("shiftType", (byte) 8, (short) 6);
    private static final TField INCOMPLETE_ORDER_SWITCH_ON_FIELD_DESC = new TField("incompleteOrderSwitchOn", (byte) 8, (short) 7);
    private static final TField NOT_COUNT_PLATFORM_SALES_FIELD_DESC = new TField("notCountPlatformSales", (byte) 8, (short) 8);

    /**
     * Maps a scheme class to the factory that read and write use; it is filled once in the static
     * block below, and these two entries are the only keys, so any other key makes get return
     * null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        schemes.put(StandardScheme.class, new RotaInfoSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaInfoSettingTOTupleSchemeFactory());
    }

    /**
     * Made unmodifiable after the static block fills it, and registered globally for this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    // isset id assignments
    private static final int __SHIFTSWITCHON_ISSET_ID = 0;
    private static final int __PETTYCASHSWITCHON_ISSET_ID = 1;
    private static final int __ROTACASHONLY_ISSET_ID = 2;
    private static final int __HANDOVERSLIP_ISSET_ID = 3;
    private static final int __ORDERBELONGED_ISSET_ID = 4;
    private static final int __SHIFTTYPE_ISSET_ID = 5;
    private static final int __INCOMPLETEORDERSWITCHON_ISSET_ID = 6;
    private static final int __NOTCOUNTPLATFORMSALES_ISSET_ID = 7;
    /**
     * One bit per field at the indices above. A fresh instance has every bit clear, so every field
     * reads as unset until it is assigned; BitSet grows on demand, so the initial size is only a
     * capacity hint.
     */
    private BitSet __isset_bit_vector = new BitSet(8);

    /**
     * Primitive fields default to 0, so an unset field and a field set to 0 hold the same value;
     * only the isset bit tells them apart.
     */
    public int shiftSwitchOn;
    public int pettyCashSwitchOn;
    public int rotaCashOnly;
    public int handoverSlip;
    public int orderBelonged;
    public int shiftType;
    public int incompleteOrderSwitchOn;
    public int notCountPlatformSales;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each id here must equal the matching descriptor id and reader case label; changing an id
         * changes which wire field fills which member.
         */
        SHIFT_SWITCH_ON((short) 1, "shiftSwitchOn"),
        PETTY_CASH_SWITCH_ON((short) 2, "pettyCashSwitchOn"),
        ROTA_CASH_ONLY((short) 3, "rotaCashOnly"),
        HANDOVER_SLIP((short) 4, "handoverSlip"),
        ORDER_BELONGED((short) 5, "orderBelonged"),
        SHIFT_TYPE((short) 6, "shiftType"),
        INCOMPLETE_ORDER_SWITCH_ON((short) 7, "incompleteOrderSwitchOn"),
        NOT_COUNT_PLATFORM_SALES((short) 8, "notCountPlatformSales");

        /**
         * Filled once from every constant in the static block below, keyed by the wire name each
         * constant carries.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks the constants in declaration order, and each name is distinct,
            // so no entry overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Uses a switch over literal ids rather than a table, so ids outside 1 to 8, such as 0
            // or 9, fall to the default and return null.
            switch (fieldId) {
                case 1: // shiftSwitchOn
                    return SHIFT_SWITCH_ON;
                case 2: // pettyCashSwitchOn
                    return PETTY_CASH_SWITCH_ON;
                case 3: // rotaCashOnly
                    return ROTA_CASH_ONLY;
                case 4: // handoverSlip
                    return HANDOVER_SLIP;
                case 5: // orderBelonged
                    return ORDER_BELONGED;
                case 6: // shiftType
                    return SHIFT_TYPE;
                case 7: // incompleteOrderSwitchOn
                    return INCOMPLETE_ORDER_SWITCH_ON;
                case 8: // notCountPlatformSales
                    return NOT_COUNT_PLATFORM_SALES;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null from findByThriftId into an IllegalArgumentException, so an unknown
            // id such as 9 fails loudly at the call site.
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the wire name; an unknown name returns null, and so
            // does null itself, because HashMap allows a null key lookup.
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    static {
        // EnumMap keeps entries in _Fields order, so iterating metaDataMap visits ids 1 to 8 in
        // turn.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.SHIFT_SWITCH_ON, new FieldMetaData("shiftSwitchOn", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PETTY_CASH_SWITCH_ON, new FieldMetaData("pettyCashSwitchOn", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ROTA_CASH_ONLY, new FieldMetaData("rotaCashOnly", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.HANDOVER_SLIP, new FieldMetaData("handoverSlip", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ORDER_BELONGED, new FieldMetaData("orderBelonged", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHIFT_TYPE, new FieldMetaData("shiftType", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.INCOMPLETE_ORDER_SWITCH_ON, new FieldMetaData("incompleteOrderSwitchOn", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.NOT_COUNT_PLATFORM_SALES, new FieldMetaData("notCountPlatformSales", (byte) 3, new FieldValueMetaData((byte) 8)));
        // Wrapping the map makes later put calls throw UnsupportedOperationException; registering
        // it with FieldMetaData lets generic Thrift code find these descriptions by struct class,
        // once, at class initialization.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaInfoSettingTO.class, metaDataMap);
    }

    /**
     * Leaves every field at 0 and every isset bit clear, so a tuple write of a fresh object sends
     * an empty presence map and no values.
     */
    public RotaInfoSettingTO() {
    }

    public RotaInfoSettingTO(
            int shiftSwitchOn,
            int pettyCashSwitchOn,
            int rotaCashOnly,
            int handoverSlip,
            int orderBelonged,
            int shiftType,
            int incompleteOrderSwitchOn,
            int notCountPlatformSales
    ) {
        // Each assignment is followed by its isset call, so all eight fields count as set
        // afterwards, even when a value passed in is 0.
        this();
        this.shiftSwitchOn = shiftSwitchOn;
        setShiftSwitchOnIsSet(true);
        this.pettyCashSwitchOn = pettyCashSwitchOn;
        setPettyCashSwitchOnIsSet(true);
        this.rotaCashOnly = rotaCashOnly;
        setRotaCashOnlyIsSet(true);
        this.handoverSlip = handoverSlip;
        setHandoverSlipIsSet(true);
        this.orderBelonged = orderBelonged;
        setOrderBelongedIsSet(true);
        this.shiftType = shiftType;
        setShiftTypeIsSet(true);
        this.incompleteOrderSwitchOn = incompleteOrderSwitchOn;
        setIncompleteOrderSwitchOnIsSet(true);
        this.notCountPlatformSales = notCountPlatformSales;
        setNotCountPlatformSalesIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaInfoSettingTO(RotaInfoSettingTO other) {
        // Clearing and then OR-ing copies the other object's isset bits exactly. All fields are
        // primitives, so the value copies leave the two objects fully independent; a null other
        // throws NullPointerException on its first access.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.shiftSwitchOn = other.shiftSwitchOn;
        this.pettyCashSwitchOn = other.pettyCashSwitchOn;
        this.rotaCashOnly = other.rotaCashOnly;
        this.handoverSlip = other.handoverSlip;
        this.orderBelonged = other.orderBelonged;
        this.shiftType = other.shiftType;
        this.incompleteOrderSwitchOn = other.incompleteOrderSwitchOn;
        this.notCountPlatformSales = other.notCountPlatformSales;
    }

    @Override
    public RotaInfoSettingTO deepCopy() {
        return new RotaInfoSettingTO(this);
    }

    @Override
    public void clear() {
        // Lowers every isset bit and zeroes every value. After clear, a tuple write sends no
        // values, while a standard write still sends eight zeros, which the reader then marks as
        // set.
        setShiftSwitchOnIsSet(false);
        this.shiftSwitchOn = 0;
        setPettyCashSwitchOnIsSet(false);
        this.pettyCashSwitchOn = 0;
        setRotaCashOnlyIsSet(false);
        this.rotaCashOnly = 0;
        setHandoverSlipIsSet(false);
        this.handoverSlip = 0;
        setOrderBelongedIsSet(false);
        this.orderBelonged = 0;
        setShiftTypeIsSet(false);
        this.shiftType = 0;
        setIncompleteOrderSwitchOnIsSet(false);
        this.incompleteOrderSwitchOn = 0;
        setNotCountPlatformSalesIsSet(false);
        this.notCountPlatformSales = 0;
    }

    public int getShiftSwitchOn() {
        return this.shiftSwitchOn;
    }

    /**
     * Raises isset bit 0 and returns this so setters chain; new
     * RotaInfoSettingTO().setShiftSwitchOn(1).setShiftType(2) leaves exactly those two fields set.
     */
    public RotaInfoSettingTO setShiftSwitchOn(int shiftSwitchOn) {
        this.shiftSwitchOn = shiftSwitchOn;
        setShiftSwitchOnIsSet(true);
        return this;
    }

    public void unsetShiftSwitchOn() {
        // Only the bit is cleared. The old value stays in place, so getShiftSwitchOn still returns
        // it, and a standard write still sends it.
        __isset_bit_vector.clear(__SHIFTSWITCHON_ISSET_ID);
    }

    /** Returns true if field shiftSwitchOn is set (has been assigned a value) and false otherwise */
    public boolean isSetShiftSwitchOn() {
        return __isset_bit_vector.get(__SHIFTSWITCHON_ISSET_ID);
    }

    public void setShiftSwitchOnIsSet(boolean value) {
        // Changes only the flag, unlike the setter: passing true marks whatever value is present,
        // possibly 0, as assigned.
        __isset_bit_vector.set(__SHIFTSWITCHON_ISSET_ID, value);
    }

    public int getPettyCashSwitchOn() {
        return this.pettyCashSwitchOn;
    }

    /**
     * Assigns the value and raises isset bit 1, which the tuple writer then reflects in bit 1 of
     * its presence map.
     */
    public RotaInfoSettingTO setPettyCashSwitchOn(int pettyCashSwitchOn) {
        this.pettyCashSwitchOn = pettyCashSwitchOn;
        setPettyCashSwitchOnIsSet(true);
        return this;
    }

    public void unsetPettyCashSwitchOn() {
        // Clears bit 1 only; pettyCashSwitchOn keeps its value and getPettyCashSwitchOn keeps
        // returning it.
        __isset_bit_vector.clear(__PETTYCASHSWITCHON_ISSET_ID);
    }

    /** Returns true if field pettyCashSwitchOn is set (has been assigned a value) and false otherwise */
    public boolean isSetPettyCashSwitchOn() {
        return __isset_bit_vector.get(__PETTYCASHSWITCHON_ISSET_ID);
    }

    public void setPettyCashSwitchOnIsSet(boolean value) {
        // Sets or clears bit 1 without touching the value.
        __isset_bit_vector.set(__PETTYCASHSWITCHON_ISSET_ID, value);
    }

    public int getRotaCashOnly() {
        return this.rotaCashOnly;
    }

    /**
     * Assigns the value and raises isset bit 2; the tuple writer then sends it as the third
     * possible slot.
     */
    public RotaInfoSettingTO setRotaCashOnly(int rotaCashOnly) {
        this.rotaCashOnly = rotaCashOnly;
        setRotaCashOnlyIsSet(true);
        return this;
    }

    public void unsetRotaCashOnly() {
        // Clears bit 2 only; rotaCashOnly keeps its value.
        __isset_bit_vector.clear(__ROTACASHONLY_ISSET_ID);
    }

    /** Returns true if field rotaCashOnly is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaCashOnly() {
        return __isset_bit_vector.get(__ROTACASHONLY_ISSET_ID);
    }

    public void setRotaCashOnlyIsSet(boolean value) {
        // Sets or clears bit 2 without touching the value.
        __isset_bit_vector.set(__ROTACASHONLY_ISSET_ID, value);
    }

    public int getHandoverSlip() {
        return this.handoverSlip;
    }

    /**
     * Assigns the value and raises isset bit 3.
     */
    public RotaInfoSettingTO setHandoverSlip(int handoverSlip) {
        this.handoverSlip = handoverSlip;
        setHandoverSlipIsSet(true);
        return this;
    }

    public void unsetHandoverSlip() {
        // Clears bit 3 only; handoverSlip keeps its value.
        __isset_bit_vector.clear(__HANDOVERSLIP_ISSET_ID);
    }

    /** Returns true if field handoverSlip is set (has been assigned a value) and false otherwise */
    public boolean isSetHandoverSlip() {
        return __isset_bit_vector.get(__HANDOVERSLIP_ISSET_ID);
    }

    public void setHandoverSlipIsSet(boolean value) {
        // Sets or clears bit 3 without touching the value.
        __isset_bit_vector.set(__HANDOVERSLIP_ISSET_ID, value);
    }

    public int getOrderBelonged() {
        return this.orderBelonged;
    }

    /**
     * Assigns the value and raises isset bit 4.
     */
    public RotaInfoSettingTO setOrderBelonged(int orderBelonged) {
        this.orderBelonged = orderBelonged;
        setOrderBelongedIsSet(true);
        return this;
    }

    public void unsetOrderBelonged() {
        // Clears bit 4 only; orderBelonged keeps its value.
        __isset_bit_vector.clear(__ORDERBELONGED_ISSET_ID);
    }

    /** Returns true if field orderBelonged is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderBelonged() {
        return __isset_bit_vector.get(__ORDERBELONGED_ISSET_ID);
    }

    public void setOrderBelongedIsSet(boolean value) {
        // Sets or clears bit 4 without touching the value.
        __isset_bit_vector.set(__ORDERBELONGED_ISSET_ID, value);
    }

    public int getShiftType() {
        return this.shiftType;
    }

    /**
     * Assigns the value and raises isset bit 5.
     */
    public RotaInfoSettingTO setShiftType(int shiftType) {
        this.shiftType = shiftType;
        setShiftTypeIsSet(true);
        return this;
    }

    public void unsetShiftType() {
        // Clears bit 5 only; shiftType keeps its value.
        __isset_bit_vector.clear(__SHIFTTYPE_ISSET_ID);
    }

    /** Returns true if field shiftType is set (has been assigned a value) and false otherwise */
    public boolean isSetShiftType() {
        return __isset_bit_vector.get(__SHIFTTYPE_ISSET_ID);
    }

    public void setShiftTypeIsSet(boolean value) {
        // Sets or clears bit 5 without touching the value.
        __isset_bit_vector.set(__SHIFTTYPE_ISSET_ID, value);
    }

    public int getIncompleteOrderSwitchOn() {
        return this.incompleteOrderSwitchOn;
    }

    /**
     * Assigns the value and raises isset bit 6.
     */
    public RotaInfoSettingTO setIncompleteOrderSwitchOn(int incompleteOrderSwitchOn) {
        this.incompleteOrderSwitchOn = incompleteOrderSwitchOn;
        setIncompleteOrderSwitchOnIsSet(true);
        return this;
    }

    public void unsetIncompleteOrderSwitchOn() {
        // Clears bit 6 only; incompleteOrderSwitchOn keeps its value.
        __isset_bit_vector.clear(__INCOMPLETEORDERSWITCHON_ISSET_ID);
    }

    /** Returns true if field incompleteOrderSwitchOn is set (has been assigned a value) and false otherwise */
    public boolean isSetIncompleteOrderSwitchOn() {
        return __isset_bit_vector.get(__INCOMPLETEORDERSWITCHON_ISSET_ID);
    }

    public void setIncompleteOrderSwitchOnIsSet(boolean value) {
        // Sets or clears bit 6 without touching the value.
        __isset_bit_vector.set(__INCOMPLETEORDERSWITCHON_ISSET_ID, value);
    }

    public int getNotCountPlatformSales() {
        return this.notCountPlatformSales;
    }

    /**
     * Assigns the value and raises isset bit 7, the last of the eight.
     */
    public RotaInfoSettingTO setNotCountPlatformSales(int notCountPlatformSales) {
        this.notCountPlatformSales = notCountPlatformSales;
        setNotCountPlatformSalesIsSet(true);
        return this;
    }

    public void unsetNotCountPlatformSales() {
        // Clears bit 7 only; notCountPlatformSales keeps its value.
        __isset_bit_vector.clear(__NOTCOUNTPLATFORMSALES_ISSET_ID);
    }

    /** Returns true if field notCountPlatformSales is set (has been assigned a value) and false otherwise */
    public boolean isSetNotCountPlatformSales() {
        return __isset_bit_vector.get(__NOTCOUNTPLATFORMSALES_ISSET_ID);
    }

    public void setNotCountPlatformSalesIsSet(boolean value) {
        // Sets or clears bit 7 without touching the value.
        __isset_bit_vector.set(__NOTCOUNTPLATFORMSALES_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field without zeroing it. Any non-null value must be an Integer,
        // or the cast throws ClassCastException, so a Long of 1 fails. A null field makes the
        // switch throw NullPointerException.
        switch (field) {
            case SHIFT_SWITCH_ON:
                if (value == null) {
                    unsetShiftSwitchOn();
                } else {
                    setShiftSwitchOn((Integer) value);
                }
                break;

            case PETTY_CASH_SWITCH_ON:
                if (value == null) {
                    unsetPettyCashSwitchOn();
                } else {
                    setPettyCashSwitchOn((Integer) value);
                }
                break;

            case ROTA_CASH_ONLY:
                if (value == null) {
                    unsetRotaCashOnly();
                } else {
                    setRotaCashOnly((Integer) value);
                }
                break;

            case HANDOVER_SLIP:
                if (value == null) {
                    unsetHandoverSlip();
                } else {
                    setHandoverSlip((Integer) value);
                }
                break;

            case ORDER_BELONGED:
                if (value == null) {
                    unsetOrderBelonged();
                } else {
                    setOrderBelonged((Integer) value);
                }
                break;

            case SHIFT_TYPE:
                if (value == null) {
                    unsetShiftType();
                } else {
                    setShiftType((Integer) value);
                }
                break;

            case INCOMPLETE_ORDER_SWITCH_ON:
                if (value == null) {
                    unsetIncompleteOrderSwitchOn();
                } else {
                    setIncompleteOrderSwitchOn((Integer) value);
                }
                break;

            case NOT_COUNT_PLATFORM_SALES:
                if (value == null) {
                    unsetNotCountPlatformSales();
                } else {
                    setNotCountPlatformSales((Integer) value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Boxes the current value whether or not the field is set, so an unset field reports its
        // stale or default value, for example 0 after clear. A null field throws
        // NullPointerException at the switch.
        switch (field) {
            case SHIFT_SWITCH_ON:
                return Integer.valueOf(getShiftSwitchOn());

            case PETTY_CASH_SWITCH_ON:
                return Integer.valueOf(getPettyCashSwitchOn());

            case ROTA_CASH_ONLY:
                return Integer.valueOf(getRotaCashOnly());

            case HANDOVER_SLIP:
                return Integer.valueOf(getHandoverSlip());

            case ORDER_BELONGED:
                return Integer.valueOf(getOrderBelonged());

            case SHIFT_TYPE:
                return Integer.valueOf(getShiftType());

            case INCOMPLETE_ORDER_SWITCH_ON:
                return Integer.valueOf(getIncompleteOrderSwitchOn());

            case NOT_COUNT_PLATFORM_SALES:
                return Integer.valueOf(getNotCountPlatformSales());

        }
        // Reached only if a constant is added to _Fields without a matching case here.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Null is rejected explicitly here, whereas getFieldValue and setFieldValue fail on null
        // at their switch with NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SHIFT_SWITCH_ON:
                return isSetShiftSwitchOn();
            case PETTY_CASH_SWITCH_ON:
                return isSetPettyCashSwitchOn();
            case ROTA_CASH_ONLY:
                return isSetRotaCashOnly();
            case HANDOVER_SLIP:
                return isSetHandoverSlip();
            case ORDER_BELONGED:
                return isSetOrderBelonged();
            case SHIFT_TYPE:
                return isSetShiftType();
            case INCOMPLETE_ORDER_SWITCH_ON:
                return isSetIncompleteOrderSwitchOn();
            case NOT_COUNT_PLATFORM_SALES:
                return isSetNotCountPlatformSales();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) return false;
        // A RotaInfoSettingTO goes to the typed overload; anything else, including null, is
        // unequal.
        if (that instanceof RotaInfoSettingTO) return this.equals((RotaInfoSettingTO) that);
        return false;
    }

    public boolean equals(RotaInfoSettingTO that) {
        if (that == null) {
            return false;
        }

        // The presence flags are constant true because the fields are primitives, so each block
        // reduces to a plain value comparison. Isset bits are never consulted, so an unset field
        // holding 0 equals a set field holding 0.
        boolean this_present_shiftSwitchOn = true;
        boolean that_present_shiftSwitchOn = true;
        if (this_present_shiftSwitchOn || that_present_shiftSwitchOn) {
            if (!(this_present_shiftSwitchOn && that_present_shiftSwitchOn)) return false;
            if (this.shiftSwitchOn != that.shiftSwitchOn) return false;
        }

        boolean this_present_pettyCashSwitchOn = true;
        boolean that_present_pettyCashSwitchOn = true;
        if (this_present_pettyCashSwitchOn || that_present_pettyCashSwitchOn) {
            if (!(this_present_pettyCashSwitchOn && that_present_pettyCashSwitchOn)) return false;
            if (this.pettyCashSwitchOn != that.pettyCashSwitchOn) return false;
        }

        boolean this_present_rotaCashOnly = true;
        boolean that_present_rotaCashOnly = true;
        if (this_present_rotaCashOnly || that_present_rotaCashOnly) {
            if (!(this_present_rotaCashOnly && that_present_rotaCashOnly)) return false;
            if (this.rotaCashOnly != that.rotaCashOnly) return false;
        }

        boolean this_present_handoverSlip = true;
        boolean that_present_handoverSlip = true;
        if (this_present_handoverSlip || that_present_handoverSlip) {
            if (!(this_present_handoverSlip && that_present_handoverSlip)) return false;
            if (this.handoverSlip != that.handoverSlip) return false;
        }

        boolean this_present_orderBelonged = true;
        boolean that_present_orderBelonged = true;
        if (this_present_orderBelonged || that_present_orderBelonged) {
            if (!(this_present_orderBelonged && that_present_orderBelonged)) return false;
            if (this.orderBelonged != that.orderBelonged) return false;
        }

        boolean this_present_shiftType = true;
        boolean that_present_shiftType = true;
        if (this_present_shiftType || that_present_shiftType) {
            if (!(this_present_shiftType && that_present_shiftType)) return false;
            if (this.shiftType != that.shiftType) return false;
        }

        boolean this_present_incompleteOrderSwitchOn = true;
        boolean that_present_incompleteOrderSwitchOn = true;
        if (this_present_incompleteOrderSwitchOn || that_present_incompleteOrderSwitchOn) {
            if (!(this_present_incompleteOrderSwitchOn && that_present_incompleteOrderSwitchOn)) return false;
            if (this.incompleteOrderSwitchOn != that.incompleteOrderSwitchOn) return false;
        }

        boolean this_present_notCountPlatformSales = true;
        boolean that_present_notCountPlatformSales = true;
        if (this_present_notCountPlatformSales || that_present_notCountPlatformSales) {
            if (!(this_present_notCountPlatformSales && that_present_notCountPlatformSales)) return false;
            if (this.notCountPlatformSales != that.notCountPlatformSales) return false;
        }

        // Reached only when all eight values match.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(RotaInfoSettingTO other) {
        // Objects of different runtime classes order by class name before any field is examined; a
        // null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are walked in id order, and presence is compared first. Boolean false sorts
        // before true, so if this has shiftSwitchOn unset and other has it set, the result is -1
        // without looking at values.
        lastComparison = Boolean.valueOf(isSetShiftSwitchOn()).compareTo(other.isSetShiftSwitchOn());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, since presence already matched above;
        // the first non-zero result from TBaseHelper.compareTo ends the walk.
        if (isSetShiftSwitchOn()) {
            lastComparison = TBaseHelper.compareTo(this.shiftSwitchOn, other.shiftSwitchOn);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPettyCashSwitchOn()).compareTo(other.isSetPettyCashSwitchOn());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPettyCashSwitchOn()) {
            lastComparison = TBaseHelper.compareTo(this.pettyCashSwitchOn, other.pettyCashSwitchOn);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaCashOnly()).compareTo(other.isSetRotaCashOnly());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaCashOnly()) {
            lastComparison = TBaseHelper.compareTo(this.rotaCashOnly, other.rotaCashOnly);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHandoverSlip()).compareTo(other.isSetHandoverSlip());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHandoverSlip()) {
            lastComparison = TBaseHelper.compareTo(this.handoverSlip, other.handoverSlip);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderBelonged()).compareTo(other.isSetOrderBelonged());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderBelonged()) {
            lastComparison = TBaseHelper.compareTo(this.orderBelonged, other.orderBelonged);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShiftType()).compareTo(other.isSetShiftType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShiftType()) {
            lastComparison = TBaseHelper.compareTo(this.shiftType, other.shiftType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncompleteOrderSwitchOn()).compareTo(other.isSetIncompleteOrderSwitchOn());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncompleteOrderSwitchOn()) {
            lastComparison = TBaseHelper.compareTo(this.incompleteOrderSwitchOn, other.incompleteOrderSwitchOn);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNotCountPlatformSales()).compareTo(other.isSetNotCountPlatformSales());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotCountPlatformSales()) {
            lastComparison = TBaseHelper.compareTo(this.notCountPlatformSales, other.notCountPlatformSales);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field agreed on presence and, where set, on value.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Shares findByThriftId, so unknown ids return null here rather than throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Uses the result of iprot.getScheme() as the key into schemes and reads into this object; a key
        // absent from the map yields null and a NullPointerException. Fields missing from the
        // input keep their previous values and isset bits, because neither reader clears first.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read. Both ends must use the same scheme, because the standard
        // layout (a header per field) and the tuple layout (a bitmap, then the values) differ.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints all eight values whether set or not, for example
        // RotaInfoSettingTO(shiftSwitchOn:1, pettyCashSwitchOn:0, ..., notCountPlatformSales:0),
        // so the output can't tell an unset 0 from a set 0.
        StringBuilder sb = new StringBuilder("RotaInfoSettingTO(");
        boolean first = true;

        sb.append("shiftSwitchOn:");
        sb.append(this.shiftSwitchOn);
        first = false;
        if (!first) sb.append(", ");
        sb.append("pettyCashSwitchOn:");
        sb.append(this.pettyCashSwitchOn);
        first = false;
        if (!first) sb.append(", ");
        sb.append("rotaCashOnly:");
        sb.append(this.rotaCashOnly);
        first = false;
        if (!first) sb.append(", ");
        sb.append("handoverSlip:");
        sb.append(this.handoverSlip);
        first = false;
        if (!first) sb.append(", ");
        sb.append("orderBelonged:");
        sb.append(this.orderBelonged);
        first = false;
        if (!first) sb.append(", ");
        sb.append("shiftType:");
        sb.append(this.shiftType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("incompleteOrderSwitchOn:");
        sb.append(this.incompleteOrderSwitchOn);
        first = false;
        if (!first) sb.append(", ");
        sb.append("notCountPlatformSales:");
        sb.append(this.notCountPlatformSales);
        first = false;
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has an empty body, so every combination of values and isset bits passes; the standard reader
     * calls it after reading, and the standard writer before writing.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes this object's Thrift compact encoding into the stream; a
            // TException is wrapped in an IOException, so ObjectOutputStream callers see a
            // standard error.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // deserialization skips field initializers, so the isset vector is created here
            __isset_bit_vector = new BitSet(1);
            // Reads back what writeObject wrote, using the same compact protocol; the two methods
            // must change together.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private static class RotaInfoSettingTOStandardSchemeFactory implements SchemeFactory {
        /**
         * Creates a new scheme on every call; the scheme holds no fields of its own.
         */
        public RotaInfoSettingTOStandardScheme getScheme() {
            return new RotaInfoSettingTOStandardScheme();
        }
    }

    /**
     * Each value goes out with a header carrying name, type and id, so the reader dispatches by id
     * and the order of fields on the wire doesn't matter.
     */
    private static class RotaInfoSettingTOStandardScheme extends StandardScheme<RotaInfoSettingTO> {

        public void read(TProtocol iprot, RotaInfoSettingTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Loops over field headers until the end marker; the same id seen twice is stored
            // twice, and the later value wins.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // Dispatches on id against the same ids 1 to 8 used in the descriptors and _Fields.
                switch (schemeField.id) {
                    case 1: // shiftSwitchOn
                        // type must equal 8, the type the writer uses for every field; any other type
                        // sends the value to TProtocolUtil.skip instead, leaving shiftSwitchOn and
                        // its isset bit as they were.
                        if (schemeField.type == 8) {
                            struct.shiftSwitchOn = iprot.readI32();
                            struct.setShiftSwitchOnIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // pettyCashSwitchOn
                        if (schemeField.type == 8) {
                            struct.pettyCashSwitchOn = iprot.readI32();
                            struct.setPettyCashSwitchOnIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // rotaCashOnly
                        if (schemeField.type == 8) {
                            struct.rotaCashOnly = iprot.readI32();
                            struct.setRotaCashOnlyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // handoverSlip
                        if (schemeField.type == 8) {
                            struct.handoverSlip = iprot.readI32();
                            struct.setHandoverSlipIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // orderBelonged
                        if (schemeField.type == 8) {
                            struct.orderBelonged = iprot.readI32();
                            struct.setOrderBelongedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // shiftType
                        if (schemeField.type == 8) {
                            struct.shiftType = iprot.readI32();
                            struct.setShiftTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // incompleteOrderSwitchOn
                        if (schemeField.type == 8) {
                            struct.incompleteOrderSwitchOn = iprot.readI32();
                            struct.setIncompleteOrderSwitchOnIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // notCountPlatformSales
                        if (schemeField.type == 8) {
                            struct.notCountPlatformSales = iprot.readI32();
                            struct.setNotCountPlatformSalesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 8 also go to TProtocolUtil.skip, and no member is changed
                        // for them.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct has been consumed.
            struct.validate();
        }

        public void write(TProtocol oprot, RotaInfoSettingTO struct) throws TException {
            // Every field is written regardless of its isset bit, so an unset field goes out with
            // its current value and comes back marked set on the reading side.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Fields go out in id order 1 to 8, each as descriptor, value, then writeFieldEnd().
            oprot.writeFieldBegin(SHIFT_SWITCH_ON_FIELD_DESC);
            oprot.writeI32(struct.shiftSwitchOn);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PETTY_CASH_SWITCH_ON_FIELD_DESC);
            oprot.writeI32(struct.pettyCashSwitchOn);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ROTA_CASH_ONLY_FIELD_DESC);
            oprot.writeI32(struct.rotaCashOnly);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(HANDOVER_SLIP_FIELD_DESC);
            oprot.writeI32(struct.handoverSlip);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ORDER_BELONGED_FIELD_DESC);
            oprot.writeI32(struct.orderBelonged);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SHIFT_TYPE_FIELD_DESC);
            oprot.writeI32(struct.shiftType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INCOMPLETE_ORDER_SWITCH_ON_FIELD_DESC);
            oprot.writeI32(struct.incompleteOrderSwitchOn);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(NOT_COUNT_PLATFORM_SALES_FIELD_DESC);
            oprot.writeI32(struct.notCountPlatformSales);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaInfoSettingTOTupleSchemeFactory implements SchemeFactory {
        public RotaInfoSettingTOTupleScheme getScheme() {
            return new RotaInfoSettingTOTupleScheme();
        }
    }

    private static class RotaInfoSettingTOTupleScheme extends TupleScheme<RotaInfoSettingTO> {

        @Override
        public void write(TProtocol prot, RotaInfoSettingTO struct) throws TException {
            // The cast throws ClassCastException if the scheme is handed any protocol other than a
            // TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i marks field id i+1 as present; with only shiftSwitchOn and shiftType set, bits
            // 0 and 5 are raised.
            BitSet optionals = new BitSet();
            if (struct.isSetShiftSwitchOn()) {
                optionals.set(0);
            }
            if (struct.isSetPettyCashSwitchOn()) {
                optionals.set(1);
            }
            if (struct.isSetRotaCashOnly()) {
                optionals.set(2);
            }
            if (struct.isSetHandoverSlip()) {
                optionals.set(3);
            }
            if (struct.isSetOrderBelonged()) {
                optionals.set(4);
            }
            if (struct.isSetShiftType()) {
                optionals.set(5);
            }
            if (struct.isSetIncompleteOrderSwitchOn()) {
                optionals.set(6);
            }
            if (struct.isSetNotCountPlatformSales()) {
                optionals.set(7);
            }
            // The map is written with a width of 8, and the values follow in the same order the
            // bits were tested, so the example above writes two values, shiftSwitchOn first, then
            // shiftType.
            oprot.writeBitSet(optionals, 8);
            if (struct.isSetShiftSwitchOn()) {
                oprot.writeI32(struct.shiftSwitchOn);
            }
            if (struct.isSetPettyCashSwitchOn()) {
                oprot.writeI32(struct.pettyCashSwitchOn);
            }
            if (struct.isSetRotaCashOnly()) {
                oprot.writeI32(struct.rotaCashOnly);
            }
            if (struct.isSetHandoverSlip()) {
                oprot.writeI32(struct.handoverSlip);
            }
            if (struct.isSetOrderBelonged()) {
                oprot.writeI32(struct.orderBelonged);
            }
            if (struct.isSetShiftType()) {
                oprot.writeI32(struct.shiftType);
            }
            if (struct.isSetIncompleteOrderSwitchOn()) {
                oprot.writeI32(struct.incompleteOrderSwitchOn);
            }
            if (struct.isSetNotCountPlatformSales()) {
                oprot.writeI32(struct.notCountPlatformSales);
            }
        }

        @Override
        public void read(TProtocol prot, RotaInfoSettingTO struct) throws TException {
            // No field names or ids are on the wire, so this must read bits and values in exactly
            // the order the writer produced them.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 8-bit map first, then one value for each raised bit; a field is assigned,
            // and its bit raised, only when its bit is present.
            BitSet incoming = iprot.readBitSet(8);
            // Absent fields keep whatever this object held before the read, including their isset
            // bits.
            if (incoming.get(0)) {
                struct.shiftSwitchOn = iprot.readI32();
                struct.setShiftSwitchOnIsSet(true);
            }
            if (incoming.get(1)) {
                struct.pettyCashSwitchOn = iprot.readI32();
                struct.setPettyCashSwitchOnIsSet(true);
            }
            if (incoming.get(2)) {
                struct.rotaCashOnly = iprot.readI32();
                struct.setRotaCashOnlyIsSet(true);
            }
            if (incoming.get(3)) {
                struct.handoverSlip = iprot.readI32();
                struct.setHandoverSlipIsSet(true);
            }
            if (incoming.get(4)) {
                struct.orderBelonged = iprot.readI32();
                struct.setOrderBelongedIsSet(true);
            }
            if (incoming.get(5)) {
                struct.shiftType = iprot.readI32();
                struct.setShiftTypeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.incompleteOrderSwitchOn = iprot.readI32();
                struct.setIncompleteOrderSwitchOnIsSet(true);
            }
            if (incoming.get(7)) {
                struct.notCountPlatformSales = iprot.readI32();
                struct.setNotCountPlatformSalesIsSet(true);
            }
        }
    }

}
