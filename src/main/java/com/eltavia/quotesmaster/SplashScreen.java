/*
 * Parses the asset one.xml into the static books list that ChapterActivity and VerseActivity
 * index, then starts BooksActivity. On IOException, the stack trace is printed, books keeps its
 * previous value, and BooksActivity still starts.
 */
package com.eltavia.quotesmaster;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.bible.Book;
import app.bible.core.BibleParser;

import c.c.b.b.g.a.ay1;

import java.io.IOException;
import java.util.List;

public class SplashScreen extends AppCompatActivity {
     public static List<Book> books;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        ay1.a().a(this, null, null);

       BibleParser bible = new BibleParser();
        try {
            books = bible.parse(this.getAssets().open("one.xml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        Intent next = new Intent(this, BooksActivity.class);
        startActivity(next);
    }

}
