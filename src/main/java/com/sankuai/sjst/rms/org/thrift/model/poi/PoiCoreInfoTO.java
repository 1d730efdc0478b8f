/*
 * Holds one record of forty-two values and moves it through Thrift protocols in two encodings: a
 * tagged one that writes each value under its numeric field id, and a tuple one that builds a
 * 42-position presence bitmap and then emits only the present values. The 24 primitive fields
 * record presence in __isset_bit_vector, while Strings and Lists count as present when non-null.
 * read and write pick the encoding from the static schemes map, and Java serialization reuses them
 * over TCompactProtocol. The _Fields enum drives setFieldValue, getFieldValue and isSet and maps
 * wire ids and names back to fields.
 */
package com.sankuai.sjst.rms.org.thrift.model.poi;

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

public class PoiCoreInfoTO implements Serializable, Cloneable, TBase<PoiCoreInfoTO, PoiCoreInfoTO._Fields> {
  /**
   * Name handed to the protocol at the start of every standard-scheme write. Each TField below
   * bundles a field name, a type code and the numeric id. The standard writer hands these objects
   * to the protocol, but the standard reader never consults them and matches incoming ids against
   * literal case labels instead. So an id changed here must also change in StandardScheme.read, in
   * _Fields and in findByThriftId.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PoiCoreInfoTO");
  /**
   * poiId travels under id 1 with type code 8. Every int field uses the same code 8, and it is the
   * value StandardScheme.read demands for each int id before it stores anything. A field whose
   * Java type changes therefore needs its code here, its metaDataMap entry and its read check
   * changed together.
   */
  private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte)8, (short)1);
  /**
   * orgId, id 2, is an int with presence bit 1 and tuple position 1. It is a separate field from
   * orgCode, the String under id 90, and nothing here keeps the two in step.
   */
  private static final TField ORG_ID_FIELD_DESC = new TField("orgId", (byte)8, (short)2);
  /**
   * Code 11 is shared by every String field, from merchantNo at id 3 to orgCode at id 90. If id 3
   * arrives on read with any other code, the value is not stored and merchantNo keeps whatever it
   * held before.
   */
  private static final TField MERCHANT_NO_FIELD_DESC = new TField("merchantNo", (byte)11, (short)3);
  /**
   * poiName and brandName are both plain Strings with no presence bit. Neither is required, since
   * validate checks nothing.
   */
  private static final TField POI_NAME_FIELD_DESC = new TField("poiName", (byte)11, (short)4);
  private static final TField PHONE_FIELD_DESC = new TField("phone", (byte)11, (short)5);
  /**
   * city is the list field under id 6 with code 15. Its elements go out as a TList built with
   * element code 8, which matches the int elements of List<Integer>. cateHierarchy at id 9 uses
   * the same outer code, with element code 12 for PoiCateTO structs.
   */
  private static final TField CITY_FIELD_DESC = new TField("city", (byte)15, (short)6);
  private static final TField ADDRESS_FIELD_DESC = new TField("address", (byte)11, (short)7);
  /**
   * cateId at id 8 is a primitive int, even though it sits between the String address and the list
   * cateHierarchy. Its presence lives in bit 2 of __isset_bit_vector rather than in a null test.
   */
  private static final TField CATE_ID_FIELD_DESC = new TField("cateId", (byte)8, (short)8);
  private static final TField CATE_HIERARCHY_FIELD_DESC = new TField("cateHierarchy", (byte)15, (short)9);
  private static final TField BRAND_ID_FIELD_DESC = new TField("brandId", (byte)8, (short)10);
  private static final TField LOGO_FIELD_DESC = new TField("logo", (byte)11, (short)11);
  /**
   * The three status fields poiStatus, openStatus and mdcStatus take ids 12 to 14, presence bits 4
   * to 6 and tuple positions 11 to 13.
   */
  private static final TField POI_STATUS_FIELD_DESC = new TField("poiStatus", (byte)8, (short)12);
  private static final TField OPEN_STATUS_FIELD_DESC = new TField("openStatus", (byte)8, (short)13);
  private static final TField MDC_STATUS_FIELD_DESC = new TField("mdcStatus", (byte)8, (short)14);
  /**
   * creator (id 15) and modifier (id 17) are int fields. creatorName and modifierName at ids 34
   * and 35 carry Strings. These are four separate fields on the wire, and setting one never
   * touches another.
   */
  private static final TField CREATOR_FIELD_DESC = new TField("creator", (byte)8, (short)15);
  /**
   * Code 10 marks the four long fields: createdTime, modifiedTime, lockTime and newMdcPoiId.
   * setFieldValue casts their boxed values to Long, so an Integer passed for one of them throws
   * ClassCastException.
   */
  private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte)10, (short)16);
  private static final TField MODIFIER_FIELD_DESC = new TField("modifier", (byte)8, (short)17);
  private static final TField MODIFIED_TIME_FIELD_DESC = new TField("modifiedTime", (byte)10, (short)18);
  private static final TField BUSINESS_LINE_FIELD_DESC = new TField("businessLine", (byte)8, (short)19);
  private static final TField BUSINESS_START_TIME_FIELD_DESC = new TField("businessStartTime", (byte)11, (short)20);
  private static final TField BUSINESS_END_TIME_FIELD_DESC = new TField("businessEndTime", (byte)11, (short)21);
  /**
   * Ids 22 to 29 alternate int ids and String names. Only the ints mdcPoiId, tenantId,
   * cityLocationId, locationId and provinceId take presence bits, numbered 12 to 16.
   */
  private static final TField MDC_POI_ID_FIELD_DESC = new TField("mdcPoiId", (byte)8, (short)22);
  private static final TField TENANT_ID_FIELD_DESC = new TField("tenantId", (byte)8, (short)23);
  private static final TField CITY_LOCATION_ID_FIELD_DESC = new TField("cityLocationId", (byte)8, (short)24);
  private static final TField CITY_LOCATION_NAME_FIELD_DESC = new TField("cityLocationName", (byte)11, (short)25);
  private static final TField LOCATION_ID_FIELD_DESC = new TField("locationId", (byte)8, (short)26);
  private static final TField LOCATION_NAME_FIELD_DESC = new TField("locationName", (byte)11, (short)27);
  private static final TField PROVINCE_ID_FIELD_DESC = new TField("provinceId", (byte)8, (short)28);
  private static final TField PROVINCE_NAME_FIELD_DESC = new TField("provinceName", (byte)11, (short)29);
  private static final TField BRAND_NAME_FIELD_DESC = new TField("brandName", (byte)11, (short)30);
  /**
   * Code 4 marks the two double fields, latitude at id 31 and longitude at id 32. setFieldValue
   * casts their boxed values to Double, so a Float or Integer throws ClassCastException.
   */
  private static final TField LATITUDE_FIELD_DESC = new TField("latitude", (byte)4, (short)31);
  private static final TField LONGITUDE_FIELD_DESC = new TField("longitude", (byte)4, (short)32);
  private static final TField BUSINESS_LINE_TYPE_FIELD_DESC = new TField("businessLineType", (byte)8, (short)33);
  private static final TField CREATOR_NAME_FIELD_DESC = new TField("creatorName", (byte)11, (short)34);
  private static final TField MODIFIER_NAME_FIELD_DESC = new TField("modifierName", (byte)11, (short)35);
  /**
   * testAccount is an int under code 8, not a boolean, so any int value is accepted and sent.
   */
  private static final TField TEST_ACCOUNT_FIELD_DESC = new TField("testAccount", (byte)8, (short)36);
  private static final TField ACTIVE_CODE_FIELD_DESC = new TField("activeCode", (byte)11, (short)37);
  private static final TField HOUSE_NUMBER_FIELD_DESC = new TField("houseNumber", (byte)11, (short)38);
  /**
   * lockTime, id 39, is a long with presence bit 21 and tuple position 38.
   */
  private static final TField LOCK_TIME_FIELD_DESC = new TField("lockTime", (byte)10, (short)39);
  /**
   * newMdcPoiId at id 40 is a long, while mdcPoiId at id 22 is an int. They are independent fields
   * with separate presence bits, 22 and 12, and nothing here keeps them in step.
   */
  private static final TField NEW_MDC_POI_ID_FIELD_DESC = new TField("newMdcPoiId", (byte)10, (short)40);
  /**
   * Field ids jump from 40 to 90 here, which is allowed because ids need not be contiguous.
   * findByThriftId returns ORG_CODE for 90 and COOPERATION_MODE for 91, and the standard reader
   * has case labels 90 and 91. The tuple encoding ignores ids entirely and gives these two fields
   * positions 40 and 41.
   */
  private static final TField ORG_CODE_FIELD_DESC = new TField("orgCode", (byte)11, (short)90);
  private static final TField COOPERATION_MODE_FIELD_DESC = new TField("cooperationMode", (byte)8, (short)91);

  /**
   * Maps a scheme class to the factory that builds the matching reader and writer. It is filled
   * once in the static initializer with StandardScheme and TupleScheme entries. read and write
   * look up the key given by the protocol's getScheme() call. A key missing from the map yields null, and
   * the following getScheme call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  /**
   * Bit positions in __isset_bit_vector for the 24 primitive fields, numbered in declaration
   * order. String and List fields are skipped because they need no bit. The accessors below pass
   * the same numbers as literals (poiId uses 0, cooperationMode uses 23). Renumbering one of these
   * constants without editing the matching literal would make the two disagree.
   */
  private static final int __POIID_ISSET_ID = 0;
  private static final int __ORGID_ISSET_ID = 1;
  private static final int __CATEID_ISSET_ID = 2;
  private static final int __BRANDID_ISSET_ID = 3;
  private static final int __POISTATUS_ISSET_ID = 4;
  private static final int __OPENSTATUS_ISSET_ID = 5;
  private static final int __MDCSTATUS_ISSET_ID = 6;
  private static final int __CREATOR_ISSET_ID = 7;
  private static final int __CREATEDTIME_ISSET_ID = 8;
  private static final int __MODIFIER_ISSET_ID = 9;
  private static final int __MODIFIEDTIME_ISSET_ID = 10;
  private static final int __BUSINESSLINE_ISSET_ID = 11;
  private static final int __MDCPOIID_ISSET_ID = 12;
  private static final int __TENANTID_ISSET_ID = 13;
  private static final int __CITYLOCATIONID_ISSET_ID = 14;
  private static final int __LOCATIONID_ISSET_ID = 15;
  private static final int __PROVINCEID_ISSET_ID = 16;
  private static final int __LATITUDE_ISSET_ID = 17;
  private static final int __LONGITUDE_ISSET_ID = 18;
  private static final int __BUSINESSLINETYPE_ISSET_ID = 19;
  private static final int __TESTACCOUNT_ISSET_ID = 20;
  private static final int __LOCKTIME_ISSET_ID = 21;
  private static final int __NEWMDCPOIID_ISSET_ID = 22;
  private static final int __COOPERATIONMODE_ISSET_ID = 23;
  /**
   * Holds one presence bit per primitive field, at positions 0 to 23. A primitive cannot be null,
   * so this bit is the only record of whether it was assigned. Setters set it, unset methods clear
   * it, and the tuple writer and compareTo read it. The 24 is only an initial capacity, since
   * BitSet grows on demand; that is why readObject can start over with BitSet(1).
   */
  private BitSet __isset_bit_vector = new BitSet(24);
  /**
   * The fields are public, so outside code can assign them directly. A direct assignment to a
   * primitive such as poiId leaves its presence bit untouched. isSetPoiId, compareTo and the tuple
   * writer then keep treating the field as absent until setPoiId or setPoiIdIsSet(true) is called.
   */
  public int poiId;
  public int orgId;
  /**
   * A String field is present exactly when it is non-null, with no separate bit. Assigning null
   * here is therefore the same as unsetting merchantNo.
   */
  public String merchantNo;
  public String poiName;
  public String phone;
  /**
   * Held by reference. setCity, the full constructor and getCity all share the caller's list, so a
   * change made through either side shows up here. Only the copy constructor builds a new list.
   */
  public List<Integer> city;
  public String address;
  public int cateId;
  /**
   * Each PoiCateTO element is written and read through its own write and read methods. The copy
   * constructor is the only path here that builds fresh element objects.
   */
  public List<PoiCateTO> cateHierarchy;
  public int brandId;
  public String logo;
  public int poiStatus;
  public int openStatus;
  public int mdcStatus;
  public int creator;
  /**
   * A long with presence bit 8. toString and the standard writer print or send its value even when
   * that bit is clear.
   */
  public long createdTime;
  public int modifier;
  public long modifiedTime;
  public int businessLine;
  public String businessStartTime;
  public String businessEndTime;
  public int mdcPoiId;
  public int tenantId;
  public int cityLocationId;
  public String cityLocationName;
  public int locationId;
  public String locationName;
  public int provinceId;
  public String provinceName;
  public String brandName;
  /**
   * latitude and longitude are doubles with presence bits 17 and 18. equals compares them with !=
   * on the raw values, whatever their bits.
   */
  public double latitude;
  public double longitude;
  public int businessLineType;
  public String creatorName;
  public String modifierName;
  public int testAccount;
  public String activeCode;
  public String houseNumber;
  public long lockTime;
  public long newMdcPoiId;
  public String orgCode;
  public int cooperationMode;
  /**
   * Unmodifiable EnumMap from each _Fields constant to its name, requirement code and value type.
   * It is built in the static initializer and also registered with FieldMetaData under this class.
   */
  public static final Map<PoiCoreInfoTO._Fields, FieldMetaData> metaDataMap;

  /**
   * Leaves every primitive at 0 with its presence bit clear and every reference null. isSet is
   * then false for all 42 fields, and a tuple write of a fresh object builds an empty bitmap
   * followed by no values.
   */
  public PoiCoreInfoTO() {
  }

  /**
   * Takes all 42 values in field-id order. Every primitive is marked present whatever its value,
   * so passing 0 still sets the bit. A null String or List simply leaves that field absent. Lists
   * are stored as given, not copied.
   */
  public PoiCoreInfoTO(
    int poiId,
    int orgId,
    String merchantNo,
    String poiName,
    String phone,
    List<Integer> city,
    String address,
    int cateId,
    List<PoiCateTO> cateHierarchy,
    int brandId,
    String logo,
    int poiStatus,
    int openStatus,
    int mdcStatus,
    int creator,
    long createdTime,
    int modifier,
    long modifiedTime,
    int businessLine,
    String businessStartTime,
    String businessEndTime,
    int mdcPoiId,
    int tenantId,
    int cityLocationId,
    String cityLocationName,
    int locationId,
    String locationName,
    int provinceId,
    String provinceName,
    String brandName,
    double latitude,
    double longitude,
    int businessLineType,
    String creatorName,
    String modifierName,
    int testAccount,
    String activeCode,
    String houseNumber,
    long lockTime,
    long newMdcPoiId,
    String orgCode,
    int cooperationMode
  ) {
    // Runs the no-arg constructor first. The field initializer has already created
    // __isset_bit_vector, which every setXxxIsSet call below depends on.
    this();
    this.poiId = poiId;
    // Marks poiId present even when the argument is 0. A later isSetPoiId then returns true, and
    // the tuple writer includes the value.
    this.setPoiIdIsSet(true);
    this.orgId = orgId;
    this.setOrgIdIsSet(true);
    // No bit call follows a String assignment: a non-null argument counts as set, and a null one
    // leaves merchantNo absent.
    this.merchantNo = merchantNo;
    this.poiName = poiName;
    this.phone = phone;
    // The caller's list becomes the field itself, so later edits the caller makes to it change
    // this object too.
    this.city = city;
    this.address = address;
    this.cateId = cateId;
    this.setCateIdIsSet(true);
    this.cateHierarchy = cateHierarchy;
    this.brandId = brandId;
    this.setBrandIdIsSet(true);
    this.logo = logo;
    this.poiStatus = poiStatus;
    this.setPoiStatusIsSet(true);
    this.openStatus = openStatus;
    this.setOpenStatusIsSet(true);
    this.mdcStatus = mdcStatus;
    this.setMdcStatusIsSet(true);
    this.creator = creator;
    this.setCreatorIsSet(true);
    this.createdTime = createdTime;
    this.setCreatedTimeIsSet(true);
    this.modifier = modifier;
    this.setModifierIsSet(true);
    this.modifiedTime = modifiedTime;
    this.setModifiedTimeIsSet(true);
    this.businessLine = businessLine;
    this.setBusinessLineIsSet(true);
    this.businessStartTime = businessStartTime;
    this.businessEndTime = businessEndTime;
    this.mdcPoiId = mdcPoiId;
    this.setMdcPoiIdIsSet(true);
    this.tenantId = tenantId;
    this.setTenantIdIsSet(true);
    this.cityLocationId = cityLocationId;
    this.setCityLocationIdIsSet(true);
    this.cityLocationName = cityLocationName;
    this.locationId = locationId;
    this.setLocationIdIsSet(true);
    this.locationName = locationName;
    this.provinceId = provinceId;
    this.setProvinceIdIsSet(true);
    this.provinceName = provinceName;
    this.brandName = brandName;
    this.latitude = latitude;
    this.setLatitudeIsSet(true);
    this.longitude = longitude;
    this.setLongitudeIsSet(true);
    this.businessLineType = businessLineType;
    this.setBusinessLineTypeIsSet(true);
    this.creatorName = creatorName;
    this.modifierName = modifierName;
    this.testAccount = testAccount;
    this.setTestAccountIsSet(true);
    this.activeCode = activeCode;
    this.houseNumber = houseNumber;
    this.lockTime = lockTime;
    this.setLockTimeIsSet(true);
    this.newMdcPoiId = newMdcPoiId;
    this.setNewMdcPoiIdIsSet(true);
    this.orgCode = orgCode;
    this.cooperationMode = cooperationMode;
    this.setCooperationModeIsSet(true);
  }

  /**
   * Builds an independent copy. Presence bits and primitives are copied, and Strings are shared
   * because they are immutable. Both lists are rebuilt, so adding to or removing from one object's
   * list does not affect the other.
   */
  public PoiCoreInfoTO(PoiCoreInfoTO other) {
    // Clearing first means the new bitset starts empty, and the OR then reproduces exactly the
    // source's 24 bits. Example: a source with only poiId and cateId set gives bits {0, 2} here
    // too.
    this.__isset_bit_vector.clear();
    this.__isset_bit_vector.or(other.__isset_bit_vector);
    // Primitives are copied regardless of their bits. An unset poiId that still holds a leftover
    // value carries that value into the copy, and it stays marked unset there.
    this.poiId = other.poiId;
    this.orgId = other.orgId;
    // Copied only when non-null. Otherwise the field keeps its default null, which is the same
    // absent state as in the source.
    if (other.isSetMerchantNo()) {
      this.merchantNo = other.merchantNo;
    }

    if (other.isSetPoiName()) {
      this.poiName = other.poiName;
    }

    if (other.isSetPhone()) {
      this.phone = other.phone;
    }

    if (other.isSetCity()) {
      // Filled element by element into a fresh ArrayList. Integer elements are immutable, so
      // sharing them is enough to keep the copies independent. An empty source list yields an
      // empty but non-null list, which still counts as set.
      List<Integer> __this__city = new ArrayList();
      Iterator<Integer> cityIterator = other.city.iterator();

      while(cityIterator.hasNext()) {
        Integer other_element = cityIterator.next();
        __this__city.add(other_element);
      }

      this.city = __this__city;
    }

    if (other.isSetAddress()) {
      this.address = other.address;
    }

    this.cateId = other.cateId;
    if (other.isSetCateHierarchy()) {
      // Each element goes through PoiCateTO's constructor that takes another instance. The copy
      // therefore holds new element objects rather than the source's references.
      List<PoiCateTO> __this__cateHierarchy = new ArrayList();
      Iterator<PoiCateTO> cateHierarchyIterator = other.cateHierarchy.iterator();

      while(cateHierarchyIterator.hasNext()) {
        PoiCateTO other_element = cateHierarchyIterator.next();
        __this__cateHierarchy.add(new PoiCateTO(other_element));
      }

      this.cateHierarchy = __this__cateHierarchy;
    }

    this.brandId = other.brandId;
    if (other.isSetLogo()) {
      this.logo = other.logo;
    }

    this.poiStatus = other.poiStatus;
    this.openStatus = other.openStatus;
    this.mdcStatus = other.mdcStatus;
    this.creator = other.creator;
    this.createdTime = other.createdTime;
    this.modifier = other.modifier;
    this.modifiedTime = other.modifiedTime;
    this.businessLine = other.businessLine;
    if (other.isSetBusinessStartTime()) {
      this.businessStartTime = other.businessStartTime;
    }

    if (other.isSetBusinessEndTime()) {
      this.businessEndTime = other.businessEndTime;
    }

    this.mdcPoiId = other.mdcPoiId;
    this.tenantId = other.tenantId;
    this.cityLocationId = other.cityLocationId;
    if (other.isSetCityLocationName()) {
      this.cityLocationName = other.cityLocationName;
    }

    this.locationId = other.locationId;
    if (other.isSetLocationName()) {
      this.locationName = other.locationName;
    }

    this.provinceId = other.provinceId;
    if (other.isSetProvinceName()) {
      this.provinceName = other.provinceName;
    }

    if (other.isSetBrandName()) {
      this.brandName = other.brandName;
    }

    this.latitude = other.latitude;
    this.longitude = other.longitude;
    this.businessLineType = other.businessLineType;
    if (other.isSetCreatorName()) {
      this.creatorName = other.creatorName;
    }

    if (other.isSetModifierName()) {
      this.modifierName = other.modifierName;
    }

    this.testAccount = other.testAccount;
    if (other.isSetActiveCode()) {
      this.activeCode = other.activeCode;
    }

    if (other.isSetHouseNumber()) {
      this.houseNumber = other.houseNumber;
    }

    this.lockTime = other.lockTime;
    this.newMdcPoiId = other.newMdcPoiId;
    if (other.isSetOrgCode()) {
      this.orgCode = other.orgCode;
    }

    this.cooperationMode = other.cooperationMode;
  }

  /**
   * Delegates to the copy constructor, so the result shares no list with this object. Strings are
   * shared and unset primitives carry their leftover values, as described there.
   */
  @Override
  public PoiCoreInfoTO deepCopy() {
    return new PoiCoreInfoTO(this);
  }

  /**
   * Returns the object to the no-arg state: every presence bit cleared, primitives zeroed and
   * references nulled. The standard writer still emits all 24 primitives afterwards, as zeros,
   * because it ignores the bits. The tuple writer emits none of them.
   */
  @Override
  public void clear() {
    this.setPoiIdIsSet(false);
    this.poiId = 0;
    this.setOrgIdIsSet(false);
    this.orgId = 0;
    this.merchantNo = null;
    this.poiName = null;
    this.phone = null;
    this.city = null;
    this.address = null;
    this.setCateIdIsSet(false);
    this.cateId = 0;
    this.cateHierarchy = null;
    this.setBrandIdIsSet(false);
    this.brandId = 0;
    this.logo = null;
    this.setPoiStatusIsSet(false);
    this.poiStatus = 0;
    this.setOpenStatusIsSet(false);
    this.openStatus = 0;
    this.setMdcStatusIsSet(false);
    this.mdcStatus = 0;
    this.setCreatorIsSet(false);
    this.creator = 0;
    this.setCreatedTimeIsSet(false);
    this.createdTime = 0L;
    this.setModifierIsSet(false);
    this.modifier = 0;
    this.setModifiedTimeIsSet(false);
    this.modifiedTime = 0L;
    this.setBusinessLineIsSet(false);
    this.businessLine = 0;
    this.businessStartTime = null;
    this.businessEndTime = null;
    this.setMdcPoiIdIsSet(false);
    this.mdcPoiId = 0;
    this.setTenantIdIsSet(false);
    this.tenantId = 0;
    this.setCityLocationIdIsSet(false);
    this.cityLocationId = 0;
    this.cityLocationName = null;
    this.setLocationIdIsSet(false);
    this.locationId = 0;
    this.locationName = null;
    this.setProvinceIdIsSet(false);
    this.provinceId = 0;
    this.provinceName = null;
    this.brandName = null;
    this.setLatitudeIsSet(false);
    this.latitude = (0.0D);
    this.setLongitudeIsSet(false);
    this.longitude = (0.0D);
    this.setBusinessLineTypeIsSet(false);
    this.businessLineType = 0;
    this.creatorName = null;
    this.modifierName = null;
    this.setTestAccountIsSet(false);
    this.testAccount = 0;
    this.activeCode = null;
    this.houseNumber = null;
    this.setLockTimeIsSet(false);
    this.lockTime = 0L;
    this.setNewMdcPoiIdIsSet(false);
    this.newMdcPoiId = 0L;
    this.orgCode = null;
    this.setCooperationModeIsSet(false);
    this.cooperationMode = 0;
  }

  /**
   * Returns the stored int whether or not it is set. 0 comes back both for an unset field and for
   * one explicitly set to 0, so callers must check isSetPoiId to tell the two apart.
   */
  public int getPoiId() {
    return this.poiId;
  }

  /**
   * Stores the value, sets bit 0 and returns this so calls can be chained. For example, new
   * PoiCoreInfoTO().setPoiId(5).setOrgId(7) leaves bits 0 and 1 set.
   */
  public PoiCoreInfoTO setPoiId(int poiId) {
    this.poiId = poiId;
    this.setPoiIdIsSet(true);
    return this;
  }

  /**
   * Clears bit 0 but leaves poiId holding its last value. getPoiId and toString still show that
   * value, and the standard writer still sends it.
   */
  public void unsetPoiId() {
    this.__isset_bit_vector.clear(0);
  }

  /**
   * Reads bit 0 only; the stored number plays no part.
   */
  public boolean isSetPoiId() {
    return this.__isset_bit_vector.get(0);
  }

  /**
   * Sets or clears bit 0 without touching the value. Both readers call it with true right after
   * assigning the field.
   */
  public void setPoiIdIsSet(boolean value) {
    this.__isset_bit_vector.set(0, value);
  }

  /**
   * Follows the same pattern as poiId, using presence bit 1; the int is returned even when the
   * field is unset.
   */
  public int getOrgId() {
    return this.orgId;
  }

  public PoiCoreInfoTO setOrgId(int orgId) {
    this.orgId = orgId;
    this.setOrgIdIsSet(true);
    return this;
  }

  /**
   * Clears bit 1 only. orgId then drops out of tuple output, but the standard encoding still
   * writes it.
   */
  public void unsetOrgId() {
    this.__isset_bit_vector.clear(1);
  }

  public boolean isSetOrgId() {
    return this.__isset_bit_vector.get(1);
  }

  public void setOrgIdIsSet(boolean value) {
    this.__isset_bit_vector.set(1, value);
  }

  /**
   * Null means absent; there is no stored default to fall back on.
   */
  public String getMerchantNo() {
    return this.merchantNo;
  }

  /**
   * Passing null has the same effect as unsetMerchantNo, since presence is just the non-null test.
   */
  public PoiCoreInfoTO setMerchantNo(String merchantNo) {
    this.merchantNo = merchantNo;
    return this;
  }

  public void unsetMerchantNo() {
    this.merchantNo = null;
  }

  /**
   * Only null counts as unset. Any non-null string, whatever its content, is present.
   */
  public boolean isSetMerchantNo() {
    return this.merchantNo != null;
  }

  /**
   * Only false has an effect, nulling the field. true cannot make a null string present, so the
   * readers' calls with true after assigning a value change nothing.
   */
  public void setMerchantNoIsSet(boolean value) {
    if (!value) {
      this.merchantNo = null;
    }

  }

  public String getPoiName() {
    return this.poiName;
  }

  /**
   * Chainable like the primitive setters, but there is no bit to set. The non-null reference
   * itself marks poiName present.
   */
  public PoiCoreInfoTO setPoiName(String poiName) {
    this.poiName = poiName;
    return this;
  }

  public void unsetPoiName() {
    this.poiName = null;
  }

  public boolean isSetPoiName() {
    return this.poiName != null;
  }

  public void setPoiNameIsSet(boolean value) {
    if (!value) {
      this.poiName = null;
    }

  }

  public String getPhone() {
    return this.phone;
  }

  /**
   * Stores the reference with no format check on the text; null unsets phone.
   */
  public PoiCoreInfoTO setPhone(String phone) {
    this.phone = phone;
    return this;
  }

  public void unsetPhone() {
    this.phone = null;
  }

  /**
   * Whether phone is present decides both whether the standard writer emits id 5 and whether tuple
   * position 4 is set.
   */
  public boolean isSetPhone() {
    return this.phone != null;
  }

  public void setPhoneIsSet(boolean value) {
    if (!value) {
      this.phone = null;
    }

  }

  /**
   * Returns 0 both for an absent list and for an empty one. Use isSetCity to tell those apart,
   * since an empty list still counts as present.
   */
  public int getCitySize() {
    return this.city == null ? 0 : this.city.size();
  }

  /**
   * Returns null rather than an empty iterator when city is absent, so callers must check before
   * iterating.
   */
  public Iterator<Integer> getCityIterator() {
    return this.city == null ? null : this.city.iterator();
  }

  /**
   * Creates the list on first use, so adding to an absent city makes it present. The int is boxed
   * on insertion.
   */
  public void addToCity(int elem) {
    if (this.city == null) {
      this.city = new ArrayList();
    }

    this.city.add(elem);
  }

  /**
   * Returns the live list, not a copy. Changes made through it alter this object and what will be
   * written.
   */
  public List<Integer> getCity() {
    return this.city;
  }

  /**
   * Keeps the caller's reference. Passing null unsets city.
   */
  public PoiCoreInfoTO setCity(List<Integer> city) {
    this.city = city;
    return this;
  }

  public void unsetCity() {
    this.city = null;
  }

  public boolean isSetCity() {
    return this.city != null;
  }

  /**
   * Passing true does nothing. A list only becomes present by assigning one, as the readers do
   * just before calling this.
   */
  public void setCityIsSet(boolean value) {
    if (!value) {
      this.city = null;
    }

  }

  public String getAddress() {
    return this.address;
  }

  public PoiCoreInfoTO setAddress(String address) {
    this.address = address;
    return this;
  }

  public void unsetAddress() {
    this.address = null;
  }

  public boolean isSetAddress() {
    return this.address != null;
  }

  public void setAddressIsSet(boolean value) {
    if (!value) {
      this.address = null;
    }

  }

  public int getCateId() {
    return this.cateId;
  }

  /**
   * Stores the value and sets bit 2; the literal 2 matches __CATEID_ISSET_ID.
   */
  public PoiCoreInfoTO setCateId(int cateId) {
    this.cateId = cateId;
    this.setCateIdIsSet(true);
    return this;
  }

  /**
   * Clears bit 2. The tuple writer then leaves out position 7, which is where cateId sits because
   * tuple positions follow field ids rather than presence bits.
   */
  public void unsetCateId() {
    this.__isset_bit_vector.clear(2);
  }

  public boolean isSetCateId() {
    return this.__isset_bit_vector.get(2);
  }

  public void setCateIdIsSet(boolean value) {
    this.__isset_bit_vector.set(2, value);
  }

  /**
   * Returns 0 for both an absent and an empty list, as getCitySize does.
   */
  public int getCateHierarchySize() {
    return this.cateHierarchy == null ? 0 : this.cateHierarchy.size();
  }

  /**
   * Returns null when cateHierarchy is absent.
   */
  public Iterator<PoiCateTO> getCateHierarchyIterator() {
    return this.cateHierarchy == null ? null : this.cateHierarchy.iterator();
  }

  /**
   * Creates the list lazily, which makes cateHierarchy present. A null elem is stored as is. Both
   * writers later call write on each element, so a null entry fails there with
   * NullPointerException.
   */
  public void addToCateHierarchy(PoiCateTO elem) {
    if (this.cateHierarchy == null) {
      this.cateHierarchy = new ArrayList();
    }

    this.cateHierarchy.add(elem);
  }

  /**
   * Returns the live list shared with this object. Edits to it affect equals, compareTo and
   * serialization.
   */
  public List<PoiCateTO> getCateHierarchy() {
    return this.cateHierarchy;
  }

  public PoiCoreInfoTO setCateHierarchy(List<PoiCateTO> cateHierarchy) {
    this.cateHierarchy = cateHierarchy;
    return this;
  }

  public void unsetCateHierarchy() {
    this.cateHierarchy = null;
  }

  public boolean isSetCateHierarchy() {
    return this.cateHierarchy != null;
  }

  public void setCateHierarchyIsSet(boolean value) {
    if (!value) {
      this.cateHierarchy = null;
    }

  }

  public int getBrandId() {
    return this.brandId;
  }

  /**
   * Sets bit 3. brandId and brandName are separate fields, and setting one does nothing to the
   * other.
   */
  public PoiCoreInfoTO setBrandId(int brandId) {
    this.brandId = brandId;
    this.setBrandIdIsSet(true);
    return this;
  }

  public void unsetBrandId() {
    this.__isset_bit_vector.clear(3);
  }

  public boolean isSetBrandId() {
    return this.__isset_bit_vector.get(3);
  }

  public void setBrandIdIsSet(boolean value) {
    this.__isset_bit_vector.set(3, value);
  }

  public String getLogo() {
    return this.logo;
  }

  public PoiCoreInfoTO setLogo(String logo) {
    this.logo = logo;
    return this;
  }

  public void unsetLogo() {
    this.logo = null;
  }

  public boolean isSetLogo() {
    return this.logo != null;
  }

  public void setLogoIsSet(boolean value) {
    if (!value) {
      this.logo = null;
    }

  }

  public int getPoiStatus() {
    return this.poiStatus;
  }

  /**
   * Stores the value and sets bit 4. No range is checked, so any int is accepted and sent
   * unchanged.
   */
  public PoiCoreInfoTO setPoiStatus(int poiStatus) {
    this.poiStatus = poiStatus;
    this.setPoiStatusIsSet(true);
    return this;
  }

  public void unsetPoiStatus() {
    this.__isset_bit_vector.clear(4);
  }

  public boolean isSetPoiStatus() {
    return this.__isset_bit_vector.get(4);
  }

  public void setPoiStatusIsSet(boolean value) {
    this.__isset_bit_vector.set(4, value);
  }

  public int getOpenStatus() {
    return this.openStatus;
  }

  /**
   * Uses bit 5. As with the other status fields, no value range is enforced.
   */
  public PoiCoreInfoTO setOpenStatus(int openStatus) {
    this.openStatus = openStatus;
    this.setOpenStatusIsSet(true);
    return this;
  }

  public void unsetOpenStatus() {
    this.__isset_bit_vector.clear(5);
  }

  public boolean isSetOpenStatus() {
    return this.__isset_bit_vector.get(5);
  }

  public void setOpenStatusIsSet(boolean value) {
    this.__isset_bit_vector.set(5, value);
  }

  public int getMdcStatus() {
    return this.mdcStatus;
  }

  public PoiCoreInfoTO setMdcStatus(int mdcStatus) {
    this.mdcStatus = mdcStatus;
    this.setMdcStatusIsSet(true);
    return this;
  }

  /**
   * Clears bit 6 and keeps the stored mdcStatus value.
   */
  public void unsetMdcStatus() {
    this.__isset_bit_vector.clear(6);
  }

  public boolean isSetMdcStatus() {
    return this.__isset_bit_vector.get(6);
  }

  public void setMdcStatusIsSet(boolean value) {
    this.__isset_bit_vector.set(6, value);
  }

  public int getCreator() {
    return this.creator;
  }

  /**
   * Sets bit 7 for the int creator. creatorName is a separate nullable String and is not updated
   * with it.
   */
  public PoiCoreInfoTO setCreator(int creator) {
    this.creator = creator;
    this.setCreatorIsSet(true);
    return this;
  }

  public void unsetCreator() {
    this.__isset_bit_vector.clear(7);
  }

  public boolean isSetCreator() {
    return this.__isset_bit_vector.get(7);
  }

  public void setCreatorIsSet(boolean value) {
    this.__isset_bit_vector.set(7, value);
  }

  public long getCreatedTime() {
    return this.createdTime;
  }

  /**
   * Takes a long and sets bit 8. setFieldValue reaches this method only with a Long, since it
   * casts its argument to Long.
   */
  public PoiCoreInfoTO setCreatedTime(long createdTime) {
    this.createdTime = createdTime;
    this.setCreatedTimeIsSet(true);
    return this;
  }

  public void unsetCreatedTime() {
    this.__isset_bit_vector.clear(8);
  }

  public boolean isSetCreatedTime() {
    return this.__isset_bit_vector.get(8);
  }

  public void setCreatedTimeIsSet(boolean value) {
    this.__isset_bit_vector.set(8, value);
  }

  public int getModifier() {
    return this.modifier;
  }

  /**
   * Sets bit 9 for the int modifier; modifierName is stored separately.
   */
  public PoiCoreInfoTO setModifier(int modifier) {
    this.modifier = modifier;
    this.setModifierIsSet(true);
    return this;
  }

  public void unsetModifier() {
    this.__isset_bit_vector.clear(9);
  }

  public boolean isSetModifier() {
    return this.__isset_bit_vector.get(9);
  }

  public void setModifierIsSet(boolean value) {
    this.__isset_bit_vector.set(9, value);
  }

  public long getModifiedTime() {
    return this.modifiedTime;
  }

  /**
   * Sets bit 10 for this long. Like createdTime, equals compares it with != regardless of the
   * bits.
   */
  public PoiCoreInfoTO setModifiedTime(long modifiedTime) {
    this.modifiedTime = modifiedTime;
    this.setModifiedTimeIsSet(true);
    return this;
  }

  public void unsetModifiedTime() {
    this.__isset_bit_vector.clear(10);
  }

  public boolean isSetModifiedTime() {
    return this.__isset_bit_vector.get(10);
  }

  public void setModifiedTimeIsSet(boolean value) {
    this.__isset_bit_vector.set(10, value);
  }

  public int getBusinessLine() {
    return this.businessLine;
  }

  /**
   * Sets bit 11. businessLine (id 19) and businessLineType (bit 19, id 33) are distinct ints.
   */
  public PoiCoreInfoTO setBusinessLine(int businessLine) {
    this.businessLine = businessLine;
    this.setBusinessLineIsSet(true);
    return this;
  }

  public void unsetBusinessLine() {
    this.__isset_bit_vector.clear(11);
  }

  public boolean isSetBusinessLine() {
    return this.__isset_bit_vector.get(11);
  }

  public void setBusinessLineIsSet(boolean value) {
    this.__isset_bit_vector.set(11, value);
  }

  public String getBusinessStartTime() {
    return this.businessStartTime;
  }

  /**
   * Stores any text with no format check, and the writers send it as stored. null makes the field
   * absent.
   */
  public PoiCoreInfoTO setBusinessStartTime(String businessStartTime) {
    this.businessStartTime = businessStartTime;
    return this;
  }

  public void unsetBusinessStartTime() {
    this.businessStartTime = null;
  }

  public boolean isSetBusinessStartTime() {
    return this.businessStartTime != null;
  }

  public void setBusinessStartTimeIsSet(boolean value) {
    if (!value) {
      this.businessStartTime = null;
    }

  }

  public String getBusinessEndTime() {
    return this.businessEndTime;
  }

  public PoiCoreInfoTO setBusinessEndTime(String businessEndTime) {
    this.businessEndTime = businessEndTime;
    return this;
  }

  public void unsetBusinessEndTime() {
    this.businessEndTime = null;
  }

  public boolean isSetBusinessEndTime() {
    return this.businessEndTime != null;
  }

  public void setBusinessEndTimeIsSet(boolean value) {
    if (!value) {
      this.businessEndTime = null;
    }

  }

  public int getMdcPoiId() {
    return this.mdcPoiId;
  }

  /**
   * Sets bit 12 for the int mdcPoiId; newMdcPoiId is untouched.
   */
  public PoiCoreInfoTO setMdcPoiId(int mdcPoiId) {
    this.mdcPoiId = mdcPoiId;
    this.setMdcPoiIdIsSet(true);
    return this;
  }

  public void unsetMdcPoiId() {
    this.__isset_bit_vector.clear(12);
  }

  public boolean isSetMdcPoiId() {
    return this.__isset_bit_vector.get(12);
  }

  public void setMdcPoiIdIsSet(boolean value) {
    this.__isset_bit_vector.set(12, value);
  }

  public int getTenantId() {
    return this.tenantId;
  }

  /**
   * Sets bit 13 and returns this for chaining.
   */
  public PoiCoreInfoTO setTenantId(int tenantId) {
    this.tenantId = tenantId;
    this.setTenantIdIsSet(true);
    return this;
  }

  public void unsetTenantId() {
    this.__isset_bit_vector.clear(13);
  }

  public boolean isSetTenantId() {
    return this.__isset_bit_vector.get(13);
  }

  public void setTenantIdIsSet(boolean value) {
    this.__isset_bit_vector.set(13, value);
  }

  public int getCityLocationId() {
    return this.cityLocationId;
  }

  /**
   * Sets bit 14. cityLocationId is separate from the city list, and neither updates the other.
   */
  public PoiCoreInfoTO setCityLocationId(int cityLocationId) {
    this.cityLocationId = cityLocationId;
    this.setCityLocationIdIsSet(true);
    return this;
  }

  public void unsetCityLocationId() {
    this.__isset_bit_vector.clear(14);
  }

  public boolean isSetCityLocationId() {
    return this.__isset_bit_vector.get(14);
  }

  public void setCityLocationIdIsSet(boolean value) {
    this.__isset_bit_vector.set(14, value);
  }

  public String getCityLocationName() {
    return this.cityLocationName;
  }

  public PoiCoreInfoTO setCityLocationName(String cityLocationName) {
    this.cityLocationName = cityLocationName;
    return this;
  }

  public void unsetCityLocationName() {
    this.cityLocationName = null;
  }

  public boolean isSetCityLocationName() {
    return this.cityLocationName != null;
  }

  public void setCityLocationNameIsSet(boolean value) {
    if (!value) {
      this.cityLocationName = null;
    }

  }

  public int getLocationId() {
    return this.locationId;
  }

  /**
   * Sets bit 15; locationName is untouched.
   */
  public PoiCoreInfoTO setLocationId(int locationId) {
    this.locationId = locationId;
    this.setLocationIdIsSet(true);
    return this;
  }

  public void unsetLocationId() {
    this.__isset_bit_vector.clear(15);
  }

  public boolean isSetLocationId() {
    return this.__isset_bit_vector.get(15);
  }

  public void setLocationIdIsSet(boolean value) {
    this.__isset_bit_vector.set(15, value);
  }

  public String getLocationName() {
    return this.locationName;
  }

  public PoiCoreInfoTO setLocationName(String locationName) {
    this.locationName = locationName;
    return this;
  }

  public void unsetLocationName() {
    this.locationName = null;
  }

  public boolean isSetLocationName() {
    return this.locationName != null;
  }

  public void setLocationNameIsSet(boolean value) {
    if (!value) {
      this.locationName = null;
    }

  }

  public int getProvinceId() {
    return this.provinceId;
  }

  /**
   * Sets bit 16; provinceName is untouched.
   */
  public PoiCoreInfoTO setProvinceId(int provinceId) {
    this.provinceId = provinceId;
    this.setProvinceIdIsSet(true);
    return this;
  }

  public void unsetProvinceId() {
    this.__isset_bit_vector.clear(16);
  }

  public boolean isSetProvinceId() {
    return this.__isset_bit_vector.get(16);
  }

  public void setProvinceIdIsSet(boolean value) {
    this.__isset_bit_vector.set(16, value);
  }

  public String getProvinceName() {
    return this.provinceName;
  }

  public PoiCoreInfoTO setProvinceName(String provinceName) {
    this.provinceName = provinceName;
    return this;
  }

  public void unsetProvinceName() {
    this.provinceName = null;
  }

  public boolean isSetProvinceName() {
    return this.provinceName != null;
  }

  public void setProvinceNameIsSet(boolean value) {
    if (!value) {
      this.provinceName = null;
    }

  }

  public String getBrandName() {
    return this.brandName;
  }

  public PoiCoreInfoTO setBrandName(String brandName) {
    this.brandName = brandName;
    return this;
  }

  public void unsetBrandName() {
    this.brandName = null;
  }

  public boolean isSetBrandName() {
    return this.brandName != null;
  }

  public void setBrandNameIsSet(boolean value) {
    if (!value) {
      this.brandName = null;
    }

  }

  public double getLatitude() {
    return this.latitude;
  }

  /**
   * Sets bit 17. No coordinate range is enforced, so any double is stored as given.
   */
  public PoiCoreInfoTO setLatitude(double latitude) {
    this.latitude = latitude;
    this.setLatitudeIsSet(true);
    return this;
  }

  public void unsetLatitude() {
    this.__isset_bit_vector.clear(17);
  }

  public boolean isSetLatitude() {
    return this.__isset_bit_vector.get(17);
  }

  public void setLatitudeIsSet(boolean value) {
    this.__isset_bit_vector.set(17, value);
  }

  public double getLongitude() {
    return this.longitude;
  }

  /**
   * Sets bit 18, mirroring setLatitude.
   */
  public PoiCoreInfoTO setLongitude(double longitude) {
    this.longitude = longitude;
    this.setLongitudeIsSet(true);
    return this;
  }

  public void unsetLongitude() {
    this.__isset_bit_vector.clear(18);
  }

  public boolean isSetLongitude() {
    return this.__isset_bit_vector.get(18);
  }

  public void setLongitudeIsSet(boolean value) {
    this.__isset_bit_vector.set(18, value);
  }

  public int getBusinessLineType() {
    return this.businessLineType;
  }

  /**
   * Sets bit 19, the bit that follows the two coordinate bits.
   */
  public PoiCoreInfoTO setBusinessLineType(int businessLineType) {
    this.businessLineType = businessLineType;
    this.setBusinessLineTypeIsSet(true);
    return this;
  }

  public void unsetBusinessLineType() {
    this.__isset_bit_vector.clear(19);
  }

  public boolean isSetBusinessLineType() {
    return this.__isset_bit_vector.get(19);
  }

  public void setBusinessLineTypeIsSet(boolean value) {
    this.__isset_bit_vector.set(19, value);
  }

  public String getCreatorName() {
    return this.creatorName;
  }

  public PoiCoreInfoTO setCreatorName(String creatorName) {
    this.creatorName = creatorName;
    return this;
  }

  public void unsetCreatorName() {
    this.creatorName = null;
  }

  public boolean isSetCreatorName() {
    return this.creatorName != null;
  }

  public void setCreatorNameIsSet(boolean value) {
    if (!value) {
      this.creatorName = null;
    }

  }

  public String getModifierName() {
    return this.modifierName;
  }

  public PoiCoreInfoTO setModifierName(String modifierName) {
    this.modifierName = modifierName;
    return this;
  }

  public void unsetModifierName() {
    this.modifierName = null;
  }

  public boolean isSetModifierName() {
    return this.modifierName != null;
  }

  public void setModifierNameIsSet(boolean value) {
    if (!value) {
      this.modifierName = null;
    }

  }

  public int getTestAccount() {
    return this.testAccount;
  }

  /**
   * Sets bit 20. The value is an int, not a boolean, so any number is stored and compared
   * numerically.
   */
  public PoiCoreInfoTO setTestAccount(int testAccount) {
    this.testAccount = testAccount;
    this.setTestAccountIsSet(true);
    return this;
  }

  public void unsetTestAccount() {
    this.__isset_bit_vector.clear(20);
  }

  public boolean isSetTestAccount() {
    return this.__isset_bit_vector.get(20);
  }

  public void setTestAccountIsSet(boolean value) {
    this.__isset_bit_vector.set(20, value);
  }

  public String getActiveCode() {
    return this.activeCode;
  }

  public PoiCoreInfoTO setActiveCode(String activeCode) {
    this.activeCode = activeCode;
    return this;
  }

  public void unsetActiveCode() {
    this.activeCode = null;
  }

  public boolean isSetActiveCode() {
    return this.activeCode != null;
  }

  public void setActiveCodeIsSet(boolean value) {
    if (!value) {
      this.activeCode = null;
    }

  }

  public String getHouseNumber() {
    return this.houseNumber;
  }

  public PoiCoreInfoTO setHouseNumber(String houseNumber) {
    this.houseNumber = houseNumber;
    return this;
  }

  public void unsetHouseNumber() {
    this.houseNumber = null;
  }

  public boolean isSetHouseNumber() {
    return this.houseNumber != null;
  }

  public void setHouseNumberIsSet(boolean value) {
    if (!value) {
      this.houseNumber = null;
    }

  }

  public long getLockTime() {
    return this.lockTime;
  }

  /**
   * Sets bit 21 for this long.
   */
  public PoiCoreInfoTO setLockTime(long lockTime) {
    this.lockTime = lockTime;
    this.setLockTimeIsSet(true);
    return this;
  }

  public void unsetLockTime() {
    this.__isset_bit_vector.clear(21);
  }

  public boolean isSetLockTime() {
    return this.__isset_bit_vector.get(21);
  }

  public void setLockTimeIsSet(boolean value) {
    this.__isset_bit_vector.set(21, value);
  }

  public long getNewMdcPoiId() {
    return this.newMdcPoiId;
  }

  /**
   * Sets bit 22 for this long.
   */
  public PoiCoreInfoTO setNewMdcPoiId(long newMdcPoiId) {
    this.newMdcPoiId = newMdcPoiId;
    this.setNewMdcPoiIdIsSet(true);
    return this;
  }

  public void unsetNewMdcPoiId() {
    this.__isset_bit_vector.clear(22);
  }

  public boolean isSetNewMdcPoiId() {
    return this.__isset_bit_vector.get(22);
  }

  public void setNewMdcPoiIdIsSet(boolean value) {
    this.__isset_bit_vector.set(22, value);
  }

  public String getOrgCode() {
    return this.orgCode;
  }

  public PoiCoreInfoTO setOrgCode(String orgCode) {
    this.orgCode = orgCode;
    return this;
  }

  public void unsetOrgCode() {
    this.orgCode = null;
  }

  public boolean isSetOrgCode() {
    return this.orgCode != null;
  }

  public void setOrgCodeIsSet(boolean value) {
    if (!value) {
      this.orgCode = null;
    }

  }

  public int getCooperationMode() {
    return this.cooperationMode;
  }

  /**
   * Sets bit 23, the highest presence bit, which is why __isset_bit_vector is sized 24. The
   * field's wire id is 91 and its tuple position is 41: three different numbers for one field.
   */
  public PoiCoreInfoTO setCooperationMode(int cooperationMode) {
    this.cooperationMode = cooperationMode;
    this.setCooperationModeIsSet(true);
    return this;
  }

  public void unsetCooperationMode() {
    this.__isset_bit_vector.clear(23);
  }

  public boolean isSetCooperationMode() {
    return this.__isset_bit_vector.get(23);
  }

  public void setCooperationModeIsSet(boolean value) {
    this.__isset_bit_vector.set(23, value);
  }

  /**
   * Generic setter keyed by _Fields. A null value unsets the field. Anything else is cast to the
   * field's boxed type and passed to the typed setter, which for primitives also sets the presence
   * bit. A wrong type, such as a Long for POI_ID, throws ClassCastException, and a null field
   * throws NullPointerException from the switch.
   */
  @Override
  public void setFieldValue(PoiCoreInfoTO._Fields field, Object value) {
    switch(field) {
      case POI_ID:
        if (value == null) {
          this.unsetPoiId();
        } else {
          // Unboxes the Integer, so the primitive setter marks the field present.
          this.setPoiId((Integer)value);
        }
        break;
      case ORG_ID:
        if (value == null) {
          this.unsetOrgId();
        } else {
          this.setOrgId((Integer)value);
        }
        break;
      case MERCHANT_NO:
        if (value == null) {
          this.unsetMerchantNo();
        } else {
          this.setMerchantNo((String)value);
        }
        break;
      case POI_NAME:
        if (value == null) {
          this.unsetPoiName();
        } else {
          this.setPoiName((String)value);
        }
        break;
      case PHONE:
        if (value == null) {
          this.unsetPhone();
        } else {
          this.setPhone((String)value);
        }
        break;
      // setFieldValue(CITY, null) reaches unsetCity and drops the list. A non-null value replaces
      // the list by reference.
      case CITY:
        if (value == null) {
          this.unsetCity();
        } else {
          // The cast to List<Integer> is unchecked. A list holding other element types is accepted
          // here and fails only when an element is unboxed, for example by a writer.
          this.setCity((List<Integer>) value);
        }
        break;
      case ADDRESS:
        if (value == null) {
          this.unsetAddress();
        } else {
          this.setAddress((String)value);
        }
        break;
      case CATE_ID:
        if (value == null) {
          this.unsetCateId();
        } else {
          this.setCateId((Integer)value);
        }
        break;
      case CATE_HIERARCHY:
        if (value == null) {
          this.unsetCateHierarchy();
        } else {
          this.setCateHierarchy((List<PoiCateTO>) value);
        }
        break;
      case BRAND_ID:
        if (value == null) {
          this.unsetBrandId();
        } else {
          this.setBrandId((Integer)value);
        }
        break;
      case LOGO:
        if (value == null) {
          this.unsetLogo();
        } else {
          this.setLogo((String)value);
        }
        break;
      case POI_STATUS:
        if (value == null) {
          this.unsetPoiStatus();
        } else {
          this.setPoiStatus((Integer)value);
        }
        break;
      case OPEN_STATUS:
        if (value == null) {
          this.unsetOpenStatus();
        } else {
          this.setOpenStatus((Integer)value);
        }
        break;
      case MDC_STATUS:
        if (value == null) {
          this.unsetMdcStatus();
        } else {
          this.setMdcStatus((Integer)value);
        }
        break;
      case CREATOR:
        if (value == null) {
          this.unsetCreator();
        } else {
          this.setCreator((Integer)value);
        }
        break;
      case CREATED_TIME:
        if (value == null) {
          this.unsetCreatedTime();
        } else {
          this.setCreatedTime((Long)value);
        }
        break;
      case MODIFIER:
        if (value == null) {
          this.unsetModifier();
        } else {
          this.setModifier((Integer)value);
        }
        break;
      case MODIFIED_TIME:
        if (value == null) {
          this.unsetModifiedTime();
        } else {
          this.setModifiedTime((Long)value);
        }
        break;
      case BUSINESS_LINE:
        if (value == null) {
          this.unsetBusinessLine();
        } else {
          this.setBusinessLine((Integer)value);
        }
        break;
      case BUSINESS_START_TIME:
        if (value == null) {
          this.unsetBusinessStartTime();
        } else {
          this.setBusinessStartTime((String)value);
        }
        break;
      case BUSINESS_END_TIME:
        if (value == null) {
          this.unsetBusinessEndTime();
        } else {
          this.setBusinessEndTime((String)value);
        }
        break;
      case MDC_POI_ID:
        if (value == null) {
          this.unsetMdcPoiId();
        } else {
          this.setMdcPoiId((Integer)value);
        }
        break;
      case TENANT_ID:
        if (value == null) {
          this.unsetTenantId();
        } else {
          this.setTenantId((Integer)value);
        }
        break;
      case CITY_LOCATION_ID:
        if (value == null) {
          this.unsetCityLocationId();
        } else {
          this.setCityLocationId((Integer)value);
        }
        break;
      case CITY_LOCATION_NAME:
        if (value == null) {
          this.unsetCityLocationName();
        } else {
          this.setCityLocationName((String)value);
        }
        break;
      case LOCATION_ID:
        if (value == null) {
          this.unsetLocationId();
        } else {
          this.setLocationId((Integer)value);
        }
        break;
      case LOCATION_NAME:
        if (value == null) {
          this.unsetLocationName();
        } else {
          this.setLocationName((String)value);
        }
        break;
      case PROVINCE_ID:
        if (value == null) {
          this.unsetProvinceId();
        } else {
          this.setProvinceId((Integer)value);
        }
        break;
      case PROVINCE_NAME:
        if (value == null) {
          this.unsetProvinceName();
        } else {
          this.setProvinceName((String)value);
        }
        break;
      case BRAND_NAME:
        if (value == null) {
          this.unsetBrandName();
        } else {
          this.setBrandName((String)value);
        }
        break;
      case LATITUDE:
        if (value == null) {
          this.unsetLatitude();
        } else {
          // Requires a Double. An Integer value throws ClassCastException instead of being
          // widened.
          this.setLatitude((Double)value);
        }
        break;
      case LONGITUDE:
        if (value == null) {
          this.unsetLongitude();
        } else {
          this.setLongitude((Double)value);
        }
        break;
      case BUSINESS_LINE_TYPE:
        if (value == null) {
          this.unsetBusinessLineType();
        } else {
          this.setBusinessLineType((Integer)value);
        }
        break;
      case CREATOR_NAME:
        if (value == null) {
          this.unsetCreatorName();
        } else {
          this.setCreatorName((String)value);
        }
        break;
      case MODIFIER_NAME:
        if (value == null) {
          this.unsetModifierName();
        } else {
          this.setModifierName((String)value);
        }
        break;
      case TEST_ACCOUNT:
        if (value == null) {
          this.unsetTestAccount();
        } else {
          this.setTestAccount((Integer)value);
        }
        break;
      case ACTIVE_CODE:
        if (value == null) {
          this.unsetActiveCode();
        } else {
          this.setActiveCode((String)value);
        }
        break;
      case HOUSE_NUMBER:
        if (value == null) {
          this.unsetHouseNumber();
        } else {
          this.setHouseNumber((String)value);
        }
        break;
      case LOCK_TIME:
        if (value == null) {
          this.unsetLockTime();
        } else {
          this.setLockTime((Long)value);
        }
        break;
      case NEW_MDC_POI_ID:
        if (value == null) {
          this.unsetNewMdcPoiId();
        } else {
          this.setNewMdcPoiId((Long)value);
        }
        break;
      case ORG_CODE:
        if (value == null) {
          this.unsetOrgCode();
        } else {
          this.setOrgCode((String)value);
        }
        break;
      // The last case needs no break; control leaves the switch after it.
      case COOPERATION_MODE:
        if (value == null) {
          this.unsetCooperationMode();
        } else {
          this.setCooperationMode((Integer)value);
        }
    }

  }

  /**
   * Returns the stored value boxed. An unset primitive yields its leftover or default value (0 for
   * a fresh object), not null, while absent Strings and Lists yield null. Lists are returned live.
   */
  @Override
  public Object getFieldValue(PoiCoreInfoTO._Fields field) {
    switch(field) {
      case POI_ID:
        return this.getPoiId();
      case ORG_ID:
        return this.getOrgId();
      case MERCHANT_NO:
        return this.getMerchantNo();
      case POI_NAME:
        return this.getPoiName();
      case PHONE:
        return this.getPhone();
      case CITY:
        return this.getCity();
      case ADDRESS:
        return this.getAddress();
      case CATE_ID:
        return this.getCateId();
      case CATE_HIERARCHY:
        return this.getCateHierarchy();
      case BRAND_ID:
        return this.getBrandId();
      case LOGO:
        return this.getLogo();
      case POI_STATUS:
        return this.getPoiStatus();
      case OPEN_STATUS:
        return this.getOpenStatus();
      case MDC_STATUS:
        return this.getMdcStatus();
      case CREATOR:
        return this.getCreator();
      case CREATED_TIME:
        return this.getCreatedTime();
      case MODIFIER:
        return this.getModifier();
      case MODIFIED_TIME:
        return this.getModifiedTime();
      case BUSINESS_LINE:
        return this.getBusinessLine();
      case BUSINESS_START_TIME:
        return this.getBusinessStartTime();
      case BUSINESS_END_TIME:
        return this.getBusinessEndTime();
      case MDC_POI_ID:
        return this.getMdcPoiId();
      case TENANT_ID:
        return this.getTenantId();
      case CITY_LOCATION_ID:
        return this.getCityLocationId();
      case CITY_LOCATION_NAME:
        return this.getCityLocationName();
      case LOCATION_ID:
        return this.getLocationId();
      case LOCATION_NAME:
        return this.getLocationName();
      case PROVINCE_ID:
        return this.getProvinceId();
      case PROVINCE_NAME:
        return this.getProvinceName();
      case BRAND_NAME:
        return this.getBrandName();
      case LATITUDE:
        return this.getLatitude();
      case LONGITUDE:
        return this.getLongitude();
      case BUSINESS_LINE_TYPE:
        return this.getBusinessLineType();
      case CREATOR_NAME:
        return this.getCreatorName();
      case MODIFIER_NAME:
        return this.getModifierName();
      case TEST_ACCOUNT:
        return this.getTestAccount();
      case ACTIVE_CODE:
        return this.getActiveCode();
      case HOUSE_NUMBER:
        return this.getHouseNumber();
      case LOCK_TIME:
        return this.getLockTime();
      case NEW_MDC_POI_ID:
        return this.getNewMdcPoiId();
      case ORG_CODE:
        return this.getOrgCode();
      case COOPERATION_MODE:
        return this.getCooperationMode();
    }
    // Reached only for a constant with no case. A null field never gets here, because switching on
    // null throws NullPointerException first.
    throw new IllegalStateException();
  }

  /**
   * Dispatches to the per-field isSetXxx method, which is a bit test for primitives and a null
   * test for Strings and Lists.
   */
  @Override
  public boolean isSet(PoiCoreInfoTO._Fields field) {
    if (field == null) {
      // Rejects a null field explicitly with IllegalArgumentException, unlike getFieldValue and
      // setFieldValue.
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case POI_ID:
          return this.isSetPoiId();
        case ORG_ID:
          return this.isSetOrgId();
        case MERCHANT_NO:
          return this.isSetMerchantNo();
        case POI_NAME:
          return this.isSetPoiName();
        case PHONE:
          return this.isSetPhone();
        case CITY:
          return this.isSetCity();
        case ADDRESS:
          return this.isSetAddress();
        case CATE_ID:
          return this.isSetCateId();
        case CATE_HIERARCHY:
          return this.isSetCateHierarchy();
        case BRAND_ID:
          return this.isSetBrandId();
        case LOGO:
          return this.isSetLogo();
        case POI_STATUS:
          return this.isSetPoiStatus();
        case OPEN_STATUS:
          return this.isSetOpenStatus();
        case MDC_STATUS:
          return this.isSetMdcStatus();
        case CREATOR:
          return this.isSetCreator();
        case CREATED_TIME:
          return this.isSetCreatedTime();
        case MODIFIER:
          return this.isSetModifier();
        case MODIFIED_TIME:
          return this.isSetModifiedTime();
        case BUSINESS_LINE:
          return this.isSetBusinessLine();
        case BUSINESS_START_TIME:
          return this.isSetBusinessStartTime();
        case BUSINESS_END_TIME:
          return this.isSetBusinessEndTime();
        case MDC_POI_ID:
          return this.isSetMdcPoiId();
        case TENANT_ID:
          return this.isSetTenantId();
        case CITY_LOCATION_ID:
          return this.isSetCityLocationId();
        case CITY_LOCATION_NAME:
          return this.isSetCityLocationName();
        case LOCATION_ID:
          return this.isSetLocationId();
        case LOCATION_NAME:
          return this.isSetLocationName();
        case PROVINCE_ID:
          return this.isSetProvinceId();
        case PROVINCE_NAME:
          return this.isSetProvinceName();
        case BRAND_NAME:
          return this.isSetBrandName();
        case LATITUDE:
          return this.isSetLatitude();
        case LONGITUDE:
          return this.isSetLongitude();
        case BUSINESS_LINE_TYPE:
          return this.isSetBusinessLineType();
        case CREATOR_NAME:
          return this.isSetCreatorName();
        case MODIFIER_NAME:
          return this.isSetModifierName();
        case TEST_ACCOUNT:
          return this.isSetTestAccount();
        case ACTIVE_CODE:
          return this.isSetActiveCode();
        case HOUSE_NUMBER:
          return this.isSetHouseNumber();
        case LOCK_TIME:
          return this.isSetLockTime();
        case NEW_MDC_POI_ID:
          return this.isSetNewMdcPoiId();
        case ORG_CODE:
          return this.isSetOrgCode();
        case COOPERATION_MODE:
          return this.isSetCooperationMode();
        default:
          throw new IllegalStateException();
      }
    }
  }

  /**
   * Accepts any Object and returns false for null or for other types before delegating to the
   * typed overload.
   */
  @Override
  public boolean equals(Object that) {
    return that == null ? false : (that instanceof PoiCoreInfoTO ? this.equals((PoiCoreInfoTO)that) : false);
  }

  /**
   * Compares field by field in id order and returns false at the first difference. Primitives are
   * compared by value alone, ignoring presence bits, so an unset field holding 0 equals a set
   * field holding 0. Strings and Lists must agree on presence first and then on equals.
   */
  public boolean equals(PoiCoreInfoTO that) {
    if (that == null) {
      return false;
    } else {
      // Both flags are fixed at true, so for primitives only the value comparison below decides
      // the result.
      boolean this_present_poiId = true;
      boolean that_present_poiId = true;
      if (this_present_poiId || that_present_poiId) {
        if (!this_present_poiId || !that_present_poiId) {
          return false;
        }

        if (this.poiId != that.poiId) {
          return false;
        }
      }

      boolean this_present_orgId = true;
      boolean that_present_orgId = true;
      if (this_present_orgId || that_present_orgId) {
        if (!this_present_orgId || !that_present_orgId) {
          return false;
        }

        if (this.orgId != that.orgId) {
          return false;
        }
      }

      // String presence is the null test. One null and one non-null gives false, while two nulls
      // count as equal.
      boolean this_present_merchantNo = this.isSetMerchantNo();
      boolean that_present_merchantNo = that.isSetMerchantNo();
      if (this_present_merchantNo || that_present_merchantNo) {
        if (!this_present_merchantNo || !that_present_merchantNo) {
          return false;
        }

        if (!this.merchantNo.equals(that.merchantNo)) {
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

      boolean this_present_phone = this.isSetPhone();
      boolean that_present_phone = that.isSetPhone();
      if (this_present_phone || that_present_phone) {
        if (!this_present_phone || !that_present_phone) {
          return false;
        }

        if (!this.phone.equals(that.phone)) {
          return false;
        }
      }

      // An absent city and an empty one differ in presence, so they make the objects unequal.
      boolean this_present_city = this.isSetCity();
      boolean that_present_city = that.isSetCity();
      if (this_present_city || that_present_city) {
        if (!this_present_city || !that_present_city) {
          return false;
        }

        // List.equals compares sizes and then elements in order, so the same cities in a different
        // order are unequal.
        if (!this.city.equals(that.city)) {
          return false;
        }
      }

      boolean this_present_address = this.isSetAddress();
      boolean that_present_address = that.isSetAddress();
      if (this_present_address || that_present_address) {
        if (!this_present_address || !that_present_address) {
          return false;
        }

        if (!this.address.equals(that.address)) {
          return false;
        }
      }

      boolean this_present_cateId = true;
      boolean that_present_cateId = true;
      if (this_present_cateId || that_present_cateId) {
        if (!this_present_cateId || !that_present_cateId) {
          return false;
        }

        if (this.cateId != that.cateId) {
          return false;
        }
      }

      // An absent cateHierarchy and an empty one likewise make the objects unequal.
      boolean this_present_cateHierarchy = this.isSetCateHierarchy();
      boolean that_present_cateHierarchy = that.isSetCateHierarchy();
      if (this_present_cateHierarchy || that_present_cateHierarchy) {
        if (!this_present_cateHierarchy || !that_present_cateHierarchy) {
          return false;
        }

        // Element comparison relies on PoiCateTO's equals.
        if (!this.cateHierarchy.equals(that.cateHierarchy)) {
          return false;
        }
      }

      boolean this_present_brandId = true;
      boolean that_present_brandId = true;
      if (this_present_brandId || that_present_brandId) {
        if (!this_present_brandId || !that_present_brandId) {
          return false;
        }

        if (this.brandId != that.brandId) {
          return false;
        }
      }

      boolean this_present_logo = this.isSetLogo();
      boolean that_present_logo = that.isSetLogo();
      if (this_present_logo || that_present_logo) {
        if (!this_present_logo || !that_present_logo) {
          return false;
        }

        if (!this.logo.equals(that.logo)) {
          return false;
        }
      }

      boolean this_present_poiStatus = true;
      boolean that_present_poiStatus = true;
      if (this_present_poiStatus || that_present_poiStatus) {
        if (!this_present_poiStatus || !that_present_poiStatus) {
          return false;
        }

        if (this.poiStatus != that.poiStatus) {
          return false;
        }
      }

      boolean this_present_openStatus = true;
      boolean that_present_openStatus = true;
      if (this_present_openStatus || that_present_openStatus) {
        if (!this_present_openStatus || !that_present_openStatus) {
          return false;
        }

        if (this.openStatus != that.openStatus) {
          return false;
        }
      }

      boolean this_present_mdcStatus = true;
      boolean that_present_mdcStatus = true;
      if (this_present_mdcStatus || that_present_mdcStatus) {
        if (!this_present_mdcStatus || !that_present_mdcStatus) {
          return false;
        }

        if (this.mdcStatus != that.mdcStatus) {
          return false;
        }
      }

      boolean this_present_creator = true;
      boolean that_present_creator = true;
      if (this_present_creator || that_present_creator) {
        if (!this_present_creator || !that_present_creator) {
          return false;
        }

        if (this.creator != that.creator) {
          return false;
        }
      }

      boolean this_present_createdTime = true;
      boolean that_present_createdTime = true;
      if (this_present_createdTime || that_present_createdTime) {
        if (!this_present_createdTime || !that_present_createdTime) {
          return false;
        }

        if (this.createdTime != that.createdTime) {
          return false;
        }
      }

      boolean this_present_modifier = true;
      boolean that_present_modifier = true;
      if (this_present_modifier || that_present_modifier) {
        if (!this_present_modifier || !that_present_modifier) {
          return false;
        }

        if (this.modifier != that.modifier) {
          return false;
        }
      }

      boolean this_present_modifiedTime = true;
      boolean that_present_modifiedTime = true;
      if (this_present_modifiedTime || that_present_modifiedTime) {
        if (!this_present_modifiedTime || !that_present_modifiedTime) {
          return false;
        }

        if (this.modifiedTime != that.modifiedTime) {
          return false;
        }
      }

      boolean this_present_businessLine = true;
      boolean that_present_businessLine = true;
      if (this_present_businessLine || that_present_businessLine) {
        if (!this_present_businessLine || !that_present_businessLine) {
          return false;
        }

        if (this.businessLine != that.businessLine) {
          return false;
        }
      }

      boolean this_present_businessStartTime = this.isSetBusinessStartTime();
      boolean that_present_businessStartTime = that.isSetBusinessStartTime();
      if (this_present_businessStartTime || that_present_businessStartTime) {
        if (!this_present_businessStartTime || !that_present_businessStartTime) {
          return false;
        }

        if (!this.businessStartTime.equals(that.businessStartTime)) {
          return false;
        }
      }

      boolean this_present_businessEndTime = this.isSetBusinessEndTime();
      boolean that_present_businessEndTime = that.isSetBusinessEndTime();
      if (this_present_businessEndTime || that_present_businessEndTime) {
        if (!this_present_businessEndTime || !that_present_businessEndTime) {
          return false;
        }

        if (!this.businessEndTime.equals(that.businessEndTime)) {
          return false;
        }
      }

      boolean this_present_mdcPoiId = true;
      boolean that_present_mdcPoiId = true;
      if (this_present_mdcPoiId || that_present_mdcPoiId) {
        if (!this_present_mdcPoiId || !that_present_mdcPoiId) {
          return false;
        }

        if (this.mdcPoiId != that.mdcPoiId) {
          return false;
        }
      }

      boolean this_present_tenantId = true;
      boolean that_present_tenantId = true;
      if (this_present_tenantId || that_present_tenantId) {
        if (!this_present_tenantId || !that_present_tenantId) {
          return false;
        }

        if (this.tenantId != that.tenantId) {
          return false;
        }
      }

      boolean this_present_cityLocationId = true;
      boolean that_present_cityLocationId = true;
      if (this_present_cityLocationId || that_present_cityLocationId) {
        if (!this_present_cityLocationId || !that_present_cityLocationId) {
          return false;
        }

        if (this.cityLocationId != that.cityLocationId) {
          return false;
        }
      }

      boolean this_present_cityLocationName = this.isSetCityLocationName();
      boolean that_present_cityLocationName = that.isSetCityLocationName();
      if (this_present_cityLocationName || that_present_cityLocationName) {
        if (!this_present_cityLocationName || !that_present_cityLocationName) {
          return false;
        }

        if (!this.cityLocationName.equals(that.cityLocationName)) {
          return false;
        }
      }

      boolean this_present_locationId = true;
      boolean that_present_locationId = true;
      if (this_present_locationId || that_present_locationId) {
        if (!this_present_locationId || !that_present_locationId) {
          return false;
        }

        if (this.locationId != that.locationId) {
          return false;
        }
      }

      boolean this_present_locationName = this.isSetLocationName();
      boolean that_present_locationName = that.isSetLocationName();
      if (this_present_locationName || that_present_locationName) {
        if (!this_present_locationName || !that_present_locationName) {
          return false;
        }

        if (!this.locationName.equals(that.locationName)) {
          return false;
        }
      }

      boolean this_present_provinceId = true;
      boolean that_present_provinceId = true;
      if (this_present_provinceId || that_present_provinceId) {
        if (!this_present_provinceId || !that_present_provinceId) {
          return false;
        }

        if (this.provinceId != that.provinceId) {
          return false;
        }
      }

      boolean this_present_provinceName = this.isSetProvinceName();
      boolean that_present_provinceName = that.isSetProvinceName();
      if (this_present_provinceName || that_present_provinceName) {
        if (!this_present_provinceName || !that_present_provinceName) {
          return false;
        }

        if (!this.provinceName.equals(that.provinceName)) {
          return false;
        }
      }

      boolean this_present_brandName = this.isSetBrandName();
      boolean that_present_brandName = that.isSetBrandName();
      if (this_present_brandName || that_present_brandName) {
        if (!this_present_brandName || !that_present_brandName) {
          return false;
        }

        if (!this.brandName.equals(that.brandName)) {
          return false;
        }
      }

      boolean this_present_latitude = true;
      boolean that_present_latitude = true;
      if (this_present_latitude || that_present_latitude) {
        if (!this_present_latitude || !that_present_latitude) {
          return false;
        }

        // Doubles are compared on their raw values with the primitive != operator.
        if (this.latitude != that.latitude) {
          return false;
        }
      }

      boolean this_present_longitude = true;
      boolean that_present_longitude = true;
      if (this_present_longitude || that_present_longitude) {
        if (!this_present_longitude || !that_present_longitude) {
          return false;
        }

        if (this.longitude != that.longitude) {
          return false;
        }
      }

      boolean this_present_businessLineType = true;
      boolean that_present_businessLineType = true;
      if (this_present_businessLineType || that_present_businessLineType) {
        if (!this_present_businessLineType || !that_present_businessLineType) {
          return false;
        }

        if (this.businessLineType != that.businessLineType) {
          return false;
        }
      }

      boolean this_present_creatorName = this.isSetCreatorName();
      boolean that_present_creatorName = that.isSetCreatorName();
      if (this_present_creatorName || that_present_creatorName) {
        if (!this_present_creatorName || !that_present_creatorName) {
          return false;
        }

        if (!this.creatorName.equals(that.creatorName)) {
          return false;
        }
      }

      boolean this_present_modifierName = this.isSetModifierName();
      boolean that_present_modifierName = that.isSetModifierName();
      if (this_present_modifierName || that_present_modifierName) {
        if (!this_present_modifierName || !that_present_modifierName) {
          return false;
        }

        if (!this.modifierName.equals(that.modifierName)) {
          return false;
        }
      }

      boolean this_present_testAccount = true;
      boolean that_present_testAccount = true;
      if (this_present_testAccount || that_present_testAccount) {
        if (!this_present_testAccount || !that_present_testAccount) {
          return false;
        }

        if (this.testAccount != that.testAccount) {
          return false;
        }
      }

      boolean this_present_activeCode = this.isSetActiveCode();
      boolean that_present_activeCode = that.isSetActiveCode();
      if (this_present_activeCode || that_present_activeCode) {
        if (!this_present_activeCode || !that_present_activeCode) {
          return false;
        }

        if (!this.activeCode.equals(that.activeCode)) {
          return false;
        }
      }

      boolean this_present_houseNumber = this.isSetHouseNumber();
      boolean that_present_houseNumber = that.isSetHouseNumber();
      if (this_present_houseNumber || that_present_houseNumber) {
        if (!this_present_houseNumber || !that_present_houseNumber) {
          return false;
        }

        if (!this.houseNumber.equals(that.houseNumber)) {
          return false;
        }
      }

      boolean this_present_lockTime = true;
      boolean that_present_lockTime = true;
      if (this_present_lockTime || that_present_lockTime) {
        if (!this_present_lockTime || !that_present_lockTime) {
          return false;
        }

        if (this.lockTime != that.lockTime) {
          return false;
        }
      }

      boolean this_present_newMdcPoiId = true;
      boolean that_present_newMdcPoiId = true;
      if (this_present_newMdcPoiId || that_present_newMdcPoiId) {
        if (!this_present_newMdcPoiId || !that_present_newMdcPoiId) {
          return false;
        }

        if (this.newMdcPoiId != that.newMdcPoiId) {
          return false;
        }
      }

      boolean this_present_orgCode = this.isSetOrgCode();
      boolean that_present_orgCode = that.isSetOrgCode();
      if (this_present_orgCode || that_present_orgCode) {
        if (!this_present_orgCode || !that_present_orgCode) {
          return false;
        }

        if (!this.orgCode.equals(that.orgCode)) {
          return false;
        }
      }

      boolean this_present_cooperationMode = true;
      boolean that_present_cooperationMode = true;
      if (this_present_cooperationMode || that_present_cooperationMode) {
        if (!this_present_cooperationMode || !that_present_cooperationMode) {
          return false;
        }

        if (this.cooperationMode != that.cooperationMode) {
          return false;
        }
      }

      // Reached only when all 42 fields matched.
      return true;
    }
  }

  /**
   * Always returns 0, so every instance gives the same hash. This agrees with equals, since equal
   * objects always share a hash.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name when the classes differ, then field by field in id order. For each
   * field the presence flags are compared first, with an absent field ordering before a present
   * one. Only when both are present is TBaseHelper.compareTo applied to the two values, and the first
   * nonzero result is returned. A null other throws NullPointerException.
   */
  @Override
  public int compareTo(PoiCoreInfoTO other) {
    // Class names decide only when a subclass instance is involved; for two PoiCoreInfoTO
    // instances this branch is skipped.
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      int lastComparison = 0;
      // Boolean ordering puts false before true. Example: if this has poiId set and other does
      // not, true.compareTo(false) gives 1, and this sorts after other without looking at the
      // values.
      lastComparison = Boolean.valueOf(this.isSetPoiId()).compareTo(other.isSetPoiId());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        // Values are compared only when both sides are present, since the flags were just found
        // equal. Two absent fields count as tied, whatever they hold.
        if (this.isSetPoiId()) {
          // A nonzero result from TBaseHelper.compareTo on the two values ends the comparison.
          lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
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

          lastComparison = Boolean.valueOf(this.isSetMerchantNo()).compareTo(other.isSetMerchantNo());
          if (lastComparison != 0) {
            return lastComparison;
          } else {
            if (this.isSetMerchantNo()) {
              lastComparison = TBaseHelper.compareTo(this.merchantNo, other.merchantNo);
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

              lastComparison = Boolean.valueOf(this.isSetPhone()).compareTo(other.isSetPhone());
              if (lastComparison != 0) {
                return lastComparison;
              } else {
                if (this.isSetPhone()) {
                  lastComparison = TBaseHelper.compareTo(this.phone, other.phone);
                  if (lastComparison != 0) {
                    return lastComparison;
                  }
                }

                lastComparison = Boolean.valueOf(this.isSetCity()).compareTo(other.isSetCity());
                if (lastComparison != 0) {
                  return lastComparison;
                } else {
                  if (this.isSetCity()) {
                    lastComparison = TBaseHelper.compareTo(this.city, other.city);
                    if (lastComparison != 0) {
                      return lastComparison;
                    }
                  }

                  lastComparison = Boolean.valueOf(this.isSetAddress()).compareTo(other.isSetAddress());
                  if (lastComparison != 0) {
                    return lastComparison;
                  } else {
                    if (this.isSetAddress()) {
                      lastComparison = TBaseHelper.compareTo(this.address, other.address);
                      if (lastComparison != 0) {
                        return lastComparison;
                      }
                    }

                    lastComparison = Boolean.valueOf(this.isSetCateId()).compareTo(other.isSetCateId());
                    if (lastComparison != 0) {
                      return lastComparison;
                    } else {
                      if (this.isSetCateId()) {
                        lastComparison = TBaseHelper.compareTo(this.cateId, other.cateId);
                        if (lastComparison != 0) {
                          return lastComparison;
                        }
                      }

                      lastComparison = Boolean.valueOf(this.isSetCateHierarchy()).compareTo(other.isSetCateHierarchy());
                      if (lastComparison != 0) {
                        return lastComparison;
                      } else {
                        if (this.isSetCateHierarchy()) {
                          lastComparison = TBaseHelper.compareTo(this.cateHierarchy, other.cateHierarchy);
                          if (lastComparison != 0) {
                            return lastComparison;
                          }
                        }

                        lastComparison = Boolean.valueOf(this.isSetBrandId()).compareTo(other.isSetBrandId());
                        if (lastComparison != 0) {
                          return lastComparison;
                        } else {
                          if (this.isSetBrandId()) {
                            lastComparison = TBaseHelper.compareTo(this.brandId, other.brandId);
                            if (lastComparison != 0) {
                              return lastComparison;
                            }
                          }

                          lastComparison = Boolean.valueOf(this.isSetLogo()).compareTo(other.isSetLogo());
                          if (lastComparison != 0) {
                            return lastComparison;
                          } else {
                            if (this.isSetLogo()) {
                              lastComparison = TBaseHelper.compareTo(this.logo, other.logo);
                              if (lastComparison != 0) {
                                return lastComparison;
                              }
                            }

                            lastComparison = Boolean.valueOf(this.isSetPoiStatus()).compareTo(other.isSetPoiStatus());
                            if (lastComparison != 0) {
                              return lastComparison;
                            } else {
                              if (this.isSetPoiStatus()) {
                                lastComparison = TBaseHelper.compareTo(this.poiStatus, other.poiStatus);
                                if (lastComparison != 0) {
                                  return lastComparison;
                                }
                              }

                              lastComparison = Boolean.valueOf(this.isSetOpenStatus()).compareTo(other.isSetOpenStatus());
                              if (lastComparison != 0) {
                                return lastComparison;
                              } else {
                                if (this.isSetOpenStatus()) {
                                  lastComparison = TBaseHelper.compareTo(this.openStatus, other.openStatus);
                                  if (lastComparison != 0) {
                                    return lastComparison;
                                  }
                                }

                                lastComparison = Boolean.valueOf(this.isSetMdcStatus()).compareTo(other.isSetMdcStatus());
                                if (lastComparison != 0) {
                                  return lastComparison;
                                } else {
                                  if (this.isSetMdcStatus()) {
                                    lastComparison = TBaseHelper.compareTo(this.mdcStatus, other.mdcStatus);
                                    if (lastComparison != 0) {
                                      return lastComparison;
                                    }
                                  }

                                  lastComparison = Boolean.valueOf(this.isSetCreator()).compareTo(other.isSetCreator());
                                  if (lastComparison != 0) {
                                    return lastComparison;
                                  } else {
                                    if (this.isSetCreator()) {
                                      lastComparison = TBaseHelper.compareTo(this.creator, other.creator);
                                      if (lastComparison != 0) {
                                        return lastComparison;
                                      }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetCreatedTime()).compareTo(other.isSetCreatedTime());
                                    if (lastComparison != 0) {
                                      return lastComparison;
                                    } else {
                                      if (this.isSetCreatedTime()) {
                                        lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
                                        if (lastComparison != 0) {
                                          return lastComparison;
                                        }
                                      }

                                      lastComparison = Boolean.valueOf(this.isSetModifier()).compareTo(other.isSetModifier());
                                      if (lastComparison != 0) {
                                        return lastComparison;
                                      } else {
                                        if (this.isSetModifier()) {
                                          lastComparison = TBaseHelper.compareTo(this.modifier, other.modifier);
                                          if (lastComparison != 0) {
                                            return lastComparison;
                                          }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetModifiedTime()).compareTo(other.isSetModifiedTime());
                                        if (lastComparison != 0) {
                                          return lastComparison;
                                        } else {
                                          if (this.isSetModifiedTime()) {
                                            lastComparison = TBaseHelper.compareTo(this.modifiedTime, other.modifiedTime);
                                            if (lastComparison != 0) {
                                              return lastComparison;
                                            }
                                          }

                                          lastComparison = Boolean.valueOf(this.isSetBusinessLine()).compareTo(other.isSetBusinessLine());
                                          if (lastComparison != 0) {
                                            return lastComparison;
                                          } else {
                                            if (this.isSetBusinessLine()) {
                                              lastComparison = TBaseHelper.compareTo(this.businessLine, other.businessLine);
                                              if (lastComparison != 0) {
                                                return lastComparison;
                                              }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetBusinessStartTime()).compareTo(other.isSetBusinessStartTime());
                                            if (lastComparison != 0) {
                                              return lastComparison;
                                            } else {
                                              if (this.isSetBusinessStartTime()) {
                                                lastComparison = TBaseHelper.compareTo(this.businessStartTime, other.businessStartTime);
                                                if (lastComparison != 0) {
                                                  return lastComparison;
                                                }
                                              }

                                              lastComparison = Boolean.valueOf(this.isSetBusinessEndTime()).compareTo(other.isSetBusinessEndTime());
                                              if (lastComparison != 0) {
                                                return lastComparison;
                                              } else {
                                                if (this.isSetBusinessEndTime()) {
                                                  lastComparison = TBaseHelper.compareTo(this.businessEndTime, other.businessEndTime);
                                                  if (lastComparison != 0) {
                                                    return lastComparison;
                                                  }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetMdcPoiId()).compareTo(other.isSetMdcPoiId());
                                                if (lastComparison != 0) {
                                                  return lastComparison;
                                                } else {
                                                  if (this.isSetMdcPoiId()) {
                                                    lastComparison = TBaseHelper.compareTo(this.mdcPoiId, other.mdcPoiId);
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

                                                    lastComparison = Boolean.valueOf(this.isSetCityLocationId()).compareTo(other.isSetCityLocationId());
                                                    if (lastComparison != 0) {
                                                      return lastComparison;
                                                    } else {
                                                      if (this.isSetCityLocationId()) {
                                                        lastComparison = TBaseHelper.compareTo(this.cityLocationId, other.cityLocationId);
                                                        if (lastComparison != 0) {
                                                          return lastComparison;
                                                        }
                                                      }

                                                      lastComparison = Boolean.valueOf(this.isSetCityLocationName()).compareTo(other.isSetCityLocationName());
                                                      if (lastComparison != 0) {
                                                        return lastComparison;
                                                      } else {
                                                        if (this.isSetCityLocationName()) {
                                                          lastComparison = TBaseHelper.compareTo(this.cityLocationName, other.cityLocationName);
                                                          if (lastComparison != 0) {
                                                            return lastComparison;
                                                          }
                                                        }

                                                        lastComparison = Boolean.valueOf(this.isSetLocationId()).compareTo(other.isSetLocationId());
                                                        if (lastComparison != 0) {
                                                          return lastComparison;
                                                        } else {
                                                          if (this.isSetLocationId()) {
                                                            lastComparison = TBaseHelper.compareTo(this.locationId, other.locationId);
                                                            if (lastComparison != 0) {
                                                              return lastComparison;
                                                            }
                                                          }

                                                          lastComparison = Boolean.valueOf(this.isSetLocationName()).compareTo(other.isSetLocationName());
                                                          if (lastComparison != 0) {
                                                            return lastComparison;
                                                          } else {
                                                            if (this.isSetLocationName()) {
                                                              lastComparison = TBaseHelper.compareTo(this.locationName, other.locationName);
                                                              if (lastComparison != 0) {
                                                                return lastComparison;
                                                              }
                                                            }

                                                            lastComparison = Boolean.valueOf(this.isSetProvinceId()).compareTo(other.isSetProvinceId());
                                                            if (lastComparison != 0) {
                                                              return lastComparison;
                                                            } else {
                                                              if (this.isSetProvinceId()) {
                                                                lastComparison = TBaseHelper.compareTo(this.provinceId, other.provinceId);
                                                                if (lastComparison != 0) {
                                                                  return lastComparison;
                                                                }
                                                              }

                                                              lastComparison = Boolean.valueOf(this.isSetProvinceName()).compareTo(other.isSetProvinceName());
                                                              if (lastComparison != 0) {
                                                                return lastComparison;
                                                              } else {
                                                                if (this.isSetProvinceName()) {
                                                                  lastComparison = TBaseHelper.compareTo(this.provinceName, other.provinceName);
                                                                  if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                  }
                                                                }

                                                                lastComparison = Boolean.valueOf(this.isSetBrandName()).compareTo(other.isSetBrandName());
                                                                if (lastComparison != 0) {
                                                                  return lastComparison;
                                                                } else {
                                                                  if (this.isSetBrandName()) {
                                                                    lastComparison = TBaseHelper.compareTo(this.brandName, other.brandName);
                                                                    if (lastComparison != 0) {
                                                                      return lastComparison;
                                                                    }
                                                                  }

                                                                  lastComparison = Boolean.valueOf(this.isSetLatitude()).compareTo(other.isSetLatitude());
                                                                  if (lastComparison != 0) {
                                                                    return lastComparison;
                                                                  } else {
                                                                    if (this.isSetLatitude()) {
                                                                      lastComparison = TBaseHelper.compareTo(this.latitude, other.latitude);
                                                                      if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                      }
                                                                    }

                                                                    lastComparison = Boolean.valueOf(this.isSetLongitude()).compareTo(other.isSetLongitude());
                                                                    if (lastComparison != 0) {
                                                                      return lastComparison;
                                                                    } else {
                                                                      if (this.isSetLongitude()) {
                                                                        lastComparison = TBaseHelper.compareTo(this.longitude, other.longitude);
                                                                        if (lastComparison != 0) {
                                                                          return lastComparison;
                                                                        }
                                                                      }

                                                                      lastComparison = Boolean.valueOf(this.isSetBusinessLineType()).compareTo(other.isSetBusinessLineType());
                                                                      if (lastComparison != 0) {
                                                                        return lastComparison;
                                                                      } else {
                                                                        if (this.isSetBusinessLineType()) {
                                                                          lastComparison = TBaseHelper.compareTo(this.businessLineType, other.businessLineType);
                                                                          if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                          }
                                                                        }

                                                                        lastComparison = Boolean.valueOf(this.isSetCreatorName()).compareTo(other.isSetCreatorName());
                                                                        if (lastComparison != 0) {
                                                                          return lastComparison;
                                                                        } else {
                                                                          if (this.isSetCreatorName()) {
                                                                            lastComparison = TBaseHelper.compareTo(this.creatorName, other.creatorName);
                                                                            if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                            }
                                                                          }

                                                                          lastComparison = Boolean.valueOf(this.isSetModifierName()).compareTo(other.isSetModifierName());
                                                                          if (lastComparison != 0) {
                                                                            return lastComparison;
                                                                          } else {
                                                                            if (this.isSetModifierName()) {
                                                                              lastComparison = TBaseHelper.compareTo(this.modifierName, other.modifierName);
                                                                              if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                              }
                                                                            }

                                                                            lastComparison = Boolean.valueOf(this.isSetTestAccount()).compareTo(other.isSetTestAccount());
                                                                            if (lastComparison != 0) {
                                                                              return lastComparison;
                                                                            } else {
                                                                              if (this.isSetTestAccount()) {
                                                                                lastComparison = TBaseHelper.compareTo(this.testAccount, other.testAccount);
                                                                                if (lastComparison != 0) {
                                                                                  return lastComparison;
                                                                                }
                                                                              }

                                                                              lastComparison = Boolean.valueOf(this.isSetActiveCode()).compareTo(other.isSetActiveCode());
                                                                              if (lastComparison != 0) {
                                                                                return lastComparison;
                                                                              } else {
                                                                                if (this.isSetActiveCode()) {
                                                                                  lastComparison = TBaseHelper.compareTo(this.activeCode, other.activeCode);
                                                                                  if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                  }
                                                                                }

                                                                                lastComparison = Boolean.valueOf(this.isSetHouseNumber()).compareTo(other.isSetHouseNumber());
                                                                                if (lastComparison != 0) {
                                                                                  return lastComparison;
                                                                                } else {
                                                                                  if (this.isSetHouseNumber()) {
                                                                                    lastComparison = TBaseHelper.compareTo(this.houseNumber, other.houseNumber);
                                                                                    if (lastComparison != 0) {
                                                                                      return lastComparison;
                                                                                    }
                                                                                  }

                                                                                  lastComparison = Boolean.valueOf(this.isSetLockTime()).compareTo(other.isSetLockTime());
                                                                                  if (lastComparison != 0) {
                                                                                    return lastComparison;
                                                                                  } else {
                                                                                    if (this.isSetLockTime()) {
                                                                                      lastComparison = TBaseHelper.compareTo(this.lockTime, other.lockTime);
                                                                                      if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                      }
                                                                                    }

                                                                                    lastComparison = Boolean.valueOf(this.isSetNewMdcPoiId()).compareTo(other.isSetNewMdcPoiId());
                                                                                    if (lastComparison != 0) {
                                                                                      return lastComparison;
                                                                                    } else {
                                                                                      if (this.isSetNewMdcPoiId()) {
                                                                                        lastComparison = TBaseHelper.compareTo(this.newMdcPoiId, other.newMdcPoiId);
                                                                                        if (lastComparison != 0) {
                                                                                          return lastComparison;
                                                                                        }
                                                                                      }

                                                                                      lastComparison = Boolean.valueOf(this.isSetOrgCode()).compareTo(other.isSetOrgCode());
                                                                                      if (lastComparison != 0) {
                                                                                        return lastComparison;
                                                                                      } else {
                                                                                        if (this.isSetOrgCode()) {
                                                                                          lastComparison = TBaseHelper.compareTo(this.orgCode, other.orgCode);
                                                                                          if (lastComparison != 0) {
                                                                                            return lastComparison;
                                                                                          }
                                                                                        }

                                                                                        // cooperationMode is the last tie-breaker.
                                                                                        lastComparison = Boolean.valueOf(this.isSetCooperationMode()).compareTo(other.isSetCooperationMode());
                                                                                        if (lastComparison != 0) {
                                                                                          return lastComparison;
                                                                                        } else {
                                                                                          if (this.isSetCooperationMode()) {
                                                                                            lastComparison = TBaseHelper.compareTo(this.cooperationMode, other.cooperationMode);
                                                                                            if (lastComparison != 0) {
                                                                                              return lastComparison;
                                                                                            }
                                                                                          }

                                                                                          // Reached only when all 42 fields tied in presence
                                                                                          // and in value.
                                                                                          return 0;
                                                                                        }
                                                                                      }
                                                                                    }
                                                                                  }
                                                                                }
                                                                              }
                                                                            }
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Maps a wire id to its constant, or to null for ids this struct does not define, such as 41 or
   * 89.
   */
  @Override
  public PoiCoreInfoTO._Fields fieldForId(int fieldId) {
    return PoiCoreInfoTO._Fields.findByThriftId(fieldId);
  }

  /**
   * Reads into this object using the scheme that the schemes map returns for the protocol's getScheme()
   * call. Either scheme overwrites only the fields found in the input and leaves the others as
   * they were.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same scheme lookup as read, so writer and reader must use protocols that map to the
   * same scheme entry for their data to line up.
   */
  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists every field in id order as name:value. Primitives print their stored value even when
   * unset, so a fresh object shows poiId:0, and null Strings and Lists print the text null.
   * Example: a fresh object begins PoiCoreInfoTO(poiId:0, orgId:0, merchantNo:null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PoiCoreInfoTO(");
    sb.append("poiId:");
    sb.append(this.poiId);
    sb.append(", ");
    sb.append("orgId:");
    sb.append(this.orgId);
    sb.append(", ");
    sb.append("merchantNo:");
    if (this.merchantNo == null) {
      sb.append("null");
    } else {
      sb.append(this.merchantNo);
    }

    sb.append(", ");
    sb.append("poiName:");
    if (this.poiName == null) {
      sb.append("null");
    } else {
      sb.append(this.poiName);
    }

    sb.append(", ");
    sb.append("phone:");
    if (this.phone == null) {
      sb.append("null");
    } else {
      sb.append(this.phone);
    }

    sb.append(", ");
    sb.append("city:");
    if (this.city == null) {
      sb.append("null");
    } else {
      // Appends the list through its own toString, for example [1, 2]. cateHierarchy likewise
      // relies on each PoiCateTO's toString.
      sb.append(this.city);
    }

    sb.append(", ");
    sb.append("address:");
    if (this.address == null) {
      sb.append("null");
    } else {
      sb.append(this.address);
    }

    sb.append(", ");
    sb.append("cateId:");
    sb.append(this.cateId);
    sb.append(", ");
    sb.append("cateHierarchy:");
    if (this.cateHierarchy == null) {
      sb.append("null");
    } else {
      sb.append(this.cateHierarchy);
    }

    sb.append(", ");
    sb.append("brandId:");
    sb.append(this.brandId);
    sb.append(", ");
    sb.append("logo:");
    if (this.logo == null) {
      sb.append("null");
    } else {
      sb.append(this.logo);
    }

    sb.append(", ");
    sb.append("poiStatus:");
    sb.append(this.poiStatus);
    sb.append(", ");
    sb.append("openStatus:");
    sb.append(this.openStatus);
    sb.append(", ");
    sb.append("mdcStatus:");
    sb.append(this.mdcStatus);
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
    sb.append("businessLine:");
    sb.append(this.businessLine);
    sb.append(", ");
    sb.append("businessStartTime:");
    if (this.businessStartTime == null) {
      sb.append("null");
    } else {
      sb.append(this.businessStartTime);
    }

    sb.append(", ");
    sb.append("businessEndTime:");
    if (this.businessEndTime == null) {
      sb.append("null");
    } else {
      sb.append(this.businessEndTime);
    }

    sb.append(", ");
    sb.append("mdcPoiId:");
    sb.append(this.mdcPoiId);
    sb.append(", ");
    sb.append("tenantId:");
    sb.append(this.tenantId);
    sb.append(", ");
    sb.append("cityLocationId:");
    sb.append(this.cityLocationId);
    sb.append(", ");
    sb.append("cityLocationName:");
    if (this.cityLocationName == null) {
      sb.append("null");
    } else {
      sb.append(this.cityLocationName);
    }

    sb.append(", ");
    sb.append("locationId:");
    sb.append(this.locationId);
    sb.append(", ");
    sb.append("locationName:");
    if (this.locationName == null) {
      sb.append("null");
    } else {
      sb.append(this.locationName);
    }

    sb.append(", ");
    sb.append("provinceId:");
    sb.append(this.provinceId);
    sb.append(", ");
    sb.append("provinceName:");
    if (this.provinceName == null) {
      sb.append("null");
    } else {
      sb.append(this.provinceName);
    }

    sb.append(", ");
    sb.append("brandName:");
    if (this.brandName == null) {
      sb.append("null");
    } else {
      sb.append(this.brandName);
    }

    sb.append(", ");
    sb.append("latitude:");
    sb.append(this.latitude);
    sb.append(", ");
    sb.append("longitude:");
    sb.append(this.longitude);
    sb.append(", ");
    sb.append("businessLineType:");
    sb.append(this.businessLineType);
    sb.append(", ");
    sb.append("creatorName:");
    if (this.creatorName == null) {
      sb.append("null");
    } else {
      sb.append(this.creatorName);
    }

    sb.append(", ");
    sb.append("modifierName:");
    if (this.modifierName == null) {
      sb.append("null");
    } else {
      sb.append(this.modifierName);
    }

    sb.append(", ");
    sb.append("testAccount:");
    sb.append(this.testAccount);
    sb.append(", ");
    sb.append("activeCode:");
    if (this.activeCode == null) {
      sb.append("null");
    } else {
      sb.append(this.activeCode);
    }

    sb.append(", ");
    sb.append("houseNumber:");
    if (this.houseNumber == null) {
      sb.append("null");
    } else {
      sb.append(this.houseNumber);
    }

    sb.append(", ");
    sb.append("lockTime:");
    sb.append(this.lockTime);
    sb.append(", ");
    sb.append("newMdcPoiId:");
    sb.append(this.newMdcPoiId);
    sb.append(", ");
    sb.append("orgCode:");
    if (this.orgCode == null) {
      sb.append("null");
    } else {
      sb.append(this.orgCode);
    }

    sb.append(", ");
    sb.append("cooperationMode:");
    sb.append(this.cooperationMode);
    sb.append(")");
    return sb.toString();
  }

  /**
   * Performs no checks, so every combination of present and absent fields passes. Standard read
   * and write both call it anyway.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization hook. The object is written in Thrift form through TCompactProtocol over
   * the ObjectOutputStream, and no default field data is written. Any TException is rethrown as
   * IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      this.write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  /**
   * Counterpart of writeObject. It reads with the same protocol that writeObject used, so the
   * bytes decode the same way.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Java deserialization does not run field initializers, so __isset_bit_vector would
      // otherwise be null here. A new BitSet is created before read sets any bit, and capacity 1
      // is enough because BitSet grows.
      this.__isset_bit_vector = new BitSet(1);
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Registers the two scheme factories that read and write look up, keyed by the scheme base
    // classes.
    schemes.put(StandardScheme.class, new PoiCoreInfoTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PoiCoreInfoTOTupleSchemeFactory());
    // EnumMap keeps its entries in _Fields declaration order.
    Map<PoiCoreInfoTO._Fields, FieldMetaData> tmpMap = new EnumMap(PoiCoreInfoTO._Fields.class);
    // Every field uses requirement code 3, and each value type code repeats the one in the
    // matching TField descriptor above.
    tmpMap.put(PoiCoreInfoTO._Fields.POI_ID, new FieldMetaData("poiId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.ORG_ID, new FieldMetaData("orgId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.MERCHANT_NO, new FieldMetaData("merchantNo", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.POI_NAME, new FieldMetaData("poiName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.PHONE, new FieldMetaData("phone", (byte)3, new FieldValueMetaData((byte)11)));
    // A list is described by list code 15 wrapping the element's own type code, which is 8 for
    // city's ints.
    tmpMap.put(PoiCoreInfoTO._Fields.CITY, new FieldMetaData("city", (byte)3, new ListMetaData((byte)15, new FieldValueMetaData((byte)8))));
    tmpMap.put(PoiCoreInfoTO._Fields.ADDRESS, new FieldMetaData("address", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.CATE_ID, new FieldMetaData("cateId", (byte)3, new FieldValueMetaData((byte)8)));
    // cateHierarchy elements are described as structs of class PoiCateTO with code 12, matching
    // the element code the writers put in their TList.
    tmpMap.put(PoiCoreInfoTO._Fields.CATE_HIERARCHY, new FieldMetaData("cateHierarchy", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, PoiCateTO.class))));
    tmpMap.put(PoiCoreInfoTO._Fields.BRAND_ID, new FieldMetaData("brandId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.LOGO, new FieldMetaData("logo", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.POI_STATUS, new FieldMetaData("poiStatus", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.OPEN_STATUS, new FieldMetaData("openStatus", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.MDC_STATUS, new FieldMetaData("mdcStatus", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.CREATOR, new FieldMetaData("creator", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte)3, new FieldValueMetaData((byte)10)));
    tmpMap.put(PoiCoreInfoTO._Fields.MODIFIER, new FieldMetaData("modifier", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.MODIFIED_TIME, new FieldMetaData("modifiedTime", (byte)3, new FieldValueMetaData((byte)10)));
    tmpMap.put(PoiCoreInfoTO._Fields.BUSINESS_LINE, new FieldMetaData("businessLine", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.BUSINESS_START_TIME, new FieldMetaData("businessStartTime", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.BUSINESS_END_TIME, new FieldMetaData("businessEndTime", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.MDC_POI_ID, new FieldMetaData("mdcPoiId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.TENANT_ID, new FieldMetaData("tenantId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.CITY_LOCATION_ID, new FieldMetaData("cityLocationId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.CITY_LOCATION_NAME, new FieldMetaData("cityLocationName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.LOCATION_ID, new FieldMetaData("locationId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.LOCATION_NAME, new FieldMetaData("locationName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.PROVINCE_ID, new FieldMetaData("provinceId", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.PROVINCE_NAME, new FieldMetaData("provinceName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.BRAND_NAME, new FieldMetaData("brandName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.LATITUDE, new FieldMetaData("latitude", (byte)3, new FieldValueMetaData((byte)4)));
    tmpMap.put(PoiCoreInfoTO._Fields.LONGITUDE, new FieldMetaData("longitude", (byte)3, new FieldValueMetaData((byte)4)));
    tmpMap.put(PoiCoreInfoTO._Fields.BUSINESS_LINE_TYPE, new FieldMetaData("businessLineType", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.CREATOR_NAME, new FieldMetaData("creatorName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.MODIFIER_NAME, new FieldMetaData("modifierName", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.TEST_ACCOUNT, new FieldMetaData("testAccount", (byte)3, new FieldValueMetaData((byte)8)));
    tmpMap.put(PoiCoreInfoTO._Fields.ACTIVE_CODE, new FieldMetaData("activeCode", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.HOUSE_NUMBER, new FieldMetaData("houseNumber", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.LOCK_TIME, new FieldMetaData("lockTime", (byte)3, new FieldValueMetaData((byte)10)));
    tmpMap.put(PoiCoreInfoTO._Fields.NEW_MDC_POI_ID, new FieldMetaData("newMdcPoiId", (byte)3, new FieldValueMetaData((byte)10)));
    tmpMap.put(PoiCoreInfoTO._Fields.ORG_CODE, new FieldMetaData("orgCode", (byte)3, new FieldValueMetaData((byte)11)));
    tmpMap.put(PoiCoreInfoTO._Fields.COOPERATION_MODE, new FieldMetaData("cooperationMode", (byte)3, new FieldValueMetaData((byte)8)));
    // Published read-only so callers cannot change the field table at run time.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the table with FieldMetaData, keyed by this class, so it can be looked up by class
    // elsewhere.
    FieldMetaData.addStructMetaDataMap(PoiCoreInfoTO.class, metaDataMap);
  }

  /**
   * Returns a new tuple scheme on each call; the scheme holds no state of its own.
   */
  private static class PoiCoreInfoTOTupleSchemeFactory implements SchemeFactory {
    private PoiCoreInfoTOTupleSchemeFactory() {
    }

    @Override
    public PoiCoreInfoTO.PoiCoreInfoTOTupleScheme getScheme() {
      return new PoiCoreInfoTO.PoiCoreInfoTOTupleScheme();
    }
  }

  /**
   * Compact encoding with no field ids: a presence bitmap followed by the present values in a
   * fixed order. Reader and writer depend on that exact order and on 42 positions. Adding a field
   * therefore means appending a position to both methods and raising both counts.
   */
  private static class PoiCoreInfoTOTupleScheme extends TupleScheme<PoiCoreInfoTO> {
    private PoiCoreInfoTOTupleScheme() {
    }

    @Override
    public void write(TProtocol prot, PoiCoreInfoTO struct) throws TException {
      // The cast throws ClassCastException if the scheme is reached with a protocol that is not a
      // TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Positions follow field-id order, not presence-bit numbers: position n-1 for ids 1 to 40,
      // then 40 for orgCode and 41 for cooperationMode. Example: an object with only poiId and
      // merchantNo set gets positions 0 and 2.
      BitSet optionals = new BitSet();
      if (struct.isSetPoiId()) {
        optionals.set(0);
      }

      // orgId has tuple position 1 and presence bit 1. From cateId on the two numberings differ,
      // with cateId at bit 2 but position 7, because positions also count Strings and Lists.
      if (struct.isSetOrgId()) {
        optionals.set(1);
      }

      if (struct.isSetMerchantNo()) {
        optionals.set(2);
      }

      if (struct.isSetPoiName()) {
        optionals.set(3);
      }

      if (struct.isSetPhone()) {
        optionals.set(4);
      }

      if (struct.isSetCity()) {
        optionals.set(5);
      }

      if (struct.isSetAddress()) {
        optionals.set(6);
      }

      if (struct.isSetCateId()) {
        optionals.set(7);
      }

      if (struct.isSetCateHierarchy()) {
        optionals.set(8);
      }

      if (struct.isSetBrandId()) {
        optionals.set(9);
      }

      if (struct.isSetLogo()) {
        optionals.set(10);
      }

      if (struct.isSetPoiStatus()) {
        optionals.set(11);
      }

      if (struct.isSetOpenStatus()) {
        optionals.set(12);
      }

      if (struct.isSetMdcStatus()) {
        optionals.set(13);
      }

      if (struct.isSetCreator()) {
        optionals.set(14);
      }

      if (struct.isSetCreatedTime()) {
        optionals.set(15);
      }

      if (struct.isSetModifier()) {
        optionals.set(16);
      }

      if (struct.isSetModifiedTime()) {
        optionals.set(17);
      }

      if (struct.isSetBusinessLine()) {
        optionals.set(18);
      }

      if (struct.isSetBusinessStartTime()) {
        optionals.set(19);
      }

      if (struct.isSetBusinessEndTime()) {
        optionals.set(20);
      }

      if (struct.isSetMdcPoiId()) {
        optionals.set(21);
      }

      if (struct.isSetTenantId()) {
        optionals.set(22);
      }

      if (struct.isSetCityLocationId()) {
        optionals.set(23);
      }

      if (struct.isSetCityLocationName()) {
        optionals.set(24);
      }

      if (struct.isSetLocationId()) {
        optionals.set(25);
      }

      if (struct.isSetLocationName()) {
        optionals.set(26);
      }

      if (struct.isSetProvinceId()) {
        optionals.set(27);
      }

      if (struct.isSetProvinceName()) {
        optionals.set(28);
      }

      if (struct.isSetBrandName()) {
        optionals.set(29);
      }

      if (struct.isSetLatitude()) {
        optionals.set(30);
      }

      if (struct.isSetLongitude()) {
        optionals.set(31);
      }

      if (struct.isSetBusinessLineType()) {
        optionals.set(32);
      }

      if (struct.isSetCreatorName()) {
        optionals.set(33);
      }

      if (struct.isSetModifierName()) {
        optionals.set(34);
      }

      if (struct.isSetTestAccount()) {
        optionals.set(35);
      }

      if (struct.isSetActiveCode()) {
        optionals.set(36);
      }

      if (struct.isSetHouseNumber()) {
        optionals.set(37);
      }

      if (struct.isSetLockTime()) {
        optionals.set(38);
      }

      if (struct.isSetNewMdcPoiId()) {
        optionals.set(39);
      }

      // orgCode takes position 40 even though its id is 90. Positions stay dense, so the bitmap
      // needs only 42 entries.
      if (struct.isSetOrgCode()) {
        optionals.set(40);
      }

      // Position 41 is the last, giving 42 positions in all.
      if (struct.isSetCooperationMode()) {
        optionals.set(41);
      }

      // The bitmap is passed with width 42 before any value. read asks for the same width with
      // readBitSet(42), so the two counts must stay equal.
      oprot.writeBitSet(optionals, 42);
      // Values follow in bitmap order, each guarded by the same test that set its bit, so the
      // reader can walk the bitmap and read values in step.
      if (struct.isSetPoiId()) {
        oprot.writeI32(struct.poiId);
      }

      if (struct.isSetOrgId()) {
        oprot.writeI32(struct.orgId);
      }

      if (struct.isSetMerchantNo()) {
        oprot.writeString(struct.merchantNo);
      }

      if (struct.isSetPoiName()) {
        oprot.writeString(struct.poiName);
      }

      if (struct.isSetPhone()) {
        oprot.writeString(struct.phone);
      }

      if (struct.isSetCity()) {
        // A list is sent as its size followed by each element. No element type code is sent here,
        // so the reader builds its TList with code 8 itself.
        oprot.writeI32(struct.city.size());
        Iterator<Integer> cityIterator = struct.city.iterator();

        while(cityIterator.hasNext()) {
          // Unboxing a null Integer element throws NullPointerException here.
          int element = cityIterator.next();
          oprot.writeI32(element);
        }
      }

      if (struct.isSetAddress()) {
        oprot.writeString(struct.address);
      }

      if (struct.isSetCateId()) {
        oprot.writeI32(struct.cateId);
      }

      if (struct.isSetCateHierarchy()) {
        // The size goes first, then each PoiCateTO writes itself to the same tuple protocol in
        // list order.
        oprot.writeI32(struct.cateHierarchy.size());
        Iterator<PoiCateTO> cateHierarchyIterator = struct.cateHierarchy.iterator();

        while(cateHierarchyIterator.hasNext()) {
          PoiCateTO element = cateHierarchyIterator.next();
          element.write(oprot);
        }
      }

      if (struct.isSetBrandId()) {
        oprot.writeI32(struct.brandId);
      }

      if (struct.isSetLogo()) {
        oprot.writeString(struct.logo);
      }

      if (struct.isSetPoiStatus()) {
        oprot.writeI32(struct.poiStatus);
      }

      if (struct.isSetOpenStatus()) {
        oprot.writeI32(struct.openStatus);
      }

      if (struct.isSetMdcStatus()) {
        oprot.writeI32(struct.mdcStatus);
      }

      if (struct.isSetCreator()) {
        oprot.writeI32(struct.creator);
      }

      if (struct.isSetCreatedTime()) {
        oprot.writeI64(struct.createdTime);
      }

      if (struct.isSetModifier()) {
        oprot.writeI32(struct.modifier);
      }

      if (struct.isSetModifiedTime()) {
        oprot.writeI64(struct.modifiedTime);
      }

      if (struct.isSetBusinessLine()) {
        oprot.writeI32(struct.businessLine);
      }

      if (struct.isSetBusinessStartTime()) {
        oprot.writeString(struct.businessStartTime);
      }

      if (struct.isSetBusinessEndTime()) {
        oprot.writeString(struct.businessEndTime);
      }

      if (struct.isSetMdcPoiId()) {
        oprot.writeI32(struct.mdcPoiId);
      }

      if (struct.isSetTenantId()) {
        oprot.writeI32(struct.tenantId);
      }

      if (struct.isSetCityLocationId()) {
        oprot.writeI32(struct.cityLocationId);
      }

      if (struct.isSetCityLocationName()) {
        oprot.writeString(struct.cityLocationName);
      }

      if (struct.isSetLocationId()) {
        oprot.writeI32(struct.locationId);
      }

      if (struct.isSetLocationName()) {
        oprot.writeString(struct.locationName);
      }

      if (struct.isSetProvinceId()) {
        oprot.writeI32(struct.provinceId);
      }

      if (struct.isSetProvinceName()) {
        oprot.writeString(struct.provinceName);
      }

      if (struct.isSetBrandName()) {
        oprot.writeString(struct.brandName);
      }

      if (struct.isSetLatitude()) {
        oprot.writeDouble(struct.latitude);
      }

      if (struct.isSetLongitude()) {
        oprot.writeDouble(struct.longitude);
      }

      if (struct.isSetBusinessLineType()) {
        oprot.writeI32(struct.businessLineType);
      }

      if (struct.isSetCreatorName()) {
        oprot.writeString(struct.creatorName);
      }

      if (struct.isSetModifierName()) {
        oprot.writeString(struct.modifierName);
      }

      if (struct.isSetTestAccount()) {
        oprot.writeI32(struct.testAccount);
      }

      if (struct.isSetActiveCode()) {
        oprot.writeString(struct.activeCode);
      }

      if (struct.isSetHouseNumber()) {
        oprot.writeString(struct.houseNumber);
      }

      if (struct.isSetLockTime()) {
        oprot.writeI64(struct.lockTime);
      }

      if (struct.isSetNewMdcPoiId()) {
        oprot.writeI64(struct.newMdcPoiId);
      }

      if (struct.isSetOrgCode()) {
        oprot.writeString(struct.orgCode);
      }

      if (struct.isSetCooperationMode()) {
        oprot.writeI32(struct.cooperationMode);
      }
    }

    @Override
    public void read(TProtocol prot, PoiCoreInfoTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // Reads the 42-position bitmap that write sent. Each value below is read only if its
      // position is set, in the same order as written.
      BitSet incoming = iprot.readBitSet(42);
      if (incoming.get(0)) {
        // Reading sets the presence bit explicitly, because assigning the public field alone would
        // leave it clear.
        struct.poiId = iprot.readI32();
        struct.setPoiIdIsSet(true);
      }

      if (incoming.get(1)) {
        struct.orgId = iprot.readI32();
        struct.setOrgIdIsSet(true);
      }

      if (incoming.get(2)) {
        struct.merchantNo = iprot.readString();
        // This call changes nothing, since the non-null assignment above already made merchantNo
        // present.
        struct.setMerchantNoIsSet(true);
      }

      if (incoming.get(3)) {
        struct.poiName = iprot.readString();
        struct.setPoiNameIsSet(true);
      }

      if (incoming.get(4)) {
        struct.phone = iprot.readString();
        struct.setPhoneIsSet(true);
      }

      if (incoming.get(5)) {
        // The element code 8 is supplied here because the writer sent only the count. The list is
        // presized from it.
        TList cityList = new TList((byte)8, iprot.readI32());
        struct.city = new ArrayList(cityList.size);

        for(int i = 0; i < cityList.size; ++i) {
          int element = iprot.readI32();
          struct.city.add(element);
        }

        struct.setCityIsSet(true);
      }

      if (incoming.get(6)) {
        struct.address = iprot.readString();
        struct.setAddressIsSet(true);
      }

      if (incoming.get(7)) {
        struct.cateId = iprot.readI32();
        struct.setCateIdIsSet(true);
      }

      if (incoming.get(8)) {
        // Each new PoiCateTO reads itself from the same protocol, so elements must be read in
        // exactly the order they were written.
        TList cateHierarchyList = new TList((byte)12, iprot.readI32());
        struct.cateHierarchy = new ArrayList(cateHierarchyList.size);

        for(int i = 0; i < cateHierarchyList.size; ++i) {
          PoiCateTO element = new PoiCateTO();
          element.read(iprot);
          struct.cateHierarchy.add(element);
        }

        struct.setCateHierarchyIsSet(true);
      }

      if (incoming.get(9)) {
        struct.brandId = iprot.readI32();
        struct.setBrandIdIsSet(true);
      }

      if (incoming.get(10)) {
        struct.logo = iprot.readString();
        struct.setLogoIsSet(true);
      }

      if (incoming.get(11)) {
        struct.poiStatus = iprot.readI32();
        struct.setPoiStatusIsSet(true);
      }

      if (incoming.get(12)) {
        struct.openStatus = iprot.readI32();
        struct.setOpenStatusIsSet(true);
      }

      if (incoming.get(13)) {
        struct.mdcStatus = iprot.readI32();
        struct.setMdcStatusIsSet(true);
      }

      if (incoming.get(14)) {
        struct.creator = iprot.readI32();
        struct.setCreatorIsSet(true);
      }

      if (incoming.get(15)) {
        struct.createdTime = iprot.readI64();
        struct.setCreatedTimeIsSet(true);
      }

      if (incoming.get(16)) {
        struct.modifier = iprot.readI32();
        struct.setModifierIsSet(true);
      }

      if (incoming.get(17)) {
        struct.modifiedTime = iprot.readI64();
        struct.setModifiedTimeIsSet(true);
      }

      if (incoming.get(18)) {
        struct.businessLine = iprot.readI32();
        struct.setBusinessLineIsSet(true);
      }

      if (incoming.get(19)) {
        struct.businessStartTime = iprot.readString();
        struct.setBusinessStartTimeIsSet(true);
      }

      if (incoming.get(20)) {
        struct.businessEndTime = iprot.readString();
        struct.setBusinessEndTimeIsSet(true);
      }

      if (incoming.get(21)) {
        struct.mdcPoiId = iprot.readI32();
        struct.setMdcPoiIdIsSet(true);
      }

      if (incoming.get(22)) {
        struct.tenantId = iprot.readI32();
        struct.setTenantIdIsSet(true);
      }

      if (incoming.get(23)) {
        struct.cityLocationId = iprot.readI32();
        struct.setCityLocationIdIsSet(true);
      }

      if (incoming.get(24)) {
        struct.cityLocationName = iprot.readString();
        struct.setCityLocationNameIsSet(true);
      }

      if (incoming.get(25)) {
        struct.locationId = iprot.readI32();
        struct.setLocationIdIsSet(true);
      }

      if (incoming.get(26)) {
        struct.locationName = iprot.readString();
        struct.setLocationNameIsSet(true);
      }

      if (incoming.get(27)) {
        struct.provinceId = iprot.readI32();
        struct.setProvinceIdIsSet(true);
      }

      if (incoming.get(28)) {
        struct.provinceName = iprot.readString();
        struct.setProvinceNameIsSet(true);
      }

      if (incoming.get(29)) {
        struct.brandName = iprot.readString();
        struct.setBrandNameIsSet(true);
      }

      if (incoming.get(30)) {
        struct.latitude = iprot.readDouble();
        struct.setLatitudeIsSet(true);
      }

      if (incoming.get(31)) {
        struct.longitude = iprot.readDouble();
        struct.setLongitudeIsSet(true);
      }

      if (incoming.get(32)) {
        struct.businessLineType = iprot.readI32();
        struct.setBusinessLineTypeIsSet(true);
      }

      if (incoming.get(33)) {
        struct.creatorName = iprot.readString();
        struct.setCreatorNameIsSet(true);
      }

      if (incoming.get(34)) {
        struct.modifierName = iprot.readString();
        struct.setModifierNameIsSet(true);
      }

      if (incoming.get(35)) {
        struct.testAccount = iprot.readI32();
        struct.setTestAccountIsSet(true);
      }

      if (incoming.get(36)) {
        struct.activeCode = iprot.readString();
        struct.setActiveCodeIsSet(true);
      }

      if (incoming.get(37)) {
        struct.houseNumber = iprot.readString();
        struct.setHouseNumberIsSet(true);
      }

      if (incoming.get(38)) {
        struct.lockTime = iprot.readI64();
        struct.setLockTimeIsSet(true);
      }

      if (incoming.get(39)) {
        struct.newMdcPoiId = iprot.readI64();
        struct.setNewMdcPoiIdIsSet(true);
      }

      // orgCode at position 40, mirroring the writer.
      if (incoming.get(40)) {
        struct.orgCode = iprot.readString();
        struct.setOrgCodeIsSet(true);
      }

      // Position 41, the last of the 42 positions covered by the bitmap read.
      if (incoming.get(41)) {
        struct.cooperationMode = iprot.readI32();
        struct.setCooperationModeIsSet(true);
      }

    }
  }

  /**
   * Builds a new standard scheme on each call.
   */
  private static class PoiCoreInfoTOStandardSchemeFactory implements SchemeFactory {
    private PoiCoreInfoTOStandardSchemeFactory() {
    }

    @Override
    public PoiCoreInfoTO.PoiCoreInfoTOStandardScheme getScheme() {
      return new PoiCoreInfoTO.PoiCoreInfoTOStandardScheme();
    }
  }

  /**
   * Field-tagged encoding. Every value is preceded by its descriptor, so the reader dispatches on
   * each incoming id rather than on its position.
   */
  private static class PoiCoreInfoTOStandardScheme extends StandardScheme<PoiCoreInfoTO> {
    private PoiCoreInfoTOStandardScheme() {
    }

    /**
     * Loops over incoming fields until one whose type member is 0. Each field whose id and type code
     * match is stored, and anything else goes to TProtocolUtil.skip. The object is not cleared first,
     * so fields absent from the input keep their prior values, and every primitive that arrives
     * gets its presence bit set.
     */
    @Override
    public void read(TProtocol iprot, PoiCoreInfoTO struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // A field with type equal to 0 ends the struct: the protocol's readStructEnd call follows, then validate,
        // then return.
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // Dispatches on the incoming id held in schemeField.id. Ids not listed, such as 41, fall to the default
        // branch.
        switch(schemeField.id) {
          case 1:
            // Id 1 must arrive with type code 8. A poiId sent with another code goes to
            // TProtocolUtil.skip, and poiId keeps its old value and bit.
            if (schemeField.type == 8) {
              struct.poiId = iprot.readI32();
              struct.setPoiIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == 8) {
              struct.orgId = iprot.readI32();
              struct.setOrgIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == 11) {
              struct.merchantNo = iprot.readString();
              struct.setMerchantNoIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == 11) {
              struct.poiName = iprot.readString();
              struct.setPoiNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5:
            if (schemeField.type == 11) {
              struct.phone = iprot.readString();
              struct.setPhoneIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6:
            if (schemeField.type == 15) {
              // city is rebuilt as a fresh ArrayList, replacing any list the object held, and each
              // int is read in turn. The protocol's readListEnd call follows the loop, before presence is
              // marked.
              TList cityList = iprot.readListBegin();
              struct.city = new ArrayList(cityList.size);

              for(int i = 0; i < cityList.size; ++i) {
                int element = iprot.readI32();
                struct.city.add(element);
              }

              iprot.readListEnd();
              struct.setCityIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7:
            if (schemeField.type == 11) {
              struct.address = iprot.readString();
              struct.setAddressIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8:
            if (schemeField.type == 8) {
              struct.cateId = iprot.readI32();
              struct.setCateIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9:
            if (schemeField.type == 15) {
              TList cateHierarchyList = iprot.readListBegin();
              struct.cateHierarchy = new ArrayList(cateHierarchyList.size);

              for(int i = 0; i < cateHierarchyList.size; ++i) {
                // Each element is a new PoiCateTO that reads itself from the same protocol.
                PoiCateTO element = new PoiCateTO();
                element.read(iprot);
                struct.cateHierarchy.add(element);
              }

              iprot.readListEnd();
              struct.setCateHierarchyIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10:
            if (schemeField.type == 8) {
              struct.brandId = iprot.readI32();
              struct.setBrandIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11:
            if (schemeField.type == 11) {
              struct.logo = iprot.readString();
              struct.setLogoIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12:
            if (schemeField.type == 8) {
              struct.poiStatus = iprot.readI32();
              struct.setPoiStatusIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13:
            if (schemeField.type == 8) {
              struct.openStatus = iprot.readI32();
              struct.setOpenStatusIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14:
            if (schemeField.type == 8) {
              struct.mdcStatus = iprot.readI32();
              struct.setMdcStatusIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15:
            if (schemeField.type == 8) {
              struct.creator = iprot.readI32();
              struct.setCreatorIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16:
            if (schemeField.type == 10) {
              struct.createdTime = iprot.readI64();
              struct.setCreatedTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17:
            if (schemeField.type == 8) {
              struct.modifier = iprot.readI32();
              struct.setModifierIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18:
            if (schemeField.type == 10) {
              struct.modifiedTime = iprot.readI64();
              struct.setModifiedTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19:
            if (schemeField.type == 8) {
              struct.businessLine = iprot.readI32();
              struct.setBusinessLineIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20:
            if (schemeField.type == 11) {
              struct.businessStartTime = iprot.readString();
              struct.setBusinessStartTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21:
            if (schemeField.type == 11) {
              struct.businessEndTime = iprot.readString();
              struct.setBusinessEndTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22:
            if (schemeField.type == 8) {
              struct.mdcPoiId = iprot.readI32();
              struct.setMdcPoiIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23:
            if (schemeField.type == 8) {
              struct.tenantId = iprot.readI32();
              struct.setTenantIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24:
            if (schemeField.type == 8) {
              struct.cityLocationId = iprot.readI32();
              struct.setCityLocationIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25:
            if (schemeField.type == 11) {
              struct.cityLocationName = iprot.readString();
              struct.setCityLocationNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26:
            if (schemeField.type == 8) {
              struct.locationId = iprot.readI32();
              struct.setLocationIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27:
            if (schemeField.type == 11) {
              struct.locationName = iprot.readString();
              struct.setLocationNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 28:
            if (schemeField.type == 8) {
              struct.provinceId = iprot.readI32();
              struct.setProvinceIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 29:
            if (schemeField.type == 11) {
              struct.provinceName = iprot.readString();
              struct.setProvinceNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 30:
            if (schemeField.type == 11) {
              struct.brandName = iprot.readString();
              struct.setBrandNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 31:
            if (schemeField.type == 4) {
              struct.latitude = iprot.readDouble();
              struct.setLatitudeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 32:
            if (schemeField.type == 4) {
              struct.longitude = iprot.readDouble();
              struct.setLongitudeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 33:
            if (schemeField.type == 8) {
              struct.businessLineType = iprot.readI32();
              struct.setBusinessLineTypeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 34:
            if (schemeField.type == 11) {
              struct.creatorName = iprot.readString();
              struct.setCreatorNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 35:
            if (schemeField.type == 11) {
              struct.modifierName = iprot.readString();
              struct.setModifierNameIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 36:
            if (schemeField.type == 8) {
              struct.testAccount = iprot.readI32();
              struct.setTestAccountIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 37:
            if (schemeField.type == 11) {
              struct.activeCode = iprot.readString();
              struct.setActiveCodeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 38:
            if (schemeField.type == 11) {
              struct.houseNumber = iprot.readString();
              struct.setHouseNumberIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 39:
            if (schemeField.type == 10) {
              struct.lockTime = iprot.readI64();
              struct.setLockTimeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 40:
            if (schemeField.type == 10) {
              struct.newMdcPoiId = iprot.readI64();
              struct.setNewMdcPoiIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids jump from 40 to 90 here, matching the descriptors, and ids 41 to 89 fall to the
          // default branch.
          case 90:
            if (schemeField.type == 11) {
              struct.orgCode = iprot.readString();
              struct.setOrgCodeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 91:
            if (schemeField.type == 8) {
              struct.cooperationMode = iprot.readI32();
              struct.setCooperationModeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // An unknown id goes to TProtocolUtil.skip with its type code, and the object is left
          // unchanged for it.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }

        // Called after every field, whether stored or not, before the next field is read.
        iprot.readFieldEnd();
      }
    }

    /**
     * Calls validate, then emits the struct descriptor and each field in id order using the
     * protocol's writeFieldBegin and writeFieldEnd calls. Primitives are always written, set or not, while Strings and Lists
     * are written only when non-null. After a standard-scheme round trip, every primitive
     * therefore comes back marked present.
     */
    @Override
    public void write(TProtocol oprot, PoiCoreInfoTO struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(PoiCoreInfoTO.STRUCT_DESC);
      // poiId is written unconditionally, so an object whose poiId was never set still sends 0
      // under id 1.
      oprot.writeFieldBegin(PoiCoreInfoTO.POI_ID_FIELD_DESC);
      oprot.writeI32(struct.poiId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.ORG_ID_FIELD_DESC);
      oprot.writeI32(struct.orgId);
      oprot.writeFieldEnd();
      // A null String is left out entirely, so on read the field stays absent.
      if (struct.merchantNo != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.MERCHANT_NO_FIELD_DESC);
        oprot.writeString(struct.merchantNo);
        oprot.writeFieldEnd();
      }

      if (struct.poiName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.POI_NAME_FIELD_DESC);
        oprot.writeString(struct.poiName);
        oprot.writeFieldEnd();
      }

      if (struct.phone != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.PHONE_FIELD_DESC);
        oprot.writeString(struct.phone);
        oprot.writeFieldEnd();
      }

      if (struct.city != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.CITY_FIELD_DESC);
        // The list header carries element code 8 and the current size. A null Integer in city
        // throws NullPointerException when intValue unboxes it.
        oprot.writeListBegin(new TList((byte)8, struct.city.size()));

        Iterator<Integer> cityIterator = struct.city.iterator();
        while(cityIterator.hasNext()) {
          oprot.writeI32(cityIterator.next().intValue());
        }

        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }

      if (struct.address != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.ADDRESS_FIELD_DESC);
        oprot.writeString(struct.address);
        oprot.writeFieldEnd();
      }

      // cateId is written even when unset, unlike the absent String and List fields around it.
      oprot.writeFieldBegin(PoiCoreInfoTO.CATE_ID_FIELD_DESC);
      oprot.writeI32(struct.cateId);
      oprot.writeFieldEnd();
      if (struct.cateHierarchy != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.CATE_HIERARCHY_FIELD_DESC);
        // The header carries element code 12 and the size, and each PoiCateTO then writes itself.
        oprot.writeListBegin(new TList((byte)12, struct.cateHierarchy.size()));

        Iterator<PoiCateTO> cateHierarchyIterator = struct.cateHierarchy.iterator();
        while(cateHierarchyIterator.hasNext()) {
          cateHierarchyIterator.next().write(oprot);
        }

        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.BRAND_ID_FIELD_DESC);
      oprot.writeI32(struct.brandId);
      oprot.writeFieldEnd();
      if (struct.logo != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.LOGO_FIELD_DESC);
        oprot.writeString(struct.logo);
        oprot.writeFieldEnd();
      }

      // The status and audit ints from id 12 to id 19 are all written unconditionally, one after
      // another.
      oprot.writeFieldBegin(PoiCoreInfoTO.POI_STATUS_FIELD_DESC);
      oprot.writeI32(struct.poiStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.OPEN_STATUS_FIELD_DESC);
      oprot.writeI32(struct.openStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.MDC_STATUS_FIELD_DESC);
      oprot.writeI32(struct.mdcStatus);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.CREATOR_FIELD_DESC);
      oprot.writeI32(struct.creator);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.CREATED_TIME_FIELD_DESC);
      oprot.writeI64(struct.createdTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.MODIFIER_FIELD_DESC);
      oprot.writeI32(struct.modifier);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.MODIFIED_TIME_FIELD_DESC);
      oprot.writeI64(struct.modifiedTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.BUSINESS_LINE_FIELD_DESC);
      oprot.writeI32(struct.businessLine);
      oprot.writeFieldEnd();
      if (struct.businessStartTime != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.BUSINESS_START_TIME_FIELD_DESC);
        oprot.writeString(struct.businessStartTime);
        oprot.writeFieldEnd();
      }

      if (struct.businessEndTime != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.BUSINESS_END_TIME_FIELD_DESC);
        oprot.writeString(struct.businessEndTime);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.MDC_POI_ID_FIELD_DESC);
      oprot.writeI32(struct.mdcPoiId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.TENANT_ID_FIELD_DESC);
      oprot.writeI32(struct.tenantId);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.CITY_LOCATION_ID_FIELD_DESC);
      oprot.writeI32(struct.cityLocationId);
      oprot.writeFieldEnd();
      if (struct.cityLocationName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.CITY_LOCATION_NAME_FIELD_DESC);
        oprot.writeString(struct.cityLocationName);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.LOCATION_ID_FIELD_DESC);
      oprot.writeI32(struct.locationId);
      oprot.writeFieldEnd();
      if (struct.locationName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.LOCATION_NAME_FIELD_DESC);
        oprot.writeString(struct.locationName);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.PROVINCE_ID_FIELD_DESC);
      oprot.writeI32(struct.provinceId);
      oprot.writeFieldEnd();
      if (struct.provinceName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.PROVINCE_NAME_FIELD_DESC);
        oprot.writeString(struct.provinceName);
        oprot.writeFieldEnd();
      }

      if (struct.brandName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.BRAND_NAME_FIELD_DESC);
        oprot.writeString(struct.brandName);
        oprot.writeFieldEnd();
      }

      // Both coordinates are always written, so a fresh object sends 0.0 for each.
      oprot.writeFieldBegin(PoiCoreInfoTO.LATITUDE_FIELD_DESC);
      oprot.writeDouble(struct.latitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.LONGITUDE_FIELD_DESC);
      oprot.writeDouble(struct.longitude);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.BUSINESS_LINE_TYPE_FIELD_DESC);
      oprot.writeI32(struct.businessLineType);
      oprot.writeFieldEnd();
      if (struct.creatorName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.CREATOR_NAME_FIELD_DESC);
        oprot.writeString(struct.creatorName);
        oprot.writeFieldEnd();
      }

      if (struct.modifierName != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.MODIFIER_NAME_FIELD_DESC);
        oprot.writeString(struct.modifierName);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.TEST_ACCOUNT_FIELD_DESC);
      oprot.writeI32(struct.testAccount);
      oprot.writeFieldEnd();
      if (struct.activeCode != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.ACTIVE_CODE_FIELD_DESC);
        oprot.writeString(struct.activeCode);
        oprot.writeFieldEnd();
      }

      if (struct.houseNumber != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.HOUSE_NUMBER_FIELD_DESC);
        oprot.writeString(struct.houseNumber);
        oprot.writeFieldEnd();
      }

      oprot.writeFieldBegin(PoiCoreInfoTO.LOCK_TIME_FIELD_DESC);
      oprot.writeI64(struct.lockTime);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PoiCoreInfoTO.NEW_MDC_POI_ID_FIELD_DESC);
      oprot.writeI64(struct.newMdcPoiId);
      oprot.writeFieldEnd();
      // orgCode is written under id 90 right after id 40, following declaration order rather than
      // a dense numbering.
      if (struct.orgCode != null) {
        oprot.writeFieldBegin(PoiCoreInfoTO.ORG_CODE_FIELD_DESC);
        oprot.writeString(struct.orgCode);
        oprot.writeFieldEnd();
      }

      // cooperationMode, id 91, is the last field written.
      oprot.writeFieldBegin(PoiCoreInfoTO.COOPERATION_MODE_FIELD_DESC);
      oprot.writeI32(struct.cooperationMode);
      oprot.writeFieldEnd();
      // The protocol's writeFieldStop and writeStructEnd calls come after cooperationMode and end the method.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  /**
   * One constant per field, each carrying its wire id and name. The constants are the keys for
   * metaDataMap, setFieldValue, getFieldValue and isSet.
   */
  public static enum _Fields implements TFieldIdEnum {
    /**
     * Constants are declared in id order, which is also the iteration order of EnumMap and
     * EnumSet.
     */
    POI_ID((short)1, "poiId"),
    ORG_ID((short)2, "orgId"),
    MERCHANT_NO((short)3, "merchantNo"),
    POI_NAME((short)4, "poiName"),
    PHONE((short)5, "phone"),
    CITY((short)6, "city"),
    ADDRESS((short)7, "address"),
    CATE_ID((short)8, "cateId"),
    CATE_HIERARCHY((short)9, "cateHierarchy"),
    BRAND_ID((short)10, "brandId"),
    LOGO((short)11, "logo"),
    POI_STATUS((short)12, "poiStatus"),
    OPEN_STATUS((short)13, "openStatus"),
    MDC_STATUS((short)14, "mdcStatus"),
    CREATOR((short)15, "creator"),
    CREATED_TIME((short)16, "createdTime"),
    MODIFIER((short)17, "modifier"),
    MODIFIED_TIME((short)18, "modifiedTime"),
    BUSINESS_LINE((short)19, "businessLine"),
    BUSINESS_START_TIME((short)20, "businessStartTime"),
    BUSINESS_END_TIME((short)21, "businessEndTime"),
    MDC_POI_ID((short)22, "mdcPoiId"),
    TENANT_ID((short)23, "tenantId"),
    CITY_LOCATION_ID((short)24, "cityLocationId"),
    CITY_LOCATION_NAME((short)25, "cityLocationName"),
    LOCATION_ID((short)26, "locationId"),
    LOCATION_NAME((short)27, "locationName"),
    PROVINCE_ID((short)28, "provinceId"),
    PROVINCE_NAME((short)29, "provinceName"),
    BRAND_NAME((short)30, "brandName"),
    LATITUDE((short)31, "latitude"),
    LONGITUDE((short)32, "longitude"),
    BUSINESS_LINE_TYPE((short)33, "businessLineType"),
    CREATOR_NAME((short)34, "creatorName"),
    MODIFIER_NAME((short)35, "modifierName"),
    TEST_ACCOUNT((short)36, "testAccount"),
    ACTIVE_CODE((short)37, "activeCode"),
    HOUSE_NUMBER((short)38, "houseNumber"),
    LOCK_TIME((short)39, "lockTime"),
    NEW_MDC_POI_ID((short)40, "newMdcPoiId"),
    /**
     * Ids 90 and 91 come straight after 40, with no constants in between.
     */
    ORG_CODE((short)90, "orgCode"),
    COOPERATION_MODE((short)91, "cooperationMode");

    /**
     * Name-to-constant index filled by the static block below. Its keys are the exact camelCase
     * field names.
     */
    private static final Map<String, PoiCoreInfoTO._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * A switch over ids 1 to 40, with 90 and 91 handled in the default branch. Any other id,
     * including 0 and negatives, returns null.
     */
    public static PoiCoreInfoTO._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return POI_ID;
        case 2:
          return ORG_ID;
        case 3:
          return MERCHANT_NO;
        case 4:
          return POI_NAME;
        case 5:
          return PHONE;
        case 6:
          return CITY;
        case 7:
          return ADDRESS;
        case 8:
          return CATE_ID;
        case 9:
          return CATE_HIERARCHY;
        case 10:
          return BRAND_ID;
        case 11:
          return LOGO;
        case 12:
          return POI_STATUS;
        case 13:
          return OPEN_STATUS;
        case 14:
          return MDC_STATUS;
        case 15:
          return CREATOR;
        case 16:
          return CREATED_TIME;
        case 17:
          return MODIFIER;
        case 18:
          return MODIFIED_TIME;
        case 19:
          return BUSINESS_LINE;
        case 20:
          return BUSINESS_START_TIME;
        case 21:
          return BUSINESS_END_TIME;
        case 22:
          return MDC_POI_ID;
        case 23:
          return TENANT_ID;
        case 24:
          return CITY_LOCATION_ID;
        case 25:
          return CITY_LOCATION_NAME;
        case 26:
          return LOCATION_ID;
        case 27:
          return LOCATION_NAME;
        case 28:
          return PROVINCE_ID;
        case 29:
          return PROVINCE_NAME;
        case 30:
          return BRAND_NAME;
        case 31:
          return LATITUDE;
        case 32:
          return LONGITUDE;
        case 33:
          return BUSINESS_LINE_TYPE;
        case 34:
          return CREATOR_NAME;
        case 35:
          return MODIFIER_NAME;
        case 36:
          return TEST_ACCOUNT;
        case 37:
          return ACTIVE_CODE;
        case 38:
          return HOUSE_NUMBER;
        case 39:
          return LOCK_TIME;
        case 40:
          return NEW_MDC_POI_ID;
        default:
          // The two high ids lie outside the dense case labels, so they are tested here.
          if (fieldId == 90) {
            return ORG_CODE;
          } else if (fieldId == 91) {
            return COOPERATION_MODE;
          } else {
            return null;
          }
      }
    }

    /**
     * Performs the same lookup but turns null into IllegalArgumentException naming the id; 41, for
     * example, gives the message Field 41 doesn't exist!
     */
    public static PoiCoreInfoTO._Fields findByThriftIdOrThrow(int fieldId) {
      PoiCoreInfoTO._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    /**
     * Exact, case-sensitive lookup that returns null for unknown names; POI_ID, for example, finds
     * nothing where poiId succeeds.
     */
    public static PoiCoreInfoTO._Fields findByName(String name) {
      return byName.get(name);
    }

    /**
     * Enum constructors run before the static block, while byName is still null. That is why
     * byName is filled in the static block rather than here.
     */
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
      // Indexes every constant by getFieldName once, at class initialization. All names are
      // distinct, so the map ends up with 42 entries.
      Iterator<PoiCoreInfoTO._Fields> fieldIterator = EnumSet.allOf(PoiCoreInfoTO._Fields.class).iterator();

      while(fieldIterator.hasNext()) {
        PoiCoreInfoTO._Fields field = fieldIterator.next();
        byName.put(field.getFieldName(), field);
      }

    }
  }
}
