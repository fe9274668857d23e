/*
 * Declares a payment callback activity whose behaviour comes entirely from the inherited WeChat
 * payment callback class.
 */
package com.sd.smalllovecar.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
