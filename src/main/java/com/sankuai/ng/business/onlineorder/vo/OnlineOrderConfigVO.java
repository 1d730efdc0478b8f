/*
 * Value object for order-taking settings: three boolean switches and two integer times. Outside
 * this package, instances come from builder(), since the constructor is package-private. Lombok
 * supplies getters, setters and toString. equals and hashCode are written by hand over all five
 * fields, so two configs compare by content.
 */
package com.sankuai.ng.business.onlineorder.vo;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 配置信息的VO
 */

@Getter
@Setter
@ToString
public class OnlineOrderConfigVO {

    private boolean autoAccept;

    private boolean autoPlaceOrder;

    private boolean immediateNotify;

    private int notifyKitchenTime;

    private int preparationTime;

    /**
     * Package-private, so code outside this package must go through Builder.
     */
    OnlineOrderConfigVO(boolean autoAccept, boolean autoPlaceOrder, boolean immediateNotify, int notifyKitchenTime, int preparationTime) {
        this.autoAccept = autoAccept;
        this.autoPlaceOrder = autoPlaceOrder;
        this.immediateNotify = immediateNotify;
        this.notifyKitchenTime = notifyKitchenTime;
        this.preparationTime = preparationTime;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than a class check, so a subclass instance with equal fields also
        // compares equal.
        if (!(o instanceof OnlineOrderConfigVO)) {
            return false;
        }
        OnlineOrderConfigVO that = (OnlineOrderConfigVO) o;
        return autoAccept == that.autoAccept
                && autoPlaceOrder == that.autoPlaceOrder
                && immediateNotify == that.immediateNotify
                && notifyKitchenTime == that.notifyKitchenTime
                && preparationTime == that.preparationTime;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31. With autoAccept true and everything else
        // false or zero, the result is 1*31^4 = 923521; an all-default config hashes to 0.
        int result = autoAccept ? 1 : 0;
        result = 31 * result + (autoPlaceOrder ? 1 : 0);
        result = 31 * result + (immediateNotify ? 1 : 0);
        result = 31 * result + notifyKitchenTime;
        result = 31 * result + preparationTime;
        return result;
    }


    /**
     * Fields not set default to false or 0; setters may be called in any order, and every build
     * call creates a new config.
     */
    public static class Builder {
        private boolean autoAccept;
        private boolean autoPlaceOrder;
        private boolean immediateNotify;
        private int notifyKitchenTime;
        private int preparationTime;

        Builder() {
        }

        public Builder notifyKitchenTime(int notifyKitchenTime) {
            this.notifyKitchenTime = notifyKitchenTime;
            return this;
        }

        public Builder autoAccept(boolean autoAccept) {
            this.autoAccept = autoAccept;
            return this;
        }

        public OnlineOrderConfigVO build() {
            return new OnlineOrderConfigVO(autoAccept, autoPlaceOrder, immediateNotify, notifyKitchenTime, preparationTime);
        }

        public Builder preparationTime(int preparationTime) {
            this.preparationTime = preparationTime;
            return this;
        }

        public Builder autoPlaceOrder(boolean autoPlaceOrder) {
            this.autoPlaceOrder = autoPlaceOrder;
            return this;
        }

        public Builder immediateNotify(boolean immediateNotify) {
            this.immediateNotify = immediateNotify;
            return this;
        }

        @Override
        public String toString() {
            // The label text reads OnlineOrderConfigVOBuilder rather than Builder.
            return "OnlineOrderConfigVO.OnlineOrderConfigVOBuilder(autoAccept=" + this.autoAccept + ", autoPlaceOrder=" + this.autoPlaceOrder + ", immediateNotify=" + this.immediateNotify + ", notifyKitchenTime=" + this.notifyKitchenTime + ", preparationTime=" + this.preparationTime + ")";
        }
    }
}
