/*
 * Shows a popup with three numeric fields, weight, volume and count, and exactly one of them may
 * be filled before its value is sent to a GoodsWeightListener. Caller defaults are copied into the
 * fields when the content view is built, and the soft keyboard is requested. Text watchers on the
 * weight and volume fields undo edits that GoodsInfoFormatManager flags. Submit tidies the text,
 * then either reports the single value and dismisses, or clears everything, reports three nulls
 * and stays open. Enter runs the same submit path, and Back closes the keyboard and the popup.
 */
package com.zalnerio.goodsowner.app.module.goods.publish.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.common.base.manager.GoodsInfoFormatManager;
import com.zalnerio.goodsowner.core.common.utils.CommonUtils;
import com.zalnerio.goodsowner.core.common.utils.KeyBoardUtils;
import com.zalnerio.goodsowner.core.common.utils.ToastShow;
import com.zalnerio.goodsowner.core.common.widget.edittext.ListenerKeyBackEditText;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextBackListener;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;

/**
 * 货物重量、体积、数量选择
 */

public class GoodsWeightPopu extends BasicPopup implements EditTextBackListener {

    private View view;
    private GoodsWeightListener listener;
    private Context context;
    /**
     * Key-back aware fields; each one registers this popup as its back listener.
     */
    ListenerKeyBackEditText et_goods_weight, et_goods_volume, et_goods_num;
    TextView tv_submit_btn;
    /**
     * Defaults from the caller; all three are cleared after a rejected submit.
     */
    private String weidef, vomdef, numdef;


    public GoodsWeightPopu(Context context, GoodsWeightListener listener, String weidef, String vomdef,
            String numdef) {
        // The context is cast to Activity, so any other kind of Context throws ClassCastException.
        super((Activity) context);
        this.context = context;
        this.listener = listener;
        this.weidef = weidef;
        this.vomdef = vomdef;
        this.numdef = numdef;
    }

    @Override
    protected View makeContentView() {
        view = LayoutInflater.from(context).inflate(R.layout.popu_goods_weight, null);
        et_goods_weight = (ListenerKeyBackEditText) view.findViewById(R.id.et_goods_weight);
        et_goods_volume = (ListenerKeyBackEditText) view.findViewById(R.id.et_goods_volume);
        et_goods_num = (ListenerKeyBackEditText) view.findViewById(R.id.et_goods_num);

        tv_submit_btn = (TextView) view.findViewById(R.id.tv_submit_btn);
        tv_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the button does nothing.
                if (listener != null) {
                    String weights = et_goods_weight.getText().toString();
                    // A trailing dot is padded, for example "12." becomes "12.0", so the reported
                    // value is a complete decimal. Volume gets the same treatment below.
                    if (!CommonUtils.isEmpty(weights) && weights.endsWith(".")) {
                        weights = weights + "0";
                    }
                    String volumes = et_goods_volume.getText().toString();
                    if (!CommonUtils.isEmpty(volumes) && volumes.endsWith(".")) {
                        volumes = volumes + "0";
                    }
                    String numbs = et_goods_num.getText().toString();
                    if (!CommonUtils.isEmpty(numbs)) {
                        // Leading zeros are removed, for example "007" becomes "7". Text that is
                        // not digits only or does not fit in an int clears the count field and
                        // keeps the popup open.
                        try {
                            numbs = String.valueOf(Integer.parseInt(numbs));
                        } catch (NumberFormatException e) {
                            et_goods_num.setText(null);
                            return;
                        }
                    }
                    // Exactly one field must be non-empty. The three branches cover weight only,
                    // volume only and count only. The other two arguments carry the text of the
                    // unused fields.
                    if (!CommonUtils.isEmpty(weights) && CommonUtils.isEmpty(volumes) && CommonUtils.isEmpty(numbs)) {
                        listener.getGoodsWeight(weights, volumes, numbs);
                        dismiss();
                    } else if (CommonUtils.isEmpty(weights) && !CommonUtils.isEmpty(volumes)
                            && CommonUtils.isEmpty(numbs)) {
                        listener.getGoodsWeight(weights, volumes, numbs);
                        dismiss();
                    } else if (CommonUtils.isEmpty(weights) && CommonUtils.isEmpty(volumes)
                            && !CommonUtils.isEmpty(numbs)) {
                        listener.getGoodsWeight(weights, volumes, numbs);
                        dismiss();
                    } else {
                        // Reached when two or three fields are filled, or none is, for example
                        // weight "5" and volume "2". All fields and defaults are cleared, the
                        // listener receives three nulls, a toast is shown and the popup stays
                        // open.
                        et_goods_weight.setText(null);
                        et_goods_volume.setText(null);
                        et_goods_num.setText(null);
                        weidef = null;
                        vomdef = null;
                        numdef = null;
                        listener.getGoodsWeight(null, null, null);
                        ToastShow.toastShow(context, "只能选择一种");
                    }
                }
            }
        });

        // Defaults are applied before the watchers are added, so filling them does not pass
        // through the format checks.
        setDefValue(et_goods_weight, weidef);
        setDefValue(et_goods_volume, vomdef);
        setDefValue(et_goods_num, numdef);

        et_goods_weight.setFocusable(true);

        // Asks for the soft keyboard to be shown when the popup window appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        et_goods_weight.setBackListener(this);
        et_goods_volume.setBackListener(this);
        et_goods_num.setBackListener(this);
        et_goods_weight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Saves the text and cursor position before each edit so afterTextChanged can roll
                // the edit back.
                et_goods_weight_pre = et_goods_weight.getText().toString();
                et_goods_weight_index = et_goods_weight.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // When the int-format check flags the new text, the previous text is restored and
                // the cursor is put one place before the saved position, or at 0. When the
                // decimal-format check flags it instead, only the last character is dropped and
                // the cursor goes to the end. Either setText call runs this watcher again on the
                // corrected text.
                if (GoodsInfoFormatManager.goodsWeightIntFormat(value)) {
                    et_goods_weight.setText(et_goods_weight_pre);
                    et_goods_weight.setSelection(et_goods_weight_index != 0 ? et_goods_weight_index - 1 : 0);
                } else if (GoodsInfoFormatManager.goodsWeightDecimalFormat(value)) {
                    value = value.substring(0, value.length() - 1);
                    et_goods_weight.setText(value);
                    et_goods_weight.setSelection(value.length());
                }
            }
        });
        et_goods_volume.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                et_goods_volume_pre = et_goods_volume.getText().toString();
                et_goods_volume_index = et_goods_volume.getSelectionStart();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String value = editable.toString();
                // Same rollback rules as the weight field; the count field has no watcher at all.
                if (GoodsInfoFormatManager.goodsWeightIntFormat(value)) {
                    et_goods_volume.setText(et_goods_volume_pre);
                    et_goods_volume.setSelection(et_goods_volume_index != 0 ? et_goods_volume_index - 1 : 0);
                } else if (GoodsInfoFormatManager.goodsWeightDecimalFormat(value)) {
                    value = value.substring(0, value.length() - 1);
                    et_goods_volume.setText(value);
                    et_goods_volume.setSelection(value.length());
                }
            }
        });
        return view;
    }

    /**
     * Shared between each watcher's before and after callbacks, and they hold the state of the
     * most recent edit only.
     */
    private int et_goods_weight_index;
    private String et_goods_weight_pre;
    private int et_goods_volume_index;
    private String et_goods_volume_pre;

    @Override
    public void clickKeyBack() {
        KeyBoardUtils.closeKeyBoard(context, et_goods_weight);
        dismiss();
    }

    public void setDefValue(EditText editText, String defaultV) {
        // Skips empty, "0" and "-1" defaults, so those show as blank fields. Otherwise the text is
        // set with the cursor at its end.
        if (!CommonUtils.isEmpty(defaultV) && !defaultV.equals("0") && !defaultV.equals("-1")) {
            editText.setText(defaultV);
            editText.setSelection(defaultV.length());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent key) {
        // Returns true for Enter and Back, which are handled here, and false for every other key.
        boolean isclose = true;
        switch (keyCode) {
            // Enter acts like the submit button, with its one-field rule and the
            // trailing-dot and leading-zero handling.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                // Enter can also end on the rejected-input branch, which keeps the popup open. The
                // keyboard is closed either way.
                tv_submit_btn.performClick();
                KeyBoardUtils.closeKeyBoard(context, et_goods_weight);
                break;
            case KeyEvent.KEYCODE_BACK://键盘收起
                KeyBoardUtils.closeKeyBoard(context, et_goods_weight);
                dismiss();
                break;
            default:
                isclose = false;
        }
        return isclose;
    }

    /**
     * Gets either one filled value plus the two unused fields' text, or three nulls after a
     * rejected submit.
     */
    public interface GoodsWeightListener {
        public void getGoodsWeight(String weight, String volume, String num);
    }
}
