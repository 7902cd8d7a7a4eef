package com.zalnerio.goodsowner.core.common.widget.vpagerindicator;

import android.support.v4.view.ViewPager;

/**
 * 页面指示器接口
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
	/**
	 * 绑定ViewPager
	 */
	void setViewPager(ViewPager viewPager);

	/**
	 * 绑定ViewPager，并设置当前选中项
	 */
	void setViewPager(ViewPager view, int initialPosition);

	/**
	 * 设置当前选中项
	 */
	void setCurrentItem(int item);

	/**
	 * 设置Page改变监听器
	 */
	void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

	/**
	 * 通知页面指示器数据改变
	 */
	void notifyDataSetChanged();

}
