/*
 * Reads an SR number and opens ViewSearchSRActivity_TMD with it as the "SearchSR" extra. A blank
 * entry only shows a toast.
 */
package com.raldalor.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.raldalor.R;
import com.raldalor.TMD.ViewSearchSRActivity_TMD;
import com.raldalor.utils.AppControl;

/**
 * Takes an SR number and opens the screen that fetches and shows that SR's status.
 */
public class Search_SR_fragment_TMD extends Fragment {

    EditText search_sr_no;

    public Search_SR_fragment_TMD() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_sr_tmd, container, false);
        search_sr_no = view.findViewById(R.id.search_sr_no);
        Button search_sr = view.findViewById(R.id.search_sr);
        search_sr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so that input made only of spaces counts as empty; for example, "  "
                // becomes "" and shows the toast.
                String SearchSR = search_sr_no.getText().toString().trim();
                if (SearchSR.isEmpty()) {
                    AppControl.getInstance().showAllToast("Enter the SR number");
                } else {
                    Intent intent = new Intent(getActivity(), ViewSearchSRActivity_TMD.class);
                    // The number is passed exactly as typed, apart from the trimmed ends.
                    intent.putExtra("SearchSR", SearchSR);
                    startActivity(intent);
                }
            }
        });
        return view;
    }
}
