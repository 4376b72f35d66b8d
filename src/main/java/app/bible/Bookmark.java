/*
 * Row record for one bookmark, filled from BOOKMARKS_TABLE by BookmarkDao.
 */
package app.bible;

public class Bookmark {
  public int id;
  public String bookName;
  public String chapters;
  public String verseNumber;
  public String verses;
  public int color;
}
