/*
 * Sets the PayPal layout as its content and keeps a PayPal SDK configuration built from the
 * sandbox environment and a client id constant.
 */
package com.ixnotor.rentapplication;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.rent.app.R;

public class PaypalPaymentActivity extends AppCompatActivity {


    private static final String CONFIG_ENVIRONMENT = "sandbox";
    private static final String CONFIG_CLIENT_ID = "client id of sandbox";

    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final int REQUEST_CODE_FUTURE_PAYMENT = 2;

    PayPalPayment thingToBuy;
    /**
     * Static, so it is built once when the class loads and shared by every instance of this
     * activity.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId(CONFIG_CLIENT_ID);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paypal);
    }

}
