/*
 * Supplies list rows from the list of ImageModel entries handed to the constructor, keeping a
 * reference to that list rather than a copy. getCount and getItem read that list directly. getView
 * inflates list_item only when no recycled row is passed in, then sets the row's ImageView from
 * the model's drawable resource id and its TextView from the model's name.
 */
package com.example.a01.socialmediafinal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

// Adapter that shows each ImageModel as a row with its icon and name.
public class CustomAdepter extends BaseAdapter {

    private Context context;
    private ArrayList<ImageModel> imageModelArrayList;

    public CustomAdepter(Context context, ArrayList<ImageModel> imageModelArrayList) {
        this.context = context;
        this.imageModelArrayList = imageModelArrayList;
    }

    @Override
    public int getCount() {
        return imageModelArrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageModelArrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id only names the same entry while the list keeps
        // its order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused as the list scrolls, so every row sets both views again.
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params while leaving it to the ListView to add the row.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item, parent, false);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.imgView);
        TextView textView = (TextView) convertView.findViewById(R.id.textView);

        // A position outside 0 to getCount() - 1 throws here, since the list is indexed directly.
        ImageModel imageModel = imageModelArrayList.get(position);
        imageView.setImageResource(imageModel.getImage_drawable());
        textView.setText(imageModel.getName());
        return convertView;
    }
}
