/*
 * Holds a ten-field record as a Thrift struct and moves it to and from Thrift protocols and Java
 * serialization. The eight primitive fields track presence in a shared bit vector, while the two
 * String fields count as present when non-null. Setters, unsetters, clear, the copy constructor,
 * compareTo and both wire schemes all read or write that presence state. read and write choose a
 * scheme from the protocol's scheme class. The standard scheme writes tagged fields, while the
 * tuple scheme writes a presence bitmap followed by only the present values, and Java
 * serialization goes through write and read over the compact protocol.
 */
package com.sankuai.sjst.rms.ls.market.to;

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
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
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

/**
 * 过期服务结构体
 */
@TypeDoc(name = "ServiceTO", description = "过期服务结构体", category = TypeCategory.STRUCT)
public class ServiceTO implements Serializable, Cloneable, TBase<ServiceTO, ServiceTO._Fields> {
    /**
     * Struct descriptor handed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("ServiceTO");

    /**
     * Each descriptor pairs a field name with its Thrift type code (10 is I64, 8 is I32, 11 is
     * STRING) and its field id. The standard scheme writes these before each value, and its reader
     * checks the same ids and types, so changing one here without the matching case in read breaks
     * round trips.
     */
    private static final TField ID_FIELD_DESC = new TField("id", (byte)10, (short)1);
    private static final TField SERVICE_ID_FIELD_DESC = new TField("serviceId", (byte)8, (short)2);
    private static final TField SERVICE_NAME_FIELD_DESC = new TField("serviceName", (byte)11, (short)3);
    private static final TField SERVICE_PACK_TYPE_FIELD_DESC = new TField("servicePackType", (byte)8, (short)4);
    private static final TField SERVICE_TYPE_FIELD_DESC = new TField("serviceType", (byte)8, (short)5);
    private static final TField START_DATE_FIELD_DESC = new TField("startDate", (byte)10, (short)6);
    private static final TField END_DATE_FIELD_DESC = new TField("endDate", (byte)10, (short)7);
    private static final TField EXPIRE_BEFORE_REMIND_DAYS_FIELD_DESC = new TField("expireBeforeRemindDays", (byte)8, (short)8);
    private static final TField EXPIRE_AFTER_REMIND_DAYS_FIELD_DESC = new TField("expireAfterRemindDays", (byte)8, (short)9);
    private static final TField OPERATION_TEXT_FIELD_DESC = new TField("operationText", (byte)11, (short)10);

    /**
     * Maps a protocol's scheme class to the factory that builds this struct's reader and writer.
     * read and write look up by getScheme(), so a protocol reporting any other scheme class gets
     * null here and fails with a NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
      schemes.put(StandardScheme.class, new ServiceTOStandardSchemeFactory());
      schemes.put(TupleScheme.class, new ServiceTOTupleSchemeFactory());
    }

    /**
     * These fields are public and can be assigned directly. Assigning a primitive that way does
     * not raise its presence bit, so the tuple scheme and compareTo still treat it as unset; use
     * the setters to keep value and bit in step.
     */
    public long id;
    public int serviceId;
    public String serviceName;
    public int servicePackType;
    public int serviceType;
    public long startDate;
    public long endDate;
    public int expireBeforeRemindDays;
    public int expireAfterRemindDays;
    public String operationText;

    /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
    public enum _Fields implements TFieldIdEnum {
        /**
         * Thrift field ids 1 to 10 in declaration order. These ids are what go on the wire, and
         * findByThriftId must list the same mapping.
         */
        ID((short)1, "id"),
        SERVICE_ID((short)2, "serviceId"),
        SERVICE_NAME((short)3, "serviceName"),
        SERVICE_PACK_TYPE((short)4, "servicePackType"),
        SERVICE_TYPE((short)5, "serviceType"),
        START_DATE((short)6, "startDate"),
        END_DATE((short)7, "endDate"),
        EXPIRE_BEFORE_REMIND_DAYS((short)8, "expireBeforeRemindDays"),
        EXPIRE_AFTER_REMIND_DAYS((short)9, "expireAfterRemindDays"),
        OPERATION_TEXT((short)10, "operationText");

        /**
         * Name-to-constant index, filled once in the static block from each constant's field name;
         * it backs findByName.
         */
        private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

        static {
          for (_Fields field : EnumSet.allOf(_Fields.class)) {
            byName.put(field.getFieldName(), field);
          }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
          // Ids outside 1..10 return null, and fieldForId passes that null straight to its
          // callers.
          switch(fieldId) {
            case 1: // ID
              return ID;
            case 2: // SERVICE_ID
              return SERVICE_ID;
            case 3: // SERVICE_NAME
              return SERVICE_NAME;
            case 4: // SERVICE_PACK_TYPE
              return SERVICE_PACK_TYPE;
            case 5: // SERVICE_TYPE
              return SERVICE_TYPE;
            case 6: // START_DATE
              return START_DATE;
            case 7: // END_DATE
              return END_DATE;
            case 8: // EXPIRE_BEFORE_REMIND_DAYS
              return EXPIRE_BEFORE_REMIND_DAYS;
            case 9: // EXPIRE_AFTER_REMIND_DAYS
              return EXPIRE_AFTER_REMIND_DAYS;
            case 10: // OPERATION_TEXT
              return OPERATION_TEXT;
            default:
              return null;
          }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
          // Wraps findByThriftId for callers that treat an unknown id as an error; for example, 11
          // throws with the message "Field 11 doesn't exist!".
          _Fields fields = findByThriftId(fieldId);
          if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
          return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
          // Exact, case-sensitive HashMap lookup on the wire name: "serviceId" finds SERVICE_ID,
          // but "service_id" returns null.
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
    private static final int __ID_ISSET_ID = 0;
    /**
     * Bit positions 1 to 7 continue after __ID_ISSET_ID at 0 and cover the remaining primitive
     * fields. The two String fields have no bit, because null already marks them absent.
     */
    private static final int __SERVICEID_ISSET_ID = 1;
    private static final int __SERVICEPACKTYPE_ISSET_ID = 2;
    private static final int __SERVICETYPE_ISSET_ID = 3;
    private static final int __STARTDATE_ISSET_ID = 4;
    private static final int __ENDDATE_ISSET_ID = 5;
    private static final int __EXPIREBEFOREREMINDDAYS_ISSET_ID = 6;
    private static final int __EXPIREAFTERREMINDDAYS_ISSET_ID = 7;
    /**
     * Presence bits for the primitive fields, sized for the eight positions above. clear and the
     * unset methods drop bits; the setters, the value constructor and both readers raise them.
     */
    private BitSet __isset_bit_vector = new BitSet(8);

    /**
     * Per-field metadata keyed by _Fields. Requirement type 3 is Thrift's default requirement, and
     * each value type repeats the code from the matching field descriptor. The map is wrapped
     * read-only and registered with FieldMetaData, so generic Thrift code can look up this class's
     * fields.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
      Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
      tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte)3, 
          new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.SERVICE_ID, new FieldMetaData("serviceId", (byte)3, 
          new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.SERVICE_NAME, new FieldMetaData("serviceName", (byte)3, 
          new FieldValueMetaData((byte)11)));
      tmpMap.put(_Fields.SERVICE_PACK_TYPE, new FieldMetaData("servicePackType", (byte)3, 
          new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.SERVICE_TYPE, new FieldMetaData("serviceType", (byte)3, 
          new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.START_DATE, new FieldMetaData("startDate", (byte)3, 
          new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.END_DATE, new FieldMetaData("endDate", (byte)3, 
          new FieldValueMetaData((byte)10)));
      tmpMap.put(_Fields.EXPIRE_BEFORE_REMIND_DAYS, new FieldMetaData("expireBeforeRemindDays", (byte)3, 
          new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.EXPIRE_AFTER_REMIND_DAYS, new FieldMetaData("expireAfterRemindDays", (byte)3, 
          new FieldValueMetaData((byte)8)));
      tmpMap.put(_Fields.OPERATION_TEXT, new FieldMetaData("operationText", (byte)3, 
          new FieldValueMetaData((byte)11)));
      metaDataMap = Collections.unmodifiableMap(tmpMap);
      FieldMetaData.addStructMetaDataMap(ServiceTO.class, metaDataMap);
    }

    /**
     * Leaves every field unset: primitives are 0, Strings are null, and no presence bit is set.
     */
    public ServiceTO() {
    }

    /**
     * Marks all eight primitive fields present, even when a value is 0. The two Strings count as
     * present only if the arguments are non-null.
     */
    public ServiceTO(
      long id,
      int serviceId,
      String serviceName,
      int servicePackType,
      int serviceType,
      long startDate,
      long endDate,
      int expireBeforeRemindDays,
      int expireAfterRemindDays,
      String operationText)
    {
      this();
      this.id = id;
      setIdIsSet(true);
      this.serviceId = serviceId;
      setServiceIdIsSet(true);
      this.serviceName = serviceName;
      this.servicePackType = servicePackType;
      setServicePackTypeIsSet(true);
      this.serviceType = serviceType;
      setServiceTypeIsSet(true);
      this.startDate = startDate;
      setStartDateIsSet(true);
      this.endDate = endDate;
      setEndDateIsSet(true);
      this.expireBeforeRemindDays = expireBeforeRemindDays;
      setExpireBeforeRemindDaysIsSet(true);
      this.expireAfterRemindDays = expireAfterRemindDays;
      setExpireAfterRemindDaysIsSet(true);
      this.operationText = operationText;
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ServiceTO(ServiceTO other) {
      // Copies the presence bits rather than recomputing them, so a field unset in other stays
      // unset here even though its value is copied too.
      __isset_bit_vector.clear();
      __isset_bit_vector.or(other.__isset_bit_vector);
      this.id = other.id;
      this.serviceId = other.serviceId;
      // Strings are immutable, so sharing the reference gives an independent copy; a null name
      // stays null.
      if (other.isSetServiceName()) {
        this.serviceName = other.serviceName;
      }
      this.servicePackType = other.servicePackType;
      this.serviceType = other.serviceType;
      this.startDate = other.startDate;
      this.endDate = other.endDate;
      this.expireBeforeRemindDays = other.expireBeforeRemindDays;
      this.expireAfterRemindDays = other.expireAfterRemindDays;
      if (other.isSetOperationText()) {
        this.operationText = other.operationText;
      }
    }

    @Override
    public ServiceTO deepCopy() {
      // The copy constructor builds a new bit vector, so changes to presence or values on the copy
      // never reach this instance.
      return new ServiceTO(this);
    }

    @Override
    public void clear() {
      setIdIsSet(false);
      this.id = 0;
      setServiceIdIsSet(false);
      this.serviceId = 0;
      this.serviceName = null;
      setServicePackTypeIsSet(false);
      this.servicePackType = 0;
      setServiceTypeIsSet(false);
      this.serviceType = 0;
      setStartDateIsSet(false);
      this.startDate = 0;
      setEndDateIsSet(false);
      this.endDate = 0;
      setExpireBeforeRemindDaysIsSet(false);
      this.expireBeforeRemindDays = 0;
      setExpireAfterRemindDaysIsSet(false);
      this.expireAfterRemindDays = 0;
      this.operationText = null;
    }

    public long getId() {
      return this.id;
    }

    /**
     * Returns this so setters chain; for example, new ServiceTO().setId(5).setServiceId(2) leaves
     * bits 0 and 1 set.
     */
    public ServiceTO setId(long id) {
      this.id = id;
      setIdIsSet(true);
      return this;
    }

    /**
     * Drops only the presence bit. The old value stays in id and is still returned by getId,
     * compared by equals and written by the standard scheme.
     */
    public void unsetId() {
      __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
      return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    /**
     * Sets or clears bit 0 without touching id. The readers call this with true right after
     * assigning the field.
     */
    public void setIdIsSet(boolean value) {
      __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public int getServiceId() {
      return this.serviceId;
    }

    public ServiceTO setServiceId(int serviceId) {
      this.serviceId = serviceId;
      setServiceIdIsSet(true);
      return this;
    }

    public void unsetServiceId() {
      __isset_bit_vector.clear(__SERVICEID_ISSET_ID);
    }

    /** Returns true if field serviceId is set (has been assigned a value) and false otherwise */
    public boolean isSetServiceId() {
      return __isset_bit_vector.get(__SERVICEID_ISSET_ID);
    }

    public void setServiceIdIsSet(boolean value) {
      __isset_bit_vector.set(__SERVICEID_ISSET_ID, value);
    }

    public String getServiceName() {
      return this.serviceName;
    }

    /**
     * There is no presence bit to raise: a non-null argument makes the field present, and passing
     * null unsets it.
     */
    public ServiceTO setServiceName(String serviceName) {
      this.serviceName = serviceName;
      return this;
    }

    /**
     * Nulling the string is itself the presence change, since this field has no bit.
     */
    public void unsetServiceName() {
      this.serviceName = null;
    }

    /** Returns true if field serviceName is set (has been assigned a value) and false otherwise */
    public boolean isSetServiceName() {
      return this.serviceName != null;
    }

    /**
     * Only false has an effect. true cannot make a null name present, so presence follows the
     * value alone.
     */
    public void setServiceNameIsSet(boolean value) {
      if (!value) {
        this.serviceName = null;
      }
    }

    public int getServicePackType() {
      return this.servicePackType;
    }

    public ServiceTO setServicePackType(int servicePackType) {
      this.servicePackType = servicePackType;
      setServicePackTypeIsSet(true);
      return this;
    }

    public void unsetServicePackType() {
      __isset_bit_vector.clear(__SERVICEPACKTYPE_ISSET_ID);
    }

    /** Returns true if field servicePackType is set (has been assigned a value) and false otherwise */
    public boolean isSetServicePackType() {
      return __isset_bit_vector.get(__SERVICEPACKTYPE_ISSET_ID);
    }

    public void setServicePackTypeIsSet(boolean value) {
      __isset_bit_vector.set(__SERVICEPACKTYPE_ISSET_ID, value);
    }

    public int getServiceType() {
      return this.serviceType;
    }

    public ServiceTO setServiceType(int serviceType) {
      this.serviceType = serviceType;
      setServiceTypeIsSet(true);
      return this;
    }

    public void unsetServiceType() {
      __isset_bit_vector.clear(__SERVICETYPE_ISSET_ID);
    }

    /** Returns true if field serviceType is set (has been assigned a value) and false otherwise */
    public boolean isSetServiceType() {
      return __isset_bit_vector.get(__SERVICETYPE_ISSET_ID);
    }

    public void setServiceTypeIsSet(boolean value) {
      __isset_bit_vector.set(__SERVICETYPE_ISSET_ID, value);
    }

    public long getStartDate() {
      return this.startDate;
    }

    public ServiceTO setStartDate(long startDate) {
      this.startDate = startDate;
      setStartDateIsSet(true);
      return this;
    }

    public void unsetStartDate() {
      __isset_bit_vector.clear(__STARTDATE_ISSET_ID);
    }

    /** Returns true if field startDate is set (has been assigned a value) and false otherwise */
    public boolean isSetStartDate() {
      return __isset_bit_vector.get(__STARTDATE_ISSET_ID);
    }

    public void setStartDateIsSet(boolean value) {
      __isset_bit_vector.set(__STARTDATE_ISSET_ID, value);
    }

    public long getEndDate() {
      return this.endDate;
    }

    public ServiceTO setEndDate(long endDate) {
      this.endDate = endDate;
      setEndDateIsSet(true);
      return this;
    }

    public void unsetEndDate() {
      __isset_bit_vector.clear(__ENDDATE_ISSET_ID);
    }

    /** Returns true if field endDate is set (has been assigned a value) and false otherwise */
    public boolean isSetEndDate() {
      return __isset_bit_vector.get(__ENDDATE_ISSET_ID);
    }

    public void setEndDateIsSet(boolean value) {
      __isset_bit_vector.set(__ENDDATE_ISSET_ID, value);
    }

    public int getExpireBeforeRemindDays() {
      return this.expireBeforeRemindDays;
    }

    public ServiceTO setExpireBeforeRemindDays(int expireBeforeRemindDays) {
      this.expireBeforeRemindDays = expireBeforeRemindDays;
      setExpireBeforeRemindDaysIsSet(true);
      return this;
    }

    public void unsetExpireBeforeRemindDays() {
      __isset_bit_vector.clear(__EXPIREBEFOREREMINDDAYS_ISSET_ID);
    }

    /** Returns true if field expireBeforeRemindDays is set (has been assigned a value) and false otherwise */
    public boolean isSetExpireBeforeRemindDays() {
      return __isset_bit_vector.get(__EXPIREBEFOREREMINDDAYS_ISSET_ID);
    }

    public void setExpireBeforeRemindDaysIsSet(boolean value) {
      __isset_bit_vector.set(__EXPIREBEFOREREMINDDAYS_ISSET_ID, value);
    }

    public int getExpireAfterRemindDays() {
      return this.expireAfterRemindDays;
    }

    public ServiceTO setExpireAfterRemindDays(int expireAfterRemindDays) {
      this.expireAfterRemindDays = expireAfterRemindDays;
      setExpireAfterRemindDaysIsSet(true);
      return this;
    }

    public void unsetExpireAfterRemindDays() {
      __isset_bit_vector.clear(__EXPIREAFTERREMINDDAYS_ISSET_ID);
    }

    /** Returns true if field expireAfterRemindDays is set (has been assigned a value) and false otherwise */
    public boolean isSetExpireAfterRemindDays() {
      return __isset_bit_vector.get(__EXPIREAFTERREMINDDAYS_ISSET_ID);
    }

    public void setExpireAfterRemindDaysIsSet(boolean value) {
      __isset_bit_vector.set(__EXPIREAFTERREMINDDAYS_ISSET_ID, value);
    }

    public String getOperationText() {
      return this.operationText;
    }

    public ServiceTO setOperationText(String operationText) {
      this.operationText = operationText;
      return this;
    }

    public void unsetOperationText() {
      this.operationText = null;
    }

    /** Returns true if field operationText is set (has been assigned a value) and false otherwise */
    public boolean isSetOperationText() {
      return this.operationText != null;
    }

    public void setOperationTextIsSet(boolean value) {
      if (!value) {
        this.operationText = null;
      }
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
      switch (field) {
      case ID:
        if (value == null) {
          unsetId();
        } else {
          setId((Long)value);
        }
        break;

      case SERVICE_ID:
        if (value == null) {
          unsetServiceId();
        } else {
          setServiceId((Integer)value);
        }
        break;

      case SERVICE_NAME:
        if (value == null) {
          unsetServiceName();
        } else {
          setServiceName((String)value);
        }
        break;

      case SERVICE_PACK_TYPE:
        if (value == null) {
          unsetServicePackType();
        } else {
          setServicePackType((Integer)value);
        }
        break;

      case SERVICE_TYPE:
        if (value == null) {
          unsetServiceType();
        } else {
          setServiceType((Integer)value);
        }
        break;

      case START_DATE:
        if (value == null) {
          unsetStartDate();
        } else {
          setStartDate((Long)value);
        }
        break;

      case END_DATE:
        if (value == null) {
          unsetEndDate();
        } else {
          setEndDate((Long)value);
        }
        break;

      case EXPIRE_BEFORE_REMIND_DAYS:
        if (value == null) {
          unsetExpireBeforeRemindDays();
        } else {
          setExpireBeforeRemindDays((Integer)value);
        }
        break;

      case EXPIRE_AFTER_REMIND_DAYS:
        if (value == null) {
          unsetExpireAfterRemindDays();
        } else {
          setExpireAfterRemindDays((Integer)value);
        }
        break;

      case OPERATION_TEXT:
        if (value == null) {
          unsetOperationText();
        } else {
          setOperationText((String)value);
        }
        break;

      }
    }

    @Override
    public Object getFieldValue(_Fields field) {
      // Boxes primitive fields: ID yields a Long and SERVICE_ID an Integer. Unset primitives still
      // return their stored value, so callers that need presence must ask isSet.
      switch (field) {
      case ID:
        return getId();

      case SERVICE_ID:
        return getServiceId();

      case SERVICE_NAME:
        return getServiceName();

      case SERVICE_PACK_TYPE:
        return getServicePackType();

      case SERVICE_TYPE:
        return getServiceType();

      case START_DATE:
        return getStartDate();

      case END_DATE:
        return getEndDate();

      case EXPIRE_BEFORE_REMIND_DAYS:
        return getExpireBeforeRemindDays();

      case EXPIRE_AFTER_REMIND_DAYS:
        return getExpireAfterRemindDays();

      case OPERATION_TEXT:
        return getOperationText();

      }
      // Reached only if a constant were missing from the switch above. A null field fails earlier,
      // with NullPointerException, when the switch reads it.
      throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    @Override
    public boolean isSet(_Fields field) {
      // Unlike getFieldValue and setFieldValue, which fail with NullPointerException on null, this
      // method rejects null with IllegalArgumentException.
      if (field == null) {
        throw new IllegalArgumentException();
      }

      switch (field) {
      case ID:
        return isSetId();
      case SERVICE_ID:
        return isSetServiceId();
      case SERVICE_NAME:
        return isSetServiceName();
      case SERVICE_PACK_TYPE:
        return isSetServicePackType();
      case SERVICE_TYPE:
        return isSetServiceType();
      case START_DATE:
        return isSetStartDate();
      case END_DATE:
        return isSetEndDate();
      case EXPIRE_BEFORE_REMIND_DAYS:
        return isSetExpireBeforeRemindDays();
      case EXPIRE_AFTER_REMIND_DAYS:
        return isSetExpireAfterRemindDays();
      case OPERATION_TEXT:
        return isSetOperationText();
      }
      throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
      // Delegates to the typed overload only for ServiceTO instances; any other type, and null, is
      // unequal.
      if (that == null)
        return false;
      if (that instanceof ServiceTO)
        return this.equals((ServiceTO)that);
      return false;
    }

    /**
     * Primitive fields are compared by value alone, ignoring presence bits, so an unset id of 0
     * equals a set id of 0. The Strings are equal when both are null, or when both are non-null
     * and equal.
     */
    public boolean equals(ServiceTO that) {
      if (that == null)
        return false;

      if (this.id != that.id)
        return false;

      if (this.serviceId != that.serviceId)
        return false;

      // The true && prefix does not change the result. A name present on only one side makes the
      // objects unequal.
      boolean this_present_serviceName = true && this.isSetServiceName();
      boolean that_present_serviceName = true && that.isSetServiceName();
      if (this_present_serviceName || that_present_serviceName) {
        if (!(this_present_serviceName && that_present_serviceName))
          return false;
        if (!this.serviceName.equals(that.serviceName))
          return false;
      }

      if (this.servicePackType != that.servicePackType)
        return false;

      if (this.serviceType != that.serviceType)
        return false;

      if (this.startDate != that.startDate)
        return false;

      if (this.endDate != that.endDate)
        return false;

      if (this.expireBeforeRemindDays != that.expireBeforeRemindDays)
        return false;

      if (this.expireAfterRemindDays != that.expireAfterRemindDays)
        return false;

      boolean this_present_operationText = true && this.isSetOperationText();
      boolean that_present_operationText = true && that.isSetOperationText();
      if (this_present_operationText || that_present_operationText) {
        if (!(this_present_operationText && that_present_operationText))
          return false;
        if (!this.operationText.equals(that.operationText))
          return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      // Every instance returns 0, which keeps hashCode consistent with equals for any field
      // values.
      return 0;
    }

    @Override
    public int compareTo(ServiceTO other) {
      // An instance of another class is ordered against this one by class name alone.
      if (!getClass().equals(other.getClass())) {
        return getClass().getName().compareTo(other.getClass().getName());
      }

      int lastComparison = 0;

      lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      // Checking only this side's bit is enough, because the step above already returned unless
      // both bits match.
      if (isSetId()) {
        lastComparison = TBaseHelper.compareTo(this.id, other.id);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetServiceId()).compareTo(other.isSetServiceId());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetServiceId()) {
        lastComparison = TBaseHelper.compareTo(this.serviceId, other.serviceId);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetServiceName()).compareTo(other.isSetServiceName());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetServiceName()) {
        lastComparison = TBaseHelper.compareTo(this.serviceName, other.serviceName);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetServicePackType()).compareTo(other.isSetServicePackType());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetServicePackType()) {
        lastComparison = TBaseHelper.compareTo(this.servicePackType, other.servicePackType);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetServiceType()).compareTo(other.isSetServiceType());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetServiceType()) {
        lastComparison = TBaseHelper.compareTo(this.serviceType, other.serviceType);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetStartDate()).compareTo(other.isSetStartDate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetStartDate()) {
        lastComparison = TBaseHelper.compareTo(this.startDate, other.startDate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetEndDate()).compareTo(other.isSetEndDate());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetEndDate()) {
        lastComparison = TBaseHelper.compareTo(this.endDate, other.endDate);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetExpireBeforeRemindDays()).compareTo(other.isSetExpireBeforeRemindDays());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetExpireBeforeRemindDays()) {
        lastComparison = TBaseHelper.compareTo(this.expireBeforeRemindDays, other.expireBeforeRemindDays);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetExpireAfterRemindDays()).compareTo(other.isSetExpireAfterRemindDays());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetExpireAfterRemindDays()) {
        lastComparison = TBaseHelper.compareTo(this.expireAfterRemindDays, other.expireAfterRemindDays);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      lastComparison = Boolean.valueOf(isSetOperationText()).compareTo(other.isSetOperationText());
      if (lastComparison != 0) {
        return lastComparison;
      }
      if (isSetOperationText()) {
        lastComparison = TBaseHelper.compareTo(this.operationText, other.operationText);
        if (lastComparison != 0) {
          return lastComparison;
        }
      }
      return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
      // Returns null for an unknown id instead of throwing.
      return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(TProtocol iprot) throws TException {
      // Chooses the scheme from the protocol's getScheme class. One struct therefore reads from
      // tagged protocols through the standard scheme and from TTupleProtocol through the tuple
      // scheme. Reading assigns into this instance without clearing it first, so fields absent
      // from the input keep their earlier values.
      schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(TProtocol oprot) throws TException {
      // Uses the same lookup as read. Writer and reader must use the same scheme, because the
      // tuple form carries no field ids or type codes.
      schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
      // Prints every field regardless of presence, so an unset primitive shows its stored value,
      // such as id:0, and a null String prints as null.
      StringBuilder sb = new StringBuilder("ServiceTO(");

      sb.append("id:");
      sb.append(this.id);
      sb.append(", ");
      sb.append("serviceId:");
      sb.append(this.serviceId);
      sb.append(", ");
      sb.append("serviceName:");
      if (this.serviceName == null) {
        sb.append("null");
      } else {
        sb.append(this.serviceName);
      }
      sb.append(", ");
      sb.append("servicePackType:");
      sb.append(this.servicePackType);
      sb.append(", ");
      sb.append("serviceType:");
      sb.append(this.serviceType);
      sb.append(", ");
      sb.append("startDate:");
      sb.append(this.startDate);
      sb.append(", ");
      sb.append("endDate:");
      sb.append(this.endDate);
      sb.append(", ");
      sb.append("expireBeforeRemindDays:");
      sb.append(this.expireBeforeRemindDays);
      sb.append(", ");
      sb.append("expireAfterRemindDays:");
      sb.append(this.expireAfterRemindDays);
      sb.append(", ");
      sb.append("operationText:");
      if (this.operationText == null) {
        sb.append("null");
      } else {
        sb.append(this.operationText);
      }
      sb.append(")");
      return sb.toString();
    }

    public void validate() throws TException {
    }

    /**
     * Java serialization writes the struct through Thrift's compact protocol over the object
     * stream. A TException is wrapped in IOException because this hook may only throw IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
      try {
        // The compact protocol resolves to the standard scheme, which writes every primitive
        // field. As a result, all eight bits come back set after a Java round trip, even if some
        // were unset before.
        write(new TCompactProtocol(new TIOStreamTransport(out)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      try {
        // Deserialization runs neither this class's constructors nor its field initializers, so
        // the bit vector would be null without this line. BitSet grows as bits are set, so the
        // initial size of 1 does not limit the eight bits used.
        __isset_bit_vector = new BitSet(1);
        read(new TCompactProtocol(new TIOStreamTransport(in)));
      } catch (TException te) {
        throw new IOException(te);
      }
    }

    private static class ServiceTOStandardSchemeFactory implements SchemeFactory {
      @Override
      public ServiceTOStandardScheme getScheme() {
        // Builds a fresh, stateless standard scheme for each read or write call.
        return new ServiceTOStandardScheme();
      }
    }

    /**
     * Tagged-field encoding: each field is preceded by its id and type code, and a stop marker
     * ends the struct.
     */
    private static class ServiceTOStandardScheme extends StandardScheme<ServiceTO> {

      @Override
      public void read(TProtocol iprot, ServiceTO struct) throws TException {
        TField schemeField;
        iprot.readStructBegin();
        while (true)
        {
          // Reads field headers until the stop field. Fields may arrive in any order, since each
          // is dispatched by its id.
          schemeField = iprot.readFieldBegin();
          // field type 0 marks the end of the struct
          if (schemeField.type == 0) { 
            break;
          }
          switch (schemeField.id) {
            case 1: // ID
              // A field whose wire type differs from the expected I64 is skipped rather than read.
              // This leaves id at its previous value, and unset if it was unset before.
              if (schemeField.type == 10) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 2: // SERVICE_ID
              // Type code 8 (I32) guards the read. serviceId, the two type fields and both
              // remind-day counts all use this same check.
              if (schemeField.type == 8) {
                struct.serviceId = iprot.readI32();
                struct.setServiceIdIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 3: // SERVICE_NAME
              if (schemeField.type == 11) {
                struct.serviceName = iprot.readString();
                // setServiceNameIsSet(true) does nothing here; presence comes from the non-null
                // string just read.
                struct.setServiceNameIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 4: // SERVICE_PACK_TYPE
              if (schemeField.type == 8) {
                struct.servicePackType = iprot.readI32();
                struct.setServicePackTypeIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 5: // SERVICE_TYPE
              if (schemeField.type == 8) {
                struct.serviceType = iprot.readI32();
                struct.setServiceTypeIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 6: // START_DATE
              if (schemeField.type == 10) {
                struct.startDate = iprot.readI64();
                struct.setStartDateIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 7: // END_DATE
              if (schemeField.type == 10) {
                struct.endDate = iprot.readI64();
                struct.setEndDateIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 8: // EXPIRE_BEFORE_REMIND_DAYS
              if (schemeField.type == 8) {
                struct.expireBeforeRemindDays = iprot.readI32();
                struct.setExpireBeforeRemindDaysIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 9: // EXPIRE_AFTER_REMIND_DAYS
              if (schemeField.type == 8) {
                struct.expireAfterRemindDays = iprot.readI32();
                struct.setExpireAfterRemindDaysIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            case 10: // OPERATION_TEXT
              if (schemeField.type == 11) {
                struct.operationText = iprot.readString();
                struct.setOperationTextIsSet(true);
              } else { 
                TProtocolUtil.skip(iprot, schemeField.type);
              }
              break;
            default:
              // An unknown id is skipped whole, including any nested data, so input carrying extra
              // fields still parses.
              TProtocolUtil.skip(iprot, schemeField.type);
          }
          iprot.readFieldEnd();
        }
        iprot.readStructEnd();
        struct.validate();
      }

      @Override
      public void write(TProtocol oprot, ServiceTO struct) throws TException {
        // Writes the eight primitive fields whatever their presence bits, so a reader marks them
        // all set. Only the two Strings are left out, and only when they are null.
        struct.validate();

        oprot.writeStructBegin(STRUCT_DESC);
        oprot.writeFieldBegin(ID_FIELD_DESC);
        oprot.writeI64(struct.id);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SERVICE_ID_FIELD_DESC);
        oprot.writeI32(struct.serviceId);
        oprot.writeFieldEnd();
        // A null String is left out entirely, so a reader keeps its own existing value for that
        // field.
        if (struct.serviceName != null) {
          oprot.writeFieldBegin(SERVICE_NAME_FIELD_DESC);
          oprot.writeString(struct.serviceName);
          oprot.writeFieldEnd();
        }
        oprot.writeFieldBegin(SERVICE_PACK_TYPE_FIELD_DESC);
        oprot.writeI32(struct.servicePackType);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(SERVICE_TYPE_FIELD_DESC);
        oprot.writeI32(struct.serviceType);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(START_DATE_FIELD_DESC);
        oprot.writeI64(struct.startDate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(END_DATE_FIELD_DESC);
        oprot.writeI64(struct.endDate);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(EXPIRE_BEFORE_REMIND_DAYS_FIELD_DESC);
        oprot.writeI32(struct.expireBeforeRemindDays);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(EXPIRE_AFTER_REMIND_DAYS_FIELD_DESC);
        oprot.writeI32(struct.expireAfterRemindDays);
        oprot.writeFieldEnd();
        if (struct.operationText != null) {
          oprot.writeFieldBegin(OPERATION_TEXT_FIELD_DESC);
          oprot.writeString(struct.operationText);
          oprot.writeFieldEnd();
        }
        // The stop marker tells the reader's loop where the struct ends.
        oprot.writeFieldStop();
        oprot.writeStructEnd();
      }

    }

    private static class ServiceTOTupleSchemeFactory implements SchemeFactory {
      @Override
      public ServiceTOTupleScheme getScheme() {
        // Builds a fresh tuple scheme per call, mirroring the standard factory.
        return new ServiceTOTupleScheme();
      }
    }

    /**
     * Compact positional encoding used with TTupleProtocol: a 10-bit presence map followed by only
     * the present values, in field-id order, with no ids or type codes.
     */
    private static class ServiceTOTupleScheme extends TupleScheme<ServiceTO> {

      @Override
      public void write(TProtocol prot, ServiceTO struct) throws TException {
        // The cast fails with ClassCastException for any protocol other than TTupleProtocol.
        TTupleProtocol oprot = (TTupleProtocol) prot;
        // Bit i marks field id i+1. Example: with only id and serviceName set, bits 0 and 2 are
        // set, and an I64 followed by a string comes after the map.
        BitSet optionals = new BitSet();
        if (struct.isSetId()) {
          optionals.set(0);
        }
        if (struct.isSetServiceId()) {
          optionals.set(1);
        }
        if (struct.isSetServiceName()) {
          optionals.set(2);
        }
        if (struct.isSetServicePackType()) {
          optionals.set(3);
        }
        if (struct.isSetServiceType()) {
          optionals.set(4);
        }
        if (struct.isSetStartDate()) {
          optionals.set(5);
        }
        if (struct.isSetEndDate()) {
          optionals.set(6);
        }
        if (struct.isSetExpireBeforeRemindDays()) {
          optionals.set(7);
        }
        if (struct.isSetExpireAfterRemindDays()) {
          optionals.set(8);
        }
        if (struct.isSetOperationText()) {
          optionals.set(9);
        }
        // The width 10 must match readBitSet(10) in read, because both sides depend on the same
        // field count.
        oprot.writeBitSet(optionals, 10);
        // Values must be written in the same order in which read checks the bits, since nothing on
        // the wire tells them apart.
        if (struct.isSetId()) {
          oprot.writeI64(struct.id);
        }
        if (struct.isSetServiceId()) {
          oprot.writeI32(struct.serviceId);
        }
        if (struct.isSetServiceName()) {
          oprot.writeString(struct.serviceName);
        }
        if (struct.isSetServicePackType()) {
          oprot.writeI32(struct.servicePackType);
        }
        if (struct.isSetServiceType()) {
          oprot.writeI32(struct.serviceType);
        }
        if (struct.isSetStartDate()) {
          oprot.writeI64(struct.startDate);
        }
        if (struct.isSetEndDate()) {
          oprot.writeI64(struct.endDate);
        }
        if (struct.isSetExpireBeforeRemindDays()) {
          oprot.writeI32(struct.expireBeforeRemindDays);
        }
        if (struct.isSetExpireAfterRemindDays()) {
          oprot.writeI32(struct.expireAfterRemindDays);
        }
        if (struct.isSetOperationText()) {
          oprot.writeString(struct.operationText);
        }
      }

      @Override
      public void read(TProtocol prot, ServiceTO struct) throws TException {
        TTupleProtocol iprot = (TTupleProtocol) prot;
        // Reads the same 10-bit map that write produced, before any values.
        BitSet incoming = iprot.readBitSet(10);
        // Only flagged fields are read and marked. Unflagged ones keep whatever value and bit this
        // instance already had.
        if (incoming.get(0)) {
          struct.id = iprot.readI64();
          struct.setIdIsSet(true);
        }
        if (incoming.get(1)) {
          struct.serviceId = iprot.readI32();
          struct.setServiceIdIsSet(true);
        }
        if (incoming.get(2)) {
          struct.serviceName = iprot.readString();
          struct.setServiceNameIsSet(true);
        }
        if (incoming.get(3)) {
          struct.servicePackType = iprot.readI32();
          struct.setServicePackTypeIsSet(true);
        }
        if (incoming.get(4)) {
          struct.serviceType = iprot.readI32();
          struct.setServiceTypeIsSet(true);
        }
        if (incoming.get(5)) {
          struct.startDate = iprot.readI64();
          struct.setStartDateIsSet(true);
        }
        if (incoming.get(6)) {
          struct.endDate = iprot.readI64();
          struct.setEndDateIsSet(true);
        }
        if (incoming.get(7)) {
          struct.expireBeforeRemindDays = iprot.readI32();
          struct.setExpireBeforeRemindDaysIsSet(true);
        }
        if (incoming.get(8)) {
          struct.expireAfterRemindDays = iprot.readI32();
          struct.setExpireAfterRemindDaysIsSet(true);
        }
        if (incoming.get(9)) {
          struct.operationText = iprot.readString();
          struct.setOperationTextIsSet(true);
        }
      }
    }

}
