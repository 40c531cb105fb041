/*
 * Adapter that turns a list of PostItem objects into rows showing a title in a font loaded from
 * assets and an image fetched through Picasso. Each row is inflated from row_list once, and a
 * ViewHolder stored in the row's tag keeps its title and image views for reuse.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public class ItemAdapter extends ArrayAdapter {

    private Typeface typeface;
    private Context context;
    private LayoutInflater inflater;
    private View currentView;
    private List items;
    private ViewHolder holder;

    public ItemAdapter(Context context, int resourceId, List objects) {
        super(context, resourceId, objects);
        this.context = context;
        items = objects;
        // The typeface is read from assets once here and applied to every row.
        this.typeface = Typeface.createFromAsset(context.getAssets(),"nassim.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        currentView = convertView;

        // A null convertView means no recycled row is available, so a new one is inflated and
        // given a holder. Otherwise the holder saved in its tag is reused without another
        // findViewById.
        if ( currentView == null ) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            currentView = inflater.inflate(R.layout.row_list, null);
            holder = new ViewHolder(this, currentView);
            currentView.setTag(holder);
        }
        else {
            holder = (ViewHolder) currentView.getTag();
        }

        // Every element is cast to PostItem, so a list holding any other type throws here.
        PostItem item = (PostItem) items.get(position);
        holder.title.setText(item.getTitle());
        holder.title.setTypeface(typeface);
        // Each image is resized to 200 by 200 pixels before it is shown.
        com.squareup.picasso.Picasso.with(context)
                .load(item.getImageResId())
                .resize(200, 200)
                .into(holder.image);
        return currentView;
    }

}
