package com.zalnerio.goodsowner.core.retrofit.bean.carTrail;

/**
 * 查询车辆轨迹的请求体。Nothing builds or fills it yet, so it has no fields.
 */
public class SearchTrailBody {
}
