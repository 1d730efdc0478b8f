/*
 * Loads and saves the electronic-scale label configuration through EScaleLabelApi, carrying it as
 * a JSON string in both directions. getEScaleLabelConfig requests the Device / label_scale_config
 * entry, applies the default API transformer, then parses the string. It falls back to the
 * DEFAULT_CONFIG constant inherited from IEScaleLabelConfigService. saveEScaleLabelConfig
 * serializes the given config into an EScaleLabelReq and posts it, returning the transformed
 * result stream.
 */
package com.sankuai.ng.business.setting.services;

import android.text.TextUtils;

import com.sankuai.ng.business.setting.base.net.api.EScaleLabelApi;
import com.sankuai.ng.business.setting.base.net.bean.EScaleLabelReq;
import com.sankuai.ng.business.setting.common.interfaces.scalelabel.EScaleLabelConfig;
import com.sankuai.ng.business.setting.common.interfaces.scalelabel.IEScaleLabelConfigService;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.network.ApiClient;
import com.sankuai.ng.common.network.rx.ApiTransformers;
import com.sankuai.ng.common.service.annotation.ServiceInterface;
import com.sankuai.ng.commonutils.JsonUtils;

import io.reactivex.z;
import io.reactivex.functions.Function;

/**
 * 功能描述：电子秤标签配置
 */
@ServiceInterface(interfaceClass = IEScaleLabelConfigService.class,
        key = "KEY_SETTING_E_SCALE_LABEL_CONFIG_SERVICE")
public class EScaleLabelConfigService implements IEScaleLabelConfigService {

    private static final String TAG = EScaleLabelConfigService.class.getSimpleName();

    @Override
    public z<EScaleLabelConfig> getEScaleLabelConfig() {
        // No request is made until the returned z is subscribed; the map then runs once for each
        // response string that passes the default transformer.
        return ApiClient.getApi(EScaleLabelApi.class)
                .getLabelScaleConfig("Device", "label_scale_config")
                .compose(ApiTransformers.defaultTransformer())
                .map(new Function<String, EScaleLabelConfig>() {
                    @Override
                    public EScaleLabelConfig apply(String s) throws Exception {
                        // Empty text, a null parse result and any parse exception all yield
                        // DEFAULT_CONFIG, so this map never emits null. Failures raised before the
                        // map, such as request errors, still reach subscribers as errors.
                        try {
                            EScaleLabelConfig config = null;
                            if (!TextUtils.isEmpty(s)) {
                                config = JsonUtils.fromJson(s, EScaleLabelConfig.class);
                            }
                            return config == null ? DEFAULT_CONFIG : config;
                        } catch (Exception e) {
                            Logger2.d(TAG, "convert EScaleLabelConfig occur exception.", e);
                            return DEFAULT_CONFIG;
                        }
                    }
                });
    }

    @Override
    public z<Boolean> saveEScaleLabelConfig(EScaleLabelConfig eScaleLabelConfig) {
        // When the config is null or serializes to empty text, no request is built and null is
        // returned instead of a stream.
        z<Boolean> rs = null;
        if (null != eScaleLabelConfig) {
            String configJson = JsonUtils.toJson(eScaleLabelConfig);
            if (!TextUtils.isEmpty(configJson)) {
                EScaleLabelReq scaleLabelReq = new EScaleLabelReq(configJson);
                rs = ApiClient.getApi(EScaleLabelApi.class)
                        .saveLabelScaleConfig(scaleLabelReq)
                        .compose(ApiTransformers.defaultTransformer());
            }
        }
        return rs;
    }
}
