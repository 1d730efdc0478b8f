/*
 * Forwards IOrderProvider save callbacks to CfnOrderOperator.markCallTime with a fixed voice flag.
 * This stamps the order's call time and returns true only when no broadcast will run.
 */
package com.sankuai.ng.business.callnumber;

import com.sankuai.ng.business.callnumber.bean.CNOrder;
import com.sankuai.ng.business.callnumber.provider.OrderSaveCallback;

class VoiceAwareOrderCallback implements OrderSaveCallback {
    private final boolean voiceEnabled;

    public VoiceAwareOrderCallback(boolean voiceEnabled) {
        this.voiceEnabled = voiceEnabled;
    }

    @Override
    public boolean onSave(CNOrder cnOrder, boolean isClickToTake) {
        return CfnOrderOperator.markCallTime(voiceEnabled, cnOrder, isClickToTake);
    }
}
