/*
 * Reads and writes bookmark rows in BOOKMARKS_TABLE through one static SQLiteDatabase shared by
 * every caller. The constructor only creates a DatabaseHelper. The static database field must be
 * assigned before getAllBookmarks or insertBookmark is called.
 */
package app.bible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class BookmarkDao {

  public DatabaseHelper helper;
  public static SQLiteDatabase database;
  /**
   * Column order for queries; getAllBookmarks looks each column up by name, so this order is not
   * relied on.
   */
  public static String[] columns = {
      "ID", "BOOKS", "CHAPTERS", "V_NO", "VERSES", "COLORS"
  };

  public BookmarkDao(Context context) {
      helper = new DatabaseHelper(context);
  }

  public static ArrayList<Bookmark> getAllBookmarks()
  {
    // Null selection, grouping and order return every row.
    Cursor cursor = database.query("BOOKMARKS_TABLE",columns,null,null,null,null,null);
    ArrayList<Bookmark> bookmarks = new ArrayList<>();
    // On an empty result the cursor is already after the last row, so the loop is skipped and an
    // empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast())
    {
      Bookmark bookmark = new Bookmark();
      bookmark.id = cursor.getInt(cursor.getColumnIndex("ID"));
      bookmark.bookName = cursor.getString(cursor.getColumnIndex("BOOKS"));
      bookmark.chapters = cursor.getString(cursor.getColumnIndex("CHAPTERS"));
      bookmark.verseNumber = cursor.getString(cursor.getColumnIndex("V_NO"));
      bookmark.verses = cursor.getString(cursor.getColumnIndex("VERSES"));
      bookmark.color = cursor.getInt(cursor.getColumnIndex("COLORS"));
      bookmarks.add(bookmark);
      cursor.moveToNext();
    }
    cursor.close();
    return bookmarks;
  }



  public static long insertBookmark(String bookName, String chapter, String verseNumber, String verseText, int color) {
    ContentValues values = new ContentValues();
    values.put("BOOKS", bookName);
    values.put("CHAPTERS",chapter);
    values.put("V_NO", verseNumber);
    values.put("VERSES", verseText);
    values.put("COLORS",color);
    // ID is left out so the database assigns it; returns the new row ID, or -1 if the insert
    // fails.
    return database.insert("BOOKMARKS_TABLE", null, values);
  }
}
