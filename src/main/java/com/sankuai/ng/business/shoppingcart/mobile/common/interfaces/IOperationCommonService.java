/*
 * Declares one service contract that builds the list of more-action items offered for a given
 * order on a given page type.
 */
package com.sankuai.ng.business.shoppingcart.mobile.common.interfaces;

import com.sankuai.ng.business.shoppingcart.mobile.common.model.PageTypeEnum;
import com.sankuai.ng.common.widget.mobile.common.popwin.moreaction.MoreActionItem;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;

import java.util.List;

public interface IOperationCommonService {
    List<MoreActionItem> buildMoreActions(Order order, PageTypeEnum typeEnum);
}
