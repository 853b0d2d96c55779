// Stand-in for the billing service's checkout library (not served here): the listener that a
// checkout screen implements to hear the payment's outcome.
package com.razorpay;

public interface PaymentResultListener {
    void onPaymentSuccess(String paymentId);

    void onPaymentError(int code, String response);
}
