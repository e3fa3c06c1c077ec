/*
 * Builds the serialization proxy that Uuid.writeReplace puts in its place.
 */
package uuid

internal fun toSerialized(uuid: Uuid): Any = SerializedUuid(uuid.mostSignificantBits, uuid.leastSignificantBits)
