/*
 * Collects a spare-part enquiry from a signed-in user, attaches uploaded files, and posts the
 * enquiry to the server with Retrofit. onCreate fills the contact fields from saved preferences,
 * loads the machine-model list, and wires the spinners and buttons; choosing a model then loads
 * the serial-number list. Picked or photographed files build up in mFilePathArray. The upload
 * button sends each one and collects the returned names in mfilenameArray, and submit sends those
 * names as a JSON array along with the form values. A created enquiry number is shown in a dialog
 * that returns to Main2Activity; files are included only if their upload finished before submit.
 */
package com.raldalor.TMD;

import android.Manifest;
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

import com.google.gson.Gson;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.Category;
import com.raldalor.viewmodel.TMDSpEnqModel.SpEnqBedNoResponseItem;
import com.raldalor.viewmodel.TMDSpEnqModel.SpareEnqModelNoResponseItem;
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
import java.util.Objects;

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

public class SpareEnquiryActivity_TMD extends AppCompatActivity {

    /**
     * Log tag used by the bitmap resizing helpers.
     */
    private static final String TAG = "TAG";
    /**
     * Absolute path of the photo file made by createImageFile. onActivityResult reads it when the
     * camera returns, so it must be set before the capture intent starts; it is empty until then.
     */
    private String imageFilePath = "";
    /**
     * Form fields; the four contact fields may be filled and locked from preferences depending on
     * the profile checkbox.
     */
    EditText spare_ContactPersonName, spare_Designation, spare_MobileNumber, spare_MailID,
            spare_CatalogueNumber, spEnqBedNo, PartDescription, spare_DrawingNumber, spare_ProgramVersionPLC,
            spare_PartLocation, spare_RequiredQty, spare_CustomerRemarks;
    SearchableSpinner spare_MachineModel_spinner, spare_MachineSerialNumber_spinner, spare_PartType_spinner;
    LinearLayout upload, submit;
    CheckBox checkBox;
    /**
     * Form values copied from the views at submit time, plus the saved profile values and the auth
     * token read from preferences in onCreate. parttype keeps the last real part type chosen in
     * its spinner.
     */
    String spare_Designation_str = "", customer_name = "", customer_number = "", mail_id = "", spmachinemodel = "",
            comments = "", MachineQty = "", parttype = "", partlocation = "", catalogueno = "", prgverPLC = "",
            machineserialNo = "", drawingno = "", u_token = "";
    RecyclerView recyclerview_attach;
    /**
     * Every path passed to paths(), in order; strFileArray is rebuilt from it as a plain array
     * after each addition.
     */
    ArrayList <String> arryListD = new ArrayList <> ();
    String[] strFileArray;
    /**
     * Current machine-model spinner text, including the placeholder "Select Machine Model No"
     * while that row is shown; submit rejects the placeholder.
     */
    String spEnqmodelNo = "";
    /**
     * Server file names returned by uploads, serialized into json at submit. Cleared and rebuilt
     * at the start of each upload run.
     */
    ArrayList<String> mfilenameArray = new ArrayList <String>();
    /**
     * Files chosen or photographed, each with display name, path and Uri; this list drives both
     * the attachment list view and the upload loop.
     */
    ArrayList <FilePathModel> mFilePathArray = new ArrayList <FilePathModel> ();
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Request code for the file picker result; it is also used as the permission request code
     * before picking, so onRequestPermissionsResult can route back to openFile.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Request code for both the camera permission request and the capture result.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Permissions requested together on Android O and later before opening the camera; only the
     * first result, CAMERA, is checked when they return.
     */
    String [] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
    ImageView attachmentFile;
    //Machine Model
    ArrayList <String> McSiNolist = new ArrayList <> ();
    /**
     * Spinner entries for machine models; after each load, index 0 is the placeholder.
     */
    ArrayList <String> McModelList = new ArrayList <> ();
    ArrayList<Category> MachinemodelList = new ArrayList<>();
    /**
     * Spinner entries for serial numbers, rebuilt on each model selection with the placeholder
     * first.
     */
    ArrayList <String> machinegetserialnolist = new ArrayList <> ();
    //gson
    Gson gson = new Gson ();
    /**
     * JSON array text of mfilenameArray built at submit, for example ["a.pdf","b.jpg"], or "[]"
     * when nothing was uploaded.
     */
    String json = "";


    /**
     * Builds the form. The token is read before TMDSpareEnquiryModelSpinner runs because that
     * request sends it. The contact fields are filled from preferences, and listeners are attached
     * for submit, attachment, upload and the spinners; a model selection chains into the
     * serial-number load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry__t_m_d);

        Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        ActionBar ab = getSupportActionBar ();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled (true);
            ab.setTitle (getString (R.string.Spare_Enquiry));
        }
        //get saved values from preference
        customer_name = AppControl.getInstance().loadPreferencesString("u_name");
        spare_Designation_str = AppControl.getInstance().loadPreferencesString("Designation");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        checkBox=findViewById(R.id.checkBox);
        spare_ContactPersonName = findViewById(R.id.spare_ContactPersonName);
        spare_Designation =  findViewById(R.id.spare_Designation);
        spare_MobileNumber =  findViewById(R.id.spare_MobileNumber);
        spare_MailID = findViewById(R.id.spare_MailID);
        spare_CatalogueNumber =  findViewById(R.id.spare_CatalogueNumber);
        spEnqBedNo =  findViewById(R.id.spEnqBedNo);
        PartDescription =  findViewById(R.id.PartDescription);
        spare_DrawingNumber =  findViewById(R.id.spare_DrawingNumber);
        spare_ProgramVersionPLC =  findViewById(R.id.spare_ProgramVersionPLC);
        spare_PartLocation =  findViewById(R.id.spare_PartLocation);
        spare_RequiredQty =  findViewById(R.id.spare_RequiredQty);
        spare_CustomerRemarks =  findViewById(R.id.spare_CustomerRemarks);

        upload = findViewById(R.id.upload);
        submit = findViewById(R.id.submit);

        //RecyclerView
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        attachmentFile = findViewById(R.id.attachment_file);
        //spinner
        spare_MachineModel_spinner = findViewById(R.id.spare_MachineModel_spinner);
        spare_MachineSerialNumber_spinner = findViewById(R.id.spare_MachineSerialNumber_spinner);
        spare_PartType_spinner= findViewById(R.id.spare_PartType_spinner);
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        // Index 0 is a placeholder. Selecting it does not clear parttype: choosing "Electrical"
        // and then "Select Type" still leaves "Electrical" for submit.
        String[] arraySpinner = {"Select Type", "Machanical", "Electrical"};
        final ArrayAdapter <String> adapter = new ArrayAdapter <String> (Objects.requireNonNull(this), R.layout.spinner_text_black, R.id.text_spinner, arraySpinner);
        spare_PartType_spinner.setAdapter (adapter);
        spare_PartType_spinner.setOnItemSelectedListener (new AdapterView.OnItemSelectedListener () {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int p, long id) {
                ((TextView) parent.getChildAt (0)).setTextColor (Color.BLACK);
                if(!arraySpinner[p].equalsIgnoreCase ("Select Type")) {
                    parttype = arraySpinner[p];
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> arg0) {
            }
        });



        // Starts the asynchronous model-list load; its result arrives later in a callback that
        // replaces the model spinner's adapter.
        TMDSpareEnquiryModelSpinner();
        //Initial state of the profile fields
        if (checkBox.isChecked ()) {
            checkBox.setChecked (true);
            if (customer_name != null)
                if (!customer_name.equalsIgnoreCase ("null")) {
                    spare_ContactPersonName.setText (customer_name);
                    spare_ContactPersonName.setEnabled (false);
                    spare_ContactPersonName.setClickable (false);
                }

            if (customer_number != null)
                if (!customer_number.equalsIgnoreCase ("null")) {
                    spare_MobileNumber.setText (customer_number);
                    spare_MobileNumber.setEnabled (false);
                    spare_MobileNumber.setClickable (false);
                }

            if (mail_id != null)
                if (!mail_id.equalsIgnoreCase ("null")) {
                    spare_MailID.setText (mail_id);
                    spare_MailID.setEnabled (false);
                    spare_MailID.setClickable (false);
                }

            if (spare_Designation_str != null)
                if (!spare_Designation_str.equalsIgnoreCase ("null")) {
                    spare_Designation.setText (spare_Designation_str);
                    spare_Designation.setEnabled (false);
                    spare_Designation.setClickable (false);
                }
        } else {
            checkBox.setChecked (false);
            if (customer_number != null)
                if (!customer_number.equalsIgnoreCase ("null")) {
                    spare_MobileNumber.setText (customer_number);
                    spare_MobileNumber.setEnabled (false);
                    spare_MobileNumber.setClickable (false);
                }

            if (mail_id != null)
                if (!mail_id.equalsIgnoreCase ("null")) {
                    spare_MailID.setText (mail_id);
                    spare_MailID.setEnabled (false);
                    spare_MailID.setClickable (false);
                }

            if (customer_name != null)
                if (!customer_name.equalsIgnoreCase ("null")) {
                    spare_ContactPersonName.setText (customer_name);
                    spare_ContactPersonName.setEnabled (false);
                    spare_ContactPersonName.setClickable (false);
                }

            if (spare_Designation_str != null)
                if (!spare_Designation_str.equalsIgnoreCase ("null")) {
                    spare_Designation.setText (spare_Designation_str);
                    spare_Designation.setEnabled (false);
                    spare_Designation.setClickable (false);
                }
        }

        // Checking refills and locks the four profile fields from preferences; unchecking clears
        // and unlocks them. A field is touched only when its saved value is present, so a missing
        // value leaves that field as it is in either direction. The setChecked calls repeat the
        // state the box already has.
        checkBox.setOnCheckedChangeListener (new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    checkBox.setChecked (true);
                    if (customer_name != null)
                        if (!customer_name.equalsIgnoreCase ("null")) {
                            spare_ContactPersonName.setText (customer_name);
                            spare_ContactPersonName.setEnabled (false);
                            spare_ContactPersonName.setClickable (false);
                        }

                    if (customer_number != null)
                        if (!customer_number.equalsIgnoreCase ("null")) {
                            spare_MobileNumber.setText (customer_number);
                            spare_MobileNumber.setEnabled (false);
                            spare_MobileNumber.setClickable (false);
                        }
                    if (mail_id != null)
                        if (!mail_id.equalsIgnoreCase ("null")) {
                            spare_MailID.setText (mail_id);
                            spare_MailID.setEnabled (false);
                            spare_MailID.setClickable (false);
                        }

                    if (spare_Designation_str != null)
                        if (!spare_Designation_str.equalsIgnoreCase ("null")) {
                            spare_Designation.setText (spare_Designation_str);
                            spare_Designation.setEnabled (false);
                            spare_Designation.setClickable (false);
                        } } else {
                    checkBox.setChecked (false);

                    if (customer_number != null)
                        if (!customer_number.equalsIgnoreCase ("null")) {
                            spare_MobileNumber.setText ("");
                            spare_MobileNumber.setEnabled (true);
                            spare_MobileNumber.setClickable (true);
                        }

                    if (mail_id != null)
                        if (!mail_id.equalsIgnoreCase ("null")) {
                            spare_MailID.setText ("");
                            spare_MailID.setEnabled (true);
                            spare_MailID.setClickable (true);
                        }

                    if (customer_name != null)
                        if (!customer_name.equalsIgnoreCase ("null")) {
                            spare_ContactPersonName.setText ("");
                            spare_ContactPersonName.setEnabled (true);
                            spare_ContactPersonName.setClickable (true);
                        }

                    if (spare_Designation_str != null)
                        if (!spare_Designation_str.equalsIgnoreCase ("null")) {
                            spare_Designation.setText ("");
                            spare_Designation.setEnabled (true);
                            spare_Designation.setClickable (true);
                        }
                }
            }
        });
        //spare_ContactPersonName
        if (customer_name != null)
        if (!customer_name.equalsIgnoreCase("null"))
            spare_ContactPersonName.setText(customer_name);

        //mobile
        if (customer_number != null)
        if (!customer_number.equalsIgnoreCase("null"))
            spare_MobileNumber.setText(customer_number);

        //Mailid
        if (mail_id != null)
        if (!mail_id.equalsIgnoreCase("null"))
            spare_MailID.setText(mail_id);

        //Designation
        if (spare_Designation_str != null)
        if (!spare_Designation_str.equalsIgnoreCase("null"))
            spare_Designation.setText(spare_Designation_str);

        //Submit Click Listener
        submit.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Free-text values are read only here, at the moment of submit, so edits made
                // after an earlier rejected attempt are picked up.
                comments=spare_CustomerRemarks.getText().toString();
                partlocation=spare_PartLocation.getText().toString();
                prgverPLC=spare_ProgramVersionPLC.getText().toString();
                drawingno=spare_DrawingNumber.getText().toString();
                catalogueno=spare_CatalogueNumber.getText().toString();
                MachineQty=spare_RequiredQty.getText().toString();
                Gson gson = new Gson ();
                // Only the uploaded names captured at this moment go into the request; files
                // uploaded afterwards are not included unless submit runs again.
                json = gson.toJson(mfilenameArray);

                // Each value is rejected when it is null or the literal text "null" in any case.
                // Empty part type, location, catalogue number and quantity are rejected too.
                if (!spare_ContactPersonName.getText().toString().equalsIgnoreCase("null") &&
                        !spare_MobileNumber.getText().toString().equalsIgnoreCase("null") && !spare_MailID.getText().toString().equalsIgnoreCase("null") &&
                        parttype != null && !parttype.isEmpty() && !parttype.equalsIgnoreCase("null") && partlocation != null && !partlocation.isEmpty() && !partlocation.equalsIgnoreCase("null") &&
                        catalogueno != null && !catalogueno.isEmpty() && !catalogueno.equalsIgnoreCase("null") && prgverPLC != null && !prgverPLC.equalsIgnoreCase("null") &&
                        spEnqBedNo.getText().toString() != null && !spEnqBedNo.getText().toString().equalsIgnoreCase("null") &&
                        spEnqmodelNo != null && !spEnqmodelNo.equalsIgnoreCase("null") && !spEnqmodelNo.equalsIgnoreCase("Select Machine Model No") && drawingno != null && !drawingno.equalsIgnoreCase("null") && MachineQty != null && !MachineQty.isEmpty() && !MachineQty.equalsIgnoreCase("null") &&
                        json != null && !json.equalsIgnoreCase("null"))  {
                    // Sends the enquiry asynchronously; the toast or result dialog follows from
                    // its callbacks.
                    TMDSpareEnquirySubmit();

                } else {
                    AppControl.getInstance ().showAllToast ("Values can't be empty");
                }

            }
        });

        // Opens the chooser, which leads to the permission request and then the file picker.
        attachmentFile.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        upload.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no file has been added.
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });

        spare_MachineModel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Every selection, the first list entry included, is stored in spEnqmodelNo. A
                // model other than the placeholder then reloads the serial-number list.
                spEnqmodelNo = (String) parent.getItemAtPosition(position);
                if (!spEnqmodelNo.equalsIgnoreCase("Select Machine Model No")) {
                    if (spEnqmodelNo.length() > 0) {
                        TMDSpEnqBedNo();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The serial number picked here is not stored. Submit takes the bed number from the
        // spEnqBedNo text field instead.
        spare_MachineSerialNumber_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //spearenqtMachineModel
    public void TMDSpareEnquiryModelSpinner() {
        // Shows a toast and a progress dialog, then fetches the model list with the saved token;
        // both callbacks dismiss the dialog.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call <List <SpareEnqModelNoResponseItem>> getspenModel = apiInterface.getSpEnModelCategory(u_token);
        getspenModel.enqueue(new Callback<List<SpareEnqModelNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnqModelNoResponseItem>> call, Response<List<SpareEnqModelNoResponseItem>> response) {
                // Retrofit gives a null body for an unsuccessful status, which leaves only the
                // placeholder in the list. Entries with a null value are skipped, so a reply of
                // three items with one null value gives three spinner rows: the placeholder and
                // two models.
                List<SpareEnqModelNoResponseItem> sm = response.body();
                if (MachinemodelList.size()>0)
                    MachinemodelList.clear();
                if (McModelList.size() > 0)
                    McModelList.clear();
                McModelList.add("Select Machine Model No");
                if (sm != null && sm.size() > 0) {
                    for (int i = 0; i < sm.size(); i++) {
                        if (sm.get(i).getValue() != null)
                            McModelList.add(sm.get(i).getValue());
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
                // A new adapter over McModelList replaces the previous one on each load.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SpareEnquiryActivity_TMD.this, android.R.layout.simple_spinner_item, McModelList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spare_MachineModel_spinner.setAdapter(adapter);
            }



            @Override
            public void onFailure(Call <List <SpareEnqModelNoResponseItem>> call, Throwable t) {
                // On network failure the list and spinner keep their previous contents, and the
                // error text is shown.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads serial numbers after a model is chosen. The request carries only the token, not the
     * selected model, and each call shows its own progress dialog.
     */
    public void TMDSpEnqBedNo(){
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call <List <SpEnqBedNoResponseItem>> getspenModel = apiInterface.getTMDSpEnqbednomodel(u_token);
        getspenModel.enqueue(new Callback<List<SpEnqBedNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpEnqBedNoResponseItem>> call, Response<List<SpEnqBedNoResponseItem>> response) {
                List<SpEnqBedNoResponseItem> sm = response.body();
                // Either branch leaves the list holding only the placeholder before server values
                // are appended, so repeated model selections start from a fresh list.
                if (machinegetserialnolist.size() > 0) {
                    machinegetserialnolist.clear();
                    machinegetserialnolist.add("Select Machine SI No");
                }
                else
                machinegetserialnolist.add("Select Machine SI No");
                if (sm != null && sm.size() > 0) {
                    for (int i = 0; i < sm.size(); i++) {
                        if (sm.get(i).getValue() != null)
                            machinegetserialnolist.add(sm.get(i).getValue());
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
                // The serial spinner gets a fresh adapter over the rebuilt list on each load.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(SpareEnquiryActivity_TMD.this, android.R.layout.simple_spinner_item, machinegetserialnolist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spare_MachineSerialNumber_spinner.setAdapter(adapter);
            }

            @Override
            public void onFailure(Call <List <SpEnqBedNoResponseItem>> call, Throwable t) {
                // On failure the serial list keeps whatever it held before, and the error text is
                // shown.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * A separate Retrofit instance with the scalars converter is built for this call so the reply
     * arrives as raw text for TMDparsesubmitspareEnqData to parse. The fixed "CP" is passed as the
     * last argument, after the contact fields, model, quantity, remarks, part details, bed number,
     * drawing number, description and the uploaded-name JSON.
     */
    private void TMDSpareEnquirySubmit(){
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        //creating object for our interface
        ApiInterface apiInterface = retrofit.create(ApiInterface.class);
        Call <String> callLocation = apiInterface.TMDSpareEnquiryCP(u_token, spare_ContactPersonName.getText ().toString(),spare_MobileNumber.getText ().toString(),spare_MailID.getText ().toString(),spEnqmodelNo,
                MachineQty, comments, parttype, partlocation, catalogueno,prgverPLC,spEnqBedNo.getText ().toString(),
                drawingno,PartDescription.getText ().toString(), json, "CP");
        callLocation.enqueue(new Callback <String> () {
            @Override
            public void onResponse(Call <String> call, Response <String> response) {
                // A successful reply with a body is parsed, one with no body is only logged, and a
                // non-success status shows a failure toast. The dismiss after the branches runs on
                // every path, so the earlier dismiss calls repeat it.
                if (response.isSuccessful ()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        String Savespareenquiry= response.body();
                        TMDparsesubmitspareEnqData(Savespareenquiry);
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                } else {
                    AppControl.getInstance().showAllToast("Enquiry creation failed...");
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call <String> call, Throwable t) {
                // Network or conversion errors end here, with the error text appended to the
                // failure toast.
                AppControl.getInstance().dismissProgressDialog();
                AppControl.getInstance().showAllToast("Enquiry creation failed..." +t.getMessage ());
            }
        });
    }

    /**
     * Expects an object whose "Message" object holds "EnquiryUniqueNo". SRreffno is cleared before
     * the number is checked. The dialog appears only for a non-empty number. A JSON error is
     * printed and shown in a toast, and no dialog appears.
     */
    private void TMDparsesubmitspareEnqData(String data) {
        try {
            // getJSONObject and getString throw JSONException when a key is missing or holds the
            // wrong type, which sends control to the catch below.
            JSONObject json =new JSONObject(String.valueOf(data));
            JSONObject json2 =json.getJSONObject("Message");
            AppControl.getInstance().savePreferences("SRreffno",  "");
            if (json2.getString("EnquiryUniqueNo").length() > 0)
                dialogToGoMain("Spare Enquiry is created","The Spare Enquiry is created with Enquiry number : "+json2.getString("EnquiryUniqueNo"), json2.getString("EnquiryUniqueNo"));
        } catch (JSONException e) {
            e.printStackTrace();
            AppControl.getInstance().showAllToast("Enquiry creation failed...");
        }
    }

    /**
     * Shows a result dialog that back and outside touches cannot close. Both buttons close this
     * screen and start Main2Activity; the negative button first copies srno, the enquiry number,
     * to the clipboard as plain text and confirms with a toast.
     */
    public void dialogToGoMain(String title, String message, String srno) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                // Specifying a listener allows you to take an action before dismissing the dialog.
                // The dialog is automatically dismissed when a dialog button is clicked.
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(SpareEnquiryActivity_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(i);
                    }
                })
                .setNegativeButton(R.string.copysr,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(SpareEnquiryActivity_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(i);
                    }
                })
                .show();
    }


    /**
     * Sends each file in mFilePathArray as its own multipart request, all started without waiting
     * for the previous one. Earlier names are cleared first, so a repeat run after a failure
     * resends every file and rebuilds the list. Names are added in the order the responses arrive.
     */
    private void uploadMultipleFiles() {
        if(!mFilePathArray.isEmpty()) {
            if(!mfilenameArray.isEmpty())
                mfilenameArray.clear();

            for(int i=0; i<mFilePathArray.size();i++) {
                File file = new File(mFilePathArray.get(i).getFilePath());
                // Each file goes in a part named "file" under its own file name. The media type is
                // multipart/form-data for every file, whatever its content.
                RequestBody fbody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part partImage = MultipartBody.Part.createFormData("file", file.getName(), fbody);

                AppControl.getInstance().showAllToast("Loading...");
                // A toast and a progress dialog are shown for each file, and each callback calls
                // dismiss.
                AppControl.getInstance().showProgressDialog(this);
                ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);

                Call<String> call = apiInterface.uploadMulFile(u_token, partImage);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        // Only a non-empty body is recorded as an uploaded name. The upload button is
                        // hidden once every file has a name, and each response dismisses the
                        // progress dialog.
                        if (response.isSuccessful() && response.body() != null && response.body().length() > 0) {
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
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        Log.d("failure", "message = " + t.getMessage());
                        Log.d("failure", "cause = " + t.getCause());
                        AppControl.getInstance().dismissProgressDialog();
                        AppControl.getInstance().showAllToast("File upload failed, please upload again");
                        // Showing the button again lets the user start a new run, which begins by
                        // clearing the names collected so far.
                        upload.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes the picker and camera results. A cancelled or failed result leaves all the lists
        // untouched.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // FileUtils turns the content Uri into a file path, and the file name is the
                    // last path segment, so "/storage/emulated/0/Download/spec.pdf" gives
                    // "spec.pdf". Adding the entry refreshes the list and shows the upload button
                    // for the new file.
                    Uri uri = data.getData();
                    String filePath = FileUtils.getRealPathFromURI_API19(SpareEnquiryActivity_TMD.this,uri);
                    paths(filePath);
                    System.out.println("file path: " + filePath);
                    Uri fileUri = Uri.parse(new File(filePath).toString());
                    String fileName = fileUri.getLastPathSegment();
                    mFilePathArray.add(new FilePathModel(fileName, filePath, fileUri));
                    setUpRecyclerView();
                    upload.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // paths() records the camera's own file, while the entry added to
                    // mFilePathArray is the scaled copy written by
                    // saveScaledMachineSNoPhotoToFile. The upload button's visibility is not
                    // changed here.
                    paths(imageFilePath);
                    Uri fileUri = Uri.parse(new File(imageFilePath).toString());
                    String fileName = fileUri.getLastPathSegment();
                    System.out.println("cam path: " + imageFilePath);
                    // The full-size capture is decoded from the file the camera wrote through
                    // EXTRA_OUTPUT. A failure to write the scaled copy is only printed.
                    Bitmap selfie = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        saveScaledMachineSNoPhotoToFile(selfie,fileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @androidx.annotation.NonNull String[] permissions, @androidx.annotation.NonNull int[] grantResults) {
        // Only the first grant result is checked: for the file request that is the single storage
        // permission, and for the camera request it is CAMERA. A denial does nothing further.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
        }
    }

    /**
     * Sets a new adapter over the shared mFilePathArray on each call, so the list shows every file
     * added so far. With no files the view is left as it is.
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
     * Appends the path and rebuilds strFileArray; two picks give an array of length 2 in pick
     * order.
     */
    private void paths(String filePath) {
        arryListD.add(filePath);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String [arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Shrinks the image to fit the 1024-pixel bounds, compresses it as JPEG at quality 40, and
     * writes it to the external storage root as fname plus ".jpg". The camera's file name already
     * ends in ".jpg", so "IMG_<stamp>_<n>.jpg" is saved as "IMG_<stamp>_<n>.jpg.jpg". The new file
     * is then added to the attachment list.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap originalImage, String fname) throws IOException {
        int width = originalImage.getWidth();
        int height = originalImage.getHeight();
        // Both ratios are computed because the helpers use width over height when height leads and
        // height over width when width leads; for 1600x1200 they are about 1.33 and 0.75.
        double originalAspectRatioForWidth = width * 1.0 / height;
        double originalAspectRatioForHeight = height * 1.0 / width;

        int boundingWidth = 1024; //max width
        int boundingHeight = 1024; //max height

        Bitmap scaledBitmap = getScaledBitmap(originalImage, width, height, originalAspectRatioForWidth,
                originalAspectRatioForHeight, boundingWidth, boundingHeight);

        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // The whole compressed image is built in memory first, then written to the file in one
        // call.
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, os);

        File file = new File(Environment.getExternalStorageDirectory()+ File.separator + fname +".jpg");
        String filePath = Environment.getExternalStorageDirectory()+ File.separator + fname +".jpg";
        Uri fileUri = Uri.parse(new File(filePath).toString());
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(os.toByteArray());
        fos.close();
        String fileName = fileUri.getLastPathSegment();
        mFilePathArray.add(new FilePathModel(fileName, filePath, fileUri));
        setUpRecyclerView();
    }


    /**
     * Returns a scaled bitmap. We are ressizing the bitmap so that we dont load un-neccesarly
     * large bitmaps into memory.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth,
                                          int bitmapHeight, double originalAspectRatioWidth,
                                          double originalAspectRatioHeight,
                                          int boundingWidth, int boundingHeight) {
        // Resizes only when a side exceeds 1024; since both bounds are equal, 800x600 comes back
        // unchanged. A wider image goes through scaleDeminsFromWidth, which receives the height as
        // its size argument, and a taller or square one goes through scaleDeminsFromHeight. For
        // 1600x1200 the width branch gets 1200, giving min(1024, 900) = 900 wide and 675 high.
        if ((bitmapWidth > boundingHeight) || (bitmapHeight > boundingWidth)) {

            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ",
                    bitmapWidth, bitmapHeight));

            if (bitmapWidth > bitmapHeight) {
                bitmap = scaleDeminsFromWidth(bitmap, boundingHeight,
                        bitmapHeight, originalAspectRatioHeight);
            } else {
                bitmap = scaleDeminsFromHeight(bitmap, boundingWidth,
                        bitmapHeight, originalAspectRatioWidth);
            }

            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ",
                    bitmap.getWidth(), bitmap.getHeight()));
        }

        return bitmap;
    }

    /**
     * Sets the height to the smaller of the bound and 55% of the current height, then derives the
     * width from width over height. A 1200x1500 image becomes min(1024, 825) = 825 high and 660
     * wide; a 3000x4000 image becomes 1024 high and 768 wide.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap bitmap, int boundingWidth,
                                                int bitmapHeight, double originalAspectRatioWidth) {
        int newHeight = (int) Math.min(boundingWidth, bitmapHeight * .55);
        int newWidth = (int) (newHeight * originalAspectRatioWidth);
        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight,
                true);
        return bitmap;
    }


    /**
     * Sets the width to the smaller of the bound and 75% of bitmapWidth, then derives the height
     * from height over width. With bitmapWidth 3000 and ratio 0.75, as for a 4000x3000 photo, this
     * gives min(1024, 2250) = 1024 wide and 768 high.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap bitmap,
                                               int boundingWidth, int bitmapWidth,
                                               double originalAspectRatioHeight) {
        // Need to scale down...
        int newWidth = (int) Math.min(boundingWidth, bitmapWidth * .75);
        int newHeight = (int) (newWidth * originalAspectRatioHeight);

        bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight,
                true);
        return bitmap;
    }


    /**
     * On Android O and later, asks for all CAM_PERMISSIONS under REQUEST_CODE_CAMERA and lets
     * onRequestPermissionsResult open the camera. On older versions only read-storage is checked:
     * if it is granted the camera opens at once, otherwise it is requested under code 1234.
     */
    private void requestPermissionCamera() {
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        }else {
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},1234);
            } else {
                openCamera();
            }
        }
    }

    /**
     * The handler matches the tapped option by its label text, so a label changed in options must
     * also be changed in the comparisons.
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
     * On Android O and later, the picker opens only after the write-storage request comes back
     * granted; earlier versions open it directly.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        }else {
            openFile();
        }
    }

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

    /**
     * Creates an empty .jpg in the app's Pictures folder, named from the current time plus a
     * unique suffix, and stores its path in imageFilePath for the camera result.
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
     * Runs only when some app can handle the capture intent. The output Uri comes from
     * FileProvider with the package name plus ".provider" as authority, so the camera app writes
     * the full image into that file. If the file cannot be created, the method returns without
     * starting the camera.
     */
    public void openCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getPackageManager()) != null) {
            File sphotoFile;
            try {
                sphotoFile = createImageFile();
            } catch (IOException er) {
                er.printStackTrace();
                return;
            }
            Uri photoUri = FileProvider.getUriForFile(this, (getPackageName() + ".provider"), sphotoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, REQUEST_CODE_CAMERA);
        }
    }

    /**
     * The toolbar's up arrow closes this screen; other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
