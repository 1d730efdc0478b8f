/*
 * 取餐叫号页的头部：presenter 切页后选中对应页签
 */
package com.sankuai.ng.business.callnumber.call;

import com.sankuai.ng.business.callnumber.constant.CfnPage;

public abstract class CfnAbsHeaderFragment extends CfnSubFragment {

    /**
     * Called with the page that is now current, which may be any CfnPage value.
     */
    public abstract void onPageSelected(CfnPage pageId);
}
