/*
 * Declares a single public constant, isPatch, always set to true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_7b6c6a69b98caf78526aecae4e7bdae53b0ddafb {
    public static final boolean isPatch = true;
}
