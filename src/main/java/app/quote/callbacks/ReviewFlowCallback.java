/*
 * Runs the Play Core in-app review sequence for HomeActivity and falls back to the activity's exit
 * confirmation. The mode field decides the role: mode 0 handles the first task result. Any other
 * mode, including the mode 2 instance this class registers itself, only shows the exit
 * confirmation, and b(Exception) does the same.
 */
package app.quote.callbacks;

import android.content.Intent;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;
import com.renvalix.funpostsapp.HomeActivity;

import java.util.Objects;

public final class ReviewFlowCallback implements d5.a_2, d5.b_2 {
    public final HomeActivity activity;
    public final int mode;

    public ReviewFlowCallback(HomeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void a(d5.k_2 task) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(activity);
                if (task.e()) {
                    ReviewInfo reviewInfo = (ReviewInfo) task.d();
                    if (reviewInfo != null) {
                        a5.d_2 reviewManager = activity.reviewManager;
                        Objects.requireNonNull(reviewManager);
                        d5.k_2 flowTask;
                        // Both branches leave a task in flowTask. The else branch takes it from a
                        // completion source whose result receiver is handed to
                        // PlayCoreDialogWrapperActivity through the intent extras.
                        if (reviewInfo.b()) {
                            flowTask = new d5.k_2<>();
                            flowTask.g(null);
                        } else {
                            Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                            intent.putExtra("confirmation_intent", reviewInfo.a());
                            intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                            d5.i_2 completionSource = new d5.i_2();
                            intent.putExtra("result_receiver", new a5.c_2(reviewManager.b, completionSource));
                            activity.startActivity(intent);
                            flowTask = completionSource.a;
                        }
                        // A new instance in mode 2 is registered on flowTask; in mode 2, a() takes
                        // the default branch and calls showExitConfirmation.
                        flowTask.a(new ReviewFlowCallback(activity, 2));
                    } else {
                        activity.showExitConfirmation();
                    }
                } else {
                    activity.showExitConfirmation();
                }
                return;
            default:
                this.activity.showExitConfirmation();
                return;
        }
    }

    @Override
    public void b(Exception exc) {
        activity.showExitConfirmation();
    }
}
