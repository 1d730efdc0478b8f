/*
 * Declares a single public constant, isPatch, always set to true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_2378771e2338d9e6b0a25a64724af0cb023dc08c {
    public static final boolean isPatch = true;
}
