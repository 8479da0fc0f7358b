// Stand-in for IdealRecorder's StatusListener (tech.oom.idealrecorder), not served by any registry:
// receives the recorder's events on the main thread; every method does nothing unless overridden.
package tech.oom.idealrecorder;

public abstract class StatusListener {

    public void onStartRecording() {
    }

    /** length samples of 16-bit PCM, as read from the microphone. */
    public void onRecordData(short[] data, int length) {
    }

    /** The loudness of the latest samples in decibels (0 for silence), once per volume interval. */
    public void onVoiceVolume(int volume) {
    }

    public void onRecordError(int code, String errorMsg) {
    }

    public void onFileSaveFailed(String error) {
    }

    public void onFileSaveSuccess(String fileUri) {
    }

    public void onStopRecording() {
    }
}
