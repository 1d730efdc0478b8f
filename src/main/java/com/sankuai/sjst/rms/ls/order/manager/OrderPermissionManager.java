/*
 * Records which business records were created under an interim authorization held by the current
 * request. bindInterimAuthAction sends a binding to the permission service only when the request
 * carries an interim auth id, the action maps to a known action URL, and the request's granted
 * codes include that URL's default code. It logs and swallows any failure. saveDiscountPermission
 * finds discounts that are new compared with the originals, groups their numbers by permission
 * action, and calls bindInterimAuthAction once per action.
 */
package com.sankuai.sjst.rms.ls.order.manager;

import com.google.common.collect.Lists;
import com.sankuai.sjst.local.server.utils.CollectionUtils;
import com.sankuai.sjst.local.server.utils.StringUtils;
import com.sankuai.sjst.ls.log.Log;
import com.sankuai.sjst.rms.ls.common.context.RequestContext;
import com.sankuai.sjst.rms.ls.order.constant.ActionUrlEnum;
import com.sankuai.sjst.rms.ls.order.domain.OrderDiscountDO;
import com.sankuai.sjst.rms.ls.order.remote.PermissionRemote;
import com.sankuai.sjst.rms.ls.permission.enums.ActionEnum;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.extern.slf4j.Slf4j;

@Singleton
@Slf4j
@Log
public class OrderPermissionManager {

    /**
     * Client for the remote permission service; it is set by field injection after construction.
     */
    @Inject
    PermissionRemote permissionRemote;

    @Inject
    public OrderPermissionManager() {
    }

    /**
     * 绑定临时授权
     *
     * @param action         授权动作
     * @param businessIdList 业务主键集合
     */
    public void bindInterimAuthAction(Integer action, List<String> businessIdList) {
        try {
            // The interim auth id and granted codes both come from the request context, so this
            // must run on the request's own thread of handling.
            String authId = RequestContext.getInterimAuthId();
            log.info("bind interimAuth begin，InterimAuthId:{}, action:{},businessIdList:{}", authId, action, businessIdList);
            ActionUrlEnum actionUrl = ActionUrlEnum.getActionUrl(action);
            // Binding is skipped silently when there is no auth id or the action is unknown.
            if (!StringUtils.isEmpty(authId) && (actionUrl != null)) {
                // Binding happens only when the granted codes include this action URL's default
                // code.
                if (RequestContext.getInterimAuthCodes().contains(actionUrl.getDefaultCode())) {
                    permissionRemote.bindInterimAuthAction(authId, action, businessIdList);
                }
            }
        } catch (Exception ex) {
            log.error("bind interimAth error", ex);
        }

    }

    /**
     * 保存折扣折让信息
     *
     * @param originalDiscounts 原折扣明细
     * @param newDiscounts      新折扣明细
     */
    public void saveDiscountPermission(List<OrderDiscountDO> originalDiscounts, List<OrderDiscountDO> newDiscounts) {
        //1.判断是新添加还是修改原有
        if (!CollectionUtils.isEmpty(newDiscounts)) {
            // Holds the discount numbers that existed before, so only discounts absent from the
            // originals count as newly added.
            Set<String> orginDiscountNos = new HashSet<>();
            if (!CollectionUtils.isEmpty(originalDiscounts)) {
                for (OrderDiscountDO orderDiscountDO : originalDiscounts) {
                    orginDiscountNos.add(orderDiscountDO.getDiscountNo());
                }

            }
            // Maps an action code to the discount numbers that need it. For example, originals {A}
            // and new [A type 1, B type 1, C type 4, D type 9] give GOODS_FREE to [B] and
            // ORDER_DISCOUNT to [C]; A is skipped as existing and D as an unmapped type.
            Map<Integer, List<String>> actionBizIdMap = new HashMap<>();
            for (OrderDiscountDO orderDiscountDO : newDiscounts) {
                // 若添加新的折扣折让
                if (!orginDiscountNos.contains(orderDiscountDO.getDiscountNo())) {
                    Integer actionCode = getAction(orderDiscountDO.getType());
                    if (actionCode == null) {
                        // A discount type with no matching action is skipped rather than bound.
                        continue;
                    }
                    if (actionBizIdMap.containsKey(actionCode)) {
                        actionBizIdMap.get(actionCode).add(orderDiscountDO.getDiscountNo());
                    } else {
                        actionBizIdMap.put(actionCode, Lists.newArrayList(orderDiscountDO.getDiscountNo()));
                    }
                }
            }
            if (CollectionUtils.isNotEmpty(actionBizIdMap)) {
                for (Map.Entry<Integer,List<String>> entry: actionBizIdMap.entrySet()){
                    // One remote binding call is made per distinct action, carrying all new
                    // discount numbers for that action.
                    this.bindInterimAuthAction(entry.getKey(),entry.getValue());
                }
            }


        }

    }


    /**
     * Maps discount types 1 to 4 to the goods-free, goods-discount, order-free and order-discount
     * actions, and every other value to null. A null type fails on unboxing in the switch with
     * NullPointerException, which saveDiscountPermission does not catch.
     */
    private Integer getAction(Integer type) {
        Integer action;
        switch (type) {
            case 1:
                action = ActionEnum.GOODS_FREE.getAction();
                break;
            case 2:
                action = ActionEnum.GOODS_DISCOUNT.getAction();
                break;
            case 3:
                action = ActionEnum.ORDER_FREE.getAction();
                break;
            case 4:
                action = ActionEnum.ORDER_DISCOUNT.getAction();
                break;
            default:
                action = null;
                break;
        }
        return action;
    }

}
