/*
 * Declares an empty class whose only content is the framework's DataBase annotation.
 */
package com.sankuai.sjst.rms.ls.kds.db;

import com.sankuai.sjst.local.server.annotation.DataBase;

@DataBase
public class KdsDB {
}
