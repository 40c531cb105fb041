/*
 * Detail screen for one post: it reads the shomare extra and loads that post from ItemProvider. It
 * shows the post's image, title and body in the asset font at sizes kept in the textsize
 * preferences, and wires the favorite and share buttons. The same decremented index serves as the
 * list position and as the favorites key. From onCreate until onDestroy, AdsRefreshRunnable
 * reloads the banner on handler; the replies go to AdsResponseListener, which checks destroyed.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Random;

public class Tozihat extends AppCompatActivity{
    private TextView titleView;
    private TextView bodyView;
    private SharedPreferences textSizePrefs;
    /**
     * Title and body font sizes in sp; the defaults 25 and 20 are replaced by saved values in
     * onCreate.
     */
    private int titleSize=25;
    private int bodySize=20;
    /**
     * FavoriteClickListener swaps this icon to show the post's favorite state.
     */
    ImageView favoriteButton;
    FavoritesManager favorites;

    ImageView topBanner;
    ImageView bottomBanner;
    Context context;
    /**
     * Zero-based post position, equal to the shomare extra minus 1; also the id passed to
     * FavoritesManager.
     */
    int postIndex;
    /**
     * Set in onDestroy; AdsResponseListener ignores ad replies once it is true.
     */
    boolean destroyed=false;
    /**
     * Milliseconds between banner reloads (50 s); AdsRefreshRunnable uses it to repost itself.
     */
    int refreshInterval=50000;
    PostItem post;
    Handler handler;
    /**
     * Built by the first loadBanner and reused by later ones; onDestroy stops it.
     */
    RequestQueue queue;
    /**
     * Queues a POST to the ad endpoint. Its rnd query is five random ints joined as text, so each
     * URL differs, and BannerRequest adds another random body field. Replies go to
     * AdsResponseListener and failures to AdsErrorListener.
     */
    final void loadBanner(){

        Random rnd=new Random();
        String url="http://ads.example/ads/ads.php?" +
                "rnd="+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999)+rnd.nextInt(999999999);
        MessageHelper.logDebug("banner url is :"+url);
        StringRequest adRequest=new BannerRequest(this,
                Request.Method.POST,url,new AdsResponseListener(this),new AdsErrorListener(this));
        // 25 s initial timeout and up to 4 retries. With multiplier 1, each retry adds the current
        // timeout, giving 25, 50, 100, 200 and 400 s.
        adRequest.setRetryPolicy(new DefaultRetryPolicy(25000,4,1));

        if(queue==null) queue=Volley.newRequestQueue(this,new HurlStack());
        queue.add(adRequest);
    }

    /**
     * A single instance is posted and later removed; removeCallbacks matches by this exact object.
     */
    Runnable refreshRunnable=new AdsRefreshRunnable(this);
    void startRefresh(){
        // The first load runs immediately on the calling thread; AdsRefreshRunnable then reposts
        // itself every refreshInterval ms.
        refreshRunnable.run();
    }
    void stopRefresh(){
        handler.removeCallbacks(refreshRunnable);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tozihat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Typeface typeFace = Typeface.createFromAsset(getAssets(),"nassim.ttf");

        context=this;
        topBanner=(ImageView)findViewById(R.id.banner);
        bottomBanner=(ImageView)findViewById(R.id.banner2);
        // RESULT_OK is set up front, so a caller that started this screen for a result, as the
        // favorites list does, gets OK however the screen closes.
        setResult(RESULT_OK);
        textSizePrefs=getSharedPreferences("textsize",MODE_PRIVATE);
        titleSize=textSizePrefs.getInt("textsize1",25);
        bodySize=textSizePrefs.getInt("textsize2",20);
        // Example: shomare 1 gives postIndex 0, the first item. A missing extra yields -1, then
        // -2, which is not a valid list position.
        postIndex=getIntent().getIntExtra("shomare",-1);
        postIndex--;
        post=new ItemProvider().getItems().get(postIndex);
        int resId=post.getImageResId();
        String title=post.getTitle();
        String text=post.getText();
        titleView=(TextView) findViewById(R.id.tozih_title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
        titleView.setTypeface(typeFace);
        titleView.setText(title);
        bodyView=(TextView)findViewById(R.id.tozih_body);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP,bodySize);
        bodyView.setTypeface(typeFace);
        bodyView.setText(text);
        ImageView image=(ImageView)findViewById(R.id.image);
        image.setImageResource(resId);
        favorites=new FavoritesManager(this);
        favoriteButton=(ImageView)findViewById(R.id.fav_icon);
        MessageHelper.logDebug("favoraty check :"+favorites.isFavorite(postIndex));
        // The same postIndex key that FavoriteClickListener writes is checked here, so the icon
        // reflects earlier toggles for this post.
        if(favorites.isFavorite(postIndex)){
            favoriteButton.setImageResource(R.drawable.favorites_icon);
        }
        else{
            favoriteButton.setImageResource(R.drawable.favorites_buton);
        }


        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        ImageView shareButton=(ImageView)findViewById(R.id.share_icon);
        shareButton.setOnClickListener(new ShareClickListener(this));
        // The handler must exist before startRefresh, because the first AdsRefreshRunnable run
        // posts its next run to it in finally.
        handler=new Handler();
        startRefresh();

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tozihat, menu);

        return true;
    }
    @Override
    protected void onDestroy() {
        // destroyed is raised first so late ad replies are dropped; then the pending refresh is
        // removed and the queue is stopped.
        destroyed=true;
        stopRefresh();
        queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The up arrow finishes the screen; there is no early return, so super still receives the
        // item after these checks.
        if(id==android.R.id.home){
            finish();
        }
        // Both sizes grow by 2 sp with no upper limit and are saved, e.g. 25/20 becomes 27/22.
        if(id==R.id.action_increase){
            titleSize+=2;
            bodySize+=2;
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,titleSize);
            bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP,bodySize);
            SharedPreferences.Editor editor;
            editor=textSizePrefs.edit();
            editor.putInt("textsize1",titleSize);
            editor.putInt("textsize2",bodySize);
            editor.apply();

        }
        if(id==R.id.action_cancel){
            // Both sizes shrink by 2 sp only while the body is above 10. Starting from the
            // defaults, the body stops at 10, with the title at 15, keeping their 5 sp gap.
            if(bodySize>10){
                titleSize-=2;
                bodySize-=2;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSize);
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, bodySize);
                SharedPreferences.Editor editor;
                editor = textSizePrefs.edit();
                editor.putInt("textsize1", titleSize);
                editor.putInt("textsize2", bodySize);
                editor.apply();
            }
        }


        return super.onOptionsItemSelected(item);
    }

}
