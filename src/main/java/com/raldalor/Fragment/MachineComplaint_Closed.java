/*
 * Fetches the user's machine service requests, keeps those whose status contains "Closed", and
 * lists them, each with a button that opens a detail screen. onCreateView starts the load. The
 * Retrofit callback copies every item into AllMachineComplaintList, and parseItemData unpacks each
 * item's JSON data string into seven parallel lists at the same index. The closed subset feeds
 * TempAdapter. The adapter and loadData both map a row back to its unfiltered index with indexOf
 * to read those lists. The parallel lists must stay index-aligned with AllMachineComplaintList, so
 * each item must add exactly one entry to each list.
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.raldalor.Adapter.SectionsPagerAdapter;
import com.raldalor.MTD.ViewMachineComplaintsActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.ui.home.AllOpenedFragment;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.ServiceRequestMachineList.ResultItem;
import com.raldalor.viewmodel.ServiceRequestMachineList.SRMachineListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MachineComplaint_Closed extends Fragment {

    /**
     * Argument keys under which newInstance stores the two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    RecyclerView  tempRecyclerView;
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private Activity activity;
    RecyclerView dbRecyclerView,recyclerview_attach;
    TempAdapter tempAdapter;
    String u_name="",u_department="",u_division="";

    /**
     * MachineComplaintList holds the closed subset in server order and is what the rows show.
     * AllMachineComplaintList holds every returned item and sets the index used for the parallel
     * lists.
     */
    ArrayList<ResultItem> MachineComplaintList=new ArrayList<>();
    ArrayList<ResultItem> AllMachineComplaintList=new ArrayList<>();

    String u_token="";
    Context mcontext=getContext();

    // Parallel lists, one entry per item of AllMachineComplaintList
    ArrayList<String> usertypelist=new ArrayList<String>();
    /**
     * These three lists are static, so every instance of this class shares them and the static
     * TempAdapter reads them by name. A load in any instance clears them for all instances.
     */
    static ArrayList<String> machinemodellist=new ArrayList<String>();
    static ArrayList<String> MachineSerialNumberlist=new ArrayList<String>();
    ArrayList<String> invoicedatelist=new ArrayList<String>();
    ArrayList<String> srNolist=new ArrayList<String>();
    ArrayList<String> problemsummarylist=new ArrayList<String>();
    static ArrayList<String> warrantytypelist=new ArrayList<String>();

    /**
     * Stores both strings in the arguments bundle, which Android keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static MachineComplaint_Closed newInstance(String param1, String param2) {
        MachineComplaint_Closed fragment = new MachineComplaint_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor instead
        // of newInstance, and both fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
         View view = inflater.inflate(R.layout.fragment_machine_complaint__closed, container, false);
        activity = getActivity();
        // The saved token is sent with the list request, so it has to be loaded before
        // getMachinelistmodel runs below.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager =  view.findViewById(R.id.container_all);

        tempRecyclerView =  view.findViewById(R.id.temp_recycler_view);
        // The load starts on every view creation, so returning to this fragment fetches the list
        // again.
        getMachinelistmodel();
        return view;
    }

    /**
     * Every list is cleared first, so the unfiltered list and the parallel lists restart at index 0.
     */
    public void getMachinelistmodel() {
        AllMachineComplaintList.clear();
        usertypelist.clear();
        machinemodellist.clear();
        MachineSerialNumberlist.clear();
        invoicedatelist.clear();
        problemsummarylist.clear();
        srNolist.clear();
        warrantytypelist.clear();
        if (MachineComplaintList.size() > 0) {
            MachineComplaintList.clear();
        }
        // The progress dialog shown here is dismissed on each path of the callback, including a
        // null body, an empty result and a failed call.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        // Retrofit delivers onResponse and onFailure on the main thread, so the callbacks can
        // update the views directly.
        RetrofitClient.getClient().create(ApiInterface.class).getMachinelistmodel(u_token).enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {
                // An error answer (Retrofit then gives a null body) leaves the list as it was.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> data1 = response.body().getResult();
                // An empty result skips the adapter step, so the recycler keeps whatever
                // visibility it already had.
                if (data1.size() > 0) {

                    for (int i=0;i<data1.size();i++) {
                        AllMachineComplaintList.add(data1.get(i));
                        // An item with no data string still adds a blank to each of the seven
                        // lists, so list index i keeps matching item i.
                        if(AllMachineComplaintList.get(i).getData()!=null){
                            parseItemData(AllMachineComplaintList.get(i).getData());
                        }
                        else {
                            usertypelist.add("");
                            machinemodellist.add("");
                            MachineSerialNumberlist.add("");
                            invoicedatelist.add("");
                            problemsummarylist.add("");
                            srNolist.add("");
                            warrantytypelist.add("");
                        }
                    }
                    if (AllMachineComplaintList.size() > 0) {
                        for (int i = 0; i < AllMachineComplaintList.size(); i++) {
                            // The check is a case-sensitive "contains": "Closed" and "Closed by
                            // engineer" pass, "closed" does not, and a null status is skipped.
                            // Example: A Closed, B Open, C Closed gives the closed list [A, C],
                            // while the full list stays [A, B, C].
                            if (AllMachineComplaintList.get(i).getStatus()!= null && AllMachineComplaintList.get(i).getStatus().toString().matches(".*Closed.*")) {
                                MachineComplaintList.add(AllMachineComplaintList.get(i));
                            }
                        }
                    }

                    if (MachineComplaintList != null && MachineComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter gets this fragment so its rows can read
                        // AllMachineComplaintList and call loadData on a button click.
                        tempAdapter = new TempAdapter(MachineComplaintList, activity.getApplicationContext(),MachineComplaint_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);

                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });


    }

    /**
     * Appends one value to each of the seven parallel lists from a JSON object string, using ""
     * for any missing key. When the text cannot be parsed, the constructor throws before anything
     * is added. The retry with "{}" then adds a blank to every list, which keeps all seven the
     * same length.
     */
    private void parseItemData(String response) {
        Boolean success = false;
        try {
            JSONObject jobj = new JSONObject(String.valueOf(response));
            if (jobj.has("userType")) {
                String userType = jobj.getString("userType");
                usertypelist.add(userType);
            }else{
                usertypelist.add("");
            }
            if (jobj.has("MachineModel")) {
                String MachineModel = jobj.getString("MachineModel");
                machinemodellist.add(MachineModel);
            }else{
                machinemodellist.add("");
            }
            // Example: {"SerialNo":"X1"} with no MachineSerialNumber key puts "X1" in
            // MachineSerialNumberlist. When both keys are present, the MachineSerialNumber value
            // is used.
            if (jobj.has("MachineSerialNumber")) {
                String MachineSerialNumber = jobj.getString("MachineSerialNumber");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }
            else if (jobj.has("SerialNo")) {
                String MachineSerialNumber = jobj.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }
            else{
                MachineSerialNumberlist.add("");
            }
            if (jobj.has("InvoiceDate")) {
                String InvoiceDate = jobj.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);
            }else{
                invoicedatelist.add("");
            }
            if (jobj.has("ProblemSummary")) {
                String ProblemSummary = jobj.getString("ProblemSummary");
                problemsummarylist.add(ProblemSummary);
            }else{
                problemsummarylist.add("");
            }
            if (jobj.has("SRNO")) {
                String SRNO = jobj.getString("SRNO");
                srNolist.add(SRNO);
            }else{
                srNolist.add("");
            }
            if (jobj.has("warranty_type")) {
                String warranty_type = jobj.getString("warranty_type");
                warrantytypelist.add(warranty_type);
            }else{
                warrantytypelist.add("");
            }


            // success is not changed anywhere above, so this logs false for each item.
            Log.d("LoginStatus", String.valueOf(success));

        } catch (JSONException e) {
            e.printStackTrace();
            parseItemData("{}");
        }
    }

    /**
     * Puts one AllOpenedFragment page, titled from title_open, into a new SectionsPagerAdapter on
     * the activity's fragment manager and attaches that adapter to the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(), getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * The adapter is a static nested class, so it reaches the fragment only through the explicit
     * reference passed to its constructor.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private MachineComplaint_Closed fragment;

        TempAdapter(ArrayList<ResultItem> arrayList, Context context, MachineComplaint_Closed fragment) {
            this.mArrayList = arrayList;
            this.mContext = context;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            TempViewHolder tempViewHolder = new TempViewHolder(view);
            return tempViewHolder;
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // indexOf finds the first entry of the unfiltered list equal to this closed item, and
            // the item is found while both lists come from the same load. Example: with closed [A,
            // C], position 1 is C at index 2, so model, warranty type and serial number come from
            // entry 2 of each parallel list.
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            // SRNO, status and created date come from the closed item at this position. Model,
            // warranty type and serial number come from the static parallel lists at the item's
            // index in the unfiltered list.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the value captured when this row was bound.
                    fragment.loadData(position);
                }
            });
        }


        @Override
        public int getItemCount() {
            return mArrayList.size();
        }


        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name, sr_type, sr_status, prod_grp,sr_date,txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_date= itemView.findViewById(R.id.sr_date);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);

            }
        }
    }

    /**
     * Maps the closed-list position back to the unfiltered index the same way onBindViewHolder
     * does. It then passes the seven parsed fields and the item's status to
     * ViewMachineComplaintsActivity. This needs the parallel lists to still match
     * AllMachineComplaintList, which holds as long as no reload has cleared them.
     */
    private void loadData(int position) {
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(position));
        Intent intent = new Intent(getActivity(), ViewMachineComplaintsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userType", usertypelist.get(index));
        bundle.putString("MachineModel", machinemodellist.get(index));
        bundle.putString("MachineSerialNumber", MachineSerialNumberlist.get(index));
        bundle.putString("InvoiceDate", invoicedatelist.get(index));
        bundle.putString("ProblemSummary", problemsummarylist.get(index));
        bundle.putString("SRNO", srNolist.get(index));
        bundle.putString("warranty_type", warrantytypelist.get(index));
        bundle.putString("status", MachineComplaintList.get(position).getStatus());
        intent.putExtras(bundle);
        startActivity(intent);
    }



}
