/*
 * 订单结账或反结账时的账务明细（OrderCommonInfo 的 checkoutData / reverseData；Thrift 结构，字段按调用方所用生成）。
 */
package com.sankuai.sjst.rms.ls.book.model;

/**
 * A Thrift struct that declares no fields. Writing it emits only the struct begin, a field stop
 * and the struct end. Reading it skips every incoming field. Any two instances are equal, hash
 * alike and compare as 0.
 */
@SuppressWarnings({"cast", "rawtypes", "serial", "unchecked", "unused"})
public class OrderInfoDetail implements org.apache.thrift.TBase<OrderInfoDetail, OrderInfoDetail._Fields>, java.io.Serializable, Cloneable, Comparable<OrderInfoDetail> {
  // writeStructBegin in the standard scheme uses this descriptor, so the struct name goes on the
  // wire and not the Java class name.
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("OrderInfoDetail");


  // Each factory hands out a new scheme object per call. scheme() chooses between the two by the
  // protocol's scheme class.
  private static final org.apache.thrift.scheme.SchemeFactory STANDARD_SCHEME_FACTORY = new OrderInfoDetailStandardSchemeFactory();
  private static final org.apache.thrift.scheme.SchemeFactory TUPLE_SCHEME_FACTORY = new OrderInfoDetailTupleSchemeFactory();


  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
/**
 * The enum has no constants, so byName stays empty and every lookup below yields null or throws.
 */
;

    private static final java.util.Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();

    static {
      // Fills the name index once, when the class loads. With no constants the loop does not run.
      for (_Fields field : java.util.EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Only the default branch exists, so every id, including 0 and negative ones, maps to null.
      switch(fieldId) {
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
      // Because findByThriftId always returns null here, this method throws
      // IllegalArgumentException for every id.
      if (fields == null) throw new java.lang.IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(java.lang.String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final java.lang.String _fieldName;

    _Fields(short thriftId, java.lang.String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    @Override
    public short getThriftFieldId() {
      return _thriftId;
    }

    @Override
    public java.lang.String getFieldName() {
      return _fieldName;
    }
  }
  // The map is wrapped unmodifiable and registered with FieldMetaData under this class, so Thrift
  // reflection sees an empty field map.
  public static final java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    java.util.Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new java.util.EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    metaDataMap = java.util.Collections.unmodifiableMap(tmpMap);
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(OrderInfoDetail.class, metaDataMap);
  }

  public OrderInfoDetail() {
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public OrderInfoDetail(OrderInfoDetail other) {
  }

  @Override
  public OrderInfoDetail deepCopy() {
    return new OrderInfoDetail(this);
  }

  @Override
  public void clear() {
  }

  @Override
  public void setFieldValue(_Fields field, java.lang.Object value) {
    // A switch on a null enum value throws NullPointerException. Any non-null value cannot occur,
    // so the setter changes nothing.
    switch (field) {
    }
  }
  @Override
  public java.lang.Object getFieldValue(_Fields field) {
    switch (field) {
    }
    // The empty switch always falls through, so getFieldValue ends here with
    // IllegalStateException.
    throw new java.lang.IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  @Override
  public boolean isSet(_Fields field) {
    // A null field is rejected first with IllegalArgumentException. Anything else reaches
    // IllegalStateException below.
    if (field == null) {
      throw new java.lang.IllegalArgumentException();
    }

    switch (field) {
    }
    throw new java.lang.IllegalStateException();
  }

  @Override
  public boolean equals(java.lang.Object that) {
    // Any OrderInfoDetail equals any other. Any other type, and null, gives false.
    if (that instanceof OrderInfoDetail)
      return this.equals((OrderInfoDetail)that);
    return false;
  }

  public boolean equals(OrderInfoDetail that) {
    if (that == null)
      return false;
    if (this == that)
      return true;

    return true;
  }

  @Override
  public int hashCode() {
    // The constant 1 keeps hashCode consistent with equals, which treats all instances as equal.
    int hashCode = 1;

    return hashCode;
  }

  @Override
  public int compareTo(OrderInfoDetail other) {
    // Different classes are ordered by class name. A null argument throws NullPointerException at
    // other.getClass().
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    return 0;
  }
  @Override
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  @Override
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    // Reading and writing both delegate to the scheme chosen for the protocol, so standard and
    // tuple encodings can differ.
    scheme(iprot).read(iprot, this);
  }

  @Override
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    scheme(oprot).write(oprot, this);
  }

  @Override
  public java.lang.String toString() {
    // With no fields appended, the result is always "OrderInfoDetail()".
    java.lang.StringBuilder sb = new java.lang.StringBuilder("OrderInfoDetail(");
    boolean first = true;

    sb.append(")");
    return sb.toString();
  }

  public void validate() throws org.apache.thrift.TException {
    // check for required fields
    // check for sub-struct validity
  }

  // Java serialization is routed through TCompactProtocol. A TException is wrapped in IOException,
  // because these hooks may only throw IOException.
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
    try {
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class OrderInfoDetailStandardSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public OrderInfoDetailStandardScheme getScheme() {
      return new OrderInfoDetailStandardScheme();
    }
  }

  private static class OrderInfoDetailStandardScheme extends org.apache.thrift.scheme.StandardScheme<OrderInfoDetail> {

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot, OrderInfoDetail struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      // Reads until the STOP marker. Each field is skipped by its wire type, so a struct sent with
      // fields this class does not know is still consumed whole.
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // check for required fields of primitive type, which can't be checked in the validate method
      struct.validate();
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot, OrderInfoDetail struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Only the stop marker is written, so a reader of this struct sees no fields.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class OrderInfoDetailTupleSchemeFactory implements org.apache.thrift.scheme.SchemeFactory {
    @Override
    public OrderInfoDetailTupleScheme getScheme() {
      return new OrderInfoDetailTupleScheme();
    }
  }

  private static class OrderInfoDetailTupleScheme extends org.apache.thrift.scheme.TupleScheme<OrderInfoDetail> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, OrderInfoDetail struct) throws org.apache.thrift.TException {
      // The tuple scheme writes and reads nothing at all, so this struct takes no bytes in tuple
      // encoding.
      org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, OrderInfoDetail struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol) prot;
    }
  }

  private static <S extends org.apache.thrift.scheme.IScheme> S scheme(org.apache.thrift.protocol.TProtocol proto) {
    // Protocols whose scheme is StandardScheme use the standard factory. Every other scheme,
    // including tuple, gets the tuple factory.
    return (org.apache.thrift.scheme.StandardScheme.class.equals(proto.getScheme()) ? STANDARD_SCHEME_FACTORY : TUPLE_SCHEME_FACTORY).getScheme();
  }
}

