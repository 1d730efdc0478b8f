/*
 * Decides whether a goods SPU can be sold right now by checking which POS menus are inside their
 * sale periods and whether the SPU belongs to one of them. isSpuInSaleTime walks the menus and
 * passes each menu's sale-time entries to isDuringGoodsSaleTime, which compares the current date,
 * weekday and time of day through DateUtils.
 */
package com.sankuai.sjst.rms.ls.goods.util;

import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.DateUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosAllGoodsV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosGoodsSpuV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosMenusV1TO;
import com.sankuai.sjst.rms.itemcenter.poi.thrift.model.pos.v1.PosSaleTimeV1TO;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

public class GoodsUtil {

    private GoodsUtil() {
    }

    /**
     * 判断是否在销售时段
     */
    public static Boolean isSpuInSaleTime(PosAllGoodsV1TO allGoods, PosGoodsSpuV1TO goodsSpu) {
        // Missing goods data or an empty menu list means there is no restriction, so the SPU
        // counts as on sale.
        if (allGoods == null) {
            return Boolean.TRUE;
        }
        List<PosMenusV1TO> posMenuList = allGoods.getPosMenuList();
        if (CollectionUtils.isEmpty(posMenuList)) {
            return Boolean.TRUE;
        }
        // Records whether any menu is active now; the menuIds checks below run only for menus that
        // are active.
        Boolean inSaleTime = Boolean.FALSE;
        for (PosMenusV1TO menu : posMenuList) {
            List<PosSaleTimeV1TO> menuSaleTimeList = menu.getMenuSaleTimeList();
            if (!isDuringGoodsSaleTime(menuSaleTimeList)) {
                continue;
            }

            inSaleTime = Boolean.TRUE;
            long id = menu.getId();
            List<Long> menuIds = goodsSpu.getMenuIds();
            if (CollectionUtils.isEmpty(menuIds)) {
                return Boolean.FALSE;
            }

            if (menuIds.contains(id)) {
                return Boolean.TRUE;
            }
        }
        // True when no menu is active, and false when some menu was active but none listed the
        // SPU. Example: active menu id 1, inactive menu id 2 and SPU menuIds [2] give false.
        return !inSaleTime;
    }

    /**
     * 判断商品是否在菜品销售时间内
     */
    private static boolean isDuringGoodsSaleTime(List<PosSaleTimeV1TO> saleTimeList) {
        if (CollectionUtils.isEmpty(saleTimeList)) {
            return Boolean.TRUE;
        }

        try {
            // An entry without a begin date ends the search as on sale. A date or weekday miss
            // ends it as not on sale, while a time-of-day miss moves on to the next entry.
            for (PosSaleTimeV1TO saleTime : saleTimeList) {
                String beginDate = saleTime.getBeginDate();
                String endDate = saleTime.getEndDate();
                if (StringUtils.isEmpty(beginDate)) {
                    return Boolean.TRUE;
                }
                if (StringUtils.isEmpty(endDate)) {
                    endDate = DateUtils.format("yyyyMMdd", new Date(DateUtils.getTodayEndTime()));
                }
                if (beginDate != null && endDate != null && DateUtils.nowNotBetween("yyyyMMdd", beginDate, endDate)) {
                    return Boolean.FALSE;
                }

                List<Short> weekdays = saleTime.getWeekdays();
                if (CollectionUtils.isNotEmpty(weekdays) && !weekdays.contains((short) DateUtils.getDayOfWeek())) {
                    return Boolean.FALSE;
                }
                String beginTime = saleTime.getBeginTime();
                String endTime = saleTime.getEndTime();
                if (beginTime != null && endTime != null && DateUtils.nowNotBetween("HH:mm", beginTime, endTime)) {
                    continue;
                }
                return Boolean.TRUE;
            }
        } catch (ParseException e) {
            // Dates or times that cannot be parsed count as on sale.
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
