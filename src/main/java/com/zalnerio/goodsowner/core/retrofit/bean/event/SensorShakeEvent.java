/*
 * Marker event that adds nothing to its base event, so only its type sets it apart.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.event;

public class SensorShakeEvent extends BaseEvent{
}
