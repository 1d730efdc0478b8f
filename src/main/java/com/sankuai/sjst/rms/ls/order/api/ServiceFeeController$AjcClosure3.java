/*
 * Lets the request log aspect run stopTimeServiceFee's body through an AspectJ around closure.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.StopTimeServiceFeeReq;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ServiceFeeController$AjcClosure3 extends AroundClosure {

	public ServiceFeeController$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// Slots 0 to 2 hold the controller, the request and the join point, in the order
		// stopTimeServiceFee packs them, and the int result is boxed for the aspect.
		return Conversions.intObject(ServiceFeeController.stopTimeServiceFee_aroundBody2((ServiceFeeController) state[0], (StopTimeServiceFeeReq) state[1], (JoinPoint) state[2]));
	}
}
