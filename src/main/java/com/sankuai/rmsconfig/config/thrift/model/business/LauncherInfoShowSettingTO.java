/*
 * Holds one optional Thrift field, a list of int values under field id 1, and carries it through
 * Thrift protocols and Java serialization. Whether the field is set depends only on whether the
 * list is null. The setters, unset, clear and both readers all work on that one reference, and
 * setLauncherInfoShowIsSet(true) changes nothing. read and write look up a factory in schemes and
 * hand the instance to the nested StandardScheme or TupleScheme. In each of those, the encoding
 * and decoding sides must keep the same order. writeObject and readObject route Java serialization
 * through those same read and write methods over a compact protocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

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
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

public class LauncherInfoShowSettingTO implements Serializable, Cloneable, TBase<LauncherInfoShowSettingTO, LauncherInfoShowSettingTO._Fields> {
    /**
     * Passed by StandardScheme.write when it opens the struct; the name string is what travels,
     * not the Java class.
     */
    private static final TStruct STRUCT_DESC = new TStruct("LauncherInfoShowSettingTO");
    /**
     * Header for the list field: type code 15 and id 1, which StandardScheme.read checks before
     * rebuilding the list; these must stay in step with _Fields and metaDataMap.
     */
    private static final TField LAUNCHER_INFO_SHOW_FIELD_DESC = new TField("launcherInfoShow", (byte) 15, (short) 1);
    // Serialization schemes keyed by the scheme class the protocol asks for
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes;
    /**
     * Read-only per-field metadata, filled once in the static block and registered with
     * FieldMetaData for the whole class.
     */
    public static final Map<LauncherInfoShowSettingTO._Fields, FieldMetaData> metaDataMap;
    /**
     * The only state of an instance. Null means unset; an empty list counts as set and is written
     * as a list of zero elements.
     */
    public List<Integer> launcherInfoShow;

    public LauncherInfoShowSettingTO() {
    }

    /**
     * Keeps the caller's list by reference, so later addToLauncherInfoShow calls and the caller's
     * own changes act on the same list object.
     */
    public LauncherInfoShowSettingTO(List<Integer> launcherInfoShow) {
        this();
        this.launcherInfoShow = launcherInfoShow;
    }

    /**
     * Copies the elements into a new ArrayList, so adding to the copy never changes other's list;
     * Integer values cannot change, so sharing the elements is enough. A null list in other stays
     * null here.
     */
    public LauncherInfoShowSettingTO(LauncherInfoShowSettingTO other) {
        if (other.isSetLauncherInfoShow()) {
            List<Integer> launcherInfoShowCopy = new ArrayList();
            Iterator iterator = other.launcherInfoShow.iterator();

            while(iterator.hasNext()) {
                Integer other_element = (Integer)iterator.next();
                launcherInfoShowCopy.add(other_element);
            }

            this.launcherInfoShow = launcherInfoShowCopy;
        }

    }

    @Override
    public LauncherInfoShowSettingTO deepCopy() {
        return new LauncherInfoShowSettingTO(this);
    }

    /**
     * Returns the struct to the unset state; afterwards isSetLauncherInfoShow is false and a
     * standard write leaves the field out.
     */
    @Override
    public void clear() {
        this.launcherInfoShow = null;
    }

    /**
     * Gives 0 both for a null list and for an empty one, so use isSetLauncherInfoShow to tell them
     * apart.
     */
    public int getLauncherInfoShowSize() {
        return this.launcherInfoShow == null ? 0 : this.launcherInfoShow.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping.
     */
    public Iterator<Integer> getLauncherInfoShowIterator() {
        return this.launcherInfoShow == null ? null : this.launcherInfoShow.iterator();
    }

    /**
     * Creates a list on first use, which also marks the field set; with a list from the
     * constructor or setter it appends to that same object, which must accept additions.
     */
    public void addToLauncherInfoShow(int elem) {
        if (this.launcherInfoShow == null) {
            this.launcherInfoShow = new ArrayList();
        }

        this.launcherInfoShow.add(elem);
    }

    public List<Integer> getLauncherInfoShow() {
        return this.launcherInfoShow;
    }

    /**
     * Returns this so calls can be chained; passing null has the same effect as
     * unsetLauncherInfoShow.
     */
    public LauncherInfoShowSettingTO setLauncherInfoShow(List<Integer> launcherInfoShow) {
        this.launcherInfoShow = launcherInfoShow;
        return this;
    }

    public void unsetLauncherInfoShow() {
        this.launcherInfoShow = null;
    }

    public boolean isSetLauncherInfoShow() {
        return this.launcherInfoShow != null;
    }

    /**
     * Only false has an effect, dropping the list; true cannot create a value, so presence still
     * follows from the list being non-null.
     */
    public void setLauncherInfoShowIsSet(boolean value) {
        if (!value) {
            this.launcherInfoShow = null;
        }

    }

    @Override
    public void setFieldValue(LauncherInfoShowSettingTO._Fields field, Object value) {
        // A null value unsets the field; any other value is cast to List without checking its
        // elements. The fall-through into default does nothing more.
        switch(field) {
            case LAUNCHER_INFO_SHOW:
                if (value == null) {
                    this.unsetLauncherInfoShow();
                } else {
                    this.setLauncherInfoShow((List)value);
                }
            default:
        }
    }

    @Override
    public Object getFieldValue(LauncherInfoShowSettingTO._Fields field) {
        // Returns the live list, or null when unset; a constant this switch does not handle throws
        // IllegalStateException.
        switch(field) {
            case LAUNCHER_INFO_SHOW:
                return this.getLauncherInfoShow();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(LauncherInfoShowSettingTO._Fields field) {
        // A null field is rejected with IllegalArgumentException before the switch, which would
        // otherwise fail on null.
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case LAUNCHER_INFO_SHOW:
                    return this.isSetLauncherInfoShow();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        return that != null && that instanceof LauncherInfoShowSettingTO ? this.equals((LauncherInfoShowSettingTO)that) : false;
    }

    public boolean equals(LauncherInfoShowSettingTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_launcherInfoShow = this.isSetLauncherInfoShow();
            boolean that_present_launcherInfoShow = that.isSetLauncherInfoShow();
            // Equal when both lists are unset, or when both are set and List.equals holds, which
            // compares size and elements in order; one set and one unset are never equal.
            return !this_present_launcherInfoShow && !that_present_launcherInfoShow || this_present_launcherInfoShow && that_present_launcherInfoShow && this.launcherInfoShow.equals(that.launcherInfoShow);
        }
    }

    @Override
    public int hashCode() {
        // Same value for every instance, which keeps it consistent with equals whatever the list
        // holds.
        return 0;
    }

    @Override
    public int compareTo(LauncherInfoShowSettingTO other) {
        // other must be non-null. Instances of different runtime classes are ordered by class name
        // before any field is compared.
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean ordering puts unset before set: an unset this against a set other gives -1,
            // and the reverse gives 1.
            lastComparison = Boolean.valueOf(this.isSetLauncherInfoShow()).compareTo(other.isSetLauncherInfoShow());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetLauncherInfoShow()) {
                    // Reached only when both lists are set; the result of TBaseHelper.compareTo over the
                    // two lists decides, and 0 falls through to equal.
                    lastComparison = TBaseHelper.compareTo(this.launcherInfoShow, other.launcherInfoShow);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    @Override
    public LauncherInfoShowSettingTO._Fields fieldForId(int fieldId) {
        // Returns null for any id other than 1, which is how an unknown field id is reported.
        return LauncherInfoShowSettingTO._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the factory in schemes and lets a fresh scheme decode into this instance; the
     * scheme assigns the list field directly instead of going through the setter.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same lookup as read; the chosen scheme encodes this instance without changing it.
     */
    @Override
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Prints the list through its own toString, for example
     * LauncherInfoShowSettingTO(launcherInfoShow:[2, 7]), or null when unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LauncherInfoShowSettingTO(");
        sb.append("launcherInfoShow:");
        if (this.launcherInfoShow == null) {
            sb.append("null");
        } else {
            sb.append(this.launcherInfoShow);
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, since the only field is optional; both StandardScheme methods call it, the
     * tuple methods do not.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift encoding produced by write over a compact protocol
     * instead of the default field layout, and a TException is rethrown wrapped in IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject: rebuilds the list by calling read over a compact protocol on the same
     * stream, so both sides must use the same protocol.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both scheme factories must be registered before any read or write; a key not registered
        // here makes the lookup in read and write return null.
        schemes = new HashMap();
        schemes.put(org.apache.thrift.scheme.StandardScheme.class, new LauncherInfoShowSettingTO.StandardSchemeFactory());
        schemes.put(org.apache.thrift.scheme.TupleScheme.class, new LauncherInfoShowSettingTO.TupleSchemeFactory());
        Map<LauncherInfoShowSettingTO._Fields, FieldMetaData> tmpMap = new EnumMap(LauncherInfoShowSettingTO._Fields.class);
        // Describes the field as a list with element code 8, matching the List<Integer> field and
        // the codes the schemes use; the byte 3 is the requirement level passed to FieldMetaData.
        tmpMap.put(LauncherInfoShowSettingTO._Fields.LAUNCHER_INFO_SHOW, new FieldMetaData("launcherInfoShow", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)8))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class with FieldMetaData, so generic Thrift code can find
        // the field descriptions by class.
        FieldMetaData.addStructMetaDataMap(LauncherInfoShowSettingTO.class, metaDataMap);
    }

    /**
     * Hands out a new TupleScheme on every request; the scheme keeps no state, so instances are
     * interchangeable.
     */
    private static class TupleSchemeFactory implements SchemeFactory {
        private TupleSchemeFactory() {
        }

        @Override
        public LauncherInfoShowSettingTO.TupleScheme getScheme() {
            return new LauncherInfoShowSettingTO.TupleScheme();
        }
    }

    /**
     * Compact form with no field headers: a one-bit set saying which fields follow, then the
     * values themselves. Because of that, reader and writer must agree on field order and bit
     * width.
     */
    private static class TupleScheme extends org.apache.thrift.scheme.TupleScheme {
        private TupleScheme() {
        }

        /**
         * Bridges the generic scheme signature to the typed overload; a base of another struct
         * type fails with ClassCastException.
         */
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (LauncherInfoShowSettingTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (LauncherInfoShowSettingTO) base);
        }

        /**
         * For [2, 7] this writes bit 0 set, then the count 2, then 2 and 7. For a null list only
         * the empty bit set is written. An empty list still sets bit 0 and writes a count of 0.
         */
        public void write(TProtocol prot, LauncherInfoShowSettingTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetLauncherInfoShow()) {
                optionals.set(0);
            }

            // The width 1 here must match the width passed when reading in read.
            oprot.writeBitSet(optionals, 1);
            if (struct.isSetLauncherInfoShow()) {
                oprot.writeI32(struct.launcherInfoShow.size());
                Iterator iterator = struct.launcherInfoShow.iterator();

                while(iterator.hasNext()) {
                    Integer element = (Integer)iterator.next();
                    // Each element is unboxed, so the list must hold no null elements.
                    oprot.writeI32(element.intValue());
                }
            }

        }

        /**
         * Reads the bit set first. When bit 0 is clear it returns without touching the struct, so
         * a reused instance keeps any list it already had.
         */
        public void read(TProtocol prot, LauncherInfoShowSettingTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(1);
            if (incoming.get(0)) {
                // No element type travels in this form, so the descriptor is built here with
                // element code 8 and the count that the writer put before the elements.
                TList list = new TList((byte)8, iprot.readI32());
                struct.launcherInfoShow = new ArrayList(list.size);

                for(int index = 0; index < list.size; ++index) {
                    int element = iprot.readI32();
                    struct.launcherInfoShow.add(element);
                }

                // Has no effect for true; the freshly assigned non-null list is what marks the
                // field set.
                struct.setLauncherInfoShowIsSet(true);
            }

        }
    }

    /**
     * Hands out a new StandardScheme on every request; the scheme keeps no state.
     */
    private static class StandardSchemeFactory implements SchemeFactory {
        private StandardSchemeFactory() {
        }

        @Override
        public LauncherInfoShowSettingTO.StandardScheme getScheme() {
            return new LauncherInfoShowSettingTO.StandardScheme();
        }
    }

    /**
     * Self-describing form: each field travels with its id and type, so the reader can meet fields
     * in any order.
     */
    private static class StandardScheme extends org.apache.thrift.scheme.StandardScheme {
        private StandardScheme() {
        }

        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (LauncherInfoShowSettingTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (LauncherInfoShowSettingTO) base);
        }

        /**
         * Loops over incoming field headers and returns, after validate, once the check against 0
         * succeeds. If id 1 never arrives, the struct keeps whatever list it had.
         */
        public void read(TProtocol iprot, LauncherInfoShowSettingTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Case 1 together with code 15 matches the id and type of
                // LAUNCHER_INFO_SHOW_FIELD_DESC; any other combination goes to TProtocolUtil.skip and
                // leaves the struct as it was.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // Replaces any previous list outright rather than appending to it.
                            struct.launcherInfoShow = new ArrayList(list.size);

                            for(int index = 0; index < list.size; ++index) {
                                int element = iprot.readI32();
                                struct.launcherInfoShow.add(element);
                            }

                            iprot.readListEnd();
                            struct.setLauncherInfoShowIsSet(true);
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
         * Validates, then writes the list field only when it is non-null, so an unset field is
         * absent from the output rather than written as empty.
         */
        public void write(TProtocol oprot, LauncherInfoShowSettingTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(LauncherInfoShowSettingTO.STRUCT_DESC);
            if (struct.launcherInfoShow != null) {
                oprot.writeFieldBegin(LauncherInfoShowSettingTO.LAUNCHER_INFO_SHOW_FIELD_DESC);
                // The list header carries element code 8 and the current size, so the list must
                // not change size while it is being written.
                oprot.writeListBegin(new TList((byte)8, struct.launcherInfoShow.size()));
                Iterator iterator = struct.launcherInfoShow.iterator();

                while(iterator.hasNext()) {
                    Integer element = (Integer)iterator.next();
                    oprot.writeI32(element.intValue());
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps field ids and names to the single field. findByThriftId and findByName return null for
     * anything unknown, while findByThriftIdOrThrow turns that into an exception.
     */
    public static enum _Fields implements TFieldIdEnum {
        LAUNCHER_INFO_SHOW((short) 1, "launcherInfoShow");

        /**
         * Filled by the static block below from each constant's field name; declared first so it
         * already exists when that block runs.
         */
        private static final Map<String, LauncherInfoShowSettingTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        public static LauncherInfoShowSettingTO._Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return LAUNCHER_INFO_SHOW;
                default:
                    return null;
            }
        }

        /**
         * For example, id 2 throws IllegalArgumentException with the message Field 2 doesn't
         * exist!
         */
        public static LauncherInfoShowSettingTO._Fields findByThriftIdOrThrow(int fieldId) {
            LauncherInfoShowSettingTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Exact, case-sensitive HashMap lookup on launcherInfoShow; any other name gives null.
         */
        public static LauncherInfoShowSettingTO._Fields findByName(String name) {
            return byName.get(name);
        }

        private _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        @Override
        public short getThriftFieldId() {
            return this._thriftId;
        }

        @Override
        public String getFieldName() {
            return this._fieldName;
        }

        static {
            // Runs once when the enum initialises, after its constants exist, keying each one by
            // getFieldName.
            Iterator iterator = EnumSet.allOf(LauncherInfoShowSettingTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                LauncherInfoShowSettingTO._Fields field = (LauncherInfoShowSettingTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
