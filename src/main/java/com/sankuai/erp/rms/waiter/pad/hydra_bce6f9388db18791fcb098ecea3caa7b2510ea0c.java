/*
 * Declares a single public constant, isPatch, always set to true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_bce6f9388db18791fcb098ecea3caa7b2510ea0c {
    public static final boolean isPatch = true;
}
