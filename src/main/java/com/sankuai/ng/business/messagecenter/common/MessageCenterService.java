/*
 * 消息中心服务：在给定页面上打开消息中心
 */
package com.sankuai.ng.business.messagecenter.common;

import android.support.v4.app.FragmentActivity;

public interface MessageCenterService {

    /**
     * Implementations get the host FragmentActivity and open the message center on that page.
     */
    void showMessageCenter(FragmentActivity activity);
}
