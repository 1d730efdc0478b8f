/*
 * Typed accessors for per-request context values kept under fixed string keys through Tracer.
 * Getters pass the key to Tracer.e, and the integer getters convert the result with
 * getNullableInt. Setters pass the key and the value as text to Tracer.c, and the integer setters
 * skip null so that String.valueOf never writes the literal "null". Some keys, such as
 * commercialType, loginToken and brand, have only getters here.
 */
package com.sankuai.sjst.erp.skeleton.core.context;

import com.meituan.mtrace.Tracer;

/**
 * traceKey 定义
 */
public class TraceContext {

    private TraceContext(){

    }

    //================trace key========================

    /**
     * 商业化类型
     */
    public static final String COMMERCIAL_TYPE = "commercialType";

    public static String getCommercialType() {
        return Tracer.e(COMMERCIAL_TYPE);
    }

    /**
     * 业务线
     */
    public static final String BUSINESS_LINE = "businessLine";

    public static Integer getBusinessLine() {
        return getNullableInt(BUSINESS_LINE);
    }

    public static void setBusinessLine(Integer businessLine) {
        if (businessLine != null) {
            Tracer.c(BUSINESS_LINE, String.valueOf(businessLine));
        }
    }

    /**
     * 租户id
     */
    public static final String TENANT_ID = "tenantId";

    public static Integer getTenantId() {
        return getNullableInt(TENANT_ID);
    }

    public static void setTenantId(Integer tenantId) {
        if (tenantId != null) {
            Tracer.c(TENANT_ID, String.valueOf(tenantId));
        }
    }

    public static final String ORG_ID = "orgId";

    public static Integer getOrgId() {
        return getNullableInt(ORG_ID);
    }

    public static void setOrgId(Integer orgId) {
        if (orgId != null) {
            Tracer.c(ORG_ID, String.valueOf(orgId));
        }
    }

    public static final String ORG_TYPE = "orgType";

    public static Integer getOrgType() {
        return getNullableInt(ORG_TYPE);
    }

    public static void setOrgType(Integer orgType) {
        if (orgType != null) {
            Tracer.c(ORG_TYPE, String.valueOf(orgType));
        }
    }

    public static final String POI_ID = "poiId";

    public static void setPoiId(Integer poiId) {
        if (poiId != null) {
            Tracer.c(POI_ID, String.valueOf(poiId));
        }
    }

    public static Integer getPoiId() {
        return getNullableInt(POI_ID);
    }

    public static final String TOKEN = "loginToken";

    public static String getToken() {
        return Tracer.e(TOKEN);
    }

    public static final String ACC_NAME = "accName";

    public static String getAccName() {
        return Tracer.e(ACC_NAME);
    }

    public static void setAccName(String accName) {
       // Unlike the integer setters, this one has no null check, so accName goes to Tracer.c
       // exactly as given.
       Tracer.c(ACC_NAME, accName);
    }

    public static final String ACC_ID = "accId";

    public static Integer getAccId() {
        return getNullableInt(ACC_ID);
    }

    public static void setAccId(Integer accId) {
        if (accId != null) {
            Tracer.c(ACC_ID, String.valueOf(accId));
        }
    }

    public static final String BRAND = "brand";

    public static String getBrand() {
        return Tracer.e(BRAND);
    }

    /**
     * Returns null for a missing value, an empty string or the text "null"; otherwise it parses,
     * so "42" gives 42 while "abc" makes Integer.parseInt throw NumberFormatException to the
     * caller.
     */
    private static Integer getNullableInt(final String key) {
        final String value = Tracer.e(key);
        return value != null && !"".equals(value) && !"null".equals(value)
            ? Integer.valueOf(Integer.parseInt(value)) : null;
    }

    /**
     * Builds a debug string from the integer keys only, leaving out the string keys, and it always
     * ends with ", }", e.g. TraceContext{businessLine=1, tenantId=null, ..., accId=7, }.
     */
    public static String print() {
        return "TraceContext{" +
            "businessLine=" + getBusinessLine() +
            ", tenantId=" + getTenantId() +
            ", orgId=" + getOrgId() +
            ", orgType=" + getOrgType() +
            ", poiId=" + getPoiId() +
            ", accId=" + getAccId() +
            ", " + "}";
    }
}
