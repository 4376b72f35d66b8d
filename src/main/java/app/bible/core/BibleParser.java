/*
 * Streams the XML with a pull parser and acts only on start tags, relying on document order: each
 * chapter attaches to the latest book and each verse to the latest chapter. Parser errors surface
 * as IOException, and the stream is closed whether or not parsing succeeds.
 */
package app.bible.core;

import android.util.Xml;

import app.bible.Book;
import app.bible.Chapter;
import app.bible.VerseEntry;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the bundled Bible (&lt;bible&gt;&lt;book name&gt;&lt;chapter&gt;&lt;verse&gt;) into books in file order.
 * Verses are numbered by their place in the chapter.
 */
public class BibleParser {
    public List<Book> parse(InputStream in) throws IOException {
        List<Book> books = new ArrayList<>();
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            Book book = null;
            Chapter chapter = null;
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                switch (parser.getName()) {
                    case "book":
                        book = new Book();
                        book.setName(parser.getAttributeValue(null, "name"));
                        books.add(book);
                        break;
                    case "chapter":
                        chapter = new Chapter();
                        book.addChapter(chapter);
                        break;
                    case "verse":
                        VerseEntry verse = new VerseEntry();
                        // Numbers by position, not by attribute: the third verse element of a
                        // chapter gets reference "3".
                        verse.reference = String.valueOf(chapter.verses.size() + 1);
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the loop resumes after the verse.
                        verse.text = parser.nextText().trim();
                        chapter.verses.add(verse);
                        break;
                }
            }
        } catch (XmlPullParserException e) {
            // Callers handle one exception type; a stray closing tag, for example, ends up here.
            throw new IOException(e);
        } finally {
            in.close();
        }
        return books;
    }
}
