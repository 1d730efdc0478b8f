/*
 * Exposes the deal context's goods as a top-level extension; the list and its entries may both be
 * null.
 */
package kmp.autocode.com.sankuai.ng.deal.data.sdk

import com.sankuai.ng.deal.data.sdk.DealDataContext
import com.sankuai.ng.deal.data.sdk.bean.goods.IGoods

fun DealDataContext.getGoodsList(): MutableList<IGoods?>? {
    return this.getGoodsList()
}
