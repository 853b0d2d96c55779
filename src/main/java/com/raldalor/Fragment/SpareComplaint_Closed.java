/*
 * Fetches spare complaints with the stored token, keeps the ones whose status is Closed, lists
 * them, and opens a detail screen for the chosen one. onCreateView reads the token and calls
 * getMachinelistmodel, whose Retrofit callback copies each Closed item into SpareComplaintList and
 * has parseItemData append one entry to every per-row list, so position i means the same complaint
 * in all of them. TempAdapter binds rows from SpareComplaintList plus those lists, and its open
 * button passes the row position to loadData. loadData parses that complaint's part array into the
 * per-part lists and hands the row values and all lists to ViewSpareComplaintActivity.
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

public class SpareComplaint_Closed extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    private Activity activity;
    RecyclerView dbRecyclerView, recyclerview_attach,tempRecyclerView;
    TempAdapter tempAdapter;
    /**
     * SpareComplaintList holds only the Closed items, in server order, and is what the adapter
     * shows; AllSpareComplaintList holds every item of the latest response and is cleared before
     * each fetch.
     */
    ArrayList<ResultItem> SpareComplaintList = new ArrayList<>();
    ArrayList<ResultItem> AllSpareComplaintList = new ArrayList<>();
    String u_name = "", u_department = "", u_division = "", u_token = "";
    Context mcontext = getActivity();

    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Per-row lists filled by parseItemData: entry i belongs to SpareComplaintList entry i. The
     * static ones are shared by every instance of this fragment, and TempAdapter, being a static
     * nested class, reads them directly.
     */
    ArrayList<String> usertypelist = new ArrayList<String>();
    static ArrayList<String> machinemodellist = new ArrayList<String>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<String>();
    ArrayList<String> invoicedatelist = new ArrayList<String>();
    ArrayList<String> srNolist = new ArrayList<String>();
    ArrayList<String> warrantytypelist = new ArrayList<String>();
    ArrayList<String> problemsummarylist = new ArrayList<String>();
    static ArrayList<String> InvoiceIdlist = new ArrayList<String>();
    static ArrayList<String> SpareCompliantTypelist = new ArrayList<String>();
    static ArrayList<String> InvoiceNumberlist = new ArrayList<String>();
    /**
     * DrawingNumberlist and the other lists that parsecomplaintData clears hold the parts of one
     * selected complaint only, with entry j of each describing part j of its array.
     */
    static ArrayList<String> DrawingNumberlist = new ArrayList<String>();
    static ArrayList<String> Commetnslist = new ArrayList<String>();
    static ArrayList<String> compaintdatalist = new ArrayList<String>();
    static ArrayList<String> ItemDescriptionlist = new ArrayList<String>();
    static ArrayList<String> Invoicedqtylist = new ArrayList<String>();
    static ArrayList<String> Receivedqtylist = new ArrayList<String>();
    static ArrayList<String> Invoice_nolist = new ArrayList<String>();
    static ArrayList<String> spDocketNoLRNolist = new ArrayList<String>();
    static ArrayList<String> spReturnQuantitylist = new ArrayList<String>();
    static ArrayList<String> spdocDatelist = new ArrayList<String>();
    static ArrayList<String> sptrapNamelist = new ArrayList<String>();
    static ArrayList<String> spdclist = new ArrayList<String>();
    static ArrayList<String> warranty_typelist = new ArrayList<String>();
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<InvoiceRcylvModel>();
    /**
     * parsecomplaintData leaves the last parsed part's values in DrawingNo, ItemDescription,
     * Invoicedqty, Receivedqty, spDocketNoLRNo, spReturnQuantity, spdocDate, sptrapName and spdc.
     */
    String userType="" ,MachineModel="",InvoiceDate="",ProblemSummary="",SRNO="",warranty_type="",status="",MachineSerialNumber="",InvoiceId="",SpareCompliantType="",InvoiceNumber="",DrawingNumber="",Commetns="",compaintdata="", DrawingNo="",ItemDescription="",
    Invoicedqty="",Receivedqty="",Invoice_no="", spDocketNoLRNo="",spDocketDate="", spTrpName="",  spReturnQuantity="",  spDCNo="",
            spdocDate="",  sptrapName="",  spdc="";
    /**
     * Row adapter over the Closed complaints. The row count comes from mArrayList, but model,
     * serial number and warranty type are read from the static per-row lists at the same position,
     * so those lists must be at least as long as mArrayList before any row is bound.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private SpareComplaint_Closed fragment;

        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext, SpareComplaint_Closed fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            // The inflater is built once from the given context; the caller passes the application
            // context.
            layoutInflater = LayoutInflater.from(mContext);

        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view =layoutInflater.inflate(R.layout.complaints_item_view, parent, false);
            TempViewHolder tempViewHolder = new TempViewHolder(view);
            return tempViewHolder;
        }

        @Override
        public void onBindViewHolder(final TempViewHolder holder, final int i) {
            // The SR number comes from the ResultItem itself, not from srNolist.
            holder.ref_num.setText(mArrayList.get(i).getSRNO());
            holder.ast_name.setText(machinemodellist.get(i));
            // Warranty type is shown only when it is non-null and not the literal text "null".
            // Otherwise the view is cleared.
            if(warranty_typelist.get(i)!=null&&!warranty_typelist.get(i).equalsIgnoreCase("null")){
                holder.sr_type.setText(warranty_typelist.get(i));
            } else {
                holder.sr_type.setText("");
            }
            holder.sr_status.setText(mArrayList.get(i).getStatus());
            // The item's creation date is reformatted through AppControl before display.
            holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(i).getCreatedDate()));
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(i));

            // The listener captures the position at bind time; each rebind of a recycled holder
            // installs a new listener with its new position.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row position lets loadData index SpareComplaintList and the parallel
                    // lists consistently.
                    fragment.loadData(i);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, ast_sl_num, ast_name, sr_type,sr_status, sr_date, prod_grp, txt_btn_open;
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

    public SpareComplaint_Closed() {
        // Required empty public constructor
    }

    /**
     * Values stored with setArguments are kept when the system recreates the fragment and are read
     * back in onCreate.
     */
    public static SpareComplaint_Closed newInstance(String param1, String param2) {
        SpareComplaint_Closed fragment = new SpareComplaint_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the plain constructor; the two params
        // then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_spare_complaint__closed, container, false);
        activity = getActivity();

        // The token must be loaded before getMachinelistmodel runs, because it is sent with the
        // list request.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        mViewPager = view.findViewById(R.id.container_all);
        dbRecyclerView = view.findViewById(R.id.db_recycle_view);
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);

        // A fresh fetch starts every time onCreateView runs.
        getMachinelistmodel();
        return view;
    }

    /**
     * Empties both complaint lists, shows a toast and a progress dialog, then enqueues the list
     * request; everything else happens in the callback. The dialog is dismissed on every outcome:
     * null body or result, empty or non-empty result, and failure.
     */
    public void getMachinelistmodel() {
        if (SpareComplaintList.size() > 0) {
            SpareComplaintList.clear();

        }
        AllSpareComplaintList.clear();
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());

        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<SRspareListResponse> responseCall = apiInterface.getSparelistmodel(u_token);
        // Retrofit on Android delivers these callbacks on the main thread, so the views can be
        // updated directly inside them.
        responseCall.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(Call<SRspareListResponse> call, Response<SRspareListResponse> response) {

                // Retrofit returns a null body for non-success HTTP responses, so such replies
                // only close the dialog.
                if (response.body() == null || response.body().getResult() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> result=response.body().getResult();
                // The per-row lists and the adapter are only touched when the result has entries;
                // an empty result leaves both as they were.
                if(result.size()>0){
                    // parseItemData appends, so the per-row lists must be emptied first; otherwise
                    // a second fetch would add new entries after the old ones and position i would
                    // no longer match SpareComplaintList.
                    if(usertypelist.size()>0){
                        usertypelist.clear();
                    }
                    if(machinemodellist.size()>0){
                        machinemodellist.clear();
                    }
                    if(MachineSerialNumberlist.size()>0){
                        MachineSerialNumberlist.clear();
                    }
                    if(invoicedatelist.size()>0){
                        invoicedatelist.clear();
                    }
                    if(srNolist.size()>0){
                        srNolist.clear();
                    }
                    if(InvoiceIdlist.size()>0){
                        InvoiceIdlist.clear();
                    }
                    if(SpareCompliantTypelist.size()>0){
                        SpareCompliantTypelist.clear();
                    }
                    if(Commetnslist.size()>0){
                        Commetnslist.clear();
                    }
                    if(InvoiceNumberlist.size()>0){
                        InvoiceNumberlist.clear();
                    }
                    if(warranty_typelist.size()>0){
                        warranty_typelist.clear();
                    }
                    for(int i=0;i<result.size();i++){
                        AllSpareComplaintList.add(result.get(i));
                    }
                    if(AllSpareComplaintList.size()>0)
                    {

                        for(int k=0;k<AllSpareComplaintList.size();k++) {
                            // The status match ignores case, so "closed" and "CLOSED" also pass;
                            // items with a null status are skipped.
                            if(AllSpareComplaintList.get(k).getStatus()!=null&&AllSpareComplaintList.get(k).getStatus().equalsIgnoreCase("Closed")) {
                                SpareComplaintList.add((AllSpareComplaintList.get(k)));
                                // parsed lists stay aligned with SpareComplaintList positions
                                parseItemData(AllSpareComplaintList.get(k).getData());
                            }
                        }
                    }


                    // getActivity is null if the fragment was detached before the response
                    // arrived. In that case, or when no item is Closed (for example 5 items all
                    // Open), the list is hidden.
                    if (getActivity() != null && SpareComplaintList != null&&SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is built on each fetch, with the fragment passed in so row
                        // clicks can reach loadData.
                        tempAdapter = new TempAdapter(SpareComplaintList, getActivity().getApplicationContext(),SpareComplaint_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        tempRecyclerView.setVisibility(View.GONE);
                    }


                    AppControl.getInstance().dismissProgressDialog();
                }
                AppControl.getInstance().dismissProgressDialog();

            }

            @Override
            public void onFailure(Call<SRspareListResponse> call, Throwable t) {
                // The toast needs an attached activity; the dialog is dismissed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });


    }
/**
 * Appends exactly one entry to each of the ten per-row lists for one complaint's data string,
 * using "" for any missing key. A null s becomes the text "null" through String.valueOf, which is
 * not a JSON object, so it falls to an empty object and every list gets "" for that row.
 */
private void parseItemData(String s) {
    JSONObject jsnobject = null;
    Boolean LoginStatus = false;
    try {
        // If the string is not a JSON object, an empty entry is appended to each list for this row.
        try {
            jsnobject = new JSONObject(String.valueOf(s));
        } catch (JSONException e) {
            jsnobject = new JSONObject();
        }
        if (jsnobject.has("userType")) {
            String userType = jsnobject.getString("userType");
            usertypelist.add(userType);
        } else {
            usertypelist.add("");
        }
        if (jsnobject.has("MachineModel")) {
            String MachineModel = jsnobject.getString("MachineModel");
            machinemodellist.add(MachineModel);
        } else {
            machinemodellist.add("");
        }
        if (jsnobject.has("SerialNo")) {
            String SerialNo = jsnobject.getString("SerialNo");
            MachineSerialNumberlist.add(SerialNo);
        } else {
            MachineSerialNumberlist.add("");
        }
        if (jsnobject.has("InvoiceDate")) {
            String InvoiceDate = jsnobject.getString("InvoiceDate");
            invoicedatelist.add(InvoiceDate);
        } else {
            invoicedatelist.add("");
        }
        if (jsnobject.has("SRNO")) {
            String SRNO = jsnobject.getString("SRNO");
            srNolist.add(SRNO);
        } else {
            srNolist.add("");
        }

        if (jsnobject.has("InvoiceId")) {
            String InvoiceId = jsnobject.getString("InvoiceId");
            InvoiceIdlist.add(InvoiceId);
        } else {
            InvoiceIdlist.add("");
        }
        if (jsnobject.has("SpareCompliantType")) {
            String SpareCompliantType = jsnobject.getString("SpareCompliantType");
            SpareCompliantTypelist.add(SpareCompliantType);
        } else {
            SpareCompliantTypelist.add("");
        }
        if (jsnobject.has("Commetns")) {
            String Commetns = jsnobject.getString("Commetns");
            Commetnslist.add(Commetns);
        } else {
            Commetnslist.add("");
        }
        if (jsnobject.has("InvoiceNumber")) {
            String InvoiceNumber = jsnobject.getString("InvoiceNumber");
            InvoiceNumberlist.add(InvoiceNumber);
        } else {
            InvoiceNumberlist.add("");
        }
        if (jsnobject.has("warranty_type")) {
            String warranty_type = jsnobject.getString("warranty_type");
            warranty_typelist.add(warranty_type);
        } else {
            warranty_typelist.add("");
        }

        Log.d("LoginStatus", String.valueOf(LoginStatus));
        if (InvoiceIdlist.size() > 0) {
            for (int l = 0; l < InvoiceIdlist.size(); l++) {
                mSpareArrayList.add(new InvoiceRcylvModel
                        (DrawingNo, ItemDescription, Invoicedqty,
                                spDocketNoLRNo, spDCNo, spReturnQuantity,
                                spTrpName, spDocketDate, Receivedqty));
            }
        }

    } catch (JSONException e) {
        e.printStackTrace();
    }
}
    /**
     * Rebuilds the per-part lists from one complaint's part array; they are cleared first, so they
     * only ever describe the most recently opened complaint. For
     * [{"spDrawingNo":"A1"},{"spItemdesc":"B"}], DrawingNumberlist becomes ["A1",""] and
     * ItemDescriptionlist ["","B"].
     */
    private void parsecomplaintData(String string) {
        JSONArray jsonarray = null;
        Boolean LoginStatus = false;
        try {
            if (DrawingNumberlist.size() > 0) {
                DrawingNumberlist.clear();
            }
            if (ItemDescriptionlist.size() > 0) {
                ItemDescriptionlist.clear();
            }
            if (Invoicedqtylist.size() > 0) {
                Invoicedqtylist.clear();
            }
            if (Receivedqtylist.size() > 0) {
                Receivedqtylist.clear();
            }
            if (spDocketNoLRNolist.size() > 0) {
                spDocketNoLRNolist.clear();
            }
            if (spReturnQuantitylist.size() > 0) {
                spReturnQuantitylist.clear();
            }
            if (spdocDatelist.size() > 0) {
                spdocDatelist.clear();
            }
            if (sptrapNamelist.size() > 0) {
                sptrapNamelist.clear();
            }
            if (spdclist.size() > 0) {
                spdclist.clear();
            }


            // A null or non-array string throws here, after the clears, so the detail screen
            // receives empty part lists.
            jsonarray = new JSONArray(String.valueOf(string));
            JSONObject json_data = new JSONObject();
            // optString gives "" for a missing key, so every list gets one entry per item.
            for (int j = 0; j < jsonarray.length(); j++) {

                // An element that is not an object throws and ends the loop, leaving the lists
                // with the parts read before it.
                json_data = jsonarray.getJSONObject(j);
                DrawingNo = json_data.optString("spDrawingNo");
                DrawingNumberlist.add(DrawingNo);
                ItemDescription = json_data.optString("spItemdesc");
                ItemDescriptionlist.add(ItemDescription);
                Invoicedqty = json_data.optString("spInvoicedQty");
                Invoicedqtylist.add(Invoicedqty);
                Receivedqty = json_data.optString("spreceivedQty");
                Receivedqtylist.add(Receivedqty);
                spDocketNoLRNo = json_data.optString("spDocketNoLRNo");
                spDocketNoLRNolist.add(spDocketNoLRNo);
                spReturnQuantity = json_data.optString("spReturnQuantity");
                spReturnQuantitylist.add(spReturnQuantity);
                spdocDate = json_data.optString("spdocDate");
                spdocDatelist.add(spdocDate);
                sptrapName = json_data.optString("sptrapName");
                sptrapNamelist.add(sptrapName);
                spdc = json_data.optString("spdc");
                spdclist.add(spdc);
            }
            Log.d("LoginStatus", String.valueOf(LoginStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * The position is valid for SpareComplaintList and the per-row lists because both were filled
     * in the same loop. The part lists are parsed first because they are put into the intent
     * below.
     */
    private void loadData(int position) {
        parsecomplaintData(SpareComplaintList.get(position).getCompaintdata());
        Intent intent = new Intent(getActivity(), ViewSpareComplaintActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("userType", usertypelist.get(position));
        bundle.putString("MachineModel", machinemodellist.get(position));
        bundle.putString("MachineSerialNumber", MachineSerialNumberlist.get(position));
        bundle.putString("InvoiceDate", invoicedatelist.get(position));
        bundle.putString("SRNO", srNolist.get(position));
        // Status is read from the ResultItem, since no per-row status list is kept.
        bundle.putString("status", SpareComplaintList.get(position).getStatus());
        bundle.putString("InvoiceId", InvoiceIdlist.get(position));
        bundle.putString("SpareCompliantType", SpareCompliantTypelist.get(position));
        bundle.putString("Commetns", Commetnslist.get(position));
        bundle.putString("InvoiceNumber", InvoiceNumberlist.get(position));
        bundle.putString("warranty_type", warranty_typelist.get(position));
        // The lists go in as Serializable extras. InvoiceIdlist, SpareCompliantTypelist and
        // InvoiceNumberlist carry one entry per Closed complaint, while the other lists carry one
        // entry per part of the selected complaint.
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
        // The bundle's single-row values are copied into the intent extras alongside the list
        // extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
