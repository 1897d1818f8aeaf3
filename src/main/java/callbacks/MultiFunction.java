/*
 * Packs several unrelated callbacks into one final class; the kind fixed in the constructor
 * chooses what a and e do, while c, then, onComplete and d behave the same for every kind. In a,
 * kind 1 throws, kind 2 joins the blobs of a Cursor into one byte array, and every other kind
 * serializes its argument to bytes. In e, kind 5 reads a filename and Base64 contents from a JSON
 * object, and every other kind hands the reader to s5.a_2.a. Instances for kinds 2 to 9 are shared
 * as constants.
 */
package callbacks;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import b7.f_2;

import c6.g_2;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import k2.e_2;

import m6.q_2;

import v2.p_2;

public final class MultiFunction
    implements p_2.b_2, f_2.a_2, g6.a_2.a_3, s5.a_2.a_3,
        Continuation, e_2, OnCompleteListener
{

    /**
     * Shared instances; kind 1 has no constant and is built with the constructor.
     */
    public static final MultiFunction TWO = new MultiFunction(2);

    public static final MultiFunction THREE = new MultiFunction(3);

    public static final MultiFunction FOUR = new MultiFunction(4);

    public static final MultiFunction FIVE = new MultiFunction(5);

    public static final MultiFunction SIX = new MultiFunction(6);

    public static final MultiFunction SEVEN = new MultiFunction(7);

    public static final MultiFunction EIGHT = new MultiFunction(8);

    public static final MultiFunction NINE = new MultiFunction(9);

    // Selects which of the callbacks this instance performs
    public final int kind;

    public MultiFunction(int kind)
    {
        this.kind = kind;
    }

    @Override
    public Object a(Object e)
    {
        switch(kind)
        {
            case 1:
            {
                // The argument becomes the cause of the thrown exception; it must be a Throwable
                // or the cast throws ClassCastException.
                throw new w2.a_2(
                        "Timed out while trying to acquire the lock.",
                        (Throwable) e);
            }
            case 2:
            {
                Cursor cursor = (Cursor) e;

                List<byte[]> rows = new ArrayList<>();
                int totalLength = 0;

                // First pass keeps each blob from column 0 and sums the sizes so the result can be
                // allocated once; the cursor is read to its end and left open for its owner to
                // close.
                while (cursor.moveToNext()) {
                    byte[] row = cursor.getBlob(0);
                    rows.add(row);
                    totalLength += row.length;
                }

                byte[] result = new byte[totalLength];
                int pos = 0;
                // Second pass copies the blobs back to back: blobs of 3 and 5 bytes give an 8-byte
                // array with the second starting at offset 3. An empty cursor yields a zero-length
                // array.
                for (int i = 0; i < rows.size(); i++) {
                    byte[] row = rows.get(i);
                    System.arraycopy(row, 0, result, pos, row.length);
                    pos += row.length;
                }
                return result;
            }

            default :
            {
                n6.b_2 value = (n6.b_2) e;
                g_2 stringEncoder = q_2.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try
                {
                    // Writes value into the in-memory stream using the object held in q_2.a.
                    stringEncoder.a(value, byteArrayOutputStream);
                }
                catch(IOException ignored)
                {
                    // Writing to memory is not expected to fail
                }

                return byteArrayOutputStream.toByteArray();
            }
        }
    }

    @Override
    public String c(Object o)
    {
        Context context = (Context) o;
        int sdk = Build.VERSION.SDK_INT;
        // The first matching feature wins, checked in the order television, watch, automotive,
        // embedded. Automotive is only checked on API 23 and up, embedded on 26 and up, and a
        // device with none of them gets the empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : sdk >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdk >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public Object e(JsonReader jsonReader) throws IOException {
        switch (this.kind) {
            case 5 : {
                String filename = null;
                byte[] blobContents = null;
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    String name = jsonReader.nextName();
                    if (name.equals("filename")) {
                        filename = jsonReader.nextString();
                        Objects.requireNonNull(filename, "Null filename");
                    } else if (name.equals("contents")) {
                        String encodedContents = jsonReader.nextString();
                        // Malformed Base64 makes decode throw IllegalArgumentException.
                        blobContents = Base64.decode(encodedContents, Base64.NO_WRAP);
                        Objects.requireNonNull(blobContents, "Null contents");
                    } else {
                        // Unknown keys, including nested values, are skipped so extra fields do
                        // not break parsing.
                        jsonReader.skipValue();
                    }
                }

                jsonReader.endObject();
                String missingProperties = "";
                // Names every missing key, so an object with neither gives the message Missing
                // required properties: filename contents.
                if (filename == null)
                {
                    missingProperties = missingProperties + " filename";
                }
                if (blobContents == null)
                {
                    missingProperties = missingProperties + " contents";
                }
                if (missingProperties.isEmpty()) {
                    return new r5.f_2(filename, blobContents, null);
                } else {
                    throw new IllegalStateException("Missing required properties:" + missingProperties);
                }
            }
            default:
                return s5.a_2.a(jsonReader);
        }
    }

    @Override
    public Object then(Task task)
    {
        // The task is not read; the constant is returned boxed as an Integer.
        return 403;
    }

    @Override
    public void onComplete(Task task)
    {
        Log.v(
                "MainActivity",
                "This is the token : [redacted]"
        );
    }

    @Override
    public void d(g6.b_2 task)
    {
    }
}
