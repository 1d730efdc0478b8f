/*
 * Holds one request that carries up to seven optional values (three long amounts, two flags, an
 * int status and a String id) and moves it over Apache Thrift protocols and Java serialization.
 * Each primitive field records whether it is present with a bit in a shared BitSet, while the
 * String field counts as present when it is non-null. Setters, equals, compareTo, toString and
 * both wire schemes all go by presence rather than raw values. read and write look up a scheme by
 * the protocol's scheme class: the standard scheme tags each field with its id and skips unknown
 * ones, and the tuple scheme writes a presence bitmask followed by the bare values in a fixed
 * order.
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;

/**
 * Implementing TBase lets Thrift protocols, the metadata registry and generic field access treat
 * this class by field id. Comparisons go through compareTo below.
 */
@TypeDoc(name = "RotaConfirmReq", description = "确认交班请求", category = TypeCategory.STRUCT)
public class RotaConfirmReq implements Serializable, Cloneable, TBase<RotaConfirmReq, RotaConfirmReq._Fields> {

    /**
     * Delegates to findByThriftId, so an id outside 1–7 yields null rather than an exception.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Each constant pairs a wire id with a field name. The ids 1–7 must agree with the FIELD_DESC
     * constants, the metadata map and the case labels in the standard scheme's read loop, or
     * fields would be decoded into the wrong slot.
     */
    public static enum _Fields implements TFieldIdEnum {
        /**
         * 上交现金
         */
        HAND_IN_MONEY((short)1, "handInMoney"),
        /**
         * 预留备用金
         */
        PRE_IMPREST_MONEY((short)2, "preImprestMoney"),
        /**
         * 是否打印
         */
        NEED_PRINT((short)3, "needPrint"),
        /**
         * 交班id
         */
        ROTA_ID((short)4, "rotaId"),
        /**
         * 备用金是否显示
         */
        SHOW_IMPREST_MONEY((short)5, "showImprestMoney"),
        /**
         * 网络是否正常:1正常 2异常
         */
        NETWORK((short)6, "network"),
        /**
         * 现金收款
         */
        CASH((short)7, "cash");

        /**
         * Filled once by the static block below from every constant. Lookups are exact and
         * case-sensitive: "handInMoney" finds HAND_IN_MONEY, but "HAND_IN_MONEY" returns null.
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
            // The parameter is an int although wire ids are shorts, so any value such as 0, 8 or
            // -1 falls through to the default and returns null.
            switch(fieldId) {
                case 1:
                    return HAND_IN_MONEY;
                case 2:
                    return PRE_IMPREST_MONEY;
                case 3:
                    return NEED_PRINT;
                case 4:
                    return ROTA_ID;
                case 5:
                    return SHOW_IMPREST_MONEY;
                case 6:
                    return NETWORK;
                case 7:
                    return CASH;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // For example, an id of 9 gives an IllegalArgumentException with the message "Field 9
            // doesn't exist!", whereas findByThriftId would quietly return null.
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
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
    private static final int __HANDINMONEY_ISSET_ID = 0;
    /**
     * Only the six primitive fields get a bit, because their default values of 0 and false cannot
     * signal absence. rotaId has no bit and relies on null, which is why these ids run 0–5 and
     * skip it.
     */
    private static final int __PREIMPRESTMONEY_ISSET_ID = 1;
    private static final int __NEEDPRINT_ISSET_ID = 2;
    private static final int __SHOWIMPRESTMONEY_ISSET_ID = 3;
    private static final int __NETWORK_ISSET_ID = 4;
    private static final int __CASH_ISSET_ID = 5;
    /**
     * One bit per primitive field, indexed by the constants above. The copy constructor copies it
     * wholesale, and every isSet, equals, compareTo and write decision for those fields reads it.
     */
    private BitSet __isset_bit_vector = new BitSet(6);
    private _Fields optionals[] = {_Fields.HAND_IN_MONEY,_Fields.PRE_IMPREST_MONEY,_Fields.NEED_PRINT,_Fields.ROTA_ID,_Fields.SHOW_IMPREST_MONEY,_Fields.NETWORK,_Fields.CASH};


    /**
     * The public fields can be assigned directly, but that does not set the presence bit. After
     * req.handInMoney = 5 alone, isSetHandInMoney() is still false and neither writer sends the
     * value; use the setter to mark it present.
     */
    @FieldDoc(name = "handInMoney", description = "上交现金", example = "209000", requiredness = Requiredness.OPTIONAL)
    public long handInMoney; // optional
    @FieldDoc(name = "preImprestMoney", description = "预留备用金", example = "209000", requiredness = Requiredness.OPTIONAL)
    public long preImprestMoney; // optional
    @FieldDoc(name = "needPrint", description = "是否打印", example = "", requiredness = Requiredness.OPTIONAL)
    public boolean needPrint; // optional
    /**
     * Unlike the primitive fields, assigning a non-null String directly here is enough to make the
     * field present, since presence is tested as rotaId != null.
     */
    @FieldDoc(name = "rotaId", description = "交班id", example = "", requiredness = Requiredness.OPTIONAL)
    public String rotaId; // optional
    @FieldDoc(name = "showImprestMoney", description = "备用金是否显示", requiredness = Requiredness.OPTIONAL)
    public boolean showImprestMoney; // optional
    /**
     * Carried on the wire as a 32-bit integer (I32), while the three money fields use I64.
     */
    @FieldDoc(name = "network", description = "网络是否正常:1正常 2异常", requiredness = Requiredness.OPTIONAL)
    public int network; // optional
    @FieldDoc(name = "cash", description = "现金收款", requiredness = Requiredness.OPTIONAL)
    public long cash; // optional

    /**
     * Built once in the static block below, wrapped as unmodifiable and registered with
     * FieldMetaData under this class. Generic Thrift code can then find each field's name,
     * requiredness and wire type without reflection.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // EnumMap iterates in _Fields declaration order, so the map lists fields in wire-id order
        // 1 to 7.
        java.util.Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.HAND_IN_MONEY, new FieldMetaData("handInMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.PRE_IMPREST_MONEY, new FieldMetaData("preImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        tmpMap.put(_Fields.NEED_PRINT, new FieldMetaData("needPrint", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
        tmpMap.put(_Fields.SHOW_IMPREST_MONEY, new FieldMetaData("showImprestMoney", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.BOOL)));
        tmpMap.put(_Fields.NETWORK, new FieldMetaData("network", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
        tmpMap.put(_Fields.CASH, new FieldMetaData("cash", org.apache.thrift.TFieldRequirementType.OPTIONAL,
                new FieldValueMetaData(org.apache.thrift.protocol.TType.I64)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(RotaConfirmReq.class, metaDataMap);
    }

    /**
     * A new instance has every field unset: all bits clear and rotaId null, so it writes no fields
     * and equals any other all-unset instance.
     */
    public RotaConfirmReq() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public RotaConfirmReq(RotaConfirmReq other) {
        // Clearing and then OR-ing produces an exact copy of the other object's presence bits,
        // including bits for fields whose values are stale.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // The primitive values are copied whether or not they are set, so a stale value behind a
        // cleared bit carries over unchanged. This keeps the copy equal to the source under equals
        // and compareTo.
        this.handInMoney = other.handInMoney;
        this.preImprestMoney = other.preImprestMoney;
        this.needPrint = other.needPrint;
        // The String reference is shared rather than duplicated; since String is immutable, the
        // copy cannot be altered through the source.
        if (other.isSetRotaId()) {
            this.rotaId = other.rotaId;
        }
        this.showImprestMoney = other.showImprestMoney;
        this.network = other.network;
        this.cash = other.cash;
    }

    @Override
    public RotaConfirmReq deepCopy() {
        // Returns an independent copy through the copy constructor, so later setter calls on
        // either object leave the other untouched.
        return new RotaConfirmReq(this);
    }

    @Override
    public void clear() {
        // Each primitive field's bit is cleared and its value reset to the type default. Nulling
        // rotaId also unsets it, so afterwards the object equals a newly constructed
        // RotaConfirmReq.
        setHandInMoneyIsSet(false);
        this.handInMoney = 0L;
        setPreImprestMoneyIsSet(false);
        this.preImprestMoney = 0L;
        setNeedPrintIsSet(false);
        this.needPrint = false;
        this.rotaId = null;
        setShowImprestMoneyIsSet(false);
        this.showImprestMoney = false;
        setNetworkIsSet(false);
        this.network = 0;
        setCashIsSet(false);
        this.cash = 0L;
    }

    public long getHandInMoney() {
        return this.handInMoney;
    }

    /**
     * Stores the value and marks it present, then returns this so calls can chain, for example new
     * RotaConfirmReq().setHandInMoney(209000).setNeedPrint(true).
     */
    public RotaConfirmReq setHandInMoney(long handInMoney) {
        this.handInMoney = handInMoney;
        setHandInMoneyIsSet(true);
        return this;
    }

    /**
     * Clearing the bit leaves the stored value in place. After setHandInMoney(100) then
     * unsetHandInMoney(), getHandInMoney() still returns 100, but isSetHandInMoney() is false and
     * neither writer sends it.
     */
    public void unsetHandInMoney() {
        __isset_bit_vector.clear(__HANDINMONEY_ISSET_ID);
    }

    /** Returns true if field handInMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetHandInMoney() {
        return __isset_bit_vector.get(__HANDINMONEY_ISSET_ID);
    }

    /**
     * Passing true marks the field present without touching its value, so whatever value is
     * currently stored (0 if it was never assigned) becomes the value that is written. The scheme
     * readers call this right after assigning the field directly.
     */
    public void setHandInMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__HANDINMONEY_ISSET_ID, value);
    }

    public long getPreImprestMoney() {
        return this.preImprestMoney;
    }

    public RotaConfirmReq setPreImprestMoney(long preImprestMoney) {
        this.preImprestMoney = preImprestMoney;
        setPreImprestMoneyIsSet(true);
        return this;
    }

    public void unsetPreImprestMoney() {
        __isset_bit_vector.clear(__PREIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field preImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetPreImprestMoney() {
        return __isset_bit_vector.get(__PREIMPRESTMONEY_ISSET_ID);
    }

    public void setPreImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__PREIMPRESTMONEY_ISSET_ID, value);
    }

    public boolean isNeedPrint() {
        return this.needPrint;
    }

    public RotaConfirmReq setNeedPrint(boolean needPrint) {
        this.needPrint = needPrint;
        setNeedPrintIsSet(true);
        return this;
    }

    public void unsetNeedPrint() {
        __isset_bit_vector.clear(__NEEDPRINT_ISSET_ID);
    }

    /** Returns true if field needPrint is set (has been assigned a value) and false otherwise */
    public boolean isSetNeedPrint() {
        return __isset_bit_vector.get(__NEEDPRINT_ISSET_ID);
    }

    public void setNeedPrintIsSet(boolean value) {
        __isset_bit_vector.set(__NEEDPRINT_ISSET_ID, value);
    }

    public String getRotaId() {
        return this.rotaId;
    }

    /**
     * Passing null here leaves the field unset, because presence is only the non-null test.
     */
    public RotaConfirmReq setRotaId(String rotaId) {
        this.rotaId = rotaId;
        return this;
    }

    public void unsetRotaId() {
        this.rotaId = null;
    }

    /** Returns true if field rotaId is set (has been assigned a value) and false otherwise */
    public boolean isSetRotaId() {
        return this.rotaId != null;
    }

    /**
     * Only false has an effect, by nulling the String. True does nothing, since presence cannot be
     * forced without a value; the readers call it with true after assigning a String that is
     * already non-null.
     */
    public void setRotaIdIsSet(boolean value) {
        if (!value) {
            this.rotaId = null;
        }
    }

    public boolean isShowImprestMoney() {
        return this.showImprestMoney;
    }

    public RotaConfirmReq setShowImprestMoney(boolean showImprestMoney) {
        this.showImprestMoney = showImprestMoney;
        setShowImprestMoneyIsSet(true);
        return this;
    }

    public void unsetShowImprestMoney() {
        __isset_bit_vector.clear(__SHOWIMPRESTMONEY_ISSET_ID);
    }

    /** Returns true if field showImprestMoney is set (has been assigned a value) and false otherwise */
    public boolean isSetShowImprestMoney() {
        return __isset_bit_vector.get(__SHOWIMPRESTMONEY_ISSET_ID);
    }

    public void setShowImprestMoneyIsSet(boolean value) {
        __isset_bit_vector.set(__SHOWIMPRESTMONEY_ISSET_ID, value);
    }

    public int getNetwork() {
        return this.network;
    }

    public RotaConfirmReq setNetwork(int network) {
        this.network = network;
        setNetworkIsSet(true);
        return this;
    }

    public void unsetNetwork() {
        __isset_bit_vector.clear(__NETWORK_ISSET_ID);
    }

    /** Returns true if field network is set (has been assigned a value) and false otherwise */
    public boolean isSetNetwork() {
        return __isset_bit_vector.get(__NETWORK_ISSET_ID);
    }

    public void setNetworkIsSet(boolean value) {
        __isset_bit_vector.set(__NETWORK_ISSET_ID, value);
    }

    public long getCash() {
        return this.cash;
    }

    public RotaConfirmReq setCash(long cash) {
        this.cash = cash;
        setCashIsSet(true);
        return this;
    }

    public void unsetCash() {
        __isset_bit_vector.clear(__CASH_ISSET_ID);
    }

    /** Returns true if field cash is set (has been assigned a value) and false otherwise */
    public boolean isSetCash() {
        return __isset_bit_vector.get(__CASH_ISSET_ID);
    }

    public void setCashIsSet(boolean value) {
        __isset_bit_vector.set(__CASH_ISSET_ID, value);
    }

    /**
     * A null value unsets the field. Any other value is cast to the field's exact box type and
     * unboxed, so the box must match: passing an Integer 5 for HAND_IN_MONEY throws
     * ClassCastException because an Integer is not a Long. A null field makes the enum switch
     * throw NullPointerException.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case HAND_IN_MONEY:
                if (value == null) {
                    unsetHandInMoney();
                } else {
                    setHandInMoney((Long) value);
                }
                break;

            case PRE_IMPREST_MONEY:
                if (value == null) {
                    unsetPreImprestMoney();
                } else {
                    setPreImprestMoney((Long) value);
                }
                break;

            case NEED_PRINT:
                if (value == null) {
                    unsetNeedPrint();
                } else {
                    setNeedPrint((Boolean) value);
                }
                break;

            case ROTA_ID:
                if (value == null) {
                    unsetRotaId();
                } else {
                    setRotaId((String) value);
                }
                break;

            case SHOW_IMPREST_MONEY:
                if (value == null) {
                    unsetShowImprestMoney();
                } else {
                    setShowImprestMoney((Boolean) value);
                }
                break;

            case NETWORK:
                if (value == null) {
                    unsetNetwork();
                } else {
                    setNetwork((Integer) value);
                }
                break;

            case CASH:
                if (value == null) {
                    unsetCash();
                } else {
                    setCash((Long) value);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Returns the boxed current value whether or not the field is set, so an unset cash field
     * still yields 0L or a stale number. Call isSet to tell absence apart from a real zero.
     */
    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case HAND_IN_MONEY:
                return getHandInMoney();

            case PRE_IMPREST_MONEY:
                return getPreImprestMoney();

            case NEED_PRINT:
                return isNeedPrint();

            case ROTA_ID:
                return getRotaId();

            case SHOW_IMPREST_MONEY:
                return isShowImprestMoney();

            case NETWORK:
                return getNetwork();

            case CASH:
                return getCash();

            default:
                throw new IllegalStateException();
        }
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected here with IllegalArgumentException, whereas getFieldValue and
        // setFieldValue would fail with NullPointerException at their switch.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case HAND_IN_MONEY:
                return isSetHandInMoney();
            case PRE_IMPREST_MONEY:
                return isSetPreImprestMoney();
            case NEED_PRINT:
                return isSetNeedPrint();
            case ROTA_ID:
                return isSetRotaId();
            case SHOW_IMPREST_MONEY:
                return isSetShowImprestMoney();
            case NETWORK:
                return isSetNetwork();
            case CASH:
                return isSetCash();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean equals(Object that) {
        // Anything that is not a RotaConfirmReq, including null, is unequal. Instances go to the
        // typed overload below.
        if (that == null)
            return false;
        if (that instanceof RotaConfirmReq)
            return this.equals((RotaConfirmReq) that);
        return false;
    }

    /**
     * Checks each field in id order. If both sides lack a field, it is skipped whatever values are
     * stored; if only one side has it, the result is false; if both have it, the values must
     * match. For example, two objects whose cash fields hold 5 and 7 but are both unset still
     * compare equal.
     */
    public boolean equals(RotaConfirmReq that) {
        if (that == null)
            return false;

        boolean this_present_handInMoney = this.isSetHandInMoney();
        boolean that_present_handInMoney = that.isSetHandInMoney();
        if (this_present_handInMoney || that_present_handInMoney) {
            if (!(this_present_handInMoney && that_present_handInMoney))
                return false;
            if (this.handInMoney != that.handInMoney)
                return false;
        }

        boolean this_present_preImprestMoney = this.isSetPreImprestMoney();
        boolean that_present_preImprestMoney = that.isSetPreImprestMoney();
        if (this_present_preImprestMoney || that_present_preImprestMoney) {
            if (!(this_present_preImprestMoney && that_present_preImprestMoney))
                return false;
            if (this.preImprestMoney != that.preImprestMoney)
                return false;
        }

        boolean this_present_needPrint = this.isSetNeedPrint();
        boolean that_present_needPrint = that.isSetNeedPrint();
        if (this_present_needPrint || that_present_needPrint) {
            if (!(this_present_needPrint && that_present_needPrint))
                return false;
            if (this.needPrint != that.needPrint)
                return false;
        }

        boolean this_present_rotaId = this.isSetRotaId();
        boolean that_present_rotaId = that.isSetRotaId();
        if (this_present_rotaId || that_present_rotaId) {
            if (!(this_present_rotaId && that_present_rotaId))
                return false;
            // Both Strings are non-null at this point, because presence means non-null, so this
            // call cannot throw NullPointerException.
            if (!this.rotaId.equals(that.rotaId))
                return false;
        }

        boolean this_present_showImprestMoney = this.isSetShowImprestMoney();
        boolean that_present_showImprestMoney = that.isSetShowImprestMoney();
        if (this_present_showImprestMoney || that_present_showImprestMoney) {
            if (!(this_present_showImprestMoney && that_present_showImprestMoney))
                return false;
            if (this.showImprestMoney != that.showImprestMoney)
                return false;
        }

        boolean this_present_network = this.isSetNetwork();
        boolean that_present_network = that.isSetNetwork();
        if (this_present_network || that_present_network) {
            if (!(this_present_network && that_present_network))
                return false;
            if (this.network != that.network)
                return false;
        }

        boolean this_present_cash = this.isSetCash();
        boolean that_present_cash = that.isSetCash();
        if (this_present_cash || that_present_cash) {
            if (!(this_present_cash && that_present_cash))
                return false;
            if (this.cash != that.cash)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0. Any two objects that equals treats as equal therefore share
        // a hash, including pairs that differ only in unset values, but hash-based collections
        // place all instances in one bucket.
        return 0;
    }

    @Override
    public int compareTo(RotaConfirmReq other) {
        // If other is an instance of a different class, ordering falls back to comparing the two
        // class names. A null other throws NullPointerException from getClass().
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Presence is compared before value, and Boolean orders false before true, so an object
        // lacking handInMoney sorts before one that has it, whatever the value. The fields are
        // examined in id order, and the first difference decides the result.
        lastComparison = Boolean.valueOf(isSetHandInMoney()).compareTo(Boolean.valueOf(other.isSetHandInMoney()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetHandInMoney()) {
            lastComparison = TBaseHelper.compareTo(this.handInMoney, other.handInMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPreImprestMoney()).compareTo(Boolean.valueOf(other.isSetPreImprestMoney()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPreImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.preImprestMoney, other.preImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNeedPrint()).compareTo(Boolean.valueOf(other.isSetNeedPrint()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNeedPrint()) {
            lastComparison = TBaseHelper.compareTo(this.needPrint, other.needPrint);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRotaId()).compareTo(Boolean.valueOf(other.isSetRotaId()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRotaId()) {
            // Once the presence check above has passed, both Strings are non-null, and they are
            // ordered lexicographically by character code as String.compareTo would order them.
            lastComparison = TBaseHelper.compareTo(this.rotaId, other.rotaId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetShowImprestMoney()).compareTo(Boolean.valueOf(other.isSetShowImprestMoney()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetShowImprestMoney()) {
            lastComparison = TBaseHelper.compareTo(this.showImprestMoney, other.showImprestMoney);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetNetwork()).compareTo(Boolean.valueOf(other.isSetNetwork()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetNetwork()) {
            lastComparison = TBaseHelper.compareTo(this.network, other.network);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetCash()).compareTo(Boolean.valueOf(other.isSetCash()));
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCash()) {
            lastComparison = TBaseHelper.compareTo(this.cash, other.cash);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Lists only the set fields, in id order and separated by commas. For example, an object
        // with handInMoney and needPrint set prints "RotaConfirmReq(handInMoney:209000,
        // needPrint:true)", and an empty one prints "RotaConfirmReq()".
        StringBuilder sb = new StringBuilder("RotaConfirmReq(");
        boolean first = true;

        if (isSetHandInMoney()) {
            sb.append("handInMoney:");
            sb.append(this.handInMoney);
            first = false;
        }
        if (isSetPreImprestMoney()) {
            if (!first) sb.append(", ");
            sb.append("preImprestMoney:");
            sb.append(this.preImprestMoney);
            first = false;
        }
        if (isSetNeedPrint()) {
            if (!first) sb.append(", ");
            sb.append("needPrint:");
            sb.append(this.needPrint);
            first = false;
        }
        if (isSetRotaId()) {
            if (!first) sb.append(", ");
            sb.append("rotaId:");
            if (this.rotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaId);
            }
            first = false;
        }
        if (isSetShowImprestMoney()) {
            if (!first) sb.append(", ");
            sb.append("showImprestMoney:");
            sb.append(this.showImprestMoney);
            first = false;
        }
        if (isSetNetwork()) {
            if (!first) sb.append(", ");
            sb.append("network:");
            sb.append(this.network);
            first = false;
        }
        if (isSetCash()) {
            if (!first) sb.append(", ");
            sb.append("cash:");
            sb.append(this.cash);
            first = false;
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Every field is optional, so there is nothing to check. The standard scheme calls this after
     * reading and before writing, but the tuple scheme never calls it.
     */
    public void validate() throws TException {
        // check for required fields
    }

    /**
     * Java serialization stores the object as Thrift compact-protocol bytes, written through the
     * standard scheme. Any TException is wrapped in an IOException so that it fits the
     * serialization contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * BitSet grows on demand, so the size hint of 1 still lets read record all six presence bits
     * (indices 0–5).
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // it doesn't seem like you should have to do this, but java serialization is wacky, and doesn't call the default constructor.
            __isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * These descriptors supply the name, wire type and id that the standard scheme writes in each
     * field header. Each must agree with _Fields and with the type checks in the read loop.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaConfirmReq");

    private static final TField HAND_IN_MONEY_FIELD_DESC = new TField("handInMoney", TType.I64, (short)1);
    private static final TField PRE_IMPREST_MONEY_FIELD_DESC = new TField("preImprestMoney", TType.I64, (short)2);
    private static final TField NEED_PRINT_FIELD_DESC = new TField("needPrint", TType.BOOL, (short)3);
    private static final TField ROTA_ID_FIELD_DESC = new TField("rotaId", TType.STRING, (short)4);
    private static final TField SHOW_IMPREST_MONEY_FIELD_DESC = new TField("showImprestMoney", TType.BOOL, (short)5);
    private static final TField NETWORK_FIELD_DESC = new TField("network", TType.I32, (short)6);
    private static final TField CASH_FIELD_DESC = new TField("cash", TType.I64, (short)7);

    /**
     * Keyed by scheme class. read and write look up the class that the protocol reports from
     * getScheme(), and the factory hands out a new scheme object for each call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new RotaConfirmReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaConfirmReqTupleSchemeFactory());
    }

        @Override
    public void read(TProtocol iprot) throws TException {
        // Chooses the tagged standard scheme or the positional tuple scheme to suit the protocol,
        // then fills this object in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

            @Override
    public void write(TProtocol oprot) throws TException {
        // Uses the same lookup as read, so a given protocol writes and reads with the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    private static class RotaConfirmReqStandardSchemeFactory implements SchemeFactory {
        public RotaConfirmReqStandardScheme getScheme() {
            return new RotaConfirmReqStandardScheme();
        }
    }

    /**
     * Writes each present field with its id and type and reads fields in any order, which lets a
     * sender and a receiver with different field lists still exchange messages.
     */
    private static class RotaConfirmReqStandardScheme extends StandardScheme<RotaConfirmReq> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, RotaConfirmReq struct) throws org.apache.thrift.TException {
            TField schemeField;
            // Fields absent from the input are not reset, so reading into an object that already
            // holds values leaves their old values and presence bits in place.
            iprot.readStructBegin();
            while (true)
            {
                // Reads field headers until the STOP marker that the writer emits after its last
                // field.
                schemeField = iprot.readFieldBegin();
                if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // HAND_IN_MONEY
                        // The value is read only when the wire type matches. If id 1 arrives as an
                        // I32, it is skipped and handInMoney keeps its previous state rather than
                        // being misread.
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.handInMoney = iprot.readI64();
                            struct.setHandInMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // PRE_IMPREST_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.preImprestMoney = iprot.readI64();
                            struct.setPreImprestMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // NEED_PRINT
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.needPrint = iprot.readBool();
                            struct.setNeedPrintIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // ROTA_ID
                        if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
                            struct.rotaId = iprot.readString();
                            // This call has no effect. The field is present because readString has
                            // just stored a String there.
                            struct.setRotaIdIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // SHOW_IMPREST_MONEY
                        if (schemeField.type == org.apache.thrift.protocol.TType.BOOL) {
                            struct.showImprestMoney = iprot.readBool();
                            struct.setShowImprestMoneyIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // NETWORK
                        if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
                            struct.network = iprot.readI32();
                            struct.setNetworkIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // CASH
                        if (schemeField.type == org.apache.thrift.protocol.TType.I64) {
                            struct.cash = iprot.readI64();
                            struct.setCashIsSet(true);
                        } else {
                            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // An unknown id is skipped along with its whole value, so a message from a
                    // sender with more fields can still be read.
                    default:
                        org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the closing struct marker has been consumed, so it sees the fully
            // populated object.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, RotaConfirmReq struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // Writes only the present fields, in id order, so unset fields cost nothing on the
            // wire.
            if (struct.isSetHandInMoney()) {
                oprot.writeFieldBegin(HAND_IN_MONEY_FIELD_DESC);
                oprot.writeI64(struct.handInMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetPreImprestMoney()) {
                oprot.writeFieldBegin(PRE_IMPREST_MONEY_FIELD_DESC);
                oprot.writeI64(struct.preImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNeedPrint()) {
                oprot.writeFieldBegin(NEED_PRINT_FIELD_DESC);
                oprot.writeBool(struct.needPrint);
                oprot.writeFieldEnd();
            }
            // Both conditions test the same non-null state, so the field is written exactly when
            // rotaId holds a String.
            if (struct.rotaId != null) {
                if (struct.isSetRotaId()) {
                    oprot.writeFieldBegin(ROTA_ID_FIELD_DESC);
                    oprot.writeString(struct.rotaId);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetShowImprestMoney()) {
                oprot.writeFieldBegin(SHOW_IMPREST_MONEY_FIELD_DESC);
                oprot.writeBool(struct.showImprestMoney);
                oprot.writeFieldEnd();
            }
            if (struct.isSetNetwork()) {
                oprot.writeFieldBegin(NETWORK_FIELD_DESC);
                oprot.writeI32(struct.network);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCash()) {
                oprot.writeFieldBegin(CASH_FIELD_DESC);
                oprot.writeI64(struct.cash);
                oprot.writeFieldEnd();
            }
            // The STOP marker ends the reader's loop. Without it, the reader would go on consuming
            // bytes as field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class RotaConfirmReqTupleSchemeFactory implements SchemeFactory {
        public RotaConfirmReqTupleScheme getScheme() {
            return new RotaConfirmReqTupleScheme();
        }
    }

    /**
     * Puts no field ids or types on the wire, only a presence bitmask followed by values in a
     * fixed order. Both ends must therefore use the same field list and order. The cast requires a
     * TTupleProtocol and fails with ClassCastException for any other protocol.
     */
    private static class RotaConfirmReqTupleScheme extends TupleScheme<RotaConfirmReq> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, RotaConfirmReq struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions follow field id minus one and are not the presence-bit ids: rotaId
            // takes bit 3, so showImprestMoney is bit 4 here but 3 in the object's presence bits.
            // With handInMoney and rotaId set, bits 0 and 3 are written.
            BitSet optionals = new BitSet();
            if (struct.isSetHandInMoney()) {
                optionals.set(0);
            }
            if (struct.isSetPreImprestMoney()) {
                optionals.set(1);
            }
            if (struct.isSetNeedPrint()) {
                optionals.set(2);
            }
            if (struct.isSetRotaId()) {
                optionals.set(3);
            }
            if (struct.isSetShowImprestMoney()) {
                optionals.set(4);
            }
            if (struct.isSetNetwork()) {
                optionals.set(5);
            }
            if (struct.isSetCash()) {
                optionals.set(6);
            }
            // A fixed width of 7 bits, matching the seven fields. The reader must request the same
            // width to stay aligned with the values that follow.
            oprot.writeBitSet(optionals, 7);
            // Values follow in the same order as the bits, one per set bit and with no separators.
            // Reordering these blocks without changing read would shift every later value.
            if (struct.isSetHandInMoney()) {
                oprot.writeI64(struct.handInMoney);
            }
            if (struct.isSetPreImprestMoney()) {
                oprot.writeI64(struct.preImprestMoney);
            }
            if (struct.isSetNeedPrint()) {
                oprot.writeBool(struct.needPrint);
            }
            if (struct.isSetRotaId()) {
                oprot.writeString(struct.rotaId);
            }
            if (struct.isSetShowImprestMoney()) {
                oprot.writeBool(struct.showImprestMoney);
            }
            if (struct.isSetNetwork()) {
                oprot.writeI32(struct.network);
            }
            if (struct.isSetCash()) {
                oprot.writeI64(struct.cash);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, RotaConfirmReq struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // The width must match the writer's 7. Each set bit then consumes its value in bit
            // order, and fields whose bits are clear keep whatever this object already held.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.handInMoney = iprot.readI64();
                struct.setHandInMoneyIsSet(true);
            }
            if (incoming.get(1)) {
                struct.preImprestMoney = iprot.readI64();
                struct.setPreImprestMoneyIsSet(true);
            }
            if (incoming.get(2)) {
                struct.needPrint = iprot.readBool();
                struct.setNeedPrintIsSet(true);
            }
            if (incoming.get(3)) {
                // Any String read here is non-null, so the field becomes present without a
                // presence bit. The setRotaIdIsSet(true) call that follows changes nothing.
                struct.rotaId = iprot.readString();
                struct.setRotaIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.showImprestMoney = iprot.readBool();
                struct.setShowImprestMoneyIsSet(true);
            }
            if (incoming.get(5)) {
                struct.network = iprot.readI32();
                struct.setNetworkIsSet(true);
            }
            if (incoming.get(6)) {
                // This is the last value in the tuple layout; a field added later would need a new
                // bit and a value read after this one on both sides.
                struct.cash = iprot.readI64();
                struct.setCashIsSet(true);
            }
        }
    }

}
