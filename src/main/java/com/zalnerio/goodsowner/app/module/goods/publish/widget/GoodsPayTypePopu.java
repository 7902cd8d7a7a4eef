/*
 * Shows a popup where the user picks a payment method and, unless the third-party payment type is
 * chosen, also an online payment option, a receiver and an unloading method. Each of the four
 * groups is a TagFlowLayout filled from the PayMethodCategoryBean. Selections are stored in four
 * shared bean fields, which setButtonStyle reads to enable or disable submit. Choosing the
 * third-party type hides the other three sections and is enough to submit. Submit passes all four
 * beans to GetGoodsPayTypeListener and dismisses the popup.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.manager.GetGoodsCategoryManager;
import com.zalnerio.goodsowner.core.common.constant.enums.GoodsPayTypeEnum;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;
import com.zalnerio.goodsowner.core.common.widget.tag.FlowLayout;
import com.zalnerio.goodsowner.core.common.widget.tag.TagAdapter;
import com.zalnerio.goodsowner.core.common.widget.tag.TagFlowLayout;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayMethodCategoryBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.PayMethodTypeBean;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class GoodsPayTypePopu extends BasicPopup {
    private TagFlowLayout flow_pay_method, flow_pay_online_method, flow_receiver_method, flow_unload_method;
    private ImageView iv_close_popu;
    private Button btn_submit;

    private View view;

    /**
     * Current choice per group; null until a default is restored or a tag is selected.
     */
    private PayMethodTypeBean paymethodBean, payonlineBean, receivermethodBean, unloadmethodBean;
    private LinearLayout ll_pay_online_layout, ll_receiver_method_layout, ll_unload_method_layout;
    private LayoutInflater inflate;
    private PayMethodCategoryBean categoryBean;
    private GetGoodsPayTypeListener listener;

    private Context context;

    /**
     * The context is cast to Activity for BasicPopup, so passing a non-Activity context throws
     * ClassCastException.
     */
    public GoodsPayTypePopu(Context context, PayMethodCategoryBean categoryBean, GetGoodsPayTypeListener listener) {
        super((Activity) context);
        this.context = context;
        inflate = LayoutInflater.from(context);
        this.categoryBean = categoryBean;
        this.listener = listener;
    }

    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(
                R.layout.popu_pay_type, null);
        ll_pay_online_layout = view.findViewById(R.id.ll_pay_online_layout);
        ll_receiver_method_layout = view.findViewById(R.id.ll_receiver_method_layout);
        ll_unload_method_layout = view.findViewById(R.id.ll_unload_method_layout);

        flow_pay_method = view.findViewById(R.id.flow_pay_method);
        flow_pay_online_method = view.findViewById(R.id.flow_pay_online_method);
        flow_receiver_method = view.findViewById(R.id.flow_receiver_method);
        flow_unload_method = view.findViewById(R.id.flow_unload_method);

        // Hides the three dependent sections first; setFlowTags for type 0 may show them again
        // through setDefaultValue when the stored pay method is not the third-party type, so this
        // call must come before it.
        selectThreePayMethod(true);

        // type: 0 pay method, 1 online payment, 2 receiver, 3 unloading
        setFlowTags(flow_pay_method, categoryBean.getPayMethods(), 0);
        setFlowTags(flow_pay_online_method, categoryBean.getPayonlineMethods(), 1);
        setFlowTags(flow_receiver_method, categoryBean.getReceiverMethods(), 2);
        setFlowTags(flow_unload_method, categoryBean.getUnloadMethods(), 3);

        iv_close_popu = view.findViewById(R.id.iv_close_popu);
        iv_close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_submit = view.findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the choice is dropped, but the popup still closes.
                if(listener != null){
                    listener.selectGoodsPayTypeBack(paymethodBean, payonlineBean, receivermethodBean, unloadmethodBean);
                }
                dismiss();
            }
        });

        // Runs only after btn_submit is found, because setButtonStyle dereferences it; the
        // defaults restored above then decide the button's first state.
        setButtonStyle();
        return view;
    }

    /**
     * Binds one group's list to a tag layout, restores its stored default, and routes later
     * selections into the field chosen by type.
     */
    public void setFlowTags(final TagFlowLayout flow_layout, final List<PayMethodTypeBean> list, final int type){
        final TagAdapter<PayMethodTypeBean> tagAdapter = new TagAdapter<PayMethodTypeBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, PayMethodTypeBean value) {
                TextView tv = (TextView) inflate.inflate(R.layout.goods_type_tag, flow_layout, false);
                tv.setText(value.getValue());
                return tv;
            }
        };
        flow_layout.setAdapter(tagAdapter);

        // Called after setAdapter so the preselection applies to the adapter now attached to the
        // layout.
        setDefaultValue(tagAdapter, type);

        flow_layout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
        flow_layout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Only the first position in the set is used. An empty set leaves the previously
                // stored bean in place.
                Iterator<Integer> it = selectPosSet.iterator();
                if (it.hasNext()) {
                    int position = it.next();
                    // The position is checked against the list before list.get, so an out-of-range
                    // position changes nothing.
                    if(position < list.size()) {
                        switch (type) {
                            case 0:
                                paymethodBean = list.get(position);
                                // Picking the tag whose position equals PAY_THREE_TYPE hides the
                                // other three sections, and any other pay tag shows them. The
                                // beans already chosen in those sections stay stored.
                                selectThreePayMethod(position == GoodsPayTypeEnum.PAY_THREE_TYPE.getType());
                                break;
                            case 1:
                                payonlineBean = list.get(position);
                                break;
                            case 2:
                                receivermethodBean = list.get(position);
                                break;
                            case 3:
                                unloadmethodBean = list.get(position);
                                break;
                        }
                        setButtonStyle();
                    }
                }
            }
        });
    }

    /**
     * Submit is enabled when the pay method's id equals PAY_THREE_TYPE. It is also enabled when
     * all three dependent choices are non-null. For example, a non-third-party pay method with
     * online and receiver set but no unloading method leaves the button disabled.
     */
    public void setButtonStyle(){
        if(paymethodBean != null) {
            if (paymethodBean.getId() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType()) {
                btn_submit.setEnabled(true);
            } else {
                if (payonlineBean != null && receivermethodBean != null && unloadmethodBean != null) {
                    btn_submit.setEnabled(true);
                }else{
                    btn_submit.setEnabled(false);
                }
            }
        }else{
            btn_submit.setEnabled(false);
        }
    }

    /**
     * Restores one group from the stored ids in categoryBean: it looks the bean up through
     * GetGoodsCategoryManager and passes the same id to setSelectedList as the preselection. A
     * null id leaves the group unselected.
     */
    public void setDefaultValue(final TagAdapter tagAdapter, int type){
        switch (type){
            case 0:
                if(categoryBean.getPayMethodId() != null){
                    paymethodBean = GetGoodsCategoryManager.getPayTypeById(categoryBean.getPayMethodId());
                    tagAdapter.setSelectedList(categoryBean.getPayMethodId());
                    // Restoring a stored third-party pay method keeps the dependent sections
                    // hidden, and any other restored method reveals them.
                    selectThreePayMethod(paymethodBean.getId() == GoodsPayTypeEnum.PAY_THREE_TYPE.getType());
                }
                break;
            case 1:
                if(categoryBean.getPayonlineId() != null){
                    payonlineBean = GetGoodsCategoryManager.getPayOnlineById(categoryBean.getPayonlineId());
                    tagAdapter.setSelectedList(categoryBean.getPayonlineId());
                }
                break;
            case 2:
                if(categoryBean.getReceiverId() != null){
                    receivermethodBean = GetGoodsCategoryManager.getPayerTypeById(categoryBean.getReceiverId());
                    tagAdapter.setSelectedList(categoryBean.getReceiverId());
                }
                break;
            case 3:
                if(categoryBean.getUnloadMethodsId() != null){
                    unloadmethodBean = GetGoodsCategoryManager.getUnloadTypeById(categoryBean.getUnloadMethodsId());
                    tagAdapter.setSelectedList(categoryBean.getUnloadMethodsId());
                }
                break;
        }
    }

    public void selectThreePayMethod(boolean isSelectThreePay){
        ll_pay_online_layout.setVisibility(isSelectThreePay ? View.GONE : View.VISIBLE);
        ll_receiver_method_layout.setVisibility(isSelectThreePay ? View.GONE : View.VISIBLE);
        ll_unload_method_layout.setVisibility(isSelectThreePay ? View.GONE : View.VISIBLE);
    }

    /**
     * Receives the four chosen beans on submit. Any of them may be null, since the third-party
     * type lets submit happen with the dependent groups empty.
     */
    public interface GetGoodsPayTypeListener{
        public void selectGoodsPayTypeBack(PayMethodTypeBean payMethodTypeBean, PayMethodTypeBean payOnlineTypeBean,
                                           PayMethodTypeBean payeeTypeBean, PayMethodTypeBean unloadTypeBean);
    }
}
