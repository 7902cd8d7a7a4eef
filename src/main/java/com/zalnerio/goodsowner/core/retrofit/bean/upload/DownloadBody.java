/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.upload;

public class DownloadBody {
}
