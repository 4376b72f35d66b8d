// Stand-in for okio's Source: a stream of bytes an image result can carry.
package i;

public interface v {
}
