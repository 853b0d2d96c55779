/*
 * Shows a read-only detail screen for one spare-part enquiry. onCreate takes the enquiry's header
 * fields from the launching intent's extras and the customer name, code, area and zone from
 * AppControl preferences, and writes each one into its TextView. It then reads six parallel string
 * lists from serializable extras, joins them by index into SpareEnquiryRcyllistModel rows, and
 * hands those rows to the nested TempAdapter. For each row, the adapter shows a label and value
 * pair only for fields that hold text. The toolbar's up arrow closes the screen.
 */
package com.raldalor.TMD;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SpareEnquiryRcyllistModel;

import java.util.ArrayList;

/**
 * Everything happens in onCreate: it reads, displays and builds the list in one pass. No data is
 * reloaded afterwards, so the screen reflects the intent it was started with.
 */
public class ViewSpareEnquiryActivity_TMD extends AppCompatActivity {

    RecyclerView dbRecyclerView;
    /**
     * Header views. Each is filled exactly once in onCreate from a string field of matching name,
     * and none is changed afterwards.
     */
    TextView CatalogueNumner, MachineModel, DrawingNumber, PartDescription, PrgVerPLC, PartLocation, PartType, Commetns, machine_enquiry_text
            , tv_customer_code, tv_customer_name, tv_customer_number, tv_AreaName, tv_zoneName, sr_prob_summary, sr_type, tv_shiptoaddress, tv_billtoaddrees, sr_status,
            tv_ref_engenner, tv_maididtext;
    RecyclerView recyclerview_attach, tempRecyclerView;
    TempAdapter tempAdapter;
    String Commetns_str = "", PartLocation_str = "", PartDescription_str = "", DrawingNumber_str = "", MachineModel_st = "";
    TextView ast_modelno_text, ast_mcserialno_text, Organsationtext_name;
    String ProblemSummary = "", MachineEnquiryNo = "", status = "",
            MachineSerialNumber = "", customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "",
            zoneName = "", ReferredbyEng = "";

    /**
     * Rows built from the parallel lists. The adapter stores this same list reference rather than
     * a copy, so any later change to it would need a notify call on the adapter before it shows.
     */
    ArrayList<SpareEnquiryRcyllistModel> spEnquiryArrayList = new ArrayList<>();
    String PartType_str = "", PrgVerPLC_str = "", MachineModel_str = "", CatalogueNumner_str = "", machineEnq = "";
    /**
     * These lists are static, so every instance of this activity shares them. Each onCreate
     * replaces each reference with the list deserialized from its own intent.
     */
    static ArrayList<String> sp_modellist = new ArrayList<>();
    static ArrayList<String> spmachineslnolist = new ArrayList<>();
    static ArrayList<String> sp_qtylist = new ArrayList<>();
    static ArrayList<String> sp_comentslist = new ArrayList<>();
    static ArrayList<String> sp_itemdesclist = new ArrayList<>();
    static ArrayList<String> sp_drawingnolist = new ArrayList<>();
    String organsationname = "", Customercode = "", contactperson = "";
    String maidID = "", servicezone = "", servicearea = "", servicecalltype = "";
    String mstatus = "";
    String userType = "";
    String BillToaddress = "", ShipToaddress = "";

    /**
     * The activity itself serves as the context. The adapter uses it to build its LayoutInflater.
     */
    Context mcontext = ViewSpareEnquiryActivity_TMD.this;
    String ContactPersonMobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_view_spare_enquiry__t_m_d);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be installed as the support action bar first; otherwise
        // getSupportActionBar would have no bar to return.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            // Enabling the up arrow is what makes android.R.id.home reach onOptionsItemSelected.
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.spare_Enquiry));
        }
        // The launching intent must carry extras. If getExtras returned null, every
        // extras.getString call below would throw a NullPointerException. A key that is simply
        // absent yields null for that field.
        Bundle extras = getIntent().getExtras();
        machineEnq = extras.getString("EnquiryUniqueNo");
        // Customer name and code, together with area and zone below, come from AppControl
        // preferences rather than the intent. They therefore show the stored values regardless of
        // which enquiry was opened.
        organsationname = AppControl.getInstance().loadPreferencesString("customer_name");
        Customercode = AppControl.getInstance().loadPreferencesString("customer_code");
        contactperson = extras.getString("ContactPersonName");
        ContactPersonMobileNumber = extras.getString("ContactPersonMobileNumber");
        CatalogueNumner_str = extras.getString("CatalogueNumner");
        MachineModel_str = extras.getString("MachineModel");
        DrawingNumber_str = extras.getString("DrawingNumber");
        PartDescription_str = extras.getString("PartDescription");
        PrgVerPLC_str = extras.getString("PrgVerPLC");
        PartLocation_str = extras.getString("PartLocation");
        PartType_str = extras.getString("PartType");
        Commetns_str = extras.getString("Commetns");
        maidID = extras.getString("ContactPersonMailId");
        ShipToaddress = extras.getString("ShippingAddr");
        BillToaddress = extras.getString("billingAddr");
        servicearea = AppControl.getInstance().loadPreferencesString("AreaName");
        servicezone = AppControl.getInstance().loadPreferencesString("zoneName");
        servicecalltype = extras.getString("SpareType");
        mstatus = extras.getString("status");

        CatalogueNumner = findViewById(R.id.CatalogueNumner);
        MachineModel = findViewById(R.id.MachineModel);
        DrawingNumber = findViewById(R.id.DrawingNumber);
        PartDescription = findViewById(R.id.PartDescription);
        PrgVerPLC = findViewById(R.id.PrgVerPLC);
        PartLocation = findViewById(R.id.PartLocation);
        PartType = findViewById(R.id.PartType);
        Commetns = findViewById(R.id.Commetns);
        machine_enquiry_text = findViewById(R.id.machine_enquiry_text);
        tv_customer_code = findViewById(R.id.tv_customer_code);
        tv_customer_name = findViewById(R.id.tv_customer_name);
        tv_customer_number = findViewById(R.id.tv_customer_number);
        tv_AreaName = findViewById(R.id.tv_AreaName);
        tv_zoneName = findViewById(R.id.tv_zoneName);
        sr_prob_summary = findViewById(R.id.sr_prob_summary);
        sr_type = findViewById(R.id.sr_type);
        tv_shiptoaddress = findViewById(R.id.tv_shiptoaddress);
        tv_billtoaddrees = findViewById(R.id.tv_billtoaddrees);
        sr_status = findViewById(R.id.sr_status);
        Organsationtext_name = findViewById(R.id.Organsationtext_name);
        tv_maididtext = findViewById(R.id.tv_maididtext);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);

        // Values are copied straight into the views with no formatting.
        tv_billtoaddrees.setText(BillToaddress);
        tv_shiptoaddress.setText(ShipToaddress);
        Organsationtext_name.setText(organsationname);
        tv_customer_code.setText(Customercode);
        tv_customer_name.setText(contactperson);
        tv_customer_number.setText(ContactPersonMobileNumber);
        machine_enquiry_text.setText(machineEnq);
        tv_maididtext.setText(maidID);
        tv_zoneName.setText(servicezone);
        tv_AreaName.setText(servicearea);
        sr_type.setText(servicecalltype);
        sr_status.setText(mstatus);

        CatalogueNumner.setText(CatalogueNumner_str);
        MachineModel.setText(MachineModel_str);
        DrawingNumber.setText(DrawingNumber_str);
        PartDescription.setText(PartDescription_str);
        PrgVerPLC.setText(PrgVerPLC_str);
        PartLocation.setText(PartLocation_str);
        PartType.setText(PartType_str);
        Commetns.setText(Commetns_str);

        // Both branches assign the same extra. When the old list has entries, it is cleared before
        // its reference is replaced. The intent must supply all six list extras, because a missing
        // one leaves a null list and the size call in the row-building step would then throw.
        if (sp_modellist.size() > 0) {
            sp_modellist.clear();
            sp_modellist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnquirymachinemodellist");

        } else {
            sp_modellist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnquirymachinemodellist");

        }
        if (spmachineslnolist.size() > 0) {
            spmachineslnolist.clear();
            spmachineslnolist = (ArrayList<String>) getIntent().getSerializableExtra("spareenqbednolist");

        } else {
            spmachineslnolist = (ArrayList<String>) getIntent().getSerializableExtra("spareenqbednolist");

        }
        if (sp_qtylist.size() > 0) {
            sp_qtylist.clear();
            sp_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnqqtylist");

        } else {
            sp_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnqqtylist");

        }
        if (sp_drawingnolist.size() > 0) {
            sp_drawingnolist.clear();
            sp_drawingnolist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnqDrawingNo_lsit");

        } else {
            sp_drawingnolist = (ArrayList<String>) getIntent().getSerializableExtra("spareEnqDrawingNo_lsit");

        }
        if (sp_comentslist.size() > 0) {
            sp_comentslist.clear();
            sp_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("sparEnqCommentslist");

        } else {
            sp_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("sparEnqCommentslist");

        }
        if (sp_itemdesclist.size() > 0) {
            sp_itemdesclist.clear();
            sp_itemdesclist = (ArrayList<String>) getIntent().getSerializableExtra("spareenqItemdescriplist");

        } else {
            sp_itemdesclist = (ArrayList<String>) getIntent().getSerializableExtra("spareenqItemdescriplist");

        }
        // A new activity instance starts with this list empty, so rows are built in the else
        // branch.
        if (spEnquiryArrayList.size() > 0) {
            spEnquiryArrayList.clear();
        } else {
            if (sp_modellist.size()>0){
                // The model list sets the row count, and row i takes element i from each of the
                // six lists. For example, with three models, three rows are built. Each of the
                // other five lists must then hold at least three entries; otherwise get(i) throws
                // IndexOutOfBoundsException.
                for (int i = 0; i <sp_modellist.size() ; i++) {
                    spEnquiryArrayList.add(new SpareEnquiryRcyllistModel(sp_modellist.get(i), spmachineslnolist.get(i),
                            sp_drawingnolist.get(i), sp_itemdesclist.get(i), sp_qtylist.get(i),
                            sp_comentslist.get(i)));
                }
            }
            // The list is only made visible and given an adapter when at least one row exists.
            // With no rows, it keeps the visibility its layout declares.
            if (spEnquiryArrayList != null && spEnquiryArrayList.size() > 0) {
                tempRecyclerView.setVisibility(View.VISIBLE);
                // A RecyclerView lays out no items without a layout manager, so one is attached
                // before the adapter.
                tempRecyclerView.setLayoutManager(new LinearLayoutManager(ViewSpareEnquiryActivity_TMD.this));
                tempAdapter= new TempAdapter(spEnquiryArrayList,mcontext);
                tempRecyclerView.setAdapter(tempAdapter);
            }
        }

    }

    /**
     * Adapts the enquiry rows to item views. It is static, so it holds no hidden reference to the
     * activity, and gets the context it needs through the constructor.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        ArrayList<SpareEnquiryRcyllistModel> mArrayList;
        /**
         * An inflater to translate item layouts to actual views.
         */
        private LayoutInflater layoutInflater;
        Context mContext;

        TempAdapter(ArrayList<SpareEnquiryRcyllistModel> arrayList, Context context) {
            mArrayList = arrayList;
            mContext = context;
            // The inflater is created once here and reused for every view holder.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {

            // Inflating with the parent but attachToRoot false lets the parent's layout params
            // apply. The RecyclerView attaches the view itself.
            final View zoneList = layoutInflater.inflate(R.layout.spare_enq_recyl_itemview, viewGroup, false);

            return new TempViewHolder(zoneList);

        }

        /**
         * Applies the same rule to each of the six fields in turn: model, machine number, drawing
         * number, description, quantity and comment. A non-null, non-empty value shows both the
         * label and the value with the text set. A null or empty value hides both with GONE, so
         * they take no space. Every branch sets visibility explicitly, so a reused holder always
         * ends in the state that matches its current row.
         */
        @Override
        public void onBindViewHolder(final TempViewHolder holder, int position) {

            // Rows are reset to visible so recycled holders don't keep a previous item's hidden state
            if (mArrayList.get(position).getSpmodelno() != null && !mArrayList.get(position).getSpmodelno().equalsIgnoreCase("")) {
                holder.tv_mc_modellist_lbl.setVisibility(View.VISIBLE);
                holder.mc_modelistTextview.setVisibility(View.VISIBLE);
                holder.mc_modelistTextview.setText(mArrayList.get(position).getSpmodelno());
            } else {
                holder.tv_mc_modellist_lbl.setVisibility(View.GONE);
                holder.mc_modelistTextview.setVisibility(View.GONE);
            }
            // Machine number pair. A row with an empty value collapses both the label and the
            // value.
            if (mArrayList.get(position).getSpmachineslno() != null && !mArrayList.get(position).getSpmachineslno().equalsIgnoreCase("")) {
                holder.tv_bedno_lbl.setVisibility(View.VISIBLE);
                holder.tv_bedno_textview.setVisibility(View.VISIBLE);
                holder.tv_bedno_textview.setText(mArrayList.get(position).getSpmachineslno());
            } else {
                holder.tv_bedno_lbl.setVisibility(View.GONE);
                holder.tv_bedno_textview.setVisibility(View.GONE);
            }
            // Drawing number pair, following the same rule as the model field.
            if (mArrayList.get(position).getSpdrawingno() != null && !mArrayList.get(position).getSpdrawingno().equalsIgnoreCase("")) {
                holder.tv_drawingno_lbl.setVisibility(View.VISIBLE);
                holder.tv_drawingno_Textview.setVisibility(View.VISIBLE);
                holder.tv_drawingno_Textview.setText(mArrayList.get(position).getSpdrawingno());
            } else {
                holder.tv_drawingno_lbl.setVisibility(View.GONE);
                holder.tv_drawingno_Textview.setVisibility(View.GONE);
            } if(mArrayList.get(position).getSpitemdesc() != null && !mArrayList.get(position).getSpitemdesc().equalsIgnoreCase("")){
                holder.tv_descr_lbl.setVisibility(View.VISIBLE);
                holder.tv_descr_Textview.setVisibility(View.VISIBLE);
                holder.tv_descr_Textview.setText(mArrayList.get(position).getSpitemdesc());
            } else {
                holder.tv_descr_lbl.setVisibility(View.GONE);
                holder.tv_descr_Textview.setVisibility(View.GONE);
            }
            // Quantity is kept as a string and shown as given, with no parsing.
            if(mArrayList.get(position).getSpqty() != null && !mArrayList.get(position).getSpqty().equalsIgnoreCase("")){
                holder.tv_qty_lbl.setVisibility(View.VISIBLE);
                holder.tv_qty_Textview.setVisibility(View.VISIBLE);
                holder.tv_qty_Textview.setText(mArrayList.get(position).getSpqty());
            } else {
                holder.tv_qty_lbl.setVisibility(View.GONE);
                holder.tv_qty_Textview.setVisibility(View.GONE);
            } if (mArrayList.get(position).getSpcomments() != null && !mArrayList.get(position).getSpcomments().equalsIgnoreCase("")) {
                holder.tv_comment_lbl.setVisibility(View.VISIBLE);
                holder.tv_comment_Textview.setVisibility(View.VISIBLE);
                holder.tv_comment_Textview.setText(mArrayList.get(position).getSpcomments());
            } else {
                holder.tv_comment_lbl.setVisibility(View.GONE);
                holder.tv_comment_Textview.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // The count is the size of the list passed in, so it matches the rows built in
            // onCreate.
            return mArrayList.size();
        }


        /**
         * Caches the label and value views of one item layout. This keeps onBindViewHolder from
         * repeating findViewById on every bind.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView tv_mc_modellist_lbl, tv_bedno_lbl, tv_drawingno_lbl, tv_itemdescr_Textview, tv_itemdescr_lbl, tv_descr_lbl, tv_qty_lbl,
                    tv_comment_lbl, mc_modelistTextview, tv_bedno_textview, tv_drawingno_Textview, tv_descr_Textview, tv_qty_Textview,
                    tv_comment_Textview;

            /**
             * Each lookup runs once per holder. After that the views are reused across rows as the
             * list scrolls.
             */
            private TempViewHolder(final View itemView) {
                super(itemView);
                tv_mc_modellist_lbl = itemView.findViewById(R.id.tv_mc_modellist_lbl);
                tv_bedno_lbl = itemView.findViewById(R.id.tv_bedno_lbl);
                tv_drawingno_lbl = itemView.findViewById(R.id.tv_drawingno_lbl);
                tv_descr_lbl = itemView.findViewById(R.id.tv_descr_lbl);
                tv_qty_lbl = itemView.findViewById(R.id.tv_qty_lbl);
                tv_comment_lbl = itemView.findViewById(R.id.tv_comment_lbl);

                mc_modelistTextview = itemView.findViewById(R.id.mc_modelistTextview);
                tv_bedno_textview = itemView.findViewById(R.id.tv_bedno_textview);
                tv_drawingno_Textview = itemView.findViewById(R.id.tv_drawingno_Textview);
                tv_descr_Textview = itemView.findViewById(R.id.tv_descr_Textview);
                tv_qty_Textview = itemView.findViewById(R.id.tv_qty_Textview);
                tv_qty_Textview = itemView.findViewById(R.id.tv_qty_Textview);
                tv_comment_Textview = itemView.findViewById(R.id.tv_comment_Textview);
            }
        }
    }


    /**
     * Handles toolbar item selections.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate arrives here. Finishing the activity returns to the
            // screen below it in the back stack.
            case android.R.id.home:
                this.finish();
                return true;

        }
        // Any other item goes to the superclass handler.
        return super.onOptionsItemSelected(item);
    }


}
