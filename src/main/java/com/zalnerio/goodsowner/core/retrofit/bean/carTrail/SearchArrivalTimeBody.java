package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

/**
 * 查询预抵达时间的请求体。Nothing builds or fills it yet, so it has no fields.
 */
public class SearchArrivalTimeBody {
}
