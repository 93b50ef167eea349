/*
 * Builds the AutoMLDetectorCreator component from the container's AutoMLImageLabelerTaskMap,
 * ExecutorSelector and zzek. The static field holds the only instance, because the constructor is
 * private.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;

/** Factory for the AutoML detector creator. */
final class AutoMLLabelerFactory implements ComponentFactory{

  static final ComponentFactory factory = new AutoMLLabelerFactory();

  private AutoMLLabelerFactory() {
  }

  @Override
  public final Object create(ComponentContainer container) {
    return new AutoMLDetectorCreator(
        container.get(AutoMLImageLabelerTaskMap.class),
        container.get(ExecutorSelector.class),
        container.get(zzek.class));
  }
}
