/*
 * Toggles the shown post's favorite state: it removes the post when it is already stored and adds
 * it otherwise. The button icon changes only when the database change succeeds.
 */
package com.syvolia.negahdarimavad;

import android.view.View;

class FavoriteClickListener implements View.OnClickListener {
    final Tozihat tozihat;

    FavoriteClickListener(Tozihat tozihat){
        this.tozihat=tozihat;
    }

    @Override
    public void onClick(View v) {
        if(tozihat.favorites.isFavorite(tozihat.postIndex)){
            boolean res=tozihat.favorites.removeFavorite(tozihat.postIndex);
            if(res){
                tozihat.favoriteButton.setImageResource(R.drawable.favorites_buton);
            }
        }
        else{
            long res=tozihat.favorites.addFavorite(tozihat.postIndex);
            // addFavorite returns the insert's row id, or -1 when the insert fails, for example
            // when the postid is already in the primary-key table.
            if(res!=-1){
                MessageHelper.showToast(tozihat,"پست با موفقیت به علاقه مندی ها اضافه شد");
                tozihat.favoriteButton.setImageResource(R.drawable.favorites_icon);
            }
        }
    }
}
