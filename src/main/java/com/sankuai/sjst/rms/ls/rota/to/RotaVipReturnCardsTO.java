/*
 * Carries membership-card return statistics as a Thrift struct with three optional fields: a
 * record count, an amount total and a list of RotaVipReturnCard entries. The two numeric fields
 * record whether they are present in a BitSet. The list counts as present whenever it is non-null.
 * Accessors, equals, compareTo, toString and both wire schemes go by these presence checks rather
 * than by the raw values. read and write pick a scheme from the protocol's scheme class: the
 * standard scheme writes tagged fields, and the tuple scheme writes a presence bitmask followed by
 * bare values.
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
 * 会员卡退卡统计TO
 */
@TypeDoc(name="RotaVipReturnCardsTO", description="会员卡退卡统计TO", category= TypeCategory.STRUCT)
public class RotaVipReturnCardsTO implements Serializable, Cloneable, TBase<RotaVipReturnCardsTO, RotaVipReturnCardsTO._Fields> {
    /**
     * The standard scheme writes these descriptors ahead of each field. Their ids 1, 2 and 3 and
     * their type codes must match the ones checked in the standard read loop, or a peer's fields
     * are skipped as unknown.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaVipReturnCardsTO");

    private static final TField TOTAL_RECORDS_FIELD_DESC = new TField("totalRecords", (byte)8, (short)1);
    private static final TField SUM_FIELD_DESC = new TField("sum", (byte)10, (short)2);
    private static final TField VIP_RETURN_CARDS_FIELD_DESC = new TField("vipReturnCards", (byte)15, (short)3);

    /**
     * Maps a protocol's scheme class to the factory that builds its serializer. read and write
     * look a scheme up here, so a protocol that reports any other scheme class gets null from the
     * lookup.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new RotaVipReturnCardsTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaVipReturnCardsTOTupleSchemeFactory());
    }

    /**
     * 总记录数量
     *
     */

    @FieldDoc(
    	name = "totalRecords", 
    	description = "总记录数量", 
    	example = "12", 
    	requiredness = Requiredness.OPTIONAL
    )
    public int totalRecords; // optional
    /**
     * 退卡金额总计,单位分,详情统计时为null
     *
     */

    @FieldDoc(
    	name = "sum", 
    	description = "退卡金额总计,单位分,详情统计时为null", 
    	example = "100000", 
    	requiredness = Requiredness.OPTIONAL
    )
    public long sum; // optional
    /**
     * 退卡列表
     *
     */

    @FieldDoc(
    	name = "vipReturnCards", 
    	description = "退卡列表", 
    	example = "100000", 
    	requiredness = Requiredness.OPTIONAL
    )
    public List<RotaVipReturnCard> vipReturnCards; // optional

    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * 总记录数量
         *
         */
        TOTAL_RECORDS((short)1, "totalRecords"),
        /**
         * 退卡金额总计,单位分,详情统计时为null
         *
         */
        SUM((short)2, "sum"),
        /**
         * 退卡列表
         *
         */
        VIP_RETURN_CARDS((short)3, "vipReturnCards");

        /**
         * Filled once by the static block below from every constant, keyed by its wire name, so
         * findByName is a plain map lookup that returns null for an unknown name.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Maps wire ids 1 to 3 onto their constants; any other id yields null rather than an
            // exception, and fieldForId passes that null straight through.
            switch(fieldId) {
                case 1: // TOTAL_RECORDS
                    return TOTAL_RECORDS;
                case 2: // SUM
                    return SUM;
                case 3: // VIP_RETURN_CARDS
                    return VIP_RETURN_CARDS;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Same lookup as findByThriftId, but a null for an unknown id becomes an
            // IllegalArgumentException naming that id; for example, id 4 gives "Field 4 doesn't
            // exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else{
                return fields;
            }

        }
        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __TOTALRECORDS_ISSET_ID = 0;
    private static final int __SUM_ISSET_ID = 1;
    /**
     * Bit 0 tracks totalRecords and bit 1 tracks sum. Primitives cannot be null, so without these
     * bits a stored 0 could not be told apart from a field that was never assigned.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private _Fields optionals[] = {_Fields.TOTAL_RECORDS,_Fields.SUM,_Fields.VIP_RETURN_CARDS};
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 2 = optional; value types 8 = i32, 10 = i64, 15 = list, 12 = struct
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.TOTAL_RECORDS, new FieldMetaData("totalRecords", (byte)2,
            new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.SUM, new FieldMetaData("sum", (byte)2,
            new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.VIP_RETURN_CARDS, new FieldMetaData("vipReturnCards", (byte)2,
            new ListMetaData((byte)15, 
                new StructMetaData((byte)12, RotaVipReturnCard.class))));
        // Wrapped as unmodifiable so that holders of the public map cannot alter the shared field
        // metadata.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registering the map under this class lets generic Thrift code look up field metadata by
        // class, without needing an instance.
        FieldMetaData.addStructMetaDataMap(RotaVipReturnCardsTO.class, metaDataMap);
}

    /**
     * Leaves every field unset: both presence bits are clear and the list is null.
     */
    public RotaVipReturnCardsTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaVipReturnCardsTO(RotaVipReturnCardsTO other) {
        // The new object already holds an empty BitSet from its initializer. Clearing it and
        // or-ing in the other's bits copies exactly those presence flags without sharing the
        // BitSet instance.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        this.totalRecords = other.totalRecords;
        this.sum = other.sum;
        // Only a non-null list is copied, one card at a time through the RotaVipReturnCard copy
        // constructor, so later edits to either object's list do not reach the other. A null list
        // stays null.
        if (other.isSetVipReturnCards()) {
            List<RotaVipReturnCard> __this__vipReturnCards = new ArrayList<RotaVipReturnCard>();
            for (RotaVipReturnCard other_element : other.vipReturnCards) {
                __this__vipReturnCards.add(new RotaVipReturnCard(other_element));
            }
            this.vipReturnCards = __this__vipReturnCards;
        }
    }

    public RotaVipReturnCardsTO deepCopy() {
        return new RotaVipReturnCardsTO(this);
    }

    @Override
    public void clear() {
        // Restores the state of a freshly built object: both presence bits off, the numbers back
        // to 0 and the list null, so every field reads as unset.
        setTotalRecordsIsSet(false);
        this.totalRecords = 0;
        setSumIsSet(false);
        this.sum = 0;
        this.vipReturnCards = null;
    }

    /**
     * 总记录数量
     *
     */

    public int getTotalRecords() {
        return this.totalRecords;
    }

    /**
     * 总记录数量
     *
     */
    public RotaVipReturnCardsTO setTotalRecords(int totalRecords) {
        // Assigning also marks the field present, so even setTotalRecords(0) is written and
        // compared, unlike a field left at its default 0. Returns this so that setters can be
        // chained.
        this.totalRecords = totalRecords;
        setTotalRecordsIsSet(true);
        return this;
    }

    public void unsetTotalRecords() {
        // Only the presence bit is cleared. The old number stays in the field and getTotalRecords
        // still returns it, but equals, compareTo, toString and both writers ignore it.
        __isset_bit_vector.clear(__TOTALRECORDS_ISSET_ID);
    }

    /** Returns true if field totalRecords is set (has been assigned a value) and false otherwise */
    public boolean isSetTotalRecords() {
        return __isset_bit_vector.get(__TOTALRECORDS_ISSET_ID);
    }

    public void setTotalRecordsIsSet(boolean __value) {
        __isset_bit_vector.set(__TOTALRECORDS_ISSET_ID, __value);
    }

    /**
     * 退卡金额总计,单位分,详情统计时为null
     *
     */

    public long getSum() {
        return this.sum;
    }

    /**
     * 退卡金额总计,单位分,详情统计时为null
     *
     */
    public RotaVipReturnCardsTO setSum(long sum) {
        this.sum = sum;
        setSumIsSet(true);
        return this;
    }

    public void unsetSum() {
        __isset_bit_vector.clear(__SUM_ISSET_ID);
    }

    /** Returns true if field sum is set (has been assigned a value) and false otherwise */
    public boolean isSetSum() {
        return __isset_bit_vector.get(__SUM_ISSET_ID);
    }

    public void setSumIsSet(boolean __value) {
        __isset_bit_vector.set(__SUM_ISSET_ID, __value);
    }

    /**
     * A null list reports size 0, so this method cannot tell an unset list from an empty one;
     * isSetVipReturnCards can.
     */
    public int getVipReturnCardsSize() {
        return (this.vipReturnCards == null) ? 0 : this.vipReturnCards.size();
    }

    public Iterator<RotaVipReturnCard> getVipReturnCardsIterator() {
        // Unlike the size method, a null list gives a null iterator here, so callers must check
        // for null before looping.
        return (this.vipReturnCards == null) ? null : this.vipReturnCards.iterator();
    }

    /**
     * Creates the list on the first add, which also makes the field present; for example, one add
     * on a fresh object gives a set field of size 1.
     */
    public void addToVipReturnCards(RotaVipReturnCard elem) {
        if (this.vipReturnCards == null) {
            this.vipReturnCards = new ArrayList<RotaVipReturnCard>();
        }
        this.vipReturnCards.add(elem);
    }

    /**
     * 退卡列表
     *
     */

    public List<RotaVipReturnCard> getVipReturnCards() {
        return this.vipReturnCards;
    }

    /**
     * 退卡列表
     *
     */
    public RotaVipReturnCardsTO setVipReturnCards(List<RotaVipReturnCard> vipReturnCards) {
        // Presence of the list follows its reference: passing null unsets the field, and the given
        // list is stored as is rather than copied.
        this.vipReturnCards = vipReturnCards;
        return this;
    }

    public void unsetVipReturnCards() {
        this.vipReturnCards = null;
    }

    /** Returns true if field vipReturnCards is set (has been assigned a value) and false otherwise */
    public boolean isSetVipReturnCards() {
        return this.vipReturnCards != null;
    }

    /**
     * Passing true has no effect, because presence comes from the list being non-null; only false,
     * which drops the list, changes anything.
     */
    public void setVipReturnCardsIsSet(boolean value) {
        if (!value) {
            this.vipReturnCards = null;
        }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field. Any other value is cast to Integer, Long or List and, for
        // the numbers, unboxed, so a value of a different type throws ClassCastException. A null
        // field makes the switch itself throw NullPointerException.
        switch (field) {
        case TOTAL_RECORDS:
            if (value == null) {
                unsetTotalRecords();
            } else {
                setTotalRecords((Integer)value);
            }
            break;

        case SUM:
            if (value == null) {
                unsetSum();
            } else {
                setSum((Long)value);
            }
            break;

        case VIP_RETURN_CARDS:
            if (value == null) {
                unsetVipReturnCards();
            } else {
                setVipReturnCards((List<RotaVipReturnCard>)value);
            }
            break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // Numbers come back boxed even when unset; for example, an unset totalRecords yields 0.
        // Callers must check isSet to tell an absent field from a zero.
        switch (field) {
        case TOTAL_RECORDS:
            return getTotalRecords();

        case SUM:
            return getSum();

        case VIP_RETURN_CARDS:
            return getVipReturnCards();

        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(_Fields field) {
        // The explicit check turns a null field into an IllegalArgumentException, instead of the
        // NullPointerException the switch would throw.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case TOTAL_RECORDS:
            return isSetTotalRecords();
        case SUM:
            return isSetSum();
        case VIP_RETURN_CARDS:
            return isSetVipReturnCards();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        // A null argument or any object that is not a RotaVipReturnCardsTO counts as unequal;
        // otherwise the typed overload decides.
        if (that == null)
            return false;
        if (that instanceof RotaVipReturnCardsTO)
            return this.equals((RotaVipReturnCardsTO)that);
        return false;
    }

    public boolean equals(RotaVipReturnCardsTO that) {
        if (that == null)
            return false;

        // A field is compared only when it is set on at least one side. Set on one side only means
        // unequal, set on both sides compares the values, and unset on both sides counts as equal
        // whatever value is stored. For example, two objects whose totalRecords are unset but hold
        // 5 and 7 still match on that field.
        boolean this_present_totalRecords = true && this.isSetTotalRecords();
        boolean that_present_totalRecords = true && that.isSetTotalRecords();
        if (this_present_totalRecords || that_present_totalRecords) {
            if (!(this_present_totalRecords && that_present_totalRecords))
                return false;
            if (this.totalRecords != that.totalRecords)
                return false;
        }

        boolean this_present_sum = true && this.isSetSum();
        boolean that_present_sum = true && that.isSetSum();
        if (this_present_sum || that_present_sum) {
            if (!(this_present_sum && that_present_sum))
                return false;
            if (this.sum != that.sum)
                return false;
        }

        boolean this_present_vipReturnCards = true && this.isSetVipReturnCards();
        boolean that_present_vipReturnCards = true && that.isSetVipReturnCards();
        if (this_present_vipReturnCards || that_present_vipReturnCards) {
            if (!(this_present_vipReturnCards && that_present_vipReturnCards))
                return false;
            // Both lists are non-null at this point. List equality checks size and then each
            // element in order, using RotaVipReturnCard.equals.
            if (!this.vipReturnCards.equals(that.vipReturnCards))
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public int compareTo(RotaVipReturnCardsTO other) {
        // Objects of different runtime classes are ordered by class name before any field is
        // looked at.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are taken in id order. An unset field sorts before a set one, because Boolean
        // false orders below true, and values are compared only when both sides are set; the first
        // difference decides. For example, with totalRecords 12 on both sides, sum unset here and
        // set to 100 on other, the result is negative.
        lastComparison = Boolean.valueOf(isSetTotalRecords()).compareTo(other.isSetTotalRecords());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTotalRecords()) {
            lastComparison = TBaseHelper.compareTo(this.totalRecords, other.totalRecords);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetSum()).compareTo(other.isSetSum());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetSum()) {
            lastComparison = TBaseHelper.compareTo(this.sum, other.sum);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetVipReturnCards()).compareTo(other.isSetVipReturnCards());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetVipReturnCards()) {
            // Both lists are non-null here, because both sides passed the presence check above.
            lastComparison = TBaseHelper.compareTo(this.vipReturnCards, other.vipReturnCards);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // The scheme comes from the protocol: binary and compact protocols report the standard
        // scheme, and TTupleProtocol reports the tuple scheme. Each call builds a new scheme
        // object, and the shown schemes hold no fields.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Only set fields are listed, in id order and comma separated. For example, totalRecords
        // 12 and sum 100000 with no list gives RotaVipReturnCardsTO(totalRecords:12, sum:100000),
        // and an object with nothing set gives RotaVipReturnCardsTO().
        StringBuilder sb = new StringBuilder("RotaVipReturnCardsTO(");
        boolean first = true;

        if (isSetTotalRecords()) {
            sb.append("totalRecords:");
            sb.append(this.totalRecords);
            first = false;
        }
        if (isSetSum()) {
            if (!first) sb.append(", ");
            sb.append("sum:");
            sb.append(this.sum);
            first = false;
        }
        if (isSetVipReturnCards()) {
            if (!first) sb.append(", ");
            sb.append("vipReturnCards:");
            if (this.vipReturnCards == null) {
                sb.append("null");
            } else {
                sb.append(this.vipReturnCards);
            }
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is optional and the body checks nothing. The standard scheme still calls it
     * after reading and before writing; the tuple scheme does not call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the object as Thrift compact bytes to the stream, wrapping any
     * TException in the IOException that this hook is allowed to throw.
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
        // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
        __isset_bit_vector = new BitSet(1);
        // The compact protocol reports the standard scheme, so deserialization runs the
        // tagged-field loop, which sets presence bits as fields arrive.
        read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class RotaVipReturnCardsTOStandardSchemeFactory implements SchemeFactory {
        public RotaVipReturnCardsTOStandardScheme getScheme() {
            return new RotaVipReturnCardsTOStandardScheme();
        }
    }

    private static class RotaVipReturnCardsTOStandardScheme extends StandardScheme<RotaVipReturnCardsTO> {

        public void read(TProtocol iprot, RotaVipReturnCardsTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            while (true)
            {
                // Fields may arrive in any order and each is handled by its id. A field whose wire
                // type differs from the expected one, or whose id is unknown, is skipped whole, so
                // the object keeps whatever it already held for that field.
                schemeField = iprot.readFieldBegin();
                // field type 0 marks the end of the struct
                if (schemeField.type == 0) { 
                    break;
                }
                switch (schemeField.id) {
                    case 1: // TOTAL_RECORDS
                        if (schemeField.type == 8) {
                            struct.totalRecords = iprot.readI32();
                            struct.setTotalRecordsIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // SUM
                        if (schemeField.type == 10) {
                            struct.sum = iprot.readI64();
                            struct.setSumIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // VIP_RETURN_CARDS
                        if (schemeField.type == 15) {
                            {
                                TList list = iprot.readListBegin();
                                // The list is presized from the declared count. Each card reads
                                // itself from the same protocol, so after readListEnd the stream
                                // sits just past the list.
                                struct.vipReturnCards = new ArrayList<RotaVipReturnCard>(list.size);
                                RotaVipReturnCard card;
                                for (int index = 0; index < list.size; ++index) {
                                    card = new RotaVipReturnCard();
                                    card.read(iprot);
                                    struct.vipReturnCards.add(card);
                                }
                                iprot.readListEnd();
                            }
                            struct.setVipReturnCardsIsSet(true);
                        } else { 
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs only after the stop field has been read, so validation sees the fully read
            // struct.
            struct.validate();
        }

        public void write(TProtocol oprot, RotaVipReturnCardsTO struct) throws TException {
            // Validation runs before anything is written, so a failure leaves the output
            // untouched.
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Unset fields are left out entirely rather than written as 0 or as an empty list, so
            // a reader also sees them as unset.
            if (struct.isSetTotalRecords()) {
                oprot.writeFieldBegin(TOTAL_RECORDS_FIELD_DESC);
                oprot.writeI32(struct.totalRecords);
                oprot.writeFieldEnd();
            }
            if (struct.isSetSum()) {
                oprot.writeFieldBegin(SUM_FIELD_DESC);
                oprot.writeI64(struct.sum);
                oprot.writeFieldEnd();
            }
            if (struct.vipReturnCards != null) {
                if (struct.isSetVipReturnCards()) {
                    oprot.writeFieldBegin(VIP_RETURN_CARDS_FIELD_DESC);
                    {
                        // element type 12 = struct
                        oprot.writeListBegin(new TList((byte)12, struct.vipReturnCards.size()));
                        for (RotaVipReturnCard card : struct.vipReturnCards) {
                            card.write(oprot);
                        }
                        oprot.writeListEnd();
                    }
                    oprot.writeFieldEnd();
                }
            }
            // The stop field ends the reader's loop; without it the reader would keep reading
            // fields past the end of this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaVipReturnCardsTOTupleSchemeFactory implements SchemeFactory {
        public RotaVipReturnCardsTOTupleScheme getScheme() {
            return new RotaVipReturnCardsTOTupleScheme();
        }
    }

    private static class RotaVipReturnCardsTOTupleScheme extends TupleScheme<RotaVipReturnCardsTO> {

        @Override
        public void write(TProtocol prot, RotaVipReturnCardsTO struct) throws TException {
            // The cast means this scheme works only with TTupleProtocol, and that is the protocol
            // whose scheme lookup in read and write reaches this class.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bits 0, 1 and 2 flag totalRecords, sum and the list. The 3-bit mask comes first,
            // then only the flagged values in that order, with no field ids or types. For example,
            // a count of 12 and a two-card list with sum unset give bits 0 and 2, then i32 12, i32
            // 2 and the two cards.
            BitSet optionals = new BitSet();
            if (struct.isSetTotalRecords()) {
                optionals.set(0);
            }
            if (struct.isSetSum()) {
                optionals.set(1);
            }
            if (struct.isSetVipReturnCards()) {
                optionals.set(2);
            }
            oprot.writeBitSet(optionals, 3);
            if (struct.isSetTotalRecords()) {
                oprot.writeI32(struct.totalRecords);
            }
            if (struct.isSetSum()) {
                oprot.writeI64(struct.sum);
            }
            if (struct.isSetVipReturnCards()) {
                {
                    oprot.writeI32(struct.vipReturnCards.size());
                    for (RotaVipReturnCard card : struct.vipReturnCards) {
                        card.write(oprot);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, RotaVipReturnCardsTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The reader must mirror the writer exactly: the same 3-bit mask width, the same field
            // order, and the list as an i32 count followed by the cards, because nothing in the
            // stream marks where a field ends.
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                struct.totalRecords = iprot.readI32();
                struct.setTotalRecordsIsSet(true);
            }
            if (incoming.get(1)) {
                struct.sum = iprot.readI64();
                struct.setSumIsSet(true);
            }
            if (incoming.get(2)) {
                {
                    // element type 12 = struct
                    TList list = new TList((byte)12, iprot.readI32());
                    struct.vipReturnCards = new ArrayList<RotaVipReturnCard>(list.size);
                    RotaVipReturnCard card;
                    for (int index = 0; index < list.size; ++index) {
                        card = new RotaVipReturnCard();
                        card.read(iprot);
                        struct.vipReturnCards.add(card);
                    }
                }
                struct.setVipReturnCardsIsSet(true);
            }
        }
    }

}
