/*
 * Holds one member coupon and turns its failure codes into display text for why it cannot be used.
 * buildUnSupportReason reads unusableStatusList and, depending on the code, startTime/endTime,
 * timeLimit or channelIdList, and writes the result into unSupportReason. appendReason and
 * clearReasons edit that same field, and getUnSupportReason reads it. Two coupons are equal when
 * their couponId matches, whatever the other fields hold.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.to;

import android.text.TextUtils;

import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.erp.waiter.utils.DateUtils2;

import java.io.Serializable;
import java.util.List;

public class CertifyCouponVO implements Serializable {

    public long couponId;
    /**
     * 优惠券名称
     */
    public String title;
    /**
     * 优惠券规则值
     */
    public long price;
    /**
     * 优惠券类型 0:现金券, 1:折扣券,连享券 4:商品赠送券 5:满减券 6:无门槛代金券
     */
    public int type;
    /**
     * 使用开始时间
     */
    public long startTime;
    /**
     * 使用截止时间
     */
    public long endTime;
    /**
     * 优惠券的小说明
     */
    public String note;
    /**
     * 优惠券编码，用户可见
     */
    public String couponCode;

    public String extInfo;
    /**
     * 是否能使用该优惠券
     */
    public boolean canuse = false;
    /**
     * 优惠券状态 0 : 可用
     */
    public int status;
    /**
     * 优惠券状态 为0时的唯一id码
     */
    public String userId;
    /**
     * userType ：实体id ， 目前固定为 0 代表 用户
     */
    public int userType;
    /**
     * 优惠券模板id
     */
    public long couponTemplateId;
    /**
     * 优惠券实例化id
     */
    public long couponPoolId;
    /**
     * 是否支持叠加
     */
    public boolean overlay;
    /**
     * 叠加张数
     */
    public int overlayNum;
    /**
     * Failure codes read by buildUnSupportReason: 502 validity period, 504 unavailable dates, 505
     * unavailable times, 506 channel, 507 store; any other code adds no text.
     */
    public List<Integer> unusableStatusList;
    /**
     * Transient, so it is not serialized; after deserialization it is null until it is built or
     * appended again.
     */
    public transient String unSupportReason;
    /**
     * 面值
     */
    public long discount;
    /**
     * 金额门槛（单位分），-1 表示无门槛
     */
    public long amountCondition;
    /**
     * 老的组合逻辑，全部改为取matchGoodsNo字段
     */
    public CouponGoodsRuleVO goodsLimit;
    // matchGoodsNo: 商品券可使用的商品列表 goodsLimit已确保必填才用matchGoodsLimit
    public List<String> matchGoodsNo;
    // 无此字段时，走老逻辑
    public GoodsCouponVO goodsCouponRule;

    //是否可以分享
    public boolean shared;
    //优惠券送券时间
    public long sendTime;
    //优惠券使用时间
    public CouponConsumeDetailVO consumeDetail;
    /**
     * 指定门店时间限制
     */
    public CouponGroupRuleTimeVO timeLimit;
    /**
     * 是否不需要检查可用性
     */
    public boolean noCheckCanUse = false;
    /**
     * 适用门店：1 部分， 2 全部
     */
    public int poiScope;
    /**
     * 适用门店列表
     */
    public List<Integer> poiIdList;
    /**
     * 适用渠道：1部分，2全部
     */
    public int channelScope;
    /**
     * 渠道ID 枚举值：1 POS   2 扫码点餐
     */
    public List<Integer> channelIdList;

    @Override
    public boolean equals(Object o) {
        // The instanceof test comes first, so a null argument returns false.
        if (!(o instanceof CertifyCouponVO)) {
            return false;
        }
        if (this == o) {
            return true;
        }
        CertifyCouponVO coupon = (CertifyCouponVO) o;
        return this.couponId == coupon.couponId;
    }

    @Override
    public int hashCode() {
        // Reduces the long id modulo Integer.MAX_VALUE before the cast, e.g. couponId 2147483650
        // gives 3; a negative id gives a negative hash.
        return (int) ((this.couponId) % Integer.MAX_VALUE);
    }

    public String getUnSupportReason() {
        return unSupportReason;
    }

    public CertifyCouponVO() {
        this.canuse = false;
        this.noCheckCanUse = false;
    }

    /**
     * 根据失败原因，生成对应的文案
     */
    public void buildUnSupportReason() {
        // With no codes the method returns early, leaving any earlier reason text as it was.
        if (CollectionUtils2.isEmpty(unusableStatusList)) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        for (Integer errorCode : unusableStatusList) {
            switch (errorCode) {
                case 502:
                    builder.append("不在有效期: " + DateUtils2.formatMillisPattern(startTime, "yyyy/MM/dd") + "至" + DateUtils2.formatMillisPattern(endTime, "yyyy/MM/dd"));
                    builder.append("\n");
                    break;
                case 504:
                    // With no time rule, a 504 code adds nothing at all, not even an empty line.
                    if (timeLimit == null) {
                        break;
                    }
                    builder.append("不可用的日期: " + timeLimit.getDateStr());
                    builder.append("\n");
                    break;
                case 505:
                    // Unlike 504, a 505 code still adds its label with empty text when timeLimit
                    // is null.
                    builder.append("不可用时间：" + (timeLimit != null ? timeLimit.getTimeStr() : ""));
                    builder.append("\n");
                    break;
                case 506:
                    builder.append("仅适用于" + getChannelName() + "渠道");
                    builder.append("\n");
                    break;
                case 507:
                    builder.append("此门店不在适用门店范围内");
                    builder.append("\n");
                    break;

            }
        }
        unSupportReason = builder.toString();
        // Drops the single trailing newline, e.g. [506, 507] with channelIdList [1] gives
        // "仅适用于POS渠道\n此门店不在适用门店范围内".
        try {
            if (unSupportReason != null && unSupportReason.endsWith("\n")) {
                unSupportReason = unSupportReason.substring(0, unSupportReason.length() - 1);
            }
        } catch (Exception e) {
            LoganLogger.error(e);
        }
    }

    /**
     * Concatenates channel names with no separator, so [1, 2] gives "POS扫码点餐"; unknown ids are
     * skipped and an empty or null list gives "".
     */
    private String getChannelName() {
        if (CollectionUtils2.isEmpty(channelIdList)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < channelIdList.size(); i++) {
            switch (channelIdList.get(i)) {
                case 1:
                    builder.append("POS");
                    break;
                case 2:
                    builder.append("扫码点餐");
                    break;
            }
        }
        return builder.toString();
    }

    /**
     * 追加 不可用理由
     *
     * @param reason
     */
    public void appendReason(String reason) {
        // Avoids doubled or missing newlines: "A" plus "B" and "A\n" plus "B" both become "A\nB";
        // a null or empty current reason is replaced outright.
        if (TextUtils.isEmpty(unSupportReason)) {
            unSupportReason = reason;
        } else {
            if (unSupportReason.endsWith("\n")) {
                unSupportReason += reason;
            } else {
                unSupportReason = unSupportReason + "\n" + reason;
            }
        }
    }

    /**
     * 清空 不可用原因
     */
    public void clearReasons() {
        unSupportReason = "";
    }
}
