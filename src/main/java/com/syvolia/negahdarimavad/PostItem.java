/*
 * Plain holder for one post: image resource id, title and body text fixed at construction. The id
 * is set afterwards through setId and is 0 until then.
 */
package com.syvolia.negahdarimavad;

public class PostItem {
    private int id;

    private int imageResId;
    private String title;
    private String text;

    public PostItem(int imageResId, String title, String text) {
        this.imageResId = imageResId;
        this.title = title;
        this.text = text;
    }
    public int getId(){
        return id;
    }
    public void setId(int id){
        this.id=id;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
