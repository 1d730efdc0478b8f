/*
 * Holds one voucher record as a Thrift struct. It has twenty-six public fields, presence tracking,
 * access to any field through the _Fields enum, equality and ordering, and two wire encodings.
 * Primitive fields record presence in a shared bit vector, while object fields count as present
 * when non-null, and every setter, reader and copier keeps those two views in step. read and write
 * pick a tagged standard scheme or a positional tuple scheme by the key the protocol supplies.
 * Java serialization goes through the compact protocol, so the Thrift bytes are the whole
 * persisted state.
 */
package com.sankuai.sjst.rms.voucher.model;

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

import com.sankuai.sjst.erp.coupon.newpro.model.CouponTimeLimit;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Field ids are not contiguous: they run 1 to 17, then 21 to 23, then 31 to 36. The standard
 * scheme identifies fields by these ids, not by declaration order, so existing ids must not be
 * renumbered. The tuple scheme instead depends on a fixed write order and on the bit positions
 * chosen in VoucherTOTupleScheme. Both ends of a tuple exchange must therefore share exactly this
 * field layout.
 */
public class VoucherTO implements Serializable, Cloneable, TBase<VoucherTO, VoucherTO._Fields> {

    /**
     * Describes the struct as a whole; the standard writer passes it to the protocol before any
     * field descriptor.
     */
    private static final TStruct STRUCT_DESC = new TStruct("VoucherTO");

    /**
     * Each descriptor pairs the wire name, a type byte and the field id. The type byte must equal
     * the byte the standard reader tests before decoding that field; otherwise the value is passed
     * over and a required field then counts as missing. Across this table, 10 goes with every long
     * field, 8 with every int, 11 with each string, 12 with each nested struct, 15 with the list
     * and 2 with the boolean.
     */
    private static final TField TEMPLATE_ID_FIELD_DESC = new TField("templateId", (byte) 10, (short) 1);
    private static final TField ORG_ID_FIELD_DESC = new TField("orgId", (byte) 10, (short) 2);
    private static final TField TITLE_FIELD_DESC = new TField("title", (byte) 11, (short) 3);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 4);
    private static final TField INCOME_FIELD_DESC = new TField("income", (byte) 10, (short) 5);
    private static final TField PERIOD_TYPE_FIELD_DESC = new TField("periodType", (byte) 8, (short) 6);
    private static final TField START_TIME_FIELD_DESC = new TField("startTime", (byte) 10, (short) 7);
    private static final TField END_TIME_FIELD_DESC = new TField("endTime", (byte) 10, (short) 8);
    private static final TField TIME_LIMIT_FIELD_DESC = new TField("timeLimit", (byte) 12, (short) 9);
    private static final TField POI_ID_LIST_FIELD_DESC = new TField("poiIdList", (byte) 15, (short) 10);
    private static final TField OVERLAY_NUM_FIELD_DESC = new TField("overlayNum", (byte) 8, (short) 11);
    private static final TField CONDITION_TYPE_FIELD_DESC = new TField("conditionType", (byte) 8, (short) 12);
    private static final TField AMOUNT_CONDITION_FIELD_DESC = new TField("amountCondition", (byte) 10, (short) 13);
    private static final TField SOURCE_NOTE_FIELD_DESC = new TField("sourceNote", (byte) 11, (short) 14);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 15);
    private static final TField CREATED_POI_ID_FIELD_DESC = new TField("createdPoiId", (byte) 10, (short) 16);
    private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", (byte) 10, (short) 17);
    /**
     * Ids jump from 17 to 21 here and from 23 to 31 below. findByThriftId returns null for the ids
     * in between, and the standard reader routes them to its default case.
     */
    private static final TField CASH_VOUCHER_RULE_TO_FIELD_DESC = new TField("cashVoucherRuleTO", (byte) 12, (short) 21);
    private static final TField GOODS_VOUCHER_RULE_TO_FIELD_DESC = new TField("goodsVoucherRuleTO", (byte) 12, (short) 22);
    private static final TField PERIOD_SHOW_STATUS_FIELD_DESC = new TField("periodShowStatus", (byte) 8, (short) 23);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 31);
    private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", (byte) 10, (short) 32);
    private static final TField CREATOR_ID_FIELD_DESC = new TField("creatorId", (byte) 10, (short) 33);
    private static final TField MODIFIER_ID_FIELD_DESC = new TField("modifierId", (byte) 10, (short) 34);
    private static final TField SHARED_FIELD_DESC = new TField("shared", (byte) 2, (short) 35);
    private static final TField CREATED_POI_SOURCE_FIELD_DESC = new TField("createdPoiSource", (byte) 8, (short) 36);

    /**
     * Bit indexes into __isset_bit_vector, one per primitive field and dense from 0 to 19. Object
     * fields (title, timeLimit, poiIdList, sourceNote and the two rule structs) get no bit because
     * null already marks them absent. A new primitive field needs a fresh index here, a larger
     * BitSet size and its own accessor trio.
     */
    private static final int __TEMPLATEID_ISSET_ID = 0;
    private static final int __ORGID_ISSET_ID = 1;
    private static final int __TYPE_ISSET_ID = 2;
    private static final int __INCOME_ISSET_ID = 3;
    private static final int __PERIODTYPE_ISSET_ID = 4;
    private static final int __STARTTIME_ISSET_ID = 5;
    private static final int __ENDTIME_ISSET_ID = 6;
    private static final int __OVERLAYNUM_ISSET_ID = 7;
    private static final int __CONDITIONTYPE_ISSET_ID = 8;
    private static final int __AMOUNTCONDITION_ISSET_ID = 9;
    private static final int __STATUS_ISSET_ID = 10;
    private static final int __CREATEDPOIID_ISSET_ID = 11;
    private static final int __TENANTID_ISSET_ID = 12;
    private static final int __PERIODSHOWSTATUS_ISSET_ID = 13;
    private static final int __CREATEDTIME_ISSET_ID = 14;
    private static final int __MODIFIEDTIME_ISSET_ID = 15;
    private static final int __CREATORID_ISSET_ID = 16;
    private static final int __MODIFIERID_ISSET_ID = 17;
    private static final int __SHARED_ISSET_ID = 18;
    private static final int __CREATEDPOISOURCE_ISSET_ID = 19;
    /**
     * Presence flags for the twenty primitive fields, indexed by the constants above. A primitive
     * holding 0 or false looks the same whether assigned or not, so writers, equals, compareTo and
     * toString consult these bits instead. The copy constructor copies another instance's bits
     * into this vector.
     */
    private BitSet __isset_bit_vector = new BitSet(20);

    /**
     * Maps a scheme class to the factory that builds this struct's codec for it. The static block
     * fills it once with the standard and tuple factories, and read and write look it up with the
     * key the protocol hands over. A key with no entry makes get return null, and the following
     * getScheme call then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();


    /**
     * Required id. The standard and tuple writers emit it without checking its bit, but compareTo
     * and the required-field check after a standard read both look at the bit. Direct assignment
     * to this public field should therefore be paired with setTemplateIdIsSet(true), or
     * setTemplateId used instead.
     */
    public long templateId;

    public long orgId;

    /**
     * The only object-typed field that validate demands. validate rejects a null title before
     * every standard write and after every standard read. An instance built with the no-argument
     * constructor therefore cannot be written with the standard scheme until title is assigned.
     */
    public String title;

    public int type;

    public long income;

    public int periodType;

    public long startTime;

    public long endTime;

    /**
     * Optional nested struct, where null means absent. The copy constructor deep-copies it, and
     * both readers decode it into a fresh instance rather than into an existing one.
     */
    public CouponTimeLimit timeLimit;

    /**
     * Optional list, where null means absent and an empty list is present and written with a count
     * of 0. Both writers unbox every element to int, so a null element throws NullPointerException
     * partway through a write.
     */
    public List<Integer> poiIdList;

    public int overlayNum;

    /**
     * Optional primitive. Assigning this public field directly leaves its bit clear, and both
     * writers then leave the value out. setConditionType raises the bit together with the value.
     */
    public int conditionType;

    public long amountCondition;

    public String sourceNote;

    public int status;

    public long createdPoiId;

    public long tenantId;

    /**
     * cashVoucherRuleTO and goodsVoucherRuleTO are independent optional structs. Nothing in this
     * class stops both being set at once, and each is copied, compared and written on its own.
     */
    public CashVoucherRuleTO cashVoucherRuleTO;

    public GoodsVoucherRuleTO goodsVoucherRuleTO;

    public int periodShowStatus;

    public long createdTime;

    public long modifiedTime;

    public long creatorId;

    public long modifierId;

    /**
     * The only field whose metadata requirement byte is 3. The standard writer emits it
     * unconditionally and equals compares it by value, but the tuple scheme sends it only when its
     * bit is set. The standard reader does not require it either.
     */
    public boolean shared;

    public int createdPoiSource;


    /**
     * Binds each field to its wire id and camel-case name. Callers use it for generic get/set,
     * presence checks, metadata keys and fieldForId, so every constant needs a case in each switch
     * of this class.
     */
    public enum _Fields implements TFieldIdEnum {


        TEMPLATE_ID((short) 1, "templateId"),


        ORG_ID((short) 2, "orgId"),


        TITLE((short) 3, "title"),


        TYPE((short) 4, "type"),


        INCOME((short) 5, "income"),


        PERIOD_TYPE((short) 6, "periodType"),


        START_TIME((short) 7, "startTime"),


        END_TIME((short) 8, "endTime"),


        TIME_LIMIT((short) 9, "timeLimit"),


        POI_ID_LIST((short) 10, "poiIdList"),


        OVERLAY_NUM((short) 11, "overlayNum"),


        CONDITION_TYPE((short) 12, "conditionType"),


        AMOUNT_CONDITION((short) 13, "amountCondition"),


        SOURCE_NOTE((short) 14, "sourceNote"),


        STATUS((short) 15, "status"),


        CREATED_POI_ID((short) 16, "createdPoiId"),


        TENANT_ID((short) 17, "tenantId"),


        CASH_VOUCHER_RULE_TO((short) 21, "cashVoucherRuleTO"),


        GOODS_VOUCHER_RULE_TO((short) 22, "goodsVoucherRuleTO"),


        PERIOD_SHOW_STATUS((short) 23, "periodShowStatus"),


        CREATED_TIME((short) 31, "createdTime"),


        MODIFIED_TIME((short) 32, "modifiedTime"),


        CREATOR_ID((short) 33, "creatorId"),


        MODIFIER_ID((short) 34, "modifierId"),


        SHARED((short) 35, "shared"),


        CREATED_POI_SOURCE((short) 36, "createdPoiSource");

        /**
         * Filled from every constant by the static block below, keyed by getFieldName. Because it
         * is built automatically, adding a constant only needs the extra case in findByThriftId.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }


        /**
         * Switch-based id lookup that returns null for any id without a constant, including 18 to
         * 20, 24 to 30 and negative values. For example, 21 yields CASH_VOUCHER_RULE_TO while 20
         * yields null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return TEMPLATE_ID;
                case 2:
                    return ORG_ID;
                case 3:
                    return TITLE;
                case 4:
                    return TYPE;
                case 5:
                    return INCOME;
                case 6:
                    return PERIOD_TYPE;
                case 7:
                    return START_TIME;
                case 8:
                    return END_TIME;
                case 9:
                    return TIME_LIMIT;
                case 10:
                    return POI_ID_LIST;
                case 11:
                    return OVERLAY_NUM;
                case 12:
                    return CONDITION_TYPE;
                case 13:
                    return AMOUNT_CONDITION;
                case 14:
                    return SOURCE_NOTE;
                case 15:
                    return STATUS;
                case 16:
                    return CREATED_POI_ID;
                case 17:
                    return TENANT_ID;
                case 21:
                    return CASH_VOUCHER_RULE_TO;
                case 22:
                    return GOODS_VOUCHER_RULE_TO;
                case 23:
                    return PERIOD_SHOW_STATUS;
                case 31:
                    return CREATED_TIME;
                case 32:
                    return MODIFIED_TIME;
                case 33:
                    return CREATOR_ID;
                case 34:
                    return MODIFIER_ID;
                case 35:
                    return SHARED;
                case 36:
                    return CREATED_POI_SOURCE;
                default:
                    return null;
            }
        }


        /**
         * Same lookup as findByThriftId, but an unknown id becomes an IllegalArgumentException
         * instead of null. For example, 19 throws with a message naming field 19.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }


        /**
         * Exact, case-sensitive match on the wire name, so "templateId" resolves but "TEMPLATE_ID"
         * or "templateid" returns null. A null name also returns null because no constant is
         * stored under a null key.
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

    private _Fields optionals[] = {_Fields.TIME_LIMIT, _Fields.POI_ID_LIST, _Fields.CONDITION_TYPE, _Fields.AMOUNT_CONDITION, _Fields.SOURCE_NOTE, _Fields.STATUS, _Fields.CREATED_POI_ID, _Fields.TENANT_ID, _Fields.CASH_VOUCHER_RULE_TO, _Fields.GOODS_VOUCHER_RULE_TO, _Fields.PERIOD_SHOW_STATUS, _Fields.CREATED_TIME, _Fields.MODIFIED_TIME, _Fields.CREATOR_ID, _Fields.MODIFIER_ID, _Fields.CREATED_POI_SOURCE};

    /**
     * Per-field requirement and type descriptions, exposed read-only and registered for this class
     * in the static block. The second FieldMetaData argument is 1 for the nine fields the readers
     * and validate insist on, 3 for shared, and 2 for the rest.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registers both codecs while the class initializes, before any instance can call read or
        // write. Without these two entries the scheme lookup in read and write finds nothing.
        schemes.put(StandardScheme.class, new VoucherTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new VoucherTOTupleSchemeFactory());
        // An EnumMap keyed by _Fields iterates in declaration order. The type bytes inside mirror
        // the field descriptors above; nested structs also carry their class, and the list entry
        // describes its element type.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Requirement 1 here and on the next entries covers templateId, orgId, title, type,
        // income, periodType, startTime, endTime and overlayNum. The standard reader checks the
        // bits of all of these except title, which validate covers.
        tmpMap.put(_Fields.TEMPLATE_ID, new FieldMetaData("templateId", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORG_ID, new FieldMetaData("orgId", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.TITLE, new FieldMetaData("title", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.PERIOD_TYPE, new FieldMetaData("periodType", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.END_TIME, new FieldMetaData("endTime", (byte) 1,
                new FieldValueMetaData((byte) 10)));
        // First entry with requirement 2. From here on the byte is 2 for every field the writers
        // guard with a presence test, except overlayNum and shared.
        tmpMap.put(_Fields.TIME_LIMIT, new FieldMetaData("timeLimit", (byte) 2,
                new StructMetaData((byte) 12, CouponTimeLimit.class)));
        tmpMap.put(_Fields.POI_ID_LIST, new FieldMetaData("poiIdList", (byte) 2,
                new ListMetaData((byte) 15,
                        new FieldValueMetaData((byte) 8))));
        // overlayNum keeps requirement 1 among optional neighbours. Both writers emit it
        // unconditionally, and the standard reader requires its bit.
        tmpMap.put(_Fields.OVERLAY_NUM, new FieldMetaData("overlayNum", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CONDITION_TYPE, new FieldMetaData("conditionType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.AMOUNT_CONDITION, new FieldMetaData("amountCondition", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SOURCE_NOTE, new FieldMetaData("sourceNote", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_POI_ID, new FieldMetaData("createdPoiId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CASH_VOUCHER_RULE_TO, new FieldMetaData("cashVoucherRuleTO", (byte) 2,
                new StructMetaData((byte) 12, CashVoucherRuleTO.class)));
        tmpMap.put(_Fields.GOODS_VOUCHER_RULE_TO, new FieldMetaData("goodsVoucherRuleTO", (byte) 2,
                new StructMetaData((byte) 12, GoodsVoucherRuleTO.class)));
        tmpMap.put(_Fields.PERIOD_SHOW_STATUS, new FieldMetaData("periodShowStatus", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MODIFIED_TIME, new FieldMetaData("modifiedTime", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.CREATOR_ID, new FieldMetaData("creatorId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.MODIFIER_ID, new FieldMetaData("modifierId", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        // shared alone carries 3, matching its mixed treatment. The standard writer sends it
        // without a check, while the tuple scheme treats it like an optional field.
        tmpMap.put(_Fields.SHARED, new FieldMetaData("shared", (byte) 3,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.CREATED_POI_SOURCE, new FieldMetaData("createdPoiSource", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        // Wrapped as unmodifiable so holders of the public field cannot change it. The same map is
        // then registered with FieldMetaData for this class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(VoucherTO.class, metaDataMap);
    }

    /**
     * Leaves every bit clear, every primitive at its Java default and every object null. The new
     * instance fails validate until title is assigned.
     */
    public VoucherTO() {
    }

    /**
     * Fills the nine required values plus shared and raises the bit of each primitive among them.
     * title is stored as given, so a null argument yields an object that validate rejects. All
     * optional fields start absent.
     */
    public VoucherTO(
            long templateId,
            long orgId,
            String title,
            int type,
            long income,
            int periodType,
            long startTime,
            long endTime,
            int overlayNum,
            boolean shared) {
        this();
        this.templateId = templateId;
        setTemplateIdIsSet(true);
        this.orgId = orgId;
        setOrgIdIsSet(true);
        this.title = title;
        this.type = type;
        setTypeIsSet(true);
        this.income = income;
        setIncomeIsSet(true);
        this.periodType = periodType;
        setPeriodTypeIsSet(true);
        this.startTime = startTime;
        setStartTimeIsSet(true);
        this.endTime = endTime;
        setEndTimeIsSet(true);
        this.overlayNum = overlayNum;
        setOverlayNumIsSet(true);
        this.shared = shared;
        setSharedIsSet(true);
    }


    /**
     * Copies the bits first, so primitives keep their presence state. Nested structs are then
     * rebuilt through their own copy constructors, and the list is re-created element by element.
     * Strings are shared by reference, since Java strings cannot change. Primitive values are
     * copied whether or not their bit is set.
     */
    public VoucherTO(VoucherTO other) {
        // clear followed by or leaves this vector holding exactly other's bits without sharing the
        // BitSet object. Later set or unset calls on either instance therefore do not affect the
        // other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.templateId = other.templateId;
        this.orgId = other.orgId;
        if (other.isSetTitle()) {
            this.title = other.title;
        }
        this.type = other.type;
        this.income = other.income;
        this.periodType = other.periodType;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        // The presence test is a null check, so a null timeLimit on the source simply stays null
        // here.
        if (other.isSetTimeLimit()) {
            this.timeLimit = new CouponTimeLimit(other.timeLimit);
        }
        if (other.isSetPoiIdList()) {
            // A fresh ArrayList means adding to or removing from the copy never changes the source
            // list; the Integer elements themselves are shared but immutable.
            List<Integer> copiedPoiIdList = new ArrayList<Integer>();
            for (Integer otherElement : other.poiIdList) {
                copiedPoiIdList.add(otherElement);
            }
            this.poiIdList = copiedPoiIdList;
        }
        this.overlayNum = other.overlayNum;
        this.conditionType = other.conditionType;
        this.amountCondition = other.amountCondition;
        if (other.isSetSourceNote()) {
            this.sourceNote = other.sourceNote;
        }
        this.status = other.status;
        this.createdPoiId = other.createdPoiId;
        this.tenantId = other.tenantId;
        if (other.isSetCashVoucherRuleTO()) {
            this.cashVoucherRuleTO = new CashVoucherRuleTO(other.cashVoucherRuleTO);
        }
        if (other.isSetGoodsVoucherRuleTO()) {
            this.goodsVoucherRuleTO = new GoodsVoucherRuleTO(other.goodsVoucherRuleTO);
        }
        this.periodShowStatus = other.periodShowStatus;
        this.createdTime = other.createdTime;
        this.modifiedTime = other.modifiedTime;
        this.creatorId = other.creatorId;
        this.modifierId = other.modifierId;
        this.shared = other.shared;
        this.createdPoiSource = other.createdPoiSource;
    }

    /**
     * Returns an independent instance through the copy constructor. Nested structs and the list
     * are duplicated rather than shared.
     */
    public VoucherTO deepCopy() {
        return new VoucherTO(this);
    }

    /**
     * Returns the object to the state of the no-argument constructor: every bit cleared,
     * primitives zeroed or false, object fields nulled. Afterwards the object fails validate until
     * title is set again.
     */
    @Override
    public void clear() {
        setTemplateIdIsSet(false);
        this.templateId = 0;
        setOrgIdIsSet(false);
        this.orgId = 0;
        this.title = null;
        setTypeIsSet(false);
        this.type = 0;
        setIncomeIsSet(false);
        this.income = 0;
        setPeriodTypeIsSet(false);
        this.periodType = 0;
        setStartTimeIsSet(false);
        this.startTime = 0;
        setEndTimeIsSet(false);
        this.endTime = 0;
        this.timeLimit = null;
        this.poiIdList = null;
        setOverlayNumIsSet(false);
        this.overlayNum = 0;
        setConditionTypeIsSet(false);
        this.conditionType = 0;
        setAmountConditionIsSet(false);
        this.amountCondition = 0;
        this.sourceNote = null;
        setStatusIsSet(false);
        this.status = 0;
        setCreatedPoiIdIsSet(false);
        this.createdPoiId = 0;
        setTenantIdIsSet(false);
        this.tenantId = 0;
        this.cashVoucherRuleTO = null;
        this.goodsVoucherRuleTO = null;
        setPeriodShowStatusIsSet(false);
        this.periodShowStatus = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0;
        setModifiedTimeIsSet(false);
        this.modifiedTime = 0;
        setCreatorIdIsSet(false);
        this.creatorId = 0;
        setModifierIdIsSet(false);
        this.modifierId = 0;
        setSharedIsSet(false);
        this.shared = false;
        setCreatedPoiSourceIsSet(false);
        this.createdPoiSource = 0;
    }

    public long getTemplateId() {
        return this.templateId;
    }

    /**
     * Primitive setters raise the bit and return this, so calls chain. For example, new
     * VoucherTO().setTemplateId(5).setOrgId(7) leaves both values present.
     */
    public VoucherTO setTemplateId(long templateId) {
        this.templateId = templateId;
        setTemplateIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number stays. getTemplateId still returns it, and
     * the standard writer still emits it because that writer does not test this bit.
     */
    public void unsetTemplateId() {
        __isset_bit_vector.clear(__TEMPLATEID_ISSET_ID);
    }

    /**
     * Returns true if field templateId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTemplateId() {
        return __isset_bit_vector.get(__TEMPLATEID_ISSET_ID);
    }

    /**
     * Lets readers and constructors toggle presence without touching the value. Passing false does
     * the same as unsetTemplateId.
     */
    public void setTemplateIdIsSet(boolean value) {
        __isset_bit_vector.set(__TEMPLATEID_ISSET_ID, value);
    }

    public long getOrgId() {
        return this.orgId;
    }

    public VoucherTO setOrgId(long orgId) {
        this.orgId = orgId;
        setOrgIdIsSet(true);
        return this;
    }

    public void unsetOrgId() {
        __isset_bit_vector.clear(__ORGID_ISSET_ID);
    }

    /**
     * Returns true if field orgId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOrgId() {
        return __isset_bit_vector.get(__ORGID_ISSET_ID);
    }

    public void setOrgIdIsSet(boolean value) {
        __isset_bit_vector.set(__ORGID_ISSET_ID, value);
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Object setters have no bit to raise, so passing null here does the same as unsetTitle.
     */
    public VoucherTO setTitle(String title) {
        this.title = title;
        return this;
    }

    public void unsetTitle() {
        this.title = null;
    }

    /**
     * Returns true if field title is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTitle() {
        // Presence for object fields is purely a non-null test, so an empty string still counts as
        // set and passes validate.
        return this.title != null;
    }

    /**
     * Passing true does nothing, because presence follows solely from title being non-null. The
     * readers call this with true right after assigning, where it therefore has no effect.
     */
    public void setTitleIsSet(boolean value) {
        if (!value) {
            this.title = null;
        }
    }

    public int getType() {
        return this.type;
    }

    public VoucherTO setType(int type) {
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
        return __isset_bit_vector.get(__TYPE_ISSET_ID);
    }

    public void setTypeIsSet(boolean value) {
        __isset_bit_vector.set(__TYPE_ISSET_ID, value);
    }

    public long getIncome() {
        return this.income;
    }

    public VoucherTO setIncome(long income) {
        this.income = income;
        setIncomeIsSet(true);
        return this;
    }

    public void unsetIncome() {
        __isset_bit_vector.clear(__INCOME_ISSET_ID);
    }

    /**
     * Returns true if field income is set (has been assigned a value) and false otherwise
     */
    public boolean isSetIncome() {
        return __isset_bit_vector.get(__INCOME_ISSET_ID);
    }

    public void setIncomeIsSet(boolean value) {
        __isset_bit_vector.set(__INCOME_ISSET_ID, value);
    }

    public int getPeriodType() {
        return this.periodType;
    }

    public VoucherTO setPeriodType(int periodType) {
        this.periodType = periodType;
        setPeriodTypeIsSet(true);
        return this;
    }

    public void unsetPeriodType() {
        __isset_bit_vector.clear(__PERIODTYPE_ISSET_ID);
    }

    /**
     * Returns true if field periodType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPeriodType() {
        return __isset_bit_vector.get(__PERIODTYPE_ISSET_ID);
    }

    public void setPeriodTypeIsSet(boolean value) {
        __isset_bit_vector.set(__PERIODTYPE_ISSET_ID, value);
    }

    public long getStartTime() {
        return this.startTime;
    }

    public VoucherTO setStartTime(long startTime) {
        this.startTime = startTime;
        setStartTimeIsSet(true);
        return this;
    }

    public void unsetStartTime() {
        __isset_bit_vector.clear(__STARTTIME_ISSET_ID);
    }

    /**
     * Returns true if field startTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetStartTime() {
        return __isset_bit_vector.get(__STARTTIME_ISSET_ID);
    }

    public void setStartTimeIsSet(boolean value) {
        __isset_bit_vector.set(__STARTTIME_ISSET_ID, value);
    }

    public long getEndTime() {
        return this.endTime;
    }

    public VoucherTO setEndTime(long endTime) {
        this.endTime = endTime;
        setEndTimeIsSet(true);
        return this;
    }

    public void unsetEndTime() {
        __isset_bit_vector.clear(__ENDTIME_ISSET_ID);
    }

    /**
     * Returns true if field endTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetEndTime() {
        return __isset_bit_vector.get(__ENDTIME_ISSET_ID);
    }

    public void setEndTimeIsSet(boolean value) {
        __isset_bit_vector.set(__ENDTIME_ISSET_ID, value);
    }

    /**
     * Returns the stored nested object itself, not a copy, so changes made through it alter this
     * instance.
     */
    public CouponTimeLimit getTimeLimit() {
        return this.timeLimit;
    }

    public VoucherTO setTimeLimit(CouponTimeLimit timeLimit) {
        this.timeLimit = timeLimit;
        return this;
    }

    public void unsetTimeLimit() {
        this.timeLimit = null;
    }

    /**
     * Returns true if field timeLimit is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTimeLimit() {
        return this.timeLimit != null;
    }

    public void setTimeLimitIsSet(boolean value) {
        if (!value) {
            this.timeLimit = null;
        }
    }

    /**
     * Returns 0 both when the list is absent and when it is present but empty. Use isSetPoiIdList
     * to tell those two cases apart.
     */
    public int getPoiIdListSize() {
        return (this.poiIdList == null) ? 0 : this.poiIdList.size();
    }

    /**
     * Unlike the size method, this returns null rather than an empty iterator when the list is
     * absent, so callers must check before iterating.
     */
    public Iterator<Integer> getPoiIdListIterator() {
        return (this.poiIdList == null) ? null : this.poiIdList.iterator();
    }

    /**
     * Creates an ArrayList on first use, which also makes the field count as present, then boxes
     * the int on insertion. After setPoiIdList, elements are appended to the very list object that
     * was passed in.
     */
    public void addToPoiIdList(int elem) {
        if (this.poiIdList == null) {
            this.poiIdList = new ArrayList<Integer>();
        }
        this.poiIdList.add(elem);
    }


    public List<Integer> getPoiIdList() {
        return this.poiIdList;
    }

    /**
     * Stores the given reference without copying, so this instance and the caller share one list
     * and later changes by either are visible to both.
     */
    public VoucherTO setPoiIdList(List<Integer> poiIdList) {
        this.poiIdList = poiIdList;
        return this;
    }

    public void unsetPoiIdList() {
        this.poiIdList = null;
    }

    /**
     * Returns true if field poiIdList is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPoiIdList() {
        return this.poiIdList != null;
    }

    public void setPoiIdListIsSet(boolean value) {
        if (!value) {
            this.poiIdList = null;
        }
    }

    public int getOverlayNum() {
        return this.overlayNum;
    }

    public VoucherTO setOverlayNum(int overlayNum) {
        this.overlayNum = overlayNum;
        setOverlayNumIsSet(true);
        return this;
    }

    public void unsetOverlayNum() {
        __isset_bit_vector.clear(__OVERLAYNUM_ISSET_ID);
    }

    /**
     * Returns true if field overlayNum is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOverlayNum() {
        return __isset_bit_vector.get(__OVERLAYNUM_ISSET_ID);
    }

    public void setOverlayNumIsSet(boolean value) {
        __isset_bit_vector.set(__OVERLAYNUM_ISSET_ID, value);
    }

    /**
     * Returns 0 both for an unset field and for an explicit 0; isSetConditionType tells the two
     * apart.
     */
    public int getConditionType() {
        return this.conditionType;
    }

    public VoucherTO setConditionType(int conditionType) {
        this.conditionType = conditionType;
        setConditionTypeIsSet(true);
        return this;
    }

    public void unsetConditionType() {
        __isset_bit_vector.clear(__CONDITIONTYPE_ISSET_ID);
    }

    /**
     * Returns true if field conditionType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetConditionType() {
        return __isset_bit_vector.get(__CONDITIONTYPE_ISSET_ID);
    }

    public void setConditionTypeIsSet(boolean value) {
        __isset_bit_vector.set(__CONDITIONTYPE_ISSET_ID, value);
    }

    public long getAmountCondition() {
        return this.amountCondition;
    }

    public VoucherTO setAmountCondition(long amountCondition) {
        this.amountCondition = amountCondition;
        setAmountConditionIsSet(true);
        return this;
    }

    public void unsetAmountCondition() {
        __isset_bit_vector.clear(__AMOUNTCONDITION_ISSET_ID);
    }

    /**
     * Returns true if field amountCondition is set (has been assigned a value) and false otherwise
     */
    public boolean isSetAmountCondition() {
        return __isset_bit_vector.get(__AMOUNTCONDITION_ISSET_ID);
    }

    public void setAmountConditionIsSet(boolean value) {
        __isset_bit_vector.set(__AMOUNTCONDITION_ISSET_ID, value);
    }

    public String getSourceNote() {
        return this.sourceNote;
    }

    public VoucherTO setSourceNote(String sourceNote) {
        this.sourceNote = sourceNote;
        return this;
    }

    public void unsetSourceNote() {
        this.sourceNote = null;
    }

    /**
     * Returns true if field sourceNote is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSourceNote() {
        return this.sourceNote != null;
    }

    public void setSourceNoteIsSet(boolean value) {
        if (!value) {
            this.sourceNote = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    public VoucherTO setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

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

    public long getCreatedPoiId() {
        return this.createdPoiId;
    }

    public VoucherTO setCreatedPoiId(long createdPoiId) {
        this.createdPoiId = createdPoiId;
        setCreatedPoiIdIsSet(true);
        return this;
    }

    public void unsetCreatedPoiId() {
        __isset_bit_vector.clear(__CREATEDPOIID_ISSET_ID);
    }

    /**
     * Returns true if field createdPoiId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedPoiId() {
        return __isset_bit_vector.get(__CREATEDPOIID_ISSET_ID);
    }

    public void setCreatedPoiIdIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDPOIID_ISSET_ID, value);
    }

    public long getTenantId() {
        return this.tenantId;
    }

    public VoucherTO setTenantId(long tenantId) {
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        return this;
    }

    public void unsetTenantId() {
        __isset_bit_vector.clear(__TENANTID_ISSET_ID);
    }

    /**
     * Returns true if field tenantId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTenantId() {
        return __isset_bit_vector.get(__TENANTID_ISSET_ID);
    }

    public void setTenantIdIsSet(boolean value) {
        __isset_bit_vector.set(__TENANTID_ISSET_ID, value);
    }

    public CashVoucherRuleTO getCashVoucherRuleTO() {
        return this.cashVoucherRuleTO;
    }

    public VoucherTO setCashVoucherRuleTO(CashVoucherRuleTO cashVoucherRuleTO) {
        this.cashVoucherRuleTO = cashVoucherRuleTO;
        return this;
    }

    public void unsetCashVoucherRuleTO() {
        this.cashVoucherRuleTO = null;
    }

    /**
     * Returns true if field cashVoucherRuleTO is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCashVoucherRuleTO() {
        return this.cashVoucherRuleTO != null;
    }

    public void setCashVoucherRuleTOIsSet(boolean value) {
        if (!value) {
            this.cashVoucherRuleTO = null;
        }
    }

    public GoodsVoucherRuleTO getGoodsVoucherRuleTO() {
        return this.goodsVoucherRuleTO;
    }

    public VoucherTO setGoodsVoucherRuleTO(GoodsVoucherRuleTO goodsVoucherRuleTO) {
        this.goodsVoucherRuleTO = goodsVoucherRuleTO;
        return this;
    }

    public void unsetGoodsVoucherRuleTO() {
        this.goodsVoucherRuleTO = null;
    }

    /**
     * Returns true if field goodsVoucherRuleTO is set (has been assigned a value) and false otherwise
     */
    public boolean isSetGoodsVoucherRuleTO() {
        return this.goodsVoucherRuleTO != null;
    }

    public void setGoodsVoucherRuleTOIsSet(boolean value) {
        if (!value) {
            this.goodsVoucherRuleTO = null;
        }
    }

    public int getPeriodShowStatus() {
        return this.periodShowStatus;
    }

    public VoucherTO setPeriodShowStatus(int periodShowStatus) {
        this.periodShowStatus = periodShowStatus;
        setPeriodShowStatusIsSet(true);
        return this;
    }

    public void unsetPeriodShowStatus() {
        __isset_bit_vector.clear(__PERIODSHOWSTATUS_ISSET_ID);
    }

    /**
     * Returns true if field periodShowStatus is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPeriodShowStatus() {
        return __isset_bit_vector.get(__PERIODSHOWSTATUS_ISSET_ID);
    }

    public void setPeriodShowStatusIsSet(boolean value) {
        __isset_bit_vector.set(__PERIODSHOWSTATUS_ISSET_ID, value);
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public VoucherTO setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    /**
     * Clearing the bit is enough to drop createdTime from both writers, from toString and from
     * equals, even though the stored number stays.
     */
    public void unsetCreatedTime() {
        __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
    }

    /**
     * Returns true if field createdTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedTime() {
        return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public VoucherTO setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
        setModifiedTimeIsSet(true);
        return this;
    }

    public void unsetModifiedTime() {
        __isset_bit_vector.clear(__MODIFIEDTIME_ISSET_ID);
    }

    /**
     * Returns true if field modifiedTime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModifiedTime() {
        return __isset_bit_vector.get(__MODIFIEDTIME_ISSET_ID);
    }

    public void setModifiedTimeIsSet(boolean value) {
        __isset_bit_vector.set(__MODIFIEDTIME_ISSET_ID, value);
    }

    public long getCreatorId() {
        return this.creatorId;
    }

    public VoucherTO setCreatorId(long creatorId) {
        this.creatorId = creatorId;
        setCreatorIdIsSet(true);
        return this;
    }

    public void unsetCreatorId() {
        __isset_bit_vector.clear(__CREATORID_ISSET_ID);
    }

    /**
     * Returns true if field creatorId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatorId() {
        return __isset_bit_vector.get(__CREATORID_ISSET_ID);
    }

    public void setCreatorIdIsSet(boolean value) {
        __isset_bit_vector.set(__CREATORID_ISSET_ID, value);
    }

    public long getModifierId() {
        return this.modifierId;
    }

    public VoucherTO setModifierId(long modifierId) {
        this.modifierId = modifierId;
        setModifierIdIsSet(true);
        return this;
    }

    public void unsetModifierId() {
        __isset_bit_vector.clear(__MODIFIERID_ISSET_ID);
    }

    /**
     * Returns true if field modifierId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetModifierId() {
        return __isset_bit_vector.get(__MODIFIERID_ISSET_ID);
    }

    public void setModifierIdIsSet(boolean value) {
        __isset_bit_vector.set(__MODIFIERID_ISSET_ID, value);
    }

    /**
     * Returns the value regardless of its bit, so false may mean either assigned false or never
     * assigned; isSetShared tells the two apart.
     */
    public boolean isShared() {
        return this.shared;
    }

    public VoucherTO setShared(boolean shared) {
        this.shared = shared;
        setSharedIsSet(true);
        return this;
    }

    public void unsetShared() {
        __isset_bit_vector.clear(__SHARED_ISSET_ID);
    }

    /**
     * Returns true if field shared is set (has been assigned a value) and false otherwise
     */
    public boolean isSetShared() {
        return __isset_bit_vector.get(__SHARED_ISSET_ID);
    }

    public void setSharedIsSet(boolean value) {
        __isset_bit_vector.set(__SHARED_ISSET_ID, value);
    }

    public int getCreatedPoiSource() {
        return this.createdPoiSource;
    }

    public VoucherTO setCreatedPoiSource(int createdPoiSource) {
        this.createdPoiSource = createdPoiSource;
        setCreatedPoiSourceIsSet(true);
        return this;
    }

    public void unsetCreatedPoiSource() {
        __isset_bit_vector.clear(__CREATEDPOISOURCE_ISSET_ID);
    }

    /**
     * Returns true if field createdPoiSource is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCreatedPoiSource() {
        return __isset_bit_vector.get(__CREATEDPOISOURCE_ISSET_ID);
    }

    public void setCreatedPoiSourceIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDPOISOURCE_ISSET_ID, value);
    }

    /**
     * Generic setter keyed by _Fields. null maps to the field's unset method, and any other value
     * is cast to the field's boxed type and passed to its typed setter. A wrongly typed value
     * throws ClassCastException; for example, an Integer given for TEMPLATE_ID fails the cast to
     * Long before any unboxing.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case TEMPLATE_ID:
                // For primitive fields, null only clears the bit and leaves the previous number in
                // place.
                if (value == null) {
                    unsetTemplateId();
                } else {
                    // The Long is unboxed into setTemplateId, which also raises the bit.
                    setTemplateId((Long) value);
                }
                break;

            case ORG_ID:
                if (value == null) {
                    unsetOrgId();
                } else {
                    setOrgId((Long) value);
                }
                break;

            case TITLE:
                if (value == null) {
                    unsetTitle();
                } else {
                    setTitle((String) value);
                }
                break;

            case TYPE:
                if (value == null) {
                    unsetType();
                } else {
                    setType((Integer) value);
                }
                break;

            case INCOME:
                if (value == null) {
                    unsetIncome();
                } else {
                    setIncome((Long) value);
                }
                break;

            case PERIOD_TYPE:
                if (value == null) {
                    unsetPeriodType();
                } else {
                    setPeriodType((Integer) value);
                }
                break;

            case START_TIME:
                if (value == null) {
                    unsetStartTime();
                } else {
                    setStartTime((Long) value);
                }
                break;

            case END_TIME:
                if (value == null) {
                    unsetEndTime();
                } else {
                    setEndTime((Long) value);
                }
                break;

            case TIME_LIMIT:
                if (value == null) {
                    unsetTimeLimit();
                } else {
                    setTimeLimit((CouponTimeLimit) value);
                }
                break;

            case POI_ID_LIST:
                if (value == null) {
                    unsetPoiIdList();
                } else {
                    // The cast cannot check element types, so a list holding non-Integer objects
                    // is accepted here. It fails later, when a writer unboxes each element to int.
                    setPoiIdList((List<Integer>) value);
                }
                break;

            case OVERLAY_NUM:
                if (value == null) {
                    unsetOverlayNum();
                } else {
                    setOverlayNum((Integer) value);
                }
                break;

            case CONDITION_TYPE:
                if (value == null) {
                    unsetConditionType();
                } else {
                    setConditionType((Integer) value);
                }
                break;

            case AMOUNT_CONDITION:
                if (value == null) {
                    unsetAmountCondition();
                } else {
                    setAmountCondition((Long) value);
                }
                break;

            case SOURCE_NOTE:
                if (value == null) {
                    unsetSourceNote();
                } else {
                    setSourceNote((String) value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer) value);
                }
                break;

            case CREATED_POI_ID:
                if (value == null) {
                    unsetCreatedPoiId();
                } else {
                    setCreatedPoiId((Long) value);
                }
                break;

            case TENANT_ID:
                if (value == null) {
                    unsetTenantId();
                } else {
                    setTenantId((Long) value);
                }
                break;

            case CASH_VOUCHER_RULE_TO:
                if (value == null) {
                    unsetCashVoucherRuleTO();
                } else {
                    setCashVoucherRuleTO((CashVoucherRuleTO) value);
                }
                break;

            case GOODS_VOUCHER_RULE_TO:
                if (value == null) {
                    unsetGoodsVoucherRuleTO();
                } else {
                    setGoodsVoucherRuleTO((GoodsVoucherRuleTO) value);
                }
                break;

            case PERIOD_SHOW_STATUS:
                if (value == null) {
                    unsetPeriodShowStatus();
                } else {
                    setPeriodShowStatus((Integer) value);
                }
                break;

            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    setCreatedTime((Long) value);
                }
                break;

            case MODIFIED_TIME:
                if (value == null) {
                    unsetModifiedTime();
                } else {
                    setModifiedTime((Long) value);
                }
                break;

            case CREATOR_ID:
                if (value == null) {
                    unsetCreatorId();
                } else {
                    setCreatorId((Long) value);
                }
                break;

            case MODIFIER_ID:
                if (value == null) {
                    unsetModifierId();
                } else {
                    setModifierId((Long) value);
                }
                break;

            // Expects a Boolean; its unboxed value goes to setShared, which also raises the bit.
            case SHARED:
                if (value == null) {
                    unsetShared();
                } else {
                    setShared((Boolean) value);
                }
                break;

            case CREATED_POI_SOURCE:
                if (value == null) {
                    unsetCreatedPoiSource();
                } else {
                    setCreatedPoiSource((Integer) value);
                }
                break;

        }
    }

    /**
     * Boxes primitives and returns object fields as stored, whatever their presence. An unset long
     * field yields its stored number, 0 after clear, rather than null. A null argument fails at
     * the switch with NullPointerException.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case TEMPLATE_ID:
                // Long.valueOf may hand back cached boxes for small values, so callers should
                // compare results with equals rather than ==.
                return Long.valueOf(getTemplateId());

            case ORG_ID:
                return Long.valueOf(getOrgId());

            case TITLE:
                return getTitle();

            case TYPE:
                return Integer.valueOf(getType());

            case INCOME:
                return Long.valueOf(getIncome());

            case PERIOD_TYPE:
                return Integer.valueOf(getPeriodType());

            case START_TIME:
                return Long.valueOf(getStartTime());

            case END_TIME:
                return Long.valueOf(getEndTime());

            case TIME_LIMIT:
                // Returns the live nested object rather than a copy, as getTimeLimit does.
                return getTimeLimit();

            case POI_ID_LIST:
                return getPoiIdList();

            case OVERLAY_NUM:
                return Integer.valueOf(getOverlayNum());

            case CONDITION_TYPE:
                return Integer.valueOf(getConditionType());

            case AMOUNT_CONDITION:
                return Long.valueOf(getAmountCondition());

            case SOURCE_NOTE:
                return getSourceNote();

            case STATUS:
                return Integer.valueOf(getStatus());

            case CREATED_POI_ID:
                return Long.valueOf(getCreatedPoiId());

            case TENANT_ID:
                return Long.valueOf(getTenantId());

            case CASH_VOUCHER_RULE_TO:
                return getCashVoucherRuleTO();

            case GOODS_VOUCHER_RULE_TO:
                return getGoodsVoucherRuleTO();

            case PERIOD_SHOW_STATUS:
                return Integer.valueOf(getPeriodShowStatus());

            case CREATED_TIME:
                return Long.valueOf(getCreatedTime());

            case MODIFIED_TIME:
                return Long.valueOf(getModifiedTime());

            case CREATOR_ID:
                return Long.valueOf(getCreatorId());

            case MODIFIER_ID:
                return Long.valueOf(getModifierId());

            case SHARED:
                return Boolean.valueOf(isShared());

            case CREATED_POI_SOURCE:
                return Integer.valueOf(getCreatedPoiSource());

        }
        // Reached only if a _Fields constant has no case above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected explicitly with IllegalArgumentException
        // instead of failing at the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        // Delegates to each field's presence test: a bit lookup for primitives and a null check
        // for object fields.
        switch (field) {
            case TEMPLATE_ID:
                return isSetTemplateId();
            case ORG_ID:
                return isSetOrgId();
            case TITLE:
                return isSetTitle();
            case TYPE:
                return isSetType();
            case INCOME:
                return isSetIncome();
            case PERIOD_TYPE:
                return isSetPeriodType();
            case START_TIME:
                return isSetStartTime();
            case END_TIME:
                return isSetEndTime();
            case TIME_LIMIT:
                return isSetTimeLimit();
            case POI_ID_LIST:
                return isSetPoiIdList();
            case OVERLAY_NUM:
                return isSetOverlayNum();
            case CONDITION_TYPE:
                return isSetConditionType();
            case AMOUNT_CONDITION:
                return isSetAmountCondition();
            case SOURCE_NOTE:
                return isSetSourceNote();
            case STATUS:
                return isSetStatus();
            case CREATED_POI_ID:
                return isSetCreatedPoiId();
            case TENANT_ID:
                return isSetTenantId();
            case CASH_VOUCHER_RULE_TO:
                return isSetCashVoucherRuleTO();
            case GOODS_VOUCHER_RULE_TO:
                return isSetGoodsVoucherRuleTO();
            case PERIOD_SHOW_STATUS:
                return isSetPeriodShowStatus();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFIED_TIME:
                return isSetModifiedTime();
            case CREATOR_ID:
                return isSetCreatorId();
            case MODIFIER_ID:
                return isSetModifierId();
            case SHARED:
                return isSetShared();
            case CREATED_POI_SOURCE:
                return isSetCreatedPoiSource();
        }
        throw new IllegalStateException();
    }

    /**
     * Accepts any object, but only VoucherTO instances, subclasses included, reach the
     * field-by-field comparison in the typed overload.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof VoucherTO)
            return this.equals((VoucherTO) that);
        return false;
    }

    /**
     * Compares fields in declaration order and returns false at the first difference. Required
     * primitives and shared count as always present and are compared by value, ignoring their
     * bits. Optional fields must agree on presence and, when both are present, on value. For
     * example, two objects holding conditionType 0 differ if only one has the bit set, but two
     * with equal templateId values match even if their bits differ.
     */
    public boolean equals(VoucherTO that) {
        if (that == null) {
            return false;
        }

        // Both flags are constant true for required primitives, so this block reduces to a plain
        // value comparison.
        boolean this_present_templateId = true;
        boolean that_present_templateId = true;
        if (this_present_templateId || that_present_templateId) {
            if (!(this_present_templateId && that_present_templateId)) {
                return false;
            }
            if (this.templateId != that.templateId) {
                return false;
            }
        }

        boolean this_present_orgId = true;
        boolean that_present_orgId = true;
        if (this_present_orgId || that_present_orgId) {
            if (!(this_present_orgId && that_present_orgId)) {
                return false;
            }
            if (this.orgId != that.orgId) {
                return false;
            }
        }

        // The && form is just the presence test. title is compared with String.equals only after
        // both sides are known to be non-null, so no null reaches the equals call.
        boolean this_present_title = true && this.isSetTitle();
        boolean that_present_title = true && that.isSetTitle();
        if (this_present_title || that_present_title) {
            if (!(this_present_title && that_present_title)) {
                return false;
            }
            if (!this.title.equals(that.title)) {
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

        boolean this_present_income = true;
        boolean that_present_income = true;
        if (this_present_income || that_present_income) {
            if (!(this_present_income && that_present_income)) {
                return false;
            }
            if (this.income != that.income) {
                return false;
            }
        }

        boolean this_present_periodType = true;
        boolean that_present_periodType = true;
        if (this_present_periodType || that_present_periodType) {
            if (!(this_present_periodType && that_present_periodType)) {
                return false;
            }
            if (this.periodType != that.periodType) {
                return false;
            }
        }

        boolean this_present_startTime = true;
        boolean that_present_startTime = true;
        if (this_present_startTime || that_present_startTime) {
            if (!(this_present_startTime && that_present_startTime)) {
                return false;
            }
            if (this.startTime != that.startTime) {
                return false;
            }
        }

        boolean this_present_endTime = true;
        boolean that_present_endTime = true;
        if (this_present_endTime || that_present_endTime) {
            if (!(this_present_endTime && that_present_endTime)) {
                return false;
            }
            if (this.endTime != that.endTime) {
                return false;
            }
        }

        boolean this_present_timeLimit = true && this.isSetTimeLimit();
        boolean that_present_timeLimit = true && that.isSetTimeLimit();
        if (this_present_timeLimit || that_present_timeLimit) {
            if (!(this_present_timeLimit && that_present_timeLimit)) {
                return false;
            }
            if (!this.timeLimit.equals(that.timeLimit)) {
                return false;
            }
        }

        boolean this_present_poiIdList = true && this.isSetPoiIdList();
        boolean that_present_poiIdList = true && that.isSetPoiIdList();
        if (this_present_poiIdList || that_present_poiIdList) {
            if (!(this_present_poiIdList && that_present_poiIdList)) {
                return false;
            }
            // List equality is element-wise and order-sensitive, so [1, 2] and [2, 1] differ and
            // an empty list differs from an absent one.
            if (!this.poiIdList.equals(that.poiIdList)) {
                return false;
            }
        }

        boolean this_present_overlayNum = true;
        boolean that_present_overlayNum = true;
        if (this_present_overlayNum || that_present_overlayNum) {
            if (!(this_present_overlayNum && that_present_overlayNum)) {
                return false;
            }
            if (this.overlayNum != that.overlayNum) {
                return false;
            }
        }

        // From here on, optional primitives consult their bits. A stored value with a cleared bit
        // is ignored, so two unset fields holding different leftover numbers still compare equal.
        boolean this_present_conditionType = true && this.isSetConditionType();
        boolean that_present_conditionType = true && that.isSetConditionType();
        if (this_present_conditionType || that_present_conditionType) {
            if (!(this_present_conditionType && that_present_conditionType)) {
                return false;
            }
            if (this.conditionType != that.conditionType) {
                return false;
            }
        }

        boolean this_present_amountCondition = true && this.isSetAmountCondition();
        boolean that_present_amountCondition = true && that.isSetAmountCondition();
        if (this_present_amountCondition || that_present_amountCondition) {
            if (!(this_present_amountCondition && that_present_amountCondition)) {
                return false;
            }
            if (this.amountCondition != that.amountCondition) {
                return false;
            }
        }

        boolean this_present_sourceNote = true && this.isSetSourceNote();
        boolean that_present_sourceNote = true && that.isSetSourceNote();
        if (this_present_sourceNote || that_present_sourceNote) {
            if (!(this_present_sourceNote && that_present_sourceNote)) {
                return false;
            }
            if (!this.sourceNote.equals(that.sourceNote)) {
                return false;
            }
        }

        boolean this_present_status = true && this.isSetStatus();
        boolean that_present_status = true && that.isSetStatus();
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
        }

        boolean this_present_createdPoiId = true && this.isSetCreatedPoiId();
        boolean that_present_createdPoiId = true && that.isSetCreatedPoiId();
        if (this_present_createdPoiId || that_present_createdPoiId) {
            if (!(this_present_createdPoiId && that_present_createdPoiId)) {
                return false;
            }
            if (this.createdPoiId != that.createdPoiId) {
                return false;
            }
        }

        boolean this_present_tenantId = true && this.isSetTenantId();
        boolean that_present_tenantId = true && that.isSetTenantId();
        if (this_present_tenantId || that_present_tenantId) {
            if (!(this_present_tenantId && that_present_tenantId)) {
                return false;
            }
            if (this.tenantId != that.tenantId) {
                return false;
            }
        }

        boolean this_present_cashVoucherRuleTO = true && this.isSetCashVoucherRuleTO();
        boolean that_present_cashVoucherRuleTO = true && that.isSetCashVoucherRuleTO();
        if (this_present_cashVoucherRuleTO || that_present_cashVoucherRuleTO) {
            if (!(this_present_cashVoucherRuleTO && that_present_cashVoucherRuleTO)) {
                return false;
            }
            if (!this.cashVoucherRuleTO.equals(that.cashVoucherRuleTO)) {
                return false;
            }
        }

        boolean this_present_goodsVoucherRuleTO = true && this.isSetGoodsVoucherRuleTO();
        boolean that_present_goodsVoucherRuleTO = true && that.isSetGoodsVoucherRuleTO();
        if (this_present_goodsVoucherRuleTO || that_present_goodsVoucherRuleTO) {
            if (!(this_present_goodsVoucherRuleTO && that_present_goodsVoucherRuleTO)) {
                return false;
            }
            if (!this.goodsVoucherRuleTO.equals(that.goodsVoucherRuleTO)) {
                return false;
            }
        }

        boolean this_present_periodShowStatus = true && this.isSetPeriodShowStatus();
        boolean that_present_periodShowStatus = true && that.isSetPeriodShowStatus();
        if (this_present_periodShowStatus || that_present_periodShowStatus) {
            if (!(this_present_periodShowStatus && that_present_periodShowStatus)) {
                return false;
            }
            if (this.periodShowStatus != that.periodShowStatus) {
                return false;
            }
        }

        boolean this_present_createdTime = true && this.isSetCreatedTime();
        boolean that_present_createdTime = true && that.isSetCreatedTime();
        if (this_present_createdTime || that_present_createdTime) {
            if (!(this_present_createdTime && that_present_createdTime)) {
                return false;
            }
            if (this.createdTime != that.createdTime) {
                return false;
            }
        }

        boolean this_present_modifiedTime = true && this.isSetModifiedTime();
        boolean that_present_modifiedTime = true && that.isSetModifiedTime();
        if (this_present_modifiedTime || that_present_modifiedTime) {
            if (!(this_present_modifiedTime && that_present_modifiedTime)) {
                return false;
            }
            if (this.modifiedTime != that.modifiedTime) {
                return false;
            }
        }

        boolean this_present_creatorId = true && this.isSetCreatorId();
        boolean that_present_creatorId = true && that.isSetCreatorId();
        if (this_present_creatorId || that_present_creatorId) {
            if (!(this_present_creatorId && that_present_creatorId)) {
                return false;
            }
            if (this.creatorId != that.creatorId) {
                return false;
            }
        }

        boolean this_present_modifierId = true && this.isSetModifierId();
        boolean that_present_modifierId = true && that.isSetModifierId();
        if (this_present_modifierId || that_present_modifierId) {
            if (!(this_present_modifierId && that_present_modifierId)) {
                return false;
            }
            if (this.modifierId != that.modifierId) {
                return false;
            }
        }

        // shared is compared by value even when neither side has its bit set, unlike the optional
        // fields around it.
        boolean this_present_shared = true;
        boolean that_present_shared = true;
        if (this_present_shared || that_present_shared) {
            if (!(this_present_shared && that_present_shared)) {
                return false;
            }
            if (this.shared != that.shared) {
                return false;
            }
        }

        boolean this_present_createdPoiSource = true && this.isSetCreatedPoiSource();
        boolean that_present_createdPoiSource = true && that.isSetCreatedPoiSource();
        if (this_present_createdPoiSource || that_present_createdPoiSource) {
            if (!(this_present_createdPoiSource && that_present_createdPoiSource)) {
                return false;
            }
            if (this.createdPoiSource != that.createdPoiSource) {
                return false;
            }
        }

        // Reached only when every field agreed under the presence and value rules above.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Walks fields in declaration order. For each field, presence is compared first, and only when
     * both sides are set is TBaseHelper.compareTo consulted with the two values. The first nonzero result
     * is returned, so two objects differing in both orgId and title are ordered by orgId alone.
     * Unlike equals, required fields are also ranked by their bits here.
     */
    public int compareTo(VoucherTO other) {
        // Objects of different classes, such as a subclass instance, are ordered by class name
        // before any field. other must be non-null, or getClass throws NullPointerException.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        VoucherTO typedOther = (VoucherTO) other;

        // Boolean.compareTo puts false before true, so an instance lacking the bit sorts first.
        // For example, unset versus set gives -1, even when both hold the same number that equals
        // would accept.
        lastComparison = Boolean.valueOf(isSetTemplateId()).compareTo(typedOther.isSetTemplateId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTemplateId()) {
            lastComparison = TBaseHelper.compareTo(this.templateId, typedOther.templateId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrgId()).compareTo(typedOther.isSetOrgId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrgId()) {
            lastComparison = TBaseHelper.compareTo(this.orgId, typedOther.orgId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTitle()).compareTo(typedOther.isSetTitle());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTitle()) {
            lastComparison = TBaseHelper.compareTo(this.title, typedOther.title);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetType()).compareTo(typedOther.isSetType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetType()) {
            lastComparison = TBaseHelper.compareTo(this.type, typedOther.type);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncome()).compareTo(typedOther.isSetIncome());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncome()) {
            lastComparison = TBaseHelper.compareTo(this.income, typedOther.income);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPeriodType()).compareTo(typedOther.isSetPeriodType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPeriodType()) {
            lastComparison = TBaseHelper.compareTo(this.periodType, typedOther.periodType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStartTime()).compareTo(typedOther.isSetStartTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStartTime()) {
            lastComparison = TBaseHelper.compareTo(this.startTime, typedOther.startTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetEndTime()).compareTo(typedOther.isSetEndTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetEndTime()) {
            lastComparison = TBaseHelper.compareTo(this.endTime, typedOther.endTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTimeLimit()).compareTo(typedOther.isSetTimeLimit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTimeLimit()) {
            lastComparison = TBaseHelper.compareTo(this.timeLimit, typedOther.timeLimit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // For the list, presence is a null check, so an empty list counts as set and is then
        // passed with the other list to TBaseHelper.compareTo.
        lastComparison = Boolean.valueOf(isSetPoiIdList()).compareTo(typedOther.isSetPoiIdList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiIdList()) {
            lastComparison = TBaseHelper.compareTo(this.poiIdList, typedOther.poiIdList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOverlayNum()).compareTo(typedOther.isSetOverlayNum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOverlayNum()) {
            lastComparison = TBaseHelper.compareTo(this.overlayNum, typedOther.overlayNum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConditionType()).compareTo(typedOther.isSetConditionType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetConditionType()) {
            lastComparison = TBaseHelper.compareTo(this.conditionType, typedOther.conditionType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAmountCondition()).compareTo(typedOther.isSetAmountCondition());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAmountCondition()) {
            lastComparison = TBaseHelper.compareTo(this.amountCondition, typedOther.amountCondition);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSourceNote()).compareTo(typedOther.isSetSourceNote());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSourceNote()) {
            lastComparison = TBaseHelper.compareTo(this.sourceNote, typedOther.sourceNote);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetStatus()).compareTo(typedOther.isSetStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetStatus()) {
            lastComparison = TBaseHelper.compareTo(this.status, typedOther.status);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedPoiId()).compareTo(typedOther.isSetCreatedPoiId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedPoiId()) {
            lastComparison = TBaseHelper.compareTo(this.createdPoiId, typedOther.createdPoiId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTenantId()).compareTo(typedOther.isSetTenantId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTenantId()) {
            lastComparison = TBaseHelper.compareTo(this.tenantId, typedOther.tenantId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCashVoucherRuleTO()).compareTo(typedOther.isSetCashVoucherRuleTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCashVoucherRuleTO()) {
            lastComparison = TBaseHelper.compareTo(this.cashVoucherRuleTO, typedOther.cashVoucherRuleTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetGoodsVoucherRuleTO()).compareTo(typedOther.isSetGoodsVoucherRuleTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetGoodsVoucherRuleTO()) {
            lastComparison = TBaseHelper.compareTo(this.goodsVoucherRuleTO, typedOther.goodsVoucherRuleTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPeriodShowStatus()).compareTo(typedOther.isSetPeriodShowStatus());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPeriodShowStatus()) {
            lastComparison = TBaseHelper.compareTo(this.periodShowStatus, typedOther.periodShowStatus);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(typedOther.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = TBaseHelper.compareTo(this.createdTime, typedOther.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModifiedTime()).compareTo(typedOther.isSetModifiedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifiedTime()) {
            lastComparison = TBaseHelper.compareTo(this.modifiedTime, typedOther.modifiedTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatorId()).compareTo(typedOther.isSetCreatorId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatorId()) {
            lastComparison = TBaseHelper.compareTo(this.creatorId, typedOther.creatorId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetModifierId()).compareTo(typedOther.isSetModifierId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetModifierId()) {
            lastComparison = TBaseHelper.compareTo(this.modifierId, typedOther.modifierId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShared()).compareTo(typedOther.isSetShared());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShared()) {
            lastComparison = TBaseHelper.compareTo(this.shared, typedOther.shared);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCreatedPoiSource()).compareTo(typedOther.isSetCreatedPoiSource());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedPoiSource()) {
            lastComparison = TBaseHelper.compareTo(this.createdPoiSource, typedOther.createdPoiSource);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field matched in presence and, where both sides are set,
        // TBaseHelper.compareTo returned zero.
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, so ids without a constant give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory stored under the key iprot.getScheme() returns, builds a fresh scheme and lets it
     * fill this object. Nothing is cleared first, so a field absent from the input keeps whatever
     * value and presence it had; call clear before reusing an instance.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Mirror of read. The scheme chosen decides whether validate runs: the standard writer calls
     * it, the tuple writer does not.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists fields in declaration order. Required fields, including title and shared, always
     * appear; optional fields appear only when present. For example, a fresh instance prints
     * VoucherTO(templateId:0, orgId:0, title:null, type:0, income:0, periodType:0, startTime:0,
     * endTime:0, overlayNum:0, shared:false).
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("VoucherTO(");
        boolean first = true;

        sb.append("templateId:");
        sb.append(this.templateId);
        // After the first required field, first stays false, so every later entry is preceded by a
        // comma even when optional fields in between are skipped.
        first = false;
        if (!first) sb.append(", ");
        sb.append("orgId:");
        sb.append(this.orgId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("title:");
        // A missing title prints as null, whereas absent optional objects are left out of the text
        // entirely.
        if (this.title == null) {
            sb.append("null");
        } else {
            sb.append(this.title);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        first = false;
        if (!first) sb.append(", ");
        sb.append("income:");
        sb.append(this.income);
        first = false;
        if (!first) sb.append(", ");
        sb.append("periodType:");
        sb.append(this.periodType);
        first = false;
        if (!first) sb.append(", ");
        sb.append("startTime:");
        sb.append(this.startTime);
        first = false;
        if (!first) sb.append(", ");
        sb.append("endTime:");
        sb.append(this.endTime);
        first = false;
        if (isSetTimeLimit()) {
            if (!first) sb.append(", ");
            sb.append("timeLimit:");
            // Inside the presence guard timeLimit is already non-null, so this null branch is not
            // taken.
            if (this.timeLimit == null) {
                sb.append("null");
            } else {
                sb.append(this.timeLimit);
            }
            first = false;
        }
        if (isSetPoiIdList()) {
            if (!first) sb.append(", ");
            sb.append("poiIdList:");
            if (this.poiIdList == null) {
                sb.append("null");
            } else {
                sb.append(this.poiIdList);
            }
            first = false;
        }
        // overlayNum is required, so it prints without a presence guard.
        if (!first) sb.append(", ");
        sb.append("overlayNum:");
        sb.append(this.overlayNum);
        first = false;
        if (isSetConditionType()) {
            if (!first) sb.append(", ");
            sb.append("conditionType:");
            sb.append(this.conditionType);
            first = false;
        }
        if (isSetAmountCondition()) {
            if (!first) sb.append(", ");
            sb.append("amountCondition:");
            sb.append(this.amountCondition);
            first = false;
        }
        if (isSetSourceNote()) {
            if (!first) sb.append(", ");
            sb.append("sourceNote:");
            if (this.sourceNote == null) {
                sb.append("null");
            } else {
                sb.append(this.sourceNote);
            }
            first = false;
        }
        if (isSetStatus()) {
            if (!first) sb.append(", ");
            sb.append("status:");
            sb.append(this.status);
            first = false;
        }
        if (isSetCreatedPoiId()) {
            if (!first) sb.append(", ");
            sb.append("createdPoiId:");
            sb.append(this.createdPoiId);
            first = false;
        }
        if (isSetTenantId()) {
            if (!first) sb.append(", ");
            sb.append("tenantId:");
            sb.append(this.tenantId);
            first = false;
        }
        if (isSetCashVoucherRuleTO()) {
            if (!first) sb.append(", ");
            sb.append("cashVoucherRuleTO:");
            if (this.cashVoucherRuleTO == null) {
                sb.append("null");
            } else {
                sb.append(this.cashVoucherRuleTO);
            }
            first = false;
        }
        if (isSetGoodsVoucherRuleTO()) {
            if (!first) sb.append(", ");
            sb.append("goodsVoucherRuleTO:");
            if (this.goodsVoucherRuleTO == null) {
                sb.append("null");
            } else {
                sb.append(this.goodsVoucherRuleTO);
            }
            first = false;
        }
        if (isSetPeriodShowStatus()) {
            if (!first) sb.append(", ");
            sb.append("periodShowStatus:");
            sb.append(this.periodShowStatus);
            first = false;
        }
        if (isSetCreatedTime()) {
            if (!first) sb.append(", ");
            sb.append("createdTime:");
            sb.append(this.createdTime);
            first = false;
        }
        if (isSetModifiedTime()) {
            if (!first) sb.append(", ");
            sb.append("modifiedTime:");
            sb.append(this.modifiedTime);
            first = false;
        }
        if (isSetCreatorId()) {
            if (!first) sb.append(", ");
            sb.append("creatorId:");
            sb.append(this.creatorId);
            first = false;
        }
        if (isSetModifierId()) {
            if (!first) sb.append(", ");
            sb.append("modifierId:");
            sb.append(this.modifierId);
            first = false;
        }
        // shared always prints, just as the standard writer always emits it.
        if (!first) sb.append(", ");
        sb.append("shared:");
        sb.append(this.shared);
        first = false;
        if (isSetCreatedPoiSource()) {
            if (!first) sb.append(", ");
            sb.append("createdPoiSource:");
            sb.append(this.createdPoiSource);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only title; the required primitives are covered elsewhere. The standard reader tests
     * their bits after decoding, and both writers emit them unconditionally. Because the standard
     * write calls this first and the standard read calls it last, a missing title blocks both.
     */
    public void validate() throws TException {
        // check for required fields
        if (title == null) {
            throw new TProtocolException("Required field 'title' was not present! Struct: " + toString());
        }
    }

    /**
     * Replaces default Java field serialization with the compact Thrift encoding of this object.
     * Nothing else of the instance is written to the stream.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // Java serialization lets writeObject throw only IOException, so the TException is
            // wrapped with the Thrift error kept as its cause.
            throw new IOException(te);
        }
    }

    /**
     * Reads back what writeObject produced, so both sides must use the same compact Thrift
     * encoding.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // field initializers do not run on deserialization, so the bit vector is created here
            __isset_bit_vector = new BitSet(1);
            // Fields are decoded through the same read method as any other protocol, so the
            // required-field checks of the chosen scheme apply here too.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            // A failure partway through leaves this instance partly filled, because fields are
            // assigned as they are decoded.
            throw new IOException(te);
        }
    }

    /**
     * Hands out a new codec on each request, so no state carries over from one object to the next.
     */
    private static class VoucherTOStandardSchemeFactory implements SchemeFactory {
        public VoucherTOStandardScheme getScheme() {
            return new VoucherTOStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field goes out with its id and type byte and is matched back by id.
     * Fields may therefore arrive in any order, and ids this class does not know can be passed
     * over.
     */
    private static class VoucherTOStandardScheme extends StandardScheme<VoucherTO> {

        /**
         * Loops over field headers until one whose type is 0, dispatching on id to the matching field.
         * A header with a known id but an unexpected type byte goes to TProtocolUtil.skip instead of
         * being decoded, so a mistyped required field ends as a missing-field error. After the
         * loop, the eight required primitives must have their bits set and validate must accept
         * title.
         */
        public void read(TProtocol iprot, VoucherTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    break;
                }
                // Case labels must match the ids in _Fields and the descriptors; a label changed
                // alone would decode a field into the wrong member.
                switch (schemeField.id) {
                    case 1: // TEMPLATE_ID
                        if (schemeField.type == 10) {
                            // Assigning the value and raising its bit together keeps presence
                            // accurate, and the required checks after the loop rely on these bits.
                            struct.templateId = iprot.readI64();
                            struct.setTemplateIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ORG_ID
                        if (schemeField.type == 10) {
                            struct.orgId = iprot.readI64();
                            struct.setOrgIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TITLE
                        // title is decoded only when the header carries type byte 11; otherwise it
                        // is passed over, and validate then rejects the missing title.
                        if (schemeField.type == 11) {
                            struct.title = iprot.readString();
                            struct.setTitleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // TYPE
                        if (schemeField.type == 8) {
                            struct.type = iprot.readI32();
                            struct.setTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // INCOME
                        if (schemeField.type == 10) {
                            struct.income = iprot.readI64();
                            struct.setIncomeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // PERIOD_TYPE
                        if (schemeField.type == 8) {
                            struct.periodType = iprot.readI32();
                            struct.setPeriodTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // START_TIME
                        if (schemeField.type == 10) {
                            struct.startTime = iprot.readI64();
                            struct.setStartTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // END_TIME
                        if (schemeField.type == 10) {
                            struct.endTime = iprot.readI64();
                            struct.setEndTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // TIME_LIMIT
                        if (schemeField.type == 12) {
                            // A fresh nested instance is created each time, so an earlier
                            // timeLimit object is replaced rather than merged into.
                            struct.timeLimit = new CouponTimeLimit();
                            struct.timeLimit.read(iprot);
                            struct.setTimeLimitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // POI_ID_LIST
                        if (schemeField.type == 15) {
                            {
                                // Creates an ArrayList with capacity list.size and performs list.size
                                // element reads into it, replacing any earlier list rather than
                                // appending.
                                TList list = iprot.readListBegin();
                                struct.poiIdList = new ArrayList<Integer>(list.size);
                                for (int index = 0; index < list.size; ++index) {
                                    int element;
                                    element = iprot.readI32();
                                    struct.poiIdList.add(element);
                                }
                                iprot.readListEnd();
                            }
                            struct.setPoiIdListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // OVERLAY_NUM
                        if (schemeField.type == 8) {
                            struct.overlayNum = iprot.readI32();
                            struct.setOverlayNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // CONDITION_TYPE
                        if (schemeField.type == 8) {
                            struct.conditionType = iprot.readI32();
                            struct.setConditionTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // AMOUNT_CONDITION
                        if (schemeField.type == 10) {
                            struct.amountCondition = iprot.readI64();
                            struct.setAmountConditionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // SOURCE_NOTE
                        if (schemeField.type == 11) {
                            struct.sourceNote = iprot.readString();
                            struct.setSourceNoteIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15: // STATUS
                        if (schemeField.type == 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16: // CREATED_POI_ID
                        if (schemeField.type == 10) {
                            struct.createdPoiId = iprot.readI64();
                            struct.setCreatedPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17: // TENANT_ID
                        if (schemeField.type == 10) {
                            struct.tenantId = iprot.readI64();
                            struct.setTenantIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 21: // CASH_VOUCHER_RULE_TO
                        if (schemeField.type == 12) {
                            // Each rule struct runs its own read on the same protocol before
                            // control returns to this loop for the next header.
                            struct.cashVoucherRuleTO = new CashVoucherRuleTO();
                            struct.cashVoucherRuleTO.read(iprot);
                            struct.setCashVoucherRuleTOIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 22: // GOODS_VOUCHER_RULE_TO
                        if (schemeField.type == 12) {
                            struct.goodsVoucherRuleTO = new GoodsVoucherRuleTO();
                            struct.goodsVoucherRuleTO.read(iprot);
                            struct.setGoodsVoucherRuleTOIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 23: // PERIOD_SHOW_STATUS
                        if (schemeField.type == 8) {
                            struct.periodShowStatus = iprot.readI32();
                            struct.setPeriodShowStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 31: // CREATED_TIME
                        if (schemeField.type == 10) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 32: // MODIFIED_TIME
                        if (schemeField.type == 10) {
                            struct.modifiedTime = iprot.readI64();
                            struct.setModifiedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 33: // CREATOR_ID
                        if (schemeField.type == 10) {
                            struct.creatorId = iprot.readI64();
                            struct.setCreatorIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 34: // MODIFIER_ID
                        if (schemeField.type == 10) {
                            struct.modifierId = iprot.readI64();
                            struct.setModifierIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 35: // SHARED
                        if (schemeField.type == 2) {
                            // shared is accepted only with type byte 2. Anything else leaves it
                            // unset, which the checks after the loop do not reject because shared
                            // is not among them.
                            struct.shared = iprot.readBool();
                            struct.setSharedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 36: // CREATED_POI_SOURCE
                        if (schemeField.type == 8) {
                            struct.createdPoiSource = iprot.readI32();
                            struct.setCreatedPoiSourceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids with no case, such as 18 or 24, are handed to TProtocolUtil.skip with their
                    // type byte. Such fields leave no trace in the object.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Runs after every case, including the default, before the next header is fetched.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole field loop has finished. The first missing field in this
            // order (templateId, orgId, type and so on) decides which exception is thrown, and
            // title is left to validate.
            if (!struct.isSetTemplateId()) {
                throw new TProtocolException("Required field 'templateId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetOrgId()) {
                throw new TProtocolException("Required field 'orgId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetType()) {
                throw new TProtocolException("Required field 'type' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetIncome()) {
                throw new TProtocolException("Required field 'income' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetPeriodType()) {
                throw new TProtocolException("Required field 'periodType' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetStartTime()) {
                throw new TProtocolException("Required field 'startTime' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetEndTime()) {
                throw new TProtocolException("Required field 'endTime' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetOverlayNum()) {
                throw new TProtocolException("Required field 'overlayNum' was not found in serialized data! Struct: " + toString());
            }
            // validate's title check comes last, after all required primitives have passed.
            struct.validate();
        }

        /**
         * validate runs before any output, so a null title aborts the write before anything for
         * this struct has been emitted.
         */
        public void write(TProtocol oprot, VoucherTO struct) throws TException {
            struct.validate();

            // The struct descriptor goes out before any field. Fields then follow in ascending id
            // order, though the standard reader accepts them in any order.
            oprot.writeStructBegin(STRUCT_DESC);
            // Required primitives are written without consulting their bits, so an unset
            // templateId still goes out with its stored value, 0 after clear.
            oprot.writeFieldBegin(TEMPLATE_ID_FIELD_DESC);
            oprot.writeI64(struct.templateId);
            // Each field write is bracketed by its descriptor before and oprot.writeFieldEnd() after; a new
            // field needs the same pairing.
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(ORG_ID_FIELD_DESC);
            oprot.writeI64(struct.orgId);
            oprot.writeFieldEnd();
            // title is guarded by a null check here, although validate has already ensured it is
            // non-null at this point.
            if (struct.title != null) {
                oprot.writeFieldBegin(TITLE_FIELD_DESC);
                oprot.writeString(struct.title);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TYPE_FIELD_DESC);
            oprot.writeI32(struct.type);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(INCOME_FIELD_DESC);
            oprot.writeI64(struct.income);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PERIOD_TYPE_FIELD_DESC);
            oprot.writeI32(struct.periodType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(START_TIME_FIELD_DESC);
            oprot.writeI64(struct.startTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(END_TIME_FIELD_DESC);
            oprot.writeI64(struct.endTime);
            oprot.writeFieldEnd();
            // For optional object fields the null test and the presence test are the same
            // condition, so the inner check always passes once the outer one does.
            if (struct.timeLimit != null) {
                if (struct.isSetTimeLimit()) {
                    oprot.writeFieldBegin(TIME_LIMIT_FIELD_DESC);
                    struct.timeLimit.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // An empty list is still written with a count of 0, because only null makes the field
            // absent.
            if (struct.poiIdList != null) {
                if (struct.isSetPoiIdList()) {
                    oprot.writeFieldBegin(POI_ID_LIST_FIELD_DESC);
                    {
                        // The list header carries type byte 8 and the current size. Each Integer
                        // is then unboxed to int, so a null element throws NullPointerException
                        // partway through the write.
                        oprot.writeListBegin(new TList((byte) 8, struct.poiIdList.size()));
                        for (int poiId : struct.poiIdList) {
                            oprot.writeI32(poiId);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            oprot.writeFieldBegin(OVERLAY_NUM_FIELD_DESC);
            oprot.writeI32(struct.overlayNum);
            oprot.writeFieldEnd();
            // Optional primitives go out only when their bit is set; a value stored straight into
            // the public field without the bit is left out of the output.
            if (struct.isSetConditionType()) {
                oprot.writeFieldBegin(CONDITION_TYPE_FIELD_DESC);
                oprot.writeI32(struct.conditionType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetAmountCondition()) {
                oprot.writeFieldBegin(AMOUNT_CONDITION_FIELD_DESC);
                oprot.writeI64(struct.amountCondition);
                oprot.writeFieldEnd();
            }
            if (struct.sourceNote != null) {
                if (struct.isSetSourceNote()) {
                    oprot.writeFieldBegin(SOURCE_NOTE_FIELD_DESC);
                    oprot.writeString(struct.sourceNote);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetStatus()) {
                oprot.writeFieldBegin(STATUS_FIELD_DESC);
                oprot.writeI32(struct.status);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCreatedPoiId()) {
                oprot.writeFieldBegin(CREATED_POI_ID_FIELD_DESC);
                oprot.writeI64(struct.createdPoiId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetTenantId()) {
                oprot.writeFieldBegin(TENANT_ID_FIELD_DESC);
                oprot.writeI64(struct.tenantId);
                oprot.writeFieldEnd();
            }
            if (struct.cashVoucherRuleTO != null) {
                if (struct.isSetCashVoucherRuleTO()) {
                    oprot.writeFieldBegin(CASH_VOUCHER_RULE_TO_FIELD_DESC);
                    struct.cashVoucherRuleTO.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.goodsVoucherRuleTO != null) {
                if (struct.isSetGoodsVoucherRuleTO()) {
                    oprot.writeFieldBegin(GOODS_VOUCHER_RULE_TO_FIELD_DESC);
                    struct.goodsVoucherRuleTO.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetPeriodShowStatus()) {
                oprot.writeFieldBegin(PERIOD_SHOW_STATUS_FIELD_DESC);
                oprot.writeI32(struct.periodShowStatus);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
                oprot.writeI64(struct.createdTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetModifiedTime()) {
                oprot.writeFieldBegin(MODIFIED_TIME_FIELD_DESC);
                oprot.writeI64(struct.modifiedTime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCreatorId()) {
                oprot.writeFieldBegin(CREATOR_ID_FIELD_DESC);
                oprot.writeI64(struct.creatorId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetModifierId()) {
                oprot.writeFieldBegin(MODIFIER_ID_FIELD_DESC);
                oprot.writeI64(struct.modifierId);
                oprot.writeFieldEnd();
            }
            // shared is written unconditionally here, even though the tuple writer sends it only
            // when its bit is set.
            oprot.writeFieldBegin(SHARED_FIELD_DESC);
            oprot.writeBool(struct.shared);
            oprot.writeFieldEnd();
            if (struct.isSetCreatedPoiSource()) {
                oprot.writeFieldBegin(CREATED_POI_SOURCE_FIELD_DESC);
                oprot.writeI32(struct.createdPoiSource);
                oprot.writeFieldEnd();
            }
            // These two closing calls must remain after the last conditional field block.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Builds a new tuple codec on each request, just as the standard factory does.
     */
    private static class VoucherTOTupleSchemeFactory implements SchemeFactory {
        public VoucherTOTupleScheme getScheme() {
            return new VoucherTOTupleScheme();
        }
    }

    /**
     * Positional encoding. The nine required values go first in a fixed order with no ids, then a
     * 17-bit presence bitmap, then each present optional value in bitmap order. Nothing in the
     * stream names a field, so writer and reader must agree exactly on field order and bit
     * positions.
     */
    private static class VoucherTOTupleScheme extends TupleScheme<VoucherTO> {

        /**
         * validate is not called here, so unlike the standard writer this path does not check
         * title before writing.
         */
        @Override
        public void write(TProtocol prot, VoucherTO struct) throws TException {
            // The cast assumes the protocol is a TTupleProtocol; any other protocol reaching this
            // scheme throws ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Required values are written in exactly the order the tuple reader consumes them, and
            // their bits are not consulted.
            oprot.writeI64(struct.templateId);
            oprot.writeI64(struct.orgId);
            oprot.writeString(struct.title);
            oprot.writeI32(struct.type);
            oprot.writeI64(struct.income);
            oprot.writeI32(struct.periodType);
            oprot.writeI64(struct.startTime);
            oprot.writeI64(struct.endTime);
            oprot.writeI32(struct.overlayNum);
            // Bit positions, not field ids, identify optional values here: 0 is timeLimit, 1
            // poiIdList and so on up to 16 for createdPoiSource, with shared at 15. For example,
            // an object with only conditionType and shared set produces bits 2 and 15. Moving or
            // inserting a bit changes how all later data is read.
            BitSet optionals = new BitSet();
            if (struct.isSetTimeLimit()) {
                optionals.set(0);
            }
            if (struct.isSetPoiIdList()) {
                optionals.set(1);
            }
            if (struct.isSetConditionType()) {
                optionals.set(2);
            }
            if (struct.isSetAmountCondition()) {
                optionals.set(3);
            }
            if (struct.isSetSourceNote()) {
                optionals.set(4);
            }
            if (struct.isSetStatus()) {
                optionals.set(5);
            }
            if (struct.isSetCreatedPoiId()) {
                optionals.set(6);
            }
            if (struct.isSetTenantId()) {
                optionals.set(7);
            }
            if (struct.isSetCashVoucherRuleTO()) {
                optionals.set(8);
            }
            if (struct.isSetGoodsVoucherRuleTO()) {
                optionals.set(9);
            }
            if (struct.isSetPeriodShowStatus()) {
                optionals.set(10);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(11);
            }
            if (struct.isSetModifiedTime()) {
                optionals.set(12);
            }
            if (struct.isSetCreatorId()) {
                optionals.set(13);
            }
            if (struct.isSetModifierId()) {
                optionals.set(14);
            }
            if (struct.isSetShared()) {
                optionals.set(15);
            }
            if (struct.isSetCreatedPoiSource()) {
                optionals.set(16);
            }
            // The bitmap is written with a fixed width of 17, the same width the reader passes
            // back.
            oprot.writeBitSet(optionals, 17);
            // Payloads follow in the same order as the bits, each only when its bit was set, so
            // the reader can consume them by walking the bitmap.
            if (struct.isSetTimeLimit()) {
                struct.timeLimit.write(oprot);
            }
            if (struct.isSetPoiIdList()) {
                {
                    // Only the size precedes the elements, with no element type byte, because the
                    // reader assumes type 8 for every element.
                    oprot.writeI32(struct.poiIdList.size());
                    for (int poiId : struct.poiIdList) {
                        oprot.writeI32(poiId);
                    }
                }
            }
            // A payload written without its bit, or a bit set without its payload, would shift
            // every later value the reader takes in.
            if (struct.isSetConditionType()) {
                oprot.writeI32(struct.conditionType);
            }
            if (struct.isSetAmountCondition()) {
                oprot.writeI64(struct.amountCondition);
            }
            if (struct.isSetSourceNote()) {
                oprot.writeString(struct.sourceNote);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetCreatedPoiId()) {
                oprot.writeI64(struct.createdPoiId);
            }
            if (struct.isSetTenantId()) {
                oprot.writeI64(struct.tenantId);
            }
            if (struct.isSetCashVoucherRuleTO()) {
                struct.cashVoucherRuleTO.write(oprot);
            }
            if (struct.isSetGoodsVoucherRuleTO()) {
                struct.goodsVoucherRuleTO.write(oprot);
            }
            if (struct.isSetPeriodShowStatus()) {
                oprot.writeI32(struct.periodShowStatus);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetModifiedTime()) {
                oprot.writeI64(struct.modifiedTime);
            }
            if (struct.isSetCreatorId()) {
                oprot.writeI64(struct.creatorId);
            }
            if (struct.isSetModifierId()) {
                oprot.writeI64(struct.modifierId);
            }
            if (struct.isSetShared()) {
                oprot.writeBool(struct.shared);
            }
            if (struct.isSetCreatedPoiSource()) {
                oprot.writeI32(struct.createdPoiSource);
            }
        }

        /**
         * Required values are read unconditionally and marked present, then the bitmap decides
         * which optional values follow. Optional fields whose bits are clear are left untouched,
         * so an instance reused without clear keeps its earlier optional values.
         */
        @Override
        public void read(TProtocol prot, VoucherTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Every tuple read marks these nine fields present, and no validate call follows.
            struct.templateId = iprot.readI64();
            struct.setTemplateIdIsSet(true);
            struct.orgId = iprot.readI64();
            struct.setOrgIdIsSet(true);
            struct.title = iprot.readString();
            struct.setTitleIsSet(true);
            struct.type = iprot.readI32();
            struct.setTypeIsSet(true);
            struct.income = iprot.readI64();
            struct.setIncomeIsSet(true);
            struct.periodType = iprot.readI32();
            struct.setPeriodTypeIsSet(true);
            struct.startTime = iprot.readI64();
            struct.setStartTimeIsSet(true);
            struct.endTime = iprot.readI64();
            struct.setEndTimeIsSet(true);
            struct.overlayNum = iprot.readI32();
            struct.setOverlayNumIsSet(true);
            // The bit positions must mirror the writer. For example, an incoming bitmap with bits
            // 2 and 15 fills conditionType and shared and leaves every other optional field as it
            // was.
            BitSet incoming = iprot.readBitSet(17);
            if (incoming.get(0)) {
                // The nested struct runs its own read on the tuple protocol and replaces any
                // earlier instance.
                struct.timeLimit = new CouponTimeLimit();
                struct.timeLimit.read(iprot);
                struct.setTimeLimitIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    // The TList is built here from iprot.readI32() rather than from a list header,
                    // matching the writer, which sends only the size before the elements.
                    TList list = new TList((byte) 8, iprot.readI32());
                    struct.poiIdList = new ArrayList<Integer>(list.size);
                    for (int index = 0; index < list.size; ++index) {
                        int element;
                        element = iprot.readI32();
                        struct.poiIdList.add(element);
                    }
                }
                struct.setPoiIdListIsSet(true);
            }
            if (incoming.get(2)) {
                struct.conditionType = iprot.readI32();
                struct.setConditionTypeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.amountCondition = iprot.readI64();
                struct.setAmountConditionIsSet(true);
            }
            if (incoming.get(4)) {
                struct.sourceNote = iprot.readString();
                struct.setSourceNoteIsSet(true);
            }
            if (incoming.get(5)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(6)) {
                struct.createdPoiId = iprot.readI64();
                struct.setCreatedPoiIdIsSet(true);
            }
            if (incoming.get(7)) {
                struct.tenantId = iprot.readI64();
                struct.setTenantIdIsSet(true);
            }
            if (incoming.get(8)) {
                struct.cashVoucherRuleTO = new CashVoucherRuleTO();
                struct.cashVoucherRuleTO.read(iprot);
                struct.setCashVoucherRuleTOIsSet(true);
            }
            if (incoming.get(9)) {
                struct.goodsVoucherRuleTO = new GoodsVoucherRuleTO();
                struct.goodsVoucherRuleTO.read(iprot);
                struct.setGoodsVoucherRuleTOIsSet(true);
            }
            if (incoming.get(10)) {
                struct.periodShowStatus = iprot.readI32();
                struct.setPeriodShowStatusIsSet(true);
            }
            if (incoming.get(11)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(12)) {
                struct.modifiedTime = iprot.readI64();
                struct.setModifiedTimeIsSet(true);
            }
            if (incoming.get(13)) {
                struct.creatorId = iprot.readI64();
                struct.setCreatorIdIsSet(true);
            }
            if (incoming.get(14)) {
                struct.modifierId = iprot.readI64();
                struct.setModifierIdIsSet(true);
            }
            // shared is restored only when its bit arrived. An object written without that bit
            // therefore comes back with shared keeping its prior value and presence, even though
            // the standard scheme always transmits it.
            if (incoming.get(15)) {
                struct.shared = iprot.readBool();
                struct.setSharedIsSet(true);
            }
            if (incoming.get(16)) {
                struct.createdPoiSource = iprot.readI32();
                struct.setCreatedPoiSourceIsSet(true);
            }
        }
    }

}
