/*
 * Offers a choice between two fixed delivery methods, kept in a static list and shown as tags in a
 * flow layout. On submit it reports the chosen DeliveryMethodBean to a listener. The static
 * helpers convert between a method's id and its display value, and build the category bean this
 * dialog reads its tags and default from. The selection lives in paymethodBean: setFlowTags seeds
 * it from the default position, the tag selection listener replaces it, and the submit button
 * hands over whatever it holds at that moment.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;
import com.zalnerio.goodsowner.core.common.widget.tag.FlowLayout;
import com.zalnerio.goodsowner.core.common.widget.tag.TagAdapter;
import com.zalnerio.goodsowner.core.common.widget.tag.TagFlowLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DeliveryMethodBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.DeliveryMethodCategoryBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 货物配送方式 选择框
 */

public class GoodsDeliveryMethodPopu extends BasicPopup {

    /**
     * The entries have ids 0 and 1 in list order, so each id equals its position. That is why
     * indexing the list by defaultId picks the bean with that id.
     */
    protected static ArrayList<DeliveryMethodBean> deliveryMethodBeanList=new ArrayList<>();
    static{
        deliveryMethodBeanList = new ArrayList<>();
        deliveryMethodBeanList.add(new DeliveryMethodBean(0,"自提"));
        deliveryMethodBeanList.add(new DeliveryMethodBean(1,"提送"));
    }

    private View view;
    private Context context;
    private TagFlowLayout flow_pay_method;
    private GetGoodsDeliveryMethodListener listener;
    private LayoutInflater inflate;
    private DeliveryMethodCategoryBean categoryBean;
    private ImageView iv_close_popu;
    private Button btn_submit;
    private DeliveryMethodBean paymethodBean;

    /**
     * The context is cast to Activity for the base popup. A null defaultId becomes 0, which
     * selects the first method.
     */
    public GoodsDeliveryMethodPopu(Context context, GetGoodsDeliveryMethodListener listener,Integer defaultId) {
        super((Activity) context);
        this.context = context;
        inflate = LayoutInflater.from(context);
        categoryBean = initDeliveryMethodCategoryBean(defaultId);
        this.listener = listener;

    }

    /**
     * 根据传递过来的type获取描述
     */
    public static String getDeliveryMethodValueById(Integer id) {
        // Returns null when id is null or matches no entry; id 1 returns the second entry's value.
        String name =null;
        if (id!=null){
            for (int i =0;i<deliveryMethodBeanList.size();i++){
                DeliveryMethodBean paymethodBean = deliveryMethodBeanList.get(i);
                if (id.equals(paymethodBean.getId())){
                    name=paymethodBean.getValue();
                    break;
                }
            }
        }
        return name;
    }

    /**
     * 根据传递过来的描述获取type
     */
    public static int getDeliveryMethodIdByValue(String value) {
        // Falls back to 0 when value is null or unknown, so an unknown value maps to the same id
        // as the first entry.
        int id=0;
        if (value!=null){
            for (int i =0;i<deliveryMethodBeanList.size();i++){
                DeliveryMethodBean paymethodBean = deliveryMethodBeanList.get(i);
                if (value.equals(paymethodBean.getValue())){
                    id = paymethodBean.getId();
                    break;
                }
            }
        }
        return id;
    }

    public static DeliveryMethodBean getDefaultDeliveryMethod() {
        return deliveryMethodBeanList.get(0);
    }

    /**
     * 根据下标获取配送方式
     */
    public static DeliveryMethodBean getDeliveryMethod(int i) {
        // i is a list position and is valid only for 0 and 1; any other value throws
        // IndexOutOfBoundsException.
        return deliveryMethodBeanList.get(i);
    }

    public static DeliveryMethodCategoryBean initDeliveryMethodCategoryBean(Integer defaultValue) {
        DeliveryMethodCategoryBean categoryBean = new DeliveryMethodCategoryBean();
        categoryBean.setDeliveryMethod(deliveryMethodBeanList);
        // A null default is replaced by 0.
        categoryBean.setDeliveryMethodId(defaultValue==null?new Integer(0):defaultValue);
        return categoryBean;
    }



    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(R.layout.popu_delivery_method, null);
        flow_pay_method = (TagFlowLayout) view.findViewById(R.id.flow_pay_method);
        // categoryBean was built in the constructor, so the tags and the default are ready before
        // the view exists.
        setFlowTags(flow_pay_method,categoryBean.getDeliveryMethod(),categoryBean.getDeliveryMethodId());
        iv_close_popu = (ImageView) view.findViewById(R.id.iv_close_popu);
        iv_close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_submit = (Button) view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // paymethodBean starts as the preselected default and is updated in onSelected. The
                // listener receives whatever it holds at submit time.
                if (listener!=null){
                    listener.selectGoodsDeliveryMethodBack(paymethodBean);
                }
                dismiss();
            }
        });
        setButtonStyle();
        return view;
    }

    public void setFlowTags(final TagFlowLayout flow_layout, final List<DeliveryMethodBean> list, int defaultId) {
        TagAdapter<DeliveryMethodBean> tagAdapter = new TagAdapter<DeliveryMethodBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DeliveryMethodBean deliveryCategoryBean) {
                TextView tv= (TextView) inflate.inflate(R.layout.goods_type_tag,flow_layout,false);
                tv.setText(deliveryCategoryBean.getValue());
                return tv;
            }
        };
        flow_layout.setAdapter(tagAdapter);
        // The default is applied after the adapter is attached. paymethodBean is seeded only when
        // defaultId is a valid position; otherwise it stays null, and a submit with no tap passes
        // null.
        setDefaultValue(tagAdapter, defaultId);
        if (defaultId>=0 && defaultId<list.size()){
            paymethodBean = list.get(defaultId);
        }
        /**标签点击*/
        flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Clicks are not handled here; choices are tracked only through the select
                // listener below.
                return false;
            }
        });
        /**标签选中*/
        flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position the set yields is used before the loop breaks. An empty
                // set, or a position out of range, leaves paymethodBean unchanged.
                Iterator<Integer> iterator = selectPosSet.iterator();
                while (iterator.hasNext()) {
                    int position = iterator.next();
                    if (position<list.size()){
                        paymethodBean = list.get(position);
                        setButtonStyle();
                    }
                    break;
                }
            }
        });
    }

    public void setButtonStyle(){
        // Always enables the button, so submit is possible even when no bean is held.
        btn_submit.setEnabled(true);
    }

    public void setDefaultValue(TagAdapter tagAdapter, int defaultId) {
        // Hands the adapter a one-element array holding the default position as its selected list.
        tagAdapter.setSelectedList(new int[]{defaultId});
    }

    public interface GetGoodsDeliveryMethodListener {
        /**
         * May receive null when neither a valid default nor a tap has set a bean.
         */
        void selectGoodsDeliveryMethodBack(DeliveryMethodBean paymethodBean);
    }
}
