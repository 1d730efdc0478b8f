/*
 * 把配置应答里的商品部分（goodsConfig）转成 GoodsConfigData 交给 GoodsCache，后者换上新的商品快照并发出 GOODS
 * 配置更新事件；合并时新应答没有商品部分则保留原有的。
 */
package com.sankuai.ng.config.handler;

import com.sankuai.ng.config.ConfigMergeable;
import com.sankuai.ng.config.ConfigModuleHandler;
import com.sankuai.ng.config.ConfigModuleType;
import com.sankuai.ng.config.converter.ConfigConverter;
import com.sankuai.ng.config.converter.goods.GoodsConfigConverter;
import com.sankuai.ng.config.impl.goods.GoodsCache;
import com.sankuai.ng.config.sdk.goods.GoodsConfigData;
import com.sankuai.sjst.rms.localserver.sync.client.to.ConfigsTO;
import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

/**
 * 商品配置处理器
 */
public class GoodsConfigHandler implements ConfigModuleHandler, ConfigMergeable {

    @Override
    public ConfigModuleType getModuleType() {
        // GOODS is the module type this handler reports.
        return ConfigModuleType.GOODS;
    }

    @Override
    public boolean hasConfig(ConfigsTO configs) {
        // Only whether the goods section is non-null decides the answer; nothing inside it is
        // examined.
        return configs.getGoodsConfig() != null;
    }

    @Override
    public void applyConfig(ConfigsTO configs) {
        // The whole goods section is converted first, and GoodsCache.update then receives the
        // finished GoodsConfigData in one call.
        GoodsConfigData goodsConfig = ConfigConverter.convert(configs.getGoodsConfig(), new GoodsConfigConverter());
        GoodsCache.getInstance().update(goodsConfig);
    }

    @Override
    public void mergeConfig(ConfigRespThrift target, ConfigRespThrift source) {
        // The goods section is taken from source as a whole when present; otherwise target's is
        // left untouched. Both getConfigsTO results are dereferenced, so neither may be null.
        if (source.getConfigsTO().getGoodsConfig() != null) {
            target.getConfigsTO().setGoodsConfig(source.getConfigsTO().getGoodsConfig());
        }
    }

    @Override
    public void reset() {
    }
}
