/*
 * Carries six optional member-card deposit figures and moves them through Apache Thrift. There is
 * a count (int) and an amount (long) each for opened cards, replaced or reissued cards, and
 * returned cards. Each value is paired with one bit in a shared BitSet: the typed setters,
 * setFieldValue and both wire readers turn that bit on, while equals, compareTo, toString and both
 * writers go by the bits. So an unset field acts as absent whatever number it holds. read and
 * write choose between a field-tagged standard scheme and a positional tuple scheme by the
 * protocol's scheme class, and Java serialization reuses them through a compact protocol.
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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Ordering comes from compareTo, since Thrift's TBase extends Comparable; Java serialization is
 * routed through writeObject and readObject below.
 */
@TypeDoc(
        description = "DepositInfoTO",
        summary = "会员统计-会员卡押金",
        category = TypeCategory.STRUCT
)
public class DepositInfoTO implements Serializable, Cloneable, TBase<DepositInfoTO, DepositInfoTO._Fields> {
    /**
     * Struct header handed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("DepositInfoTO");

    /**
     * Each descriptor pairs a wire name with a Thrift type code and a field id; the standard
     * reader reads type 8 with readI32 and type 10 with readI64, and ids 1 to 6 must match both
     * _Fields and the reader's switch cases.
     */
    private static final TField OPEN_CARD_NUM_FIELD_DESC = new TField("openCardNum", (byte)8, (short)1);
    private static final TField OPEN_CARD_MONEY_FIELD_DESC = new TField("openCardMoney", (byte)10, (short)2);
    private static final TField FILL_CARD_NUM_FIELD_DESC = new TField("fillCardNum", (byte)8, (short)3);
    private static final TField FILL_CARD_MONEY_FIELD_DESC = new TField("fillCardMoney", (byte)10, (short)4);
    private static final TField RETURN_CARD_NUM_FIELD_DESC = new TField("returnCardNum", (byte)8, (short)5);
    private static final TField RETURN_CARD_MONEY_FIELD_DESC = new TField("returnCardMoney", (byte)10, (short)6);
    /**
     * Maps a scheme class to its factory; the static block fills it with two entries, and read and
     * write look it up on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable per-field metadata, built in the static block and also registered there with
     * FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector; the accessors below pass the literal indexes 0 to 5, so
     * those literals, these constants and the tuple scheme's bit order must all stay in step.
     */
    private static final int __OPENCARDNUM_ISSET_ID = 0;
    private static final int __OPENCARDMONEY_ISSET_ID = 1;
    private static final int __FILLCARDNUM_ISSET_ID = 2;
    private static final int __FILLCARDMONEY_ISSET_ID = 3;
    private static final int __RETURNCARDNUM_ISSET_ID = 4;
    private static final int __RETURNCARDMONEY_ISSET_ID = 5;
    /**
     * Presence flags, one bit per field in declaration order; the bit, not the numeric value,
     * decides whether a field counts as present.
     */
    private BitSet __isset_bit_vector;
    /**
     * Lists every field as optional, matching the OPTIONAL requiredness in the annotations and in
     * metaDataMap.
     */
    private _Fields[] optionals;
    /**
     * The value fields are public, so assigning one directly bypasses its presence bit:
     * openCardNum = 3 without setOpenCardNum leaves the field unset, and the writers, equals and
     * toString ignore it.
     */
    @FieldDoc(
            description = "openCardNum",
            remark = "开卡-张数",
            requiredness = Requiredness.OPTIONAL
    )
    public int openCardNum;
    @FieldDoc(
            description = "openCardMoney",
            remark = "开卡-金额",
            requiredness = Requiredness.OPTIONAL
    )
    public long openCardMoney;
    @FieldDoc(
            description = "fillCardNum",
            remark = "补/换卡-张数",
            requiredness = Requiredness.OPTIONAL
    )
    public int fillCardNum;
    @FieldDoc(
            description = "fillCardMoney",
            remark = "补/换卡-金额",
            requiredness = Requiredness.OPTIONAL
    )
    public long fillCardMoney;
    @FieldDoc(
            description = "returnCardNum",
            remark = "退卡-张数",
            requiredness = Requiredness.OPTIONAL
    )
    public int returnCardNum;
    @FieldDoc(
            description = "returnCardMoney",
            remark = "退卡-金额",
            requiredness = Requiredness.OPTIONAL
    )
    public long returnCardMoney;

    /**
     * A new instance has every bit clear and every value at Java's default of zero.
     */
    public DepositInfoTO() {
        this.__isset_bit_vector = new BitSet(6);
        this.optionals = new _Fields[]{DepositInfoTO._Fields.OPEN_CARD_NUM, DepositInfoTO._Fields.OPEN_CARD_MONEY, DepositInfoTO._Fields.FILL_CARD_NUM, DepositInfoTO._Fields.FILL_CARD_MONEY, DepositInfoTO._Fields.RETURN_CARD_NUM, DepositInfoTO._Fields.RETURN_CARD_MONEY};
    }

    /**
     * Copy constructor; every field is a primitive, so copying the values and the presence bits
     * yields a fully independent instance.
     */
    public DepositInfoTO(DepositInfoTO other) {
        this.__isset_bit_vector = new BitSet(6);
        this.optionals = new _Fields[]{DepositInfoTO._Fields.OPEN_CARD_NUM, DepositInfoTO._Fields.OPEN_CARD_MONEY, DepositInfoTO._Fields.FILL_CARD_NUM, DepositInfoTO._Fields.FILL_CARD_MONEY, DepositInfoTO._Fields.RETURN_CARD_NUM, DepositInfoTO._Fields.RETURN_CARD_MONEY};
        // The bit vector was just created, so clear followed by or simply copies other's presence
        // bits; a null other fails with NullPointerException on the next line.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.openCardNum = other.openCardNum;
        this.openCardMoney = other.openCardMoney;
        this.fillCardNum = other.fillCardNum;
        this.fillCardMoney = other.fillCardMoney;
        this.returnCardNum = other.returnCardNum;
        this.returnCardMoney = other.returnCardMoney;
    }

    /**
     * Builds a new instance through the copy constructor, so later changes to either object never
     * reach the other.
     */
    public DepositInfoTO deepCopy() {
        return new DepositInfoTO(this);
    }

    /**
     * Resets both the presence bit and the value of all six fields, unlike the unset methods,
     * which leave the old value in place.
     */
    public void clear() {
        this.setOpenCardNumIsSet(false);
        this.openCardNum = 0;
        this.setOpenCardMoneyIsSet(false);
        this.openCardMoney = 0L;
        this.setFillCardNumIsSet(false);
        this.fillCardNum = 0;
        this.setFillCardMoneyIsSet(false);
        this.fillCardMoney = 0L;
        this.setReturnCardNumIsSet(false);
        this.returnCardNum = 0;
        this.setReturnCardMoneyIsSet(false);
        this.returnCardMoney = 0L;
    }

    /**
     * Returns the stored number even when the field is unset; use isSetOpenCardNum to tell a real
     * zero from an absent field.
     */
    public int getOpenCardNum() {
        return this.openCardNum;
    }

    /**
     * Stores the value, marks it present and returns this for chaining, as in new
     * DepositInfoTO().setOpenCardNum(2).setOpenCardMoney(100L).
     */
    public DepositInfoTO setOpenCardNum(int openCardNum) {
        this.openCardNum = openCardNum;
        this.setOpenCardNumIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0; openCardNum keeps its value, so getOpenCardNum still returns it while
     * serialization, equals and toString treat the field as absent.
     */
    public void unsetOpenCardNum() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetOpenCardNum() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Flips the bit without touching the value; the wire readers call this right after storing a
     * decoded value.
     */
    public void setOpenCardNumIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getOpenCardMoney() {
        return this.openCardMoney;
    }

    public DepositInfoTO setOpenCardMoney(long openCardMoney) {
        this.openCardMoney = openCardMoney;
        this.setOpenCardMoneyIsSet(true);
        return this;
    }

    /**
     * openCardMoney repeats the openCardNum pattern on bit 1, and the remaining four fields repeat
     * it on bits 2 to 5.
     */
    public void unsetOpenCardMoney() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetOpenCardMoney() {
        return this.__isset_bit_vector.get(1);
    }

    public void setOpenCardMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getFillCardNum() {
        return this.fillCardNum;
    }

    public DepositInfoTO setFillCardNum(int fillCardNum) {
        this.fillCardNum = fillCardNum;
        this.setFillCardNumIsSet(true);
        return this;
    }

    public void unsetFillCardNum() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetFillCardNum() {
        return this.__isset_bit_vector.get(2);
    }

    public void setFillCardNumIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getFillCardMoney() {
        return this.fillCardMoney;
    }

    public DepositInfoTO setFillCardMoney(long fillCardMoney) {
        this.fillCardMoney = fillCardMoney;
        this.setFillCardMoneyIsSet(true);
        return this;
    }

    public void unsetFillCardMoney() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetFillCardMoney() {
        return this.__isset_bit_vector.get(3);
    }

    public void setFillCardMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public int getReturnCardNum() {
        return this.returnCardNum;
    }

    public DepositInfoTO setReturnCardNum(int returnCardNum) {
        this.returnCardNum = returnCardNum;
        this.setReturnCardNumIsSet(true);
        return this;
    }

    public void unsetReturnCardNum() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetReturnCardNum() {
        return this.__isset_bit_vector.get(4);
    }

    public void setReturnCardNumIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public long getReturnCardMoney() {
        return this.returnCardMoney;
    }

    /**
     * Like the other setters, a value passed here is always marked present, even 0, so it is
     * written out and shown by toString.
     */
    public DepositInfoTO setReturnCardMoney(long returnCardMoney) {
        this.returnCardMoney = returnCardMoney;
        this.setReturnCardMoneyIsSet(true);
        return this;
    }

    public void unsetReturnCardMoney() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetReturnCardMoney() {
        return this.__isset_bit_vector.get(5);
    }

    public void setReturnCardMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    /**
     * Generic setter keyed by _Fields that dispatches to the typed setters and unsetters. A value
     * is unboxed by cast, so passing an Integer for a money field or a Long for a count throws
     * ClassCastException, and a null field throws NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case OPEN_CARD_NUM:
                // A null value clears only the presence bit; the previous number stays in the
                // field.
                if (value == null) {
                    this.unsetOpenCardNum();
                } else {
                    this.setOpenCardNum((Integer)value);
                }
                break;
            case OPEN_CARD_MONEY:
                if (value == null) {
                    this.unsetOpenCardMoney();
                } else {
                    this.setOpenCardMoney((Long)value);
                }
                break;
            case FILL_CARD_NUM:
                if (value == null) {
                    this.unsetFillCardNum();
                } else {
                    this.setFillCardNum((Integer)value);
                }
                break;
            case FILL_CARD_MONEY:
                if (value == null) {
                    this.unsetFillCardMoney();
                } else {
                    this.setFillCardMoney((Long)value);
                }
                break;
            case RETURN_CARD_NUM:
                if (value == null) {
                    this.unsetReturnCardNum();
                } else {
                    this.setReturnCardNum((Integer)value);
                }
                break;
            case RETURN_CARD_MONEY:
                if (value == null) {
                    this.unsetReturnCardMoney();
                } else {
                    this.setReturnCardMoney((Long)value);
                }
        }

    }

    /**
     * Returns the boxed value whether or not the field is set, so an unset field yields whatever
     * number it holds, 0 after construction or clear. Every constant has a case, so the default
     * branch is not reached by any of the six constants.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case OPEN_CARD_NUM:
                return this.getOpenCardNum();
            case OPEN_CARD_MONEY:
                return this.getOpenCardMoney();
            case FILL_CARD_NUM:
                return this.getFillCardNum();
            case FILL_CARD_MONEY:
                return this.getFillCardMoney();
            case RETURN_CARD_NUM:
                return this.getReturnCardNum();
            case RETURN_CARD_MONEY:
                return this.getReturnCardMoney();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue and setFieldValue, a null field is rejected here with
     * IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case OPEN_CARD_NUM:
                    return this.isSetOpenCardNum();
                case OPEN_CARD_MONEY:
                    return this.isSetOpenCardMoney();
                case FILL_CARD_NUM:
                    return this.isSetFillCardNum();
                case FILL_CARD_MONEY:
                    return this.isSetFillCardMoney();
                case RETURN_CARD_NUM:
                    return this.isSetReturnCardNum();
                case RETURN_CARD_MONEY:
                    return this.isSetReturnCardMoney();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Hands DepositInfoTO instances to the typed overload and returns false for anything else,
     * null included.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof DepositInfoTO ? this.equals((DepositInfoTO)that) : false;
    }

    /**
     * Compares fields in id order and returns false at the first difference. Two fields match when
     * both are unset, whatever numbers they hold, or when both are set with equal values. Example:
     * a with openCardNum set to 0 and b with it unset differ, while a and b with it unset but
     * holding 7 and 9 match.
     */
    public boolean equals(DepositInfoTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_openCardNum = this.isSetOpenCardNum();
            boolean that_present_openCardNum = that.isSetOpenCardNum();
            if (!this_present_openCardNum && !that_present_openCardNum || this_present_openCardNum && that_present_openCardNum && this.openCardNum == that.openCardNum) {
                boolean this_present_openCardMoney = this.isSetOpenCardMoney();
                boolean that_present_openCardMoney = that.isSetOpenCardMoney();
                if (!this_present_openCardMoney && !that_present_openCardMoney || this_present_openCardMoney && that_present_openCardMoney && this.openCardMoney == that.openCardMoney) {
                    boolean this_present_fillCardNum = this.isSetFillCardNum();
                    boolean that_present_fillCardNum = that.isSetFillCardNum();
                    if (!this_present_fillCardNum && !that_present_fillCardNum || this_present_fillCardNum && that_present_fillCardNum && this.fillCardNum == that.fillCardNum) {
                        boolean this_present_fillCardMoney = this.isSetFillCardMoney();
                        boolean that_present_fillCardMoney = that.isSetFillCardMoney();
                        if (!this_present_fillCardMoney && !that_present_fillCardMoney || this_present_fillCardMoney && that_present_fillCardMoney && this.fillCardMoney == that.fillCardMoney) {
                            boolean this_present_returnCardNum = this.isSetReturnCardNum();
                            boolean that_present_returnCardNum = that.isSetReturnCardNum();
                            if (!this_present_returnCardNum && !that_present_returnCardNum || this_present_returnCardNum && that_present_returnCardNum && this.returnCardNum == that.returnCardNum) {
                                boolean this_present_returnCardMoney = this.isSetReturnCardMoney();
                                boolean that_present_returnCardMoney = that.isSetReturnCardMoney();
                                // The last field's test is returned directly, so reaching true
                                // means all six fields matched.
                                return !this_present_returnCardMoney && !that_present_returnCardMoney || this_present_returnCardMoney && that_present_returnCardMoney && this.returnCardMoney == that.returnCardMoney;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Returns 0 for every instance, so objects that equals treats as equal always share a hash
     * code.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order: presence first, with unset
     * before set because Boolean false sorts below true, then the value when both are set.
     * Example: openCardNum 4 against 9 gives a negative result, and openCardNum unset against it
     * set to -1 is also negative. A null other throws NullPointerException at getClass.
     */
    public int compareTo(DepositInfoTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetOpenCardNum()).compareTo(other.isSetOpenCardNum());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Values are compared only when both sides are set, because the presence
                // comparison above has already returned if exactly one side is set.
                if (this.isSetOpenCardNum()) {
                    lastComparison = TBaseHelper.compareTo(this.openCardNum, other.openCardNum);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetOpenCardMoney()).compareTo(other.isSetOpenCardMoney());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOpenCardMoney()) {
                        lastComparison = TBaseHelper.compareTo(this.openCardMoney, other.openCardMoney);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetFillCardNum()).compareTo(other.isSetFillCardNum());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetFillCardNum()) {
                            lastComparison = TBaseHelper.compareTo(this.fillCardNum, other.fillCardNum);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetFillCardMoney()).compareTo(other.isSetFillCardMoney());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetFillCardMoney()) {
                                lastComparison = TBaseHelper.compareTo(this.fillCardMoney, other.fillCardMoney);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetReturnCardNum()).compareTo(other.isSetReturnCardNum());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetReturnCardNum()) {
                                    lastComparison = TBaseHelper.compareTo(this.returnCardNum, other.returnCardNum);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetReturnCardMoney()).compareTo(other.isSetReturnCardMoney());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetReturnCardMoney()) {
                                        lastComparison = TBaseHelper.compareTo(this.returnCardMoney, other.returnCardMoney);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    // Reached only when all six fields agree in presence and in
                                    // every set value; numbers held by unset fields never change
                                    // the result, matching equals.
                                    return 0;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Delegates to _Fields.findByThriftId, so ids outside 1 to 6 give null rather than an
     * exception.
     */
    public _Fields fieldForId(int fieldId) {
        return DepositInfoTO._Fields.findByThriftId(fieldId);
    }

    /**
     * The map is keyed by whatever iprot.getScheme() returns. Only the StandardScheme and TupleScheme
     * classes are registered in the static block; any other key gets null from the map and a
     * NullPointerException here.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * TTupleProtocol reports TupleScheme and the other stock Thrift protocols report
     * StandardScheme, so the protocol instance alone decides which layout is written.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only the set fields, in id order, and first decides whether a ", " separator is
     * needed. Example: openCardNum 3 and returnCardMoney 500 give DepositInfoTO(openCardNum:3,
     * returnCardMoney:500), and nothing set gives DepositInfoTO().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("DepositInfoTO(");
        boolean first = true;
        if (this.isSetOpenCardNum()) {
            sb.append("openCardNum:");
            sb.append(this.openCardNum);
            first = false;
        }

        if (this.isSetOpenCardMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("openCardMoney:");
            sb.append(this.openCardMoney);
            first = false;
        }

        if (this.isSetFillCardNum()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("fillCardNum:");
            sb.append(this.fillCardNum);
            first = false;
        }

        if (this.isSetFillCardMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("fillCardMoney:");
            sb.append(this.fillCardMoney);
            first = false;
        }

        if (this.isSetReturnCardNum()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("returnCardNum:");
            sb.append(this.returnCardNum);
            first = false;
        }

        if (this.isSetReturnCardMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("returnCardMoney:");
            sb.append(this.returnCardMoney);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check and this never throws; the standard
     * scheme still calls it on both read and write.
     */
    public void validate() throws TException {
    }

    /**
     * Serialization hook that writes the Thrift encoding through a compact protocol over the
     * object stream, so the field-tagged layout is used and only set fields are stored. A
     * TException is wrapped in IOException because the hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run this class's constructors, so the presence bits must be
     * recreated before reading. BitSet grows on demand, so the initial size of 1 still holds all
     * six bits. Only the fields present in the stream end up set.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registration runs once at class load, before any read or write of this class can run.
        schemes.put(StandardScheme.class, new DepositInfoTO.DepositInfoTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DepositInfoTO.DepositInfoTOTupleSchemeFactory());
        // The EnumMap keeps entries in _Fields order. Each entry records the wire name,
        // requirement code 2 (OPTIONAL in Thrift's TFieldRequirementType) and the value type, 8
        // for the int counts and 10 for the long amounts, matching the field descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(DepositInfoTO._Fields.OPEN_CARD_NUM, new FieldMetaData("openCardNum", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositInfoTO._Fields.OPEN_CARD_MONEY, new FieldMetaData("openCardMoney", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositInfoTO._Fields.FILL_CARD_NUM, new FieldMetaData("fillCardNum", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositInfoTO._Fields.FILL_CARD_MONEY, new FieldMetaData("fillCardMoney", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(DepositInfoTO._Fields.RETURN_CARD_NUM, new FieldMetaData("returnCardNum", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(DepositInfoTO._Fields.RETURN_CARD_MONEY, new FieldMetaData("returnCardMoney", (byte)2, new FieldValueMetaData((byte)10)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata in Thrift's global registry keyed by DepositInfoTO.class, so code
        // that holds only the class can look up its fields.
        FieldMetaData.addStructMetaDataMap(DepositInfoTO.class, metaDataMap);
    }

    /**
     * Names the six fields with their wire ids; the ids must equal those in the field descriptors
     * and the standard reader's switch cases.
     */
    public static enum _Fields implements TFieldIdEnum {
        OPEN_CARD_NUM((short)1, "openCardNum"),
        OPEN_CARD_MONEY((short)2, "openCardMoney"),
        FILL_CARD_NUM((short)3, "fillCardNum"),
        FILL_CARD_MONEY((short)4, "fillCardMoney"),
        RETURN_CARD_NUM((short)5, "returnCardNum"),
        RETURN_CARD_MONEY((short)6, "returnCardMoney");

        /**
         * Declared after the constants, but Java builds enum constants first, then this map, then
         * the static block, so the map exists when the block fills it.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its constant through a switch; any other id, including 0 or a negative
         * one, returns null instead of throwing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return OPEN_CARD_NUM;
                case 2:
                    return OPEN_CARD_MONEY;
                case 3:
                    return FILL_CARD_NUM;
                case 4:
                    return FILL_CARD_MONEY;
                case 5:
                    return RETURN_CARD_NUM;
                case 6:
                    return RETURN_CARD_MONEY;
                default:
                    return null;
            }
        }

        /**
         * Same lookup but fails loudly: findByThriftIdOrThrow(7) throws IllegalArgumentException
         * with the message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup by camelCase wire name such as "openCardNum"; any other
         * string, or null, returns null from the HashMap.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }
    }

    /**
     * Returns a new tuple scheme on each call; the static block registers this factory under
     * TupleScheme.class.
     */
    private static class DepositInfoTOTupleSchemeFactory implements SchemeFactory {
        private DepositInfoTOTupleSchemeFactory() {
        }

        public DepositInfoTO.DepositInfoTOTupleScheme getScheme() {
            return new DepositInfoTO.DepositInfoTOTupleScheme();
        }
    }

    /**
     * Positional encoding: a bit set of presence flags, then only the present values, with no
     * field ids or type codes, so writer and reader must agree exactly on field order and types.
     */
    private static class DepositInfoTOTupleScheme extends TupleScheme<DepositInfoTO> {
        private DepositInfoTOTupleScheme() {
        }

        public void write(TProtocol prot, DepositInfoTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bits 0 to 5 follow field ids 1 to 6, the same positions used in __isset_bit_vector.
            BitSet optionals = new BitSet();
            if (struct.isSetOpenCardNum()) {
                optionals.set(0);
            }

            if (struct.isSetOpenCardMoney()) {
                optionals.set(1);
            }

            if (struct.isSetFillCardNum()) {
                optionals.set(2);
            }

            if (struct.isSetFillCardMoney()) {
                optionals.set(3);
            }

            if (struct.isSetReturnCardNum()) {
                optionals.set(4);
            }

            if (struct.isSetReturnCardMoney()) {
                optionals.set(5);
            }

            // Exactly 6 bits are written, then the present values in the same order. Example: with
            // only openCardNum 2 and returnCardMoney 300 set, bits 0 and 5 go out, followed by I32
            // 2 and then I64 300.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetOpenCardNum()) {
                oprot.writeI32(struct.openCardNum);
            }

            if (struct.isSetOpenCardMoney()) {
                oprot.writeI64(struct.openCardMoney);
            }

            if (struct.isSetFillCardNum()) {
                oprot.writeI32(struct.fillCardNum);
            }

            if (struct.isSetFillCardMoney()) {
                oprot.writeI64(struct.fillCardMoney);
            }

            if (struct.isSetReturnCardNum()) {
                oprot.writeI32(struct.returnCardNum);
            }

            if (struct.isSetReturnCardMoney()) {
                oprot.writeI64(struct.returnCardMoney);
            }

        }

        /**
         * Mirrors write by reading the 6-bit mask, then taking values in the same order only for
         * the marked positions. Fields whose bit is clear keep whatever struct already held, and
         * validate is not called on this path.
         */
        public void read(TProtocol prot, DepositInfoTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.openCardNum = iprot.readI32();
                struct.setOpenCardNumIsSet(true);
            }

            if (incoming.get(1)) {
                struct.openCardMoney = iprot.readI64();
                struct.setOpenCardMoneyIsSet(true);
            }

            if (incoming.get(2)) {
                struct.fillCardNum = iprot.readI32();
                struct.setFillCardNumIsSet(true);
            }

            if (incoming.get(3)) {
                struct.fillCardMoney = iprot.readI64();
                struct.setFillCardMoneyIsSet(true);
            }

            if (incoming.get(4)) {
                struct.returnCardNum = iprot.readI32();
                struct.setReturnCardNumIsSet(true);
            }

            if (incoming.get(5)) {
                struct.returnCardMoney = iprot.readI64();
                struct.setReturnCardMoneyIsSet(true);
            }

        }
    }

    /**
     * Returns a new standard scheme on each call; the static block registers this factory under
     * StandardScheme.class.
     */
    private static class DepositInfoTOStandardSchemeFactory implements SchemeFactory {
        private DepositInfoTOStandardSchemeFactory() {
        }

        public DepositInfoTO.DepositInfoTOStandardScheme getScheme() {
            return new DepositInfoTO.DepositInfoTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each value carries its id and type, so fields may arrive in any order
     * and unknown or mistyped ones can be skipped.
     */
    private static class DepositInfoTOStandardScheme extends StandardScheme<DepositInfoTO> {
        private DepositInfoTOStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker, storing each recognised field and setting its
         * bit. Fields absent from the input keep their previous value and bit, so reading into a
         * used instance merges into it rather than replacing it.
         */
        public void read(TProtocol iprot, DepositInfoTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's stop marker, which ends the struct; validate runs only after
                // the whole struct has been consumed.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                short fieldId = schemeField.id;
                switch(fieldId) {
                    case 1:
                        // A known id with an unexpected type is skipped rather than treated as an
                        // error: id 1 arriving as type 10 is discarded and openCardNum stays as it
                        // was.
                        if (schemeField.type == 8) {
                            struct.openCardNum = iprot.readI32();
                            struct.setOpenCardNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10) {
                            struct.openCardMoney = iprot.readI64();
                            struct.setOpenCardMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.fillCardNum = iprot.readI32();
                            struct.setFillCardNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 10) {
                            struct.fillCardMoney = iprot.readI64();
                            struct.setFillCardMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.returnCardNum = iprot.readI32();
                            struct.setReturnCardNumIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 10) {
                            struct.returnCardMoney = iprot.readI64();
                            struct.setReturnCardMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids other than 1 to 6 are skipped along with their payload, so input
                    // carrying extra fields still decodes.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each readFieldBegin is paired with readFieldEnd before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates, then writes only the set fields in id order, each framed by its descriptor,
         * and ends with the stop marker that the reader's loop waits for. An instance with nothing
         * set writes just the struct frame and the stop marker.
         */
        public void write(TProtocol oprot, DepositInfoTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(DepositInfoTO.STRUCT_DESC);
            if (struct.isSetOpenCardNum()) {
                oprot.writeFieldBegin(DepositInfoTO.OPEN_CARD_NUM_FIELD_DESC);
                oprot.writeI32(struct.openCardNum);
                oprot.writeFieldEnd();
            }

            if (struct.isSetOpenCardMoney()) {
                oprot.writeFieldBegin(DepositInfoTO.OPEN_CARD_MONEY_FIELD_DESC);
                oprot.writeI64(struct.openCardMoney);
                oprot.writeFieldEnd();
            }

            if (struct.isSetFillCardNum()) {
                oprot.writeFieldBegin(DepositInfoTO.FILL_CARD_NUM_FIELD_DESC);
                oprot.writeI32(struct.fillCardNum);
                oprot.writeFieldEnd();
            }

            if (struct.isSetFillCardMoney()) {
                oprot.writeFieldBegin(DepositInfoTO.FILL_CARD_MONEY_FIELD_DESC);
                oprot.writeI64(struct.fillCardMoney);
                oprot.writeFieldEnd();
            }

            if (struct.isSetReturnCardNum()) {
                oprot.writeFieldBegin(DepositInfoTO.RETURN_CARD_NUM_FIELD_DESC);
                oprot.writeI32(struct.returnCardNum);
                oprot.writeFieldEnd();
            }

            if (struct.isSetReturnCardMoney()) {
                oprot.writeFieldBegin(DepositInfoTO.RETURN_CARD_MONEY_FIELD_DESC);
                oprot.writeI64(struct.returnCardMoney);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
