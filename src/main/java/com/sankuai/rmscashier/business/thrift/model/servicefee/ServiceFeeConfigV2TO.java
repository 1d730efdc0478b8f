/*
 * Holds one service fee configuration as a Thrift struct with 31 numbered fields. The fields cover
 * ids, name, price and percentage, area and table lists, creator and modifier data, charge time
 * settings, goods, department and tax sub-structs, custom dates, weekdays, effective times, brand
 * and a POI list. Primitive fields record whether they hold a value in a 19-bit isset vector,
 * while object fields count as set whenever they are non-null. read and write pick a scheme from
 * the static schemes map: a tagged standard scheme or a positional tuple scheme led by a 31-bit
 * presence mask. Java serialization, compareTo, equals, deepCopy and setFieldValue all walk the
 * fields in id order under the same set-ness rules.
 */
package com.sankuai.rmscashier.business.thrift.model.servicefee;

import com.sankuai.rmscashier.business.thrift.model.servicefee.cud.AbstractExcludeOrIncludeGoodsTO;
import com.sankuai.rmscashier.business.thrift.model.servicefee.cud.ServiceEffectiveTimeTO;
import com.sankuai.rmscashier.business.thrift.model.servicefee.cud.ServiceFeeDepart;
import com.sankuai.rmscashier.business.thrift.model.servicefee.cud.ServiceFeeTax;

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

/**
 * 服务费配置model
 **/
public class ServiceFeeConfigV2TO implements Serializable, Cloneable, TBase<ServiceFeeConfigV2TO, ServiceFeeConfigV2TO._Fields> {
    /**
     * Bit positions in __isset_bit_vector for the 19 primitive fields, declared alphabetically but
     * numbered 0 to 18 in field-id order: id 0, tenantId 1, poiId 2, type 3, price 4, percentage 5
     * and so on up to brandId 17 and source 18. Many accessors below use bare numbers instead of
     * these names, so renumbering a bit means changing the constant and every literal that repeats
     * it. Object-typed fields get no bit because a null reference already means unset.
     */
    private static final int __BRANDID_ISSET_ID = 17;
    private static final int __CHARGETIMEPERIOD_ISSET_ID = 11;
    private static final int __CHARGETIMEUNIT_ISSET_ID = 12;
    private static final int __CREATEDTIME_ISSET_ID = 8;
    private static final int __CREATOR_ISSET_ID = 7;
    private static final int __CUSTOMENDDATE_ISSET_ID = 16;
    private static final int __CUSTOMSTARTDATE_ISSET_ID = 15;
    private static final int __EFFECTIVETYPE_ISSET_ID = 14;
    private static final int __ENABLED_ISSET_ID = 6;
    private static final int __ID_ISSET_ID = 0;
    private static final int __MODIFIEDTIME_ISSET_ID = 10;
    private static final int __MODIFIER_ISSET_ID = 9;
    private static final int __MODIFYBYPOS_ISSET_ID = 13;
    private static final int __PERCENTAGE_ISSET_ID = 5;
    private static final int __POIID_ISSET_ID = 2;
    private static final int __PRICE_ISSET_ID = 4;
    private static final int __SOURCE_ISSET_ID = 18;
    private static final int __TENANTID_ISSET_ID = 1;
    private static final int __TYPE_ISSET_ID = 3;
    /**
     * Wire descriptors used only by the standard scheme; each TField pairs a field name with a
     * Thrift type code and a field id. The codes follow the Thrift TType values: 10 is i64, 8 is
     * i32, 11 is string, 4 is double, 15 is list and 12 is struct. readStruct accepts a field only
     * when it arrives with the same code as its descriptor here, so a descriptor and its read case
     * must change together.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ServiceFeeConfigV2TO");
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 10, (short) 1);
    private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", (byte) 8, (short) 2);
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte) 8, (short) 3);
    private static final TField TYPE_FIELD_DESC = new TField("type", (byte) 8, (short) 4);
    private static final TField NAME_FIELD_DESC = new TField("name", (byte) 11, (short) 5);
    private static final TField PRICE_FIELD_DESC = new TField("price", (byte) 10, (short) 6);
    private static final TField PERCENTAGE_FIELD_DESC = new TField("percentage", (byte) 4, (short) 7);
    private static final TField AREA_WITH_TABLES_FIELD_DESC = new TField("areaWithTables", (byte) 15, (short) 8);
    private static final TField ENABLED_FIELD_DESC = new TField("enabled", (byte) 8, (short) 9);
    private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte) 8, (short) 10);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short) 11);
    private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte) 8, (short) 12);
    private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", (byte) 10, (short) 13);
    private static final TField CHARGE_TIME_PERIOD_FIELD_DESC = new TField("chargeTimePeriod", (byte) 8, (short) 14);
    private static final TField CHARGE_TIME_UNIT_FIELD_DESC = new TField("chargeTimeUnit", (byte) 8, (short) 15);
    private static final TField GOODS_FIELD_DESC = new TField("goods", (byte) 12, (short) 16);
    private static final TField DEPARTMENT_ORG_ID_FIELD_DESC = new TField("departmentOrgId", (byte) 11, (short) 17);
    private static final TField TAX_PERCENTAGE_ID_FIELD_DESC = new TField("taxPercentageId", (byte) 11, (short) 18);
    private static final TField MODIFY_BY_POS_FIELD_DESC = new TField("modifyByPos", (byte) 8, (short) 19);
    private static final TField EFFECTIVE_TYPE_FIELD_DESC = new TField("effectiveType", (byte) 8, (short) 20);
    private static final TField CUSTOM_START_DATE_FIELD_DESC = new TField("customStartDate", (byte) 10, (short) 21);
    private static final TField CUSTOM_END_DATE_FIELD_DESC = new TField("customEndDate", (byte) 10, (short) 22);
    private static final TField EFFECTIVE_WEEK_LIST_FIELD_DESC = new TField("effectiveWeekList", (byte) 15, (short) 23);
    private static final TField EFFECTIVE_TIME_FIELD_DESC = new TField("effectiveTime", (byte) 15, (short) 24);
    private static final TField BRAND_ID_FIELD_DESC = new TField("brandId", (byte) 10, (short) 25);
    private static final TField BRAND_NAME_FIELD_DESC = new TField("brandName", (byte) 11, (short) 26);
    private static final TField SOURCE_FIELD_DESC = new TField("source", (byte) 8, (short) 27);
    private static final TField POI_ID_LIST_FIELD_DESC = new TField("poiIdList", (byte) 15, (short) 28);
    private static final TField SERVICE_FEE_TAX_FIELD_DESC = new TField("serviceFeeTax", (byte) 12, (short) 29);
    private static final TField DEPART_FIELD_DESC = new TField("depart", (byte) 12, (short) 30);
    private static final TField TAX_FIELD_DESC = new TField("tax", (byte) 12, (short) 31);
    /**
     * Maps a scheme class to the factory that builds its reader and writer. It is filled once in
     * the static block with the standard and tuple entries and afterwards only read, by read and
     * write on every call.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Per-field metadata keyed by _Fields, built in the static block and then made unmodifiable.
     * Each entry repeats the name and type code of the matching descriptor, and list and struct
     * entries also name their element type or struct class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    static {
        // Both factories must be registered before any read or write, because those methods look
        // the factory up here and call getScheme on the result with no null check; a protocol
        // whose key is missing fails with NullPointerException.
        schemes.put(StandardScheme.class, new ServiceFeeConfigV2TOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ServiceFeeConfigV2TOTupleSchemeFactory());
        Map enumMap = new EnumMap(_Fields.class);
        // The requirement byte 3 on every entry is TFieldRequirementType.DEFAULT, so no field is
        // marked required or optional. That agrees with validate performing no checks and with the
        // standard writer sending every primitive unconditionally.
        enumMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.TENANT_ID, new FieldMetaData("tenantId", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.POI_ID, new FieldMetaData("poiId", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.TYPE, new FieldMetaData("type", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.NAME, new FieldMetaData("name", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.PRICE, new FieldMetaData("price", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.PERCENTAGE, new FieldMetaData("percentage", (byte) 3, new FieldValueMetaData((byte) 4)));
        // List entries describe their elements as well: areaWithTables and effectiveTime hold
        // structs (code 12) of the named classes, while effectiveWeekList and poiIdList, further
        // down, hold i32 values (code 8).
        enumMap.put(_Fields.AREA_WITH_TABLES, new FieldMetaData("areaWithTables", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, AreaWithTablesTO.class))));
        enumMap.put(_Fields.ENABLED, new FieldMetaData("enabled", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.CREATOR, new FieldMetaData("creator", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.MODIFIER, new FieldMetaData("modifier", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.MODIFIED_TIME, new FieldMetaData("modifiedTime", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.CHARGE_TIME_PERIOD, new FieldMetaData("chargeTimePeriod", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.CHARGE_TIME_UNIT, new FieldMetaData("chargeTimeUnit", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.GOODS, new FieldMetaData("goods", (byte) 3, new StructMetaData((byte) 12, AbstractExcludeOrIncludeGoodsTO.class)));
        enumMap.put(_Fields.DEPARTMENT_ORG_ID, new FieldMetaData("departmentOrgId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.TAX_PERCENTAGE_ID, new FieldMetaData("taxPercentageId", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.MODIFY_BY_POS, new FieldMetaData("modifyByPos", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.EFFECTIVE_TYPE, new FieldMetaData("effectiveType", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.CUSTOM_START_DATE, new FieldMetaData("customStartDate", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.CUSTOM_END_DATE, new FieldMetaData("customEndDate", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.EFFECTIVE_WEEK_LIST, new FieldMetaData("effectiveWeekList", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8))));
        enumMap.put(_Fields.EFFECTIVE_TIME, new FieldMetaData("effectiveTime", (byte) 3, new ListMetaData((byte) 15, new StructMetaData((byte) 12, ServiceEffectiveTimeTO.class))));
        enumMap.put(_Fields.BRAND_ID, new FieldMetaData("brandId", (byte) 3, new FieldValueMetaData((byte) 10)));
        enumMap.put(_Fields.BRAND_NAME, new FieldMetaData("brandName", (byte) 3, new FieldValueMetaData((byte) 11)));
        enumMap.put(_Fields.SOURCE, new FieldMetaData("source", (byte) 3, new FieldValueMetaData((byte) 8)));
        enumMap.put(_Fields.POI_ID_LIST, new FieldMetaData("poiIdList", (byte) 3, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8))));
        enumMap.put(_Fields.SERVICE_FEE_TAX, new FieldMetaData("serviceFeeTax", (byte) 3, new StructMetaData((byte) 12, ServiceFeeTax.class)));
        enumMap.put(_Fields.DEPART, new FieldMetaData("depart", (byte) 3, new StructMetaData((byte) 12, ServiceFeeDepart.class)));
        enumMap.put(_Fields.TAX, new FieldMetaData("tax", (byte) 3, new StructMetaData((byte) 12, ServiceFeeTax.class)));
        // The map is frozen before it is published, so code reading metaDataMap, here or through
        // FieldMetaData, cannot add, remove or replace field entries.
        metaDataMap = Collections.unmodifiableMap(enumMap);
        // Registers the frozen map under this class in Thrift's global metadata registry, so
        // generic Thrift code can find this struct's field list from the class alone.
        FieldMetaData.addStructMetaDataMap(ServiceFeeConfigV2TO.class, metaDataMap);
    }

    /**
     * The public fields are the live storage that the schemes, copy constructor, equals and
     * compareTo read and write directly. Assigning an object field directly is enough to make it
     * count as set. Assigning a primitive directly leaves its bit unchanged, so a fresh object
     * given id = 7 this way still reports isSetId() false and the tuple writer omits it.
     */
    public List<ServiceEffectiveTimeTO> effectiveTime;
    public List<Integer> effectiveWeekList;
    public String name;
    public String brandName;
    public List<AreaWithTablesTO> areaWithTables;
    public long price;
    public double percentage;
    public int enabled;
    public int creator;
    public long createdTime;
    public int modifier;
    public long modifiedTime;
    public int chargeTimePeriod;
    public int chargeTimeUnit;
    public AbstractExcludeOrIncludeGoodsTO goods;
    public long id;
    public String departmentOrgId;
    public int tenantId;
    public String taxPercentageId;
    /**
     * One bit per primitive field, indexed by the __*_ISSET_ID constants; the initial size 19
     * covers bits 0 to 18. readObject replaces this vector before reading, and the copy
     * constructor copies it bit for bit.
     */
    private BitSet __isset_bit_vector = new BitSet(19);
    public int poiId;
    public int modifyByPos;
    public int type;
    public int effectiveType;
    public long brandId;
    public int source;
    public long customStartDate;
    public long customEndDate;
    public List<Integer> poiIdList;
    public ServiceFeeTax serviceFeeTax;
    public ServiceFeeDepart depart;
    public ServiceFeeTax tax;

    /**
     * Leaves every primitive at its Java default with its bit clear and every object field null,
     * so isSet reports false for all 31 fields. The standard writer still sends the primitive
     * zeros, while the tuple writer sends nothing but an empty mask.
     */
    public ServiceFeeConfigV2TO() {
    }

    /**
     * Builds an independent copy. The isset vector is cleared and OR-ed with the source's, so both
     * carry identical bits. Primitives are copied unconditionally, strings are shared because
     * String is immutable, and lists and nested structs are rebuilt through their own copy
     * constructors. Editing the copy's lists or sub-structs therefore never touches the source. A
     * null argument throws NullPointerException on the first access to its vector.
     */
    public ServiceFeeConfigV2TO(ServiceFeeConfigV2TO serviceFeeConfigV2TO) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(serviceFeeConfigV2TO.__isset_bit_vector);
        this.id = serviceFeeConfigV2TO.id;
        this.tenantId = serviceFeeConfigV2TO.tenantId;
        this.poiId = serviceFeeConfigV2TO.poiId;
        this.type = serviceFeeConfigV2TO.type;
        if (serviceFeeConfigV2TO.isSetName()) {
            this.name = serviceFeeConfigV2TO.name;
        }
        this.price = serviceFeeConfigV2TO.price;
        this.percentage = serviceFeeConfigV2TO.percentage;
        if (serviceFeeConfigV2TO.isSetAreaWithTables()) {
            // A new ArrayList is filled with a copy of each AreaWithTablesTO, so the two objects
            // share no elements. When the source list is null the isSet test skips this block and
            // the copy's list stays null rather than becoming empty.
            ArrayList arrayList = new ArrayList();
            Iterator<AreaWithTablesTO> it = serviceFeeConfigV2TO.areaWithTables.iterator();
            while (it.hasNext()) {
                arrayList.add(new AreaWithTablesTO(it.next()));
            }
            this.areaWithTables = arrayList;
        }
        this.enabled = serviceFeeConfigV2TO.enabled;
        this.creator = serviceFeeConfigV2TO.creator;
        this.createdTime = serviceFeeConfigV2TO.createdTime;
        this.modifier = serviceFeeConfigV2TO.modifier;
        this.modifiedTime = serviceFeeConfigV2TO.modifiedTime;
        this.chargeTimePeriod = serviceFeeConfigV2TO.chargeTimePeriod;
        this.chargeTimeUnit = serviceFeeConfigV2TO.chargeTimeUnit;
        if (serviceFeeConfigV2TO.isSetGoods()) {
            this.goods = new AbstractExcludeOrIncludeGoodsTO(serviceFeeConfigV2TO.goods);
        }
        if (serviceFeeConfigV2TO.isSetDepartmentOrgId()) {
            this.departmentOrgId = serviceFeeConfigV2TO.departmentOrgId;
        }
        if (serviceFeeConfigV2TO.isSetTaxPercentageId()) {
            this.taxPercentageId = serviceFeeConfigV2TO.taxPercentageId;
        }
        this.modifyByPos = serviceFeeConfigV2TO.modifyByPos;
        this.effectiveType = serviceFeeConfigV2TO.effectiveType;
        this.customStartDate = serviceFeeConfigV2TO.customStartDate;
        this.customEndDate = serviceFeeConfigV2TO.customEndDate;
        if (serviceFeeConfigV2TO.isSetEffectiveWeekList()) {
            // Integer lists only need a new ArrayList: the boxed values are immutable, so sharing
            // them is harmless while the lists themselves stay separate.
            ArrayList arrayList2 = new ArrayList();
            Iterator<Integer> it2 = serviceFeeConfigV2TO.effectiveWeekList.iterator();
            while (it2.hasNext()) {
                arrayList2.add(it2.next());
            }
            this.effectiveWeekList = arrayList2;
        }
        if (serviceFeeConfigV2TO.isSetEffectiveTime()) {
            // effectiveTime gets the same per-element copying as areaWithTables, through
            // ServiceEffectiveTimeTO's copy constructor.
            ArrayList arrayList3 = new ArrayList();
            Iterator<ServiceEffectiveTimeTO> it3 = serviceFeeConfigV2TO.effectiveTime.iterator();
            while (it3.hasNext()) {
                arrayList3.add(new ServiceEffectiveTimeTO(it3.next()));
            }
            this.effectiveTime = arrayList3;
        }
        this.brandId = serviceFeeConfigV2TO.brandId;
        if (serviceFeeConfigV2TO.isSetBrandName()) {
            this.brandName = serviceFeeConfigV2TO.brandName;
        }
        this.source = serviceFeeConfigV2TO.source;
        if (serviceFeeConfigV2TO.isSetPoiIdList()) {
            ArrayList arrayList4 = new ArrayList();
            Iterator<Integer> it4 = serviceFeeConfigV2TO.poiIdList.iterator();
            while (it4.hasNext()) {
                arrayList4.add(it4.next());
            }
            this.poiIdList = arrayList4;
        }
        // serviceFeeTax and tax share the type ServiceFeeTax but are copied separately, so the
        // copy holds two distinct objects even when the source's two fields refer to the same
        // instance.
        if (serviceFeeConfigV2TO.isSetServiceFeeTax()) {
            this.serviceFeeTax = new ServiceFeeTax(serviceFeeConfigV2TO.serviceFeeTax);
        }
        if (serviceFeeConfigV2TO.isSetDepart()) {
            this.depart = new ServiceFeeDepart(serviceFeeConfigV2TO.depart);
        }
        if (serviceFeeConfigV2TO.isSetTax()) {
            this.tax = new ServiceFeeTax(serviceFeeConfigV2TO.tax);
        }
    }

    /**
     * Sets all 31 fields at once. Every primitive gets its isset bit raised even when the value
     * passed is zero, so a call with id 0 still reports isSetId() true. Object arguments are
     * stored by reference without copying and count as set only when non-null. A caller that later
     * changes a list it passed in therefore changes this object too.
     */
    public ServiceFeeConfigV2TO(
            long id,
            int tenantId,
            int poiId,
            int type,
            String name,
            long price,
            double percentage,
            List<AreaWithTablesTO> areaWithTables,
            int enabled,
            int creator,
            long createdTime,
            int modifier,
            long modifiedTime,
            int chargeTimePeriod,
            int chargeTimeUnit,
            AbstractExcludeOrIncludeGoodsTO goods,
            String departmentOrgId,
            String taxPercentageId,
            int modifyByPos,
            int effectiveType,
            long customStartDate,
            long customEndDate,
            List<Integer> effectiveWeekList,
            List<ServiceEffectiveTimeTO> effectiveTime,
            long brandId,
            String brandName,
            int source,
            List<Integer> poiIdList,
            ServiceFeeTax serviceFeeTax,
            ServiceFeeDepart depart,
            ServiceFeeTax tax) {
        // Delegating to the no-argument constructor, where the field initialisers run, gives an
        // empty isset vector before the bits below are raised.
        this();
        this.id = id;
        setIdIsSet(true);
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        this.poiId = poiId;
        setPoiIdIsSet(true);
        this.type = type;
        setTypeIsSet(true);
        this.name = name;
        this.price = price;
        setPriceIsSet(true);
        this.percentage = percentage;
        setPercentageIsSet(true);
        this.areaWithTables = areaWithTables;
        this.enabled = enabled;
        setEnabledIsSet(true);
        this.creator = creator;
        setCreatorIsSet(true);
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        this.modifier = modifier;
        setModifierIsSet(true);
        this.modifiedTime = modifiedTime;
        setModifiedTimeIsSet(true);
        this.chargeTimePeriod = chargeTimePeriod;
        setChargeTimePeriodIsSet(true);
        this.chargeTimeUnit = chargeTimeUnit;
        setChargeTimeUnitIsSet(true);
        this.goods = goods;
        this.departmentOrgId = departmentOrgId;
        this.taxPercentageId = taxPercentageId;
        this.modifyByPos = modifyByPos;
        setModifyByPosIsSet(true);
        this.effectiveType = effectiveType;
        setEffectiveTypeIsSet(true);
        this.customStartDate = customStartDate;
        setCustomStartDateIsSet(true);
        this.customEndDate = customEndDate;
        setCustomEndDateIsSet(true);
        this.effectiveWeekList = effectiveWeekList;
        this.effectiveTime = effectiveTime;
        this.brandId = brandId;
        setBrandIdIsSet(true);
        this.brandName = brandName;
        this.source = source;
        setSourceIsSet(true);
        this.poiIdList = poiIdList;
        this.serviceFeeTax = serviceFeeTax;
        this.depart = depart;
        this.tax = tax;
    }

    /**
     * Java deserialization runs neither this class's constructors nor its field initialisers, so
     * __isset_bit_vector would still be null here. A new BitSet is installed first; BitSet grows
     * on demand, so the small initial size is enough for bits up to 18. The object is then filled
     * from the stream with the Thrift compact protocol, and any TException is rethrown inside an
     * IOException as readObject's signature requires.
     */
    private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            read(new TCompactProtocol(new TIOStreamTransport(objectInputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Replaces default Java field serialization with the Thrift compact encoding, so the Java
     * stream holds only Thrift bytes and readObject must decode them with the same protocol.
     * TException is wrapped in IOException to fit the method signature.
     */
    private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
        try {
            write(new TCompactProtocol(new TIOStreamTransport(objectOutputStream)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Creates the list on first use. Adding to a null areaWithTables therefore both stores the
     * element and makes isSetAreaWithTables true. The element is appended as given, not copied.
     */
    public void addToAreaWithTables(AreaWithTablesTO areaWithTablesTO) {
        if (this.areaWithTables == null) {
            this.areaWithTables = new ArrayList();
        }
        this.areaWithTables.add(areaWithTablesTO);
    }

    /**
     * Same lazy creation for effectiveTime: the first call turns a null list into a one-element
     * list and marks the field set.
     */
    public void addToEffectiveTime(ServiceEffectiveTimeTO serviceEffectiveTimeTO) {
        if (this.effectiveTime == null) {
            this.effectiveTime = new ArrayList();
        }
        this.effectiveTime.add(serviceEffectiveTimeTO);
    }

    /**
     * Boxes the int before appending. As with the other addTo methods, any list previously
     * supplied through setEffectiveWeekList is the one that grows.
     */
    public void addToEffectiveWeekList(int elem) {
        if (this.effectiveWeekList == null) {
            this.effectiveWeekList = new ArrayList();
        }
        this.effectiveWeekList.add(Integer.valueOf(elem));
    }

    /**
     * poiIdList follows the same rule: a null list is created on the first call, and an existing
     * list passed in by a caller is appended to in place.
     */
    public void addToPoiIdList(int elem) {
        if (this.poiIdList == null) {
            this.poiIdList = new ArrayList();
        }
        this.poiIdList.add(Integer.valueOf(elem));
    }

    /**
     * Returns the object to the state of a fresh instance. Each primitive has both its bit and its
     * value reset so that getters and isSet agree afterwards. Object fields go to null. The
     * standard writer, which sends primitives regardless of bits, then sends zeros, while the
     * tuple writer sends an empty mask.
     */
    @Override
    public void clear() {
        setIdIsSet(false);
        this.id = 0L;
        setTenantIdIsSet(false);
        this.tenantId = 0;
        setPoiIdIsSet(false);
        this.poiId = 0;
        setTypeIsSet(false);
        this.type = 0;
        this.name = null;
        setPriceIsSet(false);
        this.price = 0L;
        setPercentageIsSet(false);
        this.percentage = 0.0d;
        this.areaWithTables = null;
        setEnabledIsSet(false);
        this.enabled = 0;
        setCreatorIsSet(false);
        this.creator = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0L;
        setModifierIsSet(false);
        this.modifier = 0;
        setModifiedTimeIsSet(false);
        this.modifiedTime = 0L;
        setChargeTimePeriodIsSet(false);
        this.chargeTimePeriod = 0;
        setChargeTimeUnitIsSet(false);
        this.chargeTimeUnit = 0;
        this.goods = null;
        this.departmentOrgId = null;
        this.taxPercentageId = null;
        setModifyByPosIsSet(false);
        this.modifyByPos = 0;
        setEffectiveTypeIsSet(false);
        this.effectiveType = 0;
        setCustomStartDateIsSet(false);
        this.customStartDate = 0L;
        setCustomEndDateIsSet(false);
        this.customEndDate = 0L;
        this.effectiveWeekList = null;
        this.effectiveTime = null;
        setBrandIdIsSet(false);
        this.brandId = 0L;
        this.brandName = null;
        setSourceIsSet(false);
        this.source = 0;
        this.poiIdList = null;
        this.serviceFeeTax = null;
        this.depart = null;
        this.tax = null;
    }

    /**
     * Orders two configs field by field in id order and stops at the first difference. For each
     * field, set-ness is compared first using Boolean order, where false sorts before true. Values
     * are compared with TBaseHelper.compareTo only when both sides are set. Example: if this has id set to
     * 5 and the other leaves id unset, Boolean.TRUE.compareTo(Boolean.FALSE) is 1, so the method
     * returns 1 without looking at any later field.
     */
    @Override
    public int compareTo(ServiceFeeConfigV2TO serviceFeeConfigV2TO) {
        int valueComparison;
        // Objects of different runtime classes, such as a subclass instance, are ordered by class
        // name before any field is read. A null argument throws NullPointerException from
        // getClass.
        if (!getClass().equals(serviceFeeConfigV2TO.getClass())) {
            return getClass().getName().compareTo(serviceFeeConfigV2TO.getClass().getName());
        }
        int compareTo = Boolean.valueOf(isSetId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetId()));
        if (compareTo != 0) {
            return compareTo;
        }
        // The assignment inside the condition runs only when this side is set. The check just
        // above proved both sides agree on set-ness, so both values are meaningful here. Fields
        // unset on both sides are skipped even when their stored values differ.
        if (isSetId() && (valueComparison = TBaseHelper.compareTo(this.id, serviceFeeConfigV2TO.id)) != 0) {
            return valueComparison;
        }
        int compareTo2 = Boolean.valueOf(isSetTenantId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetTenantId()));
        if (compareTo2 != 0) {
            return compareTo2;
        }
        if (isSetTenantId() && (valueComparison = TBaseHelper.compareTo(this.tenantId, serviceFeeConfigV2TO.tenantId)) != 0) {
            return valueComparison;
        }
        int compareTo3 = Boolean.valueOf(isSetPoiId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetPoiId()));
        if (compareTo3 != 0) {
            return compareTo3;
        }
        if (isSetPoiId() && (valueComparison = TBaseHelper.compareTo(this.poiId, serviceFeeConfigV2TO.poiId)) != 0) {
            return valueComparison;
        }
        int compareTo4 = Boolean.valueOf(isSetType()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetType()));
        if (compareTo4 != 0) {
            return compareTo4;
        }
        if (isSetType() && (valueComparison = TBaseHelper.compareTo(this.type, serviceFeeConfigV2TO.type)) != 0) {
            return valueComparison;
        }
        int compareTo5 = Boolean.valueOf(isSetName()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetName()));
        if (compareTo5 != 0) {
            return compareTo5;
        }
        // For strings, set-ness means non-null, so a null name sorts before any non-null name and
        // two non-null names are then compared by value.
        if (isSetName() && (valueComparison = TBaseHelper.compareTo(this.name, serviceFeeConfigV2TO.name)) != 0) {
            return valueComparison;
        }
        int compareTo6 = Boolean.valueOf(isSetPrice()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetPrice()));
        if (compareTo6 != 0) {
            return compareTo6;
        }
        if (isSetPrice() && (valueComparison = TBaseHelper.compareTo(this.price, serviceFeeConfigV2TO.price)) != 0) {
            return valueComparison;
        }
        int compareTo7 = Boolean.valueOf(isSetPercentage()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetPercentage()));
        if (compareTo7 != 0) {
            return compareTo7;
        }
        if (isSetPercentage() && (valueComparison = TBaseHelper.compareTo(this.percentage, serviceFeeConfigV2TO.percentage)) != 0) {
            return valueComparison;
        }
        // Lists count as set when non-null, so an empty list sorts after a null one. Two non-null
        // lists are compared as wholes by TBaseHelper.compareTo.
        int compareTo8 = Boolean.valueOf(isSetAreaWithTables()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetAreaWithTables()));
        if (compareTo8 != 0) {
            return compareTo8;
        }
        if (isSetAreaWithTables() && (valueComparison = TBaseHelper.compareTo(this.areaWithTables, serviceFeeConfigV2TO.areaWithTables)) != 0) {
            return valueComparison;
        }
        int compareTo9 = Boolean.valueOf(isSetEnabled()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetEnabled()));
        if (compareTo9 != 0) {
            return compareTo9;
        }
        if (isSetEnabled() && (valueComparison = TBaseHelper.compareTo(this.enabled, serviceFeeConfigV2TO.enabled)) != 0) {
            return valueComparison;
        }
        int compareTo10 = Boolean.valueOf(isSetCreator()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetCreator()));
        if (compareTo10 != 0) {
            return compareTo10;
        }
        if (isSetCreator() && (valueComparison = TBaseHelper.compareTo(this.creator, serviceFeeConfigV2TO.creator)) != 0) {
            return valueComparison;
        }
        int compareTo11 = Boolean.valueOf(isSetCreatedTime()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetCreatedTime()));
        if (compareTo11 != 0) {
            return compareTo11;
        }
        if (isSetCreatedTime() && (valueComparison = TBaseHelper.compareTo(this.createdTime, serviceFeeConfigV2TO.createdTime)) != 0) {
            return valueComparison;
        }
        int compareTo12 = Boolean.valueOf(isSetModifier()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetModifier()));
        if (compareTo12 != 0) {
            return compareTo12;
        }
        if (isSetModifier() && (valueComparison = TBaseHelper.compareTo(this.modifier, serviceFeeConfigV2TO.modifier)) != 0) {
            return valueComparison;
        }
        int compareTo13 = Boolean.valueOf(isSetModifiedTime()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetModifiedTime()));
        if (compareTo13 != 0) {
            return compareTo13;
        }
        if (isSetModifiedTime() && (valueComparison = TBaseHelper.compareTo(this.modifiedTime, serviceFeeConfigV2TO.modifiedTime)) != 0) {
            return valueComparison;
        }
        int compareTo14 = Boolean.valueOf(isSetChargeTimePeriod()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetChargeTimePeriod()));
        if (compareTo14 != 0) {
            return compareTo14;
        }
        if (isSetChargeTimePeriod() && (valueComparison = TBaseHelper.compareTo(this.chargeTimePeriod, serviceFeeConfigV2TO.chargeTimePeriod)) != 0) {
            return valueComparison;
        }
        int compareTo15 = Boolean.valueOf(isSetChargeTimeUnit()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetChargeTimeUnit()));
        if (compareTo15 != 0) {
            return compareTo15;
        }
        if (isSetChargeTimeUnit() && (valueComparison = TBaseHelper.compareTo(this.chargeTimeUnit, serviceFeeConfigV2TO.chargeTimeUnit)) != 0) {
            return valueComparison;
        }
        int compareTo16 = Boolean.valueOf(isSetGoods()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetGoods()));
        if (compareTo16 != 0) {
            return compareTo16;
        }
        // Struct fields such as goods follow the same pattern: null before non-null, then the two
        // sub-structs are compared through TBaseHelper.compareTo.
        if (isSetGoods() && (valueComparison = TBaseHelper.compareTo(this.goods, serviceFeeConfigV2TO.goods)) != 0) {
            return valueComparison;
        }
        int compareTo17 = Boolean.valueOf(isSetDepartmentOrgId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetDepartmentOrgId()));
        if (compareTo17 != 0) {
            return compareTo17;
        }
        if (isSetDepartmentOrgId() && (valueComparison = TBaseHelper.compareTo(this.departmentOrgId, serviceFeeConfigV2TO.departmentOrgId)) != 0) {
            return valueComparison;
        }
        int compareTo18 = Boolean.valueOf(isSetTaxPercentageId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetTaxPercentageId()));
        if (compareTo18 != 0) {
            return compareTo18;
        }
        if (isSetTaxPercentageId() && (valueComparison = TBaseHelper.compareTo(this.taxPercentageId, serviceFeeConfigV2TO.taxPercentageId)) != 0) {
            return valueComparison;
        }
        int compareTo19 = Boolean.valueOf(isSetModifyByPos()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetModifyByPos()));
        if (compareTo19 != 0) {
            return compareTo19;
        }
        if (isSetModifyByPos() && (valueComparison = TBaseHelper.compareTo(this.modifyByPos, serviceFeeConfigV2TO.modifyByPos)) != 0) {
            return valueComparison;
        }
        int compareTo20 = Boolean.valueOf(isSetEffectiveType()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetEffectiveType()));
        if (compareTo20 != 0) {
            return compareTo20;
        }
        if (isSetEffectiveType() && (valueComparison = TBaseHelper.compareTo(this.effectiveType, serviceFeeConfigV2TO.effectiveType)) != 0) {
            return valueComparison;
        }
        int compareTo21 = Boolean.valueOf(isSetCustomStartDate()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetCustomStartDate()));
        if (compareTo21 != 0) {
            return compareTo21;
        }
        if (isSetCustomStartDate() && (valueComparison = TBaseHelper.compareTo(this.customStartDate, serviceFeeConfigV2TO.customStartDate)) != 0) {
            return valueComparison;
        }
        int compareTo22 = Boolean.valueOf(isSetCustomEndDate()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetCustomEndDate()));
        if (compareTo22 != 0) {
            return compareTo22;
        }
        if (isSetCustomEndDate() && (valueComparison = TBaseHelper.compareTo(this.customEndDate, serviceFeeConfigV2TO.customEndDate)) != 0) {
            return valueComparison;
        }
        int compareTo23 = Boolean.valueOf(isSetEffectiveWeekList()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetEffectiveWeekList()));
        if (compareTo23 != 0) {
            return compareTo23;
        }
        if (isSetEffectiveWeekList() && (valueComparison = TBaseHelper.compareTo(this.effectiveWeekList, serviceFeeConfigV2TO.effectiveWeekList)) != 0) {
            return valueComparison;
        }
        int compareTo24 = Boolean.valueOf(isSetEffectiveTime()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetEffectiveTime()));
        if (compareTo24 != 0) {
            return compareTo24;
        }
        if (isSetEffectiveTime() && (valueComparison = TBaseHelper.compareTo(this.effectiveTime, serviceFeeConfigV2TO.effectiveTime)) != 0) {
            return valueComparison;
        }
        int compareTo25 = Boolean.valueOf(isSetBrandId()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetBrandId()));
        if (compareTo25 != 0) {
            return compareTo25;
        }
        if (isSetBrandId() && (valueComparison = TBaseHelper.compareTo(this.brandId, serviceFeeConfigV2TO.brandId)) != 0) {
            return valueComparison;
        }
        int compareTo26 = Boolean.valueOf(isSetBrandName()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetBrandName()));
        if (compareTo26 != 0) {
            return compareTo26;
        }
        if (isSetBrandName() && (valueComparison = TBaseHelper.compareTo(this.brandName, serviceFeeConfigV2TO.brandName)) != 0) {
            return valueComparison;
        }
        int compareTo27 = Boolean.valueOf(isSetSource()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetSource()));
        if (compareTo27 != 0) {
            return compareTo27;
        }
        if (isSetSource() && (valueComparison = TBaseHelper.compareTo(this.source, serviceFeeConfigV2TO.source)) != 0) {
            return valueComparison;
        }
        int compareTo28 = Boolean.valueOf(isSetPoiIdList()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetPoiIdList()));
        if (compareTo28 != 0) {
            return compareTo28;
        }
        if (isSetPoiIdList() && (valueComparison = TBaseHelper.compareTo(this.poiIdList, serviceFeeConfigV2TO.poiIdList)) != 0) {
            return valueComparison;
        }
        int compareTo29 = Boolean.valueOf(isSetServiceFeeTax()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetServiceFeeTax()));
        if (compareTo29 != 0) {
            return compareTo29;
        }
        if (isSetServiceFeeTax() && (valueComparison = TBaseHelper.compareTo(this.serviceFeeTax, serviceFeeConfigV2TO.serviceFeeTax)) != 0) {
            return valueComparison;
        }
        int compareTo30 = Boolean.valueOf(isSetDepart()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetDepart()));
        if (compareTo30 != 0) {
            return compareTo30;
        }
        if (isSetDepart() && (valueComparison = TBaseHelper.compareTo(this.depart, serviceFeeConfigV2TO.depart)) != 0) {
            return valueComparison;
        }
        int compareTo31 = Boolean.valueOf(isSetTax()).compareTo(Boolean.valueOf(serviceFeeConfigV2TO.isSetTax()));
        if (compareTo31 != 0) {
            return compareTo31;
        }
        // tax is the last field, so when it is unset on both sides the method returns 0 directly.
        // At that point every field has matched in set-ness, and in value wherever set.
        if (!isSetTax()) {
            return 0;
        }
        int taxComparison = TBaseHelper.compareTo(this.tax, serviceFeeConfigV2TO.tax);
        if (taxComparison != 0) {
            return taxComparison;
        }
        return 0;
    }

    /**
     * Delegates to the copy constructor, so the result shares only immutable strings and boxed
     * integers with this object.
     */
    @Override
    public ServiceFeeConfigV2TO deepCopy() {
        return new ServiceFeeConfigV2TO(this);
    }

    /**
     * Compares fields with a different rule for each kind. Primitive fields are compared by value
     * alone, ignoring their isset bits, while object fields must be null on both sides or non-null
     * and equal by equals. So an object with id unset and one with id explicitly set to 0 are
     * equal here, though compareTo orders them apart. A null argument returns false.
     */
    public boolean equals(ServiceFeeConfigV2TO serviceFeeConfigV2TO) {
        if (serviceFeeConfigV2TO == null || this.id != serviceFeeConfigV2TO.id || this.tenantId != serviceFeeConfigV2TO.tenantId || this.poiId != serviceFeeConfigV2TO.poiId || this.type != serviceFeeConfigV2TO.type) {
            return false;
        }
        boolean isSetName = isSetName();
        boolean isSetName2 = serviceFeeConfigV2TO.isSetName();
        // Reads as: if either side has a name, both must have one and the names must match. So
        // null against "A" returns false, while null against null falls through to the next check.
        if ((isSetName || isSetName2) && !(isSetName && isSetName2 && this.name.equals(serviceFeeConfigV2TO.name))) {
            return false;
        }
        // Doubles are compared with !=, so a percentage of NaN makes equals return false even
        // against a deep copy. A percentage of 0.0 and one of -0.0 count as equal.
        if (this.price != serviceFeeConfigV2TO.price || this.percentage != serviceFeeConfigV2TO.percentage) {
            return false;
        }
        boolean isSetAreaWithTables = isSetAreaWithTables();
        boolean isSetAreaWithTables2 = serviceFeeConfigV2TO.isSetAreaWithTables();
        if ((isSetAreaWithTables || isSetAreaWithTables2) && !(isSetAreaWithTables && isSetAreaWithTables2 && this.areaWithTables.equals(serviceFeeConfigV2TO.areaWithTables))) {
            return false;
        }
        // These seven primitives are compared in one condition by value only; as with id, an unset
        // field holding 0 equals a set field holding 0.
        if (this.enabled != serviceFeeConfigV2TO.enabled || this.creator != serviceFeeConfigV2TO.creator || this.createdTime != serviceFeeConfigV2TO.createdTime || this.modifier != serviceFeeConfigV2TO.modifier || this.modifiedTime != serviceFeeConfigV2TO.modifiedTime || this.chargeTimePeriod != serviceFeeConfigV2TO.chargeTimePeriod || this.chargeTimeUnit != serviceFeeConfigV2TO.chargeTimeUnit) {
            return false;
        }
        boolean isSetGoods = isSetGoods();
        boolean isSetGoods2 = serviceFeeConfigV2TO.isSetGoods();
        if ((isSetGoods || isSetGoods2) && !(isSetGoods && isSetGoods2 && this.goods.equals(serviceFeeConfigV2TO.goods))) {
            return false;
        }
        boolean isSetDepartmentOrgId = isSetDepartmentOrgId();
        boolean isSetDepartmentOrgId2 = serviceFeeConfigV2TO.isSetDepartmentOrgId();
        if ((isSetDepartmentOrgId || isSetDepartmentOrgId2) && !(isSetDepartmentOrgId && isSetDepartmentOrgId2 && this.departmentOrgId.equals(serviceFeeConfigV2TO.departmentOrgId))) {
            return false;
        }
        boolean isSetTaxPercentageId = isSetTaxPercentageId();
        boolean isSetTaxPercentageId2 = serviceFeeConfigV2TO.isSetTaxPercentageId();
        if ((isSetTaxPercentageId || isSetTaxPercentageId2) && !(isSetTaxPercentageId && isSetTaxPercentageId2 && this.taxPercentageId.equals(serviceFeeConfigV2TO.taxPercentageId))) {
            return false;
        }
        if (this.modifyByPos != serviceFeeConfigV2TO.modifyByPos || this.effectiveType != serviceFeeConfigV2TO.effectiveType || this.customStartDate != serviceFeeConfigV2TO.customStartDate || this.customEndDate != serviceFeeConfigV2TO.customEndDate) {
            return false;
        }
        boolean isSetEffectiveWeekList = isSetEffectiveWeekList();
        boolean isSetEffectiveWeekList2 = serviceFeeConfigV2TO.isSetEffectiveWeekList();
        if ((isSetEffectiveWeekList || isSetEffectiveWeekList2) && !(isSetEffectiveWeekList && isSetEffectiveWeekList2 && this.effectiveWeekList.equals(serviceFeeConfigV2TO.effectiveWeekList))) {
            return false;
        }
        boolean isSetEffectiveTime = isSetEffectiveTime();
        boolean isSetEffectiveTime2 = serviceFeeConfigV2TO.isSetEffectiveTime();
        if ((isSetEffectiveTime || isSetEffectiveTime2) && !(isSetEffectiveTime && isSetEffectiveTime2 && this.effectiveTime.equals(serviceFeeConfigV2TO.effectiveTime))) {
            return false;
        }
        if (this.brandId != serviceFeeConfigV2TO.brandId) {
            return false;
        }
        boolean isSetBrandName = isSetBrandName();
        boolean isSetBrandName2 = serviceFeeConfigV2TO.isSetBrandName();
        if ((isSetBrandName || isSetBrandName2) && !(isSetBrandName && isSetBrandName2 && this.brandName.equals(serviceFeeConfigV2TO.brandName))) {
            return false;
        }
        if (this.source != serviceFeeConfigV2TO.source) {
            return false;
        }
        boolean isSetPoiIdList = isSetPoiIdList();
        boolean isSetPoiIdList2 = serviceFeeConfigV2TO.isSetPoiIdList();
        if ((isSetPoiIdList || isSetPoiIdList2) && !(isSetPoiIdList && isSetPoiIdList2 && this.poiIdList.equals(serviceFeeConfigV2TO.poiIdList))) {
            return false;
        }
        boolean isSetServiceFeeTax = isSetServiceFeeTax();
        boolean isSetServiceFeeTax2 = serviceFeeConfigV2TO.isSetServiceFeeTax();
        if ((isSetServiceFeeTax || isSetServiceFeeTax2) && !(isSetServiceFeeTax && isSetServiceFeeTax2 && this.serviceFeeTax.equals(serviceFeeConfigV2TO.serviceFeeTax))) {
            return false;
        }
        boolean isSetDepart = isSetDepart();
        boolean isSetDepart2 = serviceFeeConfigV2TO.isSetDepart();
        if ((isSetDepart || isSetDepart2) && !(isSetDepart && isSetDepart2 && this.depart.equals(serviceFeeConfigV2TO.depart))) {
            return false;
        }
        boolean isSetTax = isSetTax();
        boolean isSetTax2 = serviceFeeConfigV2TO.isSetTax();
        // The last field decides the result directly. When either tax is non-null, the answer is
        // whether both are non-null and equal. When both are null, every earlier check has passed
        // and the objects are equal.
        if (isSetTax || isSetTax2) {
            return isSetTax && isSetTax2 && this.tax.equals(serviceFeeConfigV2TO.tax);
        }
        return true;
    }

    /**
     * Rejects null and objects of other types before the cast, then defers to the typed overload.
     * Subclass instances pass the instanceof check.
     */
    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof ServiceFeeConfigV2TO) && equals((ServiceFeeConfigV2TO) obj);
    }

    /**
     * Maps a numeric field id to its _Fields constant. Ids outside 1 to 31 return null rather than
     * throwing.
     */
    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Getters return the stored value whether or not its bit is set. Use isSetBrandId to tell an
     * unset 0 from a value of 0 that was actually assigned.
     */
    public long getBrandId() {
        return this.brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    /**
     * Returns the live list, not a copy. Changes made through it appear in this object, in equals
     * and compareTo, and in what both writers send.
     */
    public List<AreaWithTablesTO> getAreaWithTables() {
        return this.areaWithTables;
    }

    /**
     * Returns null rather than an empty iterator when the list is unset, so callers must check
     * before looping. The size method below returns 0 in the same case.
     */
    public Iterator<AreaWithTablesTO> getAreaWithTablesIterator() {
        return this.areaWithTables == null ? null : this.areaWithTables.iterator();
    }

    public int getAreaWithTablesSize() {
        return this.areaWithTables == null ? 0 : this.areaWithTables.size();
    }

    public int getChargeTimePeriod() {
        return this.chargeTimePeriod;
    }

    public int getChargeTimeUnit() {
        return this.chargeTimeUnit;
    }

    public int getCreator() {
        return this.creator;
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public long getCustomEndDate() {
        return this.customEndDate;
    }

    public long getCustomStartDate() {
        return this.customStartDate;
    }

    public ServiceFeeDepart getDepart() {
        return this.depart;
    }

    public String getDepartmentOrgId() {
        return this.departmentOrgId;
    }

    public int getEnabled() {
        return this.enabled;
    }

    public List<ServiceEffectiveTimeTO> getEffectiveTime() {
        return this.effectiveTime;
    }

    public Iterator<ServiceEffectiveTimeTO> getEffectiveTimeIterator() {
        return this.effectiveTime == null ? null : this.effectiveTime.iterator();
    }

    public int getEffectiveTimeSize() {
        return this.effectiveTime == null ? 0 : this.effectiveTime.size();
    }

    public List<Integer> getEffectiveWeekList() {
        return this.effectiveWeekList;
    }

    public Iterator<Integer> getEffectiveWeekListIterator() {
        return this.effectiveWeekList == null ? null : this.effectiveWeekList.iterator();
    }

    public int getEffectiveWeekListSize() {
        return this.effectiveWeekList == null ? 0 : this.effectiveWeekList.size();
    }

    public int getEffectiveType() {
        return this.effectiveType;
    }

    /**
     * Returns the live sub-struct. Changing it changes this config without touching any isset
     * state, since goods counts as set merely by being non-null.
     */
    public AbstractExcludeOrIncludeGoodsTO getGoods() {
        return this.goods;
    }

    public long getId() {
        return this.id;
    }

    public int getPoiId() {
        return this.poiId;
    }

    public List<Integer> getPoiIdList() {
        return this.poiIdList;
    }

    public Iterator<Integer> getPoiIdListIterator() {
        return this.poiIdList == null ? null : this.poiIdList.iterator();
    }

    public int getPoiIdListSize() {
        return this.poiIdList == null ? 0 : this.poiIdList.size();
    }

    public long getPrice() {
        return this.price;
    }

    public double getPercentage() {
        return this.percentage;
    }

    public ServiceFeeTax getServiceFeeTax() {
        return this.serviceFeeTax;
    }

    public int getModifyByPos() {
        return this.modifyByPos;
    }

    public int getSource() {
        return this.source;
    }

    public int getModifier() {
        return this.modifier;
    }

    public long getModifiedTime() {
        return this.modifiedTime;
    }

    public int getTenantId() {
        return this.tenantId;
    }

    public ServiceFeeTax getTax() {
        return this.tax;
    }

    public String getTaxPercentageId() {
        return this.taxPercentageId;
    }

    public int getType() {
        return this.type;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Generic accessor used through the TBase interface. Primitives come back boxed as Long,
     * Integer or Double; lists and structs come back as the live references. Bits are not
     * consulted, so an unset primitive reads as whatever value is stored, 0 on a fresh object.
     * Switching on a null argument throws NullPointerException.
     */
    @Override
    public Object getFieldValue(_Fields _fields) {
        switch (_fields) {
            case ID:
                return Long.valueOf(getId());
            case TENANT_ID:
                return Integer.valueOf(getTenantId());
            case POI_ID:
                return Integer.valueOf(getPoiId());
            case TYPE:
                return Integer.valueOf(getType());
            case NAME:
                return getName();
            case PRICE:
                return Long.valueOf(getPrice());
            case PERCENTAGE:
                return Double.valueOf(getPercentage());
            case AREA_WITH_TABLES:
                return getAreaWithTables();
            case ENABLED:
                return Integer.valueOf(getEnabled());
            case CREATOR:
                return Integer.valueOf(getCreator());
            case CREATED_TIME:
                return Long.valueOf(getCreatedTime());
            case MODIFIER:
                return Integer.valueOf(getModifier());
            case MODIFIED_TIME:
                return Long.valueOf(getModifiedTime());
            case CHARGE_TIME_PERIOD:
                return Integer.valueOf(getChargeTimePeriod());
            case CHARGE_TIME_UNIT:
                return Integer.valueOf(getChargeTimeUnit());
            case GOODS:
                return getGoods();
            case DEPARTMENT_ORG_ID:
                return getDepartmentOrgId();
            case TAX_PERCENTAGE_ID:
                return getTaxPercentageId();
            case MODIFY_BY_POS:
                return Integer.valueOf(getModifyByPos());
            case EFFECTIVE_TYPE:
                return Integer.valueOf(getEffectiveType());
            case CUSTOM_START_DATE:
                return Long.valueOf(getCustomStartDate());
            case CUSTOM_END_DATE:
                return Long.valueOf(getCustomEndDate());
            case EFFECTIVE_WEEK_LIST:
                return getEffectiveWeekList();
            case EFFECTIVE_TIME:
                return getEffectiveTime();
            case BRAND_ID:
                return Long.valueOf(getBrandId());
            case BRAND_NAME:
                return getBrandName();
            case SOURCE:
                return Integer.valueOf(getSource());
            case POI_ID_LIST:
                return getPoiIdList();
            case SERVICE_FEE_TAX:
                return getServiceFeeTax();
            case DEPART:
                return getDepart();
            case TAX:
                return getTax();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Returns 0 for every instance, which always agrees with equals because equal objects get the
     * same hash whatever their field values.
     */
    @Override
    public int hashCode() {
        return 0;
    }

    /**
     * Primitive presence is read from __isset_bit_vector. Index 0 is __ID_ISSET_ID, and the checks
     * that follow use indices 1 to 18 in field-id order, some as literals and some through the
     * constants.
     */
    public boolean isSetId() {
        return this.__isset_bit_vector.get(0);
    }

    public boolean isSetTenantId() {
        return this.__isset_bit_vector.get(1);
    }

    public boolean isSetPoiId() {
        return this.__isset_bit_vector.get(2);
    }

    public boolean isSetType() {
        return this.__isset_bit_vector.get(3);
    }

    /**
     * Object fields have no bit: a non-null reference is what counts as set, so assigning the
     * public field is enough to mark it present.
     */
    public boolean isSetName() {
        return this.name != null;
    }

    public boolean isSetPrice() {
        return this.__isset_bit_vector.get(4);
    }

    /**
     * Bit 5, named through __PERCENTAGE_ISSET_ID. The set and unset methods for percentage use the
     * same constant, so the three stay in step.
     */
    public boolean isSetPercentage() {
        return this.__isset_bit_vector.get(__PERCENTAGE_ISSET_ID);
    }

    public boolean isSetAreaWithTables() {
        return this.areaWithTables != null;
    }

    public boolean isSetEnabled() {
        return this.__isset_bit_vector.get(6);
    }

    public boolean isSetCreator() {
        return this.__isset_bit_vector.get(7);
    }

    public boolean isSetCreatedTime() {
        return this.__isset_bit_vector.get(8);
    }

    public boolean isSetModifier() {
        return this.__isset_bit_vector.get(9);
    }

    public boolean isSetModifiedTime() {
        return this.__isset_bit_vector.get(10);
    }

    public boolean isSetChargeTimePeriod() {
        return this.__isset_bit_vector.get(11);
    }

    public boolean isSetChargeTimeUnit() {
        return this.__isset_bit_vector.get(12);
    }

    /**
     * goods counts as set whenever non-null. Both readers always assign a newly built object when
     * goods is present in the input, so after such a read it reports true.
     */
    public boolean isSetGoods() {
        return this.goods != null;
    }

    public boolean isSetDepartmentOrgId() {
        return this.departmentOrgId != null;
    }

    public boolean isSetTaxPercentageId() {
        return this.taxPercentageId != null;
    }

    public boolean isSetModifyByPos() {
        return this.__isset_bit_vector.get(13);
    }

    public boolean isSetEffectiveType() {
        return this.__isset_bit_vector.get(__EFFECTIVETYPE_ISSET_ID);
    }

    public boolean isSetCustomStartDate() {
        return this.__isset_bit_vector.get(__CUSTOMSTARTDATE_ISSET_ID);
    }

    public boolean isSetCustomEndDate() {
        return this.__isset_bit_vector.get(16);
    }

    public boolean isSetEffectiveWeekList() {
        return this.effectiveWeekList != null;
    }

    public boolean isSetEffectiveTime() {
        return this.effectiveTime != null;
    }

    /**
     * Bit 17, the same index that setBrandIdIsSet and unsetBrandId use through __BRANDID_ISSET_ID.
     */
    public boolean isSetBrandId() {
        return this.__isset_bit_vector.get(__BRANDID_ISSET_ID);
    }

    public boolean isSetBrandName() {
        return this.brandName != null;
    }

    public boolean isSetSource() {
        return this.__isset_bit_vector.get(__SOURCE_ISSET_ID);
    }

    public boolean isSetPoiIdList() {
        return this.poiIdList != null;
    }

    public boolean isSetServiceFeeTax() {
        return this.serviceFeeTax != null;
    }

    public boolean isSetDepart() {
        return this.depart != null;
    }

    public boolean isSetTax() {
        return this.tax != null;
    }

    /**
     * Dispatches to the per-field check. A null argument is rejected up front with
     * IllegalArgumentException, whereas getFieldValue and setFieldValue would hit a
     * NullPointerException from their switch.
     */
    @Override
    public boolean isSet(_Fields _fields) {
        if (_fields == null) {
            throw new IllegalArgumentException();
        }
        switch (_fields) {
            case ID:
                return isSetId();
            case TENANT_ID:
                return isSetTenantId();
            case POI_ID:
                return isSetPoiId();
            case TYPE:
                return isSetType();
            case NAME:
                return isSetName();
            case PRICE:
                return isSetPrice();
            case PERCENTAGE:
                return isSetPercentage();
            case AREA_WITH_TABLES:
                return isSetAreaWithTables();
            case ENABLED:
                return isSetEnabled();
            case CREATOR:
                return isSetCreator();
            case CREATED_TIME:
                return isSetCreatedTime();
            case MODIFIER:
                return isSetModifier();
            case MODIFIED_TIME:
                return isSetModifiedTime();
            case CHARGE_TIME_PERIOD:
                return isSetChargeTimePeriod();
            case CHARGE_TIME_UNIT:
                return isSetChargeTimeUnit();
            case GOODS:
                return isSetGoods();
            case DEPARTMENT_ORG_ID:
                return isSetDepartmentOrgId();
            case TAX_PERCENTAGE_ID:
                return isSetTaxPercentageId();
            case MODIFY_BY_POS:
                return isSetModifyByPos();
            case EFFECTIVE_TYPE:
                return isSetEffectiveType();
            case CUSTOM_START_DATE:
                return isSetCustomStartDate();
            case CUSTOM_END_DATE:
                return isSetCustomEndDate();
            case EFFECTIVE_WEEK_LIST:
                return isSetEffectiveWeekList();
            case EFFECTIVE_TIME:
                return isSetEffectiveTime();
            case BRAND_ID:
                return isSetBrandId();
            case BRAND_NAME:
                return isSetBrandName();
            case SOURCE:
                return isSetSource();
            case POI_ID_LIST:
                return isSetPoiIdList();
            case SERVICE_FEE_TAX:
                return isSetServiceFeeTax();
            case DEPART:
                return isSetDepart();
            case TAX:
                return isSetTax();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Looks up the factory whose key matches the protocol's getScheme() value; only the standard and tuple
     * scheme classes are registered. A new scheme object is created on every call. The scheme
     * fills this object in place, so fields the input does not carry keep their current values and
     * bits.
     */
    @Override
    public void read(TProtocol tProtocol) throws TException {
        schemes.get(tProtocol.getScheme()).getScheme().read(tProtocol, this);
    }

    /**
     * Stores the caller's list by reference without copying. Passing null has the same effect as
     * unsetAreaWithTables. Returns this so setters can be chained.
     */
    public ServiceFeeConfigV2TO setAreaWithTables(List<AreaWithTablesTO> areaWithTables) {
        this.areaWithTables = areaWithTables;
        return this;
    }

    /**
     * For object fields only false has an effect, nulling the list. true does nothing because
     * presence comes from the reference itself. Both readers call it with true right after
     * assigning the list, which is therefore harmless.
     */
    public void setAreaWithTablesIsSet(boolean value) {
        if (!value) {
            this.areaWithTables = null;
        }
    }

    /**
     * Primitive setters store the value and raise the field's bit together. Writing brandId
     * directly instead would leave isSetBrandId false, and the tuple writer would then leave it
     * out.
     */
    public ServiceFeeConfigV2TO setBrandId(long brandId) {
        this.brandId = brandId;
        setBrandIdIsSet(true);
        return this;
    }

    /**
     * false clears bit 17 exactly as unsetBrandId does; in both cases the stored brandId value is
     * kept.
     */
    public void setBrandIdIsSet(boolean value) {
        this.__isset_bit_vector.set(__BRANDID_ISSET_ID, value);
    }

    public ServiceFeeConfigV2TO setBrandName(String brandName) {
        this.brandName = brandName;
        return this;
    }

    public void setBrandNameIsSet(boolean value) {
        if (!value) {
            this.brandName = null;
        }
    }

    /**
     * Any int is accepted with no range check; the value counts as set even when it is 0 or
     * negative.
     */
    public ServiceFeeConfigV2TO setChargeTimePeriod(int chargeTimePeriod) {
        this.chargeTimePeriod = chargeTimePeriod;
        setChargeTimePeriodIsSet(true);
        return this;
    }

    /**
     * The literal 11 matches __CHARGETIMEPERIOD_ISSET_ID; isSetChargeTimePeriod and
     * unsetChargeTimePeriod use the same number.
     */
    public void setChargeTimePeriodIsSet(boolean value) {
        this.__isset_bit_vector.set(11, value);
    }

    public ServiceFeeConfigV2TO setChargeTimeUnit(int chargeTimeUnit) {
        this.chargeTimeUnit = chargeTimeUnit;
        setChargeTimeUnitIsSet(true);
        return this;
    }

    public void setChargeTimeUnitIsSet(boolean value) {
        this.__isset_bit_vector.set(12, value);
    }

    public ServiceFeeConfigV2TO setCreator(int creator) {
        this.creator = creator;
        setCreatorIsSet(true);
        return this;
    }

    /**
     * Stores the long as given, with no range check, and raises bit 8.
     */
    public ServiceFeeConfigV2TO setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    /**
     * Literal 8 is __CREATEDTIME_ISSET_ID, the same index isSetCreatedTime and unsetCreatedTime
     * use.
     */
    public void setCreatedTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(8, value);
    }

    /**
     * Literal 7 is __CREATOR_ISSET_ID; setCreator, isSetCreator and unsetCreator all depend on
     * this index.
     */
    public void setCreatorIsSet(boolean value) {
        this.__isset_bit_vector.set(7, value);
    }

    public ServiceFeeConfigV2TO setCustomEndDate(long customEndDate) {
        this.customEndDate = customEndDate;
        setCustomEndDateIsSet(true);
        return this;
    }

    public void setCustomEndDateIsSet(boolean value) {
        this.__isset_bit_vector.set(16, value);
    }

    public ServiceFeeConfigV2TO setCustomStartDate(long customStartDate) {
        this.customStartDate = customStartDate;
        setCustomStartDateIsSet(true);
        return this;
    }

    public void setCustomStartDateIsSet(boolean value) {
        this.__isset_bit_vector.set(__CUSTOMSTARTDATE_ISSET_ID, value);
    }

    /**
     * Stores the ServiceFeeDepart reference uncopied. Passing null unsets depart, since set-ness
     * is non-null.
     */
    public ServiceFeeConfigV2TO setDepart(ServiceFeeDepart depart) {
        this.depart = depart;
        return this;
    }

    public void setDepartIsSet(boolean value) {
        if (!value) {
            this.depart = null;
        }
    }

    public ServiceFeeConfigV2TO setDepartmentOrgId(String departmentOrgId) {
        this.departmentOrgId = departmentOrgId;
        return this;
    }

    public void setDepartmentOrgIdIsSet(boolean value) {
        if (!value) {
            this.departmentOrgId = null;
        }
    }

    public ServiceFeeConfigV2TO setEnabled(int enabled) {
        this.enabled = enabled;
        setEnabledIsSet(true);
        return this;
    }

    public void setEnabledIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    public ServiceFeeConfigV2TO setEffectiveTime(List<ServiceEffectiveTimeTO> effectiveTime) {
        this.effectiveTime = effectiveTime;
        return this;
    }

    public void setEffectiveTimeIsSet(boolean value) {
        if (!value) {
            this.effectiveTime = null;
        }
    }

    public ServiceFeeConfigV2TO setEffectiveWeekList(List<Integer> effectiveWeekList) {
        this.effectiveWeekList = effectiveWeekList;
        return this;
    }

    public void setEffectiveWeekListIsSet(boolean value) {
        if (!value) {
            this.effectiveWeekList = null;
        }
    }

    public ServiceFeeConfigV2TO setEffectiveType(int effectiveType) {
        this.effectiveType = effectiveType;
        setEffectiveTypeIsSet(true);
        return this;
    }

    public void setEffectiveTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(__EFFECTIVETYPE_ISSET_ID, value);
    }

    /**
     * Keeps the caller's goods object, so later edits to it show up here and in what both writers
     * send.
     */
    public ServiceFeeConfigV2TO setGoods(AbstractExcludeOrIncludeGoodsTO goods) {
        this.goods = goods;
        return this;
    }

    public void setGoodsIsSet(boolean value) {
        if (!value) {
            this.goods = null;
        }
    }

    /**
     * Generic setter. A null value routes to the matching unset method; any other value is cast to
     * the field's boxed or reference type and passed to the typed setter. A value of the wrong
     * type throws ClassCastException, for example an Integer given for ID fails the (Long) cast.
     * Unknown constants fall to default and are ignored, unlike getFieldValue and isSet, which
     * throw.
     */
    @Override
    public void setFieldValue(_Fields _fields, Object obj) {
        switch (_fields) {
            case ID:
                // For primitive fields null only clears the bit. id keeps its old number, which
                // getId, toString and the standard writer still expose.
                if (obj == null) {
                    unsetId();
                    return;
                } else {
                    setId((Long) obj);
                    return;
                }
            case TENANT_ID:
                if (obj == null) {
                    unsetTenantId();
                    return;
                } else {
                    setTenantId((Integer) obj);
                    return;
                }
            case POI_ID:
                if (obj == null) {
                    unsetPoiId();
                    return;
                } else {
                    setPoiId((Integer) obj);
                    return;
                }
            case TYPE:
                if (obj == null) {
                    unsetType();
                    return;
                } else {
                    setType((Integer) obj);
                    return;
                }
            case NAME:
                if (obj == null) {
                    unsetName();
                    return;
                } else {
                    setName((String) obj);
                    return;
                }
            case PRICE:
                if (obj == null) {
                    unsetPrice();
                    return;
                } else {
                    setPrice((Long) obj);
                    return;
                }
            case PERCENTAGE:
                if (obj == null) {
                    unsetPercentage();
                    return;
                } else {
                    // Percentage is unboxed explicitly with doubleValue; the other primitive cases
                    // rely on auto-unboxing after the cast.
                    setPercentage(((Double) obj).doubleValue());
                    return;
                }
            case AREA_WITH_TABLES:
                if (obj == null) {
                    unsetAreaWithTables();
                    return;
                } else {
                    // The raw List cast does not check element types, so a list holding the wrong
                    // element class fails only later, when a writer or comparison reaches an
                    // element.
                    setAreaWithTables((List) obj);
                    return;
                }
            case ENABLED:
                if (obj == null) {
                    unsetEnabled();
                    return;
                } else {
                    setEnabled((Integer) obj);
                    return;
                }
            case CREATOR:
                if (obj == null) {
                    unsetCreator();
                    return;
                } else {
                    setCreator((Integer) obj);
                    return;
                }
            case CREATED_TIME:
                if (obj == null) {
                    unsetCreatedTime();
                    return;
                } else {
                    setCreatedTime((Long) obj);
                    return;
                }
            case MODIFIER:
                if (obj == null) {
                    unsetModifier();
                    return;
                } else {
                    setModifier((Integer) obj);
                    return;
                }
            case MODIFIED_TIME:
                if (obj == null) {
                    unsetModifiedTime();
                    return;
                } else {
                    setModifiedTime((Long) obj);
                    return;
                }
            case CHARGE_TIME_PERIOD:
                if (obj == null) {
                    unsetChargeTimePeriod();
                    return;
                } else {
                    setChargeTimePeriod((Integer) obj);
                    return;
                }
            case CHARGE_TIME_UNIT:
                if (obj == null) {
                    unsetChargeTimeUnit();
                    return;
                } else {
                    setChargeTimeUnit((Integer) obj);
                    return;
                }
            case GOODS:
                if (obj == null) {
                    unsetGoods();
                    return;
                } else {
                    setGoods((AbstractExcludeOrIncludeGoodsTO) obj);
                    return;
                }
            case DEPARTMENT_ORG_ID:
                if (obj == null) {
                    unsetDepartmentOrgId();
                    return;
                } else {
                    setDepartmentOrgId((String) obj);
                    return;
                }
            case TAX_PERCENTAGE_ID:
                if (obj == null) {
                    unsetTaxPercentageId();
                    return;
                } else {
                    setTaxPercentageId((String) obj);
                    return;
                }
            case MODIFY_BY_POS:
                if (obj == null) {
                    unsetModifyByPos();
                    return;
                } else {
                    setModifyByPos((Integer) obj);
                    return;
                }
            case EFFECTIVE_TYPE:
                if (obj == null) {
                    unsetEffectiveType();
                    return;
                } else {
                    setEffectiveType((Integer) obj);
                    return;
                }
            case CUSTOM_START_DATE:
                if (obj == null) {
                    unsetCustomStartDate();
                    return;
                } else {
                    setCustomStartDate((Long) obj);
                    return;
                }
            case CUSTOM_END_DATE:
                if (obj == null) {
                    unsetCustomEndDate();
                    return;
                } else {
                    setCustomEndDate((Long) obj);
                    return;
                }
            case EFFECTIVE_WEEK_LIST:
                if (obj == null) {
                    unsetEffectiveWeekList();
                    return;
                } else {
                    setEffectiveWeekList((List) obj);
                    return;
                }
            case EFFECTIVE_TIME:
                if (obj == null) {
                    unsetEffectiveTime();
                    return;
                } else {
                    setEffectiveTime((List) obj);
                    return;
                }
            case BRAND_ID:
                if (obj == null) {
                    unsetBrandId();
                    return;
                } else {
                    setBrandId((Long) obj);
                    return;
                }
            case BRAND_NAME:
                if (obj == null) {
                    unsetBrandName();
                    return;
                } else {
                    setBrandName((String) obj);
                    return;
                }
            case SOURCE:
                if (obj == null) {
                    unsetSource();
                    return;
                } else {
                    setSource((Integer) obj);
                    return;
                }
            case POI_ID_LIST:
                if (obj == null) {
                    unsetPoiIdList();
                    return;
                } else {
                    setPoiIdList((List) obj);
                    return;
                }
            case SERVICE_FEE_TAX:
                if (obj == null) {
                    unsetServiceFeeTax();
                    return;
                } else {
                    setServiceFeeTax((ServiceFeeTax) obj);
                    return;
                }
            case DEPART:
                if (obj == null) {
                    unsetDepart();
                    return;
                } else {
                    setDepart((ServiceFeeDepart) obj);
                    return;
                }
            case TAX:
                if (obj == null) {
                    unsetTax();
                    return;
                } else {
                    setTax((ServiceFeeTax) obj);
                    return;
                }
            default:
                return;
        }
    }

    /**
     * Returns this for chaining. No range check is made, so 0 and negative ids are stored and
     * count as set.
     */
    public ServiceFeeConfigV2TO setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Index 0 is __ID_ISSET_ID. Passing false is what unsetId achieves through clear(0).
     */
    public void setIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public ServiceFeeConfigV2TO setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
        setModifiedTimeIsSet(true);
        return this;
    }

    public void setModifiedTimeIsSet(boolean value) {
        this.__isset_bit_vector.set(10, value);
    }

    public ServiceFeeConfigV2TO setModifier(int modifier) {
        this.modifier = modifier;
        setModifierIsSet(true);
        return this;
    }

    /**
     * Uses __MODIFIER_ISSET_ID, bit 9, which isSetModifier reads as the literal 9.
     */
    public void setModifierIsSet(boolean value) {
        this.__isset_bit_vector.set(__MODIFIER_ISSET_ID, value);
    }

    public ServiceFeeConfigV2TO setModifyByPos(int modifyByPos) {
        this.modifyByPos = modifyByPos;
        setModifyByPosIsSet(true);
        return this;
    }

    public void setModifyByPosIsSet(boolean value) {
        this.__isset_bit_vector.set(__MODIFYBYPOS_ISSET_ID, value);
    }

    public ServiceFeeConfigV2TO setPoiId(int poiId) {
        this.poiId = poiId;
        setPoiIdIsSet(true);
        return this;
    }

    public void setPoiIdIsSet(boolean value) {
        this.__isset_bit_vector.set(__POIID_ISSET_ID, value);
    }

    public ServiceFeeConfigV2TO setPercentage(double percentage) {
        this.percentage = percentage;
        setPercentageIsSet(true);
        return this;
    }

    public void setPercentageIsSet(boolean value) {
        this.__isset_bit_vector.set(__PERCENTAGE_ISSET_ID, value);
    }

    /**
     * Keeps the caller's list. Later addToPoiIdList calls append to that same list object, and the
     * caller sees the change.
     */
    public ServiceFeeConfigV2TO setPoiIdList(List<Integer> poiIdList) {
        this.poiIdList = poiIdList;
        return this;
    }

    public void setPoiIdListIsSet(boolean value) {
        if (!value) {
            this.poiIdList = null;
        }
    }

    public ServiceFeeConfigV2TO setPrice(long price) {
        this.price = price;
        setPriceIsSet(true);
        return this;
    }

    /**
     * Literal 4 is __PRICE_ISSET_ID. The tuple scheme uses mask position 5 for price instead, so
     * the two numberings must not be mixed.
     */
    public void setPriceIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public ServiceFeeConfigV2TO setServiceFeeTax(ServiceFeeTax serviceFeeTax) {
        this.serviceFeeTax = serviceFeeTax;
        return this;
    }

    public void setServiceFeeTaxIsSet(boolean value) {
        if (!value) {
            this.serviceFeeTax = null;
        }
    }

    public ServiceFeeConfigV2TO setSource(int source) {
        this.source = source;
        setSourceIsSet(true);
        return this;
    }

    public void setSourceIsSet(boolean value) {
        this.__isset_bit_vector.set(__SOURCE_ISSET_ID, value);
    }

    /**
     * tax and serviceFeeTax share a type but are independent fields; setting one does not affect
     * the other.
     */
    public ServiceFeeConfigV2TO setTax(ServiceFeeTax tax) {
        this.tax = tax;
        return this;
    }

    public void setTaxIsSet(boolean value) {
        if (!value) {
            this.tax = null;
        }
    }

    public ServiceFeeConfigV2TO setTaxPercentageId(String taxPercentageId) {
        this.taxPercentageId = taxPercentageId;
        return this;
    }

    public void setTaxPercentageIdIsSet(boolean value) {
        if (!value) {
            this.taxPercentageId = null;
        }
    }

    public ServiceFeeConfigV2TO setTenantId(int tenantId) {
        this.tenantId = tenantId;
        setTenantIdIsSet(true);
        return this;
    }

    public void setTenantIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public ServiceFeeConfigV2TO setType(int type) {
        this.type = type;
        setTypeIsSet(true);
        return this;
    }

    public void setTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public ServiceFeeConfigV2TO setName(String name) {
        this.name = name;
        return this;
    }

    public void setNameIsSet(boolean value) {
        if (!value) {
            this.name = null;
        }
    }

    /**
     * Prints every field in id order as name:value pairs regardless of isset bits, so an unset
     * primitive shows its stored value and an unset object shows null. Lists and sub-structs use
     * their own toString. A fresh instance starts with ServiceFeeConfigV2TO(id:0, tenantId:0,
     * poiId:0, type:0, name:null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ServiceFeeConfigV2TO(");
        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("tenantId:");
        sb.append(this.tenantId);
        sb.append(", ");
        sb.append("poiId:");
        sb.append(this.poiId);
        sb.append(", ");
        sb.append("type:");
        sb.append(this.type);
        sb.append(", ");
        sb.append("name:");
        if (this.name == null) {
            sb.append("null");
        } else {
            sb.append(this.name);
        }
        sb.append(", ");
        sb.append("price:");
        sb.append(this.price);
        sb.append(", ");
        sb.append("percentage:");
        sb.append(this.percentage);
        sb.append(", ");
        sb.append("areaWithTables:");
        if (this.areaWithTables == null) {
            sb.append("null");
        } else {
            sb.append(this.areaWithTables);
        }
        sb.append(", ");
        sb.append("enabled:");
        sb.append(this.enabled);
        sb.append(", ");
        sb.append("creator:");
        sb.append(this.creator);
        sb.append(", ");
        sb.append("createdTime:");
        sb.append(this.createdTime);
        sb.append(", ");
        sb.append("modifier:");
        sb.append(this.modifier);
        sb.append(", ");
        sb.append("modifiedTime:");
        sb.append(this.modifiedTime);
        sb.append(", ");
        sb.append("chargeTimePeriod:");
        sb.append(this.chargeTimePeriod);
        sb.append(", ");
        sb.append("chargeTimeUnit:");
        sb.append(this.chargeTimeUnit);
        sb.append(", ");
        sb.append("goods:");
        if (this.goods == null) {
            sb.append("null");
        } else {
            sb.append(this.goods);
        }
        sb.append(", ");
        sb.append("departmentOrgId:");
        if (this.departmentOrgId == null) {
            sb.append("null");
        } else {
            sb.append(this.departmentOrgId);
        }
        sb.append(", ");
        sb.append("taxPercentageId:");
        if (this.taxPercentageId == null) {
            sb.append("null");
        } else {
            sb.append(this.taxPercentageId);
        }
        sb.append(", ");
        sb.append("modifyByPos:");
        sb.append(this.modifyByPos);
        sb.append(", ");
        sb.append("effectiveType:");
        sb.append(this.effectiveType);
        sb.append(", ");
        sb.append("customStartDate:");
        sb.append(this.customStartDate);
        sb.append(", ");
        sb.append("customEndDate:");
        sb.append(this.customEndDate);
        sb.append(", ");
        sb.append("effectiveWeekList:");
        if (this.effectiveWeekList == null) {
            sb.append("null");
        } else {
            sb.append(this.effectiveWeekList);
        }
        sb.append(", ");
        sb.append("effectiveTime:");
        if (this.effectiveTime == null) {
            sb.append("null");
        } else {
            sb.append(this.effectiveTime);
        }
        sb.append(", ");
        sb.append("brandId:");
        sb.append(this.brandId);
        sb.append(", ");
        sb.append("brandName:");
        if (this.brandName == null) {
            sb.append("null");
        } else {
            sb.append(this.brandName);
        }
        sb.append(", ");
        sb.append("source:");
        sb.append(this.source);
        sb.append(", ");
        sb.append("poiIdList:");
        if (this.poiIdList == null) {
            sb.append("null");
        } else {
            sb.append(this.poiIdList);
        }
        sb.append(", ");
        sb.append("serviceFeeTax:");
        if (this.serviceFeeTax == null) {
            sb.append("null");
        } else {
            sb.append(this.serviceFeeTax);
        }
        sb.append(", ");
        sb.append("depart:");
        if (this.depart == null) {
            sb.append("null");
        } else {
            sb.append(this.depart);
        }
        sb.append(", ");
        sb.append("tax:");
        if (this.tax == null) {
            sb.append("null");
        } else {
            sb.append(this.tax);
        }
        sb.append(")");
        return sb.toString();
    }

    /**
     * Unsetting an object field nulls the reference. Unsetting a primitive, as below, clears only
     * its bit and leaves the old value in place.
     */
    public void unsetAreaWithTables() {
        this.areaWithTables = null;
    }

    /**
     * Clears bit 17 only. getBrandId still returns the old value and the standard writer still
     * sends it, while the tuple writer leaves it out.
     */
    public void unsetBrandId() {
        this.__isset_bit_vector.clear(__BRANDID_ISSET_ID);
    }

    public void unsetBrandName() {
        this.brandName = null;
    }

    public void unsetChargeTimePeriod() {
        this.__isset_bit_vector.clear(11);
    }

    public void unsetChargeTimeUnit() {
        this.__isset_bit_vector.clear(12);
    }

    public void unsetCreatedTime() {
        this.__isset_bit_vector.clear(8);
    }

    public void unsetCreator() {
        this.__isset_bit_vector.clear(7);
    }

    public void unsetCustomEndDate() {
        this.__isset_bit_vector.clear(16);
    }

    public void unsetCustomStartDate() {
        this.__isset_bit_vector.clear(__CUSTOMSTARTDATE_ISSET_ID);
    }

    public void unsetDepart() {
        this.depart = null;
    }

    public void unsetDepartmentOrgId() {
        this.departmentOrgId = null;
    }

    public void unsetEnabled() {
        this.__isset_bit_vector.clear(6);
    }

    public void unsetEffectiveTime() {
        this.effectiveTime = null;
    }

    public void unsetEffectiveType() {
        this.__isset_bit_vector.clear(__EFFECTIVETYPE_ISSET_ID);
    }

    public void unsetEffectiveWeekList() {
        this.effectiveWeekList = null;
    }

    public void unsetGoods() {
        this.goods = null;
    }

    /**
     * After this, id still holds its number, but isSetId is false, so equals still compares the
     * number while compareTo and the tuple writer treat id as absent.
     */
    public void unsetId() {
        this.__isset_bit_vector.clear(0);
    }

    public void unsetModifiedTime() {
        this.__isset_bit_vector.clear(10);
    }

    public void unsetModifier() {
        this.__isset_bit_vector.clear(__MODIFIER_ISSET_ID);
    }

    public void unsetModifyByPos() {
        this.__isset_bit_vector.clear(__MODIFYBYPOS_ISSET_ID);
    }

    public void unsetPoiId() {
        this.__isset_bit_vector.clear(__POIID_ISSET_ID);
    }

    public void unsetPercentage() {
        this.__isset_bit_vector.clear(__PERCENTAGE_ISSET_ID);
    }

    public void unsetPoiIdList() {
        this.poiIdList = null;
    }

    public void unsetPrice() {
        this.__isset_bit_vector.clear(4);
    }

    public void unsetName() {
        this.name = null;
    }

    public void unsetServiceFeeTax() {
        this.serviceFeeTax = null;
    }

    public void unsetSource() {
        this.__isset_bit_vector.clear(__SOURCE_ISSET_ID);
    }

    public void unsetTax() {
        this.tax = null;
    }

    public void unsetTaxPercentageId() {
        this.taxPercentageId = null;
    }

    public void unsetTenantId() {
        this.__isset_bit_vector.clear(1);
    }

    public void unsetType() {
        this.__isset_bit_vector.clear(3);
    }

    /**
     * Performs no checks, so every combination of set and unset fields passes. The standard reader
     * still calls it after the last field, and the standard writer before the first.
     */
    public void validate() throws TException {
    }

    /**
     * Chooses the scheme the same way read does. The standard scheme sends every primitive plus
     * the non-null object fields; the tuple scheme sends only fields that count as set.
     */
    @Override
    public void write(TProtocol tProtocol) throws TException {
        schemes.get(tProtocol.getScheme()).getScheme().write(tProtocol, this);
    }

    /**
     * One constant per struct field, holding its Thrift field id and the name used in the
     * descriptors and in metaDataMap. Ids run from 1 to 31 without gaps; findByThriftId, the
     * static descriptors and both schemes depend on these exact ids.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short) 1, "id"),
        TENANT_ID((short) 2, "tenantId"),
        POI_ID((short) 3, "poiId"),
        TYPE((short) 4, "type"),
        NAME((short) 5, "name"),
        PRICE((short) 6, "price"),
        PERCENTAGE((short) 7, "percentage"),
        AREA_WITH_TABLES((short) 8, "areaWithTables"),
        ENABLED((short) 9, "enabled"),
        CREATOR((short) 10, "creator"),
        CREATED_TIME((short) 11, "createdTime"),
        MODIFIER((short) 12, "modifier"),
        MODIFIED_TIME((short) 13, "modifiedTime"),
        CHARGE_TIME_PERIOD((short) 14, "chargeTimePeriod"),
        CHARGE_TIME_UNIT((short) 15, "chargeTimeUnit"),
        GOODS((short) 16, "goods"),
        DEPARTMENT_ORG_ID((short) 17, "departmentOrgId"),
        TAX_PERCENTAGE_ID((short) 18, "taxPercentageId"),
        MODIFY_BY_POS((short) 19, "modifyByPos"),
        EFFECTIVE_TYPE((short) 20, "effectiveType"),
        CUSTOM_START_DATE((short) 21, "customStartDate"),
        CUSTOM_END_DATE((short) 22, "customEndDate"),
        EFFECTIVE_WEEK_LIST((short) 23, "effectiveWeekList"),
        EFFECTIVE_TIME((short) 24, "effectiveTime"),
        BRAND_ID((short) 25, "brandId"),
        BRAND_NAME((short) 26, "brandName"),
        SOURCE((short) 27, "source"),
        POI_ID_LIST((short) 28, "poiIdList"),
        SERVICE_FEE_TAX((short) 29, "serviceFeeTax"),
        DEPART((short) 30, "depart"),
        TAX((short) 31, "tax");
        
        /**
         * Name lookup table, filled by the static block from EnumSet.allOf, so every constant can
         * be found by its field name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final String _fieldName;
        private final short _thriftId;

        static {
            // Runs once all constants exist, which is why the map is filled here and not in the
            // enum constructor.
            for (_Fields _fields : EnumSet.allOf(_Fields.class)) {
                byName.put(_fields.getFieldName(), _fields);
            }
        }

        _Fields(short thriftId, String fieldName) {
            this._thriftId = thriftId;
            this._fieldName = fieldName;
        }

        /**
         * Returns null for any string that is not a field name. Matching is exact and
         * case-sensitive: "poiId" finds POI_ID, but "poiid" returns null.
         */
        public static _Fields findByName(String name) {
            return byName.get(name);
        }

        /**
         * Ids outside 1 to 31 return null, which fieldForId passes on to its callers unchanged.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch (fieldId) {
                case 1:
                    return ID;
                case 2:
                    return TENANT_ID;
                case 3:
                    return POI_ID;
                case 4:
                    return TYPE;
                case 5:
                    return NAME;
                case 6:
                    return PRICE;
                case 7:
                    return PERCENTAGE;
                case 8:
                    return AREA_WITH_TABLES;
                case 9:
                    return ENABLED;
                case 10:
                    return CREATOR;
                case 11:
                    return CREATED_TIME;
                case 12:
                    return MODIFIER;
                case 13:
                    return MODIFIED_TIME;
                case 14:
                    return CHARGE_TIME_PERIOD;
                case 15:
                    return CHARGE_TIME_UNIT;
                case 16:
                    return GOODS;
                case 17:
                    return DEPARTMENT_ORG_ID;
                case 18:
                    return TAX_PERCENTAGE_ID;
                case 19:
                    return MODIFY_BY_POS;
                case 20:
                    return EFFECTIVE_TYPE;
                case 21:
                    return CUSTOM_START_DATE;
                case 22:
                    return CUSTOM_END_DATE;
                case 23:
                    return EFFECTIVE_WEEK_LIST;
                case 24:
                    return EFFECTIVE_TIME;
                case 25:
                    return BRAND_ID;
                case 26:
                    return BRAND_NAME;
                case 27:
                    return SOURCE;
                case 28:
                    return POI_ID_LIST;
                case 29:
                    return SERVICE_FEE_TAX;
                case 30:
                    return DEPART;
                case 31:
                    return TAX;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but a miss becomes IllegalArgumentException naming the id; 32, for example,
         * gives "Field 32 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields findByThriftId = findByThriftId(fieldId);
            if (findByThriftId == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            }
            return findByThriftId;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public String getFieldName() {
            return this._fieldName;
        }

        @Override // org.apache.thrift.TFieldIdEnum
        public short getThriftFieldId() {
            return this._thriftId;
        }
    }

    /**
     * Field-tagged encoding: each field on the wire carries a type code and an id, so the reader
     * can accept fields in any order and skip ids it does not know.
     */
    private static class ServiceFeeConfigV2TOStandardScheme extends StandardScheme {
        @Override
        public void read(TProtocol tProtocol, TBase base) throws TException {
            readStruct(tProtocol, (ServiceFeeConfigV2TO) base);
        }

        @Override
        public void write(TProtocol tProtocol, TBase base) throws TException {
            writeStruct(tProtocol, (ServiceFeeConfigV2TO) base);
        }

        /**
         * Loops over incoming fields until one whose field.type is 0, then runs validate and returns.
         * Each case is chosen by field.id, and the field is stored only if field.type equals the code
         * in the matching descriptor. On a mismatch, or for an unknown field.id, the field goes to
         * TProtocolUtil.skip and this object is unchanged for it. Fields absent from the input keep
         * their current values and bits.
         */
        public void readStruct(TProtocol tProtocol, ServiceFeeConfigV2TO serviceFeeConfigV2TO) throws TException {
            tProtocol.readStructBegin();
            while (true) {
                TField field = tProtocol.readFieldBegin();
                // a stop field ends the struct
                if (field.type == 0) {
                    tProtocol.readStructEnd();
                    serviceFeeConfigV2TO.validate();
                    return;
                }
                switch (field.id) {
                    case 1:
                        // Example of the type guard: if id arrives with field.type 8 instead of the
                        // expected 10, the case falls through to TProtocolUtil.skip, and id keeps its
                        // previous value and bit.
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.id = tProtocol.readI64();
                            serviceFeeConfigV2TO.setIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 2:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.tenantId = tProtocol.readI32();
                            serviceFeeConfigV2TO.setTenantIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 3:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.poiId = tProtocol.readI32();
                            serviceFeeConfigV2TO.setPoiIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 4:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.type = tProtocol.readI32();
                            serviceFeeConfigV2TO.setTypeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 5:
                        if (field.type == 11) {
                            // Strings have no bit: assigning name is what marks it set, so the
                            // setNameIsSet(true) that follows changes nothing.
                            serviceFeeConfigV2TO.name = tProtocol.readString();
                            serviceFeeConfigV2TO.setNameIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 6:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.price = tProtocol.readI64();
                            serviceFeeConfigV2TO.setPriceIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 7:
                        if (field.type == 4) {
                            serviceFeeConfigV2TO.percentage = tProtocol.readDouble();
                            serviceFeeConfigV2TO.setPercentageIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 8:
                        if (field.type == 15) {
                            // areaList.size both sizes the ArrayList and bounds the loop. Each
                            // element is a new AreaWithTablesTO that reads itself from the same
                            // protocol before being added, and readListEnd() is called once after the last
                            // element.
                            TList areaList = tProtocol.readListBegin();
                            // A count of 0 still produces an empty, non-null list, so the field
                            // counts as set after reading.
                            serviceFeeConfigV2TO.areaWithTables = new ArrayList(areaList.size);
                            for (int i = 0; i < areaList.size; i++) {
                                AreaWithTablesTO areaWithTablesTO = new AreaWithTablesTO();
                                areaWithTablesTO.read(tProtocol);
                                serviceFeeConfigV2TO.areaWithTables.add(areaWithTablesTO);
                            }
                            tProtocol.readListEnd();
                            serviceFeeConfigV2TO.setAreaWithTablesIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 9:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.enabled = tProtocol.readI32();
                            serviceFeeConfigV2TO.setEnabledIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 10:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.creator = tProtocol.readI32();
                            serviceFeeConfigV2TO.setCreatorIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 11:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.createdTime = tProtocol.readI64();
                            serviceFeeConfigV2TO.setCreatedTimeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 12:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.modifier = tProtocol.readI32();
                            serviceFeeConfigV2TO.setModifierIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 13:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.modifiedTime = tProtocol.readI64();
                            serviceFeeConfigV2TO.setModifiedTimeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 14:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.chargeTimePeriod = tProtocol.readI32();
                            serviceFeeConfigV2TO.setChargeTimePeriodIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 15:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.chargeTimeUnit = tProtocol.readI32();
                            serviceFeeConfigV2TO.setChargeTimeUnitIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 16:
                        if (field.type == 12) {
                            // A new AbstractExcludeOrIncludeGoodsTO replaces any existing goods
                            // object rather than being merged into it.
                            serviceFeeConfigV2TO.goods = new AbstractExcludeOrIncludeGoodsTO();
                            serviceFeeConfigV2TO.goods.read(tProtocol);
                            serviceFeeConfigV2TO.setGoodsIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 17:
                        if (field.type == 11) {
                            serviceFeeConfigV2TO.departmentOrgId = tProtocol.readString();
                            serviceFeeConfigV2TO.setDepartmentOrgIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 18:
                        if (field.type == 11) {
                            serviceFeeConfigV2TO.taxPercentageId = tProtocol.readString();
                            serviceFeeConfigV2TO.setTaxPercentageIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 19:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.modifyByPos = tProtocol.readI32();
                            serviceFeeConfigV2TO.setModifyByPosIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 20:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.effectiveType = tProtocol.readI32();
                            serviceFeeConfigV2TO.setEffectiveTypeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 21:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.customStartDate = tProtocol.readI64();
                            serviceFeeConfigV2TO.setCustomStartDateIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 22:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.customEndDate = tProtocol.readI64();
                            serviceFeeConfigV2TO.setCustomEndDateIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 23:
                        if (field.type == 15) {
                            TList weekList = tProtocol.readListBegin();
                            // Any weekday list already on the object is discarded and replaced by
                            // a new list built from the input.
                            serviceFeeConfigV2TO.effectiveWeekList = new ArrayList(weekList.size);
                            for (int i = 0; i < weekList.size; i++) {
                                int weekDay = tProtocol.readI32();
                                serviceFeeConfigV2TO.effectiveWeekList.add(Integer.valueOf(weekDay));
                            }
                            tProtocol.readListEnd();
                            serviceFeeConfigV2TO.setEffectiveWeekListIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 24:
                        if (field.type == 15) {
                            TList timeList = tProtocol.readListBegin();
                            serviceFeeConfigV2TO.effectiveTime = new ArrayList(timeList.size);
                            for (int i = 0; i < timeList.size; i++) {
                                ServiceEffectiveTimeTO serviceEffectiveTimeTO = new ServiceEffectiveTimeTO();
                                serviceEffectiveTimeTO.read(tProtocol);
                                serviceFeeConfigV2TO.effectiveTime.add(serviceEffectiveTimeTO);
                            }
                            tProtocol.readListEnd();
                            serviceFeeConfigV2TO.setEffectiveTimeIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 25:
                        if (field.type == 10) {
                            serviceFeeConfigV2TO.brandId = tProtocol.readI64();
                            serviceFeeConfigV2TO.setBrandIdIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 26:
                        if (field.type == 11) {
                            serviceFeeConfigV2TO.brandName = tProtocol.readString();
                            serviceFeeConfigV2TO.setBrandNameIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 27:
                        if (field.type == 8) {
                            serviceFeeConfigV2TO.source = tProtocol.readI32();
                            serviceFeeConfigV2TO.setSourceIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 28:
                        if (field.type == 15) {
                            TList poiList = tProtocol.readListBegin();
                            serviceFeeConfigV2TO.poiIdList = new ArrayList(poiList.size);
                            for (int i = 0; i < poiList.size; i++) {
                                int poiId = tProtocol.readI32();
                                serviceFeeConfigV2TO.poiIdList.add(Integer.valueOf(poiId));
                            }
                            tProtocol.readListEnd();
                            serviceFeeConfigV2TO.setPoiIdListIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 29:
                        if (field.type == 12) {
                            // serviceFeeTax and tax, at id 31, are read into separate new
                            // ServiceFeeTax objects.
                            serviceFeeConfigV2TO.serviceFeeTax = new ServiceFeeTax();
                            serviceFeeConfigV2TO.serviceFeeTax.read(tProtocol);
                            serviceFeeConfigV2TO.setServiceFeeTaxIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 30:
                        if (field.type == 12) {
                            serviceFeeConfigV2TO.depart = new ServiceFeeDepart();
                            serviceFeeConfigV2TO.depart.read(tProtocol);
                            serviceFeeConfigV2TO.setDepartIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    case 31:
                        if (field.type == 12) {
                            serviceFeeConfigV2TO.tax = new ServiceFeeTax();
                            serviceFeeConfigV2TO.tax.read(tProtocol);
                            serviceFeeConfigV2TO.setTaxIsSet(true);
                            break;
                        }
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                    // Field ids outside 1 to 31 land here and are skipped, so extra fields sent by
                    // a peer with a larger struct are ignored.
                    default:
                        TProtocolUtil.skip(tProtocol, field.type);
                        break;
                }
                // readFieldEnd() is called after every field, whether stored or skipped, before the loop
                // fetches the next one.
                tProtocol.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order from 1 to 31, after validate runs. Primitive fields are always
         * written even when their bit is clear, so an unset price goes out as 0 and the reader
         * then marks it set. Object fields are written only when non-null, so a null field is
         * simply absent from the output.
         */
        public void writeStruct(TProtocol tProtocol, ServiceFeeConfigV2TO serviceFeeConfigV2TO) throws TException {
            serviceFeeConfigV2TO.validate();
            tProtocol.writeStructBegin(ServiceFeeConfigV2TO.STRUCT_DESC);
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.ID_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.id);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.TENANT_ID_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.tenantId);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.POI_ID_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.poiId);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.TYPE_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.type);
            tProtocol.writeFieldEnd();
            // A null name is left out entirely, so the reader keeps its own name value rather than
            // receiving a string.
            if (serviceFeeConfigV2TO.name != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.NAME_FIELD_DESC);
                tProtocol.writeString(serviceFeeConfigV2TO.name);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.PRICE_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.price);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.PERCENTAGE_FIELD_DESC);
            tProtocol.writeDouble(serviceFeeConfigV2TO.percentage);
            tProtocol.writeFieldEnd();
            if (serviceFeeConfigV2TO.areaWithTables != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.AREA_WITH_TABLES_FIELD_DESC);
                // The TList built here carries element code 12 and the current list size; each
                // element then writes itself. A null element throws NullPointerException at its
                // write call.
                tProtocol.writeListBegin(new TList((byte) 12, serviceFeeConfigV2TO.areaWithTables.size()));
                for (AreaWithTablesTO areaWithTablesTO : serviceFeeConfigV2TO.areaWithTables) {
                    areaWithTablesTO.write(tProtocol);
                }
                tProtocol.writeListEnd();
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.ENABLED_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.enabled);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CREATOR_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.creator);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CREATED_TIME_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.createdTime);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.MODIFIER_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.modifier);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.MODIFIED_TIME_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.modifiedTime);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CHARGE_TIME_PERIOD_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.chargeTimePeriod);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CHARGE_TIME_UNIT_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.chargeTimeUnit);
            tProtocol.writeFieldEnd();
            if (serviceFeeConfigV2TO.goods != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.GOODS_FIELD_DESC);
                serviceFeeConfigV2TO.goods.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (serviceFeeConfigV2TO.departmentOrgId != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.DEPARTMENT_ORG_ID_FIELD_DESC);
                tProtocol.writeString(serviceFeeConfigV2TO.departmentOrgId);
                tProtocol.writeFieldEnd();
            }
            if (serviceFeeConfigV2TO.taxPercentageId != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.TAX_PERCENTAGE_ID_FIELD_DESC);
                tProtocol.writeString(serviceFeeConfigV2TO.taxPercentageId);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.MODIFY_BY_POS_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.modifyByPos);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.EFFECTIVE_TYPE_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.effectiveType);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CUSTOM_START_DATE_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.customStartDate);
            tProtocol.writeFieldEnd();
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.CUSTOM_END_DATE_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.customEndDate);
            tProtocol.writeFieldEnd();
            if (serviceFeeConfigV2TO.effectiveWeekList != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.EFFECTIVE_WEEK_LIST_FIELD_DESC);
                // Weekdays are sent as i32 values by unboxing each element, so a null Integer in
                // effectiveWeekList throws NullPointerException here.
                tProtocol.writeListBegin(new TList((byte) 8, serviceFeeConfigV2TO.effectiveWeekList.size()));
                for (Integer num : serviceFeeConfigV2TO.effectiveWeekList) {
                    tProtocol.writeI32(num.intValue());
                }
                tProtocol.writeListEnd();
                tProtocol.writeFieldEnd();
            }
            if (serviceFeeConfigV2TO.effectiveTime != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.EFFECTIVE_TIME_FIELD_DESC);
                tProtocol.writeListBegin(new TList((byte) 12, serviceFeeConfigV2TO.effectiveTime.size()));
                for (ServiceEffectiveTimeTO serviceEffectiveTimeTO : serviceFeeConfigV2TO.effectiveTime) {
                    serviceEffectiveTimeTO.write(tProtocol);
                }
                tProtocol.writeListEnd();
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.BRAND_ID_FIELD_DESC);
            tProtocol.writeI64(serviceFeeConfigV2TO.brandId);
            tProtocol.writeFieldEnd();
            if (serviceFeeConfigV2TO.brandName != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.BRAND_NAME_FIELD_DESC);
                tProtocol.writeString(serviceFeeConfigV2TO.brandName);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.SOURCE_FIELD_DESC);
            tProtocol.writeI32(serviceFeeConfigV2TO.source);
            tProtocol.writeFieldEnd();
            if (serviceFeeConfigV2TO.poiIdList != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.POI_ID_LIST_FIELD_DESC);
                tProtocol.writeListBegin(new TList((byte) 8, serviceFeeConfigV2TO.poiIdList.size()));
                for (Integer num2 : serviceFeeConfigV2TO.poiIdList) {
                    tProtocol.writeI32(num2.intValue());
                }
                tProtocol.writeListEnd();
                tProtocol.writeFieldEnd();
            }
            if (serviceFeeConfigV2TO.serviceFeeTax != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.SERVICE_FEE_TAX_FIELD_DESC);
                serviceFeeConfigV2TO.serviceFeeTax.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            if (serviceFeeConfigV2TO.depart != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.DEPART_FIELD_DESC);
                serviceFeeConfigV2TO.depart.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            // tax, field 31, is the last field written; the reader's loop continues until it meets
            // a field whose type is 0.
            if (serviceFeeConfigV2TO.tax != null) {
                tProtocol.writeFieldBegin(ServiceFeeConfigV2TO.TAX_FIELD_DESC);
                serviceFeeConfigV2TO.tax.write(tProtocol);
                tProtocol.writeFieldEnd();
            }
            tProtocol.writeFieldStop();
            tProtocol.writeStructEnd();
        }
    }

    /**
     * Positional encoding for TTupleProtocol: a 31-position mask says which fields follow, then
     * the present values come in id order with no ids or type codes. Reader and writer must agree
     * exactly on order and mask width, so any field change touches both methods. Unlike the
     * standard scheme, primitives with a clear bit are not sent at all.
     */
    private static class ServiceFeeConfigV2TOTupleScheme extends TupleScheme {
        @Override
        public void read(TProtocol tProtocol, TBase base) throws TException {
            readStruct(tProtocol, (ServiceFeeConfigV2TO) base);
        }

        @Override
        public void write(TProtocol tProtocol, TBase base) throws TException {
            writeStruct(tProtocol, (ServiceFeeConfigV2TO) base);
        }

        /**
         * Reads the presence mask first, then each present field in the order writeStruct emits
         * them. Mask positions are field id minus one, which differs from the isset numbering:
         * price is mask position 5 but isset bit 4, and source is mask position 26 but isset bit
         * 18. Fields absent from the mask are left untouched on this object.
         */
        public void readStruct(TProtocol tProtocol, ServiceFeeConfigV2TO serviceFeeConfigV2TO) throws TException {
            // This counter is used only by the poiIdList loop; the other lists declare their own
            // loop variables.
            int i = 0;
            // The cast throws ClassCastException if a protocol other than TTupleProtocol reaches
            // this scheme.
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            // The width 31 must equal the width writeStruct uses, one position for each field.
            BitSet incoming = tTupleProtocol.readBitSet(31);
            if (incoming.get(0)) {
                serviceFeeConfigV2TO.id = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                serviceFeeConfigV2TO.tenantId = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setTenantIdIsSet(true);
            }
            if (incoming.get(2)) {
                serviceFeeConfigV2TO.poiId = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setPoiIdIsSet(true);
            }
            if (incoming.get(3)) {
                serviceFeeConfigV2TO.type = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setTypeIsSet(true);
            }
            if (incoming.get(4)) {
                serviceFeeConfigV2TO.name = tTupleProtocol.readString();
                serviceFeeConfigV2TO.setNameIsSet(true);
            }
            if (incoming.get(5)) {
                serviceFeeConfigV2TO.price = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setPriceIsSet(true);
            }
            if (incoming.get(6)) {
                serviceFeeConfigV2TO.percentage = tTupleProtocol.readDouble();
                serviceFeeConfigV2TO.setPercentageIsSet(true);
            }
            if (incoming.get(7)) {
                // The tuple form sends no list header, only the count ahead of the elements. The
                // element code 12 is supplied here so the TList can be built.
                TList areaList = new TList((byte) 12, tTupleProtocol.readI32());
                serviceFeeConfigV2TO.areaWithTables = new ArrayList(areaList.size);
                for (int i2 = 0; i2 < areaList.size; i2++) {
                    AreaWithTablesTO areaWithTablesTO = new AreaWithTablesTO();
                    areaWithTablesTO.read(tTupleProtocol);
                    serviceFeeConfigV2TO.areaWithTables.add(areaWithTablesTO);
                }
                serviceFeeConfigV2TO.setAreaWithTablesIsSet(true);
            }
            if (incoming.get(8)) {
                serviceFeeConfigV2TO.enabled = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setEnabledIsSet(true);
            }
            if (incoming.get(9)) {
                serviceFeeConfigV2TO.creator = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setCreatorIsSet(true);
            }
            if (incoming.get(10)) {
                serviceFeeConfigV2TO.createdTime = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setCreatedTimeIsSet(true);
            }
            if (incoming.get(11)) {
                serviceFeeConfigV2TO.modifier = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setModifierIsSet(true);
            }
            if (incoming.get(12)) {
                serviceFeeConfigV2TO.modifiedTime = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setModifiedTimeIsSet(true);
            }
            if (incoming.get(13)) {
                serviceFeeConfigV2TO.chargeTimePeriod = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setChargeTimePeriodIsSet(true);
            }
            if (incoming.get(14)) {
                serviceFeeConfigV2TO.chargeTimeUnit = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setChargeTimeUnitIsSet(true);
            }
            if (incoming.get(15)) {
                serviceFeeConfigV2TO.goods = new AbstractExcludeOrIncludeGoodsTO();
                serviceFeeConfigV2TO.goods.read(tTupleProtocol);
                serviceFeeConfigV2TO.setGoodsIsSet(true);
            }
            if (incoming.get(16)) {
                serviceFeeConfigV2TO.departmentOrgId = tTupleProtocol.readString();
                serviceFeeConfigV2TO.setDepartmentOrgIdIsSet(true);
            }
            if (incoming.get(17)) {
                serviceFeeConfigV2TO.taxPercentageId = tTupleProtocol.readString();
                serviceFeeConfigV2TO.setTaxPercentageIdIsSet(true);
            }
            if (incoming.get(18)) {
                serviceFeeConfigV2TO.modifyByPos = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setModifyByPosIsSet(true);
            }
            if (incoming.get(19)) {
                serviceFeeConfigV2TO.effectiveType = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setEffectiveTypeIsSet(true);
            }
            if (incoming.get(20)) {
                serviceFeeConfigV2TO.customStartDate = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setCustomStartDateIsSet(true);
            }
            if (incoming.get(21)) {
                serviceFeeConfigV2TO.customEndDate = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setCustomEndDateIsSet(true);
            }
            if (incoming.get(22)) {
                // The weekday count comes from the stream just like the struct lists; code 8 is
                // filled in locally, and each following int is boxed into the list.
                TList weekList = new TList((byte) 8, tTupleProtocol.readI32());
                serviceFeeConfigV2TO.effectiveWeekList = new ArrayList(weekList.size);
                for (int i3 = 0; i3 < weekList.size; i3++) {
                    serviceFeeConfigV2TO.effectiveWeekList.add(Integer.valueOf(tTupleProtocol.readI32()));
                }
                serviceFeeConfigV2TO.setEffectiveWeekListIsSet(true);
            }
            if (incoming.get(23)) {
                TList timeList = new TList((byte) 12, tTupleProtocol.readI32());
                serviceFeeConfigV2TO.effectiveTime = new ArrayList(timeList.size);
                for (int i4 = 0; i4 < timeList.size; i4++) {
                    ServiceEffectiveTimeTO serviceEffectiveTimeTO = new ServiceEffectiveTimeTO();
                    serviceEffectiveTimeTO.read(tTupleProtocol);
                    serviceFeeConfigV2TO.effectiveTime.add(serviceEffectiveTimeTO);
                }
                serviceFeeConfigV2TO.setEffectiveTimeIsSet(true);
            }
            if (incoming.get(24)) {
                serviceFeeConfigV2TO.brandId = tTupleProtocol.readI64();
                serviceFeeConfigV2TO.setBrandIdIsSet(true);
            }
            if (incoming.get(25)) {
                serviceFeeConfigV2TO.brandName = tTupleProtocol.readString();
                serviceFeeConfigV2TO.setBrandNameIsSet(true);
            }
            if (incoming.get(26)) {
                serviceFeeConfigV2TO.source = tTupleProtocol.readI32();
                serviceFeeConfigV2TO.setSourceIsSet(true);
            }
            if (incoming.get(27)) {
                TList poiList = new TList((byte) 8, tTupleProtocol.readI32());
                serviceFeeConfigV2TO.poiIdList = new ArrayList(poiList.size);
                // Uses the outer counter i, which is still 0 here because no earlier branch
                // touches it.
                while (i < poiList.size) {
                    serviceFeeConfigV2TO.poiIdList.add(Integer.valueOf(tTupleProtocol.readI32()));
                    i++;
                }
                serviceFeeConfigV2TO.setPoiIdListIsSet(true);
            }
            if (incoming.get(28)) {
                serviceFeeConfigV2TO.serviceFeeTax = new ServiceFeeTax();
                serviceFeeConfigV2TO.serviceFeeTax.read(tTupleProtocol);
                serviceFeeConfigV2TO.setServiceFeeTaxIsSet(true);
            }
            if (incoming.get(29)) {
                serviceFeeConfigV2TO.depart = new ServiceFeeDepart();
                serviceFeeConfigV2TO.depart.read(tTupleProtocol);
                serviceFeeConfigV2TO.setDepartIsSet(true);
            }
            if (incoming.get(30)) {
                serviceFeeConfigV2TO.tax = new ServiceFeeTax();
                serviceFeeConfigV2TO.tax.read(tTupleProtocol);
                serviceFeeConfigV2TO.setTaxIsSet(true);
            }
        }

        /**
         * Builds the 31-position mask from the isSet checks, writes it, then writes each present
         * field in the same order. Lists go out as their size followed by the elements, and struct
         * fields delegate to their own write on the same protocol. Example: an object with only id
         * and name set produces a mask with positions 0 and 4 set, followed by the id and then the
         * name.
         */
        public void writeStruct(TProtocol tProtocol, ServiceFeeConfigV2TO serviceFeeConfigV2TO) throws TException {
            TTupleProtocol tTupleProtocol = (TTupleProtocol) tProtocol;
            BitSet bitSet = new BitSet();
            if (serviceFeeConfigV2TO.isSetId()) {
                bitSet.set(0);
            }
            if (serviceFeeConfigV2TO.isSetTenantId()) {
                bitSet.set(1);
            }
            if (serviceFeeConfigV2TO.isSetPoiId()) {
                bitSet.set(2);
            }
            if (serviceFeeConfigV2TO.isSetType()) {
                bitSet.set(3);
            }
            if (serviceFeeConfigV2TO.isSetName()) {
                bitSet.set(4);
            }
            if (serviceFeeConfigV2TO.isSetPrice()) {
                bitSet.set(5);
            }
            if (serviceFeeConfigV2TO.isSetPercentage()) {
                bitSet.set(6);
            }
            if (serviceFeeConfigV2TO.isSetAreaWithTables()) {
                bitSet.set(7);
            }
            if (serviceFeeConfigV2TO.isSetEnabled()) {
                bitSet.set(8);
            }
            if (serviceFeeConfigV2TO.isSetCreator()) {
                bitSet.set(9);
            }
            if (serviceFeeConfigV2TO.isSetCreatedTime()) {
                bitSet.set(10);
            }
            if (serviceFeeConfigV2TO.isSetModifier()) {
                bitSet.set(11);
            }
            if (serviceFeeConfigV2TO.isSetModifiedTime()) {
                bitSet.set(12);
            }
            if (serviceFeeConfigV2TO.isSetChargeTimePeriod()) {
                bitSet.set(13);
            }
            if (serviceFeeConfigV2TO.isSetChargeTimeUnit()) {
                bitSet.set(14);
            }
            if (serviceFeeConfigV2TO.isSetGoods()) {
                bitSet.set(15);
            }
            if (serviceFeeConfigV2TO.isSetDepartmentOrgId()) {
                bitSet.set(16);
            }
            if (serviceFeeConfigV2TO.isSetTaxPercentageId()) {
                bitSet.set(17);
            }
            if (serviceFeeConfigV2TO.isSetModifyByPos()) {
                bitSet.set(18);
            }
            if (serviceFeeConfigV2TO.isSetEffectiveType()) {
                bitSet.set(19);
            }
            if (serviceFeeConfigV2TO.isSetCustomStartDate()) {
                bitSet.set(20);
            }
            if (serviceFeeConfigV2TO.isSetCustomEndDate()) {
                bitSet.set(21);
            }
            if (serviceFeeConfigV2TO.isSetEffectiveWeekList()) {
                bitSet.set(22);
            }
            if (serviceFeeConfigV2TO.isSetEffectiveTime()) {
                bitSet.set(23);
            }
            if (serviceFeeConfigV2TO.isSetBrandId()) {
                bitSet.set(24);
            }
            if (serviceFeeConfigV2TO.isSetBrandName()) {
                bitSet.set(25);
            }
            if (serviceFeeConfigV2TO.isSetSource()) {
                bitSet.set(26);
            }
            if (serviceFeeConfigV2TO.isSetPoiIdList()) {
                bitSet.set(27);
            }
            if (serviceFeeConfigV2TO.isSetServiceFeeTax()) {
                bitSet.set(28);
            }
            if (serviceFeeConfigV2TO.isSetDepart()) {
                bitSet.set(29);
            }
            if (serviceFeeConfigV2TO.isSetTax()) {
                bitSet.set(30);
            }
            // The mask is written before any value, so the reader knows which values follow; its
            // width must stay 31 to match readStruct.
            tTupleProtocol.writeBitSet(bitSet, 31);
            if (serviceFeeConfigV2TO.isSetId()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.id);
            }
            if (serviceFeeConfigV2TO.isSetTenantId()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.tenantId);
            }
            if (serviceFeeConfigV2TO.isSetPoiId()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.poiId);
            }
            if (serviceFeeConfigV2TO.isSetType()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.type);
            }
            if (serviceFeeConfigV2TO.isSetName()) {
                tTupleProtocol.writeString(serviceFeeConfigV2TO.name);
            }
            if (serviceFeeConfigV2TO.isSetPrice()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.price);
            }
            if (serviceFeeConfigV2TO.isSetPercentage()) {
                tTupleProtocol.writeDouble(serviceFeeConfigV2TO.percentage);
            }
            if (serviceFeeConfigV2TO.isSetAreaWithTables()) {
                // Only the size precedes the elements, which is exactly what readStruct expects
                // when it rebuilds the list from that count.
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.areaWithTables.size());
                for (AreaWithTablesTO areaWithTablesTO : serviceFeeConfigV2TO.areaWithTables) {
                    areaWithTablesTO.write(tTupleProtocol);
                }
            }
            if (serviceFeeConfigV2TO.isSetEnabled()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.enabled);
            }
            if (serviceFeeConfigV2TO.isSetCreator()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.creator);
            }
            if (serviceFeeConfigV2TO.isSetCreatedTime()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.createdTime);
            }
            if (serviceFeeConfigV2TO.isSetModifier()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.modifier);
            }
            if (serviceFeeConfigV2TO.isSetModifiedTime()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.modifiedTime);
            }
            if (serviceFeeConfigV2TO.isSetChargeTimePeriod()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.chargeTimePeriod);
            }
            if (serviceFeeConfigV2TO.isSetChargeTimeUnit()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.chargeTimeUnit);
            }
            if (serviceFeeConfigV2TO.isSetGoods()) {
                serviceFeeConfigV2TO.goods.write(tTupleProtocol);
            }
            if (serviceFeeConfigV2TO.isSetDepartmentOrgId()) {
                tTupleProtocol.writeString(serviceFeeConfigV2TO.departmentOrgId);
            }
            if (serviceFeeConfigV2TO.isSetTaxPercentageId()) {
                tTupleProtocol.writeString(serviceFeeConfigV2TO.taxPercentageId);
            }
            if (serviceFeeConfigV2TO.isSetModifyByPos()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.modifyByPos);
            }
            if (serviceFeeConfigV2TO.isSetEffectiveType()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.effectiveType);
            }
            if (serviceFeeConfigV2TO.isSetCustomStartDate()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.customStartDate);
            }
            if (serviceFeeConfigV2TO.isSetCustomEndDate()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.customEndDate);
            }
            if (serviceFeeConfigV2TO.isSetEffectiveWeekList()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.effectiveWeekList.size());
                for (Integer num : serviceFeeConfigV2TO.effectiveWeekList) {
                    tTupleProtocol.writeI32(num.intValue());
                }
            }
            if (serviceFeeConfigV2TO.isSetEffectiveTime()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.effectiveTime.size());
                for (ServiceEffectiveTimeTO serviceEffectiveTimeTO : serviceFeeConfigV2TO.effectiveTime) {
                    serviceEffectiveTimeTO.write(tTupleProtocol);
                }
            }
            if (serviceFeeConfigV2TO.isSetBrandId()) {
                tTupleProtocol.writeI64(serviceFeeConfigV2TO.brandId);
            }
            if (serviceFeeConfigV2TO.isSetBrandName()) {
                tTupleProtocol.writeString(serviceFeeConfigV2TO.brandName);
            }
            if (serviceFeeConfigV2TO.isSetSource()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.source);
            }
            if (serviceFeeConfigV2TO.isSetPoiIdList()) {
                tTupleProtocol.writeI32(serviceFeeConfigV2TO.poiIdList.size());
                for (Integer num2 : serviceFeeConfigV2TO.poiIdList) {
                    tTupleProtocol.writeI32(num2.intValue());
                }
            }
            if (serviceFeeConfigV2TO.isSetServiceFeeTax()) {
                serviceFeeConfigV2TO.serviceFeeTax.write(tTupleProtocol);
            }
            if (serviceFeeConfigV2TO.isSetDepart()) {
                serviceFeeConfigV2TO.depart.write(tTupleProtocol);
            }
            if (serviceFeeConfigV2TO.isSetTax()) {
                serviceFeeConfigV2TO.tax.write(tTupleProtocol);
            }
        }
    }

    /**
     * Creates a new standard scheme on every getScheme call. The scheme class declares no fields,
     * so each read or write gets an independent, stateless instance.
     */
    private static class ServiceFeeConfigV2TOStandardSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public ServiceFeeConfigV2TOStandardScheme createScheme() {
            return new ServiceFeeConfigV2TOStandardScheme();
        }
    }

    /**
     * Creates a new tuple scheme on every getScheme call, mirroring the standard factory; it is
     * registered under TupleScheme.class in the static block.
     */
    private static class ServiceFeeConfigV2TOTupleSchemeFactory implements SchemeFactory {
        @Override
        public IScheme getScheme() {
            return createScheme();
        }

        public ServiceFeeConfigV2TOTupleScheme createScheme() {
            return new ServiceFeeConfigV2TOTupleScheme();
        }
    }
}
