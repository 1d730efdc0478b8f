/*
 * Overridable hooks for a selected SubAccountBean and for sub-account errors, both returning false
 * by default.
 */
package com.meituan.epassport.plugins.callbacks;

import android.support.v4.app.FragmentActivity;

import com.meituan.epassport.libcore.network.bean.SubAccountBean;

public class SubAccountCallback {

    public boolean onSubAccountSelected(FragmentActivity activity,SubAccountBean subAccountBean){
        return false;
    }

    public boolean onSubAccountError(FragmentActivity activity,Throwable throwable){
        return false;
    }
}
