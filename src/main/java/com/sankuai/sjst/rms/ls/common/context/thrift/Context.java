/*
 * Holds a device context record of twelve optional fields and moves it to and from Thrift
 * protocols. The seven int, long and boolean fields record presence in a bit set, while the four
 * string fields and the map count as present when non-null. Every setter, the copy constructor,
 * equals, compareTo, toString and both wire formats go through those presence checks. read and
 * write pick a scheme from a static map keyed by the protocol's scheme class. The standard scheme
 * writes tagged fields ended by a stop marker, the tuple scheme a 12-bit presence mask followed by
 * the present values in id order, and Java serialization is routed through the compact protocol so
 * the object is stored in its Thrift form.
 */
package com.sankuai.sjst.rms.ls.common.context.thrift;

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
import java.util.Map.Entry;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;
import org.apache.thrift.scheme.SchemeFactory;

//设备上下文
public class Context implements Serializable, Cloneable, TBase<Context, Context._Fields> {
    /**
     * Struct name passed to writeStructBegin by the standard scheme's write.
     */
    private static final TStruct STRUCT_DESC = new TStruct("Context");
    /**
     * Each descriptor pairs a field name with a type code and a field id from 1 to 12. The
     * standard write emits these, and the standard read accepts a field only when its type code
     * equals the same code, so changing a code here without changing the matching case in read
     * makes incoming values of that field be skipped. Ids must also agree with _Fields and
     * findByThriftId.
     */
    private static final TField POI_ID_FIELD_DESC = new TField("poiId", (byte) 8, (short) 1);
    private static final TField ACCOUNT_ID_FIELD_DESC = new TField("accountId", (byte) 8, (short) 2);
    private static final TField UNION_ID_FIELD_DESC = new TField("unionId", (byte) 11, (short) 3);
    private static final TField DEVICE_ID_FIELD_DESC = new TField("deviceId", (byte) 8, (short) 4);
    private static final TField DEVICE_TYPE_FIELD_DESC = new TField("deviceType", (byte) 8, (short) 5);
    private static final TField VERSION_FIELD_DESC = new TField("version", (byte) 8, (short) 6);
    private static final TField CONFIG_VERSION_FIELD_DESC = new TField("configVersion", (byte) 10, (short) 7);
    private static final TField IP_ADDRESS_FIELD_DESC = new TField("ipAddress", (byte) 11, (short) 8);
    private static final TField MAC_ADDRESS_FIELD_DESC = new TField("macAddress", (byte) 11, (short) 9);
    private static final TField MOCK_FIELD_DESC = new TField("mock", (byte) 2, (short) 10);
    private static final TField MOCK_TOKEN_FIELD_DESC = new TField("mockToken", (byte) 11, (short) 11);
    private static final TField EXTRA_FIELD_DESC = new TField("extra", (byte) 13, (short) 12);
    /**
     * Filled by the static initializer with two entries, StandardScheme and TupleScheme. read and
     * write index it with the protocol's getScheme() result and call getScheme() on the factory
     * each time, so each call works with a fresh scheme object.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Bit positions 0 to 6 in __isset_bit_vector for the seven primitive fields. The accessors use
     * the literal indices rather than these constants, so moving a field to another bit means
     * editing both the constant and the literal in its unset, isSet and setIsSet methods.
     */
    private static final int __POIID_ISSET_ID = 0;
    private static final int __ACCOUNTID_ISSET_ID = 1;
    private static final int __DEVICEID_ISSET_ID = 2;
    private static final int __DEVICETYPE_ISSET_ID = 3;
    private static final int __VERSION_ISSET_ID = 4;
    private static final int __CONFIGVERSION_ISSET_ID = 5;
    private static final int __MOCK_ISSET_ID = 6;
    /**
     * Fields are public, so code may assign them directly. For the primitive fields that skips the
     * presence bit: assigning poiId = 5 leaves isSetPoiId false, and write, equals, compareTo and
     * toString then act as if poiId were absent. The string and map fields need no bit, since
     * assigning a non-null value makes them present at once.
     */
    public int poiId;
    public int accountId;
    public String unionId;
    public int deviceId;
    public int deviceType;
    public int version;
    public long configVersion;
    public String ipAddress;
    public String macAddress;
    public boolean mock;
    public String mockToken;
    public Map<String, String> extra;
    /**
     * Presence flags for the primitive fields only, one bit per __*_ISSET_ID constant; a clear bit
     * means the field is treated as absent whatever value it holds.
     */
    private BitSet __isset_bit_vector;
    private _Fields[] optionals;
    /**
     * Read-only map from each _Fields constant to its name, requirement code and value type, built
     * once in the static initializer and also registered with FieldMetaData under Context.class.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Starts with every field absent: primitives hold 0 or false with their bits clear, and the
     * references are null.
     */
    public Context() {
        this.__isset_bit_vector = new BitSet(7);
        this.optionals = new _Fields[]{_Fields.POI_ID, _Fields.ACCOUNT_ID, _Fields.UNION_ID, _Fields.DEVICE_ID, _Fields.DEVICE_TYPE, _Fields.VERSION, _Fields.CONFIG_VERSION, _Fields.IP_ADDRESS, _Fields.MAC_ADDRESS, _Fields.MOCK, _Fields.MOCK_TOKEN, _Fields.EXTRA};
    }

    /**
     * Copies other field by field so the new instance has the same presence state; a null other
     * throws NullPointerException on the first access to its bit set.
     */
    public Context(Context other) {
        this.__isset_bit_vector = new BitSet(7);
        this.optionals = new _Fields[]{_Fields.POI_ID, _Fields.ACCOUNT_ID, _Fields.UNION_ID, _Fields.DEVICE_ID, _Fields.DEVICE_TYPE, _Fields.VERSION, _Fields.CONFIG_VERSION, _Fields.IP_ADDRESS, _Fields.MAC_ADDRESS, _Fields.MOCK, _Fields.MOCK_TOKEN, _Fields.EXTRA};
        // The bit set is cleared and then OR-ed with other's bits, giving an exact copy of the
        // seven presence flags, so a primitive that is absent in other stays absent here even
        // though its stored value is copied below.
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        // Primitive values are copied whether or not their bit is set; only the bit decides
        // whether they count.
        this.poiId = other.poiId;
        this.accountId = other.accountId;
        // Strings are shared rather than duplicated, which is enough because String is immutable;
        // a null unionId is left null here too.
        if (other.isSetUnionId()) {
            this.unionId = other.unionId;
        }

        this.deviceId = other.deviceId;
        this.deviceType = other.deviceType;
        this.version = other.version;
        this.configVersion = other.configVersion;
        if (other.isSetIpAddress()) {
            this.ipAddress = other.ipAddress;
        }

        if (other.isSetMacAddress()) {
            this.macAddress = other.macAddress;
        }

        this.mock = other.mock;
        if (other.isSetMockToken()) {
            this.mockToken = other.mockToken;
        }

        // extra gets a fresh HashMap filled entry by entry, so later puts or removes on either
        // instance's map do not show in the other; the key and value strings themselves are
        // shared. An empty map in other yields an empty but still present map here.
        if (other.isSetExtra()) {
            Map<String, String> extraCopy = new HashMap();
            Iterator entries = other.extra.entrySet().iterator();

            while(entries.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry)entries.next();
                extraCopy.put(entry.getKey(), entry.getValue());
            }

            this.extra = extraCopy;
        }

    }

    /**
     * Returns a separate instance through the copy constructor, with extra duplicated as described
     * there.
     */
    public Context deepCopy() {
        return new Context(this);
    }

    /**
     * Returns the instance to the state the no-arg constructor gives: each primitive has its bit
     * cleared and its value zeroed, and each reference is set to null, which also makes it absent.
     */
    public void clear() {
        this.setPoiIdIsSet(false);
        this.poiId = 0;
        this.setAccountIdIsSet(false);
        this.accountId = 0;
        this.unionId = null;
        this.setDeviceIdIsSet(false);
        this.deviceId = 0;
        this.setDeviceTypeIsSet(false);
        this.deviceType = 0;
        this.setVersionIsSet(false);
        this.version = 0;
        this.setConfigVersionIsSet(false);
        this.configVersion = 0L;
        this.ipAddress = null;
        this.macAddress = null;
        this.setMockIsSet(false);
        this.mock = false;
        this.mockToken = null;
        this.extra = null;
    }

    public int getPoiId() {
        return this.poiId;
    }

    /**
     * Stores the value and sets bit 0, then returns this so calls can be chained, for example new
     * Context().setPoiId(3).setDeviceId(8).
     */
    public Context setPoiId(int poiId) {
        this.poiId = poiId;
        this.setPoiIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the stored value stays. After setPoiId(7) and unsetPoiId(),
     * getPoiId() still returns 7 but isSetPoiId() is false, so write leaves the field out and
     * equals ignores it.
     */
    public void unsetPoiId() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetPoiId() {
        return this.__isset_bit_vector.get(0);
    }

    /**
     * Changes presence without touching the value; setPoiIdIsSet(true) on a new instance makes
     * poiId present with value 0. accountId, deviceId, deviceType, version, configVersion and mock
     * follow the same pattern with bits 1 to 6.
     */
    public void setPoiIdIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    public int getAccountId() {
        return this.accountId;
    }

    public Context setAccountId(int accountId) {
        this.accountId = accountId;
        this.setAccountIdIsSet(true);
        return this;
    }

    public void unsetAccountId() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetAccountId() {
        return this.__isset_bit_vector.get(1);
    }

    public void setAccountIdIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public String getUnionId() {
        return this.unionId;
    }

    /**
     * Presence of unionId is just non-null, so setUnionId(null) leaves the field absent and any
     * non-null string makes it present.
     */
    public Context setUnionId(String unionId) {
        this.unionId = unionId;
        return this;
    }

    public void unsetUnionId() {
        this.unionId = null;
    }

    public boolean isSetUnionId() {
        return this.unionId != null;
    }

    /**
     * Only false has an effect, nulling the field; true does nothing because a string becomes
     * present only by holding a value. The read methods call it with true after storing a string,
     * where it changes nothing.
     */
    public void setUnionIdIsSet(boolean value) {
        if (!value) {
            this.unionId = null;
        }

    }

    public int getDeviceId() {
        return this.deviceId;
    }

    public Context setDeviceId(int deviceId) {
        this.deviceId = deviceId;
        this.setDeviceIdIsSet(true);
        return this;
    }

    public void unsetDeviceId() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetDeviceId() {
        return this.__isset_bit_vector.get(2);
    }

    public void setDeviceIdIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public int getDeviceType() {
        return this.deviceType;
    }

    public Context setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        this.setDeviceTypeIsSet(true);
        return this;
    }

    public void unsetDeviceType() {
        this.__isset_bit_vector.clear(3);
    }

    public boolean isSetDeviceType() {
        return this.__isset_bit_vector.get(3);
    }

    public void setDeviceTypeIsSet(boolean value) {
        this.__isset_bit_vector.set(3, value);
    }

    public int getVersion() {
        return this.version;
    }

    public Context setVersion(int version) {
        this.version = version;
        this.setVersionIsSet(true);
        return this;
    }

    public void unsetVersion() {
        this.__isset_bit_vector.clear(4);
    }

    public boolean isSetVersion() {
        return this.__isset_bit_vector.get(4);
    }

    public void setVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(4, value);
    }

    public long getConfigVersion() {
        return this.configVersion;
    }

    public Context setConfigVersion(long configVersion) {
        this.configVersion = configVersion;
        this.setConfigVersionIsSet(true);
        return this;
    }

    public void unsetConfigVersion() {
        this.__isset_bit_vector.clear(5);
    }

    public boolean isSetConfigVersion() {
        return this.__isset_bit_vector.get(5);
    }

    public void setConfigVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(5, value);
    }

    public String getIpAddress() {
        return this.ipAddress;
    }

    public Context setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
        return this;
    }

    public void unsetIpAddress() {
        this.ipAddress = null;
    }

    public boolean isSetIpAddress() {
        return this.ipAddress != null;
    }

    public void setIpAddressIsSet(boolean value) {
        if (!value) {
            this.ipAddress = null;
        }

    }

    public String getMacAddress() {
        return this.macAddress;
    }

    public Context setMacAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    public void unsetMacAddress() {
        this.macAddress = null;
    }

    public boolean isSetMacAddress() {
        return this.macAddress != null;
    }

    public void setMacAddressIsSet(boolean value) {
        if (!value) {
            this.macAddress = null;
        }

    }

    public boolean isMock() {
        return this.mock;
    }

    public Context setMock(boolean mock) {
        this.mock = mock;
        this.setMockIsSet(true);
        return this;
    }

    public void unsetMock() {
        this.__isset_bit_vector.clear(6);
    }

    public boolean isSetMock() {
        return this.__isset_bit_vector.get(6);
    }

    public void setMockIsSet(boolean value) {
        this.__isset_bit_vector.set(6, value);
    }

    public String getMockToken() {
        return this.mockToken;
    }

    public Context setMockToken(String mockToken) {
        this.mockToken = mockToken;
        return this;
    }

    public void unsetMockToken() {
        this.mockToken = null;
    }

    public boolean isSetMockToken() {
        return this.mockToken != null;
    }

    public void setMockTokenIsSet(boolean value) {
        if (!value) {
            this.mockToken = null;
        }

    }

    /**
     * Counts entries, giving 0 both when extra is null and when it is an empty map, so the size
     * alone cannot tell absent from present-but-empty; isSetExtra does that.
     */
    public int getExtraSize() {
        return this.extra == null ? 0 : this.extra.size();
    }

    /**
     * Creates the map on first use, so the first put also makes extra present. A repeated key
     * replaces the earlier value, as HashMap.put does.
     */
    public void putToExtra(String key, String val) {
        if (this.extra == null) {
            this.extra = new HashMap();
        }

        this.extra.put(key, val);
    }

    /**
     * Returns the live map or null, not a copy; changes through the result change this instance.
     */
    public Map<String, String> getExtra() {
        return this.extra;
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes show here and are
     * written out; null makes extra absent.
     */
    public Context setExtra(Map<String, String> extra) {
        this.extra = extra;
        return this;
    }

    public void unsetExtra() {
        this.extra = null;
    }

    public boolean isSetExtra() {
        return this.extra != null;
    }

    public void setExtraIsSet(boolean value) {
        if (!value) {
            this.extra = null;
        }

    }

    /**
     * Generic setter keyed by _Fields. A null value unsets the field through its unset method,
     * which for primitives only clears the bit. Otherwise the value is cast to the field's boxed
     * type, so passing a Long for POI_ID throws ClassCastException. A null field makes the switch
     * throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch(field) {
            case POI_ID:
                if (value == null) {
                    this.unsetPoiId();
                } else {
                    this.setPoiId((Integer)value);
                }
                break;
            case ACCOUNT_ID:
                if (value == null) {
                    this.unsetAccountId();
                } else {
                    this.setAccountId((Integer)value);
                }
                break;
            case UNION_ID:
                if (value == null) {
                    this.unsetUnionId();
                } else {
                    this.setUnionId((String)value);
                }
                break;
            case DEVICE_ID:
                if (value == null) {
                    this.unsetDeviceId();
                } else {
                    this.setDeviceId((Integer)value);
                }
                break;
            case DEVICE_TYPE:
                if (value == null) {
                    this.unsetDeviceType();
                } else {
                    this.setDeviceType((Integer)value);
                }
                break;
            case VERSION:
                if (value == null) {
                    this.unsetVersion();
                } else {
                    this.setVersion((Integer)value);
                }
                break;
            case CONFIG_VERSION:
                if (value == null) {
                    this.unsetConfigVersion();
                } else {
                    this.setConfigVersion((Long)value);
                }
                break;
            case IP_ADDRESS:
                if (value == null) {
                    this.unsetIpAddress();
                } else {
                    this.setIpAddress((String)value);
                }
                break;
            case MAC_ADDRESS:
                if (value == null) {
                    this.unsetMacAddress();
                } else {
                    this.setMacAddress((String)value);
                }
                break;
            case MOCK:
                if (value == null) {
                    this.unsetMock();
                } else {
                    this.setMock((Boolean)value);
                }
                break;
            case MOCK_TOKEN:
                if (value == null) {
                    this.unsetMockToken();
                } else {
                    this.setMockToken((String)value);
                }
                break;
            case EXTRA:
                if (value == null) {
                    this.unsetExtra();
                } else {
                    // The map is stored by reference, the same as setExtra.
                    this.setExtra((Map)value);
                }
        }

    }

    /**
     * Returns primitives boxed, and returns them even when absent, so an unset poiId comes back as
     * 0; isSet is what tells absence. A null field throws NullPointerException from the switch.
     */
    public Object getFieldValue(_Fields field) {
        switch(field) {
            case POI_ID:
                return this.getPoiId();
            case ACCOUNT_ID:
                return this.getAccountId();
            case UNION_ID:
                return this.getUnionId();
            case DEVICE_ID:
                return this.getDeviceId();
            case DEVICE_TYPE:
                return this.getDeviceType();
            case VERSION:
                return this.getVersion();
            case CONFIG_VERSION:
                return this.getConfigVersion();
            case IP_ADDRESS:
                return this.getIpAddress();
            case MAC_ADDRESS:
                return this.getMacAddress();
            case MOCK:
                return this.isMock();
            case MOCK_TOKEN:
                return this.getMockToken();
            case EXTRA:
                return this.getExtra();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Unlike getFieldValue, a null field is rejected up front with IllegalArgumentException.
     */
    public boolean isSet(_Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case POI_ID:
                    return this.isSetPoiId();
                case ACCOUNT_ID:
                    return this.isSetAccountId();
                case UNION_ID:
                    return this.isSetUnionId();
                case DEVICE_ID:
                    return this.isSetDeviceId();
                case DEVICE_TYPE:
                    return this.isSetDeviceType();
                case VERSION:
                    return this.isSetVersion();
                case CONFIG_VERSION:
                    return this.isSetConfigVersion();
                case IP_ADDRESS:
                    return this.isSetIpAddress();
                case MAC_ADDRESS:
                    return this.isSetMacAddress();
                case MOCK:
                    return this.isSetMock();
                case MOCK_TOKEN:
                    return this.isSetMockToken();
                case EXTRA:
                    return this.isSetExtra();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Anything that is not a Context, including null, is unequal; otherwise the typed overload
     * decides.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof Context ? this.equals((Context)that) : false);
    }

    /**
     * Walks the fields in id order. For each, if neither side has it present the field is skipped;
     * if only one has it the result is false; if both do the values must match. Stored values of
     * absent fields are never compared: two instances whose poiId holds 3 and 9 but whose bits are
     * both clear are equal on poiId.
     */
    public boolean equals(Context that) {
        if (that == null) {
            return false;
        } else {
            boolean thisPresent = this.isSetPoiId();
            boolean thatPresent = that.isSetPoiId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.poiId != that.poiId) {
                    return false;
                }
            }

            thisPresent = this.isSetAccountId();
            thatPresent = that.isSetAccountId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.accountId != that.accountId) {
                    return false;
                }
            }

            thisPresent = this.isSetUnionId();
            thatPresent = that.isSetUnionId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                // Both sides are present here, which for strings means non-null, so calling equals
                // on this.unionId cannot hit null. The same holds for the other string fields and
                // extra below.
                if (!this.unionId.equals(that.unionId)) {
                    return false;
                }
            }

            thisPresent = this.isSetDeviceId();
            thatPresent = that.isSetDeviceId();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.deviceId != that.deviceId) {
                    return false;
                }
            }

            thisPresent = this.isSetDeviceType();
            thatPresent = that.isSetDeviceType();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.deviceType != that.deviceType) {
                    return false;
                }
            }

            thisPresent = this.isSetVersion();
            thatPresent = that.isSetVersion();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.version != that.version) {
                    return false;
                }
            }

            thisPresent = this.isSetConfigVersion();
            thatPresent = that.isSetConfigVersion();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.configVersion != that.configVersion) {
                    return false;
                }
            }

            thisPresent = this.isSetIpAddress();
            thatPresent = that.isSetIpAddress();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (!this.ipAddress.equals(that.ipAddress)) {
                    return false;
                }
            }

            thisPresent = this.isSetMacAddress();
            thatPresent = that.isSetMacAddress();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (!this.macAddress.equals(that.macAddress)) {
                    return false;
                }
            }

            thisPresent = this.isSetMock();
            thatPresent = that.isSetMock();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (this.mock != that.mock) {
                    return false;
                }
            }

            thisPresent = this.isSetMockToken();
            thatPresent = that.isSetMockToken();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                if (!this.mockToken.equals(that.mockToken)) {
                    return false;
                }
            }

            thisPresent = this.isSetExtra();
            thatPresent = that.isSetExtra();
            if (thisPresent || thatPresent) {
                if (!thisPresent || !thatPresent) {
                    return false;
                }

                // Map equality by content, so two separate maps with the same entries match
                // regardless of insertion order.
                if (!this.extra.equals(that.extra)) {
                    return false;
                }
            }

            return true;
        }
    }

    /**
     * Returns 0 for every instance, which meets the hashCode contract with equals since equal
     * objects get equal hashes.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name when the runtime classes differ. Otherwise fields are compared in id
     * order: presence first, then value when both are present, and the first difference decides.
     * Absent sorts before present because Boolean false compares below true; for example, a with
     * poiId absent and b with poiId 1 gives a negative result before any other field is examined.
     * A null other throws NullPointerException.
     */
    public int compareTo(Context other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            // When presence matches, this.isSetPoiId() alone decides whether to compare values,
            // since other has the same state; each later field repeats this two-step check.
            lastComparison = Boolean.valueOf(this.isSetPoiId()).compareTo(other.isSetPoiId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetPoiId()) {
                    lastComparison = TBaseHelper.compareTo(this.poiId, other.poiId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetAccountId()).compareTo(other.isSetAccountId());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetAccountId()) {
                        lastComparison = TBaseHelper.compareTo(this.accountId, other.accountId);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetUnionId()).compareTo(other.isSetUnionId());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetUnionId()) {
                            lastComparison = TBaseHelper.compareTo(this.unionId, other.unionId);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetDeviceId()).compareTo(other.isSetDeviceId());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetDeviceId()) {
                                lastComparison = TBaseHelper.compareTo(this.deviceId, other.deviceId);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetDeviceType()).compareTo(other.isSetDeviceType());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetDeviceType()) {
                                    lastComparison = TBaseHelper.compareTo(this.deviceType, other.deviceType);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetVersion()).compareTo(other.isSetVersion());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetVersion()) {
                                        lastComparison = TBaseHelper.compareTo(this.version, other.version);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetConfigVersion()).compareTo(other.isSetConfigVersion());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetConfigVersion()) {
                                            lastComparison = TBaseHelper.compareTo(this.configVersion, other.configVersion);
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            }
                                        }

                                        lastComparison = Boolean.valueOf(this.isSetIpAddress()).compareTo(other.isSetIpAddress());
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        } else {
                                            if (this.isSetIpAddress()) {
                                                lastComparison = TBaseHelper.compareTo(this.ipAddress, other.ipAddress);
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                }
                                            }

                                            lastComparison = Boolean.valueOf(this.isSetMacAddress()).compareTo(other.isSetMacAddress());
                                            if (lastComparison != 0) {
                                                return lastComparison;
                                            } else {
                                                if (this.isSetMacAddress()) {
                                                    lastComparison = TBaseHelper.compareTo(this.macAddress, other.macAddress);
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    }
                                                }

                                                lastComparison = Boolean.valueOf(this.isSetMock()).compareTo(other.isSetMock());
                                                if (lastComparison != 0) {
                                                    return lastComparison;
                                                } else {
                                                    if (this.isSetMock()) {
                                                        lastComparison = TBaseHelper.compareTo(this.mock, other.mock);
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        }
                                                    }

                                                    lastComparison = Boolean.valueOf(this.isSetMockToken()).compareTo(other.isSetMockToken());
                                                    if (lastComparison != 0) {
                                                        return lastComparison;
                                                    } else {
                                                        if (this.isSetMockToken()) {
                                                            lastComparison = TBaseHelper.compareTo(this.mockToken, other.mockToken);
                                                            if (lastComparison != 0) {
                                                                return lastComparison;
                                                            }
                                                        }

                                                        lastComparison = Boolean.valueOf(this.isSetExtra()).compareTo(other.isSetExtra());
                                                        if (lastComparison != 0) {
                                                            return lastComparison;
                                                        } else {
                                                            if (this.isSetExtra()) {
                                                                // Map ordering is delegated to
                                                                // TBaseHelper.compareTo.
                                                                lastComparison = TBaseHelper.compareTo(this.extra, other.extra);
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
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for ids other than 1 to 12.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is looked up by whatever iprot.getScheme() returns. Only StandardScheme and TupleScheme
     * are registered, so any other key gives null and a NullPointerException here.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    /**
     * Chooses the scheme the same way read does, so a protocol whose getScheme() result is not one
     * of the two registered classes fails here in the same way.
     */
    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * Lists only present fields in id order, joined with ", ". For example, poiId 5 and mock true
     * give "Context(poiId:5, mock:true)", and an instance with nothing present gives "Context()".
     * The first flag keeps a separator off the first entry written.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("Context(");
        boolean first = true;
        if (this.isSetPoiId()) {
            sb.append("poiId:");
            sb.append(this.poiId);
            first = false;
        }

        if (this.isSetAccountId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("accountId:");
            sb.append(this.accountId);
            first = false;
        }

        if (this.isSetUnionId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("unionId:");
            if (this.unionId == null) {
                sb.append("null");
            } else {
                sb.append(this.unionId);
            }

            first = false;
        }

        if (this.isSetDeviceId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("deviceId:");
            sb.append(this.deviceId);
            first = false;
        }

        if (this.isSetDeviceType()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("deviceType:");
            sb.append(this.deviceType);
            first = false;
        }

        if (this.isSetVersion()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("version:");
            sb.append(this.version);
            first = false;
        }

        if (this.isSetConfigVersion()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("configVersion:");
            sb.append(this.configVersion);
            first = false;
        }

        if (this.isSetIpAddress()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("ipAddress:");
            if (this.ipAddress == null) {
                sb.append("null");
            } else {
                sb.append(this.ipAddress);
            }

            first = false;
        }

        if (this.isSetMacAddress()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("macAddress:");
            if (this.macAddress == null) {
                sb.append("null");
            } else {
                sb.append(this.macAddress);
            }

            first = false;
        }

        if (this.isSetMock()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("mock:");
            sb.append(this.mock);
            first = false;
        }

        if (this.isSetMockToken()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("mockToken:");
            if (this.mockToken == null) {
                sb.append("null");
            } else {
                sb.append(this.mockToken);
            }

            first = false;
        }

        if (this.isSetExtra()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("extra:");
            if (this.extra == null) {
                sb.append("null");
            } else {
                sb.append(this.extra);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Performs no checks, so any mix of present and absent fields passes. Both standard read and
     * write call it.
     */
    public void validate() throws TException {
    }

    /**
     * Java serialization stores the Thrift form instead of the default field layout: the object is
     * written through a TCompactProtocol over the stream, and write picks the scheme from that
     * protocol. A TException is wrapped in IOException so ObjectOutputStream callers see an
     * ordinary I/O failure.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Deserialization does not run the constructors, so __isset_bit_vector starts null and must be
     * created before read sets any bit; a BitSet grows past its initial size as bits are set.
     * Fields missing from the stream stay at their Java defaults, and a TException surfaces as
     * IOException.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    static {
        // Registration runs once when the class is initialized, before any read or write can look
        // a scheme up. Both factories are keyed by scheme class rather than by protocol, so any
        // protocol reporting one of these two classes finds a factory.
        schemes.put(StandardScheme.class, new ContextStandardSchemeFactory());
        schemes.put(TupleScheme.class, new ContextTupleSchemeFactory());
        // An EnumMap keeps entries in _Fields order. Each entry repeats the name and value type
        // code from the matching descriptor above, and all twelve use the same requirement code,
        // 2.
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap(_Fields.class);
        tmpMap.put(Context._Fields.POI_ID, new FieldMetaData("poiId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(Context._Fields.ACCOUNT_ID, new FieldMetaData("accountId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(Context._Fields.UNION_ID, new FieldMetaData("unionId", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(Context._Fields.DEVICE_ID, new FieldMetaData("deviceId", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(Context._Fields.DEVICE_TYPE, new FieldMetaData("deviceType", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(Context._Fields.VERSION, new FieldMetaData("version", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(Context._Fields.CONFIG_VERSION, new FieldMetaData("configVersion", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(Context._Fields.IP_ADDRESS, new FieldMetaData("ipAddress", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(Context._Fields.MAC_ADDRESS, new FieldMetaData("macAddress", (byte)2, new FieldValueMetaData((byte)11)));
        tmpMap.put(Context._Fields.MOCK, new FieldMetaData("mock", (byte)2, new FieldValueMetaData((byte)2)));
        tmpMap.put(Context._Fields.MOCK_TOKEN, new FieldMetaData("mockToken", (byte)2, new FieldValueMetaData((byte)11)));
        // extra's metadata describes a map whose keys and values both carry code 11, the code the
        // standard read checks before readString.
        tmpMap.put(Context._Fields.EXTRA, new FieldMetaData("extra", (byte)2, new MapMetaData((byte)13, new FieldValueMetaData((byte)11), new FieldValueMetaData((byte)11))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // The unmodifiable view is published so callers cannot add or change entries, and it is
        // registered for lookup by struct class.
        FieldMetaData.addStructMetaDataMap(Context.class, metaDataMap);
    }

    /**
     * Compact wire form with no field ids, type codes or stop marker: a presence mask, then the
     * present values back to back. Because nothing on the wire names a field, writer and reader
     * must agree on field count and order.
     */
    private static class ContextTupleScheme extends TupleScheme<Context> {
        private ContextTupleScheme() {
        }

        public void write(TProtocol prot, Context struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Built from the isSet methods at write time, so string and map fields get bits here
            // even though the instance's own bit set tracks only the seven primitives.
            BitSet setFields = new BitSet();
            if (struct.isSetPoiId()) {
                setFields.set(0);
            }

            if (struct.isSetAccountId()) {
                setFields.set(1);
            }

            if (struct.isSetUnionId()) {
                setFields.set(2);
            }

            if (struct.isSetDeviceId()) {
                setFields.set(3);
            }

            if (struct.isSetDeviceType()) {
                setFields.set(4);
            }

            if (struct.isSetVersion()) {
                setFields.set(5);
            }

            if (struct.isSetConfigVersion()) {
                setFields.set(6);
            }

            if (struct.isSetIpAddress()) {
                setFields.set(7);
            }

            if (struct.isSetMacAddress()) {
                setFields.set(8);
            }

            if (struct.isSetMock()) {
                setFields.set(9);
            }

            if (struct.isSetMockToken()) {
                setFields.set(10);
            }

            if (struct.isSetExtra()) {
                setFields.set(11);
            }

            // The bit count 12 must equal the count passed to iprot.readBitSet in read and the number of
            // _Fields constants. Adding a field means raising both. Bits are field id minus one;
            // for example, only poiId and extra set gives bits 0 and 11.
            oprot.writeBitSet(setFields, 12);
            // Values follow the mask in the same order as the bits, which is the order read
            // consumes them; a value written out of order would be read into the wrong field.
            if (struct.isSetPoiId()) {
                oprot.writeI32(struct.poiId);
            }

            if (struct.isSetAccountId()) {
                oprot.writeI32(struct.accountId);
            }

            if (struct.isSetUnionId()) {
                oprot.writeString(struct.unionId);
            }

            if (struct.isSetDeviceId()) {
                oprot.writeI32(struct.deviceId);
            }

            if (struct.isSetDeviceType()) {
                oprot.writeI32(struct.deviceType);
            }

            if (struct.isSetVersion()) {
                oprot.writeI32(struct.version);
            }

            if (struct.isSetConfigVersion()) {
                oprot.writeI64(struct.configVersion);
            }

            if (struct.isSetIpAddress()) {
                oprot.writeString(struct.ipAddress);
            }

            if (struct.isSetMacAddress()) {
                oprot.writeString(struct.macAddress);
            }

            if (struct.isSetMock()) {
                oprot.writeBool(struct.mock);
            }

            if (struct.isSetMockToken()) {
                oprot.writeString(struct.mockToken);
            }

            // Declared outside the loop because the for statement's update clause writes value
            // after each iteration's body.
            String key;
            String value;
            Iterator entries;
            Entry entry;
            // extra is written as an entry count followed by key and value strings alternating;
            // unlike the standard scheme, no key or value type codes are written. The loop body
            // writes the key and fetches the value, and the update clause then writes that value,
            // so each pair goes out key first. An empty map writes only the count 0.
            if (struct.isSetExtra()) {
                oprot.writeI32(struct.extra.size());
                for(entries = struct.extra.entrySet().iterator(); entries.hasNext(); oprot.writeString(value)) {
                    entry = (Entry)entries.next();
                    key = (String)entry.getKey();
                    oprot.writeString(key);
                    value = (String)entry.getValue();
                }
            }

        }

        /**
         * Reads the 12-bit mask, then each flagged value in the writer's order. Fields whose bits
         * are clear are not touched, so reading into a reused instance keeps their earlier values.
         */
        public void read(TProtocol prot, Context struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            BitSet incoming = iprot.readBitSet(12);
            if (incoming.get(0)) {
                // Assigning the field directly skips the setter, so the bit is set explicitly on
                // the next line; without it the value would be read but treated as absent.
                struct.poiId = iprot.readI32();
                struct.setPoiIdIsSet(true);
            }

            if (incoming.get(1)) {
                struct.accountId = iprot.readI32();
                struct.setAccountIdIsSet(true);
            }

            if (incoming.get(2)) {
                struct.unionId = iprot.readString();
                // For strings the assignment itself makes the field present; this call with true
                // changes nothing.
                struct.setUnionIdIsSet(true);
            }

            if (incoming.get(3)) {
                struct.deviceId = iprot.readI32();
                struct.setDeviceIdIsSet(true);
            }

            if (incoming.get(4)) {
                struct.deviceType = iprot.readI32();
                struct.setDeviceTypeIsSet(true);
            }

            if (incoming.get(5)) {
                struct.version = iprot.readI32();
                struct.setVersionIsSet(true);
            }

            if (incoming.get(6)) {
                struct.configVersion = iprot.readI64();
                struct.setConfigVersionIsSet(true);
            }

            if (incoming.get(7)) {
                struct.ipAddress = iprot.readString();
                struct.setIpAddressIsSet(true);
            }

            if (incoming.get(8)) {
                struct.macAddress = iprot.readString();
                struct.setMacAddressIsSet(true);
            }

            if (incoming.get(9)) {
                struct.mock = iprot.readBool();
                struct.setMockIsSet(true);
            }

            if (incoming.get(10)) {
                struct.mockToken = iprot.readString();
                struct.setMockTokenIsSet(true);
            }

            if (incoming.get(11)) {
                // The count is the only map header in this wire form; both type codes are supplied
                // locally as 11 to match the strings write sends.
                TMap mapHeader = new TMap((byte)11, (byte)11, iprot.readI32());
                // Capacity is twice mapHeader.size, the same value that bounds the loop; a count of 3
                // gives 6. A negative count makes the HashMap constructor throw
                // IllegalArgumentException. A repeated key keeps its last value, leaving fewer
                // entries than the count.
                struct.extra = new HashMap(mapHeader.size * 2);

                for(int i = 0; i < mapHeader.size; ++i) {
                    String key = iprot.readString();
                    String value = iprot.readString();
                    struct.extra.put(key, value);
                }

                struct.setExtraIsSet(true);
            }

        }
    }

    /**
     * Returns a new ContextTupleScheme on every call.
     */
    private static class ContextTupleSchemeFactory implements SchemeFactory {
        private ContextTupleSchemeFactory() {
        }

        public ContextTupleScheme getScheme() {
            return new ContextTupleScheme();
        }
    }

    /**
     * Tagged wire form: each present field is written with its id and type code, and the reader
     * dispatches on both, so fields may arrive in any order.
     */
    private static class ContextStandardScheme extends StandardScheme<Context> {
        private ContextStandardScheme() {
        }

        /**
         * Fields are read in whatever order they arrive, until one whose type is 0. The struct is not
         * cleared first, so fields missing from the input keep their prior values and isset state.
         */
        public void read(TProtocol iprot, Context struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                // Each field header gives an id and a type code; type 0 is the stop that write
                // emits last.
                TField field = iprot.readFieldBegin();
                // iprot.readStructEnd() and validate both run before returning.
                if (field.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                TMap mapHeader;
                String key;
                String value;
                // Each id stores its field only when field.type equals the code in that field's
                // descriptor, for example 8 for poiId or 13 for extra. Any other code goes to
                // TProtocolUtil.skip and the member stays as it was. Ids outside 1 to 12 take the
                // default branch the same way, so they do not stop the read.
                switch(field.id) {
                    case 1:
                        if (field.type == 8) {
                            struct.poiId = iprot.readI32();
                            struct.setPoiIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 2:
                        if (field.type == 8) {
                            struct.accountId = iprot.readI32();
                            struct.setAccountIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 3:
                        if (field.type == 11) {
                            struct.unionId = iprot.readString();
                            struct.setUnionIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 4:
                        if (field.type == 8) {
                            struct.deviceId = iprot.readI32();
                            struct.setDeviceIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 5:
                        if (field.type == 8) {
                            struct.deviceType = iprot.readI32();
                            struct.setDeviceTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 6:
                        if (field.type == 8) {
                            struct.version = iprot.readI32();
                            struct.setVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 7:
                        if (field.type == 10) {
                            struct.configVersion = iprot.readI64();
                            struct.setConfigVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 8:
                        if (field.type == 11) {
                            struct.ipAddress = iprot.readString();
                            struct.setIpAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 9:
                        if (field.type == 11) {
                            struct.macAddress = iprot.readString();
                            struct.setMacAddressIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 10:
                        if (field.type == 2) {
                            struct.mock = iprot.readBool();
                            struct.setMockIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 11:
                        if (field.type == 11) {
                            struct.mockToken = iprot.readString();
                            struct.setMockTokenIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    case 12:
                        if (field.type == 13) {
                            mapHeader = iprot.readMapBegin();
                            // A new map replaces any earlier extra rather than merging into it;
                            // mapHeader.size sets both the initial capacity and the number of
                            // key-value pairs read.
                            struct.extra = new HashMap(mapHeader.size * 2);

                            for(int i = 0; i < mapHeader.size; ++i) {
                                key = iprot.readString();
                                value = iprot.readString();
                                struct.extra.put(key, value);
                            }

                            // Closes the map opened by readMapBegin before the field end below.
                            iprot.readMapEnd();
                            struct.setExtraIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, field.type);
                        }
                        break;
                    default:
                        TProtocolUtil.skip(iprot, field.type);
                }

                // Called after every field, including skipped ones, so each field header is
                // matched by a field end before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs first, then present fields are written in id order, each framed by field
         * begin and end, followed by the stop marker and the struct end. Absent fields produce no
         * output at all.
         */
        public void write(TProtocol oprot, Context struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(Context.STRUCT_DESC);
            if (struct.isSetPoiId()) {
                oprot.writeFieldBegin(Context.POI_ID_FIELD_DESC);
                oprot.writeI32(struct.poiId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetAccountId()) {
                oprot.writeFieldBegin(Context.ACCOUNT_ID_FIELD_DESC);
                oprot.writeI32(struct.accountId);
                oprot.writeFieldEnd();
            }

            // A string field is written only when it is non-null; the isSet call tests that same
            // condition.
            if (struct.unionId != null && struct.isSetUnionId()) {
                oprot.writeFieldBegin(Context.UNION_ID_FIELD_DESC);
                oprot.writeString(struct.unionId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDeviceId()) {
                oprot.writeFieldBegin(Context.DEVICE_ID_FIELD_DESC);
                oprot.writeI32(struct.deviceId);
                oprot.writeFieldEnd();
            }

            if (struct.isSetDeviceType()) {
                oprot.writeFieldBegin(Context.DEVICE_TYPE_FIELD_DESC);
                oprot.writeI32(struct.deviceType);
                oprot.writeFieldEnd();
            }

            if (struct.isSetVersion()) {
                oprot.writeFieldBegin(Context.VERSION_FIELD_DESC);
                oprot.writeI32(struct.version);
                oprot.writeFieldEnd();
            }

            if (struct.isSetConfigVersion()) {
                oprot.writeFieldBegin(Context.CONFIG_VERSION_FIELD_DESC);
                oprot.writeI64(struct.configVersion);
                oprot.writeFieldEnd();
            }

            if (struct.ipAddress != null && struct.isSetIpAddress()) {
                oprot.writeFieldBegin(Context.IP_ADDRESS_FIELD_DESC);
                oprot.writeString(struct.ipAddress);
                oprot.writeFieldEnd();
            }

            if (struct.macAddress != null && struct.isSetMacAddress()) {
                oprot.writeFieldBegin(Context.MAC_ADDRESS_FIELD_DESC);
                oprot.writeString(struct.macAddress);
                oprot.writeFieldEnd();
            }

            if (struct.isSetMock()) {
                oprot.writeFieldBegin(Context.MOCK_FIELD_DESC);
                oprot.writeBool(struct.mock);
                oprot.writeFieldEnd();
            }

            if (struct.mockToken != null && struct.isSetMockToken()) {
                oprot.writeFieldBegin(Context.MOCK_TOKEN_FIELD_DESC);
                oprot.writeString(struct.mockToken);
                oprot.writeFieldEnd();
            }

            if (struct.extra != null && struct.isSetExtra()) {
                oprot.writeFieldBegin(Context.EXTRA_FIELD_DESC);
                // The map header records key type, value type and entry count; the standard read
                // gets the count back from readMapBegin. Entries follow as key then value strings
                // in the map's iteration order, which for a HashMap is unspecified.
                oprot.writeMapBegin(new TMap((byte)11, (byte)11, struct.extra.size()));
                Iterator entries = struct.extra.entrySet().iterator();

                while(entries.hasNext()) {
                    Entry entry = (Entry)entries.next();
                    String key = (String)entry.getKey();
                    oprot.writeString(key);
                    String value = (String)entry.getValue();
                    oprot.writeString(value);
                }

                oprot.writeMapEnd();
                oprot.writeFieldEnd();
            }

            // The stop marker ends the read loop on the receiving side; without it the reader
            // would take the following bytes as another field header.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }

    /**
     * Returns a new ContextStandardScheme on every call.
     */
    private static class ContextStandardSchemeFactory implements SchemeFactory {
        private ContextStandardSchemeFactory() {
        }

        public ContextStandardScheme getScheme() {
            return new ContextStandardScheme();
        }
    }

    /**
     * Maps each field to its wire id and name; the ids 1 to 12 must match the descriptors, the
     * standard read's case labels and findByThriftId, and tuple mask positions are id minus one.
     */
    public static enum _Fields implements TFieldIdEnum {
        POI_ID((short)1, "poiId"),
        ACCOUNT_ID((short)2, "accountId"),
        UNION_ID((short)3, "unionId"),
        DEVICE_ID((short)4, "deviceId"),
        DEVICE_TYPE((short)5, "deviceType"),
        VERSION((short)6, "version"),
        CONFIG_VERSION((short)7, "configVersion"),
        IP_ADDRESS((short)8, "ipAddress"),
        MAC_ADDRESS((short)9, "macAddress"),
        MOCK((short)10, "mock"),
        MOCK_TOKEN((short)11, "mockToken"),
        EXTRA((short)12, "extra");

        /**
         * Filled by the static block below from each constant's field name.
         */
        private static final Map<String, _Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Resolves by explicit switch; any id outside 1 to 12, such as 0 or 13, gives null.
         */
        public static _Fields findByThriftId(int fieldId) {
            switch(fieldId) {
                case 1:
                    return POI_ID;
                case 2:
                    return ACCOUNT_ID;
                case 3:
                    return UNION_ID;
                case 4:
                    return DEVICE_ID;
                case 5:
                    return DEVICE_TYPE;
                case 6:
                    return VERSION;
                case 7:
                    return CONFIG_VERSION;
                case 8:
                    return IP_ADDRESS;
                case 9:
                    return MAC_ADDRESS;
                case 10:
                    return MOCK;
                case 11:
                    return MOCK_TOKEN;
                case 12:
                    return EXTRA;
                default:
                    return null;
            }
        }

        /**
         * Same lookup, but an unknown id throws IllegalArgumentException, for example with the
         * message "Field 13 doesn't exist!".
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            _Fields field = findByThriftId(fieldId);
            if (field == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return field;
            }
        }

        /**
         * Exact, case-sensitive match on the field name: "poiId" finds POI_ID, while "POI_ID" or
         * null gives null.
         */
        public static _Fields findByName(String name) {
            return (_Fields)byName.get(name);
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
            // Runs after all constants exist, since enum constants are created before the rest of
            // the static state; the twelve names are distinct, so no entry is overwritten.
            Iterator fields = EnumSet.allOf(_Fields.class).iterator();

            while(fields.hasNext()) {
                _Fields field = (_Fields)fields.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }
}
