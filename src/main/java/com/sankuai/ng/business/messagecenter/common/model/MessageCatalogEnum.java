/*
 * Tabs a to-do message can be filed under, each with a code and display name; the manager treats
 * ALL as no filter, not as a tab.
 */
package com.sankuai.ng.business.messagecenter.common.model;

import com.sankuai.ng.common.annotation.Keep;

/**
 * @Description: 消息标签
 */
@Keep
public enum MessageCatalogEnum {
    ALL(0,"全部待办"),
    ORDER(1,"接单"),
    SYSTEM(2,"系统"),
    LETTERS(3,"站内信"),
    ;

    int catalogCode;
    String catalogName;
    MessageCatalogEnum(int catalogCode,String catalogName){
        this.catalogCode = catalogCode;
        this.catalogName = catalogName;
    }


    public int getCatalogCode() {
        return catalogCode;
    }

    public String getCatalogName() {
        return catalogName;
    }
}
