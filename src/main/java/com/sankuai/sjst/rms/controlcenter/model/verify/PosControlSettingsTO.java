/*
 * Holds a settings message made of three lists of URL and quota records, a boolean flag and an int
 * status, and moves it to and from Thrift protocols. Presence is tracked in two ways: a list field
 * counts as set when it is non-null, while each of the two primitives owns a bit in
 * __isset_bit_vector. read and write look up a per-protocol scheme in the static schemes map. The
 * standard scheme walks tagged fields by id, while the tuple scheme sends a five-bit presence mask
 * followed by only the present values. Java serialization goes through the same write and read
 * over a compact protocol.
 */
package com.sankuai.sjst.rms.controlcenter.model.verify;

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
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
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
 * POS控制中心配置项
 */
@SuppressWarnings("all")
public class PosControlSettingsTO implements Serializable, Cloneable, TBase<PosControlSettingsTO, PosControlSettingsTO._Fields> {
    /**
     * 不需要授权的url列表
     */
    public List<UrlTO> noAuthUrls;
    /**
     * 需要授权的url列表
     */
    public List<UrlTO> authUrls;
    /**
     * 额度余数表
     */
    public List<QuotaRemainderTO> quotaRemainders;
    /**
     * 开关降级标签
     */
    public boolean authDegrade;
    /**
     * 租户状态
     */
    public int tenantStatus;
    /**
     * Bit index of authDegrade in __isset_bit_vector. unsetAuthDegrade, isSetAuthDegrade and
     * setAuthDegradeIsSet use the literal 0 instead of this constant, so both must change
     * together.
     */
    private static final int __AUTHDEGRADE_ISSET_ID = 0;
    /**
     * Bit index of tenantStatus; its accessors hard-code 1 to match.
     */
    private static final int __TENANTSTATUS_ISSET_ID = 1;
    /**
     * Presence bits for the primitives only, because false and 0 cannot tell an unset field from a
     * real value; lists use null for that instead.
     */
    private BitSet __isset_bit_vector = new BitSet(2);
    private static final TStruct STRUCT_DESC = new TStruct("PosControlSettingsTO");
    /**
     * Each descriptor's name and id must agree with the matching _Fields constant. Its type byte
     * must agree with the one the standard reader checks in its switch, such as 15 for the three
     * lists.
     */
    private static final TField NO_AUTH_URLS_FIELD_DESC = new TField("noAuthUrls", (byte)15, (short)2);
    private static final TField AUTH_URLS_FIELD_DESC = new TField("authUrls", (byte)15, (short)3);
    private static final TField QUOTA_REMAINDERS_FIELD_DESC = new TField("quotaRemainders", (byte)15, (short)4);
    private static final TField AUTH_DEGRADE_FIELD_DESC = new TField("authDegrade", (byte)2, (short)5);
    private static final TField TENANT_STATUS_FIELD_DESC = new TField("tenantStatus", (byte)8, (short)6);
    /**
     * Keyed by scheme class. read and write fetch the factory with the class the protocol reports,
     * so a protocol whose key is missing here gets null from the lookup and fails with a
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<>();
    /**
     * Filled once in the static block and wrapped unmodifiable, so callers can read the field
     * metadata but cannot change it.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;

    /**
     * Leaves every list null and both presence bits clear, so no field counts as set.
     */
    public PosControlSettingsTO() {
    }

    /**
     * Copies the presence bits first so the primitives keep their set state. It then rebuilds each
     * non-null list element by element through the element copy constructors; null lists stay
     * null, and the primitives are copied even when unset.
     */
    public PosControlSettingsTO(PosControlSettingsTO other) {
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetNoAuthUrls()) {
            List<UrlTO> __this__noAuthUrls = new ArrayList();
            Iterator noAuthUrlsIterator = other.noAuthUrls.iterator();

            while(noAuthUrlsIterator.hasNext()) {
                UrlTO other_element = (UrlTO)noAuthUrlsIterator.next();
                __this__noAuthUrls.add(new UrlTO(other_element));
            }

            this.noAuthUrls = __this__noAuthUrls;
        }

        if (other.isSetAuthUrls()) {
            List<UrlTO> __this__authUrls = new ArrayList();
            Iterator authUrlsIterator = other.authUrls.iterator();

            while(authUrlsIterator.hasNext()) {
                UrlTO other_element = (UrlTO)authUrlsIterator.next();
                __this__authUrls.add(new UrlTO(other_element));
            }

            this.authUrls = __this__authUrls;
        }

        if (other.isSetQuotaRemainders()) {
            List<QuotaRemainderTO> __this__quotaRemainders = new ArrayList();
            Iterator quotaRemaindersIterator = other.quotaRemainders.iterator();

            while(quotaRemaindersIterator.hasNext()) {
                QuotaRemainderTO other_element = (QuotaRemainderTO)quotaRemaindersIterator.next();
                __this__quotaRemainders.add(new QuotaRemainderTO(other_element));
            }

            this.quotaRemainders = __this__quotaRemainders;
        }

        this.authDegrade = other.authDegrade;
        this.tenantStatus = other.tenantStatus;
    }

    /**
     * Stores the three list references as given without copying them, so later changes to the
     * caller's lists show through. Both primitives are marked set even when passed false or 0.
     */
    public PosControlSettingsTO(List<UrlTO> noAuthUrls, List<UrlTO> authUrls, List<QuotaRemainderTO> quotaRemainders, boolean authDegrade, int tenantStatus) {
        this();
        this.noAuthUrls = noAuthUrls;
        this.authUrls = authUrls;
        this.quotaRemainders = quotaRemainders;
        this.authDegrade = authDegrade;
        this.setAuthDegradeIsSet(true);
        this.tenantStatus = tenantStatus;
        this.setTenantStatusIsSet(true);
    }

    /**
     * Goes through the copy constructor, so the copy shares no list object with this instance.
     */
    public PosControlSettingsTO deepCopy() {
        return new PosControlSettingsTO(this);
    }

    /**
     * Returns the instance to the state the no-arg constructor gives: lists null, both bits clear,
     * and the primitives back to false and 0.
     */
    public void clear() {
        this.noAuthUrls = null;
        this.authUrls = null;
        this.quotaRemainders = null;
        this.setAuthDegradeIsSet(false);
        this.authDegrade = false;
        this.setTenantStatusIsSet(false);
        this.tenantStatus = 0;
    }

    /**
     * Counts a null list as empty, so 0 comes back both for an unset list and for an empty one;
     * isSetNoAuthUrls tells the two apart.
     */
    public int getNoAuthUrlsSize() {
        return this.noAuthUrls == null ? 0 : this.noAuthUrls.size();
    }

    /**
     * Unlike the size getter, this returns null rather than an empty iterator when the list is
     * unset, so callers must check before iterating.
     */
    public Iterator<UrlTO> getNoAuthUrlsIterator() {
        return this.noAuthUrls == null ? null : this.noAuthUrls.iterator();
    }

    /**
     * Creates the list lazily on the first add, which also flips isSetNoAuthUrls to true. A null
     * elem is stored as is.
     */
    public void addToNoAuthUrls(UrlTO elem) {
        if (this.noAuthUrls == null) {
            this.noAuthUrls = new ArrayList();
        }

        this.noAuthUrls.add(elem);
    }

    /**
     * Returns the live list, not a copy, so changes made through it alter this instance.
     */
    public List<UrlTO> getNoAuthUrls() {
        return this.noAuthUrls;
    }

    public PosControlSettingsTO setNoAuthUrls(List<UrlTO> noAuthUrls) {
        this.noAuthUrls = noAuthUrls;
        return this;
    }

    public void unsetNoAuthUrls() {
        this.noAuthUrls = null;
    }

    /**
     * A list is present whenever it is non-null; an empty list still counts as set and is written
     * out.
     */
    public boolean isSetNoAuthUrls() {
        return this.noAuthUrls != null;
    }

    /**
     * Only false has an effect, dropping the list. True cannot create a list, so use setNoAuthUrls
     * or addToNoAuthUrls for that.
     */
    public void setNoAuthUrlsIsSet(boolean value) {
        if (!value) {
            this.noAuthUrls = null;
        }

    }

    /**
     * Follows the same null-as-zero rule as getNoAuthUrlsSize.
     */
    public int getAuthUrlsSize() {
        return this.authUrls == null ? 0 : this.authUrls.size();
    }

    public Iterator<UrlTO> getAuthUrlsIterator() {
        return this.authUrls == null ? null : this.authUrls.iterator();
    }

    /**
     * Creates the list lazily on the first add, which makes authUrls count as set.
     */
    public void addToAuthUrls(UrlTO elem) {
        if (this.authUrls == null) {
            this.authUrls = new ArrayList();
        }

        this.authUrls.add(elem);
    }

    public List<UrlTO> getAuthUrls() {
        return this.authUrls;
    }

    public PosControlSettingsTO setAuthUrls(List<UrlTO> authUrls) {
        this.authUrls = authUrls;
        return this;
    }

    public void unsetAuthUrls() {
        this.authUrls = null;
    }

    public boolean isSetAuthUrls() {
        return this.authUrls != null;
    }

    /**
     * Passing true does nothing; the readers call it only after they have assigned the list.
     */
    public void setAuthUrlsIsSet(boolean value) {
        if (!value) {
            this.authUrls = null;
        }

    }

    public int getQuotaRemaindersSize() {
        return this.quotaRemainders == null ? 0 : this.quotaRemainders.size();
    }

    public Iterator<QuotaRemainderTO> getQuotaRemaindersIterator() {
        return this.quotaRemainders == null ? null : this.quotaRemainders.iterator();
    }

    /**
     * Uses the same lazy creation as the other add methods; the first element makes
     * quotaRemainders set.
     */
    public void addToQuotaRemainders(QuotaRemainderTO elem) {
        if (this.quotaRemainders == null) {
            this.quotaRemainders = new ArrayList();
        }

        this.quotaRemainders.add(elem);
    }

    public List<QuotaRemainderTO> getQuotaRemainders() {
        return this.quotaRemainders;
    }

    public PosControlSettingsTO setQuotaRemainders(List<QuotaRemainderTO> quotaRemainders) {
        this.quotaRemainders = quotaRemainders;
        return this;
    }

    public void unsetQuotaRemainders() {
        this.quotaRemainders = null;
    }

    public boolean isSetQuotaRemainders() {
        return this.quotaRemainders != null;
    }

    /**
     * False nulls the list; true leaves it as it is.
     */
    public void setQuotaRemaindersIsSet(boolean value) {
        if (!value) {
            this.quotaRemainders = null;
        }

    }

    /**
     * Returns the stored value whether or not the presence bit is set, so an unset flag reads as
     * false.
     */
    public boolean isAuthDegrade() {
        return this.authDegrade;
    }

    /**
     * Sets the value and its presence bit together, which the tuple writer needs in order to
     * include the flag.
     */
    public PosControlSettingsTO setAuthDegrade(boolean authDegrade) {
        this.authDegrade = authDegrade;
        this.setAuthDegradeIsSet(true);
        return this;
    }

    /**
     * Clears only the bit. The stored boolean stays, and equals, toString and the standard writer
     * still use it.
     */
    public void unsetAuthDegrade() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetAuthDegrade() {
        return this.__isset_bit_vector.get(0);
    }

    public void setAuthDegradeIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Returns 0 for an unset status, which cannot be told apart from a stored 0 without
     * isSetTenantStatus.
     */
    public int getTenantStatus() {
        return this.tenantStatus;
    }

    /**
     * Marks bit 1 so that the tuple writer includes the value.
     */
    public PosControlSettingsTO setTenantStatus(int tenantStatus) {
        this.tenantStatus = tenantStatus;
        this.setTenantStatusIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit; the int keeps its last value.
     */
    public void unsetTenantStatus() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetTenantStatus() {
        return this.__isset_bit_vector.get(1);
    }

    public void setTenantStatusIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's type, so a wrong
     * type throws ClassCastException. A null field makes the switch throw NullPointerException.
     */
    public void setFieldValue(PosControlSettingsTO._Fields field, Object value) {
        switch(field) {
            case NO_AUTH_URLS:
                if (value == null) {
                    this.unsetNoAuthUrls();
                } else {
                    this.setNoAuthUrls((List)value);
                }
                break;
            case AUTH_URLS:
                if (value == null) {
                    this.unsetAuthUrls();
                } else {
                    this.setAuthUrls((List)value);
                }
                break;
            case QUOTA_REMAINDERS:
                if (value == null) {
                    this.unsetQuotaRemainders();
                } else {
                    this.setQuotaRemainders((List)value);
                }
                break;
            case AUTH_DEGRADE:
                if (value == null) {
                    this.unsetAuthDegrade();
                } else {
                    // Unboxes the Boolean and goes through setAuthDegrade, so the presence bit is
                    // set as well.
                    this.setAuthDegrade((Boolean)value);
                }
                break;
            case TENANT_STATUS:
                if (value == null) {
                    this.unsetTenantStatus();
                } else {
                    // Unboxes the Integer the same way and marks it set.
                    this.setTenantStatus((Integer)value);
                }
        }

    }

    /**
     * Primitives come back boxed whatever their presence, so an unset tenantStatus yields Integer
     * 0. Lists come back as the live reference or as null.
     */
    public Object getFieldValue(PosControlSettingsTO._Fields field) {
        Object value;
        switch(field) {
            case NO_AUTH_URLS:
                value = this.getNoAuthUrls();
                break;
            case AUTH_URLS:
                value = this.getAuthUrls();
                break;
            case QUOTA_REMAINDERS:
                value = this.getQuotaRemainders();
                break;
            case AUTH_DEGRADE:
                value = this.isAuthDegrade();
                break;
            case TENANT_STATUS:
                value = this.getTenantStatus();
                break;
            default:
                throw new IllegalStateException();
        }

        return value;
    }

    /**
     * Unlike getFieldValue, a null field is caught up front and reported as
     * IllegalArgumentException.
     */
    public boolean isSet(PosControlSettingsTO._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            boolean result;
            switch(field) {
                case NO_AUTH_URLS:
                    result = this.isSetNoAuthUrls();
                    break;
                case AUTH_URLS:
                    result = this.isSetAuthUrls();
                    break;
                case QUOTA_REMAINDERS:
                    result = this.isSetQuotaRemainders();
                    break;
                case AUTH_DEGRADE:
                    result = this.isSetAuthDegrade();
                    break;
                case TENANT_STATUS:
                    result = this.isSetTenantStatus();
                    break;
                default:
                    throw new IllegalStateException();
            }

            return result;
        }
    }

    /**
     * Any object that is not a PosControlSettingsTO, including null, is unequal; subclasses pass
     * the instanceof test.
     */
    public boolean equals(Object that) {
        return that != null && that instanceof PosControlSettingsTO ? this.equals((PosControlSettingsTO)that) : false;
    }

    /**
     * A list set on one side and null on the other makes the objects unequal. Two set lists are
     * compared with List.equals, element by element.
     */
    public boolean equals(PosControlSettingsTO that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_noAuthUrls = this.isSetNoAuthUrls();
            boolean that_present_noAuthUrls = that.isSetNoAuthUrls();
            if (this_present_noAuthUrls || that_present_noAuthUrls) {
                if (!this_present_noAuthUrls || !that_present_noAuthUrls) {
                    return false;
                }

                if (!this.noAuthUrls.equals(that.noAuthUrls)) {
                    return false;
                }
            }

            boolean this_present_authUrls = this.isSetAuthUrls();
            boolean that_present_authUrls = that.isSetAuthUrls();
            if (this_present_authUrls || that_present_authUrls) {
                if (!this_present_authUrls || !that_present_authUrls) {
                    return false;
                }

                if (!this.authUrls.equals(that.authUrls)) {
                    return false;
                }
            }

            boolean this_present_quotaRemainders = this.isSetQuotaRemainders();
            boolean that_present_quotaRemainders = that.isSetQuotaRemainders();
            if (this_present_quotaRemainders || that_present_quotaRemainders) {
                if (!this_present_quotaRemainders || !that_present_quotaRemainders) {
                    return false;
                }

                if (!this.quotaRemainders.equals(that.quotaRemainders)) {
                    return false;
                }
            }

            // Both present flags are fixed at true, so the boolean is always compared by value and
            // the presence bits play no part; an unset flag equals one set to false.
            boolean this_present_authDegrade = true;
            boolean that_present_authDegrade = true;
            if (this_present_authDegrade || that_present_authDegrade) {
                if (!this_present_authDegrade || !that_present_authDegrade) {
                    return false;
                }

                if (this.authDegrade != that.authDegrade) {
                    return false;
                }
            }

            // Likewise, tenantStatus is compared by value alone, so an unset status and a stored 0
            // are equal here.
            boolean this_present_tenantStatus = true;
            boolean that_present_tenantStatus = true;
            if (this_present_tenantStatus || that_present_tenantStatus) {
                if (!this_present_tenantStatus || !that_present_tenantStatus) {
                    return false;
                }

                if (this.tenantStatus != that.tenantStatus) {
                    return false;
                }
            }

            return true;
        }
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders first by class name when the classes differ, then field by field in id order. For
     * each field an unset value sorts before a set one, because Boolean false compares below true.
     * Example: this with noAuthUrls null and other with a list gives -1 at the first step. Unlike
     * equals, the presence bits of the primitives do take part here.
     */
    public int compareTo(PosControlSettingsTO other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetNoAuthUrls()).compareTo(other.isSetNoAuthUrls());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetNoAuthUrls()) {
                    // When this side is set, the other side is set too, because the presence
                    // comparison above returned early otherwise. Only then are the values passed
                    // to TBaseHelper.compareTo.
                    lastComparison = TBaseHelper.compareTo(this.noAuthUrls, other.noAuthUrls);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetAuthUrls()).compareTo(other.isSetAuthUrls());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetAuthUrls()) {
                        lastComparison = TBaseHelper.compareTo(this.authUrls, other.authUrls);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetQuotaRemainders()).compareTo(other.isSetQuotaRemainders());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetQuotaRemainders()) {
                            lastComparison = TBaseHelper.compareTo(this.quotaRemainders, other.quotaRemainders);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetAuthDegrade()).compareTo(other.isSetAuthDegrade());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetAuthDegrade()) {
                                lastComparison = TBaseHelper.compareTo(this.authDegrade, other.authDegrade);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetTenantStatus()).compareTo(other.isSetTenantStatus());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetTenantStatus()) {
                                    lastComparison = TBaseHelper.compareTo(this.tenantStatus, other.tenantStatus);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                // Reached only when every field ties.
                                return 0;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for any id outside 2 to 6.
     */
    public PosControlSettingsTO._Fields fieldForId(int fieldId) {
        return PosControlSettingsTO._Fields.findByThriftId(fieldId);
    }

    /**
     * The scheme is chosen from the protocol on every call, and each call gets a fresh scheme
     * object from the factory.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Which fields get written depends on the scheme: the standard one always writes both
     * primitives, while the tuple one writes only those marked set.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * Lists print through their own toString, and null ones as the text null. Primitives print
     * even when unset. Example with nothing set: PosControlSettingsTO(noAuthUrls:null,
     * authUrls:null, quotaRemainders:null, authDegrade:false, tenantStatus:0).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("PosControlSettingsTO(");
        sb.append("noAuthUrls:");
        if (this.noAuthUrls == null) {
            sb.append("null");
        } else {
            sb.append(this.noAuthUrls);
        }

        sb.append(", ");
        sb.append("authUrls:");
        if (this.authUrls == null) {
            sb.append("null");
        } else {
            sb.append(this.authUrls);
        }

        sb.append(", ");
        sb.append("quotaRemainders:");
        if (this.quotaRemainders == null) {
            sb.append("null");
        } else {
            sb.append(this.quotaRemainders);
        }

        sb.append(", ");
        sb.append("authDegrade:");
        sb.append(this.authDegrade);
        sb.append(", ");
        sb.append("tenantStatus:");
        sb.append(this.tenantStatus);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Has no checks, so both readers accept a message with any or all fields absent.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization with this class's own write over a compact protocol, and
     * wraps any TException in an IOException as the stream API requires.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            // Deserialization bypasses this class's field initializers, so the bit vector would
            // otherwise be null here; it is recreated before read sets any bits.
            this.__isset_bit_vector = new BitSet(1);
            this.read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    static {
        // Registers both schemes when the class loads, before anything can read or write; read and
        // write depend on these two keys.
        schemes.put(StandardScheme.class, new PosControlSettingsTO.PosControlSettingsTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PosControlSettingsTO.PosControlSettingsTOTupleSchemeFactory());
        Map<PosControlSettingsTO._Fields, FieldMetaData> tmpMap = new EnumMap(PosControlSettingsTO._Fields.class);
        tmpMap.put(PosControlSettingsTO._Fields.NO_AUTH_URLS, new FieldMetaData("noAuthUrls", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, UrlTO.class))));
        tmpMap.put(PosControlSettingsTO._Fields.AUTH_URLS, new FieldMetaData("authUrls", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, UrlTO.class))));
        tmpMap.put(PosControlSettingsTO._Fields.QUOTA_REMAINDERS, new FieldMetaData("quotaRemainders", (byte)3, new ListMetaData((byte)15, new StructMetaData((byte)12, QuotaRemainderTO.class))));
        tmpMap.put(PosControlSettingsTO._Fields.AUTH_DEGRADE, new FieldMetaData("authDegrade", (byte)3, new FieldValueMetaData((byte)2)));
        tmpMap.put(PosControlSettingsTO._Fields.TENANT_STATUS, new FieldMetaData("tenantStatus", (byte)3, new FieldValueMetaData((byte)8)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under this class with FieldMetaData so that generic Thrift code can
        // find it by class.
        FieldMetaData.addStructMetaDataMap(PosControlSettingsTO.class, metaDataMap);
    }

    /**
     * Ties each field to its wire id and its name. The ids start at 2 and must match the
     * descriptors and the reader's switch cases.
     */
    public static enum _Fields implements TFieldIdEnum {
        NO_AUTH_URLS((short)2, "noAuthUrls"),
        AUTH_URLS((short)3, "authUrls"),
        QUOTA_REMAINDERS((short)4, "quotaRemainders"),
        AUTH_DEGRADE((short)5, "authDegrade"),
        TENANT_STATUS((short)6, "tenantStatus");

        private static final Map<String, PosControlSettingsTO._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Unknown ids, such as 1 or 7, give null, so callers can skip the field.
         */
        public static PosControlSettingsTO._Fields findByThriftId(int fieldId) {
            PosControlSettingsTO._Fields field;
            switch(fieldId) {
                case 2:
                    field = NO_AUTH_URLS;
                    break;
                case 3:
                    field = AUTH_URLS;
                    break;
                case 4:
                    field = QUOTA_REMAINDERS;
                    break;
                case 5:
                    field = AUTH_DEGRADE;
                    break;
                case 6:
                    field = TENANT_STATUS;
                    break;
                default:
                    field = null;
            }

            return field;
        }

        /**
         * For a missing id of 9, the message reads "Field 9 doesn't exist!".
         */
        public static PosControlSettingsTO._Fields findByThriftIdOrThrow(int fieldId) {
            PosControlSettingsTO._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for any name that is not one of the five field names; the lookup is
         * exact-string.
         */
        public static PosControlSettingsTO._Fields findByName(String name) {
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
            // Fills byName once when the enum loads, keyed by each constant's field name rather
            // than its enum name, so "noAuthUrls" is found but "NO_AUTH_URLS" is not.
            Iterator iterator = EnumSet.allOf(PosControlSettingsTO._Fields.class).iterator();

            while(iterator.hasNext()) {
                PosControlSettingsTO._Fields field = (PosControlSettingsTO._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    /**
     * Hands out a new tuple scheme on every call; read and write reach it through the TupleScheme
     * key.
     */
    private static class PosControlSettingsTOTupleSchemeFactory implements SchemeFactory {
        private PosControlSettingsTOTupleSchemeFactory() {
        }

        public PosControlSettingsTO.PosControlSettingsTOTupleScheme getScheme() {
            return new PosControlSettingsTO.PosControlSettingsTOTupleScheme();
        }
    }

    /**
     * Compact layout with no field headers: a five-bit presence mask, then only the present values
     * in id order. Both sides must therefore agree on the field order and count.
     */
    private static class PosControlSettingsTOTupleScheme extends TupleScheme<PosControlSettingsTO> {
        private PosControlSettingsTOTupleScheme() {
        }

        public void write(TProtocol prot, PosControlSettingsTO struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            // Bit i marks field i, in the order noAuthUrls, authUrls, quotaRemainders,
            // authDegrade, tenantStatus. Example: with only authUrls and tenantStatus set, bits 1
            // and 4 are on and only those two values follow.
            BitSet optionals = new BitSet();
            if (struct.isSetNoAuthUrls()) {
                optionals.set(0);
            }

            if (struct.isSetAuthUrls()) {
                optionals.set(1);
            }

            if (struct.isSetQuotaRemainders()) {
                optionals.set(2);
            }

            if (struct.isSetAuthDegrade()) {
                optionals.set(3);
            }

            if (struct.isSetTenantStatus()) {
                optionals.set(4);
            }

            // The mask is passed with width 5 ahead of the values; the reader asks for the same
            // width.
            oprot.writeBitSet(optionals, 5);
            Iterator iterator;
            if (struct.isSetNoAuthUrls()) {
                // For each present list, the size is passed to the protocol before its elements,
                // and each element then writes itself.
                oprot.writeI32(struct.noAuthUrls.size());
                iterator = struct.noAuthUrls.iterator();

                while(iterator.hasNext()) {
                    UrlTO element = (UrlTO)iterator.next();
                    element.write(oprot);
                }
            }

            if (struct.isSetAuthUrls()) {
                oprot.writeI32(struct.authUrls.size());
                iterator = struct.authUrls.iterator();

                while(iterator.hasNext()) {
                    UrlTO element = (UrlTO)iterator.next();
                    element.write(oprot);
                }
            }

            if (struct.isSetQuotaRemainders()) {
                oprot.writeI32(struct.quotaRemainders.size());
                iterator = struct.quotaRemainders.iterator();

                while(iterator.hasNext()) {
                    QuotaRemainderTO element = (QuotaRemainderTO)iterator.next();
                    element.write(oprot);
                }
            }

            // Unlike the standard scheme, this one leaves an unset primitive out entirely.
            if (struct.isSetAuthDegrade()) {
                oprot.writeBool(struct.authDegrade);
            }

            if (struct.isSetTenantStatus()) {
                oprot.writeI32(struct.tenantStatus);
            }

        }

        public void read(TProtocol prot, PosControlSettingsTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            // Bits are tested in the same order the writer set them; any other order would assign
            // values to the wrong fields.
            BitSet incoming = iprot.readBitSet(5);
            int i;
            if (incoming.get(0)) {
                TList list = new TList((byte)12, iprot.readI32());
                // The list's size value sizes the ArrayList and bounds the loop, and each element
                // reads itself from the same protocol.
                struct.noAuthUrls = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    UrlTO element = new UrlTO();
                    element.read(iprot);
                    struct.noAuthUrls.add(element);
                }

                struct.setNoAuthUrlsIsSet(true);
            }

            if (incoming.get(1)) {
                TList list = new TList((byte)12, iprot.readI32());
                struct.authUrls = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    UrlTO element = new UrlTO();
                    element.read(iprot);
                    struct.authUrls.add(element);
                }

                struct.setAuthUrlsIsSet(true);
            }

            if (incoming.get(2)) {
                TList list = new TList((byte)12, iprot.readI32());
                struct.quotaRemainders = new ArrayList(list.size);

                for(i = 0; i < list.size; ++i) {
                    QuotaRemainderTO element = new QuotaRemainderTO();
                    element.read(iprot);
                    struct.quotaRemainders.add(element);
                }

                struct.setQuotaRemaindersIsSet(true);
            }

            if (incoming.get(3)) {
                // Reached only when bit 3 was sent; otherwise authDegrade and its presence bit
                // keep whatever the struct held before.
                struct.authDegrade = iprot.readBool();
                struct.setAuthDegradeIsSet(true);
            }

            if (incoming.get(4)) {
                struct.tenantStatus = iprot.readI32();
                struct.setTenantStatusIsSet(true);
            }

        }
    }

    /**
     * Hands out a new standard scheme on every call.
     */
    private static class PosControlSettingsTOStandardSchemeFactory implements SchemeFactory {
        private PosControlSettingsTOStandardSchemeFactory() {
        }

        public PosControlSettingsTO.PosControlSettingsTOStandardScheme getScheme() {
            return new PosControlSettingsTO.PosControlSettingsTOStandardScheme();
        }
    }

    /**
     * Field-by-field layout with a header before each value, so the reader can match fields by id
     * in any order. Unknown or mistyped fields go to TProtocolUtil.skip instead of being stored.
     */
    private static class PosControlSettingsTOStandardScheme extends StandardScheme<PosControlSettingsTO> {
        private PosControlSettingsTOStandardScheme() {
        }

        public void read(TProtocol iprot, PosControlSettingsTO struct) throws TException {
            // The struct is not cleared first, so fields missing from the input keep their
            // previous values.
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // A header whose type is 0 ends the loop; only then does iprot.readStructEnd run and validate get
                // called.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    struct.validate();
                    return;
                }

                int i;
                // The switch uses the header's id, and cases 2 to 6 are the ids in _Fields. Each
                // case also checks type against the type byte from the matching descriptor before it
                // reads.
                switch(schemeField.id) {
                    case 2:
                        if (schemeField.type == 15) {
                            TList noAuthUrlsList = iprot.readListBegin();
                            struct.noAuthUrls = new ArrayList(noAuthUrlsList.size);

                            for(i = 0; i < noAuthUrlsList.size; ++i) {
                                UrlTO element = new UrlTO();
                                element.read(iprot);
                                struct.noAuthUrls.add(element);
                            }

                            iprot.readListEnd();
                            struct.setNoAuthUrlsIsSet(true);
                        } else {
                            // A header with the right id but a different type is passed to
                            // TProtocolUtil.skip, and the field is left untouched.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 15) {
                            TList authUrlsList = iprot.readListBegin();
                            struct.authUrls = new ArrayList(authUrlsList.size);

                            for(i = 0; i < authUrlsList.size; ++i) {
                                UrlTO element = new UrlTO();
                                element.read(iprot);
                                struct.authUrls.add(element);
                            }

                            iprot.readListEnd();
                            struct.setAuthUrlsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 15) {
                            TList quotaRemaindersList = iprot.readListBegin();
                            struct.quotaRemainders = new ArrayList(quotaRemaindersList.size);

                            for(i = 0; i < quotaRemaindersList.size; ++i) {
                                QuotaRemainderTO element = new QuotaRemainderTO();
                                element.read(iprot);
                                struct.quotaRemainders.add(element);
                            }

                            iprot.readListEnd();
                            struct.setQuotaRemaindersIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 2) {
                            struct.authDegrade = iprot.readBool();
                            struct.setAuthDegradeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 8) {
                            struct.tenantStatus = iprot.readI32();
                            struct.setTenantStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids this class does not know go to TProtocolUtil.skip, so messages carrying
                        // extra fields can still be read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Runs after every field, whether that field was stored or passed on.
                iprot.readFieldEnd();
            }
        }

        /**
         * Writes fields in id order and leaves null lists out. authDegrade and tenantStatus are
         * always written, so a reader of this output marks both as set even if they were unset
         * here.
         */
        public void write(TProtocol oprot, PosControlSettingsTO struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(PosControlSettingsTO.STRUCT_DESC);
            Iterator iterator;
            if (struct.noAuthUrls != null) {
                oprot.writeFieldBegin(PosControlSettingsTO.NO_AUTH_URLS_FIELD_DESC);
                // The element count goes in the list header ahead of the elements, and each
                // element writes itself.
                oprot.writeListBegin(new TList((byte)12, struct.noAuthUrls.size()));
                iterator = struct.noAuthUrls.iterator();

                while(iterator.hasNext()) {
                    UrlTO element = (UrlTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.authUrls != null) {
                oprot.writeFieldBegin(PosControlSettingsTO.AUTH_URLS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.authUrls.size()));
                iterator = struct.authUrls.iterator();

                while(iterator.hasNext()) {
                    UrlTO element = (UrlTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.quotaRemainders != null) {
                oprot.writeFieldBegin(PosControlSettingsTO.QUOTA_REMAINDERS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.quotaRemainders.size()));
                iterator = struct.quotaRemainders.iterator();

                while(iterator.hasNext()) {
                    QuotaRemainderTO element = (QuotaRemainderTO)iterator.next();
                    element.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            oprot.writeFieldBegin(PosControlSettingsTO.AUTH_DEGRADE_FIELD_DESC);
            oprot.writeBool(struct.authDegrade);
            oprot.writeFieldEnd();
            oprot.writeFieldBegin(PosControlSettingsTO.TENANT_STATUS_FIELD_DESC);
            oprot.writeI32(struct.tenantStatus);
            oprot.writeFieldEnd();
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
