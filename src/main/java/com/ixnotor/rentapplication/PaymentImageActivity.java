/*
 * Shows a payment image that, when tapped, opens the user transaction screen and closes this one.
 * The country, email address and mobile number extras this activity was started with are passed on
 * unchanged.
 */
package com.ixnotor.rentapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.rent.app.R;

public class PaymentImageActivity extends AppCompatActivity {

    /**
     * Tapping this image is the only way forward from this screen.
     */
    ImageView imgNext;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_image);


        imgNext = (ImageView)findViewById(R.id.img_pay);

        imgNext.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                Intent intent = new Intent(PaymentImageActivity.this, UserTransactionActivity.class);
                // If the starting intent lacked any of these extras, the next screen receives null
                // for it.
                intent.putExtra("country", getIntent().getStringExtra("country"));
                intent.putExtra("emailAddress", getIntent().getStringExtra("emailAddress"));
                intent.putExtra("mobileNumber", getIntent().getStringExtra("mobileNumber"));
                startActivity(intent);
                // Finishing removes this screen from the back stack, so Back from the transaction
                // screen does not return here.
                finish();
            }
        });

    }
}
