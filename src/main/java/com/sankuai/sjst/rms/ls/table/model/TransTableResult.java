/*
 * Holds a result record with five optional parts: a boolean flag, a list of strings, a list of
 * ChangeGoods, a TableComboTO and a list of ChangeDiscountInArea. The record reads and writes
 * itself through Apache Thrift. read and write look up the protocol's scheme class in a static map
 * and hand the work to either a tagged-field standard scheme or a compact tuple scheme. The
 * boolean's presence is kept in a one-bit BitSet, while the other four parts count as present
 * exactly when they are non-null. Java serialization is routed through the same Thrift path using
 * the compact protocol, so both forms carry the same field data.
 */
package com.sankuai.sjst.rms.ls.table.model;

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
 * Instances are mutable and hold no locks, so a single instance must not be changed from one
 * thread while another reads or serializes it.
 */
public class TransTableResult implements Serializable, Cloneable, TBase<TransTableResult, TransTableResult._Fields>{
    /**
     * Passed to writeStructBegin by the standard scheme; the tuple scheme never writes a struct
     * header.
     */
    private static final TStruct STRUCT_DESC = new TStruct("TransTableResult");

    /**
     * Each descriptor pairs a field name with a wire type code and a field id. The id must match
     * the case labels in the standard read and the ids in _Fields, or values are skipped as
     * unknown when read back.
     */
    private static final TField SUCCESS_FIELD_DESC = new TField("success", (byte)2, (short)1);
    private static final TField REMOVE_GOODS_LIST_FIELD_DESC = new TField("removeGoodsList", (byte)15, (short)2);
    private static final TField CHANGE_GOODS_LIST_FIELD_DESC = new TField("changeGoodsList", (byte)15, (short)3);
    private static final TField TABLE_COMBO_TO_FIELD_DESC = new TField("tableComboTO", (byte)12, (short)4);
    private static final TField REMOVE_DISCOUNT_LIST_FIELD_DESC = new TField("removeDiscountList", (byte)15, (short)5);

    /**
     * Keyed by the scheme class that a protocol reports from getScheme(). read and write fail with
     * a NullPointerException if a protocol reports a scheme class other than these two. It is
     * filled in the static block, so lookups always see both entries.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        schemes.put(StandardScheme.class, new TransTableResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TransTableResultTupleSchemeFactory());
    }

    /**
     * A primitive cannot be null, so presence is tracked by bit 0 of __isset_bit_vector rather
     * than by the value. A stored false is only "set" when that bit is on.
     */
    public boolean success; // optional
    /**
     * This and the three fields below count as set exactly when non-null; there is no separate
     * flag for them.
     */
    public List<String> removeGoodsList; // optional
    public List<ChangeGoods> changeGoodsList; // optional
    public TableComboTO tableComboTO; // optional
    public List<ChangeDiscountInArea> removeDiscountList; // optional

    /**
     * Links each Thrift field id to its name. Reflective access through setFieldValue,
     * getFieldValue and isSet, and the metadata map, all use these constants.
     */
    public enum _Fields implements TFieldIdEnum {
        SUCCESS((short)1, "success"),
        REMOVE_GOODS_LIST((short)2, "removeGoodsList"),
        CHANGE_GOODS_LIST((short)3, "changeGoodsList"),
        TABLE_COMBO_TO((short)4, "tableComboTO"),
        REMOVE_DISCOUNT_LIST((short)5, "removeDiscountList");

        /**
         * Filled once from every constant when the enum is initialised. Lookups after that only
         * read it.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids give null rather than an exception, so callers such as fieldForId can detect
         * fields this class does not define.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // SUCCESS
                    return SUCCESS;
                case 2: // REMOVE_GOODS_LIST
                    return REMOVE_GOODS_LIST;
                case 3: // CHANGE_GOODS_LIST
                    return CHANGE_GOODS_LIST;
                case 4: // TABLE_COMBO_TO
                    return TABLE_COMBO_TO;
                case 5: // REMOVE_DISCOUNT_LIST
                    return REMOVE_DISCOUNT_LIST;
                default:
                    return null;
            }
        }

        /**
         * Gives the strict form of the lookup: an id outside 1 to 5 raises
         * IllegalArgumentException naming the id, for example "Field 9 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Matches the exact names passed to the constants, such as "tableComboTO". Any other name,
         * including one with different case, gives null.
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
    private static final int __SUCCESS_ISSET_ID = 0;
    /**
     * Holds only bit 0, for success. readObject re-creates it because Java deserialization does
     * not run this initializer.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private _Fields optionals[] = {_Fields.SUCCESS,_Fields.REMOVE_GOODS_LIST,_Fields.CHANGE_GOODS_LIST,_Fields.TABLE_COMBO_TO,_Fields.REMOVE_DISCOUNT_LIST};
    /**
     * Describes each field to the Thrift library. It records the name, the requirement code, and
     * the value type, including the element type of each list. Every entry uses the same
     * requirement code, matching the "optional" notes on the fields.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.SUCCESS, new FieldMetaData("success", (byte)2,
                new FieldValueMetaData((byte)2)));
        tmpMap.put(_Fields.REMOVE_GOODS_LIST, new FieldMetaData("removeGoodsList", (byte)2,
                new ListMetaData((byte)15,
                        new FieldValueMetaData((byte)11))));
        tmpMap.put(_Fields.CHANGE_GOODS_LIST, new FieldMetaData("changeGoodsList", (byte)2,
                new ListMetaData((byte)15,
                        new StructMetaData((byte)12, ChangeGoods.class))));
        tmpMap.put(_Fields.TABLE_COMBO_TO, new FieldMetaData("tableComboTO", (byte)2,
                new StructMetaData((byte)12, TableComboTO.class)));
        tmpMap.put(_Fields.REMOVE_DISCOUNT_LIST, new FieldMetaData("removeDiscountList", (byte)2,
                new ListMetaData((byte)15,
                        new StructMetaData((byte)12, ChangeDiscountInArea.class))));
        // Wrapped unmodifiable because it is a public static map. It is then registered with
        // FieldMetaData so library code can find it from the class alone.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TransTableResult.class, metaDataMap);
    }

    public TransTableResult() {
    }

    /**
     * Builds a deep copy. The bit vector is copied into this instance's own BitSet, and String
     * elements are shared because strings are immutable. Each ChangeGoods, ChangeDiscountInArea
     * and the TableComboTO are duplicated through their own copy constructors. Parts unset in
     * other stay null here.
     */
    public TransTableResult(
            TransTableResult other) {
        // Copying through clear and or gives this object its own BitSet. Assigning other's BitSet
        // directly would let later set or unset calls on one object change the other.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.success = other.success;
        if (other.isSetRemoveGoodsList()) {
            List<String> newRemoveGoodsList = new ArrayList<>();
            for (String other_element : other.removeGoodsList) {
                newRemoveGoodsList.add(other_element);
            }
            this.removeGoodsList = newRemoveGoodsList;
        }
        if (other.isSetChangeGoodsList()) {
            List<ChangeGoods> newChangeGoodsList = new ArrayList<>();
            for (ChangeGoods other_element : other.changeGoodsList) {
                newChangeGoodsList.add(new ChangeGoods(other_element));
            }
            this.changeGoodsList = newChangeGoodsList;
        }
        if (other.isSetTableComboTO()) {
            this.tableComboTO = new TableComboTO(other.tableComboTO);
        }
        if (other.isSetRemoveDiscountList()) {
            List<ChangeDiscountInArea> newRemoveDiscountList = new ArrayList<>();
            for (ChangeDiscountInArea other_element : other.removeDiscountList) {
                newRemoveDiscountList.add(new ChangeDiscountInArea(other_element));
            }
            this.removeDiscountList = newRemoveDiscountList;
        }
    }

    @Override
    public TransTableResult deepCopy() {
        // Delegates to the copy constructor, so changes to the copy's lists or nested structs
        // never reach this instance.
        return new TransTableResult(this);
    }

    @Override
    public void clear() {
        // Both the bit and the value are reset. After clear, isSet reports every field absent and
        // isSuccess returns false.
        setSuccessIsSet(false);
        this.success = false;
        this.removeGoodsList = null;
        this.changeGoodsList = null;
        this.tableComboTO = null;
        this.removeDiscountList = null;
    }

    public boolean isSuccess() {
        return this.success;
    }

    /**
     * Returns this so setters can be chained. It also marks the flag present, which is what makes
     * it appear in equals, toString and the written output.
     */
    public TransTableResult setSuccess(boolean success) {
        this.success = success;
        setSuccessIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared, so isSuccess still returns the last stored value. The
     * field is no longer written or compared, though.
     */
    public void unsetSuccess() {
        __isset_bit_vector.clear(__SUCCESS_ISSET_ID);
    }

    /** Returns true if field success is set (has been assigned a value) and false otherwise */
    public boolean isSetSuccess() {
        return __isset_bit_vector.get(__SUCCESS_ISSET_ID);
    }

    /**
     * Changes only the presence bit, never the value. Passing true after a fresh construction
     * makes a default false count as a real value.
     */
    public void setSuccessIsSet(boolean value) {
        __isset_bit_vector.set(__SUCCESS_ISSET_ID, value);
    }

    public int getRemoveGoodsListSize() {
        // An absent list reports size 0, the same as an empty one. Use isSetRemoveGoodsList to
        // tell the two apart.
        return (this.removeGoodsList == null) ? 0 : this.removeGoodsList.size();
    }

    public Iterator<String> getRemoveGoodsListIterator() {
        // Unlike the size getter, this returns null rather than an empty iterator when the list is
        // absent, so callers must check for null.
        return (this.removeGoodsList == null) ? null : this.removeGoodsList.iterator();
    }

    /**
     * Creates an ArrayList on first use, which also makes the field count as set. The same pattern
     * is used by the other addTo methods.
     */
    public void addToRemoveGoodsList(String elem) {
        if (this.removeGoodsList == null) {
            this.removeGoodsList = new ArrayList<>();
        }
        this.removeGoodsList.add(elem);
    }

    public List<String> getRemoveGoodsList() {
        return this.removeGoodsList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * here. Passing null makes the field unset.
     */
    public TransTableResult setRemoveGoodsList(List<String> removeGoodsList) {
        this.removeGoodsList = removeGoodsList;
        return this;
    }

    public void unsetRemoveGoodsList() {
        this.removeGoodsList = null;
    }

    /** Returns true if field removeGoodsList is set (has been assigned a value) and false otherwise */
    public boolean isSetRemoveGoodsList() {
        return this.removeGoodsList != null;
    }

    /**
     * Only false has an effect, by dropping the list. Passing true does nothing, because presence
     * follows from the reference being non-null; the same holds for the other object fields below.
     */
    public void setRemoveGoodsListIsSet(boolean value) {
        if (!value) {
            this.removeGoodsList = null;
        }
    }

    public int getChangeGoodsListSize() {
        return (this.changeGoodsList == null) ? 0 : this.changeGoodsList.size();
    }

    public Iterator<ChangeGoods> getChangeGoodsListIterator() {
        return (this.changeGoodsList == null) ? null : this.changeGoodsList.iterator();
    }

    public void addToChangeGoodsList(ChangeGoods elem) {
        if (this.changeGoodsList == null) {
            this.changeGoodsList = new ArrayList<>();
        }
        this.changeGoodsList.add(elem);
    }

    public List<ChangeGoods> getChangeGoodsList() {
        return this.changeGoodsList;
    }

    public TransTableResult setChangeGoodsList(List<ChangeGoods> changeGoodsList) {
        this.changeGoodsList = changeGoodsList;
        return this;
    }

    public void unsetChangeGoodsList() {
        this.changeGoodsList = null;
    }

    /** Returns true if field changeGoodsList is set (has been assigned a value) and false otherwise */
    public boolean isSetChangeGoodsList() {
        return this.changeGoodsList != null;
    }

    public void setChangeGoodsListIsSet(boolean value) {
        if (!value) {
            this.changeGoodsList = null;
        }
    }

    public TableComboTO getTableComboTO() {
        return this.tableComboTO;
    }

    public TransTableResult setTableComboTO(TableComboTO tableComboTO) {
        this.tableComboTO = tableComboTO;
        return this;
    }

    public void unsetTableComboTO() {
        this.tableComboTO = null;
    }

    /** Returns true if field tableComboTO is set (has been assigned a value) and false otherwise */
    public boolean isSetTableComboTO() {
        return this.tableComboTO != null;
    }

    public void setTableComboTOIsSet(boolean value) {
        if (!value) {
            this.tableComboTO = null;
        }
    }

    public int getRemoveDiscountListSize() {
        return (this.removeDiscountList == null) ? 0 : this.removeDiscountList.size();
    }

    public Iterator<ChangeDiscountInArea> getRemoveDiscountListIterator() {
        return (this.removeDiscountList == null) ? null : this.removeDiscountList.iterator();
    }

    public void addToRemoveDiscountList(ChangeDiscountInArea elem) {
        if (this.removeDiscountList == null) {
            this.removeDiscountList = new ArrayList<>();
        }
        this.removeDiscountList.add(elem);
    }

    public List<ChangeDiscountInArea> getRemoveDiscountList() {
        return this.removeDiscountList;
    }

    public TransTableResult setRemoveDiscountList(List<ChangeDiscountInArea> removeDiscountList) {
        this.removeDiscountList = removeDiscountList;
        return this;
    }

    public void unsetRemoveDiscountList() {
        this.removeDiscountList = null;
    }

    /** Returns true if field removeDiscountList is set (has been assigned a value) and false otherwise */
    public boolean isSetRemoveDiscountList() {
        return this.removeDiscountList != null;
    }

    public void setRemoveDiscountListIsSet(boolean value) {
        if (!value) {
            this.removeDiscountList = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field; any other value is cast to the field's type. A value of
        // the wrong class fails with ClassCastException. For the lists, element types are not
        // checked at this point, because generic casts are unchecked.
        switch (field) {
            case SUCCESS:
                if (value == null) {
                    unsetSuccess();
                } else {
                    // Unboxes the Boolean, so passing Boolean.FALSE marks the flag present with
                    // value false rather than unsetting it.
                    setSuccess((Boolean)value);
                }
                break;

            case REMOVE_GOODS_LIST:
                if (value == null) {
                    unsetRemoveGoodsList();
                } else {
                    setRemoveGoodsList((List<String>)value);
                }
                break;

            case CHANGE_GOODS_LIST:
                if (value == null) {
                    unsetChangeGoodsList();
                } else {
                    setChangeGoodsList((List<ChangeGoods>)value);
                }
                break;

            case TABLE_COMBO_TO:
                if (value == null) {
                    unsetTableComboTO();
                } else {
                    setTableComboTO((TableComboTO)value);
                }
                break;

            case REMOVE_DISCOUNT_LIST:
                if (value == null) {
                    unsetRemoveDiscountList();
                } else {
                    setRemoveDiscountList((List<ChangeDiscountInArea>)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // The success case returns a boxed value even when the flag is unset, so a null result
        // never means absence for that field. A null field makes the switch itself throw a
        // NullPointerException.
        switch (field) {
            case SUCCESS:
                return isSuccess();

            case REMOVE_GOODS_LIST:
                return getRemoveGoodsList();

            case CHANGE_GOODS_LIST:
                return getChangeGoodsList();

            case TABLE_COMBO_TO:
                return getTableComboTO();

            case REMOVE_DISCOUNT_LIST:
                return getRemoveDiscountList();

        }
        // Every _Fields constant returns inside the switch, so this line is reached only if a
        // constant is added without a matching case.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected explicitly here, whereas getFieldValue and setFieldValue fail
        // on the switch instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SUCCESS:
                return isSetSuccess();
            case REMOVE_GOODS_LIST:
                return isSetRemoveGoodsList();
            case CHANGE_GOODS_LIST:
                return isSetChangeGoodsList();
            case TABLE_COMBO_TO:
                return isSetTableComboTO();
            case REMOVE_DISCOUNT_LIST:
                return isSetRemoveDiscountList();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof TransTableResult)
            return this.equals((TransTableResult)that);
        return false;
    }

    /**
     * Presence must match before values are compared. For example, a record with success
     * explicitly set to false is not equal to one where success was never set, even though both
     * hold false. Lists compare element by element in order, through each element's equals.
     */
    public boolean equals(TransTableResult that) {
        if (that == null)
            return false;

        boolean this_present_success = true && this.isSetSuccess();
        boolean that_present_success = true && that.isSetSuccess();
        if (this_present_success || that_present_success) {
            if (!(this_present_success && that_present_success))
                return false;
            if (this.success != that.success)
                return false;
        }

        boolean this_present_removeGoodsList = true && this.isSetRemoveGoodsList();
        boolean that_present_removeGoodsList = true && that.isSetRemoveGoodsList();
        if (this_present_removeGoodsList || that_present_removeGoodsList) {
            if (!(this_present_removeGoodsList && that_present_removeGoodsList))
                return false;
            if (!this.removeGoodsList.equals(that.removeGoodsList))
                return false;
        }

        boolean this_present_changeGoodsList = true && this.isSetChangeGoodsList();
        boolean that_present_changeGoodsList = true && that.isSetChangeGoodsList();
        if (this_present_changeGoodsList || that_present_changeGoodsList) {
            if (!(this_present_changeGoodsList && that_present_changeGoodsList))
                return false;
            if (!this.changeGoodsList.equals(that.changeGoodsList))
                return false;
        }

        boolean this_present_tableComboTO = true && this.isSetTableComboTO();
        boolean that_present_tableComboTO = true && that.isSetTableComboTO();
        if (this_present_tableComboTO || that_present_tableComboTO) {
            if (!(this_present_tableComboTO && that_present_tableComboTO))
                return false;
            if (!this.tableComboTO.equals(that.tableComboTO))
                return false;
        }

        boolean this_present_removeDiscountList = true && this.isSetRemoveDiscountList();
        boolean that_present_removeDiscountList = true && that.isSetRemoveDiscountList();
        if (this_present_removeDiscountList || that_present_removeDiscountList) {
            if (!(this_present_removeDiscountList && that_present_removeDiscountList))
                return false;
            if (!this.removeDiscountList.equals(that.removeDiscountList))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance. This stays consistent with equals whatever
        // the fields hold, but all instances fall into one hash bucket.
        return 0;
    }

    @Override
    public int compareTo(TransTableResult other) {
        // Objects of a different runtime class are ordered by class name rather than by content,
        // so subclasses never compare field values with this class.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Boolean ordering puts false before true, so a record missing success sorts before one
        // that has it. That holds whether the present value is true or false.
        lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSuccess()) {
            lastComparison = TBaseHelper.compareTo(this.success, other.success);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRemoveGoodsList()).compareTo(other.isSetRemoveGoodsList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRemoveGoodsList()) {
            // TBaseHelper compares lists by size first and then element by element, so for two
            // present lists the shorter one sorts first.
            lastComparison = TBaseHelper.compareTo(this.removeGoodsList, other.removeGoodsList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetChangeGoodsList()).compareTo(other.isSetChangeGoodsList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetChangeGoodsList()) {
            lastComparison = TBaseHelper.compareTo(this.changeGoodsList, other.changeGoodsList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTableComboTO()).compareTo(other.isSetTableComboTO());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTableComboTO()) {
            lastComparison = TBaseHelper.compareTo(this.tableComboTO, other.tableComboTO);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRemoveDiscountList()).compareTo(other.isSetRemoveDiscountList());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRemoveDiscountList()) {
            lastComparison = TBaseHelper.compareTo(this.removeDiscountList, other.removeDiscountList);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an unknown id rather than throwing, by delegating to the lenient
        // lookup.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Lists only fields that are set, separated by commas. For example, success true plus a
        // one-item removeGoodsList prints as TransTableResult(success:true, removeGoodsList:[a]).
        // With nothing set, it prints TransTableResult().
        StringBuilder sb = new StringBuilder("TransTableResult(");
        boolean first = true;

        if (isSetSuccess()) {
            sb.append("success:");
            sb.append(this.success);
            first = false;
        }
        if (isSetRemoveGoodsList()) {
            // first stays true until some field has been printed, which keeps a separator from
            // appearing before the first entry.
            if (!first) sb.append(", ");
            sb.append("removeGoodsList:");
            if (this.removeGoodsList == null) {
                sb.append("null");
            } else {
                sb.append(this.removeGoodsList);
            }
            first = false;
        }
        if (isSetChangeGoodsList()) {
            if (!first) sb.append(", ");
            sb.append("changeGoodsList:");
            if (this.changeGoodsList == null) {
                sb.append("null");
            } else {
                sb.append(this.changeGoodsList);
            }
            first = false;
        }
        if (isSetTableComboTO()) {
            if (!first) sb.append(", ");
            sb.append("tableComboTO:");
            if (this.tableComboTO == null) {
                sb.append("null");
            } else {
                sb.append(this.tableComboTO);
            }
            first = false;
        }
        if (isSetRemoveDiscountList()) {
            if (!first) sb.append(", ");
            sb.append("removeDiscountList:");
            if (this.removeDiscountList == null) {
                sb.append("null");
            } else {
                sb.append(this.removeDiscountList);
            }
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks. With every field optional there is no required value to enforce, so both
     * schemes' calls to it always pass.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization is replaced by Thrift compact encoding of the same fields. Thrift errors
     * are wrapped in IOException, as ObjectOutputStream callers expect.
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
            // Java deserialization skips field initializers for this class, so the bit vector
            // would be null. It must exist before read calls setSuccessIsSet.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new scheme per request. The scheme keeps no state, so sharing would also work, but
     * nothing here relies on either choice.
     */
    private static class TransTableResultStandardSchemeFactory implements SchemeFactory {
        @Override
        public TransTableResultStandardScheme getScheme() {
            return new TransTableResultStandardScheme();
        }
    }

    /**
     * Writes each present field with its id and type tag, ending with a stop marker. Readers can
     * therefore skip fields they do not know and accept fields in any order.
     */
    private static class TransTableResultStandardScheme extends StandardScheme<TransTableResult> {

        @Override
        public void read(TProtocol iprot, TransTableResult struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                // Unknown ids, or known ids arriving with an unexpected type, are skipped as a
                // whole through TProtocolUtil.skip. The rest of the record still decodes.
                switch (schemeField.id) {
                    case 1: // SUCCESS
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.success = iprot.readBool();
                            struct.setSuccessIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // REMOVE_GOODS_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                // The list header's size is used as the initial capacity and as
                                // the loop bound. Exactly that many strings are read before
                                // readListEnd.
                                struct.removeGoodsList = new ArrayList<String>(list.size);
                                String elem;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    elem = iprot.readString();
                                    struct.removeGoodsList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            // This call is a no-op for true. The field is already present because
                            // a new list was assigned above.
                            struct.setRemoveGoodsListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CHANGE_GOODS_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.changeGoodsList = new ArrayList<ChangeGoods>(list.size);
                                ChangeGoods elem;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    // Each element decodes its own nested struct from the same
                                    // protocol stream, so the stream position moves past the whole
                                    // element.
                                    elem = new ChangeGoods();
                                    elem.read(iprot);
                                    struct.changeGoodsList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setChangeGoodsListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // TABLE_COMBO_TO
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
                            struct.tableComboTO = new TableComboTO();
                            struct.tableComboTO.read(iprot);
                            struct.setTableComboTOIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // REMOVE_DISCOUNT_LIST
                        if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
                            {
                                TList list = iprot.readListBegin();
                                struct.removeDiscountList = new ArrayList<ChangeDiscountInArea>(list.size);
                                ChangeDiscountInArea elem;
                                for (int i = 0; i < list.size; ++i)
                                {
                                    elem = new ChangeDiscountInArea();
                                    elem.read(iprot);
                                    struct.removeDiscountList.add(elem);
                                }
                                iprot.readListEnd();
                            }
                            struct.setRemoveDiscountListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Must be called for every field, including skipped ones, so the protocol stays
                // aligned for the next header.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct, including its stop marker, has been consumed.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, TransTableResult struct) throws TException {
            // Validation precedes any output, so a failed check would leave nothing partly
            // written.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Unset fields are left out entirely. A success flag that was never set is therefore
            // not sent, even though its value reads as false.
            if (struct.isSetSuccess()) {
                oprot.writeFieldBegin(SUCCESS_FIELD_DESC);
                oprot.writeBool(struct.success);
                oprot.writeFieldEnd();
            }
            if (struct.removeGoodsList != null) {
                if (struct.isSetRemoveGoodsList()) {
                    oprot.writeFieldBegin(REMOVE_GOODS_LIST_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRING, struct.removeGoodsList.size()));
                        for (String elem : struct.removeGoodsList)
                        {
                            oprot.writeString(elem);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.changeGoodsList != null) {
                if (struct.isSetChangeGoodsList()) {
                    oprot.writeFieldBegin(CHANGE_GOODS_LIST_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.changeGoodsList.size()));
                        for (ChangeGoods elem : struct.changeGoodsList)
                        {
                            elem.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            if (struct.tableComboTO != null) {
                if (struct.isSetTableComboTO()) {
                    oprot.writeFieldBegin(TABLE_COMBO_TO_FIELD_DESC);
                    struct.tableComboTO.write(oprot);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.removeDiscountList != null) {
                if (struct.isSetRemoveDiscountList()) {
                    oprot.writeFieldBegin(REMOVE_DISCOUNT_LIST_FIELD_DESC);
                    {
                        oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.removeDiscountList.size()));
                        for (ChangeDiscountInArea elem : struct.removeDiscountList)
                        {
                            elem.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // Ends the field sequence; the standard read loop stops on this marker.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TransTableResultTupleSchemeFactory implements SchemeFactory {
        @Override
        public TransTableResultTupleScheme getScheme() {
            return new TransTableResultTupleScheme();
        }
    }

    /**
     * Sends no field ids or types. The writer and reader rely on a fixed bit order and a fixed
     * field sequence, so both sides must share exactly this layout.
     */
    private static class TransTableResultTupleScheme extends TupleScheme<TransTableResult> {

        @Override
        public void write(TProtocol prot, TransTableResult struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // One bit per field in id order, starting at bit 0 for success. For example, with
            // success and tableComboTO set, bits 0 and 3 are on, giving 0b01001, which is 9.
            BitSet optionals = new BitSet();
            if (struct.isSetSuccess()) {
                optionals.set(0);
            }
            if (struct.isSetRemoveGoodsList()) {
                optionals.set(1);
            }
            if (struct.isSetChangeGoodsList()) {
                optionals.set(2);
            }
            if (struct.isSetTableComboTO()) {
                optionals.set(3);
            }
            if (struct.isSetRemoveDiscountList()) {
                optionals.set(4);
            }
            // Always writes 5 bits, one per field, so the reader can call readBitSet with the same
            // count.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetSuccess()) {
                oprot.writeBool(struct.success);
            }
            if (struct.isSetRemoveGoodsList()) {
                {
                    // Lists are written as an I32 count followed by the elements, with no element
                    // type tag. The reader supplies the element type itself.
                    oprot.writeI32(struct.removeGoodsList.size());
                    for (String elem : struct.removeGoodsList)
                    {
                        oprot.writeString(elem);
                    }
                }
            }
            if (struct.isSetChangeGoodsList()) {
                {
                    oprot.writeI32(struct.changeGoodsList.size());
                    for (ChangeGoods elem : struct.changeGoodsList)
                    {
                        elem.write(oprot);
                    }
                }
            }
            if (struct.isSetTableComboTO()) {
                struct.tableComboTO.write(oprot);
            }
            if (struct.isSetRemoveDiscountList()) {
                {
                    oprot.writeI32(struct.removeDiscountList.size());
                    for (ChangeDiscountInArea elem : struct.removeDiscountList)
                    {
                        elem.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, TransTableResult struct) throws TException {
            // The cast succeeds because this scheme is picked only when the protocol reports
            // TupleScheme, which a TTupleProtocol does.
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Fields are then read in the same order the writer used, reading each one only where
            // its bit is on.
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.success = iprot.readBool();
                struct.setSuccessIsSet(true);
            }
            if (incoming.get(1)) {
                {
                    // The count comes straight from the stream. A negative value makes the
                    // ArrayList constructor throw IllegalArgumentException before any element is
                    // read.
                    TList list = new TList(org.apache.thrift.protocol.TType.STRING, iprot.readI32());
                    struct.removeGoodsList = new ArrayList<String>(list.size);
                    String elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = iprot.readString();
                        struct.removeGoodsList.add(elem);
                    }
                }
                struct.setRemoveGoodsListIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.changeGoodsList = new ArrayList<ChangeGoods>(list.size);
                    ChangeGoods elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = new ChangeGoods();
                        elem.read(iprot);
                        struct.changeGoodsList.add(elem);
                    }
                }
                struct.setChangeGoodsListIsSet(true);
            }
            if (incoming.get(3)) {
                // A fresh TableComboTO is always created, so any value held before this read is
                // replaced rather than merged into.
                struct.tableComboTO = new TableComboTO();
                struct.tableComboTO.read(iprot);
                struct.setTableComboTOIsSet(true);
            }
            if (incoming.get(4)) {
                {
                    TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
                    struct.removeDiscountList = new ArrayList<ChangeDiscountInArea>(list.size);
                    ChangeDiscountInArea elem;
                    for (int i = 0; i < list.size; ++i)
                    {
                        elem = new ChangeDiscountInArea();
                        elem.read(iprot);
                        struct.removeDiscountList.add(elem);
                    }
                }
                struct.setRemoveDiscountListIsSet(true);
            }
        }
    }
}
