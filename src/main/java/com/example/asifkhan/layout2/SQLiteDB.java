/*
 * Defines the local cart store: one database file, aks.db, with a single table, aks, whose
 * auto-numbered rows hold image, price, discount and name as required text. The helper creates the
 * table on first open and drops and recreates it when the version rises.
 */
package com.example.asifkhan.layout2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SQLiteDB extends SQLiteOpenHelper {
    //this class is helper for sqLiteClass, this class handles the task of creating,database, tables and upgrades it
    public static final String TABLE_AKS = "aks";
    /**
     * AUTOINCREMENT keeps SQLite from reusing an id after a row is deleted.
     */
    public static final String CART_ID = "_id";
    public static final String COLUMN_IMAGE = "image";
    public static final String COLUMN_PRICE = "price";
    public static final String COLUMN_DISCOUNT = "discount";
    public static final String COLUMN_NAME = "name";

    private static final String DATABASE_NAME = "aks.db";
    private static final int DATABASE_VERSION = 1;

    // Database creation sql statement
    private static final String DATABASE_CREATE = "create table " + TABLE_AKS + "(" + CART_ID
            + " integer primary key autoincrement, "
            + COLUMN_IMAGE + " text not null, "
            + COLUMN_PRICE + " text not null, "
            + COLUMN_DISCOUNT + " text not null, "
            + COLUMN_NAME + " text not null"
            + ");";

    public SQLiteDB(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first discards every stored cart row, so raising DATABASE_VERSION empties each
        // installed cart.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_AKS);
        onCreate(db);
    }
}
