/*
 * Declares the local print service that other modules call to issue receipts and look up print
 * setup. One operation prints a receipt. The caller names the business with a PrintEnum and passes
 * a Template subclass holding that business's data, together with a PrintContext giving the
 * calling device and, where relevant, the order. The other operations are lookups: a configuration
 * check that answers with an int code, a kitchen printer list, a kitchen and tag configuration
 * list, and a waiter binding check.
 */
package com.sankuai.sjst.rms.ls.print.interfaced;

import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.meituan.servicecatalog.api.annotations.ParamDoc;
import com.meituan.servicecatalog.api.annotations.ParamType;
import com.sankuai.sjst.rms.ls.print.api.to.ConfigQueryListResp;
import com.sankuai.sjst.rms.ls.print.api.to.PrinterQueryListResp;
import com.sankuai.sjst.rms.ls.print.common.PrintEnum;
import com.sankuai.sjst.rms.ls.print.interfaced.bo.PrintContext;
import com.sankuai.sjst.rms.ls.print.template.OrderTemplate;
import com.sankuai.sjst.rms.ls.print.template.ReportOverviewTemplate;
import com.sankuai.sjst.rms.ls.print.template.RotaTemplate;
import com.sankuai.sjst.rms.ls.print.template.TakeoutTemplate;
import com.sankuai.sjst.rms.ls.print.template.Template;
import com.sankuai.sjst.rms.ls.print.template.VipTemplate;
import com.sankuai.sjst.rms.print.enums.ReceiptEnum;

import org.apache.thrift.TException;

/**
 * @description 打印接口，适用于需要出票的所有业务。打印数据并调用对应Template类传递参数。
 */
@InterfaceDoc(displayName = "打印本地服务", type = "restful", description = "打印本地服务", scenarios = "对LS其他模块的接口服务", owner = "dev-owner")
public interface PrintInterface {

    /**
     * Returns nothing, so the caller gets no status back from this call. The parameter is typed
     * only as the base Template, so the signature does not check which subclass fits a given
     * printEnum.
     */
    @MethodDoc(displayName = "打印服务",
            description = "打印接口，适用于需要出票的所有业务。打印数据，使用对应Template子类传递参数。所有金额类型都是 '人民币分'。",
            params = {
                    @ParamDoc(name = "context", type = PrintContext.class, description = "打印上下文，属性不能为null，没有传空串", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "printEnum", type = PrintEnum.class, description = "打印业务枚举", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "template", type = Template.class, description = "根据不同业务，选用以下模板", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "订单票据模板", type = OrderTemplate.class, paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "外卖票据模板", type = TakeoutTemplate.class, paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "交班票据模板", type = RotaTemplate.class, paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "会员票据模板", type = VipTemplate.class, paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "报表-营业概览票据模板", type = ReportOverviewTemplate.class, paramType = ParamType.REQUEST_PARAM)
            },
            urls = "void PrintInterface.print()",
            requestMethods = HttpMethod.POST
            )
    void print(PrintContext context, PrintEnum printEnum, Template template);

    /**
     * The documented device type and device ID reach this method inside the context. The receipt
     * type arrives as a ReceiptEnum, which is a different enum from the PrintEnum that print
     * takes.
     */
    @MethodDoc(displayName = "查询票据的配置情况",
            description = "返回错误码，对应ExceptionCode.java里的 3901 ~ 3903",
            params = {
                    @ParamDoc(name = "deviceType", type = int.class, description = "设备类型", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "deviceId", type = int.class, description = "设备ID", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "receiptType", type = ReceiptEnum.class, description = "票据类型", paramType = ParamType.REQUEST_PARAM)
            },
            urls = "int PrintInterface.isConfig()",
            requestMethods = HttpMethod.POST
            )
    int queryExceptionCode(PrintContext context, ReceiptEnum printEnum);

    /**
     * Takes no context, so the kitchen printer list it returns cannot vary with the calling
     * device.
     */
    @MethodDoc(displayName = "查询后厨打印机",
            description = "查询后厨打印机",
            urls = "int PrintInterface.queryKitchen()",
            requestMethods = HttpMethod.POST
            )
    PrinterQueryListResp queryKitchen();

    /**
     * The only method here that declares the checked Thrift TException, so callers must catch or
     * rethrow it. It is also the only one documented as GET.
     */
    @MethodDoc(displayName = "查询后厨、标签打印配置列表",
            description = "用于临时菜选择打印配置",
            urls = "int PrintInterface.queryKitchenAndTagList()",
            requestMethods = HttpMethod.GET
            )
    ConfigQueryListResp queryKitchenAndTagList() throws TException;

    /**
     * Takes the same context and business enum as print and answers with a plain int instead of a
     * response object.
     */
    @MethodDoc(displayName = "查询服务员绑定的设备",
            description = "查询服务员绑定的设备",
            params = {
                    @ParamDoc(name = "context", type = PrintContext.class, description = "打印上下文", paramType = ParamType.REQUEST_PARAM),
                    @ParamDoc(name = "printEnum", type = PrintEnum.class, description = "业务类型", paramType = ParamType.REQUEST_PARAM),
            },
            urls = "int PrintInterface.queryWaiterBind()",
            requestMethods = HttpMethod.POST
            )
    int queryWaiterBind(PrintContext context, PrintEnum printEnum);
}
