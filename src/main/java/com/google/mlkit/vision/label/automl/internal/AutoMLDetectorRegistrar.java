package com.google.mlkit.vision.label.automl.internal;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;

/** Registrar for AutoML detector creator. */
final class AutoMLDetectorRegistrar implements ComponentFactory {

  static final ComponentFactory factory = new AutoMLDetectorRegistrar();

  private AutoMLDetectorRegistrar() {
  }

  @Override
  public final Object create(ComponentContainer componentContainer) {
    // Ties AutoMLImageLabelerOptions to the creator's provider, so MultiFlavorDetectorCreator can
    // choose this creator for those options. The creator is a raw DetectorCreator, so its provider
    // is passed raw.
    return new MultiFlavorDetectorCreator.Registration(
        AutoMLImageLabelerOptions.class,
        (Provider) componentContainer.getProvider(AutoMLDetectorCreator.class));
  }
}
