/*
 * Shows the details of one service request and holds helpers for attaching a photo or file and for
 * converting date strings. onCreate reads the incident id and customer values from AppControl
 * preferences and binds the views. It then starts get_QR_Values_SR, whose Retrofit callback fills
 * the text views only when the returned organization name matches the saved customer code;
 * otherwise a dialog sends the user back to Main2Activity. Attachments take the path selectImage,
 * then a permission request, then openCamera or openFile, then onActivityResult. onActivityResult
 * passes the result to paths and convertSingleFileToBase64, which stores the Base64 content and
 * file name in preferences. The camera path depends on imageFilePath, which createImageFile sets
 * before the capture and onActivityResult reads afterwards.
 */
package com.raldalor.TMD;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.QRSearchResultResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeResultDetailsActivity extends AppCompatActivity implements View.OnClickListener ,AdapterView.OnItemSelectedListener{
    /**
     * Written only from the network callback, and each view is set only when its value passes that
     * field's empty check, so a skipped view keeps its layout text.
     */
    TextView value_SR_No, value_SR_Reff_No, value_Material_Rx_Date, value_Cust_Name, value_Cust_Code, value_Cust_Reff, value_item_desc, value_item_drwng_no, value_Cust_Complaints, value_Carrier_name, value_NNA_Dockt_no, value_NNA_Dockt_date;
    Button btADD, btSubmit;
    /**
     * These start as "" so that fields the response leaves unset still pass the null and empty
     * checks and are skipped rather than shown.
     */
    String Str_SR_No = "", Str_SR_Reff_No = "", Str_Material_Rx_Date = "", Str_Cust_Name = "", Str_Cust_Code = "", Str_Cust_Reff = "", Str_item_desc = "", Str_item_drwng_no = "", Str_Cust_Complaints = "", Str_Carrier_name = "", Str_NNA_Dockt_no = "", Str_NNA_Dockt_date = "",
            customer_name = "",
    customer_number = "";
    /**
     * Serves both as the startActivityForResult code for the file picker and as the permission
     * request code in requestPermissionFiles, so both callbacks switch on the same value.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    /**
     * Used in the same two ways as PICKFILE_RESULT_CODE, for the capture intent and for the camera
     * permission request.
     */
    private static final int REQUEST_CODE_CAMERA = 2;
    String[] itemService = new String[]{"Free Service",
            "Chargable Service"};
    String   spinService;
    List<String> claimIdArr, claimNameArr;
    String modeStr, fromdateStr, todateStr, fromplaceStr, toplaceStr, remarksStr, amountStr, attachmentStr, kmStr, purposeStr,
    idOrgClicked,idContClicked;
    private Gson gson = new Gson(), gsonest = new Gson();

    /**
     * Captured once when the activity instance is created, so _pickDate opens on that day rather
     * than the current day.
     */
    final Calendar c = Calendar.getInstance();
    int mYear, mMonth, mDay;
    String filename, postdata, postdata2;
    EditText Submitted_date1, infoby1;
    Integer loggedBuId;
    Context mContext;
    String mIncidentID;
    Uri uri;
    /**
     * Set by createImageFile before the camera starts and read back in onActivityResult, so the
     * capture must go through openCamera for the result path to be known.
     */
    private String imageFilePath = "";
    String[] strFileArray;
    String spinClaim;
    /**
     * CAMERA is element 0, and onRequestPermissionsResult checks only grantResults[0], so that
     * check reflects the camera grant alone.
     */
    String[] CAM_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Accumulates every attachment path across calls to paths. strFileArray is rebuilt from it on
     * each call.
     */
    ArrayList<String> arryListD = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code_result_details);
        mContext = this;
        Toolbar toolbar = findViewById(R.id.toolbar_tool);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("SR Details");
        }
        // Every preference value must be read before get_QR_Values_SR runs, because the callback
        // compares against customer_number and displays Str_SR_Reff_No and customer_name.
        Str_SR_Reff_No = AppControl.getInstance().loadPreferencesString("refNumIncident");
        mIncidentID = AppControl.getInstance().loadPreferencesString("idIncidentClicked");
        idOrgClicked = AppControl.getInstance().loadPreferencesString("idOrgClicked");
        idContClicked = AppControl.getInstance().loadPreferencesString("idContClicked");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_code");
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        // Views are bound before the request starts because the asynchronous callback writes into
        // them.
        initViews();
        listeners();
        get_QR_Values_SR(mIncidentID);
    }

    /**
     * Fetches the record for the given incident id asynchronously and fills the screen from the
     * response. The progress dialog opened here is dismissed on the null-body, match, mismatch and
     * failure paths.
     */
    private void get_QR_Values_SR(String mIncId) {
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);

        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<QRSearchResultResponse> call = apiService.getQRSearchResult(mIncId);

        call.enqueue(new Callback<QRSearchResultResponse>() {
            @Override
            public void onResponse(Call<QRSearchResultResponse> call, Response<QRSearchResultResponse> response) {
                // Retrofit gives a null body for non-success HTTP codes as well as for an empty
                // payload, so both cases end here with a toast.
                if (response.body() == null) {
                    Toast.makeText(QRCodeResultDetailsActivity.this, "Unable to load SR details", Toast.LENGTH_SHORT).show();
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                Str_Cust_Code = response.body().getOrganizationName();
                // only show details when the scanned SR belongs to the logged-in customer
                if (customer_number.equalsIgnoreCase(Str_Cust_Code)){
                Str_SR_No = response.body().getRefName();
                Str_Material_Rx_Date = response.body().getMaterialReceivedDate();
                Str_Cust_Reff = response.body().getRecommendations();
                Str_item_desc = response.body().getItemDescription();
                Str_item_drwng_no = response.body().getItemNumber();
                // These fields are converted with toString, so each value is checked for null
                // first to avoid a NullPointerException.
                if (response.body().getComplaintReturnReason()!=null){
                    Str_Cust_Complaints = response.body().getComplaintReturnReason().toString();
                }

                if (response.body().getCarrierName()!=null){
                    Str_Carrier_name = response.body().getCarrierName().toString();
                }
                if (response.body().getDocketNo()!=null){
                    Str_NNA_Dockt_no = response.body().getDocketNo().toString();
                }
                    // Overwrites the id read from preferences in onCreate with the one from the
                    // response, but only when the customer matches.
                    idOrgClicked = response.body().getOrganizationId();
                if (response.body().getDocketDate()!=null){
                    Str_NNA_Dockt_date = response.body().getDocketDate().toString();
                }

                if (Str_SR_Reff_No!=null && !Str_SR_Reff_No.equalsIgnoreCase("")){
                value_SR_Reff_No.setText(Str_SR_Reff_No);
                }
                if (Str_SR_No!=null && !Str_SR_No.equalsIgnoreCase("")){
                    value_SR_No.setText(Str_SR_No);
                }
                if (Str_Material_Rx_Date!=null && !Str_Material_Rx_Date.equalsIgnoreCase("")){
                    value_Material_Rx_Date.setText(Str_Material_Rx_Date);
                }
                if (Str_Cust_Code!=null && !Str_Cust_Code.equalsIgnoreCase("")){
                    value_Cust_Code.setText(Str_Cust_Code);
                }
                   // Values converted with toString, and the customer name from preferences, are
                   // also compared with the literal text "null" so that an absent value is not
                   // displayed as that word.
                   if (customer_name!=null && !customer_name.equalsIgnoreCase("") && !customer_name.equalsIgnoreCase("null")){
                    value_Cust_Name.setText(customer_name);
                }
                if (Str_Cust_Reff!=null && !Str_Cust_Reff.equalsIgnoreCase("")){
                    value_Cust_Reff.setText(Str_Cust_Reff);
                }
                if (Str_item_desc!=null && !Str_item_desc.equalsIgnoreCase("")){
                    value_item_desc.setText(Str_item_desc);
                }
                if (Str_item_drwng_no!=null && !Str_item_drwng_no.equalsIgnoreCase("")){
                    value_item_drwng_no.setText(Str_item_drwng_no);
                }
                if (Str_Cust_Complaints!=null && !Str_Cust_Complaints.equalsIgnoreCase("") && !Str_Cust_Complaints.equalsIgnoreCase("null")){
                    value_Cust_Complaints.setText(Str_Cust_Complaints);
                }
                if (Str_Carrier_name!=null && !Str_Carrier_name.equalsIgnoreCase("") && !Str_Carrier_name.equalsIgnoreCase("null")){
                    value_Carrier_name.setText(Str_Carrier_name);
                }
                if (Str_NNA_Dockt_no!=null && !Str_NNA_Dockt_no.equalsIgnoreCase("") && !Str_NNA_Dockt_no.equalsIgnoreCase("null")){
                    value_NNA_Dockt_no.setText(Str_NNA_Dockt_no);
                }
                if (Str_NNA_Dockt_date!=null && !Str_NNA_Dockt_date.equalsIgnoreCase("") && !Str_NNA_Dockt_date.equalsIgnoreCase("null")){
                    value_NNA_Dockt_date.setText(Str_NNA_Dockt_date);
                } } else {
                    // Runs when the scanned record's organization name differs from the logged-in
                    // customer code, case ignored.
                    dialogToGoMain("Invalid QR", "Scanned QR is Invalid. Kindly try again with different QR");
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<QRSearchResultResponse> call, Throwable t) {
                // Network or conversion errors only show their message. The screen stays with its
                // layout defaults.
                Toast.makeText(QRCodeResultDetailsActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }



    /**
     * Shows a dialog that cannot be cancelled, so the OK button is the only way out. That button
     * finishes this screen and opens Main2Activity.
     */
    public void dialogToGoMain(String title, String message) {
        new AlertDialog.Builder(QRCodeResultDetailsActivity.this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(QRCodeResultDetailsActivity.this,Main2Activity.class);
                        dialog.cancel();
                        finish();
                        startActivity(intent);

                    }
                }).show();
    }


    private void initViews() {
        value_SR_No = findViewById(R.id.value_SR_No);
        value_SR_Reff_No = findViewById(R.id.value_SR_Reff_No);
        value_Material_Rx_Date = findViewById(R.id.value_Material_Rx_Date);
        value_Cust_Name= findViewById(R.id.value_Cust_Name);
        value_Cust_Code= findViewById(R.id.value_Cust_Code);
        value_Cust_Reff = findViewById(R.id.value_Cust_Reff);
        value_item_desc = findViewById(R.id.value_item_desc);
        value_item_drwng_no = findViewById(R.id.value_item_drwng_no);
        value_Cust_Complaints = findViewById(R.id.value_Cust_Complaints);
        value_Carrier_name = findViewById(R.id.value_Carrier_name);
        value_NNA_Dockt_no = findViewById(R.id.value_NNA_Dockt_no);
        value_NNA_Dockt_date = findViewById(R.id.value_NNA_Dockt_date);

    }

    private void listeners() {

    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's up arrow, enabled in onCreate, closes this screen instead of navigating to
        // a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens a date picker on the date held in c and writes the choice into editName as
     * day-month-year. monthOfYear is zero-based, so +1 is needed, and no zero padding is added:
     * day 5 of the first month gives "5-1-" followed by the year.
     */
    void _pickDate(final EditText editName) {
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                editName.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            }
        }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }


    /**
     * createTempFile adds a unique number between the prefix and ".jpg", so repeated captures
     * within the same second do not collide. The file is placed in the app-specific pictures
     * directory.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        imageFilePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Branches on the label text of the tapped item, so the strings compared here must match the
     * options array exactly.
     */
    private void selectImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Files", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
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


    public void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When no app can handle image capture, the method does nothing and the user gets no
        // feedback.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (photoFile != null) {
                // The authority must equal the package name plus ".provider" as declared for the
                // FileProvider. Otherwise getUriForFile throws IllegalArgumentException.
                Uri photoURI = FileProvider.getUriForFile(this, getPackageName() + ".provider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, REQUEST_CODE_CAMERA);
            }
        }
    }


    public void openFile() {
        Intent chooseFile;
        String mobileManufacturer = android.os.Build.MANUFACTURER;
        // Samsung devices on Android O+ use their own file picker action
        if (mobileManufacturer.equalsIgnoreCase("samsung")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                chooseFile = new Intent("com.sec.android.app.myfiles.PICK_DATA");
                chooseFile.putExtra("CONTENT_TYPE", "*/*");
                chooseFile.addCategory(Intent.CATEGORY_DEFAULT);
            } else {
                // Outside the manufacturer-specific branch, ACTION_GET_CONTENT with any MIME type
                // and CATEGORY_OPENABLE limits the choice to content that can be opened as a
                // stream.
                chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
                chooseFile.setType("*/*");
                chooseFile.addCategory(Intent.CATEGORY_OPENABLE);
            }
        } else {
            chooseFile = new Intent(Intent.ACTION_GET_CONTENT);
            chooseFile.setType("*/*");
            chooseFile.addCategory(Intent.CATEGORY_OPENABLE);

        }
        startActivityForResult(chooseFile, PICKFILE_RESULT_CODE);
    }


    /**
     * Parses a day-month-year string in the device's default time zone and formats the same
     * instant in UTC. For example, local midnight on a device at UTC+05:30 becomes 18:30:00.000Z
     * of the previous day. A ParseException yields "".
     */
    public String changeUTCFormat(String value) {
        String UTCDate = "";
        SimpleDateFormat sdfs = null;
        try {
            sdfs = new SimpleDateFormat("dd-MM-yyyy");
            Date dt = sdfs.parse(value);
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            UTCDate = dateFormat.format(dt);
            System.out.println("dtsend--------->" + UTCDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return UTCDate;
    }



    /**
     * The quoted 'Z' in the input pattern is literal text, so the value is parsed in the device's
     * default zone, not as UTC. The result is then moved forward one calendar day and printed as
     * day-month-year in GMT+05:30. A ParseException yields "".
     */
    public String changeISTFormat(String value) {
        String ISTDate = "";
        SimpleDateFormat sdfs = null;
        try {
            sdfs = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            Date dt = sdfs.parse(value);
            DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
            dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(dt);
            calendar.add(Calendar.DATE, 1);
            ISTDate = dateFormat.format(calendar.getTime());

            System.out.println("dtsend--------->" + ISTDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return ISTDate;
    }

    /**
     * Appends one path and regenerates strFileArray from the whole list, so the array always
     * mirrors arryListD in order.
     */
    private void paths(String path) {
        arryListD.add(path);

        System.out.println("PRINTARRAY:" + arryListD.size());

        strFileArray = arryListD.toArray(new String[arryListD.size()]);
        System.out.println("String Array:" + Arrays.toString(strFileArray));
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes match those passed to requestPermissions. When the file request is granted, the
        // picker opens and the break exits. When the camera request is granted, the camera opens.
        switch (requestCode) {
            case PICKFILE_RESULT_CODE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openFile();
                    break;
                }
            }
            case REQUEST_CODE_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openCamera();
                }
            }
        }
    }

    /**
     * From API 31 and below API 26, the picker opens immediately. On API 26 to 30, it waits for
     * the storage permission result in onRequestPermissionsResult.
     */
    private void requestPermissionFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            openFile();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
            requestPermissions(new String[]{PERMISSIONS_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    private void requestPermissionCamera() {
        String CAM_PERMISSION = Manifest.permission.CAMERA;
        // Only CAMERA is checked here, but when it is missing all entries of CAM_PERMISSIONS are
        // requested together.
        if (ContextCompat.checkSelfPermission(mContext, CAM_PERMISSION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(CAM_PERMISSIONS, REQUEST_CODE_CAMERA);
        } else {
            openCamera();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PICKFILE_RESULT_CODE:
                if (resultCode == RESULT_OK) {
                    // Keeps the picked content URI in the uri field.
                    uri = data.getData();
                    String pathFile = null;
                    paths(pathFile);
                    System.out.println("file path: " + pathFile);
                    String filePath = pathFile;
                    if (filePath != null) {
                    if (filePath.contains(".doc") || filePath.contains(".docx")) {

                    } else if (filePath.contains(".pdf")) {
                    } else if (filePath.contains(".zip") || filePath.contains(".rar")) {

                    } else if (filePath.contains(".rtf")) {

                    } else if (filePath.contains(".wav") || filePath.contains(".mp3")) {

                    } else if (filePath.contains(".gif")) {

                    } else if (filePath.contains(".jpg") || filePath.contains(".jpeg") || filePath.contains(".png")) {

                    } else if (filePath.contains(".txt")) {

                    } else if (filePath.contains(".xls")) {

                    } else if (filePath.contains(".ppt") || filePath.contains(".pptx")) {

                    } else {

                    }
                    }
                }
                break;
            // Reads the capture back from the path createImageFile stored. It wraps that path in a
            // file URI so convertSingleFileToBase64 can open it through the content resolver.
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    paths(imageFilePath);
                    System.out.println("cam path: " + imageFilePath);
                    Uri uri = Uri.fromFile(new File(imageFilePath));
                    convertSingleFileToBase64(imageFilePath, uri);
                }
                break;
        }
    }



    /**
     * Reads one byte at a time until read returns -1 and returns everything read. The stream is
     * left open; the caller closes it.
     */
    private byte[] convertToByteArray(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int temp;
        while ((temp = inputStream.read()) > -1) {
            byteBuffer.write(temp);
        }
        byteBuffer.flush();
        return byteBuffer.toByteArray();
    }


    /**
     * Reads the whole file into memory, Base64-encodes it with Base64.DEFAULT, which inserts line
     * breaks, and saves the encoding and the bare file name under the "base64" and "file_name"
     * preferences. If the stream cannot be opened, the method returns and nothing is saved.
     */
    public void convertSingleFileToBase64(String fileUrlRemove1, Uri fileUri) {
        InputStream inputStream;
        try {
            inputStream = getContentResolver().openInputStream(fileUri);
            if (inputStream == null) {
                return;
            }
            byte[] bytes = convertToByteArray(inputStream);
            String encoded = Base64.encodeToString(bytes, Base64.DEFAULT);
            inputStream.close();

            // file name without directory and extension
            String fileName = fileUrlRemove1.substring(fileUrlRemove1.lastIndexOf("/") + 1);
            fileName.substring(fileName.lastIndexOf("."));
            fileName = fileName.substring(0, fileName.lastIndexOf("."));


            postdata2 = new JSONObject().toString();
            postdata2 = postdata2.replaceAll(",", "\\,");
            postdata2 = postdata2.replaceAll("'", "''");
            AppControl.getInstance().savePreferences("base64", encoded);
            AppControl.getInstance().savePreferences("file_name", fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
