/*
 * Role listener for ChooseAddGoodsRoleDialogFragment. It forwards whichever role was chosen,
 * waiter or customer, to OrderDetailFragment.onRoleSelected, which always opens the menu
 * afterwards.
 */
package com.sankuai.ng.business.shoppingcart.pad.order;

/**
 * 选择加菜角色之后加菜
 *
 * @see ChooseAddGoodsRoleDialogFragment.RoleListener
 * @see OrderDetailFragment#onRoleSelected(int)
 */
class CustomerModeListener implements ChooseAddGoodsRoleDialogFragment.RoleListener {
    private final OrderDetailFragment fragment;

    public CustomerModeListener(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRoleSelected(int role) {
        fragment.onRoleSelected(role);
    }
}
