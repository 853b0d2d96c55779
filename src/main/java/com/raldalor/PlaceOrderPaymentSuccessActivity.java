package com.raldalor;

/** Tells that the payment went through, with its reference (`SRNo`), and leads home. The same screen as ElectricalRepairServicePaymentSuccessActivity, which shows a failure when no `SRNo` comes. */
public class PlaceOrderPaymentSuccessActivity extends ElectricalRepairServicePaymentSuccessActivity {
}
