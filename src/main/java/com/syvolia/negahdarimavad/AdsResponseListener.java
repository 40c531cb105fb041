/*
 * Handles the ad server's JSON reply for the detail screen. When the activity is still alive and
 * ads_state is 1, both banner views are made visible, filled by Glide from image_url and given
 * click listeners that carry ads_url; any other state leaves the views as they were. Malformed
 * JSON or a missing key is logged and otherwise ignored.
 */
package com.syvolia.negahdarimavad;

import android.view.View;

import com.android.volley.Response;
import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

class AdsResponseListener implements Response.Listener<String> {
    final Tozihat tozihat;

    AdsResponseListener(Tozihat tozihat){
        this.tozihat=tozihat;
    }

    @Override
    public void onResponse(String response) {
        // Replies that arrive after onDestroy has set destroyed are dropped, so the views of a
        // finished activity are never touched.
        if(!tozihat.destroyed){
            try {
                JSONObject jsonObject=new JSONObject(response);
                final int adsstate=jsonObject.getInt("ads_state");
                if(adsstate==1){
                    tozihat.topBanner.setVisibility(View.VISIBLE);
                    tozihat.bottomBanner.setVisibility(View.VISIBLE);
                    final String url=jsonObject.getString("image_url");
                    final String adsurl=jsonObject.getString("ads_url");
                    Glide.with(tozihat.context).load(url).into(tozihat.topBanner);
                    Glide.with(tozihat.context).load(url).into(tozihat.bottomBanner);
                    tozihat.topBanner.setOnClickListener(new TopBannerClickListener(this,adsurl));
                    tozihat.bottomBanner.setOnClickListener(new BottomBannerClickListener(this,adsurl));
                }
            } catch (JSONException e) {
                MessageHelper.logDebug("error in json: "+e);
            }
        }
    }
}
