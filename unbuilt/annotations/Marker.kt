/*
 * Declares an empty public interface carrying the Marked annotation.
 */
package annotations

@Marked
public interface Marker
