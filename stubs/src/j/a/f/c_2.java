// Stand-in for jsoup's HttpConnection: fetches and parses a page through org.jsoup.
package j.a.f;

import java.io.IOException;

import org.jsoup.Jsoup;

public class c_2 implements j.a.a_2 {
    public final String url;

    public c_2(String url) {
        this.url = url;
    }

    public j.a.h.i_2 a() throws IOException {
        return new j.a.h.i_2(Jsoup.connect(url).get());
    }
}
