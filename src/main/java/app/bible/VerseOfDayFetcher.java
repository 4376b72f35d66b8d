package app.bible;

import android.os.AsyncTask;

import java.io.IOException;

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

  /**
   * Runs off the main thread, and onVerseLoaded is called there too.
   */
  @Override
  protected Void doInBackground(Void... params) {
    try {
      j.a.a_2 response = c.c.c.e.a.d_2.b(System.getProperty("kjv.verses.url", "https://verses.example")+"/apps/vod?siku=" + date);
        j.a.f.c_2 connection = (j.a.f.c_2) response;
        j.a.h.i_2 document = connection.a();
        // With no document, no callback is made.
        if (document != null) {
            dailyVerse = new DailyVerse();
            // The selectors must match the page markup. A missing element throws, the catch below
            // swallows it, and the callback is skipped.
            j.a.h.i_2 content=document.f("div.vodcontent").a();
            String verseContent=content.f("div.verse_content").a().t();
            dailyVerse.verseContent=verseContent.trim();
            String verse=content.f("div.verse").a().t();
            dailyVerse.verse=verse;
            String thoughts=content.f("div.thoughts").a().t();
            dailyVerse.thoughts=thoughts.trim();
            String prayer=content.f("div.prayer").a().t();
            dailyVerse.prayer=prayer.trim();
            String imageUrl="";
            // The first anchor with an href wins. If none has one, imageUrl stays empty.
            for (j.a.h.i_2 pdf : content.f("div.img").a("a")) {
                if (pdf.d("href")) {
                    imageUrl = pdf.b("href");
                    break;
                }
            }
            dailyVerse.imageUrl=imageUrl;
            String imageCredit=content.f("div.img_by").a().t();
            dailyVerse.imageCredit = imageCredit.trim();
            String day=content.f("div.day").a().t();
            dailyVerse.day=day.trim();
            // Called only after every field is filled.
            listener.onVerseLoaded(dailyVerse);
        }

    } catch (IOException e) {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return null;
  }
}
