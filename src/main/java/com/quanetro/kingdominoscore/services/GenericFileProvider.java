/*
 * Subclasses the AndroidX FileProvider unchanged, giving the app its own provider class.
 */
package com.quanetro.kingdominoscore.services;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
