/*
 * Holds five optional request fields: a payment method code, a start and end time, a rota id, and
 * a payment type name. It converts them to and from the Thrift wire format. The three primitive
 * fields record presence in a bit vector, and the two strings count as present when they are
 * non-null. The presence checks, equals, compareTo, toString and both serializers all go by that
 * presence rather than by the raw values. read and write pick a scheme factory from a static map
 * keyed by the protocol's scheme class: either a field-tagged standard encoding or a compact tuple
 * encoding led by a five-bit presence mask. Java serialization goes through the same Thrift path
 * using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to.detail;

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

/**
 * 现金实收明细列表请求
 */
@TypeDoc(
    description = "RotaPaymentDetailReq",
    summary = "现金实收明细列表请求",
    category = TypeCategory.STRUCT
)
public class RotaPaymentDetailReq implements Serializable, Cloneable, TBase<RotaPaymentDetailReq, RotaPaymentDetailReq._Fields> {
    /**
     * Struct name that the standard scheme passes to writeStructBegin before any field.
     */
    private static final TStruct STRUCT_DESC = new TStruct("RotaPaymentDetailReq");
    /**
     * Each descriptor pairs a field name with its Thrift type byte (8 is i32, 10 is i64, 11 is
     * string) and its field id 1 to 5. The standard scheme writes these ahead of each present
     * value, so the ids must stay in step with _Fields and with the read switch.
     */
    private static final TField PAY_METHOD_CODE_FIELD_DESC = new TField("payMethodCode", (byte)8, (short)1);
    private static final TField START_TIME_FIELD_DESC = new TField("startTime", (byte)10, (short)2);
    private static final TField END_TIME_FIELD_DESC = new TField("endTime", (byte)10, (short)3);
    private static final TField ROTA_ID_FIELD_DESC = new TField("rotaId", (byte)11, (short)4);
    private static final TField PAY_TYPE_NAME_FIELD_DESC = new TField("payTypeName", (byte)11, (short)5);
    /**
     * Filled in the static block with the standard and tuple factories only; read and write cast
     * the lookup result directly, so a protocol reporting any other scheme class gets null back
     * and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Unmodifiable map from each field to its name, requirement and value type; the static block
     * also registers it with Thrift's global struct metadata registry.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Bit positions in __isset_bit_vector for the three primitive fields, which cannot use null to
     * mark absence.
     */
    private static final int __PAYMETHODCODE_ISSET_ID = 0;
    private static final int __STARTTIME_ISSET_ID = 1;
    private static final int __ENDTIME_ISSET_ID = 2;
    /**
     * Presence flags for payMethodCode, startTime and endTime, because 0 is a legitimate value for
     * each and cannot mean unset; the string fields rely on null instead.
     */
    private BitSet __isset_bit_vector;
    private _Fields[] optionals;
    /**
     * Both schemes write this public field directly. A caller that assigns it without
     * setPayMethodCode leaves presence bit 0 clear, so equals, toString and the serializers treat
     * the value as absent.
     */
    @FieldDoc(
        description = "payMethodCode",
        remark = "支付方式",
        values = {""},
        requiredness = Requiredness.OPTIONAL
    )
    public int payMethodCode;
    /**
     * 64-bit value whose presence is bit 1. Like endTime, it is compared, copied and serialized
     * only while its bit is set.
     */
    @FieldDoc(
        description = "startTime",
        remark = "开始时间",
        values = {""},
        requiredness = Requiredness.OPTIONAL
    )
    public long startTime;
    /**
     * 64-bit value whose presence is bit 2; clear() and unsetEndTime drop it from serialization.
     */
    @FieldDoc(
        description = "endTime",
        remark = "结束时间",
        values = {""},
        requiredness = Requiredness.OPTIONAL
    )
    public long endTime;
    /**
     * Present exactly when non-null, so an empty string still counts as set and is written to the
     * wire.
     */
    @FieldDoc(
        description = "rotaId",
        remark = "班次id",
        values = {""},
        requiredness = Requiredness.OPTIONAL
    )
    public String rotaId;
    /**
     * Present exactly when non-null, like rotaId; setting it to null is the same as unsetting it.
     */
    @FieldDoc(
        description = "payTypeName",
        remark = "支付名称:团购券场景使用",
        values = {""},
        requiredness = Requiredness.OPTIONAL
    )
    public String payTypeName;

    /**
     * Starts with every field absent. The BitSet is sized for the three primitive flags, and both
     * strings are null.
     */
    public RotaPaymentDetailReq() {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{_Fields.PAY_METHOD_CODE, _Fields.START_TIME, _Fields.END_TIME, _Fields.ROTA_ID, _Fields.PAY_TYPE_NAME};
    }

    /**
     * Copies presence by OR-ing the other's flags into a fresh, cleared vector, so both objects
     * report the same set fields. The strings are immutable, so sharing the references is enough
     * for deepCopy.
     */
    public RotaPaymentDetailReq(RotaPaymentDetailReq other) {
        this.__isset_bit_vector = new BitSet(3);
        this.optionals = new _Fields[]{_Fields.PAY_METHOD_CODE, _Fields.START_TIME, _Fields.END_TIME, _Fields.ROTA_ID, _Fields.PAY_TYPE_NAME};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.payMethodCode = other.payMethodCode;
        this.startTime = other.startTime;
        this.endTime = other.endTime;
        if (other.isSetRotaId()) {
            this.rotaId = other.rotaId;
        }

        if (other.isSetPayTypeName()) {
            this.payTypeName = other.payTypeName;
        }

    }

    public RotaPaymentDetailReq deepCopy() {
        return new RotaPaymentDetailReq(this);
    }

    /**
     * Returns the object to its freshly constructed state: all three flags off, primitives zeroed
     * and both strings null, so nothing is serialized afterwards.
     */
    public void clear() {
        this.setPayMethodCodeIsSet(false);
        this.payMethodCode = 0;
        this.setStartTimeIsSet(false);
        this.startTime = 0L;
        this.setEndTimeIsSet(false);
        this.endTime = 0L;
        this.rotaId = null;
        this.payTypeName = null;
    }

    public int getPayMethodCode() {
        return this.payMethodCode;
    }

    /**
     * Stores the value and raises bit 0, returning this so calls chain, e.g. new
     * RotaPaymentDetailReq().setPayMethodCode(3).setStartTime(t).
     */
    public RotaPaymentDetailReq setPayMethodCode(int payMethodCode) {
        this.payMethodCode = payMethodCode;
        this.setPayMethodCodeIsSet(true);
        return this;
    }

    /**
     * Only lowers the flag and leaves the number in place. For example, setPayMethodCode(5) then
     * unsetPayMethodCode() leaves getPayMethodCode() at 5, but isSetPayMethodCode() is false and
     * the field is not written.
     */
    public void unsetPayMethodCode() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPayMethodCode() {
        return this.__isset_bit_vector.get(0);
    }

    public void setPayMethodCodeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Stores the value and raises bit 1; the standard scheme then writes it as field id 2.
     */
    public RotaPaymentDetailReq setStartTime(long startTime) {
        this.startTime = startTime;
        this.setStartTimeIsSet(true);
        return this;
    }

    /**
     * Lowers bit 1 only; getStartTime still returns the last stored value.
     */
    public void unsetStartTime() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetStartTime() {
        return this.__isset_bit_vector.get(1);
    }

    public void setStartTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public long getEndTime() {
        return this.endTime;
    }

    /**
     * Stores the value and raises bit 2 so equals, compareTo and both schemes include it.
     */
    public RotaPaymentDetailReq setEndTime(long endTime) {
        this.endTime = endTime;
        this.setEndTimeIsSet(true);
        return this;
    }

    /**
     * Lowers bit 2 only; getEndTime still returns the last stored value.
     */
    public void unsetEndTime() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetEndTime() {
        return this.__isset_bit_vector.get(2);
    }

    public void setEndTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public String getRotaId() {
        return this.rotaId;
    }

    /**
     * No flag is involved: passing null unsets the field, and any non-null string, including an
     * empty one, makes it present.
     */
    public RotaPaymentDetailReq setRotaId(String rotaId) {
        this.rotaId = rotaId;
        return this;
    }

    public void unsetRotaId() {
        this.rotaId = null;
    }

    public boolean isSetRotaId() {
        return this.rotaId != null;
    }

    /**
     * Only false has an effect, clearing the string; true cannot mark a null rotaId as present,
     * since presence is derived from non-null.
     */
    public void setRotaIdIsSet(boolean value) {
        if (!value) {
            this.rotaId = null;
        }

    }

    public String getPayTypeName() {
        return this.payTypeName;
    }

    public RotaPaymentDetailReq setPayTypeName(String payTypeName) {
        this.payTypeName = payTypeName;
        return this;
    }

    public void unsetPayTypeName() {
        this.payTypeName = null;
    }

    public boolean isSetPayTypeName() {
        return this.payTypeName != null;
    }

    /**
     * Only false has an effect: it nulls the field. A true value leaves presence to whatever
     * string is already stored.
     */
    public void setPayTypeNameIsSet(boolean value) {
        if (!value) {
            this.payTypeName = null;
        }

    }

    /**
     * Generic setter keyed by _Fields, where null means unset. A non-null value is cast to the
     * field's boxed type, so passing an Integer for START_TIME throws ClassCastException, and the
     * cast value is unboxed into the typed setter.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case PAY_METHOD_CODE:
                if (value == null) {
                    this.unsetPayMethodCode();
                } else {
                    this.setPayMethodCode((Integer)value);
                }
                break;
            case START_TIME:
                if (value == null) {
                    this.unsetStartTime();
                } else {
                    this.setStartTime((Long)value);
                }
                break;
            case END_TIME:
                if (value == null) {
                    this.unsetEndTime();
                } else {
                    this.setEndTime((Long)value);
                }
                break;
            case ROTA_ID:
                if (value == null) {
                    this.unsetRotaId();
                } else {
                    this.setRotaId((String)value);
                }
                break;
            case PAY_TYPE_NAME:
                if (value == null) {
                    this.unsetPayTypeName();
                } else {
                    this.setPayTypeName((String)value);
                }
        }

    }

    /**
     * Boxes primitives and returns the stored value even when the field is unset, e.g. 0 for a
     * never-set payMethodCode. A null field throws NullPointerException at the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case PAY_METHOD_CODE:
                return this.getPayMethodCode();
            case START_TIME:
                return this.getStartTime();
            case END_TIME:
                return this.getEndTime();
            case ROTA_ID:
                return this.getRotaId();
            case PAY_TYPE_NAME:
                return this.getPayTypeName();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Delegates to the per-field presence check; a null field is rejected with
     * IllegalArgumentException before the switch.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case PAY_METHOD_CODE:
                    return this.isSetPayMethodCode();
                case START_TIME:
                    return this.isSetStartTime();
                case END_TIME:
                    return this.isSetEndTime();
                case ROTA_ID:
                    return this.isSetRotaId();
                case PAY_TYPE_NAME:
                    return this.isSetPayTypeName();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Any non-null instance of this class is passed to the typed overload; anything else is
     * unequal.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof RotaPaymentDetailReq ? this.equals((RotaPaymentDetailReq)that) : false);
    }

    /**
     * Walks the fields in id order. If both sides lack a field, it matches. If only one has it,
     * the result is false. If both have it, the values are compared. For example, two objects with
     * payMethodCode unset are equal even if one stores 5 and the other 0.
     */
    public boolean equals(RotaPaymentDetailReq that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_payMethodCode = this.isSetPayMethodCode();
            boolean that_present_payMethodCode = that.isSetPayMethodCode();
            if (this_present_payMethodCode || that_present_payMethodCode) {
                if (!this_present_payMethodCode || !that_present_payMethodCode) {
                    return false;
                }

                if (this.payMethodCode != that.payMethodCode) {
                    return false;
                }
            }

            boolean this_present_startTime = this.isSetStartTime();
            boolean that_present_startTime = that.isSetStartTime();
            if (this_present_startTime || that_present_startTime) {
                if (!this_present_startTime || !that_present_startTime) {
                    return false;
                }

                if (this.startTime != that.startTime) {
                    return false;
                }
            }

            boolean this_present_endTime = this.isSetEndTime();
            boolean that_present_endTime = that.isSetEndTime();
            if (this_present_endTime || that_present_endTime) {
                if (!this_present_endTime || !that_present_endTime) {
                    return false;
                }

                if (this.endTime != that.endTime) {
                    return false;
                }
            }

            boolean this_present_rotaId = this.isSetRotaId();
            boolean that_present_rotaId = that.isSetRotaId();
            if (this_present_rotaId || that_present_rotaId) {
                if (!this_present_rotaId || !that_present_rotaId) {
                    return false;
                }

                if (!this.rotaId.equals(that.rotaId)) {
                    return false;
                }
            }

            boolean this_present_payTypeName = this.isSetPayTypeName();
            boolean that_present_payTypeName = that.isSetPayTypeName();
            if (this_present_payTypeName || that_present_payTypeName) {
                if (!this_present_payTypeName || !that_present_payTypeName) {
                    return false;
                }

                if (!this.payTypeName.equals(that.payTypeName)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns the same constant for every instance, which keeps it consistent with equals for any
     * pair.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name if the classes differ, then field by field in id order. An absent
     * field sorts before a present one because false < true, and values are compared only when
     * both are present. For example, with equal payMethodCode, a lacking startTime sorts before b
     * having it.
     */
    public int compareTo(RotaPaymentDetailReq other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetPayMethodCode()).compareTo(other.isSetPayMethodCode());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPayMethodCode()) {
                    lastComparison = TBaseHelper.compareTo(this.payMethodCode, other.payMethodCode);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetStartTime()).compareTo(other.isSetStartTime());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetStartTime()) {
                        lastComparison = TBaseHelper.compareTo(this.startTime, other.startTime);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetEndTime()).compareTo(other.isSetEndTime());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetEndTime()) {
                            lastComparison = TBaseHelper.compareTo(this.endTime, other.endTime);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetRotaId()).compareTo(other.isSetRotaId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetRotaId()) {
                                lastComparison = TBaseHelper.compareTo(this.rotaId, other.rotaId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetPayTypeName()).compareTo(other.isSetPayTypeName());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetPayTypeName()) {
                                    lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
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

    /**
     * Returns null for an id outside 1 to 5.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Chooses standard or tuple decoding by the protocol's scheme class via the static factory
     * map.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Chooses standard or tuple encoding by the protocol's scheme class; the standard scheme calls
     * validate before writing.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields, separated by commas, in id order. For example, payMethodCode 3
     * and rotaId "r1" give RotaPaymentDetailReq(payMethodCode:3, rotaId:r1).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("RotaPaymentDetailReq(");
        boolean first = true;
        if (this.isSetPayMethodCode()) {
            sb.append("payMethodCode:");
            sb.append(this.payMethodCode);
            first = false;
        }

        if (this.isSetStartTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("startTime:");
            sb.append(this.startTime);
            first = false;
        }

        if (this.isSetEndTime()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("endTime:");
            sb.append(this.endTime);
            first = false;
        }

        if (this.isSetRotaId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("rotaId:");
            if (this.rotaId == null) {
                sb.append("null");
            } else {
                sb.append(this.rotaId);
            }

            first = false;
        }

        if (this.isSetPayTypeName()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("payTypeName:");
            if (this.payTypeName == null) {
                sb.append("null");
            } else {
                sb.append(this.payTypeName);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required, so there is nothing to check; the standard scheme calls this after
     * reading and before writing.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct with Thrift's compact protocol over the object stream,
     * and any TException is wrapped in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Deserialization does not run the constructor, so the flag vector is null until created here,
     * and read needs it to record presence. The BitSet grows as bits 1 and 2 are set.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both encodings under their scheme classes. In the metadata, requirement byte 2
        // is Thrift's optional type, matching the OPTIONAL requiredness in each @FieldDoc.
        schemes.put(StandardScheme.class, new RotaPaymentDetailReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new RotaPaymentDetailReqTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.PAY_METHOD_CODE, new FieldMetaData("payMethodCode", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.START_TIME, new FieldMetaData("startTime", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.END_TIME, new FieldMetaData("endTime", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(_Fields.ROTA_ID, new FieldMetaData("rotaId", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(_Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in Thrift's global registry, so the field metadata can be looked up by
        // this class.
        FieldMetaData.addStructMetaDataMap(RotaPaymentDetailReq.class, metaDataMap);
    }

    /**
     * The compact encoding carries no field ids or types, only a presence mask followed by the
     * values, so writer and reader must agree on the same five fields in the same order.
     */
    private static class RotaPaymentDetailReqTupleScheme extends TupleScheme<RotaPaymentDetailReq> {
        private RotaPaymentDetailReqTupleScheme() {
        }

        public void write(TProtocol prot, RotaPaymentDetailReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field i in id order: payMethodCode is 0 and payTypeName is 4.
            BitSet optionals = new BitSet();
            if (struct.isSetPayMethodCode()) {
                optionals.set(0);
            }

            if (struct.isSetStartTime()) {
                optionals.set(1);
            }

            if (struct.isSetEndTime()) {
                optionals.set(2);
            }

            if (struct.isSetRotaId()) {
                optionals.set(3);
            }

            if (struct.isSetPayTypeName()) {
                optionals.set(4);
            }

            // Writes exactly five mask bits, then only the present values, in the same order the
            // reader consumes them.
            oprot.writeBitSet(optionals, 5);
            if (struct.isSetPayMethodCode()) {
                oprot.writeI32(struct.payMethodCode);
            }

            if (struct.isSetStartTime()) {
                oprot.writeI64(struct.startTime);
            }

            if (struct.isSetEndTime()) {
                oprot.writeI64(struct.endTime);
            }

            if (struct.isSetRotaId()) {
                oprot.writeString(struct.rotaId);
            }

            if (struct.isSetPayTypeName()) {
                oprot.writeString(struct.payTypeName);
            }

        }

        /**
         * Reads the five-bit mask, then each flagged value in write order; a field whose bit is
         * clear keeps whatever value the struct already held.
         */
        public void read(TProtocol prot, RotaPaymentDetailReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.payMethodCode = iprot.readI32();
                struct.setPayMethodCodeIsSet(true);
            }

            if (incoming.get(1)) {
                struct.startTime = iprot.readI64();
                struct.setStartTimeIsSet(true);
            }

            if (incoming.get(2)) {
                struct.endTime = iprot.readI64();
                struct.setEndTimeIsSet(true);
            }

            if (incoming.get(3)) {
                struct.rotaId = iprot.readString();
                // The flag call has no effect for true; rotaId counts as present because
                // readString returned a non-null string.
                struct.setRotaIdIsSet(true);
            }

            if (incoming.get(4)) {
                struct.payTypeName = iprot.readString();
                struct.setPayTypeNameIsSet(true);
            }

        }
    }

    private static class RotaPaymentDetailReqTupleSchemeFactory implements SchemeFactory {
        private RotaPaymentDetailReqTupleSchemeFactory() {
        }

        public RotaPaymentDetailReq.RotaPaymentDetailReqTupleScheme getScheme() {
            return new RotaPaymentDetailReq.RotaPaymentDetailReqTupleScheme();
        }
    }

    /**
     * Field-tagged encoding in which each value carries its id and type, so fields can be skipped
     * or arrive in any order.
     */
    private static class RotaPaymentDetailReqStandardScheme extends StandardScheme<RotaPaymentDetailReq> {
        private RotaPaymentDetailReqStandardScheme() {
        }

        /**
         * Loops over tagged fields until the stop marker. Fields missing from the payload keep
         * their existing values, and a repeated id overwrites the earlier one.
         */
        public void read(TProtocol prot, RotaPaymentDetailReq struct) throws TException {
            prot.readStructBegin();

            while(true) {
                TField schemeField = prot.readFieldBegin();
                // Type 0 is Thrift's STOP marker that ends the struct. validate runs only after
                // the closing readStructEnd.
                if (schemeField.type == 0) {
                    prot.readStructEnd();
                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.payMethodCode = prot.readI32();
                            struct.setPayMethodCodeIsSet(true);
                        } else {
                            // A known id with an unexpected type is skipped rather than read, so
                            // that field keeps its prior value.
                            TProtocolUtil.skip(prot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 10) {
                            struct.startTime = prot.readI64();
                            struct.setStartTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 10) {
                            struct.endTime = prot.readI64();
                            struct.setEndTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 11) {
                            struct.rotaId = prot.readString();
                            struct.setRotaIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 11) {
                            struct.payTypeName = prot.readString();
                            struct.setPayTypeNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(prot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids outside 1 to 5 are skipped whole, so the payload still parses.
                        TProtocolUtil.skip(prot, schemeField.type);
                }

                prot.readFieldEnd();
            }
        }

        /**
         * Validates first, then writes only present fields in ascending id order, and ends with a
         * stop marker so the reader's loop terminates.
         */
        public void write(TProtocol prot, RotaPaymentDetailReq struct) throws TException {
            struct.validate();
            prot.writeStructBegin(RotaPaymentDetailReq.STRUCT_DESC);
            if (struct.isSetPayMethodCode()) {
                prot.writeFieldBegin(RotaPaymentDetailReq.PAY_METHOD_CODE_FIELD_DESC);
                prot.writeI32(struct.payMethodCode);
                prot.writeFieldEnd();
            }

            if (struct.isSetStartTime()) {
                prot.writeFieldBegin(RotaPaymentDetailReq.START_TIME_FIELD_DESC);
                prot.writeI64(struct.startTime);
                prot.writeFieldEnd();
            }

            if (struct.isSetEndTime()) {
                prot.writeFieldBegin(RotaPaymentDetailReq.END_TIME_FIELD_DESC);
                prot.writeI64(struct.endTime);
                prot.writeFieldEnd();
            }

            if (struct.rotaId != null && struct.isSetRotaId()) {
                prot.writeFieldBegin(RotaPaymentDetailReq.ROTA_ID_FIELD_DESC);
                prot.writeString(struct.rotaId);
                prot.writeFieldEnd();
            }

            if (struct.payTypeName != null && struct.isSetPayTypeName()) {
                prot.writeFieldBegin(RotaPaymentDetailReq.PAY_TYPE_NAME_FIELD_DESC);
                prot.writeString(struct.payTypeName);
                prot.writeFieldEnd();
            }

            prot.writeFieldStop();
            prot.writeStructEnd();
        }
    }

    private static class RotaPaymentDetailReqStandardSchemeFactory implements SchemeFactory {
        private RotaPaymentDetailReqStandardSchemeFactory() {
        }

        public RotaPaymentDetailReq.RotaPaymentDetailReqStandardScheme getScheme() {
            return new RotaPaymentDetailReq.RotaPaymentDetailReqStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name; the generic accessors, metadata map and
     * fieldForId all use these constants.
     */
    public static enum _Fields implements TFieldIdEnum {
        PAY_METHOD_CODE((short)1, "payMethodCode"),
        START_TIME((short)2, "startTime"),
        END_TIME((short)3, "endTime"),
        ROTA_ID((short)4, "rotaId"),
        PAY_TYPE_NAME((short)5, "payTypeName");

        /**
         * Filled by the static block below from every constant's field name; findByName reads it.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id, e.g. 6, which the standard reader handles by skipping.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return PAY_METHOD_CODE;
                case 2:
                    return START_TIME;
                case 3:
                    return END_TIME;
                case 4:
                    return ROTA_ID;
                case 5:
                    return PAY_TYPE_NAME;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws, e.g. 9 gives "Field 9 doesn't exist!".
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
         * Exact, case-sensitive lookup by field name: "rotaId" gives ROTA_ID, while "ROTA_ID"
         * gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Runs after all constants exist, indexing each by the name passed to its constructor.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
