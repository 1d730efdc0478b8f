/*
 * Carries a request to update a printer's configuration: an optional integer printer id and an
 * optional set of long config ids, exchanged over Apache Thrift. Because an int cannot be null,
 * printerId's presence is tracked in a one-bit BitSet, while configIds counts as present whenever
 * it is non-null. read and write look up a scheme factory in the static schemes map by the
 * protocol's scheme class. The standard scheme writes tagged fields ended by a stop marker; the
 * tuple scheme writes a presence bitset and then the present values in a fixed order. Java
 * serialization is routed through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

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
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.SetMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TSet;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(
        name = "PrinterUpdateConfigReq",
        description = "打印机更新配置请求",
        category = TypeCategory.STRUCT
)
public class PrinterUpdateConfigReq implements Serializable, Cloneable, TBase<PrinterUpdateConfigReq, PrinterUpdateConfigReq._Fields> {

    /**
     * Index of printerId's presence bit in __isset_bit_vector; the isset accessors use the literal
     * 0, which must stay equal to this.
     */
    private static final int __PRINTERID_ISSET_ID = 0;
    private static final TStruct STRUCT_DESC = new TStruct("PrinterUpdateConfigReq");
    /**
     * Type byte 8 is Thrift's i32 and the field id is 1; the standard reader checks incoming
     * fields against these same two values.
     */
    private static final TField PRINTER_ID_FIELD_DESC = new TField("printerId", (byte)8, (short)1);
    /**
     * Type byte 14 is Thrift's set and the field id is 2; the elements themselves are written as
     * i64 (type 10).
     */
    private static final TField CONFIG_IDS_FIELD_DESC = new TField("configIds", (byte)14, (short)2);

    /**
     * Filled by the static block below; read and write pick their scheme from it using the
     * protocol's getScheme() class.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();

    @FieldDoc(
            name = "printerId",
            description = "打印机ID",
            requiredness = Requiredness.OPTIONAL
    )
    public int printerId;
    @FieldDoc(
            name = "configIds",
            description = "打印配置ID列表",
            requiredness = Requiredness.OPTIONAL
    )
    public Set<Long> configIds;

    static {
        schemes.put(StandardScheme.class, new PrinterUpdateConfigReq.PrinterUpdateConfigReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrinterUpdateConfigReq.PrinterUpdateConfigReqTupleSchemeFactory());
    }

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    /**
     * Holds one bit for printerId, so an explicit 0 can be told apart from a value that was never
     * set.
     */
    private BitSet __isset_bit_vector = new BitSet(1);
    private _Fields[] optionals = new _Fields[]{PrinterUpdateConfigReq._Fields.PRINTER_ID, _Fields.CONFIG_IDS};

    public PrinterUpdateConfigReq() {
    }

    /**
     * Copies the presence bits before the value, so the copy reports the same set or unset state.
     * The config ids go into a fresh HashSet, so changing the copy's set leaves the source
     * untouched. A null source set leaves this one null, that is, unset.
     */
    public PrinterUpdateConfigReq(PrinterUpdateConfigReq other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.printerId = other.printerId;
        if (other.isSetConfigIds()) {
            Set<Long> __this__configIds = new HashSet<>();
            Iterator configIdsIterator = other.configIds.iterator();

            while (configIdsIterator.hasNext()) {
                Long other_element = (Long) configIdsIterator.next();
                __this__configIds.add(other_element);
            }

            this.configIds = __this__configIds;
        }
    }

    public PrinterUpdateConfigReq deepCopy() {
        return new PrinterUpdateConfigReq(this);
    }

    /**
     * Returns both fields to unset; printerId is also zeroed so no stale value lingers behind the
     * cleared bit.
     */
    public void clear() {
        this.setPrinterIdIsSet(false);
        this.printerId = 0;
        this.configIds = null;
    }

    public int getPrinterId() {
        return this.printerId;
    }

    /**
     * Marks printerId as present even when the value is 0, which is what lets a zero id be written
     * out.
     */
    public PrinterUpdateConfigReq setPrinterId(int printerId) {
        this.printerId = printerId;
        this.setPrinterIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the old value stays in printerId and getPrinterId still
     * returns it.
     */
    public void unsetPrinterId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPrinterId() {
        return this.__isset_bit_vector.get(0);
    }

    public void setPrinterIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * An absent set reports 0, so this size alone cannot tell an unset field from an empty set.
     */
    public int getConfigIdsSize() {
        return this.configIds == null ? 0 : this.configIds.size();
    }

    /**
     * Yields null rather than an empty iterator when the set is absent, so callers must check for
     * it.
     */
    public Iterator<Long> getConfigIdsIterator() {
        return this.configIds == null ? null : this.configIds.iterator();
    }

    /**
     * Creates the HashSet on first use, which makes the field count as set. Duplicates collapse:
     * adding 5 twice leaves a size of 1.
     */
    public void addToConfigIds(long elem) {
        if (this.configIds == null) {
            this.configIds = new HashSet<>();
        }

        this.configIds.add(elem);
    }

    public Set<Long> getConfigIds() {
        return this.configIds;
    }

    /**
     * Stores the caller's set reference itself, so the caller's later changes show through;
     * passing null makes the field unset.
     */
    public PrinterUpdateConfigReq setConfigIds(Set<Long> configIds) {
        this.configIds = configIds;
        return this;
    }

    public void unsetConfigIds() {
        this.configIds = null;
    }

    public boolean isSetConfigIds() {
        return this.configIds != null;
    }

    /**
     * Passing false drops the set. Passing true changes nothing, because presence follows from the
     * reference being non-null.
     */
    public void setConfigIdsIsSet(boolean value) {
        if (!value) {
            this.configIds = null;
        }

    }

    /**
     * Generic setter keyed by field; a null value unsets that field. For PRINTER_ID a non-null
     * value must be an Integer, because it is cast and unboxed.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case PRINTER_ID:
                if (value == null) {
                    this.unsetPrinterId();
                } else {
                    this.setPrinterId((Integer)value);
                }
                break;
            case CONFIG_IDS:
                if (value == null) {
                    this.unsetConfigIds();
                } else {
                    this.setConfigIds((Set)value);
                }
        }

    }

    /**
     * Returns the boxed int even when printerId is unset, giving 0 or the last value held.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case PRINTER_ID:
                return this.getPrinterId();
            case CONFIG_IDS:
                return this.getConfigIds();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field before the switch; for each field it delegates to that field's own
     * isSet method.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case PRINTER_ID:
                    return this.isSetPrinterId();
                case CONFIG_IDS:
                    return this.isSetConfigIds();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        if (that == null) {
            return false;
        } else {
            return that instanceof PrinterUpdateConfigReq ? this.equals((PrinterUpdateConfigReq)that) : false;
        }
    }

    /**
     * A field is compared only when either side has it. Both absent counts as equal, and only one
     * present makes the objects unequal. For example, printerId set to 0 against printerId unset
     * gives false.
     */
    public boolean equals(PrinterUpdateConfigReq that) {
        if (that == null) {
            return false;
        } else {

            boolean this_present_printerId = this.isSetPrinterId();
            boolean that_present_printerId = that.isSetPrinterId();
            if (this_present_printerId || that_present_printerId) {
                if (!this_present_printerId || !that_present_printerId) {
                    return false;
                }

                if (this.printerId != that.printerId) {
                    return false;
                }
            }

            boolean this_present_configIds = this.isSetConfigIds();
            boolean that_present_configIds = that.isSetConfigIds();
            if (this_present_configIds || that_present_configIds) {
                if (!this_present_configIds || !that_present_configIds) {
                    return false;
                }

                if (!this.configIds.equals(that.configIds)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Every instance hashes to 0, which keeps hashCode consistent with equals.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the classes differ, then field by field. For each field,
     * presence decides first, and an unset field sorts before a set one because false precedes
     * true. So unset printerId against printerId 3 gives a negative result; only when both are set
     * are the values compared.
     */
    public int compareTo(PrinterUpdateConfigReq other) {
        int lastComparison;
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            lastComparison = Boolean.valueOf(this.isSetPrinterId()).compareTo(other.isSetPrinterId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPrinterId()) {
                    lastComparison = TBaseHelper.compareTo(this.printerId, other.printerId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetConfigIds()).compareTo(other.isSetConfigIds());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetConfigIds()) {
                        lastComparison = TBaseHelper.compareTo(this.configIds, other.configIds);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    return 0;
                }
            }
        }
    }

    /**
     * Returns null for an id this struct does not define.
     */
    public PrinterUpdateConfigReq._Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * A protocol whose scheme class is not a key in schemes gets null from the map, and the
     * chained getScheme() call then throws a NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints only the present fields, separated by commas. For example, printerId 7 with configIds
     * {1} gives "PrinterUpdateConfigReq(printerId:7, configIds:[1])", and with nothing set it
     * gives "PrinterUpdateConfigReq()".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PrinterUpdateConfigReq(");
        boolean first = true;
        if (this.isSetPrinterId()) {
            sb.append("printerId:");
            sb.append(this.printerId);
            first = false;
        }

        if (this.isSetConfigIds()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("configIds:");
            if (this.configIds == null) {
                sb.append("null");
            } else {
                sb.append(this.configIds);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct with the compact protocol straight onto the object
     * stream and wraps any TException in an IOException.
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
            // Deserialization does not run field initializers for this class, so the bit vector is
            // rebuilt first. Without it, setPrinterIdIsSet during read would act on a null BitSet.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Requirement byte 2 marks each field optional; configIds is described as a set (14) whose
        // elements are i64 (10).
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(_Fields.PRINTER_ID, new FieldMetaData("printerId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(_Fields.CONFIG_IDS, new FieldMetaData("configIds", (byte)2, new SetMetaData((byte)14, new FieldValueMetaData((byte)10))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map in FieldMetaData's class-keyed registry, so code holding only the
        // class can look up its field metadata.
        FieldMetaData.addStructMetaDataMap(PrinterUpdateConfigReq.class, metaDataMap);
    }

    private static class PrinterUpdateConfigReqTupleScheme extends TupleScheme<PrinterUpdateConfigReq> {
        private PrinterUpdateConfigReqTupleScheme() {
        }

        /**
         * Writes a 2-bit presence mask first, with bit 0 for printerId and bit 1 for configIds,
         * then the present values in that same order. For example, only configIds {4, 9} writes
         * mask bit 1, the count 2, and two i64s. No field ids or stop marker go out, so writer and
         * reader must agree on the field order.
         */
        public void write(TProtocol prot, PrinterUpdateConfigReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPrinterId()) {
                optionals.set(0);
            }

            if (struct.isSetConfigIds()) {
                optionals.set(1);
            }

            oprot.writeBitSet(optionals, 2);
            if (struct.isSetPrinterId()) {
                oprot.writeI32(struct.printerId);
            }

            if (struct.isSetConfigIds()) {
                oprot.writeI32(struct.configIds.size());
                Iterator iterator = struct.configIds.iterator();

                while(iterator.hasNext()) {
                    long elem = (Long)iterator.next();
                    oprot.writeI64(elem);
                }
            }

        }

        /**
         * Mirrors write: the mask read here decides which values follow and in what order, and
         * presence is set from it.
         */
        public void read(TProtocol prot, PrinterUpdateConfigReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(2);
            if (incoming.get(0)) {
                struct.printerId = iprot.readI32();
                struct.setPrinterIdIsSet(true);
            }

            if (incoming.get(1)) {
                // The tuple format has no set header, so the element type is fixed here and only
                // the count is read, as a plain i32.
                TSet set = new TSet((byte)10, iprot.readI32());
                struct.configIds = new HashSet<>(2 * set.size);

                for(int i = 0; i < set.size; ++i) {
                    long elem = iprot.readI64();
                    struct.configIds.add(elem);
                }

                struct.setConfigIdsIsSet(true);
            }

        }
    }

    private static class PrinterUpdateConfigReqTupleSchemeFactory implements SchemeFactory {
        private PrinterUpdateConfigReqTupleSchemeFactory() {
        }

        public PrinterUpdateConfigReq.PrinterUpdateConfigReqTupleScheme getScheme() {
            return new PrinterUpdateConfigReq.PrinterUpdateConfigReqTupleScheme();
        }
    }

    private static class PrinterUpdateConfigReqStandardScheme extends StandardScheme<PrinterUpdateConfigReq> {
        private PrinterUpdateConfigReqStandardScheme() {
        }

        /**
         * Loops until a field of type 0 (stop) arrives, then runs validate. A field is taken only
         * when both its id and its wire type match; anything else, including unknown ids, is
         * skipped. This lets messages with extra or mistyped fields still be read.
         */
        public void read(TProtocol iprot, PrinterUpdateConfigReq struct) throws TException {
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
                        if (schemeField.type == 8) {
                            struct.printerId = iprot.readI32();
                            struct.setPrinterIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 14) {
                            TSet set = iprot.readSetBegin();
                            // Sizes the HashSet at twice the announced count; duplicate ids on the
                            // wire collapse into one entry.
                            struct.configIds = new HashSet<>(2 * set.size);

                            for(int i = 0; i < set.size; ++i) {
                                long elem = iprot.readI64();
                                struct.configIds.add(elem);
                            }

                            iprot.readSetEnd();
                            struct.setConfigIdsIsSet(true);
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
         * Writes only present fields, each framed by a field header. The set goes out as an
         * element type of 10 and a size, followed by each id as an i64, and the struct ends with a
         * stop marker.
         */
        public void write(TProtocol oprot, PrinterUpdateConfigReq struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PrinterUpdateConfigReq.STRUCT_DESC);
            if (struct.isSetPrinterId()) {
                oprot.writeFieldBegin(PrinterUpdateConfigReq.PRINTER_ID_FIELD_DESC);
                oprot.writeI32(struct.printerId);
                oprot.writeFieldEnd();
            }

            if (struct.configIds != null && struct.isSetConfigIds()) {
                oprot.writeFieldBegin(PrinterUpdateConfigReq.CONFIG_IDS_FIELD_DESC);
                oprot.writeSetBegin(new TSet((byte)10, struct.configIds.size()));
                Iterator iterator = struct.configIds.iterator();

                while(iterator.hasNext()) {
                    long elem = (Long)iterator.next();
                    oprot.writeI64(elem);
                }

                oprot.writeSetEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class PrinterUpdateConfigReqStandardSchemeFactory implements SchemeFactory {
        private PrinterUpdateConfigReqStandardSchemeFactory() {
        }

        public PrinterUpdateConfigReq.PrinterUpdateConfigReqStandardScheme getScheme() {
            return new PrinterUpdateConfigReq.PrinterUpdateConfigReqStandardScheme();
        }
    }

    /**
     * Maps each field to its Thrift id and name; the name lookup table is filled by the static
     * block at the end.
     */
    public static enum _Fields implements TFieldIdEnum {
        PRINTER_ID((short)1, "printerId"),
        CONFIG_IDS((short)2, "configIds");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for an unknown id; findByThriftIdOrThrow turns that null into an exception.
         */
        public static _Fields findByThriftId(int fieldId) {
            _Fields fields;
            switch(fieldId) {
                case 1:
                    fields = PRINTER_ID;
                    break;
                case 2:
                    fields = CONFIG_IDS;
                    break;
                default:
                    fields = null;
            }

            return fields;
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
         * Exact, case-sensitive lookup by wire name such as "printerId"; an unknown name gives
         * null.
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
            // Fills byName once, when the enum class is initialized, so findByName works from the
            // very first call.
            Iterator iterator = EnumSet.allOf(PrinterUpdateConfigReq._Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
