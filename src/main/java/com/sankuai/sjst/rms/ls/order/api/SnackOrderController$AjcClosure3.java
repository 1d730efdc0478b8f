/*
 * Lets the request log aspect run checkoutV2's body through an AspectJ around closure.
 */
package com.sankuai.sjst.rms.ls.order.api;

import com.sankuai.sjst.rms.ls.order.to.OrderTO;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SnackOrderController$AjcClosure3 extends AroundClosure {

	public SnackOrderController$AjcClosure3(Object[] args) {
		super(args);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = this.state;
		// The slots follow checkoutV2's packing order, and the Integer result needs no boxing.
		return SnackOrderController.checkoutV2_aroundBody2((SnackOrderController) state[0], (OrderTO) state[1], (JoinPoint) state[2]);
	}
}
