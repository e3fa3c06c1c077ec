package app.delegate

/**
 * A property delegate specialization.
 */
public interface ValueDelegate<T : Any, V : Any> : PropertyDelegate<T, V>
