/*
 * 登录初始化的结果：登录初始化各步写入的门店配置（端上据此合并本地配置缓存）
 */
package com.sankuai.sjst.rms.ls.login.to;

import com.sankuai.sjst.rms.ls.config.model.ConfigRespThrift;

import java.io.Serializable;

import lombok.Data;

@Data
public class LoginInitResp implements Serializable {
    /**
     * Serializing this object needs this value to be null or itself Serializable.
     */
    private ConfigRespThrift config;
}
