/*
 * 自动检查更新时决定这次是否检查。
 */
package com.sankuai.ng.business.common.update;

public interface UpdateCheckStrategy {

    /**
     * Takes no input, so anything the decision depends on must live in the implementation.
     */
    boolean shouldCheck();
}
