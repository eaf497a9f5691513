package britetia;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays an Ogg Vorbis resource of this package once, in its own thread, through the vorbisspi
 * provider of Java Sound.
 */
public class OggCodec extends Thread {

    private final String filename;
    /**
     * Volatile because the playing thread writes these flags and other threads read them.
     */
    private volatile boolean playing = false;
    private volatile boolean stopped = false;

    public OggCodec(String filename) {
        this.filename = filename;
    }

    @Override
    public synchronized void start() {
        // Set before the thread starts, so isPlaying is already true when start() returns.
        playing = true;
        super.start();
    }

    /**
     * Ends the playing at the next buffer.
     */
    public void stopit() {
        // The loop checks this before each read, so at most one more 4096-byte buffer is written.
        stopped = true;
    }

    /**
     * @return true from start() until the sound has ended, was stopped or could not be played
     */
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public void run() {
        try (InputStream in = new BufferedInputStream(getClass().getResourceAsStream(filename));
                AudioInputStream ogg = AudioSystem.getAudioInputStream(in)) {
            AudioFormat base = ogg.getFormat();
            // 16-bit signed little-endian PCM at the source's rate and channels; a stereo frame is
            // 2 × 2 = 4 bytes.
            AudioFormat pcm = new AudioFormat(AudioFormat.Encoding.PCM_SIGNED, base.getSampleRate(), 16,
                    base.getChannels(), base.getChannels() * 2, base.getSampleRate(), false);
            try (AudioInputStream decoded = AudioSystem.getAudioInputStream(pcm, ogg);
                    SourceDataLine line = AudioSystem.getSourceDataLine(pcm)) {
                line.open(pcm);
                line.start();
                byte[] buffer = new byte[4096];
                int read;
                while (!stopped && (read = decoded.read(buffer, 0, buffer.length)) != -1) {
                    line.write(buffer, 0, read);
                }
                // flush drops the queued audio so a stop is heard at once; drain lets the end play
                // out.
                if (stopped) {
                    line.flush();
                } else {
                    line.drain();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // In finally, so a missing resource or failed decode also ends isPlaying.
            playing = false;
        }
    }
}
