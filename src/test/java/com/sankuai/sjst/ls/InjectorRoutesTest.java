/*
 * Checks that every servlet reachable from the configured routes can be built by the dependency
 * injector. Each Route class named in the app's web routes fills a route map and a template route
 * map. The servlet names from both maps are then built by calling the injector's create_ method
 * for each name, by reflection. Failures are collected instead of thrown, so one run lists every
 * servlet that could not be built.
 */
package com.sankuai.sjst.ls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.sjst.local.server.annotation.Route;
import com.sankuai.sjst.local.server.config.config.AppProperties;
import com.sankuai.sjst.local.server.config.context.HostContext;
import com.sankuai.sjst.local.sever.http.servlet.BaseServlet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * application.yml 所列路由表的每个路径都由依赖注入组件的 create_&lt;servlet名&gt; 建出 servlet，
 * 其控制器、服务与 DAO 按生成的注入器接起（参数顺序与字段类型不符时在此报出）
 */
public class InjectorRoutesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void everyRoutedServletIsBuiltByTheInjector() throws Exception {
        // Points the host file path at the temporary folder before any route or injector code
        // runs.
        HostContext.setFilePath(tmp.getRoot().getAbsolutePath());
        Map<String, String> routeMap = new HashMap<>();
        Map<String, String> templateRouteMap = new HashMap<>();
        for (String routeName : AppProperties.getInstance().getWeb().getRoutes()) {
            ((Route) Class.forName(routeName).newInstance()).decorateRouteMap(routeMap, templateRouteMap, new HashMap());
        }
        // A TreeSet drops duplicate names, so a servlet used by several paths is built once, and
        // keeps failures in name order.
        Set<String> servletNames = new TreeSet<>(routeMap.values());
        servletNames.addAll(templateRouteMap.values());
        // Guards against an empty route list, which would let the loop below pass with nothing
        // checked.
        assertTrue(servletNames.size() > 100);

        Injector injector = InjectorProvider.get();
        List<String> failed = new ArrayList<>();
        for (String servletName : servletNames) {
            try {
                // The method name is create_ plus the servlet name exactly as it appears in the
                // route maps.
                Object servlet = injector.getClass().getMethod("create_" + servletName).invoke(injector);
                assertTrue(servletName, servlet instanceof BaseServlet);
            } catch (ReflectiveOperationException | RuntimeException e) {
                failed.add(servletName + ": " + e);
            }
        }
        // The list of failures is the assertion message, so every broken servlet is named at once.
        assertEquals(failed.toString(), 0, failed.size());
    }
}
