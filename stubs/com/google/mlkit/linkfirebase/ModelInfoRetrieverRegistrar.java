// Stands in for the registrar that puts a model-info retriever among ML Kit's components (see
// ModelInfoRetriever); the app's manifest names it to MlKitComponentDiscoveryService.
package com.google.mlkit.linkfirebase;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.model.ModelInfoRetrieverInterop;

import java.util.Collections;
import java.util.List;

/** Registers the {@link ModelInfoRetriever}. */
public class ModelInfoRetrieverRegistrar implements ComponentRegistrar {
  @Override
  public List<Component<?>> getComponents() {
    return Collections.singletonList(
        Component.builder(ModelInfoRetrieverInterop.class)
            .add(Dependency.required(MlKitContext.class))
            .factory(container -> new ModelInfoRetriever(container.get(MlKitContext.class)))
            .build());
  }
}
