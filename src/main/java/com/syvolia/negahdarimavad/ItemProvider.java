/*
 * Builds five posts in the constructor, each a drawable with a Persian title and body, and serves
 * them by position. Every instance rebuilds the same list with the same ids, so screens and tests
 * can each make their own.
 */
package com.syvolia.negahdarimavad;

import java.util.ArrayList;
import java.util.List;

/**
 * The posts, in list order. Each post's id is its position + 1; getItem takes the 0-based position.
 */
public class ItemProvider {
    private final List<PostItem> items = new ArrayList<>();

    public ItemProvider() {
        add(R.drawable.post1, "نگهداری نان",
                "نان را پس از خنک شدن در کیسه ی دربسته بگذارید. برای چند روز در فریزر نگه دارید و پیش از مصرف گرم کنید.");
        add(R.drawable.post2, "نگهداری گوجه فرنگی",
                "گوجه فرنگی رسیده را بیرون از یخچال و دور از نور خورشید بچینید تا طعمش بماند.");
        add(R.drawable.post3, "نگهداری برنج",
                "برنج را در ظرف خشک و دربسته در جای خنک نگه دارید. چند برگ بو در ظرف، حشرات را دور می کند.");
        add(R.drawable.post4, "نگهداری سبزی تازه",
                "سبزی را نشسته و خشک در دستمال کاغذی بپیچید و در کیسه ی سوراخ دار در یخچال بگذارید.");
        add(R.drawable.post5, "نگهداری گوشت",
                "گوشت را به اندازه ی یک وعده بسته بندی کنید و فریز کنید. گوشت یخ زده را در یخچال آب کنید.");
    }

    private void add(int imageResId, String title, String text) {
        PostItem item = new PostItem(imageResId, title, text);
        // The size is read before the add, so the first post gets 0 + 1 = 1 and the fifth gets 5.
        item.setId(items.size() + 1);
        items.add(item);
    }

    public List<PostItem> getItems() {
        // Returns the live list itself, so a caller that edits it also changes what getItem
        // returns.
        return items;
    }

    public PostItem getItem(int position) {
        // Takes id − 1, so getItem(3) is the post with id 4; a position outside 0 to 4 makes
        // ArrayList throw.
        return items.get(position);
    }
}
