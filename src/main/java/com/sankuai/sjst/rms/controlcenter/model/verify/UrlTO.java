/*
 * Holds a URL, an integer method code and an optional expiry time as a Thrift struct with field
 * ids 1, 2 and 3, and converts it to and from Thrift protocols. read and write pick a scheme from
 * the protocol. The standard scheme writes tagged fields and, when reading, skips unknown ids or
 * mismatched types. The tuple scheme writes a three-bit presence set followed by only the present
 * values. url counts as set when non-null; method and expireTime track presence in bits 0 and 1 of
 * a BitSet. Java serialization reuses the compact protocol through writeObject and readObject.
 */
package com.sankuai.sjst.rms.controlcenter.model.verify;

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

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class UrlTO implements Serializable, Cloneable, org.apache.thrift.TBase<UrlTO, UrlTO._Fields>{
	/**
	 * Bit positions in __isset_bit_vector: method uses bit 0 and expireTime bit 1; the accessors
	 * below use the literals 0 and 1, so these must stay in step with them.
	 */
	private static final int __EXPIRETIME_ISSET_ID = 1;
	private static final int __METHOD_ISSET_ID = 0;
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("UrlTO");
	/**
	 * Type bytes are Thrift type codes: 11 is string, 8 is i32 and 10 is i64; the standard reader
	 * checks incoming fields against the same codes.
	 */
	private static final org.apache.thrift.protocol.TField URL_FIELD_DESC = new org.apache.thrift.protocol.TField("url", (byte)11, (short)1);
	private static final org.apache.thrift.protocol.TField METHOD_FIELD_DESC = new org.apache.thrift.protocol.TField("method", (byte)8, (short)2);
	private static final org.apache.thrift.protocol.TField EXPIRE_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("expireTime", (byte)10, (short)3);
	/**
	 * Keyed by scheme class; read and write look up the factory with the protocol's getScheme()
	 * and build a fresh scheme object per call.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new UrlTOStandardSchemeFactory());
		schemes.put(TupleScheme.class, new UrlTOTupleSchemeFactory());
	}
	public static final Map<UrlTO._Fields, FieldMetaData> metaDataMap;

	/**
	 * Presence flags for the two primitive fields, which cannot use null to mean unset; url has no
	 * bit.
	 */
	private BitSet __isset_bit_vector = new BitSet(2);
	private UrlTO._Fields optionals[] = new UrlTO._Fields[]{UrlTO._Fields.EXPIRE_TIME};
	public String url;
	public int method;
	public long expireTime; // optional

	public enum _Fields
		implements TFieldIdEnum
	{
		/**
		 * url描述
		 */
		URL((short)1, "url"),
		/**
		 * 请求方法
		 */
		METHOD((short)2, "method"),
		/**
		 * 过期时间
		 */
		EXPIRE_TIME((short)3, "expireTime");

		private static final Map<String, UrlTO._Fields> byName;
		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Returns null for an unknown id, which lets callers skip fields they do not know; use
		 * findByThriftIdOrThrow when an unknown id must fail.
		 */
		public static UrlTO._Fields findByThriftId(int fieldId)
		{
			switch (fieldId)
			{
			case 1: // '\001'
				return URL;

			case 2: // '\002'
				return METHOD;

			case 3: // '\003'
				return EXPIRE_TIME;
			}
			return null;
		}

		public static UrlTO._Fields findByThriftIdOrThrow(int fieldId) {
			UrlTO._Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException((new StringBuilder()).append("Field ").append(fieldId).append(" doesn't exist!").toString());
			} else {
				return fields;
			}
		}

		public static UrlTO._Fields findByName(String name)
		{
			return byName.get(name);
		}

		public short getThriftFieldId()
		{
			return _thriftId;
		}

		public String getFieldName()
		{
			return _fieldName;
		}

		/**
		 * Fills the name lookup from every constant once the enum is initialised, so findByName
		 * returns null only for names that match no field.
		 */
		static
		{
			byName = new HashMap<String, UrlTO._Fields>();
			EnumSet<UrlTO._Fields> values = EnumSet.allOf(UrlTO._Fields.class);
			for (UrlTO._Fields field : values) {
				byName.put(field.getFieldName(), field);
			}
		}

		private _Fields(short thriftId, String fieldName) {
			(this)._thriftId = thriftId;
			(this)._fieldName = fieldName;
		}
	}

	/**
	 * Writes a three-bit presence set (url, method, expireTime in that order) and then only the
	 * present values in the same order; read mirrors this exactly, so both sides must agree on
	 * field order. Unlike the standard scheme, method is omitted when its bit is clear.
	 */
	private static class UrlTOTupleScheme extends TupleScheme<UrlTO> {
		public void write(org.apache.thrift.protocol.TProtocol prot, UrlTO struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol oprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
			BitSet optionals = new BitSet();
			if (struct.isSetUrl()) {
				optionals.set(0);
			}
			if (struct.isSetMethod()) {
				optionals.set(1);
			}
			if (struct.isSetExpireTime())
				optionals.set(2);
			oprot.writeBitSet(optionals, 3);
			if (struct.isSetUrl()) {
				oprot.writeString(struct.url);
			}
			if (struct.isSetMethod()) {
				oprot.writeI32(struct.method);
			}
			if (struct.isSetExpireTime()) {
				oprot.writeI64(struct.expireTime);
			}
		}

		public void read(org.apache.thrift.protocol.TProtocol prot, UrlTO struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TTupleProtocol iprot = (org.apache.thrift.protocol.TTupleProtocol)prot;
			// Reads exactly three presence bits, matching the width passed to writeBitSet in
			// write.
			BitSet incoming = iprot.readBitSet(3);
			if (incoming.get(0)) {
				struct.url = iprot.readString();
				struct.setUrlIsSet(true);
			}
			if (incoming.get(1)) {
				struct.method = iprot.readI32();
				struct.setMethodIsSet(true);
			}
			if (incoming.get(2)) {
				struct.expireTime = iprot.readI64();
				struct.setExpireTimeIsSet(true);
			}
		}
	}

	private static class UrlTOTupleSchemeFactory implements SchemeFactory {
		public UrlTOTupleScheme getScheme() {
			return new UrlTOTupleScheme();
		}
	}

	private static class UrlTOStandardScheme extends StandardScheme<UrlTO> {

		/**
		 * Loops until a field of type 0 (STOP). A known id with an unexpected type, or an unknown
		 * id, is skipped with TProtocolUtil.skip so that reading stays aligned with the following
		 * fields.
		 */
		public void read(org.apache.thrift.protocol.TProtocol iprot, UrlTO struct)
				throws org.apache.thrift.TException
		{
			iprot.readStructBegin();
			do {
				org.apache.thrift.protocol.TField schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0)
					break;
				switch (schemeField.id) {
				case 1: // '\001'
					if (schemeField.type == 11) {
						struct.url = iprot.readString();
						struct.setUrlIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;

				case 2: // '\002'
					if (schemeField.type == 8) {
						struct.method = iprot.readI32();
						struct.setMethodIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;

				case 3: // '\003'
					if (schemeField.type == 10) {
						struct.expireTime = iprot.readI64();
						struct.setExpireTimeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;

				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			} while (true);
			iprot.readStructEnd();
			struct.validate();
		}

		public void write(org.apache.thrift.protocol.TProtocol oprot, UrlTO struct) throws org.apache.thrift.TException
		{
			// url is written only when non-null and expireTime only when its bit is set, but
			// method is always written, even when its bit is clear, so a reader will then see it
			// as set.
			struct.validate();
			oprot.writeStructBegin(UrlTO.STRUCT_DESC);
			if (struct.url != null) {
				oprot.writeFieldBegin(UrlTO.URL_FIELD_DESC);
				oprot.writeString(struct.url);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldBegin(UrlTO.METHOD_FIELD_DESC);
			oprot.writeI32(struct.method);
			oprot.writeFieldEnd();
			if (struct.isSetExpireTime()) {
				oprot.writeFieldBegin(UrlTO.EXPIRE_TIME_FIELD_DESC);
				oprot.writeI64(struct.expireTime);
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}


	}

	private static class UrlTOStandardSchemeFactory implements SchemeFactory {
		public UrlTOStandardScheme getScheme() {
			return new UrlTOStandardScheme();
		}
	}

	public UrlTO()
	{
	}

	/**
	 * Marks method as present; url presence follows from url being non-null, so passing null
	 * leaves it unset.
	 */
	public UrlTO(String url, int method)
	{
		this();
		(this).url = url;
		(this).method = method;
		setMethodIsSet(true);
	}

	/**
	 * Copies the presence bits first, then the values; the String reference is shared, and method
	 * and expireTime are copied even when unset, so equals and compareTo see the same state as the
	 * source.
	 */
	public UrlTO(UrlTO other) {
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		if (other.isSetUrl()) {
			(this).url = other.url;
		}
		(this).method = other.method;
		(this).expireTime = other.expireTime;
	}

	public UrlTO deepCopy() {
		return new UrlTO(this);
	}

	/**
	 * Resets every field to unset and zeroes the primitives, which makes getters return 0 until
	 * new values are set.
	 */
	public void clear()
	{
		(this).url = null;
		setMethodIsSet(false);
		(this).method = 0;
		setExpireTimeIsSet(false);
		(this).expireTime = 0L;
	}

	public String getUrl()
	{
		return (this).url;
	}

	public UrlTO setUrl(String url)
	{
		(this).url = url;
		return this;
	}

	public void unsetUrl()
	{
		(this).url = null;
	}

	public boolean isSetUrl()
	{
		return (this).url != null;
	}

	/**
	 * Passing true has no effect, since url counts as set only when it is non-null; false clears
	 * the value.
	 */
	public void setUrlIsSet(boolean value)
	{
		if (!value)
			(this).url = null;
	}

	public int getMethod()
	{
		return (this).method;
	}

	/**
	 * Setters also mark the field present, so a value written this way is included by the tuple
	 * scheme and reported by isSetMethod.
	 */
	public UrlTO setMethod(int method)
	{
		(this).method = method;
		setMethodIsSet(true);
		return this;
	}

	public void unsetMethod()
	{
		__isset_bit_vector.clear(0);
	}

	public boolean isSetMethod() {
		return __isset_bit_vector.get(0);
	}

	public void setMethodIsSet(boolean value) {
		__isset_bit_vector.set(0, value);
	}

	public long getExpireTime() {
		return (this).expireTime;
	}

	public UrlTO setExpireTime(long expireTime) {
		(this).expireTime = expireTime;
		setExpireTimeIsSet(true);
		return this;
	}

	public void unsetExpireTime() {
		__isset_bit_vector.clear(1);
	}

	public boolean isSetExpireTime() {
		return __isset_bit_vector.get(1);
	}

	public void setExpireTimeIsSet(boolean value) {
		__isset_bit_vector.set(1, value);
	}

	/**
	 * A null value unsets the field; otherwise the value is cast to String, Integer or Long, so a
	 * value of another type throws ClassCastException.
	 */
	public void setFieldValue(UrlTO._Fields field, Object value)
	{
		switch (field)
		{
		case URL:
			if (value == null) {
				unsetUrl();
			} else {
				setUrl((String)value);
			}
			break;

		case METHOD:
			if (value == null) {
				unsetMethod();
			} else {
				setMethod((Integer)value);
			}
			break;

		case EXPIRE_TIME:
			if (value == null) {
				unsetExpireTime();
			} else {
				setExpireTime((Long)value);
			}
			break;
		}
	}

	/**
	 * Primitive fields come back boxed even when unset, as their current value (0 after clear()),
	 * so use isSet to tell an absent value from a zero.
	 */
	public Object getFieldValue(UrlTO._Fields field)
	{
		switch (field)
		{
		case URL:
			return getUrl();

		case METHOD:
			return Integer.valueOf(getMethod());

		case EXPIRE_TIME:
			return Long.valueOf(getExpireTime());
		}
		throw new IllegalStateException();
	}

	/**
	 * Dispatches to the per-field presence check; a null field throws IllegalArgumentException.
	 */
	public boolean isSet(UrlTO._Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field)
		{
		case URL:
			return isSetUrl();

		case METHOD:
			return isSetMethod();

		case EXPIRE_TIME:
			return isSetExpireTime();
		}
		throw new IllegalStateException();
	}

	public boolean equals(Object that)
	{
		if (that == null)
			return false;
		if ((that instanceof UrlTO))
			return equals((UrlTO)that);
		return false;
	}

	/**
	 * url and expireTime are compared only when present on either side, and presence must match;
	 * method is compared by value alone, without looking at its presence bit.
	 */
	public boolean equals(UrlTO that)
	{
		if (that == null)
			return false;

		boolean this_present_url = isSetUrl();
		boolean that_present_url = that.isSetUrl();
		if ((this_present_url) || (that_present_url)) {
			if ((!this_present_url) || (!that_present_url))
				return false;
			if (!(this.url.equals(that.url))) {
				return false;
			}
		}
		if ((this.method != that.method))
		{
			return false;
		}

		boolean this_present_expireTime = isSetExpireTime();
		boolean that_present_expireTime = that.isSetExpireTime();
		if ((this_present_expireTime) || (that_present_expireTime)) {
			if ((!this_present_expireTime) || (!that_present_expireTime))
				return false;
			if ((this.expireTime != that.expireTime)) {
				return false;
			}
		}
		return true;
	}

	public int hashCode()
	{
		return 0;
	}

	/**
	 * Objects of different classes order by class name. Otherwise fields are compared in id order;
	 * for each one an unset field sorts before a set one (false < true), and two set fields are
	 * compared by value. Example: a struct without url sorts before one with any url, whatever the
	 * other fields hold.
	 */
	public int compareTo(UrlTO other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetUrl()).compareTo(other.isSetUrl());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetUrl()) {
			lastComparison = TBaseHelper.compareTo(this.url, other.url);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetMethod()).compareTo(other.isSetMethod());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetMethod()) {
			lastComparison = TBaseHelper.compareTo(this.method, other.method);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetExpireTime()).compareTo(other.isSetExpireTime());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExpireTime()) {
			lastComparison = TBaseHelper.compareTo(this.expireTime, other.expireTime);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public UrlTO._Fields fieldForId(int fieldId)
	{
		return _Fields.findByThriftId(fieldId);
	}

	/**
	 * Delegates to whichever scheme matches the protocol: standard or tuple.
	 */
	public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException
	{
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException
	{
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	/**
	 * method is always printed, even when unset, while expireTime appears only when its bit is
	 * set.
	 */
	public String toString()
	{
		StringBuilder sb = new StringBuilder("UrlTO(");

		sb.append("url:");
		if (this.url == null) {
			sb.append("null");
		} else {
			sb.append(this.url);
		}
		sb.append(", ");
		sb.append("method:");
		sb.append(this.method);
		if (isSetExpireTime()) {
			sb.append(", ");
			sb.append("expireTime:");
			sb.append(this.expireTime);
		}
		sb.append(")");
		return sb.toString();
	}

	public void validate()
			throws org.apache.thrift.TException
	{
	}

	/**
	 * Java serialization writes the struct in Thrift compact protocol directly to the object
	 * stream; a TException is rethrown as IOException.
	 */
	private void writeObject(ObjectOutputStream out)
			throws IOException
	{
		try
		{
			write(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(out)));
		} catch (org.apache.thrift.TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Deserialization bypasses field initializers and no default read runs, so the bit vector must
	 * be created here before read() sets bits on it.
	 */
	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException
	{
		try {
			__isset_bit_vector = new BitSet(1);
			read(new org.apache.thrift.protocol.TCompactProtocol(new TIOStreamTransport(in)));
		} catch (org.apache.thrift.TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Requirement byte 3 marks url and method as default-requirement and 2 marks expireTime as
	 * optional, matching Thrift requirement types. The read-only map is registered globally with
	 * FieldMetaData for this class.
	 */
	static
	{
		Map tmpMap = new EnumMap(UrlTO._Fields.class);
		tmpMap.put(UrlTO._Fields.URL, new org.apache.thrift.meta_data.FieldMetaData("url", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)11)));

		tmpMap.put(UrlTO._Fields.METHOD, new org.apache.thrift.meta_data.FieldMetaData("method", (byte)3, new org.apache.thrift.meta_data.FieldValueMetaData((byte)8)));

		tmpMap.put(UrlTO._Fields.EXPIRE_TIME, new org.apache.thrift.meta_data.FieldMetaData("expireTime", (byte)2, new org.apache.thrift.meta_data.FieldValueMetaData((byte)10)));

		metaDataMap = Collections.unmodifiableMap(tmpMap);
		org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(UrlTO.class, metaDataMap);
	}
}
