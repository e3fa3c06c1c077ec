package annotations2

import annotations.Marked

/**
 * Carries the Marked annotation and declares no members of its own.
 */
@Marked
public interface Marker
