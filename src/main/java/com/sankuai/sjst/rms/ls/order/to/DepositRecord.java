/*
 * Holds one record of twenty numbered values, thirteen long or int and seven String, and moves it
 * through Apache Thrift protocols and through Java serialization. Presence is tracked two ways. A
 * BitSet records it for the numeric fields, and a non-null value marks it for the strings. The
 * copy, equality, ordering and wire routines all consult that state. The public read and write
 * methods choose one of two nested schemes by the protocol's key. The standard scheme tags every
 * value with its field id, while the tuple scheme sends a 20-flag presence mask followed by only
 * the present values. The _Fields enum links ids, names and the metadata registered at class load.
 */
package com.sankuai.sjst.rms.ls.order.to;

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

public class DepositRecord implements Serializable, Cloneable, TBase<DepositRecord, DepositRecord._Fields> {
    /**
     * Struct descriptor handed to the protocol when a standard-scheme write begins. Each TField
     * below pairs a field name with a type code and the field id. The standard reader's switch and
     * the _Fields enum repeat those same ids, so an id changed here must change in all three
     * places or records written by one side stop matching the other.
     */
    private static final TStruct STRUCT_DESC = new TStruct("DepositRecord");
    private static final TField ID_FIELD_DESC = new TField("id", (byte)10, (short)1);
    private static final TField DEPOSIT_ID_FIELD_DESC = new TField("depositId", (byte)10, (short)2);
    private static final TField TRADE_NO_FIELD_DESC = new TField("tradeNo", (byte)10, (short)3);
    private static final TField BIZ_ORDER_NO_FIELD_DESC = new TField("bizOrderNo", (byte)11, (short)4);
    private static final TField ACTION_FIELD_DESC = new TField("action", (byte)8, (short)5);
    private static final TField AMOUNT_FIELD_DESC = new TField("amount", (byte)10, (short)6);
    private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte)8, (short)7);
    private static final TField COMMENT_FIELD_DESC = new TField("comment", (byte)11, (short)8);
    private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte)10, (short)9);
    private static final TField CREATOR_NAME_FIELD_DESC = new TField("creatorName", (byte)11, (short)10);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte)10, (short)11);
    private static final TField BUSINESS_TIME_FIELD_DESC = new TField("businessTime", (byte)10, (short)12);
    private static final TField REST_AMOUNT_FIELD_DESC = new TField("restAmount", (byte)10, (short)13);
    private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte)11, (short)14);
    private static final TField ACTION_DESC_FIELD_DESC = new TField("actionDesc", (byte)11, (short)15);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)8, (short)16);
    private static final TField SOURCE_DESC_FIELD_DESC = new TField("sourceDesc", (byte)11, (short)17);
    private static final TField ABNORMAL_FIELD_DESC = new TField("abnormal", (byte)8, (short)18);
    private static final TField PAY_STATUS_FIELD_DESC = new TField("payStatus", (byte)8, (short)19);
    private static final TField CAPITAL_TYPE_FIELD_DESC = new TField("capitalType", (byte)11, (short)20);

    /**
     * Maps a scheme class to the factory that read and write use. It is filled once in the static
     * block with exactly two entries, StandardScheme and TupleScheme, and is only read after that.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public, unmodifiable per-field metadata keyed by _Fields, built in the static block. Every
     * entry uses the same second argument 3 and the same type code as the field's TField
     * descriptor. The map is also registered with FieldMetaData under DepositRecord.class.
     */
    public static final Map<DepositRecord._Fields, FieldMetaData> metaDataMap;
    /**
     * The fields are public, and the scheme readers assign them directly. Writing a numeric field
     * this way does not touch __isset_bit_vector. For example, assigning struct.amount without
     * calling setAmountIsSet(true) leaves isSetAmount() false, and the tuple scheme then leaves
     * that value off the wire. String fields need no flag, because a non-null value is itself the
     * presence mark.
     */
    public long id;
    public long depositId;
    public long tradeNo;
    public String bizOrderNo;
    public int action;
    public long amount;
    public int payType;
    public String comment;
    public long creator;
    public String creatorName;
    public long createdTime;
    public long businessTime;
    public long restAmount;
    public String payTypeName;
    public String actionDesc;
    public int source;
    public String sourceDesc;
    public int abnormal;
    public int payStatus;
    public String capitalType;
    /**
     * Positions in __isset_bit_vector, one per numeric field in field-id order, with the strings
     * skipped. That is why action is position 3 here even though its field id is 5. The accessor
     * methods use these positions as literal numbers, so a position changed here must also be
     * changed in the matching unset, isSet and setIsSet methods.
     */
    private static final int __ID_ISSET_ID = 0;
    private static final int __DEPOSITID_ISSET_ID = 1;
    private static final int __TRADENO_ISSET_ID = 2;
    private static final int __ACTION_ISSET_ID = 3;
    private static final int __AMOUNT_ISSET_ID = 4;
    private static final int __PAYTYPE_ISSET_ID = 5;
    private static final int __CREATOR_ISSET_ID = 6;
    private static final int __CREATEDTIME_ISSET_ID = 7;
    private static final int __BUSINESSTIME_ISSET_ID = 8;
    private static final int __RESTAMOUNT_ISSET_ID = 9;
    private static final int __SOURCE_ISSET_ID = 10;
    private static final int __ABNORMAL_ISSET_ID = 11;
    private static final int __PAYSTATUS_ISSET_ID = 12;
    /**
     * Presence bits for the thirteen numeric fields, at positions 0 to 12. A fresh record has
     * every bit clear, so numeric fields start unset at 0 and strings start unset at null. This
     * initializer does not run during Java deserialization, which is why readObject assigns a new
     * BitSet itself.
     */
    private BitSet __isset_bit_vector = new BitSet(13);

    /**
     * Leaves every field unset: numeric values are 0 with their bits clear, and strings are null.
     */
    public DepositRecord() {
    }

    /**
     * Stores all twenty arguments and marks all thirteen numeric fields present, even when the
     * value passed is 0. A String argument passed as null simply stays unset. So new
     * DepositRecord(1, 2, 3, null, ...) reports isSetBizOrderNo() false while isSetTradeNo() is
     * true.
     */
    public DepositRecord(long id, long depositId, long tradeNo, String bizOrderNo, int action, long amount, int payType, String comment, long creator, String creatorName, long createdTime, long businessTime, long restAmount, String payTypeName, String actionDesc, int source, String sourceDesc, int abnormal, int payStatus, String capitalType) {
        this();
        this.id = id;
        this.setIdIsSet(true);
        this.depositId = depositId;
        this.setDepositIdIsSet(true);
        this.tradeNo = tradeNo;
        this.setTradeNoIsSet(true);
        this.bizOrderNo = bizOrderNo;
        this.action = action;
        this.setActionIsSet(true);
        this.amount = amount;
        this.setAmountIsSet(true);
        this.payType = payType;
        this.setPayTypeIsSet(true);
        this.comment = comment;
        this.creator = creator;
        this.setCreatorIsSet(true);
        this.creatorName = creatorName;
        this.createdTime = createdTime;
        this.setCreatedTimeIsSet(true);
        this.businessTime = businessTime;
        this.setBusinessTimeIsSet(true);
        this.restAmount = restAmount;
        this.setRestAmountIsSet(true);
        this.payTypeName = payTypeName;
        this.actionDesc = actionDesc;
        this.source = source;
        this.setSourceIsSet(true);
        this.sourceDesc = sourceDesc;
        this.abnormal = abnormal;
        this.setAbnormalIsSet(true);
        this.payStatus = payStatus;
        this.setPayStatusIsSet(true);
        this.capitalType = capitalType;
    }

    /**
     * Copies another record. The BitSet is cleared and then OR-ed with the source's bits, which
     * duplicates every presence flag without sharing the source's BitSet object. Later unset calls
     * on either record therefore leave the other unchanged. Numeric values are copied whether set
     * or not. Strings are copied only when non-null, and the String reference is shared, which
     * Java string immutability makes unobservable. A null other throws NullPointerException at the
     * first access to it.
     */
    public DepositRecord(DepositRecord other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.id = other.id;
        this.depositId = other.depositId;
        this.tradeNo = other.tradeNo;
        // The same guarded pattern repeats for every string. When the source's value is null the
        // copy's field keeps its initial null, so both records report the field as unset.
        if (other.isSetBizOrderNo()) {
            this.bizOrderNo = other.bizOrderNo;
        }

        this.action = other.action;
        this.amount = other.amount;
        this.payType = other.payType;
        if (other.isSetComment()) {
            this.comment = other.comment;
        }

        this.creator = other.creator;
        if (other.isSetCreatorName()) {
            this.creatorName = other.creatorName;
        }

        this.createdTime = other.createdTime;
        this.businessTime = other.businessTime;
        this.restAmount = other.restAmount;
        if (other.isSetPayTypeName()) {
            this.payTypeName = other.payTypeName;
        }

        if (other.isSetActionDesc()) {
            this.actionDesc = other.actionDesc;
        }

        this.source = other.source;
        if (other.isSetSourceDesc()) {
            this.sourceDesc = other.sourceDesc;
        }

        this.abnormal = other.abnormal;
        this.payStatus = other.payStatus;
        if (other.isSetCapitalType()) {
            this.capitalType = other.capitalType;
        }

    }

    /**
     * Returns an independent record built by the copy constructor: presence bits are duplicated,
     * numeric values copied, and string references shared.
     */
    @Override
    public DepositRecord deepCopy() {
        return new DepositRecord(this);
    }

    /**
     * Returns the record to the state of a fresh instance by clearing each numeric bit, zeroing
     * its value and nulling each string. After clear(), equals treats the record as equal to new
     * DepositRecord(). The standard scheme would then write only the thirteen numeric fields, all
     * as 0.
     */
    @Override
    public void clear() {
        this.setIdIsSet(false);
        this.id = 0L;
        this.setDepositIdIsSet(false);
        this.depositId = 0L;
        this.setTradeNoIsSet(false);
        this.tradeNo = 0L;
        this.bizOrderNo = null;
        this.setActionIsSet(false);
        this.action = 0;
        this.setAmountIsSet(false);
        this.amount = 0L;
        this.setPayTypeIsSet(false);
        this.payType = 0;
        this.comment = null;
        this.setCreatorIsSet(false);
        this.creator = 0L;
        this.creatorName = null;
        this.setCreatedTimeIsSet(false);
        this.createdTime = 0L;
        this.setBusinessTimeIsSet(false);
        this.businessTime = 0L;
        this.setRestAmountIsSet(false);
        this.restAmount = 0L;
        this.payTypeName = null;
        this.actionDesc = null;
        this.setSourceIsSet(false);
        this.source = 0;
        this.sourceDesc = null;
        this.setAbnormalIsSet(false);
        this.abnormal = 0;
        this.setPayStatusIsSet(false);
        this.payStatus = 0;
        this.capitalType = null;
    }

    /**
     * Returns the stored value whether or not the id is marked set. An unset id reads as 0 after
     * construction or clear(), so isSetId() is the only way to tell a real 0 from absence. The
     * same holds for every numeric getter below.
     */
    public long getId() {
        return this.id;
    }

    /**
     * Stores the value, marks it present and returns this so calls can be chained. For example,
     * new DepositRecord().setId(7).setAmount(500) leaves positions 0 and 4 set and all other bits
     * clear.
     */
    public DepositRecord setId(long id) {
        this.id = id;
        this.setIdIsSet(true);
        return this;
    }

    /**
     * Clears only presence bit 0 and keeps the old value in id. getId(), equals, toString and the
     * standard scheme still see that value. compareTo, isSet and the tuple scheme treat the field
     * as absent.
     */
    public void unsetId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Sets or clears bit 0 without touching the value. The scheme readers call it right after
     * assigning the public field directly, and both steps are needed for the field to count as
     * present.
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getDepositId() {
        return this.depositId;
    }

    /**
     * Field id 2, BitSet position 1, tuple-mask bit 1. Any long, negative values included, is
     * stored and marked present with no range check.
     */
    public DepositRecord setDepositId(long depositId) {
        this.depositId = depositId;
        this.setDepositIdIsSet(true);
        return this;
    }

    public void unsetDepositId() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetDepositId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setDepositIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public long getTradeNo() {
        return this.tradeNo;
    }

    /**
     * Field id 3, BitSet position 2, tuple-mask bit 2; the setter behaves like setId.
     */
    public DepositRecord setTradeNo(long tradeNo) {
        this.tradeNo = tradeNo;
        this.setTradeNoIsSet(true);
        return this;
    }

    public void unsetTradeNo() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetTradeNo() {
        return this.__isset_bit_vector.get(2);
    }

    public void setTradeNoIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public String getBizOrderNo() {
        return this.bizOrderNo;
    }

    /**
     * For string fields, presence is the value itself. Passing null here is the same as
     * unsetBizOrderNo(), and no BitSet position is involved.
     */
    public DepositRecord setBizOrderNo(String bizOrderNo) {
        this.bizOrderNo = bizOrderNo;
        return this;
    }

    public void unsetBizOrderNo() {
        this.bizOrderNo = null;
    }

    public boolean isSetBizOrderNo() {
        return this.bizOrderNo != null;
    }

    /**
     * Only false has an effect, nulling the field. True cannot supply a value, so it changes
     * nothing, which lets the scheme readers call it uniformly after assigning a string. The same
     * holds for every string setIsSet method below.
     */
    public void setBizOrderNoIsSet(boolean value) {
        if (!value) {
            this.bizOrderNo = null;
        }

    }

    public int getAction() {
        return this.action;
    }

    public DepositRecord setAction(int action) {
        this.action = action;
        this.setActionIsSet(true);
        return this;
    }

    public void unsetAction() {
        this.__isset_bit_vector.clear(3);
    }

    /**
     * Action is field id 5, but it is position 3 in the BitSet and bit 4 in the tuple scheme's
     * mask. The three numberings differ because strings take a field id and a tuple bit but no
     * BitSet position.
     */
    public boolean isSetAction() {
        return this.__isset_bit_vector.get(3);
    }

    public void setActionIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public long getAmount() {
        return this.amount;
    }

    /**
     * Field id 6, BitSet position 4, tuple-mask bit 5. No sign or range check is applied to the
     * long stored here.
     */
    public DepositRecord setAmount(long amount) {
        this.amount = amount;
        this.setAmountIsSet(true);
        return this;
    }

    public void unsetAmount() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetAmount() {
        return this.__isset_bit_vector.get(4);
    }

    public void setAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public int getPayType() {
        return this.payType;
    }

    /**
     * Field id 7, BitSet position 5, tuple-mask bit 6. The value is an int, so setFieldValue must
     * receive an Integer for it.
     */
    public DepositRecord setPayType(int payType) {
        this.payType = payType;
        this.setPayTypeIsSet(true);
        return this;
    }

    public void unsetPayType() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetPayType() {
        return this.__isset_bit_vector.get(5);
    }

    public void setPayTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    public String getComment() {
        return this.comment;
    }

    /**
     * Passing null unsets the comment. Otherwise the string is kept as given, with no length or
     * content check, and toString prints it verbatim.
     */
    public DepositRecord setComment(String comment) {
        this.comment = comment;
        return this;
    }

    public void unsetComment() {
        this.comment = null;
    }

    public boolean isSetComment() {
        return this.comment != null;
    }

    public void setCommentIsSet(boolean value) {
        if (!value) {
            this.comment = null;
        }

    }

    public long getCreator() {
        return this.creator;
    }

    /**
     * Field id 9, BitSet position 6, tuple-mask bit 8.
     */
    public DepositRecord setCreator(long creator) {
        this.creator = creator;
        this.setCreatorIsSet(true);
        return this;
    }

    public void unsetCreator() {
        this.__isset_bit_vector.clear(6);
    }

    public boolean isSetCreator() {
        return this.__isset_bit_vector.get(6);
    }

    public void setCreatorIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    /**
     * Field id 10, with no BitSet position and tuple-mask bit 9. Presence follows only from being
     * non-null.
     */
    public DepositRecord setCreatorName(String creatorName) {
        this.creatorName = creatorName;
        return this;
    }

    public void unsetCreatorName() {
        this.creatorName = null;
    }

    public boolean isSetCreatorName() {
        return this.creatorName != null;
    }

    public void setCreatorNameIsSet(boolean value) {
        if (!value) {
            this.creatorName = null;
        }

    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    /**
     * Field id 11, BitSet position 7, tuple-mask bit 10. The long is stored as given, with no
     * conversion or check.
     */
    public DepositRecord setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        this.setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        this.__isset_bit_vector.clear(7);
    }

    public boolean isSetCreatedTime() {
        return this.__isset_bit_vector.get(7);
    }

    public void setCreatedTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(7, value);
    }

    public long getBusinessTime() {
        return this.businessTime;
    }

    /**
     * Field id 12, BitSet position 8, tuple-mask bit 11. The long is stored as given and is
     * independent of createdTime; nothing compares the two.
     */
    public DepositRecord setBusinessTime(long businessTime) {
        this.businessTime = businessTime;
        this.setBusinessTimeIsSet(true);
        return this;
    }

    public void unsetBusinessTime() {
        this.__isset_bit_vector.clear(8);
    }

    public boolean isSetBusinessTime() {
        return this.__isset_bit_vector.get(8);
    }

    public void setBusinessTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(8, value);
    }

    public long getRestAmount() {
        return this.restAmount;
    }

    /**
     * Field id 13, BitSet position 9, tuple-mask bit 12. Nothing here links this value to amount;
     * each is stored separately.
     */
    public DepositRecord setRestAmount(long restAmount) {
        this.restAmount = restAmount;
        this.setRestAmountIsSet(true);
        return this;
    }

    public void unsetRestAmount() {
        this.__isset_bit_vector.clear(9);
    }

    public boolean isSetRestAmount() {
        return this.__isset_bit_vector.get(9);
    }

    public void setRestAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(9, value);
    }

    public String getPayTypeName() {
        return this.payTypeName;
    }

    /**
     * Field id 14, tuple-mask bit 13. Like every string, it is unset exactly when null.
     */
    public DepositRecord setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
        return this;
    }

    public void unsetPayTypeName() {
        this.payTypeName = null;
    }

    public boolean isSetPayTypeName() {
        return this.payTypeName != null;
    }

    public void setPayTypeNameIsSet(boolean value) {
        if (!value) {
            this.payTypeName = null;
        }

    }

    public String getActionDesc() {
        return this.actionDesc;
    }

    /**
     * Field id 15, tuple-mask bit 14. Nothing ties this text to the numeric action value; both are
     * stored independently.
     */
    public DepositRecord setActionDesc(String actionDesc) {
        this.actionDesc = actionDesc;
        return this;
    }

    public void unsetActionDesc() {
        this.actionDesc = null;
    }

    public boolean isSetActionDesc() {
        return this.actionDesc != null;
    }

    public void setActionDescIsSet(boolean value) {
        if (!value) {
            this.actionDesc = null;
        }

    }

    public int getSource() {
        return this.source;
    }

    /**
     * Field id 16, BitSet position 10, tuple-mask bit 15.
     */
    public DepositRecord setSource(int source) {
        this.source = source;
        this.setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        this.__isset_bit_vector.clear(10);
    }

    public boolean isSetSource() {
        return this.__isset_bit_vector.get(10);
    }

    public void setSourceIsSet(boolean value) {
        this.__isset_bit_vector.set(10, value);
    }

    public String getSourceDesc() {
        return this.sourceDesc;
    }

    /**
     * Field id 17, tuple-mask bit 16. It is stored independently of the numeric source value.
     */
    public DepositRecord setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
        return this;
    }

    public void unsetSourceDesc() {
        this.sourceDesc = null;
    }

    public boolean isSetSourceDesc() {
        return this.sourceDesc != null;
    }

    public void setSourceDescIsSet(boolean value) {
        if (!value) {
            this.sourceDesc = null;
        }

    }

    public int getAbnormal() {
        return this.abnormal;
    }

    /**
     * Field id 18, BitSet position 11, tuple-mask bit 17. Any int is accepted.
     */
    public DepositRecord setAbnormal(int abnormal) {
        this.abnormal = abnormal;
        this.setAbnormalIsSet(true);
        return this;
    }

    public void unsetAbnormal() {
        this.__isset_bit_vector.clear(11);
    }

    public boolean isSetAbnormal() {
        return this.__isset_bit_vector.get(11);
    }

    public void setAbnormalIsSet(boolean value) {
        this.__isset_bit_vector.set(11, value);
    }

    public int getPayStatus() {
        return this.payStatus;
    }

    /**
     * Field id 19, BitSet position 12, the highest position the BitSet uses, and tuple-mask bit
     * 18.
     */
    public DepositRecord setPayStatus(int payStatus) {
        this.payStatus = payStatus;
        this.setPayStatusIsSet(true);
        return this;
    }

    public void unsetPayStatus() {
        this.__isset_bit_vector.clear(12);
    }

    public boolean isSetPayStatus() {
        return this.__isset_bit_vector.get(12);
    }

    public void setPayStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(12, value);
    }

    public String getCapitalType() {
        return this.capitalType;
    }

    /**
     * Field id 20, the last field and tuple-mask bit 19. A new field must take id 21 and follow it
     * in every switch, scheme and mask size.
     */
    public DepositRecord setCapitalType(String capitalType) {
        this.capitalType = capitalType;
        return this;
    }

    public void unsetCapitalType() {
        this.capitalType = null;
    }

    public boolean isSetCapitalType() {
        return this.capitalType != null;
    }

    public void setCapitalTypeIsSet(boolean value) {
        if (!value) {
            this.capitalType = null;
        }

    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field. Any other value is cast to
     * the field's boxed type and passed to the typed setter, so it is also marked present. A value
     * of the wrong box type throws ClassCastException, and a null field throws
     * NullPointerException at the switch.
     */
    @Override
    public void setFieldValue(DepositRecord._Fields field, Object value) {
        switch(field) {
        case ID:
            if (value == null) {
                this.unsetId();
            } else {
                // The Long cast is auto-unboxed into setId's long parameter. So setFieldValue(ID,
                // 5L) works, but setFieldValue(ID, 5) throws ClassCastException, because the
                // literal 5 boxes to Integer.
                this.setId((Long)value);
            }
            break;
        case DEPOSIT_ID:
            if (value == null) {
                this.unsetDepositId();
            } else {
                this.setDepositId((Long)value);
            }
            break;
        case TRADE_NO:
            if (value == null) {
                this.unsetTradeNo();
            } else {
                this.setTradeNo((Long)value);
            }
            break;
        case BIZ_ORDER_NO:
            if (value == null) {
                this.unsetBizOrderNo();
            } else {
                this.setBizOrderNo((String)value);
            }
            break;
        case ACTION:
            if (value == null) {
                this.unsetAction();
            } else {
                // Integer is required here, not Long. The int fields action, payType, source,
                // abnormal and payStatus all need Integer values, so setFieldValue(ACTION, 2L)
                // throws ClassCastException.
                this.setAction((Integer)value);
            }
            break;
        case AMOUNT:
            if (value == null) {
                this.unsetAmount();
            } else {
                this.setAmount((Long)value);
            }
            break;
        case PAY_TYPE:
            if (value == null) {
                this.unsetPayType();
            } else {
                this.setPayType((Integer)value);
            }
            break;
        case COMMENT:
            if (value == null) {
                this.unsetComment();
            } else {
                this.setComment((String)value);
            }
            break;
        case CREATOR:
            if (value == null) {
                this.unsetCreator();
            } else {
                this.setCreator((Long)value);
            }
            break;
        case CREATOR_NAME:
            if (value == null) {
                this.unsetCreatorName();
            } else {
                this.setCreatorName((String)value);
            }
            break;
        case CREATED_TIME:
            if (value == null) {
                this.unsetCreatedTime();
            } else {
                this.setCreatedTime((Long)value);
            }
            break;
        case BUSINESS_TIME:
            if (value == null) {
                this.unsetBusinessTime();
            } else {
                this.setBusinessTime((Long)value);
            }
            break;
        case REST_AMOUNT:
            if (value == null) {
                this.unsetRestAmount();
            } else {
                this.setRestAmount((Long)value);
            }
            break;
        case PAY_TYPE_NAME:
            if (value == null) {
                this.unsetPayTypeName();
            } else {
                this.setPayTypeName((String)value);
            }
            break;
        case ACTION_DESC:
            if (value == null) {
                this.unsetActionDesc();
            } else {
                this.setActionDesc((String)value);
            }
            break;
        case SOURCE:
            if (value == null) {
                this.unsetSource();
            } else {
                this.setSource((Integer)value);
            }
            break;
        case SOURCE_DESC:
            if (value == null) {
                this.unsetSourceDesc();
            } else {
                this.setSourceDesc((String)value);
            }
            break;
        case ABNORMAL:
            if (value == null) {
                this.unsetAbnormal();
            } else {
                this.setAbnormal((Integer)value);
            }
            break;
        case PAY_STATUS:
            if (value == null) {
                this.unsetPayStatus();
            } else {
                this.setPayStatus((Integer)value);
            }
            break;
        case CAPITAL_TYPE:
            if (value == null) {
                this.unsetCapitalType();
            } else {
                this.setCapitalType((String)value);
            }
        }

    }

    /**
     * Returns numeric values boxed as Long or Integer and strings as stored, without consulting
     * presence. An unset id comes back as Long 0 and an unset string as null. A null field throws
     * NullPointerException at the switch.
     */
    @Override
    public Object getFieldValue(DepositRecord._Fields field) {
        Object ret;
        switch(field) {
        case ID:
            ret = this.getId();
            break;
        case DEPOSIT_ID:
            ret = this.getDepositId();
            break;
        case TRADE_NO:
            ret = this.getTradeNo();
            break;
        case BIZ_ORDER_NO:
            ret = this.getBizOrderNo();
            break;
        case ACTION:
            ret = this.getAction();
            break;
        case AMOUNT:
            ret = this.getAmount();
            break;
        case PAY_TYPE:
            ret = this.getPayType();
            break;
        case COMMENT:
            ret = this.getComment();
            break;
        case CREATOR:
            ret = this.getCreator();
            break;
        case CREATOR_NAME:
            ret = this.getCreatorName();
            break;
        case CREATED_TIME:
            ret = this.getCreatedTime();
            break;
        case BUSINESS_TIME:
            ret = this.getBusinessTime();
            break;
        case REST_AMOUNT:
            ret = this.getRestAmount();
            break;
        case PAY_TYPE_NAME:
            ret = this.getPayTypeName();
            break;
        case ACTION_DESC:
            ret = this.getActionDesc();
            break;
        case SOURCE:
            ret = this.getSource();
            break;
        case SOURCE_DESC:
            ret = this.getSourceDesc();
            break;
        case ABNORMAL:
            ret = this.getAbnormal();
            break;
        case PAY_STATUS:
            ret = this.getPayStatus();
            break;
        case CAPITAL_TYPE:
            ret = this.getCapitalType();
            break;
        default:
            throw new IllegalStateException();
        }

        return ret;
    }

    /**
     * Rejects a null field explicitly with IllegalArgumentException. Otherwise it delegates to the
     * per-field isSet method, so the answer comes from the BitSet for numeric fields and from
     * non-null for strings.
     */
    @Override
    public boolean isSet(DepositRecord._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            boolean ret;
            switch(field) {
            case ID:
                ret = this.isSetId();
                break;
            case DEPOSIT_ID:
                ret = this.isSetDepositId();
                break;
            case TRADE_NO:
                ret = this.isSetTradeNo();
                break;
            case BIZ_ORDER_NO:
                ret = this.isSetBizOrderNo();
                break;
            case ACTION:
                ret = this.isSetAction();
                break;
            case AMOUNT:
                ret = this.isSetAmount();
                break;
            case PAY_TYPE:
                ret = this.isSetPayType();
                break;
            case COMMENT:
                ret = this.isSetComment();
                break;
            case CREATOR:
                ret = this.isSetCreator();
                break;
            case CREATOR_NAME:
                ret = this.isSetCreatorName();
                break;
            case CREATED_TIME:
                ret = this.isSetCreatedTime();
                break;
            case BUSINESS_TIME:
                ret = this.isSetBusinessTime();
                break;
            case REST_AMOUNT:
                ret = this.isSetRestAmount();
                break;
            case PAY_TYPE_NAME:
                ret = this.isSetPayTypeName();
                break;
            case ACTION_DESC:
                ret = this.isSetActionDesc();
                break;
            case SOURCE:
                ret = this.isSetSource();
                break;
            case SOURCE_DESC:
                ret = this.isSetSourceDesc();
                break;
            case ABNORMAL:
                ret = this.isSetAbnormal();
                break;
            case PAY_STATUS:
                ret = this.isSetPayStatus();
                break;
            case CAPITAL_TYPE:
                ret = this.isSetCapitalType();
                break;
            default:
                throw new IllegalStateException();
            }

            return ret;
        }
    }

    /**
     * Null and any non-DepositRecord object are unequal. Otherwise the typed overload below
     * decides.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof DepositRecord ? this.equals((DepositRecord)that) : false);
    }

    /**
     * Compares all twenty fields in id order and returns at the first difference. For numeric
     * fields both presence flags are fixed at true, so only the values count. A record whose id
     * was never set (0) therefore equals one built with setId(0). For strings, null on exactly one
     * side makes the records unequal, two nulls match, and two non-null values are compared with
     * String.equals.
     */
    public boolean equals(DepositRecord that) {
        if (that == null) {
            return false;
        } else {
            // With both flags constant true, the outer test always passes and the inner one never
            // returns. Only the value comparison remains, and the same shape repeats for every
            // numeric field.
            boolean this_present_id = true;
            boolean that_present_id = true;
            if (this_present_id || that_present_id) {
                if (!this_present_id || !that_present_id) {
                    return false;
                }

                if (this.id != that.id) {
                    return false;
                }
            }

            boolean this_present_depositId = true;
            boolean that_present_depositId = true;
            if (this_present_depositId || that_present_depositId) {
                if (!this_present_depositId || !that_present_depositId) {
                    return false;
                }

                if (this.depositId != that.depositId) {
                    return false;
                }
            }

            boolean this_present_tradeNo = true;
            boolean that_present_tradeNo = true;
            if (this_present_tradeNo || that_present_tradeNo) {
                if (!this_present_tradeNo || !that_present_tradeNo) {
                    return false;
                }

                if (this.tradeNo != that.tradeNo) {
                    return false;
                }
            }

            // String presence comes from isSet, meaning non-null. The equals call below therefore
            // runs only when both sides are non-null and cannot throw NullPointerException.
            boolean this_present_bizOrderNo = this.isSetBizOrderNo();
            boolean that_present_bizOrderNo = that.isSetBizOrderNo();
            if (this_present_bizOrderNo || that_present_bizOrderNo) {
                if (!this_present_bizOrderNo || !that_present_bizOrderNo) {
                    return false;
                }

                if (!this.bizOrderNo.equals(that.bizOrderNo)) {
                    return false;
                }
            }

            boolean this_present_action = true;
            boolean that_present_action = true;
            if (this_present_action || that_present_action) {
                if (!this_present_action || !that_present_action) {
                    return false;
                }

                if (this.action != that.action) {
                    return false;
                }
            }

            boolean this_present_amount = true;
            boolean that_present_amount = true;
            if (this_present_amount || that_present_amount) {
                if (!this_present_amount || !that_present_amount) {
                    return false;
                }

                if (this.amount != that.amount) {
                    return false;
                }
            }

            boolean this_present_payType = true;
            boolean that_present_payType = true;
            if (this_present_payType || that_present_payType) {
                if (!this_present_payType || !that_present_payType) {
                    return false;
                }

                if (this.payType != that.payType) {
                    return false;
                }
            }

            boolean this_present_comment = this.isSetComment();
            boolean that_present_comment = that.isSetComment();
            if (this_present_comment || that_present_comment) {
                if (!this_present_comment || !that_present_comment) {
                    return false;
                }

                // Comparison is exact and case-sensitive, so comments differing only in case or
                // trailing spaces make the records unequal.
                if (!this.comment.equals(that.comment)) {
                    return false;
                }
            }

            boolean this_present_creator = true;
            boolean that_present_creator = true;
            if (this_present_creator || that_present_creator) {
                if (!this_present_creator || !that_present_creator) {
                    return false;
                }

                if (this.creator != that.creator) {
                    return false;
                }
            }

            boolean this_present_creatorName = this.isSetCreatorName();
            boolean that_present_creatorName = that.isSetCreatorName();
            if (this_present_creatorName || that_present_creatorName) {
                if (!this_present_creatorName || !that_present_creatorName) {
                    return false;
                }

                if (!this.creatorName.equals(that.creatorName)) {
                    return false;
                }
            }

            boolean this_present_createdTime = true;
            boolean that_present_createdTime = true;
            if (this_present_createdTime || that_present_createdTime) {
                if (!this_present_createdTime || !that_present_createdTime) {
                    return false;
                }

                if (this.createdTime != that.createdTime) {
                    return false;
                }
            }

            boolean this_present_businessTime = true;
            boolean that_present_businessTime = true;
            if (this_present_businessTime || that_present_businessTime) {
                if (!this_present_businessTime || !that_present_businessTime) {
                    return false;
                }

                if (this.businessTime != that.businessTime) {
                    return false;
                }
            }

            boolean this_present_restAmount = true;
            boolean that_present_restAmount = true;
            if (this_present_restAmount || that_present_restAmount) {
                if (!this_present_restAmount || !that_present_restAmount) {
                    return false;
                }

                if (this.restAmount != that.restAmount) {
                    return false;
                }
            }

            boolean this_present_payTypeName = this.isSetPayTypeName();
            boolean that_present_payTypeName = that.isSetPayTypeName();
            if (this_present_payTypeName || that_present_payTypeName) {
                if (!this_present_payTypeName || !that_present_payTypeName) {
                    return false;
                }

                if (!this.payTypeName.equals(that.payTypeName)) {
                    return false;
                }
            }

            boolean this_present_actionDesc = this.isSetActionDesc();
            boolean that_present_actionDesc = that.isSetActionDesc();
            if (this_present_actionDesc || that_present_actionDesc) {
                if (!this_present_actionDesc || !that_present_actionDesc) {
                    return false;
                }

                if (!this.actionDesc.equals(that.actionDesc)) {
                    return false;
                }
            }

            boolean this_present_source = true;
            boolean that_present_source = true;
            if (this_present_source || that_present_source) {
                if (!this_present_source || !that_present_source) {
                    return false;
                }

                if (this.source != that.source) {
                    return false;
                }
            }

            boolean this_present_sourceDesc = this.isSetSourceDesc();
            boolean that_present_sourceDesc = that.isSetSourceDesc();
            if (this_present_sourceDesc || that_present_sourceDesc) {
                if (!this_present_sourceDesc || !that_present_sourceDesc) {
                    return false;
                }

                if (!this.sourceDesc.equals(that.sourceDesc)) {
                    return false;
                }
            }

            boolean this_present_abnormal = true;
            boolean that_present_abnormal = true;
            if (this_present_abnormal || that_present_abnormal) {
                if (!this_present_abnormal || !that_present_abnormal) {
                    return false;
                }

                if (this.abnormal != that.abnormal) {
                    return false;
                }
            }

            boolean this_present_payStatus = true;
            boolean that_present_payStatus = true;
            if (this_present_payStatus || that_present_payStatus) {
                if (!this_present_payStatus || !that_present_payStatus) {
                    return false;
                }

                if (this.payStatus != that.payStatus) {
                    return false;
                }
            }

            boolean this_present_capitalType = this.isSetCapitalType();
            boolean that_present_capitalType = that.isSetCapitalType();
            if (this_present_capitalType || that_present_capitalType) {
                if (!this_present_capitalType || !that_present_capitalType) {
                    return false;
                }

                if (!this.capitalType.equals(that.capitalType)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every record. This keeps the rule that equal records share a
     * hash code, since equals ignores presence bits for numeric fields and any field-based hash
     * would have to ignore them as well.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders records field by field in id order, after first ordering records of different classes
     * by class name. For each field, presence decides before value. Boolean false sorts before
     * true, so a record with the field unset sorts before one with it set. When both are set, a
     * nonzero result of TBaseHelper.compareTo on the two values decides. When both are unset, the values
     * are ignored and the next field is tried. A null other throws NullPointerException.
     */
    public int compareTo(DepositRecord other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // For example, if this has id unset and other has setId(5),
            // Boolean.valueOf(false).compareTo(true) is negative. compareTo then returns that
            // negative number without reading either id.
            lastComparison = Boolean.valueOf(this.isSetId()).compareTo(other.isSetId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Both records agree on presence at this point, so checking this side alone shows
                // whether both values are set.
                if (this.isSetId()) {
                    lastComparison = TBaseHelper.compareTo(this.id, other.id);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetDepositId()).compareTo(other.isSetDepositId());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetDepositId()) {
                        lastComparison = TBaseHelper.compareTo(this.depositId, other.depositId);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetTradeNo()).compareTo(other.isSetTradeNo());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTradeNo()) {
                            lastComparison = TBaseHelper.compareTo(this.tradeNo, other.tradeNo);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBizOrderNo()).compareTo(other.isSetBizOrderNo());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetBizOrderNo()) {
                                lastComparison = TBaseHelper.compareTo(this.bizOrderNo, other.bizOrderNo);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetAction()).compareTo(other.isSetAction());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetAction()) {
                                    lastComparison = TBaseHelper.compareTo(this.action, other.action);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetAmount()).compareTo(other.isSetAmount());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetAmount()) {
                                        lastComparison = TBaseHelper.compareTo(this.amount, other.amount);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetPayType()).compareTo(other.isSetPayType());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetPayType()) {
                                            lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetComment()).compareTo(other.isSetComment());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetComment()) {
                                                lastComparison = TBaseHelper.compareTo(this.comment, other.comment);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetCreator()).compareTo(other.isSetCreator());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetCreator()) {
                                                    lastComparison = TBaseHelper.compareTo(this.creator, other.creator);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetCreatorName()).compareTo(other.isSetCreatorName());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetCreatorName()) {
                                                        lastComparison = TBaseHelper.compareTo(this.creatorName, other.creatorName);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    lastComparison = Boolean.valueOf(this.isSetCreatedTime()).compareTo(other.isSetCreatedTime());
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    } else {
                                                        if (this.isSetCreatedTime()) {
                                                            lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            }
                                                        }

                                                        lastComparison = Boolean.valueOf(this.isSetBusinessTime()).compareTo(other.isSetBusinessTime());
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        } else {
                                                            if (this.isSetBusinessTime()) {
                                                                lastComparison = TBaseHelper.compareTo(this.businessTime, other.businessTime);
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                }
                                                            }

                                                            lastComparison = Boolean.valueOf(this.isSetRestAmount()).compareTo(other.isSetRestAmount());
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            } else {
                                                                if (this.isSetRestAmount()) {
                                                                    lastComparison = TBaseHelper.compareTo(this.restAmount, other.restAmount);
                                                                    if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                    }
                                                                }

                                                                lastComparison = Boolean.valueOf(this.isSetPayTypeName()).compareTo(other.isSetPayTypeName());
                                                                if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                } else {
                                                                    if (this.isSetPayTypeName()) {
                                                                        lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
                                                                        if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                        }
                                                                    }

                                                                    lastComparison = Boolean.valueOf(this.isSetActionDesc()).compareTo(other.isSetActionDesc());
                                                                    if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                    } else {
                                                                        if (this.isSetActionDesc()) {
                                                                            lastComparison = TBaseHelper.compareTo(this.actionDesc, other.actionDesc);
                                                                            if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                            }
                                                                        }

                                                                        lastComparison = Boolean.valueOf(this.isSetSource()).compareTo(other.isSetSource());
                                                                        if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                        } else {
                                                                            if (this.isSetSource()) {
                                                                                lastComparison = TBaseHelper.compareTo(this.source, other.source);
                                                                                if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                }
                                                                            }

                                                                            lastComparison = Boolean.valueOf(this.isSetSourceDesc()).compareTo(other.isSetSourceDesc());
                                                                            if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                            } else {
                                                                                if (this.isSetSourceDesc()) {
                                                                                    lastComparison = TBaseHelper.compareTo(this.sourceDesc, other.sourceDesc);
                                                                                    if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                    }
                                                                                }

                                                                                lastComparison = Boolean.valueOf(this.isSetAbnormal()).compareTo(other.isSetAbnormal());
                                                                                if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                } else {
                                                                                    if (this.isSetAbnormal()) {
                                                                                        lastComparison = TBaseHelper.compareTo(this.abnormal, other.abnormal);
                                                                                        if (lastComparison != 0) {
                                                                                            return lastComparison;
                                                                                        }
                                                                                    }

                                                                                    lastComparison = Boolean.valueOf(this.isSetPayStatus()).compareTo(other.isSetPayStatus());
                                                                                    if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                    } else {
                                                                                        if (this.isSetPayStatus()) {
                                                                                            lastComparison = TBaseHelper.compareTo(this.payStatus, other.payStatus);
                                                                                            if (lastComparison != 0) {
                                                                                                return lastComparison;
                                                                                            }
                                                                                        }

                                                                                        lastComparison = Boolean.valueOf(this.isSetCapitalType()).compareTo(other.isSetCapitalType());
                                                                                        if (lastComparison != 0) {
                                                                                            return lastComparison;
                                                                                        } else {
                                                                                            if (this.isSetCapitalType()) {
                                                                                                lastComparison = TBaseHelper.compareTo(this.capitalType, other.capitalType);
                                                                                                if (lastComparison != 0) {
                                                                                                    return lastComparison;
                                                                                                }
                                                                                            }

                                                                                            // Reached only when every field agrees in presence
                                                                                            // and, where set, TBaseHelper.compareTo reported no
                                                                                            // difference.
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

    /**
     * Maps a wire field id to its enum constant. Ids outside 1 to 20 give null rather than an
     * exception.
     */
    public DepositRecord._Fields fieldForId(int fieldId) {
        return DepositRecord._Fields.findByThriftId(fieldId);
    }

    /**
     * Uses the factory stored in schemes under the key returned by iprot.getScheme(), creating a fresh
     * scheme object on each call. A key that was never registered yields null from the map, and
     * calling getScheme on it throws NullPointerException. Both schemes fill this record in place
     * without clearing it first, so a field absent from the input keeps its previous value.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read, using the key from oprot.getScheme(). Whether unset numeric fields go out
     * depends on the scheme: the standard scheme writes them, while the tuple scheme leaves them
     * out.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists all twenty fields in id order as name:value pairs, separated by commas. Numeric fields
     * print even when unset, and null strings print as the text null. A fresh record starts
     * DepositRecord(id:0, depositId:0, tradeNo:0, bizOrderNo:null and continues the same way.
     * String values are printed unescaped.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DepositRecord(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("depositId:");
        sb.append(this.depositId);
        sb.append(", ");
        sb.append("tradeNo:");
        sb.append(this.tradeNo);
        sb.append(", ");
        sb.append("bizOrderNo:");
        if (this.bizOrderNo == null) {
            sb.append("null");
        } else {
            sb.append(this.bizOrderNo);
        }

        sb.append(", ");
        sb.append("action:");
        sb.append(this.action);
        sb.append(", ");
        sb.append("amount:");
        sb.append(this.amount);
        sb.append(", ");
        sb.append("payType:");
        sb.append(this.payType);
        sb.append(", ");
        sb.append("comment:");
        if (this.comment == null) {
            sb.append("null");
        } else {
            sb.append(this.comment);
        }

        sb.append(", ");
        sb.append("creator:");
        sb.append(this.creator);
        sb.append(", ");
        sb.append("creatorName:");
        if (this.creatorName == null) {
            sb.append("null");
        } else {
            sb.append(this.creatorName);
        }

        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(", ");
        sb.append("businessTime:");
        sb.append(this.businessTime);
        sb.append(", ");
        sb.append("restAmount:");
        sb.append(this.restAmount);
        sb.append(", ");
        sb.append("payTypeName:");
        if (this.payTypeName == null) {
            sb.append("null");
        } else {
            sb.append(this.payTypeName);
        }

        sb.append(", ");
        sb.append("actionDesc:");
        if (this.actionDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.actionDesc);
        }

        sb.append(", ");
        sb.append("source:");
        sb.append(this.source);
        sb.append(", ");
        sb.append("sourceDesc:");
        if (this.sourceDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.sourceDesc);
        }

        sb.append(", ");
        sb.append("abnormal:");
        sb.append(this.abnormal);
        sb.append(", ");
        sb.append("payStatus:");
        sb.append(this.payStatus);
        sb.append(", ");
        sb.append("capitalType:");
        if (this.capitalType == null) {
            sb.append("null");
        } else {
            sb.append(this.capitalType);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks and accepts any mix of set and unset fields. The standard scheme calls it
     * after reading and before writing, so checks added here would run on both paths. The tuple
     * scheme never calls it.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization. The record is written as Thrift data through a
     * TCompactProtocol wrapped around the object stream, using whichever scheme schemes holds for
     * that protocol's key. Nothing else about the object is written.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            // Rethrown as IOException with the TException as its cause, because writeObject may
            // only throw IOException.
            throw new IOException(e);
        }
    }

    /**
     * Counterpart of writeObject. It reads through the same kind of protocol over the object
     * stream, so the two must stay in step.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run field initializers, and neither method calls the
            // default serialization. Without this assignment __isset_bit_vector would be null and
            // the first setXIsSet call would throw NullPointerException. The size 1 is only an
            // initial hint, since BitSet grows as positions up to 12 are set.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers the only two factories that read and write can find. A protocol whose key is
        // neither StandardScheme.class nor TupleScheme.class has no entry.
        schemes.put(StandardScheme.class, new DepositRecord.DepositRecordStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DepositRecord.DepositRecordTupleSchemeFactory());
        // EnumMap keeps the entries in _Fields order. Each FieldMetaData repeats the field's name
        // and its type code, and all use the same second argument 3.
        Map<DepositRecord._Fields, FieldMetaData> tmpMap = new EnumMap(DepositRecord._Fields.class);
        tmpMap.put(DepositRecord._Fields.ID, new FieldMetaData("id", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.DEPOSIT_ID, new FieldMetaData("depositId", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.TRADE_NO, new FieldMetaData("tradeNo", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.BIZ_ORDER_NO, new FieldMetaData("bizOrderNo", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.ACTION, new FieldMetaData("action", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositRecord._Fields.AMOUNT, new FieldMetaData("amount", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.PAY_TYPE, new FieldMetaData("payType", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositRecord._Fields.COMMENT, new FieldMetaData("comment", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.CREATOR, new FieldMetaData("creator", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.CREATOR_NAME, new FieldMetaData("creatorName", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.BUSINESS_TIME, new FieldMetaData("businessTime", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.REST_AMOUNT, new FieldMetaData("restAmount", (byte)3, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositRecord._Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.ACTION_DESC, new FieldMetaData("actionDesc", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.SOURCE, new FieldMetaData("source", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositRecord._Fields.SOURCE_DESC, new FieldMetaData("sourceDesc", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(DepositRecord._Fields.ABNORMAL, new FieldMetaData("abnormal", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositRecord._Fields.PAY_STATUS, new FieldMetaData("payStatus", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositRecord._Fields.CAPITAL_TYPE, new FieldMetaData("capitalType", (byte)3, new FieldValueMetaData((byte)11)));
        // Wrapped as unmodifiable before it is published, so callers of the public metaDataMap
        // cannot add or remove entries. The same map is then registered with FieldMetaData.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(DepositRecord.class, metaDataMap);
    }

    /**
     * Encoding without per-value tags: a presence mask of 20 flags comes first, then only the
     * present values, in field-id order. Reader and writer must list the fields in exactly the
     * same order and use the same count of 20. A reader with a different field list would misread
     * every value after the first mismatch.
     */
    private static class DepositRecordTupleScheme extends TupleScheme<DepositRecord> {
        private DepositRecordTupleScheme() {
        }

        /**
         * Builds the mask from the isSet methods. Numeric fields with a clear bit are omitted even
         * if their value is nonzero, and null strings are omitted. For example, a record with only
         * setId(9), setAmount(100) and comment x gets mask bits 0, 5 and 7, then the three values
         * 9, 100 and x.
         */
        public void write(TProtocol prot, DepositRecord struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Mask bit i stands for field id i+1, strings included, so these positions do not
            // match __isset_bit_vector. For example, payType is mask bit 6 but BitSet position 5.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }

            if (struct.isSetDepositId()) {
                optionals.set(1);
            }

            if (struct.isSetTradeNo()) {
                optionals.set(2);
            }

            if (struct.isSetBizOrderNo()) {
                optionals.set(3);
            }

            if (struct.isSetAction()) {
                optionals.set(4);
            }

            if (struct.isSetAmount()) {
                optionals.set(5);
            }

            if (struct.isSetPayType()) {
                optionals.set(6);
            }

            if (struct.isSetComment()) {
                optionals.set(7);
            }

            if (struct.isSetCreator()) {
                optionals.set(8);
            }

            if (struct.isSetCreatorName()) {
                optionals.set(9);
            }

            if (struct.isSetCreatedTime()) {
                optionals.set(10);
            }

            if (struct.isSetBusinessTime()) {
                optionals.set(11);
            }

            if (struct.isSetRestAmount()) {
                optionals.set(12);
            }

            if (struct.isSetPayTypeName()) {
                optionals.set(13);
            }

            if (struct.isSetActionDesc()) {
                optionals.set(14);
            }

            if (struct.isSetSource()) {
                optionals.set(15);
            }

            if (struct.isSetSourceDesc()) {
                optionals.set(16);
            }

            if (struct.isSetAbnormal()) {
                optionals.set(17);
            }

            if (struct.isSetPayStatus()) {
                optionals.set(18);
            }

            if (struct.isSetCapitalType()) {
                optionals.set(19);
            }

            // The mask is written before any value. The value writes below test the same isSet
            // conditions in the same order, so mask and payload always agree.
            oprot.writeBitSet(optionals, 20);
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }

            if (struct.isSetDepositId()) {
                oprot.writeI64(struct.depositId);
            }

            if (struct.isSetTradeNo()) {
                oprot.writeI64(struct.tradeNo);
            }

            if (struct.isSetBizOrderNo()) {
                oprot.writeString(struct.bizOrderNo);
            }

            if (struct.isSetAction()) {
                oprot.writeI32(struct.action);
            }

            if (struct.isSetAmount()) {
                oprot.writeI64(struct.amount);
            }

            if (struct.isSetPayType()) {
                oprot.writeI32(struct.payType);
            }

            if (struct.isSetComment()) {
                oprot.writeString(struct.comment);
            }

            if (struct.isSetCreator()) {
                oprot.writeI64(struct.creator);
            }

            if (struct.isSetCreatorName()) {
                oprot.writeString(struct.creatorName);
            }

            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }

            if (struct.isSetBusinessTime()) {
                oprot.writeI64(struct.businessTime);
            }

            if (struct.isSetRestAmount()) {
                oprot.writeI64(struct.restAmount);
            }

            if (struct.isSetPayTypeName()) {
                oprot.writeString(struct.payTypeName);
            }

            if (struct.isSetActionDesc()) {
                oprot.writeString(struct.actionDesc);
            }

            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }

            if (struct.isSetSourceDesc()) {
                oprot.writeString(struct.sourceDesc);
            }

            if (struct.isSetAbnormal()) {
                oprot.writeI32(struct.abnormal);
            }

            if (struct.isSetPayStatus()) {
                oprot.writeI32(struct.payStatus);
            }

            if (struct.isSetCapitalType()) {
                oprot.writeString(struct.capitalType);
            }

        }

        /**
         * Takes the 20-flag mask from iprot.readBitSet(20) first, then reads one value per set flag in id
         * order. Each value is assigned to the public field directly, and numeric fields are
         * marked present. Fields whose flag is clear keep whatever this record already held, and
         * validate() is not called.
         */
        public void read(TProtocol prot, DepositRecord struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(20);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.depositId = iprot.readI64();
                struct.setDepositIdIsSet(true);
            }

            if (incoming.get(2)) {
                struct.tradeNo = iprot.readI64();
                struct.setTradeNoIsSet(true);
            }

            if (incoming.get(3)) {
                struct.bizOrderNo = iprot.readString();
                // For strings this call changes nothing. The assignment just before it decides
                // presence, because a string field is set exactly when its value is non-null.
                struct.setBizOrderNoIsSet(true);
            }

            if (incoming.get(4)) {
                struct.action = iprot.readI32();
                struct.setActionIsSet(true);
            }

            if (incoming.get(5)) {
                struct.amount = iprot.readI64();
                struct.setAmountIsSet(true);
            }

            if (incoming.get(6)) {
                struct.payType = iprot.readI32();
                struct.setPayTypeIsSet(true);
            }

            if (incoming.get(7)) {
                struct.comment = iprot.readString();
                struct.setCommentIsSet(true);
            }

            if (incoming.get(8)) {
                struct.creator = iprot.readI64();
                struct.setCreatorIsSet(true);
            }

            if (incoming.get(9)) {
                struct.creatorName = iprot.readString();
                struct.setCreatorNameIsSet(true);
            }

            if (incoming.get(10)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }

            if (incoming.get(11)) {
                struct.businessTime = iprot.readI64();
                struct.setBusinessTimeIsSet(true);
            }

            if (incoming.get(12)) {
                struct.restAmount = iprot.readI64();
                struct.setRestAmountIsSet(true);
            }

            if (incoming.get(13)) {
                struct.payTypeName = iprot.readString();
                struct.setPayTypeNameIsSet(true);
            }

            if (incoming.get(14)) {
                struct.actionDesc = iprot.readString();
                struct.setActionDescIsSet(true);
            }

            if (incoming.get(15)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }

            if (incoming.get(16)) {
                struct.sourceDesc = iprot.readString();
                struct.setSourceDescIsSet(true);
            }

            if (incoming.get(17)) {
                struct.abnormal = iprot.readI32();
                struct.setAbnormalIsSet(true);
            }

            if (incoming.get(18)) {
                struct.payStatus = iprot.readI32();
                struct.setPayStatusIsSet(true);
            }

            if (incoming.get(19)) {
                struct.capitalType = iprot.readString();
                struct.setCapitalTypeIsSet(true);
            }

        }
    }

    /**
     * Returns a new tuple scheme on each call. schemes maps TupleScheme.class to this factory.
     */
    private static class DepositRecordTupleSchemeFactory implements SchemeFactory {
        private DepositRecordTupleSchemeFactory() {
        }

        public DepositRecord.DepositRecordTupleScheme getScheme() {
            return new DepositRecord.DepositRecordTupleScheme();
        }
    }

    /**
     * Tagged encoding: every value is preceded by a header carrying its field id, so fields may
     * arrive in any order. Ids this class does not know reach the default branch of the read
     * switch.
     */
    private static class DepositRecordStandardScheme extends StandardScheme<DepositRecord> {
        private DepositRecordStandardScheme() {
        }

        /**
         * Fetches headers with iprot.readFieldBegin() until one whose type is 0, then calls iprot.readStructEnd(), validates
         * and returns. Each header's id selects the field. The value is taken only when its type equals
         * the code in that field's TField descriptor. Otherwise iprot and the type go to TProtocolUtil.skip,
         * and the field and its presence bit stay unchanged.
         */
        public void read(TProtocol iprot, DepositRecord struct) throws TException {
            iprot.readStructBegin();

            // Control leaves these loops only through the return below or through an exception
            // thrown by iprot or validate.
            while(true) {
                while(true) {
                    TField schemeField = iprot.readFieldBegin();
                    if (schemeField.type == 0) {
                        iprot.readStructEnd();
                        // validate() runs only once all headers are consumed, so checks placed
                        // there see every field the input supplied.
                        struct.validate();
                        return;
                    }

                    switch(schemeField.id) {
                    case 1:
                        // For example, a header with id 1 and type 10 stores the next value in id and
                        // sets bit 0. A header with id 1 but type 11 leaves id and its bit untouched.
                        if (schemeField.type == 10) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10) {
                            struct.depositId = iprot.readI64();
                            struct.setDepositIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.tradeNo = iprot.readI64();
                            struct.setTradeNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.bizOrderNo = iprot.readString();
                            struct.setBizOrderNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.action = iprot.readI32();
                            struct.setActionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 10) {
                            struct.amount = iprot.readI64();
                            struct.setAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 8) {
                            struct.payType = iprot.readI32();
                            struct.setPayTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 11) {
                            struct.comment = iprot.readString();
                            struct.setCommentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == 10) {
                            struct.creator = iprot.readI64();
                            struct.setCreatorIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        if (schemeField.type == 11) {
                            struct.creatorName = iprot.readString();
                            struct.setCreatorNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11:
                        if (schemeField.type == 10) {
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 12:
                        if (schemeField.type == 10) {
                            struct.businessTime = iprot.readI64();
                            struct.setBusinessTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 13:
                        if (schemeField.type == 10) {
                            struct.restAmount = iprot.readI64();
                            struct.setRestAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 14:
                        if (schemeField.type == 11) {
                            struct.payTypeName = iprot.readString();
                            struct.setPayTypeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 15:
                        if (schemeField.type == 11) {
                            struct.actionDesc = iprot.readString();
                            struct.setActionDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 16:
                        if (schemeField.type == 8) {
                            struct.source = iprot.readI32();
                            struct.setSourceIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 17:
                        if (schemeField.type == 11) {
                            struct.sourceDesc = iprot.readString();
                            struct.setSourceDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 18:
                        if (schemeField.type == 8) {
                            struct.abnormal = iprot.readI32();
                            struct.setAbnormalIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 19:
                        if (schemeField.type == 8) {
                            struct.payStatus = iprot.readI32();
                            struct.setPayStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 20:
                        if (schemeField.type == 11) {
                            struct.capitalType = iprot.readString();
                            struct.setCapitalTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 20 land here and are handed to TProtocolUtil.skip with their
                    // type, the same as a mismatched type above. No field of the record changes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }

                    // Called after every header that reached the switch, whichever branch ran, and
                    // before the next header is fetched.
                    iprot.readFieldEnd();
                }
            }
        }

        /**
         * Validates, writes the struct descriptor, then the fields in id order. Numeric fields are
         * always written, set or not, while strings are written only when non-null. So a record
         * with id unset still sends id 0, and after the standard reader parses it isSetId() is
         * true. Presence of numeric fields is not kept through this scheme, unlike the tuple
         * scheme.
         */
        public void write(TProtocol oprot, DepositRecord struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DepositRecord.STRUCT_DESC);
            // Every field uses the same three calls: oprot.writeFieldBegin with its descriptor, writeI64, writeI32 or writeString with its
            // value, then oprot.writeFieldEnd(). A new field must follow this pattern and use an id that the
            // read switch handles.
            oprot.writeFieldBegin(DepositRecord.ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.DEPOSIT_ID_FIELD_DESC);
            oprot.writeI64(struct.depositId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.TRADE_NO_FIELD_DESC);
            oprot.writeI64(struct.tradeNo);
            oprot.writeFieldEnd();
            // For strings the null test stands in for isSet, and the two mean the same thing here.
            if (struct.bizOrderNo != null) {
                oprot.writeFieldBegin(DepositRecord.BIZ_ORDER_NO_FIELD_DESC);
                oprot.writeString(struct.bizOrderNo);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(DepositRecord.ACTION_FIELD_DESC);
            oprot.writeI32(struct.action);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.amount);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.PAY_TYPE_FIELD_DESC);
            oprot.writeI32(struct.payType);
            oprot.writeFieldEnd();
            if (struct.comment != null) {
                oprot.writeFieldBegin(DepositRecord.COMMENT_FIELD_DESC);
                oprot.writeString(struct.comment);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(DepositRecord.CREATOR_FIELD_DESC);
            oprot.writeI64(struct.creator);
            oprot.writeFieldEnd();
            if (struct.creatorName != null) {
                oprot.writeFieldBegin(DepositRecord.CREATOR_NAME_FIELD_DESC);
                oprot.writeString(struct.creatorName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(DepositRecord.CREATED_TIME_FIELD_DESC);
            oprot.writeI64(struct.createdTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.BUSINESS_TIME_FIELD_DESC);
            oprot.writeI64(struct.businessTime);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.REST_AMOUNT_FIELD_DESC);
            oprot.writeI64(struct.restAmount);
            oprot.writeFieldEnd();
            if (struct.payTypeName != null) {
                oprot.writeFieldBegin(DepositRecord.PAY_TYPE_NAME_FIELD_DESC);
                oprot.writeString(struct.payTypeName);
                oprot.writeFieldEnd();
            }

            if (struct.actionDesc != null) {
                oprot.writeFieldBegin(DepositRecord.ACTION_DESC_FIELD_DESC);
                oprot.writeString(struct.actionDesc);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(DepositRecord.SOURCE_FIELD_DESC);
            oprot.writeI32(struct.source);
            oprot.writeFieldEnd();
            if (struct.sourceDesc != null) {
                oprot.writeFieldBegin(DepositRecord.SOURCE_DESC_FIELD_DESC);
                oprot.writeString(struct.sourceDesc);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(DepositRecord.ABNORMAL_FIELD_DESC);
            oprot.writeI32(struct.abnormal);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(DepositRecord.PAY_STATUS_FIELD_DESC);
            oprot.writeI32(struct.payStatus);
            oprot.writeFieldEnd();
            if (struct.capitalType != null) {
                oprot.writeFieldBegin(DepositRecord.CAPITAL_TYPE_FIELD_DESC);
                oprot.writeString(struct.capitalType);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new standard scheme on each call. schemes maps StandardScheme.class to this
     * factory.
     */
    private static class DepositRecordStandardSchemeFactory implements SchemeFactory {
        private DepositRecordStandardSchemeFactory() {
        }

        public DepositRecord.DepositRecordStandardScheme getScheme() {
            return new DepositRecord.DepositRecordStandardScheme();
        }
    }

    /**
     * One constant per field, carrying the wire id and the name used in the TField descriptors,
     * the metadata map and byName. The ids must match the cases in findByThriftId and in the
     * standard scheme's read switch.
     */
    public static enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),
        DEPOSIT_ID((short)2, "depositId"),
        TRADE_NO((short)3, "tradeNo"),
        BIZ_ORDER_NO((short)4, "bizOrderNo"),
        ACTION((short)5, "action"),
        AMOUNT((short)6, "amount"),
        PAY_TYPE((short)7, "payType"),
        COMMENT((short)8, "comment"),
        CREATOR((short)9, "creator"),
        CREATOR_NAME((short)10, "creatorName"),
        CREATED_TIME((short)11, "createdTime"),
        BUSINESS_TIME((short)12, "businessTime"),
        REST_AMOUNT((short)13, "restAmount"),
        PAY_TYPE_NAME((short)14, "payTypeName"),
        ACTION_DESC((short)15, "actionDesc"),
        SOURCE((short)16, "source"),
        SOURCE_DESC((short)17, "sourceDesc"),
        ABNORMAL((short)18, "abnormal"),
        PAY_STATUS((short)19, "payStatus"),
        CAPITAL_TYPE((short)20, "capitalType");

        /**
         * Filled once by the static block below, keyed by each constant's field name. Keys are
         * case-sensitive.
         */
        private static final Map<String, DepositRecord._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id without a field, such as 0 or 21, so callers must check the
         * result. findByThriftIdOrThrow performs that check.
         */
        public static DepositRecord._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return ID;
            case 2:
                return DEPOSIT_ID;
            case 3:
                return TRADE_NO;
            case 4:
                return BIZ_ORDER_NO;
            case 5:
                return ACTION;
            case 6:
                return AMOUNT;
            case 7:
                return PAY_TYPE;
            case 8:
                return COMMENT;
            case 9:
                return CREATOR;
            case 10:
                return CREATOR_NAME;
            case 11:
                return CREATED_TIME;
            case 12:
                return BUSINESS_TIME;
            case 13:
                return REST_AMOUNT;
            case 14:
                return PAY_TYPE_NAME;
            case 15:
                return ACTION_DESC;
            case 16:
                return SOURCE;
            case 17:
                return SOURCE_DESC;
            case 18:
                return ABNORMAL;
            case 19:
                return PAY_STATUS;
            case 20:
                return CAPITAL_TYPE;
            default:
                return null;
            }
        }

        /**
         * Same lookup, but an unknown id raises an IllegalArgumentException whose message names
         * it, for example Field 21 doesn't exist!
         */
        public static DepositRecord._Fields findByThriftIdOrThrow(int fieldId) {
            DepositRecord._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Looks up by the field name stored in the constant. findByName("bizOrderNo") gives
         * BIZ_ORDER_NO, while the constant name BIZ_ORDER_NO or any unknown name gives null.
         */
        public static DepositRecord._Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs after all constants exist, because enum constants are created before the rest
            // of the enum's static initialization. The twenty names are distinct, so no entry
            // replaces another.
            for (DepositRecord._Fields field : EnumSet.allOf(DepositRecord._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }
}
