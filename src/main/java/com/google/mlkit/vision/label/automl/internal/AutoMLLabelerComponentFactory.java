/*
 * Builds the AutoMLRemoteModelManager component from the container's MlKitContext and zzek,
 * through one static factory instance whose constructor is private.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

/** Factory for {@link AutoMLRemoteModelManager}. */
final class AutoMLLabelerComponentFactory implements ComponentFactory{

  static final ComponentFactory factory = new AutoMLLabelerComponentFactory();

  private AutoMLLabelerComponentFactory() {
  }

  @Override
  public final Object create(ComponentContainer container) {
    return new AutoMLRemoteModelManager(
        container.get(MlKitContext.class), container.get(zzek.class));
  }
}
