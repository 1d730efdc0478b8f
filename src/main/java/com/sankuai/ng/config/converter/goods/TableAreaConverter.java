/*
 * 把本地服务商品配置里一个桌台区域的分类设置（PosTableAreaCategoryConfigV1TO）转成 TableAreaConfig：
 * 区域 id、可点的后台分类与展示分类；未设置的分类列表保持为 null（不限制）。
 */
package com.sankuai.ng.config.converter.goods;

import com.sankuai.ng.config.converter.Converter;
import com.sankuai.ng.config.sdk.goods.TableAreaConfig;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosTableAreaCategoryConfigV1TO;

import java.util.ArrayList;

/**
 * Copies the area id, and copies each category id list into a new ArrayList, so later changes to
 * the TO's lists do not reach the config. A null list leaves its setter uncalled.
 */
public final class TableAreaConverter implements Converter<PosTableAreaCategoryConfigV1TO, TableAreaConfig> {

    @Override
    public TableAreaConfig convert(PosTableAreaCategoryConfigV1TO to) {
        TableAreaConfig tableArea = new TableAreaConfig();
        tableArea.setTableAreaId(to.getTableAreaId());
        if (to.getCategoryIdList() != null) {
            tableArea.setBasicCategoryIds(new ArrayList<>(to.getCategoryIdList()));
        }
        // An empty but non-null list is still copied and set, unlike a null one.
        if (to.getDisplayCategoryIdList() != null) {
            tableArea.setDisplayCategoryIds(new ArrayList<>(to.getDisplayCategoryIdList()));
        }
        return tableArea;
    }
}
