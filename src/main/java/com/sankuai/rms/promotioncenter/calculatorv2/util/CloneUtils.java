/*
 * Clone wrappers that print a CloneNotSupportedException's stack trace instead of throwing it.
 * Single-object clones then return null, and list clones leave out any element whose clone fails,
 * so callers must allow for null results or shorter lists.
 */
package com.sankuai.rms.promotioncenter.calculatorv2.util;

import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.GoodsInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.bo.OrderInfo;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.AdditionalFeeDetailBean;
import com.sankuai.rms.promotioncenter.calculatorv2.base.detail.GoodsDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 克隆工具类
 */
public class CloneUtils {
    /**
     * @param orderInfo orderInfo克隆方法
     * @return
     */
    public static OrderInfo clone(OrderInfo orderInfo) {
        try {
            return orderInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 商品克隆，失败时返回 null（同订单克隆）
     */
    public static GoodsInfo cloneGoods(GoodsInfo goodsInfo) {
        try {
            return goodsInfo.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * @param list goodsDetailBeanList克隆方法
     * @return
     */
    public static List<GoodsDetailBean> cloneGoodsDetailBeanList(List<GoodsDetailBean> list) {
        // A null list stays null instead of becoming empty, so a cloned detail keeps the same
        // null-or-empty state as its source.
        if (list == null) {
            return null;
        }
        if (list.size() == 0) {
            return new ArrayList<>();
        }
        List<GoodsDetailBean> result = new ArrayList<>(list.size());
        // The list itself is new and is filled with each bean's clone(); a bean whose clone throws
        // is dropped, which makes the result shorter than the input.
        for (GoodsDetailBean goodsDetailBean : list) {
            try {
                result.add(goodsDetailBean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param list 加菜明细克隆方法，与 cloneGoodsDetailBeanList 相同
     * @return
     */
    public static List<AdditionalFeeDetailBean> cloneAdditionalDetailBeanList(List<AdditionalFeeDetailBean> list) {
        if (list == null) {
            return null;
        }
        List<AdditionalFeeDetailBean> result = new ArrayList<>(list.size());
        for (AdditionalFeeDetailBean bean : list) {
            try {
                result.add(bean.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
