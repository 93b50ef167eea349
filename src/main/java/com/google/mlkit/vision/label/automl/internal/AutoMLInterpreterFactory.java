package com.google.mlkit.vision.label.automl.internal;

import java.io.File;

/** Class to get an {@link AutoMLInterpreter} instance with a model loaded into it. */
interface AutoMLInterpreterFactory {

  /** Returns a {@link AutoMLInterpreter} instance that has the given model file loaded. */
  AutoMLInterpreter createInterpreter(File modelFile);
}
