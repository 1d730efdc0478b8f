/*
 * 应用升级推荐：推荐版本的安装文件地址、版本号、版本名称与检验码（本地服务转自云端的推荐版本）。
 * 设备端直接读 url、versionCode、versionName 字段，也读它们的 getter。
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppRecommendUrl implements Serializable {
    public String url;
    public Integer versionCode;
    public String versionName;
    /**
     * Private, unlike the three public fields above, so md5 is reachable only through Lombok's
     * getMd5 and setMd5.
     */
    private String md5;
}
