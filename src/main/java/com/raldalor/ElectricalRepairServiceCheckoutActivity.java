/*
 * Runs the payment step for an electrical repair service request and, once payment succeeds, files
 * the request. onCreate copies order, amount and request details from the launching Intent into
 * fields and shows the order ID and gross amount. The pay button calls startPayment, which opens
 * Razorpay Checkout; Checkout then reports back through onPaymentSuccess or onPaymentError on this
 * activity. On success, TMDsubmitSRMachine packs the fields into a JSON item and posts it with
 * Retrofit, and parsesubmitSRMachineData opens the success screen when the reply carries a service
 * request number. The fields are set once in onCreate and read by every later step.
 */
package com.raldalor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.RepairServicelist.ElectricalDataResponseItems;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements PaymentResultListener so Checkout reports the outcome back to this activity instance,
 * the one that opened the payment form.
 */
public class ElectricalRepairServiceCheckoutActivity extends Activity implements PaymentResultListener {
    private static final String TAG = Main2Activity.class.getSimpleName();
    /**
     * Session token read from preferences in onCreate and sent as the first argument of the submit
     * call.
     */
    String u_token = "";

    String Order_id = "";
    String tamount = "";
    String currency = "";
    String receipt = "";
    String partial_payment = "";
    String first_payment_min_amount = "";
    String email = "";
    String mobile = "";
    String DCDate = "";
    String ProblemSummary_str = "";
    String Item_Number_ID_str = "";
    String machine_MachineModel_ID_str = "";
    String Source = "";
    String amount = "";
    String sp_mode_send = "";
    String attachmentjson = "";
    String datajson = "";
    String type = "";
    String Item_Number_str = "";
    String ItemDescription_str = "";
    String Quantity = "";
    String ItemSerialNumber = "";
    String DC_No = "";
    String machinemodel = "";

    /**
     * Holds the Razorpay payment ID once payment succeeds; it goes into the submitted item, and
     * into the toast shown when validation fails.
     */
    String refferenceNumber = "";
    String customer_name = "";
    String customer_number = "";
    String mail_id = "";
    String Organisationname = "";
    String m_Designation = "";
    String m_ProductGroup = "";
    /**
     * Items serialised for the submit call; because this is a field, each TMDsubmitSRMachine call
     * appends to it rather than starting from an empty list.
     */
    ArrayList<ElectricalDataResponseItems> ElectricalDataResponseItemslist = new ArrayList<ElectricalDataResponseItems>();
    TextView txt_orderid, txt_amount;
    /**
     * Parsed form of the item built in TMDsubmitSRMachine; it stays null if that parse fails, and
     * it is still passed to the request.
     */
    JSONObject jsonObject;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electricalrepair_service_pay);
        // getExtras is null when the launcher adds no extras, so this activity must be started
        // with them or the first getString throws; a missing key just leaves null in its field.
        Bundle extras = getIntent().getExtras();
        Order_id = extras.getString("Order_id");
        tamount = extras.getString("tamount");
        currency = extras.getString("currency");
        receipt = extras.getString("receipt");
        partial_payment = extras.getString("partial_payment");
        first_payment_min_amount = extras.getString("first_payment_min_amount");
        email = extras.getString("email");
        mobile = extras.getString("mobile");
        DCDate = extras.getString("DCDate");
        ProblemSummary_str = extras.getString("ProblemSummary_str");
        Item_Number_ID_str = extras.getString("Item_Number_ID_str");
        machine_MachineModel_ID_str = extras.getString("machine_MachineModel_ID_str");
        Source = extras.getString("Source");
        amount = extras.getString("amount");
        sp_mode_send = extras.getString("sp_mode_send");
        attachmentjson = extras.getString("attachmentjson");
        datajson = extras.getString("datajson");
        type = extras.getString("type");

        Item_Number_str = extras.getString("Item_Number_str");
        ItemDescription_str = extras.getString("ItemDescription_str");
        Quantity = extras.getString("Quantity");
        ItemSerialNumber = extras.getString("ItemSerialNumber");
        DC_No = extras.getString("DC_No");
        machinemodel = extras.getString("machinemodel");
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        // Contact number and mail reuse the values that prefill Checkout, so what the payer sees
        // and what the request records are the same.
        customer_number = mobile;
        customer_name = extras.getString("customer_name");
        mail_id = email;
        m_Designation = extras.getString("Designation");
        txt_orderid = findViewById(R.id.txt_orderid);
        txt_amount = findViewById(R.id.txt_amount);
        // The screen shows amount while Checkout is given tamount; both come from the launcher,
        // which decides how they relate.
        txt_orderid.setText("Order ID: " + Order_id);
        txt_amount.setText("Gross Amount: " + amount);
        // Preloads Checkout with the application context so the form opens faster on the first pay
        // tap.
        Checkout.preload(getApplicationContext());
        Button btn_pay = findViewById(R.id.btn_pay);
        btn_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });
        TextView txt_privacy_policy = findViewById(R.id.txt_privacy_policy);
        txt_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://razorpay.com/sample-application/";
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });
    }

    /**
     * Builds the Checkout options from the fields set in onCreate and opens the payment form; the
     * result arrives later through onPaymentSuccess or onPaymentError, not as a return value.
     */
    public void startPayment() {

        final Checkout co = new Checkout();

        co.setKeyID("YOUR_RAZORPAY_KEY_ID");

        /**
         * Set your logo here
         */
        co.setImage(R.drawable.lmw_care_logo);

        /**
         * Reference to current activity
         */
        final Activity activity = this;

        /**
         * Pass your payment options to the Razorpay Checkout as a JSONObject
         */
        try {
            // Order_id ties this payment to an order created before this screen; currency and
            // tamount are passed on as the strings received.
            JSONObject options = new JSONObject();
            options.put("name", "ACME");
            options.put("description", "ACME Industries Ltd");
            options.put("image", R.drawable.lmw_care_logo);
            options.put("order_id", Order_id);
            options.put("theme.color", "#0062bd");
            options.put("currency", currency);
            options.put("amount", tamount);
            options.put("prefill.email", email);
            options.put("prefill.contact",mobile);
            // Lets the payer retry a failed attempt inside the form, with max_count set to 4.
            JSONObject retryObj = new JSONObject();
            retryObj.put("enabled", true);
            retryObj.put("max_count", 4);
            options.put("retry", retryObj);
            co.open(activity, options);
        } catch (Exception e) {
            Log.e(TAG, "Error in starting Razorpay Checkout", e);
        }
    }

    @SuppressWarnings("unused")
    @Override
    public void onPaymentSuccess(String razorpayPaymentID) {
        try {
            refferenceNumber = razorpayPaymentID;
            // A field counts as missing when it is null or the literal text null in any letter
            // case; for example, an extra carrying NULL blocks the submit.
            if(customer_name != null && !customer_name.equalsIgnoreCase("null")
            		&& customer_number != null && !customer_number.equalsIgnoreCase("null") 
            		&& mail_id != null && !mail_id.equalsIgnoreCase("null") 
            		&& refferenceNumber != null && !refferenceNumber.equalsIgnoreCase("null") 
            		&& DCDate != null &&  !DCDate.equalsIgnoreCase("null")
            		&& ProblemSummary_str != null && !ProblemSummary_str.equalsIgnoreCase("null") 
            		&& Item_Number_ID_str != null && !Item_Number_ID_str.equalsIgnoreCase("null")
            		&& machine_MachineModel_ID_str != null && !machine_MachineModel_ID_str.equalsIgnoreCase("null")){
            	TMDsubmitSRMachine();
            }else{
            	// Payment has already gone through at this point, so the toast gives the payment
            	// ID for the user to quote; no request is filed.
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
            // code and response are not read; every payment error leads to the failure screen, and
            // this activity stays in the back stack.
            startActivity(new Intent(ElectricalRepairServiceCheckoutActivity.this, ElectricalRepairServicePaymentFailedActivity.class));
        } catch (Exception e) {
            Log.e(TAG, "Exception in onPaymentError", e);
        }
    }
    
    /**
     * Packs the request fields and the payment ID into one item, then posts it with the session
     * token; the reply is handled asynchronously in the callback.
     */
    private void TMDsubmitSRMachine() {
    	Call<String> call;
        // Blank strings fill the first slot and the last three slots; argument positions must
        // match the ElectricalDataResponseItems constructor order.
        ElectricalDataResponseItems itemJSON = new ElectricalDataResponseItems("", machinemodel, Item_Number_str, ItemDescription_str, Quantity, ItemSerialNumber, DC_No, DCDate, ProblemSummary_str, customer_name, m_Designation, customer_number, mail_id, sp_mode_send,refferenceNumber,"","","");
        ElectricalDataResponseItemslist.add(itemJSON);
        if (ElectricalDataResponseItemslist.size() > 0) {
            new GsonBuilder().create().toJsonTree(ElectricalDataResponseItemslist).getAsJsonArray();
            Gson gson = new Gson();
            datajson = gson.toJson(ElectricalDataResponseItemslist);
            // Strip the enclosing array brackets to send a single object
            datajson = datajson.substring(1, datajson.length() - 1);
            try{jsonObject=new JSONObject(datajson);} catch(JSONException json_exe) {json_exe.printStackTrace();}
        }

        // Uses its own Retrofit with the scalars converter, so the response body arrives as a raw
        // String for manual JSON parsing.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                ;
        Retrofit retrofit = builder.build();
        ApiInterface payFeedbackApi = retrofit.create(ApiInterface.class);
        AppControl.getInstance().showAllToast("Loading...");
        // The progress dialog is dismissed on every callback path below: success, empty body, HTTP
        // error and network failure.
        AppControl.getInstance().showProgressDialog(ElectricalRepairServiceCheckoutActivity.this);
            call = payFeedbackApi.TMDElectricalSR(u_token, customer_name, customer_number, mail_id, DCDate, ProblemSummary_str, Item_Number_ID_str, machine_MachineModel_ID_str, "CP",amount,  sp_mode_send, attachmentjson, jsonObject,"","",type);
           call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.i("Responsestring", String.valueOf(response.body()));
                    // A non-2xx reply or an empty body only logs and closes the dialog; the user
                    // gets no message.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String jsonresponse = response.body();
                            parsesubmitSRMachineData(jsonresponse);
                            AppControl.getInstance().dismissProgressDialog();
                        } else {
                            Log.i("onEmptyResponse", "Returned empty response");
                            AppControl.getInstance().dismissProgressDialog();
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    // Network or conversion failures are dropped, apart from closing the dialog.
                    AppControl.getInstance().dismissProgressDialog();
                }
            });
    }


    /**
     * Expects a body shaped like {"Message":{"SRNO":"..."}}; a missing key or malformed JSON
     * throws JSONException, which is printed, and the user stays on this screen.
     */
    private void parsesubmitSRMachineData(String response) {
        try {
            JSONObject lmwCL = new JSONObject(String.valueOf(response));
            JSONObject lmwMsg = lmwCL.getJSONObject("Message");
            // Clears the stored SRreffno preference before the reply is checked.
            AppControl.getInstance().savePreferences("SRreffno", "");
            // An empty SRNO leaves the user here; only a non-empty one opens the success screen,
            // passing it as the SRNo extra.
            if (lmwMsg.getString("SRNO").length() > 0) {
                Intent intent = new Intent(ElectricalRepairServiceCheckoutActivity.this, ElectricalRepairServicePaymentSuccessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("SRNo", lmwMsg.getString("SRNO"));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } catch (JSONException json_exe) {
            json_exe.printStackTrace();
        }
    }
    /**
     * Shows a non-cancelable dialog for srno; both buttons finish this activity and open
     * Main2Activity, and the negative button first copies srno to the clipboard.
     */
    public void dialogToGoMain(String headr, String msg, final String srno) {
        AlertDialog.Builder b = new AlertDialog.Builder(ElectricalRepairServiceCheckoutActivity.this, R.style.AlertDialogCustom)
                .setTitle(headr)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent dashboard = new Intent(ElectricalRepairServiceCheckoutActivity.this, Main2Activity.class);
                        dialog.cancel();
                        ElectricalRepairServiceCheckoutActivity.this.finish();
                        startActivity(dashboard);
                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ClipboardManager clipboard = (ClipboardManager) ElectricalRepairServiceCheckoutActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData newdata = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(newdata);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        Intent dashboard = new Intent(ElectricalRepairServiceCheckoutActivity.this, Main2Activity.class);
                        dialog.cancel();
                        ElectricalRepairServiceCheckoutActivity.this.finish();
                        startActivity(dashboard);
                    }
                });
        b.show();
    }
}
