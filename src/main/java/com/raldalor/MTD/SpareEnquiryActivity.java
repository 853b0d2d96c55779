/*
 * Shows a form for raising a spare-part enquiry. It fills in the customer's stored profile, lets
 * the user build a list of part rows, attach files and pick ship-to and bill-to addresses, then
 * posts everything to the server. Profile values and both address lists are read from saved
 * preferences in onCreate. Machine models, and the serial numbers for a chosen model, are fetched
 * over Retrofit and fill two linked spinners. Form state lives in activity fields: each row add
 * rebuilds ProductDetailsjson, each address pick rebuilds shipingtojson or Billingtojson, and
 * uploadMultipleFiles fills mfilenameArray with server file names, which the submit click
 * serializes. A successful submit shows the enquiry number, sends a topic notification and returns
 * to Main2Activity.
 */
package com.raldalor.MTD;

import android.Manifest;
import android.app.AlertDialog;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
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

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Adapter.RecyclerTouchListener;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.BillingAddressModel.BillingAddressResponse;
import com.raldalor.viewmodel.Category;
import com.raldalor.viewmodel.FIlterBedNoModel.FilterBedNoResponseItem;
import com.raldalor.viewmodel.ShippingAddressModel.ShippingAddressResponse;
import com.raldalor.viewmodel.SpareEnqItemRcyllModel;
import com.raldalor.viewmodel.SpareEnquiryAddress.Address;
import com.raldalor.viewmodel.SpareEnquiryCategorymodelno;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
 * All form state sits in instance fields. The listeners set in onCreate write them, and the
 * Retrofit callbacks read and update them on the main thread.
 */
public class SpareEnquiryActivity extends AppCompatActivity {

    private static final String TAG = "TAG";
    /**
     * Request code shared by the file-permission request and the file-picker launch.
     * onRequestPermissionsResult and onActivityResult both branch on it.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Request code shared by the camera permission request and the capture intent, so both
     * callbacks route to the camera path.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    /**
     * Enquiry number parsed from the submit response. sendToTopic reads it later for the
     * notification body.
     */
    String srno = "";
    TextView spare_customer_name, spare_cust_code, spare_ServiceZone, spare_ServiceArea,
            create_incident, bt_upload, spare_ServiceEngineerEmpId, spare_ServiceEngineerContactNo;
    SearchableSpinner spare_enquiry_machine_model, spare__enquiry_bedNo, spare_ServiceEngineerName, spare_ShipToAddress, spare_BillToAddress;
    EditText spare_Referredbyengineer, spare_Contact_name, spare_phone_number, spare_MailID,
            spare__enquiry_DrawingNo, spare_ItemDescription, spare_enquiry_Qty, spare_enquiry_Remarks;
    Button spare_add_row;
    RecyclerView tempRecyclerView;
    CheckBox checkBox;

    /**
     * Requested as one batch under REQUEST_CODE_CAMERA by requestPermissionCamera on API 26 and
     * up.
     */
    String[] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    RecyclerView recyclerview_attach;
    /**
     * Local files chosen or photographed, in pick order. recyclerview_attach displays them, and
     * uploadMultipleFiles sends each entry.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    /**
     * File names returned by the upload endpoint. The list is cleared at the start of each upload
     * run and serialized into json by the submit click.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();
    MultipleFilesAdapter multipleFilesAdapter;
    /**
     * TempAdapter's delete dialog calls notifyDataSetChanged through this field, so it must point
     * at the adapter currently attached to tempRecyclerView.
     */
    static TempAdapter tempAdapter;
    ImageView attachmentFile, attachment_file;
    /**
     * Array copy of arryListD, rebuilt by paths after every pick or capture.
     */
    String[] strFileArray;
    ArrayList<String> spareEnquiryshipAdd = new ArrayList<>();
    String u_token = "";
    /**
     * Absolute path of the temp file the camera writes into. createImageFile sets it before
     * capture, and onActivityResult reads it back.
     */
    private String imageFilePath = "";
    /**
     * Running list of every path passed to paths, from both the picker and the camera.
     */
    ArrayList<String> arryListD = new ArrayList<>();
    Context mcontext = SpareEnquiryActivity.this;
    String shipaddress = "";
    String customer_name = "", customer_number = "", AreaName = "", zoneName = "", mail_id = "", Organisationname = "", serviceEngEmpId = "", customer_code = "";
    String AccountEngg_id = "";
    String ShippingAddressData = "";
    String BillingAddressData = "";
    String ServiceEngineerEmpId = "";
    String ServiceEngineerEmpNo = "";
    String ServiceEngineerName = "";
    String RefbyEngineer = "";
    ArrayList<String> sparegetMachineModellist = new ArrayList<>();
    ArrayList<String> sparemachineSerialNolist = new ArrayList<>();
    ArrayList<String> complaintDataGsonlist = new ArrayList<>();
    ArrayList<String> ShippingAddressSpinnerlist = new ArrayList<>();
    ArrayList<String> BillingAddressSpinnerlist = new ArrayList<>();
    /**
     * Parsed from the saved ShippingAddresslist JSON. Spinner entry i maps to element i-1 here,
     * because entry 0 is the prompt.
     */
    ArrayList<ShippingAddressResponse> ShippingAddressResponselist = new ArrayList<>();
    /**
     * Addresses chosen in the ship-to spinner, serialized into shipingtojson after each pick.
     */
    ArrayList<ShippingAddressResponse> SelectedShippingAddresslist = new ArrayList<>();
    ArrayList<BillingAddressResponse> SelectedBillingAddresslist = new ArrayList<>();
    /**
     * Parsed from the saved BillingAddresslist JSON, indexed one below the bill-to spinner entries
     * because of the prompt.
     */
    ArrayList<BillingAddressResponse> BillingAddressResponselist = new ArrayList<>();
    /**
     * Part rows added with the add-row button. It backs TempAdapter and is serialized into
     * ProductDetailsjson on each add.
     */
    ArrayList<SpareEnqItemRcyllModel> mSpareEnquiryArrayList = new ArrayList<>();
    /**
     * Current row inputs. spmachinemodel and spbedno come from the spinner listeners, and the
     * other four are read from the text fields when a row is added.
     */
    String spmachinemodel = "", spbedno = "", spdrawingno = "", spitemdesc = "", spqty = "", spcomments = "";
    /**
     * JSON array of the part rows, sent as the product details argument on submit.
     */
    String ProductDetailsjson = "";
    String shipingtojson = "";
    String Billingtojson = "";
    Gson gson = new Gson();
    String ShipTojson = "";
    String BillToJson = "";
    /**
     * Attachment JSON built from mfilenameArray in the submit click. With no uploads Gson writes
     * the empty array [].
     */
    String json = "";
    LinearLayout submit;
    LinearLayout upload;
    RecyclerView dbRecyclerView;
    /**
     * Serial-number spinner labels: the prompt first, then each getValue from the filter response.
     */
    ArrayList<String> McSiNolist = new ArrayList<>();
    /**
     * Model spinner labels: the prompt first, then each category getValue.
     */
    ArrayList<String> McModelList = new ArrayList<>();
    /**
     * Full filter response items, kept in the same order as McSiNolist without its prompt.
     */
    ArrayList<FilterBedNoResponseItem> FilteredMcSiNolist = new ArrayList<>();
    ArrayList<Category> MachinemodelList = new ArrayList<>();
    private List<SpareEnquiryCategorymodelno> dataArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_enquiry);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setTitle(getString(R.string.Spare_Creation));
        }

        // Profile values come from saved preferences. Every check below treats a value stored as
        // the literal text null as absent.
        customer_name = AppControl.getInstance().loadPreferencesString("u_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");
        Organisationname = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        RefbyEngineer = AppControl.getInstance().loadPreferencesString("RefbyEngineer");
        // Both address lists are stored as JSON arrays in preferences and parsed below with Gson.
        ShipTojson = AppControl.getInstance().loadPreferencesString("ShippingAddresslist");
        BillToJson = AppControl.getInstance().loadPreferencesString("BillingAddresslist");
        serviceEngEmpId = AppControl.getInstance().loadPreferencesString("serviceEng_id");
        AccountEngg_id = AppControl.getInstance().loadPreferencesString("accounts_id");

        submit = findViewById(R.id.submit);

        spare_customer_name = findViewById(R.id.spare_customer_name);
        spare_cust_code = findViewById(R.id.spare_cust_code);
        spare_ServiceZone = findViewById(R.id.spare_ServiceZone);
        spare_ServiceArea = findViewById(R.id.spare_ServiceArea);
        bt_upload = findViewById(R.id.bt_upload);
        create_incident = findViewById(R.id.create_incident);
        spare_add_row = findViewById(R.id.spare_add_row);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);

        spare_Referredbyengineer = findViewById(R.id.spare_Referredbyengineer);
        spare_Contact_name = findViewById(R.id.spare_Contact_name);
        spare_phone_number = findViewById(R.id.spare_phone_number);
        spare_MailID = findViewById(R.id.spare_MailID);
        spare__enquiry_DrawingNo = findViewById(R.id.spare__enquiry_DrawingNo);
        spare_ItemDescription = findViewById(R.id.spare_ItemDescription);
        spare_enquiry_Qty = findViewById(R.id.spare_enquiry_Qty);
        spare_enquiry_Remarks = findViewById(R.id.spare_enquiry_Remarks);
        spare_ShipToAddress = findViewById(R.id.spare_ShipToAddress);
        checkBox = findViewById(R.id.checkBox);
        spare_BillToAddress = findViewById(R.id.spare_BillToAddress);
        spare_enquiry_machine_model = findViewById(R.id.spare_enquiry_machine_model);
        spare__enquiry_bedNo = findViewById(R.id.spare__enquiry_bedNo);

        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        upload = findViewById(R.id.upload);
        attachmentFile = findViewById(R.id.attachment_file);
        // The token must be loaded before SpareEnquiryModelSpinner runs, because its request sends
        // the token.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        // Starts the model fetch. The model spinner stays without an adapter until the response
        // arrives.
        SpareEnquiryModelSpinner();

        // Each field is pre-filled only when its stored value is present. Otherwise the layout's
        // own text is kept.
        if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
            spare_Contact_name.setText(customer_name);
        }
        if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
            spare_phone_number.setText(customer_number);
        }
        if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
            spare_ServiceArea.setText(AreaName);
        }
        if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
            spare_ServiceZone.setText(zoneName);
        }

        if (customer_code != null && !customer_code.equalsIgnoreCase("null")) {
            spare_cust_code.setText(customer_code);
        }
        if (Organisationname != null && !Organisationname.equalsIgnoreCase("null")) {
            spare_customer_name.setText(Organisationname);
        }
        if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
            spare_MailID.setText(mail_id);
        }

        if (ShipTojson != null) {
            // The TypeToken keeps the generic element type, so Gson builds ShippingAddressResponse
            // objects rather than plain maps.
            Type type = new TypeToken<List<ShippingAddressResponse>>() {
            }.getType();
            ShippingAddressResponselist = gson.fromJson(ShipTojson, type);
            // The prompt goes in first, so two stored addresses give spinner entries 0 to 2, with
            // entries 1 and 2 mapping to response indices 0 and 1.
            if (ShippingAddressResponselist.size() > 0) {
                ShippingAddressSpinnerlist.add("Select Shipping To Address");
                for (int i = 0; i < ShippingAddressResponselist.size(); i++) {
                    // Each label joins ship-to, state, site use id and address type with commas.
                    // The listener later gets the object back by index, not by parsing this text.
                    ShippingAddressSpinnerlist.add(ShippingAddressResponselist.get(i).getShipping_to() + ","
                            + ShippingAddressResponselist.get(i).getShipping_to_state() +
                            "," + ShippingAddressResponselist.get(i).getSITE_USE_ID() + "," +
                            ShippingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
                if (ShippingAddressSpinnerlist.size() > 0) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, ShippingAddressSpinnerlist);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spare_ShipToAddress.setAdapter(dataAdapter);
                }
            }
        }

        if (BillToJson != null) {
            // Same parse and spinner build as above, for the billing list and its own prompt text.
            Type type = new TypeToken<List<BillingAddressResponse>>() {
            }.getType();
            BillingAddressResponselist = gson.fromJson(BillToJson, type);
            if (BillingAddressResponselist.size() > 0) {
                BillingAddressSpinnerlist.add("Select Billing To Address");
                for (int i = 0; i < BillingAddressResponselist.size(); i++) {
                    BillingAddressSpinnerlist.add(BillingAddressResponselist.get(i).getBilling_tobill() + ","
                            + BillingAddressResponselist.get(i).getBilling_toStatebill() +
                            "," + BillingAddressResponselist.get(i).getSITE_USE_ID() + "," +
                            BillingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
                if (BillingAddressSpinnerlist.size() > 0) {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                            android.R.layout.simple_spinner_item, BillingAddressSpinnerlist);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    spare_BillToAddress.setAdapter(dataAdapter);
                }
            }

        }


        // In both check states, area, zone, customer code and customer name are shown read-only.
        // The checked case also locks contact name, phone and mail.
        if (checkBox.isChecked()) {
            checkBox.setChecked(true);
            if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
                spare_ServiceArea.setText(AreaName);
                spare_ServiceArea.setEnabled(false);
                spare_ServiceArea.setClickable(false);
            }
            if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
                spare_ServiceZone.setText(zoneName);
                spare_ServiceZone.setEnabled(false);
                spare_ServiceZone.setClickable(false);
            }
            if (customer_code != null && !customer_code.equalsIgnoreCase("null")) {
                spare_cust_code.setText(customer_code);
                spare_cust_code.setEnabled(false);
                spare_cust_code.setClickable(false);
            }
            if (Organisationname != null && !Organisationname.equalsIgnoreCase("null")) {
                spare_customer_name.setText(Organisationname);
                spare_customer_name.setEnabled(false);
                spare_customer_name.setClickable(false);
            }
            if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                spare_Contact_name.setText(customer_name);
                spare_Contact_name.setEnabled(false);
                spare_Contact_name.setClickable(false);
            }
            if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                spare_phone_number.setText(customer_number);
                spare_phone_number.setEnabled(false);
                spare_phone_number.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                spare_MailID.setText(mail_id);
                spare_MailID.setEnabled(false);
                spare_MailID.setClickable(false);
            }
        } else {
            checkBox.setChecked(false);

            if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
                spare_ServiceArea.setText(AreaName);
                spare_ServiceArea.setEnabled(false);
                spare_ServiceArea.setClickable(false);
            }
            if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
                spare_ServiceZone.setText(zoneName);
                spare_ServiceZone.setEnabled(false);
                spare_ServiceZone.setClickable(false);
            }

            if (customer_code != null && !customer_code.equalsIgnoreCase("null")) {
                spare_cust_code.setText(customer_code);
                spare_cust_code.setEnabled(false);
                spare_cust_code.setClickable(false);
            }
            if (Organisationname != null && !Organisationname.equalsIgnoreCase("null")) {
                spare_customer_name.setText(Organisationname);
                spare_customer_name.setEnabled(false);
                spare_customer_name.setClickable(false);
            }
        }


        // Toggling switches the contact fields between the stored profile values, read-only, and
        // blank editable inputs. A field whose stored value is absent is left as it is in both
        // directions.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBox.setChecked(true);
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        spare_Contact_name.setText(customer_name);
                        spare_Contact_name.setEnabled(false);
                        spare_Contact_name.setClickable(false);
                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        spare_phone_number.setText(customer_number);
                        spare_phone_number.setEnabled(false);
                        spare_phone_number.setClickable(false);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        spare_MailID.setText(mail_id);
                        spare_MailID.setEnabled(false);
                        spare_MailID.setClickable(false);
                    }


                } else {

                    checkBox.setChecked(false);

                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        spare_Contact_name.setText("");
                        spare_Contact_name.setEnabled(true);
                        spare_Contact_name.setClickable(true);
                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        spare_phone_number.setText("");
                        spare_phone_number.setEnabled(true);
                        spare_phone_number.setClickable(true);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        spare_MailID.setText("");
                        spare_MailID.setEnabled(true);
                        spare_MailID.setClickable(true);
                    }

                }
            }
        });


        // Validates the collected state and sends the enquiry only when every required piece is
        // present.
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Gson gson = new Gson();
                // Captures the uploaded file names at click time, so uploads that finish after
                // this click are not part of this submit.
                json = gson.toJson(mfilenameArray);

                // Requires the stored profile contact, an engineer id and both address JSONs. Each
                // address JSON must also be non-empty and differ from its prompt text.
                if (customer_name != null && !customer_name.equalsIgnoreCase("null")
                        && customer_number != null && !customer_number.equalsIgnoreCase("null")
                        && mail_id != null && !mail_id.equalsIgnoreCase("null")
                        && serviceEngEmpId != null && !serviceEngEmpId.equalsIgnoreCase("null")
                        && json != null && !json.equalsIgnoreCase("null")
                        && ProductDetailsjson != null && !ProductDetailsjson.equalsIgnoreCase("null")
                        && shipingtojson != null && !shipingtojson.equalsIgnoreCase("null")
                        && !shipingtojson.equalsIgnoreCase("Select Shipping To Address")
                        && !shipingtojson.equalsIgnoreCase("")
                        && Billingtojson != null && !Billingtojson.equalsIgnoreCase("null")
                        && !Billingtojson.equalsIgnoreCase("Select Billing To Address")
                        && !Billingtojson.equalsIgnoreCase("")
                ) {
                    SpareEnquirySubmit();
                } else {

                    AppControl.getInstance().showAllToast("Values can't be empty");
                }

            }
        });

        spare_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                spdrawingno = spare__enquiry_DrawingNo.getText().toString();
                spitemdesc = spare_ItemDescription.getText().toString();
                spqty = spare_enquiry_Qty.getText().toString();
                spcomments = spare_enquiry_Remarks.getText().toString();
                // Remarks over 250 characters block the add and leave every input as typed.
                if (spcomments.length() > 250) {
                    AppControl.getInstance().showAllToast("Comments should be less than 250 characters..");
                } else {
                    // A row needs both a model and a serial number. The other fields may be blank,
                    // and every field is trimmed before storing.
                    if (!spmachinemodel.isEmpty() && !spbedno.isEmpty()) {
                        mSpareEnquiryArrayList.add(new SpareEnqItemRcyllModel(spmachinemodel.trim(), spbedno.trim(), spdrawingno.trim(), spitemdesc.trim(), spqty.trim(), spcomments.trim()));
                        // The whole list is re-serialized on every add, so ProductDetailsjson
                        // holds every row present at this moment, not just the new one.
                        JsonArray jsonArray = new GsonBuilder().create().toJsonTree(mSpareEnquiryArrayList).getAsJsonArray();
                        Gson gsonau10 = new Gson();
                        ProductDetailsjson = gsonau10.toJson(jsonArray);
                    } else {
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }
                    // A new adapter is attached each time over the same list, and the list view is
                    // hidden while it has no rows.
                    if (mSpareEnquiryArrayList != null && mSpareEnquiryArrayList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(SpareEnquiryActivity.this));
                        tempAdapter = new TempAdapter(mSpareEnquiryArrayList, SpareEnquiryActivity.this.mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    // Index 0 is the prompt entry in both spinners, and their listeners ignore it.
                    spare_enquiry_machine_model.setSelection(0);
                    spare__enquiry_bedNo.setSelection(0);
                    spare__enquiry_DrawingNo.setText("");
                    spare_ItemDescription.setText("");
                    spare_enquiry_Qty.setText("");
                    spare_enquiry_Remarks.setText("");
                }


            }
        });


        // A long press on a row asks for confirmation before removing that row from
        // mSpareEnquiryArrayList.
        tempRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this,
                tempRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
            }

            @Override
            public void onLongClick(View view, final int position) {
                //Long press for delete
                final AlertDialog.Builder builder = new AlertDialog.Builder(SpareEnquiryActivity.this, R.style.AlertDialogCustom);
                builder.setTitle("Confirm to remove ?");
                // The message names the row by its model, or else by its description. If both are
                // empty, the dialog shows only its title.
                if (mSpareEnquiryArrayList.get(position).getMachineModel() != null && mSpareEnquiryArrayList.get(position).getMachineModel().length() > 0) {
                    builder.setMessage("The Machine Model No" + mSpareEnquiryArrayList.get(position).getMachineModel() + " will be removed!");
                } else if (mSpareEnquiryArrayList.get(position).getDescription() != null && mSpareEnquiryArrayList.get(position).getDescription().length() > 0) {
                    builder.setMessage("The Machine SerialNo " + mSpareEnquiryArrayList.get(position).getDescription() + " will be removed!");
                }


                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the position captured when the long press happened, then refreshes
                        // the shared adapter.
                        mSpareEnquiryArrayList.remove(position);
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
        }));

        // Opens the source chooser and shows the upload button for the files about to be picked.
        attachmentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectImage();
                upload.setVisibility(View.VISIBLE);
            }
        });

        // Uploads every listed file. With none picked, the click does nothing.
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });


        spare_enquiry_machine_model.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                // Items are plain Strings, matching the adapter that SpareEnquiryModelSpinner
                // sets.
                String selectedcateg = (String) adapterView.getItemAtPosition(position);

                // Choosing a real model stores it and reloads the serial-number spinner for that
                // model. The prompt entry is ignored.
                if (!selectedcateg.equalsIgnoreCase("Select Machine Model No")) {
                    spmachinemodel = selectedcateg;

                    FiltercatalogBedNo();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spare__enquiry_bedNo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                // Stores the chosen serial number, ignoring the prompt entry.
                String selectedcateg = (String) adapterView.getItemAtPosition(position);

                if (!selectedcateg.equalsIgnoreCase("Select Machine SI No")) {
                    spbedno = selectedcateg;

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Picking a ship-to address records its label and rebuilds shipingtojson from
        // SelectedShippingAddresslist.
        spare_ShipToAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                String selectedcateg = (String) adapterView.getItemAtPosition(position);

                if (!selectedcateg.equalsIgnoreCase("Select Shipping To Address")) {
                    ShippingAddressData = selectedcateg;

                    // position - 1 skips the prompt at index 0. For example, spinner entry 3 reads
                    // response element 2.
                    SelectedShippingAddresslist.add(ShippingAddressResponselist.get(position - 1));

                    if (SelectedShippingAddresslist.size() > 0) {
                        // Serialized through a JsonArray tree, so shipingtojson is the JSON array
                        // text of the chosen address objects.
                        JsonArray jsonArray = new GsonBuilder().create().toJsonTree(SelectedShippingAddresslist).getAsJsonArray();
                        Gson gsonau10 = new Gson();
                        shipingtojson = gsonau10.toJson(jsonArray);
                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Mirrors the ship-to listener for the bill-to spinner, rebuilding Billingtojson.
        spare_BillToAddress.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                ((TextView) adapterView.getChildAt(0)).setTextColor(Color.BLACK);

                String selectedcateg = (String) adapterView.getItemAtPosition(position);

                if (!selectedcateg.equalsIgnoreCase("Select Billing To Address")) {
                    BillingAddressData = selectedcateg;

                    // The same off-by-one mapping as the ship-to list, since entry 0 is the
                    // billing prompt.
                    SelectedBillingAddresslist.add(BillingAddressResponselist.get(position - 1));

                    if (SelectedBillingAddresslist.size() > 0) {
                        JsonArray jsonArray = new GsonBuilder().create().toJsonTree(SelectedBillingAddresslist).getAsJsonArray();
                        Gson gsonau10 = new Gson();
                        Billingtojson = gsonau10.toJson(jsonArray);
                    }


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Posts the enquiry form and passes a successful body to parsesubmitspareEnqData.
     */
    private void SpareEnquirySubmit() {
        // Hides submit so the same enquiry is not posted a second time from this screen.
        submit.setVisibility(View.GONE);
        // A dedicated Retrofit with the scalars converter makes the reply arrive as a raw String,
        // which is parsed by hand below.
        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create());
        Retrofit retrofit = builder.build();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareEnquiryActivity.this);

        ApiInterface apiService =
                retrofit.create(ApiInterface.class);

        // With the box checked, the stored profile contact is sent. Unchecked, the typed values
        // are sent. The last argument tags the source as the mobile app.
        Call<String> call = apiService.SpareEnquiryCP(
                u_token,
                checkBox.isChecked() ? customer_name : spare_Contact_name.getText().toString(),
                checkBox.isChecked() ? customer_number : spare_phone_number.getText().toString(),
                checkBox.isChecked() ? mail_id : spare_MailID.getText().toString(),
                ProductDetailsjson,
                serviceEngEmpId,
                json,
                Billingtojson,
                shipingtojson,
                "MobileApp"
        );
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("Responsestring", String.valueOf(response.body()));
                // Only a 2xx reply with a body is parsed. The progress dialog is dismissed on
                // every path, including failure.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        String jsonresponse = (response.body());
                        parsesubmitspareEnqData(jsonresponse);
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
     * Expects a body shaped like {"Message": {"EnquiryUniqueNo": ...}}. A missing key throws
     * JSONException, which is only printed, and no dialog appears.
     */
    private void parsesubmitspareEnqData(String jsonresponse) {
        try {
            JSONObject Message = new JSONObject(String.valueOf(jsonresponse));
            JSONObject obj = Message.getJSONObject("Message");

            // Clears the saved SRreffno preference before the number is read.
            AppControl.getInstance().savePreferences("SRreffno", "");


            // Only a non-empty enquiry number leads to the success dialog.
            if (obj.getString("EnquiryUniqueNo").length() > 0){
                srno = obj.getString("EnquiryUniqueNo");
                dialogToGoMain("Spare Enquiry is created", "The Spare Enquiry is created with Enquiry number : " + srno,srno);

            }
        } catch (
                JSONException e) {
            e.printStackTrace();
        }
    }

   /**
    * Builds a notification payload for a topic derived from customer_code and posts it with Volley
    * to the server's fcm/send path. The outcome is only logged.
    */
   public void sendToTopic(){

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        JSONObject json = new JSONObject();

        try {
            // The topic is a fixed prefix followed by customer_code, so each customer code has its
            // own topic.
            json.put("to","/topics/"+"LMWCare_"+customer_code);
            JSONObject jsonObject = new JSONObject();
            // The title and body repeat the success dialog's wording, with srno filled in.
            jsonObject.put("title","Spare Enquiry is created");
            jsonObject.put("body","The Spare Enquiry is created with Enquiry number : " + srno);
            json.put("notification",jsonObject);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, RetrofitClient.BASE_URL + "fcm/send", json, response -> {
                Log.d("MUR", "onResponse: ");
            }, error -> {
                Log.d("MUR", "onError: "+error.networkResponse);
            }){
                @Override
                public Map<String, String> getHeaders(){
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization", "key="+"YOUR_FCM_SERVER_KEY");

                    return header;
                }
            };

            // Adding the request to the queue starts it asynchronously, so the caller moves on at
            // once.
            requestQueue.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Fetches machine models and rebuilds the model spinner with a prompt entry followed by each
     * category value.
     */
    public void SpareEnquiryModelSpinner() {

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareEnquiryActivity.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        retrofit2.Call<List<Category>> call = apiInterface.getCategory(u_token);
        call.enqueue(new retrofit2.Callback<List<Category>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Category>> call, Response<List<Category>> response) {
                List<Category> catList = response.body();

                // Both lists are cleared first, so a repeated load does not duplicate entries.
                if (MachinemodelList.size() > 0) {
                    MachinemodelList.clear();
                }

                if (McModelList.size() > 0) {
                    McModelList.clear();
                }
                McModelList.add("Select Machine Model No");
                // A null or empty body still yields a spinner holding only the prompt.
                if (catList != null && catList.size() > 0) {
                    for (int i = 0; i < catList.size(); i++) {
                        MachinemodelList.add(catList.get(i));
                        McModelList.add(catList.get(i).getValue());
                    }
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SpareEnquiryActivity.this,
                        android.R.layout.simple_spinner_item, McModelList);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spare_enquiry_machine_model.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();


            }

            @Override
            public void onFailure(retrofit2.Call<List<Category>> call, Throwable t) {
                // On failure no adapter is set, so the spinner keeps what it had before, which is
                // nothing on the first load.
                Toast.makeText(SpareEnquiryActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }


    /**
     * Fetches serial numbers for the model in spmachinemodel and rebuilds the serial spinner. It
     * runs after each real model pick.
     */
    private void FiltercatalogBedNo() {

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareEnquiryActivity.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        retrofit2.Call<List<FilterBedNoResponseItem>> call = apiInterface.getfiltercatalog(u_token, spmachinemodel);
        call.enqueue(new retrofit2.Callback<List<FilterBedNoResponseItem>>() {
            @Override
            public void onResponse(retrofit2.Call<List<FilterBedNoResponseItem>> call, Response<List<FilterBedNoResponseItem>> response) {
                List<FilterBedNoResponseItem> catList = response.body();

                // Clearing both lists drops the serial numbers of the previously chosen model.
                if (FilteredMcSiNolist.size() > 0) {
                    FilteredMcSiNolist.clear();
                }

                if (McSiNolist.size() > 0) {
                    McSiNolist.clear();
                }
                // The prompt is always entry 0, matching the check in the serial-number listener.
                McSiNolist.add("Select Machine SI No");
                if (catList != null && catList.size() > 0) {
                    for (int i = 0; i < catList.size(); i++) {
                        FilteredMcSiNolist.add(catList.get(i));
                        McSiNolist.add(catList.get(i).getValue());
                    }
                }

                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SpareEnquiryActivity.this,
                        android.R.layout.simple_spinner_item, McSiNolist);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spare__enquiry_bedNo.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<List<FilterBedNoResponseItem>> call, Throwable t) {
                Toast.makeText(SpareEnquiryActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }


    /**
     * Fetches addresses and shows each getBillingAddressData string in the ship-to spinner after a
     * Select Address prompt.
     */
    public void SpareEnquiryshipAddressspinner() {
        spare_ShipToAddress = findViewById(R.id.spare_ShipToAddress);

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(SpareEnquiryActivity.this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        retrofit2.Call<List<Address>> call = apiInterface.getsparenqashipmodel(u_token);
        call.enqueue(new retrofit2.Callback<List<Address>>() {
            @Override
            public void onResponse(retrofit2.Call<List<Address>> call, Response<List<Address>> response) {
                List<Address> catList = response.body();
                spareEnquiryshipAdd.add("Select Address");

                if (catList != null && catList.size() > 0) {
                    for (int i = 0; i < catList.size(); i++) {
                        spareEnquiryshipAdd.add(catList.get(i).getBillingAddressData());
                    }
                    AppControl.getInstance().dismissProgressDialog();

                }
                // The adapter is set even for an empty reply, leaving only the prompt entry.
                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(SpareEnquiryActivity.this,
                        android.R.layout.simple_spinner_item, spareEnquiryshipAdd);
                dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spare_ShipToAddress.setAdapter(dataAdapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(retrofit2.Call<List<Address>> call, Throwable t) {
                Toast.makeText(SpareEnquiryActivity.this.getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();

                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * A dialog that can't be cancelled. Both buttons send the topic notification and replace this
     * screen with Main2Activity, and the negative button first copies srno to the clipboard.
     */
    public void dialogToGoMain(String title, String msg,String srno) {
        new AlertDialog.Builder(SpareEnquiryActivity.this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                      sendToTopic();
                        Intent intent = new Intent(SpareEnquiryActivity.this, Main2Activity.class);
                        dialog.cancel();
                        // Calling finish before startActivity still launches Main2Activity. This
                        // screen is simply removed from the back stack.
                        finish();
                        startActivity(intent);

                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The label is only the clip description. srno, passed into this method,
                        // is the copied text.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", srno));
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();

                        sendToTopic();
                        Intent intent = new Intent(SpareEnquiryActivity.this, Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);

                    }
                })
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The toolbar up arrow closes this screen without submitting.
            case android.R.id.home:
                finish();

                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Lists the added part rows. It shares mSpareEnquiryArrayList by reference, so changes made by
     * the activity show after notifyDataSetChanged.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<SpareEnqItemRcyllModel> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<SpareEnqItemRcyllModel> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }


        @Override
        public TempAdapter.TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View mLayout = layoutInflater.inflate(R.layout.spare_enq_recy_items, parent, false);
            return new TempViewHolder(mLayout);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {

            // Each label and value pair is hidden when its value is null or empty, so a row shows
            // only the fields that were filled in.
            if (mArrayList.get(position).getMachineModel() != null && !mArrayList.get(position).getMachineModel().equalsIgnoreCase("")) {
                holder.tv_mc_modelnotext.setText(mArrayList.get(position).getMachineModel());
            } else {
                holder.tv_mc_model_lbl.setVisibility(View.GONE);
                holder.tv_mc_modelnotext.setVisibility(View.GONE);
            }


            if (mArrayList.get(position).getBedNo() != null && !mArrayList.get(position).getBedNo().equalsIgnoreCase("")) {
                holder.tv_spare_machinesl_text.setText(mArrayList.get(position).getBedNo());
            } else {
                holder.tv_spare_machinesl_lbl.setVisibility(View.GONE);
                holder.tv_spare_machinesl_text.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getDescription() != null && !mArrayList.get(position).getDescription().equalsIgnoreCase("")) {
                holder.tv_itemdesc_text.setText(mArrayList.get(position).getDescription());
            } else {
                holder.tv_item_desc_lbl.setVisibility(View.GONE);
                holder.tv_itemdesc_text.setVisibility(View.GONE);
            }


            if (mArrayList.get(position).getDrgNo() != null && !mArrayList.get(position).getDrgNo().equalsIgnoreCase("")) {
                holder.tv_drwingno_text.setText(mArrayList.get(position).getDrgNo());
            } else {
                holder.tv_drwingno_lbl.setVisibility(View.GONE);
                holder.tv_drwingno_text.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getqty() != null && !mArrayList.get(position).getqty().equalsIgnoreCase("")) {
                holder.tv_qty_text.setText(mArrayList.get(position).getqty());
            } else {
                holder.tv_qtyno_lbl.setVisibility(View.GONE);
                holder.tv_qty_text.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getRemarks() != null && !mArrayList.get(position).getRemarks().equalsIgnoreCase("")) {
                holder.tvv_commets_text.setText(mArrayList.get(position).getRemarks());
            } else {
                holder.tv_comment_lbl.setVisibility(View.GONE);
                holder.tvv_commets_text.setVisibility(View.GONE);
            }

            // The row's delete button asks for confirmation, then removes the row at the position
            // bound here.
            holder.layout_list_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure! do you want to remove?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Removes from the shared list, which is the activity's
                            // mSpareEnquiryArrayList, then refreshes through the static
                            // tempAdapter.
                            mArrayList.remove(position);
                            tempAdapter.notifyDataSetChanged();
                            dialog.dismiss();

                        }
                    });
                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });

        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Caches the label and value views of one row, so binding avoids repeated findViewById
         * calls.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView tv_mc_model_lbl, tv_spare_machinesl_lbl, tv_item_desc_lbl, tv_qtyno_lbl, tv_comment_lbl, tv_drwingno_lbl;
            ImageButton layout_list_delete;

            TextView tv_mc_modelnotext, tv_spare_machinesl_text, tv_drwingno_text, tv_itemdesc_text, tv_qty_text, tvv_commets_text;

            private TempViewHolder(View itemView) {
                super(itemView);
                tv_mc_model_lbl = itemView.findViewById(R.id.tv_mc_model_lbl);
                tv_spare_machinesl_lbl = itemView.findViewById(R.id.tv_spare_machinesl_lbl);
                tv_item_desc_lbl = itemView.findViewById(R.id.tv_item_desc_lbl);
                tv_qtyno_lbl = itemView.findViewById(R.id.tv_qtyno_lbl);
                tv_comment_lbl = itemView.findViewById(R.id.tv_comment_lbl);
                tv_drwingno_lbl = itemView.findViewById(R.id.tv_drwingno_lbl);
                layout_list_delete = itemView.findViewById(R.id.layout_list_delete);

                tv_mc_modelnotext = itemView.findViewById(R.id.tv_mc_modelnotext);
                tv_spare_machinesl_text = itemView.findViewById(R.id.tv_spare_machinesl_text);
                tv_drwingno_text = itemView.findViewById(R.id.tv_drwingno_text);
                tv_itemdesc_text = itemView.findViewById(R.id.tv_itemdesc_text);
                tv_qty_text = itemView.findViewById(R.id.tv_qty_text);
                tvv_commets_text = itemView.findViewById(R.id.tvv_commets_text);
            }
        }
    }

    /**
     * Sends each picked file in its own multipart request. Replies can arrive in any order, and
     * each adds a server file name to mfilenameArray.
     */
    private void uploadMultipleFiles() {
        if (!mFilePathArray.isEmpty()) {
            if (!mfilenameArray.isEmpty()) {
                // Starting every run from an empty list means all files are sent again and only
                // names from this run are kept.
                mfilenameArray.clear();
            }
            for (int i = 0; i < mFilePathArray.size(); i++) {
                File file = new File(mFilePathArray.get(i).getFilePath());
                // Each part is sent under the form field file, with the file's own name.
                RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestBody);

                // A loading toast and progress dialog are shown once per file in the loop.
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(SpareEnquiryActivity.this);

                ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
                retrofit2.Call<String> call = apiInterface.uploadMulFile(u_token, fileToUpload);
                call.enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(retrofit2.Call<String> call, Response<String> response) {
                        // The response code is logged for every reply, successful or not.
                        Log.d("Success", "success " + String.valueOf(response.code()));
                        // Only a non-empty body counts as a stored file. The upload button is
                        // hidden once every file of the run has been stored.
                        if (response.body() != null && response.body().length() > 0) {
                            mfilenameArray.add(response.body().toString());
                            Log.d("Success", "success " + String.valueOf(response.body()));
                            AppControl.getInstance().showAllToast("File uploaded...");
                            if (mfilenameArray.size() == mFilePathArray.size()) {
                                upload.setVisibility(View.GONE);
                            }
                            AppControl.getInstance().dismissProgressDialog();
                        }
                        AppControl.getInstance().dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(retrofit2.Call<String> call, Throwable t) {
                        Log.d("failure", "message = " + t.getMessage());
                        Log.d("failure", "cause = " + t.getCause());
                        AppControl.getInstance().dismissProgressDialog();
                        // Any failed request shows the upload button again so the whole set can be
                        // resent.
                        AppControl.getInstance().showAllToast("File upload failed, please upload again");
                        upload.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
    }

    /**
     * Receives the picked file or the captured photo and adds it to mFilePathArray.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {   // REQUEST_CODE_CAMERA for camera, PICKFILE_RESULT_CODE for files
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // Converts the returned content Uri to a file-system path through FileUtils.
                    // That path is used both for the list entry and for the later upload.
                    String fileSelected = FileUtils.getRealPathFromURI_API19(this, data.getData());
                    paths(fileSelected);
                    System.out.println("file path: " + fileSelected);
                    File file2 = new File(fileSelected);

                    Uri uriii = Uri.parse(String.valueOf(file2));

                    // The displayed name is the last path segment, so /sdcard/Download/a.pdf gives
                    // a.pdf.
                    String filenamenew = uriii.getLastPathSegment();
                    mFilePathArray.add(new FilePathModel(filenamenew, fileSelected, uriii));

                    setUpRecyclerView();

                }
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {

                    // imageFilePath was set by createImageFile before the camera was launched.
                    String imagepath = imageFilePath;
                    paths(imagepath);

                    File file = new File(imagepath);
                    Uri uri = Uri.parse(file.toString());
                    String filename = uri.getLastPathSegment();
                    System.out.println("cam path: " + imagepath);
                    // Decodes the full-size photo. saveScaledMachineSNoPhotoToFile then scales,
                    // recompresses and saves it, and adds the saved copy to the list.
                    Bitmap bitmap = BitmapFactory.decodeFile(imagepath);

                    try {
                        saveScaledMachineSNoPhotoToFile(bitmap, filename);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
    }

    /**
     * Permission results for files open the picker and those for the camera open the camera. Each
     * only proceeds when its first result is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                // Only the first grant result is checked. For PICKFILE_RESULT_CODE that is the
                // single WRITE_EXTERNAL_STORAGE. For REQUEST_CODE_CAMERA it is CAMERA, the first
                // entry of CAM_PERMISSIONS.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                }
                return;
            // REQUEST_CODE_CAMERA breaks out of the switch so that the camera opens below it. Any
            // other code returns without action.
            case REQUEST_CODE_CAMERA:
                break;
            default:
                return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    /**
     * Attaches a fresh MultipleFilesAdapter over mFilePathArray. An empty list leaves the current
     * adapter in place.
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
     * Records each picked path in arryListD and rebuilds strFileArray from the whole list.
     */
    private void paths(String pathh) {
        arryListD.add(pathh);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Downscales the photo so no side exceeds 1024 px, JPEG-compresses it at quality 40 and writes
     * it to the external storage root under the given name plus .jpg.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bitM, String filename) throws IOException {
        int originalWidth = bitM.getWidth();
        int originalHeight = bitM.getHeight();
        // For 4000x3000 these are 1.333 and 0.75.
        double widthToHeight = (originalWidth * 1.0) / originalHeight;
        double heightToWidth = (originalHeight * 1.0) / originalWidth;

        Bitmap bitmap = getScaledBitmap(bitM, originalWidth, originalHeight, widthToHeight, heightToWidth, 1024, 1024);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Quality 40 of 100 keeps the file small for upload at some cost in detail.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);

        File destination = new File(Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg");
        String path = Environment.getExternalStorageDirectory() + File.separator + filename + ".jpg";
        Uri uri = Uri.parse(new File(path).toString());
        String filenamenew = uri.getLastPathSegment();
        // createNewFile returns false when the file already exists. The stream opened next then
        // overwrites it.
        destination.createNewFile();
        FileOutputStream fo = new FileOutputStream(destination);
        fo.write(bytes.toByteArray());
        fo.close();
        // The saved, scaled copy, not the camera original, is what gets listed and uploaded.
        mFilePathArray.add(new FilePathModel(filenamenew, path, uri));

        setUpRecyclerView();
    }

    // widthToHeight = width / height, heightToWidth = height / width of the original bitmap
    private static Bitmap getScaledBitmap(Bitmap bm, int width, int height, double widthToHeight, double heightToWidth, int maxHeight, int maxWidth) {
        // Images that fit within 1024 by 1024 are returned unchanged.
        if (width > maxWidth || height > maxHeight) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", width, height));
            // Landscape images take the width path. Square and portrait images take the height
            // path.
            if (width > height) {
                //resize image based on width(row)
                bm = scaleDeminsFromWidth(bm, maxWidth, height, heightToWidth);

            } else {
                //resize image based on height(column)
                bm = scaleDeminsFromHeight(bm, maxHeight, height, widthToHeight);
            }
            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bm.getWidth(), bm.getHeight()));
        }
        return bm;
    }

    /**
     * The new height is the smaller of maxHeight and 55 percent of the original height, and the
     * width follows the aspect ratio. For 3000x4000: min(1024, 2200) = 1024 high, and 1024 * 0.75
     * = 768 wide.
     */
    private static Bitmap scaleDeminsFromHeight(Bitmap bm, int maxHeight, int height, double widthToHeight) {
        int newHeight = (int) Math.min(maxHeight, height * 0.55);
        int newWidth = (int) (newHeight * widthToHeight);
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * The new width is the smaller of maxWidth and 75 percent of the original height, and the
     * height follows the aspect ratio. For 4000x3000: min(1024, 2250) = 1024 wide, 768 high. For
     * 1200x900: min(1024, 675) = 675 wide, 506 high.
     */
    private static Bitmap scaleDeminsFromWidth(Bitmap bm, int maxWidth, int height, double heightToWidth) {
        int newWidth = (int) Math.min(maxWidth, height * 0.75);
        int newHeight = (int) (newWidth * heightToWidth);
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }

    /**
     * On API 26 and up the camera permissions are requested, and the camera opens from
     * onRequestPermissionsResult. Below that, the camera opens at once if read storage is already
     * granted.
     */
    private void requestPermissionCamera() {
        int permissionWrite = ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else {
            if (permissionWrite != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);
            } else {
                openCamera();
            }
        }
    }


    /**
     * Offers the file picker or cancel. Picking Choose from Files leads to the permission request
     * and then the picker.
     */
    private void selectImage() {
        final CharSequence[] options = {
                "Choose from Files", "Cancel"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(SpareEnquiryActivity.this, R.style.AlertDialogCustom);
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

    private void requestPermissionFiles() {
        // On API 26 and up, write-storage permission is requested first. Below that the picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // PICKFILE_RESULT_CODE leads to openFile in onRequestPermissionsResult once the
            // permission is granted.
            requestPermissions(PERMISSIONS, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    /**
     * Builds a picker intent for any MIME type and launches it with PICKFILE_RESULT_CODE, so
     * onActivityResult handles the pick.
     */
    public void openFile() {
        Intent getDocumentIntent;
        // When Build.MANUFACTURER matches the string checked here and the API is 26 or higher, a
        // vendor file-manager pick action replaces ACTION_GET_CONTENT.
        if (Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                getDocumentIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                getDocumentIntent.putExtra("CONTENT_TYPE", "*/*");
                getDocumentIntent.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                getDocumentIntent = new Intent(Intent.ACTION_GET_CONTENT);
                getDocumentIntent.setType("*/*");
                // CATEGORY_OPENABLE limits results to items that can be opened as a stream.
                getDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
            }
        } else {
            getDocumentIntent = new Intent(Intent.ACTION_GET_CONTENT);
            getDocumentIntent.setType("*/*");
            getDocumentIntent.addCategory(Intent.CATEGORY_OPENABLE);
        }
        startActivityForResult(getDocumentIntent, PICKFILE_RESULT_CODE);
    }

    /**
     * Creates a uniquely named empty JPEG in the app's external pictures directory and records its
     * path in imageFilePath.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Launches the camera to write into a new temp file. It returns without launching if no camera
     * app resolves or the file can't be created.
     */
    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                return;
            }
            // Continue only if the File was successfully created
            Uri photoURI = FileProvider.getUriForFile(this,
                    getPackageName() + ".provider",
                    photoFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
            // The result arrives in onActivityResult under REQUEST_CODE_CAMERA. The photo is read
            // from imageFilePath, because with EXTRA_OUTPUT no bitmap comes back in the intent.
            startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
        }
    }

}
