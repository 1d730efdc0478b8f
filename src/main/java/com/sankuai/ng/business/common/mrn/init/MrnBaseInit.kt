/*
 * Runs a one-time MRN SDK startup that a subclass completes by supplying the environment config,
 * MSI provider, launcher settings, host modules and host services. initialize() first checks the
 * remote switch, then records DOING state and runs the steps in a fixed order, recording SUCCESS
 * or, on any Throwable, UN_INIT through MrnInitStateManager. The launcher setup is split across
 * threads: it is created on the calling thread, configured on the main thread and launched on an
 * io thread. Because of that split, SUCCESS can be saved before the launch ends, and launcher
 * failures are only logged. The companion helpers take the instance explicitly as `that`.
 */
package com.sankuai.ng.business.common.mrn.init

import android.annotation.SuppressLint
import android.app.Application
import com.meituan.android.mrn.config.MRNConfigManager
import com.meituan.android.mrn.config.RuntimeConfig
import com.meituan.android.mrn.config.city.CityConfig
import com.meituan.android.mrn.debug.MRNDebugManager
import com.meituan.android.mrn.engine.MRNEngineHelper
import com.meituan.android.mrn.engine.MRNLauncher
import com.meituan.android.mrn.engine.MRNLauncherFactory
import com.meituan.android.mrn.module.ModuleRegistry
import com.meituan.android.mrn.update.MRNUpdater
import com.meituan.msi.MsiInitializer
import com.meituan.msi.provider.MsiProvider
import com.sankuai.meituan.retrofit2.Converter
import com.sankuai.meituan.retrofit2.raw.RawCall
import com.sankuai.ng.business.common.mrn.init.state.MrnInitStateManager
import com.sankuai.ng.business.common.mrnbridge.BridgeInitializer
import com.sankuai.ng.business.common.mrnbridge.EventModuleRegistrar
import com.sankuai.ng.business.common.mrnbridge.info.init.MrnAppEnvConfig
import com.sankuai.ng.business.common.mrnbridge.info.init.MrnInitStateEnum
import com.sankuai.ng.common.info.ShopInfoManager
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.common.utils.AppContext
import com.sankuai.ng.commonutils.Schedulers
import com.sankuai.ng.commonutils.ToastUtils
import com.sankuai.meituan.serviceloader.ServiceLoader
import io.reactivex.Observable

abstract class MrnBaseInit {

    /**
     * When the switch is off, UN_INIT is saved and no step runs. applyEnvConfig receives the
     * shared MrnAppEnvConfig.config before initDebugComponents and setDebugTag read its isDebug
     * flag.
     */
    fun initialize() {
        if (!MrnInitStateManager.isMrnSdkInitEnabled()) {
            Logger2.debug(getLogTag(), "")
            MrnInitStateManager.saveInitState(MrnInitStateEnum.STATE_UN_INIT)
            return
        }
        Logger2.info(getLogTag(), "")
        // A Throwable from any step skips every later step and resets the state to UN_INIT, so a
        // half-finished run is never reported as success.
        try {
            MrnInitStateManager.saveInitState(MrnInitStateEnum.STATE_INIT_DOING)
            applyEnvConfig(MrnAppEnvConfig.config)
            initServiceLoader()
            initMsi()
            initDebugComponents()
            initMrnConfig()
            initReactLauncher()
            initHostModules()
            initBridges()
            initHostServices()
            setDebugTag("")
            // This only means every step returned; the launcher's launch() is still pending on the
            // io scheduler, and its errors never reach this state.
            MrnInitStateManager.saveInitState(MrnInitStateEnum.STATE_INIT_SUCCESS)
            Logger2.info(getLogTag(), "")
        } catch (throwable: Throwable) {
            setDebugTag("")
            MrnInitStateManager.saveInitState(MrnInitStateEnum.STATE_UN_INIT)
            Logger2.error(getLogTag(), "", throwable)
        }
    }


    /**
     * The context is set before loading; load errors go to the callback and are logged rather than
     * thrown, so they do not abort initialize().
     */
    private fun initServiceLoader() {
        ServiceLoader.setContext(AppContext.getInstance())
        ServiceLoader.loadServices(
            AppContext.getInstance(),
            { throwable -> logServiceLoaderError(this@MrnBaseInit, throwable) }
        )
    }

    protected open fun getLogTag(): String = "MrnBaseInit"

    protected abstract fun applyEnvConfig(mrnAppEnvConfig: MrnAppEnvConfig)

    protected abstract fun getMsiProvider(): MsiProvider

    private fun initMsi() {
        MsiInitializer.init(AppContext.getInstance(), getMsiProvider())
    }

    /**
     * When isDebug is false, the debug manager, updater and engine helper are not initialised at
     * all.
     */
    private fun initDebugComponents() {
        Logger2.info(getLogTag(), "initDebugComponents:isDebug=${MrnAppEnvConfig.config.isDebug}")
        if (!MrnAppEnvConfig.config.isDebug) {
            return
        }
        MRNDebugManager.init(AppContext.getInstance(), MrnAppEnvConfig.config.isDebug)
        MRNDebugManager.setDebug(MrnAppEnvConfig.config.isDebug)
        MRNUpdater.init(AppContext.getInstance())
        MRNEngineHelper.init(AppContext.getInstance())
    }

    /**
     * The lambda runs whenever the config manager asks for params, so it reads the merchant number
     * current at that time, not the one present at startup.
     */
    private fun initMrnConfig() {
        MRNConfigManager.getInstance().setParamsProvider { getStoresParams() }
    }

    @SuppressLint("CheckResult")
    private fun initReactLauncher() {
        // With no subscribeOn, the map step runs synchronously on the thread that calls
        // initialize(). Any exception from create, configure or launch reaches
        // logReactLauncherError instead of initialize's catch block.
        Observable.just(1)
            .map { createLauncher(this@MrnBaseInit, it) }
            .observeOn(Schedulers.main())
            .doOnNext { configureLauncher(this@MrnBaseInit, it) }
            .observeOn(io.reactivex.schedulers.Schedulers.io())
            .subscribe(
                { startReactLauncher(this@MrnBaseInit, it) },
                { logReactLauncherError(this@MrnBaseInit, it) }
            )
    }

    protected abstract fun getRuntimeConfig(): RuntimeConfig

    protected abstract fun getCityConfig(): CityConfig

    protected abstract fun getCallFactory(): RawCall.Factory

    protected abstract fun getConverterFactory(): Converter.Factory

    protected abstract fun getModuleRegistry(): ModuleRegistry

    protected abstract fun initHostModules()

    /**
     * Subclasses that override this replace both registrations unless they call super.
     */
    protected open fun initBridges() {
        EventModuleRegistrar.instance.register()
        BridgeInitializer.instance.init()
    }

    protected abstract fun initHostServices()

    private fun setDebugTag(string: String) {
        if (MrnAppEnvConfig.config.isDebug) {
            ToastUtils.show(string)
        }
    }


    companion object {

        /**
         * Single-entry map; the value is whatever merchantNo holds when the provider is called.
         */
        internal fun getStoresParams() =
            mapOf("stores" to ShopInfoManager.getInstance().merchantNo)

        /**
         * The cast requires AppContext's instance to be an Application; a ClassCastException here
         * goes through the Rx chain to logReactLauncherError.
         */
        internal fun createLauncher(that: MrnBaseInit, it: Int) =
            MRNLauncherFactory.create(AppContext.getInstance() as Application).setRuntimeConfig(that.getRuntimeConfig())
                .setCityConfig(that.getCityConfig())

        internal fun configureLauncher(that: MrnBaseInit, mrnLauncher: MRNLauncher) {
            mrnLauncher.setCallFactory(that.getCallFactory())
                .setConverterFactory(that.getConverterFactory())
        }

        /**
         * The module registry is attached last, immediately before launch, on the io thread.
         */
        internal fun startReactLauncher(that: MrnBaseInit, mrnLauncher: MRNLauncher) {
            mrnLauncher.setModuleRegistry(that.getModuleRegistry()).launch()
            Logger2.info(that.getLogTag(), "initReactLauncher done")
        }

        internal fun logReactLauncherError(that: MrnBaseInit, throwable: Throwable) {
            Logger2.error(that.getLogTag(), "initReactLauncher", throwable)
        }

        internal fun logServiceLoaderError(that: MrnBaseInit, throwable: Throwable) {
            Logger2.error(
                that.getLogTag(),
                "onInit:ServiceLoader 初始化异常",
                throwable
            )
        }

    }
}
