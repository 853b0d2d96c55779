/*
 * Shows the read-only details of one spare enquiry: header text that comes partly from the
 * launching intent's extras and partly from preferences saved through AppControl, followed by a
 * list of requested spare items. onCreate fills the header text views, then joins six parallel
 * string lists carried in the intent into SpareEnquiryRcyllistModel rows, which TempAdapter draws
 * in a RecyclerView. Each row shows only the label and value pairs whose value is not null or
 * empty. The six item lists are static fields, so they are shared by every instance of this
 * activity and outlive any one of them.
 */
package com.raldalor.MTD;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.SpareEnquiryRcyllistModel;

import java.util.ArrayList;

public class ViewSpareEnquiryActivity extends AppCompatActivity {

    /**
     * The activity itself, passed to TempAdapter so the adapter can build its LayoutInflater from
     * it.
     */
    Context mcontext = this;
    RecyclerView dbRecyclerView, recyclerview_attach, tempRecyclerView;
    TextView ast_modelno_text, ast_mcserialno_text, sr_prob_summary, tv_ref_engenner, tv_zoneName, tv_AreaName, tv_customer_code, tv_customer_number, sr_status, sr_type, tv_customer_name, Organsationtext_name, machine_enquiry_text, tv_maididtext, tv_shiptoaddress, tv_billtoaddrees;

    String MachineModel = "";
    String ProblemSummary = "";
    String MachineEnquiryNo = "";
    String status = "";
    String MachineSerialNumber = "";
    String customer_name = "";
    String customer_number = "";
    String AreaName = "";
    String serviceEngEmpName = "";
    String zoneName = "";
    String ReferredbyEng = "";
    /**
     * Rows for the item list; the i-th row joins the i-th entry of each of the six static lists
     * below.
     */
    ArrayList<SpareEnquiryRcyllistModel> spEnquiryArrayList = new ArrayList<SpareEnquiryRcyllistModel>();

    TempAdapter tempAdapter;
    /**
     * Static, so these references are shared by all instances of this activity; onCreate replaces
     * each with the list carried by the current intent.
     */
    static ArrayList<String> sp_modellist = new ArrayList<String>();
    static ArrayList<String> spmachineslnolist = new ArrayList<String>();
    static ArrayList<String> sp_qtylist = new ArrayList<String>();
    static ArrayList<String> sp_comentslist = new ArrayList<String>();
    static ArrayList<String> sp_itemdesclist = new ArrayList<String>();
    static ArrayList<String> sp_drawingnolist = new ArrayList<String>();

    String machineEnq = "";
    String organsationname = "";
    String Customercode = "";
    String contactperson = "";
    String maidID = "";
    String servicezone = "";
    String servicearea = "";
    String servicecalltype = "";
    String mstatus = "";
    String userType = "";
    String BillToaddress = "";
    String ShipToaddress = "";
    String ContactPersonMobileNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_spare_enquiry);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.spare_Enquiry));
        }

        // The intent must carry extras, since bundle is used without a null check; missing string
        // keys just leave the matching field null, and setText shows nothing for it.
        Bundle bundle = getIntent().getExtras();
        machineEnq = bundle.getString("EnquiryUniqueNo");
        // Organisation name, customer code, area and zone come from stored preferences rather than
        // from the intent, so they reflect the logged-in customer and not the enquiry being
        // opened.
        organsationname = AppControl.getInstance().loadPreferencesString("customer_name");
        Customercode = AppControl.getInstance().loadPreferencesString("customer_code");
        contactperson = bundle.getString("ContactPersonName");
        ContactPersonMobileNumber = bundle.getString("ContactPersonMobileNumber");
        maidID = bundle.getString("ContactPersonMailId");
        ShipToaddress = bundle.getString("ShippingAddr");
        BillToaddress = bundle.getString("billingAddr");
        servicearea = AppControl.getInstance().loadPreferencesString("AreaName");
        servicezone = AppControl.getInstance().loadPreferencesString("zoneName");
        servicecalltype = bundle.getString("SpareType");
        mstatus = bundle.getString("status");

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

        // Header text is set only after every findViewById above has run, so each TextView
        // reference is already bound when its text is written.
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

        // Whichever branch runs, the static field ends up pointing at the list from this intent;
        // clear() only empties the list object the field held before, which may be the one left by
        // an earlier instance. The same pattern repeats for the five lists below.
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

        // A new activity instance starts with this list empty, so on first creation the else
        // branch runs and builds the rows.
        if (spEnquiryArrayList.size() > 0) {
            spEnquiryArrayList.clear();
        } else {
            // All six extras must be present and every other list must have at least as many
            // entries as sp_modellist, because each is read at the same index i. Example: three
            // models, three serial numbers, three drawing numbers, three descriptions, three
            // quantities and three comments give three rows; a list with only two entries would
            // throw at i = 2.
            if (sp_modellist.size() > 0) {
                for (int i = 0; i < sp_modellist.size(); i++) {
                    spEnquiryArrayList.add(new SpareEnquiryRcyllistModel(sp_modellist.get(i), spmachineslnolist.get(i), sp_drawingnolist.get(i), sp_itemdesclist.get(i), sp_qtylist.get(i), sp_comentslist.get(i)));

                }
            }

            // The RecyclerView is made visible and given its layout manager and adapter only when
            // at least one row was built; with no rows it keeps whatever visibility the layout
            // gives it.
            if (spEnquiryArrayList != null && spEnquiryArrayList.size() > 0) {
                tempRecyclerView.setVisibility(View.VISIBLE);
                tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                tempAdapter = new TempAdapter(spEnquiryArrayList, mcontext);
                tempRecyclerView.setAdapter(tempAdapter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The home item is the Up arrow enabled on the action bar in onCreate; handling it by
        // finishing returns to the previous screen, and any other item falls through to the
        // default handling.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * Static nested adapter, so it keeps no hidden reference to the enclosing activity and takes
     * its context explicitly. It renders the list it was given directly, without copying it.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<SpareEnquiryRcyllistModel> mArrayList;
        Context mContext;

        /**
         * The inflater is created once here and reused for every row that onCreateViewHolder
         * inflates.
         */
        TempAdapter(ArrayList<SpareEnquiryRcyllistModel> arrayList, Context context) {

            mArrayList = arrayList;
            mContext = context;
            layoutInflater = LayoutInflater.from(context);
        }

        private LayoutInflater layoutInflater;

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Passing parent with attachToRoot false lets the row's layout parameters resolve
            // against the RecyclerView while leaving the attaching to the RecyclerView itself.
            View view = layoutInflater.inflate(R.layout.spare_enq_recyl_itemview, parent, false);
            TempViewHolder mViewHolder = new TempViewHolder(view);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final TempViewHolder holder, final int position) {


            if (mArrayList.get(position).getSpmodelno() != null && !mArrayList.get(position).getSpmodelno().equalsIgnoreCase("")) {
                holder.mc_modelistTextview.setText(mArrayList.get(position).getSpmodelno());
                holder.tv_mc_modellist_lbl.setVisibility(View.VISIBLE);
                holder.mc_modelistTextview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_mc_modellist_lbl.setVisibility(View.GONE);
                holder.mc_modelistTextview.setVisibility(View.GONE);

            }
            if (mArrayList.get(position).getSpmachineslno() != null && !mArrayList.get(position).getSpmachineslno().equalsIgnoreCase("")) {
                holder.tv_bedno_textview.setText(mArrayList.get(position).getSpmachineslno());
                holder.tv_bedno_lbl.setVisibility(View.VISIBLE);
                holder.tv_bedno_textview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_bedno_lbl.setVisibility(View.GONE);
                holder.tv_bedno_textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpdrawingno() != null && !mArrayList.get(position).getSpdrawingno().equalsIgnoreCase("")) {
                holder.tv_drawingno_Textview.setText(mArrayList.get(position).getSpdrawingno());
                holder.tv_drawingno_lbl.setVisibility(View.VISIBLE);
                holder.tv_drawingno_Textview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_drawingno_lbl.setVisibility(View.GONE);
                holder.tv_drawingno_Textview.setVisibility(View.GONE);
            }

            if (mArrayList.get(position).getSpitemdesc() != null && !mArrayList.get(position).getSpitemdesc().equalsIgnoreCase("")) {
                holder.tv_descr_Textview.setText(mArrayList.get(position).getSpitemdesc());
                holder.tv_descr_lbl.setVisibility(View.VISIBLE);
                holder.tv_descr_Textview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_descr_lbl.setVisibility(View.GONE);
                holder.tv_descr_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpqty() != null && !mArrayList.get(position).getSpqty().equalsIgnoreCase("")) {
                holder.tv_qty_Textview.setText(mArrayList.get(position).getSpqty());
                holder.tv_qty_lbl.setVisibility(View.VISIBLE);
                holder.tv_qty_Textview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_qty_lbl.setVisibility(View.GONE);
                holder.tv_qty_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getSpcomments() != null && !mArrayList.get(position).getSpcomments().equalsIgnoreCase("")) {
                holder.tv_comment_Textview.setText(mArrayList.get(position).getSpcomments());
                holder.tv_comment_lbl.setVisibility(View.VISIBLE);
                holder.tv_comment_Textview.setVisibility(View.VISIBLE);

            } else {
                holder.tv_comment_lbl.setVisibility(View.GONE);
                holder.tv_comment_Textview.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return mArrayList.size();
        }

        /**
         * Looks up each label and value view once when a row is inflated, so binding does not
         * search the view tree again for every position.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView tv_mc_modellist_lbl, tv_bedno_lbl, tv_drawingno_lbl, tv_descr_lbl, tv_qty_lbl, tv_comment_lbl;

            TextView mc_modelistTextview, tv_bedno_textview, tv_drawingno_Textview, tv_itemdescr_Textview, tv_descr_Textview, tv_qty_Textview, tv_comment_Textview, tv_itemdescr_lbl;

            private TempViewHolder(View itemView) {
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
}
