/*
 * Lists saved favorites. onCreate builds a FavoritesManager, and refreshList pulls its current
 * list into a fresh ItemAdapter on the ListView. onActivityResult repeats that reload when a
 * request with code 1 returns, so the list picks up changes made elsewhere. Item taps go to
 * FavItemClickListener, and the up arrow finishes the screen.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class FavActivity extends AppCompatActivity{
    private FavoritesManager favStore ;
    private ListView listView;
    private ItemAdapter adapter;

    /**
     * Raw list, empty until refreshList replaces it, so size() reads 0 before the first load.
     */
    List dastavards = new ArrayList();
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 reloads; resultCode and data are ignored, so a cancelled result also
        // refreshes.
        if (requestCode == 1) {
            refreshList();
            MessageHelper.logDebug("update anjam bu sizi jadid listaka :" + dastavards.size());
        }}

    private void refreshList() {
        dastavards=  favStore.getFavorites();
        // A new adapter is built on each reload instead of updating the old one's data.
        adapter = new ItemAdapter(this, R.layout.post_item, dastavards);
        listView.setAdapter(adapter);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fav);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        favStore = new FavoritesManager(this);
        listView=(ListView)findViewById(R.id.fav_listview);
        refreshList();

        MessageHelper.logDebug("sizi list:" + dastavards.size());

        listView.setOnItemClickListener(new FavItemClickListener(this));}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_fav, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();
        switch(id){
            case android.R.id.home:
                finish();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

}
