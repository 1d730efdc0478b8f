/*
 * Turns dish check results into a flat list of display entries and pages through that list for the
 * view. setCheckResults refills the items list, and every getter then reads it; an empty or null
 * input clears it. An entry comes either from a dish itself or from each of its nested property
 * results.
 */
package com.sankuai.ng.business.shoppingcart.presenter.control;

import com.sankuai.ng.business.shoppingcart.vo.PropsCheckInfo;
import com.sankuai.ng.common.mvp.BasePresenter;
import com.sankuai.ng.commonutils.CollectionUtils3;
import com.sankuai.ng.deal.data.sdk.bean.goods.GoodsUtils;
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods;
import com.sankuai.ng.deal.data.sdk.bean.order.PropsControlCheckResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PropsControlPresenterImpl extends BasePresenter<PropsControlContract.PropsControlView> implements PropsControlContract.PropsControlPresenter {
    /**
     * Shared by every method and filled only by setCheckResults.
     */
    private final List<PropsCheckInfo> items= new ArrayList<>();
    @Override
    public void setCheckResults(List<PropsControlCheckResult> results) {

        if(CollectionUtils3.isEmpty(results)){
            items.clear();
            return;
        }

        items.clear();
        for(PropsControlCheckResult rs:results){
                if(rs == null) continue;
                IGoods dish = rs.getGoods();
                if(dish == null) continue;
                // A dish with no nested results is listed under its own name, but only when it is
                // not an inner dish and its check result is positive.
                if(CollectionUtils3.isEmpty(rs.getCheckResultList())){
                    if(!dish.isInnerDish() && rs.getCheckResult() > 0) {
                        PropsCheckInfo info = new PropsCheckInfo();
                        info.setMessage(GoodsUtils.getGoodsName(rs.getGoods()));
                        info.setCheckResult(rs);
                        items.add(info);
                    }
                    continue;
                }

                String dishName = GoodsUtils.getGoodsName(rs.getGoods());
                for(PropsControlCheckResult dResult:rs.getCheckResultList()){
                    if(dResult == null ) continue;
                    IGoods prop = dResult.getGoods();
                    if(prop == null) continue;
                    // Nested results of zero or less are skipped. Each kept result is shown as
                    // dish name, hyphen, property name, so dish A with property B gives A-B.
                    if(dResult.getCheckResult() <= 0) continue;
                    PropsCheckInfo info = new PropsCheckInfo();
                    info.setMessage(String.format(Locale.getDefault(),"%1$s-%2$s",dishName,GoodsUtils.getGoodsName(dResult.getGoods())));
                    info.setCheckResult(dResult);
                    items.add(info);
                }
        }
    }

    @Override
    public List<PropsCheckInfo> getItems(int page, int pageSize) {
        // page is zero-based: page 2 with pageSize 3 starts at index 6, and the end is capped at
        // the list size, so 7 items give only index 6. A negative start returns null, and the
        // result is a view over items.
        int value = page * pageSize;
        return items != null && value >= 0 ? items.subList(Math.max(value,0),Math.min(value + pageSize,items.size())):null;
    }

    @Override
    public int getPageCount(int pageSize) {
        // Rounds up: 7 items with pageSize 3 give 2 full pages plus 1 partial page, so 3.
        return CollectionUtils3.isEmpty(items) ? 0: items.size() / pageSize + (items.size() % pageSize !=0 ? 1 :0);
    }

    @Override
    public int getCount() {
        return CollectionUtils3.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public PropsCheckInfo getFirstItem() {
        return CollectionUtils3.isEmpty(items) ? null : items.get(0);
    }
}
