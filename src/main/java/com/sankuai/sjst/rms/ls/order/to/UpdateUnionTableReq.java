/*
 * Carries a request to change a joined-table order: the parent order's id and version, plus
 * optional table ids, guest count, member card id, staff list and table note. It converts the
 * request to and from Thrift bytes. Reference fields count as set when they are non-null. The
 * three primitives (version, guest count, card id) keep their set flags in one shared BitSet at
 * indexes 0 to 2, which the setters, unset methods, the copy constructor, compareTo and both
 * schemes consult. read and write pick a scheme by the protocol's scheme class, and Java
 * serialization goes through the compact protocol.
 */
package com.sankuai.sjst.rms.ls.order.to;

import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.meituan.servicecatalog.api.annotations.Requiredness;
import com.meituan.servicecatalog.api.annotations.TypeCategory;
import com.meituan.servicecatalog.api.annotations.TypeDoc;
import com.sankuai.sjst.rms.ls.order.bo.OrderStaff;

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
 * Implements TBase so Thrift's generic code can reach every field through _Fields, metaDataMap and
 * the scheme map. Copies are made by deepCopy, which goes through the copy constructor.
 */
@TypeDoc(
        name = "UpdateUnionTableReq",
        description = "修改联台请求",
        category = TypeCategory.STRUCT
)
public class UpdateUnionTableReq implements Serializable, Cloneable, TBase<UpdateUnionTableReq, UpdateUnionTableReq._Fields> {
    /**
     * Struct name used by the standard scheme when it opens the struct on the wire.
     */
    private static final TStruct STRUCT_DESC = new TStruct("UpdateUnionTableReq");
    /**
     * Each descriptor pairs a name with a Thrift type (11 string, 8 i32, 15 list, 10 i64) and a
     * field id. The ids 1 to 7 must match _Fields and the case labels in the standard reader, or
     * fields will be skipped on read.
     */
    private static final TField UNION_ORDER_ID_FIELD_DESC = new TField("unionOrderId", (byte)11, (short)1);
    private static final TField UNION_ORDER_VERSION_FIELD_DESC = new TField("unionOrderVersion", (byte)8, (short)2);
    private static final TField TABLE_ID_LIST_FIELD_DESC = new TField("tableIdList", (byte)15, (short)3);
    private static final TField CUSTOMER_COUNT_FIELD_DESC = new TField("customerCount", (byte)8, (short)4);
    private static final TField VIP_CARD_ID_FIELD_DESC = new TField("vipCardId", (byte)10, (short)5);
    private static final TField STAFFS_FIELD_DESC = new TField("staffs", (byte)15, (short)6);
    private static final TField TABLE_COMMENT_FIELD_DESC = new TField("tableComment", (byte)11, (short)7);
    /**
     * Keyed by scheme class and filled in the static block. A protocol whose scheme class is
     * neither StandardScheme nor TupleScheme gets null here, and read or write then throws
     * NullPointerException.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap();
    /**
     * Built in the static block as an unmodifiable EnumMap, with each field's name, its
     * requiredness and its value type.
     */
    public static final Map<UpdateUnionTableReq._Fields, FieldMetaData> metaDataMap;
    /**
     * Bit indexes into __isset_bit_vector. The accessor methods use the literals 0, 1 and 2
     * directly, so these constants and those literals must stay aligned.
     */
    private static final int __UNIONORDERVERSION_ISSET_ID = 0;
    private static final int __CUSTOMERCOUNT_ISSET_ID = 1;
    private static final int __VIPCARDID_ISSET_ID = 2;
    /**
     * Holds the set flags for the primitive fields, because a primitive has no null to mark
     * absence. Clearing a bit leaves the stored value as it was.
     */
    private BitSet __isset_bit_vector = new BitSet(3);
    /**
     * Lists the five optional fields in id order, which is the same order as the bits in the tuple
     * scheme's presence mask.
     */
    private UpdateUnionTableReq._Fields[] optionals;
    /**
     * Required, and null means unset; validate rejects a null value, so any standard-scheme write
     * fails until this field is assigned.
     */
    @FieldDoc(
            name = "unionOrderId",
            description = "联台订单ID（母单的订单ID）",
            requiredness = Requiredness.REQUIRED
    )
    public String unionOrderId;
    /**
     * Required, but as a primitive its presence lives only in bit 0. The standard reader throws if
     * the incoming data never set it.
     */
    @FieldDoc(
            name = "unionOrderVersion",
            description = "联台订单版本号",
            requiredness = Requiredness.REQUIRED
    )
    public int unionOrderVersion;
    /**
     * Null means absent. An empty list still counts as set and is written with a size of 0.
     */
    @FieldDoc(
            name = "tableIdList",
            description = "桌台ID列表",
            requiredness = Requiredness.OPTIONAL
    )
    public List<Long> tableIdList;
    @FieldDoc(
            name = "customerCount",
            description = "就餐人数",
            requiredness = Requiredness.OPTIONAL
    )
    public int customerCount;
    @FieldDoc(
            name = "vipCardId",
            description = "会员卡ID",
            requiredness = Requiredness.OPTIONAL
    )
    public long vipCardId;
    @FieldDoc(
            name = "staffs",
            description = "员工信息",
            requiredness = Requiredness.OPTIONAL
    )
    public List<OrderStaff> staffs;
    @FieldDoc(
            name = "tableComment",
            description = "桌台备注",
            requiredness = Requiredness.OPTIONAL
    )
    public String tableComment;

    /**
     * Every field starts unset: null references, zero primitives, all bits clear.
     */
    public UpdateUnionTableReq() {
        this.optionals = new UpdateUnionTableReq._Fields[]{UpdateUnionTableReq._Fields.TABLE_ID_LIST, UpdateUnionTableReq._Fields.CUSTOMER_COUNT, UpdateUnionTableReq._Fields.VIP_CARD_ID, UpdateUnionTableReq._Fields.STAFFS, UpdateUnionTableReq._Fields.TABLE_COMMENT};
    }

    /**
     * Sets the version flag explicitly because assigning the int alone leaves bit 0 clear. Passing
     * a null id still builds the object, and the failure only surfaces later in validate.
     */
    public UpdateUnionTableReq(String unionOrderId, int unionOrderVersion) {
        this();
        this.unionOrderId = unionOrderId;
        this.unionOrderVersion = unionOrderVersion;
        this.setUnionOrderVersionIsSet(true);
    }

    /**
     * Copies the set flags before the values so the primitive flags match the source. Strings are
     * shared because they are immutable. tableIdList gets a new list holding the same Long
     * objects. Each staff is rebuilt through OrderStaff's copy constructor, so edits to the copy's
     * staff entries do not reach the source.
     */
    public UpdateUnionTableReq(UpdateUnionTableReq other) {
        this.optionals = new UpdateUnionTableReq._Fields[]{UpdateUnionTableReq._Fields.TABLE_ID_LIST, UpdateUnionTableReq._Fields.CUSTOMER_COUNT, UpdateUnionTableReq._Fields.VIP_CARD_ID, UpdateUnionTableReq._Fields.STAFFS, UpdateUnionTableReq._Fields.TABLE_COMMENT};
        this.__isset_bit_vector.clear();
        this.__isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetUnionOrderId()) {
            this.unionOrderId = other.unionOrderId;
        }

        // Primitives are copied whether or not they are set; their flags came over with the BitSet
        // above.
        this.unionOrderVersion = other.unionOrderVersion;
        if (other.isSetTableIdList()) {
            List<Long> __this__tableIdList = new ArrayList();
            Iterator idIterator = other.tableIdList.iterator();

            while(idIterator.hasNext()) {
                Long other_element = (Long)idIterator.next();
                __this__tableIdList.add(other_element);
            }

            this.tableIdList = __this__tableIdList;
        }

        this.customerCount = other.customerCount;
        this.vipCardId = other.vipCardId;
        if (other.isSetStaffs()) {
            List<OrderStaff> __this__staffs = new ArrayList();
            Iterator staffIterator = other.staffs.iterator();

            while(staffIterator.hasNext()) {
                OrderStaff other_element = (OrderStaff)staffIterator.next();
                __this__staffs.add(new OrderStaff(other_element));
            }

            this.staffs = __this__staffs;
        }

        if (other.isSetTableComment()) {
            this.tableComment = other.tableComment;
        }

    }

    /**
     * Builds a new instance through the copy constructor, so the two objects share no lists and no
     * staff entries.
     */
    public UpdateUnionTableReq deepCopy() {
        return new UpdateUnionTableReq(this);
    }

    /**
     * Resets each flag along with its value. Afterwards unionOrderId is null, so a standard write
     * fails validate until the id is set again.
     */
    public void clear() {
        this.unionOrderId = null;
        this.setUnionOrderVersionIsSet(false);
        this.unionOrderVersion = 0;
        this.tableIdList = null;
        this.setCustomerCountIsSet(false);
        this.customerCount = 0;
        this.setVipCardIdIsSet(false);
        this.vipCardId = 0L;
        this.staffs = null;
        this.tableComment = null;
    }

    public String getUnionOrderId() {
        return this.unionOrderId;
    }

    /**
     * Passing null here makes the field unset, since presence is just a non-null check.
     */
    public UpdateUnionTableReq setUnionOrderId(String unionOrderId) {
        this.unionOrderId = unionOrderId;
        return this;
    }

    public void unsetUnionOrderId() {
        this.unionOrderId = null;
    }

    public boolean isSetUnionOrderId() {
        return this.unionOrderId != null;
    }

    /**
     * Passing true does nothing: the field only becomes set when a non-null value is assigned.
     */
    public void setUnionOrderIdIsSet(boolean value) {
        if (!value) {
            this.unionOrderId = null;
        }

    }

    public int getUnionOrderVersion() {
        return this.unionOrderVersion;
    }

    /**
     * Also raises bit 0, so a value of 0 set through this method is told apart from an untouched
     * field.
     */
    public UpdateUnionTableReq setUnionOrderVersion(int unionOrderVersion) {
        this.unionOrderVersion = unionOrderVersion;
        this.setUnionOrderVersionIsSet(true);
        return this;
    }

    /**
     * Clears only the flag and keeps the old value. equals, toString and both writers still use
     * the value, because they output the version whatever its flag.
     */
    public void unsetUnionOrderVersion() {
        this.__isset_bit_vector.clear(0);
    }

    public boolean isSetUnionOrderVersion() {
        return this.__isset_bit_vector.get(0);
    }

    public void setUnionOrderVersionIsSet(boolean value) {
        this.__isset_bit_vector.set(0, value);
    }

    /**
     * Returns 0 for an absent list, so callers need not check for null first.
     */
    public int getTableIdListSize() {
        return this.tableIdList == null ? 0 : this.tableIdList.size();
    }

    /**
     * Returns null rather than an empty iterator when the list is absent.
     */
    public Iterator<Long> getTableIdListIterator() {
        return this.tableIdList == null ? null : this.tableIdList.iterator();
    }

    /**
     * Creates the list on first use, so adding one element also makes the field set. The long is
     * boxed on the way in.
     */
    public void addToTableIdList(long elem) {
        if (this.tableIdList == null) {
            this.tableIdList = new ArrayList();
        }

        this.tableIdList.add(elem);
    }

    public List<Long> getTableIdList() {
        return this.tableIdList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show up in
     * this request.
     */
    public UpdateUnionTableReq setTableIdList(List<Long> tableIdList) {
        this.tableIdList = tableIdList;
        return this;
    }

    public void unsetTableIdList() {
        this.tableIdList = null;
    }

    public boolean isSetTableIdList() {
        return this.tableIdList != null;
    }

    public void setTableIdListIsSet(boolean value) {
        if (!value) {
            this.tableIdList = null;
        }

    }

    public int getCustomerCount() {
        return this.customerCount;
    }

    /**
     * Raises bit 1 together with the value; the writers send the count only while that bit is set.
     */
    public UpdateUnionTableReq setCustomerCount(int customerCount) {
        this.customerCount = customerCount;
        this.setCustomerCountIsSet(true);
        return this;
    }

    /**
     * Clears bit 1 but keeps the number. Both writers then leave the count out, while
     * getCustomerCount still returns the old value.
     */
    public void unsetCustomerCount() {
        this.__isset_bit_vector.clear(1);
    }

    public boolean isSetCustomerCount() {
        return this.__isset_bit_vector.get(1);
    }

    public void setCustomerCountIsSet(boolean value) {
        this.__isset_bit_vector.set(1, value);
    }

    public long getVipCardId() {
        return this.vipCardId;
    }

    /**
     * Raises bit 2 so the card id is written. A card id of 0 set this way is still sent.
     */
    public UpdateUnionTableReq setVipCardId(long vipCardId) {
        this.vipCardId = vipCardId;
        this.setVipCardIdIsSet(true);
        return this;
    }

    /**
     * Clears bit 2 only. The id stops being written or printed, but the getter still returns the
     * stored number.
     */
    public void unsetVipCardId() {
        this.__isset_bit_vector.clear(2);
    }

    public boolean isSetVipCardId() {
        return this.__isset_bit_vector.get(2);
    }

    public void setVipCardIdIsSet(boolean value) {
        this.__isset_bit_vector.set(2, value);
    }

    public int getStaffsSize() {
        return this.staffs == null ? 0 : this.staffs.size();
    }

    /**
     * Returns null rather than an empty iterator when the staff list is absent.
     */
    public Iterator<OrderStaff> getStaffsIterator() {
        return this.staffs == null ? null : this.staffs.iterator();
    }

    /**
     * Creates the list on first use. The element is added as given, without a copy.
     */
    public void addToStaffs(OrderStaff elem) {
        if (this.staffs == null) {
            this.staffs = new ArrayList();
        }

        this.staffs.add(elem);
    }

    public List<OrderStaff> getStaffs() {
        return this.staffs;
    }

    /**
     * Stores the caller's list as is, so it shares both the list and its OrderStaff objects with
     * the caller.
     */
    public UpdateUnionTableReq setStaffs(List<OrderStaff> staffs) {
        this.staffs = staffs;
        return this;
    }

    public void unsetStaffs() {
        this.staffs = null;
    }

    public boolean isSetStaffs() {
        return this.staffs != null;
    }

    public void setStaffsIsSet(boolean value) {
        if (!value) {
            this.staffs = null;
        }

    }

    public String getTableComment() {
        return this.tableComment;
    }

    /**
     * A null argument leaves the comment unset, and it is then left out of the writes and of
     * toString.
     */
    public UpdateUnionTableReq setTableComment(String tableComment) {
        this.tableComment = tableComment;
        return this;
    }

    public void unsetTableComment() {
        this.tableComment = null;
    }

    public boolean isSetTableComment() {
        return this.tableComment != null;
    }

    public void setTableCommentIsSet(boolean value) {
        if (!value) {
            this.tableComment = null;
        }

    }

    /**
     * A null value unsets the field; otherwise the value is cast to the field's type. A wrong type
     * throws ClassCastException, and for primitives the Integer or Long is unboxed before the
     * matching setter raises the flag.
     */
    public void setFieldValue(UpdateUnionTableReq._Fields field, Object value) {
        switch(field) {
            case UNION_ORDER_ID:
                if (value == null) {
                    this.unsetUnionOrderId();
                } else {
                    this.setUnionOrderId((String)value);
                }
                break;
            case UNION_ORDER_VERSION:
                if (value == null) {
                    this.unsetUnionOrderVersion();
                } else {
                    this.setUnionOrderVersion((Integer)value);
                }
                break;
            case TABLE_ID_LIST:
                if (value == null) {
                    this.unsetTableIdList();
                } else {
                    this.setTableIdList((List)value);
                }
                break;
            case CUSTOMER_COUNT:
                if (value == null) {
                    this.unsetCustomerCount();
                } else {
                    this.setCustomerCount((Integer)value);
                }
                break;
            case VIP_CARD_ID:
                if (value == null) {
                    this.unsetVipCardId();
                } else {
                    this.setVipCardId((Long)value);
                }
                break;
            case STAFFS:
                if (value == null) {
                    this.unsetStaffs();
                } else {
                    this.setStaffs((List)value);
                }
                break;
            case TABLE_COMMENT:
                if (value == null) {
                    this.unsetTableComment();
                } else {
                    this.setTableComment((String)value);
                }
        }

    }

    /**
     * Primitives come back boxed even when unset, giving 0 or whatever value was kept after an
     * unset call.
     */
    public Object getFieldValue(UpdateUnionTableReq._Fields field) {
        switch(field) {
            case UNION_ORDER_ID:
                return this.getUnionOrderId();
            case UNION_ORDER_VERSION:
                return this.getUnionOrderVersion();
            case TABLE_ID_LIST:
                return this.getTableIdList();
            case CUSTOMER_COUNT:
                return this.getCustomerCount();
            case VIP_CARD_ID:
                return this.getVipCardId();
            case STAFFS:
                return this.getStaffs();
            case TABLE_COMMENT:
                return this.getTableComment();
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null field throws IllegalArgumentException before the switch runs.
     */
    public boolean isSet(UpdateUnionTableReq._Fields field) {
        if (field == null) {
            throw new IllegalArgumentException();
        } else {
            switch(field) {
                case UNION_ORDER_ID:
                    return this.isSetUnionOrderId();
                case UNION_ORDER_VERSION:
                    return this.isSetUnionOrderVersion();
                case TABLE_ID_LIST:
                    return this.isSetTableIdList();
                case CUSTOMER_COUNT:
                    return this.isSetCustomerCount();
                case VIP_CARD_ID:
                    return this.isSetVipCardId();
                case STAFFS:
                    return this.isSetStaffs();
                case TABLE_COMMENT:
                    return this.isSetTableComment();
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /**
     * Accepts only UpdateUnionTableReq instances; any other type or null yields false.
     */
    public boolean equals(Object that) {
        return that == null ? false : (that instanceof UpdateUnionTableReq ? this.equals((UpdateUnionTableReq)that) : false);
    }

    /**
     * Compares field by field in id order and stops at the first mismatch. Each field matches when
     * both sides lack it, or when both have it and the values are equal.
     */
    public boolean equals(UpdateUnionTableReq that) {
        if (that == null) {
            return false;
        } else {
            boolean this_present_unionOrderId = this.isSetUnionOrderId();
            boolean that_present_unionOrderId = that.isSetUnionOrderId();
            if (!this_present_unionOrderId && !that_present_unionOrderId || this_present_unionOrderId && that_present_unionOrderId && this.unionOrderId.equals(that.unionOrderId)) {
                // The version is treated as always present, so its flag is ignored here. For
                // example, two requests with the same id and version 0, one flagged and one not,
                // still match on this field.
                boolean this_present_unionOrderVersion = true;
                boolean that_present_unionOrderVersion = true;
                if (this_present_unionOrderVersion || that_present_unionOrderVersion) {
                    if (!this_present_unionOrderVersion || !that_present_unionOrderVersion || this.unionOrderVersion != that.unionOrderVersion) {
                        return false;
                    }
                }

                boolean this_present_tableIdList = this.isSetTableIdList();
                boolean that_present_tableIdList = that.isSetTableIdList();
                if (!this_present_tableIdList && !that_present_tableIdList || this_present_tableIdList && that_present_tableIdList && this.tableIdList.equals(that.tableIdList)) {
                    boolean this_present_customerCount = this.isSetCustomerCount();
                    boolean that_present_customerCount = that.isSetCustomerCount();
                    if (!this_present_customerCount && !that_present_customerCount || this_present_customerCount && that_present_customerCount && this.customerCount == that.customerCount) {
                        boolean this_present_vipCardId = this.isSetVipCardId();
                        boolean that_present_vipCardId = that.isSetVipCardId();
                        if (!this_present_vipCardId && !that_present_vipCardId || this_present_vipCardId && that_present_vipCardId && this.vipCardId == that.vipCardId) {
                            boolean this_present_staffs = this.isSetStaffs();
                            boolean that_present_staffs = that.isSetStaffs();
                            if (!this_present_staffs && !that_present_staffs || this_present_staffs && that_present_staffs && this.staffs.equals(that.staffs)) {
                                boolean this_present_tableComment = this.isSetTableComment();
                                boolean that_present_tableComment = that.isSetTableComment();
                                if (!this_present_tableComment && !that_present_tableComment || this_present_tableComment && that_present_tableComment && this.tableComment.equals(that.tableComment)) {
                                    return true;
                                }

                                return false;
                            }

                            return false;
                        }

                        return false;
                    }

                    return false;
                }

                return false;
            } else {
                return false;
            }
        }
    }

    /**
     * Returns the same constant for every instance, which stays consistent with equals: any two
     * equal requests share a hash.
     */
    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then goes field by field in id order. For each field, presence
     * is compared first, and because false sorts before true an unset field comes first. Values
     * are compared only when both sides have the field. For example, if a lacks tableIdList and b
     * has one, the result is false.compareTo(true) = -1. Unlike equals, the version's flag takes
     * part here.
     */
    public int compareTo(UpdateUnionTableReq other) {
        if (!this.getClass().equals(other.getClass())) {
            return this.getClass().getName().compareTo(other.getClass().getName());
        } else {
            int lastComparison = 0;
            lastComparison = Boolean.valueOf(this.isSetUnionOrderId()).compareTo(other.isSetUnionOrderId());
            if (lastComparison != 0) {
                return lastComparison;
            } else {
                if (this.isSetUnionOrderId()) {
                    lastComparison = TBaseHelper.compareTo(this.unionOrderId, other.unionOrderId);
                    if (lastComparison != 0) {
                        return lastComparison;
                    }
                }

                lastComparison = Boolean.valueOf(this.isSetUnionOrderVersion()).compareTo(other.isSetUnionOrderVersion());
                if (lastComparison != 0) {
                    return lastComparison;
                } else {
                    if (this.isSetUnionOrderVersion()) {
                        lastComparison = TBaseHelper.compareTo(this.unionOrderVersion, other.unionOrderVersion);
                        if (lastComparison != 0) {
                            return lastComparison;
                        }
                    }

                    lastComparison = Boolean.valueOf(this.isSetTableIdList()).compareTo(other.isSetTableIdList());
                    if (lastComparison != 0) {
                        return lastComparison;
                    } else {
                        if (this.isSetTableIdList()) {
                            lastComparison = TBaseHelper.compareTo(this.tableIdList, other.tableIdList);
                            if (lastComparison != 0) {
                                return lastComparison;
                            }
                        }

                        lastComparison = Boolean.valueOf(this.isSetCustomerCount()).compareTo(other.isSetCustomerCount());
                        if (lastComparison != 0) {
                            return lastComparison;
                        } else {
                            if (this.isSetCustomerCount()) {
                                lastComparison = TBaseHelper.compareTo(this.customerCount, other.customerCount);
                                if (lastComparison != 0) {
                                    return lastComparison;
                                }
                            }

                            lastComparison = Boolean.valueOf(this.isSetVipCardId()).compareTo(other.isSetVipCardId());
                            if (lastComparison != 0) {
                                return lastComparison;
                            } else {
                                if (this.isSetVipCardId()) {
                                    lastComparison = TBaseHelper.compareTo(this.vipCardId, other.vipCardId);
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    }
                                }

                                lastComparison = Boolean.valueOf(this.isSetStaffs()).compareTo(other.isSetStaffs());
                                if (lastComparison != 0) {
                                    return lastComparison;
                                } else {
                                    if (this.isSetStaffs()) {
                                        lastComparison = TBaseHelper.compareTo(this.staffs, other.staffs);
                                        if (lastComparison != 0) {
                                            return lastComparison;
                                        }
                                    }

                                    lastComparison = Boolean.valueOf(this.isSetTableComment()).compareTo(other.isSetTableComment());
                                    if (lastComparison != 0) {
                                        return lastComparison;
                                    } else {
                                        if (this.isSetTableComment()) {
                                            lastComparison = TBaseHelper.compareTo(this.tableComment, other.tableComment);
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

    /**
     * Returns null for an id outside 1 to 7.
     */
    public UpdateUnionTableReq._Fields fieldForId(int fieldId) {
        return UpdateUnionTableReq._Fields.findByThriftId(fieldId);
    }

    /**
     * Looks up the scheme for the protocol's scheme class and lets that scheme fill this object.
     * Fields that are not in the data keep their current values.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Dispatches the same way as read, and each call gets a new scheme from the factory.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    /**
     * unionOrderId and the version are always printed; the optional fields appear only when set. A
     * fresh instance prints as UpdateUnionTableReq(unionOrderId:null, unionOrderVersion:0).
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("UpdateUnionTableReq(");
        boolean first = true;
        sb.append("unionOrderId:");
        if (this.unionOrderId == null) {
            sb.append("null");
        } else {
            sb.append(this.unionOrderId);
        }

        // The first field always precedes this point, so the separator is always added before the
        // version.
        first = false;
        if (!first) {
            sb.append(", ");
        }

        sb.append("unionOrderVersion:");
        sb.append(this.unionOrderVersion);
        first = false;
        if (this.isSetTableIdList()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("tableIdList:");
            if (this.tableIdList == null) {
                sb.append("null");
            } else {
                sb.append(this.tableIdList);
            }

            first = false;
        }

        if (this.isSetCustomerCount()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("customerCount:");
            sb.append(this.customerCount);
            first = false;
        }

        if (this.isSetVipCardId()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("vipCardId:");
            sb.append(this.vipCardId);
            first = false;
        }

        if (this.isSetStaffs()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("staffs:");
            if (this.staffs == null) {
                sb.append("null");
            } else {
                sb.append(this.staffs);
            }

            first = false;
        }

        if (this.isSetTableComment()) {
            if (!first) {
                sb.append(", ");
            }

            sb.append("tableComment:");
            if (this.tableComment == null) {
                sb.append("null");
            } else {
                sb.append(this.tableComment);
            }

            first = false;
        }

        sb.append(")");
        return sb.toString();
    }

    /**
     * Checks only unionOrderId. The check for the version lives in the standard reader, because a
     * primitive cannot be null.
     */
    public void validate() throws TException {
        if (this.unionOrderId == null) {
            throw new TProtocolException("Required field 'unionOrderId' was not present! Struct: " + this.toString());
        }
    }

    /**
     * Java serialization writes this object as compact-protocol Thrift bytes and wraps any
     * TException in an IOException.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        try {
            this.write(new TCompactProtocol(new TIOStreamTransport(out)));
        } catch (TException e) {
            throw new IOException(e);
        }
    }

    /**
     * Field initializers do not run when an object is deserialized, so the BitSet has to be
     * created here before read sets flags. It grows as higher bits are set, so the small starting
     * size is enough. The optionals array is not rebuilt on this path.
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
        // Registers both scheme factories, then records each field's metadata. The requiredness
        // byte 1 marks a required field and 2 an optional one, and list entries also carry their
        // element type: i64 for table ids and the OrderStaff struct for staffs.
        schemes.put(StandardScheme.class, new UpdateUnionTableReq.UpdateUnionTableReqStandardSchemeFactory());
        schemes.put(TupleScheme.class, new UpdateUnionTableReq.UpdateUnionTableReqTupleSchemeFactory());
        Map<UpdateUnionTableReq._Fields, FieldMetaData> tmpMap = new EnumMap(UpdateUnionTableReq._Fields.class);
        tmpMap.put(UpdateUnionTableReq._Fields.UNION_ORDER_ID, new FieldMetaData("unionOrderId", (byte)1, new FieldValueMetaData((byte)11)));
        tmpMap.put(UpdateUnionTableReq._Fields.UNION_ORDER_VERSION, new FieldMetaData("unionOrderVersion", (byte)1, new FieldValueMetaData((byte)8)));
        tmpMap.put(UpdateUnionTableReq._Fields.TABLE_ID_LIST, new FieldMetaData("tableIdList", (byte)2, new ListMetaData((byte)15, new FieldValueMetaData((byte)10))));
        tmpMap.put(UpdateUnionTableReq._Fields.CUSTOMER_COUNT, new FieldMetaData("customerCount", (byte)2, new FieldValueMetaData((byte)8)));
        tmpMap.put(UpdateUnionTableReq._Fields.VIP_CARD_ID, new FieldMetaData("vipCardId", (byte)2, new FieldValueMetaData((byte)10)));
        tmpMap.put(UpdateUnionTableReq._Fields.STAFFS, new FieldMetaData("staffs", (byte)2, new ListMetaData((byte)15, new StructMetaData((byte)12, OrderStaff.class))));
        tmpMap.put(UpdateUnionTableReq._Fields.TABLE_COMMENT, new FieldMetaData("tableComment", (byte)2, new FieldValueMetaData((byte)11)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Publishes the metadata in FieldMetaData's shared registry under this class, so generic
        // Thrift utilities can look it up by class.
        FieldMetaData.addStructMetaDataMap(UpdateUnionTableReq.class, metaDataMap);
    }

    /**
     * Maps each field to its wire id and name, for the generic get, set and isSet methods and for
     * lookups by id or name.
     */
    public static enum _Fields implements TFieldIdEnum {
        UNION_ORDER_ID((short)1, "unionOrderId"),
        UNION_ORDER_VERSION((short)2, "unionOrderVersion"),
        TABLE_ID_LIST((short)3, "tableIdList"),
        CUSTOMER_COUNT((short)4, "customerCount"),
        VIP_CARD_ID((short)5, "vipCardId"),
        STAFFS((short)6, "staffs"),
        TABLE_COMMENT((short)7, "tableComment");

        /**
         * Filled by the static block at the end of this enum, once all constants exist.
         */
        private static final Map<String, UpdateUnionTableReq._Fields> byName = new HashMap();
        private final short _thriftId;
        private final String _fieldName;

        /**
         * Maps ids 1 to 7 to their constants and any other id to null. Callers that need a
         * constant use findByThriftIdOrThrow.
         */
        public static UpdateUnionTableReq._Fields findByThriftId(int fieldId) {
            UpdateUnionTableReq._Fields fields;
            switch(fieldId) {
                case 1:
                    fields = UNION_ORDER_ID;
                    break;
                case 2:
                    fields = UNION_ORDER_VERSION;
                    break;
                case 3:
                    fields = TABLE_ID_LIST;
                    break;
                case 4:
                    fields = CUSTOMER_COUNT;
                    break;
                case 5:
                    fields = VIP_CARD_ID;
                    break;
                case 6:
                    fields = STAFFS;
                    break;
                case 7:
                    fields = TABLE_COMMENT;
                    break;
                default:
                    fields = null;
            }

            return fields;
        }

        /**
         * Turns the null from findByThriftId into an IllegalArgumentException that names the bad
         * id.
         */
        public static UpdateUnionTableReq._Fields findByThriftIdOrThrow(int fieldId) {
            UpdateUnionTableReq._Fields fields = findByThriftId(fieldId);
            if (fields == null) {
                throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            } else {
                return fields;
            }
        }

        /**
         * Returns null for an unknown name; the lookup is by exact, case-sensitive name.
         */
        public static UpdateUnionTableReq._Fields findByName(String name) {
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
            // The enum constants are created before this block runs, so EnumSet.allOf sees all
            // seven and byName ends up complete.
            Iterator iterator = EnumSet.allOf(UpdateUnionTableReq._Fields.class).iterator();

            while(iterator.hasNext()) {
                UpdateUnionTableReq._Fields field = (UpdateUnionTableReq._Fields)iterator.next();
                byName.put(field.getFieldName(), field);
            }

        }
    }

    private static class UpdateUnionTableReqTupleSchemeFactory implements SchemeFactory {
        private UpdateUnionTableReqTupleSchemeFactory() {
        }

        /**
         * Hands out a new scheme object on each call, so no scheme state is shared between reads
         * or writes.
         */
        public UpdateUnionTableReq.UpdateUnionTableReqTupleScheme getScheme() {
            return new UpdateUnionTableReq.UpdateUnionTableReqTupleScheme();
        }
    }

    private static class UpdateUnionTableReqStandardSchemeFactory implements SchemeFactory {
        private UpdateUnionTableReqStandardSchemeFactory() {
        }

        /**
         * Same pattern as the tuple factory: a new standard scheme per call.
         */
        public UpdateUnionTableReq.UpdateUnionTableReqStandardScheme getScheme() {
            return new UpdateUnionTableReq.UpdateUnionTableReqStandardScheme();
        }
    }

    /**
     * Writes values by position with no field ids or types, so reader and writer must agree
     * exactly on field order and bit order. A field added on one side only would shift every later
     * value.
     */
    private static class UpdateUnionTableReqTupleScheme extends TupleScheme<UpdateUnionTableReq> {
        private UpdateUnionTableReqTupleScheme() {
        }

        /**
         * Does not call validate. The version is written whether or not its flag is set.
         */
        public void write(TProtocol prot, UpdateUnionTableReq struct) throws TException {
            TTupleProtocol oprot = (TTupleProtocol)prot;
            oprot.writeString(struct.unionOrderId);
            oprot.writeI32(struct.unionOrderVersion);
            // one bit per optional field, in field order, telling the reader which values follow
            BitSet optionals = new BitSet();
            if (struct.isSetTableIdList()) {
                optionals.set(0);
            }

            if (struct.isSetCustomerCount()) {
                optionals.set(1);
            }

            if (struct.isSetVipCardId()) {
                optionals.set(2);
            }

            if (struct.isSetStaffs()) {
                optionals.set(3);
            }

            if (struct.isSetTableComment()) {
                optionals.set(4);
            }

            // The width of 5 matches the five optional fields. For example, with only tableIdList
            // and tableComment set, bits 0 and 4 go out, and only those two values follow.
            oprot.writeBitSet(optionals, 5);
            Iterator iterator;
            // Optional values follow in the same order as the mask bits, with each list prefixed
            // by its size.
            if (struct.isSetTableIdList()) {
                oprot.writeI32(struct.tableIdList.size());
                iterator = struct.tableIdList.iterator();

                while(iterator.hasNext()) {
                    long tableId = (Long)iterator.next();
                    oprot.writeI64(tableId);
                }
            }

            if (struct.isSetCustomerCount()) {
                oprot.writeI32(struct.customerCount);
            }

            if (struct.isSetVipCardId()) {
                oprot.writeI64(struct.vipCardId);
            }

            if (struct.isSetStaffs()) {
                oprot.writeI32(struct.staffs.size());
                iterator = struct.staffs.iterator();

                while(iterator.hasNext()) {
                    OrderStaff staff = (OrderStaff)iterator.next();
                    staff.write(oprot);
                }
            }

            if (struct.isSetTableComment()) {
                oprot.writeString(struct.tableComment);
            }

        }

        /**
         * The two required values are read unconditionally and flagged, and validate is not called
         * on this path.
         */
        public void read(TProtocol prot, UpdateUnionTableReq struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol)prot;
            struct.unionOrderId = iprot.readString();
            struct.setUnionOrderIdIsSet(true);
            struct.unionOrderVersion = iprot.readI32();
            struct.setUnionOrderVersionIsSet(true);
            // Must read the same 5 bits the writer sent; each set bit says the matching optional
            // value follows, in order.
            BitSet incoming = iprot.readBitSet(5);
            int index;
            if (incoming.get(0)) {
                // The tuple data carries only the count, so the element type is supplied here when
                // the list header is built.
                TList tableIdListMeta = new TList((byte)10, iprot.readI32());
                // Presized to the incoming count, then filled until the index reaches that count;
                // a count of 0 yields an empty but set list.
                struct.tableIdList = new ArrayList(tableIdListMeta.size);
                index = 0;

                while(true) {
                    if (index >= tableIdListMeta.size) {
                        struct.setTableIdListIsSet(true);
                        break;
                    }

                    long tableId = iprot.readI64();
                    struct.tableIdList.add(tableId);
                    ++index;
                }
            }

            if (incoming.get(1)) {
                struct.customerCount = iprot.readI32();
                struct.setCustomerCountIsSet(true);
            }

            if (incoming.get(2)) {
                struct.vipCardId = iprot.readI64();
                struct.setVipCardIdIsSet(true);
            }

            if (incoming.get(3)) {
                // Each staff entry is read by a fresh OrderStaff from the same protocol, in the
                // order the writer sent them.
                TList staffListMeta = new TList((byte)12, iprot.readI32());
                struct.staffs = new ArrayList(staffListMeta.size);
                index = 0;

                while(true) {
                    if (index >= staffListMeta.size) {
                        struct.setStaffsIsSet(true);
                        break;
                    }

                    OrderStaff staff = new OrderStaff();
                    staff.read(iprot);
                    struct.staffs.add(staff);
                    ++index;
                }
            }

            if (incoming.get(4)) {
                struct.tableComment = iprot.readString();
                struct.setTableCommentIsSet(true);
            }

        }
    }

    /**
     * Writes each field with its id and type, so the reader can skip fields it does not know and
     * accept fields in any order.
     */
    private static class UpdateUnionTableReqStandardScheme extends StandardScheme<UpdateUnionTableReq> {
        private UpdateUnionTableReqStandardScheme() {
        }

        /**
         * Reads fields until the stop marker; unknown ids and mismatched types are skipped, not
         * rejected. Required fields are checked only after the whole struct has been read.
         */
        public void read(TProtocol iprot, UpdateUnionTableReq struct) throws TException {
            iprot.readStructBegin();

            while(true) {
                TField schemeField = iprot.readFieldBegin();
                // Type 0 is the stop marker that the writer puts after the last field.
                if (schemeField.type == 0) {
                    iprot.readStructEnd();
                    // Needed because a missing primitive version would otherwise look like a valid
                    // 0. It runs before validate, so a struct missing both required fields reports
                    // the version first.
                    if (!struct.isSetUnionOrderVersion()) {
                        throw new TProtocolException("Required field 'unionOrderVersion' was not found in serialized data! Struct: " + this.toString());
                    }

                    struct.validate();
                    return;
                }

                switch(schemeField.id) {
                    case 1:
                        if (schemeField.type == 11) {
                            struct.unionOrderId = iprot.readString();
                            struct.setUnionOrderIdIsSet(true);
                        } else {
                            // A field whose wire type differs from the expected one is skipped,
                            // and the field stays as it was.
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2:
                        if (schemeField.type == 8) {
                            struct.unionOrderVersion = iprot.readI32();
                            struct.setUnionOrderVersionIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3:
                        if (schemeField.type == 15) {
                            // The list header gives the size, and readListEnd must follow the
                            // elements to keep the protocol aligned.
                            TList tableIdListMeta = iprot.readListBegin();
                            struct.tableIdList = new ArrayList(tableIdListMeta.size);

                            for(int i = 0; i < tableIdListMeta.size; ++i) {
                                long tableId = iprot.readI64();
                                struct.tableIdList.add(tableId);
                            }

                            iprot.readListEnd();
                            struct.setTableIdListIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4:
                        if (schemeField.type == 8) {
                            struct.customerCount = iprot.readI32();
                            struct.setCustomerCountIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5:
                        if (schemeField.type == 10) {
                            struct.vipCardId = iprot.readI64();
                            struct.setVipCardIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6:
                        if (schemeField.type == 15) {
                            TList staffListMeta = iprot.readListBegin();
                            struct.staffs = new ArrayList(staffListMeta.size);

                            for(int i = 0; i < staffListMeta.size; ++i) {
                                OrderStaff staff = new OrderStaff();
                                staff.read(iprot);
                                struct.staffs.add(staff);
                            }

                            iprot.readListEnd();
                            struct.setStaffsIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7:
                        if (schemeField.type == 11) {
                            struct.tableComment = iprot.readString();
                            struct.setTableCommentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Ids this class does not know are skipped whole, so extra fields from a
                        // peer do not break the read.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }

                // Closes each field, including skipped ones, before the next header is read.
                iprot.readFieldEnd();
            }
        }

        /**
         * validate runs first, so a missing id throws before any bytes are written.
         */
        public void write(TProtocol oprot, UpdateUnionTableReq struct) throws TException {
            struct.validate();
            oprot.writeStructBegin(UpdateUnionTableReq.STRUCT_DESC);
            if (struct.unionOrderId != null) {
                oprot.writeFieldBegin(UpdateUnionTableReq.UNION_ORDER_ID_FIELD_DESC);
                oprot.writeString(struct.unionOrderId);
                oprot.writeFieldEnd();
            }

            // Written without checking the flag, so an unset version goes out as its stored value.
            oprot.writeFieldBegin(UpdateUnionTableReq.UNION_ORDER_VERSION_FIELD_DESC);
            oprot.writeI32(struct.unionOrderVersion);
            oprot.writeFieldEnd();
            Iterator iterator;
            // The null check and isSetTableIdList test the same condition; an empty list is still
            // written with size 0.
            if (struct.tableIdList != null && struct.isSetTableIdList()) {
                oprot.writeFieldBegin(UpdateUnionTableReq.TABLE_ID_LIST_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)10, struct.tableIdList.size()));
                iterator = struct.tableIdList.iterator();

                while(iterator.hasNext()) {
                    long tableId = (Long)iterator.next();
                    oprot.writeI64(tableId);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            // Primitive optionals are written only while their flag is set, so a cleared flag
            // drops the value even though it is still stored.
            if (struct.isSetCustomerCount()) {
                oprot.writeFieldBegin(UpdateUnionTableReq.CUSTOMER_COUNT_FIELD_DESC);
                oprot.writeI32(struct.customerCount);
                oprot.writeFieldEnd();
            }

            if (struct.isSetVipCardId()) {
                oprot.writeFieldBegin(UpdateUnionTableReq.VIP_CARD_ID_FIELD_DESC);
                oprot.writeI64(struct.vipCardId);
                oprot.writeFieldEnd();
            }

            if (struct.staffs != null && struct.isSetStaffs()) {
                oprot.writeFieldBegin(UpdateUnionTableReq.STAFFS_FIELD_DESC);
                oprot.writeListBegin(new TList((byte)12, struct.staffs.size()));
                iterator = struct.staffs.iterator();

                while(iterator.hasNext()) {
                    OrderStaff staff = (OrderStaff)iterator.next();
                    staff.write(oprot);
                }

                oprot.writeListEnd();
                oprot.writeFieldEnd();
            }

            if (struct.tableComment != null && struct.isSetTableComment()) {
                oprot.writeFieldBegin(UpdateUnionTableReq.TABLE_COMMENT_FIELD_DESC);
                oprot.writeString(struct.tableComment);
                oprot.writeFieldEnd();
            }

            // The stop marker ends the field list; the reader's loop exits when it reaches it.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }
    }
}
