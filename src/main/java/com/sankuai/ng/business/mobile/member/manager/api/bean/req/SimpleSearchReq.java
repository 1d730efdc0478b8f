/*
 * Describes a card search query. A Builder collects condition, search type, page number, page size
 * and scope, build copies them into a new request, and converttomap flattens the public fields
 * into a parameter map for the card search call. Unless changed, the Builder uses
 * SEARCH_TYPE_NORMAL and PAGE_SIZE, while pageNum and searchScope start at zero.
 */
package com.sankuai.ng.business.mobile.member.manager.api.bean.req;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sankuai.ng.common.annotation.Keep;
import com.sankuai.ng.common.log.Logger2;

import java.util.HashMap;
import java.util.Map;

@Keep
public final class SimpleSearchReq {


    /**
     * The page size the Builder uses when size is never set.
     */
    public static final int PAGE_SIZE = 20;

    /**
     * Allowed values for searchScope, as listed on that field.
     */
    public static final int SCOPE_MEMBER_ONLY = 0;
    public static final int SCOPE_MEMBER_CHANNEL_CUSTOMER = 1;
    public static final int SCOPE_MEMBER_CUSTOMER = 2;
    public static final int SCOPE_MEMBER_CHANNEL_CUSTOMER_HIDE = 3;


    /**
     * Allowed values for searchType; 3 and 4 are not defined here.
     */
    public static final int SEARCH_TYPE_NORMAL = 1;
    public static final int SEARCH_TYPE_MID = 2;
    public static final int SEARCH_TYPE_NORMAL_BUT_MOBILE_INDEX = 5;


    /**
     * 会员卡号/手机号/姓名
     */
    public String       condition;
    /**
     * 会员查询类型 1：普通，2：外人，5：普通查询但是优先走主副索引
     */
    public int          searchType;
    /**
     * 查询页码
     */
    public int          pageNum;
    /**
     * 分页大小，默认20
     */
    public int          size;
    /**
     * 允许查询范围，0:只查询会员类型，1:支持包含客资，2:支持包含客户中心会员，3:（隐藏）前端使用，可以展示所有
     */
    public int          searchScope;

    /**
     * Private, so instances come only from Builder.build.
     */
    private SimpleSearchReq(final Builder builder) {
        condition = builder.condition;
        searchType = builder.searchType;
        pageNum = builder.pageNum;
        size = builder.size;
        searchScope = builder.searchScope;
    }

    public Map<String, String> converttomap() {
        Map<String, String> map = null;
        try {
            Gson gson = new GsonBuilder().create();
            // Gson leaves out static fields by default, so the constants never become map entries,
            // and a null condition produces no entry. A failure is logged and null is returned.
            map = gson.fromJson(gson.toJsonTree(this), new TypeToken<HashMap<String, String>>() { }.getType());
        } catch (Exception e) {
            Logger2.e("SimpleSearchReq", "convertToMap error", e);
        }
        return map;
    }


    public static Builder newSimpleSearchReq() {
        return new Builder();
    }

    public static final class Builder {

        private String condition;
        /**
         * Defaults: searchType is 1 and size is 20, while pageNum and searchScope stay at zero
         * unless set.
         */
        private int    searchType = SEARCH_TYPE_NORMAL;
        private int    pageNum;
        private int    size       = PAGE_SIZE;
        private int    searchScope;

        private Builder() {
        }

        public SimpleSearchReq build() {
            return new SimpleSearchReq(this);
        }

        public Builder condition(final String val) {
            condition = val;
            return this;
        }

        public Builder searchType(final int val) {
            searchType = val;
            return this;
        }

        /**
         * The Integer argument is unboxed, so passing null throws a NullPointerException.
         */
        public Builder pageNum(final Integer val) {
            pageNum = val;
            return this;
        }

        /**
         * Also unboxed, so null throws; it replaces the default of 20.
         */
        public Builder size(final Integer val) {
            size = val;
            return this;
        }

        public Builder searchScope(int searchScope) {
            this.searchScope = searchScope;
            return this;
        }
    }
}
