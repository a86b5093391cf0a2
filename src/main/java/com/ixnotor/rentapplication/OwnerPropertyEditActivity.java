package com.ixnotor.rentapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rent.app.R;

/** One of the owner's listings; an unpaid one (transaction empty or "0") offers payment. */
public class OwnerPropertyEditActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_owner_property_edit);
        final Intent in = getIntent();
        ((TextView) findViewById(R.id.tvTitle)).setText(in.getStringExtra("title"));
        ((TextView) findViewById(R.id.etNumber)).setText(in.getStringExtra("mobile"));
        ((TextView) findViewById(R.id.tvStatus)).setText("1".equals(in.getStringExtra("isShowing")) ? "Listed" : "Not listed");
        String transaction = in.getStringExtra("transaction");
        boolean unpaid = transaction == null || transaction.isEmpty() || transaction.equalsIgnoreCase("0");
        ((TextView) findViewById(R.id.tvPaymentStatus)).setText(unpaid ? "Payment Remain" : "Payment Successfully");
        Button btnPay = (Button) findViewById(R.id.btnSubmit);
        btnPay.setVisibility(unpaid ? View.VISIBLE : View.GONE);
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OwnerPropertyEditActivity.this, PaymentImageActivity.class);
                intent.putExtra("country", in.getStringExtra("country"));
                intent.putExtra("emailAddress", in.getStringExtra("emailAddress"));
                intent.putExtra("mobileNumber", in.getStringExtra("mobileNumber"));
                startActivity(intent);
            }
        });
    }
}
