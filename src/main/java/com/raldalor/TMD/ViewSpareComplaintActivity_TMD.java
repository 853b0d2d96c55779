/*
 * Shows a read-only detail screen for one spare-part complaint. onCreate reads single values from
 * the intent extras and customer and location values from preferences through AppControl, then
 * fills the header text views. It also reads parallel string lists from the intent, which are held
 * in static fields shared by every instance of this activity in the process. It zips these lists,
 * matched by index, into InvoiceRcylvModel rows that TempAdapter shows in a RecyclerView, hiding
 * any label and value pair whose value is null or empty. The up arrow in the toolbar closes the
 * screen.
 */
package com.raldalor.TMD;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.InvoiceRcylvModel;

import java.util.ArrayList;

/**
 * Must be started with an intent that carries the string extras and serializable string lists read
 * in onCreate, and the layout must contain every view id looked up there.
 */
public class ViewSpareComplaintActivity_TMD extends AppCompatActivity {

    RecyclerView dbRecyclerView, recyclerview_attach, tempRecyclerView;
    TextView ref_num, ast_sl_num, ast_name, sr_type, sr_status, invoicedate, invoicenumber,
            sr_comments, sr_prob_summary, tv_customer_name, tv_customer_number, tv_AreaName,
            tv_serviceEngEmpName, tv_zoneName, spareCompliantType;
    /**
     * Set when the activity object is built, so it is the activity itself; it is later handed to
     * TempAdapter as the context its inflater comes from.
     */
    Context mcontext = this;
    LinearLayout invoicenumber_layout, invoicedate_layout;
    /**
     * These lists are static, so they belong to the class rather than to one screen and keep their
     * last contents while the process lives. Each list that onCreate reassigns is matched to the
     * others by index: entry i of every list describes the same part.
     */
    static ArrayList<String> InvoiceIdlist = new ArrayList<String>();
    static ArrayList<String> SpareCompliantTypelist = new ArrayList<String>();
    static ArrayList<String> InvoiceNumberlist = new ArrayList<String>();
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
    TextView spare_productgroup, spare_receivedbox, spare_box_condition,
            spare_Pchecked_date, spare_phy_recieved_qty, spare_box_LR, spare_invoice_qty,
            Spare_product_group_layout, Spare_received_date_layout, Spare_Receivedboxes_layout,
            Spare_boxcondition_layout, Spare_Pchecked_date_layout, Spare_physically_rec_qty_layout,
            Spare_box_LR_layout, Spare_invoice_qty_layout, prod_grp, spare_Mreceived_date, sr_spare_complainttype;

    TempAdapter tempAdapter;
    /**
     * Instance field, so a newly created activity starts with an empty list; onCreate fills it
     * with one model per drawing number and the adapter reads this same list object.
     */
    ArrayList<InvoiceRcylvModel> mSpareArrayList = new ArrayList<InvoiceRcylvModel>();
    /**
     * The empty-string defaults last only until onCreate, because Bundle.getString replaces each
     * one and returns null for a key the intent does not carry.
     */
    String userType = "", MachineModel = "", InvoiceDate = "", ProblemSummary = "", SRNO = "", warranty_type = "", status = "",
            MachineSerialNumber = "", InvoiceId = "",
            SpareCompliantType = "", InvoiceNumber = "", DrawingNumber = "", Commetns = "", compaintdata = "", DrawingNo = "", ItemDescription = "",
            Invoicedqty = "", Receivedqty = "", Invoice_no = "", spDocketNoLRNo = "", spDocketDate = "", spTrpName = "",
            spReturnQuantity = "", spDCNo = "", spdocDate = "", sptrapName = "", spdc = "";
    String customer_name = "", customer_number = "", AreaName = "", serviceEngEmpName = "", zoneName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_spare_complaint__t_m_d);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setTitle(getString(R.string.spare_complaint));
        }

        // getExtras returns null when the intent has no extras, so the getString calls below need
        // the caller to have supplied at least one extra.
        Bundle bundle = getIntent().getExtras();

        userType = bundle.getString("userType");
        MachineModel = bundle.getString("MachineModel");
        MachineSerialNumber = bundle.getString("MachineSerialNumber");
        InvoiceDate = bundle.getString("InvoiceDate");
        SRNO = bundle.getString("SRNO");
        status = bundle.getString("status");
        warranty_type = bundle.getString("warranty_type");
        InvoiceId = bundle.getString("InvoiceId");
        SpareCompliantType = bundle.getString("SpareCompliantType");
        Commetns = bundle.getString("Commetns");
        InvoiceNumber = bundle.getString("InvoiceNumber");
        compaintdata = bundle.getString("compaintdata");

        // Customer and location details come from stored preferences, not from the intent, so they
        // show whatever was last saved there, even if it was saved for another screen.
        customer_name = AppControl.getInstance().loadPreferencesString("customer_name");
        customer_number = AppControl.getInstance().loadPreferencesString("customer_number");
        AreaName = AppControl.getInstance().loadPreferencesString("AreaName");
        serviceEngEmpName = AppControl.getInstance().loadPreferencesString("serviceEngEmpName");
        zoneName = AppControl.getInstance().loadPreferencesString("zoneName");


        // Each static list is pointed at the list passed in the intent, whether or not it still
        // holds entries. The caller must supply every one of these extras, because the
        // row-building loop below calls size() and get() on them.
        if (DrawingNumberlist.size() > 0) {
            // The unchecked cast needs the caller to have stored an ArrayList of strings under
            // this key: a different Serializable type fails here with ClassCastException, while a
            // missing key gives null, which later fails when size() or get() is called.
            DrawingNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("DrawingNumberlist");

        } else {
            DrawingNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("DrawingNumberlist");
        }

        if (InvoiceIdlist.size() > 0) {
            InvoiceIdlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceIdlist");

        } else {
            InvoiceIdlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceIdlist");
        }

        if (SpareCompliantTypelist.size() > 0) {
            SpareCompliantTypelist = (ArrayList<String>) getIntent().getSerializableExtra("SpareCompliantTypelist");

        } else {
            SpareCompliantTypelist = (ArrayList<String>) getIntent().getSerializableExtra("SpareCompliantTypelist");
        }

        if (InvoiceNumberlist.size() > 0) {
            InvoiceNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceNumberlist");

        } else {
            InvoiceNumberlist = (ArrayList<String>) getIntent().getSerializableExtra("InvoiceNumberlist");
        }

        if (ItemDescriptionlist.size() > 0) {
            ItemDescriptionlist = (ArrayList<String>) getIntent().getSerializableExtra("ItemDescriptionlist");

        } else {
            ItemDescriptionlist = (ArrayList<String>) getIntent().getSerializableExtra("ItemDescriptionlist");
        }

        if (Invoicedqtylist.size() > 0) {
            Invoicedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Invoicedqtylist");

        } else {
            Invoicedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Invoicedqtylist");
        }

        if (Receivedqtylist.size() > 0) {
            Receivedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Receivedqtylist");

        } else {
            Receivedqtylist = (ArrayList<String>) getIntent().getSerializableExtra("Receivedqtylist");
        }

        if (spDocketNoLRNolist.size() > 0) {
            spDocketNoLRNolist = (ArrayList<String>) getIntent().getSerializableExtra("spDocketNoLRNolist");

        } else {
            spDocketNoLRNolist = (ArrayList<String>) getIntent().getSerializableExtra("spDocketNoLRNolist");
        }

        if (spReturnQuantitylist.size() > 0) {
            spReturnQuantitylist = (ArrayList<String>) getIntent().getSerializableExtra("spReturnQuantitylist");

        } else {
            spReturnQuantitylist = (ArrayList<String>) getIntent().getSerializableExtra("spReturnQuantitylist");
        }

        if (spdocDatelist.size() > 0) {
            spdocDatelist = (ArrayList<String>) getIntent().getSerializableExtra("spdocDatelist");

        } else {
            spdocDatelist = (ArrayList<String>) getIntent().getSerializableExtra("spdocDatelist");
        }

        if (sptrapNamelist.size() > 0) {
            sptrapNamelist = (ArrayList<String>) getIntent().getSerializableExtra("sptrapNamelist");

        } else {
            sptrapNamelist = (ArrayList<String>) getIntent().getSerializableExtra("sptrapNamelist");
        }

        if (spdclist.size() > 0) {
            spdclist = (ArrayList<String>) getIntent().getSerializableExtra("spdclist");

        } else {
            spdclist = (ArrayList<String>) getIntent().getSerializableExtra("spdclist");
        }


        // The views are looked up before any setText call, since each field is null until
        // findViewById assigns it.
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

        // The invoice date is still written into its text view below, but hiding the container
        // here keeps it off screen in every case.
        invoicedate_layout.setVisibility(View.GONE);

        // A null extra passed to setText shows as empty text instead of throwing.
        ref_num.setText(SRNO);
        ast_name.setText(MachineModel);
        ast_sl_num.setText(MachineSerialNumber);
        sr_status.setText(status);
        invoicedate.setText(InvoiceDate);
        sr_comments.setText(Commetns);
        spareCompliantType.setText(SpareCompliantType);
        invoicenumber.setText(InvoiceNumber);
        sr_type.setText(warranty_type);


        // Compared without regard to case, so "non receipt of quote" also hides the invoice number
        // row. SpareCompliantType must not be null here, because equalsIgnoreCase is called on it.
        if (SpareCompliantType.equalsIgnoreCase("Non Receipt of Quote") ||
                SpareCompliantType.equalsIgnoreCase("Non Receipt of PL Related")) {
            invoicenumber_layout.setVisibility(View.GONE);
        }

        // Each preference value is shown only when it is present and is not the literal text
        // "null" in any case; otherwise the view keeps the text the layout gives it.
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

        // On a newly created activity the list is empty, so the else branch runs and builds the
        // rows. If the list already held entries, it would only be cleared, and no adapter would
        // be set.
        if (mSpareArrayList.size() > 0) {
            mSpareArrayList.clear();
        } else {

            if (DrawingNumberlist.size() > 0) {

                // DrawingNumberlist alone sets the row count, so every other list read here must
                // hold at least as many entries. For example, with three drawing numbers and two
                // item descriptions, get(2) on the description list throws
                // IndexOutOfBoundsException on the third pass.
                for (int i = 0; i < DrawingNumberlist.size(); i++) {

                    // The arguments go in this order: drawing number, item description, invoiced
                    // quantity, docket or LR number, DC, return quantity, trap name, document
                    // date, received quantity. A change to the model's constructor signature must
                    // keep this order in step.
                    mSpareArrayList.add(new InvoiceRcylvModel(DrawingNumberlist.get(i), ItemDescriptionlist.get(i), Invoicedqtylist.get(i), spDocketNoLRNolist.get(i), spdclist.get(i), spReturnQuantitylist.get(i), sptrapNamelist.get(i), spdocDatelist.get(i), Receivedqtylist.get(i)));
                }
            }


            // The recycler is made visible and given an adapter only when at least one row was
            // built; with zero rows it keeps the visibility set in the layout and has no adapter.
            if (mSpareArrayList != null && mSpareArrayList.size() > 0) {

                tempRecyclerView.setVisibility(View.VISIBLE);
                tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                // The adapter keeps a reference to mSpareArrayList itself, not a copy, so a later
                // change to that list would need a notify call on the adapter before it shows.
                tempAdapter = new TempAdapter(mSpareArrayList, mcontext);
                tempRecyclerView.setAdapter(tempAdapter);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, ends this activity and returns to the
        // screen below it in the back stack; every other menu item is passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static nested class, so it keeps no hidden reference to the activity; the context it needs
     * is passed to it explicitly. It renders each InvoiceRcylvModel as one inflated row.
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<InvoiceRcylvModel> mArrayList;
        Context mContext;
        private LayoutInflater layoutInflater;

        TempAdapter(ArrayList<InvoiceRcylvModel> mArrayList, Context mContext) {
            this.mArrayList = mArrayList;
            this.mContext = mContext;
            // The inflater is created once from the context and reused for every row that
            // onCreateViewHolder inflates.
            layoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The parent is passed so that the row's layout parameters are resolved against the
            // RecyclerView, while attachToRoot is false because the RecyclerView adds the view
            // itself.
            View holder = layoutInflater.inflate(R.layout.rv_service_oppty_items, parent, false);
            return new TempViewHolder(holder);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int position) {

            // The document date is written before any check. The block at the end writes it again
            // and decides whether its label and value are visible.
            holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());

            // Every field follows the same rule: when the value is non-null and not empty, its
            // text is set and both the label and the value are shown; otherwise both are hidden.
            // Both branches set visibility because row views are recycled, and a row that was
            // hidden for one item must be shown again for the next. A value made only of spaces
            // counts as present and is shown.
            if ((mArrayList.get(position).getSpDrawingNo() != null) && (!mArrayList.get(position).getSpDrawingNo().equalsIgnoreCase(""))) {
                holder.spdrawingNoTextview.setText(mArrayList.get(position).getSpDrawingNo());
                holder.spdrawingNoTextview.setVisibility(View.VISIBLE);
                holder.tv_spdrawingNo.setVisibility(View.VISIBLE);
            } else {
                // When hidden, the old text from an earlier binding stays in the view, but it
                // cannot be seen.
                holder.spdrawingNoTextview.setVisibility(View.GONE);
                holder.tv_spdrawingNo.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpItemdesc() != null) && (!mArrayList.get(position).getSpItemdesc().equalsIgnoreCase(""))) {
                holder.tv_spare_desc_textview.setText(mArrayList.get(position).getSpItemdesc());
                holder.tv_spare_desc_lbl.setVisibility(View.VISIBLE);
                holder.tv_spare_desc_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_spare_desc_lbl.setVisibility(View.GONE);
                holder.tv_spare_desc_textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpInvoicedQty() != null) && (!mArrayList.get(position).getSpInvoicedQty().equalsIgnoreCase(""))) {
                holder.tv_invoiceqt_Textview.setText(mArrayList.get(position).getSpInvoicedQty());
                holder.tv_invoiceQty.setVisibility(View.VISIBLE);
                holder.tv_invoiceqt_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_invoiceQty.setVisibility(View.GONE);
                holder.tv_invoiceqt_Textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpreceivedQty() != null) && (!mArrayList.get(position).getSpreceivedQty().equalsIgnoreCase(""))) {
                holder.tv_tv_received_qty_Textview.setText(mArrayList.get(position).getSpreceivedQty());
                holder.tv_received_qty.setVisibility(View.VISIBLE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_received_qty.setVisibility(View.GONE);
                holder.tv_tv_received_qty_Textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpDocketNoLRNo() != null) && (!mArrayList.get(position).getSpDocketNoLRNo().equalsIgnoreCase(""))) {
                holder.tv_DNLR_textview.setText(mArrayList.get(position).getSpDocketNoLRNo());
                holder.tv_DNLR.setVisibility(View.VISIBLE);
                holder.tv_DNLR_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_DNLR.setVisibility(View.GONE);
                holder.tv_DNLR_textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpdc() != null) && (!mArrayList.get(position).getSpdc().equalsIgnoreCase(""))) {
                holder.tv_dc_Textview.setText(mArrayList.get(position).getSpdc());
                holder.tv_dc_no.setVisibility(View.VISIBLE);
                holder.tv_dc_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_dc_no.setVisibility(View.GONE);
                holder.tv_dc_Textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSpReturnQuantity() != null) && (!mArrayList.get(position).getSpReturnQuantity().equalsIgnoreCase(""))) {
                holder.tv_returnQty_textview.setText(mArrayList.get(position).getSpReturnQuantity());
                holder.tv_returnQty.setVisibility(View.VISIBLE);
                holder.tv_returnQty_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_returnQty.setVisibility(View.GONE);
                holder.tv_returnQty_textview.setVisibility(View.GONE);
            }

            if ((mArrayList.get(position).getSptrapName() != null) && (!mArrayList.get(position).getSptrapName().equalsIgnoreCase(""))) {
                holder.tv_trans_Name_Textview.setText(mArrayList.get(position).getSptrapName());
                holder.tv_trans_Name.setVisibility(View.VISIBLE);
                holder.tv_trans_Name_Textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_trans_Name.setVisibility(View.GONE);
                holder.tv_trans_Name_Textview.setVisibility(View.GONE);
            }

            // If the date is null or empty, the text set at the start of this method is left, but
            // both the label and the value are hidden, so nothing shows.
            if ((mArrayList.get(position).getSpdocDate() != null) && (!mArrayList.get(position).getSpdocDate().equalsIgnoreCase(""))) {
                holder.tv_doc_date_textview.setText(mArrayList.get(position).getSpdocDate());
                holder.tv_doc_date.setVisibility(View.VISIBLE);
                holder.tv_doc_date_textview.setVisibility(View.VISIBLE);
            } else {
                holder.tv_doc_date.setVisibility(View.GONE);
                holder.tv_doc_date_textview.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // The size of the list passed to the constructor, read on each call, so it follows
            // whatever that shared list currently holds.
            return mArrayList.size();
        }

        /**
         * Holds the row's label views and value views, looked up once per inflated row so that
         * onBindViewHolder can reuse them without searching the view tree again.
         */
        private static class TempViewHolder extends RecyclerView.ViewHolder {

            TextView spdrawingNoTextview, tv_spdrawingNo, tv_spare_desc_lbl, tv_invoiceQty, tv_received_qty, tv_DNLR, tv_dc_no,
                    tv_returnQty, tv_trans_Name, tv_doc_date, oppty_edit, tv_spare_desc_textview, tv_invoiceqt_Textview, tv_tv_received_qty_Textview,
                    tv_DNLR_textview, tv_dc_Textview, tv_returnQty_textview, tv_trans_Name_Textview, tv_doc_date_textview;

            private TempViewHolder(View itemView) {
                super(itemView);

                // Each id must exist in the row layout, or the field is left null and the matching
                // setText or setVisibility call in onBindViewHolder throws.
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

                // The value views are paired with the label views above: for each field,
                // onBindViewHolder always sets the label and its value to the same visibility.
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
