// Stand-in for Play Core's review result receiver: any result completes the flow's task.
package a5;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

public class c_2 extends ResultReceiver {
    private final d5.i_2 source;

    public c_2(Handler handler, d5.i_2 source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.a.g(null);
    }
}
