/*
 * Carries a single integer setting, canSale, between Thrift peers, along with a bit that records
 * whether it has been assigned. Setters and both deserializers turn that bit on, while clear and
 * unsetCanSale turn it off; equals ignores the bit, but compareTo sorts unset before set.
 * Serialization goes through read or write, which pick a scheme from the static map according to
 * the protocol in use. The standard scheme writes a tagged field and insists on it when reading,
 * while the tuple scheme writes the bare value; Java serialization wraps the same path in a
 * compact protocol over the object stream.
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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class SideSaleSettingTO implements Serializable, Cloneable, TBase<SideSaleSettingTO, SideSaleSettingTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("SideSaleSettingTO");
    /**
     * Field id 1 with type code 8; the standard reader accepts field 1 only when it arrives with
     * this same type code.
     */
    private static final TField CAN_SALE_FIELD_DESC = new TField("canSale", (byte) 8, (short) 1);
    // Maps the protocol's scheme type to the factory that serializes this struct with it.
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    /**
     * Filled once in the static block and read-only afterwards; it is also registered with
     * FieldMetaData under this class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private static final int __CANSALE_ISSET_ID = 0;
    /**
     * Bit __CANSALE_ISSET_ID (0) tracks canSale; it is the only bit used, so the vector is sized
     * 1.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    public int canSale;

    /**
     * Marks canSale as set, so even a 0 passed here counts as assigned, unlike a
     * default-constructed instance.
     */
    public SideSaleSettingTO(int canSale) {
        this();
        this.canSale = canSale;
        this.setCanSaleIsSet(true);
    }

    public SideSaleSettingTO() {
    }

    /**
     * Clears first and then ORs in the other vector, so the copy's set state matches the source
     * exactly rather than merging with its own.
     */
    public SideSaleSettingTO(SideSaleSettingTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.canSale = other.canSale;
    }

    public SideSaleSettingTO deepCopy() {
        return new SideSaleSettingTO(this);
    }

    /**
     * Resets the value to 0 and drops the set bit, leaving the instance equal to a freshly
     * constructed one.
     */
    public void clear() {
        this.setCanSaleIsSet(false);
        this.canSale = 0;
    }

    public int getCanSale() {
        return this.canSale;
    }

    public SideSaleSettingTO setCanSale(int canSale) {
        this.canSale = canSale;
        this.setCanSaleIsSet(true);
        return this;
    }

    public void unsetCanSale() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetCanSale() {
        return this.__isset_bit_vector.get(0);
    }

    public void setCanSaleIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * A null value unsets the field; any non-null value must be an Integer or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(SideSaleSettingTO._Fields field, Object value) {
        switch(field) {
            case CAN_SALE:
                if (value == null) {
                    this.unsetCanSale();
                } else {
                    this.setCanSale((Integer)value);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Returns the boxed value even when canSale is unset, so an unset field reads as its stored
     * value, 0 by default.
     */
    public Object getFieldValue(SideSaleSettingTO._Fields field) {
        switch(field) {
            case CAN_SALE:
                return this.getCanSale();
            default:
                throw new IllegalStateException();
        }
    }

    public boolean isSet(SideSaleSettingTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case CAN_SALE:
                    return this.isSetCanSale();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null ? false : (that instanceof SideSaleSettingTO ? this.equals((SideSaleSettingTO)that) : false);
    }

    /**
     * Compares only the values, so an unset instance and one explicitly set to 0 are equal.
     */
    public boolean equals(SideSaleSettingTO that) {
        if (that == null) {
            return false;
        } else {
            return this.canSale != that.canSale ? false : true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders mixed classes by class name, then unset before set (Boolean false sorts below true),
     * then by value when both are set; for example, unset against set 5 gives a negative result,
     * while two unset instances give 0 whatever values they hold.
     */
    public int compareTo(SideSaleSettingTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetCanSale()).compareTo(other.isSetCanSale());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetCanSale()) {
                    lastComparison = TBaseHelper.compareTo(this.canSale, other.canSale);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    public SideSaleSettingTO._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Both read and write look up the factory in schemes by the protocol, so the static block must
     * have registered both schemes before any serialization happens.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("SideSaleSettingTO(");
        sb.append("canSale:");
        sb.append(this.canSale);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so write sends canSale even when it is unset; the required-field check
     * lives only in the standard reader.
     */
    public void validate() throws TException {
    }

    /**
     * Routes Java serialization through the Thrift write path on a compact protocol, turning any
     * TException into an IOException.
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
            // Java deserialization skips field initializers and no default read runs here, so the
            // vector would still be null; without recreating it, marking canSale set during read
            // would throw.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new SideSaleSettingTO.StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new SideSaleSettingTO.TupleSchemeFactory());
        // The EnumMap keeps entries in enum order, and it is wrapped unmodifiable before being
        // published.
        Map<SideSaleSettingTO._Fields, FieldMetaData> tmpMap = new EnumMap(SideSaleSettingTO._Fields.class);
        tmpMap.put(SideSaleSettingTO._Fields.CAN_SALE, new FieldMetaData("canSale", (byte)1, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(SideSaleSettingTO.class, metaDataMap);
    }

    public static enum _Fields implements TFieldIdEnum {
        CAN_SALE((short) 1, "canSale");

        /**
         * Filled by the enum's static block from each constant's field name; findByName returns
         * null for any name not present.
         */
        private static final Map<String, SideSaleSettingTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids return null; findByThriftIdOrThrow is the variant that fails instead.
         */
        public static SideSaleSettingTO._Fields findByThriftId(int fieldId) {
            SideSaleSettingTO._Fields fields;
            switch(fieldId) {
                case 1:
                    fields = CAN_SALE;
                    break;
                default:
                    fields = null;
            }

            return fields;
        }

        public static SideSaleSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
            SideSaleSettingTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static SideSaleSettingTO._Fields findByName(String name) {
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
            for (SideSaleSettingTO._Fields field : EnumSet.allOf(SideSaleSettingTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        public SideSaleSettingTO.SideSaleSettingTOTupleScheme getScheme() {
            return new SideSaleSettingTO.SideSaleSettingTOTupleScheme();
        }
    }

    private static class SideSaleSettingTOTupleScheme extends org.apache.thrift.scheme.TupleScheme<SideSaleSettingTO> {
        private SideSaleSettingTOTupleScheme() {
        }

        /**
         * Writes only the value, with no field header or set marker, so both sides must agree on
         * the layout; an unset field is sent as its current value.
         */
        public void write(TProtocol prot, SideSaleSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeI32(struct.canSale);
        }

        /**
         * Always marks canSale set, since the tuple format has no way to say the field was absent.
         */
        public void read(TProtocol prot, SideSaleSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.canSale = iprot.readI32();
            struct.setCanSaleIsSet(true);
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        public SideSaleSettingTO.SideSaleSettingTOStandardScheme getScheme() {
            return new SideSaleSettingTO.SideSaleSettingTOStandardScheme();
        }
    }

    private static class SideSaleSettingTOStandardScheme extends org.apache.thrift.scheme.StandardScheme<SideSaleSettingTO> {
        private SideSaleSettingTOStandardScheme() {
        }

        /**
         * Loops over field headers until the stop marker. Field 1 with type 8 is stored and marked
         * set, while any other id, or field 1 with another type, is skipped, so fields this class
         * does not know are passed over.
         */
        public void read(TProtocol iprot, SideSaleSettingTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A field type of 0 marks the end of the struct.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Enforces that canSale arrived; a stream lacking field 1, or carrying it only
                    // with the wrong type, fails here after the struct is fully consumed.
                    if (!struct.isSetCanSale()) {
                        throw new TProtocolException("Required field 'canSale' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.canSale = iprot.readI32();
                            struct.setCanSaleIsSet(true);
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
         * Validates first and then always emits the canSale field and its value, whether or not it
         * is set, so the standard reader on the other side finds it present.
         */
        public void write(TProtocol oprot, SideSaleSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(SideSaleSettingTO.STRUCT_DESC);
            oprot.writeFieldBegin(SideSaleSettingTO.CAN_SALE_FIELD_DESC);
            oprot.writeI32(struct.canSale);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
