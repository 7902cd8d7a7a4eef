/*
 * Groups three lists of filter value strings (car length, car model, empty type) with a
 * CarSourceBody. There are two copy paths. clone() makes a shallow Object copy, so the copy shares
 * the very same lists and body. clonesss() builds fresh lists element by element but never sets
 * body on the copy.
 */
package com.zalnerio.goodsowner.core.retrofit.bean.car;

import java.util.ArrayList;
import java.util.List;

public class CarFilterSelectBean implements Cloneable{

    private List<String> carlength;
    private List<String> carmodel;
    private List<String> emptytype;
    private CarSourceBody body;

    public List<String> getCarlength() {
        return carlength;
    }

    public void setCarlength(List<String> carlength) {
        this.carlength = carlength;
    }

    public List<String> getCarmodel() {
        return carmodel;
    }

    public void setCarmodel(List<String> carmodel) {
        this.carmodel = carmodel;
    }

    public List<String> getEmptytype() {
        return emptytype;
    }

    public void setEmptytype(List<String> emptytype) {
        this.emptytype = emptytype;
    }

    public CarSourceBody getBody() {
        return body;
    }

    public void setBody(CarSourceBody body) {
        this.body = body;
    }

    @Override
    public Object clone(){
        // Stays null only if super.clone throws, and the Cloneable on this class prevents that.
        CarFilterSelectBean o = null;
        try{
            o = (CarFilterSelectBean)super.clone();
        }catch(CloneNotSupportedException e){
            e.printStackTrace();
        }
        return o;
    }

    /**
     * A null source list becomes an empty list in the copy. For example, carlength null and
     * carmodel ["A","B"] give [] and a new ["A","B"], so later edits to either side do not affect
     * the other. The copy's body is left null.
     */
    public CarFilterSelectBean clonesss(){
        CarFilterSelectBean o = new CarFilterSelectBean();
        List<String> length = new ArrayList<>();
        if (carlength != null) {
            for (int i=0;i<carlength.size();i++){
                length.add(carlength.get(i));
            }
        }
        List<String> model = new ArrayList<>();
        if (carmodel != null) {
            for (int i=0;i<carmodel.size();i++){
                model.add(carmodel.get(i));
            }
        }
        List<String> empty = new ArrayList<>();
        if (emptytype != null) {
            for (int i=0;i<emptytype.size();i++){
                empty.add(emptytype.get(i));
            }
        }

        o.setCarlength(length);
        o.setCarmodel(model);
        o.setEmptytype(empty);

        return o;
    }

}
