package com.sankuai.ng.business.common.monitor.reporter;

/**
 * @Description RMS 监控 - 上报日志主类
 */
public interface MonitorReporter {

    /**
     * 上传日志文件
     *
     * @param filePath    文件路径
     */
    void reportLog(String filePath);

    /**
     * 上传cat日志
     *
     * @param method  method.name
     * @param reqData 请求数据
     */
    void reportCat(String method, String reqData);

    /**
     * 上传分析日志
     * @param msg       相关的信息
     * @param action    标签
     * @param value     相关值
     */
    void reportAnalysis(String msg, String action, String value, String extra);
}
