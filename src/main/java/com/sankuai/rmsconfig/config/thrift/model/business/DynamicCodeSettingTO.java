/*
 * Holds two int settings as a Thrift struct and moves them across Thrift protocols and Java
 * serialization. Each int field is paired with a bit in a shared BitSet that records whether the
 * field was assigned. The setters, the field-value dispatch by _Fields, the tuple scheme and
 * compareTo all read or write those bits. The read and write methods pick a scheme from the static
 * schemes map and hand off to readBody and writeBody for the standard scheme, or to readTuple and
 * writeTuple for the tuple scheme. Java serialization goes through the same write and read, using
 * a compact protocol over the object stream.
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
import java.util.Iterator;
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

public class DynamicCodeSettingTO implements Serializable, Cloneable, TBase<DynamicCodeSettingTO, DynamicCodeSettingTO._Fields>
{
    private static final TStruct STRUCT_DESC = new TStruct("DynamicCodeSettingTO");

    /**
     * Descriptors handed to the protocol by writeBody. The names and the ids 1 and 2 must stay in
     * step with _Fields and with the case labels in readBody.
     */
    private static final TField DYNAMIC_CODE_FIELD_DESC = new TField("dynamicCode",(byte)8, (short)1);
    private static final TField CONSUMER_ORDER_WAITER_CONFIRM_FIELD_DESC = new TField("consumerOrderWaiterConfirm",(byte)8, (short)2);

    /**
     * Keyed by scheme class and filled in the static block near the end of the class. That block
     * runs after this initializer, so the map exists before any put.
     */
    private static final Map<Class<? extends IScheme>,SchemeFactory> schemes=new HashMap();
    public int dynamicCode;

    public int consumerOrderWaiterConfirm;
    private static final int __DYNAMICCODE_ISSET_ID = 0;
    private static final int __CONSUMERORDERWAITERCONFIRM_ISSET_ID = 1;

    /**
     * Bit 0 tracks dynamicCode and bit 1 tracks consumerOrderWaiterConfirm. The values are
     * primitives and cannot be null, so these bits are the only way to tell an unassigned field
     * from an explicit 0.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    public static final Map<_Fields,FieldMetaData> metaDataMap;


    /**
     * Maps between Thrift field ids, field names and constants. The ids here must match the TField
     * descriptors and the switch in findByThriftId.
     */
    public enum _Fields implements TFieldIdEnum
    {
        DYNAMIC_CODE((short)1,"dynamicCode"), 
        CONSUMER_ORDER_WAITER_CONFIRM((short)2,"consumerOrderWaiterConfirm");

        private static final Map<String,_Fields> byName = new HashMap();
        private final short _thriftId;

        private final String _fieldName;

        /**
         * Filled once at class load. findByName therefore matches only the two exact,
         * case-sensitive names listed and returns null for anything else.
         */
        static
        {
            Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();
            while (localIterator.hasNext())
            {
                _Fields field = (_Fields)localIterator.next();
                byName.put(field.getFieldName(), field);
            }
        }


        /**
         * An unknown id returns null rather than throwing, and fieldForId passes that null
         * straight through to its caller.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch (fieldId)
            {
            	case 1:
            		return DYNAMIC_CODE;

                case 2:
                    return CONSUMER_ORDER_WAITER_CONFIRM;
                default:
                    return null;
            }
        }

        /**
         * Does the same lookup, but for an id such as 3 it throws IllegalArgumentException with
         * the message "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null)
            {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        public static _Fields findByName(String name)
        {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName)
        {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId()
        {
            return this._thriftId;
        }

        public String getFieldName()
        {
            return this._fieldName;
        }
    }

    public DynamicCodeSettingTO()
    {
    }

    /**
     * Marks both fields as set. A struct built here therefore differs in isSet results and tuple
     * output from one built with the no-arg constructor, even when both values are 0.
     */
    public DynamicCodeSettingTO(int dynamicCode, int consumerOrderWaiterConfirm)
    {
        this();
        this.dynamicCode = dynamicCode;
        setDynamicCodeIsSet(true);

        this.consumerOrderWaiterConfirm = consumerOrderWaiterConfirm;
        setConsumerOrderWaiterConfirmIsSet(true);
    }

    /**
     * Clears and then ORs in the other struct's bits, so the copy ends with exactly the source's
     * isset bits. Both values are primitives, so the copy shares no state with the source.
     */
    public DynamicCodeSettingTO(DynamicCodeSettingTO other)
    {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.dynamicCode = other.dynamicCode;
        this.consumerOrderWaiterConfirm = other.consumerOrderWaiterConfirm;
    }

    public DynamicCodeSettingTO deepCopy()
    {
        return new DynamicCodeSettingTO(this);
    }

    /**
     * Returns the struct to its no-arg state, with both bits cleared and both values zeroed.
     */
    public void clear()
    {
        setDynamicCodeIsSet(false);
        this.dynamicCode = 0;

        setConsumerOrderWaiterConfirmIsSet(false);
        this.consumerOrderWaiterConfirm = 0;
    }

    public int getDynamicCode()
    {
        return this.dynamicCode;
    }

    /**
     * Returns this so calls can be chained. For example, new
     * DynamicCodeSettingTO().setDynamicCode(5).setConsumerOrderWaiterConfirm(1) leaves both bits
     * set.
     */
    public DynamicCodeSettingTO setDynamicCode(int dynamicCode)
    {
        this.dynamicCode = dynamicCode;
        setDynamicCodeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit and leaves the stored value in place, so getDynamicCode still returns
     * the old number after an unset.
     */
    public void unsetDynamicCode()
    {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetDynamicCode()
    {
        return this.__isset_bit_vector.get(0);
    }

    public void setDynamicCodeIsSet(boolean value)
    {
        this.__isset_bit_vector.set(0, value);
    }

    public int getConsumerOrderWaiterConfirm()
    {
        return this.consumerOrderWaiterConfirm;
    }

    public DynamicCodeSettingTO setConsumerOrderWaiterConfirm(int consumerOrderWaiterConfirm)
    {
        this.consumerOrderWaiterConfirm = consumerOrderWaiterConfirm;
        setConsumerOrderWaiterConfirmIsSet(true);
        return this;
    }

    /**
     * Like unsetDynamicCode, this clears bit 1 without touching the stored value.
     */
    public void unsetConsumerOrderWaiterConfirm()
    {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetConsumerOrderWaiterConfirm()
    {
        return this.__isset_bit_vector.get(1);
    }

    public void setConsumerOrderWaiterConfirmIsSet(boolean value)
    {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field. Any other value must be an Integer, or the cast throws
     * ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value)
    {
        switch (field)
        {
            case DYNAMIC_CODE:
                if (value == null)
                {
                    unsetDynamicCode();
                } else
                {
                    setDynamicCode(((Integer)value).intValue());
                }
                break;
            case CONSUMER_ORDER_WAITER_CONFIRM:
                if (value == null)
                {
                    unsetConsumerOrderWaiterConfirm();
                } else
                {
                    setConsumerOrderWaiterConfirm(((Integer)value).intValue());
                }
                break;
        }
    }

    /**
     * Boxes the current value whether or not its bit is set. An unset field therefore reads as its
     * last stored value, which is 0 after clear.
     */
    public Object getFieldValue(_Fields field)
    {
        switch (field)
        {
            case DYNAMIC_CODE:
                return Integer.valueOf(getDynamicCode());

            case CONSUMER_ORDER_WAITER_CONFIRM:
                return Integer.valueOf(getConsumerOrderWaiterConfirm());
        }
        throw new IllegalStateException();
    }

    /**
     * A null field throws IllegalArgumentException before the switch runs.
     */
    public boolean isSet(_Fields field)
    {
        if (field == null)
        {
            throw new IllegalArgumentException();
        }
        switch (field)
        {
            case DYNAMIC_CODE:
                return isSetDynamicCode();

            case CONSUMER_ORDER_WAITER_CONFIRM:
                return isSetConsumerOrderWaiterConfirm();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that)
    {
        if (that == null)
        {
            return false;
        }
        if ((that instanceof DynamicCodeSettingTO))
        {
            return equals((DynamicCodeSettingTO)that);
        }
        return false;
    }

    /**
     * Compares only the two stored values; the isset bits take no part in equality.
     */
    public boolean equals(DynamicCodeSettingTO that)
    {
        if (that == null)
        {
            return false;
        }
        return this.dynamicCode == that.dynamicCode && this.consumerOrderWaiterConfirm == that.consumerOrderWaiterConfirm;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Orders first by class name, then field by field in id order. For each field the isset bit is
     * compared before the value, and Boolean ordering puts unset before set. For example, if this
     * struct has dynamicCode unset and other has it set to 7, false.compareTo(true) gives -1, and
     * the method returns -1 without looking at the values.
     */
    public int compareTo(DynamicCodeSettingTO other)
    {
        if (!getClass().equals(other.getClass()))
        {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        int lastComparison = 0;

        lastComparison = Boolean.valueOf(isSetDynamicCode()).compareTo(Boolean.valueOf(other.isSetDynamicCode()));
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetDynamicCode())
        {
            lastComparison = TBaseHelper.compareTo(this.dynamicCode, other.dynamicCode);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetConsumerOrderWaiterConfirm()).compareTo(Boolean.valueOf(other.isSetConsumerOrderWaiterConfirm()));
        if (lastComparison != 0)
        {
            return lastComparison;
        }
        if (isSetConsumerOrderWaiterConfirm())
        {
            lastComparison = TBaseHelper.compareTo(this.consumerOrderWaiterConfirm, other.consumerOrderWaiterConfirm);
            if (lastComparison != 0)
            {
                return lastComparison;
            }
        }
        
        return 0;
    }

    /**
     * Delegates to findByThriftId, so an unknown id yields null here as well.
     */
    public _Fields fieldForId(int fieldId)
    {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The result of the protocol's getScheme() is the key into schemes. Only the StandardScheme and
     * TupleScheme classes are registered, so a key outside those gets null from the map and the
     * call fails.
     */
    public void read(TProtocol iprot)
            throws TException
    {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot)
            throws TException
    {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints both values whether or not their bits are set, giving for example
     * DynamicCodeSettingTO(dynamicCode:5, consumerOrderWaiterConfirm:0).
     */
    public String toString()
    {
        StringBuilder sb = new StringBuilder("DynamicCodeSettingTO(");
        boolean first = true;

        sb.append("dynamicCode:");
        sb.append(this.dynamicCode);
        first = false;
        if (!first) sb.append(", ");
        sb.append("consumerOrderWaiterConfirm:");
        sb.append(this.consumerOrderWaiterConfirm);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The body is empty and checks neither field, so readBody and writeBody accept a struct with
     * either bit unset.
     */
    public void validate()
            throws TException
    {

    }

    /**
     * Any TException from the Thrift write is wrapped in IOException, which is what Java
     * serialization expects from this hook.
     */
    private void writeObject(ObjectOutputStream out)
            throws IOException
    {
        try
        {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the BitSet is rebuilt
     * here before read sets bits on it. BitSet grows on demand, so bit 1 still fits despite the
     * initial size of 1.
     */
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException
    {
        try
        {
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Registers both scheme factories and then builds the per-field metadata. The metadata map is
     * wrapped as unmodifiable before it is published.
     */
    static
    {
        schemes.put(StandardScheme.class, new DynamicCodeSettingTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new DynamicCodeSettingTOTupleSchemeFactory());

        Map tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.DYNAMIC_CODE, new FieldMetaData("dynamicCode", (byte)3, new FieldValueMetaData((byte)8)));

        tmpMap.put(_Fields.CONSUMER_ORDER_WAITER_CONFIRM, new FieldMetaData("consumerOrderWaiterConfirm", (byte)3, new FieldValueMetaData((byte)8)));

        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Records this class's metadata in FieldMetaData's shared registry, keyed by
        // DynamicCodeSettingTO.class.
        FieldMetaData.addStructMetaDataMap(DynamicCodeSettingTO.class, metaDataMap);
    }

    private static class DynamicCodeSettingTOTupleSchemeFactory
            implements SchemeFactory
    {
        /**
         * Returns a new scheme instance on every call; the scheme itself holds no state.
         */
        public DynamicCodeSettingTO.DynamicCodeSettingTOTupleScheme getScheme()
        {
            return new DynamicCodeSettingTO.DynamicCodeSettingTOTupleScheme();
        }
    }

    /**
     * Forwards to writeTuple and readTuple, which use the compact bitmask layout instead of tagged
     * fields.
     */
    private static class DynamicCodeSettingTOTupleScheme extends TupleScheme
    {
        public void write(TProtocol prot, TBase struct)
                throws TException
        {
            DynamicCodeSettingTO.writeTuple(prot, (DynamicCodeSettingTO)struct);
        }

        public void read(TProtocol prot, TBase struct)
                throws TException
        {
        	DynamicCodeSettingTO.readTuple(prot, (DynamicCodeSettingTO)struct);
        }
    }

    private static class DynamicCodeSettingTOStandardSchemeFactory
            implements SchemeFactory
    {
        public DynamicCodeSettingTO.DynamicCodeSettingTOStandardScheme getScheme()
        {
            return new DynamicCodeSettingTO.DynamicCodeSettingTOStandardScheme();
        }
    }

    /**
     * Forwards to readBody and writeBody, which use tagged fields with ids.
     */
    private static class DynamicCodeSettingTOStandardScheme extends StandardScheme
    {
        public void read(TProtocol iprot, TBase struct)
                throws TException
        {
            DynamicCodeSettingTO.readBody(iprot, (DynamicCodeSettingTO)struct);
        }

        public void write(TProtocol oprot, TBase struct)
                throws TException
        {
        	DynamicCodeSettingTO.writeBody(oprot, (DynamicCodeSettingTO)struct);
        }
    }


    // Reads fields until the stop field; unknown ids and mistyped fields are skipped.
    private static void readBody(TProtocol iprot, DynamicCodeSettingTO struct) throws TException {
        iprot.readStructBegin();
        while (true) {
            TField schemeField = iprot.readFieldBegin();
            // A zero in schemeField.type ends the loop. validate runs only after the whole struct has
            // been consumed.
            if (schemeField.type == 0) {
                iprot.readStructEnd();
                struct.validate();
                return;
            }
            switch (schemeField.id) {
                case 1:
                    // 8 is the same type byte given to both field descriptors. Only a field
                    // carrying that byte is stored, and only then is its bit marked.
                    if (schemeField.type == 8) {
                        struct.dynamicCode = iprot.readI32();
                        struct.setDynamicCodeIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2:
                    if (schemeField.type == 8) {
                        struct.consumerOrderWaiterConfirm = iprot.readI32();
                        struct.setConsumerOrderWaiterConfirmIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
            }
            // Called after every field, including skipped ones, before the next field is read.
            iprot.readFieldEnd();
        }
    }

    /**
     * Writes both fields every time, ignoring the isset bits. A struct read back through readBody
     * therefore always has both bits set, even if the writer left them unset.
     */
    private static void writeBody(TProtocol oprot, DynamicCodeSettingTO struct) throws TException {
        struct.validate();
        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(DYNAMIC_CODE_FIELD_DESC);
        oprot.writeI32(struct.dynamicCode);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(CONSUMER_ORDER_WAITER_CONFIRM_FIELD_DESC);
        oprot.writeI32(struct.consumerOrderWaiterConfirm);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /**
     * Sends a two-bit mask first, with bit 0 for dynamicCode and bit 1 for
     * consumerOrderWaiterConfirm. It then sends only the set values, in id order. For example,
     * with only consumerOrderWaiterConfirm set to 4, the mask is {1} and a single int 4 follows.
     */
    private static void writeTuple(TProtocol prot, DynamicCodeSettingTO struct) throws TException {
        TTupleProtocol oprot = (TTupleProtocol)prot;
        BitSet optionals = new BitSet();
        if (struct.isSetDynamicCode()) {
            optionals.set(0);
        }
        if (struct.isSetConsumerOrderWaiterConfirm()) {
            optionals.set(1);
        }
        oprot.writeBitSet(optionals, 2);
        if (struct.isSetDynamicCode()) {
            oprot.writeI32(struct.dynamicCode);
        }
        if (struct.isSetConsumerOrderWaiterConfirm()) {
            oprot.writeI32(struct.consumerOrderWaiterConfirm);
        }
    }

    
    /**
     * Must read the mask width and the values in the same order writeTuple wrote them. Fields
     * whose mask bit is off are left untouched and keep whatever value and bit the struct already
     * had.
     */
    private static void readTuple(TProtocol prot, DynamicCodeSettingTO struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol)prot;
        BitSet incoming = iprot.readBitSet(2);
        if (incoming.get(0)) {
            struct.dynamicCode = iprot.readI32();
            struct.setDynamicCodeIsSet(true);
        }
        if (incoming.get(1)) {
            struct.consumerOrderWaiterConfirm = iprot.readI32();
            struct.setConsumerOrderWaiterConfirmIsSet(true);
        }
    }
}
