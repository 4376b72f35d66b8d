// Stand-in for jsoup's Connection: what a page request is known by.
package j.a;

public interface a_2 {
}
