/*
 * Produces the AutoMLImageLabelerTaskMap component, giving it the container's MlKitContext, which
 * it passes on to each AutoMLImageLabelerTask it creates.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/** Factory for {@link AutoMLImageLabelerTaskMap}. */
final class AutoMLTaskMapFactory implements ComponentFactory {

  static final ComponentFactory factory = new AutoMLTaskMapFactory();

  private AutoMLTaskMapFactory() {
  }

  @Override
  public final Object create(ComponentContainer container) {
    return new AutoMLImageLabelerTaskMap(container.get(MlKitContext.class));
  }
}
