package app.marker

/**
 * A chained marker interface.
 */
public interface ChainedMarker : ChainBase {
  /**
   * A link nested in [ChainedMarker].
   */
  public interface ChainLink : ChainBase
}
