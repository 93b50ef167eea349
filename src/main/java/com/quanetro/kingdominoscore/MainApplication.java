/*
 * Application class that inherits all its behaviour from LocaleAwareApplication and adds no
 * members.
 */
package com.quanetro.kingdominoscore;

import com.zeugmasolutions.localehelper.LocaleAwareApplication;

public class MainApplication extends LocaleAwareApplication {
}
