/*
 * Holds a list of PosPaymentTO entries and an int-keyed map of HistoryPaymentTO entries as a
 * Thrift struct, and moves it to and from a Thrift protocol. read and write pick a scheme object
 * from the static schemes map. The standard scheme writes each present field with its descriptor.
 * The tuple scheme writes a two-bit presence mask followed by bare counts and elements. A field
 * counts as set exactly when it is non-null, so unset, clear and the IsSet(false) setters all just
 * null it, and Java serialization is routed through the same write and read over the compact
 * protocol.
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
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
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
 * pos支付方式、历史支付方式。
 */
public class PosPaymentsTO implements Serializable, Cloneable, TBase<PosPaymentsTO, PosPaymentsTO._Fields>
{

    /**
     * Keyed by scheme class; only StandardScheme and TupleScheme are registered in the static
     * block, so a lookup with any other key returns null and read or write then fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    private static final TStruct STRUCT_DESC = new TStruct("PosPaymentsTO");
    /**
     * The type codes 15 and 13 in these descriptors are the values the standard reader checks
     * before it accepts field 1 or field 2.
     */
    private static final TField POS_PAYMENT_LIST_FIELD_DESC = new TField("posPaymentList", (byte)15, (short)1);
    private static final TField PAYMENT_MAP_FIELD_DESC = new TField("paymentMap", (byte)13, (short)2);
    /**
     * Filled once in the static block from an EnumMap and wrapped unmodifiable, so callers can
     * read but not change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Public and possibly null; null means unset for equals, compareTo, both schemes and isSet.
     */
    public List<PosPaymentTO> posPaymentList;
    public Map<Integer, HistoryPaymentTO> paymentMap;

    public PosPaymentsTO()
    {
    }

    /**
     * Stores both references as given, without copying, so later changes to the caller's list or
     * map show through this object.
     */
    public PosPaymentsTO(List<PosPaymentTO> posPaymentList, Map<Integer, HistoryPaymentTO> paymentMap)
    {
        this();
        this.posPaymentList = posPaymentList;
        this.paymentMap = paymentMap;
    }

    /**
     * Deep copy: each PosPaymentTO and HistoryPaymentTO is rebuilt with its own copy constructor,
     * while Integer keys are shared because they are immutable. Unset fields stay null, and a null
     * other throws.
     */
    public PosPaymentsTO(PosPaymentsTO other)
    {
        if(other.isSetPosPaymentList())
        {
            List<PosPaymentTO> __this__posPaymentList = new ArrayList();
            PosPaymentTO other_element;
            // The loop body fetches the next element and the update clause copies it, so every
            // element is copied in iteration order.
            for(Iterator it = other.posPaymentList.iterator(); it.hasNext(); __this__posPaymentList.add(new PosPaymentTO(other_element)))
                other_element = (PosPaymentTO)it.next();

            posPaymentList = __this__posPaymentList;
        }
        if(other.isSetPaymentMap())
        {
            Map<Integer, HistoryPaymentTO> __this__paymentMap = new HashMap();
            java.util.Map.Entry other_element;
            // Same pattern as the list: the body takes the entry and the update clause puts the
            // key with a copied value into a fresh HashMap.
            for(Iterator it = other.paymentMap.entrySet().iterator(); it.hasNext(); __this__paymentMap.put((Integer)other_element.getKey(), new HistoryPaymentTO((HistoryPaymentTO)other_element.getValue())))
                other_element = (java.util.Map.Entry)it.next();

            paymentMap = __this__paymentMap;
        }
    }

    public PosPaymentsTO deepCopy()
    {
        return new PosPaymentsTO(this);
    }

    /**
     * Leaves both fields unset; any later write emits neither field.
     */
    public void clear()
    {
        posPaymentList = null;
        paymentMap = null;
    }

    public int getPosPaymentListSize()
    {
        return posPaymentList != null ? posPaymentList.size() : 0;
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, unlike
     * getPosPaymentListSize, which returns 0.
     */
    public Iterator<PosPaymentTO> getPosPaymentListIterator()
    {
        return posPaymentList != null ? posPaymentList.iterator() : null;
    }

    /**
     * Creates the ArrayList on first use, so adding to an unset field makes it set.
     */
    public void addToPosPaymentList(PosPaymentTO elem)
    {
        if(posPaymentList == null)
            posPaymentList = new ArrayList();
        posPaymentList.add(elem);
    }

    public List<PosPaymentTO> getPosPaymentList()
    {
        return posPaymentList;
    }

    /**
     * Returns this so setters can be chained; a null argument unsets the field.
     */
    public PosPaymentsTO setPosPaymentList(List<PosPaymentTO> posPaymentList)
    {
        this.posPaymentList = posPaymentList;
        return this;
    }

    public void unsetPosPaymentList()
    {
        posPaymentList = null;
    }

    public boolean isSetPosPaymentList()
    {
        return posPaymentList != null;
    }

    /**
     * Passing true does nothing, because presence is only the non-null reference; the readers call
     * it with true after they have already assigned the field.
     */
    public void setPosPaymentListIsSet(boolean value)
    {
        if(!value)
            posPaymentList = null;
    }

    public int getPaymentMapSize()
    {
        return paymentMap != null ? paymentMap.size() : 0;
    }

    /**
     * Lazily creates a HashMap; a repeated key replaces the earlier value.
     */
    public void putToPaymentMap(int key, HistoryPaymentTO val)
    {
        if(paymentMap == null)
            paymentMap = new HashMap();
        paymentMap.put(Integer.valueOf(key), val);
    }

    public Map<Integer, HistoryPaymentTO> getPaymentMap()
    {
        return paymentMap;
    }

    public PosPaymentsTO setPaymentMap(Map<Integer, HistoryPaymentTO> paymentMap)
    {
        this.paymentMap = paymentMap;
        return this;
    }

    public void unsetPaymentMap()
    {
        paymentMap = null;
    }

    public boolean isSetPaymentMap()
    {
        return paymentMap != null;
    }

    public void setPaymentMapIsSet(boolean value)
    {
        if(!value)
            paymentMap = null;
    }

    /**
     * The casts check only List or Map; element types are not checked here, so a wrong element
     * type shows up later, for example when write casts each element.
     */
    public void setFieldValue(_Fields field, Object value)
    {
        switch(field)
        {
        case POS_PAYMENT_LIST:
            if(value == null)
                unsetPosPaymentList();
            else
                setPosPaymentList((List)value);
            break;

        case PAYMENT_MAP:
            if(value == null)
                unsetPaymentMap();
            else
                setPaymentMap((Map)value);
            break;
        }
    }

    /**
     * Returns the live field reference, not a copy; the trailing throw is reached only if the
     * switch matches no constant.
     */
    public Object getFieldValue(_Fields field)
    {
        switch(field)
        {
        case POS_PAYMENT_LIST:
            return getPosPaymentList();

        case PAYMENT_MAP:
            return getPaymentMap();
        }
        throw new IllegalStateException();
    }

    /**
     * A null field throws IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field)
    {
        if(field == null)
            throw new IllegalArgumentException();
        switch(field)
        {
        case POS_PAYMENT_LIST:
            return isSetPosPaymentList();

        case PAYMENT_MAP:
            return isSetPaymentMap();
        }
        throw new IllegalStateException();
    }

    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof PosPaymentsTO)
            return equals((PosPaymentsTO)that);
        else
            return false;
    }

    /**
     * For each field, both sides must agree on presence, and when both are present the list is
     * compared in order with List.equals and the map entry by entry with Map.equals.
     */
    public boolean equals(PosPaymentsTO that)
    {
        if(that == null)
            return false;
        boolean this_present_posPaymentList = isSetPosPaymentList();
        boolean that_present_posPaymentList = that.isSetPosPaymentList();
        if(this_present_posPaymentList || that_present_posPaymentList)
        {
            if(!this_present_posPaymentList || !that_present_posPaymentList)
                return false;
            if(!posPaymentList.equals(that.posPaymentList))
                return false;
        }
        boolean this_present_paymentMap = isSetPaymentMap();
        boolean that_present_paymentMap = that.isSetPaymentMap();
        if(this_present_paymentMap || that_present_paymentMap)
        {
            if(!this_present_paymentMap || !that_present_paymentMap)
                return false;
            if(!paymentMap.equals(that.paymentMap))
                return false;
        }
        return true;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Orders by class name first, then field by field: presence, then value. Boolean false sorts
     * before true, so an object with no list sorts before one with a list, whatever the maps hold.
     */
    public int compareTo(PosPaymentsTO other)
    {
        if(!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());
        int lastComparison = 0;
        lastComparison = Boolean.valueOf(isSetPosPaymentList()).compareTo(Boolean.valueOf(other.isSetPosPaymentList()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetPosPaymentList())
        {
            // TBaseHelper compares the two collections, so element order in the list affects the
            // result.
            lastComparison = TBaseHelper.compareTo(posPaymentList, other.posPaymentList);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetPaymentMap()).compareTo(Boolean.valueOf(other.isSetPaymentMap()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetPaymentMap())
        {
            lastComparison = TBaseHelper.compareTo(paymentMap, other.paymentMap);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    public _Fields fieldForId(int fieldId)
    {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Delegates to whichever scheme the schemes map holds for the protocol's getScheme() key; see the note
     * on schemes for unregistered keys.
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

    public String toString()
    {
        StringBuilder sb = new StringBuilder("PosPaymentsTO(");
        sb.append("posPaymentList:");
        if(posPaymentList == null)
            sb.append("null");
        else
            sb.append(posPaymentList);
        sb.append(", ");
        sb.append("paymentMap:");
        if(paymentMap == null)
            sb.append("null");
        else
            sb.append(paymentMap);
        sb.append(")");
        return sb.toString();
    }

    public void validate()
        throws TException
    {
    }

    /**
     * Java serialization writes the struct with the compact protocol instead of the default field
     * layout. A TException is wrapped in IOException because writeObject may only throw
     * IOException.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        try
        {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        }
        catch(TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Mirror of writeObject: the bytes must have been produced by writeObject's compact encoding,
     * and a TException surfaces as IOException.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        try
        {
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        }
        catch(TException te)
        {
            throw new IOException(te);
        }
    }

    /**
     * Runs once at class load: registers both scheme factories, then builds the field metadata and
     * publishes it to FieldMetaData under this class.
     */
    static
    {
        schemes = new HashMap();
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
        Map tmpMap = new EnumMap(_Fields.class);
        // Declares posPaymentList as a list of PosPaymentTO structs and paymentMap as a map from
        // an int-typed key to HistoryPaymentTO structs, matching what the schemes write.
        tmpMap.put(_Fields.POS_PAYMENT_LIST, new FieldMetaData("posPaymentList", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PosPaymentTO.class))));
        tmpMap.put(_Fields.PAYMENT_MAP, new FieldMetaData("paymentMap", (byte)3, new MapMetaData((byte)13, new FieldValueMetaData((byte)8), new StructMetaData((byte)12, HistoryPaymentTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PosPaymentsTO.class, metaDataMap);
    }

    private static class PosPaymentsTOStandardScheme extends StandardScheme
    {

        public void read(TProtocol iprot, TBase struct)
            throws TException
        {
            read(iprot, (PosPaymentsTO)struct);
        }

        public void write(TProtocol oprot, TBase struct)
            throws TException
        {
            write(oprot, (PosPaymentsTO)struct);
        }

        /**
         * Loops over incoming fields until the end marker and dispatches on field id. An unknown
         * id, or a known id whose type code differs from the descriptor, is skipped, so extra or
         * mismatched fields are discarded instead of failing the read.
         */
        public void read(TProtocol iprot, PosPaymentsTO struct)
            throws TException
        {
            iprot.readStructBegin();
            while(true)
            {
                TField schemeField = iprot.readFieldBegin();
                // a field of type 0 marks the end of the struct
                if(schemeField.type == 0)
                    break;
                switch(schemeField.id)
                {
                case 1:
                    // 15 is the same type code POS_PAYMENT_LIST_FIELD_DESC declares; any other
                    // code for field 1 is skipped rather than misread.
                    if(schemeField.type == 15)
                    {
                        TList _list14 = iprot.readListBegin();
                        // Sized from the incoming element count, and the field is replaced
                        // outright, so a field that arrives twice keeps only the later list.
                        struct.posPaymentList = new ArrayList(_list14.size);
                        for(int _i15 = 0; _i15 < _list14.size; _i15++)
                        {
                            PosPaymentTO _elem17 = new PosPaymentTO();
                            _elem17.read(iprot);
                            struct.posPaymentList.add(_elem17);
                        }

                        iprot.readListEnd();
                        struct.setPosPaymentListIsSet(true);
                    } else
                    {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                case 2:
                    // 13 matches PAYMENT_MAP_FIELD_DESC; field 2 with any other code is skipped.
                    if(schemeField.type == 13)
                    {
                        TMap _map19 = iprot.readMapBegin();
                        // Initial capacity is twice the entry count, for example 10 for 5 entries,
                        // to keep rehashing low. A key that appears twice in the stream keeps its
                        // last value.
                        struct.paymentMap = new HashMap(2 * _map19.size);
                        for(int _i20 = 0; _i20 < _map19.size; _i20++)
                        {
                            // Each entry is a key followed by a HistoryPaymentTO; reading the
                            // value before the key would shift every later read.
                            int _key = iprot.readI32();
                            HistoryPaymentTO _val = new HistoryPaymentTO();
                            _val.read(iprot);
                            struct.paymentMap.put(Integer.valueOf(_key), _val);
                        }

                        iprot.readMapEnd();
                        struct.setPaymentMapIsSet(true);
                    } else
                    {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;

                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                    break;
                }
                // Runs after every field, including skipped ones, to close that field before the
                // next one is fetched.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // validate checks nothing, so a struct with either or both fields missing is accepted.
            struct.validate();
        }

        /**
         * Null fields are left out entirely, so a reader sees them as unset; a present but empty
         * collection is still written with a zero count.
         */
        public void write(TProtocol oprot, PosPaymentsTO struct)
            throws TException
        {
            struct.validate();
            oprot.writeStructBegin(PosPaymentsTO.STRUCT_DESC);
            if(struct.posPaymentList != null)
            {
                oprot.writeFieldBegin(PosPaymentsTO.POS_PAYMENT_LIST_FIELD_DESC);
                // The list header declares element code 12 and the exact size, so the reader's
                // loop consumes exactly that many PosPaymentTO structs.
                oprot.writeListBegin(new TList((byte)12, struct.posPaymentList.size()));
                PosPaymentTO _iter22;
                // The body fetches the next element and the update clause writes it, so elements
                // go out in list order.
                for(Iterator it = struct.posPaymentList.iterator(); it.hasNext(); _iter22.write(oprot))
                    _iter22 = (PosPaymentTO)it.next();

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }
            if(struct.paymentMap != null)
            {
                oprot.writeFieldBegin(PosPaymentsTO.PAYMENT_MAP_FIELD_DESC);
                // The map header declares codes 8 and 12 and the entry count. Each iteration
                // writes the key as an i32 in the body and then the value in the update clause,
                // matching the reader's key-then-value order.
                oprot.writeMapBegin(new TMap((byte)8, (byte)12, struct.paymentMap.size()));
                java.util.Map.Entry _iter24;
                for(Iterator it = struct.paymentMap.entrySet().iterator(); it.hasNext(); ((HistoryPaymentTO)_iter24.getValue()).write(oprot))
                {
                    _iter24 = (java.util.Map.Entry)it.next();
                    oprot.writeI32(((Integer)_iter24.getKey()).intValue());
                }

                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }


    private static class PosPaymentsTOTupleScheme extends TupleScheme
    {

        public void read(TProtocol prot, TBase struct)
            throws TException
        {
            read(prot, (PosPaymentsTO)struct);
        }

        public void write(TProtocol prot, TBase struct)
            throws TException
        {
            write(prot, (PosPaymentsTO)struct);
        }

        /**
         * Writes no field headers, so reader and writer must agree on the mask width of 2 and on
         * the order list then map.
         */
        public void write(TProtocol prot, PosPaymentsTO struct)
            throws TException
        {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 marks posPaymentList and bit 1 marks paymentMap; for example, only a map
            // present gives a mask with just bit 1 set.
            BitSet optionals = new BitSet();
            if(struct.isSetPosPaymentList())
                optionals.set(0);
            if(struct.isSetPaymentMap())
                optionals.set(1);
            oprot.writeBitSet(optionals, 2);
            if(struct.isSetPosPaymentList())
            {
                // A bare count precedes the elements, since the tuple form has no list header.
                oprot.writeI32(struct.posPaymentList.size());
                PosPaymentTO _iter25;
                for(Iterator it = struct.posPaymentList.iterator(); it.hasNext(); _iter25.write(oprot))
                    _iter25 = (PosPaymentTO)it.next();

            }
            if(struct.isSetPaymentMap())
            {
                // Count first, then alternating int key and HistoryPaymentTO value, as in the
                // standard scheme.
                oprot.writeI32(struct.paymentMap.size());
                java.util.Map.Entry _iter27;
                for(Iterator it = struct.paymentMap.entrySet().iterator(); it.hasNext(); ((HistoryPaymentTO)_iter27.getValue()).write(oprot))
                {
                    _iter27 = (java.util.Map.Entry)it.next();
                    oprot.writeI32(((Integer)_iter27.getKey()).intValue());
                }

            }
        }

        /**
         * Mirrors write: reads the 2-bit mask, then for each set bit takes a count from readI32() at the
         * spot where write put the size, then that many elements. Unset fields are left as they
         * were on the struct.
         */
        public void read(TProtocol prot, PosPaymentsTO struct)
            throws TException
        {
            int _i29;
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if(incoming.get(0))
            {
                // Builds a TList only to carry the element code and count into the loop below.
                TList _list28 = new TList((byte)12, iprot.readI32());
                struct.posPaymentList = new ArrayList(_list28.size);
                for(_i29 = 0; _i29 < _list28.size; _i29++)
                {
                    PosPaymentTO _elem31 = new PosPaymentTO();
                    _elem31.read(iprot);
                    struct.posPaymentList.add(_elem31);
                }

                struct.setPosPaymentListIsSet(true);
            }
            if(incoming.get(1))
            {
                // Same for the map: codes 8 and 12 plus the count taken from readI32(), with capacity
                // twice that count.
                TMap _map32 = new TMap((byte)8, (byte)12, iprot.readI32());
                struct.paymentMap = new HashMap(2 * _map32.size);
                // Reuses the list loop counter, so it must be reset before counting map entries.
                _i29 = 0;
                while(_i29 < _map32.size)
                {
                    int _key33 = iprot.readI32();
                    HistoryPaymentTO _val34 = new HistoryPaymentTO();
                    _val34.read(iprot);
                    struct.paymentMap.put(Integer.valueOf(_key33), _val34);
                    _i29++;
                }
                struct.setPaymentMapIsSet(true);
            }
        }

    }


    /**
     * Each getScheme call returns a new scheme instance.
     */
    private static class StandardSchemeFactory
        implements SchemeFactory
    {

        public IScheme getScheme()
        {
            return createScheme();
        }

        public PosPaymentsTOStandardScheme createScheme()
        {
            return new PosPaymentsTOStandardScheme();
        }

    }


    private static class TupleSchemeFactory
        implements SchemeFactory
    {

        public IScheme getScheme()
        {
            return createScheme();
        }

        public PosPaymentsTOTupleScheme createScheme()
        {
            return new PosPaymentsTOTupleScheme();
        }

    }


    public static enum _Fields
        implements TFieldIdEnum
    {

        /**
         * Thrift ids 1 and 2 here must match the ids in the field descriptors and the cases in the
         * standard reader.
         */
        POS_PAYMENT_LIST((short)1, "posPaymentList"),
        PAYMENT_MAP((short)2, "paymentMap");

        private static final Map<String, _Fields> byName;
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for any id other than 1 or 2; the standard reader relies on its own switch
         * rather than this.
         */
        public static _Fields findByThriftId(int fieldId)
        {
            switch(fieldId)
            {
            case 1:
                return POS_PAYMENT_LIST;

            case 2:
                return PAYMENT_MAP;
            }
            return null;
        }

        /**
         * Throws for unknown ids, for example 3 gives the message "Field 3 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId)
        {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null)
                throw new IllegalArgumentException((new StringBuilder()).append("Field ").append(fieldId).append(" doesn't exist!").toString());
            else
                return fields;
        }

        /**
         * Exact, case-sensitive lookup on the Thrift field name; an unknown name returns null.
         */
        public static _Fields findByName(String name)
        {
            return byName.get(name);
        }

        public short getThriftFieldId()
        {
            return _thriftId;
        }

        public String getFieldName()
        {
            return _fieldName;
        }

        /**
         * Fills byName from every constant's field name when the enum is initialised, so
         * findByName works from then on.
         */
        static
        {
            byName = new HashMap();
            _Fields field;
            for(Iterator it = EnumSet.allOf(_Fields.class).iterator(); it.hasNext(); byName.put(field.getFieldName(), field))
                field = (_Fields)it.next();

        }

        private _Fields(short thriftId, String fieldName)
        {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }
    }


}
