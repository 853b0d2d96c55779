/*
 * Drives a form for raising an electrical repair service request. Three chained server lookups
 * fill the machine-model, item and problem spinners: choosing a model fetches its items, and
 * choosing an item fetches its problem list, so the spinners can only be filled in that order. The
 * user then adds contact details, a payment mode and optional attachments, and the form is sent
 * either as a full request or as a draft. Attachments are picked through a file picker or a camera
 * capture flow, listed locally, then uploaded one request per file, and the names the server
 * returns become the attachment JSON sent with the request. A Credit Card mode instead creates a
 * payment order and hands the collected form values to a checkout screen, while form state lives
 * in activity fields shared by the listeners and the network callbacks.
 */
package com.raldalor.TMD;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.ElectricalRepairServiceCheckoutActivity;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.singleton.MyVolleySingleton;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.BankDetailsItemRcyllModel;
import com.raldalor.viewmodel.ElectricalItem.DiagnosisFactorsResponse;
import com.raldalor.viewmodel.ElectricalItem.ElectricalItemDescResponse;
import com.raldalor.viewmodel.ElectricalItem.GetServiceableMachineModelResponse;
import com.raldalor.viewmodel.RepairServicelist.ElectricalDataResponseItems;
import com.raldalor.viewmodel.RepairServicelist.ElectricalDataResponseItems_Draft;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Form values are held in fields rather than locals because the click listeners, spinner listeners
 * and Retrofit or Volley callbacks all read and write them after onCreate has returned; for
 * example the spinner listeners set the *_str fields that the submit handlers read later.
 */
public class ElectricalRepairService_TMD extends AppCompatActivity {


    /**
     * The same two codes tag both the startActivityForResult calls and the permission requests, so
     * onActivityResult and onRequestPermissionsResult switch on the same values.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final String TAG = "TAG";
    EditText AdvancePayment, Date, amount;
    ImageView attachment_file, attachmentFile;
    TextView bt_upload, create_incident;
    LinearLayout upload;
    /**
     * Array copy of arryListD, rebuilt by paths() after each new path is recorded.
     */
    String[] strFileArray;
    RecyclerView tempRecyclerView;
    /**
     * Set by createImageFile before the camera starts and read back in onActivityResult, because
     * the captured photo is read from this file rather than from the returned intent.
     */
    private String imageFilePath = "";
    /**
     * mFilePathArray holds the locally chosen files waiting to upload; mfilenameArray holds the
     * names the server returns, one per successful upload, and is what the submit handlers
     * serialize into attachmentjson. The upload row hides once the two sizes match.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    ArrayList<String> mfilenameArray = new ArrayList<>();
    /**
     * Every path passed to paths() is appended here and the list is never cleared, so it keeps
     * growing across picks.
     */
    ArrayList<String> arryListD = new ArrayList<>();

    //camera permission
    String[] CAM_PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    EditText DC_No, ItemSerialNumber, Quantity, DCDate, user_email_id, user_mobile, user_name, user_Designation;
    /**
     * Index 0 is the placeholder. The Paymentmode listener reads modeArr[position] directly, so
     * this array and the adapter built from it must stay in the same order.
     */
    final String[] modeArr = { "Select Payment mode","NEFT & RTGS & IMPS", "eCollect","Credit Card","Cheque / DD"};
    McRefAdapter McRefAdapter;
    int mYear, mMonth, mDay;
    /**
     * Auth token from preferences, sent with every lookup, upload and submit call.
     */
    String u_token = "";
    SearchableSpinner machine_MachineModel_spinner;
    /**
     * Each label list is paired with an ID list of the same length: the fetch methods add one
     * placeholder to both and then append label and ID together, so a spinner position i finds its
     * matching ID with get(i).
     */
    ArrayList<String> machine_MachineModellist = new ArrayList<>();
    ArrayList<String> machine_MachineModelIDlist = new ArrayList<>();
    ArrayList<String> ItemDescriptionlist = new ArrayList<>();
    ArrayList<String> ItemDescriptionIDlist = new ArrayList<>();
    ArrayList<String> Item_Numberlist = new ArrayList<>();
    ArrayList<String> Item_NumberIDlist = new ArrayList<>();
    ArrayList<String> ProblemSummarylist = new ArrayList<>();
    ArrayList<String> ProblemSummaryIDlist = new ArrayList<>();
    ArrayList<String> PaymentmodeIDlist = new ArrayList<>();
    ArrayList<String> Paymentmodelist = new ArrayList<>();

    SearchableSpinner Item_Number,ItemDescription,ProblemSummary,Paymentmode;
    /**
     * These are set only by the spinner listeners, so they stay null until a spinner reports a
     * selection; the submit handlers check them against a Java null and against the literal text
     * null.
     */
    String Item_Number_str,Item_Number_ID_str,ItemDescription_str,Item_Desc_ID_str,machine_MachineModel_str,machine_MachineModel_ID_str,ProblemSummary_str,Paymentmode_str,Quantity_str;
    String summary = "";
    String type = "";
    /**
     * Label of the chosen machine model, copied into the request item and into the checkout
     * bundle.
     */
    String machinemodel = "";
    String bedno = "";
    String productgroupName = "";
    String c_serviceCatagories = "";
    String ID_serviceCatagories = "";
    String c_invoicedate = "";

    Context mContext;
    ArrayList<ElectricalDataResponseItems> ElectricalDataResponseItemslist = new ArrayList<>();
    ArrayList<ElectricalDataResponseItems_Draft> ElectricalDataResponseItemsDraftlist = new ArrayList<>();
    ArrayList<BankDetailsItemRcyllModel> BankDetailsItemlist;

    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Order amount handed to getorderid and passed on to checkout as tamount; it is separate from
     * the Rs.15000/- text shown in the two amount fields.
     */
    int totalamount = 1500000;
    RecyclerView recyclerview_attach,dbRecyclerView;
    LinearLayout submit,draftsubmit,llPayment;
    String customer_name = "";
    String customer_number = "";
    String mail_id = "";

    /**
     * Cached JSON strings built in the submit handlers: attachmentjson is the server file names as
     * a JSON array, while datajson and draftdatajson are the single request item as a JSON object.
     */
    String attachmentjson = "";
    String datajson = "";
    String draftdatajson = "";

    EditText ReffNo;
    EditText bankname;

    String Organisationname = "";
    String m_Designation = "";
    String m_ProductGroup = "";

    /**
     * Parsed forms of datajson and draftdatajson that the submit methods pass to the service call;
     * each keeps its last value if a later parse fails.
     */
    JSONObject jsonObject;
    JSONObject draftjsonObject;

    CheckBox checkBox;

    String mode_sp = "";
    /**
     * Payment mode text chosen in the spinner. It stays empty until a non-placeholder mode is
     * picked, and while empty both submit handlers take their validation branch.
     */
    String sp_mode_send = "";
    String pay_date_send = "";
    String Quote_Required = "";

    /**
     * Context for the date picker; initialised at construction, so it refers to this activity.
     */
    Context mcontext = this;
    /**
     * Created once with the activity, so every date picker opens on the date the screen was
     * created, not on the last date chosen.
     */
    final Calendar c = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electrical_repair_sr__t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.electrical_repair_sr));
        }

        mContext = this;


        // Profile values may come back as the text null, which is why each later use compares
        // against that string as well as against a Java null.
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        m_Designation = AppControl.getInstance().loadPreferencesString("Designation");

        user_name = findViewById(R.id.user_name);
        user_Designation = findViewById(R.id.user_Designation);
        user_mobile = findViewById(R.id.user_mobile);
        user_email_id = findViewById(R.id.user_email_id);


        DC_No = findViewById(R.id.DC_No);
        ItemSerialNumber = findViewById(R.id.ItemSerialNumber);
        Quantity = findViewById(R.id.Quantity);
        DCDate = findViewById(R.id.DCDate);
        AdvancePayment = findViewById(R.id.AdvancePayment);
        ReffNo = findViewById(R.id.ReffNo);
        Date = findViewById(R.id.Date);
        bankname = findViewById(R.id.bankname);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        llPayment = findViewById(R.id.llPayment);
        submit = findViewById(R.id.submit);
        draftsubmit = findViewById(R.id.submit_draft);
        bt_upload = findViewById(R.id.bt_upload);

        create_incident = findViewById(R.id.create_incident) ;

        ItemDescription = findViewById(R.id.ItemDescription) ;
        Item_Number = findViewById(R.id.Item_Number) ;
        amount = findViewById(R.id.amount) ;
        checkBox = findViewById(R.id.checkBox) ;
        machine_MachineModel_spinner = findViewById(R.id.machine_MachineModel_spinner) ;
        ProblemSummary = findViewById(R.id.ProblemSummary) ;
        Paymentmode = findViewById(R.id.Paymentmode) ;

        // Capacity two matches the two bank rows added below; McRefAdapter shows this list in
        // dbRecyclerView.
        BankDetailsItemlist = new ArrayList<>(2);

        attachment_file = findViewById(R.id.attachment_file);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        upload = findViewById(R.id.upload);

        u_token = AppControl.getInstance().loadPreferencesString("Token");



        // The if guards only the clear. The list was just created and is empty here, so both rows
        // are always added; these rows are display-only bank details for the user.
        if (BankDetailsItemlist.size() > 0)
            BankDetailsItemlist.clear();
            BankDetailsItemlist.add(new BankDetailsItemRcyllModel());
            BankDetailsItemlist.get(0).setbeneficiery("Example Industries Ltd");
            BankDetailsItemlist.get(0).setifsc("CITI0000011");
            BankDetailsItemlist.get(0).setbank("CITI BANK");
            BankDetailsItemlist.get(0).setbranch("Coimbatore");
            BankDetailsItemlist.get(0).setamount("RsXXXX");
            BankDetailsItemlist.get(0).setaccount_type("Current Account");
            BankDetailsItemlist.get(0).setaccount_no("ACCOUNT_NO_1");

        BankDetailsItemlist.add(new BankDetailsItemRcyllModel());
        BankDetailsItemlist.get(1).setbeneficiery("Example Industries Ltd");
        BankDetailsItemlist.get(1).setifsc("IDIB000C031");
        BankDetailsItemlist.get(1).setbank("INDIAN BANK");
        BankDetailsItemlist.get(1).setbranch("Coimbatore");
        BankDetailsItemlist.get(1).setamount("RsXXXX");
        BankDetailsItemlist.get(1).setaccount_type("Current Account");
        BankDetailsItemlist.get(1).setaccount_no("ACCOUNT_NO_2");

        // Starts the lookup chain: this fills the model spinner, whose selection fetches items,
        // whose selection fetches problem summaries.
        getmachinemodelspinner();

        // Both amount fields show fixed text and are disabled; the amount text is sent as it
        // stands in the submit call and in the checkout bundle.
        AdvancePayment.setText("Rs.15000/-");
        AdvancePayment.setEnabled(false);
        amount.setText("Rs.15000/-");
        amount.setEnabled(false);


        // Builds the request item from the current form and serializes it, then either creates a
        // payment order for card payment or validates the form and submits.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Request type string passed to the service and to checkout; its spelling is sent
                // unchanged.
                type = "ElecttricService";
                // only the current form is sent, so drop entries from earlier attempts
                ElectricalDataResponseItemslist.clear();
                // When checkBox is ticked the contact values come from the stored profile,
                // otherwise from the typed fields; both dates go through AppControl's
                // changeYearDateonlyFormat before being stored.
                ElectricalDataResponseItemslist.add(new ElectricalDataResponseItems("" , machinemodel ,  Item_Number_str
                    , ItemDescription_str, Quantity.getText().toString() , ItemSerialNumber.getText().toString() , DC_No.getText().toString()
                    , AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()) ,ProblemSummary_str  ,  checkBox.isChecked() ? customer_name : user_name.getText().toString()   , checkBox.isChecked() ? m_Designation : user_Designation.getText().toString()
                    , checkBox.isChecked() ? customer_number : user_mobile.getText().toString() , checkBox.isChecked() ? mail_id : user_email_id.getText().toString() , sp_mode_send , ReffNo.getText().toString() , AppControl.getInstance().changeYearDateonlyFormat(Date.getText().toString()) ,  bankname.getText().toString(), ""));


                if(ElectricalDataResponseItemslist.size()>0){
                    Gson gson = new GsonBuilder().create();
                    gson.toJsonTree(ElectricalDataResponseItemslist).getAsJsonArray();

                    Gson gsonString = new Gson();
                    // With one item the Gson output has the form [{...}], so cutting the first and
                    // last characters leaves the object text, for example [{"a":1}] becomes
                    // {"a":1}. This works only while the list holds exactly one item, which the
                    // clear above ensures.
                    datajson = gsonString.toJson(ElectricalDataResponseItemslist);

                    // strip the surrounding array brackets to get the single item object
                    datajson = datajson.substring(1, datajson.length()-1);



                    // If parsing fails only the stack trace is printed, and jsonObject keeps
                    // whatever it held before, which is null on the first press.
                    try {
                        JSONObject json_object = new JSONObject(datajson);
                        jsonObject = json_object;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }




                // Only uploaded files count: names appear here after uploadMultipleFiles succeeds,
                // so files that were picked but not uploaded are not sent. With no names,
                // attachmentjson keeps its previous value, which starts empty.
                if(mfilenameArray.size()>0){

                    Gson gsonString = new Gson();
                    attachmentjson = gsonString.toJson(mfilenameArray);

                }




                    // Card payment skips the field checks below and goes straight to order
                    // creation; the order response then opens the checkout screen with the form
                    // values.
                    if (sp_mode_send.equalsIgnoreCase("Credit Card")) {

                        getorderid(totalamount);

                    }else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {

                        getorderid(totalamount);

                    }else if(customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null && !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null") &&

                       ReffNo.getText().toString() != null && !ReffNo.getText().toString().equalsIgnoreCase("null") && bankname.getText().toString() != null && !bankname.getText().toString().equalsIgnoreCase("null") &&
                    Date.getText().toString() != null && !Date.getText().toString().equalsIgnoreCase("null") &&
                    !ReffNo.getText().toString().trim().isEmpty() && !bankname.getText().toString().trim().isEmpty() && !Date.getText().toString().trim().isEmpty() && !DCDate.getText().toString().trim().isEmpty() &&

                    DCDate.getText().toString() != null && !DCDate.getText().toString().equalsIgnoreCase("null") && ProblemSummary_str != null && !ProblemSummary_str.equalsIgnoreCase("null") &&
                     Item_Number_ID_str != null && !Item_Number_ID_str.equalsIgnoreCase("null") && machine_MachineModel_ID_str != null && !machine_MachineModel_ID_str.equalsIgnoreCase("null") &&
                     !ProblemSummary_str.equals("Select problem faced at machine in detail") && !Item_Number_ID_str.equals("Select Item Number") && !machine_MachineModel_ID_str.equals("Select Model Number") ) {

                        // Reached only when the profile values, reference number, bank name and
                        // both dates are non-empty and not the text null, and none of the three
                        // spinners is on its placeholder.
                        TMDsubmitSRMachine();
                    }else{
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }

            }
        });



        // Saving a draft follows the submit handler but builds an
        // ElectricalDataResponseItems_Draft, stores it in draftjsonObject and never starts a
        // payment order.
        draftsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                type = "ElecttricService";
                // only the current form is sent, so drop entries from earlier attempts
                ElectricalDataResponseItemsDraftlist.clear();
                // The extra final argument SaveLater is the only field that differs from the item
                // built on submit.
                ElectricalDataResponseItemsDraftlist.add(new ElectricalDataResponseItems_Draft("" , machinemodel ,  Item_Number_str
                    , ItemDescription_str, Quantity.getText().toString() , ItemSerialNumber.getText().toString() , DC_No.getText().toString()
                    , AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()) ,ProblemSummary_str  ,  checkBox.isChecked() ? customer_name : user_name.getText().toString()   , checkBox.isChecked() ? m_Designation : user_Designation.getText().toString()
                    , checkBox.isChecked() ? customer_number : user_mobile.getText().toString() , checkBox.isChecked() ? mail_id : user_email_id.getText().toString() , sp_mode_send , ReffNo.getText().toString() , AppControl.getInstance().changeYearDateonlyFormat(Date.getText().toString()) ,  bankname.getText().toString(), "", "SaveLater"));


                if(ElectricalDataResponseItemsDraftlist.size()>0){
                    Gson gson = new GsonBuilder().create();
                    gson.toJsonTree(ElectricalDataResponseItemsDraftlist).getAsJsonArray();

                    Gson gsonString = new Gson();
                    draftdatajson = gsonString.toJson(ElectricalDataResponseItemsDraftlist);

                    // strip the surrounding array brackets to get the single item object
                    draftdatajson = draftdatajson.substring(1, draftdatajson.length()-1);



                    try {
                        JSONObject json_object = new JSONObject(draftdatajson);
                        draftjsonObject = json_object;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }




                if(mfilenameArray.size()>0){

                    Gson gsonString = new Gson();
                    attachmentjson = gsonString.toJson(mfilenameArray);

                }




                // For either card mode the draft is sent without any field checks.
                if (sp_mode_send.equalsIgnoreCase("Credit Card")) {

                    TMD_DrastsubmitSRMachine();

                }else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {

                    TMD_DrastsubmitSRMachine();

                }else if(customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null && !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null") &&

                   ReffNo.getText().toString() != null && !ReffNo.getText().toString().equalsIgnoreCase("null") && bankname.getText().toString() != null && !bankname.getText().toString().equalsIgnoreCase("null") &&
                   Date.getText().toString() != null && !Date.getText().toString().equalsIgnoreCase("null") &&

                   DCDate.getText().toString() != null && !DCDate.getText().toString().equalsIgnoreCase("null") && ProblemSummary_str != null && !ProblemSummary_str.equalsIgnoreCase("null") &&
                   Item_Number_ID_str != null && !Item_Number_ID_str.equalsIgnoreCase("null") && machine_MachineModel_ID_str != null && !machine_MachineModel_ID_str.equalsIgnoreCase("null") ) {

                    // The draft check is looser than the submit check. It rejects only Java nulls
                    // and the text null, so empty text fields and placeholder selections pass; for
                    // example a blank reference number with the model spinner on Select Model
                    // Number still saves a draft.
                    TMD_DrastsubmitSRMachine();
                }else{
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }

            }
        });

        // Sets the starting field state from the checkbox's layout value. Both branches fill and
        // lock each contact field that has a profile value, so an unchecked start differs from
        // unchecking later, which clears the fields.
        if (checkBox.isChecked()){
            checkBox.setChecked(true);
            if(customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);
            }
            if(customer_number != null && !customer_number.equalsIgnoreCase("null")) {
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

        }else{
            checkBox.setChecked(false);
            if(customer_number != null && !customer_number.equalsIgnoreCase("null")) {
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

            if(customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);
            }
        }


        // Ticking copies the profile into the contact fields and locks them; unticking clears and
        // unlocks them so the user can type someone else's details.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b) {
                    // Calling setChecked with the value the box already has does not notify this
                    // listener again, so this line does not loop.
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


                }else{
                    // Each field is cleared and unlocked only if its profile value exists. A field
                    // without a profile value was never filled or locked, so whatever the user
                    // typed there is kept.
                    checkBox.setChecked(false);
                    if(customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        user_mobile.setText("");
                        user_mobile.setEnabled(true);
                        user_mobile.setClickable(true);
                    }
                    if(mail_id != null && !mail_id.equalsIgnoreCase("null")){
                        user_email_id.setText("");
                        user_email_id.setEnabled(true);
                        user_email_id.setClickable(true);
                    }

                    if(customer_name != null && !customer_name.equalsIgnoreCase("null")) {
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
            }
        });


        // Upload does nothing until at least one file has been picked.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });


        // The selected position indexes Item_NumberIDlist directly, relying on
        // TMDItem_NumberSpinner keeping both lists aligned.
        Item_Number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                Item_Number_str = (String) adapterView.getItemAtPosition(i);
                Item_Number_ID_str = Item_NumberIDlist.get(i);

                // The placeholder at position 0 does not trigger a fetch; any real item number
                // fetches a new problem list and replaces the ProblemSummary adapter.
                if(!Item_Number_str.equalsIgnoreCase("Select Item Number")) {

                    TMDProblemSummarySpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        ItemDescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                // This stores the selected description label, not an ID; a null item becomes an
                // empty description.
                Item_Desc_ID_str = (String) adapterView.getItemAtPosition(i);
                if(Item_Desc_ID_str != null) {
                    ItemDescription_str = Item_Desc_ID_str;
                }else{
                    ItemDescription_str = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        machine_MachineModel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                // Position 0 gives the placeholder as both label and ID, which the submit
                // validation later rejects.
                machinemodel = (String) adapterView.getItemAtPosition(i);
                machine_MachineModel_str = (String) adapterView.getItemAtPosition(i);
                machine_MachineModel_ID_str = machine_MachineModelIDlist.get(i);

                // Each real model choice fetches the item list again, which clears and rebuilds
                // both item spinners.
                if(!machinemodel.equalsIgnoreCase("Select Model Number")) {
                    TMDItem_NumberSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        ProblemSummary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                // Stores the selected problem label, which is what both submit paths send.
                ProblemSummary_str = (String) adapterView.getItemAtPosition(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        Paymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                Paymentmode_str = (String) adapterView.getItemAtPosition(i);
                if (Paymentmode_str.length() > 0) {
                    Paymentmode_str.equalsIgnoreCase("Select Payment mode");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The payment spinner is filled from modeArr using a layout with black text.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(Objects.requireNonNull(this), R.layout.spinner_text_black, R.id.text_spinner, modeArr);
        Paymentmode.setAdapter(adapter);

        if (mode_sp.length() > 0) {
            int spl = Arrays.asList(modeArr).indexOf(mode_sp);
            Paymentmode.setSelection(spl);
        }


        // Shows the payment-detail section llPayment only for a real mode other than Credit Card,
        // which goes through the checkout screen instead. Picking the placeholder hides the
        // section but leaves sp_mode_send at its previous choice.
        Paymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                if (!modeArr[position].equalsIgnoreCase("Select Payment mode")) {

                    llPayment.setVisibility(View.VISIBLE);
                    sp_mode_send = modeArr[position];


                if (sp_mode_send.equalsIgnoreCase("Credit Card")) {
                    llPayment.setVisibility(View.GONE);

                }else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {
                    llPayment.setVisibility(View.GONE);

                }else {
                    llPayment.setVisibility(View.VISIBLE);
                }

                } else {
                    llPayment.setVisibility(View.GONE);
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing.
            }
        });


        // Opens the attachment source chooser.
        attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
            }
        });

        // Both date fields are filled through a picker rather than by typing.
        DCDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _pickDate(DCDate);

            }
        });


        Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _pickDate(Date);

            }
        });





        // The two bank rows are always present by this point, so this branch shows the list.
        if (BankDetailsItemlist.size() != 0) {
            dbRecyclerView.setVisibility(View.VISIBLE);
            System.out.println("set adapter for mMcRefArrayList");

            dbRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            McRefAdapter = new McRefAdapter(BankDetailsItemlist, mContext);
            dbRecyclerView.setAdapter(McRefAdapter);

        } else {
            dbRecyclerView.setVisibility(View.GONE);

        }

    }


    /**
     * Opens a date picker seeded from the shared Calendar c and writes the chosen date back into
     * the given field.
     */
    void _pickDate(final EditText editText) {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(mcontext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        // The date is written as day, month and year joined by hyphens, without
                        // zero padding. monthOfYear is zero-based, hence the plus one, so the
                        // fifth day of the third month shows as 5-3- followed by the year; the
                        // submit handlers convert this text with changeYearDateonlyFormat.
                        editText.setText(dayOfMonth + "-" + ((monthOfYear + 1)) + "-" + year);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    /**
     * Creates a payment order on the server and, on success, opens the checkout screen with the
     * order id and the form values it needs to finish the request. The progress dialog is
     * dismissed on both the success path and the error path.
     */
    public void getorderid(int tot_amount){

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);

            JSONObject requestJsonObject = new JSONObject();

                    try {
                // The request body gives amount and first_payment_min_amount both the value
                // tot_amount, fixes currency at INR and turns partial payment off. A JSONException
                // here leaves the later keys missing, but the request is still sent.
                requestJsonObject.put("amount", tot_amount);
                requestJsonObject.put("currency","INR");
                requestJsonObject.put("receipt","receipt");
                requestJsonObject.put("partial_payment",false);
                requestJsonObject.put("first_payment_min_amount", tot_amount);
                Log.d("requestJsonObject" + "https://api.razorpay.com/v1/orders", requestJsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, RetrofitClient.BASE_URL + "v1/orders", requestJsonObject,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.d("resp",response.toString());//this is where the response will come through

                            try {
                                // getString throws when id is absent, and the catch below only
                                // logs it, so no screen opens; an empty id also opens nothing.
                                String Order_id = response.getString("id");

                                if (Order_id.length() > 0) {


                                    // Checkout receives the form as separate strings plus datajson
                                    // and attachmentjson, so those must be built before getorderid
                                    // is called, which the submit handler does.
                                    Intent i = new Intent(ElectricalRepairService_TMD.this, ElectricalRepairServiceCheckoutActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("Order_id", Order_id);
                                    bundle.putString("tamount",String.valueOf(totalamount));
                                    bundle.putString("currency","INR");
                                    bundle.putString("receipt","receipt");
                                    bundle.putString("partial_payment","true");
                                    bundle.putString("first_payment_min_amount","230");

                                    bundle.putString("email",checkBox.isChecked() ? mail_id : user_email_id.getText().toString());
                                    bundle.putString("mobile",checkBox.isChecked() ? customer_number : user_mobile.getText().toString());
                                    bundle.putString("customer_name",checkBox.isChecked() ? customer_name : user_name.getText().toString());
                                    bundle.putString("Designation",checkBox.isChecked() ? m_Designation : user_Designation.getText().toString());
                                    bundle.putString("DCDate",DCDate.getText().toString());
                                    bundle.putString("ProblemSummary_str", ProblemSummary_str);
                                    bundle.putString("Item_Number_ID_str", Item_Number_ID_str);
                                    bundle.putString("machine_MachineModel_ID_str", machine_MachineModel_ID_str);
                                    bundle.putString("Source", "CP");
                                    bundle.putString("amount",amount.getText().toString());


                                    bundle.putString("sp_mode_send", sp_mode_send);

                                    bundle.putString("attachmentjson", attachmentjson);
                                    bundle.putString("machinemodel", machinemodel);
                                    bundle.putString("Item_Number_str", Item_Number_str);
                                    bundle.putString("ItemDescription_str", ItemDescription_str);
                                    bundle.putString("Quantity", Quantity.getText().toString());
                                    bundle.putString("ItemSerialNumber", ItemSerialNumber.getText().toString());
                                    bundle.putString("DC_No", DC_No.getText().toString());
                                    bundle.putString("datajson",datajson);
                                    bundle.putString("type", type);
                                    i.putExtras(bundle);
                                    startActivity(i);

                                }
                                Log.d("Order_id", Order_id);

                            }catch (Exception e){
                                Log.e("execp",""+e);
                            }

                            // Runs after both the success path and the caught-exception path.
                            AppControl.getInstance().dismissProgressDialog();

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //TODO: handle failure
                            Log.e("error",""+error);
                            AppControl.getInstance().dismissProgressDialog();

                        }
                    }) {
                // Every request sends a JSON content type plus a Basic authorization header built
                // from two credential strings joined by a colon.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();

                    String credentials = "YOUR_RAZORPAY_KEY_ID" + ":" + "YOUR_RAZORPAY_KEY_SECRET";
                    // NO_WRAP keeps the encoded value on one line; a line break inside a header
                    // value would corrupt the header.
                    String auth = "Basic "
                            + Base64.encodeToString(credentials.getBytes(),
                            Base64.NO_WRAP);
                    headers.put("Content-Type", "application/json");
                    headers.put("Authorization", auth);

                    return headers;
                }
            };

            jsonObjectRequest.setShouldCache(false);
            // Uses Volley's DefaultRetryPolicy with a 2500 ms initial timeout and up to 10
            // retries; with the default backoff multiplier, each retry's timeout grows by the
            // multiplier times the current timeout.
            int socketTimeout = 2500;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 10, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsonObjectRequest.setRetryPolicy(policy);
            // add the request object to the queue to be executed
            MyVolleySingleton.getInstance(this).
                    addToRequestQueue(jsonObjectRequest, "https://api.razorpay.com/v1/orders");
    }



    /**
     * Fetches serviceable machine models with the token and rebuilds the model spinner; the lists
     * are cleared first so a second call does not append duplicates.
     */
    public void getmachinemodelspinner(){
        if(machine_MachineModellist.size()>0){
            machine_MachineModellist.clear();
        }
        if(machine_MachineModelIDlist.size()>0){
            machine_MachineModelIDlist.clear();
        }



        AppControl.getInstance().showAllToast("Loading...");

        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<GetServiceableMachineModelResponse>> call = apiInterface.getGetServiceableMachineModel(u_token);
        call.enqueue(new Callback<List<GetServiceableMachineModelResponse>>() {
            @Override
            public void onResponse(Call<List<GetServiceableMachineModelResponse>>call, retrofit2.Response<List<GetServiceableMachineModelResponse>> response) {
                List<GetServiceableMachineModelResponse> mObservationResponselist = response.body();

                // The placeholder goes into both lists at position 0 so spinner positions and ID
                // positions stay equal. Submit rejects this exact text, so it must match that
                // check.
                machine_MachineModellist.add("Select Model Number");
                machine_MachineModelIDlist.add("Select Model Number");

                if (mObservationResponselist != null && mObservationResponselist.size() > 0) {

                    for (int i = 1; i < mObservationResponselist.size(); i++) {
                        // Entries lacking a label or a product master id are dropped from both
                        // lists together, which keeps them aligned.
                        if(mObservationResponselist.get(i).getLabel() != null && mObservationResponselist.get(i).getProductMasterId() != null) {
                            machine_MachineModellist.add(mObservationResponselist.get(i).getLabel());
                            machine_MachineModelIDlist.add(mObservationResponselist.get(i).getProductMasterId());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();




                }

                // The adapter is set even for an empty or null body, which leaves only the
                // placeholder to choose.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ElectricalRepairService_TMD.this, android.R.layout.simple_spinner_item,machine_MachineModellist);
                dataAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                machine_MachineModel_spinner.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<GetServiceableMachineModelResponse>> call, Throwable t) {
                // On failure the error message is shown in a toast and no new adapter is set.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }




        });





    }

    /**
     * Fetches the items of the chosen model by its ID and rebuilds both the item-number and
     * item-description spinners from one response.
     */
    public void TMDItem_NumberSpinner(){
        if(Item_Numberlist.size()>0){
            Item_Numberlist.clear();
        }
        if(Item_NumberIDlist.size()>0){
            Item_NumberIDlist.clear();
        }
        if(ItemDescriptionlist.size()>0){
            ItemDescriptionlist.clear();
        }
        if(ItemDescriptionIDlist.size()>0){
            ItemDescriptionIDlist.clear();
        }

        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<ElectricalItemDescResponse>> call = apiInterface.getTMDSRElectricalDetailsItemDescription(machine_MachineModel_ID_str,u_token);
        call.enqueue(new Callback<List<ElectricalItemDescResponse>>() {
            @Override
            public void onResponse(Call<List<ElectricalItemDescResponse >>call, retrofit2.Response<List<ElectricalItemDescResponse>> response) {
                List<ElectricalItemDescResponse> mObservationResponselist = response.body();

                // Submit compares Item_Number_ID_str against the exact text Select Item Number, so
                // this placeholder must match that check.
                Item_Numberlist.add("Select Item Number");
                Item_NumberIDlist.add("Select Item Number");
                ItemDescriptionlist.add("Select Item Description");
                ItemDescriptionIDlist.add("Select Item Description");

                if (mObservationResponselist != null && mObservationResponselist.size() > 0) {

                    for (int i = 0; i < mObservationResponselist.size(); i++) {
                        // Number and description come from the same response entry and share its
                        // id, so position i in either spinner refers to the same item; entries
                        // without an id are left out of all four lists.
                        if(mObservationResponselist.get(i).getId() != null ) {
                            Item_Numberlist.add(mObservationResponselist.get(i).getItemNo());
                            Item_NumberIDlist.add(mObservationResponselist.get(i).getId());

                            ItemDescriptionlist.add(mObservationResponselist.get(i).getLabel());
                            ItemDescriptionIDlist.add(mObservationResponselist.get(i).getId());
                        }
                    }
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(ElectricalRepairService_TMD.this, android.R.layout.simple_spinner_item,Item_Numberlist);
                dataAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                Item_Number.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();

                ArrayAdapter<String> dataAdapterDesc = new ArrayAdapter<String>(ElectricalRepairService_TMD.this, android.R.layout.simple_spinner_item,ItemDescriptionlist);
                dataAdapterDesc.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                ItemDescription.setAdapter(dataAdapterDesc);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<ElectricalItemDescResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }




        });





    }



    /**
     * Fetches the diagnosis factors for the chosen item, keyed by the item number label rather
     * than its ID, and rebuilds the problem spinner.
     */
    public void TMDProblemSummarySpinner(){
        if(ProblemSummarylist.size()>0){
            ProblemSummarylist.clear();
        }
        if(ProblemSummaryIDlist.size()>0){
            ProblemSummaryIDlist.clear();
        }


        AppControl.getInstance().showAllToast("Loading...");

        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<DiagnosisFactorsResponse>> call = apiInterface.getDiagnosisFactors(u_token,Item_Number_str);
        call.enqueue(new Callback<List<DiagnosisFactorsResponse>>() {
            @Override
            public void onResponse(Call<List<DiagnosisFactorsResponse>>call, retrofit2.Response<List<DiagnosisFactorsResponse>> response) {
                List<DiagnosisFactorsResponse> mObservationResponselist = response.body();

                // Submit compares ProblemSummary_str against this exact placeholder text, so a
                // change here needs the same change in that check.
                ProblemSummarylist.add("Select problem faced at machine in detail");
                ProblemSummaryIDlist.add("Select problem faced at machine in detail");

                if (mObservationResponselist != null && mObservationResponselist.size() > 0) {

                    for (int i = 0; i < mObservationResponselist.size(); i++) {
                        // Entries without a label are skipped, so each label stays paired with its
                        // value.
                        if(mObservationResponselist.get(i).getLabel() != null ) {
                            ProblemSummarylist.add(mObservationResponselist.get(i).getLabel());
                            ProblemSummaryIDlist.add(mObservationResponselist.get(i).getValue());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();




                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(ElectricalRepairService_TMD.this, android.R.layout.simple_spinner_item,ProblemSummarylist);
                dataAdapter.setDropDownViewResource
                        (android.R.layout.simple_spinner_dropdown_item);
                ProblemSummary.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<DiagnosisFactorsResponse>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();

            }




        });





    }






    /**
     * Builds its own Retrofit instance with the scalars converter so the response body arrives as
     * a raw String, which parsesubmitSRMachineData then parses.
     */
    private void TMDsubmitSRMachine() {

        Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(RetrofitClient.BASE_URL)
         .addConverterFactory(ScalarsConverterFactory.create())
        .build();

        AppControl.getInstance().showAllToast("Loading...");

        AppControl.getInstance().showProgressDialog(this);

        // Sends the contact details chosen by the checkbox, the converted DC date, the three
        // spinner selections, source CP, the amount text, the payment mode, the attachment names,
        // the item object and the type.
        Call<String> call = retrofit.create(ApiInterface.class)
            .TMDElectricalSR(u_token, checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str, Item_Number_ID_str, machine_MachineModel_ID_str,"CP", amount.getText().toString(),sp_mode_send,
        attachmentjson,jsonObject,"","",type);
        call.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                // A non-2xx status shows a failure toast; a 2xx with no body only logs and closes
                // the dialog, leaving the user on the form.
                if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String Responsestring = response.body();
                            parsesubmitSRMachineData(Responsestring);
                            AppControl.getInstance().dismissProgressDialog();
                        } else {
                            Log.i("onEmptyResponse", "Returned empty response");
                            AppControl.getInstance().dismissProgressDialog();
                        }
                } else {
                    AppControl.getInstance().dismissProgressDialog();
                    AppControl.getInstance().showAllToast("Service request could not be submitted");
                }
            }

            // A network failure only closes the progress dialog and shows no message.
            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }




    /**
     * Makes the same call as TMDsubmitSRMachine but passes draftjsonObject, whose item carries the
     * SaveLater marker.
     */
    private void TMD_DrastsubmitSRMachine() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");

        AppControl.getInstance().showProgressDialog(this);

        Call<String> call = retrofit.create(ApiInterface.class)
                .TMDElectricalSR(u_token, checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str, Item_Number_ID_str, machine_MachineModel_ID_str,"CP", amount.getText().toString(),sp_mode_send,
                        attachmentjson,draftjsonObject,"","",type);
        call.enqueue(new retrofit2.Callback<String>() {

            @Override
            public void onResponse(retrofit2.Call<String> call, retrofit2.Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                        if (response.body() != null) {
                            Log.i("onSuccess", response.body());
                            String Responsestring = response.body();
                            parsesubmitSRMachineData(Responsestring);
                            AppControl.getInstance().dismissProgressDialog();
                        } else {
                            Log.i("onEmptyResponse", "Returned empty response");
                            AppControl.getInstance().dismissProgressDialog();
                        }
                } else {
                    AppControl.getInstance().dismissProgressDialog();
                    AppControl.getInstance().showAllToast("Service request could not be submitted");
                }
            }

            @Override
            public void onFailure(retrofit2.Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }





    /**
     * Expects a body shaped as {"Message":{"SRNO":...}}. A non-empty SRNO opens the completion
     * dialog, while missing keys or malformed JSON end in the catch with a toast.
     */
    private void parsesubmitSRMachineData(final String response) {


        try {

            JSONObject jsonResponse = new JSONObject(String.valueOf(response));
            JSONObject responseObj = jsonResponse.getJSONObject("Message");

            // The stored SRreffno preference is reset as soon as Message parses, before SRNO is
            // read.
            AppControl.getInstance().savePreferences("SRreffno","");

            // An empty SRNO shows nothing; the caller still closes the progress dialog afterwards.
            if(responseObj.getString("SRNO").length() > 0) {

                dialogToGoMain("Electrical Service Request is created","The Electrical Service Request is created with reference number : "+responseObj.getString("SRNO"), responseObj.getString("SRNO"));
            }



        } catch (JSONException e) {
            e.printStackTrace();
            AppControl.getInstance().showAllToast("Unable to read the service request response");
        }

    }

    /**
     * Both buttons close this screen and open Main2Activity, and the negative button first copies
     * the SR number. The dialog is not cancelable, so back press cannot dismiss it without one of
     * these two routes.
     */
    public void dialogToGoMain(String title, String message, final String srno) {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(ElectricalRepairService_TMD.this, R.style.AlertDialogCustom);
        builder1.setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                                Intent intent = new Intent(ElectricalRepairService_TMD.this, Main2Activity.class);
                                // finish only marks the activity to end, so startActivity after it
                                // still launches the next screen from this context.
                                dialog.cancel();
                                finish();
                                startActivity(intent);
                            }
                        }).setNegativeButton(R.string.copysr,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int whichButton) {
                        // The clip carries srno as plain text under the label label.
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(),"Text copied to clipboard",Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ElectricalRepairService_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);
                    }
                }).show();
    }




    /**
     * Uploads each picked file in its own multipart request, all started in one loop. Each success
     * appends the server's returned name to mfilenameArray, so the names follow completion order,
     * not pick order.
     */
    private void uploadMultipleFiles() {

        if (!mFilePathArray.isEmpty()) {
            // Names from an earlier upload are dropped, so pressing upload again resends every
            // file and rebuilds the whole name list.
            if(!mfilenameArray.isEmpty()){
                mfilenameArray.clear();
            }
            for (int i = 0; i < mFilePathArray.size(); i++) {
                File file = new File(mFilePathArray.get(i).getFilePath());
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);

                // Each part uses the form field name file and the local file name.
                MultipartBody.Part single = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                        AppControl.getInstance().showAllToast("Loading...");

                        // The progress dialog is shown once per file, and each response or failure
                        // dismisses it.
                        AppControl.getInstance().showProgressDialog(this);

                        RetrofitClient.getClient().create(ApiInterface.class).uploadMulFile(u_token, single).enqueue(new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                                Log.d("Success", "success " + response.code());
                                // An empty or null body counts as neither success nor failure: no
                                // name is added and the upload row stays visible.
                                if(response.body() != null && response.body().length()>0){
                                    mfilenameArray.add(response.body().toString());
                                Log.d("Success", "success " + response.body());
                                AppControl.getInstance().showAllToast("File uploaded...");
                                // The upload row hides only when every picked file has a returned
                                // name; for example three picks with two successes keep it
                                // visible.
                                if (mfilenameArray.size() == mFilePathArray.size()) {
                                    upload.setVisibility(View.GONE);
                                }
                            }
                                AppControl.getInstance().dismissProgressDialog();
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                Log.d("failure", "message = " + t.getMessage());
                                Log.d("failure", "cause = " + t.getCause());
                                AppControl.getInstance().dismissProgressDialog();
                                AppControl.getInstance().showAllToast("File upload failed, please upload again");
                                // Any failure shows the upload row again so the user can retry the
                                // whole batch.
                                upload.setVisibility(View.VISIBLE);
                            }
                        });

            }
        }

    }


    /**
     * Handles the two pick flows: a picked document is resolved to a file path and listed as it
     * is, while a camera capture is scaled and saved again as a JPEG before it is listed. Results
     * other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // FileUtils.getRealPathFromURI_API19 turns the content Uri into a filesystem
                    // path, which the upload later opens as a File.
                    String FilePath = FileUtils.getRealPathFromURI_API19(ElectricalRepairService_TMD.this, data.getData());
                    paths(FilePath);
                    System.out.println("file path: " + FilePath);
                    // The Uri stored in FilePathModel is parsed from the path text, and its last
                    // segment gives the display name.
                    Uri Realuri = Uri.parse(new File(FilePath).toString());
                    String FileName = Realuri.getLastPathSegment();
                    // Files are appended, so picking the same file twice lists it twice and
                    // uploads it twice.
                    mFilePathArray.add(new FilePathModel(FileName, FilePath, Realuri));
                    setUpRecyclerView();
                    upload.setVisibility(View.VISIBLE);
                }
                break;

            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    paths(imageFilePath);
                    // The saved copy is named after the temp file that createImageFile made.
                    String filename = Uri.parse(new File(imageFilePath).toString()).getLastPathSegment();
                    System.out.println("cam path: " + imageFilePath);
                    // Decoded at full size from the file the camera wrote;
                    // saveScaledMachineSNoPhotoToFile then writes a smaller copy.
                    Bitmap logoBitmap = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        // An IOException while saving is only printed, and the photo is not added
                        // to the list.
                        saveScaledMachineSNoPhotoToFile(logoBitmap, filename);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Only the first grant result is checked; a grant opens the matching picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                    break;
                }
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    break;
                }
        }
    }

    /**
     * Builds a new adapter over the shared mFilePathArray each time a file is added.
     */
    private void setUpRecyclerView() {

        if (mFilePathArray.size() != 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            multipleFilesAdapter = new MultipleFilesAdapter(mFilePathArray);
            recyclerview_attach.setLayoutManager(layoutManager);
            recyclerview_attach.setAdapter(multipleFilesAdapter);
        } else {
            System.out.println("SiZe 0");
        }
    }

    /**
     * Records each chosen path and rebuilds strFileArray from the running list.
     */
    private void paths(String filename) {
        arryListD.add(filename);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Scales a captured bitmap, writes it as a quality-40 JPEG in the external storage root under
     * the given name plus .jpg, and adds the saved copy to mFilePathArray. The camera file name
     * already ends in .jpg, so the saved name ends in .jpg.jpg.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap origBitmap, String filename) throws IOException {

        int width = origBitmap.getWidth();
        int height = origBitmap.getHeight();
        // Both ratios are passed in so that whichever side is scaled can derive the other; for a
        // 4000x3000 bitmap widthToHeight is about 1.333 and heightToWidth is 0.75.
        double widthToHeight = width * 1.0 / height;
        double heightToWidth = height * 1.0 / width;
        // With both limits at 1024, any bitmap wider or taller than 1024 pixels is resized.
        int maxLen = 1024;
        int minLen = 1024;
        Bitmap scaledBitmap = getScaledBitmap(origBitmap, width, height, widthToHeight, heightToWidth, maxLen, minLen);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 40 on a 0 to 100 scale gives a much smaller file to upload, at the cost of
        // detail.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

        // The file goes in the shared external storage root, outside the app's own directory.
        // createNewFile does nothing if the file already exists, and the output stream then
        // overwrites its contents.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        String file1 = (Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        Uri uri = Uri.parse(new File(file1).toString());
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bytes.toByteArray());
        fos.close();

        String filenhame = uri.getLastPathSegment();
        String path = file1;
        // Listed with the saved copy's path, so the upload sends the scaled JPEG, not the camera
        // original.
        mFilePathArray.add(new FilePathModel(filenhame, path, uri));
        setUpRecyclerView();
    }

    /**
     * Leaves bitmaps within 1024x1024 unchanged; otherwise landscape images go through
     * scaleDeminsFromWidth, and square or portrait images go through scaleDeminsFromHeight.
     */
    private static Bitmap getScaledBitmap(Bitmap bm, int width, int height, double widthToHeight, double heightToWidth, int maxLen, int minLen) {
        if (width > minLen || height > maxLen) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", width, height));
            // For 4000x3000 the width path gives min(1024, 3000*0.75=2250)=1024 wide and
            // 1024*0.75=768 high; for 1500x1000 it gives min(1024, 750)=750 by 500.
            if (width > height) {
                bm = scaleDeminsFromWidth(bm, maxLen, height, heightToWidth);
            } else {
                // For 3000x4000 the height path gives min(1024, 4000*0.55=2200)=1024 high and
                // 1024*0.75=768 wide; for 900x1200 it gives 660 high by 495 wide.
                bm = scaleDeminsFromHeight(bm, minLen, height, widthToHeight);
            }
            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bm.getWidth(), bm.getHeight()));
        }
        return bm;
    }

    /**
     * The target height is 55 percent of the original height, capped at maxLen, and the width
     * follows from the aspect ratio.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap bm, int maxLen, int height, double widthToHeight) {
        double ratio = 0.55;
        int newHeight = (int) Math.min(maxLen, height * ratio);
        int newWidth = (int) (newHeight * widthToHeight);
        bm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return bm;
    }

    /**
     * The target width is taken as 75 percent of the height, capped at maxLen, and the height then
     * follows from heightToWidth.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap bm, int maxLen, int height, double heightToWidth) {
        double ratio = 0.75;
        int newWidth = (int) Math.min(maxLen, height * ratio);
        int newHeight = (int) (newWidth * heightToWidth);
        bm = Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
        return bm;
    }

    /**
     * On API 26 and above all three camera permissions are requested, and
     * onRequestPermissionsResult opens the camera if the first is granted. Below that level the
     * camera opens at once when read access is already held; otherwise read access is requested
     * with code 1234.
     */
    private void requestPermissionCamera() {
        int permissionCheck2 = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);


        } else {

            if (permissionCheck2 != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);

            } else {
                openCamera();
            }

        }
    }

    /**
     * Shows the source chooser. The handler compares option text, so the labels in options must
     * match the strings in the comparisons.
     */
    private void selectImage() {
        final CharSequence[] options = {"Choose from Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Select File");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    requestPermissionCamera();
                } else if (options[item].equals("Choose from Files")) {
                    requestPermissionFiles();
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * On API 26 and above, write permission is requested and openFile runs from the permission
     * callback; older versions open the picker directly.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

            requestPermissions(permission, PICKFILE_RESULT_CODE);

        } else {
            openFile();
        }
    }

    /**
     * Opens a picker for any file type. On one manufacturer's API 26 and later devices a
     * vendor-specific pick action is used; otherwise the standard GET_CONTENT with
     * CATEGORY_OPENABLE offers only documents that can be opened as streams.
     */
    public void openFile() {
        Intent intent = null;
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                intent.putExtra("CONTENT_TYPE", "*/*");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(intent, PICKFILE_RESULT_CODE);
    }


    /**
     * Creates an empty JPEG in the app's external pictures directory with a timestamped IMG_
     * prefix; createTempFile adds a generated number to keep the names unique.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Stored for onActivityResult, which reads the capture from this path.
        imageFilePath = image.getAbsolutePath();
        return image;


    }

    /**
     * Starts capture only when some camera app can handle the intent and the output file was
     * created; otherwise nothing happens.
     */
    public void openCamera() {

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(this.getPackageManager()) != null) {

            File photoFile = null;

            try {

                photoFile = createImageFile();

            } catch (IOException e) {

                e.printStackTrace();

                return;

            }


            // The authority must match the FileProvider declared for this package; the camera app
            // writes the photo into photoFile through this content Uri.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

            startActivityForResult(intent, REQUEST_CODE_CAMERA);

        }

    }


    /**
     * The toolbar Up arrow closes this screen.
     */
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // Respond to the action bar's Up/Home button
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Read-only list of the bank-detail rows. Each row shows seven strings from
     * BankDetailsItemRcyllModel; the holder fields carry other names but are bound to the view ids
     * set in MyViewHolder.
     */
    private static class McRefAdapter extends RecyclerView.Adapter<McRefAdapter.MyViewHolder> {
        ArrayList<BankDetailsItemRcyllModel> mMcRefArrayList;

        Context mContext;

        private LayoutInflater layoutInflater;

        private McRefAdapter(ArrayList<BankDetailsItemRcyllModel> mModelCheckpointArrayList, Context mContext) {
            this.mMcRefArrayList = mModelCheckpointArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(this.mContext);

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = layoutInflater.inflate(R.layout.bank_details_items, viewGroup, false);
            return new MyViewHolder(view);
        }


        /**
         * Binds beneficiary, IFSC, bank, branch, amount, account type and account number into the
         * row views, in that order.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder myViewHolder, int i) {
            myViewHolder.tvPG.setText(mMcRefArrayList.get(i).getbeneficiery());
            myViewHolder.tvQty.setText(mMcRefArrayList.get(i).getifsc());
            myViewHolder.tvRemarks.setText(mMcRefArrayList.get(i).getbank());
            myViewHolder.tv_company.setText(mMcRefArrayList.get(i).getbranch());
            myViewHolder.tv_role.setText(mMcRefArrayList.get(i).getamount());
            myViewHolder.tv_designation.setText(mMcRefArrayList.get(i).getaccount_type());
            myViewHolder.tv_email.setText(mMcRefArrayList.get(i).getaccount_no());

        }

        @Override
        public int getItemCount() {
            return mMcRefArrayList.size();
        }

        /**
         * Looks up the seven row TextViews once per inflated row so that binding does not repeat
         * findViewById.
         */
        private static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPG, tvQty, tvRemarks, tv_company, tv_role, tv_designation, tv_email;


            private MyViewHolder(View itemView) {
                super(itemView);

                tvPG = itemView.findViewById(R.id.tv_beneficiery);
                tvQty = itemView.findViewById(R.id.tv_ifsc);
                tvRemarks = itemView.findViewById(R.id.tv_bank);
                tv_company = itemView.findViewById(R.id.tv_branch);
                tv_role = itemView.findViewById(R.id.tv_amount);
                tv_designation = itemView.findViewById(R.id.tvv_account_type);
                tv_email = itemView.findViewById(R.id.tvv_account_no);

            }
        }
    }

}
