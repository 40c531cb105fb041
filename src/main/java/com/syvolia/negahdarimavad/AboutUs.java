/*
 * Shows a fixed about screen. The layout's text view gets a font loaded from the app's assets and
 * a hard-coded Persian credit and contact message, and the action bar's up arrow closes the
 * screen.
 */
package com.syvolia.negahdarimavad;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

public class AboutUs extends AppCompatActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);
        // Enabling the up arrow makes the action bar report taps on it as android.R.id.home, which
        // onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface tf = Typeface.createFromAsset(getAssets(), "nassim.ttf");
        TextView txt = (TextView) findViewById(R.id.about_txt);
        txt.setTypeface(tf);
        txt.setText("نوشته شده توسط مریم کریمی\n\n"+
                "منبع:\n" +
                "beytoote.com\n\n" +
                "جهت ارائه پیشنهادات و انتقادات خود می توانید با ایمیل زیر با ما در ارتباط باشید:\n" +
                "contact@mail.example");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_about, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch(id){
            case android.R.id.home:
                // After finish() the switch breaks and the item still goes to the superclass,
                // whose result is returned.
                finish();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

}
