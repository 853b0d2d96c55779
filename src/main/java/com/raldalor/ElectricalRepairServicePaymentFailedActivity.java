package com.raldalor;

/** Tells that the payment failed, and leads home. The same screen as ElectricalRepairServicePaymentSuccessActivity, which shows a failure when no `SRNo` comes. */
public class ElectricalRepairServicePaymentFailedActivity extends ElectricalRepairServicePaymentSuccessActivity {
}
