/*
 * “更多操作”面板中某一项被点击的回调。
 */
package com.sankuai.ng.common.widget.mobile.popwin.moreaction;

import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;

public interface MoreActionListener {
    /**
     * Receives the clicked item object rather than an index. Having one method, it accepts a
     * lambda.
     */
    void onClick(MoreActionItem item);
}
