package app.delegate

/**
 * Interface that takes a value as its target.
 */
public interface Delegated<in T, out D>
