/*
 * SQLiteOpenHelper for the postdb database at version 1. It holds one table, fav, whose single
 * column postid is the integer primary key, so a post id can appear at most once.
 */
package com.syvolia.negahdarimavad;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

class PostDatabaseHelper extends SQLiteOpenHelper {

    public PostDatabaseHelper(Context context){
        super(context,"postdb",null,1);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The table is created the first time the database is opened; SQL errors are logged
            // rather than rethrown.
            String CREATE_TABLE="CREATE TABLE fav (postid INTEGER PRIMARY KEY "+");";
            db.execSQL(CREATE_TABLE);
            MessageHelper.logDebug("databasekaman ba drusti saz bu");
        }
        catch(SQLException e){
            MessageHelper.logDebug("khata la saz kerdni mysql khata: "+e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Drops fav, discarding all stored favorites, when the version number rises.
            String DROP_TABE_QUERY = "DROP TABLE IF EXISTS fav";
            db.execSQL(DROP_TABE_QUERY);
        }
        catch(SQLException e){
            MessageHelper.logDebug("khata la drop kerdeni table khata : "+e);
        }
    }
}
