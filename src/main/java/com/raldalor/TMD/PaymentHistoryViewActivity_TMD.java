/*
 * Hosts one payment history list fragment under a toolbar whose up arrow closes the screen.
 * onCreate sets up the toolbar, then places the fragment in the layout's parent container under
 * the tag "yourFragment".
 */
package com.raldalor.TMD;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.raldalor.Fragment.Payment_History_list_TMD;
import com.raldalor.R;

/**
 * Screen that shows the payment history list in one fragment.
 */
public class PaymentHistoryViewActivity_TMD extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history_view_tmd);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the title and up arrow are set only when a bar
        // exists.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getString(R.string.view_payment_history));
        }

        LinearLayout linLayout = findViewById(R.id.parent);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction trans = manager.beginTransaction();

        // Reuse the existing fragment if it survived a recreation
        Payment_History_list_TMD fragment = (Payment_History_list_TMD) manager.findFragmentByTag("yourFragment");

        if (fragment == null) {
            fragment = new Payment_History_list_TMD();
        }
        // replace removes whatever fragment the container already holds and then adds this one, so
        // after a recreation the container holds a single list rather than a stacked copy.
        trans.replace(linLayout.getId(), fragment, "yourFragment");
        trans.commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow enabled in onCreate, and pressing it
        // finishes this activity. Every other item falls through to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
