package com.sankuai.sjst.rms.ls.common.exception;

/**
 * @Description 云端下线异常
 *
 */
public class CloudOfflineException extends RuntimeException{

}
