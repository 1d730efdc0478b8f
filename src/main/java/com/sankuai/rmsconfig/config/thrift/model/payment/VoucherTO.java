/*
 * Holds a voucher record of two longs, an int and two lists of longs, and moves it through Thrift
 * protocols and Java serialization. Presence of each primitive is tracked in a shared three-bit
 * BitSet, while a list counts as present exactly when it is non-null. equals, compareTo, toString
 * and both wire schemes go by these presence checks, not by the raw values. read and write choose
 * a scheme from the static schemes map. The field-by-field scheme tags each value with its id and
 * type, while the tuple scheme writes a five-bit presence mask and then the present values in a
 * fixed order.
 */
package com.sankuai.rmsconfig.config.thrift.model.payment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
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
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * The fields are public, but assigning a primitive field directly leaves its presence bit
 * unchanged, so equals, toString and both writers ignore the new value until the matching setter
 * or set...IsSet(true) is called.
 */
public class VoucherTO implements Serializable, Cloneable, TBase<VoucherTO, VoucherTO._Fields> {


    /**
     * Passed to the writer at the start of StandardScheme.write to open the struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("VoucherTO");
    /**
     * Ids 1 to 5 in these descriptors must match the _Fields ids and the case labels in
     * StandardScheme.read, and each type byte here must be the one read checks for; for example
     * faceValue goes out under id 1 with type 10 and is accepted on read only when case 1 sees
     * type 10.
     */
    private static final TField FACE_VALUE_FIELD_DESC = new TField("faceValue", (byte) 10, (short) 1);
    private static final TField INCOME_FIELD_DESC = new TField("income", (byte) 10, (short) 2);
    private static final TField BLACK_OR_WHITE_FIELD_DESC = new TField("blackOrWhite", (byte) 8, (short) 3);
    private static final TField SKU_ID_LIST_FIELD_DESC = new TField("skuIdList", (byte) 15, (short) 4);
    private static final TField COMBO_ID_LIST_FIELD_DESC = new TField("comboIdList", (byte) 15, (short) 5);
    /**
     * Filled once in the static block; a key not found here makes get return null, and the
     * following getScheme call in read or write then throws NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit indexes into __isset_bit_vector, but the accessors use the literals 0, 1 and 2 directly,
     * so these constants and those literals must stay in step.
     */
    private static final int __FACEVALUE_ISSET_ID = 0;
    private static final int __INCOME_ISSET_ID = 1;
    private static final int __BLACKORWHITE_ISSET_ID = 2;
    /**
     * Built in the static block as an unmodifiable EnumMap view, so entries cannot be added or
     * removed at run time.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * One bit per primitive field, set when a value is assigned through a setter or read from the
     * wire; the two lists are not tracked here.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    private _Fields[] optionals;
    /**
     * A default of 0 cannot be told apart from an explicit zero, hence the presence bit:
     * setFaceValue(0) sets bit 0 so zero is written, while a fresh object holding 0 writes nothing
     * for this field.
     */
    public long faceValue;
    public long income;
    public int blackOrWhite;
    /**
     * Null means absent; an empty list is present and is written as a zero-length list.
     */
    public List<Long> skuIdList;
    public List<Long> comboIdList;

    /**
     * Leaves all five fields absent: no bits set and both lists null.
     */
    public VoucherTO() {
        this.optionals = new _Fields[]{_Fields.FACE_VALUE, _Fields.INCOME, _Fields.BLACK_OR_WHITE, _Fields.SKU_ID_LIST, _Fields.COMBO_ID_LIST};
    }

    /**
     * Copies the bits with clear then or, so this object ends with exactly the other's presence
     * bits. Each present list is rebuilt as a new ArrayList, so adding to or removing from the
     * copy never changes the original; the Long elements themselves are immutable and shared. A
     * null other throws NullPointerException.
     */
    public VoucherTO(VoucherTO other) {
        this.optionals = new _Fields[]{_Fields.FACE_VALUE, _Fields.INCOME, _Fields.BLACK_OR_WHITE, _Fields.SKU_ID_LIST, _Fields.COMBO_ID_LIST};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.faceValue = other.faceValue;
        this.income = other.income;
        this.blackOrWhite = other.blackOrWhite;
        if (other.isSetSkuIdList()) {
            List<Long> __this__skuIdList = new ArrayList();
            for (Long other_element : other.skuIdList) {
                __this__skuIdList.add(other_element);
            }

            this.skuIdList = __this__skuIdList;
        }

        if (other.isSetComboIdList()) {
            List<Long> __this__comboIdList = new ArrayList();
            for (Long other_element : other.comboIdList) {
                __this__comboIdList.add(other_element);
            }
            this.comboIdList = __this__comboIdList;
        }

    }


    /**
     * Delegates to the copy constructor, so the same list-copying rules apply.
     */
    public VoucherTO deepCopy() {
        return new VoucherTO(this);
    }


    /**
     * Resets both the presence bit and the stored value, unlike the unset methods, which only drop
     * the bit.
     */
    public void clear() {
        this.setFaceValueIsSet(false);
        this.faceValue = 0L;
        this.setIncomeIsSet(false);
        this.income = 0L;
        this.setBlackOrWhiteIsSet(false);
        this.blackOrWhite = 0;
        this.skuIdList = null;
        this.comboIdList = null;
    }

    public long getFaceValue() {
        return this.faceValue;
    }

    public VoucherTO setFaceValue(long faceValue) {
        this.faceValue = faceValue;
        this.setFaceValueIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit: getFaceValue still returns the old value, but equals,
     * compareTo, toString and both writers now treat the field as absent.
     */
    public void unsetFaceValue() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetFaceValue() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Passing true marks the current value as present without changing it, which is needed after
     * assigning the public field directly.
     */
    public void setFaceValueIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getIncome() {
        return this.income;
    }

    public VoucherTO setIncome(long income) {
        this.income = income;
        this.setIncomeIsSet(true);
        return this;
    }

    public void unsetIncome() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetIncome() {
        return this.__isset_bit_vector.get(1);
    }

    public void setIncomeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getBlackOrWhite() {
        return this.blackOrWhite;
    }

    public VoucherTO setBlackOrWhite(int blackOrWhite) {
        this.blackOrWhite = blackOrWhite;
        this.setBlackOrWhiteIsSet(true);
        return this;
    }

    public void unsetBlackOrWhite() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetBlackOrWhite() {
        return this.__isset_bit_vector.get(2);
    }

    public void setBlackOrWhiteIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * Returns 0 both for an absent list and for a present empty one, so it cannot tell the two
     * apart.
     */
    public int getSkuIdListSize() {
        return this.skuIdList == null ? 0 : this.skuIdList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before looping, unlike with the size method.
     */
    public Iterator<Long> getSkuIdListIterator() {
        return this.skuIdList == null ? null : this.skuIdList.iterator();
    }

    /**
     * Creates the list on first use, so the first add turns the field from absent to present; on a
     * fresh object, addToSkuIdList(7) leaves [7] and isSetSkuIdList true.
     */
    public void addToSkuIdList(long elem) {
        if (this.skuIdList == null) {
            this.skuIdList = new ArrayList();
        }

        this.skuIdList.add(elem);
    }

    public List<Long> getSkuIdList() {
        return this.skuIdList;
    }

    /**
     * Stores the caller's reference without copying, so later changes to the caller's list show up
     * here; passing null makes the field absent.
     */
    public VoucherTO setSkuIdList(List<Long> skuIdList) {
        this.skuIdList = skuIdList;
        return this;
    }

    public void unsetSkuIdList() {
        this.skuIdList = null;
    }

    public boolean isSetSkuIdList() {
        return this.skuIdList != null;
    }

    /**
     * Only false has an effect; true cannot make a null list present, because presence for a list
     * is just being non-null.
     */
    public void setSkuIdListIsSet(boolean value) {
        if (!value) {
            this.skuIdList = null;
        }

    }

    public int getComboIdListSize() {
        return this.comboIdList == null ? 0 : this.comboIdList.size();
    }

    public Iterator<Long> getComboIdListIterator() {
        return this.comboIdList == null ? null : this.comboIdList.iterator();
    }

    /**
     * Like addToSkuIdList, the first add creates the list and makes comboIdList present.
     */
    public void addToComboIdList(long elem) {
        if (this.comboIdList == null) {
            this.comboIdList = new ArrayList();
        }

        this.comboIdList.add(elem);
    }

    public List<Long> getComboIdList() {
        return this.comboIdList;
    }

    public VoucherTO setComboIdList(List<Long> comboIdList) {
        this.comboIdList = comboIdList;
        return this;
    }

    public void unsetComboIdList() {
        this.comboIdList = null;
    }

    public boolean isSetComboIdList() {
        return this.comboIdList != null;
    }

    public void setComboIdListIsSet(boolean value) {
        if (!value) {
            this.comboIdList = null;
        }

    }

    /**
     * Null unsets the field; any other value is cast to Long, Integer or List, so a wrong boxed
     * type throws ClassCastException (an Integer passed for FACE_VALUE, for example). A null field
     * throws NullPointerException at the switch.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case FACE_VALUE:
                if (value == null) {
                    this.unsetFaceValue();
                } else {
                    this.setFaceValue((Long) value);
                }
                break;
            case INCOME:
                if (value == null) {
                    this.unsetIncome();
                } else {
                    this.setIncome((Long) value);
                }
                break;
            case BLACK_OR_WHITE:
                if (value == null) {
                    this.unsetBlackOrWhite();
                } else {
                    this.setBlackOrWhite((Integer) value);
                }
                break;
            case SKU_ID_LIST:
                if (value == null) {
                    this.unsetSkuIdList();
                } else {
                    // The raw List cast does not check element types, so a list holding non-Long
                    // elements is stored and fails only later, when a writer iterates it as Long.
                    this.setSkuIdList((List) value);
                }
                break;
            case COMBO_ID_LIST:
                if (value == null) {
                    this.unsetComboIdList();
                } else {
                    this.setComboIdList((List) value);
                }
        }

    }


    /**
     * Returns the boxed stored value even when the field is absent, so an unset primitive gives
     * its leftover value, such as 0, and an unset list gives null; use isSet to tell absence
     * apart.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case FACE_VALUE:
                return this.getFaceValue();
            case INCOME:
                return this.getIncome();
            case BLACK_OR_WHITE:
                return this.getBlackOrWhite();
            case SKU_ID_LIST:
                return this.getSkuIdList();
            case COMBO_ID_LIST:
                return this.getComboIdList();
            default:
                throw new IllegalStateException();
        }
    }


    /**
     * Rejects a null field with IllegalArgumentException, unlike setFieldValue, where null fails
     * at the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case FACE_VALUE:
                    return this.isSetFaceValue();
                case INCOME:
                    return this.isSetIncome();
                case BLACK_OR_WHITE:
                    return this.isSetBlackOrWhite();
                case SKU_ID_LIST:
                    return this.isSetSkuIdList();
                case COMBO_ID_LIST:
                    return this.isSetComboIdList();
                default:
                    throw new IllegalStateException();
            }
        }
    }


    /**
     * Null or any object that is not a VoucherTO is never equal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof VoucherTO ? this.equals((VoucherTO) that) : false;
    }

    /**
     * For each field, absent on both sides means it is skipped, and present on only one side means
     * unequal. So two objects whose unset faceValue holds 5 and 9 are equal, while one that called
     * setFaceValue(0) differs from one that never set it, even though both hold 0.
     */
    public boolean equals(VoucherTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_faceValue = this.isSetFaceValue();
            boolean that_present_faceValue = that.isSetFaceValue();
            if (this_present_faceValue || that_present_faceValue) {
                if (!this_present_faceValue || !that_present_faceValue) {
                    return false;
                }

                if (this.faceValue != that.faceValue) {
                    return false;
                }
            }

            boolean this_present_income = this.isSetIncome();
            boolean that_present_income = that.isSetIncome();
            if (this_present_income || that_present_income) {
                if (!this_present_income || !that_present_income) {
                    return false;
                }

                if (this.income != that.income) {
                    return false;
                }
            }

            boolean this_present_blackOrWhite = this.isSetBlackOrWhite();
            boolean that_present_blackOrWhite = that.isSetBlackOrWhite();
            if (this_present_blackOrWhite || that_present_blackOrWhite) {
                if (!this_present_blackOrWhite || !that_present_blackOrWhite) {
                    return false;
                }

                if (this.blackOrWhite != that.blackOrWhite) {
                    return false;
                }
            }

            boolean this_present_skuIdList = this.isSetSkuIdList();
            boolean that_present_skuIdList = that.isSetSkuIdList();
            if (this_present_skuIdList || that_present_skuIdList) {
                if (!this_present_skuIdList || !that_present_skuIdList) {
                    return false;
                }

                // Uses List.equals, so order counts: [1, 2] differs from [2, 1]. An empty list and
                // a null one differ already at the presence check above.
                if (!this.skuIdList.equals(that.skuIdList)) {
                    return false;
                }
            }

            boolean this_present_comboIdList = this.isSetComboIdList();
            boolean that_present_comboIdList = that.isSetComboIdList();
            if (this_present_comboIdList || that_present_comboIdList) {
                if (!this_present_comboIdList || !that_present_comboIdList) {
                    return false;
                }

                if (!this.comboIdList.equals(that.comboIdList)) {
                    return false;
                }
            }

            return true;
        }
    }


    public int hashCode() {
        return 0;
    }


    /**
     * Compares fields in id order; for each, presence decides first, and because Boolean false
     * sorts before true, an absent field sorts before a present one. An object without faceValue
     * sorts before one with faceValue 1, whatever the later fields hold. Only when both are
     * present is TBaseHelper.compareTo called, and its nonzero result decides. A null other throws
     * NullPointerException at getClass.
     */
    public int compareTo(VoucherTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetFaceValue()).compareTo(other.isSetFaceValue());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetFaceValue()) {
                    lastComparison = TBaseHelper.compareTo(this.faceValue, other.faceValue);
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

                    lastComparison = Boolean.valueOf(this.isSetBlackOrWhite()).compareTo(other.isSetBlackOrWhite());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetBlackOrWhite()) {
                            lastComparison = TBaseHelper.compareTo(this.blackOrWhite, other.blackOrWhite);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetSkuIdList()).compareTo(other.isSetSkuIdList());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetSkuIdList()) {
                                lastComparison = TBaseHelper.compareTo(this.skuIdList, other.skuIdList);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetComboIdList()).compareTo(other.isSetComboIdList());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetComboIdList()) {
                                    lastComparison = TBaseHelper.compareTo(this.comboIdList, other.comboIdList);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns null for an unknown id rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }


    /**
     * Neither scheme clears the object first: fields missing from the input keep their earlier
     * values and presence, so reading into a reused instance mixes old and new data unless clear
     * is called before.
     */
    public void read(TProtocol iprot) throws TException {
        (schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }


    /**
     * Picks the scheme the same way as read, so data written with one protocol is read back with
     * the matching scheme.
     */
    public void write(TProtocol oprot) throws TException {
        (schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }


    /**
     * Lists only present fields, separated by commas: with faceValue 100 and skuIdList [1, 2] set,
     * this gives VoucherTO(faceValue:100, skuIdList:[1, 2]). Absent fields are left out even when
     * their stored value is nonzero.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("VoucherTO(");
        boolean first = true;
        if (this.isSetFaceValue()) {
            sb.append("faceValue:");
            sb.append(this.faceValue);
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

        if (this.isSetBlackOrWhite()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("blackOrWhite:");
            sb.append(this.blackOrWhite);
            first = false;
        }

        if (this.isSetSkuIdList()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("skuIdList:");
            if (this.skuIdList == null) {
                sb.append("null");
            } else {
                sb.append(this.skuIdList);
            }

            first = false;
        }

        if (this.isSetComboIdList()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("comboIdList:");
            if (this.comboIdList == null) {
                sb.append("null");
            } else {
                sb.append(this.comboIdList);
            }
        }

        sb.append(")");
        return sb.toString();
    }


    /**
     * Checks nothing, so standard read and write, which both call it, accept any mix of present
     * and absent fields.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of the default field form, so
     * only present fields are carried. A TException is wrapped in IOException, as writeObject
     * requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field initializers do not run during deserialization, and the default fields are not read
     * here, so the bit vector would be null. It must be recreated before read, because every
     * set...IsSet call writes to it; a BitSet grows as higher bits are set.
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
        // keyed by the library scheme class a protocol reports for itself
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new TupleSchemeFactory());
        // EnumMap keeps the metadata in _Fields declaration order; all five fields share the same
        // requirement code 2.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.FACE_VALUE, new FieldMetaData("faceValue", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.INCOME, new FieldMetaData("income", (byte) 2, new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.BLACK_OR_WHITE, new FieldMetaData("blackOrWhite", (byte) 2, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SKU_ID_LIST, new FieldMetaData("skuIdList", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 10))));
        tmpMap.put(_Fields.COMBO_ID_LIST, new FieldMetaData("comboIdList", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 10))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under VoucherTO.class with FieldMetaData, so the metadata can be
        // looked up by class.
        FieldMetaData.addStructMetaDataMap(VoucherTO.class, metaDataMap);
    }

    /**
     * Returns a new TupleScheme on every call; the scheme keeps no state between calls.
     */
    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        public IScheme getScheme() {
            return new TupleScheme();
        }
    }

    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme<VoucherTO> {
        private TupleScheme() {
        }

        /**
         * No ids or types are written, so the reader depends on the same bit positions, field
         * order and value widths. With only income 50 and comboIdList [9] present, bits 1 and 4
         * are set, followed by 50, then the list size 1, then 9.
         */
        public void write(TProtocol prot, VoucherTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // one bit per field tells the reader which values follow
            BitSet optionals = new BitSet();
            if (struct.isSetFaceValue()) {
                optionals.set(0);
            }

            if (struct.isSetIncome()) {
                optionals.set(1);
            }

            if (struct.isSetBlackOrWhite()) {
                optionals.set(2);
            }

            if (struct.isSetSkuIdList()) {
                optionals.set(3);
            }

            if (struct.isSetComboIdList()) {
                optionals.set(4);
            }

            // The width 5 is the field count and must equal the width read in read; adding a field
            // means widening both together.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetFaceValue()) {
                oprot.writeI64(struct.faceValue);
            }

            if (struct.isSetIncome()) {
                oprot.writeI64(struct.income);
            }

            if (struct.isSetBlackOrWhite()) {
                oprot.writeI32(struct.blackOrWhite);
            }

            if (struct.isSetSkuIdList()) {
                // The size written before the elements is the only framing a list has. A null
                // element throws NullPointerException at longValue.
                oprot.writeI32(struct.skuIdList.size());
                for (Long element : struct.skuIdList) {
                    oprot.writeI64(element.longValue());
                }
            }

            if (struct.isSetComboIdList()) {
                oprot.writeI32(struct.comboIdList.size());
                for (Long element : struct.comboIdList) {
                    oprot.writeI64(element.longValue());
                }
            }

        }

        /**
         * Reads the five-bit mask, then each flagged field in the order write used. Fields whose
         * bit is clear are left exactly as they were.
         */
        public void read(TProtocol prot, VoucherTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.faceValue = iprot.readI64();
                struct.setFaceValueIsSet(true);
            }

            if (incoming.get(1)) {
                struct.income = iprot.readI64();
                struct.setIncomeIsSet(true);
            }

            if (incoming.get(2)) {
                struct.blackOrWhite = iprot.readI32();
                struct.setBlackOrWhiteIsSet(true);
            }

            TList list;
            int index;
            long element;
            if (incoming.get(3)) {
                // Each flagged list is rebuilt from scratch, replacing any earlier list. Its
                // ArrayList is presized to the count just read with iprot.readI32(), and the loop makes
                // exactly that many iprot.readI64() reads.
                list = new TList((byte) 10, iprot.readI32());
                struct.skuIdList = new ArrayList(list.size);

                for (index = 0; index < list.size; ++index) {
                    element = iprot.readI64();
                    struct.skuIdList.add(element);
                }

                // Has no effect here: the list is already present because it was assigned a
                // non-null value above.
                struct.setSkuIdListIsSet(true);
            }

            if (incoming.get(4)) {
                list = new TList((byte) 10, iprot.readI32());
                struct.comboIdList = new ArrayList(list.size);

                for (index = 0; index < list.size; ++index) {
                    element = iprot.readI64();
                    struct.comboIdList.add(element);
                }

                struct.setComboIdListIsSet(true);
            }

        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        public IScheme getScheme() {
            return new StandardScheme();
        }
    }

    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme<VoucherTO> {
        private StandardScheme() {
        }

        /**
         * iprot.readStructBegin() opens the struct before the loop, and iprot.readStructEnd() closes it at the end marker.
         * Each field's id picks the target, and its type must match the one write uses.
         */
        public void read(TProtocol iprot, VoucherTO struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // fields with an unknown id or unexpected type are skipped
                switch (schemeField.id) {
                    case 1:
                        if (schemeField.type == 10) {
                            struct.faceValue = iprot.readI64();
                            struct.setFaceValueIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // A field with id 2 but type 8, for example, is skipped, so income stays
                    // absent and keeps any earlier value.
                    case 2:
                        if (schemeField.type == 10) {
                            struct.income = iprot.readI64();
                            struct.setIncomeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.blackOrWhite = iprot.readI32();
                            struct.setBlackOrWhiteIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 15) {
                            // iprot.readListBegin() opens the list before the elements, and iprot.readListEnd() closes
                            // it after exactly the given number of reads. Any earlier skuIdList is
                            // replaced rather than added to.
                            TList skuList = iprot.readListBegin();
                            struct.skuIdList = new ArrayList(skuList.size);

                            for (int index = 0; index < skuList.size; ++index) {
                                long element = iprot.readI64();
                                struct.skuIdList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setSkuIdListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 15) {
                            TList comboList = iprot.readListBegin();
                            struct.comboIdList = new ArrayList(comboList.size);

                            for (int index = 0; index < comboList.size; ++index) {
                                long element = iprot.readI64();
                                struct.comboIdList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setComboIdListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                }

                // Called after every field, including skipped ones, before the next iprot.readFieldBegin().
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes present fields in id order. Each field is opened with its descriptor and closed
         * with oprot.writeFieldEnd(), and each list also gets a TList header with its size, closed with
         * oprot.writeListEnd(). oprot.writeFieldStop() and oprot.writeStructEnd() finish the struct. Absent fields are omitted
         * entirely, so a reader leaves them absent.
         */
        public void write(TProtocol oprot, VoucherTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(STRUCT_DESC);
            if (struct.isSetFaceValue()) {
                oprot.writeFieldBegin(FACE_VALUE_FIELD_DESC);
                oprot.writeI64(struct.faceValue);
                oprot.writeFieldEnd();
            }

            if (struct.isSetIncome()) {
                oprot.writeFieldBegin(INCOME_FIELD_DESC);
                oprot.writeI64(struct.income);
                oprot.writeFieldEnd();
            }

            if (struct.isSetBlackOrWhite()) {
                oprot.writeFieldBegin(BLACK_OR_WHITE_FIELD_DESC);
                oprot.writeI32(struct.blackOrWhite);
                oprot.writeFieldEnd();
            }

            if (struct.skuIdList != null && struct.isSetSkuIdList()) {
                oprot.writeFieldBegin(SKU_ID_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 10, struct.skuIdList.size()));
                for (Long element : struct.skuIdList) {
                    oprot.writeI64(element.longValue());
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.comboIdList != null && struct.isSetComboIdList()) {
                oprot.writeFieldBegin(COMBO_ID_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte) 10, struct.comboIdList.size()));
                for (Long element : struct.comboIdList) {
                    oprot.writeI64(element.longValue());
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Ties each field's wire id to its name; the ids must match the field descriptors and the case
     * labels in StandardScheme.read.
     */
    public static enum _Fields implements TFieldIdEnum {
        FACE_VALUE((short) 1, "faceValue"),
        INCOME((short) 2, "income"),
        BLACK_OR_WHITE((short) 3, "blackOrWhite"),
        SKU_ID_LIST((short) 4, "skuIdList"),
        COMBO_ID_LIST((short) 5, "comboIdList");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids, such as 0 or 6, return null; StandardScheme.read does not use this and has
         * its own switch.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return FACE_VALUE;
                case 2:
                    return INCOME;
                case 3:
                    return BLACK_OR_WHITE;
                case 4:
                    return SKU_ID_LIST;
                case 5:
                    return COMBO_ID_LIST;
                default:
                    return null;
            }
        }

        /**
         * Turns the null case into an exception whose message names the id, as in Field 9 doesn't
         * exist!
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
         * The lookup is an exact, case-sensitive match on names such as faceValue; an unknown name
         * or null returns null.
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
            // Filled once when the enum is initialized, keyed by getFieldName, so each name maps
            // back to its constant.
            byName = new HashMap();
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
