/*
 * Builds the request for the card password check, keeping only a digest of the entered password,
 * and flattens it into a string map of query parameters for the CRM password check call.
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.business.mobile.member.base.utils.PasswordUtil;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;
import java.util.Map;

/**
 * 校验密码是否正确 req
 */
@Keep
public class AccurateCheckReq {

    /**
     * 会员卡号
     */
    public long cardId;

    /**
     * 密码
     */
    public String password;

    public static AccurateCheckReq createTO(long cardId, String password) {
        AccurateCheckReq reqTO = new AccurateCheckReq();
        reqTO.cardId = cardId;
        // createTO stores the output of PasswordUtil.digest, not the raw input, so only the digest
        // ends up in the map.
        reqTO.password = PasswordUtil.digest(password);
        return reqTO;
    }

    public Map<String, String> convertToMap() {
        Map<String, String> map = null;
        try {
            Gson gson = new GsonBuilder().create();
            // Any Gson failure is logged and leaves the map null, so callers must handle a null
            // result.
            map = gson.fromJson(gson.toJsonTree(this), new TypeToken<HashMap<String, String>>() {
            }.getType());
        } catch (Exception e) {
            Logger2.logException(e);
        }
        return map;
    }

}
