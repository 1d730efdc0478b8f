/*
 * A driver's status follow-up over its channel (status polling, reconnecting), started once the
 * driver has a connect result and stopped when it is released; transmitters hold it as their
 * status monitor.
 */
package com.sankuai.erp.core.driver;

public interface Transport extends JobCleaner {
}
