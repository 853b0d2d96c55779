/*
 * Collects a TMD machine enquiry and posts it. The contact fields are prefilled from preferences.
 * The model spinner is filled from getSpEnModelCategory behind a placeholder at position 0. Each
 * "add row" appends a MachineEnqRecylvmodel to mSpareArrayList, which TempAdapter shows and can
 * remove from. Submit serialises that list with Gson and sends it with the contact fields, token,
 * account id and the last added comments to machineEnquiry_TMDCp. The returned enquiry number goes
 * into srno and is shown in a dialog whose buttons both lead to the home screen. The spinner
 * listener hands the chosen model to the add button through machinemodel.
 */
package com.raldalor.TMD;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.MachineEnqRecylvmodel;
import com.raldalor.viewmodel.TMDSpEnqModel.SpareEnqModelNoResponseItem;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Creates a TMD machine enquiry: contact details from the session, one row per machine model with
 * qty and comments, then machineEnquiry_TMDCp.
 */
public class MachineEnquiryActivity_TMD extends AppCompatActivity {

    EditText machine_ContactPerson, machine_ContactNumber, machine_MailID, machine_Designation,
            machine_qtyfield, machine_YourComments;
    SearchableSpinner machine_enquiry__modelspinner;
    Button machine_add_row;
    LinearLayout submit;
    RecyclerView tempRecyclerView;
    /**
     * The spinner's backing list: index 0 is always "Select Machine Model", followed by the model
     * names in the order the server sent them.
     */
    ArrayList<String> machinemodelnamelist = new ArrayList<>();
    /**
     * The rows in the order they were added. This is also the order Gson writes them to the
     * request.
     */
    ArrayList<MachineEnqRecylvmodel> mSpareArrayList = new ArrayList<>();
    TempAdapter tempAdapter;
    /**
     * An empty machinemodel means no model is picked. comments holds only the text of the most
     * recently added row. srno is set only after the answer has been parsed.
     */
    String u_token = "", AccountEngg_id = "", machinemodel = "", comments = "", srno = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machine_enquiry_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setTitle(getString(R.string.MachineCreation));
        }

        // The token and account id are read once here and reused by both requests.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        AccountEngg_id = AppControl.getInstance().loadPreferencesString("accounts_id");

        machine_ContactPerson = findViewById(R.id.machine_ContactPerson);
        machine_ContactNumber = findViewById(R.id.machine_ContactNumber);
        machine_MailID = findViewById(R.id.machine_MailID);
        machine_Designation = findViewById(R.id.machine_Designation);
        machine_qtyfield = findViewById(R.id.machine_qtyfield);
        machine_YourComments = findViewById(R.id.machine_YourComments);
        machine_enquiry__modelspinner = findViewById(R.id.machine_enquiry__modelspinner);
        machine_add_row = findViewById(R.id.machine_add_row);
        submit = findViewById(R.id.submit);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);

        // Contact details start from the session and stay editable; what the fields hold is sent.
        setFromPreference(machine_ContactPerson, "u_name");
        setFromPreference(machine_ContactNumber, "customer_number");
        setFromPreference(machine_MailID, "email");
        setFromPreference(machine_Designation, "Designation");

        // The adapter is attached while the list is empty, so nothing shows until the first row is
        // added.
        tempAdapter = new TempAdapter();
        tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tempRecyclerView.setAdapter(tempAdapter);

        MachineEnquiryModelSpinner();

        machine_enquiry__modelspinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder.
                machinemodel = position > 0 ? (String) parent.getItemAtPosition(position) : "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        machine_add_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity is not checked, so an empty quantity still makes a row. Comments of
                // 250 characters pass, while 251 are rejected.
                String qty = machine_qtyfield.getText().toString();
                String rowComments = machine_YourComments.getText().toString();
                if (rowComments.length() > 250) {
                    AppControl.getInstance().showAllToast("Your Comments should be less than 250 characters..");
                } else if (machinemodel.isEmpty()) {
                    AppControl.getInstance().showAllToast("Values can't be empty");
                } else {
                    // Rows carry the same keys as the MTD enquiry rows; TMD has no product interested.
                    mSpareArrayList.add(new MachineEnqRecylvmodel(machinemodel, "", qty, rowComments));
                    // This is overwritten on every add. After adding rows with comments "a" and
                    // then "b", "b" is what gets sent, and removing that row does not change it.
                    comments = rowComments;
                    tempAdapter.notifyDataSetChanged();
                    // Going back to the placeholder calls the listener above, which clears
                    // machinemodel, so the next row needs a fresh pick.
                    machine_enquiry__modelspinner.setSelection(0);
                    machine_qtyfield.setText("");
                    machine_YourComments.setText("");
                }
            }
        });

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This needs at least one row plus a non-empty person, number and mail.
                // Designation may be empty. The lengths count spaces, so a field holding only a
                // space passes.
                if (mSpareArrayList.size() > 0 && machine_ContactPerson.getText().length() > 0
                        && machine_ContactNumber.getText().length() > 0 && machine_MailID.getText().length() > 0) {
                    SubmitMachineEnquiry();
                } else {
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }
            }
        });
    }

    /**
     * A saved value that is empty or the text "null" leaves the field empty.
     */
    private void setFromPreference(EditText field, String key) {
        // When the value is null or the text "null", the field keeps whatever the layout put in
        // it.
        String value = AppControl.getInstance().loadPreferencesString(key);
        if (value != null && !value.equalsIgnoreCase("null")) {
            field.setText(value);
        }
    }

    public void MachineEnquiryModelSpinner() {
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface api = RetrofitClient.getClient().create(ApiInterface.class);
        api.getSpEnModelCategory(u_token).enqueue(new Callback<List<SpareEnqModelNoResponseItem>>() {
            @Override
            public void onResponse(Call<List<SpareEnqModelNoResponseItem>> call, Response<List<SpareEnqModelNoResponseItem>> response) {
                // The list is cleared before refilling so the placeholder stays at index 0 and a
                // repeat call does not duplicate names.
                machinemodelnamelist.clear();
                machinemodelnamelist.add("Select Machine Model");
                // A missing body leaves only the placeholder. Items with no value are skipped, so
                // the answer [A, null, B] gives ["Select Machine Model", A, B].
                if (response.body() != null) {
                    for (SpareEnqModelNoResponseItem item : response.body()) {
                        if (item.getValue() != null) {
                            machinemodelnamelist.add(item.getValue());
                        }
                    }
                }
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(MachineEnquiryActivity_TMD.this, android.R.layout.simple_spinner_item, machinemodelnamelist);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                machine_enquiry__modelspinner.setAdapter(adapter);
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<List<SpareEnqModelNoResponseItem>> call, Throwable t) {
                // On failure the spinner keeps the adapter it had, which on the first load means
                // none, so no model can be picked.
                Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    private void SubmitMachineEnquiry() {
        // Hidden while the request runs so a second tap cannot post the enquiry twice.
        submit.setVisibility(View.GONE);
        AppControl.getInstance().showProgressDialog(this);
        // The rows are serialised into a single JSON array string that travels as one argument of
        // the request.
        String machineEnquiryJson = new Gson().toJson(mSpareArrayList);
        ApiInterface service = RetrofitClient.getClient().create(ApiInterface.class);
        // The arguments go in the order the API method takes them: token, person, number, mail,
        // rows JSON, designation, account id, then the last comments.
        Call<String> call = service.machineEnquiry_TMDCp(u_token,
                machine_ContactPerson.getText().toString(),
                machine_ContactNumber.getText().toString(),
                machine_MailID.getText().toString(),
                machineEnquiryJson,
                machine_Designation.getText().toString(),
                AccountEngg_id,
                comments);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppControl.getInstance().dismissProgressDialog();
                Log.i("Responsestring", String.valueOf(response.body()));
                // A non-success answer or a missing body only brings the submit button back, with
                // no message shown.
                if (response.isSuccessful() && response.body() != null) {
                    parsesubmitmachineEnqData(response.body());
                } else {
                    submit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                submit.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Expects {"Message": {"EnquiryUniqueNo": ...}}.
     */
    private void parsesubmitmachineEnqData(String response) {
        try {
            // getJSONObject throws when "Message" is absent or not an object, and getString throws
            // when "EnquiryUniqueNo" is absent. Both end in the catch, which restores submit. An
            // empty number also restores it, without a dialog.
            JSONObject jsonObject = new JSONObject(response).getJSONObject("Message");
            srno = jsonObject.getString("EnquiryUniqueNo");
            if (srno.length() > 0) {
                dialogToGoMain("Machine Enquiry is created", "The Machine Enquiry is created with Enquiry number : " + srno);
            } else {
                submit.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            submit.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Not cancelable: both buttons go back to Main2Activity; the second
     * also copies the enquiry number.
     */
    public void dialogToGoMain(String title, String message) {
        // Because the dialog cannot be cancelled, Back cannot dismiss it, and the user must pick
        // one of the two buttons.
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        goToMain(dialog);
                    }
                })
                .setNegativeButton(R.string.copysr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        // srno holds the number that the dialog's message shows, since it is set
                        // just before the dialog opens.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("label", srno));
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        goToMain(dialog);
                    }
                })
                .show();
    }

    /**
     * The dialog is cancelled and this screen finished before the home starts. No intent flags are
     * set, so a new home instance is started each time.
     */
    private void goToMain(DialogInterface dialog) {
        dialog.cancel();
        finish();
        startActivity(new Intent(this, Main2Activity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows the rows of mSpareArrayList; "Remove" drops a row.
     */
    private class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_machine_enquiry_tmd_row, parent, false);
            return new TempViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {
            MachineEnqRecylvmodel row = mSpareArrayList.get(position);
            holder.tv_spare_MachineModel.setText(row.getMemodel());
            holder.tv_qty.setText(row.getQty());
            holder.tv_comments.setText(row.getComments());
            holder.tv_remove_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so
                    // the tapped row is removed even after earlier removals have shifted it.
                    // notifyDataSetChanged then rebinds every row.
                    mSpareArrayList.remove(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count always follows mSpareArrayList, which the add button and the remove
            // handler both change before notifying.
            return mSpareArrayList.size();
        }

        private class TempViewHolder extends RecyclerView.ViewHolder {
            TextView tv_spare_MachineModel, tv_qty, tv_comments, tv_remove_item;

            private TempViewHolder(View itemView) {
                super(itemView);
                tv_spare_MachineModel = itemView.findViewById(R.id.tv_spare_MachineModel);
                tv_qty = itemView.findViewById(R.id.tv_qty);
                tv_comments = itemView.findViewById(R.id.tv_comments);
                tv_remove_item = itemView.findViewById(R.id.tv_remove_item);
            }
        }
    }
}
