/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalnerio.goodsowner.core.common.baidumap.dialog;

class MyTransitDlg {
}
