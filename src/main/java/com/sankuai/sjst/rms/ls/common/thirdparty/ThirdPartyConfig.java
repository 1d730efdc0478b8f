/*
 * Holds per-app-code permission lists for third-party platforms, parsed by Gson from the JSON
 * setting SettingUtil.getThirdPartyPlatformConfig(). The static helpers re-parse that setting on
 * every call, so changes apply at once with no cache. They answer three questions: whether an app
 * code may call a path, which app codes subscribe to a message type, and whether an app code has
 * any message channel. The heartbeat path and the SYSTEM_PONG type skip the per-entry lists. A
 * missing config or map yields false or an empty list.
 */
package com.sankuai.sjst.rms.ls.common.thirdparty;

import com.sankuai.sjst.local.server.utils.GsonUtil;
import com.sankuai.sjst.rms.ls.common.common.SettingUtil;
import com.sankuai.sjst.rms.ls.common.push.MessageEnum;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.RequiredArgsConstructor;

/**
 * @Description 三方平台配置
 */
@Data
@RequiredArgsConstructor
public class ThirdPartyConfig {

    /**
     * Any app code may call this path, and checking it does not read the config.
     */
    private static final String ALIVE_PATH = "/api/monitor/alive";

    /**
     * key:应用码
     * value:路径
     */
    private Map<Integer, List<String>> appCode2Paths;

    /**
     * key:应用码
     * value:消息类型
     */
    private Map<Integer, List<String>> appCode2MessageTypes;

    public static ThirdPartyConfig convertFromJson(String str) {
        return GsonUtil.json2T(str, ThirdPartyConfig.class);
    }

    /**
     * 三方权限判断
     */
    public static boolean pathAuth(String path, int appCode) {
        // 心跳 path 所有平台都可以调用
        if (path.equals(ALIVE_PATH)) {
            return true;
        }
        ThirdPartyConfig thirdPartyConfig = convertFromJson(SettingUtil.getThirdPartyPlatformConfig());
        // 有配置
        if (thirdPartyConfig == null || thirdPartyConfig.getAppCode2Paths() == null) {
            return false;
        }
        // For example, with {7: ["/a"]}, pathAuth("/a", 7) is true, while pathAuth("/a", 8) and
        // pathAuth("/b", 7) are false.
        return thirdPartyConfig.getAppCode2Paths().containsKey(appCode)
                && thirdPartyConfig.getAppCode2Paths().get(appCode).contains(path);
    }

    /**
     * 获取订阅该消息类型的应用码
     */
    public static List<Integer> getAppCodesByMsgType(String msgType) {
        // 心跳 msgType 是所有平台都能订阅的
        if (msgType.equals(MessageEnum.SYSTEM_PONG.getType())) {
            // Heartbeats go to every app code that has a message-type entry, even one whose list
            // is empty.
            return getAllAppCodes();
        }

        ThirdPartyConfig thirdPartyConfig = convertFromJson(SettingUtil.getThirdPartyPlatformConfig());
        List<Integer> appCodes = new ArrayList<>();
        if (thirdPartyConfig == null || thirdPartyConfig.getAppCode2MessageTypes() == null) {
            return appCodes;
        }
        // Collects keys whose list contains msgType, in the map's iteration order. For example,
        // {1: ["x"], 2: ["y"]} with "x" gives [1].
        for (int appCode : thirdPartyConfig.getAppCode2MessageTypes().keySet()) {
            if (thirdPartyConfig.getAppCode2MessageTypes().get(appCode).contains(msgType)) {
                appCodes.add(appCode);
            }
        }
        return appCodes;
    }

    /**
     * 获取订阅所有应用码
     */
    private static List<Integer> getAllAppCodes() {
        ThirdPartyConfig thirdPartyConfig = convertFromJson(SettingUtil.getThirdPartyPlatformConfig());
        if (thirdPartyConfig == null || thirdPartyConfig.appCode2MessageTypes == null) {
            return Collections.emptyList();
        }
        return new ArrayList<Integer>(thirdPartyConfig.appCode2MessageTypes.keySet());
    }

    /**
     * 校验推送给三方的appCode是否开放了消息通道
     */
    public static boolean canSendMsg(int appCode){
        ThirdPartyConfig thirdPartyConfig = convertFromJson(SettingUtil.getThirdPartyPlatformConfig());
        if (thirdPartyConfig == null || thirdPartyConfig.getAppCode2MessageTypes() == null) {
            return false;
        }
        // Only the presence of the key counts, so an app code mapped to an empty type list may
        // still send.
        return thirdPartyConfig.getAppCode2MessageTypes().keySet().contains(appCode);
    }

}
