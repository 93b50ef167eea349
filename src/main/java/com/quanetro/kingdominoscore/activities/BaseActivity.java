package com.quanetro.kingdominoscore.activities;

import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * Base of the app's screens: each one follows the language chosen on the home screen.
 */
public abstract class BaseActivity extends LocaleAwareCompatActivity {
}
