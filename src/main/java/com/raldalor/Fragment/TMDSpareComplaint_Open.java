/*
 * Fetches spare complaints from the server, lists only those whose status is Open, and opens a
 * detail screen for the row whose open button is tapped. onCreateView loads the saved token and
 * calls getMachinelistmodel. Its Retrofit callback keeps the Open items in SpareComplaintList and
 * calls parseItemData on each kept item, so the per-field lists grow one entry per row.
 * TempAdapter binds rows from both sources and calls loadData with the tapped position. loadData
 * refills the item-row lists with parsecomplaintData and then packs single values and whole lists
 * into the Intent for ViewSpareComplaintActivity_TMD. Many of the lists are static, so every
 * instance of this fragment reads and clears the same ones.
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
import com.raldalor.R;
import com.raldalor.TMD.ViewSpareComplaintActivity_TMD;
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

public class TMDSpareComplaint_Open extends Fragment {
    /**
     * Bundle keys: newInstance writes both strings under these keys and onCreate reads them back
     * into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    RecyclerView dbRecyclerView,tempRecyclerView,recyclerview_attach;
    /**
     * Holds only the items whose status matched Open. A row position in the adapter and in
     * loadData is an index into this list.
     */
    ArrayList<ResultItem> SpareComplaintList=new ArrayList<>();
    /**
     * Every item from the latest response, in server order. It is cleared when each fetch starts
     * and refilled in the callback.
     */
    ArrayList<ResultItem> AllSpareComplaintList=new ArrayList<>();
    String u_name="",u_department="",u_division="",u_token="";
    Context mcontext=getActivity();
    ViewPager mViewPager;
    /**
     * A new adapter is built on each response that contains Open items. The old one is not reused.
     */
    TempAdapter tempAdapter;
    private String mParam1;
    private String mParam2;
    /**
     * Creates the fragment with both strings stored in its arguments, so they come back in
     * onCreate even when the framework recreates the fragment. For example, newInstance("a", "b")
     * leaves mParam1 as "a" and mParam2 as "b" after onCreate.
     */
    public static TMDSpareComplaint_Open newInstance(String param1, String param2) {
        TMDSpareComplaint_Open fragment = new TMDSpareComplaint_Open();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }
    private SectionsPagerAdapter mSectionsPagerAdapter;

    ArrayList<String> usertypelist=new ArrayList<>();
    /**
     * Because these lists are static, a clear or add done by one instance of this fragment is seen
     * by every other instance and by the adapter of each.
     */
    static ArrayList<String> machinemodellist=new ArrayList<>();
    static ArrayList<String> MachineSerialNumberlist=new ArrayList<>();
    ArrayList<String> invoicedatelist=new ArrayList<>();
    ArrayList<String> srNolist=new ArrayList<>();
    static ArrayList<String> InvoiceIdlist=new ArrayList<>();
    static ArrayList<String> SpareCompliantTypelist=new ArrayList<>();;
    static ArrayList<String> InvoiceNumberlist=new ArrayList<>();;
    /**
     * DrawingNumberlist and the lists after it that parsecomplaintData fills (through spdclist)
     * hold one entry per item row of the complaint being opened, not one per complaint.
     */
    static ArrayList<String> DrawingNumberlist=new ArrayList<>();;
    static ArrayList<String> Commetnslist=new ArrayList<>();
    static ArrayList<String> compaintdatalist=new ArrayList<>();;
    static ArrayList<String> ItemDescriptionlist=new ArrayList<>();;
    static ArrayList<String> Invoicedqtylist=new ArrayList<>();
    static ArrayList<String> Receivedqtylist=new ArrayList<>();;
    static ArrayList<String> Invoice_nolist=new ArrayList<>();
    static ArrayList<String> spDocketNoLRNolist=new ArrayList<>();;
    static ArrayList<String> spReturnQuantitylist=new ArrayList<>();;
    static ArrayList<String> spdocDatelist=new ArrayList<>();
    static ArrayList<String> sptrapNamelist=new ArrayList<>();;
    static ArrayList<String> spdclist=new ArrayList<>();
    static  ArrayList<String> warranty_typelist=new ArrayList<>();
    ArrayList<String> warrantytypelist=new ArrayList<>();
    ArrayList<String> problemsummarylist=new ArrayList<>();
    ArrayList<InvoiceRcylvModel> mSpareArrayList=new ArrayList<>();

    /**
     * parseItemData declares locals with some of these names, so it leaves these fields untouched.
     * parsecomplaintData does assign DrawingNo, ItemDescription, Invoicedqty, Receivedqty,
     * spDocketNoLRNo, spReturnQuantity, spdocDate, sptrapName and spdc, so after a parse they hold
     * the values of the last row.
     */
    String userType="",MachineModel="",InvoiceDate="",ProblemSummary="",SRNO="",warranty_type="",status="",MachineSerialNumber="",InvoiceId="",
            SpareCompliantType="",InvoiceNumber="",DrawingNumber="",Commetns="",compaintdata="",
            DrawingNo="",ItemDescription="",Invoicedqty="",Receivedqty="",Invoice_no="",spDocketNoLRNo="",
            spDocketDate="",spTrpName="",spReturnQuantity="",spDCNo="",spdocDate="",sptrapName="",spdc="";
    private Activity activity;
    /**
     * The framework recreates fragments through a public no-argument constructor, so any values
     * must go through newInstance and the arguments Bundle rather than constructor parameters.
     */
    public TMDSpareComplaint_Open() {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the bare constructor. In that case
        // mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Inflates the layout, reads the token and division from preferences, finds the views and
     * starts the request. The request is asynchronous, so the view is returned before the list is
     * filled, and the callback fills tempRecyclerView later.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_t_m_d_spare_complaint__open, container, false);
        activity = getActivity();
        // The value saved under the key Token is the only credential passed to getSparelistmodel.
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        u_division = AppControl.getInstance().loadPreferencesString("u_division");
        mViewPager = rootView.findViewById(R.id.container_all);
        dbRecyclerView=rootView.findViewById(R.id.db_recycle_view);
        tempRecyclerView=rootView.findViewById(R.id.temp_recycler_view);
        // Runs on each view creation, so returning to this fragment after its view was destroyed
        // fetches the list again.
        getMachinelistmodel();


        return rootView;
    }

    /**
     * Static nested class that keeps an explicit fragment reference. It calls loadData through
     * that reference because a static class has no implicit outer instance.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<ResultItem> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;
        private TMDSpareComplaint_Open fragment;
        TempAdapter(ArrayList<ResultItem> arrayList, Context context, TMDSpareComplaint_Open fragment) {
            this.mArrayList = arrayList;
            this.mContext = context;
            this.fragment = fragment;
            // The inflater is taken from the context passed in, which the callback supplies as the
            // application context.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view to itself. The parent
            // is still passed so the row's layout params are built for it.
            View view = layoutInflater.inflate(R.layout.tmd_complaint_item_view, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, final int position) {
            // The type, model and serial number come from static lists filled by parseItemData,
            // not from mArrayList. Index i in each of them matches index i in SpareComplaintList,
            // so these lookups only hold while both are built in the same loop.
            holder.sr_type.setText(warranty_typelist.get(position));
            // The reference number and status come from the ResultItem. The SRNO that loadData
            // sends comes from srNolist, which parseItemData read from the item's data text.
            holder.ref_num.setText(mArrayList.get(position).getSRNO());
            holder.ast_name.setText(machinemodellist.get(position));
            holder.sr_status.setText(mArrayList.get(position).getStatus());
            holder.ast_sl_num.setText(MachineSerialNumberlist.get(position));
            // Holders are recycled, so the else branch blanks a date that was left over from an
            // earlier row. Without it, a row with no created date would show another row's date.
            if (mArrayList.get(position).getCreatedDate()!=null){
                holder.sr_date.setText(AppControl.getInstance().changeDateFormat(mArrayList.get(position).getCreatedDate()));
            } else {
                holder.sr_date.setText("");
            }
            holder.txt_btn_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured when the row was bound. loadData uses that number
                    // as an index into SpareComplaintList and into the static per-field lists.
                    fragment.loadData(position);
                }
            });

        }


        @Override
        public int getItemCount() {
            // mArrayList is the same list object the fragment passed in, not a copy. Clearing
            // SpareComplaintList therefore also changes what this adapter counts.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ref_num, sr_date, ast_sl_num, ast_name, sr_type, sr_status,prod_grp,txt_btn_open;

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

    /**
     * Resets both item lists and shows a toast and a progress dialog before the request is queued.
     * The callback then filters, parses and attaches the adapter, and it dismisses the dialog on
     * each path through onResponse and onFailure.
     */
    public void getMachinelistmodel() {
        if (SpareComplaintList.size() > 0) {
            SpareComplaintList.clear();
        }
        if (AllSpareComplaintList.size() > 0) {
            AllSpareComplaintList.clear();
        }

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(getActivity());
        // A new ApiInterface is created from RetrofitClient on every call, and the token read in
        // onCreateView is sent with it.
        ApiInterface apiService =RetrofitClient.getClient().create(ApiInterface.class);
        Call<SRspareListResponse> call = null;
        call = apiService.getSparelistmodel(u_token);
        call.enqueue(new Callback<SRspareListResponse>() {
            @Override
            public void onResponse(Call<SRspareListResponse> call, Response<SRspareListResponse> response) {
                // Stops on a null body, a null result or a detached fragment. In that case the
                // lists stay as cleared at the start of this method and the RecyclerView is not
                // touched, which matters because getActivity() is dereferenced further down.
                if (response.body() == null || response.body().getResult() == null || getActivity() == null) {
                    AppControl.getInstance().dismissProgressDialog();
                    return;
                }
                List<ResultItem> arrayList = response.body().getResult();
                // When the result is empty, nothing inside this block runs, so tempRecyclerView
                // keeps its previous adapter and visibility and only the dialog is dismissed.
                if (arrayList.size() > 0) {

                    // Only the lists that parseItemData appends to are cleared here; the drawing
                    // and item lists are reset in parsecomplaintData.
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

                    // Copies the response into AllSpareComplaintList, which the Open filter below
                    // then reads.
                    for (int i=0;i<arrayList.size();i++){

                        AllSpareComplaintList.add(arrayList.get(i));

                    }
                    // The status match ignores case and skips null statuses. Example: statuses
                    // Open, Closed, null, OPEN keep items 0 and 3, so parseItemData runs twice and
                    // each per-field list ends with 2 entries that match SpareComplaintList
                    // positions 0 and 1.
                    if (AllSpareComplaintList.size() > 0) {
                        for (int y = 0; y < AllSpareComplaintList.size(); y++) {
                            if (AllSpareComplaintList.get(y).getStatus() != null) {
                                if (AllSpareComplaintList.get(y).getStatus().equalsIgnoreCase("Open")) {
                                    SpareComplaintList.add(AllSpareComplaintList.get(y));
                                    // parsed per open item so the detail lists line up with SpareComplaintList
                                    parseItemData(AllSpareComplaintList.get(y).getData());
                                }
                            }
                        }
                    }
                    if (SpareComplaintList != null && SpareComplaintList.size() > 0) {
                        tempRecyclerView.setVisibility(View.VISIBLE);
                        // A fresh LinearLayoutManager and TempAdapter are set on each successful
                        // load that has Open items.
                        tempRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        tempAdapter = new TempAdapter(SpareComplaintList, getActivity().getApplicationContext(),TMDSpareComplaint_Open.this);
                        tempRecyclerView.setAdapter(tempAdapter);
                    } else {
                        // Hidden when no item was Open, so no stale rows stay visible in that
                        // case.
                        tempRecyclerView.setVisibility(View.GONE);
                    }
                }

                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<SRspareListResponse> call, Throwable t) {

                // A Toast needs a context, so the failure message is shown only while the fragment
                // is attached. The dialog is dismissed either way.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),t.getMessage(),Toast.LENGTH_SHORT).show();
                }
                AppControl.getInstance().dismissProgressDialog();
            }

        });


    }


    /**
     * Adds exactly one entry to each of the ten per-complaint lists per call, using "" for any key
     * the object lacks. This keeps every list the same length as SpareComplaintList even when
     * fields are missing. For example, data text {"SerialNo":"S1"} adds "S1" to
     * MachineSerialNumberlist and "" to the other nine lists.
     */
    private void parseItemData(String apiResponse) {
        Boolean loginStatus = false;
        try {
            // String.valueOf turns a null argument into the text "null", which is not a JSON
            // object, so a null or unreadable data field is read as an empty object.
            JSONObject jsonRootObject;
            try {
                jsonRootObject = new JSONObject(String.valueOf(apiResponse));
            } catch (JSONException e) {
                jsonRootObject = new JSONObject();
            }

            if (jsonRootObject.has("userType")){
                String userType=jsonRootObject.getString("userType");
                usertypelist.add(userType);
            }else {
                usertypelist.add("");
            }
            if (jsonRootObject.has("MachineModel")){
                String MachineModel=jsonRootObject.getString("MachineModel");
                machinemodellist.add(MachineModel);
            }else {
                machinemodellist.add("");
            }
            if (jsonRootObject.has("SerialNo")){
                String MachineSerialNumber=jsonRootObject.getString("SerialNo");
                MachineSerialNumberlist.add(MachineSerialNumber);
            }else {
                MachineSerialNumberlist.add("");
            }
            if (jsonRootObject.has("InvoiceDate")){
                String InvoiceDate=jsonRootObject.getString("InvoiceDate");
                invoicedatelist.add(InvoiceDate);
            }else {
                invoicedatelist.add("");
            }
            if (jsonRootObject.has("SRNO")){
                String SRNO=jsonRootObject.getString("SRNO");
                srNolist.add(SRNO);
            }else {
                srNolist.add("");
            }
            if (jsonRootObject.has("InvoiceId")){
                String InvoiceId=jsonRootObject.getString("InvoiceId");
                InvoiceIdlist.add(InvoiceId);
            }else {
                InvoiceIdlist.add("");
            }
            if (jsonRootObject.has("SpareCompliantType")){
                String SpareCompliantType=jsonRootObject.getString("SpareCompliantType");
                SpareCompliantTypelist.add(SpareCompliantType);
            }else {
                SpareCompliantTypelist.add("");
            }
            if (jsonRootObject.has("Commetns")){
                String Commetns=jsonRootObject.getString("Commetns");
                Commetnslist.add(Commetns);
            }else {
                Commetnslist.add("");
            }
            if (jsonRootObject.has("InvoiceNumber")){
                String InvoiceNumber=jsonRootObject.getString("InvoiceNumber");
                InvoiceNumberlist.add(InvoiceNumber);
            }else {
                InvoiceNumberlist.add("");
            }
            if (jsonRootObject.has("warranty_type")){
                String warranty_type=jsonRootObject.getString("warranty_type");
                warranty_typelist.add(warranty_type);
            }else {
                warranty_typelist.add("");
            }

            Log.d("LoginStatus", String.valueOf(loginStatus));
            if (InvoiceIdlist.size()>0){
                for (int r=0;r<InvoiceIdlist.size();r++) {
                    mSpareArrayList.add(new InvoiceRcylvModel(DrawingNo, ItemDescription, Invoicedqty,spDocketNoLRNo,spDCNo,spReturnQuantity,spTrpName,spDocketDate,Receivedqty));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds the item-row lists for a single complaint. The nine lists are cleared first so that
     * only the opened complaint's rows remain. If the text is not a JSON array, including a null
     * turned into "null", the constructor throws, the catch logs it and the lists stay empty.
     * Example: [{"spDrawingNo":"A1"},{"spItemdesc":"B"}] gives DrawingNumberlist ["A1",""] and
     * ItemDescriptionlist ["","B"].
     */
    private void parsecomplaintData(String apiResponse) {
        Boolean loginStatus = false;
        try {
            if (DrawingNumberlist.size()>0){
                DrawingNumberlist.clear();
            }
            if (ItemDescriptionlist.size()>0){
                ItemDescriptionlist.clear();
            }
            if (Invoicedqtylist.size()>0){
                Invoicedqtylist.clear();
            }
            if (Receivedqtylist.size()>0){
                Receivedqtylist.clear();
            }
            if (spDocketNoLRNolist.size()>0){
                spDocketNoLRNolist.clear();
            }
            if (spReturnQuantitylist.size()>0){
                spReturnQuantitylist.clear();
            }
            if (spdocDatelist.size()>0){
                spdocDatelist.clear();
            }
            if (sptrapNamelist.size()>0){
                sptrapNamelist.clear();
            }
            if (spdclist.size()>0){
                spdclist.clear();
            }

            JSONArray jsonRootObject = new JSONArray(String.valueOf(apiResponse));
            JSONObject jsonObject = new JSONObject();
            // optString gives "" when a key is missing, so every list gets one entry per row.
            for (int i=0; i<jsonRootObject.length(); i++){
                // getJSONObject throws if an element is not an object. The catch then ends the
                // loop, so rows before that element stay in the lists and the rest are left out.
                jsonObject = jsonRootObject.getJSONObject(i);

                DrawingNo=jsonObject.optString("spDrawingNo");
                DrawingNumberlist.add(DrawingNo);
                ItemDescription=jsonObject.optString("spItemdesc");
                ItemDescriptionlist.add(ItemDescription);
                Invoicedqty=jsonObject.optString("spInvoicedQty");
                Invoicedqtylist.add(Invoicedqty);
                Receivedqty=jsonObject.optString("spreceivedQty");
                Receivedqtylist.add(Receivedqty);

                spDocketNoLRNo=jsonObject.optString("spDocketNoLRNo");
                spDocketNoLRNolist.add(spDocketNoLRNo);
                spReturnQuantity=jsonObject.optString("spReturnQuantity");
                spReturnQuantitylist.add(spReturnQuantity);
                spdocDate=jsonObject.optString("spdocDate");
                spdocDatelist.add(spdocDate);
                sptrapName=jsonObject.optString("sptrapName");
                sptrapNamelist.add(sptrapName);
                spdc=jsonObject.optString("spdc");
                spdclist.add(spdc);

            }

            Log.d("LoginStatus", String.valueOf(loginStatus));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * parsecomplaintData must run before the extras are added, because the item-row lists put into
     * the Intent are the static lists it has just refilled for this position.
     */
    private void loadData(int position) {
        parsecomplaintData(SpareComplaintList.get(position).getCompaintdata());


        Intent oppin = new Intent(getActivity(), ViewSpareComplaintActivity_TMD.class);
        Bundle oppen = new Bundle();
        oppen.putString("userType", usertypelist.get(position));
        oppen.putString("MachineModel", machinemodellist.get(position));
        oppen.putString("SerialNo", MachineSerialNumberlist.get(position));
        oppen.putString("InvoiceDate", invoicedatelist.get(position));
        oppen.putString("SRNO", srNolist.get(position));
        // The status is taken from the ResultItem, and it matched Open ignoring case, since only
        // such items are in SpareComplaintList.
        oppen.putString("status", SpareComplaintList.get(position).getStatus());
        oppen.putString("InvoiceId", InvoiceIdlist.get(position));
        oppen.putString("SpareCompliantType", SpareCompliantTypelist.get(position));
        oppen.putString("Commetns", Commetnslist.get(position));
        oppen.putString("InvoiceNumber", InvoiceNumberlist.get(position));
        oppen.putString("warranty_type", warranty_typelist.get(position));


        oppin.putExtra("DrawingNumberlist", DrawingNumberlist);
        // InvoiceIdlist, SpareCompliantTypelist and InvoiceNumberlist are per-complaint lists from
        // parseItemData, with one entry per Open item, unlike the item-row lists around them.
        // parsecomplaintData does not clear them.
        oppin.putExtra("InvoiceIdlist", InvoiceIdlist);
        oppin.putExtra("SpareCompliantTypelist", SpareCompliantTypelist);
        oppin.putExtra("InvoiceNumberlist", InvoiceNumberlist);
        oppin.putExtra("ItemDescriptionlist", ItemDescriptionlist);
        oppin.putExtra("Invoicedqtylist", Invoicedqtylist);
        oppin.putExtra("Receivedqtylist", Receivedqtylist);
        oppin.putExtra("spDocketNoLRNolist", spDocketNoLRNolist);
        oppin.putExtra("spReturnQuantitylist", spReturnQuantitylist);
        oppin.putExtra("spdocDatelist", spdocDatelist);
        oppin.putExtra("sptrapNamelist", sptrapNamelist);
        oppin.putExtra("spdclist", spdclist);

        // putExtras merges the Bundle's single-value keys into the Intent alongside the list
        // extras. The two sets of keys do not overlap, so none overwrites another.
        oppin.putExtras(oppen);
        // Needs the fragment to be attached, because startActivity goes through its host activity.
        startActivity(oppin);
    }
}
