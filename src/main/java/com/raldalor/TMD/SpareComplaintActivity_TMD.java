/*
 * Runs a spare-parts service request form. It loads product categories, then invoices, then the
 * drawing numbers of the chosen invoice's spare order, and collects dates, quantities, box details
 * and file attachments before sending everything in one request. Control runs down a chain of
 * spinners: picking a category starts the invoice request, and picking an invoice parses that
 * invoice's order-info JSON into the drawing-number spinner. Each spinner is backed by several
 * parallel ArrayLists that share one index, with a placeholder at index 0, so a change to one list
 * must be made to its partners. Attached files reach the request only after uploading, because
 * submit sends the server-returned names rather than the files. A successful submit shows the
 * returned service request number and returns to Main2Activity.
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
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.SpareCatagoryTMD.ProductCategoryResponseItem;
import com.raldalor.viewmodel.SpareOrderID.SpareOrderdrawingNoResponseItem;
import com.raldalor.viewmodel.invoice.InvoiceDataItem;
import com.raldalor.viewmodel.invoice.InvoiceOrderInfoResponseItem;
import com.raldalor.viewmodel.invoice.InvoiceResponse;
import com.raldalor.viewmodel.invoice.ListItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

/**
 * Every form value lives in fields written by the listeners set up in onCreate and read by
 * TMDSpareComplaintsubmit, so what is sent is whatever the last selection or click stored.
 */
public class SpareComplaintActivity_TMD extends AppCompatActivity {
    private static final String TAG = "TAG";
    /**
     * Submit copies most of these into the String fields below at click time; machine_Case_weight
     * is read directly while the request is built.
     */
    EditText sp_user_name,sp_user_email_id,sp_user_mobile,spare_ProblemSummary,spare_PhysicallyCheckedDate,spare_MaterialReceivedDate,spare_PhysicallyReceivedQty,machine_ReceivedBoxes,machine_NoofboxesinLR,spare_InvoicedQty,spare_InvoiceDate, machine_Case_weight;
    TextView spare_Description;
    CheckBox checkBox;
    /**
     * The first three spinners form a chain: each selection fills the next spinner's adapter from
     * network data or parsed JSON.
     */
    SearchableSpinner spare_ProductGroup_spinner,spare_InvoiceNumber_spinner,spareDrawingNo,spare_ReceivedBoxCondition;
    ImageView attachmentFile;
    LinearLayout submit,upload;
    RecyclerView recyclerview_attach;
    /**
     * Serves as the startActivityForResult code for the camera and also as the permission request
     * code in requestPermissionCamera, so onActivityResult and onRequestPermissionsResult both
     * switch on it.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Requested together on API 26 and later; onRequestPermissionsResult checks only
     * grantResults[0], which is the CAMERA result because CAMERA comes first here.
     */
    String[] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Serves as the file-picker activity request code and also as the storage permission request
     * code in requestPermissionFiles.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Set by createImageFile just before the camera starts and read back in onActivityResult,
     * because the camera writes to that file instead of returning image data.
     */
    private String imageFilePath = "";
    Context mcontext = this;
    int mYear, mMonth, mDay;
    /**
     * Created once with the activity, so every date picker opens on the date the activity was
     * constructed, not on the current day.
     */
    final Calendar c = Calendar.getInstance();
    /**
     * arryListD gathers every picked path and strFileArray is rebuilt from it in paths(); neither
     * is sent with the request.
     */
    String[] strFileArray;
    ArrayList<String> arryListD = new ArrayList<>();
    /**
     * Local files waiting for upload, one FilePathModel each; MultipleFilesAdapter shows this same
     * list and uploadMultipleFiles sends each entry.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    /**
     * Names returned by the upload endpoint, one per successful upload; serialized to a JSON array
     * at submit, e.g. two uploads give a two-element array.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();
    /**
     * The order-info JSON string whose text contained the selected invoice's spare order id; it is
     * parsed into InvoiceOrderInfoResponseItemlist.
     */
    String SelectedInvoiceOrderinfo = "";
    String spDrawingNo = "";
    String spItemdesc = "";
    String Spares_Orderid_str = "";
    String invoiceNumber = "";
    String invoiceDate = "";
    String Qty = "";
    String PhysicallyReceivedQty = "";
    String ReceivedBoxes = "";
    String MaterialReceived = "";
    String PhysicallyDate = "";
    String boxesinLR = "";
    String Commetns = "";
    /**
     * Set to "SRSpare" when submit is clicked and sent as a request parameter.
     */
    String type = "";
    /**
     * invoiceList, invoiceListDate, invoiceListQty and invoiceSpareOrderIdList are parallel: index
     * i of each describes position i of spare_InvoiceNumber_spinner, with placeholders at index 0.
     */
    ArrayList<String> invoiceOrderinfoList = new ArrayList<>();
    ArrayList<String> invoiceOrderInvoiceList = new ArrayList<>();
    ArrayList<String> invoiceList = new ArrayList<>();
    ArrayList<String> invoiceID_list = new ArrayList<>();
    ArrayList<String> invoiceListDate = new ArrayList<>();
    ArrayList<String> invoiceListQty = new ArrayList<>();
    ArrayList<String> invoiceSpareOrderIdList = new ArrayList<>();
    /**
     * Filled pairwise with invoiceOrderInvoiceList from the invoice response's order-info list;
     * only invoiceOrderInvoiceList is searched when an invoice is chosen.
     */
    ArrayList<String> SpareOrderIdList = new ArrayList<>();
    ArrayList<String> DrawingNoList = new ArrayList<>();
    /**
     * SpareDrawingNoList holds the spinner labels; DrawingNoList, SpareMasterIDList and
     * DrwNoDescList hold the drawing number, master id and description at the same index.
     */
    ArrayList<String> SpareDrawingNoList = new ArrayList<>();
    ArrayList<String> SpareMasterIDList = new ArrayList<>();
    ArrayList<String> DrwNoDescList = new ArrayList<>();
    ArrayList<InvoiceOrderInfoResponseItem> InvoiceOrderInfoResponseItemlist = new ArrayList<>();
    /**
     * Auth token passed by every request below, so onCreate loads it before the first request
     * starts.
     */
    String u_token = "";
    String SpproductCategory = "";
    String SpproductCategoryID = "";
    /**
     * Spcatelist holds labels and SpcategIDlist the matching product group ids, both parallel to
     * spare_ProductGroup_spinner positions and both starting with the placeholder.
     */
    ArrayList<String> Spcatelist = new ArrayList<>();
    ArrayList<String> SpcategIDlist = new ArrayList<>();
    /**
     * Keeps every non-null category item, including ones without a label, so it can be longer than
     * Spcatelist.
     */
    ArrayList<ProductCategoryResponseItem> SpareproductCategoryList = new ArrayList<>();
    String customer_name = "";
    String customer_number = "";
    String m_Designation = "";
    String mail_id = "";
    String drwNo = "";
    String spareId = "";
    EditText user_Designation;
    /**
     * Null until the box condition spinner reports a selection; after that it may hold the prompt
     * text, which submit sends unchanged.
     */
    String spareReceivedbox;
    String sparedesc = "";
    /**
     * Shared Gson that the invoice listener uses to parse order-info JSON.
     */
    Gson gson = new Gson();
    /**
     * Written by the submit click handler for its check; TMDSpareComplaintsubmit builds its own
     * JSON copy.
     */
    String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_complaint__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar is null when no action bar is in place; setSupportActionBar above
        // makes the toolbar fill that role.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.spares_SR));
        }
        user_Designation = findViewById(R.id.user_Designation);
        // Profile values stored elsewhere in the app; below, the literal text "null" counts the
        // same as Java null, so such a value neither fills nor locks a field.
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        m_Designation = AppControl.getInstance().loadPreferencesString("Designation");
        spare_ProductGroup_spinner = findViewById(R.id.spare_ProductGroup_spinner);
        spare_InvoiceNumber_spinner = findViewById(R.id.spare_InvoiceNumber_spinner);
        spare_ReceivedBoxCondition = findViewById(R.id.spare_ReceivedBoxCondition);
        spare_MaterialReceivedDate = findViewById(R.id.spare_MaterialReceivedDate);
        spare_PhysicallyCheckedDate = findViewById(R.id.spare_PhysicallyCheckedDate);
        machine_ReceivedBoxes = findViewById(R.id.machine_ReceivedBoxes);
        spare_PhysicallyReceivedQty = findViewById(R.id.spare_PhysicallyReceivedQty);
        machine_NoofboxesinLR = findViewById(R.id.machine_NoofboxesinLR);
        spare_InvoicedQty = findViewById(R.id.spare_InvoicedQty);
        spare_ProblemSummary = findViewById(R.id.spare_ProblemSummary);
        spare_Description = findViewById(R.id.spare_Description);
        spare_InvoiceDate = findViewById(R.id.spare_InvoiceDate);
        spareDrawingNo = findViewById(R.id.spare_spareDrawingNumber);
        attachmentFile = findViewById(R.id.attachment_file);
        submit = findViewById(R.id.submit);
        upload = findViewById(R.id.upload);
        checkBox = findViewById(R.id.checkBox);
        sp_user_name = findViewById(R.id.sp_user_name);
        machine_Case_weight = findViewById(R.id.machine_Case_weight);
        sp_user_email_id = findViewById(R.id.sp_user_email_id);
        sp_user_mobile = findViewById(R.id.sp_user_mobile);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);

        u_token = AppControl.getInstance().loadPreferencesString("Token");

        // Index 0 is a prompt, but it is stored in spareReceivedbox like any other entry, and the
        // submit check does not test this value.
        String type[] = {"Select Box Condition",
                "Open",
                "Good condition",
                "Wet condition",
                "Damaged"};
        // Uses the platform's simple spinner layouts, whose item view is a TextView; the listeners
        // rely on this when they cast child 0 to TextView.
        ArrayAdapter<String> CountryList = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, type);
        CountryList.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spare_ReceivedBoxCondition.setAdapter(CountryList);

        spare_ReceivedBoxCondition.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                spareReceivedbox = (String) parent.getItemAtPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Starts the category request; invoices and drawing numbers load only after the user picks
        // a category from its result.
        TMDSpareProductGropSpinner();

        // Applies the checkbox's initial state from the layout; the listener below repeats the
        // same fill-and-lock logic, so both copies must change together.
        if(checkBox.isChecked())
        {
            checkBox.setChecked(true);
            // Each field is filled and locked only when its stored value is usable; otherwise it
            // stays editable.
            if (customer_name != null && !customer_name.equalsIgnoreCase("null"))
            {
                sp_user_name.setText(customer_name);
                sp_user_name.setEnabled(false);
                sp_user_name.setClickable(false);
            }
            if (customer_number != null && !customer_number.equalsIgnoreCase("null"))
            {
                sp_user_mobile.setText(customer_number);
                sp_user_mobile.setEnabled(false);
                sp_user_mobile.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null"))
            {
                sp_user_email_id.setText(mail_id);
                sp_user_email_id.setEnabled(false);
                sp_user_email_id.setClickable(false);
            }
            if (user_Designation != null && !m_Designation.equalsIgnoreCase("null"))
            {
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
        }
        else
        {
            // The unchecked start state still fills and locks name, designation and mail; this
            // branch leaves the mobile field untouched.
            checkBox.setChecked(false);
            if (customer_number != null && !customer_number.equalsIgnoreCase("null"))
            {
                sp_user_name.setText(customer_number);
                sp_user_name.setEnabled(false);
                sp_user_name.setClickable(false);
            }
            if (user_Designation != null && !m_Designation.equalsIgnoreCase("null"))
            {
                user_Designation.setText(m_Designation);
                user_Designation.setEnabled(false);
                user_Designation.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null"))
            {
                sp_user_email_id.setText(mail_id);
                sp_user_email_id.setEnabled(false);
                sp_user_email_id.setClickable(false);
            }
            // Runs after the block that wrote customer_number into the name field, so a usable
            // name replaces that number.
            if (customer_name != null && !customer_name.equalsIgnoreCase("null"))
            {
                sp_user_name.setText(customer_name);
                sp_user_name.setEnabled(false);
                sp_user_name.setClickable(false);
            }
        }

        // setChecked with the state the box already has does not notify again, so the calls inside
        // this listener do not recurse.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked: copy the profile values into the fields and lock them.
                if (isChecked) {
                    checkBox.setChecked(true);
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null"))
                    {
                        sp_user_name.setText(customer_name);
                        sp_user_name.setEnabled(false);
                        sp_user_name.setClickable(false);
                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null"))
                    {
                        sp_user_mobile.setText(customer_number);
                        sp_user_mobile.setEnabled(false);
                        sp_user_mobile.setClickable(false);
                    }
                    if (m_Designation != null && !m_Designation.equalsIgnoreCase("null"))
                    {
                        user_Designation.setText(m_Designation);
                        user_Designation.setEnabled(false);
                        user_Designation.setClickable(false);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null"))
                    {
                        sp_user_email_id.setText(mail_id);
                        sp_user_email_id.setEnabled(false);
                        sp_user_email_id.setClickable(false);
                    }
                } else {
                    // Unchecked: clear and unlock only the fields whose stored value is usable;
                    // the rest keep their current text and state.
                    checkBox.setChecked(false);
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null"))
                    {
                        sp_user_mobile.setText("");
                        sp_user_mobile.setEnabled(true);
                        sp_user_mobile.setClickable(true);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null"))
                    {
                        sp_user_email_id.setText("");
                        sp_user_email_id.setEnabled(true);
                        sp_user_email_id.setClickable(true);
                    }
                    if (m_Designation != null && !m_Designation.equalsIgnoreCase("null"))
                    {
                        user_Designation.setText("");
                        user_Designation.setEnabled(true);
                        user_Designation.setClickable(true);
                    }
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null"))
                    {
                        sp_user_name.setText("");
                        sp_user_name.setEnabled(true);
                        sp_user_name.setClickable(true);
                    }
                }
            }
        });

        // Reads the form into fields at click time, and TMDSpareComplaintsubmit sends those
        // fields, so the reads must come before the call.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Qualified with the class because inside this listener the onCreate local array
                // named type hides the field.
                SpareComplaintActivity_TMD.this.type = "SRSpare";
                Commetns = spare_ProblemSummary.getText().toString();
                PhysicallyReceivedQty = spare_PhysicallyReceivedQty.getText().toString();
                MaterialReceived = spare_MaterialReceivedDate.getText().toString();
                boxesinLR = machine_NoofboxesinLR.getText().toString();
                PhysicallyDate = spare_PhysicallyCheckedDate.getText().toString();
                ReceivedBoxes = machine_ReceivedBoxes.getText().toString();
                Qty = spare_InvoicedQty.getText().toString();
                Gson gson = new Gson();
                // Serializes the uploaded names; with no uploads this is "[]", which the check
                // below accepts.
                json = gson.toJson(mfilenameArray);
                // getText().toString() does not return null, so the text checks only reject the
                // literal word "null" in any case; the name, number and mail tested here are the
                // stored profile values, not the editable fields.
                if (customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null && !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null") && json != null && !json.equalsIgnoreCase("null") && PhysicallyReceivedQty != null && !PhysicallyReceivedQty.equalsIgnoreCase("null")&& ReceivedBoxes != null && !ReceivedBoxes.equalsIgnoreCase("null")&& MaterialReceived != null && !MaterialReceived.equalsIgnoreCase("null")&& PhysicallyDate != null && !PhysicallyDate.equalsIgnoreCase("null") && ReceivedBoxes != null && !ReceivedBoxes.equalsIgnoreCase("null") && boxesinLR != null && !boxesinLR.equalsIgnoreCase("null") && Qty != null && !Qty.equalsIgnoreCase("null")) {

                    TMDSpareComplaintsubmit();
                } else {
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }

            }
        });

        // Both date fields are filled only through the picker, which writes day-month-year text
        // into the field passed in.
        spare_MaterialReceivedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _pickDate(spare_MaterialReceivedDate);
            }
        });
        spare_PhysicallyCheckedDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _pickDate(spare_PhysicallyCheckedDate);
            }
        });
        // Opens the chooser; a picked file is added to the list in onActivityResult.
        attachmentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        // Nothing is sent when no file has been picked; otherwise every listed file is sent again,
        // because uploadMultipleFiles always works through the whole list.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });

        // position indexes invoiceListDate, invoiceListQty and invoiceSpareOrderIdList, which
        // TMDSpareInvoicelNumber built in step with this spinner's invoiceList.
        spare_InvoiceNumber_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                invoiceNumber = (String) parent.getItemAtPosition(position);
                // Read before the placeholder check, so choosing position 0 stores the placeholder
                // text "Selected Invoice Date".
                invoiceDate = invoiceListDate.get(position);

                if (!invoiceNumber.equalsIgnoreCase("Select Invoice Number")) {

                    spare_InvoiceDate.setText(invoiceListDate.get(position));
                    spare_InvoicedQty.setText(invoiceListQty.get(position));
                    // This spare order id chooses which order-info JSON string supplies the
                    // drawing numbers.
                    Spares_Orderid_str = invoiceSpareOrderIdList.get(position);
                    AppControl.getInstance().showAllToast("Loading...");
                    AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);

                    // All four drawing lists are reset and re-seeded so index 0 is the placeholder
                    // in each and later indices match spareDrawingNo positions.
                    if (SpareDrawingNoList.size() > 0) {
                        SpareDrawingNoList.clear();
                    }
                    if (DrawingNoList.size() > 0) {
                        DrawingNoList.clear();
                    }
                    if (SpareMasterIDList.size() > 0) {
                        SpareMasterIDList.clear();
                    }
                    if (DrwNoDescList.size() > 0) {
                        DrwNoDescList.clear();
                    }

                    DrawingNoList.add("Select Drawing No");
                    DrwNoDescList.add("Selected Drawing No Desc");
                    SpareDrawingNoList.add("Select Drawing No");
                    SpareMasterIDList.add("Select Drawing No");
                    // Substring match: every string containing the order id is parsed in turn, and
                    // the last match wins because each one overwrites
                    // InvoiceOrderInfoResponseItemlist.
                    for (int i = 0; i < invoiceOrderInvoiceList.size(); i++) {

                        if (Spares_Orderid_str != null && !Spares_Orderid_str.equalsIgnoreCase("null")) {
                            if (invoiceOrderInvoiceList.get(i).contains(Spares_Orderid_str)) {

                                SelectedInvoiceOrderinfo = invoiceOrderInvoiceList.get(i);
                                if (SelectedInvoiceOrderinfo.length() > 0) {

                                    // The TypeToken keeps the generic List type so Gson builds
                                    // InvoiceOrderInfoResponseItem objects instead of maps.
                                    Type type = new TypeToken<List<InvoiceOrderInfoResponseItem>>() {
                                    }.getType();
                                    InvoiceOrderInfoResponseItemlist = gson.fromJson(SelectedInvoiceOrderinfo, type);
                                }

                            }
                        }
                    }

                    for (int k = 0; k < InvoiceOrderInfoResponseItemlist.size(); k++) {
                        DrawingNoList.add(InvoiceOrderInfoResponseItemlist.get(k).getDrgNo());
                        DrwNoDescList.add(InvoiceOrderInfoResponseItemlist.get(k).getDescription());
                        // The spinner label joins drawing number and description with a colon,
                        // e.g. drawing A12 with description Bearing shows as "A12:Bearing".
                        SpareDrawingNoList.add(InvoiceOrderInfoResponseItemlist.get(k).getDrgNo() + ":" + InvoiceOrderInfoResponseItemlist.get(k).getDescription());
                        SpareMasterIDList.add(InvoiceOrderInfoResponseItemlist.get(k).getSpareMasterId());
                    }


                    ArrayAdapter<String> countryAdapter_Machine = new ArrayAdapter<String>(SpareComplaintActivity_TMD.this,
                            android.R.layout.simple_spinner_item, SpareDrawingNoList);
                    countryAdapter_Machine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                    // Installing the adapter shows the new drawing list; the progress dialog
                    // opened above closes right after, since everything in this listener runs
                    // synchronously.
                    spareDrawingNo.setAdapter(countryAdapter_Machine);
                    AppControl.getInstance().dismissProgressDialog();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // position indexes SpcategIDlist, which runs parallel to the Spcatelist shown in this
        // spinner.
        spare_ProductGroup_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                SpproductCategory = (String) parent.getItemAtPosition(position);
                SpproductCategoryID = SpcategIDlist.get(position);
                if (!SpproductCategory.equalsIgnoreCase("Select Product Category")) {
                    // The invoice request carries only the token, so the chosen category reaches
                    // the server only at submit.
                    TMDSpareInvoicelNumber();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // position indexes DrawingNoList, SpareMasterIDList and DrwNoDescList, which were seeded
        // in step with SpareDrawingNoList.
        spareDrawingNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                drwNo = (String) parent.getItemAtPosition(position);
                // Taken before the placeholder check, so position 0 leaves spDrawingNo holding
                // "Select Drawing No".
                spDrawingNo = DrawingNoList.get(position).toString();

                if (!drwNo.equalsIgnoreCase("Select Drawing No")) {
                    spareId = SpareMasterIDList.get(position).toString();
                    sparedesc = DrwNoDescList.get(position).toString();
                    spare_Description.setText(sparedesc);


                } else {
                    // Placeholder chosen: the description view is blanked.
                    spare_Description.setText("");

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Fills the drawing spinner from the spare order endpoint instead of from invoice order info,
     * using the same four parallel lists and placeholders.
     */
    public void SpareOrderDrawingNo() {

        // Cleared before the request starts, so the lists stay empty until the response arrives.
        if (SpareDrawingNoList.size() > 0) {
            SpareDrawingNoList.clear();
        }
        if (DrawingNoList.size() > 0) {
            DrawingNoList.clear();
        }
        if (SpareMasterIDList.size() > 0) {
            SpareMasterIDList.clear();
        }

        if (DrwNoDescList.size() > 0) {
            DrwNoDescList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        apiInterface.getSpareOrderID(u_token).enqueue(new Callback<List<SpareOrderdrawingNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareOrderdrawingNoResponseItem>> call, Response<List<SpareOrderdrawingNoResponseItem>> response) {

                List<SpareOrderdrawingNoResponseItem> ModelForInIDList = response.body();

                // Placeholders are added whether or not the response has items, keeping index 0
                // aligned with the spinner prompt.
                DrawingNoList.add("Select Drawing No");
                DrwNoDescList.add("Selected Drawing No Desc");
                SpareDrawingNoList.add("Select Drawing No");
                SpareMasterIDList.add("Select Drawing No");
                if (ModelForInIDList.size() > 0) {

                    for (int i = 0; i < ModelForInIDList.size(); i++) {
                        DrawingNoList.add(ModelForInIDList.get(i).getValue());
                        SpareMasterIDList.add(ModelForInIDList.get(i).getSpareMasterId());
                        DrwNoDescList.add(ModelForInIDList.get(i).getDescription());
                        // Same "value:description" label format as the invoice path.
                        SpareDrawingNoList.add(ModelForInIDList.get(i).getValue() + ":" + ModelForInIDList.get(i).getDescription());

                    }

                    AppControl.getInstance().dismissProgressDialog();
                }
                ArrayAdapter<String> countryAdapter_Machine = new ArrayAdapter<String>(SpareComplaintActivity_TMD.this,
                        android.R.layout.simple_spinner_item, SpareDrawingNoList);
                countryAdapter_Machine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareDrawingNo.setAdapter(countryAdapter_Machine);
                // This second dismiss also covers an empty response, where the dismiss inside the
                // if block is skipped.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareOrderdrawingNoResponseItem>> call, Throwable t) {
                // On a network or conversion failure the error text is shown and the dialog
                // closes; the lists stay cleared.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Builds its own Retrofit with the scalars converter so the reply arrives as a raw String,
     * which parsesubmitSRMachineData then reads with org.json.
     */
    private void TMDSpareComplaintsubmit() {
        String json = new Gson().toJson(mfilenameArray);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);

        ApiInterface apiService = retrofit.create(ApiInterface.class);
        // Arguments are positional and must follow the parameter order of SPSRMachine in
        // ApiInterface. With the box checked the profile values are sent; otherwise the text of
        // the editable fields is sent.
        Call<String> call = apiService.SPSRMachine(u_token, checkBox.isChecked() ? customer_name : sp_user_name.getText().toString(), checkBox.isChecked() ? customer_number : sp_user_mobile.getText().toString(), checkBox.isChecked() ? mail_id : sp_user_email_id.getText().toString(),
                Qty, SpproductCategoryID,
                PhysicallyReceivedQty,spareReceivedbox, ReceivedBoxes, MaterialReceived,PhysicallyDate,boxesinLR, Commetns, invoiceNumber, json,type,
                "CP",spDrawingNo, sparedesc,SpproductCategory,spareId,invoiceDate , machine_Case_weight.getText().toString());

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                // Only a successful response with a body is parsed; error responses and failures
                // just close the dialog without telling the user.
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
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Expects a reply shaped like {"Message":{"SRNO":"..."}}; e.g. an SRNO of 1234 opens the
     * dialog with reference number 1234.
     */
    private void parsesubmitSRMachineData(String jsonresponse) {
        try {

            JSONObject jsonObj = new JSONObject(String.valueOf(jsonresponse));
            JSONObject json = jsonObj.getJSONObject("Message");

            // The stored SR reference preference is reset to empty before the new number is read.
            AppControl.getInstance().savePreferences("SRreffno", "");
            // An empty SRNO opens no dialog and leaves the user on the form.
            if (json.getString("SRNO").length() > 0) {
                dialogToGoMain("Service Request is created", "The Service Request is created with reference number : " + json.getString("SRNO"),json.getString("SRNO"));
            }


        } catch (JSONException e) {
            // Missing keys or non-JSON text end here with only a stack trace, so the user sees no
            // result.
            e.printStackTrace();
        }
    }


    /**
     * The dialog cannot be cancelled, so the user must pick a button; both buttons close this
     * activity and open Main2Activity, and the negative one first copies srno to the clipboard.
     */
    public void dialogToGoMain(String title, String message,String srno) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);

        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent iFm = new Intent(SpareComplaintActivity_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        // Calling finish before startActivity still launches Main2Activity, and
                        // this form is not left on the back stack.
                        finish();
                        startActivity(iFm);
                    }
                });

        alertDialog.setNegativeButton(R.string.copysr,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is not shown to the user; only srno is copied, as plain
                        // text.
                        ClipData clip = android.content.ClipData.newPlainText("label",
                                srno);
                        clipboard.setPrimaryClip(clip);
                        android.widget.Toast.makeText(getApplicationContext(), "Text copied to clipboard", android.widget.Toast.LENGTH_SHORT).show();
                        Intent iFm = new Intent(SpareComplaintActivity_TMD.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(iFm);
                    }
                });
        alertDialog.show();
    }

    /**
     * Clears the invoice lists before the request so a new category choice does not add to old
     * entries.
     */
    public void TMDSpareInvoicelNumber() {

        if (invoiceList.size() > 0) {
            invoiceList.clear();
        }
        if (invoiceListDate.size() > 0) {
            invoiceListDate.clear();
        }
        if (invoiceListQty.size() > 0) {
            invoiceListQty.clear();
        }
        if (invoiceSpareOrderIdList.size() > 0) {
            invoiceSpareOrderIdList.clear();
        }

        if (SpareOrderIdList.size() > 0) {
            SpareOrderIdList.clear();
        }
        if (invoiceOrderInvoiceList.size() > 0) {
            invoiceOrderInvoiceList.clear();
        }

        AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        // The response carries two lists: invoice rows for the spinner, and order-info strings
        // that are searched when an invoice is chosen.
        apiInterface.getinvoiceNumbermodels(u_token).enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {

                List<InvoiceDataItem> ModelForInIDList = response.body().getInvoiceData();
                List<ListItem> invoiceOrderInfoList = response.body().getList();


                // Placeholders go in first so index 0 of each parallel list lines up with the
                // spinner prompt.
                invoiceList.add("Select Invoice Number");
                invoiceID_list.add("Select Invoice Number");
                invoiceListDate.add("Selected Invoice Date");
                invoiceListQty.add("Selected Invoice Qty");
                invoiceSpareOrderIdList.add("Selected Invoice Qty");


                if (ModelForInIDList.size() > 0) {

                    for (int i = 1; i < ModelForInIDList.size(); i++) {
                        invoiceList.add(ModelForInIDList.get(i).getInvoiceNo());
                        invoiceID_list.add(ModelForInIDList.get(i).getId());
                        // A missing date still adds an empty string, keeping invoiceListDate the
                        // same length as invoiceList.
                        if (ModelForInIDList.get(i).getInvoiceDate() != null) {
                            String InvoiceDate = ModelForInIDList.get(i).getInvoiceDate();
                            // Reformatted through AppControl; the invoice listener writes this
                            // text into spare_InvoiceDate and sends it at submit.
                            String formattedDate = AppControl.getInstance().changeDateonlyFormat(InvoiceDate);

                            invoiceListDate.add(formattedDate);
                        } else {
                            invoiceListDate.add("");
                        }

                        invoiceListQty.add(ModelForInIDList.get(i).getQuantity());
                        invoiceSpareOrderIdList.add(ModelForInIDList.get(i).getSparesOrder());


                    }

                    AppControl.getInstance().dismissProgressDialog();
                }


                // Order-info entries are added in pairs so SpareOrderIdList and
                // invoiceOrderInvoiceList stay the same length.
                if (invoiceOrderInfoList.size() > 0) {

                    for (int j = 1; j < invoiceOrderInfoList.size(); j++) {
                        SpareOrderIdList.add(invoiceOrderInfoList.get(j).getSparesOrderId());
                        invoiceOrderInvoiceList.add(invoiceOrderInfoList.get(j).getOrderInfo());
                    }

                    AppControl.getInstance().dismissProgressDialog();
                }

                ArrayAdapter<String> countryAdapter_Machine = new ArrayAdapter<String>(SpareComplaintActivity_TMD.this,
                        android.R.layout.simple_spinner_item, invoiceList);
                countryAdapter_Machine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                // Setting the adapter shows the fresh invoice list; the drawing spinner keeps its
                // old list until an invoice is picked.
                spare_InvoiceNumber_spinner.setAdapter(countryAdapter_Machine);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * Loads product categories, called from onCreate; the lists are cleared inside the callback,
     * so old entries stay until the reply arrives.
     */
    public void TMDSpareProductGropSpinner() {

        AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        apiInterface.getcategorymodels(u_token).enqueue(new Callback<List<ProductCategoryResponseItem>>() {
            @Override
            public void onResponse(Call<List<ProductCategoryResponseItem>> call, Response<List<ProductCategoryResponseItem>> response) {

                List<ProductCategoryResponseItem> ModelForCategoryList = response.body();
                if (SpareproductCategoryList.size() > 0) {
                    SpareproductCategoryList.clear();
                }

                if (Spcatelist.size() > 0) {
                    Spcatelist.clear();
                }
                if (SpcategIDlist.size() > 0) {
                    SpcategIDlist.clear();
                }
                // Placeholders go into both spinner lists so position 0 is the prompt in each.
                SpcategIDlist.add("Select Product Category");
                Spcatelist.add("Select Product Category");


                if (ModelForCategoryList.size() > 0) {


                    for (int i = 0; i < ModelForCategoryList.size(); i++) {
                        // Null items are skipped entirely; items without a label are kept in
                        // SpareproductCategoryList but left out of both spinner lists, which keeps
                        // Spcatelist and SpcategIDlist aligned.
                        if (ModelForCategoryList.get(i) != null) {
                            SpareproductCategoryList.add(ModelForCategoryList.get(i));
                            if (ModelForCategoryList.get(i).getLabel() != null) {
                                Spcatelist.add(ModelForCategoryList.get(i).getLabel());
                                SpcategIDlist.add(ModelForCategoryList.get(i).getProductGroupId());
                            }
                        }

                    }

                    AppControl.getInstance().dismissProgressDialog();
                }


                ArrayAdapter<String> countryAdapter_Machine = new ArrayAdapter<String>(SpareComplaintActivity_TMD.this,
                        android.R.layout.simple_spinner_item, Spcatelist);
                countryAdapter_Machine.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spare_ProductGroup_spinner.setAdapter(countryAdapter_Machine);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<ProductCategoryResponseItem>> call, Throwable t) {
                // On failure the category spinner gets no adapter, so the selection chain cannot
                // start.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Sends each listed file as its own multipart request and collects the names the server
     * returns in mfilenameArray, which submit later serializes.
     */
    private void uploadMultipleFiles() {
        if (!mFilePathArray.isEmpty()) {

            // Names from an earlier run are dropped because every file in mFilePathArray is sent
            // again.
            if (!mfilenameArray.isEmpty()) {
                mfilenameArray.clear();
            }
            for (int i = 0; i < mFilePathArray.size(); i++) {
                // Opens the file at its stored absolute path; every file is sent with the MIME
                // type multipart/form-data.
                File file = new File(mFilePathArray.get(i).getFilePath());

                RequestBody requestFile =
                        RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                file
                        );
                // The form field name is "file", and the file's own name goes with it.
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(SpareComplaintActivity_TMD.this);
                ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
                Call<String> call = apiService.uploadMulFile(u_token, body);
                // The calls run concurrently, so names are added in the order responses arrive,
                // which can differ from the order of mFilePathArray.
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        // A null or empty body does not count as an upload, so the button stays
                        // visible for another try.
                        if (response.body() != null && response.body().length() > 0) {
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + response.body());
                            AppControl.getInstance().showAllToast("File uploaded...");
                            // The upload button is hidden once every file of the run has a name.
                            if (mfilenameArray.size() == mFilePathArray.size()) {
                                upload.setVisibility(View.GONE);
                            }
                            AppControl.getInstance().dismissProgressDialog();
                        }
                        AppControl.getInstance().dismissProgressDialog();
                    }
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        Log.d("failure", "message = " + t.getMessage());
                        Log.d("failure", "cause = " + t.getCause());
                        AppControl.getInstance().dismissProgressDialog();
                        AppControl.getInstance().showAllToast("File upload failed, please upload again");
                        // The upload button shows again; names from files that did succeed stay in
                        // mfilenameArray until the next run clears them.
                        upload.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }

    /**
     * Opens a date picker seeded from c and writes the chosen date into the given field as
     * day-month-year without zero padding.
     */
    void _pickDate(EditText date) {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(mcontext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // DatePicker months start at zero, hence month + 1; e.g. day 5 of the
                        // third month arrives as month 2 and is written as 5-3- followed by the
                        // year.
                        date.setText(day + "-" + (month + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Handles both attachment sources; each one ends with an entry in mFilePathArray and a
        // rebuilt list view.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {

                    // FileUtils turns the content Uri into a filesystem path; the path is stored
                    // rather than the Uri because the upload opens a File.
                    String FilePath = FileUtils.getRealPathFromURI_API19(this, data.getData());
                    paths(FilePath);
                    System.out.println("file path: " + FilePath);
                    File imgFile = new File(FilePath);
                    // Parsing the path as a Uri gives its last path segment, the bare file name,
                    // e.g. /a/b/report.pdf gives report.pdf.
                    Uri myUri = Uri.parse(imgFile.toString());
                    String fileName = myUri.getLastPathSegment();
                    mFilePathArray.add(new FilePathModel(fileName, FilePath, myUri));
                    setUpRecyclerView();
                    // Shown because the newly added file has not been uploaded yet.
                    upload.setVisibility(View.VISIBLE);
                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // imageFilePath was set by createImageFile before the camera started; the
                    // full-size photo there is decoded, shrunk and saved as a separate copy, and
                    // only that copy is listed.
                    paths(imageFilePath);
                    File imgFile1 = new File(imageFilePath);
                    Uri myUri = Uri.parse(imgFile1.toString());
                    String fileName = myUri.getLastPathSegment();
                    System.out.println("cam path: " + imageFilePath);
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        saveScaledMachineSNoPhotoToFile(bitmap, fileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes results by request code: the file code opens the picker on a grant, the camera
        // code breaks out to the camera check below, and any other code, such as 1234, returns
        // without action.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                    return;
                }
                break;
            case REQUEST_CODE_CAMERA:
                break;
            default:
                return;
        }
        // Reached only for REQUEST_CODE_CAMERA; only the first result is checked, which is CAMERA
        // in CAM_PERMISSIONS.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    /**
     * Builds a new adapter over the same mFilePathArray each time, so the view always lists every
     * file added so far.
     */
    private void setUpRecyclerView() {
        if (mFilePathArray.size() != 0) {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
            multipleFilesAdapter = new MultipleFilesAdapter(mFilePathArray);
            recyclerview_attach.setLayoutManager(mLayoutManager);
            recyclerview_attach.setAdapter(multipleFilesAdapter);
        } else {
            System.out.println("SiZe 0");
        }
    }

    /**
     * Records the path in arryListD and copies the whole list into strFileArray; the log shows the
     * running count.
     */
    private void paths(String uristring) {
        arryListD.add(uristring);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Shrinks a photo to at most 1024 pixels on a side, compresses it as JPEG at quality 40,
     * writes it to the external storage root and lists that file for upload.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bmp, String fileName) throws IOException {


        int width = bmp.getWidth();
        int height = bmp.getHeight();
        // Aspect ratios in both directions; e.g. 4000x3000 gives xScale 1.333 and yScale 0.75.
        double xScale = width * 1.0 / height;
        double yScale = height * 1.0 / width;
        int maxWidth = 1024;
        int maxHeight = 1024;

        Bitmap scaledBitmap = getScaledBitmap(bmp, width, height, xScale, yScale, maxWidth, maxHeight);

        //COMPRESSING THE BITMAP
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

        // fileName already ends in .jpg from createTempFile, so the saved name ends in .jpg.jpg,
        // e.g. IMG_x_1.jpg is written as IMG_x_1.jpg.jpg.
        File f = new File(Environment.getExternalStorageDirectory() + File.separator + fileName + ".jpg");
        String FilePath = Environment.getExternalStorageDirectory() + File.separator + fileName + ".jpg";
        Uri myUri = Uri.parse(new File(FilePath).toString());

        // createNewFile returns false when the file already exists, and FileOutputStream then
        // overwrites it anyway.
        f.createNewFile();

        FileOutputStream fo = new FileOutputStream(f);
        fo.write(bytes.toByteArray());
        fo.close();
        String filename = myUri.getLastPathSegment();
        // The compressed copy, not the camera original, is what gets uploaded.
        mFilePathArray.add(new FilePathModel(filename, FilePath, myUri));
        setUpRecyclerView();
    }


    /**
     * Returns the bitmap untouched when neither side exceeds 1024; both limits are 1024, so the
     * crossed comparisons give the same test. Wider-than-tall images take the width path and all
     * others the height path.
     */
    private static Bitmap getScaledBitmap(Bitmap bmp, int bmpWidth, int bmpHeight, double xScale, double yScale, int maxWidth, int maxHeight) {
        if (bmpWidth > maxHeight || bmpHeight > maxWidth) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", bmpWidth, bmpHeight));

            if (bmpWidth > bmpHeight) {
                // Passes the height as the bound; e.g. 4000x3000 gives min(1024, 3000*0.75=2250) =
                // 1024 wide and 1024*0.75 = 768 high.
                bmp = scaleDeminsFromWidth(bmp, maxHeight, bmpHeight, yScale);
            } else {
                // E.g. 3000x4000 gives min(1024, 4000*0.55=2200) = 1024 high and 1024*0.75 = 768
                // wide.
                bmp = scaleDeminsFromHeight(bmp, maxWidth, bmpHeight, xScale);
            }

            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bmp.getWidth(), bmp.getHeight()));
        }
        return bmp;
    }

    /**
     * Sets the height first, capped at 1024 and at 55% of the bound passed in, then derives the
     * width from the aspect ratio so the proportions hold.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap realImage, int maxWidth, int boundBoxHeight, double xScale) {

        double factor = 0.55;
        int finalHeight = (int) Math.min(maxWidth, boundBoxHeight * factor);
        int finalWidth = (int) (finalHeight * xScale);
        return Bitmap.createScaledBitmap(realImage, finalWidth, finalHeight, true);

    }

    /**
     * Sets the width first, capped at 1024 and at 75% of the bound passed in, then derives the
     * height; e.g. 2000x1000 gives min(1024, 750) = 750 wide and 750*0.5 = 375 high.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap realImage, int maxHeight, int boundBoxWidth, double yScale) {

        double factor = 0.75;
        int finalWidth = (int) Math.min(maxHeight, boundBoxWidth * factor);
        int finalHeight = (int) (finalWidth * yScale);
        return Bitmap.createScaledBitmap(realImage, finalWidth, finalHeight, true);

    }

    /**
     * On API 26 and later it asks for all of CAM_PERMISSIONS every time; below that only storage
     * is checked, and the camera opens at once if storage is already granted.
     */
    private void requestPermissionCamera() {
        int hasCameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Activity.requestPermissions exists only from API 23, so it is called only inside
            // this API 26 check.
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else {
            if (hasCameraPermission != PackageManager.PERMISSION_GRANTED) {
                // The result of this request comes back with code 1234, for which
                // onRequestPermissionsResult returns without action.
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                        1234);
            } else {
                openCamera();
            }
        }
    }

    private void selectImage() {
        // Choices are matched by label text, so the strings in options and in the comparisons
        // below must stay identical; item indexes this array.
        final CharSequence[] options = {"Choose from Files", "Cancel"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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

    private void requestPermissionFiles() {
        // On API 26 and later the picker opens from the permission callback after a grant; older
        // versions open it directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    //Open File Picker
    public void openFile() {
        Intent intent;
        // On API 26 and later, devices whose manufacturer matches this check use that maker's file
        // manager pick action; all others use ACTION_GET_CONTENT with any MIME type, limited to
        // openable content. Either way the result returns under PICKFILE_RESULT_CODE.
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

    private File createImageFile() throws IOException {
        // The timestamp prefix plus the random part createTempFile adds gives names like
        // IMG_<yyyyMMdd_HHmmss>_<digits>.jpg in the app's own Pictures directory.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        // Saved so onActivityResult can find the photo; the camera's result intent carries no
        // path.
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    public void openCamera() {
        // Launches the camera to write a full-size photo into a new temp file shared through
        // FileProvider.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority must match a FileProvider declared in the manifest as the package
                // name plus ".provider", or getUriForFile throws.
                Uri photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                // With EXTRA_OUTPUT the camera writes into the file, and onActivityResult reads it
                // back through imageFilePath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's Up arrow, enabled in onCreate, just closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
