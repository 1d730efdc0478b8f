/*
 * IncomeTO carries one set of income figures: a payment count, five long amounts and a list of
 * per-payment-type entries, and it moves them over Thrift. Each of the six primitive fields has a
 * presence bit in a shared BitSet that every setter, unsetter, reader, equals, compareTo and
 * toString consults. The pay list has no bit; it counts as present whenever it is non-null. read
 * and write look up a codec in the schemes map by the protocol's scheme class: a field-tagged
 * standard codec or a compact tuple codec that leads with a presence bitset. Java serialization is
 * sent through the same Thrift path using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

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
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * 收入信息
 *
 */
public class IncomeTO implements Serializable, Cloneable, TBase<IncomeTO, IncomeTO._Fields> {
    /**
     * Struct header that the standard codec writes before any field; only the name is carried.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct(
            "IncomeTO");

    /**
     * Each field descriptor pairs a name, a wire type and a field id. Ids 1 to 7 must stay in step
     * with the case labels in the standard reader and with _Fields.findByThriftId, or fields will
     * be skipped or read into the wrong member.
     */
    private static final org.apache.thrift.protocol.TField PAY_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "payCount", org.apache.thrift.protocol.TType.I32, (short)1);
    private static final org.apache.thrift.protocol.TField INCOME_TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "incomeTotal", org.apache.thrift.protocol.TType.I64, (short)2);
    private static final org.apache.thrift.protocol.TField ORDER_INCOME_TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "orderIncomeTotal", org.apache.thrift.protocol.TType.I64, (short)3);
    private static final org.apache.thrift.protocol.TField VIP_INCOME_TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "vipIncomeTotal", org.apache.thrift.protocol.TType.I64, (short)4);
    private static final org.apache.thrift.protocol.TField DEBTOR_INCOME_TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "debtorIncomeTotal", org.apache.thrift.protocol.TType.I64, (short)5);
    private static final org.apache.thrift.protocol.TField DEPOSIT_INCOME_TOTAL_FIELD_DESC = new org.apache.thrift.protocol.TField(
            "depositIncomeTotal", org.apache.thrift.protocol.TType.I64, (short)6);
    /**
     * The pay field goes on the wire as a LIST whose elements are PayTypeIncomeTO structs.
     */
    private static final org.apache.thrift.protocol.TField PAY_FIELD_DESC = new org.apache.thrift.protocol.TField("pay",
            org.apache.thrift.protocol.TType.LIST, (short)7);

    /**
     * Maps a scheme class, as reported by a protocol's getScheme(), to the factory that builds the
     * matching codec. The static block below fills it when the class loads, so it is ready before
     * any instance calls read or write.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    static {
        schemes.put(StandardScheme.class, new IncomeTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IncomeTOTupleSchemeFactory());
    }

    /**
     * The public fields can be assigned directly, but doing so does not touch the presence bits:
     * after obj.payCount = 5 without setPayCount, isSetPayCount() is still false and both codecs
     * leave the value out.
     */
    public int payCount; // 收入支付笔数汇总
    public long incomeTotal; // 收入实收汇总
    public long orderIncomeTotal; // 收入账单实收汇总
    public long vipIncomeTotal; // 收入POS VIP实收汇总
    public long debtorIncomeTotal; // 收入挂账实收汇总
    public long depositIncomeTotal; // 收入储值充值实收
    /**
     * Presence for this list is the reference itself: null means unset, and an empty list counts
     * as set and is written with size zero.
     */
    public List<PayTypeIncomeTO> pay;
    /**
     * Bit indexes 0 to 5 into __isset_bit_vector, one per primitive field, in field-id order.
     */
    private static final int __PAYCOUNT_ISSET_ID = 0;
    private static final int __INCOMETOTAL_ISSET_ID = 1;
    private static final int __ORDERINCOMETOTAL_ISSET_ID = 2;
    private static final int __VIPINCOMETOTAL_ISSET_ID = 3;
    private static final int __DEBTORINCOMETOTAL_ISSET_ID = 4;
    private static final int __DEPOSITINCOMETOTAL_ISSET_ID = 5;
    /**
     * Holds one presence bit per primitive field; a cleared bit means the field is treated as
     * absent even if the stored number is non-zero.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields optionals[] = { _Fields.PAY_COUNT, _Fields.INCOME_TOTAL, _Fields.ORDER_INCOME_TOTAL,
                                    _Fields.VIP_INCOME_TOTAL, _Fields.DEBTOR_INCOME_TOTAL, _Fields.DEPOSIT_INCOME_TOTAL,
                                    _Fields.PAY };
    /**
     * Per-field metadata, assigned once in the static block at the end of the class and read-only
     * after that.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every primitive at zero with its bit cleared and pay null, so a fresh instance
     * reports no field as set.
     */
    public IncomeTO() {
    }

    public IncomeTO(IncomeTO other) {
        // Clearing and then OR-ing copies exactly the other instance's presence bits, including
        // bits for fields whose stored value is zero.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.payCount = other.payCount;
        this.incomeTotal = other.incomeTotal;
        this.orderIncomeTotal = other.orderIncomeTotal;
        this.vipIncomeTotal = other.vipIncomeTotal;
        this.debtorIncomeTotal = other.debtorIncomeTotal;
        this.depositIncomeTotal = other.depositIncomeTotal;
        // The pay list is copied only when the source has one; otherwise this copy keeps pay null
        // and stays unset.
        if (other.isSetPay()) {
            List<PayTypeIncomeTO> __this__pay = new ArrayList<PayTypeIncomeTO>();
            for (PayTypeIncomeTO other_element : other.pay) {
                // Each element is rebuilt through the PayTypeIncomeTO copy constructor, so the new
                // list and its entries are separate objects from the source list and can be
                // changed without affecting it.
                __this__pay.add(new PayTypeIncomeTO(other_element));
            }
            this.pay = __this__pay;
        }
    }

    @Override
    public IncomeTO deepCopy() {
        return new IncomeTO(this);
    }

    @Override
    public void clear() {
        this.setPayCountIsSet(false);
        this.payCount = 0;
        this.setIncomeTotalIsSet(false);
        this.incomeTotal = 0L;
        this.setOrderIncomeTotalIsSet(false);
        this.orderIncomeTotal = 0L;
        this.setVipIncomeTotalIsSet(false);
        this.vipIncomeTotal = 0L;
        this.setDebtorIncomeTotalIsSet(false);
        this.debtorIncomeTotal = 0L;
        this.setDepositIncomeTotalIsSet(false);
        this.depositIncomeTotal = 0L;
        this.pay = null;
    }

    public int getPayCount() {
        return this.payCount;
    }

    /**
     * Stores the value and marks it present, then returns this so calls can be chained, e.g. new
     * IncomeTO().setPayCount(3).setIncomeTotal(1200L) ends with two bits set.
     */
    public IncomeTO setPayCount(int payCount) {
        this.payCount = payCount;
        setPayCountIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number stays, so getPayCount() still returns it
     * while the codecs, equals and toString treat the field as absent.
     */
    public void unsetPayCount() {
        this.__isset_bit_vector.clear(__PAYCOUNT_ISSET_ID);
    }

    public boolean isSetPayCount() {
        return this.__isset_bit_vector.get(__PAYCOUNT_ISSET_ID);
    }

    /**
     * Flips the bit without changing the value; the codecs call this right after assigning the
     * field directly.
     */
    public void setPayCountIsSet(boolean value) {
        this.__isset_bit_vector.set(__PAYCOUNT_ISSET_ID, value);
    }

    /**
     * Getters return the stored number whether or not the field is set, so an unset field reads as
     * zero or as whatever value it last held.
     */
    public long getIncomeTotal() {
        return this.incomeTotal;
    }

    /**
     * No range or sign check is applied; setIncomeTotal(-50L) is stored as is and marks the field
     * present.
     */
    public IncomeTO setIncomeTotal(long incomeTotal) {
        this.incomeTotal = incomeTotal;
        setIncomeTotalIsSet(true);
        return this;
    }

    /**
     * As with the other unset methods, the number is kept and only the bit is cleared.
     */
    public void unsetIncomeTotal() {
        this.__isset_bit_vector.clear(__INCOMETOTAL_ISSET_ID);
    }

    public boolean isSetIncomeTotal() {
        return this.__isset_bit_vector.get(__INCOMETOTAL_ISSET_ID);
    }

    public void setIncomeTotalIsSet(boolean value) {
        this.__isset_bit_vector.set(__INCOMETOTAL_ISSET_ID, value);
    }

    public long getOrderIncomeTotal() {
        return this.orderIncomeTotal;
    }

    /**
     * Same pattern as the other amount setters: assign, set bit 2, return this.
     */
    public IncomeTO setOrderIncomeTotal(long orderIncomeTotal) {
        this.orderIncomeTotal = orderIncomeTotal;
        setOrderIncomeTotalIsSet(true);
        return this;
    }

    public void unsetOrderIncomeTotal() {
        this.__isset_bit_vector.clear(__ORDERINCOMETOTAL_ISSET_ID);
    }

    public boolean isSetOrderIncomeTotal() {
        return this.__isset_bit_vector.get(__ORDERINCOMETOTAL_ISSET_ID);
    }

    public void setOrderIncomeTotalIsSet(boolean value) {
        this.__isset_bit_vector.set(__ORDERINCOMETOTAL_ISSET_ID, value);
    }

    public long getVipIncomeTotal() {
        return this.vipIncomeTotal;
    }

    /**
     * Marks bit 3; the value is kept exactly as passed.
     */
    public IncomeTO setVipIncomeTotal(long vipIncomeTotal) {
        this.vipIncomeTotal = vipIncomeTotal;
        setVipIncomeTotalIsSet(true);
        return this;
    }

    public void unsetVipIncomeTotal() {
        this.__isset_bit_vector.clear(__VIPINCOMETOTAL_ISSET_ID);
    }

    public boolean isSetVipIncomeTotal() {
        return this.__isset_bit_vector.get(__VIPINCOMETOTAL_ISSET_ID);
    }

    public void setVipIncomeTotalIsSet(boolean value) {
        this.__isset_bit_vector.set(__VIPINCOMETOTAL_ISSET_ID, value);
    }

    public long getDebtorIncomeTotal() {
        return this.debtorIncomeTotal;
    }

    /**
     * Marks bit 4; chaining works as with the other setters.
     */
    public IncomeTO setDebtorIncomeTotal(long debtorIncomeTotal) {
        this.debtorIncomeTotal = debtorIncomeTotal;
        setDebtorIncomeTotalIsSet(true);
        return this;
    }

    public void unsetDebtorIncomeTotal() {
        this.__isset_bit_vector.clear(__DEBTORINCOMETOTAL_ISSET_ID);
    }

    public boolean isSetDebtorIncomeTotal() {
        return this.__isset_bit_vector.get(__DEBTORINCOMETOTAL_ISSET_ID);
    }

    public void setDebtorIncomeTotalIsSet(boolean value) {
        this.__isset_bit_vector.set(__DEBTORINCOMETOTAL_ISSET_ID, value);
    }

    public long getDepositIncomeTotal() {
        return this.depositIncomeTotal;
    }

    /**
     * Marks bit 5, the last of the six presence bits.
     */
    public IncomeTO setDepositIncomeTotal(long depositIncomeTotal) {
        this.depositIncomeTotal = depositIncomeTotal;
        setDepositIncomeTotalIsSet(true);
        return this;
    }

    public void unsetDepositIncomeTotal() {
        this.__isset_bit_vector.clear(__DEPOSITINCOMETOTAL_ISSET_ID);
    }

    public boolean isSetDepositIncomeTotal() {
        return this.__isset_bit_vector.get(__DEPOSITINCOMETOTAL_ISSET_ID);
    }

    public void setDepositIncomeTotalIsSet(boolean value) {
        this.__isset_bit_vector.set(__DEPOSITINCOMETOTAL_ISSET_ID, value);
    }

    /**
     * Treats a missing list as empty, so callers get 0 rather than a NullPointerException.
     */
    public int getPaySize() {
        return (this.pay == null) ? 0 : this.pay.size();
    }

    /**
     * Unlike getPaySize, this returns null when there is no list, so callers must check before
     * iterating.
     */
    public Iterator<PayTypeIncomeTO> getPayIterator() {
        return (this.pay == null) ? null : this.pay.iterator();
    }

    /**
     * Creates the list on first use; after one call isSetPay() becomes true even if the element
     * added is null.
     */
    public void addToPay(PayTypeIncomeTO elem) {
        if (this.pay == null) {
            this.pay = new ArrayList<PayTypeIncomeTO>();
        }
        this.pay.add(elem);
    }

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<PayTypeIncomeTO> getPay() {
        return this.pay;
    }

    /**
     * Keeps the caller's list by reference; passing null leaves the field unset.
     */
    public IncomeTO setPay(List<PayTypeIncomeTO> pay) {
        this.pay = pay;
        return this;
    }

    public void unsetPay() {
        this.pay = null;
    }

    public boolean isSetPay() {
        return this.pay != null;
    }

    /**
     * Passing true does nothing because presence follows the list reference; only false has an
     * effect, dropping the list.
     */
    public void setPayIsSet(boolean value) {
        if (!value) {
            this.pay = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case PAY_COUNT:
                if (value == null) {
                    unsetPayCount();
                } else {
                    setPayCount((Integer)value);
                }
                break;

            case INCOME_TOTAL:
                if (value == null) {
                    unsetIncomeTotal();
                } else {
                    setIncomeTotal((Long)value);
                }
                break;

            case ORDER_INCOME_TOTAL:
                if (value == null) {
                    unsetOrderIncomeTotal();
                } else {
                    setOrderIncomeTotal((Long)value);
                }
                break;

            case VIP_INCOME_TOTAL:
                if (value == null) {
                    unsetVipIncomeTotal();
                } else {
                    setVipIncomeTotal((Long)value);
                }
                break;

            case DEBTOR_INCOME_TOTAL:
                if (value == null) {
                    unsetDebtorIncomeTotal();
                } else {
                    setDebtorIncomeTotal((Long)value);
                }
                break;

            case DEPOSIT_INCOME_TOTAL:
                if (value == null) {
                    unsetDepositIncomeTotal();
                } else {
                    setDepositIncomeTotal((Long)value);
                }
                break;

            case PAY:
                if (value == null) {
                    unsetPay();
                } else {
                    // The list cast is unchecked, so a list holding other element types is
                    // accepted here and fails only when an element is used.
                    setPay((List<PayTypeIncomeTO>)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case PAY_COUNT:
                return Integer.valueOf(getPayCount());

            case INCOME_TOTAL:
                return Long.valueOf(getIncomeTotal());

            case ORDER_INCOME_TOTAL:
                return Long.valueOf(getOrderIncomeTotal());

            case VIP_INCOME_TOTAL:
                return Long.valueOf(getVipIncomeTotal());

            case DEBTOR_INCOME_TOTAL:
                return Long.valueOf(getDebtorIncomeTotal());

            case DEPOSIT_INCOME_TOTAL:
                return Long.valueOf(getDepositIncomeTotal());

            case PAY:
                return getPay();

        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case PAY_COUNT:
                return isSetPayCount();
            case INCOME_TOTAL:
                return isSetIncomeTotal();
            case ORDER_INCOME_TOTAL:
                return isSetOrderIncomeTotal();
            case VIP_INCOME_TOTAL:
                return isSetVipIncomeTotal();
            case DEBTOR_INCOME_TOTAL:
                return isSetDebtorIncomeTotal();
            case DEPOSIT_INCOME_TOTAL:
                return isSetDepositIncomeTotal();
            case PAY:
                return isSetPay();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof IncomeTO)
            return this.equals((IncomeTO)that);
        return false;
    }

    /**
     * Compares field by field on presence first: both unset skips the field, one set makes them
     * unequal, both set compares values. So an instance with payCount unset but holding 7 equals
     * one with payCount unset holding 0.
     */
    public boolean equals(IncomeTO that) {
        if (that == null)
            return false;

        boolean this_present_payCount = true && this.isSetPayCount();
        boolean that_present_payCount = true && that.isSetPayCount();
        if (this_present_payCount || that_present_payCount) {
            if (!(this_present_payCount && that_present_payCount))
                return false;
            if (this.payCount != that.payCount)
                return false;
        }

        boolean this_present_incomeTotal = true && this.isSetIncomeTotal();
        boolean that_present_incomeTotal = true && that.isSetIncomeTotal();
        if (this_present_incomeTotal || that_present_incomeTotal) {
            if (!(this_present_incomeTotal && that_present_incomeTotal))
                return false;
            if (this.incomeTotal != that.incomeTotal)
                return false;
        }

        boolean this_present_orderIncomeTotal = true && this.isSetOrderIncomeTotal();
        boolean that_present_orderIncomeTotal = true && that.isSetOrderIncomeTotal();
        if (this_present_orderIncomeTotal || that_present_orderIncomeTotal) {
            if (!(this_present_orderIncomeTotal && that_present_orderIncomeTotal))
                return false;
            if (this.orderIncomeTotal != that.orderIncomeTotal)
                return false;
        }

        boolean this_present_vipIncomeTotal = true && this.isSetVipIncomeTotal();
        boolean that_present_vipIncomeTotal = true && that.isSetVipIncomeTotal();
        if (this_present_vipIncomeTotal || that_present_vipIncomeTotal) {
            if (!(this_present_vipIncomeTotal && that_present_vipIncomeTotal))
                return false;
            if (this.vipIncomeTotal != that.vipIncomeTotal)
                return false;
        }

        boolean this_present_debtorIncomeTotal = true && this.isSetDebtorIncomeTotal();
        boolean that_present_debtorIncomeTotal = true && that.isSetDebtorIncomeTotal();
        if (this_present_debtorIncomeTotal || that_present_debtorIncomeTotal) {
            if (!(this_present_debtorIncomeTotal && that_present_debtorIncomeTotal))
                return false;
            if (this.debtorIncomeTotal != that.debtorIncomeTotal)
                return false;
        }

        boolean this_present_depositIncomeTotal = true && this.isSetDepositIncomeTotal();
        boolean that_present_depositIncomeTotal = true && that.isSetDepositIncomeTotal();
        if (this_present_depositIncomeTotal || that_present_depositIncomeTotal) {
            if (!(this_present_depositIncomeTotal && that_present_depositIncomeTotal))
                return false;
            if (this.depositIncomeTotal != that.depositIncomeTotal)
                return false;
        }

        boolean this_present_pay = true && this.isSetPay();
        boolean that_present_pay = true && that.isSetPay();
        if (this_present_pay || that_present_pay) {
            if (!(this_present_pay && that_present_pay))
                return false;
            // The lists are compared with List.equals, which relies on PayTypeIncomeTO.equals and
            // on element order.
            if (!this.pay.equals(that.pay))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(IncomeTO other) {
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetPayCount()).compareTo(other.isSetPayCount());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPayCount()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.payCount, other.payCount);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetIncomeTotal()).compareTo(other.isSetIncomeTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncomeTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.incomeTotal, other.incomeTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderIncomeTotal()).compareTo(other.isSetOrderIncomeTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderIncomeTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.orderIncomeTotal, other.orderIncomeTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVipIncomeTotal()).compareTo(other.isSetVipIncomeTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVipIncomeTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.vipIncomeTotal, other.vipIncomeTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDebtorIncomeTotal()).compareTo(other.isSetDebtorIncomeTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDebtorIncomeTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.debtorIncomeTotal, other.debtorIncomeTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetDepositIncomeTotal()).compareTo(other.isSetDepositIncomeTotal());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetDepositIncomeTotal()) {
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.depositIncomeTotal, other.depositIncomeTotal);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPay()).compareTo(other.isSetPay());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPay()) {
            // The lists are compared through TBaseHelper, which relies on PayTypeIncomeTO being
            // comparable.
            lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.pay, other.pay);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IncomeTO(");
        boolean first = true;

        if (isSetPayCount()) {
            sb.append("payCount:");
            sb.append(this.payCount);
            first = false;
        }
        if (isSetIncomeTotal()) {
            if (!first)
                sb.append(", ");
            sb.append("incomeTotal:");
            sb.append(this.incomeTotal);
            first = false;
        }
        if (isSetOrderIncomeTotal()) {
            if (!first)
                sb.append(", ");
            sb.append("orderIncomeTotal:");
            sb.append(this.orderIncomeTotal);
            first = false;
        }
        if (isSetVipIncomeTotal()) {
            if (!first)
                sb.append(", ");
            sb.append("vipIncomeTotal:");
            sb.append(this.vipIncomeTotal);
            first = false;
        }
        if (isSetDebtorIncomeTotal()) {
            if (!first)
                sb.append(", ");
            sb.append("debtorIncomeTotal:");
            sb.append(this.debtorIncomeTotal);
            first = false;
        }
        if (isSetDepositIncomeTotal()) {
            if (!first)
                sb.append(", ");
            sb.append("depositIncomeTotal:");
            sb.append(this.depositIncomeTotal);
            first = false;
        }
        if (isSetPay()) {
            if (!first)
                sb.append(", ");
            sb.append("pay:");
            if (this.pay == null) {
                sb.append("null");
            } else {
                // The list is rendered with its own toString, so each element's text comes from
                // PayTypeIncomeTO.
                sb.append(this.pay);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks because every field is optional; both codecs call it, so any rule added here
     * runs before every standard write and after every standard read.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding onto the object stream, so only fields
     * that are set survive a round trip; Thrift errors are wrapped in IOException.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                    out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Deserialization does not run this class's field initializers, so the presence BitSet has to
     * be created before read sets any bits; BitSet grows as needed, so the initial size only sizes
     * the first allocation.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            __isset_bit_vector = new BitSet(1);
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(
                    in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    /**
     * Returns a new standard codec on each call; the codec keeps no state between calls.
     */
    private static class IncomeTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public IncomeTOStandardScheme getScheme() {
            return new IncomeTOStandardScheme();
        }
    }

    private static class IncomeTOStandardScheme extends StandardScheme<IncomeTO> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, IncomeTO struct)
                throws org.apache.thrift.TException {
            org.apache.thrift.protocol.TField schemeField;
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // PAY_COUNT
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.payCount = iprot.readI32();
                            struct.setPayCountIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // INCOME_TOTAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.incomeTotal = iprot.readI64();
                            struct.setIncomeTotalIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // ORDER_INCOME_TOTAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.orderIncomeTotal = iprot.readI64();
                            struct.setOrderIncomeTotalIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // VIP_INCOME_TOTAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.vipIncomeTotal = iprot.readI64();
                            struct.setVipIncomeTotalIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // DEBTOR_INCOME_TOTAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.debtorIncomeTotal = iprot.readI64();
                            struct.setDebtorIncomeTotalIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // DEPOSIT_INCOME_TOTAL
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.depositIncomeTotal = iprot.readI64();
                            struct.setDepositIncomeTotalIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // PAY
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                // The list header gives the element count; the ArrayList is
                                // pre-sized to it and each element decodes itself with its own
                                // read. A negative count from bad input makes the ArrayList
                                // constructor throw.
                                org.apache.thrift.protocol.TList payList = iprot.readListBegin();
                                struct.pay = new ArrayList<PayTypeIncomeTO>(payList.size);
                                PayTypeIncomeTO element;
                                for (int index = 0; index < payList.size; ++index) {
                                    element = new PayTypeIncomeTO();
                                    element.read(iprot);
                                    struct.pay.add(element);
                                }
                                iprot.readListEnd();
                            }
                            // Has no effect here because pay was already assigned above; presence
                            // comes from the non-null list.
                            struct.setPayIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after the whole struct is consumed, so any check added to validate sees the
            // final field values.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, IncomeTO struct)
                throws org.apache.thrift.TException {
            // Validation runs before anything is written, so a failing check leaves no partial
            // struct on the protocol.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Only set fields are emitted, in id order, each framed by a field header carrying its
            // descriptor.
            if (struct.isSetPayCount()) {
                oprot.writeFieldBegin(PAY_COUNT_FIELD_DESC);
                oprot.writeI32(struct.payCount);
                oprot.writeFieldEnd();
            }
            if (struct.isSetIncomeTotal()) {
                oprot.writeFieldBegin(INCOME_TOTAL_FIELD_DESC);
                oprot.writeI64(struct.incomeTotal);
                oprot.writeFieldEnd();
            }
            if (struct.isSetOrderIncomeTotal()) {
                oprot.writeFieldBegin(ORDER_INCOME_TOTAL_FIELD_DESC);
                oprot.writeI64(struct.orderIncomeTotal);
                oprot.writeFieldEnd();
            }
            if (struct.isSetVipIncomeTotal()) {
                oprot.writeFieldBegin(VIP_INCOME_TOTAL_FIELD_DESC);
                oprot.writeI64(struct.vipIncomeTotal);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDebtorIncomeTotal()) {
                oprot.writeFieldBegin(DEBTOR_INCOME_TOTAL_FIELD_DESC);
                oprot.writeI64(struct.debtorIncomeTotal);
                oprot.writeFieldEnd();
            }
            if (struct.isSetDepositIncomeTotal()) {
                oprot.writeFieldBegin(DEPOSIT_INCOME_TOTAL_FIELD_DESC);
                oprot.writeI64(struct.depositIncomeTotal);
                oprot.writeFieldEnd();
            }
            // Pay is written only when the list is non-null; it goes out as a STRUCT list header
            // with the current size, followed by each element's own encoding.
            if (struct.pay != null) {
                if (struct.isSetPay()) {
                    oprot.writeFieldBegin(PAY_FIELD_DESC);
                    {
                        oprot.writeListBegin(new org.apache.thrift.protocol.TList(
                                org.apache.thrift.protocol.TType.STRUCT, struct.pay.size()));
                        for (PayTypeIncomeTO element : struct.pay) {
                            element.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The STOP marker is what ends the standard reader's loop; without it the reader would
            // keep taking bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Builds a fresh tuple codec for each read or write.
     */
    private static class IncomeTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public IncomeTOTupleScheme getScheme() {
            return new IncomeTOTupleScheme();
        }
    }

    private static class IncomeTOTupleScheme extends TupleScheme<IncomeTO> {

        /**
         * Writes a 7-bit presence mask, bit i standing for field id i+1, then the set values in
         * the same order with no field headers. E.g. only payCount and pay set gives bits 0 and 6,
         * then one i32 count, then an i32 list size and the elements. Reader and writer must agree
         * on the field order and bit count.
         */
        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, IncomeTO struct)
                throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPayCount()) {
                optionals.set(0);
            }
            if (struct.isSetIncomeTotal()) {
                optionals.set(1);
            }
            if (struct.isSetOrderIncomeTotal()) {
                optionals.set(2);
            }
            if (struct.isSetVipIncomeTotal()) {
                optionals.set(3);
            }
            if (struct.isSetDebtorIncomeTotal()) {
                optionals.set(4);
            }
            if (struct.isSetDepositIncomeTotal()) {
                optionals.set(5);
            }
            if (struct.isSetPay()) {
                optionals.set(6);
            }
            // The fixed width of 7 must match the readBitSet call in read; widening one side alone
            // shifts every value that follows.
            oprot.writeBitSet(optionals, 7);
            if (struct.isSetPayCount()) {
                oprot.writeI32(struct.payCount);
            }
            if (struct.isSetIncomeTotal()) {
                oprot.writeI64(struct.incomeTotal);
            }
            if (struct.isSetOrderIncomeTotal()) {
                oprot.writeI64(struct.orderIncomeTotal);
            }
            if (struct.isSetVipIncomeTotal()) {
                oprot.writeI64(struct.vipIncomeTotal);
            }
            if (struct.isSetDebtorIncomeTotal()) {
                oprot.writeI64(struct.debtorIncomeTotal);
            }
            if (struct.isSetDepositIncomeTotal()) {
                oprot.writeI64(struct.depositIncomeTotal);
            }
            if (struct.isSetPay()) {
                {
                    // The tuple encoding has no list header, so the size goes out as a plain i32
                    // just before the elements.
                    oprot.writeI32(struct.pay.size());
                    for (PayTypeIncomeTO element : struct.pay) {
                        element.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, IncomeTO struct)
                throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads back the 7-bit mask, then the values in exactly the order write emitted them;
            // a field whose bit is clear is left as it was on the struct.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.payCount = iprot.readI32();
                struct.setPayCountIsSet(true);
            }
            if (incoming.get(1)) {
                struct.incomeTotal = iprot.readI64();
                struct.setIncomeTotalIsSet(true);
            }
            if (incoming.get(2)) {
                struct.orderIncomeTotal = iprot.readI64();
                struct.setOrderIncomeTotalIsSet(true);
            }
            if (incoming.get(3)) {
                struct.vipIncomeTotal = iprot.readI64();
                struct.setVipIncomeTotalIsSet(true);
            }
            if (incoming.get(4)) {
                struct.debtorIncomeTotal = iprot.readI64();
                struct.setDebtorIncomeTotalIsSet(true);
            }
            if (incoming.get(5)) {
                struct.depositIncomeTotal = iprot.readI64();
                struct.setDepositIncomeTotalIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    // The TList is built only to carry the element count read as a plain i32; no
                    // element type is read from the input.
                    org.apache.thrift.protocol.TList payList = new org.apache.thrift.protocol.TList(
                            org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.pay = new ArrayList<PayTypeIncomeTO>(payList.size);
                    PayTypeIncomeTO element;
                    for (int index = 0; index < payList.size; ++index) {
                        element = new PayTypeIncomeTO();
                        element.read(iprot);
                        struct.pay.add(element);
                    }
                }
                // As in the standard reader, this call has no effect because the list was already
                // assigned.
                struct.setPayIsSet(true);
            }
        }
    }

    /**
     * Ties each field to its Thrift id and its name; the metadata map, the generic accessors and
     * id lookups during reads all go through these constants.
     */
    public enum _Fields implements TFieldIdEnum {
                                                 PAY_COUNT((short)1, "payCount"),
                                                 /**
                                                  * 收入实收汇总
                                                  */
                                                 INCOME_TOTAL((short)2, "incomeTotal"),
                                                 /**
                                                  * 账单实收
                                                  */
                                                 ORDER_INCOME_TOTAL((short)3, "orderIncomeTotal"),
                                                 /**
                                                  * 会员卡消费
                                                  */
                                                 VIP_INCOME_TOTAL((short)4, "vipIncomeTotal"),
                                                 /**
                                                  * 挂账汇总
                                                  */
                                                 DEBTOR_INCOME_TOTAL((short)5, "debtorIncomeTotal"),
                                                 /**
                                                  * 储值充值
                                                  */
                                                 DEPOSIT_INCOME_TOTAL((short)6, "depositIncomeTotal"),
                                                 /**
                                                  * 支付明细
                                                  */
                                                 PAY((short)7, "pay");

        /**
         * Name lookup table, filled once from every constant when the enum loads.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
        private final short _thriftId;
        private final String _fieldName;

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Maps a wire id back to its constant; any id outside 1 to 7, such as 8, returns null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1: // PAY_COUNT
                    return PAY_COUNT;
                case 2: // INCOME_TOTAL
                    return INCOME_TOTAL;
                case 3: // ORDER_INCOME_TOTAL
                    return ORDER_INCOME_TOTAL;
                case 4: // VIP_INCOME_TOTAL
                    return VIP_INCOME_TOTAL;
                case 5: // DEBTOR_INCOME_TOTAL
                    return DEBTOR_INCOME_TOTAL;
                case 6: // DEPOSIT_INCOME_TOTAL
                    return DEPOSIT_INCOME_TOTAL;
                case 7: // PAY
                    return PAY;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id throws IllegalArgumentException naming
         * that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Exact, case-sensitive match on the field name: "payCount" finds PAY_COUNT, "paycount"
         * returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return _thriftId;
        }

        @Override
        public String getFieldName() {
            return _fieldName;
        }
    }

    static {
        // Registers metadata for all seven fields, each marked OPTIONAL; pay is described as a
        // list of PayTypeIncomeTO structs. The map is wrapped unmodifiable and registered under
        // IncomeTO.class with FieldMetaData.addStructMetaDataMap, so lookups by class return these
        // same entries.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.PAY_COUNT, new FieldMetaData("payCount", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.INCOME_TOTAL, new FieldMetaData("incomeTotal",
                org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.ORDER_INCOME_TOTAL, new FieldMetaData("orderIncomeTotal",
                org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.VIP_INCOME_TOTAL, new FieldMetaData("vipIncomeTotal",
                org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.DEBTOR_INCOME_TOTAL, new FieldMetaData("debtorIncomeTotal",
                org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.DEPOSIT_INCOME_TOTAL, new FieldMetaData("depositIncomeTotal",
                org.apache.thrift.TFieldRequirementType.OPTIONAL, new FieldValueMetaData(
                        org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.PAY,
                new FieldMetaData("pay", org.apache.thrift.TFieldRequirementType.OPTIONAL, new ListMetaData(
                        org.apache.thrift.protocol.TType.LIST, new StructMetaData(
                                org.apache.thrift.protocol.TType.STRUCT, PayTypeIncomeTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(IncomeTO.class, metaDataMap);
    }
}
