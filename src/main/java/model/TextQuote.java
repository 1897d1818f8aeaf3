package model;

/**
 * A text quote as the lists and previews show it. The like, dislike and favourite flags are the
 * current user's, and the screens change them in place.
 */
public class TextQuote {
    public int id;
    public String title;
    public String quote;
    public String createdDate;
    public String status;
    public int views, likes, dislikes;
    public boolean liked, disliked, favourite;

    public TextQuote(int id, String code, String title, String quote, String createdDate, String enteredDate, String status, String enteredBy,
                     int views, int likes, int dislikes, boolean liked, boolean disliked, boolean favourite) {
        this.id = id;
        this.title = title;
        this.quote = quote;
        this.createdDate = createdDate;
        this.status = status;
        this.views = views;
        this.likes = likes;
        this.dislikes = dislikes;
        this.liked = liked;
        this.disliked = disliked;
        this.favourite = favourite;
    }
}
