/*
 * Shows a popup with one text field for entering a goods remark, prefilled with an optional
 * default value. The entered text reaches PublishGoodInputListener on the submit button or the
 * Enter key. The back key, whether caught by the popup or by the edit text through clickKeyBack,
 * closes the keyboard and dismisses without submitting.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.utils.KeyBoardUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.ListenerKeyBackEditText;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextBackListener;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;

public class GoodsRemarkPopu extends BasicPopup  implements EditTextBackListener {
	private View view;
	public ListenerKeyBackEditText et_remark_value;
	private TextView tv_submit_btn;

	private Context context;
	private PublishGoodInputListener listener;
	private String defaultValue;

	public GoodsRemarkPopu(Context context, PublishGoodInputListener listener, String defaultValue) {
		super((Activity) context);
		this.context = context;
		this.listener = listener;
		this.defaultValue = defaultValue;
	}

	@Override
	protected View makeContentView() {
		view = LayoutInflater.from(context).inflate(
				R.layout.popu_goods_remark, null);

		et_remark_value = view.findViewById(R.id.et_remark_value);
		if(defaultValue != null){
			et_remark_value.setText(defaultValue);
			// Puts the cursor after the prefilled text so typing appends to it.
			et_remark_value.setSelection(defaultValue.length());
		}
		tv_submit_btn = view.findViewById(R.id.tv_submit_btn);
		tv_submit_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the click does nothing and the popup stays open.
				if(listener != null) {
					listener.inputValue(et_remark_value.getText().toString());
					KeyBoardUtils.closeKeyBoard(context, et_remark_value);
					dismiss();
				}
			}
		});


		et_remark_value.setFocusable(true);
		// Shows the soft keyboard when the window opens and pans the content so the field stays
		// visible above it.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
				| WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		// Lets a back press handled by the edit text while it has focus reach clickKeyBack, which
		// closes the popup the same way onKeyDown does.
		et_remark_value.setBackListener(this);

		return view;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				KeyBoardUtils.closeKeyBoard(context, et_remark_value);
				dismiss();
				break;
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_NUMPAD_ENTER:
				listener.inputValue(et_remark_value.getText().toString());
				KeyBoardUtils.closeKeyBoard(context, et_remark_value);
				dismiss();
				break;
			default:
				return false;
		}
		// Back and Enter are consumed by returning true. Other keys return false, so they are
		// handled elsewhere.
		return true;
	}

	@Override
	public void clickKeyBack() {
		KeyBoardUtils.closeKeyBoard(context, et_remark_value);
		dismiss();
	}
}
