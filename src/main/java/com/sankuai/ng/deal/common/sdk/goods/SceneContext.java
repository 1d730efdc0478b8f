/*
 * 定价场景上下文：当前交易场景，供筛选菜单商品。
 */
package com.sankuai.ng.deal.common.sdk.goods;

import com.sankuai.ng.deal.data.sdk.DealSceneType;

public class SceneContext {

    /**
     * Set once in the constructor; null is accepted unchecked.
     */
    public final DealSceneType businessScene;

    public SceneContext(DealSceneType businessScene) {
        this.businessScene = businessScene;
    }
}
