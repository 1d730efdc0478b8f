/*
 * Holds compile-time constants for the settings screens: Chinese tip and label text shown to
 * users, route paths, map and preference keys, int type codes, string scene codes and opaque app
 * key strings. Every field is a static final String or int set from a constant expression, so Java
 * copies each value into the classes that read it when they are compiled. Changing a value here
 * therefore only takes effect in a caller once that caller is rebuilt. The class keeps no state
 * and has no behaviour; the only link between fields is which text or code a caller picks.
 */
package com.sankuai.ng.business.setting.base.constant;

public final class SettingConstants {
    /**
     * The private constructor and the final class leave static access as the only way in: no
     * instance can be made outside this class, and no subclass can be declared.
     */
    private SettingConstants(){}
    /**
     * Text for an acknowledge button. knownAckLabel2 further down holds the same text, but the two
     * are separate fields, so editing one leaves the other unchanged.
     */
    public static final String knownAckLabel = "我知道了";
    /**
     * The tips from here on are complete sentences that callers display as they are. Line breaks
     * come only from embedded \n sequences, so editing the text also changes how it wraps on
     * screen.
     */
    public static final String weighDishTip = "开启后，称重菜如果下单后没有修改过重量，购物车和桌台会展示改重提醒";
    public static final String refundDepositTip = "开启后，超过对应的时间，POS端将不再允许操作退订金，管家PC端退订金不受影响";
    public static final String receiptNoRequiredTip = "开启后，收取订金时，“纸质票据号”为必填项";
    public static final String printProduceOrderTip = "开启后，下单前可以设置是否打印制作单";
    public static final String printCustomerOrderTip = "开启后，下单前可以设置是否打印客单";
    public static final String printSettleBillTip = "开启后，结账页可以设置是否打印结账单";
    public static final String serialResetTip = "流水号重置时间仅在快餐下生效";
    public static final String sideCashierCloseTip = "关闭后副收银将只能下单和加菜，不能结账和反结帐";
    public static final String sideCashierMemberTip = "关闭后副收银将不能进行会员充值、购买权益包和付押金";
    public static final String tableCardTimeTip = "可设置桌台卡片展示开台时间or开台时长";
    public static final String tableDefaultInfoTip = "桌台页左上角默认展示未结账信息，可选择展示更多营业信息。效果如下图：";
    public static final String businessModeTip = "经营模式调整后，扫码点餐/预点餐的设置将同步变化，可能会影响您的店内经营流程，您要继续保存吗";
    public static final String cancelLabel = "取消";
    public static final String continueSaveLabel = "继续保存";
    public static final String continueSettingLabel = "继续设置";
    public static final String confirmModifyLabel = "确认修改";
    public static final String confirmSettingLabel = "确认设置";
    public static final String refundModeTip = "堂食、外卖订单，可设置退菜/退单/撤单/退款时菜品的报损方式，未报损菜品可售量自动归还";
    public static final String nonHandheldEraseTip = "如设置为除手机点餐外的渠道，则扫描客单、预结单和点菜宝的二维码结账也不会抹零。";
    public static final String eraseMethodTip = "为避免向上抹零产生的顾客投诉，系统不支持该抹零方式，建议您选择【全部支付+实款实收】或【仅现金+四舍五入-分/角】";
    public static final String costCardTip = "所选类型的菜品设置成本卡后，可售数量将根据供应链原材料库存自动计算，未设置成本卡菜品可继续使用沽清设置";
    public static final String syncDishSalesTip = "一个菜品如在堂食与外卖端同时销售，菜品的可售数量、每日限量均会同步至所选的外卖平台。外卖平台销售该菜品也会扣减该菜品的堂食可售数量";
    /**
     * Format string with two positional %s placeholders, filled in order by String.format. If a
     * caller passes only one argument, String.format throws MissingFormatArgumentException; any
     * extra arguments are ignored.
     */
    public static final String supplyChainFormatTip = "设置%s后,%s菜品可售数量由供应链原材料库存自动计算将自动关闭,确认设置?";
    /**
     * Also takes two %s arguments, in the order they appear. The sentence structure differs from
     * supplyChainFormatTip, so the two cannot share an argument list without checking which value
     * lands in which slot.
     */
    public static final String dishSyncFormatTip = "设置%s菜品后,店内菜品可售量同步到%s将自动关闭,确认设置?";
    public static final String salesPeriodTip = "开关打开：销售时段内全部菜可售；非销售时段内，未设置销售时段的菜品可售；开关关闭：销售时段内，销售时段菜品可售；非销售时段内，扫码点餐无菜品售卖，POS/点餐助手/平板点餐端全部菜品可售";
    /**
     * Each typeCode field holds the number in its name, for example typeCode11 is 11. The meaning
     * of each code comes from the code that compares against it. If a value is changed, the name
     * no longer matches it.
     */
    public static final int typeCode11 = 11;
    /**
     * Paragraphs are separated by \n\n. The built-in example runs like this: with 8 fast-food
     * orders already taken that day, the 8th has serial 0008, so the first pickup order gets 0009.
     * Under the random rule the pickup number is a random 4-digit value with no link to that
     * sequence.
     */
    public static final String pickupNoRuleTip = "自提取餐号生成规则\n\n和快餐流水号一起排序：\n如某日已经有8笔快餐订单，第8笔订单的流水号即0008，此时接到第1笔自提订单，则这笔自提订单的取餐号为0009\n\n随机乱序：\n自提的取餐号将是随机的生成的4位数，和快餐流水号无关";
    public static final String quickMealCountRuleTip = "快餐点餐时，统计点餐人数可设置“按1人计算”或“按菜品销量”，需在管家PC/管家APP后台进行配置";
    public static final String invoiceDefaultTip = "POS收银机/点餐助手结账页默认勾选“开发票”";
    public static final String eraseChannelRuleTip = "全部渠道：通过收银POS、点餐助手、平板点餐结账，以及顾客通过手机点餐、扫描客单/预结单/点菜宝二维码结账，都会自动抹零\n除手机点餐外的渠道：仅通过收银POS、点餐助手、平板点餐结账会自动抹零，顾客通过手机点餐、扫描客单/预结单/点菜宝二维码结账，则不会自动抹零";
    public static final String cashChangeOnlyTip = "开启后，仅现金支付金额≥超付金额，才可以找零结账";
    public static final String noManualAmountTip = "无需手动输入金额，可完整看到本班次收银情况";
    public static final String manualAmountTip = "需手动输入实际金额，无法看到本班次收银情况";
    public static final String shortcutBarTip = "可将常用操作设置在点餐/结账等页面顶部的导航栏中，便于随时操作";
    public static final String practiceAddonSceneTip = "适用于需要频繁选择做法、加料的场景，如茶饮、面食等，且暂不支持调整“POS的加料弹窗展示大小”、“POS添加套餐子菜时展示做法加料弹窗”";
    public static final String commonOrderStyleTip = "适用于普遍的点餐场景，如普通快餐等。支持调整菜品卡片样式。\n\n";
    public static final String timedSaleStopTip = "设置菜品定时启停售后，针对未启售的菜品，POS上可选择点餐时展示，在加菜时提示且允许售卖或者点餐时不展示";
    public static final String soldOutSortTip = "开启后，售罄且不可超售的菜品在点餐页面将排列在最后显示";
    /**
     * A multi-paragraph tip: an on/off explanation, then a blank line, then numbered notes. All of
     * it is in one literal, so the numbering is plain text and is not generated.
     */
    public static final String manualDailySettleTip = "开启后，需在POS收银机手动进行日结，并打印日结小票；关闭时则自动按【管家-门店档案】的“营业结算时间”日结。\n\n业务场景及注意事项:\n1.手动日结主要解决店面打烊或交班时间可能提前或延后的问题，营业日数据按实际经营的时间段进行归属，每日营业结束后需确保人员完成作日结操作，日结后才会切换营业日\n 2.启动手动日结后，日结后订单无法操作退单/反结账";
    public static final String loginDayCheckTip = "开启后，登录主收银、副收银、点餐助手、平板点餐时，如果当前自然日期大于营业日期，则需要先完成日结后才能开始今天的经营，适用于非通宵（跨过晚上12点）营业的餐饮店";
    public static final String autoDayCloseTip = "开启后，登录收银机的时候，如果当前自然日大于营业日，且当前营业日没有任何营业数据（比如没有订单、营业额等）时，系统会自动完成当前营业日的日结，营业日切换至本自然日。";
    /**
     * The tip's example works out as follows. On a ¥29 order, the "on" state allows two ¥10
     * vouchers, a total of 20, which stays within 29. The "off" state allows three, a total of 30,
     * which exceeds the order amount.
     */
    public static final String couponLimitTip = "如订单金额￥29，开启则会员代金券/团购代金券/抵用代金券最多允许使用2张￥10代金券，关闭则最多允许使用3张￥10代金券；仅支持POS、点餐助手、平板点餐、扫码点餐（牌号送餐和叫号取餐）先付模式，暂不支持扫码点餐（桌台点餐）先付模式、扫码点餐后付模式、自提、自营外卖";
    public static final String activityOrderTip = "开启后，选择优惠时可用的活动在不可用的活动前面展示";
    public static final String cartDiscountDishTip = "开启后，可在购物车固定区域查看已生效促销活动的优惠菜品";
    public static final String cartDiscountTagTip = "开启后，购物车内参与整单折扣、分类折扣、满减/每满减、满折的菜品旁可展示优惠标签";
    public static final String promoTagTip = "开启后，购物车内参与第N份优惠、买赠、买免、菜品加价购、满赠/每满赠、满额加价购/每满额加价购、满额优惠购/每满额优惠购的适用菜品旁可展示促销标签";
    public static final String changeDishPopupTip = "开启后，如下单优惠菜品，在换优惠菜弹窗中减少已下单菜品数量，可直接退菜";
    public static final String drawerCashTip = "可记录从钱箱抽取的现金金额，并在交班的备用金和现金收入之和中扣减掉";
    public static final String deliveryPauseTip = "开启后，手动操作日结时，外卖平台会自动进入打烊或休息状态；开班后平台外卖营业开关自动打开";
    public static final String shiftBillPrintTip = "设置后，如果交班时存在跨结算日的业务数据，可以选择打印一张交班单，或者按结算日打印多张交班单，方便与营业报表核对账目";
    public static final String shiftBlockTip = "开启后，交班时如果有未结账订单、未接单订单则不允许交班";
    public static final String deliveryStatsTip = "开启后，交班单将不统计平台外卖（云帆，饿了么）的订单数据（外卖单数，外卖金额，外卖菜品），请根据店面实际需要决定是否打开此业务开关";
    public static final String tableSettleNoPrintTip = "开关打开：桌台/点餐结账时，结账单默认不打印";
    public static final String memberPointsTip = "开关开启：会员核销时，POS收银机/点餐助手自动使用会员积分抵现";
    public static final String alwaysShowPracticeTip = "始终显示做法和加料";
    public static final String teaShopPracticeTip = "该设置适用于茶饮店、面馆等需要频繁选择做法/加料的场景；\n固定展示做法/加料后，菜品卡片默认改为“小卡片”展示，且加料弹窗“大窗口模式”不生效";
    public static final String quickMealFixedTip = "开启后，快餐点餐页面固定展示规格/做法和加料内容(POS的加料弹窗展示大小在该模式下不生效，菜品卡片默认展示“小卡片”)";
    public static final String banquetSetMealTip = "开启后，宴会开台后，宴会套餐子菜支持操作退菜，仅POS端生效";
    public static final String kdsSyncTip = "开关开启：\n\n开关开启后，POS、点餐助手将自动同步已经关联KDS的档口的划菜信息且不再支持手动划菜。若当前订单有手动划菜记录，则该记录将被KDS划菜记录覆盖。\n\n开关关闭：\n\n开关关闭后，POS、点餐助手将停止同步KDS划菜信息并不再展示已经同步的划菜情况。POS、点餐助手划菜情况会恢复至开关打开之前。";
    public static final String serviceNotPurchasedTip = "当前服务未购买，如需使用请联系销售人员购买";
    public static final String perPersonDishTip = "开启后，如设置每人1份的固定菜品在开台后自动加入购物车，增加桌台人数后，菜品数量将随人数增加";
    public static final String tableFeeTip = "门店若根据就餐人数收取开台必点费，请开启此开关。避免服务员未准确输入就餐人数导致错收开台必点费的情况";
    public static final String cartDigitalMarkTip = "开关打开，购物车已点菜品会显示数字助记码";
    public static final String setMealCleanTip = "开启后，可在沽清页设置套餐沽清。套餐沽清后，不影响套餐子菜的沽清设置。";
    public static final String homeAppConfigTip = "首页应用自定义配置，可自行配置首页应用展示及排序";
    public static final String homeDisplayTip = "可以设置首页可以展示的信息";
    public static final String orderButtonSortTip = "可自定义点餐/结账操作按钮排序";
    public static final String posPageScopeTip = "目前仅在POS点餐页（正餐点餐、快餐点餐通用风格）菜品分类区、功能操作区、优惠选择区生效";
    public static final String sevenDaysReverseConfirm = "确认设置7天后不允许反结账么？";
    public static final String crossDayReverseTip = "请注意跨天反结账会修改原账单日的收入和营业额，将影响报表统计";
    public static final String reservationPeriodTip = "预订用餐日期可选餐段";
    public static final String reservationSelectTip = "开启后，可通过选择餐段快速选择预订时间，如下图";
    public static final String reservationQueryTip = "预订手机号可查询顾客信息";
    public static final String customerQueryTip = "开启后，在输入手机号后点击查询客户信息，查看订单数量，消费金额，会员等级等信息";
    public static final String storageSmsTip = "开启后，会给寄存物品的顾客发送提示短信(需在管家后台-应用市场中采购【短信包】，如无短信包会发送短信失败）";
    public static final String pickupSmsTip = "开启后，会给取出物品的顾客发提示短信(需在管家后台-应用市场中采购【短信包】，如无短信包会发送短信失败）";
    public static final String expireSmsTip = "设置发送时间后，会给物品即将到期的顾客发送提示短信(需在管家后台-应用市场中采购【短信包】，如无短信包会发送短信失败）";
    public static final String serialGenerationTip = "顺序生成流水号：流水号在“起始流水号”和“最大流水号”之间顺序生成\n\n乱序生成流水号：流水号在“起始流水号”和“最大流水号”之间乱序生成\n\n手动输入餐牌号：可在点餐或结账时手动输入餐牌号";
    public static final int typeCode12 = 12;
    /**
     * Scene codes are Strings, not ints. Compare them with equals: a code parsed or received at
     * runtime is not guaranteed to be the same instance as this literal.
     */
    public static final String sceneCode1725 = "1725";
    /**
     * The ecoAppKey fields are opaque identifiers to be passed exactly as written. Nothing here
     * relates one key to another, and the letter suffixes do not derive from the values.
     */
    public static final String ecoAppKeyB = "c_eco_ep38phd5";
    public static final String ecoAppKeyC = "c_eco_9xzeauf7";
    public static final String ecoAppKeyD = "c_eco_4cht7c4g";
    public static final String ecoAppKeyE = "c_eco_4brq8giq";
    public static final String ecoAppKeyF = "c_eco_igo63we1";
    public static final String ecoAppKeyG = "c_eco_t8ewg4mn";
    public static final String ecoAppKeyH = "c_eco_eu0cz97n";
    public static final String ecoAppKeyI = "c_eco_m0cf7rob";
    public static final String ecoAppKeyJ = "c_eco_2t6n5cs4";
    public static final String ecoAppKeyK = "c_eco_ng0020040";
    public static final String ecoAppKeyL = "c_eco_rs4iovxe";
    public static final String ecoAppKeyM = "c_eco_6pudtdx2";
    public static final String ecoAppKeyN = "c_eco_ng0020041";
    public static final String ecoAppKeyO = "c_eco_ng0020039";
    public static final String ecoAppKeyP = "c_eco_h1cgouk5";
    public static final String ecoAppKeyQ = "c_eco_bpoaelr1";
    public static final String ecoAppKeyR = "c_eco_b48ve7jf";
    public static final String ecoAppKeyS = "c_eco_thpdlznj";
    public static final String ecoAppKeyT = "c_eco_cmtob4ou";
    public static final String ecoAppKeyU = "c_eco_35zd50av";
    public static final String ecoAppKeyV = "c_eco_ak224roz";
    public static final String ecoAppKeyW = "c_eco_qfsigmgu";
    public static final String ecoAppKeyX = "c_eco_fs2bxo5d";
    public static final String ecoAppKeyY = "c_eco_bqjsbgyr";
    /**
     * Route path strings in this class all begin with "/setting/", as do hotkeyPath, keyboardPath,
     * callForMealPath, payQuickPath and buttonConfigPath below. A caller that matches on the
     * prefix depends on that shared form.
     */
    public static final String voiceConfigPath = "/setting/voiceconfigs";
    public static final String shiftGuideHintTip = "开启后，主收银登录时，不会展示开班引导，但在主收银上完成结账、手动接单等操作时，依然展示开班引导弹窗。适用于同时安装了主副收银，且主收银用作服务器的门店";
    public static final String cashDrawerOpenTip = "开启后，当开班时有备用金时，会自动打开钱箱，如果没有备用金，则不打开。";
    /**
     * sceneCode1701 through sceneCode1724 each hold the digits in their own name. sceneCode1725 is
     * declared separately above with the same pattern.
     */
    public static final String sceneCode1701 = "1701";
    public static final String sceneCode1702 = "1702";
    public static final String sceneCode1703 = "1703";
    public static final String sceneCode1704 = "1704";
    public static final String sceneCode1705 = "1705";
    public static final String sceneCode1706 = "1706";
    public static final String sceneCode1707 = "1707";
    public static final String sceneCode1708 = "1708";
    public static final String sceneCode1709 = "1709";
    public static final String sceneCode1710 = "1710";
    public static final String sceneCode1711 = "1711";
    public static final String sceneCode1712 = "1712";
    public static final String sceneCode1713 = "1713";
    public static final String sceneCode1714 = "1714";
    public static final String sceneCode1715 = "1715";
    public static final String sceneCode1716 = "1716";
    public static final String sceneCode1717 = "1717";
    public static final String sceneCode1718 = "1718";
    public static final String sceneCode1719 = "1719";
    public static final String sceneCode1720 = "1720";
    public static final String sceneCode1721 = "1721";
    public static final String sceneCode1722 = "1722";
    public static final String sceneCode1723 = "1723";
    public static final String sceneCode1724 = "1724";
    public static final int typeCode13 = 13;
    /**
     * Short labels for settings sections and home entries. Several of them reappear below,
     * combined with "设置" ("settings"), as page titles.
     */
    public static final String shiftDayCloseLabel = "交接班/日结";
    public static final String orderLabel = "订单";
    public static final String reservationLabel = "预订";
    public static final String treasureLabel = "点菜宝";
    public static final String depositLabel = "订金";
    public static final String shortcutEntryLabel = "快捷入口";
    public static final String storageLabel = "寄存";
    /**
     * Ends with a colon and is followed by bullet strings that start with "●".
     * manualSettleMethodTip below has the same form for the switch-off case.
     */
    public static final String autoSettleMethodTip = "开启后，使用以下结账方式足额支付后将自动结账：";
    public static final String scanPayTipOn =
            "● 顾客通过小白盒/扫码枪/副屏扫码支付\n● 顾客通过预结单/客单二维码扫码支付\n● 顾客通过点菜宝二维码扫码支付\n\n注：\n1.实付大于应付时，不会自动结账\n2.暂不支持点餐助手/平板点餐";
    /**
     * Has as many line breaks as scanPayTipOn before the "注：" notes: four \n after the first
     * bullet here, against one after each of three bullets there. Both texts therefore place the
     * notes on the same line.
     */
    public static final String scanPayTipOnAlt = "● 顾客通过小白盒/扫码枪/副屏扫码支付\n\n\n\n注：\n1.实付大于应付时，不会自动结账\n2.暂不支持点餐助手/平板点餐\"";
    public static final String manualSettleMethodTip = "关闭后，使用以下结账方式足额支付后将手动结账：";
    public static final String scanPayHint =
            "● 顾客通过小白盒/扫码枪/副屏扫码支付\n● 顾客通过预结单/客单二维码扫码支付\n● 顾客通过点菜宝二维码扫码支付\n\n";
    /**
     * Like the pair above, this has four \n after its single bullet, matching the four in
     * scanPayHint's three-bullet text. Both render to the same number of lines.
     */
    public static final String scanPayHintShort =
            "● 顾客通过小白盒/扫码枪/副屏扫码支付\n\n\n\n";
    public static final String autoSettleHint = "使用以下结账方式足额支付后将自动结账";
    public static final String scanPayFullTip =
            "● 顾客通过小白盒/扫码枪/副屏扫码支付\n● 顾客通过预结单/客单二维码扫码支付\n● 顾客通过点菜宝二维码扫码支付\n\n注：\n1.实付大于应付时，不会自动结账\n2.暂不支持点餐助手/平板点餐";
    /**
     * scanPayNoteTip carries only the first bullet and scanPayOrderTip only the other two.
     * Together their bullets equal those in scanPayFullTip, and each repeats the same two notes.
     */
    public static final String scanPayNoteTip =
            "● 顾客通过小白盒/扫码枪/副屏扫码支付\n\n注：\n1.实付大于应付时，不会自动结账\n2.暂不支持点餐助手/平板点餐";
    public static final String scanPayOrderTip =
            "● 顾客通过预结单/客单二维码扫码支付\n● 顾客通过点菜宝二维码扫码支付\n\n注：\n1.实付大于应付时，不会自动结账\n2.暂不支持点餐助手/平板点餐";
    public static final String hotkeyPath           = "/setting/hotkey";
    public static final String keyboardPath           = "/setting/keyboard";    // 键盘设置
    public static final String callForMealPath      = "/setting/callformeal"; // 叫号取餐
    /**
     * These keys hold text equal to their field names. Callers compare or look up by the exact
     * string, so spelling and case matter.
     */
    public static final String couponCheck          = "couponCheck";
    public static final String skuAttr              = "skuAttr";              // 规格
    public static final String sideDish             = "sideDish";             // 配菜
    public static final String modifyOrder          = "modifyOrder";          // 修改单

    public static final String payQuickPath         = "/setting/payquick";
    public static final String buttonConfigPath     = "/setting/buttonconfig";

    /**
     * The value equals the field name, including its unusual spelling. Any reader of this key must
     * use the same text.
     */
    public static final String filedObjectKey       = "filedObjectKey";
    /**
     * Two cash-payment labels. The tips below explain the difference: exactCashPayTip covers
     * payment equal to the order amount with no change, and changeCashPayTip covers overpayment
     * that needs change.
     */
    public static final String cashLabel            = "现金(钱正好)";
    public static final String cashPayLabel         = "现金支付";
    public static final String exactCashPayTip            = "适用于顾客支付金额完全等于订单金额，不需要找零的情况";
    public static final String changeCashPayTip            = "适用于顾客支付的金额超过订单金额，需要找零的情况";
    /**
     * Each section title is a label plus "设置". For example, tableLabel "桌台" becomes
     * tableSettingTitle "桌台设置". Editing a label does not update its title.
     */
    public static final String tableSettingTitle    = "桌台设置";
    public static final String dineOrderSettingTitle = "正餐点餐设置";
    public static final String quickOrderSettingTitle = "快餐点餐设置";
    public static final String generalOrderSettingTitle = "通用点餐设置";
    public static final String settleSettingTitle   = "结账/反结账设置";
    public static final String orderSettingTitle    = "订单设置";
    public static final String cleanSettingTitle    = "沽清设置";
    public static final String shiftSettingTitle    = "交接班/日结设置";
    public static final String treasureSettingTitle = "点菜宝设置";
    public static final String generalSettingTitle  = "通用设置";
    public static final String depositSettingTitle  = "订金设置";
    public static final String storeSettingTitle    = "寄存设置";

    /**
     * Holds the same text as shortcutEntryLabel above, as a separate constant.
     */
    public static final String shortcutEntryTitle   = "快捷入口";
    public static final String tableLabel           = "桌台";
    public static final String dineOrderLabel       = "正餐点餐";
    public static final String quickOrderLabel      = "快餐点餐";
    public static final String generalOrderLabel = "通用点餐";
    public static final String settleLabel          = "结账/反结账";
    public static final String cleanLabel           = "沽清";

    /**
     * More type codes following the same name-equals-value pattern. They are declared in several
     * groups (1–4, 11–19) across the class, so check every group before adding a new number, to
     * avoid duplicates.
     */
    public static final int typeCode4 = 4;
    public static final int typeCode14 = 14;
    public static final int typeCode15 = 15;
    public static final int typeCode16 = 16;
    public static final int typeCode17 = 17;
    public static final int typeCode18 = 18;
    public static final int typeCode19 = 19;
    /**
     * Keys whose text equals the field name minus the "Key" suffix. For example, vipChargeKey is
     * "vipCharge".
     */
    public static final String vipChargeKey = "vipCharge";
    public static final String dinnerWithCheckoutKey = "dinnerWithCheckout";
    //当前POS是否为副POS
    public static final String currentSlavePosKey = "currentSlavePos";
    public static final int typeCode1 = 1;
    public static final int typeCode2 = 2;
    public static final int typeCode3 = 3;
    /**
     * The short permission message is paired with contactAdminTip, which spells out the admin menu
     * path where the missing role permission is granted.
     */
    public static final String noPermissionTip = "您的权限不足";
    public static final String contactAdminTip = "请联系管理员到【云帆管家后台-运营中心-系统设置-角色管理】页点击员工所属角色的【编辑】，再到【功能权限-收银POS-设备管理-收银设备】中勾选“副收银功能设置”权限项";
    public static final String knownAckLabel2 = "我知道了";

    public static final int defaultLimit = 100;

    /**
     * Unlike the camelCase keys above, this one is snake_case and its text differs from the field
     * name. Searches for its use must go by the value.
     */
    public static final String autoLoginSettingKey = "is_auto_login_setting_show";
    /**
     * A view-only permission notice, separate from noPermissionTip. It tells the user the setting
     * can be read but not changed.
     */
    public static final String noModifyPermissionTip = "您没有修改此配置的权限，只能查看";

    // Matches any character outside the allowed input character set
    public static final String invalidCharsPattern = "[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-" +
            "\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]";
    /**
     * The last three tips carry no \n and show as single paragraphs. hideCartCountTip applies only
     * to items already ordered, not to items still in the cart.
     */
    public static final String mergeSameDishTip ="相邻加购的相同菜品在购物车是否合并展示";
    public static final String hideCartCountTip ="开关打开，加菜页的菜品卡片/菜品分类不展示[已下单菜品]的数量";
    public static final String groupVoucherWriteOffTip ="开启后，POS收银机/点餐助手点餐前可以先核销团购菜品券，核销后自动加购相应菜品，该功能开通云帆团购后才可使用";
}
