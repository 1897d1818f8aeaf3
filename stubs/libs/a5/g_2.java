// Stand-in for Play Core's review client. It finds no store app to talk to (a stays null), so a
// review request fails as "Play Store app is either not installed or not the official version".
package a5;

import android.content.Context;

public class g_2 {
    public static final y4.f_2 c = new y4.f_2("PlayCore");
    public final y4.p_2 a = null;
    public final String b;

    public g_2(Context context) {
        this.b = context.getPackageName();
    }
}
