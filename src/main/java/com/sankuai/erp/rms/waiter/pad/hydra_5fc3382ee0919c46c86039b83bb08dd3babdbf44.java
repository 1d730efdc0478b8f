/*
 * Declares a final class holding only the constant isPatch, set true.
 */
package com.sankuai.erp.rms.waiter.pad;

public final class hydra_5fc3382ee0919c46c86039b83bb08dd3babdbf44 {
    public static final boolean isPatch = true;
}
