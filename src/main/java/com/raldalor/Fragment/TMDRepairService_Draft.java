/*
 * Shows draft repair service requests in a list. When the view is created it fetches records with
 * the stored token through Retrofit and keeps every record in AllMachineComplaintList. It parses
 * each record's JSON data string into parallel per-field string lists, and copies the records
 * whose status is Open into MachineComplaintList, which backs the RecyclerView. The per-field
 * lists share indexes with AllMachineComplaintList, so both the adapter and loadData turn a shown
 * row into a record with indexOf and then read its fields at that index. A progress dialog is
 * shown before the request, and every callback path dismisses it.
 */
package com.raldalor.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.R;
import com.raldalor.TMD.ViewRepairServiceActivity_TMD;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.DraftRepairServicelist.DraftRepairServicelistResponse;
import com.raldalor.viewmodel.DraftRepairServicelist.ResultItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TMDRepairService_Draft extends Fragment  {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    SectionsPagerAdapter mSectionsPagerAdapter;
    private String mParam1;
    private String mParam2;
    private Activity activity;
    private ViewPager mViewPager;
    String u_name = "";
    String u_department = "";
    String u_division = "";

    TempAdapter tempAdapter;
    RecyclerView tempRecyclerView, recyclerview_attach, dbRecyclerView;
    /**
     * MachineComplaintList holds only the Open records and is the same list object the adapter
     * shows. AllMachineComplaintList holds every record of the last non-empty fetch in server
     * order, and its indexes are the ones the field lists follow.
     */
    ArrayList<ResultItem> MachineComplaintList = new ArrayList<>();
    ArrayList<ResultItem> AllMachineComplaintList = new ArrayList<>();
    String u_token = "";
    Context mcontext = getContext();

    /**
     * These nine lists are static, so every instance of this fragment shares them and they keep
     * their contents after the fragment is gone. The three lists after them belong to each
     * instance.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> invoicedatelist = new ArrayList<>();
    static ArrayList<String> warrantytypelist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    static ArrayList<String> ItemDescriptionlist = new ArrayList<>();
    static ArrayList<String> Dc_detailslist = new ArrayList<>();
    static ArrayList<String> Dc_datelist = new ArrayList<>();
    static ArrayList<String> PaymentReffNolist = new ArrayList<>();
    static ArrayList<String> Quantitylist = new ArrayList<>();
    ArrayList<String> usertypelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();

    /**
     * Stores both strings in the argument Bundle, so they survive recreation of the fragment and
     * onCreate can read them back.
     */
    public static TMDRepairService_Draft newInstance(String param1, String param2) {
        TMDRepairService_Draft fragment = new TMDRepairService_Draft();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance; mParam1 and mParam2
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_t_m_d_repair_service_open, container, false);

        // Kept for the callback, which builds the adapter with this activity's application
        // context.
        activity = getActivity();

        // The token is sent with the request in getMachinelistmodel, so it must be read before
        // that call.
        u_token = AppControl.getInstance().loadPreferencesString("Token");

        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = root.findViewById(R.id.container_all);
        tempRecyclerView = root.findViewById(R.id.temp_recycler_view);

        getMachinelistmodel();
        return root;
    }

    public void getMachinelistmodel() {
        // Open records are appended in the callback, so without this clear a repeated fetch would
        // show each record twice.
        if (MachineComplaintList.size() > 0) {
            MachineComplaintList.clear();
        }
        AppControl.getInstance().showAllToast("Loading...");
        // The dialog is dismissed in onResponse on both of its exits and in onFailure, so no path
        // leaves it on screen.
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);

        Call<DraftRepairServicelistResponse> call = apiInterface.get_DraftElectricalRepairService(u_token);

        // The request runs asynchronously; on Android, Retrofit delivers these callbacks on the
        // main thread, so views can be touched here.
        call.enqueue(new Callback<DraftRepairServicelistResponse>() {
            @Override
            public void onResponse(Call<DraftRepairServicelistResponse> call, Response<DraftRepairServicelistResponse> response) {
                DraftRepairServicelistResponse body = response.body();
                // Retrofit gives a null body for an unsuccessful HTTP response; the rows on screen
                // stay as they were.
                if (body == null || body.getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> resultItem = body.getResult();

                // With an empty result nothing is cleared or rebuilt, so the field lists and the
                // RecyclerView keep what the previous fetch left.
                if (resultItem.size() > 0) {

                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }
                    if (machinemodellist.size() > 0) {
                        machinemodellist.clear();
                    }

                    if (invoicedatelist.size() > 0) {
                        invoicedatelist.clear();
                    }

                    if (Quantitylist.size() > 0) {
                        Quantitylist.clear();
                    }
                    if (srNolist.size() > 0) {
                        srNolist.clear();
                    }
                    if (warrantytypelist.size() > 0) {
                        warrantytypelist.clear();
                    }

                    if (problemsummarylist.size() > 0) {
                        problemsummarylist.clear();
                    }
                    if (MachineSerialNumberlist.size() > 0) {
                        MachineSerialNumberlist.clear();
                    }

                    if (ItemDescriptionlist.size() > 0) {
                        ItemDescriptionlist.clear();
                    }

                    if (Dc_detailslist.size() > 0) {
                        Dc_detailslist.clear();
                    }

                    if (Dc_datelist.size() > 0) {
                        Dc_datelist.clear();
                    }
                    if (PaymentReffNolist.size() > 0) {
                        PaymentReffNolist.clear();
                    }

                    // AllMachineComplaintList is refilled, so index i of it and of the parsed lists
                    // is record i of this fetch.
                    AllMachineComplaintList.clear();
                    // Each pass adds one record to AllMachineComplaintList, one entry to each list
                    // parseItemData fills, and one entry to srNolist. For three records every list
                    // therefore ends at size three, and index 2 in each of them is the third
                    // record.
                    for (int i = 0; i < resultItem.size(); i++) {

                        AllMachineComplaintList.add(resultItem.get(i));

                        parseItemData(AllMachineComplaintList.get(i).getData());

                        // A missing SR number still takes a slot, as an empty string, so the index
                        // alignment holds.
                        if (AllMachineComplaintList.get(i).getSRNO() != null) {
                            srNolist.add(AllMachineComplaintList.get(i).getSRNO());
                        } else {
                            srNolist.add("");
                        }


                    }
                    if (AllMachineComplaintList.size() > 0) {
                        for (int i = 0; i < AllMachineComplaintList.size(); i++) {
                            // The status check ignores case, so "OPEN" and "open" both match while
                            // "Opened" does not. A null status is skipped before equalsIgnoreCase
                            // is called.
                            if (AllMachineComplaintList.get(i).getStatus() != null && AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("Open")) {
                                MachineComplaintList.add(AllMachineComplaintList.get(i));
                            }

                        }
                    }
                    if (MachineComplaintList != null && MachineComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        // A new layout manager and adapter are set on every fetch, and the adapter
                        // reads the field lists the loop above has just rebuilt.
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        tempAdapter = new TempAdapter(MachineComplaintList, activity.getApplicationContext(), TMDRepairService_Draft.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        // When no record is Open, the list is hidden rather than left showing
                        // older rows.
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }

                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<DraftRepairServicelistResponse> call, Throwable t) {
                // The fragment may already be detached when the failure arrives, and getActivity
                // then returns null, so the toast is only shown while it is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Adds exactly one string to each of ten field lists per call, taken either from the JSON key
     * or as an empty string. Several keys land in lists of a different name: Item_no goes to
     * MachineSerialNumberlist, Dc_date to invoicedatelist, CheckNumber to PaymentReffNolist,
     * newbanking to problemsummarylist and PartType to warrantytypelist.
     */
    private void parseItemData(String jsondata) {
        JSONObject obj_login;
        Boolean loginStatus = false;

        try {
            // A null data string becomes the text "null" through String.valueOf. That text is not
            // a JSON object, so the constructor throws and the catch below runs.
            obj_login = new JSONObject(String.valueOf(jsondata));

            // Each key follows the same rule: when it is present its value is added as a string,
            // and when it is absent an empty string is added.
            if (obj_login.has("userType")) {
                String sampbook = obj_login.getString("userType");
                usertypelist.add(sampbook);
            } else {
                usertypelist.add("");
            }
            if (obj_login.has("MachineModel")) {
                String sampbook = obj_login.getString("MachineModel");

                machinemodellist.add(sampbook);
            } else {
                machinemodellist.add("");
            }

            if (obj_login.has("Item_no")) {
                String sampbook = obj_login.getString("Item_no");
                MachineSerialNumberlist.add(sampbook);
            } else {
                MachineSerialNumberlist.add("");
            }
            if (obj_login.has("ItemDescription")) {
                String sampbook = obj_login.getString("ItemDescription");
                ItemDescriptionlist.add(sampbook);
            } else {
                ItemDescriptionlist.add("");
            }
            if (obj_login.has("Dc_details")) {
                String sampbook = obj_login.getString("Dc_details");
                Dc_detailslist.add(sampbook);
            } else {
                Dc_detailslist.add("");
            }
            if (obj_login.has("Dc_date")) {
                String sampbook = obj_login.getString("Dc_date");
                invoicedatelist.add(sampbook);
            } else {
                invoicedatelist.add("");
            }
            if (obj_login.has("Quantity")) {
                String sampbook = obj_login.getString("Quantity");
                Quantitylist.add(sampbook);
            } else {
                Quantitylist.add("");
            }
            if (obj_login.has("CheckNumber")) {
                String sampbook = obj_login.getString("CheckNumber");
                PaymentReffNolist.add(sampbook);
            } else {
                PaymentReffNolist.add("");
            }
            if (obj_login.has("newbanking")) {
                String sampbook = obj_login.getString("newbanking");
                problemsummarylist.add(sampbook);
            } else {
                problemsummarylist.add("");
            }
            if (obj_login.has("PartType")) {
                String sampbook = obj_login.getString("PartType");
                warrantytypelist.add(sampbook);
            } else {
                warrantytypelist.add("");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
            // Adds a blank to the same ten lists the try block fills, so a record whose data
            // cannot be parsed still takes one slot in each list.
            usertypelist.add("");
            machinemodellist.add("");
            invoicedatelist.add("");
            Quantitylist.add("");
            PaymentReffNolist.add("");
            warrantytypelist.add("");
            problemsummarylist.add("");
            MachineSerialNumberlist.add("");
            ItemDescriptionlist.add("");
            Dc_detailslist.add("");
        }
    }

    private void setUpViewPager(ViewPager mViewPager) {
        // The manager given to the pager adapter is the hosting activity's support fragment
        // manager, not this fragment's child manager, and getActivity must not be null here.
        FragmentManager childFragmentManager = getActivity().getSupportFragmentManager();
        mSectionsPagerAdapter = new SectionsPagerAdapter(childFragmentManager);
        // The pager gets a single page, an AllOpenedFragment titled with the title_open string.
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));

        mViewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Builds the extras for ViewRepairServiceActivity_TMD. SRDate and status come from
     * MachineComplaintList, and the rest come from the per-record lists at the record's place in
     * the unfiltered list.
     */
    private void loadData(int position) {
        // Turns a position in the Open list into an index in the full list. For example, with All
        // = [A Closed, B Open, C Open] the Open list is [B, C], so position 1 is C and index is 2.
        // The record must be in AllMachineComplaintList; otherwise indexOf returns -1 and every
        // get(index) below throws.
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(position));
        Intent intent_view = new Intent(getActivity(), ViewRepairServiceActivity_TMD.class);


        Bundle mBundle = new Bundle();
        mBundle.putString("userType", usertypelist.get(index));
        mBundle.putString("MachineModel", machinemodellist.get(index));
        mBundle.putString("SerialNo", MachineSerialNumberlist.get(index));
        // The created date is passed through AppControl's changeDateFormat before it goes into the
        // extras.
        mBundle.putString("SRDate", AppControl.getInstance().changeDateFormat(MachineComplaintList.get(position).getCreatedDate()));
        // InvoiceDate carries the record's Dc_date value, SerialNo carries Item_no and
        // ProblemSummary carries newbanking, because parseItemData stores those keys in these
        // lists.
        mBundle.putString("InvoiceDate", invoicedatelist.get(index));
        mBundle.putString("Quantity", Quantitylist.get(index));
        mBundle.putString("PaymentReffNo", PaymentReffNolist.get(index));
        mBundle.putString("ProblemSummary", problemsummarylist.get(index));
        mBundle.putString("SRNO", srNolist.get(index));
        mBundle.putString("warranty_type", warrantytypelist.get(index));
        mBundle.putString("status", MachineComplaintList.get(position).getStatus());
        mBundle.putString("ItemDescription", ItemDescriptionlist.get(index));
        mBundle.putString("Dc_details", Dc_detailslist.get(index));
        intent_view.putExtras(mBundle);
        // The target activity receives only these string extras, so any other field it needs must
        // be added to mBundle here.
        startActivity(intent_view);

    }

    /**
     * Being static, the adapter holds no implicit link to the fragment, so the fragment is passed
     * in explicitly. Each row reads from mArrayList and from the fragment's static lists at the
     * record's place in the unfiltered list.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        /**
         * This is the fragment's MachineComplaintList itself and not a copy, so the clear at the
         * start of the next fetch also empties what this adapter counts and binds.
         */
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDRepairService_Draft fragment;

        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext, TMDRepairService_Draft fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            // The inflater is built once from the context passed in, which is the activity's
            // application context, and onCreateViewHolder uses it for every row.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.draft_repair_service_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, final int position) {
            // Finds the row's record in the fragment's full list on every bind, in the same way as
            // loadData. With Open list [B, C] and full list [A, B, C], row 0 reads the static
            // lists at index 1.
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            // The model, type and description come from the static lists at the record's place in
            // the unfiltered list, while SR number, status and date come from the record itself.
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            if (mArrayList.get(position).getStatus() != null) {
                holder.sr_status.setText(mArrayList.get(position).getStatus());
            }

            holder.ast_sl_num.setText(ItemDescriptionlist.get(index));
            if (mArrayList.get(position).getCreatedDate() != null) {
                // The created date is formatted for display, and a null date gives an empty label
                // so a reused row does not keep an older date.
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            // The open button is hidden on every row of this list.
            holder.txt_btn_open.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // The row count equals the number of Open records, not the size of the full list or of
            // the field lists.
            return mArrayList.size();
        }

        /**
         * Looks up the row's views once, when the holder is created, so binding only sets text on
         * them.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ast_name, ast_sl_num, ref_num, sr_date, sr_status, sr_type, txt_btn_open, prod_grp, dcNo, dcdate;

            private TempViewHolder(@NonNull View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
                sr_date = itemView.findViewById(R.id.sr_date);
                dcNo = itemView.findViewById(R.id.dcNo);
                dcdate = itemView.findViewById(R.id.dc_date);
            }
        }

    }
}
