/*
 * Bound service that lists the music in assets and on the device, plays it through one
 * MediaPlayer, and reports to a single listener set by the bound page. Playback moves between
 * idle, preparing, playing and paused: playWithVisualizer starts an async prepare, the prepared
 * callback starts the track, attaches the Visualizer and starts a half-second position report, and
 * completion moves on with skip according to the play mode. Lists are read on one background
 * thread and applied on the main thread, with pendingLoads counting loads not yet applied.
 * Broadcasts can trigger play/pause, next and previous, or a reload once permission has been
 * granted.
 */
package com.calderio.lotusecho;

import android.Manifest;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.Visualizer;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.calderio.lotusecho.ble.port.Actions;
import com.calderio.lotusecho.model.MusicModel;
import com.calderio.lotusecho.util.ExtKt;
import com.calderio.lotusecho.util.sql.ElkSettingExtKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Plays the music list of the music pages: the files in assets/musics plus the device's audio.
 * The player's audio session feeds a Visualizer, whose waveform and FFT go to the bound listener.
 * Written in Java because the pages use both property and call syntax on it, and override the
 * listener with different nullability. Every listener call is made on the main thread.
 */
public class PlayService extends Service {

    private static final String TAG = "PlayService";

    /**
     * IDLE means nothing is loaded in the player; PREPARING covers the time between prepareAsync
     * and the prepared callback.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;

    /**
     * The gap between two onPublish calls while playing.
     */
    private static final long PUBLISH_INTERVAL_MS = 500;

    private final PlayBinder binder = new PlayBinder();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single thread, so loads run one after another in the order loadMusicList queued them, and
     * their results are posted in that same order.
     */
    private final ExecutorService loader = Executors.newSingleThreadExecutor();
    private final Random random = new Random();

    /**
     * The one list handed to the pages (getMusicList and onListMusic), changed only on the main
     * thread.
     */
    private final List<MusicModel> musicList = new ArrayList<>();

    private MediaPlayer player;
    private Visualizer visualizer;
    /**
     * The audio session the current visualizer was made for; attachVisualizer compares it to reuse
     * that visualizer.
     */
    private int visualizerSession;
    /**
     * The latest waveform capture, paired with each following FFT; null until the first capture
     * and after releaseVisualizer.
     */
    private byte[] waveform;

    private OnPlayerEventListener listener;
    private MusicModel curPlayingMusic;
    /**
     * Can point at a track without it being loaded, through updateCurUUID; playPause uses it to
     * choose a track when nothing is loaded.
     */
    private String curUUID = "";
    private AppConstant.PlayModeEnum mode = AppConstant.PlayModeEnum.LOOP;
    private int state = STATE_IDLE;
    /**
     * Loads started but not yet applied; a value above zero means the list is still loading.
     */
    private int pendingLoads = 0;
    /**
     * Set at destroy time, so a load that finishes afterwards and posts its result changes
     * nothing.
     */
    private boolean destroyed = false;

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            // Ends the repeating chain once playback is paused or stopped; startPublish begins a
            // new one.
            if (state != STATE_PLAYING) return;
            if (listener != null) listener.onPublish(player.getCurrentPosition());
            // Posts itself again, so the position is reported about every interval for as long as
            // the state stays PLAYING.
            handler.postDelayed(this, PUBLISH_INTERVAL_MS);
        }
    };

    /**
     * The Actions values are read on every broadcast, as they can be reassigned at runtime.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Actions.INSTANCE.getACTION_REQUEST_PERMISSION_RESULT().equals(action)) {
                // Storage may just have been granted, so the device's audio can now be listed.
                loadMusicList();
            } else if (Actions.INSTANCE.getACTION_MEDIA_PLAY_PAUSE().equals(action)) {
                playPause();
            } else if (Actions.INSTANCE.getACTION_MEDIA_NEXT().equals(action)) {
                next();
            } else if (Actions.INSTANCE.getACTION_MEDIA_PREVIOUS().equals(action)) {
                prev();
            }
        }
    };

    private final Visualizer.OnDataCaptureListener captureListener = new Visualizer.OnDataCaptureListener() {
        @Override
        public void onWaveFormDataCapture(Visualizer v, byte[] data, int samplingRate) {
            // Only stored here; it is sent along with the next FFT capture, and no FFT is sent
            // before the first waveform has arrived.
            waveform = data;
        }

        @Override
        public void onFftDataCapture(Visualizer v, byte[] fft, int samplingRate) {
            if (listener != null && waveform != null) listener.onMusicFftCapture(waveform, fft);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        // Runs once the async prepare finishes: it starts the track, and the listener hears
        // onPlayerResume before the first position report.
        player.setOnPreparedListener(mp -> {
            mp.start();
            state = STATE_PLAYING;
            attachVisualizer();
            if (listener != null) listener.onPlayerResume();
            startPublish();
        });
        player.setOnCompletionListener(mp -> onTrackCompleted());
        // Returning true marks the error as handled, so the completion listener is not called and
        // the list does not move on after a failed track.
        player.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra);
            stopPlayback();
            return true;
        });

        IntentFilter filter = new IntentFilter();
        filter.addAction(Actions.INSTANCE.getACTION_REQUEST_PERMISSION_RESULT());
        filter.addAction(Actions.INSTANCE.getACTION_MEDIA_PLAY_PAUSE());
        filter.addAction(Actions.INSTANCE.getACTION_MEDIA_NEXT());
        filter.addAction(Actions.INSTANCE.getACTION_MEDIA_PREVIOUS());
        ExtKt.registerAppReceiver(this, receiver, filter);

        // The first load starts as soon as the service is created, before any page has bound.
        loadMusicList();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // Set first, so that a load result running from here on is dropped.
        destroyed = true;
        unregisterReceiver(receiver);
        // Drops the pending position reports and any list results already posted but not yet run.
        handler.removeCallbacksAndMessages(null);
        // Interrupts a load that is still running; should it still post its result, the destroyed
        // flag stops it.
        loader.shutdownNow();
        releaseVisualizer();
        player.release();
        listener = null;
        super.onDestroy();
    }

    /**
     * A new listener is told where loading stands: onStartLoadingMusic while a load runs, else the
     * list loaded so far.
     */
    public void setOnPlayEventListener(OnPlayerEventListener l) {
        listener = l;
        if (l == null) return;
        // A listener set while a load runs hears onStartLoadingMusic now and onListMusic when that
        // load is applied.
        if (pendingLoads > 0) {
            l.onStartLoadingMusic();
        } else {
            l.onListMusic(musicList);
        }
    }

    public boolean isMusicListLoading() {
        return pendingLoads > 0;
    }

    /**
     * The same list object that applyMusicList clears and refills, so holders see later changes
     * made to it.
     */
    public List<MusicModel> getMusicList() {
        return musicList;
    }

    public MusicModel getCurPlayingMusic() {
        return curPlayingMusic;
    }

    public String getCurUUID() {
        return curUUID;
    }

    /**
     * Only the uuid changes here; the loaded track and the player stay as they are.
     */
    public void updateCurUUID(String uuid) {
        curUUID = uuid;
    }

    public void clearCurUUID() {
        curUUID = "";
    }

    public AppConstant.PlayModeEnum getMode() {
        return mode;
    }

    public void setMode(AppConstant.PlayModeEnum mode) {
        this.mode = mode;
    }

    /**
     * A track being prepared counts as playing, so pausing then cancels it.
     */
    public boolean isPlaying() {
        return state == STATE_PLAYING || state == STATE_PREPARING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public void playWithVisualizer(MusicModel music) {
        // Stops the old position reports first, so none run while the player is reset and the new
        // track prepares.
        stopPublish();
        // The track and its uuid are recorded even when loading it fails below.
        curPlayingMusic = music;
        curUUID = music.getUuid();
        // Reset brings the player back to its idle state from any earlier one, which setDataSource
        // requires.
        player.reset();
        try {
            if (music.getType() == MusicModel.Type.ASSET) {
                try (AssetFileDescriptor afd = getAssets().openFd(music.getPath())) {
                    // The AssetFileDescriptor overload exists from Android N onward; before that,
                    // the file descriptor, start offset and length of the asset are passed on
                    // their own.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        player.setDataSource(afd);
                    } else {
                        player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    }
                }
            } else {
                player.setDataSource(music.getPath());
            }
            // Set before prepareAsync, so isPlaying is already true while the track prepares.
            state = STATE_PREPARING;
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "cannot play " + music.getPath(), e);
            stopPlayback();
            return;
        }
        // The visualizer is attached once the track has started (see the prepared listener).
        if (listener != null) listener.onChange(music);
    }

    /**
     * Pauses a playing track, resumes a paused one, cancels one still being prepared, and with
     * nothing loaded starts the current or else the first track of the list.
     */
    public void playPause() {
        switch (state) {
            case STATE_PLAYING:
                player.pause();
                state = STATE_PAUSE;
                stopPublish();
                // The capture is paused along with the track and turned back on when it resumes.
                enableVisualizer(false);
                if (listener != null) listener.onPlayerPause();
                break;
            case STATE_PAUSE:
                player.start();
                state = STATE_PLAYING;
                enableVisualizer(true);
                if (listener != null) listener.onPlayerResume();
                startPublish();
                break;
            case STATE_PREPARING:
                // Resetting drops the prepare still under way, so the prepared callback does not
                // start the track.
                stopPlayback();
                break;
            default:
                // The order of choice when idle: the last loaded track, else the track with
                // curUUID, else the first of the list; with an empty list nothing happens.
                MusicModel music = curPlayingMusic != null ? curPlayingMusic : findByUUID(curUUID);
                if (music == null && !musicList.isEmpty()) music = musicList.get(0);
                if (music != null) playWithVisualizer(music);
                break;
        }
    }

    public void next() {
        skip(1);
    }

    public void prev() {
        skip(-1);
    }

    public void seekTo(int ms) {
        // Ignored while idle or preparing, since no track is ready to seek in.
        if (state == STATE_PLAYING || state == STATE_PAUSE) player.seekTo(ms);
    }

    /**
     * Orders the list by the saved path order (currentPlayItemPath); paths not in it keep their
     * order after the saved ones.
     */
    public void sortMusicArray() {
        // The saved order of paths, as read from the settings.
        List<String> order = ElkSettingExtKt.currentPlayItemPath();
        Map<String, Integer> rank = new HashMap<>();
        for (int i = 0; i < order.size(); i++) {
            // A path listed twice keeps its first index; for example, the order [b, a, b] gives b
            // rank 0 and a rank 1.
            if (!rank.containsKey(order.get(i))) rank.put(order.get(i), i);
        }
        // Collections.sort is stable, so unknown paths stay in their loaded order.
        Collections.sort(musicList, (a, b) -> Integer.compare(rankOf(rank, a), rankOf(rank, b)));
    }

    private static int rankOf(Map<String, Integer> rank, MusicModel music) {
        Integer index = rank.get(music.getPath());
        // An unlisted path ranks last; with the order [b, a], the list [x, a, y, b] becomes [b, a,
        // x, y].
        return index != null ? index : Integer.MAX_VALUE;
    }

    /**
     * Drops the item from the list, remembers its path so later loads leave it out, and stops it
     * if it is the loaded track.
     */
    public void removeMusicPlayItem(String path, String uuid) {
        Iterator<MusicModel> it = musicList.iterator();
        while (it.hasNext()) {
            // Removes every entry with this uuid, not only the first one.
            if (it.next().getUuid().equals(uuid)) it.remove();
        }
        // Saved so that applyMusicList leaves this path out of every later load.
        ElkSettingExtKt.updateCurrentRemovePlayItemPath(path);
        if (curPlayingMusic != null && curPlayingMusic.getUuid().equals(uuid)) {
            // The track is stopped before it is forgotten, so playPause no longer falls back to
            // it.
            stopPlayback();
            curPlayingMusic = null;
        }
    }

    private void onTrackCompleted() {
        // Set to idle first, so that a repeat or skip below starts from a clean state.
        state = STATE_IDLE;
        stopPublish();
        // SINGLE repeats only when a track finishes; next and prev still move through the list as
        // in LOOP.
        if (mode == AppConstant.PlayModeEnum.SINGLE && curPlayingMusic != null) {
            playWithVisualizer(curPlayingMusic);
        } else if (!skip(1)) {
            enableVisualizer(false);
            if (listener != null) listener.onPlayerPause();
        }
    }

    /**
     * Moves delta steps in the list, wrapping (LOOP and SINGLE), or to a random other track
     * (SHUFFLE). Returns false when the list is empty.
     */
    private boolean skip(int delta) {
        int size = musicList.size();
        if (size == 0) return false;
        // -1 when nothing is loaded or the loaded track has since left the list.
        int index = curPlayingMusic == null ? -1 : indexOfUUID(curPlayingMusic.getUuid());
        int target;
        // With a single track, SHUFFLE falls through to the wrapping step below, so the same track
        // plays again.
        if (mode == AppConstant.PlayModeEnum.SHUFFLE && size > 1) {
            target = random.nextInt(index < 0 ? size : size - 1);
            // Picks among the other tracks: with size 5 and index 2, nextInt(4) gives 0 to 3, and
            // any result of 2 or more is raised by one, giving 0, 1, 3 or 4.
            if (index >= 0 && target >= index) target++;
        } else if (index < 0) {
            // With no current track in the list, next goes to the first track and prev to the
            // last.
            target = delta > 0 ? 0 : size - 1;
        } else {
            // Adding size undoes Java's negative remainder: index 0, delta -1 and size 5 give (-1
            // % 5 + 5) % 5 = 4.
            target = ((index + delta) % size + size) % size;
        }
        playWithVisualizer(musicList.get(target));
        return true;
    }

    private int indexOfUUID(String uuid) {
        for (int i = 0; i < musicList.size(); i++) {
            if (musicList.get(i).getUuid().equals(uuid)) return i;
        }
        return -1;
    }

    private MusicModel findByUUID(String uuid) {
        int index = indexOfUUID(uuid);
        return index < 0 ? null : musicList.get(index);
    }

    /**
     * The loaded track stays recorded, so a later playPause starts it again from the beginning.
     */
    private void stopPlayback() {
        player.reset();
        state = STATE_IDLE;
        stopPublish();
        enableVisualizer(false);
        if (listener != null) listener.onPlayerPause();
    }

    private void startPublish() {
        // Any earlier chain is removed first, so only one report chain runs at a time.
        handler.removeCallbacks(publishRunnable);
        handler.post(publishRunnable);
    }

    private void stopPublish() {
        handler.removeCallbacks(publishRunnable);
    }

    /**
     * Needs RECORD_AUDIO and a device with audio effects; without them playback goes on without
     * the capture.
     */
    private void attachVisualizer() {
        int session = player.getAudioSessionId();
        // Same session as before, so the existing visualizer is only switched back on.
        if (visualizer != null && visualizerSession == session) {
            enableVisualizer(true);
            return;
        }
        releaseVisualizer();
        try {
            visualizer = new Visualizer(session);
            visualizerSession = session;
            // The largest capture the effect allows; it keeps its default where it does not tell.
            int[] range = Visualizer.getCaptureSizeRange();
            // range[1] is the largest capture size the effect allows.
            if (range != null) visualizer.setCaptureSize(range[1]);
            // Half the highest capture rate, with both the waveform and the FFT delivered to
            // captureListener.
            visualizer.setDataCaptureListener(captureListener, Visualizer.getMaxCaptureRate() / 2, true, true);
            visualizer.setEnabled(true);
        } catch (RuntimeException e) {
            Log.w(TAG, "no visualizer", e);
            // Leaves visualizer null, so enableVisualizer does nothing until a later attach
            // succeeds.
            releaseVisualizer();
        }
    }

    private void enableVisualizer(boolean enabled) {
        if (visualizer == null) return;
        try {
            visualizer.setEnabled(enabled);
        } catch (RuntimeException e) {
            Log.w(TAG, "visualizer", e);
        }
    }

    private void releaseVisualizer() {
        if (visualizer != null) {
            visualizer.release();
            visualizer = null;
        }
        // Cleared so that an old waveform is never paired with the FFT of a new visualizer.
        waveform = null;
    }

    /**
     * Reads the assets and the device's audio on the loader thread, then hands the list over on
     * the main thread.
     */
    private void loadMusicList() {
        // Counted before the task is queued, so isMusicListLoading is true at once.
        pendingLoads++;
        if (listener != null) listener.onStartLoadingMusic();
        loader.execute(() -> {
            // Asset tracks come first and device tracks after; sortMusicArray then applies the
            // saved order.
            List<MusicModel> found = new ArrayList<>(queryAssetMusic());
            found.addAll(queryDeviceMusic());
            handler.post(() -> applyMusicList(found));
        });
    }

    /**
     * Removed paths are left out; a path already listed keeps its uuid, a new one gets a fresh
     * uuid.
     */
    private void applyMusicList(List<MusicModel> found) {
        // When destroyed, the result is dropped and neither the list nor the counter changes.
        if (destroyed) return;
        pendingLoads--;
        List<String> removed = ElkSettingExtKt.currentRemovePlayItemPath();
        Map<String, String> known = new HashMap<>();
        // Maps each path to its uuid from the old list, so a reload keeps the uuid of a track that
        // was already listed.
        for (MusicModel music : musicList) known.put(music.getPath(), music.getUuid());
        musicList.clear();
        for (MusicModel music : found) {
            // Paths removed earlier are skipped even when a new load finds them again.
            if (removed.contains(music.getPath())) continue;
            String uuid = known.get(music.getPath());
            music.setUuid(uuid != null ? uuid : UUID.randomUUID().toString());
            musicList.add(music);
        }
        sortMusicArray();
        // The list is sorted before the listener receives it.
        if (listener != null) listener.onListMusic(musicList);
    }

    private List<MusicModel> queryAssetMusic() {
        List<MusicModel> list = new ArrayList<>();
        String[] names;
        try {
            // A failure to list the folder yields no asset tracks.
            names = getAssets().list(AppConstant.MUSIC_ASSERT_FOLD_NAME);
        } catch (IOException e) {
            Log.w(TAG, "no asset music", e);
            return list;
        }
        if (names == null) return list;
        for (String name : names) {
            String path = AppConstant.MUSIC_ASSERT_FOLD_NAME + "/" + name;
            int dot = name.lastIndexOf('.');
            // The file name without its extension is the title until metadata gives one:
            // "rain.mp3" gives "rain", while ".mp3" stays whole because its dot is at index 0.
            String title = dot > 0 ? name.substring(0, dot) : name;
            String artist = "";
            String album = "";
            long duration = 0;
            long size = 0;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try (AssetFileDescriptor afd = getAssets().openFd(path)) {
                size = afd.getLength();
                retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                // Duration metadata is a number of milliseconds as text; should it fail to parse,
                // the catch below keeps the values read so far.
                if (value != null) duration = Long.parseLong(value);
                value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_TITLE);
                if (value != null) title = value;
                value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ARTIST);
                if (value != null) artist = value;
                value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_ALBUM);
                if (value != null) album = value;
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "no metadata for " + path, e);
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                    // release declares IOException from API 29 on; nothing is left to free.
                }
            }
            // Each asset file gets an entry, even when none of its metadata could be read.
            list.add(new MusicModel(title, artist, album, duration, path, name, size,
                    MusicModel.Type.ASSET, false, 0));
        }
        return list;
    }

    @SuppressWarnings("deprecation")
    private List<MusicModel> queryDeviceMusic() {
        List<MusicModel> list = new ArrayList<>();
        // Without permission only the asset tracks are listed.
        if (!hasAudioPermission()) return list;
        String[] projection = {
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.SIZE
        };
        // Only rows the media store marks as music, in its default sort order.
        try (Cursor cursor = getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, MediaStore.Audio.Media.IS_MUSIC + " != 0", null,
                MediaStore.Audio.Media.DEFAULT_SORT_ORDER)) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                // Column 4 is DATA in the projection above; rows without a file path are skipped.
                String path = cursor.getString(4);
                if (path == null) continue;
                list.add(new MusicModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getLong(3), path, cursor.getString(5), cursor.getLong(6),
                        MusicModel.Type.LOCAL, false, 0));
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot list device music", e);
        }
        return list;
    }

    private boolean hasAudioPermission() {
        // From Android 13 on READ_MEDIA_AUDIO is enough; should it be missing, or on older
        // versions, READ_EXTERNAL_STORAGE decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public interface OnPlayerEventListener {
        /**
         * A new track was loaded; it is getCurPlayingMusic from now on.
         */
        void onChange(MusicModel music);

        void onPlayerPause();

        void onPlayerResume();

        /**
         * The playing position in ms, about every 500 ms while playing.
         */
        void onPublish(int progress);

        void onStartLoadingMusic();

        void onListMusic(List<MusicModel> musics);

        /**
         * The Visualizer's latest waveform and its FFT.
         */
        void onMusicFftCapture(byte[] model, byte[] fft);
    }

    public class PlayBinder extends Binder {
        public PlayService getService() {
            // Hands bound clients this same service instance, whose public methods the pages then
            // call directly.
            return PlayService.this;
        }
    }
}
