/*
 * Builds and sends an MTD machine service request from three lookup spinners, a problem summary
 * and uploaded attachments. onCreate loads the category and model lists. Picking a model loads
 * that model's serial numbers. Each spinner listener stores its choice in c_serviceCatagories,
 * machinemodel or bedno. Picked files are added to mFilePathArray, and the upload button sends
 * each of them, collecting the names the server returns in mfilenameArray. Submit checks the four
 * values and sends getSRMachine with those names as JSON. The SRNO in the reply is shown in a
 * dialog that leads back to Main2Activity.
 */
package com.raldalor.MTD;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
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
import com.raldalor.viewmodel.FIlterBedNoModel.FilterBedNoResponseItem;
import com.raldalor.viewmodel.TMDModel.TMDMachineServiceCatagoryResponseItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raises an MTD machine service request: service category, machine model and serial number,
 * problem summary, attachments uploaded one by one, then getSRMachine.
 */
public class MachineComplaintActivity extends AppCompatActivity {

    /**
     * Serves as both the permission request code and the file-picker request code;
     * onRequestPermissionsResult and onActivityResult each check it.
     */
    private static final int PICKFILE_RESULT_CODE = 1;
    SearchableSpinner machine_Category_spinner, machine_MachineModel_spinner, machine_MachineSerialNumber_spinner;
    EditText machine_ProblemSummary;
    ImageView attachment_file;
    LinearLayout submit, upload;
    RecyclerView recyclerview_attach;
    /**
     * Each lookup list keeps a placeholder at index 0, which the spinner listeners treat as no
     * choice.
     */
    ArrayList<String> machinegetcatagorylist = new ArrayList<>();
    ArrayList<String> machinegetmachinemodellist = new ArrayList<>();
    ArrayList<String> machinegetserialnolist = new ArrayList<>();
    /**
     * Files picked so far, in pick order; shown by recyclerview_attach and read by
     * uploadMultipleFiles.
     */
    ArrayList<FilePathModel> mFilePathArray = new ArrayList<>();
    /**
     * Names returned by the server for uploaded files; sent as MultipleAttachmentIfAny.
     */
    ArrayList<String> mfilenameArray = new ArrayList<>();
    /**
     * Current spinner choices; an empty string means nothing is chosen, and submit refuses to send
     * while any of them is empty.
     */
    String u_token = "", c_serviceCatagories = "", machinemodel = "", bedno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.machine_SR));
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        machine_Category_spinner = findViewById(R.id.machine_Category_spinner);
        machine_MachineModel_spinner = findViewById(R.id.machine_MachineModel_spinner);
        machine_MachineSerialNumber_spinner = findViewById(R.id.machine_MachineSerialNumber_spinner);
        machine_ProblemSummary = findViewById(R.id.machine_ProblemSummary);
        attachment_file = findViewById(R.id.attachment_file);
        submit = findViewById(R.id.submit);
        upload = findViewById(R.id.upload);
        recyclerview_attach = findViewById(R.id.recyclerview_attach);

        recyclerview_attach.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is notified in onActivityResult after each pick.
        recyclerview_attach.setAdapter(new MultipleFilesAdapter(mFilePathArray));

        // Both lookups run at once, each with its own progress dialog; the serial-number lookup
        // starts only once a model is chosen.
        ServiceCatagorySpinner();
        MachineModelSpinner();

        // Position 0 of each lookup spinner is its placeholder.
        machine_Category_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // For example, position 0 clears the category and position 2 takes the second name
                // the server returned.
                c_serviceCatagories = position > 0 ? (String) parent.getItemAtPosition(position) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        machine_MachineModel_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    machinemodel = (String) parent.getItemAtPosition(position);
                    // Cleared so a serial number of the previous model cannot be submitted with
                    // the new one; it stays empty until a number is picked from the reloaded list.
                    bedno = "";
                    MachineSlNoSpinner();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        machine_MachineSerialNumber_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 clears the serial number, which blocks submit.
                bedno = position > 0 ? (String) parent.getItemAtPosition(position) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissionFiles();
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while no file has been picked.
                if (mFilePathArray.size() > 0) {
                    uploadMultipleFiles();
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String summary = machine_ProblemSummary.getText().toString();
                // All four values must be non-empty; for example, with a model chosen but no
                // serial number, bedno is "" and only the toast shows.
                if (c_serviceCatagories.isEmpty() || machinemodel.isEmpty() || bedno.isEmpty() || summary.isEmpty()) {
                    AppControl.getInstance().showAllToast("Values can't be empty");
                } else {
                    submitSRMachine(summary);
                }
            }
        });
    }

    public void ServiceCatagorySpinner() {
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        apiService.getMachineServicecatagorytmodel(u_token).enqueue(new Callback<List<TMDMachineServiceCatagoryResponseItem>>() {
            @Override
            public void onResponse(Call<List<TMDMachineServiceCatagoryResponseItem>> call, Response<List<TMDMachineServiceCatagoryResponseItem>> response) {
                // Rebuilt from scratch on each reply so the placeholder stays at index 0 and a
                // second load does not repeat names.
                machinegetcatagorylist.clear();
                machinegetcatagorylist.add("Select Catagorys");
                if (response.body() != null) {
                    for (TMDMachineServiceCatagoryResponseItem item : response.body()) {
                        machinegetcatagorylist.add(item.getName());
                    }
                }
                // A null body still installs the placeholder-only list, so the spinner shows only
                // the prompt.
                setSpinnerItems(machine_Category_spinner, machinegetcatagorylist);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<TMDMachineServiceCatagoryResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    public void MachineModelSpinner() {
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        apiService.getCategory(u_token).enqueue(new Callback<List<Category>>() {
            @Override
            public void onResponse(Call<List<Category>> call, Response<List<Category>> response) {
                machinegetmachinemodellist.clear();
                machinegetmachinemodellist.add("Select Machine Model No");
                if (response.body() != null) {
                    for (Category item : response.body()) {
                        machinegetmachinemodellist.add(item.getValue());
                    }
                }
                setSpinnerItems(machine_MachineModel_spinner, machinegetmachinemodellist);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<Category>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Reloads the serial numbers of machinemodel, replacing the previous model's.
     */
    public void MachineSlNoSpinner() {
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        apiService.getfiltercatalog(u_token, machinemodel).enqueue(new Callback<List<FilterBedNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<FilterBedNoResponseItem>> call, Response<List<FilterBedNoResponseItem>> response) {
                // Cleared first so the previous model's serial numbers do not stay in the list.
                machinegetserialnolist.clear();
                machinegetserialnolist.add("Select Machine SI No");
                if (response.body() != null) {
                    for (FilterBedNoResponseItem item : response.body()) {
                        machinegetserialnolist.add(item.getValue());
                    }
                }
                setSpinnerItems(machine_MachineSerialNumber_spinner, machinegetserialnolist);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<FilterBedNoResponseItem>> call, Throwable t) {
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Gives the spinner a new ArrayAdapter over items with the platform's plain spinner layouts;
     * all three lookups use it.
     */
    private void setSpinnerItems(Spinner spinner, ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    private void submitSRMachine(String summary) {
        // Hidden while the request runs so a second tap cannot raise the request twice.
        submit.setVisibility(View.GONE);
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface service = RetrofitClient.getClient().create(ApiInterface.class);
        // Attachments are sent as the JSON of mfilenameArray: two uploaded names give
        // ["a.pdf","b.jpg"], and none gives []. Files that were picked but not uploaded are not
        // included.
        Call<String> call = service.getSRMachine(u_token, machinemodel, bedno, summary, c_serviceCatagories,
                new Gson().toJson(mfilenameArray), "SRMachine", "MobileApp");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppControl.getInstance().dismissProgressDialog();
                Log.i("Responsestring", String.valueOf(response.body()));
                // A non-2xx status or a null body brings the submit button back so the request can
                // be sent again.
                if (response.isSuccessful() && response.body() != null) {
                    parsesubmitSRMachineData(response.body());
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                // A network failure also restores the button for a retry.
                submit.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Expects {"Message": {"SRNO": ...}}.
     */
    private void parsesubmitSRMachineData(String response) {
        try {
            // Throws JSONException when Message or SRNO is missing or has the wrong type, and the
            // catch below handles it.
            String srno = new JSONObject(response).getJSONObject("Message").getString("SRNO");
            // An empty SRNO counts as not created.
            if (srno.length() > 0) {
                dialogToGoMain("Service Request is created", "The Service Request is created with reference number : " + srno, srno);
            } else {
                AppControl.getInstance().showAllToast("Service Request could not be created");
                submit.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that cannot be parsed restores the button, as a failed request does.
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not cancelable: both buttons go back to Main2Activity; the second first copies srno.
     */
    public void dialogToGoMain(String title, String message, final String srno) {
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        goToMain(dialog);
                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // The SR number is copied to the clipboard as plain text before this
                        // screen is left.
                        clipboard.setPrimaryClip(ClipData.newPlainText("label", srno));
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        goToMain(dialog);
                    }
                })
                .show();
    }

    private void goToMain(DialogInterface dialog) {
        // Closes the dialog, finishes this screen and opens Main2Activity, so Back from there does
        // not return to the filed request.
        dialog.cancel();
        finish();
        startActivity(new Intent(this, Main2Activity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen without sending anything.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One request per listed file; each tap starts the name list afresh, and names arrive in
     * completion order.
     */
    private void uploadMultipleFiles() {
        // Cleared first, so tapping upload again sends every listed file again and rebuilds the
        // names instead of doubling them.
        mfilenameArray.clear();
        for (int i = 0; i < mFilePathArray.size(); i++) {
            File file = new File(mFilePathArray.get(i).getFilePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Each file goes as the multipart field "file" under its own file name.
            MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // One progress dialog per file, each dismissed by that file's reply.
            AppControl.getInstance().showProgressDialog(this);
            ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
            apiService.uploadMulFile(u_token, fileToUpload).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    AppControl.getInstance().dismissProgressDialog();
                    // A null or empty body adds no name, so the count check below cannot be met
                    // and the upload button stays visible.
                    if (response.body() != null && response.body().length() > 0) {
                        mfilenameArray.add(response.body());
                        Log.d("Success", "success " + response.body());
                        AppControl.getInstance().showAllToast("File uploaded...");
                        // For example, with three files listed the button hides only when the
                        // third name arrives; the order in which uploads finish, not the list
                        // order, sets the order of the names.
                        if (mfilenameArray.size() == mFilePathArray.size()) {
                            upload.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.d("failure", "message = " + t.getMessage());
                    AppControl.getInstance().dismissProgressDialog();
                    AppControl.getInstance().showAllToast("File upload failed, please upload again");
                    // Shown again so the user can resend; that resend starts over with all listed
                    // files.
                    upload.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    private void requestPermissionFiles() {
        // From O on, the picker opens from onRequestPermissionsResult once access is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Requested on every tap; if access was already granted, the system answers at once
            // and the picker opens from the result callback.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PICKFILE_RESULT_CODE);
        } else {
            openFile();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, since only one permission is asked for; a denial or an
        // empty result opens nothing.
        if (requestCode == PICKFILE_RESULT_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openFile();
        }
    }

    public void openFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted, and CATEGORY_OPENABLE limits the choice to items that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, PICKFILE_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick does not return RESULT_OK and adds nothing.
        if (requestCode == PICKFILE_RESULT_CODE && resultCode == RESULT_OK) {
            String path = FileUtils.getRealPathFromURI_API19(this, data.getData());
            // The plain path parsed as a Uri gives the file name as its last segment.
            Uri uri = Uri.parse(new File(path).toString());
            // For example, the path /storage/emulated/0/Download/report.pdf stores the name
            // report.pdf, the path itself and the Uri built from it.
            mFilePathArray.add(new FilePathModel(uri.getLastPathSegment(), path, uri));
            recyclerview_attach.getAdapter().notifyDataSetChanged();
            // Shown again even after an earlier complete upload, so the new file can be sent; that
            // upload sends every listed file again.
            upload.setVisibility(View.VISIBLE);
        }
    }
}
