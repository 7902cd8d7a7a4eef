/*
 * Binds two bills parsed from backend JSON through the adapter's own view holders and checks each
 * amount's text and colour. A positive amount gets '+' and red, while a negative one keeps a
 * single '-' and turns green. Each row gets a fresh holder under a bare FrameLayout parent, so no
 * RecyclerView is needed.
 */
package com.zalnerio.goodsowner.app.module.personal.wallet.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalnerio.goodsowner.R;
import com.zalnerio.goodsowner.core.retrofit.bean.personal.AccountBillListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AccountBillAdapterTest {

    /** Signed amounts from the backend: income red with "+", money out green with one "-". */
    @Test
    public void signedAmountsShowOneSignAndTheirColour() {
        Context c = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Amounts 20 and -12.5 must show as '+20.00' and '-12.50': two decimals, and the negative
        // value gains no second sign.
        AccountBillAdapter adapter = new AccountBillAdapter(c, Arrays.asList(
                gson.fromJson("{\"amount\":20,\"balance\":120}", AccountBillListBean.class),
                gson.fromJson("{\"amount\":-12.5,\"balance\":107.5}", AccountBillListBean.class)));
        String[] shown = {"+20.00", "-12.50"};
        int[] colours = {R.color.color_red_mark, R.color.color_app_green};
        for (int i = 0; i < 2; i++) {
            // View type 0 is passed for both rows.
            AccountBillAdapter.AccountBillViewHolder h = adapter.onCreateViewHolder(new FrameLayout(c), 0);
            adapter.onBindViewHolder(h, i);
            TextView bill = h.itemView.findViewById(R.id.tv_bill);
            assertEquals(shown[i], bill.getText().toString());
            assertEquals(c.getColor(colours[i]), bill.getCurrentTextColor());
        }
    }
}
