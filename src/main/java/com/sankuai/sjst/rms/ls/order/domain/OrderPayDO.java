/*
 * Maps one row of the ORDER_PAY table to a Java object through ORMLite annotations, with Lombok's
 * @Data generating the accessors, equals, hashCode and toString. The nested Properties constants
 * supply the column names that each field annotation binds to, so a column name is changed in one
 * place. Anything else the entity carries comes from CommonEntity.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;

import lombok.Data;

@Data
@DatabaseTable(tableName = "ORDER_PAY")
public class OrderPayDO extends CommonEntity {

    /**
     * Being public static, these column names can also be used to build ORMLite queries against
     * this table without repeating literal strings.
     */
    public static class Properties {
        public static final String Id = "_id";
        public static final String POI_ID = "POI_ID";
        public static final String OrderId = "ORDER_ID";
        public static final String Status = "STATUS";
        public static final String TradeNo = "TRADE_NO";
        public static final String Extra = "EXTRA";
        public static final String Manual = "MANUAL";
        public static final String PayType = "PAY_TYPE";
        public static final String PayTypeName = "PAY_TYPE_NAME";
        public static final String Payed = "PAYED";
        public static final String OperatorName = "OPERATOR_NAME";
        public static final String Operator = "OPERATOR";
        public static final String RelatedPayNo = "RELATED_PAY_NO";
        public static final String DebtIndividual = "DEBT_INDIVIDUAL";
        public static final String Type = "TYPE";
        public static final String Reason = "REASON";

        public static final String Settled = "SETTLED";
        public static final String PayNo = "PAY_NO";
        public static final String RefundNo = "REFUND_NO";
        public static final String CreatedTime = "CREATED_TIME";
        public static final String ModifyTime = "MODIFY_TIME";


    }

    /**
     * generatedId lets the database assign the key on insert, and ORMLite writes the new value
     * back into this field, so it stays null until the row has been created.
     */
    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    /**
     * Indexed so payments can be found by their order; the index is not unique, so several payment
     * rows may share one order id.
     */
    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.Status)
    private Integer status;

    @DatabaseField(columnName = Properties.TradeNo)
    private String tradeNo;
    @DatabaseField(columnName = Properties.Type)
    private Integer type;

    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    /**
     * A boxed Boolean, so a row with no stored value reads back as null rather than false, and
     * callers must allow for that.
     */
    @DatabaseField(columnName = Properties.Manual)
    private Boolean manual;
    @DatabaseField(columnName = Properties.PayType)
    private Integer payType;
    @DatabaseField(columnName = Properties.PayTypeName)
    private String payTypeName;

    @DatabaseField(columnName = Properties.Reason)
    private String reason;

    @DatabaseField(columnName = Properties.Payed)
    private Long payed;

    @DatabaseField(columnName = Properties.RefundNo)
    private String refundNo;

    @DatabaseField(columnName = Properties.OperatorName)
    private String operatorName;
    @DatabaseField(columnName = Properties.Operator)
    private  String operator;

    @DatabaseField(columnName = Properties.DebtIndividual)
    private Long debtIndividual;

    /**
     * Also a boxed Boolean, so an unset settled column comes back as null, not false.
     */
    @DatabaseField(columnName = Properties.Settled)
    private Boolean settled;

    @DatabaseField(columnName = Properties.PayNo)
    private String payNo;

    @DatabaseField(columnName = Properties.RelatedPayNo)
    private String relatedPayNo;

    /**
     * Neither time column has an auto-fill setting, so the code that saves the row must set both
     * values itself.
     */
    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;



}
