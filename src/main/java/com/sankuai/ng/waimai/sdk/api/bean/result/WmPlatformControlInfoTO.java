/*
 * Holds the service-package control state for the delivery platform: per-business-type operability
 * entries plus the goods that can be bought to unlock them. Lombok generates accessors and
 * builders, and the package-level all-args constructors leave the builders as the way to create
 * instances outside this package.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Keep
@TypeDoc(
        description = "外卖平台服务包卡控状态"
)
@Data
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class WmPlatformControlInfoTO {

    /**
     * Each entry pairs a bizType with an operability flag and its control time; read through the
     * entry's canOperable() helper.
     */
    public List<WmControlStatusTO> wmOperableList;

    public List<WmMarketGoodsTO> wmMarketGoods;

    @Data
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Keep
    @TypeDoc(
            description = "卡控信息"
    )
    public static final class WmControlStatusTO {
        @FieldDoc(
                description = "能否操作 1, 可操作，2 不可操作"
        )
        public Integer canOperable;
        @FieldDoc(
                description = "卡控时间，例：2022-07-01"
        )
        public String controlTime;
        @FieldDoc(
                description = "业务类型"
        )
        public Integer bizType;

        /**
         * Requires a non-null canOperable, since comparing the Integer to 1 unboxes it; 1 gives
         * true, while 2 or any other value gives false.
         */
        public boolean canOperable(){
            return canOperable == 1;
        }
    }

    @Data
    @Builder
    @AllArgsConstructor(access = AccessLevel.PACKAGE)
    @Keep
    @TypeDoc(
            description = "商品信息"
    )
    public static final class WmMarketGoodsTO {
        @FieldDoc(
                description = "服务id"
        )
        public Integer serviceId;
        @FieldDoc(
                description = "外卖类型"
        )
        public Integer bizType;
        @FieldDoc(
                description = "skuId"
        )
        public Long skuId;
        @FieldDoc(
                description = "商品名称"
        )
        public String skuName;
        @FieldDoc(
                description = "sku描述"
        )
        public String skuDesc;
        @FieldDoc(
                description = "sku头图"
        )
        public String skuIcon;
        @FieldDoc(
                description = "规格描述"
        )
        public String unitDesc;
        @FieldDoc(
                description = "价格，单位：分"
        )
        public Long price;
        @FieldDoc(
                description = "购买链接"
        )
        public String purchaseUrl;
        @FieldDoc(
                description = "购买弹窗的标题"
        )
        public String purchaseTitle;
        @FieldDoc(
                description = "购买弹窗的描述"
        )
        public String purchaseDesc;
        @FieldDoc(
                description = "(端上专用)产品名称"
        )
        public String productName;
        @FieldDoc(
                description = "(端上专用)产品icon"
        )
        public String productIcon;
        /**
         * Read through isPurchase() and isExpired() rather than comparing raw codes at each
         * caller.
         */
        @FieldDoc(
                description = "服务状态 1未开通 2服务中 3已到期 4已购买未开通"
        )
        public Integer serviceStatus;

        /**
         * True for status 2 (in service) or 4 (bought but not yet activated), false for 1 and 3; a
         * null status throws on unboxing.
         */
        public boolean isPurchase(){
            return serviceStatus == 2 || serviceStatus == 4;
        }

        /**
         * Only status 3 counts as expired; status 1, never activated, is not expired.
         */
        public boolean isExpired(){
            return serviceStatus == 3;
        }
    }

}
