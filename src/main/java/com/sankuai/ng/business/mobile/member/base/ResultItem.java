/*
 * 会员页交回上一页的结果（BaseMemberFragment.setResultData 存入，goBack 时交给 target 页的 onResultData）
 */
package com.sankuai.ng.business.mobile.member.base;

import android.os.Bundle;

class ResultItem {
    Bundle data;
}
