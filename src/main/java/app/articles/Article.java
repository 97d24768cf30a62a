/*
 * Plain mutable record for one article, shared by reference between the article and bookmark
 * adapters and the listeners that change it.
 */
package app.articles;

public class Article {

    public int id;
    /**
     * This is a flag. The toggle listener sets 1 when the value is 0 and sets 0 for any other
     * value.
     */
    public int bookmarked;
    public String title;
    public String number;
    public String text;

    public Article(int id, int bookmarked, String title, String number, String text) {
        this.id = id;
        this.bookmarked = bookmarked;
        this.title = title;
        this.number = number;
        this.text = text;
    }
}
