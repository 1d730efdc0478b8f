/*
 * Holds one print job as an Apache Thrift struct with fifteen optional fields, and converts it to
 * and from Thrift protocols. Primitive fields record whether they were assigned in a shared
 * BitSet, and String fields count as present exactly when they are non-null. Every accessor,
 * equals, compareTo, toString and both serializers go by that presence rather than by the raw
 * values. Reading and writing go through a scheme chosen per protocol. The standard scheme tags
 * each present field with its id and type. The tuple scheme writes a fifteen-bit presence mask
 * followed by bare values. Java serialization is routed through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * TBase is implemented with _Fields as the field key type. Generic Thrift code can therefore read,
 * write, copy and compare instances through that enum and metaDataMap without knowing the concrete
 * fields.
 */
@TypeDoc(
        description = "打印任务",
        name = "JobScheduleTO",
        category = TypeCategory.STRUCT
)
public class JobScheduleTO implements Serializable, Cloneable, TBase<JobScheduleTO, JobScheduleTO._Fields> {
    /**
     * Struct descriptor passed to the output protocol first in every standard-scheme write, before
     * any field descriptor.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("JobScheduleTO");

    /**
     * Each descriptor ties a wire name, a TType and a field id together. The ids 1 to 15 must
     * match the _Fields constants, the case labels in the standard-scheme read switch and the
     * metaDataMap entries. Changing an id or a type breaks exchange with any peer that encodes the
     * struct with the existing numbering.
     */
    private static final org.apache.thrift.protocol.TField TEST_FIELD_DESC = new org.apache.thrift.protocol.TField("test", org.apache.thrift.protocol.TType.BOOL, (short)1);
    private static final org.apache.thrift.protocol.TField JOB_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("jobId", org.apache.thrift.protocol.TType.STRING, (short)2);
    private static final org.apache.thrift.protocol.TField DATA_FIELD_DESC = new org.apache.thrift.protocol.TField("data", org.apache.thrift.protocol.TType.STRING, (short)3);
    private static final org.apache.thrift.protocol.TField DEV_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("devId", org.apache.thrift.protocol.TType.I32, (short)4);
    private static final org.apache.thrift.protocol.TField PUID_FIELD_DESC = new org.apache.thrift.protocol.TField("puid", org.apache.thrift.protocol.TType.STRING, (short)5);
    private static final org.apache.thrift.protocol.TField BRAND_FIELD_DESC = new org.apache.thrift.protocol.TField("brand", org.apache.thrift.protocol.TType.STRING, (short)6);
    private static final org.apache.thrift.protocol.TField MODEL_FIELD_DESC = new org.apache.thrift.protocol.TField("model", org.apache.thrift.protocol.TType.STRING, (short)7);
    private static final org.apache.thrift.protocol.TField WIDTH_FIELD_DESC = new org.apache.thrift.protocol.TField("width", org.apache.thrift.protocol.TType.I32, (short)8);
    private static final org.apache.thrift.protocol.TField BIZZ_FIELD_DESC = new org.apache.thrift.protocol.TField("bizz", org.apache.thrift.protocol.TType.BOOL, (short)9);
    private static final org.apache.thrift.protocol.TField TSPL_FIELD_DESC = new org.apache.thrift.protocol.TField("tspl", org.apache.thrift.protocol.TType.BOOL, (short)10);
    private static final org.apache.thrift.protocol.TField BUZZ_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField("buzzTimes", org.apache.thrift.protocol.TType.I32, (short)11);
    private static final org.apache.thrift.protocol.TField PRINT_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("printMethod", org.apache.thrift.protocol.TType.I32, (short)12);
    private static final org.apache.thrift.protocol.TField BUZZ_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField("buzzLevel", org.apache.thrift.protocol.TType.I32, (short)13);
    private static final org.apache.thrift.protocol.TField RECEIPT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("receiptType", org.apache.thrift.protocol.TType.I32, (short)14);
    /**
     * createTime is the only I64 field. It alone is boxed as Long in setFieldValue and
     * getFieldValue, and it is carried through the long-typed calls in both schemes.
     */
    private static final org.apache.thrift.protocol.TField CREATE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("createTime", org.apache.thrift.protocol.TType.I64, (short)15);

    /**
     * Maps a scheme class to the factory for that scheme. read and write look up the entry with
     * the key the protocol returns from getScheme(), so only protocols keyed by StandardScheme or
     * TupleScheme can handle this struct. The map is filled once in the static block below and is
     * not changed anywhere else in this class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // The factories build a new scheme object on every lookup, so no scheme state is shared
        // between read or write calls or between threads.
        schemes.put(StandardScheme.class, new JobScheduleTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new JobScheduleTOTupleSchemeFactory());
    }

    /**
     * 是否是测试单
     */
    @FieldDoc(
            description = "是否测试单",
            name = "test",
            example = {"true"},
            requiredness = Requiredness.OPTIONAL
    )
    public boolean test;
    /**
     * 打印ID
     */
    @FieldDoc(
            description = "任务id",
            name = "jobId",
            example = {"print_123"},
            requiredness = Requiredness.OPTIONAL
    )
    public String jobId;
    /**
     * 打印数据
     */
    @FieldDoc(
            description = "任务数据",
            name = "data",
            example = {"这是传菜单"},
            requiredness = Requiredness.OPTIONAL
    )
    public String data;
    /**
     * 发往设备ID
     */
    @FieldDoc(
            description = "发往设备id",
            name = "devId",
            example = {"1265984"},
            requiredness = Requiredness.OPTIONAL
    )
    public int devId;
    /**
     * 通讯地址
     */
    @FieldDoc(
            description = "打印机物理地址",
            name = "puid",
            example = {"172.25.165.204:9100"},
            requiredness = Requiredness.OPTIONAL
    )
    public String puid;
    /**
     * 打印机品牌
     */
    @FieldDoc(
            description = "打印机品牌",
            name = "brand",
            example = {"intel"},
            requiredness = Requiredness.OPTIONAL
    )
    public String brand;
    /**
     * 打印机型号
     */
    @FieldDoc(
            description = "打印机型号",
            name = "model",
            example = {"网口"},
            requiredness = Requiredness.OPTIONAL
    )
    public String model;
    /**
     * 打印机纸宽
     */
    @FieldDoc(
            description = "打印机宽度",
            name = "width",
            example = {"80"},
            requiredness = Requiredness.OPTIONAL
    )
    public int width;
    /**
     * 是否支持蜂鸣
     */
    @FieldDoc(
            description = "打印机是否蜂鸣",
            name = "bizz",
            example = {"true"},
            requiredness = Requiredness.OPTIONAL
    )
    public boolean bizz;
    /**
     * 是否支持标签
     */
    @FieldDoc(
            description = "打印机是否标签",
            name = "tspl",
            example = {"true"},
            requiredness = Requiredness.OPTIONAL
    )
    public boolean tspl;
    /**
     * 蜂鸣次数
     */
    @FieldDoc(
            description = "打印机蜂鸣次数",
            name = "buzzTimes",
            example = {"1"},
            requiredness = Requiredness.OPTIONAL
    )
    public int buzzTimes;
    /**
     * 打印方式
     */
    @FieldDoc(
            description = "打印方式：1-文字(默认) 2-图片",
            name = "printMethod",
            example = {"1"},
            requiredness = Requiredness.OPTIONAL
    )
    public int printMethod;
    /**
     * Like every primitive field here, buzzLevel is public. Assigning it directly changes the
     * value without setting its presence bit, so isSetBuzzLevel stays false and both serializers
     * skip it. setBuzzLevel is the path that makes the value travel.
     */
    @FieldDoc(
            description = "蜂鸣级别",
            name = "buzzLevel",
            example = {"1"},
            requiredness = Requiredness.OPTIONAL
    )
    public int buzzLevel;
    /**
     * receiptType has three different positions to keep in step: presence bit 8 in the isset
     * vector, Thrift id 14 on the wire, and position 13 in the tuple-scheme mask.
     */
    @FieldDoc(
            description = "票据类型",
            name = "receiptType",
            example = {"13"},
            requiredness = Requiredness.OPTIONAL
    )
    public int receiptType;
    /**
     * createTime is declared long, and the example 1607429139461 needs that width because it
     * exceeds the int maximum of 2147483647.
     */
    @FieldDoc(
            description = "任务创建时间",
            name = "createTime",
            example = {"1607429139461"},
            requiredness = Requiredness.OPTIONAL
    )
    public long createTime;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant pairs a short Thrift id with its wire field name, and the ids run from 1
         * to 15 without gaps. The tuple scheme's mask positions are these ids minus one, for
         * example TEST at 0 and CREATE_TIME at 14.
         */
        TEST((short)1, "test"),
        JOB_ID((short)2, "jobId"),
        DATA((short)3, "data"),
        DEV_ID((short)4, "devId"),
        PUID((short)5, "puid"),
        BRAND((short)6, "brand"),
        MODEL((short)7, "model"),
        WIDTH((short)8, "width"),
        BIZZ((short)9, "bizz"),
        TSPL((short)10, "tspl"),
        BUZZ_TIMES((short)11, "buzzTimes"),
        PRINT_METHOD((short)12, "printMethod"),
        BUZZ_LEVEL((short)13, "buzzLevel"),
        RECEIPT_TYPE((short)14, "receiptType"),
        CREATE_TIME((short)15, "createTime");

        /**
         * Name lookup table filled once from all constants when the enum initialises. Its keys are
         * the exact wire names such as "jobId", so lookup is case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                // Keys come from getFieldName, so each wire name maps to one constant. If two
                // constants shared a name, the later one in declaration order would overwrite the
                // earlier entry.
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps a numeric id back to its constant. Any id outside 1 to 15, such as 0 or 16,
            // returns null, and fieldForId hands that null straight to its caller.
            switch(fieldId) {
                case 1: // TEST
                    return TEST;
                case 2: // JOB_ID
                    return JOB_ID;
                case 3: // DATA
                    return DATA;
                case 4: // DEV_ID
                    return DEV_ID;
                case 5: // PUID
                    return PUID;
                case 6: // BRAND
                    return BRAND;
                case 7: // MODEL
                    return MODEL;
                case 8: // WIDTH
                    return WIDTH;
                case 9: // BIZZ
                    return BIZZ;
                case 10: // TSPL
                    return TSPL;
                case 11: // BUZZ_TIMES
                    return BUZZ_TIMES;
                case 12: // PRINT_METHOD
                    return PRINT_METHOD;
                case 13: // BUZZ_LEVEL
                    return BUZZ_LEVEL;
                case 14: // RECEIPT_TYPE
                    return RECEIPT_TYPE;
                case 15: // CREATE_TIME
                    return CREATE_TIME;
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
            // Turns the null from findByThriftId into an IllegalArgumentException that names the
            // id, for example "Field 16 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for any name without a constant. That includes a null name, because no
            // null key is ever stored.
            return byName.get(name);
        }

        /**
         * The id and name are fixed for each constant at construction and are only read back
         * through the TFieldIdEnum getters below.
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
    private static final int __TEST_ISSET_ID = 0;
    /**
     * Bit indexes into __isset_bit_vector, only for the ten primitive fields. String fields need
     * no bit because null already marks them absent. These indexes differ from the Thrift ids:
     * devId uses bit 1 but has id 4.
     */
    private static final int __DEVID_ISSET_ID = 1;
    private static final int __WIDTH_ISSET_ID = 2;
    private static final int __BIZZ_ISSET_ID = 3;
    private static final int __TSPL_ISSET_ID = 4;
    private static final int __BUZZTIMES_ISSET_ID = 5;
    private static final int __PRINTMETHOD_ISSET_ID = 6;
    private static final int __BUZZLEVEL_ISSET_ID = 7;
    private static final int __RECEIPTTYPE_ISSET_ID = 8;
    /**
     * createTime takes the highest index, 9, so bits 0 to 9 cover every primitive field.
     */
    private static final int __CREATETIME_ISSET_ID = 9;
    /**
     * Per-instance presence bits. The initial capacity of ten covers indexes 0 to 9, and a BitSet
     * grows on its own if a higher bit is ever set.
     */
    private BitSet __isset_bit_vector = new BitSet(10);
    private _Fields[] optionals = {_Fields.TEST, _Fields.JOB_ID, _Fields.DATA, _Fields.DEV_ID, _Fields.PUID,
            _Fields.BRAND, _Fields.MODEL, _Fields.WIDTH, _Fields.BIZZ, _Fields.TSPL, _Fields.BUZZ_TIMES,
            _Fields.PRINT_METHOD, _Fields.BUZZ_LEVEL, _Fields.RECEIPT_TYPE, _Fields.CREATE_TIME};

    /**
     * Read-only map from each field to its requiredness and wire type, all OPTIONAL here. Generic
     * Thrift code can reach it through this field or through the registry call below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps its entries in _Fields declaration order, which is also Thrift id
        // order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TEST, new FieldMetaData("test", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.JOB_ID, new FieldMetaData("jobId", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.DATA, new FieldMetaData("data", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.DEV_ID, new FieldMetaData("devId", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.PUID, new FieldMetaData("puid", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.BRAND, new FieldMetaData("brand", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.MODEL, new FieldMetaData("model", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.WIDTH, new FieldMetaData("width", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.BIZZ, new FieldMetaData("bizz", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.TSPL, new FieldMetaData("tspl", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.BUZZ_TIMES, new FieldMetaData("buzzTimes", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.PRINT_METHOD, new FieldMetaData("printMethod", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.BUZZ_LEVEL, new FieldMetaData("buzzLevel", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.RECEIPT_TYPE, new FieldMetaData("receiptType", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.CREATE_TIME, new FieldMetaData("createTime", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        // Callers only get the unmodifiable view, so an attempt to put into metaDataMap throws
        // UnsupportedOperationException.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under JobScheduleTO.class, so code that holds only the class can find
        // its field metadata. This runs once, when the class initialises.
        FieldMetaData.addStructMetaDataMap(JobScheduleTO.class, metaDataMap);
    }

    /**
     * A new instance has every field unset: primitive values are zero or false, Strings are null,
     * and all presence bits are clear.
     */
    public JobScheduleTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public JobScheduleTO(JobScheduleTO other) {
        // Clearing first and then OR-ing in the other vector copies its presence bits exactly. A
        // field that is unset in other stays unset here, even though its primitive value is still
        // copied below.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not they are set, and presence comes only from
        // the bits copied above.
        this.test = other.test;
        // A String is copied only when it is present, so otherwise this field keeps its null
        // default. The reference itself is shared, and String is immutable.
        if (other.isSetJobId()) {
            this.jobId = other.jobId;
        }
        if (other.isSetData()) {
            this.data = other.data;
        }
        this.devId = other.devId;
        if (other.isSetPuid()) {
            this.puid = other.puid;
        }
        if (other.isSetBrand()) {
            this.brand = other.brand;
        }
        if (other.isSetModel()) {
            this.model = other.model;
        }
        this.width = other.width;
        this.bizz = other.bizz;
        this.tspl = other.tspl;
        this.buzzTimes = other.buzzTimes;
        this.printMethod = other.printMethod;
        this.buzzLevel = other.buzzLevel;
        this.receiptType = other.receiptType;
        // With the bit vector copied above and every value copied here, the new instance has the
        // same presence and the same values as other, so equals between them returns true.
        this.createTime = other.createTime;
    }

    @Override
    public JobScheduleTO deepCopy() {
        // Delegates to the copy constructor, so the result equals this object field by field,
        // including presence.
        return new JobScheduleTO(this);
    }

    @Override
    public void clear() {
        // Each primitive field has its bit cleared and its value zeroed, and each String is set to
        // null, which is its unset state. Afterwards the instance matches a newly constructed one.
        setTestIsSet(false);
        this.test = false;
        this.jobId = null;
        this.data = null;
        setDevIdIsSet(false);
        this.devId = 0;
        this.puid = null;
        this.brand = null;
        this.model = null;
        setWidthIsSet(false);
        this.width = 0;
        setBizzIsSet(false);
        this.bizz = false;
        setTsplIsSet(false);
        this.tspl = false;
        setBuzzTimesIsSet(false);
        this.buzzTimes = 0;
        setPrintMethodIsSet(false);
        this.printMethod = 0;
        setBuzzLevelIsSet(false);
        this.buzzLevel = 0;
        setReceiptTypeIsSet(false);
        this.receiptType = 0;
        setCreateTimeIsSet(false);
        this.createTime = 0;
    }

    /**
     * 是否是测试单
     */
    public boolean isTest() {
        return this.test;
    }

    /**
     * 是否是测试单
     */
    public JobScheduleTO setTest(boolean test) {
        // The value is stored and then the bit is set, so the field is marked present even for
        // false. setTest(false) therefore differs from never calling it: equals, toString and both
        // serializers treat it as an explicit false. The method returns this, so setters can be
        // chained.
        this.test = test;
        setTestIsSet(true);
        return this;
    }

    public void unsetTest() {
        // Clears only the presence bit and leaves the stored value. After setTest(true) followed
        // by unsetTest(), isTest() still returns true while isSetTest() returns false.
        __isset_bit_vector.clear(__TEST_ISSET_ID);
    }

    /** Returns true if field test is set (has been assigned a value) and false otherwise */
    public boolean isSetTest() {
        return __isset_bit_vector.get(__TEST_ISSET_ID);
    }

    /**
     * Changes only the bit and never the value. Passing true marks whatever value is currently
     * stored as present, including the false left by construction or clear.
     */
    public void setTestIsSet(boolean value) {
        __isset_bit_vector.set(__TEST_ISSET_ID, value);
    }

    /**
     * 打印ID
     */
    public String getJobId() {
        // Returns null when jobId is unset, so for Strings the getter alone already shows
        // presence.
        return this.jobId;
    }

    /**
     * 打印ID
     */
    public JobScheduleTO setJobId(String jobId) {
        // Strings keep no bit, so passing null here is the same as calling unsetJobId. Any
        // non-null value, even an empty string, counts as present.
        this.jobId = jobId;
        return this;
    }

    public void unsetJobId() {
        this.jobId = null;
    }

    /** Returns true if field jobId is set (has been assigned a value) and false otherwise */
    public boolean isSetJobId() {
        return this.jobId != null;
    }

    public void setJobIdIsSet(boolean value) {
        // Only false has an effect, and it clears the value to null. True does nothing, because a
        // String is present exactly when it is non-null.
        if (!value) {
            this.jobId = null;
        }
    }

    /**
     * 打印数据
     */
    public String getData() {
        return this.data;
    }

    /**
     * 打印数据
     */
    public JobScheduleTO setData(String data) {
        this.data = data;
        return this;
    }

    public void unsetData() {
        this.data = null;
    }

    /** Returns true if field data is set (has been assigned a value) and false otherwise */
    public boolean isSetData() {
        // Presence is tested by non-null alone, so an empty data string is still written by both
        // serializers.
        return this.data != null;
    }

    public void setDataIsSet(boolean value) {
        if (!value) {
            this.data = null;
        }
    }

    /**
     * 发往设备ID
     */
    public int getDevId() {
        return this.devId;
    }

    /**
     * 发往设备ID
     */
    public JobScheduleTO setDevId(int devId) {
        this.devId = devId;
        // Stores the value and marks it present. setDevId(0) is therefore sent on the wire, unlike
        // a devId that merely defaulted to 0.
        setDevIdIsSet(true);
        return this;
    }

    public void unsetDevId() {
        __isset_bit_vector.clear(__DEVID_ISSET_ID);
    }

    /** Returns true if field devId is set (has been assigned a value) and false otherwise */
    public boolean isSetDevId() {
        // Reads bit 1. True means devId was assigned through setDevId, a scheme reader or
        // setDevIdIsSet(true). It says nothing about whether the value is non-zero.
        return __isset_bit_vector.get(__DEVID_ISSET_ID);
    }

    public void setDevIdIsSet(boolean value) {
        __isset_bit_vector.set(__DEVID_ISSET_ID, value);
    }

    /**
     * 通讯地址
     */
    public String getPuid() {
        return this.puid;
    }

    /**
     * 通讯地址
     */
    public JobScheduleTO setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    public void unsetPuid() {
        this.puid = null;
    }

    /** Returns true if field puid is set (has been assigned a value) and false otherwise */
    public boolean isSetPuid() {
        // puid, brand and model follow the same null-means-absent rule as jobId and have no entry
        // in the bit vector.
        return this.puid != null;
    }

    public void setPuidIsSet(boolean value) {
        if (!value) {
            this.puid = null;
        }
    }

    /**
     * 打印机品牌
     */
    public String getBrand() {
        return this.brand;
    }

    /**
     * 打印机品牌
     */
    public JobScheduleTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public void unsetBrand() {
        this.brand = null;
    }

    /** Returns true if field brand is set (has been assigned a value) and false otherwise */
    public boolean isSetBrand() {
        return this.brand != null;
    }

    public void setBrandIsSet(boolean value) {
        if (!value) {
            this.brand = null;
        }
    }

    /**
     * 打印机型号
     */
    public String getModel() {
        return this.model;
    }

    /**
     * 打印机型号
     */
    public JobScheduleTO setModel(String model) {
        this.model = model;
        return this;
    }

    public void unsetModel() {
        this.model = null;
    }

    /** Returns true if field model is set (has been assigned a value) and false otherwise */
    public boolean isSetModel() {
        return this.model != null;
    }

    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    /**
     * 打印机纸宽
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * 打印机纸宽
     */
    public JobScheduleTO setWidth(int width) {
        this.width = width;
        // Like the other primitive setters, this marks width present even for 0, so a reader can
        // tell an explicit width of 0 from no width at all.
        setWidthIsSet(true);
        return this;
    }

    public void unsetWidth() {
        __isset_bit_vector.clear(__WIDTH_ISSET_ID);
    }

    /** Returns true if field width is set (has been assigned a value) and false otherwise */
    public boolean isSetWidth() {
        return __isset_bit_vector.get(__WIDTH_ISSET_ID);
    }

    public void setWidthIsSet(boolean value) {
        __isset_bit_vector.set(__WIDTH_ISSET_ID, value);
    }

    /**
     * 是否支持蜂鸣
     */
    public boolean isBizz() {
        return this.bizz;
    }

    /**
     * 是否支持蜂鸣
     */
    public JobScheduleTO setBizz(boolean bizz) {
        this.bizz = bizz;
        setBizzIsSet(true);
        return this;
    }

    public void unsetBizz() {
        __isset_bit_vector.clear(__BIZZ_ISSET_ID);
    }

    /** Returns true if field bizz is set (has been assigned a value) and false otherwise */
    public boolean isSetBizz() {
        // bizz and tspl are booleans with their own bits, 3 and 4. An explicit false is kept apart
        // from absence, both in equals and on the wire.
        return __isset_bit_vector.get(__BIZZ_ISSET_ID);
    }

    public void setBizzIsSet(boolean value) {
        __isset_bit_vector.set(__BIZZ_ISSET_ID, value);
    }

    /**
     * 是否支持标签
     */
    public boolean isTspl() {
        return this.tspl;
    }

    /**
     * 是否支持标签
     */
    public JobScheduleTO setTspl(boolean tspl) {
        this.tspl = tspl;
        setTsplIsSet(true);
        return this;
    }

    public void unsetTspl() {
        __isset_bit_vector.clear(__TSPL_ISSET_ID);
    }

    /** Returns true if field tspl is set (has been assigned a value) and false otherwise */
    public boolean isSetTspl() {
        return __isset_bit_vector.get(__TSPL_ISSET_ID);
    }

    public void setTsplIsSet(boolean value) {
        __isset_bit_vector.set(__TSPL_ISSET_ID, value);
    }

    /**
     * 蜂鸣次数
     */
    public int getBuzzTimes() {
        return this.buzzTimes;
    }

    /**
     * 蜂鸣次数
     */
    public JobScheduleTO setBuzzTimes(int buzzTimes) {
        this.buzzTimes = buzzTimes;
        // buzzTimes, printMethod, buzzLevel, receiptType and createTime own bits 5 to 9 in that
        // order, and each is set here, by its own setter, or by the scheme readers.
        setBuzzTimesIsSet(true);
        return this;
    }

    public void unsetBuzzTimes() {
        __isset_bit_vector.clear(__BUZZTIMES_ISSET_ID);
    }

    /** Returns true if field buzzTimes is set (has been assigned a value) and false otherwise */
    public boolean isSetBuzzTimes() {
        return __isset_bit_vector.get(__BUZZTIMES_ISSET_ID);
    }

    public void setBuzzTimesIsSet(boolean value) {
        __isset_bit_vector.set(__BUZZTIMES_ISSET_ID, value);
    }

    /**
     * 打印方式
     */
    public int getPrintMethod() {
        return this.printMethod;
    }

    /**
     * 打印方式
     */
    public JobScheduleTO setPrintMethod(int printMethod) {
        this.printMethod = printMethod;
        setPrintMethodIsSet(true);
        return this;
    }

    public void unsetPrintMethod() {
        __isset_bit_vector.clear(__PRINTMETHOD_ISSET_ID);
    }

    /** Returns true if field printMethod is set (has been assigned a value) and false otherwise */
    public boolean isSetPrintMethod() {
        // Checks bit 6. When it is unset, getPrintMethod returns 0, which is outside the values 1
        // and 2 documented in the field annotation.
        return __isset_bit_vector.get(__PRINTMETHOD_ISSET_ID);
    }

    public void setPrintMethodIsSet(boolean value) {
        __isset_bit_vector.set(__PRINTMETHOD_ISSET_ID, value);
    }

    /**
     * 蜂鸣级别
     */
    public int getBuzzLevel() {
        return this.buzzLevel;
    }

    /**
     * 蜂鸣级别
     */
    public JobScheduleTO setBuzzLevel(int buzzLevel) {
        this.buzzLevel = buzzLevel;
        setBuzzLevelIsSet(true);
        return this;
    }

    public void unsetBuzzLevel() {
        __isset_bit_vector.clear(__BUZZLEVEL_ISSET_ID);
    }

    /** Returns true if field buzzLevel is set (has been assigned a value) and false otherwise */
    public boolean isSetBuzzLevel() {
        return __isset_bit_vector.get(__BUZZLEVEL_ISSET_ID);
    }

    public void setBuzzLevelIsSet(boolean value) {
        __isset_bit_vector.set(__BUZZLEVEL_ISSET_ID, value);
    }

    /**
     * Returns the stored value even when the field is unset, which is 0 after construction or
     * clear. isSetReceiptType is the way to tell an explicit 0 from no value.
     */
    public int getReceiptType() {
        return this.receiptType;
    }

    public JobScheduleTO setReceiptType(int receiptType) {
        this.receiptType = receiptType;
        setReceiptTypeIsSet(true);
        return this;
    }

    public void unsetReceiptType() {
        __isset_bit_vector.clear(__RECEIPTTYPE_ISSET_ID);
    }

    /** Returns true if field receiptType is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiptType() {
        return __isset_bit_vector.get(__RECEIPTTYPE_ISSET_ID);
    }

    public void setReceiptTypeIsSet(boolean value) {
        __isset_bit_vector.set(__RECEIPTTYPE_ISSET_ID, value);
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public JobScheduleTO setCreateTime(long createTime) {
        this.createTime = createTime;
        // Marks bit 9, so the long value is included by both serializers.
        setCreateTimeIsSet(true);
        return this;
    }

    public void unsetCreateTime() {
        __isset_bit_vector.clear(__CREATETIME_ISSET_ID);
    }

    /** Returns true if field createTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCreateTime() {
        return __isset_bit_vector.get(__CREATETIME_ISSET_ID);
    }

    public void setCreateTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CREATETIME_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // Generic setter used by code that works with _Fields instead of typed methods. A null
        // value unsets the field. Anything else is cast to the field's boxed type and passed to
        // the typed setter, which also marks the field present. A value of the wrong type throws
        // ClassCastException, and a null field throws NullPointerException from the switch.
        switch (field) {
            case TEST:
                if (value == null) {
                    unsetTest();
                } else {
                    // Unboxing happens only after the null check above, so a null Boolean never
                    // reaches setTest.
                    setTest((Boolean)value);
                }
                break;

            case JOB_ID:
                if (value == null) {
                    unsetJobId();
                } else {
                    setJobId((String)value);
                }
                break;

            case DATA:
                if (value == null) {
                    unsetData();
                } else {
                    setData((String)value);
                }
                break;

            case DEV_ID:
                if (value == null) {
                    unsetDevId();
                } else {
                    // A null Integer takes the unset branch. Any other Integer is unboxed into
                    // setDevId, which sets bit 1.
                    setDevId((Integer)value);
                }
                break;

            case PUID:
                if (value == null) {
                    unsetPuid();
                } else {
                    setPuid((String)value);
                }
                break;

            case BRAND:
                if (value == null) {
                    unsetBrand();
                } else {
                    setBrand((String)value);
                }
                break;

            case MODEL:
                if (value == null) {
                    unsetModel();
                } else {
                    setModel((String)value);
                }
                break;

            case WIDTH:
                if (value == null) {
                    unsetWidth();
                } else {
                    setWidth((Integer)value);
                }
                break;

            case BIZZ:
                if (value == null) {
                    unsetBizz();
                } else {
                    setBizz((Boolean)value);
                }
                break;

            case TSPL:
                if (value == null) {
                    unsetTspl();
                } else {
                    setTspl((Boolean)value);
                }
                break;

            case BUZZ_TIMES:
                if (value == null) {
                    unsetBuzzTimes();
                } else {
                    setBuzzTimes((Integer)value);
                }
                break;

            case PRINT_METHOD:
                if (value == null) {
                    unsetPrintMethod();
                } else {
                    setPrintMethod((Integer)value);
                }
                break;

            case BUZZ_LEVEL:
                if (value == null) {
                    unsetBuzzLevel();
                } else {
                    setBuzzLevel((Integer)value);
                }
                break;

            case RECEIPT_TYPE:
                if (value == null) {
                    unsetReceiptType();
                } else {
                    setReceiptType((Integer)value);
                }
                break;

            case CREATE_TIME:
                if (value == null) {
                    unsetCreateTime();
                } else {
                    // CREATE_TIME is the only case cast to Long. An Integer such as
                    // Integer.valueOf(5) fails the cast here instead of being widened to long.
                    setCreateTime((Long)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // For primitive fields this returns the boxed value whether or not it is set, so an unset
        // devId yields Integer 0, while an unset jobId yields null. Pair it with isSet to know
        // whether the value was assigned.
        switch (field) {
            case TEST:
                return Boolean.valueOf(isTest());

            case JOB_ID:
                return getJobId();

            case DATA:
                return getData();

            case DEV_ID:
                return Integer.valueOf(getDevId());

            case PUID:
                return getPuid();

            case BRAND:
                return getBrand();

            case MODEL:
                return getModel();

            case WIDTH:
                return Integer.valueOf(getWidth());

            case BIZZ:
                return Boolean.valueOf(isBizz());

            case TSPL:
                return Boolean.valueOf(isTspl());

            case BUZZ_TIMES:
                return Integer.valueOf(getBuzzTimes());

            case PRINT_METHOD:
                return Integer.valueOf(getPrintMethod());

            case BUZZ_LEVEL:
                return Integer.valueOf(getBuzzLevel());

            case RECEIPT_TYPE:
                return Integer.valueOf(getReceiptType());

            case CREATE_TIME:
                return Long.valueOf(getCreateTime());

        }
        // Reached only if a constant without a case above is passed. A null field fails earlier,
        // in the switch, with NullPointerException.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before
        // the switch runs.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case TEST:
                return isSetTest();
            case JOB_ID:
                return isSetJobId();
            case DATA:
                return isSetData();
            case DEV_ID:
                return isSetDevId();
            case PUID:
                return isSetPuid();
            case BRAND:
                return isSetBrand();
            case MODEL:
                return isSetModel();
            case WIDTH:
                return isSetWidth();
            case BIZZ:
                return isSetBizz();
            case TSPL:
                return isSetTspl();
            case BUZZ_TIMES:
                return isSetBuzzTimes();
            case PRINT_METHOD:
                return isSetPrintMethod();
            case BUZZ_LEVEL:
                return isSetBuzzLevel();
            case RECEIPT_TYPE:
                return isSetReceiptType();
            case CREATE_TIME:
                return isSetCreateTime();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Objects of any other type are never equal. Instances of this class, or of a subclass, go
        // to the typed overload below.
        if (that instanceof JobScheduleTO) {
            return this.equals((JobScheduleTO)that);
        }
        return false;
    }

    public boolean equals(JobScheduleTO that) {
        if (that == null) {
            return false;
        }

        // For each field, both sides must agree on presence: a field set on only one side makes
        // them unequal, and values are compared only when both are set. Two instances whose devId
        // is unset on both sides, with stored values 5 and 7, are therefore equal.
        boolean this_present_test = true && this.isSetTest();
        boolean that_present_test = true && that.isSetTest();
        if (this_present_test || that_present_test) {
            if (!(this_present_test && that_present_test)) {
                return false;
            }
            if (this.test != that.test) {
                return false;
            }
        }

        boolean this_present_jobId = true && this.isSetJobId();
        boolean that_present_jobId = true && that.isSetJobId();
        if (this_present_jobId || that_present_jobId) {
            if (!(this_present_jobId && that_present_jobId)) {
                return false;
            }
            // Presence of a String means it is non-null, so calling equals on this.jobId cannot
            // throw here.
            if (!this.jobId.equals(that.jobId)) {
                return false;
            }
        }

        boolean this_present_data = true && this.isSetData();
        boolean that_present_data = true && that.isSetData();
        if (this_present_data || that_present_data) {
            if (!(this_present_data && that_present_data)) {
                return false;
            }
            if (!this.data.equals(that.data)) {
                return false;
            }
        }

        boolean this_present_devId = true && this.isSetDevId();
        boolean that_present_devId = true && that.isSetDevId();
        if (this_present_devId || that_present_devId) {
            if (!(this_present_devId && that_present_devId)) {
                return false;
            }
            // Primitive values are compared with != and only after both sides are known to be
            // present.
            if (this.devId != that.devId) {
                return false;
            }
        }

        boolean this_present_puid = true && this.isSetPuid();
        boolean that_present_puid = true && that.isSetPuid();
        if (this_present_puid || that_present_puid) {
            if (!(this_present_puid && that_present_puid)) {
                return false;
            }
            if (!this.puid.equals(that.puid)) {
                return false;
            }
        }

        boolean this_present_brand = true && this.isSetBrand();
        boolean that_present_brand = true && that.isSetBrand();
        if (this_present_brand || that_present_brand) {
            if (!(this_present_brand && that_present_brand)) {
                return false;
            }
            if (!this.brand.equals(that.brand)) {
                return false;
            }
        }

        boolean this_present_model = true && this.isSetModel();
        boolean that_present_model = true && that.isSetModel();
        if (this_present_model || that_present_model) {
            if (!(this_present_model && that_present_model)) {
                return false;
            }
            if (!this.model.equals(that.model)) {
                return false;
            }
        }

        boolean this_present_width = true && this.isSetWidth();
        boolean that_present_width = true && that.isSetWidth();
        if (this_present_width || that_present_width) {
            if (!(this_present_width && that_present_width)) {
                return false;
            }
            if (this.width != that.width) {
                return false;
            }
        }

        boolean this_present_bizz = true && this.isSetBizz();
        boolean that_present_bizz = true && that.isSetBizz();
        if (this_present_bizz || that_present_bizz) {
            if (!(this_present_bizz && that_present_bizz)) {
                return false;
            }
            if (this.bizz != that.bizz) {
                return false;
            }
        }

        boolean this_present_tspl = true && this.isSetTspl();
        boolean that_present_tspl = true && that.isSetTspl();
        if (this_present_tspl || that_present_tspl) {
            if (!(this_present_tspl && that_present_tspl)) {
                return false;
            }
            if (this.tspl != that.tspl) {
                return false;
            }
        }

        boolean this_present_buzzTimes = true && this.isSetBuzzTimes();
        boolean that_present_buzzTimes = true && that.isSetBuzzTimes();
        if (this_present_buzzTimes || that_present_buzzTimes) {
            if (!(this_present_buzzTimes && that_present_buzzTimes)) {
                return false;
            }
            if (this.buzzTimes != that.buzzTimes) {
                return false;
            }
        }

        boolean this_present_printMethod = true && this.isSetPrintMethod();
        boolean that_present_printMethod = true && that.isSetPrintMethod();
        if (this_present_printMethod || that_present_printMethod) {
            if (!(this_present_printMethod && that_present_printMethod)) {
                return false;
            }
            if (this.printMethod != that.printMethod) {
                return false;
            }
        }

        boolean this_present_buzzLevel = true && this.isSetBuzzLevel();
        boolean that_present_buzzLevel = true && that.isSetBuzzLevel();
        if (this_present_buzzLevel || that_present_buzzLevel) {
            if (!(this_present_buzzLevel && that_present_buzzLevel)) {
                return false;
            }
            if (this.buzzLevel != that.buzzLevel) {
                return false;
            }
        }

        boolean this_present_receiptType = true && this.isSetReceiptType();
        boolean that_present_receiptType = true && that.isSetReceiptType();
        if (this_present_receiptType || that_present_receiptType) {
            if (!(this_present_receiptType && that_present_receiptType)) {
                return false;
            }
            if (this.receiptType != that.receiptType) {
                return false;
            }
        }

        boolean this_present_createTime = true && this.isSetCreateTime();
        boolean that_present_createTime = true && that.isSetCreateTime();
        if (this_present_createTime || that_present_createTime) {
            if (!(this_present_createTime && that_present_createTime)) {
                return false;
            }
            if (this.createTime != that.createTime) {
                return false;
            }
        }

        // Every one of the fifteen fields passed its presence check and its value check.
        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, so any two instances that equals reports as equal also have
        // the same hash code.
        return 0;
    }

    @Override
    public int compareTo(JobScheduleTO other) {
        // Objects of different runtime classes are ordered by class name. other must not be null,
        // because other.getClass() is called first.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are compared in Thrift id order, and the first difference decides. Presence is
        // compared first, with Boolean false before true, so an unset field sorts before a set
        // one. If this has test unset and other has it set, the result is negative before any
        // value is looked at.
        lastComparison = Boolean.valueOf(isSetTest()).compareTo(other.isSetTest());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTest()) {
            // Reached only when both sides are set, because a presence mismatch has already
            // returned above. The value comparison itself is delegated to TBaseHelper.compareTo.
            lastComparison = TBaseHelper.compareTo(this.test, other.test);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetJobId()).compareTo(other.isSetJobId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetJobId()) {
            lastComparison = TBaseHelper.compareTo(this.jobId, other.jobId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetData()).compareTo(other.isSetData());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetData()) {
            lastComparison = TBaseHelper.compareTo(this.data, other.data);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDevId()).compareTo(other.isSetDevId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDevId()) {
            lastComparison = TBaseHelper.compareTo(this.devId, other.devId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPuid()).compareTo(other.isSetPuid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPuid()) {
            lastComparison = TBaseHelper.compareTo(this.puid, other.puid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBrand()).compareTo(other.isSetBrand());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrand()) {
            lastComparison = TBaseHelper.compareTo(this.brand, other.brand);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel()) {
            lastComparison = TBaseHelper.compareTo(this.model, other.model);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetWidth()).compareTo(other.isSetWidth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWidth()) {
            lastComparison = TBaseHelper.compareTo(this.width, other.width);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBizz()).compareTo(other.isSetBizz());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBizz()) {
            lastComparison = TBaseHelper.compareTo(this.bizz, other.bizz);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTspl()).compareTo(other.isSetTspl());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTspl()) {
            lastComparison = TBaseHelper.compareTo(this.tspl, other.tspl);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuzzTimes()).compareTo(other.isSetBuzzTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuzzTimes()) {
            lastComparison = TBaseHelper.compareTo(this.buzzTimes, other.buzzTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrintMethod()).compareTo(other.isSetPrintMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrintMethod()) {
            lastComparison = TBaseHelper.compareTo(this.printMethod, other.printMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuzzLevel()).compareTo(other.isSetBuzzLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuzzLevel()) {
            lastComparison = TBaseHelper.compareTo(this.buzzLevel, other.buzzLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceiptType()).compareTo(other.isSetReceiptType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiptType()) {
            lastComparison = TBaseHelper.compareTo(this.receiptType, other.receiptType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreateTime()).compareTo(other.isSetCreateTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // createTime is the last tie-breaker. If it also matches, the instances compare as equal.
        if (isSetCreateTime()) {
            lastComparison = TBaseHelper.compareTo(this.createTime, other.createTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means presence matched for every field and no value comparison returned a non-zero
        // result.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Delegates to findByThriftId, so an unknown id yields null rather than an exception.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Looks up the factory by the key iprot.getScheme() returns and reads into this instance through a
        // newly built scheme. If the key is missing from schemes, get returns null and the call
        // throws NullPointerException. Neither scheme touches fields absent from the input, so
        // reading into a used instance keeps their old values and presence.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Same lookup as read. The chosen scheme decides whether field descriptors or a leading
        // presence mask are written.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only the present fields, in Thrift id order, separated by ", " with no leading
        // separator. An instance with only jobId "print_123" and width 80 set prints
        // JobScheduleTO(jobId:print_123, width:80), and an empty instance prints JobScheduleTO().
        StringBuilder sb = new StringBuilder("JobScheduleTO(");
        boolean first = true;

        if (isSetTest()) {
            sb.append("test:");
            sb.append(this.test);
            // Clearing first tells every later present field to write the separator before its own
            // label.
            first = false;
        }
        if (isSetJobId()) {
            if (!first) sb.append(", ");
            sb.append("jobId:");
            if (this.jobId == null) {
                sb.append("null");
            } else {
                sb.append(this.jobId);
            }
            first = false;
        }
        if (isSetData()) {
            if (!first) sb.append(", ");
            sb.append("data:");
            if (this.data == null) {
                sb.append("null");
            } else {
                sb.append(this.data);
            }
            first = false;
        }
        if (isSetDevId()) {
            if (!first) sb.append(", ");
            sb.append("devId:");
            sb.append(this.devId);
            first = false;
        }
        if (isSetPuid()) {
            if (!first) sb.append(", ");
            sb.append("puid:");
            if (this.puid == null) {
                sb.append("null");
            } else {
                sb.append(this.puid);
            }
            first = false;
        }
        if (isSetBrand()) {
            if (!first) sb.append(", ");
            sb.append("brand:");
            if (this.brand == null) {
                sb.append("null");
            } else {
                sb.append(this.brand);
            }
            first = false;
        }
        if (isSetModel()) {
            if (!first) sb.append(", ");
            sb.append("model:");
            if (this.model == null) {
                sb.append("null");
            } else {
                sb.append(this.model);
            }
            first = false;
        }
        if (isSetWidth()) {
            if (!first) sb.append(", ");
            sb.append("width:");
            sb.append(this.width);
            first = false;
        }
        if (isSetBizz()) {
            if (!first) sb.append(", ");
            sb.append("bizz:");
            sb.append(this.bizz);
            first = false;
        }
        if (isSetTspl()) {
            if (!first) sb.append(", ");
            sb.append("tspl:");
            sb.append(this.tspl);
            first = false;
        }
        if (isSetBuzzTimes()) {
            if (!first) sb.append(", ");
            sb.append("buzzTimes:");
            sb.append(this.buzzTimes);
            first = false;
        }
        if (isSetPrintMethod()) {
            if (!first) sb.append(", ");
            sb.append("printMethod:");
            sb.append(this.printMethod);
            first = false;
        }
        if (isSetBuzzLevel()) {
            if (!first) sb.append(", ");
            sb.append("buzzLevel:");
            sb.append(this.buzzLevel);
            first = false;
        }
        if (isSetReceiptType()) {
            if (!first) sb.append(", ");
            sb.append("receiptType:");
            sb.append(this.receiptType);
            first = false;
        }
        if (isSetCreateTime()) {
            if (!first) sb.append(", ");
            sb.append("createTime:");
            sb.append(this.createTime);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since every field is optional. The standard scheme calls it after reading and
     * before writing, so a check added here would affect both directions of that scheme.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            // Java serialization writes the compact-protocol encoding of this struct, through the
            // same scheme lookup as any other write, instead of the default field serialization. A
            // TException is wrapped as the cause of an IOException.
            write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // defaultReadObject is not called, so the bit vector has to be recreated here.
            __isset_bit_vector = new BitSet(1);
            // Fills the fields from the compact encoding that writeObject produced. The BitSet
            // starts with a capacity of one and grows as bits up to 9 are set.
            read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class JobScheduleTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public JobScheduleTOStandardScheme getScheme() {
            // Returns a new scheme instance on each call, so concurrent reads and writes do not
            // share scheme objects.
            return new JobScheduleTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding. Each present field goes out with its descriptor, and the reader
     * dispatches on the id carried with each field, so fields can arrive in any order and unknown
     * ids are tolerated.
     */
    private static class JobScheduleTOStandardScheme extends StandardScheme<JobScheduleTO> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, JobScheduleTO struct) throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The loop ends only when a field header's type equals TType.STOP. Every other header
                // is handled by the switch below.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Dispatches on the header's id. A known id whose type does not match the expected
                // TType, such as id 8 arriving as STRING, is passed to TProtocolUtil.skip with that
                // type instead of being assigned, so the field stays unset.
                switch (schemeField.id) {
                    case 1: // TEST
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.test = iprot.readBool();
                            // Setting the presence bit right after the assignment makes a field
                            // read from the wire count as set, even when its value is false or 0.
                            struct.setTestIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // JOB_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.jobId = iprot.readString();
                            // setJobIdIsSet(true) has no effect. Presence comes from the non-null
                            // value assigned on the line before.
                            struct.setJobIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // DATA
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.data = iprot.readString();
                            struct.setDataIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // DEV_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.devId = iprot.readI32();
                            struct.setDevIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PUID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.puid = iprot.readString();
                            struct.setPuidIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // BRAND
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.brand = iprot.readString();
                            struct.setBrandIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // MODEL
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.model = iprot.readString();
                            struct.setModelIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // WIDTH
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.width = iprot.readI32();
                            struct.setWidthIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // BIZZ
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.bizz = iprot.readBool();
                            struct.setBizzIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // TSPL
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.tspl = iprot.readBool();
                            struct.setTsplIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // BUZZ_TIMES
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.buzzTimes = iprot.readI32();
                            struct.setBuzzTimesIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // PRINT_METHOD
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.printMethod = iprot.readI32();
                            struct.setPrintMethodIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // BUZZ_LEVEL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.buzzLevel = iprot.readI32();
                            struct.setBuzzLevelIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // RECEIPT_TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.receiptType = iprot.readI32();
                            struct.setReceiptTypeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // CREATE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.createTime = iprot.readI64();
                            struct.setCreateTimeIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 15 reach this branch and are passed to TProtocolUtil.skip
                        // with their type, so the struct is left unchanged.
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Every field, whether assigned or skipped, is followed by this call before the
                // next header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the loop and the call that follows it, so validation sees the fully
            // populated struct.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, JobScheduleTO struct) throws org.apache.thrift.TException {
            // Validation runs before anything is written, so an exception from it leaves the
            // protocol untouched by this struct.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Only present fields are written, so an unset field produces no bytes and a reader
            // leaves it unset. Presence therefore survives a round trip.
            if (struct.isSetTest()) {
                oprot.writeFieldBegin(TEST_FIELD_DESC);
                oprot.writeBool(struct.test);
                oprot.writeFieldEnd();
            }
            // A String field is written when it is non-null, which is the same condition
            // isSetJobId tests.
            if (struct.jobId != null) {
                if (struct.isSetJobId()) {
                    oprot.writeFieldBegin(JOB_ID_FIELD_DESC);
                    oprot.writeString(struct.jobId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.data != null) {
                if (struct.isSetData()) {
                    oprot.writeFieldBegin(DATA_FIELD_DESC);
                    oprot.writeString(struct.data);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetDevId()) {
                oprot.writeFieldBegin(DEV_ID_FIELD_DESC);
                oprot.writeI32(struct.devId);
                oprot.writeFieldEnd();
            }
            if (struct.puid != null) {
                if (struct.isSetPuid()) {
                    oprot.writeFieldBegin(PUID_FIELD_DESC);
                    oprot.writeString(struct.puid);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.brand != null) {
                if (struct.isSetBrand()) {
                    oprot.writeFieldBegin(BRAND_FIELD_DESC);
                    oprot.writeString(struct.brand);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.model != null) {
                if (struct.isSetModel()) {
                    oprot.writeFieldBegin(MODEL_FIELD_DESC);
                    oprot.writeString(struct.model);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetWidth()) {
                oprot.writeFieldBegin(WIDTH_FIELD_DESC);
                oprot.writeI32(struct.width);
                oprot.writeFieldEnd();
            }
            if (struct.isSetBizz()) {
                oprot.writeFieldBegin(BIZZ_FIELD_DESC);
                oprot.writeBool(struct.bizz);
                oprot.writeFieldEnd();
            }
            if (struct.isSetTspl()) {
                oprot.writeFieldBegin(TSPL_FIELD_DESC);
                oprot.writeBool(struct.tspl);
                oprot.writeFieldEnd();
            }
            if (struct.isSetBuzzTimes()) {
                oprot.writeFieldBegin(BUZZ_TIMES_FIELD_DESC);
                oprot.writeI32(struct.buzzTimes);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPrintMethod()) {
                oprot.writeFieldBegin(PRINT_METHOD_FIELD_DESC);
                oprot.writeI32(struct.printMethod);
                oprot.writeFieldEnd();
            }
            if (struct.isSetBuzzLevel()) {
                oprot.writeFieldBegin(BUZZ_LEVEL_FIELD_DESC);
                oprot.writeI32(struct.buzzLevel);
                oprot.writeFieldEnd();
            }
            if (struct.isSetReceiptType()) {
                oprot.writeFieldBegin(RECEIPT_TYPE_FIELD_DESC);
                oprot.writeI32(struct.receiptType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCreateTime()) {
                oprot.writeFieldBegin(CREATE_TIME_FIELD_DESC);
                oprot.writeI64(struct.createTime);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class JobScheduleTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public JobScheduleTOTupleScheme getScheme() {
            return new JobScheduleTOTupleScheme();
        }
    }

    /**
     * Positional encoding for TTupleProtocol. Presence goes into a leading bit mask, and the
     * values follow in a fixed order without ids or types. Writer and reader must therefore agree
     * exactly on field order and mask width.
     */
    private static class JobScheduleTOTupleScheme extends TupleScheme<JobScheduleTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, JobScheduleTO struct) throws org.apache.thrift.TException {
            // The cast requires a TTupleProtocol. Any other protocol passed here throws
            // ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask position is the Thrift id minus one. With only jobId and createTime set,
            // bits 1 and 14 are set and the other thirteen are clear.
            BitSet optionals = new BitSet();
            if (struct.isSetTest()) {
                optionals.set(0);
            }
            if (struct.isSetJobId()) {
                optionals.set(1);
            }
            if (struct.isSetData()) {
                optionals.set(2);
            }
            if (struct.isSetDevId()) {
                optionals.set(3);
            }
            if (struct.isSetPuid()) {
                optionals.set(4);
            }
            if (struct.isSetBrand()) {
                optionals.set(5);
            }
            if (struct.isSetModel()) {
                optionals.set(6);
            }
            if (struct.isSetWidth()) {
                optionals.set(7);
            }
            if (struct.isSetBizz()) {
                optionals.set(8);
            }
            if (struct.isSetTspl()) {
                optionals.set(9);
            }
            if (struct.isSetBuzzTimes()) {
                optionals.set(10);
            }
            if (struct.isSetPrintMethod()) {
                optionals.set(11);
            }
            if (struct.isSetBuzzLevel()) {
                optionals.set(12);
            }
            if (struct.isSetReceiptType()) {
                optionals.set(13);
            }
            if (struct.isSetCreateTime()) {
                optionals.set(14);
            }
            // The mask is written with a width of 15, matching the 15 the reader asks for. After
            // it, values are written only for set bits, in mask-position order.
            oprot.writeBitSet(optionals, 15);
            if (struct.isSetTest()) {
                oprot.writeBool(struct.test);
            }
            if (struct.isSetJobId()) {
                oprot.writeString(struct.jobId);
            }
            if (struct.isSetData()) {
                oprot.writeString(struct.data);
            }
            if (struct.isSetDevId()) {
                oprot.writeI32(struct.devId);
            }
            if (struct.isSetPuid()) {
                oprot.writeString(struct.puid);
            }
            if (struct.isSetBrand()) {
                oprot.writeString(struct.brand);
            }
            if (struct.isSetModel()) {
                oprot.writeString(struct.model);
            }
            if (struct.isSetWidth()) {
                oprot.writeI32(struct.width);
            }
            if (struct.isSetBizz()) {
                oprot.writeBool(struct.bizz);
            }
            if (struct.isSetTspl()) {
                oprot.writeBool(struct.tspl);
            }
            if (struct.isSetBuzzTimes()) {
                oprot.writeI32(struct.buzzTimes);
            }
            if (struct.isSetPrintMethod()) {
                oprot.writeI32(struct.printMethod);
            }
            if (struct.isSetBuzzLevel()) {
                oprot.writeI32(struct.buzzLevel);
            }
            if (struct.isSetReceiptType()) {
                oprot.writeI32(struct.receiptType);
            }
            if (struct.isSetCreateTime()) {
                oprot.writeI64(struct.createTime);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, JobScheduleTO struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The 15-bit mask is read first, and each set bit then takes the next value. Reading
            // in any order other than the writer's would put values into the wrong fields. Unlike
            // the standard scheme, this reader does not call validate.
            BitSet incoming = iprot.readBitSet(15);
            if (incoming.get(0)) {
                struct.test = iprot.readBool();
                struct.setTestIsSet(true);
            }
            if (incoming.get(1)) {
                struct.jobId = iprot.readString();
                struct.setJobIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.data = iprot.readString();
                struct.setDataIsSet(true);
            }
            if (incoming.get(3)) {
                struct.devId = iprot.readI32();
                struct.setDevIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.puid = iprot.readString();
                struct.setPuidIsSet(true);
            }
            if (incoming.get(5)) {
                struct.brand = iprot.readString();
                struct.setBrandIsSet(true);
            }
            if (incoming.get(6)) {
                struct.model = iprot.readString();
                struct.setModelIsSet(true);
            }
            if (incoming.get(7)) {
                struct.width = iprot.readI32();
                struct.setWidthIsSet(true);
            }
            if (incoming.get(8)) {
                struct.bizz = iprot.readBool();
                struct.setBizzIsSet(true);
            }
            if (incoming.get(9)) {
                struct.tspl = iprot.readBool();
                struct.setTsplIsSet(true);
            }
            if (incoming.get(10)) {
                struct.buzzTimes = iprot.readI32();
                struct.setBuzzTimesIsSet(true);
            }
            if (incoming.get(11)) {
                struct.printMethod = iprot.readI32();
                struct.setPrintMethodIsSet(true);
            }
            if (incoming.get(12)) {
                struct.buzzLevel = iprot.readI32();
                struct.setBuzzLevelIsSet(true);
            }
            if (incoming.get(13)) {
                struct.receiptType = iprot.readI32();
                struct.setReceiptTypeIsSet(true);
            }
            if (incoming.get(14)) {
                // createTime is the last possible value. This encoding has no STOP marker, so the
                // mask alone tells the reader how many values follow.
                struct.createTime = iprot.readI64();
                struct.setCreateTimeIsSet(true);
            }
        }
    }

}
