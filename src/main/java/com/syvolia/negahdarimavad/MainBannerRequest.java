/*
 * Volley string request for the home screen's ad POST; it adds a random rnd form field to the
 * request body.
 */
package com.syvolia.negahdarimavad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class MainBannerRequest extends StringRequest {
    final MainActivity activity;

    MainBannerRequest(MainActivity activity,int method,String url,Response.Listener<String> listener,Response.ErrorListener errorListener){
        super(method,url,listener,errorListener);
        this.activity=activity;
    }


    @Override
    protected Map<String,String> getParams() {
        Map<String,String> map=new HashMap<>();
        Random rnd=new Random();
        // Two random ints, each 0 to 999999998, are joined as text, e.g. 7 and 42 give "742", so
        // successive bodies differ.
        map.put("rnd",""+rnd.nextInt(999999999)+rnd.nextInt(999999999));
        return map;
    }
}
