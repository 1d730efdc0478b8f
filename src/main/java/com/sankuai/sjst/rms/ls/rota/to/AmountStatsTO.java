/*
 * Holds six optional money totals for a shift handover, each a long, and serializes them with
 * Apache Thrift. Each value field is paired with one bit in a shared BitSet that records whether
 * it was assigned. Setters, setFieldValue, clear and both deserializers keep each value and its
 * bit in step. equals, compareTo, toString and both write paths look only at fields whose bit is
 * on. read and write pick either the standard tagged-field scheme or the compact tuple scheme
 * through the static schemes map, and Java serialization is routed through the compact Thrift
 * encoding.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Per the type description, amounts received but not counted as income are left out of collection
 * totals: a voucher worth 100 of which only 70 counts as income adds 70 to the collection figures.
 */
@TypeDoc(
    name = "AmountStatsTO",
    description = "交班金额概览 不计收入的实收金额不作为收款统计比如抵用券金额100, 只有70部分作为收入,收款刚统计只统计70",
    category = TypeCategory.STRUCT
)
public class AmountStatsTO implements Serializable, Cloneable, TBase<AmountStatsTO, AmountStatsTO._Fields> {
    /**
     * Struct header passed to writeStructBegin by the standard scheme; the tuple scheme never
     * writes it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("AmountStatsTO");

    /**
     * Each descriptor pairs a wire name with type I64 and an id from 1 to 6. Readers dispatch on
     * the id, not the name, so these ids must match the _Fields constants and the read switch;
     * changing one breaks exchange with peers that use the old id.
     */
    private static final TField INCOME_FIELD_DESC = new TField("income", TType.I64, (short)1);
    private static final TField CASH_INCOME_FIELD_DESC = new TField("cashIncome", TType.I64, (short)2);
    private static final TField RECEIVABLE_FIELD_DESC = new TField("receivable", TType.I64, (short)3);
    private static final TField EXPENSE_FIELD_DESC = new TField("expense", TType.I64, (short)4);
    private static final TField PRE_IMPREST_CASH_FIELD_DESC = new TField("preImprestCash", TType.I64, (short)5);
    private static final TField HAND_IN_CASH_FIELD_DESC = new TField("handInCash", TType.I64, (short)6);

    /**
     * Keyed by scheme class and consulted by read and write through the protocol's getScheme(). A
     * protocol reporting any other scheme class gets null here, and the following getScheme() call
     * then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new AmountStatsTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new AmountStatsTOTupleSchemeFactory());
    }

    /**
     * Amounts are in fen per the field docs, so 7000 stands for 70.00 in the main unit. The fields
     * are public, but writing one directly leaves its isset bit off, so the value is then neither
     * serialized nor seen by equals, compareTo or toString; use the setter.
     */
    @FieldDoc(
            name = "income", description = "总收款金额 单位:分", example = "", requiredness = Requiredness.OPTIONAL)
    public long income; // optional
    @FieldDoc(
            name = "cashIncome", description = "现金收款金额  单位:分", example = "", requiredness = Requiredness.OPTIONAL)
    public long cashIncome; // optional
    /**
     * The documented rule receivable = income + expense is neither computed nor checked here. The
     * caller must set it, for example income 7000 and expense 3000 give receivable 10000.
     */
    @FieldDoc(
            name = "receivable", description = "总实收金额 receivable = income + expense 单位:分", example = "", requiredness = Requiredness.OPTIONAL)
    public long receivable; // optional
    /**
     * The merchant-borne portion, the part of receivable that is not income.
     */
    @FieldDoc(
            name = "expense", description = "商家承担部分金额 单位:分", example = "", requiredness = Requiredness.OPTIONAL)
    public long expense; // optional
    /**
     * Petty cash, and below it the cash handed in; both use the same long-plus-isset-bit pattern
     * as the other fields.
     */
    @FieldDoc(
            name = "preImprestCash", description = "备用金", example = "", requiredness = Requiredness.OPTIONAL)
    public long preImprestCash; // optional
    @FieldDoc(
            name = "handInCash", description = "上交现金", example = "", requiredness = Requiredness.OPTIONAL)
    public long handInCash; // optional

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Each constant carries the wire id and name used by findByThriftId, findByName and the
         * metadata map; the order here matches the isset bit order 0 to 5.
         */
        INCOME((short)1, "income"),
        CASH_INCOME((short)2, "cashIncome"),
        RECEIVABLE((short)3, "receivable"),
        EXPENSE((short)4, "expense"),
        PRE_IMPREST_CASH((short)5, "preImprestCash"),
        HAND_IN_CASH((short)6, "handInCash");

        /**
         * Filled once in the static block below, after every constant has been constructed. Lookup
         * is by exact, case-sensitive wire name, and an unknown name yields null.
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
            // Unknown ids return null instead of throwing, so callers such as fieldForId can
            // ignore fields they do not know.
            switch(fieldId) {
                case 1: // INCOME
                    return INCOME;
                case 2: // CASH_INCOME
                    return CASH_INCOME;
                case 3: // RECEIVABLE
                    return RECEIVABLE;
                case 4: // EXPENSE
                    return EXPENSE;
                case 5: // PRE_IMPREST_CASH
                    return PRE_IMPREST_CASH;
                case 6: // HAND_IN_CASH
                    return HAND_IN_CASH;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For callers that need a field to exist: turns the null from findByThriftId into an
            // IllegalArgumentException naming the id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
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

    // isset id assignments
    private static final int __INCOME_ISSET_ID = 0;
    private static final int __CASHINCOME_ISSET_ID = 1;
    private static final int __RECEIVABLE_ISSET_ID = 2;
    private static final int __EXPENSE_ISSET_ID = 3;
    private static final int __PREIMPRESTCASH_ISSET_ID = 4;
    private static final int __HANDINCASH_ISSET_ID = 5;
    /**
     * One bit per field, indexed by the ISSET_ID constants above. Primitive longs cannot be null,
     * so this bit is the only record of presence: an income explicitly set to 0 has bit 0 on, an
     * untouched income also holds 0 but has bit 0 off.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields[] optionals = {_Fields.INCOME, _Fields.CASH_INCOME, _Fields.RECEIVABLE, _Fields.EXPENSE,
            _Fields.PRE_IMPREST_CASH, _Fields.HAND_IN_CASH};

    /**
     * Read-only map from each field to its name, requiredness and type. It is registered with
     * FieldMetaData at class load so the Thrift library can look up this struct's fields by class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", TFieldRequirementType.OPTIONAL,
            new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.CASH_INCOME, new FieldMetaData("cashIncome", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.RECEIVABLE, new FieldMetaData("receivable", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.EXPENSE, new FieldMetaData("expense", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.PRE_IMPREST_CASH, new FieldMetaData("preImprestCash", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
        tmpMap.put(_Fields.HAND_IN_CASH, new FieldMetaData("handInCash", TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(TType.I64)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(AmountStatsTO.class, metaDataMap);
    }

    /**
     * Leaves every value at 0 and every isset bit off, so nothing is written until a setter is
     * called.
     */
    public AmountStatsTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public AmountStatsTO(AmountStatsTO other) {
        // Clearing and then OR-ing copies the other instance's presence bits exactly. The six
        // longs are primitives, so the copy shares no state with other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.income = other.income;
        this.cashIncome = other.cashIncome;
        this.receivable = other.receivable;
        this.expense = other.expense;
        this.preImprestCash = other.preImprestCash;
        this.handInCash = other.handInCash;
    }

    @Override
    public AmountStatsTO deepCopy() {
        return new AmountStatsTO(this);
    }

    @Override
    public void clear() {
        // Each field's bit and value are both reset, so a cleared instance equals a freshly
        // constructed one.
        setIncomeIsSet(false);
        this.income = 0;
        setCashIncomeIsSet(false);
        this.cashIncome = 0;
        setReceivableIsSet(false);
        this.receivable = 0;
        setExpenseIsSet(false);
        this.expense = 0;
        setPreImprestCashIsSet(false);
        this.preImprestCash = 0;
        setHandInCashIsSet(false);
        this.handInCash = 0;
    }

    public long getIncome() {
        return this.income;
    }

    /**
     * Stores the value, marks it present and returns this for chaining, as in new
     * AmountStatsTO().setIncome(7000).setExpense(3000).
     */
    public AmountStatsTO setIncome(long income) {
        this.income = income;
        setIncomeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old value stays in the field and getIncome still returns
     * it, but it is no longer written, compared or printed.
     */
    public void unsetIncome() {
        __isset_bit_vector.clear(__INCOME_ISSET_ID);
    }

    public boolean isSetIncome() {
        return __isset_bit_vector.get(__INCOME_ISSET_ID);
    }

    /**
     * Used by clear and by both deserializers to mark presence after assigning the field directly.
     */
    public void setIncomeIsSet(boolean value) {
        __isset_bit_vector.set(__INCOME_ISSET_ID, value);
    }

    public long getCashIncome() {
        return this.cashIncome;
    }

    /**
     * Same pattern as income, tracked in bit 1; the other fields below use bits 2 to 5 in the same
     * way.
     */
    public AmountStatsTO setCashIncome(long cashIncome) {
        this.cashIncome = cashIncome;
        setCashIncomeIsSet(true);
        return this;
    }

    public void unsetCashIncome() {
        __isset_bit_vector.clear(__CASHINCOME_ISSET_ID);
    }

    public boolean isSetCashIncome() {
        return __isset_bit_vector.get(__CASHINCOME_ISSET_ID);
    }

    public void setCashIncomeIsSet(boolean value) {
        __isset_bit_vector.set(__CASHINCOME_ISSET_ID, value);
    }

    public long getReceivable() {
        return this.receivable;
    }

    public AmountStatsTO setReceivable(long receivable) {
        this.receivable = receivable;
        setReceivableIsSet(true);
        return this;
    }

    public void unsetReceivable() {
        __isset_bit_vector.clear(__RECEIVABLE_ISSET_ID);
    }

    public boolean isSetReceivable() {
        return __isset_bit_vector.get(__RECEIVABLE_ISSET_ID);
    }

    public void setReceivableIsSet(boolean value) {
        __isset_bit_vector.set(__RECEIVABLE_ISSET_ID, value);
    }

    public long getExpense() {
        return this.expense;
    }

    public AmountStatsTO setExpense(long expense) {
        this.expense = expense;
        setExpenseIsSet(true);
        return this;
    }

    public void unsetExpense() {
        __isset_bit_vector.clear(__EXPENSE_ISSET_ID);
    }

    public boolean isSetExpense() {
        return __isset_bit_vector.get(__EXPENSE_ISSET_ID);
    }

    public void setExpenseIsSet(boolean value) {
        __isset_bit_vector.set(__EXPENSE_ISSET_ID, value);
    }

    public long getPreImprestCash() {
        return this.preImprestCash;
    }

    public AmountStatsTO setPreImprestCash(long preImprestCash) {
        this.preImprestCash = preImprestCash;
        setPreImprestCashIsSet(true);
        return this;
    }

    public void unsetPreImprestCash() {
        __isset_bit_vector.clear(__PREIMPRESTCASH_ISSET_ID);
    }

    public boolean isSetPreImprestCash() {
        return __isset_bit_vector.get(__PREIMPRESTCASH_ISSET_ID);
    }

    public void setPreImprestCashIsSet(boolean value) {
        __isset_bit_vector.set(__PREIMPRESTCASH_ISSET_ID, value);
    }

    public long getHandInCash() {
        return this.handInCash;
    }

    public AmountStatsTO setHandInCash(long handInCash) {
        this.handInCash = handInCash;
        setHandInCashIsSet(true);
        return this;
    }

    public void unsetHandInCash() {
        __isset_bit_vector.clear(__HANDINCASH_ISSET_ID);
    }

    public boolean isSetHandInCash() {
        return __isset_bit_vector.get(__HANDINCASH_ISSET_ID);
    }

    public void setHandInCashIsSet(boolean value) {
        __isset_bit_vector.set(__HANDINCASH_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field; any other value is cast to Long and unboxed, so passing
        // an Integer throws ClassCastException. A null field makes the enum switch throw
        // NullPointerException.
        switch (field) {
            case INCOME:
                if (value == null) {
                    unsetIncome();
                } else {
                    setIncome((Long)value);
                }
                break;

            case CASH_INCOME:
                if (value == null) {
                    unsetCashIncome();
                } else {
                    setCashIncome((Long)value);
                }
                break;

            case RECEIVABLE:
                if (value == null) {
                    unsetReceivable();
                } else {
                    setReceivable((Long)value);
                }
                break;

            case EXPENSE:
                if (value == null) {
                    unsetExpense();
                } else {
                    setExpense((Long)value);
                }
                break;

            case PRE_IMPREST_CASH:
                if (value == null) {
                    unsetPreImprestCash();
                } else {
                    setPreImprestCash((Long)value);
                }
                break;

            case HAND_IN_CASH:
                if (value == null) {
                    unsetHandInCash();
                } else {
                    setHandInCash((Long)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Returns the boxed stored value whether or not the field is set, so an unset field yields
        // 0 or whatever value it held before being unset.
        switch (field) {
            case INCOME:
                return Long.valueOf(getIncome());

            case CASH_INCOME:
                return Long.valueOf(getCashIncome());

            case RECEIVABLE:
                return Long.valueOf(getReceivable());

            case EXPENSE:
                return Long.valueOf(getExpense());

            case PRE_IMPREST_CASH:
                return Long.valueOf(getPreImprestCash());

            case HAND_IN_CASH:
                return Long.valueOf(getHandInCash());

        }
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // Null is rejected with IllegalArgumentException here, unlike setFieldValue and
        // getFieldValue, where a null field fails inside the switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case INCOME:
                return isSetIncome();
            case CASH_INCOME:
                return isSetCashIncome();
            case RECEIVABLE:
                return isSetReceivable();
            case EXPENSE:
                return isSetExpense();
            case PRE_IMPREST_CASH:
                return isSetPreImprestCash();
            case HAND_IN_CASH:
                return isSetHandInCash();

        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // Any non-null instance of this class is passed to the typed overload; other types and
        // null give false.
        if (that == null) {
            return false;
        }
        if (that instanceof AmountStatsTO) {
            return this.equals((AmountStatsTO)that);
        }
        return false;
    }

    public boolean equals(AmountStatsTO that) {
        if (that == null) {
            return false;
        }

        // For each field, both-absent counts as equal whatever the stored values,
        // one-present-one-absent is unequal, and both-present compares values. For example, two
        // instances with income unset but holding 5 and 0 still match on income.
        boolean this_present_income = true && this.isSetIncome();
        boolean that_present_income = true && that.isSetIncome();
        if (this_present_income || that_present_income) {
            if (!(this_present_income && that_present_income)) {
                return false;
            }
            if (this.income != that.income) {
                return false;
            }
        }

        boolean this_present_cashIncome = true && this.isSetCashIncome();
        boolean that_present_cashIncome = true && that.isSetCashIncome();
        if (this_present_cashIncome || that_present_cashIncome) {
            if (!(this_present_cashIncome && that_present_cashIncome)) {
                return false;
            }
            if (this.cashIncome != that.cashIncome) {
                return false;
            }
        }

        boolean this_present_receivable = true && this.isSetReceivable();
        boolean that_present_receivable = true && that.isSetReceivable();
        if (this_present_receivable || that_present_receivable) {
            if (!(this_present_receivable && that_present_receivable)) {
                return false;
            }
            if (this.receivable != that.receivable) {
                return false;
            }
        }

        boolean this_present_expense = true && this.isSetExpense();
        boolean that_present_expense = true && that.isSetExpense();
        if (this_present_expense || that_present_expense) {
            if (!(this_present_expense && that_present_expense)) {
                return false;
            }
            if (this.expense != that.expense) {
                return false;
            }
        }

        boolean this_present_preImprestCash = true && this.isSetPreImprestCash();
        boolean that_present_preImprestCash = true && that.isSetPreImprestCash();
        if (this_present_preImprestCash || that_present_preImprestCash) {
            if (!(this_present_preImprestCash && that_present_preImprestCash)) {
                return false;
            }
            if (this.preImprestCash != that.preImprestCash) {
                return false;
            }
        }

        boolean this_present_handInCash = true && this.isSetHandInCash();
        boolean that_present_handInCash = true && that.isSetHandInCash();
        if (this_present_handInCash || that_present_handInCash) {
            if (!(this_present_handInCash && that_present_handInCash)) {
                return false;
            }
            if (this.handInCash != that.handInCash) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance, which keeps the equals contract because equal objects
        // always get equal hash codes.
        return 0;
    }

    @Override
    public int compareTo(AmountStatsTO other) {
        // Instances of different runtime classes order by class name; a null other throws
        // NullPointerException at getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // For each field in id order, unset sorts before set, and only then are values compared.
        // If this has income unset and other has income 5, the result is -1 at once and later
        // fields are never looked at.
        lastComparison = Boolean.valueOf(isSetIncome()).compareTo(other.isSetIncome());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetIncome()) {
            lastComparison = TBaseHelper.compareTo(this.income, other.income);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCashIncome()).compareTo(other.isSetCashIncome());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCashIncome()) {
            lastComparison = TBaseHelper.compareTo(this.cashIncome, other.cashIncome);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceivable()).compareTo(other.isSetReceivable());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceivable()) {
            lastComparison = TBaseHelper.compareTo(this.receivable, other.receivable);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetExpense()).compareTo(other.isSetExpense());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetExpense()) {
            lastComparison = TBaseHelper.compareTo(this.expense, other.expense);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreImprestCash()).compareTo(other.isSetPreImprestCash());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreImprestCash()) {
            lastComparison = TBaseHelper.compareTo(this.preImprestCash, other.preImprestCash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetHandInCash()).compareTo(other.isSetHandInCash());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHandInCash()) {
            lastComparison = TBaseHelper.compareTo(this.handInCash, other.handInCash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for unknown ids instead of throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Picks the standard or tuple scheme from the protocol and fills this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only set fields, separated by ", ": income 7000 and expense 3000 give
        // "AmountStatsTO(income:7000, expense:3000)", and with nothing set the result is
        // "AmountStatsTO()".
        StringBuilder sb = new StringBuilder("AmountStatsTO(");
        boolean first = true;

        if (isSetIncome()) {
            sb.append("income:");
            sb.append(this.income);
            first = false;
        }
        if (isSetCashIncome()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("cashIncome:");
            sb.append(this.cashIncome);
            first = false;
        }
        if (isSetReceivable()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("receivable:");
            sb.append(this.receivable);
            first = false;
        }
        if (isSetExpense()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("expense:");
            sb.append(this.expense);
            first = false;
        }
        if (isSetPreImprestCash()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("preImprestCash:");
            sb.append(this.preImprestCash);
            first = false;
        }
        if (isSetHandInCash()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("handInCash:");
            sb.append(this.handInCash);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks because every field is optional. It is still called at the start of the
     * standard write and at the end of the standard read.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the compact Thrift encoding instead of default field
     * serialization; a TException is wrapped in an IOException so callers of the object stream see
     * a standard I/O failure.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            // The size 1 is only an initial hint; the BitSet grows as bits up to 5 are set during
            // read.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new stateless scheme object on each call.
     */
    private static class AmountStatsTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public AmountStatsTOStandardScheme getScheme() {
            return new AmountStatsTOStandardScheme();
        }
    }

    private static class AmountStatsTOStandardScheme extends StandardScheme<AmountStatsTO> {

        @Override
        public void read(TProtocol iprot, AmountStatsTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Reads field headers until the STOP marker. Fields not present in the stream are left
            // untouched, so reading into a reused instance keeps its earlier values and bits for
            // those fields.
            while (true) {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == TType.STOP) {
                    break;
                }
                // A known id with a type other than I64 is skipped, as is any unknown id, so the
                // stream stays aligned and data from peers with extra fields still decodes.
                switch (schemeField.id) {
                    case 1: // INCOME
                        if (schemeField.type == TType.I64) {
                            struct.income = iprot.readI64();
                            struct.setIncomeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // CASH_INCOME
                        if (schemeField.type == TType.I64) {
                            struct.cashIncome = iprot.readI64();
                            struct.setCashIncomeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // RECEIVABLE
                        if (schemeField.type == TType.I64) {
                            struct.receivable = iprot.readI64();
                            struct.setReceivableIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // EXPENSE
                        if (schemeField.type == TType.I64) {
                            struct.expense = iprot.readI64();
                            struct.setExpenseIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // PRE_IMPREST_CASH
                        if (schemeField.type == TType.I64) {
                            struct.preImprestCash = iprot.readI64();
                            struct.setPreImprestCashIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // HAND_IN_CASH
                        if (schemeField.type == TType.I64) {
                            struct.handInCash = iprot.readI64();
                            struct.setHandInCashIsSet(true);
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
            // Validation runs only after the whole struct, including the STOP marker, has been
            // consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, AmountStatsTO struct) throws TException {
            struct.validate();

            // Only set fields are written, in id order, followed by the STOP marker that ends the
            // reader's loop. An unset field is omitted entirely, so the reader leaves it unset.
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetIncome()) {
                oprot.writeFieldBegin(INCOME_FIELD_DESC);
                oprot.writeI64(struct.income);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCashIncome()) {
                oprot.writeFieldBegin(CASH_INCOME_FIELD_DESC);
                oprot.writeI64(struct.cashIncome);
                oprot.writeFieldEnd();
            }
            if (struct.isSetReceivable()) {
                oprot.writeFieldBegin(RECEIVABLE_FIELD_DESC);
                oprot.writeI64(struct.receivable);
                oprot.writeFieldEnd();
            }
            if (struct.isSetExpense()) {
                oprot.writeFieldBegin(EXPENSE_FIELD_DESC);
                oprot.writeI64(struct.expense);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPreImprestCash()) {
                oprot.writeFieldBegin(PRE_IMPREST_CASH_FIELD_DESC);
                oprot.writeI64(struct.preImprestCash);
                oprot.writeFieldEnd();
            }
            if (struct.isSetHandInCash()) {
                oprot.writeFieldBegin(HAND_IN_CASH_FIELD_DESC);
                oprot.writeI64(struct.handInCash);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class AmountStatsTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public AmountStatsTOTupleScheme getScheme() {
            return new AmountStatsTOTupleScheme();
        }
    }

    private static class AmountStatsTOTupleScheme extends TupleScheme<AmountStatsTO> {

        @Override
        public void write(TProtocol prot, AmountStatsTO struct) throws TException {
            // Throws ClassCastException if this scheme is used with any protocol that is not a
            // TTupleProtocol.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // The tuple encoding carries no field ids or types. It writes a 6-bit presence mask
            // and then the set values in bit order, so both ends must agree on field order and
            // count. With income and expense set, bits 0 and 3 go out, followed by two i64 values,
            // income then expense.
            BitSet optionals = new BitSet();
            if (struct.isSetIncome()) {
                optionals.set(0);
            }
            if (struct.isSetCashIncome()) {
                optionals.set(1);
            }
            if (struct.isSetReceivable()) {
                optionals.set(2);
            }
            if (struct.isSetExpense()) {
                optionals.set(3);
            }
            if (struct.isSetPreImprestCash()) {
                optionals.set(4);
            }
            if (struct.isSetHandInCash()) {
                optionals.set(5);
            }
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetIncome()) {
                oprot.writeI64(struct.income);
            }
            if (struct.isSetCashIncome()) {
                oprot.writeI64(struct.cashIncome);
            }
            if (struct.isSetReceivable()) {
                oprot.writeI64(struct.receivable);
            }
            if (struct.isSetExpense()) {
                oprot.writeI64(struct.expense);
            }
            if (struct.isSetPreImprestCash()) {
                oprot.writeI64(struct.preImprestCash);
            }
            if (struct.isSetHandInCash()) {
                oprot.writeI64(struct.handInCash);
            }
        }

        @Override
        public void read(TProtocol prot, AmountStatsTO struct) throws TException {
            // Mirrors the tuple write: it reads the 6-bit mask, then one i64 for each set bit in
            // the same order. Fields whose bits are off keep their current values and bits, and
            // validate is not called on this path.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.income = iprot.readI64();
                struct.setIncomeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.cashIncome = iprot.readI64();
                struct.setCashIncomeIsSet(true);
            }
            if (incoming.get(2)) {
                struct.receivable = iprot.readI64();
                struct.setReceivableIsSet(true);
            }
            if (incoming.get(3)) {
                struct.expense = iprot.readI64();
                struct.setExpenseIsSet(true);
            }
            if (incoming.get(4)) {
                struct.preImprestCash = iprot.readI64();
                struct.setPreImprestCashIsSet(true);
            }
            if (incoming.get(5)) {
                struct.handInCash = iprot.readI64();
                struct.setHandInCashIsSet(true);
            }
        }

    }

}
