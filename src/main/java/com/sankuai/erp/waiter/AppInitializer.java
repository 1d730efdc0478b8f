/*
 * Describes start-up work for each process as a graph of init tasks handed to ProcessInitializer.
 * getProcessDescription classifies the running process from the stored context. getMainTasks
 * builds the group for the main process, and getSubProcessTasks supplies an empty one. In
 * getMainTasks every task object is created first, then dependency edges are wired between them,
 * then each is registered as primary or secondary in a single InitTaskGroup. WaiterApplication
 * builds this class with the application context, and the splash screen builds it with the
 * activity.
 */
package com.sankuai.erp.waiter;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.erp.waiter.init.AccountInit;
import com.sankuai.erp.waiter.init.AppInitTask;
import com.sankuai.erp.waiter.init.BaseConfigInit;
import com.sankuai.erp.waiter.init.CalculateInit;
import com.sankuai.erp.waiter.init.CalculatorInit;
import com.sankuai.erp.waiter.init.CatInit;
import com.sankuai.erp.waiter.init.ChannelInit;
import com.sankuai.erp.waiter.init.CheckUpdateInitializer;
import com.sankuai.erp.waiter.init.CrashInitializer;
import com.sankuai.erp.waiter.init.CrashReportAppIdInit;
import com.sankuai.erp.waiter.init.DeviceDiscoverInitializer;
import com.sankuai.erp.waiter.init.DeviceSdkInitializer;
import com.sankuai.erp.waiter.init.DiskFullEventInitializer;
import com.sankuai.erp.waiter.init.EnvInitializer;
import com.sankuai.erp.waiter.init.FingerInitializer;
import com.sankuai.erp.waiter.init.ForeBackgroundInitializer;
import com.sankuai.erp.waiter.init.GroupPurchaseSdkInitializer;
import com.sankuai.erp.waiter.init.HornInitTask;
import com.sankuai.erp.waiter.init.HostInitializer;
import com.sankuai.erp.waiter.init.JarvisInitTask;
import com.sankuai.erp.waiter.init.LogHelperInit;
import com.sankuai.erp.waiter.init.LogInitTask;
import com.sankuai.erp.waiter.init.LoginInitTask;
import com.sankuai.erp.waiter.init.MTLiteCacheInitTask;
import com.sankuai.erp.waiter.init.MetricsInit;
import com.sankuai.erp.waiter.init.MobileWidgetInit;
import com.sankuai.erp.waiter.init.MonitorInit;
import com.sankuai.erp.waiter.init.NetWorkInit;
import com.sankuai.erp.waiter.init.OptSettingInit;
import com.sankuai.erp.waiter.init.OrderTakingInit;
import com.sankuai.erp.waiter.init.PermissionInit;
import com.sankuai.erp.waiter.init.PlatformInit;
import com.sankuai.erp.waiter.init.PreferenceInit;
import com.sankuai.erp.waiter.init.PrintInit;
import com.sankuai.erp.waiter.init.RefundOrderFailInit;
import com.sankuai.erp.waiter.init.RobustInit;
import com.sankuai.erp.waiter.init.RxInit;
import com.sankuai.erp.waiter.init.SaaSControlInit;
import com.sankuai.erp.waiter.init.ServiceManagerInit;
import com.sankuai.erp.waiter.init.SharkInit;
import com.sankuai.erp.waiter.init.ShoppingCartInit;
import com.sankuai.erp.waiter.init.SnifferInit;
import com.sankuai.erp.waiter.init.SocketInit;
import com.sankuai.erp.waiter.init.StatisticsInit;
import com.sankuai.erp.waiter.init.TableLockEventInit;
import com.sankuai.erp.waiter.init.ThirdMemberEventInit;
import com.sankuai.erp.waiter.init.TimeInit;
import com.sankuai.erp.waiter.init.ToastInit;
import com.sankuai.erp.waiter.init.TtsInit;
import com.sankuai.erp.waiter.init.UserCenterInit;
import com.sankuai.erp.waiter.init.UuidInit;
import com.sankuai.erp.waiter.init.WmRouterInit;
import com.sankuai.erp.waiter.init.kmp.KmpInitializer;
import com.sankuai.erp.waiter.init.mrn.MrnModuleInit;
import com.sankuai.ng.common.init.InitTaskGroup;
import com.sankuai.ng.common.init.ProcessDescription;
import com.sankuai.ng.common.init.ProcessInitializer;
import com.sankuai.ng.common.utils.ProcessUtils;

public class AppInitializer extends ProcessInitializer {
    /**
     * When PatchProxy finds a patch for a method here, the patched code runs and the method's own
     * body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once by the constructor and read only by getProcessDescription; depending on the caller
     * it holds either the Application or the splash Activity.
     */
    public Context context;

    public AppInitializer(Context context) {
        this.context = context;
    }

    @Override
    public ProcessDescription getProcessDescription() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The checks run in order: the main process first, then a process whose name matches
        // ":pushservice", and anything else is OTHER. For example, the push service process gets
        // PUSH because it is not the main process.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbb7cc49ec3d1d7f5970abc759e222a9", 4611686018427387904L) ? (ProcessDescription) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbb7cc49ec3d1d7f5970abc759e222a9") : ProcessUtils.isMainProcess(this.context) ? ProcessDescription.MAIN : ProcessUtils.isProcess(this.context, ":pushservice") ? ProcessDescription.PUSH : ProcessDescription.OTHER;
    }

    @Override
    public InitTaskGroup getMainTasks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "522aa3414134c7de63fe05d0a3111d54", 4611686018427387904L)) {
            return (InitTaskGroup) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "522aa3414134c7de63fe05d0a3111d54");
        }
        // Each task exists as one instance that is shared by the dependency wiring and the
        // registration below, so an edge and a registration always refer to the same object.
        InitTaskGroup initDescriptor = new InitTaskGroup();
        JarvisInitTask jarvisInitTask = new JarvisInitTask();
        BaseConfigInit baseConfigInit = new BaseConfigInit();
        LogInitTask logInitTask = new LogInitTask();
        AppInitTask appInitTask = new AppInitTask();
        RxInit rxInit = new RxInit();
        UuidInit uuidInit = new UuidInit();
        CrashInitializer crashInitializer = new CrashInitializer();
        EnvInitializer envInitializer = new EnvInitializer();
        ForeBackgroundInitializer foreBackgroundInitializer = new ForeBackgroundInitializer();
        CatInit catInit = new CatInit();
        SharkInit sharkInit = new SharkInit();
        NetWorkInit netWorkInit = new NetWorkInit();
        ServiceManagerInit serviceManagerInit = new ServiceManagerInit();
        StatisticsInit statisticsInit = new StatisticsInit();
        MTLiteCacheInitTask mTLiteCacheInitTask = new MTLiteCacheInitTask();
        ChannelInit channelInit = new ChannelInit();
        UserCenterInit userCenterInit = new UserCenterInit();
        PreferenceInit preferenceInit = new PreferenceInit();
        DeviceSdkInitializer deviceSdkInitializer = new DeviceSdkInitializer();
        CrashReportAppIdInit crashReportAppIdInit = new CrashReportAppIdInit();
        RobustInit robustInit = new RobustInit();
        MetricsInit metricsInit = new MetricsInit();
        SnifferInit snifferInit = new SnifferInit();
        HornInitTask hornInitTask = new HornInitTask();
        MonitorInit monitorInit = new MonitorInit();
        WmRouterInit wmRouterInit = new WmRouterInit();
        TimeInit timeInit = new TimeInit();
        ToastInit toastInit = new ToastInit();
        LogHelperInit logHelperInit = new LogHelperInit();
        MobileWidgetInit mobileWidgetInit = new MobileWidgetInit();
        LoginInitTask loginInitTask = new LoginInitTask();
        KmpInitializer kmpInitializer = new KmpInitializer();
        DeviceDiscoverInitializer deviceDiscoverInitializer = new DeviceDiscoverInitializer();
        SocketInit socketInit = new SocketInit();
        GroupPurchaseSdkInitializer groupPurchaseSdkInitializer = new GroupPurchaseSdkInitializer();
        AccountInit accountInit = new AccountInit();
        OrderTakingInit orderTakingInit = new OrderTakingInit();
        PrintInit printInit = new PrintInit();
        HostInitializer hostInitializer = new HostInitializer();
        OptSettingInit optSettingInit = new OptSettingInit();
        final ShoppingCartInit shoppingCartInit = new ShoppingCartInit();
        CheckUpdateInitializer checkUpdateInitializer = new CheckUpdateInitializer();
        CalculateInit calculateInit = new CalculateInit();
        PermissionInit permissionInit = new PermissionInit();
        SaaSControlInit saaSControlInit = new SaaSControlInit();
        TableLockEventInit tableLockEventInit = new TableLockEventInit();
        RefundOrderFailInit refundOrderFailInit = new RefundOrderFailInit();
        ThirdMemberEventInit thirdMemberEventInit = new ThirdMemberEventInit();
        FingerInitializer fingerInitializer = new FingerInitializer();
        DiskFullEventInitializer diskFullEventInitializer = new DiskFullEventInitializer();
        PlatformInit platformInit = new PlatformInit();
        TtsInit ttsInit = new TtsInit();
        CalculatorInit calculatorInit = new CalculatorInit();
        MrnModuleInit mrnModuleInit = new MrnModuleInit();
        // dependencies between init tasks
        userCenterInit.addDependency(mrnModuleInit);
        sharkInit.addDependency(mrnModuleInit);
        baseConfigInit.addDependency(mrnModuleInit);
        userCenterInit.addDependency(mrnModuleInit);
        netWorkInit.addDependency(mrnModuleInit);
        envInitializer.addDependency(mrnModuleInit);
        logInitTask.addDependency(mrnModuleInit);
        timeInit.addDependency(mrnModuleInit);
        // socketInit depends on orderTakingInit; both are registered as secondary tasks.
        socketInit.addDependency(orderTakingInit);
        // Chain example: preferenceInit needs logInitTask, which needs rxInit. baseConfigInit
        // needs both preferenceInit and logInitTask, so it is tied to rxInit two steps away.
        preferenceInit.addDependency(logInitTask);
        logInitTask.addDependency(rxInit);
        appInitTask.addDependency(logInitTask);
        // baseConfigInit collects the most dependencies: besides mrnModuleInit it waits on the
        // fourteen tasks listed here. Some of them, such as preferenceInit, monitorInit,
        // hornInitTask, statisticsInit and mTLiteCacheInitTask, are secondary, so this primary
        // task has secondary tasks among its prerequisites.
        baseConfigInit.addDependency(logInitTask);
        baseConfigInit.addDependency(catInit);
        baseConfigInit.addDependency(sharkInit);
        baseConfigInit.addDependency(netWorkInit);
        baseConfigInit.addDependency(statisticsInit);
        baseConfigInit.addDependency(mTLiteCacheInitTask);
        baseConfigInit.addDependency(userCenterInit);
        baseConfigInit.addDependency(preferenceInit);
        baseConfigInit.addDependency(deviceSdkInitializer);
        baseConfigInit.addDependency(metricsInit);
        baseConfigInit.addDependency(snifferInit);
        baseConfigInit.addDependency(hornInitTask);
        baseConfigInit.addDependency(monitorInit);
        baseConfigInit.addDependency(logHelperInit);

        // userCenterInit is itself a dependency of baseConfigInit, so these edges lengthen
        // baseConfigInit's chain. For example, baseConfigInit depends on userCenterInit, which
        // depends on statisticsInit, which depends on monitorInit: three edges deep.
        userCenterInit.addDependency(logInitTask);
        userCenterInit.addDependency(statisticsInit);
        userCenterInit.addDependency(hornInitTask);
        userCenterInit.addDependency(monitorInit);
        userCenterInit.addDependency(logHelperInit);

        // sharkInit and envInitializer both depend on netWorkInit, which is also a direct
        // dependency of baseConfigInit, so netWorkInit sits under several branches of the graph.
        sharkInit.addDependency(netWorkInit);
        envInitializer.addDependency(channelInit);
        envInitializer.addDependency(hornInitTask);
        envInitializer.addDependency(netWorkInit);
        envInitializer.addDependency(monitorInit);
        envInitializer.addDependency(logHelperInit);
        // statisticsInit waits on monitorInit and logHelperInit, the same pair that userCenterInit
        // and envInitializer depend on.
        statisticsInit.addDependency(monitorInit);
        statisticsInit.addDependency(logHelperInit);
        // crashReportAppIdInit is registered before robustInit below, so the two are tied by this
        // edge, not by registration order.
        crashReportAppIdInit.addDependency(robustInit);
        // hornInitTask needs metricsInit. The edges as wired form no cycle, and any new edge must
        // keep it that way, because in a cycle no task can go first.
        hornInitTask.addDependency(metricsInit);
        // task registration
        initDescriptor.addPrimaryTask(jarvisInitTask);
        initDescriptor.addPrimaryTask(uuidInit);
        initDescriptor.addPrimaryTask(baseConfigInit);
        initDescriptor.addPrimaryTask(rxInit);
        // Primary and secondary registrations are interleaved, so list position does not show the
        // kind; platformInit and preferenceInit are secondary even though they appear among the
        // primaries.
        initDescriptor.addSecondaryTask(platformInit);
        initDescriptor.addSecondaryTask(preferenceInit);
        initDescriptor.addPrimaryTask(logInitTask);
        initDescriptor.addPrimaryTask(appInitTask);
        initDescriptor.addPrimaryTask(crashInitializer);
        initDescriptor.addPrimaryTask(foreBackgroundInitializer);
        initDescriptor.addPrimaryTask(envInitializer);
        initDescriptor.addPrimaryTask(catInit);
        initDescriptor.addPrimaryTask(sharkInit);
        initDescriptor.addPrimaryTask(netWorkInit);
        initDescriptor.addPrimaryTask(serviceManagerInit);
        initDescriptor.addPrimaryTask(userCenterInit);
        initDescriptor.addPrimaryTask(deviceSdkInitializer);
        initDescriptor.addPrimaryTask(crashReportAppIdInit);
        initDescriptor.addPrimaryTask(robustInit);
        initDescriptor.addPrimaryTask(metricsInit);
        initDescriptor.addPrimaryTask(snifferInit);
        initDescriptor.addPrimaryTask(timeInit);
        initDescriptor.addPrimaryTask(logHelperInit);
        // From monitorInit onward every remaining task is registered as secondary.
        initDescriptor.addSecondaryTask(monitorInit);
        initDescriptor.addSecondaryTask(toastInit);
        initDescriptor.addSecondaryTask(wmRouterInit);
        initDescriptor.addSecondaryTask(hornInitTask);
        initDescriptor.addSecondaryTask(mTLiteCacheInitTask);
        initDescriptor.addSecondaryTask(statisticsInit);
        initDescriptor.addSecondaryTask(channelInit);
        initDescriptor.addSecondaryTask(mobileWidgetInit);
        initDescriptor.addSecondaryTask(loginInitTask);
        initDescriptor.addSecondaryTask(kmpInitializer);
        initDescriptor.addSecondaryTask(deviceDiscoverInitializer);
        initDescriptor.addSecondaryTask(socketInit);
        initDescriptor.addSecondaryTask(groupPurchaseSdkInitializer);
        initDescriptor.addSecondaryTask(accountInit);
        initDescriptor.addSecondaryTask(orderTakingInit);
        initDescriptor.addSecondaryTask(printInit);
        initDescriptor.addSecondaryTask(calculateInit);
        initDescriptor.addSecondaryTask(hostInitializer);
        initDescriptor.addSecondaryTask(optSettingInit);
        initDescriptor.addSecondaryTask(shoppingCartInit);
        initDescriptor.addSecondaryTask(checkUpdateInitializer);
        initDescriptor.addSecondaryTask(permissionInit);
        initDescriptor.addSecondaryTask(calculatorInit);
        initDescriptor.addSecondaryTask(saaSControlInit);
        initDescriptor.addSecondaryTask(tableLockEventInit);
        initDescriptor.addSecondaryTask(refundOrderFailInit);
        initDescriptor.addSecondaryTask(thirdMemberEventInit);
        initDescriptor.addSecondaryTask(fingerInitializer);
        initDescriptor.addSecondaryTask(diskFullEventInitializer);
        initDescriptor.addSecondaryTask(ttsInit);
        // mrnModuleInit is registered last, yet many of the primary tasks above name it as a
        // prerequisite.
        initDescriptor.addSecondaryTask(mrnModuleInit);
        // A new group with new task instances is built on every call, so no task state carries
        // over between calls.
        return initDescriptor;
    }

    /**
     * Returns a new, empty group, so this method supplies no init task at all.
     */
    @Override
    public InitTaskGroup getSubProcessTasks() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c2306425a54262f3a4ad5fed9a33858b", 4611686018427387904L) ? (InitTaskGroup) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c2306425a54262f3a4ad5fed9a33858b") : new InitTaskGroup();
    }
}
