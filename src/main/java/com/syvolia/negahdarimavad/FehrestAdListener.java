/*
 * Handles the Volley string response to the list screen's ad request. It parses the body as JSON
 * and, when ads_state is 1, shows the banner view, loads image_url into it with Glide and makes a
 * tap on it open ads_url.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bumptech.glide.Glide;

import org.json.JSONException;
import org.json.JSONObject;

    class FehrestAdListener implements com.android.volley.Response.Listener<String> {
        final FehrestListActivity activity;

        FehrestAdListener(FehrestListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(String response) {
            // The response can arrive after the activity has been torn down, so the destroyed flag
            // gates all view and Glide work.
            if (!activity.destroyed) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int adsState = jsonObject.getInt("ads_state");
                    // Any other value, such as 0, leaves the banner untouched; a missing or
                    // non-numeric ads_state makes getInt throw into the catch below.
                    if (adsState == 1) {
                        activity.bannerView.setVisibility(View.VISIBLE);
                        String image_url = jsonObject.getString("image_url");
                        // Declared final so the anonymous click listener can capture it.
                        final String ads_url = jsonObject.getString("ads_url");
                        Glide.with(activity.context)
                                .load(image_url)
                                .into(activity.bannerView);
                        activity.bannerView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ads_url));
                                activity.startActivity(intent);
                            }
                        });
                    }
                } catch (JSONException e) {
                    // Malformed JSON or missing keys are only logged.
                    MessageHelper.logDebug("error in json: " + e);
                }
            }
        }
    }
