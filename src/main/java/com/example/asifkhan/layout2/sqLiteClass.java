/*
 * Stores cart entries in the table aks through a SQLiteDatabase taken from a SQLiteDB helper; each
 * row has an _id plus image, price, discount and name text. Callers must call open before any
 * insert, update, delete or query, because database stays null until then, and call close when
 * done. cursorToCartItem turns rows into information objects for both the full-list read and the
 * single-row read.
 */
package com.example.asifkhan.layout2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class sqLiteClass {
    private SQLiteDatabase database;
    private SQLiteDB dbHelper;
    /**
     * This order fixes the indexes cursorToCartItem reads: 0 _id, 1 image, 2 price, 3 discount, 4
     * name.
     */
    private String[] allColumns = { "_id", "image", "price", "discount", "name" };

    public sqLiteClass(Context context) {
        dbHelper = new SQLiteDB(context);
    }

    /**
     * Throws SQLException if the helper cannot give a writable database; calling it again only
     * reassigns the field.
     */
    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }
    public void close() {
        dbHelper.close();
    }
    /**
     * insert returns the new row id, or -1 on error, but this method does not pass it back to the
     * caller.
     */
    public void createCart(String image, String price, String discount, String name) {
        ContentValues values = new ContentValues();
        values.put("image", image);
        values.put("price", price);
        values.put("discount", discount);
        values.put("name", name);
        database.insert("aks", null, values);

    }

    /**
     * Only the id comes from info; the four column values come from the arguments, and info's own
     * fields are not read. An id with no matching row updates nothing.
     */
    public void updateAlarm(information info, String image, String price, String discount, String name){
        long id = info.getId();
        ContentValues values = new ContentValues();
        values.put("image", image);
        values.put("price", price);
        values.put("discount", discount);
        values.put("name", name);
        database.update("aks", values, "_id = " + id, null);

    }

    /**
     * Deletes the row whose _id equals id; a missing id deletes nothing.
     */
    public void deleteCartItem(long id) {
        database.delete("aks", "_id"
                + " = " + id, null);
    }

    /**
     * Writes every column from info onto the row with info's id. For example, an info with id 3
     * and price "10" sets price to "10" on row 3.
     */
    public void updateState(information info){
        long id = info.getId();
        String mImage = info.getProdImage();
        String mPrice = info.getPrice();
        String mDiscount = info.getDiscount();
        String mName = info.getName();

        ContentValues values = new ContentValues();
        values.put("image", mImage);
        values.put("price", mPrice);
        values.put("discount", mDiscount);
        values.put("name", mName);

        database.update("aks", values, "_id = " + id, null);
    }

    public List<information> getAllCartItems() {
        List<information> info = new ArrayList<information>();

        Cursor cursor = database.query("aks",
                allColumns, null, null, null, null, null);

        // On an empty table moveToFirst fails and isAfterLast is already true, so the loop does
        // not run and an empty list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            information infos = cursorToCartItem(cursor);
            info.add(infos);
            cursor.moveToNext();
        }
        // The cursor is released here; the list holds only values already read from it.
        cursor.close();
        return info;
    }
    private information cursorToCartItem(Cursor cursor) {
        information info = new information();
        info.setId(cursor.getLong(0));
        info.setProdImage(cursor.getString(1));
        info.setPrice(cursor.getString(2));
        info.setDiscount(cursor.getString(3));
        info.setName(cursor.getString(4));

        return info;
    }
    /**
     * p_id is bound as a selection argument after String.valueOf turns it into text.
     */
    public information getSingleRow(int p_id) {
        information row_data = null;
        // Finds the row whose _id equals p_id, or null if there is none.
        Cursor cursor = database.query("aks", this.allColumns, "_id=?", new String[] { String.valueOf(p_id) }, null,
                null, null);
        if (cursor.moveToFirst())
            row_data = cursorToCartItem(cursor);
        cursor.close();
        return row_data;
    }




}
