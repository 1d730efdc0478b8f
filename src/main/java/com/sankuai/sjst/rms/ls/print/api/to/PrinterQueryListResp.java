/*
 * Carries the answer to a printer list query as three optional lists (printer items, POS options
 * and bind entries) and converts it to and from Thrift protocols. A list counts as present exactly
 * when its field is non-null. Every accessor, equals, compareTo, toString and both wire formats
 * key off that null check. read and write pick one of two registered scheme factories. The
 * standard scheme writes tagged fields and passes unknown ones to TProtocolUtil.skip. The tuple
 * scheme writes a three-bit presence mask followed by the present lists in fixed order. Java
 * serialization goes through the same read and write over the compact protocol.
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
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * No method synchronizes, and the public list fields can be assigned directly without the setters.
 * Setters store the caller's list itself, so later changes to that list show through here.
 */
@TypeDoc(
        category = TypeCategory.STRUCT,
        description = "查询打印机列表",
        name = "PrinterQueryListResp"
)
public class PrinterQueryListResp implements Serializable, Cloneable, TBase<PrinterQueryListResp, PrinterQueryListResp._Fields> {
    /**
     * Descriptors used by the standard writer. The short ids 1, 2 and 3 must match the _Fields ids
     * and the standard reader's case labels, or written lists land in the wrong field or are not
     * stored.
     */
    private static final TStruct STRUCT_DESC = new TStruct("PrinterQueryListResp");
    private static final TField PRINTER_LIST_FIELD_DESC = new TField("printerList", (byte)15, (short)1);
    private static final TField POSES_FIELD_DESC = new TField("poses", (byte)15, (short)2);
    private static final TField BIND_FIELD_DESC = new TField("bind", (byte)15, (short)3);
    /**
     * Keyed by scheme class and filled once in the static block; read and write choose their codec
     * from it.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Absent and empty differ. A null list is not written at all, while an empty list is written
     * with a count of zero and reads back as an empty list.
     */
    @FieldDoc(description = "打印机列表", name = "printerList", requiredness = Requiredness.OPTIONAL)
    public List<PrinterQueryListItem> printerList;
    @FieldDoc(description = "POS列表", name = "poses", requiredness = Requiredness.OPTIONAL)
    public List<OptionTO> poses;
    @FieldDoc(description = "绑定对象：POS 或者 打印机", name = "bind", requiredness = Requiredness.OPTIONAL)
    public List<PrinterBindTO> bind;
    private _Fields[] optionals = new _Fields[]{_Fields.PRINTER_LIST, _Fields.POSES, _Fields.BIND};
    /**
     * Filled by the static block with an unmodifiable EnumMap describing each field as a list of
     * structs of its element class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves all three lists null, so a fresh instance writes no fields.
     */
    public PrinterQueryListResp() {
    }

    /**
     * Makes a deep copy: each present list becomes a new ArrayList whose elements are built
     * through the element type's copy constructor, so editing the copy's elements leaves other
     * untouched. Unset lists stay null, and a null other throws NullPointerException at the first
     * isSet call.
     */
    public PrinterQueryListResp(PrinterQueryListResp other) {
        if (other.isSetPrinterList()) {
            List<PrinterQueryListItem> __this__printerList = new ArrayList();
            Iterator printerListIterator = other.printerList.iterator();

            while(printerListIterator.hasNext()) {
                PrinterQueryListItem other_element = (PrinterQueryListItem)printerListIterator.next();
                // Copies keep the source order, and the result is always an ArrayList whatever
                // list type other held.
                __this__printerList.add(new PrinterQueryListItem(other_element));
            }

            this.printerList = __this__printerList;
        }

        if (other.isSetPoses()) {
            List<OptionTO> __this__poses = new ArrayList();
            Iterator posesIterator = other.poses.iterator();

            while(posesIterator.hasNext()) {
                OptionTO other_element = (OptionTO)posesIterator.next();
                __this__poses.add(new OptionTO(other_element));
            }

            this.poses = __this__poses;
        }

        if (other.isSetBind()) {
            List<PrinterBindTO> __this__bind = new ArrayList();
            Iterator bindIterator = other.bind.iterator();

            while(bindIterator.hasNext()) {
                PrinterBindTO other_element = (PrinterBindTO)bindIterator.next();
                __this__bind.add(new PrinterBindTO(other_element));
            }

            this.bind = __this__bind;
        }

    }

    /**
     * Goes through the copy constructor, so the result equals this object until either one is
     * changed.
     */
    public PrinterQueryListResp deepCopy() {
        return new PrinterQueryListResp(this);
    }

    /**
     * Unsets all three fields without touching the old lists, so lists already handed out by
     * getters keep their contents.
     */
    public void clear() {
        this.printerList = null;
        this.poses = null;
        this.bind = null;
    }

    /**
     * Gives zero both when the list is unset and when it is empty; use isSetPrinterList to tell
     * those apart.
     */
    public int getPrinterListSize() {
        return this.printerList == null ? 0 : this.printerList.size();
    }

    /**
     * Returns null rather than an empty iterator when unset, so callers must check before looping.
     */
    public Iterator<PrinterQueryListItem> getPrinterListIterator() {
        return this.printerList == null ? null : this.printerList.iterator();
    }

    /**
     * Creates the list on first use, which also marks the field as set; elements, null included,
     * are appended as given.
     */
    public void addToPrinterList(PrinterQueryListItem elem) {
        if (this.printerList == null) {
            this.printerList = new ArrayList();
        }

        this.printerList.add(elem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this object.
     */
    public List<PrinterQueryListItem> getPrinterList() {
        return this.printerList;
    }

    /**
     * Stores the given list itself, and null unsets the field. Returns this for chaining, e.g. new
     * PrinterQueryListResp().setPrinterList(items).setBind(binds).
     */
    public PrinterQueryListResp setPrinterList(List<PrinterQueryListItem> printerList) {
        this.printerList = printerList;
        return this;
    }

    public void unsetPrinterList() {
        this.printerList = null;
    }

    public boolean isSetPrinterList() {
        return this.printerList != null;
    }

    /**
     * Only false has an effect, clearing the list. True leaves the field as it is, because
     * presence comes from a non-null list and no list can be created here.
     */
    public void setPrinterListIsSet(boolean value) {
        if (!value) {
            this.printerList = null;
        }

    }

    /**
     * Same rules as getPrinterListSize: zero for both unset and empty.
     */
    public int getPosesSize() {
        return this.poses == null ? 0 : this.poses.size();
    }

    /**
     * Null when poses is unset, as with the printer list iterator.
     */
    public Iterator<OptionTO> getPosesIterator() {
        return this.poses == null ? null : this.poses.iterator();
    }

    /**
     * Lazily creates the poses list, which makes the field count as set.
     */
    public void addToPoses(OptionTO elem) {
        if (this.poses == null) {
            this.poses = new ArrayList();
        }

        this.poses.add(elem);
    }

    public List<OptionTO> getPoses() {
        return this.poses;
    }

    /**
     * Keeps a reference to the caller's list, and null unsets; returns this for chaining.
     */
    public PrinterQueryListResp setPoses(List<OptionTO> poses) {
        this.poses = poses;
        return this;
    }

    public void unsetPoses() {
        this.poses = null;
    }

    public boolean isSetPoses() {
        return this.poses != null;
    }

    /**
     * As with setPrinterListIsSet, only false changes anything.
     */
    public void setPosesIsSet(boolean value) {
        if (!value) {
            this.poses = null;
        }

    }

    /**
     * Zero for both an unset and an empty bind list.
     */
    public int getBindSize() {
        return this.bind == null ? 0 : this.bind.size();
    }

    /**
     * Returns null when bind is unset.
     */
    public Iterator<PrinterBindTO> getBindIterator() {
        return this.bind == null ? null : this.bind.iterator();
    }

    /**
     * Creates the bind list on first add, marking the field as set.
     */
    public void addToBind(PrinterBindTO elem) {
        if (this.bind == null) {
            this.bind = new ArrayList();
        }

        this.bind.add(elem);
    }

    public List<PrinterBindTO> getBind() {
        return this.bind;
    }

    /**
     * Stores the caller's list by reference, and null unsets; returns this for chaining.
     */
    public PrinterQueryListResp setBind(List<PrinterBindTO> bind) {
        this.bind = bind;
        return this;
    }

    public void unsetBind() {
        this.bind = null;
    }

    public boolean isSetBind() {
        return this.bind != null;
    }

    /**
     * Only false clears bind; true is a no-op.
     */
    public void setBindIsSet(boolean value) {
        if (!value) {
            this.bind = null;
        }

    }

    /**
     * Generic update keyed by field: null unsets, and any other value is cast to List without
     * checking its elements. A non-List value throws ClassCastException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
        case PRINTER_LIST:
            if (value == null) {
                this.unsetPrinterList();
            } else {
                this.setPrinterList((List)value);
            }
            break;
        case POSES:
            if (value == null) {
                this.unsetPoses();
            } else {
                this.setPoses((List)value);
            }
            break;
        case BIND:
            if (value == null) {
                this.unsetBind();
            } else {
                this.setBind((List)value);
            }
        }

    }

    /**
     * Returns the field's current list, which may be null. A null field throws
     * NullPointerException from the switch itself.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
        case PRINTER_LIST:
            return this.getPrinterList();
        case POSES:
            return this.getPoses();
        case BIND:
            return this.getBind();
        default:
            throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, rejects a null field with IllegalArgumentException before switching.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
            case PRINTER_LIST:
                return this.isSetPrinterList();
            case POSES:
                return this.isSetPoses();
            case BIND:
                return this.isSetBind();
            default:
                throw new IllegalStateException();
            }
        }
    }

    /**
     * Hands off to the typed equals only for PrinterQueryListResp instances, subclasses included;
     * anything else, or null, is unequal.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof PrinterQueryListResp ? this.equals((PrinterQueryListResp)that) : false;
    }

    /**
     * Compares field by field. Two unset lists match, a set list never matches an unset one, and
     * two set lists must be equal by List.equals, which uses the element types' equals. For
     * example, an empty printerList and a null one are not equal.
     */
    public boolean equals(PrinterQueryListResp that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_printerList = this.isSetPrinterList();
            boolean that_present_printerList = that.isSetPrinterList();
            if (this_present_printerList || that_present_printerList) {
                if (!this_present_printerList || !that_present_printerList) {
                    return false;
                }

                if (!this.printerList.equals(that.printerList)) {
                    return false;
                }
            }

            boolean this_present_poses = this.isSetPoses();
            boolean that_present_poses = that.isSetPoses();
            if (this_present_poses || that_present_poses) {
                if (!this_present_poses || !that_present_poses) {
                    return false;
                }

                if (!this.poses.equals(that.poses)) {
                    return false;
                }
            }

            boolean this_present_bind = this.isSetBind();
            boolean that_present_bind = that.isSetBind();
            if (this_present_bind || that_present_bind) {
                if (!this_present_bind || !that_present_bind) {
                    return false;
                }

                if (!this.bind.equals(that.bind)) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        int hashCode = 0;
        return hashCode;
    }

    /**
     * Orders by class name when the classes differ, otherwise field by field in id order. For each
     * field an unset value sorts before a set one, and only when both are set are the lists
     * compared with TBaseHelper.compareTo; the first non-zero result wins. A null other throws
     * NullPointerException.
     */
    public int compareTo(PrinterQueryListResp other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // Boolean.valueOf(true).compareTo(false) is 1, so an object with printerList set sorts
            // after one where it is null, before any list contents are looked at.
            lastComparison = Boolean.valueOf(this.isSetPrinterList()).compareTo(other.isSetPrinterList());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPrinterList()) {
                    lastComparison = TBaseHelper.compareTo(this.printerList, other.printerList);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetPoses()).compareTo(other.isSetPoses());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetPoses()) {
                        lastComparison = TBaseHelper.compareTo(this.poses, other.poses);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetBind()).compareTo(other.isSetBind());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetBind()) {
                            lastComparison = TBaseHelper.compareTo(this.bind, other.bind);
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

    /**
     * Returns null for ids other than 1, 2 and 3.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the value of iprot.getScheme() in schemes. Only StandardScheme and TupleScheme are
     * registered, so any other key gives null and the call throws NullPointerException.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Uses the same lookup as read, so the writing and reading protocols must map to the same
     * scheme for the data to read back.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only set fields, separated by commas. With nothing set the result is just
     * PrinterQueryListResp(), and elements print through the lists' own toString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PrinterQueryListResp(");
        boolean first = true;
        if (this.isSetPrinterList()) {
            sb.append("printerList:");
            if (this.printerList == null) {
                sb.append("null");
            } else {
                sb.append(this.printerList);
            }

            first = false;
        }

        if (this.isSetPoses()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("poses:");
            if (this.poses == null) {
                sb.append("null");
            } else {
                sb.append(this.poses);
            }

            first = false;
        }

        if (this.isSetBind()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("bind:");
            if (this.bind == null) {
                sb.append("null");
            } else {
                sb.append(this.bind);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization hook: the object goes out as the compact protocol encoding from write.
     * TException is wrapped in IOException so ObjectOutputStream callers see an ordinary I/O
     * failure.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Counterpart of writeObject; it reads with the same compact protocol, so it accepts only what
     * writeObject produced.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Both factories are registered during class initialization, before any instance can call
        // read or write.
        schemes.put(StandardScheme.class, new PrinterQueryListRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PrinterQueryListRespTupleSchemeFactory());
        // All three fields share requiredness code 2, and each is described as a list of structs
        // of its element class.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(PrinterQueryListResp._Fields.PRINTER_LIST, new FieldMetaData("printerList", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PrinterQueryListItem.class))));
        tmpMap.put(PrinterQueryListResp._Fields.POSES, new FieldMetaData("poses", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, OptionTO.class))));
        tmpMap.put(PrinterQueryListResp._Fields.BIND, new FieldMetaData("bind", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PrinterBindTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the finished map under this class in FieldMetaData.
        FieldMetaData.addStructMetaDataMap(PrinterQueryListResp.class, metaDataMap);
    }

    /**
     * Hands out a new, stateless tuple scheme on every call.
     */
    private static class PrinterQueryListRespTupleSchemeFactory implements SchemeFactory {
        private PrinterQueryListRespTupleSchemeFactory() {
        }

        public PrinterQueryListRespTupleScheme getScheme() {
            return new PrinterQueryListRespTupleScheme();
        }
    }

    /**
     * Positional format with no field ids or descriptors: a three-bit presence mask, then for each
     * set field in id order its count and its elements. Writer and reader must agree on bit
     * positions and section order, so fields cannot be reordered or inserted without breaking
     * existing data.
     */
    private static class PrinterQueryListRespTupleScheme extends TupleScheme<PrinterQueryListResp> {
        private PrinterQueryListRespTupleScheme() {
        }

        public void write(TProtocol prot, PrinterQueryListResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit 0 is printerList, bit 1 poses, bit 2 bind. For example, with printerList and
            // bind set and poses null, bits 0 and 2 are set and only those two lists follow.
            BitSet optionals = new BitSet();
            if (struct.isSetPrinterList()) {
                optionals.set(0);
            }

            if (struct.isSetPoses()) {
                optionals.set(1);
            }

            if (struct.isSetBind()) {
                optionals.set(2);
            }

            // The bit count 3 must equal the count passed to iprot.readBitSet in read.
            oprot.writeBitSet(optionals, 3);
            Iterator iterator;
            if (struct.isSetPrinterList()) {
                // The count comes before the elements so the reader knows how many to read.
                oprot.writeI32(struct.printerList.size());
                iterator = struct.printerList.iterator();

                while(iterator.hasNext()) {
                    PrinterQueryListItem item = (PrinterQueryListItem)iterator.next();
                    // A null element in the list throws NullPointerException here.
                    item.write(oprot);
                }
            }

            if (struct.isSetPoses()) {
                oprot.writeI32(struct.poses.size());
                iterator = struct.poses.iterator();

                while(iterator.hasNext()) {
                    OptionTO pos = (OptionTO)iterator.next();
                    pos.write(oprot);
                }
            }

            if (struct.isSetBind()) {
                oprot.writeI32(struct.bind.size());
                iterator = struct.bind.iterator();

                while(iterator.hasNext()) {
                    PrinterBindTO bindItem = (PrinterBindTO)iterator.next();
                    bindItem.write(oprot);
                }
            }

        }

        /**
         * Reads sections in the order write emitted them. Lists whose bit is clear are not reset,
         * so reading into a reused instance keeps whatever those fields held before.
         */
        public void read(TProtocol prot, PrinterQueryListResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(3);
            if (incoming.get(0)) {
                {
                    // No list header is on the wire, so the TList is built locally from iprot.readI32()
                    // with element code 12. list.size then sets both the initial capacity and the
                    // loop bound.
                    TList list = new TList((byte)12, iprot.readI32());
                    struct.printerList = new ArrayList(list.size);

                    for(int i = 0; i < list.size; ++i) {
                        PrinterQueryListItem elem = new PrinterQueryListItem();
                        // Each element reads itself from the same protocol, so it must have been
                        // written by that element's own write on the tuple side.
                        elem.read(iprot);
                        struct.printerList.add(elem);
                    }
                }

                // The list is already assigned above, so this call with true changes nothing.
                struct.setPrinterListIsSet(true);
            }

            if (incoming.get(1)) {
                {
                    // Same scheme as the printer list: a locally built TList from iprot.readI32() drives
                    // the loop.
                    TList list = new TList((byte)12, iprot.readI32());
                    struct.poses = new ArrayList(list.size);

                    for(int i = 0; i < list.size; ++i) {
                        OptionTO elem = new OptionTO();
                        elem.read(iprot);
                        struct.poses.add(elem);
                    }
                }

                struct.setPosesIsSet(true);
            }

            if (incoming.get(2)) {
                {
                    // Bind section, read last because write emits it last.
                    TList list = new TList((byte)12, iprot.readI32());
                    struct.bind = new ArrayList(list.size);

                    for(int i = 0; i < list.size; ++i) {
                        PrinterBindTO elem = new PrinterBindTO();
                        elem.read(iprot);
                        struct.bind.add(elem);
                    }
                }

                struct.setBindIsSet(true);
            }

        }
    }

    private static class PrinterQueryListRespStandardSchemeFactory implements SchemeFactory {
        private PrinterQueryListRespStandardSchemeFactory() {
        }

        public PrinterQueryListRespStandardScheme getScheme() {
            return new PrinterQueryListRespStandardScheme();
        }
    }

    /**
     * Self-describing format: each present field is written with its descriptor. Fields may
     * therefore arrive in any order, and ids this class does not know are not stored.
     */
    private static class PrinterQueryListRespStandardScheme extends StandardScheme<PrinterQueryListResp> {
        private PrinterQueryListRespStandardScheme() {
        }

        public void read(TProtocol iprot, PrinterQueryListResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                // The loop ends at a field whose type is 0; validate runs only then, after iprot.readStructEnd().
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                // Dispatches on schemeField.id against the ids 1 to 3. Any other id goes to
                // TProtocolUtil.skip and leaves the struct unchanged.
                switch(schemeField.id) {
                case 1:
                    // A field with id 1 whose type differs from 15, the code the list descriptors
                    // above carry, is not stored but passed to TProtocolUtil.skip.
                    if (schemeField.type != 15) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else {
                        {
                            TList list = iprot.readListBegin();
                            // A fresh list replaces any earlier value, so if id 1 appears twice
                            // the later occurrence wins.
                            struct.printerList = new ArrayList(list.size);

                            for(int i = 0; i < list.size; ++i) {
                                PrinterQueryListItem elem = new PrinterQueryListItem();
                                elem.read(iprot);
                                struct.printerList.add(elem);
                            }

                            // iprot.readListEnd() follows the last element, matching the readListBegin() call that
                            // opened the list.
                            iprot.readListEnd();
                        }

                        struct.setPrinterListIsSet(true);
                    }
                    break;
                case 2:
                    if (schemeField.type != 15) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else {
                        TList list = iprot.readListBegin();
                        struct.poses = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            OptionTO elem = new OptionTO();
                            elem.read(iprot);
                            struct.poses.add(elem);
                        }

                        iprot.readListEnd();
                        struct.setPosesIsSet(true);
                    }
                    break;
                case 3:
                    if (schemeField.type != 15) {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    } else {
                        TList list = iprot.readListBegin();
                        struct.bind = new ArrayList(list.size);

                        for(int i = 0; i < list.size; ++i) {
                            PrinterBindTO elem = new PrinterBindTO();
                            elem.read(iprot);
                            struct.bind.add(elem);
                        }

                        iprot.readListEnd();
                        struct.setBindIsSet(true);
                    }
                    break;
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }

                // iprot.readFieldEnd() runs after every field, whether stored or not, before the next field
                // is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * Validates first, then writes only non-null lists in id order. A null list is left out
         * entirely, which is how unset fields stay absent.
         */
        public void write(TProtocol oprot, PrinterQueryListResp struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PrinterQueryListResp.STRUCT_DESC);
            Iterator iterator;
            if (struct.printerList != null && struct.isSetPrinterList()) {
                oprot.writeFieldBegin(PrinterQueryListResp.PRINTER_LIST_FIELD_DESC);
                {
                    // The list header carries element code 12 and the current size, which must
                    // match the number of elements written after it.
                    oprot.writeListBegin(new TList((byte)12, struct.printerList.size()));
                    iterator = struct.printerList.iterator();

                    while(iterator.hasNext()) {
                        PrinterQueryListItem item = (PrinterQueryListItem)iterator.next();
                        // Each element writes itself; a null element throws NullPointerException
                        // here.
                        item.write(oprot);
                    }

                    oprot.writeListEnd();
                }

                oprot.writeFieldEnd();
            }

            if (struct.poses != null && struct.isSetPoses()) {
                oprot.writeFieldBegin(PrinterQueryListResp.POSES_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte)12, struct.poses.size()));
                    iterator = struct.poses.iterator();

                    while(iterator.hasNext()) {
                        OptionTO pos = (OptionTO)iterator.next();
                        pos.write(oprot);
                    }

                    oprot.writeListEnd();
                }

                oprot.writeFieldEnd();
            }

            if (struct.bind != null && struct.isSetBind()) {
                oprot.writeFieldBegin(PrinterQueryListResp.BIND_FIELD_DESC);
                {
                    oprot.writeListBegin(new TList((byte)12, struct.bind.size()));
                    iterator = struct.bind.iterator();

                    while(iterator.hasNext()) {
                        PrinterBindTO bindItem = (PrinterBindTO)iterator.next();
                        bindItem.write(oprot);
                    }

                    oprot.writeListEnd();
                }

                oprot.writeFieldEnd();
            }

            // These calls run even when no field was written, so an instance with all lists null
            // still goes through the same closing calls.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Ties each field to its id and name; the ids must match the TField descriptors and the
     * standard reader's case labels.
     */
    public static enum _Fields implements TFieldIdEnum {
        PRINTER_LIST((short)1, "printerList"),
        POSES((short)2, "poses"),
        BIND((short)3, "bind");

        /**
         * Filled in the enum's static block, which runs after all constants exist, so findByName
         * works as soon as the enum is loaded.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Returns null for unknown ids such as 4, leaving the caller to decide what to do.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
            case 1:
                return PRINTER_LIST;
            case 2:
                return POSES;
            case 3:
                return BIND;
            default:
                return null;
            }
        }

        /**
         * Same lookup but strict: id 4 throws IllegalArgumentException with the message "Field 4
         * doesn't exist!".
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
         * Exact, case-sensitive match on field names: "poses" finds POSES, while "Poses" returns
         * null.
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
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
