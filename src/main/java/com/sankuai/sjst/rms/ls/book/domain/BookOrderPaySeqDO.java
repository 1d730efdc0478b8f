/*
 * Maps one paid pay record from a checkout to a row of the BOOK_ORDER_PAY_SEQ table through
 * ORMLite annotations. BookDataConvertService.toPaySeqs builds these rows from the order's own
 * pays and from its sub-orders' pays. BookDataServiceImpl.collectOrderData then hands them to the
 * DAO together with the order data they belong to. Rows of one checkout share poiId, orderId,
 * orderVersion and checkoutTime, all copied from the same order base. The Properties constants
 * name every column, so annotations and queries that use them stay in step.
 */
package com.sankuai.sjst.rms.ls.book.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.db.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 收支流水：一次结账（订单id + 订单版本）里每笔已支付的支付记录一行，字段与 PaySeqDetail 对应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@DatabaseTable(tableName = "BOOK_ORDER_PAY_SEQ")
public class BookOrderPaySeqDO extends BaseEntity {

    /**
     * The database fills this key on insert, so rows built in toPaySeqs carry no id until they are
     * saved.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.PoiId)
    private Integer poiId;

    /**
     * orderId is the only indexed column here, so lookups by order stay cheap even as pay rows
     * pile up.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    /**
     * This is copied from the order base, so it keeps the pay rows of different checkouts of one
     * order apart.
     */
    @DatabaseField(columnName = Properties.OrderVersion)
    private Integer orderVersion;

    /**
     * 支付记录号
     */
    @DatabaseField(columnName = Properties.PayNo)
    private String payNo;

    /**
     * 支付方式
     */
    @DatabaseField(columnName = Properties.PayMethod)
    private Integer payMethod;

    /**
     * The display name is copied at conversion time, so the row keeps the name the pay method had
     * at checkout.
     */
    @DatabaseField(columnName = Properties.PayMethodName)
    private String payMethodName;

    /**
     * 收入类型（IncomeTypeEnum）
     */
    @DatabaseField(columnName = Properties.IncomeType)
    private Integer incomeType;

    /**
     * 金额（分），退款也记正数，方向看 incomeType
     */
    @DatabaseField(columnName = Properties.PayMoney)
    private Long payMoney;

    /**
     * This holds the pay record's created time, while checkoutTime below holds the order's
     * checkout time and is the same on every row of one checkout.
     */
    @DatabaseField(columnName = Properties.PayTime)
    private Long payTime;

    @DatabaseField(columnName = Properties.CheckoutTime)
    private Long checkoutTime;

    public static class Properties {
        public static final String Id = "ID";
        public static final String PoiId = "POI_ID";
        public static final String OrderId = "ORDER_ID";
        public static final String OrderVersion = "ORDER_VERSION";
        public static final String PayNo = "PAY_NO";
        public static final String PayMethod = "PAY_METHOD";
        public static final String PayMethodName = "PAY_METHOD_NAME";
        public static final String IncomeType = "INCOME_TYPE";
        public static final String PayMoney = "PAY_MONEY";
        public static final String PayTime = "PAY_TIME";
        public static final String CheckoutTime = "CHECKOUT_TIME";
    }
}
