/*
 * Holds one goods item's stock state: a stock type, the remaining quantity and a display message.
 * The constructor may replace the caller's message depending on the type and AppInfo.appCode, so
 * getDisplayMessage returns the adjusted text. equals and hashCode compare all three fields as
 * stored after that adjustment.
 */
package com.sankuai.ng.business.goods.common.bean;

import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.consants.enums.GoodsStockTypeEnum;

import java.util.Objects;

/**
 * <p>
 * Goods 商品库存信息
 *
 */
public class GoodsStockVO {
    private GoodsStockTypeEnum type;
    private Double remainQuantity;
    private String displayMessage;

    public GoodsStockVO(GoodsStockTypeEnum type, Double remainQuantity, String displayMessage) {
        this.type = type;
        this.remainQuantity = remainQuantity;
        // For UNDERSTOCK when AppInfo.appCode is 58 or 45, and for STOP_SALE_TODAY when it is 58
        // only, a fixed text replaces the message argument, which is then discarded. Every other
        // combination keeps the argument as given, including null, so two instances built with
        // different messages can still compare equal.
        if (type == GoodsStockTypeEnum.UNDERSTOCK
            && (AppInfo.appCode == 58 || AppInfo.appCode == 45)) {
            this.displayMessage = "可售量不足";
        } else if (type == GoodsStockTypeEnum.STOP_SALE_TODAY
            && AppInfo.appCode == 58) {
            this.displayMessage = "售罄";
        } else {
            this.displayMessage = displayMessage;
        }

    }

    /**
     * 库存类型
     *
     * @return 库存类型
     */
    public GoodsStockTypeEnum getType() {
        return type;
    }

    /**
     * 库存展示信息
     *
     * @return 库存展示信息
     */
    public String getDisplayMessage() {
        return displayMessage;
    }

    /**
     * 剩余库存数量
     *
     * @return 剩余库存数量
     */
    public Double getRemainQuantity() {
        return remainQuantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GoodsStockVO vo = (GoodsStockVO) o;
        return (type == vo.type &&
            Objects.equals(displayMessage, vo.displayMessage) &&
            Objects.equals(remainQuantity, vo.remainQuantity));
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, displayMessage, remainQuantity);
    }
}
