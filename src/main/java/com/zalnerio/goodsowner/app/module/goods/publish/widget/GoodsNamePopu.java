/*
 * Shows a single text field for entering a goods name, optionally pre-filled, and passes its text
 * as typed to a PublishGoodInputListener. Submitting by button or enter key sends the text, closes
 * the keyboard and dismisses. Back, whether seen by onKeyDown or reported by the edit text, only
 * closes the keyboard and dismisses.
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

/**
 * 货物名称输入框
 */

public class GoodsNamePopu extends BasicPopup implements EditTextBackListener{

    private View view;
    private Context context;
    private PublishGoodInputListener listener;
    private ListenerKeyBackEditText et_company_name;
    private TextView tv_submit_btn;
    private String defaultValue;

    /**
     * The cast requires an Activity context; a null defaultValue leaves the field blank.
     */
    public GoodsNamePopu(Context context, PublishGoodInputListener listener, String defaultValue) {
        super((Activity) context);
        this.context = context;
        this.listener = listener;
        this.defaultValue = defaultValue;
    }

    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(R.layout.popu_goods_name, null);
        et_company_name = (ListenerKeyBackEditText) view.findViewById(R.id.et_company_name);
        if (defaultValue!=null){
            et_company_name.setText(defaultValue);
            // Places the cursor at the end of the pre-filled name.
            et_company_name.setSelection(defaultValue.length());
        }
        tv_submit_btn = (TextView) view.findViewById(R.id.tv_submit_btn);
        tv_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the click is ignored and the popup remains open.
                if (listener!=null){
                    listener.inputValue(et_company_name.getText().toString());
                    KeyBoardUtils.closeKeyBoard(context,et_company_name);
                    dismiss();
                }
            }
        });
        et_company_name.setFocusable(true);
        // Requests the soft keyboard when the window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        et_company_name.setBackListener(this);
        return view;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter or numpad enter submits and is consumed; keys other than enter and back return
        // false.
        if (keyCode==KeyEvent.KEYCODE_ENTER||keyCode==KeyEvent.KEYCODE_NUMPAD_ENTER){
            listener.inputValue(et_company_name.getText().toString());
            KeyBoardUtils.closeKeyBoard(context,et_company_name);
            dismiss();
            return true;
        }
        if (keyCode==KeyEvent.KEYCODE_BACK){
            KeyBoardUtils.closeKeyBoard(context,et_company_name);
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void clickKeyBack() {
        KeyBoardUtils.closeKeyBoard(context,et_company_name);
        dismiss();
    }
}
