/*
 * Search entry screen that hands the typed text back to the activity that started it. A "key"
 * extra prefills the field and puts the cursor at its end. Tapping the search icon or pressing the
 * keyboard's search action puts the text under "key" in a RESULT_OK intent and finishes. The
 * cancel text only finishes.
 */
package com.zalnerio.goodsowner.app.module.garage.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.garage.view.ISearchCarView;
import com.zalnerio.goodsowner.core.common.base.activity.CommonActivity;
import com.zalnerio.goodsowner.core.common.utils.ClickUtils;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.EditTextWithDel;

/**
 * 类注释：车源搜索界面
 */

public class SearchCarAcitvity extends CommonActivity implements ISearchCarView {

    @BindView(R.id.iv_search_img)
    ImageView iv_search_img;
    @BindView(R.id.et_search_value)
    EditTextWithDel et_search_value;
    @BindView(R.id.tv_right_btn)
    TextView tv_right_btn;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_search_car;
    }

    @Override
    protected void intDatas() {
        // With no extras, the field starts empty.
        if (getIntent().getExtras() != null) {
            String key = getIntent().getExtras().getString("key");
            et_search_value.setText(key);
            // The cursor moves to the end only when CommonUtils.isEmpty does not report the key as
            // empty.
            if (!CommonUtils.isEmpty(key)) {
                et_search_value.setSelection(key.length());
            }
        }


        tv_right_btn.setText(getString(R.string.btn_cancel));

        et_search_value.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the search action; any other action falls through to the
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    clickSearch();
                    return true;
                }
                return false;
            }
        });
    }


    @OnClick(R.id.iv_search_img)
    @Override
    public void clickSearch() {
        // The result is sent only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            Intent intent = new Intent();
            intent.putExtra("key",et_search_value.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @OnClick(R.id.tv_right_btn)
    @Override
    public void clickCancel() {
        // Finishing without setResult leaves the caller with the default cancelled result.
        finish();
    }
}
