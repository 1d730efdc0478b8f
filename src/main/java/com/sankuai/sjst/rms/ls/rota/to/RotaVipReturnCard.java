/*
 * Holds one membership-card return record as a Thrift struct with twelve optional fields, and
 * converts it to and from Thrift protocols and Java serialization. Presence is tracked two ways:
 * the six int and long fields each own a bit in __isset_bit_vector, while the six String fields
 * count as present when non-null. Callers fill the struct through the chained setters or
 * setFieldValue. write looks up the scheme for the protocol in the static schemes map and emits
 * only present fields, either as id-tagged fields (standard scheme) or as a 12-bit presence mask
 * followed by bare values (tuple scheme). read does the reverse, and equals, compareTo and
 * toString all consult the same presence checks.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 会员退卡操作流水单条记录
 */
@TypeDoc(
        name = "RotaVipReturnCard",
        description = "会员退卡操作流水单条记录",
        category = TypeCategory.STRUCT)
public class RotaVipReturnCard implements TBase<RotaVipReturnCard, RotaVipReturnCard._Fields>, Serializable, Cloneable {
    /**
     * Struct descriptor handed to writeStructBegin by the standard scheme before any field is
     * written.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaVipReturnCard");

    /**
     * Each descriptor pairs a field's wire id with its wire type. The standard reader matches
     * incoming fields on both, so data written with a different id or type for a field is skipped
     * on read rather than stored.
     */
    private static final TField KIND_CODE_FIELD_DESC = new TField("kindCode", TType.I32, (short)1);
    private static final TField KIND_CODE_NAME_FIELD_DESC = new TField("kindCodeName", TType.STRING, (short)2);
    private static final TField CARD_NO_FIELD_DESC = new TField("cardNo", TType.STRING, (short)3);
    private static final TField MOBILE_FIELD_DESC = new TField("mobile", TType.STRING, (short)4);
    private static final TField CTIME_FIELD_DESC = new TField("ctime", TType.I64, (short)5);
    private static final TField OPERATOR_ID_FIELD_DESC = new TField("operatorId", TType.I64, (short)6);
    private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", TType.STRING, (short)7);
    private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", TType.I32, (short)8);
    private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", TType.STRING, (short)9);
    private static final TField MAIN_OPERATE_MONEY_FIELD_DESC = new TField("mainOperateMoney", TType.I64, (short)10);
    private static final TField DEPOSIT_FIELD_DESC = new TField("deposit", TType.I64, (short)11);
    private static final TField CARD_STATE_NAME_FIELD_DESC = new TField("cardStateName", TType.STRING, (short)12);

    /**
     * Maps a protocol's scheme class to the factory that builds the matching reader or writer.
     * read and write call get on it with the protocol's getScheme(), so only the standard and
     * tuple scheme classes registered below find an entry.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new RotaVipReturnCardStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaVipReturnCardTupleSchemeFactory());
    }

    /**
     * Public and primitive, so assigning it directly leaves bit 0 of __isset_bit_vector untouched.
     * write then still treats the field as absent unless setKindCode or setKindCodeIsSet(true)
     * marks it.
     */
    @FieldDoc(
            name = "kindCode", description = "卡种类 1:会员卡 2:匿名卡", example = "1",
            requiredness = Requiredness.OPTIONAL)
    public int kindCode; // optional
    /**
     * String fields carry no isset bit. Any non-null value counts as present and is written, and
     * null means absent.
     */
    @FieldDoc(
            name = "kindCodeName", description = "卡种类 1:会员卡 2:匿名卡", example = "会员卡",
            requiredness = Requiredness.OPTIONAL)
    public String kindCodeName; // optional
    @FieldDoc(
            name = "cardNo", description = "卡号", example = "1231234321321",
            requiredness = Requiredness.OPTIONAL)
    public String cardNo; // optional
    @FieldDoc(
            name = "mobile", description = "手机号", example = "1580xxxxxxx",
            requiredness = Requiredness.OPTIONAL)
    public String mobile; // optional

    @FieldDoc(
            name = "ctime", description = "退卡时间", example = "6123567890129876544",
            requiredness = Requiredness.OPTIONAL)
    public long ctime; // optional

    @FieldDoc(
            name = "operatorId", description = "退卡操作人", example = "1234",
            requiredness = Requiredness.OPTIONAL)
    public long operatorId; // optional
    @FieldDoc(
            name = "operatorName", description = "退卡操作人", example = "张三",
            requiredness = Requiredness.OPTIONAL)
    public String operatorName; // optional
    @FieldDoc(
            name = "payType", description = "支付方式", example = "18",
            requiredness = Requiredness.OPTIONAL)
    public int payType; // optional
    @FieldDoc(
            name = "payTypeName", description = "支付方式名称", example = "18",
            requiredness = Requiredness.OPTIONAL)
    public String payTypeName; // optional
    /**
     * Presence of this amount comes from bit 4 of __isset_bit_vector, not from the value.
     * setMainOperateMoney(0) still marks it present, and it is then written as 0.
     */
    @FieldDoc(
            name = "mainOperateMoney", description = "主账户余额,没有符号,均是正数", example = "1234567",
            requiredness = Requiredness.OPTIONAL)
    public long mainOperateMoney; // optional
    @FieldDoc(
            name = "deposit", description = "卡押金", example = "1234567",
            requiredness = Requiredness.OPTIONAL)
    public long deposit; // optional
    @FieldDoc(
            name = "cardStateName", description = "卡形态，实体卡1、虚拟卡2", example = "实体卡",
            requiredness = Requiredness.OPTIONAL)
    public String cardStateName; // optional
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant binds a wire id to the field name. findByThriftId switches on the same ids
         * and byName is filled from the names, so a new constant also needs a matching case in
         * that switch.
         */
        KIND_CODE((short)1, "kindCode"),
        KIND_CODE_NAME((short)2, "kindCodeName"),
        CARD_NO((short)3, "cardNo"),
        MOBILE((short)4, "mobile"),
        CTIME((short)5, "ctime"),
        OPERATOR_ID((short)6, "operatorId"),
        OPERATOR_NAME((short)7, "operatorName"),
        PAY_TYPE((short)8, "payType"),
        PAY_TYPE_NAME((short)9, "payTypeName"),
        MAIN_OPERATE_MONEY((short)10, "mainOperateMoney"),
        DEPOSIT((short)11, "deposit"),
        CARD_STATE_NAME((short)12, "cardStateName");

        /**
         * Name-to-constant index used by findByName, filled once from every constant when the enum
         * class initialises.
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
            // Direct switch on the id. For example, findByThriftId(10) returns MAIN_OPERATE_MONEY
            // and findByThriftId(13) falls to the default.
            switch(fieldId) {
                case 1: // KIND_CODE
                    return KIND_CODE;
                case 2: // KIND_CODE_NAME
                    return KIND_CODE_NAME;
                case 3: // CARD_NO
                    return CARD_NO;
                case 4: // MOBILE
                    return MOBILE;
                case 5: // CTIME
                    return CTIME;
                case 6: // OPERATOR_ID
                    return OPERATOR_ID;
                case 7: // OPERATOR_NAME
                    return OPERATOR_NAME;
                case 8: // PAY_TYPE
                    return PAY_TYPE;
                case 9: // PAY_TYPE_NAME
                    return PAY_TYPE_NAME;
                case 10: // MAIN_OPERATE_MONEY
                    return MAIN_OPERATE_MONEY;
                case 11: // DEPOSIT
                    return DEPOSIT;
                case 12: // CARD_STATE_NAME
                    return CARD_STATE_NAME;
                default:
                    // Unknown ids yield null. findByThriftIdOrThrow and fieldForId build on this,
                    // while the scheme readers use their own id switch and skip unknown ids.
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            // Turns the null from an unknown id into an IllegalArgumentException; for example, id
            // 0 gives the message "Field 0 doesn't exist!".
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Exact, case-sensitive lookup of a wire name such as "cardNo". Any other string,
            // including null, returns null because the map holds only the twelve names.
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

    // isset id assignments
    private static final int __KINDCODE_ISSET_ID = 0;
    /**
     * Bit positions in __isset_bit_vector for the six primitive fields, from kindCode at 0 through
     * deposit at 5. They are independent of the wire ids and of the tuple-scheme mask positions.
     */
    private static final int __CTIME_ISSET_ID = 1;
    private static final int __OPERATORID_ISSET_ID = 2;
    private static final int __PAYTYPE_ISSET_ID = 3;
    private static final int __MAINOPERATEMONEY_ISSET_ID = 4;
    private static final int __DEPOSIT_ISSET_ID = 5;
    /**
     * Holds one presence bit per primitive field. A fresh struct has every bit clear, so all six
     * primitives start as absent even though their values read 0.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields optionals[] = {_Fields.KIND_CODE,_Fields.KIND_CODE_NAME,_Fields.CARD_NO,_Fields.MOBILE,_Fields.CTIME,_Fields.OPERATOR_ID,_Fields.OPERATOR_NAME,_Fields.PAY_TYPE,_Fields.PAY_TYPE_NAME,_Fields.MAIN_OPERATE_MONEY,_Fields.DEPOSIT,_Fields.CARD_STATE_NAME};
    /**
     * Per-field metadata keyed by _Fields. It is wrapped unmodifiable and registered with
     * FieldMetaData so generic Thrift code can look it up by struct class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(
                _Fields.class);
        // The byte 2 is Thrift's OPTIONAL requirement type, matching the optional markers on every
        // field. The value metadata records only the wire type.
        tmpMap.put(_Fields.KIND_CODE, new FieldMetaData("kindCode",
                (byte) 2, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.KIND_CODE_NAME, new FieldMetaData(
                "kindCodeName", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CARD_NO, new FieldMetaData("cardNo",
                (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.MOBILE, new FieldMetaData("mobile",
                (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.CTIME, new FieldMetaData("ctime",
                (byte) 2, new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.OPERATOR_ID, new FieldMetaData("operatorId",
                (byte) 2, new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName",
                (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.PAY_TYPE, new FieldMetaData("payType",
                (byte) 2, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.PAY_TYPE_NAME, new FieldMetaData(
                "payTypeName", (byte) 2, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.MAIN_OPERATE_MONEY, new FieldMetaData("mainOperateMoney",
                (byte) 2, new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.DEPOSIT, new FieldMetaData("deposit",
                (byte) 2, new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CARD_STATE_NAME, new FieldMetaData(
                "cardStateName", (byte) 2, new FieldValueMetaData(TType.STRING)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaVipReturnCard.class, metaDataMap);
    }

    /**
     * Leaves every field absent: primitives at 0 with clear bits, and strings null.
     */
    public RotaVipReturnCard() {
    }

    /**
     * Performs a copy of <i>other</i>.
     */
    public RotaVipReturnCard(RotaVipReturnCard other) {
        // Replaces this object's bits with the source's, so each primitive keeps the source's set
        // or unset state.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not their bit is set, so an unset field's current
        // value carries over as well.
        this.kindCode = other.kindCode;
        // Strings are copied only when non-null. The reference is shared, and because String is
        // immutable, a later setter on either object does not affect the other.
        if (other.isSetKindCodeName()) {
            this.kindCodeName = other.kindCodeName;
        }
        if (other.isSetCardNo()) {
            this.cardNo = other.cardNo;
        }
        if (other.isSetMobile()) {
            this.mobile = other.mobile;
        }
        this.ctime = other.ctime;
        this.operatorId = other.operatorId;
        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }
        this.payType = other.payType;
        if (other.isSetPayTypeName()) {
            this.payTypeName = other.payTypeName;
        }
        this.mainOperateMoney = other.mainOperateMoney;
        this.deposit = other.deposit;
        if (other.isSetCardStateName()) {
            this.cardStateName = other.cardStateName;
        }
    }

    /**
     * Delegates to the copy constructor. With only primitives and Strings as fields, the copy
     * shares no mutable object with the source.
     */
    public RotaVipReturnCard deepCopy() {
        return new RotaVipReturnCard(this);
    }

    @Override
    public void clear() {
        // Returns the struct to the default-constructor state. Each bit is cleared and its value
        // zeroed, and strings are nulled, which is also how they become absent.
        setKindCodeIsSet(false);
        this.kindCode = 0;
        this.kindCodeName = null;
        this.cardNo = null;
        this.mobile = null;
        setCtimeIsSet(false);
        this.ctime = 0;
        setOperatorIdIsSet(false);
        this.operatorId = 0;
        this.operatorName = null;
        setPayTypeIsSet(false);
        this.payType = 0;
        this.payTypeName = null;
        setMainOperateMoneyIsSet(false);
        this.mainOperateMoney = 0;
        setDepositIsSet(false);
        this.deposit = 0;
        this.cardStateName = null;
    }

    public int getKindCode() {
        return this.kindCode;
    }

    /**
     * Stores the value and sets bit 0 together, and returns this so calls chain, for example new
     * RotaVipReturnCard().setKindCode(1).setPayType(18).
     */
    public RotaVipReturnCard setKindCode(int kindCode) {
        this.kindCode = kindCode;
        setKindCodeIsSet(true);
        return this;
    }

    /**
     * Only clears the bit; kindCode keeps its value. getKindCode still returns that value, while
     * write, equals, compareTo and toString treat the field as absent.
     */
    public void unsetKindCode() {
        __isset_bit_vector.clear(__KINDCODE_ISSET_ID);
    }

    /**
     * Returns true if field kindCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetKindCode() {
        // True after setKindCode or a read that found the field. False on a fresh struct and after
        // unsetKindCode or clear.
        return __isset_bit_vector.get(__KINDCODE_ISSET_ID);
    }

    public void setKindCodeIsSet(boolean value) {
        __isset_bit_vector.set(__KINDCODE_ISSET_ID, value);
    }

    public String getKindCodeName() {
        return this.kindCodeName;
    }

    /**
     * No bit to maintain here, so passing null has the same effect as unsetKindCodeName.
     */
    public RotaVipReturnCard setKindCodeName(String kindCodeName) {
        this.kindCodeName = kindCodeName;
        return this;
    }

    public void unsetKindCodeName() {
        this.kindCodeName = null;
    }

    /**
     * Returns true if field kindCodeName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetKindCodeName() {
        return this.kindCodeName != null;
    }

    /**
     * Passing true does nothing because presence is the non-null value itself; only false changes
     * state, by nulling the field. The scheme readers call it with true right after assigning the
     * string.
     */
    public void setKindCodeNameIsSet(boolean value) {
        if (!value) {
            this.kindCodeName = null;
        }
    }

    public String getCardNo() {
        return this.cardNo;
    }

    public RotaVipReturnCard setCardNo(String cardNo) {
        this.cardNo = cardNo;
        return this;
    }

    public void unsetCardNo() {
        this.cardNo = null;
    }

    /**
     * Returns true if field cardNo is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCardNo() {
        return this.cardNo != null;
    }

    public void setCardNoIsSet(boolean value) {
        if (!value) {
            this.cardNo = null;
        }
    }

    public String getMobile() {
        return this.mobile;
    }

    public RotaVipReturnCard setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public void unsetMobile() {
        this.mobile = null;
    }

    /**
     * Returns true if field mobile is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMobile() {
        return this.mobile != null;
    }

    public void setMobileIsSet(boolean value) {
        if (!value) {
            this.mobile = null;
        }
    }

    public long getCtime() {
        return this.ctime;
    }

    public RotaVipReturnCard setCtime(long ctime) {
        this.ctime = ctime;
        setCtimeIsSet(true);
        return this;
    }

    public void unsetCtime() {
        __isset_bit_vector.clear(__CTIME_ISSET_ID);
    }

    /**
     * Returns true if field ctime is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCtime() {
        return __isset_bit_vector.get(__CTIME_ISSET_ID);
    }

    public void setCtimeIsSet(boolean value) {
        __isset_bit_vector.set(__CTIME_ISSET_ID, value);
    }

    public long getOperatorId() {
        return this.operatorId;
    }

    public RotaVipReturnCard setOperatorId(long operatorId) {
        this.operatorId = operatorId;
        setOperatorIdIsSet(true);
        return this;
    }

    public void unsetOperatorId() {
        __isset_bit_vector.clear(__OPERATORID_ISSET_ID);
    }

    /**
     * Returns true if field operatorId is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperatorId() {
        return __isset_bit_vector.get(__OPERATORID_ISSET_ID);
    }

    public void setOperatorIdIsSet(boolean value) {
        __isset_bit_vector.set(__OPERATORID_ISSET_ID, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public RotaVipReturnCard setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public void unsetOperatorName() {
        this.operatorName = null;
    }

    /**
     * Returns true if field operatorName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }
    }

    public int getPayType() {
        return this.payType;
    }

    public RotaVipReturnCard setPayType(int payType) {
        this.payType = payType;
        setPayTypeIsSet(true);
        return this;
    }

    public void unsetPayType() {
        __isset_bit_vector.clear(__PAYTYPE_ISSET_ID);
    }

    /**
     * Returns true if field payType is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPayType() {
        return __isset_bit_vector.get(__PAYTYPE_ISSET_ID);
    }

    public void setPayTypeIsSet(boolean value) {
        __isset_bit_vector.set(__PAYTYPE_ISSET_ID, value);
    }

    public String getPayTypeName() {
        return this.payTypeName;
    }

    public RotaVipReturnCard setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
        return this;
    }

    public void unsetPayTypeName() {
        this.payTypeName = null;
    }

    /**
     * Returns true if field payTypeName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetPayTypeName() {
        return this.payTypeName != null;
    }

    public void setPayTypeNameIsSet(boolean value) {
        if (!value) {
            this.payTypeName = null;
        }
    }

    public long getMainOperateMoney() {
        return this.mainOperateMoney;
    }

    public RotaVipReturnCard setMainOperateMoney(long mainOperateMoney) {
        this.mainOperateMoney = mainOperateMoney;
        setMainOperateMoneyIsSet(true);
        return this;
    }

    public void unsetMainOperateMoney() {
        __isset_bit_vector.clear(__MAINOPERATEMONEY_ISSET_ID);
    }

    /**
     * Returns true if field mainOperateMoney is set (has been assigned a value) and false otherwise
     */
    public boolean isSetMainOperateMoney() {
        return __isset_bit_vector.get(__MAINOPERATEMONEY_ISSET_ID);
    }

    public void setMainOperateMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__MAINOPERATEMONEY_ISSET_ID, value);
    }

    public long getDeposit() {
        return this.deposit;
    }

    public RotaVipReturnCard setDeposit(long deposit) {
        this.deposit = deposit;
        setDepositIsSet(true);
        return this;
    }

    public void unsetDeposit() {
        __isset_bit_vector.clear(__DEPOSIT_ISSET_ID);
    }

    /**
     * Returns true if field deposit is set (has been assigned a value) and false otherwise
     */
    public boolean isSetDeposit() {
        return __isset_bit_vector.get(__DEPOSIT_ISSET_ID);
    }

    public void setDepositIsSet(boolean value) {
        __isset_bit_vector.set(__DEPOSIT_ISSET_ID, value);
    }

    public String getCardStateName() {
        return this.cardStateName;
    }

    public RotaVipReturnCard setCardStateName(String cardStateName) {
        this.cardStateName = cardStateName;
        return this;
    }

    public void unsetCardStateName() {
        this.cardStateName = null;
    }

    /**
     * Returns true if field cardStateName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCardStateName() {
        return this.cardStateName != null;
    }

    public void setCardStateNameIsSet(boolean value) {
        if (!value) {
            this.cardStateName = null;
        }
    }

    /**
     * Generic setter keyed by _Fields. Null unsets the field; otherwise the value is cast to the
     * field's boxed type and passed to the typed setter, so presence bits stay in step.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case KIND_CODE:
                if (value == null) {
                    // For a primitive field, the unset method only clears its bit and leaves the
                    // stored value.
                    unsetKindCode();
                } else {
                    // Requires an Integer; a Long or any other type fails here with
                    // ClassCastException.
                    setKindCode((Integer)value);
                }
                break;

            case KIND_CODE_NAME:
                if (value == null) {
                    unsetKindCodeName();
                } else {
                    setKindCodeName((String)value);
                }
                break;

            case CARD_NO:
                if (value == null) {
                    unsetCardNo();
                } else {
                    setCardNo((String)value);
                }
                break;

            case MOBILE:
                if (value == null) {
                    unsetMobile();
                } else {
                    setMobile((String)value);
                }
                break;

            case CTIME:
                if (value == null) {
                    unsetCtime();
                } else {
                    // Requires a Long. setFieldValue(CTIME, 5) autoboxes 5 to an Integer and the
                    // cast throws ClassCastException, whereas 5L works.
                    setCtime((Long)value);
                }
                break;

            case OPERATOR_ID:
                if (value == null) {
                    unsetOperatorId();
                } else {
                    setOperatorId((Long)value);
                }
                break;

            case OPERATOR_NAME:
                if (value == null) {
                    unsetOperatorName();
                } else {
                    setOperatorName((String)value);
                }
                break;

            case PAY_TYPE:
                if (value == null) {
                    unsetPayType();
                } else {
                    setPayType((Integer)value);
                }
                break;

            case PAY_TYPE_NAME:
                if (value == null) {
                    unsetPayTypeName();
                } else {
                    setPayTypeName((String)value);
                }
                break;

            case MAIN_OPERATE_MONEY:
                if (value == null) {
                    unsetMainOperateMoney();
                } else {
                    setMainOperateMoney((Long)value);
                }
                break;

            case DEPOSIT:
                if (value == null) {
                    unsetDeposit();
                } else {
                    setDeposit((Long)value);
                }
                break;

            case CARD_STATE_NAME:
                if (value == null) {
                    unsetCardStateName();
                } else {
                    setCardStateName((String)value);
                }
                break;

        }
    }

    /**
     * Returns primitives boxed and strings as stored, regardless of presence. An unset ctime
     * therefore comes back as its current value, which is 0 on a fresh struct.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case KIND_CODE:
                return Integer.valueOf(getKindCode());

            case KIND_CODE_NAME:
                return getKindCodeName();

            case CARD_NO:
                return getCardNo();

            case MOBILE:
                return getMobile();

            case CTIME:
                return Long.valueOf(getCtime());

            case OPERATOR_ID:
                return Long.valueOf(getOperatorId());

            case OPERATOR_NAME:
                return getOperatorName();

            case PAY_TYPE:
                return Integer.valueOf(getPayType());

            case PAY_TYPE_NAME:
                return getPayTypeName();

            case MAIN_OPERATE_MONEY:
                return Long.valueOf(getMainOperateMoney());

            case DEPOSIT:
                return Long.valueOf(getDeposit());

            case CARD_STATE_NAME:
                return getCardStateName();

        }
        // Reached only if no case matches. A null field fails earlier, at the switch, with a
        // NullPointerException.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case KIND_CODE:
                return isSetKindCode();
            case KIND_CODE_NAME:
                return isSetKindCodeName();
            case CARD_NO:
                return isSetCardNo();
            case MOBILE:
                return isSetMobile();
            case CTIME:
                return isSetCtime();
            case OPERATOR_ID:
                return isSetOperatorId();
            case OPERATOR_NAME:
                return isSetOperatorName();
            case PAY_TYPE:
                return isSetPayType();
            case PAY_TYPE_NAME:
                return isSetPayTypeName();
            case MAIN_OPERATE_MONEY:
                return isSetMainOperateMoney();
            case DEPOSIT:
                return isSetDeposit();
            case CARD_STATE_NAME:
                return isSetCardStateName();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Delegates to the typed overload for instances of this class. Anything else, including
        // null, is unequal.
        if (that == null)
            return false;
        if (that instanceof RotaVipReturnCard)
            return this.equals((RotaVipReturnCard)that);
        return false;
    }

    /**
     * Compares field by field in id order, using presence first. If exactly one side has a field,
     * the result is unequal; if neither has it, the values are not compared; only when both have
     * it are the values checked.
     */
    public boolean equals(RotaVipReturnCard that) {
        if (that == null)
            return false;

        // The true && prefix does not change the result; each field repeats this same block.
        boolean this_present_kindCode = true && this.isSetKindCode();
        boolean that_present_kindCode = true && that.isSetKindCode();
        if (this_present_kindCode || that_present_kindCode) {
            if (!(this_present_kindCode && that_present_kindCode))
                return false;
            // Example: two structs that both have kindCode unset but hold 5 and 0 never reach this
            // check, so they still count as equal on this field.
            if (this.kindCode != that.kindCode)
                return false;
        }

        boolean this_present_kindCodeName = true && this.isSetKindCodeName();
        boolean that_present_kindCodeName = true && that.isSetKindCodeName();
        if (this_present_kindCodeName || that_present_kindCodeName) {
            if (!(this_present_kindCodeName && that_present_kindCodeName))
                return false;
            // Both strings are non-null here, since presence means non-null, so equals is never
            // called on null.
            if (!this.kindCodeName.equals(that.kindCodeName))
                return false;
        }

        boolean this_present_cardNo = true && this.isSetCardNo();
        boolean that_present_cardNo = true && that.isSetCardNo();
        if (this_present_cardNo || that_present_cardNo) {
            if (!(this_present_cardNo && that_present_cardNo))
                return false;
            if (!this.cardNo.equals(that.cardNo))
                return false;
        }

        boolean this_present_mobile = true && this.isSetMobile();
        boolean that_present_mobile = true && that.isSetMobile();
        if (this_present_mobile || that_present_mobile) {
            if (!(this_present_mobile && that_present_mobile))
                return false;
            if (!this.mobile.equals(that.mobile))
                return false;
        }

        boolean this_present_ctime = true && this.isSetCtime();
        boolean that_present_ctime = true && that.isSetCtime();
        if (this_present_ctime || that_present_ctime) {
            if (!(this_present_ctime && that_present_ctime))
                return false;
            if (this.ctime != that.ctime)
                return false;
        }

        boolean this_present_operatorId = true && this.isSetOperatorId();
        boolean that_present_operatorId = true && that.isSetOperatorId();
        if (this_present_operatorId || that_present_operatorId) {
            if (!(this_present_operatorId && that_present_operatorId))
                return false;
            if (this.operatorId != that.operatorId)
                return false;
        }

        boolean this_present_operatorName = true && this.isSetOperatorName();
        boolean that_present_operatorName = true && that.isSetOperatorName();
        if (this_present_operatorName || that_present_operatorName) {
            if (!(this_present_operatorName && that_present_operatorName))
                return false;
            if (!this.operatorName.equals(that.operatorName))
                return false;
        }

        boolean this_present_payType = true && this.isSetPayType();
        boolean that_present_payType = true && that.isSetPayType();
        if (this_present_payType || that_present_payType) {
            if (!(this_present_payType && that_present_payType))
                return false;
            if (this.payType != that.payType)
                return false;
        }

        boolean this_present_payTypeName = true && this.isSetPayTypeName();
        boolean that_present_payTypeName = true && that.isSetPayTypeName();
        if (this_present_payTypeName || that_present_payTypeName) {
            if (!(this_present_payTypeName && that_present_payTypeName))
                return false;
            if (!this.payTypeName.equals(that.payTypeName))
                return false;
        }

        boolean this_present_mainOperateMoney = true && this.isSetMainOperateMoney();
        boolean that_present_mainOperateMoney = true && that.isSetMainOperateMoney();
        if (this_present_mainOperateMoney || that_present_mainOperateMoney) {
            if (!(this_present_mainOperateMoney && that_present_mainOperateMoney))
                return false;
            if (this.mainOperateMoney != that.mainOperateMoney)
                return false;
        }

        boolean this_present_deposit = true && this.isSetDeposit();
        boolean that_present_deposit = true && that.isSetDeposit();
        if (this_present_deposit || that_present_deposit) {
            if (!(this_present_deposit && that_present_deposit))
                return false;
            if (this.deposit != that.deposit)
                return false;
        }

        boolean this_present_cardStateName = true && this.isSetCardStateName();
        boolean that_present_cardStateName = true && that.isSetCardStateName();
        if (this_present_cardStateName || that_present_cardStateName) {
            if (!(this_present_cardStateName && that_present_cardStateName))
                return false;
            if (!this.cardStateName.equals(that.cardStateName))
                return false;
        }

        // Every field either matched or was absent on both sides.
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders structs field by field in id order and stops at the first difference. For each field,
     * presence is compared first, then the value, but only when this side has it.
     */
    public int compareTo(RotaVipReturnCard other) {
        // Instances of different runtime classes are ordered by class name instead of by field
        // values.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an absent field sorts before a present one.
        // With kindCode unset here and set in other, the result is negative.
        lastComparison = Boolean.valueOf(isSetKindCode()).compareTo(other.isSetKindCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKindCode()) {
            // Both sides are present at this point because their presence was already equal.
            // TBaseHelper compares the numbers; for example, 1 against 2 is negative.
            lastComparison = TBaseHelper.compareTo(this.kindCode, other.kindCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetKindCodeName()).compareTo(other.isSetKindCodeName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetKindCodeName()) {
            // Both strings are non-null here and are compared lexicographically through
            // TBaseHelper.
            lastComparison = TBaseHelper.compareTo(this.kindCodeName, other.kindCodeName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCardNo()).compareTo(other.isSetCardNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCardNo()) {
            lastComparison = TBaseHelper.compareTo(this.cardNo, other.cardNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMobile()).compareTo(other.isSetMobile());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMobile()) {
            lastComparison = TBaseHelper.compareTo(this.mobile, other.mobile);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCtime()).compareTo(other.isSetCtime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCtime()) {
            lastComparison = TBaseHelper.compareTo(this.ctime, other.ctime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorId()).compareTo(other.isSetOperatorId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorId()) {
            lastComparison = TBaseHelper.compareTo(this.operatorId, other.operatorId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOperatorName()).compareTo(other.isSetOperatorName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOperatorName()) {
            lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayType()).compareTo(other.isSetPayType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayType()) {
            lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPayTypeName()).compareTo(other.isSetPayTypeName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayTypeName()) {
            lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMainOperateMoney()).compareTo(other.isSetMainOperateMoney());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMainOperateMoney()) {
            lastComparison = TBaseHelper.compareTo(this.mainOperateMoney, other.mainOperateMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDeposit()).compareTo(other.isSetDeposit());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDeposit()) {
            lastComparison = TBaseHelper.compareTo(this.deposit, other.deposit);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCardStateName()).compareTo(other.isSetCardStateName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCardStateName()) {
            lastComparison = TBaseHelper.compareTo(this.cardStateName, other.cardStateName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // All twelve fields matched in presence and, where present, in value.
        return 0;
    }

    /**
     * Same lookup as _Fields.findByThriftId, returning null for unknown ids.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    public void read(TProtocol iprot) throws TException {
        // The protocol names its scheme class, which selects the standard or tuple reader from the
        // schemes map. A new scheme object is built on each call.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        // Chooses the writer the same way as read. Writer and reader must use protocols of the
        // same scheme, because the two layouts differ.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only present fields, in id order, as name:value pairs. For example, kindCode 1 and
        // cardNo "A1" give RotaVipReturnCard(kindCode:1, cardNo:A1), and a fresh struct prints
        // RotaVipReturnCard().
        StringBuilder sb = new StringBuilder("RotaVipReturnCard(");
        // Tracks whether a separator is needed. The first field printed clears it, and each later
        // field is prefixed with ", ".
        boolean first = true;

        if (isSetKindCode()) {
            sb.append("kindCode:");
            sb.append(this.kindCode);
            first = false;
        }
        if (isSetKindCodeName()) {
            if (!first) sb.append(", ");
            sb.append("kindCodeName:");
            if (this.kindCodeName == null) {
                sb.append("null");
            } else {
                sb.append(this.kindCodeName);
            }
            first = false;
        }
        if (isSetCardNo()) {
            if (!first) sb.append(", ");
            sb.append("cardNo:");
            if (this.cardNo == null) {
                sb.append("null");
            } else {
                sb.append(this.cardNo);
            }
            first = false;
        }
        if (isSetMobile()) {
            if (!first) sb.append(", ");
            sb.append("mobile:");
            if (this.mobile == null) {
                sb.append("null");
            } else {
                sb.append(this.mobile);
            }
            first = false;
        }
        if (isSetCtime()) {
            if (!first) sb.append(", ");
            sb.append("ctime:");
            sb.append(this.ctime);
            first = false;
        }
        if (isSetOperatorId()) {
            if (!first) sb.append(", ");
            sb.append("operatorId:");
            sb.append(this.operatorId);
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
        if (isSetPayType()) {
            if (!first) sb.append(", ");
            sb.append("payType:");
            sb.append(this.payType);
            first = false;
        }
        if (isSetPayTypeName()) {
            if (!first) sb.append(", ");
            sb.append("payTypeName:");
            if (this.payTypeName == null) {
                sb.append("null");
            } else {
                sb.append(this.payTypeName);
            }
            first = false;
        }
        if (isSetMainOperateMoney()) {
            if (!first) sb.append(", ");
            sb.append("mainOperateMoney:");
            sb.append(this.mainOperateMoney);
            first = false;
        }
        if (isSetDeposit()) {
            if (!first) sb.append(", ");
            sb.append("deposit:");
            sb.append(this.deposit);
            first = false;
        }
        if (isSetCardStateName()) {
            if (!first) sb.append(", ");
            sb.append("cardStateName:");
            if (this.cardStateName == null) {
                sb.append("null");
            } else {
                sb.append(this.cardStateName);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * The standard scheme calls this after reading and before writing. Its body is empty, so
     * neither path rejects any combination of present fields.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization hook that writes the struct as Thrift compact-protocol bytes through the
     * object stream. A TException is rethrown wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Reads back, into this instance, the compact bytes written by writeObject, wrapping a
     * TException the same way.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // deserialization bypasses the field initializers, so the isset bits are recreated here
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Registered under StandardScheme in the schemes map; returns a new scheme on every call.
     */
    private static class RotaVipReturnCardStandardSchemeFactory implements SchemeFactory {
        public RotaVipReturnCardStandardScheme getScheme() {
            return new RotaVipReturnCardStandardScheme();
        }
    }

    /**
     * Tagged layout: each field is written with its id and type header, and the struct ends with a
     * stop marker, so a reader can skip fields it does not know.
     */
    private static class RotaVipReturnCardStandardScheme extends StandardScheme<RotaVipReturnCard> {

        /**
         * Reads field headers until STOP and stores fields whose id and wire type both match.
         * Fields are never cleared first, so reading into a used struct keeps earlier values of
         * fields absent from the input.
         */
        public void read(TProtocol iprot, RotaVipReturnCard struct) throws TException {
            TField schemeField;
            // Brackets the field loop together with readStructEnd; the returned struct descriptor
            // is not used.
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                // A STOP header ends the struct; without this check the loop would keep reading
                // headers.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // KIND_CODE
                        // An id with an unexpected wire type is skipped rather than read. For
                        // example, kindCode arriving as a string leaves kindCode and its bit
                        // unchanged.
                        if (schemeField.type == TType.I32) {
                            struct.kindCode = iprot.readI32();
                            struct.setKindCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // KIND_CODE_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.kindCodeName = iprot.readString();
                            struct.setKindCodeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CARD_NO
                        if (schemeField.type == TType.STRING) {
                            struct.cardNo = iprot.readString();
                            struct.setCardNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // MOBILE
                        if (schemeField.type == TType.STRING) {
                            struct.mobile = iprot.readString();
                            struct.setMobileIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // CTIME
                        if (schemeField.type == TType.I64) {
                            struct.ctime = iprot.readI64();
                            struct.setCtimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // OPERATOR_ID
                        if (schemeField.type == TType.I64) {
                            struct.operatorId = iprot.readI64();
                            struct.setOperatorIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // OPERATOR_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.operatorName = iprot.readString();
                            struct.setOperatorNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // PAY_TYPE
                        if (schemeField.type == TType.I32) {
                            struct.payType = iprot.readI32();
                            struct.setPayTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // PAY_TYPE_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.payTypeName = iprot.readString();
                            struct.setPayTypeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // MAIN_OPERATE_MONEY
                        if (schemeField.type == TType.I64) {
                            struct.mainOperateMoney = iprot.readI64();
                            struct.setMainOperateMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // DEPOSIT
                        if (schemeField.type == TType.I64) {
                            struct.deposit = iprot.readI64();
                            struct.setDepositIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12: // CARD_STATE_NAME
                        if (schemeField.type == TType.STRING) {
                            struct.cardStateName = iprot.readString();
                            struct.setCardStateNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 12 are skipped whole, so input that carries additional
                        // fields still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Closes every field, including skipped ones, before the next header is read.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            struct.validate();
        }

        /**
         * Writes only present fields, in id order, each between writeFieldBegin and writeFieldEnd,
         * and finishes with a stop marker.
         */
        public void write(TProtocol oprot, RotaVipReturnCard struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Primitive fields are written only when their bit is set, so a value assigned
            // straight to the public field is not sent.
            if (struct.isSetKindCode()) {
                oprot.writeFieldBegin(KIND_CODE_FIELD_DESC);
                oprot.writeI32(struct.kindCode);
                oprot.writeFieldEnd();
            }
            // For strings, the null check and isSet test the same condition; together they keep a
            // null from reaching writeString.
            if (struct.kindCodeName != null) {
                if (struct.isSetKindCodeName()) {
                    oprot.writeFieldBegin(KIND_CODE_NAME_FIELD_DESC);
                    oprot.writeString(struct.kindCodeName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.cardNo != null) {
                if (struct.isSetCardNo()) {
                    oprot.writeFieldBegin(CARD_NO_FIELD_DESC);
                    oprot.writeString(struct.cardNo);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.mobile != null) {
                if (struct.isSetMobile()) {
                    oprot.writeFieldBegin(MOBILE_FIELD_DESC);
                    oprot.writeString(struct.mobile);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCtime()) {
                oprot.writeFieldBegin(CTIME_FIELD_DESC);
                oprot.writeI64(struct.ctime);
                oprot.writeFieldEnd();
            }
            if (struct.isSetOperatorId()) {
                oprot.writeFieldBegin(OPERATOR_ID_FIELD_DESC);
                oprot.writeI64(struct.operatorId);
                oprot.writeFieldEnd();
            }
            if (struct.operatorName != null) {
                if (struct.isSetOperatorName()) {
                    oprot.writeFieldBegin(OPERATOR_NAME_FIELD_DESC);
                    oprot.writeString(struct.operatorName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetPayType()) {
                oprot.writeFieldBegin(PAY_TYPE_FIELD_DESC);
                oprot.writeI32(struct.payType);
                oprot.writeFieldEnd();
            }
            if (struct.payTypeName != null) {
                if (struct.isSetPayTypeName()) {
                    oprot.writeFieldBegin(PAY_TYPE_NAME_FIELD_DESC);
                    oprot.writeString(struct.payTypeName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetMainOperateMoney()) {
                oprot.writeFieldBegin(MAIN_OPERATE_MONEY_FIELD_DESC);
                oprot.writeI64(struct.mainOperateMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDeposit()) {
                oprot.writeFieldBegin(DEPOSIT_FIELD_DESC);
                oprot.writeI64(struct.deposit);
                oprot.writeFieldEnd();
            }
            if (struct.cardStateName != null) {
                if (struct.isSetCardStateName()) {
                    oprot.writeFieldBegin(CARD_STATE_NAME_FIELD_DESC);
                    oprot.writeString(struct.cardStateName);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker the reader's loop waits for; the struct end follows it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Registered under TupleScheme in the schemes map; returns a new scheme on every call.
     */
    private static class RotaVipReturnCardTupleSchemeFactory implements SchemeFactory {
        public RotaVipReturnCardTupleScheme getScheme() {
            return new RotaVipReturnCardTupleScheme();
        }
    }

    /**
     * Layout without field headers: a presence mask, then the present values in id order. Writer
     * and reader must therefore agree on the field count and order.
     */
    private static class RotaVipReturnCardTupleScheme extends TupleScheme<RotaVipReturnCard> {

        /**
         * Builds a 12-bit mask in which bit i stands for field id i+1, writes it, then writes each
         * present value with no header. Example: with kindCode and mobile present, bits 0 and 3
         * are set, then an I32 and a string follow.
         */
        @Override
        public void write(TProtocol prot, RotaVipReturnCard struct) throws TException {
            // This scheme is reached through the protocol's own getScheme, and the cast requires
            // that protocol to be a TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetKindCode()) {
                optionals.set(0);
            }
            if (struct.isSetKindCodeName()) {
                optionals.set(1);
            }
            if (struct.isSetCardNo()) {
                optionals.set(2);
            }
            if (struct.isSetMobile()) {
                optionals.set(3);
            }
            if (struct.isSetCtime()) {
                optionals.set(4);
            }
            if (struct.isSetOperatorId()) {
                optionals.set(5);
            }
            if (struct.isSetOperatorName()) {
                optionals.set(6);
            }
            if (struct.isSetPayType()) {
                optionals.set(7);
            }
            if (struct.isSetPayTypeName()) {
                optionals.set(8);
            }
            if (struct.isSetMainOperateMoney()) {
                optionals.set(9);
            }
            if (struct.isSetDeposit()) {
                optionals.set(10);
            }
            if (struct.isSetCardStateName()) {
                optionals.set(11);
            }
            // The width 12 must match readBitSet(12) on the read side. A different width would
            // misalign every value that follows.
            oprot.writeBitSet(optionals, 12);
            // Values follow in the same order as the mask bits; the reader depends on that order
            // because no ids are sent.
            if (struct.isSetKindCode()) {
                oprot.writeI32(struct.kindCode);
            }
            if (struct.isSetKindCodeName()) {
                oprot.writeString(struct.kindCodeName);
            }
            if (struct.isSetCardNo()) {
                oprot.writeString(struct.cardNo);
            }
            if (struct.isSetMobile()) {
                oprot.writeString(struct.mobile);
            }
            if (struct.isSetCtime()) {
                oprot.writeI64(struct.ctime);
            }
            if (struct.isSetOperatorId()) {
                oprot.writeI64(struct.operatorId);
            }
            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }
            if (struct.isSetPayType()) {
                oprot.writeI32(struct.payType);
            }
            if (struct.isSetPayTypeName()) {
                oprot.writeString(struct.payTypeName);
            }
            if (struct.isSetMainOperateMoney()) {
                oprot.writeI64(struct.mainOperateMoney);
            }
            if (struct.isSetDeposit()) {
                oprot.writeI64(struct.deposit);
            }
            if (struct.isSetCardStateName()) {
                oprot.writeString(struct.cardStateName);
            }
        }

        /**
         * Reads the 12-bit mask, then, for each set bit in order, reads one value of that field's
         * type and marks it present. Fields whose bit is clear keep whatever they held.
         */
        @Override
        public void read(TProtocol prot, RotaVipReturnCard struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(12);
            // Bit 0 belongs to kindCode, and each bit position is the field id minus one, matching
            // the writer.
            if (incoming.get(0)) {
                struct.kindCode = iprot.readI32();
                struct.setKindCodeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.kindCodeName = iprot.readString();
                // For string fields, this call passes true and so does nothing; the non-null
                // string just assigned already counts as present.
                struct.setKindCodeNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.cardNo = iprot.readString();
                struct.setCardNoIsSet(true);
            }
            if (incoming.get(3)) {
                struct.mobile = iprot.readString();
                struct.setMobileIsSet(true);
            }
            if (incoming.get(4)) {
                struct.ctime = iprot.readI64();
                struct.setCtimeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.operatorId = iprot.readI64();
                struct.setOperatorIdIsSet(true);
            }
            if (incoming.get(6)) {
                struct.operatorName = iprot.readString();
                struct.setOperatorNameIsSet(true);
            }
            if (incoming.get(7)) {
                struct.payType = iprot.readI32();
                struct.setPayTypeIsSet(true);
            }
            if (incoming.get(8)) {
                struct.payTypeName = iprot.readString();
                struct.setPayTypeNameIsSet(true);
            }
            if (incoming.get(9)) {
                struct.mainOperateMoney = iprot.readI64();
                struct.setMainOperateMoneyIsSet(true);
            }
            if (incoming.get(10)) {
                struct.deposit = iprot.readI64();
                struct.setDepositIsSet(true);
            }
            if (incoming.get(11)) {
                struct.cardStateName = iprot.readString();
                struct.setCardStateNameIsSet(true);
            }
        }
    }

}
