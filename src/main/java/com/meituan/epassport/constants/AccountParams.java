/*
 * Holds the SDK-wide request parameters as plain fields with getters and setters and no
 * validation. SdkInitializer.init fills one instance from the host's required parameters and
 * registers it with AccountGlobal. After that, WaimaiLoginView reads partType and InterCodeHelper
 * reads the two locale fields.
 */
package com.meituan.epassport.constants;

public class AccountParams {


    // 合作方key
    private String appKey;

    // 合作方secret
    private String appSecret;

    // 子品牌外卖appKey
    private String subBrandWaimaiAppKey;

    // 子品牌外卖appSecret
    private String subBrandWaimaiAppSecret;

    // 平台
    private String platform;

    // 渠道编码
    private String channelCode = "";

    // 渠道名称
    private String channelName = "";

    // 时间戳
    private long timestamp;

    // 随机因子
    private String nonce;

    /**
     * Copied from the host's required parameters by SdkInitializer.init.
     */
    private String appVersion;

    /**
     * Zero means no sub-brand. SdkInitializer turns the sub-brand theme on only for a nonzero
     * value, and for zero WaimaiLoginView sends part key "0" on account login unless a tenant is
     * typed.
     */
    private int partType;

    // 小二电话
    private String bizServicePhone;

    /**
     * Set from IRequiredParams.getBgSource during SdkInitializer.init.
     */
    private int bgSource;

    // 系统语言环境
    private String languageEnv;

    // 国家码语言环境
    private String interCodeEnv;

    // 设备指纹
    private String fingerprint;

    /**
     * fingerprint and uuid have getters but no setters in this class, so here they keep their
     * default null. SdkInitializer fetches both values through its own observables.
     */
    private String uuid;

    public String getFingerprint() {
        return fingerprint;
    }

    public String getUuid() {
        return uuid;
    }

    public int getPartType() {
        return partType;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public int getBgSource() {
        return bgSource;
    }

    public void setBgSource(int bgSource) {
        this.bgSource = bgSource;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }

    public String getSubBrandWaimaiAppKey() {
        return subBrandWaimaiAppKey;
    }

    public void setSubBrandWaimaiAppKey(String subBrandWaimaiAppKey) {
        this.subBrandWaimaiAppKey = subBrandWaimaiAppKey;
    }

    public String getSubBrandWaimaiAppSecret() {
        return subBrandWaimaiAppSecret;
    }

    public void setSubBrandWaimaiAppSecret(String subBrandWaimaiAppSecret) {
        this.subBrandWaimaiAppSecret = subBrandWaimaiAppSecret;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * init sets neither timestamp nor nonce, so timestamp stays 0 unless a caller sets it.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getBizServicePhone() {
        return bizServicePhone;
    }

    public void setBizServicePhone(String bizServicePhone) {
        this.bizServicePhone = bizServicePhone;
    }

    /**
     * 获取系统语言环境
     */
    public String getLanguageEnv() {
        return languageEnv;
    }

    /**
     * Receives "zh-Hans" from init when the host gives no language. InterCodeHelper uses this
     * value when interCodeEnv is empty.
     */
    public void setLanguageEnv(String langageEnv) {
        this.languageEnv = langageEnv;
    }

    /**
     * 获取国家码语言环境，用于默认选中的国家码
     */
    public String getInterCodeEnv() {
        return interCodeEnv;
    }

    /**
     * Checked first by InterCodeHelper.getCurrentInterCodeName. init also defaults it to
     * "zh-Hans", so the languageEnv fallback applies only if a later call empties it.
     */
    public void setInterCodeEnv(String interCodeEnv) {
        this.interCodeEnv = interCodeEnv;
    }

}
