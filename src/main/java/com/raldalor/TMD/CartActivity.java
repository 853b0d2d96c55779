/*
 * Shows the locally stored cart in a list, keeps its totals up to date, lets the user pick a
 * payment mode and turns the cart into server quotes. When the quote button is pressed, the cart
 * lines are split by organisation and a chain of asynchronous calls runs: a check call, then a
 * create call, and on success the server cart is deleted, the local cart is cleared and a dialog
 * leads back to Main2Activity. The check and create methods take their input from fields the
 * button handler sets first: orderinfojson, total, Quote_type and SelectedPayment, plus the stored
 * address lists and their JSON. A cart with both kinds of lines runs the chain twice, first for
 * the Indore lines and then, from the first create's success callback, for the Domestic lines.
 */
package com.raldalor.TMD;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.raldalor.Adapter.CartListAdapter;
import com.raldalor.Helper.ChangeNumberItemsListener;
import com.raldalor.Helper.ManagmentCart;
import com.raldalor.Main2Activity;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.AddToCart.AddToCartItemlistResponse;
import com.raldalor.viewmodel.BillingAddressModel.BillingAddressResponse;
import com.raldalor.viewmodel.ProductSearchResult.DataItem;
import com.raldalor.viewmodel.QuoteCreateResponse;
import com.raldalor.viewmodel.ShippingAddressModel.ShippingAddressResponse;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class CartActivity extends AppCompatActivity {

    /**
     * Built in initList over the cart's lines; it reports quantity changes back through
     * ChangeNumberItemsListener so the totals are recomputed.
     */
    private RecyclerView.Adapter adapter;
    private RecyclerView recyclerView;
    /**
     * Local cart store: the list view, the totals and the quote split all read it, and clearDB
     * empties it after a quote is created.
     */
    private ManagmentCart managmentCart;

    private TextView totalFeeTxt, taxTxt, deliveryTxt, totalTxt, emptyTxt,SelectedPaymentText;
    /**
     * Tax in currency units, rounded to two decimals by calcualteCart.
     */
    private double tax;
    private ScrollView scrollView;
    private ImageView backBtn,SelectedPaymentimg;
    private Button createquote;
    ConstraintLayout SelectedPaymentlayout;
    String UserCartlistjson ="";
    /**
     * These lists are static, so every instance of this activity shares them and they outlive the
     * activity; onCreate clears them for that reason.
     */
    static ArrayList<DataItem> CartProductlist = new ArrayList<>();
    /**
     * Filled only by the quote button handler, with the lines whose ORGID matches the Indore
     * literal.
     */
    static ArrayList<DataItem> IndoreCartProductlist = new ArrayList<>();
    /**
     * Filled by the same handler with every other line; TMDCreateQuote_All later serializes it for
     * the second quote of a mixed cart.
     */
    static ArrayList<DataItem> DomesticCartProductlist = new ArrayList<>();
    static ArrayList<QuoteCreateResponse> QuoteCreateResponselist = new ArrayList<>();
    ImageView attachmentFile,attachment_file;
    ArrayList<String> mfilenameArray = new ArrayList<String>();
    final String[] EPCG_Invalidation_Arr = new String[] { "Select your preference","EPCG", "Non EPCG" };
    CheckBox checkBox;

    ArrayList<String> ShippingAddressSpinnerlist = new ArrayList<String>();
    ArrayList<String> BillingAddressSpinnerlist = new ArrayList<String>();

    ArrayList<String> QuoteIDlist = new ArrayList<String>();
    ArrayList<String> CheckIDlistt = new ArrayList<String>();
    ArrayList<String> OrderInfolist = new ArrayList<String>();
    /**
     * Quote_Reff holds the raw create response first and then only the quote number cut out of it.
     */
    String Quote_ID = "", Quote_Reff = "";
    /**
     * serializeNulls makes Gson write null fields as JSON null instead of leaving them out, so the
     * server sees every field of each line.
     */
    Gson gson =new GsonBuilder().serializeNulls().create();
    /**
     * Raw JSON of the stored shipping and billing addresses; onCreate parses it, and the create
     * calls also send it unchanged.
     */
    String ShipTojson =  "";
    String BillToJson =  "";
    String json="";
    /**
     * JSON array of the cart lines for the quote being checked and created; both the check call
     * and the create call send it.
     */
    String orderinfojson="";

    /**
     * Sent as the last argument of every create call; onCreate gives it a default and the
     * single-organisation branches of the button handler overwrite it.
     */
    String Quote_type="";
    String Sales_Person ="";
    /**
     * Chosen payment mode text, sent with the create call; it stays empty until a real mode is
     * picked in the bottom dialog.
     */
    String SelectedPayment ="";
    String mode_sp="";
    String sp_mode_send="";
    String pay_date_send="";
    int mYear, mMonth, mDay;
    String Quote_Required = "";
    /**
     * Index 0 is a prompt, not a mode; the spinner listener ignores it.
     */
    final String[] modeArr = new String[] {"Select Payment mode", "NEFT & RTGS & IMPS", "eCollect", "Credit Card","Cheque / DD"};

    String u_token = "";
    String customer_code ="";
    String CartID ="";
    String Quote_id ="";
    String customer_name ="";
    String customer_number ="";
    String mail_id ="";
    String Organisationname ="";
    String m_Designation ="";
    String m_ProductGroup ="";
    Context mcontext = this;

    final Calendar c = Calendar.getInstance();
    /**
     * Grand total shared by calcualteCart, quoteTotal's callers and the create calls, which send
     * it as text and also cast to int.
     */
    double total =0;
    String subtotal ="";
    /**
     * Parsed from the stored shipping JSON; the create calls read only element 0.
     */
    ArrayList<ShippingAddressResponse> ShippingAddressResponselist = new ArrayList<ShippingAddressResponse>();
    ArrayList<ShippingAddressResponse> SelectedShippingAddresslist = new ArrayList<ShippingAddressResponse>();
    ArrayList<BillingAddressResponse> SelectedBillingAddresslist = new ArrayList<BillingAddressResponse>();
    /**
     * Parsed from the stored billing JSON; the create calls read only element 0.
     */
    ArrayList<BillingAddressResponse> BillingAddressResponselist = new ArrayList<BillingAddressResponse>();
    /**
     * Loads the token, customer details and address JSON from AppControl preferences, clears the
     * shared lists, binds the views, fills the cart list and totals, then turns the address JSON
     * into response lists and display strings and wires the quote button and the payment pickers.
     * initView has to run before setVariavle, initList and calcualteCart, because each of those
     * uses views that initView looks up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.MyCart));
        }
        // The token goes first in every API call this activity makes.
        u_token= AppControl.getInstance().loadPreferencesString("Token");
        customer_code= AppControl.getInstance().loadPreferencesString("customer_code");
        CartID= AppControl.getInstance().loadPreferencesString("");

        Sales_Person= AppControl.getInstance().loadPreferencesString("");
        // Gives Quote_type its default from whether a sales person string was stored; a cart that
        // holds only one kind of line replaces it in the button handler.
        if ( Sales_Person.length() > 0)
        {
            Quote_type="Indore";
        }
        else {
            Quote_type ="Domestic";
        }
        customer_number= AppControl.getInstance().loadPreferencesString("customer_number");
        customer_name= AppControl.getInstance().loadPreferencesString("customer_name");
        mail_id= AppControl.getInstance().loadPreferencesString("email");
        m_Designation = AppControl.getInstance().loadPreferencesString("Designation");


        ShipTojson =  AppControl.getInstance().loadPreferencesString("ShippingAddresslist");
        BillToJson =  AppControl.getInstance().loadPreferencesString("BillingAddresslist");
        // The shared cart lists are cleared before anything reads them, because static fields
        // still hold the lines left by an earlier instance.
        managmentCart = new ManagmentCart(this);
        CartProductlist.clear();
        IndoreCartProductlist.clear();
        DomesticCartProductlist.clear();
        BillingAddressResponselist.clear();
        ShippingAddressResponselist.clear();

        BillingAddressSpinnerlist.clear();
        ShippingAddressSpinnerlist.clear();
        initView();
        setVariavle();
        initList();
        calcualteCart();

        // Each address becomes "to,state,site id,type" after a prompt entry: for example,
        // shipping_to "A", state "B", site id "7" and type "Ship" give "A,B,7,Ship". The prompt is
        // added only when at least one address was parsed.
        if (ShipTojson != null) {
            Type type = new TypeToken<List<ShippingAddressResponse>>() {
            }.getType();
            ShippingAddressResponselist = gson.fromJson(ShipTojson, type);
            if (ShippingAddressResponselist.size() > 0) {
                ShippingAddressSpinnerlist.add("Select Shipping To Address");
                for (int i = 0; i < ShippingAddressResponselist.size(); i++) {
                    ShippingAddressSpinnerlist.add(ShippingAddressResponselist.get(i).getShipping_to() + "," + ShippingAddressResponselist.get(i).getShipping_to_state() + "," + ShippingAddressResponselist.get(i).getSITE_USE_ID() + "," + ShippingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
            }
        }

        if (BillToJson != null) {
            Type type = new TypeToken<List<BillingAddressResponse>>() {
            }.getType();

            // Billing addresses are shown the same way, with their own prompt first.
            BillingAddressResponselist = gson.fromJson(BillToJson, type);
            if (BillingAddressResponselist.size() > 0) {
                BillingAddressSpinnerlist.add("Select Billing To Address");
                for (int i = 0; i < BillingAddressResponselist.size(); i++) {
                    BillingAddressSpinnerlist.add(BillingAddressResponselist.get(i).getBilling_tobill() + "," + BillingAddressResponselist.get(i).getBilling_toStatebill() + "," + BillingAddressResponselist.get(i).getSITE_USE_ID() + "," + BillingAddressResponselist.get(i).getADDRESS_TYPE_Name());
                }
            }
        }


        // The handler reads the cart again on each click, so lines added, removed or changed on
        // this screen after onCreate are included in the split.
        createquote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // split the cart items by organisation, as the cart is now: its lines may have
                // changed on this screen
                CartProductlist = managmentCart.getListCart();
                IndoreCartProductlist.clear();
                DomesticCartProductlist.clear();
                // Items whose ORGID equals this literal go to the Indore list, and every other
                // item goes to the Domestic list.
                if (CartProductlist != null && CartProductlist.size() > 0) {
                    for (int i = 0; i < CartProductlist.size(); i++) {
                        if (CartProductlist.get(i).getORGID().equals("U63-6574")) {
                            IndoreCartProductlist.add(CartProductlist.get(i));
                        } else {
                            DomesticCartProductlist.add(CartProductlist.get(i));
                        }
                    }
                }

                // The checks run in this order: empty cart, then customer fields, then a mixed
                // cart, then an Indore-only cart, then a Domestic-only cart.
                if (managmentCart.getListCart().size() < 1 ) {
                    // Uses the live cart size rather than the split lists, so an empty cart stops
                    // here before any network call.
                    AppControl.getInstance().showAllToast("Your Cart if Empty. Unable to create quote");
                }
                else if (customer_name == null || customer_name.equalsIgnoreCase("null") || customer_number == null || customer_number.equalsIgnoreCase("null") ||  mail_id == null || mail_id.equalsIgnoreCase("null"))
                {
                    // The check rejects a name, number or email that is null or equals the text
                    // "null" in any letter case; an empty string passes it.
                    AppControl.getInstance().showAllToast("Values can't be empty");
                }
                else if ( IndoreCartProductlist != null && IndoreCartProductlist.size() >= 1 && DomesticCartProductlist != null && DomesticCartProductlist.size() >= 1) {
                    // For a mixed cart only the Indore lines are sent first, with their own total
                    // from quoteTotal; the Domestic lines wait until TMDCreateQuote_All succeeds.
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    orderinfojson = gson.toJson(IndoreCartProductlist);
                    total = quoteTotal(IndoreCartProductlist);
                    Log.i("orderinfojson", orderinfojson);
                    TMDCheckCpEnabled_All();
                }
                else if ( IndoreCartProductlist != null && IndoreCartProductlist.size() >= 1) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // Every line is an Indore line here, so the whole cart is sent and total keeps
                    // the value calcualteCart last wrote.
                    orderinfojson = gson.toJson(CartProductlist);
                    Quote_type="Indore";
                    Log.i("orderinfojson", orderinfojson);
                    TMDCheckCpEnabled_Indore();
                }
                else if ( DomesticCartProductlist != null && DomesticCartProductlist.size() >= 1) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    // Every line is a Domestic line here, so the whole cart is sent with the total
                    // calcualteCart last wrote.
                    orderinfojson = gson.toJson(CartProductlist);
                    Quote_type = "Domestic";
                    Log.i("orderinfojson", orderinfojson);
                    TMDCheckCpEnabled_Domestic();
                }
            }
        });

        // The label, its layout and its icon all open the same payment picker.
        SelectedPaymentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showBottomDialog();
                    }
                });

        SelectedPaymentlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });

        SelectedPaymentimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomDialog();
            }
        });
    }

    /**
     * Shows a dialog that can't be dismissed with back or an outside tap, so the user has to
     * choose a button. Both buttons finish this activity and start Main2Activity; the negative
     * button also copies srno, the quote number, to the clipboard first.
     */
    public void dialogToGoMain(String title, String message, String srno) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.AlertDialogCustom);

        // Set the alert dialog title
        builder.setTitle(title);

        // Display a message on alert dialog
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(CartActivity.this, Main2Activity.class);
                        dialog.cancel();
                        // Finishing takes the cart screen off the back stack, so pressing back in
                        // Main2Activity does not return here.
                        CartActivity.this.finish();
                        startActivity(intent);
                    }
                })
                .setNegativeButton(R.string.copyquoteNo,new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // copy the quote number to the clipboard
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        // The clip label is fixed; only srno is the copied text.
                        ClipData clip = ClipData.newPlainText("label", srno);
                        clipboard.setPrimaryClip(clip);
                        Toast.makeText(getApplicationContext(), "Text copied to clipboard", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(CartActivity.this, Main2Activity.class);
                        dialog.cancel();
                        CartActivity.this.finish();
                        startActivity(intent);

                    }
                }).show();
    }

    /**
     * Builds a new bottom-sheet dialog on each call, with a searchable spinner over modeArr. A
     * real pick writes SelectedPayment, sp_mode_send and the on-screen label, and those stay set
     * after the dialog closes.
     */
    private void showBottomDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.selectpaymentbottomsheetlayout);


        SearchableSpinner spinner = dialog.findViewById(R.id.selectpayment_spinner);
        ImageView cancelButton = dialog.findViewById(R.id.cancelButton);

        if (modeArr.length > 0) {
            ArrayAdapter genderArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, modeArr);
            genderArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(genderArrayAdapter);
            // Preselects the entry equal to mode_sp; indexOf returns -1 when no entry matches.
            int spinnerPosition1 = Arrays.asList(modeArr).indexOf(mode_sp);
            spinner.setSelection(spinnerPosition1);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                // Picking the prompt at index 0 changes nothing, so an earlier choice is kept.
                // Picking "eCollect" at index 2 sets both SelectedPayment and the label to
                // "eCollect".
                if (!modeArr[position].equalsIgnoreCase("Select Payment mode")) {
                    sp_mode_send = modeArr[position];
                    SelectedPayment = (String) parent.getItemAtPosition(position);
                    SelectedPaymentText.setText(SelectedPayment);
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // The window is changed after show(): it is made full width and as tall as its content,
        // given a transparent background so the layout's own shape shows, anchored to the bottom
        // and given the custom animation.
        dialog.show();
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }


    /**
     * Sets up the vertical list over the cart's lines, with a listener that recomputes the totals
     * whenever the adapter reports a quantity change. Empty or not is decided only here: if the
     * cart empties later, the list and the quote button stay visible.
     */
    private void initList() {
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);

        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new CartListAdapter(managmentCart.getListCart(), this, CartActivity.this, new ChangeNumberItemsListener() {
            @Override
            public void change() {
                calcualteCart();
            }
        });

        recyclerView.setAdapter(adapter);
        if (managmentCart.getListCart().isEmpty()) {
            emptyTxt.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            createquote.setVisibility(View.GONE);
        } else {
            emptyTxt.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            createquote.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Works from managmentCart.getTotalFee(): tax is 2% of the fee rounded to two decimals, and
     * total adds the fee, the tax and a flat 10. For a fee of 1234.56, tax is round(24.6912 × 100)
     * / 100 = 24.69 and total is round(1269.25 × 100) / 100 = 1269.25. The same total field is
     * what the single-organisation quotes send.
     */
    private void calcualteCart() {
        tax = Math.round((managmentCart.getTotalFee() * 0.02) * 100) / 100.0;
        total = (Math.round((managmentCart.getTotalFee() + tax + 10) * 100)) / 100.0;
        double roundOff = Math.round(managmentCart.getTotalFee() * 100.0) / 100.0;
        // Each amount is shown with a currency-sign prefix; the fee is rounded to two decimals for
        // display only.
        totalFeeTxt.setText("\u20B9" + roundOff);
        taxTxt.setText("\u20B9" + tax);
        // The delivery charge is fixed text, matching the flat 10 added in total above.
        deliveryTxt.setText("\u20B910.0");
        totalTxt.setText("\u20B9" + total);
    }

    /**
     * Each quote of a mixed cart holds only its own lines, so its total is worked out from them
     * as calcualteCart works out the cart's: tax 2% and a flat 10 for delivery.
     */
    private double quoteTotal(ArrayList<DataItem> lines) {
        double fee = 0;
        for (int i = 0; i < lines.size(); i++) {
            // Unit prices are parsed as whole numbers, so text such as "12.5" makes parseInt throw
            // NumberFormatException. Lines of 100 × 2 and 50 × 1 give a fee of 250, a tax of 5.0
            // and a return value of 265.0.
            fee = fee + Integer.parseInt(lines.get(i).getUnitPrice()) * lines.get(i).getQty();
        }
        return (Math.round((fee + Math.round((fee * 0.02) * 100) / 100.0 + 10) * 100)) / 100.0;
    }

    private void setVariavle() {
        // The back image only finishes the activity and leaves the cart as it is.
        backBtn.setOnClickListener(v -> finish());
    }


    /**
     * Looks up every view that the other setup methods and the listeners use; it has to run before
     * any of them.
     */
    private void initView() {
        SelectedPaymentText=findViewById(R.id.SelectedPaymentText);
        totalFeeTxt = findViewById(R.id.totalFeeTxt);
        taxTxt = findViewById(R.id.taxTxt);
        deliveryTxt = findViewById(R.id.deliveryTxt);
        totalTxt = findViewById(R.id.totalTxt);
        recyclerView = findViewById(R.id.view3);
        scrollView = findViewById(R.id.scrollView2);
        backBtn = findViewById(R.id.backBtn);
        createquote=findViewById(R.id.button);
        emptyTxt=findViewById(R.id.emptyTxt);
        SelectedPaymentlayout=findViewById(R.id.SelectedPaymentlayout);
        SelectedPaymentimg=findViewById(R.id.SelectedPaymentimg);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish(); // close this activity and return to previous activity (if there is any)
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reloads the token and customer preferences, then asks the server to delete the cart. The
     * request sends the action "delete" and an empty JSON array, not the cart lines. Its callback
     * only toasts and closes the progress dialog; the caller goes on without waiting for it.
     */
    private void DeleteCart() {
            u_token= AppControl.getInstance().loadPreferencesString("Token");
            customer_code= AppControl.getInstance().loadPreferencesString("customer_code");
            CartID= AppControl.getInstance().loadPreferencesString("");
                if (CartProductlist != null && CartProductlist.size() > 0) {
                    Gson gson = new GsonBuilder().serializeNulls().create();
                    UserCartlistjson = gson.toJson(CartProductlist);
                }

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = RetrofitClient.getClient().create(ApiInterface.class);

        // This call goes through the shared RetrofitClient, not the string-only Retrofit that the
        // quote methods build.
        Call<AddToCartItemlistResponse> call = apiService.DeleteCart(u_token, "delete", "[]");


        call.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body().toString());
                        Toast.makeText(CartActivity.this, "Your Cart is Empty", Toast.LENGTH_SHORT).show();
                        AppControl.getInstance().dismissProgressDialog();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                    }
                }

                // Runs for every response, including unsuccessful HTTP statuses, so the progress
                // dialog closes whatever the outcome.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                Toast.makeText(CartActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }


    /**
     * Sends the token and orderinfojson to the check endpoint. Any successful response with a
     * non-null body counts as a pass and leads straight to TMDCreateQuote_Indore; the body's
     * content is not read. A null body or a network failure shows the verification-failed dialog,
     * which leads back to Main2Activity.
     */
    private void TMDCheckCpEnabled_Indore() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        // A separate Retrofit on the same base URL with the scalars converter, so the Call<String>
        // body arrives as plain text instead of a parsed model.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        Call<String> call = apiService.TMDQuoteCheckCpEnabled(u_token,orderinfojson);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        TMDCreateQuote_Indore();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
            }
        });
    }

    /**
     * Creates the quote from orderinfojson, SelectedPayment, total and the first stored shipping
     * and billing addresses. Both address lists need at least one entry, because element 0 is read
     * before the call is sent. On success it cuts the quote number out of the reply, deletes the
     * server cart, clears the local cart and shows the number with a copy option.
     */
    private void TMDCreateQuote_Indore() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        // nextInt(60000) gives a number from 0 to 59999; it is sent as the quote id.
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        // total goes out twice: as text, and cast to int, which drops the fraction (1269.25
        // becomes 1269). orderinfojson also fills two argument slots.
        Call<String> call = apiService.TMDCreateQuote(u_token, Quote_ID, "", "", orderinfojson, "[]", orderinfojson,SelectedPayment, "", "", "", String.valueOf(total), 0, (int) total, ShippingAddressResponselist.get(0).getShipping_to(), BillingAddressResponselist.get(0).getBilling_tobill(), ShippingAddressResponselist.get(0).getShip_state(), BillingAddressResponselist.get(0).getBill_state(),ShipTojson,BillToJson,"","","","","","","","5.56",Quote_type);
        Log.i("Payload", call.toString());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        Quote_Reff = response.body().toString();
                        // the quote number is the third ':' field, up to the next ','
                        String delimiter2 = ":";
                        String delimiter = ",";
                        String[] temp;
                        temp = Quote_Reff.split(delimiter2);
                        // The quote number is taken from the third ':' field, so the body needs at
                        // least two ':' characters; for "a:b:123,c" the field is "123,c" and the
                        // number becomes "123".
                        Quote_Reff = temp[2];

                        temp = Quote_Reff.split(delimiter);

                        Quote_Reff = temp[0];

                        AppControl.getInstance().dismissProgressDialog();
                        // DeleteCart only queues its request, so the local cart is cleared and the
                        // dialog opens without waiting for the server to answer.
                        DeleteCart();
                        managmentCart.clearDB();
                        dialogToGoMain("Quote is created", "The Quote is created Sucessfully with Quote No: " + Quote_Reff, Quote_Reff);

                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");
                    }
                }

                // Closes the progress dialog after every response, including HTTP error statuses,
                // which take neither branch above.
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");

            }
        });
    }

    /**
     * Checks the Domestic quote the same way as the Indore check and then calls
     * TMDCreateQuote_Domestic. It is also the second stage of a mixed cart, and in that case it
     * reads the orderinfojson and total that TMDCreateQuote_All has just switched to the Domestic
     * lines.
     */
    private void TMDCheckCpEnabled_Domestic() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        Call<String> call = apiService.TMDQuoteCheckCpEnabled(u_token,orderinfojson);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        TMDCreateQuote_Domestic();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
            }
        });
    }

    /**
     * Creates the Domestic quote with the same arguments and reply parsing as the Indore create.
     * In a mixed cart this is the last call, so only its quote number is shown, and the whole
     * local cart, Indore lines included, is cleared here.
     */
    private void TMDCreateQuote_Domestic() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        Call<String> call = apiService.TMDCreateQuote(u_token, Quote_ID, "", "", orderinfojson, "[]", orderinfojson,SelectedPayment, "", "", "", String.valueOf(total), 0, (int) total, ShippingAddressResponselist.get(0).getShipping_to(), BillingAddressResponselist.get(0).getBilling_tobill(), ShippingAddressResponselist.get(0).getShip_state(), BillingAddressResponselist.get(0).getBill_state(),ShipTojson,BillToJson,"","","","","","","","5.56",Quote_type);
        Log.i("Payload", call.toString());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        // The progress dialog is closed both here and again below before the
                        // result dialog; a second dismiss is part of every successful path.
                        AppControl.getInstance().dismissProgressDialog();
                        Quote_Reff = response.body().toString();
                        // the quote number is the third ':' field, up to the next ','
                        String delimiter2 = ":";
                        String delimiter = ",";
                        String[] temp;
                        temp = Quote_Reff.split(delimiter2);
                        Quote_Reff = temp[2];

                        temp = Quote_Reff.split(delimiter);

                        Quote_Reff = temp[0];

                        AppControl.getInstance().dismissProgressDialog();
                        DeleteCart();
                        managmentCart.clearDB();
                        dialogToGoMain("Quote is created", "The Quote is created Sucessfully with Quote No: " + Quote_Reff, Quote_Reff);

                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");
                    }
                }

                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");

            }
        });
    }

    /**
     * First stage of a mixed cart: it checks the Indore lines that the button handler serialized
     * and, on a non-null successful body, goes on to TMDCreateQuote_All.
     */
    private void TMDCheckCpEnabled_All() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        Call<String> call = apiService.TMDQuoteCheckCpEnabled(u_token,orderinfojson);

        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        TMDCreateQuote_All();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
                    }
                }
            }
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Verification", "The Selected quotes verification Failed", "");
            }
        });
    }

    /**
     * Creates the Indore quote of a mixed cart. On success it does not parse a quote number or
     * clear any cart: it moves the shared fields to the Domestic lines and starts the Domestic
     * check. Its failure paths lead back to Main2Activity before the Domestic quote is tried.
     */
    private void TMDCreateQuote_All() {
        new GsonBuilder().serializeNulls().create().toJson(mfilenameArray);
        Quote_ID = String.valueOf(new Random().nextInt(60000));

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RetrofitClient.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiService = retrofit.create(ApiInterface.class);

        Call<String> call = apiService.TMDCreateQuote(u_token, Quote_ID, "", "", orderinfojson, "[]", orderinfojson,SelectedPayment, "", "", "", String.valueOf(total), 0, (int) total, ShippingAddressResponselist.get(0).getShipping_to(), BillingAddressResponselist.get(0).getBilling_tobill(), ShippingAddressResponselist.get(0).getShip_state(), BillingAddressResponselist.get(0).getBill_state(),ShipTojson,BillToJson,"","","","","","","","5.56",Quote_type);
        Log.i("Payload", call.toString());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("Responsestring", response.body());
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        Log.i("onSuccess", response.body());
                        // continue with the domestic part of the cart
                        Gson gson = new GsonBuilder().serializeNulls().create();
                        // orderinfojson and total have to be replaced before the call below,
                        // because TMDCheckCpEnabled_Domestic and TMDCreateQuote_Domestic read
                        // these fields. The total is the Domestic lines' own sum, tax and delivery
                        // from quoteTotal.
                        orderinfojson = gson.toJson(DomesticCartProductlist);
                        total = quoteTotal(DomesticCartProductlist);
                        Log.i("orderinfojson", orderinfojson);
                        TMDCheckCpEnabled_Domestic();
                    } else {
                        Log.i("onEmptyResponse", "Returned empty response");
                        AppControl.getInstance().dismissProgressDialog();
                        dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppControl.getInstance().dismissProgressDialog();
                dialogToGoMain("Quote Creation", "The Quote Creation is failed at this time", "");

            }
        });
    }

    private void parsesubmitSRMachineData(String str) {
        JSONObject json = null;
        try {
            json = new JSONObject(String.valueOf(str));
            json.getJSONObject("Message");
            AppControl.getInstance().savePreferences("SRreffno", "");
            DeleteCart();
            managmentCart.clearDB();
            dialogToGoMain("Quote is created", "The Quote is created Sucessfully", "");


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
