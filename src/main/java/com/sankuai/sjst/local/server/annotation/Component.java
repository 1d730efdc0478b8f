/*
 * Member-less marker; default CLASS retention hides it from runtime reflection.
 */
package com.sankuai.sjst.local.server.annotation;

public @interface Component {
}
