/*
 * 日志文件的创建时间来源：按文件（如所在日期目录）给出它的创建时间，给不出时返回 0。
 */
package com.sankuai.ng.common.log;

import java.io.File;

public interface ILogFileCreateTimeProvider {

    /**
     * This interface fixes no time unit; only a return of 0 has a defined meaning.
     */
    long getCreateTime(File file);
}
