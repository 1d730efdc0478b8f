/*
 * Holds one POS permission settings payload (roles, per-role permission lists, accounts,
 * code-to-URL lists, account relations, cloud codes, permission info and two nested config
 * structs) as a Thrift struct whose nine public fields are all optional, with null meaning unset.
 * Callers fill it through fluent setters or the lazy add/put helpers, and the Thrift runtime moves
 * it through read and write, which pick a Standard or Tuple scheme from the static schemes map.
 * The Standard scheme tags each value with the TField descriptors and _Fields ids. The Tuple
 * scheme instead sends a nine-bit presence set and then the values in fixed id order. Java
 * serialization is routed through the same read and write methods over a compact protocol.
 */
package com.sankuai.sjst.rms.permission.thrift.model.pm;

import com.sankuai.sjst.rms.permission.thrift.model.account.BasicAccountTO;
import com.sankuai.sjst.rms.permission.thrift.model.account.DcbAccountRelationTO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Pos 权限设置
 */
public class PosPermissionSettingsTO implements Serializable, Cloneable, TBase<PosPermissionSettingsTO, PosPermissionSettingsTO._Fields> {
  /**
   * Struct descriptor handed to the protocol at the start of a Standard-scheme write; the name
   * travels only as metadata, and fields are matched by id.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PosPermissionSettingsTO");

  /**
   * Each descriptor pairs a field name with its wire type and numeric id; ids 1 to 9 must stay
   * equal to the _Fields ids and the case labels in the Standard reader, or peers will decode
   * values into the wrong fields.
   */
  private static final TField ROLES_FIELD_DESC = new TField("roles", TType.LIST, (short)1);
  private static final TField ROLE_PERMISSIONS_FIELD_DESC = new TField("rolePermissions", TType.MAP, (short)2);
  private static final TField ACCTS_FIELD_DESC = new TField("accts", TType.LIST, (short)3);
  private static final TField CODE_URL_MAP_FIELD_DESC = new TField("codeUrlMap", TType.MAP, (short)4);
  private static final TField DCB_ACCT_MAP_FIELD_DESC = new TField("dcbAcctMap", TType.MAP, (short)5);
  private static final TField CLOUD_CODES_FIELD_DESC = new TField("cloudCodes", TType.LIST, (short)6);
  private static final TField PERMISSION_INFO_FIELD_DESC = new TField("permissionInfo", TType.LIST, (short)7);
  private static final TField SWITCH_CONFIG_FIELD_DESC = new TField("switchConfig", TType.STRUCT, (short)8);
  private static final TField POI_PERMISSION_FIELD_DESC = new TField("poiPermission", TType.STRUCT, (short)9);

  /**
   * Registry from scheme class to factory, filled once in the static block below and only read
   * afterwards; read and write look up the factory here on every call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Only these two scheme classes are registered, so any lookup key other than
    // StandardScheme.class or TupleScheme.class yields null.
    schemes.put(StandardScheme.class, new PosPermissionSettingsTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PosPermissionSettingsTOTupleSchemeFactory());
  }

  /**
   * Public and mutable, so callers may assign directly; null is the only unset marker, and an
   * empty list counts as set.
   */
  public List<RoleTO> roles;
  /**
   * Keyed by a long; the Standard writer tags keys as I64 and values as lists of structs, matching
   * the metadata below.
   */
  public Map<Long,List<PermissionTO>> rolePermissions;
  public List<BasicAccountTO> accts;
  /**
   * Keyed by an int; each value is a list, and a null list stored as a value fails at write time
   * when its size is taken.
   */
  public Map<Integer,List<URLResourceTO>> codeUrlMap;
  public Map<Integer,DcbAccountRelationTO> dcbAcctMap;
  /**
   * Plain integers, written one by one as I32 values; a null element fails when it is unboxed
   * during write.
   */
  public List<Integer> cloudCodes;
  public List<PermissionInfoTO> permissionInfo;
  /**
   * Nested struct fields; they are copied through their own copy constructors and written through
   * their own write methods.
   */
  public PosPermissionSwitchConfigTO switchConfig;
  public PosPoiPermissionTO poiPermission;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    ROLES((short)1, "roles"),
    ROLE_PERMISSIONS((short)2, "rolePermissions"),
    ACCTS((short)3, "accts"),
    CODE_URL_MAP((short)4, "codeUrlMap"),
    DCB_ACCT_MAP((short)5, "dcbAcctMap"),
    CLOUD_CODES((short)6, "cloudCodes"),
    PERMISSION_INFO((short)7, "permissionInfo"),
    SWITCH_CONFIG((short)8, "switchConfig"),
    POI_PERMISSION((short)9, "poiPermission");

    /**
     * Lookup table from field name to constant, built once when the enum class initializes.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Keys come from getFieldName, so they are the camel-case names such as "rolePermissions",
      // not the constant names.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch instead of a table, so lookup is constant time and needs no extra state.
      switch(fieldId) {
        case 1: // ROLES
          return ROLES;
        case 2: // ROLE_PERMISSIONS
          return ROLE_PERMISSIONS;
        case 3: // ACCTS
          return ACCTS;
        case 4: // CODE_URL_MAP
          return CODE_URL_MAP;
        case 5: // DCB_ACCT_MAP
          return DCB_ACCT_MAP;
        case 6: // CLOUD_CODES
          return CLOUD_CODES;
        case 7: // PERMISSION_INFO
          return PERMISSION_INFO;
        case 8: // SWITCH_CONFIG
          return SWITCH_CONFIG;
        case 9: // POI_PERMISSION
          return POI_PERMISSION;
        // Any id outside 1 to 9, for example 0 or 10, maps to null; callers such as fieldForId
        // must handle that.
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // Example: findByThriftIdOrThrow(12) throws with the message "Field 12 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the camel-case name: "roles" finds ROLES, while "ROLES"
      // returns null.
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  /**
   * Per-field type description built once at class load; it mirrors the nested shapes that the two
   * schemes encode by hand.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in _Fields declaration order, so iteration runs by ascending id.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // DEFAULT requirement on every field means none is mandatory, which matches the Tuple scheme's
    // presence bit for each of the nine fields.
    tmpMap.put(_Fields.ROLES, new FieldMetaData("roles", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, RoleTO.class))));
    // Shape is map of I64 key to list of PermissionTO structs; the nesting must match what the
    // schemes read and write.
    tmpMap.put(_Fields.ROLE_PERMISSIONS, new FieldMetaData("rolePermissions", TFieldRequirementType.DEFAULT,
        new MapMetaData(TType.MAP,
            new FieldValueMetaData(TType.I64),
            new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, PermissionTO.class)))));
    tmpMap.put(_Fields.ACCTS, new FieldMetaData("accts", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, BasicAccountTO.class))));
    tmpMap.put(_Fields.CODE_URL_MAP, new FieldMetaData("codeUrlMap", TFieldRequirementType.DEFAULT,
        new MapMetaData(TType.MAP,
            new FieldValueMetaData(TType.I32),
            new ListMetaData(TType.LIST,
                new StructMetaData(TType.STRUCT, URLResourceTO.class)))));
    tmpMap.put(_Fields.DCB_ACCT_MAP, new FieldMetaData("dcbAcctMap", TFieldRequirementType.DEFAULT,
        new MapMetaData(TType.MAP,
            new FieldValueMetaData(TType.I32),
            new StructMetaData(TType.STRUCT, DcbAccountRelationTO.class))));
    tmpMap.put(_Fields.CLOUD_CODES, new FieldMetaData("cloudCodes", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new FieldValueMetaData(TType.I32))));
    tmpMap.put(_Fields.PERMISSION_INFO, new FieldMetaData("permissionInfo", TFieldRequirementType.DEFAULT,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PermissionInfoTO.class))));
    tmpMap.put(_Fields.SWITCH_CONFIG, new FieldMetaData("switchConfig", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, PosPermissionSwitchConfigTO.class)));
    tmpMap.put(_Fields.POI_PERMISSION, new FieldMetaData("poiPermission", TFieldRequirementType.DEFAULT,
        new StructMetaData(TType.STRUCT, PosPoiPermissionTO.class)));
    // Wrapped unmodifiable so the shared metadata can't be altered through this public field.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class in Thrift's global metadata registry so generic tools can
    // look up field types by struct class.
    FieldMetaData.addStructMetaDataMap(PosPermissionSettingsTO.class, metaDataMap);
  }

  /**
   * Leaves every field null, so a fresh instance reports all nine fields unset and writes an empty
   * struct.
   */
  public PosPermissionSettingsTO() {
  }

  /**
   * Stores the given references as they are, without copying; later changes the caller makes to
   * these collections show through this object.
   */
  public PosPermissionSettingsTO(
    List<RoleTO> roles,
    Map<Long,List<PermissionTO>> rolePermissions,
    List<BasicAccountTO> accts,
    Map<Integer,List<URLResourceTO>> codeUrlMap,
    Map<Integer,DcbAccountRelationTO> dcbAcctMap,
    List<Integer> cloudCodes,
    List<PermissionInfoTO> permissionInfo,
    PosPermissionSwitchConfigTO switchConfig,
    PosPoiPermissionTO poiPermission)
  {
    // Delegates to the no-arg constructor first, which currently has no body.
    this();
    this.roles = roles;
    this.rolePermissions = rolePermissions;
    this.accts = accts;
    this.codeUrlMap = codeUrlMap;
    this.dcbAcctMap = dcbAcctMap;
    this.cloudCodes = cloudCodes;
    this.permissionInfo = permissionInfo;
    this.switchConfig = switchConfig;
    this.poiPermission = poiPermission;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public PosPermissionSettingsTO(PosPermissionSettingsTO other) {
    // Rebuilds each set field with new containers and copied elements, so mutating the copy never
    // touches other; unset fields stay null in the copy.
    if (other.isSetRoles()) {
      // The copy is always an ArrayList, whatever List implementation the source held.
      List<RoleTO> __this__roles = new ArrayList<RoleTO>();
      for (RoleTO other_element : other.roles) {
        __this__roles.add(new RoleTO(other_element));
      }
      this.roles = __this__roles;
    }
    if (other.isSetRolePermissions()) {
      Map<Long,List<PermissionTO>> __this__rolePermissions = new HashMap<Long,List<PermissionTO>>();
      // Copied into a new HashMap, so entry iteration order in the copy may differ from a
      // LinkedHashMap or sorted source.
      for (Map.Entry<Long, List<PermissionTO>> other_element : other.rolePermissions.entrySet()) {

        Long other_element_key = other_element.getKey();
        List<PermissionTO> other_element_value = other_element.getValue();

        // Boxed Long keys are immutable, so the same key object is reused instead of copied.
        Long __this__rolePermissions_copy_key = other_element_key;

        // Each value list is rebuilt element by element; a null value list in the source throws
        // NullPointerException when the loop iterates it.
        List<PermissionTO> __this__rolePermissions_copy_value = new ArrayList<PermissionTO>();
        for (PermissionTO other_element_value_element : other_element_value) {
          __this__rolePermissions_copy_value.add(new PermissionTO(other_element_value_element));
        }

        __this__rolePermissions.put(__this__rolePermissions_copy_key, __this__rolePermissions_copy_value);
      }
      this.rolePermissions = __this__rolePermissions;
    }
    if (other.isSetAccts()) {
      List<BasicAccountTO> __this__accts = new ArrayList<BasicAccountTO>();
      for (BasicAccountTO other_element : other.accts) {
        __this__accts.add(new BasicAccountTO(other_element));
      }
      this.accts = __this__accts;
    }
    if (other.isSetCodeUrlMap()) {
      Map<Integer,List<URLResourceTO>> __this__codeUrlMap = new HashMap<Integer,List<URLResourceTO>>();
      for (Map.Entry<Integer, List<URLResourceTO>> other_element : other.codeUrlMap.entrySet()) {

        Integer other_element_key = other_element.getKey();
        List<URLResourceTO> other_element_value = other_element.getValue();

        Integer __this__codeUrlMap_copy_key = other_element_key;

        List<URLResourceTO> __this__codeUrlMap_copy_value = new ArrayList<URLResourceTO>();
        for (URLResourceTO other_element_value_element : other_element_value) {
          __this__codeUrlMap_copy_value.add(new URLResourceTO(other_element_value_element));
        }

        __this__codeUrlMap.put(__this__codeUrlMap_copy_key, __this__codeUrlMap_copy_value);
      }
      this.codeUrlMap = __this__codeUrlMap;
    }
    if (other.isSetDcbAcctMap()) {
      Map<Integer,DcbAccountRelationTO> __this__dcbAcctMap = new HashMap<Integer,DcbAccountRelationTO>();
      for (Map.Entry<Integer, DcbAccountRelationTO> other_element : other.dcbAcctMap.entrySet()) {

        Integer other_element_key = other_element.getKey();
        DcbAccountRelationTO other_element_value = other_element.getValue();

        Integer __this__dcbAcctMap_copy_key = other_element_key;

        // The map value is a single struct, not a list, so it is copied directly through its own
        // copy constructor.
        DcbAccountRelationTO __this__dcbAcctMap_copy_value = new DcbAccountRelationTO(other_element_value);

        __this__dcbAcctMap.put(__this__dcbAcctMap_copy_key, __this__dcbAcctMap_copy_value);
      }
      this.dcbAcctMap = __this__dcbAcctMap;
    }
    if (other.isSetCloudCodes()) {
      // Integer elements are immutable, so adding the same objects to a new list is enough for
      // independence.
      List<Integer> __this__cloudCodes = new ArrayList<Integer>();
      for (Integer other_element : other.cloudCodes) {
        __this__cloudCodes.add(other_element);
      }
      this.cloudCodes = __this__cloudCodes;
    }
    if (other.isSetPermissionInfo()) {
      List<PermissionInfoTO> __this__permissionInfo = new ArrayList<PermissionInfoTO>();
      for (PermissionInfoTO other_element : other.permissionInfo) {
        __this__permissionInfo.add(new PermissionInfoTO(other_element));
      }
      this.permissionInfo = __this__permissionInfo;
    }
    if (other.isSetSwitchConfig()) {
      // Nested structs are copied through their copy constructors, so the copy owns its own switch
      // config and poi permission objects.
      this.switchConfig = new PosPermissionSwitchConfigTO(other.switchConfig);
    }
    if (other.isSetPoiPermission()) {
      this.poiPermission = new PosPoiPermissionTO(other.poiPermission);
    }
  }

  /**
   * Same as calling the copy constructor with this instance; returns a fully independent copy.
   */
  public PosPermissionSettingsTO deepCopy() {
    return new PosPermissionSettingsTO(this);
  }

  @Override
  public void clear() {
    // Resets to the same state as a freshly built instance: every field null and therefore unset.
    this.roles = null;
    this.rolePermissions = null;
    this.accts = null;
    this.codeUrlMap = null;
    this.dcbAcctMap = null;
    this.cloudCodes = null;
    this.permissionInfo = null;
    this.switchConfig = null;
    this.poiPermission = null;
  }

  /**
   * Returns 0 both for a null list and for an empty list, so use isSetRoles to tell unset from
   * empty.
   */
  public int getRolesSize() {
    return (this.roles == null) ? 0 : this.roles.size();
  }

  public java.util.Iterator<RoleTO> getRolesIterator() {
    // Returns null, not an empty iterator, when roles is unset, unlike getRolesSize which returns
    // 0.
    return (this.roles == null) ? null : this.roles.iterator();
  }

  public void addToRoles(RoleTO elem) {
    // Creates the list on first add, so adding one role to a fresh instance makes roles set with
    // size 1.
    if (this.roles == null) {
      this.roles = new ArrayList<RoleTO>();
    }
    this.roles.add(elem);
  }

  /**
   * Returns the live list, not a copy; changes through it change this struct.
   */
  public List<RoleTO> getRoles() {
    return this.roles;
  }

  /**
   * Returns this for chaining, for example new PosPermissionSettingsTO().setRoles(r).setAccts(a);
   * passing null makes the field unset.
   */
  public PosPermissionSettingsTO setRoles(List<RoleTO> roles) {
    this.roles = roles;
    return this;
  }

  public void unsetRoles() {
    this.roles = null;
  }

  /** Returns true if field roles is set (has been assigned a value) and false otherwise */
  public boolean isSetRoles() {
    return this.roles != null;
  }

  /**
   * Only false has an effect, clearing the list; true does nothing because presence is defined
   * solely by a non-null value.
   */
  public void setRolesIsSet(boolean value) {
    if (!value) {
      this.roles = null;
    }
  }

  public int getRolePermissionsSize() {
    return (this.rolePermissions == null) ? 0 : this.rolePermissions.size();
  }

  /**
   * Creates the map on first put and boxes the key; putting an existing key replaces its whole
   * permission list rather than merging.
   */
  public void putToRolePermissions(long key, List<PermissionTO> val) {
    if (this.rolePermissions == null) {
      this.rolePermissions = new HashMap<Long,List<PermissionTO>>();
    }
    this.rolePermissions.put(key, val);
  }

  public Map<Long,List<PermissionTO>> getRolePermissions() {
    return this.rolePermissions;
  }

  /**
   * Stores the given map reference directly; no defensive copy is made.
   */
  public PosPermissionSettingsTO setRolePermissions(Map<Long,List<PermissionTO>> rolePermissions) {
    this.rolePermissions = rolePermissions;
    return this;
  }

  public void unsetRolePermissions() {
    this.rolePermissions = null;
  }

  /** Returns true if field rolePermissions is set (has been assigned a value) and false otherwise */
  public boolean isSetRolePermissions() {
    return this.rolePermissions != null;
  }

  /**
   * Same rule as for roles: false nulls the map, and true leaves it as is.
   */
  public void setRolePermissionsIsSet(boolean value) {
    if (!value) {
      this.rolePermissions = null;
    }
  }

  /**
   * Counts accounts, with 0 for both unset and empty.
   */
  public int getAcctsSize() {
    return (this.accts == null) ? 0 : this.accts.size();
  }

  public java.util.Iterator<BasicAccountTO> getAcctsIterator() {
    return (this.accts == null) ? null : this.accts.iterator();
  }

  /**
   * Lazily creates an ArrayList, so the first call turns the field from unset to set.
   */
  public void addToAccts(BasicAccountTO elem) {
    if (this.accts == null) {
      this.accts = new ArrayList<BasicAccountTO>();
    }
    this.accts.add(elem);
  }

  public List<BasicAccountTO> getAccts() {
    return this.accts;
  }

  public PosPermissionSettingsTO setAccts(List<BasicAccountTO> accts) {
    this.accts = accts;
    return this;
  }

  public void unsetAccts() {
    this.accts = null;
  }

  /** Returns true if field accts is set (has been assigned a value) and false otherwise */
  public boolean isSetAccts() {
    return this.accts != null;
  }

  public void setAcctsIsSet(boolean value) {
    if (!value) {
      this.accts = null;
    }
  }

  /**
   * Counts keys, not the URL resources inside the value lists; a map with two codes of three URLs
   * each reports 2.
   */
  public int getCodeUrlMapSize() {
    return (this.codeUrlMap == null) ? 0 : this.codeUrlMap.size();
  }

  /**
   * A second put for the same code replaces the earlier URL list.
   */
  public void putToCodeUrlMap(int key, List<URLResourceTO> val) {
    if (this.codeUrlMap == null) {
      this.codeUrlMap = new HashMap<Integer,List<URLResourceTO>>();
    }
    this.codeUrlMap.put(key, val);
  }

  public Map<Integer,List<URLResourceTO>> getCodeUrlMap() {
    return this.codeUrlMap;
  }

  public PosPermissionSettingsTO setCodeUrlMap(Map<Integer,List<URLResourceTO>> codeUrlMap) {
    this.codeUrlMap = codeUrlMap;
    return this;
  }

  public void unsetCodeUrlMap() {
    this.codeUrlMap = null;
  }

  /** Returns true if field codeUrlMap is set (has been assigned a value) and false otherwise */
  public boolean isSetCodeUrlMap() {
    return this.codeUrlMap != null;
  }

  public void setCodeUrlMapIsSet(boolean value) {
    if (!value) {
      this.codeUrlMap = null;
    }
  }

  public int getDcbAcctMapSize() {
    return (this.dcbAcctMap == null) ? 0 : this.dcbAcctMap.size();
  }

  /**
   * Each code maps to exactly one relation struct, so a repeated key overwrites the earlier
   * relation.
   */
  public void putToDcbAcctMap(int key, DcbAccountRelationTO val) {
    if (this.dcbAcctMap == null) {
      this.dcbAcctMap = new HashMap<Integer,DcbAccountRelationTO>();
    }
    this.dcbAcctMap.put(key, val);
  }

  public Map<Integer,DcbAccountRelationTO> getDcbAcctMap() {
    return this.dcbAcctMap;
  }

  public PosPermissionSettingsTO setDcbAcctMap(Map<Integer,DcbAccountRelationTO> dcbAcctMap) {
    this.dcbAcctMap = dcbAcctMap;
    return this;
  }

  public void unsetDcbAcctMap() {
    this.dcbAcctMap = null;
  }

  /** Returns true if field dcbAcctMap is set (has been assigned a value) and false otherwise */
  public boolean isSetDcbAcctMap() {
    return this.dcbAcctMap != null;
  }

  public void setDcbAcctMapIsSet(boolean value) {
    if (!value) {
      this.dcbAcctMap = null;
    }
  }

  public int getCloudCodesSize() {
    return (this.cloudCodes == null) ? 0 : this.cloudCodes.size();
  }

  public java.util.Iterator<Integer> getCloudCodesIterator() {
    return (this.cloudCodes == null) ? null : this.cloudCodes.iterator();
  }

  /**
   * The int is boxed on add; the list is created lazily on first use.
   */
  public void addToCloudCodes(int elem) {
    if (this.cloudCodes == null) {
      this.cloudCodes = new ArrayList<Integer>();
    }
    this.cloudCodes.add(elem);
  }

  public List<Integer> getCloudCodes() {
    return this.cloudCodes;
  }

  public PosPermissionSettingsTO setCloudCodes(List<Integer> cloudCodes) {
    this.cloudCodes = cloudCodes;
    return this;
  }

  public void unsetCloudCodes() {
    this.cloudCodes = null;
  }

  /** Returns true if field cloudCodes is set (has been assigned a value) and false otherwise */
  public boolean isSetCloudCodes() {
    return this.cloudCodes != null;
  }

  /**
   * Passing false discards the current list; true changes nothing.
   */
  public void setCloudCodesIsSet(boolean value) {
    if (!value) {
      this.cloudCodes = null;
    }
  }

  public int getPermissionInfoSize() {
    return (this.permissionInfo == null) ? 0 : this.permissionInfo.size();
  }

  public java.util.Iterator<PermissionInfoTO> getPermissionInfoIterator() {
    return (this.permissionInfo == null) ? null : this.permissionInfo.iterator();
  }

  /**
   * Lazily allocates the permission info list before appending.
   */
  public void addToPermissionInfo(PermissionInfoTO elem) {
    if (this.permissionInfo == null) {
      this.permissionInfo = new ArrayList<PermissionInfoTO>();
    }
    this.permissionInfo.add(elem);
  }

  public List<PermissionInfoTO> getPermissionInfo() {
    return this.permissionInfo;
  }

  public PosPermissionSettingsTO setPermissionInfo(List<PermissionInfoTO> permissionInfo) {
    this.permissionInfo = permissionInfo;
    return this;
  }

  public void unsetPermissionInfo() {
    this.permissionInfo = null;
  }

  /** Returns true if field permissionInfo is set (has been assigned a value) and false otherwise */
  public boolean isSetPermissionInfo() {
    return this.permissionInfo != null;
  }

  public void setPermissionInfoIsSet(boolean value) {
    if (!value) {
      this.permissionInfo = null;
    }
  }

  /**
   * Returns the stored nested struct itself, so changes through it are visible here.
   */
  public PosPermissionSwitchConfigTO getSwitchConfig() {
    return this.switchConfig;
  }

  public PosPermissionSettingsTO setSwitchConfig(PosPermissionSwitchConfigTO switchConfig) {
    this.switchConfig = switchConfig;
    return this;
  }

  public void unsetSwitchConfig() {
    this.switchConfig = null;
  }

  /** Returns true if field switchConfig is set (has been assigned a value) and false otherwise */
  public boolean isSetSwitchConfig() {
    return this.switchConfig != null;
  }

  /**
   * There is no separate flag to set, so true is a no-op and false clears the struct.
   */
  public void setSwitchConfigIsSet(boolean value) {
    if (!value) {
      this.switchConfig = null;
    }
  }

  public PosPoiPermissionTO getPoiPermission() {
    return this.poiPermission;
  }

  public PosPermissionSettingsTO setPoiPermission(PosPoiPermissionTO poiPermission) {
    this.poiPermission = poiPermission;
    return this;
  }

  public void unsetPoiPermission() {
    this.poiPermission = null;
  }

  /** Returns true if field poiPermission is set (has been assigned a value) and false otherwise */
  public boolean isSetPoiPermission() {
    return this.poiPermission != null;
  }

  /**
   * Same presence rule as the other fields: only a null value counts as unset.
   */
  public void setPoiPermissionIsSet(boolean value) {
    if (!value) {
      this.poiPermission = null;
    }
  }

  /**
   * Generic setter keyed by _Fields; a null value unsets the field and anything else goes to the
   * typed setter.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case ROLES:
      if (value == null) {
        unsetRoles();
      } else {
        // The cast to a generic List is unchecked, so a list holding the wrong element type is
        // stored without error and only fails later when an element is used.
        setRoles((List<RoleTO>)value);
      }
      break;

    case ROLE_PERMISSIONS:
      if (value == null) {
        unsetRolePermissions();
      } else {
        setRolePermissions((Map<Long,List<PermissionTO>>)value);
      }
      break;

    case ACCTS:
      if (value == null) {
        unsetAccts();
      } else {
        setAccts((List<BasicAccountTO>)value);
      }
      break;

    case CODE_URL_MAP:
      if (value == null) {
        unsetCodeUrlMap();
      } else {
        setCodeUrlMap((Map<Integer,List<URLResourceTO>>)value);
      }
      break;

    case DCB_ACCT_MAP:
      if (value == null) {
        unsetDcbAcctMap();
      } else {
        setDcbAcctMap((Map<Integer,DcbAccountRelationTO>)value);
      }
      break;

    case CLOUD_CODES:
      if (value == null) {
        unsetCloudCodes();
      } else {
        setCloudCodes((List<Integer>)value);
      }
      break;

    case PERMISSION_INFO:
      if (value == null) {
        unsetPermissionInfo();
      } else {
        setPermissionInfo((List<PermissionInfoTO>)value);
      }
      break;

    case SWITCH_CONFIG:
      if (value == null) {
        unsetSwitchConfig();
      } else {
        // This cast is to a concrete class, so a value of the wrong type throws ClassCastException
        // right here.
        setSwitchConfig((PosPermissionSwitchConfigTO)value);
      }
      break;

    case POI_PERMISSION:
      if (value == null) {
        unsetPoiPermission();
      } else {
        setPoiPermission((PosPoiPermissionTO)value);
      }
      break;

    }
  }

  /**
   * Returns the raw field value, so an unset field yields null rather than an exception.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case ROLES:
      return getRoles();

    case ROLE_PERMISSIONS:
      return getRolePermissions();

    case ACCTS:
      return getAccts();

    case CODE_URL_MAP:
      return getCodeUrlMap();

    case DCB_ACCT_MAP:
      return getDcbAcctMap();

    case CLOUD_CODES:
      return getCloudCodes();

    case PERMISSION_INFO:
      return getPermissionInfo();

    case SWITCH_CONFIG:
      return getSwitchConfig();

    case POI_PERMISSION:
      return getPoiPermission();

    }
    // Reached only if a new constant were added without a case here; a null field argument instead
    // fails earlier, when the switch reads it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly with IllegalArgumentException, unlike getFieldValue where a null
    // argument fails in the switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case ROLES:
      return isSetRoles();
    case ROLE_PERMISSIONS:
      return isSetRolePermissions();
    case ACCTS:
      return isSetAccts();
    case CODE_URL_MAP:
      return isSetCodeUrlMap();
    case DCB_ACCT_MAP:
      return isSetDcbAcctMap();
    case CLOUD_CODES:
      return isSetCloudCodes();
    case PERMISSION_INFO:
      return isSetPermissionInfo();
    case SWITCH_CONFIG:
      return isSetSwitchConfig();
    case POI_PERMISSION:
      return isSetPoiPermission();
    }
    throw new IllegalStateException();
  }

  /**
   * Routes any PosPermissionSettingsTO to the typed overload; other types and null are unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PosPermissionSettingsTO)
      return this.equals((PosPermissionSettingsTO)that);
    return false;
  }

  /**
   * Compares field by field in id order and stops at the first difference.
   */
  public boolean equals(PosPermissionSettingsTO that) {
    if (that == null)
      return false;

    // A field matches when both sides are unset, or both are set and equal; an empty roles list
    // against a null one is unequal because only the null one counts as unset.
    boolean this_present_roles = true && this.isSetRoles();
    boolean that_present_roles = true && that.isSetRoles();
    if (this_present_roles || that_present_roles) {
      if (!(this_present_roles && that_present_roles))
        return false;
      // List equality is order-sensitive, so the same roles in a different order make the structs
      // unequal.
      if (!this.roles.equals(that.roles))
        return false;
    }

    boolean this_present_rolePermissions = true && this.isSetRolePermissions();
    boolean that_present_rolePermissions = true && that.isSetRolePermissions();
    if (this_present_rolePermissions || that_present_rolePermissions) {
      if (!(this_present_rolePermissions && that_present_rolePermissions))
        return false;
      // Map equality ignores entry order but compares each value list in order, so keys may arrive
      // in any order while permissions within a role must match positionally.
      if (!this.rolePermissions.equals(that.rolePermissions))
        return false;
    }

    boolean this_present_accts = true && this.isSetAccts();
    boolean that_present_accts = true && that.isSetAccts();
    if (this_present_accts || that_present_accts) {
      if (!(this_present_accts && that_present_accts))
        return false;
      if (!this.accts.equals(that.accts))
        return false;
    }

    boolean this_present_codeUrlMap = true && this.isSetCodeUrlMap();
    boolean that_present_codeUrlMap = true && that.isSetCodeUrlMap();
    if (this_present_codeUrlMap || that_present_codeUrlMap) {
      if (!(this_present_codeUrlMap && that_present_codeUrlMap))
        return false;
      if (!this.codeUrlMap.equals(that.codeUrlMap))
        return false;
    }

    boolean this_present_dcbAcctMap = true && this.isSetDcbAcctMap();
    boolean that_present_dcbAcctMap = true && that.isSetDcbAcctMap();
    if (this_present_dcbAcctMap || that_present_dcbAcctMap) {
      if (!(this_present_dcbAcctMap && that_present_dcbAcctMap))
        return false;
      // Relation structs are compared through their own equals methods.
      if (!this.dcbAcctMap.equals(that.dcbAcctMap))
        return false;
    }

    boolean this_present_cloudCodes = true && this.isSetCloudCodes();
    boolean that_present_cloudCodes = true && that.isSetCloudCodes();
    if (this_present_cloudCodes || that_present_cloudCodes) {
      if (!(this_present_cloudCodes && that_present_cloudCodes))
        return false;
      if (!this.cloudCodes.equals(that.cloudCodes))
        return false;
    }

    boolean this_present_permissionInfo = true && this.isSetPermissionInfo();
    boolean that_present_permissionInfo = true && that.isSetPermissionInfo();
    if (this_present_permissionInfo || that_present_permissionInfo) {
      if (!(this_present_permissionInfo && that_present_permissionInfo))
        return false;
      if (!this.permissionInfo.equals(that.permissionInfo))
        return false;
    }

    boolean this_present_switchConfig = true && this.isSetSwitchConfig();
    boolean that_present_switchConfig = true && that.isSetSwitchConfig();
    if (this_present_switchConfig || that_present_switchConfig) {
      if (!(this_present_switchConfig && that_present_switchConfig))
        return false;
      if (!this.switchConfig.equals(that.switchConfig))
        return false;
    }

    boolean this_present_poiPermission = true && this.isSetPoiPermission();
    boolean that_present_poiPermission = true && that.isSetPoiPermission();
    if (this_present_poiPermission || that_present_poiPermission) {
      if (!(this_present_poiPermission && that_present_poiPermission))
        return false;
      // The last field checked; reaching the final return means all nine fields matched.
      if (!this.poiPermission.equals(that.poiPermission))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name, then by fields in ascending id order, and returns the first
   * non-zero result.
   */
  @Override
  public int compareTo(PosPermissionSettingsTO other) {
    // A subclass instance compares by class name instead of by content.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Presence is compared first as Boolean, where false sorts before true: if this has roles
    // unset and other has them set, the result is -1.
    lastComparison = Boolean.valueOf(isSetRoles()).compareTo(other.isSetRoles());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The values are compared only when both sides are set, because the presence comparison above
    // already returned if they differ.
    if (isSetRoles()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.roles, other.roles);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRolePermissions()).compareTo(other.isSetRolePermissions());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRolePermissions()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.rolePermissions, other.rolePermissions);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAccts()).compareTo(other.isSetAccts());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAccts()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.accts, other.accts);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCodeUrlMap()).compareTo(other.isSetCodeUrlMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCodeUrlMap()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.codeUrlMap, other.codeUrlMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDcbAcctMap()).compareTo(other.isSetDcbAcctMap());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDcbAcctMap()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.dcbAcctMap, other.dcbAcctMap);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCloudCodes()).compareTo(other.isSetCloudCodes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCloudCodes()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.cloudCodes, other.cloudCodes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPermissionInfo()).compareTo(other.isSetPermissionInfo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPermissionInfo()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.permissionInfo, other.permissionInfo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSwitchConfig()).compareTo(other.isSetSwitchConfig());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSwitchConfig()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.switchConfig, other.switchConfig);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPoiPermission()).compareTo(other.isSetPoiPermission());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPoiPermission()) {      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.poiPermission, other.poiPermission);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Zero only when every field has the same presence and compares equal.
    return 0;
  }

  /**
   * Thin wrapper over findByThriftId, so unknown ids return null.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Looks up the scheme by the key the protocol supplies; a key that is not registered in schemes
   * gives null and the call fails with NullPointerException.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same lookup as read, so the protocol decides between the Standard and Tuple
   * encodings.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints all nine fields in id order, using "null" for unset ones and the collections' own
   * toString otherwise, e.g. "PosPermissionSettingsTO(roles:null, rolePermissions:{}, ...)".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PosPermissionSettingsTO(");

    sb.append("roles:");
    if (this.roles == null) {
      sb.append("null");
    } else {
      sb.append(this.roles);
    }
    sb.append(", ");
    sb.append("rolePermissions:");
    if (this.rolePermissions == null) {
      sb.append("null");
    } else {
      sb.append(this.rolePermissions);
    }
    sb.append(", ");
    sb.append("accts:");
    if (this.accts == null) {
      sb.append("null");
    } else {
      sb.append(this.accts);
    }
    sb.append(", ");
    sb.append("codeUrlMap:");
    if (this.codeUrlMap == null) {
      sb.append("null");
    } else {
      sb.append(this.codeUrlMap);
    }
    sb.append(", ");
    sb.append("dcbAcctMap:");
    if (this.dcbAcctMap == null) {
      sb.append("null");
    } else {
      sb.append(this.dcbAcctMap);
    }
    sb.append(", ");
    sb.append("cloudCodes:");
    if (this.cloudCodes == null) {
      sb.append("null");
    } else {
      sb.append(this.cloudCodes);
    }
    sb.append(", ");
    sb.append("permissionInfo:");
    if (this.permissionInfo == null) {
      sb.append("null");
    } else {
      sb.append(this.permissionInfo);
    }
    sb.append(", ");
    sb.append("switchConfig:");
    if (this.switchConfig == null) {
      sb.append("null");
    } else {
      sb.append(this.switchConfig);
    }
    sb.append(", ");
    sb.append("poiPermission:");
    if (this.poiPermission == null) {
      sb.append("null");
    } else {
      sb.append(this.poiPermission);
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization hook: instead of default field serialization, the struct is written as
   * Thrift compact bytes into the object stream.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      // TException is wrapped because writeObject may only throw IOException.
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject; it must read exactly what writeObject wrote, and a Thrift failure
   * surfaces as IOException.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new scheme object on every call; the scheme holds no state between calls.
   */
  private static class PosPermissionSettingsTOStandardSchemeFactory implements SchemeFactory {
    public PosPermissionSettingsTOStandardScheme getScheme() {
      return new PosPermissionSettingsTOStandardScheme();
    }
  }

  /**
   * Field-tagged encoding: each value is preceded by its descriptor, so the reader can match
   * fields by id and pass over ones it doesn't know.
   */
  private static class PosPermissionSettingsTOStandardScheme extends StandardScheme<PosPermissionSettingsTO> {

    /**
     * Does not clear the struct first, so fields absent from the input keep whatever values this
     * instance already had.
     */
    public void read(TProtocol iprot, PosPermissionSettingsTO struct) throws TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads fields one at a time until the STOP marker, in whatever order the sender wrote them.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        // Case labels are the thrift ids from the descriptors; a field that appears twice is
        // simply assigned again, so the later value wins.
        switch (schemeField.id) {
          case 1: // ROLES
            // The value is decoded only when its wire type matches the expected type; on a
            // mismatch it is passed to TProtocolUtil and the field is left as it was.
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList _list160 = iprot.readListBegin();
                // The same header value presizes the ArrayList and bounds the loop that follows.
                struct.roles = new ArrayList<RoleTO>(_list160.size);
                RoleTO _elem161;
                for (int _i162 = 0; _i162 < _list160.size; ++_i162)
                {
                  // Each element is a fresh RoleTO that decodes itself from the same protocol, so
                  // nested structs are read inline.
                  _elem161 = new RoleTO();
                  _elem161.read(iprot);
                  struct.roles.add(_elem161);
                }
                iprot.readListEnd();
              }
              // The list is already assigned, so this call has no further effect; presence is just
              // the non-null field.
              struct.setRolesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ROLE_PERMISSIONS
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                TMap _map163 = iprot.readMapBegin();
                // The header value bounds the loop and, doubled, sizes the HashMap: for 10 entries
                // the requested capacity 20 rounds up to 32 buckets with a resize threshold of 24,
                // so the fill never rehashes.
                struct.rolePermissions = new HashMap<Long,List<PermissionTO>>(2*_map163.size);
                long _key164;
                List<PermissionTO> _val165;
                for (int _i166 = 0; _i166 < _map163.size; ++_i166)
                {
                  // Each entry is its key followed by a full nested list, and the inner list must
                  // be consumed completely before the next key.
                  _key164 = iprot.readI64();
                  {
                    TList _list167 = iprot.readListBegin();
                    _val165 = new ArrayList<PermissionTO>(_list167.size);
                    PermissionTO _elem168;
                    for (int _i169 = 0; _i169 < _list167.size; ++_i169)
                    {
                      _elem168 = new PermissionTO();
                      _elem168.read(iprot);
                      _val165.add(_elem168);
                    }
                    iprot.readListEnd();
                  }
                  // A key repeated in the input replaces the earlier list in the map.
                  struct.rolePermissions.put(_key164, _val165);
                }
                iprot.readMapEnd();
              }
              struct.setRolePermissionsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // ACCTS
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList _list170 = iprot.readListBegin();
                struct.accts = new ArrayList<BasicAccountTO>(_list170.size);
                BasicAccountTO _elem171;
                for (int _i172 = 0; _i172 < _list170.size; ++_i172)
                {
                  _elem171 = new BasicAccountTO();
                  _elem171.read(iprot);
                  struct.accts.add(_elem171);
                }
                iprot.readListEnd();
              }
              struct.setAcctsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // CODE_URL_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                TMap _map173 = iprot.readMapBegin();
                struct.codeUrlMap = new HashMap<Integer,List<URLResourceTO>>(2*_map173.size);
                int _key174;
                List<URLResourceTO> _val175;
                for (int _i176 = 0; _i176 < _map173.size; ++_i176)
                {
                  _key174 = iprot.readI32();
                  {
                    TList _list177 = iprot.readListBegin();
                    _val175 = new ArrayList<URLResourceTO>(_list177.size);
                    URLResourceTO _elem178;
                    for (int _i179 = 0; _i179 < _list177.size; ++_i179)
                    {
                      _elem178 = new URLResourceTO();
                      _elem178.read(iprot);
                      _val175.add(_elem178);
                    }
                    iprot.readListEnd();
                  }
                  struct.codeUrlMap.put(_key174, _val175);
                }
                iprot.readMapEnd();
              }
              struct.setCodeUrlMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // DCB_ACCT_MAP
            if (schemeField.type == org.apache.thrift.protocol.TType.MAP) {
              {
                TMap _map180 = iprot.readMapBegin();
                // Same doubling rule as the other maps; each value here is a single relation
                // struct rather than a list.
                struct.dcbAcctMap = new HashMap<Integer,DcbAccountRelationTO>(2*_map180.size);
                int _key181;
                DcbAccountRelationTO _val182;
                for (int _i183 = 0; _i183 < _map180.size; ++_i183)
                {
                  _key181 = iprot.readI32();
                  _val182 = new DcbAccountRelationTO();
                  _val182.read(iprot);
                  struct.dcbAcctMap.put(_key181, _val182);
                }
                iprot.readMapEnd();
              }
              struct.setDcbAcctMapIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // CLOUD_CODES
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList _list184 = iprot.readListBegin();
                // Elements are read as primitive ints and boxed on add.
                struct.cloudCodes = new ArrayList<Integer>(_list184.size);
                int _elem185;
                for (int _i186 = 0; _i186 < _list184.size; ++_i186)
                {
                  _elem185 = iprot.readI32();
                  struct.cloudCodes.add(_elem185);
                }
                iprot.readListEnd();
              }
              struct.setCloudCodesIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PERMISSION_INFO
            if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
              {
                TList _list187 = iprot.readListBegin();
                struct.permissionInfo = new ArrayList<PermissionInfoTO>(_list187.size);
                PermissionInfoTO _elem188;
                for (int _i189 = 0; _i189 < _list187.size; ++_i189)
                {
                  _elem188 = new PermissionInfoTO();
                  _elem188.read(iprot);
                  struct.permissionInfo.add(_elem188);
                }
                iprot.readListEnd();
              }
              struct.setPermissionInfoIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // SWITCH_CONFIG
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              // A new nested struct is created and decoded in place, replacing any earlier value.
              struct.switchConfig = new PosPermissionSwitchConfigTO();
              struct.switchConfig.read(iprot);
              struct.setSwitchConfigIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // POI_PERMISSION
            if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
              struct.poiPermission = new PosPoiPermissionTO();
              struct.poiPermission.read(iprot);
              struct.setPoiPermissionIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Unknown ids are passed to TProtocolUtil without being stored, so input from a peer
          // with extra fields still loads the known ones.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      // Validation runs only after the whole struct has been read.
      struct.validate();
    }

    /**
     * Writes fields in ascending id order and omits every null one, so unset fields never reach
     * the wire.
     */
    public void write(TProtocol oprot, PosPermissionSettingsTO struct) throws TException {
      // Validation runs before anything is written.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.roles != null) {
        oprot.writeFieldBegin(ROLES_FIELD_DESC);
        {
          // The header carries the list size taken before the loop, so the list must not change
          // while it is being written or the count and the elements will disagree.
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.roles.size()));
          for (RoleTO _iter190 : struct.roles)
          {
            _iter190.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.rolePermissions != null) {
        oprot.writeFieldBegin(ROLE_PERMISSIONS_FIELD_DESC);
        {
          // Map header declares I64 keys and LIST values, matching the type checks in the Standard
          // reader.
          oprot.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I64, org.apache.thrift.protocol.TType.LIST, struct.rolePermissions.size()));
          for (Map.Entry<Long, List<PermissionTO>> _iter191 : struct.rolePermissions.entrySet())
          {
            // The Long key is unboxed here, so a null key throws NullPointerException.
            oprot.writeI64(_iter191.getKey());
            {
              // A null value list throws NullPointerException when its size is taken.
              oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, _iter191.getValue().size()));
              for (PermissionTO _iter192 : _iter191.getValue())
              {
                _iter192.write(oprot);
              }
              oprot.writeListEnd();
            }
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.accts != null) {
        oprot.writeFieldBegin(ACCTS_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.accts.size()));
          for (BasicAccountTO _iter193 : struct.accts)
          {
            _iter193.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.codeUrlMap != null) {
        oprot.writeFieldBegin(CODE_URL_MAP_FIELD_DESC);
        {
          // Integer keys are unboxed and written through the int overload, matching the I32 key
          // type in the header.
          oprot.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, struct.codeUrlMap.size()));
          for (Map.Entry<Integer, List<URLResourceTO>> _iter194 : struct.codeUrlMap.entrySet())
          {
            oprot.writeI32(_iter194.getKey());
            {
              oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, _iter194.getValue().size()));
              for (URLResourceTO _iter195 : _iter194.getValue())
              {
                _iter195.write(oprot);
              }
              oprot.writeListEnd();
            }
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.dcbAcctMap != null) {
        oprot.writeFieldBegin(DCB_ACCT_MAP_FIELD_DESC);
        {
          // The value type is STRUCT because each entry holds one relation rather than a list.
          oprot.writeMapBegin(new TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, struct.dcbAcctMap.size()));
          for (Map.Entry<Integer, DcbAccountRelationTO> _iter196 : struct.dcbAcctMap.entrySet())
          {
            oprot.writeI32(_iter196.getKey());
            _iter196.getValue().write(oprot);
          }
          oprot.writeMapEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.cloudCodes != null) {
        oprot.writeFieldBegin(CLOUD_CODES_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.I32, struct.cloudCodes.size()));
          // The loop variable is a primitive int, so each element is unboxed and a null element
          // throws NullPointerException.
          for (int _iter197 : struct.cloudCodes)
          {
            oprot.writeI32(_iter197);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      if (struct.permissionInfo != null) {
        oprot.writeFieldBegin(PERMISSION_INFO_FIELD_DESC);
        {
          oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.permissionInfo.size()));
          for (PermissionInfoTO _iter198 : struct.permissionInfo)
          {
            _iter198.write(oprot);
          }
          oprot.writeListEnd();
        }
        oprot.writeFieldEnd();
      }
      // Nested structs are written through their own write methods between this field's header and
      // its end marker.
      if (struct.switchConfig != null) {
        oprot.writeFieldBegin(SWITCH_CONFIG_FIELD_DESC);
        struct.switchConfig.write(oprot);
        oprot.writeFieldEnd();
      }
      if (struct.poiPermission != null) {
        oprot.writeFieldBegin(POI_PERMISSION_FIELD_DESC);
        struct.poiPermission.write(oprot);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new Tuple scheme per call; the scheme keeps no state.
   */
  private static class PosPermissionSettingsTOTupleSchemeFactory implements SchemeFactory {
    public PosPermissionSettingsTOTupleScheme getScheme() {
      return new PosPermissionSettingsTOTupleScheme();
    }
  }

  /**
   * Compact encoding with no field headers: both ends must share exactly this field order and
   * these types, because nothing on the wire identifies a value.
   */
  private static class PosPermissionSettingsTOTupleScheme extends TupleScheme<PosPermissionSettingsTO> {

    @Override
    public void write(TProtocol prot, PosPermissionSettingsTO struct) throws TException {
      // The cast means this scheme works only with a TTupleProtocol; any other protocol throws
      // ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit n marks the field with thrift id n + 1 as present; with only roles and switchConfig
      // set, bits 0 and 7 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetRoles()) {
        optionals.set(0);
      }
      if (struct.isSetRolePermissions()) {
        optionals.set(1);
      }
      if (struct.isSetAccts()) {
        optionals.set(2);
      }
      if (struct.isSetCodeUrlMap()) {
        optionals.set(3);
      }
      if (struct.isSetDcbAcctMap()) {
        optionals.set(4);
      }
      if (struct.isSetCloudCodes()) {
        optionals.set(5);
      }
      if (struct.isSetPermissionInfo()) {
        optionals.set(6);
      }
      if (struct.isSetSwitchConfig()) {
        optionals.set(7);
      }
      if (struct.isSetPoiPermission()) {
        optionals.set(8);
      }
      // The presence bits go out before any value, with 9 as the number of positions, so the
      // reader knows which values follow.
      oprot.writeBitSet(optionals, 9);
      // Values follow in the same order as the bits, and unset fields contribute nothing.
      if (struct.isSetRoles()) {
        {
          oprot.writeI32(struct.roles.size());
          for (RoleTO _iter199 : struct.roles)
          {
            _iter199.write(oprot);
          }
        }
      }
      if (struct.isSetRolePermissions()) {
        {
          // Only a count precedes the elements; element types are implied by the struct
          // definition.
          oprot.writeI32(struct.rolePermissions.size());
          for (Map.Entry<Long, List<PermissionTO>> _iter200 : struct.rolePermissions.entrySet())
          {
            // Each key is written just before its list, the same interleaving the reader expects.
            oprot.writeI64(_iter200.getKey());
            {
              oprot.writeI32(_iter200.getValue().size());
              for (PermissionTO _iter201 : _iter200.getValue())
              {
                _iter201.write(oprot);
              }
            }
          }
        }
      }
      if (struct.isSetAccts()) {
        {
          oprot.writeI32(struct.accts.size());
          for (BasicAccountTO _iter202 : struct.accts)
          {
            _iter202.write(oprot);
          }
        }
      }
      if (struct.isSetCodeUrlMap()) {
        {
          oprot.writeI32(struct.codeUrlMap.size());
          for (Map.Entry<Integer, List<URLResourceTO>> _iter203 : struct.codeUrlMap.entrySet())
          {
            oprot.writeI32(_iter203.getKey());
            {
              oprot.writeI32(_iter203.getValue().size());
              for (URLResourceTO _iter204 : _iter203.getValue())
              {
                _iter204.write(oprot);
              }
            }
          }
        }
      }
      if (struct.isSetDcbAcctMap()) {
        {
          oprot.writeI32(struct.dcbAcctMap.size());
          for (Map.Entry<Integer, DcbAccountRelationTO> _iter205 : struct.dcbAcctMap.entrySet())
          {
            // Key then relation struct, with no count for the struct because it writes itself.
            oprot.writeI32(_iter205.getKey());
            _iter205.getValue().write(oprot);
          }
        }
      }
      if (struct.isSetCloudCodes()) {
        {
          oprot.writeI32(struct.cloudCodes.size());
          for (int _iter206 : struct.cloudCodes)
          {
            // Primitive ints follow the count directly.
            oprot.writeI32(_iter206);
          }
        }
      }
      if (struct.isSetPermissionInfo()) {
        {
          oprot.writeI32(struct.permissionInfo.size());
          for (PermissionInfoTO _iter207 : struct.permissionInfo)
          {
            _iter207.write(oprot);
          }
        }
      }
      // Nested structs come last, in id order 8 then 9.
      if (struct.isSetSwitchConfig()) {
        struct.switchConfig.write(oprot);
      }
      if (struct.isSetPoiPermission()) {
        struct.poiPermission.write(oprot);
      }
    }

    @Override
    public void read(TProtocol prot, PosPermissionSettingsTO struct) throws TException {
      // Requires a TTupleProtocol, the same as the writer.
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Reads the nine presence bits, which must be the same width the writer used.
      BitSet incoming = iprot.readBitSet(9);
      // Each block runs only for a set bit and in writer order; skipping or reordering one would
      // shift every value that follows.
      if (incoming.get(0)) {
        {
          // The TList is built locally with STRUCT fixed as the element type, since the tuple form
          // sends only the count.
          TList _list208 = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.roles = new ArrayList<RoleTO>(_list208.size);
          RoleTO _elem209;
          for (int _i210 = 0; _i210 < _list208.size; ++_i210)
          {
            _elem209 = new RoleTO();
            _elem209.read(iprot);
            struct.roles.add(_elem209);
          }
        }
        struct.setRolesIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The map shape is fixed locally as I64 keys to LIST values, and its count also sets the
          // doubled HashMap capacity.
          TMap _map211 = new TMap(org.apache.thrift.protocol.TType.I64, org.apache.thrift.protocol.TType.LIST, iprot.readI32());
          struct.rolePermissions = new HashMap<Long,List<PermissionTO>>(2*_map211.size);
          long _key212;
          List<PermissionTO> _val213;
          for (int _i214 = 0; _i214 < _map211.size; ++_i214)
          {
            // The key is read before its inner list, mirroring the writer.
            _key212 = iprot.readI64();
            {
              TList _list215 = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
              _val213 = new ArrayList<PermissionTO>(_list215.size);
              PermissionTO _elem216;
              for (int _i217 = 0; _i217 < _list215.size; ++_i217)
              {
                _elem216 = new PermissionTO();
                _elem216.read(iprot);
                _val213.add(_elem216);
              }
            }
            struct.rolePermissions.put(_key212, _val213);
          }
        }
        struct.setRolePermissionsIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list218 = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.accts = new ArrayList<BasicAccountTO>(_list218.size);
          BasicAccountTO _elem219;
          for (int _i220 = 0; _i220 < _list218.size; ++_i220)
          {
            _elem219 = new BasicAccountTO();
            _elem219.read(iprot);
            struct.accts.add(_elem219);
          }
        }
        struct.setAcctsIsSet(true);
      }
      if (incoming.get(3)) {
        {
          TMap _map221 = new TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.LIST, iprot.readI32());
          struct.codeUrlMap = new HashMap<Integer,List<URLResourceTO>>(2*_map221.size);
          int _key222;
          List<URLResourceTO> _val223;
          for (int _i224 = 0; _i224 < _map221.size; ++_i224)
          {
            // Keys here are ints, matching the codeUrlMap key type.
            _key222 = iprot.readI32();
            {
              TList _list225 = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
              _val223 = new ArrayList<URLResourceTO>(_list225.size);
              URLResourceTO _elem226;
              for (int _i227 = 0; _i227 < _list225.size; ++_i227)
              {
                _elem226 = new URLResourceTO();
                _elem226.read(iprot);
                _val223.add(_elem226);
              }
            }
            struct.codeUrlMap.put(_key222, _val223);
          }
        }
        struct.setCodeUrlMapIsSet(true);
      }
      if (incoming.get(4)) {
        {
          // The value type is fixed as STRUCT, one relation per key.
          TMap _map228 = new TMap(org.apache.thrift.protocol.TType.I32, org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.dcbAcctMap = new HashMap<Integer,DcbAccountRelationTO>(2*_map228.size);
          int _key229;
          DcbAccountRelationTO _val230;
          for (int _i231 = 0; _i231 < _map228.size; ++_i231)
          {
            _key229 = iprot.readI32();
            _val230 = new DcbAccountRelationTO();
            _val230.read(iprot);
            struct.dcbAcctMap.put(_key229, _val230);
          }
        }
        struct.setDcbAcctMapIsSet(true);
      }
      if (incoming.get(5)) {
        {
          // Element type is fixed as I32 for the cloud code list.
          TList _list232 = new TList(org.apache.thrift.protocol.TType.I32, iprot.readI32());
          struct.cloudCodes = new ArrayList<Integer>(_list232.size);
          int _elem233;
          for (int _i234 = 0; _i234 < _list232.size; ++_i234)
          {
            _elem233 = iprot.readI32();
            struct.cloudCodes.add(_elem233);
          }
        }
        struct.setCloudCodesIsSet(true);
      }
      if (incoming.get(6)) {
        {
          TList _list235 = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
          struct.permissionInfo = new ArrayList<PermissionInfoTO>(_list235.size);
          PermissionInfoTO _elem236;
          for (int _i237 = 0; _i237 < _list235.size; ++_i237)
          {
            _elem236 = new PermissionInfoTO();
            _elem236.read(iprot);
            struct.permissionInfo.add(_elem236);
          }
        }
        struct.setPermissionInfoIsSet(true);
      }
      // The nested struct decodes itself; a clear bit leaves any existing value untouched.
      if (incoming.get(7)) {
        struct.switchConfig = new PosPermissionSwitchConfigTO();
        struct.switchConfig.read(iprot);
        struct.setSwitchConfigIsSet(true);
      }
      // The last presence bit; after it nothing more is read for this struct.
      if (incoming.get(8)) {
        struct.poiPermission = new PosPoiPermissionTO();
        struct.poiPermission.read(iprot);
        struct.setPoiPermissionIsSet(true);
      }
    }
  }

}
