/*
 * Wraps a single optional PrintSettingSyncTO and converts it to and from Thrift protocols. The
 * field counts as set exactly when printSettings is non-null, so setting, unsetting, clearing and
 * the schemes' reads all act through that one reference. read and write take a scheme factory from
 * the static schemes map, keyed by what the protocol's getScheme() method returns, and delegate to the
 * tuple scheme or the standard scheme. Each scheme writes the nested struct only when it is
 * present, and each reads it into a freshly created PrintSettingSyncTO. Java serialization runs
 * the same write and read over a TCompactProtocol, so all three paths share one encoding logic.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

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
import org.apache.thrift.meta_data.StructMetaData;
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

public class PrintSyncSettingsRespTO implements Serializable, Cloneable, TBase<com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("PrintSyncSettingsRespTO");
    private static final TField PRINT_SETTINGS_FIELD_DESC = new TField("printSettings", (byte)12, (short)1);
    /**
     * Maps a scheme class to its factory. It is filled once in the static block and read on every
     * read and write; HashMap.get returns null for a key that was never registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Public and directly assignable. Null means unset, and any non-null object, even one with no
     * fields of its own set, counts as set.
     */
    public PrintSettingSyncTO printSettings;
    public static final Map<com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields, FieldMetaData> metaDataMap;
    private com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields[] optionals;

    public PrintSyncSettingsRespTO() {
        this.optionals = new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields[]{com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.PRINT_SETTINGS};
    }

    /**
     * Deep copy through the PrintSettingSyncTO copy constructor, so the copy never shares the
     * nested object with the source. An unset source leaves the copy unset.
     */
    public PrintSyncSettingsRespTO(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO other) {
        this.optionals = new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields[]{com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.PRINT_SETTINGS};
        if(other.isSetPrintSettings()) {
            this.printSettings = new PrintSettingSyncTO(other.printSettings);
        }

    }

    public com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO deepCopy() {
        return new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO(this);
    }

    public void clear() {
        this.printSettings = null;
    }

    public PrintSettingSyncTO getPrintSettings() {
        return this.printSettings;
    }

    /**
     * Keeps the reference as given, so later changes to that PrintSettingSyncTO show through this
     * object. Passing null has the same effect as unsetPrintSettings, and the method returns this
     * for chaining.
     */
    public com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO setPrintSettings(PrintSettingSyncTO printSettings) {
        this.printSettings = printSettings;
        return this;
    }

    public void unsetPrintSettings() {
        this.printSettings = null;
    }

    public boolean isSetPrintSettings() {
        return this.printSettings != null;
    }

    /**
     * Only false changes anything, by nulling printSettings. True is a no-op, because the schemes
     * assign the nested object before calling this and non-null already means set.
     */
    public void setPrintSettingsIsSet(boolean value) {
        if(!value) {
            this.printSettings = null;
        }

    }

    /**
     * A null value unsets the field. Any other value is cast to PrintSettingSyncTO, so a value of
     * another type fails with ClassCastException before anything is stored.
     */
    public void setFieldValue(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields field, Object value) {
        switch(field) {
        case PRINT_SETTINGS:
            if(value == null) {
                this.unsetPrintSettings();
            } else {
                this.setPrintSettings((PrintSettingSyncTO)value);
            }
        default:
        }
    }

    /**
     * Returns null when the field is unset; callers that need to tell unset from set must use
     * isSet instead.
     */
    public Object getFieldValue(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields field) {
        switch(field) {
        case PRINT_SETTINGS:
            return this.getPrintSettings();
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * A null field is rejected with IllegalArgumentException before the switch is reached.
     */
    public boolean isSet(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields field) {
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case PRINT_SETTINGS:
                return this.isSetPrintSettings();
            default:
                throw new IllegalStateException();
            }
        }
    }

    public boolean equals(Object that) {
        return that == null?false:(that instanceof com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO?this.equals((com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO)that):false);
    }

    /**
     * Equal when both are unset, or when both are set and PrintSettingSyncTO.equals holds. One set
     * and one unset are always unequal.
     */
    public boolean equals(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_printSettings = this.isSetPrintSettings();
            boolean that_present_printSettings = that.isSetPrintSettings();
            return !this_present_printSettings && !that_present_printSettings || this_present_printSettings && that_present_printSettings && this.printSettings.equals(that.printSettings);
        }
    }

    /**
     * The same constant for every instance, so hashing stays consistent with equals regardless of
     * what printSettings contains.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the classes differ, then by presence. Unset sorts first because
     * Boolean false compares below true: this unset and other set gives -1. Only when both are set
     * are the nested objects passed to TBaseHelper.compareTo.
     */
    public int compareTo(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetPrintSettings()).compareTo(Boolean.valueOf(other.isSetPrintSettings()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetPrintSettings()) {
                    lastComparison = TBaseHelper.compareTo(this.printSettings, other.printSettings);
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
    public com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields fieldForId(int fieldId) {
        return com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Each call looks up the factory by iprot.getScheme() and creates a new scheme object, which decodes
     * into this instance.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory) schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory) schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("PrintSyncSettingsRespTO(");
        if(this.isSetPrintSettings()) {
            sb.append("printSettings:");
            if(this.printSettings == null) {
                sb.append("null");
            } else {
                sb.append(this.printSettings);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so an instance with printSettings unset passes through both schemes
     * unchanged.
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
     * Reads the compact encoding that writeObject produces, so the pair must stay in step; a
     * TException while decoding is rethrown as IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers one factory per scheme class before any read or write can run, since read and
        // write depend on these two entries.
        schemes.put(StandardScheme.class, new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOTupleSchemeFactory());
        Map<com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields, FieldMetaData> tmpMap = new EnumMap(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.class);
        // In Thrift metadata, requirement 2 marks the field optional, and type 12 matches the
        // struct type the schemes use for printSettings.
        tmpMap.put(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.PRINT_SETTINGS, new FieldMetaData("printSettings", (byte)2, new StructMetaData((byte)12, PrintSettingSyncTO.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the unmodifiable map in FieldMetaData's registry under this class.
        FieldMetaData.addStructMetaDataMap(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.class, metaDataMap);
    }

    /**
     * Pairs Thrift field id 1 with the name printSettings. Lookups by id use a switch, and lookups
     * by name use the byName map.
     */
    public static enum _Fields implements TFieldIdEnum {
        PRINT_SETTINGS((short)1, "printSettings");

        private static final Map<String, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return PRINT_SETTINGS;
            default:
                return null;
            }
        }

        /**
         * Turns findByThriftId's null into an exception; for id 5 the message reads "Field 5
         * doesn't exist!".
         */
        public static com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields findByThriftIdOrThrow(int fieldId) {
            com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for any name not found in byName.
         */
        public static com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields findByName(String name) {
            return (com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields)byName.get(name);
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
            // Fills byName from every constant during enum initialization, so findByName works as
            // soon as _Fields is loaded.
            for(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields field : EnumSet.allOf(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO._Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class PrintSyncSettingsRespTOTupleSchemeFactory implements SchemeFactory {
        private PrintSyncSettingsRespTOTupleSchemeFactory() {
        }

        public com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOTupleScheme getScheme() {
            return new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOTupleScheme();
        }
    }

    /**
     * Encoding without field headers: a presence bit set comes first, then the present value. read
     * must mirror write's order and bit positions exactly, or it will decode the wrong bytes.
     */
    private static class PrintSyncSettingsRespTOTupleScheme extends TupleScheme<com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO> {
        private PrintSyncSettingsRespTOTupleScheme() {
        }

        public void write(TProtocol prot, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 stands for printSettings, and the set is written with width 1 because there is
            // one optional field.
            BitSet optionals = new BitSet();
            if(struct.isSetPrintSettings()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetPrintSettings()) {
                // No length prefix is written; the nested struct's own write determines how much
                // the reading side consumes.
                struct.printSettings.write(oprot);
            }

        }

        public void read(TProtocol prot, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the width-1 bit set. If bit 0 is clear, printSettings keeps whatever value it
            // had.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                // A new PrintSettingSyncTO is created instead of reusing an existing one, so
                // earlier contents never mix with the decoded ones.
                struct.printSettings = new PrintSettingSyncTO();
                struct.printSettings.read(iprot);
                struct.setPrintSettingsIsSet(true);
            }

        }
    }

    private static class PrintSyncSettingsRespTOStandardSchemeFactory implements SchemeFactory {
        private PrintSyncSettingsRespTOStandardSchemeFactory() {
        }

        public com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOStandardScheme getScheme() {
            return new com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PrintSyncSettingsRespTOStandardScheme();
        }
    }

    /**
     * Self-describing encoding: each field has a header, so read loops over headers until the end
     * marker and moves on past ids it does not handle.
     */
    private static class PrintSyncSettingsRespTOStandardScheme extends StandardScheme<com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO> {
        private PrintSyncSettingsRespTOStandardScheme() {
        }

        public void read(TProtocol iprot, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A header of type 0, Thrift's stop type, ends the struct. validate runs only
                // after every field has been consumed.
                if(schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // The switch is on schemeField.id and the type check is on schemeField.type. Id 1 is
                // decoded only with type 12 (struct); a mismatched type, like any other id, goes
                // to TProtocolUtil.skip with that type.
                switch(schemeField.id) {
                case 1:
                    if(schemeField.type == 12) {
                        // The previous nested object is replaced by a fresh one before decoding.
                        struct.printSettings = new PrintSettingSyncTO();
                        struct.printSettings.read(iprot);
                        struct.setPrintSettingsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, matched or not, so the loop always advances to the next
                // header.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs before any bytes are written; since it checks nothing, writing always
         * proceeds.
         */
        public void write(TProtocol oprot, com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.STRUCT_DESC);
            // When unset, no field header is emitted, so a reader sees no id 1 and leaves its
            // printSettings as it was.
            if(struct.printSettings != null && struct.isSetPrintSettings()) {
                oprot.writeFieldBegin(com.sankuai.sjst.rms.print.thrift.model.sync.PrintSyncSettingsRespTO.PRINT_SETTINGS_FIELD_DESC);
                // The nested struct writes its own fields between this field's header and the
                // closing call after it.
                struct.printSettings.write(oprot);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
