/*
 * Empty class whose only role is to carry the @DataBase annotation.
 */
package com.sankuai.sjst.rms.ls.market.db;

import com.sankuai.sjst.local.server.annotation.DataBase;

@DataBase
public class MarketDB {
}
