/*
 * Carries one record of an int poiId, tenantId and orgId, a poiName string and a list of
 * TableAreaTO entries as an Apache Thrift struct that can be copied, compared and sent over the
 * wire. Presence is tracked two ways. The three ints use bits in __isset_bit_vector, while the
 * list and the name count as present when non-null. read and write look up a factory in the static
 * schemes map by the protocol's scheme class. A standard protocol then goes through the tagged
 * field-by-field codec, and a tuple protocol through the bitmask codec. The _Fields enum and
 * metaDataMap tie each field to its Thrift id for generic access, and Java serialization is routed
 * through the same Thrift write and read.
 */
package com.sankuai.rmscashier.business.thrift.model.mdishes;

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

public class PoiAndTableAreaTO implements Serializable, Cloneable, TBase<PoiAndTableAreaTO, PoiAndTableAreaTO._Fields> {
    /**
     * Bit positions in __isset_bit_vector: poiId at 0, tenantId at 1, orgId at 2. The accessors
     * below use the literals 0, 1 and 2 directly, so these constants and those literals must stay
     * in step.
     */
    private static final int __ORGID_ISSET_ID = 2;
    private static final int __POIID_ISSET_ID = 0;
    private static final int __TENANTID_ISSET_ID = 1;
    private static final TStruct STRUCT_DESC = new TStruct("PoiAndTableAreaTO");
    /**
     * Descriptors used by the standard scheme's write. The short is the field id that readers
     * switch on, so changing it breaks exchange with peers that keep the old id.
     */
    private static final org.apache.thrift.protocol.TField POI_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("poiId", (byte)8, (short)1);
    private static final org.apache.thrift.protocol.TField TABLE_AREAES_FIELD_DESC = new org.apache.thrift.protocol.TField("tableAreaes", (byte)15, (short)2);
    private static final org.apache.thrift.protocol.TField POI_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("poiName", (byte)11, (short)3);
    private static final org.apache.thrift.protocol.TField TENANT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("tenantId", (byte)8, (short)4);
    private static final org.apache.thrift.protocol.TField ORG_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("orgId", (byte)8, (short)5);
    /**
     * Filled in the static block with one factory per scheme class. read and write index it by the
     * protocol's getScheme(), so only the standard and tuple scheme classes registered there are
     * handled.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Public so the schemes can assign it directly. Assigning an int field this way skips the
     * presence bookkeeping the setters do, so the field still reports unset until its
     * setXIsSet(true) is called.
     */
    public int poiId;
    public List<TableAreaTO> tableAreaes;
    public String poiName;
    public int tenantId;
    public int orgId;
    /**
     * Presence flags for the three int fields, which cannot be null. A 0 with its bit clear means
     * absent, and a 0 with its bit set means an explicit zero.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every field unset: the ints at 0 with clear bits, and the list and name null.
     */
    public PoiAndTableAreaTO() {
    }

    /**
     * Marks all three ints as set even when they are zero, whereas the list and name count as set
     * only if the arguments are non-null. The list is stored by reference, so later changes to the
     * caller's list show up here.
     */
    public PoiAndTableAreaTO(int poiId, List<TableAreaTO> tableAreaes, String poiName, int tenantId, int orgId) {
        this();
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        this.tableAreaes = tableAreaes;
        this.poiName = poiName;
        this.tenantId = tenantId;
        this.setTenantIdIsSet(true);
        this.orgId = orgId;
        this.setOrgIdIsSet(true);
    }

    /**
     * Copies the presence bits first so each int keeps its set or unset state. Each TableAreaTO is
     * duplicated through its own copy constructor, giving a new list that the two structs do not
     * share. The name string is shared, since String is immutable, and an absent list or name in
     * other stays null here.
     */
    public PoiAndTableAreaTO(PoiAndTableAreaTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        this.poiId = other.poiId;
        if (other.isSetTableAreaes()) {
            List<TableAreaTO> __this__tableAreaes = new ArrayList<>();
            for (TableAreaTO other_element : other.tableAreaes) {
                __this__tableAreaes.add(new TableAreaTO(other_element));
            }

            this.tableAreaes = __this__tableAreaes;
        }

        if (other.isSetPoiName()) {
            this.poiName = other.poiName;
        }

        this.tenantId = other.tenantId;
        this.orgId = other.orgId;
    }

    @Override
    public PoiAndTableAreaTO deepCopy() {
        // Delegates to the copy constructor, so the result owns fresh TableAreaTO copies and
        // carries the same presence bits.
        return new PoiAndTableAreaTO(this);
    }

    @Override
    public void clear() {
        // Returns the struct to its default-constructed state. Clearing the bits matters, because
        // zeroing an int alone would leave it reported as set.
        this.setPoiIdIsSet(false);
        this.poiId = 0;
        this.tableAreaes = null;
        this.poiName = null;
        this.setTenantIdIsSet(false);
        this.tenantId = 0;
        this.setOrgIdIsSet(false);
        this.orgId = 0;
    }

    public int getPoiId() {
        return this.poiId;
    }

    /**
     * Sets the value and its presence bit together, then returns this so setters can be chained.
     */
    public PoiAndTableAreaTO setPoiId(int poiId) {
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        // Only the presence bit is cleared. poiId keeps its old value, which getPoiId still
        // returns.
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPoiId() {
        return this.__isset_bit_vector.get(0);
    }

    public void setPoiIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getTableAreaesSize() {
        // Reports 0 for an absent list, the same as for an empty one; use isSetTableAreaes to tell
        // the two apart.
        return this.tableAreaes == null ? 0 : this.tableAreaes.size();
    }

    public Iterator<TableAreaTO> getTableAreaesIterator() {
        // Returns null rather than an empty iterator when the list is absent, so callers must
        // check before looping.
        return this.tableAreaes == null ? null : this.tableAreaes.iterator();
    }

    public void addToTableAreaes(TableAreaTO elem) {
        // Creates the list lazily on the first add, which also makes the list count as set from
        // then on.
        if (this.tableAreaes == null) {
            this.tableAreaes = new ArrayList<>();
        }

        this.tableAreaes.add(elem);
    }

    public List<TableAreaTO> getTableAreaes() {
        // Returns the live list, so changes made through it alter this struct.
        return this.tableAreaes;
    }

    public PoiAndTableAreaTO setTableAreaes(List<TableAreaTO> tableAreaes) {
        // Stores the reference as given; passing null makes the list unset.
        this.tableAreaes = tableAreaes;
        return this;
    }

    public void unsetTableAreaes() {
        this.tableAreaes = null;
    }

    public boolean isSetTableAreaes() {
        // Presence is derived from the reference, so an empty but non-null list still counts as
        // set and is still written.
        return this.tableAreaes != null;
    }

    public void setTableAreaesIsSet(boolean value) {
        // Passing true does nothing, because presence follows the reference; only false has an
        // effect, dropping the list.
        if (!value) {
            this.tableAreaes = null;
        }

    }

    public String getPoiName() {
        return this.poiName;
    }

    public PoiAndTableAreaTO setPoiName(String poiName) {
        this.poiName = poiName;
        return this;
    }

    public void unsetPoiName() {
        this.poiName = null;
    }

    public boolean isSetPoiName() {
        // An empty string counts as set here; only null means absent.
        return this.poiName != null;
    }

    public void setPoiNameIsSet(boolean value) {
        // As with the list, true is a no-op and false drops the name.
        if (!value) {
            this.poiName = null;
        }

    }

    public int getTenantId() {
        return this.tenantId;
    }

    public PoiAndTableAreaTO setTenantId(int tenantId) {
        // Marks tenantId present even for 0, which makes isSetTenantId and compareTo treat it as
        // set.
        this.tenantId = tenantId;
        this.setTenantIdIsSet(true);
        return this;
    }

    public void unsetTenantId() {
        // Clears bit 1 only; tenantId keeps its value.
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetTenantId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTenantIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public int getOrgId() {
        return this.orgId;
    }

    public PoiAndTableAreaTO setOrgId(int orgId) {
        // Marks orgId present even for 0, in bit 2.
        this.orgId = orgId;
        this.setOrgIdIsSet(true);
        return this;
    }

    public void unsetOrgId() {
        // Clears bit 2 only; orgId keeps its value.
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetOrgId() {
        return this.__isset_bit_vector.get(2);
    }

    public void setOrgIdIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case POI_ID:
                if (value == null) {
                    this.unsetPoiId();
                } else {
                    this.setPoiId((Integer)value);
                }
                break;
            case TABLE_AREAES:
                if (value == null) {
                    this.unsetTableAreaes();
                } else {
                    // Raw cast: the list's element type is not checked here, so a wrong element
                    // only fails when it is later used as a TableAreaTO.
                    this.setTableAreaes((List)value);
                }
                break;
            case POI_NAME:
                if (value == null) {
                    this.unsetPoiName();
                } else {
                    this.setPoiName((String)value);
                }
                break;
            case TENANT_ID:
                if (value == null) {
                    this.unsetTenantId();
                } else {
                    this.setTenantId((Integer)value);
                }
                break;
            case ORG_ID:
                if (value == null) {
                    this.unsetOrgId();
                } else {
                    this.setOrgId((Integer)value);
                }
        }

    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case POI_ID:
                return this.getPoiId();
            case TABLE_AREAES:
                return this.getTableAreaes();
            case POI_NAME:
                return this.getPoiName();
            case TENANT_ID:
                return this.getTenantId();
            case ORG_ID:
                return this.getOrgId();
            default:
                throw new IllegalStateException();
        }
    }

    @Override
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case POI_ID:
                    return this.isSetPoiId();
                case TABLE_AREAES:
                    return this.isSetTableAreaes();
                case POI_NAME:
                    return this.isSetPoiName();
                case TENANT_ID:
                    return this.isSetTenantId();
                case ORG_ID:
                    return this.isSetOrgId();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public boolean equals(Object that) {
        // Any non-PoiAndTableAreaTO argument, including null, compares unequal; otherwise the
        // typed overload decides.
        return that != null && that instanceof PoiAndTableAreaTO ? this.equals((PoiAndTableAreaTO)that) : false;
    }

    /**
     * Ints are compared by value alone, so an unset 0 equals an explicit 0. The list and name must
     * be both absent, or both present and equal. For example, a null list against an empty list
     * returns false, while two empty lists match. List equality relies on TableAreaTO.equals for
     * each element.
     */
    public boolean equals(PoiAndTableAreaTO that) {
        if (that == null) {
            return false;
        } else {
            if (this.poiId != that.poiId) {
                return false;
            }

            boolean this_present_tableAreaes = this.isSetTableAreaes();
            boolean that_present_tableAreaes = that.isSetTableAreaes();
            if (this_present_tableAreaes || that_present_tableAreaes) {
                if (!this_present_tableAreaes || !that_present_tableAreaes) {
                    return false;
                }

                if (!this.tableAreaes.equals(that.tableAreaes)) {
                    return false;
                }
            }

            boolean this_present_poiName = this.isSetPoiName();
            boolean that_present_poiName = that.isSetPoiName();
            if (this_present_poiName || that_present_poiName) {
                if (!this_present_poiName || !that_present_poiName) {
                    return false;
                }

                if (!this.poiName.equals(that.poiName)) {
                    return false;
                }
            }

            if (this.tenantId != that.tenantId) {
                return false;
            }

            if (this.orgId != that.orgId) {
                return false;
            }

            return true;
        }
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, which keeps it consistent with equals for any
        // pair.
        return 0;
    }

    @Override
    public int compareTo(PoiAndTableAreaTO other) {
        if (!this.getClass().equals(other.getClass())) {
            // Instances of different classes are ordered by class name, so a subclass and this
            // class still get a consistent order.
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = Boolean.valueOf(this.isSetPoiId()).compareTo(other.isSetPoiId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPoiId()) {
                    lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetTableAreaes()).compareTo(other.isSetTableAreaes());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetTableAreaes()) {
                        // Both lists are present at this point, so TBaseHelper receives two
                        // non-null lists to order.
                        lastComparison = TBaseHelper.compareTo(this.tableAreaes, other.tableAreaes);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetPoiName()).compareTo(other.isSetPoiName());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetPoiName()) {
                            lastComparison = TBaseHelper.compareTo(this.poiName, other.poiName);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetTenantId()).compareTo(other.isSetTenantId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetTenantId()) {
                                lastComparison = TBaseHelper.compareTo(this.tenantId, other.tenantId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetOrgId()).compareTo(other.isSetOrgId());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetOrgId()) {
                                    lastComparison = TBaseHelper.compareTo(this.orgId, other.orgId);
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

    @Override
    public _Fields fieldForId(int fieldId) {
        // Returns null for an id outside 1..5 instead of throwing.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Dispatches on the protocol's scheme class; each call builds a new scheme object through
        // the factory.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Picks the encoder the same way as read, so a struct is always read back with the scheme
        // it was written with, provided both ends use the same protocol type.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints the int values whether or not their presence bits are set, so an unset field
        // shows as 0.
        StringBuilder sb = new StringBuilder("PoiAndTableAreaTO(");
        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");

        sb.append("tableAreaes:");
        if (this.tableAreaes == null) {
            sb.append("null");
        } else {
            sb.append(this.tableAreaes);
        }

        sb.append(", ");

        sb.append("poiName:");
        if (this.poiName == null) {
            sb.append("null");
        } else {
            sb.append(this.poiName);
        }

        sb.append(", ");

        sb.append("tenantId:");
        sb.append(this.tenantId);
        sb.append(", ");

        sb.append("orgId:");
        sb.append(this.orgId);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Holds no checks, as no field is required. Standard read and write both call it, so any check
     * added here runs in both directions.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization writes the Thrift compact encoding instead of the default field layout.
     * TException is wrapped so it fits the IOException signature.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Java deserialization does not run this class's field initializers, so the bit vector must be
     * created here before read sets bits. BitSet grows as needed when bits 1 and 2 are set.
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
        // Registers the two codecs that read and write choose between; an instance's scheme lookup
        // depends on these entries existing.
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
        // An EnumMap keeps entries in _Fields declaration order, which matches field id order.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(PoiAndTableAreaTO._Fields.POI_ID, new FieldMetaData("poiId", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PoiAndTableAreaTO._Fields.TABLE_AREAES, new FieldMetaData("tableAreaes", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, TableAreaTO.class))));
        tmpMap.put(PoiAndTableAreaTO._Fields.POI_NAME, new FieldMetaData("poiName", (byte)3, new FieldValueMetaData((byte)11)));
        tmpMap.put(PoiAndTableAreaTO._Fields.TENANT_ID, new FieldMetaData("tenantId", (byte)3, new FieldValueMetaData((byte)8)));
        tmpMap.put(PoiAndTableAreaTO._Fields.ORG_ID, new FieldMetaData("orgId", (byte)3, new FieldValueMetaData((byte)8)));
        // Published read-only, then registered with the library keyed by this class, so generic
        // Thrift code can look up field types without an instance.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PoiAndTableAreaTO.class, metaDataMap);
    }

    /**
     * Hands out a new tuple scheme on every call, so no codec state is shared between reads or
     * writes.
     */
    private static class TupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public PoiAndTableAreaTOTupleScheme newScheme() {
            return new PoiAndTableAreaTOTupleScheme();
        }
    }

    /**
     * Writes no field ids or type tags: just a five-bit presence mask, then the present values in
     * fixed id order. Both ends must therefore agree on field count and order.
     */
    private static class PoiAndTableAreaTOTupleScheme extends TupleScheme {
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (PoiAndTableAreaTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (PoiAndTableAreaTO) base);
        }

        /**
         * The mask comes from the same isSet checks as the values that follow. For example, with
         * poiId 7 and a name set but nothing else, bits 0 and 2 are set, and after the mask only
         * the int 7 and the string are written.
         */
        public void write(TProtocol prot, PoiAndTableAreaTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            BitSet optionals = new BitSet();
            if (struct.isSetPoiId()) {
                optionals.set(0);
            }

            if (struct.isSetTableAreaes()) {
                optionals.set(1);
            }

            if (struct.isSetPoiName()) {
                optionals.set(2);
            }

            if (struct.isSetTenantId()) {
                optionals.set(3);
            }

            if (struct.isSetOrgId()) {
                optionals.set(4);
            }

            oprot.writeBitSet(optionals, 5);
            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }

            if (struct.isSetTableAreaes()) {
                // Writes only the element count before the elements, with no element-type header,
                // unlike the standard scheme.
                oprot.writeI32(struct.tableAreaes.size());
                for (TableAreaTO element : struct.tableAreaes) {
                    element.write(oprot);
                }
            }

            if (struct.isSetPoiName()) {
                oprot.writeString(struct.poiName);
            }

            if (struct.isSetTenantId()) {
                oprot.writeI32(struct.tenantId);
            }

            if (struct.isSetOrgId()) {
                oprot.writeI32(struct.orgId);
            }

        }

        /**
         * Mirrors write exactly: it reads the five-bit mask, then each present value in the same
         * order. Fields whose bit is clear keep whatever value the struct already held.
         */
        public void read(TProtocol prot, PoiAndTableAreaTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(5);
            if (incoming.get(0)) {
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }

            int i;
            if (incoming.get(1)) {
                // This TList is built locally only to hold the count read from the stream, since
                // the tuple encoding carries no element type.
                TList list = new TList((byte)12, iprot.readI32());
                // Presizes to the incoming count and replaces any list already on the struct.
                struct.tableAreaes = new ArrayList<>(list.size);

                for(i = 0; i < list.size; ++i) {
                    TableAreaTO element = new TableAreaTO();
                    element.read(iprot);
                    struct.tableAreaes.add(element);
                }

                // No-op for presence, because the list is already non-null; kept so every branch
                // ends by marking its field.
                struct.setTableAreaesIsSet(true);
            }

            if (incoming.get(2)) {
                struct.poiName = iprot.readString();
                struct.setPoiNameIsSet(true);
            }

            if (incoming.get(3)) {
                struct.tenantId = iprot.readI32();
                struct.setTenantIdIsSet(true);
            }

            if (incoming.get(4)) {
                struct.orgId = iprot.readI32();
                struct.setOrgIdIsSet(true);
            }

        }
    }

    /**
     * Hands out a new standard scheme on every call.
     */
    private static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return newScheme();
        }

        public PoiAndTableAreaTOStandardScheme newScheme() {
            return new PoiAndTableAreaTOStandardScheme();
        }
    }

    /**
     * Tagged encoding: each field carries its id and type, so readers can skip fields they do not
     * know.
     */
    private static class PoiAndTableAreaTOStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol prot, TBase base) throws TException {
            read(prot, (PoiAndTableAreaTO) base);
        }

        @Override
        public void write(TProtocol prot, TBase base) throws TException {
            write(prot, (PoiAndTableAreaTO) base);
        }

        /**
         * Reads tagged fields in any order until the stop marker with type 0, dispatching on the
         * field id. An unknown id, or a known id with an unexpected type, is skipped, so input
         * with extra or retyped fields still parses. Fields absent from the input keep their prior
         * values, because the struct is not cleared first.
         */
        public void read(TProtocol iprot, PoiAndTableAreaTO struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Runs only after the whole struct has been consumed, so a check added to
                    // validate sees every field the input carried.
                    struct.validate();
                    return;
                }

                int i;
                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 8) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 15) {
                            TList list = iprot.readListBegin();
                            // Presized to the announced count; the new list replaces any existing
                            // one rather than appending to it.
                            struct.tableAreaes = new ArrayList<>(list.size);

                            for(i = 0; i < list.size; ++i) {
                                TableAreaTO element = new TableAreaTO();
                                element.read(iprot);
                                struct.tableAreaes.add(element);
                            }

                            iprot.readListEnd();
                            struct.setTableAreaesIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 11) {
                            struct.poiName = iprot.readString();
                            struct.setPoiNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.tenantId = iprot.readI32();
                            struct.setTenantIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 8) {
                            struct.orgId = iprot.readI32();
                            struct.setOrgIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after the switch on every path, including the skip branches, so each field
                // is closed before the next one is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * The three ints are always written whatever their presence bits say, so an unset poiId
         * goes out as 0 and the reader then marks it set. The list and name are written only when
         * non-null.
         */
        public void write(TProtocol oprot, PoiAndTableAreaTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PoiAndTableAreaTO.STRUCT_DESC);
            oprot.writeFieldBegin(PoiAndTableAreaTO.POI_ID_FIELD_DESC);
            oprot.writeI32(struct.poiId);
            oprot.writeFieldEnd();
            if (struct.tableAreaes != null) {
                oprot.writeFieldBegin(PoiAndTableAreaTO.TABLE_AREAES_FIELD_DESC);
                // Element type byte 12 matches the StructMetaData entry given for this list in
                // metaDataMap.
                oprot.writeListBegin(new TList((byte)12, struct.tableAreaes.size()));
                for (TableAreaTO element : struct.tableAreaes) {
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.poiName != null) {
                oprot.writeFieldBegin(PoiAndTableAreaTO.POI_NAME_FIELD_DESC);
                oprot.writeString(struct.poiName);
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(PoiAndTableAreaTO.TENANT_ID_FIELD_DESC);
            oprot.writeI32(struct.tenantId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PoiAndTableAreaTO.ORG_ID_FIELD_DESC);
            oprot.writeI32(struct.orgId);
            oprot.writeFieldEnd();
            // The stop marker is what ends the reader's loop; without it a standard reader would
            // keep consuming fields past this struct.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Maps each field to its Thrift id and name, for generic access and for fieldForId.
     */
    public static enum _Fields implements TFieldIdEnum {
        POI_ID((short)1, "poiId"),
        TABLE_AREAES((short)2, "tableAreaes"),
        POI_NAME((short)3, "poiName"),
        TENANT_ID((short)4, "tenantId"),
        ORG_ID((short)5, "orgId");

        private static final Map<String, _Fields> byName = new HashMap<>();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Uses a switch rather than a map and returns null for any id that is not one of the five.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return POI_ID;
                case 2:
                    return TABLE_AREAES;
                case 3:
                    return POI_NAME;
                case 4:
                    return TENANT_ID;
                case 5:
                    return ORG_ID;
                default:
                    return null;
            }
        }

        /**
         * Same lookup as findByThriftId, but an unknown id raises IllegalArgumentException
         * carrying that id.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        public static _Fields findByName(String name) {
            // Exact, case-sensitive lookup by the wire name, such as "poiId"; returns null when no
            // field has that name.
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
            // Fills byName once, after all constants exist, keyed by each field's name.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
