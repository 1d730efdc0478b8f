/*
 * Links each numeric action id to the request path it triggers and a default code. getActionUrl
 * resolves an id by scanning values(), and returns null for a null or unknown id.
 */
package com.sankuai.sjst.rms.ls.order.constant;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * @description : action以及url的映射
 */
@AllArgsConstructor
public enum  ActionUrlEnum {

    GOODS_BACK(10000,"/api/v1/order/goods/retreat",609),
    GOODS_FREE(10001,"/api/v1/order/goods/give",606),
    /**
     * Three actions share the discount path and differ only by action id and default code.
     */
    GOODS_DISCOUNT(10002,"/api/v1/order/update/discount",1),
    ORDER_FREE(10003,"/api/v1/order/update/discount",616),
    ORDER_DISCOUNT(10004,"/api/v1/order/update/discount",3),
    CANCEL_ORDER(10005,"/api/v1/order/cancel",605),
    STRIKE_ORDER(10006,"/api/v1/order/strike",620),

    ;

    private Integer actionId;

    private String url;

    @Getter
    private Integer defaultCode;

    public static ActionUrlEnum getActionUrl(Integer actionId){
        if(actionId == null){
            return null;
        }
        for(ActionUrlEnum value : ActionUrlEnum.values()){
            if(actionId.equals(value.actionId)){
                return value;
            }
        }
        return null;
    }

}
