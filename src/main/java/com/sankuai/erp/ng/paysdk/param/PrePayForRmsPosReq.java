/*
 * Carries the parameters of a prepayment request as public fields with read-only getters, and is
 * meant to be assembled through the nested Builder. The Builder writes every setter call into one
 * draft instance, and build() hands out a copy of that draft made by the copy constructor. Each
 * built object is therefore detached from the draft: later Builder calls do not change it. All
 * fields are primitives or immutable Strings, so that copy shares nothing mutable with the draft.
 */
package com.sankuai.erp.ng.paysdk.param;

import com.sankuai.ng.common.annotation.Keep;

@Keep
public class PrePayForRmsPosReq {

    /**
     * 账单号（条码）
     */
    public String outOrderId;

    /**
     * 业务类型
     */
    public int businessType;
    /**
     * 支付金额
     */
    public int totalFee;
    /**
     * 请求来源
     */
    public int source;
   /**
    * Has no doc comment of its own; it is set only through Builder.payChannel and is copied and
    * printed like the other fields.
    */
   public int payChannel;


    /**
     * 支付方式
     */
    public int payType;
    /**
     * 支付交易号
     */
    public long tradeno;
    /**
     * 项目类型
     */
    public int itemType;
    /**
     * 餐台名称
     */
    public String tableName;
    /**
     * 职员流水号
     */
    public int serialNo;
    /**
     * 订单流水号
     */
    public String orderNo;
    /**
     * The three member fields are plain optional strings that stay null unless the Builder sets
     * them.
     */
    public String memberName;
    public String memberPhone;
    public String memberCardNo;
    /**
     * 商品标题
     */
    public String subject;
    /**
     * 商品描述信息
     */
    public String body;
    /**
     * ip地址
     */
    public String clientIp;

    /**
     * 有效时间（分钟）
     */
    public int expireMinutes;
    /**
     * Unlike the other fields, this one is read through deviceId() rather than through a
     * get-prefixed accessor.
     */
    public String deviceId;

    /**
     * Leaves every int at 0, tradeno at 0L and every String at null; the Builder starts from such
     * an empty instance.
     */
    public PrePayForRmsPosReq() {
    }

    /**
     * Copies all 19 fields one by one. A field added to the class must also be added here, or
     * build() will return it at its default value. A null argument fails with NullPointerException
     * on the first read.
     */
    public PrePayForRmsPosReq(PrePayForRmsPosReq prePayForRmsPosReq) {
        this.outOrderId = prePayForRmsPosReq.outOrderId;
        this.businessType = prePayForRmsPosReq.businessType;
        this.totalFee = prePayForRmsPosReq.totalFee;
        this.source = prePayForRmsPosReq.source;
        this.payChannel = prePayForRmsPosReq.payChannel;
        this.payType = prePayForRmsPosReq.payType;
        this.tradeno = prePayForRmsPosReq.tradeno;
        this.itemType = prePayForRmsPosReq.itemType;
        this.tableName = prePayForRmsPosReq.tableName;
        this.serialNo = prePayForRmsPosReq.serialNo;
        this.orderNo = prePayForRmsPosReq.orderNo;
        this.memberName = prePayForRmsPosReq.memberName;
        this.memberPhone = prePayForRmsPosReq.memberPhone;
        this.memberCardNo = prePayForRmsPosReq.memberCardNo;
        this.subject = prePayForRmsPosReq.subject;
        this.body = prePayForRmsPosReq.body;
        this.clientIp = prePayForRmsPosReq.clientIp;
        this.expireMinutes = prePayForRmsPosReq.expireMinutes;
        this.deviceId = prePayForRmsPosReq.deviceId;
    }

    public String getOutOrderId() {
        return outOrderId;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public int getSource() {
        return source;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    /**
     * Returns the field tradeno; only the accessor name uses a capital N.
     */
    public long getTradeNo() {
        return tradeno;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTableName() {
        return tableName;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberPhone() {
        return memberPhone;
    }

    public String getMemberCardNo() {
        return memberCardNo;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    public String getClientIp() {
        return clientIp;
    }

    public int getExpireMinutes() {
        return expireMinutes;
    }

    /**
     * Plain accessor for deviceId, named without the usual get prefix.
     */
    public String deviceId() {
        return deviceId;
    }


    /**
     * Lists every field in declaration order and wraps String values in single quotes, so a null
     * String prints as 'null'. For example, outOrderId "A1" and totalFee 100 give a string
     * starting PrePayForRmsPosReq{outOrderId='A1', businessType=0, totalFee=100, ...
     */
    @Override
    public String toString() {
        return "PrePayForRmsPosReq{" +
                "outOrderId='" + outOrderId + '\'' +
                ", businessType=" + businessType +
                ", totalFee=" + totalFee +
                ", source=" + source +
                ", payChannel=" + payChannel +
                ", payType=" + payType +
                ", tradeno=" + tradeno +
                ", itemType=" + itemType +
                ", tableName='" + tableName + '\'' +
                ", serialNo=" + serialNo +
                ", orderNo='" + orderNo + '\'' +
                ", memberName='" + memberName + '\'' +
                ", memberPhone='" + memberPhone + '\'' +
                ", memberCardNo='" + memberCardNo + '\'' +
                ", subject='" + subject + '\'' +
                ", body='" + body + '\'' +
                ", clientIp='" + clientIp + '\'' +
                ", expireMinutes=" + expireMinutes +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }

    /**
     * builder
     */
    @Keep
    public static class Builder {

        /**
         * The draft that every setter writes into. It is created once per Builder and never
         * replaced, so values set earlier carry over into every later build().
         */
        public PrePayForRmsPosReq prePayForRmsPosReq;

        public Builder() {
            this.prePayForRmsPosReq = new PrePayForRmsPosReq();
        }

        public Builder outOrderId(String outOrderId) {
            this.prePayForRmsPosReq.outOrderId = outOrderId;
            return this;
        }


        public Builder totalFee(int totalFee) {
            this.prePayForRmsPosReq.totalFee = totalFee;
            return this;
        }


        public Builder payChannel(int payChannel) {
            this.prePayForRmsPosReq.payChannel = payChannel;
            return this;
        }


        /**
         * Stores its argument in businessType; the parameter spelling has no effect.
         */
        public Builder businessType(int businesssType) {
            this.prePayForRmsPosReq.businessType = businesssType;
            return this;
        }


        /**
         * Despite the method name, this writes the source field, which getSource() returns.
         */
        public Builder soure(int soure) {
            this.prePayForRmsPosReq.source = soure;
            return this;
        }

        public Builder payType(int payType) {
            this.prePayForRmsPosReq.payType = payType;
            return this;
        }

        /**
         * Stores into the lower-case tradeno field.
         */
        public Builder tradeNo(long tradeNo) {
            this.prePayForRmsPosReq.tradeno = tradeNo;
            return this;
        }

        public Builder itemType(int itemType) {
            this.prePayForRmsPosReq.itemType = itemType;
            return this;
        }

        public Builder tableName(String tableName) {
            this.prePayForRmsPosReq.tableName = tableName;
            return this;
        }

        public Builder serialNo(int serialNo) {
            this.prePayForRmsPosReq.serialNo = serialNo;
            return this;
        }

        public Builder orderNo(String orderNo) {
            this.prePayForRmsPosReq.orderNo = orderNo;
            return this;
        }

        public Builder memberName(String memberName) {
            this.prePayForRmsPosReq.memberName = memberName;
            return this;
        }

        public Builder memberPhone(String memberPhone) {
            this.prePayForRmsPosReq.memberPhone = memberPhone;
            return this;
        }

        public Builder memberCardNo(String memberCardNo) {
            this.prePayForRmsPosReq.memberCardNo = memberCardNo;
            return this;
        }

        public Builder subject(String subject) {
            this.prePayForRmsPosReq.subject = subject;
            return this;
        }

        public Builder body(String body) {
            this.prePayForRmsPosReq.body = body;
            return this;
        }

        public Builder clientIp(String clientIp) {
            this.prePayForRmsPosReq.clientIp = clientIp;
            return this;
        }

        public Builder expireMinutes(int expireMinutes) {
            this.prePayForRmsPosReq.expireMinutes = expireMinutes;
            return this;
        }

        public Builder deviceId(String deviceId) {
            this.prePayForRmsPosReq.deviceId = deviceId;
            return this;
        }


        /**
         * Each call returns a new copy of the draft, so the Builder can be reused. If build() is
         * called, then totalFee(200), then build() again, the first result keeps its old totalFee
         * and only the second has 200.
         */
        public PrePayForRmsPosReq build() {
            return new PrePayForRmsPosReq(this.prePayForRmsPosReq);
        }

    }
}
