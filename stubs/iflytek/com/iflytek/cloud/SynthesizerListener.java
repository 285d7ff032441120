/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry serves (see the README):
 * only the members that the app calls. It hands the speech on to Android's TextToSpeech, for the
 * online and the local engine alike.
 */
package com.iflytek.cloud;

public interface SynthesizerListener {
    /**
     * Called on the main thread when the text has been spoken to its end.
     */
    void onCompleted();
}
