/*
 * Declares an empty view interface with no methods to implement.
 */
package com.zalnerio.goodsowner.app.module.login.view;

public interface IValidateView {

}
