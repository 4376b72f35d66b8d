// Stand-in for jsoup's Elements: a selection of wrapped org.jsoup elements.
package j.a.j;

import java.util.Iterator;

import j.a.h.i_2;

public class Elements implements Iterable<i_2> {
    public final org.jsoup.select.Elements elements;

    public Elements(org.jsoup.select.Elements elements) {
        this.elements = elements;
    }

    public i_2 a() {
        return elements.isEmpty() ? null : new i_2(elements.first());
    }

    public Elements a(String css) {
        return new Elements(elements.select(css));
    }

    public Iterator<i_2> iterator() {
        return elements.stream().map(i_2::new).iterator();
    }
}
