/*
 * Declares a package-private class with no fields or methods.
 */
package com.sankuai.ng.business.shoppingcart.mobile.option;

class EmptyOption {
}
