/*
 * Holds one service-fee tax record as a Thrift struct with seven numbered fields, and converts it
 * to and from Thrift protocols. The three primitive fields record whether they were assigned
 * through bits in __isset_bit_vector, while the four string fields count as set whenever they are
 * non-null. read and write pick a scheme by the protocol's getScheme() result, so a field-by-field
 * standard encoding and a tuple encoding led by a presence bitmap share the same accessors and
 * presence rules. Java serialization is routed through write and read with TCompactProtocol.
 * Copying and ordering follow the same per-field presence checks.
 */
package com.sankuai.rmscashier.business.thrift.model.servicefee.cud;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBaseHelper;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class ServiceFeeTax implements org.apache.thrift.TBase<ServiceFeeTax, ServiceFeeTax._Fields>, java.io.Serializable, Cloneable {
    /**
     * Descriptor handed to the protocol first, before any field, when the standard scheme writes
     * this struct.
     */
    private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("ServiceFeeTax");

    // Thrift field types: 8 = i32, 10 = i64, 11 = string
    private static final org.apache.thrift.protocol.TField ID_FIELD_DESC = new org.apache.thrift.protocol.TField("id", (byte) 10, (short)1);
    private static final org.apache.thrift.protocol.TField LATEST_TAX_RATE_FIELD_DESC = new org.apache.thrift.protocol.TField("latestTaxRate", (byte) 8, (short)2);
    /**
     * Each descriptor's id must match its _Fields constant and its case label in the standard
     * scheme read; changing one without the others sends values to the wrong field.
     */
    private static final org.apache.thrift.protocol.TField TAX_RATE_DESC_FIELD_DESC = new org.apache.thrift.protocol.TField("taxRateDesc", (byte) 11, (short)3);
    private static final org.apache.thrift.protocol.TField TAX_RATE_UUID_FIELD_DESC = new org.apache.thrift.protocol.TField("taxRateUuid", (byte) 11, (short)4);
    private static final org.apache.thrift.protocol.TField TAX_CATEGORY_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("taxCategoryName", (byte) 11, (short)5);
    private static final org.apache.thrift.protocol.TField TAX_ITEM_CODE_FIELD_DESC = new org.apache.thrift.protocol.TField("taxItemCode", (byte) 11, (short)6);
    private static final org.apache.thrift.protocol.TField TAX_FREE_FIELD_DESC = new org.apache.thrift.protocol.TField("taxFree", (byte) 8, (short)7);

    /**
     * read and write index this map with the protocol's getScheme() result. If that result is neither of
     * these two keys, get returns null and the following getScheme call throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    static {
        schemes.put(StandardScheme.class, new StandardSchemeFactory());
        schemes.put(TupleScheme.class, new TupleSchemeFactory());
    }

    /**
     * The fields are public, but assigning id, latestTaxRate or taxFree directly leaves their
     * presence bit alone. isSet, compareTo and the tuple writer then still treat the field as
     * unset unless the setter is used.
     */
    public long id;
    public int latestTaxRate;
    /**
     * String fields have no presence bit; null alone means unset.
     */
    public String taxRateDesc;
    public String taxRateUuid;
    public String taxCategoryName;
    public String taxItemCode;
    public int taxFree;

    /** The set of fields this struct contains, along with methods for finding them. */
    public enum _Fields implements org.apache.thrift.TFieldIdEnum {
        /**
         * These ids are the wire ids and must agree with the field descriptors and with the switch
         * in findByThriftId.
         */
        ID((short)1, "id"),
        LATEST_TAX_RATE((short)2, "latestTaxRate"),
        TAX_RATE_DESC((short)3, "taxRateDesc"),
        TAX_RATE_UUID((short)4, "taxRateUuid"),
        TAX_CATEGORY_NAME((short)5, "taxCategoryName"),
        TAX_ITEM_CODE((short)6, "taxItemCode"),
        TAX_FREE((short)7, "taxFree");

        /**
         * Filled from getFieldName in the static block below, so findByName expects wire names
         * such as "latestTaxRate", not constant names such as LATEST_TAX_RATE.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // An unknown id such as 8 returns null rather than throwing. fieldForId passes that
            // null straight on to its caller.
            switch(fieldId) {
                case 1: // ID
                    return ID;
                case 2: // LATEST_TAX_RATE
                    return LATEST_TAX_RATE;
                case 3: // TAX_RATE_DESC
                    return TAX_RATE_DESC;
                case 4: // TAX_RATE_UUID
                    return TAX_RATE_UUID;
                case 5: // TAX_CATEGORY_NAME
                    return TAX_CATEGORY_NAME;
                case 6: // TAX_ITEM_CODE
                    return TAX_ITEM_CODE;
                case 7: // TAX_FREE
                    return TAX_FREE;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Wraps the null-returning lookup so callers that need a valid id get an
            // IllegalArgumentException naming the bad id.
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

    // isset id assignments
    private static final int __ID_ISSET_ID = 0;
    /**
     * Indexes 0 to 2 into __isset_bit_vector, one per primitive field, because an int or long
     * cannot use null to mark absence.
     */
    private static final int __LATESTTAXRATE_ISSET_ID = 1;
    private static final int __TAXFREE_ISSET_ID = 2;
    /**
     * Starts with every bit clear, so a fresh instance reports id, latestTaxRate and taxFree as
     * unset even though each holds 0.
     */
    private BitSet __isset_bit_vector = new BitSet(3);

    /**
     * Read-only map from each field to its name, requirement and value type, registered globally
     * under this class by the static block.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 3 = default
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 3,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.LATEST_TAX_RATE, new FieldMetaData("latestTaxRate", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.TAX_RATE_DESC, new FieldMetaData("taxRateDesc", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAX_RATE_UUID, new FieldMetaData("taxRateUuid", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAX_CATEGORY_NAME, new FieldMetaData("taxCategoryName", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAX_ITEM_CODE, new FieldMetaData("taxItemCode", (byte) 3,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TAX_FREE, new FieldMetaData("taxFree", (byte) 3,
                new FieldValueMetaData((byte) 8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(ServiceFeeTax.class, metaDataMap);
    }

    public ServiceFeeTax() {
    }

    /**
     * Marks all three primitive fields set even when 0 is passed, while string arguments passed as
     * null stay unset.
     */
    public ServiceFeeTax(
            long id,
            int latestTaxRate,
            String taxRateDesc,
            String taxRateUuid,
            String taxCategoryName,
            String taxItemCode,
            int taxFree)
    {
        this();
        this.id = id;
        setIdIsSet(true);
        this.latestTaxRate = latestTaxRate;
        setLatestTaxRateIsSet(true);
        this.taxRateDesc = taxRateDesc;
        this.taxRateUuid = taxRateUuid;
        this.taxCategoryName = taxCategoryName;
        this.taxItemCode = taxItemCode;
        this.taxFree = taxFree;
        setTaxFreeIsSet(true);
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public ServiceFeeTax(ServiceFeeTax other) {
        // Clearing and then OR-ing copies the other instance's presence bits exactly, including
        // bits that are clear.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not their bit is set, so an unset value still
        // carries over.
        this.id = other.id;
        this.latestTaxRate = other.latestTaxRate;
        // Strings are shared by reference, which is enough because String is immutable; null
        // strings are simply left null.
        if (other.isSetTaxRateDesc()) {
            this.taxRateDesc = other.taxRateDesc;
        }
        if (other.isSetTaxRateUuid()) {
            this.taxRateUuid = other.taxRateUuid;
        }
        if (other.isSetTaxCategoryName()) {
            this.taxCategoryName = other.taxCategoryName;
        }
        if (other.isSetTaxItemCode()) {
            this.taxItemCode = other.taxItemCode;
        }
        this.taxFree = other.taxFree;
    }

    @Override
    public ServiceFeeTax deepCopy() {
        return new ServiceFeeTax(this);
    }

    @Override
    public void clear() {
        // Resets both the values and the presence bits, so the instance ends up in the same state
        // as one made by the no-argument constructor.
        setIdIsSet(false);
        this.id = 0;
        setLatestTaxRateIsSet(false);
        this.latestTaxRate = 0;
        this.taxRateDesc = null;
        this.taxRateUuid = null;
        this.taxCategoryName = null;
        this.taxItemCode = null;
        setTaxFreeIsSet(false);
        this.taxFree = 0;
    }

    public long getId() {
        return this.id;
    }

    /**
     * Sets the presence bit along with the value and returns this so setters can be chained.
     */
    public ServiceFeeTax setId(long id) {
        this.id = id;
        setIdIsSet(true);
        return this;
    }

    /**
     * Clears only the bit; getId still returns the old number, and equals, toString and the
     * standard scheme write still use it.
     */
    public void unsetId() {
        __isset_bit_vector.clear(__ID_ISSET_ID);
    }

    /**
     * Returns true if field id is set (has been assigned a value) and false otherwise
     */
    public boolean isSetId() {
        return __isset_bit_vector.get(__ID_ISSET_ID);
    }

    public void setIdIsSet(boolean value) {
        __isset_bit_vector.set(__ID_ISSET_ID, value);
    }

    public int getLatestTaxRate() {
        return this.latestTaxRate;
    }

    public ServiceFeeTax setLatestTaxRate(int latestTaxRate) {
        this.latestTaxRate = latestTaxRate;
        setLatestTaxRateIsSet(true);
        return this;
    }

    public void unsetLatestTaxRate() {
        __isset_bit_vector.clear(__LATESTTAXRATE_ISSET_ID);
    }

    /**
     * Returns true if field latestTaxRate is set (has been assigned a value) and false otherwise
     */
    public boolean isSetLatestTaxRate() {
        return __isset_bit_vector.get(__LATESTTAXRATE_ISSET_ID);
    }

    public void setLatestTaxRateIsSet(boolean value) {
        __isset_bit_vector.set(__LATESTTAXRATE_ISSET_ID, value);
    }

    public String getTaxRateDesc() {
        return this.taxRateDesc;
    }

    public ServiceFeeTax setTaxRateDesc(String taxRateDesc) {
        this.taxRateDesc = taxRateDesc;
        return this;
    }

    /**
     * For string fields, unsetting and assigning null are the same state.
     */
    public void unsetTaxRateDesc() {
        this.taxRateDesc = null;
    }

    /**
     * Returns true if field taxRateDesc is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTaxRateDesc() {
        return this.taxRateDesc != null;
    }

    /**
     * Passing true does nothing, because a string field becomes set only by assigning a non-null
     * value.
     */
    public void setTaxRateDescIsSet(boolean value) {
        if (!value) {
            this.taxRateDesc = null;
        }
    }

    public String getTaxRateUuid() {
        return this.taxRateUuid;
    }

    public ServiceFeeTax setTaxRateUuid(String taxRateUuid) {
        this.taxRateUuid = taxRateUuid;
        return this;
    }

    public void unsetTaxRateUuid() {
        this.taxRateUuid = null;
    }

    /**
     * Returns true if field taxRateUuid is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTaxRateUuid() {
        return this.taxRateUuid != null;
    }

    public void setTaxRateUuidIsSet(boolean value) {
        if (!value) {
            this.taxRateUuid = null;
        }
    }

    public String getTaxCategoryName() {
        return this.taxCategoryName;
    }

    public ServiceFeeTax setTaxCategoryName(String taxCategoryName) {
        this.taxCategoryName = taxCategoryName;
        return this;
    }

    public void unsetTaxCategoryName() {
        this.taxCategoryName = null;
    }

    /**
     * Returns true if field taxCategoryName is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTaxCategoryName() {
        return this.taxCategoryName != null;
    }

    public void setTaxCategoryNameIsSet(boolean value) {
        if (!value) {
            this.taxCategoryName = null;
        }
    }

    public String getTaxItemCode() {
        return this.taxItemCode;
    }

    public ServiceFeeTax setTaxItemCode(String taxItemCode) {
        this.taxItemCode = taxItemCode;
        return this;
    }

    public void unsetTaxItemCode() {
        this.taxItemCode = null;
    }

    /**
     * Returns true if field taxItemCode is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTaxItemCode() {
        return this.taxItemCode != null;
    }

    public void setTaxItemCodeIsSet(boolean value) {
        if (!value) {
            this.taxItemCode = null;
        }
    }

    public int getTaxFree() {
        return this.taxFree;
    }

    /**
     * Like setId, this marks the field set even for 0, which is what separates a chosen 0 from the
     * default.
     */
    public ServiceFeeTax setTaxFree(int taxFree) {
        this.taxFree = taxFree;
        setTaxFreeIsSet(true);
        return this;
    }

    public void unsetTaxFree() {
        __isset_bit_vector.clear(__TAXFREE_ISSET_ID);
    }

    /**
     * Returns true if field taxFree is set (has been assigned a value) and false otherwise
     */
    public boolean isSetTaxFree() {
        return __isset_bit_vector.get(__TAXFREE_ISSET_ID);
    }

    public void setTaxFreeIsSet(boolean value) {
        __isset_bit_vector.set(__TAXFREE_ISSET_ID, value);
    }

    @Override
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    setId((Long)value);
                }
                break;

            case LATEST_TAX_RATE:
                if (value == null) {
                    unsetLatestTaxRate();
                } else {
                    setLatestTaxRate((Integer)value);
                }
                break;

            case TAX_RATE_DESC:
                if (value == null) {
                    unsetTaxRateDesc();
                } else {
                    setTaxRateDesc((String)value);
                }
                break;

            case TAX_RATE_UUID:
                if (value == null) {
                    unsetTaxRateUuid();
                } else {
                    setTaxRateUuid((String)value);
                }
                break;

            case TAX_CATEGORY_NAME:
                if (value == null) {
                    unsetTaxCategoryName();
                } else {
                    setTaxCategoryName((String)value);
                }
                break;

            case TAX_ITEM_CODE:
                if (value == null) {
                    unsetTaxItemCode();
                } else {
                    setTaxItemCode((String)value);
                }
                break;

            case TAX_FREE:
                if (value == null) {
                    unsetTaxFree();
                } else {
                    setTaxFree((Integer)value);
                }
                break;

        }
    }

    @Override
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return Long.valueOf(getId());

            case LATEST_TAX_RATE:
                return Integer.valueOf(getLatestTaxRate());

            case TAX_RATE_DESC:
                return getTaxRateDesc();

            case TAX_RATE_UUID:
                return getTaxRateUuid();

            case TAX_CATEGORY_NAME:
                return getTaxCategoryName();

            case TAX_ITEM_CODE:
                return getTaxItemCode();

            case TAX_FREE:
                return Integer.valueOf(getTaxFree());

        }
        // Only reached if a new _Fields constant has no case above.
        throw new IllegalStateException();
    }

    /**
     * Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise
     */
    @Override
    public boolean isSet(_Fields field) {
        // Rejects a null field up front with IllegalArgumentException; in setFieldValue and
        // getFieldValue the switch throws NullPointerException instead.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case LATEST_TAX_RATE:
                return isSetLatestTaxRate();
            case TAX_RATE_DESC:
                return isSetTaxRateDesc();
            case TAX_RATE_UUID:
                return isSetTaxRateUuid();
            case TAX_CATEGORY_NAME:
                return isSetTaxCategoryName();
            case TAX_ITEM_CODE:
                return isSetTaxItemCode();
            case TAX_FREE:
                return isSetTaxFree();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null)
            return false;
        if (that instanceof ServiceFeeTax)
            return this.equals((ServiceFeeTax)that);
        return false;
    }

    public boolean equals(ServiceFeeTax that) {
        if (that == null)
            return false;

        // The presence flags for id are fixed to true, so id is always compared by value and its
        // presence bit is ignored. An instance with id unset and one with id set to 0 are equal on
        // this field.
        boolean this_present_id = true;
        boolean that_present_id = true;
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id))
                return false;
            if (this.id != that.id)
                return false;
        }

        boolean this_present_latestTaxRate = true;
        boolean that_present_latestTaxRate = true;
        if (this_present_latestTaxRate || that_present_latestTaxRate) {
            if (!(this_present_latestTaxRate && that_present_latestTaxRate))
                return false;
            if (this.latestTaxRate != that.latestTaxRate)
                return false;
        }

        // A string field counts as present only when non-null. One null and one non-null make the
        // structs unequal, while two nulls match.
        boolean this_present_taxRateDesc = true && this.isSetTaxRateDesc();
        boolean that_present_taxRateDesc = true && that.isSetTaxRateDesc();
        if (this_present_taxRateDesc || that_present_taxRateDesc) {
            if (!(this_present_taxRateDesc && that_present_taxRateDesc))
                return false;
            // Both values are known to be non-null here, because of the presence check just above.
            if (!this.taxRateDesc.equals(that.taxRateDesc))
                return false;
        }

        boolean this_present_taxRateUuid = true && this.isSetTaxRateUuid();
        boolean that_present_taxRateUuid = true && that.isSetTaxRateUuid();
        if (this_present_taxRateUuid || that_present_taxRateUuid) {
            if (!(this_present_taxRateUuid && that_present_taxRateUuid))
                return false;
            if (!this.taxRateUuid.equals(that.taxRateUuid))
                return false;
        }

        boolean this_present_taxCategoryName = true && this.isSetTaxCategoryName();
        boolean that_present_taxCategoryName = true && that.isSetTaxCategoryName();
        if (this_present_taxCategoryName || that_present_taxCategoryName) {
            if (!(this_present_taxCategoryName && that_present_taxCategoryName))
                return false;
            if (!this.taxCategoryName.equals(that.taxCategoryName))
                return false;
        }

        boolean this_present_taxItemCode = true && this.isSetTaxItemCode();
        boolean that_present_taxItemCode = true && that.isSetTaxItemCode();
        if (this_present_taxItemCode || that_present_taxItemCode) {
            if (!(this_present_taxItemCode && that_present_taxItemCode))
                return false;
            if (!this.taxItemCode.equals(that.taxItemCode))
                return false;
        }

        // taxFree, like id and latestTaxRate, is compared by value regardless of its presence bit.
        boolean this_present_taxFree = true;
        boolean that_present_taxFree = true;
        if (this_present_taxFree || that_present_taxFree) {
            if (!(this_present_taxFree && that_present_taxFree))
                return false;
            if (this.taxFree != that.taxFree)
                return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns the same value for every instance, so any two instances that equals accepts also
        // share a hash code.
        return 0;
    }

    @Override
    public int compareTo(ServiceFeeTax other) {
        int lastComparison;

        // Falls back to class names only when one side is a subclass; otherwise the fields decide
        // the order.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        // Presence is compared before value, and Boolean orders false before true. An instance
        // with id unset therefore sorts before one with id 5, giving a negative result. Unlike
        // equals, the presence bits of primitive fields do matter here.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Values are compared only when both sides are set, since any presence mismatch has
        // already returned. Fields are checked in id order 1 to 7, and the first difference
        // decides.
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetLatestTaxRate()).compareTo(other.isSetLatestTaxRate());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetLatestTaxRate()) {
            lastComparison = TBaseHelper.compareTo(this.latestTaxRate, other.latestTaxRate);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTaxRateDesc()).compareTo(other.isSetTaxRateDesc());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTaxRateDesc()) {
            lastComparison = TBaseHelper.compareTo(this.taxRateDesc, other.taxRateDesc);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTaxRateUuid()).compareTo(other.isSetTaxRateUuid());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTaxRateUuid()) {
            lastComparison = TBaseHelper.compareTo(this.taxRateUuid, other.taxRateUuid);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTaxCategoryName()).compareTo(other.isSetTaxCategoryName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTaxCategoryName()) {
            lastComparison = TBaseHelper.compareTo(this.taxCategoryName, other.taxCategoryName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTaxItemCode()).compareTo(other.isSetTaxItemCode());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTaxItemCode()) {
            lastComparison = TBaseHelper.compareTo(this.taxItemCode, other.taxItemCode);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTaxFree()).compareTo(other.isSetTaxFree());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTaxFree()) {
            lastComparison = TBaseHelper.compareTo(this.taxFree, other.taxFree);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero only when every field matches in both presence and value.
        return 0;
    }

    @Override
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
        // Gets a fresh scheme from the factory for each call and delegates the whole decode to it,
        // filling this instance in place.
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    @Override
    public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
        // Picks its scheme the same way as read, so both ends must use protocols whose getScheme() results
        // select the same scheme.
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        // Prints primitive values whether or not they are set. A null string prints as null, which
        // looks the same as a string whose content is "null".
        StringBuilder sb = new StringBuilder("ServiceFeeTax(");

        sb.append("id:");
        sb.append(this.id);
        sb.append(", ");
        sb.append("latestTaxRate:");
        sb.append(this.latestTaxRate);
        sb.append(", ");
        sb.append("taxRateDesc:");
        if (this.taxRateDesc == null) {
            sb.append("null");
        } else {
            sb.append(this.taxRateDesc);
        }
        sb.append(", ");
        sb.append("taxRateUuid:");
        if (this.taxRateUuid == null) {
            sb.append("null");
        } else {
            sb.append(this.taxRateUuid);
        }
        sb.append(", ");
        sb.append("taxCategoryName:");
        if (this.taxCategoryName == null) {
            sb.append("null");
        } else {
            sb.append(this.taxCategoryName);
        }
        sb.append(", ");
        sb.append("taxItemCode:");
        if (this.taxItemCode == null) {
            sb.append("null");
        } else {
            sb.append(this.taxItemCode);
        }
        sb.append(", ");
        sb.append("taxFree:");
        sb.append(this.taxFree);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Empty, so neither scheme ever rejects a struct for missing fields, although the standard
     * scheme calls it on both read and write.
     */
    public void validate() throws org.apache.thrift.TException {
    }

    /**
     * Java serialization stores the Thrift encoding instead of default field serialization. A
     * TException is wrapped as IOException so callers see an ordinary serialization failure.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        try {
            write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
        try {
            // Field initializers do not run during deserialization.
            __isset_bit_vector = new BitSet(1);
            // Must use the same protocol as writeObject. BitSet grows on demand, so its initial
            // size of 1 still accepts bits up to index 2.
            read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
        } catch (org.apache.thrift.TException te) {
            throw new java.io.IOException(te);
        }
    }

    private static class StandardSchemeFactory implements SchemeFactory {
        @Override
        public ServiceFeeTaxStandardScheme getScheme() {
            // Returns a new scheme object on every call, so no decoding state is shared between
            // calls.
            return new ServiceFeeTaxStandardScheme();
        }
    }

    private static class ServiceFeeTaxStandardScheme extends StandardScheme<ServiceFeeTax> {

        @Override
        public void read(org.apache.thrift.protocol.TProtocol iprot, ServiceFeeTax struct) throws org.apache.thrift.TException {
            TField schemeField;
            // Does not clear the struct first, so fields missing from the input keep whatever
            // values and presence bits they already had.
            iprot.readStructBegin();
            while (true) {
                schemeField = iprot.readFieldBegin();
                // A zero value in schemeField.type ends the loop; until then, each case label matches
                // one field id from the descriptors.
                if (schemeField.type == 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        // The value is taken only when schemeField.type equals the type in
                        // ID_FIELD_DESC (10). Any other value is passed to TProtocolUtil.skip and
                        // id is left unchanged rather than misread.
                        if (schemeField.type == 10) {
                            struct.id = iprot.readI64();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // LATEST_TAX_RATE
                        if (schemeField.type == 8) {
                            struct.latestTaxRate = iprot.readI32();
                            struct.setLatestTaxRateIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // TAX_RATE_DESC
                        if (schemeField.type == 11) {
                            struct.taxRateDesc = iprot.readString();
                            // This call has no effect; the field counts as set because a value was
                            // assigned to it.
                            struct.setTaxRateDescIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // TAX_RATE_UUID
                        if (schemeField.type == 11) {
                            struct.taxRateUuid = iprot.readString();
                            struct.setTaxRateUuidIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // TAX_CATEGORY_NAME
                        if (schemeField.type == 11) {
                            struct.taxCategoryName = iprot.readString();
                            struct.setTaxCategoryNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // TAX_ITEM_CODE
                        if (schemeField.type == 11) {
                            struct.taxItemCode = iprot.readString();
                            struct.setTaxItemCodeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // TAX_FREE
                        if (schemeField.type == 8) {
                            struct.taxFree = iprot.readI32();
                            struct.setTaxFreeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    // Ids outside 1 to 7 are skipped, so input carrying extra fields still decodes
                    // the known ones.
                    default:
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();
            // Runs only after the whole struct has been consumed.
            struct.validate();
        }

        @Override
        public void write(org.apache.thrift.protocol.TProtocol oprot, ServiceFeeTax struct) throws org.apache.thrift.TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // id and latestTaxRate, like taxFree below, are written even when their bits are
            // clear. A reader using this scheme therefore always marks them set.
            oprot.writeFieldBegin(ID_FIELD_DESC);
            oprot.writeI64(struct.id);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(LATEST_TAX_RATE_FIELD_DESC);
            oprot.writeI32(struct.latestTaxRate);
            oprot.writeFieldEnd();
            // String fields are written only when non-null, so a reader leaves an absent string
            // untouched.
            if (struct.taxRateDesc != null) {
                oprot.writeFieldBegin(TAX_RATE_DESC_FIELD_DESC);
                oprot.writeString(struct.taxRateDesc);
                oprot.writeFieldEnd();
            }
            if (struct.taxRateUuid != null) {
                oprot.writeFieldBegin(TAX_RATE_UUID_FIELD_DESC);
                oprot.writeString(struct.taxRateUuid);
                oprot.writeFieldEnd();
            }
            if (struct.taxCategoryName != null) {
                oprot.writeFieldBegin(TAX_CATEGORY_NAME_FIELD_DESC);
                oprot.writeString(struct.taxCategoryName);
                oprot.writeFieldEnd();
            }
            if (struct.taxItemCode != null) {
                oprot.writeFieldBegin(TAX_ITEM_CODE_FIELD_DESC);
                oprot.writeString(struct.taxItemCode);
                oprot.writeFieldEnd();
            }
            oprot.writeFieldBegin(TAX_FREE_FIELD_DESC);
            oprot.writeI32(struct.taxFree);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    private static class TupleSchemeFactory implements SchemeFactory {
        @Override
        public ServiceFeeTaxTupleScheme getScheme() {
            return new ServiceFeeTaxTupleScheme();
        }
    }

    private static class ServiceFeeTaxTupleScheme extends TupleScheme<ServiceFeeTax> {

        @Override
        public void write(org.apache.thrift.protocol.TProtocol prot, ServiceFeeTax struct) throws org.apache.thrift.TException {
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for field id i+1. If only id and taxFree are set, bits 0 and 6 are on
            // and exactly two values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetLatestTaxRate()) {
                optionals.set(1);
            }
            if (struct.isSetTaxRateDesc()) {
                optionals.set(2);
            }
            if (struct.isSetTaxRateUuid()) {
                optionals.set(3);
            }
            if (struct.isSetTaxCategoryName()) {
                optionals.set(4);
            }
            if (struct.isSetTaxItemCode()) {
                optionals.set(5);
            }
            if (struct.isSetTaxFree()) {
                optionals.set(6);
            }
            // The count 7 must match the one passed to iprot.readBitSet in the tuple read, or the bitmap
            // and the values after it fall out of step.
            oprot.writeBitSet(optionals, 7);
            // Values follow in the same order as the bitmap bits, and the reader depends on that
            // order. Unlike the standard write, unset primitive fields are left out.
            if (struct.isSetId()) {
                oprot.writeI64(struct.id);
            }
            if (struct.isSetLatestTaxRate()) {
                oprot.writeI32(struct.latestTaxRate);
            }
            if (struct.isSetTaxRateDesc()) {
                oprot.writeString(struct.taxRateDesc);
            }
            if (struct.isSetTaxRateUuid()) {
                oprot.writeString(struct.taxRateUuid);
            }
            if (struct.isSetTaxCategoryName()) {
                oprot.writeString(struct.taxCategoryName);
            }
            if (struct.isSetTaxItemCode()) {
                oprot.writeString(struct.taxItemCode);
            }
            if (struct.isSetTaxFree()) {
                oprot.writeI32(struct.taxFree);
            }
        }

        @Override
        public void read(org.apache.thrift.protocol.TProtocol prot, ServiceFeeTax struct) throws org.apache.thrift.TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Reads the seven-bit bitmap first, then one value per set bit in field order. Fields
            // whose bits are clear keep their existing values and presence bits.
            BitSet incoming = iprot.readBitSet(7);
            if (incoming.get(0)) {
                struct.id = iprot.readI64();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.latestTaxRate = iprot.readI32();
                struct.setLatestTaxRateIsSet(true);
            }
            if (incoming.get(2)) {
                struct.taxRateDesc = iprot.readString();
                struct.setTaxRateDescIsSet(true);
            }
            if (incoming.get(3)) {
                struct.taxRateUuid = iprot.readString();
                struct.setTaxRateUuidIsSet(true);
            }
            if (incoming.get(4)) {
                struct.taxCategoryName = iprot.readString();
                struct.setTaxCategoryNameIsSet(true);
            }
            if (incoming.get(5)) {
                struct.taxItemCode = iprot.readString();
                struct.setTaxItemCodeIsSet(true);
            }
            if (incoming.get(6)) {
                struct.taxFree = iprot.readI32();
                struct.setTaxFreeIsSet(true);
            }
        }
    }

}
