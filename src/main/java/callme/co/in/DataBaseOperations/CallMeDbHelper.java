/*
 * Creates and versions the SQLite file CallMeDB.db at schema version 2, with six tables: client
 * details, favorite listings, states, categories, notifications and v-cards. SQLiteOpenHelper
 * calls onCreate for a new file and onUpgrade when the stored version is lower. Here onCreate ends
 * by calling onUpgrade(db, 1, 2), so a fresh file is built, dropped and built again, and the login
 * flag is cleared. An upgrade from version 1 discards every stored row and sets IsLogin to false
 * in LoginPreferences. migrateData is a separate call that rebuilds only the client table and
 * carries over its first row.
 */
package callme.co.in.DataBaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CallMeDbHelper extends SQLiteOpenHelper {

    /**
     * Kept so that onUpgrade can reach SharedPreferences.
     */
    Context context;

    // Constructor
    public CallMeDbHelper(Context context) {
        // Raising this version number makes SQLiteOpenHelper call onUpgrade with the stored
        // version on the next open.
        super(context, "CallMeDB.db", null, 2);
        this.context=context;
    }

    // onCreate Database Method
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tbl_client_details(id INTEGER PRIMARY KEY AUTOINCREMENT,client_id INTEGER,first_name TEXT,last_name TEXT,mobile TEXT,email TEXT,country_id TEXT,state_id TEXT,state_name TEXT,city_id TEXT,city_name TEXT,area_id TEXT,area_name TEXT,gender TEXT,profile_image_url TEXT)");
        db.execSQL("CREATE TABLE tbl_favorite_listing(id INTEGER PRIMARY KEY AUTOINCREMENT,listing_id INTEGER,listing_name TEXT,listing_area TEXT,listing_city TEXT,listing_state TEXT,listing_zip_code TEXT,listing_std_code TEXT,listing_phone TEXT,listing_rating TEXT,listing_email TEXT,listing_url TEXT,listing_reviews TEXT,listing_recommended_flag TEXT)");
        db.execSQL("CREATE TABLE tbl_state_master(id INTEGER PRIMARY KEY AUTOINCREMENT,state_id TEXT,state_name TEXT )");
        // category_id and listing_master_id are INTEGER PRIMARY KEY columns, and the adapter's
        // REPLACE inserts rely on them as the conflict key.
        db.execSQL("CREATE TABLE tbl_category_master(category_id INTEGER PRIMARY KEY,category_name TEXT,category_sequence TEXT,url TEXT)");
        db.execSQL("CREATE TABLE tbl_notification_master(notification_id INTEGER PRIMARY KEY AUTOINCREMENT,notification_title TEXT,notification_desc TEXT,notification_date TEXT,notification_time TEXT,notification_image TEXT)");
        db.execSQL("CREATE TABLE tbl_digital_v_card(listing_master_id INTEGER PRIMARY KEY,listing_name TEXT,is_paid_package TEXT,virtual_url TEXT,download_url TEXT)");
        // Calling the onUpgrade Method
        onUpgrade(db,1,2);
    }

    // OnUpgrade Database Method for changes
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only a stored version below 2 triggers the rebuild. An upgrade from 2 to a later version
        // would skip this branch.
        if (oldVersion < 2){
            // IF EXISTS keeps the drops from failing when a table is missing from the old file.
            db.execSQL("DROP TABLE IF EXISTS tbl_client_details");
            db.execSQL("DROP TABLE IF EXISTS tbl_favorite_listing");
            db.execSQL("DROP TABLE IF EXISTS tbl_state_master");
            db.execSQL("DROP TABLE IF EXISTS tbl_category_master");
            db.execSQL("DROP TABLE IF EXISTS tbl_notification_master");
            db.execSQL("DROP TABLE IF EXISTS tbl_digital_v_card");

            // These definitions repeat the ones in onCreate. A column change must be made in both
            // places, or fresh and upgraded files end up with different schemas.
            db.execSQL("CREATE TABLE tbl_client_details(id INTEGER PRIMARY KEY AUTOINCREMENT,client_id INTEGER,first_name TEXT,last_name TEXT,mobile TEXT,email TEXT,country_id TEXT,state_id TEXT,state_name TEXT,city_id TEXT,city_name TEXT,area_id TEXT,area_name TEXT,gender TEXT,profile_image_url TEXT)");
            db.execSQL("CREATE TABLE tbl_notification_master(notification_id INTEGER PRIMARY KEY AUTOINCREMENT,notification_title TEXT,notification_desc TEXT,notification_date TEXT,notification_time TEXT,notification_image TEXT)");
            db.execSQL("CREATE TABLE tbl_digital_v_card(listing_master_id INTEGER PRIMARY KEY,listing_name TEXT,is_paid_package TEXT,virtual_url TEXT,download_url TEXT)");
            db.execSQL("CREATE TABLE tbl_category_master(category_id INTEGER PRIMARY KEY,category_name TEXT,category_sequence TEXT,url TEXT)");
            db.execSQL("CREATE TABLE tbl_favorite_listing(id INTEGER PRIMARY KEY AUTOINCREMENT,listing_id INTEGER,listing_name TEXT,listing_area TEXT,listing_city TEXT,listing_state TEXT,listing_zip_code TEXT,listing_std_code TEXT,listing_phone TEXT,listing_rating TEXT,listing_email TEXT,listing_url TEXT,listing_reviews TEXT,listing_recommended_flag TEXT)");
            db.execSQL("CREATE TABLE tbl_state_master(id INTEGER PRIMARY KEY AUTOINCREMENT,state_id TEXT,state_name TEXT )");

            // This runs inside the database open, so the first getWritableDatabase after an
            // upgrade also writes this preference. commit stores it synchronously.
            SharedPreferences loginPreferences = context.getSharedPreferences("LoginPreferences", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = loginPreferences.edit();
            editor.putBoolean("IsLogin", false);
            editor.commit();
        }
    }

    /**
     * Reads the first client row, drops and recreates tbl_client_details, then writes that row
     * back. Any further client rows are lost, and the re-inserted row gets a new id starting from
     * 1.
     */
    public void migrateData(){
        // Opening here may first run onCreate or onUpgrade if the file is new or older than
        // version 2.
        SQLiteDatabase db = getWritableDatabase();
        String[] cols = new String[]{"client_id","first_name","last_name","mobile","email",
                "country_id", "state_id","state_name","city_id","city_name",
                "area_id","area_name", "gender","profile_image_url"};

        Cursor cursor = db.query("tbl_client_details",cols,null,null,null,null,null);
        // The first row is read before the table is dropped and made again, so it can be copied
        // into the new table below.
        boolean hasRow = cursor.moveToFirst();
        db.execSQL("DROP TABLE IF EXISTS tbl_client_details");
        db.execSQL("CREATE TABLE tbl_client_details(id INTEGER PRIMARY KEY AUTOINCREMENT,client_id INTEGER,first_name TEXT,last_name TEXT,mobile TEXT,email TEXT,country_id TEXT,state_id TEXT,state_name TEXT,city_id TEXT,city_name TEXT,area_id TEXT,area_name TEXT,gender TEXT,profile_image_url TEXT)");

        ContentValues cv = new ContentValues();
        // With no client row there is nothing to copy.
        if (!hasRow) {
            cursor.close();
            return;
        }
        // The indexes follow the cols array, from 0 for client_id to 13 for profile_image_url.
        // getString returns a NULL column as null, which is stored as NULL. client_id comes back
        // as text, and the column's INTEGER affinity turns numeric text back into an integer.
        cv.put("client_id",cursor.getString(0));
        cv.put("first_name",cursor.getString(1));
        cv.put("last_name",cursor.getString(2));
        cv.put("mobile",cursor.getString(3));
        cv.put("email",cursor.getString(4));
        cv.put("country_id",cursor.getString(5));
        cv.put("state_id",cursor.getString(6));
        cv.put("state_name",cursor.getString(7));
        cv.put("city_id",cursor.getString(8));
        cv.put("city_name",cursor.getString(9));
        cv.put("area_id",cursor.getString(10));
        cv.put("area_name",cursor.getString(11));
        cv.put("gender",cursor.getString(12));
        cv.put("profile_image_url",cursor.getString(13));
        cursor.close();
        db.insert("tbl_client_details",null,cv);
    }

}
