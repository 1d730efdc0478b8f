/*
 * Carries the UID, type code and manufacturer field of one IC card; startReading fills it from the
 * reader's card data through Builder.
 */
package com.sankuai.ng.common.hid;

public class IcCardInfo {

    private String uid;   // IC卡UID
    /**
     * Stays 0 when setCardType is never called.
     */
    private int cardType;// IC卡类型
    private String manufacturerInfo;// IC卡制造商字段

    IcCardInfo() {
    }

    public String getUid() {
        return uid;
    }

    public int getCardType() {
        return cardType;
    }

    public String getManufacturerInfo() {
        return manufacturerInfo;
    }

    /**
     * Writes into one instance and build returns that same object, so setter calls after build
     * change a card info already handed out.
     */
    public static class Builder {

        private IcCardInfo mInstance = new IcCardInfo();

        public Builder() {
        }

        public Builder setUid(String uid) {
            mInstance.uid = uid;
            return this;
        }

        public Builder setCardType(int cardType) {
            mInstance.cardType = cardType;
            return this;
        }

        public Builder setManufacturerInfo(String manufacturerInfo) {
            mInstance.manufacturerInfo = manufacturerInfo;
            return this;
        }

        public IcCardInfo build() {
            return mInstance;
        }
    }
}
