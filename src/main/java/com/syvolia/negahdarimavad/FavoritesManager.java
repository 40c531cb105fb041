/*
 * Stores favorite post ids in the fav table of the helper's SQLite database and maps them back to
 * PostItem objects. Each method gets the database from the helper on every call. Add returns
 * SQLite's raw row id, while remove and isFavorite reduce the SQLite result to a boolean.
 * getFavorites resolves each stored id through an ItemProvider, so the list follows cursor order.
 */
package com.syvolia.negahdarimavad;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class FavoritesManager{
    private Context context;
    private ItemProvider postRepository;
    private PostDatabaseHelper dbHelper;
    public FavoritesManager(Context context){
        this.context=context;
        dbHelper=new PostDatabaseHelper(context);
        postRepository=new ItemProvider();
    }
    public long addFavorite(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("postid",id);
        // insert returns the new row id, or -1 on failure, e.g. when this postid is already
        // present, since it is the primary key.
        long ret=db.insert("fav",null,values);
        return ret;
    }
    public List getFavorites(){
        List arrayList=new ArrayList<PostItem>();
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        Cursor cursor=db.query("fav",new String[]{"postid"},null,null,null,null,null);
        while(cursor.moveToNext()){
            int postId=cursor.getInt(cursor.getColumnIndex("postid"));
            // The stored id is passed unchanged to getItem, and the list holds whatever that
            // returns for it.
            PostItem postItem=postRepository.getItem(postId);
            arrayList.add(postItem);
        }
        cursor.close();
        MessageHelper.logDebug("sizi arrayList :"+arrayList.size());
        return arrayList;
    }
    public boolean removeFavorite(int id){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        boolean result = false;
        String dele = "postid =? ";
        int numberofEntriesDeleted = db.delete( "fav", dele,new String[]{ Integer.toString(id) } );

        // delete reports how many rows it removed; because postid is unique, that is 0 or 1.
        if(numberofEntriesDeleted > 0) {
            db.close();
            result = true;
        } else {
            db.close();
            result = false;
        }
        return result;
    }
    public boolean isFavorite(int postId){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        boolean result=false;
        Cursor c = db.query("fav", new String[]{"postid"}, "postid =? " , new String[]{String.valueOf(postId)}, null, null, null);
        int i = c.getCount();
        c.close();

        if (i > 0){
            db.close();
            result = true;
        }
        else {
            db.close();
            result = false;

        }
        return result;
    }
}
