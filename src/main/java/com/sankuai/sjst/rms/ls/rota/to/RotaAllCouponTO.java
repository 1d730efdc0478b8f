/*
 * Holds one record of a name string and two int counts, checkCount and cancelCount, and moves it
 * to and from Thrift protocols and Java serialization. Each field may be absent: name counts as
 * set when it is non-null, while the two ints keep their presence in a two-bit BitSet, so a count
 * of zero and an unset count are different states. Reading and writing look up the protocol's
 * scheme class in the schemes map and use either a field-by-field standard encoder or a compact
 * tuple encoder. Java serialization goes through the same write and read paths over a
 * TCompactProtocol stream. equals and compareTo check presence before values.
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

@TypeDoc(name = "RotaAllCouponTO", description = "交班详情里所有券统计的通用TO", category = TypeCategory.STRUCT)
public class RotaAllCouponTO implements Serializable, Cloneable, TBase<RotaAllCouponTO, RotaAllCouponTO._Fields> {

    /**
     * Struct descriptor handed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaAllCouponTO");

    /**
     * Ids 1 to 3 here must match the _Fields ids and the case labels in the standard scheme's
     * read, or peers will decode values into the wrong field. The type code of this descriptor
     * goes with writeString, and the code on the two count descriptors goes with writeI32.
     */
    private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)1);
    private static final TField CHECK_COUNT_FIELD_DESC = new TField("checkCount", (byte)8, (short)2);
    private static final TField CANCEL_COUNT_FIELD_DESC = new TField("cancelCount", (byte)8, (short)3);

    /**
     * Keyed by the IScheme class a protocol reports. read and write call get on this map, so a
     * protocol whose scheme class is not registered gets null and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static {
        schemes.put(StandardScheme.class, new RotaAllCouponTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaAllCouponTOTupleSchemeFactory());
    }

    /**
     * Presence of name is its non-null value; there is no separate bit for it.
     */
    @FieldDoc(name = "name", description = "券名称", example = "12", requiredness = Requiredness.OPTIONAL)
    public String name;
    /**
     * Presence is kept in bit 0 of __isset_bit_vector, so a value of 0 alone does not mean the
     * count was set.
     */
    @FieldDoc(name = "checkCount", description = "验券数量", example = "2", requiredness = Requiredness.OPTIONAL)
    public int checkCount;
    /**
     * Presence is kept in bit 1 of __isset_bit_vector.
     */
    @FieldDoc(name = "cancelCount", description = "撤销数量", example = "2", requiredness = Requiredness.OPTIONAL)
    public int cancelCount;

    /**
     * Binds each field to its numeric wire id and its name, for the generic accessors
     * setFieldValue, getFieldValue and isSet and for metaDataMap.
     */
    public enum _Fields implements TFieldIdEnum {
        NAME((short)1, "name"),
        CHECK_COUNT((short)2, "checkCount"),
        CANCEL_COUNT((short)3, "cancelCount");

        /**
         * Filled once, when the class is initialized, from every constant. For example
         * findByName("checkCount") returns CHECK_COUNT, and an unknown name returns null.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Unknown ids return null, for example 4; fieldForId passes this result on unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1: // NAME
                    return NAME;
                case 2: // CHECK_COUNT
                    return CHECK_COUNT;
                case 3: // CANCEL_COUNT
                    return CANCEL_COUNT;
                default:
                    return null;
            }
        }

        /**
         * For callers that need a field: an id of 7 throws IllegalArgumentException with the
         * message "Field 7 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return this._thriftId;
        }

        public String getFieldName() {
            return this._fieldName;
        }
    }

    /**
     * Bit positions inside __isset_bit_vector. The accessors below use the literals 0 and 1
     * directly, so these constants and those literals must stay in step.
     */
    private static final int __CHECKCOUNT_ISSET_ID = 0;
    private static final int __CANCELCOUNT_ISSET_ID = 1;
    /**
     * On a new instance both bits are clear, so getCheckCount returns 0 while isSetCheckCount
     * returns false.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private RotaAllCouponTO._Fields optionals[] = new RotaAllCouponTO._Fields[] {RotaAllCouponTO._Fields.NAME,RotaAllCouponTO._Fields.CHECK_COUNT,RotaAllCouponTO._Fields.CANCEL_COUNT};

    public static final Map<RotaAllCouponTO._Fields, FieldMetaData> metaDataMap;

    static {
        // Each entry records the field name, a requirement code and a value type code. The map is
        // wrapped read-only and registered under this class, so Thrift lookups of struct metadata
        // by class find it.
        Map<RotaAllCouponTO._Fields, FieldMetaData> tmpMap = new EnumMap(RotaAllCouponTO._Fields.class);
        tmpMap.put(RotaAllCouponTO._Fields.NAME, new FieldMetaData("name", (byte)2,
                new FieldValueMetaData((byte)11)));
        tmpMap.put(RotaAllCouponTO._Fields.CHECK_COUNT, new FieldMetaData("checkCount", (byte)2,
                new FieldValueMetaData((byte)8)));
        tmpMap.put(RotaAllCouponTO._Fields.CANCEL_COUNT, new FieldMetaData("cancelCount", (byte)2,
                new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaAllCouponTO.class, metaDataMap);
    }

    public RotaAllCouponTO() {
    }

    /**
     * Copies the presence bits first, then the values. The counts are copied even when they are
     * unset, which has no effect because the copied bits still say whether each count is present.
     */
    public RotaAllCouponTO(RotaAllCouponTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetName()) {
            this.name = other.name;
        }
        this.checkCount = other.checkCount;
        this.cancelCount = other.cancelCount;
    }

    /**
     * Same result as the copy constructor; name is a String and so is shared, not duplicated.
     */
    public RotaAllCouponTO deepCopy() {
        return new RotaAllCouponTO(this);
    }

    /**
     * Clears both presence and value, so toString, equals and the writers then treat every field
     * as absent.
     */
    public void clear() {
        this.name = null;
        this.setCheckCountIsSet(false);
        this.checkCount = 0;
        this.setCancelCountIsSet(false);
        this.cancelCount = 0;
    }

    public String getName() {
        return this.name;
    }

    /**
     * A null argument makes name unset, because presence of name follows its value.
     */
    public RotaAllCouponTO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    public boolean isSetName() {
        return this.name != null;
    }

    /**
     * Passing true does nothing; name only becomes present by assigning a non-null value, which is
     * why the schemes assign name before calling this.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }

    }

    public int getCheckCount() {
        return this.checkCount;
    }

    /**
     * Stores the value and marks it present, then returns this so setters can be chained.
     */
    public RotaAllCouponTO setCheckCount(int checkCount) {
        this.checkCount = checkCount;
        this.setCheckCountIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared; the old number stays in checkCount and getCheckCount still
     * returns it.
     */
    public void unsetCheckCount() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCheckCount() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCheckCountIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getCancelCount() {
        return this.cancelCount;
    }

    public RotaAllCouponTO setCancelCount(int cancelCount) {
        this.cancelCount = cancelCount;
        this.setCancelCountIsSet(true);
        return this;
    }

    public void unsetCancelCount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCancelCount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCancelCountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field. Otherwise the value is cast and unboxed, so a count given as
     * anything but an Integer throws ClassCastException.
     */
    public void setFieldValue(RotaAllCouponTO._Fields field, Object value) {
        switch(field) {
            case NAME:
                if (value == null) {
                    this.unsetName();
                } else {
                    this.setName((String)value);
                }
                break;
            case CHECK_COUNT:
                if (value == null) {
                    this.unsetCheckCount();
                } else {
                    this.setCheckCount((Integer)value);
                }
                break;
            case CANCEL_COUNT:
                if (value == null) {
                    this.unsetCancelCount();
                } else {
                    this.setCancelCount((Integer)value);
                }
                break;
        }
    }

    /**
     * Counts come back boxed as Integer and are returned whether or not they are set, so an unset
     * count yields 0.
     */
    public Object getFieldValue(RotaAllCouponTO._Fields field) {
        switch(field) {
            case NAME:
                return this.getName();
            case CHECK_COUNT:
                return this.getCheckCount();
            case CANCEL_COUNT:
                return this.getCancelCount();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException instead of falling into the switch.
     */
    public boolean isSet(RotaAllCouponTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case NAME:
                    return this.isSetName();
                case CHECK_COUNT:
                    return this.isSetCheckCount();
                case CANCEL_COUNT:
                    return this.isSetCancelCount();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        // Any object that is not a RotaAllCouponTO, and null, is unequal.
        return that != null && that instanceof RotaAllCouponTO ? this.equals((RotaAllCouponTO) that) : false;
    }

    public boolean equals(RotaAllCouponTO that) {
        if (that == null) {
            return false;
        } else {
            // For each field, both objects must have it present or both absent, and only present
            // values are compared. For example, an object with checkCount set to 0 is not equal to
            // one with checkCount unset.
            boolean this_present_name = this.isSetName();
            boolean that_present_name = that.isSetName();
            if (this_present_name || that_present_name) {
                if (!this_present_name || !that_present_name) {
                    return false;
                }

                if (!this.name.equals(that.name)) {
                    return false;
                }
            }

            boolean this_present_checkCount = this.isSetCheckCount();
            boolean that_present_checkCount = that.isSetCheckCount();
            if (this_present_checkCount || that_present_checkCount) {
                if (!this_present_checkCount || !that_present_checkCount) {
                    return false;
                }

                if (this.checkCount != that.checkCount) {
                    return false;
                }
            }

            boolean this_present_cancelCount = this.isSetCancelCount();
            boolean that_present_cancelCount = that.isSetCancelCount();
            if (this_present_cancelCount || that_present_cancelCount) {
                if (!this_present_cancelCount || !that_present_cancelCount) {
                    return false;
                }

                if (this.cancelCount != that.cancelCount) {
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
     * Objects of different classes are ordered by class name. Otherwise the fields are compared in
     * id order, presence first and then value. Because Boolean false sorts before true, an object
     * with name unset comes before one with name "x" and the comparison returns -1. When a field
     * is present in both, the first non-zero value comparison decides.
     */
    public int compareTo(RotaAllCouponTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetName()).compareTo(other.isSetName());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetName()) {
                    lastComparison = TBaseHelper.compareTo(this.name, other.name);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetCheckCount()).compareTo(other.isSetCheckCount());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCheckCount()) {
                        lastComparison = TBaseHelper.compareTo(this.checkCount, other.checkCount);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetCancelCount()).compareTo(other.isSetCancelCount());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetCancelCount()) {
                            lastComparison = TBaseHelper.compareTo(this.cancelCount, other.cancelCount);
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

    public RotaAllCouponTO._Fields fieldForId(int fieldId) {
        return RotaAllCouponTO._Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is picked by the protocol's scheme class, so one struct can be read by the
     * standard or the tuple encoding.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Only present fields are printed, in id order and separated by ", ". For example, name "A"
     * plus cancelCount 2 with checkCount unset gives "RotaAllCouponTO(name:A, cancelCount:2)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaAllCouponTO(");
        boolean first = true;
        if (this.isSetName()) {
            sb.append("name:");
            if (this.name == null) {
                sb.append("null");
            } else {
                sb.append(this.name);
            }
            first = false;
        }

        // first tracks whether a separator is needed before this field.
        if (this.isSetCheckCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("checkCount:");
            sb.append(this.checkCount);
            first = false;
        }

        if (this.isSetCancelCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("cancelCount:");
            sb.append(this.cancelCount);
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding of this object onto the object stream,
     * and any TException is rethrown as IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field initializers do not run when an object is deserialized, so the bit vector is created
     * here before read starts setting bits in it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Writes no field ids or type codes: a three-bit presence mask comes first, then the present
     * values in id order. Writer and reader must therefore list the fields in the same order.
     */
    private static class RotaAllCouponTOTupleScheme extends TupleScheme<RotaAllCouponTO> {

        private RotaAllCouponTOTupleScheme() {
        }

        public void write(TProtocol prot, RotaAllCouponTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i stands for the field with id i + 1. For example, name and cancelCount set with
            // checkCount unset gives bits 0 and 2, written as a 3-bit mask.
            BitSet optionals = new BitSet();
            if (struct.isSetName()) {
                optionals.set(0);
            }

            if (struct.isSetCheckCount()) {
                optionals.set(1);
            }

            if (struct.isSetCancelCount()) {
                optionals.set(2);
            }

            oprot.writeBitSet(optionals, 3);
            // Values follow the mask in the same order as its bits; absent fields take no space.
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }

            if (struct.isSetCheckCount()) {
                oprot.writeI32(struct.checkCount);
            }

            if (struct.isSetCancelCount()) {
                oprot.writeI32(struct.cancelCount);
            }

        }

        public void read(TProtocol prot, RotaAllCouponTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the mask and then only the values it marks, in the order the writer used.
            // Fields whose bits are clear keep their current state.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }

            if (incoming.get(1)) {
                struct.checkCount = iprot.readI32();
                struct.setCheckCountIsSet(true);
            }

            if (incoming.get(2)) {
                struct.cancelCount = iprot.readI32();
                struct.setCancelCountIsSet(true);
            }

        }
    }

    /**
     * Each getScheme call returns a new tuple scheme instance.
     */
    private static class RotaAllCouponTOTupleSchemeFactory implements SchemeFactory {
        private RotaAllCouponTOTupleSchemeFactory() {
        }

        public RotaAllCouponTO.RotaAllCouponTOTupleScheme getScheme() {
            return new RotaAllCouponTO.RotaAllCouponTOTupleScheme();
        }
    }

    /**
     * Encodes each present field with its id and type code and ends the struct with a stop marker,
     * so a reader can skip fields it does not know.
     */
    private static class RotaAllCouponTOStandardScheme extends StandardScheme<RotaAllCouponTO> {
        private RotaAllCouponTOStandardScheme() {
        }

        public void read(TProtocol iprot, RotaAllCouponTO struct) throws TException {
            iprot.readStructBegin();

            // Reads fields until one arrives with type code 0, which ends the struct; validate
            // then runs on the filled object.
            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // A known id carrying an unexpected type code is skipped, and so is any unknown
                // id. Fields from peers with a different set of fields are therefore passed over
                // instead of causing an error.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.name = iprot.readString();
                            struct.setNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.checkCount = iprot.readI32();
                            struct.setCheckCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.cancelCount = iprot.readI32();
                            struct.setCancelCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Each field must be closed before the next readFieldBegin.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes only the present fields, in id order, and then the field stop that the read loop
         * looks for.
         */
        public void write(TProtocol oprot, RotaAllCouponTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(RotaAllCouponTO.STRUCT_DESC);
            // For name the null check and isSetName test the same condition.
            if (struct.name != null && struct.isSetName()) {
                oprot.writeFieldBegin(RotaAllCouponTO.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCheckCount()) {
                oprot.writeFieldBegin(RotaAllCouponTO.CHECK_COUNT_FIELD_DESC);
                oprot.writeI32(struct.checkCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCancelCount()) {
                oprot.writeFieldBegin(RotaAllCouponTO.CANCEL_COUNT_FIELD_DESC);
                oprot.writeI32(struct.cancelCount);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Each getScheme call returns a new standard scheme instance.
     */
    private static class RotaAllCouponTOStandardSchemeFactory implements SchemeFactory {
        private RotaAllCouponTOStandardSchemeFactory() {
        }

        public RotaAllCouponTO.RotaAllCouponTOStandardScheme getScheme() {
            return new RotaAllCouponTO.RotaAllCouponTOStandardScheme();
        }
    }

}
