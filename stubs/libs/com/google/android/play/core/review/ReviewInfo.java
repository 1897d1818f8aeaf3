// Stand-in for Play Core's ReviewInfo: a is the review flow's intent, b tells that none is needed.
package com.google.android.play.core.review;

import android.app.PendingIntent;

public abstract class ReviewInfo {
    public abstract PendingIntent a();

    public abstract boolean b();
}
