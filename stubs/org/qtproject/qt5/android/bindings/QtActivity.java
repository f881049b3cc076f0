// Stand-in for Qt for Android's QtActivity, the host framework that loads the app's Qt code; it is
// not rebuilt here. NotificationClient extends it and calls none of its members.
package org.qtproject.qt5.android.bindings;

import android.app.Activity;

public class QtActivity extends Activity
{
}
