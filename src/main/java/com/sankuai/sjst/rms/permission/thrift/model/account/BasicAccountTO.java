/*
 * Holds a name, five int ids and a list of long role ids, and turns them into and out of Apache
 * Thrift protocols. The read and write methods go through the static schemes map, which picks a
 * field-tagged standard encoding or a compact tuple encoding, each a nested class that reads and
 * writes the public fields directly. The five int fields record whether they were assigned in a
 * shared bit vector, while name and roleIds count as set whenever they are non-null. The setters,
 * isSet, compareTo and the tuple encoding all depend on that split. Java serialization runs
 * through the same Thrift path, using the compact protocol.
 */
package com.sankuai.sjst.rms.permission.thrift.model.account;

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
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 基础账号权限信息
 */
public class BasicAccountTO implements Serializable, Cloneable, TBase<BasicAccountTO, BasicAccountTO._Fields> {
    /**
     * Struct descriptor passed to the protocol when the standard scheme writes this struct.
     */
    private static final TStruct STRUCT_DESC = new TStruct("BasicAccountTO");

    /**
     * Each descriptor pairs a wire id with a wire type. The ids used are 1 to 4 and 6 to 8, so id
     * 5 never appears, and an incoming field 5 reaches the default branch of the standard reader.
     */
    private static final TField NAME_FIELD_DESC = new TField("name", TType.STRING, (short) 1);
    private static final TField BIZ_ACCT_ID_FIELD_DESC = new TField("bizAcctId", TType.I32, (short) 2);
    private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", TType.I32, (short) 3);
    private static final TField ROOT_ORG_ID_FIELD_DESC = new TField("rootOrgId", TType.I32, (short) 4);
    private static final TField ORG_ID_FIELD_DESC = new TField("orgId", TType.I32, (short) 6);
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", TType.I32, (short) 7);
    private static final TField ROLE_IDS_FIELD_DESC = new TField("roleIds", TType.LIST, (short) 8);

    /**
     * Filled once in the static block below and shared by every instance. read and write look up a
     * factory by scheme class, and each lookup builds a fresh scheme object, so schemes keep no
     * per-call state.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        schemes.put(StandardScheme.class, new BasicAccountTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new BasicAccountTOTupleSchemeFactory());
    }

    /** 员工名 */
    public String name;
    /** 商家id */
    public int bizAcctId;
    /** 租户id */
    public int tenantId;
    /** 集团 */
    public int rootOrgId;
    /** 公司 */
    public int orgId;
    /** 门店id */
    public int poiId;
    /** 角色id，可以用多个角色 */
    public List<Long> roleIds;

    /**
     *  The set of fields this struct contains, along with convenience methods for finding and manipulating them.
     */
    public enum _Fields implements TFieldIdEnum {
        /**
         * The ids here must match the field descriptors and the switch in findByThriftId; the
         * names must match the keys used by findByName.
         */
        NAME((short)1, "name"),
        BIZ_ACCT_ID((short)2, "bizAcctId"),
        TENANT_ID((short)3, "tenantId"),
        ROOT_ORG_ID((short)4, "rootOrgId"),
        ORG_ID((short)6, "orgId"),
        POI_ID((short)7, "poiId"),
        ROLE_IDS((short)8, "roleIds");

        /**
         * Built once from every constant, so findByName needs no linear scan; an unknown or null
         * name simply misses and gives null.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();
        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // There is no case 5 because no field uses that id. For example, findByThriftId(6)
            // returns ORG_ID and findByThriftId(5) returns null.
            switch (fieldId) {
                case 1: return NAME;
                case 2: return BIZ_ACCT_ID;
                case 3: return TENANT_ID;
                case 4: return ROOT_ORG_ID;
                case 6: return ORG_ID;
                case 7: return POI_ID;
                case 8: return ROLE_IDS;
                default: return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Turns the null miss into an exception. findByThriftIdOrThrow(5) throws with the
            // message "Field 5 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Matching is exact and case-sensitive against the wire names, for example "poiId",
            // not the constant names.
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
    private static final int __BIZACCTID_ISSET_ID = 0;
    /**
     * Each index picks one bit in __isset_bit_vector. name and roleIds get no index, because their
     * null state already shows whether they are set.
     */
    private static final int __TENANTID_ISSET_ID = 1;
    private static final int __ROOTORGID_ISSET_ID = 2;
    private static final int __ORGID_ISSET_ID = 3;
    private static final int __POIID_ISSET_ID = 4;
    /**
     * A bit is true only once its int field has been assigned through a setter, the all-args
     * constructor, a copy or a read. A zero value with a clear bit counts as unset.
     */
    private BitSet __isset_bit_vector = new BitSet(5);

    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // EnumMap keeps the entries in constant order. The map is wrapped unmodifiable and also
        // registered under this class so that generic code can look up the field metadata.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.NAME, new FieldMetaData("name",
                                                   (byte)3, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(_Fields.BIZ_ACCT_ID, new FieldMetaData("bizAcctId",
                                                          (byte)3, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId",
                                                        (byte)3, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ROOT_ORG_ID, new FieldMetaData("rootOrgId",
                                                          (byte)3, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ORG_ID, new FieldMetaData("orgId",
                                                     (byte)3, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId",
                                                     (byte)3, new FieldValueMetaData(TType.I32)));
        tmpMap.put(_Fields.ROLE_IDS, new FieldMetaData("roleIds",
                                                       (byte)3, new ListMetaData(TType.LIST,
                                                                                 new FieldValueMetaData(TType.I64))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(BasicAccountTO.class, metaDataMap);
    }

    /**
     * Leaves every int at 0 with its bit clear and name and roleIds null, so isSet is false for
     * all seven fields.
     */
    public BasicAccountTO() {
    }

    public BasicAccountTO(
            String name,
            int bizAcctId,
            int tenantId,
            int rootOrgId,
            int orgId,
            int poiId,
            List<Long> roleIds)
    {
        // Chains to the no-arg constructor first so that the bit vector field is initialized
        // before the setXxxIsSet calls below touch it.
        this();
        this.name = name;
        this.bizAcctId = bizAcctId;
        // Every int passed in is marked set, even 0. new BasicAccountTO(null, 0, 0, 0, 0, 0, null)
        // therefore reports all five ints as set but name and roleIds as unset.
        setBizAcctIdIsSet(true);
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        this.rootOrgId = rootOrgId;
        setRootOrgIdIsSet(true);
        this.orgId = orgId;
        setOrgIdIsSet(true);
        this.poiId = poiId;
        setPoiIdIsSet(true);
        // The caller's list is stored as is, so later changes to that list show up in this object.
        this.roleIds = roleIds;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public BasicAccountTO(BasicAccountTO other) {
        // Copies every isset bit at once, so the int fields below can be assigned directly without
        // calling their setters.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // A String is immutable, so sharing the reference is enough; a null name stays null.
        if (other.isSetName()) {
            this.name = other.name;
        }
        // Ints are copied whatever their bit says; the copied bits keep unset values reported as
        // unset.
        this.bizAcctId = other.bizAcctId;
        this.tenantId = other.tenantId;
        this.rootOrgId = other.rootOrgId;
        this.orgId = other.orgId;
        this.poiId = other.poiId;
        // Builds a new ArrayList holding the same Long elements, so adding or removing roles on
        // the copy leaves the source list untouched.
        if (other.isSetRoleIds()) {
            List<Long> roleIdsCopy = new ArrayList<Long>();
            for (Long other_element : other.roleIds) {
                roleIdsCopy.add(other_element);
            }
            this.roleIds = roleIdsCopy;
        }
    }

    @Override
    public BasicAccountTO deepCopy() {
        // Gives the same result as the copy constructor; callers typed only as TBase use this.
        return new BasicAccountTO(this);
    }

    @Override
    public void clear() {
        // Resets each field to its state after the no-arg constructor: clears every bit, zeroes
        // every int and nulls both references.
        this.name = null;
        setBizAcctIdIsSet(false);
        this.bizAcctId = 0;
        setTenantIdIsSet(false);
        this.tenantId = 0;
        setRootOrgIdIsSet(false);
        this.rootOrgId = 0;
        setOrgIdIsSet(false);
        this.orgId = 0;
        setPoiIdIsSet(false);
        this.poiId = 0;
        this.roleIds = null;
    }

    /**
     * 员工名
     */
    public String getName() {
        return this.name;
    }

    /**
     * 员工名
     */
    public BasicAccountTO setName(String name) {
        this.name = name;
        return this;
    }

    public void unsetName() {
        this.name = null;
    }

    /** Returns true if field name is set (has been assigned a value) and false otherwise */
    public boolean isSetName() {
        // Set-ness is derived only from null. An empty string counts as set and is written out.
        return this.name != null;
    }

    /**
     * Passing true does nothing, because there is no separate flag; only a real value assigned to
     * name makes it set.
     */
    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * 商家id
     */
    public int getBizAcctId() {
        return this.bizAcctId;
    }

    /**
     * 商家id
     */
    public BasicAccountTO setBizAcctId(int bizAcctId) {
        this.bizAcctId = bizAcctId;
        setBizAcctIdIsSet(true);
        return this;
    }

    public void unsetBizAcctId() {
        // Only the bit is cleared and the stored int keeps its value, so getBizAcctId still
        // returns it. The standard writer still sends it, but the tuple writer leaves it out.
        __isset_bit_vector.clear(__BIZACCTID_ISSET_ID);
    }

    /** Returns true if field bizAcctId is set (has been assigned a value) and false otherwise */
    public boolean isSetBizAcctId() {
        return __isset_bit_vector.get(__BIZACCTID_ISSET_ID);
    }

    public void setBizAcctIdIsSet(boolean value) {
        __isset_bit_vector.set(__BIZACCTID_ISSET_ID, value);
    }

    /**
     * 租户id
     */
    public int getTenantId() {
        return this.tenantId;
    }

    /**
     * 租户id
     */
    public BasicAccountTO setTenantId(int tenantId) {
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        return this;
    }

    public void unsetTenantId() {
        __isset_bit_vector.clear(__TENANTID_ISSET_ID);
    }

    /** Returns true if field tenantId is set (has been assigned a value) and false otherwise */
    public boolean isSetTenantId() {
        return __isset_bit_vector.get(__TENANTID_ISSET_ID);
    }

    public void setTenantIdIsSet(boolean value) {
        __isset_bit_vector.set(__TENANTID_ISSET_ID, value);
    }

    /**
     * 集团
     */
    public int getRootOrgId() {
        return this.rootOrgId;
    }

    /**
     * 集团
     */
    public BasicAccountTO setRootOrgId(int rootOrgId) {
        this.rootOrgId = rootOrgId;
        setRootOrgIdIsSet(true);
        return this;
    }

    public void unsetRootOrgId() {
        __isset_bit_vector.clear(__ROOTORGID_ISSET_ID);
    }

    /** Returns true if field rootOrgId is set (has been assigned a value) and false otherwise */
    public boolean isSetRootOrgId() {
        return __isset_bit_vector.get(__ROOTORGID_ISSET_ID);
    }

    public void setRootOrgIdIsSet(boolean value) {
        __isset_bit_vector.set(__ROOTORGID_ISSET_ID, value);
    }

    /**
     * 公司
     */
    public int getOrgId() {
        return this.orgId;
    }

    /**
     * 公司
     */
    public BasicAccountTO setOrgId(int orgId) {
        this.orgId = orgId;
        setOrgIdIsSet(true);
        return this;
    }

    public void unsetOrgId() {
        __isset_bit_vector.clear(__ORGID_ISSET_ID);
    }

    /** Returns true if field orgId is set (has been assigned a value) and false otherwise */
    public boolean isSetOrgId() {
        return __isset_bit_vector.get(__ORGID_ISSET_ID);
    }

    public void setOrgIdIsSet(boolean value) {
        __isset_bit_vector.set(__ORGID_ISSET_ID, value);
    }

    /**
     * 门店id
     */
    public int getPoiId() {
        return this.poiId;
    }

    /**
     * 门店id
     */
    public BasicAccountTO setPoiId(int poiId) {
        this.poiId = poiId;
        setPoiIdIsSet(true);
        return this;
    }

    public void unsetPoiId() {
        __isset_bit_vector.clear(__POIID_ISSET_ID);
    }

    /** Returns true if field poiId is set (has been assigned a value) and false otherwise */
    public boolean isSetPoiId() {
        return __isset_bit_vector.get(__POIID_ISSET_ID);
    }

    public void setPoiIdIsSet(boolean value) {
        __isset_bit_vector.set(__POIID_ISSET_ID, value);
    }

    /**
     * 角色id，可以用多个角色
     */
    public int getRoleIdsSize() {
        // A null list reports size 0, the same as an empty list, though isSetRoleIds tells the two
        // apart.
        return (this.roleIds == null) ? 0 : this.roleIds.size();
    }

    /**
     * 角色id，可以用多个角色
     */
    public Iterator<Long> getRoleIdsIterator() {
        // Returns null rather than an empty iterator when no list is present, so callers must
        // check before looping.
        return (this.roleIds == null) ? null : this.roleIds.iterator();
    }

    /**
     * 角色id，可以用多个角色
     */
    public void addToRoleIds(long elem) {
        // Creates the list lazily, so the first add also makes roleIds count as set.
        if (this.roleIds == null) {
            this.roleIds = new ArrayList<Long>();
        }
        this.roleIds.add(elem);
    }

    /**
     * 角色id，可以用多个角色
     */
    public List<Long> getRoleIds() {
        // Returns the live list, not a copy; changes made through it change this object.
        return this.roleIds;
    }

    /**
     * 角色id，可以用多个角色
     */
    public BasicAccountTO setRoleIds(List<Long> roleIds) {
        // Stores the given reference; passing null unsets the field, the same as unsetRoleIds.
        this.roleIds = roleIds;
        return this;
    }

    public void unsetRoleIds() {
        this.roleIds = null;
    }

    /** Returns true if field roleIds is set (has been assigned a value) and false otherwise */
    public boolean isSetRoleIds() {
        // An empty list counts as set. It is written as a zero-length list and read back as an
        // empty list, not as null.
        return this.roleIds != null;
    }

    public void setRoleIdsIsSet(boolean value) {
        if (!value) {
            this.roleIds = null;
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setFieldValue(_Fields field, Object value) {
        // A null value unsets the field. Any other value is cast to the field's Java type, so the
        // wrong type throws ClassCastException. The int cases unbox an Integer and go through the
        // setters, which mark the field set.
        switch (field) {
        case NAME:
            if (value == null) {
                unsetName();
            } else {
                setName((String)value);
            }
            break;

        case BIZ_ACCT_ID:
            if (value == null) {
                unsetBizAcctId();
            } else {
                // The cast needs an Integer, so passing a Long for an int field throws rather than
                // narrowing.
                setBizAcctId((Integer)value);
            }
            break;

        case TENANT_ID:
            if (value == null) {
                unsetTenantId();
            } else {
                setTenantId((Integer)value);
            }
            break;

        case ROOT_ORG_ID:
            if (value == null) {
                unsetRootOrgId();
            } else {
                setRootOrgId((Integer)value);
            }
            break;

        case ORG_ID:
            if (value == null) {
                unsetOrgId();
            } else {
                setOrgId((Integer)value);
            }
            break;

        case POI_ID:
            if (value == null) {
                unsetPoiId();
            } else {
                setPoiId((Integer)value);
            }
            break;

        case ROLE_IDS:
            if (value == null) {
                unsetRoleIds();
            } else {
                setRoleIds((List<Long>)value);
            }
            break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        // The int fields are boxed whatever their bit says, so an unset field comes back as its
        // stored value, 0 after construction, not null.
        switch (field) {
        case NAME:
            return getName();

        case BIZ_ACCT_ID:
            return Integer.valueOf(getBizAcctId());

        case TENANT_ID:
            return Integer.valueOf(getTenantId());

        case ROOT_ORG_ID:
            return Integer.valueOf(getRootOrgId());

        case ORG_ID:
            return Integer.valueOf(getOrgId());

        case POI_ID:
            return Integer.valueOf(getPoiId());

        case ROLE_IDS:
            return getRoleIds();

        }
        // Reached only if a constant has no case above; every current constant returns first.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
        // A null field is rejected up front, because a switch on a null enum would otherwise fail
        // with a less clear exception.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
        case NAME:
            return isSetName();
        case BIZ_ACCT_ID:
            return isSetBizAcctId();
        case TENANT_ID:
            return isSetTenantId();
        case ROOT_ORG_ID:
            return isSetRootOrgId();
        case ORG_ID:
            return isSetOrgId();
        case POI_ID:
            return isSetPoiId();
        case ROLE_IDS:
            return isSetRoleIds();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Any non-BasicAccountTO argument, subclasses aside, is unequal without a field check.
        if (that instanceof BasicAccountTO) {
            return this.equals((BasicAccountTO)that);
        }
        return false;
    }

    public boolean equals(BasicAccountTO that) {
        if (that == null) {
            return false;
        }

        // Both sides must agree on whether name is present, and only then are the values compared.
        // A null name on one side and "a" on the other makes the objects unequal.
        boolean this_present_name = true && this.isSetName();
        boolean that_present_name = true && that.isSetName();
        if (this_present_name || that_present_name) {
            if (!(this_present_name && that_present_name)) {
                return false;
            }
            if (!this.name.equals(that.name)) {
                return false;
            }
        }

        // The ints are treated as always present, so their isset bits are ignored. Two objects
        // that both hold 0, one set and one unset, compare equal here, though compareTo orders
        // them apart.
        boolean this_present_bizAcctId = true;
        boolean that_present_bizAcctId = true;
        if (this_present_bizAcctId || that_present_bizAcctId) {
            if (!(this_present_bizAcctId && that_present_bizAcctId)) {
                return false;
            }
            if (this.bizAcctId != that.bizAcctId) {
                return false;
            }
        }

        boolean this_present_tenantId = true;
        boolean that_present_tenantId = true;
        if (this_present_tenantId || that_present_tenantId) {
            if (!(this_present_tenantId && that_present_tenantId)) {
                return false;
            }
            if (this.tenantId != that.tenantId) {
                return false;
            }
        }

        boolean this_present_rootOrgId = true;
        boolean that_present_rootOrgId = true;
        if (this_present_rootOrgId || that_present_rootOrgId) {
            if (!(this_present_rootOrgId && that_present_rootOrgId)) {
                return false;
            }
            if (this.rootOrgId != that.rootOrgId) {
                return false;
            }
        }

        boolean this_present_orgId = true;
        boolean that_present_orgId = true;
        if (this_present_orgId || that_present_orgId) {
            if (!(this_present_orgId && that_present_orgId)) {
                return false;
            }
            if (this.orgId != that.orgId) {
                return false;
            }
        }

        boolean this_present_poiId = true;
        boolean that_present_poiId = true;
        if (this_present_poiId || that_present_poiId) {
            if (!(this_present_poiId && that_present_poiId)) {
                return false;
            }
            if (this.poiId != that.poiId) {
                return false;
            }
        }

        // Both lists must be present or both null. Present lists are compared with List.equals, so
        // order matters: [1, 2] does not equal [2, 1].
        boolean this_present_roleIds = true && this.isSetRoleIds();
        boolean that_present_roleIds = true && that.isSetRoleIds();
        if (this_present_roleIds || that_present_roleIds) {
            if (!(this_present_roleIds && that_present_roleIds)) {
                return false;
            }
            if (!this.roleIds.equals(that.roleIds)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance returns the same value, which is consistent with equals for any pair of
        // objects.
        return 0;
    }

    @Override
    public int compareTo(BasicAccountTO other) {
        // A null argument throws NullPointerException here. Objects of different runtime classes
        // are ordered by class name.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;
        BasicAccountTO typedOther = (BasicAccountTO)other;

        // Boolean ordering puts false before true, so an object missing a field sorts before one
        // that has it, and the values are compared only when both have it.
        lastComparison = Boolean.valueOf(isSetName()).compareTo(typedOther.isSetName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetName()) {
            // A nonzero result from TBaseHelper.compareTo decides the order; zero moves on to the next
            // field in declaration order.
            lastComparison = TBaseHelper.compareTo(this.name, typedOther.name);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Unlike equals, this uses the isset bit. With bizAcctId 0 unset on this side and 0 set on
        // the other, the result is negative.
        lastComparison = Boolean.valueOf(isSetBizAcctId()).compareTo(typedOther.isSetBizAcctId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetBizAcctId()) {
            lastComparison = TBaseHelper.compareTo(this.bizAcctId, typedOther.bizAcctId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTenantId()).compareTo(typedOther.isSetTenantId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTenantId()) {
            lastComparison = TBaseHelper.compareTo(this.tenantId, typedOther.tenantId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRootOrgId()).compareTo(typedOther.isSetRootOrgId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRootOrgId()) {
            lastComparison = TBaseHelper.compareTo(this.rootOrgId, typedOther.rootOrgId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrgId()).compareTo(typedOther.isSetOrgId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrgId()) {
            lastComparison = TBaseHelper.compareTo(this.orgId, typedOther.orgId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(typedOther.isSetPoiId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPoiId()) {
            lastComparison = TBaseHelper.compareTo(this.poiId, typedOther.poiId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetRoleIds()).compareTo(typedOther.isSetRoleIds());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetRoleIds()) {
            lastComparison = TBaseHelper.compareTo(this.roleIds, typedOther.roleIds);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field matched in both set-ness and value.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        // Delegates to the enum, so an unknown id gives null here too.
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
        // Looks up the factory keyed by the scheme class that iprot.getScheme() returns, and the scheme it
        // builds fills this object in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
        // Same lookup as read, so the protocol decides whether the standard or tuple encoding is
        // used.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Every field is printed, set or not; the ints show their stored value even when unset.
        StringBuilder sb = new StringBuilder("BasicAccountTO(");
        boolean first = true;

        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        // first is always false at each check, so every field after name is preceded by ", ".
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("bizAcctId:");
        sb.append(this.bizAcctId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("tenantId:");
        sb.append(this.tenantId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("rootOrgId:");
        sb.append(this.rootOrgId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("orgId:");
        sb.append(this.orgId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("poiId:");
        sb.append(this.poiId);
        first = false;
        if (!first) {
            sb.append(", ");
        }
        sb.append("roleIds:");
        if (this.roleIds == null) {
            sb.append("null");
        } else {
            sb.append(this.roleIds);
        }
        first = false;
        // Example output: BasicAccountTO(name:null, bizAcctId:0, tenantId:0, rootOrgId:0, orgId:0,
        // poiId:0, roleIds:null).
        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so any mix of set and unset fields passes both before writing and after
     * reading.
     */
    public void validate() throws TException {
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            // Java serialization writes the Thrift compact encoding onto the object stream instead
            // of the default field layout; a TException is wrapped so that the method keeps the
            // IOException signature.
            write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization skips field initializers, so the isset bits are created here.
            __isset_bit_vector = new BitSet(1);
            // BitSet grows as bits are set, so the size hint of 1 does not limit the five bits the
            // read may set.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Returns a new standard scheme on each call, registered under StandardScheme.class.
     */
    private static class BasicAccountTOStandardSchemeFactory implements SchemeFactory {
        @Override
        public BasicAccountTOStandardScheme getScheme() {
            return new BasicAccountTOStandardScheme();
        }
    }

    /**
     * Field-tagged encoding: each present field is written with its id and type, and the reader
     * dispatches on the id, so unknown ids can be passed over.
     */
    private static class BasicAccountTOStandardScheme extends StandardScheme<BasicAccountTO> {

        @Override
        public void read(TProtocol iprot, BasicAccountTO struct) throws TException {
            TField schemeField;
            // The object is not cleared first, so any field missing from the input keeps the value
            // it had before read was called.
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // The loop runs until a field whose type equals TType.STOP; every other field is
                // dispatched on its id against the ids 1 to 8.
                if (schemeField.type == TType.STOP) {
                    break;
                }
                switch (schemeField.id) {
                case 1: // NAME
                    // The value is stored only when the wire type matches the declared type;
                    // otherwise the field goes to TProtocolUtil.skip with its type and the struct is
                    // left unchanged.
                    if (schemeField.type == TType.STRING) {
                        struct.name = iprot.readString();
                        struct.setNameIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 2: // BIZ_ACCT_ID
                    if (schemeField.type == TType.I32) {
                        struct.bizAcctId = iprot.readI32();
                        struct.setBizAcctIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 3: // TENANT_ID
                    if (schemeField.type == TType.I32) {
                        struct.tenantId = iprot.readI32();
                        struct.setTenantIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 4: // ROOT_ORG_ID
                    if (schemeField.type == TType.I32) {
                        struct.rootOrgId = iprot.readI32();
                        struct.setRootOrgIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 6: // ORG_ID
                    if (schemeField.type == TType.I32) {
                        struct.orgId = iprot.readI32();
                        struct.setOrgIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 7: // POI_ID
                    if (schemeField.type == TType.I32) {
                        struct.poiId = iprot.readI32();
                        struct.setPoiIdIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                case 8: // ROLE_IDS
                    if (schemeField.type == TType.LIST) {
                        {
                            TList roleIdList = iprot.readListBegin();
                            // The loop runs roleIdList.size times and each pass appends one long, so
                            // a count of 0 leaves an empty but present list.
                            struct.roleIds = new ArrayList<Long>(roleIdList.size);
                            for (int i = 0; i < roleIdList.size; ++i) {
                                long elem;
                                elem = iprot.readI64();
                                struct.roleIds.add(elem);
                            }
                            iprot.readListEnd();
                        }
                        // For roleIds this call has no effect, since the non-null list already
                        // marks the field set; it keeps the pattern shared with the int fields.
                        struct.setRoleIdsIsSet(true);
                    } else {
                        TProtocolUtil.skip(iprot, schemeField.type);
                    }
                    break;
                // Ids with no case, including 5 and any added later by a peer, go to
                // TProtocolUtil.skip with their type.
                default:
                    TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // Runs after every field has been consumed, so it sees the fully populated object.
            struct.validate();
        }

        @Override
        public void write(TProtocol oprot, BasicAccountTO struct) throws TException {
            // Called before anything is emitted, so a failing check would stop the write without
            // partial output.
            struct.validate();

            oprot.writeStructBegin(BasicAccountTO.STRUCT_DESC);
            // name is written only when non-null, while the five ints below are always written
            // whatever their bits say. An object from the no-arg constructor therefore sends five
            // zeros, which the reader then marks as set.
            if (struct.name != null) {
                oprot.writeFieldBegin(BasicAccountTO.NAME_FIELD_DESC);
                oprot.writeString(struct.name);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(BasicAccountTO.BIZ_ACCT_ID_FIELD_DESC);
            oprot.writeI32(struct.bizAcctId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BasicAccountTO.TENANT_ID_FIELD_DESC);
            oprot.writeI32(struct.tenantId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BasicAccountTO.ROOT_ORG_ID_FIELD_DESC);
            oprot.writeI32(struct.rootOrgId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BasicAccountTO.ORG_ID_FIELD_DESC);
            oprot.writeI32(struct.orgId);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(BasicAccountTO.POI_ID_FIELD_DESC);
            oprot.writeI32(struct.poiId);
            oprot.writeFieldEnd();
            // A null list is left out entirely, but an empty list is written with a count of zero.
            if (struct.roleIds != null) {
                oprot.writeFieldBegin(BasicAccountTO.ROLE_IDS_FIELD_DESC);
                {
                    // The element count comes from size() before the loop, so the list must not
                    // change while it is being written.
                    oprot.writeListBegin(new TList(TType.I64, struct.roleIds.size()));
                    // Each Long is unboxed to long, so a null element throws NullPointerException
                    // partway through the write.
                    for (long roleId : struct.roleIds) {
                        oprot.writeI64(roleId);
                    }
                    oprot.writeListEnd();
                }
                oprot.writeFieldEnd();
            }
            // Closes the field sequence and then the struct, in the reverse of the order they were
            // opened.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Returns a new tuple scheme on each call, registered under TupleScheme.class.
     */
    private static class BasicAccountTOTupleSchemeFactory implements SchemeFactory {
        @Override
        public BasicAccountTOTupleScheme getScheme() {
            return new BasicAccountTOTupleScheme();
        }
    }

    /**
     * Compact positional encoding: a leading bit set tells which fields follow, and the values
     * come with no ids or types, so the reader and the writer must agree exactly on field order.
     */
    private static class BasicAccountTOTupleScheme extends TupleScheme<BasicAccountTO> {

        @Override
        public void write(TProtocol prot, BasicAccountTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit positions follow declaration order 0 to 6, not the wire ids. With only name and
            // poiId set, bits 0 and 5 are on and exactly two values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetName()) {
                optionals.set(0);
            }
            if (struct.isSetBizAcctId()) {
                optionals.set(1);
            }
            if (struct.isSetTenantId()) {
                optionals.set(2);
            }
            if (struct.isSetRootOrgId()) {
                optionals.set(3);
            }
            if (struct.isSetOrgId()) {
                optionals.set(4);
            }
            if (struct.isSetPoiId()) {
                optionals.set(5);
            }
            if (struct.isSetRoleIds()) {
                optionals.set(6);
            }
            // Writes 7 bits, one per field, and the reader asks for the same 7. Adding a field
            // means changing both counts.
            oprot.writeBitSet(optionals, 7);
            // Values must be written in the same order as the bits so that the reader can consume
            // them positionally.
            if (struct.isSetName()) {
                oprot.writeString(struct.name);
            }
            if (struct.isSetBizAcctId()) {
                oprot.writeI32(struct.bizAcctId);
            }
            if (struct.isSetTenantId()) {
                oprot.writeI32(struct.tenantId);
            }
            if (struct.isSetRootOrgId()) {
                oprot.writeI32(struct.rootOrgId);
            }
            if (struct.isSetOrgId()) {
                oprot.writeI32(struct.orgId);
            }
            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }
            // An empty list still sets bit 6 and writes a count of 0, so it is read back as an
            // empty list rather than null.
            if (struct.isSetRoleIds()) {
                {
                    // The count precedes the elements. Null elements fail on unboxing, as in the
                    // standard writer.
                    oprot.writeI32(struct.roleIds.size());
                    for (long roleId : struct.roleIds) {
                        oprot.writeI64(roleId);
                    }
                }
            }
        }

        @Override
        public void read(TProtocol prot, BasicAccountTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Bits not present leave the matching fields untouched, because nothing in this method
            // clears the struct first.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.name = iprot.readString();
                struct.setNameIsSet(true);
            }
            if (incoming.get(1)) {
                struct.bizAcctId = iprot.readI32();
                struct.setBizAcctIdIsSet(true);
            }
            if (incoming.get(2)) {
                struct.tenantId = iprot.readI32();
                struct.setTenantIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.rootOrgId = iprot.readI32();
                struct.setRootOrgIdIsSet(true);
            }
            if (incoming.get(4)) {
                struct.orgId = iprot.readI32();
                struct.setOrgIdIsSet(true);
            }
            if (incoming.get(5)) {
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }
            if (incoming.get(6)) {
                {
                    // The count is read as an int and wrapped in a TList with element type I64,
                    // and the loop below then reads that many longs.
                    TList roleIdList = new TList(TType.I64, iprot.readI32());
                    struct.roleIds = new ArrayList<Long>(roleIdList.size);
                    for (int i = 0; i < roleIdList.size; ++i) {
                        long elem;
                        elem = iprot.readI64();
                        struct.roleIds.add(elem);
                    }
                }
                struct.setRoleIdsIsSet(true);
            }
        }

    }
}
