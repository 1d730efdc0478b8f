/*
 * Carries up to five optional nested structs, each null when absent, and moves them to and from
 * Apache Thrift protocols. read and write pick a scheme factory from a static map keyed by the
 * protocol's scheme class. The standard scheme tags each present member with its field id 1 to 5
 * and closes with a stop marker. The tuple scheme writes a 5-bit presence mask and then the
 * present members in id order. The _Fields enum and metaDataMap link ids, names and member types
 * for generic access through getFieldValue, setFieldValue and isSet, and Java serialization goes
 * through the same write and read using TCompactProtocol.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 会员统计
 */
@TypeDoc(
    name = "MemberStatsTO",
    description = "会员统计", category = TypeCategory.STRUCT
)
public class MemberStatsTO implements Serializable, Cloneable, TBase<MemberStatsTO, MemberStatsTO._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme.
     */
    private static final TStruct STRUCT_DESC = new TStruct("MemberStatsTO");

    /**
     * Field headers for the standard scheme: type byte 12 marks a nested struct, and the short is
     * the wire id that the reader's switch and _Fields.findByThriftId both match on, so the ids
     * here, in the enum and in the reader must stay in step.
     */
    private static final TField DEAL_INFO_FIELD_DESC = new TField("dealInfo", (byte)12, (short)1);
    private static final TField RECHARGE_INFO_FIELD_DESC = new TField("rechargeInfo", (byte)12, (short)2);
    private static final TField CANCEL_RECHARGE_INFO_FIELD_DESC = new TField("cancelRechargeInfo", (byte)12, (short)3);
    private static final TField RETURN_CARD_INFO_FIELD_DESC = new TField("returnCardInfo", (byte)12, (short)4);
    private static final TField DEPOSIT_INFO_FIELD_DESC = new TField("depositInfo", (byte)12, (short)5);

    /**
     * Shared by all instances and filled once in the static block below; read and write look up
     * their scheme here with the protocol's getScheme() result, so a protocol reporting any other
     * scheme class gets null and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        // Thrift's stock protocols such as binary and compact report StandardScheme, so this entry
        // serves them, while TTupleProtocol reports TupleScheme and reaches the next entry.
        schemes.put(StandardScheme.class, new MemberStatsTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MemberStatsTOTupleSchemeFactory());
    }

    /**
     * Presence of each of the five members is only a non-null test, so assigning null to a public
     * field directly has the same effect as calling its unset method.
     */
    @FieldDoc(
        name = "dealInfo", description = "会员消费",
        requiredness = Requiredness.OPTIONAL
    )
    public DealInfoTO dealInfo; // optional
    @FieldDoc(
        name = "rechargeInfo", description = "会员充值",
        requiredness = Requiredness.OPTIONAL
    )
    public RechargeInfoTO rechargeInfo; // optional
    @FieldDoc(
        name = "cancelRechargeInfo", description = "撤销充值",
        requiredness = Requiredness.OPTIONAL
    )
    public CancelRechargeInfoTO cancelRechargeInfo; // optional
    @FieldDoc(
        name = "returnCardInfo", description = "退卡",
        requiredness = Requiredness.OPTIONAL
    )
    public ReturnCardInfoTO returnCardInfo; // optional
    @FieldDoc(
        name = "depositInfo", description = "会员卡押金",
        requiredness = Requiredness.OPTIONAL
    )
    public DepositInfoTO depositInfo; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The short is the wire id and the string is the name used by findByName; both must agree
         * with the matching *_FIELD_DESC constant above.
         */
        DEAL_INFO((short)1, "dealInfo"),
        RECHARGE_INFO((short)2, "rechargeInfo"),
        CANCEL_RECHARGE_INFO((short)3, "cancelRechargeInfo"),
        RETURN_CARD_INFO((short)4, "returnCardInfo"),
        DEPOSIT_INFO((short)5, "depositInfo");

        /**
         * Name lookup table, filled in the static block once all constants exist; keys are the
         * exact, case-sensitive field names.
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
            // An unknown id returns null rather than throwing; fieldForId passes this null
            // straight on, and findByThriftIdOrThrow turns it into an exception.
            switch(fieldId) {
                case 1: // DEAL_INFO
                    return DEAL_INFO;
                case 2: // RECHARGE_INFO
                    return RECHARGE_INFO;
                case 3: // CANCEL_RECHARGE_INFO
                    return CANCEL_RECHARGE_INFO;
                case 4: // RETURN_CARD_INFO
                    return RETURN_CARD_INFO;
                case 5: // DEPOSIT_INFO
                    return DEPOSIT_INFO;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example id 3 returns CANCEL_RECHARGE_INFO, while id 6 returns null here and
            // leads to the exception below.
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
            // Returns null for a name that is not one of the five field names, such as "DealInfo"
            // with a capital D.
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

    // the optional fields
    private _Fields[] optionals = new _Fields[] {_Fields.DEAL_INFO,_Fields.RECHARGE_INFO,_Fields.CANCEL_RECHARGE_INFO,_Fields.RETURN_CARD_INFO,_Fields.DEPOSIT_INFO};
    /**
     * Read-only map from each constant to its name, requiredness and struct class, built once in
     * the static block below.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 2 = optional, value type 12 = struct
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // The byte 2 requiredness and the StructMetaData entry tell generic Thrift code which
        // class to use for this member.
        tmpMap.put(_Fields.DEAL_INFO, new FieldMetaData("dealInfo", (byte) 2,
                new StructMetaData((byte) 12, DealInfoTO.class)));
        tmpMap.put(_Fields.RECHARGE_INFO, new FieldMetaData("rechargeInfo", (byte) 2,
                new StructMetaData((byte) 12, RechargeInfoTO.class)));
        tmpMap.put(_Fields.CANCEL_RECHARGE_INFO, new FieldMetaData("cancelRechargeInfo", (byte) 2,
                new StructMetaData((byte) 12, CancelRechargeInfoTO.class)));
        tmpMap.put(_Fields.RETURN_CARD_INFO, new FieldMetaData("returnCardInfo", (byte) 2,
                new StructMetaData((byte) 12, ReturnCardInfoTO.class)));
        tmpMap.put(_Fields.DEPOSIT_INFO, new FieldMetaData("depositInfo", (byte) 2,
                new StructMetaData((byte) 12, DepositInfoTO.class)));
        // Wrapped as unmodifiable so callers of the public metaDataMap cannot change it.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class so Thrift's FieldMetaData lookups by struct
        // class can find it.
        FieldMetaData.addStructMetaDataMap(MemberStatsTO.class, metaDataMap);
    }

    /**
     * All five members start null, so a new instance has nothing set and serializes as an empty
     * struct.
     */
    public MemberStatsTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public MemberStatsTO(MemberStatsTO other) {
        // Each present member is copied through its own copy constructor, so the copy shares no
        // nested object with other at this level; absent members stay null, and a null other
        // throws a NullPointerException on the first isSet call.
        if (other.isSetDealInfo()) {
            this.dealInfo = new DealInfoTO(other.dealInfo);
        }
        if (other.isSetRechargeInfo()) {
            this.rechargeInfo = new RechargeInfoTO(other.rechargeInfo);
        }
        if (other.isSetCancelRechargeInfo()) {
            this.cancelRechargeInfo = new CancelRechargeInfoTO(other.cancelRechargeInfo);
        }
        if (other.isSetReturnCardInfo()) {
            this.returnCardInfo = new ReturnCardInfoTO(other.returnCardInfo);
        }
        if (other.isSetDepositInfo()) {
            this.depositInfo = new DepositInfoTO(other.depositInfo);
        }
    }

    /**
     * Same result as the copy constructor; changes to the returned copy's members do not reach
     * this instance.
     */
    public MemberStatsTO deepCopy() {
        return new MemberStatsTO(this);
    }

    /**
     * Resets all five members to null, after which isSet is false for every field.
     */
    @Override
    public void clear() {
        this.dealInfo = null;
        this.rechargeInfo = null;
        this.cancelRechargeInfo = null;
        this.returnCardInfo = null;
        this.depositInfo = null;
    }

    public DealInfoTO getDealInfo() {
        return this.dealInfo;
    }

    /**
     * Returns this so calls can be chained, e.g. new
     * MemberStatsTO().setDealInfo(d).setDepositInfo(p); passing null has the same effect as
     * unsetDealInfo.
     */
    public MemberStatsTO setDealInfo(DealInfoTO dealInfo) {
        this.dealInfo = dealInfo;
        return this;
    }

    public void unsetDealInfo() {
        this.dealInfo = null;
    }

    /** Returns true if field dealInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetDealInfo() {
        return this.dealInfo != null;
    }

    /**
     * false clears the member; true does nothing, because presence is only the non-null check in
     * isSetDealInfo, so a value must be assigned first. The other four setXxxIsSet methods below
     * work the same way.
     */
    public void setDealInfoIsSet(boolean value) {
        if (!value) {
            this.dealInfo = null;
        }
    }

    public RechargeInfoTO getRechargeInfo() {
        return this.rechargeInfo;
    }

    public MemberStatsTO setRechargeInfo(RechargeInfoTO rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
        return this;
    }

    public void unsetRechargeInfo() {
        this.rechargeInfo = null;
    }

    /** Returns true if field rechargeInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetRechargeInfo() {
        return this.rechargeInfo != null;
    }

    public void setRechargeInfoIsSet(boolean value) {
        if (!value) {
            this.rechargeInfo = null;
        }
    }

    public CancelRechargeInfoTO getCancelRechargeInfo() {
        return this.cancelRechargeInfo;
    }

    public MemberStatsTO setCancelRechargeInfo(CancelRechargeInfoTO cancelRechargeInfo) {
        this.cancelRechargeInfo = cancelRechargeInfo;
        return this;
    }

    public void unsetCancelRechargeInfo() {
        this.cancelRechargeInfo = null;
    }

    /** Returns true if field cancelRechargeInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetCancelRechargeInfo() {
        return this.cancelRechargeInfo != null;
    }

    public void setCancelRechargeInfoIsSet(boolean value) {
        if (!value) {
            this.cancelRechargeInfo = null;
        }
    }

    public ReturnCardInfoTO getReturnCardInfo() {
        return this.returnCardInfo;
    }

    public MemberStatsTO setReturnCardInfo(ReturnCardInfoTO returnCardInfo) {
        this.returnCardInfo = returnCardInfo;
        return this;
    }

    public void unsetReturnCardInfo() {
        this.returnCardInfo = null;
    }

    /** Returns true if field returnCardInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetReturnCardInfo() {
        return this.returnCardInfo != null;
    }

    public void setReturnCardInfoIsSet(boolean value) {
        if (!value) {
            this.returnCardInfo = null;
        }
    }

    public DepositInfoTO getDepositInfo() {
        return this.depositInfo;
    }

    public MemberStatsTO setDepositInfo(DepositInfoTO depositInfo) {
        this.depositInfo = depositInfo;
        return this;
    }

    public void unsetDepositInfo() {
        this.depositInfo = null;
    }

    /** Returns true if field depositInfo is set (has been assigned a value) and false otherwise */
    public boolean isSetDepositInfo() {
        return this.depositInfo != null;
    }

    public void setDepositInfoIsSet(boolean value) {
        if (!value) {
            this.depositInfo = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the member, and a value of the wrong
     * class fails with a ClassCastException at the cast. A null field throws a
     * NullPointerException at the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case DEAL_INFO:
                if (value == null) {
                    unsetDealInfo();
                } else {
                    setDealInfo((DealInfoTO)value);
                }
                break;

            case RECHARGE_INFO:
                if (value == null) {
                    unsetRechargeInfo();
                } else {
                    setRechargeInfo((RechargeInfoTO)value);
                }
                break;

            case CANCEL_RECHARGE_INFO:
                if (value == null) {
                    unsetCancelRechargeInfo();
                } else {
                    setCancelRechargeInfo((CancelRechargeInfoTO)value);
                }
                break;

            case RETURN_CARD_INFO:
                if (value == null) {
                    unsetReturnCardInfo();
                } else {
                    setReturnCardInfo((ReturnCardInfoTO)value);
                }
                break;

            case DEPOSIT_INFO:
                if (value == null) {
                    unsetDepositInfo();
                } else {
                    setDepositInfo((DepositInfoTO)value);
                }
                break;

        }
    }

    /**
     * Returns the member itself, null when unset; a null field throws a NullPointerException at
     * the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case DEAL_INFO:
                return getDealInfo();

            case RECHARGE_INFO:
                return getRechargeInfo();

            case CANCEL_RECHARGE_INFO:
                return getCancelRechargeInfo();

            case RETURN_CARD_INFO:
                return getReturnCardInfo();

            case DEPOSIT_INFO:
                return getDepositInfo();

        }
        // Reached only when a constant has no case above; each of the five constants returns
        // before this line.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue, a null field is rejected here with an explicit
        // IllegalArgumentException before the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case DEAL_INFO:
                return isSetDealInfo();
            case RECHARGE_INFO:
                return isSetRechargeInfo();
            case CANCEL_RECHARGE_INFO:
                return isSetCancelRechargeInfo();
            case RETURN_CARD_INFO:
                return isSetReturnCardInfo();
            case DEPOSIT_INFO:
                return isSetDepositInfo();
        }
        throw new IllegalStateException();
    }

    /**
     * Any object that is not a MemberStatsTO, including null, is unequal; otherwise the typed
     * overload decides.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof MemberStatsTO)
            return this.equals((MemberStatsTO)that);
        return false;
    }

    /**
     * Compares field by field in id order: a member set on one side only makes the structs
     * unequal, both unset counts as equal, and both set defers to the member's own equals. For
     * example, two instances with only rechargeInfo set are equal exactly when their rechargeInfo
     * values are equal.
     */
    public boolean equals(MemberStatsTO that) {
        if (that == null)
            return false;

        boolean this_present_dealInfo = true && this.isSetDealInfo();
        boolean that_present_dealInfo = true && that.isSetDealInfo();
        // The inner equals call runs only when both sides are present, which keeps it from being
        // called on a null member.
        if (this_present_dealInfo || that_present_dealInfo) {
            if (!(this_present_dealInfo && that_present_dealInfo))
                return false;
            if (!this.dealInfo.equals(that.dealInfo))
                return false;
        }

        boolean this_present_rechargeInfo = true && this.isSetRechargeInfo();
        boolean that_present_rechargeInfo = true && that.isSetRechargeInfo();
        if (this_present_rechargeInfo || that_present_rechargeInfo) {
            if (!(this_present_rechargeInfo && that_present_rechargeInfo))
                return false;
            if (!this.rechargeInfo.equals(that.rechargeInfo))
                return false;
        }

        boolean this_present_cancelRechargeInfo = true && this.isSetCancelRechargeInfo();
        boolean that_present_cancelRechargeInfo = true && that.isSetCancelRechargeInfo();
        if (this_present_cancelRechargeInfo || that_present_cancelRechargeInfo) {
            if (!(this_present_cancelRechargeInfo && that_present_cancelRechargeInfo))
                return false;
            if (!this.cancelRechargeInfo.equals(that.cancelRechargeInfo))
                return false;
        }

        boolean this_present_returnCardInfo = true && this.isSetReturnCardInfo();
        boolean that_present_returnCardInfo = true && that.isSetReturnCardInfo();
        if (this_present_returnCardInfo || that_present_returnCardInfo) {
            if (!(this_present_returnCardInfo && that_present_returnCardInfo))
                return false;
            if (!this.returnCardInfo.equals(that.returnCardInfo))
                return false;
        }

        boolean this_present_depositInfo = true && this.isSetDepositInfo();
        boolean that_present_depositInfo = true && that.isSetDepositInfo();
        if (this_present_depositInfo || that_present_depositInfo) {
            if (!(this_present_depositInfo && that_present_depositInfo))
                return false;
            if (!this.depositInfo.equals(that.depositInfo))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by the first field, in id order, that differs: first by presence, then by value
     * through TBaseHelper.compareTo. A null other throws a NullPointerException at getClass.
     */
    @Override
    public int compareTo(MemberStatsTO other) {
        // Instances of different runtime classes are ordered by class name alone and their fields
        // are never compared.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so an unset member sorts first; if this lacks
        // dealInfo and other has it, the result is -1 and no later field is looked at.
        lastComparison = Boolean.valueOf(isSetDealInfo()).compareTo(other.isSetDealInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Only reached when both sides have the same presence, so checking this side alone is
        // enough to know both members are non-null.
        if (isSetDealInfo()) {
            lastComparison = TBaseHelper.compareTo(this.dealInfo, other.dealInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRechargeInfo()).compareTo(other.isSetRechargeInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRechargeInfo()) {
            lastComparison = TBaseHelper.compareTo(this.rechargeInfo, other.rechargeInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCancelRechargeInfo()).compareTo(other.isSetCancelRechargeInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCancelRechargeInfo()) {
            lastComparison = TBaseHelper.compareTo(this.cancelRechargeInfo, other.cancelRechargeInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReturnCardInfo()).compareTo(other.isSetReturnCardInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReturnCardInfo()) {
            lastComparison = TBaseHelper.compareTo(this.returnCardInfo, other.returnCardInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDepositInfo()).compareTo(other.isSetDepositInfo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepositInfo()) {
            lastComparison = TBaseHelper.compareTo(this.depositInfo, other.depositInfo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means all five fields match in presence and in value.
        return 0;
    }

    /**
     * Unknown ids give null, as in _Fields.findByThriftId.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Fills this instance in place from whichever scheme the protocol selects; members absent from
     * the input keep their current values rather than being cleared.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Hands the whole encoding to the scheme chosen by the protocol; the same scheme must be used
     * to read the bytes back.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, in id order and separated by ", "; with only dealInfo and
     * depositInfo set the result is MemberStatsTO(dealInfo:..., depositInfo:...), and with nothing
     * set it is MemberStatsTO().
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MemberStatsTO(");
        // Tracks whether anything has been written yet so the separator goes only between entries,
        // never before the first.
        boolean first = true;

        if (isSetDealInfo()) {
            sb.append("dealInfo:");
            if (this.dealInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.dealInfo);
            }
            first = false;
        }
        if (isSetRechargeInfo()) {
            if (!first) sb.append(", ");
            sb.append("rechargeInfo:");
            if (this.rechargeInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.rechargeInfo);
            }
            first = false;
        }
        if (isSetCancelRechargeInfo()) {
            if (!first) sb.append(", ");
            sb.append("cancelRechargeInfo:");
            if (this.cancelRechargeInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.cancelRechargeInfo);
            }
            first = false;
        }
        if (isSetReturnCardInfo()) {
            if (!first) sb.append(", ");
            sb.append("returnCardInfo:");
            if (this.returnCardInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.returnCardInfo);
            }
            first = false;
        }
        if (isSetDepositInfo()) {
            if (!first) sb.append(", ");
            sb.append("depositInfo:");
            if (this.depositInfo == null) {
                sb.append("null");
            } else {
                sb.append(this.depositInfo);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct in Thrift compact encoding straight onto the object
     * stream, and any TException is rethrown as an IOException so the serialization contract is
     * kept.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Mirrors writeObject: the stream must hold compact-encoded bytes written by writeObject, and
     * members are filled by the standard scheme's read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * A new scheme object is made on every read or write call through the static schemes map.
     */
    private static class MemberStatsTOStandardSchemeFactory implements SchemeFactory {
        public MemberStatsTOStandardScheme getScheme() {
            return new MemberStatsTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each member carries its id and type on the wire, so fields may arrive
     * in any order and unknown fields can be skipped.
     */
    private static class MemberStatsTOStandardScheme extends StandardScheme<MemberStatsTO> {

        /**
         * Reads field headers in a loop until the stop marker, assigning each recognised member in
         * place; a repeated id overwrites the earlier value, and ids that never appear leave their
         * members as they were.
         */
        public void read(TProtocol iprot, MemberStatsTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // The loop ends only on the stop field written by writeFieldStop; input without one
            // keeps reading until the protocol throws.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // DEAL_INFO
                        // Only a value tagged 12 is read as the struct. A field with the right id
                        // but another type is passed to TProtocolUtil.skip and leaves the member
                        // unchanged.
                        if (schemeField.type == 12) {
                            // The new member is assigned before its read, so if the nested read
                            // throws, this field keeps a partly filled object.
                            struct.dealInfo = new DealInfoTO();
                            struct.dealInfo.read(iprot);
                            struct.setDealInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // RECHARGE_INFO
                        if (schemeField.type == 12) {
                            struct.rechargeInfo = new RechargeInfoTO();
                            struct.rechargeInfo.read(iprot);
                            struct.setRechargeInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CANCEL_RECHARGE_INFO
                        if (schemeField.type == 12) {
                            struct.cancelRechargeInfo = new CancelRechargeInfoTO();
                            struct.cancelRechargeInfo.read(iprot);
                            struct.setCancelRechargeInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // RETURN_CARD_INFO
                        if (schemeField.type == 12) {
                            struct.returnCardInfo = new ReturnCardInfoTO();
                            struct.returnCardInfo.read(iprot);
                            struct.setReturnCardInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // DEPOSIT_INFO
                        if (schemeField.type == 12) {
                            struct.depositInfo = new DepositInfoTO();
                            struct.depositInfo.read(iprot);
                            struct.setDepositInfoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids not known to this class are handed to TProtocolUtil.skip, so a peer with
                    // extra fields does not cause an error here.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Each field header is closed before the next is read, as the protocol requires
                // even for skipped fields.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Checks run once after the whole struct is read, not after each field.
            struct.validate();
        }

        /**
         * Writes members in id order 1 to 5, each preceded by its header; null members are left
         * out entirely, so a reader sees them as absent.
         */
        public void write(TProtocol oprot, MemberStatsTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // The outer null test and isSetDealInfo check the same thing, so a member is written
            // exactly when it is non-null.
            if (struct.dealInfo != null) {
                if (struct.isSetDealInfo()) {
                    oprot.writeFieldBegin(DEAL_INFO_FIELD_DESC);
                    struct.dealInfo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.rechargeInfo != null) {
                if (struct.isSetRechargeInfo()) {
                    oprot.writeFieldBegin(RECHARGE_INFO_FIELD_DESC);
                    struct.rechargeInfo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.cancelRechargeInfo != null) {
                if (struct.isSetCancelRechargeInfo()) {
                    oprot.writeFieldBegin(CANCEL_RECHARGE_INFO_FIELD_DESC);
                    struct.cancelRechargeInfo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.returnCardInfo != null) {
                if (struct.isSetReturnCardInfo()) {
                    oprot.writeFieldBegin(RETURN_CARD_INFO_FIELD_DESC);
                    struct.returnCardInfo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.depositInfo != null) {
                if (struct.isSetDepositInfo()) {
                    oprot.writeFieldBegin(DEPOSIT_INFO_FIELD_DESC);
                    struct.depositInfo.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reader's loop on type 0; leaving it out would make
            // the reader run past the struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Like the standard factory, this hands out a fresh tuple scheme each time.
     */
    private static class MemberStatsTOTupleSchemeFactory implements SchemeFactory {
        public MemberStatsTOTupleScheme getScheme() {
            return new MemberStatsTOTupleScheme();
        }
    }

    /**
     * Compact positional encoding with no field ids: a presence mask followed by the present
     * members, so writer and reader must use the same field set and order.
     */
    private static class MemberStatsTOTupleScheme extends TupleScheme<MemberStatsTO> {

        /**
         * Casts to TTupleProtocol because writeBitSet exists only there; any protocol reporting
         * TupleScheme must be that class or the cast fails.
         */
        public void write(TProtocol prot, MemberStatsTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with id i+1; with only rechargeInfo and depositInfo set,
            // bits 1 and 4 are on.
            BitSet optionals = new BitSet();
            if (struct.isSetDealInfo()) {
                optionals.set(0);
            }
            if (struct.isSetRechargeInfo()) {
                optionals.set(1);
            }
            if (struct.isSetCancelRechargeInfo()) {
                optionals.set(2);
            }
            if (struct.isSetReturnCardInfo()) {
                optionals.set(3);
            }
            if (struct.isSetDepositInfo()) {
                optionals.set(4);
            }
            // The mask always takes room for 5 bits; the reader's readBitSet(5) must use the same
            // width or every value after it is misread.
            oprot.writeBitSet(optionals, 5);
            // Members follow in the same order as their bits, and only set ones are written, so
            // the reader depends on the mask to know which structs come next.
            if (struct.isSetDealInfo()) {
                struct.dealInfo.write(oprot);
            }
            if (struct.isSetRechargeInfo()) {
                struct.rechargeInfo.write(oprot);
            }
            if (struct.isSetCancelRechargeInfo()) {
                struct.cancelRechargeInfo.write(oprot);
            }
            if (struct.isSetReturnCardInfo()) {
                struct.returnCardInfo.write(oprot);
            }
            if (struct.isSetDepositInfo()) {
                struct.depositInfo.write(oprot);
            }
        }

        /**
         * Reads the 5-bit mask, then reads one nested struct for each set bit in id order; fields
         * whose bit is clear keep their current value rather than being reset to null.
         */
        public void read(TProtocol prot, MemberStatsTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 5 matches writeBitSet(optionals, 5) in write above.
            BitSet incoming = iprot.readBitSet(5);
            // Bit 0 means a DealInfoTO follows next on the stream; skipping this check would shift
            // every later read.
            if (incoming.get(0)) {
                struct.dealInfo = new DealInfoTO();
                struct.dealInfo.read(iprot);
                struct.setDealInfoIsSet(true);
            }
            if (incoming.get(1)) {
                struct.rechargeInfo = new RechargeInfoTO();
                struct.rechargeInfo.read(iprot);
                struct.setRechargeInfoIsSet(true);
            }
            if (incoming.get(2)) {
                struct.cancelRechargeInfo = new CancelRechargeInfoTO();
                struct.cancelRechargeInfo.read(iprot);
                struct.setCancelRechargeInfoIsSet(true);
            }
            if (incoming.get(3)) {
                struct.returnCardInfo = new ReturnCardInfoTO();
                struct.returnCardInfo.read(iprot);
                struct.setReturnCardInfoIsSet(true);
            }
            if (incoming.get(4)) {
                struct.depositInfo = new DepositInfoTO();
                struct.depositInfo.read(iprot);
                struct.setDepositInfoIsSet(true);
            }
        }
    }

}
