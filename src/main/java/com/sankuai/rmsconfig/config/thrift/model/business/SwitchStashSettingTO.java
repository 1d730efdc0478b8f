/*
 * Carries four integer settings as a Thrift struct and moves them to and from a wire protocol.
 * Each int field is paired with a bit in __isset_bit_vector. The setters, the all-args constructor
 * and both readers mark a field present; clear and the unset methods drop it. read and write pick
 * a scheme from the static schemes map by the protocol's getScheme() result. The standard scheme walks
 * tagged field headers, while the tuple scheme sends a four-bit presence mask followed by only the
 * present values. Java serialization goes through the same write and read over TCompactProtocol.
 */
package com.sankuai.rmsconfig.config.thrift.model.business;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * Struct holding the four settings; presence of each value is tracked separately from the value
 * itself.
 */
public class SwitchStashSettingTO implements Serializable, Cloneable, TBase<SwitchStashSettingTO, SwitchStashSettingTO._Fields> {
	private static final TStruct STRUCT_DESC = new TStruct("SwitchStashSettingTO");
	/**
	 * Field ids 1 to 4 in these descriptors must match the ids in _Fields and the case labels in
	 * the standard scheme's readFields, or values land in the wrong field on the peer.
	 */
	private static final TField CAN_STASH_FIELD_DESC = new TField("canStash", (byte) 8, (short) 1);
	private static final TField CAN_STASH_SEND_MESSAGE_FIELD_DESC = new TField("canStashSendMessage", (byte) 8, (short) 2);
	private static final TField CAN_TAKE_SEND_MESSAGE_FIELD_DESC = new TField("canTakeSendMessage", (byte) 8, (short) 3);
	private static final TField EXPIRE_DAYS_FIELD_DESC = new TField("expireDays", (byte) 8, (short) 4);

	/**
	 * Filled once in the static block below with one factory per scheme class. read and write
	 * index it by the protocol's getScheme() result, so a key absent from the map gives null and a
	 * NullPointerException.
	 */
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes =
			new HashMap();

	/**
	 * Assigning these public fields directly does not touch the presence bits. For example,
	 * struct.canStash = 5 alone leaves isSetCanStash() false, so the tuple writer omits it.
	 */
	public int canStash;

	public int canStashSendMessage;
	public int canTakeSendMessage;
	public int expireDays;

	public static final Map<_Fields, FieldMetaData> metaDataMap;
	/**
	 * Bit positions 0 to 3 for the four fields. The accessor methods use the literal indices
	 * rather than these constants, so a change here must be mirrored there.
	 */
	private static final int __CANSTASH_ISSET_ID = 0;
	private static final int __CANSTASHSENDMESSAGE_ISSET_ID = 1;
	private static final int __CANTAKESENDMESSAGE_ISSET_ID = 2;
	private static final int __EXPIREDAYS_ISSET_ID = 3;
	private BitSet __isset_bit_vector = new BitSet(4);

	public SwitchStashSettingTO() {
	}

	/**
	 * Copies presence bits by clearing and then OR-ing the other vector in. Since every field is a
	 * primitive int, the copy shares no state with the original; deepCopy relies on this.
	 */
	public SwitchStashSettingTO(SwitchStashSettingTO other) {
		this.__isset_bit_vector.clear();
		this.__isset_bit_vector.or(other.__isset_bit_vector);
		this.canStash = other.canStash;
		this.canStashSendMessage = other.canStashSendMessage;
		this.canTakeSendMessage = other.canTakeSendMessage;
		this.expireDays = other.expireDays;
	}

	/**
	 * Every field passed here is marked present, so the tuple writer will send all four values.
	 */
	public SwitchStashSettingTO(int canStash, int canStashSendMessage, int canTakeSendMessage, int expireDays) {
		this();
		this.canStash = canStash;
		setCanStashIsSet(true);
		this.canStashSendMessage = canStashSendMessage;
		setCanStashSendMessageIsSet(true);
		this.canTakeSendMessage = canTakeSendMessage;
		setCanTakeSendMessageIsSet(true);
		this.expireDays = expireDays;
		setExpireDaysIsSet(true);
	}

	@Override
	public SwitchStashSettingTO deepCopy() {
		return new SwitchStashSettingTO(this);
	}

	@Override
	public void clear() {
		// Each value returns to 0 and its bit is cleared. After this, the tuple writer sends an
		// empty mask, while the standard writer still emits four zeros.
		setCanStashIsSet(false);
		this.canStash = 0;
		setCanStashSendMessageIsSet(false);
		this.canStashSendMessage = 0;
		setCanTakeSendMessageIsSet(false);
		this.canTakeSendMessage = 0;
		setExpireDaysIsSet(false);
		this.expireDays = 0;
	}

	public int getCanStash() {
		return this.canStash;
	}

	/**
	 * Returns this so several setters can be chained in one expression.
	 */
	public SwitchStashSettingTO setCanStash(int canStash) {
		this.canStash = canStash;
		setCanStashIsSet(true);
		return this;
	}

	/**
	 * Only the bit is cleared; canStash keeps its old value and getCanStash() still returns it.
	 */
	public void unsetCanStash() {
		this.__isset_bit_vector.clear(0);
	}

	public boolean isSetCanStash() {
		return this.__isset_bit_vector.get(0);
	}

	public void setCanStashIsSet(boolean value) {
		this.__isset_bit_vector.set(0, value);
	}

	public int getCanStashSendMessage() {
		return this.canStashSendMessage;
	}

	public SwitchStashSettingTO setCanStashSendMessage(int canStashSendMessage) {
		this.canStashSendMessage = canStashSendMessage;
		setCanStashSendMessageIsSet(true);
		return this;
	}

	public void unsetCanStashSendMessage() {
		this.__isset_bit_vector.clear(1);
	}

	public boolean isSetCanStashSendMessage() {
		return this.__isset_bit_vector.get(1);
	}

	public void setCanStashSendMessageIsSet(boolean value) {
		this.__isset_bit_vector.set(1, value);
	}

	public int getCanTakeSendMessage() {
		return this.canTakeSendMessage;
	}

	public SwitchStashSettingTO setCanTakeSendMessage(int canTakeSendMessage) {
		this.canTakeSendMessage = canTakeSendMessage;
		setCanTakeSendMessageIsSet(true);
		return this;
	}

	public void unsetCanTakeSendMessage() {
		this.__isset_bit_vector.clear(2);
	}

	public boolean isSetCanTakeSendMessage() {
		return this.__isset_bit_vector.get(2);
	}

	public void setCanTakeSendMessageIsSet(boolean value) {
		this.__isset_bit_vector.set(2, value);
	}

	public int getExpireDays() {
		return this.expireDays;
	}

	public SwitchStashSettingTO setExpireDays(int expireDays) {
		this.expireDays = expireDays;
		setExpireDaysIsSet(true);
		return this;
	}

	public void unsetExpireDays() {
		this.__isset_bit_vector.clear(3);
	}

	public boolean isSetExpireDays() {
		return this.__isset_bit_vector.get(3);
	}

	public void setExpireDaysIsSet(boolean value) {
		this.__isset_bit_vector.set(3, value);
	}

	/**
	 * A null value unsets the field; any other value is cast to Integer, so a different boxed type
	 * throws ClassCastException. A null field makes the switch throw NullPointerException.
	 */
	@Override
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
			case CAN_STASH:
				if (value == null) {
					unsetCanStash();
				} else {
					setCanStash((Integer) value);
				}
				break;

			case CAN_STASH_SEND_MESSAGE:
				if (value == null) {
					unsetCanStashSendMessage();
				} else {
					setCanStashSendMessage((Integer) value);
				}
				break;

			case CAN_TAKE_SEND_MESSAGE:
				if (value == null) {
					unsetCanTakeSendMessage();
				} else {
					setCanTakeSendMessage((Integer) value);
				}
				break;

			case EXPIRE_DAYS:
				if (value == null) {
					unsetExpireDays();
				} else {
					setExpireDays((Integer) value);
				}
				break;
		}
	}

	@Override
	public Object getFieldValue(_Fields field) {
		switch (field) {
			case CAN_STASH:
				return Integer.valueOf(getCanStash());

			case CAN_STASH_SEND_MESSAGE:
				return Integer.valueOf(getCanStashSendMessage());

			case CAN_TAKE_SEND_MESSAGE:
				return Integer.valueOf(getCanTakeSendMessage());

			case EXPIRE_DAYS:
				return Integer.valueOf(getExpireDays());
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean isSet(_Fields field) {
		// A null field is rejected up front with IllegalArgumentException instead of failing
		// inside the switch.
		if (field == null) {
			throw new IllegalArgumentException();
		}
		switch (field) {
			case CAN_STASH:
				return isSetCanStash();

			case CAN_STASH_SEND_MESSAGE:
				return isSetCanStashSendMessage();

			case CAN_TAKE_SEND_MESSAGE:
				return isSetCanTakeSendMessage();

			case EXPIRE_DAYS:
				return isSetExpireDays();
		}
		throw new IllegalStateException();
	}

	@Override
	public boolean equals(Object that) {
		if ((that == null) || (!(that instanceof SwitchStashSettingTO))) {
			return false;
		}
		return equals((SwitchStashSettingTO) that);
	}

	/**
	 * Compares values only, never presence bits. An instance with canStash unset and 0 is
	 * therefore equal to one where canStash was explicitly set to 0.
	 */
	public boolean equals(SwitchStashSettingTO that) {
		if (that == null) {
			return false;
		}
		if ((this.canStash != that.canStash)) {
			return false;
		}
		if ((this.canStashSendMessage != that.canStashSendMessage)) {
			return false;
		}
		if ((this.canTakeSendMessage != that.canTakeSendMessage)) {
			return false;
		}
		if ((this.expireDays != that.expireDays)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		return 0;
	}

	/**
	 * Orders by field id 1 to 4, checking presence before value for each field; the first
	 * difference decides. Because false sorts before true, an instance with canStash unset
	 * compares below one where it is set, whatever the values. Values are handed to TBaseHelper.compareTo
	 * only when this side is set, and by then the presence check has shown both sides are set.
	 * Instances of different classes are ordered by class name.
	 */
	@Override
	public int compareTo(SwitchStashSettingTO other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = Boolean.valueOf(isSetCanStash()).compareTo(Boolean.valueOf(other.isSetCanStash()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCanStash()) {
			lastComparison = TBaseHelper.compareTo(this.canStash, other.canStash);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCanStashSendMessage()).compareTo(Boolean.valueOf(other.isSetCanStashSendMessage()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCanStashSendMessage()) {
			lastComparison = TBaseHelper.compareTo(this.canStashSendMessage, other.canStashSendMessage);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetCanTakeSendMessage()).compareTo(Boolean.valueOf(other.isSetCanTakeSendMessage()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetCanTakeSendMessage()) {
			lastComparison = TBaseHelper.compareTo(this.canTakeSendMessage, other.canTakeSendMessage);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetExpireDays()).compareTo(Boolean.valueOf(other.isSetExpireDays()));
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetExpireDays()) {
			lastComparison = TBaseHelper.compareTo(this.expireDays, other.expireDays);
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
		StringBuilder sb = new StringBuilder("SwitchStashSettingTO(");
		sb.append("canStash:");
		sb.append(this.canStash);
		sb.append(", ");
		sb.append("canStashSendMessage:");
		sb.append(this.canStashSendMessage);
		sb.append(", ");
		sb.append("canTakeSendMessage:");
		sb.append(this.canTakeSendMessage);
		sb.append(", ");
		sb.append("expireDays:");
		sb.append(this.expireDays);
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Empty, but the standard scheme calls it after reading and before writing, so any check added
	 * here runs on both of those paths. The tuple scheme does not call it.
	 */
	public void validate() throws TException {
	}

	/**
	 * Java serialization is routed through the Thrift write; a TException is wrapped so callers
	 * see only IOException.
	 */
	private void writeObject(ObjectOutputStream out)
			throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	/**
	 * Deserializing this Serializable class does not run its field initializers, so the bit vector
	 * would be null. A fresh BitSet must exist before read starts setting presence bits.
	 */
	private void readObject(ObjectInputStream in)
			throws IOException, ClassNotFoundException {
		try {
			this.__isset_bit_vector = new BitSet(1);
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	static {
		// Registers both schemes under the class keys that read and write look up.
		schemes.put(StandardScheme.class, new SwitchStashSettingTOStandardSchemeFactory());
		schemes.put(TupleScheme.class, new SwitchStashSettingTOTupleSchemeFactory());

		// Builds per-field metadata keyed by _Fields, makes it unmodifiable and registers it with
		// FieldMetaData for this class.
		Map tmpMap = new EnumMap(_Fields.class);
		tmpMap.put(_Fields.CAN_STASH, new FieldMetaData("canStash", (byte) 3, new FieldValueMetaData((byte) 8)));
		tmpMap.put(_Fields.CAN_STASH_SEND_MESSAGE, new FieldMetaData("canStashSendMessage", (byte) 3, new FieldValueMetaData((byte) 8)));
		tmpMap.put(_Fields.CAN_TAKE_SEND_MESSAGE, new FieldMetaData("canTakeSendMessage", (byte) 3, new FieldValueMetaData((byte) 8)));
		tmpMap.put(_Fields.EXPIRE_DAYS, new FieldMetaData("expireDays", (byte) 3, new FieldValueMetaData((byte) 8)));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		FieldMetaData.addStructMetaDataMap(SwitchStashSettingTO.class, metaDataMap);
	}

	/**
	 * Writes no field headers. Both peers must therefore agree on the field order and on the width
	 * of the presence mask.
	 */
	private static class SwitchStashSettingTOTupleScheme extends TupleScheme {

		@Override
		public void read(TProtocol prot, TBase base) throws TException {
			readFields(prot, (SwitchStashSettingTO) base);
		}

		@Override
		public void write(TProtocol prot, TBase base) throws TException {
			writeFields(prot, (SwitchStashSettingTO) base);
		}

		public void writeFields(TProtocol prot, SwitchStashSettingTO struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			// Bit i marks field id i+1 as present. For example, with only canStash and expireDays
			// set, bits 0 and 3 are on, and exactly two values follow in the order canStash,
			// expireDays.
			BitSet optionals = new BitSet();
			if (struct.isSetCanStash()) {
				optionals.set(0);
			}
			if (struct.isSetCanStashSendMessage()) {
				optionals.set(1);
			}
			if (struct.isSetCanTakeSendMessage()) {
				optionals.set(2);
			}
			if (struct.isSetExpireDays()) {
				optionals.set(3);
			}
			// The mask and its width of 4 go out before any value; readFields reads it back with
			// the same width.
			oprot.writeBitSet(optionals, 4);
			if (struct.isSetCanStash()) {
				oprot.writeI32(struct.canStash);
			}
			if (struct.isSetCanStashSendMessage()) {
				oprot.writeI32(struct.canStashSendMessage);
			}
			if (struct.isSetCanTakeSendMessage()) {
				oprot.writeI32(struct.canTakeSendMessage);
			}
			if (struct.isSetExpireDays())
				oprot.writeI32(struct.expireDays);
		}

		/**
		 * Fields whose bit is off in the incoming mask keep their current value and presence bit.
		 * Reading into a reused instance can therefore leave stale data.
		 */
		public void readFields(TProtocol prot, SwitchStashSettingTO struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			BitSet incoming = iprot.readBitSet(4);
			if (incoming.get(0)) {
				struct.canStash = iprot.readI32();
				struct.setCanStashIsSet(true);
			}
			if (incoming.get(1)) {
				struct.canStashSendMessage = iprot.readI32();
				struct.setCanStashSendMessageIsSet(true);
			}
			if (incoming.get(2)) {
				struct.canTakeSendMessage = iprot.readI32();
				struct.setCanTakeSendMessageIsSet(true);
			}
			if (incoming.get(3)) {
				struct.expireDays = iprot.readI32();
				struct.setExpireDaysIsSet(true);
			}
		}
	}

	private static class SwitchStashSettingTOTupleSchemeFactory implements SchemeFactory {
		@Override
		public IScheme getScheme() {
			return createScheme();
		}

		public SwitchStashSettingTOTupleScheme createScheme() {
			return new SwitchStashSettingTOTupleScheme();
		}
	}

	private static class SwitchStashSettingTOStandardScheme extends StandardScheme {

		@Override
		public void read(TProtocol prot, TBase base) throws TException {
			readFields(prot, (SwitchStashSettingTO) base);
		}

		@Override
		public void write(TProtocol prot, TBase base) throws TException {
			writeFields(prot, (SwitchStashSettingTO) base);
		}

		/**
		 * Reads field headers until one has type 0, then dispatches on the field id. A header with
		 * the expected id but a different type code, or an unknown id, is passed to
		 * TProtocolUtil.skip and leaves the struct unchanged. Fields a peer adds later therefore do
		 * not break this reader.
		 */
		public void readFields(TProtocol iprot, SwitchStashSettingTO struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == 0) {
					break;
				}
				switch (schemeField.id) {
					case 1: // CAN_STASH
						if (schemeField.type == 8) {
							struct.canStash = iprot.readI32();
							struct.setCanStashIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 2: // CAN_STASH_SEND_MESSAGE
						if (schemeField.type == 8) {
							struct.canStashSendMessage = iprot.readI32();
							struct.setCanStashSendMessageIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 3: // CAN_TAKE_SEND_MESSAGE
						if (schemeField.type == 8) {
							struct.canTakeSendMessage = iprot.readI32();
							struct.setCanTakeSendMessageIsSet(true);
						} else {
							TProtocolUtil.skip(iprot, schemeField.type);
						}
						break;
					case 4: // EXPIRE_DAYS
						if (schemeField.type == 8) {
							struct.expireDays = iprot.readI32();
							struct.setExpireDaysIsSet(true);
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
			// Runs after the struct has been fully read, so any check added to validate sees the
			// final values.
			struct.validate();
		}

		public void writeFields(TProtocol oprot, SwitchStashSettingTO struct) throws TException {
			// Validation happens before the first byte is written, so a failed check leaves no
			// partial struct on the output.
			struct.validate();

			// All four fields are written unconditionally, whatever their presence bits. A
			// standard-scheme reader will therefore mark every field set, unlike a round trip
			// through the tuple scheme.
			oprot.writeStructBegin(SwitchStashSettingTO.STRUCT_DESC);
			oprot.writeFieldBegin(SwitchStashSettingTO.CAN_STASH_FIELD_DESC);
			oprot.writeI32(struct.canStash);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(SwitchStashSettingTO.CAN_STASH_SEND_MESSAGE_FIELD_DESC);
			oprot.writeI32(struct.canStashSendMessage);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(SwitchStashSettingTO.CAN_TAKE_SEND_MESSAGE_FIELD_DESC);
			oprot.writeI32(struct.canTakeSendMessage);
			oprot.writeFieldEnd();
			oprot.writeFieldBegin(SwitchStashSettingTO.EXPIRE_DAYS_FIELD_DESC);
			oprot.writeI32(struct.expireDays);
			oprot.writeFieldEnd();
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}
	}

	private static class SwitchStashSettingTOStandardSchemeFactory implements SchemeFactory {
		@Override
		public IScheme getScheme() {
			return createScheme();
		}

		public SwitchStashSettingTOStandardScheme createScheme() {
			return new SwitchStashSettingTOStandardScheme();
		}
	}

	/**
	 * Maps the Thrift field ids and names to constants. The ids must match the TField descriptors
	 * above.
	 */
	public static enum _Fields implements TFieldIdEnum {
		CAN_STASH((short) 1, "canStash"),
		CAN_STASH_SEND_MESSAGE((short) 2, "canStashSendMessage"),
		CAN_TAKE_SEND_MESSAGE((short) 3, "canTakeSendMessage"),
		EXPIRE_DAYS((short) 4, "expireDays");

		private static final Map<String, _Fields> byName = new HashMap();
		private final short _thriftId;
		private final String _fieldName;

		/**
		 * Returns null rather than throwing for an unknown id, so callers must check the result or
		 * use findByThriftIdOrThrow.
		 */
		public static _Fields findByThriftId(int fieldId) {
			switch (fieldId) {
				case 1:
					return CAN_STASH;
				case 2:
					return CAN_STASH_SEND_MESSAGE;
				case 3:
					return CAN_TAKE_SEND_MESSAGE;
				case 4:
					return EXPIRE_DAYS;
			}
			return null;
		}

		/**
		 * Rejects unknown ids; for example, id 7 throws IllegalArgumentException with the message
		 * "Field 7 doesn't exist!".
		 */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException(new StringBuilder().append("Field ").append(fieldId).append(" doesn't exist!").toString());
			}
			return fields;
		}

		/**
		 * Matches the exact wire name such as "expireDays"; any other string, including a
		 * different case, gives null.
		 */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private _Fields(short thriftId, String fieldName) {
			this._thriftId = thriftId;
			this._fieldName = fieldName;
		}

		@Override
		public short getThriftFieldId() {
			return this._thriftId;
		}

		@Override
		public String getFieldName() {
			return this._fieldName;
		}

		static {
			// Runs after all enum constants are constructed, so byName holds all four names before
			// any lookup can run.
			Iterator localIterator = EnumSet.allOf(_Fields.class).iterator();
			while (localIterator.hasNext()) {
				_Fields field = (_Fields) localIterator.next();
				byName.put(field.getFieldName(), field);
			}
		}
	}
}
