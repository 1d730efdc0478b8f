/*
 * Holds six optional lists of printer-related sync records and moves them through Apache Thrift as
 * one struct, with field ids 1 to 6. A field counts as set exactly when its list reference is
 * non-null; there is no separate presence flag, so unset, clear and the IsSet(false) helpers all
 * just null the reference. read and write look up a scheme by the protocol's scheme class. The
 * standard scheme writes tagged fields and skips unknown ones, while the tuple scheme writes a
 * six-bit presence mask followed by bare counts and elements. Java serialization reuses the same
 * path through the compact protocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.sync;

import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintConfigBindSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintPrinterBackupMappingSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintPrinterConfigMappingSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintPrinterLoadBalanceMappingSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintPrinterSyncTO;
import com.sankuai.sjst.rms.print.thrift.model.sync.printer.PrintRulePrinterMappingSyncTO;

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
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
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
 * Implementing TBase over its own _Fields enum lets generic Thrift code reach the fields by id or
 * name through fieldForId, getFieldValue, setFieldValue and isSet without knowing the concrete
 * class.
 */
public class PrintSyncPrinterRespTO implements Serializable, Cloneable, TBase<PrintSyncPrinterRespTO, PrintSyncPrinterRespTO._Fields> {
  /**
   * Name handed to writeStructBegin by the standard scheme; neither reader here checks it.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PrintSyncPrinterRespTO");

  /**
   * Wire descriptors for the standard scheme: each pairs a field name with the LIST type and the
   * id that the read switch matches on. Changing an id here without also changing that switch and
   * the matching _Fields constant makes the two sides disagree about which list is which.
   */
  private static final TField PRINTER_SYNC_LIST_FIELD_DESC = new TField("printerSyncList", TType.LIST, (short)1);
  private static final TField CONFIG_BIND_LIST_FIELD_DESC = new TField("configBindList", TType.LIST, (short)2);
  private static final TField PRINTER_CONFIG_LIST_FIELD_DESC = new TField("printerConfigList", TType.LIST, (short)3);
  private static final TField BACKUP_PRINTER_LIST_FIELD_DESC = new TField("backupPrinterList", TType.LIST, (short)4);
  private static final TField LOAD_BALANCE_MAPPING_LIST_FIELD_DESC = new TField("loadBalanceMappingList", TType.LIST, (short)5);
  private static final TField RULE_BIND_PRINTER_LIST_FIELD_DESC = new TField("ruleBindPrinterList", TType.LIST, (short)6);

  /**
   * Maps the scheme class a protocol reports to the factory that builds the matching reader and
   * writer. read and write index it directly, so a protocol reporting any scheme other than these
   * two yields null and a NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
   static {
     schemes.put(StandardScheme.class, new PrintSyncPrinterRespTOStandardSchemeFactory());
     schemes.put(TupleScheme.class, new PrintSyncPrinterRespTOTupleSchemeFactory());
   }

    private _Fields[] optionals = {_Fields.PRINTER_SYNC_LIST, _Fields.CONFIG_BIND_LIST, _Fields.PRINTER_CONFIG_LIST,
            _Fields.BACKUP_PRINTER_LIST, _Fields.LOAD_BALANCE_MAPPING_LIST, _Fields.RULE_BIND_PRINTER_LIST};
    /**
     * Public fields let callers bypass the setters; assigning null directly is the same as
     * unsetting, since every presence check in this class only tests for null.
     */
    public List<PrintPrinterSyncTO> printerSyncList;
    public List<PrintConfigBindSyncTO> configBindList;
    public List<PrintPrinterConfigMappingSyncTO> printerConfigList;
    public List<PrintPrinterBackupMappingSyncTO> backupPrinterList;
    public List<PrintPrinterLoadBalanceMappingSyncTO> loadBalanceMappingList;
    public List<PrintRulePrinterMappingSyncTO> ruleBindPrinterList;

    /**
     * Field identifiers for this struct; each constant carries the numeric id used on the wire and
     * the name used in the metadata map and by findByName.
     */
    public enum _Fields implements TFieldIdEnum {
     PRINTER_SYNC_LIST((short)1, "printerSyncList"),
     CONFIG_BIND_LIST((short)2, "configBindList"),
     PRINTER_CONFIG_LIST((short)3, "printerConfigList"),
     BACKUP_PRINTER_LIST((short)4, "backupPrinterList"),
     LOAD_BALANCE_MAPPING_LIST((short)5, "loadBalanceMappingList"),
     RULE_BIND_PRINTER_LIST((short)6, "ruleBindPrinterList");

     /**
      * Filled once by the static block below from every constant, keyed by field name; lookups
      * that miss return null rather than throwing.
      */
     private static final Map<String, _Fields> byName;

     private final short _thriftId;
     private final String _fieldName;

     /**
      * Resolves a wire id to its constant. Ids outside 1..6 return null, and fieldForId passes
      * that null on unchanged, leaving the caller to treat the field as unknown.
      */
     public static _Fields findByThriftId(int fieldId) {
       switch(fieldId) {
       case 1:
         return PRINTER_SYNC_LIST;
       case 2:
         return CONFIG_BIND_LIST;
       case 3:
         return PRINTER_CONFIG_LIST;
       case 4:
         return BACKUP_PRINTER_LIST;
       case 5:
         return LOAD_BALANCE_MAPPING_LIST;
       case 6:
         return RULE_BIND_PRINTER_LIST;
       default:
         return null;
       }
     }

     /**
      * Strict variant for callers that treat an unknown id as an error: for example id 7 fails
      * with IllegalArgumentException whose message names field 7.
      */
     public static _Fields findByThriftIdOrThrow(int fieldId) {
       _Fields fields = findByThriftId(fieldId);
       if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
       return fields;
     }

     /**
      * Exact, case-sensitive HashMap lookup: "configBindList" finds CONFIG_BIND_LIST, while
      * "ConfigBindList" or any unknown name gives null.
      */
     public static _Fields findByName(String name) {
       return byName.get(name);
     }

     private _Fields(short thriftId, String fieldName) {
       _thriftId = thriftId;
       _fieldName = fieldName;
     }

     public short getThriftFieldId() {
       return _thriftId;
     }

     public String getFieldName() {
       return _fieldName;
     }

     static {
       // Runs during enum class initialization, after all six constants exist, so EnumSet.allOf
       // sees every one of them; two constants with the same name would leave only the later one
       // reachable.
       byName = new HashMap<String, _Fields>();
       for (_Fields fields : EnumSet.allOf(_Fields.class)) {
         byName.put(fields.getFieldName(), fields);
       }
     }

   }

  /**
   * Public, read-only description of each field: its requirement level and its type as a list of a
   * given struct class, for Thrift helpers that inspect structs by metadata.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap iterates in declaration order, so walking metaDataMap visits the fields in id order
    // 1 to 6.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Every entry marks its field OPTIONAL and describes it as a LIST whose elements are STRUCTs
    // of the named class, matching the TType.LIST descriptors above.
    tmpMap.put(_Fields.PRINTER_SYNC_LIST, new FieldMetaData("printerSyncList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintPrinterSyncTO.class))));
    tmpMap.put(_Fields.CONFIG_BIND_LIST, new FieldMetaData("configBindList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintConfigBindSyncTO.class))));
    tmpMap.put(_Fields.PRINTER_CONFIG_LIST, new FieldMetaData("printerConfigList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintPrinterConfigMappingSyncTO.class))));
    tmpMap.put(_Fields.BACKUP_PRINTER_LIST, new FieldMetaData("backupPrinterList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintPrinterBackupMappingSyncTO.class))));
    tmpMap.put(_Fields.LOAD_BALANCE_MAPPING_LIST, new FieldMetaData("loadBalanceMappingList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintPrinterLoadBalanceMappingSyncTO.class))));
    tmpMap.put(_Fields.RULE_BIND_PRINTER_LIST, new FieldMetaData("ruleBindPrinterList", TFieldRequirementType.OPTIONAL,
        new ListMetaData(TType.LIST,
            new StructMetaData(TType.STRUCT, PrintRulePrinterMappingSyncTO.class))));
    // Wrapped unmodifiable before it is published, so callers cannot add or replace entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registration is keyed by class, so any code asking FieldMetaData about this class receives
    // this same map.
    FieldMetaData.addStructMetaDataMap(PrintSyncPrinterRespTO.class, metaDataMap);
  }

  /**
   * Leaves every list null, so a fresh instance has all six fields unset and the standard scheme
   * writes it as a bare STOP marker.
   */
  public PrintSyncPrinterRespTO() {
  }

  /**
   * Copy constructor behind deepCopy. For every field set on other it builds a new ArrayList and
   * fills it with copies made by the element type's own copy constructor, so the copy holds no
   * list object or element object of the source. Unset fields stay null rather than becoming empty
   * lists, which keeps isSet results the same as the source.
   */
  public PrintSyncPrinterRespTO(
    PrintSyncPrinterRespTO other)
  {
    if (other.isSetPrinterSyncList()) {
      // A plain ArrayList is always built, so the source list's own class, for example an
      // unmodifiable list, does not carry over to the copy.
      List<PrintPrinterSyncTO> __this__printerSyncList = new ArrayList<PrintPrinterSyncTO>();
      for (PrintPrinterSyncTO other_element : other.printerSyncList) {
        __this__printerSyncList.add(new PrintPrinterSyncTO(other_element));
      }
      this.printerSyncList = __this__printerSyncList;
    }
    if (other.isSetConfigBindList()) {
      List<PrintConfigBindSyncTO> __this__configBindList = new ArrayList<PrintConfigBindSyncTO>();
      for (PrintConfigBindSyncTO other_element : other.configBindList) {
        __this__configBindList.add(new PrintConfigBindSyncTO(other_element));
      }
      this.configBindList = __this__configBindList;
    }
    if (other.isSetPrinterConfigList()) {
      List<PrintPrinterConfigMappingSyncTO> __this__printerConfigList = new ArrayList<PrintPrinterConfigMappingSyncTO>();
      for (PrintPrinterConfigMappingSyncTO other_element : other.printerConfigList) {
        __this__printerConfigList.add(new PrintPrinterConfigMappingSyncTO(other_element));
      }
      this.printerConfigList = __this__printerConfigList;
    }
    if (other.isSetBackupPrinterList()) {
      List<PrintPrinterBackupMappingSyncTO> __this__backupPrinterList = new ArrayList<PrintPrinterBackupMappingSyncTO>();
      for (PrintPrinterBackupMappingSyncTO other_element : other.backupPrinterList) {
        __this__backupPrinterList.add(new PrintPrinterBackupMappingSyncTO(other_element));
      }
      this.backupPrinterList = __this__backupPrinterList;
    }
    if (other.isSetLoadBalanceMappingList()) {
      List<PrintPrinterLoadBalanceMappingSyncTO> __this__loadBalanceMappingList = new ArrayList<PrintPrinterLoadBalanceMappingSyncTO>();
      for (PrintPrinterLoadBalanceMappingSyncTO other_element : other.loadBalanceMappingList) {
        __this__loadBalanceMappingList.add(new PrintPrinterLoadBalanceMappingSyncTO(other_element));
      }
      this.loadBalanceMappingList = __this__loadBalanceMappingList;
    }
    if (other.isSetRuleBindPrinterList()) {
      List<PrintRulePrinterMappingSyncTO> __this__ruleBindPrinterList = new ArrayList<PrintRulePrinterMappingSyncTO>();
      for (PrintRulePrinterMappingSyncTO other_element : other.ruleBindPrinterList) {
        __this__ruleBindPrinterList.add(new PrintRulePrinterMappingSyncTO(other_element));
      }
      this.ruleBindPrinterList = __this__ruleBindPrinterList;
    }
  }

  /**
   * Returns an independent copy through the copy constructor; for example an instance with two
   * printer sync entries yields a copy holding two newly constructed entries in the same order.
   */
  public PrintSyncPrinterRespTO deepCopy() {
    return new PrintSyncPrinterRespTO(this);
  }

  @Override
  public void clear() {
    // Nulling is the whole reset because presence is defined by null; afterwards isSet reports
    // false for all six ids and both schemes write no list data.
    this.printerSyncList = null;
    this.configBindList = null;
    this.printerConfigList = null;
    this.backupPrinterList = null;
    this.loadBalanceMappingList = null;
    this.ruleBindPrinterList = null;
  }

  /**
   * Returns 0 both when the list is unset and when it is set but empty, so use
   * isSetPrinterSyncList to tell those two apart.
   */
  public int getPrinterSyncListSize() {
    return (this.printerSyncList == null) ? 0 : this.printerSyncList.size();
  }

  /**
   * Returns null, not an empty iterator, when the list is unset, so loops over the result need a
   * null check.
   */
  public java.util.Iterator<PrintPrinterSyncTO> getPrinterSyncListIterator() {
    return (this.printerSyncList == null) ? null : this.printerSyncList.iterator();
  }

  /**
   * Creates the list lazily on the first add, which also marks the field as set; the element is
   * appended as given.
   */
  public void addToPrinterSyncList(PrintPrinterSyncTO elem) {
    if (this.printerSyncList == null) {
      this.printerSyncList = new ArrayList<PrintPrinterSyncTO>();
    }
    this.printerSyncList.add(elem);
  }

  /**
   * Hands out the live list, so changes made through the returned reference change this struct and
   * what it later serializes.
   */
  public List<PrintPrinterSyncTO> getPrinterSyncList() {
    return this.printerSyncList;
  }

  /**
   * Stores the caller's list by reference, not a copy, and returns this so setters can be chained.
   * Passing null unsets the field. If the stored list is unmodifiable, a later
   * addToPrinterSyncList throws UnsupportedOperationException.
   */
  public PrintSyncPrinterRespTO setPrinterSyncList(List<PrintPrinterSyncTO> printerSyncList) {
    this.printerSyncList = printerSyncList;
    return this;
  }

  public void unsetPrinterSyncList() {
    this.printerSyncList = null;
  }

  /** Returns true if field printerSyncList is set (has been assigned a value) and false otherwise */
  public boolean isSetPrinterSyncList() {
    return this.printerSyncList != null;
  }

  /**
   * Passing true has no effect because presence follows the reference; only false changes state,
   * by dropping the list. The readers call it with true after they have already assigned the list.
   */
  public void setPrinterSyncListIsSet(boolean value) {
    if (!value) {
      this.printerSyncList = null;
    }
  }

  /**
   * As with every Size accessor here, 0 covers both unset and empty, so code deciding what will be
   * written should test isSetConfigBindList instead.
   */
  public int getConfigBindListSize() {
    return (this.configBindList == null) ? 0 : this.configBindList.size();
  }

  public java.util.Iterator<PrintConfigBindSyncTO> getConfigBindListIterator() {
    return (this.configBindList == null) ? null : this.configBindList.iterator();
  }

  /**
   * The first add both allocates and sets the field; if a list was stored earlier through
   * setConfigBindList, the element is appended to that same object, so the caller who supplied it
   * sees the change.
   */
  public void addToConfigBindList(PrintConfigBindSyncTO elem) {
    if (this.configBindList == null) {
      this.configBindList = new ArrayList<PrintConfigBindSyncTO>();
    }
    this.configBindList.add(elem);
  }

  public List<PrintConfigBindSyncTO> getConfigBindList() {
    return this.configBindList;
  }

  /**
   * The reference is kept as given; null here has the same effect as unsetConfigBindList.
   */
  public PrintSyncPrinterRespTO setConfigBindList(List<PrintConfigBindSyncTO> configBindList) {
    this.configBindList = configBindList;
    return this;
  }

  public void unsetConfigBindList() {
    this.configBindList = null;
  }

  /** Returns true if field configBindList is set (has been assigned a value) and false otherwise */
  public boolean isSetConfigBindList() {
    return this.configBindList != null;
  }

  public void setConfigBindListIsSet(boolean value) {
    if (!value) {
      this.configBindList = null;
    }
  }

  /**
   * Zero is ambiguous between unset and empty; the distinction matters because an empty set list
   * is still written to the wire while an unset one is not.
   */
  public int getPrinterConfigListSize() {
    return (this.printerConfigList == null) ? 0 : this.printerConfigList.size();
  }

  public java.util.Iterator<PrintPrinterConfigMappingSyncTO> getPrinterConfigListIterator() {
    return (this.printerConfigList == null) ? null : this.printerConfigList.iterator();
  }

  /**
   * Lazy allocation as in the other addTo methods; after this call isSetPrinterConfigList is true
   * even if nothing else was assigned.
   */
  public void addToPrinterConfigList(PrintPrinterConfigMappingSyncTO elem) {
    if (this.printerConfigList == null) {
      this.printerConfigList = new ArrayList<PrintPrinterConfigMappingSyncTO>();
    }
    this.printerConfigList.add(elem);
  }

  public List<PrintPrinterConfigMappingSyncTO> getPrinterConfigList() {
    return this.printerConfigList;
  }

  /**
   * Stores by reference and returns this for chaining.
   */
  public PrintSyncPrinterRespTO setPrinterConfigList(List<PrintPrinterConfigMappingSyncTO> printerConfigList) {
    this.printerConfigList = printerConfigList;
    return this;
  }

  public void unsetPrinterConfigList() {
    this.printerConfigList = null;
  }

  /** Returns true if field printerConfigList is set (has been assigned a value) and false otherwise */
  public boolean isSetPrinterConfigList() {
    return this.printerConfigList != null;
  }

  public void setPrinterConfigListIsSet(boolean value) {
    if (!value) {
      this.printerConfigList = null;
    }
  }

  /**
   * Reports 0 for an unset list, the same as for an empty one.
   */
  public int getBackupPrinterListSize() {
    return (this.backupPrinterList == null) ? 0 : this.backupPrinterList.size();
  }

  public java.util.Iterator<PrintPrinterBackupMappingSyncTO> getBackupPrinterListIterator() {
    return (this.backupPrinterList == null) ? null : this.backupPrinterList.iterator();
  }

  /**
   * Allocates the list on first use, so the field becomes set as a side effect of adding.
   */
  public void addToBackupPrinterList(PrintPrinterBackupMappingSyncTO elem) {
    if (this.backupPrinterList == null) {
      this.backupPrinterList = new ArrayList<PrintPrinterBackupMappingSyncTO>();
    }
    this.backupPrinterList.add(elem);
  }

  public List<PrintPrinterBackupMappingSyncTO> getBackupPrinterList() {
    return this.backupPrinterList;
  }

  /**
   * No copy is made; the struct and the caller share the list from here on.
   */
  public PrintSyncPrinterRespTO setBackupPrinterList(List<PrintPrinterBackupMappingSyncTO> backupPrinterList) {
    this.backupPrinterList = backupPrinterList;
    return this;
  }

  public void unsetBackupPrinterList() {
    this.backupPrinterList = null;
  }

  /** Returns true if field backupPrinterList is set (has been assigned a value) and false otherwise */
  public boolean isSetBackupPrinterList() {
    return this.backupPrinterList != null;
  }

  public void setBackupPrinterListIsSet(boolean value) {
    if (!value) {
      this.backupPrinterList = null;
    }
  }

  /**
   * Returns 0 when unset; presence must be checked separately.
   */
  public int getLoadBalanceMappingListSize() {
    return (this.loadBalanceMappingList == null) ? 0 : this.loadBalanceMappingList.size();
  }

  public java.util.Iterator<PrintPrinterLoadBalanceMappingSyncTO> getLoadBalanceMappingListIterator() {
    return (this.loadBalanceMappingList == null) ? null : this.loadBalanceMappingList.iterator();
  }

  /**
   * Allocation on first add marks the field as set.
   */
  public void addToLoadBalanceMappingList(PrintPrinterLoadBalanceMappingSyncTO elem) {
    if (this.loadBalanceMappingList == null) {
      this.loadBalanceMappingList = new ArrayList<PrintPrinterLoadBalanceMappingSyncTO>();
    }
    this.loadBalanceMappingList.add(elem);
  }

  public List<PrintPrinterLoadBalanceMappingSyncTO> getLoadBalanceMappingList() {
    return this.loadBalanceMappingList;
  }

  /**
   * Shares the given list with the caller; null unsets the field.
   */
  public PrintSyncPrinterRespTO setLoadBalanceMappingList(List<PrintPrinterLoadBalanceMappingSyncTO> loadBalanceMappingList) {
    this.loadBalanceMappingList = loadBalanceMappingList;
    return this;
  }

  public void unsetLoadBalanceMappingList() {
    this.loadBalanceMappingList = null;
  }

  /** Returns true if field loadBalanceMappingList is set (has been assigned a value) and false otherwise */
  public boolean isSetLoadBalanceMappingList() {
    return this.loadBalanceMappingList != null;
  }

  public void setLoadBalanceMappingListIsSet(boolean value) {
    if (!value) {
      this.loadBalanceMappingList = null;
    }
  }

  /**
   * Returns 0 for both an unset and an empty list.
   */
  public int getRuleBindPrinterListSize() {
    return (this.ruleBindPrinterList == null) ? 0 : this.ruleBindPrinterList.size();
  }

  public java.util.Iterator<PrintRulePrinterMappingSyncTO> getRuleBindPrinterListIterator() {
    return (this.ruleBindPrinterList == null) ? null : this.ruleBindPrinterList.iterator();
  }

  /**
   * The first add creates an ArrayList and thereby sets the field.
   */
  public void addToRuleBindPrinterList(PrintRulePrinterMappingSyncTO elem) {
    if (this.ruleBindPrinterList == null) {
      this.ruleBindPrinterList = new ArrayList<PrintRulePrinterMappingSyncTO>();
    }
    this.ruleBindPrinterList.add(elem);
  }

  public List<PrintRulePrinterMappingSyncTO> getRuleBindPrinterList() {
    return this.ruleBindPrinterList;
  }

  /**
   * Keeps the caller's reference and returns this; null means unset.
   */
  public PrintSyncPrinterRespTO setRuleBindPrinterList(List<PrintRulePrinterMappingSyncTO> ruleBindPrinterList) {
    this.ruleBindPrinterList = ruleBindPrinterList;
    return this;
  }

  public void unsetRuleBindPrinterList() {
    this.ruleBindPrinterList = null;
  }

  /** Returns true if field ruleBindPrinterList is set (has been assigned a value) and false otherwise */
  public boolean isSetRuleBindPrinterList() {
    return this.ruleBindPrinterList != null;
  }

  public void setRuleBindPrinterListIsSet(boolean value) {
    if (!value) {
      this.ruleBindPrinterList = null;
    }
  }

  /**
   * Generic setter for code working through _Fields: a null value unsets the field, anything else
   * is cast to that field's list type and stored by reference through the typed setter. A null
   * field argument throws NullPointerException from the enum switch itself.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case PRINTER_SYNC_LIST:
      if (value == null) {
        unsetPrinterSyncList();
      } else {
        setPrinterSyncList((List<PrintPrinterSyncTO>)value);
      }
      break;

    case CONFIG_BIND_LIST:
      if (value == null) {
        unsetConfigBindList();
      } else {
        setConfigBindList((List<PrintConfigBindSyncTO>)value);
      }
      break;

    case PRINTER_CONFIG_LIST:
      if (value == null) {
        unsetPrinterConfigList();
      } else {
        setPrinterConfigList((List<PrintPrinterConfigMappingSyncTO>)value);
      }
      break;

    case BACKUP_PRINTER_LIST:
      if (value == null) {
        unsetBackupPrinterList();
      } else {
        setBackupPrinterList((List<PrintPrinterBackupMappingSyncTO>)value);
      }
      break;

    case LOAD_BALANCE_MAPPING_LIST:
      if (value == null) {
        unsetLoadBalanceMappingList();
      } else {
        setLoadBalanceMappingList((List<PrintPrinterLoadBalanceMappingSyncTO>)value);
      }
      break;

    case RULE_BIND_PRINTER_LIST:
      if (value == null) {
        unsetRuleBindPrinterList();
      } else {
        setRuleBindPrinterList((List<PrintRulePrinterMappingSyncTO>)value);
      }
      break;

    }
  }

  /**
   * Returns the live list, or null when unset; no empty default is substituted. The trailing
   * IllegalStateException is reached only if none of the six cases matched.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case PRINTER_SYNC_LIST:
      return getPrinterSyncList();

    case CONFIG_BIND_LIST:
      return getConfigBindList();

    case PRINTER_CONFIG_LIST:
      return getPrinterConfigList();

    case BACKUP_PRINTER_LIST:
      return getBackupPrinterList();

    case LOAD_BALANCE_MAPPING_LIST:
      return getLoadBalanceMappingList();

    case RULE_BIND_PRINTER_LIST:
      return getRuleBindPrinterList();

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked up front, so a null field gives IllegalArgumentException here, whereas getFieldValue
    // and setFieldValue fail with NullPointerException from their switch.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case PRINTER_SYNC_LIST:
      return isSetPrinterSyncList();
    case CONFIG_BIND_LIST:
      return isSetConfigBindList();
    case PRINTER_CONFIG_LIST:
      return isSetPrinterConfigList();
    case BACKUP_PRINTER_LIST:
      return isSetBackupPrinterList();
    case LOAD_BALANCE_MAPPING_LIST:
      return isSetLoadBalanceMappingList();
    case RULE_BIND_PRINTER_LIST:
      return isSetRuleBindPrinterList();
    }
    throw new IllegalStateException();
  }

  /**
   * Delegates to the typed overload only for instances of this class; null and any other type give
   * false.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PrintSyncPrinterRespTO)
      return this.equals((PrintSyncPrinterRespTO)that);
    return false;
  }

  /**
   * Compares fields in id order and returns at the first difference. For each field, both unset
   * counts as equal, exactly one set makes the objects unequal, and both set defers to
   * List.equals, which compares size and then elements pairwise in order. So an unset list never
   * equals an empty one: null against [] fails the presence check.
   */
  public boolean equals(PrintSyncPrinterRespTO that) {
    if (that == null)
      return false;

    boolean this_present_printerSyncList = true && this.isSetPrinterSyncList();
    boolean that_present_printerSyncList = true && that.isSetPrinterSyncList();
    if (this_present_printerSyncList || that_present_printerSyncList) {
      if (!(this_present_printerSyncList && that_present_printerSyncList))
        return false;
      if (!this.printerSyncList.equals(that.printerSyncList))
        return false;
    }

    boolean this_present_configBindList = true && this.isSetConfigBindList();
    boolean that_present_configBindList = true && that.isSetConfigBindList();
    if (this_present_configBindList || that_present_configBindList) {
      if (!(this_present_configBindList && that_present_configBindList))
        return false;
      if (!this.configBindList.equals(that.configBindList))
        return false;
    }

    boolean this_present_printerConfigList = true && this.isSetPrinterConfigList();
    boolean that_present_printerConfigList = true && that.isSetPrinterConfigList();
    if (this_present_printerConfigList || that_present_printerConfigList) {
      if (!(this_present_printerConfigList && that_present_printerConfigList))
        return false;
      if (!this.printerConfigList.equals(that.printerConfigList))
        return false;
    }

    boolean this_present_backupPrinterList = true && this.isSetBackupPrinterList();
    boolean that_present_backupPrinterList = true && that.isSetBackupPrinterList();
    if (this_present_backupPrinterList || that_present_backupPrinterList) {
      if (!(this_present_backupPrinterList && that_present_backupPrinterList))
        return false;
      if (!this.backupPrinterList.equals(that.backupPrinterList))
        return false;
    }

    boolean this_present_loadBalanceMappingList = true && this.isSetLoadBalanceMappingList();
    boolean that_present_loadBalanceMappingList = true && that.isSetLoadBalanceMappingList();
    if (this_present_loadBalanceMappingList || that_present_loadBalanceMappingList) {
      if (!(this_present_loadBalanceMappingList && that_present_loadBalanceMappingList))
        return false;
      if (!this.loadBalanceMappingList.equals(that.loadBalanceMappingList))
        return false;
    }

    boolean this_present_ruleBindPrinterList = true && this.isSetRuleBindPrinterList();
    boolean that_present_ruleBindPrinterList = true && that.isSetRuleBindPrinterList();
    if (this_present_ruleBindPrinterList || that_present_ruleBindPrinterList) {
      if (!(this_present_ruleBindPrinterList && that_present_ruleBindPrinterList))
        return false;
      if (!this.ruleBindPrinterList.equals(that.ruleBindPrinterList))
        return false;
    }

    return true;
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Objects of different runtime classes are ordered by class name. Otherwise fields are checked
   * in id order, first by presence, where unset sorts before set because Boolean false orders
   * below true, then by content through TBaseHelper, which compares list sizes before elements.
   * Example: if only this instance has printerSyncList set, the first comparison is positive and
   * later fields are never looked at.
   */
  public int compareTo(PrintSyncPrinterRespTO other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetPrinterSyncList()).compareTo(other.isSetPrinterSyncList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrinterSyncList()) {
      // Reached only when both lists are set, since a presence mismatch has already returned
      // above.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printerSyncList, other.printerSyncList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetConfigBindList()).compareTo(other.isSetConfigBindList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetConfigBindList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.configBindList, other.configBindList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrinterConfigList()).compareTo(other.isSetPrinterConfigList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPrinterConfigList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.printerConfigList, other.printerConfigList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetBackupPrinterList()).compareTo(other.isSetBackupPrinterList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetBackupPrinterList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.backupPrinterList, other.backupPrinterList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetLoadBalanceMappingList()).compareTo(other.isSetLoadBalanceMappingList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetLoadBalanceMappingList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.loadBalanceMappingList, other.loadBalanceMappingList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRuleBindPrinterList()).compareTo(other.isSetRuleBindPrinterList());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRuleBindPrinterList()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.ruleBindPrinterList, other.ruleBindPrinterList);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Uses the lenient lookup, so ids outside 1..6 give null instead of an exception.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the standard or tuple reader from schemes by the scheme class the protocol reports, then
   * fills this instance in place. Fields absent from the input are not touched, so values already
   * held before the call survive the read.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Same lookup for writing; the chosen scheme decides the byte layout, and the reading side must
   * use a protocol that reports the same scheme for the bytes to decode.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists only set fields, in id order, joined by ", "; for example with only configBindList set
   * to an empty list the result is "PrintSyncPrinterRespTO(configBindList:[])". The first flag
   * keeps the separator off whichever field is printed first.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("PrintSyncPrinterRespTO(");
    boolean first = true;

    if (isSetPrinterSyncList()) {
      sb.append("printerSyncList:");
      if (this.printerSyncList == null) {
        sb.append("null");
      } else {
        sb.append(this.printerSyncList);
      }
      first = false;
    }
    if (isSetConfigBindList()) {
      if (!first) sb.append(", ");
      sb.append("configBindList:");
      if (this.configBindList == null) {
        sb.append("null");
      } else {
        sb.append(this.configBindList);
      }
      first = false;
    }
    if (isSetPrinterConfigList()) {
      if (!first) sb.append(", ");
      sb.append("printerConfigList:");
      if (this.printerConfigList == null) {
        sb.append("null");
      } else {
        sb.append(this.printerConfigList);
      }
      first = false;
    }
    if (isSetBackupPrinterList()) {
      if (!first) sb.append(", ");
      sb.append("backupPrinterList:");
      if (this.backupPrinterList == null) {
        sb.append("null");
      } else {
        sb.append(this.backupPrinterList);
      }
      first = false;
    }
    if (isSetLoadBalanceMappingList()) {
      if (!first) sb.append(", ");
      sb.append("loadBalanceMappingList:");
      if (this.loadBalanceMappingList == null) {
        sb.append("null");
      } else {
        sb.append(this.loadBalanceMappingList);
      }
      first = false;
    }
    if (isSetRuleBindPrinterList()) {
      if (!first) sb.append(", ");
      sb.append("ruleBindPrinterList:");
      if (this.ruleBindPrinterList == null) {
        sb.append("null");
      } else {
        sb.append(this.ruleBindPrinterList);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Runs at the end of standard read and at the start of standard write, so any check placed here
   * applies in both directions.
   */
  public void validate() throws TException {
    // all fields are optional, nothing to check
  }

  /**
   * Java serialization hook: instead of default field serialization it writes the struct with the
   * compact protocol onto the object stream, wrapping any TException in IOException so callers see
   * the usual serialization failure type.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirror of writeObject. The compact protocol reports the standard scheme, so the tagged-field
   * reader runs and fields absent from the stream remain null.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Registered under StandardScheme.class; builds a new scheme object on every call.
   */
  private static class PrintSyncPrinterRespTOStandardSchemeFactory implements SchemeFactory {
    public PrintSyncPrinterRespTOStandardScheme getScheme() {
      return new PrintSyncPrinterRespTOStandardScheme();
    }
  }

  /**
   * Tagged-field layout: every field carries its id and type on the wire, so a reader can skip
   * fields it does not know and accepts fields in any order.
   */
  private static class PrintSyncPrinterRespTOStandardScheme extends StandardScheme<PrintSyncPrinterRespTO> {

    /**
     * Reads field headers until STOP. Known ids whose wire type is LIST are decoded; a known id
     * arriving with another type, or any unknown id, has its value consumed by TProtocolUtil.skip
     * so the stream stays aligned. Example: a header for id 9 is skipped and reading continues
     * with the next header. If one id appears twice, the later list replaces the earlier one.
     */
    public void read(TProtocol iprot, PrintSyncPrinterRespTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1: // PRINTER_SYNC_LIST
            if (schemeField.type == TType.LIST) {
              {
                // The declared count both presizes the ArrayList and bounds the loop; each element
                // decodes itself through its own read method. The element type recorded in the
                // list header is not checked.
                TList _list0 = iprot.readListBegin();
                struct.printerSyncList = new ArrayList<PrintPrinterSyncTO>(_list0.size);
                PrintPrinterSyncTO _elem1;
                for (int _i2 = 0; _i2 < _list0.size; ++_i2)
                {
                  _elem1 = new PrintPrinterSyncTO();
                  _elem1.read(iprot);
                  struct.printerSyncList.add(_elem1);
                }
                iprot.readListEnd();
              }
              struct.setPrinterSyncListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // CONFIG_BIND_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list3 = iprot.readListBegin();
                struct.configBindList = new ArrayList<PrintConfigBindSyncTO>(_list3.size);
                PrintConfigBindSyncTO _elem4;
                for (int _i5 = 0; _i5 < _list3.size; ++_i5)
                {
                  _elem4 = new PrintConfigBindSyncTO();
                  _elem4.read(iprot);
                  struct.configBindList.add(_elem4);
                }
                iprot.readListEnd();
              }
              struct.setConfigBindListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // PRINTER_CONFIG_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list6 = iprot.readListBegin();
                struct.printerConfigList = new ArrayList<PrintPrinterConfigMappingSyncTO>(_list6.size);
                PrintPrinterConfigMappingSyncTO _elem7;
                for (int _i8 = 0; _i8 < _list6.size; ++_i8)
                {
                  _elem7 = new PrintPrinterConfigMappingSyncTO();
                  _elem7.read(iprot);
                  struct.printerConfigList.add(_elem7);
                }
                iprot.readListEnd();
              }
              struct.setPrinterConfigListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // BACKUP_PRINTER_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list9 = iprot.readListBegin();
                struct.backupPrinterList = new ArrayList<PrintPrinterBackupMappingSyncTO>(_list9.size);
                PrintPrinterBackupMappingSyncTO _elem10;
                for (int _i11 = 0; _i11 < _list9.size; ++_i11)
                {
                  _elem10 = new PrintPrinterBackupMappingSyncTO();
                  _elem10.read(iprot);
                  struct.backupPrinterList.add(_elem10);
                }
                iprot.readListEnd();
              }
              struct.setBackupPrinterListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // LOAD_BALANCE_MAPPING_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list12 = iprot.readListBegin();
                struct.loadBalanceMappingList = new ArrayList<PrintPrinterLoadBalanceMappingSyncTO>(_list12.size);
                PrintPrinterLoadBalanceMappingSyncTO _elem13;
                for (int _i14 = 0; _i14 < _list12.size; ++_i14)
                {
                  _elem13 = new PrintPrinterLoadBalanceMappingSyncTO();
                  _elem13.read(iprot);
                  struct.loadBalanceMappingList.add(_elem13);
                }
                iprot.readListEnd();
              }
              struct.setLoadBalanceMappingListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // RULE_BIND_PRINTER_LIST
            if (schemeField.type == TType.LIST) {
              {
                TList _list15 = iprot.readListBegin();
                struct.ruleBindPrinterList = new ArrayList<PrintRulePrinterMappingSyncTO>(_list15.size);
                PrintRulePrinterMappingSyncTO _elem16;
                for (int _i17 = 0; _i17 < _list15.size; ++_i17)
                {
                  _elem16 = new PrintRulePrinterMappingSyncTO();
                  _elem16.read(iprot);
                  struct.ruleBindPrinterList.add(_elem16);
                }
                iprot.readListEnd();
              }
              struct.setRuleBindPrinterListIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Called for every field, decoded or skipped, to balance readFieldBegin.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs only after the STOP marker and struct end are consumed, so a failing check would
      // leave the stream positioned after this struct.
      struct.validate();
    }

    /**
     * Writes only non-null lists, in ascending id order, each as a LIST header with STRUCT element
     * type and the current size followed by the elements, then a STOP marker. An empty but set
     * list is still written with size 0, so the reader sees it as set; an unset list is omitted
     * and stays null on the reader.
     */
    public void write(TProtocol oprot, PrintSyncPrinterRespTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.printerSyncList != null) {
        if (struct.isSetPrinterSyncList()) {
          oprot.writeFieldBegin(PRINTER_SYNC_LIST_FIELD_DESC);
          {
            // The reader sizes its loop from this count, so it must equal the number of elements
            // written right after it.
            oprot.writeListBegin(new TList(TType.STRUCT, struct.printerSyncList.size()));
            for (PrintPrinterSyncTO _iter18 : struct.printerSyncList)
            {
              _iter18.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.configBindList != null) {
        if (struct.isSetConfigBindList()) {
          oprot.writeFieldBegin(CONFIG_BIND_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.configBindList.size()));
            for (PrintConfigBindSyncTO _iter19 : struct.configBindList)
            {
              _iter19.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.printerConfigList != null) {
        if (struct.isSetPrinterConfigList()) {
          oprot.writeFieldBegin(PRINTER_CONFIG_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.printerConfigList.size()));
            for (PrintPrinterConfigMappingSyncTO _iter20 : struct.printerConfigList)
            {
              _iter20.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.backupPrinterList != null) {
        if (struct.isSetBackupPrinterList()) {
          oprot.writeFieldBegin(BACKUP_PRINTER_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.backupPrinterList.size()));
            for (PrintPrinterBackupMappingSyncTO _iter21 : struct.backupPrinterList)
            {
              _iter21.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.loadBalanceMappingList != null) {
        if (struct.isSetLoadBalanceMappingList()) {
          oprot.writeFieldBegin(LOAD_BALANCE_MAPPING_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.loadBalanceMappingList.size()));
            for (PrintPrinterLoadBalanceMappingSyncTO _iter22 : struct.loadBalanceMappingList)
            {
              _iter22.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.ruleBindPrinterList != null) {
        if (struct.isSetRuleBindPrinterList()) {
          oprot.writeFieldBegin(RULE_BIND_PRINTER_LIST_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.ruleBindPrinterList.size()));
            for (PrintRulePrinterMappingSyncTO _iter23 : struct.ruleBindPrinterList)
            {
              _iter23.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      // The STOP marker is what ends the reader's loop; without it the reader would take whatever
      // bytes follow as further field headers.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Registered under TupleScheme.class and picked when the protocol reports that scheme.
   */
  private static class PrintSyncPrinterRespTOTupleSchemeFactory implements SchemeFactory {
    public PrintSyncPrinterRespTOTupleScheme getScheme() {
      return new PrintSyncPrinterRespTOTupleScheme();
    }
  }

  /**
   * Positional layout without field headers: nothing on the wire says which list a value belongs
   * to except the presence mask, so writer and reader must agree on the same six fields in the
   * same order.
   */
  private static class PrintSyncPrinterRespTOTupleScheme extends TupleScheme<PrintSyncPrinterRespTO> {

    @Override
    public void write(TProtocol prot, PrintSyncPrinterRespTO struct) throws TException {
      // The cast throws ClassCastException if a protocol reports the tuple scheme without being a
      // TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i marks field id i+1 as present. Example: with only configBindList and
      // ruleBindPrinterList set, bits 1 and 5 are on.
      BitSet optionals = new BitSet();
      if (struct.isSetPrinterSyncList()) {
        optionals.set(0);
      }
      if (struct.isSetConfigBindList()) {
        optionals.set(1);
      }
      if (struct.isSetPrinterConfigList()) {
        optionals.set(2);
      }
      if (struct.isSetBackupPrinterList()) {
        optionals.set(3);
      }
      if (struct.isSetLoadBalanceMappingList()) {
        optionals.set(4);
      }
      if (struct.isSetRuleBindPrinterList()) {
        optionals.set(5);
      }
      // Writes the six-bit mask; the reader must ask for the same width. Each present list then
      // follows in bit order as an i32 count and its elements, with no list or field headers. For
      // the example above the stream is the mask, the configBindList count and elements, then the
      // ruleBindPrinterList count and elements. An empty set list still sets its bit and writes a
      // count of 0.
      oprot.writeBitSet(optionals, 6);
      if (struct.isSetPrinterSyncList()) {
        {
          oprot.writeI32(struct.printerSyncList.size());
          for (PrintPrinterSyncTO _iter24 : struct.printerSyncList)
          {
            _iter24.write(oprot);
          }
        }
      }
      if (struct.isSetConfigBindList()) {
        {
          oprot.writeI32(struct.configBindList.size());
          for (PrintConfigBindSyncTO _iter25 : struct.configBindList)
          {
            _iter25.write(oprot);
          }
        }
      }
      if (struct.isSetPrinterConfigList()) {
        {
          oprot.writeI32(struct.printerConfigList.size());
          for (PrintPrinterConfigMappingSyncTO _iter26 : struct.printerConfigList)
          {
            _iter26.write(oprot);
          }
        }
      }
      if (struct.isSetBackupPrinterList()) {
        {
          oprot.writeI32(struct.backupPrinterList.size());
          for (PrintPrinterBackupMappingSyncTO _iter27 : struct.backupPrinterList)
          {
            _iter27.write(oprot);
          }
        }
      }
      if (struct.isSetLoadBalanceMappingList()) {
        {
          oprot.writeI32(struct.loadBalanceMappingList.size());
          for (PrintPrinterLoadBalanceMappingSyncTO _iter28 : struct.loadBalanceMappingList)
          {
            _iter28.write(oprot);
          }
        }
      }
      if (struct.isSetRuleBindPrinterList()) {
        {
          oprot.writeI32(struct.ruleBindPrinterList.size());
          for (PrintRulePrinterMappingSyncTO _iter29 : struct.ruleBindPrinterList)
          {
            _iter29.write(oprot);
          }
        }
      }
    }

    /**
     * Reads the mask, then decodes only the lists whose bits are set, in bit order, which must
     * match the writer's order exactly. Fields whose bit is clear are left as they were, not
     * nulled. validate is not called on this path.
     */
    @Override
    public void read(TProtocol prot, PrintSyncPrinterRespTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      BitSet incoming = iprot.readBitSet(6);
      if (incoming.get(0)) {
        {
          // The count comes straight from the stream and presizes the ArrayList; the TList only
          // carries that count, with STRUCT assumed as element type because the tuple layout
          // writes none.
          TList _list30 = new TList(TType.STRUCT, iprot.readI32());
          struct.printerSyncList = new ArrayList<PrintPrinterSyncTO>(_list30.size);
          PrintPrinterSyncTO _elem31;
          for (int _i32 = 0; _i32 < _list30.size; ++_i32)
          {
            _elem31 = new PrintPrinterSyncTO();
            _elem31.read(iprot);
            struct.printerSyncList.add(_elem31);
          }
        }
        struct.setPrinterSyncListIsSet(true);
      }
      if (incoming.get(1)) {
        {
          TList _list33 = new TList(TType.STRUCT, iprot.readI32());
          struct.configBindList = new ArrayList<PrintConfigBindSyncTO>(_list33.size);
          PrintConfigBindSyncTO _elem34;
          for (int _i35 = 0; _i35 < _list33.size; ++_i35)
          {
            _elem34 = new PrintConfigBindSyncTO();
            _elem34.read(iprot);
            struct.configBindList.add(_elem34);
          }
        }
        struct.setConfigBindListIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList _list36 = new TList(TType.STRUCT, iprot.readI32());
          struct.printerConfigList = new ArrayList<PrintPrinterConfigMappingSyncTO>(_list36.size);
          PrintPrinterConfigMappingSyncTO _elem37;
          for (int _i38 = 0; _i38 < _list36.size; ++_i38)
          {
            _elem37 = new PrintPrinterConfigMappingSyncTO();
            _elem37.read(iprot);
            struct.printerConfigList.add(_elem37);
          }
        }
        struct.setPrinterConfigListIsSet(true);
      }
      if (incoming.get(3)) {
        {
          TList _list39 = new TList(TType.STRUCT, iprot.readI32());
          struct.backupPrinterList = new ArrayList<PrintPrinterBackupMappingSyncTO>(_list39.size);
          PrintPrinterBackupMappingSyncTO _elem40;
          for (int _i41 = 0; _i41 < _list39.size; ++_i41)
          {
            _elem40 = new PrintPrinterBackupMappingSyncTO();
            _elem40.read(iprot);
            struct.backupPrinterList.add(_elem40);
          }
        }
        struct.setBackupPrinterListIsSet(true);
      }
      if (incoming.get(4)) {
        {
          TList _list42 = new TList(TType.STRUCT, iprot.readI32());
          struct.loadBalanceMappingList = new ArrayList<PrintPrinterLoadBalanceMappingSyncTO>(_list42.size);
          PrintPrinterLoadBalanceMappingSyncTO _elem43;
          for (int _i44 = 0; _i44 < _list42.size; ++_i44)
          {
            _elem43 = new PrintPrinterLoadBalanceMappingSyncTO();
            _elem43.read(iprot);
            struct.loadBalanceMappingList.add(_elem43);
          }
        }
        struct.setLoadBalanceMappingListIsSet(true);
      }
      if (incoming.get(5)) {
        {
          TList _list45 = new TList(TType.STRUCT, iprot.readI32());
          struct.ruleBindPrinterList = new ArrayList<PrintRulePrinterMappingSyncTO>(_list45.size);
          PrintRulePrinterMappingSyncTO _elem46;
          for (int _i47 = 0; _i47 < _list45.size; ++_i47)
          {
            _elem46 = new PrintRulePrinterMappingSyncTO();
            _elem46.read(iprot);
            struct.ruleBindPrinterList.add(_elem46);
          }
        }
        struct.setRuleBindPrinterListIsSet(true);
      }
    }
  }

}
