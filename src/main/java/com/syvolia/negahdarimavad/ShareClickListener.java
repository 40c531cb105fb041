/*
 * Shares the current post as plain text: the title and body joined by a colon, followed by an
 * attribution line and a store link. The chooser is started from the detail activity.
 */
package com.syvolia.negahdarimavad;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener{
    final Tozihat tozihat;

    ShareClickListener(Tozihat tozihat){
        this.tozihat=tozihat;
    }

    @Override
    public void onClick(View v) {
        Intent shareIntent= new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_TEXT, tozihat.post.getTitle() + " : " + tozihat.post.getText()+" " +
                "\n برگرفته از اپلیکیشن آندروید نگهداری مواد غذایی "+" " +
                "http://cafebazaar.ir/app/?id=com.example.negahdarimavad ");
        tozihat.startActivity(Intent.createChooser(shareIntent, "اشتراک گذاری بوسیله:"));
    }
}
