/*
 * Defines a Thrift-serializable record of one settlement rule: 22 fields holding ids, codes,
 * flags, amounts, a deletion mark, an expiry value, names and a discount rule, each tied to a
 * Thrift field id from 1 to 22. Presence is tracked in two ways: the 17 primitive fields each own
 * a bit in a shared BitSet, while the 5 String fields count as present exactly when non-null.
 * Reads and writes go through one of two nested schemes, chosen from a static map keyed by scheme
 * class. The field-by-field scheme writes every primitive field but only non-null strings. The
 * tuple scheme prefixes a 22-bit presence mask and writes only present fields. The _Fields enum
 * links field ids and names to the reflective getFieldValue, setFieldValue and isSet methods, and
 * Java serialization is routed through the Thrift compact protocol.
 */
package com.sankuai.rmsbilling.config.thrift.dto;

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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * A mutable struct with public fields. Any code that assigns a primitive field directly must also
 * set that field's isset bit, or isSet, compareTo and the tuple writer will still treat the field
 * as absent.
 */
public class SettlementRuleDTO implements Serializable, Cloneable, TBase<SettlementRuleDTO, SettlementRuleDTO._Fields> {
    /**
     * Bit positions in the isset BitSet for the 17 primitive fields, numbered 0 to 16 in
     * declaration order with the String fields skipped. The accessors below use the same numbers
     * as literals, so a renumbering here must also be made there.
     */
    private static final int __ACTUALINCOMEFLAG_ISSET_ID = 5;
    private static final int __BUSINESSPAYMENTMODE_ISSET_ID = 3;
    private static final int __BUSINESSSETTLEMENTTYPE_ISSET_ID = 2;
    private static final int __COMPONENTITEM_ISSET_ID = 4;
    private static final int __DEFAULTCONFIGID_ISSET_ID = 1;
    private static final int __DELETED_ISSET_ID = 11;
    private static final int __DISCOUNTFLAG_ISSET_ID = 7;
    private static final int __DISCOUNTTYPE_ISSET_ID = 16;
    private static final int __DISCOUNT_ISSET_ID = 9;
    private static final int __EXPIRESTIME_ISSET_ID = 13;
    private static final int __ID_ISSET_ID = 0;
    private static final int __INBOOKACCOUNT_ISSET_ID = 8;
    private static final int __INCOMEFLAG_ISSET_ID = 6;
    private static final int __INCOME_ISSET_ID = 10;
    private static final int __SETTLEMENTCATEGORY_ISSET_ID = 14;
    private static final int __SETTLEMENTNAMEDYNAMIC_ISSET_ID = 15;
    private static final int __VISIBLEINWEB_ISSET_ID = 12;
    /**
     * Struct and field descriptors that the field-by-field writer emits ahead of each value. Each
     * one pairs a field name, a type code and the Thrift field id, and the id must match the
     * _Fields constant and the case label in the standard read switch.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("SettlementRuleDTO");
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 10, (short) 1);
    private static final org.apache.thrift.protocol.TField DEFAULT_CONFIG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("defaultConfigId", (byte) 8, (short) 2);
    private static final org.apache.thrift.protocol.TField BUSINESS_SETTLEMENT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessSettlementType", (byte) 3, (short) 3);
    private static final org.apache.thrift.protocol.TField BUSINESS_PAYMENT_MODE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessPaymentMode", (byte) 8, (short) 4);
    /**
     * String fields carry their own type code, distinct from the integer and flag fields, and the
     * standard reader checks for that same code before accepting the value.
     */
    private static final org.apache.thrift.protocol.TField BUSINESS_PAYMENT_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("businessPaymentCode", (byte) 11, (short) 5);
    private static final org.apache.thrift.protocol.TField COMPONENT_ITEM_FIELD_DESC = new org.apache.thrift.protocol.TField("componentItem", (byte) 8, (short) 6);
    private static final org.apache.thrift.protocol.TField ACTUAL_INCOME_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("actualIncomeFlag", (byte) 3, (short) 7);
    private static final org.apache.thrift.protocol.TField INCOME_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("incomeFlag", (byte) 3, (short) 8);
    private static final org.apache.thrift.protocol.TField DISCOUNT_FLAG_FIELD_DESC = new org.apache.thrift.protocol.TField("discountFlag", (byte) 3, (short) 9);
    private static final org.apache.thrift.protocol.TField IN_BOOK_ACCOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("inBookAccount", (byte) 8, (short) 10);
    private static final org.apache.thrift.protocol.TField DISCOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("discount", (byte) 10, (short) 11);
    private static final org.apache.thrift.protocol.TField INCOME_FIELD_DESC = new org.apache.thrift.protocol.TField("income", (byte) 10, (short) 12);
    private static final org.apache.thrift.protocol.TField DELETED_FIELD_DESC = new org.apache.thrift.protocol.TField("deleted", (byte) 2, (short) 13);
    private static final org.apache.thrift.protocol.TField VISIBLE_IN_WEB_FIELD_DESC = new org.apache.thrift.protocol.TField("visibleInWeb", (byte) 8, (short) 14);
    private static final org.apache.thrift.protocol.TField EXPIRES_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("expiresTime", (byte) 10, (short) 15);
    private static final org.apache.thrift.protocol.TField SETTLEMENT_CATEGORY_FIELD_DESC = new org.apache.thrift.protocol.TField("settlementCategory", (byte) 8, (short) 16);
    private static final org.apache.thrift.protocol.TField SETTLEMENT_MODE_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("settlementModeCode", (byte) 11, (short) 17);
    private static final org.apache.thrift.protocol.TField SETTLEMENT_MODE_CONSTANT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("settlementModeConstantName", (byte) 11, (short) 18);
    private static final org.apache.thrift.protocol.TField SETTLEMENT_NAME_DYNAMIC_FIELD_DESC = new org.apache.thrift.protocol.TField("settlementNameDynamic", (byte) 2, (short) 19);
    private static final org.apache.thrift.protocol.TField SETTLEMENT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("settlementName", (byte) 11, (short) 20);
    private static final org.apache.thrift.protocol.TField DISCOUNT_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("discountType", (byte) 8, (short) 21);
    private static final org.apache.thrift.protocol.TField DISCOUNT_RULE_FIELD_DESC = new org.apache.thrift.protocol.TField("discountRule", (byte) 11, (short) 22);
    /**
     * Maps a scheme class to the factory that builds this struct's reader and writer for it. It is
     * filled once in the static initializer and only read after that.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Public so the nested scheme classes, and any caller, can assign values without the setters;
     * a direct assignment does not touch the isset bits.
     */
    public long id;
    public int defaultConfigId;
    public byte businessSettlementType;
    public int businessPaymentMode;
    /**
     * The String fields have no isset bit: null means absent, so assigning null is the same as
     * unsetting.
     */
    public String businessPaymentCode;
    public int componentItem;
    public byte actualIncomeFlag;
    public byte incomeFlag;
    public byte discountFlag;
    public int inBookAccount;
    public long discount;
    public long income;
    public boolean deleted;
    public int visibleInWeb;
    public long expiresTime;
    public int settlementCategory;
    public String settlementModeCode;
    public String settlementModeConstantName;
    public boolean settlementNameDynamic;
    public String settlementName;
    public int discountType;
    public String discountRule;
    /**
     * One bit per primitive field, indices 0 to 16, each recording whether a value was explicitly
     * set or read. A set bit is what separates a real 0 or false from a default.
     */
    private BitSet __isset_bit_vector;
    /**
     * Read-only metadata for each field, keyed by _Fields and built in the static initializer.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with every field absent: all isset bits are clear and every String is null.
     */
    public SettlementRuleDTO() {
        this.__isset_bit_vector = new BitSet(17);
    }

    /**
     * Copies another instance field by field, bits included. Strings are shared rather than
     * duplicated, which works because String is immutable. A null argument throws a
     * NullPointerException on the first access.
     */
    public SettlementRuleDTO(SettlementRuleDTO other) {
        this.__isset_bit_vector = new BitSet(17);
        // The new BitSet is already empty, and OR-ing in the source bits reproduces them exactly,
        // so the copy reports the same presence as the original.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        this.defaultConfigId = other.defaultConfigId;
        this.businessSettlementType = other.businessSettlementType;
        this.businessPaymentMode = other.businessPaymentMode;
        // A String is copied only when non-null; when the source is absent the target keeps its
        // own null, so presence carries over unchanged.
        if (other.isSetBusinessPaymentCode()) {
            this.businessPaymentCode = other.businessPaymentCode;
        }
        this.componentItem = other.componentItem;
        this.actualIncomeFlag = other.actualIncomeFlag;
        this.incomeFlag = other.incomeFlag;
        this.discountFlag = other.discountFlag;
        this.inBookAccount = other.inBookAccount;
        this.discount = other.discount;
        this.income = other.income;
        this.deleted = other.deleted;
        this.visibleInWeb = other.visibleInWeb;
        this.expiresTime = other.expiresTime;
        this.settlementCategory = other.settlementCategory;
        if (other.isSetSettlementModeCode()) {
            this.settlementModeCode = other.settlementModeCode;
        }
        if (other.isSetSettlementModeConstantName()) {
            this.settlementModeConstantName = other.settlementModeConstantName;
        }
        this.settlementNameDynamic = other.settlementNameDynamic;
        if (other.isSetSettlementName()) {
            this.settlementName = other.settlementName;
        }
        this.discountType = other.discountType;
        if (other.isSetDiscountRule()) {
            this.discountRule = other.discountRule;
        }
    }

    /**
     * Full constructor. It marks every primitive field present, even when the passed value is 0 or
     * false. Each String is present only if the argument is non-null.
     */
    public SettlementRuleDTO(long id, int defaultConfigId, byte businessSettlementType, int businessPaymentMode, String businessPaymentCode, int componentItem, byte actualIncomeFlag, byte incomeFlag, byte discountFlag, int inBookAccount, long discount, long income, boolean deleted, int visibleInWeb, long expiresTime, int settlementCategory, String settlementModeCode, String settlementModeConstantName, boolean settlementNameDynamic, String settlementName, int discountType, String discountRule) {
        this();
        this.id = id;
        setIdIsSet(true);
        this.defaultConfigId = defaultConfigId;
        setDefaultConfigIdIsSet(true);
        this.businessSettlementType = businessSettlementType;
        setBusinessSettlementTypeIsSet(true);
        this.businessPaymentMode = businessPaymentMode;
        setBusinessPaymentModeIsSet(true);
        // String fields need no isset call, since a non-null argument is already present and a
        // null one stays absent.
        this.businessPaymentCode = businessPaymentCode;
        this.componentItem = componentItem;
        setComponentItemIsSet(true);
        this.actualIncomeFlag = actualIncomeFlag;
        setActualIncomeFlagIsSet(true);
        this.incomeFlag = incomeFlag;
        setIncomeFlagIsSet(true);
        this.discountFlag = discountFlag;
        setDiscountFlagIsSet(true);
        this.inBookAccount = inBookAccount;
        setInBookAccountIsSet(true);
        this.discount = discount;
        setDiscountIsSet(true);
        this.income = income;
        setIncomeIsSet(true);
        this.deleted = deleted;
        setDeletedIsSet(true);
        this.visibleInWeb = visibleInWeb;
        setVisibleInWebIsSet(true);
        this.expiresTime = expiresTime;
        setExpiresTimeIsSet(true);
        this.settlementCategory = settlementCategory;
        setSettlementCategoryIsSet(true);
        this.settlementModeCode = settlementModeCode;
        this.settlementModeConstantName = settlementModeConstantName;
        this.settlementNameDynamic = settlementNameDynamic;
        setSettlementNameDynamicIsSet(true);
        this.settlementName = settlementName;
        this.discountType = discountType;
        setDiscountTypeIsSet(true);
        this.discountRule = discountRule;
    }

    /**
     * Uses the copy constructor, so the copy has its own BitSet but shares the String instances.
     */
    @Override // org.apache.thrift.TBase
    public SettlementRuleDTO deepCopy() {
        return new SettlementRuleDTO(this);
    }

    /**
     * Returns the instance to the state of a fresh no-arg construction: every bit cleared,
     * primitives zeroed, Strings nulled. This lets one object be reused before a new read.
     */
    @Override // org.apache.thrift.TBase
    public void clear() {
        setIdIsSet(false);
        this.id = 0L;
        setDefaultConfigIdIsSet(false);
        this.defaultConfigId = 0;
        setBusinessSettlementTypeIsSet(false);
        this.businessSettlementType = (byte) 0;
        setBusinessPaymentModeIsSet(false);
        this.businessPaymentMode = 0;
        // Nulling a String field is how it becomes absent; no bit is involved.
        this.businessPaymentCode = null;
        setComponentItemIsSet(false);
        this.componentItem = 0;
        setActualIncomeFlagIsSet(false);
        this.actualIncomeFlag = (byte) 0;
        setIncomeFlagIsSet(false);
        this.incomeFlag = (byte) 0;
        setDiscountFlagIsSet(false);
        this.discountFlag = (byte) 0;
        setInBookAccountIsSet(false);
        this.inBookAccount = 0;
        setDiscountIsSet(false);
        this.discount = 0L;
        setIncomeIsSet(false);
        this.income = 0L;
        setDeletedIsSet(false);
        this.deleted = false;
        setVisibleInWebIsSet(false);
        this.visibleInWeb = 0;
        setExpiresTimeIsSet(false);
        this.expiresTime = 0L;
        setSettlementCategoryIsSet(false);
        this.settlementCategory = 0;
        this.settlementModeCode = null;
        this.settlementModeConstantName = null;
        setSettlementNameDynamicIsSet(false);
        this.settlementNameDynamic = false;
        this.settlementName = null;
        setDiscountTypeIsSet(false);
        this.discountType = 0;
        this.discountRule = null;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Stores the value and sets bit 0. Returns this so calls can be chained, for example new
     * SettlementRuleDTO().setId(5).setDeleted(false).
     */
    public SettlementRuleDTO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The old value stays in the field, so getId still returns it,
     * but isSetId, compareTo and the tuple writer treat the field as absent.
     */
    public void unsetId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Sets or clears bit 0 without touching the value. The scheme readers call it right after
     * assigning the field directly.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getDefaultConfigId() {
        return this.defaultConfigId;
    }

    /**
     * Same pattern as setId, using bit 1.
     */
    public SettlementRuleDTO setDefaultConfigId(int defaultConfigId) {
        this.defaultConfigId = defaultConfigId;
        setDefaultConfigIdIsSet(true);
        return this;
    }

    public void unsetDefaultConfigId() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetDefaultConfigId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setDefaultConfigIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public byte getBusinessSettlementType() {
        return this.businessSettlementType;
    }

    /**
     * Same pattern, using bit 2; the value is a single signed byte.
     */
    public SettlementRuleDTO setBusinessSettlementType(byte businessSettlementType) {
        this.businessSettlementType = businessSettlementType;
        setBusinessSettlementTypeIsSet(true);
        return this;
    }

    public void unsetBusinessSettlementType() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetBusinessSettlementType() {
        return this.__isset_bit_vector.get(2);
    }

    public void setBusinessSettlementTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public int getBusinessPaymentMode() {
        return this.businessPaymentMode;
    }

    /**
     * Same pattern, using bit 3.
     */
    public SettlementRuleDTO setBusinessPaymentMode(int businessPaymentMode) {
        this.businessPaymentMode = businessPaymentMode;
        setBusinessPaymentModeIsSet(true);
        return this;
    }

    public void unsetBusinessPaymentMode() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetBusinessPaymentMode() {
        return this.__isset_bit_vector.get(3);
    }

    public void setBusinessPaymentModeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public String getBusinessPaymentCode() {
        return this.businessPaymentCode;
    }

    /**
     * Passing null here is the same as calling unsetBusinessPaymentCode, because presence is
     * judged from the reference alone.
     */
    public SettlementRuleDTO setBusinessPaymentCode(String businessPaymentCode) {
        this.businessPaymentCode = businessPaymentCode;
        return this;
    }

    public void unsetBusinessPaymentCode() {
        this.businessPaymentCode = null;
    }

    /**
     * Presence for a String field is non-null. An empty string therefore counts as present.
     */
    public boolean isSetBusinessPaymentCode() {
        return this.businessPaymentCode != null;
    }

    /**
     * Only false has an effect, which nulls the field. True cannot make a null String present, so
     * a readers' call with true leaves the value it just assigned untouched.
     */
    public void setBusinessPaymentCodeIsSet(boolean value) {
        if (!value) {
            this.businessPaymentCode = null;
        }
    }

    public int getComponentItem() {
        return this.componentItem;
    }

    /**
     * Same pattern as the other primitive setters, using bit 4.
     */
    public SettlementRuleDTO setComponentItem(int componentItem) {
        this.componentItem = componentItem;
        setComponentItemIsSet(true);
        return this;
    }

    public void unsetComponentItem() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetComponentItem() {
        return this.__isset_bit_vector.get(4);
    }

    public void setComponentItemIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public byte getActualIncomeFlag() {
        return this.actualIncomeFlag;
    }

    /**
     * Same pattern, using bit 5.
     */
    public SettlementRuleDTO setActualIncomeFlag(byte actualIncomeFlag) {
        this.actualIncomeFlag = actualIncomeFlag;
        setActualIncomeFlagIsSet(true);
        return this;
    }

    public void unsetActualIncomeFlag() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetActualIncomeFlag() {
        return this.__isset_bit_vector.get(5);
    }

    public void setActualIncomeFlagIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    public byte getIncomeFlag() {
        return this.incomeFlag;
    }

    /**
     * Same pattern, using bit 6.
     */
    public SettlementRuleDTO setIncomeFlag(byte incomeFlag) {
        this.incomeFlag = incomeFlag;
        setIncomeFlagIsSet(true);
        return this;
    }

    public void unsetIncomeFlag() {
        this.__isset_bit_vector.clear(6);
    }

    public boolean isSetIncomeFlag() {
        return this.__isset_bit_vector.get(6);
    }

    public void setIncomeFlagIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    public byte getDiscountFlag() {
        return this.discountFlag;
    }

    /**
     * Same pattern, using bit 7.
     */
    public SettlementRuleDTO setDiscountFlag(byte discountFlag) {
        this.discountFlag = discountFlag;
        setDiscountFlagIsSet(true);
        return this;
    }

    public void unsetDiscountFlag() {
        this.__isset_bit_vector.clear(7);
    }

    public boolean isSetDiscountFlag() {
        return this.__isset_bit_vector.get(7);
    }

    public void setDiscountFlagIsSet(boolean value) {
        this.__isset_bit_vector.set(7, value);
    }

    public int getInBookAccount() {
        return this.inBookAccount;
    }

    /**
     * Same pattern, using bit 8.
     */
    public SettlementRuleDTO setInBookAccount(int inBookAccount) {
        this.inBookAccount = inBookAccount;
        setInBookAccountIsSet(true);
        return this;
    }

    public void unsetInBookAccount() {
        this.__isset_bit_vector.clear(8);
    }

    public boolean isSetInBookAccount() {
        return this.__isset_bit_vector.get(8);
    }

    public void setInBookAccountIsSet(boolean value) {
        this.__isset_bit_vector.set(8, value);
    }

    public long getDiscount() {
        return this.discount;
    }

    /**
     * Same pattern, using bit 9, with a 64-bit value.
     */
    public SettlementRuleDTO setDiscount(long discount) {
        this.discount = discount;
        setDiscountIsSet(true);
        return this;
    }

    public void unsetDiscount() {
        this.__isset_bit_vector.clear(9);
    }

    public boolean isSetDiscount() {
        return this.__isset_bit_vector.get(9);
    }

    public void setDiscountIsSet(boolean value) {
        this.__isset_bit_vector.set(9, value);
    }

    public long getIncome() {
        return this.income;
    }

    /**
     * Same pattern, using bit 10.
     */
    public SettlementRuleDTO setIncome(long income) {
        this.income = income;
        setIncomeIsSet(true);
        return this;
    }

    public void unsetIncome() {
        this.__isset_bit_vector.clear(10);
    }

    public boolean isSetIncome() {
        return this.__isset_bit_vector.get(10);
    }

    public void setIncomeIsSet(boolean value) {
        this.__isset_bit_vector.set(10, value);
    }

    /**
     * The getter for a boolean field is named with "is". The reflective getFieldValue relies on it
     * to box the value.
     */
    public boolean isDeleted() {
        return this.deleted;
    }

    /**
     * Same pattern, using bit 11. Setting false still marks the field present, so an explicit
     * false can be told apart from absent.
     */
    public SettlementRuleDTO setDeleted(boolean deleted) {
        this.deleted = deleted;
        setDeletedIsSet(true);
        return this;
    }

    public void unsetDeleted() {
        this.__isset_bit_vector.clear(11);
    }

    public boolean isSetDeleted() {
        return this.__isset_bit_vector.get(11);
    }

    public void setDeletedIsSet(boolean value) {
        this.__isset_bit_vector.set(11, value);
    }

    public int getVisibleInWeb() {
        return this.visibleInWeb;
    }

    /**
     * Same pattern, using bit 12.
     */
    public SettlementRuleDTO setVisibleInWeb(int visibleInWeb) {
        this.visibleInWeb = visibleInWeb;
        setVisibleInWebIsSet(true);
        return this;
    }

    public void unsetVisibleInWeb() {
        this.__isset_bit_vector.clear(12);
    }

    public boolean isSetVisibleInWeb() {
        return this.__isset_bit_vector.get(12);
    }

    public void setVisibleInWebIsSet(boolean value) {
        this.__isset_bit_vector.set(12, value);
    }

    public long getExpiresTime() {
        return this.expiresTime;
    }

    /**
     * Same pattern, using bit 13.
     */
    public SettlementRuleDTO setExpiresTime(long expiresTime) {
        this.expiresTime = expiresTime;
        setExpiresTimeIsSet(true);
        return this;
    }

    public void unsetExpiresTime() {
        this.__isset_bit_vector.clear(13);
    }

    public boolean isSetExpiresTime() {
        return this.__isset_bit_vector.get(13);
    }

    public void setExpiresTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(13, value);
    }

    public int getSettlementCategory() {
        return this.settlementCategory;
    }

    /**
     * Same pattern, using bit 14.
     */
    public SettlementRuleDTO setSettlementCategory(int settlementCategory) {
        this.settlementCategory = settlementCategory;
        setSettlementCategoryIsSet(true);
        return this;
    }

    public void unsetSettlementCategory() {
        this.__isset_bit_vector.clear(14);
    }

    public boolean isSetSettlementCategory() {
        return this.__isset_bit_vector.get(14);
    }

    public void setSettlementCategoryIsSet(boolean value) {
        this.__isset_bit_vector.set(14, value);
    }

    public String getSettlementModeCode() {
        return this.settlementModeCode;
    }

    /**
     * Presence follows the reference, as for the other String fields: null here leaves the field
     * absent.
     */
    public SettlementRuleDTO setSettlementModeCode(String settlementModeCode) {
        this.settlementModeCode = settlementModeCode;
        return this;
    }

    public void unsetSettlementModeCode() {
        this.settlementModeCode = null;
    }

    public boolean isSetSettlementModeCode() {
        return this.settlementModeCode != null;
    }

    /**
     * Only false has an effect, as with the other String flags.
     */
    public void setSettlementModeCodeIsSet(boolean value) {
        if (!value) {
            this.settlementModeCode = null;
        }
    }

    public String getSettlementModeConstantName() {
        return this.settlementModeConstantName;
    }

    /**
     * Same null-means-absent rule as the other String fields.
     */
    public SettlementRuleDTO setSettlementModeConstantName(String settlementModeConstantName) {
        this.settlementModeConstantName = settlementModeConstantName;
        return this;
    }

    public void unsetSettlementModeConstantName() {
        this.settlementModeConstantName = null;
    }

    public boolean isSetSettlementModeConstantName() {
        return this.settlementModeConstantName != null;
    }

    public void setSettlementModeConstantNameIsSet(boolean value) {
        if (!value) {
            this.settlementModeConstantName = null;
        }
    }

    public boolean isSettlementNameDynamic() {
        return this.settlementNameDynamic;
    }

    /**
     * Same pattern, using bit 15. Its bit index is lower than the Thrift field id order suggests,
     * because the String fields between them have no bits.
     */
    public SettlementRuleDTO setSettlementNameDynamic(boolean settlementNameDynamic) {
        this.settlementNameDynamic = settlementNameDynamic;
        setSettlementNameDynamicIsSet(true);
        return this;
    }

    public void unsetSettlementNameDynamic() {
        this.__isset_bit_vector.clear(15);
    }

    public boolean isSetSettlementNameDynamic() {
        return this.__isset_bit_vector.get(15);
    }

    public void setSettlementNameDynamicIsSet(boolean value) {
        this.__isset_bit_vector.set(15, value);
    }

    public String getSettlementName() {
        return this.settlementName;
    }

    /**
     * Same null-means-absent rule as the other String fields.
     */
    public SettlementRuleDTO setSettlementName(String settlementName) {
        this.settlementName = settlementName;
        return this;
    }

    public void unsetSettlementName() {
        this.settlementName = null;
    }

    public boolean isSetSettlementName() {
        return this.settlementName != null;
    }

    public void setSettlementNameIsSet(boolean value) {
        if (!value) {
            this.settlementName = null;
        }
    }

    public int getDiscountType() {
        return this.discountType;
    }

    /**
     * Same pattern, using bit 16, the last of the 17 bits the constructor sizes for.
     */
    public SettlementRuleDTO setDiscountType(int discountType) {
        this.discountType = discountType;
        setDiscountTypeIsSet(true);
        return this;
    }

    public void unsetDiscountType() {
        this.__isset_bit_vector.clear(16);
    }

    public boolean isSetDiscountType() {
        return this.__isset_bit_vector.get(16);
    }

    public void setDiscountTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(16, value);
    }

    public String getDiscountRule() {
        return this.discountRule;
    }

    /**
     * Same null-means-absent rule as the other String fields.
     */
    public SettlementRuleDTO setDiscountRule(String discountRule) {
        this.discountRule = discountRule;
        return this;
    }

    public void unsetDiscountRule() {
        this.discountRule = null;
    }

    public boolean isSetDiscountRule() {
        return this.discountRule != null;
    }

    public void setDiscountRuleIsSet(boolean value) {
        if (!value) {
            this.discountRule = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. Null unsets the field; any other value is cast to the
     * field's boxed type and passed to the typed setter, which also sets the presence bit.
     */
    @Override // org.apache.thrift.TBase
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                // Null is handled first so that unboxing never sees a null reference.
                if (value == null) {
                    unsetId();
                    return;
                } else {
                    // The value must be a Long. Any other type, such as an Integer, throws a
                    // ClassCastException from the cast.
                    setId((Long) value);
                    return;
                }
            case DEFAULT_CONFIG_ID:
                if (value == null) {
                    unsetDefaultConfigId();
                    return;
                } else {
                    // Every integer field expects an Integer here. A Long or Short fails the cast
                    // rather than being converted.
                    setDefaultConfigId(((Integer) value).intValue());
                    return;
                }
            case BUSINESS_SETTLEMENT_TYPE:
                if (value == null) {
                    unsetBusinessSettlementType();
                    return;
                } else {
                    setBusinessSettlementType(((Byte) value).byteValue());
                    return;
                }
            case BUSINESS_PAYMENT_MODE:
                if (value == null) {
                    unsetBusinessPaymentMode();
                    return;
                } else {
                    setBusinessPaymentMode(((Integer) value).intValue());
                    return;
                }
            case BUSINESS_PAYMENT_CODE:
                if (value == null) {
                    unsetBusinessPaymentCode();
                    return;
                } else {
                    setBusinessPaymentCode((String) value);
                    return;
                }
            case COMPONENT_ITEM:
                if (value == null) {
                    unsetComponentItem();
                    return;
                } else {
                    setComponentItem(((Integer) value).intValue());
                    return;
                }
            case ACTUAL_INCOME_FLAG:
                if (value == null) {
                    unsetActualIncomeFlag();
                    return;
                } else {
                    setActualIncomeFlag(((Byte) value).byteValue());
                    return;
                }
            case INCOME_FLAG:
                if (value == null) {
                    unsetIncomeFlag();
                    return;
                } else {
                    setIncomeFlag(((Byte) value).byteValue());
                    return;
                }
            case DISCOUNT_FLAG:
                if (value == null) {
                    unsetDiscountFlag();
                    return;
                } else {
                    setDiscountFlag(((Byte) value).byteValue());
                    return;
                }
            case IN_BOOK_ACCOUNT:
                if (value == null) {
                    unsetInBookAccount();
                    return;
                } else {
                    setInBookAccount(((Integer) value).intValue());
                    return;
                }
            case DISCOUNT:
                if (value == null) {
                    unsetDiscount();
                    return;
                } else {
                    setDiscount(((Long) value).longValue());
                    return;
                }
            case INCOME:
                if (value == null) {
                    unsetIncome();
                    return;
                } else {
                    setIncome(((Long) value).longValue());
                    return;
                }
            case DELETED:
                if (value == null) {
                    unsetDeleted();
                    return;
                } else {
                    setDeleted(((Boolean) value).booleanValue());
                    return;
                }
            case VISIBLE_IN_WEB:
                if (value == null) {
                    unsetVisibleInWeb();
                    return;
                } else {
                    setVisibleInWeb(((Integer) value).intValue());
                    return;
                }
            case EXPIRES_TIME:
                if (value == null) {
                    unsetExpiresTime();
                    return;
                } else {
                    setExpiresTime(((Long) value).longValue());
                    return;
                }
            case SETTLEMENT_CATEGORY:
                if (value == null) {
                    unsetSettlementCategory();
                    return;
                } else {
                    setSettlementCategory(((Integer) value).intValue());
                    return;
                }
            case SETTLEMENT_MODE_CODE:
                if (value == null) {
                    unsetSettlementModeCode();
                    return;
                } else {
                    setSettlementModeCode((String) value);
                    return;
                }
            case SETTLEMENT_MODE_CONSTANT_NAME:
                if (value == null) {
                    unsetSettlementModeConstantName();
                    return;
                } else {
                    setSettlementModeConstantName((String) value);
                    return;
                }
            case SETTLEMENT_NAME_DYNAMIC:
                if (value == null) {
                    unsetSettlementNameDynamic();
                    return;
                } else {
                    setSettlementNameDynamic(((Boolean) value).booleanValue());
                    return;
                }
            case SETTLEMENT_NAME:
                if (value == null) {
                    unsetSettlementName();
                    return;
                } else {
                    setSettlementName((String) value);
                    return;
                }
            case DISCOUNT_TYPE:
                if (value == null) {
                    unsetDiscountType();
                    return;
                } else {
                    setDiscountType(((Integer) value).intValue());
                    return;
                }
            case DISCOUNT_RULE:
                if (value == null) {
                    unsetDiscountRule();
                    return;
                } else {
                    setDiscountRule((String) value);
                    return;
                }
            // A field the switch does not know is ignored silently, unlike getFieldValue, which
            // throws.
            default:
                return;
        }
    }

    /**
     * Generic getter keyed by _Fields. It boxes primitive values and returns them whether or not
     * the field is present: an unset id gives Long 0, not null. Only a String field can return
     * null.
     */
    @Override // org.apache.thrift.TBase
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return Long.valueOf(getId());
            case DEFAULT_CONFIG_ID:
                return Integer.valueOf(getDefaultConfigId());
            case BUSINESS_SETTLEMENT_TYPE:
                return Byte.valueOf(getBusinessSettlementType());
            case BUSINESS_PAYMENT_MODE:
                return Integer.valueOf(getBusinessPaymentMode());
            case BUSINESS_PAYMENT_CODE:
                return getBusinessPaymentCode();
            case COMPONENT_ITEM:
                return Integer.valueOf(getComponentItem());
            case ACTUAL_INCOME_FLAG:
                return Byte.valueOf(getActualIncomeFlag());
            case INCOME_FLAG:
                return Byte.valueOf(getIncomeFlag());
            case DISCOUNT_FLAG:
                return Byte.valueOf(getDiscountFlag());
            case IN_BOOK_ACCOUNT:
                return Integer.valueOf(getInBookAccount());
            case DISCOUNT:
                return Long.valueOf(getDiscount());
            case INCOME:
                return Long.valueOf(getIncome());
            case DELETED:
                return Boolean.valueOf(isDeleted());
            case VISIBLE_IN_WEB:
                return Integer.valueOf(getVisibleInWeb());
            case EXPIRES_TIME:
                return Long.valueOf(getExpiresTime());
            case SETTLEMENT_CATEGORY:
                return Integer.valueOf(getSettlementCategory());
            case SETTLEMENT_MODE_CODE:
                return getSettlementModeCode();
            case SETTLEMENT_MODE_CONSTANT_NAME:
                return getSettlementModeConstantName();
            case SETTLEMENT_NAME_DYNAMIC:
                return Boolean.valueOf(isSettlementNameDynamic());
            case SETTLEMENT_NAME:
                return getSettlementName();
            case DISCOUNT_TYPE:
                return Integer.valueOf(getDiscountType());
            case DISCOUNT_RULE:
                return getDiscountRule();
            // Unknown fields throw an IllegalStateException. A null field throws a
            // NullPointerException earlier, because switching on a null enum does that.
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence check: a BitSet lookup for primitive fields, a non-null
     * test for Strings.
     */
    @Override // org.apache.thrift.TBase
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with an IllegalArgumentException, before the switch would throw
        // a NullPointerException.
        if (field == null) {
            throw new IllegalArgumentException();
        }
        switch (field) {
            case ID:
                return isSetId();
            case DEFAULT_CONFIG_ID:
                return isSetDefaultConfigId();
            case BUSINESS_SETTLEMENT_TYPE:
                return isSetBusinessSettlementType();
            case BUSINESS_PAYMENT_MODE:
                return isSetBusinessPaymentMode();
            case BUSINESS_PAYMENT_CODE:
                return isSetBusinessPaymentCode();
            case COMPONENT_ITEM:
                return isSetComponentItem();
            case ACTUAL_INCOME_FLAG:
                return isSetActualIncomeFlag();
            case INCOME_FLAG:
                return isSetIncomeFlag();
            case DISCOUNT_FLAG:
                return isSetDiscountFlag();
            case IN_BOOK_ACCOUNT:
                return isSetInBookAccount();
            case DISCOUNT:
                return isSetDiscount();
            case INCOME:
                return isSetIncome();
            case DELETED:
                return isSetDeleted();
            case VISIBLE_IN_WEB:
                return isSetVisibleInWeb();
            case EXPIRES_TIME:
                return isSetExpiresTime();
            case SETTLEMENT_CATEGORY:
                return isSetSettlementCategory();
            case SETTLEMENT_MODE_CODE:
                return isSetSettlementModeCode();
            case SETTLEMENT_MODE_CONSTANT_NAME:
                return isSetSettlementModeConstantName();
            case SETTLEMENT_NAME_DYNAMIC:
                return isSetSettlementNameDynamic();
            case SETTLEMENT_NAME:
                return isSetSettlementName();
            case DISCOUNT_TYPE:
                return isSetDiscountType();
            case DISCOUNT_RULE:
                return isSetDiscountRule();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Accepts only SettlementRuleDTO instances, including subclasses through instanceof, and hands
     * them to the typed overload. Every other type, and null, is unequal.
     */
    @Override // java.lang.Object
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof SettlementRuleDTO) {
            return equals((SettlementRuleDTO) that);
        }
        return false;
    }

    /**
     * Compares all 22 fields and stops at the first difference. Primitive fields are compared by
     * value alone, with no check of their isset bits. String fields must be either both absent or
     * both present and equal.
     */
    public boolean equals(SettlementRuleDTO that) {
        if (that == null) {
            return false;
        }
        // Only values are compared here. An object whose id was never set and one with id
        // explicitly set to 0 therefore pass this check.
        if (this.id != that.id || this.defaultConfigId != that.defaultConfigId || this.businessSettlementType != that.businessSettlementType || this.businessPaymentMode != that.businessPaymentMode) {
            return false;
        }
        boolean this_present_businessPaymentCode = isSetBusinessPaymentCode();
        boolean that_present_businessPaymentCode = that.isSetBusinessPaymentCode();
        // A mismatch is found when at least one side has the string and they are not both present
        // and equal. For example, "A" against null fails, and null against null passes.
        if ((this_present_businessPaymentCode || that_present_businessPaymentCode) && !(this_present_businessPaymentCode && that_present_businessPaymentCode && this.businessPaymentCode.equals(that.businessPaymentCode))) {
            return false;
        }
        // These eleven primitive fields are compared by value in declaration order, after the
        // first String field.
        if (this.componentItem != that.componentItem || this.actualIncomeFlag != that.actualIncomeFlag || this.incomeFlag != that.incomeFlag || this.discountFlag != that.discountFlag || this.inBookAccount != that.inBookAccount || this.discount != that.discount || this.income != that.income || this.deleted != that.deleted || this.visibleInWeb != that.visibleInWeb || this.expiresTime != that.expiresTime || this.settlementCategory != that.settlementCategory) {
            return false;
        }
        boolean this_present_settlementModeCode = isSetSettlementModeCode();
        boolean that_present_settlementModeCode = that.isSetSettlementModeCode();
        if ((this_present_settlementModeCode || that_present_settlementModeCode) && !(this_present_settlementModeCode && that_present_settlementModeCode && this.settlementModeCode.equals(that.settlementModeCode))) {
            return false;
        }
        boolean this_present_settlementModeConstantName = isSetSettlementModeConstantName();
        boolean that_present_settlementModeConstantName = that.isSetSettlementModeConstantName();
        if ((this_present_settlementModeConstantName || that_present_settlementModeConstantName) && !(this_present_settlementModeConstantName && that_present_settlementModeConstantName && this.settlementModeConstantName.equals(that.settlementModeConstantName))) {
            return false;
        }
        if (this.settlementNameDynamic != that.settlementNameDynamic) {
            return false;
        }
        boolean this_present_settlementName = isSetSettlementName();
        boolean that_present_settlementName = that.isSetSettlementName();
        if ((this_present_settlementName || that_present_settlementName) && !(this_present_settlementName && that_present_settlementName && this.settlementName.equals(that.settlementName))) {
            return false;
        }
        if (this.discountType != that.discountType) {
            return false;
        }
        boolean this_present_discountRule = isSetDiscountRule();
        boolean that_present_discountRule = that.isSetDiscountRule();
        // For the last field the presence result is returned directly, because no later field
        // remains to check.
        if (this_present_discountRule || that_present_discountRule) {
            return this_present_discountRule && that_present_discountRule && this.discountRule.equals(that.discountRule);
        }
        return true;
    }

    /**
     * Returns 0 for every instance. This still agrees with equals, since equal objects always get
     * equal codes.
     */
    @Override // java.lang.Object
    public int hashCode() {
        return 0;
    }

    /**
     * Orders two instances field by field in Thrift id order. For each field, presence is compared
     * first, with absent before present, then the values when both are present. The first nonzero
     * result wins, and 0 is returned only when every field ties.
     */
    @Override // java.lang.Comparable
    public int compareTo(SettlementRuleDTO other) {
        int lastComparison;
        // A subclass instance is ordered by class name before any field is looked at. A null
        // argument throws a NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        // Boolean comparison puts false before true. If this has id set and the other does not,
        // TRUE.compareTo(FALSE) gives 1 and this sorts after.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(other.isSetId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides have the field, since the presence check above
        // already returned if they differ. The helper's nonzero result is returned as is.
        if (isSetId() && (lastComparison = TBaseHelper.compareTo(this.id, other.id)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDefaultConfigId()).compareTo(Boolean.valueOf(other.isSetDefaultConfigId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDefaultConfigId() && (lastComparison = TBaseHelper.compareTo(this.defaultConfigId, other.defaultConfigId)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetBusinessSettlementType()).compareTo(Boolean.valueOf(other.isSetBusinessSettlementType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessSettlementType() && (lastComparison = TBaseHelper.compareTo(this.businessSettlementType, other.businessSettlementType)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetBusinessPaymentMode()).compareTo(Boolean.valueOf(other.isSetBusinessPaymentMode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBusinessPaymentMode() && (lastComparison = TBaseHelper.compareTo(this.businessPaymentMode, other.businessPaymentMode)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetBusinessPaymentCode()).compareTo(Boolean.valueOf(other.isSetBusinessPaymentCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // For a String field, presence means non-null, so both values reaching the helper are
        // non-null.
        if (isSetBusinessPaymentCode() && (lastComparison = TBaseHelper.compareTo(this.businessPaymentCode, other.businessPaymentCode)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetComponentItem()).compareTo(Boolean.valueOf(other.isSetComponentItem()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetComponentItem() && (lastComparison = TBaseHelper.compareTo(this.componentItem, other.componentItem)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetActualIncomeFlag()).compareTo(Boolean.valueOf(other.isSetActualIncomeFlag()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetActualIncomeFlag() && (lastComparison = TBaseHelper.compareTo(this.actualIncomeFlag, other.actualIncomeFlag)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetIncomeFlag()).compareTo(Boolean.valueOf(other.isSetIncomeFlag()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncomeFlag() && (lastComparison = TBaseHelper.compareTo(this.incomeFlag, other.incomeFlag)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDiscountFlag()).compareTo(Boolean.valueOf(other.isSetDiscountFlag()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiscountFlag() && (lastComparison = TBaseHelper.compareTo(this.discountFlag, other.discountFlag)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetInBookAccount()).compareTo(Boolean.valueOf(other.isSetInBookAccount()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetInBookAccount() && (lastComparison = TBaseHelper.compareTo(this.inBookAccount, other.inBookAccount)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDiscount()).compareTo(Boolean.valueOf(other.isSetDiscount()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiscount() && (lastComparison = TBaseHelper.compareTo(this.discount, other.discount)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetIncome()).compareTo(Boolean.valueOf(other.isSetIncome()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncome() && (lastComparison = TBaseHelper.compareTo(this.income, other.income)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDeleted()).compareTo(Boolean.valueOf(other.isSetDeleted()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeleted() && (lastComparison = TBaseHelper.compareTo(this.deleted, other.deleted)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetVisibleInWeb()).compareTo(Boolean.valueOf(other.isSetVisibleInWeb()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVisibleInWeb() && (lastComparison = TBaseHelper.compareTo(this.visibleInWeb, other.visibleInWeb)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetExpiresTime()).compareTo(Boolean.valueOf(other.isSetExpiresTime()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpiresTime() && (lastComparison = TBaseHelper.compareTo(this.expiresTime, other.expiresTime)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSettlementCategory()).compareTo(Boolean.valueOf(other.isSetSettlementCategory()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettlementCategory() && (lastComparison = TBaseHelper.compareTo(this.settlementCategory, other.settlementCategory)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSettlementModeCode()).compareTo(Boolean.valueOf(other.isSetSettlementModeCode()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettlementModeCode() && (lastComparison = TBaseHelper.compareTo(this.settlementModeCode, other.settlementModeCode)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSettlementModeConstantName()).compareTo(Boolean.valueOf(other.isSetSettlementModeConstantName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettlementModeConstantName() && (lastComparison = TBaseHelper.compareTo(this.settlementModeConstantName, other.settlementModeConstantName)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSettlementNameDynamic()).compareTo(Boolean.valueOf(other.isSetSettlementNameDynamic()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettlementNameDynamic() && (lastComparison = TBaseHelper.compareTo(this.settlementNameDynamic, other.settlementNameDynamic)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetSettlementName()).compareTo(Boolean.valueOf(other.isSetSettlementName()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSettlementName() && (lastComparison = TBaseHelper.compareTo(this.settlementName, other.settlementName)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDiscountType()).compareTo(Boolean.valueOf(other.isSetDiscountType()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDiscountType() && (lastComparison = TBaseHelper.compareTo(this.discountType, other.discountType)) != 0) {
            return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetDiscountRule()).compareTo(Boolean.valueOf(other.isSetDiscountRule()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        // The last field has its test inverted. It returns 0 when the field is absent on both
        // sides or the values compare equal, and otherwise returns the helper's result.
        if (!isSetDiscountRule() || (lastComparison = TBaseHelper.compareTo(this.discountRule, other.discountRule)) == 0) {
            return 0;
        }
        return lastComparison;
    }

    /**
     * Maps a numeric Thrift field id to its _Fields constant. An id outside 1 to 22 gives null.
     */
    @Override // org.apache.thrift.TBase
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the scheme factory registered under the key the protocol's getScheme() returns, builds a fresh
     * scheme and lets it fill this instance. Only the standard and tuple scheme classes are
     * registered, so any other key yields null and a NullPointerException.
     */
    @Override // org.apache.thrift.TBase
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read, used for output. Which scheme runs decides whether unset primitives
     * are written, as the two writers show.
     */
    @Override // org.apache.thrift.TBase
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Renders every field in declaration order, whatever its presence, so an unset primitive
     * prints as 0 or false. A null String prints as the text null.
     */
    @Override // java.lang.Object
    public String toString() {
        StringBuilder sb = new StringBuilder("SettlementRuleDTO(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("defaultConfigId:");
        sb.append(this.defaultConfigId);
        sb.append(", ");
        sb.append("businessSettlementType:");
        // Byte fields are widened to int so they print as signed numbers; a byte of -1 prints as
        // -1.
        sb.append((int) this.businessSettlementType);
        sb.append(", ");
        sb.append("businessPaymentMode:");
        sb.append(this.businessPaymentMode);
        sb.append(", ");
        sb.append("businessPaymentCode:");
        // The explicit null branch prints the same text StringBuilder would print for a null
        // String.
        if (this.businessPaymentCode == null) {
            sb.append("null");
        } else {
            sb.append(this.businessPaymentCode);
        }
        sb.append(", ");
        sb.append("componentItem:");
        sb.append(this.componentItem);
        sb.append(", ");
        sb.append("actualIncomeFlag:");
        sb.append((int) this.actualIncomeFlag);
        sb.append(", ");
        sb.append("incomeFlag:");
        sb.append((int) this.incomeFlag);
        sb.append(", ");
        sb.append("discountFlag:");
        sb.append((int) this.discountFlag);
        sb.append(", ");
        sb.append("inBookAccount:");
        sb.append(this.inBookAccount);
        sb.append(", ");
        sb.append("discount:");
        sb.append(this.discount);
        sb.append(", ");
        sb.append("income:");
        sb.append(this.income);
        sb.append(", ");
        sb.append("deleted:");
        sb.append(this.deleted);
        sb.append(", ");
        sb.append("visibleInWeb:");
        sb.append(this.visibleInWeb);
        sb.append(", ");
        sb.append("expiresTime:");
        sb.append(this.expiresTime);
        sb.append(", ");
        sb.append("settlementCategory:");
        sb.append(this.settlementCategory);
        sb.append(", ");
        sb.append("settlementModeCode:");
        if (this.settlementModeCode == null) {
            sb.append("null");
        } else {
            sb.append(this.settlementModeCode);
        }
        sb.append(", ");
        sb.append("settlementModeConstantName:");
        if (this.settlementModeConstantName == null) {
            sb.append("null");
        } else {
            sb.append(this.settlementModeConstantName);
        }
        sb.append(", ");
        sb.append("settlementNameDynamic:");
        sb.append(this.settlementNameDynamic);
        sb.append(", ");
        sb.append("settlementName:");
        if (this.settlementName == null) {
            sb.append("null");
        } else {
            sb.append(this.settlementName);
        }
        sb.append(", ");
        sb.append("discountType:");
        sb.append(this.discountType);
        sb.append(", ");
        sb.append("discountRule:");
        if (this.discountRule == null) {
            sb.append("null");
        } else {
            sb.append(this.discountRule);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no body, so it never throws. Both schemes call it, and neither reading nor writing
     * checks which fields are present.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the whole struct through Thrift's compact protocol over the object
     * stream, instead of the default field serialization.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            // A TException is wrapped in an IOException so it fits the checked exception that
            // writeObject is allowed to throw.
            throw new IOException(te);
        }
    }

    /**
     * Rebuilds the object from the compact-protocol bytes that writeObject produced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization runs neither this class's constructors nor its field initializers,
            // so the BitSet would otherwise be null when the readers set isset bits. A BitSet
            // grows as bits are set, so an initial size of 1 is enough.
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registers one factory per scheme class. read and write look schemes up by the protocol's
        // scheme class, so a scheme missing here cannot be used with this struct.
        Map<Class<? extends IScheme>, SchemeFactory> map = new HashMap<>();
        schemes = map;
        map.put(org.apache.thrift.scheme.StandardScheme.class, new SettlementRuleDTOStandardSchemeFactory());
        map.put(org.apache.thrift.scheme.TupleScheme.class, new SettlementRuleDTOTupleSchemeFactory());
        // EnumMap keeps the entries in _Fields declaration order, which is also Thrift id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DEFAULT_CONFIG_ID, new FieldMetaData("defaultConfigId", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BUSINESS_SETTLEMENT_TYPE, new FieldMetaData("businessSettlementType", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.BUSINESS_PAYMENT_MODE, new FieldMetaData("businessPaymentMode", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.BUSINESS_PAYMENT_CODE, new FieldMetaData("businessPaymentCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.COMPONENT_ITEM, new FieldMetaData("componentItem", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.ACTUAL_INCOME_FLAG, new FieldMetaData("actualIncomeFlag", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.INCOME_FLAG, new FieldMetaData("incomeFlag", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.DISCOUNT_FLAG, new FieldMetaData("discountFlag", (byte) 3, new FieldValueMetaData((byte) 3)));
        tmpMap.put(_Fields.IN_BOOK_ACCOUNT, new FieldMetaData("inBookAccount", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DISCOUNT, new FieldMetaData("discount", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DELETED, new FieldMetaData("deleted", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.VISIBLE_IN_WEB, new FieldMetaData("visibleInWeb", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.EXPIRES_TIME, new FieldMetaData("expiresTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.SETTLEMENT_CATEGORY, new FieldMetaData("settlementCategory", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SETTLEMENT_MODE_CODE, new FieldMetaData("settlementModeCode", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SETTLEMENT_MODE_CONSTANT_NAME, new FieldMetaData("settlementModeConstantName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SETTLEMENT_NAME_DYNAMIC, new FieldMetaData("settlementNameDynamic", (byte) 3, new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.SETTLEMENT_NAME, new FieldMetaData("settlementName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.DISCOUNT_TYPE, new FieldMetaData("discountType", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DISCOUNT_RULE, new FieldMetaData("discountRule", (byte) 3, new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable so callers can read the metadata but never change it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata with Thrift's FieldMetaData so it can be looked up by struct
        // class.
        FieldMetaData.addStructMetaDataMap(SettlementRuleDTO.class, metaDataMap);
    }

    /**
     * Links each field's Thrift id to its field name. The ids here must agree with the field
     * descriptors, the standard reader's case labels and findByThriftId.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        DEFAULT_CONFIG_ID((short) 2, "defaultConfigId"),
        BUSINESS_SETTLEMENT_TYPE((short) 3, "businessSettlementType"),
        BUSINESS_PAYMENT_MODE((short) 4, "businessPaymentMode"),
        BUSINESS_PAYMENT_CODE((short) 5, "businessPaymentCode"),
        COMPONENT_ITEM((short) 6, "componentItem"),
        ACTUAL_INCOME_FLAG((short) 7, "actualIncomeFlag"),
        INCOME_FLAG((short) 8, "incomeFlag"),
        DISCOUNT_FLAG((short) 9, "discountFlag"),
        IN_BOOK_ACCOUNT((short) 10, "inBookAccount"),
        DISCOUNT((short) 11, "discount"),
        INCOME((short) 12, "income"),
        DELETED((short) 13, "deleted"),
        VISIBLE_IN_WEB((short) 14, "visibleInWeb"),
        EXPIRES_TIME((short) 15, "expiresTime"),
        SETTLEMENT_CATEGORY((short) 16, "settlementCategory"),
        SETTLEMENT_MODE_CODE((short) 17, "settlementModeCode"),
        SETTLEMENT_MODE_CONSTANT_NAME((short) 18, "settlementModeConstantName"),
        SETTLEMENT_NAME_DYNAMIC((short) 19, "settlementNameDynamic"),
        SETTLEMENT_NAME((short) 20, "settlementName"),
        DISCOUNT_TYPE((short) 21, "discountType"),
        DISCOUNT_RULE((short) 22, "discountRule");

        /**
         * Name lookup table, filled once when the enum class initializes. Each name is unique, so
         * no entry is overwritten.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // The loop runs after all constants exist, so every constant is present in byName
            // before any call to findByName.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * A switch from field id to constant. Ids 1 to 22 map in order, and anything else,
         * including 0 and negatives, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ID;
                case 2:
                    return DEFAULT_CONFIG_ID;
                case 3:
                    return BUSINESS_SETTLEMENT_TYPE;
                case 4:
                    return BUSINESS_PAYMENT_MODE;
                case 5:
                    return BUSINESS_PAYMENT_CODE;
                case 6:
                    return COMPONENT_ITEM;
                case 7:
                    return ACTUAL_INCOME_FLAG;
                case 8:
                    return INCOME_FLAG;
                case 9:
                    return DISCOUNT_FLAG;
                case 10:
                    return IN_BOOK_ACCOUNT;
                case 11:
                    return DISCOUNT;
                case 12:
                    return INCOME;
                case 13:
                    return DELETED;
                case 14:
                    return VISIBLE_IN_WEB;
                case 15:
                    return EXPIRES_TIME;
                case 16:
                    return SETTLEMENT_CATEGORY;
                case 17:
                    return SETTLEMENT_MODE_CODE;
                case 18:
                    return SETTLEMENT_MODE_CONSTANT_NAME;
                case 19:
                    return SETTLEMENT_NAME_DYNAMIC;
                case 20:
                    return SETTLEMENT_NAME;
                case 21:
                    return DISCOUNT_TYPE;
                case 22:
                    return DISCOUNT_RULE;
                default:
                    return null;
            }
        }

        /**
         * The same lookup as findByThriftId, but an unknown id throws, for example "Field 23
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields != null) {
                return fields;
            }
            throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
        }

        /**
         * Exact, case-sensitive lookup by name, such as "discountRule". An unknown name gives
         * null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Supplies the field-by-field scheme. Each call to getScheme builds a new scheme object.
     */
    private static class SettlementRuleDTOStandardSchemeFactory implements SchemeFactory {
        private SettlementRuleDTOStandardSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public SettlementRuleDTOStandardScheme getScheme() {
            return new SettlementRuleDTOStandardScheme();
        }
    }

    /**
     * The field-by-field format: each value is preceded by its field header, and fields can arrive
     * in any order and be skipped.
     */
    private static class SettlementRuleDTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<SettlementRuleDTO> {
        private SettlementRuleDTOStandardScheme() {
        }

        /**
         * Reads field headers in a loop and fills the matching field, setting its presence, until
         * a field of type 0 arrives. Existing values are not cleared first, so fields missing from
         * the input keep whatever the instance already held.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol iprot, SettlementRuleDTO struct) throws TException {
            iprot.readStructBegin();
            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 ends the field list. The struct is then closed and validated, which with
                // the empty validate never fails.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }
                // The switch is keyed on the Thrift field id, not on the order of arrival, so
                // fields can come in any order.
                switch (schemeField.id) {
                    case 1:
                        // A field whose wire type differs from the expected one goes to
                        // TProtocolUtil and is not stored, so its value and presence bit stay as
                        // they were.
                        if (schemeField.type != 10) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                            break;
                        }
                    case 2:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.defaultConfigId = iprot.readI32();
                            struct.setDefaultConfigIdIsSet(true);
                            break;
                        }
                    case 3:
                        if (schemeField.type != 3) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.businessSettlementType = iprot.readByte();
                            struct.setBusinessSettlementTypeIsSet(true);
                            break;
                        }
                    case 4:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.businessPaymentMode = iprot.readI32();
                            struct.setBusinessPaymentModeIsSet(true);
                            break;
                        }
                    case 5:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.businessPaymentCode = iprot.readString();
                            // For a String field, passing true has no effect. The assignment just
                            // above is what makes the field present, provided the string read is
                            // non-null.
                            struct.setBusinessPaymentCodeIsSet(true);
                            break;
                        }
                    case 6:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.componentItem = iprot.readI32();
                            struct.setComponentItemIsSet(true);
                            break;
                        }
                    case 7:
                        if (schemeField.type != 3) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.actualIncomeFlag = iprot.readByte();
                            struct.setActualIncomeFlagIsSet(true);
                            break;
                        }
                    case 8:
                        if (schemeField.type != 3) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.incomeFlag = iprot.readByte();
                            struct.setIncomeFlagIsSet(true);
                            break;
                        }
                    case 9:
                        if (schemeField.type != 3) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.discountFlag = iprot.readByte();
                            struct.setDiscountFlagIsSet(true);
                            break;
                        }
                    case 10:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.inBookAccount = iprot.readI32();
                            struct.setInBookAccountIsSet(true);
                            break;
                        }
                    case 11:
                        if (schemeField.type != 10) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.discount = iprot.readI64();
                            struct.setDiscountIsSet(true);
                            break;
                        }
                    case 12:
                        if (schemeField.type != 10) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.income = iprot.readI64();
                            struct.setIncomeIsSet(true);
                            break;
                        }
                    case 13:
                        if (schemeField.type != 2) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.deleted = iprot.readBool();
                            struct.setDeletedIsSet(true);
                            break;
                        }
                    case 14:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.visibleInWeb = iprot.readI32();
                            struct.setVisibleInWebIsSet(true);
                            break;
                        }
                    case 15:
                        if (schemeField.type != 10) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.expiresTime = iprot.readI64();
                            struct.setExpiresTimeIsSet(true);
                            break;
                        }
                    case 16:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.settlementCategory = iprot.readI32();
                            struct.setSettlementCategoryIsSet(true);
                            break;
                        }
                    case 17:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.settlementModeCode = iprot.readString();
                            struct.setSettlementModeCodeIsSet(true);
                            break;
                        }
                    case 18:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.settlementModeConstantName = iprot.readString();
                            struct.setSettlementModeConstantNameIsSet(true);
                            break;
                        }
                    case 19:
                        if (schemeField.type != 2) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.settlementNameDynamic = iprot.readBool();
                            struct.setSettlementNameDynamicIsSet(true);
                            break;
                        }
                    case 20:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.settlementName = iprot.readString();
                            struct.setSettlementNameIsSet(true);
                            break;
                        }
                    case 21:
                        if (schemeField.type != 8) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.discountType = iprot.readI32();
                            struct.setDiscountTypeIsSet(true);
                            break;
                        }
                    case 22:
                        if (schemeField.type != 11) {
                            TProtocolUtil.skip(iprot, schemeField.type);
                            break;
                        } else {
                            struct.discountRule = iprot.readString();
                            struct.setDiscountRuleIsSet(true);
                            break;
                        }
                    // Field ids outside 1 to 22 are handed to TProtocolUtil and dropped, so input
                    // from a newer schema with extra fields still reads.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }
                // This protocol call runs after every field, whether the field was stored,
                // mismatched or unknown.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes the struct as a header, then each field's descriptor, value and end call. All 17
         * primitive fields are written every time, even if unset, and a String field only when
         * non-null.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol oprot, SettlementRuleDTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SettlementRuleDTO.STRUCT_DESC);
            // The primitive fields have no presence check here. An instance with only setId(5)
            // called is still written with defaultConfigId 0, and a reader will then mark
            // defaultConfigId as set.
            oprot.writeFieldBegin(SettlementRuleDTO.ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.DEFAULT_CONFIG_ID_FIELD_DESC);
            oprot.writeI32(struct.defaultConfigId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.BUSINESS_SETTLEMENT_TYPE_FIELD_DESC);
            oprot.writeByte(struct.businessSettlementType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.BUSINESS_PAYMENT_MODE_FIELD_DESC);
            oprot.writeI32(struct.businessPaymentMode);
            oprot.writeFieldEnd();
            // Null String fields are left out entirely, so the reader keeps them absent.
            if (struct.businessPaymentCode != null) {
                oprot.writeFieldBegin(SettlementRuleDTO.BUSINESS_PAYMENT_CODE_FIELD_DESC);
                oprot.writeString(struct.businessPaymentCode);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SettlementRuleDTO.COMPONENT_ITEM_FIELD_DESC);
            oprot.writeI32(struct.componentItem);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.ACTUAL_INCOME_FLAG_FIELD_DESC);
            oprot.writeByte(struct.actualIncomeFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.INCOME_FLAG_FIELD_DESC);
            oprot.writeByte(struct.incomeFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.DISCOUNT_FLAG_FIELD_DESC);
            oprot.writeByte(struct.discountFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.IN_BOOK_ACCOUNT_FIELD_DESC);
            oprot.writeI32(struct.inBookAccount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.DISCOUNT_FIELD_DESC);
            oprot.writeI64(struct.discount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.INCOME_FIELD_DESC);
            oprot.writeI64(struct.income);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.DELETED_FIELD_DESC);
            oprot.writeBool(struct.deleted);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.VISIBLE_IN_WEB_FIELD_DESC);
            oprot.writeI32(struct.visibleInWeb);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.EXPIRES_TIME_FIELD_DESC);
            oprot.writeI64(struct.expiresTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(SettlementRuleDTO.SETTLEMENT_CATEGORY_FIELD_DESC);
            oprot.writeI32(struct.settlementCategory);
            oprot.writeFieldEnd();
            if (struct.settlementModeCode != null) {
                oprot.writeFieldBegin(SettlementRuleDTO.SETTLEMENT_MODE_CODE_FIELD_DESC);
                oprot.writeString(struct.settlementModeCode);
                oprot.writeFieldEnd();
            }
            if (struct.settlementModeConstantName != null) {
                oprot.writeFieldBegin(SettlementRuleDTO.SETTLEMENT_MODE_CONSTANT_NAME_FIELD_DESC);
                oprot.writeString(struct.settlementModeConstantName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SettlementRuleDTO.SETTLEMENT_NAME_DYNAMIC_FIELD_DESC);
            oprot.writeBool(struct.settlementNameDynamic);
            oprot.writeFieldEnd();
            if (struct.settlementName != null) {
                oprot.writeFieldBegin(SettlementRuleDTO.SETTLEMENT_NAME_FIELD_DESC);
                oprot.writeString(struct.settlementName);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(SettlementRuleDTO.DISCOUNT_TYPE_FIELD_DESC);
            oprot.writeI32(struct.discountType);
            oprot.writeFieldEnd();
            if (struct.discountRule != null) {
                oprot.writeFieldBegin(SettlementRuleDTO.DISCOUNT_RULE_FIELD_DESC);
                oprot.writeString(struct.discountRule);
                oprot.writeFieldEnd();
            }
            // The calls after the last field close the field list and then the struct, mirroring
            // the type 0 check the reader ends on.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Supplies the compact tuple scheme. As with the other factory, each getScheme call returns a
     * new instance.
     */
    private static class SettlementRuleDTOTupleSchemeFactory implements SchemeFactory {
        private SettlementRuleDTOTupleSchemeFactory() {
        }

        @Override // org.apache.thrift.scheme.SchemeFactory
        public SettlementRuleDTOTupleScheme getScheme() {
            return new SettlementRuleDTOTupleScheme();
        }
    }

    /**
     * The tuple format: no field headers, only a presence mask followed by the present values in
     * fixed order. Reader and writer must therefore agree on both field order and bit positions.
     */
    private static class SettlementRuleDTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<SettlementRuleDTO> {
        private SettlementRuleDTOTupleScheme() {
        }

        /**
         * Builds a 22-bit mask with bit i set when the field with Thrift id i+1 is present, writes
         * it, then writes only the present values in id order.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void write(TProtocol prot, SettlementRuleDTO struct) throws TException {
            // The cast fails with a ClassCastException unless the protocol really is a
            // TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The mask's bit positions are 0 to 21 and cover Strings too, so they differ from the
            // 17 isset bits. businessPaymentCode is mask bit 4, but componentItem is mask bit 5
            // while its isset bit is 4.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetDefaultConfigId()) {
                optionals.set(1);
            }
            if (struct.isSetBusinessSettlementType()) {
                optionals.set(2);
            }
            if (struct.isSetBusinessPaymentMode()) {
                optionals.set(3);
            }
            if (struct.isSetBusinessPaymentCode()) {
                optionals.set(4);
            }
            if (struct.isSetComponentItem()) {
                optionals.set(5);
            }
            if (struct.isSetActualIncomeFlag()) {
                optionals.set(6);
            }
            if (struct.isSetIncomeFlag()) {
                optionals.set(7);
            }
            if (struct.isSetDiscountFlag()) {
                optionals.set(8);
            }
            if (struct.isSetInBookAccount()) {
                optionals.set(9);
            }
            if (struct.isSetDiscount()) {
                optionals.set(10);
            }
            if (struct.isSetIncome()) {
                optionals.set(11);
            }
            if (struct.isSetDeleted()) {
                optionals.set(12);
            }
            if (struct.isSetVisibleInWeb()) {
                optionals.set(13);
            }
            if (struct.isSetExpiresTime()) {
                optionals.set(14);
            }
            if (struct.isSetSettlementCategory()) {
                optionals.set(15);
            }
            if (struct.isSetSettlementModeCode()) {
                optionals.set(16);
            }
            if (struct.isSetSettlementModeConstantName()) {
                optionals.set(17);
            }
            if (struct.isSetSettlementNameDynamic()) {
                optionals.set(18);
            }
            if (struct.isSetSettlementName()) {
                optionals.set(19);
            }
            if (struct.isSetDiscountType()) {
                optionals.set(20);
            }
            if (struct.isSetDiscountRule()) {
                optionals.set(21);
            }
            // 22 is the fixed mask width. The reader asks for the same width, and changing one
            // side alone would shift every value that follows.
            oprot.writeBitSet(optionals, 22);
            // Values follow in the same order as the mask bits. An instance with only id and
            // deleted set writes just those two values after the mask.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetDefaultConfigId()) {
                oprot.writeI32(struct.defaultConfigId);
            }
            if (struct.isSetBusinessSettlementType()) {
                oprot.writeByte(struct.businessSettlementType);
            }
            if (struct.isSetBusinessPaymentMode()) {
                oprot.writeI32(struct.businessPaymentMode);
            }
            if (struct.isSetBusinessPaymentCode()) {
                oprot.writeString(struct.businessPaymentCode);
            }
            if (struct.isSetComponentItem()) {
                oprot.writeI32(struct.componentItem);
            }
            if (struct.isSetActualIncomeFlag()) {
                oprot.writeByte(struct.actualIncomeFlag);
            }
            if (struct.isSetIncomeFlag()) {
                oprot.writeByte(struct.incomeFlag);
            }
            if (struct.isSetDiscountFlag()) {
                oprot.writeByte(struct.discountFlag);
            }
            if (struct.isSetInBookAccount()) {
                oprot.writeI32(struct.inBookAccount);
            }
            if (struct.isSetDiscount()) {
                oprot.writeI64(struct.discount);
            }
            if (struct.isSetIncome()) {
                oprot.writeI64(struct.income);
            }
            if (struct.isSetDeleted()) {
                oprot.writeBool(struct.deleted);
            }
            if (struct.isSetVisibleInWeb()) {
                oprot.writeI32(struct.visibleInWeb);
            }
            if (struct.isSetExpiresTime()) {
                oprot.writeI64(struct.expiresTime);
            }
            if (struct.isSetSettlementCategory()) {
                oprot.writeI32(struct.settlementCategory);
            }
            if (struct.isSetSettlementModeCode()) {
                oprot.writeString(struct.settlementModeCode);
            }
            if (struct.isSetSettlementModeConstantName()) {
                oprot.writeString(struct.settlementModeConstantName);
            }
            if (struct.isSetSettlementNameDynamic()) {
                oprot.writeBool(struct.settlementNameDynamic);
            }
            if (struct.isSetSettlementName()) {
                oprot.writeString(struct.settlementName);
            }
            if (struct.isSetDiscountType()) {
                oprot.writeI32(struct.discountType);
            }
            if (struct.isSetDiscountRule()) {
                oprot.writeString(struct.discountRule);
            }
        }

        /**
         * Reads the 22-bit mask, then reads values only for the set bits, in the order the writer
         * used, assigning each field and setting its presence. Fields with clear bits keep their
         * current values.
         */
        @Override // org.apache.thrift.scheme.IScheme
        public void read(TProtocol prot, SettlementRuleDTO struct) throws TException {
            // Like the writer, it needs a real TTupleProtocol, or the cast throws.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must equal the 22 the writer used, or the mask and the values after it are
            // misread.
            BitSet incoming = iprot.readBitSet(22);
            // Each mask bit is checked in turn. Skipping a read for a set bit would shift every
            // later value onto the wrong field.
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.defaultConfigId = iprot.readI32();
                struct.setDefaultConfigIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.businessSettlementType = iprot.readByte();
                struct.setBusinessSettlementTypeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.businessPaymentMode = iprot.readI32();
                struct.setBusinessPaymentModeIsSet(true);
            }
            // Mask bit 4 belongs to the first String field. As in the standard reader, the true
            // flag after it has no effect and presence comes from the assigned string.
            if (incoming.get(4)) {
                struct.businessPaymentCode = iprot.readString();
                struct.setBusinessPaymentCodeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.componentItem = iprot.readI32();
                struct.setComponentItemIsSet(true);
            }
            if (incoming.get(6)) {
                struct.actualIncomeFlag = iprot.readByte();
                struct.setActualIncomeFlagIsSet(true);
            }
            if (incoming.get(7)) {
                struct.incomeFlag = iprot.readByte();
                struct.setIncomeFlagIsSet(true);
            }
            if (incoming.get(8)) {
                struct.discountFlag = iprot.readByte();
                struct.setDiscountFlagIsSet(true);
            }
            if (incoming.get(9)) {
                struct.inBookAccount = iprot.readI32();
                struct.setInBookAccountIsSet(true);
            }
            if (incoming.get(10)) {
                struct.discount = iprot.readI64();
                struct.setDiscountIsSet(true);
            }
            if (incoming.get(11)) {
                struct.income = iprot.readI64();
                struct.setIncomeIsSet(true);
            }
            if (incoming.get(12)) {
                struct.deleted = iprot.readBool();
                struct.setDeletedIsSet(true);
            }
            if (incoming.get(13)) {
                struct.visibleInWeb = iprot.readI32();
                struct.setVisibleInWebIsSet(true);
            }
            if (incoming.get(14)) {
                struct.expiresTime = iprot.readI64();
                struct.setExpiresTimeIsSet(true);
            }
            if (incoming.get(15)) {
                struct.settlementCategory = iprot.readI32();
                struct.setSettlementCategoryIsSet(true);
            }
            if (incoming.get(16)) {
                struct.settlementModeCode = iprot.readString();
                struct.setSettlementModeCodeIsSet(true);
            }
            if (incoming.get(17)) {
                struct.settlementModeConstantName = iprot.readString();
                struct.setSettlementModeConstantNameIsSet(true);
            }
            if (incoming.get(18)) {
                struct.settlementNameDynamic = iprot.readBool();
                struct.setSettlementNameDynamicIsSet(true);
            }
            if (incoming.get(19)) {
                struct.settlementName = iprot.readString();
                struct.setSettlementNameIsSet(true);
            }
            // Mask bit 20 maps to discountType's isset bit 16, because the four String fields
            // before it have mask bits but no isset bits.
            if (incoming.get(20)) {
                struct.discountType = iprot.readI32();
                struct.setDiscountTypeIsSet(true);
            }
            // Mask bit 21 is the last one and belongs to discountRule. After it the reader stops,
            // with no end marker to check.
            if (incoming.get(21)) {
                struct.discountRule = iprot.readString();
                struct.setDiscountRuleIsSet(true);
            }
        }
    }
}
