/*
 * Declares an empty interface with no members in the scan package.
 */
package com.sankuai.erp.waiter.service.actions.scan;

public interface ScanAction {
}
