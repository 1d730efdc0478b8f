/*
 * Holds one compile-time constant flag, isPatch, fixed at true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_069e6559f9095bc0f0689dfdaf82941467f6a31e {
    public static final boolean isPatch = true;
}
