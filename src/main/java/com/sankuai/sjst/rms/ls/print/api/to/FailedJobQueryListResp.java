/*
 * Carries an optional list of PrinterExtraTO records as a Thrift struct and encodes it in two wire
 * forms. read and write look up a scheme factory in the static schemes map by the protocol's
 * scheme class: the standard scheme writes a tagged field followed by a stop marker, and the tuple
 * scheme writes a one-bit presence mask followed by the bare count and elements. Presence is
 * simply whether printers is non-null, and every accessor, equals, compareTo and both schemes test
 * it that way. Java serialization goes through the same path using the compact protocol.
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
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

@TypeDoc(description = "FailedJobQueryListResp", summary = "查询失败的打印任务列表", category = TypeCategory.STRUCT)
public class FailedJobQueryListResp implements Serializable, Cloneable, TBase<FailedJobQueryListResp, FailedJobQueryListResp._Fields> {
  /**
   * Struct name handed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("FailedJobQueryListResp");
  /**
   * Describes field id 1 with type 15 (list); the standard scheme writes it just before the list
   * header.
   */
  private static final TField PRINTERS_FIELD_DESC = new TField("printers", (byte)15, (short)1);
  /**
   * Keyed by scheme class (StandardScheme or TupleScheme) and filled once in the static block
   * below; read and write pick their encoder from here.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
  private _Fields[] optionals;
  /**
   * A null list means unset, so an empty list still counts as set and is written with a count of
   * 0.
   */
  @FieldDoc(
      description = "printers",
      remark = "失败的打印任务列表返回",
      requiredness = Requiredness.OPTIONAL
  )
  public List<PrinterExtraTO> printers;
  /**
   * Built once in the static block, wrapped as unmodifiable and registered with FieldMetaData
   * under this class.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  public FailedJobQueryListResp() {
    this.optionals = new _Fields[]{FailedJobQueryListResp._Fields.PRINTERS};
  }

  /**
   * Builds a new ArrayList and a new PrinterExtraTO for each element through its copy constructor,
   * so adding to or removing from either list leaves the other unchanged; an unset source leaves
   * printers null.
   */
  public FailedJobQueryListResp(FailedJobQueryListResp other) {
    this.optionals = new _Fields[]{FailedJobQueryListResp._Fields.PRINTERS};
    if (other.isSetPrinters()) {
      List<PrinterExtraTO> __this__printers = new ArrayList();
      Iterator iterator = other.printers.iterator();

      while(iterator.hasNext()) {
        PrinterExtraTO other_element = (PrinterExtraTO)iterator.next();
        __this__printers.add(new PrinterExtraTO(other_element));
      }

      this.printers = __this__printers;
    }

  }

  public FailedJobQueryListResp deepCopy() {
    return new FailedJobQueryListResp(this);
  }

  public void clear() {
    this.printers = null;
  }

  /**
   * Reports 0 both for an unset list and for an empty one.
   */
  public int getPrintersSize() {
    return this.printers == null ? 0 : this.printers.size();
  }

  /**
   * Returns null rather than an empty iterator when unset, so callers must check before iterating.
   */
  public Iterator<PrinterExtraTO> getPrintersIterator() {
    return this.printers == null ? null : this.printers.iterator();
  }

  /**
   * Creates the list on first use, so the first call also marks the field as set.
   */
  public void addToPrinters(PrinterExtraTO elem) {
    if (this.printers == null) {
      this.printers = new ArrayList();
    }

    this.printers.add(elem);
  }

  public List<PrinterExtraTO> getPrinters() {
    return this.printers;
  }

  /**
   * Keeps the caller's list itself, so later changes to it show here; returns this for chaining.
   */
  public FailedJobQueryListResp setPrinters(List<PrinterExtraTO> printers) {
    this.printers = printers;
    return this;
  }

  public void unsetPrinters() {
    this.printers = null;
  }

  public boolean isSetPrinters() {
    return this.printers != null;
  }

  /**
   * Only false has an effect; true cannot mark the field set without a list, because presence is
   * the non-null list.
   */
  public void setPrintersIsSet(boolean value) {
    if (!value) {
      this.printers = null;
    }

  }

  /**
   * A null value unsets the field; any other value is cast to List without checking its element
   * type.
   */
  public void setFieldValue(FailedJobQueryListResp._Fields field, Object value) {
    switch(field) {
      case PRINTERS:
        if (value == null) {
          this.unsetPrinters();
        } else {
          this.setPrinters((List)value);
        }
      default:
    }
  }

  public Object getFieldValue(FailedJobQueryListResp._Fields field) {
    switch(field) {
      case PRINTERS:
        return this.getPrinters();
      default:
        throw new IllegalStateException();
    }
  }

  /**
   * A null field is rejected with IllegalArgumentException before the switch.
   */
  public boolean isSet(FailedJobQueryListResp._Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    } else {
      switch(field) {
        case PRINTERS:
          return this.isSetPrinters();
        default:
          throw new IllegalStateException();
      }
    }
  }

  public boolean equals(Object that) {
    return that != null && that instanceof FailedJobQueryListResp ? this.equals((FailedJobQueryListResp)that) : false;
  }

  /**
   * Two unset lists are equal, a set list never equals an unset one, and two set lists compare
   * element by element in order via List.equals.
   */
  public boolean equals(FailedJobQueryListResp that) {
    if (that == null) {
      return false;
    } else {
      boolean this_present_printers = this.isSetPrinters();
      boolean that_present_printers = that.isSetPrinters();
      if (!this_present_printers && !that_present_printers) {
        return true;
      } else {
        return this_present_printers && that_present_printers ? this.printers.equals(that.printers) : false;
      }
    }
  }

  /**
   * Returns the same value for every instance, which is consistent with equals for any pair.
   */
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name, then unset before set (Boolean false sorts before true, giving
   * -1), then by TBaseHelper's list comparison. For example, an instance with printers unset
   * compared with one that has them set returns -1 without looking at any element.
   */
  public int compareTo(FailedJobQueryListResp other) {
    int lastComparison = 0;
    if (!this.getClass().equals(other.getClass())) {
      return this.getClass().getName().compareTo(other.getClass().getName());
    } else {
      lastComparison = Boolean.valueOf(this.isSetPrinters()).compareTo(other.isSetPrinters());
      if (lastComparison != 0) {
        return lastComparison;
      } else {
        if (this.isSetPrinters()) {
          lastComparison = TBaseHelper.compareTo(this.printers, other.printers);
          if (lastComparison != 0) {
            return lastComparison;
          }
        }

        return 0;
      }
    }
  }

  public FailedJobQueryListResp._Fields fieldForId(int fieldId) {
    return FailedJobQueryListResp._Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's scheme class selects the standard or tuple reader registered in schemes.
   */
  public void read(TProtocol iprot) throws TException {
    ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
  }

  /**
   * An unset list prints as "FailedJobQueryListResp()"; a set one appends "printers:" and the
   * list's own toString.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("FailedJobQueryListResp(");
    if (this.isSetPrinters()) {
      sb.append("printers:");
      if (this.printers == null) {
        sb.append("null");
      } else {
        sb.append(this.printers);
      }
    }

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization writes the struct with the compact protocol and wraps any TException in an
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
   * Decodes with the compact protocol; no isset state needs rebuilding because presence is the
   * list reference itself.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      this.read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException e) {
      throw new IOException(e);
    }
  }

  static {
    // Registers both scheme factories before the metadata; any read or write depends on these two
    // entries.
    schemes.put(StandardScheme.class, new FailedJobQueryListResp.FailedJobQueryListRespStandardSchemeFactory());
    schemes.put(TupleScheme.class, new FailedJobQueryListResp.FailedJobQueryListRespTupleSchemeFactory());
    Map<FailedJobQueryListResp._Fields, FieldMetaData> tmpMap = new EnumMap(FailedJobQueryListResp._Fields.class);
    // Requirement byte 2 marks the field optional, typed as a list (15) of structs (12) of
    // PrinterExtraTO.
    tmpMap.put(FailedJobQueryListResp._Fields.PRINTERS, new FieldMetaData("printers", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, PrinterExtraTO.class))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(FailedJobQueryListResp.class, metaDataMap);
  }

  /**
   * Maps the single field between its Thrift id, its name and the metadata map key.
   */
  public static enum _Fields implements TFieldIdEnum {
    PRINTERS((short)1, "printers");

    private static final Map<String, FailedJobQueryListResp._Fields> byName = new HashMap();
    private final short _thriftId;
    private final String _fieldName;

    /**
     * Only id 1 resolves; every other id yields null, which fieldForId passes on to its callers.
     */
    public static FailedJobQueryListResp._Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1:
          return PRINTERS;
        default:
          return null;
      }
    }

    public static FailedJobQueryListResp._Fields findByThriftIdOrThrow(int fieldId) {
      FailedJobQueryListResp._Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      } else {
        return fields;
      }
    }

    /**
     * Looks up the name map filled in this enum's static block; an unknown name gives null.
     */
    public static FailedJobQueryListResp._Fields findByName(String name) {
      return (FailedJobQueryListResp._Fields)byName.get(name);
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
      // Runs after the enum constants exist, so EnumSet.allOf sees PRINTERS.
      Iterator iterator = EnumSet.allOf(FailedJobQueryListResp._Fields.class).iterator();

      while(iterator.hasNext()) {
        FailedJobQueryListResp._Fields field = (FailedJobQueryListResp._Fields)iterator.next();
        byName.put(field.getFieldName(), field);
      }

    }
  }

  /**
   * Writes no field ids or types, so the reader and writer must agree on the field order and
   * element type.
   */
  private static class FailedJobQueryListRespTupleScheme extends TupleScheme<FailedJobQueryListResp> {
    private FailedJobQueryListRespTupleScheme() {
    }

    public void write(TProtocol prot, FailedJobQueryListResp struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol)prot;
      // Bit 0 records whether printers is set; exactly one bit is written.
      BitSet optionals = new BitSet();
      if (struct.isSetPrinters()) {
        optionals.set(0);
      }

      oprot.writeBitSet(optionals, 1);
      if (struct.isSetPrinters()) {
        // Writes the count, then each element with no list header, since the tuple reader assumes
        // the element type.
        oprot.writeI32(struct.printers.size());
        Iterator iterator = struct.printers.iterator();

        while(iterator.hasNext()) {
          PrinterExtraTO element = (PrinterExtraTO)iterator.next();
          element.write(oprot);
        }
      }

    }

    public void read(TProtocol prot, FailedJobQueryListResp struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol)prot;
      // A clear bit leaves printers untouched, so a previously held list survives the read.
      BitSet incoming = iprot.readBitSet(1);
      if (incoming.get(0)) {
        // The element type is fixed at 12 (struct) here, because the tuple form never carries it.
        TList list = new TList((byte)12, iprot.readI32());
        // Presizes the list from the count read off the wire and replaces any existing list.
        struct.printers = new ArrayList(list.size);

        for(int i = 0; i < list.size; ++i) {
          PrinterExtraTO element = new PrinterExtraTO();
          element.read(iprot);
          struct.printers.add(element);
        }

        // The list is already non-null at this point, so the field is set by the time this call
        // runs.
        struct.setPrintersIsSet(true);
      }

    }
  }

  private static class FailedJobQueryListRespTupleSchemeFactory implements SchemeFactory {
    private FailedJobQueryListRespTupleSchemeFactory() {
    }

    public FailedJobQueryListResp.FailedJobQueryListRespTupleScheme getScheme() {
      return new FailedJobQueryListResp.FailedJobQueryListRespTupleScheme();
    }
  }

  private static class FailedJobQueryListRespStandardScheme extends StandardScheme<FailedJobQueryListResp> {
    private FailedJobQueryListRespStandardScheme() {
    }

    /**
     * Loops over tagged fields until the stop marker, filling printers when id 1 arrives with type
     * 15.
     */
    public void read(TProtocol iprot, FailedJobQueryListResp struct) throws TException {
      iprot.readStructBegin();

      while(true) {
        TField schemeField = iprot.readFieldBegin();
        // A stop field ends the struct
        if (schemeField.type == 0) {
          iprot.readStructEnd();
          struct.validate();
          return;
        }

        // Unknown ids and mismatched types are skipped
        switch(schemeField.id) {
          case 1:
            if (schemeField.type == 15) {
              // The header supplies the element count; its element type is not checked against 12.
              TList list = iprot.readListBegin();
              // Replaces any list already present, so a repeated id 1 keeps only the last one
              // read.
              struct.printers = new ArrayList(list.size);

              for(int i = 0; i < list.size; ++i) {
                PrinterExtraTO element = new PrinterExtraTO();
                element.read(iprot);
                struct.printers.add(element);
              }

              iprot.readListEnd();
              struct.setPrintersIsSet(true);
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
     * An unset list writes no field at all, so a reader leaves printers null; the stop marker is
     * always written.
     */
    public void write(TProtocol oprot, FailedJobQueryListResp struct) throws TException {
      struct.validate();
      oprot.writeStructBegin(FailedJobQueryListResp.STRUCT_DESC);
      if (struct.printers != null && struct.isSetPrinters()) {
        oprot.writeFieldBegin(FailedJobQueryListResp.PRINTERS_FIELD_DESC);
        // The header declares struct elements (12) and the current size, followed by each
        // element's own encoding.
        oprot.writeListBegin(new TList((byte)12, struct.printers.size()));
        Iterator iterator = struct.printers.iterator();

        while(iterator.hasNext()) {
          PrinterExtraTO element = (PrinterExtraTO)iterator.next();
          element.write(oprot);
        }

        oprot.writeListEnd();
        oprot.writeFieldEnd();
      }

      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }
  }

  private static class FailedJobQueryListRespStandardSchemeFactory implements SchemeFactory {
    private FailedJobQueryListRespStandardSchemeFactory() {
    }

    public FailedJobQueryListResp.FailedJobQueryListRespStandardScheme getScheme() {
      return new FailedJobQueryListResp.FailedJobQueryListRespStandardScheme();
    }
  }
}
