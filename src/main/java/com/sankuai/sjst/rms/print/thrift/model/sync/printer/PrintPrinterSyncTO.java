/*
 * Holds one printer record as an Apache Thrift struct of 28 numbered fields and converts it to and
 * from Thrift protocols. Each primitive field has its own bit in a shared BitSet that records
 * whether it was assigned. Each string counts as assigned when it is non-null. The setters,
 * unsetters, clear, the copy constructor and both readers all keep these bits and nulls in step.
 * read and write pick a codec from the static schemes map: the standard scheme writes tagged
 * fields in id order and skips unknown or mistyped ones on input, while the tuple scheme writes a
 * 28-bit presence mask followed by only the assigned values. Java serialization goes through the
 * same read and write using a compact protocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync.printer;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PrintPrinterSyncTO implements
        TBase<PrintPrinterSyncTO, PrintPrinterSyncTO._Fields>, java.io.Serializable, Cloneable {
    /**
     * Struct descriptor passed to writeStructBegin in the standard writer. The tuple writer never
     * uses it, because that format carries no struct or field headers.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "PrintPrinterSyncTO");

    /**
     * Each field descriptor pairs a wire name, a TType and a field id. The id must match the
     * _Fields constant and the case label in the standard read switch. If they drift apart, a
     * written field is read back into a different slot or skipped as unknown.
     */
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id",
            org.apache.thrift.protocol.TType.I64, (short) 1);
    /**
     * printerId is a 64-bit field with id 2. It is written right after id, and the standard writer
     * always writes it whether or not its isset bit is on.
     */
    private static final org.apache.thrift.protocol.TField PRINTER_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "printerId", org.apache.thrift.protocol.TType.I64, (short) 2);
    /**
     * The first string field, with id 3. The standard writer emits this descriptor only when name
     * is non-null.
     */
    private static final org.apache.thrift.protocol.TField NAME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "name", org.apache.thrift.protocol.TType.STRING, (short) 3);
    private static final org.apache.thrift.protocol.TField DEVICE_ID_OWN_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "deviceIdOwn", org.apache.thrift.protocol.TType.I32, (short) 4);
    private static final org.apache.thrift.protocol.TField DEVICE_ID_SDK_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "deviceIdSdk", org.apache.thrift.protocol.TType.I32, (short) 5);
    private static final org.apache.thrift.protocol.TField PUID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "puid", org.apache.thrift.protocol.TType.STRING, (short) 6);
    private static final org.apache.thrift.protocol.TField PUID_DISPLAY_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "puidDisplay", org.apache.thrift.protocol.TType.STRING, (short) 7);
    private static final org.apache.thrift.protocol.TField BRAND_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "brand", org.apache.thrift.protocol.TType.STRING, (short) 8);
    private static final org.apache.thrift.protocol.TField MODEL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "model", org.apache.thrift.protocol.TType.STRING, (short) 9);
    /**
     * From comm (id 10) through started (id 18), all nine fields are 32-bit ints. They are written
     * one after another with no string between them.
     */
    private static final org.apache.thrift.protocol.TField COMM_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "comm", org.apache.thrift.protocol.TType.I32, (short) 10);
    private static final org.apache.thrift.protocol.TField INSTRUCT_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "instruct", org.apache.thrift.protocol.TType.I32, (short) 11);
    private static final org.apache.thrift.protocol.TField WIDTH_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "width", org.apache.thrift.protocol.TType.I32, (short) 12);
    private static final org.apache.thrift.protocol.TField BUZZ_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "buzz", org.apache.thrift.protocol.TType.I32, (short) 13);
    private static final org.apache.thrift.protocol.TField STATUS_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "status", org.apache.thrift.protocol.TType.I32, (short) 14);
    private static final org.apache.thrift.protocol.TField BUZZ_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "buzzTimes", org.apache.thrift.protocol.TType.I32, (short) 15);
    private static final org.apache.thrift.protocol.TField PRINT_METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "printMethod", org.apache.thrift.protocol.TType.I32, (short) 16);
    private static final org.apache.thrift.protocol.TField BUZZ_LEVEL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "buzzLevel", org.apache.thrift.protocol.TType.I32, (short) 17);
    private static final org.apache.thrift.protocol.TField STARTED_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "started", org.apache.thrift.protocol.TType.I32, (short) 18);
    /**
     * extraConfig is the last string field, with id 19. Like every string here, it is emitted only
     * when non-null.
     */
    private static final org.apache.thrift.protocol.TField EXTRA_CONFIG_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "extraConfig", org.apache.thrift.protocol.TType.STRING, (short) 19);
    private static final org.apache.thrift.protocol.TField FEED_LINE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "feedLine", org.apache.thrift.protocol.TType.I32, (short) 20);
    private static final org.apache.thrift.protocol.TField RETRY_TIMES_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "retryTimes", org.apache.thrift.protocol.TType.I32, (short) 21);
    private static final org.apache.thrift.protocol.TField TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "type", org.apache.thrift.protocol.TType.I32, (short) 22);
    /**
     * deleted is the only BOOL field in the struct. The standard reader accepts it only when the
     * incoming type is BOOL.
     */
    private static final org.apache.thrift.protocol.TField DELETED_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "deleted", org.apache.thrift.protocol.TType.BOOL, (short) 23);
    private static final org.apache.thrift.protocol.TField PRINTER_DPI_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "printerDpi", org.apache.thrift.protocol.TType.I32, (short) 24);
    private static final org.apache.thrift.protocol.TField SOURCE_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "source", org.apache.thrift.protocol.TType.I32, (short) 25);
    /**
     * bindRuleId, createdTime and updateTime (ids 26 to 28) are the only 64-bit fields after
     * printerId.
     */
    private static final org.apache.thrift.protocol.TField BIND_RULE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "bindRuleId", org.apache.thrift.protocol.TType.I64, (short) 26);
    private static final org.apache.thrift.protocol.TField CREATED_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "createdTime", org.apache.thrift.protocol.TType.I64, (short) 27);
    /**
     * Id 28 is the highest field id, and the tuple scheme's mask width of 28 equals it. Adding a
     * field means raising both the descriptor id range and that width.
     */
    private static final org.apache.thrift.protocol.TField UPDATE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "updateTime", org.apache.thrift.protocol.TType.I64, (short) 28);

    /**
     * Maps a scheme class to the factory that builds its codec. read and write look this map up on
     * every call, so only the two schemes registered below can be used, and any other key gives
     * null from HashMap.get.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    static {
        // Registers the tagged codec, which writes a header with id and type before each field
        // value.
        schemes.put(StandardScheme.class, new PrintPrinterSyncTOStandardSchemeFactory());
        // Registers the positional codec used with TTupleProtocol. Its output carries no field
        // ids, so both ends must share the same field list.
        schemes.put(TupleScheme.class, new PrintPrinterSyncTOTupleSchemeFactory());
    }

    /**
     * The fields are public, but a direct assignment does not touch the isset bit. For example,
     * obj.id = 5 leaves isSetId() false unless setId or setIdIsSet(true) is also used. That
     * changes what the tuple writer sends and how compareTo orders the instance.
     */
    public long id;
    /**
     * printerId uses isset bit 1, field id 2 and tuple bit 1. Later fields do not keep the isset
     * index and the tuple bit equal like this.
     */
    public long printerId;
    /**
     * Strings have no isset bit: null means unset. Assigning null directly therefore has the same
     * effect as calling unsetName.
     */
    public String name;
    /**
     * 服务端管理的设备id
     */
    public int deviceIdOwn;
    /**
     * sdk中获取到的设备id
     */
    public int deviceIdSdk;
    /**
     * puid
     */
    public String puid;
    /**
     * puidDisplay is field id 7 and tuple bit 6. It has no isset bit, so presence is just
     * non-null, as for the other strings.
     */
    public String puidDisplay;
    /**
     * 打印机品牌
     */
    public String brand;
    /**
     * 打印机型号
     */
    public String model;
    /**
     * 通讯方式
     */
    public int comm;
    /**
     * 指令
     */
    public int instruct;
    /**
     * 纸宽
     */
    public int width;
    /**
     * 蜂鸣
     */
    public int buzz;
    /**
     * 状态
     */
    public int status;
    /**
     * 蜂鸣次数
     */
    public int buzzTimes;
    /**
     * 打印方式
     */
    public int printMethod;
    /**
     * 蜂鸣级别
     */
    public int buzzLevel;
    /**
     * 启动
     */
    public int started;
    /**
     * 扩展配置
     */
    public String extraConfig;
    /**
     * 指令走纸行数
     */
    public int feedLine;
    /**
     * 重试次数
     */
    public int retryTimes;
    /**
     * A worked example of the three numbering schemes: type is field id 22, isset bit 15 and tuple
     * bit 21. Each of these must be kept separately when fields are added.
     */
    public int type;
    /**
     * The only boolean field. Its value is false both when never assigned and when explicitly set
     * to false, so only isSetDeleted tells the two cases apart.
     */
    public boolean deleted;
    /**
     * printerDpi is field id 24, isset bit 17 and tuple bit 23.
     */
    public int printerDpi;
    /**
     * source is field id 25, isset bit 18 and tuple bit 24.
     */
    public int source;
    /**
     * bindRuleId is the first of three trailing 64-bit fields, with field id 26, isset bit 19 and
     * tuple bit 25.
     */
    public long bindRuleId;
    /**
     * createdTime is field id 27, isset bit 20 and tuple bit 26. It is held as a plain long, with
     * no conversion in this class.
     */
    public long createdTime;
    /**
     * updateTime is the last field: id 28, isset bit 21 and tuple bit 27. It is the final value
     * the tuple writer sends.
     */
    public long updateTime;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * Each constant carries the field id used on the wire and the name used by findByName and
         * the metadata map. Ids run from 1 to 28 with no gaps. The findByThriftId switch and the
         * tuple rule "bit = id − 1" both depend on that.
         */
        ID((short) 1, "id"),
        PRINTER_ID((short) 2, "printerId"),
        /**
         * The NAME constant has no javadoc, but it maps id 3 to the string field name, as the
         * switch below confirms.
         */
        NAME((short) 3, "name"),
        /**
         * 服务端管理的设备id
         */
        DEVICE_ID_OWN((short) 4, "deviceIdOwn"),
        /**
         * sdk中获取到的设备id
         */
        DEVICE_ID_SDK((short) 5, "deviceIdSdk"),
        /**
         * puid
         */
        PUID((short) 6, "puid"),
        /**
         * PUID_DISPLAY, with id 7, sits between PUID and BRAND. Declaration order is id order, and
         * EnumMap iteration follows it.
         */
        PUID_DISPLAY((short) 7, "puidDisplay"),
        /**
         * 打印机品牌
         */
        BRAND((short) 8, "brand"),
        /**
         * 打印机型号
         */
        MODEL((short) 9, "model"),
        /**
         * 通讯方式
         */
        COMM((short) 10, "comm"),
        /**
         * 指令
         */
        INSTRUCT((short) 11, "instruct"),
        /**
         * 纸宽
         */
        WIDTH((short) 12, "width"),
        /**
         * 蜂鸣
         */
        BUZZ((short) 13, "buzz"),
        /**
         * 状态
         */
        STATUS((short) 14, "status"),
        /**
         * 蜂鸣次数
         */
        BUZZ_TIMES((short) 15, "buzzTimes"),
        /**
         * 打印方式
         */
        PRINT_METHOD((short) 16, "printMethod"),
        /**
         * 蜂鸣级别
         */
        BUZZ_LEVEL((short) 17, "buzzLevel"),
        /**
         * 启动
         */
        STARTED((short) 18, "started"),
        /**
         * 扩展配置
         */
        EXTRA_CONFIG((short) 19, "extraConfig"),
        /**
         * 指令走纸行数
         */
        FEED_LINE((short) 20, "feedLine"),
        /**
         * 重试次数
         */
        RETRY_TIMES((short) 21, "retryTimes"),
        /**
         * The constants from TYPE to UPDATE_TIME have no javadoc. Their ids 22 to 28 continue the
         * sequence without gaps.
         */
        TYPE((short) 22, "type"),
        DELETED((short) 23, "deleted"),
        PRINTER_DPI((short) 24, "printerDpi"),
        SOURCE((short) 25, "source"),
        BIND_RULE_ID((short) 26, "bindRuleId"),
        CREATED_TIME((short) 27, "createdTime"),
        /**
         * The last constant. There are 28 fields in total, the same count passed to writeBitSet
         * and readBitSet in the tuple scheme.
         */
        UPDATE_TIME((short) 28, "updateTime");

        /**
         * Filled once in the static block below from every constant. The keys are the exact,
         * case-sensitive wire names, so findByName("puidDisplay") returns PUID_DISPLAY while
         * "PuidDisplay" returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks the constants in declaration order. The names are unique, so no
            // entry overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Field id as a short, returned by getThriftFieldId. For each constant it equals the id in
         * the matching TField descriptor.
         */
        private final short _thriftId;

        private final String _fieldName;

        /**
         * Only the constant declarations call this constructor. It just stores the id and name
         * pair given there.
         */
        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Resolves a numeric id with an explicit switch rather than a map. For example, 7
            // gives PUID_DISPLAY, and 0, 29 or any negative id falls to default and gives null.
            // fieldForId passes that null straight on, so callers must check for it.
            _Fields f;
            switch (fieldId) {
                case 1: // ID
                    f = ID;
                    break;
                case 2: // PRINTER_ID
                    f = PRINTER_ID;
                    break;
                case 3: // NAME
                    f = NAME;
                    break;
                case 4: // DEVICE_ID_OWN
                    f = DEVICE_ID_OWN;
                    break;
                case 5: // DEVICE_ID_SDK
                    f = DEVICE_ID_SDK;
                    break;
                case 6: // PUID
                    f = PUID;
                    break;
                case 7: // PUID_DISPLAY
                    f = PUID_DISPLAY;
                    break;
                case 8: // BRAND
                    f = BRAND;
                    break;
                case 9: // MODEL
                    f = MODEL;
                    break;
                case 10: // COMM
                    f = COMM;
                    break;
                case 11: // INSTRUCT
                    f = INSTRUCT;
                    break;
                case 12: // WIDTH
                    f = WIDTH;
                    break;
                case 13: // BUZZ
                    f = BUZZ;
                    break;
                case 14: // STATUS
                    f = STATUS;
                    break;
                case 15: // BUZZ_TIMES
                    f = BUZZ_TIMES;
                    break;
                case 16: // PRINT_METHOD
                    f = PRINT_METHOD;
                    break;
                case 17: // BUZZ_LEVEL
                    f = BUZZ_LEVEL;
                    break;
                case 18: // STARTED
                    f = STARTED;
                    break;
                case 19: // EXTRA_CONFIG
                    f = EXTRA_CONFIG;
                    break;
                case 20: // FEED_LINE
                    f = FEED_LINE;
                    break;
                case 21: // RETRY_TIMES
                    f = RETRY_TIMES;
                    break;
                case 22: // TYPE
                    f = TYPE;
                    break;
                // Cases 23 to 28 have no label comments but follow the same rule: id n maps to the
                // nth declared constant.
                case 23:
                    f = DELETED;
                    break;
                case 24:
                    f = PRINTER_DPI;
                    break;
                case 25:
                    f = SOURCE;
                    break;
                case 26:
                    f = BIND_RULE_ID;
                    break;
                case 27:
                    f = CREATED_TIME;
                    break;
                case 28:
                    f = UPDATE_TIME;
                    break;
                // Any id outside 1 to 28 ends here. No exception is thrown; findByThriftIdOrThrow
                // below is the throwing variant.
                default:
                    f = null;
            }
            return f;
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, findByThriftIdOrThrow(29) throws IllegalArgumentException with the
            // message "Field 29 doesn't exist!". Valid ids are returned unchanged.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // A plain map lookup. A null name returns null, because HashMap accepts a null key and
            // none is stored.
            return byName.get(name);
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bit_vector, one per primitive field in declaration order. Strings
     * are left out because their null check does the same job. These indexes are not field ids:
     * printerId is bit 1 and field 2, while comm is bit 4, field 10 and tuple bit 9.
     */
    private static final int __PRINTERID_ISSET_ID = 1;
    private static final int __DEVICEIDOWN_ISSET_ID = 2;
    private static final int __DEVICEIDSDK_ISSET_ID = 3;
    /**
     * comm gets index 4 because the four strings before it (name, puid, puidDisplay, brand, model)
     * take no bits, even though comm is field 10.
     */
    private static final int __COMM_ISSET_ID = 4;
    private static final int __INSTRUCT_ISSET_ID = 5;
    private static final int __WIDTH_ISSET_ID = 6;
    private static final int __BUZZ_ISSET_ID = 7;
    /**
     * status is isset bit 8, field id 14 and tuple bit 13. It is an example of all three numbers
     * differing.
     */
    private static final int __STATUS_ISSET_ID = 8;
    private static final int __BUZZTIMES_ISSET_ID = 9;
    private static final int __PRINTMETHOD_ISSET_ID = 10;
    private static final int __BUZZLEVEL_ISSET_ID = 11;
    private static final int __STARTED_ISSET_ID = 12;
    /**
     * feedLine gets bit 13 because extraConfig, the string just before it, takes none.
     */
    private static final int __FEEDLINE_ISSET_ID = 13;
    private static final int __RETRYTIMES_ISSET_ID = 14;
    private static final int __TYPE_ISSET_ID = 15;
    /**
     * deleted uses bit 16. Like every other bit, it is set by setDeleted and cleared by
     * unsetDeleted.
     */
    private static final int __DELETED_ISSET_ID = 16;
    private static final int __PRINTERDPI_ISSET_ID = 17;
    private static final int __SOURCE_ISSET_ID = 18;
    private static final int __BINDRULEID_ISSET_ID = 19;
    private static final int __CREATEDTIME_ISSET_ID = 20;
    /**
     * The highest index is 21, so 22 bits are in use, one for each of the 22 primitive fields.
     */
    private static final int __UPDATETIME_ISSET_ID = 21;
    /**
     * The shared presence record for all primitive fields. It is sized to the number of isset ids,
     * though a BitSet grows if needed. Setters, unsetters, setXxxIsSet, clear, the copy
     * constructor and both readers change it. isSetXxx, compareTo and the tuple writer read it.
     */
    private BitSet __isset_bit_vector = new BitSet(22);
    /**
     * Public, read-only field metadata keyed by _Fields, filled in the static block below. Library
     * code that inspects structs by class gets the same map through FieldMetaData.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // An EnumMap keeps its entries in _Fields declaration order, which is field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Every field is marked DEFAULT, neither required nor optional. That is why validate has
        // nothing to check and the standard writer never refuses a missing field.
        tmpMap.put(_Fields.ID, new FieldMetaData("id", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.PRINTER_ID, new FieldMetaData("printerId", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.NAME, new FieldMetaData("name", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.DEVICE_ID_OWN, new FieldMetaData("deviceIdOwn",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.DEVICE_ID_SDK, new FieldMetaData("deviceIdSdk",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        // Strings carry TType.STRING in their metadata, matching the STRING descriptors used on
        // the wire.
        tmpMap.put(_Fields.PUID,
                new FieldMetaData("puid", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.PUID_DISPLAY, new FieldMetaData("puidDisplay",
                org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.BRAND,
                new FieldMetaData("brand", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.MODEL,
                new FieldMetaData("model", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.COMM,
                new FieldMetaData("comm", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.INSTRUCT,
                new FieldMetaData("instruct", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.WIDTH,
                new FieldMetaData("width", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.BUZZ,
                new FieldMetaData("buzz", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.STATUS,
                new FieldMetaData("status", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.BUZZ_TIMES, new FieldMetaData("buzzTimes", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.PRINT_METHOD, new FieldMetaData("printMethod", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.BUZZ_LEVEL, new FieldMetaData("buzzLevel", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.STARTED,
                new FieldMetaData("started", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.EXTRA_CONFIG,
                new FieldMetaData("extraConfig", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.FEED_LINE,
                new FieldMetaData("feedLine", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.RETRY_TIMES,
                new FieldMetaData("retryTimes", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.TYPE,
                new FieldMetaData("type", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        // The single BOOL entry, matching the deleted descriptor and the boolean branch in the
        // readers.
        tmpMap.put(_Fields.DELETED, new FieldMetaData("deleted", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.PRINTER_DPI, new FieldMetaData("printerDpi", org.apache.thrift.TFieldRequirementType.DEFAULT,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.SOURCE,
                new FieldMetaData("source", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        // The three trailing fields are described as I64 to match their long Java fields.
        tmpMap.put(_Fields.BIND_RULE_ID,
                new FieldMetaData("bindRuleId", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.CREATED_TIME,
                new FieldMetaData("createdTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.UPDATE_TIME,
                new FieldMetaData("updateTime", org.apache.thrift.TFieldRequirementType.DEFAULT,
                        new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        // Wrapped as unmodifiable, so holders of the public map cannot add or remove entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally against this class, so Thrift helpers can find the field list
        // from the class alone.
        FieldMetaData.addStructMetaDataMap(PrintPrinterSyncTO.class, metaDataMap);
    }

    /**
     * The empty constructor leaves every primitive at 0 or false with its bit clear, and every
     * string null. An instance from here reports every field as unset.
     */
    public PrintPrinterSyncTO() {
    }

    /**
     * Sets all 28 fields at once. Each primitive also gets its isset bit, so afterwards every
     * primitive reports set even when the value passed was 0. A string passed as null stays unset.
     * The argument order follows the field ids.
     */
    public PrintPrinterSyncTO(
            long id,
            long printerId,
            String name,
            int deviceIdOwn,
            int deviceIdSdk,
            String puid,
            String puidDisplay,
            String brand,
            String model,
            int comm,
            int instruct,
            int width,
            int buzz,
            int status,
            int buzzTimes,
            int printMethod,
            int buzzLevel,
            int started,
            String extraConfig,
            int feedLine,
            int retryTimes,
            int type,
            boolean deleted,
            int printerDpi,
            int source,
            long bindRuleId,
            long createdTime,
            long updateTime) {
        // Runs the no-argument constructor first. It has no body, so the only effect is normal
        // field initialization, including a fresh bit vector.
        this();
        this.id = id;
        // Setting the bit is what makes the tuple writer send id and compareTo treat it as
        // present. Assigning this.id alone would do neither.
        setIdIsSet(true);
        this.printerId = printerId;
        setPrinterIdIsSet(true);
        // There is no isset call for strings, so a null argument simply leaves name unset.
        this.name = name;
        this.deviceIdOwn = deviceIdOwn;
        setDeviceIdOwnIsSet(true);
        this.deviceIdSdk = deviceIdSdk;
        setDeviceIdSdkIsSet(true);
        this.puid = puid;
        this.puidDisplay = puidDisplay;
        this.brand = brand;
        this.model = model;
        this.comm = comm;
        setCommIsSet(true);
        this.instruct = instruct;
        setInstructIsSet(true);
        this.width = width;
        setWidthIsSet(true);
        this.buzz = buzz;
        setBuzzIsSet(true);
        this.status = status;
        setStatusIsSet(true);
        this.buzzTimes = buzzTimes;
        setBuzzTimesIsSet(true);
        this.printMethod = printMethod;
        setPrintMethodIsSet(true);
        this.buzzLevel = buzzLevel;
        setBuzzLevelIsSet(true);
        this.started = started;
        setStartedIsSet(true);
        this.extraConfig = extraConfig;
        this.feedLine = feedLine;
        setFeedLineIsSet(true);
        this.retryTimes = retryTimes;
        setRetryTimesIsSet(true);
        this.type = type;
        setTypeIsSet(true);
        this.deleted = deleted;
        setDeletedIsSet(true);
        this.printerDpi = printerDpi;
        setPrinterDpiIsSet(true);
        this.source = source;
        setSourceIsSet(true);
        this.bindRuleId = bindRuleId;
        setBindRuleIdIsSet(true);
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        this.updateTime = updateTime;
        setUpdateTimeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public PrintPrinterSyncTO(PrintPrinterSyncTO other) {
        // Clearing and then OR-ing with the source gives an exact copy of the 22 flags without
        // sharing the BitSet object. Sharing it would let an unset call on one instance change the
        // other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitives are copied by value whatever their flags say, so an unset id of 7 is copied
        // as an unset 7.
        this.id = other.id;
        this.printerId = other.printerId;
        // A string is copied only when non-null; otherwise the field keeps its null default, which
        // means the same thing. String is immutable, so copying the reference copies the value
        // completely.
        if (other.isSetName()) {
            this.name = other.name;
        }
        this.deviceIdOwn = other.deviceIdOwn;
        this.deviceIdSdk = other.deviceIdSdk;
        if (other.isSetPuid()) {
            this.puid = other.puid;
        }
        if (other.isSetPuidDisplay()) {
            this.puidDisplay = other.puidDisplay;
        }
        if (other.isSetBrand()) {
            this.brand = other.brand;
        }
        if (other.isSetModel()) {
            this.model = other.model;
        }
        this.comm = other.comm;
        this.instruct = other.instruct;
        this.width = other.width;
        this.buzz = other.buzz;
        this.status = other.status;
        this.buzzTimes = other.buzzTimes;
        this.printMethod = other.printMethod;
        this.buzzLevel = other.buzzLevel;
        this.started = other.started;
        if (other.isSetExtraConfig()) {
            this.extraConfig = other.extraConfig;
        }
        this.feedLine = other.feedLine;
        this.retryTimes = other.retryTimes;
        this.type = other.type;
        this.deleted = other.deleted;
        this.printerDpi = other.printerDpi;
        this.source = other.source;
        this.bindRuleId = other.bindRuleId;
        this.createdTime = other.createdTime;
        this.updateTime = other.updateTime;
    }

    /**
     * Returns a separate instance built by the copy constructor. Later changes to either instance
     * do not affect the other.
     */
    public PrintPrinterSyncTO deepCopy() {
        return new PrintPrinterSyncTO(this);
    }

    @Override
    public void clear() {
        // Returns every field to its initial state: primitives to 0 or false with their bits
        // cleared, and strings to null. The instance then matches a newly constructed one, and no
        // stale presence flag remains.
        setIdIsSet(false);
        this.id = 0;
        setPrinterIdIsSet(false);
        this.printerId = 0;
        this.name = null;
        setDeviceIdOwnIsSet(false);
        this.deviceIdOwn = 0;
        setDeviceIdSdkIsSet(false);
        this.deviceIdSdk = 0;
        this.puid = null;
        this.puidDisplay = null;
        this.brand = null;
        this.model = null;
        setCommIsSet(false);
        this.comm = 0;
        setInstructIsSet(false);
        this.instruct = 0;
        setWidthIsSet(false);
        this.width = 0;
        setBuzzIsSet(false);
        this.buzz = 0;
        setStatusIsSet(false);
        this.status = 0;
        setBuzzTimesIsSet(false);
        this.buzzTimes = 0;
        setPrintMethodIsSet(false);
        this.printMethod = 0;
        setBuzzLevelIsSet(false);
        this.buzzLevel = 0;
        setStartedIsSet(false);
        this.started = 0;
        this.extraConfig = null;
        setFeedLineIsSet(false);
        this.feedLine = 0;
        setRetryTimesIsSet(false);
        this.retryTimes = 0;
        setTypeIsSet(false);
        this.type = 0;
        setDeletedIsSet(false);
        this.deleted = false;
        setPrinterDpiIsSet(false);
        this.printerDpi = 0;
        setSourceIsSet(false);
        this.source = 0;
        setBindRuleIdIsSet(false);
        this.bindRuleId = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0;
        setUpdateTimeIsSet(false);
        this.updateTime = 0;
    }

    /**
     * Returns the stored value even when the bit is clear. An unset id reads as 0, or as the old
     * value if unsetId was called after setId.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Chainable, because it returns this. For example, new
     * PrintPrinterSyncTO().setId(5).setPrinterId(9) leaves both values stored and both bits set.
     */
    public PrintPrinterSyncTO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the flag and keeps the value. After setId(5) and then unsetId(), getId() still
     * returns 5 and isSetId() returns false. The standard writer still sends the 5, but the tuple
     * writer does not.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    /**
     * Controls the flag without touching the value. The readers and the full constructor call it
     * right after assigning the field directly.
     */
    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public long getPrinterId() {
        return this.printerId;
    }

    /**
     * Updates both the value and bit 1. Here the isset index equals the tuple bit, which is not
     * true for later fields.
     */
    public PrintPrinterSyncTO setPrinterId(long printerId) {
        this.printerId = printerId;
        setPrinterIdIsSet(true);
        return this;
    }

    /**
     * Clears only bit 1. The stored printerId stays as it was and is still compared by equals.
     */
    public void unsetPrinterId() {
        __isset_bit_vector.clear(__PRINTERID_ISSET_ID);
    }

    public boolean isSetPrinterId() {
        return __isset_bit_vector.get(__PRINTERID_ISSET_ID);
    }

    public void setPrinterIdIsSet(boolean value) {
        __isset_bit_vector.set(__PRINTERID_ISSET_ID, value);
    }

    public String getName() {
        return this.name;
    }

    /**
     * Null is accepted and has the same effect as unsetName, because a string's presence is just
     * whether it is non-null.
     */
    public PrintPrinterSyncTO setName(String name) {
        this.name = name;
        return this;
    }

    /**
     * For strings, setting the field to null is the whole unset; there is no flag to clear.
     */
    public void unsetName() {
        this.name = null;
    }

    /**
     * Returns true if field name is set (has been assigned a value) and false otherwise
     */
    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Only false has an effect, setting name to null. Passing true cannot make a null string count
     * as set, so the readers' calls with true are no-ops.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * @return 服务端管理的设备id
     */
    public int getDeviceIdOwn() {
        // Returns the stored int, or 0 if it was never assigned. Only isSetDeviceIdOwn tells an
        // assigned 0 from the default.
        return this.deviceIdOwn;
    }

    /**
     * 服务端管理的设备id
     *
     * @param deviceIdOwn 服务端管理的设备id
     */
    public PrintPrinterSyncTO setDeviceIdOwn(int deviceIdOwn) {
        // Updates the value and isset bit 2 together. The tuple writer sends deviceIdOwn, at mask
        // bit 3, only after this call or setDeviceIdOwnIsSet(true).
        this.deviceIdOwn = deviceIdOwn;
        setDeviceIdOwnIsSet(true);
        return this;
    }

    public void unsetDeviceIdOwn() {
        // Clears the flag but keeps the value. The standard writer still writes deviceIdOwn,
        // because it ignores primitive flags, and a standard reader on the other side will then
        // mark it set.
        __isset_bit_vector.clear(__DEVICEIDOWN_ISSET_ID);
    }

    /**
     * Returns true if field deviceIdOwn is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceIdOwn() {
        // Reads bit 2 only. The stored value plays no part, so a set 0 returns true.
        return __isset_bit_vector.get(__DEVICEIDOWN_ISSET_ID);
    }

    public void setDeviceIdOwnIsSet(boolean value) {
        __isset_bit_vector.set(__DEVICEIDOWN_ISSET_ID, value);
    }

    /**
     * @return sdk中获取到的设备id
     */
    public int getDeviceIdSdk() {
        return this.deviceIdSdk;
    }

    /**
     * sdk中获取到的设备id
     *
     * @param deviceIdSdk sdk中获取到的设备id
     */
    public PrintPrinterSyncTO setDeviceIdSdk(int deviceIdSdk) {
        // Updates the value and isset bit 3. In the tuple mask this field is bit 4, and its field
        // id is 5.
        this.deviceIdSdk = deviceIdSdk;
        setDeviceIdSdkIsSet(true);
        return this;
    }

    public void unsetDeviceIdSdk() {
        __isset_bit_vector.clear(__DEVICEIDSDK_ISSET_ID);
    }

    /**
     * Returns true if field deviceIdSdk is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeviceIdSdk() {
        // True only after a setter, the full constructor, a reader or setDeviceIdSdkIsSet(true)
        // has turned bit 3 on.
        return __isset_bit_vector.get(__DEVICEIDSDK_ISSET_ID);
    }

    public void setDeviceIdSdkIsSet(boolean value) {
        __isset_bit_vector.set(__DEVICEIDSDK_ISSET_ID, value);
    }

    /**
     * @return puid
     */
    public String getPuid() {
        return this.puid;
    }

    /**
     * puid
     *
     * @param puid puid
     */
    public PrintPrinterSyncTO setPuid(String puid) {
        // Any String, including null, is stored as given. Passing null makes isSetPuid false from
        // then on.
        this.puid = puid;
        return this;
    }

    public void unsetPuid() {
        this.puid = null;
    }

    /**
     * Returns true if field puid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPuid() {
        // Presence of puid is decided by its reference alone. The standard and tuple writers both
        // rely on this check to decide whether to send the value.
        return this.puid != null;
    }

    public void setPuidIsSet(boolean value) {
        if (!value) {
            this.puid = null;
        }
    }

    public String getPuidDisplay() {
        return this.puidDisplay;
    }

    /**
     * A chainable setter for field 7. Unlike the primitive setters, it has no bit to update.
     */
    public PrintPrinterSyncTO setPuidDisplay(String puidDisplay) {
        this.puidDisplay = puidDisplay;
        return this;
    }

    public void unsetPuidDisplay() {
        this.puidDisplay = null;
    }

    /**
     * Returns true if field puidDisplay is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPuidDisplay() {
        // Tuple bit 6 follows this null check. A non-null puidDisplay is sent, and a null one is
        // left out of the mask.
        return this.puidDisplay != null;
    }

    /**
     * As with the other strings, false sets puidDisplay to null and true is ignored.
     */
    public void setPuidDisplayIsSet(boolean value) {
        if (!value) {
            this.puidDisplay = null;
        }
    }

    /**
     * @return 打印机品牌
     */
    public String getBrand() {
        return this.brand;
    }

    /**
     * 打印机品牌
     *
     * @param brand 打印机品牌
     */
    public PrintPrinterSyncTO setBrand(String brand) {
        // Stores brand as given. A null here removes field 8 from both writers' output.
        this.brand = brand;
        return this;
    }

    public void unsetBrand() {
        this.brand = null;
    }

    /**
     * Returns true if field brand is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBrand() {
        // Non-null is the whole test. The same rule decides tuple bit 7 and whether the standard
        // writer emits field 8.
        return this.brand != null;
    }

    public void setBrandIsSet(boolean value) {
        if (!value) {
            this.brand = null;
        }
    }

    /**
     * @return 打印机型号
     */
    public String getModel() {
        return this.model;
    }

    /**
     * 打印机型号
     *
     * @param model 打印机型号
     */
    public PrintPrinterSyncTO setModel(String model) {
        // Stores model, field 9 and tuple bit 8, with no flag to update.
        this.model = model;
        return this;
    }

    public void unsetModel() {
        this.model = null;
    }

    /**
     * Returns true if field model is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModel() {
        // Field 9 counts as present exactly when model is non-null. equals and compareTo use this
        // check too.
        return this.model != null;
    }

    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }
    }

    /**
     * @return 通讯方式
     */
    public int getComm() {
        return this.comm;
    }

    /**
     * 通讯方式
     *
     * @param comm 通讯方式
     */
    public PrintPrinterSyncTO setComm(int comm) {
        // Updates the value and isset bit 4. comm is field id 10 and tuple bit 9, so the three
        // numbers all differ from here on.
        this.comm = comm;
        setCommIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 only. The tuple writer then leaves comm out, but equals still compares its
     * stored value.
     */
    public void unsetComm() {
        __isset_bit_vector.clear(__COMM_ISSET_ID);
    }

    /**
     * Returns true if field comm is set (has been assigned a value) and false otherwise
     */
    public boolean isSetComm() {
        return __isset_bit_vector.get(__COMM_ISSET_ID);
    }

    public void setCommIsSet(boolean value) {
        __isset_bit_vector.set(__COMM_ISSET_ID, value);
    }

    /**
     * @return 指令
     */
    public int getInstruct() {
        return this.instruct;
    }

    /**
     * 指令
     *
     * @param instruct 指令
     */
    public PrintPrinterSyncTO setInstruct(int instruct) {
        // Updates the value and isset bit 5. instruct is field id 11 and tuple bit 10.
        this.instruct = instruct;
        setInstructIsSet(true);
        return this;
    }

    public void unsetInstruct() {
        __isset_bit_vector.clear(__INSTRUCT_ISSET_ID);
    }

    /**
     * Returns true if field instruct is set (has been assigned a value) and false otherwise
     */
    public boolean isSetInstruct() {
        // Reads bit 5 and says nothing about the stored value, which can be 0 either way.
        return __isset_bit_vector.get(__INSTRUCT_ISSET_ID);
    }

    public void setInstructIsSet(boolean value) {
        __isset_bit_vector.set(__INSTRUCT_ISSET_ID, value);
    }

    /**
     * @return 纸宽
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * 纸宽
     *
     * @param width 纸宽
     */
    public PrintPrinterSyncTO setWidth(int width) {
        // Updates the value and isset bit 6. width is field id 12 and tuple bit 11.
        this.width = width;
        setWidthIsSet(true);
        return this;
    }

    /**
     * After this call, getWidth still returns the old number. Only isSetWidth and the tuple writer
     * see the change.
     */
    public void unsetWidth() {
        __isset_bit_vector.clear(__WIDTH_ISSET_ID);
    }

    /**
     * Returns true if field width is set (has been assigned a value) and false otherwise
     */
    public boolean isSetWidth() {
        return __isset_bit_vector.get(__WIDTH_ISSET_ID);
    }

    public void setWidthIsSet(boolean value) {
        __isset_bit_vector.set(__WIDTH_ISSET_ID, value);
    }

    /**
     * @return 蜂鸣
     */
    public int getBuzz() {
        return this.buzz;
    }

    /**
     * 蜂鸣
     *
     * @param buzz 蜂鸣
     */
    public PrintPrinterSyncTO setBuzz(int buzz) {
        // Updates the value and isset bit 7. buzz is field id 13 and tuple bit 12.
        this.buzz = buzz;
        setBuzzIsSet(true);
        return this;
    }

    public void unsetBuzz() {
        __isset_bit_vector.clear(__BUZZ_ISSET_ID);
    }

    /**
     * Returns true if field buzz is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBuzz() {
        // Reads bit 7. compareTo uses this flag, so two instances with equal buzz values can still
        // order apart if only one has the flag.
        return __isset_bit_vector.get(__BUZZ_ISSET_ID);
    }

    public void setBuzzIsSet(boolean value) {
        __isset_bit_vector.set(__BUZZ_ISSET_ID, value);
    }

    /**
     * @return 状态
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * 状态
     *
     * @param status 状态
     */
    public PrintPrinterSyncTO setStatus(int status) {
        // Updates the value and isset bit 8. status is field id 14 and tuple bit 13.
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    /**
     * Clears bit 8 and keeps the value. This is the only way to drop status from tuple output
     * without changing it.
     */
    public void unsetStatus() {
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    /**
     * Returns true if field status is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(__STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(__STATUS_ISSET_ID, value);
    }

    /**
     * @return 蜂鸣次数
     */
    public int getBuzzTimes() {
        return this.buzzTimes;
    }

    /**
     * 蜂鸣次数
     *
     * @param buzzTimes 蜂鸣次数
     */
    public PrintPrinterSyncTO setBuzzTimes(int buzzTimes) {
        // Updates the value and isset bit 9. buzzTimes is field id 15 and tuple bit 14.
        this.buzzTimes = buzzTimes;
        setBuzzTimesIsSet(true);
        return this;
    }

    public void unsetBuzzTimes() {
        __isset_bit_vector.clear(__BUZZTIMES_ISSET_ID);
    }

    /**
     * Returns true if field buzzTimes is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBuzzTimes() {
        // Returns bit 9, which the tuple writer checks twice: once when building the mask and once
        // when sending the value.
        return __isset_bit_vector.get(__BUZZTIMES_ISSET_ID);
    }

    public void setBuzzTimesIsSet(boolean value) {
        __isset_bit_vector.set(__BUZZTIMES_ISSET_ID, value);
    }

    /**
     * @return 打印方式
     */
    public int getPrintMethod() {
        return this.printMethod;
    }

    /**
     * 打印方式
     *
     * @param printMethod 打印方式
     */
    public PrintPrinterSyncTO setPrintMethod(int printMethod) {
        // Updates the value and isset bit 10. printMethod is field id 16 and tuple bit 15.
        this.printMethod = printMethod;
        setPrintMethodIsSet(true);
        return this;
    }

    public void unsetPrintMethod() {
        __isset_bit_vector.clear(__PRINTMETHOD_ISSET_ID);
    }

    /**
     * Returns true if field printMethod is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPrintMethod() {
        return __isset_bit_vector.get(__PRINTMETHOD_ISSET_ID);
    }

    public void setPrintMethodIsSet(boolean value) {
        __isset_bit_vector.set(__PRINTMETHOD_ISSET_ID, value);
    }

    /**
     * @return 蜂鸣级别
     */
    public int getBuzzLevel() {
        return this.buzzLevel;
    }

    /**
     * 蜂鸣级别
     *
     * @param buzzLevel 蜂鸣级别
     */
    public PrintPrinterSyncTO setBuzzLevel(int buzzLevel) {
        // Updates the value and isset bit 11. buzzLevel is field id 17 and tuple bit 16.
        this.buzzLevel = buzzLevel;
        setBuzzLevelIsSet(true);
        return this;
    }

    public void unsetBuzzLevel() {
        __isset_bit_vector.clear(__BUZZLEVEL_ISSET_ID);
    }

    /**
     * Returns true if field buzzLevel is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBuzzLevel() {
        // Reads bit 11. It is true after any setter call, including setBuzzLevel(0).
        return __isset_bit_vector.get(__BUZZLEVEL_ISSET_ID);
    }

    public void setBuzzLevelIsSet(boolean value) {
        __isset_bit_vector.set(__BUZZLEVEL_ISSET_ID, value);
    }

    /**
     * @return 启动
     */
    public int getStarted() {
        return this.started;
    }

    /**
     * 启动
     *
     * @param started 启动
     */
    public PrintPrinterSyncTO setStarted(int started) {
        // Updates the value and isset bit 12. started is field id 18 and tuple bit 17.
        this.started = started;
        setStartedIsSet(true);
        return this;
    }

    public void unsetStarted() {
        __isset_bit_vector.clear(__STARTED_ISSET_ID);
    }

    /**
     * Returns true if field started is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStarted() {
        // Reads bit 12, which is independent of the bits for the other int fields.
        return __isset_bit_vector.get(__STARTED_ISSET_ID);
    }

    public void setStartedIsSet(boolean value) {
        __isset_bit_vector.set(__STARTED_ISSET_ID, value);
    }

    /**
     * @return 扩展配置
     */
    public String getExtraConfig() {
        return this.extraConfig;
    }

    /**
     * 扩展配置
     *
     * @param extraConfig 扩展配置
     */
    public PrintPrinterSyncTO setExtraConfig(String extraConfig) {
        // Stores extraConfig, field 19 and tuple bit 18. The value is treated as an opaque string,
        // with no parsing or checking here.
        this.extraConfig = extraConfig;
        return this;
    }

    public void unsetExtraConfig() {
        this.extraConfig = null;
    }

    /**
     * Returns true if field extraConfig is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExtraConfig() {
        // Presence is non-null only. The standard writer uses the same null test before writing
        // field 19.
        return this.extraConfig != null;
    }

    /**
     * False sets extraConfig to null and true does nothing, matching the other string fields.
     */
    public void setExtraConfigIsSet(boolean value) {
        if (!value) {
            this.extraConfig = null;
        }
    }

    /**
     * @return 指令走纸行数
     */
    public int getFeedLine() {
        return this.feedLine;
    }

    /**
     * 指令走纸行数
     *
     * @param feedLine 指令走纸行数
     */
    public PrintPrinterSyncTO setFeedLine(int feedLine) {
        // Updates the value and isset bit 13. feedLine is field id 20 and tuple bit 19.
        this.feedLine = feedLine;
        setFeedLineIsSet(true);
        return this;
    }

    public void unsetFeedLine() {
        __isset_bit_vector.clear(__FEEDLINE_ISSET_ID);
    }

    /**
     * Returns true if field feedLine is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFeedLine() {
        // Reads bit 13. The bit is numbered lower than the field id because none of the five
        // strings before it has a bit.
        return __isset_bit_vector.get(__FEEDLINE_ISSET_ID);
    }

    public void setFeedLineIsSet(boolean value) {
        __isset_bit_vector.set(__FEEDLINE_ISSET_ID, value);
    }

    /**
     * @return 重试次数
     */
    public int getRetryTimes() {
        return this.retryTimes;
    }

    /**
     * 重试次数
     *
     * @param retryTimes 重试次数
     */
    public PrintPrinterSyncTO setRetryTimes(int retryTimes) {
        // Updates the value and isset bit 14. retryTimes is field id 21 and tuple bit 20.
        this.retryTimes = retryTimes;
        setRetryTimesIsSet(true);
        return this;
    }

    public void unsetRetryTimes() {
        __isset_bit_vector.clear(__RETRYTIMES_ISSET_ID);
    }

    /**
     * Returns true if field retryTimes is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRetryTimes() {
        // Reads bit 14. An unset value still reads as its stored int through getRetryTimes.
        return __isset_bit_vector.get(__RETRYTIMES_ISSET_ID);
    }

    public void setRetryTimesIsSet(boolean value) {
        __isset_bit_vector.set(__RETRYTIMES_ISSET_ID, value);
    }

    public int getType() {
        return this.type;
    }

    /**
     * Updates the value and isset bit 15. setType(0) differs from a new instance only in the flag.
     */
    public PrintPrinterSyncTO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void unsetType() {
        __isset_bit_vector.clear(__TYPE_ISSET_ID);
    }

    /**
     * Returns true if field type is set (has been assigned a value) and false otherwise
     */
    public boolean isSetType() {
        // Reads bit 15. The standard writer ignores it and always writes type.
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, value);
    }

    /**
     * Returns false both when deleted was never assigned and when it was set to false.
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    /**
     * Updates the value and isset bit 16, so setDeleted(false) still makes the tuple writer send a
     * false value at mask bit 22.
     */
    public PrintPrinterSyncTO setDeleted(boolean deleted) {
        this.deleted = deleted;
        setDeletedIsSet(true);
        return this;
    }

    /**
     * Clears bit 16 and keeps the boolean. A true value stays true in getters, equals and the
     * standard writer.
     */
    public void unsetDeleted() {
        __isset_bit_vector.clear(__DELETED_ISSET_ID);
    }

    /**
     * Returns true if field deleted is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeleted() {
        return __isset_bit_vector.get(__DELETED_ISSET_ID);
    }

    public void setDeletedIsSet(boolean value) {
        __isset_bit_vector.set(__DELETED_ISSET_ID, value);
    }

    public int getPrinterDpi() {
        return this.printerDpi;
    }

    /**
     * Updates the value and isset bit 17. printerDpi is field id 24 and tuple bit 23.
     */
    public PrintPrinterSyncTO setPrinterDpi(int printerDpi) {
        this.printerDpi = printerDpi;
        setPrinterDpiIsSet(true);
        return this;
    }

    public void unsetPrinterDpi() {
        __isset_bit_vector.clear(__PRINTERDPI_ISSET_ID);
    }

    /**
     * Returns true if field printerDpi is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPrinterDpi() {
        // Reads bit 17. As with every int field, no range is enforced, so negative values are
        // stored as given.
        return __isset_bit_vector.get(__PRINTERDPI_ISSET_ID);
    }

    public void setPrinterDpiIsSet(boolean value) {
        __isset_bit_vector.set(__PRINTERDPI_ISSET_ID, value);
    }

    public int getSource() {
        return this.source;
    }

    /**
     * Updates the value and isset bit 18. source is field id 25 and tuple bit 24.
     */
    public PrintPrinterSyncTO setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        __isset_bit_vector.clear(__SOURCE_ISSET_ID);
    }

    /**
     * Returns true if field source is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSource() {
        // Reads bit 18. A direct assignment to the public source field does not change it.
        return __isset_bit_vector.get(__SOURCE_ISSET_ID);
    }

    public void setSourceIsSet(boolean value) {
        __isset_bit_vector.set(__SOURCE_ISSET_ID, value);
    }

    public long getBindRuleId() {
        return this.bindRuleId;
    }

    /**
     * Updates the long value and isset bit 19. bindRuleId is field id 26 and tuple bit 25.
     */
    public PrintPrinterSyncTO setBindRuleId(long bindRuleId) {
        this.bindRuleId = bindRuleId;
        setBindRuleIdIsSet(true);
        return this;
    }

    public void unsetBindRuleId() {
        __isset_bit_vector.clear(__BINDRULEID_ISSET_ID);
    }

    /**
     * Returns true if field bindRuleId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetBindRuleId() {
        // Reads bit 19. An unset bindRuleId still reads as 0 or its previous value.
        return __isset_bit_vector.get(__BINDRULEID_ISSET_ID);
    }

    public void setBindRuleIdIsSet(boolean value) {
        __isset_bit_vector.set(__BINDRULEID_ISSET_ID, value);
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Updates the long value and isset bit 20. createdTime is field id 27 and tuple bit 26.
     */
    public PrintPrinterSyncTO setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
    }

    /**
     * Returns true if field createdTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedTime() {
        // Reads bit 20, which compareTo checks before comparing the two times.
        return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * Updates the long value and isset bit 21, the last bit in use. updateTime is field id 28 and
     * tuple bit 27.
     */
    public PrintPrinterSyncTO setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
        setUpdateTimeIsSet(true);
        return this;
    }

    /**
     * Clears bit 21 only. The stored time stays in place for getters, equals and the standard
     * writer.
     */
    public void unsetUpdateTime() {
        __isset_bit_vector.clear(__UPDATETIME_ISSET_ID);
    }

    /**
     * Returns true if field updateTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetUpdateTime() {
        return __isset_bit_vector.get(__UPDATETIME_ISSET_ID);
    }

    public void setUpdateTimeIsSet(boolean value) {
        __isset_bit_vector.set(__UPDATETIME_ISSET_ID, value);
    }

    /**
     * A generic setter keyed by _Fields. A null value unsets the field, and any other value is
     * cast to the field's boxed type. Passing an Integer for ID, or a Long for COMM, throws
     * ClassCastException. A null field makes the switch itself throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    // The (Long) cast followed by auto-unboxing feeds setId, so the value and the
                    // isset bit are both updated.
                    setId((Long) value);
                }
                break;

            case PRINTER_ID:
                if (value == null) {
                    unsetPrinterId();
                } else {
                    setPrinterId((Long) value);
                }
                break;

            case NAME:
                if (value == null) {
                    unsetName();
                } else {
                    // Strings need only the cast. A null value is already handled by the branch
                    // above through unsetName.
                    setName((String) value);
                }
                break;

            case DEVICE_ID_OWN:
                if (value == null) {
                    unsetDeviceIdOwn();
                } else {
                    // Int fields take an Integer. Any other Number subtype, such as a Short, fails
                    // the cast.
                    setDeviceIdOwn((Integer) value);
                }
                break;

            case DEVICE_ID_SDK:
                if (value == null) {
                    unsetDeviceIdSdk();
                } else {
                    setDeviceIdSdk((Integer) value);
                }
                break;

            case PUID:
                if (value == null) {
                    unsetPuid();
                } else {
                    setPuid((String) value);
                }
                break;

            case PUID_DISPLAY:
                if (value == null) {
                    unsetPuidDisplay();
                } else {
                    setPuidDisplay((String) value);
                }
                break;

            case BRAND:
                if (value == null) {
                    unsetBrand();
                } else {
                    setBrand((String) value);
                }
                break;

            case MODEL:
                if (value == null) {
                    unsetModel();
                } else {
                    setModel((String) value);
                }
                break;

            case COMM:
                if (value == null) {
                    unsetComm();
                } else {
                    setComm((Integer) value);
                }
                break;

            case INSTRUCT:
                if (value == null) {
                    unsetInstruct();
                } else {
                    setInstruct((Integer) value);
                }
                break;

            case WIDTH:
                if (value == null) {
                    unsetWidth();
                } else {
                    setWidth((Integer) value);
                }
                break;

            case BUZZ:
                if (value == null) {
                    unsetBuzz();
                } else {
                    setBuzz((Integer) value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer) value);
                }
                break;

            case BUZZ_TIMES:
                if (value == null) {
                    unsetBuzzTimes();
                } else {
                    setBuzzTimes((Integer) value);
                }
                break;

            case PRINT_METHOD:
                if (value == null) {
                    unsetPrintMethod();
                } else {
                    setPrintMethod((Integer) value);
                }
                break;

            case BUZZ_LEVEL:
                if (value == null) {
                    unsetBuzzLevel();
                } else {
                    setBuzzLevel((Integer) value);
                }
                break;

            case STARTED:
                if (value == null) {
                    unsetStarted();
                } else {
                    setStarted((Integer) value);
                }
                break;

            case EXTRA_CONFIG:
                if (value == null) {
                    unsetExtraConfig();
                } else {
                    setExtraConfig((String) value);
                }
                break;

            case FEED_LINE:
                if (value == null) {
                    unsetFeedLine();
                } else {
                    setFeedLine((Integer) value);
                }
                break;

            case RETRY_TIMES:
                if (value == null) {
                    unsetRetryTimes();
                } else {
                    setRetryTimes((Integer) value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((Integer) value);
                }
                break;

            case DELETED:
                if (value == null) {
                    unsetDeleted();
                } else {
                    // The only Boolean cast. Passing Boolean.FALSE stores false and still marks
                    // deleted as set.
                    setDeleted((Boolean) value);
                }
                break;

            case PRINTER_DPI:
                if (value == null) {
                    unsetPrinterDpi();
                } else {
                    setPrinterDpi((Integer) value);
                }
                break;

            case SOURCE:
                if (value == null) {
                    unsetSource();
                } else {
                    setSource((Integer) value);
                }
                break;

            case BIND_RULE_ID:
                if (value == null) {
                    unsetBindRuleId();
                } else {
                    // The three trailing fields take Long, like id and printerId.
                    setBindRuleId((Long) value);
                }
                break;

            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((Long) value);
                }
                break;

            case UPDATE_TIME:
                if (value == null) {
                    unsetUpdateTime();
                } else {
                    setUpdateTime((Long) value);
                }
                break;

        }
    }

    /**
     * Returns a boxed copy of the stored value. Primitives never come back null, even when unset,
     * so an unset width reads as Integer 0 and only isSet can tell it from an assigned 0. String
     * fields return null when unset.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                // Long.valueOf boxes the primitive, so changing the returned object cannot alter
                // the stored field.
                return Long.valueOf(getId());

            case PRINTER_ID:
                return Long.valueOf(getPrinterId());

            case NAME:
                return getName();

            case DEVICE_ID_OWN:
                return Integer.valueOf(getDeviceIdOwn());

            case DEVICE_ID_SDK:
                return Integer.valueOf(getDeviceIdSdk());

            case PUID:
                return getPuid();

            case PUID_DISPLAY:
                return getPuidDisplay();

            case BRAND:
                return getBrand();

            case MODEL:
                return getModel();

            case COMM:
                return Integer.valueOf(getComm());

            case INSTRUCT:
                return Integer.valueOf(getInstruct());

            case WIDTH:
                return Integer.valueOf(getWidth());

            case BUZZ:
                return Integer.valueOf(getBuzz());

            case STATUS:
                return Integer.valueOf(getStatus());

            case BUZZ_TIMES:
                return Integer.valueOf(getBuzzTimes());

            case PRINT_METHOD:
                return Integer.valueOf(getPrintMethod());

            case BUZZ_LEVEL:
                return Integer.valueOf(getBuzzLevel());

            case STARTED:
                return Integer.valueOf(getStarted());

            case EXTRA_CONFIG:
                return getExtraConfig();

            case FEED_LINE:
                return Integer.valueOf(getFeedLine());

            case RETRY_TIMES:
                return Integer.valueOf(getRetryTimes());

            case TYPE:
                return Integer.valueOf(getType());

            case DELETED:
                // deleted is returned as a Boolean, matching the Boolean cast that setFieldValue
                // expects for the same field.
                return Boolean.valueOf(isDeleted());

            case PRINTER_DPI:
                return Integer.valueOf(getPrinterDpi());

            case SOURCE:
                return Integer.valueOf(getSource());

            case BIND_RULE_ID:
                return Long.valueOf(getBindRuleId());

            case CREATED_TIME:
                return Long.valueOf(getCreatedTime());

            case UPDATE_TIME:
                return Long.valueOf(getUpdateTime());

        }
        // Reached only if a constant had no case; all 28 do. A null field throws
        // NullPointerException in the switch before this point.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with IllegalArgumentException rather than letting the switch
        // throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Each case delegates to the field's own isSet method, so this gives the same answer:
        // bit-based for primitives and null-based for strings.
        switch (field) {
            case ID:
                return isSetId();
            case PRINTER_ID:
                return isSetPrinterId();
            case NAME:
                return isSetName();
            case DEVICE_ID_OWN:
                return isSetDeviceIdOwn();
            case DEVICE_ID_SDK:
                return isSetDeviceIdSdk();
            case PUID:
                return isSetPuid();
            case PUID_DISPLAY:
                return isSetPuidDisplay();
            case BRAND:
                return isSetBrand();
            case MODEL:
                return isSetModel();
            case COMM:
                return isSetComm();
            case INSTRUCT:
                return isSetInstruct();
            case WIDTH:
                return isSetWidth();
            case BUZZ:
                return isSetBuzz();
            case STATUS:
                return isSetStatus();
            case BUZZ_TIMES:
                return isSetBuzzTimes();
            case PRINT_METHOD:
                return isSetPrintMethod();
            case BUZZ_LEVEL:
                return isSetBuzzLevel();
            case STARTED:
                return isSetStarted();
            case EXTRA_CONFIG:
                return isSetExtraConfig();
            case FEED_LINE:
                return isSetFeedLine();
            case RETRY_TIMES:
                return isSetRetryTimes();
            case TYPE:
                return isSetType();
            case DELETED:
                return isSetDeleted();
            case PRINTER_DPI:
                return isSetPrinterDpi();
            case SOURCE:
                return isSetSource();
            case BIND_RULE_ID:
                return isSetBindRuleId();
            case CREATED_TIME:
                return isSetCreatedTime();
            case UPDATE_TIME:
                return isSetUpdateTime();
        }
        // Not reachable for any of the 28 constants.
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // A null argument is unequal here before any cast happens.
        if (that == null) {
            return false;
        }
        // Only instances of this class, including subclasses, go on to the field comparison.
        // Anything else is unequal.
        if (that instanceof PrintPrinterSyncTO) {
            return this.equals((PrintPrinterSyncTO) that);
        }
        return false;
    }

    /**
     * Compares fields in id order and stops at the first difference. Primitive fields count as
     * present on both sides, so only their values matter and the isset bits are ignored: two
     * instances holding width 0 are equal even if only one set it. Strings are present when
     * non-null. A null on one side against a value on the other is unequal, and two nulls are
     * equal.
     */
    public boolean equals(PrintPrinterSyncTO that) {
        if (that == null) {
            return false;
        }

        // Both presence values are the constant true, so the checks below always reduce to a plain
        // value comparison.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id)) {
                return false;
            }
            if (this.id != that.id) {
                return false;
            }
        }

        boolean this_present_printerId = true;
        boolean that_present_printerId = true;
        if (this_present_printerId || that_present_printerId) {
            if (!(this_present_printerId && that_present_printerId)) {
                return false;
            }
            if (this.printerId != that.printerId) {
                return false;
            }
        }

        // The "true &&" leaves the isSetName result unchanged. Presence is simply whether name is
        // non-null.
        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        // The block runs when at least one side has a name. If only one has it, the method returns
        // false at the next check.
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name)) {
                return false;
            }
            // Both names are non-null here, because the method has already returned unless both
            // are present. String.equals then compares them case-sensitively.
            if (!this.name.equals(that.name)) {
                return false;
            }
        }

        boolean this_present_deviceIdOwn = true;
        boolean that_present_deviceIdOwn = true;
        if (this_present_deviceIdOwn || that_present_deviceIdOwn) {
            if (!(this_present_deviceIdOwn && that_present_deviceIdOwn)) {
                return false;
            }
            if (this.deviceIdOwn != that.deviceIdOwn) {
                return false;
            }
        }

        boolean this_present_deviceIdSdk = true;
        boolean that_present_deviceIdSdk = true;
        if (this_present_deviceIdSdk || that_present_deviceIdSdk) {
            if (!(this_present_deviceIdSdk && that_present_deviceIdSdk)) {
                return false;
            }
            if (this.deviceIdSdk != that.deviceIdSdk) {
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

        boolean this_present_puidDisplay = true && this.isSetPuidDisplay();
        boolean that_present_puidDisplay = true && that.isSetPuidDisplay();
        if (this_present_puidDisplay || that_present_puidDisplay) {
            if (!(this_present_puidDisplay && that_present_puidDisplay)) {
                return false;
            }
            if (!this.puidDisplay.equals(that.puidDisplay)) {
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

        boolean this_present_comm = true;
        boolean that_present_comm = true;
        if (this_present_comm || that_present_comm) {
            if (!(this_present_comm && that_present_comm)) {
                return false;
            }
            if (this.comm != that.comm) {
                return false;
            }
        }

        boolean this_present_instruct = true;
        boolean that_present_instruct = true;
        if (this_present_instruct || that_present_instruct) {
            if (!(this_present_instruct && that_present_instruct)) {
                return false;
            }
            if (this.instruct != that.instruct) {
                return false;
            }
        }

        boolean this_present_width = true;
        boolean that_present_width = true;
        if (this_present_width || that_present_width) {
            if (!(this_present_width && that_present_width)) {
                return false;
            }
            if (this.width != that.width) {
                return false;
            }
        }

        boolean this_present_buzz = true;
        boolean that_present_buzz = true;
        if (this_present_buzz || that_present_buzz) {
            if (!(this_present_buzz && that_present_buzz)) {
                return false;
            }
            if (this.buzz != that.buzz) {
                return false;
            }
        }

        boolean this_present_status = true;
        boolean that_present_status = true;
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
        }

        boolean this_present_buzzTimes = true;
        boolean that_present_buzzTimes = true;
        if (this_present_buzzTimes || that_present_buzzTimes) {
            if (!(this_present_buzzTimes && that_present_buzzTimes)) {
                return false;
            }
            if (this.buzzTimes != that.buzzTimes) {
                return false;
            }
        }

        boolean this_present_printMethod = true;
        boolean that_present_printMethod = true;
        if (this_present_printMethod || that_present_printMethod) {
            if (!(this_present_printMethod && that_present_printMethod)) {
                return false;
            }
            if (this.printMethod != that.printMethod) {
                return false;
            }
        }

        boolean this_present_buzzLevel = true;
        boolean that_present_buzzLevel = true;
        if (this_present_buzzLevel || that_present_buzzLevel) {
            if (!(this_present_buzzLevel && that_present_buzzLevel)) {
                return false;
            }
            if (this.buzzLevel != that.buzzLevel) {
                return false;
            }
        }

        boolean this_present_started = true;
        boolean that_present_started = true;
        if (this_present_started || that_present_started) {
            if (!(this_present_started && that_present_started)) {
                return false;
            }
            if (this.started != that.started) {
                return false;
            }
        }

        // extraConfig follows the same null rule, so two instances whose extraConfig are both null
        // pass this step.
        boolean this_present_extraConfig = true && this.isSetExtraConfig();
        boolean that_present_extraConfig = true && that.isSetExtraConfig();
        if (this_present_extraConfig || that_present_extraConfig) {
            if (!(this_present_extraConfig && that_present_extraConfig)) {
                return false;
            }
            if (!this.extraConfig.equals(that.extraConfig)) {
                return false;
            }
        }

        boolean this_present_feedLine = true;
        boolean that_present_feedLine = true;
        if (this_present_feedLine || that_present_feedLine) {
            if (!(this_present_feedLine && that_present_feedLine)) {
                return false;
            }
            if (this.feedLine != that.feedLine) {
                return false;
            }
        }

        boolean this_present_retryTimes = true;
        boolean that_present_retryTimes = true;
        if (this_present_retryTimes || that_present_retryTimes) {
            if (!(this_present_retryTimes && that_present_retryTimes)) {
                return false;
            }
            if (this.retryTimes != that.retryTimes) {
                return false;
            }
        }

        boolean this_present_type = true;
        boolean that_present_type = true;
        if (this_present_type || that_present_type) {
            if (!(this_present_type && that_present_type)) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
        }

        boolean this_present_deleted = true;
        boolean that_present_deleted = true;
        if (this_present_deleted || that_present_deleted) {
            if (!(this_present_deleted && that_present_deleted)) {
                return false;
            }
            // A direct boolean comparison. Whether deleted was ever set does not matter, only its
            // current value.
            if (this.deleted != that.deleted) {
                return false;
            }
        }

        boolean this_present_printerDpi = true;
        boolean that_present_printerDpi = true;
        if (this_present_printerDpi || that_present_printerDpi) {
            if (!(this_present_printerDpi && that_present_printerDpi)) {
                return false;
            }
            if (this.printerDpi != that.printerDpi) {
                return false;
            }
        }

        boolean this_present_source = true;
        boolean that_present_source = true;
        if (this_present_source || that_present_source) {
            if (!(this_present_source && that_present_source)) {
                return false;
            }
            if (this.source != that.source) {
                return false;
            }
        }

        boolean this_present_bindRuleId = true;
        boolean that_present_bindRuleId = true;
        if (this_present_bindRuleId || that_present_bindRuleId) {
            if (!(this_present_bindRuleId && that_present_bindRuleId)) {
                return false;
            }
            if (this.bindRuleId != that.bindRuleId) {
                return false;
            }
        }

        boolean this_present_createdTime = true;
        boolean that_present_createdTime = true;
        if (this_present_createdTime || that_present_createdTime) {
            if (!(this_present_createdTime && that_present_createdTime)) {
                return false;
            }
            if (this.createdTime != that.createdTime) {
                return false;
            }
        }

        boolean this_present_updateTime = true;
        boolean that_present_updateTime = true;
        if (this_present_updateTime || that_present_updateTime) {
            if (!(this_present_updateTime && that_present_updateTime)) {
                return false;
            }
            // The last field. Reaching the return below means all 28 fields matched under the
            // rules above.
            if (this.updateTime != that.updateTime) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so equal instances always share a hash code.
        return 0;
    }

    /**
     * Orders fields by id from 1 to 28. For each field, unset sorts before set, and when both are
     * set the values decide. Unlike equals, this uses the isset bits for primitives. An instance
     * with width 0 unset sorts before one with width 0 set, while equals treats the two as equal.
     */
    public int compareTo(PrintPrinterSyncTO other) {
        // When the runtime classes differ, for example with a subclass, the class names decide, so
        // the order is still total across types.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean comparison puts false before true, so an instance without id sorts before one
        // with it, whatever the stored numbers are.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only this side's flag is tested, because the line above has already returned unless both
        // flags are equal.
        if (isSetId()) {
            // Compares the longs numerically. For example, id 3 against id 10 gives a negative
            // result and ends the comparison there.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrinterId()).compareTo(other.isSetPrinterId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrinterId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printerId, other.printerId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetName()).compareTo(other.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            // Names are compared in natural String order, and only when both are non-null, since
            // the presence step ran first.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.name, other.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceIdOwn()).compareTo(other.isSetDeviceIdOwn());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceIdOwn()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceIdOwn, other.deviceIdOwn);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeviceIdSdk()).compareTo(other.isSetDeviceIdSdk());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeviceIdSdk()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deviceIdSdk, other.deviceIdSdk);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPuid()).compareTo(other.isSetPuid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPuid()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.puid, other.puid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPuidDisplay()).compareTo(other.isSetPuidDisplay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPuidDisplay()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.puidDisplay, other.puidDisplay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBrand()).compareTo(other.isSetBrand());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBrand()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.brand, other.brand);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModel()).compareTo(other.isSetModel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.model, other.model);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetComm()).compareTo(other.isSetComm());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComm()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.comm, other.comm);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetInstruct()).compareTo(other.isSetInstruct());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInstruct()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.instruct, other.instruct);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetWidth()).compareTo(other.isSetWidth());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetWidth()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.width, other.width);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuzz()).compareTo(other.isSetBuzz());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuzz()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buzz, other.buzz);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.status, other.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuzzTimes()).compareTo(other.isSetBuzzTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuzzTimes()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buzzTimes, other.buzzTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrintMethod()).compareTo(other.isSetPrintMethod());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrintMethod()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printMethod, other.printMethod);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBuzzLevel()).compareTo(other.isSetBuzzLevel());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBuzzLevel()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.buzzLevel, other.buzzLevel);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStarted()).compareTo(other.isSetStarted());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStarted()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.started, other.started);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExtraConfig()).compareTo(other.isSetExtraConfig());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExtraConfig()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.extraConfig, other.extraConfig);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFeedLine()).compareTo(other.isSetFeedLine());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFeedLine()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.feedLine, other.feedLine);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRetryTimes()).compareTo(other.isSetRetryTimes());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRetryTimes()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.retryTimes, other.retryTimes);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(other.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.type, other.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeleted()).compareTo(other.isSetDeleted());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeleted()) {
            // Booleans compare with false before true, so deleted=false sorts ahead of
            // deleted=true when both are set.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.deleted, other.deleted);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrinterDpi()).compareTo(other.isSetPrinterDpi());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrinterDpi()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printerDpi, other.printerDpi);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSource()).compareTo(other.isSetSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSource()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.source, other.source);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetBindRuleId()).compareTo(other.isSetBindRuleId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBindRuleId()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.bindRuleId, other.bindRuleId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.createdTime, other.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetUpdateTime()).compareTo(other.isSetUpdateTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetUpdateTime()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.updateTime, other.updateTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field has the same presence and, where present, the same value.
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Returns null for ids outside 1 to 28, just as findByThriftId does.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Looks up a factory by the key returned from getScheme() and lets a fresh codec fill this
        // instance. Only the standard and tuple factories are registered, and getScheme builds a
        // new codec object on every call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Uses the same lookup as read, so the protocol decides whether tagged or positional
        // output is produced.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists all 28 fields in id order regardless of isset bits, writing the text null for null
        // strings. An empty instance begins "PrintPrinterSyncTO(id:0, printerId:0, name:null".
        // Every value, including extraConfig, appears in full.
        StringBuilder sb = new StringBuilder("PrintPrinterSyncTO(");

        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("printerId:");
        sb.append(this.printerId);
        sb.append(", ");
        sb.append("name:");
        // This explicit branch produces the literal "null", so the output format does not depend
        // on how StringBuilder handles a null argument.
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("deviceIdOwn:");
        sb.append(this.deviceIdOwn);
        sb.append(", ");
        sb.append("deviceIdSdk:");
        sb.append(this.deviceIdSdk);
        sb.append(", ");
        sb.append("puid:");
        if (this.puid == null) {
            sb.append("null");
        } else {
            sb.append(this.puid);
        }
        sb.append(", ");
        sb.append("puidDisplay:");
        if (this.puidDisplay == null) {
            sb.append("null");
        } else {
            sb.append(this.puidDisplay);
        }
        sb.append(", ");
        sb.append("brand:");
        if (this.brand == null) {
            sb.append("null");
        } else {
            sb.append(this.brand);
        }
        sb.append(", ");
        sb.append("model:");
        if (this.model == null) {
            sb.append("null");
        } else {
            sb.append(this.model);
        }
        sb.append(", ");
        sb.append("comm:");
        sb.append(this.comm);
        sb.append(", ");
        sb.append("instruct:");
        sb.append(this.instruct);
        sb.append(", ");
        sb.append("width:");
        sb.append(this.width);
        sb.append(", ");
        sb.append("buzz:");
        sb.append(this.buzz);
        sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        sb.append(", ");
        sb.append("buzzTimes:");
        sb.append(this.buzzTimes);
        sb.append(", ");
        sb.append("printMethod:");
        sb.append(this.printMethod);
        sb.append(", ");
        sb.append("buzzLevel:");
        sb.append(this.buzzLevel);
        sb.append(", ");
        sb.append("started:");
        sb.append(this.started);
        sb.append(", ");
        sb.append("extraConfig:");
        if (this.extraConfig == null) {
            sb.append("null");
        } else {
            sb.append(this.extraConfig);
        }
        sb.append(", ");
        sb.append("feedLine:");
        sb.append(this.feedLine);
        sb.append(", ");
        sb.append("retryTimes:");
        sb.append(this.retryTimes);
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("deleted:");
        // The boolean appears as true or false even when its bit is clear.
        sb.append(this.deleted);
        sb.append(", ");
        sb.append("printerDpi:");
        sb.append(this.printerDpi);
        sb.append(", ");
        sb.append("source:");
        sb.append(this.source);
        sb.append(", ");
        sb.append("bindRuleId:");
        sb.append(this.bindRuleId);
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(", ");
        sb.append("updateTime:");
        sb.append(this.updateTime);
        // A closing parenthesis follows updateTime with no trailing separator, because every
        // earlier field appends ", " itself.
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, because every field is DEFAULT and there is nothing to enforce. The standard reader
     * and writer call it; the tuple reader and writer do not.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Custom Java serialization. The object is written as Thrift compact bytes on top of the
     * ObjectOutputStream instead of field by field, so it goes through the same scheme lookup as
     * write. A TException is wrapped in an IOException to fit the serialization signature.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            // Keeps the TException as the cause, so the Thrift error stays available to whoever
            // catches the IOException.
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run the field initializers of a Serializable class, so
            // the bit vector would be null here. A new one is created before read starts setting
            // bits. The size is only a starting capacity, and the BitSet grows to hold bits up to
            // 21.
            __isset_bit_vector = new BitSet(1);
            // Reads the data back with the same protocol type that writeObject used, so the two
            // methods must stay paired.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class PrintPrinterSyncTOStandardSchemeFactory implements SchemeFactory {
        /**
         * Returns a new codec on each call. The codec keeps no state of its own between calls.
         */
        public PrintPrinterSyncTOStandardScheme getScheme() {
            return new PrintPrinterSyncTOStandardScheme();
        }
    }

    /**
     * The tagged codec. Each field is preceded by a header, so fields can arrive in any order and
     * unknown ones can be skipped.
     */
    private static class PrintPrinterSyncTOStandardScheme extends StandardScheme<PrintPrinterSyncTO> {

        /**
         * Reads headers until one whose type equals TType.STOP, dispatching on id in the switch below.
         * Fields need not arrive in order or at all. A field that appears twice is simply assigned
         * again, and the later value wins.
         */
        public void read(org.apache.thrift.protocol.TProtocol iprot, PrintPrinterSyncTO struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // Only this check ends the loop. Every other header leads to exactly one case
                // below.
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        // The case matches on id but still checks the type. A field with id 1 of
                        // any other type is skipped with TProtocolUtil.skip rather than misread,
                        // which keeps the stream aligned on the next header.
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.id = iprot.readI64();
                            // Marks id as present, so after a standard read the tuple writer and
                            // compareTo treat it as set.
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PRINTER_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.printerId = iprot.readI64();
                            struct.setPrinterIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // NAME
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            // The call with true that follows has no effect. Presence comes from
                            // the assignment, so name counts as set only if the value read is
                            // non-null.
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // DEVICE_ID_OWN
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            // Int fields are accepted only with type I32. An I64 sent under id 4
                            // is skipped, and deviceIdOwn keeps its previous value.
                            struct.deviceIdOwn = iprot.readI32();
                            struct.setDeviceIdOwnIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // DEVICE_ID_SDK
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.deviceIdSdk = iprot.readI32();
                            struct.setDeviceIdSdkIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PUID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.puid = iprot.readString();
                            struct.setPuidIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // PUID_DISPLAY
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.puidDisplay = iprot.readString();
                            struct.setPuidDisplayIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // BRAND
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.brand = iprot.readString();
                            struct.setBrandIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // MODEL
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.model = iprot.readString();
                            struct.setModelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // COMM
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.comm = iprot.readI32();
                            struct.setCommIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // INSTRUCT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.instruct = iprot.readI32();
                            struct.setInstructIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // WIDTH
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.width = iprot.readI32();
                            struct.setWidthIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // BUZZ
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.buzz = iprot.readI32();
                            struct.setBuzzIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // STATUS
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // BUZZ_TIMES
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.buzzTimes = iprot.readI32();
                            struct.setBuzzTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // PRINT_METHOD
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.printMethod = iprot.readI32();
                            struct.setPrintMethodIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // BUZZ_LEVEL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.buzzLevel = iprot.readI32();
                            struct.setBuzzLevelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18: // STARTED
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.started = iprot.readI32();
                            struct.setStartedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19: // EXTRA_CONFIG
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            // extraConfig is read like the other strings. Its presence depends
                            // only on the value being non-null.
                            struct.extraConfig = iprot.readString();
                            struct.setExtraConfigIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20: // FEED_LINE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.feedLine = iprot.readI32();
                            struct.setFeedLineIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // RETRY_TIMES
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.retryTimes = iprot.readI32();
                            struct.setRetryTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // TYPE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23: // DELETED
                        // deleted is accepted only when the type is BOOL, matching
                        // DELETED_FIELD_DESC on the writing side.
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.deleted = iprot.readBool();
                            struct.setDeletedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24: // PRINTER_DPI
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.printerDpi = iprot.readI32();
                            struct.setPrinterDpiIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 25: // SOURCE
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 26: // BIND_RULE_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            // The 64-bit fields check for I64, so an I32 arriving under id 26 is
                            // skipped instead of being widened.
                            struct.bindRuleId = iprot.readI64();
                            struct.setBindRuleIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 27: // CREATED_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 28: // UPDATE_TIME
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.updateTime = iprot.readI64();
                            struct.setUpdateTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids this class does not know, such as 29, are skipped whole, leaving the
                        // stream at the next header instead of failing the read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after all fields are in. It is empty, so no incoming data is rejected at this
            // step.
            struct.validate();
        }

        /**
         * Writes fields in id order from 1 to 28. Primitives are always written, whatever their
         * isset bits say, so an unset width goes out as 0 and a standard reader marks it set.
         * Strings are written only when non-null, so a null name is simply absent and reads back
         * as null.
         */
        public void write(org.apache.thrift.protocol.TProtocol oprot, PrintPrinterSyncTO struct)
                throws org.apache.thrift.TException {
            // Called before anything is written, so any check added to validate would stop output
            // before partial data reaches the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // id is written unconditionally, even when isSetId is false.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRINTER_ID_FIELD_DESC);
            oprot.writeI64(struct.printerId);
            oprot.writeFieldEnd();
            // Strings are guarded by a null check instead of their isSet methods. The two tests
            // are equivalent for strings.
            if (struct.name != null) {
                oprot.writeFieldBegin(NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(DEVICE_ID_OWN_FIELD_DESC);
            oprot.writeI32(struct.deviceIdOwn);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DEVICE_ID_SDK_FIELD_DESC);
            oprot.writeI32(struct.deviceIdSdk);
            oprot.writeFieldEnd();
            if (struct.puid != null) {
                oprot.writeFieldBegin(PUID_FIELD_DESC);
                oprot.writeString(struct.puid);
                oprot.writeFieldEnd();
            }
            if (struct.puidDisplay != null) {
                oprot.writeFieldBegin(PUID_DISPLAY_FIELD_DESC);
                oprot.writeString(struct.puidDisplay);
                oprot.writeFieldEnd();
            }
            if (struct.brand != null) {
                oprot.writeFieldBegin(BRAND_FIELD_DESC);
                oprot.writeString(struct.brand);
                oprot.writeFieldEnd();
            }
            if (struct.model != null) {
                oprot.writeFieldBegin(MODEL_FIELD_DESC);
                oprot.writeString(struct.model);
                oprot.writeFieldEnd();
            }
            // The nine int fields from comm to started are written back to back, each with its own
            // descriptor.
            oprot.writeFieldBegin(COMM_FIELD_DESC);
            oprot.writeI32(struct.comm);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INSTRUCT_FIELD_DESC);
            oprot.writeI32(struct.instruct);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(WIDTH_FIELD_DESC);
            oprot.writeI32(struct.width);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BUZZ_FIELD_DESC);
            oprot.writeI32(struct.buzz);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BUZZ_TIMES_FIELD_DESC);
            oprot.writeI32(struct.buzzTimes);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRINT_METHOD_FIELD_DESC);
            oprot.writeI32(struct.printMethod);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BUZZ_LEVEL_FIELD_DESC);
            oprot.writeI32(struct.buzzLevel);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STARTED_FIELD_DESC);
            oprot.writeI32(struct.started);
            oprot.writeFieldEnd();
            // A null extraConfig leaves field 19 out of the output entirely.
            if (struct.extraConfig != null) {
                oprot.writeFieldBegin(EXTRA_CONFIG_FIELD_DESC);
                oprot.writeString(struct.extraConfig);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(FEED_LINE_FIELD_DESC);
            oprot.writeI32(struct.feedLine);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RETRY_TIMES_FIELD_DESC);
            oprot.writeI32(struct.retryTimes);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DELETED_FIELD_DESC);
            // The boolean is written with writeBool under the BOOL descriptor, which is what the
            // reader checks for.
            oprot.writeBool(struct.deleted);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PRINTER_DPI_FIELD_DESC);
            oprot.writeI32(struct.printerDpi);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SOURCE_FIELD_DESC);
            oprot.writeI32(struct.source);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BIND_RULE_ID_FIELD_DESC);
            oprot.writeI64(struct.bindRuleId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
            oprot.writeI64(struct.createdTime);
            oprot.writeFieldEnd();
            // updateTime is the last field written. Nothing is appended after it except the
            // closing calls below.
            oprot.writeFieldBegin(UPDATE_TIME_FIELD_DESC);
            oprot.writeI64(struct.updateTime);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class PrintPrinterSyncTOTupleSchemeFactory implements SchemeFactory {
        /**
         * As with the standard factory, a new codec is made per call.
         */
        public PrintPrinterSyncTOTupleScheme getScheme() {
            return new PrintPrinterSyncTOTupleScheme();
        }
    }

    /**
     * A positional codec. No field ids or types go on the wire, only a presence mask and the
     * values. The reader and writer must therefore share exactly this field list and order.
     */
    private static class PrintPrinterSyncTOTupleScheme extends TupleScheme<PrintPrinterSyncTO> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, PrintPrinterSyncTO struct)
                throws org.apache.thrift.TException {
            // This scheme works only with a TTupleProtocol. Any other protocol type makes the cast
            // throw ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i of the mask stands for field id i+1. For example, comm (id 10) uses bit 9.
            BitSet optionals = new BitSet();
            // Primitives are sent only when their isset bit is on, unlike in the standard writer.
            // A value assigned directly to the public field without a setter is left out.
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetPrinterId()) {
                optionals.set(1);
            }
            // name uses bit 2 when it is non-null. A null name is left out, and the reader leaves
            // its own name untouched.
            if (struct.isSetName()) {
                optionals.set(2);
            }
            if (struct.isSetDeviceIdOwn()) {
                optionals.set(3);
            }
            if (struct.isSetDeviceIdSdk()) {
                optionals.set(4);
            }
            if (struct.isSetPuid()) {
                optionals.set(5);
            }
            if (struct.isSetPuidDisplay()) {
                optionals.set(6);
            }
            if (struct.isSetBrand()) {
                optionals.set(7);
            }
            if (struct.isSetModel()) {
                optionals.set(8);
            }
            if (struct.isSetComm()) {
                optionals.set(9);
            }
            if (struct.isSetInstruct()) {
                optionals.set(10);
            }
            if (struct.isSetWidth()) {
                optionals.set(11);
            }
            if (struct.isSetBuzz()) {
                optionals.set(12);
            }
            if (struct.isSetStatus()) {
                optionals.set(13);
            }
            if (struct.isSetBuzzTimes()) {
                optionals.set(14);
            }
            if (struct.isSetPrintMethod()) {
                optionals.set(15);
            }
            if (struct.isSetBuzzLevel()) {
                optionals.set(16);
            }
            if (struct.isSetStarted()) {
                optionals.set(17);
            }
            if (struct.isSetExtraConfig()) {
                optionals.set(18);
            }
            if (struct.isSetFeedLine()) {
                optionals.set(19);
            }
            if (struct.isSetRetryTimes()) {
                optionals.set(20);
            }
            if (struct.isSetType()) {
                optionals.set(21);
            }
            if (struct.isSetDeleted()) {
                // deleted uses bit 22 only when its isset bit is on, so an explicit false is still
                // sent.
                optionals.set(22);
            }
            if (struct.isSetPrinterDpi()) {
                optionals.set(23);
            }
            if (struct.isSetSource()) {
                optionals.set(24);
            }
            if (struct.isSetBindRuleId()) {
                optionals.set(25);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(26);
            }
            if (struct.isSetUpdateTime()) {
                optionals.set(27);
            }
            // For example, if only id, name and deleted are set, bits 0, 2 and 22 are on. The
            // values that follow are an i64, a string and a bool, in that order.
            oprot.writeBitSet(optionals, 28); // where 28 is the number of all struct fields.
            // Values follow in the same order as the mask bits. Skipping or reordering any one of
            // them shifts every later value for the reader.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetPrinterId()) {
                oprot.writeI64(struct.printerId);
            }
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetDeviceIdOwn()) {
                oprot.writeI32(struct.deviceIdOwn);
            }
            if (struct.isSetDeviceIdSdk()) {
                oprot.writeI32(struct.deviceIdSdk);
            }
            if (struct.isSetPuid()) {
                oprot.writeString(struct.puid);
            }
            if (struct.isSetPuidDisplay()) {
                oprot.writeString(struct.puidDisplay);
            }
            if (struct.isSetBrand()) {
                oprot.writeString(struct.brand);
            }
            if (struct.isSetModel()) {
                oprot.writeString(struct.model);
            }
            if (struct.isSetComm()) {
                oprot.writeI32(struct.comm);
            }
            if (struct.isSetInstruct()) {
                oprot.writeI32(struct.instruct);
            }
            if (struct.isSetWidth()) {
                oprot.writeI32(struct.width);
            }
            if (struct.isSetBuzz()) {
                oprot.writeI32(struct.buzz);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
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
            if (struct.isSetStarted()) {
                oprot.writeI32(struct.started);
            }
            if (struct.isSetExtraConfig()) {
                oprot.writeString(struct.extraConfig);
            }
            if (struct.isSetFeedLine()) {
                oprot.writeI32(struct.feedLine);
            }
            if (struct.isSetRetryTimes()) {
                oprot.writeI32(struct.retryTimes);
            }
            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }
            if (struct.isSetDeleted()) {
                // The boolean is sent only when its bit is on, at the same position the mask
                // announced.
                oprot.writeBool(struct.deleted);
            }
            if (struct.isSetPrinterDpi()) {
                oprot.writeI32(struct.printerDpi);
            }
            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }
            if (struct.isSetBindRuleId()) {
                oprot.writeI64(struct.bindRuleId);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetUpdateTime()) {
                // The last value. Its presence is announced by mask bit 27.
                oprot.writeI64(struct.updateTime);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, PrintPrinterSyncTO struct)
                throws org.apache.thrift.TException {
            // The same cast as in write. Reading requires the peer to have used this tuple format.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width of 28 must equal the writer's. A different count would misread the mask
            // and misalign every value that follows.
            BitSet incoming = iprot.readBitSet(28);
            // The mask bits decide which values are present and the order they are read in. Fields
            // whose bits are off are left untouched, so reading into a reused instance keeps its
            // old values for those fields.
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                // Only fields present in the mask get their isset bit turned on. Absent fields
                // keep whatever flag they already had.
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.printerId = iprot.readI64();
                struct.setPrinterIdIsSet(true);
            }
            if (incoming.get(2)) {
                // name is assigned only when bit 2 was on. The call with true after it is a no-op,
                // as for every string.
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(3)) {
                struct.deviceIdOwn = iprot.readI32();
                struct.setDeviceIdOwnIsSet(true);
            }
            if (incoming.get(4)) {
                struct.deviceIdSdk = iprot.readI32();
                struct.setDeviceIdSdkIsSet(true);
            }
            if (incoming.get(5)) {
                struct.puid = iprot.readString();
                struct.setPuidIsSet(true);
            }
            if (incoming.get(6)) {
                struct.puidDisplay = iprot.readString();
                struct.setPuidDisplayIsSet(true);
            }
            if (incoming.get(7)) {
                struct.brand = iprot.readString();
                struct.setBrandIsSet(true);
            }
            if (incoming.get(8)) {
                struct.model = iprot.readString();
                struct.setModelIsSet(true);
            }
            if (incoming.get(9)) {
                struct.comm = iprot.readI32();
                struct.setCommIsSet(true);
            }
            if (incoming.get(10)) {
                struct.instruct = iprot.readI32();
                struct.setInstructIsSet(true);
            }
            if (incoming.get(11)) {
                struct.width = iprot.readI32();
                struct.setWidthIsSet(true);
            }
            if (incoming.get(12)) {
                struct.buzz = iprot.readI32();
                struct.setBuzzIsSet(true);
            }
            if (incoming.get(13)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(14)) {
                struct.buzzTimes = iprot.readI32();
                struct.setBuzzTimesIsSet(true);
            }
            if (incoming.get(15)) {
                struct.printMethod = iprot.readI32();
                struct.setPrintMethodIsSet(true);
            }
            if (incoming.get(16)) {
                struct.buzzLevel = iprot.readI32();
                struct.setBuzzLevelIsSet(true);
            }
            if (incoming.get(17)) {
                struct.started = iprot.readI32();
                struct.setStartedIsSet(true);
            }
            if (incoming.get(18)) {
                struct.extraConfig = iprot.readString();
                struct.setExtraConfigIsSet(true);
            }
            if (incoming.get(19)) {
                struct.feedLine = iprot.readI32();
                struct.setFeedLineIsSet(true);
            }
            if (incoming.get(20)) {
                struct.retryTimes = iprot.readI32();
                struct.setRetryTimesIsSet(true);
            }
            if (incoming.get(21)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }
            if (incoming.get(22)) {
                // deleted is read only when bit 22 is on, and then its isset bit 16 is set.
                struct.deleted = iprot.readBool();
                struct.setDeletedIsSet(true);
            }
            if (incoming.get(23)) {
                struct.printerDpi = iprot.readI32();
                struct.setPrinterDpiIsSet(true);
            }
            if (incoming.get(24)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }
            if (incoming.get(25)) {
                struct.bindRuleId = iprot.readI64();
                struct.setBindRuleIdIsSet(true);
            }
            if (incoming.get(26)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(27)) {
                // The last value in the stream. Nothing is read after it, so trailing fields of a
                // longer mask are not consumed here.
                struct.updateTime = iprot.readI64();
                struct.setUpdateTimeIsSet(true);
            }
        }
    }

}
