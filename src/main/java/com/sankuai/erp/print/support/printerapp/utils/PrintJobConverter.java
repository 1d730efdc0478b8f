/*
 * Copies a PrintJobWrapper into three shapes used to hand a job on: a PrintJobTO, a NewPrintJobTO
 * that wraps that PrintJobTO plus three flags, and a PrintJobParameter that carries the print
 * bytes as Base64 text. Each method returns null for a null wrapper and otherwise builds a fresh
 * object field by field. When the wrapper has no source, the app context's package name is used
 * instead. If no context is available either, setSource is never called.
 */
package com.sankuai.erp.print.support.printerapp.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.sankuai.data.request.PrintJobParameter;
import com.sankuai.erp.core.bean.PrintJobWrapper;
import com.sankuai.erp.print.aidl.NewPrintJobTO;
import com.sankuai.erp.print.aidl.PrintJobTO;
import com.sankuai.erp.print.v2.AndroidEnvironment;

public class PrintJobConverter {

    /**
     * PrintJobWrapper 转 PrintJobTO
     */
    public static PrintJobTO toPrintJobTO(PrintJobWrapper wrapper) {
        PrintJobTO jobTO = null;
        if (wrapper != null) {
            jobTO = new PrintJobTO();
            jobTO.setPuid(wrapper.getPuid());
            jobTO.setJobId(wrapper.getJobId());
            jobTO.setBizz(wrapper.isBizz());
            jobTO.setPrintData(wrapper.getPrintData());
            // A null or empty source falls back to the running app's package name. For example, a
            // wrapper with source "" gets this app's package, while a non-empty source is copied
            // unchanged.
            if (TextUtils.isEmpty(wrapper.getSource())) {
                Context context = AndroidEnvironment.getAppContext();
                if (context != null) {
                    jobTO.setSource(context.getPackageName());
                }
            } else {
                jobTO.setSource(wrapper.getSource());
            }
            jobTO.setTemplatetData(wrapper.getTemplate());
            // The job type is passed on as its code, not as the enum value.
            jobTO.setType(wrapper.getType().getCode());
            jobTO.setWidth(wrapper.getWidth());
        }
        return jobTO;
    }

    /**
     * PrintJobWrapper 转 NewPrintJobTO
     */
    public static NewPrintJobTO toNewPrintJobTO(PrintJobWrapper wrapper) {
        NewPrintJobTO newRequestVo = null;
        if (wrapper != null) {
            newRequestVo = new NewPrintJobTO();
            // The embedded job comes from toPrintJobTO, so the source fallback and field copying
            // are shared, not written out again here.
            newRequestVo.setPrintJob(toPrintJobTO(wrapper));
            newRequestVo.setContainsInstructions(wrapper.isContainsInstructions());
            newRequestVo.setBitmap(wrapper.isBitmap());
            newRequestVo.setOpenBox(wrapper.isOpenBox());
        }
        return newRequestVo;
    }

    /**
     * PrintJobWrapper 转 PrintJobParameter
     */
    public static PrintJobParameter toPrintJobParameter(PrintJobWrapper wrapper) {
        PrintJobParameter para = null;
        if (wrapper != null) {
            para = new PrintJobParameter();
            para.setBizz(wrapper.isBizz());
            para.setJobId(wrapper.getJobId());
            para.setJobType(wrapper.getType().getCode());
            // Encoding runs only when there are bytes; with null print data setEncodingData is
            // never called. The TimeTracer begin and end calls use the same "encoding_data" key,
            // so only the Base64 step is timed and it is labelled with this job id.
            if (wrapper.getPrintData() != null) {
                TimeTracer.begin("encoding_data");
                // With Base64.DEFAULT the encoded text contains line breaks, so a large job is not
                // sent as a single line.
                para.setEncodingData(Base64.encodeToString(wrapper.getPrintData(), Base64.DEFAULT));
                TimeTracer.end("encoding_data", "数据编码:jobd=" + wrapper.getJobId());
            }
            para.setTemplate(wrapper.getTemplate());
            para.setPuid(wrapper.getPuid());
            para.setBitmap(wrapper.isBitmap());
            // Same source fallback as in toPrintJobTO: an empty source becomes the app package
            // name when a context exists.
            if (TextUtils.isEmpty(wrapper.getSource())) {
                Context context = AndroidEnvironment.getAppContext();
                if (context != null) {
                    para.setSource(context.getPackageName());
                }
            } else {
                para.setSource(wrapper.getSource());
            }
            para.setContainsInstructions(wrapper.isContainsInstructions());
            para.setOpenBox(wrapper.isOpenBox());
        }
        return para;
    }

}
