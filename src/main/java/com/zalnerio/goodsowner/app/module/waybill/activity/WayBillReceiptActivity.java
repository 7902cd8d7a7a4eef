/*
 * Shows the receipt images of one waybill in a four-column grid and lets the user mark the receipt
 * qualified or unqualified. intDatas reads everything it needs from the launching Intent, then
 * builds the presenter and the image adapter, and hides the two buttons once the receipt is
 * approved. Each button sends an approve request through the presenter with a verdict of 1 or 2.
 * receiptApproveBack then broadcasts a refresh event and closes the screen.
 */
package com.zalnerio.goodsowner.app.module.waybill.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.waybill.adapter.WayBillReceiptImageAdapter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.WayBillReceiptPresenter;
import com.zalnerio.goodsowner.app.module.waybill.presenter.impl.WayBillReceiptPresenterImpl;
import com.zalnerio.goodsowner.app.module.waybill.view.IWayBillReceiptView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.constant.IEventBusType;
import com.zalnerio.goodsowner.core.common.constant.enums.ReceiptStatusEnum;
import com.zalnerio.goodsowner.core.common.widget.gridview.FullyGridLayoutManager;
import com.zalnerio.goodsowner.core.retrofit.bean.event.BaseEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 运单图片查看
 */
public class WayBillReceiptActivity extends CommonActivity implements IWayBillReceiptView {

    @BindView(R.id.ll_bottom_button)
    LinearLayout ll_bottom_button;
    @BindView(R.id.rcy_view)
    RecyclerView rcy_view;
    @BindView(R.id.btn_left)
    Button btn_left;
    @BindView(R.id.btn_right)
    Button btn_right;

    private WayBillReceiptPresenter wayBillReceiptPresenter;
    private String orderId;
    private String id;
    private WayBillReceiptImageAdapter adapter;
    /**
     * Image URLs from the Intent; null when the extra is missing, which the adapter shows as an
     * empty grid.
     */
    private List<String> imageList;
    /**
     * Read from the Intent with a default of 1 and passed back unchanged with each approve
     * request.
     */
    private int receiptType;
    private String phone;
    private String price;
    /**
     * Read from the Intent with a default of 0; compared with ReceiptStatusEnum.APPROVE_SUCCESS to
     * decide whether the approve buttons show.
     */
    private int status;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_way_bill_receipt;
    }

    @Override
    protected void intDatas() {
        orderId = getIntent().getStringExtra("orderId");
        id = getIntent().getStringExtra("id");
        receiptType = getIntent().getIntExtra("receiptType", 1);
        imageList = getIntent().getStringArrayListExtra("receiptImagList");
        status = getIntent().getIntExtra("receiptStatus", 0);
        phone = getIntent().getStringExtra("receiptPhone");
        price = getIntent().getStringExtra("receiptPrice");

        commonTitle.init(getString(R.string.way_bill_detail_receipt_title), true);

        rcy_view.setLayoutManager(new FullyGridLayoutManager(WayBillReceiptActivity.this, 4));
        // The activity is passed both as context and as the view the presenter reports back to.
        wayBillReceiptPresenter = new WayBillReceiptPresenterImpl(WayBillReceiptActivity.this, this);
        adapter = new WayBillReceiptImageAdapter(WayBillReceiptActivity.this, imageList);
        rcy_view.setAdapter(adapter);

        // An approved receipt hides the bottom bar with both buttons, so it can't be judged again;
        // any other status shows the bar.
        if (status == ReceiptStatusEnum.APPROVE_SUCCESS.getType()) {
            ll_bottom_button.setVisibility(View.GONE);
        } else {
            ll_bottom_button.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts WAY_BILL_DETAIL_REFRESH before finish(), so EventBus subscribers for that type are
     * notified before this screen closes; the verdict itself isn't used here.
     */
    @Override
    public void receiptApproveBack(int isqualified, int receiptType) {
        // isqualified 1或2 审核合格或者不合格
        EventBus.getDefault().post(new BaseEvent(IEventBusType.WAY_BILL_DETAIL_REFRESH, ""));
        finish();
    }

    @OnClick(R.id.btn_left)
    @Override
    public void receiptQualified() {
        // Verdict 1 means qualified; orderId, receiptType, phone, price and id are forwarded
        // exactly as read from the Intent.
        wayBillReceiptPresenter.receiptApprove(orderId, 1, receiptType,phone,price,id);
    }

    @OnClick(R.id.btn_right)
    @Override
    public void receiptUnQualified() {
        // Same request as receiptQualified, but with verdict 2 for unqualified.
        wayBillReceiptPresenter.receiptApprove(orderId, 2, receiptType,phone,price,id);
    }
}
