/*
 * Share dialog with two tappable rows that call the host's shareApp or shareApk. Taps are routed
 * to the host activity, which must implement DialogActionListener because onAttach casts it. A
 * host that doesn't implement it throws ClassCastException when the dialog attaches.
 */
package com.syvolia.negahdarimavad;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class MyDialog extends DialogFragment  implements View.OnClickListener{

    RelativeLayout shareApkLayout;
    RelativeLayout shareAppLayout;
    DialogActionListener listener;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the callback target for both rows; it is set before onCreateView wires the
        // clicks.
        listener=(DialogActionListener)activity;
    }

    @Override
    public void onClick(View v) {
        // Both rows share this listener and are told apart by view id.
        if(v.getId()==R.id.share_app_layout) {

            listener.shareApp();

        }
        if(v.getId()==R.id.send_apk_layout){
            listener.shareApk();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.dialog, null);
        getDialog().setTitle("به اشتراک گذاری برنامه");
        shareApkLayout=(RelativeLayout)v.findViewById(R.id.send_apk_layout);
        shareAppLayout=(RelativeLayout)v.findViewById(R.id.share_app_layout);
        shareApkLayout.setOnClickListener(this);
        shareAppLayout.setOnClickListener(this);
        return v;
    }

}
