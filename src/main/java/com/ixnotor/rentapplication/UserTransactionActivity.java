package com.ixnotor.rentapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rent.app.R;

/** Shows who pays (country, e-mail, mobile) and goes on to PaypalPaymentActivity. */
public class UserTransactionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_transaction);
        ((TextView) findViewById(R.id.etCountry)).setText(getIntent().getStringExtra("country"));
        ((TextView) findViewById(R.id.etEmail)).setText(getIntent().getStringExtra("emailAddress"));
        ((TextView) findViewById(R.id.etNumber)).setText(getIntent().getStringExtra("mobileNumber"));
        findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserTransactionActivity.this, PaypalPaymentActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }
}
