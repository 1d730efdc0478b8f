/*
 * Decides how the lock-table button looks. It checks, in order, the context, fast-food mode, the
 * current order from DealOperations and the business config's lock-table type. Every outcome goes
 * through buildLockItem, which turns two flags into one of two items: an unlock item with the
 * revert label, or a lock item with the business name, enabled or not.
 */
package com.sankuai.ng.business.shoppingcart.sdk.operate.strategy;

import com.sankuai.ng.business.shoppingcart.sdk.bean.OperateItemVO;
import com.sankuai.ng.business.shoppingcart.sdk.enums.OperationEnum;
import com.sankuai.ng.business.shoppingcart.sdk.operate.OperateContext;
import com.sankuai.ng.config.sdk.business.BusinessConfig3;
import com.sankuai.ng.config.sdk.business.LockTableType;
import com.sankuai.ng.deal.data.sdk.bean.order.Order;
import com.sankuai.ng.deal.data.sdk.service.DataServiceFacade;
import com.sankuai.ng.deal.sdk.DealOperations;

/**
 * lock-table strategy
 *  - combined with the current order state:
 *      whether the current order is locked.
 *  - combined with config:
 *      the configured lock-table type.
 */
public final class LockTableStrategy extends AbstractOperateStrategy {

    /**
     * constructor
     * @param context operate context
     */
    public LockTableStrategy(OperateContext context) {
        super(context);
    }

    /**
     * build button item.
     *
     * @return operate item
     */
    @Override
    public OperateItemVO buildOperateItem() {
        // check exist.
        if (null == context) {
            // With no context there is no button at all, unlike the later cases, which still
            // return a disabled lock item.
            return null;
        }

        // fast food mode, the lock-table button is disabled.
        if (isFastFood()) {
            return buildLockItem(false, false);
        }

        Order order = DealOperations.getOrderFacade().getCachedOrder();

        if (null == order) {
            return buildLockItem(false, false);
        }

        // A locked order wins over config: the button becomes an enabled unlock even when locking
        // is now configured off.
        if (order.getBase().isLocked()) {
            return buildLockItem(true, true);
        }

        BusinessConfig3 businessConfig = DataServiceFacade.getInstance().getBusinessConfig();
        if (businessConfig != null && businessConfig.getLockTableConfig() != null) {
            // Locking is offered only when a lock type is set and it is neither NONE nor
            // NONE_LOCK. A null config or a null lock config falls through to the disabled lock
            // item.
            if (businessConfig.getLockTableConfig().getLockTableType() != LockTableType.NONE
                    && businessConfig.getLockTableConfig().getLockTableType() != LockTableType.NONE_LOCK) {
                return buildLockItem(false, true);
            }
        }

        return buildLockItem(false, false);
    }

    /**
     * 构建锁台button item
     * @param revert 是否已锁台
     * @param enable 是否可用
     * @return 构建的锁台button item
     */
    private OperateItemVO buildLockItem(boolean revert, boolean enable) {
        // The revert flag picks both the label and the operation code, so the two always match.
        String name = revert ? getRevertLabel1() : getBusinessName();
        OperationEnum code = revert ? OperationEnum.OP_UNLOCK_TABLE : OperationEnum.OP_LOCK_TABLE;

        return newItemBuilder(code).enable(enable).name(name).build();
    }

}
