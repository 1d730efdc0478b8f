/*
 * 应用升级推荐：提示标题、副标题与下载地址
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class AppRecommendUrl implements Serializable {
    private String title;
    private String subTitle;
    private String downloadUrl;
}
