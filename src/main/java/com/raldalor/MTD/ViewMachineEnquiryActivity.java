/*
 * Shows a read-only summary of one machine enquiry. Header fields come partly from the launching
 * intent's extras (enquiry number, contact person, mail id, spare type) and partly from
 * preferences read through AppControl (customer name and code, area, zone), and the status always
 * shows "Open". Four parallel string lists passed as serializable extras are zipped by index into
 * McEnquiryRcylvModel rows. The nested TempAdapter lists those rows and hides the label and value
 * of any field that is null or empty. The toolbar's up arrow closes the screen.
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
import com.raldalor.utils.McEnquiryRcylvModel;

import java.util.ArrayList;

public class ViewMachineEnquiryActivity extends AppCompatActivity {

    TextView machineenquirytext, Organsationtext, Customercodetext, contactpersontext, maididtext,  servicezonetext, serviceareatext, servicecalltypetext, mstatustext;
    RecyclerView tempRecyclerView,   dbRecyclerView, recyclerview_attach;
    /**
     * Rows built in onCreate from the four lists below; each new activity instance starts with an
     * empty list.
     */
    ArrayList<McEnquiryRcylvModel> mEnquiryArrayList = new ArrayList<>();
    TempAdapter tempAdapter;

    /**
     * These four lists are static, so they belong to the class and are shared by every instance of
     * this activity. Each onCreate replaces them with the lists from its own intent.
     */
    static ArrayList<String> mc_modellist = new ArrayList<>();
    static ArrayList<String> mc_productIntrstedlist = new ArrayList<>();
    static ArrayList<String> mc_qtylist = new ArrayList<>();
    static ArrayList<String> mc_comentslist = new ArrayList<>();

    /**
     * Header values start as empty strings and are overwritten in onCreate before being shown.
     */
    String machineEnq = "", organsationname = "", Customercode = "", contactperson = "", maidID = "", servicezone = "", servicearea = "", servicecalltype = "",
            mstatus = "", userType = "";
    /**
     * Assigned when the activity is constructed; the adapter uses it only to obtain a
     * LayoutInflater.
     */
    Context mcontext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_machine_enquiry);

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.machine_enquiry));
        }

        // The launching intent must carry extras, since getString is called on the bundle
        // directly.
        Bundle extras = getIntent().getExtras();
        machineEnq = extras.getString("enquiryUniqueNo");


        // Customer, area and zone come from stored preferences rather than from the intent.
        organsationname = AppControl.getInstance().loadPreferencesString("customer_name");
        Customercode = AppControl.getInstance().loadPreferencesString("customer_code");
        contactperson = extras.getString("contactPersonName");
        maidID = extras.getString("contactPersonMailId");
        servicearea = AppControl.getInstance().loadPreferencesString("AreaName");
        servicezone = AppControl.getInstance().loadPreferencesString("zoneName");
        servicecalltype = extras.getString("spareType");


        machineenquirytext = findViewById(R.id.machineenquirytext);
        Organsationtext = findViewById(R.id.Organsationtext);
        Customercodetext = findViewById(R.id.Customercodetext);
        contactpersontext = findViewById(R.id.contactpersontext);
        maididtext = findViewById(R.id.maididtext);
        servicezonetext = findViewById(R.id.servicezonetext);
        serviceareatext = findViewById(R.id.serviceareatext);
        servicecalltypetext = findViewById(R.id.servicecalltypetext);
        mstatustext = findViewById(R.id.mstatustext);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);


        machineenquirytext.setText(machineEnq);
        Organsationtext.setText(organsationname);
        Customercodetext.setText(Customercode);
        contactpersontext.setText(contactperson);
        maididtext.setText(maidID);
        servicezonetext.setText(servicezone);
        serviceareatext.setText(servicearea);
        servicecalltypetext.setText(servicecalltype);
        // The status text is fixed to "Open" and is not read from the intent or preferences.
        mstatustext.setText("Open");


        // Both branches leave the static field pointing at the list stored under "memodellist" in
        // the current intent. The same pattern repeats for the product, quantity and comments
        // lists.
        if (mc_modellist.size() > 0) {
            mc_modellist.clear();
            mc_modellist = (ArrayList<String>) getIntent().getSerializableExtra("memodellist");
        } else {
            mc_modellist = (ArrayList<String>) getIntent().getSerializableExtra("memodellist");
        }

        if (mc_productIntrstedlist.size() > 0) {
            mc_productIntrstedlist.clear();
            mc_productIntrstedlist = (ArrayList<String>) getIntent().getSerializableExtra("ProductIntrestedlist");
        } else {
            mc_productIntrstedlist = (ArrayList<String>) getIntent().getSerializableExtra("ProductIntrestedlist");
        }

        if (mc_qtylist.size() > 0) {
            mc_qtylist.clear();
            mc_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("qtylist");
        } else {
            mc_qtylist = (ArrayList<String>) getIntent().getSerializableExtra("qtylist");
        }


        if (mc_comentslist.size() > 0) {
            mc_comentslist.clear();
            mc_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("commentslist");
        } else {
            mc_comentslist = (ArrayList<String>) getIntent().getSerializableExtra("commentslist");
        }


        // For a freshly created activity this list is empty, so the else branch builds the rows.
        if (mEnquiryArrayList.size() > 0) {
            mEnquiryArrayList.clear();
        } else {

            if (mc_modellist.size() > 0) {
                // The lists are read in parallel by index, so the product, quantity and comments
                // lists need at least as many entries as the model list. For example, models
                // ["A","B"], products ["X","Y"], quantities ["1","2"] and comments ["","ok"] give
                // two rows, and the first row's comment is hidden by the adapter.
                for (int i = 0; i < mc_modellist.size(); i++) {
                    mEnquiryArrayList.add(new McEnquiryRcylvModel(mc_modellist.get(i),
                            mc_productIntrstedlist.get(i),
                            mc_qtylist.get(i), mc_comentslist.get(i)));
                }
            }


            // The recycler gets a layout manager and adapter only when at least one row exists;
            // otherwise it keeps the visibility set by the layout.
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

        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled on the action bar in onCreate, and finishing
        // returns to the previous screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Adapter over the enquiry rows; each row shows model, product of interest, quantity and
     * comments, each with its own label.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<McEnquiryRcylvModel> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        /**
         * The inflater is created once from the given context and reused for every row view.
         */
        TempAdapter(ArrayList<McEnquiryRcylvModel> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempAdapter.TempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself; passing the
            // parent still lets the row's layout params apply.
            View view = layoutInflater.inflate(R.layout.mc_enquiry_rcylv_list, parent, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TempViewHolder holder, int position) {

            // A field counts as present only when it is non-null and not exactly "", so
            // whitespace-only text is still shown. VISIBLE is set again in the present case
            // because holders are recycled, and a holder that hid this field for an earlier row
            // would otherwise stay hidden.
            if (mArrayList.get(position).getMcmodel() != null && !mArrayList.get(position).getMcmodel().equalsIgnoreCase("")) {

                holder.mc_modelistTextview.setText(mArrayList.get(position).getMcmodel());
                holder.tv_mc_modellist_lbl.setVisibility(View.VISIBLE);
                holder.mc_modelistTextview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_mc_modellist_lbl.setVisibility(View.GONE);
                holder.mc_modelistTextview.setVisibility(View.GONE);
            }

            // Same show-or-hide rule for the product-of-interest field.
            if (mArrayList.get(position).getMcproductInrsted() != null && !mArrayList.get(position).getMcproductInrsted().equalsIgnoreCase("")) {

                holder.tv_mc_prd_interested.setText(mArrayList.get(position).getMcproductInrsted());
                holder.tv_prd_interested_lbl.setVisibility(View.VISIBLE);
                holder.tv_mc_prd_interested.setVisibility(View.VISIBLE);
            } else {

                holder.tv_prd_interested_lbl.setVisibility(View.GONE);
                holder.tv_mc_prd_interested.setVisibility(View.GONE);
            }


            // The quantity is shown in the invoice-quantity views, with the same show-or-hide
            // rule.
            if (mArrayList.get(position).getMcqty() != null && !mArrayList.get(position).getMcqty().equalsIgnoreCase("")) {

                holder.tv_invoiceQty_Textview.setText(mArrayList.get(position).getMcqty());
                holder.tv_invoiceQty_lbl.setVisibility(View.VISIBLE);
                holder.tv_invoiceQty_Textview.setVisibility(View.VISIBLE);
            } else {

                holder.tv_invoiceQty_lbl.setVisibility(View.GONE);
                holder.tv_invoiceQty_Textview.setVisibility(View.GONE);
            }

            // Same rule for comments; when every field is empty, all labels and values are gone
            // and the row collapses to its bare container.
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

            // One row per entry, which equals the model list's size when built in onCreate.
            return mArrayList.size();
        }

        /**
         * Caches the eight text views so findViewById runs once per created row view, not on every
         * bind.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView tv_mc_modellist_lbl, tv_prd_interested_lbl,
                    tv_invoiceQty_lbl, tv_comments_lbl;

            TextView mc_modelistTextview, tv_mc_prd_interested,
                    tv_invoiceQty_Textview, tv_comments_Textview;


            /**
             * Label and value views are looked up in pairs; onBindViewHolder always toggles each
             * pair together.
             */
            private TempViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_mc_modellist_lbl = itemView.findViewById(R.id.tv_mc_modellist_lbl);
                tv_prd_interested_lbl = itemView.findViewById(R.id.tv_prd_interested_lbl);
                tv_invoiceQty_lbl = itemView.findViewById(R.id.tv_invoiceQty_lbl);
                tv_comments_lbl = itemView.findViewById(R.id.tv_comments_lbl);

                mc_modelistTextview = itemView.findViewById(R.id.mc_modelistTextview);
                tv_mc_prd_interested = itemView.findViewById(R.id.tv_mc_prd_interested);
                tv_invoiceQty_Textview = itemView.findViewById(R.id.tv_invoiceQty_Textview);
                tv_comments_Textview = itemView.findViewById(R.id.tv_comments_Textview);

            }
        }
    }
}
