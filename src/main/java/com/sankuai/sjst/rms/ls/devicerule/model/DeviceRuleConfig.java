/*
 * Indexes a device rule payload by device id so that the rule bound to one device can be looked
 * up. The constructor keeps the raw payload, reads its version and fills the map once through
 * init; after that, the object only serves lookups.
 */
package com.sankuai.sjst.rms.ls.devicerule.model;

import com.google.common.collect.Maps;
import com.sankuai.rmscashier.rule.thrift.model.dto.DeviceInfoDTO;
import com.sankuai.rmscashier.rule.thrift.model.dto.PosDeviceRuleDTO;
import com.sankuai.rmscashier.rule.thrift.model.dto.RuleCompleteDTO;

import java.util.List;
import java.util.Map;

import lombok.Getter;
import lombok.ToString;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.collections.CollectionUtils;

/**
 * Pos设备规则
 */
@Slf4j
@Getter
@ToString
public class DeviceRuleConfig {

    /**
     * 原始数据
     */
    private final PosDeviceRuleDTO rawConfig;

    /**
     * 设备规则信息
     */
    private final Map<Long, RuleCompleteDTO> deviceRuleMap;

    /**
     * 设备规则版本号
     */
    private final Long version;

    public DeviceRuleConfig(PosDeviceRuleDTO rawConfig) {
        this.rawConfig = rawConfig;
        this.deviceRuleMap = Maps.newHashMap();
        // A null payload leaves the version null and the map empty.
        this.version = rawConfig != null ? Long.valueOf(rawConfig.getVersion()) : null;
        // This must run after the map is created, because init writes into it.
        init();
    }

    private void init() {
        if (rawConfig != null) {
            List<RuleCompleteDTO> posDeviceRuleList = this.rawConfig.getPosDeviceRuleList();
            if (CollectionUtils.isNotEmpty(posDeviceRuleList)) {
                for (RuleCompleteDTO ruleComplete : posDeviceRuleList) {
                    DeviceInfoDTO deviceInfoDTO = ruleComplete.getDeviceInfoDTO();
                    // Entries without device info or with a non-positive id are skipped; if two
                    // entries share an id, the later one replaces the earlier.
                    if (deviceInfoDTO != null && deviceInfoDTO.getDeviceId() > 0L) {
                        deviceRuleMap.put(deviceInfoDTO.getDeviceId(), ruleComplete);
                    }
                }
            }
        }
    }

    /**
     * 根据设备id获取该设备绑定的规则信息
     *
     * @param deviceId 设备id
     * @return 规则信息
     */
    public RuleCompleteDTO findRuleByDeviceId(Long deviceId) {
        // A null id and an id that is not in the map both give null.
        return deviceId == null ? null : deviceRuleMap.get(deviceId);
    }
}
