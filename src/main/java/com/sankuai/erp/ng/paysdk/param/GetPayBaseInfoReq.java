/*
 * Request for fetching base payment info: order id, total fee, channel, business type, source,
 * request type, subject, body, client ip and expiry in minutes. Callers build it through the
 * nested Builder. Each Builder setter writes one field of a working instance and returns the
 * Builder for chaining. build then returns a field-by-field copy made by the copy constructor.
 * Because build copies, each built request is unaffected by later builder calls, and one Builder
 * can produce several requests. Only some fields have getters; the rest are read through the
 * public fields or toString.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.common.annotation.Keep;

/**
 * 类描述：统一获取支付基础信息Req
 *
 */
@Keep
public class GetPayBaseInfoReq {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 外部订单id
     */
    public String outOrderId;

    /**
     * 订单总额
     */
    public int totalFee;

    /**
     * 支付渠道
     */
    public int payChannel;

    /**
     * 业务类型
     */
    public int businessType;

    /**
     * 来源
     */
    public int source;

    /**
     * 请求类型
     */
    public int payType;

    /**
     * 交易名称
     */
    public String subject;

    /**
     * 交易描述
     */
    public String body;

    /**
     * 客户端ip
     */
    public String clientIp;

    /**
     * 过期时间，单位分钟
     */
    public int expireMinutes;

    /**
     * Leaves every int at 0 and every String null; the Builder starts from such an instance, so
     * any field never set through it keeps these defaults.
     */
    public GetPayBaseInfoReq() {
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getSource() {
        return source;
    }

    public String getClientIp() {
        return clientIp;
    }

    @Override
    public String toString() {
        // Prints all ten fields, including those without getters; String fields are wrapped in
        // quotes, so a null one appears as 'null'.
        return "GetPayBaseInfoReq{" +
                "outOrderId='" + outOrderId + '\'' +
                ", totalFee=" + totalFee +
                ", payChannel=" + payChannel +
                ", businessType=" + businessType +
                ", source=" + source +
                ", payType=" + payType +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", expireMinutes=" + expireMinutes +
                '}';
    }

    /**
     * Builder for GetPayBaseInfoReq; it owns one mutable working request and does not keep the
     * requests it builds.
     */
    @Keep
    public static class Builder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Working instance that every setter writes into; because it is public, code can also
         * change it directly before build.
         */
        public GetPayBaseInfoReq getPayBaseInfoReq = new GetPayBaseInfoReq();

        public Builder outOrderId(String outOrderId) {
            // Like every setter here, a redirected call returns whatever Builder PatchProxy
            // dispatches and skips the write below.
            if (PatchProxy.isSupport(new Object[]{outOrderId}, this, changeQuickRedirect, false, "6da04c233921e4679957b2061f45bba2", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{outOrderId}, this, changeQuickRedirect, false, "6da04c233921e4679957b2061f45bba2");
            }

            getPayBaseInfoReq.outOrderId = outOrderId;
            return this;
        }

        public Builder totalFee(int totalFee) {
            if (PatchProxy.isSupport(new Object[]{new Integer(totalFee)}, this, changeQuickRedirect, false, "76d29884f1d94d2c9c2382f800d51e93", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(totalFee)}, this, changeQuickRedirect, false, "76d29884f1d94d2c9c2382f800d51e93");
            }

            // No range check is made, so 0 and negative fees pass through unchanged.
            getPayBaseInfoReq.totalFee = totalFee;
            return this;
        }

        public Builder payChannel(int payChannel) {
            if (PatchProxy.isSupport(new Object[]{new Integer(payChannel)}, this, changeQuickRedirect, false, "baa87c34b7e31f6715dc3a59447ddbd7", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(payChannel)}, this, changeQuickRedirect, false, "baa87c34b7e31f6715dc3a59447ddbd7");
            }

            getPayBaseInfoReq.payChannel = payChannel;
            return this;
        }

        public Builder businessType(int businessType) {
            if (PatchProxy.isSupport(new Object[]{new Integer(businessType)}, this, changeQuickRedirect, false, "933e0b6731adc6e71a561a131f35ad54", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(businessType)}, this, changeQuickRedirect, false, "933e0b6731adc6e71a561a131f35ad54");
            }

            getPayBaseInfoReq.businessType = businessType;
            return this;
        }

        /**
         * Writes the source field; the builder method is named soure, so chains must call
         * soure(...).
         */
        public Builder soure(int source) {
            if (PatchProxy.isSupport(new Object[]{new Integer(source)}, this, changeQuickRedirect, false, "2146a7216c5624a9f27afe328e8db1eb", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(source)}, this, changeQuickRedirect, false, "2146a7216c5624a9f27afe328e8db1eb");
            }

            getPayBaseInfoReq.source = source;
            return this;
        }

        public Builder payType(int payType) {
            if (PatchProxy.isSupport(new Object[]{new Integer(payType)}, this, changeQuickRedirect, false, "bd4c4812583b117801b363e2c8da15b2", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(payType)}, this, changeQuickRedirect, false, "bd4c4812583b117801b363e2c8da15b2");
            }

            // payType is stored as given; its meaning is defined by whoever reads the request.
            getPayBaseInfoReq.payType = payType;
            return this;
        }

        public Builder subject(String subject) {
            if (PatchProxy.isSupport(new Object[]{subject}, this, changeQuickRedirect, false, "5f5f62f257d7aa6bdafce9aa14b18b3d", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{subject}, this, changeQuickRedirect, false, "5f5f62f257d7aa6bdafce9aa14b18b3d");
            }

            getPayBaseInfoReq.subject = subject;
            return this;
        }

        public Builder body(String body) {
            if (PatchProxy.isSupport(new Object[]{body}, this, changeQuickRedirect, false, "ce296ee6826239206ee56c79c7cfa33a", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{body}, this, changeQuickRedirect, false, "ce296ee6826239206ee56c79c7cfa33a");
            }

            getPayBaseInfoReq.body = body;
            return this;
        }

        public Builder clientIp(String clientIp) {
            if (PatchProxy.isSupport(new Object[]{clientIp}, this, changeQuickRedirect, false, "7ae646b955e2218be352f8d8be15025c", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{clientIp}, this, changeQuickRedirect, false, "7ae646b955e2218be352f8d8be15025c");
            }

            getPayBaseInfoReq.clientIp = clientIp;
            return this;
        }

        public Builder expireMinutes(int expireMinutes) {
            if (PatchProxy.isSupport(new Object[]{new Integer(expireMinutes)}, this, changeQuickRedirect, false, "2ef1a2ab421f53a09ebaf408424fc801", 4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{new Integer(expireMinutes)}, this, changeQuickRedirect, false, "2ef1a2ab421f53a09ebaf408424fc801");
            }

            // The value is stored in minutes with no bounds applied, so 0 or a negative value
            // reaches the request as is.
            getPayBaseInfoReq.expireMinutes = expireMinutes;
            return this;
        }

        public GetPayBaseInfoReq build() {
            // A redirected build returns the dispatched request instead of a fresh copy.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3b0a64106be3fd4dd984658d9134a5f", 4611686018427387904L)) {
                return (GetPayBaseInfoReq) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3b0a64106be3fd4dd984658d9134a5f");
            }

            // Copies rather than returns the working instance. For example, calling build() after
            // outOrderId("A"), then outOrderId("B") and build() again, gives two requests, and the
            // first still holds "A".
            return new GetPayBaseInfoReq(getPayBaseInfoReq);
        }

    }

    /**
     * 复制另一个请求的全部字段
     */
    public GetPayBaseInfoReq(GetPayBaseInfoReq getPayBaseInfoReq) {

        // When redirected, the copying below is skipped.
        if (PatchProxy.isSupport(new Object[]{getPayBaseInfoReq}, this, changeQuickRedirect, false, "c85167e1c458d3fb244ceb06a7f31e78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{getPayBaseInfoReq}, this, changeQuickRedirect, false, "c85167e1c458d3fb244ceb06a7f31e78");
            return;
        }

        // Shallow copy: Strings are shared references and ints are copied by value. A null
        // argument throws NullPointerException at this first read.
        this.outOrderId = getPayBaseInfoReq.outOrderId;
        this.totalFee = getPayBaseInfoReq.totalFee;
        this.payChannel = getPayBaseInfoReq.payChannel;
        this.businessType = getPayBaseInfoReq.businessType;
        this.source = getPayBaseInfoReq.source;
        this.payType = getPayBaseInfoReq.payType;
        this.subject = getPayBaseInfoReq.subject;
        this.body = getPayBaseInfoReq.body;
        this.clientIp = getPayBaseInfoReq.clientIp;
        this.expireMinutes = getPayBaseInfoReq.expireMinutes;
    }

}
