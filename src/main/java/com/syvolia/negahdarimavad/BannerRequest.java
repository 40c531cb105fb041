/*
 * Volley string request for the detail screen's ad POST; it adds a random rnd form field to the
 * request body.
 */
package com.syvolia.negahdarimavad;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

class BannerRequest extends StringRequest {
    final Tozihat tozihat;

    BannerRequest(Tozihat tozihat,int method,String url,Response.Listener<String> listener,Response.ErrorListener errorListener){
        super(method,url,listener,errorListener);
        this.tozihat=tozihat;
    }
    @Override
    protected Map<String,String> getParams() {
        Map<String,String> map=new HashMap<>();
        Random rnd=new Random();
        // Two nextInt(999999999) values, each 0 to 999999998, are joined as decimal text, e.g. 12
        // and 345 give "12345", so the body differs between calls.
        map.put("rnd",""+rnd.nextInt(999999999)+rnd.nextInt(999999999));
        return map;
    }
}
