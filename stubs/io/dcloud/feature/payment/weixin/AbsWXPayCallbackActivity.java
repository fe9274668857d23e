// Stand-in for DCloud's WeChat Pay callback (a billing service, not rebuilt): the result is always unpaid.
package io.dcloud.feature.payment.weixin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class AbsWXPayCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("WXPayCallback", "payment result: unpaid");
        finish();
    }
}
