/*
 * Maps the type string of a notification to the class its request body should be read as, by
 * scanning KDSNotifyEnum in declaration order.
 */
package com.sankuai.sjst.rms.ls.kds.api;

import com.sankuai.sjst.local.server.annotation.GenericRequestBody;
import com.sankuai.sjst.rms.kds.facade.order.notify.KDSNotifyEnum;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class KdsNotifyType implements GenericRequestBody {

    @Inject
    public KdsNotifyType() {
    }

    @Override
    public Class<?> getByType(final String type) {
        for (KDSNotifyEnum kdsNotifyEnum : KDSNotifyEnum.values()) {
            if (kdsNotifyEnum.getType().equals(type)) {
                return kdsNotifyEnum.getKlass();
            }
        }
        // This null is returned when no constant matches, a null type included, because equals is
        // called on each constant's type and not on the argument.
        return null;
    }
}
