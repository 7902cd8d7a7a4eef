/*
 * Builds a filter panel with three four-column tag grids (vehicle length, vehicle model and empty
 * status), each backed by its own CarFilterMenuAdapter fed from a GoodsCategoryBean. initDatas
 * must run first: it stores the category data and listener, wires the OK button and creates the
 * adapters, and setDefaultDatas relies on that stored data. Pressing OK hides the panel and hands
 * the three adapters' selected positions to the listener in one CarFilterSelectBean; the close
 * area only hides it.
 */
package com.zalnerio.goodsowner.app.module.garage.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.retrofit.bean.car.CarFilterSelectBean;
import com.zalnerio.goodsowner.core.retrofit.bean.goods.GoodsCategoryBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc: 车辆筛选菜单
 */

public class CarFilterMenuView extends LinearLayout {
	private RecyclerView rcy_car_length;
	private RecyclerView rcy_car_model;
	private RecyclerView rcy_car_empty_status;
	private Button btn_ok;
	private LinearLayout ll_close_layout;

	private CarFilterMenuAdapter carLengthAdapter;
	private CarFilterMenuAdapter carModelAdapter;
	private CarFilterMenuAdapter carStatusAdpater;

	private Context context;
	private CarTypetSelectListener listener;
	private GoodsCategoryBean categoryBean;
	private CarFilterSelectBean selectBean;

	public CarFilterMenuView(Context context) {
		super(context);
		initView(context);
	}

	public CarFilterMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CarFilterMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		// Inflates the layout into this view itself, so the lookups below search this panel.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.car_filter_menu, this);
		rcy_car_length = (RecyclerView) view.findViewById(R.id.rcy_car_length);
		rcy_car_model = (RecyclerView) view.findViewById(R.id.rcy_car_model);
		rcy_car_empty_status = (RecyclerView) view.findViewById(R.id.rcy_car_empty_status);
		btn_ok = (Button) view.findViewById(R.id.btn_ok);
		ll_close_layout = (LinearLayout) view.findViewById(R.id.ll_close_layout);
		// Default result holder; setSelectBean can swap it before OK is pressed.
		selectBean=new CarFilterSelectBean();
		ll_close_layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closing hides the panel without calling the listener, so taps stay only in the
				// adapters.
				setVisibility(GONE);
			}
		});
	}

	/**
	 * 数据初始化
	 *
	 * @param categoryBean
	 */
	public void initDatas(GoodsCategoryBean categoryBean, final CarTypetSelectListener listener, List<String> carModelDef, List<String> carLengthDef, List<String> carStatusDef) {
		this.categoryBean = categoryBean;
		this.listener = listener;
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				setVisibility(GONE);
				if (listener != null) {
					// The bean receives the adapters' live selection lists, not copies.
					selectBean.setCarlength(carLengthAdapter.getSelectposition());
					selectBean.setCarmodel(carModelAdapter.getSelectposition());
					selectBean.setEmptytype(carStatusAdpater.getSelectposition());
					listener.getCarFilterType(selectBean);
				}
			}
		});
		// Defaults go to the adapters as given, so taps change the caller's lists.
		setCarModelDatas(carModelDef);
		setCarLengthDatas(carLengthDef);
		setCarStatusDatas(carStatusDef);
	}

	/**
	 * 设置车辆类型数据
	 *
	 * @param carModelDef
	 */
	private void setCarModelDatas(List<String> carModelDef) {
		GridLayoutManager layoutManager1 = new GridLayoutManager(context, 4);
		rcy_car_model.setLayoutManager(layoutManager1);
		carModelAdapter = new CarFilterMenuAdapter(context, categoryBean.getVehiclemodel(), carModelDef);
		rcy_car_model.setAdapter(carModelAdapter);
		// The grid leaves scrolling to the enclosing container.
		rcy_car_model.setNestedScrollingEnabled(false);
	}

	/**
	 * 设置车辆长度数据
	 *
	 * @param carLengthDef
	 */
	private void setCarLengthDatas(List<String> carLengthDef) {
		GridLayoutManager layoutManager2 = new GridLayoutManager(context, 4);
		rcy_car_length.setLayoutManager(layoutManager2);
		carLengthAdapter = new CarFilterMenuAdapter(context, categoryBean.getVehiclelength(), carLengthDef);
		rcy_car_length.setAdapter(carLengthAdapter);
		rcy_car_length.setNestedScrollingEnabled(false);
	}

	/**
	 * 设置车辆状态数据
	 */
	private void setCarStatusDatas(List<String> carStatusDef) {
		GridLayoutManager layoutManager3 = new GridLayoutManager(context, 4);
		rcy_car_empty_status.setLayoutManager(layoutManager3);
		carStatusAdpater = new CarFilterMenuAdapter(context, categoryBean.getCarstatus(), carStatusDef);
		rcy_car_empty_status.setAdapter(carStatusAdpater);
		rcy_car_empty_status.setNestedScrollingEnabled(false);
	}

	public void setSelectBean(CarFilterSelectBean selectBean) {
		this.selectBean = selectBean;
	}

	/**
	 * Rebuilds all three adapters from copies of the defaults, so later taps leave the caller's
	 * lists alone; needs categoryBean from an earlier initDatas, and takes length, model, status
	 * in that order, unlike initDatas.
	 */
	public void setDefaultDatas(List<String> carLengthDef, List<String> carModelDef, List<String> carStatusDef) {
		setCarLengthDatas(getNewList(carLengthDef));
		setCarModelDatas(getNewList(carModelDef));
		setCarStatusDatas(getNewList(carStatusDef));
	}

	/**
	 * Copies element by element; null or empty input gives a new empty list.
	 */
	public List<String> getNewList(List<String> lists) {
		List<String> nes = new ArrayList<>();
		if (lists != null && lists.size() > 0) {
			for (int i = 0; i < lists.size(); i++) {
				nes.add(lists.get(i));
			}
		}
		return nes;
	}

	/**
	 * 车辆类型筛选
	 */
	public interface CarTypetSelectListener {
		/**
		 * Called once per OK press with the combined selection.
		 */
		public void getCarFilterType(CarFilterSelectBean selectBean);
	}
}
