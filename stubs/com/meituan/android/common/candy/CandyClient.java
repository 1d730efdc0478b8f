package com.meituan.android.common.candy;

import android.content.Context;

import java.net.URI;

/**
 * 替身（stand-in for the guard SDK's candy request signer）：签名由防护原生库完成，签名方法保持 native。
 */
public class CandyClient {
    private CandyVersion version = CandyVersion.Ver1_1;

    public void setVersion(CandyVersion version) {
        this.version = version;
    }

    public native URI signUri(Context context, String method, URI uri, String headers, String contentEncoding,
                              String contentType, byte[] content);
}
