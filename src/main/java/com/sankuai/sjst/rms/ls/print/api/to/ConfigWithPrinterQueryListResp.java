/*
 * Holds the reply to a query for print configurations with their printers: one optional list of
 * ConfigWithPrinterTO records, serialized with Apache Thrift. The read and write methods look up a
 * scheme factory by the protocol's scheme class. The same struct can therefore be encoded with
 * field headers (StandardScheme) or as a presence bitset followed by bare values (TupleScheme).
 * The list counts as present exactly when the reference is non-null, and the accessors, equals,
 * compareTo and both schemes all rely on that rule. Java serialization is routed through the
 * Thrift compact protocol by writeObject and readObject.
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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(
        name = "ConfigWithPrinterQueryListResp",
        description = "查询打印配置及其关联的打印机列表返回",
        category = TypeCategory.STRUCT
)
public class ConfigWithPrinterQueryListResp implements Serializable, Cloneable, TBase<ConfigWithPrinterQueryListResp, ConfigWithPrinterQueryListResp._Fields> {

    /**
     * Struct name and field header used by the standard scheme; the header carries id 1 and
     * Thrift's list type code, which the reader checks before decoding.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ConfigWithPrinterQueryListResp");
    private static final org.apache.thrift.protocol.TField CONFIG_LIST_FIELD_DESC = new TField("configList", (byte) 15, (short)1);

    /**
     * Maps each scheme class to the factory that builds its codec. The read and write methods
     * index this map with the protocol's getScheme(), and only StandardScheme and TupleScheme are
     * registered.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    static {
        schemes.put(StandardScheme.class, new ConfigWithPrinterQueryListRespStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ConfigWithPrinterQueryListRespTupleSchemeFactory());
    }

    /**
     * Null means the field is absent. An empty list counts as present and is sent with a count of
     * zero.
     */
    @FieldDoc( name = "configList", description="打印配置列表",requiredness= Requiredness.OPTIONAL)
    public List<ConfigWithPrinterTO> configList; // optional
    /**
     * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        CONFIG_LIST((short)1, "configList");

        /**
         * Name lookup for findByName, filled once from every constant when the enum class
         * initializes.
         */
        private static final Map<String, _Fields> byName = new HashMap();

        static {
            Iterator iterator = EnumSet.allOf(_Fields.class).iterator();

            while(iterator.hasNext()) {
                _Fields field = (_Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }

        /**
         * Maps a wire field id to its constant. Unknown ids return null so that callers can skip
         * fields they don't know.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return CONFIG_LIST;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException instead
         * of returning null.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if(fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn\'t exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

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
    }

    private _Fields[] optionals = new _Fields[]{_Fields.CONFIG_LIST};

    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        // Records the field as optional (Thrift requiredness code 2) and as a list of
        // ConfigWithPrinterTO structs. The map is then made unmodifiable and registered globally
        // under this class so generic Thrift code can find it.
        tmpMap.put(_Fields.CONFIG_LIST, new FieldMetaData("configList", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte)12, ConfigWithPrinterTO.class))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ConfigWithPrinterQueryListResp.class, metaDataMap);
    }

    public ConfigWithPrinterQueryListResp() {
    }

    /**
     * Makes a deep copy: a fresh ArrayList is built and each element is copied with
     * ConfigWithPrinterTO's copy constructor, so changes to the copy's elements don't reach other.
     * An unset list stays null.
     */
    public ConfigWithPrinterQueryListResp(ConfigWithPrinterQueryListResp other) {
        if(other.isSetConfigList()) {
            ArrayList<ConfigWithPrinterTO> __this__configList = new ArrayList();
            Iterator iterator = other.configList.iterator();

            while(iterator.hasNext()) {
                ConfigWithPrinterTO otherElement = (ConfigWithPrinterTO) iterator.next();
                __this__configList.add(new ConfigWithPrinterTO(otherElement));
            }

            this.configList = __this__configList;
        }

    }

    @Override
    public ConfigWithPrinterQueryListResp deepCopy() {
        // Delegates to the copy constructor, so the result shares no list or element objects with
        // this instance.
        return new ConfigWithPrinterQueryListResp(this);
    }

    @Override
    public void clear() {
        // Nulling the list is the whole unset state, so this clears every field the struct has.
        this.configList = null;
    }

    /**
     * Returns 0 both when the list is unset and when it is empty; use isSetConfigList to tell the
     * two apart.
     */
    public int getConfigListSize() {
        return this.configList == null?0:this.configList.size();
    }

    /**
     * Unlike the size getter, this returns null rather than an empty iterator when the list is
     * unset, so callers must check for null.
     */
    public Iterator<ConfigWithPrinterTO> getConfigListIterator() {
        return this.configList == null?null:this.configList.iterator();
    }

    /**
     * Creates the list on the first add, which also marks the field as set.
     */
    public void addToConfigList(ConfigWithPrinterTO elem) {
        if(this.configList == null) {
            this.configList = new ArrayList();
        }

        this.configList.add(elem);
    }

    public List<ConfigWithPrinterTO> getConfigList() {
        return this.configList;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show through.
     * Returns this for chaining, and passing null unsets the field.
     */
    public ConfigWithPrinterQueryListResp setConfigList(List<ConfigWithPrinterTO> configList) {
        this.configList = configList;
        return this;
    }

    public void unsetConfigList() {
        this.configList = null;
    }

    public boolean isSetConfigList() {
        return this.configList != null;
    }

    /**
     * Presence is just a non-null list, so true changes nothing and only false clears the list.
     * Both readers call this with true after filling the list.
     */
    public void setConfigListIsSet(boolean value) {
        if(!value) {
            this.configList = null;
        }

    }

    /**
     * Generic setter keyed by field: null unsets the field, and any other value is cast to List
     * and stored.
     */
    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case CONFIG_LIST:
                if(value == null) {
                    this.unsetConfigList();
                } else {
                    this.setConfigList((List)value);
                }
            default:
        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case CONFIG_LIST:
                return this.getConfigList();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected here, before the switch, where switching on a null enum would
        // throw NullPointerException.
        if(field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case CONFIG_LIST:
                    return this.isSetConfigList();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // Anything null or not of this class is unequal; otherwise the typed overload decides.
        return that == null?false:(that instanceof ConfigWithPrinterQueryListResp?this.equals((ConfigWithPrinterQueryListResp)that):false);
    }

    /**
     * Two responses are equal when both lists are unset, or when both are set and equal by
     * List.equals, which compares elements in order. If one is set and the other is not, they are
     * unequal.
     */
    public boolean equals(ConfigWithPrinterQueryListResp that) {
        if(that == null) {
            return false;
        } else {
            boolean this_present_configList = this.isSetConfigList();
            boolean that_present_configList = that.isSetConfigList();
            return !this_present_configList && !that_present_configList || (this_present_configList && that_present_configList && this.configList.equals(that.configList));
        }
    }

    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name if the classes differ, then by presence, then by TBaseHelper's
     * list comparison. Unset sorts before set because false compares below true. For example, an
     * unset response compared with a set one gives a negative result.
     */
    @Override
    public int compareTo(ConfigWithPrinterQueryListResp other) {
        if(!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetConfigList()).compareTo(Boolean.valueOf(other.isSetConfigList()));
            if(lastComparison != 0) {
                return lastComparison;
            } else {
                if(this.isSetConfigList()) {
                    lastComparison = TBaseHelper.compareTo(this.configList, other.configList);
                    if(lastComparison != 0) {
                        return lastComparison;
                    }
                }

                return 0;
            }
        }
    }

    /**
     * Lets generic Thrift code map a wire id to a field; ids other than 1 give null.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the codec registered for this protocol's scheme; a new scheme instance is made on
     * every call.
     */
    @Override
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints configList only when it is set, so an unset response prints as the class name
        // followed by empty parentheses.
        StringBuilder sb = new StringBuilder("ConfigWithPrinterQueryListResp(");
        if(this.isSetConfigList()) {
            sb.append("configList:");
            if(this.configList == null) {
                sb.append("null");
            } else {
                sb.append(this.configList);
            }
        }

        sb.append(")");
        return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct as Thrift compact-protocol bytes instead of using
     * default field serialization. A TException is wrapped to fit the IOException contract.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));

        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Mirror of writeObject: the instance is filled in place by read from the compact-protocol
     * stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new java.io.IOException(e);
        }
    }

    private static class ConfigWithPrinterQueryListRespStandardSchemeFactory implements SchemeFactory {
        private ConfigWithPrinterQueryListRespStandardSchemeFactory() {
        }

        @Override
        public ConfigWithPrinterQueryListRespStandardScheme getScheme() {
            return new ConfigWithPrinterQueryListRespStandardScheme();
        }
    }

    private static class ConfigWithPrinterQueryListRespStandardScheme extends StandardScheme<ConfigWithPrinterQueryListResp> {
        private ConfigWithPrinterQueryListRespStandardScheme() {
        }

        /**
         * Reads field headers until the stop marker (type 0), so fields may arrive in any order
         * and unknown ones are skipped. validate runs only after the stop marker has been read.
         */
        @Override
        public void read(TProtocol iprot, ConfigWithPrinterQueryListResp struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                TList list;
                // The values 1 and 15 tested here are the id and type given in
                // CONFIG_LIST_FIELD_DESC. A field with any other id, or id 1 with another type,
                // goes to TProtocolUtil.skip instead of being stored.
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 15) {
                            list = iprot.readListBegin();
                            // Preallocates the list from the element count in the list header,
                            // then lets each element decode itself with its own read, in order.
                            struct.configList = new ArrayList(list.size);

                            for (int i = 0; i < list.size; ++i) {
                                ConfigWithPrinterTO element = new ConfigWithPrinterTO();
                                element.read(iprot);
                                struct.configList.add(element);
                            }

                            iprot.readListEnd();
                            struct.setConfigListIsSet(true);
                            break;
                        }

                        TProtocolUtil.skip(iprot, schemeField.type);
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                iprot.readFieldEnd();
            }
        }

        @Override
        public void write(TProtocol oprot, ConfigWithPrinterQueryListResp struct) throws TException {
            // Writes the list field only when it is set, then the stop marker that the reader's
            // loop waits for. An unset list leaves just the struct frame and the stop marker.
            struct.validate();
            oprot.writeStructBegin(ConfigWithPrinterQueryListResp.STRUCT_DESC);
            if(struct.configList != null && struct.isSetConfigList()) {
                oprot.writeFieldBegin(ConfigWithPrinterQueryListResp.CONFIG_LIST_FIELD_DESC);
                // Element type 12 is Thrift's struct type, matching the metadata; the header also
                // carries the element count.
                oprot.writeListBegin(new TList((byte)12, struct.configList.size()));
                Iterator iterator = struct.configList.iterator();

                while(iterator.hasNext()) {
                    ConfigWithPrinterTO element = (ConfigWithPrinterTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    private static class ConfigWithPrinterQueryListRespTupleSchemeFactory implements SchemeFactory {
        private ConfigWithPrinterQueryListRespTupleSchemeFactory() {
        }

        @Override
        public ConfigWithPrinterQueryListRespTupleScheme getScheme() {
            return new ConfigWithPrinterQueryListRespTupleScheme();
        }
    }

    private static class ConfigWithPrinterQueryListRespTupleScheme extends TupleScheme<ConfigWithPrinterQueryListResp> {
        private ConfigWithPrinterQueryListRespTupleScheme() {
        }

        /**
         * Tuple encoding has no field headers: a one-bit BitSet says whether the list follows,
         * then come the count and the elements. For two elements this writes bit 0 set, the count
         * 2, then both structs. For an unset list only the bitset is written, and the reader must
         * expect the same layout.
         */
        @Override
        public void write(TProtocol prot, ConfigWithPrinterQueryListResp struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if(struct.isSetConfigList()) {
                optionals.set(0);
            }

            oprot.writeBitSet(optionals, 1);
            if(struct.isSetConfigList()) {
                oprot.writeI32(struct.configList.size());
                Iterator iterator = struct.configList.iterator();

                while(iterator.hasNext()) {
                    ConfigWithPrinterTO element = (ConfigWithPrinterTO)iterator.next();
                    element.write(oprot);
                }
            }

        }

        @Override
        public void read(TProtocol prot, ConfigWithPrinterQueryListResp struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Reads the one-bit presence set written by write. If bit 0 is set, the count follows
            // as a bare i32, and each element follows with no list header.
            BitSet incoming = iprot.readBitSet(1);
            if(incoming.get(0)) {
                TList list = new TList((byte)12, iprot.readI32());
                struct.configList = new ArrayList(list.size);

                for(int i = 0; i < list.size; ++i) {
                    ConfigWithPrinterTO element = new ConfigWithPrinterTO();
                    element.read(iprot);
                    struct.configList.add(element);
                }

                struct.setConfigListIsSet(true);
            }

        }
    }
}
