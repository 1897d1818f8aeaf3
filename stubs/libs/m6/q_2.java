// Stand-in for Firebase's report encoder: writes the value's text as UTF-8.
package m6;

import java.nio.charset.StandardCharsets;

public class q_2 {
    public static final c6.g_2 a = (value, out) -> out.write(String.valueOf(value).getBytes(StandardCharsets.UTF_8));
}
