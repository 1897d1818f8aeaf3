package model;

/**
 * An image quote: its file name on the server, the URL it loads from, and the current user's like,
 * dislike and favourite flags, which the preview changes in place.
 */
public class ImageQuote {
    public int id;
    public String fileName;
    public String imageUrl;
    public boolean liked, disliked, favourite;

    public ImageQuote(int id, String status, String date, int views, int likes, int dislikes, String enteredBy, String enteredDate,
                      String fileName, String imageUrl, boolean liked, boolean disliked, boolean favourite, String code) {
        this.id = id;
        this.fileName = fileName;
        this.imageUrl = imageUrl;
        this.liked = liked;
        this.disliked = disliked;
        this.favourite = favourite;
    }
}
