/*
 * 结账流程中的一个步骤交互器。
 */
package com.sankuai.ng.checkout.Interactor;

/**
 * Marks an IInteractor used as one checkout step and adds no methods.
 */
public interface StepInteractor extends IInteractor {
}
