/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalnerio.goodsowner.core.common.baidumap;

public class BaiduMapPlaceholder {
}
