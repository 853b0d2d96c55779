/*
 * Runs the payment and order step for a set of selected quotes. It reads order, billing, shipping
 * and EPCG details from the launching intent and shows the order ID and gross amount. It fetches
 * each selected quote to collect its IDs, then opens Razorpay Checkout when Pay is tapped. When a
 * payment succeeds and the required values are present, it calls a quote check request and then a
 * bulk order conversion request, and opens the success screen on a good reply. Any failure along
 * that chain shows a dialog that returns to the main screen. The activity's fields carry state
 * between steps: onCreate fills them, the quote callbacks add to them, and the payment callback
 * stores the payment ID in them.
 */
package com.raldalor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.QuoteDetails.QuoteResponseItem;
import com.raldalor.viewmodel.RepairServicelist.ElectricalDataResponseItems;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.security.SecureRandom;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Razorpay reports the checkout result back to this activity through onPaymentSuccess or
 * onPaymentError, because the class implements PaymentResultListener.
 */
public class PlaceOrderCheckoutActivity extends Activity implements PaymentResultListener {
    private static final String TAG = "Main2Activity";

    /**
     * The empty defaults are replaced in onCreate. Bundle.getString returns null for any key the
     * intent did not supply, so these fields can hold null afterwards, which is why
     * onPaymentSuccess checks for null.
     */
    String u_token="", Payment_Order_id="", tamount="", currency="",receipt="",partial_payment="",
            first_payment_min_amount="", email="", mobile="",Order_ID="",Enquiry_Reff="",Additional_Info="",
            orderinfojson="",Source="",amount="",sp_mode_send="",ReffNo="",bankname="",Date="",
            status="",Shipping_to="",Shipping_to_state="",Billing_tobill="",Billing_toStatebill="",
            ShipTojson="",BillToJson="",EPCG_Invalidation_str="",EPCGNumber="",EPCGDate="",InvalidationNumber="",
            InvalidationDate="",InvalidationSerialNo="",refferenceNumber="",customer_name="", customer_number="", mail_id = "",
            Organisationname = "", m_Designation = "",m_ProductGroup = "";
    /**
     * These three lists run in parallel and get one entry per parsed quote response. QuoteIDlist
     * is sent to both server requests, and CheckIDlistt is sent only to the order conversion
     * request.
     */
    ArrayList<String> QuoteIDlist = new ArrayList<>();
    ArrayList<String> CheckIDlistt = new ArrayList<>();
    ArrayList<String> OrderInfolist = new ArrayList<>();
    ArrayList<ElectricalDataResponseItems> ElectricalDataResponseItemslist = new ArrayList<>();

    TextView txt_orderid,txt_amount;
    JSONObject jsonObject;
    /**
     * The field is static, so every instance shares it. onCreate replaces it with the list passed
     * in the intent.
     */
    private static ArrayList<QuoteResponseItem> currentSelectedItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricalrepair_service_pay);

        Bundle bundle = getIntent().getExtras();
        // Each extra is read by its exact key, so the key names must match the ones the launching
        // screen puts into the bundle.
        Payment_Order_id = bundle.getString("Payment_Order_id");
        tamount = bundle.getString("tamount");
        currency = bundle.getString("currency");
        receipt = bundle.getString("receipt");
        partial_payment = bundle.getString("partial_payment");
        first_payment_min_amount = bundle.getString("first_payment_min_amount");
        email = bundle.getString("email");
        mobile = bundle.getString("mobile");
        Order_ID = bundle.getString("Order_ID");
        Enquiry_Reff = bundle.getString("Enquiry_Reff");
        Additional_Info = bundle.getString("Additional_Info");
        orderinfojson = bundle.getString("orderinfojson");
        Source = bundle.getString("Source");
        amount = bundle.getString("amount");
        sp_mode_send = bundle.getString("sp_mode_send");
        ReffNo = bundle.getString("ReffNo");
        bankname = bundle.getString("bankname");
        Date = bundle.getString("Date");
        status = bundle.getString("status");
        Shipping_to = bundle.getString("Shipping_to");
        Shipping_to_state = bundle.getString("Shipping_to_state");
        Billing_tobill = bundle.getString("Billing_tobill");
        Billing_toStatebill = bundle.getString("Billing_toStatebill");
        ShipTojson = bundle.getString("ShipTojson");
        BillToJson = bundle.getString("BillToJson");
        EPCG_Invalidation_str = bundle.getString("EPCG_Invalidation_str");
        EPCGNumber = bundle.getString("EPCGNumber");
        EPCGDate = bundle.getString("EPCGDate");
        InvalidationNumber = bundle.getString("InvalidationNumber");
        InvalidationDate = bundle.getString("InvalidationDate");
        InvalidationSerialNo = bundle.getString("InvalidationSerialNo");
        // The unchecked cast relies on the caller putting an ArrayList of QuoteResponseItem under
        // "selectedquoteitems".
        currentSelectedItems = (ArrayList<QuoteResponseItem>) getIntent().getSerializableExtra("selectedquoteitems");
        // The token stored under "Token" is sent as the first argument of every server call in
        // this class.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        m_Designation = AppControl.getInstance().loadPreferencesString("Designation");

        txt_orderid = findViewById(R.id.txt_orderid);
        txt_amount = findViewById(R.id.txt_amount);
        txt_orderid.setText("Order ID: "+Payment_Order_id);
        txt_amount.setText("Gross Amount: "+amount);

        // Each selected item starts its own asynchronous getQuote request. The lists are filled in
        // the order the responses arrive, which is not necessarily the order of the items.
        if(currentSelectedItems.size() > 0) {
            if (QuoteIDlist != null && QuoteIDlist.size() > 0) {
                QuoteIDlist.clear();
            }
            if (CheckIDlistt != null && CheckIDlistt.size() > 0) {
                CheckIDlistt.clear();
            }
            if (OrderInfolist != null && OrderInfolist.size() > 0) {
                OrderInfolist.clear();
            }

            for (int i = 0; i < currentSelectedItems.size(); i++)
                getQuote(currentSelectedItems.get(i).getSparesQuoteId());
        }

        // Preloading lets Checkout load its resources before the user taps Pay, so the later open
        // call has less to do.
        Checkout.preload(getApplicationContext());

        Button btn_pay = findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startPayment();
            }
        });

        TextView txt_privacy_policy = findViewById(R.id.txt_privacy_policy);
        txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://razorpay.com/sample-application/"));
                startActivity(intent);
            }
        });

    }

    /**
     * Builds the checkout options from the intent values and opens the payment screen. Any
     * exception thrown while building the options or opening the screen is only logged, so the
     * user sees no payment UI and gets no message.
     */
    public void startPayment() {
        final Activity activity = this;

        final Checkout co = new Checkout();
        co.setKeyID("YOUR_RAZORPAY_KEY_ID");

        co.setImage(R.drawable.lmw_care_logo);

        try {
            JSONObject options = new JSONObject();
            options.put("name", "Acme");
            options.put("description", "Acme Industries Ltd");
            options.put("image", R.drawable.lmw_care_logo);
            // The order_id field ties this payment to the order created earlier and passed in as
            // Payment_Order_id.
            options.put("order_id", Payment_Order_id);
            options.put("theme.color", "#0062bd");
            options.put("currency", currency);
            // The amount must already be in the smallest currency unit. For example, 250.00 in a
            // two-decimal currency arrives here as "25000".
            options.put("amount", tamount);//pass amount in currency subunits
            options.put("prefill.email", email);
            options.put("prefill.contact",mobile);
            // The retry object lets the user retry a failed attempt inside the checkout, up to the
            // 4 times set in max_count.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);

            // Opening returns at once. The outcome arrives later through onPaymentSuccess or
            // onPaymentError on this activity.
            co.open(activity, options);

        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    /**
     * The name of the function has to be
     * onPaymentSuccess
     * Wrap your code in try catch, as shown, to ensure that this method runs correctly
     */
    @SuppressWarnings("unused")

    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        // The payment ID is kept as refferenceNumber and is later sent with the order and passed
        // to the success screen.
        try {
            refferenceNumber = razorpayPaymentID;
            // Each listed value must be non-null and must not be the text "null" in any letter
            // case, so "NULL" is rejected too. InvalidationDate and the address fields are not
            // part of this check.
            if(customer_name != null && !customer_name.equalsIgnoreCase("null") &&
                    customer_number != null && !customer_number.equalsIgnoreCase("null") &&
                    mail_id != null && !mail_id.equalsIgnoreCase("null") &&
                    refferenceNumber != null && !refferenceNumber.equalsIgnoreCase("null") &&
                    bankname != null && !bankname.equalsIgnoreCase("null") &&
                    Date != null && !Date.equalsIgnoreCase("null") && EPCGNumber != null && !EPCGNumber.equalsIgnoreCase("null") &&
                    EPCGDate != null && !EPCGDate.equalsIgnoreCase("null") &&
                    InvalidationNumber != null && !InvalidationNumber.equalsIgnoreCase("null") &&
                    InvalidationSerialNo != null && !InvalidationSerialNo.equalsIgnoreCase("null")
            ) {
                // Starts the two-step server chain. The check request runs first, and only a
                // successful reply to it leads to TMDsubmitPlaceOrder.
                TMDCheckCpEnabled();
            } else {
                // The toast still shows the payment ID so the user keeps a reference even though
                // no order was submitted.
                AppControl.getInstance().showAllToast("Payment Success but Values can't be empty. Your Payment Reff No: "+refferenceNumber);
            }
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentSuccess", e);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentError(int code, String response) {
        try {

            Intent intent = new Intent(PlaceOrderCheckoutActivity.this, PlaceOrderPaymentFailedActivity.class);
            // This activity is not finished here, so it stays below the failure screen on the back
            // stack.
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }

    /**
     * Fetches one quote by its spares quote ID through the shared client. Each call shows its own
     * toast and progress dialog, and its callback dismisses the dialog.
     */
    private void getQuote(String quotesfr) {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.getQuote(u_token,quotesfr);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // String.valueOf turns a null body into the text "null", so this logging line does
                // not throw on an empty reply.
                String Responsestring = String.valueOf(response.body());
                Log.i("Responsestring",Responsestring);
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String respon = response.body().toString();
                        // The JSON body is turned back into a string and parsed with org.json,
                        // which adds one entry to each of the three lists.
                        parsegetmachinemodelcatagoryData(respon);
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
                // A non-success HTTP status shows the verification failure dialog. A success
                // status with a null body only logs and shows nothing.
                if (!response.isSuccessful()) {
                    dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
                }
            }
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // A transport failure shows the exception message in a toast and then opens the
                // same failure dialog as a bad status.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
            }
        });
    }
    /**
     * For each of "_id", "Spares_Quote_id" and "orderInfo", it appends the value when the key
     * exists and an empty string when it does not. This keeps the three lists the same length, one
     * slot per response.
     */
    private void parsegetmachinemodelcatagoryData(String Response) {
        Boolean LoginStatus = false;
        JSONObject jObj = null;
        try {
            // The response string is a JSON object rendered by Gson. If it cannot be parsed,
            // nothing is added and the stack trace is printed.
            jObj = new JSONObject(String.valueOf(Response));
            String _id = "";
            String Spares_Quote_id = "";
            String orderInfo = "";
            if(jObj.has("_id")){
                _id = jObj.getString("_id");
                CheckIDlistt.add(_id);
            } else {
                CheckIDlistt.add("");
            }
            if(jObj.has("Spares_Quote_id")){
                Spares_Quote_id = jObj.getString("Spares_Quote_id");
                QuoteIDlist.add(Spares_Quote_id);
            }else {
                QuoteIDlist.add("");
            }
            if(jObj.has("orderInfo")){
                orderInfo = jObj.getString("orderInfo");
                OrderInfolist.add(orderInfo);
            }else {
                OrderInfolist.add("");
            }

            Log.d("LoginStatus", String.valueOf(LoginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Verifies the selected quotes before they are converted to an order
    private void  TMDCheckCpEnabled() {
        SecureRandom r = new SecureRandom();
        // nextInt(60000) gives a value from 0 to 59999. TMDsubmitPlaceOrder replaces it with a new
        // value before the order is sent.
        Order_ID = String.valueOf(r.nextInt(60000));
        // A separate Retrofit instance with the scalars converter reads the reply as a raw String
        // instead of JSON. It uses the same base URL as the shared client.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetrofitClient.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // Sends the collected quote IDs together with orderinfojson from the intent for
        // server-side checking.
        Call<String> call = apiService.TMDCheckCpEnabled(u_token,QuoteIDlist,orderinfojson);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String Responsestring = String.valueOf(response.body());
                Log.i("Responsestring",Responsestring);
                // Any successful HTTP status moves on to order submission, whatever the body says.
                // The body is only logged.
                if (response.isSuccessful()) {
                    AppControl.getInstance().dismissProgressDialog();
                    TMDsubmitPlaceOrder();
                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                    AppControl.getInstance().dismissProgressDialog();
                    dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
            }
        });
    }
    /**
     * Converts the verified quotes into an order. The argument order must match the
     * TMDConverBulkOrder declaration in ApiInterface, because it is a long positional list.
     */
    private void TMDsubmitPlaceOrder() {
        SecureRandom r = new SecureRandom();
        Order_ID = String.valueOf(r.nextInt(60000));
        Retrofit retrofit = new Retrofit.Builder().baseUrl(RetrofitClient.BASE_URL).addConverterFactory(ScalarsConverterFactory.create()).build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // The payment ID is passed twice, and the status is fixed to "Payment Validation
        // InProcess". The two empty strings and the trailing empty string fill positions the
        // interface expects.
        Call<String> call = apiService.TMDConverBulkOrder(u_token,QuoteIDlist,Order_ID,Enquiry_Reff,Additional_Info,
                orderinfojson,sp_mode_send,refferenceNumber,refferenceNumber,"","", amount,"Payment Validation InProcess",
                Shipping_to,Shipping_to_state,Billing_tobill,Billing_toStatebill,ShipTojson,BillToJson,
                CheckIDlistt, EPCG_Invalidation_str, EPCGNumber, EPCGDate,InvalidationNumber,InvalidationDate,
                InvalidationSerialNo,"");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String Responsestring = String.valueOf(response.body());
                Log.i("Responsestring", Responsestring);
                // Only a successful status with a non-null body opens the success screen, passing
                // the payment ID as "SRNo". Every other outcome shows the conversion failure
                // dialog.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        String respon = response.body();
                        Log.i("onSuccess", respon);
                        AppControl.getInstance().dismissProgressDialog();
                        Intent intent = new Intent(PlaceOrderCheckoutActivity.this, PlaceOrderPaymentSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("SRNo", refferenceNumber);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
                    }
                } else {
                    AppControl.getInstance().dismissProgressDialog();
                    dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
                }
                // This runs after every branch, so the progress dialog is dismissed even when a
                // branch has already dismissed it.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
            }
        });
    }
    private void parsesubmitSRMachineData(String Response) {
        try { JSONObject jObj = new JSONObject(String.valueOf(Response));
            JSONObject Message = jObj.getJSONObject("Message");
            AppControl.getInstance().savePreferences("SRreffno", "");
            Intent intent = new Intent(this, PlaceOrderPaymentSuccessActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("SRNo", refferenceNumber);
            intent.putExtras(bundle);
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. Pressing OK finishes this
     * activity and starts Main2Activity, so every failure path in the server chain ends on the
     * main screen.
     */
    public void dialogToGoMain(String Title, String Msg) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(Title)
                .setMessage(Msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(PlaceOrderCheckoutActivity.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);
                    }
                }).show();
    }

}
