/*
 * One verse: a reference label and its text. BookmarkSaveListener stores the reference as a
 * bookmark's verse number.
 */
package app.bible;

public class VerseEntry {
    public String reference;
    public String text;
}
