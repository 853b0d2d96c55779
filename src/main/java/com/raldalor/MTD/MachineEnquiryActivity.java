/*
 * Builds and submits a machine enquiry: contact details come from saved preferences, the user adds
 * one or more model/product rows, attaches files, and everything is posted in one request. The
 * model spinner is filled from the server at start, and each real model choice reloads the product
 * spinner for that model. Rows collect in mSpareArrayList and are shown through TempAdapter over
 * that same list. Attachments picked from storage or the camera collect in mFilePathArray and must
 * be uploaded first, one call per file, so the names the server returns land in mfilenameArray.
 * Submit serializes rows and names to JSON, sends them with the contact fields, and on a returned
 * enquiry number shows a dialog that publishes a notification and moves to Main2Activity.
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

import androidx.annotation.NonNull;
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
import com.raldalor.Adapter.MultipleFilesAdapter;
import com.raldalor.Adapter.RecyclerTouchListener;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.FilePathModel;
import com.raldalor.utils.FileUtils;
import com.raldalor.viewmodel.MachineCatagorymodel;
import com.raldalor.viewmodel.MachineEnqRecylvmodel;
import com.raldalor.viewmodel.McEnqProductIntrst.ProductIntrstResponse;
import com.raldalor.viewmodel.McEnqProductIntrst.ProductNameItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

public class MachineEnquiryActivity extends AppCompatActivity {


    /**
     * strFileArray is rebuilt by paths() from arryListD after every attachment; CAM_PERMISSIONS is
     * the set requested for the camera route on API 26 and above.
     */
    String[] strFileArray, CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Local attachments chosen from storage or produced from the camera; this list feeds both the
     * on-screen attachment list and uploadMultipleFiles.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();

    /**
     * Names returned by the server for uploaded files, in the order the responses arrive; submit
     * turns this list into the JSON string sent as the attachment field.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();

    /**
     * Each value serves twice, as the activity request code and as the permission request code, so
     * onActivityResult and onRequestPermissionsResult switch on the same constants.
     */
    private static final int PICKFILE_RESULT_CODE = 1, REQUEST_CODE_CAMERA = 2;
    private static final String TAG = "TAG";
    TextView machine_cust_code, machine_ServiceZone, machine_ServiceArea, machine_organsation_name, machine_ServiceEngineerEmpId;
    EditText machine_ContactPerson, machine_ContactNumber, machine_MailID;
    EditText machine_YourComments;
    EditText machine_OTPCode;
    CheckBox checkBox;
    Button machine_send_otp_button;
    Button machine_verify_otp;
    Button start_send_otp_button;
    SearchableSpinner machine_enquiry__ProductInterested, machine_enquiry__modelspinner;
    LinearLayout mc_enquiry_model_linearlayout, mc_enquiry_ProductInterested, mc_enquiry_OTP_EditTextview_linearlayout, mc_otp_send_verify_linearlayout;
    /*Arraylist for spinner dropdown*/
    ArrayList<String> machinemodelvaluelist = new ArrayList<>();
    /**
     * Value and label lists are filled in parallel, but only the label lists are handed to the
     * spinner adapters.
     */
    ArrayList<String> machinemodelnamelist = new ArrayList<>();
    ArrayList<String> productintrstvaluelist = new ArrayList<>();
    /**
     * Cleared and refilled every time a model is chosen.
     */
    ArrayList<String> productintrstlabellist = new ArrayList<>();
    /**
     * srno holds the enquiry number from the last submit response and is reused by sendToTopic;
     * u_token is the saved token sent with every API call.
     */
    String srno = "", u_token = "";
    TempAdapter tempAdapter;
    /**
     * Set by createImageFile before the camera opens and read back when the camera result arrives.
     */
    private String imageFilePath = "";
    ArrayList<String> arryListD = new ArrayList<>();
    /**
     * machinemodel and productintrst keep the last non-placeholder spinner choice; picking the
     * placeholder again leaves them unchanged.
     */
    String machinemodel = "";
    String productintrst = "";
    LinearLayout submit;
    EditText machine_qtyfield;

    /**
     * Both are read from the form only when a row is added; comments keeps the last row's text and
     * is also sent as the enquiry-level comment on submit.
     */
    String qty = "";
    String comments = "";

    /**
     * Enquiry rows; TempAdapter holds this same list object, so a removal made from either place
     * shows in both.
     */
    ArrayList<MachineEnqRecylvmodel> mSpareArrayList = new ArrayList<>();
    Button machine_add_row;
    RecyclerView tempRecyclerView, recyclerview_attach;
    Context mcontext = this;
    String customer_name = "";
    String customer_number = "";
    String AreaName = "";
    String zoneName = "";
    String mail_id = "";
    String Organisationname = "";
    String customer_code = "";
    ImageView attachmentFile;
    String ProductInterestedjson = "";
    String AccountEngg_id = "";
    LinearLayout upload;
    private List<MachineCatagorymodel> dataArrayList;

    /**
     * JSON of mfilenameArray, recomputed on each submit tap.
     */
    String json = "";
    MultipleFilesAdapter multipleFilesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enquiry);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.MachineCreation));
        }

        // Preference values are copied once here; every check below treats both null and the
        // literal text "null" as missing.
        customer_name = AppControl.getInstance().loadPreferencesString("u_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");
        Organisationname = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        mail_id = AppControl.getInstance().loadPreferencesString("email");
        AccountEngg_id = AppControl.getInstance().loadPreferencesString("accounts_id");

        dataArrayList = new ArrayList<>();
        machine_cust_code = findViewById(R.id.machine_cust_code);
        machine_ServiceZone = findViewById(R.id.machine_ServiceZone);
        machine_ServiceArea = findViewById(R.id.machine_ServiceArea);
        machine_organsation_name = findViewById(R.id.machine_organsation_name);
        machine_ContactPerson = findViewById(R.id.machine_ContactPerson);
        machine_ContactNumber = findViewById(R.id.machine_ContactNumber);
        machine_MailID = findViewById(R.id.machine_MailID);
        machine_YourComments = findViewById(R.id.machine_YourComments);
        submit = findViewById(R.id.submit);
        upload = findViewById(R.id.upload);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        machine_add_row = findViewById(R.id.machine_add_row);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);
        machine_qtyfield = findViewById(R.id.machine_qtyfield);
        checkBox = findViewById(R.id.checkBox);

        machine_enquiry__ProductInterested = findViewById(R.id.machine_enquiry__ProductInterested);
        machine_enquiry__modelspinner = findViewById(R.id.machine_enquiry__modelspinner);
        mc_enquiry_model_linearlayout = findViewById(R.id.mc_enquiry_model_linearlayout);
        mc_enquiry_ProductInterested = findViewById(R.id.mc_enquiry_ProductInterested);
        mc_enquiry_OTP_EditTextview_linearlayout = findViewById(R.id.mc_enquiry_OTP_EditTextview_linearlayout);
        mc_otp_send_verify_linearlayout = findViewById(R.id.mc_otp_send_verify_linearlayout);
        machine_add_row = findViewById(R.id.machine_add_row);
        attachmentFile = findViewById(R.id.attachment_file);
        upload = findViewById(R.id.upload);
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        // Starts the asynchronous model list fetch; the model spinner has no adapter until the
        // response returns.
        MachineEnquiryModelSpinner();


        // The starting state depends on the checkbox as set in the layout. When checked, the
        // contact person, number and mail fields are filled and locked as well; otherwise only
        // zone, area, customer code and organisation are. Each field is filled and disabled only
        // when its saved value is present, and stays editable and empty otherwise.
        if (checkBox.isChecked()) {
            checkBox.setChecked(true);
            if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
                machine_ServiceArea.setText(AreaName);
                machine_ServiceArea.setEnabled(false);
                machine_ServiceArea.setClickable(false);
            }
            if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
                machine_ServiceZone.setText(zoneName);
                machine_ServiceZone.setEnabled(false);
                machine_ServiceZone.setClickable(false);
            }
            if (customer_code != null && !customer_code.equalsIgnoreCase("null")) {
                machine_cust_code.setText(customer_code);
                machine_cust_code.setEnabled(false);
                machine_cust_code.setClickable(false);
            }
            if (Organisationname != null && !Organisationname.equalsIgnoreCase("null")) {
                machine_organsation_name.setText(Organisationname);
                machine_organsation_name.setEnabled(false);
                machine_organsation_name.setClickable(false);
            }
            if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                machine_ContactPerson.setText(customer_name);
                machine_ContactPerson.setEnabled(false);
                machine_ContactPerson.setClickable(false);
            }
            if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                machine_ContactNumber.setText(customer_number);
                machine_ContactNumber.setEnabled(false);
                machine_ContactNumber.setClickable(false);
            }
            if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                machine_MailID.setText(mail_id);
                machine_MailID.setEnabled(false);
                machine_MailID.setClickable(false);
            }
        } else {
            checkBox.setChecked(false);
            if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
                machine_ServiceArea.setText(AreaName);
                machine_ServiceArea.setEnabled(false);
                machine_ServiceArea.setClickable(false);
            }
            if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
                machine_ServiceZone.setText(zoneName);
                machine_ServiceZone.setEnabled(false);
                machine_ServiceZone.setClickable(false);
            }
            if (customer_code != null && !customer_code.equalsIgnoreCase("null")) {
                machine_cust_code.setText(customer_code);
                machine_cust_code.setEnabled(false);
                machine_cust_code.setClickable(false);
            }
            if (Organisationname != null && !Organisationname.equalsIgnoreCase("null")) {
                machine_organsation_name.setText(Organisationname);
                machine_organsation_name.setEnabled(false);
                machine_organsation_name.setClickable(false);
            }
        }

        // Toggling fills and locks the three contact fields, or clears and unlocks them; a field
        // whose saved value is missing is left untouched in both directions.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Calling setChecked with the value the box already has does not fire this
                    // listener again, because CompoundButton only notifies on a real change.
                    checkBox.setChecked(true);
                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        machine_ContactPerson.setText(customer_name);
                        machine_ContactPerson.setEnabled(false);
                        machine_ContactPerson.setClickable(false);
                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        machine_ContactNumber.setText(customer_number);
                        machine_ContactNumber.setEnabled(false);
                        machine_ContactNumber.setClickable(false);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        machine_MailID.setText(mail_id);
                        machine_MailID.setEnabled(false);
                        machine_MailID.setClickable(false);
                    }
                } else {
                    checkBox.setChecked(false);

                    if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
                        machine_ContactPerson.setText("");
                        machine_ContactPerson.setEnabled(true);
                        machine_ContactPerson.setClickable(true);
                    }
                    if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
                        machine_ContactNumber.setText("");
                        machine_ContactNumber.setEnabled(true);
                        machine_ContactNumber.setClickable(true);
                    }
                    if (mail_id != null && !mail_id.equalsIgnoreCase("null")) {
                        machine_MailID.setText("");
                        machine_MailID.setEnabled(true);
                        machine_MailID.setClickable(true);
                    }
                }
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both JSON strings are rebuilt on every tap so they reflect the latest uploads
                // and rows; an empty row list gives an empty string, while an empty name list
                // serializes to "[]".
                Gson gson = new Gson();
                json = gson.toJson(mfilenameArray);
                ProductInterestedjson = mSpareArrayList.isEmpty() ? "" : gson.toJson(gson.toJsonTree(mSpareArrayList).getAsJsonArray());

                // Only null and the literal text "null" are rejected; empty strings pass, so an
                // enquiry with no rows or no uploaded files still reaches SubmitMachineEnquiry.
                // The contact values tested here are the saved ones even when the checkbox is
                // cleared and the typed fields are what gets sent.
                if (customer_name != null && !customer_name.equalsIgnoreCase("null") && customer_number != null &&
                                !customer_number.equalsIgnoreCase("null") && mail_id != null && !mail_id.equalsIgnoreCase("null")
                                && AreaName != null && !AreaName.equalsIgnoreCase("null") && AccountEngg_id != null && !AccountEngg_id.equalsIgnoreCase("null")
                                && json != null && !json.equalsIgnoreCase("null") && ProductInterestedjson != null && !ProductInterestedjson.equalsIgnoreCase("null")
                                && comments != null && !comments.equalsIgnoreCase("null")) {

                    SubmitMachineEnquiry();

                } else {
                    //for toast msg
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }
            }
        });


        machine_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Quantity and comments are read when a row is added, not at submit.
                qty = machine_qtyfield.getText().toString();
                comments = machine_YourComments.getText().toString();
                // A comment of exactly 250 characters is accepted; 251 shows the warning, adds
                // nothing and leaves the form as it is.
                if (comments.length() <= 250) {
                    // A row needs only a model; product and quantity may be empty, and TempAdapter
                    // then hides their labels.
                    if (!machinemodel.isEmpty()) {
                        mSpareArrayList.add(new MachineEnqRecylvmodel(
                                                 machinemodel,
                                                 productintrst,
                                                 qty,
                                                 comments

                        ));

                    } else {
                        AppControl.getInstance().showAllToast("Values can't be empty");
                    }

                    // A fresh adapter is set on every add instead of notifying the old one, and
                    // tempAdapter is replaced so the long-press removal below notifies the current
                    // adapter.
                    if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(MachineEnquiryActivity.this));

                        tempAdapter = new TempAdapter(mSpareArrayList, mcontext);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    // Index 0 is the placeholder, which the spinner listeners ignore, so
                    // machinemodel and productintrst keep their previous values for the next add
                    // unless the user picks again.
                    machine_enquiry__modelspinner.setSelection(0);
                    machine_enquiry__ProductInterested.setSelection(0);
                    machine_qtyfield.setText("");
                    machine_YourComments.setText("");
                } else {
                    AppControl.getInstance().showAllToast("Your Comments should be less than 250 characters..");
                }
            }
        });

        // A long press removes the pressed row after confirmation; short taps do nothing.
        tempRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(MachineEnquiryActivity.this, tempRecyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MachineEnquiryActivity.this, R.style.AlertDialogCustom);
                builder.setTitle("Confirm to remove ?");
                // The message names the model when present, else the product; with neither, the
                // dialog shows only its title.
                if (mSpareArrayList.get(position).getMemodel() != null && mSpareArrayList.get(position).getMemodel().length() > 0) {
                    builder.setMessage("The Machine Model " + mSpareArrayList.get(position).getMemodel() + " will be removed!");
                } else if (mSpareArrayList.get(position).getProductIntrested() != null && mSpareArrayList.get(position).getProductIntrested().length() > 0) {
                    builder.setMessage("The Product Interested " + mSpareArrayList.get(position).getProductIntrested() + " will be removed!");
                }
                builder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // tempAdapter is set whenever the list has rows, which is the only
                                // time a row can be long-pressed.
                                mSpareArrayList.remove(position);
                                tempAdapter.notifyDataSetChanged();
                                dialog.cancel();
                            }
                        });
                builder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                builder.show();
            }
        }));

        // The upload button is shown as soon as the picker dialog opens, before any file is
        // chosen.
        attachmentFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
                upload.setVisibility(View.VISIBLE);
            }
        });



        /*Upload multiple files*/
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping upload with no attachments does nothing.
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });


        machine_enquiry__modelspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // The spinner's first child is the view showing the current selection; its text is
            // forced to black on every pick.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                ((TextView) arg0.getChildAt(0)).setTextColor(Color.BLACK);
                String selectedItem = (String) arg0.getItemAtPosition(position);
                // Choosing a real model stores it and reloads the product spinner for it; the
                // placeholder, selected on first load and after each added row, triggers no fetch.
                if (!selectedItem.equalsIgnoreCase("Select Machine Model")) {
                    machinemodel = selectedItem;
                    MachineEnqProductinterestedlistSpinner();
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        machine_enquiry__ProductInterested.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
                ((TextView) arg0.getChildAt(0)).setTextColor(Color.BLACK);
                String selectedItem = (String) arg0.getItemAtPosition(position);
                // The placeholder is ignored so productintrst keeps the last real product.
                if (!selectedItem.equalsIgnoreCase("Select Product Interested")) {
                    productintrst = selectedItem;
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }


    /*its for machine enquiry model spinner*/

    public void MachineEnquiryModelSpinner() {
        // Fetches the model list with the saved token; the lists are appended to rather than
        // cleared, so the placeholder added below lands first.
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        api.getsparenqmodel(u_token).enqueue(new Callback<List<MachineCatagorymodel>>() {
            @Override
            public void onResponse(Call<List<MachineCatagorymodel>> call, Response<List<MachineCatagorymodel>> response) {

                // A null body skips the copy loop and leaves only the placeholder in the spinner.
                dataArrayList = response.body();

                machinemodelvaluelist.add("Select Machine Model");
                machinemodelnamelist.add("Select Machine Model");

                if (dataArrayList != null && dataArrayList.size() > 0) {
                    // Entries are copied from index 1 onward after the placeholder: a response of
                    // three models gives a spinner of three entries, the placeholder plus the
                    // second and third models.
                    for (int i = 1; i < dataArrayList.size(); i++) {
                        machinemodelvaluelist.add(dataArrayList.get(i).getValue());
                        machinemodelnamelist.add(dataArrayList.get(i).getLabel());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineEnquiryActivity.this, android.R.layout.simple_spinner_item, machinemodelnamelist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Set adapter to spinner
                machine_enquiry__modelspinner.setAdapter((adapter));
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<MachineCatagorymodel>> call, Throwable t) {
                // On failure only a log line is written; the spinner gets no adapter, so no model
                // can be picked and no product list loads.
                Log.e("Error", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Displays enquiry rows from the list it was given, which is the activity's own row list; each
     * item carries a delete button with a confirmation dialog.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        private LayoutInflater layoutInflater;
        Context mContext;
        ArrayList<MachineEnqRecylvmodel> mArrayList;

        TempAdapter(ArrayList<MachineEnqRecylvmodel> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated without attaching to the parent, as RecyclerView expects, and
            // reuse holders as the list scrolls.
            View v = layoutInflater.inflate(R.layout.machine_enquiry_oppty_items, parent, false);
            return new TempViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, final int position) {
            // Each label and value pair is hidden when its value is null or empty; otherwise only
            // the value text is set.
            if (mArrayList.get(position).getMemodel() != null && !mArrayList.get(position).getMemodel().equalsIgnoreCase("")) {
                holder.tv_spare_MachineModel.setText(mArrayList.get(position).getMemodel());
            } else {
                holder.tv_spare_MachineModel.setVisibility(View.GONE);
                holder.spare_MachineModelTextview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getProductIntrested() != null && !mArrayList.get(position).getProductIntrested().equalsIgnoreCase("")) {
                holder.tv_ProductInterestedc_lbl.setText(mArrayList.get(position).getProductIntrested());
            } else {
                holder.tv_ProductInterestedc_lbl.setVisibility(View.GONE);
                holder.tv_ProductInterestedtextview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getQty() != null && !mArrayList.get(position).getQty().equalsIgnoreCase("")) {
                holder.tv_qty.setText(mArrayList.get(position).getQty());
            } else {
                holder.tv_qty.setVisibility(View.GONE);
                holder.tv_qty_lbl.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getComments() != null && !mArrayList.get(position).getComments().equalsIgnoreCase("")) {
                holder.tv_comments.setText(mArrayList.get(position).getComments());
            } else {
                holder.tv_comments.setVisibility(View.GONE);
                holder.tv_comments_lbl.setVisibility(View.GONE);
            }

            // The click handler captures the position passed at bind time and removes that index
            // from the shared list after the user confirms.
            holder.layout_list_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialogCustom);
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure! do you want to remove?");
                    builder.setPositiveButton("YES",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int id) {
                                    mArrayList.remove(position);
                                    // Notifies this adapter, whose list is the shared one.
                                    TempAdapter.this.notifyDataSetChanged();
                                    dialog.dismiss();
                                }
                            });

                    builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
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
            // Reads the shared list directly, so removals made from the activity's long press show
            // after the next notify.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            /**
             * Each value view has a matching label view, and the two are hidden together when the
             * value is blank.
             */
            TextView tv_spare_MachineModel, spare_MachineModelTextview, tv_qty_lbl, tv_comments_lbl,
                            tv_ProductInterestedc_lbl, tv_ProductInterestedtextview,
                            tv_comments, tv_qty;
            ImageButton layout_list_delete;

            private TempViewHolder(View itemView) {
                super(itemView);
                tv_spare_MachineModel = itemView.findViewById(R.id.tv_spare_MachineModel);
                spare_MachineModelTextview = itemView.findViewById(R.id.spare_MachineModelTextview);
                tv_qty_lbl = itemView.findViewById(R.id.tv_qty_lbl);
                tv_comments_lbl = itemView.findViewById(R.id.tv_comments_lbl);
                tv_ProductInterestedc_lbl = itemView.findViewById(R.id.tv_ProductInterestedc_lbl);
                tv_ProductInterestedtextview = itemView.findViewById(R.id.tv_ProductInterestedtextview);
                tv_comments = itemView.findViewById(R.id.tv_comments);
                tv_qty = itemView.findViewById(R.id.tv_qty);
                layout_list_delete = itemView.findViewById(R.id.layout_list_delete);
            }
        }
    }

    /**
     * Expects a body shaped like {"Message": {"EnquiryUniqueNo": ...}}. A missing key throws
     * JSONException; a toast is shown, submit is made visible again, and no dialog appears. An
     * empty number shows no dialog either, and submit is made visible again.
     */
    private void parsesubmitmachineEnqData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(String.valueOf(response));
            jsonObject = jsonObject.getJSONObject("Message");
            // The saved SRreffno preference is cleared before the number is read, even when the
            // number then proves empty.
            AppControl.getInstance().savePreferences("SRreffno", "");
            if (jsonObject.getString("EnquiryUniqueNo").length() > 0) {
                srno = jsonObject.getString("EnquiryUniqueNo");
                dialogToGoMain("Machine Enquiry is created", "The Machine Enquiry is created with Enquiry number : " + srno, srno);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            submit.setVisibility(View.VISIBLE);
            AppControl.getInstance().showAllToast("Unable to create the enquiry, please try again");
        }
    }

    /**
     * Posts a notification message through Volley to BASE_URL plus "fcm/send", addressed to a
     * topic derived from the customer code, with a title and a body containing srno. Both the
     * response and error callbacks only log, so a failed send has no effect on the screen.
     */
    public void sendToTopic() {
        // A new request queue is created on each call.
        RequestQueue myrequest = Volley.newRequestQueue(MachineEnquiryActivity.this);
        JSONObject json = new JSONObject();
        try {
            // The topic is a fixed prefix followed by customer_code, so each customer code maps to
            // its own topic.
            json.put("to", "/topics/LMWCare_" + customer_code);
            JSONObject notificationObj = new JSONObject();
            notificationObj.put("title", "Machine Enquiry is created");
            notificationObj.put("body", "The Machine Enquiry is created with Enquiry number : " + srno);
            json.put("notification", notificationObj);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, RetrofitClient.BASE_URL + "fcm/send", json, response -> Log.d("MUR", "onResponse: "), error -> Log.d("MUR", "onError: " + error.networkResponse)) {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> header = new HashMap<>();
                    header.put("content-type", "application/json");
                    header.put("authorization", "key=YOUR_FCM_SERVER_KEY");
                    return header;
                }
            };
            myrequest.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Hiding submit blocks repeat taps while the request is in flight; each failure path below
     * shows it again, and success leaves it hidden because the result dialog leads off this
     * screen.
     */
    private void SubmitMachineEnquiry() {
        submit.setVisibility(View.GONE);
        // A separate Retrofit instance with the scalars converter is built so the response body
        // arrives as a raw String for parsesubmitmachineEnqData.
        Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl(RetrofitClient.BASE_URL)
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineEnquiryActivity.this);

        ApiInterface service = retrofit.create(ApiInterface.class);


        // With the checkbox checked the saved contact person, number and mail are sent, otherwise
        // what was typed into the three fields; the rows JSON, file-name JSON and last comment
        // follow, and the final argument is a fixed source tag.
        Call<String> call = service.machineEnquiryCp(u_token, checkBox.isChecked() ? customer_name : machine_ContactPerson.getText().toString(), checkBox.isChecked() ? customer_number : machine_ContactNumber.getText().toString(), checkBox.isChecked() ? mail_id : machine_MailID.getText().toString(), AreaName, AccountEngg_id, json, comments, ProductInterestedjson, "MobileApp");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", String.valueOf(response.body()));
                // A non-2xx response only restores the submit button; no message is shown to the
                // user.
                if (response.isSuccessful()) {
                    if (response.body() != null) {

                        Log.i("onSuccess", response.body());
                        String jsonresponse = response.body();

                        // Parsing either opens the result dialog or restores the submit button,
                        // depending on whether an enquiry number came back.
                        parsesubmitmachineEnqData(jsonresponse);
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        submit.setVisibility(View.VISIBLE);
                        AppControl.getInstance().dismissProgressDialog();
                    }
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                submit.setVisibility(View.VISIBLE);
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Both lists are cleared first so each model choice replaces the previous product options
     * instead of adding to them.
     */
    public void MachineEnqProductinterestedlistSpinner() {
        if (productintrstvaluelist.size() > 0) {
            productintrstvaluelist.clear();
        }
        if (productintrstlabellist.size() > 0) {
            productintrstlabellist.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(MachineEnquiryActivity.this);

        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        // Requests the products for machinemodel, which the spinner listener has just set before
        // calling here.
        api.getproductIntrst(u_token, machinemodel).enqueue(new Callback<ProductIntrstResponse>() {
            @Override
            public void onResponse(Call<ProductIntrstResponse> call, Response<ProductIntrstResponse> response) {

                // A null body is treated like an empty list, giving a spinner with only the
                // placeholder.
                List<ProductNameItem> dataArrayList = response.body() != null ? response.body().getProductName() : null;

                productintrstvaluelist.add("Select Product Interested");
                productintrstlabellist.add("Select Product Interested");

                if (dataArrayList != null && dataArrayList.size() > 0) {
                    // Same layout as the model list: copying starts at index 1, so two returned
                    // products give the placeholder plus the second product.
                    for (int i = 1; i < dataArrayList.size(); i++) {
                        productintrstvaluelist.add(dataArrayList.get(i).getValue());
                        productintrstlabellist.add(dataArrayList.get(i).getLabel());
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // A new adapter replaces the old one, which also resets the product spinner to its
                // first entry.
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineEnquiryActivity.this, android.R.layout.simple_spinner_item, productintrstlabellist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                // Set adapter to spinner
                machine_enquiry__ProductInterested.setAdapter((adapter));
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ProductIntrstResponse> call, Throwable t) {
                // The failure message is shown as a toast and the progress dialog is closed.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it ends only through one of its
     * two buttons. Both buttons send the topic notification, finish this screen and open
     * Main2Activity; the negative one first copies srno to the clipboard.
     */
    public void dialogToGoMain(String title, String message, String srno) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom);
        builder.setTitle(title)
                        .setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                sendToTopic();
                                final Intent gotomain = new Intent(MachineEnquiryActivity.this, Main2Activity.class);
                                dialog.cancel();
                                // finish only schedules the end of this activity, so startActivity
                                // on the next line still runs and opens the main screen.
                                finish();
                                startActivity(gotomain);
                            }
                        })
                        .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                                // The clipboard receives only the bare enquiry number, not the
                                // message text.
                                ClipData clipData = ClipData.newPlainText("label", srno);
                                clipboardManager.setPrimaryClip(clipData);
                                Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                                sendToTopic();
                                final Intent gotomain = new Intent(MachineEnquiryActivity.this, Main2Activity.class);
                                dialog.cancel();
                                finish();
                                startActivity(gotomain);
                            }
                        })
                        .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes this screen without confirmation, dropping any rows and
        // uploads made so far.
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Previous server names are cleared so every run re-uploads all attachments and rebuilds the
     * name list from the start.
     */
    private void uploadMultipleFiles() {
        if (!mFilePathArray.isEmpty()) {
            if (!mfilenameArray.isEmpty()) {
                mfilenameArray.clear();
            }
            File file;
            // Each file is sent in its own asynchronous call and the calls overlap, so names are
            // added in response order rather than file order.
            for (int i = 0; i < mFilePathArray.size(); i++)
            {
                file = new File(mFilePathArray.get(i).getFilePath());
                // Every part is sent under the form field "file" with the file's own name.
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                // A progress dialog is shown per file; each response or failure dismisses it.
                AppControl.getInstance().showAllToast("Loading...");
                AppControl.getInstance().showProgressDialog(MachineEnquiryActivity.this);
                ApiInterface service = RetrofitClient.getClient().create(ApiInterface.class);
                Call<String> call = service.uploadMulFile(u_token, body);
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        Log.d("Success", "success " + response.code());
                        // A null or empty body adds no name, so the counts never match and the
                        // upload button stays visible: with three files and two names, the button
                        // remains for another run.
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
                        // The button is shown again so the whole batch can be rerun, which starts
                        // by clearing the collected names.
                        upload.setVisibility(View.VISIBLE);
                    }
                });

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both cases act only on RESULT_OK; a cancelled picker or camera adds nothing.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // Get the path of the selected file

                    String path = FileUtils.getRealPathFromURI_API19(this, data.getData());


                    paths(path);
                    System.out.println("file path: " + path);
                    File imgFile = new File(path);
                    Uri uri = Uri.parse(imgFile.toString());
                    // The display name is the last path segment, so "/storage/x/report.pdf" gives
                    // "report.pdf".
                    String associatedFileName = uri.getLastPathSegment();

                    mFilePathArray.add(new FilePathModel(associatedFileName, path, uri));

                    // Rebuilds the attachment list so the new file appears.
                    setUpRecyclerView();
                }
                break;

            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    // The camera has written the full image to imageFilePath, the file created
                    // just before it was launched.
                    paths(imageFilePath);

                    File imgFile = new File(imageFilePath);
                    Uri uri = Uri.parse(imgFile.toString());
                    String associatedFileName = uri.getLastPathSegment();
                    System.out.println("cam path: " + imageFilePath);
                    // The captured photo is not attached as is; it is decoded, shrunk and
                    // re-saved, and only the re-saved copy joins mFilePathArray.
                    Bitmap myBitmap = BitmapFactory.decodeFile(imageFilePath);
                    try {
                        saveScaledMachineSNoPhotoToFile(myBitmap, associatedFileName);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
        }
    }


    /*for user permission to access from the device memory*/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; for the camera request that is the CAMERA
        // permission, the first entry of CAM_PERMISSIONS.
        switch (requestCode) {
            // A denied file result has no return and falls through into the camera case, whose
            // test on the same first result fails again, so nothing opens.
            case PICKFILE_RESULT_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    openFile();
                    return;
                }

            case REQUEST_CODE_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                    return;
                }
            }
        }
    }

    /*Recyclerview setup*/
    private void setUpRecyclerView() {

        // A new MultipleFilesAdapter over the whole list is set each time, so the attachment list
        // is redrawn in full after every addition.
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
     * Appends the path to arryListD and rebuilds strFileArray from all paths so far; it runs for
     * both picked and captured files.
     */
    private void paths(String filePath) {

        arryListD.add(filePath);
        System.out.println("PRINTARRAY:" + arryListD.size());
        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }

    /**
     * Scales the photo so its larger side is at most 1024 pixels, compresses it to JPEG at quality
     * 40, writes it to the external storage root as name plus ".jpg", and registers that file as
     * an attachment. An IOException is thrown if the file cannot be created or written.
     */
    public void saveScaledMachineSNoPhotoToFile(Bitmap bitmap, String name) throws IOException {

        int origWidth = bitmap.getWidth();
        int origHeight = bitmap.getHeight();
        final int destWidth = 1024;


        // The two ratios are reciprocals: a 4000 by 3000 photo gives 1.333 for sqrWidth and 0.75
        // for sqrHeight.
        double sqrWidth = (1.0) * origWidth / origHeight;
        double sqrHeight = (1.0) * origHeight / origWidth;

        // The same 1024 is passed for both limits, so the bounding box is square.
        Bitmap scaledBitmap = getScaledBitmap(bitmap, origWidth, origHeight, sqrWidth, sqrHeight, destWidth, destWidth);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 40, out);

        /* saving the file to device */
        File myDir = new File(Environment.getExternalStorageDirectory() + File
                        .separator + name + ".jpg");
        // The path string matches myDir; because name is the full last segment, a camera file
        // "IMG_a.jpg" is saved as "IMG_a.jpg.jpg".
        String part = Environment.getExternalStorageDirectory() + File.separator + name + ".jpg";
        Uri uri = Uri.parse(new File(part).toString());
        // createNewFile leaves an existing file in place, and the stream below then overwrites its
        // contents.
        myDir.createNewFile();

        FileOutputStream fileOuputStream = new FileOutputStream(myDir);
        fileOuputStream.write(out.toByteArray());
        fileOuputStream.close();

        String associatedFileName = uri.getLastPathSegment();

        // The attachment's stored path is this scaled copy, so the upload sends the smaller file.
        mFilePathArray.add(new FilePathModel(associatedFileName, part, uri));
        setUpRecyclerView();

    }

    /**
     * Resizes only when either side exceeds its limit, so a 900 by 700 bitmap comes back
     * unchanged. Landscape images go through the width rule; portrait and square ones go through
     * the height rule.
     */
    private static Bitmap getScaledBitmap(Bitmap bitmap, int bitmapWidth,
                                          int bitmapHeight, double sqrWidth, double sqrHeight, int maxImgSize,
                                          int minImgSize) {
        if (bitmapWidth > minImgSize || bitmapHeight > maxImgSize) {
            Log.v(TAG, String.format("RESIZING bitmap FROM %sx%s ", bitmapWidth,
                            bitmapHeight));

            // For 4000 by 3000 the new width is min(1024, 3000 times 0.75 = 2250) = 1024 and the
            // height 1024 times 0.75 = 768; for 1200 by 900 it is min(1024, 675) = 675 by 506.
            if (bitmapWidth > bitmapHeight) {
                bitmap = scaleDeminsFromWidth(bitmap, minImgSize, bitmapHeight,
                                sqrHeight);
            } else {
                // For 3000 by 4000 the new height is min(1024, 2200) = 1024 and the width 1024
                // times 0.75 = 768; a 2000 by 2000 image becomes 1024 by 1024.
                bitmap = scaleDeminsFromHeight(bitmap, maxImgSize, bitmapHeight,
                                sqrWidth);
            }

            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();

            Log.v(TAG, String.format("RESIZED bitmap TO %sx%s ", bitmapWidth,
                            bitmapHeight));

        }

        return bitmap;
    }


    private static Bitmap scaleDeminsFromHeight(Bitmap img, int maxImgSize,
                                                int bitmapHeight, double sqrWidth) {

        // Height is the smaller of the limit and 55 percent of the original height, and width
        // follows from the width-to-height ratio so the shape is kept: 600 by 1200 gives height
        // 660 and width 330.
        int new_height = (int) Math.min(maxImgSize, bitmapHeight * 0.55);
        int new_width = (int) (new_height * sqrWidth);
        img = Bitmap.createScaledBitmap(img, new_width, new_height, true);
        return img;
    }

    private static Bitmap scaleDeminsFromWidth(Bitmap img, int minImgSize,
                                               int bitmapHeight, double sqrHeight) {
        // Scaling based on width only - so height may change (if necessary)
        int new_width = (int) Math.min(minImgSize, bitmapHeight * 0.75);
        // The width cap uses 75 percent of the original height, and height then follows from the
        // height-to-width ratio, keeping the shape: 1200 by 900 gives 675 by 506.
        int new_height = (int) (new_width * sqrHeight);
        img = Bitmap.createScaledBitmap(img, new_width, new_height, true);
        return img;
    }

    /*request whether read and write to disk for photo*/
    private void requestPermissionCamera() {
        // From API 26 the system prompt is always shown for all three camera permissions, and its
        // answer reaches onRequestPermissionsResult under REQUEST_CODE_CAMERA; below 26 the camera
        // opens directly once read storage is already granted, and otherwise a separate request is
        // made.
        int permissionCheck = ActivityCompat.checkSelfPermission(MachineEnquiryActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
        /*permission for OREO*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //code to suit OREO api 26
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else {
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(MachineEnquiryActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1234);

            } else {
                openCamera();
            }
        }
    }

    /*options dialogbox for selecting a file*/
    private void selectImage() {
        // The dialog lists only the file choice and cancel; picking the file choice goes through
        // requestPermissionFiles.
        final CharSequence[] options = {"Choose from Files", "Cancel"};

        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(MachineEnquiryActivity.this, R.style.AlertDialogCustom);
        builder.setTitle("Select File");

        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {

                // Branches are matched by option text, so renaming an entry in options must be
                // mirrored in these comparisons.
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

        /*permission for OREO*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The answer comes back under PICKFILE_RESULT_CODE and openFile runs only if it is
            // granted; below API 26 the picker opens at once.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    /*open file picker for selecting any file*/
    public void openFile() {

        Intent intent = null;

        // On devices whose manufacturer string matches the checked value and that run API 26 or
        // newer, a vendor file-manager pick action with its own content-type extra is used; every
        // other device uses ACTION_GET_CONTENT for any MIME type, limited to openable items. The
        // result returns to onActivityResult under PICKFILE_RESULT_CODE.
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
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The timestamp prefix plus the random part added by createTempFile keeps names distinct
        // even for two photos within one second.
        String imageFileName = "IMG_" + timeStamp + "_";
        // The file lives in the app-specific external pictures directory.
        File storageDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).toString());
        File image = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".jpg",         /* suffix */
                        storageDir      /* directory */
        );
        // Stored for onActivityResult, which reads the photo back from this path, so this must run
        // before the camera is launched.
        imageFilePath = image.getAbsolutePath();
        return image;

    }

    public void openCamera() {
        // Nothing happens if no installed app can handle the image-capture intent.
        Intent cam_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (cam_intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                // If the file cannot be created, the camera is not launched.
                return;
            }
            // The file is shared through a FileProvider whose authority is the package name plus
            // ".provider"; EXTRA_OUTPUT makes the camera write the full-size image there instead
            // of returning a thumbnail.
            Uri cam_photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
            cam_intent.putExtra(MediaStore.EXTRA_OUTPUT, cam_photoUri);
            startActivityForResult(cam_intent, REQUEST_CODE_CAMERA);
        }
    }
}
