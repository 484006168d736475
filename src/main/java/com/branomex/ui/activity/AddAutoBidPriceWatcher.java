/*
 * Caps a typed decimal price at two digits after the point by trimming extra decimals each time
 * the text changes.
 */
package com.branomex.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class AddAutoBidPriceWatcher implements TextWatcher{
       /**AddAutoBid_activity*/
    final AddAutoBidActivity activity;

    AddAutoBidPriceWatcher(AddAutoBidActivity activity) {
        this.activity = activity;
    }

    @Override
       public void onTextChanged(CharSequence s, int start, int before,int count) {
       }

       @Override
       public void beforeTextChanged(CharSequence s, int start, int count,
                                     int after) {
       }

       @Override
       public void afterTextChanged(Editable s) {
           String str = s.toString();
           str = str.trim();
           int index = str.indexOf(".");
           // Example: "8.999" gives index 1 and three decimals, so delete(4, 5) removes the last
           // '9'. Editing inside afterTextChanged re-enters this method, so a longer tail is cut
           // one digit per call.
           if (index >= 0 && str.length() - index - 1 > 2) {
               s.delete(index + 3, index + 4);
           }
       }

   }
