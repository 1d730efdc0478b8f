/*
 * Holds one historical payment-method record as a Thrift struct of fourteen fields: seven strings,
 * six ints and one long, and converts it to and from a Thrift protocol. A String field counts as
 * set when it is non-null, while the seven primitive fields each keep a separate flag in
 * __isset_bit_vector. Every setter, unset method, copy and reader updates those flags. read and
 * write look up a scheme in the static schemes map: the standard scheme tags each field with its
 * descriptor, and the tuple scheme sends a 14-bit presence mask followed by the present values.
 * Java serialization reuses the same write and read through a TCompactProtocol wrapped around the
 * object stream.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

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
 * @Description: 历史支付方式信息
 */
public class HistoryPaymentTO implements Serializable, Cloneable, TBase<HistoryPaymentTO, HistoryPaymentTO._Fields>{

    /**
     * STRUCT_DESC and the fourteen field descriptors are shared by all instances and are used only
     * by the standard scheme writer. Each descriptor pairs a field name with the same id used in
     * _Fields and in the reader's case labels. Its byte tag follows the Java type: 11 on every
     * String, 8 on every int, and 10 on exchangeRate, the only long.
     */
    private static final TStruct STRUCT_DESC = new TStruct("HistoryPaymentTO");
    private static final TField FIRST_LEVEL_CODE_FIELD_DESC = new TField("firstLevelCode", (byte) 11, (short) 1);
    private static final TField FIRST_LEVEL_NAME_FIELD_DESC = new TField("firstLevelName", (byte) 11, (short) 2);
    private static final TField SECOND_LEVEL_CODE_FIELD_DESC = new TField("secondLevelCode", (byte) 11, (short) 3);
    private static final TField SECOND_LEVEL_NAME_FIELD_DESC = new TField("secondLevelName", (byte) 11, (short) 4);
    private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte) 8, (short) 5);
    private static final TField DELETED_FIELD_DESC = new TField("deleted", (byte) 8, (short) 6);
    private static final TField RANK_FIELD_DESC = new TField("rank", (byte) 8, (short) 7);
    private static final TField MONETARY_UNIT_FIELD_DESC = new TField("monetaryUnit", (byte) 11, (short) 8);
    private static final TField MONETARY_CODE_FIELD_DESC = new TField("monetaryCode", (byte) 11, (short) 9);
    private static final TField MONETARY_SYMBOL_FIELD_DESC = new TField("monetarySymbol", (byte) 11, (short) 10);
    /**
     * The only descriptor with tag 10; the standard reader accepts exchangeRate only under this
     * same tag.
     */
    private static final TField EXCHANGE_RATE_FIELD_DESC = new TField("exchangeRate", (byte) 10, (short) 11);
    private static final TField FOREIGN_CURRENCY_FLAG_FIELD_DESC = new TField("foreignCurrencyFlag", (byte) 8, (short) 12);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short) 13);
    /**
     * Id 14 is the highest id, and it is why both tuple methods use a mask exactly 14 bits wide.
     */
    private static final TField CASH_AUDIT_CLASSIFY_TYPE_FIELD_DESC = new TField("cashAuditClassifyType", (byte) 8, (short) 14);

    /**
     * Maps a scheme class to the factory that builds its reader and writer. The static block fills
     * it once with exactly the StandardScheme and TupleScheme entries and nothing changes it
     * afterwards, so read and write work only for protocols whose lookup key is one of those two.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

    /**
     * 一级支付方式代码
     */
    public String firstLevelCode;
    /**
     * 一级支付方式名称
     */
    public String firstLevelName;
    /**
     * 二级支付方式代码
     */
    public String secondLevelCode;
    /**
     * 二级支付方式名称
     */
    public String secondLevelName;
    /**
     * 支付类型
     */
    public int payType;
    /**
     * 是否已删除
     */
    public int deleted;
    /**
     * 排序等级
     */
    public int rank;
    /**
     * 货币单位
     */
    public String monetaryUnit;
    /**
     * 货币代码
     */
    public String monetaryCode;
    /**
     * 货币符号
     */
    public String monetarySymbol;
    /**
     * 汇率
     */
    public long exchangeRate;
    /**
     * 外币标识
     */
    public int foreignCurrencyFlag;
    /**
     * 状态
     */
    public int status;
    /**
     * 现金核查类别
     */
    public int cashAuditClassifyType;

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant carries the same id as its TField descriptor and the matching case labels
         * in findByThriftId and the standard reader. These are separate literals kept in step by
         * hand, so changing one id means changing it in all of those places.
         */
        FIRST_LEVEL_CODE((short)1, "firstLevelCode"),
        FIRST_LEVEL_NAME((short)2, "firstLevelName"),
        SECOND_LEVEL_CODE((short)3, "secondLevelCode"),
        SECOND_LEVEL_NAME((short)4, "secondLevelName"),
        PAY_TYPE((short)5, "payType"),
        DELETED((short)6, "deleted"),
        RANK((short)7, "rank"),
        MONETARY_UNIT((short)8, "monetaryUnit"),
        MONETARY_CODE((short)9, "monetaryCode"),
        MONETARY_SYMBOL((short)10, "monetarySymbol"),
        EXCHANGE_RATE((short)11, "exchangeRate"),
        FOREIGN_CURRENCY_FLAG((short)12, "foreignCurrencyFlag"),
        STATUS((short)13, "status"),
        CASH_AUDIT_CLASSIFY_TYPE((short)14, "cashAuditClassifyType");

        /**
         * Name-to-constant index used by findByName and filled once by the static block from
         * getFieldName. Its keys are therefore the camelCase names such as "payType", not constant
         * names like "PAY_TYPE".
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            // EnumSet.allOf walks every constant, and since all field names differ, no entry
            // overwrites another.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields fields;
            // Resolves the id with an explicit switch instead of the ordinal. Ids 1 to 14 map to
            // their constants; anything else, including 0, negative numbers and 15, reaches the
            // default branch and gives null.
            switch(fieldId) {
                case 1: // FIRST_LEVEL_CODE
                    fields = FIRST_LEVEL_CODE;
                    break;
                case 2: // FIRST_LEVEL_NAME
                    fields = FIRST_LEVEL_NAME;
                    break;
                case 3: // SECOND_LEVEL_CODE
                    fields = SECOND_LEVEL_CODE;
                    break;
                case 4: // SECOND_LEVEL_NAME
                    fields = SECOND_LEVEL_NAME;
                    break;
                case 5: // PAY_TYPE
                    fields = PAY_TYPE;
                    break;
                case 6: // DELETED
                    fields = DELETED;
                    break;
                case 7: // RANK
                    fields = RANK;
                    break;
                case 8: // MONETARY_UNIT
                    fields = MONETARY_UNIT;
                    break;
                case 9: // MONETARY_CODE
                    fields = MONETARY_CODE;
                    break;
                case 10: // MONETARY_SYMBOL
                    fields = MONETARY_SYMBOL;
                    break;
                case 11: // EXCHANGE_RATE
                    fields = EXCHANGE_RATE;
                    break;
                case 12: // FOREIGN_CURRENCY_FLAG
                    fields = FOREIGN_CURRENCY_FLAG;
                    break;
                case 13: // STATUS
                    fields = STATUS;
                    break;
                case 14: // CASH_AUDIT_CLASSIFY_TYPE
                    fields = CASH_AUDIT_CLASSIFY_TYPE;
                    break;
                default:
                    fields = null;
                    break;
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps findByThriftId for callers that must not receive null; for example, id 15
            // throws IllegalArgumentException with the message "Field 15 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // HashMap.get returns null for an unknown name or a null name. The lookup is
            // case-sensitive, so "PayType" misses.
            return byName.get(name);
        }

        /**
         * _thriftId is the id checked against wire ids, and _fieldName is the key stored in byName
         * and the name given to the metadata entries.
         */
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
    // isset id assignments
    private static final int __PAYTYPE_ISSET_ID = 0;
    /**
     * These positions index only the in-memory flag vector and differ from both the wire ids and
     * the tuple mask positions. For example, payType is flag 0 here, wire id 5 and tuple mask bit
     * 4.
     */
    private static final int __DELETED_ISSET_ID = 1;
    private static final int __RANK_ISSET_ID = 2;
    private static final int __EXCHANGERATE_ISSET_ID = 3;
    private static final int __FOREIGNCURRENCYFLAG_ISSET_ID = 4;
    private static final int __STATUS_ISSET_ID = 5;
    private static final int __CASHAUDITCLASSIFYTYPE_ISSET_ID = 6;
    /**
     * Holds one bit per primitive field, at positions 0 to 6 above. String fields have no bit
     * because null already means unset. The 7 only sizes the BitSet initially.
     */
    private BitSet __isset_bit_vector = new BitSet(7);

    /**
     * Public read-only view of per-field metadata keyed by _Fields. Every entry carries the same
     * requirement byte 3 and a value tag equal to the tag on that field's TField descriptor.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // Runs during class initialization, so both factories are registered before any instance
        // can call read or write.
        schemes.put(StandardScheme.class, new HistoryPaymentTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new HistoryPaymentTOTupleSchemeFactory());
        // An EnumMap keeps the entries in declaration order; the map is wrapped as unmodifiable
        // before it is published.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.FIRST_LEVEL_CODE, new FieldMetaData("firstLevelCode", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.FIRST_LEVEL_NAME, new FieldMetaData("firstLevelName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SECOND_LEVEL_CODE, new FieldMetaData("secondLevelCode", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.SECOND_LEVEL_NAME, new FieldMetaData("secondLevelName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PAY_TYPE, new FieldMetaData("payType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DELETED, new FieldMetaData("deleted", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.RANK, new FieldMetaData("rank", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MONETARY_UNIT, new FieldMetaData("monetaryUnit", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MONETARY_CODE, new FieldMetaData("monetaryCode", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.MONETARY_SYMBOL, new FieldMetaData("monetarySymbol", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.EXCHANGE_RATE, new FieldMetaData("exchangeRate", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.FOREIGN_CURRENCY_FLAG, new FieldMetaData("foreignCurrencyFlag", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CASH_AUDIT_CLASSIFY_TYPE, new FieldMetaData("cashAuditClassifyType", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Also registers the map under HistoryPaymentTO.class in FieldMetaData's global registry,
        // so code that holds only the class can fetch the same metadata.
        FieldMetaData.addStructMetaDataMap(HistoryPaymentTO.class, metaDataMap);
    }

    /**
     * Leaves every string null and every primitive 0 with its flag cleared, so no field counts as
     * set. The standard writer still emits the seven primitives, all as 0.
     */
    public HistoryPaymentTO() {
    }

    public HistoryPaymentTO(
            String firstLevelCode,
            String firstLevelName,
            String secondLevelCode,
            String secondLevelName,
            int payType,
            int deleted,
            int rank,
            String monetaryUnit,
            String monetaryCode,
            String monetarySymbol,
            long exchangeRate,
            int foreignCurrencyFlag,
            int status,
            int cashAuditClassifyType) {
        // Strings passed as null stay unset, but all seven primitive flags are raised even when
        // the value passed is 0. So an instance built with nulls and zeros differs from a no-arg
        // instance under isSet and compareTo, while equals, which compares primitive values only,
        // treats them as equal.
        this();
        this.firstLevelCode = firstLevelCode;
        this.firstLevelName = firstLevelName;
        this.secondLevelCode = secondLevelCode;
        this.secondLevelName = secondLevelName;
        this.payType = payType;
        setPayTypeIsSet(true);
        this.deleted = deleted;
        setDeletedIsSet(true);
        this.rank = rank;
        setRankIsSet(true);
        this.monetaryUnit = monetaryUnit;
        this.monetaryCode = monetaryCode;
        this.monetarySymbol = monetarySymbol;
        this.exchangeRate = exchangeRate;
        setExchangeRateIsSet(true);
        this.foreignCurrencyFlag = foreignCurrencyFlag;
        setForeignCurrencyFlagIsSet(true);
        this.status = status;
        setStatusIsSet(true);
        this.cashAuditClassifyType = cashAuditClassifyType;
        setCashAuditClassifyTypeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public HistoryPaymentTO(HistoryPaymentTO other) {
        __isset_bit_vector.clear();
        // Copies all seven primitive flags in one step by clearing this vector and OR-ing in
        // other's vector; the value copies below do not touch the flags.
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetFirstLevelCode()) {
            // Strings are immutable, so sharing the reference gives an independent copy; a null in
            // other is simply left null here.
            this.firstLevelCode = other.firstLevelCode;
        }
        if (other.isSetFirstLevelName()) {
            this.firstLevelName = other.firstLevelName;
        }
        if (other.isSetSecondLevelCode()) {
            this.secondLevelCode = other.secondLevelCode;
        }
        if (other.isSetSecondLevelName()) {
            this.secondLevelName = other.secondLevelName;
        }
        // Primitive values are copied whether or not their flag is set, so a value hidden by an
        // unset call carries over into the copy.
        this.payType = other.payType;
        this.deleted = other.deleted;
        this.rank = other.rank;
        if (other.isSetMonetaryUnit()) {
            this.monetaryUnit = other.monetaryUnit;
        }
        if (other.isSetMonetaryCode()) {
            this.monetaryCode = other.monetaryCode;
        }
        if (other.isSetMonetarySymbol()) {
            this.monetarySymbol = other.monetarySymbol;
        }
        this.exchangeRate = other.exchangeRate;
        this.foreignCurrencyFlag = other.foreignCurrencyFlag;
        this.status = other.status;
        this.cashAuditClassifyType = other.cashAuditClassifyType;
    }

    public HistoryPaymentTO deepCopy() {
        // Goes through the copy constructor, so the result equals this and gets its own flag
        // vector from the field initializer.
        return new HistoryPaymentTO(this);
    }

    /**
     * Returns the object to the no-arg constructor's state: strings null, each primitive flag
     * cleared and its value zeroed. The zeroing matters because an unset call alone keeps the old
     * number, which equals, toString and the standard writer would still see.
     */
    public void clear() {
        this.firstLevelCode = null;
        this.firstLevelName = null;
        this.secondLevelCode = null;
        this.secondLevelName = null;
        setPayTypeIsSet(false);
        this.payType = 0;
        setDeletedIsSet(false);
        this.deleted = 0;
        setRankIsSet(false);
        this.rank = 0;
        this.monetaryUnit = null;
        this.monetaryCode = null;
        this.monetarySymbol = null;
        setExchangeRateIsSet(false);
        this.exchangeRate = 0;
        setForeignCurrencyFlagIsSet(false);
        this.foreignCurrencyFlag = 0;
        setStatusIsSet(false);
        this.status = 0;
        setCashAuditClassifyTypeIsSet(false);
        this.cashAuditClassifyType = 0;
    }

    public String getFirstLevelCode() {
        return this.firstLevelCode;
    }

    /**
     * Returns this so setters can be chained. Passing null has the same effect as
     * unsetFirstLevelCode, because null is the unset marker for every String field.
     */
    public HistoryPaymentTO setFirstLevelCode(String firstLevelCode) {
        this.firstLevelCode = firstLevelCode;
        return this;
    }

    public void unsetFirstLevelCode() {
        this.firstLevelCode = null;
    }

    /**
     * Returns true if field firstLevelCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFirstLevelCode() {
        return this.firstLevelCode != null;
    }

    /**
     * Only false has an effect, and it nulls the field. true cannot mark a string set without a
     * value, so the readers' calls with true after assigning do nothing.
     */
    public void setFirstLevelCodeIsSet(boolean value) {
        if (!value) {
            this.firstLevelCode = null;
        }
    }

    public String getFirstLevelName() {
        return this.firstLevelName;
    }

    public HistoryPaymentTO setFirstLevelName(String firstLevelName) {
        this.firstLevelName = firstLevelName;
        return this;
    }

    public void unsetFirstLevelName() {
        this.firstLevelName = null;
    }

    /**
     * Returns true if field firstLevelName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetFirstLevelName() {
        return this.firstLevelName != null;
    }

    public void setFirstLevelNameIsSet(boolean value) {
        if (!value) {
            this.firstLevelName = null;
        }
    }

    public String getSecondLevelCode() {
        return this.secondLevelCode;
    }

    public HistoryPaymentTO setSecondLevelCode(String secondLevelCode) {
        this.secondLevelCode = secondLevelCode;
        return this;
    }

    public void unsetSecondLevelCode() {
        this.secondLevelCode = null;
    }

    /**
     * Returns true if field secondLevelCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSecondLevelCode() {
        return this.secondLevelCode != null;
    }

    public void setSecondLevelCodeIsSet(boolean value) {
        if (!value) {
            this.secondLevelCode = null;
        }
    }

    public String getSecondLevelName() {
        return this.secondLevelName;
    }

    public HistoryPaymentTO setSecondLevelName(String secondLevelName) {
        this.secondLevelName = secondLevelName;
        return this;
    }

    public void unsetSecondLevelName() {
        this.secondLevelName = null;
    }

    /**
     * Returns true if field secondLevelName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetSecondLevelName() {
        return this.secondLevelName != null;
    }

    public void setSecondLevelNameIsSet(boolean value) {
        if (!value) {
            this.secondLevelName = null;
        }
    }

    public int getPayType() {
        return this.payType;
    }

    /**
     * Stores the value and raises flag 0, so even setPayType(0) makes isSetPayType true and lets
     * the tuple writer send the field.
     */
    public HistoryPaymentTO setPayType(int payType) {
        this.payType = payType;
        setPayTypeIsSet(true);
        return this;
    }

    public void unsetPayType() {
        // Clears only the flag. payType keeps its number, so getPayType, equals, toString and the
        // standard writer still see that number afterwards.
        __isset_bit_vector.clear(__PAYTYPE_ISSET_ID);
    }

    /**
     * Returns true if field payType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPayType() {
        // Reads the flag, not the value, so a payType of 0 can count as either set or unset.
        return __isset_bit_vector.get(__PAYTYPE_ISSET_ID);
    }

    public void setPayTypeIsSet(boolean value) {
        // Unlike the String variants, true does raise the flag here; both readers use it to mark a
        // primitive received from the wire.
        __isset_bit_vector.set(__PAYTYPE_ISSET_ID, value);
    }

    public int getDeleted() {
        return this.deleted;
    }

    public HistoryPaymentTO setDeleted(int deleted) {
        // Same pattern as payType, using flag 1; a deleted value of 0 set through this method
        // still counts as set.
        this.deleted = deleted;
        setDeletedIsSet(true);
        return this;
    }

    public void unsetDeleted() {
        // Leaves deleted's number in place, exactly as unsetPayType does for payType.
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

    public int getRank() {
        return this.rank;
    }

    public HistoryPaymentTO setRank(int rank) {
        // Raises flag 2; rank is the third primitive, so its tuple mask position is 6, while its
        // flag index here is 2.
        this.rank = rank;
        setRankIsSet(true);
        return this;
    }

    public void unsetRank() {
        __isset_bit_vector.clear(__RANK_ISSET_ID);
    }

    /**
     * Returns true if field rank is set (has been assigned a value) and false otherwise
     */
    public boolean isSetRank() {
        return __isset_bit_vector.get(__RANK_ISSET_ID);
    }

    public void setRankIsSet(boolean value) {
        __isset_bit_vector.set(__RANK_ISSET_ID, value);
    }

    public String getMonetaryUnit() {
        return this.monetaryUnit;
    }

    public HistoryPaymentTO setMonetaryUnit(String monetaryUnit) {
        // As with the other strings, presence is decided by null alone, so no flag call is needed
        // after the assignment.
        this.monetaryUnit = monetaryUnit;
        return this;
    }

    public void unsetMonetaryUnit() {
        this.monetaryUnit = null;
    }

    /**
     * Returns true if field monetaryUnit is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMonetaryUnit() {
        return this.monetaryUnit != null;
    }

    public void setMonetaryUnitIsSet(boolean value) {
        if (!value) {
            this.monetaryUnit = null;
        }
    }

    public String getMonetaryCode() {
        return this.monetaryCode;
    }

    public HistoryPaymentTO setMonetaryCode(String monetaryCode) {
        this.monetaryCode = monetaryCode;
        return this;
    }

    public void unsetMonetaryCode() {
        this.monetaryCode = null;
    }

    /**
     * Returns true if field monetaryCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMonetaryCode() {
        return this.monetaryCode != null;
    }

    public void setMonetaryCodeIsSet(boolean value) {
        if (!value) {
            this.monetaryCode = null;
        }
    }

    public String getMonetarySymbol() {
        return this.monetarySymbol;
    }

    public HistoryPaymentTO setMonetarySymbol(String monetarySymbol) {
        this.monetarySymbol = monetarySymbol;
        return this;
    }

    public void unsetMonetarySymbol() {
        this.monetarySymbol = null;
    }

    /**
     * Returns true if field monetarySymbol is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMonetarySymbol() {
        return this.monetarySymbol != null;
    }

    public void setMonetarySymbolIsSet(boolean value) {
        if (!value) {
            this.monetarySymbol = null;
        }
    }

    public long getExchangeRate() {
        return this.exchangeRate;
    }

    public HistoryPaymentTO setExchangeRate(long exchangeRate) {
        // The only long field; it uses flag 3, and its value goes through setFieldValue only as a
        // Long.
        this.exchangeRate = exchangeRate;
        setExchangeRateIsSet(true);
        return this;
    }

    public void unsetExchangeRate() {
        // The long value survives the unset call and is still written by the standard scheme.
        __isset_bit_vector.clear(__EXCHANGERATE_ISSET_ID);
    }

    /**
     * Returns true if field exchangeRate is set (has been assigned a value) and false otherwise
     */
    public boolean isSetExchangeRate() {
        return __isset_bit_vector.get(__EXCHANGERATE_ISSET_ID);
    }

    public void setExchangeRateIsSet(boolean value) {
        __isset_bit_vector.set(__EXCHANGERATE_ISSET_ID, value);
    }

    public int getForeignCurrencyFlag() {
        return this.foreignCurrencyFlag;
    }

    public HistoryPaymentTO setForeignCurrencyFlag(int foreignCurrencyFlag) {
        // Flag 4; setting foreignCurrencyFlag to 0 still marks the field set.
        this.foreignCurrencyFlag = foreignCurrencyFlag;
        setForeignCurrencyFlagIsSet(true);
        return this;
    }

    public void unsetForeignCurrencyFlag() {
        __isset_bit_vector.clear(__FOREIGNCURRENCYFLAG_ISSET_ID);
    }

    /**
     * Returns true if field foreignCurrencyFlag is set (has been assigned a value) and false otherwise
     */
    public boolean isSetForeignCurrencyFlag() {
        return __isset_bit_vector.get(__FOREIGNCURRENCYFLAG_ISSET_ID);
    }

    public void setForeignCurrencyFlagIsSet(boolean value) {
        __isset_bit_vector.set(__FOREIGNCURRENCYFLAG_ISSET_ID, value);
    }

    public int getStatus() {
        return this.status;
    }

    public HistoryPaymentTO setStatus(int status) {
        // Flag 5; like every primitive setter, it raises the flag unconditionally.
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

    public int getCashAuditClassifyType() {
        return this.cashAuditClassifyType;
    }

    public HistoryPaymentTO setCashAuditClassifyType(int cashAuditClassifyType) {
        // Flag 6, the last bit of the seven-bit vector.
        this.cashAuditClassifyType = cashAuditClassifyType;
        setCashAuditClassifyTypeIsSet(true);
        return this;
    }

    public void unsetCashAuditClassifyType() {
        __isset_bit_vector.clear(__CASHAUDITCLASSIFYTYPE_ISSET_ID);
    }

    /**
     * Returns true if field cashAuditClassifyType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCashAuditClassifyType() {
        return __isset_bit_vector.get(__CASHAUDITCLASSIFYTYPE_ISSET_ID);
    }

    public void setCashAuditClassifyTypeIsSet(boolean value) {
        __isset_bit_vector.set(__CASHAUDITCLASSIFYTYPE_ISSET_ID, value);
    }

    public void setFieldValue(_Fields field, Object value) {
        // Generic setter keyed by _Fields. null goes to the field's unset method; any other value
        // is cast to the field's boxed type and passed to the typed setter, which also raises a
        // primitive's flag. A mismatched type throws ClassCastException, and a null field throws
        // NullPointerException from the switch.
        switch (field) {
            case FIRST_LEVEL_CODE:
                if (value == null) {
                    unsetFirstLevelCode();
                } else {
                    setFirstLevelCode((String)value);
                }
                break;

            case FIRST_LEVEL_NAME:
                if (value == null) {
                    unsetFirstLevelName();
                } else {
                    setFirstLevelName((String)value);
                }
                break;

            case SECOND_LEVEL_CODE:
                if (value == null) {
                    unsetSecondLevelCode();
                } else {
                    setSecondLevelCode((String)value);
                }
                break;

            case SECOND_LEVEL_NAME:
                if (value == null) {
                    unsetSecondLevelName();
                } else {
                    setSecondLevelName((String)value);
                }
                break;

            case PAY_TYPE:
                if (value == null) {
                    // For primitives, null clears only the flag and leaves the previous number in
                    // place.
                    unsetPayType();
                } else {
                    // The cast must succeed before unboxing; a Long or Short value for PAY_TYPE
                    // fails at the cast, before the setter runs.
                    setPayType((Integer)value);
                }
                break;

            case DELETED:
                if (value == null) {
                    unsetDeleted();
                } else {
                    setDeleted((Integer)value);
                }
                break;

            case RANK:
                if (value == null) {
                    unsetRank();
                } else {
                    setRank((Integer)value);
                }
                break;

            case MONETARY_UNIT:
                if (value == null) {
                    unsetMonetaryUnit();
                } else {
                    setMonetaryUnit((String)value);
                }
                break;

            case MONETARY_CODE:
                if (value == null) {
                    unsetMonetaryCode();
                } else {
                    setMonetaryCode((String)value);
                }
                break;

            case MONETARY_SYMBOL:
                if (value == null) {
                    unsetMonetarySymbol();
                } else {
                    setMonetarySymbol((String)value);
                }
                break;

            case EXCHANGE_RATE:
                if (value == null) {
                    unsetExchangeRate();
                } else {
                    // Requires a Long: passing Integer 5 throws ClassCastException even though the
                    // number would fit in a long.
                    setExchangeRate((Long)value);
                }
                break;

            case FOREIGN_CURRENCY_FLAG:
                if (value == null) {
                    unsetForeignCurrencyFlag();
                } else {
                    setForeignCurrencyFlag((Integer)value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer)value);
                }
                break;

            case CASH_AUDIT_CLASSIFY_TYPE:
                if (value == null) {
                    unsetCashAuditClassifyType();
                } else {
                    setCashAuditClassifyType((Integer)value);
                }
                break;

        }
    }

    public Object getFieldValue(_Fields field) {
        // Autoboxes each primitive regardless of its flag, so an unset payType comes back as
        // whatever int it last held, or 0 if it never had one. An unset string comes back as null,
        // and a null field throws NullPointerException from the switch.
        switch (field) {
            case FIRST_LEVEL_CODE:
                return getFirstLevelCode();

            case FIRST_LEVEL_NAME:
                return getFirstLevelName();

            case SECOND_LEVEL_CODE:
                return getSecondLevelCode();

            case SECOND_LEVEL_NAME:
                return getSecondLevelName();

            case PAY_TYPE:
                return getPayType();

            case DELETED:
                return getDeleted();

            case RANK:
                return getRank();

            case MONETARY_UNIT:
                return getMonetaryUnit();

            case MONETARY_CODE:
                return getMonetaryCode();

            case MONETARY_SYMBOL:
                return getMonetarySymbol();

            case EXCHANGE_RATE:
                return getExchangeRate();

            case FOREIGN_CURRENCY_FLAG:
                return getForeignCurrencyFlag();

            case STATUS:
                return getStatus();

            case CASH_AUDIT_CLASSIFY_TYPE:
                return getCashAuditClassifyType();

        }
        // Reached only if a _Fields constant has no case above; every current constant returns
        // before this point.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Rejects null explicitly with IllegalArgumentException, whereas getFieldValue and
        // setFieldValue fail on null with NullPointerException from their switches.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case FIRST_LEVEL_CODE:
                return isSetFirstLevelCode();
            case FIRST_LEVEL_NAME:
                return isSetFirstLevelName();
            case SECOND_LEVEL_CODE:
                return isSetSecondLevelCode();
            case SECOND_LEVEL_NAME:
                return isSetSecondLevelName();
            case PAY_TYPE:
                return isSetPayType();
            case DELETED:
                return isSetDeleted();
            case RANK:
                return isSetRank();
            case MONETARY_UNIT:
                return isSetMonetaryUnit();
            case MONETARY_CODE:
                return isSetMonetaryCode();
            case MONETARY_SYMBOL:
                return isSetMonetarySymbol();
            case EXCHANGE_RATE:
                return isSetExchangeRate();
            case FOREIGN_CURRENCY_FLAG:
                return isSetForeignCurrencyFlag();
            case STATUS:
                return isSetStatus();
            case CASH_AUDIT_CLASSIFY_TYPE:
                return isSetCashAuditClassifyType();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Returns false for null and for objects that are not a HistoryPaymentTO, then defers to
        // the typed overload; instances of subclasses also pass the instanceof test.
        if (that == null)
            return false;
        if (that instanceof HistoryPaymentTO)
            return this.equals((HistoryPaymentTO)that);
        return false;
    }

    public boolean equals(HistoryPaymentTO that) {
        if (that == null)
            return false;

        // Two strings match when both are null or both hold equal text; one null side against one
        // non-null side returns false at once.
        boolean this_present_firstLevelCode = this.isSetFirstLevelCode();
        boolean that_present_firstLevelCode = that.isSetFirstLevelCode();
        if (this_present_firstLevelCode || that_present_firstLevelCode) {
            if (!(this_present_firstLevelCode && that_present_firstLevelCode))
                return false;
            // Both sides are non-null here, because the check above returns when exactly one is
            // absent.
            if (!this.firstLevelCode.equals(that.firstLevelCode))
                return false;
        }

        boolean this_present_firstLevelName = this.isSetFirstLevelName();
        boolean that_present_firstLevelName = that.isSetFirstLevelName();
        if (this_present_firstLevelName || that_present_firstLevelName) {
            if (!(this_present_firstLevelName && that_present_firstLevelName))
                return false;
            if (!this.firstLevelName.equals(that.firstLevelName))
                return false;
        }

        boolean this_present_secondLevelCode = this.isSetSecondLevelCode();
        boolean that_present_secondLevelCode = that.isSetSecondLevelCode();
        if (this_present_secondLevelCode || that_present_secondLevelCode) {
            if (!(this_present_secondLevelCode && that_present_secondLevelCode))
                return false;
            if (!this.secondLevelCode.equals(that.secondLevelCode))
                return false;
        }

        boolean this_present_secondLevelName = this.isSetSecondLevelName();
        boolean that_present_secondLevelName = that.isSetSecondLevelName();
        if (this_present_secondLevelName || that_present_secondLevelName) {
            if (!(this_present_secondLevelName && that_present_secondLevelName))
                return false;
            if (!this.secondLevelName.equals(that.secondLevelName))
                return false;
        }

        // Primitives are compared by value alone, without consulting their flags, so an unset rank
        // of 0 equals a set rank of 0.
        if (this.payType != that.payType)
            return false;

        if (this.deleted != that.deleted)
            return false;

        if (this.rank != that.rank)
            return false;

        boolean this_present_monetaryUnit = this.isSetMonetaryUnit();
        boolean that_present_monetaryUnit = that.isSetMonetaryUnit();
        if (this_present_monetaryUnit || that_present_monetaryUnit) {
            if (!(this_present_monetaryUnit && that_present_monetaryUnit))
                return false;
            if (!this.monetaryUnit.equals(that.monetaryUnit))
                return false;
        }

        boolean this_present_monetaryCode = this.isSetMonetaryCode();
        boolean that_present_monetaryCode = that.isSetMonetaryCode();
        if (this_present_monetaryCode || that_present_monetaryCode) {
            if (!(this_present_monetaryCode && that_present_monetaryCode))
                return false;
            if (!this.monetaryCode.equals(that.monetaryCode))
                return false;
        }

        boolean this_present_monetarySymbol = this.isSetMonetarySymbol();
        boolean that_present_monetarySymbol = that.isSetMonetarySymbol();
        if (this_present_monetarySymbol || that_present_monetarySymbol) {
            if (!(this_present_monetarySymbol && that_present_monetarySymbol))
                return false;
            if (!this.monetarySymbol.equals(that.monetarySymbol))
                return false;
        }

        // exchangeRate is compared as an exact long, so rates differing by 1 are unequal.
        if (this.exchangeRate != that.exchangeRate)
            return false;

        if (this.foreignCurrencyFlag != that.foreignCurrencyFlag)
            return false;

        if (this.status != that.status)
            return false;

        if (this.cashAuditClassifyType != that.cashAuditClassifyType)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns 0, so any two objects that equals accepts always share a hash
        // code.
        return 0;
    }

    /**
     * Compares field by field in wire-id order and returns at the first difference. For each field
     * an unset value sorts before a set one, because Boolean false compares below true; only when
     * both sides are set are the values handed to TBaseHelper.compareTo. For example, if this has
     * firstLevelCode null and other has it set, the result is -1 and no later field is examined.
     */
    public int compareTo(HistoryPaymentTO other) {
        // A null other throws NullPointerException here. When the runtime classes differ, the
        // ordering falls back to their fully qualified names.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        HistoryPaymentTO typedOther = (HistoryPaymentTO)other;

        lastComparison = Boolean.valueOf(isSetFirstLevelCode()).compareTo(typedOther.isSetFirstLevelCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set. The flag comparison has already
        // returned if exactly one side is set, so two unset fields count as equal whatever they
        // hold.
        if (isSetFirstLevelCode()) {
            lastComparison = TBaseHelper.compareTo(this.firstLevelCode, typedOther.firstLevelCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFirstLevelName()).compareTo(typedOther.isSetFirstLevelName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFirstLevelName()) {
            lastComparison = TBaseHelper.compareTo(this.firstLevelName, typedOther.firstLevelName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSecondLevelCode()).compareTo(typedOther.isSetSecondLevelCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSecondLevelCode()) {
            lastComparison = TBaseHelper.compareTo(this.secondLevelCode, typedOther.secondLevelCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSecondLevelName()).compareTo(typedOther.isSetSecondLevelName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSecondLevelName()) {
            lastComparison = TBaseHelper.compareTo(this.secondLevelName, typedOther.secondLevelName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayType()).compareTo(typedOther.isSetPayType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // For primitives, an unset payType on both sides is skipped even if the two stored numbers
        // differ. equals, by contrast, would compare those numbers.
        if (isSetPayType()) {
            lastComparison = TBaseHelper.compareTo(this.payType, typedOther.payType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeleted()).compareTo(typedOther.isSetDeleted());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeleted()) {
            lastComparison = TBaseHelper.compareTo(this.deleted, typedOther.deleted);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRank()).compareTo(typedOther.isSetRank());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRank()) {
            lastComparison = TBaseHelper.compareTo(this.rank, typedOther.rank);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMonetaryUnit()).compareTo(typedOther.isSetMonetaryUnit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMonetaryUnit()) {
            lastComparison = TBaseHelper.compareTo(this.monetaryUnit, typedOther.monetaryUnit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMonetaryCode()).compareTo(typedOther.isSetMonetaryCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMonetaryCode()) {
            lastComparison = TBaseHelper.compareTo(this.monetaryCode, typedOther.monetaryCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMonetarySymbol()).compareTo(typedOther.isSetMonetarySymbol());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMonetarySymbol()) {
            lastComparison = TBaseHelper.compareTo(this.monetarySymbol, typedOther.monetarySymbol);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExchangeRate()).compareTo(typedOther.isSetExchangeRate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExchangeRate()) {
            lastComparison = TBaseHelper.compareTo(this.exchangeRate, typedOther.exchangeRate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetForeignCurrencyFlag()).compareTo(typedOther.isSetForeignCurrencyFlag());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetForeignCurrencyFlag()) {
            lastComparison = TBaseHelper.compareTo(this.foreignCurrencyFlag, typedOther.foreignCurrencyFlag);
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
        lastComparison = Boolean.valueOf(isSetCashAuditClassifyType()).compareTo(typedOther.isSetCashAuditClassifyType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCashAuditClassifyType()) {
            lastComparison = TBaseHelper.compareTo(this.cashAuditClassifyType, typedOther.cashAuditClassifyType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId) {
        // Unknown ids give null through findByThriftId rather than an exception.
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // Looks up the factory in schemes, keyed by the protocol's getScheme() result, and reads into this
        // instance. getScheme builds a fresh scheme object on each call. A key absent from schemes
        // makes get return null, so only the two registered scheme kinds can be used.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Uses the same dispatch as read. Both schemes' writers leave the instance unchanged, and
        // the standard scheme runs validate before writing anything.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists all fourteen fields in id order. Primitives are printed whatever their flag, and
        // null strings as the word null, for example HistoryPaymentTO(firstLevelCode:null, ...
        // payType:0, ...).
        StringBuilder sb = new StringBuilder("HistoryPaymentTO(");

        sb.append("firstLevelCode:");
        if (this.firstLevelCode == null) {
            sb.append("null");
        } else {
            sb.append(this.firstLevelCode);
        }
        sb.append(", ");
        sb.append("firstLevelName:");
        if (this.firstLevelName == null) {
            sb.append("null");
        } else {
            sb.append(this.firstLevelName);
        }
        sb.append(", ");
        sb.append("secondLevelCode:");
        if (this.secondLevelCode == null) {
            sb.append("null");
        } else {
            sb.append(this.secondLevelCode);
        }
        sb.append(", ");
        sb.append("secondLevelName:");
        if (this.secondLevelName == null) {
            sb.append("null");
        } else {
            sb.append(this.secondLevelName);
        }
        sb.append(", ");
        sb.append("payType:");
        sb.append(this.payType);
        sb.append(", ");
        sb.append("deleted:");
        sb.append(this.deleted);
        sb.append(", ");
        sb.append("rank:");
        sb.append(this.rank);
        sb.append(", ");
        sb.append("monetaryUnit:");
        if (this.monetaryUnit == null) {
            sb.append("null");
        } else {
            sb.append(this.monetaryUnit);
        }
        sb.append(", ");
        sb.append("monetaryCode:");
        if (this.monetaryCode == null) {
            sb.append("null");
        } else {
            sb.append(this.monetaryCode);
        }
        sb.append(", ");
        sb.append("monetarySymbol:");
        if (this.monetarySymbol == null) {
            sb.append("null");
        } else {
            sb.append(this.monetarySymbol);
        }
        sb.append(", ");
        sb.append("exchangeRate:");
        sb.append(this.exchangeRate);
        sb.append(", ");
        sb.append("foreignCurrencyFlag:");
        sb.append(this.foreignCurrencyFlag);
        sb.append(", ");
        sb.append("status:");
        sb.append(this.status);
        sb.append(", ");
        sb.append("cashAuditClassifyType:");
        sb.append(this.cashAuditClassifyType);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so any mix of set and unset fields passes. The standard scheme calls it
     * before writing and after reading, so a check added here applies on both of those paths.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization hook: encodes the struct with a TCompactProtocol written straight
            // onto the object stream. TException is wrapped in IOException because this hook may
            // only throw IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization runs neither this class's constructors nor its field initializers,
            // so __isset_bit_vector would otherwise be null when read raises flags. BitSet grows
            // on demand, so the size 1 is only a starting hint.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Registered in schemes under StandardScheme.class; every getScheme call returns a new scheme,
     * and that scheme holds no state of its own.
     */
    private static class HistoryPaymentTOStandardSchemeFactory implements SchemeFactory {
        public HistoryPaymentTOStandardScheme getScheme() {
            return new HistoryPaymentTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field goes out with its TField descriptor, and the
     * reader dispatches on each incoming field's id and tag. Fields may therefore arrive in any
     * order, and ids this class does not know leave the struct untouched.
     */
    private static class HistoryPaymentTOStandardScheme extends StandardScheme {

        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            // Bridges the untyped TBase signature to the typed overload; a struct of any other
            // class fails the cast with ClassCastException.
            read(iprot, (HistoryPaymentTO) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            write(oprot, (HistoryPaymentTO) struct);
        }

        /**
         * Fills struct in place without clearing it first, so fields absent from the input keep
         * their earlier values and flags. A recognized id is stored only when the header's type
         * equals the tag this class writes for that field. Otherwise type goes to TProtocolUtil.skip and
         * nothing is stored.
         */
        public void read(TProtocol iprot, HistoryPaymentTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // The header's id is matched against the same ids 1 to 14 used by _Fields and the
                // field descriptors.
                switch (schemeField.id) {
                    case 1: // FIRST_LEVEL_CODE
                        // 11 is the tag the writer puts on String fields; a firstLevelCode
                        // arriving under any other tag is not stored, so the field keeps its
                        // earlier value.
                        if (schemeField.type == 11) {
                            struct.firstLevelCode = iprot.readString();
                            // Does nothing for strings, because the non-null assignment above
                            // already counts as set.
                            struct.setFirstLevelCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // FIRST_LEVEL_NAME
                        if (schemeField.type == 11) {
                            struct.firstLevelName = iprot.readString();
                            struct.setFirstLevelNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // SECOND_LEVEL_CODE
                        if (schemeField.type == 11) {
                            struct.secondLevelCode = iprot.readString();
                            struct.setSecondLevelCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // SECOND_LEVEL_NAME
                        if (schemeField.type == 11) {
                            struct.secondLevelName = iprot.readString();
                            struct.setSecondLevelNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PAY_TYPE
                        // 8 is the tag on int fields. On a match both the value and flag 0 are
                        // set, so a received 0 still counts as set.
                        if (schemeField.type == 8) {
                            struct.payType = iprot.readI32();
                            struct.setPayTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // DELETED
                        if (schemeField.type == 8) {
                            struct.deleted = iprot.readI32();
                            struct.setDeletedIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // RANK
                        if (schemeField.type == 8) {
                            struct.rank = iprot.readI32();
                            struct.setRankIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // MONETARY_UNIT
                        if (schemeField.type == 11) {
                            struct.monetaryUnit = iprot.readString();
                            struct.setMonetaryUnitIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // MONETARY_CODE
                        if (schemeField.type == 11) {
                            struct.monetaryCode = iprot.readString();
                            struct.setMonetaryCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // MONETARY_SYMBOL
                        if (schemeField.type == 11) {
                            struct.monetarySymbol = iprot.readString();
                            struct.setMonetarySymbolIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // EXCHANGE_RATE
                        // exchangeRate alone expects tag 10, the tag its long descriptor carries;
                        // it is also the only field read with readI64().
                        if (schemeField.type == 10) {
                            struct.exchangeRate = iprot.readI64();
                            struct.setExchangeRateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // FOREIGN_CURRENCY_FLAG
                        if (schemeField.type == 8) {
                            struct.foreignCurrencyFlag = iprot.readI32();
                            struct.setForeignCurrencyFlagIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13: // STATUS
                        if (schemeField.type == 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14: // CASH_AUDIT_CLASSIFY_TYPE
                        if (schemeField.type == 8) {
                            struct.cashAuditClassifyType = iprot.readI32();
                            struct.setCashAuditClassifyTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 14, such as 15, end up here and leave struct unchanged.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate runs only after the whole struct has been consumed, so it sees the final
            // combination of fields.
            struct.validate();
        }

        /**
         * Emits fields in id order. A string goes out only when it is non-null, but every int and
         * the long always go out, whatever their flags. An instance with only setRank(3) writes
         * ids 5, 6, 7, 11, 12, 13 and 14, all 0 except rank, and the standard reader then marks
         * all seven primitives set.
         */
        public void write(TProtocol oprot, HistoryPaymentTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Presence is decided by null here, the same test isSetFirstLevelCode uses.
            if (struct.firstLevelCode != null) {
                oprot.writeFieldBegin(FIRST_LEVEL_CODE_FIELD_DESC);
                oprot.writeString(struct.firstLevelCode);
                oprot.writeFieldEnd();
            }
            if (struct.firstLevelName != null) {
                oprot.writeFieldBegin(FIRST_LEVEL_NAME_FIELD_DESC);
                oprot.writeString(struct.firstLevelName);
                oprot.writeFieldEnd();
            }
            if (struct.secondLevelCode != null) {
                oprot.writeFieldBegin(SECOND_LEVEL_CODE_FIELD_DESC);
                oprot.writeString(struct.secondLevelCode);
                oprot.writeFieldEnd();
            }
            if (struct.secondLevelName != null) {
                oprot.writeFieldBegin(SECOND_LEVEL_NAME_FIELD_DESC);
                oprot.writeString(struct.secondLevelName);
                oprot.writeFieldEnd();
            }
            // No flag check: payType is written even after unsetPayType, carrying whatever number
            // it still holds.
            oprot.writeFieldBegin(PAY_TYPE_FIELD_DESC);
            oprot.writeI32(struct.payType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DELETED_FIELD_DESC);
            oprot.writeI32(struct.deleted);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(RANK_FIELD_DESC);
            oprot.writeI32(struct.rank);
            oprot.writeFieldEnd();
            if (struct.monetaryUnit != null) {
                oprot.writeFieldBegin(MONETARY_UNIT_FIELD_DESC);
                oprot.writeString(struct.monetaryUnit);
                oprot.writeFieldEnd();
            }
            if (struct.monetaryCode != null) {
                oprot.writeFieldBegin(MONETARY_CODE_FIELD_DESC);
                oprot.writeString(struct.monetaryCode);
                oprot.writeFieldEnd();
            }
            if (struct.monetarySymbol != null) {
                oprot.writeFieldBegin(MONETARY_SYMBOL_FIELD_DESC);
                oprot.writeString(struct.monetarySymbol);
                oprot.writeFieldEnd();
            }
            // The long goes out through the same overloaded call as the ints; Java picks the
            // overload from the declared long type of exchangeRate.
            oprot.writeFieldBegin(EXCHANGE_RATE_FIELD_DESC);
            oprot.writeI64(struct.exchangeRate);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(FOREIGN_CURRENCY_FLAG_FIELD_DESC);
            oprot.writeI32(struct.foreignCurrencyFlag);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(STATUS_FIELD_DESC);
            oprot.writeI32(struct.status);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(CASH_AUDIT_CLASSIFY_TYPE_FIELD_DESC);
            oprot.writeI32(struct.cashAuditClassifyType);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Registered in schemes under TupleScheme.class; every getScheme call returns a new scheme
     * that holds no state of its own.
     */
    private static class HistoryPaymentTOTupleSchemeFactory implements SchemeFactory {
        public HistoryPaymentTOTupleScheme getScheme() {
            return new HistoryPaymentTOTupleScheme();
        }
    }

    /**
     * Positional encoding: no field ids or tags go on the wire, only a 14-bit presence mask
     * followed by the present values. Writer and reader must therefore agree exactly on field
     * order and on which mask bit stands for which field.
     */
    private static class HistoryPaymentTOTupleScheme extends TupleScheme {

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            read(prot, (HistoryPaymentTO) struct);
        }

        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            write(prot, (HistoryPaymentTO) struct);
        }

        public void write(TProtocol prot, HistoryPaymentTO struct) throws TException {
            // The cast requires a TTupleProtocol; any other protocol throws ClassCastException.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with wire id i + 1; for example, bit 4 is payType, whose
            // id is 5. Unlike the standard writer, a primitive is included only when its flag is
            // set.
            BitSet optionals = new BitSet();
            if (struct.isSetFirstLevelCode()) {
                optionals.set(0);
            }
            if (struct.isSetFirstLevelName()) {
                optionals.set(1);
            }
            if (struct.isSetSecondLevelCode()) {
                optionals.set(2);
            }
            if (struct.isSetSecondLevelName()) {
                optionals.set(3);
            }
            if (struct.isSetPayType()) {
                optionals.set(4);
            }
            if (struct.isSetDeleted()) {
                optionals.set(5);
            }
            if (struct.isSetRank()) {
                optionals.set(6);
            }
            if (struct.isSetMonetaryUnit()) {
                optionals.set(7);
            }
            if (struct.isSetMonetaryCode()) {
                optionals.set(8);
            }
            if (struct.isSetMonetarySymbol()) {
                optionals.set(9);
            }
            if (struct.isSetExchangeRate()) {
                optionals.set(10);
            }
            if (struct.isSetForeignCurrencyFlag()) {
                optionals.set(11);
            }
            if (struct.isSetStatus()) {
                optionals.set(12);
            }
            if (struct.isSetCashAuditClassifyType()) {
                optionals.set(13);
            }
            // The mask goes first, 14 bits wide, and the values follow in the same bit order. An
            // instance with only firstLevelCode and rank set has bits 0 and 6 in its mask and
            // sends exactly two values.
            oprot.writeBitSet(optionals, 14);
            // This second pass must test the same conditions in the same order as the mask pass,
            // or the reader would pair values with the wrong fields.
            if (struct.isSetFirstLevelCode()) {
                oprot.writeString(struct.firstLevelCode);
            }
            if (struct.isSetFirstLevelName()) {
                oprot.writeString(struct.firstLevelName);
            }
            if (struct.isSetSecondLevelCode()) {
                oprot.writeString(struct.secondLevelCode);
            }
            if (struct.isSetSecondLevelName()) {
                oprot.writeString(struct.secondLevelName);
            }
            if (struct.isSetPayType()) {
                oprot.writeI32(struct.payType);
            }
            if (struct.isSetDeleted()) {
                oprot.writeI32(struct.deleted);
            }
            if (struct.isSetRank()) {
                oprot.writeI32(struct.rank);
            }
            if (struct.isSetMonetaryUnit()) {
                oprot.writeString(struct.monetaryUnit);
            }
            if (struct.isSetMonetaryCode()) {
                oprot.writeString(struct.monetaryCode);
            }
            if (struct.isSetMonetarySymbol()) {
                oprot.writeString(struct.monetarySymbol);
            }
            if (struct.isSetExchangeRate()) {
                // exchangeRate is the only long in the value stream; it sits between
                // monetarySymbol and foreignCurrencyFlag, at mask position 10.
                oprot.writeI64(struct.exchangeRate);
            }
            if (struct.isSetForeignCurrencyFlag()) {
                oprot.writeI32(struct.foreignCurrencyFlag);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetCashAuditClassifyType()) {
                oprot.writeI32(struct.cashAuditClassifyType);
            }
        }

        /**
         * Mirrors write: it takes the 14-bit mask first, then reads one value for each set bit in
         * ascending order and raises the matching flag. Fields whose bit is clear keep whatever
         * struct held before.
         */
        public void read(TProtocol prot, HistoryPaymentTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 14 must equal the writer's, since it sets how many bits the mask covers.
            BitSet incoming = iprot.readBitSet(14);
            if (incoming.get(0)) {
                struct.firstLevelCode = iprot.readString();
                struct.setFirstLevelCodeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.firstLevelName = iprot.readString();
                struct.setFirstLevelNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.secondLevelCode = iprot.readString();
                struct.setSecondLevelCodeIsSet(true);
            }
            if (incoming.get(3)) {
                struct.secondLevelName = iprot.readString();
                struct.setSecondLevelNameIsSet(true);
            }
            if (incoming.get(4)) {
                // Mask bit 4 fills payType and raises flag 0, so mask positions and flag indexes
                // are separate numberings.
                struct.payType = iprot.readI32();
                struct.setPayTypeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.deleted = iprot.readI32();
                struct.setDeletedIsSet(true);
            }
            if (incoming.get(6)) {
                struct.rank = iprot.readI32();
                struct.setRankIsSet(true);
            }
            if (incoming.get(7)) {
                struct.monetaryUnit = iprot.readString();
                struct.setMonetaryUnitIsSet(true);
            }
            if (incoming.get(8)) {
                struct.monetaryCode = iprot.readString();
                struct.setMonetaryCodeIsSet(true);
            }
            if (incoming.get(9)) {
                struct.monetarySymbol = iprot.readString();
                struct.setMonetarySymbolIsSet(true);
            }
            if (incoming.get(10)) {
                // Bit 10 is the only position read with readI64(), matching the long exchangeRate that
                // the writer puts at the same spot.
                struct.exchangeRate = iprot.readI64();
                struct.setExchangeRateIsSet(true);
            }
            if (incoming.get(11)) {
                struct.foreignCurrencyFlag = iprot.readI32();
                struct.setForeignCurrencyFlagIsSet(true);
            }
            if (incoming.get(12)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(13)) {
                struct.cashAuditClassifyType = iprot.readI32();
                struct.setCashAuditClassifyTypeIsSet(true);
            }
        }
    }
}
