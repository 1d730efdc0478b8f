/*
 * Holds three optional integer settings, each paired with a presence bit in one shared BitSet, and
 * moves them through Thrift. The read and write calls pick a factory from the schemes map. The
 * standard scheme writes only the present fields with their descriptors and skips unknown or
 * mistyped fields on read. The tuple scheme writes a three-bit presence mask followed by the
 * present values in field order. Java serialization goes through the same Thrift path using a
 * compact protocol. Equality, ordering and toString all check the presence bits first, so an unset
 * field differs from a set field holding 0.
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

public class TestEnvSettingTO implements Serializable, Cloneable, TBase<TestEnvSettingTO, TestEnvSettingTO._Fields> {
    /**
     * Bit positions in __isset_bit_vector for the three fields; the accessors below use the same
     * positions 0, 1 and 2 as literals, so the two must stay in step.
     */
    private static final int __CANLOGINTESTENV_ISSET_ID = 0;
    private static final int __CANUPDATEPRINTSET_ISSET_ID = 1;
    private static final int __CANUPDATESYSSET_ISSET_ID = 2;
    private static final TStruct STRUCT_DESC = new TStruct("TestEnvSettingTO");
    private static final TField CAN_LOGIN_TEST_ENV_FIELD_DESC = new TField("canLoginTestEnv", (byte) 8, (short) 1);
    private static final TField CAN_UPDATE_PRINT_SET_FIELD_DESC = new TField("canUpdatePrintSet", (byte) 8, (short) 2);
    private static final TField CAN_UPDATE_SYS_SET_FIELD_DESC = new TField("canUpdateSysSet", (byte) 8, (short) 3);
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Presence flags, one bit per field. A bit is set by the setters and by both readers, and
     * cleared by the unset methods and clear().
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    private _Fields[] optionals = new _Fields[]{
            _Fields.CAN_LOGIN_TEST_ENV,
            _Fields.CAN_UPDATE_PRINT_SET,
            _Fields.CAN_UPDATE_SYS_SET
    };
    /**
     * Public so that the schemes can assign the fields directly. Assigning one from outside leaves
     * its presence bit alone, so for example setting canLoginTestEnv = 1 without calling the
     * setter means both writers omit it.
     */
    public int canLoginTestEnv;
    public int canUpdatePrintSet;
    public int canUpdateSysSet;

    public TestEnvSettingTO() {
    }

    /**
     * Clearing and then OR-ing copies the other object's flags into this object's own BitSet, so
     * later unset calls on the copy do not touch the original.
     */
    public TestEnvSettingTO(TestEnvSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.canLoginTestEnv = other.canLoginTestEnv;
        this.canUpdatePrintSet = other.canUpdatePrintSet;
        this.canUpdateSysSet = other.canUpdateSysSet;
    }

    /**
     * Every field is a primitive or the copied BitSet, so the copy constructor already yields a
     * fully independent object.
     */
    public TestEnvSettingTO deepCopy() {
        return new TestEnvSettingTO(this);
    }

    /**
     * Resets each presence bit and zeroes each value, so after this call toString prints
     * "TestEnvSettingTO()" and both writers emit no fields.
     */
    public void clear() {
        this.setCanLoginTestEnvIsSet(false);
        this.canLoginTestEnv = 0;
        this.setCanUpdatePrintSetIsSet(false);
        this.canUpdatePrintSet = 0;
        this.setCanUpdateSysSetIsSet(false);
        this.canUpdateSysSet = 0;
    }

    public int getCanLoginTestEnv() {
        return this.canLoginTestEnv;
    }

    /**
     * Stores the value and marks it present; it returns this so that setters can be chained.
     */
    public TestEnvSettingTO setCanLoginTestEnv(int canLoginTestEnv) {
        this.canLoginTestEnv = canLoginTestEnv;
        this.setCanLoginTestEnvIsSet(true);
        return this;
    }

    /**
     * Only the presence bit is cleared: getCanLoginTestEnv still returns the old value, but
     * equals, compareTo, toString and both writers treat the field as absent.
     */
    public void unsetCanLoginTestEnv() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCanLoginTestEnv() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCanLoginTestEnvIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getCanUpdatePrintSet() {
        return this.canUpdatePrintSet;
    }

    public TestEnvSettingTO setCanUpdatePrintSet(int canUpdatePrintSet) {
        this.canUpdatePrintSet = canUpdatePrintSet;
        this.setCanUpdatePrintSetIsSet(true);
        return this;
    }

    public void unsetCanUpdatePrintSet() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCanUpdatePrintSet() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCanUpdatePrintSetIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getCanUpdateSysSet() {
        return this.canUpdateSysSet;
    }

    public TestEnvSettingTO setCanUpdateSysSet(int canUpdateSysSet) {
        this.canUpdateSysSet = canUpdateSysSet;
        this.setCanUpdateSysSetIsSet(true);
        return this;
    }

    public void unsetCanUpdateSysSet() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetCanUpdateSysSet() {
        return this.__isset_bit_vector.get(2);
    }

    public void setCanUpdateSysSetIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    /**
     * A null value unsets the field. Any other value is cast to Integer and unboxed, so passing a
     * non-Integer throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case CAN_LOGIN_TEST_ENV:
                if (value == null) {
                    this.unsetCanLoginTestEnv();
                } else {
                    this.setCanLoginTestEnv((Integer)value);
                }
                break;
            case CAN_UPDATE_PRINT_SET:
                if (value == null) {
                    this.unsetCanUpdatePrintSet();
                } else {
                    this.setCanUpdatePrintSet((Integer)value);
                }
                break;
            case CAN_UPDATE_SYS_SET:
                if (value == null) {
                    this.unsetCanUpdateSysSet();
                } else {
                    this.setCanUpdateSysSet((Integer)value);
                }
        }

    }

    /**
     * Returns the boxed value whether or not the field is set, so an unset field reads as its
     * stored int, which is 0 after construction or clear().
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case CAN_LOGIN_TEST_ENV:
                return this.getCanLoginTestEnv();
            case CAN_UPDATE_PRINT_SET:
                return this.getCanUpdatePrintSet();
            case CAN_UPDATE_SYS_SET:
                return this.getCanUpdateSysSet();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected here with IllegalArgumentException before the
     * switch runs.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case CAN_LOGIN_TEST_ENV:
                    return this.isSetCanLoginTestEnv();
                case CAN_UPDATE_PRINT_SET:
                    return this.isSetCanUpdatePrintSet();
                case CAN_UPDATE_SYS_SET:
                    return this.isSetCanUpdateSysSet();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Delegates to the typed overload only for TestEnvSettingTO instances; anything else,
     * including null, is unequal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof TestEnvSettingTO ? this.equals((TestEnvSettingTO)that) : false;
    }

    /**
     * For each field, the values are compared only when both sides have it set; a mismatch in
     * presence alone makes the objects unequal. Example: this has canLoginTestEnv set to 5 and
     * that has it unset but holding 5, so the result is false. Two objects with all fields unset
     * are equal whatever values they hold.
     */
    public boolean equals(TestEnvSettingTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_canLoginTestEnv = this.isSetCanLoginTestEnv();
            boolean that_present_canLoginTestEnv = that.isSetCanLoginTestEnv();
            if (this_present_canLoginTestEnv || that_present_canLoginTestEnv) {
                if (!this_present_canLoginTestEnv || !that_present_canLoginTestEnv) {
                    return false;
                }

                if (this.canLoginTestEnv != that.canLoginTestEnv) {
                    return false;
                }
            }

            boolean this_present_canUpdatePrintSet = this.isSetCanUpdatePrintSet();
            boolean that_present_canUpdatePrintSet = that.isSetCanUpdatePrintSet();
            if (this_present_canUpdatePrintSet || that_present_canUpdatePrintSet) {
                if (!this_present_canUpdatePrintSet || !that_present_canUpdatePrintSet) {
                    return false;
                }

                if (this.canUpdatePrintSet != that.canUpdatePrintSet) {
                    return false;
                }
            }

            boolean this_present_canUpdateSysSet = this.isSetCanUpdateSysSet();
            boolean that_present_canUpdateSysSet = that.isSetCanUpdateSysSet();
            if (this_present_canUpdateSysSet || that_present_canUpdateSysSet) {
                if (!this_present_canUpdateSysSet || !that_present_canUpdateSysSet) {
                    return false;
                }

                if (this.canUpdateSysSet != that.canUpdateSysSet) {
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
     * Fields are compared in id order 1, 2, 3, with presence checked before value. Boolean
     * ordering puts false first, so an object with canLoginTestEnv unset sorts before one where it
     * is set (false.compareTo(true) gives a negative number). The first difference found decides
     * the result.
     */
    public int compareTo(TestEnvSettingTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetCanLoginTestEnv()).compareTo(other.isSetCanLoginTestEnv());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetCanLoginTestEnv()) {
                    // This line is reached only when both presence flags match, so the values are
                    // compared only when both objects have the field set.
                    lastComparison = TBaseHelper.compareTo(this.canLoginTestEnv, other.canLoginTestEnv);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetCanUpdatePrintSet()).compareTo(other.isSetCanUpdatePrintSet());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetCanUpdatePrintSet()) {
                        lastComparison = TBaseHelper.compareTo(this.canUpdatePrintSet, other.canUpdatePrintSet);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetCanUpdateSysSet()).compareTo(other.isSetCanUpdateSysSet());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetCanUpdateSysSet()) {
                            lastComparison = TBaseHelper.compareTo(this.canUpdateSysSet, other.canUpdateSysSet);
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

    /**
     * Returns null for any id other than 1 to 3 rather than throwing.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is chosen by the key that iprot.getScheme() returns. If the map holds no factory for that
     * key, get yields null and the call throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Only set fields are printed, separated by ", ". Example: with only canUpdatePrintSet set to
     * 1, the result is "TestEnvSettingTO(canUpdatePrintSet:1)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("TestEnvSettingTO(");
        boolean first = true;
        if (this.isSetCanLoginTestEnv()) {
            sb.append("canLoginTestEnv:");
            sb.append(this.canLoginTestEnv);
            first = false;
        }

        if (this.isSetCanUpdatePrintSet()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("canUpdatePrintSet:");
            sb.append(this.canUpdatePrintSet);
            first = false;
        }

        if (this.isSetCanUpdateSysSet()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("canUpdateSysSet:");
            sb.append(this.canUpdateSysSet);
            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since all three fields are optional. The standard scheme still calls it after
     * reading and before writing, so any rule added here runs on both paths.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization is routed through Thrift's compact encoding. TException is wrapped
     * because writeObject may throw only IOException.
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
            // Java deserialization does not run field initializers for this class, so the BitSet
            // must be created here before the readers set bits in it. A BitSet grows when bits 1
            // and 2 are set.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class so that read and write can look up a scheme by
        // key. metaDataMap is then frozen and registered with FieldMetaData under this class.
        schemes.put(StandardScheme.class, new TestEnvSettingTO.TestEnvSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new TestEnvSettingTO.TestEnvSettingTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.CAN_LOGIN_TEST_ENV, new FieldMetaData("canLoginTestEnv", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CAN_UPDATE_PRINT_SET, new FieldMetaData("canUpdatePrintSet", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CAN_UPDATE_SYS_SET, new FieldMetaData("canUpdateSysSet", (byte)2, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(TestEnvSettingTO.class, metaDataMap);
    }

    /**
     * Maps each field to its Thrift id and name; the ids must match the field descriptors and the
     * case labels in the standard reader.
     */
    public static enum _Fields implements TFieldIdEnum {
        CAN_LOGIN_TEST_ENV((short)1, "canLoginTestEnv"),
        CAN_UPDATE_PRINT_SET((short)2, "canUpdatePrintSet"),
        CAN_UPDATE_SYS_SET((short)3, "canUpdateSysSet");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids; findByThriftIdOrThrow is the variant that rejects them.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CAN_LOGIN_TEST_ENV;
                case 2:
                    return CAN_UPDATE_PRINT_SET;
                case 3:
                    return CAN_UPDATE_SYS_SET;
                default:
                    return null;
            }
        }

        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Matches the exact names given to the constants, for example "canUpdateSysSet"; any other
         * string, including a different case, returns null.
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
            // Runs after all constants are built, so byName holds all three entries before any
            // lookup.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Writes no field ids or types, so the reader and writer must agree on the field count (3) and
     * on the order login, print, system.
     */
    private static class TestEnvSettingTOTupleScheme extends TupleScheme<TestEnvSettingTO> {
        private TestEnvSettingTOTupleScheme() {
        }

        public void write(TProtocol prot, TestEnvSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetCanLoginTestEnv()) {
                optionals.set(0);
            }

            if (struct.isSetCanUpdatePrintSet()) {
                optionals.set(1);
            }

            if (struct.isSetCanUpdateSysSet()) {
                optionals.set(2);
            }

            // The mask is written before any value. Example: with only the first and third fields
            // set, the mask is {0, 2} and then two values follow, first canLoginTestEnv and then
            // canUpdateSysSet.
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetCanLoginTestEnv()) {
                oprot.writeI32(struct.canLoginTestEnv);
            }

            if (struct.isSetCanUpdatePrintSet()) {
                oprot.writeI32(struct.canUpdatePrintSet);
            }

            if (struct.isSetCanUpdateSysSet()) {
                oprot.writeI32(struct.canUpdateSysSet);
            }

        }

        public void read(TProtocol prot, TestEnvSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the three-bit mask and then one value per set bit, in the same order as write.
            // Fields whose bit is clear keep their current value and presence flag.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.canLoginTestEnv = iprot.readI32();
                struct.setCanLoginTestEnvIsSet(true);
            }

            if (incoming.get(1)) {
                struct.canUpdatePrintSet = iprot.readI32();
                struct.setCanUpdatePrintSetIsSet(true);
            }

            if (incoming.get(2)) {
                struct.canUpdateSysSet = iprot.readI32();
                struct.setCanUpdateSysSetIsSet(true);
            }

        }
    }

    /**
     * A new tuple scheme is built on each getScheme call, so no scheme state is shared between
     * reads or writes.
     */
    private static class TestEnvSettingTOTupleSchemeFactory implements SchemeFactory {
        private TestEnvSettingTOTupleSchemeFactory() {
        }

        public TestEnvSettingTO.TestEnvSettingTOTupleScheme getScheme() {
            return new TestEnvSettingTO.TestEnvSettingTOTupleScheme();
        }
    }

    private static class TestEnvSettingTOStandardScheme extends StandardScheme<TestEnvSettingTO> {
        private TestEnvSettingTOStandardScheme() {
        }

        /**
         * Loops over tagged fields until schemeField.type is 0. The reader then runs validate, so
         * fields may arrive in any order and repeats overwrite earlier values.
         */
        public void read(TProtocol iprot, TestEnvSettingTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        // A field whose tag carries a type code other than 8, the code in the
                        // field descriptors, is skipped rather than read. The field then stays
                        // unset.
                        if (schemeField.type == 8) {
                            struct.canLoginTestEnv = iprot.readI32();
                            struct.setCanLoginTestEnvIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.canUpdatePrintSet = iprot.readI32();
                            struct.setCanUpdatePrintSetIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 8) {
                            struct.canUpdateSysSet = iprot.readI32();
                            struct.setCanUpdateSysSetIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids other than 1 to 3 are skipped, so input that carries extra fields
                        // still reads.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, including skipped ones, before the next field tag is
                // read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, then emits only the set fields in id order. An object with nothing set
         * writes just the struct framing.
         */
        public void write(TProtocol oprot, TestEnvSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(TestEnvSettingTO.STRUCT_DESC);
            if (struct.isSetCanLoginTestEnv()) {
                oprot.writeFieldBegin(TestEnvSettingTO.CAN_LOGIN_TEST_ENV_FIELD_DESC);
                oprot.writeI32(struct.canLoginTestEnv);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCanUpdatePrintSet()) {
                oprot.writeFieldBegin(TestEnvSettingTO.CAN_UPDATE_PRINT_SET_FIELD_DESC);
                oprot.writeI32(struct.canUpdatePrintSet);
                oprot.writeFieldEnd();
            }

            if (struct.isSetCanUpdateSysSet()) {
                oprot.writeFieldBegin(TestEnvSettingTO.CAN_UPDATE_SYS_SET_FIELD_DESC);
                oprot.writeI32(struct.canUpdateSysSet);
                oprot.writeFieldEnd();
            }

            // These two calls follow the last field and close the struct written above.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Like the tuple factory, each lookup gets a fresh standard scheme instance.
     */
    private static class TestEnvSettingTOStandardSchemeFactory implements SchemeFactory {
        private TestEnvSettingTOStandardSchemeFactory() {
        }

        public TestEnvSettingTO.TestEnvSettingTOStandardScheme getScheme() {
            return new TestEnvSettingTO.TestEnvSettingTOStandardScheme();
        }
    }
}
