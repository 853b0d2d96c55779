/*
 * Builds the home screen from the saved session: the toolbar shows the stored customer name, and
 * each card opens one screen with an empty intent. The stored division decides which assets screen
 * the assets card opens. The QR card opens a dialog instead of a screen. The typed SR id is
 * written to preferences first, and only then does the details screen start, so that id is the
 * only thing handed over.
 */
package com.raldalor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raldalor.TMD.AssetsList_TMD;
import com.raldalor.TMD.ElectricalRepairService_TMD;
import com.raldalor.TMD.MechanicalRepairServiceViewActivity_TMD;
import com.raldalor.TMD.MechanicalRepairService_TMD;
import com.raldalor.TMD.QRCodeResultDetailsActivity;
import com.raldalor.TMD.RepairServiceViewActivity_TMD;
import com.raldalor.TMD.SR_SearchViewActivity_TMD;
import com.raldalor.utils.AppControl;
import com.raldalor.utils.PrefKeys;

/**
 * The home: one card per top-level screen. Every "back to home" of the app opens it, with no
 * extras, so it reads what it needs from the saved session.
 */
public class Main2Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // The name comes from the customer_name preference that the login screen writes, so
            // this screen has no title of its own until someone has logged in.
            getSupportActionBar().setTitle(AppControl.getInstance().loadPreferencesString(PrefKeys.customer_name));
        }
        // The text is compared ignoring case, so "mtd" also matches. Only that value opens
        // AssetsListActivity; TMD and every other value open AssetsList_TMD.
        boolean mtd = AppControl.getInstance().loadPreferencesString(PrefKeys.u_division).equalsIgnoreCase("MTD");
        openOnClick(R.id.enquiries_cardview, EnquiryDashboard.class);
        openOnClick(R.id.parts_cardview, PartsMangmntDash.class);
        openOnClick(R.id.assets_cardview, mtd ? AssetsListActivity.class : AssetsList_TMD.class);
        openOnClick(R.id.electrical_repair_cardview, ElectricalRepairService_TMD.class);
        openOnClick(R.id.mechanical_repair_cardview, MechanicalRepairService_TMD.class);
        openOnClick(R.id.electrical_requests_cardview, RepairServiceViewActivity_TMD.class);
        openOnClick(R.id.mechanical_requests_cardview, MechanicalRepairServiceViewActivity_TMD.class);
        openOnClick(R.id.sr_search_cardview, SR_SearchViewActivity_TMD.class);
        // This card is wired by hand rather than through openOnClick, because a tap shows a dialog
        // before any screen starts.
        findViewById(R.id.qr_cardview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanQr();
            }
        });
    }

    /**
     * The class is captured as final by the listener, so each tap starts a fresh instance of that
     * screen with no extras.
     */
    private void openOnClick(int cardId, final Class<?> screen) {
        findViewById(cardId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Main2Activity.this, screen));
            }
        });
    }

    /** Stand-in for the camera, a device: the SR id that a scan would read is typed in. */
    private void scanQr() {
        final EditText scanned = new EditText(this);
        new AlertDialog.Builder(this, R.style.AlertDialogCustom)
                .setTitle("Scan QR code")
                .setMessage("SR id read from the QR code")
                .setView(scanned)
                .setPositiveButton("Open", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The intent below carries no extras, so the id reaches the next screen
                        // only through these two preference entries. Both are written before it
                        // starts. Empty input is not rejected: an empty string is saved and the
                        // screen still opens.
                        AppControl.getInstance().savePreferences(PrefKeys.idIncidentClicked, scanned.getText().toString().trim());
                        AppControl.getInstance().savePreferences("refNumIncident", scanned.getText().toString().trim());
                        startActivity(new Intent(Main2Activity.this, QRCodeResultDetailsActivity.class));
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }
}
