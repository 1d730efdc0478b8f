/*
 * Declares one boolean query, isReady, through which an implementer reports readiness.
 */
package com.sankuai.erp.core;

public interface Readiness {
    boolean isReady();
}
