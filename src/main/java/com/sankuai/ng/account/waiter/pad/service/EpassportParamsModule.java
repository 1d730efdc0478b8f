/*
 * Registered as the IEpassportParamsModule service under epassport_params. Each parameter query is
 * answered by a single PadEpassportConfig created in the constructor, except getVersion, which
 * always returns the constant "2".
 */
package com.sankuai.ng.account.waiter.pad.service;

import com.sankuai.ng.account.common.interfaces.IEpassportParamsModule;
import com.sankuai.ng.account.waiter.pad.epassport.PadEpassportConfig;
import com.sankuai.ng.common.log.Logger2;
import com.sankuai.ng.common.service.annotation.ServiceInterface;

@ServiceInterface(interfaceClass = IEpassportParamsModule.class, key = "epassport_params")
public class EpassportParamsModule implements IEpassportParamsModule {


    private PadEpassportConfig epassportHelper;

    private static final int APP_TYPE = 17;

    private static final int CHANNEL = 0;

    /**
     * Every getter reads from this one config instance, so it is created once, here.
     */
    public EpassportParamsModule(){
        epassportHelper = new PadEpassportConfig();
    }

    @Override
    public String getAppKey() {
        return epassportHelper.getAppKey();
    }

    @Override
    public String getAppSecret() {
        return epassportHelper.getAppSecret();
    }

    @Override
    public int getAppId() {
        return epassportHelper.getAppId();
    }

    @Override
    public int getPlatform() {
        return epassportHelper.getPlatform();
    }

    @Override
    public String getVersion() {
        return "2";
    }

    @Override
    public String getUUID() {
        // Starts empty, so when PadEpassportConfig.getUUID throws, the exception is logged and the
        // empty string is returned instead of the exception propagating.
        String uuid = "";
        try{
            uuid = epassportHelper.getUUID();
        }catch (Exception e){
            Logger2.e("EpassportParamsModule", "getUUID ",e);
        }

        return uuid;
    }
}
