/*
 * Sets up Horn, the remote configuration library, and keeps the shared config objects that the
 * rest of the app reads. init must run first: it initializes Horn, enables debug outside prod or
 * stage, and applies any cached JSON straight away. refresh then registers listeners with
 * merchant, user, version and device parameters so that newer values come from the network. Cached
 * and network data both pass through ConfigChangeListener, which parses the JSON into a new object
 * of the same class and inflates it into the shared instance.
 */
package com.sankuai.ng.business.common.horn;

import android.content.Context;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.sharkpush.HornSharkPush;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushProvider;
import com.meituan.android.common.horn.extra.uuid.HornUuid;
import com.meituan.android.common.horn.extra.uuid.UuidProvider;
import com.sankuai.ng.business.common.util.DeviceEnvUtil;
import com.sankuai.ng.common.info.AppInfo;
import com.sankuai.ng.common.info.ShopInfoManager;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.commonutils.JsonUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Horn 配置中心
 */
public final class HornConfigCenter {
	
	private static final String TAG = "HornConfigCenter";
	
	/**
	 * Eagerly created singleton. The public config fields are final, so their object identity
	 * never changes and only their field values do.
	 */
	private static final HornConfigCenter INSTANCE = new HornConfigCenter();
	
	public final BusinessConfig businessConfig = new BusinessConfig();

	public final AbTestConfig abTestConfig = new AbTestConfig();

	public final MrnFmpAndroidNgWaiterConfig mrnFmpAndroidNgWaiterConfig = new MrnFmpAndroidNgWaiterConfig();

	private HornConfigCenter() {}
	
	public static HornConfigCenter getInstance() {
		return INSTANCE;
	}
	
	/**
	 * 初始化配置中心
	 */
	public void init(Context context) {
		
		// Horn.init receives a HornConfiguration whose providers come from HornUuid and
		// HornSharkPush.
		Horn.init(context, new HornConfiguration() {
			@Override
			public UuidProvider uuidProvider() {
				return HornUuid.getInstance().provider();
			}
			
			@Override
			public SharkPushProvider sharkPushProvider() {
				return HornSharkPush.getInstance().provider();
			}
		});
		
		// Debug is on only when DeviceEnvUtil.isProdOrStage() returns false. The calls below set
		// the same flag for each config name.
		Horn.debug(context, !DeviceEnvUtil.isProdOrStage());

		Horn.debug(context, businessConfig.name(), !DeviceEnvUtil.isProdOrStage());
		Horn.debug(context, abTestConfig.name(), !DeviceEnvUtil.isProdOrStage());
		Horn.debug(context, mrnFmpAndroidNgWaiterConfig.name(), !DeviceEnvUtil.isProdOrStage());
		
		// Applies the cached JSON synchronously, after Horn.init, so callers get the last known
		// values before any network response. The listener here is used once and not registered.
		new ConfigChangeListener(businessConfig, true)
				.onChanged(true, Horn.accessCache(businessConfig.name()));
		new ConfigChangeListener(abTestConfig, true)
				.onChanged(true, Horn.accessCache(abTestConfig.name()));
		new ConfigChangeListener(mrnFmpAndroidNgWaiterConfig, true)
				.onChanged(true, Horn.accessCache(mrnFmpAndroidNgWaiterConfig.name()));
		
		Logger2.info(TAG, "init");
	}
	
	/**
	 * 刷新
	 */
	public void refresh(Context context) {
		// One parameter map is built and shared by all registrations, so all configs are
		// requested with the same identity.
		final Map<String, Object> params = buildRefreshParams(context);
		
		// A new listener with fromCache false is created on every refresh call. It only changes
		// the source that is logged.
		Horn.register(businessConfig.name(), new ConfigChangeListener(businessConfig, false), params);
		Horn.register(abTestConfig.name(), new ConfigChangeListener(abTestConfig, false), params);
		Horn.register(mrnFmpAndroidNgWaiterConfig.name(),
				new ConfigChangeListener(mrnFmpAndroidNgWaiterConfig, false), params);
		
		Logger2.info(TAG, String.format("refresh with: %s", params));
	}
	
	private Map<String, Object> buildRefreshParams(Context context) {
		Map<String, Object> map = new HashMap<>();
		map.put("rms_merchant",   ShopInfoManager.getInstance().getMerchantId());
		map.put("rms_username",   ShopInfoManager.getInstance().getUserName());
		map.put("rms_version",    AppInfo.versionName);
		map.put("rms_mac",        AppInfo.macAddress);
		map.put("rms_android_id", DeviceEnvUtil.getAndroidId(context));
		// The tenant id is the only value turned into a String here. The other values go into the
		// map as returned, and HashMap accepts null.
		map.put("tenant_id",      String.valueOf(ShopInfoManager.getInstance().getTenantId()));
		return map;
	}
	
	private static class ConfigChangeListener implements HornCallback {
		
		private final HornConfig config;
		private final boolean fromCache;
		
		ConfigChangeListener(HornConfig config, boolean fromCache) {
			this.config = config;
			this.fromCache = fromCache;
		}
		
		@Override
		public void onChanged(boolean available, String configJson) {
			
			if (!available) {
				Logger2.e(TAG, String.format("Horn config: %s onChanged not available", config.name()));
				return;
			}
			Logger2.info(TAG, String.format("%s from %s, config: %s",
					config.name(), (fromCache ? "cache" : "network"), configJson));
			
			HornConfig newConfig = null;
			try {
				// getClass gives the runtime class, so a BusinessConfig parses to a BusinessConfig
				// and inflate's instanceof check passes.
				newConfig = JsonUtils.fromJson(configJson, config.getClass());
			} catch (Exception e) {
				Logger2.e(TAG, "Config parsed failed", e);
			}
			// A failed or null parse returns before inflate, so invalid JSON keeps the previous
			// values.
			if (newConfig == null) return;
			config.inflate(newConfig);
		}
	}

}
