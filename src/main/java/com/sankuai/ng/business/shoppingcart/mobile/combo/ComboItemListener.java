/*
 * Callback contract for a dish entry being selected, removed or changed; each call receives the
 * affected ComboItemVo.
 */
package com.sankuai.ng.business.shoppingcart.mobile.combo;

import com.sankuai.ng.business.shoppingcart.dialogs.combo.ComboItemVo;

public interface ComboItemListener {

    void onItemSelected(ComboItemVo comboItemVo);

    void onItemRemoved(ComboItemVo comboItemVo);

    void onItemChanged(ComboItemVo comboItemVo);
}
