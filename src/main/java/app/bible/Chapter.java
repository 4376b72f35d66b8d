/*
 * Holds a chapter's verse entries; the class is itself an ArrayList of VerseEntry.
 */
package app.bible;

import java.util.ArrayList;
import java.util.List;

public class Chapter extends ArrayList<VerseEntry> {
    public void setTitle(String title){

    }
    public List<VerseEntry> verses = new ArrayList<>();

}
