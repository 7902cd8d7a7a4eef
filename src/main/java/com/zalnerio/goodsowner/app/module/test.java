/*
 * Declares an empty public class with no members.
 */
package com.zalnerio.goodsowner.app.module;

public class test {
}
