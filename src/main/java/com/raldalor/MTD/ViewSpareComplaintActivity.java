/*
 * Shows a read-only detail screen for one spare complaint. onCreate reads the complaint's header
 * values from the launching intent's extras, customer and territory values from AppControl
 * preferences, and a set of parallel per-spare string lists from serializable intent extras.
 * Header values go straight into TextViews, and the invoice number row is hidden for some
 * complaint types. The parallel lists are joined index by index into InvoiceRcylvModel rows, which
 * TempAdapter renders in a RecyclerView, hiding every label/value pair whose value is null or
 * empty. The toolbar's up arrow closes the screen.
 */
package com.raldalor.MTD;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.InvoiceRcylvModel;

import java.util.ArrayList;

public class ViewSpareComplaintActivity extends AppCompatActivity {


    /**
     * Header views for the complaint, plus customer and territory views that are filled from
     * stored preferences rather than from the intent.
     */
    TextView ref_num, ast_sl_num, ast_name,sr_prob_summary,sr_type,sr_status,spareCompliantType,sr_comments,
            tv_customer_name,tv_customer_number,tv_AreaName,tv_serviceEngEmpName,tv_zoneName;

    RecyclerView tempRecyclerView,recyclerview_attach;
    Context mcontext = this;
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<>();
    TempAdapter tempAdapter;
    RecyclerView dbRecyclerView;
    LinearLayout invoicedate_layout,invoicenumber_layout;
    /**
     * Each of these starts as an empty string but is replaced in onCreate by Bundle.getString,
     * which yields null when the launching intent lacks that key.
     */
    String userType = "";
    //SR  details
    String MachineModel = "";
    String InvoiceDate = "";
    String ProblemSummary = "";
    String SRNO = "";
    String warranty_type = "";
    String status = "";
    String MachineSerialNumber = "";

    String InvoiceId = "";
    String SpareCompliantType = "";
    String InvoiceNumber = "";
    String DrawingNumber = "";
    String Commetns = "";
    String compaintdata = "";
    String DrawingNo = "";
    String ItemDescription = "";
    String Invoicedqty = "";
    String Receivedqty = "";
    String Invoice_no = "";

    String spDocketNoLRNo="";
    String spDocketDate = "";
    String spTrpName = "";
    String spReturnQuantity = "";
    String spDCNo = "";
    String spdocDate = "";
    String sptrapName = "";
    String spdc = "";
    String customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "", zoneName = "";

    /**
     * Static, so these lists belong to the class rather than to one screen. onCreate reassigns
     * each one to the list carried by the current intent, and that reference stays reachable after
     * the activity finishes until the next launch replaces it.
     */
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
    TextView invoicenumber,invoicedate,sr_spare_complainttype;

    TextView prod_grp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_spare_complaint);
        // toolbar implement
        Toolbar mToolbar = findViewById(R.id.toolbar);
        // Making the toolbar the support action bar is what lets getSupportActionBar below return
        // it, so the up arrow and title can be set.
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.spare_complaint));

        }
        // getExtras returns null when the intent carries no extras, so a launch without extras
        // fails on the first getString with a NullPointerException. Callers must put at least the
        // keys read below.
        Bundle b1 = getIntent().getExtras();
        userType = b1.getString("userType");

        MachineModel = b1.getString("MachineModel");
        MachineSerialNumber = b1.getString("MachineSerialNumber");
        InvoiceDate = b1.getString("InvoiceDate");
        SRNO = b1.getString("SRNO");
        status = b1.getString("status");
        warranty_type= b1.getString("warranty_type");
        InvoiceId= b1.getString("InvoiceId");
        SpareCompliantType= b1.getString("SpareCompliantType");
        Commetns= b1.getString("Commetns");
        InvoiceNumber = b1.getString("InvoiceNumber");
        compaintdata = b1.getString("compaintdata");

        // Customer and territory details are not passed in the intent. They come from values saved
        // earlier through AppControl under these keys, so they show whatever was stored last.
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");

        // In both branches the list is replaced by the extra stored under its own name.
        // getSerializableExtra returns null for a missing key, and DrawingNumberlist is
        // dereferenced further down, so the caller must supply at least that list.
        if (DrawingNumberlist.size()>0){
            DrawingNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("DrawingNumberlist");
        }else {
            DrawingNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("DrawingNumberlist");
        }
        if (InvoiceIdlist.size()>0){
            InvoiceIdlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceIdlist");
        }else {
            InvoiceIdlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceIdlist");
        }
        if (SpareCompliantTypelist.size()>0){
            SpareCompliantTypelist = (ArrayList<String>) getIntent().getSerializableExtra("SpareCompliantTypelist");
        }else {
            SpareCompliantTypelist = (ArrayList<String>) getIntent().getSerializableExtra("SpareCompliantTypelist");
        }
        if (InvoiceNumberlist.size()>0){
            InvoiceNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceNumberlist");
        }else {
            InvoiceNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceNumberlist");
        }
        if (ItemDescriptionlist.size()>0){
            ItemDescriptionlist = (ArrayList<String>) getIntent().getSerializableExtra("ItemDescriptionlist");
        }else {
            ItemDescriptionlist = (ArrayList<String>) getIntent().getSerializableExtra("ItemDescriptionlist");
        }
        if (Invoicedqtylist.size()>0){
            Invoicedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Invoicedqtylist");
        }else {
            Invoicedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Invoicedqtylist");
        }
        if (Receivedqtylist.size()>0){
            Receivedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Receivedqtylist");
        }else {
            Receivedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Receivedqtylist");
        }
        if (spDocketNoLRNolist.size()>0){
            spDocketNoLRNolist = (ArrayList<String>) getIntent().getSerializableExtra("spDocketNoLRNolist");
        }else {
            spDocketNoLRNolist = (ArrayList<String>) getIntent().getSerializableExtra("spDocketNoLRNolist");
        }
        if (spReturnQuantitylist.size()>0){
            spReturnQuantitylist = (ArrayList<String>) getIntent().getSerializableExtra("spReturnQuantitylist");
        }else {
            spReturnQuantitylist = (ArrayList<String>) getIntent().getSerializableExtra("spReturnQuantitylist");
        }
        if (spdocDatelist.size()>0){
            spdocDatelist = (ArrayList<String>) getIntent().getSerializableExtra("spdocDatelist");
        }else {
            spdocDatelist = (ArrayList<String>) getIntent().getSerializableExtra("spdocDatelist");
        }
        if (sptrapNamelist.size()>0){
            sptrapNamelist = (ArrayList<String>) getIntent().getSerializableExtra("sptrapNamelist");
        }else {
            sptrapNamelist = (ArrayList<String>) getIntent().getSerializableExtra("sptrapNamelist");
        }
        if (spdclist.size()>0){
            spdclist = (ArrayList<String>) getIntent().getSerializableExtra("spdclist");
        }else {
            spdclist = (ArrayList<String>) getIntent().getSerializableExtra("spdclist");
        }
        ref_num = findViewById(R.id.ref_num);
        ast_sl_num = findViewById(R.id.ast_sl_num);
        ast_name = findViewById(R.id.ast_name);
        sr_type = findViewById(R.id.sr_type);
        sr_status = findViewById(R.id.sr_status);
        invoicedate = findViewById(R.id.invoicedate);
        sr_prob_summary = findViewById(R.id.sr_prob_summary);
        invoicedate_layout = findViewById(R.id.invoicedate_layout);
        invoicenumber = findViewById(R.id.invoicenumber);
        spareCompliantType = findViewById(R.id.spareCompliantType);
        sr_comments = findViewById(R.id.sr_comments);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        invoicenumber_layout = findViewById(R.id.invoicenumber_layout);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_number = findViewById(R.id.tv_customer_number);
        tv_AreaName = findViewById(R.id.tv_AreaName);
        tv_serviceEngEmpName = findViewById(R.id.tv_serviceEngEmpName);
        tv_zoneName = findViewById(R.id.tv_zoneName);

        // The invoice date row is hidden unconditionally, so the text later set on invoicedate is
        // never seen on this screen.
        invoicedate_layout.setVisibility(View.GONE);
        ref_num.setText(SRNO);
        ast_name.setText(MachineModel);
        ast_sl_num.setText(MachineSerialNumber);
        sr_status.setText(status);
        invoicedate.setText(InvoiceDate);
        sr_comments.setText(Commetns);
        spareCompliantType.setText(SpareCompliantType);
        invoicenumber.setText(InvoiceNumber);

        // The service request type field shows the warranty type passed in the intent.
        sr_type.setText(warranty_type);

        // Matching ignores case, so "others" or "OTHERS" also hides the invoice number row, while
        // any type outside these three leaves it visible. SpareCompliantType must be non-null
        // here, or equalsIgnoreCase is called on null and throws.
        if (SpareCompliantType.equalsIgnoreCase("Non Receipt of Quote") ||
                SpareCompliantType.equalsIgnoreCase("Non Receipt of PL Related") ||
                SpareCompliantType.equalsIgnoreCase("Others")){
            invoicenumber_layout.setVisibility(View.GONE);
        }

        // Each preference value is shown only when it is non-null and not the literal text "null"
        // in any letter case. Otherwise the TextView keeps whatever text the layout gave it.
        if (customer_name != null && !customer_name.equalsIgnoreCase("null")) {
            tv_customer_name.setText(customer_name);
        }
        if (customer_number != null && !customer_number.equalsIgnoreCase("null")) {
            tv_customer_number.setText(customer_number);
        }
        if (AreaName != null && !AreaName.equalsIgnoreCase("null")) {
            tv_AreaName.setText(AreaName);
        }
        if (serviceEngEmpName != null && !serviceEngEmpName.equalsIgnoreCase("null")) {
            tv_serviceEngEmpName.setText(serviceEngEmpName);
        }
        if (zoneName != null && !zoneName.equalsIgnoreCase("null")) {
            tv_zoneName.setText(zoneName);
        }
        // mSpareArrayList starts empty for every new activity instance, so on a normal launch the
        // else branch runs and builds the rows. The clearing branch applies only if the list
        // already holds rows, and in that case no adapter is attached.
        if (mSpareArrayList.size()>0){
            mSpareArrayList.clear();
        }else {
            if (DrawingNumberlist.size() > 0) {
                // Index j reads the same position from all nine lists, so they are parallel: entry
                // j of every list describes the same spare. Each list must therefore have at least
                // DrawingNumberlist.size() entries. For example, with three drawing numbers but
                // only two received quantities, Receivedqtylist.get(2) throws
                // IndexOutOfBoundsException.
                for (int j = 0; j < DrawingNumberlist.size(); j++) {
                    InvoiceRcylvModel addSparedata = new InvoiceRcylvModel(DrawingNumberlist.get(j), ItemDescriptionlist.get(j),
                            Invoicedqtylist.get(j), spDocketNoLRNolist.get(j),spdclist.get(j), spReturnQuantitylist.get(j),sptrapNamelist.get(j),
                            spdocDatelist.get(j),Receivedqtylist.get(j));
                    mSpareArrayList.add(addSparedata);
                }
            }

            // The layout manager and adapter are attached only when at least one row was built.
            // With an empty drawing-number list, the RecyclerView is left as inflated.
            if (mSpareArrayList != null && mSpareArrayList.size() > 0) {
                tempRecyclerView.setVisibility(View.VISIBLE);
                tempRecyclerView.setLayoutManager(new LinearLayoutManager(ViewSpareComplaintActivity.this));
                // The adapter keeps this same list object, so later changes to mSpareArrayList
                // appear only after the adapter is told to refresh.
                tempAdapter = new TempAdapter(mSpareArrayList, mcontext);
                tempRecyclerView.setAdapter(tempAdapter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static nested, so it holds no implicit reference to the activity. It keeps only the Context
     * passed in, which is used once to obtain the LayoutInflater.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<InvoiceRcylvModel> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<InvoiceRcylvModel> arrayList, Context context) {
            mArrayList = arrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating against parent with attachToRoot false gives the row layout params suited
            // to the RecyclerView while leaving the attaching itself to RecyclerView.
            View listItem = layoutInflater.inflate(R.layout.sp_recylview_itemlist, parent, false);
            TempViewHolder holder = new TempViewHolder(listItem);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {

            // The document date is written before any checks. When it is empty, the last block of
            // this method hides both its label and value, so the text written here is not shown.
            holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());

            // equalsIgnoreCase("") is true only for the empty string, so a value made only of
            // spaces counts as present and is shown.
            if (mArrayList.get(position).getSpDrawingNo() != null && !mArrayList.get(position).getSpDrawingNo().equalsIgnoreCase("")) {
                holder.spdrawingNoTextview.setText(mArrayList.get(position).getSpDrawingNo());
                holder.spdrawingNoTextview.setVisibility(View.VISIBLE);
                holder.tv_spdrawingNo.setVisibility(View.VISIBLE);
            }else {
                holder.spdrawingNoTextview.setVisibility(View.GONE);
                holder.tv_spdrawingNo.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpItemdesc() != null && !mArrayList.get(position).getSpItemdesc().equalsIgnoreCase("")) {
                // Value text is updated only when the field is shown. A hidden field keeps the
                // text of whichever spare last used this row, but it is GONE, so that text is not
                // displayed.
                holder.tv_spare_desc_textview.setText(mArrayList.get(position).getSpItemdesc());
                holder.tv_spare_desc_lbl.setVisibility(View.VISIBLE);
                holder.tv_spare_desc_textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_spare_desc_lbl.setVisibility(View.GONE);
                holder.tv_spare_desc_textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpInvoicedQty() != null && !mArrayList.get(position).getSpInvoicedQty().equalsIgnoreCase("")) {
                holder.tv_invoiceqt_Textview.setText(mArrayList.get(position).getSpInvoicedQty());
                holder.tv_invoiceQty.setVisibility(View.VISIBLE);
                holder.tv_invoiceqt_Textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_invoiceQty.setVisibility(View.GONE);
                holder.tv_invoiceqt_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpreceivedQty() != null && !mArrayList.get(position).getSpreceivedQty().equalsIgnoreCase("")) {
                holder.tv_tv_received_qty_Textview.setText(mArrayList.get(position).getSpreceivedQty());
                holder.tv_received_qty.setVisibility(View.VISIBLE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_received_qty.setVisibility(View.GONE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpDocketNoLRNo() != null && !mArrayList.get(position).getSpDocketNoLRNo().equalsIgnoreCase("")) {
                holder.tv_DNLR_textview.setText(mArrayList.get(position).getSpDocketNoLRNo());
                holder.tv_DNLR.setVisibility(View.VISIBLE);
                holder.tv_DNLR_textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_DNLR.setVisibility(View.GONE);
                holder.tv_DNLR_textview.setVisibility(View.GONE);
            }
            // The DC number pair follows the same visible/gone rule, keyed on the model's getSpdc
            // value.
            if (mArrayList.get(position).getSpdc() != null && !mArrayList.get(position).getSpdc().equalsIgnoreCase("")) {
                holder.tv_dc_Textview.setText(mArrayList.get(position).getSpdc());
                holder.tv_dc_no.setVisibility(View.VISIBLE);
                holder.tv_dc_Textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_dc_no.setVisibility(View.GONE);
                holder.tv_dc_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpReturnQuantity() != null && !mArrayList.get(position).getSpReturnQuantity().equalsIgnoreCase("")) {
                holder.tv_returnQty_textview.setText(mArrayList.get(position).getSpReturnQuantity());
                holder.tv_returnQty.setVisibility(View.VISIBLE);
                holder.tv_returnQty_textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_returnQty.setVisibility(View.GONE);
                holder.tv_returnQty_textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSptrapName() != null && !mArrayList.get(position).getSptrapName().equalsIgnoreCase("")) {
                holder.tv_trans_Name_Textview.setText(mArrayList.get(position).getSptrapName());
                holder.tv_trans_Name.setVisibility(View.VISIBLE);
                holder.tv_trans_Name_Textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_trans_Name.setVisibility(View.GONE);
                holder.tv_trans_Name_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpdocDate() != null && !mArrayList.get(position).getSpdocDate().equalsIgnoreCase("")) {
                holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());
                holder.tv_doc_date.setVisibility(View.VISIBLE);
                holder.tv_doc_date_textview.setVisibility(View.VISIBLE);
            }else {
                holder.tv_doc_date.setVisibility(View.GONE);
                holder.tv_doc_date_textview.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // The count is read from the shared list on each call, so the list must stay non-null
            // for as long as the adapter is attached.
            return mArrayList.size();
        }

        /**
         * Caches the label and value views of one row so that onBindViewHolder does not repeat
         * findViewById on every bind. Each label view pairs with one value view, and the two are
         * toggled together.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView
                    tv_spdrawingNo,tv_spare_desc_lbl,tv_invoiceQty,tv_received_qty,
                    tv_DNLR,tv_dc_no,tv_returnQty,tv_trans_Name,tv_doc_date,
                    oppty_edit,spdrawingNoTextview,tv_spare_desc_textview,
                    tv_invoiceqt_Textview,tv_tv_received_qty_Textview,tv_DNLR_textview,tv_dc_Textview,
                    tv_returnQty_textview,tv_trans_Name_Textview,tv_doc_date_textview;

            /**
             * All lookups happen once, when the row view is created. Each id must exist in the row
             * layout, or the field stays null and the matching call in onBindViewHolder throws.
             */
            private TempViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_spdrawingNo = itemView.findViewById(R.id.tv_spdrawingNo);
                tv_spare_desc_lbl = itemView.findViewById(R.id.tv_spare_desc_lbl);
                tv_invoiceQty = itemView.findViewById(R.id.tv_invoiceQty);
                tv_received_qty = itemView.findViewById(R.id.tv_received_qty);
                tv_DNLR = itemView.findViewById(R.id.tv_DNLR);
                tv_dc_no = itemView.findViewById(R.id.tv_dc_no);
                tv_returnQty = itemView.findViewById(R.id.tv_returnQty);
                tv_trans_Name = itemView.findViewById(R.id.tv_trans_Name);
                tv_spare_desc_lbl = itemView.findViewById(R.id.tv_spare_desc_lbl);
                tv_doc_date = itemView.findViewById(R.id.tv_doc_date);
                oppty_edit = itemView.findViewById(R.id.oppty_edit);
                spdrawingNoTextview = itemView.findViewById(R.id.spdrawingNoTextview);
                tv_spare_desc_textview = itemView.findViewById(R.id.tv_spare_desc_textview);
                tv_invoiceqt_Textview = itemView.findViewById(R.id.tv_invoiceqt_Textview);
                tv_tv_received_qty_Textview = itemView.findViewById(R.id.tv_tv_received_qty_Textview);
                tv_DNLR_textview = itemView.findViewById(R.id.tv_DNLR_textview);
                tv_dc_Textview = itemView.findViewById(R.id.tv_dc_Textview);
                tv_returnQty_textview = itemView.findViewById(R.id.tv_returnQty_textview);
                tv_trans_Name_Textview = itemView.findViewById(R.id.tv_trans_Name_Textview);
                tv_doc_date_textview = itemView.findViewById(R.id.tv_doc_date_textview);

            }
        }

    }

}
