/*
 * Shows the spare complaints whose status is Closed, and opens the details of one when its row is
 * tapped. When the view is created it reads the saved token and asks the server, through Retrofit,
 * for the whole spare complaint list. Each item's data JSON is parsed into parallel lists whose
 * entry i belongs to item i of the unfiltered list. Closed items are then copied into the list
 * that the nested adapter shows. Tapping a row parses that item's complaint JSON array into
 * per-row lists and starts ViewSpareComplaintActivity with both sets of values as extras. Many of
 * these lists are static, so every instance shares them and the static adapter reads them
 * directly.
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

/**
 * Each instance shows one filtered list. The static lists below are shared with other instances of
 * this class.
 */
public class TMDSpareComplaint_Closed extends Fragment {
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView recyclerview_attach;
    private Activity activity;
    private String mParam1;
    private String mParam2;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    private ViewPager mViewPager;
    /**
     * Holds only the Closed items, in server order. The adapter shows this list and loadData
     * indexes into it by row position.
     */
    ArrayList<ResultItem> SpareComplaintList = new ArrayList<>();
    /**
     * Holds every item the server returned, in server order. Its indices are the ones the per-item
     * lists follow, so rows are mapped back to it with indexOf.
     */
    ArrayList<ResultItem> AllSpareComplaintList = new ArrayList<>();
    String u_name = "", u_department = "", u_division = "";
    /**
     * Filled from preferences in onCreateView and sent as the only argument of the list request.
     */
    String u_token = "";
    Context mcontext = getActivity();
    RecyclerView dbRecyclerView, tempRecyclerView;


    ArrayList<String> usertypelist = new ArrayList<>();
    /**
     * Static, so these lists outlive the fragment and are shared by all instances. If another
     * instance reloads, it clears and refills them.
     */
    static ArrayList<String> machinemodellist = new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist = new ArrayList<>();
    ArrayList<String> invoicedatelist = new ArrayList<>();
    ArrayList<String> srNolist = new ArrayList<>();
    static ArrayList<String> InvoiceIdlist = new ArrayList<>();
    static ArrayList<String> SpareCompliantTypelist = new ArrayList<>();
    static ArrayList<String> InvoiceNumberlist = new ArrayList<>();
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
    ArrayList<String> warrantytypelist = new ArrayList<>();
    ArrayList<String> problemsummarylist = new ArrayList<>();
    /**
     * Gets model objects appended by parseItemData, built from the complaint fields declared
     * below.
     */
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();

    TempAdapter tempAdapter;
    String userType = "", MachineModel = "", InvoiceDate = "", ProblemSummary = "", SRNO = "",
            warranty_type = "", status = "";
    String MachineSerialNumber = "", InvoiceId = "", SpareCompliantType = "", InvoiceNumber = "",
            DrawingNumber = "", Commetns = "";
    String compaintdata = "";
    /**
     * parsecomplaintData overwrites these on each row, so afterwards they hold the last row's
     * values.
     */
    String DrawingNo = "", ItemDescription = "", Invoicedqty = "", Receivedqty = "", Invoice_no = "",
            spDocketNoLRNo = "", spDocketDate = "", spTrpName = "", spReturnQuantity = "", spDCNo = "",
            spdocDate = "", sptrapName = "", spdc = "";

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment TMDSpareComplaint_Closed.
     */
    public static TMDSpareComplaint_Closed newInstance(String param1, String param2) {
        // Arguments go in a Bundle so the framework can restore them when it recreates the
        // fragment.
        TMDSpareComplaint_Closed fragment = new TMDSpareComplaint_Closed();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_t_m_d_spare_complaint__closed, container, false);
        activity = getActivity();
        // Must be read before getMachinelistmodel runs below, because the request is built from
        // u_token.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = view.findViewById(R.id.container_all);
        dbRecyclerView = view.findViewById(R.id.db_recycle_view);
        // The response callback uses this view, so it has to be looked up before the request
        // starts.
        tempRecyclerView = view.findViewById(R.id.temp_recycler_view);
        // Starts a fresh load each time the view is created, such as when returning from the back
        // stack.
        getMachinelistmodel();
        return view;
    }

    public void getMachinelistmodel() {
        // Emptied first so a reload does not append the same items a second time.
        if (SpareComplaintList.size() > 0) {
            SpareComplaintList.clear();
        }
        if (AllSpareComplaintList.size() > 0) {
            AllSpareComplaintList.clear();
        }
        // Every path through both callbacks dismisses this progress dialog again.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);
        // enqueue runs the request off the main thread. On Android, Retrofit delivers the callback
        // on the main thread, so views can be touched there.
        Call<SRspareListResponse> call = apiService.getSparelistmodel(u_token);
        call.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(Call<SRspareListResponse> call, Response<SRspareListResponse> response) {
                SRspareListResponse loadingResponse = response.body();
                // Error responses carry no body
                if (loadingResponse == null || loadingResponse.getResult() == null) {
                    // Dismissed before the early return so the dialog is not left on screen.
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> dataitem = loadingResponse.getResult();
                // On an empty result nothing is cleared and no adapter is set, so rows from an
                // earlier load stay on screen. The dialog is still dismissed below.
                if (dataitem.size() > 0) {
                    // These are exactly the ten lists parseItemData appends to. Clearing them
                    // before the loop keeps entry i aligned with AllSpareComplaintList item i.
                    if (usertypelist.size() > 0) {
                        usertypelist.clear();
                    }
                    if (machinemodellist.size() > 0) {
                        machinemodellist.clear();
                    }
                    if (MachineSerialNumberlist.size() > 0) {
                        MachineSerialNumberlist.clear();
                    }
                    if (invoicedatelist.size() > 0) {
                        invoicedatelist.clear();
                    }
                    if (srNolist.size() > 0) {
                        srNolist.clear();
                    }
                    if (InvoiceIdlist.size() > 0) {
                        InvoiceIdlist.clear();
                    }
                    if (SpareCompliantTypelist.size() > 0) {
                        SpareCompliantTypelist.clear();
                    }
                    if (Commetnslist.size() > 0) {
                        Commetnslist.clear();
                    }
                    if (InvoiceNumberlist.size() > 0) {
                        InvoiceNumberlist.clear();
                    }
                    if (warranty_typelist.size() > 0) {
                        warranty_typelist.clear();
                    }
                    // parseItemData runs once per item, in order, so entry i of each per-item
                    // list belongs to AllSpareComplaintList item i.
                    for (int i = 0; i < dataitem.size(); i++) {
                        AllSpareComplaintList.add(dataitem.get(i));
                        parseItemData(AllSpareComplaintList.get(i).getData());
                    }
                    if (AllSpareComplaintList.size() > 0){
                        for (int i = 0; i < AllSpareComplaintList.size(); i++) {
                            if (AllSpareComplaintList.get(i).getStatus() != null) {
                                // The match ignores case, so "closed" counts too, and items with a
                                // null status are skipped. Example: statuses Open, Closed, closed
                                // give two rows, taken from unfiltered indices 1 and 2.
                                if (AllSpareComplaintList.get(i).getStatus().equalsIgnoreCase("Closed")) {
                                    SpareComplaintList.add(AllSpareComplaintList.get(i));
                                }
                            }
                        }
                    }
                    // The list is created with the field and never set to null, so in practice
                    // only the size decides here.
                    if (SpareComplaintList != null && SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // A new adapter is made on each load. It shares this list object and gets
                        // the fragment so it can reach AllSpareComplaintList and loadData.
                        tempAdapter = new TempAdapter(SpareComplaintList, getActivity().getApplicationContext(), TMDSpareComplaint_Closed.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        // Hidden when the server returned items but none of them is Closed.
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<SRspareListResponse> call, Throwable t) {
                // The fragment may already be detached when the failure arrives, and then there is
                // no activity to show the toast on.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * Each full run appends one entry to each of ten lists, and "" when a key is missing, so the
     * lists grow in step with AllSpareComplaintList.
     */
    private void parseItemData(String response) {
        Boolean loginStatus = false;
        try {
            // String.valueOf turns a null argument into the text "null", which is not a JSON
            // object, so a null or unreadable data field is read as an empty object.
            JSONObject jsonObj;
            try {
                jsonObj = new JSONObject(String.valueOf(response));
            } catch (JSONException e) {
                jsonObj = new JSONObject();
            }
            // has() is checked first, so getString is reached only for keys that exist.
            if (jsonObj.has("userType")) {
                String userType = jsonObj.getString("userType");
                usertypelist.add(userType);
            } else {
                usertypelist.add("");
            }
            if (jsonObj.has("MachineModel")) {
                String machinemodel = jsonObj.getString("MachineModel");
                machinemodellist.add(machinemodel);
            } else {
                machinemodellist.add("");
            }
            if (jsonObj.has("SerialNo")) {
                String machineno = jsonObj.getString("SerialNo");
                MachineSerialNumberlist.add(machineno);
            } else {
                MachineSerialNumberlist.add("");
            }
            if (jsonObj.has("InvoiceDate")) {
                String invoicedate = jsonObj.getString("InvoiceDate");
                invoicedatelist.add(invoicedate);
            } else {
                invoicedatelist.add("");
            }
            if (jsonObj.has("SRNO")) {
                String srno = jsonObj.getString("SRNO");
                srNolist.add(srno);
            } else {
                srNolist.add("");
            }
            if (jsonObj.has("InvoiceId")) {
                String InvoiceId = jsonObj.getString("InvoiceId");
                InvoiceIdlist.add(InvoiceId);
            } else {
                InvoiceIdlist.add("");
            }
            if (jsonObj.has("SpareCompliantType")) {
                String SpareCompliantType = jsonObj.getString("SpareCompliantType");
                SpareCompliantTypelist.add(SpareCompliantType);
            } else {
                SpareCompliantTypelist.add("");
            }
            if (jsonObj.has("Commetns")) {
                String Comments = jsonObj.getString("Commetns");
                Commetnslist.add(Comments);
            } else {
                Commetnslist.add("");
            }

            if (jsonObj.has("InvoiceNumber")) {
                String InvoiceNumber = jsonObj.getString("InvoiceNumber");
                InvoiceNumberlist.add(InvoiceNumber);
            } else {
                InvoiceNumberlist.add("");
            }
            if (jsonObj.has("warranty_type")) {
                String warranty_type = jsonObj.getString("warranty_type");
                warranty_typelist.add(warranty_type);
            } else {
                warranty_typelist.add("");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

            // Appends as many models as InvoiceIdlist now holds, all built from the same field
            // values. Across three calls that adds 1, 2 and then 3 models, 6 in total.
            if (InvoiceIdlist.size() > 0) {
                for (int i = 0; i < InvoiceIdlist.size(); i++) {
                    mSpareArrayList.add(new InvoiceRcylvModel(DrawingNo, ItemDescription,
                            Invoicedqty, spDocketNoLRNo, spDCNo, spReturnQuantity,
                            spTrpName, spDocketDate, Receivedqty));
                }
            }
        } catch (JSONException e) {
            // If a getString call throws partway through, the lists after it get no entry for this
            // item.
            e.printStackTrace();
        }
    }

    /**
     * Parses a JSON array of rows and gives each of nine lists one entry per row. The lists are
     * cleared first, so afterwards they hold only the opened item's rows.
     */
    private void parsecomplaintData(String response) {
        Boolean loginStatus = false;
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
            // A null response becomes "null", which is not an array. That throws, is caught below,
            // and leaves the nine lists empty.
            JSONArray jsonarray = new JSONArray(String.valueOf(response));
            // Only a placeholder; the loop replaces it with each row in turn.
            JSONObject jsonObj = new JSONObject();
            // optString gives "" when a key is missing, so every list gets one entry per row.
            for (int i = 0; i < jsonarray.length(); i++) {
                // If an element is not an object this throws, and the rows before it are kept
                // while the rest are skipped.
                jsonObj = jsonarray.getJSONObject(i);
                DrawingNo = jsonObj.optString("spDrawingNo");
                DrawingNumberlist.add(DrawingNo);
                ItemDescription = jsonObj.optString("spItemdesc");
                ItemDescriptionlist.add(ItemDescription);
                Invoicedqty = jsonObj.optString("spInvoicedQty");
                Invoicedqtylist.add(Invoicedqty);
                Receivedqty = jsonObj.optString("spreceivedQty");
                Receivedqtylist.add(Receivedqty);
                spDocketNoLRNo = jsonObj.optString("spDocketNoLRNo");
                spDocketNoLRNolist.add(spDocketNoLRNo);
                spReturnQuantity = jsonObj.optString("spReturnQuantity");
                spReturnQuantitylist.add(spReturnQuantity);
                spdocDate = jsonObj.optString("spdocDate");
                spdocDatelist.add(spdocDate);
                sptrapName = jsonObj.optString("sptrapName");
                sptrapNamelist.add(sptrapName);
                spdc = jsonObj.optString("spdc");
                spdclist.add(spdc);
            }
            Log.d("LoginStatus", String.valueOf(loginStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * position is a row of the filtered list, as passed in by the adapter's click listener.
     */
    private void loadData(int position) {
        // Parsing runs first so that the complaint lists hold this item's rows before they are put
        // into the intent.
        parsecomplaintData(SpareComplaintList.get(position).getCompaintdata());
        // Parsed per-item lists follow the order of the unfiltered list
        int index = AllSpareComplaintList.indexOf(SpareComplaintList.get(position));
        // Example: with unfiltered statuses Open, Closed, Closed, row 0 resolves to index 1, so
        // the values of the second server item are sent.
        Intent intent = new Intent(getActivity(), ViewSpareComplaintActivity.class);
        Bundle bundle = new Bundle();
        // Per-item values come from the unfiltered index, while status is read straight from the
        // filtered item.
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
        // The lists go in as whole ArrayLists. The four invoice lists carry one entry for every
        // server item, not only for the opened one.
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
        // Copies the bundle's string extras into the intent next to the list extras. None of their
        // keys are the same.
        intent.putExtras(bundle);
        // Launched from the fragment, so the new activity is started from the host activity.
        startActivity(intent);
    }



    /**
     * Static, so it keeps its own fragment reference to reach the unfiltered list, and loadData
     * for clicks. The shared lists are read as static fields.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        LayoutInflater layoutInflater;
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private TMDSpareComplaint_Closed fragment;

        /**
         * mArrayList is the fragment's filtered list itself, so the adapter reads from the same
         * list object.
         */
        TempAdapter(ArrayList<ResultItem> mArrayList, Context mContext, TMDSpareComplaint_Closed fragment) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            this.fragment = fragment;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent for layout params but not attached, because RecyclerView
            // attaches the row itself.
            View root = layoutInflater.inflate(R.layout.tmd_complaint_item_view, parent, false);
            TempViewHolder dataHolder = new TempViewHolder(root);
            return dataHolder;
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // Parsed per-item lists follow the order of the unfiltered list
            int index = fragment.AllSpareComplaintList.indexOf(mArrayList.get(position));
            // Looked up by unfiltered index, since warranty_typelist and the other per-item lists
            // follow the server order and not this row order.
            holder.sr_type.setText(warranty_typelist.get(index));
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(index));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(index));
            // The date text is set only when the item has a created date, and emptied otherwise.
            if (mArrayList.get(position).getCreatedDate() != null) {
                // Only the created date is formatted; the reference number and status are shown as
                // the item holds them.
                String dateString = AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate());
                holder.sr_date.setText(dateString);
            } else {
                holder.sr_date.setText("");
            }
            // The listener is set again on each bind, so a recycled holder opens the position it
            // was last bound to.
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fragment.loadData(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts only the filtered rows, so positions never reach past SpareComplaintList.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView sr_status, ref_num, sr_date, ast_name, ast_sl_num, sr_type, txt_btn_open, prod_grp;

            /**
             * Every field is looked up once here, so binding does not search the view tree again.
             */
            private TempViewHolder(View itemView) {
                super(itemView);
                ref_num = itemView.findViewById(R.id.ref_num);
                sr_date = itemView.findViewById(R.id.sr_date);
                ast_sl_num = itemView.findViewById(R.id.ast_sl_num);
                ast_name = itemView.findViewById(R.id.ast_name);
                sr_type = itemView.findViewById(R.id.sr_type);
                sr_status = itemView.findViewById(R.id.sr_status);
                txt_btn_open = itemView.findViewById(R.id.txt_btn_open);
            }
        }
    }
}
