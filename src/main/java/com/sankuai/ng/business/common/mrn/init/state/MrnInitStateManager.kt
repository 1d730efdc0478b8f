/*
 * Persists the SDK init state as the enum's name in a preference store chosen by merchant number,
 * so each merchant keeps its own state. Reads are gated by the remote switch: while it is off,
 * getInitState reports UN_INIT and isInitSuccess returns false, whatever value is stored.
 * MrnBaseInit writes the state and other code queries it.
 */
package com.sankuai.ng.business.common.mrn.init.state

import com.sankuai.ng.business.common.horn.HornConfigCenter
import com.sankuai.ng.business.common.mrnbridge.info.init.MrnInitStateEnum
import com.sankuai.ng.common.info.ShopInfoManager
import com.sankuai.ng.common.log.Logger2
import com.sankuai.ng.common.preference.Preference2
import com.sankuai.ng.common.preference.PreferenceFactory

object MrnInitStateManager {
    private const val TAG = "MrnInitStateManager"
    private const val EMPTY_PREFIX = ""

    private const val KEY_INIT_STATE = "mrn_init_state"

    /**
     * A null or empty merchant number falls back to the store named "0", so every such case shares
     * one state.
     */
    fun getMerchantPreference(): Preference2? {
        val merchantNo = ShopInfoManager.getInstance().merchantNo
        if (merchantNo.isNullOrEmpty()) {
            Logger2.warn(TAG, "getMerchantPreference:merchantNo为空")
            return PreferenceFactory.getInstance().getPreference(EMPTY_PREFIX + "0")
        }
        return PreferenceFactory.getInstance().getPreference(EMPTY_PREFIX + merchantNo)
    }

    /**
     * Synchronized so concurrent writes go one at a time; the reads below take no lock.
     */
    @Synchronized
    fun saveInitState(newState: MrnInitStateEnum) {
        Logger2.info(TAG, "updateSdkInitState：$newState")
        getMerchantPreference()?.put(KEY_INIT_STATE, newState.name)?.commit()
    }

    /**
     * valueOf throws IllegalArgumentException if the stored string is not a MrnInitStateEnum name.
     */
    fun getInitState(): MrnInitStateEnum {
        val state = if (!isMrnSdkInitEnabled()) {
            MrnInitStateEnum.STATE_UN_INIT.name
        } else {
            getMerchantPreference()?.getString(KEY_INIT_STATE, MrnInitStateEnum.STATE_UN_INIT.name)
                ?: MrnInitStateEnum.STATE_UN_INIT.name
        }
        Logger2.info(TAG, "getSdkInitState：$state")
        return MrnInitStateEnum.valueOf(state)
    }

    fun isMrnSdkInitEnabled(): Boolean {
        val enable = HornConfigCenter.getInstance().businessConfig.enableMrnSdkInit
        Logger2.info(TAG, "enableMrnSdkInit:$enable")
        return enable
    }

    /**
     * The switch is checked here and again inside getInitState, so each call logs it twice.
     */
    fun isInitSuccess(): Boolean{
        if(!isMrnSdkInitEnabled()){
            return false
        }
        return getInitState() == MrnInitStateEnum.STATE_INIT_SUCCESS
    }
}
