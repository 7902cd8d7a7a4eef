/*
 * Empty class with no fields, constructors or methods.
 */
package com.zalnerio.goodsowner.app.module.insurance;

public class test {
}
