/*
 * 内容审核服务的答复：审核状态（SensitiveVerifyStatus 的编码）
 */
package com.sankuai.ng.business.common.sensitive.bean;

public class SensitiveCheckResponse {

    /**
     * No setter or constructor sets this, so it reads 0 unless filled by reflection-based
     * decoding.
     */
    private int verifyStatus;

    public int getVerifyStatus() {
        return verifyStatus;
    }
}
