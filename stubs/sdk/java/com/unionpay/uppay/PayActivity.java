// Stand-in for the UnionPay kit's payment control com.unionpay.uppay.PayActivity (no registry serves
// the kit; the app's manifest must declare this activity, as it must declare the kit's). No bank
// service exists here, so it shows nothing and at once answers "fail" (not paid) in the extra
// "pay_result", with the transaction number it was given. Nothing here can answer "success".
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {
    public static final String EXTRA_TN = "tn";
    public static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", "fail");
        data.putExtra(EXTRA_TN, getIntent().getStringExtra(EXTRA_TN));
        setResult(RESULT_OK, data);
        finish();
    }
}
