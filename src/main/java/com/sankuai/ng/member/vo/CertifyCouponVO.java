/*
 * Represents one member coupon for display and checkout. Thrift-mapped fields describe the coupon
 * as it is carried over the wire, while plain fields hold view state such as fold flags,
 * aggregation count and selection. buildUnSupportReason turns the unusable-status codes into
 * readable text by reading startTime, endTime, timeLimit and the channel fields, and appendReason
 * and clearReasons then edit that same text. Equality and hashing rest on couponId alone, so
 * collections treat coupons with the same id as one.
 */
package com.sankuai.ng.member.vo;

import com.facebook.swift.codec.ThriftField;
import com.meituan.servicecatalog.api.annotations.FieldDoc;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.commonutils.CollectionUtils2;
import com.sankuai.ng.commonutils.DateUtils;
import com.sankuai.ng.commonutils.StringUtils2;
import com.sankuai.ng.member.verification.sdk.to.BuyFreeGoodsCouponRuleTO;
import com.sankuai.ng.member.verification.sdk.to.NSkuDiscountCouponRuleTO;

import java.io.Serializable;
import java.util.List;

@Keep
public class CertifyCouponVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable; changing it breaks
     * Java deserialization of stored copies.
     */
    private static final long serialVersionUID = -8277110016196307890L;

    /**
     * 券类型常量
     */
    public static final int COUPON_TYPE_CASH = 1;
    public static final int COUPON_TYPE_GOODS = 2;
    public static final int COUPON_TYPE_DISCOUNT = 3;
    public static final int COUPON_TYPE_EXPRESS = 6;

    /**
     * 是否详情折叠展开
     */
    public boolean isDetailSpread;
    /**
     * 是否券原因折叠展开
     */
    public boolean isReasonSpread;
    /**
     * 匹配的商品numbers
     */
    public List<String> matchGoodsNo;

    /**
     * 用于显示聚合项券的数量
     */
    public int sameCouponNum;

    /**
     * 聚合券key，id
     */
    public String couponSummaryKey;
    /**
     * 券聚合key，pos上根据这个接口进行如何展示
     */
    @ThriftField(61)
    @FieldDoc(description = "券聚合key，pos上根据这个接口进行如何展示")
    public String couponAggregationKey;

    /**
     * 券id
     */
    public long couponId;

    /**
     * 用户类型
     * 可参考erp-common中的UserType 1-微信, 2-支付宝,4-商家会员, 8-美团, 16-点评, 32-会员卡
     */
    @ThriftField(3)
    @FieldDoc(description = "用户类型 可参考erp-common中的UserType 1-微信, 2-支付宝,4-商家会员, 8-美团, 16-点评, 32-会员卡")
    public int userType;

    @ThriftField(2)
    @FieldDoc(description = "券编码")
    public String couponCode;

    @ThriftField(4)
    @FieldDoc(description = "用户id")
    public String userId;

    @ThriftField(5)
    @FieldDoc(description = "券池id")
    public long couponPoolId;

    @ThriftField(6)
    @FieldDoc(description = "券名称")
    public String title;

    /**
     * @see com.sankuai.sjst.erp.coupon.constants.CouponType
     */
    @ThriftField(7)
    @FieldDoc(description = "券类型 (专业版 1代金券2商品券)" +
            " @see com.sankuai.sjst.erp.coupon.constants.CouponType")
    public int type;

    @ThriftField(8)
    @FieldDoc(description = "发券时间")
    public long sendTime;

    @ThriftField(9)
    @FieldDoc(description = "有效期开始时间")
    public long startTime;

    @ThriftField(10)
    @FieldDoc(description = "有效期结束时间")
    public long endTime;

    @ThriftField(11)
    @FieldDoc(description = "券状态: 0-未使用, 1-已使用, 2-已锁定, 3-已过期")
    public int status;

    @ThriftField(12)
    @FieldDoc(description = "可叠加数量")
    public int overlayNum;

    @ThriftField(13)
    @FieldDoc(description = "金额门槛: 核销时限制门槛金额（单位分），null 或 -1 表示无门槛")
    public long amountCondition;

    @ThriftField(14)
    @FieldDoc(description = "门店限制范围：1-不限制 2-部分可用 3-部分不可用，默认1-不限制")
    public int poiScope;

    @ThriftField(15)
    @FieldDoc(description = "门店限制 门店id列表")
    public List<Integer> poiIdList;

    /** 门店名称列表，用于页面展示*/
    public List<String> poiNames;

    @ThriftField(16)
    @FieldDoc(description = "核销渠道限制类型 1-不限制 2-限制，默认1-不限制")
    public int channelScope;

    @ThriftField(17)
    @FieldDoc(description = "核销渠道限制 渠道id列表 1-POS 2-扫码点餐 21-手机分渠道-扫码点餐 22-手机分渠道-预点餐 23-手机分渠道-自营外卖")
    public List<Integer> channelIdList;

    @ThriftField(20)
    @FieldDoc(description = "其他业务方信息, 仅用于冗余。例如记录活动id、发券原因等")
    public String extInfo;

    @ThriftField(21)
    @FieldDoc(description = "核销信息")
    public CouponConsumeDetailVO consumeDetail;

    @ThriftField(22)
    @FieldDoc(description = "券模板id")
    public long couponTemplateId;

    @ThriftField(23)
    @FieldDoc(description = "券面值：单位分")
    public  long price;

    @ThriftField(24)
    @Deprecated
    @FieldDoc(description = "商品券商品信息", deprecated = "use #{multiGoodsCouponRule} instead")
    public GoodsCouponVO goodsCouponRule;

    @ThriftField(25)
    @FieldDoc(description = "是否与店内促销同享")
    public boolean shared;

    @ThriftField(26)
    @FieldDoc(description = "券不可用状态列表，为空则为可用：502-不在有效期内, 504-不可用的日期(节假日或其他指定日期)，CrmCouponThriftService505-不可用的时间，506-不可用的渠道，507-不可用的门店")
    public List<Integer> unusableStatusList;

    /**
     * Marked transient, so Java serialization drops it, and a deserialized copy holds null until
     * buildUnSupportReason or appendReason sets it again.
     */
    public transient String unSupportReason;

    @ThriftField(27)
    @FieldDoc(description = "是否可与其他券叠加使用，true可叠加，false不可叠加")
    public boolean overlay;

    @ThriftField(28)
    @FieldDoc(description = "折扣券折扣, 如7折为70")
    public long discount;

    @ThriftField(29)
    @FieldDoc(description = "券适用商品限制")
    public CouponGoodsRuleVO goodsLimit;

    @ThriftField(30)
    @FieldDoc(description = "商品券规则")
    public MultiGoodsCouponRuleVO multiGoodsCouponRule;

    @ThriftField(31)
    @FieldDoc(description = "劵不可用原因")
    public String unusableReason;

    @ThriftField(33)
    @FieldDoc(description = "可否转增，0不可，1可")
    public int giftable;

    @ThriftField(34)
    @FieldDoc(description = "券可用渠道文案")
    public String channelDescription;

    /**
     * Declared REQUIRED, so the Thrift struct always carries subType, while the two rule objects
     * after it are OPTIONAL and may be absent.
     */
    @ThriftField(value = 35, requiredness = ThriftField.Requiredness.REQUIRED)
    @FieldDoc(example = "", description = "11:代金券-直接减价, 21:商品券-直接兑换, 22:商品券-买赠" +
            ", 31:折扣券-直接折扣, 32:折扣券-第N件折扣,61:免配送券，62:配送费减价")
    public int subType;

    @ThriftField(value = 36, requiredness = ThriftField.Requiredness.OPTIONAL)
    @FieldDoc(example = "", description = "买赠券规则")
    public BuyFreeGoodsCouponRuleTO buyFreeGoodsCouponRule;

    @ThriftField(value = 37, requiredness = ThriftField.Requiredness.OPTIONAL)
    @FieldDoc(example = "", description = "第N件折扣规则")
    public NSkuDiscountCouponRuleTO nSkuDiscountCouponRule;

    public Long templateId;
    public long upperAmount;

    @ThriftField(39)
    @FieldDoc(description = "每天限制总次数，-1:不限制")
    public int totalDailyQuota;

    @ThriftField(40)
    @FieldDoc(description = "每天限制剩余次数，-1:不限制")
    public int remainingDailyQuota;

    public CashCouponRule cashCouponRule;

    public DiscountCouponRule discountCouponRule;

    public CouponGroupRuleTimeVO timeLimit;

    /** 券说明 */
    @FieldDoc(description = "券说明")
    public String note;

    /**
     * isUsedOnOrder, usable and isChecked are private and reached only through their accessors;
     * none is Thrift-mapped, and all start as false.
     */
    private boolean isUsedOnOrder = false;

    public int couponCount;

    private boolean usable;

    private boolean isChecked = false;

    /**
     * Two coupons are equal when they are the same object or share couponId, and every other field
     * is ignored, so two coupons whose couponId was never set both hold 0 and compare equal.
     */
    @Override
    public boolean equals(Object obj){
        boolean result = false;
        if(obj instanceof CertifyCouponVO){
            if(this == obj){
                result = true;
            }else if(this.couponId == ((CertifyCouponVO)obj).couponId){
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Folds the long id into an int by remainder, which keeps it consistent with equals; for
        // example couponId 2147483648 gives 1, and a negative id gives a negative hash.
        return (int)(this.couponId % Integer.MAX_VALUE);
    }

    public String getUnSupportReason() {
        return unSupportReason;
    }

    /**
     * 将不能使用的原因转化为文字
     */
    public void buildUnSupportReason() {
        if (CollectionUtils2.isEmpty(unusableStatusList)) {
            return;
        }
        StringBuilder unSupportReasonSb = new StringBuilder();
        for (Integer status : unusableStatusList) {
            switch (status) {
                case 502:
                    unSupportReasonSb.append("不在有效期: " + DateUtils.formatDate(startTime) + "至" + DateUtils.formatDate(endTime));
                    unSupportReasonSb.append("\n");

                    break;
                case 504:
                    // Status 504 is skipped entirely when timeLimit is null, whereas 505 below
                    // still writes its label, with an empty time list.
                    if (timeLimit != null) {
                        unSupportReasonSb.append("不可用的日期: " + timeLimit.getDateStr());
                        unSupportReasonSb.append("\n");
                    }
                    break;
                case 505:
                    unSupportReasonSb.append("不可用时间：" + (timeLimit != null ? timeLimit.getTimeStr() : ""));
                    unSupportReasonSb.append("\n");
                    break;
                case 506:
                    // The channel text comes from getChannelName, so either the channel
                    // description or the mapped id names fill this sentence.
                    unSupportReasonSb.append("仅适用于" + getChannelName() + "渠道");
                    unSupportReasonSb.append("\n");
                    break;
                case 507:
                    unSupportReasonSb.append("此门店不在适用门店范围内");
                    unSupportReasonSb.append("\n");
                    break;
                default:
                    break;
            }
        }
        // Every appended line ends with a newline, so only the last one is trimmed here; with no
        // trailing newline left, appendReason adds a newline before the next reason.
        unSupportReason = unSupportReasonSb.toString();
        try {
            if (unSupportReason != null && unSupportReason.endsWith("\n")) {
                unSupportReason = unSupportReason.substring(0, unSupportReason.length() - 1);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns empty when channelIdList is null or empty, even if channelDescription is set.
     * Otherwise a non-empty channelDescription wins over the ids, and only ids 1 and 2 are mapped
     * to names; for example, [1] gives POS.
     */
    private String getChannelName() {
        String channelName = "";
        if (CollectionUtils2.isEmpty(channelIdList)) {
            return channelName;
        }
        StringBuilder nameSb = new StringBuilder();
        if (!StringUtils2.isEmpty(channelDescription)) {
            channelName = nameSb.append(channelDescription).toString();
            return channelName;
        }
        for (int i = 0; i < channelIdList.size(); i++) {
            switch (channelIdList.get(i)) {
                case 1:
                    nameSb.append(nameSb.length() > 0 ? "、POS" : "POS");
                    break;
                case 2:
                    nameSb.append(nameSb.length() > 0 ? "、扫码点餐" : "扫码点餐");
                    break;
                default:
                    break;
            }
        }
        channelName = nameSb.toString();
        return channelName;
    }

    /**
     * 追加失败原因
     * @param reason 原因
     */
    public void appendReason(String reason) {
        if (StringUtils2.isEmpty(unSupportReason)) {
            unSupportReason = reason;
            return;
        }
        if (unSupportReason.endsWith("\n")) {
            unSupportReason = unSupportReason + reason;
        } else {
            unSupportReason = unSupportReason + "\n" +reason;
        }
    }

    /**
     * 清除原因
     */
    public void clearReasons(){
        // Resets to an empty string rather than null, so the next appendReason starts fresh
        // through its isEmpty branch.
        unSupportReason = "";
    }

    public boolean isUsedOnOrder() {
        return isUsedOnOrder;
    }

    public void setUsedOnOrder(boolean usedOnOrder) {
        isUsedOnOrder = usedOnOrder;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isUsable() {
        return usable;
    }

    public void setUsable(boolean usable) {
        this.usable = usable;
    }
}
