/*
 * Holds one row of per-payment-method income figures as a Thrift struct of ten optional fields: an
 * integer type, three strings, an integer count and five long amounts. Presence is tracked in two
 * ways. The seven primitive fields each own a bit in one shared BitSet, while the three strings
 * count as present when they are non-null. Accessors, the generic enum-keyed methods, equals,
 * compareTo, toString and both serialization schemes all check presence before they use a value.
 * read and write pick the standard scheme (tagged fields) or the tuple scheme (a bitmask followed
 * by bare values) from the protocol in use, and Java serialization reuses the standard path over
 * the compact protocol.
 */
package com.sankuai.sjst.rms.ls.rota.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;

import java.io.IOException;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Describes the struct to the service catalog annotations. Implementing TBase ties the class to
 * its own _Fields enum, which generic Thrift code uses for field lookup, comparison and copying.
 */
@TypeDoc(
  name = "IncomeItemTO",
  description = "支付方式收款统计",
  category = TypeCategory.STRUCT
)
public class IncomeItemTO implements Serializable, Cloneable, org.apache.thrift.TBase<com.sankuai.sjst.rms.ls.rota.to.IncomeItemTO, com.sankuai.sjst.rms.ls.rota.to.IncomeItemTO._Fields>{

	/**
	 * Struct name passed to writeStructBegin by the standard scheme.
	 */
	private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("IncomeItemTO");
	
	// field types: 8 = i32, 10 = i64, 11 = string
	private static final org.apache.thrift.protocol.TField PAY_TYPE_FIELD_DESC = new org.apache.thrift.protocol.TField("payType", (byte) 8, (short)1);
	/**
	 * Each descriptor pairs a wire name, a type code and a field id. The id must match the _Fields
	 * constant and the case label in the standard reader, or the receiving side puts the value
	 * into the wrong field or skips it.
	 */
	private static final org.apache.thrift.protocol.TField PAY_TYPE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("payTypeNo", (byte) 11, (short)2);
	private static final org.apache.thrift.protocol.TField PAY_TYPE_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("payTypeName", (byte) 11, (short)3);
	private static final org.apache.thrift.protocol.TField PARENT_PAY_TYPE_NO_FIELD_DESC = new org.apache.thrift.protocol.TField("parentPayTypeNo", (byte) 11, (short)4);
	private static final org.apache.thrift.protocol.TField PAY_COUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("payCount", (byte) 8, (short)5);
	private static final org.apache.thrift.protocol.TField INCOME_TOTAL_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("incomeTotalAmount", (byte) 10, (short)6);
	private static final org.apache.thrift.protocol.TField ORDER_INCOME_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("orderIncomeAmount", (byte) 10, (short)7);
	private static final org.apache.thrift.protocol.TField VIP_INCOME_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("vipIncomeAmount", (byte) 10, (short)8);
	private static final org.apache.thrift.protocol.TField DEBTOR_INCOME_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("debtorIncomeAmount", (byte) 10, (short)9);
	private static final org.apache.thrift.protocol.TField DEPOSIT_INCOME_AMOUNT_FIELD_DESC = new org.apache.thrift.protocol.TField("depositIncomeAmount", (byte) 10, (short)10);
	
	/**
	 * Maps a scheme class to the factory that builds it. The static block fills this map, and read
	 * and write look up the entry by the protocol's scheme class, so both entries must exist
	 * before any instance is serialized.
	 */
	private static final Map<java.lang.Class<? extends IScheme>, SchemeFactory> schemes = new java.util.HashMap<java.lang.Class<? extends org.apache.thrift.scheme.IScheme>, org.apache.thrift.scheme.SchemeFactory>();
	
	 // isset id assignments
	private static final int __PAYTYPE_ISSET_ID = 0;
	/**
	 * Bit positions in __isset_bit_vector, one for each primitive field in field-id order. The
	 * string fields have no bit, because null marks them as absent.
	 */
	private static final int __PAYCOUNT_ISSET_ID = 1;
	private static final int __INCOMETOTALAMOUNT_ISSET_ID = 2;
	private static final int __ORDERINCOMEAMOUNT_ISSET_ID = 3;
	private static final int __VIPINCOMEAMOUNT_ISSET_ID = 4;
	private static final int __DEBTORINCOMEAMOUNT_ISSET_ID = 5;
	private static final int __DEPOSITINCOMEAMOUNT_ISSET_ID = 6;
	/**
	 * Starts with every bit clear, so a new instance reports each primitive field as unset even
	 * though the field holds 0.
	 */
	private BitSet __isset_bit_vector = new BitSet(7);
	private _Fields optionals[] = {_Fields.PAY_TYPE,_Fields.PAY_TYPE_NO,_Fields.PAY_TYPE_NAME,_Fields.PARENT_PAY_TYPE_NO,_Fields.PAY_COUNT,_Fields.INCOME_TOTAL_AMOUNT,_Fields.ORDER_INCOME_AMOUNT,_Fields.VIP_INCOME_AMOUNT,_Fields.DEBTOR_INCOME_AMOUNT,_Fields.DEPOSIT_INCOME_AMOUNT};
	
	/**
	 * Maps the ten fields to their Thrift ids and wire names, for the generic get/set/isSet
	 * methods and for metadata lookup.
	 */
	public enum _Fields implements org.apache.thrift.TFieldIdEnum {
		PAY_TYPE((short)1, "payType"),
		PAY_TYPE_NO((short)2, "payTypeNo"),
		PAY_TYPE_NAME((short)3, "payTypeName"),
		PARENT_PAY_TYPE_NO((short)4, "parentPayTypeNo"),
		PAY_COUNT((short)5, "payCount"),
		INCOME_TOTAL_AMOUNT((short)6, "incomeTotalAmount"),
		ORDER_INCOME_AMOUNT((short)7, "orderIncomeAmount"),
		VIP_INCOME_AMOUNT((short)8, "vipIncomeAmount"),
		DEBTOR_INCOME_AMOUNT((short)9, "debtorIncomeAmount"),
		DEPOSIT_INCOME_AMOUNT((short)10, "depositIncomeAmount");
		
		/**
		 * Filled once at class load from every constant and keyed by wire name. findByName returns
		 * null for a name that is not listed, for example "payTypeNo " with a trailing space.
		 */
		private static final Map<java.lang.String, _Fields> byName = new java.util.HashMap<java.lang.String, _Fields>();
		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}
		
		/**
		 * Returns null for any id outside 1 to 10, such as 0 or 11, so callers can tell an unknown
		 * field from a known one.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
			case 1: // PAY_TYPE
				return PAY_TYPE;
			case 2: // PAY_TYPE_NO
				return PAY_TYPE_NO;
			case 3: // PAY_TYPE_NAME
				return PAY_TYPE_NAME;
			case 4: // PARENT_PAY_TYPE_NO
				return PARENT_PAY_TYPE_NO;
			case 5: // PAY_COUNT
				return PAY_COUNT;
			case 6: // INCOME_TOTAL_AMOUNT
				return INCOME_TOTAL_AMOUNT;
			case 7: // ORDER_INCOME_AMOUNT
				return ORDER_INCOME_AMOUNT;
			case 8: // VIP_INCOME_AMOUNT
				return VIP_INCOME_AMOUNT;
			case 9: // DEBTOR_INCOME_AMOUNT
				return DEBTOR_INCOME_AMOUNT;
			case 10: // DEPOSIT_INCOME_AMOUNT
				return DEPOSIT_INCOME_AMOUNT;
			default:
				return null;
			}
		}
		
		/**
		 * Same lookup as findByThriftId, but an unknown id fails instead of returning null. For
		 * example, id 11 throws IllegalArgumentException with the message "Field 11 doesn't
		 * exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}
		
		public static _Fields findByName(java.lang.String name) {
			return byName.get(name);
		}
		
		private final short _thriftId;
        private final java.lang.String _fieldName;

        _Fields(short thriftId, java.lang.String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        public short getThriftFieldId() {
            return _thriftId;
        }

        public java.lang.String getFieldName() {
            return _fieldName;
        }
	}
	
	/**
	 * Per-field requiredness and value type, keyed by _Fields. The static block fills it and wraps
	 * it as unmodifiable.
	 */
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	/**
	 * These fields are public, but assigning a primitive field directly leaves its presence bit
	 * untouched. A value set that way is ignored by write, equals, compareTo and toString until
	 * the matching setter or setXxxIsSet(true) is called.
	 */
	@FieldDoc(name = "payType", description = "支付类型", example = "", requiredness = Requiredness.OPTIONAL)
	public int payType;
	@FieldDoc(name = "payTypeNo", description = "支付类型编码 1级或2级", example = "", requiredness = Requiredness.OPTIONAL)
	public String payTypeNo;
	@FieldDoc(name = "payTypeName", description = "支付类型名称", example = "", requiredness = Requiredness.OPTIONAL)
	public String payTypeName;
	@FieldDoc(name = "parentPayTypeNo", description = "支付类型父级编码 支付类型是2级编码时 parentPayTypeNo表示1级编码支付类型是1级编码是 parentPayTypeNo为0", example = "", requiredness = Requiredness.OPTIONAL)
	public String parentPayTypeNo;
	@FieldDoc(name = "payCount", description = "收款笔数", example = "", requiredness = Requiredness.OPTIONAL)
	public int payCount;
	@FieldDoc(name = "incomeTotalAmount", description = "收款小计", example = "", requiredness = Requiredness.OPTIONAL)
	public long incomeTotalAmount;
	@FieldDoc(name = "orderIncomeAmount", description = "堂食/外带收款", example = "", requiredness = Requiredness.OPTIONAL)
	public long orderIncomeAmount;
	@FieldDoc(name = "vipIncomeAmount", description = "会员收款", example = "", requiredness = Requiredness.OPTIONAL)
	public long vipIncomeAmount;
	@FieldDoc(name = "debtorIncomeAmount", description = "挂账还款", example = "", requiredness = Requiredness.OPTIONAL)
	public long debtorIncomeAmount;
	@FieldDoc(name = "depositIncomeAmount", description = "订金收款", example = "", requiredness = Requiredness.OPTIONAL)
	public long depositIncomeAmount;
	
	static {
		// Registers both scheme factories. read and write rely on these entries, keyed by the
		// class that each protocol reports from getScheme().
		schemes.put(StandardScheme.class, new IncomeItemTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new IncomeItemTOTupleSchemeFactory());
        
        // requirement 2 = optional; value types: 8 = i32, 10 = i64, 11 = string
        Map< _Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put( IncomeItemTO._Fields.PAY_TYPE, new FieldMetaData("payType", (byte) 2,	new FieldValueMetaData((byte) 8)));
        tmpMap.put( IncomeItemTO._Fields.PAY_TYPE_NO, new FieldMetaData("payTypeNo", (byte) 2,	new FieldValueMetaData((byte) 11)));
        tmpMap.put( IncomeItemTO._Fields.PAY_TYPE_NAME, new FieldMetaData("payTypeName", (byte) 2,	new FieldValueMetaData((byte) 11)));
        tmpMap.put( IncomeItemTO._Fields.PARENT_PAY_TYPE_NO, new FieldMetaData("parentPayTypeNo",	(byte) 2,	new FieldValueMetaData((byte) 11)));
        tmpMap.put( IncomeItemTO._Fields.PAY_COUNT, new FieldMetaData("payCount", (byte) 2,	new FieldValueMetaData((byte) 8)));
        tmpMap.put( IncomeItemTO._Fields.INCOME_TOTAL_AMOUNT, new FieldMetaData("incomeTotalAmount",	(byte) 2,	new FieldValueMetaData((byte) 10)));
        tmpMap.put( IncomeItemTO._Fields.ORDER_INCOME_AMOUNT, new FieldMetaData("orderIncomeAmount",	(byte) 2,	new FieldValueMetaData((byte) 10)));
        tmpMap.put( IncomeItemTO._Fields.VIP_INCOME_AMOUNT, new FieldMetaData("vipIncomeAmount", (byte) 2,	new FieldValueMetaData((byte) 10)));
        tmpMap.put( IncomeItemTO._Fields.DEBTOR_INCOME_AMOUNT, new FieldMetaData("debtorIncomeAmount",	(byte) 2,	new FieldValueMetaData((byte) 10)));
        tmpMap.put( IncomeItemTO._Fields.DEPOSIT_INCOME_AMOUNT, new FieldMetaData("depositIncomeAmount", (byte) 2,	new FieldValueMetaData((byte) 10)));
        // The map is made read-only and then registered under this class with FieldMetaData, so
        // generic Thrift code can look up the field metadata from the class alone.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(IncomeItemTO.class, metaDataMap);
	}
	
	/**
	 * Leaves every field unset: the primitives are 0, the strings are null and all presence bits
	 * are clear.
	 */
	public IncomeItemTO() {
		
	}

	/**
	 * Performs a deep copy on <i>other</i>.
	 */
	public IncomeItemTO(IncomeItemTO other) {
		// Copies the presence bits by value into this instance's own BitSet. After this, setting
		// or unsetting a field on either object does not change the other.
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		// Primitive values are copied whether or not they are set. Their presence bits already
		// came across above, so what counts as set is the same in both objects.
		this.payType = other.payType;
		// Only non-null strings are copied, which matches isSetPayTypeNo. The reference is shared,
		// and Java strings are immutable.
		if (other.isSetPayTypeNo()) {
			this.payTypeNo = other.payTypeNo;
		}
		if (other.isSetPayTypeName()) {
			this.payTypeName = other.payTypeName;
		}
		if (other.isSetParentPayTypeNo()) {
			this.parentPayTypeNo = other.parentPayTypeNo;
		}
		this.payCount = other.payCount;
		this.incomeTotalAmount = other.incomeTotalAmount;
		this.orderIncomeAmount = other.orderIncomeAmount;
		this.vipIncomeAmount = other.vipIncomeAmount;
		this.debtorIncomeAmount = other.debtorIncomeAmount;
		this.depositIncomeAmount = other.depositIncomeAmount;
	}

	/**
	 * Delegates to the copy constructor, so the copy has the same values and the same presence
	 * state.
	 */
	public IncomeItemTO deepCopy() {
		return new IncomeItemTO(this);
	}
	
	@Override
	public void clear() {
		// Each primitive field has its presence bit cleared and its value reset to 0. Each string
		// field becomes null, which clears its value and its presence together.
		setPayTypeIsSet(false);
		this.payType = 0;
		this.payTypeNo = null;
		this.payTypeName = null;
		this.parentPayTypeNo = null;
		setPayCountIsSet(false);
		this.payCount = 0;
		setIncomeTotalAmountIsSet(false);
		this.incomeTotalAmount = 0;
		setOrderIncomeAmountIsSet(false);
		this.orderIncomeAmount = 0;
		setVipIncomeAmountIsSet(false);
		this.vipIncomeAmount = 0;
		setDebtorIncomeAmountIsSet(false);
		this.debtorIncomeAmount = 0;
		setDepositIncomeAmountIsSet(false);
		this.depositIncomeAmount = 0;
	}
	
	public int getPayType() {
		return this.payType;
	}
	
	/**
	 * Stores the value and marks it present, then returns this so calls can chain, for example new
	 * IncomeItemTO().setPayType(1).setPayCount(3).
	 */
	public IncomeItemTO setPayType(int payType) {
		this.payType = payType;
		setPayTypeIsSet(true);
		return this;
	}

	/**
	 * Clears only the presence bit; payType keeps its old value. getPayType still returns that
	 * value, but write, equals, compareTo and toString treat the field as absent.
	 */
	public void unsetPayType() {
		__isset_bit_vector.clear(__PAYTYPE_ISSET_ID);
	}

	/** Returns true if field payType is set (has been assigned a value) and false otherwise */
	public boolean isSetPayType() {
		return __isset_bit_vector.get(__PAYTYPE_ISSET_ID);
	}

	public void setPayTypeIsSet(boolean value) {
		__isset_bit_vector.set(__PAYTYPE_ISSET_ID, value);
	}

	public String getPayTypeNo() {
		return this.payTypeNo;
	}

	/**
	 * For string fields presence is the value itself, so passing null here also unsets the field.
	 */
	public IncomeItemTO setPayTypeNo(String payTypeNo) {
		this.payTypeNo = payTypeNo;
		return this;
	}

	public void unsetPayTypeNo() {
		this.payTypeNo = null;
	}

	/** Returns true if field payTypeNo is set (has been assigned a value) and false otherwise */
	public boolean isSetPayTypeNo() {
		return this.payTypeNo != null;
	}

	/**
	 * Only false has an effect, and it nulls the field. Passing true cannot make a null string
	 * present; a string becomes present only when it is assigned a non-null value.
	 */
	public void setPayTypeNoIsSet(boolean value) {
		if (!value) {
			this.payTypeNo = null;
		}
	}

	public String getPayTypeName() {
		return this.payTypeName;
	}

	public IncomeItemTO setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
		return this;
	}

	public void unsetPayTypeName() {
		this.payTypeName = null;
	}

	/** Returns true if field payTypeName is set (has been assigned a value) and false otherwise */
	public boolean isSetPayTypeName() {
		return this.payTypeName != null;
	}

	public void setPayTypeNameIsSet(boolean value) {
		if (!value) {
			this.payTypeName = null;
		}
	}

	public String getParentPayTypeNo() {
		return this.parentPayTypeNo;
	}

	public IncomeItemTO setParentPayTypeNo(String parentPayTypeNo) {
		this.parentPayTypeNo = parentPayTypeNo;
		return this;
	}

	public void unsetParentPayTypeNo() {
		this.parentPayTypeNo = null;
	}

	/** Returns true if field parentPayTypeNo is set (has been assigned a value) and false otherwise */
	public boolean isSetParentPayTypeNo() {
		return this.parentPayTypeNo != null;
	}

	public void setParentPayTypeNoIsSet(boolean value) {
		if (!value) {
			this.parentPayTypeNo = null;
		}
	}

	public int getPayCount() {
		return this.payCount;
	}

	/**
	 * Marks payCount present even when the count is 0. A zero count therefore stays
	 * distinguishable from an absent one and is still written.
	 */
	public IncomeItemTO setPayCount(int payCount) {
		this.payCount = payCount;
		setPayCountIsSet(true);
		return this;
	}

	public void unsetPayCount() {
		__isset_bit_vector.clear(__PAYCOUNT_ISSET_ID);
	}

	/** Returns true if field payCount is set (has been assigned a value) and false otherwise */
	public boolean isSetPayCount() {
		return __isset_bit_vector.get(__PAYCOUNT_ISSET_ID);
	}

	public void setPayCountIsSet(boolean value) {
		__isset_bit_vector.set(__PAYCOUNT_ISSET_ID, value);
	}

	public long getIncomeTotalAmount() {
		return this.incomeTotalAmount;
	}

	/**
	 * Amounts are kept as signed 64-bit values. Each setter also sets the field's bit, so an
	 * explicit 0 is written and compared like any other value.
	 */
	public IncomeItemTO setIncomeTotalAmount(long incomeTotalAmount) {
		this.incomeTotalAmount = incomeTotalAmount;
		setIncomeTotalAmountIsSet(true);
		return this;
	}

	public void unsetIncomeTotalAmount() {
		__isset_bit_vector.clear(__INCOMETOTALAMOUNT_ISSET_ID);
	}

	/** Returns true if field incomeTotalAmount is set (has been assigned a value) and false otherwise */
	public boolean isSetIncomeTotalAmount() {
		return __isset_bit_vector.get(__INCOMETOTALAMOUNT_ISSET_ID);
	}

	public void setIncomeTotalAmountIsSet(boolean value) {
		__isset_bit_vector.set(__INCOMETOTALAMOUNT_ISSET_ID, value);
	}

	public long getOrderIncomeAmount() {
		return this.orderIncomeAmount;
	}

	public IncomeItemTO setOrderIncomeAmount(long orderIncomeAmount) {
		this.orderIncomeAmount = orderIncomeAmount;
		setOrderIncomeAmountIsSet(true);
		return this;
	}

	public void unsetOrderIncomeAmount() {
		__isset_bit_vector.clear(__ORDERINCOMEAMOUNT_ISSET_ID);
	}

	/** Returns true if field orderIncomeAmount is set (has been assigned a value) and false otherwise */
	public boolean isSetOrderIncomeAmount() {
		return __isset_bit_vector.get(__ORDERINCOMEAMOUNT_ISSET_ID);
	}

	public void setOrderIncomeAmountIsSet(boolean value) {
		__isset_bit_vector.set(__ORDERINCOMEAMOUNT_ISSET_ID, value);
	}

	public long getVipIncomeAmount() {
		return this.vipIncomeAmount;
	}

	public IncomeItemTO setVipIncomeAmount(long vipIncomeAmount) {
		this.vipIncomeAmount = vipIncomeAmount;
		setVipIncomeAmountIsSet(true);
		return this;
	}

	public void unsetVipIncomeAmount() {
		__isset_bit_vector.clear(__VIPINCOMEAMOUNT_ISSET_ID);
	}

	/** Returns true if field vipIncomeAmount is set (has been assigned a value) and false otherwise */
	public boolean isSetVipIncomeAmount() {
		return __isset_bit_vector.get(__VIPINCOMEAMOUNT_ISSET_ID);
	}

	public void setVipIncomeAmountIsSet(boolean value) {
		__isset_bit_vector.set(__VIPINCOMEAMOUNT_ISSET_ID, value);
	}

	public long getDebtorIncomeAmount() {
		return this.debtorIncomeAmount;
	}

	public IncomeItemTO setDebtorIncomeAmount(long debtorIncomeAmount) {
		this.debtorIncomeAmount = debtorIncomeAmount;
		setDebtorIncomeAmountIsSet(true);
		return this;
	}

	public void unsetDebtorIncomeAmount() {
		__isset_bit_vector.clear(__DEBTORINCOMEAMOUNT_ISSET_ID);
	}

	/** Returns true if field debtorIncomeAmount is set (has been assigned a value) and false otherwise */
	public boolean isSetDebtorIncomeAmount() {
		return __isset_bit_vector.get(__DEBTORINCOMEAMOUNT_ISSET_ID);
	}

	public void setDebtorIncomeAmountIsSet(boolean value) {
		__isset_bit_vector.set(__DEBTORINCOMEAMOUNT_ISSET_ID, value);
	}

	public long getDepositIncomeAmount() {
		return this.depositIncomeAmount;
	}

	public IncomeItemTO setDepositIncomeAmount(long depositIncomeAmount) {
		this.depositIncomeAmount = depositIncomeAmount;
		setDepositIncomeAmountIsSet(true);
		return this;
	}

	public void unsetDepositIncomeAmount() {
		__isset_bit_vector.clear(__DEPOSITINCOMEAMOUNT_ISSET_ID);
	}

	/** Returns true if field depositIncomeAmount is set (has been assigned a value) and false otherwise */
	public boolean isSetDepositIncomeAmount() {
		return __isset_bit_vector.get(__DEPOSITINCOMEAMOUNT_ISSET_ID);
	}

	public void setDepositIncomeAmountIsSet(boolean value) {
		__isset_bit_vector.set(__DEPOSITINCOMEAMOUNT_ISSET_ID, value);
	}
	
	/**
	 * A null value unsets the field. Any other value is cast to the boxed type of that field:
	 * Integer for payType and payCount, String for the three text fields, and Long for the five
	 * amounts. A mismatched box, such as Integer 5 for INCOME_TOTAL_AMOUNT, throws
	 * ClassCastException, and a null field fails at the switch with NullPointerException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case PAY_TYPE:
			if (value == null) {
				unsetPayType();
			} else {
				setPayType((Integer)value);
			}
			break;
		case PAY_TYPE_NO:
			if (value == null) {
				unsetPayTypeNo();
			} else {
				setPayTypeNo((String)value);
			}
			break;
		case PAY_TYPE_NAME:
			if (value == null) {
				unsetPayTypeName();
			} else {
				setPayTypeName((String)value);
			}
			break;
		case PARENT_PAY_TYPE_NO:
			if (value == null) {
				unsetParentPayTypeNo();
			} else {
				setParentPayTypeNo((String)value);
			}
			break;
		case PAY_COUNT:
			if (value == null) {
				// Unsets without resetting the value. For example, after setPayCount(5), passing
				// null here leaves payCount at 5 but makes isSetPayCount false.
				unsetPayCount();
			} else {
				setPayCount((Integer)value);
			}
			break;
		case INCOME_TOTAL_AMOUNT:
			if (value == null) {
				unsetIncomeTotalAmount();
			} else {
				setIncomeTotalAmount((Long)value);
			}
			break;
		case ORDER_INCOME_AMOUNT:
			if (value == null) {
				unsetOrderIncomeAmount();
			} else {
				setOrderIncomeAmount((Long)value);
			}
			break;
		case VIP_INCOME_AMOUNT:
			if (value == null) {
				unsetVipIncomeAmount();
			} else {
				setVipIncomeAmount((Long)value);
			}
			break;
		case DEBTOR_INCOME_AMOUNT:
			if (value == null) {
				unsetDebtorIncomeAmount();
			} else {
				setDebtorIncomeAmount((Long)value);
			}
			break;
		case DEPOSIT_INCOME_AMOUNT:
			if (value == null) {
				unsetDepositIncomeAmount();
			} else {
				setDepositIncomeAmount((Long)value);
			}
			break;
		}
	}
	
	/**
	 * Primitive fields are boxed and returned even when unset, so an absent payCount comes back as
	 * 0 or as whatever value it last held. Unset strings come back as null. Use isSet to tell an
	 * absent field from a real zero.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case PAY_TYPE:
			return Integer.valueOf(getPayType());

		case PAY_TYPE_NO:
			return getPayTypeNo();

		case PAY_TYPE_NAME:
			return getPayTypeName();

		case PARENT_PAY_TYPE_NO:
			return getParentPayTypeNo();

		case PAY_COUNT:
			return Integer.valueOf(getPayCount());

		case INCOME_TOTAL_AMOUNT:
			return Long.valueOf(getIncomeTotalAmount());

		case ORDER_INCOME_AMOUNT:
			return Long.valueOf(getOrderIncomeAmount());

		case VIP_INCOME_AMOUNT:
			return Long.valueOf(getVipIncomeAmount());

		case DEBTOR_INCOME_AMOUNT:
			return Long.valueOf(getDebtorIncomeAmount());

		case DEPOSIT_INCOME_AMOUNT:
			return Long.valueOf(getDepositIncomeAmount());

		}
		// Reached only if a _Fields constant has no case above. A null field already fails at the
		// switch with NullPointerException.
		throw new IllegalStateException();
	}
	
	/**
	 * Rejects a null field with IllegalArgumentException, then checks the field's presence bit or
	 * its non-null string.
	 */
	public boolean isSet(_Fields field) {
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case PAY_TYPE:
			return isSetPayType();
		case PAY_TYPE_NO:
			return isSetPayTypeNo();
		case PAY_TYPE_NAME:
			return isSetPayTypeName();
		case PARENT_PAY_TYPE_NO:
			return isSetParentPayTypeNo();
		case PAY_COUNT:
			return isSetPayCount();
		case INCOME_TOTAL_AMOUNT:
			return isSetIncomeTotalAmount();
		case ORDER_INCOME_AMOUNT:
			return isSetOrderIncomeAmount();
		case VIP_INCOME_AMOUNT:
			return isSetVipIncomeAmount();
		case DEBTOR_INCOME_AMOUNT:
			return isSetDebtorIncomeAmount();
		case DEPOSIT_INCOME_AMOUNT:
			return isSetDepositIncomeAmount();
		}
		throw new IllegalStateException();
	}
	
	/**
	 * Accepts only IncomeItemTO instances and then uses the field-by-field comparison. Any other
	 * type, or null, is unequal.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof IncomeItemTO)
			return this.equals((IncomeItemTO) that);
		return false;
	}

	/**
	 * Compares fields in id order, and only the fields present on at least one side count. A field
	 * present on one side only makes the objects unequal. A field absent on both sides is skipped
	 * even if the stored values differ: payType 7 unset on one side and payType 0 unset on the
	 * other still match.
	 */
	public boolean equals(IncomeItemTO that) {
		if (that == null)
			return false;

		boolean this_present_payType = true && this.isSetPayType();
		boolean that_present_payType = true && that.isSetPayType();
		if (this_present_payType || that_present_payType) {
			if (!(this_present_payType && that_present_payType))
				return false;
			if (this.payType != that.payType)
				return false;
		}

		boolean this_present_payTypeNo = true && this.isSetPayTypeNo();
		boolean that_present_payTypeNo = true && that.isSetPayTypeNo();
		if (this_present_payTypeNo || that_present_payTypeNo) {
			if (!(this_present_payTypeNo && that_present_payTypeNo))
				return false;
			// Both sides are known to be present here, which for strings means non-null, so this
			// equals call cannot dereference null.
			if (!this.payTypeNo.equals(that.payTypeNo))
				return false;
		}

		boolean this_present_payTypeName = true && this.isSetPayTypeName();
		boolean that_present_payTypeName = true && that.isSetPayTypeName();
		if (this_present_payTypeName || that_present_payTypeName) {
			if (!(this_present_payTypeName && that_present_payTypeName))
				return false;
			if (!this.payTypeName.equals(that.payTypeName))
				return false;
		}

		boolean this_present_parentPayTypeNo = true && this.isSetParentPayTypeNo();
		boolean that_present_parentPayTypeNo = true && that.isSetParentPayTypeNo();
		if (this_present_parentPayTypeNo || that_present_parentPayTypeNo) {
			if (!(this_present_parentPayTypeNo && that_present_parentPayTypeNo))
				return false;
			if (!this.parentPayTypeNo.equals(that.parentPayTypeNo))
				return false;
		}

		boolean this_present_payCount = true && this.isSetPayCount();
		boolean that_present_payCount = true && that.isSetPayCount();
		if (this_present_payCount || that_present_payCount) {
			if (!(this_present_payCount && that_present_payCount))
				return false;
			if (this.payCount != that.payCount)
				return false;
		}

		boolean this_present_incomeTotalAmount = true && this.isSetIncomeTotalAmount();
		boolean that_present_incomeTotalAmount = true && that.isSetIncomeTotalAmount();
		if (this_present_incomeTotalAmount || that_present_incomeTotalAmount) {
			if (!(this_present_incomeTotalAmount && that_present_incomeTotalAmount))
				return false;
			if (this.incomeTotalAmount != that.incomeTotalAmount)
				return false;
		}

		boolean this_present_orderIncomeAmount = true && this.isSetOrderIncomeAmount();
		boolean that_present_orderIncomeAmount = true && that.isSetOrderIncomeAmount();
		if (this_present_orderIncomeAmount || that_present_orderIncomeAmount) {
			if (!(this_present_orderIncomeAmount && that_present_orderIncomeAmount))
				return false;
			if (this.orderIncomeAmount != that.orderIncomeAmount)
				return false;
		}

		boolean this_present_vipIncomeAmount = true && this.isSetVipIncomeAmount();
		boolean that_present_vipIncomeAmount = true && that.isSetVipIncomeAmount();
		if (this_present_vipIncomeAmount || that_present_vipIncomeAmount) {
			if (!(this_present_vipIncomeAmount && that_present_vipIncomeAmount))
				return false;
			if (this.vipIncomeAmount != that.vipIncomeAmount)
				return false;
		}

		boolean this_present_debtorIncomeAmount = true && this.isSetDebtorIncomeAmount();
		boolean that_present_debtorIncomeAmount = true && that.isSetDebtorIncomeAmount();
		if (this_present_debtorIncomeAmount || that_present_debtorIncomeAmount) {
			if (!(this_present_debtorIncomeAmount && that_present_debtorIncomeAmount))
				return false;
			if (this.debtorIncomeAmount != that.debtorIncomeAmount)
				return false;
		}

		boolean this_present_depositIncomeAmount = true && this.isSetDepositIncomeAmount();
		boolean that_present_depositIncomeAmount = true && that.isSetDepositIncomeAmount();
		if (this_present_depositIncomeAmount || that_present_depositIncomeAmount) {
			if (!(this_present_depositIncomeAmount && that_present_depositIncomeAmount))
				return false;
			if (this.depositIncomeAmount != that.depositIncomeAmount)
				return false;
		}

		return true;
	}
	
	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Instances of different classes are ordered by class name. Otherwise each field is compared
	 * in id order, presence first and then value. Because Boolean false sorts before true, an
	 * unset field sorts first: if a has payType unset and b has payType 1, then a is less than b
	 * whatever their other fields hold.
	 */
	public int compareTo(IncomeItemTO other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetPayType()).compareTo(other.isSetPayType());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPayType()) {
			lastComparison = TBaseHelper.compareTo(this.payType, other.payType);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPayTypeNo()).compareTo(other.isSetPayTypeNo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPayTypeNo()) {
			lastComparison = TBaseHelper.compareTo(this.payTypeNo, other.payTypeNo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPayTypeName()).compareTo(other.isSetPayTypeName());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPayTypeName()) {
			lastComparison = TBaseHelper.compareTo(this.payTypeName, other.payTypeName);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetParentPayTypeNo()).compareTo(other.isSetParentPayTypeNo());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetParentPayTypeNo()) {
			lastComparison = TBaseHelper.compareTo(this.parentPayTypeNo, other.parentPayTypeNo);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPayCount()).compareTo(other.isSetPayCount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPayCount()) {
			lastComparison = TBaseHelper.compareTo(this.payCount, other.payCount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetIncomeTotalAmount()).compareTo(other.isSetIncomeTotalAmount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetIncomeTotalAmount()) {
			lastComparison = TBaseHelper.compareTo(this.incomeTotalAmount, other.incomeTotalAmount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetOrderIncomeAmount()).compareTo(other.isSetOrderIncomeAmount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetOrderIncomeAmount()) {
			lastComparison = TBaseHelper.compareTo(this.orderIncomeAmount, other.orderIncomeAmount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetVipIncomeAmount()).compareTo(other.isSetVipIncomeAmount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetVipIncomeAmount()) {
			lastComparison = TBaseHelper.compareTo(this.vipIncomeAmount, other.vipIncomeAmount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDebtorIncomeAmount()).compareTo(other.isSetDebtorIncomeAmount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDebtorIncomeAmount()) {
			lastComparison = TBaseHelper.compareTo(this.debtorIncomeAmount, other.debtorIncomeAmount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetDepositIncomeAmount()).compareTo(other.isSetDepositIncomeAmount());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetDepositIncomeAmount()) {
			lastComparison = TBaseHelper.compareTo(this.depositIncomeAmount, other.depositIncomeAmount);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}
	
	/**
	 * Returns null for ids that no field uses.
	 */
	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}
	
	/**
	 * Fills this instance from the protocol, using the scheme that matches the protocol's scheme
	 * class. The struct is not cleared first, so any field missing from the input keeps its
	 * current value and presence.
	 */
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	/**
	 * Writes with the scheme that matches the protocol. The standard scheme emits tagged fields,
	 * while the tuple scheme emits a presence mask followed by values.
	 */
	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public java.lang.String toString() {
		// Lists only present fields, in id order and separated by commas. For example, payType 3
		// and payCount 2 with everything else unset give "IncomeItemTO(payType:3, payCount:2)".
		StringBuilder sb = new StringBuilder("IncomeItemTO(");
		boolean first = true;

		if (isSetPayType()) {
			sb.append("payType:");
			sb.append(this.payType);
			first = false;
		}
		if (isSetPayTypeNo()) {
			if (!first)
				sb.append(", ");
			sb.append("payTypeNo:");
			if (this.payTypeNo == null) {
				sb.append("null");
			} else {
				sb.append(this.payTypeNo);
			}
			first = false;
		}
		if (isSetPayTypeName()) {
			if (!first)
				sb.append(", ");
			sb.append("payTypeName:");
			if (this.payTypeName == null) {
				sb.append("null");
			} else {
				sb.append(this.payTypeName);
			}
			first = false;
		}
		if (isSetParentPayTypeNo()) {
			if (!first)
				sb.append(", ");
			sb.append("parentPayTypeNo:");
			if (this.parentPayTypeNo == null) {
				sb.append("null");
			} else {
				sb.append(this.parentPayTypeNo);
			}
			first = false;
		}
		if (isSetPayCount()) {
			if (!first)
				sb.append(", ");
			sb.append("payCount:");
			sb.append(this.payCount);
			first = false;
		}
		if (isSetIncomeTotalAmount()) {
			if (!first)
				sb.append(", ");
			sb.append("incomeTotalAmount:");
			sb.append(this.incomeTotalAmount);
			first = false;
		}
		if (isSetOrderIncomeAmount()) {
			if (!first)
				sb.append(", ");
			sb.append("orderIncomeAmount:");
			sb.append(this.orderIncomeAmount);
			first = false;
		}
		if (isSetVipIncomeAmount()) {
			if (!first)
				sb.append(", ");
			sb.append("vipIncomeAmount:");
			sb.append(this.vipIncomeAmount);
			first = false;
		}
		if (isSetDebtorIncomeAmount()) {
			if (!first)
				sb.append(", ");
			sb.append("debtorIncomeAmount:");
			sb.append(this.debtorIncomeAmount);
			first = false;
		}
		if (isSetDepositIncomeAmount()) {
			if (!first)
				sb.append(", ");
			sb.append("depositIncomeAmount:");
			sb.append(this.depositIncomeAmount);
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}
	
	/**
	 * Checks nothing, because all ten fields are optional. It still runs before each standard
	 * write and after each standard read.
	 */
	public void validate() throws TException {
	}

	/**
	 * Java serialization stores the Thrift compact encoding instead of the default field layout.
	 * The compact protocol reports the standard scheme, so tagged fields are written, and any
	 * TException is wrapped in an IOException.
	 */
	private void writeObject(java.io.ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(java.io.ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		try {
			// field initializers do not run during deserialization
			__isset_bit_vector = new BitSet(1);
			// The replacement BitSet grows as bits beyond its first are set, so presence ids 0 to
			// 6 still fit. It must exist before read, because the scheme sets presence bits
			// through it.
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}
	
	 /**
	  * Builds a new scheme object on every call, so no reader or writer state is shared between
	  * calls.
	  */
	 private static class IncomeItemTOStandardSchemeFactory implements SchemeFactory {
		public IncomeItemTOStandardScheme getScheme() {
			return new IncomeItemTOStandardScheme();
		}
	}

	/**
	 * Reads and writes each present field with a header that carries its id and type code, so
	 * field order on the wire does not matter to the reader.
	 */
	private static class IncomeItemTOStandardScheme extends StandardScheme<IncomeItemTO> {

		public void read(TProtocol iprot, com.sankuai.sjst.rms.ls.rota.to.IncomeItemTO struct) throws org.apache.thrift.TException {
			org.apache.thrift.protocol.TField schemeField;
			iprot.readStructBegin();
			while (true) {
				// Each header is checked against the expected type code (8 for i32, 11 for string,
				// 10 for i64). A header whose type does not match is skipped instead of failing,
				// and so is any id outside 1 to 10.
				schemeField = iprot.readFieldBegin();
				// type 0 marks the end of the struct
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1: // PAY_TYPE
					if (schemeField.type == 8) {
						struct.payType = iprot.readI32();
						struct.setPayTypeIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // PAY_TYPE_NO
					if (schemeField.type == 11) {
						struct.payTypeNo = iprot.readString();
						struct.setPayTypeNoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 3: // PAY_TYPE_NAME
					if (schemeField.type == 11) {
						struct.payTypeName = iprot.readString();
						struct.setPayTypeNameIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 4: // PARENT_PAY_TYPE_NO
					if (schemeField.type == 11) {
						struct.parentPayTypeNo = iprot.readString();
						struct.setParentPayTypeNoIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 5: // PAY_COUNT
					if (schemeField.type == 8) {
						struct.payCount = iprot.readI32();
						struct.setPayCountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 6: // INCOME_TOTAL_AMOUNT
					if (schemeField.type == 10) {
						struct.incomeTotalAmount = iprot.readI64();
						struct.setIncomeTotalAmountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 7: // ORDER_INCOME_AMOUNT
					if (schemeField.type == 10) {
						struct.orderIncomeAmount = iprot.readI64();
						struct.setOrderIncomeAmountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 8: // VIP_INCOME_AMOUNT
					if (schemeField.type == 10) {
						struct.vipIncomeAmount = iprot.readI64();
						struct.setVipIncomeAmountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 9: // DEBTOR_INCOME_AMOUNT
					if (schemeField.type == 10) {
						struct.debtorIncomeAmount = iprot.readI64();
						struct.setDebtorIncomeAmountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 10: // DEPOSIT_INCOME_AMOUNT
					if (schemeField.type == 10) {
						struct.depositIncomeAmount = iprot.readI64();
						struct.setDepositIncomeAmountIsSet(true);
					} else {
						org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				default:
					org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
				}
				// Runs after every field, including skipped ones, to keep the protocol's field
				// framing balanced.
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// Checks the finished struct once all fields have been read.
			struct.validate();
			
		}

		public void write(TProtocol oprot, IncomeItemTO struct) throws TException {
			// Checks the struct before any bytes are written, so a failed check leaves the output
			// untouched.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			// Fields are written in id order, and only those whose presence bit is set. An unset
			// payType is left out entirely rather than sent as 0.
			if (struct.isSetPayType()) {
				oprot.writeFieldBegin(PAY_TYPE_FIELD_DESC);
				oprot.writeI32(struct.payType);
				oprot.writeFieldEnd();
			}
			// The null check and isSetPayTypeNo test the same condition, so a null string is
			// simply omitted.
			if (struct.payTypeNo != null) {
				if (struct.isSetPayTypeNo()) {
					oprot.writeFieldBegin(PAY_TYPE_NO_FIELD_DESC);
					oprot.writeString(struct.payTypeNo);
					oprot.writeFieldEnd();
				}
			}
			if (struct.payTypeName != null) {
				if (struct.isSetPayTypeName()) {
					oprot.writeFieldBegin(PAY_TYPE_NAME_FIELD_DESC);
					oprot.writeString(struct.payTypeName);
					oprot.writeFieldEnd();
				}
			}
			if (struct.parentPayTypeNo != null) {
				if (struct.isSetParentPayTypeNo()) {
					oprot.writeFieldBegin(PARENT_PAY_TYPE_NO_FIELD_DESC);
					oprot.writeString(struct.parentPayTypeNo);
					oprot.writeFieldEnd();
				}
			}
			if (struct.isSetPayCount()) {
				oprot.writeFieldBegin(PAY_COUNT_FIELD_DESC);
				oprot.writeI32(struct.payCount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetIncomeTotalAmount()) {
				oprot.writeFieldBegin(INCOME_TOTAL_AMOUNT_FIELD_DESC);
				oprot.writeI64(struct.incomeTotalAmount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetOrderIncomeAmount()) {
				oprot.writeFieldBegin(ORDER_INCOME_AMOUNT_FIELD_DESC);
				oprot.writeI64(struct.orderIncomeAmount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetVipIncomeAmount()) {
				oprot.writeFieldBegin(VIP_INCOME_AMOUNT_FIELD_DESC);
				oprot.writeI64(struct.vipIncomeAmount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetDebtorIncomeAmount()) {
				oprot.writeFieldBegin(DEBTOR_INCOME_AMOUNT_FIELD_DESC);
				oprot.writeI64(struct.debtorIncomeAmount);
				oprot.writeFieldEnd();
			}
			if (struct.isSetDepositIncomeAmount()) {
				oprot.writeFieldBegin(DEPOSIT_INCOME_AMOUNT_FIELD_DESC);
				oprot.writeI64(struct.depositIncomeAmount);
				oprot.writeFieldEnd();
			}
			// Writes the stop marker, type 0, that ends the reader's field loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}
	
	private static class IncomeItemTOTupleSchemeFactory implements SchemeFactory {
		public IncomeItemTOTupleScheme getScheme() {
			return new IncomeItemTOTupleScheme();
		}
	}

	/**
	 * Writes no field ids or type codes, only a presence mask and then the values in a fixed
	 * order. Writer and reader must therefore agree exactly on the field order and on the mask
	 * width of 10.
	 */
	private static class IncomeItemTOTupleScheme extends TupleScheme<IncomeItemTO> {

		@Override
		public void write(TProtocol prot, IncomeItemTO struct) throws TException {
			// Works only with a tuple protocol; any other protocol type fails this cast with
			// ClassCastException.
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit i stands for field id i+1. For example, if only payTypeNo and incomeTotalAmount
			// are set, bits 1 and 5 are set, and one string followed by one i64 is written after
			// the mask.
			BitSet optionals = new BitSet();
			if (struct.isSetPayType()) {
				optionals.set(0);
			}
			if (struct.isSetPayTypeNo()) {
				optionals.set(1);
			}
			if (struct.isSetPayTypeName()) {
				optionals.set(2);
			}
			if (struct.isSetParentPayTypeNo()) {
				optionals.set(3);
			}
			if (struct.isSetPayCount()) {
				optionals.set(4);
			}
			if (struct.isSetIncomeTotalAmount()) {
				optionals.set(5);
			}
			if (struct.isSetOrderIncomeAmount()) {
				optionals.set(6);
			}
			if (struct.isSetVipIncomeAmount()) {
				optionals.set(7);
			}
			if (struct.isSetDebtorIncomeAmount()) {
				optionals.set(8);
			}
			if (struct.isSetDepositIncomeAmount()) {
				optionals.set(9);
			}
			oprot.writeBitSet(optionals, 10);
			// Values follow in the same order as the mask bits. Changing the order on one side
			// only would misread every value after the first difference.
			if (struct.isSetPayType()) {
				oprot.writeI32(struct.payType);
			}
			if (struct.isSetPayTypeNo()) {
				oprot.writeString(struct.payTypeNo);
			}
			if (struct.isSetPayTypeName()) {
				oprot.writeString(struct.payTypeName);
			}
			if (struct.isSetParentPayTypeNo()) {
				oprot.writeString(struct.parentPayTypeNo);
			}
			if (struct.isSetPayCount()) {
				oprot.writeI32(struct.payCount);
			}
			if (struct.isSetIncomeTotalAmount()) {
				oprot.writeI64(struct.incomeTotalAmount);
			}
			if (struct.isSetOrderIncomeAmount()) {
				oprot.writeI64(struct.orderIncomeAmount);
			}
			if (struct.isSetVipIncomeAmount()) {
				oprot.writeI64(struct.vipIncomeAmount);
			}
			if (struct.isSetDebtorIncomeAmount()) {
				oprot.writeI64(struct.debtorIncomeAmount);
			}
			if (struct.isSetDepositIncomeAmount()) {
				oprot.writeI64(struct.depositIncomeAmount);
			}
		}

		@Override
		public void read(TProtocol prot, IncomeItemTO struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// The width must match the 10 used when writing, or the values that follow are read
			// from the wrong position.
			BitSet incoming = iprot.readBitSet(10);
			if (incoming.get(0)) {
				struct.payType = iprot.readI32();
				struct.setPayTypeIsSet(true);
			}
			if (incoming.get(1)) {
				struct.payTypeNo = iprot.readString();
				// Presence for a string comes from the non-null value just read, so this call
				// changes nothing.
				struct.setPayTypeNoIsSet(true);
			}
			if (incoming.get(2)) {
				struct.payTypeName = iprot.readString();
				struct.setPayTypeNameIsSet(true);
			}
			if (incoming.get(3)) {
				struct.parentPayTypeNo = iprot.readString();
				struct.setParentPayTypeNoIsSet(true);
			}
			if (incoming.get(4)) {
				struct.payCount = iprot.readI32();
				struct.setPayCountIsSet(true);
			}
			if (incoming.get(5)) {
				struct.incomeTotalAmount = iprot.readI64();
				struct.setIncomeTotalAmountIsSet(true);
			}
			if (incoming.get(6)) {
				struct.orderIncomeAmount = iprot.readI64();
				struct.setOrderIncomeAmountIsSet(true);
			}
			if (incoming.get(7)) {
				struct.vipIncomeAmount = iprot.readI64();
				struct.setVipIncomeAmountIsSet(true);
			}
			if (incoming.get(8)) {
				struct.debtorIncomeAmount = iprot.readI64();
				struct.setDebtorIncomeAmountIsSet(true);
			}
			if (incoming.get(9)) {
				struct.depositIncomeAmount = iprot.readI64();
				struct.setDepositIncomeAmountIsSet(true);
			}
		}

	}
	 
}
