/*
 * Holds a request made of an order id, print and invoice type codes, optional goods items, an
 * optional order version and number, and a business-type code, and lets Apache Thrift read and
 * write it field by field. Each of the four int fields records whether it is present in a BitSet,
 * at the position given by its __*_ISSET_ID constant, while a String or list field counts as
 * present when it is non-null. read and write look up the scheme for the protocol's scheme class
 * in the static schemes map and hand the work to it. The standard scheme writes tagged fields and
 * checks required fields on read. The tuple scheme writes the four required values by position,
 * then a three-bit mask saying which optional values follow. Java serialization also goes through
 * these methods, using the compact protocol.
 */
package com.sankuai.sjst.rms.ls.invoice.req;

import com.sankuai.sjst.rms.ls.invoice.model.InvoiceGoodsItem;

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
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class PrintInvoiceQrCodeUrlReq implements Serializable, Cloneable, TBase<PrintInvoiceQrCodeUrlReq, PrintInvoiceQrCodeUrlReq._Fields> {

  /**
   * Bit positions in __isset_bit_vector, one for each int field. Because an int can never be null,
   * these bits are what let callers tell an explicit 0 apart from a value that was never set.
   */
  private static final int __INVOICETYPE_ISSET_ID = 2;

  private static final int __ORDERBUSINESSTYPE_ISSET_ID = 3;

  private static final int __ORDERVERSION_ISSET_ID = 1;

  private static final int __PRINTTYPE_ISSET_ID = 0;

  /**
   * Struct name passed to writeStructBegin by the standard scheme.
   */
  private static final TStruct STRUCT_DESC = new TStruct("PrintInvoiceQrCodeUrlReq");

  /**
   * Each descriptor pairs a field name with a type code and a field id. The id must match the case
   * label in the standard scheme's read and in _Fields.findByThriftId. The type code must agree
   * with the TType that read checks for that id, otherwise incoming values are skipped.
   */
  private static final TField ORDER_ID_FIELD_DESC = new TField("orderId", (byte) 11, (short) 1);

  private static final TField PRINT_TYPE_FIELD_DESC = new TField("printType", (byte) 8, (short) 2);

  private static final TField GOODS_ITEMS_FIELD_DESC = new TField("goodsItems", (byte) 15, (short) 3);

  private static final TField ORDER_VERSION_FIELD_DESC = new TField("orderVersion", (byte) 8, (short) 4);

  private static final TField INVOICE_TYPE_FIELD_DESC = new TField("invoiceType", (byte) 8, (short) 5);

  private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte) 11, (short) 6);

  private static final TField ORDER_BUSINESS_TYPE_FIELD_DESC = new TField("orderBusinessType", (byte) 8, (short) 7);

  /**
   * Maps each scheme class to its factory. read and write index this map with
   * protocol.getScheme(), so only the two classes registered in the static block resolve to a
   * scheme.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();

  /**
   * Per-field requirement and type metadata, built once in the static block and read-only
   * afterwards.
   */
  public static final Map<_Fields, FieldMetaData> metaDataMap;

  /**
   * Required: validate rejects a null orderId before every standard write and after every standard
   * read.
   */
  public String orderId;

  /**
   * Required. Assigning this public field directly leaves its presence bit untouched; setPrintType
   * sets the value and the bit together.
   */
  public int printType;

  /**
   * Optional, and null means absent. An empty list is still non-null, so it counts as present and
   * is written out.
   */
  public List<InvoiceGoodsItem> goodsItems;

  /**
   * Optional int. The standard write emits it only when its presence bit is set.
   */
  public int orderVersion;

  public int invoiceType;

  /**
   * Optional, and null means absent.
   */
  public String orderNo;

  public int orderBusinessType;

  /**
   * Presence bits for printType, orderVersion, invoiceType and orderBusinessType. The reference
   * fields do not use it.
   */
  private BitSet __isset_bit_vector = new BitSet(4);

  /**
   * Names the three optional fields, in the same order the tuple scheme assigns them mask bits 0,
   * 1 and 2.
   */
  private _Fields optionals[] = {_Fields.GOODS_ITEMS, _Fields.ORDER_VERSION, _Fields.ORDER_NO};

  static {
    // Registers one factory per scheme class so that read and write can dispatch on whichever
    // protocol they are given.
    schemes.put(StandardScheme.class, new PrintInvoiceQrCodeUrlReqStandardSchemeFactory());
    schemes.put(TupleScheme.class, new PrintInvoiceQrCodeUrlReqTupleSchemeFactory());
    // An EnumMap keeps its entries in _Fields declaration order. In each entry, the second
    // FieldMetaData argument is 1 for the required fields and 2 for the three fields listed in
    // optionals.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.ORDER_ID, new FieldMetaData("orderId", (byte) 1, new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.PRINT_TYPE, new FieldMetaData("printType", (byte) 1, new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.GOODS_ITEMS, new FieldMetaData("goodsItems", (byte) 2, new ListMetaData((byte) 15, new StructMetaData((byte) 12, InvoiceGoodsItem.class))));
    tmpMap.put(_Fields.ORDER_VERSION, new FieldMetaData("orderVersion", (byte) 2, new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.INVOICE_TYPE, new FieldMetaData("invoiceType", (byte) 1, new FieldValueMetaData((byte) 8)));
    tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", (byte) 2, new FieldValueMetaData((byte) 11)));
    tmpMap.put(_Fields.ORDER_BUSINESS_TYPE, new FieldMetaData("orderBusinessType", (byte) 1, new FieldValueMetaData((byte) 8)));
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map under this class so that Thrift's metadata lookups can find this struct by
    // its Class.
    FieldMetaData.addStructMetaDataMap(PrintInvoiceQrCodeUrlReq.class, metaDataMap);
  }

  /**
   * Leaves orderId null and all four presence bits clear. The object therefore fails validate, and
   * so cannot be written by the standard scheme, until orderId is assigned.
   */
  public PrintInvoiceQrCodeUrlReq() {
  }

  /**
   * Sets the four required fields and marks the three int ones present. goodsItems, orderVersion
   * and orderNo stay absent.
   */
  public PrintInvoiceQrCodeUrlReq(String orderId, int printType, int invoiceType, int orderBusinessType) {
    this();
    this.orderId = orderId;
    this.printType = printType;
    setPrintTypeIsSet(true);
    this.invoiceType = invoiceType;
    setInvoiceTypeIsSet(true);
    this.orderBusinessType = orderBusinessType;
    setOrderBusinessTypeIsSet(true);
  }

  /**
   * Copies the presence bits before the values, so the copy reports exactly the same set and unset
   * state as other. Each goods item goes through InvoiceGoodsItem's copy constructor into a new
   * ArrayList, so the two objects never share one list.
   */
  public PrintInvoiceQrCodeUrlReq(PrintInvoiceQrCodeUrlReq other) {
    // Clearing first and then OR-ing in other's bits leaves this vector equal to other's, whatever
    // it held before.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    if (other.isSetOrderId()) {
      this.orderId = other.orderId;
    }
    // The int values are copied unconditionally, because their set or unset state already came
    // across with the bit vector.
    this.printType = other.printType;
    if (other.isSetGoodsItems()) {
      List<InvoiceGoodsItem> __this__goodsItems = new ArrayList<InvoiceGoodsItem>();
      for (InvoiceGoodsItem other_element : other.goodsItems) {
        __this__goodsItems.add(new InvoiceGoodsItem(other_element));
      }
      this.goodsItems = __this__goodsItems;
    }
    this.orderVersion = other.orderVersion;
    this.invoiceType = other.invoiceType;
    if (other.isSetOrderNo()) {
      this.orderNo = other.orderNo;
    }
    this.orderBusinessType = other.orderBusinessType;
  }

  /**
   * Delegates to the copy constructor, so the result has its own goods list and the same presence
   * bits.
   */
  public PrintInvoiceQrCodeUrlReq deepCopy() {
    return new PrintInvoiceQrCodeUrlReq(this);
  }

  /**
   * Resets every field to null or 0 and clears all four presence bits. orderId becomes null, so
   * validate fails until orderId is set again.
   */
  public void clear() {
    this.orderId = null;
    setPrintTypeIsSet(false);
    this.printType = 0;
    this.goodsItems = null;
    setOrderVersionIsSet(false);
    this.orderVersion = 0;
    setInvoiceTypeIsSet(false);
    this.invoiceType = 0;
    this.orderNo = null;
    setOrderBusinessTypeIsSet(false);
    this.orderBusinessType = 0;

  }

  public String getOrderId() {
    return this.orderId;
  }

  /**
   * Returns this so setter calls can be chained. A null argument makes orderId absent.
   */
  public PrintInvoiceQrCodeUrlReq setOrderId(String orderId) {
    this.orderId = orderId;
    return this;
  }

  public void unsetOrderId() {
    this.orderId = null;
  }

  public boolean isSetOrderId() {
    return this.orderId != null;
  }

  /**
   * Passing true does nothing, because a reference field only becomes present once a non-null
   * value is assigned. The readers therefore assign the value before calling this.
   */
  public void setOrderIdIsSet(boolean value) {
    if (!value) {
      this.orderId = null;
    }
  }

  public int getPrintType() {
    return this.printType;
  }

  /**
   * Sets the value and the presence bit together. Writing the public field directly would leave
   * the bit unchanged.
   */
  public PrintInvoiceQrCodeUrlReq setPrintType(int printType) {
    this.printType = printType;
    setPrintTypeIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored number stays in place. The standard write still emits
   * printType even after this call, because it writes required ints without checking their bits.
   */
  public void unsetPrintType() {
    __isset_bit_vector.clear(__PRINTTYPE_ISSET_ID);
  }

  public boolean isSetPrintType() {
    return __isset_bit_vector.get(__PRINTTYPE_ISSET_ID);
  }

  public void setPrintTypeIsSet(boolean value) {
    __isset_bit_vector.set(__PRINTTYPE_ISSET_ID, value);
  }

  /**
   * Returns 0 both when the list is absent and when it is present but empty.
   */
  public int getGoodsItemsSize() {
    return (this.goodsItems == null) ? 0 : this.goodsItems.size();
  }

  /**
   * Returns null rather than an empty iterator when goodsItems is absent.
   */
  public Iterator<InvoiceGoodsItem> getGoodsItemsIterator() {
    return (this.goodsItems == null) ? null : this.goodsItems.iterator();
  }

  /**
   * Creates the list on the first add, so adding any element makes goodsItems present.
   */
  public void addToGoodsItems(InvoiceGoodsItem elem) {
    if (this.goodsItems == null) {
      this.goodsItems = new ArrayList<InvoiceGoodsItem>();
    }
    this.goodsItems.add(elem);
  }

  /**
   * Returns the live list, so a caller's changes to it change this object too.
   */
  public List<InvoiceGoodsItem> getGoodsItems() {
    return this.goodsItems;
  }

  public PrintInvoiceQrCodeUrlReq setGoodsItems(List<InvoiceGoodsItem> goodsItems) {
    this.goodsItems = goodsItems;
    return this;
  }

  public void unsetGoodsItems() {
    this.goodsItems = null;
  }

  public boolean isSetGoodsItems() {
    return this.goodsItems != null;
  }

  public void setGoodsItemsIsSet(boolean value) {
    if (!value) {
      this.goodsItems = null;
    }
  }

  public int getOrderVersion() {
    return this.orderVersion;
  }

  /**
   * Sets the value and the presence bit, so the standard write will include orderVersion from now
   * on.
   */
  public PrintInvoiceQrCodeUrlReq setOrderVersion(int orderVersion) {
    this.orderVersion = orderVersion;
    setOrderVersionIsSet(true);
    return this;
  }

  /**
   * Clears only the bit. The stored value is kept but is no longer written by either scheme.
   */
  public void unsetOrderVersion() {
    __isset_bit_vector.clear(__ORDERVERSION_ISSET_ID);
  }

  public boolean isSetOrderVersion() {
    return __isset_bit_vector.get(__ORDERVERSION_ISSET_ID);
  }

  public void setOrderVersionIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERVERSION_ISSET_ID, value);
  }

  public int getInvoiceType() {
    return this.invoiceType;
  }

  /**
   * Sets the value and marks invoiceType present, which the standard read otherwise requires to
   * have been seen in the input.
   */
  public PrintInvoiceQrCodeUrlReq setInvoiceType(int invoiceType) {
    this.invoiceType = invoiceType;
    setInvoiceTypeIsSet(true);
    return this;
  }

  public void unsetInvoiceType() {
    __isset_bit_vector.clear(__INVOICETYPE_ISSET_ID);
  }

  public boolean isSetInvoiceType() {
    return __isset_bit_vector.get(__INVOICETYPE_ISSET_ID);
  }

  public void setInvoiceTypeIsSet(boolean value) {
    __isset_bit_vector.set(__INVOICETYPE_ISSET_ID, value);
  }

  public String getOrderNo() {
    return this.orderNo;
  }

  /**
   * A null argument makes orderNo absent, and it is then left out of both writes.
   */
  public PrintInvoiceQrCodeUrlReq setOrderNo(String orderNo) {
    this.orderNo = orderNo;
    return this;
  }

  public void unsetOrderNo() {
    this.orderNo = null;
  }

  public boolean isSetOrderNo() {
    return this.orderNo != null;
  }

  public void setOrderNoIsSet(boolean value) {
    if (!value) {
      this.orderNo = null;
    }
  }

  public int getOrderBusinessType() {
    return this.orderBusinessType;
  }

  /**
   * Sets the value and marks orderBusinessType present.
   */
  public PrintInvoiceQrCodeUrlReq setOrderBusinessType(int orderBusinessType) {
    this.orderBusinessType = orderBusinessType;
    setOrderBusinessTypeIsSet(true);
    return this;
  }

  public void unsetOrderBusinessType() {
    __isset_bit_vector.clear(__ORDERBUSINESSTYPE_ISSET_ID);
  }

  public boolean isSetOrderBusinessType() {
    return __isset_bit_vector.get(__ORDERBUSINESSTYPE_ISSET_ID);
  }

  public void setOrderBusinessTypeIsSet(boolean value) {
    __isset_bit_vector.set(__ORDERBUSINESSTYPE_ISSET_ID, value);
  }

  /**
   * A null value unsets the field. Any other value is cast to the field's Java type, so a value of
   * the wrong type throws ClassCastException and an Integer is unboxed into the int fields. The
   * list cast does not check the element type.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
      case ORDER_ID:
        if (value == null) {
          unsetOrderId();
        } else {
          setOrderId((String) value);
        }
        break;

      case PRINT_TYPE:
        if (value == null) {
          unsetPrintType();
        } else {
          setPrintType((Integer) value);
        }
        break;

      case GOODS_ITEMS:
        if (value == null) {
          unsetGoodsItems();
        } else {
          setGoodsItems((List<InvoiceGoodsItem>) value);
        }
        break;

      case ORDER_VERSION:
        if (value == null) {
          unsetOrderVersion();
        } else {
          setOrderVersion((Integer) value);
        }
        break;

      case INVOICE_TYPE:
        if (value == null) {
          unsetInvoiceType();
        } else {
          setInvoiceType((Integer) value);
        }
        break;

      case ORDER_NO:
        if (value == null) {
          unsetOrderNo();
        } else {
          setOrderNo((String) value);
        }
        break;

      case ORDER_BUSINESS_TYPE:
        if (value == null) {
          unsetOrderBusinessType();
        } else {
          setOrderBusinessType((Integer) value);
        }
        break;

    }
  }

  /**
   * Boxes the int fields to Integer. An unset int field returns its stored value, 0 unless one was
   * assigned, not null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
      case ORDER_ID:
        return getOrderId();

      case PRINT_TYPE:
        return getPrintType();

      case GOODS_ITEMS:
        return getGoodsItems();

      case ORDER_VERSION:
        return getOrderVersion();

      case INVOICE_TYPE:
        return getInvoiceType();

      case ORDER_NO:
        return getOrderNo();

      case ORDER_BUSINESS_TYPE:
        return getOrderBusinessType();

    }
    // Reached only when field matches none of the cases above.
    throw new IllegalStateException();
  }

  /**
   * A null field is rejected here with IllegalArgumentException before the switch runs.
   */
  public boolean isSet(_Fields field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case ORDER_ID:
        return isSetOrderId();
      case PRINT_TYPE:
        return isSetPrintType();
      case GOODS_ITEMS:
        return isSetGoodsItems();
      case ORDER_VERSION:
        return isSetOrderVersion();
      case INVOICE_TYPE:
        return isSetInvoiceType();
      case ORDER_NO:
        return isSetOrderNo();
      case ORDER_BUSINESS_TYPE:
        return isSetOrderBusinessType();
    }
    throw new IllegalStateException();
  }

  /**
   * Instances of this class or a subclass go on to the typed overload; anything else compares
   * unequal.
   */
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof PrintInvoiceQrCodeUrlReq)
      return this.equals((PrintInvoiceQrCodeUrlReq) that);
    return false;
  }

  /**
   * Two objects are equal when, for each of orderId, goodsItems, orderVersion and orderNo, the
   * field is either absent in both or present in both with equal values. printType, invoiceType
   * and orderBusinessType are compared by value alone, whatever their presence bits. For example,
   * two objects whose printType is 0, with the bit set in only one of them, still match on that
   * field.
   */
  public boolean equals(PrintInvoiceQrCodeUrlReq that) {
    if (that == null)
      return false;

    boolean this_present_orderId = true && this.isSetOrderId();
    boolean that_present_orderId = true && that.isSetOrderId();
    if (this_present_orderId || that_present_orderId) {
      if (!(this_present_orderId && that_present_orderId))
        return false;
      if (!this.orderId.equals(that.orderId))
        return false;
    }

    boolean this_present_printType = true;
    boolean that_present_printType = true;
    if (this_present_printType || that_present_printType) {
      if (!(this_present_printType && that_present_printType))
        return false;
      if (this.printType != that.printType)
        return false;
    }

    boolean this_present_goodsItems = true && this.isSetGoodsItems();
    boolean that_present_goodsItems = true && that.isSetGoodsItems();
    if (this_present_goodsItems || that_present_goodsItems) {
      if (!(this_present_goodsItems && that_present_goodsItems))
        return false;
      // List.equals compares the items pair by pair in order, using InvoiceGoodsItem.equals.
      if (!this.goodsItems.equals(that.goodsItems))
        return false;
    }

    boolean this_present_orderVersion = true && this.isSetOrderVersion();
    boolean that_present_orderVersion = true && that.isSetOrderVersion();
    if (this_present_orderVersion || that_present_orderVersion) {
      if (!(this_present_orderVersion && that_present_orderVersion))
        return false;
      if (this.orderVersion != that.orderVersion)
        return false;
    }

    boolean this_present_invoiceType = true;
    boolean that_present_invoiceType = true;
    if (this_present_invoiceType || that_present_invoiceType) {
      if (!(this_present_invoiceType && that_present_invoiceType))
        return false;
      if (this.invoiceType != that.invoiceType)
        return false;
    }

    boolean this_present_orderNo = true && this.isSetOrderNo();
    boolean that_present_orderNo = true && that.isSetOrderNo();
    if (this_present_orderNo || that_present_orderNo) {
      if (!(this_present_orderNo && that_present_orderNo))
        return false;
      if (!this.orderNo.equals(that.orderNo))
        return false;
    }

    boolean this_present_orderBusinessType = true;
    boolean that_present_orderBusinessType = true;
    if (this_present_orderBusinessType || that_present_orderBusinessType) {
      if (!(this_present_orderBusinessType && that_present_orderBusinessType))
        return false;
      if (this.orderBusinessType != that.orderBusinessType)
        return false;
    }

    return true;
  }

  public int hashCode() {
    return 0;
  }

  /**
   * Objects of different classes are ordered by class name. Otherwise the fields are compared in
   * id order: presence first, where unset sorts before set because false is less than true, then
   * value when both are present. The first difference decides. For example, orderId "A" against
   * "B" gives a negative result whatever the later fields hold.
   */
  public int compareTo(PrintInvoiceQrCodeUrlReq other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    lastComparison = Boolean.valueOf(isSetOrderId()).compareTo(other.isSetOrderId());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderId()) {
      // For Strings, TBaseHelper.compareTo returns a lexicographic comparison.
      lastComparison = TBaseHelper.compareTo(this.orderId, other.orderId);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPrintType()).compareTo(other.isSetPrintType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // For the int fields, the values are compared only when both presence bits are set; the
    // earlier check has already made the two bits equal.
    if (isSetPrintType()) {
      lastComparison = TBaseHelper.compareTo(this.printType, other.printType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetGoodsItems()).compareTo(other.isSetGoodsItems());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetGoodsItems()) {
      lastComparison = TBaseHelper.compareTo(this.goodsItems, other.goodsItems);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderVersion()).compareTo(other.isSetOrderVersion());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderVersion()) {
      lastComparison = TBaseHelper.compareTo(this.orderVersion, other.orderVersion);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInvoiceType()).compareTo(other.isSetInvoiceType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvoiceType()) {
      lastComparison = TBaseHelper.compareTo(this.invoiceType, other.invoiceType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderNo()) {
      lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOrderBusinessType()).compareTo(other.isSetOrderBusinessType());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOrderBusinessType()) {
      lastComparison = TBaseHelper.compareTo(this.orderBusinessType, other.orderBusinessType);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Returns the constant for a known id and null for any other id.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Picks the scheme registered for the protocol's scheme class and lets it fill this object in
   * place.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Dispatches the same way as read. With the standard scheme, validate runs before anything is
   * written.
   */
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Always prints orderId (or "null"), printType, invoiceType and orderBusinessType; goodsItems,
   * orderVersion and orderNo appear only when present. For example, new
   * PrintInvoiceQrCodeUrlReq("A",1,2,3) yields PrintInvoiceQrCodeUrlReq(orderId:A, printType:1,
   * invoiceType:2, orderBusinessType:3).
   */
  public String toString() {
    StringBuilder sb = new StringBuilder("PrintInvoiceQrCodeUrlReq(");
    boolean first = true;

    sb.append("orderId:");
    if (this.orderId == null) {
      sb.append("null");
    } else {
      sb.append(this.orderId);
    }
    // From here on first is always false, so each following field is preceded by ", ".
    first = false;
    if (!first) {
      sb.append(", ");
    }
    sb.append("printType:");
    sb.append(this.printType);
    first = false;
    if (isSetGoodsItems()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("goodsItems:");
      if (this.goodsItems == null) {
        sb.append("null");
      } else {
        sb.append(this.goodsItems);
      }
      first = false;
    }
    if (isSetOrderVersion()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("orderVersion:");
      sb.append(this.orderVersion);
      first = false;
    }
    if (!first) {
      sb.append(", ");
    }
    sb.append("invoiceType:");
    sb.append(this.invoiceType);
    first = false;
    if (isSetOrderNo()) {
      if (!first) {
        sb.append(", ");
      }
      sb.append("orderNo:");
      if (this.orderNo == null) {
        sb.append("null");
      } else {
        sb.append(this.orderNo);
      }
      first = false;
    }
    if (!first) {
      sb.append(", ");
    }
    sb.append("orderBusinessType:");
    sb.append(this.orderBusinessType);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks only orderId. The required ints cannot be null, so the standard read checks them
   * through their presence bits instead.
   */
  public void validate() throws TException {
    if (orderId == null) {
      throw new TProtocolException("Required field 'orderId' was not present! Struct: " + toString());
    }
  }

  /**
   * Replaces default Java serialization with compact-protocol bytes written through the object
   * stream. A TException is wrapped in an IOException, since that is the exception this method may
   * throw.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Deserialization does not run this class's field initializers, so the bit vector has to be
   * created here before read starts setting presence bits in it.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Hands out a new standard scheme on every call.
   */
  private static class PrintInvoiceQrCodeUrlReqStandardSchemeFactory implements SchemeFactory {
    public PrintInvoiceQrCodeUrlReqStandardScheme getScheme() {
      return new PrintInvoiceQrCodeUrlReqStandardScheme();
    }
  }

  private static class PrintInvoiceQrCodeUrlReqStandardScheme extends StandardScheme<PrintInvoiceQrCodeUrlReq> {

    /**
     * Reads tagged fields until the STOP marker. A known id arriving with the expected type is
     * stored and marked present; an unknown id, or a known id with a different type, is skipped,
     * so extra fields in the input do not break parsing. Fields are not reset beforehand, so a
     * reused object keeps any earlier optional value that the new input leaves out.
     */
    public void read(TProtocol iprot, PrintInvoiceQrCodeUrlReq struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) {
          break;
        }
        switch (schemeField.id) {
          case 1:
            if (schemeField.type == TType.STRING) {
              struct.orderId = iprot.readString();
              struct.setOrderIdIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2:
            if (schemeField.type == TType.I32) {
              struct.printType = iprot.readI32();
              struct.setPrintTypeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3:
            if (schemeField.type == TType.LIST) {
              {
                TList list = iprot.readListBegin();
                // Sizes the list from the count in the list header, then reads each element as a
                // nested InvoiceGoodsItem struct.
                struct.goodsItems = new ArrayList<InvoiceGoodsItem>(list.size);
                for (int i = 0; i < list.size; ++i) {
                  InvoiceGoodsItem item;
                  item = new InvoiceGoodsItem();
                  item.read(iprot);
                  struct.goodsItems.add(item);
                }
                iprot.readListEnd();
              }
              struct.setGoodsItemsIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4:
            if (schemeField.type == TType.I32) {
              struct.orderVersion = iprot.readI32();
              struct.setOrderVersionIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5:
            if (schemeField.type == TType.I32) {
              struct.invoiceType = iprot.readI32();
              struct.setInvoiceTypeIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6:
            if (schemeField.type == TType.STRING) {
              struct.orderNo = iprot.readString();
              struct.setOrderNoIsSet(true);
            } else {
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7:
            if (schemeField.type == TType.I32) {
              struct.orderBusinessType = iprot.readI32();
              struct.setOrderBusinessTypeIsSet(true);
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
      // Each missing required int causes a TProtocolException, thrown after the loop has already
      // filled in whatever fields did arrive.
      if (!struct.isSetPrintType()) {
        throw new TProtocolException("Required field 'printType' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetInvoiceType()) {
        throw new TProtocolException("Required field 'invoiceType' was not found in serialized data! Struct: " + toString());
      }
      if (!struct.isSetOrderBusinessType()) {
        throw new TProtocolException("Required field 'orderBusinessType' was not found in serialized data! Struct: " + toString());
      }
      struct.validate();
    }

    /**
     * Runs validate first, so nothing is written when orderId is null. The three required ints are
     * always written, even when their bits are clear. goodsItems and orderNo are written when
     * non-null, orderVersion only when its bit is set, and the fields go out in id order followed
     * by a field stop.
     */
    public void write(TProtocol oprot, PrintInvoiceQrCodeUrlReq struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.orderId != null) {
        oprot.writeFieldBegin(ORDER_ID_FIELD_DESC);
        oprot.writeString(struct.orderId);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(PRINT_TYPE_FIELD_DESC);
      oprot.writeI32(struct.printType);
      oprot.writeFieldEnd();
      // The inner isSet check repeats the non-null test above it.
      if (struct.goodsItems != null) {
        if (struct.isSetGoodsItems()) {
          oprot.writeFieldBegin(GOODS_ITEMS_FIELD_DESC);
          {
            oprot.writeListBegin(new TList(TType.STRUCT, struct.goodsItems.size()));
            for (InvoiceGoodsItem item : struct.goodsItems) {
              item.write(oprot);
            }
            oprot.writeListEnd();
          }
          oprot.writeFieldEnd();
        }
      }
      if (struct.isSetOrderVersion()) {
        oprot.writeFieldBegin(ORDER_VERSION_FIELD_DESC);
        oprot.writeI32(struct.orderVersion);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(INVOICE_TYPE_FIELD_DESC);
      oprot.writeI32(struct.invoiceType);
      oprot.writeFieldEnd();
      if (struct.orderNo != null) {
        if (struct.isSetOrderNo()) {
          oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
          oprot.writeString(struct.orderNo);
          oprot.writeFieldEnd();
        }
      }
      oprot.writeFieldBegin(ORDER_BUSINESS_TYPE_FIELD_DESC);
      oprot.writeI32(struct.orderBusinessType);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Hands out a new tuple scheme on every call.
   */
  private static class PrintInvoiceQrCodeUrlReqTupleSchemeFactory implements SchemeFactory {
    public PrintInvoiceQrCodeUrlReqTupleScheme getScheme() {
      return new PrintInvoiceQrCodeUrlReqTupleScheme();
    }
  }

  private static class PrintInvoiceQrCodeUrlReqTupleScheme extends TupleScheme<PrintInvoiceQrCodeUrlReq> {

    /**
     * Writes no field tags. The four required values come first, by position; then a 3-bit mask
     * (bit 0 goodsItems, bit 1 orderVersion, bit 2 orderNo); then each present optional value in
     * that bit order. For example, if only orderNo is set, the mask holds bit 2 alone and the
     * orderNo string follows it. read must consume the values in exactly this order.
     */
    public void write(TProtocol prot, PrintInvoiceQrCodeUrlReq struct) throws TException {
      // The cast holds because this scheme is only selected through the tuple protocol's scheme
      // class.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      oprot.writeString(struct.orderId);
      oprot.writeI32(struct.printType);
      oprot.writeI32(struct.invoiceType);
      oprot.writeI32(struct.orderBusinessType);
      BitSet optionals = new BitSet();
      if (struct.isSetGoodsItems()) {
        optionals.set(0);
      }
      if (struct.isSetOrderVersion()) {
        optionals.set(1);
      }
      if (struct.isSetOrderNo()) {
        optionals.set(2);
      }
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetGoodsItems()) {
        {
          // The list is written as a bare count followed by the items, because the reader already
          // knows the elements are structs.
          oprot.writeI32(struct.goodsItems.size());
          for (InvoiceGoodsItem item : struct.goodsItems) {
            item.write(oprot);
          }
        }
      }
      if (struct.isSetOrderVersion()) {
        oprot.writeI32(struct.orderVersion);
      }
      if (struct.isSetOrderNo()) {
        oprot.writeString(struct.orderNo);
      }
    }

    /**
     * Mirrors write step by step. The four leading values are marked present unconditionally,
     * because the tuple format has no tags and always carries them. Calling setOrderIdIsSet(true)
     * has no effect; orderId is present simply because it was assigned.
     */
    public void read(TProtocol prot, PrintInvoiceQrCodeUrlReq struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      struct.orderId = iprot.readString();
      struct.setOrderIdIsSet(true);
      struct.printType = iprot.readI32();
      struct.setPrintTypeIsSet(true);
      struct.invoiceType = iprot.readI32();
      struct.setInvoiceTypeIsSet(true);
      struct.orderBusinessType = iprot.readI32();
      struct.setOrderBusinessTypeIsSet(true);
      // The mask width must stay 3 to match what write sends, or every value after it would be
      // read out of alignment.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        {
          // The count read here stands in for a list header; only its size field is used.
          TList list = new TList(TType.STRUCT, iprot.readI32());
          struct.goodsItems = new ArrayList<InvoiceGoodsItem>(list.size);
          for (int i = 0; i < list.size; ++i) {
            InvoiceGoodsItem item;
            item = new InvoiceGoodsItem();
            item.read(iprot);
            struct.goodsItems.add(item);
          }
        }
        struct.setGoodsItemsIsSet(true);
      }
      if (incoming.get(1)) {
        struct.orderVersion = iprot.readI32();
        struct.setOrderVersionIsSet(true);
      }
      if (incoming.get(2)) {
        struct.orderNo = iprot.readString();
        struct.setOrderNoIsSet(true);
      }
    }
  }

  /**
   * Ties each field to its Thrift id and name. Lookup by id goes through a switch, lookup by name
   * through the byName map.
   */
  public enum _Fields implements TFieldIdEnum {
    ORDER_ID((short) 1, "orderId"),
    PRINT_TYPE((short) 2, "printType"),
    GOODS_ITEMS((short) 3, "goodsItems"),
    ORDER_VERSION((short) 4, "orderVersion"),
    INVOICE_TYPE((short) 5, "invoiceType"),
    ORDER_NO((short) 6, "orderNo"),
    ORDER_BUSINESS_TYPE((short) 7, "orderBusinessType");

    /**
     * Filled by the static block below once all the constants exist, and never changed after that.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();
    private final short _thriftId;
    private final String _fieldName;

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Returns null for an id with no field, which is also the result fieldForId passes back to its
     * caller.
     */
    public static _Fields findByThriftId(int fieldId) {
      switch (fieldId) {
        case 1:
          return ORDER_ID;
        case 2:
          return PRINT_TYPE;
        case 3:
          return GOODS_ITEMS;
        case 4:
          return ORDER_VERSION;
        case 5:
          return INVOICE_TYPE;
        case 6:
          return ORDER_NO;
        case 7:
          return ORDER_BUSINESS_TYPE;
        default:
          return null;
      }
    }

    /**
     * Like findByThriftId, but an unknown id throws IllegalArgumentException instead of returning
     * null.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) {
        throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      }
      return fields;
    }

    /**
     * Exact, case-sensitive match on the names given to the constants; returns null for any other
     * name.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private _Fields(short thriftId, String fieldName) {
      this._thriftId = thriftId;
      this._fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }
}
