/*
 * Serves the GET endpoint that lists this store's services that will expire, expire today, or, for
 * basic packs only, have already expired. Each request builds a join point and hands a
 * QueryExpireServiceListClosure to the request-log aspect. The aspect runs the closure, which
 * calls the static query body. The body loads rows from the DAO and converts them, dropping
 * expired non-basic services, building a prompt text per service from its remaining days, and
 * copying expired basic services into a separate pop-up list.
 */
package com.sankuai.sjst.rms.ls.market.api;

import com.beust.jcommander.internal.Lists;
import com.meituan.servicecatalog.api.annotations.HttpMethod;
import com.meituan.servicecatalog.api.annotations.InterfaceDoc;
import com.meituan.servicecatalog.api.annotations.MethodDoc;
import com.sankuai.sjst.local.server.annotation.RestController;
import com.sankuai.sjst.ls.log.ControllerRequestLogAspect;
import com.sankuai.sjst.rms.ls.market.common.constant.ExpireServiceConstant;
import com.sankuai.sjst.rms.ls.market.common.enums.ServicePackTypeEnum;
import com.sankuai.sjst.rms.ls.market.db.dao.ServiceExpireDao;
import com.sankuai.sjst.rms.ls.market.domain.ServiceExpireDO;
import com.sankuai.sjst.rms.ls.market.to.QueryExpireServiceListTO;
import com.sankuai.sjst.rms.ls.market.to.ServiceTO;
import com.sankuai.sjst.rms.ls.market.util.MaketDateUtils;
import com.sankuai.sjst.rms.ls.market.util.MarketStringUtil;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections.CollectionUtils;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Singleton
@InterfaceDoc(displayName = "服务到期接口",
    type = "restful",
    description = "POS端查询到到期服务列表，在首页进行轮播提示，基础服务在点击的时候也需要提示",
    scenarios = "查询到期的服务列表，在首页进行展示",
    owner = "devuser")
@RestController
public class ExpireServiceController {
    /**
     * Set once by the static initializer and read by every queryExpireServiceList call to build
     * its join point, so it must exist before any request arrives.
     */
    private static JoinPoint.StaticPart queryExpireServiceListStaticPart = null;

    /**
     * Filled by the members injector after construction, not by the constructor; the query body
     * dereferences it, so a controller used without injection fails with NullPointerException on
     * its first query.
     */
    @Inject
    ServiceExpireDao serviceExpireDao;

    static {
        preClinit();
    }

    // 为日志切面准备 queryExpireServiceList 的连接点信息
    private static void preClinit() {
        Factory factory = new Factory("ExpireServiceController.java", ExpireServiceController.class);
        // The signature given to the log aspect describes queryExpireServiceList by name,
        // declaring class, thrown SQLException and return type.
        queryExpireServiceListStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "queryExpireServiceList",
                        "com.sankuai.sjst.rms.ls.market.api.ExpireServiceController", "", "", "java.sql.SQLException",
                        "com.sankuai.sjst.rms.ls.market.to.QueryExpireServiceListTO"), 53);
    }

    @Inject
    public ExpireServiceController() {
    }

    /**
     * Runs only through the closure: it loads all service rows and converts them; the point
     * argument is not read, and an SQLException from the DAO propagates out through the aspect.
     */
    static final QueryExpireServiceListTO queryExpireServiceListBody(ExpireServiceController controller,
            JoinPoint point) throws SQLException {
        List<ServiceExpireDO> serviceList = controller.serviceExpireDao.queryServiceList();

        return controller.getToList(serviceList);
    }

    /**
     * 查询当前门店，会过期、今天过期和已经过期(基础服务)的服务列表
     *
     * @return 过期服务列表
     */
    @MethodDoc(displayName = "查询到期服务列表",
        description = "返回有即将到期，今天到期，已过期的服务列表",
        params = {
        },
        returnDescription = "返回到期服务，包含提示文案",
        owner = "devuser",
        urls = "/api/v1/market/query-expire-service-list",
        requestMethods = HttpMethod.GET)
    public QueryExpireServiceListTO queryExpireServiceList() throws SQLException {
        // 请求经日志切面记录后再执行实际查询
        try {
            // A new join point per request, with this controller as both the executing object and
            // the target.
            JoinPoint point = Factory.makeJP(queryExpireServiceListStaticPart, this, this);
            ControllerRequestLogAspect aspect = ControllerRequestLogAspect.aspectOf();
            // Order matters: the closure reads index 0 as the controller and index 1 as the join
            // point.
            Object[] state = {this, point};
            return (QueryExpireServiceListTO) aspect.logController(new QueryExpireServiceListClosure(state)
                    .linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Whatever the aspect throws, including a checked SQLException, leaves this method
            // unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }


    /**
     * Both result lists are always non-null, and both are empty for null or empty input; every
     * pop-up entry is the same object that is also in serviceTOs.
     */
    private QueryExpireServiceListTO getToList(List<ServiceExpireDO> serviceList) {
        QueryExpireServiceListTO result = new QueryExpireServiceListTO();
        List<ServiceTO> serviceTOS = Lists.newArrayList();
        List<ServiceTO> popUpServiceTOS = Lists.newArrayList();
        if (CollectionUtils.isEmpty(serviceList)) {
            result.setServiceTOs(serviceTOS);
            result.setPopUpServiceTOs(popUpServiceTOS);
            return result;
        }
        for (ServiceExpireDO serviceExpireDO : serviceList) {
            // Negative days are treated as expired and zero as today; for example days -3 on a
            // basic pack is kept and also popped up, while days -3 on a non-basic pack is skipped
            // below.
            long days = MaketDateUtils.getDays(serviceExpireDO.getEndDate());
            // 已过期的非基础服务不返回
            if (days < 0L && ServicePackTypeEnum.BASIC.getCode() != serviceExpireDO.getServicePackType()) {
                continue;
            }
            ServiceTO serviceTO = new ServiceTO();
            serviceTO.setId(serviceExpireDO.getId());
            serviceTO.setServiceId(serviceExpireDO.getServiceId());
            serviceTO.setServiceName(serviceExpireDO.getServiceName());
            serviceTO.setServicePackType(serviceExpireDO.getServicePackType());
            serviceTO.setServiceType(serviceExpireDO.getServiceType());
            serviceTO.setStartDate(serviceExpireDO.getStartDate());
            serviceTO.setEndDate(serviceExpireDO.getEndDate());
            serviceTO.setExpireBeforeRemindDays(serviceExpireDO.getExpireBeforeRemindDays());
            serviceTO.setExpireAfterRemindDays(serviceExpireDO.getExpireAfterRemindDays());
            // Text is built before the pop-up check, so a pop-up entry carries the expired-basic
            // text.
            serviceTO.setOperationText(getOperationText(serviceExpireDO.getServicePackType(), days, serviceExpireDO.getServiceName()));
            serviceTOS.add(serviceTO);
            // 已过期的基础服务添加到弹窗服务列表中
            if (days < 0L && ServicePackTypeEnum.BASIC.getCode() == serviceExpireDO.getServicePackType()) {
                popUpServiceTOS.add(serviceTO);
            }
        }
        result.setServiceTOs(serviceTOS);
        result.setPopUpServiceTOs(popUpServiceTOS);
        return result;
    }


    /**
     * 根据服务包类型和剩余天数生成到期提示文案
     */
    private String getOperationText(int servicePackType, long days, String serviceName) {
        String text;
        if (ServicePackTypeEnum.BASIC.getCode() == servicePackType && days > 0L) {
            //剩余天数>0 且为基础服务：当前店铺还有${days}天到期，请联系销售人员购买
            text = ExpireServiceConstant.BASIC_WILL_EXPIRE_TEXT;
        } else if (ServicePackTypeEnum.BASIC.getCode() == servicePackType && days == 0L) {
            //剩余天数=0 且为基础服务：当前店铺今天即将到期，请联系销售人员购买
            text = ExpireServiceConstant.BASIC_TODAY_EXPIRE_TEXT;
        } else if (ServicePackTypeEnum.BASIC.getCode() == servicePackType && days < 0L) {
            //剩余天数<0 且为基础服务：当前店铺已到期，您可继续查看历史数据。如需使用请联系销售人员购买
            text = ExpireServiceConstant.BASIC_EXPIRED_TEXT;
        } else if (ServicePackTypeEnum.BASIC.getCode() != servicePackType && days > 0L) {
            //剩余天数>0 且不为基础服务：${serviceName}还有${days}天到期，请联系销售人员购买
            text = ExpireServiceConstant.SINGLE_WILL_EXPIRE_TEXT;
        } else {
            //剩余天数=0 且不为基础服务：${serviceName}今天即将到期，请联系销售人员购买
            text = ExpireServiceConstant.SINGLE_TODAY_EXPIRE_TEXT;
        }
        // Keys match the ${serviceName} and ${days} placeholders; for example a basic pack with
        // days 5 gets BASIC_WILL_EXPIRE_TEXT with days set to "5".
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("serviceName", serviceName);
        paramsMap.put("days", String.valueOf(days));

        text = MarketStringUtil.getContext(text, paramsMap);
        return text;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
