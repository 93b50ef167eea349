/*
 * Registers AutoMLRemoteModelManager as the manager for AutoMLImageLabelerRemoteModel. create
 * pairs the model class with a provider rather than an instance, so the manager is taken from the
 * container only when that provider is asked for it.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerRemoteModel;

/** Registrar for {@link AutoMLRemoteModelManager}. */
final class AutoMLRemoteModelRegistrarFactory implements ComponentFactory {

  static final ComponentFactory factory = new AutoMLRemoteModelRegistrarFactory();

  private AutoMLRemoteModelRegistrarFactory() {
  }

  @Override
  public final Object create(ComponentContainer container) {
    return new RemoteModelManager.RemoteModelManagerRegistration(
            AutoMLImageLabelerRemoteModel.class, container.getProvider(AutoMLRemoteModelManager.class));
  }
}
