/*
 * Turns each FileModel into one grid cell of the layout passed in, showing only its file name.
 * getView is the only override, and it draws every cell.
 */
package com.galvanex.PDF.Reader.Converter.All.File2k18.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galvanex.PDF.Reader.Converter.All.File2k18.Models.FileModel;
import com.galvanex.PDF.Reader.Converter.All.File2k18.R;

import java.util.ArrayList;

/**
 * Shows each file's name in the given layout. ArrayAdapter keeps the very list it is given, so the
 * fragments can clear and refill it and then call notifyDataSetChanged.
 */
public class FileModelAdapter extends ArrayAdapter<FileModel> {

    private int layout;

    public FileModelAdapter(Context context, int layout, ArrayList<FileModel> fileModels) {
        super(context, layout, fileModels);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no old view can be reused. Passing false leaves attaching to the
            // parent AdapterView, which rejects addView.
            convertView = LayoutInflater.from(getContext()).inflate(layout, parent, false);
        }
        // The layout must contain textViewFileName, or setText on the null result throws.
        TextView textViewFileName = convertView.findViewById(R.id.textViewFileName);
        textViewFileName.setText(getItem(position).getFileName());
        return convertView;
    }
}
