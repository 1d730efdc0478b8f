/*
 * Opens this app's own scan screen through a VIEW intent and reports the result to the caller's
 * MsiContext. scan builds the intent URI from the camera-only flag and checks that an activity in
 * this package resolves it. startScanActivity then adds the allowed code types and starts the
 * screen for a result. The answer arrives in onActivityResult, which turns it into onError or
 * onSuccess. Every step uses the application Context captured in the constructor.
 */
package com.meituan.msi.api.scancode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.meituan.msi.ContextProvider;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ActivityResultCallback;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiContext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * desc 实现识别二维码接口, String[] scanType 为空时默认为[barCode, qrCode]
 */
public class ScanCodeApi implements IMsiApi, ActivityResultCallback
{
    /**
     * The single %d fills albumScanEnable: 1 allows scanning from the photo album and 0 limits
     * scanning to the camera.
     */
    public static final String SCAN_URL_FORMAT = "iapp://www.app.example/scanQRCodeForResult?openAR=0&albumScanEnable=%d&needResult=1";
    final Context appContext;

    public ScanCodeApi()
    {
        this.appContext = ContextProvider.getContext();
    }

    @MsiApiMethod(name = "scanCode", request = ScanCodeApiParam.class, response = ScanCodeApiResponse.class)
    public void scan(ScanCodeApiParam param, final MsiContext context)
    {
        // 创建scanIntent
        Intent scanIntent = new Intent(Intent.ACTION_VIEW);
        // 设置包名
        scanIntent.setPackage(appContext.getPackageName());
        // 相册开关
        boolean onlyFromCamera = param.onlyFromCamera;
        // Locale.ENGLISH keeps the digit ASCII. For example, onlyFromCamera true yields
        // albumScanEnable=0.
        scanIntent.setData(Uri.parse(String.format(Locale.ENGLISH, SCAN_URL_FORMAT, onlyFromCamera ? 0 : 1)));

        PackageManager packageManager = appContext.getPackageManager();
        if (packageManager == null)
        {
            context.onError("packageManager is null");
        }
        else
        {
            //判断扫码功能是否存在
            ResolveInfo resolveInfo = packageManager.resolveActivity(scanIntent, PackageManager.MATCH_DEFAULT_ONLY);
            // Because the intent is bound to this app's package, only a screen declared by this
            // app can match; with no match an error is reported and nothing is launched.
            if (resolveInfo == null || resolveInfo.activityInfo == null)
            {
                // 无扫码页面
                context.onError("no mtScanCode");
            }
            else
            {
                //扫码界面
                startScanActivity(param.scanType, scanIntent, context);
            }
        }
    }

    private void startScanActivity(String[] scanType, Intent intent, MsiContext msiContext)
    {
        // 传给二维码扫码页的参数
        ArrayList<String> extraScanType = new ArrayList<>();
        if (scanType != null)
        {
            Collections.addAll(extraScanType, scanType);
        }

        // A null or empty scanType both fall back to barCode plus qrCode, while a non-empty array
        // such as ["qrCode"] passes through unchanged.
        if (extraScanType.isEmpty())
        {
            extraScanType.add("barCode");
            extraScanType.add("qrCode");
        }

        intent.putExtra("scanTypeEnable", true);
        intent.putExtra("scanType", extraScanType);

        intent.setPackage(appContext.getPackageName());

        // 扫码请求码
        msiContext.startActivityForResult(intent, 109);
    }

    @Override
    public void onActivityResult(int resultCode, Intent data, final MsiContext msiContext)
    {
        // Any result other than RESULT_OK, including the user backing out, is reported with code
        // 101.
        if (resultCode != Activity.RESULT_OK)
        {
            msiContext.onError(101, "scan code is cancel");
            return;
        }

        if (data == null)
        {
            msiContext.onError("scan code fail");
            return;
        }

        ScanCodeApiResponse response = new ScanCodeApiResponse();
        // The decoded text and its format name are read from the returned extras, and charSet is
        // always reported as unicode.
        response.result = data.getStringExtra("result_url");
        response.scanType = data.getStringExtra("barcode_format");
        response.charSet = "unicode";
        msiContext.onSuccess(response);
    }
}
