/*
 * Shows a read-only view of one machine enquiry. onCreate takes some header values from the
 * launching intent's extras and others from AppControl preferences, and writes them into fixed
 * TextViews. It then combines four parallel string lists from the intent, position by position,
 * into McEnquiryRcylvModel rows for a RecyclerView. TempAdapter draws each row and hides any label
 * and value pair whose text is null or empty. The four lists are static, so every instance of the
 * activity shares them, and each onCreate replaces them. The only other callback handles the
 * toolbar's up arrow by finishing.
 */
package com.raldalor.TMD;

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
import com.raldalor.utils.McEnquiryRcylvModel;

import java.util.ArrayList;

public class ViewMachineEnquiryActivity_TMD extends AppCompatActivity {


    /**
     * Header views, each filled once in onCreate; machine_enq is the view and machine_enq_str
     * holds its text.
     */
    TextView machine_enq, serviceareatext, servicezonetext, servicecalltypetext, maididtext, contactpersontext, Customercodetext, Organsationtext, machineenquirytext, contactnumber, Designation, mstatustext;
    /**
     * Rows built from the four static lists; it starts empty for every new activity instance, so
     * onCreate always takes the branch that fills it.
     */
    ArrayList<McEnquiryRcylvModel> mEnquiryArrayList = new ArrayList<>();
    RecyclerView tempRecyclerView;
    RecyclerView dbRecyclerView;
    RecyclerView recyclerview_attach;
    /**
     * Created only when at least one row exists; with no rows it stays null and no adapter is
     * attached.
     */
    TempAdapter tempAdapter;

    /**
     * Header text for the views above, overwritten in onCreate from extras or preferences before
     * any view is filled.
     */
    String machine_enq_str = "", ContactNo_Str = "", Designation_Str = "", machineEnq = "", organsationname = "", Customercode = "", contactperson = "",
            maidID = "", servicezone = "", servicearea = "", servicecalltype = "", mstatus = "", userType = "";


    /**
     * Static, so these lists outlive a single activity instance within the process; index i of
     * each list belongs to the same enquiry line.
     */
    static ArrayList<String> mc_modellist = new ArrayList<>();
    static ArrayList<String> mc_productIntrstedlist = new ArrayList<>();
    static ArrayList<String> mc_qtylist = new ArrayList<>();
    static ArrayList<String> mc_comentslist = new ArrayList<>();

    /**
     * Initialized when the activity object is constructed, so it refers to this activity; it is
     * passed to TempAdapter to build its LayoutInflater.
     */
    Context mcontext= this;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_machine_enquiry__t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.machine_enquiry));
        }

        // The intent must carry extras, because every getString below and the status lookup are
        // called on this bundle.
        Bundle bundle = getIntent().getExtras();
        machineEnq = bundle.getString("enquiryUniqueNo");
        // Organisation, customer code, service area and zone come from values stored through
        // AppControl, not from the intent, so they do not depend on which enquiry was opened.
        organsationname = AppControl.getInstance().loadPreferencesString("customer_name");
        Customercode = AppControl.getInstance().loadPreferencesString("customer_code");
        contactperson = bundle.getString("contactPersonName");
        maidID = bundle.getString("contactPersonMailId");
        ContactNo_Str = bundle.getString("contactPersonMobileNumber");
        Designation_Str = bundle.getString("Designation");
        servicearea = AppControl.getInstance().loadPreferencesString("AreaName");
        servicezone = AppControl.getInstance().loadPreferencesString("zoneName");
        servicecalltype = bundle.getString("spareType");
        machine_enq_str = bundle.getString("machine_enq");

        machineenquirytext = findViewById(R.id.machineenquirytext);
        contactnumber = findViewById(R.id.contactnumber);
        Designation = findViewById(R.id.Designation);

        Organsationtext = findViewById(R.id.Organsationtext);
        Customercodetext = findViewById(R.id.Customercodetext);
        contactpersontext = findViewById(R.id.contactpersontext);
        maididtext = findViewById(R.id.maididtext);
        servicezonetext = findViewById(R.id.servicezonetext);
        serviceareatext = findViewById(R.id.serviceareatext);
        servicecalltypetext = findViewById(R.id.servicecalltypetext);
        machine_enq = findViewById(R.id.machine_enq);
        mstatustext = findViewById(R.id.mstatustext);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);

        machineenquirytext.setText(machineEnq);
        Organsationtext.setText(organsationname);
        Customercodetext.setText(Customercode);
        contactpersontext.setText(contactperson);
        contactnumber.setText(ContactNo_Str);
        Designation.setText(Designation_Str);
        maididtext.setText(maidID);
        servicezonetext.setText(servicezone);
        serviceareatext.setText(servicearea);
        servicecalltypetext.setText(servicecalltype);
        machine_enq.setText(machine_enq_str);
        // Falls back to "Open" when the intent has no status; it is the only header field with a
        // default.
        mstatustext.setText(bundle.getString("status", "Open"));

        // Each of the four static lists follows the same pattern: it is cleared if non-empty, then
        // the field is pointed at the list from the current intent under the matching key. Both
        // branches end with the same assignment, so afterwards each field holds this launch's
        // list.
        if(mc_modellist.size()>0){
            mc_modellist.clear();
            mc_modellist = (ArrayList<String>) getIntent().getSerializableExtra("memodellist");

        }else {
            mc_modellist = (ArrayList<String>) getIntent().getSerializableExtra("memodellist");
        }
        if(mc_productIntrstedlist.size()>0) {
            mc_productIntrstedlist.clear();
            mc_productIntrstedlist = (ArrayList<String>) getIntent().getSerializableExtra("ProductIntrestedlist");
        }else {
            mc_productIntrstedlist = (ArrayList<String>) getIntent().getSerializableExtra("ProductIntrestedlist");
        }
        if(mc_qtylist.size()>0) {
            mc_qtylist.clear();
            mc_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("qtylist");
        }else {
            mc_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("qtylist");
        }
        if(mc_comentslist.size()>0) {
            mc_comentslist.clear();
            mc_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("commentslist");
        }else {
            mc_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("commentslist");
        }

        // mEnquiryArrayList is a fresh instance field at this point, so its size is 0 and the else
        // branch runs; rows are built and bound only there.
        if(mEnquiryArrayList.size()>0){
            mEnquiryArrayList.clear();
        }else {
            // Combines the lists by position. For example, models [A, B], products [P, Q],
            // quantities [1, 2] and comments [x, y] give two rows, (A, P, 1, x) and (B, Q, 2, y).
            // The model list sets the count, so the other three must hold at least as many entries
            // or get(i) throws IndexOutOfBoundsException.
            if (mc_modellist.size() > 0) {
                for (int i = 0; i < mc_modellist.size(); i++) {
                    McEnquiryRcylvModel mcEnquiryRcylvModel;
                    mcEnquiryRcylvModel = new McEnquiryRcylvModel(mc_modellist.get(i),
                            mc_productIntrstedlist.get(i),
                            mc_qtylist.get(i),
                            mc_comentslist.get(i));
                    mEnquiryArrayList.add(mcEnquiryRcylvModel);
                }
            }
            // The layout manager and adapter are attached only when there is at least one row, and
            // the view is made visible only then.
            if (mEnquiryArrayList != null && mEnquiryArrayList.size() > 0) {
                tempRecyclerView.setVisibility(View.VISIBLE);
                tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                tempAdapter = new TempAdapter(mEnquiryArrayList, mcontext);
                tempRecyclerView.setAdapter(tempAdapter);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes this screen. Other items fall through to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adapter over the list it is given. It keeps the reference rather than a copy, so later
     * changes to that list reach the screen only if the adapter is notified.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {
        private LayoutInflater layoutInflater;
        ArrayList<McEnquiryRcylvModel> mArrayList;
        Context mContext;

        TempAdapter(ArrayList<McEnquiryRcylvModel> mArrayList,Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            // The inflater is built once from the context and reused for every row.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @NonNull
        @Override
        public TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself; the parent is
            // still passed so the row's layout params resolve against it.
            View view = layoutInflater.inflate(R.layout.mc_enquiry_rcylv_list, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final TempViewHolder holder, final int position) {
           // All four fields follow one rule. A non-null, non-empty value is shown together with
           // its label; anything else hides both with GONE so the row collapses.
           // equalsIgnoreCase("") matches only the empty string. Both branches set visibility
           // because holders are recycled, and a holder that hid a field for one row must show it
           // again for the next.
           if (mArrayList.get(position).getMcmodel() != null && !mArrayList.get(position).getMcmodel().equalsIgnoreCase("")) {
                holder.mc_modelistTextview.setText(mArrayList.get(position).getMcmodel());
                holder.tv_mc_modellist_lbl.setVisibility(View.VISIBLE);
                holder.mc_modelistTextview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_mc_modellist_lbl.setVisibility(View.GONE);
                holder.mc_modelistTextview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getMcproductInrsted() != null && !mArrayList.get(position).getMcproductInrsted().equalsIgnoreCase("")) {
                holder.tv_mc_prd_interested.setText(mArrayList.get(position).getMcproductInrsted());
                holder.tv_prd_interested_lbl.setVisibility(View.VISIBLE);
                holder.tv_mc_prd_interested.setVisibility(View.VISIBLE);
            } else {
                holder.tv_prd_interested_lbl.setVisibility(View.GONE);
                holder.tv_mc_prd_interested.setVisibility(View.GONE);
            }
            // Quantity is kept as text and shown as-is; "0" is non-empty, so it is still
            // displayed.
            if (mArrayList.get(position).getMcqty() != null && !mArrayList.get(position).getMcqty().equalsIgnoreCase("")) {
                holder.tv_invoiceQty_Textview.setText(mArrayList.get(position).getMcqty());
                holder.tv_invoiceQty_lbl.setVisibility(View.VISIBLE);
                holder.tv_invoiceQty_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_invoiceQty_lbl.setVisibility(View.GONE);
                holder.tv_invoiceQty_Textview.setVisibility(View.GONE);
            }
            if (mArrayList.get(position).getMccomments() != null && !mArrayList.get(position).getMccomments().equalsIgnoreCase("")) {
                holder.tv_comments_Textview.setText(mArrayList.get(position).getMccomments());
                holder.tv_comments_lbl.setVisibility(View.VISIBLE);
                holder.tv_comments_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_comments_lbl.setVisibility(View.GONE);
                holder.tv_comments_Textview.setVisibility(View.GONE);
            }


        }


        @Override
        public int getItemCount() {
            // One row per model entry; the count is read on each layout pass.
            return mArrayList.size();
        }

        /**
         * Holds the eight row views, found once when the row is inflated so binding does no
         * lookups; each label view is paired with one value view.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView tv_mc_modellist_lbl,tv_prd_interested_lbl,tv_invoiceQty_lbl,tv_comments_lbl,mc_modelistTextview,
            tv_mc_prd_interested,tv_invoiceQty_Textview,tv_comments_Textview;



            private TempViewHolder(View itemView) {
                super(itemView);
              tv_mc_modellist_lbl =itemView.findViewById(R.id.tv_mc_modellist_lbl);
              tv_prd_interested_lbl =itemView.findViewById(R.id.tv_prd_interested_lbl);
              tv_invoiceQty_lbl =itemView.findViewById(R.id.tv_invoiceQty_lbl);
              tv_comments_lbl =itemView.findViewById(R.id.tv_comments_lbl);
              mc_modelistTextview =itemView.findViewById(R.id.mc_modelistTextview);
              tv_mc_prd_interested =itemView.findViewById(R.id.tv_mc_prd_interested);
              tv_invoiceQty_Textview =itemView.findViewById(R.id.tv_invoiceQty_Textview);
              tv_comments_Textview =itemView.findViewById(R.id.tv_comments_Textview);


            }
        }
    }
}
