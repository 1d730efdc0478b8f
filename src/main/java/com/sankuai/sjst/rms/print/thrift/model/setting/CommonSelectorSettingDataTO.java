/*
 * Holds a Thrift struct of three optional fields, an int topSwitch and two integer lists named
 * selected and showTypes, and converts it to and from Thrift protocols. read and write pick one of
 * two nested schemes from the static schemes map, keyed by what the protocol reports. The standard
 * scheme writes tagged fields with ids 1 to 3, while the tuple scheme writes a three-bit presence
 * mask followed by the values that are set. Presence of topSwitch lives in a one-bit BitSet
 * because an int cannot be null, while a list counts as present whenever it is non-null. Java
 * serialization goes through the same write and read, using TCompactProtocol.
 */
package com.sankuai.sjst.rms.print.thrift.model.setting;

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
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class CommonSelectorSettingDataTO implements Serializable, Cloneable, TBase<CommonSelectorSettingDataTO, CommonSelectorSettingDataTO._Fields> {
  /**
   * Index of the topSwitch flag in __isset_bit_vector; it is the only bit used, which is why the
   * BitSet is created with size 1.
   */
  private static final int __TOPSWITCH_ISSET_ID = 0;
  private static final TStruct STRUCT_DESC = new TStruct("CommonSelectorSettingDataTO");

  /**
   * Field metadata keyed by _Fields, built once in the static block, wrapped read-only and
   * registered with FieldMetaData so generic Thrift tools can look up this struct's fields.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  /**
   * Field id 1 with type code 8, the same code that pairs with writeI32 and that is declared for
   * the list elements below.
   */
  private static final TField TOP_SWITCH_FIELD_DESC = new TField("topSwitch", (byte) 8, (short) 1);
  
  /**
   * Type code 15 pairs with writeListBegin in the standard scheme; ids 2 and 3 must match the
   * cases in the read switch and in _Fields.findByThriftId.
   */
  private static final TField SELECTED_FIELD_DESC = new TField("selected", (byte) 15, (short) 2);
  
  private static final TField SHOW_TYPES_FIELD_DESC = new TField("showTypes", (byte) 15, (short) 3);
  /**
   * Populated only in the static block; read and write look up their scheme here on every call, so
   * both factories must be registered before any instance is serialized.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Tracks whether topSwitch holds a meaningful value; readObject recreates it because Java
   * deserialization skips field initializers.
   */
  private BitSet __isset_bit_vector = new BitSet(1);
  private _Fields optionals[] = {_Fields.TOP_SWITCH, _Fields.SELECTED, _Fields.SHOW_TYPES};
  /**
   * Primitive, so 0 is both the default and a valid value; only the bit in __isset_bit_vector
   * tells them apart.
   */
  public int topSwitch; // optional
  /**
   * Null means absent; an empty list counts as set, is written, and differs from null in equals
   * and compareTo.
   */
  public List<Integer> selected; // optional
  public List<Integer> showTypes; // optional

  static {
    // Both schemes must be in the map before read or write run, since those methods look the map
    // up without any fallback.
    schemes.put(StandardScheme.class, new CommonSelectorSettingDataTOStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CommonSelectorSettingDataTOTupleSchemeFactory());
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    // Requirement code 2 on all three entries agrees with the optional markers on the fields;
    // ListMetaData records integer elements with the same type code 8 used for topSwitch.
    tmpMap.put(_Fields.TOP_SWITCH,
        new FieldMetaData("topSwitch", (byte) 2, new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.SELECTED,
        new FieldMetaData("selected", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8))));
    tmpMap.put(_Fields.SHOW_TYPES,
        new FieldMetaData("showTypes", (byte) 2, new ListMetaData((byte) 15, new FieldValueMetaData((byte) 8))));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(CommonSelectorSettingDataTO.class, metaDataMap);
  }

  public CommonSelectorSettingDataTO() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CommonSelectorSettingDataTO(CommonSelectorSettingDataTO other) {
    // Copying the whole bit vector carries over topSwitch presence, so an unset topSwitch stays
    // unset in the copy even though its int value is copied too.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.topSwitch = other.topSwitch;
    // New ArrayLists are built so that later adds on either object do not affect the other; the
    // Integer elements are immutable and are shared. A null list in other stays null here.
    if (other.isSetSelected()) {
      List<Integer> __this__selected = new ArrayList<Integer>();
      for (Integer other_element : other.selected) {
        __this__selected.add(other_element);
      }
      this.selected = __this__selected;
    }
    if (other.isSetShowTypes()) {
      List<Integer> __this__showTypes = new ArrayList<Integer>();
      for (Integer other_element : other.showTypes) {
        __this__showTypes.add(other_element);
      }
      this.showTypes = __this__showTypes;
    }
  }

  @Override
  public CommonSelectorSettingDataTO deepCopy() {
    return new CommonSelectorSettingDataTO(this);
  }

  @Override
  public void clear() {
    // Clearing the bit and zeroing the value together make a cleared object equal to a freshly
    // constructed one.
    setTopSwitchIsSet(false);
    this.topSwitch = 0;
    this.selected = null;
    this.showTypes = null;
  }

  public int getTopSwitch() {
    return this.topSwitch;
  }

  /**
   * Returns this so setters can be chained, as in new
   * CommonSelectorSettingDataTO().setTopSwitch(1).setSelected(list).
   */
  public CommonSelectorSettingDataTO setTopSwitch(int topSwitch) {
    this.topSwitch = topSwitch;
    setTopSwitchIsSet(true);
    return this;
  }

  /**
   * Leaves the int value untouched; equals, compareTo, toString and both writers ignore that value
   * once the bit is clear.
   */
  public void unsetTopSwitch() {
    __isset_bit_vector.clear(__TOPSWITCH_ISSET_ID);
  }

  /** Returns true if field topSwitch is set (has been assigned a value) and false otherwise */
  public boolean isSetTopSwitch() {
    return __isset_bit_vector.get(__TOPSWITCH_ISSET_ID);
  }

  public void setTopSwitchIsSet(boolean value) {
    __isset_bit_vector.set(__TOPSWITCH_ISSET_ID, value);
  }

  public int getSelectedSize() {
    return (this.selected == null) ? 0 : this.selected.size();
  }

  /**
   * Returns null rather than an empty iterator when selected is absent, so callers must check
   * before looping; getSelectedSize returns 0 in that case instead.
   */
  public Iterator<Integer> getSelectedIterator() {
    return (this.selected == null) ? null : this.selected.iterator();
  }

  /**
   * Creating the list lazily means the first add also marks selected as set.
   */
  public void addToSelected(int elem) {
    if (this.selected == null) {
      this.selected = new ArrayList<Integer>();
    }
    this.selected.add(elem);
  }

  public List<Integer> getSelected() {
    return this.selected;
  }

  /**
   * Stores the caller's list itself, so later changes to that list show up here; passing null
   * unsets the field.
   */
  public CommonSelectorSettingDataTO setSelected(List<Integer> selected) {
    this.selected = selected;
    return this;
  }

  public void unsetSelected() {
    this.selected = null;
  }

  /** Returns true if field selected is set (has been assigned a value) and false otherwise */
  public boolean isSetSelected() {
    return this.selected != null;
  }

  /**
   * Passing true does nothing, because a list is present only when it is non-null; a list must be
   * assigned for the field to become set.
   */
  public void setSelectedIsSet(boolean value) {
    if (!value) {
      this.selected = null;
    }
  }

  public int getShowTypesSize() {
    return (this.showTypes == null) ? 0 : this.showTypes.size();
  }

  public Iterator<Integer> getShowTypesIterator() {
    return (this.showTypes == null) ? null : this.showTypes.iterator();
  }

  /**
   * Same lazy creation as addToSelected: the first call makes showTypes set.
   */
  public void addToShowTypes(int elem) {
    if (this.showTypes == null) {
      this.showTypes = new ArrayList<Integer>();
    }
    this.showTypes.add(elem);
  }

  public List<Integer> getShowTypes() {
    return this.showTypes;
  }

  /**
   * Keeps the given reference; null unsets showTypes.
   */
  public CommonSelectorSettingDataTO setShowTypes(List<Integer> showTypes) {
    this.showTypes = showTypes;
    return this;
  }

  public void unsetShowTypes() {
    this.showTypes = null;
  }

  /** Returns true if field showTypes is set (has been assigned a value) and false otherwise */
  public boolean isSetShowTypes() {
    return this.showTypes != null;
  }

  /**
   * As with setSelectedIsSet, only false has an effect.
   */
  public void setShowTypesIsSet(boolean value) {
    if (!value) {
      this.showTypes = null;
    }
  }

  /**
   * Generic setter for field-by-enum Thrift code. Null unsets the field; otherwise the value is
   * cast to the field's type, so a value of the wrong type raises ClassCastException. For
   * TOP_SWITCH the Integer is unboxed before setTopSwitch stores it and sets the bit.
   */
  @Override
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case TOP_SWITCH:
      if (value == null) {
        unsetTopSwitch();
      } else {
        setTopSwitch((Integer)value);
      }
      break;

    case SELECTED:
      if (value == null) {
        unsetSelected();
      } else {
        setSelected((List<Integer>)value);
      }
      break;

    case SHOW_TYPES:
      if (value == null) {
        unsetShowTypes();
      } else {
        setShowTypes((List<Integer>)value);
      }
      break;

    }
  }

  /**
   * Returns topSwitch boxed even when its bit is clear, so a caller cannot tell 0 from absent here
   * and should use isSet for that. The lists come back as the stored references, possibly null.
   */
  @Override
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case TOP_SWITCH:
      return Integer.valueOf(getTopSwitch());

    case SELECTED:
      return getSelected();

    case SHOW_TYPES:
      return getShowTypes();

    }
    // Reached only if a _Fields constant exists without a matching case above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // Null is rejected up front; without this check, the switch on a null enum would throw
    // NullPointerException instead.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case TOP_SWITCH:
      return isSetTopSwitch();
    case SELECTED:
      return isSetSelected();
    case SHOW_TYPES:
      return isSetShowTypes();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CommonSelectorSettingDataTO)
      return this.equals((CommonSelectorSettingDataTO)that);
    return false;
  }

  /**
   * Two fields match when both are absent, or when both are present with equal values; a field
   * present on one side only makes the objects unequal. For example, two objects whose topSwitch
   * bits are clear compare equal even if one holds 5 and the other 0, while an empty selected list
   * never equals a null one.
   */
  public boolean equals(CommonSelectorSettingDataTO that) {
    if (that == null)
      return false;

    boolean this_present_topSwitch = true && this.isSetTopSwitch();
    boolean that_present_topSwitch = true && that.isSetTopSwitch();
    if (this_present_topSwitch || that_present_topSwitch) {
      if (!(this_present_topSwitch && that_present_topSwitch))
        return false;
      if (this.topSwitch != that.topSwitch)
        return false;
    }

    boolean this_present_selected = true && this.isSetSelected();
    boolean that_present_selected = true && that.isSetSelected();
    if (this_present_selected || that_present_selected) {
      if (!(this_present_selected && that_present_selected))
        return false;
      // List equality compares elements in order, so [1, 2] and [2, 1] differ.
      if (!this.selected.equals(that.selected))
        return false;
    }

    boolean this_present_showTypes = true && this.isSetShowTypes();
    boolean that_present_showTypes = true && that.isSetShowTypes();
    if (this_present_showTypes || that_present_showTypes) {
      if (!(this_present_showTypes && that_present_showTypes))
        return false;
      if (!this.showTypes.equals(that.showTypes))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Compares field by field in id order. For each field, unset sorts before set because false
   * compares below true, and then set values are compared. For example, an object with only
   * selected = [3] sorts before one with topSwitch = 9, because at the first field its unset
   * topSwitch comes first. Lists are compared through TBaseHelper.
   */
  @Override
  public int compareTo(CommonSelectorSettingDataTO other) {
    // other must not be null, since getClass on it would throw NullPointerException.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;
    CommonSelectorSettingDataTO typedOther = (CommonSelectorSettingDataTO)other;

    lastComparison = Boolean.valueOf(isSetTopSwitch()).compareTo(typedOther.isSetTopSwitch());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTopSwitch()) {
      lastComparison = TBaseHelper.compareTo(this.topSwitch, typedOther.topSwitch);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSelected()).compareTo(typedOther.isSetSelected());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSelected()) {
      lastComparison = TBaseHelper.compareTo(this.selected, typedOther.selected);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetShowTypes()).compareTo(typedOther.isSetShowTypes());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetShowTypes()) {
      lastComparison = TBaseHelper.compareTo(this.showTypes, typedOther.showTypes);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Dispatches to the scheme registered under the key that iprot.getScheme() yields. The scheme fills this
   * object's fields in place and leaves alone any field it does not read.
   */
  @Override
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Only set fields appear, separated by ", " once the first has been written; for example,
    // topSwitch 1 and selected [2, 3] give CommonSelectorSettingDataTO(topSwitch:1, selected:[2,
    // 3]).
    StringBuilder sb = new StringBuilder("CommonSelectorSettingDataTO(");
    boolean first = true;

    if (isSetTopSwitch()) {
      sb.append("topSwitch:");
      sb.append(this.topSwitch);
      first = false;
    }
    if (isSetSelected()) {
      if (!first) sb.append(", ");
      sb.append("selected:");
      if (this.selected == null) {
        sb.append("null");
      } else {
        sb.append(this.selected);
      }
      first = false;
    }
    if (isSetShowTypes()) {
      if (!first) sb.append(", ");
      sb.append("showTypes:");
      if (this.showTypes == null) {
        sb.append("null");
      } else {
        sb.append(this.showTypes);
      }
      first = false;
    }
    sb.append(")");
    return sb.toString();
  }

  public void validate() throws TException {
  }

  /**
   * Java serialization is replaced by the compact Thrift encoding, so the stream holds what a
   * TCompactProtocol writer produces; TException is wrapped as IOException to fit the
   * serialization contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // Deserialization does not run this class's field initializers, so without this line the
      // BitSet would be null when the read sets the topSwitch flag.
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class CommonSelectorSettingDataTOStandardSchemeFactory implements SchemeFactory {
    @Override
    public CommonSelectorSettingDataTOStandardScheme getScheme() {
      return new CommonSelectorSettingDataTOStandardScheme();
    }
  }

  /**
   * Tagged format: each present field carries its id and type code, so a reader can skip fields it
   * does not know.
   */
  private static class CommonSelectorSettingDataTOStandardScheme extends StandardScheme<CommonSelectorSettingDataTO> {

    @Override
    public void read(TProtocol iprot, CommonSelectorSettingDataTO struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      // Loops over fields until the end marker. A known id with an unexpected type, or an unknown
      // id, is skipped instead of failing, so data from writers with other field sets can still be
      // read.
      while (true) {
        schemeField = iprot.readFieldBegin();
        // type 0 marks the end of the struct
        if (schemeField.type == 0) {
          break;
        }
        switch (schemeField.id) {
          case 1: // TOP_SWITCH
            if (schemeField.type == 8) {
              struct.topSwitch = iprot.readI32();
              struct.setTopSwitchIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // SELECTED
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                // Capacity comes from the element count in the list header; the loop then reads
                // that many elements one at a time.
                struct.selected = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i) {
                  int elem;
                  elem = iprot.readI32();
                  struct.selected.add(elem);
                }
                iprot.readListEnd();
              }
              // Has no effect for lists; the field is already set because the list was assigned
              // above.
              struct.setSelectedIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // SHOW_TYPES
            if (schemeField.type == 15) {
              {
                TList list = iprot.readListBegin();
                struct.showTypes = new ArrayList<Integer>(list.size);
                for (int i = 0; i < list.size; ++i) {
                  int elem;
                  elem = iprot.readI32();
                  struct.showTypes.add(elem);
                }
                iprot.readListEnd();
              }
              struct.setShowTypesIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();
      struct.validate();
    }

    @Override
    public void write(TProtocol oprot, CommonSelectorSettingDataTO struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Fields are written in id order and only when present, so an object with no set fields
      // writes an empty struct.
      if (struct.isSetTopSwitch()) {
        oprot.writeFieldBegin(TOP_SWITCH_FIELD_DESC);
        oprot.writeI32(struct.topSwitch);
        oprot.writeFieldEnd();
      }
      if (struct.selected != null) {
        if (struct.isSetSelected()) {
          oprot.writeFieldBegin(SELECTED_FIELD_DESC);
          {
            // The header declares type code 8 and the list size; each element is unboxed in the
            // loop, so a null element throws NullPointerException.
            oprot.writeListBegin(new TList((byte) 8, struct.selected.size()));
            for (int element : struct.selected)
            {
              oprot.writeI32(element);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.showTypes != null) {
        if (struct.isSetShowTypes()) {
          oprot.writeFieldBegin(SHOW_TYPES_FIELD_DESC);
          {
            oprot.writeListBegin(new TList((byte) 8, struct.showTypes.size()));
            for (int element : struct.showTypes)
            {
              oprot.writeI32(element);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class CommonSelectorSettingDataTOTupleSchemeFactory implements SchemeFactory {
    @Override
    public CommonSelectorSettingDataTOTupleScheme getScheme() {
      return new CommonSelectorSettingDataTOTupleScheme();
    }
  }

  /**
   * Compact format without field ids: both sides must agree on field order and count, which is why
   * reader and writer use the same bit positions and the same three-bit mask.
   */
  private static class CommonSelectorSettingDataTOTupleScheme extends TupleScheme<CommonSelectorSettingDataTO> {

    @Override
    public void write(TProtocol prot, CommonSelectorSettingDataTO struct) throws TException {
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 stands for topSwitch, bit 1 for selected and bit 2 for showTypes. For example,
      // topSwitch set, selected null and showTypes [4] set bits 0 and 2, and the writer then emits
      // topSwitch, the size 1 and the element 4.
      BitSet optionals = new BitSet();
      if (struct.isSetTopSwitch()) {
        optionals.set(0);
      }
      if (struct.isSetSelected()) {
        optionals.set(1);
      }
      if (struct.isSetShowTypes()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetTopSwitch()) {
        oprot.writeI32(struct.topSwitch);
      }
      if (struct.isSetSelected()) {
        {
          // Only the size precedes the elements and no element type is written, so the reader has
          // to assume integers.
          oprot.writeI32(struct.selected.size());
          for (int element : struct.selected)
          {
            oprot.writeI32(element);
          }
        }
      }
      if (struct.isSetShowTypes()) {
        {
          oprot.writeI32(struct.showTypes.size());
          for (int element : struct.showTypes)
          {
            oprot.writeI32(element);
          }
        }
      }
    }

    @Override
    public void read(TProtocol prot, CommonSelectorSettingDataTO struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width 3 must match the writer's writeBitSet call; a field whose bit is clear keeps
      // whatever value struct already held.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.topSwitch = iprot.readI32();
        struct.setTopSwitchIsSet(true);
      }
      if (incoming.get(1)) {
        {
          // The count comes from the stream through the same call that reads each element; the
          // TList is built locally only to carry that count and the element type.
          TList list = new TList((byte) 8, iprot.readI32());
          struct.selected = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.selected.add(elem);
          }
        }
        struct.setSelectedIsSet(true);
      }
      if (incoming.get(2)) {
        {
          TList list = new TList((byte) 8, iprot.readI32());
          struct.showTypes = new ArrayList<Integer>(list.size);
          for (int i = 0; i < list.size; ++i)
          {
            int elem;
            elem = iprot.readI32();
            struct.showTypes.add(elem);
          }
        }
        struct.setShowTypesIsSet(true);
      }
    }
  }

  /**
   * Maps field ids and names to constants; ids 1 to 3 must match the field descriptors and both
   * read methods.
   */
  public enum _Fields implements TFieldIdEnum {
    TOP_SWITCH((short)1, "topSwitch"),
    SELECTED((short)2, "selected"),
    SHOW_TYPES((short)3, "showTypes");

    /**
     * Filled in the enum's static block from every constant's name, so findByName works for
     * "topSwitch", "selected" and "showTypes" and returns null for anything else.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for an unknown id, and fieldForId passes that null on to its callers.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch(fieldId) {
        case 1: // TOP_SWITCH
          return TOP_SWITCH;
        case 2: // SELECTED
          return SELECTED;
        case 3: // SHOW_TYPES
          return SHOW_TYPES;
        default:
          return null;
      }
    }

    /**
     * For callers that treat an unknown id as an error; the message names the id, as in "Field 7
     * doesn't exist!".
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    public static _Fields findByName(String name) {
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
}
