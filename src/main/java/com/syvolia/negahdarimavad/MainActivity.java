/*
 * Home screen: it wires five buttons to their listeners, runs a repeating banner refresh,
 * implements the share dialog's callbacks and asks for a rating on back press. startRefresh runs
 * the RepeatingTask once right away, and stopRefresh removes that task from the handler. onDestroy
 * sets destroyed, cancels the task and stops the request queue. The rating flow keeps a back-press
 * count under ratenum, and a ratemode value that, when nonzero, lets back exit without counting.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import co.ronash.pushe.Pushe;

import java.util.Random;

public class MainActivity extends AppCompatActivity implements DialogActionListener{

    /**
     * Preferences file that holds the back-press count under ratenum and the ratemode flag.
     */
    public SharedPreferences ratePrefs;
    /**
     * Back presses counted toward the rating prompt; loaded from ratenum in onCreate.
     */
    public int rateCount=0;
    /**
     * Read from ratemode; any nonzero value makes back exit directly, with no counting or prompt.
     */
    public int rateMode=0;
    SharedPreferences textSizePrefs;
    ImageView banner;
    Context context;
    Handler handler;

    boolean destroyed=false;
    /**
     * Delay between banner reloads in milliseconds, i.e. 50 s.
     */
    int refreshInterval=50000;
    /**
     * Created by the first loadBanner and reused by later calls; onDestroy stops it.
     */
    RequestQueue queue;
    /**
     * Queues a POST to the ad endpoint. Its rnd query is five random ints joined as text, so each
     * URL differs, and MainBannerRequest adds another random body field. Replies go to
     * MainAdListener and failures to MainErrorListener.
     */
    final void loadBanner(){

        Random rnd=new Random();
        String url="http://ads.example/ads/ads.php?" +
                "rnd="+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999);
        MessageHelper.logDebug("banner url is :"+url);
        StringRequest adRequest=new MainBannerRequest(this,
                Request.Method.POST,url,new MainAdListener(this),new MainErrorListener(this));
        // 25 s initial timeout and up to 4 retries. With backoff multiplier 1, Volley adds the
        // current timeout on each retry, so the attempts wait 25, 50, 100, 200 and 400 s.
        adRequest.setRetryPolicy(new DefaultRetryPolicy(25000,4,1));

        if(queue==null) queue=Volley.newRequestQueue(this,new HurlStack());
        queue.add(adRequest);
    }

    /**
     * One instance, built with this activity; stopRefresh must remove this same object for
     * removeCallbacks to match it.
     */
    Runnable refreshRunnable=new RepeatingTask(this);
    void startRefresh(){
        // Runs the task directly once, so the first banner load happens immediately rather than
        // after a delay.
        refreshRunnable.run();
    }
    void stopRefresh(){
        // Removes only pending posts of this runnable from the handler.
        handler.removeCallbacks(refreshRunnable);
    }
    /**
     * Shows MyDialog through the framework FragmentManager. MyDialog casts its host to
     * DialogActionListener in onAttach, and this class implements that interface.
     */
    public void showShareDialog(){
        android.app.FragmentManager manager=getFragmentManager();
        MyDialog dialog=new MyDialog();
        dialog.show(manager,"mydialog");
    }
    @Override
    public void shareApp() {
        // Plain-text share of a subject and a store link; the chooser lets the user pick the
        // target app.
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");

        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "اپلیکیشن نگهداری مواد غذایی");
        String shareText="سلام دوست من , پیشنهاد میکنم اپلیکیشن نگهداری مواد غذایی رو از لینک زیر دانلود کنی و از مطالب مفید آن استفاده نمایید:\n " +
                "http://cafebazaar.ir/app/?id=com.example.negahdarimavad ";
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری بوسیله:"));

    }
    @Override
    public void shareApk() {
        // Finds the installed APK path: first from PackageInfo's sourceDir, then from
        // ApplicationInfo's publicSourceDir when the first result is shorter than 2 chars. A
        // lookup failure leaves the path empty.
        String filePath="";
        try {
            filePath = getPackageManager().getPackageInfo(getPackageName(), 0).applicationInfo.sourceDir;
        } catch (PackageManager.NameNotFoundException e) {

        }
        if(filePath.length()<2){
            filePath="";
            try {
                filePath = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).publicSourceDir;
            } catch (PackageManager.NameNotFoundException e1) {

            }
        }
        // Only a path longer than 3 chars is shared; with a shorter path the method does nothing.
        if(filePath.length()>3){
            try{
                MessageHelper.logDebug("file path is:"+filePath);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/zip");
                shareIntent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + filePath));
                startActivity(Intent.createChooser(shareIntent,null));
            }
            catch(Exception e){
                // If starting the zip-typed share throws, the same file is offered again with the
                // APK MIME type.
                Intent intent= new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.android.package-archive");
                intent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + filePath));
                startActivity(Intent.createChooser(intent, null));
            }
        }


    }

    @Override
    public void onBackPressed() {
        // While ratemode is 0, a back press with rateCount at 6 shows the rating dialog instead of
        // exiting. Any other count is incremented, saved, and then the activity finishes. Example:
        // a stored count of 5 becomes 6 and the app exits; on the next launch 6 is loaded and the
        // next back press prompts.
        if(rateMode==0){
            SharedPreferences.Editor editor;
            editor=ratePrefs.edit();
            if (rateMode == 0 && rateCount == 6) {

                // The reset to 0 is staged in the editor that goes to the three button listeners;
                // this branch doesn't apply the editor itself.
                editor.putInt("ratenum", 0);
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage("ممنون میشم اگر از برنامه راضی هستید بهمون امتیاز بدید");

                dialog.setPositiveButton("باشه",new RateAppClickListener(this,editor));

                dialog.setNeutralButton("نه", new RateLaterClickListener(this,editor));

                dialog.setNegativeButton("هرگز", new RateDismissClickListener(this,editor));
                dialog.create();
                dialog.show();
            }
            else{
                rateCount++;
                MessageHelper.logDebug("ratenumber is:"+rateCount);
                try{
                    editor.putInt("ratenum",rateCount);
                    editor.apply();
                    // commit blocks until the value is written, so the new count is on disk before
                    // finish.
                    editor.commit();
                    finish();
                }
                catch(Exception e){
                    MessageHelper.logDebug("khata is "+e);
                }
            }
        }
        else{
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Pushe.initialize(this, true);

        // Custom font loaded from assets and applied to all five buttons.
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"nassim.ttf");

        textSizePrefs=getSharedPreferences("texsize",MODE_PRIVATE);
        context=this;
        banner=(ImageView)findViewById(R.id.banner);
        ratePrefs=getSharedPreferences("ratenum",MODE_PRIVATE);
        // Rating state is restored from the ratenum preferences file, with both values defaulting
        // to 0.
        rateCount=ratePrefs.getInt("ratenum",0);
        rateMode=ratePrefs.getInt("ratemode",0);
        Button fehrestbtn=(Button)findViewById(R.id.fehrest_btn);
        fehrestbtn.setTypeface(typeFace);
        fehrestbtn.setOnClickListener(new FehrestOpenListener(this));
        Button favbtn=(Button)findViewById(R.id.fav_btn);
        favbtn.setTypeface(typeFace);
        favbtn.setOnClickListener(new FavOpenListener(this));
        Button aboutbtn=(Button)findViewById(R.id.about_btn);
        aboutbtn.setTypeface(typeFace);
        aboutbtn.setOnClickListener(new AboutOpenListener(this));
        Button sharebtn=(Button)findViewById(R.id.share_btn);
        sharebtn.setTypeface(typeFace);
        sharebtn.setOnClickListener(new MainActionClickListener(this));
        Button bazaarbtn=(Button)findViewById(R.id.bazaar_btn);
        bazaarbtn.setTypeface(typeFace);
        bazaarbtn.setOnClickListener(new BazaarOpenListener(this));
        // Created on the main thread before startRefresh; stopRefresh removes the banner task from
        // it.
        handler=new Handler();
        startRefresh();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        // The flag is raised first, then the scheduled banner task is cancelled, then the queue is
        // stopped so it dispatches no further requests.
        destroyed=true;
        stopRefresh();
        queue.stop();
        super.onDestroy();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();



        return super.onOptionsItemSelected(item);
    }

}
