/*
 * Data-transfer object holding a merchant's takeout service-package purchase state: a pilot flag,
 * purchase records and the goods on sale. Lombok's @Data and @Builder generate the accessors and
 * builders for it and for both nested types. The only hand-written logic is the boolean pilot
 * check.
 */
package com.sankuai.ng.waimai.sdk.api.bean.result;

import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.waimai.sdk.api.bean.FieldDoc;
import com.sankuai.ng.waimai.sdk.api.bean.TypeDoc;

import java.util.List;

import lombok.Builder;
import lombok.Data;

@Keep
@Data
@Builder
@TypeDoc(description = "外卖平台服务包购买状态")
public class WmPurchaseInfoTO {
    @FieldDoc(description = "是否为试点商户， 1-是，0-不是")
    public Integer isPilotMerchant;

    @FieldDoc(description = "外卖商户购买信息实体")
    public List<WmPurchaseTO> purchaseInfoList;

    @FieldDoc(description = "外卖商品信息实体")
    public List<WmMarketGoodsTO> wmMarketGoods;

    /**
     * Unboxes the Integer flag, so a null flag throws NullPointerException. Any value other than 1
     * gives false, including 0 or an unexpected 2.
     */
    public boolean isPilotMerchant() {
        return isPilotMerchant == 1;
    }

    @Keep
    @TypeDoc(description = "商品购买信息")
    @Data
    @Builder
    public static final class WmPurchaseTO {
        @FieldDoc(description = "外卖类型")
        public Integer bizType;

        @FieldDoc(description = "门店id")
        public Long poiId;

        @FieldDoc(description = "服务状态 1未开通 2服务中 3已到期 4已购买未开通")
        public Integer serviceStatus;

        @FieldDoc(description = "到期时间,格式yyyy-MM-dd,没有到期时间会返回null")
        public String endDate;
    }

    @Keep
    @TypeDoc(description = "商品信息")
    @Data
    @Builder
    public static final class WmMarketGoodsTO {
        @FieldDoc(description = "服务id")
        public Integer serviceId;

        @FieldDoc(description = "外卖类型")
        public Integer bizType;

        @FieldDoc(description = "skuId")
        public Long skuId;

        @FieldDoc(description = "商品名称")
        public String skuName;

        @FieldDoc(description = "sku描述")
        public String skuDesc;

        @FieldDoc(description = "sku头图")
        public String skuIcon;

        @FieldDoc(description = "规格描述")
        public String unitDesc;

        @FieldDoc(description = "价格，单位：分")
        public Long price;

        @FieldDoc(description = "购买链接")
        public String purchaseUrl;

        @FieldDoc(description = "(端上专用)产品名称")
        public String productName;

        @FieldDoc(description = "(端上专用)产品icon")
        public String productIcon;
    }
}
