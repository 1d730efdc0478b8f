/*
 * Adapts the service layer's LogPrinter to LoganLogger. print adds a service suffix to the tag,
 * appends the stack trace when a throwable is given, and maps the integer priority to a
 * LoganLogger level.
 */
package com.sankuai.erp.waiter.loganlog;

import android.text.TextUtils;
import android.util.Log;

import com.sankuai.erp.base.service.utils.log.LogPrinter;
import com.sankuai.erp.standard.logan.LoganLogger;

public class ServiceLogger extends LogPrinter {
    public ServiceLogger(){
    }

    @Override
    public void print(int priority, String tag, String message, Throwable throwable) {
        // Tag "Order" becomes "Order-service-elog"; a null or empty tag becomes "service-elog".
        String finalTag = TextUtils.isEmpty(tag) ? "service-elog" : tag+"-service-elog";
        // Priorities 0 to 4 map to verbose, debug, info, warn and error, and 5 maps to debug. Any
        // other value matches no case, so nothing is written.
        switch (priority){
            case 0:
                if(throwable != null){
                    // The trace follows a newline, the word "trace：" and another newline, so it
                    // sits on its own lines below the message.
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.verbose(finalTag,message);
                break;
            case 1:
                if(throwable != null){
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.debug(finalTag,message);
                break;
            case 2:
                if(throwable != null){
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.info(finalTag,message);
                break;
            case 3:
                if(throwable != null){
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.warn(finalTag,message);
                break;
            case 4:
                if(throwable != null){
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.error(finalTag,message);
                break;
            case 5:
                if(throwable != null){
                    message += "\ntrace：\n"+Log.getStackTraceString(throwable);
                }
                LoganLogger.debug(finalTag,message);
                break;
        }
    }
}
