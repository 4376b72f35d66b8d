/*
 * Downloads a page for one date on a background thread and reads parts of it from fixed div
 * classes: the verse content, reference, thoughts, prayer, image link, image credit and day label.
 * It puts them in a DailyVerse and passes that to the callback. Any failure, including a missing
 * element, is printed and the callback is not called.
 */
package app.bible;

import android.os.AsyncTask;

import java.io.IOException;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class VerseOfDayFetcher extends AsyncTask<Void,Void,Void> {
  public DailyVerse dailyVerse;
  public String date;
  public Callback listener;

  public VerseOfDayFetcher(Callback listener, String date) {
    this.listener = listener;
    this.date = date;
  }

  public interface Callback {
    void onVerseLoaded(DailyVerse verse);
  }

  @Override
  protected Void doInBackground(Void... params) {
    try {
      // The date is sent as the siku query value after a base URL, which comes from a system
      // property with a default.
      Connection connection = Jsoup.connect(System.getProperty("kjv.verses.url", "https://verses.example")+"/apps/vod?siku=" + date);
        Document document = connection.get();
        if (document != null) {
            dailyVerse = new DailyVerse();
            // Every field below is looked up inside the first div.vodcontent. If that div or any
            // child queried below is missing, first() returns null and the NullPointerException
            // ends in the generic catch.
            Element content=document.select("div.vodcontent").first();
            String verseContent=content.select("div.verse_content").first().text();
            dailyVerse.verseContent=verseContent.trim();
            String verse=content.select("div.verse").first().text();
            dailyVerse.verse=verse;
            String thoughts=content.select("div.thoughts").first().text();
            dailyVerse.thoughts=thoughts.trim();
            String prayer=content.select("div.prayer").first().text();
            dailyVerse.prayer=prayer.trim();
            // Stays empty if no anchor in div.img has an href; only the first href found is kept.
            String imageUrl="";
            for (Element anchor : content.select("div.img").select("a")) {
                if (anchor.hasAttr("href")) {
                    imageUrl = anchor.attr("href");
                    break;
                }
            }
            dailyVerse.imageUrl=imageUrl;
            String imageCredit=content.select("div.img_by").first().text();
            dailyVerse.imageCredit = imageCredit.trim();
            String day=content.select("div.day").first().text();
            dailyVerse.day=day.trim();
            // Called on the background thread, so the listener must move any UI work to the main
            // thread itself.
            listener.onVerseLoaded(dailyVerse);
        }

    } catch (IOException e) {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Results reach the caller only through the callback.
    return null;
  }
}
