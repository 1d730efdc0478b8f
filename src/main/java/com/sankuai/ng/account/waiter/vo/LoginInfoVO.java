/*
 * 登录表单要回填的信息：商户号与当前登录方式的历史帐号（最近的在前）
 */
package com.sankuai.ng.account.waiter.vo;

import java.util.List;

public class LoginInfoVO {
    private String merchantNo;
    private List<AccountVO> historyAccounts;
    private String poiName;
    /**
     * Starts false until setProtocolAgreed is called.
     */
    private boolean protocolAgreed;

    public String getMerchantNo() {
        return merchantNo;
    }

    public void setMerchantNo(String merchantNo) {
        this.merchantNo = merchantNo;
    }

    public List<AccountVO> getHistoryAccounts() {
        // Returns the stored list itself, which is null until setHistoryAccounts is called.
        return historyAccounts;
    }

    public void setHistoryAccounts(List<AccountVO> historyAccounts) {
        this.historyAccounts = historyAccounts;
    }

    /**
     * 最近一次登录的帐号；没有历史时为 null
     */
    public AccountVO getLastAccount() {
        // The null check runs before isEmpty, so an unset list and an empty one both give null
        // instead of throwing.
        return historyAccounts == null || historyAccounts.isEmpty() ? null : historyAccounts.get(0);
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public boolean isProtocolAgreed() {
        return protocolAgreed;
    }

    public void setProtocolAgreed(boolean protocolAgreed) {
        this.protocolAgreed = protocolAgreed;
    }
}
