/*
 * Shows the full item list from ItemProvider with a title search and a banner ad. onCreate fills
 * the ListView, wires FehrestItemClickListener and SearchClickListener, creates the Handler, then
 * runs refreshTask once. cancelRefresh removes its pending posts from that Handler. loadBanner
 * posts to the ad server through a lazily made Volley queue, with FehrestAdListener and
 * FehrestErrorListener taking the replies. filterItems swaps in an adapter over matching rows and
 * sets filterMode, and onDestroy sets destroyed, cancels the refresh and stops the queue.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FehrestListActivity extends AppCompatActivity {
    ListView listView;
    EditText searchField;
    private Button searchButton;
    ItemAdapter adapter;

    ItemProvider itemProvider;
    private List allItems = new ArrayList();
    List results;
    int filterMode = 0;
    ImageView bannerView;

    Context context;
    Handler handler;
    boolean destroyed = false;
    /**
     * Interval in milliseconds: 50 * 1000 = 50000, that is 50 seconds.
     */
    int refreshIntervalMs = 50 * 1000;

    /**
     * Matches by case-sensitive substring of each title, so "ab" matches "xaby" but not "AB". An
     * empty info matches every item, and the list order is kept.
     */
    void filterItems(String info) {
        int i;
        results = new ArrayList();
        for (i = 0; i < allItems.size(); i++) {
            PostItem item = (PostItem) allItems.get(i);
            if (item.getTitle().contains(info))
                results.add(item);
        }
        // The filtered rows get their own adapter; adapter keeps the full list for an empty search.
        listView.setAdapter(new ItemAdapter(this, R.layout.post_item, results));
        // Set to 1 after any filter, even one with no matches; it starts at 0.
        filterMode = 1;
    }

    Runnable refreshTask = new FehrestRefreshRunnable(this);
    RequestQueue queue;

    final void loadBanner() {
        // random numbers appended to the ad url
        Random rnd = new Random();
        // The rnd parameter is five nextInt(999999999) values, each 0 to 999999998, written back
        // to back as decimal text, so it runs from 5 to 45 digits.
        String adLink = "http://ads.example/ads/ads.php?"
                + "rnd=" + rnd.nextInt(999999999) + rnd.nextInt(999999999) + rnd.nextInt(999999999) +
                rnd.nextInt(999999999) + rnd.nextInt(999999999);

        MessageHelper.logDebug("banner url is :" + adLink);
        StringRequest adRequest = new FehrestRequest(this,
                Request.Method.POST,
                adLink,
                new FehrestAdListener(this),
                new FehrestErrorListener(this));

        // Volley's DefaultRetryPolicy: 25000 ms initial timeout, up to 4 retries, backoff
        // multiplier 1.
        adRequest.setRetryPolicy(new DefaultRetryPolicy(
                25000,
                4,
                1
        ));
        // One RequestQueue per screen, made on the first load and stopped in onDestroy
        if (queue == null) queue = Volley.newRequestQueue(this, new HurlStack());

        // Add the request to the RequestQueue.
        queue.add(adRequest);
    }

    void runRefreshTask() {
        // Runs the task directly on the calling thread rather than posting it to handler.
        refreshTask.run();
    }

    void cancelRefresh() {
        handler.removeCallbacks(refreshTask);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fehrest_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        final InputMethodManager imm =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        context = this;
        bannerView = (ImageView) findViewById(R.id.banner);
        itemProvider = new ItemProvider();
        allItems = itemProvider.getItems();
        listView = (ListView) findViewById(R.id.listview);

        adapter = new ItemAdapter(this, R.layout.post_item, allItems);
        listView.setAdapter(adapter);
        MessageHelper.logDebug("size listeteb:" + allItems.size());
        listView.setOnItemClickListener(new FehrestItemClickListener(this));

        searchButton = (Button) findViewById(R.id.fehrest_searchbutton);
        searchButton.setOnClickListener(new SearchClickListener(this, imm));
        searchField = (EditText) findViewById(R.id.fehrest_searchfield);
        handler = new Handler();

        runRefreshTask();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fehrest_list, menu);

        return true;
    }

    @Override
    protected void onDestroy() {
        // cancelRefresh drops refreshTask posts still waiting on handler, and queue.stop() halts
        // the Volley queue made in loadBanner.
        destroyed = true;
        cancelRefresh();
        queue.stop();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
        }
        if (id == R.id.search) {
            // Each widget flips on its own. GONE becomes VISIBLE, and any other state, INVISIBLE
            // included, becomes GONE, so the pair stays in step only if it starts in step.
            if (searchButton.getVisibility() == View.GONE) {
                searchButton.setVisibility(View.VISIBLE);

            } else {
                searchButton.setVisibility(View.GONE);

            }
            if (searchField.getVisibility() == View.GONE) {
                searchField.setVisibility(View.VISIBLE);

            } else {
                searchField.setVisibility(View.GONE);

            }
        }

        // Both the home and search cases fall through to here, so the superclass result is
        // returned either way.
        return super.onOptionsItemSelected(item);
    }
}
