// Stand-in for Firebase's file payload: a file name and its contents.
package r5;

public class f_2 {
    public final String filename;
    public final byte[] contents;

    public f_2(String filename, byte[] contents, String unused) {
        this.filename = filename;
        this.contents = contents;
    }
}
