/*
 * A singleton that holds an injected RemoteReq and exposes no methods of its own.
 */
package com.sankuai.sjst.rms.ls.book.remote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 收支数据对云端收支中心的访问（经 RemoteReq）
 */
@Singleton
public class BookDataRemote {

    @Inject
    RemoteReq remoteReq;

    @Inject
    public BookDataRemote() {
    }
}
