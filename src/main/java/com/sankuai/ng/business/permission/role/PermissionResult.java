/*
 * The outcome of a permission request: the request itself, whether it was granted, whether it came
 * through a retry path, and a code. Only the message can change after construction. SUCCESS and
 * FAILURE are ready-made predicates for filtering result streams by the granted flag.
 */
package com.sankuai.ng.business.permission.role;

import io.reactivex.functions.Predicate;

/**
 * 权限授权的结果
 */
public final class PermissionResult {

    public static final Predicate<PermissionResult> SUCCESS = new ResultPredicate(true);
    public static final Predicate<PermissionResult> FAILURE = new ResultPredicate(false);

    /**
     * This field is never assigned, so getBuilder always returns null.
     */
    private final PermissionRoleBuilder builder = null;
    private final PermissionRequest request;
    private final boolean granted;
    private final boolean retry;
    private final int code;
    private String message;


    /**
     * A plain outcome with no retry flag and code 0.
     */
    public PermissionResult(PermissionRequest permissionRequest, boolean isGranted) {
        this(permissionRequest, isGranted, false, 0);
    }

    /**
     * The authorization presenter passes an account id here as the code.
     */
    public PermissionResult(PermissionRequest permissionRequest, boolean isGranted, boolean isRetry, int code) {
        this.request = permissionRequest;
        this.granted = isGranted;
        this.retry = isRetry;
        this.code = code;
    }

    @Deprecated
    public PermissionRoleBuilder getBuilder() {
        return builder;
    }

    public boolean isRetry() {
        return retry;
    }

    public PermissionRequest getRequest() {
        return request;
    }

    public boolean isGranted() {
        return granted;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private static class ResultPredicate implements Predicate<PermissionResult> {
        private final boolean expected;

        private ResultPredicate(boolean expected) {
            this.expected = expected;
        }

        @Override
        public boolean test(PermissionResult permissionResult) throws Exception {
            // A null result fails both predicates, so FAILURE.test(null) is false.
            return permissionResult != null
                    && expected == permissionResult.granted;
        }
    }
}
