/*
 * Holds one record of three int settings and two name strings and moves it across Apache Thrift.
 * Presence is tracked in __isset_bit_vector for the ints and by non-null for the strings. read and
 * write look up a scheme factory in the static schemes map. The standard scheme writes each value
 * with its field descriptor and reads headers until its loop ends. The tuple scheme writes a
 * five-bit presence mask and then only the present values, in id order. Java serialization goes
 * through the same write and read path over TCompactProtocol, and _Fields with metaDataMap support
 * generic access by id or name.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
 * 快捷键子项TO
 */
public class QuickEntryItemTO implements Serializable, Cloneable, TBase<QuickEntryItemTO, QuickEntryItemTO._Fields> {
    /**
     * Struct descriptor handed to the protocol at the start of writeFields; the tuple scheme never
     * uses it.
     */
    private static final TStruct STRUCT_DESC = new TStruct("QuickEntryItemTO");

    /**
     * Each descriptor pairs a wire name with a type code and a field id. Ids 1 to 5 must match the
     * _Fields ids and the case labels in readFields. Each type code must equal the one readFields
     * checks before it accepts a value.
     */
    private static final TField ITEM_TYPE_FIELD_DESC = new TField("itemType", (byte) 8, (short) 1);
    private static final TField SHOW_RULE_FIELD_DESC = new TField("showRule", (byte) 8, (short) 2);
    private static final TField SORT_FIELD_DESC = new TField("sort", (byte) 8, (short) 3);
    private static final TField DROP_DEFINED_NAME_FIELD_DESC = new TField("dropDefinedName", (byte) 11, (short) 4);
    private static final TField LEAKAGE_DEFINED_NAME_FIELD_DESC = new TField("leakageDefinedName", (byte) 11, (short) 5);

    /**
     * Scheme factories keyed by scheme class and filled once in the static block. Only the
     * standard and tuple entries exist, so any other key yields null and read or write then throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * 快捷键子项类型
     */
    public int itemType;
    /**
     * 展示规则
     */
    public int showRule;
    /**
     * 自定义名称
     */
    public String dropDefinedName;
    public String leakageDefinedName;
    /**
     * 排序
     */
    public int sort;
    /**
     * Bit positions for the three int fields. The accessors use 0, 1 and 2 as literals, so these
     * constants cannot be renumbered on their own.
     */
    private static final int __ITEMTYPE_ISSET_ID = 0;
    private static final int __SHOWRULE_ISSET_ID = 1;
    private static final int __SORT_ISSET_ID = 2;
    /**
     * Presence flags for the ints, which cannot be null. The strings need no bit because null
     * already means unset. The copy constructor copies this vector and readObject rebuilds it.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Field metadata keyed by _Fields, built in the static block and read-only after that.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    public QuickEntryItemTO() {
    }

    /**
     * Marks all three ints as set whatever their values, so a 0 passed here still counts as
     * present. The strings count as set only if non-null.
     */
    public QuickEntryItemTO(int itemType, int showRule, int sort, String dropDefinedName, String leakageDefinedName) {
        this();
        this.itemType = itemType;
        this.setItemTypeIsSet(true);
        this.showRule = showRule;
        this.setShowRuleIsSet(true);
        this.sort = sort;
        this.setSortIsSet(true);
        this.dropDefinedName = dropDefinedName;
        this.leakageDefinedName = leakageDefinedName;
    }

    /**
     * Copy constructor behind deepCopy. The presence bits are cleared and then OR-ed from the
     * source, giving an exact copy of its flags. The ints are copied whether set or not.
     */
    public QuickEntryItemTO(QuickEntryItemTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.itemType = other.itemType;
        this.showRule = other.showRule;
        this.sort = other.sort;
        // Strings are copied only when non-null. String is immutable, so sharing the reference is
        // enough for a deep copy.
        if (other.isSetDropDefinedName()) {
            this.dropDefinedName = other.dropDefinedName;
        }

        if (other.isSetLeakageDefinedName()) {
            this.leakageDefinedName = other.leakageDefinedName;
        }

    }

    @Override
    public QuickEntryItemTO deepCopy() {
        return new QuickEntryItemTO(this);
    }

    /**
     * Returns the object to the state of a new no-arg instance: every presence bit off, ints 0,
     * strings null.
     */
    @Override
    public void clear() {
        this.setItemTypeIsSet(false);
        this.itemType = 0;
        this.setShowRuleIsSet(false);
        this.showRule = 0;
        this.setSortIsSet(false);
        this.sort = 0;
        this.dropDefinedName = null;
        this.leakageDefinedName = null;
    }

    public int getItemType() {
        return this.itemType;
    }

    /**
     * Setting a value always marks it present. So setItemType(0) differs from an untouched field
     * for isSet, compareTo and the tuple scheme, though not for equals.
     */
    public QuickEntryItemTO setItemType(int itemType) {
        this.itemType = itemType;
        this.setItemTypeIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit. The stored int stays, so getItemType and toString still show
     * the old value.
     */
    public void unsetItemType() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetItemType() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Used by the constructors and both schemes right after assigning the int. Passing false has
     * the same effect as unsetItemType.
     */
    public void setItemTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getShowRule() {
        return this.showRule;
    }

    public QuickEntryItemTO setShowRule(int showRule) {
        this.showRule = showRule;
        this.setShowRuleIsSet(true);
        return this;
    }

    public void unsetShowRule() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetShowRule() {
        return this.__isset_bit_vector.get(1);
    }

    public void setShowRuleIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getSort() {
        return this.sort;
    }

    public QuickEntryItemTO setSort(int sort) {
        this.sort = sort;
        this.setSortIsSet(true);
        return this;
    }

    public void unsetSort() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetSort() {
        return this.__isset_bit_vector.get(2);
    }

    public void setSortIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public String getDropDefinedName() {
        return this.dropDefinedName;
    }

    /**
     * No presence bit here: passing null is the same as unsetDropDefinedName.
     */
    public QuickEntryItemTO setDropDefinedName(String dropDefinedName) {
        this.dropDefinedName = dropDefinedName;
        return this;
    }

    public void unsetDropDefinedName() {
        this.dropDefinedName = null;
    }

    /**
     * Presence for strings is only a null check, so any non-null value counts as set.
     */
    public boolean isSetDropDefinedName() {
        return this.dropDefinedName != null;
    }

    /**
     * Only false has an effect, by nulling the string. True cannot make a null string present, so
     * the value must be assigned first, as both schemes do.
     */
    public void setDropDefinedNameIsSet(boolean value) {
        if (!value) {
            this.dropDefinedName = null;
        }

    }

    public String getLeakageDefinedName() {
        return this.leakageDefinedName;
    }

    public QuickEntryItemTO setLeakageDefinedName(String leakageDefinedName) {
        this.leakageDefinedName = leakageDefinedName;
        return this;
    }

    public void unsetLeakageDefinedName() {
        this.leakageDefinedName = null;
    }

    public boolean isSetLeakageDefinedName() {
        return this.leakageDefinedName != null;
    }

    public void setLeakageDefinedNameIsSet(boolean value) {
        if (!value) {
            this.leakageDefinedName = null;
        }

    }

    /**
     * Generic setter reached through TBase. A null value unsets the field; otherwise the value is
     * cast to the field's Java type, so a value of the wrong type throws ClassCastException.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ITEM_TYPE:
                if (value == null) {
                    this.unsetItemType();
                } else {
                    // The Integer is unboxed here, and setItemType also sets the presence bit.
                    this.setItemType((Integer) value);
                }
                break;
            case SHOW_RULE:
                if (value == null) {
                    this.unsetShowRule();
                } else {
                    this.setShowRule((Integer) value);
                }
                break;
            case SORT:
                if (value == null) {
                    this.unsetSort();
                } else {
                    this.setSort((Integer) value);
                }
                break;
            case DROP_DEFINED_NAME:
                if (value == null) {
                    this.unsetDropDefinedName();
                } else {
                    this.setDropDefinedName((String) value);
                }
                break;
            case LEAKAGE_DEFINED_NAME:
                if (value == null) {
                    this.unsetLeakageDefinedName();
                } else {
                    this.setLeakageDefinedName((String) value);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns the stored value even when the field is unset: ints come back boxed, for example 0
     * after clear, and strings as null. A null field fails at the switch with
     * NullPointerException.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ITEM_TYPE:
                return this.getItemType();
            case SHOW_RULE:
                return this.getShowRule();
            case SORT:
                return this.getSort();
            case DROP_DEFINED_NAME:
                return this.getDropDefinedName();
            case LEAKAGE_DEFINED_NAME:
                return this.getLeakageDefinedName();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
     */
    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch (field) {
                case ITEM_TYPE:
                    return this.isSetItemType();
                case SHOW_RULE:
                    return this.isSetShowRule();
                case SORT:
                    return this.isSetSort();
                case DROP_DEFINED_NAME:
                    return this.isSetDropDefinedName();
                case LEAKAGE_DEFINED_NAME:
                    return this.isSetLeakageDefinedName();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // Null, or any object that is not a QuickEntryItemTO, is unequal; otherwise the typed
        // overload decides.
        return that == null ? false : (that instanceof QuickEntryItemTO ? this.equals((QuickEntryItemTO) that) : false);
    }

    public boolean equals(QuickEntryItemTO that) {
        if (that == null) {
            return false;
        } else {
            // Ints are compared by value only, ignoring presence bits. So an unset 0 equals a set
            // 0 here, while compareTo orders them apart.
            if (this.itemType != that.itemType) {
                return false;
            }

            if (this.showRule != that.showRule) {
                return false;
            }

            if (this.sort != that.sort) {
                return false;
            }

            boolean this_present_dropDefinedName = this.isSetDropDefinedName();
            boolean that_present_dropDefinedName = that.isSetDropDefinedName();
            // Two strings are equal when both are null, or both non-null with equal content; one
            // null and one not is unequal. The presence checks keep the equals call below off a
            // null receiver.
            if (this_present_dropDefinedName || that_present_dropDefinedName) {
                if (!this_present_dropDefinedName || !that_present_dropDefinedName) {
                    return false;
                }

                if (!this.dropDefinedName.equals(that.dropDefinedName)) {
                    return false;
                }
            }

            boolean this_present_leakageDefinedName = this.isSetLeakageDefinedName();
            boolean that_present_leakageDefinedName = that.isSetLeakageDefinedName();
            if (this_present_leakageDefinedName || that_present_leakageDefinedName) {
                if (!this_present_leakageDefinedName || !that_present_leakageDefinedName) {
                    return false;
                }

                if (!this.leakageDefinedName.equals(that.leakageDefinedName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals whatever
     * the field values.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Differing classes are ordered by class name; otherwise fields are compared in id order. For
     * each field the presence flags compare first, false before true, and values go to
     * TBaseHelper.compareTo only when both are set. The first non-zero result wins. Example: itemType
     * unset here and set to 1 in other gives a negative result, and later fields are never looked
     * at. A null other throws NullPointerException.
     */
    @Override
    public int compareTo(QuickEntryItemTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetItemType()).compareTo(other.isSetItemType());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                // Both flags are equal at this point, so checking this side alone tells whether
                // both are set.
                if (this.isSetItemType()) {
                    lastComparison = TBaseHelper.compareTo(this.itemType, other.itemType);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetShowRule()).compareTo(other.isSetShowRule());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetShowRule()) {
                        lastComparison = TBaseHelper.compareTo(this.showRule, other.showRule);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetSort()).compareTo(other.isSetSort());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetSort()) {
                            lastComparison = TBaseHelper.compareTo(this.sort, other.sort);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetDropDefinedName()).compareTo(other.isSetDropDefinedName());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetDropDefinedName()) {
                                lastComparison = TBaseHelper.compareTo(this.dropDefinedName, other.dropDefinedName);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetLeakageDefinedName()).compareTo(other.isSetLeakageDefinedName());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetLeakageDefinedName()) {
                                    lastComparison = TBaseHelper.compareTo(this.leakageDefinedName, other.leakageDefinedName);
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

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory by the key the protocol returns and delegates to a fresh scheme, which
     * fills this object in place.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read. Writer and reader must reach the same scheme, because the
     * standard and tuple encodings are laid out differently.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints all five fields in id order. Ints print even when unset and null strings print as the
     * text null, so this output cannot show whether an int is present.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("QuickEntryItemTO(");
        sb.append("itemType:");
        sb.append(this.itemType);
        sb.append(", ");

        sb.append("showRule:");
        sb.append(this.showRule);
        sb.append(", ");

        sb.append("sort:");
        sb.append(this.sort);
        sb.append(", ");

        sb.append("dropDefinedName:");
        if (this.dropDefinedName == null) {
            sb.append("null");
        } else {
            sb.append(this.dropDefinedName);
        }

        sb.append(", ");

        sb.append("leakageDefinedName:");
        if (this.leakageDefinedName == null) {
            sb.append("null");
        } else {
            sb.append(this.leakageDefinedName);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks nothing, yet writeFields calls it before writing and readFields calls it when its
     * loop ends. Any check added here therefore runs on both paths.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift encoding that write produces over TCompactProtocol,
     * instead of the default field-by-field form. A TException is wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Counterpart of writeObject: it reads the same TCompactProtocol encoding back and wraps a
     * TException in IOException the same way.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Java deserialization does not run this class's field initializers, so without this
            // line the bit vector would be null. BitSet grows as needed, so the size 1 only sets
            // initial capacity and bits 1 and 2 still work.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // keyed by the protocol's scheme type, looked up in read/write
        schemes.put(StandardScheme.class, new QuickEntryItemTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new QuickEntryItemTOTupleSchemeFactory());
        // EnumMap keeps the entries in _Fields order. All five pass the same requirement value,
        // and their value type codes equal those in the field descriptors.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ITEM_TYPE, new FieldMetaData("itemType", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHOW_RULE, new FieldMetaData("showRule", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SORT, new FieldMetaData("sort", (byte) 3, new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.DROP_DEFINED_NAME, new FieldMetaData("dropDefinedName", (byte) 3, new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.LEAKAGE_DEFINED_NAME, new FieldMetaData("leakageDefinedName", (byte) 3, new FieldValueMetaData((byte) 11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class in FieldMetaData's shared registry. This happens when
        // the class is initialized, so it comes before any use of the class.
        FieldMetaData.addStructMetaDataMap(QuickEntryItemTO.class, metaDataMap);
    }

    /**
     * A five-bit presence mask comes first, then only the present values in id order with no field
     * headers. Both sides must therefore agree on field order and count.
     */
    private static class QuickEntryItemTOTupleScheme extends TupleScheme {
        @Override
        public void write(TProtocol prot, TBase struct) throws TException {
            this.writeTuple(prot, (QuickEntryItemTO) struct);
        }

        @Override
        public void read(TProtocol prot, TBase struct) throws TException {
            this.readTuple(prot, (QuickEntryItemTO) struct);
        }

        /**
         * Example: with itemType 2 and dropDefinedName set and the other fields unset, bits 0 and
         * 3 are set. Only those two values follow the mask, itemType first.
         */
        public void writeTuple(TProtocol prot, QuickEntryItemTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            BitSet optionals = new BitSet();
            if (struct.isSetItemType()) {
                optionals.set(0);
            }

            if (struct.isSetShowRule()) {
                optionals.set(1);
            }

            if (struct.isSetSort()) {
                optionals.set(2);
            }

            if (struct.isSetDropDefinedName()) {
                optionals.set(3);
            }

            if (struct.isSetLeakageDefinedName()) {
                optionals.set(4);
            }

            // The width 5 must equal the number of fields and the width readTuple reads back.
            oprot.writeBitSet(optionals, 5);
            // Unlike writeFields, an unset int is left out here, so int presence survives the
            // round trip.
            if (struct.isSetItemType()) {
                oprot.writeI32(struct.itemType);
            }

            if (struct.isSetShowRule()) {
                oprot.writeI32(struct.showRule);
            }

            if (struct.isSetSort()) {
                oprot.writeI32(struct.sort);
            }

            if (struct.isSetDropDefinedName()) {
                oprot.writeString(struct.dropDefinedName);
            }

            if (struct.isSetLeakageDefinedName()) {
                oprot.writeString(struct.leakageDefinedName);
            }

        }

        /**
         * Reads the mask with the same width 5, then the values in the order writeTuple wrote
         * them. Fields whose bit is off keep what the target already held, so reading into a new
         * or cleared object gives exact presence.
         */
        public void readTuple(TProtocol prot, QuickEntryItemTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.itemType = iprot.readI32();
                struct.setItemTypeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.showRule = iprot.readI32();
                struct.setShowRuleIsSet(true);
            }

            if (incoming.get(2)) {
                struct.sort = iprot.readI32();
                struct.setSortIsSet(true);
            }

            if (incoming.get(3)) {
                // The value is assigned before the IsSet call because
                // setDropDefinedNameIsSet(true) does nothing by itself; presence comes from the
                // string being non-null.
                struct.dropDefinedName = iprot.readString();
                struct.setDropDefinedNameIsSet(true);
            }

            if (incoming.get(4)) {
                struct.leakageDefinedName = iprot.readString();
                struct.setLeakageDefinedNameIsSet(true);
            }

        }
    }

    /**
     * Returns a new tuple scheme on every getScheme call; the scheme keeps no state between calls.
     */
    private static class QuickEntryItemTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public QuickEntryItemTOTupleScheme newScheme() {
            return new QuickEntryItemTOTupleScheme();
        }
    }

    /**
     * Each value is written together with its field descriptor, so the reader matches fields by id
     * rather than by position.
     */
    private static class QuickEntryItemTOStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol iprot, TBase struct) throws TException {
            this.readFields(iprot, (QuickEntryItemTO) struct);
        }

        @Override
        public void write(TProtocol oprot, TBase struct) throws TException {
            this.writeFields(oprot, (QuickEntryItemTO) struct);
        }

        /**
         * Loops over field headers until a header's type is 0, then validates and returns. Otherwise
         * the header's id selects the field, and the value is stored only when type equals the
         * type code in that field's descriptor. A mismatched type or an unknown id sends type to
         * TProtocolUtil.skip, and no field of the struct changes.
         */
        public void readFields(TProtocol iprot, QuickEntryItemTO struct) throws TException {
            iprot.readStructBegin();

            while (true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch (schemeField.id) {
                    case 1:
                        // A type mismatch here, such as a string arriving under id 1, leaves
                        // itemType and its presence bit as they were.
                        if (schemeField.type == 8) {
                            struct.itemType = iprot.readI32();
                            struct.setItemTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.showRule = iprot.readI32();
                            struct.setShowRuleIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.sort = iprot.readI32();
                            struct.setSortIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.dropDefinedName = iprot.readString();
                            struct.setDropDefinedNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.leakageDefinedName = iprot.readString();
                            struct.setLeakageDefinedNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, so a failing check would write nothing. The three ints are written even
         * when unset, so after a round trip through this scheme all three read back as set; a
         * cleared field reads back as a set 0.
         */
        public void writeFields(TProtocol oprot, QuickEntryItemTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(QuickEntryItemTO.STRUCT_DESC);
            oprot.writeFieldBegin(QuickEntryItemTO.ITEM_TYPE_FIELD_DESC);
            oprot.writeI32(struct.itemType);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(QuickEntryItemTO.SHOW_RULE_FIELD_DESC);
            oprot.writeI32(struct.showRule);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(QuickEntryItemTO.SORT_FIELD_DESC);
            oprot.writeI32(struct.sort);
            oprot.writeFieldEnd();
            // A null string is not written, so the reader keeps its own value for it, null on a
            // new object.
            if (struct.dropDefinedName != null) {
                oprot.writeFieldBegin(QuickEntryItemTO.DROP_DEFINED_NAME_FIELD_DESC);
                oprot.writeString(struct.dropDefinedName);
                oprot.writeFieldEnd();
            }

            if (struct.leakageDefinedName != null) {
                oprot.writeFieldBegin(QuickEntryItemTO.LEAKAGE_DEFINED_NAME_FIELD_DESC);
                oprot.writeString(struct.leakageDefinedName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Like the tuple factory, builds a new stateless scheme on each call.
     */
    private static class QuickEntryItemTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public QuickEntryItemTOStandardScheme newScheme() {
            return new QuickEntryItemTOStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and wire name. The ids must match the descriptors and the
     * read switches, and the names are the keys of byName.
     */
    public static enum _Fields implements TFieldIdEnum {
        ITEM_TYPE((short) 1, "itemType"),
        SHOW_RULE((short) 2, "showRule"),
        SORT((short) 3, "sort"),
        DROP_DEFINED_NAME((short) 4, "dropDefinedName"),
        LEAKAGE_DEFINED_NAME((short) 5, "leakageDefinedName");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id outside 1 to 5. fieldForId passes that null on, so callers of
         * the generic API must check for it.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ITEM_TYPE;
                case 2:
                    return SHOW_RULE;
                case 3:
                    return SORT;
                case 4:
                    return DROP_DEFINED_NAME;
                case 5:
                    return LEAKAGE_DEFINED_NAME;
                default:
                    return null;
            }
        }

        /**
         * For callers that want a failure instead of null; the message names the bad id.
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
         * Exact, case-sensitive lookup by wire name; an unknown or null name gives null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Filled once when the enum initializes, from getFieldName of every constant, so
            // changing a wire name also changes its lookup key.
            byName = new HashMap<>();

            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
