/*
 * Plain holder: every field is a public string filled in by the page reader.
 */
package app.bible;

/** One day's verse as VerseOfDayFetcher reads it from the page; nothing supplies a content credit. */
public class DailyVerse {
    public String verse, verseContent, thoughts, prayer, imageUrl, imageCredit, day;
    public String contentBy = "";
}
