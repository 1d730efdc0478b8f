/*
 * Runs the add-or-edit form for a temporary dish. The view reports each user input, the presenter
 * writes it into the shared TempGoodsModel config, and refreshView rebuilds the whole field list
 * from that config. init must run first because it creates the model that every other method
 * reads. Printer station configs load asynchronously: once in init, and again when the printer
 * field is tapped if they are still missing. onSubmit validates the config, trims the name and
 * hands it to the view; onDestroy cancels the model's pending requests.
 */
package com.sankuai.ng.kmp.shoppingcart.common.temp_goods

import com.sankuai.ng.kmp.common.base.mvp.BasePresenter
import com.sankuai.ng.kmp.common.config.GoodsConfigQuery
import com.sankuai.ng.kmp.common.config.GoodsGroupNameUtils
import com.sankuai.ng.kmp.common.config.GoodsNameUtils
import com.sankuai.ng.kmp.common.config.KtConfigCenter
import com.sankuai.ng.kmp.common.log.KtLogger
import com.sankuai.ng.kmp.common.math.DecimalConstants
import com.sankuai.ng.kmp.common.math.DecimalMath
import com.sankuai.ng.kmp.common.math.KtDecimalFormatter
import com.sankuai.ng.kmp.common.math.KtFormatRoundingMode
import com.sankuai.ng.kmp.common.utils.PriceUtils

class TempGoodsPresenter(override var orderId: String?) : BasePresenter<TempGoodsView>(), TempGoodsContract {

    private val logTag = "KtTempGoodsPresenter"
    /**
     * Being lateinit, reading it before init throws, and that includes onDestroy.
     */
    private lateinit var model: TempGoodsModel

    override fun init(tempGoods: TempGoods?) {
        model = TempGoodsModel(orderId, tempGoods)
        // isFromCache picks the edit wording ("modify" title, "confirm" button) over the add
        // wording ("add" title, "add to cart").
        view?.setTitle(if (model.isFromCache) "修改临时菜" else "添加临时菜")
        view?.setConfirmText(if (model.isFromCache) "确认" else "加入购物车")
        // Fields are drawn once right away, and drawn again when the printer query below succeeds,
        // so the printer names can fill in.
        refreshView()

        model.queryPrinterConfigs(object : TempGoodsModel.ConfigCallback {
            override fun onSuccess(printerList: List<PrinterConfig>) {
                view?.setFields(buildFields())
            }

            // A failure is only logged, which leaves the printer field empty; onPrintConfigClick
            // will query again.
            override fun onFailure(exception: Exception) {
                KtLogger.error(logTag, "获取打印机档口配置失败, ${exception.message}")
            }
        })
    }

    override fun setGoodsName(name: String?, refresh: Boolean) {
        model.config.name = name
        // When refresh is false, the name is stored but the form is not redrawn until the next
        // change.
        if (refresh) {
            refreshView()
        }
    }

    override fun showCategories() {
        // An empty temp goods list shows a message instead of opening the category picker.
        if (model.tempGoods.isEmpty()) {
            view?.showMessage("获取菜品分类为空")
        } else {
            view?.showCategoryList(model.tempGoods, model.findSelectedTempGoods())
        }
    }

    override fun onSelectCategory(category: GoodsCategory2) {
        KtLogger.info(logTag, "onSelectCategory: ${category.name}")
        model.config.name = category.name
        refreshView()
    }

    override fun onEnterPrice(price: Long) {
        KtLogger.info(logTag, "onEnterPrice: $price")
        model.config.price = price
        refreshView()
    }

    override fun onEnterAmount(amount: Double) {
        // The double is turned into a decimal so that validateInput and formatPrice work on
        // decimal values.
        val bdAmount = DecimalMath.fromDouble(amount)
        model.config.amount = bdAmount
        refreshView()
    }

    override fun showUnits() {
        view?.showUnitList(model.goodsSummaries, model.findMatchingSummary())
    }

    override fun onSelectUnit(unit: KtUnitVo) {
        model.config.unitId = unit.id
        model.config.unitName = unit.name
        refreshView()
    }

    override fun onPrintConfigClick() {
        // Configs load lazily: the query runs behind a loading indicator only when none are held
        // yet, otherwise the list opens at once. Both paths show a setup prompt when the list is
        // null or empty.
        if (!model.hasPrinterConfigs) {
            view?.showLoading()
            model.queryPrinterConfigs(object : TempGoodsModel.ConfigCallback {
                override fun onSuccess(printerList: List<PrinterConfig>) {
                    view?.hideLoading()
                    val printerConfigs = model.printerConfigs
                    if (printerConfigs.isNullOrEmpty()) {
                        view?.showMessage("请设置后厨(标签)出品档口")
                    } else {
                        view?.showPrinterList(model.printerConfigs!!, model.resolvePrinterConfigs())
                    }
                }

                override fun onFailure(exception: Exception) {
                    KtLogger.error(logTag, "获取打印档口失败: " + exception.message)
                    view?.showMessage("获取后厨(标签)出品档口失败")
                    view?.hideLoading()
                }
            })
        } else {
            val printerConfigs = model.printerConfigs
            if (printerConfigs.isNullOrEmpty()) {
                view?.showMessage("请设置后厨(标签)出品档口")
            } else {
                view?.showPrinterList(model.printerConfigs!!, model.resolvePrinterConfigs())
            }
        }
    }

    override fun onSelectedPrinter(printer: List<PrinterConfig>) {
        KtLogger.info("onSelectedPrinter", "class: " + printer::class + " " + printer)
        // Only the ids are stored; resolvePrinterConfigs maps them back to configs when fields are
        // built.
        model.config.printerIds = printer.map { it.id }
        refreshView()
    }

    override fun onSubmit() {
        // validateInput returns true for bad input and has already shown the reason, so nothing is
        // submitted in that case.
        val invalid = validateInput()
        if (!invalid) {
            val config = model.config
            // The name is trimmed before handing over, which matches the trimmed comparison in
            // isNameTaken.
            config.name = config.name?.trim()
            view?.submitTempGoods(model.config)
        }
    }

    /**
     * Returns true when the config is invalid. Checks run in order and stop at the first failure,
     * each showing its own message: required values present (name, positive unitId, price,
     * positive amount, printers, unit name), then a non-negative price, a positive amount, and
     * finally a name not already in use. For example, amount 0 with everything else filled fails
     * the first check.
     */
    private fun validateInput(): Boolean {
        val config = model.config
        if (config.name.isNullOrBlank() ||
            config.unitId <= 0 ||
            config.price == null ||
            config.amount <= DecimalConstants.ZERO ||
            config.printerIds.isNullOrEmpty() ||
            config.unitName.isNullOrBlank()
        ) {
            view?.showMessage("请完整填写临时菜信息")
            return true
        }

        if (config.price == null || config.price!! < 0L) {
            view?.showMessage("请填写正确的临时菜价格")
            return true
        }

        if (config.amount.compareTo(DecimalConstants.ZERO) <= 0) {
            view?.showMessage("请填写正确的临时菜数量")
            return true
        }

        if (isNameTaken(config.name)) {
            view?.showMessage("当前菜品名称已存在，请修改")
            return true
        }

        return false
    }

    /**
     * 检查菜品名称是否已被占用
     * 
     * @param name 输入的菜品名称
     * @return true 表示名称已被占用，false 表示名称可用
     */
    private fun isNameTaken(name: String?): Boolean {
        val trimmedName = name?.trim()
        if (trimmedName.isNullOrBlank()) {
            return false
        }

        // The name collides if it equals any configured goods name, or any goods group name
        // checked below.
        val goods = GoodsConfigQuery.getGoodsList(KtConfigCenter)
        if (goods.any { GoodsNameUtils.getGoodsName(it) == trimmedName }) {
            return true
        }

        val groups = GoodsConfigQuery.getGoodsGroupList(KtConfigCenter)
        return groups.any { GoodsGroupNameUtils.getGroupName(it) == trimmedName }
    }

    override fun setComment(comment: String?) {
        model.config.comment = comment
        refreshView()
    }

    private fun buildFields(): List<FormField> {
        val config = model.config
        return listOf(
            FormField.make(KtFieldType.GOODS_NAME)
            {
                value = config.name
            },
            FormField.make(KtFieldType.GOODS_CATEGORY)
            {
                hint = "请选择"
                // Shows the display name of the temp goods entry matching the current selection,
                // or nothing when none matches.
                value = model.findSelectedTempGoods()?.displayName
                rule.required = true
            },
            FormField.make(KtFieldType.GOODS_PRICE)
            {
                hint = "请输入"
                // The price is kept as a Long and formatted by PriceUtils.formatYuan for display
                // next to the yuan suffix.
                value = config.price?.let { PriceUtils.formatYuan(it) }
                suffix = "元"
            },
            FormField.make(KtFieldType.GOODS_AMOUNT)
            {
                value = formatPrice()
            },
            FormField.make(KtFieldType.GOODS_UNIT)
            {
                value = config.unitName
            },
            FormField.make(KtFieldType.PRINT_CONFIG)
            {
                hint = "请选择"
                value = buildPrinterNames()
                rule.required = true
            },
            FormField.make(KtFieldType.GOODS_COMMENT)
            {
                value = config.comment
            }
        )
    }

    private fun buildPrinterNames(): String {
        return model.resolvePrinterConfigs().joinToString(",") { it.name }
    }

    /**
     * Formats the amount for the amount field. Weighed goods keep three decimals truncated, so
     * 1.2346 becomes "1.234"; other goods go through toInt, so 3.0 becomes "3".
     */
    private fun formatPrice(): String {
        val config = model.config
        val value = if (config.isWeighed) {
            val decimalFormat = KtDecimalFormatter.create()
            decimalFormat.setScale(3)
            decimalFormat.setRoundingMode(KtFormatRoundingMode.DOWN)
            decimalFormat.format(config.amount.toDouble())
        } else {
            config.amount.toInt().toString()
        }
        return value
    }

    /**
     * Called after every change, so the view always shows the full field list rebuilt from
     * model.config.
     */
    fun refreshView() = view?.setFields(buildFields())

    override fun onDestroy() {
        super.onDestroy()
        // Outstanding model requests are cancelled once the presenter is destroyed.
        model.cancelRequests()
    }
}
