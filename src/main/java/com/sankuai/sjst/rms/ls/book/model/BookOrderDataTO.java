/*
 * Holds one order record of twelve numbered fields (order number and id, operator name, money
 * amounts, checkout time, rota ids, remark, version, income, expense, source) and moves it through
 * Apache Thrift protocols and Java serialization. String fields count as present when non-null;
 * the six numeric fields cannot be null, so each has a bit in a shared BitSet that its setter
 * turns on and its unset method clears. read and write pick a scheme by the protocol's scheme
 * class: the standard scheme writes tagged fields and accepts them in any order, while the tuple
 * scheme writes the five required fields untagged, then a seven-bit presence mask, then the
 * present optional values. equals, compareTo, toString and the copy constructor all use these
 * presence rules, and validate enforces the three required strings before a standard write and
 * after a standard read.
 */
package com.sankuai.sjst.rms.ls.book.model;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements TBase so generic Thrift code can read, write, copy, compare and inspect fields
 * through the _Fields enum; Java serialization goes through writeObject and readObject below
 * rather than the default field-by-field form.
 */
public class BookOrderDataTO implements Serializable, Cloneable, TBase<BookOrderDataTO, BookOrderDataTO._Fields> {
   
    /**
     * Struct name that the standard scheme passes to writeStructBegin.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BookOrderDataTO");
    /**
     * Each descriptor holds the field name, the Thrift wire type code (11 string, 10 i64, 8 i32)
     * and the field id; the id and type must match the matching case in the standard scheme's read
     * switch, or the reader will skip the value.
     */
    private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte)11, (short)1);
    private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", (byte)11, (short)2);
    private static final TField REAL_MONEY_FIELD_DESC = new TField("realMoney", (byte)10, (short)3);
    private static final TField OPERATOR_ROTA_ID_FIELD_DESC = new TField("operatorRotaId", (byte)11, (short)4);
    private static final TField BELONG_ROTA_ID_FIELD_DESC = new TField("belongRotaId", (byte)11, (short)5);
    private static final TField REMARK_FIELD_DESC = new TField("remark", (byte)11, (short)6);
    private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte)11, (short)7);
    private static final TField CHECKOUT_TIME_FIELD_DESC = new TField("checkoutTime", (byte)10, (short)8);
    private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte)8, (short)9);
    private static final TField INCOME_FIELD_DESC = new TField("income", (byte)10, (short)10);
    private static final TField EXPENSE_FIELD_DESC = new TField("expense", (byte)10, (short)11);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte)8, (short)12);
    /**
     * Public and written directly by both schemes, so assigning a field here bypasses the setters;
     * for strings that is harmless because presence is just a non-null check.
     */
    public String orderNo;
    public String operatorName;
    /**
     * A long has no null, so whether realMoney was supplied is tracked by bit 0 of
     * __isset_bit_vector rather than by its value; 0 may be a real amount or just the default.
     */
    public long realMoney;
    public String operatorRotaId;
    public String belongRotaId;
    public String remark;
    public String orderId;
    public long checkoutTime;
    public int orderVersion;
    public long income;
    public long expense;
    public int source;
    /**
     * Bit positions in __isset_bit_vector for the six primitive fields; the accessors use the
     * literal numbers 0 to 5 instead of these constants, so renumbering one means editing its
     * unset, isSet and IsSet methods too.
     */
    private static final int __REALMONEY_ISSET_ID = 0;
    private static final int __CHECKOUTTIME_ISSET_ID = 1;
    private static final int __ORDERVERSION_ISSET_ID = 2;
    private static final int __INCOME_ISSET_ID = 3;
    private static final int __EXPENSE_ISSET_ID = 4;
    private static final int __SOURCE_ISSET_ID = 5;
    /**
     * Shared presence state for the primitive fields; setters turn a bit on, unset methods and
     * clear turn it off, and equals, compareTo, toString and both schemes consult it.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    /**
     * Maps a scheme class (StandardScheme or TupleScheme) to the factory that makes the matching
     * reader and writer; filled once in the static block.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Read-only view, keyed by _Fields, of each field's name, requirement level and value type;
     * built in the static block and also registered with Thrift's global metadata registry.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * The seven fields declared optional in metaDataMap, in the same order the tuple scheme
     * assigns them bits 0 to 6.
     */
    private _Fields[] optionals = new _Fields[]{_Fields.OPERATOR_ROTA_ID, _Fields.BELONG_ROTA_ID, _Fields.REMARK, _Fields.ORDER_VERSION, _Fields.INCOME, _Fields.EXPENSE, _Fields.SOURCE};

    /**
     * Leaves every string null, every number 0 and every presence bit clear; validate throws until
     * orderNo, operatorName and orderId are assigned.
     */
    public BookOrderDataTO() {
    }

    /**
     * Takes exactly the five required fields and marks the two primitive ones present, so an
     * object built this way passes validate when its three strings are non-null and the standard
     * reader's realMoney and checkoutTime checks are met.
     */
    public BookOrderDataTO(String orderNo, String operatorName, long realMoney, String orderId, long checkoutTime) {
        this();
        this.orderNo = orderNo;
        this.operatorName = operatorName;
        this.realMoney = realMoney;
        this.setRealMoneyIsSet(true);
        this.orderId = orderId;
        this.checkoutTime = checkoutTime;
        this.setCheckoutTimeIsSet(true);
    }

    /**
     * Copy constructor: presence bits are copied wholesale, strings are copied only when present,
     * and primitive values are copied unconditionally so a value kept behind an unset bit carries
     * over too.
     */
    public BookOrderDataTO(BookOrderDataTO other) {
        // Clearing and then OR-ing with the other object's bits makes this object's bits an exact
        // copy of the other's bits.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetOrderNo()) {
            this.orderNo = other.orderNo;
        }

        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }

        // No presence test is needed here because the bit for this field was already copied above
        // along with all the others.
        this.realMoney = other.realMoney;
        if (other.isSetOperatorRotaId()) {
            this.operatorRotaId = other.operatorRotaId;
        }

        if (other.isSetBelongRotaId()) {
            this.belongRotaId = other.belongRotaId;
        }

        if (other.isSetRemark()) {
            this.remark = other.remark;
        }

        if (other.isSetOrderId()) {
            this.orderId = other.orderId;
        }

        this.checkoutTime = other.checkoutTime;
        this.orderVersion = other.orderVersion;
        this.income = other.income;
        this.expense = other.expense;
        this.source = other.source;
    }

    /**
     * Goes through the copy constructor; String fields end up referring to the same immutable
     * String objects as the source.
     */
    public BookOrderDataTO deepCopy() {
        return new BookOrderDataTO(this);
    }

    /**
     * Returns the object to the no-argument constructor's state: strings null, numbers 0, every
     * presence bit off.
     */
    public void clear() {
        this.orderNo = null;
        this.operatorName = null;
        // Clears the presence bit before zeroing, so afterwards isSetRealMoney is false even
        // though 0 could also be a legitimate amount.
        this.setRealMoneyIsSet(false);
        this.realMoney = 0L;
        this.operatorRotaId = null;
        this.belongRotaId = null;
        this.remark = null;
        this.orderId = null;
        this.setCheckoutTimeIsSet(false);
        this.checkoutTime = 0L;
        this.setOrderVersionIsSet(false);
        this.orderVersion = 0;
        this.setIncomeIsSet(false);
        this.income = 0L;
        this.setExpenseIsSet(false);
        this.expense = 0L;
        this.setSourceIsSet(false);
        this.source = 0;
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    /**
     * Passing null here is the same as calling unsetOrderNo, because presence of a string is only
     * a null test.
     */
    public BookOrderDataTO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void unsetOrderNo() {
        this.orderNo = null;
    }

    public boolean isSetOrderNo() {
        return this.orderNo != null;
    }

    /**
     * Only false has an effect, nulling the field; true leaves it alone, since a string becomes
     * present only by being given a non-null value.
     */
    public void setOrderNoIsSet(boolean value) {
        if (!value) {
            this.orderNo = null;
        }

    }

    public String getOperatorName() {
        return this.operatorName;
    }

    public BookOrderDataTO setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public void unsetOperatorName() {
        this.operatorName = null;
    }

    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }

    }

    public long getRealMoney() {
        return this.realMoney;
    }

    /**
     * Stores the amount and turns on bit 0 in one call, so code that assigns the public field
     * directly must also call setRealMoneyIsSet(true) or the standard reader's check and the write
     * paths will treat it as missing.
     */
    public BookOrderDataTO setRealMoney(long realMoney) {
        this.realMoney = realMoney;
        this.setRealMoneyIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored number stays, so getRealMoney keeps returning the
     * old amount after this call.
     */
    public void unsetRealMoney() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetRealMoney() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Lets the schemes and clear flip bit 0 without touching the value.
     */
    public void setRealMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public String getOperatorRotaId() {
        return this.operatorRotaId;
    }

    public BookOrderDataTO setOperatorRotaId(String operatorRotaId) {
        this.operatorRotaId = operatorRotaId;
        return this;
    }

    public void unsetOperatorRotaId() {
        this.operatorRotaId = null;
    }

    public boolean isSetOperatorRotaId() {
        return this.operatorRotaId != null;
    }

    public void setOperatorRotaIdIsSet(boolean value) {
        if (!value) {
            this.operatorRotaId = null;
        }

    }

    public String getBelongRotaId() {
        return this.belongRotaId;
    }

    public BookOrderDataTO setBelongRotaId(String belongRotaId) {
        this.belongRotaId = belongRotaId;
        return this;
    }

    public void unsetBelongRotaId() {
        this.belongRotaId = null;
    }

    public boolean isSetBelongRotaId() {
        return this.belongRotaId != null;
    }

    public void setBelongRotaIdIsSet(boolean value) {
        if (!value) {
            this.belongRotaId = null;
        }

    }

    public String getRemark() {
        return this.remark;
    }

    public BookOrderDataTO setRemark(String remark) {
        this.remark = remark;
        return this;
    }

    public void unsetRemark() {
        this.remark = null;
    }

    public boolean isSetRemark() {
        return this.remark != null;
    }

    public void setRemarkIsSet(boolean value) {
        if (!value) {
            this.remark = null;
        }

    }

    public String getOrderId() {
        return this.orderId;
    }

    public BookOrderDataTO setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public void unsetOrderId() {
        this.orderId = null;
    }

    public boolean isSetOrderId() {
        return this.orderId != null;
    }

    public void setOrderIdIsSet(boolean value) {
        if (!value) {
            this.orderId = null;
        }

    }

    public long getCheckoutTime() {
        return this.checkoutTime;
    }

    /**
     * Marks checkoutTime present through bit 1; like realMoney it is required, and the standard
     * reader throws if bit 1 is still off when the struct ends.
     */
    public BookOrderDataTO setCheckoutTime(long checkoutTime) {
        this.checkoutTime = checkoutTime;
        this.setCheckoutTimeIsSet(true);
        return this;
    }

    /**
     * Like unsetRealMoney, clears bit 1 while leaving the stored time in place.
     */
    public void unsetCheckoutTime() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCheckoutTime() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCheckoutTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getOrderVersion() {
        return this.orderVersion;
    }

    /**
     * Sets orderVersion and bit 2; while bit 2 is off, equals, compareTo, toString and both
     * writers ignore whatever number is stored.
     */
    public BookOrderDataTO setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
        this.setOrderVersionIsSet(true);
        return this;
    }

    public void unsetOrderVersion() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetOrderVersion() {
        return this.__isset_bit_vector.get(2);
    }

    public void setOrderVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getIncome() {
        return this.income;
    }

    public BookOrderDataTO setIncome(long income) {
        this.income = income;
        this.setIncomeIsSet(true);
        return this;
    }

    /**
     * Clears bit 3; a later write leaves income out entirely instead of sending the stale number.
     */
    public void unsetIncome() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetIncome() {
        return this.__isset_bit_vector.get(3);
    }

    public void setIncomeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public long getExpense() {
        return this.expense;
    }

    /**
     * Sets expense and turns on bit 4, making it part of equality, ordering and both wire formats.
     */
    public BookOrderDataTO setExpense(long expense) {
        this.expense = expense;
        this.setExpenseIsSet(true);
        return this;
    }

    public void unsetExpense() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetExpense() {
        return this.__isset_bit_vector.get(4);
    }

    public void setExpenseIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public int getSource() {
        return this.source;
    }

    /**
     * Sets source and bit 5, the last of the six presence bits.
     */
    public BookOrderDataTO setSource(int source) {
        this.source = source;
        this.setSourceIsSet(true);
        return this;
    }

    public void unsetSource() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetSource() {
        return this.__isset_bit_vector.get(5);
    }

    public void setSourceIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    /**
     * Generic setter used through the TBase interface: a null value unsets the field, otherwise
     * the value is cast to the field's Java type, so a wrong type raises ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        case ORDER_NO:
            if (value == null) {
                this.unsetOrderNo();
            } else {
                this.setOrderNo((String)value);
            }
            break;
        case OPERATOR_NAME:
            if (value == null) {
                this.unsetOperatorName();
            } else {
                this.setOperatorName((String)value);
            }
            break;
        case REAL_MONEY:
            if (value == null) {
                this.unsetRealMoney();
            } else {
                // The cast must be to Long exactly; an Integer passed for REAL_MONEY fails the
                // cast rather than widening, and a successful call both stores the amount and sets
                // bit 0.
                this.setRealMoney((Long)value);
            }
            break;
        case OPERATOR_ROTA_ID:
            if (value == null) {
                this.unsetOperatorRotaId();
            } else {
                this.setOperatorRotaId((String)value);
            }
            break;
        case BELONG_ROTA_ID:
            if (value == null) {
                this.unsetBelongRotaId();
            } else {
                this.setBelongRotaId((String)value);
            }
            break;
        case REMARK:
            if (value == null) {
                this.unsetRemark();
            } else {
                this.setRemark((String)value);
            }
            break;
        case ORDER_ID:
            if (value == null) {
                this.unsetOrderId();
            } else {
                this.setOrderId((String)value);
            }
            break;
        case CHECKOUT_TIME:
            if (value == null) {
                this.unsetCheckoutTime();
            } else {
                this.setCheckoutTime((Long)value);
            }
            break;
        case ORDER_VERSION:
            if (value == null) {
                this.unsetOrderVersion();
            } else {
                // orderVersion expects an Integer; a Long here fails the cast.
                this.setOrderVersion((Integer)value);
            }
            break;
        case INCOME:
            if (value == null) {
                this.unsetIncome();
            } else {
                this.setIncome((Long)value);
            }
            break;
        case EXPENSE:
            if (value == null) {
                this.unsetExpense();
            } else {
                this.setExpense((Long)value);
            }
            break;
        case SOURCE:
            if (value == null) {
                this.unsetSource();
            } else {
                this.setSource((Integer)value);
            }
        }

    }

    /**
     * Generic getter; primitive fields come back boxed, and a string field returns null when
     * absent.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
        case ORDER_NO:
            return this.getOrderNo();
        case OPERATOR_NAME:
            return this.getOperatorName();
        case REAL_MONEY:
            // Returns the stored amount even while bit 0 is off, so callers must use isSet to tell
            // a real 0 from an absent value.
            return this.getRealMoney();
        case OPERATOR_ROTA_ID:
            return this.getOperatorRotaId();
        case BELONG_ROTA_ID:
            return this.getBelongRotaId();
        case REMARK:
            return this.getRemark();
        case ORDER_ID:
            return this.getOrderId();
        case CHECKOUT_TIME:
            return this.getCheckoutTime();
        case ORDER_VERSION:
            return this.getOrderVersion();
        case INCOME:
            return this.getIncome();
        case EXPENSE:
            return this.getExpense();
        case SOURCE:
            return this.getSource();
        // Unreachable for the twelve enum constants; it only satisfies the compiler's need for a
        // return on every path.
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Dispatches to the per-field presence test; a null field is rejected with
     * IllegalArgumentException before the switch, which would otherwise throw
     * NullPointerException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case ORDER_NO:
                return this.isSetOrderNo();
            case OPERATOR_NAME:
                return this.isSetOperatorName();
            case REAL_MONEY:
                return this.isSetRealMoney();
            case OPERATOR_ROTA_ID:
                return this.isSetOperatorRotaId();
            case BELONG_ROTA_ID:
                return this.isSetBelongRotaId();
            case REMARK:
                return this.isSetRemark();
            case ORDER_ID:
                return this.isSetOrderId();
            case CHECKOUT_TIME:
                return this.isSetCheckoutTime();
            case ORDER_VERSION:
                return this.isSetOrderVersion();
            case INCOME:
                return this.isSetIncome();
            case EXPENSE:
                return this.isSetExpense();
            case SOURCE:
                return this.isSetSource();
            default:
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is not a BookOrderDataTO, including null, is unequal; otherwise the typed
     * overload decides.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof BookOrderDataTO ? this.equals((BookOrderDataTO)that) : false;
    }

    /**
     * Field-by-field equality that treats a field absent on both sides as equal.
     */
    public boolean equals(BookOrderDataTO that) {
        if (that == null) {
            return false;
        }
        boolean this_present_orderNo = this.isSetOrderNo();
        boolean that_present_orderNo = that.isSetOrderNo();
        boolean this_present_operatorName = this.isSetOperatorName();
        boolean that_present_operatorName = that.isSetOperatorName();
        boolean this_present_operatorRotaId = this.isSetOperatorRotaId();
        boolean that_present_operatorRotaId = that.isSetOperatorRotaId();
        boolean this_present_belongRotaId = this.isSetBelongRotaId();
        boolean that_present_belongRotaId = that.isSetBelongRotaId();
        boolean this_present_remark = this.isSetRemark();
        boolean that_present_remark = that.isSetRemark();
        boolean this_present_orderId = this.isSetOrderId();
        boolean that_present_orderId = that.isSetOrderId();
        boolean this_present_orderVersion = this.isSetOrderVersion();
        boolean that_present_orderVersion = that.isSetOrderVersion();
        boolean this_present_income = this.isSetIncome();
        boolean that_present_income = that.isSetIncome();
        boolean this_present_expense = this.isSetExpense();
        boolean that_present_expense = that.isSetExpense();
        boolean this_present_source = this.isSetSource();
        boolean that_present_source = that.isSetSource();
        // For strings and the four optional numbers, both sides must agree on presence and, if
        // present, on value; realMoney and checkoutTime are compared by value without checking
        // their bits. Example: income unset on both with stored values 5 and 7 counts as equal,
        // but income set to 5 on one side and unset on the other does not.
        return !(this_present_orderNo || that_present_orderNo) || this_present_orderNo && that_present_orderNo && this.orderNo.equals(that.orderNo) ? (!(this_present_operatorName || that_present_operatorName) || this_present_operatorName && that_present_operatorName && this.operatorName.equals(that.operatorName)) && this.realMoney == that.realMoney && (!(this_present_operatorRotaId || that_present_operatorRotaId) || this_present_operatorRotaId && that_present_operatorRotaId && this.operatorRotaId.equals(that.operatorRotaId)) && (!(this_present_belongRotaId || that_present_belongRotaId) || this_present_belongRotaId && that_present_belongRotaId && this.belongRotaId.equals(that.belongRotaId)) && (!(this_present_remark || that_present_remark) || this_present_remark && that_present_remark && this.remark.equals(that.remark)) && (!(this_present_orderId || that_present_orderId) || this_present_orderId && that_present_orderId && this.orderId.equals(that.orderId)) && this.checkoutTime == that.checkoutTime && (!(this_present_orderVersion || that_present_orderVersion) || this_present_orderVersion && that_present_orderVersion && this.orderVersion == that.orderVersion) && (!(this_present_income || that_present_income) || this_present_income && that_present_income && this.income == that.income) && (!(this_present_expense || that_present_expense) || this_present_expense && that_present_expense && this.expense == that.expense) && (!(this_present_source || that_present_source) || this_present_source && that_present_source && this.source == that.source) : false;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by field id from 1 to 12; for each field an absent value sorts before a present one,
     * and only when both are present are the values compared, with the first nonzero result
     * returned.
     */
    public int compareTo(BookOrderDataTO other) {
        // Objects of different runtime classes are ordered by class name so the comparison never
        // reaches the field casts.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts false before true, so an object without orderNo sorts ahead of
            // one that has it, whatever the other fields hold.
            lastComparison = Boolean.valueOf(this.isSetOrderNo()).compareTo(other.isSetOrderNo());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetOrderNo()) {
                    // TBaseHelper.compareTo on strings gives ordinary lexicographic String
                    // ordering, so "A10" sorts before "A9".
                    lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetOperatorName()).compareTo(other.isSetOperatorName());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetOperatorName()) {
                        lastComparison = TBaseHelper.compareTo(this.operatorName, other.operatorName);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    // Unlike equals, realMoney takes part only through its presence bit: two
                    // objects with bit 0 off compare equal here even when the stored amounts
                    // differ.
                    lastComparison = Boolean.valueOf(this.isSetRealMoney()).compareTo(other.isSetRealMoney());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetRealMoney()) {
                            lastComparison = TBaseHelper.compareTo(this.realMoney, other.realMoney);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetOperatorRotaId()).compareTo(other.isSetOperatorRotaId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetOperatorRotaId()) {
                                lastComparison = TBaseHelper.compareTo(this.operatorRotaId, other.operatorRotaId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetBelongRotaId()).compareTo(other.isSetBelongRotaId());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetBelongRotaId()) {
                                    lastComparison = TBaseHelper.compareTo(this.belongRotaId, other.belongRotaId);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetRemark()).compareTo(other.isSetRemark());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetRemark()) {
                                        lastComparison = TBaseHelper.compareTo(this.remark, other.remark);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetOrderId()).compareTo(other.isSetOrderId());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetOrderId()) {
                                            lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetCheckoutTime()).compareTo(other.isSetCheckoutTime());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetCheckoutTime()) {
                                                // Both checkoutTime bits are equal at this point, so
                                                // a true result means both sides hold a real time to
                                                // compare numerically.
                                                lastComparison = TBaseHelper.compareTo(this.checkoutTime, other.checkoutTime);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetOrderVersion()).compareTo(other.isSetOrderVersion());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetOrderVersion()) {
                                                    lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetIncome()).compareTo(other.isSetIncome());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetIncome()) {
                                                        lastComparison = TBaseHelper.compareTo(this.income, other.income);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    lastComparison = Boolean.valueOf(this.isSetExpense()).compareTo(other.isSetExpense());
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    } else {
                                                        if (this.isSetExpense()) {
                                                            lastComparison = TBaseHelper.compareTo(this.expense, other.expense);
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

                                                            // Every field matched in presence and, where
                                                            // present, in value.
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

    /**
     * Thrift uses this to turn a numeric field id into its enum constant; unknown ids give null.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to the scheme registered for the protocol's scheme class; the protocol must report
     * StandardScheme or TupleScheme, because any other key gives null from the map and the call
     * fails.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read; the standard writer validates before writing, while the tuple writer
     * sends the required fields without that check.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Required fields always appear, optional ones only when present. Example: orderNo "N1",
     * operatorName null, realMoney 500, orderId "7", checkoutTime 0 and only income 20 set give
     * BookOrderDataTO(orderNo:N1, operatorName:null, realMoney:500, orderId:7, checkoutTime:0,
     * income:20).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("BookOrderDataTO(");
        boolean first = true;
        // Absent required strings are written as the text null rather than being left out, so the
        // output always shows which required value is missing.
        sb.append("orderNo:");
        if (this.orderNo == null) {
            sb.append("null");
        } else {
            sb.append(this.orderNo);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("operatorName:");
        if (this.operatorName == null) {
            sb.append("null");
        } else {
            sb.append(this.operatorName);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("realMoney:");
        sb.append(this.realMoney);
        first = false;
        // Optional fields are tested through isSet, so an unset number never appears even if a
        // stale value is stored.
        if (this.isSetOperatorRotaId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("operatorRotaId:");
            if (this.operatorRotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorRotaId);
            }

            first = false;
        }

        if (this.isSetBelongRotaId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("belongRotaId:");
            if (this.belongRotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.belongRotaId);
            }

            first = false;
        }

        if (this.isSetRemark()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("remark:");
            if (this.remark == null) {
                sb.append("null");
            } else {
                sb.append(this.remark);
            }

            first = false;
        }

        if (!first) {
            sb.append(", ");
        }

        sb.append("orderId:");
        if (this.orderId == null) {
            sb.append("null");
        } else {
            sb.append(this.orderId);
        }

        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("checkoutTime:");
        sb.append(this.checkoutTime);
        first = false;
        if (this.isSetOrderVersion()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("orderVersion:");
            sb.append(this.orderVersion);
            first = false;
        }

        if (this.isSetIncome()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("income:");
            sb.append(this.income);
            first = false;
        }

        if (this.isSetExpense()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("expense:");
            sb.append(this.expense);
            first = false;
        }

        if (this.isSetSource()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("source:");
            sb.append(this.source);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only the three required strings; realMoney and checkoutTime are primitives with a
     * default value, and their presence is checked instead by the standard reader after the struct
     * ends.
     */
    public void validate() throws TException {
        if (this.orderNo == null) {
            throw new TProtocolException("Required field 'orderNo' was not present! Struct: " + this.toString());
        } else if (this.operatorName == null) {
            throw new TProtocolException("Required field 'operatorName' was not present! Struct: " + this.toString());
        } else if (this.orderId == null) {
            throw new TProtocolException("Required field 'orderId' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization writes the struct with Thrift's compact protocol over the object stream,
     * and a TException is wrapped so it fits writeObject's IOException signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization does not run field initializers, so without this the presence BitSet
            // would be null when the read sets bits; a BitSet grows on demand, so the small
            // initial size still holds bits 0 to 5.
            this.__isset_bit_vector = new BitSet(1);
            // Compact protocol is a standard-scheme protocol, so this read takes the tagged path
            // and its required-field checks.
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers the two factories under the scheme classes that protocols report, which is how
        // read and write find the right encoder.
        schemes.put(StandardScheme.class, new BookOrderDataTO.BookOrderDataTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new BookOrderDataTO.BookOrderDataTOTupleSchemeFactory());
        // EnumMap keeps the metadata in _Fields declaration order, which is also field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // Requirement code 1 marks a required field and 2 an optional one; the value metadata
        // repeats the wire type codes of the field descriptors above.
        tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.OPERATOR_NAME, new FieldMetaData("operatorName", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.REAL_MONEY, new FieldMetaData("realMoney", (byte)1, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.OPERATOR_ROTA_ID, new FieldMetaData("operatorRotaId", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.BELONG_ROTA_ID, new FieldMetaData("belongRotaId", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.REMARK, new FieldMetaData("remark", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.CHECKOUT_TIME, new FieldMetaData("checkoutTime", (byte)1, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.EXPENSE, new FieldMetaData("expense", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte)2, new FieldValueMetaData((byte)8)));
        // Wrapping the map stops callers from changing the shared metadata through the public
        // field.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata in Thrift's registry keyed by this class, so generic tools can
        // look up the field layout without an instance.
        FieldMetaData.addStructMetaDataMap(BookOrderDataTO.class, metaDataMap);
    }

    /**
     * Binds each Thrift field id to its field name; the ids must stay in step with the field
     * descriptors and with both schemes.
     */
    public static enum _Fields implements TFieldIdEnum {
        ORDER_NO((short)1, "orderNo"),
        OPERATOR_NAME((short)2, "operatorName"),
        REAL_MONEY((short)3, "realMoney"),
        OPERATOR_ROTA_ID((short)4, "operatorRotaId"),
        BELONG_ROTA_ID((short)5, "belongRotaId"),
        REMARK((short)6, "remark"),
        ORDER_ID((short)7, "orderId"),
        CHECKOUT_TIME((short)8, "checkoutTime"),
        ORDER_VERSION((short)9, "orderVersion"),
        INCOME((short)10, "income"),
        EXPENSE((short)11, "expense"),
        SOURCE((short)12, "source");

        /**
         * Name lookup table filled by the static block below, which runs after all constants
         * exist.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * A switch over the literal ids 1 to 12; any other id, including ones a newer sender might
         * add, returns null so readers can skip the field instead of failing.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return ORDER_NO;
            case 2:
                return OPERATOR_NAME;
            case 3:
                return REAL_MONEY;
            case 4:
                return OPERATOR_ROTA_ID;
            case 5:
                return BELONG_ROTA_ID;
            case 6:
                return REMARK;
            case 7:
                return ORDER_ID;
            case 8:
                return CHECKOUT_TIME;
            case 9:
                return ORDER_VERSION;
            case 10:
                return INCOME;
            case 11:
                return EXPENSE;
            case 12:
                return SOURCE;
            default:
                return null;
            }
        }

        /**
         * Strict variant for callers that treat an unknown id as an error, naming the id in the
         * exception message.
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
         * Exact, case-sensitive match on the field name; an unknown name or null yields null.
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
            // Fills byName from every constant so findByName covers all twelve fields.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Hands out a new tuple scheme for each getScheme call; the scheme keeps no state of its own.
     */
    private static class BookOrderDataTOTupleSchemeFactory implements SchemeFactory {
        private BookOrderDataTOTupleSchemeFactory() {
        }

        public BookOrderDataTO.BookOrderDataTOTupleScheme getScheme() {
            return new BookOrderDataTO.BookOrderDataTOTupleScheme();
        }
    }

    /**
     * Compact positional format: no field ids or types are written, so reader and writer must
     * agree exactly on the order of values and on the bit layout below.
     */
    private static class BookOrderDataTOTupleScheme extends TupleScheme<BookOrderDataTO> {
        private BookOrderDataTOTupleScheme() {
        }

        /**
         * Writes orderNo, operatorName, realMoney, orderId and checkoutTime in that fixed order,
         * then the presence mask, then the present optionals in mask order.
         */
        public void write(TProtocol prot, BookOrderDataTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.orderNo);
            oprot.writeString(struct.operatorName);
            oprot.writeI64(struct.realMoney);
            oprot.writeString(struct.orderId);
            oprot.writeI64(struct.checkoutTime);
            // One bit per optional field in the order of the optionals array. Example: only
            // operatorRotaId and income present sets bits 0 and 4, so the mask is written and then
            // a string followed by an i64.
            BitSet optionals = new BitSet();
            if (struct.isSetOperatorRotaId()) {
                optionals.set(0);
            }

            if (struct.isSetBelongRotaId()) {
                optionals.set(1);
            }

            if (struct.isSetRemark()) {
                optionals.set(2);
            }

            if (struct.isSetOrderVersion()) {
                optionals.set(3);
            }

            if (struct.isSetIncome()) {
                optionals.set(4);
            }

            if (struct.isSetExpense()) {
                optionals.set(5);
            }

            if (struct.isSetSource()) {
                optionals.set(6);
            }

            // The width of 7 must equal the readBitSet(7) call in read; a different width would
            // shift every value that follows.
            oprot.writeBitSet(optionals, 7);
            // Values are written in the same order as the mask bits so the reader can consume them
            // positionally.
            if (struct.isSetOperatorRotaId()) {
                oprot.writeString(struct.operatorRotaId);
            }

            if (struct.isSetBelongRotaId()) {
                oprot.writeString(struct.belongRotaId);
            }

            if (struct.isSetRemark()) {
                oprot.writeString(struct.remark);
            }

            if (struct.isSetOrderVersion()) {
                oprot.writeI32(struct.orderVersion);
            }

            if (struct.isSetIncome()) {
                oprot.writeI64(struct.income);
            }

            if (struct.isSetExpense()) {
                oprot.writeI64(struct.expense);
            }

            if (struct.isSetSource()) {
                oprot.writeI32(struct.source);
            }

        }

        /**
         * Mirrors write exactly: five required values, the seven-bit mask, then each optional
         * value whose bit is on.
         */
        public void read(TProtocol prot, BookOrderDataTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.orderNo = iprot.readString();
            // For string fields this call with true changes nothing; presence comes from the
            // string just assigned.
            struct.setOrderNoIsSet(true);
            struct.operatorName = iprot.readString();
            struct.setOperatorNameIsSet(true);
            struct.realMoney = iprot.readI64();
            // realMoney and checkoutTime are always in the tuple form, so their bits are turned on
            // unconditionally after reading.
            struct.setRealMoneyIsSet(true);
            struct.orderId = iprot.readString();
            struct.setOrderIdIsSet(true);
            struct.checkoutTime = iprot.readI64();
            struct.setCheckoutTimeIsSet(true);
            // Optionals whose bits are off are not read and keep whatever value and presence the
            // struct already had.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.operatorRotaId = iprot.readString();
                struct.setOperatorRotaIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.belongRotaId = iprot.readString();
                struct.setBelongRotaIdIsSet(true);
            }

            if (incoming.get(2)) {
                struct.remark = iprot.readString();
                struct.setRemarkIsSet(true);
            }

            if (incoming.get(3)) {
                struct.orderVersion = iprot.readI32();
                struct.setOrderVersionIsSet(true);
            }

            if (incoming.get(4)) {
                struct.income = iprot.readI64();
                struct.setIncomeIsSet(true);
            }

            if (incoming.get(5)) {
                struct.expense = iprot.readI64();
                struct.setExpenseIsSet(true);
            }

            if (incoming.get(6)) {
                struct.source = iprot.readI32();
                struct.setSourceIsSet(true);
            }

        }
    }

    /**
     * Hands out a new standard scheme on each call; the scheme keeps no state between reads or
     * writes.
     */
    private static class BookOrderDataTOStandardSchemeFactory implements SchemeFactory {
        private BookOrderDataTOStandardSchemeFactory() {
        }

        public BookOrderDataTO.BookOrderDataTOStandardScheme getScheme() {
            return new BookOrderDataTO.BookOrderDataTOStandardScheme();
        }
    }

    /**
     * Tagged format: each field carries its id and type, so fields may arrive in any order and
     * unknown ones can be skipped.
     */
    private static class BookOrderDataTOStandardScheme extends StandardScheme<BookOrderDataTO> {
        private BookOrderDataTOStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker, fills matching fields, then checks that all
         * required ones arrived.
         */
        public void read(TProtocol iprot, BookOrderDataTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type code 0 is Thrift's stop marker that ends a struct's field list.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // These two primitives cannot be tested for null, so their presence bits set
                    // during the loop are the only evidence they were sent.
                    if (!struct.isSetRealMoney()) {
                        throw new TProtocolException("Required field 'realMoney' was not found in serialized data! Struct: " + this.toString());
                    }

                    if (!struct.isSetCheckoutTime()) {
                        throw new TProtocolException("Required field 'checkoutTime' was not found in serialized data! Struct: " + this.toString());
                    }

                    // Adds the null checks for the three required strings, so a struct returned
                    // from read has all five required fields.
                    struct.validate();
                    return;
                }

                // Dispatch is by field id; each case also checks the wire type before reading, so
                // a value sent with a different type is skipped rather than misread.
                switch(schemeField.id) {
                case 1:
                    if (schemeField.type == 11) {
                        struct.orderNo = iprot.readString();
                        struct.setOrderNoIsSet(true);
                    } else {
                        // Skipping consumes the whole value of the unexpected type and leaves the
                        // field untouched, letting the loop continue at the next header.
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 11) {
                        struct.operatorName = iprot.readString();
                        struct.setOperatorNameIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3:
                    if (schemeField.type == 10) {
                        struct.realMoney = iprot.readI64();
                        struct.setRealMoneyIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4:
                    if (schemeField.type == 11) {
                        struct.operatorRotaId = iprot.readString();
                        struct.setOperatorRotaIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 5:
                    if (schemeField.type == 11) {
                        struct.belongRotaId = iprot.readString();
                        struct.setBelongRotaIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6:
                    if (schemeField.type == 11) {
                        struct.remark = iprot.readString();
                        struct.setRemarkIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7:
                    if (schemeField.type == 11) {
                        struct.orderId = iprot.readString();
                        struct.setOrderIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8:
                    if (schemeField.type == 10) {
                        struct.checkoutTime = iprot.readI64();
                        struct.setCheckoutTimeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 9:
                    if (schemeField.type == 8) {
                        struct.orderVersion = iprot.readI32();
                        struct.setOrderVersionIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 10:
                    if (schemeField.type == 10) {
                        struct.income = iprot.readI64();
                        struct.setIncomeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 11:
                    if (schemeField.type == 10) {
                        struct.expense = iprot.readI64();
                        struct.setExpenseIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 12:
                    if (schemeField.type == 8) {
                        struct.source = iprot.readI32();
                        struct.setSourceIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Ids outside 1 to 12 are skipped, so data carrying extra fields can still be
                // read.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes the current field before the loop reads the next header.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order, each framed by a begin and end call, and closes the struct
         * with a stop marker.
         */
        public void write(TProtocol oprot, BookOrderDataTO struct) throws TException {
            // Validating first means a missing required string throws before anything reaches the
            // protocol.
            struct.validate();
            oprot.writeStructBegin(BookOrderDataTO.STRUCT_DESC);
            // After validate this test always passes; for strings, null is the only absence
            // marker.
            if (struct.orderNo != null) {
                oprot.writeFieldBegin(BookOrderDataTO.ORDER_NO_FIELD_DESC);
                oprot.writeString(struct.orderNo);
                oprot.writeFieldEnd();
            }

            if (struct.operatorName != null) {
                oprot.writeFieldBegin(BookOrderDataTO.OPERATOR_NAME_FIELD_DESC);
                oprot.writeString(struct.operatorName);
                oprot.writeFieldEnd();
            }

            // realMoney is written whether or not its presence bit is on, so the stored value is
            // sent even after unsetRealMoney.
            oprot.writeFieldBegin(BookOrderDataTO.REAL_MONEY_FIELD_DESC);
            oprot.writeI64(struct.realMoney);
            oprot.writeFieldEnd();
            // For strings isSet is the same null test, so the field is written exactly when it is
            // non-null.
            if (struct.operatorRotaId != null && struct.isSetOperatorRotaId()) {
                oprot.writeFieldBegin(BookOrderDataTO.OPERATOR_ROTA_ID_FIELD_DESC);
                oprot.writeString(struct.operatorRotaId);
                oprot.writeFieldEnd();
            }

            if (struct.belongRotaId != null && struct.isSetBelongRotaId()) {
                oprot.writeFieldBegin(BookOrderDataTO.BELONG_ROTA_ID_FIELD_DESC);
                oprot.writeString(struct.belongRotaId);
                oprot.writeFieldEnd();
            }

            if (struct.remark != null && struct.isSetRemark()) {
                oprot.writeFieldBegin(BookOrderDataTO.REMARK_FIELD_DESC);
                oprot.writeString(struct.remark);
                oprot.writeFieldEnd();
            }

            if (struct.orderId != null) {
                oprot.writeFieldBegin(BookOrderDataTO.ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.orderId);
                oprot.writeFieldEnd();
            }

            // Like realMoney, checkoutTime is sent unconditionally, so a struct that never had it
            // set goes out with 0.
            oprot.writeFieldBegin(BookOrderDataTO.CHECKOUT_TIME_FIELD_DESC);
            oprot.writeI64(struct.checkoutTime);
            oprot.writeFieldEnd();
            // Optional numbers are sent only when their bit is on; otherwise the reader sees no
            // field 9 and leaves its own value and bit as they were.
            if (struct.isSetOrderVersion()) {
                oprot.writeFieldBegin(BookOrderDataTO.ORDER_VERSION_FIELD_DESC);
                oprot.writeI32(struct.orderVersion);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIncome()) {
                oprot.writeFieldBegin(BookOrderDataTO.INCOME_FIELD_DESC);
                oprot.writeI64(struct.income);
                oprot.writeFieldEnd();
            }

            if (struct.isSetExpense()) {
                oprot.writeFieldBegin(BookOrderDataTO.EXPENSE_FIELD_DESC);
                oprot.writeI64(struct.expense);
                oprot.writeFieldEnd();
            }

            // source is the last field by id, so it is written just before the stop marker.
            if (struct.isSetSource()) {
                oprot.writeFieldBegin(BookOrderDataTO.SOURCE_FIELD_DESC);
                oprot.writeI32(struct.source);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field list that the reader's loop looks for as type 0.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
