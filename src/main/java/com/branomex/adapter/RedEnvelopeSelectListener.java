/*
 * Receives the id of the red envelope chosen in RedEnvelopeAdapter.
 */
package com.branomex.adapter;

public interface RedEnvelopeSelectListener {
    void onRedEnvelopeSelected(String id);
}
