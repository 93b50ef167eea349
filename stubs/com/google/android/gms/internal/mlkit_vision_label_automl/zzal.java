// Stands in for the immutable-list helper of ML Kit's image-labeling internals (not served): a list
// whose elements are fixed when it is made.
package com.google.android.gms.internal.mlkit_vision_label_automl;

import java.util.AbstractList;
import java.util.Collection;

/** An unmodifiable list. */
public final class zzal<E> extends AbstractList<E> {

  private static final zzal<Object> EMPTY = new zzal<>(new Object[0]);

  private final Object[] elements;

  private zzal(Object[] elements) {
    this.elements = elements;
  }

  /** A list of the given elements, in order. */
  @SafeVarargs
  public static <E> zzal<E> zza(E... elements) {
    return new zzal<>(elements.clone());
  }

  /** A list of a copy of the collection's elements, in its iteration order. */
  public static <E> zzal<E> zza(Collection<? extends E> elements) {
    return new zzal<>(elements.toArray());
  }

  /** The empty list. */
  @SuppressWarnings("unchecked")
  public static <E> zzal<E> zzg() {
    return (zzal<E>) EMPTY;
  }

  @Override
  @SuppressWarnings("unchecked")
  public E get(int index) {
    return (E) elements[index];
  }

  @Override
  public int size() {
    return elements.length;
  }
}
