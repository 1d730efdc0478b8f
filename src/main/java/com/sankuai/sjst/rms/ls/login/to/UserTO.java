/*
 * 登录用户：帐号校验后得到的商户号、token、帐号 id 与名称、登录名与加密密码，以及所选门店和设备 id；
 * 老一代点菜端登录管控请求另带设备统一标识与是否强制登录
 */
package com.sankuai.sjst.rms.ls.login.to;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserTO implements Serializable {
    private String merchantNo;
    private String token;
    /**
     * accountId and poiId are primitive ints, which is why PasswordService maps null offline
     * columns to 0 when filling them.
     */
    private int accountId;
    private String accountName;
    private String login;
    private String password;
    private int poiId;
    private String poiName;
    private int deviceId;
    private boolean businessTest;
    private String unionId;
    private boolean force;
}
