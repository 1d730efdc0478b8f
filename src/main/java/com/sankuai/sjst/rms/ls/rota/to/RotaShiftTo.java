/*
 * Holds one shift record with three optional fields (an int code, a string name and a boolean
 * flag) and converts it to and from Thrift protocols. Presence is tracked per field: the int and
 * the boolean use bits in a BitSet, while the name counts as present whenever it is non-null. read
 * and write look up a scheme by the protocol's scheme class. The standard scheme writes tagged
 * fields and skips unknown or mistyped ones, while the tuple scheme writes a three-bit presence
 * mask followed by only the present values in fixed order. equals, compareTo, toString and both
 * schemes consult the isSet checks, so a public int or boolean assigned directly without its bit
 * is ignored by them. Java serialization is routed through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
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
 * 班次信息（早班/晚班）
 */
@TypeDoc(description = "RotaShiftTo", summary = "班次信息（早班/晚班）", category = TypeCategory.STRUCT)
public class RotaShiftTo implements
        Serializable,
        Cloneable,
        TBase<RotaShiftTo, RotaShiftTo._Fields> {
    // PRIVATE MEMBER VARIABLES
    private static final TStruct STRUCT_DESC = new TStruct("RotaShiftTo");
    /**
     * Each descriptor carries the name, wire type code and field id used by the standard scheme.
     * Ids 1 to 3 must match _Fields and the case labels in both read methods, and the type codes
     * match the checks 8, 11 and 2 that guard readI32, readString and readBool.
     */
    private static final TField SHIFT_CODE_FIELD_DESC = new TField("shiftCode", (byte) 8, (short) 1);
    private static final TField SHIFT_NAME_FIELD_DESC = new TField("shiftName", (byte) 11, (short) 2);
    private static final TField CURRENT_SHIFT_FIELD_DESC = new TField("currentShift", (byte) 2, (short) 3);
    /**
     * read and write call schemes.get with the protocol's getScheme(), so a protocol reporting a
     * scheme class not registered here gets null and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    /**
     * Unmodifiable and keyed by _Fields; it is registered with FieldMetaData under this class so
     * Thrift's metadata lookups can find it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        schemes.put(StandardScheme.class, new RotaShiftToStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaShiftToTupleSchemeFactory());

        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        // All three entries use the same requirement value, and each value metadata repeats the
        // wire type code of the matching field descriptor.
        tmpMap.put(_Fields.SHIFT_CODE, new FieldMetaData("shiftCode",
                (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.SHIFT_NAME, new FieldMetaData("shiftName",
                (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CURRENT_SHIFT, new FieldMetaData("currentShift",
                (byte) 2,
                new FieldValueMetaData((byte) 2)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaShiftTo.class, metaDataMap);
    }

    /**
     * Bit positions in __isset_bit_vector. Only the primitive fields need them, because a
     * primitive cannot hold null; shiftName uses null for absence instead.
     */
    private static final int __SHIFTCODE_ISSET_ID = 0;
    private static final int __CURRENTSHIFT_ISSET_ID = 1;
    @FieldDoc(
            description = "shiftCode",
            remark = "班次code",
            values = "",
            requiredness = Requiredness.OPTIONAL)
    public int shiftCode;
    @FieldDoc(
            description = "shiftName",
            remark = "班次name",
            values = "",
            requiredness = Requiredness.OPTIONAL)
    public String shiftName;
    @FieldDoc(
            description = "currentShift",
            remark = "是否为当前时段班次",
            values = "",
            requiredness = Requiredness.OPTIONAL)
    public boolean currentShift;
    /**
     * Starts empty, so a new instance reports neither primitive as set even though they hold 0 and
     * false.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private _Fields optionals[] = {_Fields.SHIFT_CODE, _Fields.SHIFT_NAME, _Fields.CURRENT_SHIFT};

    public RotaShiftTo() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaShiftTo(RotaShiftTo other) {
        // Clearing and then OR-ing leaves this instance with exactly the other's presence bits.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitives are copied unconditionally; an unset value is harmless because the isSet
        // checks decide whether it counts.
        this.shiftCode = other.shiftCode;
        // A null name is left as the field's initial null, which gives the same result. Strings
        // are immutable, so sharing the reference is enough for a copy.
        if (other.isSetShiftName()) {
            this.shiftName = other.shiftName;
        }
        this.currentShift = other.currentShift;
    }

    @Override
    public RotaShiftTo deepCopy() {
        return new RotaShiftTo(this);
    }

    @Override
    public void clear() {
        // Afterwards every isSet method returns false and the object writes as an empty struct.
        setShiftCodeIsSet(false);
        this.shiftCode = 0;
        this.shiftName = null;
        setCurrentShiftIsSet(false);
        this.currentShift = false;
    }

    public int getShiftCode() {
        return this.shiftCode;
    }

    /**
     * Also marks the field present, and returns this for chaining, e.g. new
     * RotaShiftTo().setShiftCode(3).setCurrentShift(true).
     */
    public RotaShiftTo setShiftCode(int shiftCode) {
        this.shiftCode = shiftCode;
        setShiftCodeIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared. shiftCode keeps its old value, which getShiftCode still
     * returns but which equals, compareTo, toString and both writers ignore.
     */
    public void unsetShiftCode() {
        this.__isset_bit_vector.clear(__SHIFTCODE_ISSET_ID);
    }

    /**
     * Returns true if field shiftCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetShiftCode() {
        return this.__isset_bit_vector.get(__SHIFTCODE_ISSET_ID);
    }

    public void setShiftCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(__SHIFTCODE_ISSET_ID, value);
    }

    public String getShiftName() {
        return this.shiftName;
    }

    /**
     * There is no separate bit, so passing null here is the same as unsetShiftName.
     */
    public RotaShiftTo setShiftName(String shiftName) {
        this.shiftName = shiftName;
        return this;
    }

    public void unsetShiftName() {
        this.shiftName = null;
    }

    /**
     * Returns true if field shiftName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetShiftName() {
        return this.shiftName != null;
    }

    /**
     * Passing true has no effect; the name becomes present only by holding a non-null string.
     */
    public void setShiftNameIsSet(boolean value) {
        if (!value) {
            this.shiftName = null;
        }
    }

    public boolean isCurrentShift() {
        return this.currentShift;
    }

    public RotaShiftTo setCurrentShift(boolean currentShift) {
        this.currentShift = currentShift;
        setCurrentShiftIsSet(true);
        return this;
    }

    /**
     * As with shiftCode, only the bit is cleared and the stored boolean is kept.
     */
    public void unsetCurrentShift() {
        this.__isset_bit_vector.clear(__CURRENTSHIFT_ISSET_ID);
    }

    /**
     * Returns true if field currentShift is set (has been assigned a value) and false otherwise
     */
    public boolean isSetCurrentShift() {
        return this.__isset_bit_vector.get(__CURRENTSHIFT_ISSET_ID);
    }

    public void setCurrentShiftIsSet(boolean value) {
        this.__isset_bit_vector.set(__CURRENTSHIFT_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field and any other value is cast and unboxed, so a value of the
        // wrong type throws ClassCastException.
        switch (field) {
            case SHIFT_CODE:
                if (value == null) {
                    unsetShiftCode();
                } else {
                    setShiftCode((Integer) value);
                }
                break;

            case SHIFT_NAME:
                if (value == null) {
                    unsetShiftName();
                } else {
                    setShiftName((String) value);
                }
                break;

            case CURRENT_SHIFT:
                if (value == null) {
                    unsetCurrentShift();
                } else {
                    setCurrentShift((Boolean) value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Returns the stored value whether or not the field is set, so an unset shiftCode comes
        // back as a boxed 0 or the last value it held.
        switch (field) {
            case SHIFT_CODE:
                return getShiftCode();

            case SHIFT_NAME:
                return getShiftName();

            case CURRENT_SHIFT:
                return isCurrentShift();

        }
        // All three constants return above, so this runs only for a constant without a case.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(_Fields field) {
        // The explicit check gives IllegalArgumentException rather than the NullPointerException a
        // switch on null would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case SHIFT_CODE:
                return isSetShiftCode();
            case SHIFT_NAME:
                return isSetShiftName();
            case CURRENT_SHIFT:
                return isSetCurrentShift();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        if (that instanceof RotaShiftTo) {
            return this.equals((RotaShiftTo) that);
        }
        return false;
    }

    /**
     * A field is compared only when present. Both unset counts as equal whatever values are
     * stored, and one set with one unset is unequal. For example, two objects with shiftCode unset
     * but holding 5 and 0 compare equal.
     */
    public boolean equals(RotaShiftTo that) {
        if (that == null) {
            return false;
        }

        // The leading true && has no effect on the result.
        boolean this_present_shiftCode = true && this.isSetShiftCode();
        boolean that_present_shiftCode = true && that.isSetShiftCode();
        if (this_present_shiftCode || that_present_shiftCode) {
            if (!(this_present_shiftCode && that_present_shiftCode)) {
                return false;
            }
            if (this.shiftCode != that.shiftCode) {
                return false;
            }
        }

        boolean this_present_shiftName = true && this.isSetShiftName();
        boolean that_present_shiftName = true && that.isSetShiftName();
        if (this_present_shiftName || that_present_shiftName) {
            if (!(this_present_shiftName && that_present_shiftName)) {
                return false;
            }
            // Both names being present means both are non-null, so equals is never called on null
            // here.
            if (!this.shiftName.equals(that.shiftName)) {
                return false;
            }
        }

        boolean this_present_currentShift = true && this.isSetCurrentShift();
        boolean that_present_currentShift = true && that.isSetCurrentShift();
        if (this_present_currentShift || that_present_currentShift) {
            if (!(this_present_currentShift && that_present_currentShift)) {
                return false;
            }
            if (this.currentShift != that.currentShift) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which ignores stale values in unset
        // fields; in return every instance falls into the same hash bucket.
        return 0;
    }

    @Override
    public int compareTo(RotaShiftTo other) {
        // Only a subclass instance can differ in class, and then the order is by class name. A
        // null other throws NullPointerException here.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are taken in id order. For each one, unset sorts before set (Boolean false before
        // true), and values are compared only when both are set. For example, shiftCode 2 against
        // 7 returns a negative result before the names are looked at.
        lastComparison = Boolean.valueOf(isSetShiftCode()).compareTo(other.isSetShiftCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShiftCode()) {
            lastComparison = TBaseHelper.compareTo(this.shiftCode, other.shiftCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShiftName()).compareTo(other.isSetShiftName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShiftName()) {
            // Both names are non-null here, because presence was found equal and this one is set.
            lastComparison = TBaseHelper.compareTo(this.shiftName, other.shiftName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCurrentShift()).compareTo(other.isSetCurrentShift());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCurrentShift()) {
            lastComparison = TBaseHelper.compareTo(this.currentShift, other.currentShift);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Ids other than 1 to 3 yield null rather than an exception.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The factory builds a new scheme object on every call, so no state is kept between reads.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only present fields are printed, comma separated. With code 3 and currentShift true but
        // no name the result is RotaShiftTo(shiftCode:3, currentShift:true), and with nothing set
        // it is RotaShiftTo().
        StringBuilder sb = new StringBuilder("RotaShiftTo(");
        boolean first = true;

        if (isSetShiftCode()) {
            sb.append("shiftCode:");
            sb.append(this.shiftCode);
            first = false;
        }
        if (isSetShiftName()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("shiftName:");
            if (this.shiftName == null) {
                sb.append("null");
            } else {
                sb.append(this.shiftName);
            }
            first = false;
        }
        if (isSetCurrentShift()) {
            if (!first) {
                sb.append(", ");
            }
            sb.append("currentShift:");
            sb.append(this.currentShift);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so read and write accept any combination of present and absent fields.
     */
    public void validate() throws TException {
    }

    private void writeObject(java.io.ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes compact-protocol bytes instead of the default field
            // layout, and any TException surfaces as an IOException.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            // The presence bits must exist before read sets them. BitSet grows on demand, so the
            // initial size of 1 still holds both bits.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        SHIFT_CODE((short) 1, "shiftCode"),
        SHIFT_NAME((short) 2, "shiftName"),
        CURRENT_SHIFT((short) 3, "currentShift");

        /**
         * Built once from every constant and keyed by field name for findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        private final short _thriftId;

        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Any id outside 1 to 3 returns null.
            switch (fieldId) {
                case 1: // SHIFT_CODE
                    return SHIFT_CODE;
                case 2: // SHIFT_NAME
                    return SHIFT_NAME;
                case 3: // CURRENT_SHIFT
                    return CURRENT_SHIFT;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null from findByThriftId into an IllegalArgumentException that names the
            // id.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // An unknown or null name returns null.
            return byName.get(name);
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

    private static class RotaShiftToStandardSchemeFactory implements SchemeFactory {
        @Override
        public RotaShiftToStandardScheme getScheme() {
            return new RotaShiftToStandardScheme();
        }
    }

    private static class RotaShiftToStandardScheme extends StandardScheme<RotaShiftTo> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, RotaShiftTo struct) throws org.apache.thrift.TException {
            TField schemeField;
            // The struct is not cleared before reading, so fields absent from the input keep
            // whatever the instance already held.
            iprot.readStructBegin();
            // Field headers are read until the stop marker, so fields may arrive in any order. A
            // repeated id overwrites the earlier value.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == 0) {
                    break;
                }
                // A known id whose type code does not match the expected one is skipped, which
                // leaves that field unchanged rather than failing the read.
                switch (schemeField.id) {
                    case 1: // SHIFT_CODE
                        if (schemeField.type == 8) {
                            struct.shiftCode = iprot.readI32();
                            struct.setShiftCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SHIFT_NAME
                        if (schemeField.type == 11) {
                            struct.shiftName = iprot.readString();
                            struct.setShiftNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // CURRENT_SHIFT
                        if (schemeField.type == 2) {
                            struct.currentShift = iprot.readBool();
                            struct.setCurrentShiftIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are skipped whole, so input carrying extra fields still
                        // reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs after every field is consumed; it accepts everything because validate is empty.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, RotaShiftTo struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Absent fields are left out entirely, and the reader then leaves them unset.
            if (struct.isSetShiftCode()) {
                oprot.writeFieldBegin(SHIFT_CODE_FIELD_DESC);
                oprot.writeI32(struct.shiftCode);
                oprot.writeFieldEnd();
            }
            // The non-null test and isSetShiftName check the same condition, so the name is
            // written exactly when it is non-null.
            if (struct.shiftName != null) {
                if (struct.isSetShiftName()) {
                    oprot.writeFieldBegin(SHIFT_NAME_FIELD_DESC);
                    oprot.writeString(struct.shiftName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetCurrentShift()) {
                oprot.writeFieldBegin(CURRENT_SHIFT_FIELD_DESC);
                oprot.writeBool(struct.currentShift);
                oprot.writeFieldEnd();
            }
            // Writes the type-0 marker that ends the reader's loop.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaShiftToTupleSchemeFactory implements SchemeFactory {
        @Override
        public RotaShiftToTupleScheme getScheme() {
            return new RotaShiftToTupleScheme();
        }
    }

    private static class RotaShiftToTupleScheme extends TupleScheme<RotaShiftTo> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RotaShiftTo struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1.
            BitSet optionals = new BitSet();
            if (struct.isSetShiftCode()) {
                optionals.set(0);
            }
            if (struct.isSetShiftName()) {
                optionals.set(1);
            }
            if (struct.isSetCurrentShift()) {
                optionals.set(2);
            }
            // Exactly three bits are written, followed by only the present values in id order.
            // Tuple encoding carries no ids or types, so the reader must use the same bit count
            // and order. For example, with only the name set, bit 1 is written and then just the
            // string.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetShiftCode()) {
                oprot.writeI32(struct.shiftCode);
            }
            if (struct.isSetShiftName()) {
                oprot.writeString(struct.shiftName);
            }
            if (struct.isSetCurrentShift()) {
                oprot.writeBool(struct.currentShift);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RotaShiftTo struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Presence comes entirely from the incoming bits. As in the standard reader, fields
            // not flagged keep their previous values.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.shiftCode = iprot.readI32();
                struct.setShiftCodeIsSet(true);
            }
            if (incoming.get(1)) {
                struct.shiftName = iprot.readString();
                // For the name this call does nothing, since the non-null string just read already
                // makes it present.
                struct.setShiftNameIsSet(true);
            }
            if (incoming.get(2)) {
                struct.currentShift = iprot.readBool();
                struct.setCurrentShiftIsSet(true);
            }
        }
    }

}
