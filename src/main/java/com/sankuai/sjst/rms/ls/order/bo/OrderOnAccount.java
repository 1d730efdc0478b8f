/*
 * Holds one order's on-account record as a Thrift struct: an int type plus four strings, company,
 * name, mobile and operator, carrying field ids 1 to 5. The int's presence is tracked by a flag in
 * a BitSet, while each string counts as present exactly when it is non-null. read and write look
 * up a scheme factory by the protocol's scheme class. The field-tagged StandardScheme serves
 * ordinary protocols, and the TupleScheme serves TTupleProtocol with a leading presence mask. Java
 * serialization is routed through write and read over TCompactProtocol, and the static block
 * registers both schemes and the field metadata when the class loads.
 */
package com.sankuai.sjst.rms.ls.order.bo;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * equals and compareTo walk the fields in id order. getFieldValue, setFieldValue and isSet
 * dispatch on _Fields, so generic Thrift code can reach each member by enum rather than by
 * reflection.
 */
@TypeDoc(
		name = "OrderOnAccount",
		description = "订单挂账信息",
		category = TypeCategory.STRUCT
)
public class OrderOnAccount implements Serializable, Cloneable, TBase<com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount, com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields> {
    private static final TStruct STRUCT_DESC = new TStruct("OrderOnAccount");

	/**
	 * Type code 8 is Thrift's I32 and 11 is STRING. Id 1 here must match _Fields.TYPE, case 1 in
	 * the standard reader and findByThriftId.
	 */
	private static final TField TYPE_FIELD_DESC = new TField("type", (byte)8, (short)1);

	@FieldDoc(
			name = "type",
			description = "挂账类型，见OrderOnAccountTypeEnum.class",
			requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
	)
	public int type;

	private static final TField COMPANY_FIELD_DESC = new TField("company", (byte) 11, (short)2);

	@FieldDoc(
			name = "company",
			description = "挂账公司",
			requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
	)
	public String company;

	private static final TField NAME_FIELD_DESC = new TField("name", (byte)11, (short)3);

	@FieldDoc(
			name = "name",
			description = "挂账人名称",
			requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
	)
	public String name;

	private static final TField MOBILE_FIELD_DESC = new TField("mobile", (byte)11, (short)4);

	@FieldDoc(
			name = "mobile",
			description = "挂账人手机",
			requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
	)
	public String mobile;

	private static final TField OPERATOR_FIELD_DESC = new TField("operator", (byte) 11, (short)5);

	@FieldDoc(
			name = "operator",
			description = "挂账人手机",
			requiredness = Requiredness.OPTIONAL_IN_REQUIRED_OUT
	)
	public String operator;

	/**
	 * Index of type's flag in __isset_bit_vector. The accessors use a literal 0, so they must stay
	 * in step with this value.
	 */
	private static final int __TYPE_ISSET_ID = 0;
	/**
	 * Only the int needs a flag, because 0 is a legal value; the strings use null for absence. The
	 * field is not final because readObject replaces it.
	 */
	private BitSet __isset_bit_vector = new BitSet(1);
	/**
	 * Keyed by the class returned from TProtocol.getScheme(). read and write call getScheme on the
	 * looked-up factory, so a protocol whose scheme class is absent here ends in a
	 * NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	public OrderOnAccount() {
		super();
	}

	/**
	 * Marks type as set even when 0 is passed, so a zero type still counts in compareTo and in the
	 * tuple encoding.
	 */
	public OrderOnAccount(int type, String company, String name, String mobile, String operator) {
        this();
		this.type = type;
		setTypeIsSet(true);
		this.company = company;
		this.name = name;
		this.mobile = mobile;
		this.operator = operator;
	}


	/**
	 * Clearing and then OR-ing gives this instance its own BitSet with the same flags as other,
	 * instead of sharing other's. String references can be shared because strings are immutable.
	 */
	public OrderOnAccount(OrderOnAccount other) {
        __isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		this.type = other.type;
		if (other.isSetCompany()) {
			this.company = other.company;
		}

		if (other.isSetName()) {
			this.name = other.name;
		}

		if (other.isSetMobile()) {
			this.mobile = other.mobile;
		}

		if (other.isSetOperator()) {
			this.operator = other.operator;
		}

	}

	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount deepCopy() {
		return new com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount(this);
	}

	/**
	 * Returns the instance to the state of a fresh no-argument one: type 0 with its flag off and
	 * every string null.
	 */
	public void clear() {
		this.setTypeIsSet(false);
		this.type = 0;
		this.company = null;
		this.name = null;
		this.mobile = null;
		this.operator = null;
	}

	public int getType() {
		return this.type;
	}

	/**
	 * Returns this so that setters can be chained. Setting any value, 0 included, raises the flag.
	 */
	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount setType(int type) {
		this.type = type;
		this.setTypeIsSet(true);
		return this;
	}

	/**
	 * Only the flag drops; the stored number stays, so getType and toString still show the old
	 * value.
	 */
	public void unsetType() {
		this.__isset_bit_vector.clear(0);
	}

	public boolean isSetType() {
		return this.__isset_bit_vector.get(0);
	}

	public void setTypeIsSet(boolean value) {
		this.__isset_bit_vector.set(0, value);
	}

	public String getCompany() {
		return this.company;
	}

	/**
	 * Passing null here has the same effect as unsetCompany, because presence is judged by
	 * non-null.
	 */
	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount setCompany(String company) {
		this.company = company;
		return this;
	}

	public void unsetCompany() {
		this.company = null;
	}

	public boolean isSetCompany() {
		return this.company != null;
	}

	/**
	 * Passing true does nothing, since a string counts as set only after it is assigned a non-null
	 * value. This is why both readers assign the value before calling this method.
	 */
	public void setCompanyIsSet(boolean value) {
		if (!value) {
			this.company = null;
		}

	}

	public String getName() {
		return this.name;
	}

	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount setName(String name) {
		this.name = name;
		return this;
	}

	public void unsetName() {
		this.name = null;
	}

	public boolean isSetName() {
		return this.name != null;
	}

	public void setNameIsSet(boolean value) {
		if (!value) {
			this.name = null;
		}

	}

	public String getMobile() {
		return this.mobile;
	}

	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount setMobile(String mobile) {
		this.mobile = mobile;
		return this;
	}

	public void unsetMobile() {
		this.mobile = null;
	}

	public boolean isSetMobile() {
		return this.mobile != null;
	}

	public void setMobileIsSet(boolean value) {
		if (!value) {
			this.mobile = null;
		}

	}

	public String getOperator() {
		return this.operator;
	}

	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount setOperator(String operator) {
		this.operator = operator;
		return this;
	}

	public void unsetOperator() {
		this.operator = null;
	}

	public boolean isSetOperator() {
		return this.operator != null;
	}

	public void setOperatorIsSet(boolean value) {
		if (!value) {
			this.operator = null;
		}

	}

	/**
	 * A null value unsets the field. Otherwise the value must be an Integer for TYPE and a String
	 * for the rest, or the cast throws ClassCastException. A null field throws
	 * NullPointerException from the enum switch.
	 */
	public void setFieldValue(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields field, Object value) {
		switch(field) {
			case TYPE:
				if (value == null) {
					this.unsetType();
				} else {
					this.setType((Integer)value);
				}
				break;
			case COMPANY:
				if (value == null) {
					this.unsetCompany();
				} else {
					this.setCompany((String) value);
				}
				break;
			case NAME:
				if (value == null) {
					this.unsetName();
				} else {
					this.setName((String) value);
				}
				break;
			case MOBILE:
				if (value == null) {
					this.unsetMobile();
				} else {
					this.setMobile((String)value);
				}
				break;
			case OPERATOR:
				if (value == null) {
					this.unsetOperator();
				} else {
					this.setOperator((String)value);
				}
		}
	}

	/**
	 * TYPE returns the boxed int even when its flag is off. The final throw can only be reached by
	 * a constant that has no case.
	 */
	public Object getFieldValue(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields field) {
		switch(field) {
			case TYPE:
				return this.getType();
			case COMPANY:
				return this.getCompany();
			case NAME:
				return this.getName();
			case MOBILE:
				return this.getMobile();
			case OPERATOR:
				return this.getOperator();
		}
		throw new IllegalStateException();
	}

	/**
	 * Unlike getFieldValue, this method rejects a null field explicitly with
	 * IllegalArgumentException.
	 */
	public boolean isSet(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		} else {
			switch(field) {
			case TYPE:
				return this.isSetType();
			case COMPANY:
				return this.isSetCompany();
			case NAME:
				return this.isSetName();
			case MOBILE:
				return this.isSetMobile();
			case OPERATOR:
				return this.isSetOperator();
	        }
			throw new IllegalStateException();
		}
	}

	public boolean equals(Object that) {
		if (that == null) {
			return false;
		} else {
			return that instanceof com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount ? this.equals((com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount)that) : false;
		}
	}

	/**
	 * Both presence flags for type are fixed to true, so type is compared by value whatever its
	 * isset flag says. Each string must be null on both sides or equal by String.equals. Example:
	 * two instances holding type 0, one flagged and one not, with all strings null, compare equal.
	 */
	public boolean equals(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount that) {
		if (that == null) {
			return false;
		} else {
			boolean this_present_type = true;
			boolean that_present_type = true;
			if (this_present_type || that_present_type) {
				if (!this_present_type || !that_present_type) {
					return false;
				}

				if (this.type != that.type) {
					return false;
				}
			}

			boolean this_present_company = this.isSetCompany();
			boolean that_present_company = that.isSetCompany();
			if (this_present_company || that_present_company) {
				if (!this_present_company || !that_present_company) {
					return false;
				}

				if (!this.company.equals(that.company)) {
					return false;
				}
			}

			boolean this_present_name = this.isSetName();
			boolean that_present_name = that.isSetName();
			if (this_present_name || that_present_name) {
				if (!this_present_name || !that_present_name) {
					return false;
				}

				if (!this.name.equals(that.name)) {
					return false;
				}
			}

			boolean this_present_mobile = this.isSetMobile();
			boolean that_present_mobile = that.isSetMobile();
			if (this_present_mobile || that_present_mobile) {
				if (!this_present_mobile || !that_present_mobile) {
					return false;
				}

				if (!this.mobile.equals(that.mobile)) {
					return false;
				}
			}

			// The last field returns the overall result directly: both absent or both equal gives
			// true, and a one-sided presence gives false.
			boolean this_present_operator = this.isSetOperator();
			boolean that_present_operator = that.isSetOperator();
			if (!this_present_operator && !that_present_operator) {
				return true;
			} else {
				if (this_present_operator && that_present_operator) {
					if (!this.operator.equals(that.operator)) {
						return false;
					}
				} else {
					return false;
				}

				return true;
			}
		}
	}

	public int hashCode() {
		return 0;
	}

	/**
	 * Different classes are ordered by class name. Otherwise each field in id order compares
	 * presence first, where unset sorts before set because false < true, and then compares values
	 * only when both sides are set. Example: this with type unset against other with type 3
	 * returns -1 before any value is read. Both set to 2 and 5 gives a negative result from
	 * TBaseHelper. A null other throws NullPointerException.
	 */
	public int compareTo(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount other) {
		if (!this.getClass().equals(other.getClass())) {
			return this.getClass().getName().compareTo(other.getClass().getName());
		} else {
			int lastComparison;
			lastComparison = Boolean.valueOf(this.isSetType()).compareTo(other.isSetType());
			if (lastComparison != 0) {
				return lastComparison;
			} else {
				if (this.isSetType()) {
					lastComparison = TBaseHelper.compareTo(this.type, other.type);
					if (lastComparison != 0) {
						return lastComparison;
					}
				}

				lastComparison = Boolean.valueOf(this.isSetCompany()).compareTo(other.isSetCompany());
				if (lastComparison != 0) {
					return lastComparison;
				} else {
					if (this.isSetCompany()) {
						lastComparison = TBaseHelper.compareTo(this.company, other.company);
						if (lastComparison != 0) {
							return lastComparison;
						}
					}

					lastComparison = Boolean.valueOf(this.isSetName()).compareTo(other.isSetName());
					if (lastComparison != 0) {
						return lastComparison;
					} else {
						if (this.isSetName()) {
							lastComparison = TBaseHelper.compareTo(this.name, other.name);
							if (lastComparison != 0) {
								return lastComparison;
							}
						}

						lastComparison = Boolean.valueOf(this.isSetMobile()).compareTo(other.isSetMobile());
						if (lastComparison != 0) {
							return lastComparison;
						} else {
							if (this.isSetMobile()) {
								lastComparison = TBaseHelper.compareTo(this.mobile, other.mobile);
								if (lastComparison != 0) {
									return lastComparison;
								}
							}

							lastComparison = Boolean.valueOf(this.isSetOperator()).compareTo(other.isSetOperator());
							if (lastComparison != 0) {
								return lastComparison;
							} else {
								if (this.isSetOperator()) {
									lastComparison = TBaseHelper.compareTo(this.operator, other.operator);
									if (lastComparison != 0) {
										return lastComparison;
									}
								}

								return 0;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Ids outside 1 to 5 give null rather than an exception; findByThriftIdOrThrow is the throwing
	 * variant.
	 */
	public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields fieldForId(int fieldId) {
		return com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount._Fields.findByThriftId(fieldId);
	}

	/**
	 * The scheme is chosen by the protocol's scheme class. A TTupleProtocol reads the compact
	 * bitmap form, and other protocols read tagged fields.
	 */
	public void read(TProtocol iprot) throws TException {
		(schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		(schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
	}

	/**
	 * Prints type even when its flag is off, showing 0 or a stale value. Null strings appear as
	 * the text null.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder("OrderOnAccount(");
		sb.append("type:");
		sb.append(this.type);
		sb.append(", ");
		sb.append("company:");
		if (this.company == null) {
			sb.append("null");
		} else {
			sb.append(this.company);
		}

		sb.append(", ");
		sb.append("name:");
		if (this.name == null) {
			sb.append("null");
		} else {
			sb.append(this.name);
		}

		sb.append(", ");
		sb.append("mobile:");
		if (this.mobile == null) {
			sb.append("null");
		} else {
			sb.append(this.mobile);
		}

		sb.append(", ");
		sb.append("operator:");
		if (this.operator == null) {
			sb.append("null");
		} else {
			sb.append(this.operator);
		}

		sb.append(")");
		return sb.toString();
	}

	/**
	 * Every field has default requiredness, so no state is rejected. The standard scheme still
	 * calls this after reading and before writing.
	 */
	public void validate() throws TException {
	}

	/**
	 * Replaces default Java field serialization with the compact Thrift encoding, which uses the
	 * standard scheme. TException is wrapped so that callers see the IOException that the stream
	 * contract expects.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			this.write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	/**
	 * Java deserialization does not run this class's field initializers, so the BitSet is null at
	 * this point and must be recreated before read sets type's flag.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			this.__isset_bit_vector = new BitSet(1);
			this.read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException e) {
			throw new IOException(e);
		}
	}

	static {
		// Both factories must be present before any read or write, because those methods look the
		// factory up here by the protocol's scheme class.
		schemes.put(StandardScheme.class, new OrderOnAccount.OrderOnAccountStandardSchemeFactory());
		schemes.put(TupleScheme.class, new OrderOnAccount.OrderOnAccountTupleSchemeFactory());
		// Requirement code 3 is Thrift's DEFAULT, neither required nor optional. The map is made
		// unmodifiable and registered under this class so that FieldMetaData lookups by class can
		// find it.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
		tmpMap.put(_Fields.TYPE, new FieldMetaData("type", (byte)3, new FieldValueMetaData((byte)8)));
		tmpMap.put(_Fields.COMPANY, new FieldMetaData("company", (byte)3, new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.NAME, new FieldMetaData("name", (byte)3, new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.MOBILE, new FieldMetaData("mobile", (byte)3, new FieldValueMetaData((byte)11)));
		tmpMap.put(_Fields.OPERATOR, new FieldMetaData("operator", (byte)3, new FieldValueMetaData((byte)11)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.class, metaDataMap);
	}

	private static class OrderOnAccountTupleSchemeFactory implements SchemeFactory {
		private OrderOnAccountTupleSchemeFactory() {
		}

		public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.OrderOnAccountTupleScheme getScheme() {
			return new com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.OrderOnAccountTupleScheme();
		}
	}

	private static class OrderOnAccountTupleScheme extends TupleScheme<com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount> {
		private OrderOnAccountTupleScheme() {
		}

		/**
		 * Writes a five-bit presence mask and then only the present values, in id order; the tuple
		 * reader depends on the same width and order. Example: with only company and mobile set,
		 * bits 1 and 3 are written, followed by two strings and no int.
		 */
		public void write(TProtocol prot, com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol)prot;
			// one bit per field, marking which values follow
			BitSet optionals = new BitSet();
			if (struct.isSetType()) {
				optionals.set(0);
			}

			if (struct.isSetCompany()) {
				optionals.set(1);
			}

			if (struct.isSetName()) {
				optionals.set(2);
			}

			if (struct.isSetMobile()) {
				optionals.set(3);
			}

			if (struct.isSetOperator()) {
				optionals.set(4);
			}

			oprot.writeBitSet(optionals, 5);
			if (struct.isSetType()) {
				oprot.writeI32(struct.type);
			}

			if (struct.isSetCompany()) {
				oprot.writeString(struct.company);
			}

			if (struct.isSetName()) {
				oprot.writeString(struct.name);
			}

			if (struct.isSetMobile()) {
				oprot.writeString(struct.mobile);
			}

			if (struct.isSetOperator()) {
				oprot.writeString(struct.operator);
			}

		}

		public void read(TProtocol prot, com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol)prot;
			// Must read the same five bits the writer wrote. A value is consumed only for a set
			// bit, so fields whose bit is clear keep whatever the target instance already held.
			BitSet incoming = iprot.readBitSet(5);
			if (incoming.get(0)) {
				struct.type = iprot.readI32();
				struct.setTypeIsSet(true);
			}

			if (incoming.get(1)) {
				struct.company = iprot.readString();
				struct.setCompanyIsSet(true);
			}

			if (incoming.get(2)) {
				struct.name = iprot.readString();
				struct.setNameIsSet(true);
			}

			if (incoming.get(3)) {
				struct.mobile = iprot.readString();
				struct.setMobileIsSet(true);
			}

			if (incoming.get(4)) {
				struct.operator = iprot.readString();
				struct.setOperatorIsSet(true);
			}

		}
	}

	private static class OrderOnAccountStandardSchemeFactory implements SchemeFactory {
		private OrderOnAccountStandardSchemeFactory() {
		}

		public com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.OrderOnAccountStandardScheme getScheme() {
			return new com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.OrderOnAccountStandardScheme();
		}
	}

	private static class OrderOnAccountStandardScheme extends StandardScheme<com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount> {
		private OrderOnAccountStandardScheme() {
		}

		/**
		 * Reads tagged fields until the stop marker, so fields may arrive in any order. A repeated
		 * id leaves its last value, and a missing field keeps the target's prior value.
		 */
		public void read(TProtocol iprot, com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount struct) throws TException {
			iprot.readStructBegin();

			while(true) {
				TField schemeField = iprot.readFieldBegin();
				// Type code 0 is Thrift's STOP marker, which closes the struct. validate runs only
				// after the whole struct has been consumed.
				if (schemeField.type == 0) {
					iprot.readStructEnd();
					struct.validate();
					return;
				}

				// Ids 1 to 5 take a value only when the code matches: 8 for type, 11 for the
				// strings. Any other id or code goes to TProtocolUtil.skip like the default branch,
				// and the loop continues.
				switch(schemeField.id) {
					case 1:
						if (schemeField.type == 8) {
							struct.type = iprot.readI32();
							struct.setTypeIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2:
						if (schemeField.type == 11) {
							struct.company = iprot.readString();
							struct.setCompanyIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3:
						if (schemeField.type == 11) {
							struct.name = iprot.readString();
							struct.setNameIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 4:
						if (schemeField.type == 11) {
							struct.mobile = iprot.readString();
							struct.setMobileIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 5:
						if (schemeField.type == 11) {
							struct.operator = iprot.readString();
							struct.setOperatorIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					default:
						TProtocolUtil.skip(iprot, schemeField.type);
				}

				// Every field, whether matched or skipped, is closed here before the next
				// readFieldBegin, which keeps the protocol's position consistent.
				iprot.readFieldEnd();
			}
		}

		/**
		 * Unlike the tuple scheme, this always writes type, even when its flag is off, so a
		 * standard reader on the other side will see type as set. Strings are written only when
		 * non-null.
		 */
		public void write(TProtocol oprot, com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount struct) throws TException {
			struct.validate();
			oprot.writeStructBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.STRUCT_DESC);
			oprot.writeFieldBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.TYPE_FIELD_DESC);
			oprot.writeI32(struct.type);
			oprot.writeFieldEnd();
			if (struct.company != null) {
				oprot.writeFieldBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.COMPANY_FIELD_DESC);
				oprot.writeString(struct.company);
				oprot.writeFieldEnd();
			}

			if (struct.name != null) {
				oprot.writeFieldBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.NAME_FIELD_DESC);
				oprot.writeString(struct.name);
				oprot.writeFieldEnd();
			}

			if (struct.mobile != null) {
				oprot.writeFieldBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.MOBILE_FIELD_DESC);
				oprot.writeString(struct.mobile);
				oprot.writeFieldEnd();
			}

			if (struct.operator != null) {
				oprot.writeFieldBegin(com.sankuai.sjst.rms.ls.order.bo.OrderOnAccount.OPERATOR_FIELD_DESC);
				oprot.writeString(struct.operator);
				oprot.writeFieldEnd();
			}

			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	/**
	 * Maps each field to its Thrift id and its name. The ids here, the ones in the field
	 * descriptors and the reader switch cases must all agree.
	 */
	public static enum _Fields implements TFieldIdEnum {
		TYPE((short)1, "type"),
		COMPANY((short)2, "company"),
        NAME((short)3, "name"),
        MOBILE((short)4, "mobile"),
		OPERATOR((short)5, "operator");

		/**
		 * Filled by the static block below once every constant exists. It is keyed by the exact
		 * field name, so lookups are case-sensitive.
		 */
		private static final Map<String, _Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		public static _Fields findByThriftId(int fieldId) {
			switch(fieldId) {
				case 1:
					return TYPE;
				case 2:
					return COMPANY;
                case 3:
                    return NAME;
                case 4:
					return MOBILE;
                case 5:
					return OPERATOR;
				default:
					return null;
			}
		}

		/**
		 * Wraps findByThriftId and turns an unknown id into an IllegalArgumentException that names
		 * the id.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			} else {
				return fields;
			}
		}

		/**
		 * Returns null for any name not among the five field names.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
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
			_Fields[] allFields = values();
			int fieldCount = allFields.length;

			for(int index = 0; index < fieldCount; ++index) {
				_Fields field = allFields[index];
				byName.put(field.getFieldName(), field);
			}

		}
	}
}
