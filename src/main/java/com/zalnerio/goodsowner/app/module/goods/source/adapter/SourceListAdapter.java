/*
 * Binds a list of GoodsDetailBean records to order_list_item rows. Each row shows the load and
 * unload addresses, the creation time and a one-line goods summary, and has three action buttons
 * that this adapter wires up. The status given at construction never changes, and on every bind it
 * decides which buttons show, what they say and what they do. Button clicks either start an
 * activity with the record's id, post a GoodEditEvent on the default EventBus, or pass the id to a
 * SourceOperationPresenter built here from the caller's ISourceOperationView. The list is held by
 * reference, so the owner fills or clears it and then notifies the adapter.
 */
package com.zalnerio.goodsowner.app.module.goods.source.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.goods.source.activity.PayGoodsActivity;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SearchDriverListActivity;
import com.zalnerio.goodsowner.app.module.goods.source.activity.SourceDetailActivity;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.SourceOperationPresenter;
import com.zalnerio.goodsowner.app.module.goods.source.presenter.impl.SourceOperationPresenterImpl;
import com.zalnerio.goodsowner.app.module.goods.source.view.ISourceOperationView;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.constant.enums.SourceStatusEnum;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.retrofit.bean.event.GoodEditEvent;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 货源ListItem列表适配器
 */
public class SourceListAdapter extends RecyclerView.Adapter<SourcesListViewHodle> {

    private Context context;
    /**
     * Compared against SourceStatusEnum types in setBottomButton, and also sent to
     * SourceDetailActivity and the close dialog. A value that matches none of the three checked
     * types leaves the buttons exactly as inflated, or as a recycled row left them.
     */
    private int status;
    /**
     * Shared with the owning fragment, which mutates it in place. It may be null, which
     * getItemCount reports as zero rows.
     */
    private List<GoodsDetailBean> list;
    private SourceOperationPresenter sourceOperationPresenter;
    private ISourceOperationView iSourceOperationView;

    public SourceListAdapter(Context context, List<GoodsDetailBean> list, int status, ISourceOperationView iSourceOperationView) {
        this.context = context;
        this.list = list;
        this.status = status;
        // Each adapter gets its own presenter, built with the same view the caller passed in, so
        // the presenter works against the caller's view rather than the adapter.
        sourceOperationPresenter = new SourceOperationPresenterImpl(context,iSourceOperationView);
        this.iSourceOperationView = iSourceOperationView;
    }

    @Override
    public SourcesListViewHodle onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.order_list_item, parent, false);
        SourcesListViewHodle viewHolder = new SourcesListViewHodle(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing, so onBindViewHolder is never called in
        // that case.
        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(SourcesListViewHodle holder, int position) {

        final GoodsDetailBean bean = list.get(position);
        // The load address and the unload address are built by the same formatter, from the
        // province, city and district strings.
        holder.tv_start_address.setText(GoodsInfoFormatManager.getListItemAddress(bean.getLoadprovinceStr(), bean.getLoadcityStr(), bean.getLoaddistrictStr()));
        holder.tv_end_address.setText(GoodsInfoFormatManager.getListItemAddress(bean.getUnloadprovinceStr(), bean.getUnloadcityStr(), bean.getUnloaddistrictStr()));
        // The time is the bean's preformatted string. For example, the goods line that follows
        // reads length 9.6 and model M as "9.6米/M/<weight-volume-count> <type>/运费<freight>元".
        holder.tv_order_time.setText(bean.getCreatetimeShow());

        //显示货物信息
        holder.tv_goods_type_info.setText(bean.getVehiclelength() + "米/" + bean.getVehiclemodel() + "/"
                + GoodsInfoFormatManager.getWeightVolumeCountStr(bean.getGoodsweight(), bean.getGoodsvolume(), bean.getGoodscount())
                + " " + bean.getGoodstype() + "/运费" + bean.getFreightquoteStr() + "元");

        // Buttons are set again on every bind because holders are recycled; the listeners set here
        // replace whatever a previous row attached.
        setBottomButton(holder, position);

        holder.ll_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail page opens only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is ignored.
                if(ClickUtils.isFastClick()){
                    Intent intent = new Intent();
                    intent.setClass(context, SourceDetailActivity.class);
                    // Sent under the keys orderStatus and orderId; the status is the adapter's
                    // fixed one, not a value taken from the record.
                    intent.putExtra("orderStatus", status);
                    intent.putExtra("orderId", bean.getId());
                    context.startActivity(intent);
                }
            }
        });
    }


    /**
     * 设置货源列表的按钮状态
     *
     * @param viewHodle
     */
    public void setBottomButton(SourcesListViewHodle viewHodle, int position) {

        // Only one branch ever runs for a given adapter, because status is fixed after
        // construction.
        if (status == SourceStatusEnum.ORDER_PUBLISH.getType()) {
            //待抢(已发布)
            viewHodle.btn_first.setVisibility(View.VISIBLE);
            // The second button gets the close label and listener but stays GONE, so publish rows
            // show only the send-to-driver button.
            viewHodle.btn_second.setVisibility(View.GONE);
            viewHodle.btn_three.setVisibility(View.GONE);

            viewHodle.btn_first.setText(context.getString(R.string.btn_orders_send_to_driver));
            viewHodle.btn_second.setText(context.getString(R.string.btn_orders_close));

            setSendToDriverListener(viewHodle.btn_first, position);
            setCloseListener(viewHodle.btn_second, position);

        } else if (status == SourceStatusEnum.ORDER_RECEIVER.getType()) {
            //已抢单
            viewHodle.btn_first.setVisibility(View.VISIBLE);
            viewHodle.btn_second.setVisibility(View.GONE);
            viewHodle.btn_three.setVisibility(View.GONE);

            // In this state the first button becomes a pay button, and the record's payment fields
            // then decide whether it shows.
            viewHodle.btn_first.setText(context.getString(R.string.btn_pay));
            viewHodle.btn_second.setText(context.getString(R.string.btn_orders_close));

            // Pay is offered only when getShipperpaystatus() and getPaymenttype() are both 0; any
            // other pair, such as 1 and 0, hides the button. The pay listener is attached either
            // way.
            if (list.get(position).getShipperpaystatus() == 0 && list.get(position).getPaymenttype() == 0) {
                //去支付
                viewHodle.btn_first.setVisibility(View.VISIBLE);
            } else {
                viewHodle.btn_first.setVisibility(View.GONE);
            }

            setPayListener(viewHodle.btn_first, position);
            setCloseListener(viewHodle.btn_second, position);

        } else if (status == SourceStatusEnum.ORDER_CLOSE.getType()) {
            //已关闭
            viewHodle.btn_first.setVisibility(View.VISIBLE);
            viewHodle.btn_second.setVisibility(View.VISIBLE);
            // Closed rows show edit and republish; the third button's VISIBLE set here is
            // overridden just below for each record.
            viewHodle.btn_three.setVisibility(View.VISIBLE);
            viewHodle.btn_first.setText(context.getString(R.string.btn_edit_orders));
            viewHodle.btn_second.setText(context.getString(R.string.btn_republish_orders));

            final GoodsDetailBean bean = list.get(position);

            //删除按钮，仅在历史状态为0时显示
            if(bean.getSourceHistoricalStatus() == 0){
                viewHodle.btn_three.setVisibility(View.VISIBLE);
            }else{
                // INVISIBLE, unlike GONE, keeps the delete button's space in the row layout.
                viewHodle.btn_three.setVisibility(View.INVISIBLE);
            }
            viewHodle.btn_three.setText(context.getString(R.string.btn_delete_value));

            setEditListener(viewHodle.btn_first, position);
            setAgainListener(viewHodle.btn_second, position);
            setDelListener(viewHodle.btn_three, position);

        }
    }


    /**
     * 货源列表关闭按钮
     *
     * @param closeBtn
     * @param position
     */
    public void setCloseListener(Button closeBtn, final int position) {
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The record is read at click time, not bind time. Its id, the adapter status, the
                // driver pay status and the code go to the presenter's close dialog.
                sourceOperationPresenter.showCloseSourceDialog(list.get(position).getId(), status,
                        list.get(position).getDriverpaystatus(),list.get(position).getCode());
            }
        });
    }

    public void setSendToDriverListener(Button sendBtn, final int position) {
        sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, SearchDriverListActivity.class);
                // Only the record id is passed to SearchDriverListActivity, under orderId.
                intent.putExtra("orderId", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * 设置去支付按钮事件
     *
     * @param payBtn
     * @param position
     */
    public void setPayListener(Button payBtn, final int position) {
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PayGoodsActivity.class);
                intent.putExtra("freightPrice", list.get(position).getFreightquoteStr());
                // type is always 1 from this button; freightPrice carries the already formatted
                // freight string, not a number.
                intent.putExtra("type",1);
                intent.putExtra("orderId", list.get(position).getId());
                context.startActivity(intent);
            }
        });
    }

    public void setDelListener(Button delBtn, final int position) {
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through the presenter's dialog and passes only the id.
                sourceOperationPresenter.showDelSourceDialog(list.get(position).getId());
            }
        });
    }

    public void setEditListener(Button editBtn, final int position) {
        editBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is not started here: a GoodEditEvent with type 3, empty text and the
                // record id is posted for whatever subscriber handles it.
                GoodEditEvent goodEditEvent = new GoodEditEvent(3,"",list.get(position).getId());
                EventBus.getDefault().post(goodEditEvent);

            }
        });
    }

    public void setAgainListener(Button againBtn, final int position) {
        againBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Republishing goes straight to the presenter with the id; no dialog is shown from
                // here.
                sourceOperationPresenter.againSource(list.get(position).getId());
            }
        });
    }

}
