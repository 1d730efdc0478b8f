/*
 * ORMLite entity for the ORDER_BASE table, with one row per order keyed by the orderId string
 * column. Every field annotation takes its column name from the Properties constants. Lombok
 * generates the accessors. Most fields are boxed and stay null until set, while tableType starts
 * at 0, pickup has a column default of 0, and createdTime and modifyTime are primitive longs.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.SyncCommonEntity;

import lombok.Data;

/**
 * 订单主表: 一单一行, 主键为本地生成的订单id. orderVersion 每次保存加一 (见 OrderBaseDao).
 * 字段与 OrderBase (OrderBOTransHelper.baseBo2Do/baseDo2Bo) 一一对应.
 */
@Data
@DatabaseTable(tableName = "ORDER_BASE")
public class OrderBaseDO extends SyncCommonEntity {

    /**
     * Column-name constants referenced by each DatabaseField below; changing one changes the
     * column that field maps to.
     */
    public interface Properties {
        String OrderId = "ORDER_ID";
        String OrderVersion = "ORDER_VERSION";
        String OrderOperatorId = "ORDER_OPERATOR_ID";
        String OrderNo = "ORDER_NO";
        String BusinessType = "BUSINESS_TYPE";
        String Type = "TYPE";
        String Status = "STATUS";
        String BookStatus = "BOOK_STATUS";
        String BookTime = "BOOK_TIME";
        String CustomerCount = "CUSTOMER_COUNT";
        String Amount = "AMOUNT";
        String Receivable = "RECEIVABLE";
        String Payed = "PAYED";
        String Oddment = "ODDMENT";
        String AutoOddment = "AUTO_ODDMENT";
        String AutoOddmentRule = "AUTO_ODDMENT_RULE";
        String OrderTime = "ORDER_TIME";
        String Comment = "COMMENT";
        String Cashier = "CASHIER";
        String Source = "SOURCE";
        String PickupNo = "PICKUP_NO";
        String PickupType = "PICKUP_TYPE";
        String Pickup = "PICKUP";
        String CheckoutTime = "CHECKOUT_TIME";
        String RefundTime = "REFUND_TIME";
        String CancelTime = "CANCEL_TIME";
        String TableId = "TABLE_ID";
        String TableType = "TABLE_TYPE";
        String TableComment = "TABLE_COMMENT";
        String ServiceFee = "SERVICE_FEE";
        String KeepAmount = "KEEP_AMOUNT";
        String KeepReason = "KEEP_REASON";
        String StrikeCount = "STRIKE_COUNT";
        String VipCardId = "VIP_CARD_ID";
        String DeviceId = "DEVICE_ID";
        String LsVersion = "LS_VERSION";
        String PosVersion = "POS_VERSION";
        String PosType = "POS_TYPE";
        String UnionType = "UNION_TYPE";
        String ParentOrderId = "PARENT_ORDER_ID";
        String Invoice = "INVOICE";
        String HasInvoice = "HAS_INVOICE";
        String Extra = "EXTRA";
        String SyncFlag = "SYNC_FLAG";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";
    }

    /**
     * id = true makes this the primary key that ORMLite uses for id lookups and updates.
     */
    @DatabaseField(columnName = Properties.OrderId, id = true)
    private String orderId;

    /**
     * OrderDao returns this as an int after saving, so it must be non-null by then.
     */
    @DatabaseField(columnName = Properties.OrderVersion)
    private Integer orderVersion;

    @DatabaseField(columnName = Properties.OrderOperatorId)
    private Integer orderOperatorId;

    /**
     * Indexed, so lookups by order number avoid a full table scan.
     */
    @DatabaseField(columnName = Properties.OrderNo, index = true)
    private String orderNo;

    @DatabaseField(columnName = Properties.BusinessType)
    private Integer businessType;

    /**
     * type and status are boxed Integer codes; compare them using equals, since == on Integer
     * objects is reliable only for small cached values.
     */
    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.BookStatus)
    private Integer bookStatus;

    @DatabaseField(columnName = Properties.BookTime)
    private Long bookTime;

    /**
     * Boxed, so an order with no recorded customer count holds null rather than 0.
     */
    @DatabaseField(columnName = Properties.CustomerCount)
    private Integer customerCount;

    /**
     * Money fields are boxed Longs and stay null until set, so any code that sums them must handle
     * null.
     */
    @DatabaseField(columnName = Properties.Amount)
    private Long amount;

    @DatabaseField(columnName = Properties.Receivable)
    private Long receivable;

    @DatabaseField(columnName = Properties.Payed)
    private Long payed;

    @DatabaseField(columnName = Properties.Oddment)
    private Long oddment;

    @DatabaseField(columnName = Properties.AutoOddment)
    private Long autoOddment;

    @DatabaseField(columnName = Properties.AutoOddmentRule)
    private String autoOddmentRule;

    /**
     * These times are boxed Longs and can be null, unlike createdTime and modifyTime, which are
     * primitive.
     */
    @DatabaseField(columnName = Properties.OrderTime)
    private Long orderTime;

    @DatabaseField(columnName = Properties.Comment)
    private String comment;

    @DatabaseField(columnName = Properties.Cashier)
    private Integer cashier;

    @DatabaseField(columnName = Properties.Source)
    private Integer source;

    @DatabaseField(columnName = Properties.PickupNo)
    private String pickupNo;

    @DatabaseField(columnName = Properties.PickupType)
    private Integer pickupType;

    /**
     * The column is declared with default 0, the same as PickupEnum.NOT_PICKUP's code, while the
     * Java field itself still starts as null.
     */
    @DatabaseField(columnName = Properties.Pickup, defaultValue = "0")
    private Integer pickup;

    @DatabaseField(columnName = Properties.CheckoutTime)
    private Long checkoutTime;

    @DatabaseField(columnName = Properties.RefundTime)
    private Long refundTime;

    @DatabaseField(columnName = Properties.CancelTime)
    private Long cancelTime;

    @DatabaseField(columnName = Properties.TableId)
    private Long tableId;

    /**
     * 开台类型（TableType），未指定时为 0
     */
    @DatabaseField(columnName = Properties.TableType)
    private Integer tableType = 0;

    @DatabaseField(columnName = Properties.TableComment)
    private String tableComment;

    @DatabaseField(columnName = Properties.ServiceFee)
    private Long serviceFee;

    @DatabaseField(columnName = Properties.KeepAmount)
    private Long keepAmount;

    @DatabaseField(columnName = Properties.KeepReason)
    private String keepReason;

    @DatabaseField(columnName = Properties.StrikeCount)
    private Integer strikeCount;

    @DatabaseField(columnName = Properties.VipCardId)
    private Long vipCardId;

    @DatabaseField(columnName = Properties.DeviceId)
    private Integer deviceId;

    @DatabaseField(columnName = Properties.LsVersion)
    private Integer lsVersion;

    @DatabaseField(columnName = Properties.PosVersion)
    private Integer posVersion;

    @DatabaseField(columnName = Properties.PosType)
    private Integer posType;

    /**
     * OrderDao reads this through OrderUnionTypeEnum.isEqual, which treats null as not a union
     * parent.
     */
    @DatabaseField(columnName = Properties.UnionType)
    private Integer unionType;

    /**
     * Indexed, so finding rows by parent order id avoids a full scan.
     */
    @DatabaseField(columnName = Properties.ParentOrderId, index = true)
    private String parentOrderId;

    @DatabaseField(columnName = Properties.Invoice)
    private Integer invoice;

    /**
     * Boxed Boolean, so a row can hold null as well as true and false.
     */
    @DatabaseField(columnName = Properties.HasInvoice)
    private Boolean hasInvoice;

    /**
     * Free-form string column; this class does not parse its content.
     */
    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    @DatabaseField(columnName = Properties.SyncFlag)
    private Integer syncFlag;

    /**
     * Primitive longs read as 0 rather than null when unset.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private long modifyTime;

}
