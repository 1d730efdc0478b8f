/*
 * Holds the result of a shift-opening check as a Thrift struct with six optional fields: three
 * flags, a list of RotaShiftTo entries, a long amount and an operator name. The three flags and
 * the amount record presence in a shared bit vector, while the list and the name count as present
 * whenever they are non-null. Setters mark a field present, unset methods clear only the mark, and
 * equals, compareTo, toString and both wire schemes look only at present fields. read and write
 * choose the field-tagged StandardScheme or the compact TupleScheme from the protocol they are
 * given. Java serialization goes through the same code using TCompactProtocol.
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
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * The annotation supplies type-level documentation for a service catalog and has no effect on how
 * the struct is encoded or compared.
 */
@TypeDoc(
        description = "RotaEstablishValidateResp",
        summary = "开班逻辑检验",
        category = TypeCategory.STRUCT
)
public class RotaEstablishValidateResp implements Serializable, Cloneable, TBase<RotaEstablishValidateResp, RotaEstablishValidateResp._Fields> {
    /**
     * The struct name written by the standard scheme at the start of each encoded struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaEstablishValidateResp");
    /**
     * Wire descriptor for field id 1; type code 2 is Thrift's BOOL, and each id here must match
     * the _Fields enum and the case labels in the standard reader.
     */
    private static final TField POPUP_FIELD_DESC = new TField("popup", (byte)2, (short)1);
    private static final TField EDIT_IMPREST_MONEY_FIELD_DESC = new TField("editImprestMoney", (byte)2, (short)2);
    /**
     * Type code 15 is Thrift's LIST; the elements are written as structs.
     */
    private static final TField SHIFT_LIST_FIELD_DESC = new TField("shiftList", (byte)15, (short)3);
    private static final TField NEED_IMPREST_MONEY_FIELD_DESC = new TField("needImprestMoney", (byte)2, (short)4);
    /**
     * Type code 10 is Thrift's I64.
     */
    private static final TField PRE_IMPREST_MONEY_FIELD_DESC = new TField("preImprestMoney", (byte)10, (short)5);
    /**
     * Type code 11 is Thrift's STRING.
     */
    private static final TField OPERATOR_NAME_FIELD_DESC = new TField("operatorName", (byte)11, (short)6);
    /**
     * Maps a scheme class to the factory that encodes this struct; the static block fills it, and
     * read and write look it up by the protocol's getScheme() result.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * FieldDoc annotations only describe each field for the catalog; the values strings are sample
     * values, not defaults the code applies.
     */
    @FieldDoc(description = "popup", remark = "是否需要开班弹窗", values = "true", requiredness = Requiredness.OPTIONAL)
    public boolean popup;
    @FieldDoc(description = "editImprestMoney", remark = "是否录入备用金", values = "true", requiredness = Requiredness.OPTIONAL)
    public boolean editImprestMoney;
    @FieldDoc(description = "shiftList", remark = "班次信息列表", values = "", requiredness = Requiredness.OPTIONAL)
    public List<RotaShiftTo> shiftList;
    @FieldDoc(description = "needImprestMoney", remark = "是否打开备用金开关（是否显示备用金）", values = "true", requiredness = Requiredness.OPTIONAL)
    public boolean needImprestMoney;
    @FieldDoc(description = "preImprestMoney", remark = "预留备用金：非首次开班时展示备用金", values = "50000", requiredness = Requiredness.OPTIONAL)
    public long preImprestMoney;
    @FieldDoc(description = "operatorName", remark = "收银员", values = "张三", requiredness = Requiredness.OPTIONAL)
    public String operatorName;
    /**
     * Bit positions in __isset_bit_vector, one for each primitive field; the list and the name
     * need none because null marks them absent. The accessors below use the literals 0 to 3
     * directly, so these positions and those literals must stay in step.
     */
    private static final int __POPUP_ISSET_ID = 0;
    private static final int __EDITIMPRESTMONEY_ISSET_ID = 1;
    private static final int __NEEDIMPRESTMONEY_ISSET_ID = 2;
    private static final int __PREIMPRESTMONEY_ISSET_ID = 3;
    /**
     * Sized for the four primitive flags; BitSet grows on demand, so the size is only a starting
     * capacity.
     */
    private BitSet __isset_bit_vector = new BitSet(4);
    /**
     * Lists all six fields as optional, which matches the requirement code 2 (OPTIONAL) given to
     * each entry of metaDataMap.
     */
    private RotaEstablishValidateResp._Fields[] optionals;
    /**
     * Unmodifiable EnumMap from each field to its Thrift metadata, built once in the static block.
     */
    public static final Map<RotaEstablishValidateResp._Fields, FieldMetaData> metaDataMap;

    /**
     * A new instance starts with every field absent: flags false, the amount 0, the list and the
     * name null, and no bits set.
     */
    public RotaEstablishValidateResp() {
        this.optionals = new RotaEstablishValidateResp._Fields[]{RotaEstablishValidateResp._Fields.POPUP, RotaEstablishValidateResp._Fields.EDIT_IMPREST_MONEY, RotaEstablishValidateResp._Fields.SHIFT_LIST, RotaEstablishValidateResp._Fields.NEED_IMPREST_MONEY, RotaEstablishValidateResp._Fields.PRE_IMPREST_MONEY, RotaEstablishValidateResp._Fields.OPERATOR_NAME};
    }

    /**
     * The copy gets the same presence bits and values as other; the shift list is copied element
     * by element, so changing the copy's list or its elements leaves the source alone.
     */
    public RotaEstablishValidateResp(RotaEstablishValidateResp other) {
        this.optionals = new RotaEstablishValidateResp._Fields[]{RotaEstablishValidateResp._Fields.POPUP, RotaEstablishValidateResp._Fields.EDIT_IMPREST_MONEY, RotaEstablishValidateResp._Fields.SHIFT_LIST, RotaEstablishValidateResp._Fields.NEED_IMPREST_MONEY, RotaEstablishValidateResp._Fields.PRE_IMPREST_MONEY, RotaEstablishValidateResp._Fields.OPERATOR_NAME};
        // Clearing and then OR-ing in the other vector leaves this vector bit-for-bit equal to
        // other's.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.popup = other.popup;
        this.editImprestMoney = other.editImprestMoney;
        // The list is copied only when present, so an absent list stays null rather than becoming
        // an empty list.
        if (other.isSetShiftList()) {
            List<RotaShiftTo> __this__shiftList = new ArrayList();
            Iterator iterator = other.shiftList.iterator();

            while(iterator.hasNext()) {
                RotaShiftTo other_element = (RotaShiftTo)iterator.next();
                // Each element goes through RotaShiftTo's copy constructor instead of sharing the
                // source object.
                __this__shiftList.add(new RotaShiftTo(other_element));
            }

            this.shiftList = __this__shiftList;
        }

        // Primitives are copied whether or not they are marked present; the bits copied above
        // already decide which of them count.
        this.needImprestMoney = other.needImprestMoney;
        this.preImprestMoney = other.preImprestMoney;
        // The String reference is shared, which is enough because Java strings cannot change.
        if (other.isSetOperatorName()) {
            this.operatorName = other.operatorName;
        }

    }

    /**
     * Delegates to the copy constructor, so the list and its elements are copied as described
     * there.
     */
    public RotaEstablishValidateResp deepCopy() {
        return new RotaEstablishValidateResp(this);
    }

    /**
     * Resets each field's value and its presence together; nulling the list and the name is itself
     * what unsets them.
     */
    public void clear() {
        this.setPopupIsSet(false);
        this.popup = false;
        this.setEditImprestMoneyIsSet(false);
        this.editImprestMoney = false;
        this.shiftList = null;
        this.setNeedImprestMoneyIsSet(false);
        this.needImprestMoney = false;
        this.setPreImprestMoneyIsSet(false);
        this.preImprestMoney = 0L;
        this.operatorName = null;
    }

    public boolean isPopup() {
        return this.popup;
    }

    /**
     * Stores the value and marks it present; returning this lets calls be chained, for example
     * setPopup(true).setNeedImprestMoney(false).
     */
    public RotaEstablishValidateResp setPopup(boolean popup) {
        this.popup = popup;
        this.setPopupIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and leaves the stored value, so isPopup() still returns the old
     * value while equals, toString and both writers treat the field as absent.
     */
    public void unsetPopup() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPopup() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Passing false has the same effect as unsetPopup; passing true marks the current value
     * present without changing it.
     */
    public void setPopupIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public boolean isEditImprestMoney() {
        return this.editImprestMoney;
    }

    /**
     * Same pattern as setPopup, using bit 1.
     */
    public RotaEstablishValidateResp setEditImprestMoney(boolean editImprestMoney) {
        this.editImprestMoney = editImprestMoney;
        this.setEditImprestMoneyIsSet(true);
        return this;
    }

    public void unsetEditImprestMoney() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetEditImprestMoney() {
        return this.__isset_bit_vector.get(1);
    }

    public void setEditImprestMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * An absent list reports size 0, the same as an empty one, so use isSetShiftList to tell them
     * apart.
     */
    public int getShiftListSize() {
        return this.shiftList == null ? 0 : this.shiftList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent, so callers must check
     * before iterating.
     */
    public Iterator<RotaShiftTo> getShiftListIterator() {
        return this.shiftList == null ? null : this.shiftList.iterator();
    }

    /**
     * Creates the list on first use, so one add is enough to make shiftList present.
     */
    public void addToShiftList(RotaShiftTo elem) {
        if (this.shiftList == null) {
            this.shiftList = new ArrayList();
        }

        this.shiftList.add(elem);
    }

    public List<RotaShiftTo> getShiftList() {
        return this.shiftList;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show up here, and passing
     * null unsets the field.
     */
    public RotaEstablishValidateResp setShiftList(List<RotaShiftTo> shiftList) {
        this.shiftList = shiftList;
        return this;
    }

    public void unsetShiftList() {
        this.shiftList = null;
    }

    public boolean isSetShiftList() {
        return this.shiftList != null;
    }

    /**
     * Passing true does nothing, because presence follows from a non-null list and cannot be
     * forced without one.
     */
    public void setShiftListIsSet(boolean value) {
        if (!value) {
            this.shiftList = null;
        }

    }

    public boolean isNeedImprestMoney() {
        return this.needImprestMoney;
    }

    /**
     * Same pattern as setPopup, using bit 2.
     */
    public RotaEstablishValidateResp setNeedImprestMoney(boolean needImprestMoney) {
        this.needImprestMoney = needImprestMoney;
        this.setNeedImprestMoneyIsSet(true);
        return this;
    }

    public void unsetNeedImprestMoney() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetNeedImprestMoney() {
        return this.__isset_bit_vector.get(2);
    }

    public void setNeedImprestMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public long getPreImprestMoney() {
        return this.preImprestMoney;
    }

    /**
     * Same pattern as setPopup, using bit 3; any long is accepted without a range check.
     */
    public RotaEstablishValidateResp setPreImprestMoney(long preImprestMoney) {
        this.preImprestMoney = preImprestMoney;
        this.setPreImprestMoneyIsSet(true);
        return this;
    }

    public void unsetPreImprestMoney() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetPreImprestMoney() {
        return this.__isset_bit_vector.get(3);
    }

    public void setPreImprestMoneyIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public String getOperatorName() {
        return this.operatorName;
    }

    /**
     * Passing null unsets the name, since presence means a non-null value.
     */
    public RotaEstablishValidateResp setOperatorName(String operatorName) {
        this.operatorName = operatorName;
        return this;
    }

    public void unsetOperatorName() {
        this.operatorName = null;
    }

    public boolean isSetOperatorName() {
        return this.operatorName != null;
    }

    /**
     * As with the list, true cannot mark the name present; only a non-null value does.
     */
    public void setOperatorNameIsSet(boolean value) {
        if (!value) {
            this.operatorName = null;
        }

    }

    /**
     * Generic setter keyed by the enum: null unsets the field, and anything else is cast to the
     * field's boxed type, so a value of the wrong type throws ClassCastException. The list is
     * stored by reference. A null field throws NullPointerException from the switch.
     */
    public void setFieldValue(RotaEstablishValidateResp._Fields field, Object value) {
        switch(field) {
            case POPUP:
                if (value == null) {
                    this.unsetPopup();
                } else {
                    this.setPopup((Boolean)value);
                }
                break;
            case EDIT_IMPREST_MONEY:
                if (value == null) {
                    this.unsetEditImprestMoney();
                } else {
                    this.setEditImprestMoney((Boolean)value);
                }
                break;
            case SHIFT_LIST:
                if (value == null) {
                    this.unsetShiftList();
                } else {
                    this.setShiftList((List)value);
                }
                break;
            case NEED_IMPREST_MONEY:
                if (value == null) {
                    this.unsetNeedImprestMoney();
                } else {
                    this.setNeedImprestMoney((Boolean)value);
                }
                break;
            case PRE_IMPREST_MONEY:
                if (value == null) {
                    this.unsetPreImprestMoney();
                } else {
                    // The cast requires a Long; an Integer value throws ClassCastException instead
                    // of being widened.
                    this.setPreImprestMoney((Long)value);
                }
                break;
            case OPERATOR_NAME:
                if (value == null) {
                    this.unsetOperatorName();
                } else {
                    this.setOperatorName((String)value);
                }
        }

    }

    /**
     * Returns the stored value boxed even when the field is unset; for example, an unset
     * preImprestMoney comes back as 0L, so check isSet first when absence matters.
     */
    public Object getFieldValue(RotaEstablishValidateResp._Fields field) {
        Object result;
        switch(field) {
            case POPUP:
                result = this.isPopup();
                break;
            case EDIT_IMPREST_MONEY:
                result = this.isEditImprestMoney();
                break;
            case SHIFT_LIST:
                result = this.getShiftList();
                break;
            case NEED_IMPREST_MONEY:
                result = this.isNeedImprestMoney();
                break;
            case PRE_IMPREST_MONEY:
                result = this.getPreImprestMoney();
                break;
            case OPERATOR_NAME:
                result = this.getOperatorName();
                break;
            default:
                throw new IllegalStateException();
        }

        return result;
    }

    /**
     * Reports presence through the same checks the typed isSet methods use; a null field is
     * rejected up front with IllegalArgumentException.
     */
    public boolean isSet(RotaEstablishValidateResp._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            boolean result;
            switch(field) {
                case POPUP:
                    result = this.isSetPopup();
                    break;
                case EDIT_IMPREST_MONEY:
                    result = this.isSetEditImprestMoney();
                    break;
                case SHIFT_LIST:
                    result = this.isSetShiftList();
                    break;
                case NEED_IMPREST_MONEY:
                    result = this.isSetNeedImprestMoney();
                    break;
                case PRE_IMPREST_MONEY:
                    result = this.isSetPreImprestMoney();
                    break;
                case OPERATOR_NAME:
                    result = this.isSetOperatorName();
                    break;
                default:
                    throw new IllegalStateException();
            }

            return result;
        }
    }

    /**
     * Anything that is not a RotaEstablishValidateResp, including null, is unequal; otherwise the
     * typed overload decides.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof RotaEstablishValidateResp ? this.equals((RotaEstablishValidateResp)that) : false);
    }

    /**
     * Compares fields in id order and stops at the first difference. Each field must be present on
     * both sides or absent on both, and only present values are compared. For example, two
     * instances whose popup is unset are equal on that field even if one holds true and the other
     * false. The list comparison relies on List.equals and therefore on RotaShiftTo.equals.
     */
    public boolean equals(RotaEstablishValidateResp that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_popup = this.isSetPopup();
            boolean that_present_popup = that.isSetPopup();
            if (!this_present_popup && !that_present_popup || this_present_popup && that_present_popup && this.popup == that.popup) {
                boolean this_present_editImprestMoney = this.isSetEditImprestMoney();
                boolean that_present_editImprestMoney = that.isSetEditImprestMoney();
                if (!this_present_editImprestMoney && !that_present_editImprestMoney || this_present_editImprestMoney && that_present_editImprestMoney && this.editImprestMoney == that.editImprestMoney) {
                    boolean this_present_shiftList = this.isSetShiftList();
                    boolean that_present_shiftList = that.isSetShiftList();
                    if (!this_present_shiftList && !that_present_shiftList || this_present_shiftList && that_present_shiftList && this.shiftList.equals(that.shiftList)) {
                        boolean this_present_needImprestMoney = this.isSetNeedImprestMoney();
                        boolean that_present_needImprestMoney = that.isSetNeedImprestMoney();
                        if (!this_present_needImprestMoney && !that_present_needImprestMoney || this_present_needImprestMoney && that_present_needImprestMoney && this.needImprestMoney == that.needImprestMoney) {
                            boolean this_present_preImprestMoney = this.isSetPreImprestMoney();
                            boolean that_present_preImprestMoney = that.isSetPreImprestMoney();
                            if (!this_present_preImprestMoney && !that_present_preImprestMoney || this_present_preImprestMoney && that_present_preImprestMoney && this.preImprestMoney == that.preImprestMoney) {
                                boolean this_present_operatorName = this.isSetOperatorName();
                                boolean that_present_operatorName = that.isSetOperatorName();
                                return !this_present_operatorName && !that_present_operatorName || this_present_operatorName && that_present_operatorName && this.operatorName.equals(that.operatorName);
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
     * Returns the same value for every instance, which keeps it consistent with equals whatever
     * fields are set.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order. For each field, presence is
     * compared first, and an absent field sorts before a present one because false orders before
     * true; values are compared only when both are present. For example, if only other has popup
     * set, Boolean.FALSE.compareTo(TRUE) gives -1 and this sorts first. Passing null throws
     * NullPointerException from other.getClass().
     */
    public int compareTo(RotaEstablishValidateResp other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetPopup()).compareTo(other.isSetPopup());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPopup()) {
                    lastComparison = TBaseHelper.compareTo(this.popup, other.popup);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetEditImprestMoney()).compareTo(other.isSetEditImprestMoney());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetEditImprestMoney()) {
                        lastComparison = TBaseHelper.compareTo(this.editImprestMoney, other.editImprestMoney);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetShiftList()).compareTo(other.isSetShiftList());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetShiftList()) {
                            // Both lists are present at this point, so TBaseHelper compares them
                            // without meeting a null list.
                            lastComparison = TBaseHelper.compareTo(this.shiftList, other.shiftList);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetNeedImprestMoney()).compareTo(other.isSetNeedImprestMoney());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetNeedImprestMoney()) {
                                lastComparison = TBaseHelper.compareTo(this.needImprestMoney, other.needImprestMoney);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetPreImprestMoney()).compareTo(other.isSetPreImprestMoney());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetPreImprestMoney()) {
                                    lastComparison = TBaseHelper.compareTo(this.preImprestMoney, other.preImprestMoney);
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
     * Returns null for an id outside 1 to 6.
     */
    public RotaEstablishValidateResp._Fields fieldForId(int fieldId) {
        return RotaEstablishValidateResp._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory by the protocol's scheme class and decodes into this instance; a
     * protocol whose scheme class is not in the map makes the lookup return null and the call fail
     * with NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Encodes with the scheme chosen the same way as in read.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields, in id order, with a comma between them; for example, with only
     * popup=true and preImprestMoney=500 set, the result is RotaEstablishValidateResp(popup:true,
     * preImprestMoney:500).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaEstablishValidateResp(");
        // Tracks whether a separator is needed before the next present field.
        boolean first = true;
        if (this.isSetPopup()) {
            sb.append("popup:");
            sb.append(this.popup);
            first = false;
        }

        if (this.isSetEditImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("editImprestMoney:");
            sb.append(this.editImprestMoney);
            first = false;
        }

        if (this.isSetShiftList()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("shiftList:");
            if (this.shiftList == null) {
                sb.append("null");
            } else {
                sb.append(this.shiftList);
            }

            first = false;
        }

        if (this.isSetNeedImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("needImprestMoney:");
            sb.append(this.needImprestMoney);
            first = false;
        }

        if (this.isSetPreImprestMoney()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("preImprestMoney:");
            sb.append(this.preImprestMoney);
            first = false;
        }

        if (this.isSetOperatorName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("operatorName:");
            if (this.operatorName == null) {
                sb.append("null");
            } else {
                sb.append(this.operatorName);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks because every field is optional; the standard scheme calls it before
     * writing and after reading, so checks added here would run at both points.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift compact encoding instead of the default field-by-field
     * form, and a TException is rethrown wrapped in an IOException.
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
     * created before decoding sets bits into it; BitSet grows as needed, so the initial size of 1
     * is enough. Decoding wrapped in TCompactProtocol goes through the standard scheme.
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
        // Registers one factory per scheme class; these two entries are everything read and write
        // can find.
        schemes.put(StandardScheme.class, new RotaEstablishValidateResp.RotaEstablishValidateRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaEstablishValidateResp.RotaEstablishValidateRespTupleSchemeFactory());
        // EnumMap keeps the entries in the order the enum declares them.
        Map<RotaEstablishValidateResp._Fields, FieldMetaData> tmpMap = new EnumMap(RotaEstablishValidateResp._Fields.class);
        // In each FieldMetaData, the second argument 2 is the OPTIONAL requirement type, and the
        // inner metadata gives the value's wire type.
        tmpMap.put(RotaEstablishValidateResp._Fields.POPUP, new FieldMetaData("popup", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(RotaEstablishValidateResp._Fields.EDIT_IMPREST_MONEY, new FieldMetaData("editImprestMoney", (byte)2, new FieldValueMetaData((byte)2)));
        // Describes a list (type 15) whose elements are structs (type 12) of RotaShiftTo.
        tmpMap.put(RotaEstablishValidateResp._Fields.SHIFT_LIST, new FieldMetaData("shiftList", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, RotaShiftTo.class))));
        tmpMap.put(RotaEstablishValidateResp._Fields.NEED_IMPREST_MONEY, new FieldMetaData("needImprestMoney", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(RotaEstablishValidateResp._Fields.PRE_IMPREST_MONEY, new FieldMetaData("preImprestMoney", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(RotaEstablishValidateResp._Fields.OPERATOR_NAME, new FieldMetaData("operatorName", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map globally under this class, so code that holds only the Class object
        // can look up the field metadata.
        FieldMetaData.addStructMetaDataMap(RotaEstablishValidateResp.class, metaDataMap);
    }

    /**
     * The compact encoding writes a 6-bit presence mask followed by only the present values, in id
     * order, with no field headers or ids. The reader therefore decodes by position, and both
     * sides must agree on the field order. For example, with popup and preImprestMoney set, it
     * writes mask bits 0 and 4, then one bool, then one i64.
     */
    private static class RotaEstablishValidateRespTupleScheme extends TupleScheme<RotaEstablishValidateResp> {
        private RotaEstablishValidateRespTupleScheme() {
        }

        public void write(TProtocol prot, RotaEstablishValidateResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Mask bit i stands for the field with id i+1.
            BitSet optionals = new BitSet();
            if (struct.isSetPopup()) {
                optionals.set(0);
            }

            if (struct.isSetEditImprestMoney()) {
                optionals.set(1);
            }

            if (struct.isSetShiftList()) {
                optionals.set(2);
            }

            if (struct.isSetNeedImprestMoney()) {
                optionals.set(3);
            }

            if (struct.isSetPreImprestMoney()) {
                optionals.set(4);
            }

            if (struct.isSetOperatorName()) {
                optionals.set(5);
            }

            // The width 6 must equal the width passed to readBitSet in read, or the values that
            // follow will be misread.
            oprot.writeBitSet(optionals, 6);
            if (struct.isSetPopup()) {
                oprot.writeBool(struct.popup);
            }

            if (struct.isSetEditImprestMoney()) {
                oprot.writeBool(struct.editImprestMoney);
            }

            Iterator iterator;
            RotaShiftTo element;
            if (struct.isSetShiftList()) {
                // The list is written as an I32 count followed by the elements, with no
                // element-type byte; the reader assumes struct elements.
                oprot.writeI32(struct.shiftList.size());
                iterator = struct.shiftList.iterator();

                while(iterator.hasNext()) {
                    element = (RotaShiftTo)iterator.next();
                    element.write(oprot);
                }
            }

            if (struct.isSetNeedImprestMoney()) {
                oprot.writeBool(struct.needImprestMoney);
            }

            if (struct.isSetPreImprestMoney()) {
                oprot.writeI64(struct.preImprestMoney);
            }

            if (struct.isSetOperatorName()) {
                oprot.writeString(struct.operatorName);
            }

        }

        /**
         * Reads the mask, then each present value in the same order write used; any change to the
         * order must be made on both sides.
         */
        public void read(TProtocol prot, RotaEstablishValidateResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(6);
            if (incoming.get(0)) {
                struct.popup = iprot.readBool();
                struct.setPopupIsSet(true);
            }

            if (incoming.get(1)) {
                struct.editImprestMoney = iprot.readBool();
                struct.setEditImprestMoneyIsSet(true);
            }

            if (incoming.get(2)) {
                // The TList is built locally only to hold the count; the element type 12 is fixed
                // here and is not read from the data.
                TList list = new TList((byte)12, iprot.readI32());
                // The list is sized up front from the count in the data.
                struct.shiftList = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    RotaShiftTo element = new RotaShiftTo();
                    element.read(iprot);
                    struct.shiftList.add(element);
                }

                // Has no effect, since the list is already non-null and therefore present.
                struct.setShiftListIsSet(true);
            }

            if (incoming.get(3)) {
                struct.needImprestMoney = iprot.readBool();
                struct.setNeedImprestMoneyIsSet(true);
            }

            if (incoming.get(4)) {
                struct.preImprestMoney = iprot.readI64();
                struct.setPreImprestMoneyIsSet(true);
            }

            if (incoming.get(5)) {
                struct.operatorName = iprot.readString();
                // Has no effect for true; the non-null string read above is what makes the name
                // present.
                struct.setOperatorNameIsSet(true);
            }

        }
    }

    /**
     * Hands out a new tuple scheme on every call; the scheme holds no state.
     */
    private static class RotaEstablishValidateRespTupleSchemeFactory implements SchemeFactory {
        private RotaEstablishValidateRespTupleSchemeFactory() {
        }

        public RotaEstablishValidateResp.RotaEstablishValidateRespTupleScheme getScheme() {
            return new RotaEstablishValidateResp.RotaEstablishValidateRespTupleScheme();
        }
    }

    /**
     * The field-tagged encoding: each present field is written with a header carrying its type and
     * id, and a stop marker ends the struct. The reader loops over headers, skips ids it does not
     * know and fields whose type does not match, so such fields are passed over rather than
     * failing the read.
     */
    private static class RotaEstablishValidateRespStandardScheme extends StandardScheme<RotaEstablishValidateResp> {
        private RotaEstablishValidateRespStandardScheme() {
        }

        /**
         * Fields may arrive in any order and may be repeated; a later occurrence overwrites the
         * earlier value.
         */
        public void read(TProtocol iprot, RotaEstablishValidateResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is Thrift's STOP marker, which ends the loop; without it the reader would
                // keep reading field headers.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                TList list;
                int i;
                RotaShiftTo element;
                switch(schemeField.id) {
                    case 1:
                        // A known id carrying an unexpected type is skipped instead of being
                        // misread, which leaves that field unset.
                        if (schemeField.type == 2) {
                            struct.popup = iprot.readBool();
                            struct.setPopupIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 2) {
                            struct.editImprestMoney = iprot.readBool();
                            struct.setEditImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 15) {
                            list = iprot.readListBegin();
                            // Allocates using the count announced in the list header, then reads
                            // exactly that many structs.
                            struct.shiftList = new ArrayList(list.size);

                            for(i = 0; i < list.size; ++i) {
                                element = new RotaShiftTo();
                                element.read(iprot);
                                struct.shiftList.add(element);
                            }

                            iprot.readListEnd();
                            // Has no effect, since a non-null list already counts as present.
                            struct.setShiftListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 2) {
                            struct.needImprestMoney = iprot.readBool();
                            struct.setNeedImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 10) {
                            struct.preImprestMoney = iprot.readI64();
                            struct.setPreImprestMoneyIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 11) {
                            struct.operatorName = iprot.readString();
                            struct.setOperatorNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped by type, so the stream stays aligned with the
                        // next field header.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Called after every field, including skipped ones, to keep the protocol's field
                // framing balanced.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only present fields, so an unset primitive is left out even if it holds a
         * non-default value, and the reader on the other side leaves that field unset.
         */
        public void write(TProtocol oprot, RotaEstablishValidateResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RotaEstablishValidateResp.STRUCT_DESC);
            if (struct.isSetPopup()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.POPUP_FIELD_DESC);
                oprot.writeBool(struct.popup);
                oprot.writeFieldEnd();
            }

            if (struct.isSetEditImprestMoney()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.EDIT_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.editImprestMoney);
                oprot.writeFieldEnd();
            }

            Iterator iterator;
            RotaShiftTo element;
            if (struct.shiftList != null && struct.isSetShiftList()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.SHIFT_LIST_FIELD_DESC);
                // The list header records element type 12 (struct) and the count before the
                // elements themselves.
                oprot.writeListBegin(new TList((byte)12, struct.shiftList.size()));
                iterator = struct.shiftList.iterator();

                while(iterator.hasNext()) {
                    element = (RotaShiftTo)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.isSetNeedImprestMoney()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.NEED_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.needImprestMoney);
                oprot.writeFieldEnd();
            }

            if (struct.isSetPreImprestMoney()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.PRE_IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.preImprestMoney);
                oprot.writeFieldEnd();
            }

            // The name is written only when it is non-null, which is the same condition
            // isSetOperatorName checks.
            if (struct.operatorName != null && struct.isSetOperatorName()) {
                oprot.writeFieldBegin(RotaEstablishValidateResp.OPERATOR_NAME_FIELD_DESC);
                oprot.writeString(struct.operatorName);
                oprot.writeFieldEnd();
            }

            // The stop marker is what lets the reader's loop end; it must come after the last
            // field.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Hands out a new standard scheme on every call.
     */
    private static class RotaEstablishValidateRespStandardSchemeFactory implements SchemeFactory {
        private RotaEstablishValidateRespStandardSchemeFactory() {
        }

        public RotaEstablishValidateResp.RotaEstablishValidateRespStandardScheme getScheme() {
            return new RotaEstablishValidateResp.RotaEstablishValidateRespStandardScheme();
        }
    }

    /**
     * Ties each field's Thrift id to its name; fieldForId and the setFieldValue, getFieldValue and
     * isSet methods use it, and it supplies the keys of metaDataMap.
     */
    public static enum _Fields implements TFieldIdEnum {
        POPUP((short)1, "popup"),
        EDIT_IMPREST_MONEY((short)2, "editImprestMoney"),
        SHIFT_LIST((short)3, "shiftList"),
        NEED_IMPREST_MONEY((short)4, "needImprestMoney"),
        PRE_IMPREST_MONEY((short)5, "preImprestMoney"),
        OPERATOR_NAME((short)6, "operatorName");

        /**
         * Filled by the static block below; it is declared after the constants so it is already
         * created when that block runs.
         */
        private static final Map<String, RotaEstablishValidateResp._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id; the standard reader switches on raw ids and does not go
         * through this method.
         */
        public static RotaEstablishValidateResp._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return POPUP;
                case 2:
                    return EDIT_IMPREST_MONEY;
                case 3:
                    return SHIFT_LIST;
                case 4:
                    return NEED_IMPREST_MONEY;
                case 5:
                    return PRE_IMPREST_MONEY;
                case 6:
                    return OPERATOR_NAME;
                default:
                    return null;
            }
        }

        /**
         * Use this variant when an unknown id should stop processing; the message includes the id.
         */
        public static RotaEstablishValidateResp._Fields findByThriftIdOrThrow(int fieldId) {
            RotaEstablishValidateResp._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive lookup by wire name, such as "shiftList"; returns null for an
         * unknown name.
         */
        public static RotaEstablishValidateResp._Fields findByName(String name) {
            return (RotaEstablishValidateResp._Fields)byName.get(name);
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
            // Runs after every constant has been built, so each of the six field names is present
            // in byName before any lookup.
            RotaEstablishValidateResp._Fields[] allFields = values();
            int count = allFields.length;

            for(int index = 0; index < count; ++index) {
                RotaEstablishValidateResp._Fields field = allFields[index];
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
