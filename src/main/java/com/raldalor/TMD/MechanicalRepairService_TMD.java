/*
 * Collects a mechanical repair service request from a form and posts it to the backend, either as
 * a final request or as a draft. On start it reads the user's details and token from AppControl
 * preferences and loads machine models. Choosing a model loads item numbers and descriptions, and
 * choosing an item number fills the amount and loads problem summaries; each spinner stays in step
 * with its parallel ID and price lists by position. Attachments are picked or photographed,
 * listed, and uploaded one call per file, and the names the server returns become attachmentjson,
 * so they are sent only if uploading happens before submitting. On submit the form is packed into
 * a single JSON object with Gson: Credit Card first creates a payment order and opens the checkout
 * screen, other modes are validated and posted directly, and a returned SR number is shown in a
 * dialog that leads back to the main screen.
 */
package com.raldalor.TMD;

import android.Manifest;
import android.app.Activity;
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
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Main2Activity;
import com.raldalor.ElectricalRepairServiceCheckoutActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.singleton.MyVolleySingleton;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.BankDetailsItemRcyllModel;
import com.raldalor.viewmodel.ElectricalItem.DiagnosisFactorsResponse;
import com.raldalor.viewmodel.ElectricalItem.GetServiceableMachineModelResponse;
import com.raldalor.viewmodel.MechanicalItem.MechanicalRepairItemResponseItem;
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

public class MechanicalRepairService_TMD extends AppCompatActivity {
    /**
     * Form state shared by the listeners and network callbacks. datajson and draftdatajson hold
     * the single request object serialised by the submit and draft buttons, sp_mode_send is the
     * chosen payment mode text, and u_token is the stored auth token passed to every API call. The
     * customer_* fields, mail_id and m_Designation are loaded from preferences in onCreate.
     * mode_sp is read only to preselect a payment mode when it is non-empty.
     */
    String datajson = "", draftdatajson = "", summary = "", type = "", machinemodel = "", bedno = "", productgroupName = "", c_serviceCatagories = "", ID_serviceCatagories = "", c_invoicedate = "", u_token = "", customer_name = "", customer_number = "", mail_id = "", Organisationname = "", m_Designation = "", m_ProductGroup = "",
            mode_sp = "", sp_mode_send = "", pay_date_send = "", Quote_Required = "";
    /**
     * Context handed to the date picker dialog in _pickDate.
     */
    Context mcontext = this;
    SearchableSpinner ProblemSummary, Paymentmode, ItemDescription, Item_Number, machine_MachineModel_spinner;
    /**
     * Values captured from spinner selections. Each *_ID_str value is read from the matching ID
     * list at the selected position. All of them stay null until their spinner reports a
     * selection, and the submit checks test for that null.
     */
    String ProblemSummary_str, ItemDescription_str, Item_Desc_ID_str, Item_Number_str, Item_Number_ID_str, Paymentmode_str,
            machine_MachineModel_ID_str, machine_MachineModel_str, Quantity_str;
    /**
     * Lists that back the spinners, filled in groups: display text with its ID list, and for items
     * also the tax and labour price lists. Each group gets a placeholder at index 0 and then one
     * entry per accepted response item, so a spinner position indexes every list in its group.
     */
    ArrayList<String> machine_MachineModellist = new ArrayList<>(), machine_MachineModelIDlist = new ArrayList<>(), ItemDescriptionlist = new ArrayList<>(), ItemDescriptionIDlist = new ArrayList<>(), Item_Taxlist = new ArrayList<>(), Item_LabourPricelist = new ArrayList<>(), Item_Numberlist = new ArrayList<>(),
            Item_NumberIDlist = new ArrayList<>(), ProblemSummarylist = new ArrayList<>(), ProblemSummaryIDlist = new ArrayList<>(), PaymentmodeIDlist = new ArrayList<>(), Paymentmodelist = new ArrayList<>();
    /**
     * Holds one record at most. It is cleared and refilled on each submit tap, and the bracket
     * stripping during serialisation depends on there being exactly one element.
     */
    ArrayList<ElectricalDataResponseItems> ElectricalDataResponseItemslist = new ArrayList<>();
    ArrayList<ElectricalDataResponseItems_Draft> ElectricalDataResponseItemsDraftlist = new ArrayList<>();
    EditText AdvancePayment, ReffNo, Date, bankname;
    EditText user_name, user_Designation, user_mobile, user_email_id;
    EditText DC_No, ItemSerialNumber, Quantity, DCDate;
    EditText amount;
    LinearLayout llPayment, upload;
    LinearLayout submit, draftsubmit;
    String attachmentjson = "";
    TextView create_incident, bt_upload;
    /**
     * Amount posted when a payment order is created and passed to the checkout screen as tamount.
     * It is a fixed value and does not follow the amount field.
     */
    int totalamount = 1500000;
    /**
     * Requested together on API 26 and later before the camera opens; the outcome arrives in
     * onRequestPermissionsResult under REQUEST_CODE_CAMERA.
     */
    String[] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Payment mode choices. Index 0 is the placeholder that hides the bank transfer fields, and
     * the chosen text itself is what gets sent as sp_mode_send.
     */
    final String[] modeArr = {"Select Payment mode", "NEFT & RTGS & IMPS", "eCollect", "Credit Card", "Cheque / DD"};
    /**
     * Created once along with the activity, so every date picker opens at the moment the screen
     * was created, not at the date last picked.
     */
    final Calendar c = Calendar.getInstance();
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Each code serves as both an activity result code and a permission request code, so one value
     * routes both callbacks into the same flow.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Set by createImageFile just before the camera opens and read again in onActivityResult; the
     * camera result is only usable while this still holds that path.
     */
    private String imageFilePath = "";
    ImageView attachmentFile, attachment_file;
    Context mContext;
    /**
     * Local files chosen or captured, in the order they were added. mfilenameArray receives the
     * names the server returns for uploaded files, and its size is compared with this list's size
     * to tell when every file is uploaded.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    ArrayList<String> mfilenameArray = new ArrayList<>();
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Every handled path is appended here, and paths() copies the whole list into strFileArray.
     */
    ArrayList<String> arryListD = new ArrayList<>();
    String[] strFileArray;
    RecyclerView recyclerview_attach, tempRecyclerView;
    RecyclerView dbRecyclerView;
    /**
     * Fixed bank account details shown to the user in dbRecyclerView for bank transfer payments.
     */
    ArrayList<BankDetailsItemRcyllModel> BankDetailsItemlist;
    McRefAdapter McRefAdapter;
    CheckBox checkBox;
    /**
     * Request objects parsed back from datajson and draftdatajson and passed to the submit call.
     * Each stays null until its first successful parse.
     */
    JSONObject jsonObject, draftjsonObject;
    private static final String TAG = "TAG";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mechanical_repair_sr__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The up arrow enabled here is handled by onOptionsItemSelected, which finishes the
        // activity.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.mechanical_repair_sr));
        }
        mContext = MechanicalRepairService_TMD.this;
        // Profile values saved elsewhere in the app. They feed the contact fields when the
        // checkbox is ticked and are tested against null and the literal text "null" before use.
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
        create_incident = findViewById(R.id.create_incident);
        ItemDescription = findViewById(R.id.ItemDescription);
        Item_Number = findViewById(R.id.Item_Number);
        amount = findViewById(R.id.amount);
        checkBox = findViewById(R.id.checkBox);
        machine_MachineModel_spinner = findViewById(R.id.machine_MachineModel_spinner);
        ProblemSummary = findViewById(R.id.ProblemSummary);
        Paymentmode = findViewById(R.id.Paymentmode);
        BankDetailsItemlist = new ArrayList<>(2);

        // upload a file
        attachment_file = findViewById(R.id.attachment_file);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        upload = findViewById(R.id.upload);
        // Token sent with every request below, so it must be loaded before getmachinemodelspinner
        // runs.
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        if (BankDetailsItemlist.size() > 0) {
            BankDetailsItemlist.clear();
        }
        // Two fixed account entries. Each is filled through setters on the element just added, so
        // indexes 0 and 1 must follow the order of the add calls.
        BankDetailsItemlist.add(new BankDetailsItemRcyllModel());
        BankDetailsItemlist.get(0).setbeneficiery("Acme Engineering Co");
        BankDetailsItemlist.get(0).setifsc("CITI0000011");
        BankDetailsItemlist.get(0).setbank("CITI BANK");
        BankDetailsItemlist.get(0).setbranch("Coimbatore");
        BankDetailsItemlist.get(0).setamount("RsXXXX");
        BankDetailsItemlist.get(0).setaccount_type("Current Account");
        BankDetailsItemlist.get(0).setaccount_no("ACCT0000000001");

        //2
        BankDetailsItemlist.add(new BankDetailsItemRcyllModel());
        BankDetailsItemlist.get(1).setbeneficiery("Acme Engineering Co");
        BankDetailsItemlist.get(1).setifsc("IDIB000C031");
        BankDetailsItemlist.get(1).setbank("INDIAN BANK");
        BankDetailsItemlist.get(1).setbranch("Coimbatore");
        BankDetailsItemlist.get(1).setamount("RsXXXX");
        BankDetailsItemlist.get(1).setaccount_type("Current Account");
        BankDetailsItemlist.get(1).setaccount_no("ACCT0000000002");

        // Starts the first request of the spinner chain. The item and problem spinners are loaded
        // only later, from the selection listeners.
        getmachinemodelspinner();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent as the type field of the request and passed to the checkout screen.
                type = "MachanicalService";
                ElectricalDataResponseItemslist.clear();
                // Builds the one request record from the form. With the checkbox ticked, the
                // contact fields come from the stored profile instead of the edit texts, and both
                // dates go through changeYearDateonlyFormat before they are stored.
                ElectricalDataResponseItemslist.add(new ElectricalDataResponseItems("", machinemodel, Item_Number_str, ItemDescription_str, Quantity.getText().toString(),
                        ItemSerialNumber.getText().toString(), DC_No.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str,
                        checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? m_Designation : user_Designation.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), sp_mode_send, ReffNo.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(Date.getText().toString()), bankname.getText().toString(), ""));
                if (ElectricalDataResponseItemslist.size() > 0) {
                    JsonElement elem = new GsonBuilder().create().toJsonTree(ElectricalDataResponseItemslist);
                    JsonArray array = elem.getAsJsonArray();
                    Gson gson = new Gson();
                    datajson = gson.toJson(ElectricalDataResponseItemslist);
                    // Gson writes the list as a JSON array such as [{...}]. Removing the first and
                    // last characters leaves the single object {...} that JSONObject can parse,
                    // which only works because the list holds exactly one element.
                    datajson = datajson.substring(1, datajson.length() - 1);
                    try {
                        // If parsing fails, the exception is only logged and jsonObject is left as
                        // it was.
                        JSONObject jsonObject1 = new JSONObject(datajson);
                        jsonObject = jsonObject1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Server names of uploaded files become the attachment JSON, such as a two-element
                // string array. With nothing uploaded, attachmentjson keeps its earlier value,
                // which is empty on first use.
                if (mfilenameArray.size() > 0) {
                    Gson gson = new Gson();
                    attachmentjson = gson.toJson(mfilenameArray);
                }

                // Credit Card skips the field checks below and creates a payment order first; the
                // form values then travel to the checkout screen in a bundle.
                if (sp_mode_send.equalsIgnoreCase("Credit Card")) {
                    getorderid(totalamount);
                } else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {
                    getorderid(totalamount);
                } else {
                    // Each value sent must be non-null and not the literal text "null". The
                    // reference number, bank name and both dates must also be non-blank, and the
                    // problem, item and model must not be left on their placeholder text. For
                    // example, leaving the model spinner on "Select Model Number" fails this
                    // check, so only a toast is shown.
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null && !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null")
                            && ReffNo.getText().toString() != null && !ReffNo.getText().toString().equalsIgnoreCase("null") && bankname.getText().toString() != null && !bankname.getText().toString().equalsIgnoreCase("null")
                            && !ReffNo.getText().toString().trim().isEmpty() && !bankname.getText().toString().trim().isEmpty() && !Date.getText().toString().trim().isEmpty() && !DCDate.getText().toString().trim().isEmpty()
                            && Date.getText().toString() != null && !Date.getText().toString().equalsIgnoreCase("null") && DCDate.getText().toString() != null && !DCDate.getText().toString().equalsIgnoreCase("null")
                            && ProblemSummary_str != null && !ProblemSummary_str.equalsIgnoreCase("null") && Item_Number_ID_str != null && !Item_Number_ID_str.equalsIgnoreCase("null")
                            && !ProblemSummary_str.equals("Select problem faced at machine in detail") && !Item_Number_ID_str.equals("Select Item Number")
                            && machine_MachineModel_ID_str != null && !machine_MachineModel_ID_str.equalsIgnoreCase("null") && !machine_MachineModel_ID_str.equals("Select Model Number")) {
                        TMDsubmitSRMachine();

                    } else {
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }

                }

            }
        });
        // Packs the form the same way as submit, but into the draft record type, whose extra last
        // argument marks it SaveLater, and then into draftdatajson and draftjsonObject.
        draftsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "MachanicalService";
                ElectricalDataResponseItemsDraftlist.clear();
                ElectricalDataResponseItemsDraftlist.add(new ElectricalDataResponseItems_Draft("", machinemodel, Item_Number_str, ItemDescription_str, Quantity.getText().toString(),
                        ItemSerialNumber.getText().toString(), DC_No.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str,
                        checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? m_Designation : user_Designation.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), sp_mode_send, ReffNo.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(Date.getText().toString()), bankname.getText().toString(), "", "SaveLater"));
                if (ElectricalDataResponseItemsDraftlist.size() > 0) {
                    JsonElement elem = new GsonBuilder().create().toJsonTree(ElectricalDataResponseItemsDraftlist);
                    JsonArray array = elem.getAsJsonArray();
                    Gson gson = new Gson();
                    draftdatajson = gson.toJson(ElectricalDataResponseItemsDraftlist);
                    draftdatajson = draftdatajson.substring(1, draftdatajson.length() - 1);
                    try {
                        JSONObject jsonObject1 = new JSONObject(draftdatajson);
                        draftjsonObject = jsonObject1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                if (mfilenameArray.size() > 0) {
                    Gson gson = new Gson();
                    attachmentjson = gson.toJson(mfilenameArray);
                }

                // Credit Card drafts are posted without any field checks.
                if (sp_mode_send.equalsIgnoreCase("Credit Card")) {
                    TMD_DrastsubmitSRMachine();
                } else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {
                    TMD_DrastsubmitSRMachine();
                } else {
                    // Looser than the final check: it rejects null and literal "null" values but
                    // accepts blank text fields and spinner placeholders. For example, a draft can
                    // be saved with the problem summary still on its placeholder.
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null && !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null")
                            && ReffNo.getText().toString() != null && !ReffNo.getText().toString().equalsIgnoreCase("null") && bankname.getText().toString() != null && !bankname.getText().toString().equalsIgnoreCase("null")
                            && Date.getText().toString() != null && !Date.getText().toString().equalsIgnoreCase("null") && DCDate.getText().toString() != null && !DCDate.getText().toString().equalsIgnoreCase("null")
                            && ProblemSummary_str != null && !ProblemSummary_str.equalsIgnoreCase("null") && Item_Number_ID_str != null && !Item_Number_ID_str.equalsIgnoreCase("null")
                            && machine_MachineModel_ID_str != null && !machine_MachineModel_ID_str.equalsIgnoreCase("null")) {
                        TMD_DrastsubmitSRMachine();

                    } else {
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }

                }

            }
        });

        // Runs before the change listener is attached, so it sets up the contact fields for
        // whatever state the layout starts in. Both branches fill and lock each field whose stored
        // value is present.
        if (checkBox.isChecked()) {
            checkBox.setChecked(true);
            if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);

            }
            if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                user_mobile.setText(customer_number);
                user_mobile.setEnabled(false);
                user_mobile.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                user_email_id.setText(mail_id);
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if (user_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);

            }

        } else {
            checkBox.setChecked(false);
            if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                user_mobile.setText(customer_number);
                user_mobile.setEnabled(false);
                user_mobile.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                user_email_id.setText(mail_id);
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if (user_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
            if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);

            }
        }
        // Ticking locks the contact fields to the stored profile, and unticking clears and unlocks
        // them for manual entry. A field changes only when its stored value is present. Calling
        // setChecked with the state the box already has does not fire this listener again, so
        // there is no loop.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox.setChecked(true);
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        user_name.setText(customer_name);
                        user_name.setEnabled(false);
                        user_name.setClickable(false);

                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        user_mobile.setText(customer_number);
                        user_mobile.setEnabled(false);
                        user_mobile.setClickable(false);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        user_email_id.setText(mail_id);
                        user_email_id.setEnabled(false);
                        user_email_id.setClickable(false);
                    }
                    if (m_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                        user_Designation.setText(m_Designation);
                        user_Designation.setEnabled(false);
                        user_Designation.setClickable(false);
                    }

                } else {
                    checkBox.setChecked(false);
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        user_mobile.setText("");
                        user_mobile.setEnabled(true);
                        user_mobile.setClickable(true);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        user_email_id.setText("");
                        user_email_id.setEnabled(true);
                        user_email_id.setClickable(true);
                    }
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        user_name.setText("");
                        user_name.setEnabled(true);
                        user_name.setClickable(true);
                    }
                    if (m_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                        user_Designation.setText("");
                        user_Designation.setEnabled(true);
                        user_Designation.setClickable(true);
                    }
                }
            }
        });

        // Acts only when at least one file is listed. Each tap uploads the whole list again.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilePathArray.size() > 0)
                    uploadMultipleFiles();
            }
        });
        Item_Number.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // The position indexes the parallel item lists. Index 0 is the placeholder, which
                // the check below skips.
                Item_Number_str = (String) parent.getItemAtPosition(position);
                Item_Number_ID_str = Item_NumberIDlist.get(position);
                if (!Item_Number_str.equalsIgnoreCase("Select Item Number")) {
                    // The amount is tax plus labour price, both parsed as integers. For example,
                    // tax "18" and labour "500" give 518. It is shown in both the advance payment
                    // field and the amount field and locked there, and the amount field's text is
                    // what gets submitted.
                    Integer i = Integer.parseInt(Item_Taxlist.get(position)) + Integer.parseInt(Item_LabourPricelist.get(position));
                    AdvancePayment.setText(String.valueOf(i));
                    AdvancePayment.setEnabled(false);
                    amount.setText(String.valueOf(i));
                    amount.setEnabled(false);
                    // Problem choices depend on the chosen item number, so they are reloaded after
                    // each real item choice.
                    TMDProblemSummarySpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        ItemDescription.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // The description is chosen on its own spinner and is not tied to the item number
                // position. A null item falls back to an empty string.
                Item_Desc_ID_str = (String) parent.getItemAtPosition(position);
                if (Item_Desc_ID_str != null) {
                    ItemDescription_str = Item_Desc_ID_str;
                } else {
                    ItemDescription_str = "";
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        machine_MachineModel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                machinemodel = (String) parent.getItemAtPosition(position);
                machine_MachineModel_str = (String) parent.getItemAtPosition(position);
                // The model ID sent with the request comes from the ID list at the same position
                // as the chosen label.
                machine_MachineModel_ID_str = machine_MachineModelIDlist.get(position);
                if (!machinemodel.equalsIgnoreCase("Select Model Number")) {
                    // Reloads item numbers and descriptions for the new model. The placeholder is
                    // skipped, so no request is made without a model.
                    TMDItem_NumberSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        ProblemSummary.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // The label text is what gets sent. The matching value kept in
                // ProblemSummaryIDlist is not read here.
                ProblemSummary_str = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        Paymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                Paymentmode_str = (String) parent.getItemAtPosition(position);
                if (Paymentmode_str.length() > 0) {
                    if (Paymentmode_str.equalsIgnoreCase("Select Payment mode")) {

                    } else {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The adapter sits over the fixed modeArr choices, so a spinner position maps directly to
        // a modeArr index.
        ArrayAdapter<String> paymentmodeAdapter = new ArrayAdapter<String>(Objects.requireNonNull(this), R.layout.spinner_text_black, R.id.text_spinner, modeArr);
        Paymentmode.setAdapter(paymentmodeAdapter);

        if (mode_sp.length() > 0) {
            // Preselects the entry whose text equals mode_sp.
            int spinnerPos = Arrays.asList(modeArr).indexOf(mode_sp);
            Paymentmode.setSelection(spinnerPos);
        }

        // Records the chosen mode in sp_mode_send. The bank transfer fields in llPayment are shown
        // for any real mode except Credit Card and hidden for the placeholder.
        Paymentmode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);
                if (!modeArr[position].equalsIgnoreCase("Select Payment mode")) {
                    llPayment.setVisibility(View.VISIBLE);
                    sp_mode_send = modeArr[position];
                    if (sp_mode_send.equalsIgnoreCase("Credit Card")) {
                        llPayment.setVisibility(View.GONE);

                    } else if (sp_mode_send.equalsIgnoreCase("ePay Net banking")) {
                        llPayment.setVisibility(View.GONE);

                    } else {
                        llPayment.setVisibility(View.VISIBLE);
                    }
                } else {
                    llPayment.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Opens the chooser that leads to the file picker; the picked file is handled in
        // onActivityResult.
        attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Both date fields open the same picker, which writes straight into the tapped field.
        DCDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _pickDate(DCDate);

            }
        });
        Date.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                _pickDate(Date);

            }
        });

        // Two entries are added above, so the bank details list is shown here.
        if (BankDetailsItemlist.size() != 0) {
            dbRecyclerView.setVisibility(View.VISIBLE);
            System.out.println("set adapter for mMcRefArrayList");
            dbRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            McRefAdapter = new McRefAdapter(BankDetailsItemlist, mContext);
            dbRecyclerView.setAdapter(McRefAdapter);
        } else
            dbRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Opens a date picker seeded from c and writes the choice as day-month-year with no zero
     * padding, adding 1 because DatePicker months start at 0. For example, day 7 of month index 0
     * becomes 7-1-<year>. The submit code passes this text through changeYearDateonlyFormat before
     * sending it.
     */
    void _pickDate(EditText editText) {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpg = new DatePickerDialog(this.mcontext,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        editText.setText(dayOfMonth + "-"
                                + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay);

        dpg.show();
    }


    /**
     * Creates a payment order by POSTing the amount, currency INR and a receipt to BASE_URL plus
     * v1/orders. On a reply with a non-empty id it opens the checkout screen with that order id
     * and every form value in a bundle. The progress dialog shown here is dismissed in both the
     * success and the error callback.
     */
    public void getorderid(int orderAmount) {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        String shttps = RetrofitClient.BASE_URL + "v1/orders";
        JSONObject requestJsonObject = new JSONObject();
        try {
            requestJsonObject.put("amount", orderAmount);
            requestJsonObject.put("currency", "INR");
            requestJsonObject.put("receipt", "receipt");
            requestJsonObject.put("partial_payment", false);
            requestJsonObject.put("first_payment_min_amount", orderAmount);
            Log.d("requestJsonObject" + shttps, requestJsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is queued on the Volley singleton, and its callbacks run after this method
        // has returned.
        JsonObjectRequest jsonOutletsRequest = new JsonObjectRequest(Request.Method.POST, shttps, requestJsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String Order_id = "";
                Log.d("resp", response.toString());

                try {
                    // getString throws when the reply has no id. The catch below only logs it, and
                    // the progress dialog is still dismissed afterwards.
                    Order_id = response.getString("id");
                    if (Order_id.length() > 0) {
                        Intent intent = new Intent(MechanicalRepairService_TMD.this, ElectricalRepairServiceCheckoutActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("Order_id", Order_id);
                        // tamount carries totalamount, while amount carries the amount field text.
                        // The partial payment entries are fixed strings set here.
                        bundle.putString("tamount", String.valueOf(totalamount));
                        bundle.putString("currency", "INR");
                        bundle.putString("receipt", "receipt");
                        bundle.putString("partial_payment", "true");
                        bundle.putString("first_payment_min_amount", "230");
                        // Contact values follow the checkbox the same way as in the request
                        // record, so the checkout screen sees the same person that would be
                        // submitted.
                        bundle.putString("email", checkBox.isChecked() ? mail_id : user_email_id.getText().toString());
                        bundle.putString("mobile", checkBox.isChecked() ? customer_number : user_mobile.getText().toString());
                        bundle.putString("customer_name", checkBox.isChecked() ? customer_name : user_name.getText().toString());
                        bundle.putString("Designation", checkBox.isChecked() ? m_Designation : user_Designation.getText().toString());
                        bundle.putString("DCDate", DCDate.getText().toString());
                        bundle.putString("ProblemSummary_str", ProblemSummary_str);
                        bundle.putString("Item_Number_ID_str", Item_Number_ID_str);
                        bundle.putString("machine_MachineModel_ID_str", machine_MachineModel_ID_str);
                        bundle.putString("Source", "CP");
                        bundle.putString("amount", amount.getText().toString());
                        bundle.putString("sp_mode_send", sp_mode_send);
                        bundle.putString("attachmentjson", attachmentjson);
                        bundle.putString("machinemodel", machinemodel);
                        bundle.putString("Item_Number_str", Item_Number_str);
                        bundle.putString("ItemDescription_str", ItemDescription_str);
                        bundle.putString("Quantity", Quantity.getText().toString());
                        bundle.putString("ItemSerialNumber", ItemSerialNumber.getText().toString());
                        bundle.putString("DC_No", DC_No.getText().toString());
                        // datajson is the single object string built by the submit button, so
                        // getorderid must only be called after that packing has run.
                        bundle.putString("datajson", datajson);
                        bundle.putString("type", type);
                        intent.putExtras(bundle);
                        startActivity(intent);

                    }
                    Log.d("Order_id", Order_id);
                } catch (Exception execp) {
                    Log.e("execp", "" + execp);
                }
                AppControl.getInstance().dismissProgressDialog();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("error", "" + error);
                AppControl.getInstance().dismissProgressDialog();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Builds a Basic auth header from the key id and secret joined by a colon and
                // Base64 encoded. NO_WRAP keeps line breaks out of the encoded value, because a
                // header value cannot contain them.
                Map<String, String> headers = new HashMap<String, String>();
                String creds = String.format("%s:%s", "YOUR_RAZORPAY_KEY_ID", "YOUR_RAZORPAY_KEY_SECRET");
                String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                headers.put("Content-Type", "application/json");
                headers.put("Authorization", auth);
                return headers;
            }
        };
        // Caching is turned off for this request. The retry policy allows up to 10 retries with
        // the default timeout and backoff multiplier.
        jsonOutletsRequest.setShouldCache(false);
        jsonOutletsRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 10, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyVolleySingleton.getInstance(this).addToRequestQueue(jsonOutletsRequest, shttps);
    }

    /**
     * Reloads the model spinner from GetMechServiceableMachineModel. Both lists are cleared and
     * refilled with the placeholder at index 0 followed by label and ID pairs from the reply.
     * Entries missing either value are skipped, so the two lists always stay the same length.
     */
    public void getmachinemodelspinner() {
        if (machine_MachineModellist.size() > 0) {
            machine_MachineModellist.clear();
        }
        if (machine_MachineModelIDlist.size() > 0) {
            machine_MachineModelIDlist.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Call<List<GetServiceableMachineModelResponse>> jsonCall = RetrofitClient.getClient().create(ApiInterface.class).GetMechServiceableMachineModel(u_token);
        jsonCall.enqueue(new Callback<List<GetServiceableMachineModelResponse>>() {
            @Override
            public void onResponse(Call<List<GetServiceableMachineModelResponse>> call, retrofit2.Response<List<GetServiceableMachineModelResponse>> response) {
                List<GetServiceableMachineModelResponse> jsonResponse = response.body();
                machine_MachineModellist.add("Select Model Number");
                machine_MachineModelIDlist.add("Select Model Number");
                if (jsonResponse != null && jsonResponse.size() > 0) {
                    for (int i = 1; i < jsonResponse.size(); i++) {
                        if (jsonResponse.get(i).getLabel() != null && jsonResponse.get(i).getProductMasterId() != null) {
                            machine_MachineModellist.add(jsonResponse.get(i).getLabel());
                            machine_MachineModelIDlist.add(jsonResponse.get(i).getProductMasterId());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // The adapter is set even when the body is null or empty, which leaves only the
                // placeholder to choose.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MechanicalRepairService_TMD.this, android.R.layout.simple_spinner_item, machine_MachineModellist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_MachineModel_spinner.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<GetServiceableMachineModelResponse>> call, Throwable t) {
                // On a network failure the error message is toasted and the spinner keeps its
                // previous adapter.
                Toast.makeText(MechanicalRepairService_TMD.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reloads the item number and description spinners for machine_MachineModel_ID_str. All six
     * parallel lists are cleared first, so nothing from the previous model remains at any index.
     */
    public void TMDItem_NumberSpinner() {
        if (Item_Numberlist.size() > 0) {
            Item_Numberlist.clear();
        }
        if (Item_NumberIDlist.size() > 0) {
            Item_NumberIDlist.clear();
        }
        if (ItemDescriptionlist.size() > 0) {
            ItemDescriptionlist.clear();
        }
        if (ItemDescriptionIDlist.size() > 0) {
            ItemDescriptionIDlist.clear();
        }
        if (Item_Taxlist.size() > 0) {
            Item_Taxlist.clear();
        }
        if (Item_LabourPricelist.size() > 0) {
            Item_LabourPricelist.clear();
        }
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<MechanicalRepairItemResponseItem>> call = apiService.getTMDSRMechanicalDetailsItemDescription(machine_MachineModel_ID_str, u_token);
        call.enqueue(new Callback<List<MechanicalRepairItemResponseItem>>() {
            @Override
            public void onResponse(Call<List<MechanicalRepairItemResponseItem>> call, retrofit2.Response<List<MechanicalRepairItemResponseItem>> response) {
                List<MechanicalRepairItemResponseItem> jsonResponse = response.body();
                Item_Numberlist.add("Select Item Number");
                Item_NumberIDlist.add("Select Item Number");
                ItemDescriptionlist.add("Select Item Description");
                ItemDescriptionIDlist.add("Select Item Description");
                // These tax and labour placeholders are not numbers. They are never parsed,
                // because the item listener skips the placeholder position.
                Item_LabourPricelist.add("Selected Labour Price");
                Item_Taxlist.add("Selected Tax");
                if (jsonResponse != null && jsonResponse.size() > 0) {
                    for (int i = 0; i < jsonResponse.size(); i++) {
                        // An entry without an id is skipped for all six lists at once, which keeps
                        // them aligned. A missing tax or labour price becomes "0", so the integer
                        // sum in the item listener always has a number to parse.
                        if (jsonResponse.get(i).getId() != null) {
                            Item_Numberlist.add(jsonResponse.get(i).getItemNo());
                            Item_NumberIDlist.add(jsonResponse.get(i).getId());
                            ItemDescriptionlist.add(jsonResponse.get(i).getLabel());
                            ItemDescriptionIDlist.add(jsonResponse.get(i).getId());
                            if (jsonResponse.get(i).getTax() != null) {
                                Item_Taxlist.add(jsonResponse.get(i).getTax());
                            } else {
                                Item_Taxlist.add("0");
                            }
                            if (jsonResponse.get(i).getLaborPrice() != null) {
                                Item_LabourPricelist.add(jsonResponse.get(i).getLaborPrice());
                            } else {
                                Item_LabourPricelist.add("0");
                            }
                        }
                    }
                }

                // Both spinners get new adapters from the freshly filled lists, so the item number
                // and description spinners start again at their placeholders.
                ArrayAdapter<String> dataAdapter_pro = new ArrayAdapter<String>(MechanicalRepairService_TMD.this, android.R.layout.simple_spinner_item, Item_Numberlist);
                dataAdapter_pro.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                Item_Number.setAdapter(dataAdapter_pro);
                AppControl.getInstance().dismissProgressDialog();

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MechanicalRepairService_TMD.this, android.R.layout.simple_spinner_item, ItemDescriptionlist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ItemDescription.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MechanicalRepairItemResponseItem>> call, Throwable t) {
                Toast.makeText(MechanicalRepairService_TMD.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Loads the problem choices for the chosen item number text, not its ID, through
     * getDiagnosisFactors. Labels and values go into the two lists behind a shared placeholder,
     * and entries without a label are skipped.
     */
    public void TMDProblemSummarySpinner() {
        if (ProblemSummarylist.size() > 0) {
            ProblemSummarylist.clear();
        }
        if (ProblemSummaryIDlist.size() > 0) {
            ProblemSummaryIDlist.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Call<List<DiagnosisFactorsResponse>> jsonCall = RetrofitClient.getClient().create(ApiInterface.class).getDiagnosisFactors(u_token, Item_Number_str);
        jsonCall.enqueue(new Callback<List<DiagnosisFactorsResponse>>() {
            @Override
            public void onResponse(Call<List<DiagnosisFactorsResponse>> call, retrofit2.Response<List<DiagnosisFactorsResponse>> response) {
                List<DiagnosisFactorsResponse> jsonResponse = response.body();
                ProblemSummarylist.add("Select problem faced at machine in detail");
                ProblemSummaryIDlist.add("Select problem faced at machine in detail");
                if (jsonResponse != null && jsonResponse.size() > 0) {
                    for (int i = 0; i < jsonResponse.size(); i++) {
                        if (jsonResponse.get(i).getLabel() != null) {
                            ProblemSummarylist.add(jsonResponse.get(i).getLabel());
                            ProblemSummaryIDlist.add(jsonResponse.get(i).getValue());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(MechanicalRepairService_TMD.this, android.R.layout.simple_spinner_item, ProblemSummarylist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                ProblemSummary.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<DiagnosisFactorsResponse>> call, Throwable t) {
                Toast.makeText(MechanicalRepairService_TMD.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Posts the final request through a Retrofit instance built here with only the scalars
     * converter, so the reply arrives as a raw String for parsesubmitSRMachineData. Contact values
     * follow the checkbox as in the record, DCDate is reformatted again, and the source is the
     * constant CP. A successful non-empty reply is parsed, an HTTP error shows a toast, and an
     * empty body or a network failure only dismisses the dialog.
     */
    private void TMDsubmitSRMachine() {
        String BASEURL = RetrofitClient.BASE_URL;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASEURL).addConverterFactory(ScalarsConverterFactory.create()).build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        // jsonObject is the parsed record from the submit tap, and attachmentjson is the uploaded
        // file names; both must be set before this call or they are sent empty or null.
        Call<String> jsonCall = retrofit.create(ApiInterface.class).TMDElectricalSR(u_token, checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str, Item_Number_ID_str, machine_MachineModel_ID_str, "CP", amount.getText().toString(), sp_mode_send, attachmentjson, jsonObject, "", "", type);
        jsonCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());

                        String jsonResponse = response.body();

                        parsesubmitSRMachineData(jsonResponse);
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
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Makes the same call as TMDsubmitSRMachine, except that draftjsonObject, the record marked
     * SaveLater, is sent in place of jsonObject. The reply is handled the same way, so a saved
     * draft also brings up the SR number dialog.
     */
    private void TMD_DrastsubmitSRMachine() {
        String BASEURL = RetrofitClient.BASE_URL;
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BASEURL).addConverterFactory(ScalarsConverterFactory.create()).build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Call<String> jsonCall = retrofit.create(ApiInterface.class).TMDElectricalSR(u_token, checkBox.isChecked() ? customer_name : user_name.getText().toString(), checkBox.isChecked() ? customer_number : user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : user_email_id.getText().toString(), AppControl.getInstance().changeYearDateonlyFormat(DCDate.getText().toString()), ProblemSummary_str, Item_Number_ID_str, machine_MachineModel_ID_str, "CP", amount.getText().toString(), sp_mode_send, attachmentjson, draftjsonObject, "", "", type);
        jsonCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());

                        String jsonResponse = response.body();

                        parsesubmitSRMachineData(jsonResponse);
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
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Expects a JSON reply whose Message object contains SRNO. Once Message is found, the stored
     * SRreffno preference is cleared, and a non-empty SRNO opens the closing dialog. A reply
     * without Message or SRNO throws JSONException and shows an error toast, and an empty SRNO
     * shows nothing.
     */
    private void parsesubmitSRMachineData(String response) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(String.valueOf(response)).getJSONObject("Message");
            AppControl.getInstance().savePreferences("SRreffno", "");
            if (jsonObject.getString("SRNO").length() > 0) {
                dialogToGoMain("Mechanical Service Request is created", "The Mechanical Service Request is created with reference number : " + jsonObject.getString("SRNO"), jsonObject.getString("SRNO"));
            }


        } catch (JSONException e) {
            e.printStackTrace();
            AppControl.getInstance().showAllToast("Unable to read the service request response");
        }
    }

    /**
     * Not cancelable, so the user must pick a button. OK goes back to Main2Activity, and the copy
     * button first puts the SR number on the clipboard. Both buttons finish this activity, so Back
     * does not return to the submitted form.
     */
    public void dialogToGoMain(String title, String message, String srno) {
        new AlertDialog.Builder(MechanicalRepairService_TMD.this, R.style.AlertDialogCustom)
                // set title
                .setTitle(title)
                // set dialog message
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        Intent intentmain = new Intent(MechanicalRepairService_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intentmain);
                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        Intent intentmain = new Intent(MechanicalRepairService_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intentmain);
                    }
                })
                .show();
    }

    /**
     * Uploads each listed file as a multipart part named file, one call per file. mfilenameArray
     * is cleared first, so a repeated tap rebuilds the names from scratch. Each reply body is
     * taken as the stored name and appended in the order replies arrive, and the upload button is
     * hidden once the name count equals the file count. A failure shows a toast and keeps the
     * button visible so the whole list can be sent again.
     */
    private void uploadMultipleFiles() {
        if (!mFilePathArray.isEmpty()) {
            if (!mfilenameArray.isEmpty())
                mfilenameArray.clear();
            for (int i = 0; i < mFilePathArray.size(); i++) {

                File file1 = new File(mFilePathArray.get(i).getFilePath());
                // The part body is the file's bytes typed as multipart/form-data, and the file's
                // own name is used as the part file name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
                MultipartBody.Part requestBody1 = MultipartBody.Part.createFormData("file", file1.getName(), requestBody);
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(this);
                Call<String> call = RetrofitClient.getClient().create(ApiInterface.class).uploadMulFile(u_token, requestBody1);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        if (response.body() != null && response.body().length() > 0) {
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + response.body());
                            AppControl.getInstance().showAllToast("File uploaded...");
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
                        upload.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes picked files and camera shots into mFilePathArray. Any other result code,
        // including a cancelled pick, is ignored.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // A picked file's content URI is resolved to a filesystem path by FileUtils,
                    // and that path is what gets uploaded later.
                    String path = FileUtils.getRealPathFromURI_API19(this, data.getData());
                    paths(path);
                    System.out.println("file path: " + path);
                    Uri resourceuri = Uri.parse(new File(path).toString());
                    // The display name is the last path segment; for example,
                    // /storage/x/report.pdf gives report.pdf.
                    String filename = resourceuri.getLastPathSegment();
                    mFilePathArray.add(new FilePathModel(filename, path, resourceuri));
                    setUpRecyclerView();
                    // Shows the upload button so the newly listed file can be sent.
                    upload.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote to the path prepared by createImageFile. That file is
                    // decoded, shrunk and saved again as a new JPEG, which
                    // saveScaledMachineSNoPhotoToFile adds to the list.
                    paths(imageFilePath);
                    Uri resourceuri = Uri.parse(new File(imageFilePath).toString());
                    String filename = resourceuri.getLastPathSegment();
                    System.out.println("cam path: " + imageFilePath);
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        saveScaledMachineSNoPhotoToFile(bitmap, filename);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked. For the camera request, that is CAMERA, the
        // first entry of CAM_PERMISSIONS. A denial does nothing.
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                }
                break;
        }
    }

    /**
     * Creates a fresh adapter over mFilePathArray on every call, so newly added files appear in
     * the list. An empty list leaves the previous adapter in place.
     */
    private void setUpRecyclerView() {
        if (mFilePathArray.size() != 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            multipleFilesAdapter = new MultipleFilesAdapter(mFilePathArray);
            recyclerview_attach.setLayoutManager(linearLayoutManager);
            recyclerview_attach.setAdapter(multipleFilesAdapter);
        } else
            System.out.println("SiZe 0");
    }

    /**
     * Appends the path and rebuilds strFileArray as an array of all paths so far; after two picks,
     * for example, it holds both paths in pick order.
     */
    private void paths(String path) {
        arryListD.add(path);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Shrinks the bitmap when a side is over 1024, compresses it as JPEG at quality 40 and writes
     * it to the external storage root as filename plus .jpg, then lists it for upload. IO errors
     * propagate to onActivityResult, which logs them.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bmp, String filename) throws IOException {
        int bmpW = bmp.getWidth();
        int bmpH = bmp.getHeight();
        // The aspect ratio is passed both ways; for example, a 4000x3000 image gives 1.333 for
        // width over height and 0.75 for height over width.
        Bitmap scaledBmp = getScaledBitmap(bmp, bmpW, bmpH, 1d * bmpW / bmpH, 1d * bmpH / bmpW, 1024, 1024);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        scaledBmp.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        File file = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        String path = (Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        Uri resourceuri = Uri.parse(new File(path).toString());
        file.createNewFile();

        FileOutputStream fos = new FileOutputStream(file);
        fos.write(bos.toByteArray());
        fos.close();
        String filenameL = resourceuri.getLastPathSegment();
        mFilePathArray.add(new FilePathModel(filenameL, path, resourceuri));
        setUpRecyclerView();

    }

    /**
     * Returns the source unchanged unless a side is over the limit, then scales from the longer
     * side. For example, 4000x3000 goes to scaleDeminsFromWidth and becomes 1024x768, while
     * 3000x4000 goes to scaleDeminsFromHeight and becomes 768x1024.
     */
    private static Bitmap getScaledBitmap(Bitmap src, int origW, int origH, double maxRatioW, double maxRatioH, int maxW, int maxH) {
        Bitmap bitmap_result;
        bitmap_result = src;
        if (origW > maxH || origH > maxW) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", origW, origH));
            if (origW > origH) {
                bitmap_result = scaleDeminsFromWidth(src, maxH, origH, maxRatioH);
            } else {
                bitmap_result = scaleDeminsFromHeight(src, maxW, origH, maxRatioW);
            }
            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bitmap_result.getWidth(), bitmap_result.getHeight()));
        }
        return bitmap_result;
    }

    /**
     * The height is the smaller of maxW and 0.55 times the original height, and the width follows
     * from the ratio. For example, 1000x1800 gives min(1024, 990) = 990 high and 990 * 0.556 = 550
     * wide.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap src, int maxW, int origH, double maxRatioW) {
        int height = (int) Math.min(maxW, (origH * 0.55));
        int width = (int) (height * maxRatioW);
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * The width is the smaller of maxH and 0.75 times the original height, and the height follows
     * from the ratio. For example, 1200x800 gives min(1024, 600) = 600 wide and 600 * 0.667 = 400
     * high.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap src, int maxH, int origH, double maxRatioH) {
        int width = (int) Math.min(maxH, (origH * 0.75));
        int height = (int) (width * maxRatioH);
        return Bitmap.createScaledBitmap(src, width, height, true);
    }

    /**
     * On API 26 and later all camera permissions are requested, and the camera opens from
     * onRequestPermissionsResult. On older versions, only read storage is requested if it is
     * missing; otherwise the camera opens at once.
     */
    private void requestPermissionCamera() {
        int hasWritePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else if (hasWritePermission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 123 + 1111);
        } else {
            openCamera();
        }
    }

    /**
     * Shows a chooser whose options are matched by their text. Choose from Files leads to the file
     * permission request and then to the picker, and Cancel closes the dialog.
     */
    private void selectImage() {
        final CharSequence[] options = {"Choose from Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle("Select File");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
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
     * On API 26 and later, write storage permission is requested and the picker opens from the
     * permission callback only when it is granted. Older versions open the picker at once.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    /**
     * On devices whose manufacturer string matches, running API 26 or later, a vendor file manager
     * pick action is used. Every other device gets ACTION_GET_CONTENT for any openable type. The
     * result comes back under PICKFILE_RESULT_CODE.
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
     * Creates an empty JPEG file in the app's pictures directory. createTempFile adds a unique
     * part after the IMG_<timestamp>_ prefix, and the absolute path is stored in imageFilePath for
     * the camera result.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Proceeds only when some app can handle the capture intent. The photo is written through a
     * FileProvider URI whose authority is the package name plus .provider, which must match the
     * provider the app declares. If the file cannot be created, the method returns without opening
     * the camera.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
                return;
            }
            Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen without saving anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Shows each bank account entry as one row. The holder field names do not match their
     * contents, so go by the view IDs: tvPG is the beneficiary, tvQty the IFSC, tvRemarks the
     * bank, tv_company the branch, tv_role the amount, tv_designation the account type and
     * tv_email the account number.
     */
    private static class McRefAdapter extends RecyclerView.Adapter<McRefAdapter.MyViewHolder> {
        Context mContext;
        ArrayList<BankDetailsItemRcyllModel> mMcRefArrayList;
        private LayoutInflater layoutInflater;

        /**
         * Keeps the caller's list, not a copy, so the rows show whatever that list holds when they
         * are bound.
         */
        private McRefAdapter(final ArrayList<BankDetailsItemRcyllModel> mMcRefArrayList, final Context context) {
            this.mMcRefArrayList = mMcRefArrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = layoutInflater.inflate(R.layout.bank_details_items, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tvPG.setText(mMcRefArrayList.get(position).getbeneficiery());
            holder.tvQty.setText(mMcRefArrayList.get(position).getifsc());
            holder.tvRemarks.setText(mMcRefArrayList.get(position).getbank());
            holder.tv_company.setText(mMcRefArrayList.get(position).getbranch());
            holder.tv_role.setText(mMcRefArrayList.get(position).getamount());
            holder.tv_designation.setText(mMcRefArrayList.get(position).getaccount_type());
            holder.tv_email.setText(mMcRefArrayList.get(position).getaccount_no());
        }

        @Override
        public int getItemCount() {
            return mMcRefArrayList.size();
        }


        private static class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPG, tvQty, tvRemarks, tv_company, tv_role, tv_designation, tv_email;

            /**
             * Looks up each row's views once so that binding only sets their text.
             */
            private MyViewHolder(final View itemView) {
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
