/*
 * Fetches the user's spare complaints, lists the ones whose status is "Open", and opens a detail
 * screen for the complaint the user taps. onCreateView reads the token from preferences and calls
 * getMachinelistmodel. That method fetches every complaint through Retrofit, stores each one in
 * AllSpareComplaintList, and splits each item's Data JSON into parallel lists through
 * parseItemData. It then filters the open items into SpareComplaintList and binds them to
 * TempAdapter. Rows and loadData find an item's values by its index in the unfiltered
 * AllSpareComplaintList, so those lists must stay the same length and order. On a tap, loadData
 * parses that complaint's line items with parsecomplaintData and sends header values and line
 * lists to ViewSpareComplaintActivity.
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
import com.raldalor.MTD.ViewSpareComplaintActivity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.InvoiceRcylvModel;
import com.raldalor.viewmodel.ServiceRequestSpareList.ResultItem;
import com.raldalor.viewmodel.ServiceRequestSpareList.SRspareListResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpareComplaints_Open extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    RecyclerView dbRecyclerView,tempRecyclerView,recyclerview_attach;
    TempAdapter tempAdapter;
    /**
     * Open items only, in response order. Row positions in TempAdapter and the position passed to
     * loadData are positions in this list.
     */
    ArrayList<ResultItem> SpareComplaintList = new ArrayList<>();
    /**
     * Every item from the last non-empty response, in response order. Index i here matches index i
     * in each list parseItemData fills, which is how rows and taps find their parsed values.
     */
    ArrayList<ResultItem> AllSpareComplaintList = new ArrayList<>();
    private Activity activity;
    String u_name="",u_department="",u_division="",u_token="";
    Context mcontext = getActivity();
    ArrayList<String> usertypelist = new ArrayList<>();
    /**
     * Static lists are shared by every instance of this fragment and are read directly by the
     * static TempAdapter. Because each load clears them, a reload in one instance replaces what
     * rows in another instance read.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    ArrayList<String> warrantytypelist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    static ArrayList<String> InvoiceIdlist = new ArrayList<>();
    static ArrayList<String> SpareCompliantTypelist = new ArrayList<>();
    static ArrayList<String> InvoiceNumberlist = new ArrayList<>();
    /**
     * DrawingNumberlist and the other eight lists filled by parsecomplaintData hold the line items
     * of the last complaint tapped. They have one entry per array element and are rebuilt on every
     * tap.
     */
    static ArrayList<String> DrawingNumberlist = new ArrayList<>();
    static ArrayList<String> Commetnslist = new ArrayList<>();
    static ArrayList<String> compaintdatalist = new ArrayList<>();
    static ArrayList<String> ItemDescriptionlist = new ArrayList<>();
    static ArrayList<String> Invoicedqtylist = new ArrayList<>();
    static ArrayList<String> Receivedqtylist = new ArrayList<>();
    static ArrayList<String> Invoice_nolist = new ArrayList<>();
    static ArrayList<String> spDocketNoLRNolist = new ArrayList<>();
    static ArrayList<String> spReturnQuantitylist = new ArrayList<>();
    static ArrayList<String> spdocDatelist = new ArrayList<>();
    static ArrayList<String> sptrapNamelist = new ArrayList<>();
    static ArrayList<String> spdclist = new ArrayList<>();
    static ArrayList<String> warranty_typelist = new ArrayList<>();
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();
    private SectionsPagerAdapter mSectionsPagerAdapter;
    String userType="",MachineModel="",InvoiceDate="",ProblemSummary="",SRNO="",warranty_type="",status="";
    String MachineSerialNumber="",InvoiceId="",SpareCompliantType="",InvoiceNumber="",DrawingNumber="",Commetns="",compaintdata="";
    String DrawingNo="",ItemDescription="",Invoicedqty="",Receivedqty="",Invoice_no="";
    String spDocketNoLRNo="",spDocketDate="",spTrpName="",spReturnQuantity="",spDCNo="";
    String spdocDate="",sptrapName="",spdc="";
     private ViewPager mViewPager;
    public SpareComplaints_Open() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the argument Bundle, which the framework keeps when it recreates the
     * fragment, so onCreate can read them back.
     */
    public static SpareComplaints_Open newInstance(String param1, String param2) {
        SpareComplaints_Open fragment = new SpareComplaints_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built with the no-argument constructor, and
        // both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_spare_complaints__open, container, false);
        activity = getActivity();
        // The token authenticates the list request below. It is read again each time the view is
        // created.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = rootView.findViewById(R.id.container_all);
        dbRecyclerView = rootView.findViewById(R.id.db_recycle_view);
        tempRecyclerView = rootView.findViewById(R.id.temp_recycler_view);
        // The request runs on every view creation, and each run rebuilds the lists from scratch.
        getMachinelistmodel();
        return rootView;
    }

    /**
     * Fetches all spare complaints asynchronously. Lists and views change only inside the Retrofit
     * callback, which runs on the main thread.
     */
    public void getMachinelistmodel() {
        // Emptied before the request so the Open filter in onResponse doesn't append to rows from
        // an earlier load.
        if (SpareComplaintList.size()>0)
        {
            SpareComplaintList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        // Both callbacks dismiss this dialog on every exit path, including the early returns.
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface serviceInterface = RetrofitClient.getClient().create(ApiInterface.class);
        //Invoking spare list API
        Call<SRspareListResponse> call = serviceInterface.getSparelistmodel(u_token);
        call.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(Call<SRspareListResponse> call, final Response<SRspareListResponse> response) {
                // The fragment may have been detached while the call ran. getActivity() would then
                // be null and the adapter setup below would fail, so only the dialog is closed.
                if (getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                // Retrofit gives a null body for an unsuccessful HTTP response. That case, or a
                // missing result list, leaves the lists and the displayed rows unchanged.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> results = response.body().getResult();
                // An empty result list also skips this block, so the parallel lists and the
                // adapter keep their previous contents.
                if (results.size()>0)
                {
                    // Every list filled by parseItemData is emptied here so the loop below
                    // rebuilds them from this response.
                    if (usertypelist.size()>0){
                        usertypelist.clear();
                    }
                    if (machinemodellist.size()>0){
                        machinemodellist.clear();
                    }
                    if (MachineSerialNumberlist.size()>0){
                        MachineSerialNumberlist.clear();
                    }
                    if (invoicedatelist.size()>0){
                        invoicedatelist.clear();
                    }
                    if (srNolist.size()>0){
                        srNolist.clear();
                    }
                    if (InvoiceIdlist.size()>0){
                        InvoiceIdlist.clear();
                    }
                    if (SpareCompliantTypelist.size()>0){
                        SpareCompliantTypelist.clear();
                    }
                    if (Commetnslist.size()>0){
                        Commetnslist.clear();
                    }
                    if (InvoiceNumberlist.size()>0){
                        InvoiceNumberlist.clear();
                    }
                    if (warranty_typelist.size()>0){
                        warranty_typelist.clear();
                    }
                    AllSpareComplaintList.clear();
                    // Adding and parsing in the same pass keeps the parsed lists aligned with
                    // AllSpareComplaintList. parseItemData adds exactly one entry per list, so
                    // item i's Data always lands at index i. For example, three results give ten
                    // lists of three entries each.
                    for(int i=0;i<results.size();i++){
                        AllSpareComplaintList.add(results.get(i));
                        parseItemData(AllSpareComplaintList.get(i).getData());
                    }
                    if (AllSpareComplaintList.size() > 0) {
                        // The status match ignores case, so "open" and "OPEN" both pass, and a
                        // null status is skipped. For example, statuses [Closed, Open, open] give
                        // two rows that map to full-list indexes 1 and 2.
                        for (int i = 0; i < AllSpareComplaintList.size(); i++)
                        {
                            if (AllSpareComplaintList.get(i).getStatus()!=null && AllSpareComplaintList.get(i).getStatus().equalsIgnoreCase("Open"))
                            {
                                SpareComplaintList.add(AllSpareComplaintList.get(i));
                            }
                        }
                    }

                    // A new adapter is built on each successful load instead of notifying the
                    // existing one, so the rows always reflect the list just filtered.
                    if (SpareComplaintList != null && SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // The adapter inflates rows with the application context. It holds this
                        // fragment so that taps can call loadData.
                        tempAdapter = new TempAdapter(SpareComplaintList, getActivity().getApplicationContext(),SpareComplaints_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                    AppControl.getInstance().dismissProgressDialog();
                }
                // This dismissal also covers a response with an empty result list, which skips the
                // block above.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<SRspareListResponse> call, Throwable t) {
                // The failure message is shown only while the fragment is attached, but the dialog
                // is closed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });

    }

    /**
     * Parses the Data JSON object of one result. For each known key it appends either the value or
     * "" to that key's list, so every list grows by exactly one entry per call and entries at the
     * same index belong to the same record. If the text is not a JSON object, the constructor
     * throws before anything is appended, and the record is then parsed as an empty object.
     * String.valueOf(null) gives "null", which is not an object, so a null Data adds "" to every
     * list.
     */
    private void parseItemData(String jsonResponse) {
        Boolean loginStatus = false;
        try {
            // Each key below follows the same pattern. has() decides between the value and "", so
            // a missing key never shifts later entries of that list.
            JSONObject responseObj = new JSONObject(String.valueOf(jsonResponse));
            String userType = "";
            if (responseObj.has("userType")) {
                userType = responseObj.getString("userType");
                usertypelist.add(userType);
            }
            else
            {
                usertypelist.add("");
            }

            String MachineModel = "";
            if (responseObj.has("MachineModel")) {
                MachineModel = responseObj.getString("MachineModel");
                machinemodellist.add(MachineModel);
            }
            else
            {
                machinemodellist.add("");
            }

            String SerialNo = "";
            if (responseObj.has("SerialNo")) {
                SerialNo = responseObj.getString("SerialNo");
                MachineSerialNumberlist.add(SerialNo);
            }
            else
            {
                MachineSerialNumberlist.add("");
            }

            String InvoiceDate = "";
            if (responseObj.has("InvoiceDate")) {
                InvoiceDate = responseObj.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);
            }
            else
            {
                invoicedatelist.add("");
            }

            String SRNO = "";
            if (responseObj.has("SRNO")) {
                SRNO = responseObj.getString("SRNO");
                srNolist.add(SRNO);
            }
            else
            {
                srNolist.add("");
            }

            String InvoiceId = "";
            if (responseObj.has("InvoiceId")) {
                InvoiceId = responseObj.getString("InvoiceId");
                InvoiceIdlist.add(InvoiceId);
            }
            else
            {
                InvoiceIdlist.add("");
            }

            String SpareCompliantType = "";
            if (responseObj.has("SpareCompliantType")) {
                SpareCompliantType = responseObj.getString("SpareCompliantType");
                SpareCompliantTypelist.add(SpareCompliantType);
            }
            else
            {
                SpareCompliantTypelist.add("");
            }

            String Commetns = "";
            if (responseObj.has("Commetns")) {
                Commetns = responseObj.getString("Commetns");
                Commetnslist.add(Commetns);
            }
            else
            {
                Commetnslist.add("");
            }

            String InvoiceNumber = "";
            if (responseObj.has("InvoiceNumber")) {
                InvoiceNumber = responseObj.getString("InvoiceNumber");
                InvoiceNumberlist.add(InvoiceNumber);
            }
            else
            {
                InvoiceNumberlist.add("");
            }


            String warranty_type = "";
            // has() is also true for a key holding JSON null, and getString then returns the text
            // "null". The adapter shows that text as blank for this field only.
            if (responseObj.has("warranty_type")) {
                warranty_type = responseObj.getString("warranty_type");
                warranty_typelist.add(warranty_type);
            }
            else
            {
                warranty_typelist.add("");
            }
            Log.d("LoginStatus", String.valueOf(loginStatus));

            if (InvoiceIdlist.size() >0)
            {
                for (int i=0;i<InvoiceIdlist.size();i++)
                {
                    mSpareArrayList.add(new InvoiceRcylvModel(DrawingNo,ItemDescription,Invoicedqty,spDocketNoLRNo,spDCNo,spReturnQuantity,spTrpName,spDocketDate,Receivedqty));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Retrying with an empty object appends "" to each of the ten lists. This keeps them
            // aligned with AllSpareComplaintList even when one item's Data is malformed.
            parseItemData("{}");
        }
    }

    /**
     * Rebuilds the nine line-item lists from a JSON array of line objects. Each element adds one
     * entry to every list, using "" where a key is missing, so index j in every list describes
     * line j.
     */
    private void parsecomplaintData(String jsonResponse)
    {
        Boolean loginStatus = false;
        try {
            // Clearing comes before parsing, so a failed parse leaves only lines read from this
            // array and never the previous complaint's lines.
            if (DrawingNumberlist.size()>0)
            {
                DrawingNumberlist.clear();
            }
            if (ItemDescriptionlist.size()>0)
            {
                ItemDescriptionlist.clear();
            }
            if (Invoicedqtylist.size()>0)
            {
                Invoicedqtylist.clear();
            }
            if (Receivedqtylist.size()>0)
            {
                Receivedqtylist.clear();
            }
            if (spDocketNoLRNolist.size()>0)
            {
                spDocketNoLRNolist.clear();
            }
            if (spReturnQuantitylist.size()>0)
            {
                spReturnQuantitylist.clear();
            }
            if (spdocDatelist.size()>0)
            {
                spdocDatelist.clear();
            }
            if (sptrapNamelist.size()>0)
            {
                sptrapNamelist.clear();
            }
            if (spdclist.size()>0)
            {
                spdclist.clear();
            }
            // Text that isn't a JSON array throws here and leaves all nine lists empty. That
            // includes a null argument, which String.valueOf turns into "null".
            JSONArray jarray = new JSONArray(String.valueOf(jsonResponse));
            JSONObject responseObj = new JSONObject();
            for (int i=0;i<jarray.length();i++){
                // getJSONObject throws when an element isn't an object. The lists then keep only
                // the earlier elements, and all nine still have the same length.
                responseObj = jarray.getJSONObject(i);
                if (responseObj.has("spDrawingNo")) {
                    // The matching instance fields are overwritten too. After the loop, each holds
                    // the value from the last element that had its key, or its earlier value if no
                    // element had that key.
                    DrawingNo = responseObj.getString("spDrawingNo");
                    DrawingNumberlist.add(DrawingNo);
                }
                else
                {
                    DrawingNumberlist.add("");
                }

                if (responseObj.has("spItemdesc")) {
                    ItemDescription = responseObj.getString("spItemdesc");
                    ItemDescriptionlist.add(ItemDescription);
                }
                else
                {
                    ItemDescriptionlist.add("");
                }

                if (responseObj.has("spInvoicedQty")) {
                    Invoicedqty = responseObj.getString("spInvoicedQty");
                    Invoicedqtylist.add(Invoicedqty);
                }
                else
                {
                    Invoicedqtylist.add("");
                }

                if (responseObj.has("spreceivedQty")) {
                    Receivedqty = responseObj.getString("spreceivedQty");
                    Receivedqtylist.add(Receivedqty);
                }
                else
                {
                    Receivedqtylist.add("");
                }

                if (responseObj.has("spDocketNoLRNo")) {
                    spDocketNoLRNo = responseObj.getString("spDocketNoLRNo");
                    spDocketNoLRNolist.add(spDocketNoLRNo);
                }
                else
                {
                    spDocketNoLRNolist.add("");
                }

                if (responseObj.has("spReturnQuantity")) {
                    spReturnQuantity = responseObj.getString("spReturnQuantity");
                    spReturnQuantitylist.add(spReturnQuantity);
                }
                else
                {
                    spReturnQuantitylist.add("");
                }

                if (responseObj.has("spdocDate")) {
                    spdocDate = responseObj.getString("spdocDate");
                    spdocDatelist.add(spdocDate);
                }
                else
                {
                    spdocDatelist.add("");
                }

                if (responseObj.has("sptrapName")) {
                    sptrapName = responseObj.getString("sptrapName");
                    sptrapNamelist.add(sptrapName);
                }
                else
                {
                    sptrapNamelist.add("");
                }

                if (responseObj.has("spdc")) {
                    spdc = responseObj.getString("spdc");
                    spdclist.add(spdc);
                }
                else
                {
                    spdclist.add("");
                }

            }
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the detail screen for the row at position in SpareComplaintList. It depends on the
     * lists built by the last successful load.
     */
    private void loadData(int position)
    {
        // Both lists hold the same ResultItem objects, so indexOf maps the filtered position back
        // to the full list, whose order matches the parallel lists. With statuses [Closed, Open,
        // Open], position 0 gives index 1.
        int index = AllSpareComplaintList.indexOf(SpareComplaintList.get(position));
        String complaintdata = SpareComplaintList.get(position).getCompaintdata();
        // Line items are parsed on every tap because the static line lists hold only one complaint
        // at a time.
        parsecomplaintData(complaintdata);

        Intent intent = new Intent(getActivity(), ViewSpareComplaintActivity.class);
        Bundle bundle = new Bundle();
        // These per-complaint values are read from the parallel lists at the tapped item's index.
        // The status comes from the filtered item itself.
        bundle.putString("userType", usertypelist.get(index));
        bundle.putString("MachineModel", machinemodellist.get(index));
        bundle.putString("MachineSerialNumber", MachineSerialNumberlist.get(index));
        bundle.putString("InvoiceDate", invoicedatelist.get(index));
        bundle.putString("SRNO", srNolist.get(index));
        bundle.putString("status", SpareComplaintList.get(position).getStatus());
        bundle.putString("InvoiceId", InvoiceIdlist.get(index));
        bundle.putString("SpareCompliantType", SpareCompliantTypelist.get(index));
        bundle.putString("Commetns", Commetnslist.get(index));
        bundle.putString("InvoiceNumber", InvoiceNumberlist.get(index));
        bundle.putString("warranty_type", warranty_typelist.get(index));

        // The line-item lists here describe the tapped complaint. InvoiceIdlist,
        // SpareCompliantTypelist and InvoiceNumberlist hold one entry for every complaint in the
        // full response, while the bundle above carries the tapped complaint's own value of each.
        intent.putExtra("DrawingNumberlist", DrawingNumberlist);
        intent.putExtra("InvoiceIdlist", InvoiceIdlist);
        intent.putExtra("SpareCompliantTypelist", SpareCompliantTypelist);
        intent.putExtra("InvoiceNumberlist", InvoiceNumberlist);
        intent.putExtra("ItemDescriptionlist", ItemDescriptionlist);
        intent.putExtra("Invoicedqtylist", Invoicedqtylist);
        intent.putExtra("Receivedqtylist", Receivedqtylist);
        intent.putExtra("spDocketNoLRNolist", spDocketNoLRNolist);
        intent.putExtra("spReturnQuantitylist", spReturnQuantitylist);
        intent.putExtra("spdocDatelist", spdocDatelist);
        intent.putExtra("sptrapNamelist", sptrapNamelist);
        intent.putExtra("spdclist", spdclist);
        // putExtras merges the bundle's strings into the same extras as the lists, so the detail
        // screen reads every key from the intent.
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Row adapter. SRNO, status and created date come from the ResultItem at the row position.
     * Model, serial number and warranty type come from the static parallel lists at the item's
     * index in the unfiltered list.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        /**
         * This is the fragment's SpareComplaintList object itself, so a row position here is the
         * position loadData expects.
         */
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private SpareComplaints_Open fragment;
        String  timeIST = "";

        TempAdapter(ArrayList<ResultItem> arrayList, Context context, SpareComplaints_Open activity) {
            this.mArrayList = arrayList;
            this.mContext = context;
            this.fragment = activity;
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            return new TempViewHolder(view);

        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int position) {
            // Maps the row back to its slot in the parallel lists. The static lists are read
            // directly, and the unfiltered list is reached through the fragment reference.
            int index = fragment.AllSpareComplaintList.indexOf(mArrayList.get(position));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            // The text "null", which a JSON null produces, is shown as blank. Model and serial
            // number have no such check and show the text as it is.
            if (warranty_typelist.get(index)!=null && !warranty_typelist.get(index).equalsIgnoreCase("null"))
            {
                holder.sr_type.setText(warranty_typelist.get(index));
            }
            else
            {
                holder.sr_type.setText("");
            }
            // Status and created date come straight from the item, so they don't depend on the
            // parallel lists.
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position captured at bind time is handed back to the fragment, which
                    // finds the complaint by it.
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the filtered list, not the full response.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name,sr_type,sr_status,sr_date,txt_btn_open,prod_grp;

            /**
             * Each row's views are looked up once here, so binding only sets text.
             */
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

}
