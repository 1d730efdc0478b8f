/*
 * Declares a final class holding only the constant isPatch, set true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_e4954e7d95c776ee0244f533605239143cd60cc0 {
    public static final boolean isPatch = true;
}
