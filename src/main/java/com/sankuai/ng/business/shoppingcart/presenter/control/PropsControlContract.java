/*
 * Defines the view and presenter pair for a paged list of property check entries: the presenter is
 * fed check results and then serves counts, pages and the first entry, while the view is told
 * which range to show.
 */
package com.sankuai.ng.business.shoppingcart.presenter.control;

import com.sankuai.ng.business.shoppingcart.vo.PropsCheckInfo;
import com.sankuai.ng.common.mvp.MvpPresenter;
import com.sankuai.ng.common.mvp.MvpView;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

import java.util.List;

public interface PropsControlContract {
     interface PropsControlView extends MvpView<PropsControlContract.PropsControlPresenter> {
          void showRange(int start, int end);
    }

     interface PropsControlPresenter extends MvpPresenter<PropsControlContract.PropsControlView> {
          void setCheckResults(List<PropsControlCheckResult> results);

          int getPageCount(int pageSize);

          /**
           * page is zero-based, as the implementation computes its start index.
           */
          List<PropsCheckInfo> getItems(int page, int pageSize);

          int getCount();

          PropsCheckInfo getFirstItem();
    }
}
