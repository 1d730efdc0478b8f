/*
 * Maps a service fee charged on an order to the ORDER_SERVICE_FEE table via ORMLite, with Lombok
 * generating accessors for the stored columns. On top of those columns it exposes derived values:
 * the rule type parsed from the rule column, and reason and manual values kept as keys inside the
 * extra string through FieldSetUtil. These values have no columns of their own. Their setters read
 * the current extra, set one key and store the result back, so other keys already in extra are
 * passed through FieldSetUtil on every write.
 */
package com.sankuai.sjst.rms.ls.order.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.local.server.utils.ObjectsUtil;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.ls.common.db.entity.CommonEntity;
import com.sankuai.sjst.rms.ls.order.bo.ServiceFeeRule;
import com.sankuai.sjst.rms.ls.order.util.FieldSetUtil;

import lombok.Data;

@Data
@DatabaseTable(tableName = "ORDER_SERVICE_FEE")
public class OrderServiceFeeDO extends CommonEntity {
    public interface Properties{
        String Id = "_id";
        String OrderId = "ORDER_ID";
        String Name = "NAME";
        String ServiceFeeId = "SERVICE_FEE_ID";
        String Count = "COUNT";
        String TotalPrice = "TOTAL_PRICE";
        String Valid = "VALID";
        String Rule = "RULE";
        String Extra="EXTRA";
        String CreatedTime = "CREATED_TIME";
        String ModifyTime = "MODIFY_TIME";

        /**
         * A key inside the extra value, not a table column, even though it sits among the column
         * names.
         */
        String ExtraReason = "reason";
    }

    @DatabaseField(columnName = Properties.Id, generatedId = true)
    private Long id;

    @DatabaseField(columnName = Properties.OrderId, index = true)
    private String orderId;

    @DatabaseField(columnName = Properties.ServiceFeeId)
    private Long serviceFeeId;

    @DatabaseField(columnName = Properties.Name)
    private String name;

    /**
     * Declared with a column default of 1, and typed Double so a count may be fractional.
     */
    @DatabaseField(columnName = Properties.Count, defaultValue = "1")
    private Double count;

    @DatabaseField(columnName = Properties.TotalPrice)
    private Long totalPrice;

    @DatabaseField(columnName = Properties.Valid)
    private Boolean valid;

    @DatabaseField(columnName = Properties.Rule)
    private String rule;

    @DatabaseField(columnName = Properties.Extra)
    private String extra;

    @DatabaseField(columnName = Properties.CreatedTime)
    private Long createdTime;

    @DatabaseField(columnName = Properties.ModifyTime)
    private Long modifyTime;

    /**
     * 获取serviceFee rule，-1为非法
     */
    public int getServiceRuleType() {
        // The rule string is parsed again on every call, so callers that need the type often
        // should keep the result.
        ServiceFeeRule serviceFeeRule = GsonUtil.json2T(this.getRule(), ServiceFeeRule.class);
        return serviceFeeRule == null ? -1 : serviceFeeRule.getType();
    }

    /**
     * No reason field exists, so this value is computed from extra each time, with null passed as
     * the fallback.
     */
    public String getReason() {
        return ObjectsUtil.toString(FieldSetUtil.getExtra(extra, Properties.ExtraReason), null);
    }

    public void setReason(String reason) {
        // Only non-blank values are written, so a blank or null argument leaves any earlier reason
        // in extra as it was.
        if (StringUtils.isNotBlank(reason)) {
            setExtra(FieldSetUtil.setExtra(getExtra(), Properties.ExtraReason, reason));
        }
    }


    /**
     * Reads the manual key from extra and converts it to an int, with 0 passed as the fallback for
     * a missing or unreadable value.
     */
    public Integer getManual() {
        return ObjectsUtil.getIntValueFromString(ObjectsUtil.toString(FieldSetUtil.getExtra(extra, "manual")), 0);
    }

    public void setManual(Integer manual) {
        // A null argument leaves extra unchanged, so this setter cannot remove a stored manual
        // value.
        if (manual != null) {
            setExtra(FieldSetUtil.setExtra(getExtra(), "manual", manual));
        }
    }
}
