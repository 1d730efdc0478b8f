package com.sankuai.sjst.rms.ls.common.cloud.response;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 推荐版本的安装文件信息
 */
@AllArgsConstructor
@Data
public class AppRecommendUrlResp {
    /**
     * 文件地址
     */
    String url;

    /**
     * 版本号
     */
    Integer versionCode;

    /**
     * 版本名称
     */
    String versionName;

    /**
     * 检验码
     */
    String md5;
}
