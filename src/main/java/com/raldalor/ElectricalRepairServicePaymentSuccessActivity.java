/*
 * Shows the outcome of a payment, based on the SRNo extra: without it the screen reports a
 * failure, and with it a success and the reference number. The home button closes this screen and
 * opens Main2Activity.
 */
package com.raldalor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Tells that the payment went through, with the reference (`SRNo`) it was filed under, and leads
 * home.
 */
public class ElectricalRepairServicePaymentSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_result);
        TextView payment_status = findViewById(R.id.payment_status);
        TextView payment_reference = findViewById(R.id.payment_reference);
        String srNo = getIntent().getStringExtra("SRNo");
        // Only a missing extra counts as failure; an empty SRNo string still shows success with an
        // empty reference.
        if (srNo == null) {
            payment_status.setText("Payment failed. Nothing was charged; please try again.");
        } else {
            payment_status.setText("Payment successful");
            payment_reference.setText("Reference No: " + srNo);
        }
        findViewById(R.id.btn_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen finishes before Main2Activity starts, so Back from there does not
                // return to this result.
                finish();
                startActivity(new Intent(ElectricalRepairServicePaymentSuccessActivity.this, Main2Activity.class));
            }
        });
    }
}
