/*
 * Collects a spare-part service request from the user and posts it to the server as one
 * submission. Spinner contents come from asynchronous Retrofit calls, and choosing a parent value
 * starts the child fetch: a machine model loads the serial (bed) numbers, a serial loads the
 * warranty type, and an invoice loads the drawing numbers. The chosen complaint type decides which
 * entry fields are visible, and most selection changes clear the pending line items in
 * mSpareArrayList and blank the entry fields. Attached files have to be uploaded before
 * submitting, because the submit sends the file names the upload replies returned, not local
 * paths. When the reply carries a reference number, a modal dialog posts a notification and then
 * replaces this screen with Main2Activity.
 */
package com.raldalor.MTD;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Adapter.RecyclerTouchListener;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.CustomAutoCompleteView;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.Category;
import com.raldalor.viewmodel.FIlterBedNoModel.FilterBedNoResponseItem;
import com.raldalor.viewmodel.InvoiceRcylvModel;
import com.raldalor.viewmodel.SpareOrderID.SpareOrderdrawingNoResponseItem;
import com.raldalor.viewmodel.SpareQuoteEnquiryNo;
import com.raldalor.viewmodel.SpareQuoteNumberPL;
import com.raldalor.viewmodel.invoice.InvoiceDataItem;
import com.raldalor.viewmodel.invoice.InvoiceResponse;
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
 * Every view gets its own anonymous listener in onCreate. The interface methods implemented here
 * at class level have empty bodies, so putting behaviour in them changes nothing unless a view is
 * registered with this activity as its listener.
 */
public class SpareComplaintActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener, View.OnClickListener {

    /**
     * Each request code does double duty. REQUEST_CODE_CAMERA (2) tags both the camera permission
     * request and the capture result, and PICKFILE_RESULT_CODE (1) tags both the storage
     * permission request and the file picker result. onRequestPermissionsResult and
     * onActivityResult both switch on these values, so changing one value changes both flows at
     * once.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final String TAG = "TAG";
    private static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Static so that the static nested TempAdapter can reach it from its delete button. It is
     * created only in the add-button handler, right after an item has been appended, so a
     * non-empty mSpareArrayList means it exists. That is why every clearing block checks the list
     * size before calling notifyDataSetChanged on it.
     */
    static TempAdapter tempAdapter;
    Button bt_add;
    RecyclerView dbRecyclerView, tempRecyclerView, recyclerview_attach;
    EditText spareProbSummary, Item_Description, invoicedQtyEditText, dcNoEdittext, return_quantityEditetxt,
            transporter_NameEditText, receivedQtyEdittext, docketNo_LRNoEditText, docketNo_LRNoEdittext, docket_dateEditText,
            spare_others;
    LinearLayout invoiceNumberLinearlayout, invoiceDateLinearlayout, drawingNolinearlayout, itemDesLinearlayout,
            invoiceqtyLinearlayout, docketNoLinearlayout, dcNoLinearlayout, returnQtyLinearlayout, transporterNameLinearlayout,
            docketdateLinearlayout, receivedQTYLinearlayout, enquiryNoLinearlayout, quoteNoLinearlayout, enq_others_layout,
            prob_summary_layout;
    SearchableSpinner spareDrawingNo, spareMachineModelNo, spareMachineSerialNo, spareComplaintTyper, spareQuoteNo,
            spareEnquiryNo, spareInvoiceNo;
    CustomAutoCompleteView spare_invoice_number;
    ArrayAdapter adapterPart;
    String srno = "", customer_code = "";
    String item[] = {"Please search..."};
    /**
     * Requested together, only on Android O and later, by requestPermissionCamera; the reply
     * arrives under REQUEST_CODE_CAMERA.
     */
    String[] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ImageView spareattachmentFile;
    TextView spareinvoiceDate;
    LinearLayout submit, upload;
    /**
     * Shared state read by the submit call. sparemachinemodel and bedno must both be non-empty
     * before SpareSubmitSRMachine runs, invoiceNo and invoiceID are written by the invoice spinner
     * and the autocomplete field, and drwNo, spareId and sparedesc hold the last drawing-number
     * pick.
     */
    String u_token = "", sparemachinemodel = "", bedno = "", invoiceNo = "", drwNo = "", spareId = "", sparedesc = "",
            invoiceID = "", complaintDataJson = "";
    /**
     * strFileArray is rebuilt from arryListD by paths() each time a picked file or a photo
     * arrives, so after each such call it holds the same paths in the same order.
     */
    String strFileArray[];
    private String imageFilePath = "";
    ArrayList<String> arryListD = new ArrayList<>();
    /**
     * mFilePathArray queues local files waiting for upload and backs the attachment list.
     * mfilenameArray collects the name returned by each successful upload and is what the submit
     * sends. The upload button hides once both lists reach the same size.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    ArrayList<String> mfilenameArray = new ArrayList<>();
    /**
     * comments, type, quoteNo, enquiryNo, spareComplaintType and machinecatagory are passed
     * straight to the submit call. quoteNo and enquiryNo keep their last picked value across
     * complaint-type changes, since nothing here resets them.
     */
    String machinecatagory = "", comments = "", type = "", invoice_id = "", invoiceNumber = "", complaintData = "",
            quoteNo = "", enquiryNo = "", spareComplaintType = "", machineComplaintcatagory = "";
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * Captured once when the activity object is constructed, so every date dialog opened by
     * _pickDate starts at that moment's date rather than at the time the dialog opens.
     */
    final Calendar c = Calendar.getInstance();
    int mYear, mMonth, mDay;
    /**
     * invoiceList, invoiceID_list and invoiceListDate are filled in step, each starting with one
     * header entry, so one spinner position selects the name, id and date of the same invoice.
     */
    ArrayList<String> invoiceList = new ArrayList<String>();
    ArrayList<String> invoiceID_list = new ArrayList<String>();
    ArrayList<String> DrawingNoList = new ArrayList<String>();
    ArrayList<String> SpareDrawingNoList = new ArrayList<String>();
    ArrayList<String> SpareMasterIDList = new ArrayList<String>();
    ArrayList<String> invoiceListDate = new ArrayList<String>();
    ArrayList<String> DrwNoDescList = new ArrayList<String>();
    ArrayList<String> SpareEnquiryNoList = new ArrayList<String>();
    ArrayList<String> SpareQuoteNoList = new ArrayList<String>();
    ArrayList<String> sparegetMachineModellist = new ArrayList<String>();
    ArrayList<String> sparemachineSerialNolist = new ArrayList<String>();
    ArrayList<String> complaintDataGsonlist = new ArrayList<String>();
    String spinvoiceQty = "", spTransporterName = "";
    /**
     * Pending line items, shown by TempAdapter and serialized to JSON at submit. The adapter holds
     * this same list object, so removals made through the adapter change what gets submitted.
     */
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();
    Context mcontext = this;
    ArrayList<String> McSiNolist = new ArrayList<String>();
    ArrayList<Category> MachinemodelList = new ArrayList<Category>();
    ArrayList<String> McModelList = new ArrayList<String>();
    ArrayList<FilterBedNoResponseItem> FilteredMcSiNolist = new ArrayList<FilterBedNoResponseItem>();
    /**
     * Buffers for one line item. spDrawingNo is set by the drawing-number spinner's listener; the
     * others are read from the entry fields when the add button is pressed.
     */
    String spDrawingNo = "", spItemdesc = "", spInvoicedQty = "", spDocketNoLRNo = "", spDCNo = "", spReturnQuantity = "",
            spTrpName = "", spDocketDate = "", spReceivedQty = "";

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Every view id looked up below must exist in this layout; a missing one leaves its field
        // null and the first listener or visibility call on it throws.
        setContentView(R.layout.activity_spare_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.Spare_Creation));
        }
        drawingNolinearlayout = findViewById(R.id.drawing_linearlayout);
        itemDesLinearlayout = findViewById(R.id.itemDescription_linearlayout);
        invoiceqtyLinearlayout = findViewById(R.id.invoicedQty_linearlayout);
        docketNoLinearlayout = findViewById(R.id.docketNoLRNo_linearlayout);
        dcNoLinearlayout = findViewById(R.id.dCNo_linearlayout);
        returnQtyLinearlayout = findViewById(R.id.returnquantity_linearlayout);
        transporterNameLinearlayout = findViewById(R.id.transporterName_linearlayout);
        docketdateLinearlayout = findViewById(R.id.docketdate_linearlayout);
        receivedQTYLinearlayout = findViewById(R.id.receivedQty_linearlayout);
        enquiryNoLinearlayout = findViewById(R.id.enquiryNo_linearlayout);
        quoteNoLinearlayout = findViewById(R.id.quoteNo_linearlayout);
        invoiceNumberLinearlayout = findViewById(R.id.invoiceno_linearlayout);
        invoiceDateLinearlayout = findViewById(R.id.invoicedate_linearlayout);
        enq_others_layout = findViewById(R.id.enq_others_layout);
        prob_summary_layout = findViewById(R.id.prob_summary_layout);

        spareMachineSerialNo = findViewById(R.id.spare_machine_no);
        spareMachineModelNo = findViewById(R.id.spare_machine_model);
        spareComplaintTyper = findViewById(R.id.spare_complaint_typer);
        spareInvoiceNo = findViewById(R.id.spare_invoice_number_1);
        spare_invoice_number = findViewById(R.id.spare_invoice_number);
        spareinvoiceDate = findViewById(R.id.spare_invoice_date);
        spareProbSummary = findViewById(R.id.spare_prob_summary);
        spareattachmentFile = findViewById(R.id.spare_attachment_file);

        upload = findViewById(R.id.upload);
        recyclerview_attach = findViewById(R.id.spare_recyclerview_attach);
        submit = findViewById(R.id.spare_submit);
        spareDrawingNo = findViewById(R.id.spare_drawing_number);
        spareQuoteNo = findViewById(R.id.spare_quoteNo);
        spareEnquiryNo = findViewById(R.id.spare_enquiryNo);
        Item_Description = findViewById(R.id.Item_Description);
        bt_add = findViewById(R.id.bt_add);
        invoicedQtyEditText = findViewById(R.id.invoicedQty);
        receivedQtyEdittext = findViewById(R.id.receivedQty);
        return_quantityEditetxt = findViewById(R.id.return_quantity);
        dcNoEdittext = findViewById(R.id.dcNo);
        docketNo_LRNoEditText = findViewById(R.id.docketNo_LRNo);

        transporter_NameEditText = findViewById(R.id.transporter_Name);
        dbRecyclerView = findViewById(R.id.db_recycle_view);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        docket_dateEditText = findViewById(R.id.docket_dateEditText);
        spare_others = findViewById(R.id.spare_others);

        // Both values are read from preferences saved elsewhere. The token goes with every API
        // call made here, and customer_code forms the notification topic in sendToTopic.
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");

        // Index 0 is a placeholder that the type listener ignores. The other strings are matched
        // literally, by the type listener and by the submit handler, so renaming one means
        // changing every equals check that uses it.
        final String cmpTypeArray[] = {"Select Type", "Supply Discrepancy",
                "Non Receipt of Quote", "Non Receipt of PL Related",
                "Non Receipt of Material", "Others"};

        spareComplaintTyper = findViewById(R.id.spare_complaint_typer);
        final ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, cmpTypeArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spareComplaintTyper.setAdapter(adapter);

        // Starts the asynchronous invoice fetch. Its reply fills both the invoice spinner and the
        // autocomplete field, which offer no suggestions until then.
        SpareInvoicelNumber();
        spare_invoice_number.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View arg1, int arg2, long arg3) {
                Log.d("text", spare_invoice_number.getText().toString());
                // The clicked invoice number is looked up in invoiceList, the list this field's
                // adapter is built on, and its index there is used in invoiceID_list, which lines
                // up with invoiceList.
                invoiceNo = ((String) parent.getItemAtPosition(arg2));
                invoiceID = (invoiceID_list.get(invoiceList.indexOf(invoiceNo)));
            }
        });

        // Checks run in a fixed order: text length, then the invoice for the types that need one,
        // then model and bed number. Only passing all of them starts the network submit, and each
        // failed check shows one toast and stops.
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Fixed request type sent with every spare submission from this screen.
                type = "SRSpare";

                // The Others type swaps the summary box for the spare_others box, so the text is
                // taken from whichever of the two the type listener made visible.
                if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Others")) {
                    comments = spare_others.getText().toString();
                } else {
                    comments = spareProbSummary.getText().toString();
                }
                // The autocomplete text is read on every press and replaces any invoiceNo set by
                // the invoice spinner, while invoiceID keeps whatever the last list pick stored.
                invoiceNo = spare_invoice_number.getText().toString();

                // Inclusive limit: a 250-character text passes, 251 characters are refused before
                // any other check runs.
                if (comments.length() <= 250) {
                    // Only these two types demand an invoice on top of the model and bed number.
                    // Every other type, the Select Type placeholder included, needs just the model
                    // and bed number.
                    if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Supply Discrepancy") ||
                            spareComplaintTyper.getSelectedItem().toString().trim().equals("Non Receipt of Material")) {

                        if (invoiceNo.length() > 0) {
                            // Both values start empty and are set only by real spinner picks.
                            // Picking a new model clears bedno, so a serial has to be picked again
                            // after every model change before this passes.
                            if (sparemachinemodel.length() > 0 && bedno.length() > 0) {
                                SpareSubmitSRMachine();
                            } else {
                                AppControl.getInstance().showAllToast("Machine Model & Bed No is Mandatory");
                            }
                        } else {
                            AppControl.getInstance().showAllToast("Invoice No is Mandatory");
                        }
                    } else {
                        if (sparemachinemodel.length() > 0 && bedno.length() > 0) {
                            SpareSubmitSRMachine();
                        } else {
                            AppControl.getInstance().showAllToast("Machine Model & Bed No is Mandatory");
                        }
                    }
                } else {
                    AppControl.getInstance().showAllToast("Problem summary should be less than 250 characters..");
                }
            }
        });

        transporter_NameEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Adds one line item from the entry fields. Only the description and invoiced quantity are
        // required; every other field may be empty and is stored as the empty string. Example:
        // description "Seal" with quantity "2" and nothing else gives an item whose docket, DC,
        // transporter, date and received values are all empty.
        bt_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                spItemdesc = Item_Description.getText().toString();
                spInvoicedQty = invoicedQtyEditText.getText().toString();
                spDocketNoLRNo = docketNo_LRNoEditText.getText().toString();
                spDCNo = dcNoEdittext.getText().toString();
                spReturnQuantity = return_quantityEditetxt.getText().toString();
                spTrpName = transporter_NameEditText.getText().toString();
                spDocketDate = docket_dateEditText.getText().toString();
                spReceivedQty = receivedQtyEdittext.getText().toString();

                // A rejected item still falls through to the list refresh and the field reset
                // below, so the values typed in are cleared after the toast.
                if (!spItemdesc.isEmpty() && !spInvoicedQty.isEmpty()) {
                    mSpareArrayList.add(new InvoiceRcylvModel(spDrawingNo, spItemdesc, spInvoicedQty,
                            spDocketNoLRNo, spDCNo, spReturnQuantity, spTrpName, spDocketDate, spReceivedQty));

                } else {
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }

                // The list is a field initialised at construction, so the null test never fails.
                // When it holds items, a fresh TempAdapter over the same list object is bound on
                // every press.
                if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                    tempRecyclerView.setVisibility(View.VISIBLE);
                    tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareComplaintActivity.this));
                    tempAdapter = new TempAdapter(mSpareArrayList, mcontext);
                    tempRecyclerView.setAdapter(tempAdapter);
                } else {
                    tempRecyclerView.setVisibility(View.GONE);
                }
                Item_Description.setText("");
                invoicedQtyEditText.setText("");
                docketNo_LRNoEditText.setText("");
                dcNoEdittext.setText("");
                return_quantityEditetxt.setText("");
                transporter_NameEditText.setText("");
                docket_dateEditText.setText("");
                receivedQtyEdittext.setText("");
                // Sending the drawing spinner back to its header lets its listener set spDrawingNo
                // to empty when the selection changes, so the next item does not carry the
                // previous drawing number.
                spareDrawingNo.setSelection(0);
            }
        });

        // A long press asks before removing an item. RecyclerTouchListener reports the touched
        // adapter position, which indexes mSpareArrayList directly because the adapter shows that
        // list.
        tempRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, tempRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onLongClick(View view, int position) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(SpareComplaintActivity.this, R.style.AlertDialogCustom);
                builder.setTitle("Confirm to remove ?");
                // The message names the drawing number when present, otherwise the description; an
                // item with neither gets a dialog showing only the title.
                if (mSpareArrayList.get(position).getSpDrawingNo() != null && mSpareArrayList.get(position).getSpDrawingNo().length() > 0) {
                    builder.setMessage("The Drawing No" + mSpareArrayList.get(position).getSpDrawingNo() + " will be removed!");
                } else if (mSpareArrayList.get(position).getSpItemdesc() != null && mSpareArrayList.get(position).getSpItemdesc().length() > 0) {
                    builder.setMessage("The part description " + mSpareArrayList.get(position).getSpItemdesc() + " will be removed!");
                }

                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Removing at the long-pressed position and refreshing the shared adapter
                        // keeps the rows shown and the list submitted identical.
                        mSpareArrayList.remove(position);
                        tempAdapter.notifyDataSetChanged();
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }

            @Override
            public void onClick(View view, int position) {

            }
        }));

        // Each real type clears pending items, blanks the entry fields, resets the drawing spinner
        // and sets which field groups are shown. The placeholder at index 0 changes nothing except
        // the text colour.
        spareComplaintTyper.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                String item = (String) parent.getItemAtPosition(position);

                if (!spareComplaintTyper.getSelectedItem().toString().trim().equals("Select Type")) {
                    // Stored for the submit. Hiding the Others box and showing the summary here
                    // are undone only by the Others branch below.
                    spareComplaintType = item;
                    enq_others_layout.setVisibility(View.GONE);
                    prob_summary_layout.setVisibility(View.VISIBLE);
                    // None of the branches below touch the received-quantity field, so it is
                    // cleared here once for every real type.
                    receivedQtyEdittext.setText("");
                    // Supply Discrepancy shows description, invoiced and received quantities and
                    // the invoice number, and hides the docket, DC, transporter and date groups.
                    // The return-quantity group keeps whatever visibility an earlier type left it
                    // with.
                    if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Supply Discrepancy")) {

                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.VISIBLE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);

                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Wrong Supply")) {

                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.VISIBLE);
                        docketNoLinearlayout.setVisibility(View.VISIBLE);
                        dcNoLinearlayout.setVisibility(View.VISIBLE);
                        transporterNameLinearlayout.setVisibility(View.VISIBLE);
                        docketdateLinearlayout.setVisibility(View.VISIBLE);
                        returnQtyLinearlayout.setVisibility(View.VISIBLE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);


                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Engineering Discrepancy")) {

                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.VISIBLE);
                        docketNoLinearlayout.setVisibility(View.VISIBLE);
                        dcNoLinearlayout.setVisibility(View.VISIBLE);
                        transporterNameLinearlayout.setVisibility(View.VISIBLE);
                        docketdateLinearlayout.setVisibility(View.VISIBLE);
                        returnQtyLinearlayout.setVisibility(View.VISIBLE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);


                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Catalouge Discrepancy")) {
                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.VISIBLE);
                        docketNoLinearlayout.setVisibility(View.VISIBLE);
                        dcNoLinearlayout.setVisibility(View.VISIBLE);
                        transporterNameLinearlayout.setVisibility(View.VISIBLE);
                        docketdateLinearlayout.setVisibility(View.VISIBLE);
                        returnQtyLinearlayout.setVisibility(View.VISIBLE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);
                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Transit Damage")) {
                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.VISIBLE);
                        docketNoLinearlayout.setVisibility(View.VISIBLE);
                        dcNoLinearlayout.setVisibility(View.VISIBLE);
                        transporterNameLinearlayout.setVisibility(View.VISIBLE);
                        docketdateLinearlayout.setVisibility(View.VISIBLE);
                        returnQtyLinearlayout.setVisibility(View.VISIBLE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);
                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Non Receipt of Quote")) {
                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.GONE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.GONE);
                        invoiceqtyLinearlayout.setVisibility(View.GONE);
                        receivedQTYLinearlayout.setVisibility(View.GONE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        returnQtyLinearlayout.setVisibility(View.GONE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.VISIBLE);

                        SparegetSrNoEnquiryNo();
                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Non Receipt of PL Related")) {
                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }

                        bt_add.setVisibility(View.GONE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.GONE);
                        invoiceqtyLinearlayout.setVisibility(View.GONE);
                        receivedQTYLinearlayout.setVisibility(View.GONE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        returnQtyLinearlayout.setVisibility(View.GONE);
                        quoteNoLinearlayout.setVisibility(View.VISIBLE);
                        invoiceNumberLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);

                        SparegetQuoteNoPLRelated();
                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Non Receipt of Material")) {
                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }

                        bt_add.setVisibility(View.VISIBLE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.VISIBLE);
                        invoiceqtyLinearlayout.setVisibility(View.VISIBLE);
                        receivedQTYLinearlayout.setVisibility(View.GONE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        returnQtyLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);

                    } else if (spareComplaintTyper.getSelectedItem().toString().trim().equals("Others")) {

                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }

                        bt_add.setVisibility(View.GONE);
                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.GONE);
                        invoiceqtyLinearlayout.setVisibility(View.GONE);
                        receivedQTYLinearlayout.setVisibility(View.GONE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        returnQtyLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.GONE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                        enq_others_layout.setVisibility(View.VISIBLE);
                        prob_summary_layout.setVisibility(View.GONE);

                    } else {

                        if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                            mSpareArrayList.clear();
                            tempAdapter.notifyDataSetChanged();
                        }
                        bt_add.setVisibility(View.GONE);

                        Item_Description.setText("");
                        invoicedQtyEditText.setText("");
                        docketNo_LRNoEditText.setText("");
                        dcNoEdittext.setText("");
                        return_quantityEditetxt.setText("");
                        transporter_NameEditText.setText("");
                        docket_dateEditText.setText("");
                        spareDrawingNo.setSelection(0);
                        itemDesLinearlayout.setVisibility(View.GONE);
                        invoiceqtyLinearlayout.setVisibility(View.GONE);
                        receivedQTYLinearlayout.setVisibility(View.GONE);
                        docketNoLinearlayout.setVisibility(View.GONE);
                        dcNoLinearlayout.setVisibility(View.GONE);
                        transporterNameLinearlayout.setVisibility(View.GONE);
                        docketdateLinearlayout.setVisibility(View.GONE);
                        returnQtyLinearlayout.setVisibility(View.GONE);
                        quoteNoLinearlayout.setVisibility(View.GONE);
                        invoiceNumberLinearlayout.setVisibility(View.VISIBLE);
                        enquiryNoLinearlayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Loads the model list; the serial spinner stays unfilled until a model is picked.
        SpareMachineModelNumber();
        spareMachineModelNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                String mList = (String) parent.getItemAtPosition(position);
                // A real model pick resets bedno and machinecatagory, so neither an earlier serial
                // nor its warranty type can be submitted with the new model. It then loads the
                // serials for this model and drops pending items. The field reset below runs even
                // when the placeholder is picked.
                if (!mList.equalsIgnoreCase("Select Machine Model No")) {
                    sparemachinemodel = mList;
                    bedno = "";
                    machinecatagory = "";
                    SpareComplaintFiltercatalogBedNo();
                    if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                        mSpareArrayList.clear();
                        tempAdapter.notifyDataSetChanged();
                    }
                }
                Item_Description.setText("");
                invoicedQtyEditText.setText("");
                docketNo_LRNoEditText.setText("");
                dcNoEdittext.setText("");
                return_quantityEditetxt.setText("");
                transporter_NameEditText.setText("");
                docket_dateEditText.setText("");
                receivedQtyEdittext.setText("");
                spareDrawingNo.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spareEnquiryNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);

                String mList = (String) parent.getItemAtPosition(position);
                // Picking the placeholder leaves enquiryNo at its previous value rather than
                // clearing it.
                if (!mList.equalsIgnoreCase("Select Enquiry No")) {
                    enquiryNo = mList;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spareQuoteNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);

                String mList = (String) parent.getItemAtPosition(position);
                // As with the enquiry number, picking the placeholder keeps the previous quoteNo.
                if (!mList.equalsIgnoreCase("Select Quote No")) {
                    quoteNo = mList;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        docket_dateEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the docket date field through a date dialog; the text is whatever
                // _pickDate formats.
                _pickDate(docket_dateEditText);

            }


        });
        spareMachineSerialNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                String mList = (String) parent.getItemAtPosition(position);
                // A real serial pick drops pending items, blanks the entry fields and asks the
                // server for the warranty type of this model and serial pair, which lands in
                // machinecatagory later.
                if (!mList.equalsIgnoreCase("Select Machine SI No")) {
                    bedno = mList;
                    if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                        mSpareArrayList.clear();
                        tempAdapter.notifyDataSetChanged();
                    }

                    Item_Description.setText("");
                    invoicedQtyEditText.setText("");
                    docketNo_LRNoEditText.setText("");
                    dcNoEdittext.setText("");
                    return_quantityEditetxt.setText("");
                    transporter_NameEditText.setText("");
                    docket_dateEditText.setText("");
                    receivedQtyEdittext.setText("");
                    spareDrawingNo.setSelection(0);
                    GetWarrantyType();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spareInvoiceNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                String mList = (String) parent.getItemAtPosition(position);
                // The spinner position indexes invoiceID_list and invoiceListDate because all
                // three lists are filled in step with one header each. The drawing numbers are
                // then reloaded and pending items dropped.
                if (!mList.equalsIgnoreCase("Select Invoice Number")) {
                    invoiceNo = (String) parent.getItemAtPosition(position);
                    invoiceID = invoiceID_list.get(position);
                    spareinvoiceDate.setText(invoiceListDate.get(position).toString());
                    // Starts the drawing-number reload. Its four lists are cleared at once and
                    // refilled only when the reply lands, so the drawing spinner must not be read
                    // until then.
                    SpareOrderDrawingNo();
                    if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                        mSpareArrayList.clear();
                        tempAdapter.notifyDataSetChanged();
                    }


                    Item_Description.setText("");
                    invoicedQtyEditText.setText("");
                    docketNo_LRNoEditText.setText("");
                    dcNoEdittext.setText("");
                    return_quantityEditetxt.setText("");
                    transporter_NameEditText.setText("");
                    docket_dateEditText.setText("");
                    receivedQtyEdittext.setText("");
                    spareDrawingNo.setSelection(0);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spareDrawingNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                drwNo = (String) parent.getItemAtPosition(position);
                // DrawingNoList, SpareMasterIDList and DrwNoDescList are filled in step with the
                // spinner's SpareDrawingNoList. Each one starts with a single header entry, so the
                // spinner position indexes all of them. The header is no drawing number.
                spDrawingNo = position > 0 ? DrawingNoList.get(position).toString() : "";
                if (!drwNo.equalsIgnoreCase("Select Drawing No")) {
                    // Position 0 is excluded by the check above. For real picks, spareId and the
                    // description come from the same index, and the description pre-fills the item
                    // field so it can be edited before adding.
                    spareId = SpareMasterIDList.get(position).toString();
                    sparedesc = DrwNoDescList.get(position).toString();
                    Item_Description.setText(sparedesc);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        invoicedQtyEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent when no file is queued; otherwise every queued file is uploaded
                // again, including ones already sent.
                if (mFilePathArray.size() > 0) {
                    SpareuploadMultipleFiles();
                }
            }
        });
        spareattachmentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The upload button is shown as soon as the chooser opens, before any file has
                // been picked.
                selectImage();
                upload.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Opens a date dialog at the date held in c and writes the chosen day into the given field.
     */
    void _pickDate(final EditText editText) {
        mYear = c.get(Calendar.YEAR); // current year
        mMonth = c.get(Calendar.MONTH); // current month
        mDay = c.get(Calendar.DAY_OF_MONTH); // current day
        // date picker dialog
        new DatePickerDialog(mcontext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so one is added, and there is no zero
                        // padding: day 5 with month index 2 becomes "5-3-" followed by the year.
                        editText.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }, mYear, mMonth, mDay).show();
    }

    /**
     * Loads the serial (bed) numbers for the current sparemachinemodel. The reply's items go to
     * FilteredMcSiNolist and their values, after one header, to McSiNolist, which backs the serial
     * spinner; a null or empty body leaves only the header. The progress dialog is dismissed on
     * every outcome.
     */
    private void SpareComplaintFiltercatalogBedNo() {
        spareMachineSerialNo = findViewById(R.id.spare_machine_no);
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<List<FilterBedNoResponseItem>> call = service.getSpcomaplaintfiltercatalog(u_token, sparemachinemodel);
        call.enqueue(new Callback<List<FilterBedNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<FilterBedNoResponseItem>> call, Response<List<FilterBedNoResponseItem>> response) {
                List<FilterBedNoResponseItem> mList = response.body();
                // Both lists are cleared before refilling, so repeated model picks do not stack
                // entries.
                if (FilteredMcSiNolist.size() > 0) {
                    FilteredMcSiNolist.clear();
                }
                if (McSiNolist.size() > 0) {
                    McSiNolist.clear();
                }

                McSiNolist.add("Select Machine SI No");
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        FilteredMcSiNolist.add(mList.get(i));
                        McSiNolist.add(mList.get(i).getValue());
                    }

                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();

                // A new adapter is set on each reply, putting the spinner back on its header; the
                // serial listener ignores the header, so bedno stays empty until a real pick.
                ArrayAdapter adapter1 = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, McSiNolist);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareMachineSerialNo.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<List<FilterBedNoResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the machine models into McModelList after one header. MachinemodelList keeps the full
     * Category items in the same order, offset by one because it has no header.
     */
    public void SpareMachineModelNumber() {
        spareMachineModelNo = findViewById(R.id.spare_machine_model);
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<List<Category>> call = service.getSpcompaintCategory(u_token);
        call.enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                List<Category> mList = response.body();
                if (MachinemodelList.size() > 0) {
                    MachinemodelList.clear();
                }
                if (McModelList.size() > 0) {
                    McModelList.clear();
                }

                McModelList.add("Select Machine Model No");
                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        MachinemodelList.add(mList.get(i));
                        McModelList.add(mList.get(i).getValue());
                    }

                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
                ArrayAdapter adapter1 = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, McModelList);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareMachineModelNo.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Loads the invoices for the token. The name and date lists are cleared first; the reply adds
     * one header to each of the three lists and then one entry per invoice, so a spinner position
     * selects the matching id and date.
     */
    public void SpareInvoicelNumber() {
        if (invoiceList.size() > 0) {
            invoiceList.clear();
        }
        if (invoiceListDate.size() > 0) {
            invoiceListDate.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<InvoiceResponse> call = service.getinvoiceNumbermodels(u_token);
        call.enqueue(new Callback<InvoiceResponse>() {
            @Override
            public void onResponse(Call<InvoiceResponse> call, Response<InvoiceResponse> response) {
                InvoiceResponse invoiceResponse = response.body();
                // A null body leaves only the header entries in the three lists.
                List<InvoiceDataItem> IDataItem = invoiceResponse != null ? invoiceResponse.getInvoiceData() : null;
                invoiceList.add("Select Invoice Number");
                invoiceID_list.add("Select Invoice Number");
                invoiceListDate.add("Selected Invoice Date");
                if (IDataItem != null && IDataItem.size() > 0) {
                    for (int i = 1; i < IDataItem.size(); i++) {
                        invoiceList.add(IDataItem.get(i).getInvoiceNo());
                        invoiceID_list.add(IDataItem.get(i).getId());
                        invoiceListDate.add(IDataItem.get(i).getInvoiceDate());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();

                // The spinner and the autocomplete both use invoiceList, which is what lets the
                // autocomplete handler find an id with indexOf.
                ArrayAdapter adapter1 = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, invoiceList);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareInvoiceNo.setAdapter(adapter1);
                adapterPart = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_dropdown_item_1line, invoiceList);
                spare_invoice_number.setAdapter(adapterPart);

            }

            @Override
            public void onFailure(Call<InvoiceResponse> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * Loads enquiry numbers into SpareEnquiryNoList after one header. The list is cleared first so
     * reselecting the complaint type does not repeat entries; a null or empty body leaves only the
     * header.
     */
    public void SparegetSrNoEnquiryNo() {
        if (SpareEnquiryNoList.size() > 0) {
            SpareEnquiryNoList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<List<SpareQuoteEnquiryNo>> call = service.getQuotemodels(u_token);
        call.enqueue(new Callback<List<SpareQuoteEnquiryNo>>() {
            @Override
            public void onResponse(Call<List<SpareQuoteEnquiryNo>> call, Response<List<SpareQuoteEnquiryNo>> response) {
                List<SpareQuoteEnquiryNo> mList = response.body();

                SpareEnquiryNoList.add("Select Enquiry No");
                if (mList != null && mList.size() > 0) {

                    for (int i = 0; i < mList.size(); i++) {
                        SpareEnquiryNoList.add(mList.get(i).getValue());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();

                ArrayAdapter adapter1 = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, SpareEnquiryNoList);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareEnquiryNo.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<List<SpareQuoteEnquiryNo>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }


    /**
     * Same pattern for quote numbers: clear, one header, one value per reply item, then a new
     * adapter on the quote spinner.
     */
    public void SparegetQuoteNoPLRelated() {
        if (SpareQuoteNoList.size() > 0) {
            SpareQuoteNoList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<List<SpareQuoteNumberPL>> call = service.getQuoteNoPLmodels(u_token);
        call.enqueue(new Callback<List<SpareQuoteNumberPL>>() {
            @Override
            public void onResponse(Call<List<SpareQuoteNumberPL>> call, Response<List<SpareQuoteNumberPL>> response) {
                List<SpareQuoteNumberPL> mList = response.body();

                SpareQuoteNoList.add("Select Quote No");
                if (mList != null && mList.size() > 0) {

                    for (int i = 0; i < mList.size(); i++) {
                        SpareQuoteNoList.add(mList.get(i).getValue());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();


                ArrayAdapter adapter1 = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, SpareQuoteNoList);
                adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareQuoteNo.setAdapter(adapter1);
            }

            @Override
            public void onFailure(Call<List<SpareQuoteNumberPL>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }


    /**
     * Asks for the warranty type of the current bedno and sparemachinemodel. A successful body is
     * turned back into a JSON string and parsed into machinecatagory; an error status, an empty
     * body or a failure leaves machinecatagory as it was.
     */
    private void GetWarrantyType() {

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<JsonObject> call = service.GetWarrantyType(u_token, bedno, sparemachinemodel);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("Responsestring", response.body().toString());
                        final String modelParts = response.body().toString();
                        parsegetmachinemodelcatagoryData(modelParts);
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reads the WarrantyType string and stores it both in machinecatagory, for the submit, and in
     * preferences. A missing key throws JSONException, which is printed, leaving machinecatagory
     * unchanged.
     */
    private void parsegetmachinemodelcatagoryData(String modelParts) {

        Boolean status = false;
        try {
            JSONObject reader = new JSONObject(String.valueOf(modelParts));
            machinecatagory = reader.getString("WarrantyType");
            AppControl.getInstance().savePreferences("machinecatagory", machinecatagory);
            Log.d("machinecatagory", machinecatagory);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and sends the service request. Hiding submit first blocks a second tap while the call
     * is pending; every failure path below shows it again. The file names are the server replies
     * from the upload step, so files queued but not yet uploaded are not sent.
     */
    private void SpareSubmitSRMachine() {
        submit.setVisibility(View.GONE);


        // Serialized as a JSON array of strings, e.g. two uploads give something like
        // ["a.jpg","b.pdf"], and no uploads give "[]".
        String filenames = new Gson().toJson(mfilenameArray);
        // An empty list is sent as the empty string rather than "[]". Otherwise Gson writes a JSON
        // array with one object per InvoiceRcylvModel, keyed by its field names.
        complaintDataJson = mSpareArrayList.isEmpty() ? "" : new Gson().toJson(new GsonBuilder().create().toJsonTree(mSpareArrayList).getAsJsonArray());

        // A separate Retrofit instance with the scalars converter, so the reply arrives as a raw
        // String and is parsed by hand in parsesubmitSRMachineData.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface service = retrofit.create(ApiInterface.class);
        // Arguments are positional and must follow the parameter order declared for
        // SparegetSRMachine in ApiInterface; "MobileApp" is sent as a fixed value.
        Call<String> call = service.SparegetSRMachine(u_token, sparemachinemodel, bedno, comments,
                invoiceID, invoiceNo, complaintDataJson, quoteNo, enquiryNo, spareComplaintType, machinecatagory, filenames, type, "MobileApp");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // A good reply hands the raw text to parsesubmitSRMachineData, which either
                    // opens the confirmation dialog or shows the submit button again.
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        final String modelParts = response.body();
                        parsesubmitSRMachineData(modelParts);
                        AppControl.getInstance().dismissProgressDialog();

                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }
                // Covers an error status and an empty body, the two cases where the parse step
                // never ran.
                if (!response.isSuccessful() || response.body() == null) {
                    submit.setVisibility(View.VISIBLE);
                    AppControl.getInstance().showAllToast("Service Request could not be created, please try again");
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network or conversion failure shows the submit button again so the user can
                // retry.
                submit.setVisibility(View.VISIBLE);
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Expects a JSON object whose "Message" object holds an "SRNO" string. The confirmation dialog
     * appears only when SRNO is non-empty. On an empty SRNO, or a reply that doesn't fit this shape
     * (which is printed), the submit button is shown again with a message, and the user stays on
     * this screen.
     */
    private void parsesubmitSRMachineData(String modelParts) {
        try {
            JSONObject reader = new JSONObject(String.valueOf(modelParts));
            final JSONObject modelobj = reader.getJSONObject("Message");
            // The saved SRreffno preference is blanked before the reply is checked, whatever the
            // outcome.
            AppControl.getInstance().savePreferences("SRreffno", "");
            // getString throws when SRNO is absent, sending control to the catch. Only a non-empty
            // value is stored in srno, which sendToTopic then reads.
            if (modelobj.getString("SRNO").length() > 0) {
                srno = modelobj.getString("SRNO");
                dialogToGoMain("Service Request is created", "The Service Request is created with reference number : " + srno, srno);
            } else {
                submit.setVisibility(View.VISIBLE);
                AppControl.getInstance().showAllToast("Service Request could not be created, please try again");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            submit.setVisibility(View.VISIBLE);
            AppControl.getInstance().showAllToast("Service Request could not be created, please try again");
        }
    }

    // Pushes a notification about the new service request to the customer's topic
    public void sendToTopic() {
        // Builds a message of the form {"to": topic, "notification": {"title", "body"}}, where the
        // topic is a fixed prefix followed by customer_code and the body repeats srno. It is
        // posted with Volley to "fcm/send" under the app's base URL. Replies and errors are only
        // logged, so a failed send does not stop the move to Main2Activity. A new request queue is
        // created on every call.
        RequestQueue myRequestQueue = Volley.newRequestQueue(this);
        JSONObject json = new JSONObject();
        try {
            json.put("to", "/topics/LMWCare_" + customer_code);

            JSONObject notificationObj = new JSONObject();
            notificationObj.put("title", "Service Request is created");
            notificationObj.put("body", "The Service Request is created with reference number : " + srno);
            json.put("notification", notificationObj);

            String URL = RetrofitClient.BASE_URL + "fcm/send";
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, URL, json,
                    response -> Log.d("MUR", "onResponse: "),
                    error -> Log.d("MUR", "onError: " + error.networkResponse)
            ) {

                // Replaces the default headers with a JSON content type and an authorization
                // value.
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization", "key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };
            myRequestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uploads each queued file as its own multipart request, with form field "file" and the file's
     * own name. The calls run concurrently, so mfilenameArray fills in reply order, not queue
     * order. Clearing mfilenameArray first means every press re-sends all queued files and
     * rebuilds the name list from scratch.
     */
    private void SpareuploadMultipleFiles() {

        if (!mFilePathArray.isEmpty()) {
            if (!mfilenameArray.isEmpty()) {
                mfilenameArray.clear();
            }
            for (int k = 0; k < mFilePathArray.size(); k++) {
                File file = new File(mFilePathArray.get(k).getFilePath());
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(SpareComplaintActivity.this);
                Retrofit retrofit = RetrofitClient.getClient();
                ApiInterface service = retrofit.create(ApiInterface.class);
                Call<String> call = service.spareuploadMulFile(u_token, body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        // Only a non-empty body counts as an upload. With three files queued, the
                        // button hides once the third non-empty reply brings the names to three; a
                        // reply with no body leaves it visible.
                        if (response.body() != null && response.body().length() > 0) {
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + response.body());
                            AppControl.getInstance().showAllToast("File uploaded...");
                            if (mfilenameArray.size() == mFilePathArray.size()) {
                                upload.setVisibility(View.GONE);
                            }
                            AppControl.getInstance().dismissProgressDialog();
                        }
                        AppControl.getInstance().dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // On a failed file the button is shown again; names already collected stay
                        // until the next press clears them.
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

    /*    ---------Order ID & Drawing No------------    */
    public void SpareOrderDrawingNo() {
        // Reloads the drawing numbers. All four lists are cleared, and the reply then adds one
        // header to each and one entry per item in the same order, so a spinner position indexes
        // the number, master id and description of the same part. The request carries only the
        // token.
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


        spareDrawingNo = findViewById(R.id.spare_drawing_number);
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        Retrofit retrofit = RetrofitClient.getClient();
        ApiInterface service = retrofit.create(ApiInterface.class);
        Call<List<SpareOrderdrawingNoResponseItem>> call = service.getSpareOrderID(u_token);
        call.enqueue(new Callback<List<SpareOrderdrawingNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareOrderdrawingNoResponseItem>> call, Response<List<SpareOrderdrawingNoResponseItem>> response) {
                List<SpareOrderdrawingNoResponseItem> mList = response.body();
                DrawingNoList.add("Select Drawing No");
                DrwNoDescList.add("Selected Drawing No Desc");
                SpareDrawingNoList.add("Select Drawing No");
                SpareMasterIDList.add("Select Drawing No");

                if (mList != null && mList.size() > 0) {
                    for (int i = 0; i < mList.size(); i++) {
                        DrawingNoList.add(mList.get(i).getValue());
                        SpareMasterIDList.add(mList.get(i).getSpareMasterId());
                        DrwNoDescList.add(mList.get(i).getDescription());
                        // The spinner label joins value and description with a colon: value "D100"
                        // with description "Bearing" shows "D100:Bearing", while DrawingNoList
                        // holds just "D100".
                        SpareDrawingNoList.add(mList.get(i).getValue() + ":" + mList.get(i).getDescription());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                ArrayAdapter adapter = new ArrayAdapter(SpareComplaintActivity.this, android.R.layout.simple_spinner_item, SpareDrawingNoList);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spareDrawingNo.setAdapter(adapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareOrderdrawingNoResponseItem>> call, Throwable t) {

                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Not cancelable, so one of the two buttons must be pressed. Both post the notification, close
     * this screen and open Main2Activity; the negative button first copies srno to the clipboard.
     */
    public void dialogToGoMain(String Title, String Details, final String srno) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(Title)
                .setMessage(Details)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        sendToTopic();
                        Intent intent = new Intent(SpareComplaintActivity.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData clip = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        sendToTopic();
                        Intent intent = new Intent(SpareComplaintActivity.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar's up arrow closes this screen without saving anything.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(menuItem);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked file's path is resolved from the returned Uri, recorded in arryListD, queued
        // with its last path segment as display name, and shown in the attachment list together
        // with the upload button.
        if (requestCode == PICKFILE_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                String path = FileUtils.getRealPathFromURI_API19(this, data.getData());
                paths(path);
                System.out.println("file path: " + path);
                final File file = new File(path);
                final Uri mUri = Uri.parse(file.toString());
                final String filename = mUri.getLastPathSegment();
                mFilePathArray.add(new FilePathModel(filename, path, mUri));
                setUpRecyclerView();
                upload.setVisibility(View.VISIBLE);
            }
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The photo is at imageFilePath, set by createImageFile before the capture started. It
            // is decoded, scaled and saved as a separate JPEG copy, and that copy, not the
            // original, is queued for upload.
            if (resultCode == RESULT_OK) {

                paths(imageFilePath);
                String fileName = new File(imageFilePath).toString();
                Uri mUri = Uri.parse(fileName);
                final String filename = mUri.getLastPathSegment();

                System.out.println("cam path: " + imageFilePath);
                Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath);
                try {
                    // An IOException while writing the copy is printed and nothing is queued for
                    // this photo.
                    saveScaledMachineSNoPhotoToFile(bitmap, filename);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PICKFILE_RESULT_CODE comes from requestPermissionFiles and REQUEST_CODE_CAMERA from
        // requestPermissionCamera. Only the first result is checked, so
        // for the camera set only CAMERA decides.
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
     * A new adapter over the whole file list is made on every call, so the view redraws every
     * queued file.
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
     * Appends one path and rebuilds strFileArray from the list, so the array grows by one on each
     * call.
     */
    private void paths(String path) {
        arryListD.add(path);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }


    /**
     * Scales the photo with getScaledBitmap against a 1024 by 1024 target, compresses it as JPEG
     * at quality 40, writes the bytes to the root of external storage and queues the written file.
     * For a 4000×3000 photo, widthRatio is 1.333 and heightRatio 0.75, and the result is 1024×768.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bitmap, String filename) throws IOException {
        int targetW = 1024;
        int targetH = 1024;

        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        double widthRatio = 1.0 * bmpW / bmpH;
        double heightRatio = 1.0 * bmpH / bmpW;

        bitmap = getScaledBitmap(bitmap, bmpW, bmpH, widthRatio, heightRatio, targetH, targetW);

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);

        File imageFile;
        String realPath;

        // The file is named after the given file name with ".jpg" appended; createNewFile leaves
        // an existing file in place and the stream then overwrites its contents.
        imageFile = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        realPath = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
        String photoName = realPath;

        String fileName = new File(realPath).toString();
        final Uri mUri = Uri.parse(fileName);
        imageFile.createNewFile();
        FileOutputStream fos = new FileOutputStream(imageFile);
        fos.write(bos.toByteArray());
        fos.close();
        final String fileName1 = mUri.getLastPathSegment();
        mFilePathArray.add(new FilePathModel(fileName1, photoName, mUri));
        setUpRecyclerView();
    }

    /**
     * Shrinks only when either side exceeds its target: wider images go through
     * scaleDeminsFromWidth, taller or square ones through scaleDeminsFromHeight. An 800×600 image
     * is returned unchanged.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmap, int bmpWidth, int bmpHeight, double widthRatio, double heightRatio, int targetHeight, int targetWidth) {
        if (bmpWidth > targetWidth || bmpHeight > targetHeight) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", bmpWidth, bmpHeight));
            if (bmpWidth > bmpHeight) {
                // The height is what goes into scaleDeminsFromWidth's third argument. For
                // 4000×3000 it gets 3000, so the width is min(1024, 2250) = 1024 and the height
                // 1024×0.75 = 768.
                bitmap = scaleDeminsFromWidth(bitmap, targetWidth, bmpHeight, heightRatio);
            } else {
                bitmap = scaleDeminsFromHeight(bitmap, targetHeight, bmpHeight, widthRatio);
            }
            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bitmap.getWidth(), bitmap.getHeight()));
        }

        return bitmap;
    }

    /**
     * The height is capped both at maxHeight and at 55 percent of the given height, and the width
     * follows the aspect ratio. A 1200×1600 image gives min(1024, 880) = 880 high and 880×0.75 =
     * 660 wide; 3000×4000 gives 1024 by 768.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap bitmap, int maxHeight, int bmpHeight, double widthRatio) {
        int finalHeight = (int) Math.min(maxHeight, bmpHeight * 0.55);
        int finalWidth = (int) (finalHeight * widthRatio);
        bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        return bitmap;
    }

    /**
     * The width is capped both at maxWidth and at 75 percent of the third argument, and the height
     * follows the ratio. A 1600×1200 image passes 1200, giving min(1024, 900) = 900 wide and
     * 900×0.75 = 675 high.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap bitmap, int maxWidth, int bmpWidth, double heightRatio) {
        int finalWidth = (int) Math.min(maxWidth, bmpWidth * 0.75);
        int finalHeight = (int) (finalWidth * heightRatio);
        bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);
        return bitmap;
    }

    /**
     * On O and later all three camera permissions are requested, and the REQUEST_CODE_CAMERA reply
     * opens the camera if CAMERA was granted. Below O, missing read access is requested under code
     * 1234, which matches no case in onRequestPermissionsResult, so the camera opens at once only
     * when read access is already held.
     */
    private void requestPermissionCamera() {
        int permissionCheck = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 1234);
        } else {
            openCamera();
        }
    }

    @SuppressLint("SetTextI18n")
    private void selectImage() {
        // Choosing files goes through requestPermissionFiles; Cancel just closes the dialog.
        final CharSequence[] options = {"Choose from Files", "Cancel"};
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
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
     * On O and later, write access to storage is requested under PICKFILE_RESULT_CODE and the
     * picker opens only if the reply grants it; earlier versions open the picker at once. A denial
     * shows nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    /**
     * Opens a picker for any file type, with the result returning under PICKFILE_RESULT_CODE. On O
     * or later, devices whose manufacturer string matches the checked value get that maker's own
     * pick action with a content-type extra; everywhere else the standard GET_CONTENT picker
     * limited to openable items is used.
     */
    public void openFile() {
        Intent intent;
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
     * Creates an empty JPEG in the app's own pictures folder. createTempFile puts generated digits
     * between the timestamp prefix and ".jpg", so two photos in the same second still get distinct
     * files. The absolute path goes to imageFilePath, which onActivityResult reads when the
     * capture returns.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        imageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    /**
     * Does nothing when no app handles the capture intent, and returns before launching if the
     * file cannot be created. The Uri comes from FileProvider with authority package name plus
     * ".provider", which has to match a provider declared in the manifest or getUriForFile throws.
     */
    public void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (intent.resolveActivity(getPackageManager()) != null) {
            File imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            Uri imageUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", imageFile);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        }

    }

    /* temp adapter*/
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        /**
         * Holds the activity's own mSpareArrayList, not a copy, so deleting a row here also
         * removes that item from what the submit sends.
         */
        ArrayList<InvoiceRcylvModel> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<InvoiceRcylvModel> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempAdapter.TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = layoutInflater.inflate(R.layout.rv_service_oppty_items, parent, false);
            TempAdapter.TempViewHolder viewHolder = new TempViewHolder(view);

            return viewHolder;
        }

        /**
         * Each value is shown with its label only when non-empty; otherwise both are hidden. The
         * bind position is captured for the delete button, and notifyDataSetChanged after a
         * removal rebinds every row, so the captured positions are refreshed.
         */
        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, final int position) {

            // Set here and again below when non-empty; hidden when empty.
            holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());
            if (mArrayList.get(position).getSpDrawingNo() != null && !mArrayList.get(position).getSpDrawingNo().equalsIgnoreCase("")) {
                holder.spdrawingNoTextview.setText(mArrayList.get(position).getSpDrawingNo());
                holder.spdrawingNoTextview.setVisibility(View.VISIBLE);
                holder.tv_spdrawingNo.setVisibility(View.VISIBLE);
            } else {
                holder.spdrawingNoTextview.setVisibility(View.GONE);
                holder.tv_spdrawingNo.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpItemdesc() != null && !mArrayList.get(position).getSpItemdesc().equalsIgnoreCase("")) {
                holder.tv_spare_desc_textview.setText(mArrayList.get(position).getSpItemdesc());
                holder.tv_spare_desc_textview.setVisibility(View.VISIBLE);
            } else {
                holder.spdrawingNoTextview.setVisibility(View.GONE);
                holder.tv_spare_desc_textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpInvoicedQty() != null && !mArrayList.get(position).getSpInvoicedQty().equalsIgnoreCase("")) {
                holder.tv_invoiceqt_Textview.setText(mArrayList.get(position).getSpInvoicedQty());
                holder.tv_invoiceQty.setVisibility(View.VISIBLE);
                holder.tv_invoiceqt_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_invoiceQty.setVisibility(View.GONE);
                holder.tv_invoiceqt_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpreceivedQty() != null && !mArrayList.get(position).getSpreceivedQty().equalsIgnoreCase("")) {
                holder.tv_tv_received_qty_Textview.setText(mArrayList.get(position).getSpreceivedQty());
                holder.tv_received_qty.setVisibility(View.VISIBLE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_received_qty.setVisibility(View.GONE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpDocketNoLRNo() != null && !mArrayList.get(position).getSpDocketNoLRNo().equalsIgnoreCase("")) {
                holder.tv_DNLR_textview.setText(mArrayList.get(position).getSpDocketNoLRNo());
                holder.tv_DNLR.setVisibility(View.VISIBLE);
                holder.tv_DNLR_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_DNLR.setVisibility(View.GONE);
                holder.tv_DNLR_textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpdc() != null && !mArrayList.get(position).getSpdc().equalsIgnoreCase("")) {
                holder.tv_dc_Textview.setText(mArrayList.get(position).getSpdc());
                holder.tv_dc_no.setVisibility(View.VISIBLE);
                holder.tv_dc_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_dc_no.setVisibility(View.GONE);
                holder.tv_dc_Textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpReturnQuantity() != null && !mArrayList.get(position).getSpReturnQuantity().equalsIgnoreCase("")) {
                holder.tv_returnQty_textview.setText(mArrayList.get(position).getSpReturnQuantity());
                holder.tv_returnQty.setVisibility(View.VISIBLE);
                holder.tv_returnQty_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_returnQty.setVisibility(View.GONE);
                holder.tv_returnQty_textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSptrapName() != null && !mArrayList.get(position).getSptrapName().equalsIgnoreCase("")) {
                holder.tv_trans_Name_Textview.setText(mArrayList.get(position).getSptrapName());
                holder.tv_trans_Name.setVisibility(View.VISIBLE);
                holder.tv_trans_Name_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_trans_Name.setVisibility(View.GONE);
                holder.tv_trans_Name_Textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpdocDate() != null && !mArrayList.get(position).getSpdocDate().equalsIgnoreCase("")) {
                holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());
                holder.tv_doc_date.setVisibility(View.VISIBLE);
                holder.tv_doc_date_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_doc_date.setVisibility(View.GONE);
                holder.tv_doc_date_textview.setVisibility(View.GONE);
            }

            holder.layout_list_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure! do you want to remove?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mArrayList.remove(position);
                            // Refreshes through the static field, which points at the adapter most
                            // recently created by the add button, the one bound to this list.
                            tempAdapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
                    AlertDialog alert = builder.create();
                    alert.show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Holds the label and value views of one rv_service_oppty_items row, looked up once when
         * the row is created.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView tv_spdrawingNo, tv_spare_desc_lbl, tv_invoiceQty, tv_received_qty, tv_DNLR, tv_dc_no, tv_returnQty, tv_trans_Name, tv_doc_date;
            TextView spdrawingNoTextview, tv_spare_desc_textview, tv_invoiceqt_Textview, tv_tv_received_qty_Textview, tv_DNLR_textview, tv_dc_Textview, tv_returnQty_textview, tv_trans_Name_Textview, tv_doc_date_textview, oppty_edit;
            ImageButton layout_list_delete;

            private TempViewHolder(View itemView) {
                super(itemView);
                tv_spdrawingNo = itemView.findViewById(R.id.tv_spdrawingNo);
                tv_spare_desc_lbl = itemView.findViewById(R.id.tv_spare_desc_lbl);
                tv_invoiceQty = itemView.findViewById(R.id.tv_invoiceQty);
                tv_received_qty = itemView.findViewById(R.id.tv_received_qty);
                tv_DNLR = itemView.findViewById(R.id.tv_DNLR);
                tv_dc_no = itemView.findViewById(R.id.tv_dc_no);
                tv_returnQty = itemView.findViewById(R.id.tv_returnQty);
                tv_trans_Name = itemView.findViewById(R.id.tv_trans_Name);
                tv_spare_desc_lbl = itemView.findViewById(R.id.tv_spare_desc_lbl);
                tv_doc_date = itemView.findViewById(R.id.tv_doc_date);
                oppty_edit = itemView.findViewById(R.id.oppty_edit);
                layout_list_delete = itemView.findViewById(R.id.layout_list_delete);

                spdrawingNoTextview = itemView.findViewById(R.id.spdrawingNoTextview);
                tv_spare_desc_textview = itemView.findViewById(R.id.tv_spare_desc_textview);
                tv_invoiceqt_Textview = itemView.findViewById(R.id.tv_invoiceqt_Textview);
                tv_tv_received_qty_Textview = itemView.findViewById(R.id.tv_tv_received_qty_Textview);
                tv_DNLR_textview = itemView.findViewById(R.id.tv_DNLR_textview);
                tv_dc_Textview = itemView.findViewById(R.id.tv_dc_Textview);
                tv_returnQty_textview = itemView.findViewById(R.id.tv_returnQty_textview);
                tv_trans_Name_Textview = itemView.findViewById(R.id.tv_trans_Name_Textview);
                tv_doc_date_textview = itemView.findViewById(R.id.tv_doc_date_textview);
            }
        }
    }

}
