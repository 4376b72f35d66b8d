// Stand-in for jsoup's Element (and Document): wraps an org.jsoup element.
package j.a.h;

import org.jsoup.nodes.Element;

public class i_2 {
    public final Element element;

    public i_2(Element element) {
        this.element = element;
    }

    public j.a.j.Elements f(String css) {
        return new j.a.j.Elements(element.select(css));
    }

    public String t() {
        return element.text();
    }

    public boolean d(String key) {
        return element.hasAttr(key);
    }

    public String b(String key) {
        return element.attr(key);
    }
}
