/*
 * 服务管控小红条：红底白字一行，内容为管控数据里弹窗的标题；由桌台页、点菜页放在页头
 */
package com.sankuai.ng.account.waiter.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.sankuai.ng.account.waiter.forceoff.bean.ServiceControlBean;

public class ServiceControlTipView extends TextView {

    /**
     * Only this code constructor exists, so the view is built in code rather than inflated from
     * XML.
     */
    public ServiceControlTipView(Context context, ServiceControlBean serviceControlBean) {
        super(context);
        setBackgroundColor(Color.parseColor("#FF4A4A"));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        // A null bean, or one without a dialog, leaves the strip red with no text.
        if (serviceControlBean != null && serviceControlBean.getDialog() != null) {
            setText(serviceControlBean.getDialog().getTitle());
        }
    }
}
