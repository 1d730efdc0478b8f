/*
 * Carries eleven optional values, seven strings, three ints and one long, as an Apache Thrift
 * struct that can be copied, compared, printed and encoded. A string field counts as present when
 * non-null, while each primitive field has its own bit in __isset_bit_vector, so an explicit 0
 * differs from a value never assigned. read and write look up the protocol's scheme class in the
 * schemes map and delegate to a field-tagged standard scheme or a compact tuple scheme, both of
 * which handle only present fields. Java serialization goes through the same path using a compact
 * protocol, and _Fields with metaDataMap lets generic code address fields by id or name.
 */
package com.sankuai.sjst.rms.ls.print.api.to;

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
import java.util.EnumSet;
import java.util.HashMap;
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
 * The catalog annotations on the type and its fields only document the struct; the methods in this
 * class never read them, so editing their text changes neither encoding, equality nor ordering.
 */
@TypeDoc(
        name = "JobTO",
        description = "打印任务",
        category = TypeCategory.STRUCT
)
public class JobTO implements Serializable, Cloneable, TBase<JobTO, JobTO._Fields>  {

    /**
     * Absent when null; the setter and both decoders only assign the reference, so presence
     * follows nullness with no separate flag.
     */
    @FieldDoc(
            name = "id",
            description = "id",
            requiredness = Requiredness.OPTIONAL,
            example = "535c010d63d1486e912eaf274dcebe42"
    )
    public String id;

    @FieldDoc(
            name = "orderNo",
            description = "订单id",
            requiredness = Requiredness.OPTIONAL, example = "123"
    )
    public String orderNo;

    /**
     * An unset printerId still reads as 0 through getPrinterId; only bit 0 of __isset_bit_vector,
     * raised by setPrinterId or a decode, records that a value was supplied.
     */
    @FieldDoc(
            name = "printerId",
            description = "打印机id",
            requiredness = Requiredness.OPTIONAL, example = "1"
    )
    public int printerId;

    @FieldDoc(
            name = "printerName",
            description = "打印机名称",
            requiredness = Requiredness.OPTIONAL, example = "打印机1"
    )
    public String printerName;

    @FieldDoc(
            name = "receipType",
            description = "票据类型",
            requiredness = Requiredness.OPTIONAL, example = "1"
    )
    public int receipType;

    @FieldDoc(
            name = "receiptName",
            description = "票据类型",
            requiredness = Requiredness.OPTIONAL, example = "结账单"
    )
    public String receiptName;

    @FieldDoc(
            name = "tableName",
            description = "桌台",
            requiredness = Requiredness.OPTIONAL, example = "桌1-二楼"
    )
    public String tableName;

    @FieldDoc(
            name = "content",
            description = "打印内容",
            requiredness = Requiredness.OPTIONAL, example = "宫保鸡丁,鱼香肉丝"
    )
    public String content;

    /**
     * Like the other int fields, status holds 0 after construction or clear, which can be told
     * apart from a supplied 0 only through isSetStatus.
     */
    @FieldDoc(
            name = "status",
            description = "打印sdk状态，初始状态为0，其他失败为-1",
            requiredness = Requiredness.OPTIONAL, example = "-1"
    )
    public int status;

    /**
     * Stored as a 64-bit long and encoded with writeI64, so the full long range round-trips; its
     * presence lives in bit 3 of __isset_bit_vector.
     */
    @FieldDoc(
            name = "createdTime",
            description = "创建时间",
            requiredness = Requiredness.OPTIONAL, example = "1553067666735"
    )
    public long createdTime;

    @FieldDoc(
            name = "failReason",
            description = "打印失败原因",
            requiredness = Requiredness.OPTIONAL, example = "打印机缺纸"
    )
    public String failReason;

    /**
     * Leaves every string null and every presence bit clear, so a fresh instance has no field set
     * and encodes to an empty struct.
     */
    public JobTO() {
    }

    /**
     * Performs a deep copy on <i>other</i>.
     */
    public JobTO(JobTO other) {
        // Clearing and then or-ing replaces this object's bits with other's, so each primitive
        // field is set here exactly when it is set in other, even where its value is 0.
        __isset_bit_vector.clear();
        __isset_bit_vector.or(other.__isset_bit_vector);
        if (other.isSetId()) {
            // Strings are immutable, so sharing the reference gives a copy that no later change to
            // other can affect; null fields in other simply stay null here.
            this.id = other.id;
        }
        if (other.isSetOrderNo()) {
            this.orderNo = other.orderNo;
        }
        // Primitive values are copied unconditionally; whether they count as set comes only from
        // the bits copied above.
        this.printerId = other.printerId;
        if (other.isSetPrinterName()) {
            this.printerName = other.printerName;
        }
        this.receipType = other.receipType;
        if (other.isSetReceiptName()) {
            this.receiptName = other.receiptName;
        }
        if (other.isSetTableName()) {
            this.tableName = other.tableName;
        }
        if (other.isSetContent()) {
            this.content = other.content;
        }
        this.status = other.status;
        this.createdTime = other.createdTime;
        if (other.isSetFailReason()) {
            this.failReason = other.failReason;
        }
    }

    /**
     * Returns an independent instance through the copy constructor; setters called later on either
     * object do not affect the other.
     */
    public JobTO deepCopy() {
        return new JobTO(this);
    }

    @Override
    public void clear() {
        // Resets every field to the state of a new instance: strings to null and each primitive to
        // 0 with its presence bit cleared, so isSet reports false for all eleven fields
        // afterwards.
        this.id = null;
        this.orderNo = null;
        setPrinterIdIsSet(false);
        this.printerId = 0;
        this.printerName = null;
        setReceipTypeIsSet(false);
        this.receipType = 0;
        this.receiptName = null;
        this.tableName = null;
        this.content = null;
        setStatusIsSet(false);
        this.status = 0;
        setCreatedTimeIsSet(false);
        this.createdTime = 0;
        this.failReason = null;
    }

    public String getId() {
        return this.id;
    }

    /**
     * Passing null makes the field unset, the same as unsetId; returning this allows chaining,
     * e.g. new JobTO().setId("a").setPrinterId(3).
     */
    public JobTO setId(String id) {
        this.id = id;
        return this;
    }

    public void unsetId() {
        this.id = null;
    }

    /** Returns true if field id is set (has been assigned a value) and false otherwise */
    public boolean isSetId() {
        return this.id != null;
    }

    /**
     * For string fields only false has an effect, nulling the field; true does nothing because
     * presence is derived from the reference, which is why the decoders assign the value before
     * calling this.
     */
    public void setIdIsSet(boolean value) {
        if (!value) {
            this.id = null;
        }
    }

    public String getOrderNo() {
        return this.orderNo;
    }

    public JobTO setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public void unsetOrderNo() {
        this.orderNo = null;
    }

    /** Returns true if field orderNo is set (has been assigned a value) and false otherwise */
    public boolean isSetOrderNo() {
        return this.orderNo != null;
    }

    public void setOrderNoIsSet(boolean value) {
        if (!value) {
            this.orderNo = null;
        }
    }

    public int getPrinterId() {
        return this.printerId;
    }

    /**
     * Writing the value and raising bit 0 together is what makes an explicit 0 visible: after
     * setPrinterId(0), isSetPrinterId is true, equals compares it and both schemes encode it.
     */
    public JobTO setPrinterId(int printerId) {
        this.printerId = printerId;
        setPrinterIdIsSet(true);
        return this;
    }

    /**
     * Clears only the presence bit and keeps the old number in printerId; getPrinterId still
     * returns it, but equals, compareTo, toString and both encoders then ignore it.
     */
    public void unsetPrinterId() {
        __isset_bit_vector.clear(__PRINTERID_ISSET_ID);
    }

    /** Returns true if field printerId is set (has been assigned a value) and false otherwise */
    public boolean isSetPrinterId() {
        return __isset_bit_vector.get(__PRINTERID_ISSET_ID);
    }

    /**
     * Direct access to bit 0; passing true without assigning printerId marks whatever value is
     * stored, 0 on a fresh instance, as present.
     */
    public void setPrinterIdIsSet(boolean value) {
        __isset_bit_vector.set(__PRINTERID_ISSET_ID, value);
    }

    public String getPrinterName() {
        return this.printerName;
    }

    public JobTO setPrinterName(String printerName) {
        this.printerName = printerName;
        return this;
    }

    public void unsetPrinterName() {
        this.printerName = null;
    }

    /** Returns true if field printerName is set (has been assigned a value) and false otherwise */
    public boolean isSetPrinterName() {
        return this.printerName != null;
    }

    public void setPrinterNameIsSet(boolean value) {
        if (!value) {
            this.printerName = null;
        }
    }

    public int getReceipType() {
        return this.receipType;
    }

    public JobTO setReceipType(int receipType) {
        this.receipType = receipType;
        setReceipTypeIsSet(true);
        return this;
    }

    public void unsetReceipType() {
        __isset_bit_vector.clear(__RECEIPTYPE_ISSET_ID);
    }

    /** Returns true if field receipType is set (has been assigned a value) and false otherwise */
    public boolean isSetReceipType() {
        return __isset_bit_vector.get(__RECEIPTYPE_ISSET_ID);
    }

    public void setReceipTypeIsSet(boolean value) {
        __isset_bit_vector.set(__RECEIPTYPE_ISSET_ID, value);
    }

    public String getReceiptName() {
        return this.receiptName;
    }

    public JobTO setReceiptName(String receiptName) {
        this.receiptName = receiptName;
        return this;
    }

    public void unsetReceiptName() {
        this.receiptName = null;
    }

    /** Returns true if field receiptName is set (has been assigned a value) and false otherwise */
    public boolean isSetReceiptName() {
        return this.receiptName != null;
    }

    public void setReceiptNameIsSet(boolean value) {
        if (!value) {
            this.receiptName = null;
        }
    }

    public String getTableName() {
        return this.tableName;
    }

    public JobTO setTableName(String tableName) {
        this.tableName = tableName;
        return this;
    }

    public void unsetTableName() {
        this.tableName = null;
    }

    /** Returns true if field tableName is set (has been assigned a value) and false otherwise */
    public boolean isSetTableName() {
        return this.tableName != null;
    }

    public void setTableNameIsSet(boolean value) {
        if (!value) {
            this.tableName = null;
        }
    }

    public String getContent() {
        return this.content;
    }

    public JobTO setContent(String content) {
        this.content = content;
        return this;
    }

    public void unsetContent() {
        this.content = null;
    }

    /** Returns true if field content is set (has been assigned a value) and false otherwise */
    public boolean isSetContent() {
        return this.content != null;
    }

    public void setContentIsSet(boolean value) {
        if (!value) {
            this.content = null;
        }
    }

    public int getStatus() {
        return this.status;
    }

    public JobTO setStatus(int status) {
        this.status = status;
        setStatusIsSet(true);
        return this;
    }

    public void unsetStatus() {
        __isset_bit_vector.clear(__STATUS_ISSET_ID);
    }

    /** Returns true if field status is set (has been assigned a value) and false otherwise */
    public boolean isSetStatus() {
        return __isset_bit_vector.get(__STATUS_ISSET_ID);
    }

    public void setStatusIsSet(boolean value) {
        __isset_bit_vector.set(__STATUS_ISSET_ID, value);
    }

    public long getCreatedTime() {
        return this.createdTime;
    }

    public JobTO setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
        setCreatedTimeIsSet(true);
        return this;
    }

    public void unsetCreatedTime() {
        __isset_bit_vector.clear(__CREATEDTIME_ISSET_ID);
    }

    /** Returns true if field createdTime is set (has been assigned a value) and false otherwise */
    public boolean isSetCreatedTime() {
        return __isset_bit_vector.get(__CREATEDTIME_ISSET_ID);
    }

    public void setCreatedTimeIsSet(boolean value) {
        __isset_bit_vector.set(__CREATEDTIME_ISSET_ID, value);
    }

    public String getFailReason() {
        return this.failReason;
    }

    public JobTO setFailReason(String failReason) {
        this.failReason = failReason;
        return this;
    }

    public void unsetFailReason() {
        this.failReason = null;
    }

    /** Returns true if field failReason is set (has been assigned a value) and false otherwise */
    public boolean isSetFailReason() {
        return this.failReason != null;
    }

    public void setFailReasonIsSet(boolean value) {
        if (!value) {
            this.failReason = null;
        }
    }

    /**
     * Generic setter keyed by _Fields: a null value unsets the field, otherwise the value is cast
     * to the field's boxed type, so a wrong type such as a Long for PRINTER_ID throws
     * ClassCastException, and a null field makes the switch throw NullPointerException.
     */
    public void setFieldValue(_Fields field, Object value) {
        switch (field) {
            case ID:
                if (value == null) {
                    unsetId();
                } else {
                    setId((String)value);
                }
                break;

            case ORDER_NO:
                if (value == null) {
                    unsetOrderNo();
                } else {
                    setOrderNo((String)value);
                }
                break;

            case PRINTER_ID:
                if (value == null) {
                    unsetPrinterId();
                } else {
                    // Unboxing the Integer and calling setPrinterId also raises the presence bit,
                    // so this path marks the field present just as the typed setter does.
                    setPrinterId((Integer)value);
                }
                break;

            case PRINTER_NAME:
                if (value == null) {
                    unsetPrinterName();
                } else {
                    setPrinterName((String)value);
                }
                break;

            case RECEIP_TYPE:
                if (value == null) {
                    unsetReceipType();
                } else {
                    setReceipType((Integer)value);
                }
                break;

            case RECEIPT_NAME:
                if (value == null) {
                    unsetReceiptName();
                } else {
                    setReceiptName((String)value);
                }
                break;

            case TABLE_NAME:
                if (value == null) {
                    unsetTableName();
                } else {
                    setTableName((String)value);
                }
                break;

            case CONTENT:
                if (value == null) {
                    unsetContent();
                } else {
                    setContent((String)value);
                }
                break;

            case STATUS:
                if (value == null) {
                    unsetStatus();
                } else {
                    setStatus((Integer)value);
                }
                break;

            case CREATED_TIME:
                if (value == null) {
                    unsetCreatedTime();
                } else {
                    // CREATED_TIME needs a Long here; an Integer argument fails the cast instead
                    // of being widened.
                    setCreatedTime((Long)value);
                }
                break;

            case FAIL_REASON:
                if (value == null) {
                    unsetFailReason();
                } else {
                    setFailReason((String)value);
                }
                break;

        }
    }

    /**
     * Returns the raw value whatever its presence: an unset string yields null, while an unset int
     * or long yields a boxed 0, so callers that care about presence should ask isSet first.
     */
    public Object getFieldValue(_Fields field) {
        switch (field) {
            case ID:
                return getId();

            case ORDER_NO:
                return getOrderNo();

            case PRINTER_ID:
                return getPrinterId();

            case PRINTER_NAME:
                return getPrinterName();

            case RECEIP_TYPE:
                return getReceipType();

            case RECEIPT_NAME:
                return getReceiptName();

            case TABLE_NAME:
                return getTableName();

            case CONTENT:
                return getContent();

            case STATUS:
                return getStatus();

            case CREATED_TIME:
                return getCreatedTime();

            case FAIL_REASON:
                return getFailReason();

        }
        // Reached only when no case matches; each current _Fields constant has a case, so a
        // constant added without one would surface as this exception.
        throw new IllegalStateException();
    }

    /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
    public boolean isSet(_Fields field) {
        // Unlike getFieldValue and setFieldValue, where a null field fails on the switch itself, a
        // null here is rejected explicitly with IllegalArgumentException.
        if (field == null) {
            throw new IllegalArgumentException();
        }

        switch (field) {
            case ID:
                return isSetId();
            case ORDER_NO:
                return isSetOrderNo();
            case PRINTER_ID:
                return isSetPrinterId();
            case PRINTER_NAME:
                return isSetPrinterName();
            case RECEIP_TYPE:
                return isSetReceipType();
            case RECEIPT_NAME:
                return isSetReceiptName();
            case TABLE_NAME:
                return isSetTableName();
            case CONTENT:
                return isSetContent();
            case STATUS:
                return isSetStatus();
            case CREATED_TIME:
                return isSetCreatedTime();
            case FAIL_REASON:
                return isSetFailReason();
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }
        // Delegates to the typed overload; any object that is not a JobTO, and null, compares
        // unequal.
        if (that instanceof JobTO) {
            return this.equals((JobTO)that);
        }
        return false;
    }

    /**
     * Two instances are equal when each field is either unset on both or set on both with equal
     * values; a field present on only one side makes them unequal, e.g. status set to 0 on one and
     * unset on the other.
     */
    public boolean equals(JobTO that) {
        if (that == null) {
            return false;
        }

        // The leading true && leaves the result equal to isSetId; the same pattern repeats for
        // every field below.
        boolean this_present_id = true && this.isSetId();
        boolean that_present_id = true && that.isSetId();
        if (this_present_id || that_present_id) {
            if (!(this_present_id && that_present_id)) {
                return false;
            }
            // Both ids are non-null at this point, since for a string field presence means a
            // non-null reference.
            if (!this.id.equals(that.id)) {
                return false;
            }
        }

        boolean this_present_orderNo = true && this.isSetOrderNo();
        boolean that_present_orderNo = true && that.isSetOrderNo();
        if (this_present_orderNo || that_present_orderNo) {
            if (!(this_present_orderNo && that_present_orderNo)) {
                return false;
            }
            if (!this.orderNo.equals(that.orderNo)) {
                return false;
            }
        }

        boolean this_present_printerId = true && this.isSetPrinterId();
        boolean that_present_printerId = true && that.isSetPrinterId();
        if (this_present_printerId || that_present_printerId) {
            if (!(this_present_printerId && that_present_printerId)) {
                return false;
            }
            // Values are compared only when both printerId bits are set; two instances whose
            // stored numbers differ but are both unset still count as equal.
            if (this.printerId != that.printerId) {
                return false;
            }
        }

        boolean this_present_printerName = true && this.isSetPrinterName();
        boolean that_present_printerName = true && that.isSetPrinterName();
        if (this_present_printerName || that_present_printerName) {
            if (!(this_present_printerName && that_present_printerName)) {
                return false;
            }
            if (!this.printerName.equals(that.printerName)) {
                return false;
            }
        }

        boolean this_present_receipType = true && this.isSetReceipType();
        boolean that_present_receipType = true && that.isSetReceipType();
        if (this_present_receipType || that_present_receipType) {
            if (!(this_present_receipType && that_present_receipType)) {
                return false;
            }
            if (this.receipType != that.receipType) {
                return false;
            }
        }

        boolean this_present_receiptName = true && this.isSetReceiptName();
        boolean that_present_receiptName = true && that.isSetReceiptName();
        if (this_present_receiptName || that_present_receiptName) {
            if (!(this_present_receiptName && that_present_receiptName)) {
                return false;
            }
            if (!this.receiptName.equals(that.receiptName)) {
                return false;
            }
        }

        boolean this_present_tableName = true && this.isSetTableName();
        boolean that_present_tableName = true && that.isSetTableName();
        if (this_present_tableName || that_present_tableName) {
            if (!(this_present_tableName && that_present_tableName)) {
                return false;
            }
            if (!this.tableName.equals(that.tableName)) {
                return false;
            }
        }

        boolean this_present_content = true && this.isSetContent();
        boolean that_present_content = true && that.isSetContent();
        if (this_present_content || that_present_content) {
            if (!(this_present_content && that_present_content)) {
                return false;
            }
            if (!this.content.equals(that.content)) {
                return false;
            }
        }

        boolean this_present_status = true && this.isSetStatus();
        boolean that_present_status = true && that.isSetStatus();
        if (this_present_status || that_present_status) {
            if (!(this_present_status && that_present_status)) {
                return false;
            }
            if (this.status != that.status) {
                return false;
            }
        }

        boolean this_present_createdTime = true && this.isSetCreatedTime();
        boolean that_present_createdTime = true && that.isSetCreatedTime();
        if (this_present_createdTime || that_present_createdTime) {
            if (!(this_present_createdTime && that_present_createdTime)) {
                return false;
            }
            if (this.createdTime != that.createdTime) {
                return false;
            }
        }

        boolean this_present_failReason = true && this.isSetFailReason();
        boolean that_present_failReason = true && that.isSetFailReason();
        if (this_present_failReason || that_present_failReason) {
            if (!(this_present_failReason && that_present_failReason)) {
                return false;
            }
            if (!this.failReason.equals(that.failReason)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Returns 0 for every instance, so any two objects that equals reports equal always share
        // a hash code, as the hashCode contract requires.
        return 0;
    }

    @Override
    public int compareTo(JobTO other) {
        // Objects of different runtime classes, such as a subclass, are ordered by class name
        // instead of by field values.
        if (!getClass().equals(other.getClass())) {
            return getClass().getName().compareTo(other.getClass().getName());
        }

        int lastComparison = 0;

        // Fields are visited in id order; an unset value sorts before a set one because Boolean
        // false compares below true. Example: if this has no id and other has id "a", the result
        // is -1 and no later field is examined.
        lastComparison = Boolean.valueOf(isSetId()).compareTo(other.isSetId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        // Reaching here with isSetId true means other's id is set as well, because the presence
        // comparison above returned 0.
        if (isSetId()) {
            lastComparison = TBaseHelper.compareTo(this.id, other.id);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetOrderNo()).compareTo(other.isSetOrderNo());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetOrderNo()) {
            lastComparison = TBaseHelper.compareTo(this.orderNo, other.orderNo);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrinterId()).compareTo(other.isSetPrinterId());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrinterId()) {
            // TBaseHelper compares the primitives numerically, so a printerId of 2 sorts before
            // 10.
            lastComparison = TBaseHelper.compareTo(this.printerId, other.printerId);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetPrinterName()).compareTo(other.isSetPrinterName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetPrinterName()) {
            lastComparison = TBaseHelper.compareTo(this.printerName, other.printerName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceipType()).compareTo(other.isSetReceipType());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceipType()) {
            lastComparison = TBaseHelper.compareTo(this.receipType, other.receipType);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetReceiptName()).compareTo(other.isSetReceiptName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetReceiptName()) {
            lastComparison = TBaseHelper.compareTo(this.receiptName, other.receiptName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetTableName()).compareTo(other.isSetTableName());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetTableName()) {
            lastComparison = TBaseHelper.compareTo(this.tableName, other.tableName);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetContent()).compareTo(other.isSetContent());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetContent()) {
            lastComparison = TBaseHelper.compareTo(this.content, other.content);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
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
        lastComparison = Boolean.valueOf(isSetCreatedTime()).compareTo(other.isSetCreatedTime());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetCreatedTime()) {
            lastComparison = TBaseHelper.compareTo(this.createdTime, other.createdTime);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        lastComparison = Boolean.valueOf(isSetFailReason()).compareTo(other.isSetFailReason());
        if (lastComparison != 0) {
            return lastComparison;
        }
        if (isSetFailReason()) {
            lastComparison = TBaseHelper.compareTo(this.failReason, other.failReason);
            if (lastComparison != 0) {
                return lastComparison;
            }
        }
        // Zero means every field has the same presence and, where present, an equal value, which
        // are the same cases in which equals returns true.
        return 0;
    }

    /**
     * Maps a numeric Thrift field id to its constant, returning null for ids outside 1 to 11.
     */
    public _Fields fieldForId(int fieldId) {
        return _Fields.findByThriftId(fieldId);
    }

    /**
     * Picks the factory by the protocol's scheme class; a protocol reporting neither
     * StandardScheme nor TupleScheme finds no entry and the call fails with NullPointerException.
     * Decoding never clears the struct first, so fields absent from the input keep their previous
     * values.
     */
    public void read(TProtocol iprot) throws TException {
        schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
    }

    /**
     * Same dispatch as read; the factory creates a fresh scheme object for every call.
     */
    public void write(TProtocol oprot) throws TException {
        schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("JobTO(");
        // Tracks whether a separator is needed; only set fields are printed, so an instance with
        // id "a" and status set to 0 prints as JobTO(id:a, status:0), and an empty one as JobTO().
        boolean first = true;

        if (isSetId()) {
            sb.append("id:");
            if (this.id == null) {
                sb.append("null");
            } else {
                sb.append(this.id);
            }
            first = false;
        }
        if (isSetOrderNo()) {
            if (!first) sb.append(", ");
            sb.append("orderNo:");
            if (this.orderNo == null) {
                sb.append("null");
            } else {
                sb.append(this.orderNo);
            }
            first = false;
        }
        // Primitive fields appear only when their presence bit is set, so a value left behind by
        // unsetPrinterId stays hidden.
        if (isSetPrinterId()) {
            if (!first) sb.append(", ");
            sb.append("printerId:");
            sb.append(this.printerId);
            first = false;
        }
        if (isSetPrinterName()) {
            if (!first) sb.append(", ");
            sb.append("printerName:");
            if (this.printerName == null) {
                sb.append("null");
            } else {
                sb.append(this.printerName);
            }
            first = false;
        }
        if (isSetReceipType()) {
            if (!first) sb.append(", ");
            sb.append("receipType:");
            sb.append(this.receipType);
            first = false;
        }
        if (isSetReceiptName()) {
            if (!first) sb.append(", ");
            sb.append("receiptName:");
            if (this.receiptName == null) {
                sb.append("null");
            } else {
                sb.append(this.receiptName);
            }
            first = false;
        }
        if (isSetTableName()) {
            if (!first) sb.append(", ");
            sb.append("tableName:");
            if (this.tableName == null) {
                sb.append("null");
            } else {
                sb.append(this.tableName);
            }
            first = false;
        }
        if (isSetContent()) {
            if (!first) sb.append(", ");
            sb.append("content:");
            if (this.content == null) {
                sb.append("null");
            } else {
                sb.append(this.content);
            }
            first = false;
        }
        if (isSetStatus()) {
            if (!first) sb.append(", ");
            sb.append("status:");
            sb.append(this.status);
            first = false;
        }
        if (isSetCreatedTime()) {
            if (!first) sb.append(", ");
            sb.append("createdTime:");
            sb.append(this.createdTime);
            first = false;
        }
        if (isSetFailReason()) {
            if (!first) sb.append(", ");
            sb.append("failReason:");
            if (this.failReason == null) {
                sb.append("null");
            } else {
                sb.append(this.failReason);
            }
        }
        // No trailing separator appears because each field writes ", " before itself only when an
        // earlier field was printed; failReason comes last, so it does not need to update first.
        sb.append(")");
        return sb.toString();
    }

    /**
     * With no required fields, it returns without throwing; the standard scheme calls it after
     * each read and before each write.
     */
    public void validate() throws TException {
    }

    /**
     * Replaces default Java serialization: the object is written as a Thrift compact-protocol
     * stream over the ObjectOutputStream, and any TException is wrapped in an IOException as the
     * serialization hooks require.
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
            // Java deserialization does not run this class's field initializers, so without this
            // assignment the bit vector would be null; BitSet grows as bits are set, so an initial
            // size of 1 still holds all four presence bits.
            __isset_bit_vector = new BitSet(1);
            // Reading through a compact protocol mirrors writeObject; since TCompactProtocol is
            // not a tuple protocol, both directions use the standard scheme.
            read(new TCompactProtocol(new TIOStreamTransport(in)));
        } catch (TException te) {
            throw new IOException(te);
        }
    }

    /**
     * Registered in schemes under StandardScheme.class; it builds a new scheme on each call, and
     * the scheme holds no state of its own.
     */
    private static class JobTOStandardSchemeFactory implements SchemeFactory {
        public JobTOStandardScheme getScheme() {
            return new JobTOStandardScheme();
        }
    }

    private static class JobTOStandardScheme extends StandardScheme<JobTO> {

        /**
         * Reads field headers until the stop marker and dispatches on the field id; a known id
         * carrying an unexpected wire type, or an unknown id, is skipped rather than rejected, so
         * data carrying extra or retyped fields still decodes.
         */
        public void read(TProtocol iprot, JobTO struct) throws TException {
            TField schemeField;
            iprot.readStructBegin();
            // Fields may arrive in any order, and a repeated id simply overwrites the value read
            // earlier.
            while (true) {
                schemeField = iprot.readFieldBegin();
                // type 0 marks the end of the struct
                if (schemeField.type == (byte) 0) {
                    break;
                }
                switch (schemeField.id) {
                    case 1: // ID
                        // Example: id 1 sent as an i32 (type 8) fails this check, the value is
                        // skipped, and id keeps whatever it held before the read.
                        if (schemeField.type == (byte) 11) {
                            struct.id = iprot.readString();
                            struct.setIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 2: // ORDER_NO
                        if (schemeField.type == (byte) 11) {
                            struct.orderNo = iprot.readString();
                            struct.setOrderNoIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 3: // PRINTER_ID
                        if (schemeField.type == (byte) 8) {
                            struct.printerId = iprot.readI32();
                            // For primitive fields this raises the presence bit; without it a
                            // decoded value, including 0, would look unset and be dropped by the
                            // next write.
                            struct.setPrinterIdIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 4: // PRINTER_NAME
                        if (schemeField.type == (byte) 11) {
                            struct.printerName = iprot.readString();
                            struct.setPrinterNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 5: // RECEIP_TYPE
                        if (schemeField.type == (byte) 8) {
                            struct.receipType = iprot.readI32();
                            struct.setReceipTypeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 6: // RECEIPT_NAME
                        if (schemeField.type == (byte) 11) {
                            struct.receiptName = iprot.readString();
                            struct.setReceiptNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 7: // TABLE_NAME
                        if (schemeField.type == (byte) 11) {
                            struct.tableName = iprot.readString();
                            struct.setTableNameIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 8: // CONTENT
                        if (schemeField.type == (byte) 11) {
                            struct.content = iprot.readString();
                            struct.setContentIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 9: // STATUS
                        if (schemeField.type == (byte) 8) {
                            struct.status = iprot.readI32();
                            struct.setStatusIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 10: // CREATED_TIME
                        if (schemeField.type == (byte) 10) {
                            // readI64 matches type 10 only; a createdTime sent as an i32 is
                            // skipped, not widened.
                            struct.createdTime = iprot.readI64();
                            struct.setCreatedTimeIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    case 11: // FAIL_REASON
                        if (schemeField.type == (byte) 11) {
                            struct.failReason = iprot.readString();
                            struct.setFailReasonIsSet(true);
                        } else {
                            TProtocolUtil.skip(iprot, schemeField.type);
                        }
                        break;
                    default:
                        // Unknown ids are consumed by their wire type so the stream stays aligned
                        // for the next field header.
                        TProtocolUtil.skip(iprot, schemeField.type);
                }
                // Called after every field, including skipped ones, keeping the protocol's begin
                // and end calls paired.
                iprot.readFieldEnd();
            }
            iprot.readStructEnd();

            // validate runs only once the whole struct has been read.
            struct.validate();
        }

        /**
         * Emits only present fields, each tagged with the id and type from its static descriptor,
         * in ascending id order, and closes with a stop marker.
         */
        public void write(TProtocol oprot, JobTO struct) throws TException {
            struct.validate();

            oprot.writeStructBegin(STRUCT_DESC);
            // For a string field the null check and isSetId test the same condition; the field is
            // written only when the reference is non-null.
            if (struct.id != null) {
                if (struct.isSetId()) {
                    oprot.writeFieldBegin(ID_FIELD_DESC);
                    oprot.writeString(struct.id);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.orderNo != null) {
                if (struct.isSetOrderNo()) {
                    oprot.writeFieldBegin(ORDER_NO_FIELD_DESC);
                    oprot.writeString(struct.orderNo);
                    oprot.writeFieldEnd();
                }
            }
            // Primitive fields are written only when their bit is set; an unset printerId still
            // holding 7 is left out entirely.
            if (struct.isSetPrinterId()) {
                oprot.writeFieldBegin(PRINTER_ID_FIELD_DESC);
                oprot.writeI32(struct.printerId);
                oprot.writeFieldEnd();
            }
            if (struct.printerName != null) {
                if (struct.isSetPrinterName()) {
                    oprot.writeFieldBegin(PRINTER_NAME_FIELD_DESC);
                    oprot.writeString(struct.printerName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetReceipType()) {
                oprot.writeFieldBegin(RECEIP_TYPE_FIELD_DESC);
                oprot.writeI32(struct.receipType);
                oprot.writeFieldEnd();
            }
            if (struct.receiptName != null) {
                if (struct.isSetReceiptName()) {
                    oprot.writeFieldBegin(RECEIPT_NAME_FIELD_DESC);
                    oprot.writeString(struct.receiptName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.tableName != null) {
                if (struct.isSetTableName()) {
                    oprot.writeFieldBegin(TABLE_NAME_FIELD_DESC);
                    oprot.writeString(struct.tableName);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.content != null) {
                if (struct.isSetContent()) {
                    oprot.writeFieldBegin(CONTENT_FIELD_DESC);
                    oprot.writeString(struct.content);
                    oprot.writeFieldEnd();
                }
            }
            if (struct.isSetStatus()) {
                oprot.writeFieldBegin(STATUS_FIELD_DESC);
                oprot.writeI32(struct.status);
                oprot.writeFieldEnd();
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeFieldBegin(CREATED_TIME_FIELD_DESC);
                oprot.writeI64(struct.createdTime);
                oprot.writeFieldEnd();
            }
            if (struct.failReason != null) {
                if (struct.isSetFailReason()) {
                    oprot.writeFieldBegin(FAIL_REASON_FIELD_DESC);
                    oprot.writeString(struct.failReason);
                    oprot.writeFieldEnd();
                }
            }
            // The stop marker is what ends the reader's loop; without it a reader would take the
            // following bytes as further field headers.
            oprot.writeFieldStop();
            oprot.writeStructEnd();
        }

    }

    /**
     * Registered under TupleScheme.class, so it serves only protocols that report the tuple
     * scheme.
     */
    private static class JobTOTupleSchemeFactory implements SchemeFactory {
        public JobTOTupleScheme getScheme() {
            return new JobTOTupleScheme();
        }
    }

    /**
     * Encodes without field ids or types: a presence bitset first, then the present values in
     * fixed order, so reader and writer must agree on the exact field list and order.
     */
    private static class JobTOTupleScheme extends TupleScheme<JobTO> {

        @Override
        public void write(TProtocol prot, JobTO struct) throws TException {
            // The cast needs a TTupleProtocol; the schemes lookup selects this class only for
            // protocols reporting the tuple scheme.
            TTupleProtocol oprot = (TTupleProtocol) prot;
            // Bit i stands for the field with Thrift id i+1, from bit 0 for id to bit 10 for
            // failReason.
            BitSet optionals = new BitSet();
            if (struct.isSetId()) {
                optionals.set(0);
            }
            if (struct.isSetOrderNo()) {
                optionals.set(1);
            }
            if (struct.isSetPrinterId()) {
                optionals.set(2);
            }
            if (struct.isSetPrinterName()) {
                optionals.set(3);
            }
            if (struct.isSetReceipType()) {
                optionals.set(4);
            }
            if (struct.isSetReceiptName()) {
                optionals.set(5);
            }
            if (struct.isSetTableName()) {
                optionals.set(6);
            }
            if (struct.isSetContent()) {
                optionals.set(7);
            }
            if (struct.isSetStatus()) {
                optionals.set(8);
            }
            if (struct.isSetCreatedTime()) {
                optionals.set(9);
            }
            if (struct.isSetFailReason()) {
                optionals.set(10);
            }
            // Writes exactly 11 bits. Example: with only id and status set, bits 0 and 8 are
            // written, followed by the id string and then the status int.
            oprot.writeBitSet(optionals, 11);
            // Values follow in the same order as the bits above; any change of order here must be
            // mirrored in read.
            if (struct.isSetId()) {
                oprot.writeString(struct.id);
            }
            if (struct.isSetOrderNo()) {
                oprot.writeString(struct.orderNo);
            }
            if (struct.isSetPrinterId()) {
                oprot.writeI32(struct.printerId);
            }
            if (struct.isSetPrinterName()) {
                oprot.writeString(struct.printerName);
            }
            if (struct.isSetReceipType()) {
                oprot.writeI32(struct.receipType);
            }
            if (struct.isSetReceiptName()) {
                oprot.writeString(struct.receiptName);
            }
            if (struct.isSetTableName()) {
                oprot.writeString(struct.tableName);
            }
            if (struct.isSetContent()) {
                oprot.writeString(struct.content);
            }
            if (struct.isSetStatus()) {
                oprot.writeI32(struct.status);
            }
            if (struct.isSetCreatedTime()) {
                oprot.writeI64(struct.createdTime);
            }
            if (struct.isSetFailReason()) {
                oprot.writeString(struct.failReason);
            }
        }

        @Override
        public void read(TProtocol prot, JobTO struct) throws TException {
            TTupleProtocol iprot = (TTupleProtocol) prot;
            // Must use the same 11-bit width that write used; values are then consumed strictly in
            // bit order.
            BitSet incoming = iprot.readBitSet(11);
            // Unlike the standard scheme there is no type check: a set bit means the next value is
            // read as the expected type, and a field whose bit is clear keeps its prior value.
            if (incoming.get(0)) {
                struct.id = iprot.readString();
                struct.setIdIsSet(true);
            }
            if (incoming.get(1)) {
                struct.orderNo = iprot.readString();
                struct.setOrderNoIsSet(true);
            }
            if (incoming.get(2)) {
                struct.printerId = iprot.readI32();
                struct.setPrinterIdIsSet(true);
            }
            if (incoming.get(3)) {
                struct.printerName = iprot.readString();
                struct.setPrinterNameIsSet(true);
            }
            if (incoming.get(4)) {
                struct.receipType = iprot.readI32();
                struct.setReceipTypeIsSet(true);
            }
            if (incoming.get(5)) {
                struct.receiptName = iprot.readString();
                struct.setReceiptNameIsSet(true);
            }
            if (incoming.get(6)) {
                struct.tableName = iprot.readString();
                struct.setTableNameIsSet(true);
            }
            if (incoming.get(7)) {
                struct.content = iprot.readString();
                struct.setContentIsSet(true);
            }
            if (incoming.get(8)) {
                struct.status = iprot.readI32();
                struct.setStatusIsSet(true);
            }
            if (incoming.get(9)) {
                struct.createdTime = iprot.readI64();
                struct.setCreatedTimeIsSet(true);
            }
            if (incoming.get(10)) {
                struct.failReason = iprot.readString();
                struct.setFailReasonIsSet(true);
            }
        }
    }

    /**
     * Links each field to its Thrift id, 1 to 11 and equal to the wire ids, and to its name; used
     * by the generic accessors, fieldForId and metaDataMap.
     */
    public enum _Fields implements TFieldIdEnum {
        ID((short)1, "id"),

        ORDER_NO((short)2, "orderNo"),

        PRINTER_ID((short)3, "printerId"),

        PRINTER_NAME((short)4, "printerName"),

        RECEIP_TYPE((short)5, "receipType"),

        RECEIPT_NAME((short)6, "receiptName"),

        TABLE_NAME((short)7, "tableName"),

        CONTENT((short)8, "content"),

        STATUS((short)9, "status"),

        CREATED_TIME((short)10, "createdTime"),

        FAIL_REASON((short)11, "failReason");

        /**
         * Filled once by the static block below; lookups use the exact field name and are
         * case-sensitive.
         */
        private static final Map<String, _Fields> byName = new HashMap<>();

        static {
            // EnumSet.allOf visits every constant, and the names are distinct, so each one gets
            // its own entry.
            for (_Fields field : EnumSet.allOf(_Fields.class)) {
                byName.put(field.getFieldName(), field);
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, or null if its not found.
         */
        public static _Fields findByThriftId(int fieldId) {
            // Returns null for any id outside 1 to 11, e.g. 0 or 12.
            switch (fieldId) {
                case 1: // ID
                    return ID;
                case 2: // ORDER_NO
                    return ORDER_NO;
                case 3: // PRINTER_ID
                    return PRINTER_ID;
                case 4: // PRINTER_NAME
                    return PRINTER_NAME;
                case 5: // RECEIP_TYPE
                    return RECEIP_TYPE;
                case 6: // RECEIPT_NAME
                    return RECEIPT_NAME;
                case 7: // TABLE_NAME
                    return TABLE_NAME;
                case 8: // CONTENT
                    return CONTENT;
                case 9: // STATUS
                    return STATUS;
                case 10: // CREATED_TIME
                    return CREATED_TIME;
                case 11: // FAIL_REASON
                    return FAIL_REASON;
                default:
                    return null;
            }
        }

        /**
         * Find the _Fields constant that matches fieldId, throwing an exception
         * if it is not found.
         */
        public static _Fields findByThriftIdOrThrow(int fieldId) {
            // Example: findByThriftIdOrThrow(12) throws IllegalArgumentException with the message
            // "Field 12 doesn't exist!".
            _Fields fields = findByThriftId(fieldId);
            if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
            return fields;
        }

        /**
         * Find the _Fields constant that matches name, or null if its not found.
         */
        public static _Fields findByName(String name) {
            // Returns null for names not among the eleven; "orderno", for instance, does not match
            // "orderNo".
            return byName.get(name);
        }

        private final short _thriftId;
        private final String _fieldName;

        _Fields(short thriftId, String fieldName) {
            _thriftId = thriftId;
            _fieldName = fieldName;
        }

        /**
         * Returned as a short, matching the field id the standard scheme writes in each field
         * header.
         */
        public short getThriftFieldId() {
            return _thriftId;
        }

        public String getFieldName() {
            return _fieldName;
        }
    }

    // isset id assignments
    private static final int __PRINTERID_ISSET_ID = 0;
    private static final int __RECEIPTYPE_ISSET_ID = 1;
    private static final int __STATUS_ISSET_ID = 2;
    private static final int __CREATEDTIME_ISSET_ID = 3;
    /**
     * Holds one presence bit per primitive field at the indexes above; it is not final because
     * readObject replaces it, and the copy constructor, clear, setters and decoders all write to
     * it.
     */
    private BitSet __isset_bit_vector = new BitSet(4);
    private _Fields optionals[] = {_Fields.ID, _Fields.ORDER_NO, _Fields.PRINTER_ID, _Fields.PRINTER_NAME, _Fields.RECEIP_TYPE, _Fields.RECEIPT_NAME, _Fields.TABLE_NAME, _Fields.CONTENT, _Fields.STATUS, _Fields.CREATED_TIME, _Fields.FAIL_REASON};

    private static final TStruct STRUCT_DESC = new TStruct("JobTO");

    // field types: 8 = i32, 10 = i64, 11 = string
    private static final TField ID_FIELD_DESC = new TField("id", (byte) 11, (short)1);
    /**
     * The ids in these descriptors must stay equal to the case labels in the standard reader and
     * to the _Fields ids, since the reader matches incoming fields by those numbers.
     */
    private static final TField ORDER_NO_FIELD_DESC = new TField("orderNo", (byte) 11, (short)2);
    private static final TField PRINTER_ID_FIELD_DESC = new TField("printerId", (byte) 8, (short)3);
    private static final TField PRINTER_NAME_FIELD_DESC = new TField("printerName", (byte) 11, (short)4);
    private static final TField RECEIP_TYPE_FIELD_DESC = new TField("receipType", (byte) 8, (short)5);
    private static final TField RECEIPT_NAME_FIELD_DESC = new TField("receiptName", (byte) 11, (short)6);
    private static final TField TABLE_NAME_FIELD_DESC = new TField("tableName", (byte) 11, (short)7);
    private static final TField CONTENT_FIELD_DESC = new TField("content", (byte) 11, (short)8);
    private static final TField STATUS_FIELD_DESC = new TField("status", (byte) 8, (short)9);
    private static final TField CREATED_TIME_FIELD_DESC = new TField("createdTime", (byte) 10, (short)10);
    private static final TField FAIL_REASON_FIELD_DESC = new TField("failReason", (byte) 11, (short)11);

    /**
     * Keyed by scheme class so read and write can choose the encoding from the protocol's
     * getScheme; filled once at class initialization and only read afterwards.
     */
    private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
    static {
        schemes.put(StandardScheme.class, new JobTOStandardSchemeFactory());
        schemes.put(TupleScheme.class, new JobTOTupleSchemeFactory());
    }

    /**
     * Per-field metadata for generic Thrift code; each entry records the field name, its optional
     * requirement and a value type matching the field descriptors.
     */
    public static final Map<_Fields, FieldMetaData> metaDataMap;
    static {
        // requirement type 2 = optional
        Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
        tmpMap.put(_Fields.ID, new FieldMetaData("id", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.ORDER_NO, new FieldMetaData("orderNo", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.PRINTER_ID, new FieldMetaData("printerId", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.PRINTER_NAME, new FieldMetaData("printerName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.RECEIP_TYPE, new FieldMetaData("receipType", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.RECEIPT_NAME, new FieldMetaData("receiptName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.TABLE_NAME, new FieldMetaData("tableName", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.CONTENT, new FieldMetaData("content", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        tmpMap.put(_Fields.STATUS, new FieldMetaData("status", (byte) 2,
                new FieldValueMetaData((byte) 8)));
        tmpMap.put(_Fields.CREATED_TIME, new FieldMetaData("createdTime", (byte) 2,
                new FieldValueMetaData((byte) 10)));
        tmpMap.put(_Fields.FAIL_REASON, new FieldMetaData("failReason", (byte) 2,
                new FieldValueMetaData((byte) 11)));
        // Wrapped as unmodifiable before it is published, so users of metaDataMap cannot add or
        // remove entries.
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the map under JobTO.class with Thrift's FieldMetaData, so lookups of this
        // struct's metadata by class can find its fields.
        FieldMetaData.addStructMetaDataMap(JobTO.class, metaDataMap);
    }

}
