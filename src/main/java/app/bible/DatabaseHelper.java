/*
 * Opens bookmarks.db at schema version 1 and creates one table of bookmarked verses: auto-numbered
 * ID, book and chapter as text, verse number, verse text and an integer colour.
 */
package app.bible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the bookmarks database, creating BOOKMARKS_TABLE on first use.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

  public DatabaseHelper(Context context) {
    super(context, "bookmarks.db", null, 1);
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE BOOKMARKS_TABLE (ID INTEGER PRIMARY KEY AUTOINCREMENT, BOOKS TEXT, CHAPTERS TEXT, V_NO INTEGER, VERSES TEXT, COLORS INTEGER)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
