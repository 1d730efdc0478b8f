/*
 * Carries a value with optional lower and upper bounds. It is built through the nested Builder,
 * whose build() returns a copy of the builder's working instance.
 */
package com.sankuai.ng.config.sdk.pay;

import lombok.Getter;

@Getter
public final class PayValueRange {
    long value;
    /**
     * The bounds are boxed and remain null unless set, while value defaults to 0.
     */
    Long lowerBound;
    Long upperBound;

    public PayValueRange() {
    }

    public PayValueRange(PayValueRange source) {
        this.value = source.value;
        this.lowerBound = source.lowerBound;
        this.upperBound = source.upperBound;
    }

    public static class Builder {
        private PayValueRange range = new PayValueRange();
        public Builder setValue(long value) {
            this.range.value = value;
            return this;
        }

        public Builder setLowerBound(Long lowerBound) {
            this.range.lowerBound = lowerBound;
            return this;
        }

        public Builder setUpperBound(Long upperBound) {
            this.range.upperBound = upperBound;
            return this;
        }

        /**
         * Each call to build() yields a separate object.
         */
        public PayValueRange build(){
            return new PayValueRange(this.range);
        }
    }

}
