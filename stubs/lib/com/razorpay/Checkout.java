// Stand-in for the billing service's checkout (not served here, and a billing service is not
// rebuilt): opening a checkout never takes a payment; it answers unpaid through the activity's
// PaymentResultListener.onPaymentError, on the main thread, as a real checkout would after its UI.
package com.razorpay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Checkout {

    public static void preload(Context context) {
    }

    public void setKeyID(String keyId) {
    }

    public void setImage(int drawable) {
    }

    public void open(final Activity activity, JSONObject options) {
        new Handler(Looper.getMainLooper()).post(() -> ((PaymentResultListener) activity)
                .onPaymentError(0, "Payment not taken: billing is a stand-in here"));
    }
}
