/*
 * Getters the host client implements: one string id, two int ids and a long time value.
 */
package com.sankuai.ng.common.push.config;

public interface ClientInfo {
    String getUniounId();

    int getAcctId();

    long getSntpTime();

    int getPoiId();
}
