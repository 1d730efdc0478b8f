/*
 * Holds one set of call-number settings as a Thrift struct with twenty-two optional fields, and
 * moves it through Thrift protocols and Java serialization. Primitive fields record their presence
 * in a shared bit vector. List and string fields count as present whenever they are non-null.
 * Every accessor, equals, compareTo, toString and both wire schemes use that same presence test.
 * read and write pick a scheme from the protocol's scheme class: the standard scheme writes
 * id-tagged fields and skips unknown ones, and the tuple scheme writes a 22-bit presence mask
 * followed by the values in field-id order.
 */
package com.sankuai.sjst.rms.kds.facade.order.dto;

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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * <p>
 * 叫号设置同步对象
 * </p >
 *
 */

public class CallOrderSettingSyncDTO implements Serializable, Cloneable, TBase<CallOrderSettingSyncDTO,CallOrderSettingSyncDTO._Fields>  {

    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme. Its name is the only
     * struct-level information the standard encoding carries.
     */
    private static final TStruct STRUCT_DESC = new TStruct("CallOrderSettingSyncDTO");
    /**
     * Each descriptor pairs the wire name, the wire type and the field id that the standard scheme
     * writes before a value. The ids must match the _Fields constants and the cases in the read
     * switch, or a peer would file values under the wrong field.
     */
    private static final TField SOURCE_TYPES_FIELD_DESC = new TField("sourceTypes", TType.LIST, (short)1);
    private static final TField CALL_ORDER_TIME_OUT_FIELD_DESC = new TField("callOrderTimeOut", TType.I32, (short)2);
    private static final TField NOTIFY_CUSTOMER_FIELD_DESC = new TField("notifyCustomer", TType.BOOL, (short)3);
    private static final TField NOTIFY_RIDER_FIELD_DESC = new TField("notifyRider", TType.BOOL, (short)4);
    private static final TField CUT_PICK_UP_NO_FIELD_DESC = new TField("cutPickUpNo", TType.I32, (short)5);
    private static final TField NEED_MEAL_FIELD_DESC = new TField("needMeal", TType.BOOL, (short)6);
    private static final TField NEED_CALL_ORDER_FIELD_DESC = new TField("needCallOrder", TType.BOOL, (short)7);
    /**
     * callOrderApp is declared as LIST here, and its elements are written as I32 values inside the
     * list header that the write method builds.
     */
    private static final TField CALL_ORDER_APP_FIELD_DESC = new TField("callOrderApp", TType.LIST, (short)8);
    private static final TField CALL_ORDER_CONTENT_FIELD_DESC = new TField("callOrderContent", TType.STRING, (short)9);
    private static final TField CALL_ORDER_TIMES_FIELD_DESC = new TField("callOrderTimes", TType.I32, (short)10);
    private static final TField SPEED_FIELD_DESC = new TField("speed", TType.I32, (short)11);
    private static final TField PERIOD_FIELD_DESC = new TField("period", TType.I32, (short)12);
    private static final TField NEED_CALC_WAIT_TIME_FIELD_DESC = new TField("needCalcWaitTime", TType.BOOL, (short)13);
    private static final TField SHOW_SIDE_WAIT_TIME_FIELD_DESC = new TField("showSideWaitTime", TType.LIST, (short)14);
    private static final TField ITEM_CALC_RULE_FIELD_DESC = new TField("itemCalcRule", TType.I32, (short)15);
    private static final TField ITEM_TIME_COST_FIELD_DESC = new TField("itemTimeCost", TType.I32, (short)16);
    private static final TField ITEM_UNIFY_TAKE_TIME_FIELD_DESC = new TField("itemUnifyTakeTime", TType.STRING, (short)17);
    private static final TField ITEM_SHOW_UNIT_FIELD_DESC = new TField("itemShowUnit", TType.STRING, (short)18);
    private static final TField CALL_ORDER_SETTING_VERSION_FIELD_DESC = new TField("callOrderSettingVersion", TType.I32, (short)19);
    private static final TField CUSTOM_URL_FIELD_DESC = new TField("customUrl", TType.STRING, (short)20);
    private static final TField CALL_ORDER_SWITCH_FIELD_DESC = new TField("callOrderSwitch", TType.BOOL, (short)21);
    private static final TField SCAN_CALL_ORDER_SWITCH_FIELD_DESC = new TField("scanCallOrderSwitch", TType.BOOL, (short)22);

    /**
     * Maps a scheme class to the factory that builds the matching scheme. The static block fills
     * it once with exactly two keys, StandardScheme and TupleScheme. read and write look up the
     * protocol's scheme class here.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new CallOrderSettingSyncDTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new CallOrderSettingSyncDTOTupleSchemeFactory());
    }

    /**
     * List fields have no presence bit: a non-null reference means present. Assigning this public
     * field directly therefore also changes what isSetSourceTypes reports and what gets written.
     */
    public List<Integer> sourceTypes; // optional
    /**
     * Primitive fields carry a separate presence bit (bit 0 here). Assigning the public field
     * directly leaves that bit untouched, so the value is neither written nor compared until
     * setCallOrderTimeOut or setCallOrderTimeOutIsSet(true) is called.
     */
    public int callOrderTimeOut; // optional
    public boolean notifyCustomer; // optional
    public boolean notifyRider; // optional
    public int cutPickUpNo; // optional
    public boolean needMeal; // optional
    public boolean needCallOrder; // optional
    public List<Integer> callOrderApp; // optional
    /**
     * String fields, like list fields, are present exactly when non-null, and no bit in the
     * presence vector belongs to them.
     */
    public String callOrderContent; // optional
    public int callOrderTimes; // optional
    public int speed; // optional
    public int period; // optional
    public boolean needCalcWaitTime; // optional
    public List<Integer> showSideWaitTime; // optional
    public int itemCalcRule; // optional
    public int itemTimeCost; // optional
    public String itemUnifyTakeTime; // optional
    public String itemShowUnit; // optional
    /**
     * Plain optional i32, tracked by presence bit 12. Nothing in this struct reads or compares it
     * beyond the generic field handling.
     */
    public int callOrderSettingVersion; // optional
    public String customUrl; // optional
    public boolean callOrderSwitch; // optional
    public boolean scanCallOrderSwitch; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant carries the same short id and name as its TField descriptor. The
         * declaration order runs from 1 to 22, and the tuple scheme relies on the same order for
         * its mask positions.
         */
        SOURCE_TYPES((short)1, "sourceTypes"),
        CALL_ORDER_TIME_OUT((short)2, "callOrderTimeOut"),
        NOTIFY_CUSTOMER((short)3, "notifyCustomer"),
        NOTIFY_RIDER((short)4, "notifyRider"),
        CUT_PICK_UP_NO((short)5, "cutPickUpNo"),
        NEED_MEAL((short)6, "needMeal"),
        NEED_CALL_ORDER((short)7, "needCallOrder"),
        CALL_ORDER_APP((short)8, "callOrderApp"),
        CALL_ORDER_CONTENT((short)9, "callOrderContent"),
        CALL_ORDER_TIMES((short)10, "callOrderTimes"),
        SPEED((short)11, "speed"),
        PERIOD((short)12, "period"),
        NEED_CALC_WAIT_TIME((short)13, "needCalcWaitTime"),
        SHOW_SIDE_WAIT_TIME((short)14, "showSideWaitTime"),
        ITEM_CALC_RULE((short)15, "itemCalcRule"),
        ITEM_TIME_COST((short)16, "itemTimeCost"),
        ITEM_UNIFY_TAKE_TIME((short)17, "itemUnifyTakeTime"),
        ITEM_SHOW_UNIT((short)18, "itemShowUnit"),
        CALL_ORDER_SETTING_VERSION((short)19, "callOrderSettingVersion"),
        CUSTOM_URL((short)20, "customUrl"),
        CALL_ORDER_SWITCH((short)21, "callOrderSwitch"),
        SCAN_CALL_ORDER_SWITCH((short)22, "scanCallOrderSwitch");

        /**
         * Name-to-constant index used by findByName, built once when the enum class loads.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf yields every constant in declaration order. Because all names are
            // distinct, no entry overwrites another, and the map ends with 22 entries.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Direct id lookup. For example findByThriftId(9) returns CALL_ORDER_CONTENT, while 0,
            // 23 or any negative id fall to the default and return null.
            switch(fieldId) {
                case 1: // SOURCE_TYPES
                    return SOURCE_TYPES;
                case 2: // CALL_ORDER_TIME_OUT
                    return CALL_ORDER_TIME_OUT;
                case 3: // NOTIFY_CUSTOMER
                    return NOTIFY_CUSTOMER;
                case 4: // NOTIFY_RIDER
                    return NOTIFY_RIDER;
                case 5: // CUT_PICK_UP_NO
                    return CUT_PICK_UP_NO;
                case 6: // NEED_MEAL
                    return NEED_MEAL;
                case 7: // NEED_CALL_ORDER
                    return NEED_CALL_ORDER;
                case 8: // CALL_ORDER_APP
                    return CALL_ORDER_APP;
                case 9: // CALL_ORDER_CONTENT
                    return CALL_ORDER_CONTENT;
                case 10: // CALL_ORDER_TIMES
                    return CALL_ORDER_TIMES;
                case 11: // SPEED
                    return SPEED;
                case 12: // PERIOD
                    return PERIOD;
                case 13: // NEED_CALC_WAIT_TIME
                    return NEED_CALC_WAIT_TIME;
                case 14: // SHOW_SIDE_WAIT_TIME
                    return SHOW_SIDE_WAIT_TIME;
                case 15: // ITEM_CALC_RULE
                    return ITEM_CALC_RULE;
                case 16: // ITEM_TIME_COST
                    return ITEM_TIME_COST;
                case 17: // ITEM_UNIFY_TAKE_TIME
                    return ITEM_UNIFY_TAKE_TIME;
                case 18: // ITEM_SHOW_UNIT
                    return ITEM_SHOW_UNIT;
                case 19: // CALL_ORDER_SETTING_VERSION
                    return CALL_ORDER_SETTING_VERSION;
                case 20: // CUSTOM_URL
                    return CUSTOM_URL;
                case 21: // CALL_ORDER_SWITCH
                    return CALL_ORDER_SWITCH;
                case 22: // SCAN_CALL_ORDER_SWITCH
                    return SCAN_CALL_ORDER_SWITCH;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId and turns a null result into an exception. For example id 23
            // throws IllegalArgumentException with the message "Field 23 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive match on the wire name: "speed" finds SPEED, while "SPEED" or
            // an unknown name returns null.
            return byName.get(name);
        }

        /**
         * The id and name are fixed per constant at enum construction and never change afterwards.
         */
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

    // isset id assignments
    private static final int __CALLORDERTIMEOUT_ISSET_ID = 0;
    /**
     * Bit positions 0 to 14 in the presence vector, one per primitive field in ascending field-id
     * order. List and string fields have no position because null already records their absence.
     */
    private static final int __NOTIFYCUSTOMER_ISSET_ID = 1;
    private static final int __NOTIFYRIDER_ISSET_ID = 2;
    private static final int __CUTPICKUPNO_ISSET_ID = 3;
    private static final int __NEEDMEAL_ISSET_ID = 4;
    private static final int __NEEDCALLORDER_ISSET_ID = 5;
    private static final int __CALLORDERTIMES_ISSET_ID = 6;
    private static final int __SPEED_ISSET_ID = 7;
    private static final int __PERIOD_ISSET_ID = 8;
    private static final int __NEEDCALCWAITTIME_ISSET_ID = 9;
    private static final int __ITEMCALCRULE_ISSET_ID = 10;
    private static final int __ITEMTIMECOST_ISSET_ID = 11;
    private static final int __CALLORDERSETTINGVERSION_ISSET_ID = 12;
    private static final int __CALLORDERSWITCH_ISSET_ID = 13;
    private static final int __SCANCALLORDERSWITCH_ISSET_ID = 14;
    /**
     * Presence bits for the fifteen primitive fields. Setters set a bit, unsetters clear it, the
     * copy constructor ORs in the source bits, and readObject replaces the vector before reading.
     */
    private BitSet __isset_bit_vector = new BitSet(15);
    private _Fields optionals[] = {_Fields.SOURCE_TYPES,_Fields.CALL_ORDER_TIME_OUT,_Fields.NOTIFY_CUSTOMER,_Fields.NOTIFY_RIDER,_Fields.CUT_PICK_UP_NO,_Fields.NEED_MEAL,_Fields.NEED_CALL_ORDER,_Fields.CALL_ORDER_APP,_Fields.CALL_ORDER_CONTENT,_Fields.CALL_ORDER_TIMES,_Fields.SPEED,_Fields.PERIOD,_Fields.NEED_CALC_WAIT_TIME,_Fields.SHOW_SIDE_WAIT_TIME,_Fields.ITEM_CALC_RULE,_Fields.ITEM_TIME_COST,_Fields.ITEM_UNIFY_TAKE_TIME,_Fields.ITEM_SHOW_UNIT,_Fields.CALL_ORDER_SETTING_VERSION,_Fields.CUSTOM_URL,_Fields.CALL_ORDER_SWITCH,_Fields.SCAN_CALL_ORDER_SWITCH};
    /**
     * Field metadata keyed by constant. It marks every field OPTIONAL and gives its wire type. It
     * is filled in the static block and exposed read-only.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps entries in _Fields declaration order, so iterating metaDataMap visits
        // fields by ascending id.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // List fields are described as a LIST whose element metadata is I32. This matches how both
        // schemes encode sourceTypes, callOrderApp and showSideWaitTime.
        tmpMap.put(_Fields.SOURCE_TYPES, new FieldMetaData("sourceTypes", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.CALL_ORDER_TIME_OUT, new FieldMetaData("callOrderTimeOut", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.NOTIFY_CUSTOMER, new FieldMetaData("notifyCustomer", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.NOTIFY_RIDER, new FieldMetaData("notifyRider", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.CUT_PICK_UP_NO, new FieldMetaData("cutPickUpNo", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.NEED_MEAL, new FieldMetaData("needMeal", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.NEED_CALL_ORDER, new FieldMetaData("needCallOrder", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.CALL_ORDER_APP, new FieldMetaData("callOrderApp", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.CALL_ORDER_CONTENT, new FieldMetaData("callOrderContent", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CALL_ORDER_TIMES, new FieldMetaData("callOrderTimes", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.SPEED, new FieldMetaData("speed", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PERIOD, new FieldMetaData("period", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.NEED_CALC_WAIT_TIME, new FieldMetaData("needCalcWaitTime", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.SHOW_SIDE_WAIT_TIME, new FieldMetaData("showSideWaitTime", TFieldRequirementType.OPTIONAL,
                new ListMetaData(TType.LIST,
                        new FieldValueMetaData(TType.I32))));
        tmpMap.put(_Fields.ITEM_CALC_RULE, new FieldMetaData("itemCalcRule", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ITEM_TIME_COST, new FieldMetaData("itemTimeCost", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ITEM_UNIFY_TAKE_TIME, new FieldMetaData("itemUnifyTakeTime", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.ITEM_SHOW_UNIT, new FieldMetaData("itemShowUnit", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CALL_ORDER_SETTING_VERSION, new FieldMetaData("callOrderSettingVersion", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.CUSTOM_URL, new FieldMetaData("customUrl", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CALL_ORDER_SWITCH, new FieldMetaData("callOrderSwitch", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        tmpMap.put(_Fields.SCAN_CALL_ORDER_SWITCH, new FieldMetaData("scanCallOrderSwitch", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.BOOL)));
        // The unmodifiable wrapper is published so callers cannot add or replace entries. tmpMap
        // is not reachable afterwards.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this class's metadata with FieldMetaData so that code looking up struct
        // metadata by class finds this map.
        FieldMetaData.addStructMetaDataMap(CallOrderSettingSyncDTO.class, metaDataMap);
    }

    /**
     * A new instance has no field present: lists and strings are null, every presence bit is
     * clear, and primitives hold 0 or false.
     */
    public CallOrderSettingSyncDTO() {

    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public CallOrderSettingSyncDTO(CallOrderSettingSyncDTO other) {
        // Clearing and then OR-ing copies the source bits exactly. For example, if other has bits
        // 0 and 7 set, this object ends with only bits 0 and 7 set, so timeOut and speed are
        // present.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Each present list is rebuilt as a new ArrayList. Adding to or removing from the copy's
        // list never touches the original. The Integer elements themselves are shared, which is
        // harmless because they are immutable.
        if (other.isSetSourceTypes()) {
            List<Integer> __this__sourceTypes = new ArrayList<Integer>();
            for (Integer other_element : other.sourceTypes) {
                __this__sourceTypes.add(other_element);
            }
            this.sourceTypes = __this__sourceTypes;
        }
        // Primitive values are copied whether or not they are present. A stale value of an unset
        // field travels along but stays absent, because its bit was copied as clear.
        this.callOrderTimeOut = other.callOrderTimeOut;
        this.notifyCustomer = other.notifyCustomer;
        this.notifyRider = other.notifyRider;
        this.cutPickUpNo = other.cutPickUpNo;
        this.needMeal = other.needMeal;
        this.needCallOrder = other.needCallOrder;
        if (other.isSetCallOrderApp()) {
            List<Integer> __this__callOrderApp = new ArrayList<Integer>();
            for (Integer other_element : other.callOrderApp) {
                __this__callOrderApp.add(other_element);
            }
            this.callOrderApp = __this__callOrderApp;
        }
        if (other.isSetCallOrderContent()) {
            // Strings are shared by reference rather than duplicated. Java strings are immutable,
            // so the copy stays independent.
            this.callOrderContent = other.callOrderContent;
        }
        this.callOrderTimes = other.callOrderTimes;
        this.speed = other.speed;
        this.period = other.period;
        this.needCalcWaitTime = other.needCalcWaitTime;
        if (other.isSetShowSideWaitTime()) {
            List<Integer> __this__showSideWaitTime = new ArrayList<Integer>();
            for (Integer other_element : other.showSideWaitTime) {
                __this__showSideWaitTime.add(other_element);
            }
            this.showSideWaitTime = __this__showSideWaitTime;
        }
        this.itemCalcRule = other.itemCalcRule;
        this.itemTimeCost = other.itemTimeCost;
        if (other.isSetItemUnifyTakeTime()) {
            this.itemUnifyTakeTime = other.itemUnifyTakeTime;
        }
        if (other.isSetItemShowUnit()) {
            this.itemShowUnit = other.itemShowUnit;
        }
        this.callOrderSettingVersion = other.callOrderSettingVersion;
        if (other.isSetCustomUrl()) {
            this.customUrl = other.customUrl;
        }
        this.callOrderSwitch = other.callOrderSwitch;
        this.scanCallOrderSwitch = other.scanCallOrderSwitch;
    }

    @Override
    public CallOrderSettingSyncDTO deepCopy() {
        // Returns an independent copy built by the copy constructor, with its own lists and
        // presence bits.
        return new CallOrderSettingSyncDTO(this);
    }

    @Override
    public void clear() {
        // clear resets both presence and values. unsetX methods leave a primitive's old value in
        // place, but after clear every field matches a freshly constructed instance and equals
        // one.
        this.sourceTypes = null;
        setCallOrderTimeOutIsSet(false);
        this.callOrderTimeOut = 0;
        setNotifyCustomerIsSet(false);
        this.notifyCustomer = false;
        setNotifyRiderIsSet(false);
        this.notifyRider = false;
        setCutPickUpNoIsSet(false);
        this.cutPickUpNo = 0;
        setNeedMealIsSet(false);
        this.needMeal = false;
        setNeedCallOrderIsSet(false);
        this.needCallOrder = false;
        this.callOrderApp = null;
        this.callOrderContent = null;
        setCallOrderTimesIsSet(false);
        this.callOrderTimes = 0;
        setSpeedIsSet(false);
        this.speed = 0;
        setPeriodIsSet(false);
        this.period = 0;
        setNeedCalcWaitTimeIsSet(false);
        this.needCalcWaitTime = false;
        this.showSideWaitTime = null;
        setItemCalcRuleIsSet(false);
        this.itemCalcRule = 0;
        setItemTimeCostIsSet(false);
        this.itemTimeCost = 0;
        this.itemUnifyTakeTime = null;
        this.itemShowUnit = null;
        setCallOrderSettingVersionIsSet(false);
        this.callOrderSettingVersion = 0;
        this.customUrl = null;
        setCallOrderSwitchIsSet(false);
        this.callOrderSwitch = false;
        setScanCallOrderSwitchIsSet(false);
        this.scanCallOrderSwitch = false;
    }

    /**
     * Returns 0 both when the list is absent and when it is present but empty. Use
     * isSetSourceTypes to tell those cases apart.
     */
    public int getSourceTypesSize() {
        return (this.sourceTypes == null) ? 0 : this.sourceTypes.size();
    }

    public Iterator<Integer> getSourceTypesIterator() {
        // Returns null rather than an empty iterator when the list is absent, so callers must
        // check before looping.
        return (this.sourceTypes == null) ? null : this.sourceTypes.iterator();
    }

    /**
     * The first add creates the list, and that also makes the field present. For example, on a new
     * object addToSourceTypes(3) leaves sourceTypes as [3] and isSetSourceTypes true.
     */
    public void addToSourceTypes(int elem) {
        if (this.sourceTypes == null) {
            this.sourceTypes = new ArrayList<Integer>();
        }
        this.sourceTypes.add(elem);
    }

    /**
     * Returns the live list, not a copy. Changes made through it show up in this struct, in equals
     * and in what gets written.
     */
    public List<Integer> getSourceTypes() {
        return this.sourceTypes;
    }

    /**
     * Stores the caller's reference without copying. Passing null makes the field absent. Returns
     * this so calls can be chained.
     */
    public CallOrderSettingSyncDTO setSourceTypes(List<Integer> sourceTypes) {
        this.sourceTypes = sourceTypes;
        return this;
    }

    /**
     * Absence for a list is just a null reference, so unsetting drops the whole list.
     */
    public void unsetSourceTypes() {
        this.sourceTypes = null;
    }

    /** Returns true if field sourceTypes is set (has been assigned a value) and false otherwise */
    public boolean isSetSourceTypes() {
        return this.sourceTypes != null;
    }

    /**
     * Only false has an effect. Passing true changes nothing, because presence of a list field can
     * come only from a non-null reference.
     */
    public void setSourceTypesIsSet(boolean value) {
        if (!value) {
            this.sourceTypes = null;
        }
    }

    public int getCallOrderTimeOut() {
        return this.callOrderTimeOut;
    }

    /**
     * Stores the value and sets presence bit 0 together. Chaining works as in new
     * CallOrderSettingSyncDTO().setCallOrderTimeOut(30).setSpeed(2).
     */
    public CallOrderSettingSyncDTO setCallOrderTimeOut(int callOrderTimeOut) {
        this.callOrderTimeOut = callOrderTimeOut;
        setCallOrderTimeOutIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The field keeps its old value, and getCallOrderTimeOut still
     * returns it, but write, equals, compareTo and toString treat the field as absent.
     */
    public void unsetCallOrderTimeOut() {
        __isset_bit_vector.clear(__CALLORDERTIMEOUT_ISSET_ID);
    }

    /** Returns true if field callOrderTimeOut is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderTimeOut() {
        // Reads bit 0 independently of the stored value. setCallOrderTimeOut(0) makes the field
        // present even though 0 is also the default.
        return __isset_bit_vector.get(__CALLORDERTIMEOUT_ISSET_ID);
    }

    /**
     * Flips the bit without touching the value. Passing true after assigning the public field
     * directly is what makes that assignment count for serialization.
     */
    public void setCallOrderTimeOutIsSet(boolean value) {
        __isset_bit_vector.set(__CALLORDERTIMEOUT_ISSET_ID, value);
    }

    /**
     * Returns false both when notifyCustomer is absent and when it was explicitly set to false.
     * isSetNotifyCustomer tells those cases apart.
     */
    public boolean isNotifyCustomer() {
        return this.notifyCustomer;
    }

    /**
     * Presence for notifyCustomer lives in bit 1 of the shared vector.
     */
    public CallOrderSettingSyncDTO setNotifyCustomer(boolean notifyCustomer) {
        this.notifyCustomer = notifyCustomer;
        setNotifyCustomerIsSet(true);
        return this;
    }

    public void unsetNotifyCustomer() {
        __isset_bit_vector.clear(__NOTIFYCUSTOMER_ISSET_ID);
    }

    /** Returns true if field notifyCustomer is set (has been assigned a value) and false otherwise */
    public boolean isSetNotifyCustomer() {
        return __isset_bit_vector.get(__NOTIFYCUSTOMER_ISSET_ID);
    }

    public void setNotifyCustomerIsSet(boolean value) {
        __isset_bit_vector.set(__NOTIFYCUSTOMER_ISSET_ID, value);
    }

    public boolean isNotifyRider() {
        return this.notifyRider;
    }

    /**
     * Presence for notifyRider lives in bit 2.
     */
    public CallOrderSettingSyncDTO setNotifyRider(boolean notifyRider) {
        this.notifyRider = notifyRider;
        setNotifyRiderIsSet(true);
        return this;
    }

    public void unsetNotifyRider() {
        __isset_bit_vector.clear(__NOTIFYRIDER_ISSET_ID);
    }

    /** Returns true if field notifyRider is set (has been assigned a value) and false otherwise */
    public boolean isSetNotifyRider() {
        return __isset_bit_vector.get(__NOTIFYRIDER_ISSET_ID);
    }

    public void setNotifyRiderIsSet(boolean value) {
        __isset_bit_vector.set(__NOTIFYRIDER_ISSET_ID, value);
    }

    public int getCutPickUpNo() {
        return this.cutPickUpNo;
    }

    /**
     * Presence for cutPickUpNo lives in bit 3. Any int value, including negatives, is stored as
     * given.
     */
    public CallOrderSettingSyncDTO setCutPickUpNo(int cutPickUpNo) {
        this.cutPickUpNo = cutPickUpNo;
        setCutPickUpNoIsSet(true);
        return this;
    }

    public void unsetCutPickUpNo() {
        __isset_bit_vector.clear(__CUTPICKUPNO_ISSET_ID);
    }

    /** Returns true if field cutPickUpNo is set (has been assigned a value) and false otherwise */
    public boolean isSetCutPickUpNo() {
        return __isset_bit_vector.get(__CUTPICKUPNO_ISSET_ID);
    }

    public void setCutPickUpNoIsSet(boolean value) {
        __isset_bit_vector.set(__CUTPICKUPNO_ISSET_ID, value);
    }

    public boolean isNeedMeal() {
        return this.needMeal;
    }

    /**
     * Presence for needMeal lives in bit 4.
     */
    public CallOrderSettingSyncDTO setNeedMeal(boolean needMeal) {
        this.needMeal = needMeal;
        setNeedMealIsSet(true);
        return this;
    }

    public void unsetNeedMeal() {
        __isset_bit_vector.clear(__NEEDMEAL_ISSET_ID);
    }

    /** Returns true if field needMeal is set (has been assigned a value) and false otherwise */
    public boolean isSetNeedMeal() {
        return __isset_bit_vector.get(__NEEDMEAL_ISSET_ID);
    }

    public void setNeedMealIsSet(boolean value) {
        __isset_bit_vector.set(__NEEDMEAL_ISSET_ID, value);
    }

    public boolean isNeedCallOrder() {
        return this.needCallOrder;
    }

    /**
     * Presence for needCallOrder lives in bit 5.
     */
    public CallOrderSettingSyncDTO setNeedCallOrder(boolean needCallOrder) {
        this.needCallOrder = needCallOrder;
        setNeedCallOrderIsSet(true);
        return this;
    }

    public void unsetNeedCallOrder() {
        __isset_bit_vector.clear(__NEEDCALLORDER_ISSET_ID);
    }

    /** Returns true if field needCallOrder is set (has been assigned a value) and false otherwise */
    public boolean isSetNeedCallOrder() {
        return __isset_bit_vector.get(__NEEDCALLORDER_ISSET_ID);
    }

    public void setNeedCallOrderIsSet(boolean value) {
        __isset_bit_vector.set(__NEEDCALLORDER_ISSET_ID, value);
    }

    public int getCallOrderAppSize() {
        return (this.callOrderApp == null) ? 0 : this.callOrderApp.size();
    }

    public Iterator<Integer> getCallOrderAppIterator() {
        return (this.callOrderApp == null) ? null : this.callOrderApp.iterator();
    }

    /**
     * Like addToSourceTypes, the first add creates the list and so makes callOrderApp present.
     */
    public void addToCallOrderApp(int elem) {
        if (this.callOrderApp == null) {
            this.callOrderApp = new ArrayList<Integer>();
        }
        this.callOrderApp.add(elem);
    }

    public List<Integer> getCallOrderApp() {
        return this.callOrderApp;
    }

    /**
     * Stores the caller's list itself. Later changes the caller makes to that list are seen by
     * this struct and by whatever it writes.
     */
    public CallOrderSettingSyncDTO setCallOrderApp(List<Integer> callOrderApp) {
        this.callOrderApp = callOrderApp;
        return this;
    }

    public void unsetCallOrderApp() {
        this.callOrderApp = null;
    }

    /** Returns true if field callOrderApp is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderApp() {
        return this.callOrderApp != null;
    }

    /**
     * Passing true is a no-op, since only a non-null callOrderApp list can make the field present.
     */
    public void setCallOrderAppIsSet(boolean value) {
        if (!value) {
            this.callOrderApp = null;
        }
    }

    public String getCallOrderContent() {
        return this.callOrderContent;
    }

    /**
     * Passing null makes callOrderContent absent. Any other string makes it present.
     */
    public CallOrderSettingSyncDTO setCallOrderContent(String callOrderContent) {
        this.callOrderContent = callOrderContent;
        return this;
    }

    public void unsetCallOrderContent() {
        this.callOrderContent = null;
    }

    /** Returns true if field callOrderContent is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderContent() {
        return this.callOrderContent != null;
    }

    /**
     * As with the other reference fields, only false has an effect, and it nulls the string.
     */
    public void setCallOrderContentIsSet(boolean value) {
        if (!value) {
            this.callOrderContent = null;
        }
    }

    public int getCallOrderTimes() {
        return this.callOrderTimes;
    }

    /**
     * Presence for callOrderTimes lives in bit 6.
     */
    public CallOrderSettingSyncDTO setCallOrderTimes(int callOrderTimes) {
        this.callOrderTimes = callOrderTimes;
        setCallOrderTimesIsSet(true);
        return this;
    }

    public void unsetCallOrderTimes() {
        __isset_bit_vector.clear(__CALLORDERTIMES_ISSET_ID);
    }

    /** Returns true if field callOrderTimes is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderTimes() {
        return __isset_bit_vector.get(__CALLORDERTIMES_ISSET_ID);
    }

    public void setCallOrderTimesIsSet(boolean value) {
        __isset_bit_vector.set(__CALLORDERTIMES_ISSET_ID, value);
    }

    public int getSpeed() {
        return this.speed;
    }

    /**
     * Presence for speed lives in bit 7.
     */
    public CallOrderSettingSyncDTO setSpeed(int speed) {
        this.speed = speed;
        setSpeedIsSet(true);
        return this;
    }

    public void unsetSpeed() {
        __isset_bit_vector.clear(__SPEED_ISSET_ID);
    }

    /** Returns true if field speed is set (has been assigned a value) and false otherwise */
    public boolean isSetSpeed() {
        return __isset_bit_vector.get(__SPEED_ISSET_ID);
    }

    public void setSpeedIsSet(boolean value) {
        __isset_bit_vector.set(__SPEED_ISSET_ID, value);
    }

    public int getPeriod() {
        return this.period;
    }

    /**
     * Presence for period lives in bit 8.
     */
    public CallOrderSettingSyncDTO setPeriod(int period) {
        this.period = period;
        setPeriodIsSet(true);
        return this;
    }

    public void unsetPeriod() {
        __isset_bit_vector.clear(__PERIOD_ISSET_ID);
    }

    /** Returns true if field period is set (has been assigned a value) and false otherwise */
    public boolean isSetPeriod() {
        return __isset_bit_vector.get(__PERIOD_ISSET_ID);
    }

    public void setPeriodIsSet(boolean value) {
        __isset_bit_vector.set(__PERIOD_ISSET_ID, value);
    }

    public boolean isNeedCalcWaitTime() {
        return this.needCalcWaitTime;
    }

    /**
     * Presence for needCalcWaitTime lives in bit 9.
     */
    public CallOrderSettingSyncDTO setNeedCalcWaitTime(boolean needCalcWaitTime) {
        this.needCalcWaitTime = needCalcWaitTime;
        setNeedCalcWaitTimeIsSet(true);
        return this;
    }

    public void unsetNeedCalcWaitTime() {
        __isset_bit_vector.clear(__NEEDCALCWAITTIME_ISSET_ID);
    }

    /** Returns true if field needCalcWaitTime is set (has been assigned a value) and false otherwise */
    public boolean isSetNeedCalcWaitTime() {
        return __isset_bit_vector.get(__NEEDCALCWAITTIME_ISSET_ID);
    }

    public void setNeedCalcWaitTimeIsSet(boolean value) {
        __isset_bit_vector.set(__NEEDCALCWAITTIME_ISSET_ID, value);
    }

    public int getShowSideWaitTimeSize() {
        return (this.showSideWaitTime == null) ? 0 : this.showSideWaitTime.size();
    }

    public Iterator<Integer> getShowSideWaitTimeIterator() {
        return (this.showSideWaitTime == null) ? null : this.showSideWaitTime.iterator();
    }

    /**
     * The first add creates the list and makes showSideWaitTime present.
     */
    public void addToShowSideWaitTime(int elem) {
        if (this.showSideWaitTime == null) {
            this.showSideWaitTime = new ArrayList<Integer>();
        }
        this.showSideWaitTime.add(elem);
    }

    public List<Integer> getShowSideWaitTime() {
        return this.showSideWaitTime;
    }

    /**
     * Stores the reference without copying. Null makes the field absent.
     */
    public CallOrderSettingSyncDTO setShowSideWaitTime(List<Integer> showSideWaitTime) {
        this.showSideWaitTime = showSideWaitTime;
        return this;
    }

    public void unsetShowSideWaitTime() {
        this.showSideWaitTime = null;
    }

    /** Returns true if field showSideWaitTime is set (has been assigned a value) and false otherwise */
    public boolean isSetShowSideWaitTime() {
        return this.showSideWaitTime != null;
    }

    public void setShowSideWaitTimeIsSet(boolean value) {
        if (!value) {
            this.showSideWaitTime = null;
        }
    }

    public int getItemCalcRule() {
        return this.itemCalcRule;
    }

    /**
     * Presence for itemCalcRule lives in bit 10.
     */
    public CallOrderSettingSyncDTO setItemCalcRule(int itemCalcRule) {
        this.itemCalcRule = itemCalcRule;
        setItemCalcRuleIsSet(true);
        return this;
    }

    public void unsetItemCalcRule() {
        __isset_bit_vector.clear(__ITEMCALCRULE_ISSET_ID);
    }

    /** Returns true if field itemCalcRule is set (has been assigned a value) and false otherwise */
    public boolean isSetItemCalcRule() {
        return __isset_bit_vector.get(__ITEMCALCRULE_ISSET_ID);
    }

    public void setItemCalcRuleIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMCALCRULE_ISSET_ID, value);
    }

    public int getItemTimeCost() {
        return this.itemTimeCost;
    }

    /**
     * Presence for itemTimeCost lives in bit 11.
     */
    public CallOrderSettingSyncDTO setItemTimeCost(int itemTimeCost) {
        this.itemTimeCost = itemTimeCost;
        setItemTimeCostIsSet(true);
        return this;
    }

    public void unsetItemTimeCost() {
        __isset_bit_vector.clear(__ITEMTIMECOST_ISSET_ID);
    }

    /** Returns true if field itemTimeCost is set (has been assigned a value) and false otherwise */
    public boolean isSetItemTimeCost() {
        return __isset_bit_vector.get(__ITEMTIMECOST_ISSET_ID);
    }

    public void setItemTimeCostIsSet(boolean value) {
        __isset_bit_vector.set(__ITEMTIMECOST_ISSET_ID, value);
    }

    public String getItemUnifyTakeTime() {
        return this.itemUnifyTakeTime;
    }

    /**
     * itemUnifyTakeTime is carried as a string on the wire. Null makes the field absent.
     */
    public CallOrderSettingSyncDTO setItemUnifyTakeTime(String itemUnifyTakeTime) {
        this.itemUnifyTakeTime = itemUnifyTakeTime;
        return this;
    }

    public void unsetItemUnifyTakeTime() {
        this.itemUnifyTakeTime = null;
    }

    /** Returns true if field itemUnifyTakeTime is set (has been assigned a value) and false otherwise */
    public boolean isSetItemUnifyTakeTime() {
        return this.itemUnifyTakeTime != null;
    }

    public void setItemUnifyTakeTimeIsSet(boolean value) {
        if (!value) {
            this.itemUnifyTakeTime = null;
        }
    }

    public String getItemShowUnit() {
        return this.itemShowUnit;
    }

    /**
     * Null makes itemShowUnit absent. Any other string makes it present.
     */
    public CallOrderSettingSyncDTO setItemShowUnit(String itemShowUnit) {
        this.itemShowUnit = itemShowUnit;
        return this;
    }

    public void unsetItemShowUnit() {
        this.itemShowUnit = null;
    }

    /** Returns true if field itemShowUnit is set (has been assigned a value) and false otherwise */
    public boolean isSetItemShowUnit() {
        return this.itemShowUnit != null;
    }

    public void setItemShowUnitIsSet(boolean value) {
        if (!value) {
            this.itemShowUnit = null;
        }
    }

    public int getCallOrderSettingVersion() {
        return this.callOrderSettingVersion;
    }

    /**
     * Presence for callOrderSettingVersion lives in bit 12.
     */
    public CallOrderSettingSyncDTO setCallOrderSettingVersion(int callOrderSettingVersion) {
        this.callOrderSettingVersion = callOrderSettingVersion;
        setCallOrderSettingVersionIsSet(true);
        return this;
    }

    public void unsetCallOrderSettingVersion() {
        __isset_bit_vector.clear(__CALLORDERSETTINGVERSION_ISSET_ID);
    }

    /** Returns true if field callOrderSettingVersion is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderSettingVersion() {
        return __isset_bit_vector.get(__CALLORDERSETTINGVERSION_ISSET_ID);
    }

    public void setCallOrderSettingVersionIsSet(boolean value) {
        __isset_bit_vector.set(__CALLORDERSETTINGVERSION_ISSET_ID, value);
    }

    public String getCustomUrl() {
        return this.customUrl;
    }

    /**
     * Null makes customUrl absent. The string is stored and written exactly as given.
     */
    public CallOrderSettingSyncDTO setCustomUrl(String customUrl) {
        this.customUrl = customUrl;
        return this;
    }

    public void unsetCustomUrl() {
        this.customUrl = null;
    }

    /** Returns true if field customUrl is set (has been assigned a value) and false otherwise */
    public boolean isSetCustomUrl() {
        return this.customUrl != null;
    }

    public void setCustomUrlIsSet(boolean value) {
        if (!value) {
            this.customUrl = null;
        }
    }

    public boolean isCallOrderSwitch() {
        return this.callOrderSwitch;
    }

    /**
     * Presence for callOrderSwitch lives in bit 13.
     */
    public CallOrderSettingSyncDTO setCallOrderSwitch(boolean callOrderSwitch) {
        this.callOrderSwitch = callOrderSwitch;
        setCallOrderSwitchIsSet(true);
        return this;
    }

    public void unsetCallOrderSwitch() {
        __isset_bit_vector.clear(__CALLORDERSWITCH_ISSET_ID);
    }

    /** Returns true if field callOrderSwitch is set (has been assigned a value) and false otherwise */
    public boolean isSetCallOrderSwitch() {
        return __isset_bit_vector.get(__CALLORDERSWITCH_ISSET_ID);
    }

    public void setCallOrderSwitchIsSet(boolean value) {
        __isset_bit_vector.set(__CALLORDERSWITCH_ISSET_ID, value);
    }

    public boolean isScanCallOrderSwitch() {
        return this.scanCallOrderSwitch;
    }

    /**
     * Presence for scanCallOrderSwitch lives in bit 14, the highest bit in the vector.
     */
    public CallOrderSettingSyncDTO setScanCallOrderSwitch(boolean scanCallOrderSwitch) {
        this.scanCallOrderSwitch = scanCallOrderSwitch;
        setScanCallOrderSwitchIsSet(true);
        return this;
    }

    public void unsetScanCallOrderSwitch() {
        __isset_bit_vector.clear(__SCANCALLORDERSWITCH_ISSET_ID);
    }

    /** Returns true if field scanCallOrderSwitch is set (has been assigned a value) and false otherwise */
    public boolean isSetScanCallOrderSwitch() {
        return __isset_bit_vector.get(__SCANCALLORDERSWITCH_ISSET_ID);
    }

    public void setScanCallOrderSwitchIsSet(boolean value) {
        __isset_bit_vector.set(__SCANCALLORDERSWITCH_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by constant. Null unsets the field. Any other value is cast to Integer,
     * Boolean, String or List according to the field, so a value of the wrong type throws
     * ClassCastException.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case SOURCE_TYPES:
                if (value == null) {
                    unsetSourceTypes();
                } else {
                    // The list cast is unchecked, so the element types are not verified here. A
                    // list holding non-Integer elements is stored and fails later, when a write
                    // loop unboxes each element to int.
                    setSourceTypes((List<Integer>)value);
                }
                break;

            case CALL_ORDER_TIME_OUT:
                if (value == null) {
                    unsetCallOrderTimeOut();
                } else {
                    // The Integer is unboxed into the primitive setter, which also sets the
                    // presence bit.
                    setCallOrderTimeOut((Integer)value);
                }
                break;

            case NOTIFY_CUSTOMER:
                if (value == null) {
                    unsetNotifyCustomer();
                } else {
                    setNotifyCustomer((Boolean)value);
                }
                break;

            case NOTIFY_RIDER:
                if (value == null) {
                    unsetNotifyRider();
                } else {
                    setNotifyRider((Boolean)value);
                }
                break;

            case CUT_PICK_UP_NO:
                if (value == null) {
                    unsetCutPickUpNo();
                } else {
                    setCutPickUpNo((Integer)value);
                }
                break;

            case NEED_MEAL:
                if (value == null) {
                    unsetNeedMeal();
                } else {
                    setNeedMeal((Boolean)value);
                }
                break;

            case NEED_CALL_ORDER:
                if (value == null) {
                    unsetNeedCallOrder();
                } else {
                    setNeedCallOrder((Boolean)value);
                }
                break;

            case CALL_ORDER_APP:
                if (value == null) {
                    unsetCallOrderApp();
                } else {
                    setCallOrderApp((List<Integer>)value);
                }
                break;

            case CALL_ORDER_CONTENT:
                if (value == null) {
                    unsetCallOrderContent();
                } else {
                    setCallOrderContent((String)value);
                }
                break;

            case CALL_ORDER_TIMES:
                if (value == null) {
                    unsetCallOrderTimes();
                } else {
                    setCallOrderTimes((Integer)value);
                }
                break;

            case SPEED:
                if (value == null) {
                    unsetSpeed();
                } else {
                    setSpeed((Integer)value);
                }
                break;

            case PERIOD:
                if (value == null) {
                    unsetPeriod();
                } else {
                    setPeriod((Integer)value);
                }
                break;

            case NEED_CALC_WAIT_TIME:
                if (value == null) {
                    unsetNeedCalcWaitTime();
                } else {
                    setNeedCalcWaitTime((Boolean)value);
                }
                break;

            case SHOW_SIDE_WAIT_TIME:
                if (value == null) {
                    unsetShowSideWaitTime();
                } else {
                    setShowSideWaitTime((List<Integer>)value);
                }
                break;

            case ITEM_CALC_RULE:
                if (value == null) {
                    unsetItemCalcRule();
                } else {
                    setItemCalcRule((Integer)value);
                }
                break;

            case ITEM_TIME_COST:
                if (value == null) {
                    unsetItemTimeCost();
                } else {
                    setItemTimeCost((Integer)value);
                }
                break;

            case ITEM_UNIFY_TAKE_TIME:
                if (value == null) {
                    unsetItemUnifyTakeTime();
                } else {
                    setItemUnifyTakeTime((String)value);
                }
                break;

            case ITEM_SHOW_UNIT:
                if (value == null) {
                    unsetItemShowUnit();
                } else {
                    setItemShowUnit((String)value);
                }
                break;

            case CALL_ORDER_SETTING_VERSION:
                if (value == null) {
                    unsetCallOrderSettingVersion();
                } else {
                    setCallOrderSettingVersion((Integer)value);
                }
                break;

            case CUSTOM_URL:
                if (value == null) {
                    unsetCustomUrl();
                } else {
                    setCustomUrl((String)value);
                }
                break;

            case CALL_ORDER_SWITCH:
                if (value == null) {
                    unsetCallOrderSwitch();
                } else {
                    setCallOrderSwitch((Boolean)value);
                }
                break;

            case SCAN_CALL_ORDER_SWITCH:
                if (value == null) {
                    unsetScanCallOrderSwitch();
                } else {
                    setScanCallOrderSwitch((Boolean)value);
                }
                break;

        }
    }

    /**
     * Generic getter keyed by constant. Primitive fields come back boxed even when absent: after
     * unsetSpeed this still returns the last speed value. Absent list and string fields return
     * null.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case SOURCE_TYPES:
                return getSourceTypes();

            case CALL_ORDER_TIME_OUT:
                return getCallOrderTimeOut();

            case NOTIFY_CUSTOMER:
                return isNotifyCustomer();

            case NOTIFY_RIDER:
                return isNotifyRider();

            case CUT_PICK_UP_NO:
                return getCutPickUpNo();

            case NEED_MEAL:
                return isNeedMeal();

            case NEED_CALL_ORDER:
                return isNeedCallOrder();

            case CALL_ORDER_APP:
                return getCallOrderApp();

            case CALL_ORDER_CONTENT:
                return getCallOrderContent();

            case CALL_ORDER_TIMES:
                return getCallOrderTimes();

            case SPEED:
                return getSpeed();

            case PERIOD:
                return getPeriod();

            case NEED_CALC_WAIT_TIME:
                return isNeedCalcWaitTime();

            case SHOW_SIDE_WAIT_TIME:
                return getShowSideWaitTime();

            case ITEM_CALC_RULE:
                return getItemCalcRule();

            case ITEM_TIME_COST:
                return getItemTimeCost();

            case ITEM_UNIFY_TAKE_TIME:
                return getItemUnifyTakeTime();

            case ITEM_SHOW_UNIT:
                return getItemShowUnit();

            case CALL_ORDER_SETTING_VERSION:
                return getCallOrderSettingVersion();

            case CUSTOM_URL:
                return getCustomUrl();

            case CALL_ORDER_SWITCH:
                return isCallOrderSwitch();

            case SCAN_CALL_ORDER_SWITCH:
                return isScanCallOrderSwitch();

        }
        // Every constant returns inside the switch, so this line is reached only by a constant
        // that has no case.
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        // A null constant is rejected explicitly with IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SOURCE_TYPES:
                return isSetSourceTypes();
            case CALL_ORDER_TIME_OUT:
                return isSetCallOrderTimeOut();
            case NOTIFY_CUSTOMER:
                return isSetNotifyCustomer();
            case NOTIFY_RIDER:
                return isSetNotifyRider();
            case CUT_PICK_UP_NO:
                return isSetCutPickUpNo();
            case NEED_MEAL:
                return isSetNeedMeal();
            case NEED_CALL_ORDER:
                return isSetNeedCallOrder();
            case CALL_ORDER_APP:
                return isSetCallOrderApp();
            case CALL_ORDER_CONTENT:
                return isSetCallOrderContent();
            case CALL_ORDER_TIMES:
                return isSetCallOrderTimes();
            case SPEED:
                return isSetSpeed();
            case PERIOD:
                return isSetPeriod();
            case NEED_CALC_WAIT_TIME:
                return isSetNeedCalcWaitTime();
            case SHOW_SIDE_WAIT_TIME:
                return isSetShowSideWaitTime();
            case ITEM_CALC_RULE:
                return isSetItemCalcRule();
            case ITEM_TIME_COST:
                return isSetItemTimeCost();
            case ITEM_UNIFY_TAKE_TIME:
                return isSetItemUnifyTakeTime();
            case ITEM_SHOW_UNIT:
                return isSetItemShowUnit();
            case CALL_ORDER_SETTING_VERSION:
                return isSetCallOrderSettingVersion();
            case CUSTOM_URL:
                return isSetCustomUrl();
            case CALL_ORDER_SWITCH:
                return isSetCallOrderSwitch();
            case SCAN_CALL_ORDER_SWITCH:
                return isSetScanCallOrderSwitch();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any non-null argument of this class, including subclasses, goes to the typed overload.
        // Every other type gives false.
        if (that == null)
            return false;
        if (that instanceof CallOrderSettingSyncDTO)
            return this.equals((CallOrderSettingSyncDTO)that);
        return false;
    }

    /**
     * Compares the 22 fields in id order and stops at the first difference. Presence must agree
     * first, and values are compared only when both sides have the field.
     */
    public boolean equals(CallOrderSettingSyncDTO that) {
        if (that == null)
            return false;

        boolean this_present_sourceTypes = true && this.isSetSourceTypes();
        boolean that_present_sourceTypes = true && that.isSetSourceTypes();
        // If either side has the field, both must. For example, speed set to 4 on one side and
        // absent on the other gives false. If both sides lack speed, any stale stored values are
        // ignored and the objects can still be equal.
        if (this_present_sourceTypes || that_present_sourceTypes) {
            if (!(this_present_sourceTypes && that_present_sourceTypes))
                return false;
            // List equality is element by element and depends on order, so [1, 2] and [2, 1]
            // differ.
            if (!this.sourceTypes.equals(that.sourceTypes))
                return false;
        }

        boolean this_present_callOrderTimeOut = true && this.isSetCallOrderTimeOut();
        boolean that_present_callOrderTimeOut = true && that.isSetCallOrderTimeOut();
        if (this_present_callOrderTimeOut || that_present_callOrderTimeOut) {
            if (!(this_present_callOrderTimeOut && that_present_callOrderTimeOut))
                return false;
            // Primitive values are compared only after both presence bits were found set.
            if (this.callOrderTimeOut != that.callOrderTimeOut)
                return false;
        }

        boolean this_present_notifyCustomer = true && this.isSetNotifyCustomer();
        boolean that_present_notifyCustomer = true && that.isSetNotifyCustomer();
        if (this_present_notifyCustomer || that_present_notifyCustomer) {
            if (!(this_present_notifyCustomer && that_present_notifyCustomer))
                return false;
            if (this.notifyCustomer != that.notifyCustomer)
                return false;
        }

        boolean this_present_notifyRider = true && this.isSetNotifyRider();
        boolean that_present_notifyRider = true && that.isSetNotifyRider();
        if (this_present_notifyRider || that_present_notifyRider) {
            if (!(this_present_notifyRider && that_present_notifyRider))
                return false;
            if (this.notifyRider != that.notifyRider)
                return false;
        }

        boolean this_present_cutPickUpNo = true && this.isSetCutPickUpNo();
        boolean that_present_cutPickUpNo = true && that.isSetCutPickUpNo();
        if (this_present_cutPickUpNo || that_present_cutPickUpNo) {
            if (!(this_present_cutPickUpNo && that_present_cutPickUpNo))
                return false;
            if (this.cutPickUpNo != that.cutPickUpNo)
                return false;
        }

        boolean this_present_needMeal = true && this.isSetNeedMeal();
        boolean that_present_needMeal = true && that.isSetNeedMeal();
        if (this_present_needMeal || that_present_needMeal) {
            if (!(this_present_needMeal && that_present_needMeal))
                return false;
            if (this.needMeal != that.needMeal)
                return false;
        }

        boolean this_present_needCallOrder = true && this.isSetNeedCallOrder();
        boolean that_present_needCallOrder = true && that.isSetNeedCallOrder();
        if (this_present_needCallOrder || that_present_needCallOrder) {
            if (!(this_present_needCallOrder && that_present_needCallOrder))
                return false;
            if (this.needCallOrder != that.needCallOrder)
                return false;
        }

        boolean this_present_callOrderApp = true && this.isSetCallOrderApp();
        boolean that_present_callOrderApp = true && that.isSetCallOrderApp();
        if (this_present_callOrderApp || that_present_callOrderApp) {
            if (!(this_present_callOrderApp && that_present_callOrderApp))
                return false;
            if (!this.callOrderApp.equals(that.callOrderApp))
                return false;
        }

        boolean this_present_callOrderContent = true && this.isSetCallOrderContent();
        boolean that_present_callOrderContent = true && that.isSetCallOrderContent();
        if (this_present_callOrderContent || that_present_callOrderContent) {
            if (!(this_present_callOrderContent && that_present_callOrderContent))
                return false;
            // String comparison is exact and case-sensitive.
            if (!this.callOrderContent.equals(that.callOrderContent))
                return false;
        }

        boolean this_present_callOrderTimes = true && this.isSetCallOrderTimes();
        boolean that_present_callOrderTimes = true && that.isSetCallOrderTimes();
        if (this_present_callOrderTimes || that_present_callOrderTimes) {
            if (!(this_present_callOrderTimes && that_present_callOrderTimes))
                return false;
            if (this.callOrderTimes != that.callOrderTimes)
                return false;
        }

        boolean this_present_speed = true && this.isSetSpeed();
        boolean that_present_speed = true && that.isSetSpeed();
        if (this_present_speed || that_present_speed) {
            if (!(this_present_speed && that_present_speed))
                return false;
            if (this.speed != that.speed)
                return false;
        }

        boolean this_present_period = true && this.isSetPeriod();
        boolean that_present_period = true && that.isSetPeriod();
        if (this_present_period || that_present_period) {
            if (!(this_present_period && that_present_period))
                return false;
            if (this.period != that.period)
                return false;
        }

        boolean this_present_needCalcWaitTime = true && this.isSetNeedCalcWaitTime();
        boolean that_present_needCalcWaitTime = true && that.isSetNeedCalcWaitTime();
        if (this_present_needCalcWaitTime || that_present_needCalcWaitTime) {
            if (!(this_present_needCalcWaitTime && that_present_needCalcWaitTime))
                return false;
            if (this.needCalcWaitTime != that.needCalcWaitTime)
                return false;
        }

        boolean this_present_showSideWaitTime = true && this.isSetShowSideWaitTime();
        boolean that_present_showSideWaitTime = true && that.isSetShowSideWaitTime();
        if (this_present_showSideWaitTime || that_present_showSideWaitTime) {
            if (!(this_present_showSideWaitTime && that_present_showSideWaitTime))
                return false;
            if (!this.showSideWaitTime.equals(that.showSideWaitTime))
                return false;
        }

        boolean this_present_itemCalcRule = true && this.isSetItemCalcRule();
        boolean that_present_itemCalcRule = true && that.isSetItemCalcRule();
        if (this_present_itemCalcRule || that_present_itemCalcRule) {
            if (!(this_present_itemCalcRule && that_present_itemCalcRule))
                return false;
            if (this.itemCalcRule != that.itemCalcRule)
                return false;
        }

        boolean this_present_itemTimeCost = true && this.isSetItemTimeCost();
        boolean that_present_itemTimeCost = true && that.isSetItemTimeCost();
        if (this_present_itemTimeCost || that_present_itemTimeCost) {
            if (!(this_present_itemTimeCost && that_present_itemTimeCost))
                return false;
            if (this.itemTimeCost != that.itemTimeCost)
                return false;
        }

        boolean this_present_itemUnifyTakeTime = true && this.isSetItemUnifyTakeTime();
        boolean that_present_itemUnifyTakeTime = true && that.isSetItemUnifyTakeTime();
        if (this_present_itemUnifyTakeTime || that_present_itemUnifyTakeTime) {
            if (!(this_present_itemUnifyTakeTime && that_present_itemUnifyTakeTime))
                return false;
            if (!this.itemUnifyTakeTime.equals(that.itemUnifyTakeTime))
                return false;
        }

        boolean this_present_itemShowUnit = true && this.isSetItemShowUnit();
        boolean that_present_itemShowUnit = true && that.isSetItemShowUnit();
        if (this_present_itemShowUnit || that_present_itemShowUnit) {
            if (!(this_present_itemShowUnit && that_present_itemShowUnit))
                return false;
            if (!this.itemShowUnit.equals(that.itemShowUnit))
                return false;
        }

        boolean this_present_callOrderSettingVersion = true && this.isSetCallOrderSettingVersion();
        boolean that_present_callOrderSettingVersion = true && that.isSetCallOrderSettingVersion();
        if (this_present_callOrderSettingVersion || that_present_callOrderSettingVersion) {
            if (!(this_present_callOrderSettingVersion && that_present_callOrderSettingVersion))
                return false;
            if (this.callOrderSettingVersion != that.callOrderSettingVersion)
                return false;
        }

        boolean this_present_customUrl = true && this.isSetCustomUrl();
        boolean that_present_customUrl = true && that.isSetCustomUrl();
        if (this_present_customUrl || that_present_customUrl) {
            if (!(this_present_customUrl && that_present_customUrl))
                return false;
            if (!this.customUrl.equals(that.customUrl))
                return false;
        }

        boolean this_present_callOrderSwitch = true && this.isSetCallOrderSwitch();
        boolean that_present_callOrderSwitch = true && that.isSetCallOrderSwitch();
        if (this_present_callOrderSwitch || that_present_callOrderSwitch) {
            if (!(this_present_callOrderSwitch && that_present_callOrderSwitch))
                return false;
            if (this.callOrderSwitch != that.callOrderSwitch)
                return false;
        }

        boolean this_present_scanCallOrderSwitch = true && this.isSetScanCallOrderSwitch();
        boolean that_present_scanCallOrderSwitch = true && that.isSetScanCallOrderSwitch();
        if (this_present_scanCallOrderSwitch || that_present_scanCallOrderSwitch) {
            if (!(this_present_scanCallOrderSwitch && that_present_scanCallOrderSwitch))
                return false;
            if (this.scanCallOrderSwitch != that.scanCallOrderSwitch)
                return false;
        }

        // Reached only when all 22 fields agree in presence and, where present, in value.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so equal instances always share a hash code.
        return 0;
    }

    @Override
    public int compareTo(CallOrderSettingSyncDTO other) {
        // The class-name comparison matters only when a subclass is compared. Same-class objects
        // go on to the field-by-field ordering.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Holds the result of the latest comparison step. The first non-zero result decides the
        // order.
        int lastComparison = 0;

        // Presence is compared before value, and absent sorts before present because Boolean false
        // is less than true. For example, an object without sourceTypes sorts before one with it,
        // whatever the other fields hold.
        lastComparison = Boolean.valueOf(isSetSourceTypes()).compareTo(other.isSetSourceTypes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSourceTypes()) {
            // Values are compared only when both sides have the field, since the presence check
            // above already returned otherwise.
            lastComparison = TBaseHelper.compareTo(this.sourceTypes, other.sourceTypes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderTimeOut()).compareTo(other.isSetCallOrderTimeOut());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderTimeOut()) {
            // For a present primitive, the numeric order decides. For example, timeout 10 sorts
            // before timeout 20.
            lastComparison = TBaseHelper.compareTo(this.callOrderTimeOut, other.callOrderTimeOut);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNotifyCustomer()).compareTo(other.isSetNotifyCustomer());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotifyCustomer()) {
            lastComparison = TBaseHelper.compareTo(this.notifyCustomer, other.notifyCustomer);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNotifyRider()).compareTo(other.isSetNotifyRider());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNotifyRider()) {
            lastComparison = TBaseHelper.compareTo(this.notifyRider, other.notifyRider);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCutPickUpNo()).compareTo(other.isSetCutPickUpNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCutPickUpNo()) {
            lastComparison = TBaseHelper.compareTo(this.cutPickUpNo, other.cutPickUpNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNeedMeal()).compareTo(other.isSetNeedMeal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNeedMeal()) {
            lastComparison = TBaseHelper.compareTo(this.needMeal, other.needMeal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNeedCallOrder()).compareTo(other.isSetNeedCallOrder());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNeedCallOrder()) {
            lastComparison = TBaseHelper.compareTo(this.needCallOrder, other.needCallOrder);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderApp()).compareTo(other.isSetCallOrderApp());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderApp()) {
            lastComparison = TBaseHelper.compareTo(this.callOrderApp, other.callOrderApp);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderContent()).compareTo(other.isSetCallOrderContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderContent()) {
            lastComparison = TBaseHelper.compareTo(this.callOrderContent, other.callOrderContent);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderTimes()).compareTo(other.isSetCallOrderTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderTimes()) {
            lastComparison = TBaseHelper.compareTo(this.callOrderTimes, other.callOrderTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSpeed()).compareTo(other.isSetSpeed());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSpeed()) {
            lastComparison = TBaseHelper.compareTo(this.speed, other.speed);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPeriod()).compareTo(other.isSetPeriod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPeriod()) {
            lastComparison = TBaseHelper.compareTo(this.period, other.period);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNeedCalcWaitTime()).compareTo(other.isSetNeedCalcWaitTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNeedCalcWaitTime()) {
            lastComparison = TBaseHelper.compareTo(this.needCalcWaitTime, other.needCalcWaitTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShowSideWaitTime()).compareTo(other.isSetShowSideWaitTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShowSideWaitTime()) {
            lastComparison = TBaseHelper.compareTo(this.showSideWaitTime, other.showSideWaitTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemCalcRule()).compareTo(other.isSetItemCalcRule());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemCalcRule()) {
            lastComparison = TBaseHelper.compareTo(this.itemCalcRule, other.itemCalcRule);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemTimeCost()).compareTo(other.isSetItemTimeCost());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemTimeCost()) {
            lastComparison = TBaseHelper.compareTo(this.itemTimeCost, other.itemTimeCost);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemUnifyTakeTime()).compareTo(other.isSetItemUnifyTakeTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemUnifyTakeTime()) {
            lastComparison = TBaseHelper.compareTo(this.itemUnifyTakeTime, other.itemUnifyTakeTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetItemShowUnit()).compareTo(other.isSetItemShowUnit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetItemShowUnit()) {
            lastComparison = TBaseHelper.compareTo(this.itemShowUnit, other.itemShowUnit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderSettingVersion()).compareTo(other.isSetCallOrderSettingVersion());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderSettingVersion()) {
            lastComparison = TBaseHelper.compareTo(this.callOrderSettingVersion, other.callOrderSettingVersion);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCustomUrl()).compareTo(other.isSetCustomUrl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCustomUrl()) {
            lastComparison = TBaseHelper.compareTo(this.customUrl, other.customUrl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCallOrderSwitch()).compareTo(other.isSetCallOrderSwitch());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCallOrderSwitch()) {
            lastComparison = TBaseHelper.compareTo(this.callOrderSwitch, other.callOrderSwitch);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetScanCallOrderSwitch()).compareTo(other.isSetScanCallOrderSwitch());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetScanCallOrderSwitch()) {
            lastComparison = TBaseHelper.compareTo(this.scanCallOrderSwitch, other.scanCallOrderSwitch);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Returns 0 only when every field matches in presence and value. For same-class objects
        // this agrees with equals.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Maps a wire id to its constant, returning null for ids outside 1 to 22.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The protocol reports its scheme class, and the matching factory builds a fresh scheme
        // for this call. Only StandardScheme and TupleScheme keys exist in the map.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Encoding uses the same lookup as read, so a struct is always written and read by the
        // scheme its protocol selects.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields, in id order. For example, setSpeed(3).setCustomUrl("u")
        // prints CallOrderSettingSyncDTO(speed:3, customUrl:u), and a fresh object prints
        // CallOrderSettingSyncDTO().
        StringBuilder sb = new StringBuilder("CallOrderSettingSyncDTO(");
        // Tracks whether anything has been printed yet, so that a separator goes only between
        // entries and never before the first.
        boolean first = true;

        if (isSetSourceTypes()) {
            sb.append("sourceTypes:");
            if (this.sourceTypes == null) {
                sb.append("null");
            } else {
                // Lists print through their own toString, giving bracketed, comma-separated
                // elements such as [1, 2].
                sb.append(this.sourceTypes);
            }
            first = false;
        }
        if (isSetCallOrderTimeOut()) {
            if (!first) sb.append(", ");
            sb.append("callOrderTimeOut:");
            sb.append(this.callOrderTimeOut);
            first = false;
        }
        if (isSetNotifyCustomer()) {
            if (!first) sb.append(", ");
            sb.append("notifyCustomer:");
            sb.append(this.notifyCustomer);
            first = false;
        }
        if (isSetNotifyRider()) {
            if (!first) sb.append(", ");
            sb.append("notifyRider:");
            sb.append(this.notifyRider);
            first = false;
        }
        if (isSetCutPickUpNo()) {
            if (!first) sb.append(", ");
            sb.append("cutPickUpNo:");
            sb.append(this.cutPickUpNo);
            first = false;
        }
        if (isSetNeedMeal()) {
            if (!first) sb.append(", ");
            sb.append("needMeal:");
            sb.append(this.needMeal);
            first = false;
        }
        if (isSetNeedCallOrder()) {
            if (!first) sb.append(", ");
            sb.append("needCallOrder:");
            sb.append(this.needCallOrder);
            first = false;
        }
        if (isSetCallOrderApp()) {
            if (!first) sb.append(", ");
            sb.append("callOrderApp:");
            if (this.callOrderApp == null) {
                sb.append("null");
            } else {
                sb.append(this.callOrderApp);
            }
            first = false;
        }
        if (isSetCallOrderContent()) {
            if (!first) sb.append(", ");
            sb.append("callOrderContent:");
            if (this.callOrderContent == null) {
                sb.append("null");
            } else {
                sb.append(this.callOrderContent);
            }
            first = false;
        }
        if (isSetCallOrderTimes()) {
            if (!first) sb.append(", ");
            sb.append("callOrderTimes:");
            sb.append(this.callOrderTimes);
            first = false;
        }
        if (isSetSpeed()) {
            if (!first) sb.append(", ");
            sb.append("speed:");
            sb.append(this.speed);
            first = false;
        }
        if (isSetPeriod()) {
            if (!first) sb.append(", ");
            sb.append("period:");
            sb.append(this.period);
            first = false;
        }
        if (isSetNeedCalcWaitTime()) {
            if (!first) sb.append(", ");
            sb.append("needCalcWaitTime:");
            sb.append(this.needCalcWaitTime);
            first = false;
        }
        if (isSetShowSideWaitTime()) {
            if (!first) sb.append(", ");
            sb.append("showSideWaitTime:");
            if (this.showSideWaitTime == null) {
                sb.append("null");
            } else {
                sb.append(this.showSideWaitTime);
            }
            first = false;
        }
        if (isSetItemCalcRule()) {
            if (!first) sb.append(", ");
            sb.append("itemCalcRule:");
            sb.append(this.itemCalcRule);
            first = false;
        }
        if (isSetItemTimeCost()) {
            if (!first) sb.append(", ");
            sb.append("itemTimeCost:");
            sb.append(this.itemTimeCost);
            first = false;
        }
        if (isSetItemUnifyTakeTime()) {
            if (!first) sb.append(", ");
            sb.append("itemUnifyTakeTime:");
            if (this.itemUnifyTakeTime == null) {
                sb.append("null");
            } else {
                sb.append(this.itemUnifyTakeTime);
            }
            first = false;
        }
        if (isSetItemShowUnit()) {
            if (!first) sb.append(", ");
            sb.append("itemShowUnit:");
            if (this.itemShowUnit == null) {
                sb.append("null");
            } else {
                sb.append(this.itemShowUnit);
            }
            first = false;
        }
        if (isSetCallOrderSettingVersion()) {
            if (!first) sb.append(", ");
            sb.append("callOrderSettingVersion:");
            sb.append(this.callOrderSettingVersion);
            first = false;
        }
        if (isSetCustomUrl()) {
            if (!first) sb.append(", ");
            sb.append("customUrl:");
            if (this.customUrl == null) {
                sb.append("null");
            } else {
                sb.append(this.customUrl);
            }
            first = false;
        }
        if (isSetCallOrderSwitch()) {
            if (!first) sb.append(", ");
            sb.append("callOrderSwitch:");
            sb.append(this.callOrderSwitch);
            first = false;
        }
        if (isSetScanCallOrderSwitch()) {
            if (!first) sb.append(", ");
            sb.append("scanCallOrderSwitch:");
            sb.append(this.scanCallOrderSwitch);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, because every field is optional. Any combination of present and absent fields
     * passes, both after the standard read and before the standard write.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct through the compact protocol onto the object stream
     * instead of using default field serialization. A TException is rethrown wrapped in an
     * IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // field initializers do not run during deserialization
            __isset_bit_vector = new BitSet(1);
            // The presence vector was just replaced, and a BitSet grows on demand, so an initial
            // size of 1 still holds bits up to 14. read then restores fields and presence from the
            // compact encoding.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Builds a new standard scheme on every request, so no scheme state is shared between calls.
     */
    private static class CallOrderSettingSyncDTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public CallOrderSettingSyncDTOStandardScheme getScheme() {
            return new CallOrderSettingSyncDTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type, so readers can
     * skip ids they do not know and fields may arrive in any order.
     */
    private static class CallOrderSettingSyncDTOStandardScheme extends StandardScheme<CallOrderSettingSyncDTO> {

        @Override
        public void read(TProtocol iprot, CallOrderSettingSyncDTO struct) throws TException {
            TField schemeField;
            // Reading does not reset the struct first. Fields missing from the stream keep
            // whatever value and presence the object already had, which matters when an instance
            // is reused.
            iprot.readStructBegin();
            while (true)
            {
                // Each header supplies the field's wire type and id. A STOP type ends the struct
                // and the loop.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // Dispatches on the wire id. Each case also checks the wire type before reading a
                // value.
                switch (schemeField.id) {
                    case 1: // SOURCE_TYPES
                        // If the sender used this id with a different type, the value is skipped
                        // instead of misread, and the field stays unchanged.
                        if (schemeField.type == TType.LIST) {
                            {
                                // The list header supplies the element count, and the ArrayList is
                                // pre-sized to it. The element type in the header is not checked,
                                // and every element is read as an I32.
                                TList list = iprot.readListBegin();
                                struct.sourceTypes = new ArrayList<Integer>(list.size);
                                int elem;
                                // Reads exactly list.size values. A count of 0 leaves an empty but
                                // present list.
                                for (int i = 0; i < list.size; ++i)
                                {
                                    elem = iprot.readI32();
                                    struct.sourceTypes.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect, because the non-null list assigned above already
                            // marks the field present.
                            struct.setSourceTypesIsSet(true);
                        } else {
                            // Skipping consumes the whole mismatched value, so the next
                            // readFieldBegin starts at the following field header.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CALL_ORDER_TIME_OUT
                        if (schemeField.type == TType.I32) {
                            // Assigning the value and then setting its bit is what makes a
                            // received 0 count as present.
                            struct.callOrderTimeOut = iprot.readI32();
                            struct.setCallOrderTimeOutIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // NOTIFY_CUSTOMER
                        if (schemeField.type == TType.BOOL) {
                            struct.notifyCustomer = iprot.readBool();
                            struct.setNotifyCustomerIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // NOTIFY_RIDER
                        if (schemeField.type == TType.BOOL) {
                            struct.notifyRider = iprot.readBool();
                            struct.setNotifyRiderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CUT_PICK_UP_NO
                        if (schemeField.type == TType.I32) {
                            struct.cutPickUpNo = iprot.readI32();
                            struct.setCutPickUpNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // NEED_MEAL
                        if (schemeField.type == TType.BOOL) {
                            struct.needMeal = iprot.readBool();
                            struct.setNeedMealIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // NEED_CALL_ORDER
                        if (schemeField.type == TType.BOOL) {
                            struct.needCallOrder = iprot.readBool();
                            struct.setNeedCallOrderIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CALL_ORDER_APP
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.callOrderApp = new ArrayList<Integer>(list.size);
                                int elem;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    elem = iprot.readI32();
                                    struct.callOrderApp.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setCallOrderAppIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // CALL_ORDER_CONTENT
                        if (schemeField.type == TType.STRING) {
                            struct.callOrderContent = iprot.readString();
                            struct.setCallOrderContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // CALL_ORDER_TIMES
                        if (schemeField.type == TType.I32) {
                            struct.callOrderTimes = iprot.readI32();
                            struct.setCallOrderTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // SPEED
                        if (schemeField.type == TType.I32) {
                            struct.speed = iprot.readI32();
                            struct.setSpeedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // PERIOD
                        if (schemeField.type == TType.I32) {
                            struct.period = iprot.readI32();
                            struct.setPeriodIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // NEED_CALC_WAIT_TIME
                        if (schemeField.type == TType.BOOL) {
                            struct.needCalcWaitTime = iprot.readBool();
                            struct.setNeedCalcWaitTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // SHOW_SIDE_WAIT_TIME
                        if (schemeField.type == TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.showSideWaitTime = new ArrayList<Integer>(list.size);
                                int elem;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    elem = iprot.readI32();
                                    struct.showSideWaitTime.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setShowSideWaitTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // ITEM_CALC_RULE
                        if (schemeField.type == TType.I32) {
                            struct.itemCalcRule = iprot.readI32();
                            struct.setItemCalcRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // ITEM_TIME_COST
                        if (schemeField.type == TType.I32) {
                            struct.itemTimeCost = iprot.readI32();
                            struct.setItemTimeCostIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // ITEM_UNIFY_TAKE_TIME
                        if (schemeField.type == TType.STRING) {
                            struct.itemUnifyTakeTime = iprot.readString();
                            struct.setItemUnifyTakeTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // ITEM_SHOW_UNIT
                        if (schemeField.type == TType.STRING) {
                            struct.itemShowUnit = iprot.readString();
                            struct.setItemShowUnitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // CALL_ORDER_SETTING_VERSION
                        if (schemeField.type == TType.I32) {
                            struct.callOrderSettingVersion = iprot.readI32();
                            struct.setCallOrderSettingVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // CUSTOM_URL
                        if (schemeField.type == TType.STRING) {
                            struct.customUrl = iprot.readString();
                            struct.setCustomUrlIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // CALL_ORDER_SWITCH
                        if (schemeField.type == TType.BOOL) {
                            struct.callOrderSwitch = iprot.readBool();
                            struct.setCallOrderSwitchIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // SCAN_CALL_ORDER_SWITCH
                        if (schemeField.type == TType.BOOL) {
                            struct.scanCallOrderSwitch = iprot.readBool();
                            struct.setScanCallOrderSwitchIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not know are skipped, so input carrying extra fields
                    // from a wider schema still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field is closed before the next header is read, as the protocol's field
                // framing requires.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs the empty check after the whole struct has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, CallOrderSettingSyncDTO struct) throws TException {
            // Runs the same empty check before anything is written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // A list is written only when non-null. Absent fields produce no bytes at all in this
            // encoding.
            if (struct.sourceTypes != null) {
                if (struct.isSetSourceTypes()) {
                    oprot.writeFieldBegin(SOURCE_TYPES_FIELD_DESC);
                    {
                        // Writes the element type I32 and the count, then each element unboxed to
                        // int. A null element inside the list would throw NullPointerException
                        // during that unboxing.
                        oprot.writeListBegin(new TList(TType.I32, struct.sourceTypes.size()));
                        for (int item : struct.sourceTypes)
                        {
                            oprot.writeI32(item);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // A primitive is written whenever its bit is set, even if the value equals the
            // default.
            if (struct.isSetCallOrderTimeOut()) {
                oprot.writeFieldBegin(CALL_ORDER_TIME_OUT_FIELD_DESC);
                oprot.writeI32(struct.callOrderTimeOut);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNotifyCustomer()) {
                oprot.writeFieldBegin(NOTIFY_CUSTOMER_FIELD_DESC);
                oprot.writeBool(struct.notifyCustomer);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNotifyRider()) {
                oprot.writeFieldBegin(NOTIFY_RIDER_FIELD_DESC);
                oprot.writeBool(struct.notifyRider);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCutPickUpNo()) {
                oprot.writeFieldBegin(CUT_PICK_UP_NO_FIELD_DESC);
                oprot.writeI32(struct.cutPickUpNo);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNeedMeal()) {
                oprot.writeFieldBegin(NEED_MEAL_FIELD_DESC);
                oprot.writeBool(struct.needMeal);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNeedCallOrder()) {
                oprot.writeFieldBegin(NEED_CALL_ORDER_FIELD_DESC);
                oprot.writeBool(struct.needCallOrder);
                oprot.writeFieldEnd();
            }
            if (struct.callOrderApp != null) {
                if (struct.isSetCallOrderApp()) {
                    oprot.writeFieldBegin(CALL_ORDER_APP_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.I32, struct.callOrderApp.size()));
                        for (int item : struct.callOrderApp)
                        {
                            oprot.writeI32(item);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.callOrderContent != null) {
                if (struct.isSetCallOrderContent()) {
                    oprot.writeFieldBegin(CALL_ORDER_CONTENT_FIELD_DESC);
                    oprot.writeString(struct.callOrderContent);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCallOrderTimes()) {
                oprot.writeFieldBegin(CALL_ORDER_TIMES_FIELD_DESC);
                oprot.writeI32(struct.callOrderTimes);
                oprot.writeFieldEnd();
            }
            if (struct.isSetSpeed()) {
                oprot.writeFieldBegin(SPEED_FIELD_DESC);
                oprot.writeI32(struct.speed);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPeriod()) {
                oprot.writeFieldBegin(PERIOD_FIELD_DESC);
                oprot.writeI32(struct.period);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNeedCalcWaitTime()) {
                oprot.writeFieldBegin(NEED_CALC_WAIT_TIME_FIELD_DESC);
                oprot.writeBool(struct.needCalcWaitTime);
                oprot.writeFieldEnd();
            }
            if (struct.showSideWaitTime != null) {
                if (struct.isSetShowSideWaitTime()) {
                    oprot.writeFieldBegin(SHOW_SIDE_WAIT_TIME_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(TType.I32, struct.showSideWaitTime.size()));
                        for (int item : struct.showSideWaitTime)
                        {
                            oprot.writeI32(item);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetItemCalcRule()) {
                oprot.writeFieldBegin(ITEM_CALC_RULE_FIELD_DESC);
                oprot.writeI32(struct.itemCalcRule);
                oprot.writeFieldEnd();
            }
            if (struct.isSetItemTimeCost()) {
                oprot.writeFieldBegin(ITEM_TIME_COST_FIELD_DESC);
                oprot.writeI32(struct.itemTimeCost);
                oprot.writeFieldEnd();
            }
            if (struct.itemUnifyTakeTime != null) {
                if (struct.isSetItemUnifyTakeTime()) {
                    oprot.writeFieldBegin(ITEM_UNIFY_TAKE_TIME_FIELD_DESC);
                    oprot.writeString(struct.itemUnifyTakeTime);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.itemShowUnit != null) {
                if (struct.isSetItemShowUnit()) {
                    oprot.writeFieldBegin(ITEM_SHOW_UNIT_FIELD_DESC);
                    oprot.writeString(struct.itemShowUnit);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCallOrderSettingVersion()) {
                oprot.writeFieldBegin(CALL_ORDER_SETTING_VERSION_FIELD_DESC);
                oprot.writeI32(struct.callOrderSettingVersion);
                oprot.writeFieldEnd();
            }
            if (struct.customUrl != null) {
                if (struct.isSetCustomUrl()) {
                    oprot.writeFieldBegin(CUSTOM_URL_FIELD_DESC);
                    oprot.writeString(struct.customUrl);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCallOrderSwitch()) {
                oprot.writeFieldBegin(CALL_ORDER_SWITCH_FIELD_DESC);
                oprot.writeBool(struct.callOrderSwitch);
                oprot.writeFieldEnd();
            }
            if (struct.isSetScanCallOrderSwitch()) {
                oprot.writeFieldBegin(SCAN_CALL_ORDER_SWITCH_FIELD_DESC);
                oprot.writeBool(struct.scanCallOrderSwitch);
                oprot.writeFieldEnd();
            }
            // The stop marker is what ends the reader's loop. Without it, the reader would read
            // past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Like the standard factory, returns a fresh tuple scheme for each request.
     */
    private static class CallOrderSettingSyncDTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public CallOrderSettingSyncDTOTupleScheme getScheme() {
            return new CallOrderSettingSyncDTOTupleScheme();
        }
    }

    /**
     * Compact positional encoding with no field headers. Writer and reader must agree on the exact
     * field list and order, and ids or types are never checked against the data.
     */
    private static class CallOrderSettingSyncDTOTupleScheme extends TupleScheme<CallOrderSettingSyncDTO> {

        @Override
        public void write(TProtocol prot, CallOrderSettingSyncDTO struct) throws TException {
            // The protocol must be a TTupleProtocol. Any other protocol type fails this cast with
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask positions are field id minus one and span all 22 fields. They are distinct from
            // the 0–14 presence-bit indexes, which cover only primitives.
            BitSet optionals = new BitSet();
            if (struct.isSetSourceTypes()) {
                optionals.set(0);
            }
            if (struct.isSetCallOrderTimeOut()) {
                optionals.set(1);
            }
            if (struct.isSetNotifyCustomer()) {
                optionals.set(2);
            }
            if (struct.isSetNotifyRider()) {
                optionals.set(3);
            }
            if (struct.isSetCutPickUpNo()) {
                optionals.set(4);
            }
            if (struct.isSetNeedMeal()) {
                optionals.set(5);
            }
            if (struct.isSetNeedCallOrder()) {
                optionals.set(6);
            }
            if (struct.isSetCallOrderApp()) {
                optionals.set(7);
            }
            if (struct.isSetCallOrderContent()) {
                optionals.set(8);
            }
            if (struct.isSetCallOrderTimes()) {
                optionals.set(9);
            }
            if (struct.isSetSpeed()) {
                optionals.set(10);
            }
            if (struct.isSetPeriod()) {
                optionals.set(11);
            }
            if (struct.isSetNeedCalcWaitTime()) {
                optionals.set(12);
            }
            if (struct.isSetShowSideWaitTime()) {
                optionals.set(13);
            }
            if (struct.isSetItemCalcRule()) {
                optionals.set(14);
            }
            if (struct.isSetItemTimeCost()) {
                optionals.set(15);
            }
            if (struct.isSetItemUnifyTakeTime()) {
                optionals.set(16);
            }
            if (struct.isSetItemShowUnit()) {
                optionals.set(17);
            }
            if (struct.isSetCallOrderSettingVersion()) {
                optionals.set(18);
            }
            if (struct.isSetCustomUrl()) {
                optionals.set(19);
            }
            if (struct.isSetCallOrderSwitch()) {
                optionals.set(20);
            }
            if (struct.isSetScanCallOrderSwitch()) {
                optionals.set(21);
            }
            // Writes the 22-position presence mask first. For example, if only callOrderTimeOut
            // and customUrl are present, positions 1 and 19 are set, and the values that follow
            // are one I32 and then one string.
            oprot.writeBitSet(optionals, 22);
            if (struct.isSetSourceTypes()) {
                {
                    // A tuple list is written as a bare I32 count followed by the elements,
                    // without a list header or element type.
                    oprot.writeI32(struct.sourceTypes.size());
                    for (int item : struct.sourceTypes)
                    {
                        oprot.writeI32(item);
                    }
                }
            }
            // Values follow in the same ascending order as the mask positions. The reader consumes
            // them in that order, so reordering these blocks would break decoding.
            if (struct.isSetCallOrderTimeOut()) {
                oprot.writeI32(struct.callOrderTimeOut);
            }
            if (struct.isSetNotifyCustomer()) {
                oprot.writeBool(struct.notifyCustomer);
            }
            if (struct.isSetNotifyRider()) {
                oprot.writeBool(struct.notifyRider);
            }
            if (struct.isSetCutPickUpNo()) {
                oprot.writeI32(struct.cutPickUpNo);
            }
            if (struct.isSetNeedMeal()) {
                oprot.writeBool(struct.needMeal);
            }
            if (struct.isSetNeedCallOrder()) {
                oprot.writeBool(struct.needCallOrder);
            }
            if (struct.isSetCallOrderApp()) {
                {
                    oprot.writeI32(struct.callOrderApp.size());
                    for (int item : struct.callOrderApp)
                    {
                        oprot.writeI32(item);
                    }
                }
            }
            // A string is written only if its mask bit was set above, so a null string is never
            // passed to writeString.
            if (struct.isSetCallOrderContent()) {
                oprot.writeString(struct.callOrderContent);
            }
            if (struct.isSetCallOrderTimes()) {
                oprot.writeI32(struct.callOrderTimes);
            }
            if (struct.isSetSpeed()) {
                oprot.writeI32(struct.speed);
            }
            if (struct.isSetPeriod()) {
                oprot.writeI32(struct.period);
            }
            if (struct.isSetNeedCalcWaitTime()) {
                oprot.writeBool(struct.needCalcWaitTime);
            }
            if (struct.isSetShowSideWaitTime()) {
                {
                    oprot.writeI32(struct.showSideWaitTime.size());
                    for (int item : struct.showSideWaitTime)
                    {
                        oprot.writeI32(item);
                    }
                }
            }
            if (struct.isSetItemCalcRule()) {
                oprot.writeI32(struct.itemCalcRule);
            }
            if (struct.isSetItemTimeCost()) {
                oprot.writeI32(struct.itemTimeCost);
            }
            if (struct.isSetItemUnifyTakeTime()) {
                oprot.writeString(struct.itemUnifyTakeTime);
            }
            if (struct.isSetItemShowUnit()) {
                oprot.writeString(struct.itemShowUnit);
            }
            if (struct.isSetCallOrderSettingVersion()) {
                oprot.writeI32(struct.callOrderSettingVersion);
            }
            if (struct.isSetCustomUrl()) {
                oprot.writeString(struct.customUrl);
            }
            if (struct.isSetCallOrderSwitch()) {
                oprot.writeBool(struct.callOrderSwitch);
            }
            if (struct.isSetScanCallOrderSwitch()) {
                oprot.writeBool(struct.scanCallOrderSwitch);
            }
        }

        @Override
        public void read(TProtocol prot, CallOrderSettingSyncDTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the 22-position mask, which must have been written with the same width and
            // meaning.
            BitSet incoming = iprot.readBitSet(22);
            if (incoming.get(0)) {
                {
                    // Builds a list descriptor from the bare count alone, with the element type
                    // fixed as I32 to match the writer.
                    TList list = new TList(TType.I32, iprot.readI32());
                    struct.sourceTypes = new ArrayList<Integer>(list.size);
                    int elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = iprot.readI32();
                        struct.sourceTypes.add(elem);
                    }
                }
                // Has no effect, since the list assigned above already makes the field present.
                struct.setSourceTypesIsSet(true);
            }
            // Each set position reads its value in the writer's order. Clear positions read
            // nothing and leave the field as it was, because the struct is not reset beforehand.
            if (incoming.get(1)) {
                struct.callOrderTimeOut = iprot.readI32();
                struct.setCallOrderTimeOutIsSet(true);
            }
            if (incoming.get(2)) {
                struct.notifyCustomer = iprot.readBool();
                struct.setNotifyCustomerIsSet(true);
            }
            if (incoming.get(3)) {
                struct.notifyRider = iprot.readBool();
                struct.setNotifyRiderIsSet(true);
            }
            if (incoming.get(4)) {
                struct.cutPickUpNo = iprot.readI32();
                struct.setCutPickUpNoIsSet(true);
            }
            if (incoming.get(5)) {
                struct.needMeal = iprot.readBool();
                struct.setNeedMealIsSet(true);
            }
            if (incoming.get(6)) {
                struct.needCallOrder = iprot.readBool();
                struct.setNeedCallOrderIsSet(true);
            }
            if (incoming.get(7)) {
                {
                    TList list = new TList(TType.I32, iprot.readI32());
                    struct.callOrderApp = new ArrayList<Integer>(list.size);
                    int elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = iprot.readI32();
                        struct.callOrderApp.add(elem);
                    }
                }
                struct.setCallOrderAppIsSet(true);
            }
            if (incoming.get(8)) {
                // A string is read only when its mask position is set. Otherwise callOrderContent
                // keeps its previous value.
                struct.callOrderContent = iprot.readString();
                struct.setCallOrderContentIsSet(true);
            }
            if (incoming.get(9)) {
                struct.callOrderTimes = iprot.readI32();
                struct.setCallOrderTimesIsSet(true);
            }
            if (incoming.get(10)) {
                struct.speed = iprot.readI32();
                struct.setSpeedIsSet(true);
            }
            if (incoming.get(11)) {
                struct.period = iprot.readI32();
                struct.setPeriodIsSet(true);
            }
            if (incoming.get(12)) {
                struct.needCalcWaitTime = iprot.readBool();
                struct.setNeedCalcWaitTimeIsSet(true);
            }
            if (incoming.get(13)) {
                {
                    TList list = new TList(TType.I32, iprot.readI32());
                    struct.showSideWaitTime = new ArrayList<Integer>(list.size);
                    int elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = iprot.readI32();
                        struct.showSideWaitTime.add(elem);
                    }
                }
                struct.setShowSideWaitTimeIsSet(true);
            }
            if (incoming.get(14)) {
                struct.itemCalcRule = iprot.readI32();
                struct.setItemCalcRuleIsSet(true);
            }
            if (incoming.get(15)) {
                struct.itemTimeCost = iprot.readI32();
                struct.setItemTimeCostIsSet(true);
            }
            if (incoming.get(16)) {
                struct.itemUnifyTakeTime = iprot.readString();
                struct.setItemUnifyTakeTimeIsSet(true);
            }
            if (incoming.get(17)) {
                struct.itemShowUnit = iprot.readString();
                struct.setItemShowUnitIsSet(true);
            }
            if (incoming.get(18)) {
                // Like the other primitives, the value and its presence bit are restored together.
                struct.callOrderSettingVersion = iprot.readI32();
                struct.setCallOrderSettingVersionIsSet(true);
            }
            if (incoming.get(19)) {
                struct.customUrl = iprot.readString();
                struct.setCustomUrlIsSet(true);
            }
            if (incoming.get(20)) {
                struct.callOrderSwitch = iprot.readBool();
                struct.setCallOrderSwitchIsSet(true);
            }
            if (incoming.get(21)) {
                // scanCallOrderSwitch is the last value in the tuple layout, so nothing further is
                // consumed from the stream.
                struct.scanCallOrderSwitch = iprot.readBool();
                struct.setScanCallOrderSwitchIsSet(true);
            }
        }
    }

}
