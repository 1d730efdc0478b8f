/*
 * Carries the controller and join point from queryExpireServiceList to the log aspect and, when
 * run, calls the static query body with them.
 */
package com.sankuai.sjst.rms.ls.market.api;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueryExpireServiceListClosure extends AroundClosure {
    public QueryExpireServiceListClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws Throwable {
        // The args parameter is ignored; only the state array captured at construction is used.
        Object[] state = this.state;
        return ExpireServiceController.queryExpireServiceListBody((ExpireServiceController) state[0], (JoinPoint) state[1]);
    }
}
