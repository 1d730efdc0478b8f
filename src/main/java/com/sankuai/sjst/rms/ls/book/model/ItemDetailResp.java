/*
 * Carries a response made of a required status struct, a required integer poiId and two optional
 * lists of OrderCommonInfo and BaseItemData records, and moves it across Apache Thrift protocols.
 * read and write look up a scheme factory by the protocol's scheme class. They then hand the
 * object to either a field-tagged standard codec or a compact tuple codec. The reference fields
 * count as present when they are non-null, while poiId's presence lives in a one-bit BitSet that
 * the setters, copy constructor, codecs and Java serialization keep in step. Java serialization
 * goes through the compact protocol rather than default field serialization.
 */
package com.sankuai.sjst.rms.ls.book.model;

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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Implements Thrift's TBase contract so generic Thrift code can read, write, compare and inspect
 * fields through the _Fields enum.
 */
public class ItemDetailResp implements Serializable, Cloneable, TBase<ItemDetailResp, ItemDetailResp._Fields> {

	private static final TStruct STRUCT_DESC = new TStruct("ItemDetailResp");
	/**
	 * In each descriptor the byte is the Thrift type code (12 struct, 8 i32, 15 list) and the
	 * short is the field id, which both ends of the wire must agree on.
	 */
	private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 12, (short) 1);
	private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte) 8, (short) 2);
	private static final TField CHECKOUT_DATA_FIELD_DESC = new TField("checkoutData", (byte) 15, (short) 3);
	private static final TField ITEM_DATA_FIELD_DESC = new TField("itemData", (byte) 15, (short) 4);

	/**
	 * Required: validate rejects null, so writing through the standard scheme fails while this is
	 * unset.
	 */
	public Status status;
	/**
	 * 门店id
	 */
	public int poiId;
	/**
	 * Optional lists: null means absent, while an empty list still counts as set and is written
	 * with zero elements.
	 */
	public List<OrderCommonInfo> checkoutData;
	public List<BaseItemData> itemData;

	public ItemDetailResp() {
	}

	/**
	 * Marks poiId present even when 0 is passed, since an int has no null state; both lists stay
	 * null, that is absent.
	 */
	public ItemDetailResp(Status status, int poiId) {
		this();
		this.status = status;
		this.poiId = poiId;
		setPoiIdIsSet(true);
	}

	/**
	 * Deep copy: status and every list element are rebuilt through their own copy constructors, so
	 * editing the copy's nested records leaves other untouched; clearing then OR-ing the bit
	 * vector makes poiId's presence match other exactly.
	 */
	public ItemDetailResp(ItemDetailResp other) {
		__isset_bit_vector.clear();
		__isset_bit_vector.or(other.__isset_bit_vector);
		if (other.isSetStatus()) {
			this.status = new Status(other.status);
		}
		// Copied even when unset; whether it counts as present comes from the bits copied above.
		this.poiId = other.poiId;
		if (other.isSetCheckoutData()) {
			List<OrderCommonInfo> __this__checkoutData = new ArrayList<OrderCommonInfo>();
			for (OrderCommonInfo other_element : other.checkoutData) {
				__this__checkoutData.add(new OrderCommonInfo(other_element));
			}
			this.checkoutData = __this__checkoutData;
		}
		if (other.isSetItemData()) {
			List<BaseItemData> __this__itemData = new ArrayList<BaseItemData>();
			for (BaseItemData other_element : other.itemData) {
				__this__itemData.add(new BaseItemData(other_element));
			}
			this.itemData = __this__itemData;
		}
	}

	public ItemDetailResp deepCopy() {
		return new ItemDetailResp(this);
	}

	/**
	 * Returns the object to the no-arg state: poiId back to 0 with its bit cleared, every
	 * reference field null.
	 */
	public void clear() {
		this.status = null;
		setPoiIdIsSet(false);
		this.poiId = 0;
		this.checkoutData = null;
		this.itemData = null;
	}

	public Status getStatus() {
		return this.status;
	}

	/**
	 * Stores the reference without copying; passing null marks status absent. Returns this for
	 * chaining.
	 */
	public ItemDetailResp setStatus(Status status) {
		this.status = status;
		return this;
	}

	public void unsetStatus() {
		this.status = null;
	}

	/** Returns true if field status is set (has been assigned a value) and false otherwise */
	public boolean isSetStatus() {
		return this.status != null;
	}

	/**
	 * Passing true has no effect because status presence is just non-null; only false changes
	 * anything, by clearing the field.
	 */
	public void setStatusIsSet(boolean value) {
		if (!value) {
			this.status = null;
		}
	}

	/**
	 * 门店id
	 */
	public int getPoiId() {
		return this.poiId;
	}

	/**
	 * 门店id
	 */
	public ItemDetailResp setPoiId(int poiId) {
		this.poiId = poiId;
		setPoiIdIsSet(true);
		return this;
	}

	/**
	 * Clears only the presence bit; the stored int keeps its value, and equals still compares it.
	 */
	public void unsetPoiId() {
		__isset_bit_vector.clear(__POIID_ISSET_ID);
	}

	/** Returns true if field poiId is set (has been assigned a value) and false otherwise */
	public boolean isSetPoiId() {
		return __isset_bit_vector.get(__POIID_ISSET_ID);
	}

	public void setPoiIdIsSet(boolean value) {
		// Bit 0 is poiId's flag, the only primitive field.
		__isset_bit_vector.set(__POIID_ISSET_ID, value);
	}

	public int getCheckoutDataSize() {
		// Gives 0 both for an absent list and an empty one; isSetCheckoutData tells them apart.
		return (this.checkoutData == null) ? 0 : this.checkoutData.size();
	}

	public Iterator<OrderCommonInfo> getCheckoutDataIterator() {
		// Unlike the size getter, gives null rather than an empty iterator when the list is
		// absent.
		return (this.checkoutData == null) ? null : this.checkoutData.iterator();
	}

	public void addToCheckoutData(OrderCommonInfo elem) {
		// The list is created on the first add, which also turns isSetCheckoutData true.
		if (this.checkoutData == null) {
			this.checkoutData = new ArrayList<OrderCommonInfo>();
		}
		this.checkoutData.add(elem);
	}

	public List<OrderCommonInfo> getCheckoutData() {
		return this.checkoutData;
	}

	public ItemDetailResp setCheckoutData(List<OrderCommonInfo> checkoutData) {
		// Keeps the caller's list itself, so later changes to that list show through this object.
		this.checkoutData = checkoutData;
		return this;
	}

	public void unsetCheckoutData() {
		this.checkoutData = null;
	}

	/** Returns true if field checkoutData is set (has been assigned a value) and false otherwise */
	public boolean isSetCheckoutData() {
		return this.checkoutData != null;
	}

	public void setCheckoutDataIsSet(boolean value) {
		if (!value) {
			this.checkoutData = null;
		}
	}

	public int getItemDataSize() {
		return (this.itemData == null) ? 0 : this.itemData.size();
	}

	public Iterator<BaseItemData> getItemDataIterator() {
		// Null, not an empty iterator, when itemData is absent.
		return (this.itemData == null) ? null : this.itemData.iterator();
	}

	public void addToItemData(BaseItemData elem) {
		// First add creates the list and so marks itemData set.
		if (this.itemData == null) {
			this.itemData = new ArrayList<BaseItemData>();
		}
		this.itemData.add(elem);
	}

	public List<BaseItemData> getItemData() {
		return this.itemData;
	}

	public ItemDetailResp setItemData(List<BaseItemData> itemData) {
		this.itemData = itemData;
		return this;
	}

	public void unsetItemData() {
		this.itemData = null;
	}

	/** Returns true if field itemData is set (has been assigned a value) and false otherwise */
	public boolean isSetItemData() {
		return this.itemData != null;
	}

	public void setItemDataIsSet(boolean value) {
		if (!value) {
			this.itemData = null;
		}
	}

	/**
	 * Generic setter used by reflective Thrift code, where null means unset. For POI_ID the value
	 * must be an Integer, which is unboxed, so any other type throws ClassCastException.
	 */
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case STATUS:
			if (value == null) {
				unsetStatus();
			} else {
				setStatus((Status)value);
			}
			break;

		case POI_ID:
			if (value == null) {
				unsetPoiId();
			} else {
				setPoiId((Integer)value);
			}
			break;

		case CHECKOUT_DATA:
			if (value == null) {
				unsetCheckoutData();
			} else {
				setCheckoutData((List<OrderCommonInfo>)value);
			}
			break;

		case ITEM_DATA:
			if (value == null) {
				unsetItemData();
			} else {
				setItemData((List<BaseItemData>)value);
			}
			break;

		}
	}

	/**
	 * Boxes poiId and returns it even when its bit is unset.
	 */
	public Object getFieldValue(_Fields field) {
		switch (field) {
		case STATUS:
			return getStatus();

		case POI_ID:
			return Integer.valueOf(getPoiId());

		case CHECKOUT_DATA:
			return getCheckoutData();

		case ITEM_DATA:
			return getItemData();

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		// A null field is rejected with IllegalArgumentException before the switch.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case STATUS:
			return isSetStatus();
		case POI_ID:
			return isSetPoiId();
		case CHECKOUT_DATA:
			return isSetCheckoutData();
		case ITEM_DATA:
			return isSetItemData();
		}
		throw new IllegalStateException();
	}

	/**
	 * Delegates to the typed overload; anything that is not an ItemDetailResp compares unequal.
	 */
	@Override
	public boolean equals(Object that) {
		if (that == null) {
			return false;
		}
		if (that instanceof ItemDetailResp) {
			return this.equals((ItemDetailResp)that);
		}
		return false;
	}

	/**
	 * Fields are checked in id order. Each reference field must first agree on presence and then
	 * on value: one side with null checkoutData and the other with an empty list are unequal,
	 * because only the second is set.
	 */
	public boolean equals(ItemDetailResp that) {
		if (that == null) {
			return false;
		}

		boolean this_present_status = true && this.isSetStatus();
		boolean that_present_status = true && that.isSetStatus();
		if (this_present_status || that_present_status) {
			if (!(this_present_status && that_present_status)) {
				return false;
			}
			if (!this.status.equals(that.status)) {
				return false;
			}
		}

		// poiId is treated as always present, so an unset 0 equals a set 0 and the presence bits
		// play no part.
		boolean this_present_poiId = true;
		boolean that_present_poiId = true;
		if (this_present_poiId || that_present_poiId) {
			if (!(this_present_poiId && that_present_poiId)) {
				return false;
			}
			if (this.poiId != that.poiId) {
				return false;
			}
		}

		boolean this_present_checkoutData = true && this.isSetCheckoutData();
		boolean that_present_checkoutData = true && that.isSetCheckoutData();
		if (this_present_checkoutData || that_present_checkoutData) {
			if (!(this_present_checkoutData && that_present_checkoutData)) {
				return false;
			}
			// List equality compares element by element in order using each element's equals.
			if (!this.checkoutData.equals(that.checkoutData)) {
				return false;
			}
		}

		boolean this_present_itemData = true && this.isSetItemData();
		boolean that_present_itemData = true && that.isSetItemData();
		if (this_present_itemData || that_present_itemData) {
			if (!(this_present_itemData && that_present_itemData)) {
				return false;
			}
			if (!this.itemData.equals(that.itemData)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders by class name when classes differ, then field by field in id order, and the first
	 * nonzero step wins. An unset field sorts before a set one: this with status unset against
	 * other with it set compares false to true and returns a negative value.
	 */
	public int compareTo(ItemDetailResp other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;

		lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetStatus()) {
			lastComparison = TBaseHelper.compareTo(this.status, other.status);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetPoiId()).compareTo(other.isSetPoiId());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetPoiId()) {
			// Unlike equals, poiId takes part here only when set, and its presence bit is compared
			// first.
			lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCheckoutData()).compareTo(other.isSetCheckoutData());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCheckoutData()) {
			lastComparison = TBaseHelper.compareTo(this.checkoutData, other.checkoutData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetItemData()).compareTo(other.isSetItemData());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetItemData()) {
			lastComparison = TBaseHelper.compareTo(this.itemData, other.itemData);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		// Gives null for an id not in the enum.
		return _Fields.findByThriftId(fieldId);
	}

	public void read(TProtocol iprot) throws TException {
		// The protocol names its scheme class: a TTupleProtocol maps to the tuple codec, other
		// protocols to the standard one.
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	@Override
	public String toString() {
		// status and poiId always appear, poiId even when unset; each list appears only when
		// non-null. Each field after the leading one gets a comma separator.
		StringBuilder sb = new StringBuilder("ItemDetailResp(");
		boolean first = true;

		sb.append("status:");
		if (this.status == null) {
			sb.append("null");
		} else {
			sb.append(this.status);
		}
		first = false;
		if (!first) sb.append(", ");
		sb.append("poiId:");
		sb.append(this.poiId);
		first = false;
		if (isSetCheckoutData()) {
			if (!first) sb.append(", ");
			sb.append("checkoutData:");
			if (this.checkoutData == null) {
				sb.append("null");
			} else {
				sb.append(this.checkoutData);
			}
			first = false;
		}
		if (isSetItemData()) {
			if (!first) sb.append(", ");
			sb.append("itemData:");
			if (this.itemData == null) {
				sb.append("null");
			} else {
				sb.append(this.itemData);
			}
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Only status is checked here: poiId is a primitive with no null state, so its required check
	 * happens at the end of the standard read.
	 */
	public void validate() throws TException {
		if (this.status == null) {
			throw new TProtocolException("Required field 'status' was not present! Struct: " + toString());
		}
	}

	/**
	 * Java serialization writes this object's Thrift compact encoding instead of its fields, so
	 * validate runs and a null status fails; a TException is wrapped in IOException.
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
			// Field initializers do not run during Java deserialization, so the bit vector is
			// rebuilt before read sets poiId's bit.
			__isset_bit_vector = new BitSet(1);
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class ItemDetailRespStandardSchemeFactory implements SchemeFactory {

		/**
		 * Hands out a new scheme object on each call.
		 */
		public ItemDetailRespStandardScheme getScheme() {
			return new ItemDetailRespStandardScheme();
		}
	}

	private static class ItemDetailRespStandardScheme extends StandardScheme<ItemDetailResp> {

		/**
		 * Reads tagged fields until a STOP header, type 0. A known id carrying an unexpected type,
		 * or an unknown id, is skipped so input with a different field set still parses. Fields
		 * absent from the input keep whatever this object already held.
		 */
		public void read(TProtocol iprot, ItemDetailResp struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
				case 1:  {
					// STATUS
					if (schemeField.type == 12) {
						struct.status = new Status();
						struct.status.read(iprot);
						struct.setStatusIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				}
				case 2:  {
					// POI_ID
					if (schemeField.type == 8) {
						struct.poiId = iprot.readI32();
						struct.setPoiIdIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				}
				case 3:  {
					// CHECKOUT_DATA
					if (schemeField.type == 15) {
						{
							TList _list0 = iprot.readListBegin();
							// Sized from the count declared in the list header, then each element
							// is read as a nested struct.
							struct.checkoutData = new ArrayList<OrderCommonInfo>(_list0.size);
							for (int _i1 = 0; _i1 < _list0.size; ++_i1) {
								OrderCommonInfo _elem2;
								_elem2 = new OrderCommonInfo();
								_elem2.read(iprot);
								struct.checkoutData.add(_elem2);
							}
							iprot.readListEnd();
						}
						struct.setCheckoutDataIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				}
				case 4:  {
					// ITEM_DATA
					if (schemeField.type == 15) {
						{
							TList _list3 = iprot.readListBegin();
							struct.itemData = new ArrayList<BaseItemData>(_list3.size);
							for (int _i4 = 0; _i4 < _list3.size; ++_i4) {
								BaseItemData _elem5;
								_elem5 = new BaseItemData();
								_elem5.read(iprot);
								struct.itemData.add(_elem5);
							}
							iprot.readListEnd();
						}
						struct.setItemDataIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				}
				default:
					TProtocolUtil.skip(iprot, schemeField.type);
				}
				iprot.readFieldEnd();
			}
			iprot.readStructEnd();

			// check for required fields of primitive type, which can't be checked in the validate method
			if (!struct.isSetPoiId()) {
				// Thrown after the whole struct is consumed, so the stream is already past this
				// record.
				throw new TProtocolException("Required field 'poiId' was not found in serialized data! Struct: " + toString());
			}
			// Runs after every field is read, so a missing status is reported only once reading is
			// done.
			struct.validate();
		}

		public void write(TProtocol oprot, ItemDetailResp struct) throws TException {
			// Validation comes first, so a null status throws before anything reaches the
			// protocol.
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.status != null) {
				oprot.writeFieldBegin(STATUS_FIELD_DESC);
				struct.status.write(oprot);
				oprot.writeFieldEnd();
			}
			// poiId is written unconditionally, even with its bit unset, so readers always receive
			// it.
			oprot.writeFieldBegin(POI_ID_FIELD_DESC);
			oprot.writeI32(struct.poiId);
			oprot.writeFieldEnd();
			if (struct.checkoutData != null) {
				if (struct.isSetCheckoutData()) {
					oprot.writeFieldBegin(CHECKOUT_DATA_FIELD_DESC);
					{
						// The list header carries element type 12, marking struct elements, and
						// the element count.
						oprot.writeListBegin(new TList((byte) 12, struct.checkoutData.size()));
						for (OrderCommonInfo _iter6 : struct.checkoutData) {
							_iter6.write(oprot);
						}
						oprot.writeListEnd();
					}
					oprot.writeFieldEnd();
				}
			}
			if (struct.itemData != null) {
				if (struct.isSetItemData()) {
					oprot.writeFieldBegin(ITEM_DATA_FIELD_DESC);
					{
						oprot.writeListBegin(new TList((byte) 12, struct.itemData.size()));
						for (BaseItemData _iter7 : struct.itemData) {
							_iter7.write(oprot);
						}
						oprot.writeListEnd();
					}
					oprot.writeFieldEnd();
				}
			}
			// The STOP marker is what ends the standard reader's loop.
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class ItemDetailRespTupleSchemeFactory implements SchemeFactory {

		public ItemDetailRespTupleScheme getScheme() {
			return new ItemDetailRespTupleScheme();
		}
	}

	/**
	 * Compact layout with no field headers, so both ends must share the same field order. Required
	 * fields go first with no presence data, then a 2-bit set says which optional lists follow.
	 */
	private static class ItemDetailRespTupleScheme extends TupleScheme<ItemDetailResp> {

		@Override
		public void write(TProtocol prot, ItemDetailResp struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol)prot;
			// Written with no presence check, so status must be non-null on this path.
			struct.status.write(oprot);
			oprot.writeI32(struct.poiId);
			// Bit 0 stands for checkoutData and bit 1 for itemData: with only itemData set the
			// bits are {1}, and only itemData's count and elements follow.
			BitSet optionals = new BitSet();
			if (struct.isSetCheckoutData()) {
				optionals.set(0);
			}
			if (struct.isSetItemData()) {
				optionals.set(1);
			}
			oprot.writeBitSet(optionals, 2);
			if (struct.isSetCheckoutData()) {
				{
					// Each list is a plain i32 count followed by its elements, with no element
					// type byte.
					oprot.writeI32(struct.checkoutData.size());
					for (OrderCommonInfo _iter8 : struct.checkoutData) {
						_iter8.write(oprot);
					}
				}
			}
			if (struct.isSetItemData()) {
				{
					oprot.writeI32(struct.itemData.size());
					for (BaseItemData _iter9 : struct.itemData) {
						_iter9.write(oprot);
					}
				}
			}
		}

		@Override
		public void read(TProtocol prot, ItemDetailResp struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// status and poiId are read unconditionally and marked set, mirroring the write order.
			struct.status = new Status();
			struct.status.read(iprot);
			struct.setStatusIsSet(true);
			struct.poiId = iprot.readI32();
			struct.setPoiIdIsSet(true);
			// Reads the two presence bits written above; a clear bit leaves that list as it
			// already was.
			BitSet incoming = iprot.readBitSet(2);
			if (incoming.get(0)) {
				{
					// The TList is built locally from the count, with element type 12 assumed
					// since the wire holds no type.
					TList _list10 = new TList((byte) 12, iprot.readI32());
					struct.checkoutData = new ArrayList<OrderCommonInfo>(_list10.size);
					for (int _i11 = 0; _i11 < _list10.size; ++_i11) {
						OrderCommonInfo _elem12;
						_elem12 = new OrderCommonInfo();
						_elem12.read(iprot);
						struct.checkoutData.add(_elem12);
					}
				}
				struct.setCheckoutDataIsSet(true);
			}
			if (incoming.get(1)) {
				{
					TList _list13 = new TList((byte) 12, iprot.readI32());
					struct.itemData = new ArrayList<BaseItemData>(_list13.size);
					for (int _i14 = 0; _i14 < _list13.size; ++_i14) {
						BaseItemData _elem15;
						_elem15 = new BaseItemData();
						_elem15.read(iprot);
						struct.itemData.add(_elem15);
					}
				}
				struct.setItemDataIsSet(true);
			}
		}
	}

	/**
	 * The set of fields this struct contains, along with convenience methods for finding and manipulating them.
	 */
	public enum _Fields implements TFieldIdEnum {
		/**
		 * Maps Thrift field ids and names to constants for generic field access.
		 */
		STATUS((short)1, "status"),
		/**
		 * 门店id
		 */
		POI_ID((short)2, "poiId"),
		CHECKOUT_DATA((short)3, "checkoutData"),
		ITEM_DATA((short)4, "itemData");

		/**
		 * Filled once by the static block below from every constant's field name.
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
		 * Find the _Fields constant that matches fieldId, or null if its not found.
		 */
		public static _Fields findByThriftId(int fieldId) {
			// Gives null for an unknown id.
			switch (fieldId) {
			case 1: // STATUS
				return STATUS;
			case 2: // POI_ID
				return POI_ID;
			case 3: // CHECKOUT_DATA
				return CHECKOUT_DATA;
			case 4: // ITEM_DATA
				return ITEM_DATA;
			default:
				return null;
			}
		}

		/**
		 * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			// Same lookup, but an unknown id becomes an IllegalArgumentException naming the id.
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			return fields;
		}

		/**
		 * Find the _Fields constant that matches name, or null if its not found.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		_Fields(short thriftId, String fieldName) {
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

	// isset id assignments
	private static final int __POIID_ISSET_ID = 0;
	/**
	 * One bit is enough because poiId is the only primitive field; the reference fields use null
	 * for absence.
	 */
	private BitSet __isset_bit_vector = new BitSet(1);

	private _Fields optionals[] = {_Fields.CHECKOUT_DATA,_Fields.ITEM_DATA};
	public static final Map<_Fields, FieldMetaData> metaDataMap;
	static {
		// Per-field metadata of name, requirement (1 required, 2 optional) and Thrift type,
		// including the element struct type of each list.
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 1,
				new StructMetaData((byte) 12, Status.class)));
		tmpMap.put(_Fields.POI_ID, new FieldMetaData("poiId", (byte) 1,
				new FieldValueMetaData((byte) 8)));
		tmpMap.put(_Fields.CHECKOUT_DATA, new FieldMetaData("checkoutData", (byte) 2,
				new ListMetaData((byte) 15,
						new StructMetaData((byte) 12, OrderCommonInfo.class))));
		tmpMap.put(_Fields.ITEM_DATA, new FieldMetaData("itemData", (byte) 2,
				new ListMetaData((byte) 15,
						new StructMetaData((byte) 12, BaseItemData.class))));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Registers the read-only map in Thrift's metadata registry under this class.
		FieldMetaData.addStructMetaDataMap(ItemDetailResp.class, metaDataMap);
	}

	/**
	 * Keyed by the scheme class that TProtocol.getScheme returns; read and write look up their
	 * codec here.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	static {
		schemes.put(StandardScheme.class, new ItemDetailRespStandardSchemeFactory());
		schemes.put(TupleScheme.class, new ItemDetailRespTupleSchemeFactory());
	}

}
