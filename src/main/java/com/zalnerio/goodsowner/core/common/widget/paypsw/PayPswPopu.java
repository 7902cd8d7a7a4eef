/*
 * A payment-password popup built on BasicPopup. makeContentView inflates the layout, styles the
 * PayPwdEditText and wires every handler. When input finishes, the whole string goes to the
 * InputPswBackListener, then the keyboard closes and the popup dismisses. The close icon, the
 * soft-keyboard back key (through clickKeyBack) and the physical Enter or Back keys (through
 * onKeyDown) close the keyboard and dismiss without calling the listener. "Forget password" opens
 * UpdatePayPasswordActivity instead. All handlers read et_pay_psw, which makeContentView assigns,
 * so they rely on that method having run first.
 */
package com.zalnerio.goodsowner.core.common.widget.paypsw;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.app.module.personal.setup.activity.UpdatePayPasswordActivity;
import com.zalnerio.goodsowner.core.common.constant.enums.UpdatePswTypeEnum;
import com.zalnerio.goodsowner.core.common.utils.KeyBoardUtils;
import com.zalnerio.goodsowner.core.common.utils.SPUtils;
import com.zalnerio.goodsowner.core.common.widget.edittext.listener.EditTextBackListener;
import com.zalnerio.goodsowner.core.common.widget.popup.BasicPopup;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.UserInfoBean;
import com.zalnerio.goodsowner.core.retrofit.bean.setup.UpdatePswBody;

public class PayPswPopu extends BasicPopup implements EditTextBackListener {

    private InputPswBackListener listener;
    private View view;
    private Context context;
    private LayoutInflater inflate;
    private ImageView iv_close_popu;
    private TextView tv_forget_psw;
    private PayPwdEditText et_pay_psw;
    /**
     * Default of 1 is always replaced by the constructor argument; it is only forwarded as the
     * "type" extra when the forget-password screen opens.
     */
    private int type = 1;


    public PayPswPopu(Context mContext, InputPswBackListener mListener, int type) {
        // The Context is cast to Activity, so passing any other Context throws ClassCastException
        // here.
        super((Activity) mContext);
        this.context = mContext;
        this.listener = mListener;
        this.type = type;
        inflate = LayoutInflater.from(mContext);

    }

    @Override
    protected View makeContentView() {
        view = inflate.inflate(R.layout.popu_pay_psw, null);

        iv_close_popu = (ImageView) view.findViewById(R.id.iv_close_popu);
        tv_forget_psw = (TextView) view.findViewById(R.id.tv_forget_psw);
        et_pay_psw = (PayPwdEditText) view.findViewById(R.id.et_pay_psw);

        et_pay_psw.initStyle(R.drawable.shape_pay_edit, 6, 0.33f, R.color.app_text_color_sub,
                R.color.app_text_color_sub, 20);
        //设置监听
        et_pay_psw.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The listener is called before the keyboard closes and the popup dismisses, so it
                // sees the value while the popup still exists; a null listener would fail at this
                // point.
                listener.inputValue(str);
                KeyBoardUtils.closeKeyBoard(context,et_pay_psw.getEditText());
                dismiss();
            }
        });

        et_pay_psw.getEditText().setFocusable(true);
        //弹出时显示虚拟键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Registering this popup lets the field's back-key handling reach clickKeyBack, which
        // closes the keyboard and the popup together.
        et_pay_psw.getEditText().setBackListener(this);

        setCloseListner(iv_close_popu);
        setForgetPswListener(tv_forget_psw);


        return view;
    }

    /**
     * 设置popu关闭监听事件
     */
    public void setCloseListner(ImageView iv_close_popu) {
        iv_close_popu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭输入键盘，关闭dialog
                KeyBoardUtils.closeKeyBoard(context, et_pay_psw.getEditText());
                dismiss();
            }
        });
    }

    /**
     * 设置“忘记密码”监听事件
     */
    public void setForgetPswListener(TextView tv_forget_psw) {
        tv_forget_psw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //修改密码
                UpdatePswBody body = new UpdatePswBody();
                // Marks the request body as a forgotten payment password, as opposed to another
                // password-change kind from UpdatePswTypeEnum.
                body.setType(UpdatePswTypeEnum.FORGET_PAY_PSW.getType());
                //获取手机号
                UserInfoBean userInfoBean = SPUtils.getUser(context);
                body.setPhone(userInfoBean.getPhone());
                //跳转到支付密码界面
                Intent intent = new Intent(context, UpdatePayPasswordActivity.class);
                // The body object is passed as an Intent extra, which requires it to be
                // Serializable or Parcelable; the activity receives it under this string key.
                intent.putExtra("update_psw_body", body);
                intent.putExtra("type", type);
                context.startActivity(intent);

                //关闭输入键盘，关闭dialog
                KeyBoardUtils.closeKeyBoard(context, et_pay_psw.getEditText());
                dismiss();
            }
        });
    }

    //监听物理键盘
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter, numpad Enter and Back are consumed (true) after closing keyboard and popup; every
        // other key returns false so normal handling continues.
        boolean result = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_NUMPAD_ENTER:
                KeyBoardUtils.closeKeyBoard(context,et_pay_psw.getEditText());
                dismiss();
                break;
            case KeyEvent.KEYCODE_BACK:
                KeyBoardUtils.closeKeyBoard(context,et_pay_psw.getEditText());
                dismiss();
                break;
            default:
                result = false;
            // Returns false at once for unhandled keys; this gives the same result as falling
            // through to the final return.
            return result;
        }
        return result;
    }

    @Override
    public void clickKeyBack() {
        KeyBoardUtils.closeKeyBoard(context, et_pay_psw.getEditText());
        dismiss();
    }

}
