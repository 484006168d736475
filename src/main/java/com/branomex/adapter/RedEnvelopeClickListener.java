/*
 * Forwards the envelope id of a tapped row to the adapter's listener, only when that envelope's
 * status is "1"; with a null listener, taps do nothing.
 */
package com.branomex.adapter;

import android.view.View;

import com.branomex.R;

class RedEnvelopeClickListener implements View.OnClickListener {
    final RedEnvelopeAdapter adapter;

    RedEnvelopeClickListener(RedEnvelopeAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        int position = (Integer)v.getTag(R.id.rl_content);
        if(!adapter.items.get(position).getStatus().equals("1"))
            return;
        if(adapter.listener!=null){
            adapter.listener.onRedEnvelopeSelected(adapter.items.get(position).getRedid());
        }
    }
}
