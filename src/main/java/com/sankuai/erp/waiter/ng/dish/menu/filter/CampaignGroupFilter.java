/*
 * Builds a "特价菜" group at the head of the menu, holding copies of dishes that have a special
 * campaign. The store's campaign config is read once. Each non-group dish gets its available
 * campaigns computed and stored on it. For each dish with a special campaign, a copy with its own
 * goods object is made and collected under the new group. Once the loop ends, a view event is
 * reported, and the group and its copies are prepended in one go.
 */
package com.sankuai.erp.waiter.ng.dish.menu.filter;

import com.sankuai.ng.commonutils.CollectionUtils;
import com.sankuai.erp.standard.logan.LoganLogger;
import com.sankuai.erp.waiter.ng.campaign.util.CampaignUtil;
import com.sankuai.erp.waiter.ng.config.ConfigCenter2;
import com.sankuai.erp.waiter.ng.dish.menu.factory.GoodsFactory;
import com.sankuai.erp.waiter.ng.order.bean.OrderDishBean;
import com.sankuai.erp.waiter.ng.tech.util.AppHelper;
import com.sankuai.erp.waiter.service.core.utils.AnalyticsUtils;
import com.sankuai.erp.waiter.service.core.utils.CollectionUtils2;
import com.sankuai.rms.promotioncenter.calculatorv2.campaign.bo.AbstractCampaign;
import com.sankuai.sjst.rms.promotioncenter.thrift.campaign.model.storebusiness.AvailableStoreCampaignsTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠分组
 */
public class CampaignGroupFilter implements DishFilter {

    private static final String tag = CampaignGroupFilter.class.getSimpleName();

    @Override
    public void filter(List<OrderDishBean> menu) {
        LoganLogger.debug(tag, "开始创建优惠分组");
        if (CollectionUtils.isEmpty(menu)) {
            return;
        }

        // With no campaign config or an empty campaign list there is nothing to match, so the menu
        // is left untouched.
        AvailableStoreCampaignsTO availableStoreCampaigns = ConfigCenter2.getInstance().getCampaignConfig();
        if (availableStoreCampaigns == null || CollectionUtils.isEmpty(availableStoreCampaigns.campaignList)) {
            return;
        }
        OrderDishBean bean = new OrderDishBean();
        bean.children = new ArrayList<>();
        bean.dishGroup = "特价菜";

        // The size is read once, which holds because the menu is not modified until after the
        // loop.
        for (int i = 0, size = menu.size(); i < size; i++) {
            OrderDishBean dishBean = menu.get(i);
            // Groups and null entries are skipped, so only dishes are matched against campaigns.
            if (dishBean == null || dishBean.isGroup()) {
                continue;
            }
            List<AbstractCampaign> availableCampaigns = CampaignUtil.getAvailableCampaigns(dishBean, availableStoreCampaigns);

            if (!CollectionUtils2.isEmpty(availableCampaigns)) {
                // Every dish with any campaign keeps the list, even when no special campaign is
                // among them.
                dishBean.availableCampaigns = availableCampaigns;
                if (CampaignUtil.containsSpecialCampaign(availableCampaigns)) {
                    // The copy shares the original's extra and the same campaign list object, so
                    // the original stays in place.
                    OrderDishBean clone = new OrderDishBean();
                    clone.extra = dishBean.extra;
                    clone.availableCampaigns = availableCampaigns;
                    // The copy carries the dish's own parent while its goods object is built, and
                    // only afterwards points at the new group.
                    clone.parent = dishBean.parent;
                    clone.dish = new GoodsFactory.GoodsFactoryBuilder()
                            .setDish(clone)
                            .build()
                            .create(true);
                    bean.children.add(clone);
                    clone.parent = bean;
                }
            }
        }

        // With no special dishes the menu is not reordered, but the dishes keep the campaign lists
        // set above.
        if (CollectionUtils.isEmpty(bean.children)) {
            return;
        }

        AnalyticsUtils.reportView(AppHelper.encodeStatsData(this)
                , "b_eco_5c8xud7h_mv"
                , null
                , "c_eco_iwpi9wuc");

        //遍历结束后一次添加
        for (int i = bean.children.size() - 1; i >= 0; i--) {
            // Inserting at index 0 from last to first keeps the collected order: copies A,B,C go
            // in as C, then B, then A, giving A,B,C.
            menu.add(0, bean.children.get(i));
        }
        // The group goes in last, at index 0, so it sits right before its copies.
        menu.add(0, bean);
    }
}
