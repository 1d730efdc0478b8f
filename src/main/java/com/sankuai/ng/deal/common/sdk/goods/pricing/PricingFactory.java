/*
 * 定价构建器工厂：按桌台区域价格类目与交易场景创建定价构建器。
 */
package com.sankuai.ng.deal.common.sdk.goods.pricing;

import com.sankuai.ng.deal.common.sdk.goods.SceneContext;
import com.sankuai.ng.deal.data.sdk.DealSceneType;

public final class PricingFactory {

    private PricingFactory() {
    }

    /**
     * @param priceCategoryCode 桌台区域价格类目
     * @param sceneType 交易场景
     * @param dataStamp 数据戳（由调用方写回菜品，定价本身不用）
     */
    public static PricingBuilder createBuilder(int priceCategoryCode, DealSceneType sceneType, long dataStamp) {
        // Each call builds a new GoodsPricingDirector. The scene is passed both directly and
        // inside a fresh SceneContext, and the price category code is passed through unchanged.
        return new GoodsPricingDirector(priceCategoryCode, sceneType, new SceneContext(sceneType));
    }
}
