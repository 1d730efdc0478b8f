/*
 * 一个库存项的明细（库存服务按库存 id 交出）。
 */
package com.sankuai.ng.kmp.business.deal.stock.beans

class GoodsStockDetail
