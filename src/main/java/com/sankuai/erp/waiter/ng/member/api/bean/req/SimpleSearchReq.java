/*
 * Builds a member-card search request: callers get a Builder from newSimpleSearchReq, set
 * condition, type, scope and paging through chained setters, and call build. build copies the five
 * builder values into the request's public fields. Unset values fall back to searchType 1 and size
 * 20, matching SEARCH_TYPE_NORMAL and PAGE_SIZE, and to 0 for pageNum and searchScope.
 */
package com.sankuai.erp.waiter.ng.member.api.bean.req;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.ng.business.mobile.member.pay.api.bean.req.BaseReq;

/**
 * 根据条件查找会员卡相关请求对象
 */
public final class SimpleSearchReq extends BaseReq {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int SEARCH_TYPE_NORMAL = 1;
    public static final int SEARCH_TYPE_MID = 2;

    /**
     * Scope codes are not in name order: member only is 0, member and channel customer is 1, and
     * member and customer is 2.
     */
    public static final int SCOPE_MEMBER_ONLY = 0;
    public static final int SCOPE_MEMBER_CUSTOMER = 2;
    public static final int SCOPE_MEMBER_CHANNEL_CUSTOMER = 1;

    /**
     * Default page size. The Builder sets the literal 20, so changing this constant alone does not
     * change the default.
     */
    public static final int PAGE_SIZE = 20;

    public int size;
    public int pageNum;
    public int searchType;
    public int searchScope;
    public String condition;

    /**
     * Private, so only Builder.build creates instances. If the patch takes the call it returns
     * before copying, leaving the fields to the patched code.
     */
    private SimpleSearchReq(Builder builder) {
        if (PatchProxy.isSupport(new Object[]{builder}, this, changeQuickRedirect, false, "01856a8f16358245087c1b22ac3f3021", 4611686018427387904L, new Class[]{Builder.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{builder}, this, changeQuickRedirect, false, "01856a8f16358245087c1b22ac3f3021", new Class[]{Builder.class}, Void.TYPE);
            return;
        }
        condition = builder.condition;
        searchType = builder.searchType;
        pageNum = builder.pageNum;
        size = builder.size;
        searchScope = builder.searchScope;
    }

    /**
     * Entry point that returns a fresh Builder on each call, so builders are not shared between
     * requests.
     */
    public static Builder newSimpleSearchReq() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "011060cd4441ec7f07128325f2975d81", 4611686018427387904L, new Class[0], Builder.class)) {
            return (Builder) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "011060cd4441ec7f07128325f2975d81", new Class[0], Builder.class);
        }
        return new Builder();
    }

    /**
     * Setters return the same builder for chaining. build can be called more than once, and each
     * call yields a separate request with the current values.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 搜索条件
         */
        private String condition;

        /**
         * 搜索类型
         */
        private int searchType;

        /**
         * 页数
         */
        private int pageNum;

        /**
         * 每页条数
         */
        private int size;

        private int searchScope;

        private Builder() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f95d47c7d7f4efc518c74e75d6c99dd4", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f95d47c7d7f4efc518c74e75d6c99dd4", new Class[0], Void.TYPE);
            } else {
                this.searchType = 1;
                this.size = 20;
            }
        }

        public SimpleSearchReq build() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6f4b8a4626a7e60a8fe16044e9d35107", 4611686018427387904L, new Class[0], SimpleSearchReq.class)) {
                return (SimpleSearchReq) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6f4b8a4626a7e60a8fe16044e9d35107", new Class[0], SimpleSearchReq.class);
            }
            return new SimpleSearchReq(this);
        }

        public Builder condition(String condition) {
            this.condition = condition;
            return this;
        }

        public Builder searchType(int searchType) {
            this.searchType = searchType;
            return this;
        }

        /**
         * Takes a boxed Integer that is unboxed on assignment, so passing null throws
         * NullPointerException. Example: pageNum(2) with other defaults builds a request with
         * pageNum 2, size 20, searchType 1 and searchScope 0.
         */
        public Builder pageNum(Integer pageNum) {
            if (PatchProxy.isSupport(new Object[]{pageNum}, this, changeQuickRedirect, false, "7f909966efea1f57f5e742c9e3a17cde", 4611686018427387904L, new Class[]{Integer.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{pageNum}, this, changeQuickRedirect, false, "7f909966efea1f57f5e742c9e3a17cde", new Class[]{Integer.class}, Builder.class);
            }
            this.pageNum = pageNum;
            return this;
        }

        /**
         * Follows the same unboxing rule as pageNum. The value is stored as given, with no check
         * against PAGE_SIZE and none for zero or negative sizes.
         */
        public Builder size(Integer size) {
            if (PatchProxy.isSupport(new Object[]{size}, this, changeQuickRedirect, false, "5a4e6bc4daf6a3705d790b463f90a5bf", 4611686018427387904L, new Class[]{Integer.class}, Builder.class)) {
                return (Builder) PatchProxy.accessDispatch(new Object[]{size}, this, changeQuickRedirect, false, "5a4e6bc4daf6a3705d790b463f90a5bf", new Class[]{Integer.class}, Builder.class);
            }
            this.size = size;
            return this;
        }

        public Builder searchScope(int searchScope) {
            this.searchScope = searchScope;
            return this;
        }
    }
}
