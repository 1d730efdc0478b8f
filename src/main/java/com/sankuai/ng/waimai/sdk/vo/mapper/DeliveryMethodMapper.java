/*
 * Turns a shipping type into the list of third-party delivery services configured for it. The
 * shipping type picks a platform group, whose enum name keys the platform config read from the
 * config service. When that config is enabled and lists services, each DeliveryInfo goes through
 * DeliveryConvertFunction, which calls back into toDeliveryVo. The resulting VOs are collected
 * into the returned list.
 */
package com.sankuai.ng.waimai.sdk.vo.mapper;

import com.sankuai.ng.common.service.ServiceLocator;
import com.sankuai.ng.config.interfaces.IConfigService;
import com.sankuai.ng.config.sdk.delivery.DeliveryInfo;
import com.sankuai.ng.config.sdk.delivery.DeliveryPlatformConfig;
import com.sankuai.ng.waimai.sdk.constant.WmDeliveryPlatformServiceEnum;
import com.sankuai.ng.waimai.sdk.constant.WmShippingTypeEnum;
import com.sankuai.ng.waimai.sdk.vo.DeliveryThirdServiceVO;
import com.sankuai.sjst.local.server.utils.CollectionUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式mapper
 */
public final class DeliveryMethodMapper implements Mapper<Object, List<DeliveryThirdServiceVO>> {

    /**
     * Looked up once, when the instance is built; if the locator returns null, every later mapping
     * yields an empty list.
     */
    final IConfigService configService = ServiceLocator.getService(IConfigService.class);

    @Override
    @NonNull
    public List<DeliveryThirdServiceVO> map(@NonNull Object deliveryMethod) {
        return toDeliveryServices(deliveryMethod);
    }

    @NonNull
    public List<DeliveryThirdServiceVO> toDeliveryServices(@NonNull Object deliveryMethod) {
        List<DeliveryThirdServiceVO> list = new ArrayList<>();
        // Any input that is not a WmShippingTypeEnum falls through to the empty list, just as a
        // missing config service does.
        if (configService != null && deliveryMethod instanceof WmShippingTypeEnum) {
            DeliveryPlatformConfig config = configService.getDelivery().getPlatformConfig(WmDeliveryPlatformServiceEnum.Group.getGroup(WmShippingTypeEnum.class.cast(deliveryMethod)).name());
            // A disabled config, or one with no services, also gives the fresh empty list, so the
            // method never returns null.
            if (config != null && config.isEnabled() && !CollectionUtils.isEmpty(config.getServices())) {
                List<DeliveryInfo> infos = config.getServices();
                //转化为vo
                list = io.reactivex.z.fromIterable(infos)
                        .map(DeliveryConvertFunction.INSTANCE)
                        .toList()
                        .d();
            }
        }
        return list;
    }

    static DeliveryThirdServiceVO toDeliveryVo(DeliveryInfo d) throws Exception {
        return DeliveryThirdServiceVO.builder()
                .service(WmDeliveryPlatformServiceEnum.getCode(d.getType()))
                .build();
    }

    public static DeliveryMethodMapper getInstance() {
        return DeliveryMethodMapper.Holder.INSTANCE;
    }

    private static class Holder {
        static final DeliveryMethodMapper INSTANCE = new DeliveryMethodMapper();
    }

}
