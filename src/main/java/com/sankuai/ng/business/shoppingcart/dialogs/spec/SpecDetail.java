/*
 * 做法分组中的一个做法：做法配置、互斥提示文案及是否不受互斥限制。
 */
package com.sankuai.ng.business.shoppingcart.dialogs.spec;

import com.sankuai.ng.config.sdk.goods.CookMethodRef;

public class SpecDetail extends SpecOption {

    private final CookMethodRef config;
    private String text;
    private boolean mutexFree = true;

    public SpecDetail(CookMethodRef config) {
        this.config = config;
    }

    public CookMethodRef getConfig() {
        return config;
    }

    public long getMethodId() {
        return config.getId();
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setMutexFree(boolean mutexFree) {
        this.mutexFree = mutexFree;
    }
}
