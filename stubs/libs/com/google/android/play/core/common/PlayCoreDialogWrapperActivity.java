// Stand-in for Play Core's activity that shows the store's review dialog; the store is not here.
package com.google.android.play.core.common;

import android.app.Activity;

public class PlayCoreDialogWrapperActivity extends Activity {
}
