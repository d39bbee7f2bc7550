/*
 * Wraps one writable SQLite connection from CallMeDbHelper and offers insert, query, update and
 * delete calls on the client, category, notification and v-card tables. A caller builds the
 * adapter, calls onOpenDb to fill the db field, runs the operations it needs and then calls
 * onClose. Most methods use db directly, so they throw a NullPointerException if onOpenDb was
 * never called or failed. The notification insert, notification delete and v-card insert call
 * onOpenDb themselves. Query methods select every row with no where clause and return a live
 * Cursor that the caller must read and close.
 */
package callme.co.in.DataBaseOperations;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class CallMeDbAdapter {

    private Context context; // Context
    private CallMeDbHelper dbHelper; // Database Helper Variable
    /**
     * Null until onOpenDb succeeds, and shared by every operation method below.
     */
    private SQLiteDatabase db; // Database Variable

    // Constructor that accepts Context and initialise Db Helper
    public CallMeDbAdapter(Context context) {
        this.context = context;
        // Building the helper does not open the file; that happens on the first
        // getWritableDatabase call.
        this.dbHelper = new CallMeDbHelper(context);
    }

    // Open Method of Database Class
    public CallMeDbAdapter onOpenDb() {
        try {
            // The first call creates or upgrades the file through the helper's onCreate or
            // onUpgrade. Later calls return the helper's cached open connection.
            db = dbHelper.getWritableDatabase();
        } catch (Exception e) {
            // A failure is only printed, and db keeps its old value (null on a first open). The
            // caller still gets this back, so it cannot tell that the open failed.
            e.printStackTrace();
        }
        // Returning the adapter lets a caller chain calls, as in new
        // CallMeDbAdapter(ctx).onOpenDb().onGetVCard().
        return this;
    }

    // Close Method of Database Class
    public void onClose() {
        try {
            // Closing the helper closes the connection that db still points to, so any later
            // operation needs onOpenDb again.
            dbHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Insert Client Details
    public boolean onInsertClientDetails(int client_id, String first_name, String last_name, String mobile, String email, String country_id, String state_id, String state_name, String city_id, String city_name, String area_id, String area_name, String gender, String profile_image_url) {
        // The table's key is the AUTOINCREMENT id, so each call adds a new row, even for a
        // client_id that is already stored.
        ContentValues cv = new ContentValues();
        cv.put("client_id", client_id);
        cv.put("first_name", first_name);
        cv.put("last_name", last_name);
        cv.put("mobile", mobile);
        cv.put("email", email);
        cv.put("country_id", country_id);
        cv.put("state_id", state_id);
        cv.put("state_name", state_name);
        cv.put("city_id", city_id);
        cv.put("city_name", city_name);
        cv.put("area_id", area_id);
        cv.put("area_name", area_name);
        cv.put("gender", gender);
        cv.put("profile_image_url", profile_image_url);
        // insert returns the new row id, or -1 when the row could not be written.
        return db.insert("tbl_client_details", null, cv) != -1;
    }

    // Get Client Details For Token
    public Cursor onGetClientDataForToken() {
        String[] cols = new String[]{"client_id", "mobile", "first_name", "last_name"};
        // With no selection and no order clause, the cursor holds every client row, and the caller
        // chooses which one to read.
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Client Id
    public Cursor onGetClientId() {
        String[] cols = new String[]{"client_id", "first_name", "last_name"};
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Client Id and Email
    public Cursor onGetClientId_Email() {
        String[] cols = new String[]{"client_id", "email"};
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Cursor For Navigation Drawer Header Details
    public Cursor onGetClientDataForNavHeader() {
        String[] cols = new String[]{"first_name", "last_name", "mobile", "email", "profile_image_url"};
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Client Details For Name
    public Cursor onGetClientName() {
        String[] cols = new String[]{"first_name", "last_name"};
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Client Details For Affiliate Merchant
    public Cursor onGetClientDataForAffMerLoginPage() {
        String[] cols = new String[]{"client_id", "first_name", "last_name", "mobile"};
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Get Cursor For Edit Profile Activity
    public Cursor onGetClientDataForEditProfile() {
        String[] cols = new String[]{"client_id", "first_name", "last_name", "mobile", "email", "state_id", "state_name", "city_id", "city_name", "area_id", "area_name", "gender"};
        // country_id and profile_image_url are not selected here, although onEditClientDetails
        // writes both.
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Edit Client Details Method
    public boolean onEditClientDetails(String client_id, String first_name, String last_name, String mobile, String email, String country_id, String state_id, String state_name, String city_id, String city_name, String area_id, String area_name, String gender, String profile_image_url) {
        // Every column except client_id is overwritten, and a null argument sets that column to
        // NULL.
        ContentValues cv = new ContentValues();
        cv.put("first_name", first_name);
        cv.put("last_name", last_name);
        cv.put("mobile", mobile);
        cv.put("email", email);
        cv.put("country_id", country_id);
        cv.put("state_id", state_id);
        cv.put("state_name", state_name);
        cv.put("city_id", city_id);
        cv.put("city_name", city_name);
        cv.put("area_id", area_id);
        cv.put("area_name", area_name);
        cv.put("gender", gender);
        cv.put("profile_image_url", profile_image_url);
        String whereCondition = "client_id = ?";
        // Every row with this client_id is updated, so duplicate rows left by repeated inserts
        // change together.
        String[] whereValues = new String[]{client_id};
        // update returns the number of changed rows, so this is false when no row matches
        // client_id.
        return db.update("tbl_client_details", cv, whereCondition, whereValues) > 0;
    }

    // Insert Category Details
    public boolean onInsertCategoryDetails(int category_id, String category_name, String category_sequence, String url) {
        ContentValues cv = new ContentValues();
        cv.put("category_id", category_id);
        cv.put("category_name", category_name);
        cv.put("category_sequence", category_sequence);
        cv.put("url", url);
        // category_id is the primary key, so REPLACE deletes any row with the same id and writes
        // this one. Inserting id 5 twice leaves one row holding the second call's values.
        return db.insertWithOnConflict("tbl_category_master", null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    // Get Category Details
    public Cursor onGetCategoryDetails() {
        String[] cols = new String[]{"category_id", "category_name", "url"};
        // category_sequence is stored but neither selected nor used for ordering, so rows come
        // back in SQLite's own order.
        return db.query("tbl_category_master", cols, null, null, null, null, null);
    }

    // Delete Categories, so the table holds only the current city's
    public void onDeleteCategories() {
        // A null where clause removes every category row.
        db.delete("tbl_category_master", null, null);
    }

    // Get City For Selection From Client Details Table
    public Cursor onGetCityForSelection() {
        String[] cols = new String[]{"city_name", "city_id"};
        // City data is read from the client table, so the cursor has one row for each stored
        // client row.
        return db.query("tbl_client_details", cols, null, null, null, null, null);
    }

    // Insert Notification Details
    public boolean onInsertNotification(String notification_date, String notification_time, String notification_title, String notification_desc, String notification_image) {
        // Opens the connection itself, so a fresh adapter can call this and then onClose with no
        // separate onOpenDb.
        onOpenDb();
        ContentValues cv = new ContentValues();
        cv.put("notification_date", notification_date);
        cv.put("notification_time", notification_time);
        cv.put("notification_title", notification_title);
        cv.put("notification_desc", notification_desc);
        cv.put("notification_image", notification_image);
        // notification_id is AUTOINCREMENT, so every call adds a new row, even for an identical
        // message.
        return db.insert("tbl_notification_master", null, cv) != -1;
    }

    // Get All Notifications
    public Cursor onGetNotification() {
        String[] cols = new String[]{"notification_id", "notification_title", "notification_desc", "notification_date", "notification_time", "notification_image"};
        // AUTOINCREMENT ids only grow, so sorting by id descending puts the newest insert first.
        return db.query("tbl_notification_master", cols, null, null, null, null, "notification_id DESC");
    }

    // Delete Selected Notification
    public boolean onDeleteNotification(String notification_id) {
        onOpenDb();
        String whereCondition = "notification_id = ?";
        String[] args = new String[]{notification_id};
        int deletedRows = db.delete("tbl_notification_master", whereCondition, args);
        // notification_id is the primary key, so at most one row can match. The result is false
        // when no row matched. The string argument is compared against the INTEGER column, so "12"
        // finds row 12.
        return deletedRows == 1;
    }

    /**
     * Stores one v-card keyed by listing_master_id and opens the connection first. It returns
     * false only when the write fails.
     */
    public boolean onInsertVCardData(int listing_master_id, String listing_name, String is_paid_package, String virtual_url, String download_url) {
        onOpenDb();
        ContentValues cv = new ContentValues();
        cv.put("listing_master_id", listing_master_id);
        cv.put("listing_name", listing_name);
        cv.put("is_paid_package", is_paid_package);
        cv.put("virtual_url", virtual_url);
        cv.put("download_url", download_url);
        // listing_master_id is the primary key, so REPLACE swaps out an existing card with the
        // same id instead of failing.
        return db.insertWithOnConflict("tbl_digital_v_card", null, cv, SQLiteDatabase.CONFLICT_REPLACE) != -1;
    }

    // Get V-Card Data
    public Cursor onGetVCard() {
        String[] cols = new String[]{"listing_master_id", "listing_name", "is_paid_package", "virtual_url", "download_url"};
        return db.query("tbl_digital_v_card", cols, null, null, null, null, null);
    }

    // Delete V-Card
    public void onDeleteVCard() {
        // Removes every v-card row. Unlike the v-card insert, it relies on onOpenDb having been
        // called earlier.
        db.delete("tbl_digital_v_card", null, null);
    }


}
