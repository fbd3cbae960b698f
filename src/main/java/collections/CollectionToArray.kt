/*
 * Copies a collection into an array, using size only as a first guess: each loop runs until the
 * iterator is exhausted, growing the array when more elements arrive and trimming it when fewer
 * do. toArray returns the shared EMPTY_ARRAY or a new array, while toArrayInto fills destination
 * when it is large enough, else a new array of its component type.
 */
package collections

import java.lang.reflect.Array as ReflectArray

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun toArray(collection: Collection<*>): Array<Any?> {
  val size = collection.size
  if (size == 0) return EMPTY_ARRAY
  val iterator = collection.iterator()
  if (!iterator.hasNext()) return EMPTY_ARRAY
  var i = 0
  var result = arrayOfNulls<Any>(size)
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half, capped just below Int.MAX_VALUE
      var newSize = (i * 3 + 1) ushr 1
      // At i = 10, newSize = 31 ushr 1 = 15; newSize fails to exceed i only once i * 3 + 1 wraps
      // past 32 bits.
      if (newSize <= i) {
        if (i >= 2147483645) throw OutOfMemoryError()
        newSize = 2147483645
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      return result.copyOf(i)
    }
  }
}

fun toArrayInto(collection: Collection<*>, destination: Array<Any?>): Array<Any?> {
  val size = collection.size
  if (size == 0) {
    if (destination.size > 0) destination[0] = null
    return destination
  }
  val iterator = collection.iterator()
  if (!iterator.hasNext()) {
    if (destination.size > 0) destination[0] = null
    return destination
  }
  var i = 0
  @Suppress("UNCHECKED_CAST")
  var result: Array<Any?> = if (size <= destination.size) destination
    else ReflectArray.newInstance(destination.javaClass.componentType, size) as Array<Any?>
  while (true) {
    result[i++] = iterator.next()
    if (i >= result.size) {
      if (!iterator.hasNext()) return result
      // Grow by about half, capped just below Int.MAX_VALUE
      var newSize = (i * 3 + 1) ushr 1
      if (newSize <= i) {
        if (i >= 2147483645) throw OutOfMemoryError()
        newSize = 2147483645
      }
      result = result.copyOf(newSize)
    } else if (!iterator.hasNext()) {
      // A destination with room left gets null after the last element as an end marker.
      if (result === destination) {
        destination[i] = null
        return destination
      }
      return result.copyOf(i)
    }
  }
}
