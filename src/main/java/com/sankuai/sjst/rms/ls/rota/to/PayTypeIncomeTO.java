/*
 * Holds ten optional values (four int fields, one name string and five long amounts) as an Apache
 * Thrift struct. It can be read and written with the field-tagged standard scheme, with the
 * compact tuple scheme, or through Java serialization, which writes the compact protocol. Presence
 * is tracked per field: a nine-bit BitSet records which primitive fields were assigned through
 * their setters, and the name counts as present whenever it is non-null. The setters, equals,
 * compareTo, toString and both schemes all go by that presence rather than the raw member values.
 * read and write choose a scheme from a static map keyed by the protocol's scheme class, and the
 * _Fields enum maps between numeric ids, names and metadata.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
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
 * 支付方式收入
 */
public class PayTypeIncomeTO implements Serializable, Cloneable, TBase<PayTypeIncomeTO, PayTypeIncomeTO._Fields> {
    /**
     * Struct descriptor passed to writeStructBegin by the standard scheme. The standard read path
     * ignores the struct it gets back from readStructBegin, so this name is written but never
     * checked.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PayTypeIncomeTO");

    /**
     * Each descriptor pairs a field name with its wire type and id, and the standard writer emits
     * it as the field header. The id here must match the case label in the standard read switch
     * and the id in _Fields, or a written field is skipped on read. Type 8 goes with writeI32 and
     * readI32.
     */
    private static final TField PAY_TYPE_FIELD_DESC = new TField("payType", (byte) 8, (short) 1);
    private static final TField PAY_TYPE_NO_FIELD_DESC = new TField("payTypeNo", (byte) 8, (short) 2);
    /**
     * Type 11 pairs with writeString and readString and is used only for payTypeName.
     */
    private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte) 11, (short) 3);
    private static final TField PARENT_PAY_TYPE_NO_FIELD_DESC = new TField("parentPayTypeNo", (byte) 8, (short) 4);
    private static final TField PAY_COUNT_FIELD_DESC = new TField("payCount", (byte) 8, (short) 5);
    /**
     * Type 10 pairs with writeI64 and readI64; ids 6 through 10 are the five long amounts.
     */
    private static final TField INCOME_TOTAL_AMOUNT_FIELD_DESC = new TField("incomeTotalAmount", (byte) 10, (short) 6);
    private static final TField ORDER_INCOME_AMOUNT_FIELD_DESC = new TField("orderIncomeAmount", (byte) 10, (short) 7);
    private static final TField VIP_INCOME_AMOUNT_FIELD_DESC = new TField("vipIncomeAmount", (byte) 10, (short) 8);
    private static final TField DEBTOR_INCOME_AMOUNT_FIELD_DESC = new TField("debtorIncomeAmount", (byte) 10, (short) 9);
    private static final TField DEPOSIT_INCOME_AMOUNT_FIELD_DESC = new TField("depositIncomeAmount", (byte) 10, (short) 10);

    /**
     * Maps a scheme class to the factory that builds it. read and write look up the entry with the
     * protocol's getScheme() result, so only protocols reporting StandardScheme or TupleScheme can
     * serialize this struct.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Bit positions in __isset_bit_vector for the nine primitive fields. The accessors below use
     * the literal positions 0 through 8, which match these constants in order. payTypeName has no
     * position because its presence is its non-null value.
     */
    private static final int __PAYTYPE_ISSET_ID = 0;
    private static final int __PAYTYPENO_ISSET_ID = 1;
    private static final int __PARENTPAYTYPENO_ISSET_ID = 2;
    private static final int __PAYCOUNT_ISSET_ID = 3;
    private static final int __INCOMETOTALAMOUNT_ISSET_ID = 4;
    private static final int __ORDERINCOMEAMOUNT_ISSET_ID = 5;
    private static final int __VIPINCOMEAMOUNT_ISSET_ID = 6;
    private static final int __DEBTORINCOMEAMOUNT_ISSET_ID = 7;
    private static final int __DEPOSITINCOMEAMOUNT_ISSET_ID = 8;

    /**
     * Read-only map from each _Fields constant to its metadata, built in the later static block
     * and registered with FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Registered in class initialization, before any instance can be read or written; read and
        // write use the lookup result directly.
        schemes.put(StandardScheme.class, new PayTypeIncomeTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PayTypeIncomeTOTupleSchemeFactory());
    }

    /**
     * One bit per primitive field, nine in all. A cleared bit means the field counts as absent
     * even when the member holds a nonzero value.
     */
    private BitSet __isset_bit_vector = new BitSet(9);

    private _Fields optionals[] = {_Fields.PAY_TYPE, _Fields.PAY_TYPE_NO, _Fields.PAY_TYPE_NAME, _Fields.PARENT_PAY_TYPE_NO, _Fields.PAY_COUNT, _Fields.INCOME_TOTAL_AMOUNT, _Fields.ORDER_INCOME_AMOUNT, _Fields.VIP_INCOME_AMOUNT, _Fields.DEBTOR_INCOME_AMOUNT, _Fields.DEPOSIT_INCOME_AMOUNT};
    /**
     * The public members can be assigned directly, but that skips the presence bit. After
     * obj.payCount = 3 without setPayCount, isSetPayCount() is false, and write, equals, compareTo
     * and toString all treat the field as absent.
     */
    public int payType;
    public int payTypeNo;
    public String payTypeName;
    public int parentPayTypeNo;
    public int payCount;
    public long incomeTotalAmount;
    public long orderIncomeAmount;
    public long vipIncomeAmount;
    public long debtorIncomeAmount;
    public long depositIncomeAmount;

    /**
     * Starts with every bit clear and payTypeName null, so a fresh instance writes an empty struct
     * that holds only the stop marker.
     */
    public PayTypeIncomeTO() {
    }

    /**
     * Copies presence by clearing this bit vector and OR-ing the other's bits into it, so the two
     * instances never share one BitSet. Primitive values are copied whether set or not. The String
     * reference is shared, which is harmless because Strings are immutable.
     */
    public PayTypeIncomeTO(PayTypeIncomeTO other) {
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.payType = other.payType;
        this.payTypeNo = other.payTypeNo;
        if (other.isSetPayTypeName()) {
            this.payTypeName = other.payTypeName;
        }
        this.parentPayTypeNo = other.parentPayTypeNo;
        this.payCount = other.payCount;
        this.incomeTotalAmount = other.incomeTotalAmount;
        this.orderIncomeAmount = other.orderIncomeAmount;
        this.vipIncomeAmount = other.vipIncomeAmount;
        this.debtorIncomeAmount = other.debtorIncomeAmount;
        this.depositIncomeAmount = other.depositIncomeAmount;
    }

    /**
     * Delegates to the copy constructor. No member holds a mutable nested object, so copying the
     * top-level members is the whole copy.
     */
    public PayTypeIncomeTO deepCopy() {
        return new PayTypeIncomeTO(this);
    }

    /**
     * Clears the presence bit and zeroes the value of each primitive field, then nulls
     * payTypeName. The result matches a freshly constructed instance in every member.
     */
    public void clear() {
        this.setPayTypeIsSet(false);
        this.payType = 0;
        this.setPayTypeNoIsSet(false);
        this.payTypeNo = 0;
        this.payTypeName = null;
        this.setParentPayTypeNoIsSet(false);
        this.parentPayTypeNo = 0;
        this.setPayCountIsSet(false);
        this.payCount = 0;
        this.setIncomeTotalAmountIsSet(false);
        this.incomeTotalAmount = 0;
        this.setOrderIncomeAmountIsSet(false);
        this.orderIncomeAmount = 0;
        this.setVipIncomeAmountIsSet(false);
        this.vipIncomeAmount = 0;
        this.setDebtorIncomeAmountIsSet(false);
        this.debtorIncomeAmount = 0;
        this.setDepositIncomeAmountIsSet(false);
        this.depositIncomeAmount = 0;
    }

    /**
     * Returns the stored value regardless of presence; check isSetPayType first to tell an absent
     * field from an explicit 0.
     */
    public int getPayType() {
        return this.payType;
    }

    /**
     * Stores the value, sets bit 0 and returns this so calls can be chained, e.g. new
     * PayTypeIncomeTO().setPayType(1).setPayCount(3).
     */
    public PayTypeIncomeTO setPayType(int payType) {
        this.payType = payType;
        this.setPayTypeIsSet(true);
        return this;
    }

    /**
     * Clears only bit 0. The old value stays in the member, and getPayType still returns it.
     */
    public void unsetPayType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPayType() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Sets or clears bit 0 without touching the value. Both readers call it with true right after
     * assigning the member.
     */
    public void setPayTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getPayTypeNo() {
        return this.payTypeNo;
    }

    /**
     * Bit 1 tracks payTypeNo; this stores the value and marks it present.
     */
    public PayTypeIncomeTO setPayTypeNo(int payTypeNo) {
        this.payTypeNo = payTypeNo;
        this.setPayTypeNoIsSet(true);
        return this;
    }

    /**
     * Marks payTypeNo absent but leaves its value in the member.
     */
    public void unsetPayTypeNo() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetPayTypeNo() {
        return this.__isset_bit_vector.get(1);
    }

    public void setPayTypeNoIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * Returns null when the name is absent; there is no separate default value.
     */
    public String getPayTypeName() {
        return this.payTypeName;
    }

    /**
     * Has no presence bit to set, so passing null here has the same effect as unsetPayTypeName.
     */
    public PayTypeIncomeTO setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
        return this;
    }

    public void unsetPayTypeName() {
        this.payTypeName = null;
    }

    /**
     * Presence is derived from the value alone, so any non-null string counts as set.
     */
    public boolean isSetPayTypeName() {
        return this.payTypeName != null;
    }

    /**
     * Only false has an effect, and it nulls the name. True does nothing because presence already
     * follows from a non-null value, which is why the readers can call it right after assigning.
     */
    public void setPayTypeNameIsSet(boolean value) {
        if (!value) {
            this.payTypeName = null;
        }
    }

    public int getParentPayTypeNo() {
        return this.parentPayTypeNo;
    }

    /**
     * Bit 2 tracks parentPayTypeNo.
     */
    public PayTypeIncomeTO setParentPayTypeNo(int parentPayTypeNo) {
        this.parentPayTypeNo = parentPayTypeNo;
        this.setParentPayTypeNoIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 only; the stored number is kept.
     */
    public void unsetParentPayTypeNo() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetParentPayTypeNo() {
        return this.__isset_bit_vector.get(2);
    }

    public void setParentPayTypeNoIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public int getPayCount() {
        return this.payCount;
    }

    /**
     * Bit 3 tracks payCount.
     */
    public PayTypeIncomeTO setPayCount(int payCount) {
        this.payCount = payCount;
        this.setPayCountIsSet(true);
        return this;
    }

    /**
     * Clears bit 3 only; getPayCount still returns the old count.
     */
    public void unsetPayCount() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetPayCount() {
        return this.__isset_bit_vector.get(3);
    }

    public void setPayCountIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public long getIncomeTotalAmount() {
        return this.incomeTotalAmount;
    }

    /**
     * Bit 4 tracks incomeTotalAmount; the five long fields occupy bits 4 through 8.
     */
    public PayTypeIncomeTO setIncomeTotalAmount(long incomeTotalAmount) {
        this.incomeTotalAmount = incomeTotalAmount;
        this.setIncomeTotalAmountIsSet(true);
        return this;
    }

    public void unsetIncomeTotalAmount() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetIncomeTotalAmount() {
        return this.__isset_bit_vector.get(4);
    }

    public void setIncomeTotalAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public long getOrderIncomeAmount() {
        return this.orderIncomeAmount;
    }

    /**
     * Bit 5 tracks orderIncomeAmount.
     */
    public PayTypeIncomeTO setOrderIncomeAmount(long orderIncomeAmount) {
        this.orderIncomeAmount = orderIncomeAmount;
        this.setOrderIncomeAmountIsSet(true);
        return this;
    }

    public void unsetOrderIncomeAmount() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetOrderIncomeAmount() {
        return this.__isset_bit_vector.get(5);
    }

    public void setOrderIncomeAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    public long getVipIncomeAmount() {
        return this.vipIncomeAmount;
    }

    /**
     * Bit 6 tracks vipIncomeAmount.
     */
    public PayTypeIncomeTO setVipIncomeAmount(long vipIncomeAmount) {
        this.vipIncomeAmount = vipIncomeAmount;
        this.setVipIncomeAmountIsSet(true);
        return this;
    }

    public void unsetVipIncomeAmount() {
        this.__isset_bit_vector.clear(6);
    }

    public boolean isSetVipIncomeAmount() {
        return this.__isset_bit_vector.get(6);
    }

    public void setVipIncomeAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    public long getDebtorIncomeAmount() {
        return this.debtorIncomeAmount;
    }

    /**
     * Bit 7 tracks debtorIncomeAmount.
     */
    public PayTypeIncomeTO setDebtorIncomeAmount(long debtorIncomeAmount) {
        this.debtorIncomeAmount = debtorIncomeAmount;
        this.setDebtorIncomeAmountIsSet(true);
        return this;
    }

    public void unsetDebtorIncomeAmount() {
        this.__isset_bit_vector.clear(7);
    }

    public boolean isSetDebtorIncomeAmount() {
        return this.__isset_bit_vector.get(7);
    }

    public void setDebtorIncomeAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(7, value);
    }

    public long getDepositIncomeAmount() {
        return this.depositIncomeAmount;
    }

    /**
     * Bit 8 tracks depositIncomeAmount and is the last of the nine bits the vector was sized for.
     */
    public PayTypeIncomeTO setDepositIncomeAmount(long depositIncomeAmount) {
        this.depositIncomeAmount = depositIncomeAmount;
        this.setDepositIncomeAmountIsSet(true);
        return this;
    }

    public void unsetDepositIncomeAmount() {
        this.__isset_bit_vector.clear(8);
    }

    public boolean isSetDepositIncomeAmount() {
        return this.__isset_bit_vector.get(8);
    }

    public void setDepositIncomeAmountIsSet(boolean value) {
        this.__isset_bit_vector.set(8, value);
    }

    /**
     * Sets a field chosen by its constant. A null value unsets the field, and anything else is
     * cast to the boxed type: Integer for the four int fields, Long for the five amounts. Passing
     * an Integer for INCOME_TOTAL_AMOUNT therefore throws ClassCastException. A null field throws
     * NullPointerException from the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PAY_TYPE:
                if (value == null) {
                    this.unsetPayType();
                } else {
                    // Auto-unboxing the Integer feeds the int setter, so presence is set exactly
                    // as a direct setPayType call would set it.
                    this.setPayType((Integer) value);
                }
                break;
            case PAY_TYPE_NO:
                if (value == null) {
                    this.unsetPayTypeNo();
                } else {
                    this.setPayTypeNo((Integer) value);
                }
                break;
            case PAY_TYPE_NAME:
                if (value == null) {
                    this.unsetPayTypeName();
                } else {
                    this.setPayTypeName((String) value);
                }
                break;
            case PARENT_PAY_TYPE_NO:
                if (value == null) {
                    this.unsetParentPayTypeNo();
                } else {
                    this.setParentPayTypeNo((Integer) value);
                }
                break;
            case PAY_COUNT:
                if (value == null) {
                    this.unsetPayCount();
                } else {
                    this.setPayCount((Integer) value);
                }
                break;
            case INCOME_TOTAL_AMOUNT:
                if (value == null) {
                    this.unsetIncomeTotalAmount();
                } else {
                    this.setIncomeTotalAmount((Long) value);
                }
                break;
            case ORDER_INCOME_AMOUNT:
                if (value == null) {
                    this.unsetOrderIncomeAmount();
                } else {
                    this.setOrderIncomeAmount((Long) value);
                }
                break;
            case VIP_INCOME_AMOUNT:
                if (value == null) {
                    this.unsetVipIncomeAmount();
                } else {
                    this.setVipIncomeAmount((Long) value);
                }
                break;
            case DEBTOR_INCOME_AMOUNT:
                if (value == null) {
                    this.unsetDebtorIncomeAmount();
                } else {
                    this.setDebtorIncomeAmount((Long) value);
                }
                break;
            // The switch has no default, so a constant that matches no case changes nothing.
            case DEPOSIT_INCOME_AMOUNT:
                if (value == null) {
                    this.unsetDepositIncomeAmount();
                } else {
                    this.setDepositIncomeAmount((Long) value);
                }
        }
    }

    /**
     * Boxes the stored value without checking presence. An unset int field comes back as whatever
     * its member holds (0 on a fresh instance), while an absent name comes back as null.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PAY_TYPE:
                return Integer.valueOf(this.getPayType());
            case PAY_TYPE_NO:
                return Integer.valueOf(this.getPayTypeNo());
            case PAY_TYPE_NAME:
                return this.getPayTypeName();
            case PARENT_PAY_TYPE_NO:
                return Integer.valueOf(this.getParentPayTypeNo());
            case PAY_COUNT:
                return Integer.valueOf(this.getPayCount());
            case INCOME_TOTAL_AMOUNT:
                return Long.valueOf(this.getIncomeTotalAmount());
            case ORDER_INCOME_AMOUNT:
                return Long.valueOf(this.getOrderIncomeAmount());
            case VIP_INCOME_AMOUNT:
                return Long.valueOf(this.getVipIncomeAmount());
            case DEBTOR_INCOME_AMOUNT:
                return Long.valueOf(this.getDebtorIncomeAmount());
            case DEPOSIT_INCOME_AMOUNT:
                return Long.valueOf(this.getDepositIncomeAmount());
            // Reached only for a constant not handled above; all ten current constants have a
            // case.
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence check. A null field is rejected with
     * IllegalArgumentException before the switch runs.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case PAY_TYPE:
                    return this.isSetPayType();
                case PAY_TYPE_NO:
                    return this.isSetPayTypeNo();
                case PAY_TYPE_NAME:
                    return this.isSetPayTypeName();
                case PARENT_PAY_TYPE_NO:
                    return this.isSetParentPayTypeNo();
                case PAY_COUNT:
                    return this.isSetPayCount();
                case INCOME_TOTAL_AMOUNT:
                    return this.isSetIncomeTotalAmount();
                case ORDER_INCOME_AMOUNT:
                    return this.isSetOrderIncomeAmount();
                case VIP_INCOME_AMOUNT:
                    return this.isSetVipIncomeAmount();
                case DEBTOR_INCOME_AMOUNT:
                    return this.isSetDebtorIncomeAmount();
                case DEPOSIT_INCOME_AMOUNT:
                    return this.isSetDepositIncomeAmount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts any PayTypeIncomeTO instance, including subclasses, and delegates to the typed
     * overload; null and other types are unequal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof PayTypeIncomeTO ? this.equals((PayTypeIncomeTO) that) : false;
    }

    /**
     * Compares field by field in id order. A field set on one side only makes the objects unequal,
     * a field unset on both sides is skipped, and values are compared only when both sides are
     * set. For example, two instances with payType unset but members holding 5 and 7 still match
     * on that field.
     */
    public boolean equals(PayTypeIncomeTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_payType = this.isSetPayType();
            boolean that_present_payType = that.isSetPayType();
            if (this_present_payType || that_present_payType) {
                if (!this_present_payType || !that_present_payType) {
                    return false;
                }

                if (this.payType != that.payType) {
                    return false;
                }
            }

            boolean this_present_payTypeNo = this.isSetPayTypeNo();
            boolean that_present_payTypeNo = that.isSetPayTypeNo();
            if (this_present_payTypeNo || that_present_payTypeNo) {
                if (!this_present_payTypeNo || !that_present_payTypeNo) {
                    return false;
                }

                if (this.payTypeNo != that.payTypeNo) {
                    return false;
                }
            }

            boolean this_present_payTypeName = this.isSetPayTypeName();
            boolean that_present_payTypeName = that.isSetPayTypeName();
            if (this_present_payTypeName || that_present_payTypeName) {
                if (!this_present_payTypeName || !that_present_payTypeName) {
                    return false;
                }

                // Both sides being set means both names are non-null here, so this equals call
                // cannot hit null.
                if (!this.payTypeName.equals(that.payTypeName)) {
                    return false;
                }
            }

            boolean this_present_parentPayTypeNo = this.isSetParentPayTypeNo();
            boolean that_present_parentPayTypeNo = that.isSetParentPayTypeNo();
            if (this_present_parentPayTypeNo || that_present_parentPayTypeNo) {
                if (!this_present_parentPayTypeNo || !that_present_parentPayTypeNo) {
                    return false;
                }

                if (this.parentPayTypeNo != that.parentPayTypeNo) {
                    return false;
                }
            }

            boolean this_present_payCount = this.isSetPayCount();
            boolean that_present_payCount = that.isSetPayCount();
            if (this_present_payCount || that_present_payCount) {
                if (!this_present_payCount || !that_present_payCount) {
                    return false;
                }

                if (this.payCount != that.payCount) {
                    return false;
                }
            }

            boolean this_present_incomeTotalAmount = this.isSetIncomeTotalAmount();
            boolean that_present_incomeTotalAmount = that.isSetIncomeTotalAmount();
            if (this_present_incomeTotalAmount || that_present_incomeTotalAmount) {
                if (!this_present_incomeTotalAmount || !that_present_incomeTotalAmount) {
                    return false;
                }

                if (this.incomeTotalAmount != that.incomeTotalAmount) {
                    return false;
                }
            }

            boolean this_present_orderIncomeAmount = this.isSetOrderIncomeAmount();
            boolean that_present_orderIncomeAmount = that.isSetOrderIncomeAmount();
            if (this_present_orderIncomeAmount || that_present_orderIncomeAmount) {
                if (!this_present_orderIncomeAmount || !that_present_orderIncomeAmount) {
                    return false;
                }

                if (this.orderIncomeAmount != that.orderIncomeAmount) {
                    return false;
                }
            }

            boolean this_present_vipIncomeAmount = this.isSetVipIncomeAmount();
            boolean that_present_vipIncomeAmount = that.isSetVipIncomeAmount();
            if (this_present_vipIncomeAmount || that_present_vipIncomeAmount) {
                if (!this_present_vipIncomeAmount || !that_present_vipIncomeAmount) {
                    return false;
                }

                if (this.vipIncomeAmount != that.vipIncomeAmount) {
                    return false;
                }
            }

            boolean this_present_debtorIncomeAmount = this.isSetDebtorIncomeAmount();
            boolean that_present_debtorIncomeAmount = that.isSetDebtorIncomeAmount();
            if (this_present_debtorIncomeAmount || that_present_debtorIncomeAmount) {
                if (!this_present_debtorIncomeAmount || !that_present_debtorIncomeAmount) {
                    return false;
                }

                if (this.debtorIncomeAmount != that.debtorIncomeAmount) {
                    return false;
                }
            }

            boolean this_present_depositIncomeAmount = this.isSetDepositIncomeAmount();
            boolean that_present_depositIncomeAmount = that.isSetDepositIncomeAmount();
            if (this_present_depositIncomeAmount || that_present_depositIncomeAmount) {
                if (!this_present_depositIncomeAmount || !that_present_depositIncomeAmount) {
                    return false;
                }

                if (this.depositIncomeAmount != that.depositIncomeAmount) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns 0 for every instance, so objects that are equal under equals always share a hash
     * whichever fields are set.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by field id, comparing each field first by presence and then by value, and stops at
     * the first difference. Boolean false sorts before true, so an instance without payType sorts
     * before one that has it, whatever the values. Different runtime classes are ordered by class
     * name. A null argument throws NullPointerException at getClass.
     */
    public int compareTo(PayTypeIncomeTO other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            lastComparison = this.getClass().getName().compareTo(other.getClass().getName());
            return lastComparison;
        } else {
            // A zero here with this side set means the other side is set too, so the value
            // comparison below never reads an absent field.
            lastComparison = Boolean.valueOf(this.isSetPayType()).compareTo(other.isSetPayType());
            if (lastComparison == 0) {
                if (this.isSetPayType()) {
                    lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetPayTypeNo()).compareTo(other.isSetPayTypeNo());
                if (lastComparison == 0) {
                    if (this.isSetPayTypeNo()) {
                        lastComparison = TBaseHelper.compareTo(this.payTypeNo, other.payTypeNo);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetPayTypeName()).compareTo(other.isSetPayTypeName());
                    if (lastComparison == 0) {
                        if (this.isSetPayTypeName()) {
                            // TBaseHelper compares the two names with String.compareTo, i.e.
                            // lexicographically by character.
                            lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetParentPayTypeNo()).compareTo(other.isSetParentPayTypeNo());
                        if (lastComparison == 0) {
                            if (this.isSetParentPayTypeNo()) {
                                lastComparison = TBaseHelper.compareTo(this.parentPayTypeNo, other.parentPayTypeNo);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetPayCount()).compareTo(other.isSetPayCount());
                            if (lastComparison == 0) {
                                if (this.isSetPayCount()) {
                                    lastComparison = TBaseHelper.compareTo(this.payCount, other.payCount);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetIncomeTotalAmount()).compareTo(other.isSetIncomeTotalAmount());
                                if (lastComparison == 0) {
                                    if (this.isSetIncomeTotalAmount()) {
                                        lastComparison = TBaseHelper.compareTo(this.incomeTotalAmount, other.incomeTotalAmount);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetOrderIncomeAmount()).compareTo(other.isSetOrderIncomeAmount());
                                    if (lastComparison == 0) {
                                        if (this.isSetOrderIncomeAmount()) {
                                            lastComparison = TBaseHelper.compareTo(this.orderIncomeAmount, other.orderIncomeAmount);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetVipIncomeAmount()).compareTo(other.isSetVipIncomeAmount());
                                        if (lastComparison == 0) {
                                            if (this.isSetVipIncomeAmount()) {
                                                lastComparison = TBaseHelper.compareTo(this.vipIncomeAmount, other.vipIncomeAmount);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetDebtorIncomeAmount()).compareTo(other.isSetDebtorIncomeAmount());
                                            if (lastComparison == 0) {
                                                if (this.isSetDebtorIncomeAmount()) {
                                                    lastComparison = TBaseHelper.compareTo(this.debtorIncomeAmount, other.debtorIncomeAmount);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetDepositIncomeAmount()).compareTo(other.isSetDepositIncomeAmount());
                                                if (lastComparison == 0) {
                                                    if (this.isSetDepositIncomeAmount()) {
                                                        lastComparison = TBaseHelper.compareTo(this.depositIncomeAmount, other.depositIncomeAmount);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    // Every field matched in presence and, where set, in
                                                    // value, so the instances compare equal.
                                                    lastComparison = 0;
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

            // Holds the nonzero presence difference from whichever nested check failed, or 0 when
            // every field tied.
            return lastComparison;
        }
    }

    /**
     * Delegates to the enum and returns null for ids other than 1 through 10.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Reads into this instance with the scheme matching the protocol's scheme class. A class
     * missing from the map makes get return null, and the call throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Mirrors read. Each call builds a fresh scheme object through its factory, so schemes keep no
     * state between calls.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields, in id order, separated by ", ", with first tracking whether a
     * separator is needed. An instance with only payType 1 and payCount 3 set prints
     * PayTypeIncomeTO(payType:1, payCount:3), and an empty one prints PayTypeIncomeTO().
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PayTypeIncomeTO(");
        boolean first = true;
        if (this.isSetPayType()) {
            sb.append("payType:");
            sb.append(this.payType);
            first = false;
        }

        if (this.isSetPayTypeNo()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("payTypeNo:");
            sb.append(this.payTypeNo);
            first = false;
        }

        if (this.isSetPayTypeName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("payTypeName:");
            if (this.payTypeName == null) {
                sb.append("null");
            } else {
                sb.append(this.payTypeName);
            }

            first = false;
        }

        if (this.isSetParentPayTypeNo()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("parentPayTypeNo:");
            sb.append(this.parentPayTypeNo);
            first = false;
        }

        if (this.isSetPayCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("payCount:");
            sb.append(this.payCount);
            first = false;
        }

        if (this.isSetIncomeTotalAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("incomeTotalAmount:");
            sb.append(this.incomeTotalAmount);
            first = false;
        }

        if (this.isSetOrderIncomeAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("orderIncomeAmount:");
            sb.append(this.orderIncomeAmount);
            first = false;
        }

        if (this.isSetVipIncomeAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("vipIncomeAmount:");
            sb.append(this.vipIncomeAmount);
            first = false;
        }

        if (this.isSetDebtorIncomeAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("debtorIncomeAmount:");
            sb.append(this.debtorIncomeAmount);
            first = false;
        }

        if (this.isSetDepositIncomeAmount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("depositIncomeAmount:");
            sb.append(this.depositIncomeAmount);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks; every field is optional in the metadata, so any combination of present
     * fields passes. The standard scheme calls it after reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding into the object stream in place of
     * default field serialization. A TException is rethrown inside an IOException so callers see
     * the usual serialization failure type.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run this class's field initializers, so the bit vector must be
     * created here before read sets bits in it. BitSet grows as bits are set, so the small initial
     * size limits nothing.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            // A deserialized object starts with zeroed members, so fields absent from the stream
            // stay at their defaults with their bits clear.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Builds metadata for all ten fields. Requirement code 2 is Thrift's optional, and the
        // value types 8, 11 and 10 match the wire types in the field descriptors. EnumMap keeps
        // entries in declaration order, which is also id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.PAY_TYPE, new FieldMetaData("payType", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAY_TYPE_NO, new FieldMetaData("payTypeNo", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte) 2, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PARENT_PAY_TYPE_NO, new FieldMetaData("parentPayTypeNo", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PAY_COUNT, new FieldMetaData("payCount", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.INCOME_TOTAL_AMOUNT, new FieldMetaData("incomeTotalAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.ORDER_INCOME_AMOUNT, new FieldMetaData("orderIncomeAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.VIP_INCOME_AMOUNT, new FieldMetaData("vipIncomeAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DEBTOR_INCOME_AMOUNT, new FieldMetaData("debtorIncomeAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.DEPOSIT_INCOME_AMOUNT, new FieldMetaData("depositIncomeAmount", (byte) 2, new FieldValueMetaData((byte) 10)));
        // Published unmodifiable so callers cannot change it, then registered globally under this
        // class.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PayTypeIncomeTO.class, metaDataMap);
    }

    /**
     * One constant per field, holding its wire id and name. Ids run 1 through 10 without gaps, and
     * the standard reader's switch, the field descriptors and findByThriftId all rely on this same
     * numbering.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 支付类型
         */
        PAY_TYPE((short) 1, "payType"),
        /**
         * 支付方式编号
         */
        PAY_TYPE_NO((short) 2, "payTypeNo"),
        /**
         * 支付方式名称
         */
        PAY_TYPE_NAME((short) 3, "payTypeName"),
        /**
         * 父支付方式编号
         */
        PARENT_PAY_TYPE_NO((short) 4, "parentPayTypeNo"),
        /**
         * 支付笔数
         */
        PAY_COUNT((short) 5, "payCount"),
        /**
         * 总收入
         */
        INCOME_TOTAL_AMOUNT((short) 6, "incomeTotalAmount"),
        /**
         * 订单收入
         */
        ORDER_INCOME_AMOUNT((short) 7, "orderIncomeAmount"),
        /**
         * 会员收入
         */
        VIP_INCOME_AMOUNT((short) 8, "vipIncomeAmount"),
        /**
         * 挂账收入
         */
        DEBTOR_INCOME_AMOUNT((short) 9, "debtorIncomeAmount"),
        /**
         * 押金收入
         */
        DEPOSIT_INCOME_AMOUNT((short) 10, "depositIncomeAmount");

        /**
         * Name-to-constant index, filled once by the enum's static block after every constant
         * exists.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps a wire id to its constant with an explicit switch. Unknown ids return null rather
         * than throwing; findByThriftIdOrThrow is the variant that throws.
         */
        public static _Fields findByThriftId(int fieldId) {
            	switch (fieldId) {
            		case 1:
            			return PAY_TYPE;
            		case 2:
            			return PAY_TYPE_NO;
            		case 3:
            			return PAY_TYPE_NAME;
            		case 4:
            			return PARENT_PAY_TYPE_NO;
            		case 5:
            			return PAY_COUNT;
            		case 6:
            			return INCOME_TOTAL_AMOUNT;
            		case 7:
            			return ORDER_INCOME_AMOUNT;
            		case 8:
            			return VIP_INCOME_AMOUNT;
            		case 9:
            			return DEBTOR_INCOME_AMOUNT;
            		case 10:
            			return DEPOSIT_INCOME_AMOUNT;
            		default:
            			return null;
            	}
        }

        /**
         * Throws IllegalArgumentException naming the id, e.g. "Field 11 doesn't exist!" for id 11.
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
         * Looks up the exact field name, such as "payTypeNo", not the constant name; unknown names
         * return null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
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
            // Runs after all constants are constructed, so getFieldName is already populated. The
            // ten names are distinct, so no entry overwrites another.
            Iterator fields = EnumSet.allOf(_Fields.class).iterator();

            while (fields.hasNext()) {
                _Fields field = (_Fields) fields.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Field-tagged encoding: each present field is written with a header carrying its id and type,
     * so a reader can skip ids it does not know.
     */
    private static class PayTypeIncomeTOStandardScheme extends StandardScheme<PayTypeIncomeTO> {
        private PayTypeIncomeTOStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker, assigning and marking each known field whose
         * wire type matches. It does not clear the struct first, so fields missing from the input
         * keep whatever value and presence the instance already had.
         */
        public void read(TProtocol iprot, PayTypeIncomeTO struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that ends the struct. validate runs only on this exit,
                // after all fields have been read.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        // A known id with an unexpected wire type is skipped rather than misread,
                        // leaving that field as it was.
                        if (schemeField.type == 8) {
                            // The member is assigned before its bit is set. Both steps are needed,
                            // because the value alone would be ignored by write, equals and
                            // toString.
                            struct.payType = iprot.readI32();
                            struct.setPayTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.payTypeNo = iprot.readI32();
                            struct.setPayTypeNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            // Assigning the non-null string is what makes the name present; the
                            // IsSet call that follows changes nothing.
                            struct.payTypeName = iprot.readString();
                            struct.setPayTypeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.parentPayTypeNo = iprot.readI32();
                            struct.setParentPayTypeNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.payCount = iprot.readI32();
                            struct.setPayCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 10) {
                            struct.incomeTotalAmount = iprot.readI64();
                            struct.setIncomeTotalAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 10) {
                            struct.orderIncomeAmount = iprot.readI64();
                            struct.setOrderIncomeAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8:
                        if (schemeField.type == 10) {
                            struct.vipIncomeAmount = iprot.readI64();
                            struct.setVipIncomeAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9:
                        if (schemeField.type == 10) {
                            struct.debtorIncomeAmount = iprot.readI64();
                            struct.setDebtorIncomeAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10:
                        if (schemeField.type == 10) {
                            struct.depositIncomeAmount = iprot.readI64();
                            struct.setDepositIncomeAmountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 through 10 are skipped whole using the type in their header,
                    // so extra fields from the sender do not break the read.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Ends every field, read or skipped, so the protocol stays in step before the next
                // header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only present fields, in id order, and then the stop marker that the reader's loop
         * ends on.
         */
        public void write(TProtocol oprot, PayTypeIncomeTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PayTypeIncomeTO.STRUCT_DESC);
            if (struct.isSetPayType()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.PAY_TYPE_FIELD_DESC);
                oprot.writeI32(struct.payType);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPayTypeNo()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.PAY_TYPE_NO_FIELD_DESC);
                oprot.writeI32(struct.payTypeNo);
                oprot.writeFieldEnd();
            }

            if (struct.payTypeName != null && struct.isSetPayTypeName()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.PAY_TYPE_NAME_FIELD_DESC);
                oprot.writeString(struct.payTypeName);
                oprot.writeFieldEnd();
            }

            if (struct.isSetParentPayTypeNo()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.PARENT_PAY_TYPE_NO_FIELD_DESC);
                oprot.writeI32(struct.parentPayTypeNo);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPayCount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.PAY_COUNT_FIELD_DESC);
                oprot.writeI32(struct.payCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIncomeTotalAmount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.INCOME_TOTAL_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.incomeTotalAmount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetOrderIncomeAmount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.ORDER_INCOME_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.orderIncomeAmount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetVipIncomeAmount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.VIP_INCOME_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.vipIncomeAmount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDebtorIncomeAmount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.DEBTOR_INCOME_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.debtorIncomeAmount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDepositIncomeAmount()) {
                oprot.writeFieldBegin(PayTypeIncomeTO.DEPOSIT_INCOME_AMOUNT_FIELD_DESC);
                oprot.writeI64(struct.depositIncomeAmount);
                oprot.writeFieldEnd();
            }

            // Without the stop marker the standard reader would continue past the struct and read
            // the following bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Factory registered under StandardScheme.class; each getScheme call returns a new scheme
     * object.
     */
    private static class PayTypeIncomeTOStandardSchemeFactory implements SchemeFactory {
        private PayTypeIncomeTOStandardSchemeFactory() {
        }

        public PayTypeIncomeTO.PayTypeIncomeTOStandardScheme getScheme() {
            return new PayTypeIncomeTO.PayTypeIncomeTOStandardScheme();
        }
    }

    /**
     * Compact encoding without field headers: a ten-bit presence mask comes first, then the values
     * of the present fields in id order. Reader and writer must agree exactly on that order and on
     * the bit numbering, because nothing on the wire names the fields.
     */
    private static class PayTypeIncomeTOTupleScheme extends TupleScheme<PayTypeIncomeTO> {
        private PayTypeIncomeTOTupleScheme() {
        }

        public void write(TProtocol prot, PayTypeIncomeTO struct) throws TException {
            // The cast requires the protocol passed in to be a TTupleProtocol; any other protocol
            // throws ClassCastException here.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Mask bits run 0 through 9, one per field in id order with payTypeName at 2. From the
            // name onward they differ from the __isset_bit_vector positions: payCount is bit 3
            // there but bit 4 here.
            BitSet optionals = new BitSet();
            if (struct.isSetPayType()) {
                optionals.set(0);
            }

            if (struct.isSetPayTypeNo()) {
                optionals.set(1);
            }

            if (struct.isSetPayTypeName()) {
                optionals.set(2);
            }

            if (struct.isSetParentPayTypeNo()) {
                optionals.set(3);
            }

            if (struct.isSetPayCount()) {
                optionals.set(4);
            }

            if (struct.isSetIncomeTotalAmount()) {
                optionals.set(5);
            }

            if (struct.isSetOrderIncomeAmount()) {
                optionals.set(6);
            }

            if (struct.isSetVipIncomeAmount()) {
                optionals.set(7);
            }

            if (struct.isSetDebtorIncomeAmount()) {
                optionals.set(8);
            }

            if (struct.isSetDepositIncomeAmount()) {
                optionals.set(9);
            }

            // For example, with only payType and payCount present, bits 0 and 4 are set and two
            // i32 values follow.
            oprot.writeBitSet(optionals, 10);
            // Values follow in the same order the mask bits were assigned; leaving out a present
            // field here would shift every later value on read.
            if (struct.isSetPayType()) {
                oprot.writeI32(struct.payType);
            }

            if (struct.isSetPayTypeNo()) {
                oprot.writeI32(struct.payTypeNo);
            }

            if (struct.isSetPayTypeName()) {
                oprot.writeString(struct.payTypeName);
            }

            if (struct.isSetParentPayTypeNo()) {
                oprot.writeI32(struct.parentPayTypeNo);
            }

            if (struct.isSetPayCount()) {
                oprot.writeI32(struct.payCount);
            }

            if (struct.isSetIncomeTotalAmount()) {
                oprot.writeI64(struct.incomeTotalAmount);
            }

            if (struct.isSetOrderIncomeAmount()) {
                oprot.writeI64(struct.orderIncomeAmount);
            }

            if (struct.isSetVipIncomeAmount()) {
                oprot.writeI64(struct.vipIncomeAmount);
            }

            if (struct.isSetDebtorIncomeAmount()) {
                oprot.writeI64(struct.debtorIncomeAmount);
            }

            if (struct.isSetDepositIncomeAmount()) {
                oprot.writeI64(struct.depositIncomeAmount);
            }

        }

        /**
         * Reads the ten-bit mask and then exactly the values it announces, in the order write
         * used. Absent fields are left untouched rather than cleared, and validate is not called
         * on this path.
         */
        public void read(TProtocol prot, PayTypeIncomeTO struct) throws TException {
            // As in write, the protocol must be a TTupleProtocol or the cast throws.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width 10 must equal the one write uses, or the reader consumes the wrong number
            // of mask bits and misreads every value after them.
            BitSet incoming = iprot.readBitSet(10);
            if (incoming.get(0)) {
                struct.payType = iprot.readI32();
                struct.setPayTypeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.payTypeNo = iprot.readI32();
                struct.setPayTypeNoIsSet(true);
            }

            if (incoming.get(2)) {
                // The IsSet call after the read does nothing for the name; its non-null value
                // already marks it present.
                struct.payTypeName = iprot.readString();
                struct.setPayTypeNameIsSet(true);
            }

            if (incoming.get(3)) {
                struct.parentPayTypeNo = iprot.readI32();
                struct.setParentPayTypeNoIsSet(true);
            }

            if (incoming.get(4)) {
                struct.payCount = iprot.readI32();
                struct.setPayCountIsSet(true);
            }

            if (incoming.get(5)) {
                struct.incomeTotalAmount = iprot.readI64();
                struct.setIncomeTotalAmountIsSet(true);
            }

            if (incoming.get(6)) {
                struct.orderIncomeAmount = iprot.readI64();
                struct.setOrderIncomeAmountIsSet(true);
            }

            if (incoming.get(7)) {
                struct.vipIncomeAmount = iprot.readI64();
                struct.setVipIncomeAmountIsSet(true);
            }

            if (incoming.get(8)) {
                struct.debtorIncomeAmount = iprot.readI64();
                struct.setDebtorIncomeAmountIsSet(true);
            }

            if (incoming.get(9)) {
                struct.depositIncomeAmount = iprot.readI64();
                struct.setDepositIncomeAmountIsSet(true);
            }

        }
    }

    /**
     * Factory registered under TupleScheme.class; each getScheme call returns a new tuple scheme
     * object.
     */
    private static class PayTypeIncomeTOTupleSchemeFactory implements SchemeFactory {
        private PayTypeIncomeTOTupleSchemeFactory() {
        }

        public PayTypeIncomeTO.PayTypeIncomeTOTupleScheme getScheme() {
            return new PayTypeIncomeTO.PayTypeIncomeTOTupleScheme();
        }
    }
}
