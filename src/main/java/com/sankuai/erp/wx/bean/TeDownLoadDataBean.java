/*
 * Gathers everything sent to the terminal into one Lombok @Data bean. Each list stays null until
 * it is set. Because the field name is capitalized, its accessors are getDLDishesTypeBeans and
 * setDLDishesTypeBeans.
 */
package com.sankuai.erp.wx.bean;

import java.util.List;

import lombok.Data;

/**
 * 下发到点菜宝的全部基础数据：版本、餐厅信息、菜品、套餐与各类字典
 */
@Data
public class TeDownLoadDataBean {
    private String versionInfo;
    private String restaurantName;
    private String urlData;
    private List<DLDishesTypeBean> DLDishesTypeBeans;
    private List<DLComboDishesBean> comboDishesBeans;
    private List<RefundReasonBean> refundReasonBeans;
    private List<DishesUnitBean> dishesUnit;
    private List<GuestRequestBean> guestReqBeans;
    private List<GiftReasonBean> giftReasonBeans;
}
