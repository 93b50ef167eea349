/*
 * Declares the components that the component framework wires together for AutoML image labeling.
 * The zzei, zzeg, zzek and zzep components are listed as they stand. The rest form two chains.
 * AutoMLRemoteModelManager, built from zzek and MlKitContext, is published into the
 * RemoteModelManagerRegistration set. AutoMLDetectorCreator, built from the task map,
 * ExecutorSelector and zzek, is published into the MultiFlavorDetectorCreator.Registration set.
 * AutoMLLegacyModelMigrator is marked eager, so it is created when the runtime initializes eager
 * components, even if nothing requests it.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzeg;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzei;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzep;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

import java.util.Arrays;
import java.util.List;

/** Registrar for the AutoML image labeling API. */
public class AutoMLLabelRegistrar implements ComponentRegistrar {
  /**
   * Arrays.asList over differently typed Component values is an unchecked generic array creation,
   * hence the suppression.
   */
  @Override
  @SuppressWarnings("unchecked")
  public List<Component<?>> getComponents() {
    // The two set registrations depend on providers rather than instances, so the manager and
    // detector creator are built only when a registration asks for them.
    return Arrays.asList(
        zzei.zza,
        zzeg.zza,
        zzek.zza,
        zzep.zza,
        Component.builder(AutoMLRemoteModelManager.class)
            .add(Dependency.required(zzek.class))
            .add(Dependency.required(MlKitContext.class))
            .factory(AutoMLLabelerComponentFactory.factory)
            .build(),
        Component.intoSetBuilder(RemoteModelManager.RemoteModelManagerRegistration.class)
            .add(Dependency.requiredProvider(AutoMLRemoteModelManager.class))
            .factory(AutoMLRemoteModelRegistrarFactory.factory)
            .build(),
        Component.builder(AutoMLLegacyModelMigrator.class)
            .add(Dependency.required(Context.class))
            .add(Dependency.required(ModelFileHelper.class))
            .factory(ModelLoaderComponentFactory.factory)
            .alwaysEager()
            .build(),
        Component.builder(AutoMLImageLabelerTaskMap.class)
            .add(Dependency.required(MlKitContext.class))
            .factory(AutoMLTaskMapFactory.factory)
            .build(),
        Component.builder(AutoMLDetectorCreator.class)
            .add(Dependency.required(AutoMLImageLabelerTaskMap.class))
            .add(Dependency.required(ExecutorSelector.class))
            .add(Dependency.required(zzek.class))
            .factory(AutoMLLabelerFactory.factory)
            .build(),
        Component.intoSetBuilder(MultiFlavorDetectorCreator.Registration.class)
            .add(Dependency.requiredProvider(AutoMLDetectorCreator.class))
            .factory(AutoMLDetectorRegistrar.factory)
            .build());
  }
}
