/*
 * Runs a machine service-request form. It fills the contact fields from saved preferences and
 * loads category and product-group choices from the server. Product group, model and serial number
 * are chained, so picking a product group loads its models, picking a model loads its serial
 * numbers, and picking a serial fills the invoice date. Attachments are gathered into the shared
 * mFilePathArray, shown in a RecyclerView and uploaded with one request per file. Submitting posts
 * the selections and contact details with the stored token, and a reply holding a service-request
 * number opens a dialog that leads back to Main2Activity. Every network call is an asynchronous
 * Retrofit enqueue whose callback fills a spinner's backing lists, so a selection is only
 * meaningful after the matching response has arrived.
 */
package com.raldalor.TMD;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.Constants;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.TMDModel.MachineProductgroupResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDMachineServiceCatagoryResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDMachineSlNoResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDmachinemodel.TMDModelResponseItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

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

public class MachineComplaint_TMD extends AppCompatActivity {

    /**
     * Log tag used by the static bitmap-scaling helpers when they report a resize.
     */
    private static final String TAG = "TAG";
    /**
     * Contact fields are filled and locked from preferences in onCreate; the checkbox listener
     * clears and unlocks them again.
     */
    EditText user_name,user_Designation, user_mobile,user_email_id,
            machine_InvoiceDate,
            et_severity_reason;

    ImageView attachment_file;
    LinearLayout submit,upload;

    /**
     * These two codes serve both startActivityForResult and requestPermissions. onActivityResult
     * and onRequestPermissionsResult switch on the same two values, so 1 always means the file
     * flow and 2 the camera flow in either callback.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * createImageFile sets this before the camera starts, and onActivityResult reads it back. The
     * photo lands at this path because openCamera passes the path's FileProvider URI as
     * EXTRA_OUTPUT.
     */
    private String imageFilePath = "";
    MultipleFilesAdapter multipleFilesAdapter;
    RecyclerView recyclerview_attach;
    ImageView attachmentFile ;

    /**
     * Attachments waiting to be uploaded; each entry holds a display name, an absolute path and a
     * URI. The picker and camera paths both append here, setUpRecyclerView rebuilds its adapter
     * over this list, and uploadMultipleFiles reads each file path from it.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    /**
     * Names returned by the server, one per successful upload response. The list is cleared when
     * an upload run starts, so comparing its size with mFilePathArray tells when every file of the
     * run has come back.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();
    /**
     * Array copy of arryListD, rebuilt by paths() on every call.
     */
    String[] strFileArray;
    /**
     * Every path passed to paths(), in arrival order, duplicates included.
     */
    ArrayList<String> arryListD = new ArrayList<>();

    /**
     * Searchable spinners for the four machine selections; their listeners in onCreate drive the
     * model and serial-number requests.
     */
    SearchableSpinner
            machine_Category_spinner,
            machine_ProductGroup_spinner,
            machine_MachineModel_spinner,
            machine_MachineSerialNumber_spinner;

    /**
     * Category display names and IDs are kept as parallel lists. Each response adds the same
     * placeholder to both at index 0 and then one entry to each per item, so one spinner position
     * indexes both lists.
     */
    ArrayList<String> machinegetcatagorylist  = new ArrayList<>();
    ArrayList<String>  machinegetcatagoryIDlist  = new ArrayList<>();
    /**
     * Product groups use the same parallel layout. An item with a null label is skipped in both
     * lists together, which keeps them aligned.
     */
    ArrayList<String>  machinegetproductgrouplist  = new ArrayList<>();
    ArrayList<String>  machinegetproductgroupIDlist  = new ArrayList<>();
    /**
     * Model labels for the model spinner; cleared before each model request, with the placeholder
     * at index 0 once the response arrives.
     */
    ArrayList<String> machinegetmachinemodellist = new ArrayList<>();
    /**
     * Serial numbers and years of manufacture are reset together for each request and filled in
     * step, so the serial spinner's position picks the matching year.
     */
    ArrayList<String> machinegetserialnolist = new ArrayList<>();
    ArrayList<String>  machinegetYearofmanufacturelist  = new ArrayList<>();

    EditText machine_ProblemSummary;

    CheckBox checkBox;
    Spinner severity_spinner;
    TextView bt_upload,create_incident;
    LinearLayout
            ll_severity_reason;
    ArrayAdapter<String> severity_spinner_adapter;
    /**
     * Parallel arrays: the spinner shows the names, and the selected position reads the ID at the
     * same index, so the two arrays must have the same length.
     */
    String[] name_severity_Arr = Constants.name_severity_Arr;
    String[] id_severity_Arr = Constants.id_severity_Arr;
    /**
     * summary and type are captured when submit is pressed; severity_id and severity_name are set
     * by the severity listener.
     */
    String summary = "",type = "",
            severity_id  = "",severity_name  = "";

    /**
     * Selection state set by the spinner listeners, plus contact values and the token loaded from
     * preferences in onCreate. All start as empty strings, so submitting before a choice is made
     * sends "" for that field.
     */
    String  machinemodel = "" ,
            bedno = "",
            productgroupName = "",
            c_serviceCatagories = "",
            ID_serviceCatagories = "",
            c_invoicedate = "",
            u_token = "",
            customer_name = "",
            customer_number = "",
            mail_id = "",
            Organisationname = "" ,
            m_Designation ="",
            m_ProductGroup = "";
    /**
     * On API 26 and up the camera flow requests these three permissions together with code 2.
     * onRequestPermissionsResult then checks only the first grant result.
     */
    String[] CAM_PERMISSIONS = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE ,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public MachineComplaint_TMD() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_complaint__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.machine_SR));
        }
        // Stored contact details. The checks below treat both null and the literal text "null",
        // compared case-insensitively, as missing.
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        m_Designation =  AppControl.getInstance().loadPreferencesString("Designation");
        user_name = findViewById(R.id.user_name);
        user_Designation = findViewById(R.id.user_Designation);
        user_mobile = findViewById(R.id.user_mobile);
        user_email_id = findViewById(R.id.user_email_id);
        machine_InvoiceDate = findViewById(R.id.machine_InvoiceDate);
        et_severity_reason = findViewById(R.id.et_severity_reason);
        submit = findViewById(R.id.submit);
        bt_upload = findViewById(R.id.bt_upload);
        create_incident = findViewById(R.id.create_incident);
        attachmentFile = findViewById(R.id.attachment_file);
        machine_Category_spinner = findViewById(R.id.machine_Category_spinner);
        machine_ProductGroup_spinner = findViewById(R.id.machine_ProductGroup_spinner);
        machine_ProblemSummary = findViewById(R.id.machine_ProblemSummary);
        checkBox = findViewById(R.id.checkBox);
        severity_spinner = findViewById(R.id.severity);
        machine_MachineModel_spinner = findViewById(R.id.machine_MachineModel_spinner);
        machine_MachineSerialNumber_spinner = findViewById(R.id.machine_MachineSerialNumber_spinner);
        attachment_file = findViewById(R.id.attachment_file);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        submit = findViewById(R.id.submit);
        upload = findViewById(R.id.upload);
        ll_severity_reason = findViewById(R.id.ll_severity_reason);
        // The token must be loaded before the two loaders below, because every request they
        // enqueue passes it.
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        // Both calls only enqueue requests, so their spinners stay empty until the responses
        // arrive. The product-group response is what later makes model and serial loading
        // possible.
        TMDServiceCatagorySpinner();
        TMDProductGropSpinner();

        // Submit reads the summary text and sets the fixed type right before sending. All other
        // fields come from state the spinner listeners have already stored.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "SRMachine";
                summary = machine_ProblemSummary.getText().toString();
                TMDsubmitSRMachine();
            }
        });

        // Sets up the contact fields for the checkbox's starting state. Both branches fill and
        // lock the same four fields wherever a stored value is present and not "null". The form
        // therefore opens with the saved details shown whatever the box state is; only a later
        // uncheck clears them.
        if(checkBox.isChecked()){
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
            if(mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                user_email_id.setText(mail_id);
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if(user_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
        }else {
            checkBox.setChecked(false);
            if(customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                user_mobile.setText(customer_number );
                user_mobile.setEnabled(false);
                user_mobile.setClickable(false);
            }
            if(mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                user_email_id.setText(mail_id );
                user_email_id.setEnabled(false);
                user_email_id.setClickable(false);
            }
            if(user_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                user_Designation.setText(m_Designation );
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
            if(customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                user_name.setText(customer_name);
                user_name.setEnabled(false);
                user_name.setClickable(false);
            }
        }
        // Checking the box refills each field from preferences and locks it; unchecking empties
        // the field and unlocks it for typing. A field whose stored value is null or "null" is
        // left as it is in both directions, keeping its current text and enabled state.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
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
                    if(mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        user_email_id.setText(mail_id);
                        user_email_id.setEnabled(false);
                        user_email_id.setClickable(false);
                    }
                    if(m_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                        user_Designation.setText(m_Designation);
                        user_Designation.setEnabled(false);
                        user_Designation.setClickable(false);
                    }
                }
                else {
                    checkBox.setChecked(false);
                    if(customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        user_mobile.setText("");
                        user_mobile.setEnabled(true);
                        user_mobile.setClickable(true);
                    }
                    if(mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        user_email_id.setText("");
                        user_email_id.setEnabled(true);
                        user_email_id.setClickable(true);
                    }
                    if(customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        user_name.setText("");
                        user_name.setEnabled(true);
                        user_name.setClickable(true);
                    }
                    if(m_Designation != null && !m_Designation.equalsIgnoreCase("null")) {
                        user_Designation.setText("");
                        user_Designation.setEnabled(true);
                        user_Designation.setClickable(true);
                    }
                }
            }
        });

        // The spinner displays name_severity_Arr, and the listener maps the chosen position into
        // id_severity_Arr at the same index.
        severity_spinner_adapter = new ArrayAdapter<>(MachineComplaint_TMD.this, R.layout.spinner_text_black, R.id.text_spinner,name_severity_Arr);
        severity_spinner.setAdapter(severity_spinner_adapter);
        severity_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The reason field is hidden first and shown again only for "High", matched
                // case-insensitively. Switching from High to any other level hides it once more.
                ll_severity_reason.setVisibility(View.GONE);
                severity_id = id_severity_Arr[position];
                severity_name = name_severity_Arr[position];
                if(severity_name.equalsIgnoreCase("High")){
                    ll_severity_reason.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Pressing upload with no attachments does nothing; otherwise every listed file is sent.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });

        machine_Category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Index 0 of both category lists is the placeholder. For example, a response [A,
                // B] gives names [placeholder, A, B], so position 2 reads B's ID. Choosing the
                // placeholder leaves ID_serviceCatagories at whatever it held before.
                c_serviceCatagories = (String) parent.getItemAtPosition(position);
                if(!c_serviceCatagories.equalsIgnoreCase("Select Catagorys")){
                    ID_serviceCatagories = machinegetcatagoryIDlist.get(position);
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
                // Each real model choice starts a serial-number request that uses the current
                // productgroupName together with this model label.
                machinemodel = (String) parent.getItemAtPosition(position);
                if(!machinemodel.equalsIgnoreCase("Select Model Number")){
                    TMDMachineSlNOSpinner();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        machine_MachineSerialNumber_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // The year list shares the serial list's indexes. Position 0 holds "", which is
                // not null, so choosing the placeholder blanks the invoice date and still disables
                // the field. The field is never re-enabled in this activity.
                bedno = (String) parent.getItemAtPosition(position);
                if(machinegetYearofmanufacturelist.get(position) !=null){
                    machine_InvoiceDate.setText(machinegetYearofmanufacturelist.get(position).toString());
                    machine_InvoiceDate.setEnabled(false);
                }
            }
            @Override
             public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        machine_ProductGroup_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                productgroupName = (String) parent.getItemAtPosition(position);
                // An empty or placeholder group is ignored. Otherwise the group's ID is kept for
                // submission and models are requested by the group's display name.
                if(!(productgroupName.length()>0) || productgroupName.equalsIgnoreCase("Select Product Group")){

                }else {
                    m_ProductGroup = machinegetproductgroupIDlist.get(position);
                    getmachinemodelspinner();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Tapping the attachment icon opens the chooser dialog that starts the permission and
        // picker flow.
        attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
    }

    public void TMDServiceCatagorySpinner(){
        // Looks the spinner up again so this method also works if it runs before onCreate has
        // assigned the field.
        machine_Category_spinner = findViewById(R.id.machine_Category_spinner);
        // The progress dialog shown here is dismissed in either callback.
        AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<TMDMachineServiceCatagoryResponseItem>> call = apiService.getMachineServicecatagorytmodel(u_token);
        call.enqueue(new Callback<List<TMDMachineServiceCatagoryResponseItem>>() {
            @Override
            public void onResponse(Call<List<TMDMachineServiceCatagoryResponseItem>> call, Response<List<TMDMachineServiceCatagoryResponseItem>> response) {
                // The placeholder is added before any items, so index 0 is always the placeholder
                // in both lists. The lists are not cleared first; onCreate calls this method once.
                List<TMDMachineServiceCatagoryResponseItem> movies = response.body();
                machinegetcatagorylist.add("Select Catagorys");
                machinegetcatagoryIDlist.add("Select Catagorys");
                if (movies.size() > 0) {
                    for (int i = 0; i < movies.size(); i++) {
                        machinegetcatagorylist.add(movies.get(i).getName());
                        machinegetcatagoryIDlist.add(movies.get(i).getId());
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineComplaint_TMD.this, android.R.layout.simple_spinner_item, machinegetcatagorylist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_Category_spinner.setAdapter(adapter);
                AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(Call<List<TMDMachineServiceCatagoryResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads product groups into the parallel name and ID lists that the product-group listener
     * reads by position.
     */
    public void TMDProductGropSpinner(){
        machine_ProductGroup_spinner = findViewById(R.id.machine_ProductGroup_spinner);
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        Call<List<MachineProductgroupResponseItem>> call = apiService.getmachineproductgroupmodel(u_token);
        call.enqueue(new Callback<List<MachineProductgroupResponseItem>>() {
            @Override
            public void onResponse(Call<List<MachineProductgroupResponseItem>> call, Response<List<MachineProductgroupResponseItem>> response) {
                // Same layout as categories: placeholder first in both lists, then one name and
                // one ID for each labelled item.
                List<MachineProductgroupResponseItem> movies = response.body();
                machinegetproductgrouplist.add("Select Product Group");
                machinegetproductgroupIDlist.add("Select Product Group");
                if (movies.size() > 0) {
                    for (int i = 0; i < movies.size(); i++) {
                        // An item without a label is left out of both lists, so the name shown at
                        // a given position always matches the ID stored there.
                        if(movies.get(i).getLabel() !=null){
                            machinegetproductgrouplist.add(movies.get(i).getLabel());
                            machinegetproductgroupIDlist.add(movies.get(i).getProductGroupId());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineComplaint_TMD.this, android.R.layout.simple_spinner_item, machinegetproductgrouplist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_ProductGroup_spinner.setAdapter(adapter);
                AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(Call<List<MachineProductgroupResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the serial numbers and years of manufacture for the current product group name and
     * model label.
     */
    public void TMDMachineSlNOSpinner(){
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
         ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        // Serials are looked up by group display name and model label, not by group ID.
        Call<List<TMDMachineSlNoResponseItem>> call = apiService.getTMDmachineMachineSLNo(productgroupName,machinemodel,u_token);
        call.enqueue(new Callback<List<TMDMachineSlNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<TMDMachineSlNoResponseItem>> call, Response<List<TMDMachineSlNoResponseItem>> response) {
                List<TMDMachineSlNoResponseItem> movies = response.body();
                // Both branches leave the list holding only the placeholder. Choosing a new model
                // therefore replaces the earlier serials instead of adding to them.
                if(machinegetserialnolist.size()>0){
                    machinegetserialnolist.clear();
                    machinegetserialnolist.add("Select Machine SI No");
                }else {
                    machinegetserialnolist.add("Select Machine SI No");
                }
                // The years list is reset the same way, with "" at index 0, so it stays
                // index-aligned with the serial list's placeholder.
                if(machinegetYearofmanufacturelist.size()>0){
                    machinegetYearofmanufacturelist.clear();
                    machinegetYearofmanufacturelist.add("");
                }else {
                    machinegetYearofmanufacturelist.add("");
                }
                if (movies.size() > 0) {
                    for (int i = 0; i < movies.size(); i++) {
                        // A null serial value skips both the serial and its year together.
                        // Example: values [S1, null, S3] give serials [placeholder, S1, S3] and
                        // years ["", y1, y3].
                        if(movies.get(i).getValue() !=null){
                            machinegetserialnolist.add(movies.get(i).getValue());
                            machinegetYearofmanufacturelist.add(movies.get(i).getYearofmanufacture());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // A fresh adapter over the rebuilt list replaces the old one, so the spinner
                // starts again from the placeholder.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineComplaint_TMD.this, android.R.layout.simple_spinner_item, machinegetserialnolist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_MachineSerialNumber_spinner.setAdapter(adapter);
            }
            @Override
            public void onFailure(Call<List<TMDMachineSlNoResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads model labels for the current product group into the model spinner.
     */
    public void getmachinemodelspinner(){
        if(machinegetmachinemodellist.size()>0){
            // The list is emptied when the request starts, before the response arrives; the
            // placeholder is added back in onResponse.
            machinegetmachinemodellist.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
        ApiInterface apiService =
                RetrofitClient.getClient().create(ApiInterface.class);
        // Models are requested by product group display name, while submission sends the group ID
        // separately.
        Call<List<TMDModelResponseItem>> call = apiService.getTMDmachinemodels(productgroupName,u_token);
        call.enqueue(new Callback<List<TMDModelResponseItem>>() {
            @Override
            public void onResponse(Call<List<TMDModelResponseItem>> call, Response<List<TMDModelResponseItem>> response) {
                List<TMDModelResponseItem> movies = response.body();
                machinegetmachinemodellist.add("Select Model Number");
                if (movies.size() > 0) {
                    // The loop starts at index 1, so the response's first entry is never added.
                    // For example, labels [M1, M2, M3] produce [placeholder, M2, M3].
                    for (int i = 1; i < movies.size(); i++) {
                        if(movies.get(i).getLabel() !=null){
                            machinegetmachinemodellist.add(movies.get(i).getLabel());
                        }
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineComplaint_TMD.this, android.R.layout.simple_spinner_item, machinegetmachinemodellist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_MachineModel_spinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call<List<TMDModelResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });



    }

    /**
     * Sends the service request. It builds its own Retrofit instance with the scalars converter,
     * so the reply body arrives as a raw String for the org.json parser below rather than as a
     * mapped model object.
     */
    private void TMDsubmitSRMachine() {
        Gson gson = new Gson();
        String json = gson.toJson(mfilenameArray);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
        ApiInterface service = retrofit.create(ApiInterface.class);
        // Arguments go in the order the interface declares. When the box is checked, the stored
        // name, number and email are sent even if the fields show other text; when it is
        // unchecked, whatever was typed is sent.
        Call<String> call = service.TMDgetSRMachine(
                u_token,
                checkBox.isChecked() ? customer_name : user_name.getText().toString(),
                checkBox.isChecked() ? customer_number : user_mobile.getText().toString(),
                checkBox.isChecked() ? mail_id : user_email_id.getText().toString(),
                ID_serviceCatagories ,
                machinemodel,
               bedno,
                summary,
                m_ProductGroup,
                productgroupName,
                type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                // Only a successful status with a non-null body is parsed; the progress dialog is
                // dismissed after parsing finishes.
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
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the service-request number from the reply and shows the confirmation dialog when one
     * is present.
     */
    private void parsesubmitSRMachineData(String response){

        try {
            // Expects a reply shaped like {"Message": {"SRNO": "..."}}.
            JSONObject obj = new JSONObject(String.valueOf(response));

            JSONObject loadinfo = obj.getJSONObject("Message");
            // The saved reference number is cleared before the reply is checked, so it stays empty
            // whatever follows.
            AppControl.getInstance().savePreferences("SRreffno","");
            // An empty SRNO shows no dialog. A missing key or non-JSON text throws JSONException,
            // which is caught below, so no dialog appears in that case either.
            if(loadinfo.getString("SRNO").length()>0){
                dialogToGoMain("Service Request is created", "The Service Request is created with reference number : "+loadinfo.getString("SRNO"), loadinfo.getString("SRNO"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * setCancelable(false) means the dialog closes only through a button. Both buttons finish this
     * activity and open Main2Activity; the copy button first puts srno on the clipboard.
     */
    public void dialogToGoMain(String title, String message, final String srno) {

        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)

                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(MachineComplaint_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(i);
                    }
                }).setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", srno);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(getApplicationContext(),"Text copied to clipboard",Toast.LENGTH_SHORT).show();
                Intent i = new Intent(MachineComplaint_TMD.this, Main2Activity.class);
                dialog.cancel();
                finish();
                startActivity(i);
            }
        }).show();
    }

    /**
     * Starts one upload request for each listed attachment and records the name the server returns
     * for each file.
     */
    private void uploadMultipleFiles() {

        if(!mFilePathArray.isEmpty()) {
            if(!mfilenameArray.isEmpty()){
                // Clearing the names restarts the count, so the size comparison in onResponse
                // measures only this run.
                mfilenameArray.clear();
            }
            // All requests are enqueued inside the loop without waiting for earlier ones.
            // Responses can come back in any order, so mfilenameArray follows arrival order, not
            // the order of mFilePathArray.
            for(int i =0;i<mFilePathArray.size();i++) {
                File file = new File(mFilePathArray.get(i).getFilePath());
                // Each whole file is sent as a multipart part named "file", under its own file
                // name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData ("file", file.getName(), requestFile);
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(MachineComplaint_TMD.this);
                ApiInterface apiService =
                        RetrofitClient.getClient().create(ApiInterface.class);
                Call<String> call = apiService.uploadMulFile(u_token, fileToUpload);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("Success", "success "+response.code());
                        // Only a non-empty body counts as a success. For example, with three files
                        // of which two succeed, the count stays at 2 of 3 and the upload button
                        // remains visible.
                        if(response.body() != null && response.body().length()>0){
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + response.body());
                            AppControl.getInstance().showAllToast("File uploaded...");
                            // The upload button is hidden once every file of the run has a name.
                            if (mfilenameArray.size() == mFilePathArray.size()) {
                                upload.setVisibility(View.GONE);
                            }
                            AppControl.getInstance().dismissProgressDialog();
                        }

                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("failure", "message = " + t.getMessage());
                        Log.d("failure", "cause = " + t.getCause());
                        AppControl.getInstance().dismissProgressDialog();
                        AppControl.getInstance().showAllToast("File upload failed, please upload again");
                        // A failed request shows the upload button again, so the user can rerun
                        // the whole batch.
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
                    // The picked content URI is turned into a file-system path through FileUtils.
                    // The path is then recorded in the history kept by paths().
                    String FilePath = FileUtils.getRealPathFromURI_API19(MachineComplaint_TMD.this, data.getData());
                    paths(FilePath);

                    System.out.println("file path: " + FilePath);
                    File file = new File(FilePath);
                    // The URI is built from the plain path string, so its last segment is the
                    // file's own name, which serves as the display name.
                    Uri myUri = Uri.parse(file.toString());

                    String fileName = myUri.getLastPathSegment();

                    // The file is added, the list view is rebuilt, and the upload button is shown
                    // for the new attachment.
                    mFilePathArray.add(new FilePathModel(fileName,FilePath,myUri));
                    setUpRecyclerView();
                    upload.setVisibility(View.VISIBLE);
                }
                break;

            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // imageFilePath still holds the temp file that createImageFile made before the
                    // camera was launched.
                    paths(imageFilePath);
                    System.out.println("cam path: " + imageFilePath);

                    Uri myUri1 = Uri.parse(new File(imageFilePath).toString());
                    // This name already ends in ".jpg", so the saved copy ends in ".jpg.jpg".
                    String SAHAREH_NAME = myUri1.getLastPathSegment();

                    // The full-size capture is decoded into memory, then scaled and recompressed
                    // before it is added.
                    Bitmap bitmapimg = BitmapFactory.decodeFile(imageFilePath);

                    try {
                        // If writing fails, the exception is only printed and no attachment is
                        // added.
                        saveScaledMachineSNoPhotoToFile(bitmapimg, SAHAREH_NAME);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Dispatches on the same request codes as onActivityResult. The picker or camera opens
        // only when the first permission in the request was granted; a denial or an empty result
        // does nothing.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
                break;
        }
    }

    private void setUpRecyclerView() {
        // A new layout manager and adapter are created over the same list on each call, so the
        // view always shows the whole of mFilePathArray.
        if (mFilePathArray.size() != 0) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(MachineComplaint_TMD.this);
            multipleFilesAdapter = new MultipleFilesAdapter(mFilePathArray);
            recyclerview_attach.setLayoutManager(mLayoutManager);
            recyclerview_attach.setAdapter(multipleFilesAdapter);
        }

        else {
            System.out.println("SiZe 0");

        }
    }

    /**
     * Appends the path to the history and rebuilds the array copy from it.
     */
    private void paths(String paths) {
        arryListD.add(paths);

        System.out.println("PRINTARRAY:" + arryListD.size());

        strFileArray = arryListD.toArray(new String[arryListD.size()]);

        System.out.println("String Array:"+ Arrays.toString(strFileArray));

    }

    /**
     * Scales the photo to fit within 1024 on the longer side, compresses it to JPEG at quality 40,
     * writes it to the external storage root as fileNames plus ".jpg", and adds it as an
     * attachment.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bitmap, String fileNames ) throws IOException {
        int bmwidth  = bitmap.getWidth();
        int bmheight = bitmap.getHeight();

        // Both aspect ratios are worked out once and passed to the scaling helpers. For example, a
        // 4000x3000 photo gives a width ratio of 1.333 and a height ratio of 0.75.
        double widtratio= bmwidth*1.0/bmheight;
        double heitratio= bmheight*1.0/bmwidth;
        Bitmap scaledBitmap = getScaledBitmap(bitmap,bmwidth,bmheight,widtratio,heitratio,1024,1024);


        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The whole compressed image is held in memory before it is written out in one call.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);

        File fileName = new File(Environment.getExternalStorageDirectory()+File.separator+fileNames+".jpg");
        String imagePath = Environment.getExternalStorageDirectory()+File.separator+fileNames+".jpg";


        Uri ImageUri1 = Uri.parse(new File(imagePath).toString());
        // If the file already exists, createNewFile does nothing, and the stream below overwrites
        // the file's content.
        fileName.createNewFile();
        FileOutputStream fos = new FileOutputStream(fileName);
        fos.write(bos.toByteArray());
        fos.close();
        String fileName1 = ImageUri1.getLastPathSegment();

        // The saved copy, not the original capture, is the file that gets listed and uploaded.
        mFilePathArray.add(new FilePathModel(fileName1,imagePath,ImageUri1));
        setUpRecyclerView();
    }

    /**
     * A bitmap within the bounds on both sides is returned unchanged. A larger one is scaled from
     * its longer side. Example: 4000x3000 goes to the width helper and comes back 1024x768.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmapImage, int bmpWidth, int bmpHeight, double widthRatio, double heightRatio, final int MAX_HEIGHT, final int MAX_WIDTH) {
        if(bmpWidth > MAX_WIDTH || bmpHeight > MAX_HEIGHT){

            Log.v(TAG,String.format("RESIZING bitmap FROM %sx%s ", bmpWidth , bmpHeight));


            if(bmpWidth > bmpHeight){
                bitmapImage = scaleDeminsFromWidth(bitmapImage,MAX_WIDTH, bmpHeight, heightRatio);
            }else{
                bitmapImage = scaleDeminsFromHeight(bitmapImage,MAX_HEIGHT, bmpHeight, widthRatio);
            }

            Log.v(TAG,String.format("RESIZED bitmap TO %sx%s ", bitmapImage.getWidth() , bitmapImage.getHeight()));
        }
        return bitmapImage;
    }

    /**
     * The new height is the smaller of the bound and 55% of the old height, and the width follows
     * from the ratio. Example: 3000x4000 gives min(1024, 2200) = 1024 high and 768 wide. For
     * 1100x1100, min(1024, 605) = 605, giving 605x605.
     */
    private static Bitmap scaleDeminsFromHeight( Bitmap bitmapImage, final int MAX_HEIGHT, int bmpHeight, double widthRatio) {
        int scaleHeightBy = (int) Math.min(MAX_HEIGHT,bmpHeight * .55);
        double scaleWidthBy = scaleHeightBy * widthRatio;
        return Bitmap.createScaledBitmap(bitmapImage,(int) scaleWidthBy,scaleHeightBy,true);
    }

    /**
     * The new width is the smaller of the bound and 75% of the old height, and the height follows
     * from the ratio. Example: 1200x1000 gives min(1024, 750) = 750 wide and 750 x 0.833 = 625
     * high.
     */
    private static Bitmap scaleDeminsFromWidth( Bitmap bitmapImage, final int MAX_WIDTH, int bmpHeight, double heightRatio) {
        int scaleWidthBy = (int) Math.min(MAX_WIDTH, bmpHeight * .75);
        double scaleHeightBy = scaleWidthBy * heightRatio;
        return Bitmap.createScaledBitmap(bitmapImage,scaleWidthBy,(int) scaleHeightBy,true);
    }

    /**
     * Starts the camera flow. On API 26 and up the camera permissions are requested with code 2,
     * and a grant opens the camera through onRequestPermissionsResult. Below 26 the camera opens
     * at once if read access is already granted; otherwise read access is requested under code
     * 1234.
     */
    private void requestPermissionCamera() {
        int result1 = ContextCompat.checkSelfPermission(MachineComplaint_TMD.this, android.Manifest.permission.READ_EXTERNAL_STORAGE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else {
            if (result1 != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MachineComplaint_TMD.this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);
            } else {
                openCamera();
            }
        }
    }

    /**
     * The chosen item is matched against the option labels, so any change to a label must be made
     * in both places.
     */
    private void selectImage() {
        final CharSequence[] options = {"Choose from Files","Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(MachineComplaint_TMD.this,R.style.AlertDialogCustom);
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
     * On API 26 and up, write access is requested with code 1, and the picker opens only after a
     * grant. Below 26 the picker opens straight away.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    /**
     * On one manufacturer, matched by Build.MANUFACTURER and ignoring case, API 26 and up uses
     * that vendor's own pick action with a CONTENT_TYPE extra. Every other case uses
     * ACTION_GET_CONTENT for any openable file. The result comes back in onActivityResult with
     * code 1.
     */
    public void openFile( ) {
        Intent intent;
        if(Build.MANUFACTURER.equalsIgnoreCase("samsung")){
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                intent.putExtra("CONTENT_TYPE", "*/*");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
            }else {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }}else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(intent, PICKFILE_RESULT_CODE);
    }

    /**
     * createTempFile puts generated characters between the time-stamped prefix and ".jpg", so each
     * call gets a distinct file in the app's own pictures directory. The path is kept in
     * imageFilePath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String timeStamp = new
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Nothing starts if no app handles the capture intent or if the temp file cannot be made.
     * getUriForFile needs a FileProvider registered under the package name plus ".provider".
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            Uri photoURI;
            if (photoFile != null) {
                photoURI = FileProvider.getUriForFile(this,
                        getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    /**
     * The toolbar's up arrow closes this screen; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return  true;
        }

        return super.onOptionsItemSelected(item);
    }
}
