/*
 * Runs the parts-management dashboard screen. onCreate inflates the layout, sets up the toolbar,
 * reads the user's division from saved preferences and gives each card and the toll-free text a
 * click handler. The machine and spare cards open a two-choice dialog, and the chosen button
 * starts an MTD or TMD screen depending on that stored division. The order, quote and payment
 * cards start their TMD screens directly. The toll-free text places a phone call, first requesting
 * the call permission if needed and retrying once the grant comes back.
 */
package com.raldalor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldalor.MTD.MachineComplaintActivity;
import com.raldalor.MTD.MachineComplaintsViewActivity;
import com.raldalor.MTD.SpareComplaintActivity;
import com.raldalor.MTD.SpareComplaintsViewActivity;
import com.raldalor.TMD.MachineComplaintViewActivity_TMD;
import com.raldalor.TMD.MachineComplaint_TMD;
import com.raldalor.TMD.OrdersInvoiceViewActivity_TMD;
import com.raldalor.TMD.PaymentHistoryViewActivity_TMD;
import com.raldalor.TMD.ProductSearchListActivity_TMD;
import com.raldalor.TMD.QuotesViewActivity_TMD;
import com.raldalor.TMD.SpareComplaintActivity_TMD;
import com.raldalor.TMD.SpareComplaintViewActivity_TMD;
import com.raldalor.utils.AppControl;

import org.jetbrains.annotations.NotNull;

public class PartsMangmntDash extends AppCompatActivity {
    CardView mcCardview;
    CardView spareCardView;

    /**
     * Stays empty until onCreate loads it. Every division check below compares it
     * case-insensitively against MTD and TMD, so any other value, including empty, makes those
     * handlers start nothing.
     */
    String u_name = "";
    String u_department = "";
    String u_division = "";
    String customer_name = "";

    CardView view_orders_cardview, create_quotes_cardview, view_quotes_cardview, payment_hystory_cardview;

    TextView tollfreenumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts_managmnt_dash_board);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // If no action bar is available, the up arrow and title are skipped. When present, the up
        // arrow is handled in onOptionsItemSelected.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            String title_text = getString(R.string.Parts_Mangmnt);
            actionBar.setTitle(title_text);
        }

        // The division is read once per creation of this activity and is then used at click time.
        // A preference change made while the screen is alive is not seen until the activity is
        // recreated.
        u_division = AppControl.getInstance().loadPreferencesString("u_division");

        // These lookups only work after setContentView. An id missing from the layout yields null,
        // and the setOnClickListener calls below would then throw.
        view_orders_cardview = findViewById(R.id.view_orders_cardview);
        create_quotes_cardview = findViewById(R.id.create_quotes_cardview);
        view_quotes_cardview = findViewById(R.id.view_quotes_cardview);
        payment_hystory_cardview = findViewById(R.id.payment_hystory_cardview);
        mcCardview = findViewById(R.id.mcCardview);
        spareCardView = findViewById(R.id.spareCardView);
        // The machine and spare cards do not navigate directly. They open a dialog whose buttons
        // pick the screen.
        mcCardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MachineSR();
            }
        });
        spareCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SparesSR();
            }
        });
        // The toll-free text acts as a call button through onCall.
        tollfreenumber = findViewById(R.id.tollfreenumber);
        tollfreenumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCall();
            }
        });


        // These four cards always open TMD-suffixed screens, whatever the stored division.
        view_orders_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartsMangmntDash.this, OrdersInvoiceViewActivity_TMD.class);
                startActivity(intent);
            }
        });

        create_quotes_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppControl.getInstance().savePreferences("", "");
                Intent intent = new Intent(PartsMangmntDash.this, ProductSearchListActivity_TMD.class);
                startActivity(intent);
            }
        });

        view_quotes_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartsMangmntDash.this, QuotesViewActivity_TMD.class);
                startActivity(intent);
            }
        });

        payment_hystory_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartsMangmntDash.this, PaymentHistoryViewActivity_TMD.class);
                startActivity(intent);
            }
        });
    }

    /**
     * For MTD or TMD it opens MachineComplaintsViewActivity. Any other division value starts
     * nothing.
     */
    public void ServiceDetail() {
        if (u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(this, MachineComplaintsViewActivity.class);
            startActivity(intent);
        } else if (u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(this, MachineComplaintsViewActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Same pattern as ServiceDetail, opening SpareComplaintsViewActivity for either recognised
     * division.
     */
    public void SpareDetail() {
        if (u_division.equalsIgnoreCase("MTD")) {
            Intent intent = new Intent(this, SpareComplaintsViewActivity.class);
            startActivity(intent);
        } else if (u_division.equalsIgnoreCase("TMD")) {
            Intent intent = new Intent(this, SpareComplaintsViewActivity.class);
            startActivity(intent);
        }

    }

    /**
     * Takes one of two paths. Without CALL_PHONE it only asks for the permission, using request
     * code 123, and returns without calling. The answer arrives in onRequestPermissionsResult,
     * which calls this method again so the grant now takes the else branch. With the permission
     * already held, it calls straight away.
     */
    public void onCall() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, Integer.parseInt("123"));
        } else {
            // ACTION_CALL places the call directly instead of opening the dialer, which is why
            // CALL_PHONE must be held first.
            Intent in = new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + "18005550100"));
            startActivity(in);
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        // Code 123 is the value parsed from "123" in onCall. Results for any other request code
        // are ignored.
        switch (requestCode) {
            case 123:
                // grantResults can be empty when the request is interrupted, so the length is
                // checked first. Only index 0 is read because onCall asks for a single permission.
                // A denial is only logged, so nothing retries the call until the text is tapped
                // again.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    onCall();
                } else {
                    Log.d("TAG", "Call Permission Not Granted");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a cancelable dialog with two outcomes: positive creates a machine service request and
     * negative shows its history. Dismissing with back or an outside tap starts nothing. Each
     * button re-reads u_division when pressed. For example, "mtd" opens MachineComplaintActivity
     * or MachineComplaintsViewActivity, while "TMD" opens the _TMD counterparts.
     */
    public void MachineSR() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PartsMangmntDash.this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Raise Service Request");
        builder.setIcon(R.drawable.lmw_care1);
        builder.setCancelable(true);
        builder.setMessage("Do you want to");
        builder.setPositiveButton("Create New SR",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (u_division.equalsIgnoreCase("MTD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, MachineComplaintActivity.class);
                            startActivity(intent);
                        } else if (u_division.equalsIgnoreCase("TMD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, MachineComplaint_TMD.class);
                            startActivity(intent);
                        }
                    }
                });

        builder.setNegativeButton("View History",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (u_division.equalsIgnoreCase("MTD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, MachineComplaintsViewActivity.class);
                            startActivity(intent);
                        } else if (u_division.equalsIgnoreCase("TMD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, MachineComplaintViewActivity_TMD.class);
                            startActivity(intent);
                        }
                    }
                });
        builder.show();
    }

    /**
     * Mirrors MachineSR for spares. MTD maps to SpareComplaintActivity and
     * SpareComplaintsViewActivity, and TMD maps to SpareComplaintActivity_TMD and
     * SpareComplaintViewActivity_TMD. Other divisions make both buttons do nothing beyond closing
     * the dialog.
     */
    public void SparesSR() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PartsMangmntDash.this, R.style.AppCompatAlertDialogStyle);
        builder.setTitle("Query Related to Spares");
        builder.setIcon(R.drawable.lmw_care1);
        builder.setCancelable(true);
        builder.setMessage("Do you want to");
        builder.setPositiveButton("Create New SR",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (u_division.equalsIgnoreCase("MTD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, SpareComplaintActivity.class);
                            startActivity(intent);
                        } else if (u_division.equalsIgnoreCase("TMD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, SpareComplaintActivity_TMD.class);
                            startActivity(intent);
                        }
                    }
                });

        builder.setNegativeButton("View History",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (u_division.equalsIgnoreCase("MTD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, SpareComplaintsViewActivity.class);
                            startActivity(intent);
                        } else if (u_division.equalsIgnoreCase("TMD")) {
                            Intent intent = new Intent(PartsMangmntDash.this, SpareComplaintViewActivity_TMD.class);
                            startActivity(intent);
                        }
                    }
                });
        builder.show();
    }

    public void AnimatedAlert() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int menu_id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate. Finishing returns to whatever
        // screen launched this one, and returning true marks the event as consumed. Every other
        // item falls through to the superclass.
        if (menu_id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
