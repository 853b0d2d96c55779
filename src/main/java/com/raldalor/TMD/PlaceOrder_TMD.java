/*
 * Converts the quotes selected on the previous screen into one order, after collecting contact
 * details, a payment mode, bank or EPCG details, addresses and optional attachments. onCreate
 * reads the quote list from the intent and sums its totals. It then starts one getQuote call per
 * quote, and each reply appends to three parallel lists that the submit step sends later.
 * Addresses come from JSON saved in preferences, and the first entry of each list is used for the
 * order. On submit, card and net banking create a payment order over Volley and open the checkout
 * screen. Other modes run the two Retrofit calls TMDCheckCpEnabled then TMDsubmitPlaceOrder, which
 * end in dialogToGoMain.
 */
package com.raldalor.TMD;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Main2Activity;
import com.raldalor.PlaceOrderCheckoutActivity;
import com.raldalor.R;
import com.raldalor.ViewTermsConditionsPDFActivity;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.singleton.MyVolleySingleton;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.BankDetailsItemRcyllModel;
import com.raldalor.viewmodel.BillingAddressModel.BillingAddressResponse;
import com.raldalor.viewmodel.ConvertOrderDetails.ConvertOrderResponseItems;
import com.raldalor.viewmodel.QuoteDetails.QuoteResponseItem;
import com.raldalor.viewmodel.ShippingAddressModel.ShippingAddressResponse;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class PlaceOrder_TMD extends AppCompatActivity{
    /**
     * Form inputs bound in onCreate; submit and the gateway bundle read their text at the moment
     * of sending, not when typed. Date names an EditText here, but in `new Date()` Java resolves
     * the name as the imported java.util.Date type.
     */
    EditText user_name, user_Designation, user_mobile, user_email_id, Enquiry_Reff, Additional_Info, Date, Total_Value, InvalidationSerialNo, ReffNo, bankname, amount, InvalidationDate, EPCGNumber, EPCGDate, InvalidationNumber;
    TextView create_incident;
    SearchableSpinner Paymentmode, EPCG_Invalidation;
    CheckBox checkBox;
    LinearLayout llPayment, llEPCG_Invalidation, submit, upload;
    RecyclerView dbRecyclerView;
    ArrayList<BankDetailsItemRcyllModel> BankDetailsItemlist;
    /**
     * sp_mode_send holds the label picked in the payment spinner and decides the submit branch;
     * while nothing is picked it stays "", which falls through to the server-validation branch.
     * mode_sp is only read to restore a spinner position when it is non-empty.
     */
    String mode_sp = "", sp_mode_send = "";
    /**
     * Set on submit to the rounded total times one hundred and passed to getorderid as the gateway
     * amount.
     */
    int totalamount;
    private static final String TAG = "TAG";
    /**
     * Absolute path of the temp file handed to the camera; createImageFile writes it and the
     * REQUEST_CODE_CAMERA branch of onActivityResult reads it back.
     */
    private String imageFilePath = "";
    /**
     * Each code is used both as a permission request code and as the activity-result code, so
     * onRequestPermissionsResult and onActivityResult switch on the same values.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int PICKFILE_RESULT_CODE = 1;
    ImageView attachment_file,attachmentFile;
    RecyclerView recyclerview_attach, tempRecyclerView;
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Local files queued for upload, shown by setUpRecyclerView; filled from the file picker and
     * from rescaled camera photos.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    /**
     * Names returned by the upload endpoint, one per successful upload. uploadMultipleFiles clears
     * it at the start of each run, and comparing its size with mFilePathArray decides when the
     * upload button hides.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();
    TextView bt_upload, viewtermsPDF;
    /**
     * Every path passed to paths() is appended here, and strFileArray is rebuilt from it each
     * time, so both keep growing for the life of the screen.
     */
    ArrayList<String> arryListD = new ArrayList<>();
    /**
     * Requested together on API 26 and above before opening the camera; only the first entry's
     * grant result is checked in onRequestPermissionsResult.
     */
    String[] strFileArray, CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Random number from 0 to 59999 as text, drawn again on submit, in TMDCheckCpEnabled and in
     * TMDsubmitPlaceOrder, so the value sent is the last one drawn.
     */
    String Order_ID = "";
    McRefAdapter McRefAdapter;
    Context mContext;
    Gson gson = new Gson();
    /**
     * ShipTojson and BillToJson are the raw preference strings, parsed here and also forwarded
     * unchanged to the server and checkout screen. EPCG_Invalidation_str holds the EPCG spinner
     * label.
     */
    String ShipTojson = "", BillToJson = "", json = "", orderinfojson = "", EPCG_Invalidation_str = "", QuoteObject = "";
    /**
     * Index 0 is a placeholder; the spinner listener matches on label text, so renaming an entry
     * changes which submit branch it takes.
     */
    final String[] modeArr = { "Select Payment mode", "NEFT & RTGS & IMPS", "eCollect", "Credit Card", "Cheque / DD"};
    final String[] EPCG_Invalidation_Arr = {"Select your preference", "EPCG", "Non EPCG"};
    ArrayList<String> ShippingAddressSpinnerlist = new ArrayList<>();
    ArrayList<String> BillingAddressSpinnerlist = new ArrayList<>();
    ArrayList<String> QuoteIDlist = new ArrayList<>();
    /**
     * CheckIDlistt, QuoteIDlist and OrderInfolist are filled in step, one entry each per parsed
     * getQuote reply. Missing keys add "", which keeps the three lists the same length. Entries
     * follow reply arrival order, which need not match the order of currentSelectedItems.
     */
    ArrayList<String> CheckIDlistt = new ArrayList<>();
    ArrayList<String> OrderInfolist = new ArrayList<>();
    /**
     * Parsed from ShipTojson in onCreate; getorderid and TMDsubmitPlaceOrder read only element 0,
     * so the first saved address is the one sent.
     */
    ArrayList<ShippingAddressResponse> ShippingAddressResponselist = new ArrayList<>();
    ArrayList<ShippingAddressResponse> SelectedShippingAddresslist = new ArrayList<>();
    ArrayList<BillingAddressResponse> SelectedBillingAddresslist = new ArrayList<>();
    ArrayList<BillingAddressResponse> BillingAddressResponselist = new ArrayList<>();
    ArrayList<ConvertOrderResponseItems> Quotelist = new ArrayList<>();
    String summary = "", type = "";
    /**
     * Sum of getTotalAmount over all selected quotes, built once in onCreate and shown in two
     * decimal places in Total_Value and amount.
     */
    double total = 0.0;
    String GrossTotal = "";
    String c_invoicedate = "";
    /**
     * Captured when the activity is constructed and never moved, so every date picker opens on
     * that day.
     */
    final Calendar c = Calendar.getInstance();
    int mYear, mMonth, mDay;
    String u_token ="";
    String Quote_id = "";
    String customer_name = "", customer_number = "", mail_id = "";
    String Organisationname = "", m_Designation = "", m_ProductGroup = "";
    String Quote_Required = "";
    /**
     * Context for the date picker dialog; it points at this activity just as mContext does after
     * onCreate.
     */
    Context mcontext = this;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.placeorder));
        }
        mContext = this;
        // The list is static, so it can still hold items from an earlier visit; it is emptied
        // before the intent's list replaces it.
        if(currentSelectedItems.size()>0){
            currentSelectedItems.clear();
        }
        // Expects the caller to put an ArrayList of QuoteResponseItem under "selectedquoteitems";
        // this reference then backs both the adapter and the extra passed to checkout.
        currentSelectedItems =  (ArrayList<QuoteResponseItem>) getIntent().getSerializableExtra("selectedquoteitems");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        m_Designation = AppControl.getInstance().loadPreferencesString("Designation");
        ShipTojson = AppControl.getInstance().loadPreferencesString("ShippingAddresslist");
        BillToJson = AppControl.getInstance().loadPreferencesString("BillingAddresslist");
        user_name = findViewById(R.id.user_name);
        user_Designation = findViewById(R.id.user_Designation);
        user_mobile = findViewById(R.id.user_mobile);
        user_email_id = findViewById(R.id.user_email_id);
        InvalidationNumber = findViewById(R.id.InvalidationNumber);
        Enquiry_Reff = findViewById(R.id.Enquiry_Reff);
        Additional_Info = findViewById(R.id.Additional_Info);
        InvalidationSerialNo = findViewById(R.id.InvalidationSerialNo);
        EPCGNumber = findViewById(R.id.EPCGNumber);
        InvalidationDate = findViewById(R.id.InvalidationDate);
        EPCGDate = findViewById(R.id.EPCGDate);
        ReffNo = findViewById(R.id.ReffNo);
        Date = findViewById(R.id.Date);
        bankname = findViewById(R.id.bankname);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        llPayment = findViewById(R.id.llPayment);
        llEPCG_Invalidation = findViewById(R.id.llEPCG_Invalidation);
        submit = findViewById(R.id.submit);
        bt_upload = findViewById(R.id.bt_upload);
        viewtermsPDF = findViewById(R.id.viewtermsPDF);
        create_incident = findViewById(R.id.create_incident);
        amount = findViewById(R.id.amount);
        checkBox = findViewById(R.id.checkBox);
        Total_Value = findViewById(R.id.Total_Value);
        Paymentmode = findViewById(R.id.Paymentmode);
        EPCG_Invalidation =  findViewById(R.id.EPCG_Invalidation);
        BankDetailsItemlist = new ArrayList<>(2);
        attachment_file = findViewById(R.id.attachment_file);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        upload = findViewById(R.id.upload);
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        // For each quote the total grows and one asynchronous getQuote starts. The three ID lists
        // fill only as replies arrive, so a submit pressed before all replies sends shorter lists.
        if (currentSelectedItems.size()>0) {
            if(QuoteIDlist!=null && QuoteIDlist.size()>0){
                QuoteIDlist.clear();
            }
            if(CheckIDlistt!=null && CheckIDlistt.size()>0){
                CheckIDlistt.clear();
            }
            if(OrderInfolist!=null && OrderInfolist.size()>0){
                OrderInfolist.clear();
            }
            // Example: quotes of 1200.50 and 799.25 give total 1999.75, which both amount fields
            // show as "1999.75".
            for (int i=0; i<currentSelectedItems.size(); i++){
                total = total + currentSelectedItems.get(i).getTotalAmount();
                getQuote(currentSelectedItems.get(i).getSparesQuoteId());
            }
            dbRecyclerView.setVisibility(View.VISIBLE);
            dbRecyclerView.setLayoutManager(new LinearLayoutManager(PlaceOrder_TMD.this));
            McRefAdapter = new McRefAdapter(currentSelectedItems, PlaceOrder_TMD.this);
            dbRecyclerView.setAdapter(McRefAdapter);
        } else {
            dbRecyclerView.setVisibility(View.GONE);
        }
        // Both amount fields are disabled so the total can only come from the selected quotes,
        // never from typing.
        Total_Value.setText(String.format("%.2f", total));
        Total_Value.setEnabled(false);
        Total_Value.setClickable(false);
        amount.setText(String.format("%.2f", total));
        amount.setEnabled(false);
        amount.setClickable(false);
        // The saved JSON is parsed into a list of responses. A placeholder label sits at spinner
        // index 0, so spinner index i maps to response i-1. Each label joins four fields with
        // commas.
        if(ShipTojson != null){
            Type listType = new TypeToken<List<ShippingAddressResponse>>() {}.getType();
            ShippingAddressResponselist = gson.fromJson(ShipTojson, listType);
            if(ShippingAddressResponselist.size()>0) {
                ShippingAddressSpinnerlist.add("Select Shipping To Address");
                for(int i=0; i<ShippingAddressResponselist.size(); i++){
                    ShippingAddressSpinnerlist.add(ShippingAddressResponselist.get(i).getShipping_to() + "," + ShippingAddressResponselist.get(i).getShipping_to_state() + "," + ShippingAddressResponselist.get(i).getSITE_USE_ID() + "," + ShippingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
            }
        }
        if(BillToJson != null){
            Type listType = new TypeToken<List<BillingAddressResponse>>() {}.getType();
            BillingAddressResponselist = gson.fromJson(BillToJson, listType);
            if(BillingAddressResponselist.size()>0) {
                BillingAddressSpinnerlist.add("Select Billing To Address");
                for(int i=0; i<BillingAddressResponselist.size(); i++){
                    BillingAddressSpinnerlist.add(BillingAddressResponselist.get(i).getBilling_tobill() + "," + BillingAddressResponselist.get(i).getBilling_toStatebill() + "," + BillingAddressResponselist.get(i).getSITE_USE_ID() + "," + BillingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
            }
        }
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = "SRMachine";
                orderinfojson = new Gson().toJson(OrderInfolist);
                // Example: total 1999.75 rounds to 2000, "2000"+"00" gives "200000", so
                // totalamount is 200000. Integer.parseInt throws NumberFormatException once the
                // rounded total is above 21474836, because the two extra digits push it past
                // Integer.MAX_VALUE.
                totalamount = (int)Math.round(total);
                // amount in the smallest currency unit
                String oam = String.valueOf(totalamount)+"00";
                totalamount = Integer.parseInt(oam);
                SecureRandom ran = new SecureRandom();
                Order_ID = String.valueOf(ran.nextInt(60000));
                // Credit Card and "ePay Net banking" go to the payment gateway through getorderid.
                // Every other label, including "" before any pick, goes through server validation
                // and then order conversion.
                if(sp_mode_send.equalsIgnoreCase("Credit Card")){
                    getorderid(totalamount);
                }else if(sp_mode_send.equalsIgnoreCase("ePay Net banking")){
                    getorderid(totalamount);
                } else{
                    // Each test rejects only null or the literal text "null", so empty fields
                    // still pass and reach TMDCheckCpEnabled.
                    if(customer_name!=null&&!customer_name.equalsIgnoreCase("null") && customer_number!=null&&!customer_number.equalsIgnoreCase("null") && mail_id!=null&&!mail_id.equalsIgnoreCase("null") && ReffNo.getText().toString()!=null&&!ReffNo.getText().toString().equalsIgnoreCase("null") && bankname.getText().toString()!=null&&!bankname.getText().toString().equalsIgnoreCase("null") && Date.getText().toString()!=null&&!Date.getText().toString().equalsIgnoreCase("null") && EPCGNumber.getText().toString()!=null&&!EPCGNumber.getText().toString().equalsIgnoreCase("null") && EPCGDate.getText().toString()!=null&&!EPCGDate.getText().toString().equalsIgnoreCase("null") && InvalidationNumber.getText().toString()!=null&&!InvalidationNumber.getText().toString().equalsIgnoreCase("null") && InvalidationSerialNo.getText().toString()!=null&&!InvalidationSerialNo.getText().toString().equalsIgnoreCase("null")){
                        TMDCheckCpEnabled();
                    } else {
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }
                }
            }
        });
        // Both branches fill and lock the same four fields from preferences, so the starting
        // layout is the same whatever the checkbox's initial state. Each field is skipped when its
        // stored value is null or the text "null".
        if(checkBox.isChecked()){
            checkBox.setChecked(true);
            if(customer_name != null && !customer_name.equalsIgnoreCase("null")){
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);
            }
            if(customer_number != null && !customer_number.equalsIgnoreCase("null")){
                user_mobile.setText(customer_number);
                user_mobile.setEnabled(false);
                user_mobile.setClickable(false);
            }
            if(mail_id != null && !mail_id.equalsIgnoreCase("null")){
                user_email_id.setText(mail_id);
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if(user_Designation != null && !m_Designation.equalsIgnoreCase("null")){
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
        } else{
            checkBox.setChecked(false);
            if(customer_number != null && !customer_number.equalsIgnoreCase("null")){
                user_mobile.setText(customer_number);
                user_mobile.setEnabled(false);
                user_mobile.setClickable(false);
            }
            if(mail_id != null && !mail_id.equalsIgnoreCase("null")){
                user_email_id.setText(mail_id);
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if(user_Designation != null && !m_Designation.equalsIgnoreCase("null")){
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
            if(customer_name != null && !customer_name.equalsIgnoreCase("null")){
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);
            }
        }
        // Checking refills and locks the fields from preferences. Unchecking clears and unlocks
        // them, but only for fields whose stored value is usable, so a field with no saved value
        // keeps its current state.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // setChecked with the state the box already has does not call the listener again,
                // so this does not recurse.
                checkBox.setChecked(true);
                if(customer_name != null && !customer_name.equalsIgnoreCase("null")){
                    user_name.setText(customer_name);
                    user_name.setEnabled(false);
                    user_name.setClickable(false);
                }
                if(customer_number != null && !customer_number.equalsIgnoreCase("null")){
                    user_mobile.setText(customer_number);
                    user_mobile.setEnabled(false);
                    user_mobile.setClickable(false);
                }
                if(mail_id != null && !mail_id.equalsIgnoreCase("null")){
                    user_email_id.setText(mail_id);
                    user_email_id.setEnabled(false);
                    user_email_id.setClickable(false);
                }
                if(m_Designation != null && !m_Designation.equalsIgnoreCase("null")){
                    user_Designation.setText(m_Designation);
                    user_Designation.setEnabled(false);
                    user_Designation.setClickable(false);
                }
            } else {
                checkBox.setChecked(false);
                if(customer_number != null && !customer_number.equalsIgnoreCase("null")){
                    user_mobile.setText("");
                    user_mobile.setEnabled(true);
                    user_mobile.setClickable(true);
                }
                if(mail_id != null && !mail_id.equalsIgnoreCase("null")){
                    user_email_id.setText("");
                    user_email_id.setEnabled(true);
                    user_email_id.setClickable(true);
                }
                if(customer_name != null && !customer_name.equalsIgnoreCase("null")){
                    user_name.setText("");
                    user_name.setEnabled(true);
                    user_name.setClickable(true);
                }
                if(m_Designation != null && !m_Designation.equalsIgnoreCase("null")){
                    user_Designation.setText("");
                    user_Designation.setEnabled(true);
                    user_Designation.setClickable(true);
                }
            }
        });
        // Tapping upload sends every queued file again, not just ones that failed before.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilePathArray.size() > 0)
                    uploadMultipleFiles();
            }
        });
        // Passes an empty "path" extra to the terms viewer.
        viewtermsPDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PlaceOrder_TMD.this, ViewTermsConditionsPDFActivity.class);
                intent.putExtra("path", "");
                startActivity(intent);
            }
        });
        ArrayAdapter aa = new ArrayAdapter(Objects.requireNonNull(this), R.layout.spinner_text_black, R.id.text_spinner, modeArr);
        Paymentmode.setAdapter(aa);
        // mode_sp is "" at creation, so the saved-position restore runs only if it was set first.
        if(mode_sp.length()>0) {
            int spinnerPosition = Arrays.asList(modeArr).indexOf(mode_sp);
            Paymentmode.setSelection(spinnerPosition);
        }
        Paymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // The placeholder and the card or net-banking labels hide the bank-detail block.
                // The other real modes show it so ReffNo, bankname and Date can be entered.
                if(!modeArr[position].equalsIgnoreCase("Select Payment mode")){
                    llPayment.setVisibility(View.VISIBLE);
                    sp_mode_send = modeArr[position];
                    if (sp_mode_send.equalsIgnoreCase("Credit Card"))
                    {
                        llPayment.setVisibility(View.GONE);
                    }else if(sp_mode_send.equalsIgnoreCase("ePay Net banking")) {
                        llPayment.setVisibility(View.GONE);
                    } else
                    {
                        llPayment.setVisibility(View.VISIBLE);
                    }
                } else {
                    llPayment.setVisibility(View.GONE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        ArrayAdapter aa1 = new ArrayAdapter(Objects.requireNonNull(this), R.layout.spinner_text_black, R.id.text_spinner, EPCG_Invalidation_Arr);
        EPCG_Invalidation.setAdapter(aa1);
        // Same restore pattern as the payment spinner; EPCG_Invalidation_str is "" at creation, so
        // it is skipped.
        if(EPCG_Invalidation_str.length()>0) {
            int spinnerPosition1 = Arrays.asList(EPCG_Invalidation_Arr).indexOf(EPCG_Invalidation_str);
            EPCG_Invalidation.setSelection(spinnerPosition1);
        }
        EPCG_Invalidation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Only "EPCG" shows the EPCG and invalidation fields. The label is stored either
                // way, so the placeholder text itself is sent when nothing is chosen.
                if(EPCG_Invalidation_Arr[position].equalsIgnoreCase("EPCG")){
                    llEPCG_Invalidation.setVisibility(View.VISIBLE);
                    EPCG_Invalidation_str = EPCG_Invalidation_Arr[position];
                } else {
                    llEPCG_Invalidation.setVisibility(View.GONE);
                    EPCG_Invalidation_str = EPCG_Invalidation_Arr[position];
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // All three date fields use _pickDate, which writes the picked date straight into the
        // tapped field.
        InvalidationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _pickDate(InvalidationDate);
            }
        });
        EPCGDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _pickDate(EPCGDate);
            }
        });
        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _pickDate(Date);
            }
        });
    }

    /**
     * Opens a date picker at the date held in c and writes day-month-year without zero padding.
     * The month is shifted by one because the picker's month is zero-based: day 5 with month index
     * 2 becomes "5-3-" followed by the year.
     */
    void _pickDate(EditText text)
    {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog mDatePicker = new DatePickerDialog(mcontext, (datepicker, year, month, day) -> text.setText(day +"-"+ (month + 1)  +"-"+ year), mYear, mMonth, mDay);
        mDatePicker.show();
    }

    /**
     * Static, so the list outlives this activity and is shared by every instance; onCreate clears
     * it and then replaces it with the intent's list.
     */
    private static ArrayList<QuoteResponseItem> currentSelectedItems = new ArrayList<>();

    /**
     * One call per selected quote. Each shows its own progress dialog and dismisses it on reply.
     * Any non-2xx reply or network failure opens dialogToGoMain, which leaves the screen. A 2xx
     * reply with no body only logs, and then that quote adds no ID entries.
     */
    private void getQuote(String quote_id) {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<JsonObject> call = apiService.getQuote(u_token, quote_id);
        call.enqueue(new Callback<JsonObject>(){
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response)
            {
                Log.i("Responsestring", String.valueOf(response.body()));
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        String resdata = response.body().toString();
                        // Parsing runs on the callback thread that Retrofit uses for replies,
                        // which is the main thread on Android, so the list appends do not race
                        // each other.
                        parsegetmachinemodelcatagoryData(resdata);
                    }
                    else
                    {
                        Log.i("onEmptyResponse","Returned empty response");
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
                if (!response.isSuccessful()) {
                    dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
                }
            }
            @Override
            public void onFailure(Call<JsonObject>call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
            }
        });
    }

    /**
     * Appends exactly one entry to each of the three parallel lists, using "" for any missing key
     * so their lengths stay equal. If the text is not a JSON object, the constructor throws before
     * any append, and that quote adds nothing to any list.
     */
    private void parsegetmachinemodelcatagoryData(String result) {
        boolean LoginStatus = false;
        try {
            JSONObject jsonObj = new JSONObject(String.valueOf(result));
            if(jsonObj.has("_id")){
                String Quoteid = jsonObj.getString("_id");
                CheckIDlistt.add(Quoteid);
            } else {
                CheckIDlistt.add("");
            }
            if(jsonObj.has("Spares_Quote_id")){
                String Quoteid = jsonObj.getString("Spares_Quote_id");
                QuoteIDlist.add(Quoteid);
            } else {
                QuoteIDlist.add("");
            }
            if(jsonObj.has("orderInfo")){
                String orderInfo = jsonObj.getString("orderInfo");
                OrderInfolist.add(orderInfo);
            } else {
                OrderInfolist.add("");
            }
            Log.d("LoginStatus", String.valueOf(LoginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Creates a payment order on the gateway, then opens PlaceOrderCheckoutActivity with the form
     * data. The amount is in the smallest currency unit, as prepared by the submit handler. The
     * request posts JSON with Basic authentication, and only a reply carrying a non-empty "id"
     * moves on to checkout.
     */
    public void getorderid(int totalamount) {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        JSONObject requestJsonObject = new JSONObject();
        try {
            // amount and first_payment_min_amount carry the same value, and partial_payment is
            // false in this request body.
            requestJsonObject.put("amount", totalamount);
            requestJsonObject.put("currency", "INR");
            requestJsonObject.put("receipt", "receipt");
            requestJsonObject.put("partial_payment", false);
            requestJsonObject.put("first_payment_min_amount", totalamount);
            Log.d("requestJsonObjecthttps://api.razorpay.com/v1/orders", requestJsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Posts to RetrofitClient.BASE_URL plus "v1/orders", so the gateway host must be what
        // BASE_URL points to for this call.
        JsonObjectRequest getresponsedata = new JsonObjectRequest(Request.Method.POST, RetrofitClient.BASE_URL + "v1/orders", requestJsonObject,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.d("resp", response.toString());
                        String Order_id = "";
                        try {
                            Order_id = response.getString("id");
                            // An empty id only logs; the progress dialog is still dismissed below
                            // and the user stays on this screen.
                            if(Order_id.length()>0){
                                Intent i = new Intent(PlaceOrder_TMD.this, PlaceOrderCheckoutActivity.class);
                                Bundle b = new Bundle();
                                b.putString("Payment_Order_id", Order_id);
                                // tamount is the total in whole currency units with two decimals,
                                // unlike the minor-unit amount sent to the gateway; for total
                                // 1999.75 it is "1999.75" against 199975 minor units before
                                // rounding.
                                b.putString("tamount", String.format("%.2f", total));
                                b.putString("currency", "INR");
                                b.putString("receipt", "receipt");
                                b.putString("partial_payment", "true");
                                b.putString("first_payment_min_amount", "230");
                                b.putString("email", mail_id);
                                b.putString("mobile", customer_number);
                                b.putString("Order_ID", Order_ID);
                                b.putString("Enquiry_Reff", Enquiry_Reff.getText().toString());
                                b.putString("Additional_Info", Additional_Info.getText().toString());
                                b.putString("orderinfojson",orderinfojson);
                                b.putString("Source","CP");
                                b.putString("amount",amount.getText().toString());
                                b.putString("sp_mode_send",sp_mode_send);
                                b.putString("ReffNo", ReffNo.getText().toString());
                                b.putString("bankname",bankname.getText().toString());
                                b.putString("Date",Date.getText().toString());
                                b.putString("status","Payment Validation InProcess");
                                // Element 0 of each address list; if a list is empty, get(0)
                                // throws IndexOutOfBoundsException, which the catch below logs, so
                                // no navigation happens.
                                b.putString("Shipping_to", ShippingAddressResponselist.get(0).getShipping_to());
                                b.putString("Shipping_to_state", ShippingAddressResponselist.get(0).getShipping_to_state());
                                b.putString("Billing_tobill", BillingAddressResponselist.get(0).getBilling_tobill());
                                b.putString("Billing_toStatebill", BillingAddressResponselist.get(0).getBilling_toStatebill());
                                b.putString("ShipTojson", ShipTojson);
                                b.putString("BillToJson", BillToJson);
                                b.putString("EPCG_Invalidation_str", EPCG_Invalidation_str);
                                b.putString("EPCGNumber",EPCGNumber.getText().toString());
                                b.putString("EPCGDate",EPCGDate.getText().toString());
                                b.putString("InvalidationNumber",InvalidationNumber.getText().toString());
                                b.putString("InvalidationDate",InvalidationDate.getText().toString());
                                b.putString("InvalidationSerialNo",InvalidationSerialNo.getText().toString());
                                i.putExtras(b);
                                // Forwards the static selected-quote list itself as the
                                // serializable extra.
                                i.putExtra("selectedquoteitems",currentSelectedItems);
                                startActivity(i);
                            }
                            Log.d("Order_id", Order_id);
                        } catch(Exception e){
                            Log.e("execp",""+e);
                        }
                        // Runs after both the navigation path and the caught exception, so the
                        // progress dialog always closes on a gateway reply.
                        AppControl.getInstance().dismissProgressDialog();
                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("error",""+error);
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
        ){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                String credentials = "RAZORPAY_KEY_ID:RAZORPAY_KEY_SECRET";
                String auth = "Basic "
                        + Base64.encodeToString(credentials.getBytes(),
                        Base64.NO_WRAP);
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // Caching is off so each submit reaches the gateway. The retry policy keeps the default
        // timeout and backoff multiplier but allows up to 10 retries.
        getresponsedata.setShouldCache(false);
        getresponsedata.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 10, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The URL string is the queue tag under which MyVolleySingleton files this request.
        MyVolleySingleton.getInstance(PlaceOrder_TMD.this).addToRequestQueue(getresponsedata, "https://api.razorpay.com/v1/orders");
    }

    /**
     * First step of the non-gateway path. It sends the quote IDs and order-info JSON for a server
     * check, and only a 2xx reply with a body goes on to TMDsubmitPlaceOrder. Every other outcome
     * ends in dialogToGoMain. The progress dialog is closed before the next call opens its own.
     */
    private void TMDCheckCpEnabled() {
        String machinefilenameArray = new Gson().toJson(mfilenameArray);
        String orderinfojson = new Gson().toJson(OrderInfolist);
        SecureRandom ran = new SecureRandom();
        Order_ID = String.valueOf(ran.nextInt(60000));
        String BASE_URL = RetrofitClient.BASE_URL;
        // Built with the scalars converter so the reply body arrives as a raw String rather than
        // parsed JSON.
        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface uploadAPIs = retrofit2.create(ApiInterface.class);
        // QuoteIDlist and orderinfojson reflect only the getQuote replies received by now.
        retrofit2.Call<String> call = uploadAPIs.TMDCheckCpEnabled(u_token, QuoteIDlist, orderinfojson);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        Log.i("onSuccess", response.body());
                        AppControl.getInstance().dismissProgressDialog();
                        TMDsubmitPlaceOrder();
                    }
                    else
                    {
                        Log.i("onEmptyResponse","Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
                    }
                }
                else
                {
                    AppControl.getInstance().dismissProgressDialog();
                    dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
                }
            }
            @Override
            public void onFailure(Call<String>call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Verification", "The Selected quotes verification Failed");
            }
        });
    }

    /**
     * Second step: sends the full order to the conversion endpoint. The fields are passed in a
     * fixed order that must match the TMDConverBulkOrder declaration. Success and failure both end
     * in dialogToGoMain with different messages, so the screen is left either way.
     */
    private void TMDsubmitPlaceOrder() {
        String machinefilenameArray = new Gson().toJson(mfilenameArray);
        orderinfojson = new Gson().toJson(OrderInfolist);
        SecureRandom ran = new SecureRandom();
        Order_ID = String.valueOf(ran.nextInt(60000));
        String BASE_URL = RetrofitClient.BASE_URL;
        Retrofit retrofit2 = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface uploadAPIs = retrofit2.create(ApiInterface.class);
        // All form text is read now, element 0 of each address list is used (get(0) throws on an
        // empty list), and CheckIDlistt supplies the record IDs gathered by getQuote.
        retrofit2.Call<String> call = uploadAPIs.TMDConverBulkOrder(u_token, QuoteIDlist, Order_ID, Enquiry_Reff.getText().toString(), Additional_Info.getText().toString(), orderinfojson, sp_mode_send, ReffNo.getText().toString(), ReffNo.getText().toString(), bankname.getText().toString(), Date.getText().toString(), amount.getText().toString(), "Payment Validation InProcess", ShippingAddressResponselist.get(0).getShipping_to(), ShippingAddressResponselist.get(0).getShipping_to_state(), BillingAddressResponselist.get(0).getBilling_tobill(), BillingAddressResponselist.get(0).getBilling_toStatebill(), ShipTojson, BillToJson, CheckIDlistt, EPCG_Invalidation_str, EPCGNumber.getText().toString(), EPCGDate.getText().toString(), InvalidationNumber.getText().toString(), InvalidationDate.getText().toString(), InvalidationSerialNo.getText().toString(), "");

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                if(response.isSuccessful())
                {
                    if(response.body() != null)
                    {
                        Log.i("onSuccess", response.body());
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Successfully");
                    }
                    else
                    {
                        Log.i("onEmptyResponse","Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
                    }
                }
                else
                {
                    AppControl.getInstance().dismissProgressDialog();
                    dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
                }
                // The branches above have already dismissed the dialog; this extra call comes
                // after the result dialog is shown.
                AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(retrofit2.Call<String>call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Order Convertion", "The Selected quotes Converted to Order Failed at this time");
            }
        });
    }

    /**
     * Reads a required "Message" object; if it is missing, getJSONObject throws and the catch
     * skips both the preference reset and the success dialog.
     */
    private void parsesubmitSRMachineData(String result) {
        try {
            JSONObject jsonObj = new JSONObject(String.valueOf(result));
            JSONObject Message = jsonObj.getJSONObject("Message");
            AppControl.getInstance().savePreferences("SRreffno", "");
            dialogToGoMain("Order Converted", "The Selected quotes Converted to Order Successfully");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-cancelable dialog, so only OK closes it. OK finishes this activity and starts
     * Main2Activity, which is how every network outcome above leaves the screen.
     */
    public void dialogToGoMain(String tittle, String msg) {
        AlertDialog.Builder dialog_builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        dialog_builder.setTitle(tittle);
        dialog_builder.setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        Intent i = new Intent(PlaceOrder_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(i);
                    }
                });
        dialog_builder.show();
    }

    /**
     * Starts one upload per queued file, all running at once, each with its own progress dialog
     * and toast. Server names are appended in reply order, not queue order. The upload button
     * hides once the count of names equals the count of queued files, and any failure shows it
     * again.
     */
    private void uploadMultipleFiles() {
        if(!mFilePathArray.isEmpty()){
            if(!mfilenameArray.isEmpty()){
                mfilenameArray.clear();
            }
            for (int index = 0; index < mFilePathArray.size(); index++) {
                File file = new File(mFilePathArray.get(index).getFilePath());
                // Each file is sent as a form part named "file" under its on-disk name, with the
                // multipart/form-data media type applied to the part body.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(this);
                ApiInterface getResponse = RetrofitClient.getClient().create(ApiInterface.class);
                Call<String> call = getResponse.uploadMulFile(u_token, filePart);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call1, Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        if (response.body() != null && response.body().length()>0) {
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + response.body());
                            AppControl.getInstance().showAllToast("File uploaded...");
                            if (mfilenameArray.size() == mFilePathArray.size()) {
                                upload.setVisibility(View.GONE);
                            }
                            AppControl.getInstance().dismissProgressDialog();
                        }
                    }
                    @Override
                    public void onFailure(Call<String> call1, Throwable t) {
                        Log.d("failure", "message = " + t.getMessage());
                        Log.d("failure", "cause = " + t.getCause());
                        AppControl.getInstance().dismissProgressDialog();
                        AppControl.getInstance().showAllToast("File upload failed, please upload again");
                        upload.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    String FilePath = FileUtils.getRealPathFromURI_API19(PlaceOrder_TMD.this, data.getData());
                    paths(FilePath);
                    System.out.println("file path: "+FilePath);
                    File file = new File(FilePath);
                    // Parsing a plain path as a Uri makes its last segment the file name;
                    // "/storage/docs/a.pdf" gives "a.pdf".
                    Uri imagePath = Uri.parse(file.toString());
                    String filename = imagePath.getLastPathSegment();
                    mFilePathArray.add(new FilePathModel(filename, FilePath, imagePath));
                    setUpRecyclerView();
                    upload.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    paths(imageFilePath);
                    File file2 = new File(imageFilePath);
                    Uri imagePath1 = Uri.parse(file2.toString());
                    String filename1 = imagePath1.getLastPathSegment();
                    System.out.println("cam path: "+imageFilePath);

                    // An IOException while writing the scaled copy is only printed, and then
                    // nothing is queued for this photo.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        saveScaledMachineSNoPhotoToFile(bitmap, filename1);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                }
            }
            break;
            case REQUEST_CODE_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            }
            break;
        }
    }

    /**
     * A new adapter is built over the same mFilePathArray on every call, so the list redraws fully
     * after each addition; an empty list leaves the view as it was.
     */
    private void setUpRecyclerView(){
        if (mFilePathArray.size() == 0) {
            System.out.println("SiZe 0");
        }
        else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            multipleFilesAdapter = new MultipleFilesAdapter(mFilePathArray);
            recyclerview_attach.setLayoutManager(layoutManager);
            recyclerview_attach.setAdapter(multipleFilesAdapter);
        }
    }

    /**
     * Appends the path and rebuilds strFileArray from the whole list.
     */
    private void paths(String str){
        arryListD.add(str);
        System.out.println("PRINTARRAY:"+arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:"+ Arrays.toString(strFileArray));
    }

    /**
     * Downscales a photo larger than 1024 on either side, compresses it as JPEG at quality 40 and
     * writes it to the external storage root as filename plus ".jpg". The name from
     * createImageFile already ends in ".jpg", so the file ends in ".jpg.jpg". If the file already
     * exists, createNewFile returns false and the stream overwrites it.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bitmap, String filename) throws IOException {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int maxHeight = 1024;
        int maxWidth = 1024;
        // Example: a 4000x3000 photo gives widthToHeight 1.333 and heightToWidth 0.75, which the
        // scaling helpers use to keep the aspect ratio.
        double widthToHeight = bitmapWidth * 1.0D / bitmapHeight;
        double heightToWidth = bitmapHeight * 1.0D / bitmapWidth;
        bitmap = getScaledBitmap(bitmap, bitmapWidth, bitmapHeight, widthToHeight, heightToWidth, maxHeight, maxWidth);
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 40, bytearrayoutputstream);
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        String FilePath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
        Uri imagePath = Uri.parse(new File(FilePath).toString());
        f.createNewFile();
        FileOutputStream fo = new FileOutputStream(f);
        fo.write(bytearrayoutputstream.toByteArray());
        fo.close();
        String filename1 = imagePath.getLastPathSegment();
        mFilePathArray.add(new FilePathModel(filename1, FilePath, imagePath));
        setUpRecyclerView();
    }

    /**
     * Images within 1024 on both sides come back unchanged. Wider-than-tall images scale from the
     * width, and all others, including squares, scale from the height.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth, int bitmapHeight, double widthToHeight, double heightToWidth, int maxHeight, int maxWidth) {
        if ((bitmapWidth > maxWidth) || (bitmapHeight > maxHeight)) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", bitmapWidth, bitmapHeight));
            if (bitmapWidth > bitmapHeight) {
                bitmap = scaleDeminsFromWidth(bitmap, maxWidth, bitmapHeight, heightToWidth);
            } else {
                bitmap = scaleDeminsFromHeight(bitmap, maxHeight, bitmapHeight, widthToHeight);
            }
            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bitmap.getWidth(), bitmap.getHeight()));
        }
        return bitmap;
    }

    private static Bitmap scaleDeminsFromHeight(Bitmap bitmap, int height, int bitmapHeight, double widthToHeight) {
        // The height is capped at the smaller of maxHeight and 55% of the original height.
        // Example: 3000x4000 gives min(1024, 2200) = 1024 high and 1024 x 0.75 = 768 wide.
        height = (int)Math.min(height, bitmapHeight * 0.55D);
        return Bitmap.createScaledBitmap(bitmap, (int)(height * widthToHeight), height, true);
    }

    private static Bitmap scaleDeminsFromWidth(Bitmap bitmap, int width, int bitmapHeight, double heightToWidth) {
        // The width is capped at the smaller of maxWidth and 75% of the original height. Example:
        // 4000x3000 gives min(1024, 2250) = 1024 wide and 768 high, while 1200x500 gives min(1024,
        // 375) = 375 wide and 156 high.
        width = (int)Math.min(width, bitmapHeight * 0.75D);
        return Bitmap.createScaledBitmap(bitmap, width, (int)(width * heightToWidth), true);
    }

    private void requestPermissionCamera() {
        // The stored value is the READ_EXTERNAL_STORAGE state, and it is consulted only below API
        // 26.
        int hasCameraPermission = ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // On API 26 and above all three permissions are requested under REQUEST_CODE_CAMERA, and
        // the camera opens only from onRequestPermissionsResult after a grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);
        } else { openCamera();
        }
    }

    /**
     * Options are matched by their label text, so an option fires only when its label is in the
     * options array.
     */
    private void selectImage() {
        final CharSequence[] options = {"Choose from Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Select File");
        builder.setItems(options, (dialog, item) -> {
            if (options[item].equals("Take Photo")) {
                requestPermissionCamera();
            } else if (options[item].equals("Choose from Files")) {
                requestPermissionFiles();
            } else if (options[item].equals("Cancel")) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * On API 26 and above the picker opens only after WRITE_EXTERNAL_STORAGE is granted in
     * onRequestPermissionsResult; below that it opens at once.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else { openFile();
        }
    }

    /**
     * For the one manufacturer string checked, on API 26 and above, the vendor file manager's pick
     * action is used with a CONTENT_TYPE extra. All other cases use ACTION_GET_CONTENT for any
     * MIME type, limited to openable content. The result comes back under PICKFILE_RESULT_CODE.
     */
    public void openFile() {
        Intent intent;
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                intent.putExtra("CONTENT_TYPE", "*/*");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
        }else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(intent, PICKFILE_RESULT_CODE);
    }

    private File createImageFile() throws IOException {
        // The timestamp keeps names apart across captures; createTempFile also adds its own digits
        // before ".jpg".
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir;
        storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // This assignment is what lets onActivityResult find the captured photo, so it must happen
        // before the camera intent starts.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Runs only when some app can handle image capture. Because EXTRA_OUTPUT is set, the camera
     * writes the full image to the temp file, and onActivityResult reads it from imageFilePath
     * instead of the result intent. The authority must match the FileProvider declared for this
     * package.
     */
    public void openCamera(){
        Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (pictureIntent.resolveActivity(this.getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            this.startActivityForResult(pictureIntent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow just finishes this screen, returning to whatever started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Row holder for selected_quotes_items; only tvPG and tvQty are bound, to the quote ID and the
     * total.
     */
    private static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRemarks, tvPG, tvQty, tv_email, tv_company, tv_role, tv_designation;
        private MyViewHolder(View view) {
            super(view);
            tvPG = view.findViewById(R.id.tv_beneficiery);
            tvQty = view.findViewById(R.id.tv_ifsc);
        }
    }
    /**
     * Shows one row per selected quote. It keeps the same list reference passed in, so changes to
     * currentSelectedItems show after the next notify or rebind.
     */
    private static class McRefAdapter extends RecyclerView.Adapter<MyViewHolder>{
        ArrayList<QuoteResponseItem> mMcRefArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        private McRefAdapter(ArrayList<QuoteResponseItem> mMcRefArrayList, Context mContext) {
            this.mMcRefArrayList = mMcRefArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.selected_quotes_items, parent, false);
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }
        @Override
        public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
            holder.tvPG.setText(mMcRefArrayList.get(position).getQuoteId());
            // String.valueOf on the double shows its plain value, so 1200.5 appears as "1200.5"
            // rather than with two decimals like Total_Value.
            holder.tvQty.setText(String.valueOf(mMcRefArrayList.get(position).getTotalAmount()));
        }
        @Override
        public int getItemCount() {
            return mMcRefArrayList.size();
        }
    }
}
