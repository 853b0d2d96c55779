/*
 * Lets the user search parts by four text fields and add any result to a cart. The search button
 * calls getProductSearchResult, which sends the fields to the API, refills ProductSearchList and
 * redraws the rows. TempAdapter reads that same list object. A row's add button calls the
 * activity's addToCart, which sets a starting quantity and hands the item to managmentCart.
 * AddCart then uploads the list that getListCart returns, as JSON. The view cart button opens
 * CartActivity. Both calls use the token read from preferences in onCreate, and both show the
 * shared progress dialog until their callback runs.
 */
package com.raldalor.TMD;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.GsonBuilder;
import com.raldalor.Helper.ManagmentCart;
import com.raldalor.R;
import com.raldalor.retrofit.ApiInterface;
import com.raldalor.retrofit.RetrofitClient;
import com.raldalor.utils.AppControl;
import com.raldalor.viewmodel.AddToCart.AddToCartItemlistResponse;
import com.raldalor.viewmodel.ProductSearchResult.DataItem;
import com.raldalor.viewmodel.ProductSearchResult.ProductSearchResultResponse;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Searches parts by name, catalogue number, drawing number and description, and lists them. A part
 * added from the list goes into the local cart and the whole cart is sent to the server, as the
 * cart screen does on every change.
 */
public class ProductSearchListActivity_TMD extends AppCompatActivity {

    /**
     * The four search inputs. Their text is read on each search, and empty text is sent as it is.
     */
    EditText productName, catalogueNo, drawingNo, description;
    RecyclerView tempRecyclerView;
    TempAdapter tempAdapter;
    ManagmentCart managmentCart;
    /**
     * Session token, loaded once in onCreate from the "Token" preference. It stays empty when none
     * is saved, because loadPreferencesString defaults to an empty string.
     */
    String u_token = "";
    /**
     * Shared with TempAdapter by reference. Search results are cleared and refilled in place, so
     * assigning a new list here would leave the adapter showing the old one.
     */
    ArrayList<DataItem> ProductSearchList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search_list_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Search Parts");
        }
        u_token = AppControl.getInstance().loadPreferencesString("Token");
        managmentCart = new ManagmentCart(this);

        productName = findViewById(R.id.productName);
        catalogueNo = findViewById(R.id.catalogueNo);
        drawingNo = findViewById(R.id.drawingNo);
        description = findViewById(R.id.description);
        tempRecyclerView = findViewById(R.id.temp_recycler_view);
        Button search = findViewById(R.id.search);
        Button viewCart = findViewById(R.id.viewCart);

        // The adapter is attached here, before any search, because the response callback only
        // notifies it and never attaches it.
        tempRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        tempAdapter = new TempAdapter(ProductSearchList, this);
        tempRecyclerView.setAdapter(tempAdapter);

        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getProductSearchResult();
            }
        });
        viewCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ProductSearchListActivity_TMD.this, CartActivity.class));
            }
        });
    }

    private void getProductSearchResult() {
        // The progress dialog is not cancelable, so it stays on screen until onResponse or
        // onFailure dismisses it.
        AppControl.getInstance().showAllToast("Loading...");
        AppControl.getInstance().showProgressDialog(this);
        // No freight type is chosen on this screen, so it goes empty.
        RetrofitClient.getClient().create(ApiInterface.class).getProductSearchResult(u_token, "",
                productName.getText().toString(), catalogueNo.getText().toString(),
                drawingNo.getText().toString(), description.getText().toString()).enqueue(new Callback<ProductSearchResultResponse>() {
            @Override
            public void onResponse(Call<ProductSearchResultResponse> call, Response<ProductSearchResultResponse> response) {
                // The list is cleared before the null checks. An error response, whose body is
                // null, therefore also empties the list and ends in the "No parts found" toast.
                ProductSearchList.clear();
                if (response.body() != null && response.body().getData() != null) {
                    ProductSearchList.addAll(response.body().getData());
                }
                if (ProductSearchList.size() > 0) {
                    tempRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    tempRecyclerView.setVisibility(View.GONE);
                    AppControl.getInstance().showAllToast("No parts found");
                }
                // notifyDataSetChanged redraws every row from the refilled list. It runs in both
                // branches, after the visibility change.
                tempAdapter.notifyDataSetChanged();
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ProductSearchResultResponse> call, Throwable t) {
                // On a network failure the list is left untouched, so the previous results stay on
                // screen.
                Toast.makeText(ProductSearchListActivity_TMD.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    /**
     * A part comes from the search with no quantity, so it starts at its minimum order quantity,
     * which the cart's plus and minus buttons keep it at or above.
     */
    private void addToCart(DataItem item) {
        // Only a quantity below 1 is replaced, so an item added a second time keeps the quantity
        // it already holds. The minimum is a String and is parsed, so "5" gives 5. A null minimum
        // gives 1.
        if (item.getQty() < 1) {
            item.setQty(item.getMinQty() != null ? Integer.parseInt(item.getMinQty()) : 1);
        }
        // The DataItem object itself, with its quantity now set, is what goes to the cart.
        managmentCart.insertFood(item);
        // AddCart reads the cart list only after insertFood has run.
        AddCart();
    }

    /**
     * Sends the whole cart to the server, as the cart screen does on every change.
     */
    private void AddCart() {
        String customer_code = AppControl.getInstance().loadPreferencesString("customer_code");
        String CartID = AppControl.getInstance().loadPreferencesString("");
        // serializeNulls writes null fields as JSON null instead of dropping them, so every item
        // object carries the same keys.
        String UserCartlistjson = new GsonBuilder().serializeNulls().create().toJson(managmentCart.getListCart());
        // One timestamp in the backend format is taken once and passed for all three time
        // arguments, so the three always match.
        String currentTime = AppControl.getInstance().formatToSend.format(Calendar.getInstance().getTime());

        AppControl.getInstance().showProgressDialog(this);
        ApiInterface apiInterface = RetrofitClient.getClient().create(ApiInterface.class);
        Call<AddToCartItemlistResponse> listCall = apiInterface.AddCart(u_token, CartID, customer_code, UserCartlistjson, currentTime, currentTime, currentTime, "");
        listCall.enqueue(new Callback<AddToCartItemlistResponse>() {
            @Override
            public void onResponse(Call<AddToCartItemlistResponse> call, Response<AddToCartItemlistResponse> response) {
                // A non-2xx status or an empty body is not reported to the user. In every case the
                // dialog is dismissed.
                if (response.isSuccessful() && response.body() != null) {
                    Log.i("onSuccess", response.body().toString());
                }
                AppControl.getInstance().dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<AddToCartItemlistResponse> call, Throwable t) {
                Toast.makeText(ProductSearchListActivity_TMD.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                AppControl.getInstance().dismissProgressDialog();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter for the RV of the part search results
     */
    private static class TempAdapter extends RecyclerView.Adapter<TempAdapter.TempViewHolder> {

        ArrayList<DataItem> mArrayList;
        /**
         * The adapter is static, so it keeps an explicit activity reference in order to call the
         * private addToCart from row buttons.
         */
        private ProductSearchListActivity_TMD activity;

        TempAdapter(ArrayList<DataItem> mArrayList, ProductSearchListActivity_TMD activity) {
            this.mArrayList = mArrayList;
            this.activity = activity;
        }

        @Override
        public TempViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_product_search_list_tmd, viewGroup, false);
            return new TempViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TempViewHolder holder, int i) {
            // Each bind sets a new listener that captures this position's item, so a recycled
            // holder never adds the item it showed before.
            DataItem item = mArrayList.get(i);
            holder.ProdDisName1.setText(item.getProdDisName1());
            holder.DrawingNoLookUpName.setText(item.getDrawingNoLookUpName());
            holder.CatNo.setText(item.getCatNo());
            holder.Description.setText(item.getDescription());
            holder.Unit_price.setText("\u20B9" + item.getUnitPrice());
            // getMinQty goes through String.valueOf, so a null minimum shows as the text null.
            holder.MinQty.setText(String.valueOf(item.getMinQty()));
            holder.addCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.addToCart(item);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Reads the shared list, so the count follows each clear and addAll made in the
            // activity.
            return mArrayList.size();
        }

        private static class TempViewHolder extends RecyclerView.ViewHolder {
            TextView ProdDisName1, DrawingNoLookUpName, CatNo, Description, Unit_price, MinQty;
            Button addCart;

            /**
             * Looks up each row view once per inflated row, so binding only has to set text.
             */
            private TempViewHolder(View itemView) {
                super(itemView);
                ProdDisName1 = itemView.findViewById(R.id.ProdDisName1);
                DrawingNoLookUpName = itemView.findViewById(R.id.DrawingNoLookUpName);
                CatNo = itemView.findViewById(R.id.CatNo);
                Description = itemView.findViewById(R.id.Description);
                Unit_price = itemView.findViewById(R.id.Unit_price);
                MinQty = itemView.findViewById(R.id.MinQty);
                addCart = itemView.findViewById(R.id.addCart);
            }
        }
    }
}
