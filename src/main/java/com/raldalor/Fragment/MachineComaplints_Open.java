/*
 * Fetches the user's machine service requests with the stored token, keeps those whose status is
 * Open, and lists them in a RecyclerView whose rows open a detail screen. getMachinelistmodel
 * clears every list, then its callback copies each result into AllMachineComplaintList and parses
 * the item's JSON data into seven detail lists, one entry per result. Detail index i therefore
 * belongs to result i. The Open-only MachineComplaintList feeds TempAdapter, and both the adapter
 * and loadData use indexOf to map a filtered position back to that unfiltered index before reading
 * details.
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

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MachineComaplints_Open#newInstance} factory method to
 * create an instance of this fragment.
 */
public class MachineComaplints_Open extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private Activity activity;
    RecyclerView dbRecyclerView;

    TempAdapter tempAdapter;
    RecyclerView tempRecyclerView;
    RecyclerView recyclerview_attach;
    String u_name = "", u_department = "", u_division = "";
    /**
     * Holds the Open requests in server order; TempAdapter positions and loadData positions index
     * this list.
     */
    ArrayList<ResultItem> MachineComplaintList = new ArrayList<>();
    /**
     * Holds every request of the last response in server order; the detail lists share its
     * indices.
     */
    ArrayList<ResultItem> AllMachineComplaintList = new ArrayList<>();
    String u_token = "";
    Context mcontext = getContext();
    ArrayList<String> usertypelist = new ArrayList<>();
    /**
     * Static, so one list is shared by every instance of this fragment and read directly by the
     * static TempAdapter; a fetch from any instance clears it.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    static ArrayList<String> warrantytypelist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    private ViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;

    public MachineComaplints_Open() {
        // Required empty public constructor
    }


    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment MachineComaplints_Open.
     */
    public static MachineComaplints_Open newInstance(String param1, String param2) {
        // The strings travel in the arguments bundle, which the framework keeps when it re-creates
        // the fragment, and onCreate reads them back.
        MachineComaplints_Open fragment = new MachineComaplints_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built with the bare constructor, and the two
        // fields then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_machine_comaplints__open, container, false);
        activity = getActivity();
        // The token must be loaded before getMachinelistmodel sends it, and the RecyclerView must
        // be found before the callback fills it.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager =  view.findViewById(R.id.container_all);
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);

        getMachinelistmodel();

        return view;
    }

    /**
     * Resets all lists, shows a toast and a progress dialog, and enqueues the token request; the
     * list is rebuilt asynchronously in onResponse, and each callback path dismisses the dialog.
     */
    public void getMachinelistmodel(){
        // Clearing first keeps the indices aligned, because the callback relies on result i
        // landing at index i in AllMachineComplaintList and in each detail list.
        if(MachineComplaintList.size() > 0)
            MachineComplaintList.clear();
        if(AllMachineComplaintList.size() > 0)
            AllMachineComplaintList.clear();
        if(usertypelist.size() > 0)
            usertypelist.clear();
        if(machinemodellist.size() > 0)
           machinemodellist.clear();
        if(invoicedatelist.size() > 0)
           invoicedatelist.clear();
        if(srNolist.size() > 0)
             srNolist.clear();
        if(warrantytypelist.size() > 0)
            warrantytypelist.clear();
        if(problemsummarylist.size() > 0)
            problemsummarylist.clear();
        if(MachineSerialNumberlist.size()  >0)
            MachineSerialNumberlist.clear();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        Call<SRMachineListResponse> call = apiService.getMachinelistmodel(u_token);
        // enqueue returns at once; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can touch views directly.
        call.enqueue(new Callback<SRMachineListResponse>() {
            @Override
            public void onResponse(Call<SRMachineListResponse> call, Response<SRMachineListResponse> response) {
                 // An error answer (Retrofit then gives a null body) leaves the list as it was.
                 if (response.body() == null || response.body().getResult() == null) {
                     AppControl.getInstance().dismissProgressDialog();
                     return;
                 }
                 List<ResultItem> result = response.body().getResult();
                 // An empty result leaves the RecyclerView's visibility and adapter as they were
                 // and only dismisses the dialog.
                 if(result.size() > 0){
                     for(int i =0 ; i<result.size() ; i++) {
                         AllMachineComplaintList.add(result.get(i));
                         // Each result adds exactly one entry to all seven detail lists, blank
                         // strings when the item has no data, so they stay as long as
                         // AllMachineComplaintList.
                         if(AllMachineComplaintList.get(i).getData()!=null) {
                            parseItemData(AllMachineComplaintList.get(i).getData());
                         }else{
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
                             if (AllMachineComplaintList.get(i).getStatus() != null) {
                                 // The match ignores case and drops items with a null status; for
                                 // example, statuses Open, Closed and open keep results 0 and 2.
                                 if (AllMachineComplaintList.get(i).getStatus().equalsIgnoreCase("Open")) {
                                     MachineComplaintList.add(AllMachineComplaintList.get(i));
                                 }
                             }
                         }
                     }
                     if (MachineComplaintList != null && MachineComplaintList.size() > 0) {
                         tempRecyclerView.setVisibility(View.VISIBLE);
                         tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                         // The adapter gets the filtered list itself rather than a copy, and the
                         // fragment, through which it reaches the unfiltered list and loadData.
                         tempAdapter = new TempAdapter(MachineComplaintList, activity.getApplicationContext(),MachineComaplints_Open.this);
                         tempRecyclerView.setAdapter(tempAdapter);
                     } else
                         tempRecyclerView.setVisibility(View.GONE);
                 }
                 AppControl.getInstance().dismissProgressDialog();
            }
            @Override
            public void onFailure(Call<SRMachineListResponse> call, Throwable t) {
                // The callback can arrive after the fragment has left its activity, so the toast
                // appears only while one is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Appends one value to each detail list from the item's JSON string, using a blank where a key
     * is missing; the serial number falls back from MachineSerialNumber to SerialNo. For example,
     * {'SRNO':'12'} adds 12 to srNolist and blanks to the other six lists.
     */
    private void parseItemData(String data) {
        Boolean status = false;
        try {
            JSONObject dataObjuct = new JSONObject(String.valueOf(data));
            if (dataObjuct.has("userType")) {
                String usertype = dataObjuct.getString("userType");
                usertypelist.add(usertype);
            }else
                usertypelist.add("");
            if (dataObjuct.has("MachineModel")) {
                String machinemodel = dataObjuct.getString("MachineModel");
                machinemodellist.add(machinemodel);
            }else
                machinemodellist.add("");
            if (dataObjuct.has("MachineSerialNumber")) {
                String MachineSerialNumber = dataObjuct.getString("MachineSerialNumber");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }else if (dataObjuct.has("SerialNo")) {
                String MachineSerialNumber = dataObjuct.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }else
                MachineSerialNumberlist.add("");
            if (dataObjuct.has("InvoiceDate")) {
                String invoicedatestr = dataObjuct.getString("InvoiceDate");
                invoicedatelist.add(invoicedatestr);
            }else
                invoicedatelist.add("");
            if (dataObjuct.has("ProblemSummary")) {
                String problemsummarystr = dataObjuct.getString("ProblemSummary");
                problemsummarylist.add(problemsummarystr);
            }else
                problemsummarylist.add("");
            if (dataObjuct.has("SRNO")) {
                String srNostr = dataObjuct.getString("SRNO");
                srNolist.add(srNostr);
            }else
                srNolist.add("");
            if (dataObjuct.has("warranty_type")) {
                String warrantytypestr = dataObjuct.getString("warranty_type");
                warrantytypelist.add(warrantytypestr);
            }else
                warrantytypelist.add("");
            Log.d("LoginStatus", String.valueOf(status));
        } catch (JSONException e) {
            e.printStackTrace();
            // Invalid JSON fails in the constructor before any list grows, so retrying with an
            // empty object adds one blank to each list and keeps the indices aligned.
            parseItemData("{}");
        }
    }

    /**
     * Builds a one-page adapter holding AllOpenedFragment under the open title string and attaches
     * it to the given pager.
     */
    private void setUpViewPager(ViewPager viewPager) {
        mSectionsPagerAdapter = new SectionsPagerAdapter(getActivity().getSupportFragmentManager());
        mSectionsPagerAdapter.addFragment(new AllOpenedFragment(),getString(R.string.title_open));
        viewPager.setAdapter(mSectionsPagerAdapter);
    }

    /**
     * Binds each Open request to a complaints_item_view row, reading reference, status and date
     * from the item and model, warranty type and serial from the static lists at the item's
     * unfiltered index.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private MachineComaplints_Open fragment;

        TempAdapter(ArrayList<ResultItem> arrayList, Context mcontext,MachineComaplints_Open fragment) {
            mArrayList = arrayList;
            mContext = mcontext;
            // The inflater is built once from the context passed in and reused for every row.
            layoutInflater = LayoutInflater.from(mContext);
            this.fragment = fragment;
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View container = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(container);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // the parsed detail lists run parallel to the unfiltered complaint list
            int index = fragment.AllMachineComplaintList.indexOf(mArrayList.get(position));
            // For example, with filtered items taken from results 0 and 2, position 1 resolves to
            // index 2, so the row shows the model and serial parsed from result 2.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_type.setText(warrantytypelist.get(index));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            // The click passes the filtered position, which loadData resolves to the unfiltered
            // index the same way.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Only the filtered Open requests are counted.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name, sr_status, sr_type, sr_date, prod_grp,txt_btn_open;

            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                sr_date = itemView.findViewById(R.id.sr_date);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
            }
        }

    }
    /**
     * Packs the chosen request into a bundle and starts ViewMachineComplaintsActivity; userType,
     * SRNO and status come from the ResultItem, and the other fields come from the detail lists.
     */
    private void loadData(int postion) {
        // the parsed detail lists run parallel to the unfiltered complaint list
        int index = AllMachineComplaintList.indexOf(MachineComplaintList.get(postion));
        // indexOf returns the first entry equal to the item, and that index selects the parsed
        // details.
        Intent loadIntent = new Intent(getActivity(), ViewMachineComplaintsActivity.class);
        Bundle b = new Bundle();
        b.putString("userType",MachineComplaintList.get(postion).getUserType());
        b.putString("MachineModel",machinemodellist.get(index));
        b.putString("MachineSerialNumber",MachineSerialNumberlist.get(index));
        b.putString("InvoiceDate",invoicedatelist.get(index));
        b.putString("ProblemSummary",problemsummarylist.get(index));
        b.putString("SRNO",MachineComplaintList.get(postion).getSRNO());
        b.putString("warranty_type",warrantytypelist.get(index));
        b.putString("status",MachineComplaintList.get(postion).getStatus());
        loadIntent.putExtras(b);
        startActivity(loadIntent);
    }
}
