/*
 * Creates the AutoMLLegacyModelMigrator component from the container's Context and
 * ModelFileHelper. It calls start() before returning the migrator, so migration begins as soon as
 * the container first builds the component.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/** Factory for {@link AutoMLLegacyModelMigrator}, which is started on creation. */
final class ModelLoaderComponentFactory implements ComponentFactory {

  static final ComponentFactory factory = new ModelLoaderComponentFactory();

  private ModelLoaderComponentFactory() {}

  @Override
  public final Object create(ComponentContainer container) {
    AutoMLLegacyModelMigrator migrator =
        new AutoMLLegacyModelMigrator(
            container.get(Context.class), container.get(ModelFileHelper.class));
    migrator.start();
    return migrator;
  }
}
