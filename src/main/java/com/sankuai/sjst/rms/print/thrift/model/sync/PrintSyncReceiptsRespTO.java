/*
 * Holds an optional list of PrintReceiptSyncTO records and converts it to and from Thrift
 * protocols. Whether the field is set depends only on printReceipts being non-null, so setting,
 * unsetting, clearing and both schemes' reads all work by assigning or nulling that one reference.
 * read and write take a scheme factory from the static schemes map, keyed by what the protocol's
 * getScheme() method returns, and hand the work to either the tuple scheme or the standard scheme. Both
 * schemes write the list only when it is non-null, and both rebuild it as a fresh ArrayList on
 * read. Java serialization reuses the same write and read over a TCompactProtocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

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

public class PrintSyncReceiptsRespTO implements Serializable, Cloneable, TBase<PrintSyncReceiptsRespTO, PrintSyncReceiptsRespTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PrintSyncReceiptsRespTO");
    private static final TField PRINT_RECEIPTS_FIELD_DESC = new TField("printReceipts", (byte)15, (short)1);
    /**
     * Maps a scheme class to its factory. It is filled once in the static block and consulted on
     * every read and write. HashMap.get returns null for a key that was never put, and getScheme
     * would then be called on that null.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public and directly assignable. Null means unset, and any list stored here, including an
     * empty one, counts as set.
     */
    public List<PrintReceiptSyncTO> printReceipts;
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    private _Fields[] optionals;

    public PrintSyncReceiptsRespTO() {
        this.optionals = new _Fields[]{_Fields.PRINT_RECEIPTS};
    }

    /**
     * Deep copy: a new ArrayList receives every element passed through the PrintReceiptSyncTO copy
     * constructor, so later changes to the source list or its elements do not reach this instance.
     * An unset source leaves this one unset.
     */
    public PrintSyncReceiptsRespTO(PrintSyncReceiptsRespTO other) {
        this.optionals = new _Fields[]{_Fields.PRINT_RECEIPTS};
        if(other.isSetPrintReceipts()) {
            List<PrintReceiptSyncTO> copiedPrintReceipts = new ArrayList();

            for(PrintReceiptSyncTO other_element : other.printReceipts) {
                copiedPrintReceipts.add(new PrintReceiptSyncTO(other_element));
            }

            this.printReceipts = copiedPrintReceipts;
        }

    }

    public PrintSyncReceiptsRespTO deepCopy() {
        return new PrintSyncReceiptsRespTO(this);
    }

    public void clear() {
        this.printReceipts = null;
    }

    /**
     * Reports 0 both when the list is unset and when it is empty, so the two states cannot be told
     * apart here; isSetPrintReceipts does that.
     */
    public int getPrintReceiptsSize() {
        return this.printReceipts == null?0:this.printReceipts.size();
    }

    /**
     * Unlike getPrintReceiptsSize, this returns null rather than an empty iterator when unset, so
     * callers must check before iterating.
     */
    public Iterator<PrintReceiptSyncTO> getPrintReceiptsIterator() {
        return this.printReceipts == null?null:this.printReceipts.iterator();
    }

    /**
     * Creates the list on first use, which also turns the field from unset to set.
     */
    public void addToPrintReceipts(PrintReceiptSyncTO elem) {
        if(this.printReceipts == null) {
            this.printReceipts = new ArrayList();
        }

        this.printReceipts.add(elem);
    }

    public List<PrintReceiptSyncTO> getPrintReceipts() {
        return this.printReceipts;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through this object. Passing null unsets the field, and the method returns this for
     * chaining.
     */
    public PrintSyncReceiptsRespTO setPrintReceipts(List<PrintReceiptSyncTO> printReceipts) {
        this.printReceipts = printReceipts;
        return this;
    }

    public void unsetPrintReceipts() {
        this.printReceipts = null;
    }

    public boolean isSetPrintReceipts() {
        return this.printReceipts != null;
    }

    /**
     * Only false has an effect, nulling the list. True does nothing, because being set follows
     * from a non-null list, which the schemes assign before calling this.
     */
    public void setPrintReceiptsIsSet(boolean value) {
        if(!value) {
            this.printReceipts = null;
        }

    }

    /**
     * A null value unsets the field. Any other value is cast to List and stored, so a value of
     * another type fails with ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        case PRINT_RECEIPTS:
            if(value == null) {
                this.unsetPrintReceipts();
            } else {
                this.setPrintReceipts((List)value);
            }
        default:
        }
    }

    public Object getFieldValue(_Fields field) {
        switch(field) {
        case PRINT_RECEIPTS:
            return this.getPrintReceipts();
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Rejects a null field with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(_Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case PRINT_RECEIPTS:
                return this.isSetPrintReceipts();
            default:
                throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null?false:(that instanceof PrintSyncReceiptsRespTO?this.equals((PrintSyncReceiptsRespTO)that):false);
    }

    /**
     * Equal when both lists are unset, or when both are set and List.equals holds. One set and one
     * unset are unequal, so an empty list never equals an unset one.
     */
    public boolean equals(PrintSyncReceiptsRespTO that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_printReceipts = this.isSetPrintReceipts();
            boolean that_present_printReceipts = that.isSetPrintReceipts();
            return !this_present_printReceipts && !that_present_printReceipts || this_present_printReceipts && that_present_printReceipts && this.printReceipts.equals(that.printReceipts);
        }
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals whatever
     * the list holds.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then by presence. Unset sorts before set
     * because Boolean false is below true: this unset and other set gives -1. Only when both are
     * set are the lists passed to TBaseHelper.compareTo.
     */
    public int compareTo(PrintSyncReceiptsRespTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetPrintReceipts()).compareTo(Boolean.valueOf(other.isSetPrintReceipts()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetPrintReceipts()) {
                    lastComparison = TBaseHelper.compareTo(this.printReceipts, other.printReceipts);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Any id other than 1 yields null through _Fields.findByThriftId.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Each call looks up the factory by iprot.getScheme() and creates a new scheme instance, which fills
     * this object.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PrintSyncReceiptsRespTO(");
        if(this.isSetPrintReceipts()) {
            sb.append("printReceipts:");
            if(this.printReceipts == null) {
                sb.append("null");
            } else {
                sb.append(this.printReceipts);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so both schemes accept and produce instances whose list is unset.
     */
    public void validate() throws TException {
    }

    // Java serialization is delegated to the Thrift compact protocol.
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Reads the same compact encoding that writeObject produces, so the two stay paired; a
     * decoding TException surfaces as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class. read and write depend on these entries, and
        // class initialization guarantees they exist before either runs.
        schemes.put(StandardScheme.class, new PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOTupleSchemeFactory());
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        // In Thrift metadata, requirement 2 marks the field optional. The list and element type
        // codes are 15 and 12, the same ones the schemes write.
        tmpMap.put(_Fields.PRINT_RECEIPTS, new FieldMetaData("printReceipts", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PrintReceiptSyncTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the unmodifiable map in FieldMetaData's registry under this class.
        FieldMetaData.addStructMetaDataMap(PrintSyncReceiptsRespTO.class, metaDataMap);
    }

    /**
     * Pairs Thrift field id 1 with the name printReceipts. Lookups by id go through a switch, and
     * lookups by name go through byName.
     */
    public static enum _Fields implements TFieldIdEnum {
        PRINT_RECEIPTS((short)1, "printReceipts");

        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return PRINT_RECEIPTS;
            default:
                return null;
            }
        }

        /**
         * Turns findByThriftId's null into an exception; for id 7 the message reads "Field 7
         * doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for any name not registered in byName, which the static block fills.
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
            for(_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class PrintSyncReceiptsRespTOTupleSchemeFactory implements SchemeFactory {
        private PrintSyncReceiptsRespTOTupleSchemeFactory() {
        }

        public PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOTupleScheme getScheme() {
            return new PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOTupleScheme();
        }
    }

    /**
     * Encoding without field headers: a bit set records which optional fields are present, and the
     * present values follow in fixed order. read must therefore consume exactly what write
     * produced, in the same order and with the same bit positions.
     */
    private static class PrintSyncReceiptsRespTOTupleScheme extends TupleScheme<PrintSyncReceiptsRespTO> {
        private PrintSyncReceiptsRespTOTupleScheme() {
        }

        public void write(TProtocol prot, PrintSyncReceiptsRespTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 stands for printReceipts, and the set is written with width 1 because the
            // struct has a single optional field.
            BitSet optionals = new BitSet();
            if(struct.isSetPrintReceipts()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetPrintReceipts()) {
                // The element count goes ahead of the elements, so the reading side knows how many
                // PrintReceiptSyncTO records follow.
                oprot.writeI32(struct.printReceipts.size());

                for(PrintReceiptSyncTO element : struct.printReceipts) {
                    element.write(oprot);
                }
            }

        }

        public void read(TProtocol prot, PrintSyncReceiptsRespTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads back the width-1 bit set. If bit 0 is clear, printReceipts is left untouched.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                TList list = new TList((byte)12, iprot.readI32());
                // The ArrayList is presized with list.size, the same bound the loop runs to, and
                // replaces any list already on the object.
                struct.printReceipts = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    PrintReceiptSyncTO element = new PrintReceiptSyncTO();
                    element.read(iprot);
                    struct.printReceipts.add(element);
                }

                struct.setPrintReceiptsIsSet(true);
            }

        }
    }

    private static class PrintSyncReceiptsRespTOStandardSchemeFactory implements SchemeFactory {
        private PrintSyncReceiptsRespTOStandardSchemeFactory() {
        }

        public PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOStandardScheme getScheme() {
            return new PrintSyncReceiptsRespTO.PrintSyncReceiptsRespTOStandardScheme();
        }
    }

    /**
     * Self-describing encoding: each field carries its own header, so read loops over headers
     * until it meets the end marker and keeps going past ids it does not handle.
     */
    private static class PrintSyncReceiptsRespTOStandardScheme extends StandardScheme<PrintSyncReceiptsRespTO> {
        private PrintSyncReceiptsRespTOStandardScheme() {
        }

        public void read(TProtocol iprot, PrintSyncReceiptsRespTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A header of type 0, Thrift's stop type, ends the struct. validate runs only
                // here, after every field has been consumed.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // The switch is on schemeField.id and the type check is on schemeField.type. Id 1 is
                // decoded only with type 15 (list); a mismatched type, like any other id, is
                // handed to TProtocolUtil.skip with that type.
                switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 15) {
                        TList list = iprot.readListBegin();
                        struct.printReceipts = new ArrayList(list.size);

                        // Each element is decoded as a nested struct into a new PrintReceiptSyncTO
                        // and appended in stream order.
                        for(int i = 0; i < list.size; ++i) {
                            PrintReceiptSyncTO element = new PrintReceiptSyncTO();
                            element.read(iprot);
                            struct.printReceipts.add(element);
                        }

                        iprot.readListEnd();
                        struct.setPrintReceiptsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, whether matched or not, so the loop always moves on to
                // the next header.
                iprot.readFieldEnd();
            }
        }

        public void write(TProtocol oprot, PrintSyncReceiptsRespTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PrintSyncReceiptsRespTO.STRUCT_DESC);
            // An unset list produces no field header at all, so a reader finds no id 1 and leaves
            // its printReceipts as it was.
            if(struct.printReceipts != null && struct.isSetPrintReceipts()) {
                oprot.writeFieldBegin(PrintSyncReceiptsRespTO.PRINT_RECEIPTS_FIELD_DESC);
                // The list header records element type 12 (struct) and the count, before the
                // elements themselves.
                oprot.writeListBegin(new TList((byte)12, struct.printReceipts.size()));

                for(PrintReceiptSyncTO element : struct.printReceipts) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
