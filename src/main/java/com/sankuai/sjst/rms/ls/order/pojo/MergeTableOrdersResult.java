package com.sankuai.sjst.rms.ls.order.pojo;

import com.sankuai.sjst.rms.ls.order.bo.OrderGoods;
import com.sankuai.sjst.rms.ls.table.model.SimpleTableTO;
import com.sankuai.sjst.rms.ls.table.model.TableComboTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * @Description 并台结果：目标桌台、并入目标单的来源单菜品（并台前的样子）与来源桌台
 **/
@Data
@AllArgsConstructor
public class MergeTableOrdersResult {

    /**
     * 并台后的目标桌台
     */
    private TableComboTO tableComboTO;

    /**
     * 来源订单的菜品
     */
    private List<OrderGoods> fromOrderGoods;

    /**
     * 来源桌台
     */
    private SimpleTableTO fromTable;
}
