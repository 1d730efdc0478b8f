/*
 * Gives the rota module lazy handles to the book data service and the login-info service. Neither
 * handle is resolved until its first get().
 */
package com.sankuai.sjst.rms.ls.rota.remote;

import com.sankuai.sjst.rms.ls.book.interfaces.IBookDataService;
import com.sankuai.sjst.rms.ls.rota.service.RotaLoginInfoService;
import dagger.Lazy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 交班对收支中心的访问（收支记账单据）
 */
@Singleton
public class RotaBookRemote {

    @Inject
    Lazy<RotaLoginInfoService> rotaLoginInfoService;

    @Inject
    Lazy<IBookDataService> bookDataService;

    @Inject
    public RotaBookRemote() {
    }
}
