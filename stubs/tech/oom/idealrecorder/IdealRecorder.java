// Stand-in for IdealRecorder (tech.oom.idealrecorder), not served by any registry: records 16-bit
// PCM through AudioRecord on a background thread and hands the samples, and their volume once per
// volume interval, to the StatusListener on the main thread.
package tech.oom.idealrecorder;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.util.Arrays;

public class IdealRecorder {

    private static final int ERROR_PERMISSION = 1;
    private static final int ERROR_INIT = 2;
    private static final int ERROR_READ = 3;

    private static final IdealRecorder INSTANCE = new IdealRecorder();

    private Context context;
    private RecordConfig config;
    private long maxRecordTime = Long.MAX_VALUE;
    private long volumeInterval = 200;
    private StatusListener statusListener;
    private volatile Recording recording;

    public static IdealRecorder getInstance() {
        return INSTANCE;
    }

    /** Lets start check the RECORD_AUDIO permission first. */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public IdealRecorder setRecordConfig(RecordConfig config) {
        this.config = config;
        return this;
    }

    /** Recording stops by itself after this many milliseconds. */
    public IdealRecorder setMaxRecordTime(long maxRecordTime) {
        this.maxRecordTime = maxRecordTime;
        return this;
    }

    /** Milliseconds between two onVoiceVolume calls. */
    public IdealRecorder setVolumeInterval(long volumeInterval) {
        this.volumeInterval = volumeInterval;
        return this;
    }

    public IdealRecorder setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
        return this;
    }

    /** Starts recording; false (with onRecordError) when there is no config or no permission. */
    public boolean start() {
        if (config == null) {
            error(ERROR_INIT, "no RecordConfig set");
            return false;
        }
        if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            error(ERROR_PERMISSION, "RECORD_AUDIO permission not granted");
            return false;
        }
        Recording previous = recording;
        if (previous != null) {
            // a recording still running is replaced by this one
            previous.running = false;
            try {
                // the microphone is free again once the previous recording has released it
                previous.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        recording = new Recording(config, maxRecordTime, volumeInterval);
        recording.start();
        return true;
    }

    /** Stops recording; onStopRecording follows once the microphone is released. */
    public void stop() {
        Recording current = recording;
        if (current != null) {
            current.running = false;
        }
    }

    private void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private void error(int code, String message) {
        post(() -> {
            if (statusListener != null) {
                statusListener.onRecordError(code, message);
            }
        });
    }

    private final class Recording extends Thread {
        final RecordConfig config;
        final long maxRecordTime;
        final long volumeInterval;
        volatile boolean running = true;

        Recording(RecordConfig config, long maxRecordTime, long volumeInterval) {
            super("IdealRecorder");
            this.config = config;
            this.maxRecordTime = maxRecordTime;
            this.volumeInterval = volumeInterval;
        }

        @Override
        public void run() {
            int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
            if (bufferSize <= 0) {
                error(ERROR_INIT, "unsupported record config");
                return;
            }
            AudioRecord record;
            try {
                record = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                        config.audioFormat, bufferSize * 2);
            } catch (IllegalArgumentException | SecurityException e) {
                error(ERROR_INIT, "AudioRecord: " + e.getMessage());
                return;
            }
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                record.release();
                error(ERROR_INIT, "AudioRecord could not be initialised");
                return;
            }
            try {
                record.startRecording();
            } catch (IllegalStateException e) {
                record.release();
                error(ERROR_INIT, "AudioRecord could not start: " + e.getMessage());
                return;
            }
            post(() -> {
                if (statusListener != null) {
                    statusListener.onStartRecording();
                }
            });
            // the intervals are counted in recorded (mono) samples, so they follow the audio's time
            double samplesPerMs = config.sampleRate / 1000.0;
            long volumeSamples = Math.max(1, (long) (volumeInterval * samplesPerMs));
            double maxSamples = maxRecordTime * samplesPerMs;
            short[] buffer = new short[bufferSize / 2];
            long recorded = 0;
            long sinceVolume = 0;
            double squares = 0;
            while (running) {
                // no read goes past the next volume, so that one comes each interval of sound
                int read = record.read(buffer, 0, (int) Math.min(buffer.length, volumeSamples - sinceVolume));
                if (read < 0) {
                    error(ERROR_READ, "AudioRecord read error " + read);
                    break;
                }
                short[] data = Arrays.copyOf(buffer, read);
                if (read > 0) {
                    post(() -> {
                        if (statusListener != null) {
                            statusListener.onRecordData(data, read);
                        }
                    });
                }
                for (short sample : data) {
                    squares += sample * sample;
                }
                recorded += read;
                sinceVolume += read;
                if (sinceVolume >= volumeSamples) {
                    // 10 log10 of the mean square sample, in decibels; 0 for silence
                    double mean = squares / sinceVolume;
                    int volume = mean > 1 ? (int) (10 * Math.log10(mean)) : 0;
                    sinceVolume = 0;
                    squares = 0;
                    post(() -> {
                        if (statusListener != null) {
                            statusListener.onVoiceVolume(volume);
                        }
                    });
                }
                if (recorded >= maxSamples) {
                    break;
                }
            }
            try {
                record.stop();
            } catch (IllegalStateException ignored) {
                // it was not recording any more
            }
            record.release();
            post(() -> {
                if (statusListener != null) {
                    statusListener.onStopRecording();
                }
            });
        }
    }

    public static class RecordConfig {
        final int audioSource;
        public final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        /**
         * @param audioSource   a MediaRecorder.AudioSource value, such as MIC
         * @param sampleRate    samples per second, such as 22050
         * @param channelConfig an AudioFormat.CHANNEL_IN_ value, such as CHANNEL_IN_MONO
         * @param audioFormat   AudioFormat.ENCODING_PCM_16BIT
         */
        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }
}
