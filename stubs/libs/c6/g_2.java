// Stand-in for Firebase's data encoder: writes a value to a stream.
package c6;

import java.io.IOException;
import java.io.OutputStream;

public interface g_2 {
    void a(Object value, OutputStream out) throws IOException;
}
