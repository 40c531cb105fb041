/*
 * Caches a row's title and image views so the adapter can rebind a recycled row without looking
 * its views up again.
 */
package com.syvolia.negahdarimavad;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final ItemAdapter adapter;
    TextView title;
    ImageView image;

    public ViewHolder(ItemAdapter adapter, View view){
        this.adapter = adapter;
        this.title = (TextView) view.findViewById(R.id.lbl_title);
        this.image = (ImageView) view.findViewById(R.id.img_post);
    }
}
