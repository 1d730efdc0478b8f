/*
 * Defines PrinterTO, a Thrift struct that carries one printer's settings and state between
 * services. It holds 26 optional fields and tracks which ones are present. The 17 primitive fields
 * each use a bit in a shared BitSet, while string and list fields count as present when they are
 * non-null. Every accessor, equals, compareTo, toString and both wire formats read that presence
 * state, so a field that is never set is neither compared nor written. read and write pick the
 * standard (tagged) or tuple (bitmask-first) format from the protocol's scheme class. Java
 * serialization reuses the compact Thrift encoding instead of default field serialization.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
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
import org.apache.thrift.meta_data.FieldValueMetaData;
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

/**
 * Implements TBase so the Thrift runtime can read, write, copy and compare it generically through
 * the _Fields enum. Implements Serializable, but the private writeObject and readObject below
 * replace the default Java field layout with Thrift compact bytes.
 */
@TypeDoc(
        description = "打印机TO",
        category = TypeCategory.STRUCT,
        name = "PrinterTO"
)
public class PrinterTO implements Serializable, Cloneable, TBase<PrinterTO, PrinterTO._Fields> {

    /**
     * Index of each primitive field's presence bit in __isset_bit_vector. The accessors use the
     * same numbers as literals, for example bit 0 for id and bit 16 for printerDpi, so a changed
     * constant must also change its accessor. String and list fields have no entry here, because
     * null already marks them absent.
     */
    private static final int __BUZZLEVEL_ISSET_ID = 10;
    private static final int __BUZZTIMES_ISSET_ID = 8;
    private static final int __BUZZ_ISSET_ID = 6;
    private static final int __COMM_ISSET_ID = 3;
    private static final int __DELETED_ISSET_ID = 12;
    private static final int __DEVICEIDOWN_ISSET_ID = 1;
    private static final int __DEVICEIDSDK_ISSET_ID = 2;
    private static final int __FEEDLINE_ISSET_ID = 15;
    private static final int __ID_ISSET_ID = 0;
    private static final int __INSTRUCT_ISSET_ID = 4;
    private static final int __PRINTERDPI_ISSET_ID = 16;
    private static final int __PRINTMETHOD_ISSET_ID = 9;
    private static final int __RETRYTIMES_ISSET_ID = 14;
    private static final int __STARTED_ISSET_ID = 11;
    private static final int __STATUS_ISSET_ID = 7;
    private static final int __TYPE_ISSET_ID = 13;
    private static final int __WIDTH_ISSET_ID = 5;
    /**
     * Struct name written by the standard scheme's writeStructBegin. Binary and compact encodings
     * do not put it on the wire, so renaming it does not change their bytes.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PrinterTO");
    /**
     * Each descriptor pairs a field name with a Thrift type code and a field id. The type codes
     * are the standard TType values: 10 is i64, 8 is i32, 11 is string, 15 is list and 2 is bool.
     * The standard reader checks incoming field headers against these codes, so changing a code
     * here without changing the reader makes existing data get skipped.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField DEVICE_ID_OWN_FIELD_DESC = new TField("deviceIdOwn", (byte) 8, (short) 2);
    private static final TField DEVICE_ID_SDK_FIELD_DESC = new TField("deviceIdSdk", (byte) 8, (short) 3);
    private static final TField PUID_FIELD_DESC = new TField("puid", (byte) 11, (short) 4);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 5);
    private static final TField BRAND_FIELD_DESC = new TField("brand", (byte) 11, (short) 6);
    private static final TField MODEL_FIELD_DESC = new TField("model", (byte) 11, (short) 7);
    private static final TField COMM_FIELD_DESC = new TField("comm", (byte) 8, (short) 8);
    private static final TField INSTRUCT_FIELD_DESC = new TField("instruct", (byte) 8, (short) 9);
    private static final TField WIDTH_FIELD_DESC = new TField("width", (byte) 8, (short) 10);
    private static final TField BUZZ_FIELD_DESC = new TField("buzz", (byte) 8, (short) 11);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 12);
    private static final TField PUID_DISPLAY_FIELD_DESC = new TField("puidDisplay", (byte) 11, (short) 13);
    private static final TField ERROR_REASON_FIELD_DESC = new TField("errorReason", (byte) 11, (short) 14);
    private static final TField BUZZ_TIMES_FIELD_DESC = new TField("buzzTimes", (byte) 8, (short) 15);
    /**
     * Type 15 marks a list. The element type (struct, code 12) is not in this descriptor; it is
     * given separately in writeListBegin and in the metadata map.
     */
    private static final TField BACKUP_PRINTERS_FIELD_DESC = new TField("backupPrinters", (byte) 15, (short) 16);
    private static final TField PRINT_METHOD_FIELD_DESC = new TField("printMethod", (byte) 8, (short) 17);
    private static final TField BUZZ_LEVEL_FIELD_DESC = new TField("buzzLevel", (byte) 8, (short) 18);
    private static final TField STARTED_FIELD_DESC = new TField("started", (byte) 8, (short) 19);
    private static final TField LOAD_BALANCE_PRINTERS_FIELD_DESC = new TField("loadBalancePrinters", (byte) 15, (short) 20);
    private static final TField EXTRA_CONFIG_FIELD_DESC = new TField("extraConfig", (byte) 11, (short) 21);
    /**
     * deleted is the only boolean field. Its code 2 means bool, and the standard reader expects
     * exactly that code for field id 22.
     */
    private static final TField DELETED_FIELD_DESC = new TField("deleted", (byte) 2, (short) 22);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 23);
    private static final TField RETRY_TIMES_FIELD_DESC = new TField("retryTimes", (byte) 8, (short) 24);
    private static final TField FEED_LINE_FIELD_DESC = new TField("feedLine", (byte) 8, (short) 25);
    private static final TField PRINTER_DPI_FIELD_DESC = new TField("printerDpi", (byte) 8, (short) 26);
    /**
     * Maps a scheme class (StandardScheme or TupleScheme) to the factory for this struct. It is
     * filled once in the static block and read by read and write on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Read-only, per-field metadata (name, requiredness, value type) keyed by _Fields. It is built
     * in the static block and also registered globally with FieldMetaData.
     */
    public static final Map<PrinterTO._Fields, FieldMetaData> metaDataMap;
    /**
     * One presence bit for each of the 17 primitive fields, at the indices given by the
     * __*_ISSET_ID constants. It is replaced during Java deserialization, because field
     * initializers do not run then.
     */
    private BitSet __isset_bit_vector = new BitSet(17);
    /**
     * Lists all 26 fields, which matches the metadata: every field of this struct is optional and
     * none is required.
     */
    private PrinterTO._Fields[] optionals = {PrinterTO._Fields.ID, PrinterTO._Fields.DEVICE_ID_OWN,
            PrinterTO._Fields.DEVICE_ID_SDK, PrinterTO._Fields.PUID, PrinterTO._Fields.NAME,
            PrinterTO._Fields.BRAND, PrinterTO._Fields.MODEL, PrinterTO._Fields.COMM, PrinterTO._Fields.INSTRUCT,
            PrinterTO._Fields.WIDTH, PrinterTO._Fields.BUZZ, PrinterTO._Fields.STATUS,
            PrinterTO._Fields.PUID_DISPLAY, PrinterTO._Fields.ERROR_REASON, PrinterTO._Fields.BUZZ_TIMES,
            PrinterTO._Fields.BACKUP_PRINTERS, PrinterTO._Fields.PRINT_METHOD, PrinterTO._Fields.BUZZ_LEVEL,
            PrinterTO._Fields.STARTED, PrinterTO._Fields.LOAD_BALANCE_PRINTERS, PrinterTO._Fields.EXTRA_CONFIG,
            PrinterTO._Fields.DELETED, PrinterTO._Fields.TYPE, PrinterTO._Fields.RETRY_TIMES,
            PrinterTO._Fields.FEED_LINE, PrinterTO._Fields.PRINTER_DPI};

    /**
     * A long on the wire (type 10, id 1). Presence is bit 0 of __isset_bit_vector, so an id of 0
     * and an absent id can be told apart.
     */
    @FieldDoc(
            description = "id。添加打印机参数，可以不传。",
            requiredness = Requiredness.OPTIONAL,
            example = "123", name = "id"
    )
    public long id;

    /**
     * An i32 with field id 2. Presence is bit 1, and the field is the tuple scheme's bit 1.
     */
    @FieldDoc(
            description = "创建打印机的设备。作为参数可以不传。",
            requiredness = Requiredness.OPTIONAL,
            example = "456", name = "deviceIdOwn"
    )
    public int deviceIdOwn;

    /**
     * An i32 with field id 3. Presence is bit 2. The field sits at tuple position 2, which matches
     * its isset index only because every field before it is also primitive.
     */
    @FieldDoc(
            description = "打印sdk所在设备。作为参数可以不传。",
            requiredness = Requiredness.OPTIONAL,
            example = "456", name = "deviceIdSdk"
    )
    public int deviceIdSdk;

    /**
     * A string with field id 4. It has no isset bit, so null means absent and any non-null value,
     * including an empty string, is written.
     */
    @FieldDoc(
            description = "物理地址",
            requiredness = Requiredness.OPTIONAL,
            example = "/sdfgdg/54646/dfsgdsfg", name = "puid"
    )
    public String puid;

    /**
     * A string with field id 5. Presence is non-null; it is tuple bit 4.
     */
    @FieldDoc(
            description = "名字",
            requiredness = Requiredness.OPTIONAL,
            example = "前台打印机", name = "name"
    )
    public String name;

    /**
     * A string with field id 6. Presence is non-null; it is tuple bit 5.
     */
    @FieldDoc(
            description = "品牌",
            requiredness = Requiredness.OPTIONAL,
            example = "佳博", name = "brand"
    )
    public String brand;

    /**
     * A string with field id 7. Presence is non-null; it is tuple bit 6.
     */
    @FieldDoc(
            description = "型号",
            requiredness = Requiredness.OPTIONAL,
            example = "GP-58MBIII", name = "model"
    )
    public String model;

    /**
     * An i32 with field id 8. Presence is isset bit 3 but tuple bit 7. The four string fields
     * before it have no isset bits, so the two indexings drift apart from here on.
     */
    @FieldDoc(
            description = "通讯方式：1网口，2USB，3内置，4驱动",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "comm"
    )
    public int comm;

    /**
     * An i32 with field id 9. Presence is isset bit 4; it is tuple bit 8.
     */
    @FieldDoc(
            description = "指令类型：1非标签，2标签",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "instruct"
    )
    public int instruct;

    /**
     * An i32 with field id 10. Presence is isset bit 5. Nothing in this class checks the
     * width/instruct pairing described in the annotation; validate is empty.
     */
    @FieldDoc(
            description = "纸宽度：50 80 101 102。宽度为58 80时，instruct 必须是1。宽度为101 102时，instruct 必须是2。",
            requiredness = Requiredness.OPTIONAL,
            example = "80", name = "width"
    )
    public int width;

    /**
     * An i32 with field id 11. Presence is isset bit 6; it is tuple bit 10.
     */
    @FieldDoc(
            description = "蜂鸣：1不蜂鸣，2蜂鸣",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "buzz"
    )
    public int buzz;

    /**
     * An i32 with field id 12. Presence is isset bit 7; it is tuple bit 11.
     */
    @FieldDoc(
            description = "sdk状态。作为参数可以不传。",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "status"
    )
    public int status;

    /**
     * A string with field id 13. Presence is non-null; it is tuple bit 12.
     */
    @FieldDoc(
            description = "打印机显示的物理地址",
            requiredness = Requiredness.OPTIONAL,
            example = "192.168.1.101", name = "puidDisplay"
    )
    public String puidDisplay;

    /**
     * A string with field id 14. Presence is non-null; it is tuple bit 13.
     */
    @FieldDoc(
            description = "打印机故障原因",
            requiredness = Requiredness.OPTIONAL,
            example = "打印机缺纸", name = "errorReason"
    )
    public String errorReason;

    /**
     * An i32 with field id 15. Presence is isset bit 8. The stated range of 1 to 4 is not enforced
     * anywhere in this class.
     */
    @FieldDoc(
            description = "蜂鸣次数，最多4次，最少1次",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "buzzTimes"
    )
    public int buzzTimes;

    /**
     * A list of BackupPrinterTO structs with field id 16. Presence is non-null, so an empty list
     * still counts as set and is written as a zero-length list.
     */
    @FieldDoc(
            description = "备用打印机列表",
            requiredness = Requiredness.OPTIONAL,
            example = "1,2,3", name = "backupPrinters"
    )
    public List<BackupPrinterTO> backupPrinters;

    /**
     * An i32 with field id 17. Presence is isset bit 9; it is tuple bit 16.
     */
    @FieldDoc(
            description = "打印方式",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "printMethod"
    )
    public int printMethod;

    /**
     * An i32 with field id 18. Presence is isset bit 10; it is tuple bit 17.
     */
    @FieldDoc(
            description = "蜂鸣级别",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "buzzLevel"
    )
    public int buzzLevel;

    /**
     * An int rather than a boolean, with field id 19. Presence is isset bit 11; it is tuple bit
     * 18.
     */
    @FieldDoc(
            description = "是否启用",
            requiredness = Requiredness.OPTIONAL,
            example = "1", name = "started"
    )
    public int started;

    /**
     * A list of LoadBalancePrinterTO structs with field id 20. Presence is non-null, and it is
     * deep-copied by the copy constructor just like backupPrinters.
     */
    @FieldDoc(
            description = "负载均衡打印机",
            requiredness = Requiredness.OPTIONAL,
            example = "[{'id':1231, 'name':'负载均衡打印机'}]",
            name = "loadBalancePrinters"
    )
    public List<LoadBalancePrinterTO> loadBalancePrinters;

    /**
     * A plain string with field id 21. This class never parses the JSON; it only stores and
     * transmits the text.
     */
    @FieldDoc(
            description = "json格式，打印机的自定义配置",
            requiredness = Requiredness.OPTIONAL,
            example = "{'baudRate':'100'}",
            name = "extraConfig"
    )
    public String extraConfig;

    /**
     * A bool with field id 22. Presence is isset bit 12, so an explicit false is distinct from
     * absent and is written.
     */
    @FieldDoc(
            description = "打印机是否已删除",
            requiredness = Requiredness.OPTIONAL,
            example = "false-未删；true-已删", name = "deleted"
    )
    public boolean deleted;

    /**
     * An i32 with field id 23. Presence is isset bit 13; it is tuple bit 22.
     */
    @FieldDoc(
            description = "打印机类型，具体见 PrinterEnum.Type",
            requiredness = Requiredness.OPTIONAL,
            example = "{'type':'1'}", name = "type"
    )
    public int type;

    /**
     * An i32 with field id 24. Presence is isset bit 14; it is tuple bit 23.
     */
    @FieldDoc(
            description = "重试次数",
            requiredness = Requiredness.OPTIONAL,
            example = "{retryTimes:'2'}", name = "retryTimes"
    )
    public int retryTimes;

    /**
     * An i32 with field id 25. Presence is isset bit 15; it is tuple bit 24.
     */
    @FieldDoc(
            description = "走纸行数",
            requiredness = Requiredness.OPTIONAL,
            example = "{feedLine:'2'}", name = "feedLine"
    )
    public int feedLine;

    /**
     * An i32 with field id 26. Presence is isset bit 16, the highest index, which is why the
     * BitSet is sized 17. It is tuple bit 25.
     */
    @FieldDoc(
            description = "打印机dpi，默认为0，具体间 PrinterEnum.Dpi",
            requiredness = Requiredness.OPTIONAL,
            example = "{printerDpi:'2'}", name = "printerDpi"
    )
    public int printerDpi;

    /**
     * Leaves every field absent: all isset bits start clear and all reference fields start null.
     */
    public PrinterTO() {
    }

    /**
     * Copies presence exactly. Primitive values are copied unconditionally and their bits are
     * copied wholesale. Reference fields are copied only when present, so absent ones stay null.
     * The two printer lists get fresh ArrayLists holding newly constructed elements, so changing a
     * list in the copy does not touch other's list.
     */
    public PrinterTO(PrinterTO other) {
        // The bit vector is cleared before the OR, so the result equals other's bits exactly
        // rather than a union with this object's bits. On a newly constructed object the clear has
        // no visible effect, but it keeps the OR from mixing in stale state.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied even when their bit is clear. A value left behind by unsetId
        // therefore carries over, but it stays invisible because the copied bit is also clear.
        this.id = other.id;
        this.deviceIdOwn = other.deviceIdOwn;
        this.deviceIdSdk = other.deviceIdSdk;
        // Strings are immutable, so sharing the same reference is enough. The isSet guard only
        // skips the assignment when the source is null.
        if (other.isSetPuid()) {
            this.puid = other.puid;
        }

        if (other.isSetName()) {
            this.name = other.name;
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
        if (other.isSetPuidDisplay()) {
            this.puidDisplay = other.puidDisplay;
        }

        if (other.isSetErrorReason()) {
            this.errorReason = other.errorReason;
        }

        this.buzzTimes = other.buzzTimes;
        // Builds a new list rather than sharing other's list. Each element goes through
        // BackupPrinterTO's copy constructor, so the two structs own separate element objects.
        if (other.isSetBackupPrinters()) {
            List<BackupPrinterTO> __this__backupPrinters = new ArrayList();
            Iterator backupIterator = other.backupPrinters.iterator();

            while (backupIterator.hasNext()) {
                BackupPrinterTO other_element = (BackupPrinterTO) backupIterator.next();
                __this__backupPrinters.add(new BackupPrinterTO(other_element));
            }

            this.backupPrinters = __this__backupPrinters;
        }

        // More primitives copied without a presence check; their presence comes entirely from the
        // bit vector copied at the top.
        this.printMethod = other.printMethod;
        this.buzzLevel = other.buzzLevel;
        this.started = other.started;
        // Handled the same way as the backup list: a fresh ArrayList of LoadBalancePrinterTO
        // copies, built only when other's list is non-null.
        if (other.isSetLoadBalancePrinters()) {
            List<LoadBalancePrinterTO> __this__loadBalancePrinters = new ArrayList();
            Iterator loadBalanceIterator = other.loadBalancePrinters.iterator();

            while (loadBalanceIterator.hasNext()) {
                LoadBalancePrinterTO other_element = (LoadBalancePrinterTO) loadBalanceIterator.next();
                __this__loadBalancePrinters.add(new LoadBalancePrinterTO(other_element));
            }

            this.loadBalancePrinters = __this__loadBalancePrinters;
        }

        if (other.isSetExtraConfig()) {
            this.extraConfig = other.extraConfig;
        }

        this.deleted = other.deleted;
        this.type = other.type;
        this.retryTimes = other.retryTimes;
        this.feedLine = other.feedLine;
        this.printerDpi = other.printerDpi;
    }

    /**
     * Thrift's generic deep-copy hook; it delegates entirely to the copy constructor above.
     */
    public PrinterTO deepCopy() {
        return new PrinterTO(this);
    }

    /**
     * Returns the object to its freshly constructed state. Unlike the unset methods, it also
     * zeroes the primitive values, so a later getter cannot return a stale number. Reference
     * fields are nulled, which also marks them absent.
     */
    public void clear() {
        this.setIdIsSet(false);
        // The value is zeroed as well as the bit being cleared. After clear, getId returns 0,
        // whereas after unsetId it returns whatever was last stored.
        this.id = 0L;
        this.setDeviceIdOwnIsSet(false);
        this.deviceIdOwn = 0;
        this.setDeviceIdSdkIsSet(false);
        this.deviceIdSdk = 0;
        // Setting a reference field to null is its only way to mark it absent; there is no
        // separate bit to clear.
        this.puid = null;
        this.name = null;
        this.brand = null;
        this.model = null;
        this.setCommIsSet(false);
        this.comm = 0;
        this.setInstructIsSet(false);
        this.instruct = 0;
        this.setWidthIsSet(false);
        this.width = 0;
        this.setBuzzIsSet(false);
        this.buzz = 0;
        this.setStatusIsSet(false);
        this.status = 0;
        this.puidDisplay = null;
        this.errorReason = null;
        this.setBuzzTimesIsSet(false);
        this.buzzTimes = 0;
        this.backupPrinters = null;
        this.setPrintMethodIsSet(false);
        this.printMethod = 0;
        this.setBuzzLevelIsSet(false);
        this.buzzLevel = 0;
        this.setStartedIsSet(false);
        this.started = 0;
        this.loadBalancePrinters = null;
        this.extraConfig = null;
        this.setDeletedIsSet(false);
        this.deleted = false;
        this.setTypeIsSet(false);
        this.type = 0;
        this.setRetryTimesIsSet(false);
        this.retryTimes = 0;
        this.setFeedLineIsSet(false);
        this.feedLine = 0;
        this.setPrinterDpiIsSet(false);
        this.printerDpi = 0;
    }

    /**
     * Returns the stored long whether or not it is present. Callers that must tell an absent id
     * from a stored 0 need isSetId.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Records presence along with the value, so setId(0) still makes id present, and it is written
     * and compared. It returns this so calls can be chained, as in new
     * PrinterTO().setId(5).setName("x").
     */
    public PrinterTO setId(long id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Only clears bit 0; the long itself is kept. For example, after setId(7) and then unsetId(),
     * getId() still returns 7, but equals, compareTo, toString and both writers treat id as
     * absent.
     */
    public void unsetId() {
        this.__isset_bit_vector.clear(0);
    }

    /**
     * Reads bit 0 directly; this is the test every writer and comparison uses for id.
     */
    public boolean isSetId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets a reader set the presence bit after assigning the field directly, and also allows
     * clearing it. The value is not changed either way.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Returns the raw int even when it is absent; 0 is the default.
     */
    public int getDeviceIdOwn() {
        return this.deviceIdOwn;
    }

    /**
     * Stores the value and sets bit 1, so a stored 0 still counts as present.
     */
    public PrinterTO setDeviceIdOwn(int deviceIdOwn) {
        this.deviceIdOwn = deviceIdOwn;
        this.setDeviceIdOwnIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 only; the old int stays in place but is ignored everywhere that checks
     * presence.
     */
    public void unsetDeviceIdOwn() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetDeviceIdOwn() {
        return this.__isset_bit_vector.get(1);
    }

    public void setDeviceIdOwnIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getDeviceIdSdk() {
        return this.deviceIdSdk;
    }

    /**
     * Stores the value and sets bit 2, the same way as the other int setters.
     */
    public PrinterTO setDeviceIdSdk(int deviceIdSdk) {
        this.deviceIdSdk = deviceIdSdk;
        this.setDeviceIdSdkIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 only; the stored int is left as it was.
     */
    public void unsetDeviceIdSdk() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetDeviceIdSdk() {
        return this.__isset_bit_vector.get(2);
    }

    public void setDeviceIdSdkIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * Returns null when puid is absent, because null is how absence is recorded.
     */
    public String getPuid() {
        return this.puid;
    }

    /**
     * There is no isset bit behind this setter, so setPuid(null) has exactly the same effect as
     * unsetPuid.
     */
    public PrinterTO setPuid(String puid) {
        this.puid = puid;
        return this;
    }

    /**
     * Nulls the field, which is the only way to make a string field absent.
     */
    public void unsetPuid() {
        this.puid = null;
    }

    /**
     * Presence is derived from the value itself: absent if and only if null.
     */
    public boolean isSetPuid() {
        return this.puid != null;
    }

    /**
     * Only false has an effect. A string field cannot be made present without a value, so true
     * does nothing, and the readers' calls with true after assigning are harmless.
     */
    public void setPuidIsSet(boolean value) {
        if (!value) {
            this.puid = null;
        }

    }

    /**
     * Returns null when name is absent.
     */
    public String getName() {
        return this.name;
    }

    /**
     * Stores the reference as given; passing null makes name absent.
     */
    public PrinterTO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * As with puid, only false does anything, by nulling the field.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }

    }

    public String getBrand() {
        return this.brand;
    }

    /**
     * Stores the reference as given; null means absent.
     */
    public PrinterTO setBrand(String brand) {
        this.brand = brand;
        return this;
    }

    public void unsetBrand() {
        this.brand = null;
    }

    public boolean isSetBrand() {
        return this.brand != null;
    }

    /**
     * Only false has an effect here.
     */
    public void setBrandIsSet(boolean value) {
        if (!value) {
            this.brand = null;
        }

    }

    public String getModel() {
        return this.model;
    }

    /**
     * Stores the reference as given; null means absent.
     */
    public PrinterTO setModel(String model) {
        this.model = model;
        return this;
    }

    public void unsetModel() {
        this.model = null;
    }

    public boolean isSetModel() {
        return this.model != null;
    }

    /**
     * Only false has an effect here.
     */
    public void setModelIsSet(boolean value) {
        if (!value) {
            this.model = null;
        }

    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getComm() {
        return this.comm;
    }

    /**
     * Sets the value together with bit 3.
     */
    public PrinterTO setComm(int comm) {
        this.comm = comm;
        this.setCommIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 only; the stored int is left in place.
     */
    public void unsetComm() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetComm() {
        return this.__isset_bit_vector.get(3);
    }

    public void setCommIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getInstruct() {
        return this.instruct;
    }

    /**
     * Sets the value together with bit 4.
     */
    public PrinterTO setInstruct(int instruct) {
        this.instruct = instruct;
        this.setInstructIsSet(true);
        return this;
    }

    /**
     * Clears bit 4 only.
     */
    public void unsetInstruct() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetInstruct() {
        return this.__isset_bit_vector.get(4);
    }

    public void setInstructIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getWidth() {
        return this.width;
    }

    /**
     * Sets the value together with bit 5. No check is made against instruct or against any allowed
     * list of widths.
     */
    public PrinterTO setWidth(int width) {
        this.width = width;
        this.setWidthIsSet(true);
        return this;
    }

    /**
     * Clears bit 5 only.
     */
    public void unsetWidth() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetWidth() {
        return this.__isset_bit_vector.get(5);
    }

    public void setWidthIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getBuzz() {
        return this.buzz;
    }

    /**
     * Sets the value together with bit 6.
     */
    public PrinterTO setBuzz(int buzz) {
        this.buzz = buzz;
        this.setBuzzIsSet(true);
        return this;
    }

    /**
     * Clears bit 6 only.
     */
    public void unsetBuzz() {
        this.__isset_bit_vector.clear(6);
    }

    public boolean isSetBuzz() {
        return this.__isset_bit_vector.get(6);
    }

    public void setBuzzIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getStatus() {
        return this.status;
    }

    /**
     * Sets the value together with bit 7.
     */
    public PrinterTO setStatus(int status) {
        this.status = status;
        this.setStatusIsSet(true);
        return this;
    }

    /**
     * Clears bit 7 only.
     */
    public void unsetStatus() {
        this.__isset_bit_vector.clear(7);
    }

    public boolean isSetStatus() {
        return this.__isset_bit_vector.get(7);
    }

    public void setStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(7, value);
    }

    /**
     * Returns null when puidDisplay is absent.
     */
    public String getPuidDisplay() {
        return this.puidDisplay;
    }

    /**
     * Stores the reference; null means absent.
     */
    public PrinterTO setPuidDisplay(String puidDisplay) {
        this.puidDisplay = puidDisplay;
        return this;
    }

    public void unsetPuidDisplay() {
        this.puidDisplay = null;
    }

    public boolean isSetPuidDisplay() {
        return this.puidDisplay != null;
    }

    /**
     * Only false has an effect here.
     */
    public void setPuidDisplayIsSet(boolean value) {
        if (!value) {
            this.puidDisplay = null;
        }

    }

    /**
     * Returns null when errorReason is absent.
     */
    public String getErrorReason() {
        return this.errorReason;
    }

    /**
     * Stores the reference; null means absent.
     */
    public PrinterTO setErrorReason(String errorReason) {
        this.errorReason = errorReason;
        return this;
    }

    public void unsetErrorReason() {
        this.errorReason = null;
    }

    public boolean isSetErrorReason() {
        return this.errorReason != null;
    }

    /**
     * Only false has an effect here.
     */
    public void setErrorReasonIsSet(boolean value) {
        if (!value) {
            this.errorReason = null;
        }

    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getBuzzTimes() {
        return this.buzzTimes;
    }

    /**
     * Sets the value together with bit 8. There is no range check, so values outside 1 to 4 are
     * accepted and transmitted.
     */
    public PrinterTO setBuzzTimes(int buzzTimes) {
        this.buzzTimes = buzzTimes;
        this.setBuzzTimesIsSet(true);
        return this;
    }

    /**
     * Clears bit 8 only.
     */
    public void unsetBuzzTimes() {
        this.__isset_bit_vector.clear(8);
    }

    public boolean isSetBuzzTimes() {
        return this.__isset_bit_vector.get(8);
    }

    public void setBuzzTimesIsSet(boolean value) {
        this.__isset_bit_vector.set(8, value);
    }

    /**
     * Treats an absent list as empty, so callers get 0 rather than a NullPointerException.
     */
    public int getBackupPrintersSize() {
        return this.backupPrinters == null ? 0 : this.backupPrinters.size();
    }

    /**
     * Returns null, not an empty iterator, when the list is absent. Callers must check for null
     * before looping.
     */
    public Iterator<BackupPrinterTO> getBackupPrintersIterator() {
        return this.backupPrinters == null ? null : this.backupPrinters.iterator();
    }

    /**
     * Creates the list on first use, which also makes backupPrinters present. Adding even one
     * element changes how equals, compareTo and the writers see this struct.
     */
    public void addToBackupPrinters(BackupPrinterTO elem) {
        if (this.backupPrinters == null) {
            this.backupPrinters = new ArrayList();
        }

        this.backupPrinters.add(elem);
    }

    /**
     * Returns the live list, not a copy. Adding to or removing from it changes this struct
     * directly.
     */
    public List<BackupPrinterTO> getBackupPrinters() {
        return this.backupPrinters;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show up
     * here. Passing null makes the field absent.
     */
    public PrinterTO setBackupPrinters(List<BackupPrinterTO> backupPrinters) {
        this.backupPrinters = backupPrinters;
        return this;
    }

    /**
     * Nulls the list, which marks it absent.
     */
    public void unsetBackupPrinters() {
        this.backupPrinters = null;
    }

    /**
     * Absent only when null. An empty list counts as present.
     */
    public boolean isSetBackupPrinters() {
        return this.backupPrinters != null;
    }

    /**
     * Only false has an effect, by nulling the list.
     */
    public void setBackupPrintersIsSet(boolean value) {
        if (!value) {
            this.backupPrinters = null;
        }

    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getPrintMethod() {
        return this.printMethod;
    }

    /**
     * Sets the value together with bit 9.
     */
    public PrinterTO setPrintMethod(int printMethod) {
        this.printMethod = printMethod;
        this.setPrintMethodIsSet(true);
        return this;
    }

    /**
     * Clears bit 9 only.
     */
    public void unsetPrintMethod() {
        this.__isset_bit_vector.clear(9);
    }

    public boolean isSetPrintMethod() {
        return this.__isset_bit_vector.get(9);
    }

    public void setPrintMethodIsSet(boolean value) {
        this.__isset_bit_vector.set(9, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getBuzzLevel() {
        return this.buzzLevel;
    }

    /**
     * Sets the value together with bit 10.
     */
    public PrinterTO setBuzzLevel(int buzzLevel) {
        this.buzzLevel = buzzLevel;
        this.setBuzzLevelIsSet(true);
        return this;
    }

    /**
     * Clears bit 10 only.
     */
    public void unsetBuzzLevel() {
        this.__isset_bit_vector.clear(10);
    }

    public boolean isSetBuzzLevel() {
        return this.__isset_bit_vector.get(10);
    }

    public void setBuzzLevelIsSet(boolean value) {
        this.__isset_bit_vector.set(10, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getStarted() {
        return this.started;
    }

    /**
     * Sets the value together with bit 11.
     */
    public PrinterTO setStarted(int started) {
        this.started = started;
        this.setStartedIsSet(true);
        return this;
    }

    /**
     * Clears bit 11 only.
     */
    public void unsetStarted() {
        this.__isset_bit_vector.clear(11);
    }

    public boolean isSetStarted() {
        return this.__isset_bit_vector.get(11);
    }

    public void setStartedIsSet(boolean value) {
        this.__isset_bit_vector.set(11, value);
    }

    /**
     * Treats an absent list as size 0.
     */
    public int getLoadBalancePrintersSize() {
        return this.loadBalancePrinters == null ? 0 : this.loadBalancePrinters.size();
    }

    /**
     * Returns null when the list is absent, just like the backup list iterator.
     */
    public Iterator<LoadBalancePrinterTO> getLoadBalancePrintersIterator() {
        return this.loadBalancePrinters == null ? null : this.loadBalancePrinters.iterator();
    }

    /**
     * Creates the list lazily on the first add, which also makes the field present.
     */
    public void addToLoadBalancePrinters(LoadBalancePrinterTO elem) {
        if (this.loadBalancePrinters == null) {
            this.loadBalancePrinters = new ArrayList();
        }

        this.loadBalancePrinters.add(elem);
    }

    /**
     * Returns the live list; changes made through it affect this struct.
     */
    public List<LoadBalancePrinterTO> getLoadBalancePrinters() {
        return this.loadBalancePrinters;
    }

    /**
     * Stores the caller's reference, so the caller and this struct share one list.
     */
    public PrinterTO setLoadBalancePrinters(List<LoadBalancePrinterTO> loadBalancePrinters) {
        this.loadBalancePrinters = loadBalancePrinters;
        return this;
    }

    /**
     * Nulls the list, which marks it absent.
     */
    public void unsetLoadBalancePrinters() {
        this.loadBalancePrinters = null;
    }

    /**
     * Absent only when null; an empty list is present.
     */
    public boolean isSetLoadBalancePrinters() {
        return this.loadBalancePrinters != null;
    }

    /**
     * Only false has an effect, by nulling the list.
     */
    public void setLoadBalancePrintersIsSet(boolean value) {
        if (!value) {
            this.loadBalancePrinters = null;
        }

    }

    /**
     * Returns null when extraConfig is absent.
     */
    public String getExtraConfig() {
        return this.extraConfig;
    }

    /**
     * Stores the string as given; it is not parsed or checked as JSON.
     */
    public PrinterTO setExtraConfig(String extraConfig) {
        this.extraConfig = extraConfig;
        return this;
    }

    public void unsetExtraConfig() {
        this.extraConfig = null;
    }

    public boolean isSetExtraConfig() {
        return this.extraConfig != null;
    }

    /**
     * Only false has an effect here.
     */
    public void setExtraConfigIsSet(boolean value) {
        if (!value) {
            this.extraConfig = null;
        }

    }

    /**
     * Returns the raw boolean, which is false both when deleted is absent and when it was
     * explicitly set to false. Use isSetDeleted to tell these apart.
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    /**
     * Sets the value together with bit 12, so setDeleted(false) makes the field present and it is
     * written.
     */
    public PrinterTO setDeleted(boolean deleted) {
        this.deleted = deleted;
        this.setDeletedIsSet(true);
        return this;
    }

    /**
     * Clears bit 12 only; the stored boolean is kept.
     */
    public void unsetDeleted() {
        this.__isset_bit_vector.clear(12);
    }

    public boolean isSetDeleted() {
        return this.__isset_bit_vector.get(12);
    }

    public void setDeletedIsSet(boolean value) {
        this.__isset_bit_vector.set(12, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getType() {
        return this.type;
    }

    /**
     * Sets the value together with bit 13.
     */
    public PrinterTO setType(int type) {
        this.type = type;
        this.setTypeIsSet(true);
        return this;
    }

    /**
     * Clears bit 13 only.
     */
    public void unsetType() {
        this.__isset_bit_vector.clear(13);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(13);
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(13, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getRetryTimes() {
        return this.retryTimes;
    }

    /**
     * Sets the value together with bit 14.
     */
    public PrinterTO setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        this.setRetryTimesIsSet(true);
        return this;
    }

    /**
     * Clears bit 14 only.
     */
    public void unsetRetryTimes() {
        this.__isset_bit_vector.clear(14);
    }

    public boolean isSetRetryTimes() {
        return this.__isset_bit_vector.get(14);
    }

    public void setRetryTimesIsSet(boolean value) {
        this.__isset_bit_vector.set(14, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getFeedLine() {
        return this.feedLine;
    }

    /**
     * Sets the value together with bit 15.
     */
    public PrinterTO setFeedLine(int feedLine) {
        this.feedLine = feedLine;
        this.setFeedLineIsSet(true);
        return this;
    }

    /**
     * Clears bit 15 only.
     */
    public void unsetFeedLine() {
        this.__isset_bit_vector.clear(15);
    }

    public boolean isSetFeedLine() {
        return this.__isset_bit_vector.get(15);
    }

    public void setFeedLineIsSet(boolean value) {
        this.__isset_bit_vector.set(15, value);
    }

    /**
     * Returns the raw int even when it is absent.
     */
    public int getPrinterDpi() {
        return this.printerDpi;
    }

    /**
     * Sets the value together with bit 16, the last presence bit.
     */
    public PrinterTO setPrinterDpi(int printerDpi) {
        this.printerDpi = printerDpi;
        this.setPrinterDpiIsSet(true);
        return this;
    }

    /**
     * Clears bit 16 only.
     */
    public void unsetPrinterDpi() {
        this.__isset_bit_vector.clear(16);
    }

    public boolean isSetPrinterDpi() {
        return this.__isset_bit_vector.get(16);
    }

    public void setPrinterDpiIsSet(boolean value) {
        this.__isset_bit_vector.set(16, value);
    }

    /**
     * A generic setter keyed by _Fields. A null value unsets the field, and any other value is
     * cast to the field's boxed type and passed to the typed setter. A value of the wrong type,
     * such as an Integer for ID, throws ClassCastException. A null field makes the enum switch
     * throw NullPointerException.
     */
    public void setFieldValue(PrinterTO._Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    this.unsetId();
                } else {
                    // The cast to Long is followed by automatic unboxing into setId. An Integer
                    // passed here fails the cast, even though an int would fit in a long.
                    this.setId((Long) value);
                }
                break;
            case DEVICE_ID_OWN:
                if (value == null) {
                    this.unsetDeviceIdOwn();
                } else {
                    // Must be an Integer; a Long or Short value fails the cast rather than being
                    // converted.
                    this.setDeviceIdOwn((Integer) value);
                }
                break;
            case DEVICE_ID_SDK:
                if (value == null) {
                    this.unsetDeviceIdSdk();
                } else {
                    this.setDeviceIdSdk((Integer) value);
                }
                break;
            case PUID:
                if (value == null) {
                    this.unsetPuid();
                } else {
                    // Non-null strings go to setPuid, which also makes the field present.
                    this.setPuid((String) value);
                }
                break;
            case NAME:
                if (value == null) {
                    this.unsetName();
                } else {
                    this.setName((String) value);
                }
                break;
            case BRAND:
                if (value == null) {
                    this.unsetBrand();
                } else {
                    this.setBrand((String) value);
                }
                break;
            case MODEL:
                if (value == null) {
                    this.unsetModel();
                } else {
                    this.setModel((String) value);
                }
                break;
            case COMM:
                if (value == null) {
                    this.unsetComm();
                } else {
                    this.setComm((Integer) value);
                }
                break;
            case INSTRUCT:
                if (value == null) {
                    this.unsetInstruct();
                } else {
                    this.setInstruct((Integer) value);
                }
                break;
            case WIDTH:
                if (value == null) {
                    this.unsetWidth();
                } else {
                    this.setWidth((Integer) value);
                }
                break;
            case BUZZ:
                if (value == null) {
                    this.unsetBuzz();
                } else {
                    this.setBuzz((Integer) value);
                }
                break;
            case STATUS:
                if (value == null) {
                    this.unsetStatus();
                } else {
                    this.setStatus((Integer) value);
                }
                break;
            case PUID_DISPLAY:
                if (value == null) {
                    this.unsetPuidDisplay();
                } else {
                    this.setPuidDisplay((String) value);
                }
                break;
            case ERROR_REASON:
                if (value == null) {
                    this.unsetErrorReason();
                } else {
                    this.setErrorReason((String) value);
                }
                break;
            case BUZZ_TIMES:
                if (value == null) {
                    this.unsetBuzzTimes();
                } else {
                    this.setBuzzTimes((Integer) value);
                }
                break;
            case BACKUP_PRINTERS:
                if (value == null) {
                    this.unsetBackupPrinters();
                } else {
                    // The cast to a raw List is unchecked. A list holding the wrong element type
                    // is accepted here and only fails later, when an element is cast during write
                    // or copy.
                    this.setBackupPrinters((List) value);
                }
                break;
            case PRINT_METHOD:
                if (value == null) {
                    this.unsetPrintMethod();
                } else {
                    this.setPrintMethod((Integer) value);
                }
                break;
            case BUZZ_LEVEL:
                if (value == null) {
                    this.unsetBuzzLevel();
                } else {
                    this.setBuzzLevel((Integer) value);
                }
                break;
            case STARTED:
                if (value == null) {
                    this.unsetStarted();
                } else {
                    this.setStarted((Integer) value);
                }
                break;
            case LOAD_BALANCE_PRINTERS:
                if (value == null) {
                    this.unsetLoadBalancePrinters();
                } else {
                    // This is also an unchecked raw-List cast; the list reference is stored, not
                    // copied.
                    this.setLoadBalancePrinters((List) value);
                }
                break;
            case EXTRA_CONFIG:
                if (value == null) {
                    this.unsetExtraConfig();
                } else {
                    this.setExtraConfig((String) value);
                }
                break;
            case DELETED:
                if (value == null) {
                    this.unsetDeleted();
                } else {
                    // Only a Boolean is accepted for DELETED.
                    this.setDeleted((Boolean) value);
                }
                break;
            case TYPE:
                if (value == null) {
                    this.unsetType();
                } else {
                    this.setType((Integer) value);
                }
                break;
            case RETRY_TIMES:
                if (value == null) {
                    this.unsetRetryTimes();
                } else {
                    this.setRetryTimes((Integer) value);
                }
                break;
            case FEED_LINE:
                if (value == null) {
                    this.unsetFeedLine();
                } else {
                    this.setFeedLine((Integer) value);
                }
                break;
            // The last case needs no break, since the switch ends right after it.
            case PRINTER_DPI:
                if (value == null) {
                    this.unsetPrinterDpi();
                } else {
                    this.setPrinterDpi((Integer) value);
                }
        }

    }

    /**
     * A generic getter keyed by _Fields. Primitives are returned boxed, so an absent int field
     * comes back as Integer 0, not null. Only reference fields return null when absent.
     */
    public Object getFieldValue(PrinterTO._Fields field) {
        switch (field) {
            case ID:
                return this.getId();
            case DEVICE_ID_OWN:
                return this.getDeviceIdOwn();
            case DEVICE_ID_SDK:
                return this.getDeviceIdSdk();
            case PUID:
                return this.getPuid();
            case NAME:
                return this.getName();
            case BRAND:
                return this.getBrand();
            case MODEL:
                return this.getModel();
            case COMM:
                return this.getComm();
            case INSTRUCT:
                return this.getInstruct();
            case WIDTH:
                return this.getWidth();
            case BUZZ:
                return this.getBuzz();
            case STATUS:
                return this.getStatus();
            case PUID_DISPLAY:
                return this.getPuidDisplay();
            case ERROR_REASON:
                return this.getErrorReason();
            case BUZZ_TIMES:
                return this.getBuzzTimes();
            case BACKUP_PRINTERS:
                return this.getBackupPrinters();
            case PRINT_METHOD:
                return this.getPrintMethod();
            case BUZZ_LEVEL:
                return this.getBuzzLevel();
            case STARTED:
                return this.getStarted();
            case LOAD_BALANCE_PRINTERS:
                return this.getLoadBalancePrinters();
            case EXTRA_CONFIG:
                return this.getExtraConfig();
            case DELETED:
                // DELETED uses the is-prefixed getter and is returned as a Boolean.
                return this.isDeleted();
            case TYPE:
                return this.getType();
            case RETRY_TIMES:
                return this.getRetryTimes();
            case FEED_LINE:
                return this.getFeedLine();
            case PRINTER_DPI:
                return this.getPrinterDpi();
            default:
                // Every enum constant has a case above, so this branch is only reachable if a
                // constant is added without a matching case.
                throw new IllegalStateException();
        }
    }

    /**
     * Looks up presence by _Fields: it checks the bit vector for primitive fields and non-null for
     * reference fields. Unlike getFieldValue, a null field is rejected explicitly with
     * IllegalArgumentException.
     */
    public boolean isSet(PrinterTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ID:
                    return this.isSetId();
                case DEVICE_ID_OWN:
                    return this.isSetDeviceIdOwn();
                case DEVICE_ID_SDK:
                    return this.isSetDeviceIdSdk();
                case PUID:
                    return this.isSetPuid();
                case NAME:
                    return this.isSetName();
                case BRAND:
                    return this.isSetBrand();
                case MODEL:
                    return this.isSetModel();
                case COMM:
                    return this.isSetComm();
                case INSTRUCT:
                    return this.isSetInstruct();
                case WIDTH:
                    return this.isSetWidth();
                case BUZZ:
                    return this.isSetBuzz();
                case STATUS:
                    return this.isSetStatus();
                case PUID_DISPLAY:
                    return this.isSetPuidDisplay();
                case ERROR_REASON:
                    return this.isSetErrorReason();
                case BUZZ_TIMES:
                    return this.isSetBuzzTimes();
                case BACKUP_PRINTERS:
                    return this.isSetBackupPrinters();
                case PRINT_METHOD:
                    return this.isSetPrintMethod();
                case BUZZ_LEVEL:
                    return this.isSetBuzzLevel();
                case STARTED:
                    return this.isSetStarted();
                case LOAD_BALANCE_PRINTERS:
                    return this.isSetLoadBalancePrinters();
                case EXTRA_CONFIG:
                    return this.isSetExtraConfig();
                case DELETED:
                    return this.isSetDeleted();
                case TYPE:
                    return this.isSetType();
                case RETRY_TIMES:
                    return this.isSetRetryTimes();
                case FEED_LINE:
                    return this.isSetFeedLine();
                case PRINTER_DPI:
                    return this.isSetPrinterDpi();
                default:
                    // Only reachable if a new enum constant is added without a matching case here.
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * A null or a non-PrinterTO argument gives false; anything else goes to the typed overload.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof PrinterTO ? this.equals((PrinterTO) that) : false;
    }

    /**
     * Compares field by field in id order and stops at the first difference. For each field,
     * presence must match first. Values are compared only when both sides have the field, so stale
     * values behind cleared bits never affect the result. Lists are compared with List.equals,
     * which compares their elements in order.
     */
    public boolean equals(PrinterTO that) {
        if (that == null) {
            return false;
        } else {
            // Example: a.setId(7) then a.unsetId(), against a new PrinterTO b. Both report id
            // absent, the block is skipped and they compare equal, even though a.id holds 7 and
            // b.id holds 0.
            boolean this_present_id = this.isSetId();
            boolean that_present_id = that.isSetId();
            if (this_present_id || that_present_id) {
                // Exactly one side has the field, which is enough to make the objects unequal.
                if (!this_present_id || !that_present_id) {
                    return false;
                }

                if (this.id != that.id) {
                    return false;
                }
            }

            boolean this_present_deviceIdOwn = this.isSetDeviceIdOwn();
            boolean that_present_deviceIdOwn = that.isSetDeviceIdOwn();
            if (this_present_deviceIdOwn || that_present_deviceIdOwn) {
                if (!this_present_deviceIdOwn || !that_present_deviceIdOwn) {
                    return false;
                }

                if (this.deviceIdOwn != that.deviceIdOwn) {
                    return false;
                }
            }

            boolean this_present_deviceIdSdk = this.isSetDeviceIdSdk();
            boolean that_present_deviceIdSdk = that.isSetDeviceIdSdk();
            if (this_present_deviceIdSdk || that_present_deviceIdSdk) {
                if (!this_present_deviceIdSdk || !that_present_deviceIdSdk) {
                    return false;
                }

                if (this.deviceIdSdk != that.deviceIdSdk) {
                    return false;
                }
            }

            // The string fields use isSet (non-null) for presence. Because both are known to be
            // non-null before equals is called, there is no null check here.
            boolean this_present_puid = this.isSetPuid();
            boolean that_present_puid = that.isSetPuid();
            if (this_present_puid || that_present_puid) {
                if (!this_present_puid || !that_present_puid) {
                    return false;
                }

                if (!this.puid.equals(that.puid)) {
                    return false;
                }
            }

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

            boolean this_present_brand = this.isSetBrand();
            boolean that_present_brand = that.isSetBrand();
            if (this_present_brand || that_present_brand) {
                if (!this_present_brand || !that_present_brand) {
                    return false;
                }

                if (!this.brand.equals(that.brand)) {
                    return false;
                }
            }

            boolean this_present_model = this.isSetModel();
            boolean that_present_model = that.isSetModel();
            if (this_present_model || that_present_model) {
                if (!this_present_model || !that_present_model) {
                    return false;
                }

                if (!this.model.equals(that.model)) {
                    return false;
                }
            }

            boolean this_present_comm = this.isSetComm();
            boolean that_present_comm = that.isSetComm();
            if (this_present_comm || that_present_comm) {
                if (!this_present_comm || !that_present_comm) {
                    return false;
                }

                if (this.comm != that.comm) {
                    return false;
                }
            }

            boolean this_present_instruct = this.isSetInstruct();
            boolean that_present_instruct = that.isSetInstruct();
            if (this_present_instruct || that_present_instruct) {
                if (!this_present_instruct || !that_present_instruct) {
                    return false;
                }

                if (this.instruct != that.instruct) {
                    return false;
                }
            }

            boolean this_present_width = this.isSetWidth();
            boolean that_present_width = that.isSetWidth();
            if (this_present_width || that_present_width) {
                if (!this_present_width || !that_present_width) {
                    return false;
                }

                if (this.width != that.width) {
                    return false;
                }
            }

            boolean this_present_buzz = this.isSetBuzz();
            boolean that_present_buzz = that.isSetBuzz();
            if (this_present_buzz || that_present_buzz) {
                if (!this_present_buzz || !that_present_buzz) {
                    return false;
                }

                if (this.buzz != that.buzz) {
                    return false;
                }
            }

            boolean this_present_status = this.isSetStatus();
            boolean that_present_status = that.isSetStatus();
            if (this_present_status || that_present_status) {
                if (!this_present_status || !that_present_status) {
                    return false;
                }

                if (this.status != that.status) {
                    return false;
                }
            }

            boolean this_present_puidDisplay = this.isSetPuidDisplay();
            boolean that_present_puidDisplay = that.isSetPuidDisplay();
            if (this_present_puidDisplay || that_present_puidDisplay) {
                if (!this_present_puidDisplay || !that_present_puidDisplay) {
                    return false;
                }

                if (!this.puidDisplay.equals(that.puidDisplay)) {
                    return false;
                }
            }

            boolean this_present_errorReason = this.isSetErrorReason();
            boolean that_present_errorReason = that.isSetErrorReason();
            if (this_present_errorReason || that_present_errorReason) {
                if (!this_present_errorReason || !that_present_errorReason) {
                    return false;
                }

                if (!this.errorReason.equals(that.errorReason)) {
                    return false;
                }
            }

            boolean this_present_buzzTimes = this.isSetBuzzTimes();
            boolean that_present_buzzTimes = that.isSetBuzzTimes();
            if (this_present_buzzTimes || that_present_buzzTimes) {
                if (!this_present_buzzTimes || !that_present_buzzTimes) {
                    return false;
                }

                if (this.buzzTimes != that.buzzTimes) {
                    return false;
                }
            }

            // Element order matters. Two lists holding the same backup printers in a different
            // order are not equal.
            boolean this_present_backupPrinters = this.isSetBackupPrinters();
            boolean that_present_backupPrinters = that.isSetBackupPrinters();
            if (this_present_backupPrinters || that_present_backupPrinters) {
                if (!this_present_backupPrinters || !that_present_backupPrinters) {
                    return false;
                }

                if (!this.backupPrinters.equals(that.backupPrinters)) {
                    return false;
                }
            }

            boolean this_present_printMethod = this.isSetPrintMethod();
            boolean that_present_printMethod = that.isSetPrintMethod();
            if (this_present_printMethod || that_present_printMethod) {
                if (!this_present_printMethod || !that_present_printMethod) {
                    return false;
                }

                if (this.printMethod != that.printMethod) {
                    return false;
                }
            }

            boolean this_present_buzzLevel = this.isSetBuzzLevel();
            boolean that_present_buzzLevel = that.isSetBuzzLevel();
            if (this_present_buzzLevel || that_present_buzzLevel) {
                if (!this_present_buzzLevel || !that_present_buzzLevel) {
                    return false;
                }

                if (this.buzzLevel != that.buzzLevel) {
                    return false;
                }
            }

            boolean this_present_started = this.isSetStarted();
            boolean that_present_started = that.isSetStarted();
            if (this_present_started || that_present_started) {
                if (!this_present_started || !that_present_started) {
                    return false;
                }

                if (this.started != that.started) {
                    return false;
                }
            }

            boolean this_present_loadBalancePrinters = this.isSetLoadBalancePrinters();
            boolean that_present_loadBalancePrinters = that.isSetLoadBalancePrinters();
            if (this_present_loadBalancePrinters || that_present_loadBalancePrinters) {
                if (!this_present_loadBalancePrinters || !that_present_loadBalancePrinters) {
                    return false;
                }

                if (!this.loadBalancePrinters.equals(that.loadBalancePrinters)) {
                    return false;
                }
            }

            boolean this_present_extraConfig = this.isSetExtraConfig();
            boolean that_present_extraConfig = that.isSetExtraConfig();
            if (this_present_extraConfig || that_present_extraConfig) {
                if (!this_present_extraConfig || !that_present_extraConfig) {
                    return false;
                }

                if (!this.extraConfig.equals(that.extraConfig)) {
                    return false;
                }
            }

            // A present false and a present true differ. A present false and an absent deleted
            // also differ, because their presence does not match.
            boolean this_present_deleted = this.isSetDeleted();
            boolean that_present_deleted = that.isSetDeleted();
            if (this_present_deleted || that_present_deleted) {
                if (!this_present_deleted || !that_present_deleted) {
                    return false;
                }

                if (this.deleted != that.deleted) {
                    return false;
                }
            }

            boolean this_present_type = this.isSetType();
            boolean that_present_type = that.isSetType();
            if (this_present_type || that_present_type) {
                if (!this_present_type || !that_present_type) {
                    return false;
                }

                if (this.type != that.type) {
                    return false;
                }
            }

            boolean this_present_retryTimes = this.isSetRetryTimes();
            boolean that_present_retryTimes = that.isSetRetryTimes();
            if (this_present_retryTimes || that_present_retryTimes) {
                if (!this_present_retryTimes || !that_present_retryTimes) {
                    return false;
                }

                if (this.retryTimes != that.retryTimes) {
                    return false;
                }
            }

            boolean this_present_feedLine = this.isSetFeedLine();
            boolean that_present_feedLine = that.isSetFeedLine();
            if (this_present_feedLine || that_present_feedLine) {
                if (!this_present_feedLine || !that_present_feedLine) {
                    return false;
                }

                if (this.feedLine != that.feedLine) {
                    return false;
                }
            }

            boolean this_present_printerDpi = this.isSetPrinterDpi();
            boolean that_present_printerDpi = that.isSetPrinterDpi();
            if (this_present_printerDpi || that_present_printerDpi) {
                if (!this_present_printerDpi || !that_present_printerDpi) {
                    return false;
                }

                if (this.printerDpi != that.printerDpi) {
                    return false;
                }
            }

            // Reached only when all 26 fields match in both presence and value.
            return true;
        }
    }

    /**
     * Ignores every field and returns the same value for all instances, so any two objects that
     * equals calls equal also share a hash code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, an absent one
     * sorts before a present one (Boolean false before true); if both are present, the values
     * decide. The first nonzero result is returned. Example: a has no id and b has id 5, so
     * a.compareTo(b) returns negative without looking further.
     */
    public int compareTo(PrinterTO other) {
        // Only a subclass could differ here. Mixed classes are ordered by their fully qualified
        // names, so the comparison never reaches the field values.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Presence is compared before value, so an absent field always sorts ahead, whatever
            // number is stored behind its cleared bit.
            lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetId()) {
                    // TBaseHelper does a plain numeric comparison: ids 3 and 9 give a negative
                    // result.
                    lastComparison = TBaseHelper.compareTo(this.id, other.id);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetDeviceIdOwn()).compareTo(other.isSetDeviceIdOwn());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetDeviceIdOwn()) {
                        lastComparison = TBaseHelper.compareTo(this.deviceIdOwn, other.deviceIdOwn);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetDeviceIdSdk()).compareTo(other.isSetDeviceIdSdk());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetDeviceIdSdk()) {
                            lastComparison = TBaseHelper.compareTo(this.deviceIdSdk, other.deviceIdSdk);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetPuid()).compareTo(other.isSetPuid());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetPuid()) {
                                // Strings use TBaseHelper's string comparison. Both sides are
                                // known to be non-null here, because presence already matched.
                                lastComparison = TBaseHelper.compareTo(this.puid, other.puid);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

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

                                lastComparison = Boolean.valueOf(this.isSetBrand()).compareTo(other.isSetBrand());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetBrand()) {
                                        lastComparison = TBaseHelper.compareTo(this.brand, other.brand);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetModel()).compareTo(other.isSetModel());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetModel()) {
                                            lastComparison = TBaseHelper.compareTo(this.model, other.model);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetComm()).compareTo(other.isSetComm());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetComm()) {
                                                lastComparison = TBaseHelper.compareTo(this.comm, other.comm);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetInstruct()).compareTo(other.isSetInstruct());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetInstruct()) {
                                                    lastComparison = TBaseHelper.compareTo(this.instruct, other.instruct);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetWidth()).compareTo(other.isSetWidth());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetWidth()) {
                                                        lastComparison = TBaseHelper.compareTo(this.width, other.width);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    lastComparison = Boolean.valueOf(this.isSetBuzz()).compareTo(other.isSetBuzz());
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    } else {
                                                        if (this.isSetBuzz()) {
                                                            lastComparison = TBaseHelper.compareTo(this.buzz, other.buzz);
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            }
                                                        }

                                                        lastComparison = Boolean.valueOf(this.isSetStatus()).compareTo(other.isSetStatus());
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        } else {
                                                            if (this.isSetStatus()) {
                                                                lastComparison = TBaseHelper.compareTo(this.status, other.status);
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                }
                                                            }

                                                            lastComparison = Boolean.valueOf(this.isSetPuidDisplay()).compareTo(other.isSetPuidDisplay());
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            } else {
                                                                if (this.isSetPuidDisplay()) {
                                                                    lastComparison = TBaseHelper.compareTo(this.puidDisplay, other.puidDisplay);
                                                                    if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                    }
                                                                }

                                                                lastComparison = Boolean.valueOf(this.isSetErrorReason()).compareTo(other.isSetErrorReason());
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                } else {
                                                                    if (this.isSetErrorReason()) {
                                                                        lastComparison = TBaseHelper.compareTo(this.errorReason, other.errorReason);
                                                                        if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                        }
                                                                    }

                                                                    lastComparison = Boolean.valueOf(this.isSetBuzzTimes()).compareTo(other.isSetBuzzTimes());
                                                                    if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                    } else {
                                                                        if (this.isSetBuzzTimes()) {
                                                                            lastComparison = TBaseHelper.compareTo(this.buzzTimes, other.buzzTimes);
                                                                            if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                            }
                                                                        }

                                                                        lastComparison = Boolean.valueOf(this.isSetBackupPrinters()).compareTo(other.isSetBackupPrinters());
                                                                        if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                        } else {
                                                                            if (this.isSetBackupPrinters()) {
                                                                                // Lists are compared through TBaseHelper, which also
                                                                                // looks at the elements, so list order affects the
                                                                                // ordering between structs.
                                                                                lastComparison = TBaseHelper.compareTo(this.backupPrinters, other.backupPrinters);
                                                                                if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                }
                                                                            }

                                                                            lastComparison = Boolean.valueOf(this.isSetPrintMethod()).compareTo(other.isSetPrintMethod());
                                                                            if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                            } else {
                                                                                if (this.isSetPrintMethod()) {
                                                                                    lastComparison = TBaseHelper.compareTo(this.printMethod, other.printMethod);
                                                                                    if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                    }
                                                                                }

                                                                                lastComparison = Boolean.valueOf(this.isSetBuzzLevel()).compareTo(other.isSetBuzzLevel());
                                                                                if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                } else {
                                                                                    if (this.isSetBuzzLevel()) {
                                                                                        lastComparison = TBaseHelper.compareTo(this.buzzLevel, other.buzzLevel);
                                                                                        if (lastComparison != 0) {
                                                                                            return lastComparison;
                                                                                        }
                                                                                    }

                                                                                    lastComparison = Boolean.valueOf(this.isSetStarted()).compareTo(other.isSetStarted());
                                                                                    if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                    } else {
                                                                                        if (this.isSetStarted()) {
                                                                                            lastComparison = TBaseHelper.compareTo(this.started, other.started);
                                                                                            if (lastComparison != 0) {
                                                                                                return lastComparison;
                                                                                            }
                                                                                        }

                                                                                        lastComparison = Boolean.valueOf(this.isSetLoadBalancePrinters()).compareTo(other.isSetLoadBalancePrinters());
                                                                                        if (lastComparison != 0) {
                                                                                            return lastComparison;
                                                                                        } else {
                                                                                            if (this.isSetLoadBalancePrinters()) {
                                                                                                lastComparison = TBaseHelper.compareTo(this.loadBalancePrinters, other.loadBalancePrinters);
                                                                                                if (lastComparison != 0) {
                                                                                                    return lastComparison;
                                                                                                }
                                                                                            }

                                                                                            lastComparison = Boolean.valueOf(this.isSetExtraConfig()).compareTo(other.isSetExtraConfig());
                                                                                            if (lastComparison != 0) {
                                                                                                return lastComparison;
                                                                                            } else {
                                                                                                if (this.isSetExtraConfig()) {
                                                                                                    lastComparison = TBaseHelper.compareTo(this.extraConfig, other.extraConfig);
                                                                                                    if (lastComparison != 0) {
                                                                                                        return lastComparison;
                                                                                                    }
                                                                                                }

                                                                                                lastComparison = Boolean.valueOf(this.isSetDeleted()).compareTo(other.isSetDeleted());
                                                                                                if (lastComparison != 0) {
                                                                                                    return lastComparison;
                                                                                                } else {
                                                                                                    if (this.isSetDeleted()) {
                                                                                                        // Booleans are compared through TBaseHelper; with
                                                                                                        // both present, false sorts before true.
                                                                                                        lastComparison = TBaseHelper.compareTo(this.deleted, other.deleted);
                                                                                                        if (lastComparison != 0) {
                                                                                                            return lastComparison;
                                                                                                        }
                                                                                                    }

                                                                                                    lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
                                                                                                    if (lastComparison != 0) {
                                                                                                        return lastComparison;
                                                                                                    } else {
                                                                                                        if (this.isSetType()) {
                                                                                                            lastComparison = TBaseHelper.compareTo(this.type, other.type);
                                                                                                            if (lastComparison != 0) {
                                                                                                                return lastComparison;
                                                                                                            }
                                                                                                        }

                                                                                                        lastComparison = Boolean.valueOf(this.isSetRetryTimes()).compareTo(other.isSetRetryTimes());
                                                                                                        if (lastComparison != 0) {
                                                                                                            return lastComparison;
                                                                                                        } else {
                                                                                                            if (this.isSetRetryTimes()) {
                                                                                                                lastComparison = TBaseHelper.compareTo(this.retryTimes, other.retryTimes);
                                                                                                                if (lastComparison != 0) {
                                                                                                                    return lastComparison;
                                                                                                                }
                                                                                                            }

                                                                                                            lastComparison = Boolean.valueOf(this.isSetFeedLine()).compareTo(other.isSetFeedLine());
                                                                                                            if (lastComparison != 0) {
                                                                                                                return lastComparison;
                                                                                                            } else {
                                                                                                                if (this.isSetFeedLine()) {
                                                                                                                    lastComparison = TBaseHelper.compareTo(this.feedLine, other.feedLine);
                                                                                                                    if (lastComparison != 0) {
                                                                                                                        return lastComparison;
                                                                                                                    }
                                                                                                                }

                                                                                                                lastComparison = Boolean.valueOf(this.isSetPrinterDpi()).compareTo(other.isSetPrinterDpi());
                                                                                                                if (lastComparison != 0) {
                                                                                                                    return lastComparison;
                                                                                                                } else {
                                                                                                                    if (this.isSetPrinterDpi()) {
                                                                                                                        lastComparison = TBaseHelper.compareTo(this.printerDpi, other.printerDpi);
                                                                                                                        if (lastComparison != 0) {
                                                                                                                            return lastComparison;
                                                                                                                        }
                                                                                                                    }

                                                                                                                    // Every field matched in both presence and value.
                                                                                                                    // This agrees with equals returning true.
                                                                                                                    return 0;
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a wire field id to its enum constant, or to null for an id this struct does not know.
     */
    public PrinterTO._Fields fieldForId(int fieldId) {
        return PrinterTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme from the protocol's scheme class: a TTupleProtocol reports TupleScheme, and
     * ordinary protocols report StandardScheme. A protocol reporting any other class would find no
     * factory, and the cast-and-call would throw NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same scheme lookup as read, so a struct written with one protocol family must be
     * read back with the same family.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only the present fields, separated by ", ". For example, with only id 5 and name "A"
     * set, the result is PrinterTO(id:5, name:A). Absent primitives are left out even if they hold
     * stale values.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PrinterTO(");
        // Tracks whether a separator is needed. Since every field is optional, any field can be
        // the first one printed.
        boolean first = true;
        if (this.isSetId()) {
            sb.append("id:");
            sb.append(this.id);
            first = false;
        }

        if (this.isSetDeviceIdOwn()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("deviceIdOwn:");
            sb.append(this.deviceIdOwn);
            first = false;
        }

        if (this.isSetDeviceIdSdk()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("deviceIdSdk:");
            sb.append(this.deviceIdSdk);
            first = false;
        }

        if (this.isSetPuid()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("puid:");
            // The isSetPuid guard already ensures a non-null value, so the else branch is the one
            // that runs.
            if (this.puid == null) {
                sb.append("null");
            } else {
                sb.append(this.puid);
            }

            first = false;
        }

        if (this.isSetName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("name:");
            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }

            first = false;
        }

        if (this.isSetBrand()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("brand:");
            if (this.brand == null) {
                sb.append("null");
            } else {
                sb.append(this.brand);
            }

            first = false;
        }

        if (this.isSetModel()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("model:");
            if (this.model == null) {
                sb.append("null");
            } else {
                sb.append(this.model);
            }

            first = false;
        }

        if (this.isSetComm()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("comm:");
            sb.append(this.comm);
            first = false;
        }

        if (this.isSetInstruct()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("instruct:");
            sb.append(this.instruct);
            first = false;
        }

        if (this.isSetWidth()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("width:");
            sb.append(this.width);
            first = false;
        }

        if (this.isSetBuzz()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("buzz:");
            sb.append(this.buzz);
            first = false;
        }

        if (this.isSetStatus()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("status:");
            sb.append(this.status);
            first = false;
        }

        if (this.isSetPuidDisplay()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("puidDisplay:");
            if (this.puidDisplay == null) {
                sb.append("null");
            } else {
                sb.append(this.puidDisplay);
            }

            first = false;
        }

        if (this.isSetErrorReason()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("errorReason:");
            if (this.errorReason == null) {
                sb.append("null");
            } else {
                sb.append(this.errorReason);
            }

            first = false;
        }

        if (this.isSetBuzzTimes()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("buzzTimes:");
            sb.append(this.buzzTimes);
            first = false;
        }

        if (this.isSetBackupPrinters()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("backupPrinters:");
            if (this.backupPrinters == null) {
                sb.append("null");
            } else {
                // The list's own toString prints the elements, which in turn use the element
                // class's toString.
                sb.append(this.backupPrinters);
            }

            first = false;
        }

        if (this.isSetPrintMethod()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("printMethod:");
            sb.append(this.printMethod);
            first = false;
        }

        if (this.isSetBuzzLevel()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("buzzLevel:");
            sb.append(this.buzzLevel);
            first = false;
        }

        if (this.isSetStarted()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("started:");
            sb.append(this.started);
            first = false;
        }

        if (this.isSetLoadBalancePrinters()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("loadBalancePrinters:");
            if (this.loadBalancePrinters == null) {
                sb.append("null");
            } else {
                sb.append(this.loadBalancePrinters);
            }

            first = false;
        }

        if (this.isSetExtraConfig()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("extraConfig:");
            if (this.extraConfig == null) {
                sb.append("null");
            } else {
                sb.append(this.extraConfig);
            }

            first = false;
        }

        if (this.isSetDeleted()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("deleted:");
            sb.append(this.deleted);
            first = false;
        }

        if (this.isSetType()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("type:");
            sb.append(this.type);
            first = false;
        }

        if (this.isSetRetryTimes()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("retryTimes:");
            sb.append(this.retryTimes);
            first = false;
        }

        if (this.isSetFeedLine()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("feedLine:");
            sb.append(this.feedLine);
            first = false;
        }

        if (this.isSetPrinterDpi()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("printerDpi:");
            sb.append(this.printerDpi);
            first = false;
        }

        // A struct with nothing set prints as PrinterTO().
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty because no field is required, so any combination of present and absent fields passes.
     * Both schemes still call it, at the end of read and at the start of write.
     */
    public void validate() throws TException {
    }

    /**
     * Called by ObjectOutputStream in place of default serialization. The whole struct is written
     * as Thrift compact bytes through the standard scheme, and no Java field layout is stored. A
     * TException is wrapped in IOException to fit the serialization contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirrors writeObject: it reads the compact Thrift bytes back into this instance, and wraps a
     * TException in IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // During Java deserialization this class's field initializers do not run, so the bit
            // vector would be null without this line and the first presence update would throw.
            // BitSet grows on demand, so a starting size of 1 still holds all 17 bits.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory for each encoding. read and write look these up by the protocol's
        // scheme class, so this must run before any read or write, which static initialization
        // ensures.
        schemes.put(StandardScheme.class, new PrinterTO.PrinterTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrinterTO.PrinterTOTupleSchemeFactory());
        // An EnumMap keeps its entries in _Fields declaration order, which is also field-id order.
        Map<PrinterTO._Fields, FieldMetaData> tmpMap = new EnumMap(PrinterTO._Fields.class);
        // The second argument, 2, is Thrift's OPTIONAL requirement type. The value type uses the
        // same TType codes as the field descriptors above.
        tmpMap.put(PrinterTO._Fields.ID, new FieldMetaData("id", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(PrinterTO._Fields.DEVICE_ID_OWN, new FieldMetaData("deviceIdOwn", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.DEVICE_ID_SDK, new FieldMetaData("deviceIdSdk", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.PUID, new FieldMetaData("puid", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.NAME, new FieldMetaData("name", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.BRAND, new FieldMetaData("brand", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.MODEL, new FieldMetaData("model", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.COMM, new FieldMetaData("comm", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.INSTRUCT, new FieldMetaData("instruct", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.WIDTH, new FieldMetaData("width", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.BUZZ, new FieldMetaData("buzz", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.STATUS, new FieldMetaData("status", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.PUID_DISPLAY, new FieldMetaData("puidDisplay", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.ERROR_REASON, new FieldMetaData("errorReason", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.BUZZ_TIMES, new FieldMetaData("buzzTimes", (byte) 2, new FieldValueMetaData((byte) 8)));
        // Nested metadata for the list: a list type (15) whose elements are structs (12) of the
        // given class.
        tmpMap.put(PrinterTO._Fields.BACKUP_PRINTERS, new FieldMetaData("backupPrinters", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, BackupPrinterTO.class))));
        tmpMap.put(PrinterTO._Fields.PRINT_METHOD, new FieldMetaData("printMethod", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.BUZZ_LEVEL, new FieldMetaData("buzzLevel", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.STARTED, new FieldMetaData("started", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.LOAD_BALANCE_PRINTERS, new FieldMetaData("loadBalancePrinters", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, LoadBalancePrinterTO.class))));
        tmpMap.put(PrinterTO._Fields.EXTRA_CONFIG, new FieldMetaData("extraConfig", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(PrinterTO._Fields.DELETED, new FieldMetaData("deleted", (byte) 2, new FieldValueMetaData((byte) 2)));
        tmpMap.put(PrinterTO._Fields.TYPE, new FieldMetaData("type", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.RETRY_TIMES, new FieldMetaData("retryTimes", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.FEED_LINE, new FieldMetaData("feedLine", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(PrinterTO._Fields.PRINTER_DPI, new FieldMetaData("printerDpi", (byte) 2, new FieldValueMetaData((byte) 8)));
        // Wrapped as unmodifiable, so callers of the public metaDataMap cannot add or remove
        // entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers this struct's metadata in Thrift's global registry, keyed by class, where
        // FieldMetaData.getStructMetaDataMap can look it up at runtime.
        FieldMetaData.addStructMetaDataMap(PrinterTO.class, metaDataMap);
    }

    /**
     * Binds each field to its wire id and its name. The ids here must match the descriptors, the
     * standard reader's cases and the tuple bit order; renumbering any of them breaks
     * compatibility with data already written.
     */
    public static enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        DEVICE_ID_OWN((short) 2, "deviceIdOwn"),
        DEVICE_ID_SDK((short) 3, "deviceIdSdk"),
        PUID((short) 4, "puid"),
        NAME((short) 5, "name"),
        BRAND((short) 6, "brand"),
        MODEL((short) 7, "model"),
        COMM((short) 8, "comm"),
        INSTRUCT((short) 9, "instruct"),
        WIDTH((short) 10, "width"),
        BUZZ((short) 11, "buzz"),
        STATUS((short) 12, "status"),
        PUID_DISPLAY((short) 13, "puidDisplay"),
        ERROR_REASON((short) 14, "errorReason"),
        BUZZ_TIMES((short) 15, "buzzTimes"),
        BACKUP_PRINTERS((short) 16, "backupPrinters"),
        PRINT_METHOD((short) 17, "printMethod"),
        BUZZ_LEVEL((short) 18, "buzzLevel"),
        STARTED((short) 19, "started"),
        LOAD_BALANCE_PRINTERS((short) 20, "loadBalancePrinters"),
        EXTRA_CONFIG((short) 21, "extraConfig"),
        DELETED((short) 22, "deleted"),
        TYPE((short) 23, "type"),
        RETRY_TIMES((short) 24, "retryTimes"),
        FEED_LINE((short) 25, "feedLine"),
        PRINTER_DPI((short) 26, "printerDpi");

        /**
         * Filled by the static block below with the camelCase field names.
         */
        private static final Map<String, PrinterTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * A direct switch from wire id to constant. The standard reader does its own switch on the
         * raw id and does not call this.
         */
        public static PrinterTO._Fields findByThriftId(int fieldId) {
            PrinterTO._Fields fields;
            switch (fieldId) {
                case 1:
                    fields = ID;
                    return fields;
                case 2:
                    fields = DEVICE_ID_OWN;
                    return fields;
                case 3:
                    fields = DEVICE_ID_SDK;
                    return fields;
                case 4:
                    fields = PUID;
                    return fields;
                case 5:
                    fields = NAME;
                    return fields;
                case 6:
                    fields = BRAND;
                    return fields;
                case 7:
                    fields = MODEL;
                    return fields;
                case 8:
                    fields = COMM;
                    return fields;
                case 9:
                    fields = INSTRUCT;
                    return fields;
                case 10:
                    fields = WIDTH;
                    return fields;
                case 11:
                    fields = BUZZ;
                    return fields;
                case 12:
                    fields = STATUS;
                    return fields;
                case 13:
                    fields = PUID_DISPLAY;
                    return fields;
                case 14:
                    fields = ERROR_REASON;
                    return fields;
                case 15:
                    fields = BUZZ_TIMES;
                    return fields;
                case 16:
                    fields = BACKUP_PRINTERS;
                    return fields;
                case 17:
                    fields = PRINT_METHOD;
                    return fields;
                case 18:
                    fields = BUZZ_LEVEL;
                    return fields;
                case 19:
                    fields = STARTED;
                    return fields;
                case 20:
                    fields = LOAD_BALANCE_PRINTERS;
                    return fields;
                case 21:
                    fields = EXTRA_CONFIG;
                    return fields;
                case 22:
                    fields = DELETED;
                    return fields;
                case 23:
                    fields = TYPE;
                    return fields;
                case 24:
                    fields = RETRY_TIMES;
                    return fields;
                case 25:
                    fields = FEED_LINE;
                    return fields;
                case 26:
                    fields = PRINTER_DPI;
                    return fields;
                default:
                    // Unknown ids give null rather than an exception. That lets callers of
                    // fieldForId tolerate fields added by newer writers.
                    fields = null;
                    return fields;
            }
        }

        /**
         * For callers that treat an unknown id as an error. The exception message includes the id,
         * for example "Field 27 doesn't exist!".
         */
        public static PrinterTO._Fields findByThriftIdOrThrow(int fieldId) {
            PrinterTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by the exact wire name and is case-sensitive. "deviceIdOwn" gives
         * DEVICE_ID_OWN, while "DEVICE_ID_OWN" or "deviceidown" gives null.
         */
        public static PrinterTO._Fields findByName(String name) {
            return (PrinterTO._Fields) byName.get(name);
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
            // An enum's static initializer runs after all its constants are constructed, so every
            // constant is available here to index by its name.
            Iterator fieldIterator = EnumSet.allOf(PrinterTO._Fields.class).iterator();

            while (fieldIterator.hasNext()) {
                PrinterTO._Fields field = (PrinterTO._Fields) fieldIterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Returns a new tuple scheme object on each getScheme call.
     */
    private static class PrinterTOTupleSchemeFactory implements SchemeFactory {
        private PrinterTOTupleSchemeFactory() {
        }

        public PrinterTO.PrinterTOTupleScheme getScheme() {
            return new PrinterTO.PrinterTOTupleScheme();
        }
    }

    /**
     * A compact encoding with no per-field headers. A 26-bit presence mask comes first, then the
     * present values in field-id order. Writer and reader must agree on field order and bit
     * positions exactly, because nothing on the wire names the fields.
     */
    private static class PrinterTOTupleScheme extends TupleScheme<PrinterTO> {
        private PrinterTOTupleScheme() {
        }

        public void write(TProtocol prot, PrinterTO struct) throws TException {
            // The cast succeeds because this scheme is only chosen for protocols that report
            // TupleScheme, which is how TTupleProtocol identifies itself.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions here are field id minus 1, and they cover all 26 fields. They are
            // separate from __isset_bit_vector, which covers only the 17 primitive fields.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }

            if (struct.isSetDeviceIdOwn()) {
                optionals.set(1);
            }

            if (struct.isSetDeviceIdSdk()) {
                optionals.set(2);
            }

            // Example of the two indexings: puid has no isset bit, yet it is tuple bit 3. comm is
            // isset bit 3 but tuple bit 7.
            if (struct.isSetPuid()) {
                optionals.set(3);
            }

            if (struct.isSetName()) {
                optionals.set(4);
            }

            if (struct.isSetBrand()) {
                optionals.set(5);
            }

            if (struct.isSetModel()) {
                optionals.set(6);
            }

            if (struct.isSetComm()) {
                optionals.set(7);
            }

            if (struct.isSetInstruct()) {
                optionals.set(8);
            }

            if (struct.isSetWidth()) {
                optionals.set(9);
            }

            if (struct.isSetBuzz()) {
                optionals.set(10);
            }

            if (struct.isSetStatus()) {
                optionals.set(11);
            }

            if (struct.isSetPuidDisplay()) {
                optionals.set(12);
            }

            if (struct.isSetErrorReason()) {
                optionals.set(13);
            }

            if (struct.isSetBuzzTimes()) {
                optionals.set(14);
            }

            if (struct.isSetBackupPrinters()) {
                optionals.set(15);
            }

            if (struct.isSetPrintMethod()) {
                optionals.set(16);
            }

            if (struct.isSetBuzzLevel()) {
                optionals.set(17);
            }

            if (struct.isSetStarted()) {
                optionals.set(18);
            }

            if (struct.isSetLoadBalancePrinters()) {
                optionals.set(19);
            }

            if (struct.isSetExtraConfig()) {
                optionals.set(20);
            }

            if (struct.isSetDeleted()) {
                optionals.set(21);
            }

            if (struct.isSetType()) {
                optionals.set(22);
            }

            if (struct.isSetRetryTimes()) {
                optionals.set(23);
            }

            if (struct.isSetFeedLine()) {
                optionals.set(24);
            }

            if (struct.isSetPrinterDpi()) {
                optionals.set(25);
            }

            // Writes exactly 26 bits. The reader asks for the same count, so adding a field means
            // changing both numbers and appending the new bit at the end.
            oprot.writeBitSet(optionals, 26);
            // The values follow the mask in the same field order. For example, with only id and
            // name present, the mask has bits 0 and 4 set, followed by an i64 and then a string.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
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

            if (struct.isSetName()) {
                oprot.writeString(struct.name);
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

            if (struct.isSetPuidDisplay()) {
                oprot.writeString(struct.puidDisplay);
            }

            if (struct.isSetErrorReason()) {
                oprot.writeString(struct.errorReason);
            }

            if (struct.isSetBuzzTimes()) {
                oprot.writeI32(struct.buzzTimes);
            }

            if (struct.isSetBackupPrinters()) {
                // In tuple form a list is only an i32 count followed by the elements, with no
                // element-type header. The reader assumes the elements are structs.
                oprot.writeI32(struct.backupPrinters.size());
                Iterator backupIterator = struct.backupPrinters.iterator();

                while (backupIterator.hasNext()) {
                    BackupPrinterTO backupPrinter = (BackupPrinterTO) backupIterator.next();
                    // Each element writes itself through the same tuple protocol.
                    backupPrinter.write(oprot);
                }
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

            if (struct.isSetLoadBalancePrinters()) {
                oprot.writeI32(struct.loadBalancePrinters.size());
                Iterator loadBalanceIterator = struct.loadBalancePrinters.iterator();

                while (loadBalanceIterator.hasNext()) {
                    LoadBalancePrinterTO loadBalancePrinter = (LoadBalancePrinterTO) loadBalanceIterator.next();
                    loadBalancePrinter.write(oprot);
                }
            }

            if (struct.isSetExtraConfig()) {
                oprot.writeString(struct.extraConfig);
            }

            if (struct.isSetDeleted()) {
                // deleted goes out as a bool whenever bit 12 is set, even when its value is false.
                oprot.writeBool(struct.deleted);
            }

            if (struct.isSetType()) {
                oprot.writeI32(struct.type);
            }

            if (struct.isSetRetryTimes()) {
                oprot.writeI32(struct.retryTimes);
            }

            if (struct.isSetFeedLine()) {
                oprot.writeI32(struct.feedLine);
            }

            if (struct.isSetPrinterDpi()) {
                oprot.writeI32(struct.printerDpi);
            }

        }

        /**
         * Fills the struct from the mask and the values that follow it. A field whose bit is clear
         * is left untouched, so reading into a non-empty struct keeps that field's old value and
         * presence.
         */
        public void read(TProtocol prot, PrinterTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must read the same 26-bit width the writer used. A different width would shift every
            // later value.
            BitSet incoming = iprot.readBitSet(26);
            if (incoming.get(0)) {
                // The value is assigned directly and its bit set afterwards, which has the same
                // effect as calling setId.
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.deviceIdOwn = iprot.readI32();
                struct.setDeviceIdOwnIsSet(true);
            }

            if (incoming.get(2)) {
                struct.deviceIdSdk = iprot.readI32();
                struct.setDeviceIdSdkIsSet(true);
            }

            if (incoming.get(3)) {
                // After a non-null string is assigned, calling setPuidIsSet(true) changes nothing.
                struct.puid = iprot.readString();
                struct.setPuidIsSet(true);
            }

            if (incoming.get(4)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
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
                struct.comm = iprot.readI32();
                struct.setCommIsSet(true);
            }

            if (incoming.get(8)) {
                struct.instruct = iprot.readI32();
                struct.setInstructIsSet(true);
            }

            if (incoming.get(9)) {
                struct.width = iprot.readI32();
                struct.setWidthIsSet(true);
            }

            if (incoming.get(10)) {
                struct.buzz = iprot.readI32();
                struct.setBuzzIsSet(true);
            }

            if (incoming.get(11)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }

            if (incoming.get(12)) {
                struct.puidDisplay = iprot.readString();
                struct.setPuidDisplayIsSet(true);
            }

            if (incoming.get(13)) {
                struct.errorReason = iprot.readString();
                struct.setErrorReasonIsSet(true);
            }

            if (incoming.get(14)) {
                struct.buzzTimes = iprot.readI32();
                struct.setBuzzTimesIsSet(true);
            }

            // Both lists reuse these locals; each list block assigns them before use.
            TList list;
            int i;
            if (incoming.get(15)) {
                // The element type is fixed at 12 (struct), because the tuple form does not carry
                // it. A negative count on the wire would make the ArrayList constructor below
                // throw.
                list = new TList((byte) 12, iprot.readI32());
                // Replaces any existing list rather than appending to it, sized to the incoming
                // count.
                struct.backupPrinters = new ArrayList(list.size);

                for (i = 0; i < list.size; ++i) {
                    BackupPrinterTO backupPrinter = new BackupPrinterTO();
                    backupPrinter.read(iprot);
                    struct.backupPrinters.add(backupPrinter);
                }

                // The list is already non-null at this point, so it is present either way.
                struct.setBackupPrintersIsSet(true);
            }

            if (incoming.get(16)) {
                struct.printMethod = iprot.readI32();
                struct.setPrintMethodIsSet(true);
            }

            if (incoming.get(17)) {
                struct.buzzLevel = iprot.readI32();
                struct.setBuzzLevelIsSet(true);
            }

            if (incoming.get(18)) {
                struct.started = iprot.readI32();
                struct.setStartedIsSet(true);
            }

            if (incoming.get(19)) {
                // Built the same way as the backup list; the reused TList carries the new count.
                list = new TList((byte) 12, iprot.readI32());
                struct.loadBalancePrinters = new ArrayList(list.size);

                for (i = 0; i < list.size; ++i) {
                    LoadBalancePrinterTO loadBalancePrinter = new LoadBalancePrinterTO();
                    loadBalancePrinter.read(iprot);
                    struct.loadBalancePrinters.add(loadBalancePrinter);
                }

                struct.setLoadBalancePrintersIsSet(true);
            }

            if (incoming.get(20)) {
                struct.extraConfig = iprot.readString();
                struct.setExtraConfigIsSet(true);
            }

            if (incoming.get(21)) {
                struct.deleted = iprot.readBool();
                struct.setDeletedIsSet(true);
            }

            if (incoming.get(22)) {
                struct.type = iprot.readI32();
                struct.setTypeIsSet(true);
            }

            if (incoming.get(23)) {
                struct.retryTimes = iprot.readI32();
                struct.setRetryTimesIsSet(true);
            }

            if (incoming.get(24)) {
                struct.feedLine = iprot.readI32();
                struct.setFeedLineIsSet(true);
            }

            // Last value in the sequence. Nothing after it marks the end of the tuple struct.
            if (incoming.get(25)) {
                struct.printerDpi = iprot.readI32();
                struct.setPrinterDpiIsSet(true);
            }

        }
    }

    /**
     * Returns a new standard scheme object on each getScheme call.
     */
    private static class PrinterTOStandardSchemeFactory implements SchemeFactory {
        private PrinterTOStandardSchemeFactory() {
        }

        public PrinterTO.PrinterTOStandardScheme getScheme() {
            return new PrinterTO.PrinterTOStandardScheme();
        }
    }

    private static class PrinterTOStandardScheme extends StandardScheme<PrinterTO> {
        private PrinterTOStandardScheme() {
        }

        public void read(TProtocol iprot, PrinterTO struct) throws TException {
            iprot.readStructBegin();

            // Each field carries its own header (type and id), so fields may arrive in any order,
            // and unknown or mismatched ones can be skipped.
            while (true) {
                // Loops over field headers until the stop marker. Fields never seen are left
                // untouched, so reading into a non-empty struct merges the incoming fields into
                // it.
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker and ends the struct. validate runs only after the
                // closing readStructEnd.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                int i;
                // Dispatches on the raw field id; the order of cases does not matter on the wire.
                switch (schemeField.id) {
                    case 1:
                        // The value is read only when the wire type matches the expected type (10
                        // is i64). Otherwise the field is skipped and id stays as it was.
                        if (schemeField.type == 10) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            // Skipping consumes the bytes of a value of the wire's type, so the
                            // stream stays aligned after a type mismatch.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.deviceIdOwn = iprot.readI32();
                            struct.setDeviceIdOwnIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.deviceIdSdk = iprot.readI32();
                            struct.setDeviceIdSdkIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.puid = iprot.readString();
                            struct.setPuidIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.brand = iprot.readString();
                            struct.setBrandIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.model = iprot.readString();
                            struct.setModelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 8) {
                            struct.comm = iprot.readI32();
                            struct.setCommIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == 8) {
                            struct.instruct = iprot.readI32();
                            struct.setInstructIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        if (schemeField.type == 8) {
                            struct.width = iprot.readI32();
                            struct.setWidthIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11:
                        if (schemeField.type == 8) {
                            struct.buzz = iprot.readI32();
                            struct.setBuzzIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12:
                        if (schemeField.type == 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13:
                        if (schemeField.type == 11) {
                            struct.puidDisplay = iprot.readString();
                            struct.setPuidDisplayIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14:
                        if (schemeField.type == 11) {
                            struct.errorReason = iprot.readString();
                            struct.setErrorReasonIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15:
                        if (schemeField.type == 8) {
                            struct.buzzTimes = iprot.readI32();
                            struct.setBuzzTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16:
                        if (schemeField.type == 15) {
                            // The list header gives the count; the element type in the header is
                            // not checked before each element is read as a struct.
                            TList backupList = iprot.readListBegin();
                            // Replaces any previous list with a new one sized to the header count.
                            struct.backupPrinters = new ArrayList(backupList.size);

                            for (i = 0; i < backupList.size; ++i) {
                                BackupPrinterTO backupPrinter = new BackupPrinterTO();
                                backupPrinter.read(iprot);
                                struct.backupPrinters.add(backupPrinter);
                            }

                            // Must follow the elements so that protocols with list terminators
                            // stay aligned.
                            iprot.readListEnd();
                            struct.setBackupPrintersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17:
                        if (schemeField.type == 8) {
                            struct.printMethod = iprot.readI32();
                            struct.setPrintMethodIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18:
                        if (schemeField.type == 8) {
                            struct.buzzLevel = iprot.readI32();
                            struct.setBuzzLevelIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19:
                        if (schemeField.type == 8) {
                            struct.started = iprot.readI32();
                            struct.setStartedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20:
                        if (schemeField.type == 15) {
                            TList loadBalanceList = iprot.readListBegin();
                            struct.loadBalancePrinters = new ArrayList(loadBalanceList.size);

                            for (i = 0; i < loadBalanceList.size; ++i) {
                                LoadBalancePrinterTO loadBalancePrinter = new LoadBalancePrinterTO();
                                loadBalancePrinter.read(iprot);
                                struct.loadBalancePrinters.add(loadBalancePrinter);
                            }

                            iprot.readListEnd();
                            struct.setLoadBalancePrintersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21:
                        if (schemeField.type == 11) {
                            struct.extraConfig = iprot.readString();
                            struct.setExtraConfigIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22:
                        // Type 2 means bool; any other type under id 22 is skipped.
                        if (schemeField.type == 2) {
                            struct.deleted = iprot.readBool();
                            struct.setDeletedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23:
                        if (schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 24:
                        if (schemeField.type == 8) {
                            struct.retryTimes = iprot.readI32();
                            struct.setRetryTimesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 25:
                        if (schemeField.type == 8) {
                            struct.feedLine = iprot.readI32();
                            struct.setFeedLineIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 26:
                        if (schemeField.type == 8) {
                            struct.printerDpi = iprot.readI32();
                            struct.setPrinterDpiIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids this struct does not know, such as fields from a newer writer, are
                    // skipped without error.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, including skipped ones, to keep the protocol's field
                // state balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only present fields, each with its descriptor header, in field-id order, and then
         * a stop marker. Absent fields take no space.
         */
        public void write(TProtocol oprot, PrinterTO struct) throws TException {
            // Runs first, so any future required-field check would stop the write before any bytes
            // are sent.
            struct.validate();
            oprot.writeStructBegin(PrinterTO.STRUCT_DESC);
            // Primitive fields are gated only on their isset bit, so a present 0 is written and an
            // absent field is omitted whatever value it holds.
            if (struct.isSetId()) {
                oprot.writeFieldBegin(PrinterTO.ID_FIELD_DESC);
                oprot.writeI64(struct.id);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDeviceIdOwn()) {
                oprot.writeFieldBegin(PrinterTO.DEVICE_ID_OWN_FIELD_DESC);
                oprot.writeI32(struct.deviceIdOwn);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDeviceIdSdk()) {
                oprot.writeFieldBegin(PrinterTO.DEVICE_ID_SDK_FIELD_DESC);
                oprot.writeI32(struct.deviceIdSdk);
                oprot.writeFieldEnd();
            }

            // The null test and isSetPuid check the same condition; either one alone would skip an
            // absent string.
            if (struct.puid != null && struct.isSetPuid()) {
                oprot.writeFieldBegin(PrinterTO.PUID_FIELD_DESC);
                oprot.writeString(struct.puid);
                oprot.writeFieldEnd();
            }

            if (struct.name != null && struct.isSetName()) {
                oprot.writeFieldBegin(PrinterTO.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }

            if (struct.brand != null && struct.isSetBrand()) {
                oprot.writeFieldBegin(PrinterTO.BRAND_FIELD_DESC);
                oprot.writeString(struct.brand);
                oprot.writeFieldEnd();
            }

            if (struct.model != null && struct.isSetModel()) {
                oprot.writeFieldBegin(PrinterTO.MODEL_FIELD_DESC);
                oprot.writeString(struct.model);
                oprot.writeFieldEnd();
            }

            if (struct.isSetComm()) {
                oprot.writeFieldBegin(PrinterTO.COMM_FIELD_DESC);
                oprot.writeI32(struct.comm);
                oprot.writeFieldEnd();
            }

            if (struct.isSetInstruct()) {
                oprot.writeFieldBegin(PrinterTO.INSTRUCT_FIELD_DESC);
                oprot.writeI32(struct.instruct);
                oprot.writeFieldEnd();
            }

            if (struct.isSetWidth()) {
                oprot.writeFieldBegin(PrinterTO.WIDTH_FIELD_DESC);
                oprot.writeI32(struct.width);
                oprot.writeFieldEnd();
            }

            if (struct.isSetBuzz()) {
                oprot.writeFieldBegin(PrinterTO.BUZZ_FIELD_DESC);
                oprot.writeI32(struct.buzz);
                oprot.writeFieldEnd();
            }

            if (struct.isSetStatus()) {
                oprot.writeFieldBegin(PrinterTO.STATUS_FIELD_DESC);
                oprot.writeI32(struct.status);
                oprot.writeFieldEnd();
            }

            if (struct.puidDisplay != null && struct.isSetPuidDisplay()) {
                oprot.writeFieldBegin(PrinterTO.PUID_DISPLAY_FIELD_DESC);
                oprot.writeString(struct.puidDisplay);
                oprot.writeFieldEnd();
            }

            if (struct.errorReason != null && struct.isSetErrorReason()) {
                oprot.writeFieldBegin(PrinterTO.ERROR_REASON_FIELD_DESC);
                oprot.writeString(struct.errorReason);
                oprot.writeFieldEnd();
            }

            if (struct.isSetBuzzTimes()) {
                oprot.writeFieldBegin(PrinterTO.BUZZ_TIMES_FIELD_DESC);
                oprot.writeI32(struct.buzzTimes);
                oprot.writeFieldEnd();
            }

            if (struct.backupPrinters != null && struct.isSetBackupPrinters()) {
                oprot.writeFieldBegin(PrinterTO.BACKUP_PRINTERS_FIELD_DESC);
                // Writes the count and element type (12, struct) before the elements, which the
                // reader uses to size and read the list.
                oprot.writeListBegin(new TList((byte) 12, struct.backupPrinters.size()));
                Iterator backupIterator = struct.backupPrinters.iterator();

                while (backupIterator.hasNext()) {
                    BackupPrinterTO backupPrinter = (BackupPrinterTO) backupIterator.next();
                    backupPrinter.write(oprot);
                }

                // Closes the list and then the field, matching the readListEnd and readFieldEnd
                // calls on the reading side.
                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.isSetPrintMethod()) {
                oprot.writeFieldBegin(PrinterTO.PRINT_METHOD_FIELD_DESC);
                oprot.writeI32(struct.printMethod);
                oprot.writeFieldEnd();
            }

            if (struct.isSetBuzzLevel()) {
                oprot.writeFieldBegin(PrinterTO.BUZZ_LEVEL_FIELD_DESC);
                oprot.writeI32(struct.buzzLevel);
                oprot.writeFieldEnd();
            }

            if (struct.isSetStarted()) {
                oprot.writeFieldBegin(PrinterTO.STARTED_FIELD_DESC);
                oprot.writeI32(struct.started);
                oprot.writeFieldEnd();
            }

            if (struct.loadBalancePrinters != null && struct.isSetLoadBalancePrinters()) {
                oprot.writeFieldBegin(PrinterTO.LOAD_BALANCE_PRINTERS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 12, struct.loadBalancePrinters.size()));
                Iterator loadBalanceIterator = struct.loadBalancePrinters.iterator();

                while (loadBalanceIterator.hasNext()) {
                    LoadBalancePrinterTO loadBalancePrinter = (LoadBalancePrinterTO) loadBalanceIterator.next();
                    loadBalancePrinter.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.extraConfig != null && struct.isSetExtraConfig()) {
                oprot.writeFieldBegin(PrinterTO.EXTRA_CONFIG_FIELD_DESC);
                oprot.writeString(struct.extraConfig);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDeleted()) {
                oprot.writeFieldBegin(PrinterTO.DELETED_FIELD_DESC);
                // A present false is written explicitly, so the reader sets bit 12 for it too.
                oprot.writeBool(struct.deleted);
                oprot.writeFieldEnd();
            }

            if (struct.isSetType()) {
                oprot.writeFieldBegin(PrinterTO.TYPE_FIELD_DESC);
                oprot.writeI32(struct.type);
                oprot.writeFieldEnd();
            }

            if (struct.isSetRetryTimes()) {
                oprot.writeFieldBegin(PrinterTO.RETRY_TIMES_FIELD_DESC);
                oprot.writeI32(struct.retryTimes);
                oprot.writeFieldEnd();
            }

            if (struct.isSetFeedLine()) {
                oprot.writeFieldBegin(PrinterTO.FEED_LINE_FIELD_DESC);
                oprot.writeI32(struct.feedLine);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPrinterDpi()) {
                oprot.writeFieldBegin(PrinterTO.PRINTER_DPI_FIELD_DESC);
                oprot.writeI32(struct.printerDpi);
                oprot.writeFieldEnd();
            }

            // Writes the STOP marker, which ends the standard reader's loop.
            oprot.writeFieldStop();
            // Closes the struct, matching the reader's readStructEnd.
            oprot.writeStructEnd();
        }
    }
}
