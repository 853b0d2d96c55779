/*
 * Lists picked file paths as RecyclerView rows, each with a control that removes its entry. The
 * list passed to the constructor is held and changed in place, so the caller sees removals, and
 * each removal notifies the adapter so only the affected rows change.
 */
package com.raldalor.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldalor.R;
import com.raldalor.utils.FilePathModel;

import java.util.ArrayList;

public class MultipleFilesAdapter extends RecyclerView.Adapter<MultipleFilesAdapter.MyFilesHolder> {

    private ArrayList<FilePathModel> mFilePathArray;

    public MultipleFilesAdapter(ArrayList<FilePathModel> mFilePathArray) {
        this.mFilePathArray = mFilePathArray;
    }

    @Override
    public MyFilesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ftp_files_list_name_item, parent, false);

        return new MyFilesHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyFilesHolder holder, int position) {

        // The remove control reads the holder's current position when tapped, so pending list
        // changes are taken into account.

        for (int i = 0; i < mFilePathArray.size(); i++) {
        holder.tvFileNames.setText(mFilePathArray.get(position).getFilePath());
        }

        holder.tvRemoveItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = holder.getAdapterPosition();
                if (currentPosition != RecyclerView.NO_POSITION) {
                    removeItem(currentPosition);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // Prints the size to standard output each time RecyclerView asks for the count.
        System.out.println("ArraySize: " + mFilePathArray.size());
        return mFilePathArray.size();
    }

    static class MyFilesHolder extends RecyclerView.ViewHolder {

        TextView tvFileNames, tvRemoveItem;

        private MyFilesHolder(View itemView) {
            super(itemView);
            tvFileNames = itemView.findViewById(R.id.tv_picked_file_name);
            tvRemoveItem = itemView.findViewById(R.id.tv_remove_item);
        }
    }

    /**
     * Removes the entry, animates its row out, then rebinds the rows from position onward so they
     * show their new positions; e.g. removing index 1 of 4 leaves 3 items and calls
     * notifyItemRangeChanged(1, 3).
     */
    private void removeItem(int position) {
        mFilePathArray.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mFilePathArray.size());
    }
}
