/*
 * The follow-up work of a V2 network driver over its channel C (status polling while connected),
 * started when the driver connects and stopped when it is released.
 */
package com.sankuai.erp.core.driver.networkV2;

import com.sankuai.erp.core.driver.JobCleaner;

public interface NetworkTransport<C extends BaseNetworkDriver> extends JobCleaner {
}
