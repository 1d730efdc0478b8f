/*
 * Holds one area together with the table combinations under it, as a Thrift struct that can be
 * copied, compared, and moved through Thrift protocols or Java serialization. Both fields are
 * required: validate rejects the struct if either is null, and it runs after every standard-scheme
 * read and before every standard-scheme write. Reads and writes pick a scheme from the static
 * schemes map, which the closing static block fills with a field-tagged standard scheme and a
 * positional tuple scheme. The same block publishes field metadata. A field counts as present only
 * when its reference is non-null, so unset, clear and the IsSet(false) setters all just assign
 * null.
 */
package com.sankuai.sjst.rms.ls.table.model;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolException;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

/**
 * 区域信息
 * 
 */
@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
public class AreaTables implements Serializable, Cloneable, TBase<AreaTables, AreaTables._Fields> {
	/**
	 * 区域信息
	 */
	public AreaTO area;
	/**
	 * 区域下的桌位
	 */
	public List<TableComboTO> tableComboTOList;

	// Filled once by the static block at the end of the class with an unmodifiable EnumMap, so
	// callers can read it but not change it.
	public static final Map<_Fields, FieldMetaData> metaDataMap;

	public AreaTables() {
	}

	// Stores the given references as they are, without copying. Later changes the caller makes to
	// the list show up in this struct.
	public AreaTables(AreaTO area,
			List<TableComboTO> tableComboTOList) {
		this();
		this.area = area;
		this.tableComboTOList = tableComboTOList;
	}

	// Builds a deep copy: area goes through its copy constructor, and each list element goes
	// through TableComboTO's copy constructor into a new ArrayList. Fields that are unset in other
	// stay null here, so an unset field stays unset.
	public AreaTables(AreaTables other) {
		if (other.isSetArea()) {
			this.area = new AreaTO(other.area);
		}
		if (other.isSetTableComboTOList()) {
			List<TableComboTO> __this__tableComboTOList = new ArrayList<TableComboTO>();
			for (TableComboTO other_element : other.tableComboTOList) {
				__this__tableComboTOList.add(new TableComboTO(other_element));
			}
			this.tableComboTOList = __this__tableComboTOList;
		}
	}

	public AreaTables deepCopy() {
		return new AreaTables(this);
	}

	// Leaves both required fields null, so validate and any standard-scheme write fail until they
	// are set again.
	public void clear() {
		this.area = null;
		this.tableComboTOList = null;
	}

	/**
	 * 区域信息
	 */
	public AreaTO getArea() {
		return this.area;
	}

	/**
	 * 区域信息
	 */
	public AreaTables setArea(AreaTO area) {
		// Returns this so setters can be chained. A null argument has the same effect as
		// unsetArea.
		this.area = area;
		return this;
	}

	public void unsetArea() {
		this.area = null;
	}

	/** Returns true if field area is set (has been assigned a value) and false otherwise */
	public boolean isSetArea() {
		return this.area != null;
	}

	// Passing true changes nothing, because a field counts as set only when it is non-null; only
	// false has an effect, clearing area. The readers call it with true after they have already
	// assigned the field.
	public void setAreaIsSet(boolean value) {
		if (!value) {
			this.area = null;
		}
	}

	// Returns 0 for an unset list, while the iterator getter below returns null in the same case,
	// so callers of the iterator must check for null.
	public int getTableComboTOListSize() {
		return (this.tableComboTOList == null) ? 0 : this.tableComboTOList.size();
	}

	public Iterator<TableComboTO> getTableComboTOListIterator() {
		return (this.tableComboTOList == null) ? null : this.tableComboTOList.iterator();
	}

	// Creates the list on first use, so adding an element also sets the field. Duplicates and null
	// elements are appended as given.
	public void addToTableComboTOList(TableComboTO elem) {
		if (this.tableComboTOList == null) {
			this.tableComboTOList = new ArrayList<TableComboTO>();
		}
		this.tableComboTOList.add(elem);
	}

	/**
	 * 区域下的桌位
	 */
	public List<TableComboTO> getTableComboTOList() {
		// Returns the live list, not a copy, so changes made through it change this struct.
		return this.tableComboTOList;
	}

	/**
	 * 区域下的桌位
	 */
	public AreaTables setTableComboTOList(List<TableComboTO> tableComboTOList) {
		this.tableComboTOList = tableComboTOList;
		return this;
	}

	public void unsetTableComboTOList() {
		this.tableComboTOList = null;
	}

	/** Returns true if field tableComboTOList is set (has been assigned a value) and false otherwise */
	public boolean isSetTableComboTOList() {
		return this.tableComboTOList != null;
	}

	public void setTableComboTOListIsSet(boolean value) {
		if (!value) {
			this.tableComboTOList = null;
		}
	}

	// A null value unsets the field rather than storing null. A non-null value is cast, so a value
	// of the wrong type fails with ClassCastException.
	public void setFieldValue(_Fields field, Object value) {
		switch (field) {
		case AREA:
			if (value == null) {
				unsetArea();
			} else {
				setArea((AreaTO) value);
			}
			break;

		case TABLE_COMBO_TOLIST:
			if (value == null) {
				unsetTableComboTOList();
			} else {
				setTableComboTOList((List<TableComboTO>) value);
			}
			break;

		}
	}

	public Object getFieldValue(_Fields field) {
		switch (field) {
		case AREA:
			return getArea();

		case TABLE_COMBO_TOLIST:
			return getTableComboTOList();

		}
		throw new IllegalStateException();
	}

	/** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
	public boolean isSet(_Fields field) {
		// Rejects a null field with IllegalArgumentException before the switch is reached.
		if (field == null) {
			throw new IllegalArgumentException();
		}

		switch (field) {
		case AREA:
			return isSetArea();
		case TABLE_COMBO_TOLIST:
			return isSetTableComboTOList();
		}
		throw new IllegalStateException();
	}

	public boolean equals(Object that) {
		if (that == null)
			return false;
		if (that instanceof AreaTables)
			return this.equals((AreaTables) that);
		return false;
	}

	// Two unset fields count as equal, and a field set on only one side makes the structs unequal.
	// The lists are compared with List.equals, so the same elements in a different order are
	// unequal.
	public boolean equals(AreaTables that) {
		if (that == null)
			return false;

		boolean this_present_area = true && this.isSetArea();
		boolean that_present_area = true && that.isSetArea();
		if (this_present_area || that_present_area) {
			if (!(this_present_area && that_present_area))
				return false;
			if (!this.area.equals(that.area))
				return false;
		}

		boolean this_present_tableComboTOList = true && this.isSetTableComboTOList();
		boolean that_present_tableComboTOList = true && that.isSetTableComboTOList();
		if (this_present_tableComboTOList || that_present_tableComboTOList) {
			if (!(this_present_tableComboTOList && that_present_tableComboTOList))
				return false;
			if (!this.tableComboTOList.equals(that.tableComboTOList))
				return false;
		}

		return true;
	}

	public int hashCode() {
		return 0;
	}

	// Compares field by field, area first. For each field, an unset value sorts before a set one
	// because Boolean false compares below true. For example, if this has no area and other has
	// one, the result is negative without looking at the list. The next field decides only when
	// presence matches and the values tie.
	public int compareTo(AreaTables other) {
		if (!getClass().equals(other.getClass())) {
			return getClass().getName().compareTo(other.getClass().getName());
		}

		int lastComparison = 0;
		AreaTables typedOther = (AreaTables) other;

		lastComparison = Boolean.valueOf(isSetArea()).compareTo(typedOther.isSetArea());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetArea()) {
			lastComparison = TBaseHelper.compareTo(this.area,
					typedOther.area);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		lastComparison = Boolean.valueOf(isSetTableComboTOList()).compareTo(typedOther.isSetTableComboTOList());
		if (lastComparison != 0) {
			return lastComparison;
		}
		if (isSetTableComboTOList()) {
			lastComparison = TBaseHelper.compareTo(this.tableComboTOList,
					typedOther.tableComboTOList);
			if (lastComparison != 0) {
				return lastComparison;
			}
		}
		return 0;
	}

	public _Fields fieldForId(int fieldId) {
		return _Fields.findByThriftId(fieldId);
	}

	// Hands the whole struct to a scheme taken from the schemes map; which scheme is used depends
	// on the protocol passed in.
	public void read(TProtocol iprot) throws TException {
		schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
	}

	public void write(TProtocol oprot) throws TException {
		schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
	}

	public String toString() {
		StringBuilder sb = new StringBuilder("AreaTables(");

		sb.append("area:");
		if (this.area == null) {
			sb.append("null");
		} else {
			sb.append(this.area);
		}
		sb.append(", ");
		sb.append("tableComboTOList:");
		if (this.tableComboTOList == null) {
			sb.append("null");
		} else {
			sb.append(this.tableComboTOList);
		}
		sb.append(")");
		return sb.toString();
	}

	// Both fields are required, so a struct with either one null cannot pass a standard-scheme
	// read or write.
	public void validate() throws TException {
		// check for required fields
		if (area == null) {
			throw new TProtocolException("Required field 'area' was not present! Struct: " + toString());
		}
		if (tableComboTOList == null) {
			throw new TProtocolException(
					"Required field 'tableComboTOList' was not present! Struct: "
							+ toString());
		}
	}

	// Java serialization goes through Thrift's compact encoding, so the serialized form is the
	// struct's Thrift bytes rather than default field serialization. Thrift failures surface as
	// IOException.
	private void writeObject(ObjectOutputStream out) throws IOException {
		try {
			write(new TCompactProtocol(new TIOStreamTransport(out)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		try {
			read(new TCompactProtocol(new TIOStreamTransport(in)));
		} catch (TException te) {
			throw new IOException(te);
		}
	}

	private static class AreaTablesStandardSchemeFactory implements SchemeFactory {
		public AreaTablesStandardScheme getScheme() {
			return new AreaTablesStandardScheme();
		}
	}

	private static class AreaTablesStandardScheme extends StandardScheme<AreaTables> {

		/**
		 * Reads fields in whatever order they arrive until STOP. A field with a known id but an
		 * unexpected wire type is skipped, as is any unknown id. A required field that was skipped
		 * stays null, and validate then rejects the struct.
		 */
		public void read(TProtocol iprot, AreaTables struct) throws TException {
			TField schemeField;
			iprot.readStructBegin();
			while (true) {
				schemeField = iprot.readFieldBegin();
				if (schemeField.type == org.apache.thrift.protocol.TType.STOP) {
					break;
				}
				switch (schemeField.id) {
				case 1: // AREA
					if (schemeField.type == org.apache.thrift.protocol.TType.STRUCT) {
						struct.area = new AreaTO();
						struct.area.read(iprot);
						struct.setAreaIsSet(true);
					} else {
						TProtocolUtil.skip(iprot, schemeField.type);
					}
					break;
				case 2: // TABLE_COMBO_TOLIST
					if (schemeField.type == org.apache.thrift.protocol.TType.LIST) {
						{
							TList list = iprot.readListBegin();
							// The list is rebuilt from scratch, replacing any earlier value, and
							// each element is filled by its own reader in stream order.
							struct.tableComboTOList = new ArrayList<TableComboTO>(list.size);
							for (int i = 0; i < list.size; ++i) {
								TableComboTO element;
								element = new TableComboTO();
								element.read(iprot);
								struct.tableComboTOList.add(element);
							}
							iprot.readListEnd();
						}
						struct.setTableComboTOListIsSet(true);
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

			// Runs after the whole struct has been consumed, so a stream that never carried area
			// or the list fails here instead of returning a half-filled struct.
			struct.validate();
		}

		/**
		 * Validates first, so nothing is written for an incomplete struct; after that, the null
		 * checks below always pass.
		 */
		public void write(TProtocol oprot, AreaTables struct) throws TException {
			struct.validate();

			oprot.writeStructBegin(STRUCT_DESC);
			if (struct.area != null) {
				oprot.writeFieldBegin(AREA_FIELD_DESC);
				struct.area.write(oprot);
				oprot.writeFieldEnd();
			}
			if (struct.tableComboTOList != null) {
				oprot.writeFieldBegin(TABLE_COMBO_TOLIST_FIELD_DESC);
				{
					// The element type and the element count are written ahead of the elements so
					// that the reader can presize its list and loop a fixed number of times.
					oprot.writeListBegin(new TList(org.apache.thrift.protocol.TType.STRUCT, struct.tableComboTOList.size()));
					for (TableComboTO element : struct.tableComboTOList) {
						element.write(oprot);
					}
					oprot.writeListEnd();
				}
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
		}

	}

	private static class AreaTablesTupleSchemeFactory implements SchemeFactory {
		public AreaTablesTupleScheme getScheme() {
			return new AreaTablesTupleScheme();
		}
	}

	// Positional scheme: no field ids or presence markers are written, since both fields are
	// required. Writer and reader must agree on the order: area, then the list size as an i32,
	// then the elements.
	private static class AreaTablesTupleScheme extends TupleScheme<AreaTables> {

		/**
		 * Relies on both fields being non-null, because unlike the standard scheme it does not
		 * call validate first.
		 */
		public void write(TProtocol prot, AreaTables struct) throws TException {
			TTupleProtocol oprot = (TTupleProtocol) prot;
			struct.area.write(oprot);
			{
				oprot.writeI32(struct.tableComboTOList.size());
				for (TableComboTO element : struct.tableComboTOList) {
					element.write(oprot);
				}
			}
		}

		public void read(TProtocol prot, AreaTables struct) throws TException {
			TTupleProtocol iprot = (TTupleProtocol) prot;
			// Always assigns both fields, because the positional form has no way to mark either
			// one as absent.
			struct.area = new AreaTO();
			struct.area.read(iprot);
			struct.setAreaIsSet(true);
			{
				TList list = new TList(org.apache.thrift.protocol.TType.STRUCT, iprot.readI32());
				struct.tableComboTOList = new ArrayList<TableComboTO>(list.size);
				for (int i = 0; i < list.size; ++i) {
					TableComboTO element;
					element = new TableComboTO();
					element.read(iprot);
					struct.tableComboTOList.add(element);
				}
			}
			struct.setTableComboTOListIsSet(true);
		}
	}

	// Declared above the closing static block, so it is already initialized when that block
	// registers the two factories.
	private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
	private static final TStruct STRUCT_DESC = new TStruct(
			"AreaTables");
	// The ids 1 and 2 here must match _Fields and the cases in the standard reader; changing one
	// without the others breaks reading of existing data.
	private static final TField AREA_FIELD_DESC = new TField(
			"area", org.apache.thrift.protocol.TType.STRUCT, (short) 1);
	private static final TField TABLE_COMBO_TOLIST_FIELD_DESC = new TField(
			"tableComboTOList", org.apache.thrift.protocol.TType.LIST, (short) 2);
	/**
	 * 字段，枚举
	 *
	 */
	public enum _Fields implements TFieldIdEnum {
	/** 区域信息 : <br> */
		AREA((short) 1, "area"),
		/** 区域下的桌位 : <br> */
		TABLE_COMBO_TOLIST((short) 2, "tableComboTOList");

		/**
		 * Filled once from every constant's field name when the enum loads, so findByName returns
		 * null for any name not listed.
		 */
		private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

		static {
			for (_Fields field : EnumSet.allOf(_Fields.class)) {
				byName.put(field.getFieldName(), field);
			}
		}

		/**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
		public static _Fields findByThriftId(int fieldId) {
			// Unknown ids give null; callers that need a constant or an error use
			// findByThriftIdOrThrow instead.
			switch (fieldId) {
			case 1: // AREA
				return AREA;
			case 2: // TABLE_COMBO_TOLIST
				return TABLE_COMBO_TOLIST;
			default:
				return null;
			}
		}

		/**
         * Find the _Fields constant that matches fieldId, throwing an exception if it is not found.
         */
		public static _Fields findByThriftIdOrThrow(int fieldId) {
			_Fields fields = findByThriftId(fieldId);
			if (fields == null) {
				throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
			}
			return fields;
		}

		/**
         * Find the _Fields constant that matches name, or null if its not found.
         */
		public static _Fields findByName(String name) {
			return byName.get(name);
		}

		private final short _thriftId;

		private final String _fieldName;

		_Fields(short thriftId, String fieldName) {
			_thriftId = thriftId;
			_fieldName = fieldName;
		}

		public short getThriftFieldId() {
			return _thriftId;
		}

		public String getFieldName() {
			return _fieldName;
		}
	}

	static {
		// Registers one factory per scheme class. read and write look up these entries, so a
		// scheme class not registered here has no factory.
		schemes.put(StandardScheme.class, new AreaTablesStandardSchemeFactory());
		schemes.put(TupleScheme.class, new AreaTablesTupleSchemeFactory());
		Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
		// Both fields are marked REQUIRED, matching validate. The list metadata records its
		// elements as TableComboTO structs.
		tmpMap.put(_Fields.AREA, new FieldMetaData("area", TFieldRequirementType.REQUIRED,
				new StructMetaData(org.apache.thrift.protocol.TType.STRUCT, AreaTO.class)));
		tmpMap.put(
				_Fields.TABLE_COMBO_TOLIST,
				new FieldMetaData("tableComboTOList", TFieldRequirementType.REQUIRED,
						new ListMetaData(org.apache.thrift.protocol.TType.LIST, new StructMetaData(
								org.apache.thrift.protocol.TType.STRUCT, TableComboTO.class))));
		metaDataMap = Collections.unmodifiableMap(tmpMap);
		// Publishes the map under AreaTables.class in Thrift's global metadata registry so that
		// generic Thrift code can inspect the fields.
		FieldMetaData.addStructMetaDataMap(AreaTables.class, metaDataMap);
	}

}
