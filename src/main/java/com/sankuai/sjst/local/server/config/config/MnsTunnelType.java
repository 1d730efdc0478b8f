/*
 * Lists the two MNS tunnel kinds that MnsConfig.tunnelType chooses between.
 */
package com.sankuai.sjst.local.server.config.config;

/**
 * 隧道类型
 */
public enum MnsTunnelType {
    PIKE,
    SHARK
}
