/*
 * Holds seven values (two int and String pairs, plus an optional boolean and two optional ints)
 * and converts them to and from Apache Thrift. Presence of the int and boolean fields is tracked
 * in a BitSet, while the Strings count as present when non-null. read and write find a standard or
 * tuple scheme in the static schemes map and let it move the fields. The standard scheme validates
 * before writing and checks both required ints after reading. Java serialization uses the same
 * write and read paths through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.table.model;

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
 * Each int or boolean field pairs with a bit in __isset_bit_vector, so an explicit 0 or false can
 * be told apart from a field that was never set. The two String fields use null for absence
 * instead. The fields are public, so assigning them directly skips the bit update that the setters
 * perform.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class MergeTableReq implements Serializable, Cloneable, TBase<MergeTableReq, MergeTableReq._Fields> {

    // Both writers emit this unconditionally. The standard reader throws if field id 1 never set
    // bit 0 while reading.
    public int fromActivityId;
    // Required: validate throws while this is null, so the standard writer fails before emitting
    // anything.
    public String fromOrderId;
    public int targetActivityId;
    public String targetOrderId;
    // Optional: serialized only when bit 2 is set, so a false that never went through setAffirm is
    // not sent.
    public boolean affirm;
    public int targetOrderBusinessType;
    public int mergeCustomerCountOption;
    // Each descriptor pairs a field name with a type code and the field id used on the wire. The
    // type codes match the Java types: 8 for the int fields, 11 for the Strings, 2 for the
    // boolean. The ids 1 to 7 match the case labels in the standard reader and the _Fields
    // constants.
    private static final TStruct STRUCT_DESC = new TStruct("MergeTableReq");
    private static final TField FROM_ACTIVITY_ID_FIELD_DESC = new TField("fromActivityId",
            (byte) 8, (short) 1);
    private static final TField FROM_ORDER_ID_FIELD_DESC = new TField("fromOrderId",
            (byte) 11, (short) 2);
    private static final TField TARGET_ACTIVITY_ID_FIELD_DESC = new TField("targetActivityId",
            (byte) 8, (short) 3);
    private static final TField TARGET_ORDER_ID_FIELD_DESC = new TField("targetOrderId",
            (byte) 11, (short) 4);
    private static final TField AFFIRM_FIELD_DESC = new TField("affirm", (byte) 2, (short) 5);
    private static final TField TARGET_ORDER_BUSINESS_TYPE_FIELD_DESC = new TField(
            "targetOrderBusinessType", (byte) 8, (short) 6);
    private static final TField MERGE_CUSTOMER_COUNT_OPTION_FIELD_DESC = new TField(
            "mergeCustomerCountOption", (byte) 8, (short) 7);
    // Maps a scheme class to its factory. read and write look up an entry here on every call, so
    // the static block must register both entries before any instance is serialized.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    // Bit positions in __isset_bit_vector. Each must be distinct and, to fit the initial size of
    // 5, lie between 0 and 4.
    private static final int __FROMACTIVITYID_ISSET_ID = 0;
    private static final int __TARGETACTIVITYID_ISSET_ID = 1;
    private static final int __AFFIRM_ISSET_ID = 2;
    private static final int __TARGETORDERBUSINESSTYPE_ISSET_ID = 3;
    private static final int __MERGECUSTOMERCOUNTOPTION_ISSET_ID = 4;
    // Not final because readObject replaces it, since Java deserialization does not run this
    // initializer for a Serializable class.
    private BitSet __isset_bit_vector = new BitSet(5);
    private _Fields optionals[] = {
            _Fields.AFFIRM, _Fields.TARGET_ORDER_BUSINESS_TYPE,
            _Fields.MERGE_CUSTOMER_COUNT_OPTION};
    static {
        schemes.put(StandardScheme.class, new MergeTableReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new MergeTableReqTupleSchemeFactory());
    }

    static {
        // Requirement code 1 marks the four fields both schemes always write, and 2 marks the
        // three written only when set. The value types repeat the wire type codes of the field
        // descriptors. The map is wrapped unmodifiable before it is published and registered under
        // this class.
        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.FROM_ACTIVITY_ID, new FieldMetaData("fromActivityId", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.FROM_ORDER_ID, new FieldMetaData("fromOrderId", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TARGET_ACTIVITY_ID, new FieldMetaData("targetActivityId", (byte) 1,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TARGET_ORDER_ID, new FieldMetaData("targetOrderId", (byte) 1,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.AFFIRM, new FieldMetaData("affirm", (byte) 2,
                new FieldValueMetaData((byte) 2)));
        tmpMap.put(_Fields.TARGET_ORDER_BUSINESS_TYPE,
                new FieldMetaData("targetOrderBusinessType", (byte) 2,
                        new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.MERGE_CUSTOMER_COUNT_OPTION,
                new FieldMetaData("mergeCustomerCountOption", (byte) 2,
                        new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(MergeTableReq.class, metaDataMap);
    }

    // Leaves every presence bit clear and both Strings null, so validate fails until fromOrderId
    // and targetOrderId are given.
    public MergeTableReq() {
    }

    // Sets the two int presence bits explicitly. The Strings count as present only when the
    // arguments are non-null, so passing null still leaves the object failing validate.
    public MergeTableReq(int fromActivityId, String fromOrderId, int targetActivityId,
            String targetOrderId) {
        this();
        this.fromActivityId = fromActivityId;
        setFromActivityIdIsSet(true);
        this.fromOrderId = fromOrderId;
        this.targetActivityId = targetActivityId;
        setTargetActivityIdIsSet(true);
        this.targetOrderId = targetOrderId;
    }

    // Copies the other object's bits into this object's own BitSet with clear then or, so later
    // set or unset calls on one copy do not touch the other. Primitives are copied whether or not
    // they are set. String references are copied only when non-null and stay null otherwise.
    public MergeTableReq(MergeTableReq other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.fromActivityId = other.fromActivityId;
        if (other.isSetFromOrderId()) {
            this.fromOrderId = other.fromOrderId;
        }
        this.targetActivityId = other.targetActivityId;
        if (other.isSetTargetOrderId()) {
            this.targetOrderId = other.targetOrderId;
        }
        this.affirm = other.affirm;
        this.targetOrderBusinessType = other.targetOrderBusinessType;
        this.mergeCustomerCountOption = other.mergeCustomerCountOption;
    }

    // Equivalent to the copy constructor; Strings are immutable, so sharing their references keeps
    // the copies independent.
    public MergeTableReq deepCopy() {
        return new MergeTableReq(this);
    }

    @Override
    public void clear() {
        setFromActivityIdIsSet(false);
        this.fromActivityId = 0;
        this.fromOrderId = null;
        setTargetActivityIdIsSet(false);
        this.targetActivityId = 0;
        this.targetOrderId = null;
        setAffirmIsSet(false);
        this.affirm = false;
        setTargetOrderBusinessTypeIsSet(false);
        this.targetOrderBusinessType = 0;
        setMergeCustomerCountOptionIsSet(false);
        this.mergeCustomerCountOption = 0;
    }

    public int getFromActivityId() {
        return this.fromActivityId;
    }

    // Chained setters return this. Setting the value and its bit together is what makes the
    // standard writer, equals and toString treat the field as present.
    public MergeTableReq setFromActivityId(int fromActivityId) {
        this.fromActivityId = fromActivityId;
        setFromActivityIdIsSet(true);
        return this;
    }

    // Only the bit is cleared. The number stays, the getter still returns it, and both writers
    // still emit it because they write fromActivityId unconditionally.
    public void unsetFromActivityId() {
        this.__isset_bit_vector.clear(__FROMACTIVITYID_ISSET_ID);
    }

    public boolean isSetFromActivityId() {
        return this.__isset_bit_vector.get(__FROMACTIVITYID_ISSET_ID);
    }

    public void setFromActivityIdIsSet(boolean value) {
        this.__isset_bit_vector.set(__FROMACTIVITYID_ISSET_ID, value);
    }

    public String getFromOrderId() {
        return this.fromOrderId;
    }

    // Presence of this field is just non-null, so passing null here has the same effect as
    // unsetFromOrderId.
    public MergeTableReq setFromOrderId(String fromOrderId) {
        this.fromOrderId = fromOrderId;
        return this;
    }

    public void unsetFromOrderId() {
        this.fromOrderId = null;
    }

    public boolean isSetFromOrderId() {
        return this.fromOrderId != null;
    }

    // Only false has an effect, and it nulls the field. Passing true leaves the value as it is, so
    // the readers' calls with true after assigning a string change nothing.
    public void setFromOrderIdIsSet(boolean value) {
        if (!value) {
            this.fromOrderId = null;
        }
    }

    public int getTargetActivityId() {
        return this.targetActivityId;
    }

    public MergeTableReq setTargetActivityId(int targetActivityId) {
        this.targetActivityId = targetActivityId;
        setTargetActivityIdIsSet(true);
        return this;
    }

    // Clears only the bit; the value remains and both writers still emit it.
    public void unsetTargetActivityId() {
        this.__isset_bit_vector.clear(__TARGETACTIVITYID_ISSET_ID);
    }

    public boolean isSetTargetActivityId() {
        return this.__isset_bit_vector.get(__TARGETACTIVITYID_ISSET_ID);
    }

    public void setTargetActivityIdIsSet(boolean value) {
        this.__isset_bit_vector.set(__TARGETACTIVITYID_ISSET_ID, value);
    }

    public String getTargetOrderId() {
        return this.targetOrderId;
    }

    // Same null-as-absent rule as setFromOrderId.
    public MergeTableReq setTargetOrderId(String targetOrderId) {
        this.targetOrderId = targetOrderId;
        return this;
    }

    public void unsetTargetOrderId() {
        this.targetOrderId = null;
    }

    public boolean isSetTargetOrderId() {
        return this.targetOrderId != null;
    }

    public void setTargetOrderIdIsSet(boolean value) {
        if (!value) {
            this.targetOrderId = null;
        }
    }

    public boolean isAffirm() {
        return this.affirm;
    }

    // Setting false through this method still sets bit 2, so false is then written and compared. A
    // never-set affirm, whose default is also false, is left out instead.
    public MergeTableReq setAffirm(boolean affirm) {
        this.affirm = affirm;
        setAffirmIsSet(true);
        return this;
    }

    // After this, both writers and toString omit affirm, although isAffirm keeps returning the old
    // value.
    public void unsetAffirm() {
        this.__isset_bit_vector.clear(__AFFIRM_ISSET_ID);
    }

    public boolean isSetAffirm() {
        return this.__isset_bit_vector.get(__AFFIRM_ISSET_ID);
    }

    public void setAffirmIsSet(boolean value) {
        this.__isset_bit_vector.set(__AFFIRM_ISSET_ID, value);
    }

    public int getTargetOrderBusinessType() {
        return this.targetOrderBusinessType;
    }

    // Optional: the standard writer emits it, and the tuple writer flags it in its bitmap, only
    // while bit 3 is set.
    public MergeTableReq setTargetOrderBusinessType(int targetOrderBusinessType) {
        this.targetOrderBusinessType = targetOrderBusinessType;
        setTargetOrderBusinessTypeIsSet(true);
        return this;
    }

    public void unsetTargetOrderBusinessType() {
        this.__isset_bit_vector.clear(__TARGETORDERBUSINESSTYPE_ISSET_ID);
    }

    public boolean isSetTargetOrderBusinessType() {
        return this.__isset_bit_vector.get(__TARGETORDERBUSINESSTYPE_ISSET_ID);
    }

    public void setTargetOrderBusinessTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(__TARGETORDERBUSINESSTYPE_ISSET_ID, value);
    }

    public int getMergeCustomerCountOption() {
        return this.mergeCustomerCountOption;
    }

    // Optional with bit 4; it follows the same write, compare and print rules as the other
    // optional int.
    public MergeTableReq setMergeCustomerCountOption(int mergeCustomerCountOption) {
        this.mergeCustomerCountOption = mergeCustomerCountOption;
        setMergeCustomerCountOptionIsSet(true);
        return this;
    }

    public void unsetMergeCustomerCountOption() {
        this.__isset_bit_vector.clear(__MERGECUSTOMERCOUNTOPTION_ISSET_ID);
    }

    public boolean isSetMergeCustomerCountOption() {
        return this.__isset_bit_vector.get(__MERGECUSTOMERCOUNTOPTION_ISSET_ID);
    }

    public void setMergeCustomerCountOptionIsSet(boolean value) {
        this.__isset_bit_vector.set(__MERGECUSTOMERCOUNTOPTION_ISSET_ID, value);
    }

    // Generic setter keyed by _Fields. Null unsets the field; anything else is cast to the field's
    // boxed type, so a value of the wrong type throws ClassCastException and changes nothing.
    // Integer and Boolean values are unboxed into the primitive fields and set their bits.
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case FROM_ACTIVITY_ID:
                if (value == null) {
                    unsetFromActivityId();
                } else {
                    setFromActivityId((Integer) value);
                }
                break;

            case FROM_ORDER_ID:
                if (value == null) {
                    unsetFromOrderId();
                } else {
                    setFromOrderId((String) value);
                }
                break;

            case TARGET_ACTIVITY_ID:
                if (value == null) {
                    unsetTargetActivityId();
                } else {
                    setTargetActivityId((Integer) value);
                }
                break;

            case TARGET_ORDER_ID:
                if (value == null) {
                    unsetTargetOrderId();
                } else {
                    setTargetOrderId((String) value);
                }
                break;

            case AFFIRM:
                if (value == null) {
                    unsetAffirm();
                } else {
                    setAffirm((Boolean) value);
                }
                break;

            case TARGET_ORDER_BUSINESS_TYPE:
                if (value == null) {
                    unsetTargetOrderBusinessType();
                } else {
                    setTargetOrderBusinessType((Integer) value);
                }
                break;

            case MERGE_CUSTOMER_COUNT_OPTION:
                if (value == null) {
                    unsetMergeCustomerCountOption();
                } else {
                    setMergeCustomerCountOption((Integer) value);
                }
                break;

        }
    }

    // Boxes primitive fields and returns them whether or not they are set, so an unset int comes
    // back as 0 and an unset affirm as false; use isSet to tell them apart. A null field makes the
    // enum switch throw NullPointerException before the final throw is reached.
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case FROM_ACTIVITY_ID:
                return Integer.valueOf(getFromActivityId());

            case FROM_ORDER_ID:
                return getFromOrderId();

            case TARGET_ACTIVITY_ID:
                return Integer.valueOf(getTargetActivityId());

            case TARGET_ORDER_ID:
                return getTargetOrderId();

            case AFFIRM:
                return Boolean.valueOf(isAffirm());

            case TARGET_ORDER_BUSINESS_TYPE:
                return Integer.valueOf(getTargetOrderBusinessType());

            case MERGE_CUSTOMER_COUNT_OPTION:
                return Integer.valueOf(getMergeCustomerCountOption());

        }
        throw new IllegalStateException();
    }

    // Unlike getFieldValue, this rejects a null field explicitly with IllegalArgumentException.
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case FROM_ACTIVITY_ID:
                return isSetFromActivityId();
            case FROM_ORDER_ID:
                return isSetFromOrderId();
            case TARGET_ACTIVITY_ID:
                return isSetTargetActivityId();
            case TARGET_ORDER_ID:
                return isSetTargetOrderId();
            case AFFIRM:
                return isSetAffirm();
            case TARGET_ORDER_BUSINESS_TYPE:
                return isSetTargetOrderBusinessType();
            case MERGE_CUSTOMER_COUNT_OPTION:
                return isSetMergeCustomerCountOption();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof MergeTableReq) {
            return this.equals((MergeTableReq) that);
        }
        return false;
    }

    // fromActivityId and targetActivityId are compared by value regardless of their bits, since
    // their presence flags are fixed to true. The Strings and the three optional fields are equal
    // only when both sides agree on presence and, if present, on value. Example: two objects with
    // identical fields, only one of which called setAffirm(false), are unequal because only one
    // has bit 2 set.
    public boolean equals(MergeTableReq that) {
        if (that == null) {
            return false;
        }

        boolean this_present_fromActivityId = true;
        boolean that_present_fromActivityId = true;
        if (this_present_fromActivityId || that_present_fromActivityId) {
            if (!(this_present_fromActivityId && that_present_fromActivityId)) {
                return false;
            }
            if (this.fromActivityId != that.fromActivityId) {
                return false;
            }
        }

        boolean this_present_fromOrderId = true && this.isSetFromOrderId();
        boolean that_present_fromOrderId = true && that.isSetFromOrderId();
        if (this_present_fromOrderId || that_present_fromOrderId) {
            if (!(this_present_fromOrderId && that_present_fromOrderId)) {
                return false;
            }
            // Cannot throw NullPointerException here: both presence flags being true means both
            // strings are non-null.
            if (!this.fromOrderId.equals(that.fromOrderId)) {
                return false;
            }
        }

        boolean this_present_targetActivityId = true;
        boolean that_present_targetActivityId = true;
        if (this_present_targetActivityId || that_present_targetActivityId) {
            if (!(this_present_targetActivityId && that_present_targetActivityId)) {
                return false;
            }
            if (this.targetActivityId != that.targetActivityId) {
                return false;
            }
        }

        boolean this_present_targetOrderId = true && this.isSetTargetOrderId();
        boolean that_present_targetOrderId = true && that.isSetTargetOrderId();
        if (this_present_targetOrderId || that_present_targetOrderId) {
            if (!(this_present_targetOrderId && that_present_targetOrderId)) {
                return false;
            }
            if (!this.targetOrderId.equals(that.targetOrderId)) {
                return false;
            }
        }

        boolean this_present_affirm = true && this.isSetAffirm();
        boolean that_present_affirm = true && that.isSetAffirm();
        if (this_present_affirm || that_present_affirm) {
            if (!(this_present_affirm && that_present_affirm)) {
                return false;
            }
            if (this.affirm != that.affirm) {
                return false;
            }
        }

        boolean this_present_targetOrderBusinessType = true && this.isSetTargetOrderBusinessType();
        boolean that_present_targetOrderBusinessType = true && that.isSetTargetOrderBusinessType();
        if (this_present_targetOrderBusinessType || that_present_targetOrderBusinessType) {
            if (!(this_present_targetOrderBusinessType && that_present_targetOrderBusinessType)) {
                return false;
            }
            if (this.targetOrderBusinessType != that.targetOrderBusinessType) {
                return false;
            }
        }

        boolean this_present_mergeCustomerCountOption = true && this.isSetMergeCustomerCountOption();
        boolean that_present_mergeCustomerCountOption = true && that.isSetMergeCustomerCountOption();
        if (this_present_mergeCustomerCountOption || that_present_mergeCustomerCountOption) {
            if (!(this_present_mergeCustomerCountOption && that_present_mergeCustomerCountOption)) {
                return false;
            }
            if (this.mergeCustomerCountOption != that.mergeCustomerCountOption) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    // Orders by class name when the classes differ, then field by field in id order, returning the
    // first nonzero result. For each field the presence flags are compared before the values, and
    // since Boolean false sorts before true, an unset field orders first. For example, if only
    // other has affirm set, that step yields -1 and compareTo returns it. Values are passed to
    // TBaseHelper.compareTo only when this side is set, which by then means the other side is set too.
    public int compareTo(MergeTableReq other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetFromActivityId()).compareTo(other.isSetFromActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFromActivityId()) {
            lastComparison = TBaseHelper.compareTo(this.fromActivityId, other.fromActivityId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFromOrderId()).compareTo(other.isSetFromOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFromOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.fromOrderId, other.fromOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTargetActivityId()).compareTo(other.isSetTargetActivityId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTargetActivityId()) {
            lastComparison = TBaseHelper.compareTo(this.targetActivityId, other.targetActivityId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTargetOrderId()).compareTo(other.isSetTargetOrderId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTargetOrderId()) {
            lastComparison = TBaseHelper.compareTo(this.targetOrderId, other.targetOrderId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetAffirm()).compareTo(other.isSetAffirm());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetAffirm()) {
            lastComparison = TBaseHelper.compareTo(this.affirm, other.affirm);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTargetOrderBusinessType()).compareTo(other.isSetTargetOrderBusinessType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTargetOrderBusinessType()) {
            lastComparison = TBaseHelper.compareTo(this.targetOrderBusinessType, other.targetOrderBusinessType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetMergeCustomerCountOption()).compareTo(other.isSetMergeCustomerCountOption());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetMergeCustomerCountOption()) {
            lastComparison = TBaseHelper.compareTo(this.mergeCustomerCountOption, other.mergeCustomerCountOption);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    // Returns null for an id outside 1 to 7, as findByThriftId does.
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    // Delegates to the scheme that schemes maps from the key iprot.getScheme() returns. write does the
    // same lookup, so both directions pick the scheme registered for that key.
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    // The standard scheme validates first, so a null String throws TProtocolException before any
    // output.
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("MergeTableReq(");
        boolean first = true;

        sb.append("fromActivityId:");
        sb.append(this.fromActivityId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("fromOrderId:");
        if (this.fromOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.fromOrderId);
        }
        first = false;
        if (!first) sb.append(", ");
        sb.append("targetActivityId:");
        sb.append(this.targetActivityId);
        first = false;
        if (!first) sb.append(", ");
        sb.append("targetOrderId:");
        if (this.targetOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.targetOrderId);
        }
        first = false;
        if (isSetAffirm()) {
            if (!first) sb.append(", ");
            sb.append("affirm:");
            sb.append(this.affirm);
            first = false;
        }
        if (isSetTargetOrderBusinessType()) {
            if (!first) sb.append(", ");
            sb.append("targetOrderBusinessType:");
            sb.append(this.targetOrderBusinessType);
            first = false;
        }
        if (isSetMergeCustomerCountOption()) {
            if (!first) sb.append(", ");
            sb.append("mergeCustomerCountOption:");
            sb.append(this.mergeCustomerCountOption);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    // Checks only the String fields. The int fields cannot be null, and the standard reader checks
    // their presence before calling this. The message includes toString, so the thrown text shows
    // all current values.
    public void validate() throws TException {
        if (this.fromOrderId == null) {
            throw new TProtocolException("Required field 'fromOrderId' was not present! Struct: " + toString());
        }
        if (this.targetOrderId == null) {
            throw new TProtocolException("Required field 'targetOrderId' was not present! Struct: " + toString());
        }
    }

    // Java serialization goes through the Thrift compact protocol on the object stream, so the
    // stream carries this struct's Thrift encoding instead of default field serialization.
    // TException is wrapped to fit the IOException signature.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // The BitSet is recreated before reading because deserialization skips the field initializer,
    // which would otherwise leave it null when read sets bits. A BitSet grows when a bit beyond
    // its initial size is set.
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    // Factory registered under StandardScheme.class; each getScheme call returns a new scheme
    // instance.
    private static class MergeTableReqStandardSchemeFactory implements SchemeFactory {

        public MergeTableReqStandardScheme getScheme() {
            return new MergeTableReqStandardScheme();
        }
    }

    // Field-tagged encoding: each value is written after its descriptor, so the reader matches
    // values by field id rather than by position.
    private static class MergeTableReqStandardScheme extends StandardScheme<MergeTableReq> {

        /**
         * Case labels are the field ids from the descriptors. A case assigns only when
         * schemeField.type equals the type code its descriptor uses; otherwise, and for any other id,
         * TProtocolUtil.skip is called with that code and the struct is left as it was. After the
         * loop both int fields must have been seen, and validate then requires both Strings.
         */
        public void read(TProtocol iprot, MergeTableReq struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct's fields
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.fromActivityId = iprot.readI32();
                            struct.setFromActivityIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 11) {
                            struct.fromOrderId = iprot.readString();
                            struct.setFromOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.targetActivityId = iprot.readI32();
                            struct.setTargetActivityIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.targetOrderId = iprot.readString();
                            struct.setTargetOrderIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 2) {
                            struct.affirm = iprot.readBool();
                            struct.setAffirmIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 8) {
                            struct.targetOrderBusinessType = iprot.readI32();
                            struct.setTargetOrderBusinessTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 8) {
                            struct.mergeCustomerCountOption = iprot.readI32();
                            struct.setMergeCustomerCountOptionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // These checks depend on cases 1 and 3 setting their bits after assigning, because the
            // int values themselves cannot show whether they arrived.
            if (!struct.isSetFromActivityId()) {
                throw new TProtocolException("Required field 'fromActivityId' was not found in serialized data! Struct: " + toString());
            }
            if (!struct.isSetTargetActivityId()) {
                throw new TProtocolException("Required field 'targetActivityId' was not found in serialized data! Struct: " + toString());
            }
            struct.validate();
        }

        /**
         * Validation runs before anything is written, so a missing String aborts with no partial
         * output. fromActivityId and targetActivityId are always written, even with their bits
         * clear. The three optional fields are written only when their bits are set, always in id
         * order.
         */
        public void write(TProtocol oprot, MergeTableReq struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            oprot.writeFieldBegin(FROM_ACTIVITY_ID_FIELD_DESC);
            oprot.writeI32(struct.fromActivityId);
            oprot.writeFieldEnd();
            if (struct.fromOrderId != null) {
                oprot.writeFieldBegin(FROM_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.fromOrderId);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TARGET_ACTIVITY_ID_FIELD_DESC);
            oprot.writeI32(struct.targetActivityId);
            oprot.writeFieldEnd();
            if (struct.targetOrderId != null) {
                oprot.writeFieldBegin(TARGET_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.targetOrderId);
                oprot.writeFieldEnd();
            }
            if (struct.isSetAffirm()) {
                oprot.writeFieldBegin(AFFIRM_FIELD_DESC);
                oprot.writeBool(struct.affirm);
                oprot.writeFieldEnd();
            }
            if (struct.isSetTargetOrderBusinessType()) {
                oprot.writeFieldBegin(TARGET_ORDER_BUSINESS_TYPE_FIELD_DESC);
                oprot.writeI32(struct.targetOrderBusinessType);
                oprot.writeFieldEnd();
            }
            if (struct.isSetMergeCustomerCountOption()) {
                oprot.writeFieldBegin(MERGE_CUSTOMER_COUNT_OPTION_FIELD_DESC);
                oprot.writeI32(struct.mergeCustomerCountOption);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    // Factory registered under TupleScheme.class in schemes.
    private static class MergeTableReqTupleSchemeFactory implements SchemeFactory {

        public MergeTableReqTupleScheme getScheme() {
            return new MergeTableReqTupleScheme();
        }
    }

    // Positional encoding with no field descriptors: writer and reader must agree exactly on
    // order, so any change to one method must be mirrored in the other.
    private static class MergeTableReqTupleScheme extends TupleScheme<MergeTableReq> {

        @Override
        public void write(TProtocol prot, MergeTableReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            oprot.writeI32(struct.fromActivityId);
            oprot.writeString(struct.fromOrderId);
            oprot.writeI32(struct.targetActivityId);
            oprot.writeString(struct.targetOrderId);
            BitSet optionals = new BitSet();
            if (struct.isSetAffirm()) {
                optionals.set(0);
            }
            if (struct.isSetTargetOrderBusinessType()) {
                optionals.set(1);
            }
            if (struct.isSetMergeCustomerCountOption()) {
                optionals.set(2);
            }
            // The count 3 must equal the one passed to iprot.readBitSet in read, and bits 0 to 2 must keep
            // this field order.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetAffirm()) {
                oprot.writeBool(struct.affirm);
            }
            if (struct.isSetTargetOrderBusinessType()) {
                oprot.writeI32(struct.targetOrderBusinessType);
            }
            if (struct.isSetMergeCustomerCountOption()) {
                oprot.writeI32(struct.mergeCustomerCountOption);
            }
        }

        @Override
        public void read(TProtocol prot, MergeTableReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            struct.fromActivityId = iprot.readI32();
            struct.setFromActivityIdIsSet(true);
            struct.fromOrderId = iprot.readString();
            struct.setFromOrderIdIsSet(true);
            struct.targetActivityId = iprot.readI32();
            struct.setTargetActivityIdIsSet(true);
            struct.targetOrderId = iprot.readString();
            struct.setTargetOrderIdIsSet(true);
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.affirm = iprot.readBool();
                struct.setAffirmIsSet(true);
            }
            if (incoming.get(1)) {
                struct.targetOrderBusinessType = iprot.readI32();
                struct.setTargetOrderBusinessTypeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.mergeCustomerCountOption = iprot.readI32();
                struct.setMergeCustomerCountOptionIsSet(true);
            }
        }
    }

    // Maps each field to its Thrift id and name for the generic accessors and the metadata map.
    // The ids must stay equal to those in the field descriptors and the standard reader's case
    // labels.
    public static enum _Fields implements TFieldIdEnum {

        FROM_ACTIVITY_ID((short) 1, "fromActivityId"),
        FROM_ORDER_ID((short) 2, "fromOrderId"),
        TARGET_ACTIVITY_ID((short) 3, "targetActivityId"),
        TARGET_ORDER_ID((short) 4, "targetOrderId"),
        AFFIRM((short) 5, "affirm"),
        TARGET_ORDER_BUSINESS_TYPE((short) 6, "targetOrderBusinessType"),
        MERGE_CUSTOMER_COUNT_OPTION((short) 7, "mergeCustomerCountOption");

        /**
         * Filled once in the static block from every constant's name, so findByName returns null
         * for any other string.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Returns null rather than throwing for an unknown id and leaves the decision to the
         * caller; findByThriftIdOrThrow is the throwing variant.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return FROM_ACTIVITY_ID;
                case 2:
                    return FROM_ORDER_ID;
                case 3:
                    return TARGET_ACTIVITY_ID;
                case 4:
                    return TARGET_ORDER_ID;
                case 5:
                    return AFFIRM;
                case 6:
                    return TARGET_ORDER_BUSINESS_TYPE;
                case 7:
                    return MERGE_CUSTOMER_COUNT_OPTION;
                default:
                    return null;
            }
        }

        /**
         * Example: findByThriftIdOrThrow(8) finds no constant and throws IllegalArgumentException
         * with the message Field 8 doesn't exist!
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Case-sensitive HashMap lookup by the name given to the constructor, so affirm matches
         * but AFFIRM does not.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        private _Fields(short thriftId, String fieldName) {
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

}
