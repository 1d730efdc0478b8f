/*
 * Describes one order search request: a page window (page number and page size), four integer
 * filter codes, three optional text filters and an optional platform. Callers fill a Builder
 * through chained setters and call build(), which copies the builder's values into an instance.
 * Each setter for a status or delivery filter takes an enum but stores only its integer code. Once
 * built, the fields are public and mutable, and equality and hash cover all ten of them.
 */
package com.sankuai.ng.waimai.sdk.api.bean.request;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.constant.WmDeliveryTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPlatformTypeEnum;
import com.sankuai.ng.waimai.sdk.constant.WmPreparationStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmRefundStatusEnum;
import com.sankuai.ng.waimai.sdk.constant.WmStatusEnum;

import io.reactivex.annotations.NonNull;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Keep
@ToString
@EqualsAndHashCode
public final class SearchConditionParam {
    public int pageNo;
    public int pageSize;
    public int orderStatus;
    public int preparationStatus;
    public int cancelStatus;
    public int deliveryType;
    public String recipientPhone;
    public String wmViewOrderId;
    public String condition;
    public WmPlatformTypeEnum platformTypeEnum;

    /**
     * Private, so build() is the only way to create an instance. It copies every builder field, so
     * each instance keeps the values the builder held at that moment, and later setter calls
     * affect only later builds.
     */
    private SearchConditionParam(@NonNull Builder builder) {
        this.pageNo = builder.pageNo;
        this.pageSize = builder.pageSize;
        this.orderStatus = builder.orderStatus;
        this.preparationStatus = builder.preparationStatus;
        this.cancelStatus = builder.cancelStatus;
        this.deliveryType = builder.deliveryType;
        this.recipientPhone = builder.recipientPhone;
        this.wmViewOrderId = builder.wmViewOrderId;
        this.condition = builder.condition;
        this.platformTypeEnum = builder.platformTypeEnum;
    }

    /**
     * If no setter is called, the result asks for page 1 of 10 rows, uses each enum's OTHER code
     * for the four filters, and leaves the three strings and the platform null.
     */
    public static final class Builder {
        private int pageNo = 1;
        private int pageSize = 10;
        /**
         * Holds the raw code rather than the enum, so the built param carries only the integer
         * read from the enum's status field.
         */
        private int orderStatus = WmStatusEnum.OTHER.status;
        private int preparationStatus = WmPreparationStatusEnum.OTHER.status;
        private int cancelStatus = WmRefundStatusEnum.OTHER.status;
        private int deliveryType = WmDeliveryTypeEnum.OTHER.type;
        private String recipientPhone;
        private String wmViewOrderId;
        private String condition;
        private WmPlatformTypeEnum platformTypeEnum;

        public Builder() {
        }

        public @NonNull
        Builder pageNo(int pageNo) {
            this.pageNo = pageNo;
            return this;
        }

        public @NonNull
        Builder pageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        /**
         * Reads wse.status at once, so a null argument throws NullPointerException here instead of
         * later in build().
         */
        public @NonNull
        Builder orderStatus(@NonNull WmStatusEnum wse) {
            this.orderStatus = wse.status;
            return this;
        }

        public @NonNull
        Builder preparationStatus(@NonNull WmPreparationStatusEnum wpse) {
            this.preparationStatus = wpse.status;
            return this;
        }


        public @NonNull
        Builder cancelStatus(@NonNull WmRefundStatusEnum wrse) {
            this.cancelStatus = wrse.status;
            return this;
        }

        public @NonNull
        Builder deliveryType(@NonNull WmDeliveryTypeEnum wdte) {
            this.deliveryType = wdte.type;
            return this;
        }

        /**
         * Stored without checks; null or empty values pass through as given, and null is also the
         * default.
         */
        public @NonNull
        Builder recipientPhone(String recipientPhone) {
            this.recipientPhone = recipientPhone;
            return this;
        }

        public @NonNull
        Builder wmViewOrderId(String wmViewOrderId) {
            this.wmViewOrderId = wmViewOrderId;
            return this;
        }

        public @NonNull
        Builder condition(String condition) {
            this.condition = condition;
            return this;
        }

        /**
         * Unlike the status setters, it never dereferences its argument, so null is accepted and
         * matches the default.
         */
        public @NonNull
        Builder wmPlatform(WmPlatformTypeEnum platformTypeEnum) {
            this.platformTypeEnum = platformTypeEnum;
            return this;
        }

        /**
         * Returns a new instance on every call, so one builder can be adjusted and built again.
         */
        public @NonNull
        SearchConditionParam build() {
            return new SearchConditionParam(this);
        }

    }
}
