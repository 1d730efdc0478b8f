/*
 * Stateless button listener whose shared instance sends every click to the static
 * AcceptOrderObserver.onCancelClick with the clicked Button.
 */
package com.sankuai.ng.waiter.ordertaking.presenters;

import com.sankuai.ng.business.discount.common.bean.Button;

class ButtonClickHandler implements Button.OnButtonClickListener {
    public static final ButtonClickHandler instance = new ButtonClickHandler();

    public ButtonClickHandler() {
    }

    @Override
    public void onButtonClicked(Button button) {
        AcceptOrderObserver.onCancelClick(button);
    }
}
