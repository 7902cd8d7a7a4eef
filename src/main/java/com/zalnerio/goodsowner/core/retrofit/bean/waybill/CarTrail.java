/*
 * Holds a vehicle's route data: start, end and current positions as MapLonLatBean values, the
 * ordered track points in list, and an arrival time kept as plain text. getListLatLng turns the
 * track points into the map library's LatLng objects, keeping their order, so a map layer can draw
 * the track.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.waybill;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class CarTrail {
    protected MapLonLatBean carStartPoint;
    protected MapLonLatBean carEndPoint;
    protected MapLonLatBean carCurrentPoint;
    /**
     * Track points in the order received; may be null until setList is called.
     */
    protected List<MapLonLatBean> list;
    protected String arriveTime;

    public MapLonLatBean getCarStartPoint() {
        return carStartPoint;
    }

    public void setCarStartPoint(MapLonLatBean carStartPoint) {
        this.carStartPoint = carStartPoint;
    }

    public MapLonLatBean getCarEndPoint() {
        return carEndPoint;
    }

    public void setCarEndPoint(MapLonLatBean carEndPoint) {
        this.carEndPoint = carEndPoint;
    }

    public List<MapLonLatBean> getList() {
        return list;
    }

    public void setList(List<MapLonLatBean> list) {
        this.list = list;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public MapLonLatBean getCarCurrentPoint() {
        return carCurrentPoint;
    }

    public void setCarCurrentPoint(MapLonLatBean carCurrentPoint) {
        this.carCurrentPoint = carCurrentPoint;
    }


    /**
     * Returns null when list is null, so callers must check before drawing. Otherwise it builds a
     * new list of the same size, each entry made by toLatLng from the point at the same index; an
     * empty list gives an empty result, and three points give three LatLng values in the same
     * order.
     */
    public ArrayList<LatLng> getListLatLng() {

        // 将路线点添加在 List 中
        ArrayList<LatLng> pointList=null;
       if (list==null){
           pointList=null;
       }else {
           pointList= new ArrayList<LatLng>();
           for (int i = 0; i < list.size(); i++) {
               pointList.add(list.get(i).toLatLng());
           }
       }
       return pointList;

    }
}
